/*
 * Holds the drawing properties of a visual element: fill and line colours, font, start and end
 * markers, and line thickness. A new Style starts with a white fill, blue lines, plain 18-point
 * Courier, its own Marker at each end and a thickness of 1. The colour and font setters build new
 * Color and Font objects, but markers are stored as they are passed, so a Marker set on two styles
 * is shared by both.
 */
package craft.base.fwk.gui.graphics.engine;

import java.awt.Color;
import java.awt.Font;

/**
 * <p>Class holds the Style properties for VisualElements.</p>
 *
 */
public class Style {
    private Color fillColor;
    private Color lineColor;
    private Font font;
    private Marker startMarker;
    private Marker endMarker;
    private int lineThickness;
    
    public Style() {
        fillColor = Color.WHITE;
        lineColor = Color.BLUE;
        font = new Font("Courier", Font.PLAIN, 18);
        startMarker = new Marker();
        endMarker = new Marker();
        lineThickness = 1;
    }

    /**
     * Each of r, g and b must lie from 0 to 255, or the Color constructor throws
     * IllegalArgumentException.
     */
    public void setFillColor (int r, int g, int b) {
        fillColor = new Color(r, g, b);
    }
    
    public Color getFillColor() {
        return fillColor;
    }
    
    public void setLineColor (int r, int g, int b) {
        lineColor = new Color(r, g, b);
    }
    
    public Color getLineColor() {
        return lineColor;
    }
    
    /**
     * fontStyle is Font.PLAIN or a sum of Font.BOLD and Font.ITALIC; for example, BOLD + ITALIC =
     * 3.
     */
    public void setFont(String fontName, int fontStyle, int fontSize) {
        font = new Font(fontName, fontStyle, fontSize);
    }

    public Font getFont() {
        return font;
    }

    /**
     * @return the startMarker
     */
    public Marker getStartMarker() {
        return startMarker;
    }

    /**
     * @param startMarker the startMarker to set
     */
    public void setStartMarker(Marker startMarker) {
        this.startMarker = startMarker;
    }

    /**
     * @return the endMarker
     */
    public Marker getEndMarker() {
        return endMarker;
    }

    /**
     * @param endMarker the endMarker to set
     */
    public void setEndMarker(Marker endMarker) {
        this.endMarker = endMarker;
    }
    /**
     * @return the lineThickness
     */
    public int getLineThickness() {
        return lineThickness;
    }
    /**
     * @param lineThickness the lineThickness to set
     */
    public void setLineThickness(int lineThickness) {
        this.lineThickness = lineThickness;
    }
}
