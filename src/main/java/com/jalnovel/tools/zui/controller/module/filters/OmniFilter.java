package com.jalnovel.tools.zui.controller.module.filters;

import com.jalnovel.tools.zui.lib.GenericModule;

/**
 * This filter matches everything.  If the flag is true it is say it is an OmniMatch.  If the flag
 * is false it is an OmniNoMatch.
 */
public class OmniFilter implements Filter {
  /**
   * A null module is rejected even when this is true.
   */
  private final boolean alwaysMatch;

  /**
   * @param alwaysMatch true if Omni Match, false if Omni No Match
   */
  public OmniFilter(boolean alwaysMatch) {
    this.alwaysMatch = alwaysMatch;
  }

  @Override
  public boolean matches(GenericModule module) {
    if (module == null) {
      return false;
    }
    return alwaysMatch;
  }

}
