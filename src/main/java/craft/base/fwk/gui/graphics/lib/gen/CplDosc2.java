/*
 * Builds the same horizontal DOSC card shapes as CplDosc1 at identical raw coordinates, but with
 * the oscillators swapped: OSC 2 and its "-2" ports fill the left block, and OSC 1 with its "-1"
 * ports fills the right. getGraphics assigns offsets, the parent position and a 0.3 scale on
 * inherited state first. It then converts each raw coordinate through the inherited calculate
 * helpers while appending the frame, labels, port squares and arrows to one list. main opens one
 * card in a window.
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

public class CplDosc2 extends GenericGraphics {

    /**
     * Raw port square size; the rectangles below use the literal 9 instead of this constant.
     */
    public static final float portSize = 9;
    /**
     * Printed after "PEC: " on the card; the no-argument constructor fills in a default code.
     */
    protected String pec = "";

    public CplDosc2(String pec) {
        this.pec = pec;
    }

    public CplDosc2() {
        this("NTT839AA");
    }

    @Override
    public ArrayList<VisualObject> getGraphics(String id, float superX, float superY) {
        // The raw origin (40, 169) is the left port column and the frame top, set here before any
        // calculate helper is called.
        minX = 40;
        minY = 169;
        parentX = superX;
        parentY = superY;
        super.setScaleX(0.3f);
        super.setScaleY(0.3f);
        ArrayList<VisualObject> visualObjects = new ArrayList<VisualObject>();
        // Frame from raw x 49 to 213 and y 169 to 234, with the 9-wide ports at x 40 and x 213
        // just outside its left and right edges.
        Rectangle mainRect = new Rectangle(id, calculateX(49), calculateY(169), calculateWidth(164), calculateHeight(65));
        mainRect.setText("DOSC");
        mainRect.setName(id);
        mainRect.setFontOffsetX(8);
        mainRect.setFontOffsetY(4);
        mainRect.setFont(new Font("Arial", Font.PLAIN, 4));
        mainRect.setInteractive(true);
        mainRect.setAutoHighlight(true);
        mainRect.setLineThickness(0.3f);
        mainRect.setMinTextZoom(3);
        mainRect.setTextBackground(true);
        mainRect.setFill(false);
        // Here the frame is put at the head of the list, ahead of the labels and ports.
        visualObjects.add(mainRect);

        visualObjects.add(new TextObject("", calculateX(119), calculateY(200), "PEC: " + pec, new Font("Arial", Font.PLAIN, 3)));
        visualObjects.add(new TextObject("", calculateX(39), calculateY(207.5), "LC", new Font("Arial", Font.PLAIN, 2)));
        visualObjects.add(super.adjustText(new Rectangle("", calculateX(91), calculateY(189), calculateWidth(35), calculateHeight(35), 0.3f), "OSC 2", 1.0f, 6.0f, new Font(
                "Arial", Font.PLAIN, 3)));
        // The left ports belong to OSC 2: with id "SHELF-18-5" they are "SHELF-18-5-2-out" at y
        // 192.5 and "SHELF-18-5-2" at y 211.5, and their centres (197, 216) line up with the Out
        // and In arrows.
        visualObjects.add(super.adjustText(new Rectangle(id + "-2" + DOSC_OUT, calculateX(40), calculateY(192.5), calculateWidth(9), calculateHeight(9), 0.3f), "2",
                1.0f, 2.0f, new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));
        visualObjects.add(super.adjustText(new Rectangle(id + "-2", calculateX(40), calculateY(211.5), calculateWidth(9), calculateHeight(9), 0.3f), "2", 1.0f, 2.0f,
                new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));
        // The left arrows keep the same trailing integer pairs as in CplDosc1 (Out 1, 0, In 0, 1)
        // and differ only in their label text.
        visualObjects.add(super.adjustText(
                new Arrow("", calculateX(49), calculateX(91), calculateY(197), calculateY(197), 0.3f, new Color(0, 0, 255), 1, 0), "OSC 2 Out", 2.0f, 0.0f,
                new Font("Arial", Font.PLAIN, 2)));
        visualObjects.add(super.adjustText(new Arrow("", calculateX(49), calculateX(91), calculateY(216), calculateY(216), 0.3f, new Color(0, 0, 255), 0, 1), "OSC 2 In",
                1.0f, 0.0f, new Font("Arial", Font.PLAIN, 2)));
        visualObjects.add(new TextObject("", calculateX(215), calculateY(207.5), "LC", new Font("Arial", Font.PLAIN, 2)));
        visualObjects.add(super.adjustText(new Rectangle("", calculateX(136), calculateY(189), calculateWidth(35), calculateHeight(35), 0.3f), "OSC 1", 1.0f, 6.0f, new Font(
                "Arial", Font.PLAIN, 3)));
        // The OSC 1 ports move to the right column at x 213, taking the ids "-1-out" and "-1" that
        // CplDosc1 places on the left.
        visualObjects.add(super.adjustText(new Rectangle(id + "-1" + DOSC_OUT, calculateX(213), calculateY(192.5), calculateWidth(9), calculateHeight(9), 0.3f), "1",
                1.0f, 2.0f, new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));
        visualObjects.add(super.adjustText(new Rectangle(id + "-1", calculateX(213), calculateY(211.5), calculateWidth(9), calculateHeight(9), 0.3f), "1", 1.0f, 2.0f,
                new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));
        // The right-side pairs are mirrored from the left: Out takes 0, 1 and In takes 1, 0,
        // spanning x 171 to 214.
        visualObjects.add(super.adjustText(new Arrow("", calculateX(171), calculateX(214), calculateY(197), calculateY(197), 0.3f, new Color(0, 0, 255), 0, 1), "OSC 1 Out",
                1.0f, 0.0f, new Font("Arial", Font.PLAIN, 2)));
        visualObjects.add(super.adjustText(new Arrow("", calculateX(171), calculateX(214), calculateY(216), calculateY(216), 0.3f, new Color(0, 0, 255), 1, 0), "OSC 1 In",
                2.0f, 0.0f, new Font("Arial", Font.PLAIN, 2)));

        visualObjects.add(mainRect);

        return visualObjects;
    }

    public static final String DOSC_OUT = "-out";

    public static void main(String[] args) {
        CplDosc2 card = new CplDosc2("NTT839AA");
        Random r = new Random();
        int MAX_RAND = 1;
        // With a bound of 1, nextInt always yields 0, so the demo always places the card at (0,
        // 0).
        int graphicsX = r.nextInt(MAX_RAND);
        int graphicsY = r.nextInt(MAX_RAND);
        System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);
        VisualCanvas canvas = new VisualCanvas(card.getGraphics("SHELF-18-5", graphicsX, graphicsY), 100, 100);
        canvas.activate();
        WindowsUtilities.openInJFrame(canvas, 600, 800, "DOSC East", Color.WHITE);
        canvas.zoom(4.5);
    }
}
