/*
 * Constants naming standard dialog options: labels read from the widget resource bundle, and
 * ready-made arrays of them to pass as button sets to option dialogs.
 */
package craft.base.fwk.util;

import craft.base.fwk.util.table.WidgetResource;

/**
 * Interface declaring the standard option types.
 */
public interface Options {
  
  public static final String ok           = WidgetResource.bundle.getStringSafely("WidgetConstants.ok");
  public static final String cancel       = WidgetResource.bundle.getStringSafely("WidgetConstants.cancel");
  public static final String yes          = WidgetResource.bundle.getStringSafely("WidgetConstants.yes");
  public static final String no           = WidgetResource.bundle.getStringSafely("WidgetConstants.no");
  public static final String retry        = WidgetResource.bundle.getStringSafely("WidgetConstants.retry");
  public static final String stop         = WidgetResource.bundle.getStringSafely("WidgetConstants.stop");
  public static final String help         = WidgetResource.bundle.getStringSafely("WidgetConstants.help");
  /**
   * A fixed literal, not read from the bundle; OptionDialog stores it as the result when the
   * window is closed.
   */
  public static final String closed       = "CLOSED";
  
  /**
   * An empty array, giving a dialog with no buttons.
   */
  public static final String[] NONE            = new String[0];
  public static final String[] OK              = { ok };
  public static final String[] CANCEL          = { cancel };
  public static final String[] STOP            = { stop };
  public static final String[] OK_CANCEL       = { ok, cancel };
  public static final String[] YES_NO          = { yes, no };
  public static final String[] YES_NO_CANCEL   = { yes, no, cancel };
  public static final String[] RETRY_CANCEL    = { retry, cancel };
  
  public static final String exit = WidgetResource.bundle.getStringSafely("WidgetConstants.Exit");
  /**
   * Each array lists labels in the order their buttons appear.
   */
  public static final String[] OK_EXIT         = { ok, Options.exit };
  
}
