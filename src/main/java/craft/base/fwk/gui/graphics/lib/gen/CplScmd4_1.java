/*
 * Extends the four-channel card drawing from CplCmd4A with SCMD4 features. getGraphics takes the
 * list built by super.getGraphics, retitles the main rectangle with the group number, and then
 * appends ports 11 and 12 plus two blue upgrade connectors. Each connector is a square crossed
 * corner to corner and is joined to its port row by a vertical arrow and then a horizontal
 * labelled arrow.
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

public class CplScmd4_1 extends CplCmd4A {

    public CplScmd4_1(String pec, String groupNumber, String wavelengthTable[]) {
        super(pec,groupNumber,wavelengthTable);
    }

    @Override
    public ArrayList<VisualObject> getGraphics(String id, float superX, float superY) {
        ArrayList<VisualObject> visualObjects = super.getGraphics(id, superX, superY);
        // Set after the parent has built its shapes; group comes from the parent, so "7" gives
        // SCMD4 Group 7.
        getMainRect().setText("SCMD4 Group " + group);

        // Ports 11 and 12 are 9-unit boxes at y 140.5 and 155.5, giving centres 145 and 160, the
        // heights of the Upg In and Upg Out arrows; moving a port means moving its arrow too.
        visualObjects.add(super.adjustText(new Rectangle(id + "-11", calculateX(24.0), calculateY(140.5),
                calculateWidth(9.0), calculateHeight(9.0), 0.3f), "11", 0.3f, 2.0f, new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));
        visualObjects.add(super.adjustText(new Rectangle(id + "-12", calculateX(24.0), calculateY(155.5),
                calculateWidth(9.0), calculateHeight(9.0), 0.3f), "12", 0.3f, 2.0f, new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));

        // Upgrade ports
        visualObjects.add(new Square("Connector1", calculateX(56.0), calculateY(121.0),
                calculateWidth(8.0), 0.3f, Color.BLUE));
        // Diagonal from the square's top-left corner (56,121) to its bottom-right corner (64,129).
        visualObjects.add(new Line("Connector1L", calculateX(56.0), calculateX(64.0),
                calculateY(121.0), calculateY(129.0), 0.3f, Color.BLUE));
        // Upg In runs along y 145 from x 33 to x 60, the connector's centre (56 + 8/2); arrow
        // labels use the five-argument adjustText form.
        visualObjects.add(super.adjustText(new Arrow("", calculateX(33.0),
                calculateX(60.0), calculateY(145.0), calculateY(145.0), 0.3f, new Color(0, 0, 255), 0, 0), "Upg In", 1.0f, 2.0f, new Font("Arial", Font.PLAIN, 2)));
        // Vertical link from y 130, just under the square's bottom edge at 129, to y 145, where it
        // meets Upg In.
        visualObjects.add(new Arrow("", calculateX(60.0),
                calculateX(60.0), calculateY(130.0), calculateY(145.0), 0.3f, new Color(0, 0, 255), 2, 0));

        // The second connector repeats the pattern at (64,106): centre x 68 and bottom edge 114,
        // with a link from 114 down to the Upg Out row at 160.
        visualObjects.add(new Square("Connector2", calculateX(64.0), calculateY(106.0),
                calculateWidth(8.0), 0.3f, Color.BLUE));
        visualObjects.add(new Line("Connector2L", calculateX(64.0), calculateX(72.0),
                calculateY(106.0), calculateY(114.0), 0.3f, Color.BLUE));
        visualObjects.add(super.adjustText(new Arrow("", calculateX(33.0),
                calculateX(68.0), calculateY(160.0), calculateY(160.0), 0.3f, new Color(0, 0, 255), 2, 0), "Upg Out", 3.5f, 2.0f, new Font("Arial", Font.PLAIN, 2)));
        visualObjects.add(new Arrow("", calculateX(68.0),
                calculateX(68.0), calculateY(114.0), calculateY(160.0), 0.3f, new Color(0, 0, 255), 0, 0));

        return visualObjects;
    }

    /**
     * Various test methods
     */
    public static void main(String[] args) {
        final String[] wavelengthMap = new String[]{"1554.13 nm", "1554.94 nm", "1555.75 nm", "1556.55 nm"};
        // nextInt(1) always returns 0, so the card is drawn at the origin; group 7 and the four
        // wavelength strings go to the parent constructor.
        final CplScmd4_1 card = new CplScmd4_1("NTT810CG","7",wavelengthMap);
        Random r = new Random();
        final int MAX_RAND = 1;
        final int graphicsX = r.nextInt(MAX_RAND);
        final int graphicsY = r.nextInt(MAX_RAND);
        System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);
        VisualCanvas canvas = new VisualCanvas(card.getGraphics("SHELF-18-5", graphicsX, graphicsY), 100, 100);
        canvas.activate();
        WindowsUtilities.openInJFrame(canvas, 600, 800, "SCMD4 West", Color.WHITE);
        canvas.zoom(4.5);
    }
}
