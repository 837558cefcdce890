/*
 * Builds the list of shapes that draws one card: a rounded outer frame, a PEC label, a MUX/DEMUX
 * trapezium, nine groups of paired in/out ports with arrows, and the OSC, COM and UPG port squares
 * with their signal lines. getGraphics resets the shared visualObjects list, the inherited
 * minX/minY and parent position, and the scale before it draws anything. It then calls addPortPair
 * and addComCurve, which append to that same list and use the same coordinate helpers, so they are
 * only meaningful inside that call. The distinctOsc flag picks between two layouts for the OSC
 * ports, and main opens one card in a window for viewing.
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

public class CplGmdType1Osc3 extends GenericGraphics {

	/**
	 * Side length of every square port. The reverse case in addPortPair uses the same 9.0 to place
	 * a port exactly one port height above its arrow.
	 */
	public static final float portSize = 9.0f;
	private String pec = "";
	/**
	 * True draws a separate OSC box with routed lines; false draws two straight OSC arrows further
	 * left, down to the MUX/DEMUX block.
	 */
	private boolean distinctOsc;

	/**
	 * getGraphics replaces this with a new list on each call, so a list returned earlier is not
	 * refilled by a later call.
	 */
	ArrayList<VisualObject> visualObjects = new ArrayList<VisualObject>();

	/**
	 * Appended to id + "-21" so the OSC output square gets its own id, although both OSC squares
	 * show the label "21".
	 */
	public static final String GMD_OSC_OUT = "-out";

	public CplGmdType1Osc3(String pec, boolean distinctOsc) {
		this.pec = pec;
		this.distinctOsc = distinctOsc;
	}

  /**
   * Uses the separate OSC box layout by default.
   */
  public CplGmdType1Osc3(String pec) {
    this(pec, true);
	}

	public CplGmdType1Osc3() {
		this("NTT810AA");
	}


	/**
	 * The id names the frame and prefixes every port square, giving ids such as "id-1" to "id-23"
	 * and "id-21-out". All other shapes get an empty id.
	 */
	@Override
	public ArrayList<VisualObject> getGraphics(String id, float superX, float superY) {
		visualObjects = new ArrayList<VisualObject>();

		// These are the smallest coordinates in the layout: the frame's left edge at 41 and the
		// top of the port row at 24. No port-pair square reaches past x 41, as the Group 9 trace
		// in addPortPair shows.
		minX = 41.0f;
		minY = 24.0f;
		parentX = superX;
		parentY = superY;
		super.setScaleX(0.3f);
		super.setScaleY(0.3f);

		// Shared with addPortPair, which mirrors each group's x position across this span.
		final float MAIN_X = 41.0f, MAIN_WIDTH = 323.75f;

		// The corner radii are multiplied by the scale that was set just above, so they shrink
		// along with the rest of the drawing.
		Rectangle rect1 = new Rectangle(id, calculateX(MAIN_X), calculateY(33.0), calculateWidth(MAIN_WIDTH), calculateHeight(193.0), 10.66929f * super.getScaleX(), 10.66929f * super.getScaleY());
		rect1.setText("GMD Type 1+OSC");
		rect1.setName(id);
		rect1.setFontOffsetX(93.0f);
		rect1.setFontOffsetY(1.0f);
		rect1.setFont(new Font("Arial", Font.PLAIN, 4));
		rect1.setInteractive(true);
		rect1.setAutoHighlight(true);
		rect1.setLineThickness(0.3f);
		rect1.setFontRotation(TextRotation.CLOCKWISE_90.getTheta());
		rect1.setMinTextZoom(3);
		rect1.setTextBackground(true);
		rect1.setFill(false);

		TextObject pecObject = new TextObject("", calculateX(300.0), calculateY(101.0), "PEC: " + pec, new Font("Arial", Font.PLAIN, 3));
		pecObject.rotate(TextRotation.CLOCKWISE_90.getTheta());
		visualObjects.add(pecObject);

		visualObjects.add(adjustText(new Trapezium("", calculateX(50.0), calculateY(122.0), calculateWidth(303.75), calculateHeight(30.0), Orientation.NORTH, calculateWidth(40.0), 0.3f, new Color(0, 0, 255)), "MUX / DEMUX", 35.0f * 1.0f, 6.0f * 1.0f, new Font("Arial", Font.PLAIN, 3)));

		// Each pair lists the square drawn under the right-hand arrow first (labelled "out" when
		// reverse is false), then the square under the left-hand arrow.
		String[] pair1and2 = {"2", "1"};
		String[] pair3and4 = {"4", "3"};
		String[] pair5and6 = {"6", "5"};
		String[] pair7and8 = {"8", "7"};
		String[] pair9and10 = {"10", "9"};
		String[] pair11and12 = {"12", "11"};
		String[] pair13and14 = {"14", "13"};
		String[] pair15and16 = {"16", "15"};
		String[] pair17and18 = {"18", "17"};

		// Mirroring turns x 54.5 into 41 + 323.75 - 13.5 = 351.25, so Group 1 sits at the right
		// edge and Group 9 at 71.25, with 35 units between groups. Its squares sit at y 226, the
		// frame's bottom edge (33 + 193).
		addPortPair(MAIN_X, MAIN_WIDTH, 54.5f, 152f, 226.0f, "Group 1", pair1and2, id, false);
		addPortPair(MAIN_X, MAIN_WIDTH, 89.5f, 152f, 226.0f, "Group 2", pair3and4, id, false);
		addPortPair(MAIN_X, MAIN_WIDTH, 124.5f, 152f, 226.0f, "Group 3", pair5and6, id, false);
		addPortPair(MAIN_X, MAIN_WIDTH, 159.5f, 152f, 226.0f, "Group 4", pair7and8, id, false);
		addPortPair(MAIN_X, MAIN_WIDTH, 194.5f, 152f, 226.0f, "Group 5", pair9and10, id, false);
		addPortPair(MAIN_X, MAIN_WIDTH, 229.5f, 152f, 226.0f, "Group 6", pair11and12, id, false);
		addPortPair(MAIN_X, MAIN_WIDTH, 264.5f, 152f, 226.0f, "Group 7", pair13and14, id, false);
		addPortPair(MAIN_X, MAIN_WIDTH, 299.5f, 152f, 226.0f, "Group 8", pair15and16, id, false);
		addPortPair(MAIN_X, MAIN_WIDTH, 334.5f, 152f, 226.0f, "Group 9", pair17and18, id, false);


		// OSC ports
		if (distinctOsc) {
			visualObjects.add(adjustText(new Rectangle(id + "-21", calculateX(256.5), calculateY(24.0), calculateWidth(portSize), calculateHeight(portSize), 0.3f), "21", 0.5f, 2.0f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
			visualObjects.add(adjustText(new Rectangle(id + "-21" + GMD_OSC_OUT, calculateX(241.0), calculateY(24.0), calculateWidth(portSize), calculateHeight(portSize), 0.3f), "21", 0.5f, 2.0f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
			// The input runs down from the frame top to y 63, then right to the OSC box at x
			// 285.75. The output comes back from the box along y 73 and up to its own square.
			visualObjects.add(adjustText(new Line("", calculateX(261.0), calculateX(261.0), calculateY(33.0), calculateY(63.0), 0.3f, Color.BLUE), "OSC In", 0.5f, 1.0f, new Font("Arial", Font.PLAIN, 2), false, false, TextRotation.CLOCKWISE_90));
			visualObjects.add(new Arrow("", calculateX(261.0), calculateX(285.75), calculateY(63.0), calculateY(63.0), 0.3f, Color.BLUE, 0, 2));

			visualObjects.add(adjustText(new Arrow("", calculateX(245.5), calculateX(245.5), calculateY(33.0), calculateY(73.0), 0.3f, Color.BLUE, 2, 0), "OSC Out", 0.5f, 2.0f, new Font("Arial", Font.PLAIN, 2), false, false, TextRotation.CLOCKWISE_90));
			visualObjects.add(new Line("", calculateX(245.5), calculateX(285.75), calculateY(73.0), calculateY(73.0), 0.3f, Color.BLUE));

			Rectangle oscRect = new Rectangle("", calculateX(285.75), calculateY(47.0), calculateWidth(20.0), calculateHeight(40.0), 0.3f);
			oscRect.setLineColor(Color.BLUE);
			visualObjects.add(adjustText(oscRect, "OSC", 2.0f, 2.5f, new Font("Arial", Font.PLAIN, 3), false, false, TextRotation.CLOCKWISE_90));

		} else {
			// The squares shift 40 units left (256.5 to 216.5, 241 to 201), and both arrows run
			// straight from the frame top to y 122, the top of the trapezium.
			visualObjects.add(adjustText(new Rectangle(id + "-21", calculateX(216.5), calculateY(24.0), calculateWidth(portSize), calculateHeight(portSize), 0.3f), "21", 0.5f, 2.0f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
			visualObjects.add(adjustText(new Rectangle(id + "-21" + GMD_OSC_OUT, calculateX(201.0), calculateY(24.0), calculateWidth(portSize), calculateHeight(portSize), 0.3f), "21", 0.5f, 2.0f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
			visualObjects.add(adjustText(new Arrow("", calculateX(221.0), calculateX(221.0), calculateY(33.0), calculateY(122.0), 0.3f, Color.BLUE, 0, 2), "OSC In", 0.5f, 4.0f, new Font("Arial", Font.PLAIN, 2), false, false, TextRotation.CLOCKWISE_90));
			visualObjects.add(adjustText(new Arrow("", calculateX(205.5), calculateX(205.5), calculateY(33.0), calculateY(122.0), 0.3f, Color.BLUE, 2, 0), "OSC Out", 0.5f, 4.0f, new Font("Arial", Font.PLAIN, 2), false, false, TextRotation.CLOCKWISE_90));
		}

		// COM ports
		visualObjects.add(adjustText(new Rectangle(id + "-22", calculateX(181.5), calculateY(24.0), calculateWidth(portSize), calculateHeight(portSize), 0.3f), "22", 0.5f, 2.0f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
		visualObjects.add(adjustText(new Rectangle(id + "-23", calculateX(150.0), calculateY(24.0), calculateWidth(portSize), calculateHeight(portSize), 0.3f), "23", 0.5f, 2.0f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));

		visualObjects.add(adjustText(new Arrow("", calculateX(186.0), calculateX(186.0), calculateY(33.0), calculateY(122.0), 0.3f, Color.BLUE, 0, 2, true), "Com In", 0.5f, 4.0f, new Font("Arial", Font.PLAIN, 2), false, false, TextRotation.CLOCKWISE_90));

		// Kept in a variable because addComCurve must add its curve before the arrow is wrapped
		// with its label.
		Arrow arrow = new Arrow("", calculateX(154.5), calculateX(154.5), calculateY(33.0), calculateY(122.0), 0.3f, Color.BLUE, 2, 0, false);
		addComCurve(arrow);
		visualObjects.add(adjustText(arrow, "Com Out", 0.5f, 4.0f, new Font("Arial", Font.PLAIN, 2), false, false, TextRotation.CLOCKWISE_90));

		// UPG ports
		visualObjects.add(adjustText(new Rectangle(id + "-19", calculateX(114.5), calculateY(24.0), calculateWidth(portSize), calculateHeight(portSize), 0.3f), "19", 0.0f, 2.25f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
		// The UPG input line stops at y 78.5, where the next arrow carries it right to x 154, next
		// to the Com Out arrow at 154.5.
		visualObjects.add(adjustText(new Line("", calculateX(119.0), calculateX(119.0), calculateY(33.0), calculateY(78.5), 0.3f, Color.BLUE), "Upg In", 0.5f, 3.0f, new Font("Arial", Font.PLAIN, 2), false, false, TextRotation.CLOCKWISE_90));
		visualObjects.add(new Arrow("", calculateX(119.0), calculateX(154.0), calculateY(78.5), calculateY(78.5), 0.3f, Color.BLUE, 0, 2));

		visualObjects.add(adjustText(new Rectangle(id + "-20", calculateX(95.5), calculateY(24.0), calculateWidth(portSize), calculateHeight(portSize), 0.3f), "20", 0.0f, 2.25f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
		visualObjects.add(adjustText(new Arrow("", calculateX(100.0), calculateX(100.0), calculateY(33.0), calculateY(93.5), 0.3f, Color.BLUE, 2, 0), "Upg Out", 0.5f, 3.0f, new Font("Arial", Font.PLAIN, 2), false, false, TextRotation.CLOCKWISE_90));
		// Joins the UPG output path to the Com In arrow at x 186.
		visualObjects.add(new Line("", calculateX(100.0), calculateX(186.0), calculateY(93.5), calculateY(93.5), 0.3f, Color.BLUE));
		
		visualObjects.add(rect1);
		return visualObjects;
	}

	/**
	 * Draws a right and a left vertical arrow 15.5 units apart, each with a port square centred
	 * under it: arrowX - 4.5 and arrowX - 20 both sit half a port width left of their arrow. Every
	 * call in this file passes reverse false.
	 */
	private void addPortPair(float mainX, float mainWidth, float arrowX, float arrowYStart, float arrowYEnd, String label, String[] portPair, String id, boolean reverse) {
		// Mirror the x position horizontally within the card
		arrowX = mainWidth + mainX - (arrowX - mainX);
		float portY;
		String rightLabel;
		String leftLabel;

		// With reverse set, the squares sit just above the arrow start and the in/out labels swap.
		// Otherwise the squares sit at the arrow end, which is 226 here.
		if (reverse) {
			portY = arrowYStart - 9.0f;
			rightLabel = "in";
			leftLabel = "out";
		} else {
			portY = arrowYEnd;
			rightLabel = "out";
			leftLabel = "in";
		}

		// The last argument is derived from the arrow span: (226 - 152) / 1.5 ≈ 49.3 before
		// scaling. The left arrow below uses the full span of 74.
		visualObjects.add(adjustText(new Arrow("", calculateX(arrowX), calculateX(arrowX), calculateY(arrowYStart), calculateY(arrowYEnd), 0.3f, new Color(0, 0, 255), 0, 2, reverse, reverse, false, false, calculateY((float) ((arrowYEnd - arrowYStart) / 1.5))), label + " " + rightLabel, 1.0f, 9.0f, new Font("Arial", Font.PLAIN, 2), false, false, TextRotation.CLOCKWISE_90));
		visualObjects.add(adjustText(new Rectangle(id + "-" + portPair[0], calculateX(arrowX - 4.5), calculateY(portY), calculateWidth(portSize), calculateHeight(portSize), 0.3f), portPair[0], 0.5f, 2.0f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE)); // -out
		visualObjects.add(adjustText(new Arrow("", calculateX(arrowX - 15.5), calculateX(arrowX - 15.5), calculateY(arrowYStart), calculateY(arrowYEnd), 0.3f, new Color(0, 0, 255), 2, 0, true, !reverse, false, false, calculateY((arrowYEnd - arrowYStart))), label + " " + leftLabel, -2.5f, 9.0f, new Font("Arial", Font.PLAIN, 2), false, false, TextRotation.CLOCKWISE_90));
		visualObjects.add(adjustText(new Rectangle(id + "-" + portPair[1], calculateX(arrowX - 20.0f), calculateY(portY), calculateWidth(portSize), calculateHeight(portSize), 0.3f), portPair[1], 0.5f, 2.0f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE)); // -input
	}

	/**
	 * Receives the Com Out arrow and adds a short curve near its far end, placed relative to the
	 * arrow's stored height H.
	 */
	private void addComCurve(Arrow upgArrow) {
		final float ARROW_HEIGHT = upgArrow.getHeight();
		final int CURVE_SIZE = 2;

		// With CURVE_SIZE 2 the curve starts at (0, H - 4), uses control points (0, H - 5) and (1,
		// H - 6.5), and ends at (2, H - 6.5). The start and end are 2 units apart on each axis.
		float y1Mod = ARROW_HEIGHT - CURVE_SIZE * 2.0f;
		float y1CtrlMod = ARROW_HEIGHT - CURVE_SIZE * 2.5f;
		float ctrlY2AndY2Mod = ARROW_HEIGHT - CURVE_SIZE * 3.25f;
		float ctrlX2Mod = CURVE_SIZE / 2.0f;

		upgArrow.addCurve("", 0.0f, y1Mod, 0, y1CtrlMod, ctrlX2Mod, ctrlY2AndY2Mod, CURVE_SIZE, ctrlY2AndY2Mod, 0.3f, upgArrow.getCurrentLineColor());
	}


	/**
	 * Opens a single card for viewing. The card's id makes its port ids "SHELF-18-5-1" and so on.
	 */
	public static void main(String[] args) {
		CplGmdType1Osc3 card = new CplGmdType1Osc3("NTT810AA", true);
		Random r = new Random();

		final int MAX_RAND = 1;
		// nextInt(1) can only return 0, so the card is always placed at 0, 0.
		int graphicsX = r.nextInt(MAX_RAND);
		int graphicsY = r.nextInt(MAX_RAND);
		System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);

		// The canvas is sized 100 by 100 and then zoomed by 4.5 once it is open in a 600 by 800
		// white frame.
		VisualCanvas canvas = new VisualCanvas(card.getGraphics("SHELF-18-5", graphicsX, graphicsY), 100, 100);
		canvas.activate();
		WindowsUtilities.openInJFrame(canvas, 600, 800, "GMDType1 North", Color.WHITE);
		canvas.zoom(4.5);
	}
}
