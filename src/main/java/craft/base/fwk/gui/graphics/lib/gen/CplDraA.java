/*
 * Builds the vector drawing of a DRA card as a list of shapes for a VisualCanvas: Raman pumps
 * above two amplified lines. getGraphics sets the inherited placement fields and a 0.3 scale. It
 * then lays out a pump box, an arrow from the box down to Line A's centre square, Line B below
 * Line A, and a pump dump arrow under Line B. getLine, getPumpBox and getPumpBoxArrow each return
 * their own list, which getGraphics merges. These helpers call getPump, getFilledCircle and
 * createOrlPath for the smallest shapes. Coordinates are passed between methods in unscaled card
 * units and are converted by the inherited calculate helpers when each shape is built.
 */
package craft.base.fwk.gui.graphics.lib.gen;

import craft.base.fwk.gui.graphics.engine.Arrow;
import craft.base.fwk.gui.graphics.engine.Circle;
import craft.base.fwk.gui.graphics.engine.Line;
import craft.base.fwk.gui.graphics.engine.Orientation;
import craft.base.fwk.gui.graphics.engine.Path;
import craft.base.fwk.gui.graphics.engine.Rectangle;
import craft.base.fwk.gui.graphics.engine.Square;
import craft.base.fwk.gui.graphics.engine.TextObject;
import craft.base.fwk.gui.graphics.engine.Triangle;
import craft.base.fwk.gui.graphics.engine.VisualCanvas;
import craft.base.fwk.gui.graphics.engine.VisualObject;
import craft.base.fwk.util.WindowsUtilities;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Random;

public class CplDraA extends GenericGraphics {

	public static final float portSize = 9;
	protected String pec = "";

	public CplDraA() {
		this("NTT831AA");
	}

	public CplDraA(String pec) {
		super();

		this.pec = pec;
	}

	@Override
	public ArrayList<VisualObject> getGraphics(String id, float superX, float superY) {

		// Unlike the DOSC card, no minimum offset is applied; all placement fields are still
		// reassigned on every call.
		minX = 0;
		minY = 0;
		parentX = superX;
		parentY = superY;

		super.setScaleX(0.3f);
		super.setScaleY(0.3f);

		ArrayList<VisualObject> visualObjects = new ArrayList<>();

		// mainX and mainWidth are ints, so mainWidth / 2 below is integer division: 160 / 2 = 80.
		// That puts the PEC text at x 65 and the card centre lineXMid at 89.
		int mainX = 9;
		int mainWidth = 160;
		Rectangle mainRect = new Rectangle(id, super.calculateX(mainX), super.calculateY(27),
				super.calculateWidth(mainWidth), super.calculateHeight(115));
		mainRect.setText("DRA");
		mainRect.setName(id);
		mainRect.setFontOffsetX(22f);
		mainRect.setFontOffsetY(-5f);
		mainRect.setFont(new Font("Arial", Font.PLAIN, 3));
		mainRect.setInteractive(true);
		mainRect.setAutoHighlight(true);
		mainRect.setMinTextZoom(4);
		mainRect.setTextBackground(true);
		mainRect.setLineThickness(0.3f);
		mainRect.setFill(false);

		// PEC:
		TextObject pecObject = new TextObject("", super.calculateX(mainX + mainWidth / 2 - 24), super.calculateY(40), pec,
				new Font("Arial", Font.PLAIN, 3));
		visualObjects.add(pecObject);

		// Raman pumps
		float pumpBoxX = mainX + mainWidth / 2 - 25;
		// pumpBoxX is 9 + 80 - 25 = 64, so the 50-wide box is centred on lineXMid 89.
		float pumpBoxY = 42;
		float pumpBoxWidth = 50;
		float pumpBoxHeight = 20;
		float lineBoxSide = 9;
		float lineABaseY = 92;
		float lineXMid = mainX + mainWidth / 2;

		// Pump box
		visualObjects.addAll(getPumpBox(pumpBoxX, pumpBoxY, pumpBoxWidth, pumpBoxHeight, -1));
		// The arrow starts at the pump box bottom, 42 + 20 = 62. It stops at 92 - 4.5 = 87.5, the
		// top edge of Line A's centre square.
		visualObjects.addAll(getPumpBoxArrow(lineXMid, pumpBoxY + pumpBoxHeight, lineABaseY - lineBoxSide / 2));

		// Line A
		visualObjects.addAll(getLine(mainX, mainWidth + mainX, lineABaseY, lineBoxSide, 4f, "Line A", new String[] { "4", "3" }, false));

		// Line B
		float lineBBaseY = lineABaseY + 30;
		// Line B sits 30 units below Line A, at y 122. It is drawn reversed, so its arrow end
		// values are swapped and it gets no monitor captions.
		visualObjects.addAll(getLine(mainX, mainWidth + mainX, lineBBaseY, lineBoxSide, -2f, "Line B", new String[] { "1", "2" }, true));

		// Pump dump
		float pumpDumpStartY = lineBBaseY + 4.5f;
		// The start is Line B's y plus half the centre square, 126.5, which is the square's bottom
		// edge; the arrow is 12 units long.
		Arrow pumpDumpArrow = new Arrow("", super.calculateX(lineXMid), super.calculateX(lineXMid), super.calculateY(pumpDumpStartY),
				super.calculateY(pumpDumpStartY + 12), 0.3f, Color.BLUE, 0, 2);
		visualObjects.add(adjustText(pumpDumpArrow, "Pump Dump", 2f, 2f, new Font("Arial", Font.PLAIN, 2)));

		// Main border rectangle:
		visualObjects.add(mainRect);

		return visualObjects;
	}

	//
	// Line A and B use the same graphics:
	//

	private ArrayList<VisualObject> getLine(float xStart, float xEnd, float y, float boxSide, float fontYOffset, String text, String[] ports, boolean reverse) {

		// Draws a horizontal arrow from xStart to xEnd at y, a port square outside each end and a
		// grey square at the midpoint. ports needs at least two entries: ports[0] labels the port
		// left of xStart and ports[1] the port starting at xEnd. reverse swaps the two arrow end
		// values, flips the last Arrow flag and skips the captions.
		int arrowStart = reverse ? 2 : 0;
		int arrowEnd = reverse ? 0 : 2;

		ArrayList<VisualObject> lineObjects = new ArrayList<>();

		Arrow lineArrow = new Arrow("", super.calculateX(xStart), super.calculateX(xEnd), super.calculateY(y), super.calculateY(y), 0.3f,
				Color.BLUE, arrowStart, arrowEnd, !reverse);
		// This width gives the label offset (160 / 8 = 20 for the card's lines) and the midpoint
		// used for the centre square.
		float arrowWidth = Math.abs(xEnd - xStart);
		lineObjects.add(adjustText(lineArrow, text, arrowWidth / 8f, fontYOffset, new Font("Arial", Font.PLAIN, 2)));

		// Subtracting portSize / 2 = 4.5 centres each port vertically on y. The first port ends at
		// xStart and the second begins at xEnd, so neither covers the arrow.
		Rectangle firstPort = new Rectangle("", super.calculateX(xStart - portSize), super.calculateY(y - portSize / 2f),
				super.calculateWidth(portSize), super.calculateHeight(portSize), 0.3f);
		lineObjects.add(adjustText(firstPort, ports[0], 0.5f, 2f, new Font("Arial", Font.PLAIN, 2)));

		Rectangle secondPort = new Rectangle("", super.calculateX(xEnd), super.calculateY(y - portSize / 2f), super.calculateWidth(portSize),
				super.calculateHeight(portSize), 0.3f);
		lineObjects.add(adjustText(secondPort, ports[1], 0.5f, 2f, new Font("Arial", Font.PLAIN, 2)));

		// For Line A this gives 9 + 80 - 4.5 = 84.5 and 92 - 4.5 = 87.5, so the 9-unit square is
		// centred on the line at x 89.
		float boxX = xStart + (arrowWidth / 2) - (boxSide / 2);
		float boxY = y - boxSide / 2;

		Square lineBox = new Square("", super.calculateX(boxX), super.calculateY(boxY), super.calculateWidth(boxSide));
		lineBox.setLineColor(Color.BLUE);
		lineBox.setFillColor(Color.LIGHT_GRAY);
		lineBox.setLineThickness(0.3f);
		
		lineObjects.add(lineBox);

		//
		// Front text only:
		//

		if (!reverse) {

			// For Line A the text lands at x 169 - 65 = 104, y 124; the second caption is 4 units
			// left and 8 units lower.
			float textY = y + 32;
			float textX = xEnd - 65;

			TextObject cBandText = new TextObject("", super.calculateX(textX), super.calculateY(textY));
			cBandText.setFont(new Font("Arial", Font.PLAIN, 2));
			cBandText.newLine("CBand Signal Mon");
			lineObjects.add(cBandText);

			TextObject oscSignalMon = new TextObject("", super.calculateX(textX - 4), super.calculateY(textY + 8));
			oscSignalMon.setFont(new Font("Arial", Font.PLAIN, 2));
			oscSignalMon.newLine("and Osc Signal Mon");
			lineObjects.add(oscSignalMon);
		}

		return lineObjects;
	}

	/**
	 * Draws an outlined box with a pump symbol near each side edge and three filled dots between
	 * the pumps. For the card's 50 by 20 box at (64, 42), each pump is 10 by 16 starting at y 44,
	 * at x 66 and at x 64 + 50 - 10 - 2 = 102.
	 */
	private ArrayList<VisualObject> getPumpBox(float x, float y, float width, float height, float fontYOffset) {

		ArrayList<VisualObject> pumpBoxObjects = new ArrayList<>();

		// Pump box internal stuff:
		Rectangle pumpBox = new Rectangle("", super.calculateX(x), super.calculateY(y), super.calculateWidth(width),
				super.calculateHeight(height), 0.3f);
		pumpBox.setLineColor(Color.BLUE);
		pumpBoxObjects.add(adjustText(pumpBox, "Raman Pumps", width / 42f, fontYOffset, new Font("Arial", Font.PLAIN, 2)));

		float pumpWidth = width / 5f;
		float pumpHeight = height * 0.8f;
		pumpBoxObjects.addAll(getPump(x + 2, y + height * 0.1f, pumpWidth, pumpHeight));

		// Dots between the two pumps:
		float circleDiameter = width / 12f;
		// The dots are width / 12 ≈ 4.17 across and spaced width / 16 = 3.125 apart, starting a
		// third of the way in. This puts them at x 80.5, about 87.8 and about 95.1, each centred
		// at the box's mid height.
		float circleSpacing = width / 16f;
		final int maxCircles = 3;
		for (int circleNum = 0; circleNum < maxCircles; circleNum++) {
			pumpBoxObjects.add(getFilledCircle(x + (circleNum * (circleSpacing + circleDiameter)) + width * 0.33f, y + (height / 2) - (circleDiameter / 2),
					(circleDiameter)));
		}

		pumpBoxObjects.addAll(getPump(x + width - pumpWidth - 2, y + height * 0.1f, pumpWidth, pumpHeight));

		return pumpBoxObjects;
	}

	/**
	 * Adds the straight pump arrow at x from y1 to y2, a curve to its left and two captions
	 * further left. With y1 62 and y2 87.5, midY is 74.75.
	 */
	private ArrayList<VisualObject> getPumpBoxArrow(float x, float y1, float y2) {

		ArrayList<VisualObject> arrowObjects = new ArrayList<>();

		Arrow pumpArrow = new Arrow("", super.calculateX(x), super.calculateX(x), super.calculateY(y1), super.calculateY(y2), 0.3f, Color.BLUE, 0, 2);
		arrowObjects.add(pumpArrow);

		float midY = y1 + (y2 - y1) / 2;
		// The curve runs from (83, 66) through control point (93, 70.75) to (83, 77.5) when x is
		// 89.
		Path pumpCurve = createOrlPath("", x - 6, y1 + 4, x + 4, midY - 4, x - 6, y2 - 10, 0.3f, Color.BLUE);
		arrowObjects.add(pumpCurve);

		// The captions are placed by fixed offsets from x and y1, not from the curve.
		TextObject monObject = new TextObject("", super.calculateX(x - 40), super.calculateY(y1 + 24), "Pump mon", new Font("Arial", Font.PLAIN, 2));
		arrowObjects.add(monObject);

		TextObject reflectMonObject = new TextObject("", super.calculateX(x - 61), super.calculateY(y1 + 32), "Pump reflect mon", new Font("Arial", Font.PLAIN, 2));
		arrowObjects.add(reflectMonObject);

		return arrowObjects;
	}

	//
	// Atomic parts:
	//

	public VisualObject getFilledCircle(float x, float y, float diameter) {

		// A blue outlined and filled circle; the diameter is scaled with calculateWidth alone, so
		// only the horizontal scale applies to it.
		Circle circle = new Circle("", super.calculateX(x), super.calculateY(y), super.calculateWidth(diameter));
		circle.setLineThickness(0.3f);
		circle.setLineColor(Color.BLUE);
		circle.setFillColor(Color.BLUE);
		return circle;
	}

	public ArrayList<VisualObject> getPump(float x, float y, float width, float height) {

		ArrayList<VisualObject> pumpObjects = new ArrayList<>();

		// Draws the pump symbol inside its width by height cell. It has a vertical line through
		// the centre, a south-pointing triangle at the centre 2 units narrower than the cell and a
		// third of its height, and a horizontal line across the middle.
		float pumpXMid = x + (width / 2f);
		float pumpYMid = y + (height / 2f);
		pumpObjects.add(new Line("", super.calculateX(pumpXMid), super.calculateX(pumpXMid), super.calculateY(y), super.calculateY(y + height), 0.3f, Color.BLUE));
		Triangle t = new Triangle("", super.calculateX(pumpXMid), super.calculateY(pumpYMid), super.calculateWidth(width - 2), super.calculateHeight(height / 3f), Orientation.SOUTH, 0.3f, Color.BLUE);
		pumpObjects.add(t);
		pumpObjects.add(new Line("", super.calculateX(x), super.calculateX(x + width), super.calculateY(pumpYMid), super.calculateY(pumpYMid), 0.3f, Color.BLUE));

		return pumpObjects;
	}

	/**
	 * Builds SVG-style path data. M moves to the start, Q draws a quadratic curve to the end with
	 * the mid point as control, and Z closes the path back to the start. Every coordinate is
	 * scaled before it is appended, so the string holds canvas values.
	 */
	private Path createOrlPath(String id, float startX, float startY, float midX, float midY, float endX, float endY, float lineThickness, Color c) {

		StringBuffer buf = new StringBuffer();
		buf.append("M");
		buf.append(super.calculateX(startX)).append(" ");
		buf.append(super.calculateY(startY)).append(" Q");
		buf.append(super.calculateX(midX)).append(" ");
		buf.append(super.calculateY(midY)).append(" ");
		buf.append(super.calculateX(endX)).append(" ");
		buf.append(super.calculateY(endY)).append(" Z");

		Path p = new Path(id, buf.toString());
		p.setLineThickness(lineThickness);
		p.setLineColor(c);

		return p;
	}

	/**
	 * Same preview as the DOSC card: nextInt(1) is always 0, so the card opens at 0, 0 in a 600 by
	 * 800 window with a light grey background, zoomed 4.5 times.
	 */
	public static void main(String[] args) {

		CplDraA card = new CplDraA("NTT831AA");

		Random r = new Random();
		final int MAX_RAND = 1;
		int graphicsX = r.nextInt(MAX_RAND);
		int graphicsY = r.nextInt(MAX_RAND);
		System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);

		VisualCanvas canvas = new VisualCanvas(card.getGraphics("SHELF-18-5", graphicsX, graphicsY), 100, 100);
		canvas.activate();
		WindowsUtilities.openInJFrame(canvas, 600, 800, "Raman West", Color.LIGHT_GRAY);
		canvas.zoom(4.5);
	}
}
