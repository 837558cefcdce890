/*
 * Builds a GMD Type 2 card drawing as visual objects, with the MUX / DEMUX trapezium facing east,
 * the nine port groups on the card's left edge, and ports 21, 22 and 23 on its right edge.
 * getGraphics resets the shared visualObjects list and sets the origin and 0.3 scale. It then
 * appends the PEC label, the trapezium, the port groups via addPortPair, the port 21 wiring in the
 * layout chosen by distinctOsc, and ports 23 and 22, and adds the card outline last. addPortPair
 * appends to the same list and depends on that reset having run first in the call. main shows a
 * single card in a window.
 */
package craft.base.fwk.gui.graphics.lib.gen;

import craft.base.fwk.gui.graphics.engine.Arrow;
import craft.base.fwk.gui.graphics.engine.Line;
import craft.base.fwk.gui.graphics.engine.Orientation;
import craft.base.fwk.gui.graphics.engine.Rectangle;
import craft.base.fwk.gui.graphics.engine.TextObject;
import craft.base.fwk.gui.graphics.engine.Trapezium;
import craft.base.fwk.gui.graphics.engine.VisualCanvas;
import craft.base.fwk.gui.graphics.engine.VisualObject;
import craft.base.fwk.util.WindowsUtilities;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Random;

public class CplGmdType2_2 extends GenericGraphics {

    /**
     * Both width and height of each port square; its half, 4.5, is subtracted from an arrow's y to
     * centre a square on it.
     */
    public final static float portSize = 9; // Size of specific ports for card
    private String pec = "";
    /**
     * When true, port 21 is wired up through a separate OSC box near the top; when false, its
     * squares connect straight to the trapezium.
     */
    private boolean distinctOsc;

    /**
     * Filled by both getGraphics and addPortPair, replaced at the start of each getGraphics call,
     * and returned as that call's result.
     */
    ArrayList<VisualObject> visualObjects = new ArrayList<>();
    
    /**
     * Suffix that gives the second port 21 square an id distinct from the first, e.g.
     * SHELF-18-5-21-out beside SHELF-18-5-21.
     */
    public static final String GMD_OSC_OUT = "-out";

    public CplGmdType2_2(String pec, boolean distinctOsc) {
        this.pec = pec;
        this.distinctOsc = distinctOsc;
    }    
    
    public CplGmdType2_2(String pec) {
        this(pec, false);
    }
    
    /**
     * Defaults to PEC NTT801BA with distinctOsc off.
     */
    public CplGmdType2_2() {
        this("NTT801BA", false);
    }

    @Override
    public ArrayList<VisualObject> getGraphics(String id, float superX, float superY) {
        // Starting a new list keeps earlier calls' objects out of this result and leaves lists
        // already returned unchanged.
        visualObjects = new ArrayList<>();
        // 24 is the left edge of the port-group squares (33 - 9) and 41 the outline's top, the
        // smallest x and y passed to calculateX and calculateY below; the scale is set before
        // anything is positioned and is read back for the corner radius.
        minX = 24f;
        minY = 41f;
        parentX = superX;
        parentY = superY;
        super.setScaleX(0.3f);
        super.setScaleY(0.3f);

        // Outline spans x 33 to 226 and y 41 to 364.75; the corner radius is scaled by hand with
        // getScaleX and getScaleY instead of calculateWidth and calculateHeight. It is built first
        // but added last, so it ends the returned list.
        Rectangle rect1 = new Rectangle(id, calculateX(4 * 8f + 1), calculateY(1 * 40f + 1), calculateWidth(193),
                calculateHeight(323.75), 10.66929f * getScaleX(),
                10.66929f * getScaleY());
        rect1.setText("GMD Type 2");
        rect1.setName(id);
        rect1.setFontOffsetX(30);
        rect1.setFontOffsetY(4);
        rect1.setFont(new Font("Arial", Font.PLAIN, 4));
        rect1.setInteractive(true);
        rect1.setAutoHighlight(true);
        rect1.setLineThickness(0.3f);
        rect1.setMinTextZoom(3);
        rect1.setTextBackground(true);
        rect1.setFill(false);

        // The PEC text sits at x 133, inside the trapezium's x span of 112 to 152.
        visualObjects.add(new TextObject("", calculateX(133), calculateY(81.75), "PEC: " + pec,
                new Font("Arial", Font.PLAIN, 3))
        );

        // Render core Trapezium
        visualObjects.add(super.adjustText(new Trapezium("", calculateX(14 * 8f), calculateY(1.25f * 40),
                        calculateWidth(5 * 8f), calculateHeight(303.75),
                        Orientation.EAST, calculateWidth(6.25f * 8f), 0.3f, new Color(0, 0, 255)), 
                "MUX / DEMUX",
                6, 30, new Font("Arial", Font.PLAIN, 3), false, false, TextRotation.CLOCKWISE_90)
        );

        // Render ports
        final String[] pair1and2 = {"1", "2"};
        // The top port is listed first; with reverse false addPortPair labels the top arrow in and
        // the bottom arrow out, so odd ports are inputs and even ports outputs.
        final String[] pair3and4 = {"3", "4"};
        final String[] pair5and6 = {"5", "6"};
        final String[] pair7and8 = {"7", "8"};
        final String[] pair9and10 = {"9", "10"};
        final String[] pair11and12 = {"11", "12"};
        final String[] pair13and14 = {"13", "14"};
        final String[] pair15and16 = {"15", "16"};
        final String[] pair17and18 = {"17", "18"};
        
        // Arrows run from the outline's left edge at 33 (4 * 8 + 1) to the trapezium's left edge
        // at 112, with the squares at x 24 just outside; groups are 35 apart in y, from 54.5 to
        // 334.5.
        addPortPair(4 * 8f + 1, 14 * 8f, 54.5f, "Group 1", pair1and2, id, false);
        addPortPair(4 * 8f + 1, 14 * 8f, 89.5f, "Group 2", pair3and4, id, false);
        addPortPair(4 * 8f + 1, 14 * 8f, 124.5f, "Group 3", pair5and6, id, false);
        addPortPair(4 * 8f + 1, 14 * 8f, 159.5f, "Group 4", pair7and8, id, false);
        addPortPair(4 * 8f + 1, 14 * 8f, 194.5f, "Group 5", pair9and10, id, false);
        addPortPair(4 * 8f + 1, 14 * 8f, 229.5f, "Group 6", pair11and12, id, false);
        addPortPair(4 * 8f + 1, 14 * 8f, 264.5f, "Group 7", pair13and14, id, false);
        addPortPair(4 * 8f + 1, 14 * 8f, 299.5f, "Group 8", pair15and16, id, false);
        addPortPair(4 * 8f + 1, 14 * 8f, 334.5f, "Group 9", pair17and18, id, false);

        // Here squares 21 sit at x 226, the outline's right edge, at y 140.25 and 155.75. OSC In
        // runs from x 196 to the port at its centre y of 144.75. OSC Out runs from x 186 to 226 at
        // 160.25. The OSC box spans x 170 to 210 and y 100 to 120, so vertical legs at x 196 and
        // 186 join each run to the box's bottom edge.
        if (distinctOsc) {
            // 21 in
            visualObjects.add(super.adjustText(new Rectangle(id + "-21", calculateX(226), calculateY(140.25),
                    calculateWidth(portSize), calculateHeight(portSize), 0.3f), "21",
                    0.5f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE)
            );

            // 21 out
            visualObjects.add(super.adjustText(new Rectangle(id + "-21" + GMD_OSC_OUT, calculateX(226), calculateY(155.75),
                    calculateWidth(portSize), calculateHeight(portSize), 0.3f), "21",
                    0.5f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE)
            );

            // Line in
            visualObjects.add(super.adjustText(new Line("", calculateX(196), calculateX(226),
                    calculateY(144.75), calculateY(144.75),
                    0.3f, Color.BLUE), "OSC In", 0.5f, -0.5f, new Font("Arial", Font.PLAIN, 2)));

            // Vertical leg of OSC In, from the box bottom at 3 * 40 = 120 to the run at 144.75.
            visualObjects.add(new Arrow("", calculateX(196), calculateX(196),
                    calculateY(3 * 40), calculateY(144.75), 0.3f, Color.BLUE, 2,
                    0));

            // Line out
            visualObjects.add(super.adjustText(new Arrow("", calculateX(186), calculateX(226),
                    calculateY(160.25), calculateY(160.25), 0.3f, Color.BLUE, 0,
                    2), "OSC Out", 2.5f, -0.5f, new Font("Arial", Font.PLAIN, 2)));

            // Vertical leg joining the OSC Out run at 160.25 to the box bottom at 120.
            visualObjects.add(new Line("", calculateX(186), calculateX(186),
                    calculateY((3 * 40)), calculateY(160.25), 0.3f, Color.BLUE));

            // y 2.5 * 40 = 100 and height 20 place the bottom edge at 120, where both legs end.
            Rectangle oscRect = new Rectangle("", calculateX(170), calculateY(2.5 * 40),
                    calculateWidth(40f), calculateHeight(20f), 0.3f);
            oscRect.setLineColor(Color.BLUE);

            visualObjects.add(super.adjustText(oscRect, "OSC", 3, 4, new Font("Arial", Font.PLAIN, 3)));
        } else {
            // 21 in
            visualObjects.add(super.adjustText(new Rectangle(id + "-21", calculateX(226), calculateY(180.25),
                    calculateWidth(portSize), calculateHeight(portSize), 0.3f), "21",
                    0.5f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE)
            );

            // 21 out
            visualObjects.add(super.adjustText(new Rectangle(id + "-21" + GMD_OSC_OUT, calculateX(226), calculateY(195.75),
                    calculateWidth(portSize), calculateHeight(portSize), 0.3f), "21",
                    0.5f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE)
            );

            // Line in
            visualObjects.add(super.adjustText(new Arrow("", calculateX(19 * 8f), calculateX(226),
                    calculateY(184.75), calculateY(184.75),
                    0.3f, Color.BLUE, 2, 0), "OSC In", 6, -0.5f, new Font("Arial", Font.PLAIN, 2)));

            // Line out
            visualObjects.add(super.adjustText(new Arrow("", calculateX(19 * 8f), calculateX(226),
                    calculateY(200.25), calculateY(200.25), 0.3f, Color.BLUE, 0,
                    2), "OSC Out", 4, -0.5f, new Font("Arial", Font.PLAIN, 2)));
        }

        // PEC-23
        visualObjects.add(super.adjustText(new Rectangle(id + "-23", calculateX(226), calculateY(215.25),
                calculateWidth(portSize), calculateHeight(portSize), 0.3f), "23",
                0.5f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE)
        );

        // PEC-22
        visualObjects.add(super.adjustText(new Rectangle(id + "-22", calculateX(226), calculateY(246.75),
                calculateWidth(portSize), calculateHeight(portSize), 0.3f), "22",
                0.5f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE)
        );

        // Com out
        visualObjects.add(super.adjustText(new Arrow("", calculateX(19 * 8f), calculateX(226),
                calculateY(219.75), calculateY(219.75), 0.3f, Color.BLUE, 0,
                2, true), "Com Out", 4, -0.5f, new Font("Arial", Font.PLAIN, 2)));

        // Com in
        visualObjects.add(super.adjustText(new Arrow("", calculateX(19 * 8f), calculateX(226),
                calculateY(251.25), calculateY(251.25), 0.3f, Color.BLUE, 2,
                0, true), "Com In", 4, -0.5f, new Font("Arial", Font.PLAIN, 2)));

        // Above this, square 23 (y 215.25) is on top of 22 (246.75), and the upper Com arrow is
        // labelled Com Out. These arrows and the non-distinct OSC arrows run from 19 * 8 = 152,
        // the trapezium's right edge, to the squares at 226.
        visualObjects.add(rect1);

        // Returns the field itself, also filled by addPortPair, which stays referenced here until
        // the next call.
        return visualObjects;

    }

    /**
     * Appends four objects for one group: an arrow at arrowY, its square, an arrow 15.5 lower and
     * its square. reverse moves both squares from just before the arrows' start to their end,
     * swaps the in/out suffixes and changes several Arrow flags.
     */
    private void addPortPair(float arrowXStart, float arrowXEnd, float arrowY, String label, String[] portPair, String id, boolean reverse) {
        float portX;
        String topLabel;
        String bottomLabel;
        if (reverse) {
            // The squares start where the arrows end.
            portX = arrowXEnd;
            topLabel = " out";
            bottomLabel = " in";
        } else {
            // The squares end where the arrows start, e.g. 33 - 9 = 24, just left of the outline.
            portX = arrowXStart - portSize;
            topLabel = " in";
            bottomLabel = " out";
        }
        // The final argument is (112 - 33) / 1.3 ≈ 60.8 passed through calculateX; the bottom
        // arrow passes 79 + 7 = 86, and it takes the two int arguments in the other order.
        visualObjects.add(super.adjustText(new Arrow("", calculateX(arrowXStart), calculateX(arrowXEnd), calculateY(arrowY), calculateY(arrowY), 0.3f,
                new Color(0, 0, 255), 0, 2, true, !reverse, false, reverse, calculateX((float) ((arrowXEnd - arrowXStart) / 1.3))), 
                label + topLabel,   
                2, -0.25f, new Font("Arial", Font.PLAIN, 2))
        );

        // The id is the card id plus the port number, e.g. SHELF-18-5-1 for the top square of
        // group 1; arrowY - 4.5 centres the 9-unit square on the arrow, giving y 50 for group 1.
        visualObjects.add(super.adjustText(new Rectangle(id + "-" + portPair[0], calculateX(portX), calculateY(arrowY - 4.5),
                calculateWidth(portSize), calculateHeight(portSize), 0.3f), portPair[0],
                0.3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE)
        );

        // For group 1 this arrow sits at y 70, and its square placed at arrowY + 11 = 65.5 is
        // centred on it, since 11 + 4.5 = 15.5.
        visualObjects.add(super.adjustText(new Arrow("", calculateX(arrowXStart), calculateX(arrowXEnd), calculateY(arrowY + 15.5), calculateY(arrowY + 15.5), 0.3f,
                new Color(0, 0, 255), 2, 0, reverse, false, reverse, reverse, calculateX((arrowXEnd - arrowXStart) + 7)), 
                label + bottomLabel,
                2.25f, 1.75f, new Font("Arial", Font.PLAIN, 2))
        );

        visualObjects.add(super.adjustText(new Rectangle(id + "-" + portPair[1], calculateX(portX), calculateY(arrowY + 11f),
                calculateWidth(portSize), calculateHeight(portSize), 0.3f), portPair[1],
                0.3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE)
        );

    }

    /**
     * Draws one card with the distinct OSC layout; nextInt(2) returns 0 or 1, so each run uses one
     * of four origins from 0, 0 to 1, 1.
     */
    public static void main(String[] args) {
        CplGmdType2_2 card = new CplGmdType2_2("NTT801BA", true);
        Random r = new Random();
        int MAX_RAND = 2;
        int graphicsX = r.nextInt(MAX_RAND);
        int graphicsY = r.nextInt(MAX_RAND);
        System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);

        VisualCanvas canvas
                = new VisualCanvas(card.getGraphics("SHELF-18-5", graphicsX, graphicsY),
                        100, 100);

        canvas.activate();
        WindowsUtilities.openInJFrame(canvas, 400, 600, "GMDType2 East", Color.WHITE);
        canvas.zoom(4.5);

    }

}
