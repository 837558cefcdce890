/*
 * Describes a circle by name, centre position and radius. The second constructor also sets line
 * thickness and colour once the base shape is built.
 */
package craft.base.fwk.gui.graphics.engine;

import java.awt.Color;

/**
 * This class contains information for drawing a circle.
 */
public class Circle extends ShapeObject {
    /**
     * Constructor.
     */
    public Circle(String name, float x, float y, float radius) {
        super(name, ShapeType.CIRCLE, x, y, radius);
    }

    /**
     * Constructor.
     */
    public Circle(String name, float x, float y, float radius, float lineThickness, Color color) {
        super(name, ShapeType.CIRCLE, x, y, radius);
        super.setLineThickness(lineThickness);
        super.setLineColor(color);
    }
}
