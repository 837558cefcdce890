/*
 * Builds the drawing of a horizontally laid-out OPM card as a list of visual objects for a
 * VisualCanvas, with a main method that shows it in a window. getGraphics first sets the origin
 * (minX, minY), the parent offset and a 0.3 scale on the inherited GenericGraphics state. It then
 * passes every layout number through calculateX, calculateY, calculateWidth and calculateHeight.
 * The frame spans x 49 to 213 and y 169 to 234, with ports 4 and 3 on its left edge and ports 2
 * and 1 on its right, each joined by a blue arrow to an inner OPM box.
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

public class CplOpm2 extends GenericGraphics {

    /**
     * Equals the 9-unit side passed as a literal to each port rectangle below; getGraphics does
     * not read this constant.
     */
    public static final float portSize = 9.0f;
    /**
     * Part code shown after "PEC: " in the label; a null value would render as "PEC: null" through
     * string concatenation.
     */
    protected String pec;

    public CplOpm2(String pec) {
        this.pec = pec;
    }

    /**
     * Falls back to the part code NTT838AA.
     */
    public CplOpm2(){
        this("NTT838AA");
    }

    /**
     *
     * @param id The ID of the graphics.
     * @param parentX The UNSCALED X location within the parent.
     * @param parentY The UNSCALED Y location within the parent.
     * @return The visual objects making up the card.
     */
    @Override
    public ArrayList<VisualObject> getGraphics(String id, float parentX, float parentY){
        // minX 39 is the x of the leftmost item, the left LC label, and minY 169 is the top of the
        // frame; both are reassigned on every call before any coordinate is converted.
        minX = 39;
        minY = 169;

        // Stored in inherited fields on each call, so repeated calls on one instance use only the
        // latest parent position.
        this.parentX = parentX;
        this.parentY = parentY;

        // Apply scaling relative to the parent.
        super.setScaleX(0.3f);
        super.setScaleY(0.3f);

        ArrayList<VisualObject> visualObjects = new ArrayList<VisualObject>();


	 /* ----- RECTANGLE FRAME ---- */
        Rectangle mainRect = new Rectangle(id, calculateX(49), calculateY(169), calculateWidth(164), calculateHeight(65));
        // The frame carries its own OPM caption, offset 10 by 4 in a 4-point font, and is
        // interactive, auto-highlighting and unfilled.
        mainRect.setText("OPM");
        mainRect.setName(id);
        mainRect.setFontOffsetX(10.0f);
        mainRect.setFontOffsetY(4.0f);
        mainRect.setFont(new Font("Arial", Font.PLAIN,4));
        mainRect.setInteractive(true);
        mainRect.setAutoHighlight(true);
        mainRect.setLineThickness(0.3f);
        mainRect.setMinTextZoom(3);
        mainRect.setTextBackground(true);
        mainRect.setFill(false);

        // The PEC label sits at x 119, inside the inner OPM box that spans x 91 to 171 and y 189
        // to 224.
        visualObjects.add(new TextObject("", calculateX(119), calculateY( 200), "PEC: " + pec, new Font ("Arial",Font.PLAIN, 3)));

        /*---- LABEL-A ------*/
        visualObjects.add(super.adjustText(new Rectangle("", calculateX(91), calculateY(189), calculateWidth(80), calculateHeight(35), 0.3f), "OPM", 9.0f, 6.0f, new Font("Arial", Font.PLAIN, 3)));
        visualObjects.add(new TextObject("", calculateX(39), calculateY(207.5), "LC", new Font ("Arial",Font.PLAIN, 2)));

        /* ---- MONITOR34 PORT ---- */
        visualObjects.add(super.adjustText(new Rectangle(id+"-4", calculateX(40), calculateY(192.5), calculateWidth(9), calculateHeight(9), 0.3f),"4", 1.0f, 2.0f, new Font ("Arial", Font.PLAIN, 2) ,true, true, TextRotation.NONE));
        visualObjects.add(super.adjustText(new Rectangle(id+"-3", calculateX(40), calculateY(211.5), calculateWidth(9), calculateHeight(9), 0.3f),"3", 1.0f, 2.0f, new Font ("Arial", Font.PLAIN, 2) ,true, true, TextRotation.NONE));

        // Arrow coordinates come as x1, x2, y1, y2, so this is a horizontal line at y 197 from the
        // frame edge x 49 to the inner box edge x 91, with trailing flags 0, 1; the right-hand
        // arrows pass 1, 0 instead.
        visualObjects.add(super.adjustText(new Arrow("", calculateX(49), calculateX(91), calculateY(197),calculateY(197), 0.3f, new Color(0, 0, 255), 0,1), "Monitor 4", 2.0f, 0.0f,new Font("Arial", Font.PLAIN, 2)));
        visualObjects.add(super.adjustText(new Arrow("", calculateX(49), calculateX(91), calculateY(216),calculateY(216), 0.3f, new Color(0, 0, 255),  0, 1), "Monitor 3", 2.0f, 0.0f,new Font("Arial", Font.PLAIN, 2)));

        /* ---- LABEL-B ---- */
        visualObjects.add(new TextObject("", calculateX(215), calculateY(207.5), "LC", new Font ("Arial",Font.PLAIN, 2)));

        /* ---- MONITOR12 PORT ---- */
        visualObjects.add(super.adjustText(new Rectangle(id+"-2", calculateX(213), calculateY(192.5), calculateWidth(9), calculateHeight(9), 0.3f), "2", 1.0f, 2.0f, new Font ("Arial", Font.PLAIN, 2),true, true, TextRotation.NONE));
        visualObjects.add(super.adjustText(new Rectangle(id+"-1", calculateX(213), calculateY(211.5), calculateWidth(9), calculateHeight(9), 0.3f), "1", 1.0f, 2.0f, new Font ("Arial", Font.PLAIN, 2),true, true, TextRotation.NONE));

        // These arrows run from the inner box's right edge, 91 + 80 = 171, to x 214, one unit
        // inside the port rectangle.
        visualObjects.add(super.adjustText(new Arrow("", calculateX(171), calculateX(214), calculateY(197),calculateY(197), 0.3f, new Color(0, 0, 255), 1, 0), "Monitor 2", 2.0f, 0.0f,new Font("Arial", Font.PLAIN, 2)));
        visualObjects.add(super.adjustText(new Arrow("", calculateX(171), calculateX(214), calculateY(216),calculateY(216), 0.3f, new Color(0, 0, 255), 1, 0), "Monitor 1", 2.0f, 0.0f,new Font("Arial", Font.PLAIN, 2)));

        // The main rectangle is added last.
        visualObjects.add(mainRect);

        return visualObjects;
    }

    public static void main (String[] args){
        CplOpm2 card = new CplOpm2("NTT838AA");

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
        VisualCanvas canvas = new VisualCanvas(card.getGraphics("SHELF-18-5", graphicsX, graphicsY), 100, 100);
        canvas.activate();

        // Open a Display Frame for Testing
        WindowsUtilities.openInJFrame(canvas, 600, 800, "OPM East", Color.WHITE);
        canvas.zoom(4.5);
    }

}
