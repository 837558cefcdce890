/*
 * Builds the shapes for a vertically drawn card: a tall outer rectangle whose DSCM-100 type label
 * is turned a quarter turn, rotated pec text, and an input port above and an output port below
 * joined by a vertical blue line. In and Out labels complete it. getGraphics sets the inherited
 * origin (30, 21), parent offset and 0.3 scale before building any shape, and returns a new list
 * with the labelled rectangle last. main shows one instance in a window.
 */
package craft.base.fwk.gui.graphics.lib.gen;

import craft.base.fwk.gui.graphics.engine.Line;
import craft.base.fwk.gui.graphics.engine.Rectangle;
import craft.base.fwk.gui.graphics.engine.TextObject;
import craft.base.fwk.gui.graphics.engine.VisualCanvas;
import craft.base.fwk.gui.graphics.engine.VisualObject;
import craft.base.fwk.util.WindowsUtilities;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Random;

	public class CplDscm100Type5_3 extends GenericGraphics {
		public static final float portSize = 9f;
		
		protected String pec = "";
		/**
		 * Shown after DSCM-100 in the rotated rectangle label; a value that lacks the word type
		 * gets TYPE in front of it.
		 */
		protected String type = "";
		
		public CplDscm100Type5_3(String pec, String type) {
			this.pec = pec;
			this.type = type;
		}
		
		public CplDscm100Type5_3(String pec) {
			this(pec, "TYPE 5");
		}
		
		public CplDscm100Type5_3() {
			this("NTT870GE");
		}
		
		public ArrayList<VisualObject> getGraphics(String id, float superX, float superY) {
			// Quarter turn in radians, used only to rotate the pec text; the rectangle label uses
			// the TextRotation constant of the same name instead.
			double CLOCKWISE_90 = Math.PI / 2;
			
			super.minX = 30;
			super.minY = 21;
			super.parentX = superX;
			super.parentY = superY;
			super.setScaleX(0.3f);
			super.setScaleY(0.3f);
			
			ArrayList<VisualObject> visualObjects = new ArrayList<VisualObject>();
			
			// Spans x 30..75 and y 30..100; the ports sit just outside its top and bottom edges.
			Rectangle mainRect = new Rectangle(id, calculateX(30), calculateY(30), calculateWidth(45), calculateHeight(70));
			mainRect.setName(id);
			mainRect.setFont(new Font("Arial", 0, 3));
			mainRect.setInteractive(true);
			mainRect.setAutoHighlight(true);
			mainRect.setMinTextZoom(4);
			mainRect.setTextBackground(true);
			mainRect.setLineThickness(0.3f);
			mainRect.setFill(false);
			
			// Add PEC
			TextObject pecText = new TextObject("", calculateX(38), calculateY(82), "PEC: " + pec, new Font("Arial", 0, 3));
			pecText.rotate(CLOCKWISE_90);
			visualObjects.add(pecText);
			
			// Input and output ports
			visualObjects.add(super.adjustText(new Rectangle(id + "-in", calculateX(40.5f), calculateY(21), calculateWidth(9), calculateHeight(9), 0.3f), "SC", 3.25f, 2, new Font("Arial", 0, 2), true, true, TextRotation.NONE));
			
			// The output port starts at the bottom edge (y 100) and runs to 109; its label offset
			// of 2.5 differs from the input's 2.
			visualObjects.add(super.adjustText(new Rectangle(id + "-out", calculateX(40.5f), calculateY(100), calculateWidth(9), calculateHeight(9), 0.3f), "SC", 3.25f, 2.5f, new Font("Arial", 0, 2), true, true, TextRotation.NONE));
			
			// Add line between the ports
			visualObjects.add(new Line("", calculateX(45), calculateX(45), calculateY(30), calculateY(100), 0.3f, Color.BLUE));
			
			// Input and output labels
			visualObjects.add(new TextObject("", calculateX(50), calculateY(58), "In", new Font("Arial", 0, 3)));
			// In sits inside the rectangle, while Out at y 113 lies below the output port.
			visualObjects.add(new TextObject("", calculateX(50), calculateY(113), "Out", new Font("Arial", 0, 3)));
			
			// Finally add main rectangle and text
			String typeString = type;
			
			// The check ignores case: 5 becomes TYPE 5, while type 5 or TYPE 5 is kept as given. A
			// null type stays null and appears as null in the text.
			if(typeString != null && typeString.toLowerCase().indexOf("type") == -1) {
				typeString = "TYPE " + typeString;
			}
			
			// The rotated label is attached and the rectangle added in one step, after every other
			// shape, so it ends up last in the list.
			visualObjects.add(super.adjustText(mainRect, "DSCM-100 " + typeString, 18, -1.5f, new Font("Arial", 0, 3), true, true, GenericGraphics.TextRotation.CLOCKWISE_90));
			
			return visualObjects;
		}
		
		/**
		 * nextInt(1) can only return 0, so the offset is always 0, 0.
		 */
		public static void main(String[] args) {
			CplDscm100Type5_3 card = new CplDscm100Type5_3("NTT870GE");
			
			Random r = new Random();
			int MAX_RAND = 1;
			int graphicsX = r.nextInt(MAX_RAND);
			int graphicsY = r.nextInt(MAX_RAND);
			
			System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);
			VisualCanvas canvas = new VisualCanvas(card.getGraphics("SHELF-18-5", graphicsX, graphicsY), 100, 100);
			canvas.activate();

			WindowsUtilities.openInJFrame(canvas, 600, 800, "DSCM North", Color.WHITE);
			canvas.zoom(4.5);
		}
	}
