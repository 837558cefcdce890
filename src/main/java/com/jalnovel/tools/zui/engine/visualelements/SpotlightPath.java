package com.jalnovel.tools.zui.engine.visualelements;

import com.jalnovel.tools.zui.engine.Orientation;
import com.jalnovel.tools.zui.engine.VisualCanvas;
import com.jalnovel.tools.zui.engine.ZuiLogger;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Defines a SpotlightPath.<br/>
 * This object will display a wire between two end points or a spotlight
 * unidirectional or bidirectional.
 * <p>
 * <b>NOTE:</b>
 * <br/>
 * the curve is handled by the arch value:
 * <br/>
 * - 0 for a straight line<br/>
 * - a positive value for an arc to the west for a vertical line and will go to
 * the north for a horizontal line<br/>
 * - a negative value for an arc to the east for a vertical line and will go to
 * the south for a horizontal line
 * 
 */
public class SpotlightPath extends VisualObject
{

	/**
	 * Defines the spotlight type that could be highlighted.
	 * 
	 */
	public enum SpotlightType
	{
		/**
		 * The highlighted will be a line.
		 */
		LINE,
		/**
		 * The highlighted will be a line and a triangle pointing to the "To"
		 * side.
		 */
		UNIDIRECTIONAL,

		/**
		 * The highlighted will be a line and a triangle in each direction.
		 */
		BIDIRECTIONAL

	}

	/**
	 * Spotlight Path x position.
	 */
	protected float x;
	/**
	 * Spotlight Path y position.
	 */
	protected float y;
	/**
	 * Spotlight Path width.
	 */
	protected float width;
	/**
	 * Spotlight Path height.
	 */
	protected float height;
	/**
	 * Arching portion, see start up description.
	 */
	protected float arch;
	/**
	 * Defines the starting point of the line.
	 */
	protected Point2D.Float startPoint;
	/**
	 * Defines the ending point of the line.
	 */
	protected Point2D.Float endPoint;
	/**
	 * Spotlight is active or not.
	 */
	private boolean spotlight = false;
	/**
	 * Internal shape to display.
	 */
	private Map<String, VisualObject> internalShapes = new HashMap<String, VisualObject>();
	/**
	 * Line thickness of the whole spotlight.<br/>
	 * Thickness should be an even number or it will not be displayed
	 * symmetrically.
	 */
	private int lineThickness;
	/**
	 * The color of the triangle arrow.
	 */
	private Color triangleColor = Color.GREEN.brighter();
	/**
	 * The spot light type, LINE/BI/UNI. Line being the default.
	 */
	private SpotlightType spotlightType = SpotlightType.LINE;
	/**
	 * Constant default width of spotlight.
	 */
	private static final int DEFAULT_WIDTH = 16;
	/**
	 * Text shown at the start of the spotlight.
	 */
	private String fromText = null;
	/**
	 * Text shown at the end of the spotlight.
	 */
	private String toText = null;
	/**
	 * Color of the line when the spotlight is not active.
	 */
	private Color wireColor = Color.WHITE.darker();

	/**
	 * Visual object name for the to text.
	 */
	private static final String TO_TEXT_TAG = "toText";
	/**
	 * Visual object name for the from text.
	 */
	private static final String FROM_TEXT_TAG = "fromText";
	/**
	 * Text background color.
	 */
	private static final Color TEXT_BACKGROUND_COLOR = new Color(0xEE, 0xEE,
			0xEE);
	/**
	 * Text background border color.
	 */
	private static final Color TEXT_BACKGROUND_BORDER = new Color(0x33, 0x33,
			0x33);

	/**
	 * Constructor with the end point coordinates.
	 * 
	 * @param identifier
	 *            objects identifier
	 * @param x1
	 *            start X
	 * @param y1
	 *            start Y
	 * @param x2
	 *            end X
	 * @param y2
	 *            end Y
	 * @param arch
	 *            the arches value
	 */
	public SpotlightPath(String identifier, float x1, float y1, float x2,
			float y2, float arch)
	{
		this(identifier, x1, y1, x2, y2, arch, DEFAULT_WIDTH,
				SpotlightType.LINE);
	}

	/**
	 * Constructor for spot light path with UNI or Bi directionally set.
	 * 
	 * @param identifier
	 *            identifier
	 * @param x1
	 *            rectangle start x
	 * @param y1
	 *            rectangle start y
	 * @param x2
	 *            rectangle end x
	 * @param y2
	 *            rectangle end y
	 * @param arch
	 *            arch value
	 * @param lineThickness
	 *            the total spotlight thickness
	 * @param type
	 *            the type of spotlight desired
	 */
	public SpotlightPath(String identifier, float x1, float y1, float x2,
			float y2, float arch, int lineThickness, SpotlightType type)
	{
		this(identifier, x1, y1, x2, y2, arch, lineThickness, type, null, null);
	}

	/**
	 * Constructor for spot light path with UNI or Bi directionally set.
	 * 
	 * @param identifier
	 *            identifier
	 * @param x1
	 *            rectangle start x
	 * @param y1
	 *            rectangle start y
	 * @param x2
	 *            rectangle end x
	 * @param y2
	 *            rectangle end y
	 * @param arch
	 *            arch value
	 * @param lineThickness
	 *            the total spotlight thickness
	 * @param type
	 *            the type of spotlight desired
	 * @param toText
	 *            the to text
	 * @param fromText
	 *            the from text
	 */
	public SpotlightPath(String identifier, float x1, float y1, float x2,
			float y2, float arch, int lineThickness, SpotlightType type,
			String toText, String fromText)
	{
		super(identifier);
		this.setFill(false);
		this.lineThickness = lineThickness;

		// Values below 2 are raised to 2 so that lineThickness / 2 stays at least 1; triangles and
		// text are sized from that half, and a half of 0 would draw nothing.
		if (lineThickness < 2)
		{
			ZuiLogger.warn("stroke width cannot be < 2, "
					+ "changing strokeWidth to min value");
			this.lineThickness = 2;
		}

		setCurrentLineColor(wireColor);
		x = Math.min(x1, x2);
		y = Math.min(y1, y2);
		width = Math.abs(x2 - x1);
		height = Math.abs(y2 - y1);
		this.arch = arch;
		startPoint = new Point2D.Float(x1, y1);
		endPoint = new Point2D.Float(x2, y2);
		spotlightType = type;
		this.toText = toText;
		this.fromText = fromText;
	}

	/**
	 * Finds and sets the proper path of this object And returns it.
	 * 
	 * @return the path of this shape
	 */
	public Shape getShape()
	{
		super.shape = makePath(lineThickness);
		return super.shape;
	}

	/**
	 * Override the lineColor method , to also set the drawLineColor to the
	 * wire color.
	 * 
	 * @param c
	 *            the line color
	 */
	public void setLineColor(Color c)
	{
		// The parent stores c as the line color, then the current color is put back to the wire
		// color so an inactive path keeps showing the wire.
		super.setLineColor(c);

		/*
		 * This is done to set the wireColor of the shape
		 */
		super.setCurrentLineColor(wireColor);
	}

	/**
	 * Add the triangles and the text of the spot light.
	 * 
	 * @param source
	 *            the source orientation
	 * @param target
	 *            the target orientation
	 */
	private void addTrianglesAndText(Orientation source, Orientation target)
	{
		if (isOrientationValid(source) && isOrientationValid(target))
		{
			addTrianglesAndText(source.getTheta(), target.getTheta());
		}
		else
		{
			ZuiLogger
					.error("Invalid orientation values given, triangles not added");
		}
	}

	/**
	 * Helper function to verify if not center or unknown orientaion such as not
	 * to paint a trianlges where we do not want it.
	 * 
	 * @param o
	 *            the orientation to check
	 * @return true if valid
	 */
	private boolean isOrientationValid(Orientation o)
	{
		return !Orientation.CENTER.equals(o)
				&& !Orientation.UNKNOWN.equals(o);
	}

	/**
	 * Add the triangles and the text of the spot light.
	 * 
	 * @param sourceAngle
	 *            the source angle for the from triangle
	 * @param targetAngle
	 *            the target angle for the to triangle
	 */
	private void addTrianglesAndText(double sourceAngle, double targetAngle)
	{
		addTriangles(sourceAngle, targetAngle);

		addText();

	}

	/**
	 * Add the triangles to the path.
	 * 
	 * @param sourceAngle
	 *            the source angle for the from triangle
	 * @param targetAngle
	 *            the target angle for the to triangle
	 */
	private void addTriangles(double sourceAngle, double targetAngle)
	{
		// Cleared first because curvePath runs on every getShape and makePath call, which would
		// otherwise pile up triangles and text.
		internalShapes.clear();
		if (spotlightType.equals(SpotlightType.BIDIRECTIONAL))
		{
			IsoscelesTriangle iT = createTriangle(sourceAngle, true);
			iT.setLineColor(triangleColor);
			iT.setFillColor(triangleColor);
			internalShapes.put(iT.getId(), iT);
		}

		if (spotlightType.equals(SpotlightType.UNIDIRECTIONAL)
				|| spotlightType.equals(SpotlightType.BIDIRECTIONAL))
		{
			IsoscelesTriangle iT = createTriangle(targetAngle, false);
			iT.setLineColor(triangleColor);
			iT.setFillColor(triangleColor);
			internalShapes.put(iT.getId(), iT);
		}
	}

	/**
	 * Add the text to the path.
	 */
	private void addText()
	{

		Font font = new Font("Arial", Font.PLAIN, lineThickness);
		// Integer division runs before the float widening, so an odd thickness loses its half: 7
		// gives part = 3, not 3.5.
		float part = lineThickness / 2;

		if (fromText != null)
		{

			// Text is placed a quarter thickness to the right and a half thickness above the end
			// point, e.g. thickness 16 puts it 4 right and 8 up.
			float x1 = startPoint.x + part / 2.0f;
			float y1 = startPoint.y - part;

			TextObject t = new TextObject(getId() + "-" + FROM_TEXT_TAG, x1,
					y1, fromText, font);
			t.setTextBackground(true, TEXT_BACKGROUND_COLOR,
					TEXT_BACKGROUND_BORDER);
			internalShapes.put(t.getId(), t);
		}
		if (toText != null)
		{

			float x1 = endPoint.x + part / 2.0f;
			float y1 = endPoint.y - part;

			TextObject t = new TextObject(getId() + "-" + TO_TEXT_TAG, x1, y1,
					toText, font);
			t.setTextBackground(true, TEXT_BACKGROUND_COLOR,
					TEXT_BACKGROUND_BORDER);
			internalShapes.put(t.getId(), t);
		}
	}

	/**
	 * Create the triangle of the Spot light such that it points the proper way.
	 * 
	 * @param angle
	 *            the angle of the triangle
	 * @param isFrom
	 *            if this triangle starts at the from side
	 * @return the Triangle
	 */
	private IsoscelesTriangle createTriangle(double angle, boolean isFrom)
	{
		Point2D.Float p;

		if (isFrom)
		{
			p = startPoint;
		}
		else
		{
			p = endPoint;
		}

		// Triangle base and height are both half the thickness (integer division); with the
		// minimum thickness of 2 the triangle is 1 by 1.
		float part = lineThickness / 2;
		String idPortion;
		if (isFrom)
		{
			idPortion = "-Start";
		}
		else
		{
			idPortion = "-End";
		}

		IsoscelesTriangle iT = new IsoscelesTriangle(getId() + idPortion, p.x,
				p.y, part, part, angle, 0.3f, triangleColor);

		return iT;

	}

	/**
	 * Sets up the path of the curve.
	 * 
	 * @param path
	 *            the general path to add the curve to.
	 */
	private void curvePath(GeneralPath path)
	{
		if (path == null)
		{
			ZuiLogger.error("GeneralPath parameter should not be null");
			return;
		}

		// Equal x means a vertical segment: both control points shift sideways by arch, so
		// positive arch bows toward larger x.
		if (startPoint.x == endPoint.x)
		{
			path.curveTo(startPoint.x + arch, startPoint.y, endPoint.x + arch,
					endPoint.y, endPoint.x, endPoint.y);
			setVerticalCurveArrows();
		}
		else if (startPoint.y == endPoint.y)
		{
			// Equal y means a horizontal segment: both control points shift by arch in y.
			path.curveTo(startPoint.x, startPoint.y + arch, endPoint.x, endPoint.y
					+ arch, endPoint.x, endPoint.y);
			setHorizontalCurveArrows();
		}
		else
		{
			// For a diagonal the arch sign picks which corner of the bounding box both control
			// points sit on; its size is ignored. Zero puts the controls on the end points, giving
			// a straight segment.
			if (arch > 0)
			{
				path.curveTo(endPoint.x, startPoint.y,
						endPoint.x, startPoint.y,
						endPoint.x, endPoint.y);
			}
			else if (arch < 0)
			{
				path.curveTo(startPoint.x, endPoint.y, startPoint.x, endPoint.y,
						endPoint.x, endPoint.y);
			}
			else
			{
				path.curveTo(startPoint.x, startPoint.y, endPoint.x, endPoint.y,
						endPoint.x, endPoint.y);
			}

			setMiscArrows();
		}
	}

	/**
	 * Set the arrows given the arch value for a vertical line spotlight.
	 */
	private void setVerticalCurveArrows()
	{
		if (arch > 0)
		{
			addTrianglesAndText(Orientation.WEST, Orientation.WEST);
		}
		else if (arch < 0)
		{
			addTrianglesAndText(Orientation.EAST, Orientation.EAST);
		}
		else
		{
			/*
			 * If straight line
			 */
			if (startPoint.y < endPoint.y)
			{
				addTrianglesAndText(Orientation.NORTH, Orientation.SOUTH);
			}
			else
			{
				addTrianglesAndText(Orientation.SOUTH, Orientation.NORTH);
			}
		}
	}

	/**
	 * Set the arrows given the arch value for a horizontal line spotlight.
	 */
	private void setHorizontalCurveArrows()
	{
		if (arch > 0)
		{
			addTrianglesAndText(Orientation.NORTH, Orientation.NORTH);
		}
		else if (arch < 0)
		{
			addTrianglesAndText(Orientation.SOUTH, Orientation.SOUTH);
		}
		else
		{
			/*
			 * If straight line
			 */
			if (startPoint.x < endPoint.x)
			{
				addTrianglesAndText(Orientation.WEST, Orientation.EAST);
			}
			else
			{
				addTrianglesAndText(Orientation.EAST, Orientation.WEST);
			}
		}
	}

	/**
	 * Set the arrows given the arch value for a diagonal line spotlight.
	 */
	private void setMiscArrows()
	{
		/*
		 * Set the arrows accordingly by getting the angles of the triangles,
		 * these help in getting the angles every time, for all angles.
		 */
		if (startPoint.x < endPoint.x && startPoint.y > endPoint.y)
		{
			if (arch > 0)
			{
				addTrianglesAndText(Orientation.WEST, Orientation.NORTH);
			}
			else if (arch < 0)
			{
				addTrianglesAndText(Orientation.SOUTH, Orientation.EAST);
			}
			else
			{
				// Up-right case: the angle at the start point of the right triangle with corner
				// (end.x, start.y) is subtracted from a full turn. The opposite end uses that
				// angle plus pi, wrapped into [0, 2 pi).
				double sourceAngleDeg = 2.0 * Math.PI
						- new TriangleCalculator(this.startPoint,
								this.endPoint,
								new Point2D.Float(this.endPoint.x,
										this.startPoint.y))
								.getAAngle();
				double targetAngleDeg = (sourceAngleDeg + Math.PI)
						% (2.0 * Math.PI);
				// The reversed angle goes to the start triangle and the forward angle to the end
				// triangle, so the two arrowheads face opposite ways along the line.
				addTrianglesAndText(targetAngleDeg, sourceAngleDeg);

			}
		}
		else if ((startPoint.x < endPoint.x) && (startPoint.y < endPoint.y))
		{
			if (arch > 0)
			{
				addTrianglesAndText(Orientation.WEST, Orientation.SOUTH);
			}
			else if (arch < 0)
			{
				addTrianglesAndText(Orientation.NORTH, Orientation.EAST);
			}
			else
			{
				// Down-right case: the triangle angle is used directly, since y grows downward on
				// screen.
				double sourceAngleDeg = new TriangleCalculator(this.startPoint,
						this.endPoint,
						new Point2D.Float(this.endPoint.x, this.startPoint.y))
						.getAAngle();

				double targetAngleDeg = (sourceAngleDeg + Math.PI)
						% (2.0 * Math.PI);
				addTrianglesAndText(targetAngleDeg, sourceAngleDeg);
			}
		}
		else if ((startPoint.x > endPoint.x) && (startPoint.y < endPoint.y))
		{
			if (arch > 0)
			{
				addTrianglesAndText(Orientation.EAST, Orientation.SOUTH);
			}
			else if (arch < 0)
			{
				addTrianglesAndText(Orientation.NORTH, Orientation.WEST);
			}
			else
			{
				// Down-left case: mirrored across the vertical axis, giving pi minus the triangle
				// angle.
				double sourceAngleDeg = Math.PI
						- new TriangleCalculator(this.startPoint,
								this.endPoint,
								new Point2D.Float(this.endPoint.x,
										this.startPoint.y))
								.getAAngle();

				double targetAngleDeg = (sourceAngleDeg + Math.PI)
						% (2.0 * Math.PI);
				addTrianglesAndText(targetAngleDeg, sourceAngleDeg);
			}
		}
		else if (startPoint.x > endPoint.x && startPoint.y > endPoint.y)
		{
			if (arch > 0)
			{
				addTrianglesAndText(Orientation.EAST, Orientation.NORTH);
			}
			else if (arch < 0)
			{
				addTrianglesAndText(Orientation.SOUTH, Orientation.WEST);
			}
			else
			{
				// Up-left case: pi plus the triangle angle.
				double sourceAngleDeg = Math.PI
						+ new TriangleCalculator(this.startPoint,
								this.endPoint,
								new Point2D.Float(this.endPoint.x,
										this.startPoint.y))
								.getAAngle();

				double targetAngleDeg = (sourceAngleDeg + Math.PI)
						% (2.0 * Math.PI);
				addTrianglesAndText(targetAngleDeg, sourceAngleDeg);
			}
		}
		else
		{
			// Reached only if start and end are equal on both axes, since any single equal axis
			// went to the vertical or horizontal branch first.
			StringBuilder buf = new StringBuilder();
			buf.append("Unhandled curveType:");
			buf.append(" startX:").append(startPoint.x);
			buf.append(" startY:").append(startPoint.y);
			buf.append(" endX:").append(endPoint.x);
			buf.append(" endY:").append(endPoint.y);
			ZuiLogger.error(buf.toString());
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean draw(Graphics2D distributedGfx)
	{

		// A zero-length segment has no direction for arrows and no visible line, so nothing is
		// drawn and false is returned.
		if ((width == 0) && (height == 0))
		{
			return false; /* Width and height is 0, no object to draw */
		}

		// A copy is used so stroke and paint changes do not leak into the caller's graphics.
		Graphics2D spotLightGfx = (Graphics2D) distributedGfx.create();

		// Rebuilding the shape here also rebuilds the triangles and text in internalShapes.
		Shape path = getShape();

		/*
		 * Set the stroke
		 */
		if (getLineStroke() != null)
		{
			spotLightGfx.setStroke(getLineStroke());
		}
		else
		{
			spotLightGfx.setStroke(getCurrentStroke());
		}

		/*
		 * Set to the desired color
		 */
		spotLightGfx.setPaint(getCurrentLineColor());

		/*
		 * Draw the spotlight only if the spotlight flag is set
		 */
		if (spotlight)
		{
			paintSpotLightConnection((Graphics2D) spotLightGfx.create());
		}
		else
		{
			/*
			 * Draw line only if spotlight not activated
			 */
			spotLightGfx.setColor(wireColor);
			spotLightGfx.draw(path);
		}

		return true;
	}

	/**
	 * Paint the spot light connections with according highlight depending on
	 * it's line thickness.<br/>
	 * Up to four strokes are drawn, the thicker the line the stronger the 3d
	 * image for the light line.
	 * 
	 * @param g
	 *            the Graphics 2d to paint with
	 */
	private void paintSpotLightConnection(Graphics2D g)
	{
		if (g == null)
		{
			ZuiLogger.error("Cannot draw without a graphics class");
			return;
		}

		Graphics2D sG = g;
		int strokeW = lineThickness;

		Shape path = makePath(strokeW);

		Color strokeColor = getCurrentLineColor();
		/*
		 * Fill the center
		 */
		sG.setColor(strokeColor);
		sG.fill(path);

		/*
		 * Smallest stroke border to draw
		 */
		int minSW = Math.max(strokeW / 5, 1);

		/*
		 * Maximum number of times a stroke will occur.
		 */
		int loopNum = strokeW / minSW + 1;
		loopNum = Math.min(4, loopNum);

		sG.setStroke(new BasicStroke(minSW));

		Color dc = strokeColor;
		// The color is darkened loopNum times up front so the brighter() steps below bring the
		// innermost stroke back close to the base color.
		for (int i = 0; i < loopNum; i++)
		{
			/*
			 * Start from the darkest color, used for the outermost stroke.
			 */
			dc = dc.darker();
		}

		/*
		 * Paint the strokes from the outside in, each one brighter.
		 */
		for (int i = 0; i < loopNum; i++)
		{
			int sw = strokeW - (i * minSW);

			// Guards the case where thickness minus i times minSW drops below 1; with the clamps
			// above this is not reached for thickness 2 or more.
			if (sw < 1)
			{
				break;
			}

			Shape stroke = makePath(sw);

			sG.setColor(dc);

			sG.draw(stroke);

			/*
			 * make a brighter stroke
			 */
			dc = dc.brighter();
		}
	}

	/**
	 * Returns the path given a certain stroke width.
	 * 
	 * @param strokeWidth
	 *            the stroke width of the drawn path
	 * @return the path
	 */
	private Shape makePath(int strokeWidth)
	{
		GeneralPath path = new GeneralPath();
		path.moveTo(startPoint.x, startPoint.y);

		curvePath(path);

		// Returns the outline of the stroked curve rather than the curve, so draw outlines the
		// wire and fill paints its body.
		BasicStroke s = new BasicStroke(strokeWidth, BasicStroke.CAP_BUTT,
				BasicStroke.JOIN_MITER);

		/*
		 * The stroke wrapping the shape
		 */
		return s.createStrokedShape(path);
	}

	/**
	 * Set the line as a spotlight.<br/>
	 * Meaning display the wire bigger and highlighted not the stroke of the
	 * straight line.
	 * 
	 * @param spotlight
	 *            true if the line should be highlighted as a spotlight
	 */
	public void setSpotlight(boolean spotlight)
	{
		this.spotlight = spotlight;
		/*
		 * Set the flag to remove remaining highlights if flag is off
		 */
		if (this.spotlight)
		{
			setFill(true);
			// When active, the wire color is replaced by the user line color; setLineColor alone
			// keeps the wire color showing.
			setCurrentLineColor(getLineColor());
		}
		else
		{
			setFill(false);
			setCurrentLineColor(getWireColor());
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.jalnovel.tools.zui.engine.visualelements.VisualObject#getX()
	 */
	public float getX()
	{
		return this.x;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.jalnovel.tools.zui.engine.visualelements.VisualObject#getY()
	 */
	public float getY()
	{
		return this.y;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.jalnovel.tools.zui.engine.visualelements.VisualObject#getWidth()
	 */
	public float getWidth()
	{
		return this.width;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.jalnovel.tools.zui.engine.visualelements.VisualObject#getHeight()
	 */
	public float getHeight()
	{
		return this.height;
	}

	/**
	 * {@inheritDoc}
	 */
	public Type getType()
	{
		return Type.SPOTLIGHT;
	}

	/**
	 * {@inheritDoc}
	 */
	public void mouseEntered(VisualCanvas visualCanvas, MouseEvent mouseEvt)
	{
		super.mouseEntered(visualCanvas, mouseEvt);
		setSpotlight(true);
		// Hovered paths are brought to the front so their highlight is not covered by neighbors;
		// on exit they go back behind the other SpotlightPath objects.
		visualCanvas.sendToFront(this);
		visualCanvas.redraw();
	}

	/**
	 * {@inheritDoc}
	 */
	public void mouseExited(VisualCanvas visualCanvas, MouseEvent mouseEvt)
	{
		super.mouseExited(visualCanvas, mouseEvt);
		setSpotlight(false);
		visualCanvas.sendToBack(this, SpotlightPath.class);
		visualCanvas.redraw();
	}

	public Map<String, VisualObject> getInternalObjects()
	{
		// Read-only view; the map still changes whenever the shape is rebuilt.
		return Collections.unmodifiableMap(internalShapes);
	}

	public boolean isActive()
	{
		return spotlight;
	}

	/**
	 * Set the wire/line color.<br/>
	 * By Default the color is a darkened white.
	 * 
	 * @param wireColor
	 *            the wire/line color to use, null does not have an effect
	 */
	public void setWireColor(Color wireColor)
	{
		if (wireColor != null)
		{
			this.wireColor = wireColor;
		}
		else
		{
			ZuiLogger.warn("triangle color was null, nothing done");
		}
	}

	public Color getWireColor()
	{
		return wireColor;
	}

	/**
	 * Set the triangle color.<br/>
	 * By Default the color is green.
	 * 
	 * @param triangleColor
	 *            the color of the triangle (head of spotlight)
	 */
	public void setTriangleColor(Color triangleColor)
	{
		if (triangleColor == null)
		{
			// Null falls back to plain green, not the brighter green that is the field's initial
			// value.
			this.triangleColor = Color.GREEN;
		}
		else
		{
			this.triangleColor = triangleColor;
		}
	}

	/**
	 * Return the triangle color.
	 * 
	 * @return the color of the triangle
	 */
	public Color getTriangleColor()
	{
		return triangleColor;
	}

	/**
	 * For testing only.
	 * 
	 * @param args
	 *            not use
	 */
	public static void main(String[] args)
	{
		new SpotlightDemo().run();
	}

}
