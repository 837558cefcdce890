package craft.base.fwk.gui.graphics.lib.gen;

import craft.base.fwk.gui.graphics.engine.Arrow;
import craft.base.fwk.gui.graphics.engine.Line;
import craft.base.fwk.gui.graphics.engine.Orientation;
import craft.base.fwk.gui.graphics.engine.Rectangle;
import craft.base.fwk.gui.graphics.engine.TextObject;
import craft.base.fwk.gui.graphics.engine.VisualCanvas;
import craft.base.fwk.gui.graphics.engine.VisualObject;
import craft.base.fwk.util.WindowsUtilities;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Random;

/**
 * Graphics for the Cpl LIM card
 */
public class CplLim4 extends GenericGraphics {
    /** Port size constant */
    public static final float portSize = 9f;

    /** Box size constant */
    public static final float boxSize = 6f;

    /** Product Equipment Code */
    protected String pec;

    /** Main drawing rectangle */
    private Rectangle mainRect;

    /** List of line A arrow visual objects */
    private ArrayList<VisualObject> lineAList;

    /** List of line B arrow visual objects */
    private ArrayList<VisualObject> lineBList;

    /**
     * EM LIM constructor
     * @param pec String - The product equipment code (which determines which graphics elements to display)
     */
    public CplLim4(String pec) {
        // The PEC is stored without a check and is shown on the card as "PEC: " followed by its
        // value.
        this.pec = pec;

        // These lists are only ever added to, never cleared. After repeated getGraphics calls they
        // hold the A and B objects from every call, and the remove methods strip all of them.
        lineAList = new ArrayList<>();
        lineBList = new ArrayList<>();
    }

    /**
     * Default constructor
     */
    public CplLim4() {
        // Delegates so that the lists are always created, whichever constructor is used.
        this("NTT830DA");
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
        // Set the minimum co-ordinates
        minX = 18;
        // These minimum co-ordinates are reset on every call, so a subclass that changes them must
        // do so after calling this method.
        minY = 11;

        // Set parent co-ordinates so they can be accessed in this class
        parentX = superX;
        // The parent offset is kept in fields rather than passed around, so each layout depends on
        // the most recent getGraphics call.
        parentY = superY;

        // Use the default scale
        super.setScaleX(0.3f);
        // The scale is set here, before any geometry in this method is built. The corner radius
        // below is 8 * 0.3 = 2.4.
        super.setScaleY(0.3f);

        ArrayList<VisualObject> visualObjects = new ArrayList<>();

        // Add the main rectangle
        mainRect = new Rectangle(id, calculateX(20), calculateY(20), calculateWidth(165), calculateHeight(132), 8 * super.getScaleX(), 8 * super.getScaleX());
        // The title text can be replaced later through setTitleText. The MLA subclasses replace it
        // with "MLA".
        mainRect.setText("LIM");
        mainRect.setName(id);
        mainRect.setLineThickness(0.3f);
        mainRect.setFont(new Font("Arial", Font.PLAIN, 4));
        mainRect.setFontOffsetX(33);
        mainRect.setFontOffsetY(4);
        mainRect.setInteractive(true);
        mainRect.setAutoHighlight(true);
        mainRect.setMinTextZoom(3);
        mainRect.setTextBackground(true);
        mainRect.setFill(false);

        // Add the square with optical interface configuration
        visualObjects.add(new Rectangle("", calculateX(50), calculateY(60), calculateWidth(110), calculateHeight(52), 0.3f));

        // Add the pec text to the above rectangle
        visualObjects.add(new TextObject("", calculateX(102), calculateY(62), "PEC: " + pec, new Font("Arial", Font.PLAIN, 3)));

        // Add line B Mon arrow
        visualObjects.add(super.adjustText(new Arrow("", calculateX(152.5f), calculateX(152.5f), calculateY(112), calculateY(152), 0.3f,
                                                     Color.BLUE, 0, 1), "Line B Mon", 0.5f, 1f, new Font("Arial", Font.PLAIN, 2), true, true,
                                          GenericGraphics.TextRotation.CLOCKWISE_90));
        // Add line A Mon arrow
        visualObjects.add(super.adjustText(new Arrow("", calculateX(137.5f), calculateX(137.5f), calculateY(112), calculateY(152), 0.3f,
                                                     Color.BLUE, 0, 1), "Line A Mon", 0.5f, 1f, new Font("Arial", Font.PLAIN, 2), true, true,
                                          GenericGraphics.TextRotation.CLOCKWISE_90));

        // Add connector 1
        visualObjects.add(super.adjustText(new Rectangle(id + "-1", calculateX(148), calculateY(152), calculateWidth(portSize), calculateHeight(portSize), 0.3f), "1", 0.5f, 2f, new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));
        // Add connector 2
        visualObjects.add(super.adjustText(new Rectangle(id + "-2", calculateX(133), calculateY(152), calculateWidth(portSize), calculateHeight(portSize), 0.3f), "2", 0.5f, 2f, new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));

        // Add OSC B In arrow
        visualObjects.add(super.adjustText(new Arrow("", calculateX(120), calculateX(120), calculateY(112), calculateY(152), 0.3f,
                                                     Color.BLUE, 1, 0), "OSC B In", 0.5f, 1.5f, new Font("Arial", Font.PLAIN, 2), true, true,
                                          GenericGraphics.TextRotation.CLOCKWISE_90));

        // Add OSC A Out arrow
        visualObjects.add(super.adjustText(new Arrow("", calculateX(105), calculateX(105), calculateY(112), calculateY(152), 0.3f,
                                                     Color.BLUE, 0, 1, Orientation.WEST), "OSC A Out", 0.5f, 1.5f, new Font("Arial", Font.PLAIN, 2), true, true,
                                          GenericGraphics.TextRotation.CLOCKWISE_90));

        // Add connector 3
        visualObjects.add(super.adjustText(new Rectangle(id + "-3", calculateX(115.5f), calculateY(152), calculateWidth(portSize), calculateHeight(portSize), 0.3f), "3", 0.5f, 2f, new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));
        // Add connector 4
        visualObjects.add(super.adjustText(new Rectangle(id + "-4", calculateX(100.5f), calculateY(152), calculateWidth(portSize), calculateHeight(portSize), 0.3f), "4", 0.5f, 2f, new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));

        // Add line A Out arrow
        visualObjects.add(super.adjustText(new Arrow("", calculateX(87.5f), calculateX(87.5f), calculateY(112), calculateY(152), 0.3f,
                                                     Color.BLUE, 0, 1), "Line A Out", 0.5f, 0.5f, new Font("Arial", Font.PLAIN, 2), true, true,
                                          GenericGraphics.TextRotation.CLOCKWISE_90));

        // Add line B In arrow
        visualObjects.add(super.adjustText(new Arrow("", calculateX(65), calculateX(65), calculateY(112), calculateY(152), 0.3f,
                                                     Color.BLUE, 0, 0), "Line B In", 0.5f, 2f, new Font("Arial", Font.PLAIN, 2), true, true,
                                          GenericGraphics.TextRotation.CLOCKWISE_90));

        // Add connector 7
        visualObjects.add(super.adjustText(new Rectangle(id + "-7", calculateX(83), calculateY(152), calculateWidth(portSize), calculateHeight(portSize), 0.3f), "7", 0.5f, 2f, new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));
        // Add connector 6
        visualObjects.add(super.adjustText(new Rectangle(id + "-6", calculateX(60.5f), calculateY(152), calculateWidth(portSize), calculateHeight(portSize), 0.3f), "6", 0.5f, 2f, new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));

        // Add line A In arrow
        visualObjects.add(super.adjustText(new Arrow("", calculateX(87.5f), calculateX(87.5f), calculateY(20), calculateY(60), 0.3f,
                                                     Color.BLUE, 0, 0), "Line A In", 0.5f, 0.5f, new Font("Arial", Font.PLAIN, 2), true, true,
                                          GenericGraphics.TextRotation.CLOCKWISE_90));

        // Add line B Out arrow
        visualObjects.add(super.adjustText(new Arrow("", calculateX(65), calculateX(65), calculateY(20), calculateY(60), 0.3f,
                                                     Color.BLUE, 1, 0), "Line B Out", 0.5f, 1f, new Font("Arial", Font.PLAIN, 2), true, true,
                                          GenericGraphics.TextRotation.CLOCKWISE_90));

        // Add connector 8
        visualObjects.add(super.adjustText(new Rectangle(id + "-8", calculateX(83), calculateY(11), calculateWidth(portSize), calculateHeight(portSize), 0.3f), "8", 0.5f, 2f, new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));
        // Add connector 5
        visualObjects.add(super.adjustText(new Rectangle(id + "-5", calculateX(60.5f), calculateY(11), calculateWidth(portSize), calculateHeight(portSize), 0.3f), "5", 0.5f, 2f, new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));

        // Line A curve arrow
        Arrow tempArrow = new Arrow("", calculateX(87.5f), calculateX(87.5f), calculateY(66), calculateY(112), 0.3f,
                                           Color.BLUE, 0, 0);
        // The start is y 66 and the end is y 112, so y2 >= y1 and addCurve takes the
        // south-pointing branch.
        addCurve(tempArrow, calculateY(66), calculateY(112), 2);
        visualObjects.add(tempArrow);

        // The box sits at y 60 and ends at y 66, where both curve arrows begin.
        addBox(visualObjects, "", 84.5f, 60);
        // The A marker is recorded in lineAList so that subclasses can remove it.
        addLineAArrow(visualObjects, 92.5f, 87);

        // Line B curve arrow
        tempArrow = new Arrow("", calculateX(65), calculateX(65), calculateY(66), calculateY(112), 0.3f,
                                     Color.BLUE,  0, 0);
        // The start and end are passed in reverse (112, then 66), so y1 > y2 and addCurve takes
        // the north-pointing branch, even though the arrow itself runs from 66 to 112.
        addCurve(tempArrow, calculateY(112), calculateY(66), 2);
        visualObjects.add(tempArrow);

        addBox(visualObjects, "", 62, 60);
        // The B marker is recorded in lineBList so that subclasses can remove it.
        addLineBArrow(visualObjects, 70, 80);

        // Add the main rectangle last so it will be on top of everything else, and make interactions easier
        visualObjects.add(mainRect);

        // The last element is always the main rectangle, because it is added after every other
        // object.
        return visualObjects;
    }

    /**
     * Adds a line B arrow to the graphics area given
     * @param visualObjects ArrayList<VisualObject> - The list of visualObjects so far
     * @param x float - The X co-ordinate for the arrow
     * @param y float - The Y co-ordinate for the arrow
     *
     * @note The arrow reference is stored for later removal
     */
    private void addLineBArrow(ArrayList<VisualObject> visualObjects, float x, float y) {
        // The arrow is 16 units long, for example from y 80 to 96. The label sits further down at
        // y + 32 (112), which is lower than the A label's y + 24.
        Arrow arrow = new Arrow("", calculateX(x), calculateX(x), calculateY(y), calculateY(y + 16), 0.3f,
                                 Color.BLUE, 2, 0);
        TextObject textObject = new TextObject("", calculateX(x + 2), calculateY(y + 32), "B", new Font("Arial", Font.PLAIN, 3));

        // Store the arrow reference for later removal
        lineBList.add(arrow);
        // The text is stored along with the arrow, so a single removeAll clears both.
        lineBList.add(textObject);

        // Add the objects to the list
        visualObjects.add(arrow);
        visualObjects.add(textObject);
    }

    /**
     * Adds a line A arrow to the graphics area given
     * @param visualObjects ArrayList<VisualObject> - The list of visualObjects so far
     * @param x float - The X co-ordinate for the arrow
     * @param y float - The Y co-ordinate for the arrow
     *
     * @note The arrow reference is stored for later removal
     */
    private void addLineAArrow(ArrayList<VisualObject> visualObjects, float x, float y) {
        // The arrowhead arguments here are 0, 2, which differ from the B arrow's 2, 0.
        Arrow arrow = new Arrow("", calculateX(x), calculateX(x), calculateY(y), calculateY(y + 16), 0.3f,
                                Color.BLUE, 0, 2);
        TextObject textObject = new TextObject("", calculateX(x + 2), calculateY(y + 24), "A", new Font("Arial", Font.PLAIN, 3));

        // Store the arrow reference for later removal
        lineAList.add(arrow);
        // The label is stored with the arrow so that removeLineAArrow also drops the "A" text.
        lineAList.add(textObject);

        // Add the objects to the list
        visualObjects.add(arrow);
        visualObjects.add(textObject);
    }

    /**
     * Removes the line A arrow from the border
     * @param visualObjects ArrayList<VisualObject> - The list of visualObjects so far
     */
    protected void removeLineAArrow(ArrayList<VisualObject> visualObjects) {
        // Matching follows the elements' equals method. Objects that were never added to the given
        // list are simply ignored.
        visualObjects.removeAll(lineAList);
    }

    /**
     * Removes the line B arrow from the border
     * @param visualObjects ArrayList<VisualObject> - The list of visualObjects so far
     */
    protected void removeLineBArrow(ArrayList<VisualObject> visualObjects) {
        // Does nothing to the list if addLineBArrow has not run since construction.
        visualObjects.removeAll(lineBList);
    }

    /**
     * Add a curve to the given arrow
     * @param arrow Arrow - The arrow to add the curve to
     * @param y1 start Y
     * @param y2 end Y
     * @param curveSize int - midpoint of the curve (as the x-offset from the center)
     */
    private void addCurve(Arrow arrow, float y1, float y2, int curveSize) {
        // The offset is set in the south branch to 5 and in the north branch to 3.
        int CURVE_OFFSET;

        // Control point offset multipliers
        float cc1 = curveSize * 3.25f,
              cc2 = curveSize * 2.5f,
              cc3 = curveSize * 2f,
              cc4 = curveSize / 2f;

        // The line thickness to use
        final float LINE_THICKNESS = 0.3f;

        // Equal y values fall into the south branch. The else-if test below is therefore always
        // true whenever it is reached.
        if (y2 >= y1) {
            // Arrowhead pointing South
            CURVE_OFFSET = 5;

            // With curveSize 2, the multipliers are cc1 6.5, cc2 5, cc3 4 and cc4 1. The
            // south-branch control points are at y2 - y1 minus 11.5, 10 and 9, ending at x -2.
            arrow.addCurve("c3", 0, y2 - y1 - cc1 - CURVE_OFFSET, 0, y2 - y1 - cc2 - CURVE_OFFSET,
                           -cc4, y2 - y1 - cc3 - CURVE_OFFSET, -curveSize, y2 - y1 - cc3 - CURVE_OFFSET,
                           LINE_THICKNESS, Color.BLUE);
        }
        else if (y1 > y2) {
            // Arrowhead pointing North
            CURVE_OFFSET = 3;

            // With curveSize 2 and an offset of 3, the curve starts at x -2, y 7 and ends at x 0,
            // y 9.5. These points measure from the arrow's start rather than its end.
            arrow.addCurve("c1", -curveSize, cc3 + CURVE_OFFSET, -cc4, cc3 + CURVE_OFFSET, 0, cc2 + CURVE_OFFSET,
                           0, cc1 + CURVE_OFFSET, LINE_THICKNESS, Color.BLUE);
        }
    }

    /**
     * Adds a box
     * @param visualObjects ArrayList<VisualObject> - The list of visualObjects so far
     * @param name String - The name of the point
     * @param x float - The X co-ordinate
     * @param y float - The Y co-ordinate
     */
    private void addBox(ArrayList<VisualObject> visualObjects, String name, float x, float y) {
        // The box is 6 units on each side, and each side is scaled separately through
        // calculateWidth and calculateHeight.
        Rectangle box;
        box = new Rectangle(name, calculateX(x), calculateY(y), calculateWidth(boxSize), calculateHeight(boxSize), 0.3f);
        // The box is blue so that it matches the line arrows it sits on.
        box.setLineColor(Color.BLUE);

        visualObjects.add(box);
        // A diagonal runs from the top-left to the bottom-right corner across the box.
        visualObjects.add(new Line(name, calculateX(x), calculateX(x + boxSize), calculateY(y), calculateY(y + boxSize),
                0.3f, Color.BLUE));
    }

    /**
     * Set the text for the title rectangle (this is displayed when the graphics are collapsed and when zoomed out)
     * @param text String - The text to use
     */
    public void setTitleText(String text) {
        // mainRect is only created by getGraphics. Calling this method before getGraphics throws a
        // NullPointerException.
        mainRect.setText(text);
    }

    /**
     * This method is called when this class is invoked from the command line
     * @param args String[] - A list of arguments from the command line
     */
    public static void main(String args[]) {
        CplLim4 card = new CplLim4("NTT830DA");

        Random r = new Random();
        // nextInt(1) always returns 0, so the preview is always drawn at position 0, 0.
        final int MAX_RAND = 1;

        int graphicsX = r.nextInt(MAX_RAND),
            graphicsY = r.nextInt(MAX_RAND);
        System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);

        // The canvas receives the list in drawing order, so the main rectangle is drawn last.
        VisualCanvas canvas = new VisualCanvas(card.getGraphics("SHELF-18-5", graphicsX, graphicsY), 100, 100);
        canvas.activate();
        WindowsUtilities.openInJFrame(canvas, 600, 800, "LIM North", Color.WHITE);
        // Zoom 4.5 is applied after the frame is opened.
        canvas.zoom(4.5);
    }
}
