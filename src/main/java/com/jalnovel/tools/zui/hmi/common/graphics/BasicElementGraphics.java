/*
 * Builds beveled borders and labelled rectangles as VisualObject lists, converting model positions
 * and sizes to screen values through the inherited calculateX, calculateY, calculateWidth and
 * calculateHeight. A border is four pairs of lines, outer and inner edges on the top-left and
 * bottom-right, each drawn in a shade of one base color. Raised borders put the lighter shades
 * top-left and lowered borders put them bottom-right, which decides whether the area looks lifted
 * or pressed in. Every line name ends in a number from one static counter, so names differ across
 * all instances. Subclasses supply the actual shape through getGraphics.
 */
package com.jalnovel.tools.zui.hmi.common.graphics;

import com.jalnovel.tools.zui.controller.ViewType;
import com.jalnovel.tools.zui.engine.GraphicsManager;
import com.jalnovel.tools.zui.engine.Orientation;
import com.jalnovel.tools.zui.engine.visualelements.Line;
import com.jalnovel.tools.zui.engine.visualelements.Rectangle;
import com.jalnovel.tools.zui.engine.visualelements.VisualObject;
import com.jalnovel.tools.zui.lib.graphics.GenericGraphics;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class BasicElementGraphics extends GenericGraphics {
    Orientation orientation = Orientation.EAST;
    Set<Orientation> seenOrientation = null;
    String uId;
    private static final boolean useBorderIds = true;
    /**
     * Shared by all instances; incrementAndGet gives each new line a distinct suffix even when
     * graphics are built on several threads.
     */
    private static final AtomicInteger uniqueInt = new AtomicInteger();

    public BasicElementGraphics(final ViewType viewType, final boolean is3D) {
        super(viewType, is3D);
    }

    /**
     * Lowered border with a border width of one model unit.
     */
    protected ArrayList<VisualObject> getLoweredBorder(final float minX, final float minY, final float width,
                                                       final float height, final Color color) {
        return getLoweredBorder(minX, minY, width, height, color, 1);
    }

    /**
     * Raised border with a border width of one model unit.
     */
    protected ArrayList<VisualObject> getRaisedBorder(final float minX, final float minY, final float width,
                                                      final float height, final Color color) {
        return getRaisedBorder(minX, minY, width, height, color, 1);
    }

    /**
     * The top-left edges take darker shades (outer one step darker, inner two steps darker) and
     * the bottom-right edges take lighter ones (inner two steps brighter, outer one step
     * brighter). Lines are added in the order outer top-left, inner top-left, inner bottom-right,
     * outer bottom-right, and callers receive them in that order.
     */
    protected ArrayList<VisualObject> getLoweredBorder(final float minX, final float minY, final float width,
                                                       final float height, final Color color, int borderWidth) {
        ArrayList<VisualObject> border = new ArrayList<>();
        border.addAll(getOuterTopLeft(minX, minY, width, height, color.darker(), borderWidth));
        border.addAll(getInnerTopLeft(minX, minY, width, height, color.darker().darker(), borderWidth));
        border.addAll(getInnerBottomRight(minX, minY, width, height, brighter(brighter(color)), borderWidth));
        border.addAll(getOuterBottomRight(minX, minY, width, height, brighter(color), borderWidth));
        return border;
    }

    /**
     * Mirror of the lowered border: the outer top-left gets the brightest shade and the outer
     * bottom-right gets the darkest. The list order is the same as for the lowered border.
     */
    protected ArrayList<VisualObject> getRaisedBorder(final float minX, final float minY, final float width,
                                                      final float height, final Color color, int borderWidth) {
        ArrayList<VisualObject> border = new ArrayList<VisualObject>();
        border.addAll(getOuterTopLeft(minX, minY, width, height, brighter(brighter(color)), borderWidth));
        border.addAll(getInnerTopLeft(minX, minY, width, height, brighter(color), borderWidth));
        border.addAll(getInnerBottomRight(minX, minY, width, height, color.darker(), borderWidth));
        border.addAll(getOuterBottomRight(minX, minY, width, height, color.darker().darker(), borderWidth));
        return border;
    }

    /**
     * The vertical line runs along minX from minY down to minY + height - 2, an offset that does
     * not grow with borderWidth. The horizontal line runs along minY from minX + borderWidth to
     * minX + width - 2 * borderWidth. For example, minX 0, width 66 and borderWidth 1 give a top
     * line from 1 to 64 before scaling.
     */
    private ArrayList<VisualObject> getOuterTopLeft(final float minX, final float minY, final float width,
                                                    final float height, Color color, int borderWidth) {
        ArrayList<VisualObject> border = new ArrayList<>();
        Line line = new Line("outer-left-" + uniqueInt.incrementAndGet(), calculateX(minX), calculateX(minX),
                             calculateY(minY), calculateY(minY + height - 2));
        line.setLineColor(color);
        line.setLineThickness(calculateWidth(borderWidth));
        Line top = new Line("outer-top-" + uniqueInt.incrementAndGet(), calculateX(minX + borderWidth),
                            calculateX(minX + width - borderWidth * 2), calculateY(minY), calculateY(minY));
        top.setLineColor(color);
        top.setLineThickness(calculateWidth(borderWidth));

        border.add(line);
        border.add(top);

        return border;
    }

    /**
     * Sits one borderWidth inside the outer pair. The left line runs at minX + borderWidth from
     * minY + borderWidth down to minY + height - 3 * borderWidth. The top line runs at minY +
     * borderWidth from minX + 2 * borderWidth to minX + width - 3 * borderWidth.
     */
    private ArrayList<VisualObject> getInnerTopLeft(final float minX, final float minY, final float width,
                                                    final float height, Color color, int borderWidth) {
        ArrayList<VisualObject> border = new ArrayList<>();
        Line line =
            new Line("inner-left-" + uniqueInt.incrementAndGet(), calculateX(minX + borderWidth), calculateX(minX
                    + borderWidth), calculateY(minY + borderWidth), calculateY(minY + height - 3 * borderWidth));
        line.setLineColor(color);
        line.setLineThickness(calculateWidth(borderWidth));
        Line top = new Line("inner-left-" + uniqueInt.incrementAndGet(), calculateX(minX + borderWidth * 2),
                            calculateX(minX + width - borderWidth * 3), calculateY(minY + borderWidth),
                            calculateY(minY + borderWidth));
        top.setLineColor(color);
        top.setLineThickness(calculateWidth(borderWidth));

        border.add(line);
        border.add(top);

        return border;
    }

    /**
     * Sits one borderWidth inside the outer bottom-right pair. The bottom line is at minY + height
     * - 2 * borderWidth and the right line is at minX + width - 2 * borderWidth. Each line stops
     * short of the corners shared with the top-left pairs.
     */
    private ArrayList<VisualObject> getInnerBottomRight(final float minX, final float minY, final float width,
                                                        final float height, Color color, int borderWidth) {
        ArrayList<VisualObject> border = new ArrayList<>();
        Line line =
            new Line("inner-bottom" + uniqueInt.incrementAndGet(), calculateX(minX + borderWidth), calculateX(minX
                    + width - 2 * borderWidth), calculateY(minY + height - 2 * borderWidth), calculateY(minY + height
                    - 2 * borderWidth));
        line.setLineColor(color);
        line.setLineThickness(calculateWidth(borderWidth));
        Line top =
            new Line("inner-right" + uniqueInt.incrementAndGet(), calculateX(minX + width - 2 * borderWidth),
                     calculateX(minX + width - 2 * borderWidth), calculateY(minY + borderWidth), calculateY(minY
                             + height - 3 * borderWidth));
        top.setLineColor(color);
        top.setLineThickness(calculateWidth(borderWidth));

        border.add(line);
        border.add(top);

        return border;
    }

    /**
     * The bottom line runs at minY + height - borderWidth from minX to minX + width - borderWidth.
     * The right line runs at minX + width - borderWidth from minY to minY + height - 2 *
     * borderWidth. Both lines are scaled to borderWidth thickness, like the other pairs.
     */
    private ArrayList<VisualObject> getOuterBottomRight(final float minX, final float minY, final float width,
                                                        final float height, Color color, int borderWidth) {
        ArrayList<VisualObject> border = new ArrayList<>();
        Line line = new Line("outer-bottom" + uniqueInt.incrementAndGet(), calculateX(minX), calculateX(minX + width
                - borderWidth), calculateY(minY + height - borderWidth), calculateY(minY + height - borderWidth));
        line.setLineColor(color);
        line.setLineThickness(calculateWidth(borderWidth));
        Line top =
            new Line("outer-right" + uniqueInt.incrementAndGet(), calculateX(minX + width - borderWidth),
                     calculateX(minX + width - borderWidth), calculateY(minY), calculateY(minY + height - 2
                             * borderWidth));
        top.setLineColor(color);
        top.setLineThickness(calculateWidth(borderWidth));

        border.add(line);
        border.add(top);

        return border;
    }

    /**
     * Used instead of Color.brighter for the light bevel shades. The alpha of the input is not
     * carried over, so the result is always opaque. Example: (5, 0, 200) has its red channel
     * raised to 10, which gives (11, 0, 222), while its zero green channel stays at 0.
     */
    protected Color brighter(Color color) {
        int r = color.getRed();
        int g = color.getGreen();
        int b = color.getBlue();

        /*
         * 1. black should become grey. 2. applying brighter to any "dark" color should produce a different color.
         */
        final int i = 10;
        if (r == 0 && g == 0 && b == 0) {
            return new Color(i, i, i);
        }
        if (r > 0 && r < i) {
            r = i;
        }
        if (g > 0 && g < i) {
            g = i;
        }
        if (b > 0 && b < i) {
            b = i;
        }

        // Dividing by 0.9 raises each channel by about 11 percent and the cast truncates the
        // result. Math.min keeps each channel within Color's 0 to 255 range, because 255 / 0.9
        // would give 283.
        double i2 = 0.9;
        return new Color(Math.min((int) (r / i2), 255), Math.min((int) (g / i2), 255), Math.min((int) (b / i2), 255));
    }

    public String getUId() {
        return uId;
    }

    /**
     * Delegates to the full overload with the gradient turned off and placeholder gradient
     * arguments.
     */
    public Rectangle getRectangle(String label, final float minX, final float minY, final float width,
                                  final float height, final float lineThickness, final float offsectX,
                                  final float offsetY, final int fontSize) {
        return getRectangle(label, minX, minY, width, height, lineThickness, offsectX, offsetY, fontSize, false, -1,
                            -1, null, -1, -1, null);
    }

    /**
     * Same as the plain overload, but fillColor replaces the default background fill after the
     * rectangle is built.
     */
    public Rectangle getRectangle(String label, final float minX, final float minY, final float width,
                                  final float height, final float lineThickness, final float offsectX,
                                  final float offsetY, final int fontSize, Color fillColor) {
        Rectangle result =
            getRectangle(label, minX, minY, width, height, lineThickness, offsectX, offsetY, fontSize, false, -1, -1,
                         null, -1, -1, null);
        result.setFillColor(fillColor);
        return result;
    }

    /**
     * Position and size are converted to screen space, but the font offsets are passed through
     * unconverted. The outline thickness is scaled like a width. The shape is filled, interactive
     * and auto-highlighting, with both its fill and its outline in the background color. When
     * fillGradient is true, a cyclic GradientPaint from (x1, y1, c1) to (x2, y2, c2) is also set,
     * and its points go to GradientPaint exactly as given.
     */
    public Rectangle getRectangle(String label, final float minX, final float minY, final float width,
                                  final float height, final float lineThickness, final float offsectX,
                                  final float offsetY, final int fontSize, boolean fillGradient, float x1, float y1,
                                  Color c1, float x2, float y2, Color c2) {
        Rectangle result = new Rectangle(label, calculateX(minX), calculateY(minY), calculateWidth(width),
                                         calculateHeight(height));
        result.setName(uId);
        result.setFontOffsetX(offsectX);
        result.setFontOffsetY(offsetY);
        // The font size is multiplied by the scale and the product is then truncated to an int.
        result.setFont(new Font("Arial", Font.PLAIN, (int) (fontSize * getScaleX())));
        result.setFill(true);
        result.setFillColor(GraphicsManager.getColor(GraphicsManager.GraphicConstant.BACKGROUND));
        result.setLineThickness(calculateWidth(lineThickness));
        result.setLineColor(GraphicsManager.getColor(GraphicsManager.GraphicConstant.BACKGROUND));
        result.setInteractive(true);
        result.setAutoHighlight(true);

        if (fillGradient) {
            GradientPaint fill =
                new GradientPaint(x1, y1, c1, x2, y2, c2, true);
            result.setGradient(fill);
        }

        return result;
    }

    /**
     * Returns null at this level; MacroElementGraphics overrides it to build its square.
     */
    @Override
    public ArrayList<VisualObject> getGraphics(final String uId, final float minX, final float minY) {
        return null;
    }

}
