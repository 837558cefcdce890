/*
 * Builds a straight-line shape from two endpoints, keeping the start point as x/y and the signed
 * offset to the end point as width/height.
 */
package craft.base.fwk.gui.graphics.engine;

import java.awt.Color;

public class Line extends ShapeObject{
    
    /**
     * Takes x1, x2, y1, y2 but hands the superclass x1, y1, x2, y2; e.g. (10, 40, 5, 25) gives x
     * 10, y 5, width 30, height 20.
     */
    public Line(String name, float x1, float x2, float y1, float y2){
        super(name, ShapeObject.ShapeType.LINE, x1, y1, x2 , y2);
        x = x1;
        y = y1;
        width = x2 - x1;
        height = y2 - y1;
    }
    
    public Line(String name, float x1, float x2, float y1, float y2, float lineThickness, Color color){
        super(name, ShapeObject.ShapeType.LINE, x1, y1, x2 , y2);
        x = x1;
        y = y1;
        width = x2 - x1;
        height = y2 - y1;
        setLineThickness(lineThickness);
        setLineColor(color);
    }
    
    public Line(String name, float x1, float x2, float y1, float y2, float lineThickness, Color color, Style style){
        super(name, ShapeObject.ShapeType.LINE, x1, y1, x2 , y2);
        x = x1;
        y = y1;
        width = x2 - x1;
        height = y2 - y1;
        setLineThickness(lineThickness);
        setLineColor(color);
        setStyle(style);
    }
    
}
