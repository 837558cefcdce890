package com.jalnovel.tools.zui.engine.visualelements;

import com.jalnovel.tools.zui.engine.GraphicsManager;
import com.jalnovel.tools.zui.engine.Style;
import com.jalnovel.tools.zui.engine.ToolTipInfoI;
import com.jalnovel.tools.zui.engine.VisualCanvas;
import com.jalnovel.tools.zui.engine.VisualMouseOverI;
import com.jalnovel.tools.zui.engine.ZuiLogger;
import com.jalnovel.tools.zui.engine.ZuiUtils;
import com.jalnovel.tools.zui.engine.alarms.AlarmCount;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Polygon;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.CubicCurve2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Action;

/**
 * Base class for Znomes engine visual objects. Methods to define the visual object attributes like mouse
 * interactivity, limits of visibility, fill color, font, rotation.
 *
 */
public abstract class VisualObject {

    /**
     * Maps to stroke widths 1, 3, 5 and 8 in setLineThickness.
     */
    public enum LineType {
        THIN, MEDIUM, THICK, EXTRA_THICK
    }

    public enum Type {
        SHAPE, COMPOUND, PATH, TEXT, SPOTLIGHT
    }

    /**
     * Type of visual object.
     */
    protected Type type;

    /**
     * The style associated with this object.
     */
    Style style = null;

    /**
     * Default line color.
     */
    private Color defaultLineColor = GraphicsManager.getColor(GraphicsManager.GraphicConstant.OUTLINE);

    /**
     * Current line color.
     */
    private Color currentLineColor = defaultLineColor;

    /**
     * Highlighted line color.
     */
    private Color highlightedLineColor = GraphicsManager.getColor(GraphicsManager.GraphicConstant.SELECTED);

    /**
     * Default shape fill color.
     */
    private Color fillColor = GraphicsManager.getColor(GraphicsManager.GraphicConstant.FILL);

    /**
     * Default font.
     */
    Font font = new Font("Arial", Font.PLAIN, 10);

    /**
     * Default font color.
     */
    private Color fontColor = GraphicsManager.getColor(GraphicsManager.GraphicConstant.FONT_PLAIN);

    /**
     * Default stroke.
     */
    private BasicStroke basicStroke = new BasicStroke(3.0f);

    /**
     * Current stroke to be used for drawing.
     */
    private BasicStroke currentStroke = basicStroke;

    /**
     * Whether object is to be filled or not.
     */
    private boolean fill = true;

    /**
     * Text name associated with this object, like "Toronto".
     */
    private String name = "";

    /**
     * Unique identifier for the Visual object.
     */
    private final String id;

    /**
     * Text to be displayed for this object, like a clli code "40BU01".
     */
    private String text = "";

    /**
     * Offset for text display - horizontal offset from center of object.
     */
    private float fontOffsetX = 0f;

    /**
     * Offset for text display - vertical offset from center of object.
     */
    private float fontOffsetY = -5.0f;

    /**
     * The default scale for X axis.
     */
    private float scaleX = 1.0f;

    /**
     * The default scale for Y axis.
     */
    private float scaleY = 1.0f;

    /**
     * Shape associated with this object.
     */
    protected Shape shape = null;

    /**
     * Whether the object is interactive or not.
     */
    private boolean interactive = false;

    /**
     * Whether the object is auto Highlight or not.
     */
    private boolean autoHighlight = false;

    /**
     * Whether the object is visible or not.
     */
    private boolean visible = true;

    /**
     * Rotation of font.
     */
    private double fontRotation = 0;

    /**
     * Shape rotation.
     */
    private double rotation = 0;

    /**
     * Affine transform associated with visual object.
     */
    private AffineTransform transform = null;

    /**
     * Whether object is translucent or not.
     */
    private boolean opacity = true;

    /**
     * Stroke associated with line drawing.
     */
    private Stroke lineStroke = null;

    /**
     * Gradient fill to be used in calculation.
     */
    private GradientPaint gradient = null;

    /**
     * The minimum text zoom for the visual object
     */
    private double minTextZoom = NO_MIN_ZOOM;

    /**
     * True if a background is to be put behind the text of the visual object.
     */
    private boolean textBackground = false;

    private AlarmCount deltaCount = null;
    private AlarmCount totalCount = null;

    /**
     * The tool tip information for the visual object.
     */
    private ToolTipInfoI ttInfo = null;

    /**
     * Sentinel for "no minimum text zoom". It is the default for minTextZoom.
     */
    public static final double NO_MIN_ZOOM = -1.0;
    private Color textBackgroundColor = null;
    private Color textBackgroundBorderColor = null;

    /**
     * Mouse clicked actions.
     */
    private List<Action> actionList = null;

    /**
     * Attributes for the objects.
     */
    private Map<Object, Object> attributes = null;

    /**
     * List of visual mouse over implementations
     */
    private List<VisualMouseOverI> mouseOverList = null;

    /**
     * Constructor. Unique identifier must be specified.
     *
     * @param id String label that must be unique for object
     */
    public VisualObject(String id) {
        // The id must be non-null. The name starts out equal to the id until setName replaces it.
        if (id == null) {
            throw new IllegalArgumentException("VisualObject Id cannot be null");
        }
        this.id = id;
        name = id;
    }

    public abstract float getX();

    public abstract float getY();

    public abstract float getWidth();

    public abstract float getHeight();

    public abstract VisualObject.Type getType();

    /**
     * Set name to display when object is rolled over. Will be displayed in parentheses when mouse is over point.
     *
     * @param name String for display
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Get the object name. This is the name that is displayed to the user.
     *
     * @return object name
     */
    public String getName() {
        return name;
    }

    /**
     * Get the shape id for the object. This is the internal identifier of the object.
     *
     * @return id string for object
     */
    public String getId() {
        return id;
    }

    /**
     * Get the shape associated with the shape object.
     *
     * @return shape
     */
    public Shape getShape() {
        return shape;
    }

    /**
     * Is the visual object interactive?
     *
     * @return true if mouse over functionality is allowed, false otherwise
     */
    public boolean interactive() {
        return interactive;
    }

    /**
     * Set the visual object to be interactive/non-interactive.
     *
     * @param interactive true to set visual object to be interactive, false otherwise
     */
    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    /**
     * Is the visual object visible?
     *
     * @return true if visible, false otherwise
     */
    public boolean visible() {
        return visible;
    }

    /**
     * Set the visual object to be visible/invisible.
     *
     * @param visible true to set visual to be visible, false otherwise
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Set default line color for shape.
     *
     * @param defaultLineColor Color
     */
    public void setLineColor(Color defaultLineColor) {
        // Also resets the current color, which discards any highlight currently applied through
        // setCurrentLineColor.
        this.defaultLineColor = defaultLineColor;
        this.currentLineColor = defaultLineColor;
    }

    /**
     * Get the default line color for the shape.
     *
     * @return Color
     */
    public Color getLineColor() {
        return defaultLineColor;
    }

    /**
     * Sets the fill color of the object.
     *
     * @param fillColor the color to set
     */
    public void setFillColor(Color fillColor) {
        this.fillColor = fillColor;
    }

    /**
     * Gets the color to be used to fill the object.
     *
     * @return the color to be used to fill the object
     */
    public Color getFillColor() {
        return fillColor;
    }

    /**
     * Set whether object should be filled or not. Default value is true.
     *
     * @param fill true to fill the object, false otherwise
     */
    public void setFill(boolean fill) {
        this.fill = fill;
    }

    /**
     * Returns true if object will be filled, false otherwise.
     *
     * @return true if filled, false otherwise.
     */
    public boolean filled() {
        return fill;
    }

    /**
     * Set whether object should be translucent (transparent) or not. Default is true.
     *
     * @param opacity true for transparent, false for opaque.
     */
    public void setOpacity(boolean opacity) {
        this.opacity = opacity;
    }

    /**
     * Get translucency (transparency) of object.
     *
     * @return true for transparent, false for opaque
     */
    public boolean getOpacity() {
        return opacity;
    }

    /**
     * Set the line thickness to one of the enumerated line types.
     *
     * @param type one of the four currently defined line types
     */
    public void setLineThickness(VisualObject.LineType type) {
        // Throws NullPointerException on a null type. After the call, any override made with
        // setCurrentLineThickness is replaced.
        if (type.equals(LineType.THIN)) {
            basicStroke = new BasicStroke(1.0f);
        } else if (type.equals(LineType.MEDIUM)) {
            basicStroke = new BasicStroke(3.0f);
        } else if (type.equals(LineType.THICK)) {
            basicStroke = new BasicStroke(5.0f);
        } else if (type.equals(LineType.EXTRA_THICK)) {
            basicStroke = new BasicStroke(8.0f);
        }
        currentStroke = basicStroke;
    }

    /**
     * Set the line thickness in Points.
     *
     * @param thickness of the outline of the shape
     */
    public void setLineThickness(float thickness) {
        // Replaces both the base stroke and the current stroke. The getter truncates, so 2.7 reads
        // back as 2.
        basicStroke = new BasicStroke(thickness);
        currentStroke = basicStroke;
    }

    /**
     * Get the line thickness in points.
     *
     * @return an int representing the thickness of the object in points
     */
    public int getLineThickness() {
        // The cast truncates toward zero. A width of 1.9 reports as 1.
        return (int) basicStroke.getLineWidth();
    }

    /**
     * Overrides the line thickness in points.
     *
     * @param thickness of the outline of the shape
     */
    public void setCurrentLineThickness(int thickness) {
        // Changes only the current stroke, so a later setLineThickness or setLineColor can replace
        // it. getLineThickness keeps reporting the base width.
        currentStroke = new BasicStroke(thickness);
    }

    /**
     * Get the current line thickness in points.
     *
     * @return an int representing the thickness of the object in points
     */
    public int getCurrentLineThickness() {
        return (int) currentStroke.getLineWidth();
    }

    /**
     * Returns the Basic stroke of the visual object.
     *
     * @return the basic stroke
     */
    public BasicStroke getBasicStroke() {
        return basicStroke;
    }

    /**
     * Get a rectangle shape at the given location and size.
     *
     * @param xCord X-coordinate of shape
     * @param yCord Y-coordinate of shape
     * @param width of rectangle
     * @param height of rectangle
     * @return Shape as rectangle
     */
    public Shape getRect(float xCord, float yCord, float width, float height) {
        return new Rectangle2D.Float(xCord, yCord, width, height);
    }

    /**
     * Get a rounded rectangle shape at the given location and size.
     *
     * @param xCord X-coordinate of shape
     * @param yCord Y-coordinate of shape
     * @param width of rectangle
     * @param height of rectangle
     * @param arcWidth width of the arc for rounded corners
     * @param arcHeight height of the arc for rounded corners
     * @return Shape as rectangle
     */
    public Shape getRect(float xCord, float yCord, float width, float height, float arcWidth, float arcHeight) {
        return new RoundRectangle2D.Float(xCord, yCord, width, height, arcWidth, arcHeight);
    }

    /**
     * Get an ellipse at the given location. Bounded by the given parameters.
     *
     * @param xCord X-coordinate of shape
     * @param yCord Y-coordinate of shape
     * @param width of ellipse
     * @param height of ellipse
     * @return Shape as ellipse
     */
    public Shape getEllipse(float xCord, float yCord, float width, float height) {
        return new Ellipse2D.Float(xCord, yCord, width, height);
    }

    /**
     * Get a line at the given location. Bounded by the starting and ending coordinates.
     *
     * @param x1 starting X-coordinate
     * @param y1 starting Y-coordinate
     * @param x2 ending X-coordinate
     * @param y2 ending Y-coordinate
     * @return Shape as a line
     */
    public Shape getLine(float x1, float y1, float x2, float y2) {
        return new Line2D.Float(x1, y1, x2, y2);
    }

    /**
     * Get a curve at the given location. Bounded by the given coordinates and control points. The points and
     * controlPoints allow for a cubic curve to be drawn with a sharpish joint.
     *
     * @param startX start X-coordinate
     * @param startY start Y-coordinate
     * @param controlStartX control point1 Start X-coordinate
     * @param controlStartY control point1 Start Y-coordinate
     * @param controlEndX control point2 End X-coordinate
     * @param controlEndY control point2 End Y-coordinate
     * @param endX end X-coordinate
     * @param endY end Y-coordinate
     * @return Shape as a line
     */
    public Shape getCurve(float startX, float startY, float controlStartX, float controlStartY, float controlEndX,
            float controlEndY, float endX, float endY) {
        return new CubicCurve2D.Float(startX, startY, controlStartX, controlStartY, controlEndX, controlEndY, endX,
                endY);
    }

    /**
     * Get a polygon at the given location. Bounded by the given coordinates.
     *
     * @param xPoints array of x-coordinates
     * @param yPoints array of y-coordinates
     * @param nPoints number of points
     * @return Shape arbitrary polygon
     */
    public Shape getPoly(int[] xPoints, int[] yPoints, int nPoints) {
        return new Polygon(xPoints, yPoints, nPoints);
    }

    /**
     * Get an arbitrary path at the given location. GeneralPath object list of points and curve commands to be used to
     * draw line or fill.
     *
     * @param path list of commands that make up the path
     * @param xOffset offset from origin
     * @param yOffset offset from origin
     *
     * @return Shape general path
     */
    public Shape getPath(ArrayList<PathCommand> path, float xOffset, float yOffset) {
        // Commands that throw are skipped silently, and the path is built from the rest. A null
        // list yields an empty path.
        GeneralPath generalPath = new GeneralPath();

        int failureCount = 0;
        if (path != null) {
            for (PathCommand command : path) {
                try {
                    command.getType().addToPath(generalPath, command.getValues(), xOffset, yOffset);
                } catch (Exception e) {
                    failureCount++;
                }
            }
        }
        return generalPath;
    }

    /**
     * Get the text for the object.
     *
     * @return info text
     */
    public String getText() {
        return text;
    }

    /**
     * Set the text for the object. This is the text that will be displayed if it is available on demand.
     *
     * @param text string to display
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * Get the font for the object.
     *
     * @return object font
     */
    public Font getFont() {
        return font;
    }

    /**
     * Set the font for the object.
     *
     * @param font to use for font display
     */
    public void setFont(Font font) {
        this.font = font;
    }

    /**
     * Get the font color for the object.
     *
     * @return font color
     */
    public Color getFontColor() {
        return fontColor;
    }

    /**
     * Set the color to be used when specified for the label of the given object.
     *
     * @param fontColor font color of the object.
     */
    public void setFontColor(Color fontColor) {
        this.fontColor = fontColor;
    }

    /**
     * Get the font x-direction offset for the object.
     *
     * @return font x offset
     */
    public float getFontOffsetX() {
        return fontOffsetX;
    }

    /**
     * Set the offset for the object text in the x-direction.
     *
     * @param offset x-direction font offset
     */
    public void setFontOffsetX(float offset) {
        fontOffsetX = offset;
    }

    /**
     * Get the font y-direction offset for the object.
     *
     * @return font y offset
     */
    public float getFontOffsetY() {
        return fontOffsetY;
    }

    /**
     * Set the offset for the object text in the y-direction.
     *
     * @param offset y-direction font offset
     */
    public void setFontOffsetY(float offset) {
        fontOffsetY = offset;
    }

    /**
     * Set the font's rotation in degrees.
     *
     * @param degrees to rotate the object font
     */
    public void setFontRotation(double degrees) {
        fontRotation = degrees;
    }

    /**
     * Get the font's rotation, in degrees.
     *
     * @return the degrees to rotate the font.
     */
    public double getFontRotation() {
        return fontRotation;
    }

    /**
     * Rotate the object in given degrees.
     *
     * @param degrees The rotation in degrees.
     */
    public void rotate(double degrees) {
        rotation = degrees;
    }

    /**
     * Get the rotation of the object, in degrees.
     *
     * @return the degrees that the object will be rotated from its original position.
     */
    public double getRotation() {
        return rotation;
    }

    /**
     * Get the style configured for this object.
     *
     * @return the current style applied to the object, or null if no style has been set
     */
    public Style getStyle() {
        return style;
    }

    /**
     * Set the style to apply to the object.
     *
     * @param style to apply to object
     */
    public void setStyle(Style style) {
        this.style = style;

        // A null style clears only the style reference. The colors and font copied from an earlier
        // style stay in place.
        if (this.style != null) {

            // Associate drawing colors and font with style.
            fillColor = style.getFillColor();
            // Only defaultLineColor follows the style, so currentLineColor keeps its earlier value
            // until setLineColor is called.
            defaultLineColor = style.getLineColor();
            font = style.getFont();

            // Place the start marker at the start of the line
            if (this.style.getStartMarker() != null && this.style.getStartMarker().getPath() != null) {
                // Marker offsets come from getX/getY/getWidth/getHeight at this moment. Moving the
                // object later does not move the markers unless setStyle is called again.
                this.style.getStartMarker().getPath().setOffset(getX(), getY());
            }

            // Place the end marker at the end of the line
            if (this.style.getEndMarker() != null && this.style.getEndMarker().getPath() != null) {
                this.style.getEndMarker().getPath().setOffset(getX() + getWidth(), getY() + getHeight());
            }
        }
    }

    /**
     * Set the transform associated with this visual object.
     *
     * @param m00 specifies the X coordinate scaling.
     * @param m10 specifies the Y coordinate shearing.
     * @param m01 specifies the X coordinate shearing.
     * @param m11 specifies the Y coordinate scaling.
     * @param m02 specifies the X coordinate translation.
     * @param m12 specifies the Y coordinate translation.
     */
    public void setTransform(float m00, float m10, float m01, float m11, float m02, float m12) {
        transform = new AffineTransform(m00, m10, m01, m11, m02, m12);
    }

    /**
     * @return the transform that this object is based on
     */
    public AffineTransform getTransform() {
        return transform;
    }

    /**
     * @return the stroke used to draw the line
     */
    public Stroke getLineStroke() {
        return lineStroke;
    }

    /**
     * @param lineStroke sets the stroke for the line defining the shape
     */
    public void setLineStroke(Stroke lineStroke) {
        this.lineStroke = lineStroke;
    }

    /**
     * Returns the gradient to use for the fill of the shape.
     *
     * @return gradient as given
     */
    public GradientPaint getGradient() {
        return gradient;
    }

    /**
     * Sets the gradient to use for the fill of the shape.
     *
     * @param gradient the gradient to use
     */
    public void setGradient(GradientPaint gradient) {
        this.gradient = gradient;
    }

    /**
     * Gets the highlighed color for the shape.
     *
     * @return the highlighed color for the shape.
     */
    public Color getHighlightedLineColor() {
        return highlightedLineColor;
    }

    /**
     * Sets the highlighed color for the shape.
     *
     * @param highlightedLineColor the highlighed color
     */
    public void setHighlightedLineColor(Color highlightedLineColor) {
        this.highlightedLineColor = highlightedLineColor;
    }

    /**
     * Gets the current color of the shape.
     *
     * @return The current line color
     */
    public Color getCurrentLineColor() {
        return currentLineColor;
    }

    /**
     * Sets the current color of the shape.
     *
     * @param currentLineColor The current line color
     */
    public void setCurrentLineColor(Color currentLineColor) {
        this.currentLineColor = currentLineColor;
    }

    /**
     * Get the current basic stroke of the shape.
     *
     * @return The basic stroke
     */
    public BasicStroke getCurrentStroke() {
        return currentStroke;
    }

    /**
     * Set the current basic stroke of the shape.
     *
     * @param currentStroke the basic stroke
     */
    public void setCurrentStroke(BasicStroke currentStroke) {
        this.currentStroke = currentStroke;
    }

    /**
     * Gets the X axis scale of the shape
     *
     * @return The X axis scale
     */
    public float getScaleX() {
        return scaleX;
    }

    /**
     * Sets the X axis scale of the shape <b>NOTE</b> This value is used on the initial creation of the shape and does
     * not change the shape
     *
     * @param scaleX The X axis scale
     */
    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    /**
     * Gets the Y axis scale of the shape
     *
     * @return The Y axis scale
     */
    public float getScaleY() {
        return scaleY;
    }

    /**
     * Sets the Y axis scale of the shape <b>NOTE</b> This value is used on the initial creation of the shape and does
     * not change the shape
     *
     * @param scaleY The Y axis scale
     */
    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    /**
     * Gets whether the shape is auto highlight or not.
     *
     * @return true if auto highlight, false otherwise
     */
    public boolean isAutoHighlight() {
        return autoHighlight;
    }

    /**
     * Sets whether the shape is auto highlight or not.
     *
     * @param autoHighlight true if auto highlight, false otherwise
     */
    public void setAutoHighlight(boolean autoHighlight) {
        this.autoHighlight = autoHighlight;
    }

    /**
     * Set the min text zoom for the visual object
     *
     * @param minTextZoom the min text zoom for the visual object
     */
    public void setMinTextZoom(double minTextZoom) {
        this.minTextZoom = minTextZoom;
    }

    /**
     * Gets the min text zoom for the visual object
     *
     * @return the min text zoom for the visual object
     */
    public double getMinTextZoom() {
        return minTextZoom;
    }

    /**
     * Sets whether a background should be visible behind the visual object's text.
     *
     * @param textBackground if true, the text (if any) will have a background behind it. If false, the background will
     *            not be visible.
     * @deprecated use {@link #setTextBackground(boolean, Color, Color)}
     */
    @Deprecated
    public void setTextBackground(boolean textBackground) {
        // Null colors are stored, so the text background colors are reset by this call.
        setTextBackground(textBackground, null, null);
    }

    /**
     * Sets whether a background should be visible behind the visual object's text,and sets the background's color and
     * border color
     *
     * @param textBackground if true, the text (if any) will have a background behind it. If false, the background will
     *            not be visible.
     * @param textBackgroundColor the color of the text background
     * @param textBackgroundBorderColor the color of the border of a text background
     */
    public void setTextBackground(boolean textBackground, Color textBackgroundColor, Color textBackgroundBorderColor) {
        this.textBackground = textBackground;
        this.textBackgroundColor = textBackgroundColor;
        this.textBackgroundBorderColor = textBackgroundBorderColor;
    }

    /**
     * Returns the text background color, if one is currently selected.
     *
     * @return the text background color as a color object, null if there is not one selected.
     */
    public Color getTextBackgroundColor() {
        return textBackgroundColor;
    }

    /**
     * Returns the text background border color, if one is currently selected.
     *
     * @return the text background border color as a color object, null if there is not one selected.
     */
    public Color getTextBackgroundBorderColor() {
        return textBackgroundBorderColor;
    }

    /**
     * Returns true if the text background of the visual object is to be visible.
     *
     * @return true if the text background of the visual object is to be visible, false otherwise
     */
    public boolean isTextBackgroundSet() {
        return textBackground;
    }

    /**
     * Get a String representing the VisualObject
     *
     * @return String of the form: <class_name>[id=<id>]
     */
    @Override
    public String toString() {
        // Output form: fully.qualified.ClassName[id=someId].
        StringBuffer buff = new StringBuffer();
        buff.append(this.getClass().getCanonicalName()).append("[id=");
        buff.append(id).append("]");
        return buff.toString();
    }

    /**
     * Gets the object associated with the given key, or null if no such object is known
     *
     * @param key the key to check
     * @return the value associated with the given key, or null if no such object is known
     */
    public Object getAttribute(Object key) {
        if (attributes == null) {
            return null;
        } else {
            return attributes.get(key);
        }
    }

    /**
     * Associates the given value with the given key.
     *
     * @param key the key for the value
     * @param value the value associated with the key
     */
    public void setAttribute(Object key, Object value) {
        // The map is created lazily, so objects without attributes carry no map.
        if (attributes == null) {
            attributes = new HashMap<>();
        }
        attributes.put(key, value);
    }

    /**
     * Removes the attribute associated with the given key, and returns its value
     *
     * @param key the key for the attribute to remove
     * @return is null if no attribute is associated with the given key, or the value associated with the key. (Note
     *         that if the value itself is null, a return of null means that the attribute was removed)
     */
    public Object removeAttribute(Object key) {
        Object value = null;

        if (attributes != null) {
            value = attributes.remove(key);

            // Drops the empty map so getAttribute and copy logic see the same null state as an
            // object that never had attributes.
            if (attributes.size() == 0) {
                attributes = null;
            }
        }

        return value;
    }

    /**
     * Clears this object's attributes. Note that this has no effect on the values of those attributes, but rather on
     * this object's record of those attributes.
     */
    public void clearAttributes() {
        // clear() runs before the field is nulled. Another object that shares this map through
        // copyVisualObjectData sees it emptied too.
        if (attributes != null) {
            attributes.clear();
            attributes = null;
        }
    }

    /**
     * This implemented method fires {@link VisualMouseOverI#performMouseEnteredAction}.
     */
    public void mouseEntered(VisualCanvas canvas, MouseEvent e) {
        fireVisualMouseOver(e, true);
    }

    /**
     * This implemented method fires {@link VisualMouseOverI#performMouseExitedAction}.
     */
    public void mouseExited(VisualCanvas canvas, MouseEvent e) {
        fireVisualMouseOver(e, false);
    }

    /**
     * Fires the visual mouse over action.
     *
     * @param e the mouse event to pass to the action.
     * @param entering if true, fires VisualMouseOverI#performMouseEnteredAction, and fires
     *            VisualMouseOverI#performMouseExitedAction otherwise.
     */
    private void fireVisualMouseOver(MouseEvent e, boolean entering) {
        if (mouseOverList != null) {
            // Listeners are iterated over a list with nulls removed, so a null added via
            // addMouseOverAction is skipped rather than invoked.
            List<VisualMouseOverI> cleanList = ZuiUtils.cleanListOfNulls(mouseOverList, true);

            for (VisualMouseOverI action : cleanList) {
                if (entering) {
                    action.performMouseEnteredAction(this, e);
                } else {
                    action.performMouseExitedAction(this, e);
                }
            }
        }
    }

    /**
     * Add an executable action to the visual object.
     *
     * @param action action to add
     */
    public void addAction(Action action) {
        // Duplicates are allowed, so the same action added twice is stored twice. remove takes out
        // only one occurrence.
        if (actionList == null) {
            actionList = new ArrayList<>();
        }

        actionList.add(action);
    }

    /**
     * Removes the given action, if it is known
     *
     * @param action the action to remove
     * @return true if the action was known and was removed, false otherwise.
     */
    public boolean removeAction(Action action) {
        if (actionList == null) {
            return false;
        } else {
            boolean toReturn = actionList.remove(action);
            // An empty list is turned back into null to keep the lazy "absent" state.
            if (actionList.size() == 0) {
                actionList = null;
            }

            return toReturn;
        }
    }

    /**
     * Returns an unmodifiable list containing all actions associated with the visual object
     *
     * @return an unmodifiable list containing all actions associated with the visual object
     */
    public List<Action> getActions() {
        // Returns a snapshot, so later additions or removals on this object do not show up in a
        // list already returned.
        List<Action> actions = new ArrayList<>();

        if (actionList != null) {
            actions.addAll(actionList);
        }

        return Collections.unmodifiableList(actions);
    }

    /**
     * Removes all actions associated with the object
     */
    public void clearActions() {
        // Clearing empties the list in place. Objects that received it through
        // copyVisualObjectData lose those actions as well.
        if (actionList != null) {
            actionList.clear();
            actionList = null;
        }
    }

    /**
     * Sets the tool tip information to be used for this object, overriding any previously set information.
     *
     * @param toolTip the tool tip information to set
     */
    public void setToolTip(ToolTipInfoI toolTip) {
        this.ttInfo = toolTip;
    }

    /**
     * Gets the tool tip information associated with the object, if any.
     *
     * @return the tool tip information
     */
    public ToolTipInfoI getToolTip() {
        return ttInfo;
    }

    /**
     * Adds a mouse over listener
     *
     * @param action the listener to add
     */
    public void addMouseOverAction(VisualMouseOverI action) {
        if (mouseOverList == null) {
            mouseOverList = new ArrayList<>();
        }
        mouseOverList.add(action);
    }

    /**
     * Removes the given listener, if it is known
     *
     * @param action the listener to remove
     * @return true if the listener existed and was removed, false otherwise
     */
    public boolean removeMouseOverAction(VisualMouseOverI action) {
        if (mouseOverList == null) {
            return false;
        } else {
            boolean toReturn = mouseOverList.remove(action);
            if (mouseOverList.size() == 0) {
                mouseOverList = null;
            }
            return toReturn;
        }
    }

    /**
     * Returns an unmodifiable list containing all mouse over listeners associated with the visual object
     *
     * @return an unmodifiable list containing all mouse over listeners associated with the visual object
     */
    public List<VisualMouseOverI> getMouseOverActions() {
        List<VisualMouseOverI> actions = new ArrayList<>();

        if (mouseOverList != null) {
            actions.addAll(mouseOverList);
        }

        return Collections.unmodifiableList(actions);
    }

    /**
     * Removes all mouse over listeners associated with the object
     */
    public void clearMouseOverActions() {
        if (mouseOverList != null) {
            mouseOverList.clear();
            mouseOverList = null;
        }
    }

    /**
     * Copies certain object data between the other object and this object. The data copied is (within Zui) meant to be
     * data that can be copied without side effects. This data includes: tool tip, attributes, actions, mouse over
     * listeners, alarm data, current line color and current stroke. This is meant to be used when data should be
     * copied from one object to another, but both objects are still allowed to exist.
     *
     * @param other the object from which to get data
     */
    public void copyVisualObjectData(VisualObject other) {
        // A null source only logs a warning, and this object is left unchanged.
        if (other == null) {
            ZuiLogger.warn("Other object cannot be null, nothing done");
            return;
        }

        // The list, map and count references are shared rather than copied. Mutations through
        // either object are visible to both until one side replaces its collection.
        this.ttInfo = other.ttInfo;
        this.actionList = other.actionList;
        this.attributes = other.attributes;
        this.mouseOverList = other.mouseOverList;
        this.deltaCount = other.deltaCount;
        this.totalCount = other.totalCount;
        this.currentLineColor = other.currentLineColor;
        this.currentStroke = other.currentStroke;
    }

    /**
     * Will increment the delta alarm count with the difference between the given alarm count and the current total
     * alarm count. Also sets the total alarm count accordingly.
     *
     * @param alarmCount the total alarm count to set
     */
    public void setTotalAlarmCount(AlarmCount alarmCount) {
        // A null count resets both totals. The first non-null count also becomes the initial
        // delta.
        if (alarmCount == null) {
            totalCount = null;
            deltaCount = null;
        } else {
            if (totalCount == null) {
                totalCount = new AlarmCount(alarmCount);
                deltaCount = new AlarmCount(alarmCount);
            } else {
                // Delta is the change from the previous total. It accumulates into deltaCount, and
                // negatives are floored to zero before the new total is stored.
                AlarmCount delta = alarmCount.getDelta(totalCount);
                if (deltaCount == null) {
                    deltaCount = new AlarmCount(delta);
                } else {
                    deltaCount.append(delta);
                }
                // Runs after append, so a drop in alarms can cancel earlier increases but never
                // leaves a negative delta.
                deltaCount.setNegativeAlarmsToZero();
                // Stores a copy, so later changes to the caller's object do not affect the stored
                // total.
                totalCount = new AlarmCount(alarmCount);
            }
        }
    }

    /**
     * Sets the delta alarm count. No effect on current total alarm count.
     *
     * @param alarmCount the delta alarm count to set
     */
    public void setDeltaAlarmCount(AlarmCount alarmCount) {
        if (alarmCount == null) {
            deltaCount = null;
        } else {
            deltaCount = new AlarmCount(alarmCount);
        }
    }

    /**
     * Gets a copy of the current total alarm count
     *
     * @return the total alarm count
     */
    public AlarmCount getTotalAlarmCount() {
        // Returns a copy, so callers cannot change the stored count.
        return totalCount == null ? null : new AlarmCount(totalCount);
    }

    /**
     * Gets a copy of the current delta alarm count
     *
     * @return the delta alarm count
     */
    public AlarmCount getDeltaAlarmCount() {
        return deltaCount == null ? null : new AlarmCount(deltaCount);
    }

    /**
     * Clears the delta alarm count.
     */
    public void clearDeltaCount() {
        // Clears the counts in place rather than nulling them, so getDeltaAlarmCount still returns
        // a non-null, cleared copy.
        if (deltaCount != null) {
            deltaCount.clear();
        }
    }

}
