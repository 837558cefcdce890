/*
 * Builds the list of drawable objects for a WSS card. The card has an outlined body labelled with
 * the card name, an inner "WSS 1x5" block, ten labelled arrows up to the top edge, two down to the
 * bottom edge, twelve numbered port squares and a PEC caption. The constructor derives the name
 * from the PEC code. getGraphics first sets the inherited origin, parent position and scale, then
 * passes every hard-coded design coordinate through calculateX/Y and calculateWidth/Height, so all
 * shapes move and scale together. main shows the card on a canvas in a window.
 */
package craft.base.fwk.gui.graphics.lib.gen;

import craft.base.fwk.gui.graphics.engine.Arrow;
import craft.base.fwk.gui.graphics.engine.Rectangle;
import craft.base.fwk.gui.graphics.engine.TextObject;
import craft.base.fwk.gui.graphics.engine.VisualCanvas;
import craft.base.fwk.gui.graphics.engine.VisualObject;
import craft.base.fwk.util.WindowsUtilities;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Random;

public class CplWss4 extends GenericGraphics {

    public final static float portSize = 9;
    protected String pec;
    protected String name;
    /**
     * Either "100Ghz" or "50Ghz", chosen in the constructor and also embedded in name.
     */
    protected String hertzString;

    public CplWss4(String pec) {
        this.pec = pec;
        // Only the exact code "NTT837DA" gives 100Ghz; any other code, including the default
        // "NTT837CA", gives 50Ghz. A null pec throws NullPointerException here.
        if (pec.equals("NTT837DA")) hertzString = "100Ghz"; else hertzString = "50Ghz";
        this.name = "WSS " + hertzString;
    }
    //-------------------------------------------------------------------------------------------------------
    // Note: Pivot will be top left of object.
    //-------------------------------------------------------------------------------------------------------
    public CplWss4() {
        // Defaults to a PEC code that yields the 50Ghz name.
        this("NTT837CA");
    }

    public ArrayList<VisualObject> getGraphics(String id, float superX, float superY) {
        // Design coordinates start at (50, 29), so calculateX(50) and calculateY(29) land exactly
        // on (superX, superY). The origin, parent position and scale must all be set before any
        // calculate call below, because those methods read these fields.
        minX = 50;
        minY = 29;
        parentX = superX;
        parentY = superY;
        // A 0.3 scale shrinks the design: calculateX(77) = (77 - 50) * 0.3 + superX = 8.1 +
        // superX, and calculateWidth(205) = 61.5.
        super.setScaleX(0.3f);
        super.setScaleY(0.3f);
        ArrayList<VisualObject> visualObjects = new ArrayList<VisualObject>();
        // Outer card body from design point (50, 38), 205 by 193. Its last two arguments are
        // scaled by the same factors as the geometry: 10.66929 * 0.3 is about 3.2.
        Rectangle rect1 = new Rectangle(id, calculateX(50), calculateY(38), calculateWidth(205), calculateHeight(193), 10.66929f * super.getScaleX(), 10.66929f * super.getScaleY());
        rect1.setText(name);
        rect1.setName(id);
        // Shifts the title one unit left per extra character: "WSS 50Ghz" (9 chars) gives 37, "WSS
        // 100Ghz" (10 chars) gives 36.
        rect1.setFontOffsetX(46 - name.length());
        rect1.setFontOffsetY(53);
        rect1.setInteractive(true);
        rect1.setAutoHighlight(true);
        rect1.setLineThickness(0.3f);
        rect1.setFont(new Font("Arial", Font.PLAIN, 4));
        rect1.setMinTextZoom(3);
        rect1.setTextBackground(true);
        rect1.setFill(false);
        final int COMMON_OFFSET = 20;
        // The PEC caption sits below the bottom ports, at design y 240.
        visualObjects.add(new TextObject("", calculateX(186), calculateY(240), "PEC: " + pec, new Font("Arial", Font.PLAIN, 2)));
        // The inner block spans design y 102 to 152; the switch arrows end at its top and the
        // common arrows start at its bottom.
        visualObjects.add(super.adjustText(new Rectangle("", calculateX(62), calculateY(102), calculateWidth(180), calculateHeight(50), 0.3f), "WSS 1x5", 4, 10, new Font("Arial", Font.PLAIN, 3)));
        // Switch arrows come in out/in pairs per switch and run from the body's top edge (y 38) to
        // the inner block (y 102). Both x arguments are equal and the labels are turned 90 degrees
        // clockwise. Out and in arrows differ only in their last three constructor arguments.
        visualObjects.add(adjustText(new Arrow("", calculateX(77), calculateX(77), calculateY(38), calculateY(102), 0.3f, new Color(0, 0, 255), 2, 0, false), "Switch 5 out", 1, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.CLOCKWISE_90));
        visualObjects.add(adjustText(new Arrow("", calculateX(91), calculateX(91), calculateY(38), calculateY(102), 0.3f, new Color(0, 0, 255), 0, 2, true), "Switch 5 in", 1, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.CLOCKWISE_90));
        visualObjects.add(adjustText(new Arrow("", calculateX(110), calculateX(110), calculateY(38), calculateY(102), 0.3f, new Color(0, 0, 255), 2, 0, false), "Switch 4 out", 1, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.CLOCKWISE_90));
        visualObjects.add(adjustText(new Arrow("", calculateX(124), calculateX(124), calculateY(38), calculateY(102), 0.3f, new Color(0, 0, 255), 0, 2, true), "Switch 4 in", 1, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.CLOCKWISE_90));
        visualObjects.add(adjustText(new Arrow("", calculateX(146), calculateX(146), calculateY(38), calculateY(102), 0.3f, new Color(0, 0, 255), 2, 0, false), "Switch 3 out", 1, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.CLOCKWISE_90));
        visualObjects.add(adjustText(new Arrow("", calculateX(160), calculateX(160), calculateY(38), calculateY(102), 0.3f, new Color(0, 0, 255), 0, 2, true), "Switch 3 in", 1, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.CLOCKWISE_90));
        visualObjects.add(adjustText(new Arrow("", calculateX(178), calculateX(178), calculateY(38), calculateY(102), 0.3f, new Color(0, 0, 255), 2, 0, false), "Switch 2 out", 1, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.CLOCKWISE_90));
        visualObjects.add(adjustText(new Arrow("", calculateX(193), calculateX(193), calculateY(38), calculateY(102), 0.3f, new Color(0, 0, 255), 0, 2, true), "Switch 2 in", 1, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.CLOCKWISE_90));
        visualObjects.add(adjustText(new Arrow("", calculateX(211), calculateX(211), calculateY(38), calculateY(102), 0.3f, new Color(0, 0, 255), 2, 0, false), "Switch 1 out", 1, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.CLOCKWISE_90));
        visualObjects.add(adjustText(new Arrow("", calculateX(225), calculateX(225), calculateY(38), calculateY(102), 0.3f, new Color(0, 0, 255), 0, 2, true), "Switch 1 in", 1, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.CLOCKWISE_90));
        // Common arrows run from the inner block's bottom (y 152) to the bottom ports (y 230),
        // with a label offset Y of 6 instead of 2.
        visualObjects.add(adjustText(new Arrow("", calculateX(118), calculateX(118), calculateY(152), calculateY(230), 0.3f, new Color(0, 0, 255), 2, 0, true), "Common in", 1, 6, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.CLOCKWISE_90));
        visualObjects.add(adjustText(new Arrow("", calculateX(148), calculateX(148), calculateY(152), calculateY(230), 0.3f, new Color(0, 0, 255), 0, 2, false), "Common out", 1, 6, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.CLOCKWISE_90));
        // Port squares are 9 by 9 at design y 29, which maps exactly to superY. Each starts 4
        // units left of the arrow below it (73 vs 77), so ports 10 and 9 sit over Switch 5 and
        // ports 2 and 1 over Switch 1. Unlike the arrows, each port gets the id plus "-n" and,
        // through adjustText, that same string as its name.
        visualObjects.add(adjustText(new Rectangle(id + "-10", calculateX(73), calculateY(29), calculateWidth(9), calculateHeight(9), 0.3f), "10", 0.3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        visualObjects.add(adjustText(new Rectangle(id + "-9", calculateX(87), calculateY(29), calculateWidth(9), calculateHeight(9), 0.3f), "9", 0.3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        visualObjects.add(adjustText(new Rectangle(id + "-8", calculateX(106), calculateY(29), calculateWidth(9), calculateHeight(9), 0.3f), "8", 0.3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        visualObjects.add(adjustText(new Rectangle(id + "-7", calculateX(120), calculateY(29), calculateWidth(9), calculateHeight(9), 0.3f), "7", 0.3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        visualObjects.add(adjustText(new Rectangle(id + "-6", calculateX(142), calculateY(29), calculateWidth(9), calculateHeight(9), 0.3f), "6", 0.3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        visualObjects.add(adjustText(new Rectangle(id + "-5", calculateX(156), calculateY(29), calculateWidth(9), calculateHeight(9), 0.3f), "5", 0.3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        visualObjects.add(adjustText(new Rectangle(id + "-4", calculateX(174), calculateY(29), calculateWidth(9), calculateHeight(9), 0.3f), "4", 0.3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        visualObjects.add(adjustText(new Rectangle(id + "-3", calculateX(189), calculateY(29), calculateWidth(9), calculateHeight(9), 0.3f), "3", 0.3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        visualObjects.add(adjustText(new Rectangle(id + "-2", calculateX(207), calculateY(29), calculateWidth(9), calculateHeight(9), 0.3f), "2", 0.3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        visualObjects.add(adjustText(new Rectangle(id + "-1", calculateX(221), calculateY(29), calculateWidth(9), calculateHeight(9), 0.3f), "1", 0.3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        // Ports 11 and 12 sit at design y 231, under the Common in and Common out arrows.
        visualObjects.add(adjustText(new Rectangle(id + "-11", calculateX(114), calculateY(231), calculateWidth(9), calculateHeight(9), 0.3f), "11", 0.3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        visualObjects.add(adjustText(new Rectangle(id + "-12", calculateX(144), calculateY(231), calculateWidth(9), calculateHeight(9), 0.3f), "12", 0.3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        // The body outline is appended last, after all the parts it encloses.
        visualObjects.add(rect1);
        return visualObjects;
    }

    /**
     * A simple test case which draws the WSS card in a window.
     */
    public static void main(String args[]) {
        CplWss4 wss = new CplWss4("NTT837CA");
        Random r = new Random();
        final int MAX_RAND = 1;
        // nextInt(1) can only return 0, so the card is always placed at (0, 0).
        int graphicsX = r.nextInt(MAX_RAND);
        int graphicsY = r.nextInt(MAX_RAND);
        System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);
        // The canvas is built from the card's objects with 100 by 100 arguments. It is activated
        // before being shown in a 400 by 400 window and zoomed 4.5 times.
        final VisualCanvas canvas = new VisualCanvas(wss.getGraphics("SHELF-18-5", graphicsX, graphicsY), 100, 100);
        canvas.activate();

        WindowsUtilities.openInJFrame(canvas, 400, 400, "WSS South", Color.WHITE);
        canvas.zoom(4.5);
    }
}
