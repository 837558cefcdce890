/*
 * Combines filters so a module matches when at least one of them does, trying them in array order
 * and returning at the first match; a null module never matches.
 */
package com.jalnovel.tools.zui.controller.module.filters;

import com.jalnovel.tools.zui.data.ZuiException;
import com.jalnovel.tools.zui.data.ZuiStatus;
import com.jalnovel.tools.zui.engine.ZuiLogger;
import com.jalnovel.tools.zui.engine.ZuiUtils;
import com.jalnovel.tools.zui.lib.GenericModule;

public class OrFilter implements Filter {

  private final Filter[] filters;

  /**
   * Construct an OrFilter
   *
   * @param filters - filters to OR together
   */
  public OrFilter(Filter... filters) {
    if (filters == null) {
      throw new ZuiException("Filters array cannot be null", ZuiLogger.LogType.ERROR,
        new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED_INVALID_INPUT));
    }
    this.filters = filters;
  }

  @Override
  public boolean matches(GenericModule module) {
    if (module == null) {
      return false;
    }

    Filter[] cleanedFilters = ZuiUtils.cleanArrayOfNulls(this.filters, true);
    for (Filter filter : cleanedFilters) {
      if (filter.matches(module)) {
        return true;
      }
    }
    // Reached when none matched, including when the cleaned array is empty, so an OrFilter built
    // with no arguments matches nothing.
    return false;
  }
}
