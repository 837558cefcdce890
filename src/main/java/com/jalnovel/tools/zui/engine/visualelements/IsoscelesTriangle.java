/*
 * Builds a TRIANGLE-type ShapeObject from a position, a size and either an Orientation or a
 * numeric angle, with optional line thickness and color.
 */
package com.jalnovel.tools.zui.engine.visualelements;

import com.jalnovel.tools.zui.engine.Orientation;

import java.awt.Color;

/**
 * Isosceles Triangle class - represents an isosceles triangle shape for use in Visual Network diagrams
 */
public class IsoscelesTriangle extends ShapeObject {

  public IsoscelesTriangle(String id, float x, float y, float width, float height, Orientation triangleOrientation) {

    super(id, ShapeObject.ShapeType.TRIANGLE, x, y, width, height, triangleOrientation);
  }

  /**
   * Each Orientation overload calls the next shorter one and adds one setter, so thickness is set
   * before color.
   */
  public IsoscelesTriangle(String id, float x, float y, float width, float height, Orientation triangleOrientation,
                           float lineThickness) {
    this(id, x, y, width, height, triangleOrientation);
    super.setLineThickness(lineThickness);

  }

  /**
   * CompoundObject.addTriangle calls this with width and height already cut to whole numbers, e.g.
   * 2.9 becomes 2.
   */
  public IsoscelesTriangle(String id, float x, float y, float width, float height, Orientation triangleOrientation,
                           float lineThickness, Color lineColor) {
    this(id, x, y, width, height, triangleOrientation, lineThickness);
    super.setLineColor(lineColor);
  }

  /**
   * The angle form calls the superclass directly and sets both styles itself.
   */
  public IsoscelesTriangle(String id, float x, float y, float width, float height, double angle,
                           float lineThickness, Color lineColor) {

    super(id, ShapeObject.ShapeType.TRIANGLE, x, y, width, height, angle);
    super.setLineThickness(lineThickness);
    super.setLineColor(lineColor);
  }
}
