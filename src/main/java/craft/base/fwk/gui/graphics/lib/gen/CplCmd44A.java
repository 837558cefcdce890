/*
 * Builds the drawing objects for one CMD44 card, with its 44 channel ports on the right and its
 * common port on the left. getGraphics sets origin and scale, then draws the PEC label and a MUX /
 * DEMUX trapezium. It calls addPortPair once per channel and once for the common pair, and appends
 * the card outline last. Each port is a rectangle named id, a dash and the port number, so other
 * code can find a port by name. getWidth and getHeight give the card's footprint, including ports,
 * to BaseCmdGraphics.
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
 * 
 */
public class CplCmd44A extends BaseCmdGraphics {

	private String pec = "";

	private static final float MAIN_RECT_WIDTH = 193;
	private static final float MAIN_RECT_HEIGHT = 1265;

	public CplCmd44A(String pec) {
		this.pec = pec;
	}

	@Override
	public ArrayList<VisualObject> getGraphics(String id, float superX, float superY) {

		// minX 24 is the left edge of the common port (33 − PORT_SIZE), and minY 41 is the top of
		// the card outline.
		minX = 24;
		minY = 41;

		parentX = superX;
		parentY = superY;

		super.setScaleX(0.3f);
		super.setScaleY(0.3f);

		ArrayList<VisualObject> visualObjects = new ArrayList<>();

		// Left edge of the outline in local units: the card spans x 33 to 226 and y 41 to 1306.
		float graphicsX = 33;

		// CARD RECTANGLE
		Rectangle rect1 = new Rectangle(id, calculateX(graphicsX), //
				calculateY(41), //
				calculateWidth(MAIN_RECT_WIDTH), //
				calculateHeight(MAIN_RECT_HEIGHT), //
				10.66929f * super.getScaleX(), 10.66929f * super.getScaleY());

		rect1.setText("CMD44");
		rect1.setName(id);
		rect1.setFontOffsetX(4f);
		rect1.setFontOffsetY(159F);
		rect1.setFont(new Font("Arial", Font.PLAIN, 4));
		rect1.setInteractive(true);
		rect1.setAutoHighlight(true);
		rect1.setLineThickness(0.3f);
		rect1.setMinTextZoom(3.0);
		rect1.setTextBackground(true);
		rect1.setFill(false);

		// The positioning of the 3-digit pec is hardcoded and will not scale
		float basePecX = 46;
		float basePecY = 600;
		// The PEC label and the PEC value sit 16 units apart across, at x 62 and 46, with the
		// value 10 units lower.
		TextObject pec = new TextObject("", calculateX(basePecX + 16), calculateY(basePecY), "PEC:",
				new Font("Arial", Font.PLAIN, 3));
		visualObjects.add(pec);
		TextObject pecId = new TextObject("", calculateX(basePecX), calculateY(basePecY + 10), this.pec,
				new Font("Arial", Font.PLAIN, 3));
		visualObjects.add(pecId);

		// The trapezium is 40 wide and 1250 tall from (112, 50), with its label rotated 270
		// degrees. It lies between the common arrows that end at 112 and the channel arrows that
		// start at 152.
		visualObjects.add(super.adjustText(
				new Trapezium("", calculateX(80 + 32), calculateY(45 + 5), calculateWidth(32 + 8),
						calculateHeight(1250), Orientation.WEST, calculateWidth(50), 0.3f, new Color(0, 0, 255)),
				"MUX / DEMUX", 6.0f, 185, new Font("Arial", Font.PLAIN, 3), false, false,
				TextRotation.CLOCKWISE_270));

		// Channel 1's upper arrow is at y 54.5 and each later channel is 28.5 lower. Channel 44 is
		// at 54.5 + 43 × 28.5 = 1280, with its lower arrow at 1291, inside the outline that ends
		// at 1306.
		float currentY = 45 + 9.5f;// 45 - 41 = 4 and 4.5
		float distBetweenPorts = 28.5f;
		int numPorts = 44;

		for (int a = 0; a < numPorts; a++) {

			// Each channel puts its even port above its odd one: channel 1 is 4 over 3, channel 44
			// is 90 over 89. Ports 1 and 2 are left for the common pair.
			String[] currentPair = { Integer.toString(a * 2 + 4), Integer.toString(a * 2 + 3) };
			// Arrows run from x 152 to 226, the outline's right edge, and reverse false puts the
			// ports from 226 to 235. The label x offset is 14 − 9 = 5.
			addPortPair(visualObjects, 119 + 33, 178 + 48, currentY + (a * distBetweenPorts), "Ch " + (a + 1),
					currentPair, id, false, -6f - 3, 0);

		}

		// Common port pair, drawn in the reverse direction
		String[] pair1and2 = { "1", "2" };
		// The common pair sits at mid-card y 625, with arrows from the outline's left edge 33 to
		// 112. reverse true puts its ports from 24 to 33.
		addPortPair(visualObjects, 33, 112, 625, "Com", pair1and2, id, true, -6f, 1.5f);

		visualObjects.add(rect1);

		return visualObjects;

	}

	/**
	 * Appends four objects in order: an upper arrow with its label, the port for portPair[0], a
	 * lower arrow 11 units down, and the port for portPair[1]. Each port is PORT_SIZE square and
	 * centred on its arrow's y. portPair needs at least two entries.
	 */
	private void addPortPair(ArrayList<VisualObject> visualObjects, float arrowXStart, float arrowXEnd, float arrowY,
			String label, String[] portPair, String id, boolean reverse, float fontOffsetX, float fontOffsetY) {

		float portX;

		String topLabel, bottomLabel;

		// Reversed: the port ends at arrowXStart and the upper arrow is labelled in. Otherwise the
		// port starts at arrowXEnd and the upper arrow is labelled out.
		if (reverse) {
			portX = arrowXStart - PORT_SIZE;
			topLabel = " in";
			bottomLabel = " out";

		} else {
			portX = arrowXEnd;
			topLabel = " out";
			bottomLabel = " in";

		}

		float secondArrowYOffset = 11f;

		visualObjects.add(super.adjustText(new Arrow("", calculateX(arrowXStart), calculateX(arrowXEnd), //
				calculateY(arrowY), calculateY(arrowY), 0.3f, new Color(0, 0, 255), 0, 2, //
				false, false, false, false, 6.0f), //
				label + topLabel, 14 + fontOffsetX, -1 - fontOffsetY, new Font("Arial", Font.PLAIN, 2)));

		visualObjects.add(
				super.adjustText(new Rectangle(id + "-" + portPair[0], calculateX(portX),
						calculateY(arrowY - PORT_SIZE / 2), calculateWidth(PORT_SIZE), calculateHeight(PORT_SIZE),
						0.3f), //
						portPair[0], 0.3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));

		// The lower arrow swaps the 0 and 2 arguments of the upper one. Its label offset is +2 +
		// fontOffsetY instead of −1 − fontOffsetY.
		visualObjects.add(super.adjustText(
				new Arrow("", calculateX(arrowXStart), calculateX(arrowXEnd), calculateY(arrowY + secondArrowYOffset), //
						calculateY(arrowY + secondArrowYOffset), //
						0.3f, new Color(0, 0, 255), 2, 0, false, false, false, false, 10.0f + 6.5f), //
				label + bottomLabel, 14 + fontOffsetX, +2 + fontOffsetY, new Font("Arial", Font.PLAIN, 2)));

		visualObjects.add(super.adjustText(
				new Rectangle(id + "-" + portPair[1], calculateX(portX),
						calculateY((arrowY + secondArrowYOffset) - PORT_SIZE / 2), calculateWidth(PORT_SIZE),
						calculateHeight(PORT_SIZE), //
						0.3f),

						portPair[1], 0.3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));

	}

	/**
	 * Demo entry point. nextInt(1) can only return 0, so the card is always placed at 0, 0.
	 */
	public static void main(String[] args) {

		CplCmd44A card = new CplCmd44A("NTT861AG");

		Random r = new Random();

		int MAX_RAND = 1;
		int graphicsX = r.nextInt(MAX_RAND);
		int graphicsY = r.nextInt(MAX_RAND);

		System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);

		VisualCanvas canvas = new VisualCanvas(card.getGraphics("SHELF-18-", graphicsX, graphicsY), 100, 100);

		canvas.activate();

		WindowsUtilities.openInJFrame(canvas, 400, 600, "SCMD8 West", Color.LIGHT_GRAY);

		canvas.zoom(4.5f);

	}

	/**
	 * 211 is the outline width 193 plus PORT_SIZE on each side, the span from the common port at
	 * 24 to the channel ports ending at 235.
	 */
	@Override
	public float getWidth() {
		return 193 + 9 + 9;

	}

	/**
	 * Only the outline height is reported; every port lies within it vertically.
	 */
	@Override
	public float getHeight() {
		return 1265;
	}

}
