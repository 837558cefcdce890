/*
 * Builds the list of shapes and labels that draw a Raman amplifier card: a main outline, two
 * numbered ports, a through arrow, and blue monitor and pump sub-diagrams. getGraphics first
 * records the card's origin, offsets and 0.3 scale, then passes every hand-placed coordinate
 * through calculateX, calculateY, calculateWidth and calculateHeight before building each shape.
 * createOrlPath uses the same helpers to turn three points into a path string. The PEC code given
 * to the constructor appears only in a rotated side label, and main shows one card at a random
 * position in a test window.
 */
package craft.base.fwk.gui.graphics.lib.gen;

import craft.base.fwk.gui.graphics.engine.Arrow;
import craft.base.fwk.gui.graphics.engine.Line;
import craft.base.fwk.gui.graphics.engine.Path;
import craft.base.fwk.gui.graphics.engine.Rectangle;
import craft.base.fwk.gui.graphics.engine.Rotation;
import craft.base.fwk.gui.graphics.engine.TextObject;
import craft.base.fwk.gui.graphics.engine.VisualCanvas;
import craft.base.fwk.gui.graphics.engine.VisualObject;
import craft.base.fwk.util.WindowsUtilities;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Random;

public class CplRamanD extends GenericGraphics {

    /**
     * Side length of the square port boxes before scaling; a port at x 40.5 therefore has its
     * centre at 40.5 + 9/2 = 45, which is where the through arrow is drawn.
     */
    public final static float portSize = 9f;

    /**
     * Shown as "PEC: " plus this value in the rotated side label; the no-argument constructor
     * supplies NTT831AA.
     */
    protected String pec = "";

    public CplRamanD(String pec) {
        this.pec = pec;
    }

    public CplRamanD() {
        this("NTT831AA");
    }

    /**
     * Builds a new list on each call. The main rectangle is created first but is added only at the
     * end through adjustText, so it comes after every other shape in the list.
     */
    @Override
    public ArrayList<VisualObject> getGraphics(String id, final float superX, final float superY) {
        // This local angle rotates only the PEC label; the other rotated labels take their angle
        // from Rotation.CLOCKWISE_90.
        final double CLOCKWISE_90 = Math.PI / 2;        	// radians

        // minX, minY, parentX, parentY and both scales are assigned on every call, before the
        // first coordinate is computed.
        minX = 5f;
        minY = 21f;
        parentX = superX;
        parentY = superY;
        super.setScaleX(0.3f);
        super.setScaleY(0.3f);
        ArrayList<VisualObject> visualObjects = new ArrayList<VisualObject>();

        // Main slot rectangle
        Rectangle mainRect = new Rectangle(id, calculateX(30.0), calculateY(30.0),
                calculateWidth(50.0), calculateHeight(70.0));
        mainRect.setName(id);
        mainRect.setFont(new Font("Arial", Font.PLAIN, 3));
        mainRect.setInteractive(true);
        mainRect.setAutoHighlight(true);
        mainRect.setMinTextZoom(4);
        mainRect.setTextBackground(true);
        mainRect.setLineThickness(0.3f);
        mainRect.setFill(false);
        
        TextObject pecText = new TextObject("", calculateX(-31.0), calculateY(82.0), "PEC: " + pec, new Font("Arial", Font.PLAIN, 3));
        pecText.rotate(CLOCKWISE_90);
        visualObjects.add(pecText);

        // Ports
        visualObjects.add(super.adjustText(
                new Rectangle(id + "-2", calculateX(40.5), calculateY(21.0),
                        calculateWidth(portSize), calculateHeight(portSize), 0.3f),
                "2", 1.0f, 2.0f, new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));
        // Port 2 ends at y 30 (21 + 9), the main rectangle's top edge, and port 1 starts at y 100
        // (30 + 70), its bottom edge, so both ports sit just outside the outline on one vertical
        // axis.
        visualObjects.add(super.adjustText(
                new Rectangle(id + "-1", calculateX(40.5), calculateY(100f),
                        calculateWidth(portSize), calculateHeight(portSize), 0.3f),
                "1", 1.0f, 2.5f, new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));

        // Vertical arrow at x 45, the port centres, spanning y 30 to 100, the full height of the
        // main rectangle between the two ports.
        visualObjects.add(new Arrow("", calculateX(45),
                calculateX(45d), calculateY(30.0), calculateY(100.0), 0.3f, Color.BLUE, 2, 0, true));

        // Orientation labels
        TextObject tempText = new TextObject("", calculateX(27.0), calculateY(65.0), "Out", new Font("Arial", Font.PLAIN, 3));
        tempText.rotate(Rotation.CLOCKWISE_90.getTheta());
        visualObjects.add(tempText);
        tempText = new TextObject("", calculateX(28.0), calculateY(111.0), "In", new Font("Arial", Font.PLAIN, 3));
        tempText.rotate(Rotation.CLOCKWISE_90.getTheta());
        visualObjects.add(tempText);
        tempText = null;

        visualObjects.add(new TextObject("", calculateX(29.5), calculateY(45.0), "SC", new Font("Arial", Font.PLAIN, 2)));
        visualObjects.add(new TextObject("", calculateX(29.5), calculateY(125.0), "SC", new Font("Arial", Font.PLAIN, 2)));

        // Monitor
        tempText = new TextObject("", calculateX(40.5), calculateY(72.0), "Mon", new Font("Arial", Font.PLAIN, 2));
        tempText.rotate(Rotation.CLOCKWISE_90.getTheta());
        visualObjects.add(tempText);
        // The monitor box covers x 37 to 53 and y 68 to 84, enclosing the Mon label. Its colour is
        // set on the list's last entry, so another add placed between these statements would
        // recolour the wrong object.
        visualObjects.add(new Rectangle("", calculateX(37.0), calculateY(68.0),
                calculateWidth(16.0), calculateHeight(16.0), 0.3f));
        ((Rectangle) visualObjects.get(visualObjects.size() - 1)).setLineColor(Color.BLUE);

        // Pump cavity
        visualObjects.add(new Rectangle("", calculateX(54.0), calculateY(38.0),
                calculateWidth(12.0), calculateHeight(18.0), 0.3f));
        ((Rectangle) visualObjects.get(visualObjects.size() - 1)).setLineColor(Color.BLUE);
        // Pump out
        visualObjects.add(new Arrow("", calculateX(66.0),
                calculateX(57.0), calculateY(47.0), calculateY(47.0), 0.3f, Color.BLUE, 0, 1));
        // ORC
        visualObjects.add(new Line("", calculateX(56.0), calculateX(56.0),
                calculateY(42.0), calculateY(52.0), 0.3f, Color.BLUE));
        // The pump cavity spans x 54 to 66 and y 38 to 56. The pump-out arrow meets it at y 47,
        // its vertical middle, and this line drops from its bottom edge at y 56 to y 78, where the
        // next arrow turns left to x 54.
        visualObjects.add(new Line("", calculateX(60.0), calculateX(60.0),
                calculateY(56.0), calculateY(78.0), 0.3f, Color.BLUE));
        visualObjects.add(new Arrow("", calculateX(60.0),
                calculateX(54.0), calculateY(78.0), calculateY(78.0), 0.3f, Color.BLUE, 0, 1));
        // Pump
        tempText = new TextObject("", calculateX(60.0), calculateY(65.0), "Pump", new Font("Arial", Font.PLAIN, 2));
        tempText.rotate(Rotation.CLOCKWISE_90.getTheta());
        visualObjects.add(tempText);
        // The curve runs from (63,65), bends toward (58,70) and returns to (63,75), forming a
        // bulge left of x 63 beside the Pump label.
        visualObjects.add(createOrlPath("", 63f, 65f, 58f, 70f, 63f, 75f, 0.3f, Color.BLUE));

        // ORL
        tempText = new TextObject("", calculateX(58.5), calculateY(87.0), "ORL", new Font("Arial", Font.PLAIN, 2));
        tempText.rotate(Rotation.CLOCKWISE_90.getTheta());
        visualObjects.add(tempText);
        tempText = null;
        
        // Card label
        visualObjects.add(super.adjustText(mainRect, "Raman Amp", -3f, 2.5f, new Font("Arial", Font.PLAIN, 3), true, true, GenericGraphics.TextRotation.CLOCKWISE_90));
        
        return visualObjects;
    }

    /**
     * Each x goes through calculateX and each y through calculateY, written in the order x0 y0,
     * control x, control y, x1 y1 and separated by spaces. M moves to the start, Q draws the curve
     * and Z closes it with a straight segment back to the start.
     */
    private Path createOrlPath(String id, final float startX, final float startY, final float midX, final float midY, final float endX, final float endY, float lineThickness, Color c) {
        // Closed quadratic curve from start to end with mid as control point
        StringBuffer buf = new StringBuffer();
        buf.append("M");
        buf.append(calculateX(startX)).append(" ");
        buf.append(calculateY(startY)).append(" Q");
        buf.append(calculateX(midX)).append(" ");
        buf.append(calculateY(midY)).append(" ");
        buf.append(calculateX(endX)).append(" ");
        buf.append(calculateY(endY)).append(" Z");
        
        Path p = new Path(id, buf.toString());
        p.setLineThickness(lineThickness);
        p.setLineColor(c);
        return (p);
    }

    /**
     * Various test methods
     */
    public static void main(String[] args) {
        // nextInt excludes its bound, so each axis gets a position from 0 to 39. The id SHELF-18-5
        // becomes the prefix of the port ids, such as SHELF-18-5-1.
        final CplRamanD card = new CplRamanD("NTT831AA");
        Random r = new Random();
        final int MAX_RAND = 40;
        final int graphicsX = r.nextInt(MAX_RAND);
        final int graphicsY = r.nextInt(MAX_RAND);
        System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);
        VisualCanvas canvas = new VisualCanvas(card.getGraphics("SHELF-18-5", graphicsX, graphicsY), 100, 100);
        canvas.activate();
        WindowsUtilities.openInJFrame(canvas, 600, 800, "Raman D", Color.WHITE);
        canvas.zoom(4.5);
    }
}
