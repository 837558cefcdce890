/*
 * Base for drawable objects that keeps each object's appearance state (colors, strokes, font and
 * label settings, rotation, scale, transform, gradient, visibility and interaction flags) and
 * offers helpers that turn numbers into java.awt Shape instances. Subclasses report their geometry
 * through the abstract getX, getY, getWidth, getHeight and getType, and keep what they build in
 * the protected shape field. Line color and stroke each have a default and a current value. The
 * default setters also reset the current one, while the current setters change only what is drawn
 * now, so the default stays available to go back to. setStyle copies colors and font from a Style
 * and places its markers using the subclass geometry.
 */
package craft.base.fwk.gui.graphics.engine;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Polygon;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.CubicCurve2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.util.ArrayList;

/**
 * VisualObject is an abstract class representing objects in the program that have physical presence. It holds data and performs required operations to
 * represent these object to the user
 */
public abstract class VisualObject
{
	protected Type type;
	

	public static enum Type
	{
		SHAPE, COMPOUND, PATH, TEXT
	};
	
	public static enum LineType
	{
		THIN, MEDIUM, THICK, EXTRA_THICK
	};
	
	// basic properties
	private ArrayList<VisualObject> internalObjects = null;
	/**
	 * Set through setStyle, which also overwrites the fill color, default line color and font;
	 * package-visible, like font and fill.
	 */
	Style style = null;
	/**
	 * Starting colors are read from GraphicsManager when the object is built; setLineColor
	 * replaces both the default and the current color.
	 */
	private Color defaultLineColor = GraphicsManager.getColor(GraphicsManager.GraphicConstant.OUTLINE);
	/**
	 * Starts as the same Color as the default; setCurrentLineColor changes only this one, so a
	 * temporary color can be shown and later restored from getLineColor.
	 */
	private Color currentLineColor = defaultLineColor;
	private Color highlightedLineColor = GraphicsManager.getColor(GraphicsManager.GraphicConstant.SELECTED);
	private Color fillColor = GraphicsManager.getColor(GraphicsManager.GraphicConstant.FILL);
	Font font = new Font("Arial", Font.PLAIN, 10);
	private Color fontColor = GraphicsManager.getColor(GraphicsManager.GraphicConstant.FONT_PLAIN);
	/**
	 * A width of 3f is the same width setLineThickness gives for LineType.MEDIUM.
	 */
	private BasicStroke basicStroke = new BasicStroke(3f);
	/**
	 * Same pattern as the line colors: the current stroke may differ from basicStroke until a
	 * basic setter resets it.
	 */
	private BasicStroke currentStroke = basicStroke;
	boolean fill = true;
	private String name = "";
	private String id = "";
	private String text = "";
	private float fontOffsetX = 0f;
	private float fontOffsetY = -5f;
	private float scaleX = 1f;
	private float scaleY = 1f;
	
	// Graphics 2D properties
	protected Shape shape = null;
	private boolean interactive = false;
	private boolean autoHighlight = false; // indicates whether the object highlights itself when selected 
	private boolean visible = true;
	private double fontRotation = 0.0; // rotation of the font
	private double rotation = 0.0; // rotation of the polygon
	private AffineTransform transform = null;
	private boolean opacity = true;
	private Stroke lineStroke = null;
	private GradientPaint gradient = null; // use setGradient method to set
	/**
	 * The default -1 equals NO_MIN_ZOOM, meaning no zoom threshold.
	 */
	private double minTextZoom = -1; // minimum zoom required to start displaying labels, default -1 for no minimum
	private boolean textBackground = false;  // determine whether there is a background behind the text

	public static final double NO_MIN_ZOOM = -1.0;
	
	/**
	 * The name starts equal to the id; setName changes only the name, and the id cannot change
	 * after construction.
	 */
	public VisualObject(String id)
	{
		this.id = id;
		this.name = id;
	}
	
	public abstract float getX();
	public abstract float getY();
	public abstract float getWidth();
	public abstract float getHeight();
	public abstract Type getType(); 
	

	public void setName(String name)
	{
		this.name = name;
	}
	
	public String getName()
	{
		return name;
	}
	
	public String getId()
	{
		return id;
	}
	
	public Shape getShape()
	{
		return shape;
	}

	public boolean interactive()
	{
		return interactive;
	}

	public void setInteractive(boolean interactive)
	{
		this.interactive = interactive;
	}

	public boolean visible()
	{
		return visible;
	}

	public void setVisible(boolean visible)
	{
		this.visible = visible;
	}

	public void setLineColor(Color color)
	{
		defaultLineColor = color;
		currentLineColor = color;
	}

	/**
	 * Returns the default line color, not the one currently drawn; getCurrentLineColor gives that.
	 */
	public Color getLineColor()
	{
		return defaultLineColor;
	}

	public void setFillColor(Color color)
	{
		fillColor = color;
	}

	public Color getFillColor()
	{
		return fillColor;
	}

	public void setFill(boolean fill)
	{
		this.fill = fill;
	}

	public boolean filled()
	{
		return fill;
	}

	public void setOpacity(boolean opacity)
	{
		this.opacity = opacity;
	}

	public boolean getOpacity()
	{
		return opacity;
	}

	/**
	 * Maps each LineType to a width: THIN 1, MEDIUM 3, THICK 5, EXTRA_THICK 8. Both strokes are
	 * replaced, so any temporary current stroke is dropped. A null argument throws
	 * NullPointerException from equals.
	 */
	public void setLineThickness(LineType line)
	{
		if (line.equals(LineType.THIN))
		{
			basicStroke = new BasicStroke(1.0f);
		}
		else if (line.equals(LineType.MEDIUM))
		{
			basicStroke = new BasicStroke(3.0f);
		}
		else if (line.equals(LineType.THICK))
		{
			basicStroke = new BasicStroke(5.0f);
		}
		else if (line.equals(LineType.EXTRA_THICK))
		{
			basicStroke = new BasicStroke(8.0f);
		}
		currentStroke = basicStroke;
	}

	public void setLineThickness(float thickness)
	{
		basicStroke = new BasicStroke(thickness);
		currentStroke = basicStroke;
	}

	/**
	 * The width is truncated, not rounded: a 2.7f stroke reports 2.
	 */
	public int getLineThickness()
	{
		return (int) basicStroke.getLineWidth();
	}
	
	/**
	 * Changes only the drawn stroke; basicStroke keeps the width set by setLineThickness, and
	 * getLineThickness still reports that width.
	 */
	public void setCurrentLineThickness(int thickness) {
		this.currentStroke = new BasicStroke(thickness);
	}
	
	public int getCurrentLineThickness() {
		return (int) currentStroke.getLineWidth();
	}

	public BasicStroke getBasicStroke()
	{
		return basicStroke;
	}
	
	public Shape getRect(float x, float y, float w, float h)
	{
		Rectangle2D.Float rect = new Rectangle2D.Float(x, y, w, h);
		return rect;
	}

	/**
	 * rx and ry are the arc width and height of the rounded corners.
	 */
	public Shape getRect(float x, float y, float w, float h, float rx, float ry)
	{
		RoundRectangle2D.Float rect = new RoundRectangle2D.Float(x, y, w, h, rx, ry);
		return rect;
	}

	public Shape getEllipse(float x, float y, float w, float h)
	{
		Ellipse2D.Float circle = new Ellipse2D.Float(x, y, w, h);
		return circle;
	}

	public Shape getLine(float x1, float y1, float x2, float y2)
	{
		Line2D.Float line = new Line2D.Float(x1, y1, x2, y2);
		return line;
	}

	public Shape getCurve(float x1, float y1, float ctrlx1, float ctrly1, float ctrlx2, float ctrly2, float x2, float y2)
	{
		CubicCurve2D.Float curve = new CubicCurve2D.Float(x1, y1, ctrlx1, ctrly1, ctrlx2, ctrly2, x2, y2);
		return curve;
	}

	/**
	 * Only the first points entries of x and y are used; Polygon throws if points is negative or
	 * larger than either array.
	 */
	public Shape getPoly(int[] x, int[] y, int points)
	{
		Polygon poly = new Polygon(x, y, points);
		return poly;
	}

	/**
	 * Builds one GeneralPath by letting each command's type append its values, shifted by xOffset
	 * and yOffset, in list order. A command that throws is left out and the rest still run, so a
	 * bad entry gives a path missing that segment instead of an exception. A null or empty list
	 * gives an empty path.
	 */
	public Shape getPath(ArrayList<PathCommand> pathCommands, float xOffset, float yOffset) {
				
		// create an empty path to work with
		GeneralPath path = new GeneralPath();
		
		int skipCount = 0;
		if (pathCommands != null) {
			for (PathCommand command : pathCommands) {
				try {
					command.getValues();
					command.getType().addToPath(path, command.getValues(), xOffset, yOffset);
				} catch(Exception e) {
					// commands that fail are skipped
					skipCount++;
				}
			}
		}
		
		return path;
	}

	public String getText()
	{
		return text;
	}

	public void setText(String text)
	{
		this.text = text;
	}

	public Font getFont()
	{
		return font;
	}

	public void setFont(Font font)
	{
		this.font = font;
	}

	public Color getFontColor()
	{
		return fontColor;
	}

	public void setFontColor(Color fontColor)
	{
		this.fontColor = fontColor;
	}

	public float getFontOffsetX()
	{
		return fontOffsetX;
	}

	public void setFontOffsetX(float fontOffsetX)
	{
		this.fontOffsetX = fontOffsetX;
	}

	public float getFontOffsetY()
	{
		return fontOffsetY;
	}

	public void setFontOffsetY(float fontOffsetY)
	{
		this.fontOffsetY = fontOffsetY;
	}

	
	/**
	 * set rotation of label in radians
	 * @param theta
	 */
	public void setFontRotation(double theta)
	{
		fontRotation = theta;
	}
	
	public double getFontRotation()
	{
		return fontRotation;
	}
	

	/**
	 * rotate the polygon by theta radians
	 * @param theta
	 */
	public void rotate(double theta)
	{
		// Stores theta as the absolute angle and replaces any earlier value; repeated calls do not
		// add up.
		rotation = theta;
	}
	
	public double getRotation()
	{
		return rotation;
	}

	public Style getStyle() {
		return style;
	}


	/**
	 * Copies the fill color, default line color and font from the style, and leaves
	 * currentLineColor unchanged. The start marker path is offset to (getX, getY) and the end
	 * marker path to (getX+getWidth, getY+getHeight), so the subclass geometry must already be set
	 * when this runs. A null style only clears the reference and keeps the values copied earlier.
	 */
	public void setStyle(Style style) {
		this.style = style;
		if 	(this.style != null) {
			this.fillColor = style.getFillColor();
			this.defaultLineColor = style.getLineColor();
			this.font = style.getFont();
			if (this.style.getStartMarker() != null && this.style.getStartMarker().getPath() != null) {
				this.style.getStartMarker().getPath().setOffset(getX(), getY());
			}
			if (this.style.getEndMarker() != null && this.style.getEndMarker().getPath() != null) {
				this.style.getEndMarker().getPath().setOffset(getX()+getWidth(), getY()+getHeight());				
			}
		}
	}

	/**
	 * The argument order follows AffineTransform: (m00, m10) and (m01, m11) are the matrix columns
	 * and (m02, m12) is the translation. The transform stays null until this is called.
	 */
	public void setTransform(float m00, float m10, float m01, float m11, float m02, float m12) {
		this.transform = new AffineTransform(m00, m10, m01, m11, m02, m12);
	}


	public AffineTransform getTransform() {
		return transform;
	}
	

	public Stroke getLineStroke() {
		return lineStroke;
	}


	public void setLineStroke(Stroke lineStroke) {
		this.lineStroke = lineStroke;
	}


	public GradientPaint getGradient() {
		return gradient;
	}


	public void setGradient(GradientPaint gradient) {
		this.gradient = gradient;
	}


	/**
	 * @return the highlightedLineColor
	 */
	public Color getHighlightedLineColor() {
		return highlightedLineColor;
	}


	/**
	 * @param highlightedLineColor the highlightedLineColor to set
	 */
	public void setHighlightedLineColor(Color highlightedLineColor) {
		this.highlightedLineColor = highlightedLineColor;
	}
	
	
	/**
	 * @return the currentLineColor
	 */
	public Color getCurrentLineColor() {
		return currentLineColor;
	}


	/**
	 * @param currentLineColor the currentLineColor to set
	 */
	public void setCurrentLineColor(Color currentLineColor) {
		this.currentLineColor = currentLineColor;
	}
	
	
	public BasicStroke getCurrentStroke() {
		return currentStroke;
	}
	
	
	public void setCurrentStroke(BasicStroke currentStroke) {
		this.currentStroke = currentStroke;
	}
	
	
	/**
	 * @return the scaleX
	 */
	public float getScaleX() {
		return scaleX;
	}


	/**
	 * @param scaleX the scaleX to set
	 */
	public void setScaleX(float scaleX) {
		this.scaleX = scaleX;
	}

	
	/**
	 * @return the scaleY
	 */
	public float getScaleY() {
		return scaleY;
	}


	/**
	 * @param scaleY the scaleY to set
	 */
	public void setScaleY(float scaleY) {
		this.scaleY = scaleY;
	}
	
	
	/**
	 * Use setAutoHighlight to turn on self-highlighting for this object.
	 * @return the autoHighlight
	 */
	public boolean isAutoHighlight() {
		return autoHighlight;
	}


	/**
	 * Set autoHighlight to true to make the object self-highlight when it is 
	 * currently selected.
	 * @param autoHighlight the autoHighlight to set
	 */
	public void setAutoHighlight(boolean autoHighlight) {
		this.autoHighlight = autoHighlight;
	}
	
	public void setMinTextZoom(double newMin) {
		this.minTextZoom = newMin;
	}
	
	public double getMinTextZoom() {
		return minTextZoom;
	}


	/**
	 * @param active the textBackground to set
	 */
	public void setTextBackground(boolean active) {
		this.textBackground = active;
	}

	public boolean isTextBackgroundSet() {
		return this.textBackground;
	}

	/**
	 * For a subclass Box in package p with id b1 this gives p.Box[id=b1]; for classes without a
	 * canonical name, such as anonymous ones, the prefix is null.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(this.getClass().getCanonicalName()).append("[id=");
		sb.append(this.id).append("]");
		return sb.toString();
	}

}
