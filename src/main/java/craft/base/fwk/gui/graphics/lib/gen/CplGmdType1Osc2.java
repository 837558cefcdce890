package craft.base.fwk.gui.graphics.lib.gen;

import craft.base.fwk.gui.graphics.engine.Arrow;
import craft.base.fwk.gui.graphics.engine.Line;
import craft.base.fwk.gui.graphics.engine.Orientation;
import craft.base.fwk.gui.graphics.engine.Rectangle;
import craft.base.fwk.gui.graphics.engine.TextObject;
import craft.base.fwk.gui.graphics.engine.Trapezium;
import craft.base.fwk.gui.graphics.engine.VisualCanvas;
import craft.base.fwk.gui.graphics.engine.VisualObject;
import craft.base.fwk.util.WindowsUtilities;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Random;

/**
 * GMD Type 1 + OSC card graphics.
 */
public class CplGmdType1Osc2 extends GenericGraphics
{

    /** Standard size of all ports on this card. */
    public static final float portSize = 9f;

    // Private Constants and Variables

    /** The PEC contained by this card */
    private String pec = "";

    /** Whether or not card has distinct OSC ports or not. */
    private boolean distinctOsc;

    /**
     * Every object built by getGraphics and addPortPair is appended to this one list, and
     * getGraphics returns the list itself. A second call on the same instance therefore adds a
     * full second set to the same list.
     */
    ArrayList<VisualObject> visualObjects = new ArrayList<>();

    // Static Constants

    /** GMD OSC port suffix. */
    public static final String GMD_OSC_OUT = "-out";

    // /////////////////////////////////////////
    // Constructor
    // //////////////////////////////////////////

    /**
     * Construct a new CPL GMD Type1 card with the given PEC.
     * 
     * @param pec
     *        Product Equipment Code (PEC) as a {@link String}.
     * @param distinctOsc
     *        true if OSC ports are distinctly separate, otherwise false.
     */
    public CplGmdType1Osc2(final String pec, final boolean distinctOsc)
    {
        // The PEC is only used in the "PEC: " label. Java string concatenation would show a null
        // PEC as "null".
        this.pec = pec;
        this.distinctOsc = distinctOsc;
    }

    /**
     * Construct a new CPL GMD Type1 card with the given PEC.
     * 
     * @param pec
     *        Product Equipment Code (PEC) as a {@link String}.
     */
    public CplGmdType1Osc2(final String pec)
    {
        // This form defaults to distinct OSC ports.
        this(pec, true);
    }

    /**
     * Construct a card with the default PEC.
     */
    public CplGmdType1Osc2()
    {
        // The no-argument form uses PEC "NTT810AA" with distinct OSC ports.
        this("NTT810AA");
    }

    // /////////////////////////////////////////
    // Main Port Graphics Method
    // //////////////////////////////////////////

    /**
     * Builds the visual objects of this card.
     * 
     * @return ArrayList<VisualObject> Objects to be painted in VE.
     */
    @Override
    public ArrayList<VisualObject> getGraphics(String id, float superX, float superY)
    {
        visualObjects = new ArrayList<>();
        // Set calculation constants

        minX = 24;
        // minY matches the top of the base rectangle (calculateY(41)). minX matches the left edge
        // of the group ports (33 - portSize = 24).
        minY = 41;

        // Set offset coordinates

        parentX = superX;
        // The super coordinates are stored before any calculateX or calculateY call in this
        // method, because every object below is positioned through those calls.
        parentY = superY;

        // Set default zoom

        super.setScaleX(0.3f);
        // The scale is set before the base rectangle is built, because its corner radius reads
        // getScaleX and getScaleY.
        super.setScaleY(0.3f);

        // Create base rectangle
        Rectangle rect1 = new Rectangle(id, calculateX(33), calculateY(41),
                        calculateWidth(193), calculateHeight(323.5 + 0.25),
                        10.66929f * super.getScaleX(), 10.66929f * super.getScaleY());
        rect1.setText("GMD Type 1+OSC");
        // The base rectangle takes the card id both as its object id and as its name.
        rect1.setName(id);
        rect1.setFontOffsetX(24f);
        rect1.setFontOffsetY(4f);
        rect1.setFont(new Font("Arial", Font.PLAIN, 4));
        // Only the base rectangle and the port rectangles depend on the id. The lines, arrows and
        // text are built with empty ids.
        rect1.setInteractive(true);
        rect1.setAutoHighlight(true);
        rect1.setLineThickness(0.3f);
        // The card title is drawn only at zoom 3.0 or above.
        rect1.setMinTextZoom(3.0);
        rect1.setTextBackground(true);
        // The base rectangle is not filled.
        rect1.setFill(false);

        // Add PEC label

        visualObjects
                        .add(new TextObject("", calculateX(133), calculateY(84), "PEC: " + pec,
                                        new Font("Arial", Font.PLAIN, 3)));

        // Add MUX portion

        // MUX / DEMUX main block

        visualObjects.add(super.adjustText(
                        new Trapezium("", calculateX(112), calculateY(50),
                                        calculateWidth(40), calculateHeight(303.75),
                                        Orientation.EAST, calculateWidth(50), 0.3f, new Color(0, 0,
                                                        255)),
                        "MUX / DEMUX", 6, 30, new Font("Arial", Font.PLAIN, 3), false, false,
                        GenericGraphics.TextRotation.CLOCKWISE_90));

        // Per group entries

        String[] g1 = { "1", "2" };
        // Each group owns two consecutive port numbers, so groups cover ports 1 to 18. Ports 19 to
        // 23 are used by the upgrade, OSC and com blocks below, so each number maps to one port
        // ID.
        String[] g2 = { "3", "4" };
        String[] g3 = { "5", "6" };
        String[] g4 = { "7", "8" };
        String[] g5 = { "9", "10" };
        String[] g6 = { "11", "12" };
        String[] g7 = { "13", "14" };
        String[] g8 = { "15", "16" };
        String[] g9 = { "17", "18" };

        // Group ports

        // addPortPair(arrow start X, arrow end X, arrow Y, label, port IDs, parent ID, reversed?)
        addPortPair(33, 112, 54.5f + 0, "Group 1", g1, id, false);
        // Groups are 35 units apart. Each group uses arrowY - 4.5 through arrowY + 20. Group 9 at
        // 54.5 + 280 = 334.5 therefore ends at 354.5, inside the base rectangle, which ends at 41
        // + 323.75 = 364.75.
        addPortPair(33, 112, 54.5f + 35, "Group 2", g2, id, false);
        addPortPair(33, 112, 54.5f + 70, "Group 3", g3, id, false);
        addPortPair(33, 112, 54.5f + 105, "Group 4", g4, id, false);
        addPortPair(33, 112, 54.5f + 140, "Group 5", g5, id, false);
        addPortPair(33, 112, 54.5f + 175, "Group 6", g6, id, false);
        addPortPair(33, 112, 54.5f + 210, "Group 7", g7, id, false);
        addPortPair(33, 112, 54.5f + 245, "Group 8", g8, id, false);
        addPortPair(33, 112, 54.5f + 280, "Group 9", g9, id, false);

        // OSC Block

        // Top block (OSC In/Out)

        if (distinctOsc)
        {
            // Top Port Rect (In)

            visualObjects.add(super.adjustText(new Rectangle(id + "-21", calculateX(226),
                            calculateY(140.25), calculateWidth(portSize), calculateHeight(portSize),
                            0.3f), "21", 0.5f, 2, new Font("Arial", Font.PLAIN, 2), true, true,
                            GenericGraphics.TextRotation.NONE));

            // Bottom Port Rect

            visualObjects.add(super.adjustText(
                            new Rectangle(id + "-21" + GMD_OSC_OUT, calculateX(226),
                                            calculateY(140.25 + 15.5), calculateWidth(portSize),
                                            calculateHeight(portSize), 0.3f),
                            "21", 0.5f, 2, new Font("Arial", Font.PLAIN, 2), true, true,
                            GenericGraphics.TextRotation.NONE));

            // Top Line

            visualObjects.add(super.adjustText(
                            new Line("", calculateX(226 - 30), calculateX(226), calculateY(140.25
                                            + 4.5), calculateY(140.25 + 4.5), 0.3f, Color.BLUE),
                            "OSC In", 0.5f, -0.5f, new Font("Arial", Font.PLAIN, 2)));

            // Side Line

            visualObjects.add(new Arrow("", calculateX(226 - 30), calculateX(226 - 30),
                            calculateY(120),
                            calculateY(140.25 + 4.5), 0.3f, Color.BLUE, 2,
                            0));

            // Bottom Line

            visualObjects.add(super.adjustText(
                            new Arrow("", calculateX(226 - 40), calculateX(226), calculateY(155.75
                                            + 4.5), calculateY(155.75 + 4.5), 0.3f,
                                            Color.BLUE, 0, 2),
                            "OSC Out", 1.50f, -0.5f, new Font("Arial", Font.PLAIN, 2)));

            // Side Line

            visualObjects.add(new Line("", calculateX(226 - 40), calculateX(226 - 40),
                            calculateY(120),
                            calculateY(155.75 + 4.5), 0.3f, Color.BLUE));

            // Add OSC Box

            Rectangle oscRect = new Rectangle("", calculateX(170), calculateY(100), calculateWidth(
                            40), calculateHeight(20), 0.3f);
            // The box outline uses the same blue as the OSC lines drawn above.
            oscRect.setLineColor(Color.BLUE);

            // The OSC label is offset 3 and 4 units inside the box.
            visualObjects.add(super.adjustText(oscRect, "OSC",
                            3, 4, new Font("Arial", Font.PLAIN, 3)));
        }
        else
        {

            // OSC In Port Rect
            visualObjects.add(super.adjustText(new Rectangle(id + "-21", calculateX(226),
                            calculateY(140.25 + 40), calculateWidth(portSize), calculateHeight(
                                            portSize), 0.3f), "21", 0.5f, 2,
                            new Font("Arial", Font.PLAIN, 2), true, true,
                            GenericGraphics.TextRotation.NONE));

            // OSC Out Port Rect
            visualObjects.add(super.adjustText(new Rectangle(id + "-21" + GMD_OSC_OUT,
                            calculateX(226), calculateY(155.75 + 40), calculateWidth(portSize),
                            calculateHeight(portSize), 0.3f), "21", 0.5f, 2,
                            new Font("Arial", Font.PLAIN, 2), true, true,
                            GenericGraphics.TextRotation.NONE));
            // OSC In Lines
            visualObjects.add(
                            super.adjustText(
                                            new Arrow("", calculateX(152), calculateX(226),
                                                            calculateY(140.25 + 44.5),
                                                            calculateY(140.25 + 44.5), 0.3f,
                                                            Color.BLUE, 2, 0),
                                            "OSC In", 6, -0.5f, new Font("Arial", Font.PLAIN, 2)));
            // OSC Out Lines

            visualObjects.add(
                            super.adjustText(
                                            new Arrow("", calculateX(152), calculateX(226),
                                                            calculateY(155.75 + 44.5),
                                                            calculateY(155.75 + 44.5), 0.3f,
                                                            Color.BLUE, 0, 2),
                                            "OSC Out", 4f, -0.5f, new Font("Arial", Font.PLAIN, 2)));
        }

        // Communications Block

        // Com Out Port Rect

        visualObjects.add(super.adjustText(new Rectangle(id + "-23", calculateX(226),
                        calculateY(215.25), calculateWidth(portSize), calculateHeight(portSize),
                        0.3f), "23", .5f, 2, new Font("Arial", Font.PLAIN, 2), true, true,
                        GenericGraphics.TextRotation.NONE));

        // Com In Port Rect

        visualObjects.add(super.adjustText(new Rectangle(id + "-22", calculateX(226),
                        calculateY(246.75), calculateWidth(portSize), calculateHeight(portSize),
                        0.3f), "22", 0.5f, 2, new Font("Arial", Font.PLAIN, 2), true, true,
                        GenericGraphics.TextRotation.NONE));

        // Com Out Line

        Arrow arrow = new Arrow("", calculateX(152), calculateX(226), calculateY(215.25 + 4.5),
                        calculateY(215.25 + 4.5), 0.3f, Color.BLUE, 0, 2, false);

        // Add ports curve
        addComCurve(arrow);

        // The arrow is added only after its curve has been attached.
        visualObjects.add(super.adjustText(arrow, "Com Out", 11f, -0.5f, new Font("Arial",
                        Font.PLAIN, 2)));

        // Com In Line

        visualObjects.add(super.adjustText(new Arrow("", calculateX(152), calculateX(226),
                        calculateY(246.75 + 4.5), calculateY(246.75 + 4.5), 0.3f, Color.BLUE, 2, 0, true),
                        "Com In", 11f, -0.5f, new Font("Arial", Font.PLAIN, 2)));

        // Upgrade Block

        // Top Upgrade Port Rect

        visualObjects.add(super.adjustText(new Rectangle(id + "-20", calculateX(226),
                        calculateY(215.25 + 67), calculateWidth(portSize), calculateHeight(
                                        portSize), 0.3f),
                        "20", 0.0f, 2.25f, new Font("Arial", Font.PLAIN, 2), true, true,
                        GenericGraphics.TextRotation.NONE));

        // Top Line: Upgrade Out
        visualObjects.add(super.adjustText(new Arrow("", calculateX(190.5), calculateX(226),
                        calculateY(282.25 + 4.5), calculateY(282.25 + 4.5), 0.3f, Color.BLUE,
                        0, 2), "Upg Out", 1.0f, -1.0f, new Font("Arial", Font.PLAIN, 2)));

        // Upg Side Line

        visualObjects.add(new Line("", calculateX(190.5), calculateX(190.5),
                        calculateY(251.25), calculateY(286.75), 0.3f, Color.BLUE));

        // Upgrade In Port Rect

        visualObjects.add(super.adjustText(new Rectangle(id + "-19", calculateX(226),
                        calculateY(301.25), calculateWidth(portSize), calculateHeight(
                                        portSize), 0.3f),
                        "19", 0.0f, 2.25f, new Font("Arial", Font.PLAIN, 2), true, true,
                        GenericGraphics.TextRotation.NONE));

        // Upgrade In Line

        visualObjects.add(super.adjustText(new Line("", calculateX(180.5), calculateX(226),
                        calculateY(301.25 + 4.5), calculateY(301.25 + 4.5), 0.3f,
                        Color.BLUE), "Upg In", 4f, 2f, new Font("Arial", Font.PLAIN, 2)));

        // Upg Side Line

        visualObjects.add(new Arrow("", calculateX(180.5), calculateX(180.5), calculateY(219.75),
                        calculateY(301.25 + 4.5), 0.3f, Color.BLUE, 2, 0));

        // Base rectangle is added last
        visualObjects.add(rect1);

        // The base rectangle is the last element of the returned list.
        return visualObjects;

    }

    /**
     * Port Object Factory. adds two rectangles and two connecting arrows (dependant upon reversed
     * attribute)
     * 
     * @param arrowXStart
     *        start point of arrow
     * @param arrowXEnd
     *        endpoint of arrow
     * @param arrowY
     *        common y axis for arrow
     * @param label
     *        common label for port
     * @param portPair
     *        the IDs of the two ports
     * @param parentID
     *        name of the parent
     * @param reverse
     *        whether to direct the ports in or out internally.
     * 
     */
    private void addPortPair(final float arrowXStart, final float arrowXEnd, final float arrowY,
                    final String label, final String[] portPair, final String parentID,
            final boolean reverse)
    {
        // Each port is portSize (9) tall and is placed at arrowY - 4.5, so the top arrow runs
        // through the vertical centre of the top port. The bottom arrow is at arrowY + 15.5 and
        // its port at arrowY + 11, so that arrow also meets its port at the centre.
        float portX;
        // These suffixes are appended to the group label, for example "Group 1 in" and "Group 1
        // out".
        String InOut1st;
        String InOut2nd;
        // Checking the direction of the arrow

        if (!reverse)
        {
            // The port sits left of the arrow start, so its right edge meets the arrow. For the
            // group ports this gives 33 - 9 = 24, the same value as minX.
            portX = arrowXStart - portSize;
            InOut1st = " in";
            InOut2nd = " out";
        }
        else
        {
            // When reversed, the ports sit at the arrow end instead, and the in/out label suffixes
            // swap.
            portX = arrowXEnd;
            InOut1st = " out";
            InOut2nd = " in";
        }

        // Top Arrow

        visualObjects.add(super.adjustText(
                        new Arrow("", calculateX(arrowXStart), calculateX(arrowXEnd),
                                        calculateY(arrowY + 0), calculateY(arrowY + 0), 0.3f,
                                        new Color(0, 0, 255), 0, 2, true, !reverse, false, reverse,
                                        calculateX((float) ((arrowXEnd - arrowXStart) / 1.3))),
                        label + InOut1st,
                        2f, -0.25f,
                        new Font("Arial", Font.PLAIN, 2)));
        // Top Port Rect
        visualObjects.add(super.adjustText(new Rectangle(parentID + "-" + portPair[0],
                        calculateX(portX), calculateY(arrowY - 4.5), calculateWidth(portSize),
                        calculateHeight(portSize), 0.3f), portPair[0], 0.3f, 2,
                        new Font("Arial", Font.PLAIN, 2), true, true,
                        GenericGraphics.TextRotation.NONE));

        // Bottom Arrow

        visualObjects.add(super.adjustText(
                        new Arrow("", calculateX(arrowXStart), calculateX(
                                        arrowXEnd), calculateY(arrowY + 4.5 + 4.5 + 2 + 2 + 2 + 0.5),
                                        calculateY(arrowY + 4.5 + 4.5 + 2 + 2 + 2 + 0.5), 0.3f,
                                        new Color(0, 0, 255), 2, 0, reverse, false, reverse,
                                        reverse, calculateX(arrowXEnd - arrowXStart + 7f)),
                        label + InOut2nd, 2.25f, 1.75f,
                        new Font("Arial", Font.PLAIN, 2)));

        // Bottom Port Rect
        visualObjects.add(super.adjustText(new Rectangle(parentID + "-" + portPair[1],
                        calculateX(portX), calculateY(arrowY + 4.5 + 4.5 + 2),
                        calculateWidth(portSize), calculateHeight(portSize), 0.3f),
                        portPair[1], 0.3f, 2, new Font("Arial", Font.PLAIN, 2), true, true,
                        GenericGraphics.TextRotation.NONE));

    }

    /**
     * Adds a curve to a com arrow.
     * 
     * @param comArrow
     *        the arrow that receives the curve
     */
    private void addComCurve(final Arrow comArrow)
    {
        // Add port curve to com arrow
        int CURVE_SIZE = 2;
        // The curve starts 4 units along the arrow. Its first control point is at 5, and its
        // second control point and end are at 6.5. The y offsets are 1 for the second control
        // point and 2 for the end, measured in the same unscaled units as the other coordinates.
        float x1Mod = 4f;
        // Each control offset builds on the previous one, so changing x1Mod moves the whole curve
        // along the arrow.
        float ctrlX1Mod = x1Mod + 1.0f;
        // The second control point and the end share this x value, so the curve ends going
        // straight down.
        float ctrlX2AndX2Mod = ctrlX1Mod + 1.5f;
        // The second control point is raised halfway to the end height of 2.
        float ctrlY2Mod = 1f;

        // Curve
        comArrow.addCurve("", x1Mod, 0f, ctrlX1Mod, 0f, ctrlX2AndX2Mod, ctrlY2Mod, ctrlX2AndX2Mod,
                        2f, 0.3f, comArrow.getCurrentLineColor());

    }

    public static void main(final String[] args)
    {
        // This builds a sample card for viewing on its own, at shelf id "SHELF-18-5".
        CplGmdType1Osc2 card = new CplGmdType1Osc2("NTT810AA", true);

        // The generator is used only for the two position offsets.
        Random r = new Random();
        // The bound is exclusive, so a bound of 1 admits only 0.
        final int MAX_RAND = 1;

        // Random.nextInt(1) can only return 0, so both offsets are always 0 here. MAX_RAND must
        // stay positive or nextInt throws IllegalArgumentException.
        int graphicsX = r.nextInt(MAX_RAND);
        // Like the x offset, this is always 0.
        int graphicsY = r.nextInt(MAX_RAND);
        // The printed position is the offset passed to getGraphics as superX and superY.
        System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);

        // The canvas is built at 100 by 100 from the list returned for this shelf id.
        VisualCanvas canvas = new VisualCanvas(card.getGraphics("SHELF-18-5", graphicsX, graphicsY),
                        100, 100);

        // The canvas is activated before it is opened in the frame, and zoom is applied only after
        // the frame is open.
        canvas.activate();
        // The frame is 600 by 800 with a white background.
        WindowsUtilities.openInJFrame(
                        canvas,
                        600,
                        800,
                        "GMDType1 East",
                        Color.WHITE);

        // The zoom factor is applied on top of the 0.3 scale that getGraphics sets.
        canvas.zoom(4.5);

    }
}
