package com.jalnovel.tools.zui.engine.visualelements;

/**
 * Ellipse class - represents an ellipse for use in Visual Network diagrams
 */
public class Ellipse extends ShapeObject {

  public Ellipse(String name, float x, float y, float width, float height) {

    // width and height are passed straight to the superclass as sizes.
    super(name, ShapeObject.ShapeType.ELLIPSE, x, y, width, height);
  }
}
