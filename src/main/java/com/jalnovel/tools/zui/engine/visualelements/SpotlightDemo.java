/*
 * Sets up a demo window around the shared Viewer. The constructor fills the viewer with squares
 * and spotlight paths from getVisualObjects, centres it at (240, 240) and lays it out beside a
 * combo box. run then shows the frame on the Swing event thread. The first square is the only one
 * given a mouse-over action: it turns its line blue while hovered and redraws the viewer's inner
 * canvas.
 */
package com.jalnovel.tools.zui.engine.visualelements;

import com.jalnovel.tools.zui.engine.Viewer;
import com.jalnovel.tools.zui.engine.VisualCanvas;
import com.jalnovel.tools.zui.engine.VisualMouseOverI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * This is the spotlight sample. It illustrates an interactive Spotlight.
 * 
 * After the viewer is created and centered, a combobox is added to the layout.
 */
class SpotlightDemo extends JFrame {

	private static final long serialVersionUID = 1L;

	/**
	 * These are the item labels for the combo box built in the constructor.
	 */
	private static final String CLEAR_GROUP = "clear";

	private static final String INNER_GROUP = "inner";

	private static final String OUTER_GROUP = "outer";

	/**
	 * The constructor gets the singleton instance of the Viewer and makes the
	 * calls to add the visual objects to the viewer and build the layout.
	 */
	public SpotlightDemo() {
		// Get an instance of the viewer.
		Viewer v = Viewer.getInstance();

		// The inner canvas is handed over so the hover callbacks can redraw it.
		ArrayList<VisualObject> visualObjects = getVisualObjects(v
				.getInnerCanvas());
		v.replaceVisualObjects(visualObjects);

		// center the viewer at (240, 240)
		v.setCenter(240.0, 240.0);

		JPanel contentPane = new JPanel();
		contentPane.setLayout(new BorderLayout());

		JPanel panel = new JPanel();
		// Wrapping the combo box in its own panel keeps it at its preferred size instead of
		// stretching it down the whole east region.
		panel.add(new JComboBox(new String[] { CLEAR_GROUP, INNER_GROUP,
				OUTER_GROUP }));

		// The viewer takes the centre region, so it gets all the space the east panel leaves.
		contentPane.add(v, BorderLayout.CENTER);
		contentPane.add(panel, BorderLayout.EAST);

		getContentPane().add(contentPane);
	}

	private ArrayList<VisualObject> getVisualObjects(final VisualCanvas vc) {

		ArrayList<VisualObject> visualObjects = new ArrayList<VisualObject>();
		Square square;
		// The squares have size 80 and sit at 80, 240 and 400; adding half the size gives 120, 280
		// and 440, the coordinates the spotlight paths below join.
		square = new Square("Square 1", 80f, 80f, 80f);
		square.setInteractive(true);
		// Only this square gets a mouse-over action; the other four are marked interactive without
		// one.
		square.addMouseOverAction(new VisualMouseOverI() {

			public void performMouseEnteredAction(VisualObject object,
					MouseEvent event) {
				object.setCurrentLineColor(Color.BLUE);
				// Redraw right after the colour change so the new line colour shows.
				vc.redraw();
			}

			public void performMouseExitedAction(VisualObject object,
					MouseEvent event) {
				// On exit, the current line colour goes back to the value from getLineColor.
				object.setCurrentLineColor(object.getLineColor());
				vc.redraw();
			}

		});
		visualObjects.add(square);

		square = new Square("Square 2", 240f, 240f, 80f);
		square.setInteractive(true);
		visualObjects.add(square);

		square = new Square("Square 3", 400f, 80f, 80f);
		square.setInteractive(true);
		visualObjects.add(square);

		square = new Square("Square 4", 80f, 400f, 80f);
		square.setInteractive(true);
		visualObjects.add(square);

		square = new Square("Square 5", 400f, 400f, 80f);
		square.setInteractive(true);
		visualObjects.add(square);

		Color color = null;

		SpotlightPath.SpotlightType spotType = SpotlightPath.SpotlightType.BIDIRECTIONAL;

		// Each group of three joins the same two points and differs only in the fifth argument,
		// 20, -20 or 0. These four groups link the corner points to the centre point (280, 280).
		visualObjects.add(new SpotlightPath("spotPath", 120f, 120f, 280f, 280f,
				20, 16, spotType, "toText", "fromText"));
		visualObjects.add(new SpotlightPath("spotPath", 120f, 120f, 280f, 280f,
				-20, 16, spotType, "toText", "fromText"));
		visualObjects.add(new SpotlightPath("spotPath", 120f, 120f, 280f, 280f,
				0, 16, spotType, "toText", "fromText"));

		visualObjects.add(new SpotlightPath("spotPath", 280f, 280f, 440f, 120f,
				20, 16, spotType, "toText", "fromText"));
		visualObjects.add(new SpotlightPath("spotPath", 280f, 280f, 440f, 120f,
				-20, 16, spotType, "toText", "fromText"));
		visualObjects.add(new SpotlightPath("spotPath", 280f, 280f, 440f, 120f,
				0, 16, spotType, "toText", "fromText"));

		visualObjects.add(new SpotlightPath("spotPath", 120f, 440f, 280f, 280f,
				20, 16, spotType, "toText", "fromText"));
		visualObjects.add(new SpotlightPath("spotPath", 120f, 440f, 280f, 280f,
				-20, 16, spotType, "toText", "fromText"));
		visualObjects.add(new SpotlightPath("spotPath", 120f, 440f, 280f, 280f,
				0, 16, spotType, "toText", "fromText"));

		visualObjects.add(new SpotlightPath("spotPath", 280f, 280f, 440f, 440f,
				20, 16, spotType, "toText", "fromText"));
		visualObjects.add(new SpotlightPath("spotPath", 280f, 280f, 440f, 440f,
				-20, 16, spotType, "toText", "fromText"));
		visualObjects.add(new SpotlightPath("spotPath", 280f, 280f, 440f, 440f,
				0, 16, spotType, "toText", "fromText"));

		// These pairs run round the outer square through (120, 120), (440, 120), (440, 440) and
		// (120, 440), with 0 as the fifth argument in one path of each pair and 80 or -80 in the
		// other.
		visualObjects.add(new SpotlightPath("spotPath", 120f, 120f, 440f, 120f,
				0, 16, spotType, "toText", "fromText"));
		visualObjects.add(new SpotlightPath("spotPath", 120f, 120f, 440f, 120f,
				-80, 16, spotType, "toText", "fromText"));

		visualObjects.add(new SpotlightPath("spotPath", 440f, 120f, 440f, 440f,
				0, 16, spotType, "toText", "fromText"));
		visualObjects.add(new SpotlightPath("spotPath", 440f, 120f, 440f, 440f,
				80, 16, spotType, "toText", "fromText"));

		visualObjects.add(new SpotlightPath("spotPath", 440f, 440f, 120f, 440f,
				0, 16, spotType, "toText", "fromText"));
		visualObjects.add(new SpotlightPath("spotPath", 440f, 440f, 120f, 440f,
				80, 16, spotType, "toText", "fromText"));

		visualObjects.add(new SpotlightPath("spotPath", 120f, 440f, 120f, 120f,
				0, 16, spotType, "toText", "fromText"));
		visualObjects.add(new SpotlightPath("spotPath", 120f, 440f, 120f, 120f,
				-80, 16, spotType, "toText", "fromText"));

		return visualObjects;
	}

	/**
	 * Runs the Swing specific initialization in the Event Dispatching thread.
	 */
	public void run() {
		// The frame setup is queued on the event dispatch thread, so run returns before the window
		// appears.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				setTitle("Spotlight demo"); //$NON-NLS-1$
				setSize(300, 300);
				setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				setVisible(true);
			}
		});
	}
}
