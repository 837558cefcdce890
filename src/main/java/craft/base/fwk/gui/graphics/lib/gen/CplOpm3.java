/*
 * Builds the drawing of a vertically laid-out OPM card as a list of visual objects for a
 * VisualCanvas, with a main method that shows it in a window. getGraphics sets the origin, the
 * parent offset and a 0.3 scale on the inherited GenericGraphics state. It then passes every
 * layout number through calculateX, calculateY, calculateWidth and calculateHeight. The frame
 * spans x 20 to 85 and y 20 to 184, with ports 2 and 1 above its top edge and ports 4 and 3 below
 * its bottom edge, each tied by a vertical blue arrow to an inner OPM box. Text running along the
 * card is turned a quarter turn.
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

public class CplOpm3 extends GenericGraphics {

    /**
     * Equals the 9-unit side passed as a literal to each port rectangle below; getGraphics does
     * not read this constant.
     */
    public static final float portSize = 9.0f;
    /**
     * Part code printed after "PEC: "; a null value would render as "PEC: null" through string
     * concatenation.
     */
    protected String pec;

    public CplOpm3(String pec) {
        this.pec = pec;
    }

    /**
     * Falls back to the part code NTT838AA.
     */
    public CplOpm3(){
        this("NTT838AA");
    }

    /**
     * Create graphics objects for OPM card with parameters.
     *
     * @param id        The ID of the card, e.g. The ID of the shelf that the card is installed in.
     * @param parentX   The UNSCALED X location within the parent.
     * @param parentY   The UNSCALED Y location within the parent.
     * @return The visual objects making up the card.
     */
    @Override
    public ArrayList<VisualObject> getGraphics(String id, float parentX, float parentY) {
        // A quarter turn in radians for TextObject.rotate; adjustText takes the TextRotation enum
        // instead.
        final double CLOCKWISE_90 = Math.PI / 2;
        // minX 20 is the frame's left edge and minY 11 the top of the upper ports; both are
        // reassigned on each call before any coordinate is converted.
        minX = 20;
        minY = 11;

        this.parentX = parentX;
        this.parentY = parentY;
        super.setScaleX(0.3f);
        super.setScaleY(0.3f);

        ArrayList<VisualObject> visualObjects = new ArrayList<>();

        /** Main Rectangle Frame (Drawing)*/
        Rectangle mainRect = new Rectangle(id, calculateX(20), calculateY(20), calculateWidth(65), calculateHeight(164));
        mainRect.setName(id);
        mainRect.setFont(new Font("Arial", Font.PLAIN,4));
        mainRect.setInteractive(true);
        mainRect.setAutoHighlight(true);
        mainRect.setLineThickness(0.3f);
        mainRect.setMinTextZoom(3);
        mainRect.setTextBackground(true);
        mainRect.setFill(false);

        /** Icon Text (Drawing) */
        visualObjects.add(super.adjustText(new Rectangle("", calculateX(30), calculateY(62),
                calculateWidth(35), calculateHeight(80), 0.3f),
                "OPM", 2.0f, 13.0f, new Font("Arial", Font.PLAIN, 3)));

        TextObject pecText = new TextObject("", calculateX(30), calculateY(135), "PEC: " + pec, new Font("Arial", Font.PLAIN, 3));
        // Turned so the PEC text runs along the card's long side, starting at y 135.
        pecText.rotate(CLOCKWISE_90);
        visualObjects.add(pecText);
        // Top LC 2-port
        visualObjects.add(new TextObject("", calculateX(43), calculateY(34), "LC", new Font ("Arial",Font.PLAIN, 2)));
        // Port ids are id-2, id-1, id-4 and id-3, while decorations use an empty id. Each 9 by 9
        // port at y 11 ends at y 20, the frame's top edge, and the x centres 33.5 + 4.5 = 38 and
        // 52.5 + 4.5 = 57 are where the arrows run.
        visualObjects.add(super.adjustText(new Rectangle(id+"-2", calculateX(33.5), calculateY(11), calculateWidth(9), calculateHeight(9), 0.3f), "2", 1.0f, 2.0f, new Font ("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        visualObjects.add(super.adjustText(new Rectangle(id+"-1", calculateX(52.5), calculateY(11), calculateWidth(9), calculateHeight(9), 0.3f), "1", 1.0f, 2.0f, new Font ("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        // Top monitor arrows
        visualObjects.add(super.adjustText(new Arrow("", calculateX(38), calculateX(38), calculateY(19), calculateY(62), 0.3f, new Color(0, 0, 255), 0, 1), "Monitor 2", 1.0f, 1.0f,new Font("Arial", Font.PLAIN, 2), false, false, TextRotation.CLOCKWISE_90));
        visualObjects.add(super.adjustText(new Arrow("", calculateX(57), calculateX(57), calculateY(19), calculateY(62), 0.3f, new Color(0, 0, 255), 0, 1), "Monitor 1", 1.0f, 2.0f, new Font("Arial", Font.PLAIN, 2), false, false, TextRotation.CLOCKWISE_90));

        // Bottom LC 2-port
        visualObjects.add(new TextObject("", calculateX(43), calculateY(208), "LC", new Font ("Arial",Font.PLAIN, 2)));
        // Bottom ports start at y 184, the frame's lower edge (20 + 164).
        visualObjects.add(super.adjustText(new Rectangle(id+"-4", calculateX(33.5), calculateY(184), calculateWidth(9), calculateHeight(9), 0.3f),"4", 1.0f, 2.0f, new Font ("Arial", Font.PLAIN, 2) ,true, true, TextRotation.NONE));
        visualObjects.add(super.adjustText(new Rectangle(id+"-3", calculateX(52.5), calculateY(184), calculateWidth(9), calculateHeight(9), 0.3f),"3", 1.0f, 2.0f, new Font ("Arial", Font.PLAIN, 2) ,true, true, TextRotation.NONE));
        // Bottom monitor arrows
        visualObjects.add(super.adjustText(new Arrow("", calculateX(38), calculateX(38), calculateY(144), calculateY(184), 0.3f, new Color(0, 0, 255), 1, 0), "Monitor 4", 1.0f, 1.0f,new Font("Arial", Font.PLAIN, 2), false, false, TextRotation.CLOCKWISE_90));
        visualObjects.add(super.adjustText(new Arrow("", calculateX(57), calculateX(57), calculateY(144), calculateY(184), 0.3f, new Color(0, 0, 255), 1, 0), "Monitor 3", 1.0f, 2.0f,new Font("Arial", Font.PLAIN, 2), false, false, TextRotation.CLOCKWISE_90));

        // The frame is added last, carrying a rotated OPM caption offset 15 by 7 in a 4-point
        // font.
        visualObjects.add(super.adjustText(mainRect,"OPM",15.0f, 7.0f,new Font("Arial", Font.PLAIN, 4), true, true, TextRotation.CLOCKWISE_90));

        return visualObjects;
    }

    public static void main(String[] args) {
        CplOpm3 opm = new CplOpm3("NTT838AA");

        /************************  GRAPHICS TESTING  **********************/
        Random r = new Random();
        // With a bound of 1, nextInt always returns 0, so the test card is placed at 0, 0 on every
        // run.
        int MAX_RAND = 1;
        // Graphics coordinates
        int graphicsX = r.nextInt(MAX_RAND);
        int graphicsY = r.nextInt(MAX_RAND);
        System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);

        // Apply visual objects (AKA add graphics) to a new canvas
        VisualCanvas canvas = new VisualCanvas(opm.getGraphics("SHELF-18-5", graphicsX, graphicsY), 100, 100);
        canvas.activate();

        // Open a Display Frame for Testing
        WindowsUtilities.openInJFrame(canvas, 600, 800, "OPM North", Color.WHITE);
        canvas.zoom(4.5);
    }
}
