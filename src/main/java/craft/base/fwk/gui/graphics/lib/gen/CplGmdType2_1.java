/*
 * Builds a GMD Type 2 card drawing as a list of visual objects, with the MUX / DEMUX trapezium
 * facing west and the port squares in a column on the right. Positions go through the inherited
 * GenericGraphics helpers. getGraphics resets the shared visualObjects list and sets the card's
 * origin and 0.3 scale. It then appends the PEC label, the trapezium, nine in/out port groups
 * through addPortPair, the port 21 wiring in the layout chosen by distinctOsc, and ports 22 and
 * 23, and adds the card outline last. addPortPair appends to that same list, so it belongs inside
 * a getGraphics call, after the reset. main renders one card in a window for a visual check.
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

public class CplGmdType2_1 extends GenericGraphics {

    /**
     * Serves as both width and height of each port square, and half of it, 4.5, is the offset that
     * centres a square on the y of its arrow.
     */
    public final static float portSize = 9; // Size of specific ports for card
    private String pec = "";
    /**
     * When true, port 21 sits higher and is wired through a separate OSC box; when false, its two
     * squares connect straight to the trapezium by arrows.
     */
    private boolean distinctOsc;
    
    /**
     * Appended to the id of the second port 21 square so the in and out squares, both labelled 21,
     * get distinct ids, e.g. SHELF-18-5-21 and SHELF-18-5-21-out.
     */
    public static final String GMD_OSC_OUT = "-out";

    /**
     * Shared by getGraphics and addPortPair; each getGraphics call replaces it with a new list and
     * returns that list as its result.
     */
    ArrayList<VisualObject> visualObjects = new ArrayList<>();

    public CplGmdType2_1(String pec, boolean distinctOsc) {
        this.pec = pec;
        this.distinctOsc = distinctOsc;
    }

    public CplGmdType2_1(String pec) {
        this(pec, false);
    }
    
    /**
     * Defaults to PEC NTT801BA with distinctOsc off.
     */
    public CplGmdType2_1() {
        this("NTT801BA", false);
    }

    @Override
    public ArrayList<VisualObject> getGraphics(String id, float superX, float superY) {
        // A fresh list per call keeps objects from an earlier call out of this result; a list
        // handed out earlier is not changed by later calls.
        visualObjects = new ArrayList<>();
        // 24 and 41 equal the smallest x (the port 21 column at 3 * 8) and y (the outline's top)
        // passed to calculateX and calculateY below; the parent offset and 0.3 scale are set
        // before anything is positioned, and the corner radius reads the scale back through
        // getScaleX.
        minX = 24f;
        minY = 41f;
        parentX = superX;
        parentY = superY;
        super.setScaleX(0.3f);
        super.setScaleY(0.3f);

        // Outline spans x 33 to 226 (33 + 193) and y 41 to 364.75; the corner radius is multiplied
        // by the scale directly rather than going through calculateWidth or calculateHeight. It is
        // built first but added last, so it is the final element of the returned list.
        Rectangle rect1 = new Rectangle(id, calculateX(4 * 8f + 1), calculateY(1 * 40f + 1), calculateWidth(193),
                calculateHeight(323.75), 10.66929f * getScaleX(),
                10.66929f * getScaleY());
        rect1.setText("GMD Type 2");
        rect1.setName(id);
        rect1.setFontOffsetX(1);
        rect1.setFontOffsetY(4);
        rect1.setFont(new Font("Arial", Font.PLAIN, 4));
        // Through these setters the outline becomes interactive and auto-highlighting, and it
        // carries the card id as its name.
        rect1.setInteractive(true);
        rect1.setAutoHighlight(true);
        rect1.setLineThickness(0.3f);
        rect1.setMinTextZoom(3);
        rect1.setTextBackground(true);
        rect1.setFill(false);

        visualObjects.add(new TextObject("", calculateX(4 * 9f), calculateY(81.75), "PEC: " + pec,
                new Font("Arial", Font.PLAIN, 3)));

        // The trapezium spans x 112 to 152 (14 * 8 plus width 5 * 8), so its right edge at 152 is
        // where the port-group arrows start and its left edge at 112 is where the non-distinct OSC
        // and the Com arrows end.
        visualObjects.add(super.adjustText(new Trapezium("", calculateX(14 * 8f), calculateY(1.25f * 40),
                calculateWidth(5 * 8f), calculateHeight(303.75),
                Orientation.WEST, calculateWidth(6.25f * 8f), 0.3f, new Color(0, 0, 255)), "MUX / DEMUX",
                6, 50, new Font("Arial", Font.PLAIN, 3), false, false, TextRotation.CLOCKWISE_270)
        );

        // Each pair lists the top port first; with reverse false addPortPair labels the top arrow
        // out and the bottom arrow in, so even ports are outputs and odd ports inputs.
        final String[] pair1and2 = {"2", "1"};
        final String[] pair3and4 = {"4", "3"};
        final String[] pair5and6 = {"6", "5"};
        final String[] pair7and8 = {"8", "7"};
        final String[] pair9and10 = {"10", "9"};
        final String[] pair11and12 = {"12", "11"};
        final String[] pair13and14 = {"14", "13"};
        final String[] pair15and16 = {"16", "15"};
        final String[] pair17and18 = {"18", "17"};

        // Groups are 35 apart in y, and each one covers arrowY - 4.5 to arrowY + 20. Group 1 spans
        // 50 to 74.5, which leaves a 10.5 gap before group 2 starts at 85.
        addPortPair(152, 226, 54.5f, "Group 1", pair1and2, id, false);
        addPortPair(152, 226, 89.5f, "Group 2", pair3and4, id, false);
        addPortPair(152, 226, 124.5f, "Group 3", pair5and6, id, false);
        addPortPair(152, 226, 159.5f, "Group 4", pair7and8, id, false);
        addPortPair(152, 226, 194.5f, "Group 5", pair9and10, id, false);
        addPortPair(152, 226, 229.5f, "Group 6", pair11and12, id, false);
        addPortPair(152, 226, 264.5f, "Group 7", pair13and14, id, false);
        addPortPair(152, 226, 299.5f, "Group 8", pair15and16, id, false);
        addPortPair(152, 226, 334.5f, "Group 9", pair17and18, id, false);

        // Here the ports sit at y 140.25 and 155.75, and each horizontal run starts at x 33, the
        // right edge of a square (24 + 9), at the square's centre y (140.25 + 4.5 = 144.75). A
        // vertical segment at x 63 or 73 then reaches the OSC box, which spans x 47 to 87.
        if (distinctOsc) {
            // 21 in
            visualObjects.add(super.adjustText(new Rectangle(id + "-21", calculateX(3 * 8f), calculateY(140.25),
                    calculateWidth(portSize), calculateHeight(portSize), 0.3f), "21",
                    0.5f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE)
            );

            // 21 out
            visualObjects.add(super.adjustText(new Rectangle(id + "-21" + GMD_OSC_OUT, calculateX(3 * 8f), calculateY(155.75),
                    calculateWidth(portSize), calculateHeight(portSize), 0.3f), "21",
                    0.5f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE)
            );

            // Line in
            visualObjects.add(super.adjustText(new Line("", calculateX(33), calculateX(63),
                    calculateY(144.75), calculateY(144.75),
                    0.3f, Color.BLUE), "OSC In", 0.5f, -0.5f, new Font("Arial", Font.PLAIN, 2)));

            // Vertical leg of OSC In, from the box bottom at 3 * 40 = 120 down to the horizontal
            // run at 144.75.
            visualObjects.add(new Arrow("", calculateX(63), calculateX(63),
                    calculateY(3 * 40), calculateY(144.75), 0.3f, Color.BLUE, 2, 
                    0));

            // Line out
            visualObjects.add(super.adjustText(new Arrow("", calculateX(33), calculateX(73),
                    calculateY(160.25), calculateY(160.25), 0.3f, Color.BLUE, 2,
                    0), "OSC Out", 2.5f, -0.5f, new Font("Arial", Font.PLAIN, 2)));

            // Vertical leg of OSC Out, joining the box bottom at 120 to the run at 160.25, the
            // centre of the out square at 155.75.
            visualObjects.add(new Line("", calculateX(73), calculateX(73),
                    calculateY((3 * 40)), calculateY(160.25), 0.3f, Color.BLUE));

            // y 2.5 * 40 = 100 plus height 20 puts the box bottom at 120, where both vertical legs
            // end.
            Rectangle oscRect = new Rectangle("", calculateX(47), calculateY(2.5 * 40),
                    calculateWidth(40f), calculateHeight(20f), 0.3f);
            oscRect.setLineColor(Color.BLUE);

            visualObjects.add(super.adjustText(oscRect, "OSC", 3, 4, new Font("Arial", Font.PLAIN, 3)));
        } else {
            // 21 in        
            visualObjects.add(super.adjustText(new Rectangle(id + "-21", calculateX(3 * 8f), calculateY(180.25),
                    calculateWidth(portSize), calculateHeight(portSize), 0.3f), "21",
                    0.5f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE)
            );

            // 21 out
            visualObjects.add(super.adjustText(new Rectangle(id + "-21" + GMD_OSC_OUT, calculateX(3 * 8f), calculateY(195.75),
                    calculateWidth(portSize), calculateHeight(portSize), 0.3f), "21",
                    0.5f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE)
            );

            // Line in
            visualObjects.add(super.adjustText(new Arrow("", calculateX(33), calculateX((14 * 8f)),
                    calculateY(184.75), calculateY(184.75),
                    0.3f, Color.BLUE, 0, 2), "OSC In", 6, -0.5f, new Font("Arial", Font.PLAIN, 2)));

            // Line out
            visualObjects.add(super.adjustText(new Arrow("", calculateX(33), calculateX((14 * 8f)),
                    calculateY(200.25), calculateY(200.25), 0.3f, Color.BLUE, 2,
                    0), "OSC Out", 4, -0.5f, new Font("Arial", Font.PLAIN, 2)));
        }
        
        // PEC-22 in
        visualObjects.add(super.adjustText(new Rectangle(id + "-22", calculateX(3 * 8f), calculateY(215.25),
                calculateWidth(portSize), calculateHeight(portSize), 0.3f), "22",
                0.5f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE)
        );

        // PEC-23 in
        visualObjects.add(super.adjustText(new Rectangle(id + "-23", calculateX(3 * 8f), calculateY(246.75),
                calculateWidth(portSize), calculateHeight(portSize), 0.3f), "23",
                0.5f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE)
        );

        // Com in
        visualObjects.add(super.adjustText(new Arrow("", calculateX(33), calculateX((14 * 8f)),
                calculateY(219.75), calculateY(219.75), 0.3f, Color.BLUE, 0,
                2, true), "Com In", 4, -0.5f, new Font("Arial", Font.PLAIN, 2)));

        // Com out
        visualObjects.add(super.adjustText(new Arrow("", calculateX(33), calculateX((14 * 8f)),
                calculateY(251.25), calculateY(251.25), 0.3f, Color.BLUE, 2,
                0, true), "Com Out", 4, -0.5f, new Font("Arial", Font.PLAIN, 2)));

        // Ports 22 and 23 above sit at y 215.25 and 246.75, and their Com arrows run at the square
        // centres 219.75 and 251.25, from x 33 to the trapezium at 112.
        visualObjects.add(rect1);

        // Returns the field itself, which addPortPair also filled; this object keeps referencing
        // the same list until the next call.
        return visualObjects;

    }

    /**
     * Appends four objects for one group: an arrow at arrowY, its square, an arrow 15.5 lower and
     * a second square. Each square's y is its arrow's y minus half of portSize, so arrowY 54.5
     * puts the top square at 50 and the bottom arrow at 70, with its square at 65.5. reverse moves
     * the squares from the arrows' end to just before their start, swaps the in/out suffixes and
     * changes several Arrow flags.
     */
    private void addPortPair(float arrowXStart, float arrowXEnd, float arrowY, String label, String[] portPair, String id, boolean reverse) {
        float portX;
        String topLabel;
        String bottomLabel;
        if (reverse) {
            // The square ends exactly where the arrows start, e.g. 152 - 9 = 143.
            portX = arrowXStart - portSize;
            topLabel = " in";
            bottomLabel = " out";
        } else {
            // The square starts where the arrows end, x 226 in every call here, which is the
            // outline's right edge.
            portX = arrowXEnd;
            topLabel = " out";
            bottomLabel = " in";
        }
        // The final argument is (226 - 152) / 1.5 ≈ 49.3 passed through calculateX; the bottom
        // arrow passes the full 74 instead, and it takes the two int arguments in the other order.
        visualObjects.add(super.adjustText(new Arrow("", calculateX(arrowXStart), calculateX(arrowXEnd), calculateY(arrowY), calculateY(arrowY), 0.3f,
                new Color(0, 0, 255), 0, 2, reverse, false, reverse, reverse, calculateX((float) ((arrowXEnd - arrowXStart) / 1.5))), 
                label + topLabel,
                9, -0.25f, new Font("Arial", Font.PLAIN, 2))
        );

        // The id is the card id plus the port number, e.g. SHELF-18-5-2 for the top square of
        // group 1.
        visualObjects.add(super.adjustText(new Rectangle(id + "-" + portPair[0], calculateX(portX), calculateY(arrowY - 4.5),
                calculateWidth(portSize), calculateHeight(portSize), 0.3f), portPair[0],
                0.3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE)
        );

        // The offset 15.5 equals 11 + 4.5, so the bottom square placed at arrowY + 11 is centred
        // on this arrow.
        visualObjects.add(super.adjustText(new Arrow("", calculateX(arrowXStart), calculateX(arrowXEnd), calculateY(arrowY + 15.5), calculateY(arrowY + 15.5), 0.3f,
                new Color(0, 0, 255), 2, 0, true, !reverse, false, reverse, calculateX((arrowXEnd - arrowXStart))), 
                label + bottomLabel,
                9, 2.75f, new Font("Arial", Font.PLAIN, 2))
        );

        visualObjects.add(super.adjustText(new Rectangle(id + "-" + portPair[1], calculateX(portX), calculateY(arrowY + 11f),
                calculateWidth(portSize), calculateHeight(portSize), 0.3f), portPair[1],
                0.3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE)
        );

    }

    /**
     * Draws one card with the distinct OSC layout in a 400 by 600 window; nextInt(1) can only
     * return 0, so the printed and used position is 0, 0.
     */
    public static void main(String[] args) {
        CplGmdType2_1 card = new CplGmdType2_1("NTT801BA", true);
        Random r = new Random();
        int MAX_RAND = 1;
        int graphicsX = r.nextInt(MAX_RAND);
        int graphicsY = r.nextInt(MAX_RAND);
        System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);

        VisualCanvas canvas
                = new VisualCanvas(card.getGraphics("SHELF-18-5", graphicsX, graphicsY),
                        100, 100);

        canvas.activate();
        WindowsUtilities.openInJFrame(canvas, 400, 600, "GMDType2 West", Color.WHITE);
        canvas.zoom(4.5);

    }

}
