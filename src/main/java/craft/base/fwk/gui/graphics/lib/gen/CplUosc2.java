/*
 * Draws the mirrored UOSC card. It has the same parts as the left-port layout, but the OSC 1 box
 * sits at x 136, and the port squares and LC label lie past the main rectangle's right edge at 213
 * (49 + 164). As in that layout, getGraphics first overwrites the inherited minX, minY, parent
 * offset and scale fields. It then builds every object from converted base coordinates, and main
 * displays one instance.
 */
package craft.base.fwk.gui.graphics.lib.gen;

import craft.base.fwk.gui.graphics.engine.Arrow;
import craft.base.fwk.gui.graphics.engine.Rectangle;
import craft.base.fwk.gui.graphics.engine.TextObject;
import craft.base.fwk.gui.graphics.engine.VisualCanvas;
import craft.base.fwk.gui.graphics.engine.VisualObject;
import craft.base.fwk.util.WindowsUtilities;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Random;

public class CplUosc2 extends GenericGraphics {

	protected String pec;
	public static final float portSize = 9f;
	//PUBLIC STATIC FINAL VARIABLES
	public static final String OSC_OUT = "-out";
	
	public CplUosc2(String pec) {
		this.pec = pec;
	}

	public CplUosc2() {
		this("NTT839BA");
	}

	@Override
	public ArrayList<VisualObject> getGraphics(String id, float superX, float superY) {
		// minX and minY equal the main rectangle's corner, 49 and 169; no object here starts left
		// of or above it.
		minX = 49f;
		minY = 169f;
		parentX = superX;
		parentY = superY;
		super.setScaleX(.3f);
		super.setScaleY(.3f);

		ArrayList<VisualObject> visualObjects = new ArrayList<>();
		Rectangle mainRect = new Rectangle(id, calculateX(49f), calculateY(169f), calculateWidth(164.0f), calculateHeight(65.0f));
		mainRect.setText("UOSC");
		mainRect.setName(id);
		mainRect.setFontOffsetX(8);
		mainRect.setFontOffsetY(4);
		mainRect.setFont(new Font("Arial", Font.PLAIN, 4));
		mainRect.setInteractive(true);
		mainRect.setAutoHighlight(true);
		mainRect.setLineThickness(.3f);
		mainRect.setMinTextZoom(3.0);
		mainRect.setTextBackground(true);
		mainRect.setFill(false);

		visualObjects.add(new TextObject("", calculateX(119f), calculateY(200f), "PEC: " + pec, new Font("Arial", Font.PLAIN, 3)));
		visualObjects.add(new TextObject("", calculateX(215f), calculateY(207.5f), "LC", new Font("Arial", Font.PLAIN, 2)));
		visualObjects.add(super.adjustText(new Rectangle("", calculateX(136f), calculateY(189f), calculateWidth(35f), calculateHeight(35f), .3f), "OSC 1", 1f, 6f, new Font("Arial", Font.PLAIN, 3)));
		// Ports span x 213 to 222, just outside the right edge. Names follow id, giving
		// SHELF-18-5-1-out and SHELF-18-5-1 for the id used in main.
		visualObjects.add(super.adjustText(new Rectangle(id + "-1" + OSC_OUT, calculateX(213f), calculateY(192.5f), calculateWidth(portSize), calculateHeight(portSize), .3f), "1", 1f, 2f, new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));
		visualObjects.add(super.adjustText(new Rectangle(id + "-1", calculateX(213f), calculateY(211.5f), calculateWidth(portSize), calculateHeight(portSize), .3f), "1", 1f, 2f, new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));

		// Both arrows start at 171, the OSC box's right edge (136 + 35), and end at 214, one unit
		// inside the ports; y 197 and 216 are the port centres. The last two Arrow arguments are
		// swapped compared with the left-port card.
		visualObjects.add(super.adjustText(new Arrow("", calculateX(171), calculateX(214), calculateY(197), calculateY(197), .3f, new Color(0, 0, 255), 0, 1), "OSC 1 Out", 1f, 0f, new Font("Arial", Font.PLAIN, 2)));
		visualObjects.add(super.adjustText(new Arrow("", calculateX(171), calculateX(214), calculateY(216), calculateY(216), .3f, new Color(0, 0, 255), 1, 0), "OSC 1 In", 2f, 0f, new Font("Arial", Font.PLAIN, 2)));

		visualObjects.add(mainRect);

		return visualObjects;
	}
	
	public static void main(String[] args) {
		CplUosc2 card = new CplUosc2("NTT839BA");
		
		//Position of the graphics on the screen can be random
		Random r = new Random();
		final int MAX_RAND = 1;
		// nextInt(1) can return only 0, so the drawing opens at 0, 0.
		int graphicsX = r.nextInt(MAX_RAND);
		int graphicsY = r.nextInt(MAX_RAND);
		System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);
		
		VisualCanvas canvas = new VisualCanvas(card.getGraphics("SHELF-18-5", graphicsX, graphicsY), 100, 100);
		canvas.activate();
		
		WindowsUtilities.openInJFrame(canvas, 600, 800, "UOSC East", Color.white);

		canvas.zoom(4.5);
	}
}
