package com.jalnovel.tools.zui.engine;

import com.jalnovel.tools.zui.engine.linking.DefaultLinkManagerImpl;
import com.jalnovel.tools.zui.engine.linking.LinkManager;
import com.jalnovel.tools.zui.engine.linking.LinkingException;
import com.jalnovel.tools.zui.engine.tooltip.ToolTipManager;
import com.jalnovel.tools.zui.engine.visualelements.CompoundObject;
import com.jalnovel.tools.zui.engine.visualelements.Path;
import com.jalnovel.tools.zui.engine.visualelements.ShapeObject;
import com.jalnovel.tools.zui.engine.visualelements.SpotlightPath;
import com.jalnovel.tools.zui.engine.visualelements.TextLine;
import com.jalnovel.tools.zui.engine.visualelements.TextObject;
import com.jalnovel.tools.zui.engine.visualelements.VisualObject;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JViewport;

import org.apache.batik.svggen.SVGGraphics2D;

/**
 * <p>Title: VisualCanvas</p>
 * <p>Description:
 *  The base geometry drawing panel of the ZUI engine.<br>
 *  The VisualCanvas can be loaded passively with geometric elements
 *  and handles various screen events: selection by click, panning by drag,
 *  zooming by wheel, mouse-over actions, right-click action menus,
 *  drag-linking of linkable objects and tool tips.<br><br>
 *</p>
 */
public class VisualCanvas extends JPanel implements MouseListener, MouseWheelListener, MouseMotionListener {

	/** Identifies whether the mouse is currently entered on the widget. */
	private volatile boolean mouseEntered = false;
	/** The set of button press keys, prevents "jumping" by only acting when both the press and drag occur. */
	private volatile Set<Integer> pressedSet;
	/** The current width offset for panning. */
	private volatile int panX = 0;
	/** The current height offset for panning. */
	private volatile int panY = 0;
	/** The last x location of the mouse in a drag event. */
	private volatile int lastMouseX = 0;
	/** The last y location of the mouse in a drag event. */
	private volatile int lastMouseY = 0;
	/** The current center of the zoom level in universal x coordinates, stored in case of resize. */
	private volatile double zoomCenterX = 20000d;
	/** The current center of the zoom level in universal y coordinates, stored in case of resize. */
	private volatile double zoomCenterY = 20000d;
	/** The current universal center of the zoom level after any pans. */
	private volatile double currentZoomCenterX = zoomCenterX;
	/** The current universal center of the zoom level after any pans. */
	private volatile double currentZoomCenterY = zoomCenterY;
	/** Whether the current mouse drag is a pan operation. */
	private volatile boolean startPan = false;
	/** The default scaling step when scaling up or down. */
	private static final double DEFAULT_SCALE_STEP = 1.2;
	/** The viewport to which the canvas is rendered. */
	private volatile JViewport viewport = new JViewport();
	private static final long serialVersionUID = 4049636806423427381L;
	/** The internal listing of selected object ids. */
	private volatile Vector<String> selectedObjectIds = new Vector<String>();
	/** The interactive VisualObject the mouse is currently over. */
	private volatile VisualObject mouseOverObject = null;

	/** The current horizontal scale */
	private volatile double scaleX = 1.0;
	/** The current vertical scale */
	private volatile double scaleY = 1.0;
	/** The rotation of the whole drawing about the view center, in degrees clockwise. */
	private volatile double rotation = 0;
	/**
	 * The current list of VisualObjects loaded on the Canvas, drawn in list order. It is copied on
	 * write because the tool tip thread looks objects up while the event thread changes the list.
	 */
	private final List<VisualObject> visualObjects = new CopyOnWriteArrayList<VisualObject>();

	/** List of attached VisualCanvasListeners */
	private final List<VisualCanvasListener> listeners = new CopyOnWriteArrayList<VisualCanvasListener>();
	/**
	 * Copy-on-write lets a listener add or remove listeners while an event is being fired; each
	 * fire loop walks a snapshot and never sees a ConcurrentModificationException.
	 */
	private final List<VisualCanvasSelectionListener> selectionListeners = new CopyOnWriteArrayList<VisualCanvasSelectionListener>();
	private final List<VisualCanvasZoomListener> zoomListeners = new CopyOnWriteArrayList<VisualCanvasZoomListener>();
	private final List<VisualCanvasCloseListener> closeListeners = new CopyOnWriteArrayList<VisualCanvasCloseListener>();

	/** Supplies the view-level entries of the right-click menu, may be null. */
	private volatile GlobalVisualActionHolder actionHolder = null;
	/** Drives drag-linking between linkable objects. */
	private final LinkManager linkManager = new DefaultLinkManagerImpl();
	/** Shows tool tips and alarm banners for the object under the mouse. */
	private final ToolTipManager toolTipManager = new ToolTipManager();
	/**
	 * Makes sure the tool tip manager is activated only once, however often activate is called.
	 */
	private boolean toolTipActivated = false;

	/**
	 * Constructor, sets up the basic properties of the canvas
	 * @param width the initial width
	 * @param height the initial height
	 */
	public VisualCanvas(int width, int height) {
		this(new ArrayList<VisualObject>(), width, height);
	}

	/**
	 * Construct a canvas and immediately add the list of visual objects
	 * @param visualObjects the list of Visual objects, copied
	 * @param width the width
	 * @param height the height
	 */
	public VisualCanvas(List<VisualObject> visualObjects, int width, int height) {
		super();

		this.setLayout(null);
		this.setBounds(0,0,width,height);
		this.setBackground(GraphicsManager.getColor(GraphicsManager.GraphicConstant.BACKGROUND));
		viewport.setBounds(0,0,width,height);
		viewport.setViewPosition(new Point(0,0));
		// Blitting would copy stale pixels when a paint moves the view, so each move repaints all.
		viewport.setScrollMode(JViewport.SIMPLE_SCROLL_MODE);
		// Without a layout the viewport keeps the view where the pan puts it; a viewport layout
		// would move it back into its bounds on every validation.
		viewport.setLayout(null);
		viewport.setBackground(GraphicsManager.getColor(GraphicsManager.GraphicConstant.BACKGROUND));
		if (visualObjects != null) {
			// The objects are copied into the canvas's own list, so later changes to the caller's
			// list do not reach it; a null list gives an empty canvas.
			this.visualObjects.addAll(visualObjects);
		}
		pressedSet = Collections.synchronizedSet(new HashSet<Integer>());
		linkManager.setVisualCanvas(this);
	}

	/**
	 * Adds the needed listeners and starts the tool tips.
	 */
	public void activate() {
		// Removing before adding means that repeated calls, including the one in getView, never
		// register this canvas twice.
		removeMouseListener(this);
		addMouseListener(this);

		removeMouseWheelListener(this);
		addMouseWheelListener(this);

		removeMouseMotionListener(this);
		addMouseMotionListener(this);

		if (!toolTipActivated) {
			toolTipActivated = true;
			toolTipManager.activate(this);
		}
	}

	/**
	 * Gets the view for the Canvas, the viewport that contains this VisualCanvas
	 * @return the view for the canvas
	 */
	public JComponent getView() {
		activate();
		viewport.setView(this);

		return viewport;
	}

	/**
	 * Gets the view port of the current canvas.
	 * @return the viewport.
	 */
	public JViewport getViewport() {
		return viewport;
	}

	/**
	 * Makes the canvas at least the given size, so it covers a view area of that size, and puts
	 * it back at the pan offset.
	 * @param width the minimum width
	 * @param height the minimum height
	 */
	public void resizeCanvas(int width, int height) {
		viewport.setViewPosition(new Point(panX,panY));
		Dimension size = getSize();
		// The view only grows, never shrinks: a canvas of 800x600 asked for 500x900 becomes
		// 800x900.
		viewport.setViewSize(new Dimension(Math.max(size.width, width), Math.max(size.height, height)));
	}

	/**
	 * Replaces all visual objects in the visual canvas.
	 * @param visualObjects the new visual objects.
	 */
	public synchronized void replaceVisualObjects(List<VisualObject> visualObjects) {
		this.visualObjects.clear();
		// addAll on a null list throws a NullPointerException after the old objects are already
		// cleared.
		this.visualObjects.addAll(visualObjects);
		redraw();
	}

	public synchronized void addVisualObjects(List<VisualObject> visualObjects) {
		// Appended objects go to the end of the drawing order, so they are drawn over everything
		// already loaded.
		this.visualObjects.addAll(visualObjects);
		redraw();
	}

	public synchronized void removeVisualObject(VisualObject visualObject) {
		// Only the first equal occurrence is removed; an object that is not loaded changes
		// nothing, but a repaint is still requested.
		visualObjects.remove(visualObject);
		redraw();
	}

	/**
	 * Returns a snapshot of the loaded objects in drawing order.
	 */
	public List<VisualObject> getAllVisualObjects() {
		// The copy is taken at call time; objects added or removed later do not show in the
		// returned list.
		return Collections.unmodifiableList(new ArrayList<VisualObject>(visualObjects));
	}

	/**
	 * Moves the object to the end of the drawing order, so it is drawn over all others.
	 */
	public synchronized void sendToFront(VisualObject visualObject) {
		// An object that is not on the canvas is not added. No repaint is requested, so the new
		// order shows on the next paint.
		if (visualObjects.remove(visualObject)) {
			visualObjects.add(visualObject);
		}
	}

	/**
	 * Moves the object just behind the first object of the given class, so it is drawn under all
	 * other objects of that class. Without another such object it keeps its place.
	 */
	public synchronized void sendToBack(VisualObject visualObject, Class<?> behindClass) {
		int oldIndex = visualObjects.indexOf(visualObject);
		if (oldIndex < 0) {
			return;
		}
		// Removing the object first keeps the search from finding the object itself. Example: [A,
		// s1, B, s2] with B sent behind the class of s1 becomes [A, s1, s2], then [A, B, s1, s2].
		visualObjects.remove(oldIndex);
		int newIndex = oldIndex;
		for (int i = 0; i < visualObjects.size(); i++) {
			if (behindClass.isInstance(visualObjects.get(i))) {
				newIndex = i;
				break;
			}
		}
		// With no match, newIndex is still oldIndex, so the object goes back where it was. This
		// method requests no repaint.
		visualObjects.add(newIndex, visualObject);
	}

	/**
	 * Set the factor by which to scale the image beyond movements of
	 * translation.
	 * @param factor the scale by which to alter the image size
	 */
	public void setScale(double factor){
		// Only the factor is stored here; the pan is recomputed by zoom or by the next paint.
		scaleX = factor;
		scaleY = factor;
	}

	/**
	 * Sets the rotation of the drawing about the view center.
	 * @param degrees the rotation in degrees, clockwise
	 */
	public void setRotation(double degrees) {
		rotation = degrees;
		redraw();
	}

	/**
	 * Rotates the drawing further about the view center.
	 * @param degrees the degrees to add, clockwise; negative turns counterclockwise
	 */
	public void rotateCanvas(double degrees) {
		// Java's % keeps the sign of the dividend, so the result stays between -360 and 360: -90
		// turned by -300 gives -30, not 330.
		rotation = (rotation + degrees) % 360;
		redraw();
	}

	/**
	 * Repaints the canvas.
	 */
	public synchronized void redraw(){
		repaint();
	}

	/**
	 * Clears the area to be painted with the background color. Only the clip is filled, since the
	 * canvas itself may be far larger than what is shown; without a clip, the shown area is.
	 * @param g the graphics to clear.
	 */
	protected void clear(Graphics g) {
		Rectangle area = g.getClipBounds();
		if (area == null) {
			area = getShownArea();
		}
		g.setColor(getBackground());
		g.fillRect(area.x, area.y, area.width, area.height);
	}

	/**
	 * The part of the canvas that is on screen, in canvas coordinates: the viewport's visible
	 * area at the pan offset, or the canvas's own visible part when it is not in its viewport.
	 */
	private Rectangle getShownArea() {
		if (viewport.getView() == this) {
			Rectangle visible = viewport.getVisibleRect();
			return new Rectangle((int)getPanX(), (int)getPanY(), visible.width, visible.height);
		}
		return getVisibleRect();
	}

	/**
	 * Sets up the Graphics context for drawing based on affine transformations. It also paints the
	 * canvas into an SVG generator, which then gets the size of the shown area.
	 */
	@Override
	public void paintComponent(Graphics g) {
		// The work is done on a copy, so the transforms below never reach the caller's graphics;
		// the copy is disposed on both exits.
		Graphics2D g2d = (Graphics2D)g.create();
		Rectangle shown = getShownArea();
		if (g instanceof SVGGraphics2D && shown.width > 0 && shown.height > 0) {
			((SVGGraphics2D)g).setSVGCanvasSize(new Dimension(shown.width, shown.height));
		}
		// Clearing comes before the empty check, so an empty canvas still shows its background.
		clear(g2d);

		//Prevent drawing if there are no visualobjects
		if (visualObjects.isEmpty()) {
			g2d.dispose();
			return;
		}

		// The order matters: the pan is recomputed from the center and the current scale before
		// the rotation and scale transforms are applied and the objects are drawn. If that moves
		// the canvas in its viewport, this graphics still has the old position, so the drawing is
		// shifted by the move; the viewport repaints everything afterwards anyway.
		double oldPanX = getPanX();
		double oldPanY = getPanY();
		centerZoomAdjust();
		// If the recentering moves panX from 100 to 130, this translates by -30, which lines the
		// drawing up with the new view position.
		g2d.translate(oldPanX - getPanX(), oldPanY - getPanY());
		if (rotation != 0) {
			// The pivot is the live zoom center in pixels, the same pivot toModel uses to undo the
			// rotation for mouse hits.
			g2d.rotate(Math.toRadians(rotation), currentZoomCenterX * scaleX, currentZoomCenterY * scaleY);
		}
		// Scaling after the rotation keeps the rotation pivot in pixels while the objects are
		// drawn in model units.
		g2d.scale(scaleX,scaleY);

		g2d.setBackground(this.getBackground());

		drawVisualObjects(g2d);
		g2d.dispose();
	}


	/**
	 * Determine if a given object is within the view port.
	 * @param id the id
	 * @return true if the object is within view, false otherwise
	 */
	public boolean isOnScreen(String id) {
		VisualObject vo = getVisualObject(id);

		if (vo != null && vo.getShape() != null) {
			Shape shape = vo.getShape();

			//gets rectangle that reflects the scaling of the canvas
			java.awt.Rectangle initRect = this.getVisibleRect();
			// Dividing the visible pixels by the scale gives model units: at scale 0.5, a visible
			// area 400 pixels wide covers 800 units.
			java.awt.Rectangle scaledRect = new java.awt.Rectangle((int)(initRect.getX() / scaleX), (int)(initRect.getY() / scaleY),
					(int)(initRect.getWidth() / scaleX), (int)(initRect.getHeight() / scaleY));
			return shape.intersects(scaledRect);
		}
		// An unknown id or an object without a shape counts as off screen.
		return false;
	}

	/**
	 * Iterate through all visual objects and draw each
	 * @param g2d Graphics2D used to draw the component
	 */
	private void drawVisualObjects(Graphics2D g2d) {
		for (VisualObject obj : visualObjects) {
			drawVisualObject(g2d, obj);
		}
	}

	/**
	 * Identifies the type of object and calls the appropriate draw method
	 * @param g2d Graphics2D used to draw the component
	 * @param obj the VisualObject to draw
	 */
	private void drawVisualObject(Graphics2D g2d, VisualObject obj)
	{
		// A skipped object also gets no label and no markers.
		if (obj == null || !obj.visible()) {
			return;
		}
		// A type that is not listed here draws no body, but its label and markers are still drawn.
		if (obj.getType().equals(VisualObject.Type.SHAPE)) {
			ShapeObject shapeObject = (ShapeObject)obj;
			drawShapeObject(g2d, shapeObject);
		} else if (obj.getType().equals(VisualObject.Type.COMPOUND)) {
			CompoundObject compound = (CompoundObject)obj;
			drawCompoundObject(g2d, compound);
		} else if (obj.getType().equals(VisualObject.Type.PATH)) {
			Path path = (Path)obj;
			drawPath(g2d, path);
		} else if (obj.getType().equals(VisualObject.Type.TEXT)) {
			TextObject textObj = (TextObject)obj;
			drawTextObject(g2d, textObj);
		} else if (obj.getType().equals(VisualObject.Type.SPOTLIGHT)) {
			drawSpotlightPath(g2d, (SpotlightPath)obj);
		}

		// The label is rotated about its anchor point and the rotation is undone afterwards, so
		// later objects are not rotated. A TextObject's own text was drawn above.
		if (!obj.getType().equals(VisualObject.Type.TEXT) && obj.getText() != null && !obj.getText().equals("")) {
			AffineTransform oldTransform = g2d.getTransform();
			g2d.rotate(obj.getFontRotation(), obj.getX() + obj.getFontOffsetX(), obj.getY() + obj.getFontOffsetY());
			// Below the object's minimum text zoom, text keeps its minZoom size and does not
			// shrink with the canvas.
			if(obj.getMinTextZoom() > scaleX){
				// Example: with minTextZoom 0.5 at scale 0.25, the text is drawn as large as it is
				// at zoom 0.5.
				drawScaledText(g2d, obj.getText(), obj.getX() + obj.getFontOffsetX(), obj.getY() + obj.getFontOffsetY(), obj.getFont(), obj.getFontColor(),obj.getMinTextZoom(),obj);
			}
			else{
				drawText(g2d, obj.getText(), obj.getX() + obj.getFontOffsetX(), obj.getY() + obj.getFontOffsetY(), obj.getFont(), obj.getFontColor(),obj);
			}
			g2d.setTransform(oldTransform);
		}

		// Start and end markers are drawn last, after the body and the label.
		if  (obj.getStyle() != null) {
			if (obj.getStyle().getStartMarker() != null && obj.getStyle().getStartMarker().getPath() != null) {
				drawPath(g2d, obj.getStyle().getStartMarker().getPath());
			}

			if (obj.getStyle().getEndMarker() != null && obj.getStyle().getEndMarker().getPath() != null) {
				drawPath(g2d, obj.getStyle().getEndMarker().getPath());
			}
		}
	}

	/**
	 * Draw the ShapeObject to the canvas
	 * @param g2d the Graphics2D
	 * @param shapeObject the VisualObject
	 */
	private void drawShapeObject(Graphics2D g2d, ShapeObject shapeObject) {
		Shape shape = shapeObject.getShape();
		if (shape == null) {
			return;
		}

		if (shapeObject.getLineStroke()!= null) {
			g2d.setStroke(shapeObject.getLineStroke());
		} else {
			g2d.setStroke(shapeObject.getCurrentStroke());
		}

		// The shape is rotated about its center, and the transform is restored afterwards.
		AffineTransform oldTransform = g2d.getTransform();
		g2d.rotate(shapeObject.getRotation(), shapeObject.getX() + shapeObject.getWidth() / 2 , shapeObject.getY() + shapeObject.getHeight() / 2 );
		if (shapeObject.filled()) {
			// A gradient takes precedence over the fill color. If neither is set, the paint left
			// from the previous object is used.
			if(shapeObject.getGradient() != null){
				g2d.setPaint(shapeObject.getGradient());
			}
			else if(shapeObject.getFillColor() != null){
				g2d.setPaint(shapeObject.getFillColor());
			}
			g2d.fill(shape);
		}

		// The outline is always drawn after the fill, in the current line color, which
		// auto-highlight changes while the mouse is over the object.
		g2d.setPaint(shapeObject.getCurrentLineColor());
		g2d.draw(shape);
		g2d.setTransform(oldTransform);
	}

	/**
	 * Draw the Path on the canvas.
	 * @param g2d the Graphics2D to draw with
	 * @param path the path to render
	 */
	private void drawPath(Graphics2D g2d, Path path) {
		Shape shape = path.getShape();

		if(path.getLineStroke()!= null){
			g2d.setStroke(path.getLineStroke());
		}
		else{
			g2d.setStroke(path.getCurrentStroke());
		}
		AffineTransform oldTransform = g2d.getTransform();
		g2d.rotate(path.getRotation(), path.getXOffset() , path.getYOffset() );
		if(path.filled()){
			g2d.setPaint( path.getFillColor());
			g2d.fill(shape);
		}
		g2d.setPaint(path.getCurrentLineColor());
		g2d.draw(shape);
		g2d.setTransform(oldTransform);
	}

	/**
	 * Draws a spotlight path: the wire, or the lit path with its arrow heads and end texts while
	 * the spotlight is active.
	 * @param g2d the Graphics2D to draw with
	 * @param spotlight the spotlight path
	 */
	private void drawSpotlightPath(Graphics2D g2d, SpotlightPath spotlight) {
		// Internal objects are drawn only when the spotlight's own draw returns true and the
		// spotlight is active.
		if (spotlight.draw(g2d) && spotlight.isActive()) {
			for (VisualObject internal : spotlight.getInternalObjects().values()) {
				drawVisualObject(g2d, internal);
			}
		}
	}

	/**
	 * Draws a compound object and any properties.
	 * @param g2d the Graphics 2D.
	 * @param compound the compound object
	 */
	private void drawCompoundObject(Graphics2D g2d, CompoundObject compound) {
		// The outer shape is drawn first, then the inner shapes on top of it in the map's
		// iteration order.
		drawShapeObject(g2d, compound);
		Map<String, VisualObject> internalShapes = compound.getInternalShapes();
		if (internalShapes != null) {
			for (VisualObject obj : internalShapes.values()) {
				drawVisualObject(g2d, obj);
			}
		}
	}

	/**
	 * Draws the text object and any properties
	 * @param g2d the graphics
	 * @param textObj the text object
	 */
	private void drawTextObject(Graphics2D g2d,TextObject textObj) {
		/**
		 * Reset the alignment based on the current transformation matrix
		 */
		g2d.scale(1/scaleX, 1/scaleY);
		// align runs with the canvas scale undone, so it measures the text at pixel size; the next
		// line puts the scale back.
		textObj.align(g2d);
		g2d.scale(scaleX, scaleY);

		int lines = textObj.getLines();

		double minZoom = textObj.getMinTextZoom();
		for (int i=0; i < lines; i++) {
			TextLine textLine = textObj.getTextLine(i);
			String text = textLine.toString();
			// Each line is rotated about the horizontal middle of the block and then rotated back,
			// so the transform is unchanged after the loop.
			AffineTransform oldTransform = g2d.getTransform();
			g2d.rotate(textObj.getRotation(), textObj.getX() + textObj.getFontOffsetX() + textObj.getWidth() / 2, textObj.getY() + textObj.getFontOffsetY());
			if(minZoom > scaleX){
				drawScaledText(g2d, text, textLine.getX() + textObj.getFontOffsetX(), textLine.getY() + textObj.getFontOffsetY(), textObj.getFont(), textObj.getFontColor(),minZoom,textObj);
			}
			else{
				drawText(g2d, text, textLine.getX() + textObj.getFontOffsetX(), textLine.getY() + textObj.getFontOffsetY(), textObj.getFont(), textObj.getFontColor(),textObj);
			}
			g2d.setTransform(oldTransform);
		}
	}

	/**
	 * Draw the passed in text to the canvas
	 * @param g2d the Graphics2D
	 * @param text the text to be drawn
	 * @param x the x location of the text
	 * @param y the y location of the text
	 * @param font the font of the text
	 * @param color the color of the text
	 * @param owner the object whose text background settings apply
	 */
	private void drawText(Graphics2D g2d, String text, float x, float y, Font font, Color color, VisualObject owner) {
		if (font == null) {
			font = new Font("Arial", Font.PLAIN, 10);
		}
		// The background box is the string's bounds shifted to the baseline at (x, y), filled with
		// the object's text background color, or the canvas background when it has none, so the
		// text stays readable over lines.
		if (owner.isTextBackgroundSet()) {
			g2d.setFont(font);
			FontMetrics fm = g2d.getFontMetrics( );
			Rectangle2D rect = fm.getStringBounds(text, g2d);
			// String bounds are relative to the baseline, so their y is negative. Bounds at y -9
			// with height 12, drawn at y 100, give a box from 91 to 103.
			rect.setRect(x + rect.getX() , y + rect.getY(), rect.getWidth(), rect.getHeight());
			Color bgColor = owner.getTextBackgroundColor() != null ? owner.getTextBackgroundColor() : g2d.getBackground();
			g2d.setColor ( bgColor );
			g2d.fill ( rect );
			if (owner.getTextBackgroundBorderColor() != null) {
				// A width of 1/scaleX keeps the border one pixel wide on screen: at scale 0.25 the
				// stroke is 4 model units.
				g2d.setStroke(new java.awt.BasicStroke((float)(1 / scaleX)));
				g2d.setColor(owner.getTextBackgroundBorderColor());
				g2d.draw(rect);
			}
		}
		Font oldFont = g2d.getFont();
		g2d.setFont(font);
		g2d.setColor(color);
		g2d.drawString(text, x, y);
		// Only the font is restored; the paint stays at the text color.
		g2d.setFont(oldFont);
	}

	/**
	 * Draw text at a scale from the original zoom level.
	 * @param g2d The Graphics2D on which to draw
	 * @param text	The string of text to be drawn
	 * @param x float x position of the text
	 * @param y float y position of the text
	 * @param font Font of the text to be drawn
	 * @param color Color of the text to be drawn
	 * @param minZoom double zoom level at text's native zoom
	 * @param owner the object whose text background settings apply
	 */
	private void drawScaledText(Graphics2D g2d, String text, float x, float y, Font font, Color color, double minZoom, VisualObject owner) {
		//Change the x or y to match the current zoom level
		float modX = (float) (x * (this.scaleX / minZoom));
		// The position is scaled by scale/minZoom and the transform by minZoom/scale, so the text
		// lands at its model point but is sized for minZoom. With x 100, scale 0.25 and minZoom
		// 0.5, modX is 50, and the factor 2 maps it back to 100.
		float modY = (float) (y * (this.scaleY / minZoom));

		AffineTransform oldTransform = g2d.getTransform();
		g2d.scale(minZoom/this.scaleX,minZoom/this.scaleY);
		this.drawText(g2d, text, modX, modY, font, color, owner);
		g2d.setTransform(oldTransform);
	}

	/**
	 * Converts a point on the canvas, in pixels, to model coordinates by undoing the rotation and
	 * the scale.
	 */
	private Point2D toModel(double x, double y) {
		// Mouse coordinates are relative to the canvas, which the viewport already shifts by the
		// pan, so no pan is subtracted here.
		Point2D point = new Point2D.Double(x, y);
		if (rotation != 0) {
			AffineTransform unrotate = AffineTransform.getRotateInstance(-Math.toRadians(rotation),
					currentZoomCenterX * scaleX, currentZoomCenterY * scaleY);
			unrotate.transform(point, point);
		}
		point.setLocation(point.getX() / scaleX, point.getY() / scaleY);
		return point;
	}

	/**
	 * Gets the object that shares this location, takes into account
	 * minimum object size
	 * @param x the x location
	 * @param y the y location
	 * @param scale whether the location is in canvas pixels, to be converted to model units
	 * @param mustBeInteractive whether only interactive objects are considered
	 * @return the visual object
	 */
	public VisualObject getVisualObject(double x, double y, boolean scale, boolean mustBeInteractive) {
		// The TreeMap is keyed by bounding-box area, so the first value is the hit with the
		// smallest area. Two hits with the same area overwrite each other, and the later one in
		// the list is kept.
		Map<Float, VisualObject> sizeSorted = new TreeMap<Float, VisualObject>();
		// The area is truncated to whole units.
		float area = 0;

		/**
		 * Scale the x and y based on the zoom level.
		 */
		if (scale) {
			Point2D model = toModel(x, y);
			x = model.getX();
			y = model.getY();
		}

		for (VisualObject obj : visualObjects) {
			Shape shape = null;

			if (obj != null && obj.visible()) {
				if (obj.getType().equals(VisualObject.Type.SHAPE) || obj.getType().equals(VisualObject.Type.PATH)
						|| obj.getType().equals(VisualObject.Type.SPOTLIGHT)) {
					shape = obj.getShape();
				} else if (obj.getType().equals(VisualObject.Type.COMPOUND)) {
					CompoundObject compound = (CompoundObject)obj;
					Map<String, VisualObject> internalShapes = compound.getInternalShapes();
					// An interactive inner shape of a compound is returned at once, ahead of any
					// smaller-area match among the top-level objects.
					if (internalShapes != null) {
						for (VisualObject intObj : internalShapes.values()) {
							Shape intShape = intObj.getShape();
							// The hit box is 2 by 2 model units from the point. Inner shapes must
							// be interactive, whatever mustBeInteractive says.
							if (intShape != null && intShape.intersects(x, y, 2, 2) && intObj.interactive()) {
								return intObj;
							}
						}
					}
					shape = compound.getShape();
				}

				if (shape != null && shape.intersects(x, y, 2, 2) && (!mustBeInteractive || obj.interactive())) {
					// Example: bounds of 10.7 by 3 give an area of 32.1, which is stored as 32.
					area = (int)(shape.getBounds2D().getWidth()*shape.getBounds2D().getHeight());
					sizeSorted.put(area, obj);
				}
			}
		}

		if (sizeSorted.size() > 0) {
			// The smallest hit wins, so a small node lying on a large background shape is picked
			// over the background.
			return sizeSorted.values().iterator().next();
		}

		return null;
	}

	/**
	 * add a VisualCanvasListener to receive events from the VisualCanvas
	 * @param listener the listener
	 */
	public void addVisualCanvasListener(VisualCanvasListener listener) {
		listeners.add(listener);
	}

	public void addVisualCanvasCloseListener(VisualCanvasCloseListener listener) {
		closeListeners.add(listener);
	}

	public void addSelectionListener(VisualCanvasSelectionListener listener) {
		selectionListeners.add(listener);
	}

	public void removeSelectionListener(VisualCanvasSelectionListener listener) {
		selectionListeners.remove(listener);
	}

	public void addZoomListener(VisualCanvasZoomListener listener) {
		zoomListeners.add(listener);
	}

	public void removeZoomListener(VisualCanvasZoomListener listener) {
		zoomListeners.remove(listener);
	}

	/**
	 * Sets the holder of the view-level actions shown in the right-click menu.
	 */
	public void setActionHolder(GlobalVisualActionHolder actionHolder) {
		this.actionHolder = actionHolder;
	}

	public LinkManager getLinkManager() {
		return linkManager;
	}

	public boolean isAlarmToolTipVisible() {
		return toolTipManager.isAlarmBannerVisible();
	}

	public void setAlarmToolTipVisible(boolean visible) {
		toolTipManager.setAlarmBannerVisible(visible);
	}

	/**
	 * Fires an event when the panning of the graph begins.
	 */
	private void firePanStartEvent() {
		VisualCanvasEvent vce = new VisualCanvasEvent(null, getZoom());
		for (VisualCanvasListener vcl:listeners) {
			vcl.startPan(vce);
		}
	}

	/**
	 * Fires an event when the panning of the graph ends.
	 */
	private void firePanEndEvent() {
		VisualCanvasEvent vce = new VisualCanvasEvent(null, getZoom());
		for (VisualCanvasListener vcl:listeners) {
			vcl.endPan(vce);
		}
	}

	/**
	 * Tells the canvas and zoom listeners the new zoom.
	 */
	private void fireZoomChangedEvent() {
		VisualCanvasEvent vce = new VisualCanvasEvent(null, getZoom());
		for (VisualCanvasListener listener : listeners) {
			listener.zoomChanged(vce);
		}
		for (VisualCanvasZoomListener listener : zoomListeners) {
			listener.zoomChanged(vce);
		}
	}

	/**
	 * Creates and fires an event for the selected item
	 * @param obj the VisualObject representing the selection
	 */
	private void fireSelectedEvent(VisualObject obj) {
		VisualCanvasEvent vce = new VisualCanvasEvent(obj, getZoom());
		for (VisualCanvasListener listener: listeners) {
			listener.selected(vce);
		}
		for (VisualCanvasSelectionListener listener: selectionListeners) {
			listener.selected(vce);
		}
	}

	/**
	 * Creates and fires an event for the unselected item
	 * @param obj the VisualObject representing the de selection
	 */
	private void fireUnselectedEvent(VisualObject obj) {
		VisualCanvasEvent vce = new VisualCanvasEvent(obj, getZoom());
		for (VisualCanvasListener listener: listeners) {
			listener.unselected(vce);
		}
		for (VisualCanvasSelectionListener listener: selectionListeners) {
			listener.unselected(vce);
		}
	}

	/**
	 * Select a VisualObject by id.
	 * @param selectionId the id to be selected
	 * @param fireSelectionEvent whether the selection should generate events
	 */
	public synchronized void select(String selectionId, boolean fireSelectionEvent) {
		// With events, unknown ids are skipped. Without events, the raw id is stored even if
		// no object has it.
		if (fireSelectionEvent) {
			select(getVisualObject(selectionId));
		} else {
			addSelection(selectionId);
		}
	}

	/**
	 * Selects all VisualObjects with the ids in the array.
	 * @param idArray the array of ids to select
	 * @param fireSelectionEvent whether the selection should generate events
	 */
	public synchronized void select(String[] idArray, boolean fireSelectionEvent){
		for (String selectionId : idArray) {
			select(selectionId, fireSelectionEvent);
		}
	}

	/**
	 * Selects all VisualObjects with the ids in the collection.
	 * @param idCollection the collection of ids to select.
	 * @param fireSelectionEvent whether the selection should generate events
	 */
	public synchronized void select(Collection<String> idCollection, boolean fireSelectionEvent) {
		for (String selectionId : idCollection) {
			select(selectionId, fireSelectionEvent);
		}
	}

	/**
	 * selectedObjectIds holds no duplicates; re-selecting an id is a no-op.
	 */
	private void addSelection(String selectionId) {
		if (!this.selectedObjectIds.contains(selectionId)) {
			this.selectedObjectIds.add(selectionId);
		}
	}

	/**
	 * Unselect the visual object by id.
	 * @param unselectId the id to unselect
	 * @param fireUnselectedEvent whether to fire events
	 */
	public void unselect(String unselectId, boolean fireUnselectedEvent) {
		if (fireUnselectedEvent) {
			unselect(getVisualObject(unselectId));
		} else {
			selectedObjectIds.remove(unselectId);
		}
	}

	/**
	 * Unselect all VisualObjects with the ids in the array.
	 * @param idArray the ids
	 * @param fireUnselectedEvent whether to fire the unselected events
	 */
	public void unselect(String[] idArray, boolean fireUnselectedEvent) {
		for (String selectionId : idArray) {
			unselect(selectionId, fireUnselectedEvent);
		}
	}

	/**
	 * Unselects the collection of objects.
	 * @param idCollection the ids to unselect
	 * @param fireUnselectedEvent whether or not to fire unselected events
	 */
	public void unselect(Collection<String> idCollection, boolean fireUnselectedEvent) {
		for (String idString : idCollection) {
			unselect(idString, fireUnselectedEvent);
		}
	}

	/**
	 * Clears all selections.
	 * @param fireUnselectedEvent whether or not to fire unselected events
	 */
	public void unselectAll(boolean fireUnselectedEvent) {
		// The ids are copied to an array first, because unselect removes from selectedObjectIds
		// while this loops over it.
		if (fireUnselectedEvent) {
			// Ids with no matching object get no event, but the clear below still removes them.
			String[] idArray = selectedObjectIds.toArray(new String[0]);
			for (String id : idArray) {
				unselect(getVisualObject(id));
			}
		}
		selectedObjectIds.clear();
	}

	/**
	 * Set the specified VisualObject as being selected.
	 * @param vo the newly selected VisualObject
	 */
	private void select(VisualObject vo) {
		// The object's center becomes the stored zoom center, which takes effect on the next
		// resetViewport. The live view is not moved.
		if (vo == null) { return; }

		this.startPan = false;
		// Listeners run before the id is recorded and before the zoom center moves, so while
		// selected() runs the selection does not yet hold this id.
		fireSelectedEvent(vo);
		zoomCenterX = vo.getX() + vo.getWidth() / 2;
		zoomCenterY = vo.getY() + vo.getHeight() / 2;
		this.addSelection(vo.getId());
	}

	/**
	 * Remove the selection from the specified VisualObject.
	 * @param obj the VisualObject to unselect
	 */
	private void unselect(VisualObject obj) {
		if (obj == null) { return; }
		// Here the id is removed before the listeners run, the reverse of select, so they already
		// see the selection without it.
		selectedObjectIds.remove(obj.getId());
		fireUnselectedEvent(obj);
	}

	/**
	 * Shows the right-click menu: the actions of the object under the mouse, then the view-level
	 * actions of the action holder. A null action stands for a separator.
	 */
	private void showActionMenu(MouseEvent e, VisualObject vo) {
		JPopupMenu menu = new JPopupMenu();
		if (vo != null) {
			addMenuItems(menu, vo.getActions(), vo);
		}
		if (actionHolder != null) {
			List<VisualAction> viewActions = actionHolder.getVisualActions();
			if (viewActions != null && !viewActions.isEmpty()) {
				// A separator is added only when both the object and the view contribute entries.
				if (menu.getComponentCount() > 0) {
					menu.addSeparator();
				}
				addMenuItems(menu, viewActions, vo);
			}
		}
		// A menu with no entries is not shown.
		if (menu.getComponentCount() > 0) {
			menu.show(this, e.getX(), e.getY());
		}
	}

	private void addMenuItems(JPopupMenu menu, List<? extends Action> actions, VisualObject vo) {
		for (Action action : actions) {
			if (action == null) {
				menu.addSeparator();
			} else {
				// For view-level actions, vo is null when the click was on empty space.
				menu.add(new VisualMenuItem(action, vo));
			}
		}
	}

	/**
	 * Handles a mouseclick event.
	 */
	@Override
	public void mouseClicked(MouseEvent e){
		// Only interactive objects take clicks, and only button 1 acts.
		VisualObject vo = getVisualObject(e.getX(), e.getY(), true, true);
		if(vo == null){
			return;
		}
		switch(e.getButton()){
			case MouseEvent.BUTTON1:
			{
				// A click adds to the selection; earlier selections stay.
				select(vo);
				break;
			}
		}
	}

	/**
	 * Handles the mouseDragged event: draws the link line while linking, pans otherwise.
	 */
	@Override
	public void mouseDragged(MouseEvent e) {
		if (linkManager.isLinking()) {
			Point2D model = toModel(e.getX(), e.getY());
			// The link line follows the mouse in model units, truncated to whole units.
			linkManager.updateLinkLine(new Point((int)model.getX(), (int)model.getY()));
			return;
		}
		// Panning only happens while button 1 is recorded in pressedSet by mousePressed. A drag
		// whose press was not seen by this canvas is ignored, which keeps the view from jumping.
		if(pressedSet.contains(MouseEvent.BUTTON1)){
			if(!this.startPan){
				startPan = true;
				// This fires only once per drag; mouseReleased and select clear startPan again.
				firePanStartEvent();
			}
			int mouseX = e.getX();
			int mouseY = e.getY();

			// lastMouse is the press point in canvas coordinates. As the view moves, the same
			// screen point maps to a new canvas point, so each drag moves the view by the mouse
			// travel since the previous event and the grabbed point stays under the mouse.
			moveViewportRight(lastMouseX - mouseX);
			moveViewportDown(lastMouseY - mouseY);

			// The view position is set directly from panX and panY; the matching zoom center was
			// already moved by the calls above.
			viewport.setViewPosition(new Point(panX,panY));
		}
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		this.mouseEntered = true;
	}

	public boolean isMouseEntered() {
		return mouseEntered;
	}

	@Override
	public void mouseExited(MouseEvent e) {
		this.mouseEntered = false;
		// Clearing the hover object on exit removes any auto-highlight and runs the object's exit
		// handler.
		changeMouseOverObject(null, e);
	}

	/**
	 * Handles the mouseMoved event: tells interactive objects when the mouse enters or leaves them.
	 */
	@Override
	public void mouseMoved(MouseEvent e) {
		changeMouseOverObject(getVisualObject(e.getX(), e.getY(), true, true), e);
	}

	/**
	 * Runs the exit of the previous mouse-over object and the entry of the new one. Objects marked
	 * auto-highlight show their highlight color while the mouse is over them.
	 */
	private void changeMouseOverObject(VisualObject newObject, MouseEvent e) {
		VisualObject oldObject = mouseOverObject;
		// Moving within the same object fires nothing and does not repaint.
		if (oldObject == newObject) {
			return;
		}
		mouseOverObject = newObject;
		if (oldObject != null) {
			if (oldObject.isAutoHighlight()) {
				oldObject.setCurrentLineColor(oldObject.getLineColor());
			}
			oldObject.mouseExited(this, e);
		}
		if (newObject != null) {
			if (newObject.isAutoHighlight()) {
				newObject.setCurrentLineColor(newObject.getHighlightedLineColor());
			}
			newObject.mouseEntered(this, e);
		}
		redraw();
	}

	/**
	 * Handles the mousePressed event.
	 */
	@Override
	public void mousePressed(MouseEvent e) {
		grabFocus();
		// The popup trigger comes on the press on some platforms and on the release on others, so
		// both handlers check it.
		if (e.isPopupTrigger()) {
			showActionMenu(e, getVisualObject(e.getX(), e.getY(), true, true));
			return;
		}
		// Records the anchor point for the drag deltas and marks the button as down for
		// mouseDragged.
		lastMouseX = e.getX();
		lastMouseY = e.getY();
		// A press that opened the popup never reaches this line, so that button is not recorded
		// and its drag does not pan.
		pressedSet.add(e.getButton());

		// Pressing button 1 on a linkable object starts a link instead of a pan.
		if (e.getButton() == MouseEvent.BUTTON1) {
			// Non-interactive objects are considered here too, so any linkable object under the
			// mouse starts a link.
			VisualObject vo = getVisualObject(e.getX(), e.getY(), true, false);
			if (vo != null && linkManager.isLinkable(vo)) {
				try {
					VisualObject linkLine = linkManager.startLink(vo);
					if (linkLine != null) {
						// The link line is appended, so it is drawn over all other objects.
						visualObjects.add(linkLine);
					}
					setTopLevelCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
				} catch (LinkingException le) {
					ZuiLogger.warn(le);
				}
			}
		}
	}

	private void setTopLevelCursor(Cursor cursor) {
		// The ancestor is null while the canvas is not in a window; then the cursor is left as it
		// is.
		Component top = getTopLevelAncestor();
		if (top != null) {
			top.setCursor(cursor);
		}
	}

	/**
	 * Handles the mouseReleased event.
	 */
	@Override
	public void mouseReleased(MouseEvent e) {
		// This clears the pan state for any button, but the pan-end event fires only for
		// button 1, which matches the only button that starts a pan.
		this.startPan = false;
		pressedSet.remove(e.getButton());
		if (e.isPopupTrigger()) {
			showActionMenu(e, getVisualObject(e.getX(), e.getY(), true, true));
			return;
		}
		if (e.getButton() == MouseEvent.BUTTON1 ) {
			if (linkManager.isLinking()) {
				// Releasing over empty space passes null to connect.
				linkManager.connect(getVisualObject(e.getX(), e.getY(), true, false));
			} else {
				// This also fires after a plain click with no drag, since any non-linking release
				// of button 1 gets here.
				firePanEndEvent();
			}
		}
	}

	/**
	 * Mouse wheel events cause the canvas to zoom up or down.
	 */
	@Override
	public void mouseWheelMoved(MouseWheelEvent e) {
		// Positive wheel rotation, toward the user, zooms in. Zero is treated like negative and
		// zooms out.
		int wheelClick = e.getWheelRotation();
		if(wheelClick > 0){
			zoomIn();
		}
		else{
			zoomOut();
		}
	}

	/**
	 * Resets a zoom level around a central point.
	 */
	private void centerZoomAdjust() {
		// Half the visible size in pixels, so the zoom center lands in the middle of the view
		// rather than at its top-left corner.
		double viewModX = viewport.getVisibleRect().width/2d;
		double viewModY = viewport.getVisibleRect().height/2d;

		// The pan offset puts the model point currentZoomCenter at the middle of the viewport.
		// With center 20000, scale 0.01 and a 500 pixel wide viewport, panX = 200 - 250 = -50.
		panX = (int)((currentZoomCenterX)*scaleX - viewModX);
		// The cast truncates toward zero, so the pan can be up to one pixel off the exact center.
		panY = (int)((currentZoomCenterY)*scaleY - viewModY);
		viewport.setViewPosition(new Point(panX,panY));
	}

	/**
	 * Zooms in one step of 1.2 centered at the center of the current view.
	 */
	public void zoomIn() {
		zoomIn(1);
	}

	/**
	 * Zooms out one step of 1.2 centered at the center of the current view.
	 */
	public void zoomOut() {
		zoomOut(1);
	}

	/**
	 * Zooms in by the given number of steps of 1.2.
	 */
	public void zoomIn(int steps) {
		// Example: from scale 1.0, two steps give 1.44, and zoomOut(1) then gives 1.2. Zero steps
		// keep the scale, and negative steps zoom the other way.
		zoom(scaleX * Math.pow(DEFAULT_SCALE_STEP, steps));
	}

	/**
	 * Zooms out by the given number of steps of 1.2.
	 */
	public void zoomOut(int steps) {
		zoom(scaleX / Math.pow(DEFAULT_SCALE_STEP, steps));
	}

	/**
	 * sets the zoom level of the canvas to the value specified and tells the zoom listeners.
	 * @param factor the new scale
	 */
	public synchronized void zoom(double factor) {
		this.setScale(factor);
		// The order matters: the pan is recomputed from the new scale before the listeners are
		// told, so they already see the final zoom.
		centerZoomAdjust();
		fireZoomChangedEvent();
		redraw();
	}

	public double getZoom() {
		// setScale is the only place the scales change, and it always sets both to the same value.
		return scaleX;
	}

	public void refreshViewport() {
		viewport.setViewPosition(new Point(panX, panY));
		redraw();
	}

	/**
	 * Moves the view back to the specified zoomCenterX and zoomCenterY location.
	 */
	public void resetViewport() {
		// The zoom center is copied into the live center, which clears any panning done since the
		// center was last set. Both the stored and the live center are in model units, so each is
		// multiplied by the scale to get pixels.
		currentZoomCenterX = zoomCenterX;
		currentZoomCenterY = zoomCenterY;
		panX = (int)(zoomCenterX*scaleX - viewport.getVisibleRect().width/2);
		panY = (int)(zoomCenterY*scaleY - viewport.getVisibleRect().height/2);

		// This applies panX and panY to the viewport and repaints.
		refreshViewport();
	}

	/**
	 * Redraws the canvas.
	 */
	public void resetZoom(){
		redraw();
	}

	/**
	 * Translates the view to the right by steps.
	 */
	public void moveViewportRight(int steps) {
		// panX and currentZoomCenterX must change together: one in pixels, one in model units.
		panX += steps;
		// Example: 50 pixels at scale 0.5 moves the center 100 model units.
		currentZoomCenterX += (steps)/scaleX;
	}

	/**
	 * Translates the view to the left by steps.
	 */
	public void moveViewportLeft(int steps) {
		// Same pairing of pixel offset and model center, with the sign reversed.
		panX -= steps;
		currentZoomCenterX -= (steps)/scaleX;
	}

	/**
	 * Translates the view down by steps.
	 */
	public void moveViewportDown(int steps) {
		panY += steps;
		// Example: 50 pixels at scale 0.5 moves the center 100 model units down.
		currentZoomCenterY += (steps)/scaleY;
	}

	/**
	 * Translates the view up by steps.
	 */
	public void moveViewportUp(int steps) {
		// Same pairing of pixel offset and model center, with the sign reversed.
		panY -= steps;
		currentZoomCenterY -= (steps)/scaleY;
	}

	/**
	 * Get the corresponding VisualObject from the loaded objects
	 * @param id the id
	 * @return the visual object
	 */
	private VisualObject getVisualObject(String id) {
		if (id == null) {
			return null;
		}
		// Lookup is linear and returns the first object whose id matches.
		for (VisualObject obj : visualObjects) {
			if (obj != null && id.equals(obj.getId())) {
				return obj;
			}
		}
		return null;
	}

	/**
	 * Sets the center point on the canvas of the specified object,
	 * this gives the ability to keep track of this object across multiple
	 * resizes.
	 * @param id the id
	 */
	public void setCenter(String id) {
		VisualObject obj = this.getVisualObject(id);
		if (obj!=null) {
			// The center is the middle of the object's bounding box, in model units.
			zoomCenterX = obj.getX() + obj.getWidth()/2;
			zoomCenterY = obj.getY() + obj.getHeight()/2;
			resetViewport();
		}
	}

	public void setCenter(double x, double y) {
		zoomCenterX = x;
		zoomCenterY = y;
		resetViewport();
	}

	public void setCenterOnObjectAtLocation(double x, double y){
		// The location is already in model units, so it is not rescaled, and non-interactive
		// objects also match. A miss centers on the point itself.
		VisualObject obj = this.getVisualObject(x,y, false, false);
		if (obj!=null) {
			zoomCenterX = obj.getX() + obj.getWidth()/2;
			zoomCenterY = obj.getY() + obj.getHeight()/2;
			resetViewport();
		}
		else{
			this.setCenter(x,y);
		}
	}

	public double getScaleX() {
		return scaleX;
	}

	public double getScaleY() {
		return scaleY;
	}

	/**
	 * The offset at which the canvas is shown in its viewport; 0 when it is not in its viewport,
	 * where the pan has no effect.
	 */
	double getPanX(){
		// This reads the viewport's actual position, which can differ from the panX field between
		// a pan step and the next setViewPosition.
		return viewport.getView() == this ? viewport.getViewPosition().x : 0;
	}
	double getPanY(){
		return viewport.getView() == this ? viewport.getViewPosition().y : 0;
	}

	/**
	 * Removes the mouse listeners, tells the close listeners (which stops the tool tips) and drops
	 * all attached listeners.
	 */
	public void dispose() {
		this.removeMouseListener(this);
		this.removeMouseWheelListener(this);
		this.removeMouseMotionListener(this);
		for (VisualCanvasCloseListener listener : closeListeners) {
			// Close listeners are told before the listener lists are cleared.
			listener.canvasDisposed(this);
		}
		closeListeners.clear();
		listeners.clear();
		selectionListeners.clear();
		zoomListeners.clear();
	}
}
