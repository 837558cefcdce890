package com.jalnovel.tools.zui.lib;

/**
 * This class defines the supported statuses that a GenericModule can be in.
 * This list will grow as support for other views increases.
 */
public enum GenericModuleStatus {

  // Shows the internal graphics.
  SHOW_INTERNAL_GRAPHICS,
  // Shows the external graphics.
  SHOW_EXTERNAL_GRAPHICS;
}
