/*
 * Produces the SLA form of the CplLim4 card drawing by post-processing the parent's list.
 * removeLineAArrow runs on it, the title is set to SLA, and a south-pointing blue triangle
 * labelled A is added at base position 87.5, 97.25. The PEC code defaults to NTT830AA, and main
 * renders one instance for viewing.
 */
package craft.base.fwk.gui.graphics.lib.gen;

import craft.base.fwk.gui.graphics.engine.Orientation;
import craft.base.fwk.gui.graphics.engine.Triangle;
import craft.base.fwk.gui.graphics.engine.VisualCanvas;
import craft.base.fwk.gui.graphics.engine.VisualObject;
import craft.base.fwk.util.WindowsUtilities;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Random;

public class CplSla4 extends CplLim4 {
	
	public CplSla4(String pec) {
		this.pec = pec;
	}
	
	public CplSla4() {
		this("NTT830AA");
	}

	@Override
	public ArrayList<VisualObject> getGraphics(String id, float superX, float superY) {
		ArrayList<VisualObject> visualObjects = super.getGraphics(id, superX, superY);

		removeLineAArrow(visualObjects);
		setTitleText("SLA");
		Triangle t = new Triangle("", calculateX(87.5), calculateY(97.25), calculateWidth(22.5), calculateHeight(22.5), Orientation.SOUTH, .3f, Color.BLUE);
		t.setFontColor(Color.BLUE);
		// The negative offsets on both axes, -1 and -3.5, place the A relative to this
		// south-pointing triangle; the other SLA variants use their own offset pairs.
		visualObjects.add(super.adjustText(t, "A", -1f, -3.5f, new Font("Arial", Font.PLAIN, 3)));

		return visualObjects;
	}
	
	public static void main(String[] args) {
		CplSla4 card = new CplSla4("NTT830AA");
		
		//Position of the graphics on the screen can be random
		Random r = new Random();
		final int MAX_RAND = 1;
		// nextInt(MAX_RAND) ranges over 0 to MAX_RAND - 1, which here is only 0.
		int graphicsX = r.nextInt(MAX_RAND);
		int graphicsY = r.nextInt(MAX_RAND);
		System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);
		
		VisualCanvas canvas = new VisualCanvas(card.getGraphics("SHELF-18-5", graphicsX, graphicsY), 100, 100);
		canvas.activate();
		
		WindowsUtilities.openInJFrame(canvas, 600, 800, "SLA North", Color.white);

		canvas.zoom(4.5);
	}

}
