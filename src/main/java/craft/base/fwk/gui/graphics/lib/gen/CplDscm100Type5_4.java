/*
 * Builds the drawing of a DSCM-100 card as a list of visual objects: a card outline, a rotated PEC
 * label, two SC port boxes joined by a blue vertical line, and a type caption placed along the
 * outline. getGraphics sets the inherited origin and scale fields before converting any
 * coordinate. Every calculateX, calculateY, calculateWidth and calculateHeight call in one build
 * therefore runs after this card's settings are in place. The main method shows a sample card in a
 * window.
 */
package craft.base.fwk.gui.graphics.lib.gen;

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
 * DSCM-100 Type 5 card graphics.
 */
public class CplDscm100Type5_4 extends GenericGraphics{
	public static final float portSize = 9.0F;
	protected String pec = "";
	protected String type = "";

	/**
	 * Constructor with type.
	 * 
	 * @param pec the PEC of the card
	 * @param type the type (Type 3, etc.)
	 */
	public CplDscm100Type5_4(String pec, String type) {
		this.pec = pec;
		this.type = type;
	}

	/**
	 * Constuctor.
	 * 
	 * @param pec the PEC of the card
	 */
	
	public CplDscm100Type5_4(String pec) {
		this(pec, "TYPE 5");
	}

	/**
	 * Default Constructor.
	 */
	public CplDscm100Type5_4() {
		this("NTT870GE");
	}

	@Override
	public ArrayList<VisualObject> getGraphics(String id, float superX, float superY) {
		// A quarter turn in radians, used to stand the PEC label on its side.
		final double CLOCKWISE_90 = Math.PI / 2;
		// These inherited fields are overwritten on every call, so one build never keeps the
		// origin or scale left by an earlier one.
		minX = 5;
		minY = 21;
		parentX = superX;
		parentY = superY;
		
		super.setScaleX(0.3f);
		super.setScaleY(0.3f);
		ArrayList<VisualObject> visualObjects = new ArrayList<VisualObject>();
		Rectangle mainRect  =new Rectangle (id, calculateX(30) , calculateY(30), calculateWidth(45), calculateHeight(70));
		mainRect.setName(id);
		mainRect.setFont(new Font("Arial", Font.PLAIN, 3));
		mainRect.setInteractive(true);
		mainRect.setAutoHighlight(true);
		mainRect.setMinTextZoom(4.0);
		mainRect.setTextBackground(true);
		mainRect.setLineThickness(0.3f);
		mainRect.setFill(false);
		
		TextObject pecText = new TextObject("", calculateX(-31), calculateY(82),"PEC: " +pec, new Font("Arial", Font.PLAIN, 3));		
		pecText.rotate(CLOCKWISE_90);
		visualObjects.add(pecText);
		
		// Port ids are the card id plus "-out" or "-in". The out port sits at y 21 and the in port
		// at y 100, each portSize square.
		visualObjects.add(super.adjustText(new Rectangle (id+"-out" , calculateX(55.5) , calculateY(21), calculateWidth(portSize), calculateHeight(portSize), 0.3f), "SC", 3.25f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
		visualObjects.add(super.adjustText(new Rectangle (id+"-in" , calculateX(55.5) , calculateY(100), calculateWidth(portSize), calculateHeight(portSize), 0.3f), "SC", 3.25f, 2.5f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));

		// A vertical line at x 60 from y 30 to y 100, the full height of the outline (top 30 plus
		// height 70).
		visualObjects.add(new Line("", calculateX(60), calculateX(60), calculateY(30), calculateY(100), 0.3f, Color.BLUE));
		visualObjects.add(new TextObject("", calculateX(41), calculateY(58),"Out", new Font("Arial", Font.PLAIN, 3)));
		visualObjects.add(new TextObject("", calculateX(50), calculateY(113),"In", new Font("Arial", Font.PLAIN, 3)));

		String typeString = type;
		//Add "TYPE" if simple version passed in
		if (typeString != null && typeString.toLowerCase().indexOf("type") == -1) {
			typeString = "TYPE " + typeString;
		}		
		visualObjects.add(super.adjustText(mainRect, "DSCM-100 " + typeString, -3, -1.5f, new Font("Arial", Font.PLAIN, 3), true, true, TextRotation.CLOCKWISE_90));
		return visualObjects;
	}

	/**
	 * Main for testing.  Opens a JFrame with an example card.
	 * @param args
	 */
	public static void main(String[] args) {		
		CplDscm100Type5_4 card = new CplDscm100Type5_4("NTT870GE");

		
		Random r = new Random();
		final int MAX_RAND = 1;
		// nextInt(1) can only return 0, so the sample card is always drawn at the origin.
		final int graphicsX = r.nextInt(MAX_RAND);
		final int graphicsY = r.nextInt(MAX_RAND);		
		System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);
		
		
		VisualCanvas canvas = new VisualCanvas(card.getGraphics("SHELF-18-5", graphicsX, graphicsY), 100, 100);
		canvas.activate();
		WindowsUtilities.openInJFrame(canvas, 600, 800, "DSCM South", Color.WHITE);
		canvas.zoom(4.5);
		
	}	
	
}
