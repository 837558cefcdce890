package craft.base.fwk.gui.graphics.lib.gen;

import craft.base.fwk.gui.graphics.engine.Arrow;
import craft.base.fwk.gui.graphics.engine.Ellipse;
import craft.base.fwk.gui.graphics.engine.Line;
import craft.base.fwk.gui.graphics.engine.Orientation;
import craft.base.fwk.gui.graphics.engine.Rectangle;
import craft.base.fwk.gui.graphics.engine.Triangle;
import craft.base.fwk.gui.graphics.engine.VisualCanvas;
import craft.base.fwk.gui.graphics.engine.VisualObject;
import craft.base.fwk.util.WindowsUtilities;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.util.ArrayList;

/**
 * Generate graphics objects for a shelf whose connection lines leave towards the north and whose base platform is
 * located below the shelf rectangle. The shelf is modeled as a rounded rectangle; optionally, ingress and egress marks
 * are drawn on it and ADD and DROP controls are drawn next to it.
 */
public class CplShelfNorth extends GenericGraphics {

	/**
	 * Shown as the shelf label through rect.setText; no null check is made here.
	 */
	private String shelfAid;

	/** true to display egress and ingress points within the shelf contour */
	private boolean showInEg;

	/** true to display the shelf area covered with rectangle */
	private boolean shelfCover = true;

	/**
	 * Constructor. By default, ingress and egress are not displayed.
	 * 
	 * @param shelfAid
	 *            text displayed on the shelf
	 */
	public CplShelfNorth(String shelfAid) {
		this(shelfAid, false);

	}

	/**
	 * Constructor
	 * 
	 * @param shelfAid
	 *            text displayed on the shelf
	 * @param hostSite
	 *            true to display geometric objects representing ingress and egress
	 */
	public CplShelfNorth(String shelfAid, boolean hostSite) {
		super();
		this.shelfAid = shelfAid;
		this.showInEg = hostSite;
	}

	/**
	 * Builds the shelf in local units, with connection lines running north from y -30.5 down to
	 * the shelf top. The result list always holds two lines, two connectors and two ellipses; the
	 * shelf, base and optional marks are added only when shelfCover is true.
	 */
	public ArrayList<VisualObject> getGraphics(String id, float superposX, float superposY) {

		// Generic parameters
		minX = 0.5f;
		minY = 10f;
		this.parentX = superposX;
		this.parentY = superposY;
		super.setScaleX(8);
		super.setScaleY(8);

		ArrayList<VisualObject> cg = new ArrayList<VisualObject>();

		// Lines end at 11.5, one unit below the shelf top edge at 10.5, so they reach into the
		// rounded rectangle.
		final float DISPENSER_Y = 11.5f;

		cg.add(new Line("", this.calculateX(21), this.calculateX(21), this.calculateY(-30.5), this.calculateY(DISPENSER_Y), 1,
				Color.BLACK));
		// The egress connector sits at x 21 and the ingress connector at x 41.5, both at the far
		// end of their lines. Swapping the boolean swaps the "-Eg" and "-In" name suffixes.
		cg.add(addConnector(id, 21, -30.5f, false));

		cg.add(new Line("", this.calculateX(41.5), this.calculateX(41.5), this.calculateY(-30.5), this.calculateY(DISPENSER_Y), 1,
				Color.BLACK));
		cg.add(addConnector(id, 41.5f, -30.5f, true));

		cg.add(new Ellipse("", this.calculateX(41.5), this.calculateY(-18.5), this.calculateWidth(7), this.calculateHeight(7)));
		cg.add(new Ellipse("", this.calculateX(21), this.calculateY(-18.5), this.calculateWidth(7), this.calculateHeight(7)));


		// Without the cover, the shelf rectangle, the base platform and all showInEg marks are
		// left out, and only the connection lines, connectors and ellipses are returned.
		if (!shelfCover)
			return cg;

		// The shelf spans y 10.5 to 59 (10.5 + 48.5) and x 0.5 to 63, with corner arcs of 5 units.
		// It is built here but appended last, after the marks and the base.
		Rectangle rect = new Rectangle(id, this.calculateX(0.5f), this.calculateY(10.5f), this.calculateWidth(62.5f),
				this.calculateHeight(48.5f), this.calculateWidth(5), this.calculateHeight(5));
		rect.setText(this.shelfAid);
		rect.setFontOffsetX(40);
		rect.setFontOffsetY(150);
		rect.setFont(new Font("Arial", Font.PLAIN, 60));
		rect.setFill(true);
		rect.setFillColor(new Color(221, 221, 221));
		// The shelf takes the caller id as its name; the connectors derive their names from the
		// same id.
		rect.setName(id);
		rect.setInteractive(true);
		rect.setAutoHighlight(true);
		rect.setMinTextZoom(0.2);
		rect.setTextBackground(true);
		rect.setLineThickness(5f);

		// Ingress and egress marks, ADD and DROP controls
		if (showInEg) {
			Rectangle egress = new Rectangle(id, this.calculateX(12f), this.calculateY(-3.5f), this.calculateWidth(18), this.calculateHeight(14));
			egress.setName("egress");
			egress.setInteractive(true);
			egress.setLineColor(Color.BLUE);
			// The gradient runs from grey at the left edge to white at half the width (18 / 2 = 9
			// units). The cyclic flag repeats it, so the mark reads grey-white-grey across its
			// width.
			egress.setGradient(new GradientPaint(this.calculateX(12f), 0, new Color(170, 170, 170), this.calculateX(12f) + this.calculateWidth(18) / 2, 0,
					Color.WHITE, true));
			egress.setLineThickness(15);
			cg.add(egress);

			Rectangle ingress = new Rectangle(id, this.calculateX(34f), this.calculateY(-3.5f), this.calculateWidth(18), this.calculateHeight(14));
			ingress.setName("ingress");
			ingress.setInteractive(true);
			ingress.setGradient(new GradientPaint(this.calculateX(34f), 0, new Color(170, 170, 170), this.calculateX(34f) + this.calculateWidth(18) / 2, 0,
					Color.WHITE, true));
			ingress.setLineColor(Color.BLUE);
			ingress.setLineThickness(15);
			cg.add(ingress);

			// The upward triangle at x 20.5 sits over the egress line at x 21, and the downward
			// one at x 42.5 sits over the ingress line at x 41.5.
			Triangle t1 = new Triangle("", this.calculateX(20.5f), this.calculateY(-1.5f), this.calculateWidth(8), this.calculateHeight(8), Orientation.NORTH);
			t1.setFill(true);
			t1.setGradient(
					new GradientPaint(this.calculateX(20.5f) - this.calculateWidth(8) / 2, 0, new Color(0, 85, 0), this.calculateX(20.5f), 0, new Color(0, 255, 0), true));
			t1.setInteractive(false);
			cg.add(t1);

			Triangle t2 = new Triangle("", this.calculateX(42.5f), this.calculateY(+7.5f), this.calculateWidth(8), this.calculateHeight(8), Orientation.SOUTH);
			t2.setFill(true);
			t2.setGradient(new GradientPaint(this.calculateX(42.5f) - this.calculateWidth(8) / 2, 0, new Color(0, 85, 0), this.calculateX(42.5f), 0, new Color(0, 255, 0),
					true));
			t2.setInteractive(false);
			cg.add(t2);

			Rectangle add = new Rectangle(id, this.calculateX(72f), this.calculateY(18), this.calculateWidth(20), this.calculateHeight(15));
			add.setName("add");
			add.setLineThickness(10);
			// Here the gradient is vertical (x fixed at 0), unlike the horizontal gradients on the
			// marks above.
			add.setGradient(new GradientPaint(0, this.calculateY(18f), new Color(170, 170, 170), 0,
					this.calculateY(18f) + this.calculateHeight(15) / 2, Color.WHITE, true));
			cg.add(add);

			Rectangle drop = new Rectangle(id, this.calculateX(72f), this.calculateY(35), this.calculateWidth(20), this.calculateHeight(15));
			drop.setName("drop");
			drop.setLineThickness(10);
			drop.setGradient(new GradientPaint(0, this.calculateY(35f), new Color(170, 170, 170), 0,
					this.calculateY(35f) + this.calculateHeight(15) / 2, Color.WHITE, true));
			cg.add(drop);

			// The arrows run from x 63, the shelf right edge (0.5 + 62.5), to x 71, one unit short
			// of the controls at x 72.
			VisualObject addArrow = super.adjustText(new Arrow("", this.calculateX(63), this.calculateX(71), this.calculateY(25), this.calculateY(25), 7, Color.BLACK,
					35, 0), "ADD", 70, -75f, new Font("Arial", Font.PLAIN, 65), false, false, TextRotation.NONE);
			cg.add(addArrow);

			VisualObject dropArrow = super.adjustText(new Arrow("", this.calculateX(63), this.calculateX(71), this.calculateY(40), this.calculateY(40), 7, Color.BLACK,
					0, 35), "DROP", 70, 150, new Font("Arial", Font.PLAIN, 65), false, false, TextRotation.NONE);
			cg.add(dropArrow);

		}

		// Base platform
		Rectangle base = new Rectangle("", calculateX(14f), this.calculateY(59), this.calculateWidth(35f), this.calculateHeight(15.5f));
		base.setName("connector");
		base.setFill(true);
		base.setGradient(new GradientPaint(this.calculateX(14f), 0, Color.GRAY, this.calculateX(14f) + this.calculateWidth(35f) / 2, 0, Color.WHITE, true));
		cg.add(base);

		// The shelf is appended after everything else, so it comes last in the returned list.
		cg.add(rect);
		return cg;

	}

	/**
	 * Places a 1 by 1 unit white-outlined marker named id + "-In" or id + "-Eg"; that name is used
	 * both as the identifier and as the object name.
	 */
	private Rectangle addConnector(String id, float x, float y, boolean ingress) {
		final String suffix = ingress ? "-In" : "-Eg";

		String connectorName = id + suffix;
		Rectangle connector = new Rectangle(connectorName, this.calculateX(x), this.calculateY(y), this.calculateWidth(1), this.calculateHeight(1));
		connector.setName(connectorName);
		connector.setLineColor(Color.WHITE);
		return connector;
	}

	/**
	 * @return the showInEg
	 */
	public boolean isShowInEg() {
		return this.showInEg;
	}

	/**
	 * @param showInEg
	 *            the showInEg to set
	 */
	public void setShowInEg(boolean showInEg) {
		this.showInEg = showInEg;
	}

	/**
	 * @return the shelfCover
	 */
	public boolean showShelfCover() {
		return shelfCover;
	}

	/**
	 * @param shelfCover
	 *            the shelfCover to set
	 */
	public void setShelfCover(boolean shelfCover) {
		this.shelfCover = shelfCover;
	}

	/**
	 * Demo that draws one shelf with marks and controls at a fixed position inside a frame.
	 */
	public static void main(String[] args) {
		CplShelfNorth s = new CplShelfNorth("Shelf-1");
		s.setShowInEg(true);

		final int graphics_x = 15;
		final int graphics_y = 485;
		System.out.println("Graphics position: " + graphics_x + ", " + graphics_y);

		// Generate graphics and store result within a canvas
		VisualCanvas canvas = new VisualCanvas(s.getGraphics("SHELF-18-5", graphics_x, graphics_y), 100, 100);

		// Open a dialog with a visual canvas within it
		canvas.activate();
		WindowsUtilities.openInJFrame(canvas, 300, 500, "Shelf", Color.WHITE);
		canvas.zoom(0.3);

	}

}
