/*
 * Draws the UOSC card in a vertical layout. The main rectangle is 65 wide and 164 tall, the two
 * port squares sit side by side on its top edge, and vertical blue arrows run down from them to
 * the OSC 1 box, with their labels rotated. getGraphics resets the inherited minX, minY, parent
 * offset and scale fields before converting coordinates. The main rectangle's UOSC label is
 * applied through adjustText rather than setText.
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

public class CplUosc3 extends GenericGraphics {

	protected String pec;
	public static final float portSize = 9f;
	//PUBLIC STATIC FINAL VARIABLES
	public static final String OSC_OUT = "-out";

	public CplUosc3(String pec) {
		this.pec = pec;
	}

	public CplUosc3() {
		this("NTT839BA");
	}

	@Override
	public ArrayList<VisualObject> getGraphics(String id, float superX, float superY) {
		// minY 11 is the top of the port squares, which sit above the main rectangle's top at 20
		// (11 + 9). minX 20 is the rectangle's left edge.
		minX = 20f;
		minY = 11f;
		parentX = superX;
		parentY = superY;
		super.setScaleX(.3f);
		super.setScaleY(.3f);

		ArrayList<VisualObject> visualObjects = new ArrayList<>();
		Rectangle mainRect = new Rectangle(id, calculateX(20f), calculateY(20f), calculateWidth(65), calculateHeight(164));

		mainRect.setName(id);
		mainRect.setFont(new Font("Arial", Font.PLAIN, 4));
		mainRect.setInteractive(true);
		mainRect.setAutoHighlight(true);
		mainRect.setLineThickness(.3f);
		mainRect.setMinTextZoom(3.0);
		mainRect.setTextBackground(true);
		mainRect.setFill(false);

		visualObjects.add(new TextObject("", calculateX(27f), calculateY(145f), "PEC: " + pec, new Font("Arial", Font.PLAIN, 2)));
		visualObjects.add(new TextObject("", calculateX(48), calculateY(34f), "LC", new Font("Arial", Font.PLAIN, 2)));
		visualObjects.add(super.adjustText(new Rectangle("", calculateX(35), calculateY(62f), calculateWidth(35), calculateHeight(35), .3f), "OSC 1", 1f, 6f, new Font("Arial", Font.PLAIN, 3)));
		// Ports at x 38.5 and 57.5 each span y 11 to 20. The output port is named id + -1 +
		// OSC_OUT, for example SHELF-18-5-1-out.
		visualObjects.add(super.adjustText(new Rectangle(id + "-1" + OSC_OUT, calculateX(38.5f), calculateY(11f), calculateWidth(portSize), calculateHeight(portSize), .3f), "1", 1f, 2f, new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));
		visualObjects.add(super.adjustText(new Rectangle(id + "-1", calculateX(57.5f), calculateY(11f), calculateWidth(portSize), calculateHeight(portSize), .3f), "1", 1f, 2f, new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));

		// x 43 is the output port's centre (38.5 + 4.5) and x 62 is the input port's centre. Both
		// arrows run from the rectangle top at y 20 to the OSC box top at 62, and CLOCKWISE_90
		// turns their labels to follow the vertical line.
		visualObjects.add(super.adjustText(new Arrow("", calculateX(43f), calculateX(43f), calculateY(20f), calculateY(62f), .3f, new Color(0, 0, 255), 1, 0), "OSC 1 Out", 1f, 1f, new Font("Arial", Font.PLAIN, 2), false, false, GenericGraphics.TextRotation.CLOCKWISE_90));
		visualObjects.add(super.adjustText(new Arrow("", calculateX(62f), calculateX(62f), calculateY(20f), calculateY(62f), .3f, new Color(0, 0, 255), 0, 1), "OSC 1 In", 1f, 2f, new Font("Arial", Font.PLAIN, 2), false, false, GenericGraphics.TextRotation.CLOCKWISE_90));
		// Added last, after the ports, box and arrows, with the UOSC text given offsets 4 and 30
		// through adjustText.
		visualObjects.add(super.adjustText(mainRect, "UOSC", 4f, 30f, new Font("Arial", Font.PLAIN, 4), true, true, GenericGraphics.TextRotation.NONE));

		return visualObjects;
	}

	public static void main(String[] args) {
		CplUosc3 card = new CplUosc3("NTT839BA");

		//Position of the graphics on the screen can be random
		Random r = new Random();
		final int MAX_RAND = 1;
		int graphicsX = r.nextInt(MAX_RAND);
		// With MAX_RAND at 1, this value is always 0.
		int graphicsY = r.nextInt(MAX_RAND);
		System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);

		VisualCanvas canvas = new VisualCanvas(card.getGraphics("SHELF-18-5", graphicsX, graphicsY), 100, 100);
		canvas.activate();

		WindowsUtilities.openInJFrame(canvas, 600, 800, "UOSC North", Color.white);

		canvas.zoom(4.5);
	}
}
