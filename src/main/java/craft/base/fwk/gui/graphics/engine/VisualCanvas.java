package craft.base.fwk.gui.graphics.engine;

import craft.cpl.app.visual.ViewType;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Shape;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JViewport;

/**
 * <p>Title: VisualCanvas</p>
 * <p>Description:
 *  The base geometry drawing panel for CRAFT based applications.<br>
 *  The VisualCanvas can be loaded passively with geometric elements
 *  and handles various screen events.<br><br>
 *</p>
 */
public class VisualCanvas extends JPanel implements MouseListener, MouseWheelListener, MouseMotionListener {

	/** Identifies whether the mouse is currently entered on the widget. */
	private volatile boolean mouseEntered = false;
	/** Set on the first paint that has visual objects to draw. */
	private volatile boolean resizeListenerAdded = false;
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
	/** Useful constants defining orientation of visual elements */
	public static final int VERTICAL_ORIENTATION = 1, HORIZONTAL_ORIENTATION = 2;
	/** The internal listing of selected object ids. */
	private volatile Vector<String> selectedObjectIds = new Vector<String>();
	/** The most recently highlighted VisualObject. */
	private volatile VisualObject autoHighlightedObject = null;
	/** The focused VisualObject. */
	private volatile VisualObject focusObject = null;

	/** The current horizontal scale */
	private volatile double scaleX =  ViewType.SITE_VIEWER.getPreferredZoom();
	/** The current vertical scale */
	private volatile double scaleY = ViewType.SITE_VIEWER.getPreferredZoom();
	/** The current list of VisualObjects loaded on the Canvas */
	private ArrayList<VisualObject> visualObjects = null;
	/** The default dash pattern, 5 points on, 5 off. */
	float dashPattern[] = { 5, 5, 5, 5 };


	/** List of attached VisualCanvasListeners */
	private List<VisualCanvasListener> listeners = Collections.synchronizedList(new ArrayList< VisualCanvasListener >());
	/** Helps export the current canvas to SVG */
	private SVGGen svgGen = new SVGGen();
	/** The current view type */
	private ViewType currentViewType = ViewType.SITE_VIEWER;

	/**
	 * Constructor, sets up the basic properties of the canvas
	 * @param width the initial width
	 * @param height the initial height
	 */
	public VisualCanvas(int width, int height) {
		super();

		this.setLayout(null);
		this.setBounds(0,0,width,height);
		this.setBackground(GraphicsManager.getColor(GraphicsManager.GraphicConstant.BACKGROUND));
		viewport.setBounds(0,0,width,height);
		visualObjects = new ArrayList<VisualObject>();
		viewport.setViewPosition(new Point(0,0));
		viewport.setBackground(GraphicsManager.getColor(GraphicsManager.GraphicConstant.BACKGROUND));
		// Without a layout the viewport keeps the view where the pan puts it; a viewport layout
		// would move it back into its bounds on every validation.
		viewport.setLayout(null);
		pressedSet = new HashSet<Integer>();
	}

	/**
	 * Construct a canvas and immediately add the list of visual objects
	 * @param visualObjects the ArrayList of Visual objects
	 * @param width the width
	 * @param height the height
	 */
	public VisualCanvas(ArrayList<VisualObject> visualObjects, int width, int height) {
		super();

		this.setLayout(null);
		this.setBounds(0,0,width,height);
		this.setBackground(GraphicsManager.getColor(GraphicsManager.GraphicConstant.BACKGROUND));
		viewport.setBounds(0,0,width,height);
		viewport.setViewPosition(new Point(0,0));
		this.visualObjects = new ArrayList<VisualObject>(visualObjects);
		viewport.setBackground(GraphicsManager.getColor(GraphicsManager.GraphicConstant.BACKGROUND));
		viewport.setLayout(null);
		pressedSet = new HashSet<Integer>();
	}

	/**
	 * Adds the needed listeners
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
	 * Makes the canvas at least the given size, so it covers a viewport of that size.
	 * @param width the width of the viewport
	 * @param height the height of the viewport
	 */
	public void resizeCanvas(int width, int height) {
		viewport.setViewPosition(new Point(panX,panY));
		viewport.setViewSize(new Dimension(Math.max(getWidth(), width), Math.max(getHeight(), height)));
	}

	/**
	 * Replaces all visual objects in the visual canvas.
	 * @param visualObjects the new visual objects.
	 */
	public synchronized void replaceVisualObjects(ArrayList<VisualObject> visualObjects) {
		this.visualObjects.clear();
		this.visualObjects.addAll(visualObjects);
		redraw();
	}

	public synchronized void addVisualObjects(ArrayList<VisualObject> visualObjects) {
		this.visualObjects.addAll(visualObjects);
		redraw();
	}

	/**
	 * Set the factor by which to scale the image beyond movements of
	 * translation.
	 * @param factor the scale by which to alter the image size
	 */
	public void setScale(double factor){
		scaleX = factor;
		scaleY = factor;
	}

	/**
	 * Repaints the canvas.
	 */
	public synchronized void redraw(){
		repaint();
	}

	/**
	 * Clears the area to be painted with the background color. Only the clip is filled, since the
	 * canvas itself may be far larger than what is shown; without a clip (an SVG export), the
	 * shown area is.
	 * @param g the graphics to clear.
	 */
	protected void clear(Graphics g) {
		java.awt.Rectangle area = g.getClipBounds();
		if (area == null) {
			area = new java.awt.Rectangle(new Point(panX, panY), viewport.getVisibleRect().getSize());
		}
		g.setColor(getBackground());
		g.fillRect(area.x, area.y, area.width, area.height);
	}

	public void printToSvg() {
		svgGen.exportAs(this, (JFrame)getTopLevelAncestor());
	}

	/**
	 * Sets up the Graphics context for drawing based on affine transformations.
	 */
	public void paintComponent(Graphics g) {
		//Prevent painting if there are no visualobjects
		if (visualObjects == null || visualObjects.size()<=0) {
			return;
		}

		if (!resizeListenerAdded) {
			resizeListenerAdded = true;
		}

		Graphics2D g2d = (Graphics2D)g;

		clear(g2d);

		// The order matters: the pan is recomputed from the center and the current scale before
		// the scale transform is applied and the objects are drawn.
		centerZoomAdjust();
		g2d.scale(scaleX,scaleY);

		g2d.setBackground(this.getBackground());

		viewport.setViewPosition(new Point(panX,panY));

		drawVisualObjects(g2d);
	}


	/**
	 * Determine if a given object is within the view port.
	 * @param name the name
	 * @return true if the object is within view, false otherwise
	 */
	public boolean isOnScreen(String name) {
		VisualObject vo = getVisualObject(name);

		if (vo != null) {
			Shape shape = vo.getShape();

			//gets rectangle that reflects the scaling of the canvas
			java.awt.Rectangle initRect = this.getVisibleRect();
			java.awt.Rectangle scaledRect = new java.awt.Rectangle((int)(initRect.getX() / scaleX), (int)(initRect.getY() / scaleY),
					(int)(initRect.getWidth() / scaleX), (int)(initRect.getHeight() / scaleY));
			return shape.intersects(scaledRect);
		}
		return false;
	}

	/**
	 * Iterate through all visual objects and draw each
	 * @param g2d Graphics2D used to draw the component
	 */
	private synchronized void drawVisualObjects(Graphics2D g2d) {
		Iterator<VisualObject> iter = visualObjects.iterator();

		while(iter.hasNext()) {
			VisualObject obj = iter.next();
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
		if (!obj.visible()) {
			return;
		}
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
		}

		// The label is rotated about its anchor point and the rotation is undone afterwards, so
		// later objects are not rotated.
		if (obj.getText() != null && !obj.getText().equals("")) {
			g2d.rotate(obj.getFontRotation(), obj.getX() + obj.getFontOffsetX(), obj.getY() + obj.getFontOffsetY());
			// Below the object's minimum text zoom, text keeps its minZoom size and does not
			// shrink with the canvas.
			if(obj.getMinTextZoom() > scaleX){
				drawScaledText(g2d, obj.getText(), obj.getX() + obj.getFontOffsetX(), obj.getY() + obj.getFontOffsetY(), obj.getFont(), obj.getFontColor(),obj.getMinTextZoom(),obj.isTextBackgroundSet());
			}
			else{
				drawText(g2d, obj.getText(), obj.getX() + obj.getFontOffsetX(), obj.getY() + obj.getFontOffsetY(), obj.getFont(), obj.getFontColor(),obj.isTextBackgroundSet());
			}
			g2d.rotate(-obj.getFontRotation(), obj.getX() + obj.getFontOffsetX(), obj.getY() + obj.getFontOffsetY());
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

		if (shapeObject.getLineStroke()!= null) {
			g2d.setStroke(shapeObject.getLineStroke());
		} else {
			g2d.setStroke(shapeObject.getCurrentStroke());
		}

		// The shape is rotated about its center and rotated back at the end, so whatever is drawn
		// after it is not rotated.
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

		g2d.setPaint(shapeObject.getCurrentLineColor());
		g2d.draw(shape);
		g2d.rotate(-shapeObject.getRotation(), shapeObject.getX() + shapeObject.getWidth() / 2 , shapeObject.getY() + shapeObject.getHeight() / 2 );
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
		g2d.rotate(path.getRotation(), path.getXOffset() , path.getYOffset() );
		if(path.filled()){
			g2d.setPaint( path.getFillColor());
			g2d.fill(shape);
		}
		g2d.setPaint(path.getCurrentLineColor());
		g2d.draw(shape);
		g2d.rotate(-path.getRotation(), path.getXOffset() , path.getYOffset() );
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
			Iterator<VisualObject> iter = internalShapes.values().iterator();
			while(iter.hasNext()){
				VisualObject obj = iter.next();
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
		textObj.align(g2d);
		g2d.scale(scaleX, scaleY);

		int lines = textObj.getLines();

		double minZoom = textObj.getMinTextZoom();
		for (int i=0; i < lines; i++) {
			TextLine textLine = textObj.getTextLine(i);
			String text = textLine.toString();
			// Each line is rotated about the horizontal middle of the block and then rotated back,
			// so the transform is unchanged after the loop.
			g2d.rotate(textObj.getRotation(), textObj.getX() + textObj.getFontOffsetX() + textObj.getWidth() / 2, textObj.getY() + textObj.getFontOffsetY());
			if(minZoom > scaleX){
				drawScaledText(g2d, text, textLine.getX() + textObj.getFontOffsetX(), textLine.getY() + textObj.getFontOffsetY(), textObj.getFont(), textObj.getFontColor(),minZoom,textObj.isTextBackgroundSet());
			}
			else{
				drawText(g2d, text, textLine.getX() + textObj.getFontOffsetX(), textLine.getY() + textObj.getFontOffsetY(), textObj.getFont(), textObj.getFontColor(),textObj.isTextBackgroundSet());
			}
			g2d.rotate(-textObj.getRotation(), textObj.getX() + textObj.getFontOffsetX() + textObj.getWidth() / 2, textObj.getY() + textObj.getFontOffsetY());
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
	 * @param hasBackground whether to fill the text bounds with the background color first
	 */
	private void drawText(Graphics2D g2d, String text, float x, float y, Font font, Color color, boolean hasBackground ) {
		// The background box is the string's bounds shifted to the baseline at (x, y), filled with
		// the canvas background so the text stays readable over lines. The foreground color is
		// restored, but the next statement sets it to the text color anyway.
		if ( hasBackground ) {
			Font originalFont = g2d.getFont( );
			g2d.setFont(font);
			FontMetrics fm = g2d.getFontMetrics( );
			Rectangle2D rect = fm.getStringBounds(text, g2d);
			rect.setRect(x + rect.getX() , y + rect.getY(), rect.getWidth(), rect.getHeight());
			Color fgColor = g2d.getColor( );
			Color bgColor = g2d.getBackground ( );
			g2d.setColor ( bgColor );
			g2d.fill ( rect );
			g2d.setColor ( fgColor );
			g2d.setFont(originalFont);
		}
		Font oldFont = g2d.getFont();
		g2d.setFont(font);
		g2d.setColor(color);
		g2d.drawString(text, x, y);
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
	 * @param hasBackground whether to fill the text bounds with the background color first
	 */
	private void drawScaledText(Graphics2D g2d, String text, float x, float y, Font font, Color color, double minZoom, boolean hasBackground) {
		//Change the x or y to match the current zoom level
		float modX = (float) (x * (this.scaleX / minZoom));
		float modY = (float) (y * (this.scaleY / minZoom));

		g2d.scale(minZoom/this.scaleX,minZoom/this.scaleY);
		this.drawText(g2d, text, modX, modY, font, color, hasBackground);
		// This undoes the temporary scale exactly, so the objects drawn after this one keep the
		// canvas scale.
		g2d.scale(this.scaleX/minZoom,this.scaleY/minZoom);
	}


	/**
	 * Gets the object that shares this location, takes into account
	 * minimum object size
	 * @param x the x location
	 * @param y the y location
	 * @return the visual object
	 */
	public VisualObject getVisualObject(double x, double y) {
		return getVisualObject(x,y,true, true);
	}

	/**
	 * Gets the object that shares this location, takes into account
	 * minimum object size
	 * @param x the x location
	 * @param y the y location
	 * @param scale whether to scale based on the view level
	 * @param mustBeInteractive whether only interactive objects are considered
	 * @return the visual object
	 */
	public VisualObject getVisualObject(double x, double y, boolean scale, boolean mustBeInteractive) {
		// The TreeMap is keyed by bounding-box area, so the first value is the hit with the
		// smallest area. Two hits with the same area overwrite each other, and the later one in
		// the list is kept.
		Map sizeSorted = new TreeMap();
		// The area is truncated to whole units.
		float area = 0;


		/**
		 * Scale the x and y based on the zoom level.
		 */
		if (scale) {
			x = x/this.scaleX;
			y = y/this.scaleY;
		}

		Iterator<VisualObject> iter = visualObjects.iterator();

		while(iter.hasNext()) {
			VisualObject obj = iter.next();
			Shape shape = null;

			if (obj != null) {
				if (obj.getType().equals(VisualObject.Type.SHAPE)) {
					ShapeObject shapeObject = (ShapeObject)obj;
					shape = shapeObject.getShape();
					area = (int)(shape.getBounds2D().getWidth()*shape.getBounds2D().getHeight());
				} else if (obj.getType().equals(VisualObject.Type.PATH)) {
					Path path = (Path)obj;
					shape = path.getShape();
					area = (int)(shape .getBounds2D().getWidth()*shape.getBounds2D().getHeight());
				} else if (obj.getType().equals(VisualObject.Type.COMPOUND)) {
					CompoundObject compound = (CompoundObject)obj;
					Map<String, VisualObject> internalShapes = compound.getInternalShapes();
					// An interactive inner shape of a compound is returned at once, ahead of any
					// smaller-area match among the top-level objects.
					if (internalShapes != null) {
						Iterator<VisualObject> iterComp = internalShapes.values().iterator();
						while(iterComp.hasNext()) {
							VisualObject intObj = iterComp.next();
							shape = intObj.getShape();
							if (shape.intersects(x, y, 2, 2) && intObj.interactive()) {
								return intObj;
							}
						}
					}
					shape = compound.getShape();
					area = (int)(shape.getBounds2D().getWidth()*shape.getBounds2D().getHeight());
				}

				if (shape != null && shape.intersects(x, y, 2, 2) && (!mustBeInteractive || obj.interactive())) {
					shape.getPathIterator(null);
					double[] coordinates = new double[10];
					sizeSorted.put(area, obj);
				}
			}
		}

		if (sizeSorted != null && sizeSorted.size() > 0) {
			return (VisualObject)sizeSorted.values().iterator().next();
		}

		return null;
	}

	/**
	 * add a VisualCanvasListener to receive events from the VisualCanvas
	 * @param listener the listener
	 */
	public synchronized void addVisualCanvasListener(VisualCanvasListener listener) {
		listeners.add(listener);
	}

	/**
	 * Fires an event when the panning of the graph begins.
	 */
	private void firePanStartEvent() {
		for (VisualCanvasListener vcl:listeners) {
			vcl.startPan(null);
		}
	}

	/**
	 * Fires an event when the panning of the graph ends.
	 */
	private void firePanEndEvent() {
		for (VisualCanvasListener vcl:listeners) {
			vcl.endPan(null);
		}
	}

	/**
	 * Fire an event when the boundary of a view is crossed.
	 * @param type the type of the event
	 */
	private void fireBoundaryCrossedEvent(ViewType type) {
		// currentViewType is updated only after every listener has run, so during the callbacks
		// listeners still see the previous type.
		VisualCanvasEvent vce = new VisualCanvasEvent(type);
		for (VisualCanvasListener listener : listeners) {
			listener.scaleBoundaryCrossed(vce);
		}
		currentViewType = type;
	}

	/**
	 * Creates and fires an event for the selected item
	 * @param obj the VisualObject representing the selection
	 */
	private void fireSelectedEvent(VisualObject obj) {
		VisualCanvasEvent vce = new VisualCanvasEvent(obj, currentViewType);
		for (VisualCanvasListener listener: listeners) {
			listener.selected(vce);
		}
	}

	/**
	 * Creates and fires an event for the unselected item
	 * @param obj the VisualObject representing the de selection
	 */
	private void fireUnselectedEvent(VisualObject obj) {
		VisualCanvasEvent vce = new VisualCanvasEvent(obj);
		for (VisualCanvasListener listener: listeners) {
			listener.unselected(vce);
		}
	}

	/**
	 * Select a VisualObject by name.
	 * @param selectionName the name to be selected
	 * @param fireSelectionEvent whether the selection should generate events
	 */
	public synchronized void select(String  selectionName, boolean fireSelectionEvent) {
		// With events, unknown names are skipped. Without events, the raw name is stored even if
		// no object has it.
		if (fireSelectionEvent) {
			select(getVisualObject(selectionName));
		} else {
			addSelection(selectionName);
		}
	}

	/**
	 * Selects all VisualObjects with the ids in the array.
	 * @param nameArray the array of names to select
	 * @param fireSelectionEvent whether the selection should generate events
	 */
	public synchronized void select(String[] nameArray, boolean fireSelectionEvent){
		if (fireSelectionEvent) {
			for (String selectionId : nameArray) {
				select(getVisualObject(selectionId));
			}
		} else {
			for (String selectionId : nameArray) {
				addSelection(selectionId);
			}
		}
	}

	/**
	 * Selects all VisualObjects with the ids in the collection.
	 * @param nameCollection the collection of names to select.
	 * @param fireSelectionEvent whether the selection should generate events
	 */
	public synchronized void select(Collection<String> nameCollection, boolean fireSelectionEvent) {
		if (fireSelectionEvent) {
			for (String selectionId : nameCollection) {
				select(getVisualObject(selectionId));
			}
		} else {
			for (String selectionId : nameCollection) {
				addSelection(selectionId);
			}
		}
	}

	/**
	 * selectedObjectIds holds no duplicates; re-selecting an id is a no-op.
	 */
	private void addSelection(String selectionName) {
		if (!this.selectedObjectIds.contains(selectionName)) {
			this.selectedObjectIds.add(selectionName);
		}
	}

	/**
	 * Unselect the visual object by id.
	 * @param unselectName the id to unselect
	 * @param fireUnselectedEvent whether to fire events
	 */
	public void unselect(String unselectName, boolean fireUnselectedEvent) {
		if (fireUnselectedEvent) {
			unselect(getVisualObject(unselectName));
		} else {
			selectedObjectIds.remove(unselectName);
		}
	}

	/**
	 * Unselect all VisualObjects with the ids in the array.
	 * @param nameArray the names
	 * @param fireUnselectedEvent whether to fire the unselected events
	 */
	public void unselect(String[] nameArray, boolean fireUnselectedEvent) {
		if (fireUnselectedEvent) {
			for (String selectionId : nameArray) {
				unselect(getVisualObject(selectionId));
			}
		} else {
			for (String selectionId : nameArray) {
				selectedObjectIds.remove(selectionId);
			}
		}
	}

	/**
	 * Unselects the collection of objects.
	 * @param nameCollection the names to unselect
	 * @param fireUnselectedEvent whether or not to fire unselected events
	 */
	public void unselect(Collection<String> nameCollection, boolean fireUnselectedEvent) {
		if (fireUnselectedEvent) {
			for (String idString : nameCollection) {
				unselect(getVisualObject(idString));
			}
		} else {
			selectedObjectIds.removeAll(nameCollection);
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
			String[] idArray = selectedObjectIds.toArray(new String[0]);
			for (String id : idArray) {
				unselect(getVisualObject(id));
			}
		} else {
			selectedObjectIds.clear();
		}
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
		selectedObjectIds.remove(obj.getId());
		if (obj != null) {
			fireUnselectedEvent(obj);
		}
	}


	/**
	 * Handles a mouseclick event.
	 */
	@Override
	public void mouseClicked(MouseEvent e){
		double x = e.getX();
		double y = e.getY();

		VisualObject vo = getVisualObject(x, y);
		if(vo == null){
			return;
		}
		switch(e.getButton()){
			case MouseEvent.BUTTON1:
			{
				select(vo);
				break;
			}
		}
	}

	/**
	 * Handles the mouseDragged event.
	 */
	@Override
	public void mouseDragged(MouseEvent e) {
		// Panning only happens while button 1 is recorded in pressedSet by mousePressed. A drag
		// whose press was not seen by this canvas is ignored, which keeps the view from jumping.
		if(pressedSet.contains(MouseEvent.BUTTON1)){
			if(!this.startPan){
				startPan = true;
				firePanStartEvent();
			}
			int mouseX = e.getX();
			int mouseY = e.getY();

			// The distance from the press point is used as the offset. lastMouse is only set on
			// press, so each drag event moves the view by the total distance since the press.
			moveViewportHorizontal(lastMouseX - mouseX);
			moveViewportVertical(lastMouseY - mouseY);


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
	}

	/**
	 * Handles the mouseMoved event, currently does nothing.
	 */
	@Override
	public void mouseMoved(MouseEvent e) {
	}

	/**
	 * Handles the mousePressed event.
	 */
	@Override
	public void mousePressed(MouseEvent e) {
		grabFocus();
		// Records the anchor point for the drag deltas and marks the button as down for
		// mouseDragged.
		lastMouseX = e.getX();
		lastMouseY = e.getY();
		pressedSet.add(e.getButton());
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
		if (e.getButton() == MouseEvent.BUTTON1 ) {
			firePanEndEvent();
		}
	}



	/**
	 * Mouse wheel events cause the canvas to zoom up or down.
	 */
	public void mouseWheelMoved(MouseWheelEvent e) {
		// Positive wheel rotation, toward the user, zooms in. Zero is treated like negative and
		// zooms out.
		int wheelClick = e.getWheelRotation();
		if(wheelClick > 0){
			zoomUp();
		}
		else{
			zoomDown();
		}
	}


	/**
	 * Center View on a Specified Object
	 * @param obj the object to center on
	 */
	public void centerOnVisualObject(VisualObject obj) {
		if (obj==null) {
			return;
		}
		zoomCenterX = obj.getX() + obj.getWidth() / 2;
		zoomCenterY = obj.getY() + obj.getHeight() / 2;
		resetViewport();
		redraw();
	}

	/**
	 * Set the current center of the zoom level.
	 * @param zoomCenterX the scaled x location
	 * @param zoomCenterY the scaled y location
	 */
	public void setZoomCenter(double zoomCenterX, double zoomCenterY) {
		// The arguments are screen pixels at the current scale. Dividing converts them to model
		// units: at scale 2, pixel 400 becomes model 200. This sets only the stored center, so
		// nothing moves until resetViewport runs.
		this.zoomCenterX = zoomCenterX/scaleX;
		this.zoomCenterY = zoomCenterY/scaleY;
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
		panY = (int)((currentZoomCenterY)*scaleY - viewModY);
		viewport.setViewPosition(new Point(panX,panY));
	}

	/**
	 * Zooms up one level in increment step centered at the center of the current view.
	 */
	public void zoomUp(){
		// Zooming in is refused once one more step of 1.2 would go past the card viewer's upper
		// boundary. The scale therefore never exceeds that boundary.
		if(!canZoomUp()){ return; }

		scaleX *= DEFAULT_SCALE_STEP;
		scaleY *= DEFAULT_SCALE_STEP;

		centerZoomAdjust();

		// The view types are checked from most to least zoomed in, and at most one boundary event
		// fires per step. Each check only matches a type that differs from the current one.
		if(shouldChangeToCard()){
			fireBoundaryCrossedEvent(ViewType.CARD_VIEWER);
		}
		else if(shouldChangeToShelf()){
			fireBoundaryCrossedEvent(ViewType.SHELF_VIEWER);
		}
		else if(shouldChangeToSite()){
			fireBoundaryCrossedEvent(ViewType.SITE_VIEWER);
		}

		redraw();
	}


	/**
	 * Zooms down one level in increment step centered at the center of the current view.
	 */
	public void zoomDown(){
		// Zooming out is refused once one more step would go below the network viewer's lower
		// boundary.
		if(!canZoomDown()){ return; }

		scaleX /= DEFAULT_SCALE_STEP;
		scaleY /= DEFAULT_SCALE_STEP;

		centerZoomAdjust();

		if(shouldChangeToShelf()){
			fireBoundaryCrossedEvent(ViewType.SHELF_VIEWER);
		}
		else if(shouldChangeToSite()){
			fireBoundaryCrossedEvent(ViewType.SITE_VIEWER);
		}
		else if(shouldChangeToNetwork()){
			fireBoundaryCrossedEvent(ViewType.NETWORK_VIEWER);
		}
		redraw();
	}


	/**
	 * sets the zoom level of the canvas to the value specified.
	 * @param factor the new scale
	 */
	public synchronized void zoom(double factor) {
		// Unlike zoomUp and zoomDown, the factor is not clamped to the view boundaries.
		this.setScale(factor);
		centerZoomAdjust();

		if(shouldChangeToCard()){
			fireBoundaryCrossedEvent(ViewType.CARD_VIEWER);
		}
		else if(shouldChangeToShelf()){
			fireBoundaryCrossedEvent(ViewType.SHELF_VIEWER);
		}
		else if(shouldChangeToSite()){
			fireBoundaryCrossedEvent(ViewType.SITE_VIEWER);
		}
		else if(shouldChangeToNetwork()){
			fireBoundaryCrossedEvent(ViewType.NETWORK_VIEWER);
		}
		redraw();
	}

	/**
	 * Checks whether it is ok to zoom up based on current the limit.
	 * @return true if zoom up is allowed.
	 */
	private boolean canZoomUp(){
		// The bound is applied to both axes, although setScale always keeps them equal.
		if(scaleX * DEFAULT_SCALE_STEP > ViewType.CARD_VIEWER.getUpperBoundary() || scaleY * DEFAULT_SCALE_STEP > ViewType.CARD_VIEWER.getUpperBoundary()){
			return false;
		}
		else{
			return true;
		}
	}

	/**
	 * Checks whether it is ok to zoom down based on current the limit.
	 * @return true if zoom down is allowed.
	 */
	private boolean canZoomDown(){
		if(scaleX / DEFAULT_SCALE_STEP < ViewType.NETWORK_VIEWER.getLowerBoundary() || scaleY / DEFAULT_SCALE_STEP < ViewType.NETWORK_VIEWER.getLowerBoundary()){
			return false;
		}
		else{
			return true;
		}
	}

	/**
	 * Determines if the view type should change, if so to what type.
	 * @return true if a boundary is crossed.
	 */
	private boolean shouldChangeToCard(){
		// The range is exclusive at the lower boundary and inclusive at the upper, so a scale
		// exactly on a shared boundary belongs to the lower type.
		if(currentViewType != ViewType.CARD_VIEWER && scaleX > ViewType.CARD_VIEWER.getLowerBoundary()  && scaleX <= ViewType.CARD_VIEWER.getUpperBoundary()){
			return true;
		}
		else{
			return false;
		}
	}

	/**
	 * Determines if the view type should change, if so to what type.
	 * @return true if a boundary is crossed.
	 */
	private boolean shouldChangeToShelf(){
		if(currentViewType != ViewType.SHELF_VIEWER && scaleX > ViewType.SHELF_VIEWER.getLowerBoundary() && scaleX <= ViewType.SHELF_VIEWER.getUpperBoundary()){
			return true;
		}
		else{
			return false;
		}
	}

	/**
	 * Determines if the view type should change, if so to what type.
	 * @return true if a boundary is crossed.
	 */
	private boolean shouldChangeToSite(){
		if(currentViewType != ViewType.SITE_VIEWER && scaleX > ViewType.SITE_VIEWER.getLowerBoundary()  && scaleX <= ViewType.SITE_VIEWER.getUpperBoundary()){
			return true;
		}
		else{
			return false;
		}
	}

	/**
	 * Determines if the view type should change, if so to what type.
	 * @return true if a boundary is crossed.
	 */
	private boolean shouldChangeToNetwork(){
		if(currentViewType != ViewType.NETWORK_VIEWER && scaleX > ViewType.NETWORK_VIEWER.getLowerBoundary() && scaleX <= ViewType.NETWORK_VIEWER.getUpperBoundary()){
			return true;
		}
		else{
			return false;
		}
	}

	public void refreshViewport() {
		viewport.setViewPosition(new Point(panX, panY));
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

		refreshViewport();
	}

	public void setViewport(double x, double y) {
		// Unlike resetViewport, this moves only the live center, so zoomCenterX/Y keep their
		// earlier value.
		currentZoomCenterX = x;
		currentZoomCenterY = y;
		panX = (int)(currentZoomCenterX*scaleX - viewport.getVisibleRect().width/2);
		panY = (int)(currentZoomCenterY*scaleY - viewport.getVisibleRect().height/2);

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
	public void moveViewportHorizontal(int steps) {
		// panX and currentZoomCenterX must change together; see moveViewportHorizontal.
		panX += steps;
		currentZoomCenterX += (steps)/scaleX;
	}

	/**
	 * Translates the view down by steps.
	 */
	public void moveViewportVertical(int steps) {
		panY += steps;
		currentZoomCenterY += (steps)/scaleY;
	}

	/**
	 * Translates the view to the right by steps.
	 */
	public void moveViewportRight(int steps) {
		// Same pairing of pixel offset and model center as moveViewportHorizontal.
		panX += steps;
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
		// Same pairing of pixel offset and model center as moveViewportVertical.
		panY += steps;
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
	 * Demo showing a canvas with sample objects.
	 * @param args n/a
	 */
	public static void main(String[] args) {
		ArrayList<VisualObject> objects = new ArrayList<VisualObject>();

		Rectangle rect1 = new Rectangle("R1", 5, 15, 50, 30);
		Circle circle2 = new Circle("C2", 320, 15, 50);
		Rectangle rect3 = new Rectangle("R3", 320, 240, 50, 30);
		Line line1 = new Line("L1", 56, 319, 30, 30, 5, new Color(0,0,255));
		Curve curve1 = new Curve("C1", 56, 30, 100, 30, 160, 60, 200, 350);

		objects.add( line1 );
		line1.setCurrentLineColor(Color.BLACK);
		objects.add( curve1 );

		Curve curve2 = new Curve("C2", 56, 30, 100, 30, 160, 60, 350, 250);
		curve2.setCurrentLineColor(Color.GREEN);
		objects.add(curve2);

		objects.add(circle2);
		objects.add(rect1);
		objects.add(rect3);
		rect3.setInteractive(true);

		circle2.setFill(true);
		circle2.setFillColor(Color.LIGHT_GRAY);

		Triangle tri4 = new Triangle("T4", 200, 350, 61, 51, Orientation.NORTH);

		tri4.setFill(true);
		tri4.setFillColor(Color.YELLOW);

		Rectangle rect5 = new Rectangle("R5", 4, 239, 51, 31);
		rect5.setCurrentLineColor(Color.RED);

		objects.add(tri4);
		objects.add(rect5);

		CompoundObject comp1 = new CompoundObject("BASE1", ShapeObject.ShapeType.RECTANGLE, 480, 485, 50, 70);

		comp1.setCurrentLineColor(Color.ORANGE);
		comp1.setLineThickness(VisualObject.LineType.EXTRA_THICK);

		comp1.addRectangle("INT1", 10, 10, 10, 30);
		comp1.addRectangle("INT2", 30, 10, 10, 30);

		objects.add(comp1);

		//Testing markers
		Style st2 = new Style();
		st2.setLineColor(221, 0, 34);
		Marker lend13 = new Marker();
		Path path2 = new Path("ARROW", "M 3 1 L 0 0 L 3 -1 L 3 1");
		path2.setStyle(st2);
		lend13.setPath(path2);

		Marker lend4 = new Marker();
		Path pathArrow = new Path("ARROW", "M 2 1 L 0 0 L 2 -1 L 2 1 ");
		path2.setStyle(st2);
		lend4.setPath(pathArrow);

		Style st1 = new Style();
		st1.setLineColor(51, 153, 102);
		st1.setStartMarker(lend13);
		st1.setEndMarker(lend4);

		//Testing Paths
		Path path1 = new Path("PATH1", "M100.36 80 L150.27 80");
		path1.setStyle(st1);
		objects.add(path1);

		Path newPath = new Path("PATH", "M 60 36 C 180 110 180 110 350 250");
		newPath.setLineThickness(9);
		newPath.setText("TEST TEXT");
		newPath.setFontOffsetY(100);
		newPath.setFontOffsetX(180);
		newPath.setCurrentLineColor(Color.RED);
		newPath.setStyle(st1);
		objects.add(newPath);

		//Testing Text
		TextObject label1 = new TextObject("label1", 358, 580, "TEST Label1", "Line 2(Two)" );
		label1.setAlignment(TextObject.Alignment.RIGHT_JUSTIFY);
		objects.add(label1);

		line1.setVisible(true);
		VisualCanvas canvas = new VisualCanvas(objects, 510, 400);
		canvas.activate();

		JFrame testFrame = new JFrame("Test Frame");

		testFrame.getContentPane().add(canvas);

		JFrame.setDefaultLookAndFeelDecorated(true);

		testFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		testFrame.pack();
		testFrame.setVisible(true);
	}

	/**
	 * Set the view type.
	 * @param viewType the view type
	 */
	public void setCurrentViewType(ViewType viewType){
		this.currentViewType = viewType;
	}

	/**
	 * Get the corresponding VisualObject from the loaded objects
	 * @param name the name
	 * @return the visual object
	 */
	public VisualObject getVisualObject(String name) {
		if (name == null) {
			return null;
		}
		// Lookup is linear and returns the first object whose name matches. A null entry in the
		// list would throw here.
		for (VisualObject obj : visualObjects) {
			if (obj.getName().equals(name)) {
				return obj;
			}
		}
		return null;
	}

	/**
	 * Sets the center point on the canvas of the specified object,
	 * this gives the ability to keep track of this object across multiple
	 * resizes.
	 * @param name the name
	 */
	public void setCenter(String name) {
		VisualObject obj = this.getVisualObject(name);
		if (obj!=null) {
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

	double getPanX(){
		return panX;
	}
	double getPanY(){
		return panY;
	}

	public void deactivate() {
		this.removeMouseListener(this);
		this.removeMouseWheelListener(this);
		this.removeMouseMotionListener(this);
	}

	/**
	 * Removes the mouse listeners and all attached VisualCanvasListeners.
	 */
	public void destroy() {
		deactivate();
		listeners.clear();
	}

	/**
	 * Class for handling keyboard zoom and pan operations.
	 * <p>Title: VisualCanvasKeyListener</p>
	 * <p>Description:
	 *  Implements a number of navigation commands via keyboard.
	 *  These commands are bound to a VisualCanvas instance and
	 *  are implemented with the using the following behaviors:<br>
	 *  <li>Arrow===Up (Pan Down a step)
	 *  <li>Arrow===Right (Pan Left a step)
	 *  <li>Arrow===Down (Pan Up a step)
	 *  <li>Arrow===Left (Pan Right a step)
	 *  <li>Button====Z (Zoom Up on Press)
	 *  <li>Button====X (Zoom Down on Press)
	 * </p>
	 */
	private class VisualCanvasKeyListener extends KeyAdapter{

		@Override
		public void keyPressed(KeyEvent e) {
			int code = e.getKeyCode();
			switch(code){

				case(KeyEvent.VK_LEFT):{
					// The arrow keys move the view opposite to the arrow direction, two pixels per
					// press.
					moveViewportRight(2);
					refreshViewport();
					break;
				}
				case(KeyEvent.VK_UP):{
					moveViewportDown(2);
					refreshViewport();
					break;
				}
				case(KeyEvent.VK_RIGHT):{
					moveViewportLeft(2);
					refreshViewport();
					break;
				}
				case(KeyEvent.VK_DOWN):{
					moveViewportUp(2);
					refreshViewport();
					break;
				}
				case(KeyEvent.VK_Z):{
					zoomUp();
					break;
				}
				case(KeyEvent.VK_X):{
					zoomDown();
					break;
				}
			}
		}


	}

	private VisualCanvasKeyListener keyListener = new VisualCanvasKeyListener();

}
