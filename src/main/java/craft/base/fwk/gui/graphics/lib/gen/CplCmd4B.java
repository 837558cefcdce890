/*
 * Builds the drawable shapes for a four-channel card group with channel rows on the left, the Com
 * row on the right, and a MUX / DEMUX trapezium facing EAST between them. getGraphics resets the
 * shared visualObjects list and the inherited layout state, then adds the frame, PEC caption and
 * trapezium. It then calls addPortPair for four channel rows and the Com row, and each call
 * appends two arrows, two numbered port rectangles and a wavelength caption to that list. The
 * frame is kept in rect1 for getMainRect, and main displays the result in a window.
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

public class CplCmd4B extends BaseCmdGraphics {

	protected String pec = "";
	/**
	 * getGraphics reads indices 0 to 3 only, so at least four entries are required. With an array
	 * of eight, as in main, the first four are drawn.
	 */
	protected String[] wavelengths;
	protected String group = "";

	/**
	 * Set by getGraphics and returned by getMainRect; null before the first call.
	 */
	private Rectangle rect1;

	private static final float MAIN_WIDTH = 193f;
	private static final float MAIN_HEIGHT = 155f;
	/**
	 * Shared with addPortPair, which appends to it. It is replaced at the start of each
	 * getGraphics call, so helpers only work inside one.
	 */
	ArrayList<VisualObject> visualObjects = new ArrayList<VisualObject>();

	public CplCmd4B(String pec, String groupNumber, String[] wavelengthTable) {
		this.pec = pec;
		this.group = groupNumber;
		this.wavelengths = wavelengthTable;
	}

	@Override
	public ArrayList<VisualObject> getGraphics(String id, float superX, float superY) {
		visualObjects = new ArrayList<VisualObject>();
		minX = 24f;
		minY = 41f;
		parentX = superX;
		parentY = superY;
		super.setScaleX(0.3f);
		super.setScaleY(0.3f);

		// Frame spans x 33 to 226 and y 41 to 196 (41 + 155).
		rect1 = new Rectangle(id, calculateX(33.0), calculateY(41.0), calculateWidth(193.0),
				calculateHeight(155.0), 10.66929f * super.getScaleX(), 10.66929f * super.getScaleY());
		rect1.setText("CMD4 Group " + group);
		rect1.setName(id);
		// Title offset shrinks by 2 per character of the group string, so group 7 gives 30 and
		// group 12 gives 28.
		rect1.setFontOffsetX(32 - group.length() * 2);
		rect1.setFontOffsetY(5.0f);
		rect1.setFont(new Font("Arial", Font.PLAIN, 4));
		rect1.setInteractive(true);
		rect1.setAutoHighlight(true);
		rect1.setLineThickness(0.3f);
		rect1.setMinTextZoom(3);
		rect1.setTextBackground(true);
		rect1.setFill(false);

		visualObjects.add(new TextObject("", calculateX(142.0), calculateY(90.0), "PEC: " + pec, new Font("Arial", Font.PLAIN, 3)));

		// Trapezium faces EAST with its label turned 90 degrees. Its height of 135 spans y 50 to
		// 185, covering all four rows.
		visualObjects.add(super.adjustText(new Trapezium("", calculateX(112.0), calculateY(50.0),
				calculateWidth(40.0), calculateHeight(135.0), Orientation.EAST, calculateWidth(50.0), 0.3f,
				new Color(0, 0, 255)), "MUX / DEMUX", 5.0f, 10.0f, new Font("Arial", Font.PLAIN, 3), false, false, GenericGraphics.TextRotation.CLOCKWISE_90));

		// Channel pairs list the lower number first, so Ch 1's upper port is id-3 and its lower
		// id-4. Com's upper port is id-2 and its lower id-1.
		String[] pair1and2 = { "2", "1" };
		String[] pair3and4 = { "3", "4" };
		String[] pair5and6 = { "5", "6" };
		String[] pair7and8 = { "7", "8" };
		String[] pair9and10 = { "9", "10" };

		// Rows are 35 apart from y 54.5 to 159.5 and run from x 33 to 112 with reverse false,
		// placing their ports at x 24. The Com row follows at y 110 over x 152 to 226 with reverse
		// true.
		addPortPair(33.0f, 112.0f, 54.5f, "Ch 1", pair3and4, id, wavelengths[0], false);
		addPortPair(33.0f, 112.0f, 89.5f, "Ch 2", pair5and6, id, wavelengths[1], false);
		addPortPair(33.0f, 112.0f, 124.5f, "Ch 3", pair7and8, id, wavelengths[2], false);
		addPortPair(33.0f, 112.0f, 159.5f, "Ch 4", pair9and10, id, wavelengths[3], false);

		// Add the common port pair
		addPortPair(152.0f, 226.0f, 110.0f, "Com", pair1and2, id, null, true);

		visualObjects.add(rect1);

		return visualObjects;
	}

	/**
	 * Method that adds the two arrows along with the in and out rectangles.
	 * 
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
	 * @param wavelength
	 *            The wavelength label for the channel
	 * @param reverse
	 *            True to reverse the direction of arrows, false to make them go in out, rather than out in
	 */
	private void addPortPair(float arrowXStart, float arrowXEnd, float arrowY, String label, String[] portPair,
			String id, String wavelength, boolean reverse) {
		// calculate port coordinates
		float portX;
		String topLabel, bottomLabel;
		// Without reverse, the ports sit 9 units left of arrowXStart and the upper arrow reads in.
		// With reverse, they sit at arrowXEnd and the labels swap, so the Com ports start at 226.
		if (!reverse) {
			portX = arrowXStart - 9.0f;
			topLabel = " in";
			bottomLabel = " out";
		} else {
			portX = arrowXEnd;
			topLabel = " out";
			bottomLabel = " in";
		}

		// Upper arrow uses the 10-argument constructor, with both boolean flags set to !reverse
		// and integers 0, 2.
		final Arrow arrow = new Arrow("", calculateX(arrowXStart), calculateX(arrowXEnd), calculateY(arrowY),
				calculateY(arrowY), 0.3f, new Color(0, 0, 255), 0, 2, !reverse,
				!reverse);

		// Only the Com row, the sole caller with reverse true, gets a curve on its upper arrow.
		addComCurve(arrow, reverse);

		// Upper label offsets are fixed at 5 across and -1 vertically, since addPortPair here
		// takes no offset parameters.
		visualObjects.add(super.adjustText(arrow, label + topLabel, 5.0f, -1.0f, new Font("Arial", Font.PLAIN, 2)));

		visualObjects.add(super.adjustText(new Rectangle(id + "-" + portPair[0], calculateX(portX),
				calculateY(arrowY - 4.5), calculateWidth(9.0), calculateHeight(9.0), 0.3f), portPair[0], 0.3f, 2.0f,
				new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));

		// Wavelength caption starts 15 right of arrowXStart (x 48 for channel rows) and 27.5 below
		// arrowY, with default alignment. The Com row passes null.
		visualObjects.add(new TextObject("", calculateX(arrowXStart + 15f), calculateY(arrowY + 27.5), wavelength,
				new Font("Arial", Font.PLAIN, 2)));
		// Lower arrow is 15.5 below the upper one, with its flags set to reverse and the integer
		// pair swapped to 2, 0. Its label uses offsets 5 and 1.75.
		visualObjects.add(super.adjustText(new Arrow("", calculateX(arrowXStart), calculateX(arrowXEnd),
				calculateY(arrowY + 15.5), calculateY(arrowY + 15.5), 0.3f, new Color(0, 0, 255),
				2, 0, reverse, reverse), label + bottomLabel, 5.0f, 1.75f,
				new Font("Arial", Font.PLAIN, 2)));
		// Lower port runs from arrowY + 11 to arrowY + 20, centred on the lower arrow at arrowY +
		// 15.5.
		visualObjects.add(super.adjustText(new Rectangle(id + "-" + portPair[1], calculateX(portX),
				calculateY(arrowY + 11.0f), calculateWidth(9.0), calculateHeight(9.0), 0.3f), portPair[1], 0.3f,
				2.0f, new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));
	}

	public Rectangle getMainRect() {
		return rect1;
	}

	/**
	 * For reverse arrows only, adds a curve at fixed x offsets 4, 5 and 6.5 with y values 0, 1 and
	 * 2; these are not measured from the arrow width. Other arrows are left unchanged.
	 */
	private void addComCurve(Arrow comArrow, boolean reverse) {
		if (reverse) {
			final int CURVE_SIZE = 2;
			final float x1Mod = 4f;
			final float ctrlX1Mod = 5f;
			final float ctrlX2AndX2Mod = 6.5f;
			final float ctrlY2Mod = 1f;
			comArrow.addCurve("", x1Mod, 0, ctrlX1Mod, 0, ctrlX2AndX2Mod, ctrlY2Mod, ctrlX2AndX2Mod, 2, 0.3f,
					comArrow.getCurrentLineColor());
		}
	}

	/**
	 * Shows a group 7 card in a window zoomed to 4.5. nextInt(1) yields 0, so the origin is 0, 0.
	 */
	public static void main(String[] args) {
		String[] wavelengthMap = { "1554.13", "1554.54", "1554.94", "1555.34", "1555.75", "1556.15", "1556.55",
				"1556.96" };

		CplCmd4B card = new CplCmd4B("NTT810BG", "7", wavelengthMap);

		// Randomize the graphics position in order to test coordinate system
		final Random r = new Random();
		final int MAX_RAND = 1;
		final int graphicsX = r.nextInt(MAX_RAND);
		final int graphicsY = r.nextInt(MAX_RAND);
		System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);

		final VisualCanvas canvas = new VisualCanvas(card.getGraphics("SHELF-18-5", graphicsX, graphicsY), 100, 100);

		canvas.activate();

		WindowsUtilities.openInJFrame(canvas, 400, 600, "CMD4 East", Color.WHITE);
		canvas.zoom(4.5);
	}

	@Override
	public float getWidth() {
		// Returns the constant sum 211; getHeight returns the frame height of 155.
		return 107 + 104;
	}

	@Override
	public float getHeight() {
		return MAIN_HEIGHT;
	}

}
