/*
 * Creates rectangle shapes from two corner points, optionally with rx/ry and a line thickness;
 * thickness is applied only after the superclass has built the shape.
 */
package craft.base.fwk.gui.graphics.engine;

public class Rectangle extends ShapeObject{
    
    public Rectangle(String name, float x1, float y1, float x2, float y2){
        super(name, ShapeObject.ShapeType.RECTANGLE, x1, y1, x2, y2); 
    }
    
    /**
     * Same corners as the first constructor, plus rx and ry forwarded to the seven-argument
     * superclass constructor.
     */
    public Rectangle(String name, float x1, float y1, float x2, float y2, float rx, float ry){
        super(name, ShapeObject.ShapeType.RECTANGLE, x1, y1, x2, y2, rx, ry); 
    }
    public Rectangle(String name, float x1, float y1, float x2, float y2, float lineThickness){
        super(name, ShapeObject.ShapeType.RECTANGLE, x1, y1, x2, y2); 
        super.setLineThickness(lineThickness);
    }
    
    public Rectangle(String name, float x1, float y1, float x2, float y2, float rx, float ry, float lineThickness){
        super(name, ShapeObject.ShapeType.RECTANGLE, x1, y1, x2, y2, rx, ry); 
        super.setLineThickness(lineThickness);
    }
}
