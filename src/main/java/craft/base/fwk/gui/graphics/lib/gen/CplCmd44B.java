/*
 * Builds the drawing objects for a CMD44 card seen from the other side: channel ports on the left
 * and the common port on the right, the mirror of CplCmd44A. getGraphics sets origin and scale,
 * then draws the Pec label and an east-facing MUX / DEMUX trapezium. It adds 44 channel port pairs
 * and the common pair through addPortPair, and appends the outline last. Ports are named id, a
 * dash and the port number. The reported width and height match CplCmd44A, so both sides take the
 * same layout space.
 */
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
 * CMD44 card
 * Represented at a different side from CMD44A card
 * 
 */
public class CplCmd44B extends BaseCmdGraphics {

	private String pec = "";

	private static final float MAIN_RECT_WIDTH = 193;
	private static final float MAIN_RECT_HEIGHT = 1265;

	public CplCmd44B(String pec) {
		this.pec = pec;
	}

	@Override
	public ArrayList<VisualObject> getGraphics(String id, float superX, float superY) {

		// minX 24 is the left edge of the channel ports (33 − PORT_SIZE), and minY 41 is the top
		// of the outline.
		minX = 24;
		minY = 41;

		parentX = superX;
		parentY = superY;

		super.setScaleX(0.3f);
		super.setScaleY(0.3f);

		ArrayList<VisualObject> visualObjects = new ArrayList<>();

		// The outline spans x 33 to 226 and y 41 to 1306.
		float graphicsX = 33;

		// CARD RECTANGLE
		Rectangle rect1 = new Rectangle(id, calculateX(graphicsX), //
				calculateY(41), //
				calculateWidth(MAIN_RECT_WIDTH), //
				calculateHeight(MAIN_RECT_HEIGHT), //
				10.66929f * super.getScaleX(), 10.66929f * super.getScaleY());

		rect1.setText("CMD44");
		rect1.setName(id);
		// The card title sits 40 units in, against 4 on CplCmd44A, because the channel ports now
		// crowd the left side.
		rect1.setFontOffsetX(40f);
		rect1.setFontOffsetY(159F);
		rect1.setFont(new Font("Arial", Font.PLAIN, 4));
		rect1.setInteractive(true);
		rect1.setAutoHighlight(true);
		rect1.setLineThickness(0.3f);
		rect1.setMinTextZoom(3.0);
		rect1.setTextBackground(true);
		rect1.setFill(false);

		// The positioning of the 3-digit pec is hardcoded and will not scale
		float basePecX = 166;
		float basePecY = 600;
		// The label is at x 182 and the PEC value at 166, on the right half opposite the channel
		// ports.
		TextObject pec = new TextObject("", calculateX(basePecX + 16), calculateY(basePecY), "Pec:",
				new Font("Arial", Font.PLAIN, 3));
		visualObjects.add(pec);
		TextObject pecId = new TextObject("", calculateX(basePecX), calculateY(basePecY + 10), this.pec,
				new Font("Arial", Font.PLAIN, 3));
		visualObjects.add(pecId);

		// The trapezium has the same box as on side A but faces east, and its label is rotated 90
		// degrees instead of 270.
		visualObjects.add(super.adjustText(
				new Trapezium("", calculateX(80 + 32), calculateY(45 + 5), calculateWidth(32 + 8),
						calculateHeight(1250), Orientation.EAST, calculateWidth(50), 0.3f, new Color(0, 0, 255)),
				"MUX / DEMUX", 6.0f, 165, new Font("Arial", Font.PLAIN, 3), false, false,
				TextRotation.CLOCKWISE_90));

		// The vertical rhythm is the same as side A: channel 44's upper arrow is at 54.5 + 43 ×
		// 28.5 = 1280.
		float currentY = 45 + 9.5f;// 45 - 41 = 4 and 4.5
		float distBetweenPorts = 28.5f;
		int numPorts = 44;

		for (int a = 0; a < numPorts; a++) {

			// The order is the reverse of side A: odd over even, so channel 1 is 3 over 4 and
			// channel 44 is 89 over 90.
			String[] currentPair = { Integer.toString(a * 2 + 3), Integer.toString(a * 2 + 4) };
			// Arrows run from 33 to 112. With reverse false here, the ports go from 24 to 33, left
			// of the outline.
			addPortPair(visualObjects, 33, 112, currentY + (a * distBetweenPorts), "Ch " + (a + 1), currentPair, id,
					false, 0, 0);

		}

		// Common port pair, drawn in the reverse direction
		String[] pair1and2 = { "2", "1" };
		// The common pair has arrows from 152 to 226 and reverse true, so its ports go from 226 to
		// 235. The order {2, 1} puts port 2 on top.
		addPortPair(visualObjects, 119 + 33, 178 + 48, 625, "Com", pair1and2, id, true, 0f, 2f);

		visualObjects.add(rect1);

		return visualObjects;

	}

	/**
	 * Appends the same four objects as CplCmd44A's version: arrow, port, lower arrow 11 units
	 * down, port. Each port is centred on its arrow's y.
	 */
	private void addPortPair(ArrayList<VisualObject> visualObjects, float arrowXStart, float arrowXEnd, float arrowY,
			String label, String[] portPair, String id, boolean reverse, float fontOffsetX, float fontOffsetY) {

		float portX;

		String topLabel, bottomLabel;

		// The test is inverted relative to CplCmd44A. Not reversed: the port ends at arrowXStart
		// and the upper arrow reads in. Reversed: the port starts at arrowXEnd and the upper arrow
		// reads out.
		if (!reverse) {
			portX = arrowXStart - PORT_SIZE;
			topLabel = " in";
			bottomLabel = " out";

		} else {
			portX = arrowXEnd;
			topLabel = " out";
			bottomLabel = " in";

		}

		float secondArrowYOffset = 11f;

		visualObjects
				.add(super.adjustText(new Arrow("", calculateX(arrowXStart), calculateX(arrowXEnd), calculateY(arrowY),
						calculateY(arrowY), 0.3f, new Color(0, 0, 255), 0, 2, false, false, false, false, 10.0f),
						label + topLabel, 3f + fontOffsetX, -1f - fontOffsetY, new Font("Arial", Font.PLAIN, 2)));

		visualObjects.add(
				super.adjustText(new Rectangle(id + "-" + portPair[0], calculateX(portX),
						calculateY(arrowY - PORT_SIZE / 2), calculateWidth(PORT_SIZE), calculateHeight(PORT_SIZE),
						0.3f), portPair[0], 0.3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));

		// The lower arrow swaps the upper one's 0 and 2 arguments, and its label sits at +2 +
		// fontOffsetY.
		visualObjects.add(
				super.adjustText(new Arrow("", calculateX(arrowXStart), calculateX(arrowXEnd),
						calculateY(arrowY + secondArrowYOffset), calculateY(arrowY + secondArrowYOffset), 0.3f,
						new Color(0, 0, 255), 2, 0, false, false, false, false, 10.0f + 4.0f), //
						label + bottomLabel, 3f + fontOffsetX, +2f + fontOffsetY, new Font("Arial", Font.PLAIN, 2)));

		visualObjects.add(super.adjustText(
				new Rectangle(id + "-" + portPair[1], calculateX(portX),
						calculateY((arrowY + secondArrowYOffset) - PORT_SIZE / 2), calculateWidth(PORT_SIZE),
						calculateHeight(PORT_SIZE), //
						0.3f),

				portPair[1], 0.3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));

	}

	/**
	 * Demo entry point. nextInt(1) always returns 0, so the card is drawn at 0, 0.
	 */
	public static void main(String[] args) {
		CplCmd44B card = new CplCmd44B("NTT861AG");

		Random r = new Random();

		int MAX_RAND = 1;
		int graphicsX = r.nextInt(MAX_RAND);
		int graphicsY = r.nextInt(MAX_RAND);

		System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);

		VisualCanvas canvas = new VisualCanvas(card.getGraphics("SHELF-18-5", graphicsX, graphicsY), 100, 100);

		canvas.activate();

		WindowsUtilities.openInJFrame(canvas, 400, 600, "SCMD8 East", Color.LIGHT_GRAY);

		canvas.zoom(4.5f);
	}

	/**
	 * 211 is 193 plus PORT_SIZE on both sides, the span from the channel ports at 24 to the common
	 * port ending at 235.
	 */
	@Override
	public float getWidth() {
		return 193 + 9 + 9;

	}

	/**
	 * Only the outline height is reported, since every port lies inside it vertically.
	 */
	@Override
	public float getHeight() {
		return 1265;
	}

}
