/*
 * Combines any number of filters so a module matches only when every one of them does, checking
 * them in array order and stopping at the first that fails; a null module never matches.
 */
package com.jalnovel.tools.zui.controller.module.filters;

import com.jalnovel.tools.zui.data.ZuiException;
import com.jalnovel.tools.zui.data.ZuiStatus;
import com.jalnovel.tools.zui.engine.ZuiLogger;
import com.jalnovel.tools.zui.engine.ZuiUtils;
import com.jalnovel.tools.zui.lib.GenericModule;

public class AndFilter implements Filter {

  private final Filter[] filters;

  /**
   * Construct an AndFilter
   *
   * @param filters - filters to AND together
   */
  public AndFilter(Filter... filters) {
    if (filters == null) {
      throw new ZuiException("Filters array cannot be null", ZuiLogger.LogType.ERROR,
        new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED_INVALID_INPUT));
    }
    // Stores the caller's array itself, so later changes to its entries affect matching; calling
    // with no arguments gives an empty array, and an empty cleaned array matches every non-null
    // module.
    this.filters = filters;
  }

  @Override
  public boolean matches(GenericModule module) {
    if (module == null) {
      return false;
    }
    Filter[] cleanedFilters = ZuiUtils.cleanArrayOfNulls(this.filters, true);
    boolean matches = true;
    for (Filter filter : cleanedFilters) {
      matches = matches && filter.matches(module);

      if (!matches) {
        return matches;
      }
    }
    return matches;
  }
}
