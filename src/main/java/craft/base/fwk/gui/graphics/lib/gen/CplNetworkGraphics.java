/*
 * Builds bevelled rectangle outlines as lists of one-unit Line objects, for subclasses that draw
 * card graphics. getRaisedBorder and getLoweredBorder each stack four helpers: an outer ring on
 * the rectangle's edge and an inner ring one unit inside it, each split into a top-left and a
 * bottom-right half. Lighter top-left halves with darker bottom-right ones give a raised look, and
 * the reverse gives a sunken one. Shades come from Color.darker and the local brighter, and every
 * coordinate and thickness passes through the inherited calculateX, calculateY and calculateWidth
 * helpers.
 */
package craft.base.fwk.gui.graphics.lib.gen;

import craft.base.fwk.gui.graphics.engine.Line;
import craft.base.fwk.gui.graphics.engine.VisualObject;

import java.awt.Color;
import java.util.ArrayList;

public abstract class CplNetworkGraphics extends GenericGraphics {

    /**
     * Sunken bevel: the top-left halves are darkened (the inner ring most) and the bottom-right
     * halves brightened (the inner ring most), so light appears to fall into the box. Returns
     * eight lines.
     */
    protected ArrayList<VisualObject> getLoweredBorder(float x, float y, float w, float h, Color color) {
        ArrayList<VisualObject> outline = new ArrayList<>();
        outline.addAll(getOuterTopLeft(x, y, w, h, color.darker()));
        outline.addAll(getInnerTopLeft(x, y, w, h, color.darker().darker()));
        outline.addAll(getInnerBottomRight(x, y, w, h, brighter(brighter(color))));
        outline.addAll(getOuterBottomRight(x, y, w, h, brighter(color)));
        return outline;
    }

    /**
     * Raised bevel, the mirror of getLoweredBorder: the outer top-left is brightened twice and the
     * outer bottom-right darkened twice, so the outer ring carries the strongest contrast.
     */
    protected ArrayList<VisualObject> getRaisedBorder(float x, float y, float w, float h, Color color) {
        ArrayList<VisualObject> outline = new ArrayList<>();
        outline.addAll(getOuterTopLeft(x, y, w, h, brighter(brighter(color))));
        outline.addAll(getInnerTopLeft(x, y, w, h, brighter(color)));
        outline.addAll(getInnerBottomRight(x, y, w, h, color.darker()));
        outline.addAll(getOuterBottomRight(x, y, w, h, color.darker().darker()));
        return outline;
    }

    /**
     * The left edge runs down from y to y+h-2 and the top edge from x+1 to x+w-2, leaving the last
     * row and column to the outer bottom-right lines; with x=2.5 and w=66 the top line spans 3.5
     * to 66.5.
     */
    private ArrayList<VisualObject> getOuterTopLeft(float x, float y, float w, float h, Color color) {
        ArrayList<VisualObject> outline = new ArrayList<>();

        Line left = new Line("", calculateX(x), calculateX(x), calculateY(y), calculateY(y + h - 2));
        left.setLineColor(color);
        left.setLineThickness(calculateWidth(1f));

        Line top = new Line("", calculateX(x+1), calculateX(x + w - 2), calculateY(y), calculateY(y));
        top.setLineColor(color);
        top.setLineThickness(calculateWidth(1f));

        outline.add(left);
        outline.add(top);
        return outline;
    }

    /**
     * Same shape as the outer top-left, moved one unit inward and one unit shorter at each far
     * end, so the inner ring sits inside the outer one without overlapping it.
     */
    private ArrayList<VisualObject> getInnerTopLeft(float x, float y, float w, float h, Color color) {
        ArrayList<VisualObject> outline = new ArrayList<>();

        Line left = new Line("", calculateX(x+1), calculateX(x+1), calculateY(y+1), calculateY(y + h - 3));
        left.setLineColor(color);
        left.setLineThickness(calculateWidth(1f));

        Line top = new Line("", calculateX(x+2), calculateX(x + w - 3), calculateY(y+1), calculateY(y+1));
        top.setLineColor(color);
        top.setLineThickness(calculateWidth(1f));

        outline.add(left);
        outline.add(top);
        return outline;
    }

    /**
     * The bottom edge is at y+h-2 and the right edge at x+w-2, one unit inside the outer
     * bottom-right; the right edge stops at y+h-3 so it does not redraw the bottom line's corner.
     */
    private ArrayList<VisualObject> getInnerBottomRight(float x, float y, float w, float h, Color color) {
        ArrayList<VisualObject> outline = new ArrayList<>();

        Line bottom = new Line("", calculateX(x+1), calculateX(x + w - 2), calculateY(y + h - 2), calculateY(y + h - 2));
        bottom.setLineColor(color);
        bottom.setLineThickness(calculateWidth(1f));

        Line right = new Line("", calculateX(x + w - 2), calculateX(x + w - 2), calculateY(y+1), calculateY(y + h - 3));
        right.setLineColor(color);
        right.setLineThickness(calculateWidth(1f));

        outline.add(bottom);
        outline.add(right);
        return outline;
    }

    /**
     * The outer bottom edge spans the full width on row y+h-1 and the right edge sits on column
     * x+w-1; with x=2.5 and w=66 the right edge lands at 67.5.
     */
    private ArrayList<VisualObject> getOuterBottomRight(float x, float y, float w, float h, Color color) {
        ArrayList<VisualObject> outline = new ArrayList<>();

        Line bottom = new Line("", calculateX(x), calculateX(x + w - 1), calculateY(y + h - 1), calculateY(y + h - 1));
        bottom.setLineColor(color);
        bottom.setLineThickness(calculateWidth(1f));

        Line right = new Line("", calculateX(x + w - 1), calculateX(x + w - 1), calculateY(y), calculateY(y + h - 2));
        right.setLineColor(color);
        right.setLineThickness(calculateWidth(1f));

        outline.add(bottom);
        outline.add(right);
        return outline;
    }

    /**
     * Lightens a colour by dividing each channel by 0.9, truncating and clamping at 255, so 200
     * becomes 222 and 240 becomes 255. Pure black returns (10,10,10), and a channel from 1 to 9 is
     * first raised to 10, giving 11; a zero channel in a non-black colour stays zero.
     */
    protected Color brighter(Color c) {
        int r = c.getRed();
        int g = c.getGreen();
        int b = c.getBlue();
        double FACTOR = .9;
        int i = 10;

        // Check if color is pure black
        if (r == 0 && g == 0 && b == 0) {
            return new Color(i, i, i);
        }

        // If color components are too low, set to initial increment size
        if ( r > 0 && r < i ) r = i;
        if ( g > 0 && g < i ) g = i;
        if ( b > 0 && b < i ) b = i;

        return new Color( Math.min( (int) (r/FACTOR), 255), Math.min( (int) (g/FACTOR), 255), Math.min( (int) (b/FACTOR), 255) );

    }



}
