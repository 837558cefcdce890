package craft.base.fwk.gui.graphics.engine;

import java.awt.Color;
import java.util.Hashtable;
import java.util.Map;

/**
 *  This class contains information for drawing a
 *  compound object which is made of several shapes.
 */
public class CompoundObject extends ShapeObject
{
  /**
   * Keys are shape names, so adding a second shape under the same name replaces the first.
   */
  private Map<String, VisualObject> internalShapes = new Hashtable<String, VisualObject>();

  /**
   *  Constructor.
   */
  public CompoundObject(String name, ShapeType baseType, float x1, float y1, float x2, float y2)
  {
    // The base type and origin are kept; child shapes are stored relative to this origin.
    super(name, baseType, x1, y1, x2, y2);

    // Overrides the type set by the superclass so renderers treat this as a container.
    this.type = Type.COMPOUND;

    this.x = x1;
    this.y = y1;

    this.shapeType = baseType;
  }

  /**
   *  Constructor.
   */
  public CompoundObject(String name, ShapeType baseType, float x1, float y1, float x2, float y2,
                        Map<String, VisualObject> internalShapes)
  {
    super(name, baseType, x1, y1, x2, y2);

    this.type = Type.COMPOUND;

    this.x = x1;
    this.y = y1;

    this.shapeType = baseType;

    // The supplied map is stored as is, so later additions appear in the caller's map too.
    this.internalShapes = internalShapes;
  }

  private void createBaseShapeObject(){
  }

  /**
   *  This method adds a rectangle to the compound shape.
   */
  public void addRectangle(String name, float x, float y, float width, float height)
  {
    // Child coordinates are offsets from the compound origin, e.g. origin (10,20) plus (5,5) draws
    // at (15,25).
    internalShapes.put(name, new Rectangle(name, x+this.x, y+this.y, width, height));
  }

  /**
   *  This method adds a circle to the compound shape.
   */
  public void addCircle(String name, float x, float y, float radius)
  {
    internalShapes.put(name, new Circle(name, x+this.x, y+this.y, radius));
  }

  /**
   *  This method adds a circle to the compound shape.
   */
  public void addCircle(String name, float x, float y, float radius, float lineThickness, Color color)
  {
    internalShapes.put(name, new Circle(name, x+this.x, y+this.y, radius, lineThickness, color));
  }

  /**
   *  This method adds a square to the compound shape.
   */
  public void addSquare(String name, float x, float y, float size)
  {
    internalShapes.put(name, new Square(name, x+this.x, y+this.y, size));
  }

  /**
   *  This method adds a square to the compound shape.
   */
  public void addSquare(String name, float x, float y, float size, float lineThickness, Color color)
  {
    internalShapes.put(name, new Square(name, x+this.x, y+this.y, size, lineThickness, color));
  }

  /**
   *  This method adds a connector to the compound shape.
   */
  public void addConnector(String name, float x, float y, float size, float lineThickness, Color color)
  {
    // Two entries are added, under name+"SQ" and name+"LI".
    internalShapes.put(name+"SQ", new Square(name+"SQ", x+this.x, y+this.y, size, lineThickness, color));
    // The line is passed in relative form, since addLine adds the origin itself.
    addLine(name+"LI", x, x+9, y, y+9, lineThickness, color);
  }

  /**
   *  This method adds a curve to the compound shape.
   */
  public void addCurve(String name, float x1, float y1, float x2, float y2, float x3, float y3, float x4,
                        float y4, float lineThickness, Color lineColor)
  {
    internalShapes.put(name,
                        new Curve(name, x1+x, y1+y, x2+x, y2+y, x3+x, y3+y, x4+x, y4+y, lineThickness, lineColor));
  }

  /**
   *  This method adds a ellipse to the compound shape.
   */
  public void addEllipse(String name, int x, int y, int width, int height)
  {
    internalShapes.put(name, new Ellipse(name, x+this.x, y+this.y, width, height));
  }

  /**
   *  This method adds a line to the compound shape.
   */
  public void addLine(String name, float x1, float x2, float y1, float y2)
  {
    internalShapes.put(name, new Line(name, x1+this.x, x2+this.x, y1+this.y, y2+this.y));
  }

  public void addLine(String name, float x1, float x2, float y1, float y2, float thickness, Color color) {
    internalShapes.put(name, new Line(name, x1+this.x, x2+this.x, y1+this.y, y2+this.y, thickness, color));
  }

  /**
   *  This method adds a triangle to the compound shape.
   */
  public void addTriangle(String name, float tipX, float tipY, float width, float height,
                        Orientation orientation, float lineThickness, Color lineColor)
  {
    // Width and height are truncated to whole numbers, e.g. 3.9 becomes 3.
    internalShapes.put(name, new Triangle(name, x + tipX, y + tipY, (int) width, (int) height, orientation, lineThickness, lineColor));
  }

  /**
   *  This method returns the internal shapes.
   */
  public Map<String, VisualObject> getInternalShapes()
  {
    return internalShapes;
  }
}
