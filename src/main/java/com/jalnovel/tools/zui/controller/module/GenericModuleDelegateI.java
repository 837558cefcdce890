package com.jalnovel.tools.zui.controller.module;

import com.jalnovel.tools.zui.lib.GenericModuleInterface;

/**
 * Marking interface to denote that a {@link GenericModuleInterface}
 * implementation is a delegate to an inner {@link GenericModuleInterface}.
 */
public interface GenericModuleDelegateI extends GenericModuleInterface {

}
