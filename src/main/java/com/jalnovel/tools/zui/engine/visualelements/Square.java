package com.jalnovel.tools.zui.engine.visualelements;

import java.awt.Color;

/**
 * Define a Square object.
 * <p>
 * This extends the ShapeObject.
 * 
 */
public class Square extends ShapeObject
{

	/**
	 * Square object constructor
	 * 
	 * @param ident
	 *            identifier
	 * @param x
	 *            x coordinate
	 * @param y
	 *            y coordinate
	 * @param size
	 *            square size
	 */
	public Square(String ident, float x, float y, float size)
	{
		super(ident, ShapeType.SQUARE, x, y, size);
	}

	/**
	 * Square object constructor
	 * 
	 * @param ident
	 *            identifier
	 * @param x
	 *            x coordinate
	 * @param y
	 *            y coordinate
	 * @param size
	 *            square size
	 * @param lineThickness
	 *            stroke width
	 * @param lc
	 *            line color
	 */
	public Square(String ident, float x, float y, float size,
			float lineThickness, Color lc)
	{
		// Line settings are applied after the shape is built, overriding ShapeObject's defaults.
		this(ident, x, y, size);
		super.setLineThickness(lineThickness);
		super.setLineColor(lc);
	}
}
