package craft.base.fwk.gui.graphics.lib.gen;

import craft.base.fwk.gui.graphics.engine.Arrow;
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
 * <li>CMD4 DWDM card (North Group)</li>
 */
public class CplCmd4C extends BaseCmdGraphics {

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
    public CplCmd4C(String pec, String groupNumber, String[] wavelengthTable) {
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
        // Layout coordinates in this method are in card units, with the top-left at (41, 24). The
        // lowest point used is the Com port top at 33 - 9 = 24.
        minX = 41.0f;
        minY = 24.0f;
        parentX = superX;
        parentY = superY;
        visualObjects = new ArrayList<VisualObject>();

        // The scale is set before any coordinate is computed. The corner radius below multiplies
        // by getScaleX()/getScaleY(), so setting the scale later would leave the radius on the old
        // scale.
        super.setScaleX(0.3f);
        super.setScaleY(0.3f);

        float MAIN_X = 41.0f;

        // Main DWDM Card Rectangle
        rect1 = new Rectangle(id, calculateX(MAIN_X), calculateY(33.0), calculateWidth(MAIN_WIDTH), calculateHeight(MAIN_HEIGHT), 10.66929f * getScaleX(), 10.66929f * getScaleY());
        rect1.setText("CMD4 Group " + group);
        rect1.setName(id);
        rect1.setFontOffsetX(MAIN_X);
        rect1.setFontOffsetY(1.0f);
        rect1.setFont(new Font("Arial", Font.PLAIN, 4));
        rect1.setInteractive(true);
        rect1.setAutoHighlight(true);
        rect1.setLineThickness(0.3f);
        rect1.setFontRotation(TextRotation.CLOCKWISE_90.getTheta());
        rect1.setMinTextZoom(3);
        rect1.setTextBackground(true);
        rect1.setFill(false);


        // PEC label
        TextObject pecText = new TextObject("", calculateX(MAIN_X + 81.0), calculateY(94.0), "PEC: " + pec, new Font("Arial", Font.PLAIN, 3));
        pecText.rotate(TextRotation.CLOCKWISE_90.getTheta());
        visualObjects.add(pecText);

        // MUX/DEMUX Trapezium
        Trapezium trap = new Trapezium("", calculateX(MAIN_X + 9.0), calculateY(122.0), calculateWidth(135.0), calculateHeight(30.0), Orientation.NORTH, calculateHeight(40.0), 0.3f, new Color(0, 0, 255));
        visualObjects.add(adjustText(trap, "MUX / DEMUX", 11.0f, 8.0f, new Font("Arial", Font.PLAIN, 3), false, false, TextRotation.NONE));

        // Index 0 labels the port drawn on the right, at arrowX - 4.5. Index 1 labels the port on
        // the left, at arrowX - 20. That is why the channel pairs list the higher number first.
        String[] pair1and2 = new String[]{"1","2"};
        String[] pair3and4 = new String[]{"4","3"};
        String[] pair5and6 = new String[]{"6","5"};
        String[] pair7and8 = new String[]{"8","7"};
        String[] pair9and10 = new String[]{"10","9"};

        // wavelengths must hold at least four entries. Indices 0 to 3 are read here, and a shorter
        // array throws ArrayIndexOutOfBoundsException.
        addPortPair(MAIN_X, MAIN_WIDTH, 54.5f, 152.0f, 226.0f, "Ch 1", pair3and4, id, wavelengths[0], false, 0.0f, 0.0f);
        addPortPair(MAIN_X, MAIN_WIDTH, 89.5f, 152.0f, 226.0f, "Ch 2", pair5and6, id, wavelengths[1], false, 0.0f, 0.0f);
        addPortPair(MAIN_X, MAIN_WIDTH, 124.5f, 152.0f, 226.0f, "Ch 3", pair7and8, id, wavelengths[2], false, 0.0f, 0.0f);
        addPortPair(MAIN_X, MAIN_WIDTH, 159.5f, 152.0f, 226.0f, "Ch 4", pair9and10, id, wavelengths[3], false, 0.0f, 0.0f);
        // Com is the only reversed pair. Its ports sit above the arrows at 33 - 9 = 24, and a null
        // wavelength draws no wavelength text.
        addPortPair(MAIN_X, MAIN_WIDTH, 110.0f, 33.0f, 122.0f, "Com", pair1and2, id, null, true, 1.0f, 12.0f);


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
     * @param textOffsetX - Used for Com ports, to offset the location of the label text.
     * @param textOffsetY - Used for Com ports, to offset the location of the label text.
     */
    private void addPortPair(float mainX, float mainWidth, float arrowX, float arrowYStart, float arrowYEnd, String label, String[] portPair, String id, String wavelength, boolean reverse, float textOffsetX, float textOffsetY) {
        // The wavelength label's anchor sits 7/8 of the way down the arrow. For 152..226 that is
        // 74 / 8 * 7 + 152 = 216.75.
        float arrowYMiddle = ((arrowYEnd - arrowYStart) / 8 * 7) + arrowYStart;
        // This mirrors arrowX about the card's vertical centre, so the channels run right to left.
        // For example, 41 + 155 - (54.5 - 41) = 182.5 for Ch 1 and 77.5 for Ch 4.
        arrowX = mainX + mainWidth - (arrowX - mainX);

        float portY;
        String rightLabel;
        String leftLabel;
        // Reversed pairs put their 9-unit-high ports just above arrowYStart. Other pairs put them
        // at arrowYEnd, and the in/out wording swaps with the side.
        if (reverse) {
            portY = arrowYStart - 9.0f;
            rightLabel = "in";
            leftLabel = "out";
        } else {
            portY = arrowYEnd;
            rightLabel = "out";
            leftLabel = "in";
        }
        //add title for the arrow
        visualObjects.add(adjustText(new Arrow("", calculateX(arrowX), calculateX(arrowX), calculateY(arrowYStart), calculateY(arrowYEnd), 0.3f, new Color(0, 0, 255), 0, 2, reverse, reverse, false, false, calculateY((float) ((arrowYEnd - arrowYStart) / 1.5))), label + " " + rightLabel, 1.0f + textOffsetX, 4.0f + textOffsetY, new Font("Arial", Font.PLAIN, 2), false, false, TextRotation.CLOCKWISE_90));

        // The 9-wide box starts 4.5 left of the arrow, which centres it on the right arrow.
        visualObjects.add(adjustText(new Rectangle(id + "-" + portPair[0], calculateX(arrowX - 4.5), calculateY(portY), calculateWidth(9.0), calculateHeight(9.0), 0.3f), portPair[0], 0.5f, 2.0f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));

        // This shifts the text left by two units per character so longer labels stay clear of the
        // arrow. "1554.13 nm" gives 10 * 2 = 20. A null wavelength gives no shift.
        int waveOffset = wavelength != null ? wavelength.length() * 2 : 0;
        // The anchor is raised 16 units above arrowYMiddle. For a channel this gives 216.75 - 16 =
        // 200.75.
        TextObject waveObject = new TextObject("", calculateX(arrowX - 7.0f - waveOffset), calculateY(arrowYMiddle - 16.0f), wavelength, new Font("Arial", Font.PLAIN, 2), TextObject.Alignment.LEFT_JUSTIFY);
        waveObject.rotate(TextRotation.CLOCKWISE_90.getTheta());
        visualObjects.add(waveObject);

        // The second arrow sits 15.5 units left, and its port box at arrowX - 20 centres on it.
        // Its head flags are the inverse of the first arrow's, so the pair always points in
        // opposite directions.
        Arrow arrow = new Arrow("", calculateX(arrowX - 15.5), calculateX(arrowX - 15.5), calculateY(arrowYStart), calculateY(arrowYEnd), 0.3f, new Color(0, 0, 255), 2, 0, !reverse, !reverse, false, false, calculateY(arrowYEnd - arrowYStart));
        // The curve is added before adjustText wraps the arrow, so it is part of the object added
        // to the list.
        addComCurve(arrow, reverse);
        visualObjects.add(adjustText(arrow, label + " " + leftLabel, -2.5f - textOffsetX, 4.0f + textOffsetY, new Font("Arial", Font.PLAIN, 2), false, false, TextRotation.CLOCKWISE_90));

        visualObjects.add(adjustText(new Rectangle(id + "-" + portPair[1], calculateX(arrowX - 20.0f), calculateY(portY), calculateWidth(9.0), calculateHeight(9.0), 0.3f), portPair[1], 0.5f, 2.0f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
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
     * Adds a curve near the end of a Com arrow.
     *
     * @param upgArrow The Arrow to add the curves to.
     * @param reverse Only when true is the curve added.
     */
    private void addComCurve(Arrow upgArrow, boolean reverse) {
        if (reverse) {
            // The offsets are measured back from the arrow's full height, so the curve lands 4 to
            // 6.5 units before the arrow's end.
            float ARROW_HEIGHT = upgArrow.getHeight();
            final int CURVE_SIZE = 2;
            final float y1Mod = ARROW_HEIGHT - 4.0f;
            final float y1CtrlMod = ARROW_HEIGHT - 5.0f;
            final float ctrlY2AndY2Mod = ARROW_HEIGHT - 6.5f;
            final float ctrlX2Mod = 1.0f;
            upgArrow.addCurve("", 0.0f, y1Mod, 0.0f, y1CtrlMod, ctrlX2Mod, ctrlY2AndY2Mod, CURVE_SIZE, ctrlY2AndY2Mod, 0.3f, upgArrow.getCurrentLineColor());
        }
    }


    /**
     * Main method to test the appearance of the object.
     */
    public static void main(String[] args) {
        String[] wavelengthMap = new String[]{"1554.13 nm", "1554.94 nm", "1555.75 nm", "1556.55 nm"};
        CplCmd4C card = new CplCmd4C("NTT810BG", "7", wavelengthMap);
        Random r = new Random();
        final int MAX_RAND = 1;
        // nextInt(1) always returns 0, so the preview is always drawn at (0, 0).
        int graphicsX = r.nextInt(MAX_RAND);
        int graphicsY = r.nextInt(MAX_RAND);
        System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);
        VisualCanvas canvas = new VisualCanvas(card.getGraphics("SHELF-18-5", graphicsX, graphicsY), 100, 100);
        canvas.activate();
        WindowsUtilities.openInJFrame(canvas, 400, 600, "CMD4 North", Color.WHITE);
        canvas.zoom(4.5);
    }


    @Override
    public float getWidth() {
        // This is the card rectangle's width only. The rectangle spans x 41..196, and all port
        // boxes fall inside that range.
        return MAIN_WIDTH;
    }


    @Override
    public float getHeight() {
        // 18 covers the area outside the 193-high rectangle. It runs from minY 24 down to the port
        // bottoms at 226 + 9 = 235, and 235 - 24 = 211 = 193 + 18.
        return MAIN_HEIGHT + 18.0f;
    }


} /*- end class -*/
