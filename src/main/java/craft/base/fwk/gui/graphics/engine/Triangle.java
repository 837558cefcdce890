/*
 * Builds triangles whose tip is (tipX, tipY), either pointing in a compass orientation or rotated
 * by theta about the tip, with optional line thickness and colour.
 */
package craft.base.fwk.gui.graphics.engine;

import java.awt.Color;

/**
 * Wrapper for the ShapeObject class, with shape ShapeType.TRIANGLE
 *
 */
public class Triangle extends ShapeObject
{
	/**
	 * The base, w wide, lies h from the tip; for example NORTH with tip (10, 0), w 4 and h 6 gives
	 * base corners (8, 6) and (12, 6).
	 */
	public Triangle(String name, float tipX, float tipY, float w, float h, Orientation orientation)
	{
		super(name,ShapeType.TRIANGLE, tipX, tipY, w,h, orientation);
	}
	
	public Triangle(String name, float tipX, float tipY, float w, float h, Orientation orientation, float lineThickness)
	{
		super(name,ShapeType.TRIANGLE, tipX, tipY, w, h, orientation);
		super.setLineThickness(lineThickness);
	}
	
	public Triangle(String name, float tipX, float tipY, float w, float h, Orientation orientation, float lineThickness, Color lineColor)
	{
		super(name,ShapeType.TRIANGLE, tipX, tipY, w, h, orientation);
		super.setLineThickness(lineThickness);
		super.setLineColor(lineColor);
	}
	
	/**
	 * Starts from the EAST shape, whose base lies w left of the tip, and rotates its three points
	 * by theta radians about the tip.
	 */
	public Triangle(String name, float tipX, float tipY, float w, float h, double theta, float lineThickness, Color lineColor)
	{
		super(name,ShapeType.TRIANGLE, tipX, tipY, w,h,theta);
		super.setLineThickness(lineThickness);
		super.setLineColor(lineColor);
	}
}
