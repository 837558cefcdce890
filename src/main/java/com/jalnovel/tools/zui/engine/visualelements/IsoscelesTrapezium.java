package com.jalnovel.tools.zui.engine.visualelements;

import com.jalnovel.tools.zui.engine.Orientation;

import java.awt.Color;

/**
 * Isosceles Trapezium class - represents an isosceles trapezium shape for use in Visual Network diagrams
 */
public class IsoscelesTrapezium extends ShapeObject {

  public IsoscelesTrapezium(String name, float x, float y, float width, float height,
                            Orientation trapeziumOrientation, float inset, float lineThickness,
                            Color lineColor) {

    // inset and orientation are passed to the superclass, which builds the outline. Line settings
    // are applied afterward, so they override its defaults.
    super(name, ShapeObject.ShapeType.TRAPEZIUM, x, y, width, height, trapeziumOrientation, inset);
    super.setLineThickness(lineThickness);
    super.setLineColor(lineColor);

  }
}
