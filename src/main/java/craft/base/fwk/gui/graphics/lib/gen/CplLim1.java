/*
 * Builds the drawable objects for a card diagram: a rounded outer rectangle carrying the title, a
 * front panel with the PEC label, eight numbered port squares joined to the panel by labelled blue
 * arrows, and two curved internal connections. Each curved connection ends in a small crossed box
 * and a lettered arrow. getGraphics sets the minimum offsets, the parent position and a 0.3 scale
 * on inherited state first, and only then calls the calculate helpers, so every literal coordinate
 * below is in unscaled card units. The A and B lettered arrows are also kept in lineAList and
 * lineBList, so a subclass can strip them from a returned list with removeLineAArrow or
 * removeLineBArrow.
 */
package craft.base.fwk.gui.graphics.lib.gen;

import craft.base.fwk.gui.graphics.engine.Arrow;
import craft.base.fwk.gui.graphics.engine.Line;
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
 * LIM Card.
 */
public class CplLim1 extends GenericGraphics {

    
    /**
     * Constructor.
     * @param newPec    Pec Code (ex.: NTTxxxEA)
     */
    public CplLim1(String newPec) { 
        // The lists are created once per instance and filled by addLineAArrow and addLineBArrow
        // while getGraphics runs, which lets the remove methods find those exact objects later.
        pec = newPec;
        lineAList = new ArrayList<VisualObject>();
        lineBList = new ArrayList<VisualObject>();
    }
    
    /**
     * Delegates to the main constructor with a fixed default PEC code, so the PEC label is never
     * built from a null field here.
     */
    public CplLim1() { this("NTT830DA");}
    
    /**
     * @param id        card id
     * @param superX    parent x position
     * @param superY    parent y position
     * @return  the visual objects of the card
     */ 
    @Override
    public ArrayList<VisualObject> getGraphics(String id, float superX, float superY) {
        // Inherited position and scale state is set before any calculateX, calculateY,
        // calculateWidth or calculateHeight call below.
        minX = 11;
        minY = 18;
        parentX = superX;
        parentY = superY;
        /* Scale == 0.3F; */ super.setScaleX(0.3F); super.setScaleY(0.3F);
        ArrayList<VisualObject> visualObjects = new ArrayList<VisualObject>();
        // The corner arcs scale with the card: 8 * 0.3 gives 2.4. The rectangle is added to the
        // list only at the end.
        mainRect = new Rectangle(id, calculateX(20), calculateY(20), calculateWidth(132), calculateHeight(165), 8*super.getScaleX(), 8*super.getScaleX());        
        mainRect.setText("LIM");
        mainRect.setName(id);
        mainRect.setLineThickness(0.3F);
        mainRect.setFont(new Font("Arial", Font.PLAIN, 4));
        mainRect.setFontOffsetX(16);
        mainRect.setFontOffsetY(4);
        // Only mainRect is made interactive and auto-highlighted, and it is named with the card
        // id. The arrows carry empty names.
        mainRect.setInteractive(true); 
        mainRect.setAutoHighlight(true);
        mainRect.setMinTextZoom(3);
        mainRect.setTextBackground(true);
        mainRect.setFill(false);
        
        // Front panel
        visualObjects.add(new Rectangle("", calculateX(60), calculateY(50), calculateWidth(52), calculateHeight(110), 0.3F));
        visualObjects.add(new TextObject("", calculateX(47), calculateY(61), "PEC: " + pec, new Font("Arial", Font.PLAIN, 3)));
        // Logical ports
        visualObjects.add(adjustText(new Arrow("", calculateX(20), calculateX(60), calculateY(55), calculateY(55), 0.3F, Color.BLUE, 1, 0), "Line B Mon", 1.5F, -0.5F, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        // Each left port square spans x 11 to 20, where its arrow starts, and its centre lines up
        // with its arrow. For port 1, 50.5 + 9 / 2 = 55, the y of the Line B Mon arrow.
        visualObjects.add(adjustText(new Arrow("", calculateX(20), calculateX(60), calculateY(70), calculateY(70), 0.3F, Color.BLUE, 1, 0), "Line A Mon", 1.5F, -0.5F, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        // Port squares get ids of the form id + "-N" (for example SHELF-18-5-1), so each port can
        // be told apart from the unnamed arrows and labels.
        visualObjects.add(adjustText(new Rectangle(id + "-1", calculateX(11), calculateY(50.5), calculateWidth(9), calculateHeight(9), 0.3F), "1", 0.5F, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        visualObjects.add(adjustText(new Rectangle(id + "-2", calculateX(11), calculateY(65.5), calculateWidth(9), calculateHeight(9), 0.3F), "2", 0.5F, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        visualObjects.add(adjustText(new Arrow("", calculateX(20), calculateX(60), calculateY(87.5), calculateY(87.5), 0.3F, Color.BLUE, 0, 1), "OSC B In", 1.5F, -0.5F, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        visualObjects.add(adjustText(new Arrow("", calculateX(20), calculateX(60), calculateY(102.5), calculateY(102.5), 0.3F, Color.BLUE, 1, 0, true), "OSC A Out", 1.25F, -0.5F, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        visualObjects.add(adjustText(new Rectangle(id + "-3", calculateX(11), calculateY(83), calculateWidth(9), calculateHeight(9), 0.3F), "3", 0.5F, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        visualObjects.add(adjustText(new Rectangle(id + "-4", calculateX(11), calculateY(98), calculateWidth(9), calculateHeight(9), 0.3F), "4", 0.5F, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        visualObjects.add(adjustText(new Arrow("", calculateX(20), calculateX(60), calculateY(120), calculateY(120), 0.3F, Color.BLUE, 0, 0), "Line B In", 1.25F, -0.5F, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        visualObjects.add(adjustText(new Arrow("", calculateX(20), calculateX(60), calculateY(142.5), calculateY(142.5), 0.3F, Color.BLUE, 1, 0), "Line A Out", 1.5F, -0.5F, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        visualObjects.add(adjustText(new Rectangle(id + "-6", calculateX(11), calculateY(115.5), calculateWidth(9), calculateHeight(9), 0.3F), "6", 0.5F, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        visualObjects.add(adjustText(new Rectangle(id + "-7", calculateX(11), calculateY(138), calculateWidth(9), calculateHeight(9), 0.3F), "7", 0.5F, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        // The two right-side arrows run from the panel's right edge (60 + 52 = 112) to x 152,
        // where squares 5 and 8 start.
        visualObjects.add(adjustText(new Arrow("", calculateX(112), calculateX(152), calculateY(120), calculateY(120), 0.3F, Color.BLUE, 0, 1), "Line B Out", 0.5F, -0.5F, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        visualObjects.add(adjustText(new Arrow("", calculateX(112), calculateX(152), calculateY(142.5), calculateY(142.5), 0.3F, Color.BLUE, 0, 0), "Line A In", 1.25F, -0.5F, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        visualObjects.add(adjustText(new Rectangle(id + "-5", calculateX(152), calculateY(115.5), calculateWidth(9), calculateHeight(9), 0.3F), "5", 0.5F, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        visualObjects.add(adjustText(new Rectangle(id + "-8", calculateX(152), calculateY(138), calculateWidth(9), calculateHeight(9), 0.3F), "8", 0.5F, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
                
        // Curves: Line A and B connections
        Arrow tempArrow = new Arrow("", calculateX(60), calculateX(106), calculateY(120), calculateY(120), 0.3F, Color.BLUE, 0, 0);
                // The arguments run left to right, so addCurve takes its "c3" branch as long as
                // calculateX keeps 60 before 106.
                addCurve(tempArrow, calculateX(60), calculateX(106), 2);
                visualObjects.add(tempArrow);
                // The 6-unit box is centred on its arrow: 117 + 6 / 2 = 120. Likewise 139.5 + 3 =
                // 142.5 for the Line A box below.
                addBox(visualObjects, "", 106, 117);
                addLineBArrow(visualObjects, 80, 115);
                
                tempArrow = new Arrow("", calculateX(60), calculateX(106), calculateY(142.5), calculateY(142.5), 0.3F, Color.BLUE, 0, 0);
                // The end points are passed in swapped order, so x1 > x2 and addCurve takes the
                // "c1" branch, which measures from the start instead of the end.
                addCurve(tempArrow, calculateX(106), calculateX(60), 2);
                visualObjects.add(tempArrow);
                addBox(visualObjects, "", 106, 139.5F);
                addLineAArrow(visualObjects, 72, 137.5F);
        
        // mainRect is appended last, so it is always the final element of the returned list.
        visualObjects.add(mainRect);
        return visualObjects;
    }
    
    /**
     * Add Line A arrow.
     * @param visualObjects
     * @param x
     * @param y
     */
    private void addLineAArrow(ArrayList<VisualObject> visualObjects, float x, float y) {
        // The arrow is 16 units long. Its letter sits 9 units right of the start and 15 units
        // lower.
        Arrow arrow = new Arrow("", calculateX(x), calculateX(x + 16), calculateY(y), calculateY(y), 0.3F, Color.BLUE, 2, 0);
                TextObject textObject = new TextObject("", calculateX(x + 9), calculateY(y + 15), "A", new Font("Arial", Font.PLAIN, 3));
                // Recording the same instances is what lets removeLineAArrow remove them again
                // with removeAll.
                lineAList.add(arrow);
                lineAList.add(textObject);
                visualObjects.add(arrow);
                visualObjects.add(textObject);
    }
    
    private void addLineBArrow(ArrayList<VisualObject> visualObjects, float x, float y) {
        Arrow arrow = new Arrow("", calculateX(x), calculateX(x + 16), calculateY(y), calculateY(y), 0.3F, Color.BLUE, 0, 2);
                TextObject textObject = new TextObject("", calculateX(x + 1), calculateY(y + 15), "B", new Font("Arial", Font.PLAIN, 3));
                lineBList.add(arrow);
                lineBList.add(textObject);
                visualObjects.add(arrow);
                visualObjects.add(textObject);
    }
    
    /**
     * Removes every element of the given list that equals a recorded A object. This removes
     * nothing if getGraphics has not run on this instance.
     */
    protected void removeLineAArrow(ArrayList<VisualObject> visualObjects) { visualObjects.removeAll(lineAList); }
    
    protected void removeLineBArrow(ArrayList<VisualObject> visualObjects) { visualObjects.removeAll(lineBList); }
    
    private void addCurve(Arrow arrow, float x1, float x2, int curveSize) {
        // The four control values scale with curveSize. With 2 they are cc1 = 6.5, cc2 = 5, cc3 =
        // 4 and cc4 = 1.
        float cc1 = curveSize * 3.25F;
        float cc2 = curveSize * 2.5F;        
        float cc3 = curveSize * 2F;          
        float cc4 = curveSize / 2F;
        float LINE_THICKNESS = 0.3F;  
        // Equal ends also take this branch. With a span x2 - x1 of 40 and size 2, the points are
        // (30.5, 0), (32, 0), (33, 1) and (33, 2), placing the bend near the end.
        if (x2 >= x1) {
            int CURVE_OFFSET = 3;
            arrow.addCurve("c3",
             (x2 - x1) - cc1 - CURVE_OFFSET, 0, 
             (x2 - x1) - cc2 - CURVE_OFFSET, 0,
             (x2 - x1) - cc3 - CURVE_OFFSET, cc4, 
             (x2 - x1) - cc3 - CURVE_OFFSET, curveSize, LINE_THICKNESS, Color.BLUE); 
        } else if (x1 > x2) {
            // With size 2 this branch gives (11.5, 0), (10, 0), (9, 1) and (9, 2), placing the
            // bend near the start.
            int CURVE_OFFSET = 5;
            arrow.addCurve("c1",
             cc1 + CURVE_OFFSET, 0, 
             cc2 + CURVE_OFFSET, 0,
             cc3 + CURVE_OFFSET, cc4, 
             cc3 + CURVE_OFFSET, curveSize, LINE_THICKNESS, Color.BLUE 
            ); 
        }
    }
    
    /**
     * Add box.
     */
    private void addBox(ArrayList<VisualObject> visualObjects, String name, float x, float y) {
        // Draws a blue 6 by 6 square plus a diagonal from its top-left to its bottom-right corner.
        // Both objects get the same name.
        Rectangle box = new Rectangle(name, calculateX(x), calculateY(y), calculateWidth(6), calculateHeight(6), 0.3F);
                box.setLineColor(Color.BLUE);
                visualObjects.add(box);
                visualObjects.add(new Line(name, calculateX(x), calculateX(x + 6), calculateY(y), calculateY(y + 6), 0.3F, Color.BLUE));
    } 
        
    /**
     * Requires getGraphics to have run first, because mainRect is only created there.
     */
    public void setTitleText(String text) { mainRect.setText(text); }
    
    /**
     * Test.
     * @param args 
     */
    public static void main(String[] args) {
        CplLim1 card = new CplLim1("NTT830DA");
        Random r = new Random();
        int MAX_RAND = 1;
        // nextInt(1) always returns 0, so the demo card is always placed at 0, 0.
        int graphicsX = r.nextInt(MAX_RAND);
        int graphicsY = r.nextInt(MAX_RAND);
        System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);
        // The card id given here becomes the main rectangle's name and the prefix of every port
        // id.
        VisualCanvas canvas = new VisualCanvas(card.getGraphics("SHELF-18-5", graphicsX, graphicsY), 100, 100);
        canvas.activate();
        // The canvas is activated before it is shown, and it is zoomed only after the frame is
        // open.
        WindowsUtilities.openInJFrame(canvas, 600, 800, "LIM East", Color.WHITE);
        canvas.zoom(4.5);
    }

    private Rectangle mainRect;
    protected String pec;
    private ArrayList<VisualObject> lineAList,
                                    lineBList;
        
    /**
     * These values match the 9-unit port squares and the 6-unit connection boxes drawn with
     * literal sizes above.
     */
    public static final float  portSize = 9,
                               boxSize = 6;
}
