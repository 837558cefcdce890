/*
 * Builds the shapes for a horizontally drawn card that is the mirror of the left-to-right layout:
 * the output port is on the left and the input port on the right, with a blue line between them.
 * The rest is an outer rectangle labelled DSCM-100 plus the type, the pec text, and Out and In
 * labels. getGraphics sets the inherited origin (48, 156), parent offset and 0.3 scale before
 * building any shape, and returns a new list with the outer rectangle last. main shows one
 * instance in a window.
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

	public class CplDscm100Type5_2 extends GenericGraphics {
		public static final float portSize = 9f;
		
		protected String pec = "";
		/**
		 * Shown after DSCM-100 in the rectangle text; a value that lacks the word type gets TYPE
		 * in front of it.
		 */
		protected String type = "";
		
		public CplDscm100Type5_2(String pec, String type) {
			this.pec = pec;
			this.type = type;
		}
		
		public CplDscm100Type5_2(String pec) {
			this(pec, "TYPE 5");
		}
		
		public CplDscm100Type5_2() {
			this("NTT870GE");
		}
		
		/**
		 * id names the outer rectangle and is the prefix for the port ids, here id-out on the left
		 * and id-in on the right; the other shapes get an empty id.
		 */
		public ArrayList<VisualObject> getGraphics(String id, float superX, float superY) {
			super.minX = 48;
			super.minY = 156;
			super.parentX = superX;
			super.parentY = superY;
			super.setScaleX(0.3f);
			super.setScaleY(0.3f);
			
			ArrayList<VisualObject> visualObjects = new ArrayList<VisualObject>();
			
			int mainX = 58;
			int mainWidth = 70;
			
			// The rectangle spans x 58..128 and y 183..228, and the ports, line and labels below
			// are placed against these edges.
			Rectangle mainRect = new Rectangle(id, calculateX(mainX), calculateY(183), calculateWidth(mainWidth), calculateHeight(45));
			String typeString = type;
			
			// The check ignores case: 5 becomes TYPE 5, while type 5 or TYPE 5 is kept as given. A
			// null type stays null and appears as null in the text.
			if(typeString != null && typeString.toLowerCase().indexOf("type") == -1) {
				typeString = "TYPE " + typeString;
			}
			
			mainRect.setText("DSCM-100 " + typeString);
			mainRect.setName(id);
			mainRect.setFontOffsetX(-2);
			mainRect.setFontOffsetY(-5);
			mainRect.setFont(new Font("Arial", 0, 3));
			mainRect.setInteractive(true);
			mainRect.setAutoHighlight(true);
			mainRect.setMinTextZoom(4);
			mainRect.setTextBackground(true);
			mainRect.setLineThickness(0.3f);
			mainRect.setFill(false);
			
			// Add PEC
			visualObjects.add(new TextObject("", calculateX(mainX - 1), calculateY(195), "PEC: " + pec, new Font("Arial", 0, 3)));
			
			// Add output port/port groups
			visualObjects.add(super.adjustText(new Rectangle(id + "-out", calculateX(49), calculateY(208.5f), calculateWidth(9), calculateHeight(9), 0.3f), "SC", -0.25f, -1, new Font("Arial", 0, 2), true, true, TextRotation.NONE));
			
			// Add input port/port groups
			visualObjects.add(super.adjustText(new Rectangle(id + "-in", calculateX(128), calculateY(208.5f), calculateWidth(9), calculateHeight(9), 0.3f), "SC", 0.25f, -1, new Font("Arial", 0, 2), true, true, TextRotation.NONE));
			
			// Add line between the ports
			visualObjects.add(new Line("", calculateX(58), calculateX(128), calculateY(213), calculateY(213), 0.3f, Color.BLUE));
			
			// Input and output labels
			visualObjects.add(new TextObject("", calculateX(60), calculateY(228), "Out", new Font("Arial", 0, 3)));
			visualObjects.add(new TextObject("", calculateX(118), calculateY(228), "In", new Font("Arial", 0, 3)));
			
			// Add main rectangle at the end so that it's the topmost item in the list
			visualObjects.add(mainRect);
			
			return visualObjects;
		}
		
		/**
		 * nextInt(1) can only return 0, so the offset is always 0, 0.
		 */
		public static void main(String[] args) {
			CplDscm100Type5_2 card = new CplDscm100Type5_2("NTT870GE");
			
			Random r = new Random();
			int MAX_RAND = 1;
			int graphicsX = r.nextInt(MAX_RAND);
			int graphicsY = r.nextInt(MAX_RAND);
			
			System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);
			VisualCanvas canvas = new VisualCanvas(card.getGraphics("SHELF-18-5", graphicsX, graphicsY), 100, 100);
			canvas.activate();

			WindowsUtilities.openInJFrame(canvas, 600, 800, "DSCM East", Color.WHITE);
			canvas.zoom(4.5);
		}
	}
