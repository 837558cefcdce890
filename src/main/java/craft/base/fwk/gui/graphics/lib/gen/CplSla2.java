/*
 * Produces the SLA form of the CplLim2 card drawing by editing the parent's object list. The
 * inherited removeLineAArrow is applied, the title becomes SLA, and an east-pointing blue triangle
 * labelled A is appended. The constructor stores pec, which is NTT830AA unless given, and main
 * opens a window showing one instance.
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

public class CplSla2 extends CplLim2 {
	
	public CplSla2(String pec) {
		this.pec = pec;
	}
	
	public CplSla2() {
		this("NTT830AA");
	}

	@Override
	public ArrayList<VisualObject> getGraphics(String id, float superX, float superY) {
		ArrayList<VisualObject> visualObjects = super.getGraphics(id, superX, superY);

		// Must follow super.getGraphics, which supplies the list being edited. The triangle is
		// appended afterwards, so it is not part of this call's input.
		removeLineAArrow(visualObjects);
		setTitleText("SLA");
		Triangle t = new Triangle("", calculateX(97.25), calculateY(120), calculateWidth(22.5), calculateHeight(22.5), Orientation.EAST, .3f, Color.BLUE);
		t.setFontColor(Color.BLUE);
		visualObjects.add(super.adjustText(t, "A", -6.0f, 1.0f, new Font("Arial", Font.PLAIN, 3)));

		return visualObjects;
	}
	
	public static void main(String[] args) {
		CplSla2 card = new CplSla2("NTT830AA");
		
		//Position of the graphics on the screen can be random
		Random r = new Random();
		final int MAX_RAND = 1;
		// With MAX_RAND at 1, nextInt can only yield 0, so the position is always 0, 0.
		int graphicsX = r.nextInt(MAX_RAND);
		int graphicsY = r.nextInt(MAX_RAND);
		System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);
		
		VisualCanvas canvas = new VisualCanvas(card.getGraphics("SHELF-18-5", graphicsX, graphicsY), 100, 100);
		canvas.activate();
		
		WindowsUtilities.openInJFrame(canvas, 600, 800, "SLA West", Color.white);

		canvas.zoom(4.5);
	}

}
