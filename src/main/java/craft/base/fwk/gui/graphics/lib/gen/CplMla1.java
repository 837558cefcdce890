package craft.base.fwk.gui.graphics.lib.gen;

import craft.base.fwk.gui.graphics.engine.Orientation;
import craft.base.fwk.gui.graphics.engine.Triangle;
import craft.base.fwk.gui.graphics.engine.VisualCanvas;
import craft.base.fwk.gui.graphics.engine.VisualObject;
import craft.base.fwk.util.WindowsUtilities;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Random;

/**
 * Graphics for the Cpl MLA card facing east (extension of SLA)
 */
public class CplMla1 extends CplSla1 {
    /**
     * EM MLA constructor
     * @param pec String - The product equipment code (which determines which graphics elements to display)
     */
    public CplMla1(String pec) {
        // This runs after the superclass constructor, so the PEC given here replaces any value
        // that constructor set.
        this.pec = pec;
    }

    /**
     * Default constructor
     */
    public CplMla1() {
        this("NTT830BA");
    }

    /**
     * Get the graphics visualObjects for this card
     * @param id String - Id of card's parent
     * @param superX float - parent X co-ord
     * @param superY float - parent Y co-ord
     * @return ArrayList<VisualObject> - all the visualObjects for this card
     */
    @Override
    public ArrayList<VisualObject> getGraphics(String id, float superX, float superY) {
        // The layout is built by the superclass first, and the MLA changes are applied to the list
        // it returns.
        ArrayList<VisualObject> visualObjects = super.getGraphics(id, superX, superY);

        // Clear the line A and line B arrows from the SLA graphics
        removeLineAArrow(visualObjects);
        // Both markers must be removed here, because the B triangle below takes the place of the
        // line arrows.
        removeLineBArrow(visualObjects);

        // This is valid only after super.getGraphics, which is what creates the title rectangle.
        setTitleText("MLA");

        // Add the B triangle
        Triangle t = new Triangle("", calculateX(97.25f),
                                      calculateY(120),  calculateWidth(22.5f), calculateHeight(22.5f), Orientation.EAST, 0.3f, Color.BLUE);
        t.setFontColor(Color.BLUE);

        // A horizontal offset of -6 places the "B" to the left of the east-facing triangle.
        visualObjects.add(super.adjustText(t, "B", -6, 1, new Font("Arial", Font.PLAIN, 3)));

        // The triangle comes after the superclass's last element, so the title rectangle is no
        // longer the last entry.
        return visualObjects;
    }

    /**
     * This method is called when this class is invoked from the command line
     * @param args String[] - A list of arguments from the command line
     */
    public static void main(String args[]) {
        CplMla1 card = new CplMla1("NTT830BA");

        Random r = new Random();
        final int MAX_RAND = 1;

        int graphicsX = r.nextInt(MAX_RAND),
            graphicsY = r.nextInt(MAX_RAND);
        // MAX_RAND is 1, so both values printed here are always 0.
        System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);

        VisualCanvas canvas = new VisualCanvas(card.getGraphics("SHELF-18-5", graphicsX, graphicsY), 100, 100);
        canvas.activate();
        WindowsUtilities.openInJFrame(canvas, 600, 800, "MLA East", Color.WHITE);
        canvas.zoom(4.5);
    }
}
