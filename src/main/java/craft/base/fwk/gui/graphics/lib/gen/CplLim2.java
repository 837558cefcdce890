/*
 * Builds the drawing of a LIM card as a list of visual objects. The drawing has an outer rounded
 * frame, an inner PEC box, numbered port squares on both sides joined by blue arrows, and curved
 * internal line A and B paths with A/B direction arrows. Every position is given in design units
 * and converted through the inherited calculateX/Y/Width/Height helpers after getGraphics sets the
 * scale and the parent offset. The frame and the A/B direction arrows are kept in fields, so
 * setTitleText and the protected remove methods work only after getGraphics has run.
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

public class CplLim2 extends GenericGraphics {
    /**
     * Design-unit side of every numbered port square; half of it (4.5) centres each square on its
     * arrow.
     */
    public static final float portSize = 9;
    public static final float boxSize = 6;

    /**
     * Shown inside the inner box as "PEC: " followed by this value.
     */
    protected String pec;
    
    /**
     * Null until getGraphics runs; it is kept so the title can be changed afterwards.
     */
    private Rectangle mainRect;
    
    /**
     * Hold the direction arrow and its letter added for each line, so a caller can later strip
     * them from a returned list.
     */
    private ArrayList<VisualObject> lineAList;
    private ArrayList<VisualObject> lineBList;

    public CplLim2(String pec) {
        this.pec = pec;
        lineAList = new ArrayList<VisualObject>();
        lineBList = new ArrayList<VisualObject>();
    }
    
    public CplLim2() {
        this("NTT830DA");
    }
    
    // Creates graphics for this LIM
    @Override
    public ArrayList<VisualObject> getGraphics(String id,float superX,float superY) {
    	minX = 11;
        minY = 18;

        parentX = superX;
        parentY = superY;
        
        // Apply scaling
        super.setScaleX(0.3f);
        // Both axes use 0.3, and the frame's corner radii are scaled from scaleX too, so 8 units
        // become 2.4.
        super.setScaleY(0.3f);
        

        ArrayList<VisualObject> visualObjects = new ArrayList<VisualObject>();
        
        // MAIN BODY
        mainRect = new Rectangle(id, calculateX(20), calculateY(20), calculateWidth(132), calculateHeight(165), 8 * super.getScaleX(), 8 * super.getScaleX());
        // Default label, replaced by setTitleText.
        mainRect.setText("LIM");
        mainRect.setName(id);
        mainRect.setLineThickness(0.3f);
        mainRect.setFont(new Font("Arial", Font.PLAIN, 4));
        mainRect.setFontOffsetX(16);
        mainRect.setFontOffsetY(4);
        mainRect.setInteractive(true);
        mainRect.setAutoHighlight(true);
        // The tester zooms to 4.5, above this 3.0 threshold.
        mainRect.setMinTextZoom(3.0d);
        mainRect.setTextBackground(true);
        // The frame is added last, so it is left unfilled to avoid covering the objects inside it.
        mainRect.setFill(false);

        // PEC
        visualObjects.add(new Rectangle("", calculateX(60), calculateY(50), calculateWidth(52), calculateHeight(110), 0.3f));
        visualObjects.add(new TextObject("", calculateX(47), calculateY(61), "PEC: " + pec, new Font("Arial", Font.PLAIN, 3)));

        // Monitor ports
        visualObjects.add(super.adjustText(new Arrow("", calculateX(112),calculateX(152), calculateY(55), calculateY(55), 0.3f, Color.BLUE, 0, 1), "Line B Mon",0.5f,-0.5f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        visualObjects.add(super.adjustText(new Arrow("", calculateX(112),calculateX(150), calculateY(70), calculateY(70), 0.3f, Color.BLUE, 0, 1), "Line A Mon",0.5f,-0.5f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        // A square at y 50.5 with side 9 is centred at 50.5 + 4.5 = 55, the height of the arrow
        // above; it starts at x 152, the frame's right edge (20 + 132).
        visualObjects.add(super.adjustText(new Rectangle(id + "-1", calculateX(152) , calculateY(50.5) , calculateWidth(portSize) , calculateHeight(portSize) , 0.3f), "1", 0.5f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        visualObjects.add(super.adjustText(new Rectangle(id + "-2", calculateX(152) , calculateY(65.5), calculateWidth(portSize) , calculateHeight(portSize) , 0.3f), "2", 0.5f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        
        // Oscillator
        visualObjects.add(super.adjustText(new Arrow("", calculateX(112),calculateX(152), calculateY(87.5), calculateY(87.5), 0.3f, Color.BLUE, 1, 0), "OSC B In",1.5f,-0.5f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        visualObjects.add(super.adjustText(new Arrow("", calculateX(112),calculateX(152), calculateY(102.5), calculateY(102.5), 0.3f, Color.BLUE, 0, 1, true), "OSC A Out",0.25f,-0.5f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));        
        visualObjects.add(super.adjustText(new Rectangle(id + "-3", calculateX(152) , calculateY(83) , calculateWidth(portSize) , calculateHeight(portSize) , 0.3f), "3", 0.5f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        visualObjects.add(super.adjustText(new Rectangle(id + "-4", calculateX(152) , calculateY(98) , calculateWidth(portSize) , calculateHeight(portSize) , 0.3f), "4", 0.5f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        
        // Right-side line ports
        visualObjects.add(super.adjustText(new Arrow("", calculateX(112),calculateX(152), calculateY(120), calculateY(120), 0.3f, Color.BLUE, 0, 1), "Line A Out",0.25f,-0.5f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        visualObjects.add(super.adjustText(new Arrow("", calculateX(112),calculateX(152), calculateY(142.5), calculateY(142.5), 0.3f, Color.BLUE, 0, 0), "Line B In",1.25f,-0.5f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        visualObjects.add(super.adjustText(new Rectangle(id + "-7", calculateX(152) , calculateY(115.5) , calculateWidth(portSize) , calculateHeight(portSize) , 0.3f), "7", 0.5f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        visualObjects.add(super.adjustText(new Rectangle(id + "-6", calculateX(152) , calculateY(138) , calculateWidth(portSize) , calculateHeight(portSize) , 0.3f), "6", 0.5f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));

        // Left-side line ports
        visualObjects.add(super.adjustText(new Arrow("", calculateX(20),calculateX(60), calculateY(120), calculateY(120), 0.3f, Color.BLUE, 0, 0), "Line A In",1.0f,-0.5f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        visualObjects.add(super.adjustText(new Arrow("", calculateX(20),calculateX(60), calculateY(142.5), calculateY(142.5), 0.3f, Color.BLUE, 1, 0), "Line B Out",1.0f,-0.5f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        // Left squares span x 11 to 20 and end at the frame's left edge, where the left arrows
        // start.
        visualObjects.add(super.adjustText(new Rectangle(id + "-8", calculateX(11) , calculateY(115.5) , calculateWidth(portSize) , calculateHeight(portSize) , 0.3f), "8", 0.5f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        visualObjects.add(super.adjustText(new Rectangle(id + "-5", calculateX(11) , calculateY(138) , calculateWidth(portSize) , calculateHeight(portSize) , 0.3f), "5", 0.5f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));

        // Line A 
        Arrow tempArrow = new Arrow("",calculateX(66),calculateX(112),calculateY(120),calculateY(120),0.3f,Color.BLUE,0,0);
    	addCurve(tempArrow,calculateX(66),calculateX(112),2);    	
    	visualObjects.add(tempArrow);
    	// A 6-unit box at y 117 spans 117 to 123, centred on the path at 120.
    	addBox(visualObjects, "", 60f, 117);
    	addLineAArrow(visualObjects, 80, 115);

        // Line B
    	tempArrow = new Arrow("",calculateX(66),calculateX(112),calculateY(142.5),calculateY(142.5),0.3f,Color.BLUE,0,0);
    	addCurve(tempArrow,calculateX(112),calculateX(66),2);
    	visualObjects.add(tempArrow);
    	addBox(visualObjects, "", 60f, 139.5f);
    	// The arrow runs 72 to 88 and its "B" label sits at 72 + 9 = 81, the same x as line A's
    	// "A" label (80 + 1).
    	addLineBArrow(visualObjects, 72, 137.5f);

        // Place bounding rectangle right at end, to make sure it remains on top
    	visualObjects.add(mainRect);

        return visualObjects;
    }
    
    private void addLineBArrow(ArrayList<VisualObject> visualObjects, float x, float y) {
		// Arrow 16 units long at height y; its letter is drawn 15 units lower.
		Arrow arrow = new Arrow("", calculateX(x), calculateX(x + 16), calculateY(y), calculateY(y), 0.3f, Color.BLUE, 2, 0);
		TextObject textObject = new TextObject("", calculateX(x + 9), calculateY(y + 15), "B", new Font("Arial",Font.PLAIN,3));

		lineBList.add(arrow);
		lineBList.add(textObject);
		
		visualObjects.add(arrow);
		visualObjects.add(textObject);		
	}

	private void addLineAArrow(ArrayList<VisualObject> visualObjects, float x, float y) {
		Arrow arrow = new Arrow("", calculateX(x), calculateX(x + 16), calculateY(y), calculateY(y), 0.3f, Color.BLUE, 0, 2);
		TextObject textObject = new TextObject("", calculateX(x + 1), calculateY(y + 15), "A", new Font("Arial",Font.PLAIN,3));

		lineAList.add(arrow);
		lineAList.add(textObject);
		
		visualObjects.add(arrow);
		visualObjects.add(textObject);
	}
	
	/**
	 * Removes from the given list every object recorded for line A; before getGraphics runs the
	 * record is empty and nothing is removed.
	 */
	protected void removeLineAArrow(ArrayList<VisualObject> visualObjects) {
		visualObjects.removeAll(lineAList);
	}
	
	protected void removeLineBArrow(ArrayList<VisualObject> visualObjects) {
		visualObjects.removeAll(lineBList);
	}
	
	/**
	 * Control points are offsets from the arrow's start. With curveSize 2, cc1..cc4 are 6.5, 5, 4,
	 * 1. In the x2 >= x1 branch the x offsets are d - 11.5, d - 10 and d - 9, where d = x2 - x1,
	 * so the bend sits just short of the far end. In the other branch they are 10.5, 9 and 8, so
	 * the bend sits near the start. The curve always ends at y offset curveSize. Equal ends take
	 * the first branch.
	 */
	private void addCurve(Arrow arrow,float x1,float x2,int curveSize) {
		// Adds a bezier curve to the arrow, bending towards its left or right end
    	final float cc1 = curveSize * 3.25f;
    	final float cc2 = curveSize * 2.50f;
    	final float cc3 = curveSize * 2.00f;
    	final float cc4 = curveSize / 2.0f;
    	final float LINE_THICKNESS = 0.3f;
    	if (x2>=x1) {
    		final int CURVE_OFFSET = 5;
        	arrow.addCurve("c3", x2 - x1 - cc1 - CURVE_OFFSET, 0 , x2 - x1 - cc2 - CURVE_OFFSET, 0, x2 - x1 - cc3 - CURVE_OFFSET, cc4, x2 - x1 - cc3 - CURVE_OFFSET, curveSize, LINE_THICKNESS, Color.BLUE);    		
    	} else if (x1>x2) {
    		final int CURVE_OFFSET = 4;
    		arrow.addCurve("c1", cc1 + CURVE_OFFSET, 0 , cc2 + CURVE_OFFSET, 0, cc3 + CURVE_OFFSET, cc4, cc3 + CURVE_OFFSET, curveSize, LINE_THICKNESS, Color.BLUE);    		
    	}
	}
	
	/**
	 * Draws a 6 by 6 square with a diagonal from its top-left to its bottom-right corner.
	 */
	private void addBox(ArrayList<VisualObject> visualObjects,String name,float x,float y) {
		// Draw small square with line
		Rectangle box = new Rectangle(name, calculateX(x), calculateY(y), calculateWidth(6), calculateHeight(6), 0.3f);
		box.setLineColor(Color.BLUE);
		visualObjects.add(box);
		visualObjects.add(new Line(name, calculateX(x), calculateX(x + 6), calculateY(y), calculateY(y + 6), 0.3f, Color.BLUE));
	}
	
	/**
	 * getGraphics must have run first, since mainRect is only set there.
	 */
	public void setTitleText(String text) {
		mainRect.setText(text);
	}
    /**
     * Tester method
     */
    public static void main(String[] args) {
     	final CplLim2 card = new CplLim2("NTT830DA");
     	
        // TEST
        Random r = new Random();
        final int MAX_RAND = 1;
        // nextInt(1) always returns 0, so the drawing is always placed at 0, 0.
        int graphicsX = r.nextInt(MAX_RAND);
        int graphicsY = r.nextInt(MAX_RAND);
        System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);
        final VisualCanvas canvas = new VisualCanvas(card.getGraphics("SHELF-18-5", graphicsX, graphicsY),100,100);
        canvas.activate();

        // Open window
        WindowsUtilities.openInJFrame(canvas,600,800,"LIM West",Color.WHITE);
        
        // The zoom is applied after the window opens.
        canvas.zoom(4.5d);
    }
    
    
}
