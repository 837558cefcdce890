/*
 * Describes a curve through four coordinate pairs, passed unchanged to the base shape. The second
 * constructor also sets line thickness and colour once the base shape exists.
 */
package craft.base.fwk.gui.graphics.engine;

import java.awt.Color;

/**
 *  This class contains information for drawing a curve.
 */
public class Curve extends ShapeObject
{
  /**
   *  Constructor.
   */
  public Curve(String name, float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4)
  {
    super(name, ShapeType.CURVE, x1, y1, x2, y2, x3, y3, x4, y4);
  }

  /**
   *  Constructor.
   */
  public Curve(String name, float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4,
                float lineThickness, Color lineColor)
  {
    super(name, ShapeType.CURVE, x1, y1, x2, y2, x3, y3, x4, y4);

    super.setLineThickness(lineThickness);
    super.setLineColor(lineColor);
  }
}
