/*
 * Draws a macro element as one labelled square with a raised beveled border inset inside it. A
 * main method opens the drawing in a Swing window for viewing. getGraphics first sets the
 * inherited base offsets and the parent position, then builds the rectangle and border from fixed
 * model sizes and offsets.
 */
package com.jalnovel.tools.zui.hmi.common.graphics;

import com.jalnovel.tools.zui.controller.ViewType;
import com.jalnovel.tools.zui.engine.GraphicsManager;
import com.jalnovel.tools.zui.engine.VisualCanvas;
import com.jalnovel.tools.zui.engine.visualelements.VisualObject;

import java.awt.Color;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class MacroElementGraphics extends BasicElementGraphics {

    public MacroElementGraphics(ViewType viewType, boolean is3D) {
        super(viewType, is3D);
    }

    @Override
    public ArrayList<VisualObject> getGraphics(final String uId, final float minX, final float minY) {
        // The base offsets are the same for every macro element, and only the parent position
        // comes from the caller. Both are set before the first calculateX or calculateY call in
        // this method.
        super.minX = 0.5f;
        super.minY = -11.0f;

        parentX = minX;
        parentY = minY;

        float minXModified = -2.5f;
        float minYModified = 7.5f;
        final float WIDTH_MODIFIER = 74;
        final float HEIGHT_MODIFIER = 74;
        final float FONT_OFFSET_X = 62;
        final float FONT_OFFSET_Y = 5;
        final float LINE_THICKNESS = 4;
        final int FONT_SIZE = 14;

        boolean fillGradient = false;
        float x1 = calculateX(minXModified);
        float y1 = calculateY(minYModified);
        Color c1 = Color.GRAY;
        float x2 = calculateX(minXModified);
        float y2 = calculateY(minYModified) + calculateHeight(HEIGHT_MODIFIER);
        Color c2 = Color.WHITE;

        ArrayList<VisualObject> graphic = new ArrayList<>();
        graphic.add(getRectangle(uId, minXModified, minYModified, WIDTH_MODIFIER, HEIGHT_MODIFIER, LINE_THICKNESS,
                                 FONT_OFFSET_X, FONT_OFFSET_Y, FONT_SIZE, fillGradient, x1, y1, c1, x2, y2, c2));

        // The border is inset 5 units from the square's corner and is 8 units narrower and
        // shorter. For the 74-unit square it spans 66 units, starting at model point (2.5, 12.5).
        // It uses the default one-unit width and the background color.
        graphic.addAll(getRaisedBorder(minXModified + 5, minYModified + 5, WIDTH_MODIFIER - 8, HEIGHT_MODIFIER - 8,
                                       GraphicsManager.getColor(GraphicsManager.GraphicConstant.BACKGROUND)));

        return graphic;
    }

    /**
     * Builds the graphics on the Swing event thread with a view type whose preferred zoom is 0.05,
     * at parent position (80, 30). It shows them in a VisualCanvas inside a 600 by 600 window,
     * then zooms the canvas to 0.05. invokeAndWait blocks main until that setup finishes, and its
     * exceptions are only printed.
     */
    public static void main(String[] args) {
        Runnable gui = new Runnable() {
            public void run() {
                ViewType type = new ViewType("SITE EQUIPMENT") { @Override public float getPreferredZoom() { return 0.05f; } };
                MacroElementGraphics graphic = new MacroElementGraphics(type, true);
                VisualCanvas canvas = new VisualCanvas(graphic.getGraphics("OSID: SITE, SHELF: 1", 80, 30), 10, 10);
                canvas.activate();

                JFrame frame = new JFrame("SiteManager Visualization : Macro Element");

                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.getContentPane().add(canvas);
                frame.pack();
                frame.setSize(600, 600);
                frame.setLocationRelativeTo(null);
                frame.setVisible(true);
                canvas.zoom(0.05);
            }
        };
        try {
            SwingUtilities.invokeAndWait(gui);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

    }
}
