/*
 * Adds the same SCMD4 features to the CplCmd4B layout, with ports and connectors on the right side
 * at x 226. After super.getGraphics builds the base card, the main rectangle is retitled and its
 * text is shifted to fit the group number. Ports 12 and 11 and two upgrade connectors are then
 * appended. The connector links run down from each square and then right to the port column. Here
 * Connector2 feeds Upg In and Connector1 feeds Upg Out.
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

public class CplScmd4_2 extends CplCmd4B {

    public CplScmd4_2(String pec, String groupNumber, String wavelengthTable[]) {
        super(pec,groupNumber,wavelengthTable);
    }

    @Override
    public ArrayList<VisualObject> getGraphics(String id, float superX, float superY) {
        ArrayList<VisualObject> visualObjects = super.getGraphics(id, superX, superY);
        Rectangle mainRect = getMainRect();
        mainRect.setText("SCMD4 Group " + group);
        // The font X offset drops by 2 for each character of group, so "7" lowers it by 2 and "12"
        // lowers it by 4.
        mainRect.setFontOffsetX(mainRect.getFontOffsetX()-2*group.length());
        // Port 12 sits above port 11 (y 140.5 versus 155.5), giving centres 145 and 160, which
        // match the Upg Out and Upg In rows.
        visualObjects.add(super.adjustText(new Rectangle(id + "-12", calculateX(226.0), calculateY(140.5),
                calculateWidth(9.0), calculateHeight(9.0), 0.3f), "12", 0.3f, 2.0f, new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));
        visualObjects.add(super.adjustText(new Rectangle(id + "-11", calculateX(226.0), calculateY(155.5),
                calculateWidth(9.0), calculateHeight(9.0), 0.3f), "11", 0.3f, 2.0f, new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));

        // Upgrade ports
        visualObjects.add(new Square("Connector2", calculateX(199.0), calculateY(106.0),
                calculateWidth(8.0), 0.3f, Color.BLUE));
        // Diagonal from (199,106) to (207,114) across the 8-unit square.
        visualObjects.add(new Line("Connector2L", calculateX(199.0), calculateX(207.0),
                calculateY(106.0), calculateY(114.0), 0.3f, Color.BLUE));
        // Upg In runs along y 160 from x 203, Connector2's centre (199 + 4), to x 226, the port
        // column.
        visualObjects.add(super.adjustText(new Arrow("", calculateX(203.0),
                calculateX(226.0), calculateY(160.0), calculateY(160.0), 0.3f, new Color(0, 0, 255), 0, 0), "Upg In", 0f, 2.5f, new Font("Arial", Font.PLAIN, 2)));
        // Vertical link from just under the square's bottom edge at 114 down to y 160.
        visualObjects.add(new Arrow("", calculateX(203.0),
                calculateX(203.0), calculateY(114.5), calculateY(160.0), 0.3f, new Color(0, 0, 255), 2, 0));

        // Connector1 at (209,121) has centre x 213 and bottom edge 129; its link runs down to y
        // 145 and then right along Upg Out to x 226.
        visualObjects.add(new Square("Connector1", calculateX(209.0), calculateY(121.0),
                calculateWidth(8.0), 0.3f, Color.BLUE));
        visualObjects.add(new Line("Connector1L", calculateX(209.0), calculateX(217.0),
                calculateY(121.0), calculateY(129.0), 0.3f, Color.BLUE));
        visualObjects.add(super.adjustText(new Arrow("", calculateX(213.0),
                calculateX(226.0), calculateY(145.0), calculateY(145.0), 0.3f, new Color(0, 0, 255), 0, 2), "Upg Out", -2.5f, 3.0f, new Font("Arial", Font.PLAIN, 2)));
        visualObjects.add(new Arrow("", calculateX(213.0),
                calculateX(213.0), calculateY(129.0), calculateY(145.0), 0.3f, new Color(0, 0, 255), 0, 0));

        return visualObjects;
    }

    /**
     * Various test methods
     */
    public static void main(String[] args) {
        final String[] wavelengthMap = new String[]{"1554.13 nm", "1554.94 nm", "1555.75 nm", "1556.55 nm"};
        final CplScmd4_2 card = new CplScmd4_2("NTT810CG","7",wavelengthMap);
        Random r = new Random();
        // nextInt(1) always returns 0, so both position values are 0 and the card is drawn at the
        // origin.
        final int MAX_RAND = 1;
        final int graphicsX = r.nextInt(MAX_RAND);
        final int graphicsY = r.nextInt(MAX_RAND);
        System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);
        VisualCanvas canvas = new VisualCanvas(card.getGraphics("SHELF-18-5", graphicsX, graphicsY), 100, 100);
        canvas.activate();
        WindowsUtilities.openInJFrame(canvas, 400, 600, "SCMD4 East", Color.WHITE);
        canvas.zoom(4.5);
    }
}
