package craft.base.fwk.gui.graphics.engine;

/**
 *  This is an interface that contains all the debugging constants used
 *  throughout the graphics classes.
 */
public interface GraphicsDebugInterface
{
  /**
   * Compile-time flags; code guarded by them is dropped while they are false.
   */
  public static final boolean SELECTION_DEBUG = false;
  public static final boolean ZOOM_DEBUG      = false;
}
