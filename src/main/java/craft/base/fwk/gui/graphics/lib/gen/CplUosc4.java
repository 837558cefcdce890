/*
 * Builds the drawing of a UOSC card as a list of visual objects: an outer frame labelled "UOSC", a
 * PEC label, an "LC" label, an "OSC 1" box and two 9x9 port rectangles below the frame joined to
 * that box by vertical blue arrows. getGraphics first stores the offsets and a 0.3 scale and then
 * computes every coordinate through the inherited calculateX/Y/Width/Height helpers. The port
 * rectangles are the only objects given ids. The main method shows the card alone in a window.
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

public class CplUosc4 extends GenericGraphics {

    /**
     * Equals the literal 9 used for each port rectangle's width and height in getGraphics.
     */
    public static final float portSize = 9.0f;
    /**
     * Suffix that marks the output port's id: with id "SHELF-18-5" the output port becomes
     * "SHELF-18-5-1-out" and the input port "SHELF-18-5-1".
     */
    public static final String OSC_OUT = "-out";
    /**
     * Only used to build the "PEC: " label.
     */
    protected String pec;

    public CplUosc4(String pec) {
        this.pec = pec;
    }

    public CplUosc4() {
        this("NTT839BA");
    }

    @Override
    public ArrayList<VisualObject> getGraphics(String id, float superX, float superY) {
        // 20,20 is the smallest x and y used in the drawing (the frame's top-left corner); these
        // fields and the parent offsets are assigned before any calculate call below.
        minX = 20f;
        minY = 20f;
        parentX = superX;
        parentY = superY;

        super.setScaleX(0.3f);
        super.setScaleY(0.3f);

        ArrayList<VisualObject> visualObjects = new ArrayList<>();

        // Spans x 20..85 and y 20..184 in unscaled units, so the ports at y 184 sit on its bottom
        // edge. The OSC box ends at 109+35 = 144, where both arrows start, and each arrow's x is a
        // port's centre, e.g. 38.5 + 9/2 = 43.
        Rectangle mainRect = new Rectangle(id, calculateX(20), calculateY(20),
                calculateWidth(65), calculateHeight(164));
        mainRect.setName(id);
        mainRect.setFont(new Font("Arial", Font.PLAIN, 4));
        mainRect.setInteractive(true);
        mainRect.setAutoHighlight(true);
        mainRect.setLineThickness(0.3f);
        mainRect.setMinTextZoom(3);
        mainRect.setTextBackground(true);
        // The frame is not added yet; it is appended last, through adjustText with the "UOSC"
        // text, after the ports and arrows.
        mainRect.setFill(false);

        //PEC
        visualObjects.add(new TextObject("", calculateX(27), calculateY(113), "PEC: " + pec,
                new Font("Arial", Font.PLAIN, 2)));

        //LC
        visualObjects.add(new TextObject("", calculateX(48), calculateY(208), "LC", new Font("Arial", Font.PLAIN, 2)));

        //OSC 1 BOX
        visualObjects.add(super.adjustText(new Rectangle("", calculateX(35), calculateY(109),
                calculateWidth(35), calculateHeight(35), 0.3f), "OSC 1", 1, 6, new Font("Arial", Font.PLAIN, 3)));

        //OSC 1 OUT
        visualObjects.add(super.adjustText(new Rectangle(id + "-1" + OSC_OUT, calculateX(38.5f), calculateY(184),
                calculateWidth(9), calculateHeight(9), 0.3f), "1", 1, 2, new Font("Arial", Font.PLAIN, 2), true, true,
                TextRotation.NONE));

        //OSC 1 IN
        visualObjects.add(super.adjustText(new Rectangle(id + "-1", calculateX(57.5f), calculateY(184),
                calculateWidth(9), calculateHeight(9), 0.3f), "1", 1, 2, new Font("Arial", Font.PLAIN, 2), true, true,
                TextRotation.NONE));

        //ARROW PORT 1 OSC OUT
        visualObjects.add(super.adjustText(new Arrow("", calculateX(43), calculateX(43), calculateY(144),
                calculateY(184), 0.3f, new Color(0, 0, 255), 0, 1),
                "OSC 1 Out", 1, 1, new Font("Arial", Font.PLAIN, 2), false, false, TextRotation.CLOCKWISE_90));

        //ARROW PORT 1 OSC IN
        visualObjects.add(super.adjustText(new Arrow("", calculateX(62), calculateX(62), calculateY(144),
                calculateY(186), 0.3f, new Color(0, 0, 255), 1, 0), "OSC 1 In", 1,
                2, new Font("Arial", Font.PLAIN, 2), false, false, TextRotation.CLOCKWISE_90));

        //Main text
        visualObjects.add(super.adjustText(mainRect, "UOSC", 4, 20, new Font("Arial", Font.PLAIN, 4),
                true, true, TextRotation.NONE));

        // A new list of eight objects is built on each call.
        return visualObjects;
    }

    public static void main(String[] args) {
        CplUosc4 card = new CplUosc4("NTT839BA");

        Random r = new Random();

        final int MAX_RAND = 1;

        // nextInt(1) always returns 0, so the card is drawn at offset 0,0.
        int graphicsX = r.nextInt(MAX_RAND);
        int graphicsY = r.nextInt(MAX_RAND);

        System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);

        // The canvas is activated before being placed in a 600x800 frame, and the 4.5 zoom is
        // applied after the frame is opened.
        VisualCanvas canvas = new VisualCanvas(card.getGraphics("SHELF-18-5", graphicsX, graphicsY), 100, 100);
        canvas.activate();

        WindowsUtilities.openInJFrame(canvas, 600, 800, "UOSC South", Color.WHITE);

        canvas.zoom(4.5);

    }

}
