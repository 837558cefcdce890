package craft.base.fwk.gui.graphics.lib.gen;

import craft.base.fwk.gui.graphics.engine.Arrow;
import craft.base.fwk.gui.graphics.engine.Ellipse;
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
 * <li>CMD4 DWDM card (South Group)</li>
 */
public class CplCmd4D extends BaseCmdGraphics {

    /*
     * Things that you might want updated later.
     */
    protected String            pec         = "";
    protected String[]          wavelengths;
    protected String            group       = "";

    private Rectangle           rect1;
    ArrayList<VisualObject>     visualObjects   = new ArrayList<VisualObject>();


    private final static float   MAIN_WIDTH  = 155.0f;
    private final static float   MAIN_HEIGHT = 193.0f;


    /**
     * Constructs a new graphical object for this CMD4 card.
     */
    public CplCmd4D(String pec, String groupNumber, String[] wavelengthTable) {
        this.pec = pec;
        this.group = groupNumber;
        this.wavelengths = wavelengthTable;
    }


    /**
     * <p>
     * This is the method that should be used by other programs (such as visualizing libraries)
     * to obtain graphical representations of this object.
     * </p>
     *
     * @param id The name that will be assigned to all of the visual objects for this web. Will usually be the full Web Address of the object from the database.
     * @return An ArrayList of visual objects for displaying this object using a Visual Library.
     */
    @Override
    public ArrayList<VisualObject> getGraphics(String id, float superX, float superY) {
        visualObjects = new ArrayList<VisualObject>();
        // Coordinates here are in card units with the origin at (41, 24). The channel ports above
        // the card have their top at 33 - 9 = 24.
        minX = 41.0f;
        minY = 24.0f;
        parentX = superX;
        parentY = superY;

        // The scale is set before any calculateX/Y/Width/Height call. The corner radius below also
        // reads getScaleX()/getScaleY().
        super.setScaleX(0.3f);
        super.setScaleY(0.3f);

        float MAIN_X = 41.0f;

        // Main DWDM Card Rectangle
        rect1 = new Rectangle(id, calculateX(MAIN_X), calculateY(33.0), calculateWidth(MAIN_WIDTH), calculateHeight(MAIN_HEIGHT), 10.66929f * getScaleX(), 10.66929f * getScaleY());
        rect1.setText("CMD4 Group " + group);
        rect1.setName(id);
        rect1.setFontOffsetX(MAIN_X);
        // The title offset is 29 here, not 1. It places the rotated title clear of the channel
        // ports, which sit at the top on this variant.
        rect1.setFontOffsetY(29.0f);
        rect1.setFont(new Font("Arial", Font.PLAIN, 4));
        rect1.setInteractive(true);
        rect1.setAutoHighlight(true);
        rect1.setLineThickness(0.3f);
        rect1.setFontRotation(TextRotation.CLOCKWISE_90.getTheta());
        rect1.setMinTextZoom(3);
        rect1.setTextBackground(true);
        rect1.setFill(false);


        // PEC label
        TextObject pecText = new TextObject("", calculateX(MAIN_X + 81.0), calculateY(194.0), "PEC: " + pec, new Font("Arial", Font.PLAIN, 3));
        pecText.rotate(TextRotation.CLOCKWISE_90.getTheta());
        visualObjects.add(pecText);

        // MUX/DEMUX Trapezium
        Trapezium trap = new Trapezium("", calculateX(MAIN_X + 9.0), calculateY(112.0), calculateWidth(135.0), calculateHeight(30.0), Orientation.SOUTH, calculateHeight(40.0), 0.3f, new Color(0, 0, 255));
        visualObjects.add(adjustText(trap, "MUX / DEMUX", 11.0f, 5.0f, new Font("Arial", Font.PLAIN, 3), false, false, TextRotation.NONE));


        // Index 0 is the right-hand port, at arrowX - 4.5, and index 1 is the left-hand port. Here
        // the lower number is on the right.
        String[] pair3and4 = new String[]{"3","4"};
        String[] pair5and6 = new String[]{"5","6"};
        String[] pair7and8 = new String[]{"7","8"};
        String[] pair9and10 = new String[]{"9","10"};

        // At least four wavelengths are required. Indices 0 to 3 are read, and a shorter array
        // throws ArrayIndexOutOfBoundsException.
        addPortPair(MAIN_X, MAIN_WIDTH, 54.5f, 33.0f, 112.0f, "Ch 1", pair3and4, id, wavelengths[0], false);
        addPortPair(MAIN_X, MAIN_WIDTH, 89.5f, 33.0f, 112.0f, "Ch 2", pair5and6, id, wavelengths[1], false);
        addPortPair(MAIN_X, MAIN_WIDTH, 124.5f, 33.0f, 112.0f, "Ch 3", pair7and8, id, wavelengths[2], false);
        addPortPair(MAIN_X, MAIN_WIDTH, 159.5f, 33.0f, 112.0f, "Ch 4", pair9and10, id, wavelengths[3], false);


        // Com Out is at x 132 and Com In at x 110. These are the mirrored positions 196 - (105 -
        // 41) and 196 - (127 - 41), matching the mirroring in addPortPair. Their boxes start 4.5
        // left of each arrow: 127.5 and 105.5.
        Arrow arrow = new Arrow("", calculateX(132.0), calculateX(132.0), calculateY(142.0), calculateY(226.0), 0.3f, new Color(0, 0, 255), 0, 2, false, false, false, false, calculateY(56.0));
        // The curve is attached before adjustText wraps the arrow, so it is included in what is
        // added to the list.
        addComCurve(arrow);
        visualObjects.add(adjustText(arrow, "Com Out", 2.5f, 3.0f, new Font("Arial", Font.PLAIN, 2), false, false, TextRotation.CLOCKWISE_90));

        visualObjects.add(adjustText(new Rectangle(id + "-2", calculateX(127.5), calculateY(226.0), calculateWidth(9.0), calculateHeight(9.0), 0.3f), "2", 0.5f, 2.0f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));

        visualObjects.add(adjustText(new Arrow("", calculateX(110.0), calculateX(110.0), calculateY(142.0), calculateY(226.0), 0.3f, new Color(0, 0, 255), 2, 0, true, false, false, false, calculateY(84.0)), "Com In", -2.5f, 3.0f, new Font("Arial", Font.PLAIN, 2), false, false, TextRotation.CLOCKWISE_90));

        visualObjects.add(adjustText(new Rectangle(id + "-1", calculateX(105.5), calculateY(226.0), calculateWidth(9.0), calculateHeight(9.0), 0.3f), "1", 0.5f, 2.0f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));


        // This circle and the diagonal line across its 10 x 10 box are drawn on the Com In arrow
        // path, at x 105..115, y 178..188.
        Ellipse voa = new Ellipse("", calculateX(105.0), calculateY(178.0), calculateHeight(10.0), calculateWidth(10.0));
        voa.setLineThickness(0.3f);
        voa.setLineColor(new Color(0,0,255));
        visualObjects.add(voa);
        visualObjects.add(new Line("", calculateX(105.0), calculateX(115.0), calculateY(178.0), calculateY(188.0), 0.3f, new Color(0,0,255)));


        // final assembly of visual objects
        visualObjects.add(rect1);
        return visualObjects;
    }


    /**
     * Adds the graphical items for a pair of ports (Com or Channel).
     * @param mainX - The X coordinate or the left side of the main DWDM Card rectangle
     * @param mainWidth - The width of the main DWDM Card rectangle
     * @param arrowX - The X coordinate where the arrow should be drawn.
     * @param arrowYStart - the Y coordinate of the beginning of the arrow (before port)
     * @param arrowYEnd - the Y coordinate of the end of the arrow (where it meets its port)
     * @param label - the label printed near the arrows (e.g., "Ch 1")
     * @param portPair - a String[] of length two where #0 is the label for the upper port and #1 is the label for the lower port
     * @param id - the name of these visual objects (typically the WebAddress/Name of the card)
     * @param wavelength - The text that will be printed near the left of the arrow to display wavelength (OPTIONAL: CAN BE `NULL`)
     * @param reverse - Indicates whether the upper arrow is headed away form the ports (for output), or toward them (for input).  Also affects positioning of labels.
     */
    private void addPortPair(float mainX, float mainWidth, float arrowX, float arrowYStart, float arrowYEnd, String label, String[] portPair, String id, String wavelength, boolean reverse) {
        // The wavelength label's anchor is the arrow's midpoint. For 33..112 that is 79 / 2 + 33 =
        // 72.5.
        float arrowYMiddle = ((arrowYEnd - arrowYStart) / 2) + arrowYStart;
        // This mirrors arrowX about the card centre. For example, Ch 1 at 54.5 becomes 196 - 13.5
        // = 182.5, and Ch 4 becomes 77.5.
        arrowX = mainX + mainWidth - (arrowX - mainX);

        float portY;
        String rightLabel;
        String leftLabel;
        // All callers pass false, so the ports sit 9 units above arrowYStart, at 24..33, on top of
        // the card.
        if (reverse) {
            portY = arrowYEnd;
            rightLabel = "out";
            leftLabel = "in";
        } else {
            portY = arrowYStart - 9.0f;
            rightLabel = "in";
            leftLabel = "out";
        }
        //add title for the arrow
        visualObjects.add(adjustText(new Arrow("", calculateX(arrowX), calculateX(arrowX), calculateY(arrowYStart), calculateY(arrowYEnd), 0.3f, new Color(0, 0, 255), 0, 2, true, !reverse, false, false, calculateY((float) ((arrowYEnd - arrowYStart) / 1.5))), label + " " + rightLabel, 1.0f, 3.0f, new Font("Arial", Font.PLAIN, 2), false, false, TextRotation.CLOCKWISE_90));

        visualObjects.add(adjustText(new Rectangle(id + "-" + portPair[0], calculateX(arrowX - 4.5), calculateY(portY), calculateWidth(9.0), calculateHeight(9.0), 0.3f), portPair[0], 0.5f, 2.0f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));

        // This shifts the text left by two units per character, so "1554.13 nm" moves by 20. A
        // null wavelength means no shift.
        int waveOffset = wavelength != null ? wavelength.length() * 2 : 0;
        TextObject waveObject = new TextObject("", calculateX(arrowX - 8.0f - waveOffset), calculateY(arrowYMiddle), wavelength, new Font("Arial", Font.PLAIN, 2), TextObject.Alignment.LEFT_JUSTIFY);
        waveObject.rotate(TextRotation.CLOCKWISE_90.getTheta());
        visualObjects.add(waveObject);

        // This arrow is 15.5 units left of the first, and its port box at arrowX - 20 centres on
        // it. Its head flags follow reverse, while the first arrow always sets one head.
        visualObjects.add(adjustText(new Arrow("", calculateX(arrowX - 15.5), calculateX(arrowX - 15.5), calculateY(arrowYStart), calculateY(arrowYEnd), 0.3f, new Color(0, 0, 255), 2, 0, reverse, reverse, false, false, calculateY(arrowYEnd - arrowYStart)), label + " " + leftLabel, -2.5f, 3.0f, new Font("Arial", Font.PLAIN, 2), false, false, TextRotation.CLOCKWISE_90));

        visualObjects.add(adjustText(new Rectangle(id + "-" + portPair[1], calculateX(arrowX - 20.0f), calculateY(portY), calculateWidth(9.0), calculateHeight(9.0), 0.3f), portPair[1], 0.5f, 2.0f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
    }


    /**
     * Adds a curve near the start of the Com Out arrow.
     *
     * @param upgArrow The Arrow to add the curves to.
     */
    private void addComCurve(Arrow upgArrow) {
        final int CURVE_SIZE = 2;
        // These offsets are measured from the arrow's start, putting the curve 4 to 6.5 units
        // below it. This mirrors the end-relative offsets used on the north card.
        final float y1Mod = 4.0f;
        final float y1CtrlMod = 5.0f;
        final float ctrlY2AndY2Mod = 6.5f;
        final float ctrlX2Mod = 1.0f;
        upgArrow.addCurve("", 0.0f, y1Mod, 0.0f, y1CtrlMod, ctrlX2Mod, ctrlY2AndY2Mod, CURVE_SIZE, ctrlY2AndY2Mod, 0.3f, upgArrow.getCurrentLineColor());
    }


    /*
     * Get methods
     */

    /**
     * @return Returns the mainRect.
     */
    public Rectangle getMainRect() {
        return rect1;
    }


    /**
     * Main method to test the appearance of the object.
     */
    public static void main(String[] args) {
        String[] wavelengthMap = new String[]{"1554.13 nm", "1554.94 nm", "1555.75 nm", "1556.55 nm"};
        CplCmd4D card = new CplCmd4D("NTT810BG", "7", wavelengthMap);
        Random r = new Random();
        final int MAX_RAND = 1;
        // nextInt(1) always returns 0, so the preview is placed at (0, 0).
        int graphicsX = r.nextInt(MAX_RAND);
        int graphicsY = r.nextInt(MAX_RAND);
        System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);
        VisualCanvas canvas = new VisualCanvas(card.getGraphics("SHELF-18-5", graphicsX, graphicsY), 100, 100);
        canvas.activate();
        WindowsUtilities.openInJFrame(canvas, 400, 600, "CMD4 South", Color.WHITE);
        canvas.zoom(4.5);
    }



    @Override
    public float getWidth() {
        return MAIN_WIDTH;
    }


    @Override
    public float getHeight() {
        // 193 + 18 = 211 spans from minY 24 down to 235. 235 is the bottom of the Com port boxes
        // at 226 + 9.
        return MAIN_HEIGHT + 18.0f;
    }

} /*- end class -*/
