/*
 * Builds the drawable shapes for a DOSC card laid out horizontally: a 164 by 65 frame with the OSC
 * 1 block on the left and OSC 2 on the right, each with an outgoing and an incoming port square
 * and a labelled arrow between port and block. getGraphics first assigns the offsets, the parent
 * position and a 0.3 scale on inherited state, ahead of any call to the inherited calculate
 * helpers that turn raw coordinates into canvas values. It then collects every shape into one
 * list. main renders a single card in a window for viewing.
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

public class CplDosc1 extends GenericGraphics {

    /**
     * Raw side of the square port boxes; the port rectangles below pass the literal 9 rather than
     * reading this constant.
     */
    public static final float portSize = 9;
    /**
     * Shown on the card as "PEC: " followed by this value; the no-argument constructor supplies a
     * default code.
     */
    protected String pec = "";

    public CplDosc1(String pec) {
        this.pec = pec;
    }

    public CplDosc1() {
        this("NTT839AA");
    }

    @Override
    public ArrayList<VisualObject> getGraphics(String id, float superX, float superY) {
        // The raw origin (40, 169) is the left edge of the left port squares and the top of the
        // frame; these assignments run before any calculate call below.
        minX = 40;
        minY = 169;
        parentX = superX;
        parentY = superY;
        super.setScaleX(0.3f);
        super.setScaleY(0.3f);
        ArrayList<VisualObject> visualObjects = new ArrayList<VisualObject>();
        // The frame spans raw x 49 to 213 (49 + 164) and y 169 to 234 (169 + 65); the left ports
        // at x 40 to 49 and the right ports at x 213 to 222 sit just outside its two side edges.
        Rectangle mainRect = new Rectangle(id, calculateX(49), calculateY(169), calculateWidth(164), calculateHeight(65));
        mainRect.setText("DOSC");
        mainRect.setName(id);
        mainRect.setFontOffsetX(8);
        mainRect.setFontOffsetY(4);
        mainRect.setFont(new Font("Arial", Font.PLAIN, 4));
        // Only the frame is interactive and auto-highlighting, and it carries the card id as both
        // id and name; labels and arrows get empty ids.
        mainRect.setInteractive(true);
        mainRect.setAutoHighlight(true);
        mainRect.setLineThickness(0.3f);
        mainRect.setMinTextZoom(3);
        mainRect.setTextBackground(true);
        mainRect.setFill(false);

        visualObjects.add(new TextObject("", calculateX(119), calculateY(200), "PEC: " + pec, new Font("Arial", Font.PLAIN, 3)));
        visualObjects.add(new TextObject("", calculateX(39), calculateY(207.5), "LC", new Font("Arial", Font.PLAIN, 2)));
        visualObjects.add(super.adjustText(new Rectangle("", calculateX(91), calculateY(189), calculateWidth(35), calculateHeight(35), 0.3f), "OSC 1", 1.0f, 6.0f, new Font(
                "Arial", Font.PLAIN, 3)));
        // Each oscillator gets two port squares with ids id + "-1" + DOSC_OUT and id + "-1", so id
        // "SHELF-18-5" gives "SHELF-18-5-1-out" and "SHELF-18-5-1". The upper square at y 192.5 is
        // centred on the Out arrow at y 197 (192.5 + 4.5), and the lower one at 211.5 on the In
        // arrow at 216.
        visualObjects.add(super.adjustText(new Rectangle(id + "-1" + DOSC_OUT, calculateX(40), calculateY(192.5), calculateWidth(9), calculateHeight(9), 0.3f), "1",
                1.0f, 2.0f, new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));
        visualObjects.add(super.adjustText(new Rectangle(id + "-1", calculateX(40), calculateY(211.5), calculateWidth(9), calculateHeight(9), 0.3f), "1", 1.0f, 2.0f,
                new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));
        // Both left arrows run between x 49 and the OSC 1 box at x 91; Out takes the trailing
        // integers 1, 0 and In takes 0, 1.
        visualObjects.add(super.adjustText(
                new Arrow("", calculateX(49), calculateX(91), calculateY(197), calculateY(197), 0.3f, new Color(0, 0, 255), 1, 0), "OSC 1 Out", 2.0f, 0.0f,
                new Font("Arial", Font.PLAIN, 2)));
        visualObjects.add(super.adjustText(new Arrow("", calculateX(49), calculateX(91), calculateY(216), calculateY(216), 0.3f, new Color(0, 0, 255), 0, 1), "OSC 1 In",
                1.0f, 0.0f, new Font("Arial", Font.PLAIN, 2)));
        visualObjects.add(new TextObject("", calculateX(215), calculateY(207.5), "LC", new Font("Arial", Font.PLAIN, 2)));
        visualObjects.add(super.adjustText(new Rectangle("", calculateX(136), calculateY(189), calculateWidth(35), calculateHeight(35), 0.3f), "OSC 2", 1.0f, 6.0f, new Font(
                "Arial", Font.PLAIN, 3)));
        visualObjects.add(super.adjustText(new Rectangle(id + "-2" + DOSC_OUT, calculateX(213), calculateY(192.5), calculateWidth(9), calculateHeight(9), 0.3f), "2",
                1.0f, 2.0f, new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));
        visualObjects.add(super.adjustText(new Rectangle(id + "-2", calculateX(213), calculateY(211.5), calculateWidth(9), calculateHeight(9), 0.3f), "2", 1.0f, 2.0f,
                new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));
        // On the right the trailing integer pairs are reversed from the left side (Out 0, 1, In 1,
        // 0), and these arrows run from the OSC 2 box edge at x 171 to x 214.
        visualObjects.add(super.adjustText(new Arrow("", calculateX(171), calculateX(214), calculateY(197), calculateY(197), 0.3f, new Color(0, 0, 255), 0, 1),
                "OSC 2 Out", 1.0f, 0.0f, new Font("Arial", Font.PLAIN, 2)));
        visualObjects.add(super.adjustText(new Arrow("", calculateX(171), calculateX(214), calculateY(216), calculateY(216), 0.3f, new Color(0, 0, 255), 1, 0), "OSC 2 In",
                2.0f, 0.0f, new Font("Arial", Font.PLAIN, 2)));

        // The frame is appended last, after every label, port and arrow.
        visualObjects.add(mainRect);

        return visualObjects;
    }

    public static final String DOSC_OUT = "-out";

    public static void main(String[] args) {
        CplDosc1 card = new CplDosc1("NTT839AA");
        Random r = new Random();
        int MAX_RAND = 1;
        // nextInt(MAX_RAND) with MAX_RAND = 1 can only return 0, so the card is always drawn at
        // parent position (0, 0).
        int graphicsX = r.nextInt(MAX_RAND);
        int graphicsY = r.nextInt(MAX_RAND);
        System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);
        VisualCanvas canvas = new VisualCanvas(card.getGraphics("SHELF-18-5", graphicsX, graphicsY), 100, 100);
        canvas.activate();
        WindowsUtilities.openInJFrame(canvas, 600, 800, "DOSC West", Color.WHITE);
        canvas.zoom(4.5);
    }
}
