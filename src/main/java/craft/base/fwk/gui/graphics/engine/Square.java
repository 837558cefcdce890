/*
 * Builds a square whose top-left corner is (x, y), using the side as both its width and its
 * height.
 */
package craft.base.fwk.gui.graphics.engine;

import java.awt.Color;

/**
 * A wrapper for the ShapeObject class, with shape ShapeType.SQUARE
 *
 */
public class Square extends ShapeObject
{
	public Square(String name, float x, float y, float side)
	{
		super(name,ShapeType.SQUARE, x, y, side);
	}
	
	public Square(String name, float x, float y, float side, float lineThickness, Color color)
	{
		super(name,ShapeType.SQUARE, x, y, side);
		// Replaces the THIN thickness that the base constructor sets.
		super.setLineThickness(lineThickness);
		super.setLineColor(color);
	}	
}
