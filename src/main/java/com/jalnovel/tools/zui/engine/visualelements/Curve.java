/*
 * Wraps four coordinate pairs into a CURVE-type ShapeObject, optionally setting line thickness and
 * color.
 */
package com.jalnovel.tools.zui.engine.visualelements;

import java.awt.Color;

/**
 * Curve class - represents a curve for use in Visual Network diagrams
 */
public class Curve extends ShapeObject {

  public Curve(String name, float controlX, float controlY, float offsetX, float offsetY,
               float concavityX1, float concavityY1, float concavityX2, float concavityY2) {

    super(name, ShapeObject.ShapeType.CURVE, controlX, controlY, offsetX, offsetY, concavityX1, concavityY1,
      concavityX2, concavityY2);
  }

  public Curve(String name, float controlX, float controlY, float concavityX1, float concavityY1,
               float concavityX2, float concavityY2, float offsetX, float offsetY, float lineThickness,
               Color lineColor) {
    // Values pass through by position, so this overload's concavity pair fills the other's offset
    // slots; CompoundObject.addCurve supplies its eight points in this same order.
    this(name, controlX, controlY, concavityX1, concavityY1, concavityX2, concavityY2, offsetX, offsetY);
    super.setLineThickness(lineThickness);
    super.setLineColor(lineColor);
  }
}
