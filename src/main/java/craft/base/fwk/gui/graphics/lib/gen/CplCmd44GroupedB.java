/*
 * Builds the drawable shapes for a 44-channel card panel. These are an interactive outer frame, a
 * PEC caption, a MUX / DEMUX trapezium, eleven channel rows on the left and one Com row on the
 * right. getGraphics first sets the inherited layout fields and a 0.3 scale, then calls
 * addPortPair once per row. Each call appends two labelled arrows and two 9 by 9 port rectangles
 * to the list it is given. Port rectangles are named from the caller's id plus a port number, so
 * the pair arrays decide which port name sits where. main places the result on a VisualCanvas in a
 * window for viewing.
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

public class CplCmd44GroupedB extends BaseCmdGraphics {

	/**
	 * Caption text shown after "PEC: "; set by the constructor and read on each getGraphics call.
	 */
	private String pec = "";

	private static final float MAIN_WIDTH = 193f;
	private static final float MAIN_HEIGHT = 321f;

	public CplCmd44GroupedB(String pec) {
		this.pec = pec;
	}

	@Override
	public ArrayList<VisualObject> getGraphics(String id, float superX, float superY) {
		// Layout state is set first, ahead of every calculateX, calculateY, calculateWidth and
		// calculateHeight call below, since every coordinate that follows goes through those
		// helpers. minX of 24 equals the channel ports' x of 33 - 9.
		minX = 24f;
		minY = 41f;
		parentX = superX;
		parentY = superY;
		super.setScaleX(0.3f);
		super.setScaleY(0.3f);

		ArrayList<VisualObject> visualObjects = new ArrayList<>();

		// Frame spans layout x 33 to 226 and y 41 to 362 (41 + 321). The last two arguments are
		// 10.66929 times the 0.3 scale, about 3.2 each.
		final Rectangle rect1 = new Rectangle(id, calculateX(33.0), calculateY(41.0), calculateWidth(193.0),
				calculateHeight(321.0), 10.66929f * super.getScaleX(), 10.66929f * super.getScaleY());
		// The frame carries the card title, and the caller's id serves both as its id and as its
		// name.
		rect1.setText("CMD44");
		rect1.setName(id);
		rect1.setFontOffsetX(29f);
		rect1.setFontOffsetY(4.0f);
		rect1.setFont(new Font("Arial", Font.PLAIN, 4));
		rect1.setInteractive(true);
		rect1.setAutoHighlight(true);
		rect1.setLineThickness(0.3f);
		rect1.setMinTextZoom(3);
		rect1.setTextBackground(true);
		rect1.setFill(false);

		visualObjects.add(new TextObject("", calculateX(140.0), calculateY(87.0), "PEC: " + pec, new Font("Arial", Font.PLAIN, 3)));

		// Trapezium spans x 112 to 152, between the channel arrows ending at 112 and the Com
		// arrows starting at 152. Its height of 310 runs from y 50 to 360, covering every row, and
		// its label is turned 90 degrees clockwise.
		visualObjects.add(super.adjustText(new Trapezium("", calculateX(112.0), calculateY(50.0),
				calculateWidth(40.0), calculateHeight(310.0), Orientation.EAST, calculateWidth(50.0), 0.3f,
				new Color(0, 0, 255)), "MUX / DEMUX", 6.0f, 30.0f, new Font("Arial", Font.PLAIN, 3), false, false, GenericGraphics.TextRotation.CLOCKWISE_90));

		// Rows start at 54.5 and step 28.5. pair++ is a post-increment, so the first row
		// multiplies by 0 and the eleventh by 10, giving y 54.5, 83.0 and so on up to 339.5. That
		// last row's lower arrow sits at 350.5, inside the frame bottom at 362.
		float initY = 54.5f;
		float pairOffset = 28.5f;
		int pair = 0;
		// Each array gives the port numbers for one row's upper and lower rectangles. pair1and2
		// lists 2 before 1, so the Com row's upper port is named id-2 and its lower port id-1.
		String[] pair1and2 = { "2", "1" };
		String[] pair3and4 = { "3", "4" };
		String[] pair5and6 = { "5", "6" };
		String[] pair7and8 = { "7", "8" };
		String[] pair9and10 = { "9", "10" };
		String[] pair11and12 = { "11", "12" };
		String[] pair13and14 = { "13", "14" };
		String[] pair15and16 = { "15", "16" };
		String[] pair17and18 = { "17", "18" };
		String[] pair19and20 = { "19", "20" };
		String[] pair21and22 = { "21", "22" };
		String[] pair23and24 = { "23", "24" };

		// Channel rows run from x 33 to 112 with reverse false, which puts their ports at x 24 and
		// labels the upper arrow in. Each four-channel row takes the next pair, so Ch 1-4 gets
		// ports 3 and 4 and Ch 41-44 gets 23 and 24.
		addPortPair(visualObjects, 33.0f, 112.0f, initY + (pair++ * pairOffset), "Ch 1-4", pair3and4, id, false, 0.0f, 0.0f);
		addPortPair(visualObjects, 33.0f, 112.0f, initY + (pair++ * pairOffset), "Ch 5-8", pair5and6, id, false, 0.0f, 0.0f);
		addPortPair(visualObjects, 33.0f, 112.0f, initY + (pair++ * pairOffset), "Ch 9-12", pair7and8, id, false, 0.0f, 0.0f);
		addPortPair(visualObjects, 33.0f, 112.0f, initY + (pair++ * pairOffset), "Ch 13-16", pair9and10, id, false, 0.0f, 0.0f);
		addPortPair(visualObjects, 33.0f, 112.0f, initY + (pair++ * pairOffset), "Ch 17-20", pair11and12, id, false, 0.0f, 0.0f);
		addPortPair(visualObjects, 33.0f, 112.0f, initY + (pair++ * pairOffset), "Ch 21-24", pair13and14, id, false, 0.0f, 0.0f);
		addPortPair(visualObjects, 33.0f, 112.0f, initY + (pair++ * pairOffset), "Ch 25-28", pair15and16, id, false, 0.0f, 0.0f);
		addPortPair(visualObjects, 33.0f, 112.0f, initY + (pair++ * pairOffset), "Ch 29-32", pair17and18, id, false, 0.0f, 0.0f);
		addPortPair(visualObjects, 33.0f, 112.0f, initY + (pair++ * pairOffset), "Ch 33-36", pair19and20, id, false, 0.0f, 0.0f);
		addPortPair(visualObjects, 33.0f, 112.0f, initY + (pair++ * pairOffset), "Ch 37-40", pair21and22, id, false, 0.0f, 0.0f);
		addPortPair(visualObjects, 33.0f, 112.0f, initY + (pair++ * pairOffset), "Ch 41-44", pair23and24, id, false, 0.0f, 0.0f);

		// Add the common port pair
		addPortPair(visualObjects, 152.0f, 226.0f, 184.75f, "Com", pair1and2, id, true, 0.0f, 2.0f);

		// The frame is appended after every inner shape, so it is the last element of the returned
		// list. The Com row added just before it sits at y 184.75 on the right, with reverse true
		// and a label vertical offset of 2.
		visualObjects.add(rect1);

		return visualObjects;
	}

	/**
	 * Method that adds the two arrows along with the in and out rectangles.
	 *
	 * @param visualObjects
	 *            The array to hold the objects
	 * @param arrowXStart
	 *            The left side X coordinate of the arrows
	 * @param arrowXEnd
	 *            The right side X coordinate of the arrows
	 * @param arrowY
	 *            The Y coordinate of the top arrow
	 * @param label
	 *            The label on the arrow text
	 * @param portPair
	 *            The corresponding portPairs
	 * @param id
	 *            The id to the graphics
	 * @param reverse
	 *            True to reverse the direction of arrows, false to make them go in out, rather than out in
	 * @param fontOffsetX
	 *            The offset of the label by x
	 * @param fontOffsetY
	 *            The offset of the label by Y
	 */
	private void addPortPair(ArrayList<VisualObject> visualObjects, float arrowXStart, float arrowXEnd, float arrowY, String label, String[] portPair,
			String id, boolean reverse, float fontOffsetX, float fontOffsetY) {
		// calculate port coordinates
		float portX;
		String topLabel, bottomLabel;
		// Without reverse, the ports sit 9 units left of arrowXStart so their right edge meets the
		// arrow start, and the upper arrow is labelled in. With reverse, they sit at arrowXEnd and
		// the in and out labels swap.
		if (!reverse) {
			portX = arrowXStart - 9.0f;
			topLabel = " in";
			bottomLabel = " out";
		} else {
			portX = arrowXEnd;
			topLabel = " out";
			bottomLabel = " in";
		}
		float secondArrowYOffset = 11.0f;

		// The upper arrow runs horizontally at arrowY. Its label offset is 3 + fontOffsetX across
		// and -1 - fontOffsetY vertically, so the Com row's fontOffsetY of 2 gives -3.
		visualObjects.add(super.adjustText(new Arrow("", calculateX(arrowXStart), calculateX(arrowXEnd), calculateY(arrowY),
				calculateY(arrowY), 0.3f, new Color(0, 0, 255), 0, 2, false, false,
				false, false, 10.0f), label + topLabel, 3.0f + fontOffsetX, -1.0f - fontOffsetY, new Font("Arial", Font.PLAIN, 2)));
		// Each port rectangle is 9 by 9 and starts 4.5 above its arrow's y, so it is centred on
		// the arrow line. Its id is the caller's id, a dash and the port number; for example, the
		// first channel row's upper port is id-3.
		visualObjects.add(super.adjustText(new Rectangle(id + "-" + portPair[0], calculateX(portX),
				calculateY(arrowY - 4.5), calculateWidth(9.0), calculateHeight(9.0), 0.3f), "", 0.3f, 2.0f,
				new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));

		// The lower arrow repeats the upper one 11 units further down. The two integer arguments
		// are swapped from 0, 2 to 2, 0, and the last argument is 14 instead of 10.
		final Arrow arrow = new Arrow("", calculateX(arrowXStart), calculateX(arrowXEnd), calculateY(arrowY + 11.0f),
				calculateY(arrowY + 11.0f), 0.3f, new Color(0, 0, 255), 2, 0, false, false,
				false, false, 14.0f);

		// The lower label's vertical offset is 2 + fontOffsetY, mirroring the upper one, so for
		// Com it is 4 against the upper label's -3.
		visualObjects.add(super.adjustText(arrow, label + bottomLabel, 3.0f + fontOffsetX, 2.0f + fontOffsetY,
				new Font("Arial", Font.PLAIN, 2)));
		// The lower port's top is at arrowY + 11 - 4.5, which keeps it centred on the lower arrow.
		// portPair must hold at least two entries.
		visualObjects.add(super.adjustText(new Rectangle(id + "-" + portPair[1], calculateX(portX),
				calculateY(arrowY + 11.0f - 4.5), calculateWidth(9.0), calculateHeight(9.0), 0.3f), "", 0.3f, 2.0f,
				new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));
	}

	/**
	 * Shows the card on its own: it builds the list at a chosen origin, wraps it in a
	 * VisualCanvas, opens it in a 400 by 600 window and zooms to 4.5.
	 */
	public static void main(String[] args) {
		CplCmd44GroupedB card = new CplCmd44GroupedB("NTT861AG");

		// Randomize the graphics position in order to test coordinate system
		final Random r = new Random();
		final int MAX_RAND = 1;
		// nextInt(1) returns a value from 0 to 0, so with MAX_RAND at 1 both coordinates are 0.
		final int graphicsX = r.nextInt(MAX_RAND);
		final int graphicsY = r.nextInt(MAX_RAND);
		System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);

		final VisualCanvas canvas = new VisualCanvas(card.getGraphics("SHELF-18-5", graphicsX, graphicsY), 100, 100);

		canvas.activate();
		WindowsUtilities.openInJFrame(canvas, 400, 600, "SCMD8 East", Color.LIGHT_GRAY);
		canvas.zoom(4.5);

	}

	@Override
	public float getWidth() {
		// Returns the constant sum 211; getHeight returns the frame height of 321.
		return 107 + 104;
	}

	@Override
	public float getHeight() {
		return MAIN_HEIGHT;
	}

}
