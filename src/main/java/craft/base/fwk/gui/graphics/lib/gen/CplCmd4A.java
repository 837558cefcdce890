/*
 * Builds the drawable shapes for a four-channel card group. These are an interactive outer frame
 * titled with the group number, a PEC caption, a MUX / DEMUX trapezium, four channel rows on the
 * right and one Com row on the left. Each row has two arrows and two numbered port rectangles, and
 * channel rows also get a wavelength caption. getGraphics resets the shared visualObjects list and
 * the inherited layout state, then each addPortPair call appends to that list, so the helpers only
 * work inside a getGraphics call. The frame is kept in rect1 for getMainRect, and main shows the
 * result in a window.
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

public class CplCmd4A extends BaseCmdGraphics {

	protected String pec = "";
	/**
	 * Wavelength captions indexed by channel. getGraphics reads entries 0 to 3, so the array needs
	 * at least four entries or an ArrayIndexOutOfBoundsException is thrown.
	 */
	protected String[] wavelengths;
	protected String group = "";

	/**
	 * Set by getGraphics and returned by getMainRect. It is null until the first getGraphics call
	 * and is replaced on each later one.
	 */
	private Rectangle rect1;

	private static final float MAIN_WIDTH = 193f;
	private static final float MAIN_HEIGHT = 155f;
	/**
	 * The list that addPortPair appends to. getGraphics replaces it at the start of each call, so
	 * later calls do not add to a list returned earlier.
	 */
	ArrayList<VisualObject> visualObjects = new ArrayList<VisualObject>();

	public CplCmd4A(String pec, String groupNumber, String[] wavelengthTable) {
		this.pec = pec;
		this.group = groupNumber;
		this.wavelengths = wavelengthTable;
	}

	@Override
	public ArrayList<VisualObject> getGraphics(String id, float superX, float superY) {
		// A fresh list per call keeps shapes from an earlier call out of this result. The layout
		// values follow and are set ahead of every calculate call below.
		visualObjects = new ArrayList<VisualObject>();
		minX = 24f;
		minY = 41f;
		parentX = superX;
		parentY = superY;
		super.setScaleX(0.3f);
		super.setScaleY(0.3f);

		// Frame spans x 33 to 226 and y 41 to 196 (41 + 155). Its title is "CMD4 Group " followed
		// by the group string, for example CMD4 Group 7 in main.
		rect1 = new Rectangle(id, calculateX(33.0), calculateY(41.0), calculateWidth(193.0),
				calculateHeight(155.0), 10.66929f * super.getScaleX(), 10.66929f * super.getScaleY());
		rect1.setText("CMD4 Group " + group);
		rect1.setName(id);
		rect1.setFontOffsetX(2f);
		rect1.setFontOffsetY(4.0f);
		rect1.setFont(new Font("Arial", Font.PLAIN, 4));
		rect1.setInteractive(true);
		rect1.setAutoHighlight(true);
		rect1.setLineThickness(0.3f);
		rect1.setMinTextZoom(3);
		rect1.setTextBackground(true);
		rect1.setFill(false);

		visualObjects.add(new TextObject("", calculateX(40.0), calculateY(85.0), "PEC: " + pec, new Font("Arial", Font.PLAIN, 3)));

		// Trapezium faces WEST with its label turned 270 degrees. Its height of 135 covers y 50 to
		// 185, spanning all four rows between the Com arrows ending at 112 and the channel arrows
		// starting at 152.
		visualObjects.add(super.adjustText(new Trapezium("", calculateX(112.0), calculateY(50.0),
				calculateWidth(40.0), calculateHeight(135.0), Orientation.WEST, calculateWidth(50.0), 0.3f,
				new Color(0, 0, 255)), "MUX / DEMUX", 7.0f, 30.0f, new Font("Arial", Font.PLAIN, 3), false, false, GenericGraphics.TextRotation.CLOCKWISE_270));

		// Channel pairs list the higher number first, so Ch 1's upper port is id-4 and its lower
		// id-3. Com's upper port is id-1 and its lower id-2.
		String[] pair1and2 = { "1", "2" };
		String[] pair3and4 = { "4", "3" };
		String[] pair5and6 = { "6", "5" };
		String[] pair7and8 = { "8", "7" };
		String[] pair9and10 = { "10", "9" };

		// Channel rows sit 35 apart at y 54.5, 89.5, 124.5 and 159.5, run from x 152 to 226 with
		// reverse false, and take wavelengths 0 to 3 in order.
		addPortPair(152.0f, 226.0f, 54.5f, "Ch 1", pair3and4, id, wavelengths[0], false, 0.0f, 0.0f);
		addPortPair(152.0f, 226.0f, 89.5f, "Ch 2", pair5and6, id, wavelengths[1], false, 0.0f, 0.0f);
		addPortPair(152.0f, 226.0f, 124.5f, "Ch 3", pair7and8, id, wavelengths[2], false, 0.0f, 0.0f);
		addPortPair(152.0f, 226.0f, 159.5f, "Ch 4", pair9and10, id, wavelengths[3], false, 0.0f, 0.0f);

		// Add the common port pair
		addPortPair(33.0f, 112.0f, 110.0f, "Com", pair1and2, id, null, true, 10.0f, 2.0f);

		// Frame is appended last. The Com row before it is at y 110 on the left with reverse true,
		// which shifts its labels 10 across and 2 vertically.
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
	 *            True to reverse the direction of arrows, false to make them go out in, rather than in out
	 * @param textOffsetX
	 *            The offset of the label by x
	 * @param textOffsetY
	 *            The offset of the label by Y
	 */
	private void addPortPair(float arrowXStart, float arrowXEnd, float arrowY, String label, String[] portPair,
			String id, String wavelength, boolean reverse, float textOffsetX, float textOffsetY) {
		// calculate port coordinates
		float portX;
		String topLabel, bottomLabel;
		// With reverse, the ports sit 9 units left of arrowXStart (33 - 9 = 24 for Com) and the
		// upper arrow is labelled in. Without it, they sit at arrowXEnd (226 for channels) and the
		// upper arrow is labelled out.
		if (reverse) {
			portX = arrowXStart - 9.0f;
			topLabel = " in";
			bottomLabel = " out";
		} else {
			portX = arrowXEnd;
			topLabel = " out";
			bottomLabel = " in";
		}
		// Upper arrow at arrowY. Both of its leading boolean flags take reverse, and its last
		// argument is the span divided by 1.5 through calculateX: (226 - 152) / 1.5 = 49.33 for a
		// channel row and 79 / 1.5 = 52.67 for Com.
		visualObjects.add(super.adjustText(new Arrow("", calculateX(arrowXStart), calculateX(arrowXEnd),
				calculateY(arrowY), calculateY(arrowY), 0.3f, new Color(0, 0, 255), 0,
				2, reverse, reverse, false, false, calculateX((float) ((arrowXEnd - arrowXStart) / 1.5))),
				label + topLabel, 5.0f + textOffsetX, -1.0f - textOffsetY, new Font("Arial", Font.PLAIN, 2)));
		// Port rectangle is 9 by 9, centred on the upper arrow line from arrowY - 4.5, and shows
		// its own port number as text.
		visualObjects.add(super.adjustText(new Rectangle(id + "-" + portPair[0], calculateX(portX),
				calculateY(arrowY - 4.5), calculateWidth(9.0), calculateHeight(9.0), 0.3f), portPair[0], 0.3f, 2.0f,
				new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));
		// Wavelength caption is right-justified at arrowXEnd - 35 and 27.5 below arrowY, for
		// example x 191 and y 82 for Ch 1. The Com row passes null here.
		visualObjects.add(new TextObject("", calculateX(arrowXEnd - 35f), calculateY(arrowY + 27.5), wavelength,
				new Font("Arial", Font.PLAIN, 2), TextObject.Alignment.RIGHT_JUSTIFY));

		// Lower arrow is 15.5 below the upper one. Its flags are inverted to !reverse, the integer
		// pair is swapped to 2, 0, and its last argument is the full span through calculateX (74
		// for channels, 79 for Com).
		final Arrow arrow = new Arrow("", calculateX(arrowXStart), calculateX(arrowXEnd), calculateY(arrowY + 15.5),
				calculateY(arrowY + 15.5), 0.3f, new Color(0, 0, 255), 2, 0, !reverse,
				!reverse, false, false, calculateX(arrowXEnd - arrowXStart));

		// addComCurve changes the arrow only when reverse is true, which here means only the Com
		// row.
		addComCurve(arrow, reverse);

		// Lower label's vertical offset is 1.75 + textOffsetY, so Com's 2 gives 3.75 against -3 on
		// the upper label. Its horizontal offset is 5 + 10 = 15.
		visualObjects.add(super.adjustText(arrow, label + bottomLabel, 5.0f + textOffsetX, 1.75f + textOffsetY,
				new Font("Arial", Font.PLAIN, 2)));
		// The lower port starts at arrowY + 11 and is 9 high, so it is centred on the lower arrow
		// at arrowY + 15.5.
		visualObjects.add(super.adjustText(new Rectangle(id + "-" + portPair[1], calculateX(portX),
				calculateY(arrowY + 11.0f), calculateWidth(9.0), calculateHeight(9.0), 0.3f), portPair[1], 0.3f, 2.0f,
				new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));
	}

	/**
	 * For reverse arrows only, adds a curve whose x positions are measured back from the arrow's
	 * own width. It starts at width - 4, puts control points at width - 5 and width - 6.5, and
	 * ends at width - 6.5 with y 2 and a second control y of 1. Other arrows are left unchanged.
	 */
	private void addComCurve(Arrow comArrow, boolean reverse) {
		if (reverse) {
			float ARROW_WIDTH = comArrow.getWidth();
			final int CURVE_SIZE = 2;
			final float x1Mod = ARROW_WIDTH - 4f;
			final float ctrlX1Mod = ARROW_WIDTH - 5f;
			final float ctrlX2AndX2Mod = ARROW_WIDTH - 6.5f;
			final float ctrlY2Mod = 1f;
			comArrow.addCurve("", x1Mod, 0, ctrlX1Mod, 0, ctrlX2AndX2Mod, ctrlY2Mod, ctrlX2AndX2Mod, 2f, 0.3f,
					comArrow.getCurrentLineColor());
		}
	}

	public Rectangle getMainRect() {
		return rect1;
	}

	/**
	 * Shows a group 7 card with four wavelength captions in a window zoomed to 4.5. nextInt(1)
	 * yields 0, so the origin is 0, 0.
	 */
	public static void main(String[] args) {
		String[] wavelengthMap = { "1554.13 nm", "1554.94 nm", "1555.75 nm", "1556.55 nm" };

		CplCmd4A card = new CplCmd4A("NTT810BG", "7", wavelengthMap);

		// Randomize the graphics position in order to test coordinate system
		final Random r = new Random();
		final int MAX_RAND = 1;
		final int graphicsX = r.nextInt(MAX_RAND);
		final int graphicsY = r.nextInt(MAX_RAND);
		System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);

		VisualCanvas canvas = new VisualCanvas(card.getGraphics("SHELF-18-5", graphicsX, graphicsY), 100, 100);

		canvas.activate();

		WindowsUtilities.openInJFrame(canvas, 400, 600, "CMD4 West", Color.WHITE);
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
