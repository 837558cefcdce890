/*
 * Builds rectangle shapes by passing RECTANGLE to the ShapeObject constructors, which build the
 * outline and apply the THIN line type. The arc variants pass corner arc sizes and turn fill off.
 * The lineThickness variants chain to one of those and then set the given thickness.
 */
package com.jalnovel.tools.zui.engine.visualelements;

/** A rectangle shape, optionally with rounded corners and a given line
 * thickness.
 */
public class Rectangle extends ShapeObject {
    
	public Rectangle(String text, float xStart, float yStart, float width,
			float height) {
		super(text, ShapeType.RECTANGLE, xStart, yStart, width, height);
	}

	public Rectangle(String text, float xStart, float yStart, float width,
			float height, float arcWidth, float arcHeight) {
		super(text, ShapeType.RECTANGLE, xStart, yStart, width, height,
				arcWidth, arcHeight);
	}

    public Rectangle(String text, float xStart, float yStart, float width,
                     float height, float lineThickness) {
        this(text, xStart, yStart, width, height);
        // This is called after the chained constructor has already applied the THIN line type.
        setLineThickness(lineThickness);
    }

    public Rectangle(String text, float xStart, float yStart, float width,
                     float height, float arcWidth, float arcHeight,
                     float lineThickness) {
        this(text, xStart, yStart, width, height, arcWidth, arcHeight);
        setLineThickness(lineThickness);
    }

}
