/*
 * Builds a horizontally laid-out WSS module drawing: a rounded body rectangle labelled with its
 * grid spacing, an inner "WSS 1x5" box, ten numbered ports on the left, and two ports on the
 * right. Five in/out arrow pairs join the left ports to that box, and common in/out arrows join
 * the box to the right ports. The constructor fixes the label from the PEC once. getGraphics then
 * sets the inherited offsets, parent position and 0.3 scale before the first inherited calculate
 * call, and passes every design coordinate through those helpers. Each port rectangle's id is the
 * caller's id plus "-" and its port number, while labels, arrows and the inner box get an empty
 * id.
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

public class CplWss2 extends GenericGraphics {
    
    /**
     * Side length, in design units, of every port square; a left port at x 24 spans to 33, which
     * is exactly the body's left edge.
     */
    public static final float portSize = 9;
    /**
     * pec is shown verbatim in the "PEC: " label, while name and hertzString are derived from it
     * once in the constructor and are not updated afterwards.
     */
    protected String pec;
    protected String name;
    protected String hertzString;
    
    public CplWss2(String pec) {
        this.pec = pec;
        
        // Only an exact, case-sensitive match on "NTT837DA" selects 100Ghz; every other code,
        // including the default "NTT837CA", yields "WSS 50Ghz". A null pec throws
        // NullPointerException here.
        if (pec.equals("NTT837DA"))
            hertzString = "100Ghz";
        else
            hertzString = "50Ghz";
        name = "WSS " + hertzString;
    }
    
    /**
     * Delegates with "NTT837CA", so the default instance is named "WSS 50Ghz".
     */
    public CplWss2() {
        this("NTT837CA");
    }
    
    @Override
    public ArrayList<VisualObject> getGraphics(final String id, float superX, float superY) {
        // minX and minY equal the smallest design x (24, the left ports) and y (41, the body top)
        // used below. They are assigned, with the parent position and scale, before any calculate
        // call in this method.
        minX = 24;
        minY = 41;
        parentX = superX;
        parentY = superY;
        super.setScaleX(.3f);
        super.setScaleY(.3f);
        
        ArrayList<VisualObject> visualObjects = new ArrayList<VisualObject>();
        
        // Main body
        Rectangle rect1 = new Rectangle(id, calculateX(33), calculateY(41), calculateWidth(193), calculateHeight(205),
                10.66929f * super.getScaleX(), 10.66929f * super.getScaleY());
        // The body spans x 33 to 226 and y 41 to 246. Its last two constructor arguments are
        // 10.66929 times the 0.3 scale, about 3.2 each. It is the only shape here that takes the
        // caller's id unchanged and is set interactive directly.
        rect1.setText(name);
        rect1.setName(id);
        // The offset drops by one per name character: "WSS 50Ghz" (9 characters) gives 34, and
        // "WSS 100Ghz" (10 characters) gives 33.
        rect1.setFontOffsetX(43 - name.length());
        rect1.setFontOffsetY(4);
        rect1.setInteractive(true);
        rect1.setAutoHighlight(true);
        rect1.setLineThickness(.3f);
        rect1.setFont(new Font("Arial", Font.PLAIN, 4));
        rect1.setMinTextZoom(3);
        rect1.setTextBackground(true);
        rect1.setFill(false);

        final int INNER_SHAPE_OFFSET = 15;
        final float INNER_TEXT_OFFSET = 2.5f;
        
        // PEC
        TextObject pecTo = new TextObject("", calculateX(160), calculateY(80), "PEC: " + pec, new Font("Arial", Font.PLAIN, 2));
        // The PEC text sits to the right of the inner box, at x 160 against the box's right edge
        // at 137 (87 + 50).
        visualObjects.add(pecTo);
        
        // WSS 1x5
        visualObjects.add(super.adjustText(new Rectangle("", calculateX(87), calculateY(53), calculateWidth(50), calculateHeight(180), .3f), 
                "WSS 1x5", 1, 30, new Font("Arial", Font.PLAIN, 3)));
        
        // WSS switches (1-5)
        visualObjects.add(super.adjustText(new Arrow("", calculateX(33), calculateX(87), calculateY(73), calculateY(73), .3f, new Color(0,0,255), 0, 2, true), 
                "Switch 1 in", 2.5f, -.7f, new Font("Arial", Font.PLAIN, 2)));
        // Each switch has an in arrow and an out arrow running from x 33 (body edge) to x 87
        // (inner box edge). The two differ only in y, in the swapped integer pair (0,2 for in, 2,0
        // for out) and in the final flag. Each y falls inside a left port; for example, Switch 1
        // out at y 87 lies within port 2, which spans 84 to 93.
        visualObjects.add(super.adjustText(new Arrow("", calculateX(33), calculateX(87), calculateY(87), calculateY(87), .3f, new Color(0,0,255), 2, 0, false), 
                "Switch 1 out", 2.5f, -.7f, new Font("Arial", Font.PLAIN, 2)));
        visualObjects.add(super.adjustText(new Arrow("", calculateX(33), calculateX(87), calculateY(106), calculateY(106), .3f, new Color(0,0,255), 0, 2, true), 
                "Switch 2 in", 2.5f, -.7f, new Font("Arial", Font.PLAIN, 2)));
        visualObjects.add(super.adjustText(new Arrow("", calculateX(33), calculateX(87), calculateY(120), calculateY(120), .3f, new Color(0,0,255), 2, 0, false), 
                "Switch 2 out", 2.5f, -.7f, new Font("Arial", Font.PLAIN, 2)));
        visualObjects.add(super.adjustText(new Arrow("", calculateX(33), calculateX(87), calculateY(142), calculateY(142), .3f, new Color(0,0,255), 0, 2, true), 
                "Switch 3 in", 2.5f, -.7f, new Font("Arial", Font.PLAIN, 2)));
        visualObjects.add(super.adjustText(new Arrow("", calculateX(33), calculateX(87), calculateY(156), calculateY(156), .3f, new Color(0,0,255), 2, 0, false), 
                "Switch 3 out", 2.5f, -.7f, new Font("Arial", Font.PLAIN, 2)));
        visualObjects.add(super.adjustText(new Arrow("", calculateX(33), calculateX(87), calculateY(174), calculateY(174), .3f, new Color(0,0,255), 0, 2, true), 
                "Switch 4 in", 2.5f, -.7f, new Font("Arial", Font.PLAIN, 2)));
        visualObjects.add(super.adjustText(new Arrow("", calculateX(33), calculateX(87), calculateY(189), calculateY(189), .3f, new Color(0,0,255), 2, 0, false), 
                "Switch 4 out", 2.5f, -.7f, new Font("Arial", Font.PLAIN, 2)));
        visualObjects.add(super.adjustText(new Arrow("", calculateX(33), calculateX(87), calculateY(207), calculateY(207), .3f, new Color(0,0,255), 0, 2, true), 
                "Switch 5 in", 2.5f, -.7f, new Font("Arial", Font.PLAIN, 2)));
        visualObjects.add(super.adjustText(new Arrow("", calculateX(33), calculateX(87), calculateY(221), calculateY(221), .3f, new Color(0,0,255), 2, 0, false), 
                "Switch 5 out", 2.5f, -.7f, new Font("Arial", Font.PLAIN, 2)));
        
        // Common in/out
        visualObjects.add(super.adjustText(new Arrow("", calculateX(137), calculateX(225), calculateY(134), calculateY(134), .3f, new Color(0,0,255), 0, 2, false), 
                "Common out", 7.5f, -.7f, new Font("Arial", Font.PLAIN, 2)));
        // The common arrows run from the inner box's right edge at 137 to 225, just short of the
        // right ports at 227. Common out at y 134 lines up with port 12 (130 to 139), and Common
        // in at y 168 with port 11 (164 to 173). Their integer pairs are swapped relative to the
        // switch arrows of the same direction, while the flag still marks the in arrow as true.
        visualObjects.add(super.adjustText(new Arrow("", calculateX(137), calculateX(225), calculateY(168), calculateY(168), .3f, new Color(0,0,255), 2, 0, true), 
                "Common in", 7.5f, -.7f, new Font("Arial", Font.PLAIN, 2)));
       
        // Small rectangles
        // Left port 1
        visualObjects.add(super.adjustText(new Rectangle(id + "-1", calculateX(24), calculateY(67), calculateWidth(portSize), calculateHeight(portSize), .3f), 
                "1", .3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        // Left port 2
        visualObjects.add(super.adjustText(new Rectangle(id + "-2", calculateX(24), calculateY(84), calculateWidth(portSize), calculateHeight(portSize), .3f), 
                "2", .3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        // Left port 3
        visualObjects.add(super.adjustText(new Rectangle(id + "-3", calculateX(24), calculateY(103), calculateWidth(portSize), calculateHeight(portSize), .3f), 
                "3", .3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        // Left port 4
        visualObjects.add(super.adjustText(new Rectangle(id + "-4", calculateX(24), calculateY(117), calculateWidth(portSize), calculateHeight(portSize), .3f), 
                "4", .3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        // Left port 5
        visualObjects.add(super.adjustText(new Rectangle(id + "-5", calculateX(24), calculateY(139), calculateWidth(portSize), calculateHeight(portSize), .3f), 
                "5", .3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        // Left port 6
        visualObjects.add(super.adjustText(new Rectangle(id + "-6", calculateX(24), calculateY(153), calculateWidth(portSize), calculateHeight(portSize), .3f), 
                "6", .3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        // Left port 7
        visualObjects.add(super.adjustText(new Rectangle(id + "-7", calculateX(24), calculateY(172), calculateWidth(portSize), calculateHeight(portSize), .3f), 
                "7", .3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        // Left port 8
        visualObjects.add(super.adjustText(new Rectangle(id + "-8", calculateX(24), calculateY(186), calculateWidth(portSize), calculateHeight(portSize), .3f), 
                "8", .3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        // Left port 9
        visualObjects.add(super.adjustText(new Rectangle(id + "-9", calculateX(24), calculateY(203), calculateWidth(portSize), calculateHeight(portSize), .3f), 
                "9", .3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        // Left port 10
        visualObjects.add(super.adjustText(new Rectangle(id + "-10", calculateX(24), calculateY(217), calculateWidth(portSize), calculateHeight(portSize), .3f), 
                "10", .3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        // Right port 12
        visualObjects.add(super.adjustText(new Rectangle(id + "-12", calculateX(227), calculateY(130), calculateWidth(portSize), calculateHeight(portSize), .3f), 
                "12", .3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        // Right port 11
        visualObjects.add(super.adjustText(new Rectangle(id + "-11", calculateX(227), calculateY(164), calculateWidth(portSize), calculateHeight(portSize), .3f), 
                "11", .3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        
        // Body rectangle that enclosed all the graphics/text of the WSS
        visualObjects.add(rect1);
        
        // The list holds 27 shapes in insertion order: PEC text, inner box, 12 arrows, 12 ports
        // and finally the body, which is therefore the last element. Odd left ports line up with
        // in arrows and even left ports with out arrows.
        return visualObjects;
    }
    
    // For testing
    public static void main(String args[]) {
        // Test harness: builds the 50Ghz variant under the id "SHELF-18-5" and shows it in a 400
        // by 400 white window.
        CplWss2 wss = new CplWss2("NTT837CA");
        Random r = new Random();
        
        final int MAX_RAND = 1;
        // nextInt(1) can only return 0, so the drawing is always placed at 0, 0. Raising MAX_RAND
        // would give random offsets from 0 up to MAX_RAND - 1.
        int graphicsX = r.nextInt(MAX_RAND);
        int graphicsY = r.nextInt(MAX_RAND);
        System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);

        VisualCanvas canvas = new VisualCanvas(wss.getGraphics("SHELF-18-5", graphicsX, graphicsY), 100, 100);
        canvas.activate();
        WindowsUtilities.openInJFrame(canvas, 400, 400, "WSS East", Color.WHITE);
        // The zoom of 4.5 is above the value 3 that was passed to the body's setMinTextZoom.
        canvas.zoom(4.5);
    }
}
