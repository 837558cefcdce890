package craft.base.fwk.gui.graphics.engine;

/**
 *  This class contains information for drawing a ellipse.
 */
public class Ellipse extends ShapeObject
{
  /**
   *  Constructor.
   */
  public Ellipse(String name, float x, float y, float width, float height)
  {
    // Position plus width and height.
    super(name, ShapeType.ELLIPSE, x, y, width, height);
  }
}
