package com.jalnovel.tools.zui.controller.module.filters;

import com.jalnovel.tools.zui.lib.GenericModule;

/**
 * A null module never matches in any of the implementations in this package.
 */
public interface Filter {

  /**
   * Check if a module matches a filter
   *
   * @param module The module to test
   * @return true if the module matches the filter
   */
  public boolean matches(GenericModule module);
}
