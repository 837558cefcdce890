package com.jalnovel.tools.zui.engine.visualelements;

import com.jalnovel.tools.zui.engine.Style;

import java.awt.Color;

/**
 * Line class - represents a line for use in Visual Network diagrams
 */
public class Line extends ShapeObject {

  /**
   * End position of the line
   */
  private float x2, y2;

  /**
   * Line constructor
   * @param id    line id
   * @param x1    start x-coordinate
   * @param x2    end x-coordinate
   * @param y1    start y-coordinate
   * @param y2    end y-coordinate
   */
  public Line(String id, float x1, float x2, float y1, float y2) {

    // The arguments are ordered x1, x2, y1, y2, which is not the usual point order. Width and
    // height are then reset as signed end-minus-start deltas.
    super(id, ShapeObject.ShapeType.LINE, x1, y1, x2, y2);

    // set position and dimensions
    this.x = x1;
    this.y = y1;
    this.x2 = x2;
    this.y2 = y2;
    // The extent is signed; a line drawn right to left has a negative width.
    width = x2 - x1;
    height = y2 - y1;
  }

  /**
   * Line constructor
   * @param id            line id
   * @param x1            start x-coordinate
   * @param x2            end x-coordinate
   * @param y1            start y-coordinate
   * @param y2            end y-coordinate
   * @param lineThickness line thickness
   * @param lineColor     line color
   */
  public Line(String id, float x1, float x2, float y1, float y2, float lineThickness,
              Color lineColor) {

    this(id, x1, x2, y1, y2);
    setLineThickness(lineThickness);
    setLineColor(lineColor);
  }

  /**
   * Line constructor
   * @param id            line id
   * @param x1            start x-coordinate
   * @param x2            end x-coordinate
   * @param y1            start y-coordinate
   * @param y2            end y-coordinate
   * @param lineThickness line thickness
   * @param lineColor     line color
   * @param lineStyle     line style
   */
  public Line(String id, float x1, float x2, float y1, float y2, float lineThickness,
              Color lineColor, Style lineStyle) {

    this(id, x1, x2, y1, y2, lineThickness, lineColor);

    // set style
    this.setStyle(lineStyle);
  }

  /**
   * Returns end x-coordinate of the line
   * @return end x-coordinate
   */
  public float getX2() {
    return x2;
  }

  /**
   * Sets end x-coordinate of the line
   * @param x2 end x-coordinate
   */
  public void setX2(float x2) {

    this.x2 = x2;
    // Only the drawn shape is rebuilt here. width and height keep the values computed in the
    // constructor.
    updateShape();
  }

  /**
   * Returns end y-coordinate of the line
   * @return end y-coordinate
   */
  public float getY2() {
    return y2;
  }

  /**
   * Sets end y-coordinate of the line
   * @param y2 end y-coordinate
   */
  public void setY2(float y2) {

    this.y2 = y2;
    updateShape();
  }

  /**
   * Updates line to reflect new position and dimensions
   */
  private void updateShape() {

    shape = super.getLine(x, y, x2, y2);
  }
}
