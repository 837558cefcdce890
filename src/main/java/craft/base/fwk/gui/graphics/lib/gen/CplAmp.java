/*
 * Builds the list of drawing objects for an amplifier site symbol. getGraphics first fixes this
 * symbol's origin and scale. It then appends an optional host highlight, twelve named connector
 * points, the filled body rectangle, a raised and a lowered border, a small triangle-and-square
 * icon and the site id text. Every position is written in a local grid and passed through the
 * inherited calculate helpers. So origin and scale are assigned before any of those helpers is
 * called.
 */
package craft.base.fwk.gui.graphics.lib.gen;

import craft.base.fwk.gui.graphics.engine.GraphicsManager;
import craft.base.fwk.gui.graphics.engine.Orientation;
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

public class CplAmp extends CplNetworkGraphics {
	boolean docStatus = false;
	ArrayList<String[]> docData;
	// the id of the site, displayed on the graphics
	String siteId;
	Orientation orientation = Orientation.EAST;
	// Unique id used to name the graphics and its connectors
	String uId;

	// true if the site is the 'current site'
	boolean hostSite = false;

	/**
	 * The plain AMP; there are no specific details informed besides the Id
	 * 
	 * @param newSiteId The id of the site, to be displayed
	 * @param host      true, if this is the 'host' site
	 * @param uniqueId  The unique id used to name the graphics
	 */
	public CplAmp(String newSiteId, boolean host, String uniqueId) {

		uId = uniqueId;
		siteId = newSiteId;
		hostSite = host;

	}

	/**
	 * Builds a fresh list on each call. The id argument is given only to the body rectangle. uId
	 * becomes the body's name and is the prefix of every connector.
	 */
	@Override
	public ArrayList<VisualObject> getGraphics(String id, float superX, float superY) {
		// Origin, parent offset and scale are assigned before the first calculate call below, so
		// all conversions in this pass use this symbol's values.
		minX = 0.5f;
		minY = -11.0f;

		parentX = superX;
		parentY = superY;

		super.setScaleX(33.3333333f);
		super.setScaleY(33.3333333f);

		ArrayList<VisualObject> visualObjects = new ArrayList<VisualObject>();

		// Highlight region drawn around the host site
		if (hostSite) {
			int OUTLINE_OFFSET = 8;
			// The highlight is a 98-unit square with a 12-unit margin around the body. The body x
			// of -2.5 minus 12 gives -14.5, y 7.5 minus 12 gives -4.5, and 74 plus 2 × 12 gives
			// 98. Both sides use calculateWidth.
			Rectangle hostHighlight = new Rectangle("host" + siteId, calculateX(-14.5), calculateY(-4.5), calculateWidth(98),
					calculateWidth(98));
			hostHighlight.setLineColor(GraphicsManager.getColor(GraphicsManager.GraphicConstant.SELECTED));
			visualObjects.add(hostHighlight);
		}

		// Connector ports around the amplifier
		addConnectors(visualObjects);

		// AMPLIFIER RECTANGLE
		Rectangle rect1 = new Rectangle(id, calculateX(-2.5), //
				calculateY(7.5), //
				calculateWidth(74), //
				calculateHeight(74));
		rect1.setFontOffsetX(62F);
		rect1.setFontOffsetY(5F);
		// Font size follows the integer part of scaleX: (int) 33.33 is 33, so 14 × 33 gives a
		// 462-point font.
		rect1.setFont(new Font("Arial", Font.PLAIN, 14 * (int) scaleX));
		rect1.setFill(true);
		rect1.setFillColor(GraphicsManager.getColor(GraphicsManager.GraphicConstant.BACKGROUND));
		// Naming the body with uId ties it to the connectors, which are named uId plus a compass
		// suffix.
		rect1.setName(uId);
		rect1.setLineThickness(calculateWidth(4));
		rect1.setLineColor(GraphicsManager.getColor(GraphicsManager.GraphicConstant.BACKGROUND));
		rect1.setInteractive(true);
		rect1.setAutoHighlight(true);
		visualObjects.add(rect1);

		// First border
		visualObjects.addAll(getRaisedBorder(2.5f, 12.5f, 66f, 66f, 				GraphicsManager.getColor(GraphicsManager.GraphicConstant.BACKGROUND)));

		// Second border
		visualObjects.addAll(getLoweredBorder(5.5f, 41.5f, 60f, 34f, 				GraphicsManager.getColor(GraphicsManager.GraphicConstant.BACKGROUND)));

		// The icon is anchored at local (16, 55), inside the lowered border that spans x 5.5 to
		// 65.5 and y 41.5 to 75.5.
		addIcon(visualObjects, 16f, 55f);

		// Add site name
		TextObject siteText = new TextObject("", calculateX(36 - siteId.length() * 4),
				calculateY(30), siteId,
				new Font("Arial", Font.PLAIN, 400));
		// The text x above moves left 4 units per character, keeping the id roughly centred near
		// 36: id "1" starts at 32 and "123" at 24.
		siteText.setTextBackground(true);
		siteText.setMinTextZoom(0.04);
		visualObjects.add(siteText);

		return visualObjects;

	}

	/**
	 * Draws the icon at local (x, y): a 15 × 15 north-pointing triangle with a small filled square
	 * near its lower left. With x 16 and y 55, the square's corner is at 16 − 15/8 = 14.125 and 55
	 * + 15 − 3.75 − 3 = 63.25.
	 */
	private void addIcon(ArrayList<VisualObject> visualObjects, float x, float y) {

		float TRI_X = x;
		float TRI_Y = y;

		float TRI_WIDTH = 15;
		float TRI_HEIGHT = 15;

		// Triangle at the bottom
		Triangle t = new Triangle("", calculateX(TRI_X),
				calculateY(TRI_Y), calculateWidth(TRI_WIDTH),
				calculateHeight(TRI_HEIGHT), Orientation.NORTH);
		t.setLineColor(GraphicsManager.getColor(GraphicsManager.GraphicConstant.FILL));
		t.setFillColor(GraphicsManager.getColor(GraphicsManager.GraphicConstant.INNER_GRAPHICS));
		visualObjects.add(t);

		// Small square

		float SQUARE_WIDTH = 3.75f;

		Square square = new Square("", calculateX(TRI_X - (TRI_WIDTH / 8)),
				calculateY(TRI_Y + TRI_HEIGHT - SQUARE_WIDTH - 3),
				calculateWidth(SQUARE_WIDTH)

		);
		square.setLineColor(GraphicsManager.getColor(GraphicsManager.GraphicConstant.FILL));
		square.setFillColor(GraphicsManager.getColor(GraphicsManager.GraphicConstant.FILL));
		visualObjects.add(square);

	}

	/**
	 * Adds twelve connector points, three per side, each named uId plus a compass suffix; for uId
	 * TEST the right-middle one is TESTE. The top row is at y 10.5 and the bottom row at 78.5. The
	 * left column is at x 0.5 and the right at 68.5. The middle of each side is at x 34.5 or y
	 * 44.5.
	 */
	private void addConnectors(ArrayList<VisualObject> visualObjects) {

		visualObjects.add(addConnectBox(3.5f, 10.5f, "NNW"));

		visualObjects.add(addConnectBox(34.5f, 10.5f, "N"));

		visualObjects.add(addConnectBox(65.5f, 10.5f, "NNE"));

		visualObjects.add(addConnectBox(68.5f, 13.5f, "ENE"));

		visualObjects.add(addConnectBox(68.5f, 44.5f, "E"));

		visualObjects.add(addConnectBox(68.5f, 75.5f, "ESE"));

		visualObjects.add(addConnectBox(65.5f, 78.5f, "SSE"));

		visualObjects.add(addConnectBox(34.5f, 78.5f, "S"));

		visualObjects.add(addConnectBox(3.5f, 78.5f, "SSW"));

		visualObjects.add(addConnectBox(0.5f, 75.5f, "WSW"));

		visualObjects.add(addConnectBox(0.5f, 44.5f, "W"));

		visualObjects.add(addConnectBox(0.5f, 13.5f, "WNW"));

	}

	/**
	 * Both the id and the name are uId plus location. The position is converted through
	 * calculateX/Y, but the size arguments are passed as raw values rather than through
	 * calculateWidth.
	 */
	private VisualObject addConnectBox(float x, float y, String location) {

		Rectangle newConnector = new Rectangle(uId + location, calculateX(x), calculateY(y), 1f, 1f, 0f);
		newConnector.setName(uId + location);
		return newConnector;
	}

	/**
	 * Demo entry point: draws a host amplifier with site 1 and uId TEST, so its connectors are
	 * named TESTN, TESTE and so on. It shows them in a 400 × 400 window zoomed by 4.5.
	 */
	public static void main(String[] args) {

		CplAmp card = new CplAmp("1", true, "TEST");

		VisualCanvas canvas = new VisualCanvas(card.getGraphics("OSID: TEST, SITE: 1", 80, 30), 10, 10);

		canvas.activate();
		WindowsUtilities.openInJFrame(canvas, 400, 400, "Visualization", Color.WHITE);

		canvas.zoom(4.5);

	}

}
