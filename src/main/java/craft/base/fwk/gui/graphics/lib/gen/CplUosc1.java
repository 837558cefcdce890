/*
 * Draws a UOSC card as a list of visual objects in a horizontal layout. The list holds an outlined
 * main rectangle, PEC and LC labels, an OSC 1 box, two port squares on the left and two blue
 * arrows joining the ports to the box. getGraphics assigns the inherited minX, minY, parent offset
 * and scale fields at the start of every call, before converting any coordinate. main shows one
 * instance in a window.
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

public class CplUosc1 extends GenericGraphics {

	protected String pec;
	/**
	 * Side of each port square in base units. A port at x 40 spans 40 to 49, meeting the main
	 * rectangle's left edge at 49.
	 */
	public static final float portSize = 9f;
	//PUBLIC STATIC FINAL VARIABLES
	public static final String OSC_OUT = "-out";
	
	public CplUosc1(String pec) {
		this.pec = pec;
	}

	public CplUosc1() {
		this("NTT839BA");
	}

	@Override
	public ArrayList<VisualObject> getGraphics(String id, float superX, float superY) {
		minX = 40;
		minY = 169;
		parentX = superX;
		parentY = superY;
		super.setScaleX(.3f);
		super.setScaleY(.3f);

		ArrayList<VisualObject> visualObjects = new ArrayList<>();
		// Configured here but appended last, after the labels, box, ports and arrows, so it ends
		// the returned list.
		Rectangle mainRect = new Rectangle(id, calculateX(49), calculateY(169), calculateWidth(164), calculateHeight(65));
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

		visualObjects.add(new TextObject("", calculateX(119), calculateY(200), "PEC: " + pec, new Font("Arial", Font.PLAIN, 3)));
		visualObjects.add(new TextObject("", calculateX(39), calculateY(207.5f), "LC", new Font("Arial", Font.PLAIN, 2)));
		visualObjects.add(super.adjustText(new Rectangle("", calculateX(91), calculateY(189), calculateWidth(35), calculateHeight(35), .3f), "OSC 1", 1, 6, new Font("Arial", Font.PLAIN, 3)));
		// Port names derive from id. For the id used in main, this output port is SHELF-18-5-1-out
		// and the input port below is SHELF-18-5-1.
		visualObjects.add(super.adjustText(new Rectangle(id + "-1" + OSC_OUT, calculateX(40), calculateY(192.5f), calculateWidth(portSize), calculateHeight(portSize), .3f), "1", 1f, 2f, new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));
		visualObjects.add(super.adjustText(new Rectangle(id + "-1", calculateX(40), calculateY(211.5f), calculateWidth(portSize), calculateHeight(portSize), .3f), "1", 1f, 2f, new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));

		// Arrow takes both x values before both y values. y 197 is the output port's centre (192.5
		// + 4.5), and this line runs from the main rectangle's edge at 49 to 89. The input arrow
		// uses y 216, the centre of the port at 211.5, and reaches the box edge at 91.
		visualObjects.add(super.adjustText(new Arrow("", calculateX(49), calculateX(89), calculateY(197), calculateY(197), .3f, new Color(0, 0, 255), 1, 0), "OSC 1 Out", 1.5f, 0f, new Font("Arial", Font.PLAIN, 2)));
		visualObjects.add(super.adjustText(new Arrow("", calculateX(49), calculateX(91), calculateY(216), calculateY(216), .3f, new Color(0, 0, 255), 0, 1), "OSC 1 In", 1f, 0f, new Font("Arial", Font.PLAIN, 2)));

		visualObjects.add(mainRect);

		return visualObjects;
	}
	
	public static void main(String[] args) {
		CplUosc1 card = new CplUosc1("NTT839BA");
		
		//Position of the graphics on the screen can be random
		Random r = new Random();
		final int MAX_RAND = 1;
		// nextInt(1) can only return 0, so both coordinates are 0.
		int graphicsX = r.nextInt(MAX_RAND);
		int graphicsY = r.nextInt(MAX_RAND);
		System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);
		
		VisualCanvas canvas = new VisualCanvas(card.getGraphics("SHELF-18-5", graphicsX, graphicsY), 100, 100);
		canvas.activate();
		
		WindowsUtilities.openInJFrame(canvas, 600, 800, "UOSC West", Color.white);

		canvas.zoom(4.5);
	}
}
