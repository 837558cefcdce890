/*
 * Base LayoutManagerI whose apply overloads perform no layout. The module-only overload returns
 * null, while the repository and controller overloads return an OPERATION_UNSUPPORTED status.
 * Subclasses override the forms they support.
 */
package com.jalnovel.tools.zui.lib;

import com.jalnovel.tools.zui.controller.ZuiControllerI;
import com.jalnovel.tools.zui.controller.module.GenericModuleDelegateI;
import com.jalnovel.tools.zui.controller.module.GenericModuleRepositoryI;
import com.jalnovel.tools.zui.data.ZuiStatus;

public abstract class AbstractLayoutManager implements LayoutManagerI {

    public ZuiStatus apply(final GenericModule element) {
        return null;
    }

    @Deprecated
    public ZuiStatus apply(final GenericModule element, final GenericModuleRepositoryI repo) {
        return new ZuiStatus(ZuiStatus.StatusType.OPERATION_UNSUPPORTED);
    }

    public ZuiStatus apply(final GenericModuleDelegateI element, final ZuiControllerI controller) {
        return new ZuiStatus(ZuiStatus.StatusType.OPERATION_UNSUPPORTED);
    }

}
