/*
 * Builds DOSC card shapes in a vertical layout: a 65 by 164 frame with OSC 1 above OSC 2, their
 * port squares along the top and bottom edges, and the title, PEC and arrow labels turned a
 * quarter turn. As in the horizontal cards, getGraphics sets offsets, the parent position and a
 * 0.3 scale on inherited state before any calculate helper converts a raw coordinate. It then
 * gathers every shape into one list. main opens one card in a window for viewing.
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

public class CplDosc3 extends GenericGraphics {

    /**
     * Raw port square size; the port rectangles below use the literal 9.
     */
    public static final float portSize = 9;
    /**
     * Appended to "PEC: " in the rotated label; the no-argument constructor sets a default.
     */
    protected String pec = "";

    public CplDosc3(String pec) {
        this.pec = pec;
    }

    public CplDosc3() {
        this("NTT839AA");
    }

    @Override
    public ArrayList<VisualObject> getGraphics(String id, float superX, float superY) {
        // A quarter turn in radians (pi / 2), used only to rotate the PEC label; the title and
        // arrow labels use the TextRotation.CLOCKWISE_90 value instead.
        double CLOCKWISE_90 = Math.PI / 2;
        // The raw origin (20, 11): x 20 is the frame's left edge, and y 11 is the top of the upper
        // port squares, which sit above the frame top at y 20.
        minX = 20;
        minY = 11;
        parentX = superX;
        parentY = superY;
        super.setScaleX(0.3f);
        super.setScaleY(0.3f);
        ArrayList<VisualObject> visualObjects = new ArrayList<VisualObject>();
        // The frame spans raw x 20 to 85 and y 20 to 184, the horizontal cards' 164 by 65 set on
        // end. The upper ports end at y 20 (11 + 9) and the lower ports start at y 184, so both
        // rows touch the frame.
        Rectangle mainRect = new Rectangle(id, calculateX(20), calculateY(20), calculateWidth(65), calculateHeight(164));
        mainRect.setName(id);
        mainRect.setFont(new Font("Arial", Font.PLAIN, 4));
        mainRect.setInteractive(true);
        mainRect.setAutoHighlight(true);
        mainRect.setLineThickness(0.3f);
        mainRect.setMinTextZoom(3);
        mainRect.setTextBackground(true);
        mainRect.setFill(false);
        // The title is placed through adjustText with a clockwise quarter-turn rotation, not
        // through setText and font offsets as in the horizontal cards; adjustText's return value
        // is what enters the list here.
        visualObjects.add(super.adjustText(mainRect, "DOSC", 15, 5, new Font("Arial", Font.PLAIN, 4), true, true, GenericGraphics.TextRotation.CLOCKWISE_90));

        // Raw point (31, 140) lies inside the frame, beside the OSC 2 box, before the label is
        // turned.
        TextObject pecText = new TextObject("", calculateX(31), calculateY(140), "PEC: " + pec, new Font("Arial", Font.PLAIN, 3));
        pecText.rotate(CLOCKWISE_90);
        visualObjects.add(pecText);

        visualObjects.add(new TextObject("", calculateX(43), calculateY(34), "LC", new Font("Arial", Font.PLAIN, 2)));
        visualObjects.add(super.adjustText(new Rectangle("", calculateX(30), calculateY(62), calculateWidth(35), calculateHeight(35), 0.3f), "OSC 1", 1.0f, 6.0f, new Font(
                "Arial", Font.PLAIN, 3)));
        // The OSC 1 ports sit side by side at the top: out at x 33.5 and in at x 52.5, whose
        // centres 38 and 57 (each + 4.5) match the x of the Out and In arrows.
        visualObjects.add(super.adjustText(new Rectangle(id + "-1" + DOSC_OUT, calculateX(33.5), calculateY(11), calculateWidth(9), calculateHeight(9), 0.3f), "1", 1.0f,
                2.0f, new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));
        visualObjects.add(super.adjustText(new Rectangle(id + "-1", calculateX(52.5), calculateY(11), calculateWidth(9), calculateHeight(9), 0.3f), "1", 1.0f, 2.0f,
                new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));
        // These arrows are vertical, from the frame top at y 20 to the OSC 1 box top at y 62; Out
        // takes the trailing integers 1, 0 and In takes 0, 1.
        visualObjects.add(super.adjustText(new Arrow("", calculateX(38), calculateX(38), calculateY(20), calculateY(62), 0.3f, new Color(0, 0, 255), 1, 0), "OSC 1 Out", 1.0f,
                1.0f, new Font("Arial", Font.PLAIN, 2), false, false, GenericGraphics.TextRotation.CLOCKWISE_90));
        visualObjects.add(super.adjustText(new Arrow("", calculateX(57), calculateX(57), calculateY(20), calculateY(62), 0.3f, new Color(0, 0, 255), 0, 1), "OSC 1 In", 1.0f,
                2.0f, new Font("Arial", Font.PLAIN, 2), false, false, GenericGraphics.TextRotation.CLOCKWISE_90));
        visualObjects.add(new TextObject("", calculateX(43), calculateY(208), "LC", new Font("Arial", Font.PLAIN, 2)));
        // The OSC 2 box spans y 109 to 144, leaving a 12-unit gap below OSC 1 (62 to 97).
        visualObjects.add(super.adjustText(new Rectangle("", calculateX(30), calculateY(109), calculateWidth(35), calculateHeight(35), 0.3f), "OSC 2", 1.0f, 6.0f, new Font(
                "Arial", Font.PLAIN, 3)));
        visualObjects.add(super.adjustText(new Rectangle(id + "-2" + DOSC_OUT, calculateX(33.5), calculateY(184), calculateWidth(9), calculateHeight(9), 0.3f), "2", 1.0f,
                2.0f, new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));
        visualObjects.add(super.adjustText(new Rectangle(id + "-2", calculateX(52.5), calculateY(184), calculateWidth(9), calculateHeight(9), 0.3f), "2", 1.0f, 2.0f,
                new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));
        // The lower arrows start at the OSC 2 box bottom, y 144, and their trailing pairs are
        // reversed from the top pair: Out 0, 1 and In 1, 0.
        visualObjects.add(super.adjustText(new Arrow("", calculateX(38), calculateX(38), calculateY(144), calculateY(184), 0.3f, new Color(0, 0, 255), 0, 1), "OSC 2 Out", 1.0f,
                1.0f, new Font("Arial", Font.PLAIN, 2), false, false, GenericGraphics.TextRotation.CLOCKWISE_90));
        visualObjects.add(super.adjustText(new Arrow("", calculateX(57), calculateX(57), calculateY(144), calculateY(186), 0.3f, new Color(0, 0, 255), 1, 0), "OSC 2 In", 1.0f,
                2.0f, new Font("Arial", Font.PLAIN, 2), false, false, GenericGraphics.TextRotation.CLOCKWISE_90));
        visualObjects.add(mainRect);

        return visualObjects;
    }

    public static final String DOSC_OUT = "-out";

    public static void main(String[] args) {
        CplDosc3 card = new CplDosc3("NTT839AA");
        Random r = new Random();
        int MAX_RAND = 1;
        // nextInt(1) can only return 0, so the card is always drawn at parent position (0, 0).
        int graphicsX = r.nextInt(MAX_RAND);
        int graphicsY = r.nextInt(MAX_RAND);
        System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);
        VisualCanvas canvas = new VisualCanvas(card.getGraphics("SHELF-18-5", graphicsX, graphicsY), 100, 100);
        canvas.activate();
        WindowsUtilities.openInJFrame(canvas, 600, 800, "DOSC North", Color.WHITE);
        canvas.zoom(4.5);
    }
}
