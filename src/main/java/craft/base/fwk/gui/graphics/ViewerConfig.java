/*
 * Holds the viewer's fixed preferred size and colours as public static constants. The constructor
 * does nothing, since every value is read statically.
 */
package craft.base.fwk.gui.graphics;

import java.awt.Color;

/**
 *  This class contains constants
 *  used in the Viewer.
 */
public class ViewerConfig
{
  public final static int PREFERRED_WIDTH  = 600;
  public final static int PREFERRED_HEIGHT = 500;

  public final static Color VIEWER_BACKGROUND   = Color.white;
  public final static Color TITLE_BACKGROUND    = Color.darkGray;
  public final static Color TITLE_FOREGROUND    = Color.white;

  /**
   *  constructor.
   */
  public ViewerConfig()
  {
  }
}
