package craft.base.fwk.util.table;

import java.awt.Color;
import java.awt.Insets;

/**
 * Provides the simple, localized strings (<q>constants</q>) for the widget
 * toolkit, along with standard sizes and colours.
 */

public class WidgetConstants implements WidgetResource {

// CONSTANTS
//
// localized button and action labels
  public static final String OK = WidgetConstants.bundle.getString ("WidgetConstants.ok");
  /**
   * All labels are read from the bundle when the class loads; a missing key fails class
   * initialisation.
   */
  public static final String APPLY = WidgetConstants.bundle.getString ("WidgetConstants.apply");
  public static final String RETRY = WidgetConstants.bundle.getString ("WidgetConstants.retry");
  public static final String CANCEL = WidgetConstants.bundle.getString ("WidgetConstants.cancel");
  public static final String HELP = WidgetConstants.bundle.getString ("WidgetConstants.help");
  public static final String YES = WidgetConstants.bundle.getString ("WidgetConstants.yes");
  public static final String NO = WidgetConstants.bundle.getString ("WidgetConstants.no");
  public static final String DELETE = WidgetConstants.bundle.getString ("WidgetConstants.delete");
  public static final String DELETE_ALL = WidgetConstants.bundle.getString ("WidgetConstants.delete all");
  public static final String SAVE = WidgetConstants.bundle.getString ("WidgetConstants.save");
  public static final String RESTORE = WidgetConstants.bundle.getString ("WidgetConstants.restore");
  public static final String BROWSE = WidgetConstants.bundle.getString ("WidgetConstants.browse");
  public static final String CLEAR = WidgetConstants.bundle.getString ("WidgetConstants.clear");
  public static final String DEFAULTS = WidgetConstants.bundle.getString ("WidgetConstants.defaults");
  public static final String STOP = WidgetConstants.bundle.getString ("WidgetConstants.stop");
//
// margin inset for html editing
  public static final Insets MARGIN_INSET = new Insets (0,2,0,2);
//
// standard button height
  public static final int BUTTON_HEIGHT = 21;
//
// standard combo box height
  public static final int COMBO_HEIGHT = 21;
//
// standard horizontal window spacing
  public static final int HORIZONTAL_SPACE = 4;
//
// standard vertical window spacing
  public static final int VERTICAL_SPACE = 4;
//
// colouring for editable and non-editable text areas
  public static final Color EDIT_COLOUR = Color.white;
  /**
   * Background colours that mark whether a text area can be edited.
   */
  public static final Color NON_EDIT_COLOUR = Color.lightGray;
}
