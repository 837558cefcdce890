/*
 * Builds a vertically laid-out WSS module drawing: a rounded body labelled with its grid spacing,
 * a wide inner "WSS 1x5" box, ten numbered ports along the bottom and two along the top. Five
 * vertical in/out arrow pairs join the bottom ports to the box, and common in/out arrows join the
 * box to the top ports. All of these arrows carry labels rotated 90 degrees clockwise. The
 * constructor derives the label from the PEC once. getGraphics sets the inherited offsets, parent
 * position and 0.3 scale before the first inherited calculate call, then converts every design
 * coordinate through those helpers. Port rectangles get the caller's id plus "-" and the port
 * number; other inner shapes get an empty id.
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

public class CplWss3 extends GenericGraphics {
    
    /**
     * Side length, in design units, of each port square; bottom ports start at y 237, the body's
     * bottom edge, and end at 246.
     */
    public static final float portSize = 9;
    /**
     * pec appears verbatim in the "PEC: " label, while name and hertzString are computed from it
     * only in the constructor.
     */
    protected String pec;
    protected String name;
    protected String hertzString;
    
    public CplWss3(String pec) {
        this.pec = pec;
        
        // Only an exact, case-sensitive "NTT837DA" gives 100Ghz; any other code, including the
        // default "NTT837CA", gives "WSS 50Ghz". A null pec throws NullPointerException here.
        if (pec.equals("NTT837DA"))
            hertzString = "100Ghz";
        else
            hertzString = "50Ghz";
        name = "WSS " + hertzString;
    }
    
    /**
     * Delegates with "NTT837CA", so the default instance is named "WSS 50Ghz".
     */
    public CplWss3() {
        this("NTT837CA");
    }
    
    @Override
    public ArrayList<VisualObject> getGraphics(final String id, float superX, float superY) {
        // minX and minY equal the smallest design x (50, the body's left edge) and y (31, the top
        // ports) used below. They are assigned, with the parent position and scale, before any
        // calculate call in this method.
        minX = 50;
        minY = 31;
        parentX = superX;
        parentY = superY;
        super.setScaleX(.3f);
        super.setScaleY(.3f);
        
        ArrayList<VisualObject> visualObjects = new ArrayList<VisualObject>();
        
        // Main body
        Rectangle rect1 = new Rectangle(id, calculateX(50), calculateY(40), calculateWidth(205), calculateHeight(197),
                10.66929f * super.getScaleX(), 10.66929f * super.getScaleY());
        // The body spans x 50 to 255 and y 40 to 237, so the top ports (31 to 40) sit just above
        // it and the bottom ports just below it. Its corner arguments are 10.66929 times 0.3,
        // about 3.2 each, and it alone keeps the caller's id unchanged.
        rect1.setText(name);
        rect1.setName(id);
        // The offset drops by one per name character: "WSS 50Ghz" (9 characters) gives 3, and "WSS
        // 100Ghz" (10 characters) gives 2.
        rect1.setFontOffsetX(12 - name.length());
        rect1.setFontOffsetY(6);
        rect1.setInteractive(true);
        rect1.setAutoHighlight(true);
        rect1.setLineThickness(.3f);
        rect1.setFont(new Font("Arial", Font.PLAIN, 4));
        rect1.setMinTextZoom(3);
        rect1.setTextBackground(true);
        rect1.setFill(false);

        final int COMMON_OFFSET = 20;
        
        // PEC
        TextObject pecTo = new TextObject("", calculateX(60), calculateY(85), "PEC: " + pec, new Font("Arial", Font.PLAIN, 2));
        // The PEC text lies between the body top at y 40 and the inner box, which spans x 62 to
        // 242 and y 102 to 152.
        visualObjects.add(pecTo);
        
        // WSS 1x5
        visualObjects.add(super.adjustText(new Rectangle("", calculateX(62), calculateY(102), calculateWidth(180), calculateHeight(50), .3f), 
            "WSS 1x5", 10, 10, new Font("Arial", Font.PLAIN, 3)));
        
        // WSS switches (1-5)
        visualObjects.add(adjustText(new Arrow("", calculateX(77), calculateX(77), calculateY(152), calculateY(237), .3f, new Color(0,0,255), 2, 0, true), 
            "Switch 5 in", 1, 8, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.CLOCKWISE_90));
        // The switch arrows run vertically from the box bottom at y 152 to the body bottom at 237,
        // with Switch 5 at the left (x 77) and Switch 1 at the right (x 225). Here in arrows use
        // the integer pair 2,0 with flag true and out arrows use 0,2 with flag false, the reverse
        // integer order of the horizontal layout's switch arrows.
        visualObjects.add(adjustText(new Arrow("", calculateX(91), calculateX(91), calculateY(152), calculateY(237), .3f, new Color(0,0,255), 0, 2, false), 
            "Switch 5 out", 1, 8, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.CLOCKWISE_90));
        visualObjects.add(adjustText(new Arrow("", calculateX(110), calculateX(110), calculateY(152), calculateY(237), .3f, new Color(0,0,255), 2, 0, true), 
            "Switch 4 in", 1, 8, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.CLOCKWISE_90));
        visualObjects.add(adjustText(new Arrow("", calculateX(124), calculateX(124), calculateY(152), calculateY(237), .3f, new Color(0,0,255), 0, 2, false), 
            "Switch 4 out", 1, 8, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.CLOCKWISE_90));
        visualObjects.add(adjustText(new Arrow("", calculateX(146), calculateX(146), calculateY(152), calculateY(237), .3f, new Color(0,0,255), 2, 0, true), 
            "Switch 3 in", 1, 8, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.CLOCKWISE_90));
        visualObjects.add(adjustText(new Arrow("", calculateX(160), calculateX(160), calculateY(152), calculateY(237), .3f, new Color(0,0,255), 0, 2, false), 
            "Switch 3 out", 1, 8, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.CLOCKWISE_90));
        visualObjects.add(adjustText(new Arrow("", calculateX(178), calculateX(178), calculateY(152), calculateY(237), .3f, new Color(0,0,255), 2, 0, true), 
            "Switch 2 in", 1, 8, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.CLOCKWISE_90));
        visualObjects.add(adjustText(new Arrow("", calculateX(193), calculateX(193), calculateY(152), calculateY(237), .3f, new Color(0,0,255), 0, 2, false), 
            "Switch 2 out", 1, 8, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.CLOCKWISE_90));
        visualObjects.add(adjustText(new Arrow("", calculateX(211), calculateX(211), calculateY(152), calculateY(237), .3f, new Color(0,0,255), 2, 0, true), 
            "Switch 1 in", 1, 8, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.CLOCKWISE_90));
        visualObjects.add(adjustText(new Arrow("", calculateX(225), calculateX(225), calculateY(152), calculateY(237), .3f, new Color(0,0,255), 0, 2, false), 
            "Switch 1 out", 1, 8, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.CLOCKWISE_90));
        
        // Common in/out
        visualObjects.add(adjustText(new Arrow("", calculateX(158), calculateX(158), calculateY(40), calculateY(102), .3f, new Color(0,0,255), 2, 0, false), 
            "Common out", -2, 4, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.CLOCKWISE_90));
        // The common arrows run from the body top at y 40 down to the box top at 102. Common out
        // at x 158 falls inside port 12 (154 to 163), and Common in at x 188 falls inside port 11
        // (184 to 193).
        visualObjects.add(adjustText(new Arrow("", calculateX(188), calculateX(188), calculateY(40), calculateY(102), .3f, new Color(0,0,255), 0, 2, true), 
            "Common in", -2, 4, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.CLOCKWISE_90));
       
        // Small rectangles
        // Bottom port 9
        visualObjects.add(adjustText(new Rectangle(id + "-9", calculateX(73), calculateY(237), calculateWidth(portSize), calculateHeight(portSize), .3f), 
            "9", .3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        // Bottom port 10
        visualObjects.add(adjustText(new Rectangle(id + "-10", calculateX(87), calculateY(237), calculateWidth(portSize), calculateHeight(portSize), .3f), 
            "10", .3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        // Bottom port 7
        visualObjects.add(adjustText(new Rectangle(id + "-7", calculateX(106), calculateY(237), calculateWidth(portSize), calculateHeight(portSize), .3f), 
            "7", .3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        // Bottom port 8
        visualObjects.add(adjustText(new Rectangle(id + "-8", calculateX(120), calculateY(237), calculateWidth(portSize), calculateHeight(portSize), .3f), 
            "8", .3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        // Bottom port 5
        visualObjects.add(adjustText(new Rectangle(id + "-5", calculateX(142), calculateY(237), calculateWidth(portSize), calculateHeight(portSize), .3f), 
            "5", .3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        // Bottom port 6
        visualObjects.add(adjustText(new Rectangle(id + "-6", calculateX(156), calculateY(237), calculateWidth(portSize), calculateHeight(portSize), .3f), 
            "6", .3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        // Bottom port 3
        visualObjects.add(adjustText(new Rectangle(id + "-3", calculateX(174), calculateY(237), calculateWidth(portSize), calculateHeight(portSize), .3f), 
            "3", .3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        // Bottom port 4
        visualObjects.add(adjustText(new Rectangle(id + "-4", calculateX(189), calculateY(237), calculateWidth(portSize), calculateHeight(portSize), .3f), 
            "4", .3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        // Bottom port 1
        visualObjects.add(adjustText(new Rectangle(id + "-1", calculateX(207), calculateY(237), calculateWidth(portSize), calculateHeight(portSize), .3f), 
            "1", .3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        // Bottom port 2
        visualObjects.add(adjustText(new Rectangle(id + "-2", calculateX(221), calculateY(237), calculateWidth(portSize), calculateHeight(portSize), .3f), 
            "2", .3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        // Top port 12
        visualObjects.add(adjustText(new Rectangle(id + "-12", calculateX(154), calculateY(31), calculateWidth(portSize), calculateHeight(portSize), .3f), 
            "12", .3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        // Top port 11
        visualObjects.add(adjustText(new Rectangle(id + "-11", calculateX(184), calculateY(31), calculateWidth(portSize), calculateHeight(portSize), .3f), 
            "11", .3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        
        // Body rectangle that enclosed all the graphics/text of the WSS
        visualObjects.add(rect1);
        
        // The list holds 27 shapes in insertion order, with the body appended last. Bottom ports
        // run 9, 10, 7, 8, 5, 6, 3, 4, 1, 2 from left to right so each sits under its arrow; for
        // example, port 9 spans x 73 to 82 and encloses Switch 5 in at x 77.
        return visualObjects;
    }
    
    // For testing
    public static void main(String args[]) {
        // Test harness: builds the 50Ghz variant under the id "SHELF-18-5" and shows it in a 400
        // by 400 white window titled "WSS North".
        CplWss3 wss = new CplWss3("NTT837CA");
        Random r = new Random();
        
        final int MAX_RAND = 1;
        // nextInt(1) can only return 0, so the drawing is always placed at 0, 0.
        int graphicsX = r.nextInt(MAX_RAND);
        int graphicsY = r.nextInt(MAX_RAND);
        System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);

        VisualCanvas canvas = new VisualCanvas(wss.getGraphics("SHELF-18-5", graphicsX, graphicsY), 100, 100);
        canvas.activate();
        WindowsUtilities.openInJFrame(canvas, 400, 400, "WSS North", Color.WHITE);
        // The zoom of 4.5 is above the value 3 that was passed to the body's setMinTextZoom.
        canvas.zoom(4.5);
    }
}
