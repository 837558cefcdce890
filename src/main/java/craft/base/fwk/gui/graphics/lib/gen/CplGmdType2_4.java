/*
 * Builds the list of visual objects that draw a GMD Type 2 card: a main rectangle, a MUX / DEMUX
 * trapezium, nine groups of paired in/out ports along the top, and OSC and Com ports along the
 * bottom. getGraphics resets the shared visualObjects list, sets position and scale, and then
 * appends every shape. Every layout value is given in unscaled drawing units and passed through
 * calculateX, calculateY, calculateWidth and calculateHeight, so the scale must be set before any
 * shape is built. addPortPair appends into the same list, so it only works during a getGraphics
 * call, after the reset. A canvas keys each port by its id, which is the card id plus "-" plus the
 * port number.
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

public class CplGmdType2_4 extends GenericGraphics {

    /**
     * Side length of every square port box, in drawing units. Boxes are placed at a connector's x
     * minus 4.5, which is half of this, so each box is centred on its arrow.
     */
    public static final float portSize = 9f;
    private String pec = "";
    /**
     * Picks between two bottom layouts for port 21: one with a separate OSC block, or one with
     * arrows running straight up to the trapezium.
     */
    private boolean distinctOsc;
    /**
     * Shared output list. getGraphics replaces it on each call and addPortPair appends to it.
     */
    ArrayList<VisualObject> visualObjects = new ArrayList<VisualObject>();

    public CplGmdType2_4(String pec, boolean distinctOsc) {
        this.pec = pec;
        this.distinctOsc = distinctOsc;
    }

    public CplGmdType2_4(String pec) {
        this(pec, true);
    }

    /**
     * With no arguments, the PEC defaults to "NTT801BA" and distinctOsc to true.
     */
    public CplGmdType2_4() {
        this("NTT801BA");
    }

    /**
     * Suffix that tells the OSC output port's id apart from the OSC input port's id, which is id +
     * "-21".
     */
    public static final String GMD_OSC_OUT = "-out";

    @Override
    public ArrayList<VisualObject> getGraphics(String id, float superX, float superY) {
        // A fresh list on each call keeps shapes from an earlier call from piling up in the
        // result.
        visualObjects = new ArrayList<VisualObject>();
        // Type meta data
        minX = 41;
        // 24 is the top of the upper port boxes: the rectangle top 33 minus portSize 9.
        minY = 24;
        this.parentX = superX;
        this.parentY = superY;
        // Override from super method
        this.setScaleX(0.3f);
        this.setScaleY(0.3f);
        // Main Rectangle
        float MAIN_X = 41f;
        // The right edge of the main rectangle is MAIN_X + MAIN_WIDTH = 364.75. addPortPair
        // mirrors the group positions against this edge.
        float MAIN_WIDTH = 323.75f;
        // ############# Main Rectangle/Data ##############
        Rectangle rect1 = new Rectangle(id, calculateX(41), calculateY(33), calculateWidth(MAIN_WIDTH),
                calculateHeight(193), 10.66929f * this.getScaleX(), 10.66929f * this.getScaleY());
        rect1.setText("GMD Type 2");
        rect1.setName(id);
        rect1.setFontOffsetX(93);
        rect1.setFontOffsetY(31);
        rect1.setFont(new Font("Arial", 0, 4));

        // For interaction
        rect1.setInteractive(true);
        rect1.setAutoHighlight(true);

        rect1.setLineThickness(0.3f);
        rect1.setFontRotation(TextRotation.CLOCKWISE_90.getTheta());
        rect1.setMinTextZoom(3d);
        rect1.setTextBackground(true);
        rect1.setFill(false);

        // ############# Other data stuff ###############
        TextObject pecObject = new TextObject("", calculateX(295), calculateY(195), "PEC: " + pec,
                new Font("Arial", 0, 3));
        pecObject.rotate(TextRotation.CLOCKWISE_90.getTheta());
        // The PEC label is rotated to match the rectangle's vertical caption.
        visualObjects.add(pecObject);

        // Middle trapezium
        visualObjects.add(this
                .adjustText(new Trapezium("", calculateX(50), calculateY(112), calculateWidth(303.75),
                        calculateHeight(30), Orientation.SOUTH, calculateWidth(40), 0.3f, new Color(0, 0, 255)),
                        "MUX / DEMUX", 35, 6, new Font("Arial", 0, 3)));

        // ============== Now the ports =============

        // Prepare arrays for the port naming
        String[] pair1and2 = { "1", "2" };
        // Each pair gives the port numbers for one group. The first number goes on the box under
        // that group's "in" arrow, the second on the box under its "out" arrow.
        String[] pair3and4 = { "3", "4" };
        String[] pair5and6 = { "5", "6" };
        String[] pair7and8 = { "7", "8" };
        String[] pair9and10 = { "9", "10" };
        String[] pair11and12 = { "11", "12" };
        String[] pair13and14 = { "13", "14" };
        String[] pair15and16 = { "15", "16" };
        String[] pair17and18 = { "17", "18" };

        // Groups are 35 units apart, from 54.5 to 334.5. All nine calls pass reverse = false, so
        // the ports sit above the rectangle and the arrows run from y 33 to y 112, the top of the
        // trapezium.
        addPortPair(MAIN_X, MAIN_WIDTH, 54.5f, 33, 112, "Group 1", pair1and2, id, false);
        addPortPair(MAIN_X, MAIN_WIDTH, 89.5f, 33, 112, "Group 2", pair3and4, id, false);
        addPortPair(MAIN_X, MAIN_WIDTH, 124.5f, 33, 112, "Group 3", pair5and6, id, false);
        addPortPair(MAIN_X, MAIN_WIDTH, 159.5f, 33, 112, "Group 4", pair7and8, id, false);
        addPortPair(MAIN_X, MAIN_WIDTH, 194.5f, 33, 112, "Group 5", pair9and10, id, false);
        addPortPair(MAIN_X, MAIN_WIDTH, 229.5f, 33, 112, "Group 6", pair11and12, id, false);
        addPortPair(MAIN_X, MAIN_WIDTH, 264.5f, 33, 112, "Group 7", pair13and14, id, false);
        addPortPair(MAIN_X, MAIN_WIDTH, 299.5f, 33, 112, "Group 8", pair15and16, id, false);
        addPortPair(MAIN_X, MAIN_WIDTH, 334.5f, 33, 112, "Group 9", pair17and18, id, false);

        // ==================== OSC Ports ================================================

        if (distinctOsc) {
            // OSC
            visualObjects.add(this.adjustText(
                    new Rectangle(id + "-21", calculateX(256.5f), calculateY(226), calculateWidth(portSize),
                            calculateHeight(portSize), 0.3f),
                    "21", 0.5f, 2, new Font("Arial", 0, 2), true, true, TextRotation.NONE));

            // OSC
            visualObjects.add(this
                    .adjustText(new Rectangle(id + "-21" + GMD_OSC_OUT, calculateX(241), calculateY(226),
                            calculateWidth(portSize), calculateHeight(portSize), 0.3f), "21", 0.5f, 2,
                            new Font("Arial", 0, 2), true, true, TextRotation.NONE));

            // In this layout, port 21 (box x 256.5, centre 261) has a line up to y 196, and an
            // arrow then runs right to x 285.75, the left edge of the OSC block.
            visualObjects.add(this.adjustText(
                    new Line("", calculateX(261), calculateX(261), calculateY(196), calculateY(226), 0.3f, Color.BLUE), "OSC In",
                    0.5f, 1, new Font("Arial", 0, 2), false, false, TextRotation.CLOCKWISE_90));
            visualObjects.add(new Arrow("", calculateX(261), calculateX(261 + 24.75), calculateY(196), calculateY(196),
                    0.3f, Color.BLUE, 0, 2));
            // The OSC Out path is the reverse: a line from the block's edge at y 186 back to x
            // 245.5, then an arrow down to the out box at x 241 (centre 245.5).
            visualObjects.add(this.adjustText(new Arrow("", calculateX(245.5), calculateX(245.5), calculateY(186),
                    calculateY(226), 0.3f, Color.BLUE, 0, 2), "OSC Out", 0.5f, 2,
                    new Font("Arial", 0, 2), false, false, TextRotation.CLOCKWISE_90));
            visualObjects.add(new Line("", calculateX(245.5), calculateX(245.5 + 40.25), calculateY(186), calculateY(186),
                    0.3f, Color.BLUE));

            // Spans y 170 to 210, so both connector heights, 186 and 196, meet its left side.
            Rectangle oscRect = new Rectangle("", calculateX(285.75), calculateY(170), calculateWidth(20),
                    calculateHeight(40), 0.3f);
            oscRect.setLineColor(Color.BLUE);
            visualObjects.add(this.adjustText(oscRect, "OSC", 2, 2.5f, new Font("Arial", 0, 3), false, false,
                    TextRotation.CLOCKWISE_90));
        } else {
            // With no separate OSC block, the port 21 boxes move 40 units left, to 216.5 and 201.
            // Their arrows reach y 142, the bottom of the trapezium (112 + 30).
            visualObjects.add(this.adjustText(
                    new Rectangle(id + "-21", calculateX(216.5f), calculateY(226), calculateWidth(portSize),
                            calculateHeight(portSize), 0.3f),
                    "21", 0.5f, 2, new Font("Arial", 0, 2), true, true, TextRotation.NONE));

            // OSC
            visualObjects.add(this
                    .adjustText(new Rectangle(id + "-21" + GMD_OSC_OUT, calculateX(201), calculateY(226),
                            calculateWidth(portSize), calculateHeight(portSize), 0.3f), "21", 0.5f, 2,
                            new Font("Arial", 0, 2), true, true, TextRotation.NONE));

            visualObjects.add(this.adjustText(new Arrow("", calculateX(221), calculateX(221), calculateY(142),
                    calculateY(226), 0.3f, Color.BLUE, 2, 0), "OSC In", 0.5f, 8,
                    new Font("Arial", 0, 2), false, false, TextRotation.CLOCKWISE_90));
            visualObjects.add(this.adjustText(new Arrow("", calculateX(205.5), calculateX(205.5), calculateY(142),
                    calculateY(226), 0.3f, Color.BLUE, 0, 2), "OSC Out", 0.5f, 8,
                    new Font("Arial", 0, 2), false, false, TextRotation.CLOCKWISE_90));
        }

        // ================ Com =======================================================
        visualObjects.add(this
                .adjustText(new Rectangle(id + "-23", calculateX(181.5f), calculateY(226), calculateWidth(portSize),
                        calculateHeight(portSize), 0.3f), "23", 0.5f, 2, new Font("Arial", 0, 2), true, true,
                        TextRotation.NONE));

        // Port 22 is placed before its arrow is added. Its centre, 150 + 4.5 = 154.5, matches the
        // Com In arrow's x.
        visualObjects.add(this
                .adjustText(new Rectangle(id + "-22", calculateX(150), calculateY(226), calculateWidth(portSize),
                        calculateHeight(portSize), 0.3f), "22", 0.5f, 2, new Font("Arial", 0, 2), true, true,
                        TextRotation.NONE));

        // The Com arrows also link the trapezium bottom at y 142 with the rectangle bottom at y
        // 226, where ports 23 and 22 sit.
        visualObjects.add(this.adjustText(new Arrow("", calculateX(186), calculateX(186), calculateY(142),
                calculateY(226), 0.3f, Color.BLUE, 0, 2, true), "Com Out", 0.5f, 8,
                new Font("Arial", 0, 2), false, false, TextRotation.CLOCKWISE_90));
        visualObjects.add(this.adjustText(new Arrow("", calculateX(154.5), calculateX(154.5), calculateY(142),
                calculateY(226), 0.3f, Color.BLUE, 2, 0, true), "Com In", 0.5f, 8,
                new Font("Arial", 0, 2), false, false, TextRotation.CLOCKWISE_90));

        // The main rectangle goes in last, after every port and connector.
        visualObjects.add(rect1);

        return visualObjects;
    }

    /**
     * Appends two arrows and two port boxes for one group. The first arrow is at the mirrored x,
     * and the second is 15.5 units to its left. The first box is centred under the first arrow,
     * and the second box is centred under the second arrow (15.5 + 4.5 = 20).
     */
    private void addPortPair(float mainX, float mainWidth, float arrowX, float arrowYStart, float arrowYEnd,
            String label,
            String[] portPair, String id, boolean reverse) {

        // The measurements are from right to left, however the graphics need to be drawn
        // from left to right, so we need to reverse the values. This is 'mirrorX'

        arrowX = (mainWidth + mainX) - (arrowX - mainX);

        // Now vary the positioning for the rectangles for in and out, this requires
        // another variable for the
        // rectangle's Y position
        float portY;
        // On the first arrow, the label is suffixed "in" when reverse is false and "out" when it
        // is true.
        String rightLabel; // The port label on the right side, only we don't know what side we're drawing
        String leftLabel; // The port label on the left side, only we don't know what side we're drawing

        // When reverse is false, the boxes sit just above arrowYStart (33 - 9 = 24 for every shown
        // group). When it is true, they start at arrowYEnd.
        if (!reverse) {
            portY = arrowYStart - portSize;
            rightLabel = "in";
            leftLabel = "out";
        } else {
            portY = arrowYEnd;
            rightLabel = "out";
            leftLabel = "in";
        }

        // The flag !reverse and the final value calculateY((arrowYEnd - arrowYStart) / 1.5) are
        // passed to Arrow as given. For the shown groups that value is calculateY(79 / 1.5), about
        // calculateY(52.67).
        visualObjects.add(
                this.adjustText(
                        new Arrow("", calculateX(arrowX), calculateX(arrowX), calculateY(arrowYStart),
                                calculateY(arrowYEnd),
                                0.3f, new Color(0, 0, 255), 0, 2,
                                true, !reverse,
                                false, false, calculateY((float) ((arrowYEnd - arrowYStart) / 1.5))),
                        label + " " + rightLabel, 2, portSize, new Font("Arial", 0, 2), false, false,
                        TextRotation.CLOCKWISE_90));
        // Box 1
        visualObjects.add(this.adjustText(
                new Rectangle(id + "-" + portPair[0],
                        calculateX(arrowX - 4.5f),
                        calculateY(portY),
                        calculateWidth(portSize), calculateHeight(portSize), 0.3f),
                portPair[0], 0.5f, 2, new Font("Arial", 0, 2), true, true, TextRotation.NONE));

        // Arrow 2
        visualObjects.add(this.adjustText(
                new Arrow("", calculateX(arrowX - 15.5f), calculateX(arrowX - 15.5f), calculateY(arrowYStart),
                        calculateY(arrowYEnd),
                        0.3f, new Color(0, 0, 255),
                        2, 0, reverse, reverse, false, false,
                        calculateY(arrowYEnd - arrowYStart)),
                label + " " + leftLabel, -1.5f, portSize,
                new Font("Arial", 0, 2), false, false, TextRotation.CLOCKWISE_90));
        // Box 2
        visualObjects.add(this.adjustText(
                new Rectangle(id + "-" + portPair[1],
                        calculateX(arrowX - 20),
                        calculateY(portY),
                        calculateWidth(portSize), calculateHeight(portSize), 0.3f),
                portPair[1], 0.5f, 2, new Font("Arial", 0, 2), true, true, TextRotation.NONE));
    }

    /**
     * Test entry point. It draws a card with id "SHELF-18-5" at a random offset from 0 to 3 on
     * each axis, then shows it in a 600 by 400 window zoomed by 4.5.
     */
    public static void main(String[] args) {
        CplGmdType2_4 card = new CplGmdType2_4("NTT801BA", true);

        Random r = new Random();

        final int MAX_RAND = 4;
        int graphicsX = r.nextInt(MAX_RAND);
        int graphicsY = r.nextInt(MAX_RAND);
        System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);

        // The offsets go in as superX and superY, so each run prints where the card was placed and
        // shows it there.
        VisualCanvas canvas = new VisualCanvas(card.getGraphics("SHELF-18-5", graphicsX, graphicsY), 100, 100);
        canvas.activate();
        WindowsUtilities.openInJFrame(canvas, 600, 400, "GMDType2 South", Color.WHITE);
        canvas.zoom(4.5d);
    }

}
