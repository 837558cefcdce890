/*
 * Draws a GMD Type 1 card with OSC: a card outline, a mux/demux trapezium, nine groups of numbered
 * out/in port pairs on the right, and ports 19 to 23 on the left wired by blue lines and arrows.
 * getGraphics first replaces the shared visualObjects list and sets the inherited origin and scale
 * fields, then appends shapes. addPortPair appends to that same list, so it belongs inside a
 * build, after the reset. The distinctOsc flag chooses whether port 21 is routed through a
 * separate OSC box or straight into the mux. addComCurve adds a bend to the Com Out arrow before
 * it is labelled.
 */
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
 * Represents a GMD Type 1 card.
 */
public class CplGmdType1Osc1 extends GenericGraphics {
	public static final float portSize = 9.0F;
	private String pec = "";
	private boolean distinctOsc;
	/**
	 * Shared by getGraphics and addPortPair. getGraphics assigns a fresh list on each call and
	 * returns it, so a list returned earlier is not emptied by a later build.
	 */
	ArrayList<VisualObject> visualObjects = new ArrayList<VisualObject>();
	
	/**
	 * Appended after "-21" to form the id of the second port 21 box, for example
	 * "SHELF-18-5-21-out".
	 */
	public static final String GMD_OSC_OUT = "-out";

	/**
	 * Constuctor.
	 * 
	 * @param pec the PEC of the GMD
	 * @param distinctOsc  True if the OSC is drawn as a separate block, false if OSC goes through the mux / demux
	 */
	public CplGmdType1Osc1(String pec, boolean distinctOsc) {
		this.pec = pec;
		this.distinctOsc = distinctOsc;
	}

	/**
	 * Constuctor.  Defaults to a distinct OSC.
	 * 
	 * @param pec the PEC of the GMD
	 */
	public CplGmdType1Osc1(String pec) {
		this(pec, true);
	}
	
	/**
	 * Default Constructor.
	 */
	public CplGmdType1Osc1() {
		this("NTT810AA");
	}
	
	/**
	 * Builds the VisualObjects that represent the GMD, given an x, y position 
	 * @param id  The entity id
	 * @param superX Upper left x position
	 * @param superY  Upper left y position
	 * @return list of VisualObjects
	 */
	@Override
	public ArrayList<VisualObject> getGraphics(String id, float superX, float superY) {	
		visualObjects = new ArrayList<VisualObject>();
		minX =24;
		// minX matches the left port column at x 24 and minY the outline's top at y 41.
		minY =41;
		
		parentX = superX;
		parentY = superY;
		super.setScaleX(0.3f);
		super.setScaleY(0.3f);

		// The last two arguments are 10.66929 times the scale set just above, so they shrink with
		// the drawing.
		Rectangle rect1  =new Rectangle (id, calculateX(33) , calculateY(41), calculateWidth(193), calculateHeight(323.75), 10.66929f * super.getScaleX(), 10.66929f * super.getScaleY());
		rect1.setText("GMD Type 1+OSC");
		rect1.setName(id);
		rect1.setFontOffsetX(1);
		rect1.setFontOffsetY(4);
		rect1.setFont(new Font("Arial", Font.PLAIN, 4));
		rect1.setInteractive(true);
		rect1.setAutoHighlight(true);
		rect1.setLineThickness(0.3f);
		rect1.setMinTextZoom(3.0);
		rect1.setTextBackground(true);
		rect1.setFill(false);
		
		visualObjects.add(new TextObject("", calculateX(36), calculateY(83),"PEC: " + pec, new Font("Arial", Font.PLAIN, 3)));

		//MUX DEMUX
		visualObjects.add(super.adjustText(new Trapezium("", calculateX(112), calculateY(50), calculateWidth(40), calculateHeight(303.75f), Orientation.WEST, calculateWidth(50), 0.3f, new Color(0,0,255)), "MUX / DEMUX", 6, 50, new Font("Arial", Font.PLAIN, 3), false, false, TextRotation.CLOCKWISE_270));		

		// Each pair lists the upper port first. Because every call below passes reverse as false,
		// the even number gets the upper " out" arrow and the odd number the lower " in" arrow.
		String[] pair1and2 = {"2","1"};
		String[] pair3and4 = {"4","3"};
		String[] pair5and6 = {"6","5"};
		String[] pair7and8 = {"8","7"};
		String[] pair9and10 = {"10","9"};
		String[] pair11and12 = {"12","11"};
		String[] pair13and14 = {"14","13"};
		String[] pair15and16 = {"16","15"};
		String[] pair17and18 = {"18","17"};
		
		// Groups step down 35 units, from y 54.5 to 334.5. The arrows run from x 152, the right
		// edge of the trapezium (x 112 plus width 40), to the ports at x 226.
		addPortPair(152, 226, 54.5f, "Group 1", pair1and2, id, false);
		addPortPair(152, 226, 89.5f, "Group 2", pair3and4, id, false);
		addPortPair(152, 226, 124.5f, "Group 3", pair5and6, id, false);
		addPortPair(152, 226, 159.5f, "Group 4", pair7and8, id, false);
		addPortPair(152, 226, 194.5f, "Group 5", pair9and10, id, false);
		addPortPair(152, 226, 229.5f, "Group 6", pair11and12, id, false);
		addPortPair(152, 226, 264.5f, "Group 7", pair13and14, id, false);
		addPortPair(152, 226, 299.5f, "Group 8", pair15and16, id, false);
		addPortPair(152, 226, 334.5f, "Group 9", pair17and18, id, false);
		
		//OSC
		if (distinctOsc) {
			visualObjects.add(super.adjustText(new Rectangle (id+"-21" , calculateX(24) , calculateY(140.25f), calculateWidth(portSize), calculateHeight(portSize), 0.3f), "21", 0.5f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));

			visualObjects.add(super.adjustText(new Rectangle (id+"-21" + GMD_OSC_OUT , calculateX(24) , calculateY(155.75f), calculateWidth(portSize), calculateHeight(portSize), 0.3f), "21", 0.5f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
	
			// Lines run through port centres, 4.5 below each box top: 140.25 + 4.5 = 144.75 for
			// OSC In and 160.25 for OSC Out. The vertical pieces at x 63 and 73 stop at y 120, the
			// bottom of the OSC box (top 100 plus height 20).
			visualObjects.add(super.adjustText(new Line("", calculateX(33), calculateX(63), calculateY(144.75f), calculateY(144.75f), 0.3f, Color.BLUE), "OSC In", 0.5f, -0.5f, new Font("Arial", Font.PLAIN, 2)));		
			visualObjects.add(new Arrow("", calculateX(63), calculateX(63), calculateY(120), calculateY(144.75f), 0.3f, Color.BLUE, 2, 0));
			visualObjects.add(super.adjustText(new Arrow("", calculateX(33), calculateX(73), calculateY(160.25f), calculateY(160.25f), 0.3f, Color.BLUE, 2, 0), "OSC Out", 2.5f, -0.5f, new Font("Arial", Font.PLAIN, 2)));
			visualObjects.add(new Line("", calculateX(73), calculateX(73), calculateY(120), calculateY(160.25f), 0.3f, Color.BLUE));
	
			Rectangle oscRect = new Rectangle("", calculateX(47), calculateY(100), calculateWidth(40), calculateHeight(20), 0.3f);
			oscRect.setLineColor(Color.BLUE);
			visualObjects.add(super.adjustText(oscRect, "OSC", 3, 4, new Font("Arial", Font.PLAIN, 3)));	
		} else {
			//PORTS 21 IN and OUT
			visualObjects.add(super.adjustText(new Rectangle (id+"-21" , calculateX(24) , calculateY(180.25f), calculateWidth(portSize), calculateHeight(portSize), 0.3f), "21", 0.5f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));

			visualObjects.add(super.adjustText(new Rectangle (id+"-21" + GMD_OSC_OUT , calculateX(24) , calculateY(195.75f), calculateWidth(portSize), calculateHeight(portSize), 0.3f), "21", 0.5f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
			
			// With no OSC box, both arrows go straight from x 33 to the mux edge at x 112, at port
			// centres 184.75 and 200.25. Both branches give port 21 the same two ids.
			visualObjects.add(super.adjustText(new Arrow("", calculateX(33), calculateX(112), calculateY(184.75f), calculateY(184.75f), 0.3f, Color.BLUE, 0, 2), "OSC In", 6, -0.5f, new Font("Arial", Font.PLAIN, 2)));
			visualObjects.add(super.adjustText(new Arrow("", calculateX(33), calculateX(112), calculateY(200.25f), calculateY(200.25f), 0.3f, Color.BLUE, 2, 0), "OSC Out", 4, -0.5f, new Font("Arial", Font.PLAIN, 2)));

		}
		
		//PORTS 22
		visualObjects.add(super.adjustText(new Rectangle (id+"-22" , calculateX(24) , calculateY(215.25f), calculateWidth(portSize), calculateHeight(portSize), 0.3f), "22", 0.5f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));		

		//PORTS 23 IN AND OUT
		visualObjects.add(super.adjustText(new Rectangle (id+"-23" , calculateX(24) , calculateY(246.75f), calculateWidth(portSize), calculateHeight(portSize), 0.3f), "23", 0.5f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));		
				visualObjects.add(super.adjustText(new Arrow("", calculateX(33), calculateX(112), calculateY(219.75f), calculateY(219.75f), 0.3f, Color.BLUE, 0, 2, true), "Com In", 4, -0.5f, new Font("Arial", Font.PLAIN, 2)));		
		// Built as a separate object so addComCurve can add its bend before adjustText labels it.
		Arrow arrow = new Arrow("", calculateX(33), calculateX(112), calculateY(251.25f), calculateY(251.25f), 0.3f, Color.BLUE, 2, 0, false);
		addComCurve(arrow);
		visualObjects.add(super.adjustText(arrow, "Com Out", 4, -0.5f, new Font("Arial", Font.PLAIN, 2)));

		//PORTS 19 and 20 (UPG IN AND OUT)
		visualObjects.add(super.adjustText(new Rectangle (id+"-19" , calculateX(24) , calculateY(282.25f), calculateWidth(portSize), calculateHeight(portSize), 0.3f), "19", 0, 2.25f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
		// Starts at port 19's centre (y 286.75). An arrow then climbs along x 68.5 to the Com Out
		// line at y 251.25.
		visualObjects.add(super.adjustText(new Line("", calculateX(33), calculateX(68.5f), calculateY(286.75f), calculateY(286.75f), 0.3f, Color.BLUE), "Upg In", 3, -1f, new Font("Arial", Font.PLAIN, 2)));
		visualObjects.add(new Arrow("", calculateX(68.5f), calculateX(68.5f), calculateY(251.25f), calculateY(286.75f), 0.3f, Color.BLUE, 2, 0));

		visualObjects.add(super.adjustText(new Rectangle (id+"-20" , calculateX(24) , calculateY(301.25f), calculateWidth(portSize), calculateHeight(portSize), 0.3f), "20", 0, 2.25f , new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
		visualObjects.add(super.adjustText(new Arrow("", calculateX(33), calculateX(83.5f), calculateY(305.75f), calculateY(305.75f), 0.3f, Color.BLUE, 2, 0), "Upg Out", 3, 2f, new Font("Arial", Font.PLAIN, 2)));
		// Joins Upg Out to the Com In line by running along x 83.5 from y 219.75 down to y 305.75.
		visualObjects.add(new Line("", calculateX(83.5f), calculateX(83.5f), calculateY(219.75f), calculateY(305.75f), 0.3f, Color.BLUE));
		
		visualObjects.add(rect1);
		return visualObjects;
	}

	/**
	 * Appends two arrows and two port boxes for one group. The upper box sits 4.5 above arrowY so
	 * the arrow meets its centre, and the lower arrow is 15.5 further down with its box at arrowY
	 * + 11. With reverse false the ports sit at arrowXEnd, labelled " out" over " in". With
	 * reverse true they move to arrowXStart - 9, one port width left of the arrows, and the labels
	 * swap. Example: Group 1 puts port 2 at y 50 and port 1 at y 65.5.
	 */
	private void addPortPair(float arrowXStart, float arrowXEnd, float arrowY, String label, String[] portPair, String id, boolean reverse) {
		float portX = 0;
		String topLabel = "";
		String bottomLabel = "";

		if (reverse) {
			portX = arrowXStart-9;
			topLabel = " in";
			bottomLabel = " out";
		} else {
			portX = arrowXEnd;
			topLabel = " out";
			bottomLabel = " in";
		}
		// The final argument is calculateX of two thirds of the span: 74 / 1.5 ≈ 49.33 for the 152
		// to 226 arrows. The lower arrow instead passes the full span, 74.
		visualObjects.add(super.adjustText(new Arrow("", calculateX(arrowXStart), calculateX(arrowXEnd), calculateY(arrowY), calculateY(arrowY), 0.3f, new Color(0,0,255), 0, 2, reverse, false, reverse, reverse, calculateX((float) ((arrowXEnd-arrowXStart)/1.5))), label + topLabel, 9, -0.25f, new Font("Arial", Font.PLAIN, 2)));
		visualObjects.add(super.adjustText(new Rectangle (id+"-" + portPair[0] , calculateX(portX) , calculateY(arrowY-4.5), calculateWidth(portSize), calculateHeight(portSize), 0.3f), portPair[0], 0.3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));				

		visualObjects.add(super.adjustText(new Arrow("", calculateX(arrowXStart), calculateX(arrowXEnd), calculateY(arrowY+15.5), calculateY(arrowY+15.5), 0.3f, new Color(0,0,255), 2, 0, true, !reverse, false, reverse, calculateX(arrowXEnd-arrowXStart)), label + bottomLabel, 9, 2.75f, new Font("Arial", Font.PLAIN, 2)));							
		visualObjects.add(super.adjustText(new Rectangle (id+"-" + portPair[1], calculateX(portX) , calculateY(arrowY+11), calculateWidth(portSize), calculateHeight(portSize), 0.3f), portPair[1], 0.3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));				
		
	}

	/**
	 * Adds a small curve to the Com Out arrow, with every x offset taken as the arrow's width
	 * minus a constant. With CURVE_SIZE 2 and a width of 20, the curve starts at (16, 0), uses
	 * control points (15, 0) and (13.5, 1), and ends at (13.5, 2). It is drawn at thickness 0.3 in
	 * the arrow's current line colour.
	 */
	private void addComCurve(Arrow comArrow) {
		final float ARROW_WIDTH = comArrow.getWidth();	
		
		final int CURVE_SIZE = 2;

		//curve near the end of the arrow
		final float x1Mod = ARROW_WIDTH-(CURVE_SIZE*2);
		final float ctrlX1Mod = ARROW_WIDTH-(CURVE_SIZE*2+1);
		final float ctrlX2AndX2Mod = ARROW_WIDTH-(CURVE_SIZE*2+2.5f);
		final float ctrlY2Mod = CURVE_SIZE/2f;
		comArrow.addCurve("", x1Mod, 0, ctrlX1Mod, 0, ctrlX2AndX2Mod, ctrlY2Mod, ctrlX2AndX2Mod, CURVE_SIZE, 0.3f, comArrow.getCurrentLineColor());
	}

	
	/**
	 * Main for testing.  Opens a JFrame with an example card.
	 * @param args
	 */
	public static void main(String[] args) {		
		CplGmdType1Osc1 card = new CplGmdType1Osc1("NTT810AA", true);

		
		Random r = new Random();
		final int MAX_RAND = 1;
		// nextInt(1) always returns 0, so the sample card is drawn at the origin.
		final int graphicsX = r.nextInt(MAX_RAND);
		final int graphicsY = r.nextInt(MAX_RAND);		
		System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);
		
		
		VisualCanvas canvas = new VisualCanvas(card.getGraphics("SHELF-18-5", graphicsX, graphicsY), 100, 100);
		canvas.activate();
		WindowsUtilities.openInJFrame(canvas, 600, 800, "GMDType1 West", Color.WHITE);
		canvas.zoom(4.5);
		
	}	

}
