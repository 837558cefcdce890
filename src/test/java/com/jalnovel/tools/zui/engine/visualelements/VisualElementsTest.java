/*
 * Covers three visual-element behaviours. The spotlight demo is built on the Swing event thread,
 * and synthetic mouse moves are fed to its canvas to check that a square's outline turns blue
 * under the pointer and goes back when the pointer leaves. A 3-4-5 right triangle checks the
 * calculator's side lengths and angles. A two-line text checks that re-applying its own line
 * spacing leaves the second line where it was.
 */
package com.jalnovel.tools.zui.engine.visualelements;

import static org.junit.Assert.assertEquals;

import com.jalnovel.tools.zui.engine.Viewer;
import com.jalnovel.tools.zui.engine.VisualCanvas;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The spotlight demo's hover highlight, the triangle calculator's sides and angles, and a text's
 * line spacing.
 */
public class VisualElementsTest {

	@Test
	public void hoveringSquareOneOfTheSpotlightDemoTurnsItBlueUntilTheMouseLeaves() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			SpotlightDemo demo = new SpotlightDemo();
			// Relies on the demo's layout: the first child of the content pane is a JPanel whose
			// first child is the Viewer.
			Viewer viewer = (Viewer) ((JPanel) demo.getContentPane().getComponent(0)).getComponent(0);
			VisualCanvas canvas = viewer.getInnerCanvas();
			VisualObject square1 = null;
			// Linear search by id; if no object is named "Square 1", square1 stays null and the
			// first assertion throws a NullPointerException.
			for (VisualObject object : canvas.getAllVisualObjects()) {
				if (object.getId().equals("Square 1")) {
					square1 = object;
				}
			}
			try {
				// The pointer at (120,120) is expected to lie on Square 1, and (600,600) is
				// expected to lie off it.
				canvas.mouseMoved(new MouseEvent(canvas, MouseEvent.MOUSE_MOVED, 0, 0, 120, 120, 0, false));
				assertEquals(Color.BLUE, square1.getCurrentLineColor());
				canvas.mouseMoved(new MouseEvent(canvas, MouseEvent.MOUSE_MOVED, 0, 0, 600, 600, 0, false));
				// Leaving must restore the configured line colour, not merely some colour other
				// than blue.
				assertEquals(square1.getLineColor(), square1.getCurrentLineColor());
			} finally {
				viewer.dispose();
				demo.dispose();
			}
		});
	}

	@Test
	public void triangleCalculatorGivesSidesAndAnglesOfThreePoints() {
		// Vertices A(0,0), B(3,0) and C(0,4): side a, opposite A, runs from B to C and is
		// sqrt(9+16)=5; side b runs from A to C and is 4; side c runs from A to B and is 3; angle
		// A at the origin is 90 degrees.
		TriangleCalculator triangle = new TriangleCalculator(new Point2D.Double(0, 0), new Point2D.Double(3, 0),
				new Point2D.Double(0, 4));
		assertEquals(5.0, triangle.getASideLength(), 1e-9);
		assertEquals(4.0, triangle.getBSideLength(), 1e-9);
		assertEquals(3.0, triangle.getCSideLength(), 1e-9);
		assertEquals(90.0, triangle.getAAngleInDegrees(), 1e-9);
		assertEquals(180.0, triangle.getAAngleInDegrees() + triangle.getBAngleInDegrees() + triangle.getCAngleInDegrees(), 1e-9);
	}

	@Test
	public void settingTheLineSpacingItHasKeepsTheLines() {
		TextObject text = new TextObject("T1", 0, 0, "one", "two");
		Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
		// The first align sets the line positions, so the second line's y can be read as the
		// baseline for the comparison.
		text.align(g);
		float second = text.getTextLine(1).getY();
		// Sets the spacing to the value it already has; after aligning again, the second line must
		// not move by more than 0.001.
		text.setLineSpacing(text.getLineSpacing());
		text.align(g);
		assertEquals(second, text.getTextLine(1).getY(), 0.001);
	}
}
