/*
 * Builds a trapezium in a w by h box with top-left corner (tipX, tipY); offset shortens the side
 * named by the orientation at each end.
 */
package craft.base.fwk.gui.graphics.engine;

import java.awt.Color;

public class Trapezium extends ShapeObject
{
	public Trapezium(String name, float tipX, float tipY, float w, float h, Orientation orientation, float offset, float lineThickness, Color lineColor)
	{
		super(name,ShapeType.TRAPEZIUM, tipX, tipY, w, h, orientation, offset);
		super.setLineThickness(lineThickness);
		super.setLineColor(lineColor);
	}
}
