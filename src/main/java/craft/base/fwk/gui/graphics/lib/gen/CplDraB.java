/*
 * Builds the list of shapes for one card diagram. The shapes are an outer rectangle labelled DRA,
 * the pec text, a pump box holding two pumps and three filled circles, an arrow and closed curve
 * rising from that box to Line A, two horizontal lines with end ports and a centre box, and an
 * upward pump dump arrow. getGraphics sets the inherited origin, parent offset and 0.3 scale
 * before building any shape. It then calls the private helpers, each of which converts its own
 * layout units through the inherited calculate helpers and returns a list that getGraphics appends
 * in order. main shows one instance in a window.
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

	public class CplDraB extends GenericGraphics {
		/**
		 * Side of the square ports and of each line's centre box, in the same unscaled layout
		 * units as every other coordinate here; half of it (4.5) centres those squares on a line's
		 * y.
		 */
		public static final float portSize = 9f;
		
		/**
		 * Drawn as plain text inside the outer rectangle; every constructor overwrites the empty
		 * default.
		 */
		protected String pec = "";
		
		public CplDraB(String pec) {
			this.pec = pec;
		}
		
		public CplDraB() {
			this("NTT831AA");
		}
		
		/**
		 * Returns a new list on each call. id becomes both the id and the name of the outer
		 * rectangle, while every other shape gets an empty id; superX and superY are stored as the
		 * parent offset before any shape is built.
		 */
		public ArrayList<VisualObject> getGraphics(String id, float superX, float superY) {
			super.minX = 0;
			super.minY = 0;
			super.parentX = superX;
			super.parentY = superY;
			super.setScaleX(0.3f);
			super.setScaleY(0.3f);
			
			ArrayList<VisualObject> visualObjects = new ArrayList<VisualObject>();
			
			// The horizontal layout is derived from these two values: the pump box, the line
			// centre (89) and the pec text position all move together if they change.
			int mainX = 9;
			int mainWidth = 160;
			
			Rectangle mainRect = new Rectangle(id, calculateX(mainX), calculateY(27), calculateWidth(mainWidth), calculateHeight(115));
			mainRect.setText("DRA");
			mainRect.setName(id);
			mainRect.setFontOffsetX(22);
			mainRect.setFontOffsetY(-5);
			mainRect.setFont(new Font("Arial", 0, 3));
			mainRect.setInteractive(true);
			mainRect.setAutoHighlight(true);
			mainRect.setMinTextZoom(4);
			mainRect.setTextBackground(true);
			mainRect.setLineThickness(0.3f);
			mainRect.setFill(false);
			
			// Add PEC
			TextObject pecObject = new TextObject("", calculateX(mainX + (mainWidth / 2.0f) - 24), calculateY(40), pec, new Font("Arial", 0, 3));
			visualObjects.add(pecObject);
			
			// Calculate starting points of stuff
			float pumpBoxX = mainX + ((mainWidth - 50.0f) / 2.0f);
			float pumpBoxY = 110f;
			float pumpBoxWidth = 50f;
			float pumpBoxHeight = 20f;
			
			float lineBoxSide = portSize;
			float lineBBaseY = 50f;
			float lineABaseY = 80f;
			float lineXMid = mainX + (mainWidth / 2.0f);
				
			// Add the pump box
			visualObjects.addAll(getPumpBox(pumpBoxX, pumpBoxY, pumpBoxWidth, pumpBoxHeight, 8));
			
			// Add the pump-to-line arrow
			visualObjects.addAll(getPumpBoxArrow(lineXMid, pumpBoxY, lineABaseY + 4.5f));
			
			// Add lines
			visualObjects.addAll(getLine(mainX, mainX + mainWidth, lineABaseY, portSize, -2, "Line A", new String[] { "3", "4" }, false));
			visualObjects.addAll(getLine(mainX, mainX + mainWidth, lineBBaseY, portSize, 4, "Line B", new String[] { "2", "1" }, true));
			
			// Add pump dump
			float pumpDumpStartY = lineBBaseY - 4.5f; // 4.5 is half the box side
			// Both x values are the line centre, so the arrow is vertical; it starts at the top
			// edge of Line B's box (45.5) and ends 12 units higher at 33.5.
			Arrow pumpDumpArrow = new Arrow("", calculateX(lineXMid), calculateX(lineXMid), calculateY(pumpDumpStartY), calculateY(pumpDumpStartY - 12), 0.3f, Color.BLUE, 0, 2);
			visualObjects.add(super.adjustText(pumpDumpArrow, "Pump Dump", 2.0f, 0.0f, new Font("Arial", 0, 2)));
			
			// Add main rectangle at the end so that it's the topmost item in the list
			visualObjects.add(mainRect);
			
			return visualObjects;
		}
		
		/**
		 * Draws one horizontal line at height y from xStart to xEnd, a port square just outside
		 * each end labelled ports[0] and ports[1], and a gray box of side boxSide at the midpoint.
		 * ports needs at least two entries or the array access throws.
		 */
		private ArrayList<VisualObject> getLine(float xStart, float xEnd, float y, float boxSide, float fontYOffset, String text, String[] ports, boolean reverse) {
			// reverse swaps the two head codes handed to Arrow, so the same geometry is drawn with
			// its heads the other way round.
			int arrowStart = reverse ? 0 : 2;
			int arrowEnd = reverse ? 2 : 0;
			
			ArrayList<VisualObject> lineObjects = new ArrayList<VisualObject>();
			
			// Add a line
			Arrow lineArrow = new Arrow("", calculateX(xStart), calculateX(xEnd), calculateY(y), calculateY(y), 0.3f, Color.BLUE, arrowStart, arrowEnd, false);
			addCurve(lineArrow, reverse);
			float arrowWidth = Math.abs(xEnd - xStart);
			// The label offset scales with the line length: 160 / 7 ≈ 22.9 for both lines drawn
			// here.
			lineObjects.add(super.adjustText(lineArrow, text, arrowWidth / 7.0f, fontYOffset, new Font("Arial", 0, 2)));
			
			// Add ports
			Rectangle firstPort = new Rectangle("", calculateX(xStart - portSize), calculateY(y - (portSize / 2.0f)), calculateWidth(portSize), calculateHeight(portSize), 0.3f);
			lineObjects.add(super.adjustText(firstPort, ports[0], 0.5f, 2f, new Font("Arial", 0, 2)));
			
			Rectangle secondPort = new Rectangle("", calculateX(xEnd), calculateY(y - (portSize / 2.0f)), calculateWidth(portSize), calculateHeight(portSize), 0.3f);
			lineObjects.add(super.adjustText(secondPort, ports[1], 0.5f, 2f, new Font("Arial", 0, 2)));
			
			// Add a orl box at the middle
			float boxX = xStart + (arrowWidth / 2.0f) - (boxSide / 2.0f);
			float boxY = y - (boxSide / 2.0f);
			
			Square lineBox = new Square("", calculateX(boxX), calculateY(boxY), calculateWidth(boxSide));
			lineBox.setLineColor(Color.BLUE);
			lineBox.setFillColor(Color.LIGHT_GRAY);
			lineBox.setLineThickness(0.3f);
			lineObjects.add(lineBox);
			
			// Only the non-reversed line gets these two text rows, 10 units in from its start, at
			// y and y + 8.
			if(!reverse) {
				// Add texts
				float textY = y;
				float textX = xStart + 10f;
				TextObject cBandText = new TextObject("", calculateX(textX), calculateY(textY));
				cBandText.setFont(new Font("Arial", 0, 2));
				cBandText.newLine("CBand Signal Mon");
				lineObjects.add(cBandText);
				
				TextObject oscSignalMon = new TextObject("", calculateX(textX), calculateY(textY + 8));
				oscSignalMon.setFont(new Font("Arial", 0, 2));
				oscSignalMon.newLine("and Osc Signal Mon");
				lineObjects.add(oscSignalMon);
			}
			
			return lineObjects;
		}
		
		/**
		 * Draws a bordered box labelled Raman Pumps with a pump at each side and three filled
		 * circles between them, all sized as fractions of width and height. For 50 x 20 each pump
		 * is 10 wide and 16 tall and sits 2 in from the top; the left pump spans 66..76 and the
		 * right one 102..112.
		 */
		private ArrayList<VisualObject> getPumpBox(float x, float y, float width, float height, float fontYOffset) {
			ArrayList<VisualObject> pumpBoxObjects = new ArrayList<VisualObject>();
			
			// Add border box
			Rectangle pumpBox = new Rectangle("", calculateX(x), calculateY(y), calculateWidth(width), calculateHeight(height), 0.3f);
			pumpBox.setLineColor(Color.BLUE);
			pumpBoxObjects.add(super.adjustText(pumpBox, "Raman Pumps", width / 42.0f, fontYOffset, new Font("Arial", 0, 2)));
			
			// Add pumps and filled circles
			float pumpWidth = width / 5f;
			float pumpHeight = height * 0.8f;
			
			// Left pump
			pumpBoxObjects.addAll(getPump(x + 2f, y + (height * 0.1f), pumpWidth, pumpHeight));
			
			// Monitor circles
			float circleDiameter = width / 12.0f;
			float circleSpacing = width / 16.0f;
			int maxCircles = 3;
			
			for(int circleNum = 0; circleNum < maxCircles; circleNum++) {
				pumpBoxObjects.add(getFilledCircle(x + (circleNum * (circleSpacing + circleDiameter)) + (width * 0.33f), y + (height / 2.0f) - (circleDiameter / 2.0f), circleDiameter));
			}
			
			// Right pump
			pumpBoxObjects.addAll(getPump(x + width - pumpWidth - 2, y + (height * 0.1f), pumpWidth, pumpHeight));
			
			return pumpBoxObjects;
		}
		
		/**
		 * Draws the vertical arrow at x from y1 to y2, a closed curve beside it and two labels.
		 * With x 89, y1 110 and y2 84.5, midY is 97.25 and the curve runs from (83, 106) through
		 * control point (93, 101.25) to (83, 94.5); the labels sit at y2 + 30 and 8 below that.
		 */
		private ArrayList<VisualObject> getPumpBoxArrow(float x, float y1, float y2) {
			ArrayList<VisualObject> arrowObjects = new ArrayList<VisualObject>();
			
			arrowObjects.add(new Arrow("", calculateX(x), calculateX(x), calculateY(y1), calculateY(y2), 0.3f, Color.BLUE, 0, 2));
			float midY = y1 + ((y2 - y1) / 2.0f);
			
			arrowObjects.add(createOrlPath("", x - 6, y1 - 4, x + 4, midY + 4, x - 6, y2 + 10, 0.3f, Color.BLUE));
			
			float baseTextY = y2 + 30;
			TextObject monObject = new TextObject("", calculateX(x - 40), calculateY(baseTextY + 8), "Pump mon", new Font("Arial", 0, 2));
			arrowObjects.add(monObject);
			
			TextObject reflectMonObject = new TextObject("", calculateX(x - 62), calculateY(baseTextY), "Pump reflect mon", new Font("Arial", 0, 2));
			arrowObjects.add(reflectMonObject);
			
			return arrowObjects;
		}
		
		/**
		 * Line and fill are both blue, and the single diameter is scaled through calculateWidth.
		 */
		public VisualObject getFilledCircle(float x, float y, float diameter) {
			Circle circle = new Circle("", calculateX(x), calculateY(y), calculateWidth(diameter));
			circle.setLineThickness(0.3f);
			circle.setLineColor(Color.BLUE);
			circle.setFillColor(Color.BLUE);
			
			return circle;
		}
		
		/**
		 * Draws a vertical line down the middle for the full height, a south-facing triangle
		 * anchored at the centre point, and a horizontal line across the full width at mid-height.
		 * For 10 x 16 the triangle is 8 wide and about 5.33 tall.
		 */
		public ArrayList<VisualObject> getPump(float x, float y, float width, float height) {
			ArrayList<VisualObject> pumpObjects = new ArrayList<VisualObject>();
			
			float pumpXMid = x + (width / 2.0f);
			float pumpYMid = y + (height / 2.0f);
			
			// Add vertical line
			pumpObjects.add(new Line("", calculateX(pumpXMid), calculateX(pumpXMid), calculateY(y), calculateY(y + height), 0.3f, Color.BLUE));
			
			// Add the triangle
			Triangle t = new Triangle("", calculateX(pumpXMid), calculateY(pumpYMid), calculateWidth(width - 2), calculateHeight(height / 3.0f), Orientation.SOUTH, 0.3f, Color.BLUE);	
			pumpObjects.add(t);
			
			// Add the horizontal line
			pumpObjects.add(new Line("", calculateX(x), calculateX(x + width), calculateY(pumpYMid), calculateY(pumpYMid), 0.3f, Color.BLUE));
			
			return pumpObjects;
		}
		
		/**
		 * Writes an SVG path of the form M start Q control end Z using already converted
		 * coordinates, so Path receives final positions. Z closes the outline with a straight edge
		 * back to the start point; each float is appended in its Float.toString form.
		 */
		private Path createOrlPath(String id, float startX, float startY, float midX, float midY, float endX, float endY, float lineThickness, Color c) {
			// Create path as an SVG quadratic curve
			StringBuffer buf = new StringBuffer();
			buf.append("M");
			buf.append(calculateX(startX)).append(" ");
			buf.append(calculateY(startY)).append(" Q");
			
			buf.append(calculateX(midX)).append(" ");
			buf.append(calculateY(midY)).append(" ");
			
			buf.append(calculateX(endX)).append(" ");
			buf.append(calculateY(endY)).append(" Z");
			
			Path p = new Path(id, buf.toString());
			p.setLineThickness(lineThickness);
			p.setLineColor(c);
			return p;
		}
		
		/**
		 * Does nothing for reversed arrows. Otherwise every value comes from curveSize 2 (4, 5,
		 * 6.5, -1, 6.5, -2) and is passed to the arrow's own addCurve with its current line
		 * colour, so changing curveSize rescales the whole bend.
		 */
		private void addCurve(Arrow arrow, boolean reverse) {
			if(!reverse) {
				int curveSize = 2;
				
				float x1Mod = curveSize * 2;
				float ctrlX1Mod = (curveSize * 2) + 1;
				float ctrlX2AndX2Mod = (curveSize * 3) + 0.5f;
				float ctrlY2Mod = curveSize / 2.0f;
				
				arrow.addCurve("", x1Mod, 0, ctrlX1Mod, 0, ctrlX2AndX2Mod, -ctrlY2Mod, ctrlX2AndX2Mod, -curveSize, 0.3f, arrow.getCurrentLineColor());
			}
		}
		
		/**
		 * nextInt(1) can only return 0, so the parent offset here is always 0, 0.
		 */
		public static void main(String[] args) {
			CplDraB card = new CplDraB("NTT831AA");
			
			Random r = new Random();
			int MAX_RAND = 1;
			int graphicsX = r.nextInt(MAX_RAND);
			int graphicsY = r.nextInt(MAX_RAND);
			
			System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);
			VisualCanvas canvas = new VisualCanvas(card.getGraphics("SHELF-18-5", graphicsX, graphicsY), 100, 100);
			canvas.activate();

			WindowsUtilities.openInJFrame(canvas, 600, 800, "Raman East", Color.LIGHT_GRAY);
			canvas.zoom(4.5);
		}
	}
