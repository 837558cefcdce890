/*
 * Inverts another filter's answer for any non-null module; a null module gives false rather than
 * the inverse, and a null inner filter is rejected at construction with a ZuiException.
 */
package com.jalnovel.tools.zui.controller.module.filters;

import com.jalnovel.tools.zui.data.ZuiException;
import com.jalnovel.tools.zui.data.ZuiStatus;
import com.jalnovel.tools.zui.engine.ZuiLogger;
import com.jalnovel.tools.zui.lib.GenericModule;

public class NotFilter implements Filter {

  private final Filter innerFilter;

  /**
   * Construct a NotFilter
   *
   * @param innerFilter - filter whose complement we want to match
   */
  public NotFilter(Filter innerFilter) {
    if (innerFilter == null) {
      throw new ZuiException("Filters array cannot be null", ZuiLogger.LogType.ERROR,
        new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED_INVALID_INPUT));
    }
    this.innerFilter = innerFilter;
  }

  @Override
  public boolean matches(GenericModule module) {
    if (module == null) {
      return false;
    }

    // Wrapping a NotFilter in another NotFilter therefore returns the inner filter's own answer
    // for non-null modules.
    return !innerFilter.matches(module);
  }
}
