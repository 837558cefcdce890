package com.jalnovel.tools.zui.engine.visualelements;

import java.awt.Color;

/**
 * Circle class - represents a circle for use in Visual Network diagrams
 */
public class Circle extends ShapeObject {

  /**
   * The diameter is passed to the superclass as the shape's only size value.
   */
  public Circle(String name, float x, float y, float diameter) {

    super(name, ShapeObject.ShapeType.CIRCLE, x, y, diameter);
  }

  /**
   * Line settings are applied after the base constructor, so they override the superclass
   * defaults.
   */
  public Circle(String name, float x, float y, float diameter, float lineThickness, Color lineColor) {
    this(name, x, y, diameter);
    super.setLineThickness(lineThickness);
    super.setLineColor(lineColor);
  }
}
