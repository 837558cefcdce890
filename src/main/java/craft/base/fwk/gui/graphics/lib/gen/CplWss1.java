/*
 * Builds the drawing of a WSS card as a list of visual objects: a rounded outer frame titled with
 * the card name, a "WSS 1x5" box, five switch out/in arrow pairs running right to ten numbered
 * ports, and common in/out arrows running left to ports 11 and 12. The constructor picks the
 * frequency label from the PEC code, and that label feeds the frame title and its text offset.
 * getGraphics stores offsets and a 0.3 scale first, then converts every coordinate through the
 * inherited calculate helpers. The main method shows the card alone in a window.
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

public class CplWss1 extends GenericGraphics {

    protected String pec;
    /**
     * Frame title, "WSS " followed by hertzString, fixed at construction.
     */
    protected String name;
    /**
     * Either "100Ghz" or "50Ghz", chosen only by the PEC code.
     */
    protected String hertzString;

    /**
     * Equals the literal 9 used for every port rectangle's width and height.
     */
    public static final float portSize = 9.0f;


    public CplWss1(String pec)
    {
        this.pec = pec;

        // Only the exact code "NTT837DA" gives "100Ghz"; any other code, including the default
        // "NTT837CA", gives "50Ghz". A null pec throws NullPointerException here.
        if (pec.equals("NTT837DA"))
            hertzString = "100Ghz";
        else
            hertzString = "50Ghz";

        this.name = "WSS " + hertzString;
    }

    public CplWss1()
    {
        // Delegates with "NTT837CA", which yields the name "WSS 50Ghz".
        this("NTT837CA");
    }

    @Override
    public ArrayList<VisualObject> getGraphics(String id, float superX, float superY) {

        // 24 is the smallest x used (the common ports) and 41 the smallest y (the frame's top).
        // These fields and the parent offsets are assigned before any calculate call.
        minX = 24f;
        minY = 41f;
        parentX = superX;
        parentY = superY;

        super.setScaleX(0.3f);
        super.setScaleY(0.3f);



        ArrayList<VisualObject> visualObjects = new ArrayList<>();

        // Spans x 33..226 and y 41..246 in unscaled units. The two trailing values are 10.66929
        // multiplied by the scale just set, so they shrink with the drawing.
        Rectangle rect1 = new Rectangle(id, calculateX(33), calculateY(41),
                calculateWidth(193), calculateHeight(205), 10.66929f * super.getScaleX(),
                10.66929f * super.getScaleY());
        rect1.setText(name);
        rect1.setName(id);
        // The offset shrinks as the name grows: "WSS 50Ghz" (9 characters) gives 12 - 9 = 3, and
        // "WSS 100Ghz" (10 characters) gives 2.
        rect1.setFontOffsetX(12 - name.length());
        rect1.setFontOffsetY(4);
        rect1.setFont(new Font("Arial", Font.PLAIN, 4));
        rect1.setInteractive(true);
        rect1.setAutoHighlight(true);
        rect1.setLineThickness(0.3f);
        rect1.setMinTextZoom(3);
        rect1.setTextBackground(true);

        rect1.setFill(false);

        // These two values are declared but no call below reads them.
        int INNER_SHAPE_OFFSET = 20;
        float INNER_TEXT_OFFSET = 2.5f;

        // PEC label placed inside the frame, left of the 1x5 box, which spans x 122..172.
        visualObjects.add(new TextObject("", calculateX(40), calculateY(80), "PEC: " + pec,
                new Font("Arial", Font.PLAIN, 2)));


        //WSS 1X5 BOX
        visualObjects.add(super.adjustText(new Rectangle("", calculateX(122), calculateY(53),
                calculateWidth(50), calculateHeight(180), 0.3f), "WSS 1x5", 1, 30,
                new Font("Arial", Font.PLAIN, 3 )));

        //Switch 1 Out
        visualObjects.add(super.adjustText(new Arrow("", calculateX(172), calculateX(226), calculateY(73),
                calculateY(73), 0.3f, new Color(0,0,255), 0, 2),
                "Switch 1 out", 2.5f, -0.7f, new Font("Arial", Font.PLAIN, 2)));

        //Switch 1 In
        visualObjects.add(super.adjustText(new Arrow("", calculateX(172), calculateX(226), calculateY(87),
                calculateY(87), 0.3f, new Color(0,0,255), 2, 0, true),
                "Switch 1 in", 2.5f, -0.7f, new Font("Arial", Font.PLAIN, 2)));

        //Switch 2 out
        visualObjects.add(super.adjustText(new Arrow("", calculateX(172), calculateX(226), calculateY(106),
                calculateY(106), 0.3f, new Color(0,0,255), 0, 2),
                "Switch 2 out", 2.5f, -0.7f, new Font("Arial", Font.PLAIN, 2)));

        //Switch 2 In
        visualObjects.add(super.adjustText(new Arrow("", calculateX(172), calculateX(226), calculateY(120),
                calculateY(120), 0.3f, new Color(0,0,255), 2, 0, true),
                "Switch 2 in", 2.5f, -0.7f, new Font("Arial", Font.PLAIN, 2)));

        //Switch 3 out
        visualObjects.add(super.adjustText(new Arrow("", calculateX(172), calculateX(226), calculateY(142),
                calculateY(142), 0.3f, new Color(0,0,255), 0, 2),
                "Switch 3 out", 2.5f, -0.7f, new Font("Arial", Font.PLAIN, 2)));

        //Switch 3 In
        visualObjects.add(super.adjustText(new Arrow("", calculateX(172), calculateX(226), calculateY(156),
                calculateY(156), 0.3f, new Color(0,0,255), 2, 0, true),
                "Switch 3 in", 2.5f, -0.7f, new Font("Arial", Font.PLAIN, 2)));

        //Switch 4 out
        visualObjects.add(super.adjustText(new Arrow("", calculateX(172), calculateX(226), calculateY(174),
                calculateY(174), 0.3f, new Color(0,0,255), 0, 2),
                "Switch 4 out", 2.5f, -0.7f, new Font("Arial", Font.PLAIN, 2)));

        //Switch 4 In
        visualObjects.add(super.adjustText(new Arrow("", calculateX(172), calculateX(226), calculateY(189),
                calculateY(189), 0.3f, new Color(0,0,255), 2, 0, true),
                "Switch 4 in", 2.5f, -0.7f, new Font("Arial", Font.PLAIN, 2)));

        //Switch 5 out
        visualObjects.add(super.adjustText(new Arrow("", calculateX(172), calculateX(226), calculateY(207),
                calculateY(207), 0.3f, new Color(0,0,255), 0, 2), "Switch 5 out", 2.5f,
                -0.7f, new Font("Arial", Font.PLAIN, 2)));

        //Switch 5 In
        visualObjects.add(super.adjustText(new Arrow("", calculateX(172), calculateX(226), calculateY(221),
                calculateY(221), 0.3f, new Color(0,0,255), 2, 0, true),
                "Switch 5 in", 2.5f, -0.7f, new Font("Arial", Font.PLAIN, 2)));

        // Runs from the frame's left edge at x 33 to the box's left edge at x 122. The common
        // ports start at x 24, so 24 + 9 = 33 meets this arrow's end.
        visualObjects.add(super.adjustText(new Arrow("", calculateX(33), calculateX(122), calculateY(134),
                calculateY(134), 0.3f, new Color(0,0,255), 0, 2, true),
                "Common in", 5, -0.7f, new Font("Arial", Font.PLAIN, 2)));

        // Placed at y 168, below "Common in" at y 134, matching port 12 at y 164 and port 11 at y
        // 130.
        visualObjects.add(super.adjustText(new Arrow("", calculateX(33), calculateX(122), calculateY(168),
                calculateY(168), 0.3f, new Color(0,0,255), 2, 0, false),
                "Common out", 5, -0.7f, new Font("Arial", Font.PLAIN, 2)));


        //PORTS for Switch 1
        visualObjects.add(super.adjustText(new Rectangle(id + "-2", calculateX(226), calculateY(67),
                calculateWidth(9), calculateHeight(9), 0.3f), "2", 0.3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));

        // Ports sit at x 226, the frame's right edge where the switch arrows end. Each switch puts
        // its even-numbered port above its odd one: the "out" arrow (y 73) lies near port 2 at y
        // 67, and the "in" arrow (y 87) near port 1 at y 84. The same pattern runs down to ports
        // 10 and 9.
        visualObjects.add(super.adjustText(new Rectangle(id + "-1", calculateX(226), calculateY(84),
                calculateWidth(9), calculateHeight(9), 0.3f), "1", 0.3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));

        //PORTS For Switch 2
        visualObjects.add(super.adjustText(new Rectangle(id + "-4", calculateX(226), calculateY(103),
                calculateWidth(9), calculateHeight(9), 0.3f), "4", 0.3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));

        visualObjects.add(super.adjustText(new Rectangle(id + "-3", calculateX(226), calculateY(117),
                calculateWidth(9), calculateHeight(9), 0.3f), "3", 0.3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));

        //PORTS For Switch 3
        visualObjects.add(super.adjustText(new Rectangle(id + "-6", calculateX(226), calculateY(139),
                calculateWidth(9), calculateHeight(9), 0.3f), "6", 0.3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));

        visualObjects.add(super.adjustText(new Rectangle(id + "-5", calculateX(226), calculateY(153),
                calculateWidth(9), calculateHeight(9), 0.3f), "5", 0.3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));

        //PORTS For Switch 4
        visualObjects.add(super.adjustText(new Rectangle(id + "-8", calculateX(226), calculateY(172),
                calculateWidth(9), calculateHeight(9), 0.3f), "8", 0.3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));

        visualObjects.add(super.adjustText(new Rectangle(id + "-7", calculateX(226), calculateY(186),
                calculateWidth(9), calculateHeight(9), 0.3f), "7", 0.3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));

        //PORTS For Switch 5
        visualObjects.add(super.adjustText(new Rectangle(id + "-10", calculateX(226), calculateY(203),
                calculateWidth(9), calculateHeight(9), 0.3f), "10", 0.3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));

        visualObjects.add(super.adjustText(new Rectangle(id + "-9", calculateX(226), calculateY(217),
                calculateWidth(9), calculateHeight(9), 0.3f), "9", 0.3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));

        //Common OUT
        visualObjects.add(super.adjustText(new Rectangle(id + "-12", calculateX(24), calculateY(164),
                calculateWidth(9), calculateHeight(9), 0.3f), "12", 0.3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));


        //Common IN
        visualObjects.add(super.adjustText(new Rectangle(id + "-11", calculateX(24), calculateY(130),
                calculateWidth(9), calculateHeight(9), 0.3f), "11", 0.3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));


        // The frame is added last, after all 26 inner objects.
        visualObjects.add(rect1);

        // Returns a new list of 27 objects on each call.
        return visualObjects;
    }

    public static void main(String[] args) {

        // Uses the default PEC explicitly, so the frame reads "WSS 50Ghz".
        CplWss1 wss = new CplWss1("NTT837CA");

        Random r = new Random();

        final int MAX_RAND = 1;

        // nextInt(1) always returns 0, so the card is drawn at offset 0,0.
        int graphicsX = r.nextInt(MAX_RAND);
        int graphicsY = r.nextInt(MAX_RAND);

        System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);

        // The canvas is activated before being placed in a 400x400 frame, and the 4.5 zoom is
        // applied after the frame is opened.
        VisualCanvas canvas = new VisualCanvas(wss.getGraphics("SHELF-18-5", graphicsX, graphicsY), 100, 100);
        canvas.activate();

        WindowsUtilities.openInJFrame(canvas, 400, 400, "WSS West", Color.WHITE);

        canvas.zoom(4.5);

    }

}
