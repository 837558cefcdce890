package com.jalnovel.tools.zui.engine.visualelements;

import com.jalnovel.tools.zui.engine.Orientation;

import java.awt.Color;
import java.util.Hashtable;
import java.util.Map;

/**
 * CompoundObject class - represents a compound shape for use in Visual Network diagrams
 */
public class CompoundObject extends ShapeObject {

  /**
   * Keys are shape names, and adding a shape under an existing name replaces the earlier one.
   * Hashtable rejects null names and null shapes.
   */
  private Map<String, VisualObject> internalShapes = new Hashtable<String, VisualObject>();


  /**
   * Compound shape constructor - sets bounds and shape type
   *
   * @param name        shape name
   * @param compoundShapeType shape type
   * @param x           shape x-origin in pixels
   * @param y           shape y-origin in pixels
   * @param width       shape width in pixels
   * @param height      shape height in pixels
   */
  public CompoundObject(String name, ShapeType compoundShapeType, float x, float y, float width,
                        float height) {

    super(name, compoundShapeType, x, y, width, height);
    // The type is forced to COMPOUND after the super call, whatever the superclass had assigned.
    this.type = Type.COMPOUND;
    this.x = x;
    this.y = y;
    this.shapeType = compoundShapeType;
  }

  /**
   * Compound shape constructor - sets bounds, shape type and contained shapes
   *
   * @param name               shape name
   * @param compoundShapeType        shape type
   * @param x                  shape x-origin in pixels
   * @param y                  shape y-origin in pixels
   * @param width              shape width in pixels
   * @param height             shape height in pixels
   * @param internalShapesMap  contained shapes
   */
  public CompoundObject(String name, ShapeType compoundShapeType, float x, float y, float width,
                        float height, Map<String, VisualObject> internalShapesMap) {

    super(name, compoundShapeType, x, y, width, height);
    this.type = Type.COMPOUND;
    this.x = x;
    this.y = y;
    this.shapeType = compoundShapeType;
    // The caller's map is stored by reference and is not copied, so later add calls change the
    // caller's map. Passing null makes those add calls throw.
    this.internalShapes = internalShapesMap;
  }

  /**
   * Adds a rectangle to the compound shape
   *
   * @param name   shape name
   * @param x      shape x-origin
   * @param y      shape y-origin
   * @param width  shape width
   * @param height shape height
   */
  public void addRectangle(String name, float x, float y, float width, float height) {
    // Child coordinates are relative to this compound's origin, and are stored as absolute by
    // adding this.x and this.y. Moving the compound later does not move children that were already
    // added.
    internalShapes.put(name, new Rectangle(name, this.x + x, this.y + y, width, height));
  }

  /**
   * Adds a circle to the compound shape
   *
   * @param name     shape name
   * @param x        shape x-origin
   * @param y        shape y-origin
   * @param diameter shape diameter
   */
  public void addCircle(String name, float x, float y, float diameter) {
    internalShapes.put(name, new Circle(name, this.x + x, this.y + y, diameter));
  }

  /**
   * Adds a circle to the compound shape
   *
   * @param name          shape name
   * @param x             shape x-origin
   * @param y             shape y-origin
   * @param diameter      shape diameter
   * @param lineThickness shape line thickness
   * @param lineColor     shape line color
   */
  public void addCircle(String name, float x, float y, float diameter, float lineThickness,
                        Color lineColor) {
    internalShapes.put(name, new Circle(name, this.x + x, this.y + y, diameter, lineThickness,
      lineColor));
  }

  /**
   * Adds a square to the compound shape
   *
   * @param name shape name
   * @param x    shape x-origin
   * @param y    shape y-origin
   * @param size shape size
   */
  public void addSquare(String name, float x, float y, float size) {
    internalShapes.put(name, new Square(name, this.x + x, this.y + y, size));
  }

  /**
   * Adds a square to the compound shape
   *
   * @param name          shape name
   * @param x             shape x-origin
   * @param y             shape y-origin
   * @param size          shape size
   * @param lineThickness shape line thickness
   * @param lineColor     shape line color
   */
  public void addSquare(String name, float x, float y, float size, float lineThickness,
                        Color lineColor) {
    internalShapes.put(name, new Square(name, this.x + x, this.y + y, size, lineThickness,
      lineColor));
  }

  /**
   * Adds a connector to the compound shape
   *
   * @param name          shape name
   * @param x             shape x-origin
   * @param y             shape y-origin
   * @param size          shape size
   * @param lineThickness shape line thickness
   * @param lineColor     shape line color
   */
  public void addConnector(String name, float x, float y, float size, float lineThickness,
                           Color lineColor) {

    // Adding "SQ" and "LI" to the name keeps the two parts from replacing each other in the map.
    internalShapes.put(name + "SQ", new Square(name + "SQ", this.x + x, this.y + y, size,
      lineThickness, lineColor));
    // x and y are passed unshifted, because addLine adds this compound's origin itself. The
    // diagonal spans 9 pixels on each axis.
    addLine(name + "LI", x, x + 9, y, y + 9, lineThickness, lineColor);
  }

  /**
   * Adds a curve to the compound shape
   *
   * @param name shape name
   * @param x1   curve x-origin
   * @param y1   curve y-origin
   * @param x2   curve x-offset
   * @param y2   curve y-offset
   * @param x3   curve x-concavity
   * @param y3   curve y-concavity
   * @param x4   curve x width
   * @param y4   curve y height
   */
  public void addCurve(String name, float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4,
                       float lineThickness, Color lineColor) {
    // All four curve points are shifted by the compound origin. The argument order matches the
    // Curve constructor that takes a line thickness.
    internalShapes
      .put(name, new Curve(name, this.x + x1, this.y + y1, this.x + x2, this.y + y2, this.x + x3,
        this.y + y3, this.x + x4, this.y + y4, lineThickness, lineColor));
  }

  /**
   * Adds an ellipse to the compound shape
   *
   * @param name   shape name
   * @param x      shape x-origin
   * @param y      shape y-origin
   * @param width  shape width
   * @param height shape height
   */
  public void addEllipse(String name, int x, int y, int width, int height) {

    internalShapes.put(name, new Ellipse(name, this.x + x, this.y + y, width, height));
  }

  /**
   * Adds a line to the compound shape
   *
   * @param name shape name
   * @param x1   line start x-value
   * @param x2   line end x-value
   * @param y1   line start y-value
   * @param y2   line end y-value
   */
  public void addLine(String name, float x1, float x2, float y1, float y2) {

    internalShapes.put(name, new Line(name, x1 + this.x, x2 + this.x, y1 + this.y, y2 + this.y));
  }

  public void addLine(String name, float x1, float x2, float y1, float y2, float lineThickness, Color lineColor) {
    internalShapes.put(name, new Line(name, x1 + this.x, x2 + this.x, y1 + this.y, y2 + this.y,
      lineThickness, lineColor));
  }


  /**
   * Adds a triangle to the compound shape
   *
   * @param name             shape name
   * @param x                shape x-origin
   * @param y                shape y-origin
   * @param width            shape width
   * @param height           shape height
   * @param triangleOrientation tip orientation
   */
  public void addTriangle(String name, float x, float y, float width, float height,
                          Orientation triangleOrientation, float lineThickness, Color lineColor) {
    // Width and height are truncated to int, so fractional sizes such as 2.9 become 2.
    internalShapes.put(name, new IsoscelesTriangle(name, this.x + x, this.y + y, (int) width,
      (int) height, triangleOrientation, lineThickness, lineColor));
  }

  /**
   * Returns shapes contained within the compound
   *
   * @return map containing internal shapes
   */
  public Map<String, VisualObject> getInternalShapes() {
    // Returns the live map rather than a copy, so callers can change the compound's contents.
    return internalShapes;
  }
}
