/*
 * Builds the scaled drawing of a card front panel as a list of visual objects: a rounded outline,
 * a PEC label, a mux/demux block, nine mirrored pairs of numbered port squares with in and out
 * arrows along the top, and ports 19 to 23 with OSC, Com and Upg arrows along the bottom.
 * getGraphics resets the shared visualObjects list, fixes the origin and scale, then adds each
 * shape. addPortPair adds to that same list and addComCurve changes an arrow before it is added,
 * so both rely on getGraphics having reset the list first. The distinctOsc flag picks between a
 * layout with a separate OSC box and one with plain OSC arrows. The main method shows the result
 * on a canvas in a window.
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

public class CplGmdType1Osc4 extends GenericGraphics {
    /**
     * Side length of every port square in panel units, also used to centre a square on its arrow
     * by subtracting half of it.
     */
    public static final float portSize = 9.0f;
    /**
     * Card code printed on the panel as "PEC: " followed by this value.
     */
    private String pec = "";
    /**
     * When true, port 21 sits further right and its OSC arrows run to a separate OSC box; when
     * false the OSC arrows run straight up to the mux block.
     */
    private boolean distinctOsc;
    /**
     * Output list filled by getGraphics and addPortPair; each getGraphics call starts a new list
     * instead of adding to one already returned.
     */
    ArrayList<VisualObject> visualObjects = new ArrayList<>();
    /**
     * Suffix that gives the second port 21 square its own id, for example "SHELF-18-5-21-out" next
     * to "SHELF-18-5-21".
     */
    public static final String GMD_OSC_OUT = "-out";

    /**
     * Stores the card code and layout choice; nothing is drawn until getGraphics is called.
     */
    public CplGmdType1Osc4(String pec, boolean distinctOsc) {
        this.pec = pec;
        this.distinctOsc = distinctOsc;
    }

    /**
     * Defaults to the layout with a separate OSC box.
     */
    public CplGmdType1Osc4(String pec) {
        this(pec, true);
    }
    
    /**
     * Uses the card code "NTT810AA" with the separate OSC box layout.
     */
    public CplGmdType1Osc4() {
        this("NTT810AA");
    }
    

    @Override
    public ArrayList<VisualObject> getGraphics(String id, float superX, float superY) {
        // A fresh list here keeps shapes from an earlier call from being returned twice.
        visualObjects = new ArrayList<>();
        // Record the panel origin and the position of the containing graphics
        super.minX = 41.0f;
        super.minY = 24.0f;
        parentX = superX;
        parentY = superY;

        // Scale
        super.setScaleX(0.3f);
        // Both axes use the same factor, so shapes keep their proportions; the two 10.66929 values
        // given to the outline are multiplied by these factors directly.
        super.setScaleY(0.3f);

        // Create the front panel rectangle; all other drawn objects are in reference to this rectangle
        final float MAIN_X = 41.0f;
        final float MAIN_Y = 24.0f;
        final float MAIN_WIDTH = 323.75f;
        final float MAIN_HEIGHT = 193.0f;
        // The outline starts 9 units below MAIN_Y, so it spans y 33 to 226; the top port squares
        // at y 24 to 33 and the bottom ones from y 226 sit just outside it. It is built first but
        // added to the list last.
        Rectangle rect1 = new Rectangle(id, calculateX(MAIN_X), calculateY(MAIN_Y + 9.0), calculateWidth(MAIN_WIDTH), 
                calculateHeight(MAIN_HEIGHT), 10.66929f * super.getScaleX(), 10.66929f * super.getScaleY());
        rect1.setText("GMD Type 1+OSC");
        rect1.setName(id);
        rect1.setFontOffsetX(93.0f);
        rect1.setFontOffsetY(24.0f);
        rect1.setFont(new Font("Arial", Font.PLAIN, 4));
        rect1.setInteractive(true);
        rect1.setAutoHighlight(true);
        rect1.setLineThickness(0.3f);
        rect1.setFontRotation(TextRotation.CLOCKWISE_90.getTheta());
        rect1.setMinTextZoom(3.0);
        rect1.setTextBackground(true);
        rect1.setFill(false);      
        
        // Position (295, 195) is given without the MAIN_X or MAIN_Y offsets used elsewhere; the
        // text gets the same rotation as the panel title.
        TextObject pecObject = new TextObject("", calculateX(295.0), calculateY(195.0), "PEC: " + pec, new Font("Arial", Font.PLAIN, 3));
        pecObject.rotate(TextRotation.CLOCKWISE_90.getTheta());        
        visualObjects.add(pecObject);
          
        // Muxes
        visualObjects.add(super.adjustText(new Trapezium("", calculateX(MAIN_X + 9.0F), 
                calculateY(112.0f), calculateWidth(MAIN_WIDTH - 20F), calculateHeight(30.0f), 
                Orientation.SOUTH, calculateWidth(40.0f), 0.3f, new Color(0, 0, 255)),
                "MUX / DEMUX", 35.0f, 6.0f, new Font("Arial", Font.PLAIN, 3)));      
                
        // Port arrows        
        final String[] pair1and2 = {"1", "2"};        
        final String[] pair3and4 = {"3", "4"};
        final String[] pair5and6 = {"5", "6"};
        final String[] pair7and8 = {"7", "8"};
        final String[] pair9and10 = {"9", "10"};
        final String[] pair11and12 = {"11", "12"};
        final String[] pair13and14 = {"13", "14"};
        final String[] pair15and16 = {"15", "16"};
        final String[] pair17and18 = {"17", "18"};

        // The mux block spans y 112 to 142, so the top arrows end at its upper edge and the bottom
        // arrows start at its lower edge, y 142.
        final float ARROWS_Y = 112;
        // Each arrowX is mirrored inside addPortPair, so Group 1 at 54.5 ends up near the right
        // edge and Group 9 at 334.5 near the left; the port ids run from id-1 to id-18.
        addPortPair(MAIN_X, MAIN_WIDTH, 54.5f, MAIN_Y + 9.0f, ARROWS_Y, "Group 1", pair1and2, id, false);
        addPortPair(MAIN_X, MAIN_WIDTH, 89.5f, MAIN_Y + 9.0f, ARROWS_Y, "Group 2", pair3and4, id, false);
        addPortPair(MAIN_X, MAIN_WIDTH, 124.5f, MAIN_Y + 9.0f, ARROWS_Y, "Group 3", pair5and6, id, false);
        addPortPair(MAIN_X, MAIN_WIDTH, 159.5f, MAIN_Y + 9.0f, ARROWS_Y, "Group 4", pair7and8, id, false);
        addPortPair(MAIN_X, MAIN_WIDTH, 194.5f, MAIN_Y + 9.0f, ARROWS_Y, "Group 5", pair9and10, id, false);
        addPortPair(MAIN_X, MAIN_WIDTH, 229.5f, MAIN_Y + 9.0f, ARROWS_Y, "Group 6", pair11and12, id, false);
        addPortPair(MAIN_X, MAIN_WIDTH, 264.5f, MAIN_Y + 9.0f, ARROWS_Y, "Group 7", pair13and14, id, false);
        addPortPair(MAIN_X, MAIN_WIDTH, 299.5f, MAIN_Y + 9.0f, ARROWS_Y, "Group 8", pair15and16, id, false);
        addPortPair(MAIN_X, MAIN_WIDTH, 334.5f, MAIN_Y + 9.0f, ARROWS_Y, "Group 9", pair17and18, id, false);
        
        // Bottom port squares all sit at y 226, the outline's lower edge, and each vertical arrow
        // or line runs through a square's centre, its left x plus 4.5: port 21 at 256.5 and 241
        // lines up with OSC In at 261 and OSC Out at 245.5.
        if (distinctOsc) {
            // 3xGMD OSC ports
            visualObjects.add(super.adjustText(new Rectangle(id + "-21", calculateX(MAIN_X + 215.5f), calculateY(MAIN_Y + 202.0f),
                    calculateWidth(portSize), calculateHeight(portSize), 0.3f),
                    "21", 0.5f, 2f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
            // Both port 21 squares carry the label "21"; only their ids differ, through
            // GMD_OSC_OUT.
            visualObjects.add(super.adjustText(new Rectangle(id + "-21" + GMD_OSC_OUT, calculateX(MAIN_X + 200.0), 
                    calculateY(MAIN_Y + 202.0f), calculateWidth(portSize), 
                    calculateHeight(portSize), 0.3f),
                    "21", 0.5f, 2f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
            // OSC In is this vertical line plus a horizontal arrow at y 196 to x 285.75; OSC Out
            // is a horizontal line at y 186 from x 285.75 plus an arrow down to its port.
            visualObjects.add(super.adjustText(new Line("", calculateX(261.0), calculateX(261.0), 
                    calculateY(196.0f), calculateY(226.0f), 0.3f, Color.BLUE), "OSC In",
                    0.5f, 1f, new Font("Arial", Font.PLAIN, 2), false, false, TextRotation.CLOCKWISE_90));
            visualObjects.add(new Arrow("", calculateX(261.0), calculateX(285.75) , calculateY(196.0),
                    calculateY(196.0), 0.3f, Color.BLUE, 0, 2));
            visualObjects.add(super.adjustText(new Arrow("", calculateX(245.5), calculateX(245.5), 
                    calculateY(186.0f), calculateY(226.0f), 
                    0.3f, Color.BLUE, 0, 2),
                    "OSC Out", 0.5f, 2f, new Font("Arial", Font.PLAIN, 2), false, false, TextRotation.CLOCKWISE_90));
            visualObjects.add(new Line("", calculateX(245.5), calculateX(285.75), 
                    calculateY(186.0f), calculateY(186.0f), 0.3f,
                    Color.BLUE));
            
            // Processor
            Rectangle oscRect = new Rectangle("", calculateX(MAIN_X + 244.75f), calculateY(MAIN_Y + 146.0f), calculateWidth(20.0f), 
                    calculateHeight(40.0f), 0.3f);
            // The box spans x 285.75 to 305.75 and y 170 to 210, so both horizontal runs at y 186
            // and 196 meet its left edge.
            oscRect.setLineColor(Color.BLUE);
            visualObjects.add(super.adjustText(oscRect, "OSC", 2.0f,
                    2.5f, new Font("Arial", Font.PLAIN, 3), false, false, TextRotation.CLOCKWISE_90));       
        } else {
            // 3xGMD OSC ports
            visualObjects.add(super.adjustText(new Rectangle(id + "-21", calculateX(MAIN_X + 175.5f), 
                    calculateY(MAIN_Y + 202.0f), calculateWidth(portSize), calculateHeight(portSize), 0.3f),
                    "21", 0.5f, 2f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
            visualObjects.add(super.adjustText(new Rectangle(id + "-21" + GMD_OSC_OUT, calculateX(MAIN_X + 160.0), 
                    calculateY(MAIN_Y + 202.0f), calculateWidth(portSize), calculateHeight(portSize),
                    0.3f), "21", 0.5f, 2f, new Font("Arial", Font.PLAIN, 2), true, true,
                    TextRotation.NONE));
            // Ports 21 here sit 40 units left of the other layout, at 216.5 and 201, so these
            // arrows run at their centres 221 and 205.5 straight from the mux block's lower edge
            // at y 142.
            visualObjects.add(super.adjustText(new Arrow("", calculateX(221.0), calculateX(221.0), calculateY(142.0f),
                    calculateY(226.0f), 0.3f, Color.BLUE, 2, 0),
                    "OSC In", 0.5f, 8f, new Font("Arial", Font.PLAIN, 2), false, false, TextRotation.CLOCKWISE_90));
            visualObjects.add(super.adjustText(new Arrow("", calculateX(205.5), calculateX(205.5), calculateY(142.0f),
                    calculateY(226.0f), 0.3f, Color.BLUE, 0, 2),
                    "OSC Out", 0.5f, 8f, new Font("Arial", Font.PLAIN, 2), false, false, TextRotation.CLOCKWISE_90));
        }
        
        // 3xGMD other ports
        visualObjects.add(super.adjustText(new Rectangle(id + "-23", calculateX(MAIN_X + 140.5f), calculateY(MAIN_Y + 202.0f),
                calculateWidth(portSize), calculateHeight(portSize), 0.3f),
                "23", 0.5f, 2f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        // Port 22 centres at 109 + 41 + 4.5 = 154.5, the x of the Com In arrow; port 23 above
        // centres on the Com Out arrow at 186.
        visualObjects.add(super.adjustText(new Rectangle(id + "-22", calculateX(MAIN_X + 109.0f), calculateY(MAIN_Y + 202.0f),
                calculateWidth(portSize), calculateHeight(portSize), 0.3f),
                "22", 0.5f, 2f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        
        // Kept in a variable, unlike the other arrows, so addComCurve can attach a curve before it
        // is labelled and added.
        Arrow arrow = new Arrow("", calculateX(186.0), calculateX(186.0), calculateY(142.0f),
                calculateY(226.0f), 0.3f, Color.BLUE, 0, 2, false);
        addComCurve(arrow);
        visualObjects.add(super.adjustText(arrow, "Com Out", 0.5f,
                8f, new Font("Arial", Font.PLAIN, 2), false, false, TextRotation.CLOCKWISE_90));
        visualObjects.add(super.adjustText(new Arrow("", calculateX(154.5), calculateX(154.5),
                calculateY(142.0f), calculateY(226.0f), 0.3f, Color.BLUE, 2, 0, true),
                "Com In", 0.5f, 8f, new Font("Arial", Font.PLAIN, 2), false, false, TextRotation.CLOCKWISE_90));
        // Port 20 centres at 119, where the Upg Out arrow drops from y 180.5; the horizontal line
        // at that height runs to x 154, next to the Com In arrow at 154.5.
        visualObjects.add(super.adjustText(new Rectangle(id + "-20", calculateX(MAIN_X + 73.5f), calculateY(MAIN_Y + 202.0f),
                calculateWidth(portSize), calculateHeight(portSize), 0.3f),
                "20", 0.0f, 2.25f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        visualObjects.add(super.adjustText(new Arrow("", calculateX(119.0), calculateX(119.0), calculateY(180.5f),
                calculateY(226.0f), 0.3f, Color.BLUE, 0, 2),
                "Upg Out", 0.5f, 2.5f, new Font("Arial", Font.PLAIN, 2), false, false, TextRotation.CLOCKWISE_90));
        visualObjects.add(new Line("", calculateX(119.0), calculateX(154.0) , calculateY(180.5f),
                calculateY(180.5f), 0.3f, Color.BLUE));
        // Port 19 centres at 100, where the Upg In line rises to y 165.5 and meets a horizontal
        // arrow that ends on the Com Out arrow at x 186.
        visualObjects.add(super.adjustText(new Rectangle(id + "-19", calculateX(MAIN_X + 54.5f), calculateY(MAIN_Y + 202.0f),
                calculateWidth(portSize), calculateHeight(portSize), 0.3f),
                "19", 0.0f, 2.25f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        visualObjects.add(super.adjustText(new Line("", calculateX(100.0), calculateX(100.0), calculateY(165.5f),
                calculateY(226.0f), 0.3f, Color.BLUE), "Upg In", 0.5f, 6f, new Font("Arial", Font.PLAIN, 2), false, false, TextRotation.CLOCKWISE_90));
        visualObjects.add(new Arrow("", calculateX(100.0), calculateX(186.0) , calculateY(165.5f),
                calculateY(165.5f), 0.3f, Color.BLUE, 0, 2));
       
        // Add background set as the last method call
        visualObjects.add(rect1);
        // The panel outline is the final element, after every port, arrow and label.
        return visualObjects;
    }
    
    /**
     * Adds a pair of ports with their in and out arrows, mirrored horizontally within the panel.
     * @param reverse Text is swapped if reverse is true
     */
    private void addPortPair(float mainX, float mainWidth, float arrowX, float arrowYStart, float arrowYEnd, String label, String[] portPair, String id, boolean reverse) {
        // Flip
        arrowX = mainWidth + mainX - (arrowX - mainX);
        
        // Mirror example: with mainX 41 and mainWidth 323.75, arrowX 54.5 becomes 323.75 + 41 -
        // 13.5 = 351.25 and 334.5 becomes 71.25, so an offset from the left edge turns into the
        // same offset from the right edge.
        final float squareY;
        String rightLabel, leftLabel;
        // Without reverse, squareY is 33 - 9 = 24 for the calls shown, so the squares sit just
        // above where the arrows start; with reverse they sit at arrowYEnd and the in and out
        // label words swap.
        if (!reverse) {
            squareY = arrowYStart - portSize;
            rightLabel = "in";
            leftLabel = "out";
        } else {
            squareY = arrowYEnd;
            rightLabel = "out";
            leftLabel = "in";
        }
        
        // In
        visualObjects.add(super.adjustText(new Arrow("", calculateX(arrowX), calculateX(arrowX), calculateY(arrowYStart),
                calculateY(arrowYEnd), 0.3f, new Color(0, 0, 255), 0, 2,
                !reverse, !reverse, false, false, calculateY((float)((arrowYEnd - arrowYStart) / 1.5))),
                label + " " + rightLabel, 2.0f, 9.0f, new Font("Arial", Font.PLAIN, 2), false, false, TextRotation.CLOCKWISE_90));
        // The in arrow just added passes two thirds of its span, (112 - 33) / 1.5 ≈ 52.7, as its
        // last argument, and reverse flips two of its flags; this square at arrowX - 4.5 is
        // centred on that arrow and gets the id id + "-" + the first port number.
        visualObjects.add(super.adjustText(new Rectangle(id + "-" + portPair[0], calculateX(arrowX - portSize / 2.0),
                calculateY(squareY), calculateWidth(portSize), calculateHeight(portSize), 0.3f),
                portPair[0], 0.5f, 2f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        
        // Out
        visualObjects.add(super.adjustText(new Arrow("", calculateX(arrowX - 15.5), calculateX(arrowX - 15.5), calculateY(arrowYStart),
                calculateY(arrowYEnd), 0.3f, new Color(0, 0, 255), 2, 0,
                false, reverse, false, false, calculateY(arrowYEnd - arrowYStart)), label + " " + leftLabel, -2f, 9.0f, 
                new Font("Arial", Font.PLAIN, 2), false, false, TextRotation.CLOCKWISE_90));
        // Placed at arrowX - 20 so it centres on the out arrow at arrowX - 15.5; the out arrow
        // above passes the whole span of 79 instead of two thirds.
        visualObjects.add(super.adjustText(new Rectangle(id + "-" + portPair[1], calculateX(arrowX - 20.0f),
                calculateY(squareY), calculateWidth(portSize), calculateHeight(portSize),
                0.3f), portPair[1], 0.5f, 2f, new Font("Arial", Font.PLAIN, 2), true, true,
                TextRotation.NONE));
    }
    
    /**
     * Adds a Bezier curve to the given arrow.
     * @param upgArrow the arrow to extend
     */
    private void addComCurve(Arrow upgArrow) {
        final int CURVE_SIZE = 2;
        float y1Mod = 4.0f, y1CtrlMod = 5.0f, ctrlX2Mod = 1.0f, ctrlY2AndY2Mod = 6.5f;

        // The curve offsets 4, 5, 1, 6.5 and 2 are fixed, and it reuses the arrow's current line
        // colour, so it is drawn blue like the Com Out arrow.
        upgArrow.addCurve("", 0.0f, y1Mod, 0.0f, y1CtrlMod,
                ctrlX2Mod, ctrlY2AndY2Mod, 2.0f, ctrlY2AndY2Mod, 0.3f, upgArrow.getCurrentLineColor());
    }
    
    public static void main(String[] args) {
        // Demo run that draws a card with the default code and separate OSC box in a window.
        CplGmdType1Osc4 card = new CplGmdType1Osc4("NTT810AA", true);
        
        Random r = new Random();
        final int MAX_RAND = 1;
        // Random.nextInt(1) can only return 0, so the card is always drawn at parent position 0,
        // 0.
        int graphicsX = r.nextInt(MAX_RAND);
        int graphicsY = r.nextInt(MAX_RAND);
        System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);
        
        // "SHELF-18-5" becomes the prefix of every port id, such as SHELF-18-5-1; the canvas is
        // activated before it is put in a window and zoomed to 4.5 afterwards.
        VisualCanvas canvas = new VisualCanvas(card.getGraphics("SHELF-18-5", graphicsX, graphicsY), 100, 100);
        canvas.activate();
        WindowsUtilities.openInJFrame(canvas, 600, 800, "GMDType1 South", Color.WHITE);
        canvas.zoom(4.5);
    }
}
