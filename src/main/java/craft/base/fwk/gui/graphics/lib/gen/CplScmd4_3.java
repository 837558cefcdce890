/*
 * Adds the SCMD4 features to the CplCmd4C layout, whose ports run along the top. getGraphics
 * retitles the main rectangle built by super.getGraphics and appends ports 11 and 12 side by side
 * at y 24. It then adds two upgrade connectors to their right. Each link is an arrow straight down
 * from a port centre followed by one running right to a connector square, so the labelled arrows
 * are vertical and their text is rotated a quarter turn.
 */
package craft.base.fwk.gui.graphics.lib.gen;

import craft.base.fwk.gui.graphics.engine.Arrow;
import craft.base.fwk.gui.graphics.engine.Line;
import craft.base.fwk.gui.graphics.engine.Rectangle;
import craft.base.fwk.gui.graphics.engine.Square;
import craft.base.fwk.gui.graphics.engine.VisualCanvas;
import craft.base.fwk.gui.graphics.engine.VisualObject;
import craft.base.fwk.util.WindowsUtilities;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Random;

public class CplScmd4_3 extends CplCmd4C {

    public CplScmd4_3(String pec, String groupNumber, String wavelengthTable[]) {
        super(pec,groupNumber,wavelengthTable);
    }

    @Override
    public ArrayList<VisualObject> getGraphics(String id, float superX, float superY) {
        ArrayList<VisualObject> visualObjects = super.getGraphics(id, superX, superY);
        getMainRect().setText("SCMD4 Group " + group);

        // Port 11 at x 85 and port 12 at x 70, both 9 wide, give centres 89.5 and 74.5, the x
        // positions of the Upg In and Upg Out arrows.
        visualObjects.add(super.adjustText(new Rectangle(id + "-11", calculateX(85.0), calculateY(24.0),
                calculateWidth(9.0), calculateHeight(9.0), 0.3f), "11", 0.3f, 2.0f, new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));
        visualObjects.add(super.adjustText(new Rectangle(id + "-12", calculateX(70.0), calculateY(24.0),
                calculateWidth(9.0), calculateHeight(9.0), 0.3f), "12", 0.3f, 2.0f, new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));

        // Upgrade ports
        visualObjects.add(new Square("Connector1", calculateX(108.0), calculateY(56.0),
                calculateWidth(8.0), 0.3f, Color.BLUE));
        // Runs from the square's top-right corner (116,56) to its bottom-left corner (108,64).
        visualObjects.add(new Line("Connector1L", calculateX(116.0), calculateX(108.0),
                calculateY(56.0), calculateY(64.0), 0.3f, Color.BLUE));
        // Upg In drops along x 89.5 from y 33, just below port 11 (24 + 9), to y 60, Connector1's
        // middle height (56 + 4). The eight-argument adjustText form rotates the label.
        visualObjects.add(super.adjustText(new Arrow("", calculateX(89.5),
                calculateX(89.5), calculateY(33.0), calculateY(60.0), 0.3f, new Color(0, 0, 255), 0, 0), "Upg In", 1.0f, 0.2f, new Font("Arial", Font.PLAIN, 2),false,false,GenericGraphics.TextRotation.CLOCKWISE_90));
        // Turns right along y 60 and stops at x 107, one unit short of the square's left edge at
        // 108.
        visualObjects.add(new Arrow("", calculateX(89.5),
                calculateX(107.0), calculateY(60.0), calculateY(60.0), 0.3f, new Color(0, 0, 255), 0, 2));

        // Connector2 at (123,66) has a middle height of 70. The Upg Out drop from port 12 ends at
        // that height, and the horizontal arrow stops at x 122, just left of the square.
        visualObjects.add(new Square("Connector2", calculateX(123.0), calculateY(66.0),
                calculateWidth(8.0), 0.3f, Color.BLUE));
        visualObjects.add(new Line("Connector2L", calculateX(131.0), calculateX(123.0),
                calculateY(66.0), calculateY(74.0), 0.3f, Color.BLUE));
        visualObjects.add(super.adjustText(new Arrow("", calculateX(74.5),
                calculateX(74.5), calculateY(33.0), calculateY(70.0), 0.3f, new Color(0, 0, 255), 2, 0), "Upg Out", 1.0f, 2.0f, new Font("Arial", Font.PLAIN, 2),false,false,GenericGraphics.TextRotation.CLOCKWISE_90));
        visualObjects.add(new Arrow("", calculateX(74.5),
                calculateX(122.0), calculateY(70.0), calculateY(70.0), 0.3f, new Color(0, 0, 255), 0, 0));
        
        return visualObjects;
    }

    /**
     * Various test methods
     */
    public static void main(String[] args) {
        final String[] wavelengthMap = new String[]{"1554.13 nm", "1554.94 nm", "1555.75 nm", "1556.55 nm"};
        final CplScmd4_3 card = new CplScmd4_3("NTT810CG","7",wavelengthMap);
        Random r = new Random();
        // nextInt(1) always returns 0, so the card is drawn at the origin of the 100 by 100
        // canvas.
        final int MAX_RAND = 1;
        final int graphicsX = r.nextInt(MAX_RAND);
        final int graphicsY = r.nextInt(MAX_RAND);
        System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);
        VisualCanvas canvas = new VisualCanvas(card.getGraphics("SHELF-18-5", graphicsX, graphicsY), 100, 100);
        canvas.activate();
        WindowsUtilities.openInJFrame(canvas, 400, 600, "SCMD4 North", Color.WHITE);
        canvas.zoom(4.5);
    }
}
