/*
 * Builds the drawable objects for an OPM card: an outer interactive rectangle, a PEC label, an
 * inner "OPM" box, and two pairs of LC ports, 1-2 on the left and 3-4 on the right, each joined to
 * the inner box by a blue arrow labelled "Monitor n". getGraphics sets the origin and a 0.3 scale
 * before creating any shape. The layout makes edges meet, with ports, arrows and boxes sharing x
 * and y values. Port ids are the card id plus "-1" to "-4".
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

public class CplOpm1 extends GenericGraphics {

    /**
     * Side length of every square port, in the unscaled units passed to calculateWidth and
     * calculateHeight.
     */
    public static final float portSize = 9f;
    /**
     * Shown under the inner box as "PEC: " plus this value.
     */
    protected String pec;

    public CplOpm1(String pec){
        this.pec = pec;
    }
    /**
     * Defaults pec to "NTT838AA".
     */
    public CplOpm1(){
        this("NTT838AA");
    }

    @Override
    public ArrayList<VisualObject> getGraphics(String id, float superX, float superY){
        // minX and minY match the leftmost and topmost shapes: the left "LC" label at x=39 and the
        // outer rectangle's top at y=169.
        minX = 39f;
        minY = 169f;
        parentX = superX;
        parentY = superY;
        super.setScaleX(.3f);
        super.setScaleY(.3f);

        ArrayList<VisualObject> visualObjects = new ArrayList<VisualObject>();

        // Outer body from x 49 to 213 and y 169 to 234, drawn unfilled with a 0.3-wide outline.
        Rectangle mainRect =  new Rectangle(id,calculateX(49f), calculateY(169f), calculateWidth(164f), calculateHeight(65f));
        mainRect.setText("OPM");
        mainRect.setName(id);
        mainRect.setFontOffsetX(10f);
        mainRect.setFontOffsetY(4f);
        mainRect.setFont(new Font("Arial", Font.PLAIN, (int) 4f));
        mainRect.setInteractive(true);
        mainRect.setAutoHighlight(true);
        mainRect.setLineThickness(0.3f);
        mainRect.setMinTextZoom(3d);
        mainRect.setTextBackground(true);
        mainRect.setFill(false);

        visualObjects.add(new TextObject("", calculateX(119f), calculateY(200f), "PEC: " + pec, new Font("Arial", Font.PLAIN, (int) 3f)));
        // Inner box spanning x 91 to 171 and y 189 to 224; the left arrows end at its left edge
        // and the right arrows start at its right edge.
        visualObjects.add(super.adjustText(new Rectangle("", calculateX(91f), calculateY(189f), calculateWidth(80f), calculateHeight(35f), 0.3f), "OPM", 9f, 6f, new Font("Arial", Font.PLAIN, (int) 3f)));

        // LC 1-2
        visualObjects.add(new TextObject("", calculateX(39f), calculateY(207.5f), "LC", new Font("Arial", Font.PLAIN, (int) 2f)));
        // Left ports span x 40 to 49, so their right edges touch the outer body's left edge; port
        // 1 is centred on y 197 (192.5 + 4.5) and port 2 on 216, the heights of the two left
        // arrows.
        visualObjects.add(super.adjustText(new Rectangle(id + "-1", calculateX(40f), calculateY(192.5f), calculateWidth(portSize), calculateHeight(portSize), 0.3f), "1", 1, 2f, new Font("Arial", Font.PLAIN, (int) 2f), true, true, GenericGraphics.TextRotation.NONE));
        visualObjects.add(super.adjustText(new Rectangle(id + "-2", calculateX(40f), calculateY(211.5f), calculateWidth(portSize), calculateHeight(portSize), 0.3f), "2", 1, 2f, new Font("Arial", Font.PLAIN, (int) 2f), true, true, GenericGraphics.TextRotation.NONE));
        // Crosses the gap from x 49 to 91 between port and inner box; the last two arguments are
        // 0, 1 here and 1, 0 on the right-hand arrows.
        visualObjects.add(super.adjustText(new Arrow("", calculateX(49f), calculateX(91f), calculateY(197f), calculateY(197f), 0.3f, new Color(0, 0, 255), 0, 1), "Monitor 1", 2f, 0f, new Font("Arial", Font.PLAIN, (int) 2f)));
        visualObjects.add(super.adjustText(new Arrow("", calculateX(49f), calculateX(91f), calculateY(216f), calculateY(216f), 0.3f, new Color(0, 0, 255), 0, 1), "Monitor 2", 2f, 0f, new Font("Arial", Font.PLAIN, (int) 2f)));

        // LC 3-4
        visualObjects.add(new TextObject("", calculateX(215f), calculateY(207.5f), "LC", new Font("Arial", Font.PLAIN, (int) 2f)));
        // Right ports start at x 213, the outer body's right edge (49 + 164).
        visualObjects.add(super.adjustText(new Rectangle(id + "-3", calculateX(213f), calculateY(192.5f), calculateWidth(portSize), calculateHeight(portSize), 0.3f), "3", 1, 2f, new Font("Arial", Font.PLAIN, (int) 2f), true, true, GenericGraphics.TextRotation.NONE));
        visualObjects.add(super.adjustText(new Rectangle(id + "-4",calculateX(213f), calculateY(211.5f), calculateWidth(portSize), calculateHeight(portSize), 0.3f), "4", 1, 2f, new Font("Arial", Font.PLAIN, (int) 2f), true, true, GenericGraphics.TextRotation.NONE));
        // Starts at 171, the inner box's right edge, and ends at 214, one unit into port 3.
        visualObjects.add(super.adjustText(new Arrow("",calculateX(171f), calculateX(214f), calculateY(197f), calculateY(197f), 0.3f, new Color(0, 0, 255), 1, 0), "Monitor 3", 2f, 0f, new Font("Arial", Font.PLAIN, (int) 2f)));
        visualObjects.add(super.adjustText(new Arrow("",calculateX(171f), calculateX(214f), calculateY(216f), calculateY(216f), 0.3f, new Color(0, 0, 255), 1, 0), "Monitor 4", 2f, 0f, new Font("Arial", Font.PLAIN, (int) 2f)));

        visualObjects.add(mainRect);

        return visualObjects;
    }

    /**
     * Demo: shows the card with id "SHELF-18-5" in a 600 by 800 window at zoom 4.5.
     */
    public static void main(String[] args){
        CplOpm1 card = new CplOpm1("NTT838AA");

        Random r = new Random();
        int MAX_RAND = 1;
        // nextInt(1) always returns 0, so the card is always placed at (0, 0).
        int graphicsX = r.nextInt(MAX_RAND);
        int graphicsY = r.nextInt(MAX_RAND);

        System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);

        VisualCanvas canvas = new VisualCanvas(card.getGraphics("SHELF-18-5", graphicsX, graphicsY), 100, 100);
        canvas.activate();
        WindowsUtilities.openInJFrame(canvas, 600, 800, "OPM West", Color.WHITE);
        canvas.zoom(4.5d);
    }
}
