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
import java.util.Random;

/**
 * Generate graphics objects for a shelf whose connection lines leave towards the south and whose base platform is
 * located above the shelf rectangle. The shelf is modeled as a rounded rectangle; optionally, ingress and egress marks
 * are drawn on it and ADD and DROP controls are drawn next to it.
 */
public class CplShelfSouth extends GenericGraphics {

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
	public CplShelfSouth(String shelfAid) {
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
	public CplShelfSouth(String shelfAid, boolean hostSite) {
		super();
		this.shelfAid = shelfAid;
		this.showInEg = hostSite;
	}

	/**
	 * Mirror of the north variant: the connection lines run south from the shelf to y 97, and the
	 * base sits on top of the shelf. The shelf rectangle itself keeps the same coordinates.
	 */
	public ArrayList<VisualObject> getGraphics(String id, float superposX, float superposY) {

		// Generic parameters
		minX = 0.5f;
		// minX, minY, the parent position and both scales must be set before any
		// calculateX/calculateY call in this method, because all coordinates below depend on them.
		minY = -1.5f;
		this.parentX = superposX;
		this.parentY = superposY;
		super.setScaleX(8);
		super.setScaleY(8);

		ArrayList<VisualObject> cg = new ArrayList<>();

		// Lines start at 55, four units above the shelf bottom at 59 (10.5 + 48.5), so they begin
		// inside the shelf and run down to 97.
		final float DISPENSER_Y = 55.0f;

		cg.add(new Line("", this.calculateX(21), this.calculateX(21), this.calculateY(DISPENSER_Y), this.calculateY(97), 1, Color.BLACK));
		// Here the connector at x 21 gets the "-In" suffix and the one at x 41.5 gets "-Eg", the
		// reverse of the north variant.
		cg.add(addConnector(id, 21, 97, true));

		cg.add(new Line("", this.calculateX(41.5), this.calculateX(41.5), this.calculateY(DISPENSER_Y), this.calculateY(97), 1, Color.BLACK));
		cg.add(addConnector(id, 41.5f, 97, false));

		// The ellipses sit at y 82, on the lines between the shelf bottom (59) and the connectors
		// (97).
		cg.add(new Ellipse("", this.calculateX(41.5), this.calculateY(82), this.calculateWidth(7), this.calculateHeight(7)));
		cg.add(new Ellipse("", this.calculateX(21), this.calculateY(82), this.calculateWidth(7), this.calculateHeight(7)));


		// With the cover off, only lines, connectors and ellipses are returned; the shelf, base
		// and marks are skipped even if showInEg is true.
		if (!shelfCover)
			return cg;

		Rectangle rect = new Rectangle(id, this.calculateX(0.5f), this.calculateY(10.5f), this.calculateWidth(62.5f),
				this.calculateHeight(48.5f), this.calculateWidth(5), this.calculateHeight(5));
		rect.setText(this.shelfAid);
		rect.setFontOffsetX(40);
		rect.setFontOffsetY(150);
		rect.setFont(new Font("Arial", Font.PLAIN, 60));
		rect.setFill(true);
		rect.setFillColor(new Color(221, 221, 221));
		rect.setName(id);
		rect.setInteractive(true);
		rect.setAutoHighlight(true);
		rect.setMinTextZoom(0.2);
		rect.setTextBackground(true);
		rect.setLineThickness(5f);

		// Ingress and egress marks, ADD and DROP controls
		if (showInEg) {
			// The marks start at y 59, the shelf bottom edge, and extend 14 units downward toward
			// the outgoing lines.
			Rectangle egress = new Rectangle(id, this.calculateX(12f), this.calculateY(59), this.calculateWidth(18), this.calculateHeight(14));
			egress.setName("ingress");
			egress.setInteractive(true);
			egress.setLineColor(Color.BLUE);
			egress.setLineThickness(15);
			// The horizontal gradient is cyclic with its period at half the width (9 units),
			// giving grey-white-grey across the mark.
			egress.setGradient(new GradientPaint(this.calculateX(12f), 0, new Color(170, 170, 170), this.calculateX(12f) + this.calculateWidth(18) / 2, 0,
					Color.WHITE, true));
			cg.add(egress);

			Rectangle ingress = new Rectangle(id, this.calculateX(34f), this.calculateY(59), this.calculateWidth(18), this.calculateHeight(14));
			ingress.setName("egress");
			ingress.setInteractive(true);
			ingress.setGradient(new GradientPaint(this.calculateX(34f), 0, new Color(170, 170, 170), this.calculateX(34f) + this.calculateWidth(18) / 2, 0,
					Color.WHITE, true));
			ingress.setLineThickness(15);
			ingress.setLineColor(Color.BLUE);
			cg.add(ingress);

			// The triangles at x 20.5 and x 42.5 line up with the connection lines at x 21 and x
			// 41.5.
			Triangle t1 = new Triangle("", this.calculateX(20.5f), this.calculateY(+61f), this.calculateWidth(8), this.calculateHeight(8), Orientation.NORTH);
			t1.setFill(true);
			t1.setGradient(
					new GradientPaint(this.calculateX(20.5f) - this.calculateWidth(8) / 2, 0, new Color(0, 85, 0), this.calculateX(20.5f), 0, new Color(0, 255, 0), true));
			t1.setInteractive(false);
			cg.add(t1);

			Triangle t2 = new Triangle("", this.calculateX(42.5f), this.calculateY(+69), this.calculateWidth(8), this.calculateHeight(8), Orientation.SOUTH);
			t2.setFill(true);
			t2.setGradient(new GradientPaint(this.calculateX(42.5f) - this.calculateWidth(8) / 2, 0, new Color(0, 85, 0), this.calculateX(42.5f), 0, new Color(0, 255, 0),
					true));
			t2.setInteractive(false);
			cg.add(t2);

			// The ADD and DROP boxes and their arrows use the same coordinates as the north
			// variant, because the shelf rectangle does not move between the two variants.
			Rectangle add = new Rectangle(id, this.calculateX(72f), this.calculateY(18), this.calculateWidth(20), this.calculateHeight(15));
			add.setName("add");
			add.setLineThickness(10);
			add.setGradient(new GradientPaint(0, this.calculateY(18f), new Color(170, 170, 170), 0,
					this.calculateY(18f) + this.calculateHeight(15) / 2, Color.WHITE, true));
			cg.add(add);

			Rectangle drop = new Rectangle(id, this.calculateX(72f), this.calculateY(35), this.calculateWidth(20), this.calculateHeight(15));
			drop.setName("drop");
			drop.setLineThickness(10);
			drop.setGradient(new GradientPaint(0, this.calculateY(35f), new Color(170, 170, 170), 0,
					this.calculateY(35f) + this.calculateHeight(15) / 2, Color.WHITE, true));
			cg.add(drop);

			VisualObject addArrow = super.adjustText(new Arrow("", this.calculateX(63), this.calculateX(71), this.calculateY(25), this.calculateY(25), 7, Color.BLACK,
					35, 0), "ADD", 70, -75f, new Font("Arial", Font.PLAIN, 65), false, false, TextRotation.NONE);
			cg.add(addArrow);

			VisualObject dropArrow = super.adjustText(new Arrow("", this.calculateX(63), this.calculateX(71), this.calculateY(40), this.calculateY(40), 7, Color.BLACK,
					0, 35), "DROP", 70, 150, new Font("Arial", Font.PLAIN, 65), false, false, TextRotation.NONE);
			cg.add(dropArrow);

		}

		// Base platform
		Rectangle base = new Rectangle("", calculateX(14f), this.calculateY(-5), this.calculateWidth(35f), this.calculateHeight(15.5f));
		base.setFill(true);
		base.setName("connector");
		base.setGradient(new GradientPaint(this.calculateX(14f), 0, Color.GRAY, this.calculateX(14f) + this.calculateWidth(35f) / 2, 0, Color.WHITE, true));
		cg.add(base);
		// The shelf is appended after the base and the marks, so it is the last element of the
		// returned list.
		cg.add(rect);

		return cg;

	}

	/**
	 * Places a 1 by 1 unit white-outlined marker named id + "-In" or id + "-Eg"; the same string
	 * is used as both identifier and name.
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

	public static void main(String[] args) {
		CplShelfSouth s = new CplShelfSouth("Shelf-1");
		s.setShowInEg(true);

		// The demo position is random, each coordinate in the range 0 to 39, so repeated runs show
		// the shape at different offsets; the chosen values are printed.
		final int MAX_RAND = 40;
		Random r = new Random();
		final int graphics_x = r.nextInt(MAX_RAND);
		final int graphics_y = r.nextInt(MAX_RAND);
		System.out.println("Graphics position: " + graphics_x + ", " + graphics_y);

		// Generate graphics and store result within a canvas
		VisualCanvas canvas = new VisualCanvas(s.getGraphics("SHELF-18-5", graphics_x, graphics_y), 100, 100);

		// Open a dialog with a visual canvas within it
		canvas.activate();
		WindowsUtilities.openInJFrame(canvas, 300, 500, "Shelf", Color.WHITE);
		canvas.zoom(0.3);

	}

}
