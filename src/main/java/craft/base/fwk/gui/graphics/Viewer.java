package craft.base.fwk.gui.graphics;

import craft.base.fwk.gui.graphics.engine.Circle;
import craft.base.fwk.gui.graphics.engine.CompoundObject;
import craft.base.fwk.gui.graphics.engine.Curve;
import craft.base.fwk.gui.graphics.engine.ExportHelper;
import craft.base.fwk.gui.graphics.engine.GraphicsManager;
import craft.base.fwk.gui.graphics.engine.Line;
import craft.base.fwk.gui.graphics.engine.Marker;
import craft.base.fwk.gui.graphics.engine.Orientation;
import craft.base.fwk.gui.graphics.engine.Path;
import craft.base.fwk.gui.graphics.engine.Rectangle;
import craft.base.fwk.gui.graphics.engine.ShapeObject;
import craft.base.fwk.gui.graphics.engine.Style;
import craft.base.fwk.gui.graphics.engine.Triangle;
import craft.base.fwk.gui.graphics.engine.VisualCanvas;
import craft.base.fwk.gui.graphics.engine.VisualCanvasEvent;
import craft.base.fwk.gui.graphics.engine.VisualCanvasListener;
import craft.base.fwk.gui.graphics.engine.VisualObject;
import craft.base.fwk.gui.graphics.lib.GenericModule;
import craft.base.fwk.util.Imaging;
import craft.base.fwk.util.WindowsUtilities;
import craft.cpl.app.visual.ViewType;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Stroke;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.FocusManager;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

/**
 * The <code>Viewer.java</code> class is a graphic display canvas that can be
 * used to display images.
 * 
 */
public class Viewer extends JPanel implements VisualCanvasListener {

	/** Unique serial version ID */
	private static final long serialVersionUID = 1L;

	/** The default width of the internal VisualCanvas */
	private static final int VISUAL_CANVAS_WIDTH = 16000000;

	/** The default height of the internal VisualCanvas */
	private static final int VISUAL_CANVAS_HEIGHT = 16000000;

	/** The panel containing custom region controls */
	private JPanel titlePanel = new JPanel();

	/** The panel containing the buttons-specific buttons. */
	private JPanel button_bar = null;

	/** The main display panel */
	private JPanel mainPanel = new JPanel();

	/** The panel that draws overlay graphics */
	private JPanel overlayPanel = new JPanel();

	/** The panel that draws widgets, such as text. */
	private JPanel widgetPanel = new CrossPanel();
	
	private JLabel header1 = new JLabel();

	private JLabel header2 = new JLabel();

	private JLabel header3 = new JLabel();

	/** True if automatically changes view leve  */
	private boolean autoSwitch = false;
	
	/** Layered pane that is used to manage the different panels. */
	private JLayeredPane layeredPane;
	
	/** Button used to zoom in within the viewer */
	private JButton zoomIn = null;

	/** Small button used to zoom out within the viewer */
	private JButton zoomOut = null;

	/** Small button used to center on selected object */
	private JButton centerButton = null;
	
	/** Button used to refresh the entire viewer panel */
	private JButton refresh = null;

	/** Button used to export the viewer panel */
	private JButton export = null;

	/** A collection of preset zooms for the viewer */
	private JComboBox presetZoomCombo = null;

	/** True if the panel is currently being panned */
	private boolean panning = false;

	/** The property change event ID for a focus change */
	private final String FOCUS_PROPERTY = "focusOwner";

	/** The internal visual canvas used to handle the graphics computations */
	private VisualCanvas visualCanvas = new VisualCanvas(VISUAL_CANVAS_WIDTH, VISUAL_CANVAS_HEIGHT);

	/** List of current listeners registered to this instance */
	private List<ViewerListener> listeners = Collections.synchronizedList(new ArrayList<ViewerListener>());
	
	private static final String ZOOM_IN = "zoomin";

	private static final String ZOOM_OUT = "zoomout";

	private static final String MOVE_LEFT = "moveleft";

	private static final String MOVE_RIGHT = "moveright";

	private static final String MOVE_UP = "moveup";

	private static final String MOVE_DOWN = "movedown";

	private static final char ZOOM_IN_CHAR = 'z';

	private static final char ZOOM_OUT_CHAR = 'x';

	/**
	 * The bindings fire whenever focus is anywhere inside the viewer, not only when the viewer
	 * itself holds focus.
	 */
	private static final int MAP_TYPE = JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT;

	/**
	 * This is the number of units the viewport moves for each arrow-key press.
	 */
	private static final int PAN_INCREMENT = 4;


	/**
	 * Constructs the external listeners of this viewer that were not created
	 * locally within this class.
	 */
	private void initializeExternalListeners() {
		// The listener is removed before it is added so that calling this more than once never
		// registers it twice with the global FocusManager. destroy() must remove it again, or the
		// manager keeps a reference to this viewer.
		FocusManager fm = FocusManager.getCurrentManager();
		fm.removePropertyChangeListener(FOCUS_PROPERTY, focusListener);
		fm.addPropertyChangeListener(FOCUS_PROPERTY, focusListener);
		createKeyBindings();
		visualCanvas.addVisualCanvasListener(this);
	}

	/**
	 * A helper class that listens to focus change events. Used to fade the
	 * buttons when the same is not currently within focus.
	 */
	private class FocusPropertyChangeListener implements PropertyChangeListener {

		private final Object focusLock = new Object();

		private boolean focused = false;

		/**
		 * {@inheritDoc}
		 */
		public void propertyChange(PropertyChangeEvent evt) {
			// Focus can move to a component that is not a JComponent, or to null. Those events are
			// ignored, which leaves the colours unchanged.
			if (evt.getNewValue() != null && evt.getNewValue() instanceof JComponent) {
				JComponent comp = (JComponent) evt.getNewValue();
				// Any descendant of this viewer gaining focus counts as the viewer being focused.
				// The focused flag keeps the panels from being recoloured and repainted on every
				// focus move inside the viewer.
				if (SwingUtilities.isDescendingFrom(comp, Viewer.this)) {
					synchronized (focusLock) {
						if (!focused) {
							Color focusColor = GraphicsManager.getColor(GraphicsManager.GraphicConstant.HEADER);
							titlePanel.setBackground(focusColor);
							button_bar.setBackground(focusColor);
							repaint();
							focused = true;
						}
					}
				} else if (focused) {
					synchronized (focusLock) {
						if (focused) {
							Color outOfFocusColor = GraphicsManager.getColor(GraphicsManager.GraphicConstant.OUT_OF_FOCUS);
							titlePanel.setBackground(outOfFocusColor);
							button_bar.setBackground(outOfFocusColor);
							repaint();
							focused = false;
						}
					}
				}
			}
		}

	}

	/** The focus listener for the application */
	private PropertyChangeListener focusListener = new FocusPropertyChangeListener();

	/**
	 * Constructor for the viewer instance.
	 */
	private Viewer() {
		createAndShow();
	}

	/**
	 * Creates an instance of the Viewer class.
	 * 
	 * @return a new Viewer object.
	 */
	public static Viewer getInstance() {
		// The listeners are attached after the constructor has finished, so that no listener can
		// see a half-built viewer. main() uses the bare constructor, so a viewer made there has no
		// key bindings, focus colouring or canvas events.
		Viewer viewer = new Viewer();
		viewer.initializeExternalListeners();
		return viewer;
	}

	/**
	 * Registers a Viewer listener to this instance
	 * 
	 * @param listener
	 *            the listener to be added
	 */
	public synchronized void addViewerListener(ViewerListener listener) {
		// A listener that is already registered is ignored, so each listener receives every event
		// only once.
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	/**
	 * Removes a Viewer listener from this instance
	 * 
	 * @param listener
	 *            the listener to be removed
	 */
	public synchronized void removeViewerListener(ViewerListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Creates and shows the present instance of the class.
	 */
	private void createAndShow() {

		this.setLayout(new BorderLayout());
		this.setBackground(ViewerConfig.VIEWER_BACKGROUND);
		this.setPreferredSize(new Dimension(600, 500));

		this.add(configureTitlePanel(), BorderLayout.NORTH);
		this.add(configureMainPanel(), BorderLayout.CENTER);
	}

	/**
	 * Creates the configuration for the title panel. The title panel houses the
	 * buttons as well as other controls.
	 * 
	 * @return the title panel
	 */
	private JPanel configureTitlePanel() {
		BoxLayout box = new BoxLayout(this.titlePanel, BoxLayout.X_AXIS);
		this.titlePanel.setLayout(box);

		this.button_bar = new JPanel();
		FlowLayout button_layout = new FlowLayout(FlowLayout.RIGHT);
		this.button_bar.setLayout(button_layout);
		this.button_bar.add(getZoomInButton());
		this.button_bar.add(getZoomOutButton());
		this.button_bar.add(getCenterButton());

		this.button_bar.add(getRefreshButton());
		this.button_bar.add(getPrintButton());

		JPanel comboHelperPanel = new JPanel();
		comboHelperPanel.setLayout(new GridLayout(1, 1));
		// The combo's holder may stretch up to 140 pixels wide and shrink to 100, always at a
		// fixed height of 27. This keeps BoxLayout from widening the combo across the title bar.
		Dimension maxAndPrefSize = new Dimension(140, 27);
		Dimension minSize = new Dimension(100, 27);

		comboHelperPanel.setMinimumSize(minSize);
		comboHelperPanel.setMaximumSize(maxAndPrefSize);
		comboHelperPanel.setPreferredSize(maxAndPrefSize);
		comboHelperPanel.add(getPresetCombo());

		this.titlePanel.add(comboHelperPanel);
		// Glue between the combo and the buttons pushes the button bar to the right edge.
		this.titlePanel.add(Box.createHorizontalGlue());

		this.titlePanel.add(this.button_bar);

		// The viewer starts in the out-of-focus colour until the focus listener sees focus arrive
		// inside it.
		Color outOfFocusColor = GraphicsManager.getColor(GraphicsManager.GraphicConstant.OUT_OF_FOCUS);
		this.titlePanel.setBackground(outOfFocusColor);
		this.button_bar.setBackground(outOfFocusColor);

		return this.titlePanel;
	}

	/**
	 * Creates the configuration for the main panel. The main panel houses the
	 * graphics canvas.
	 * 
	 * @return the main panel
	 */
	private JPanel configureMainPanel() {

		this.layeredPane = new JLayeredPane();
		
		this.layeredPane.setBorder(null);
		this.layeredPane.setLayout(null);

		// The panels are stacked in this order: the canvas view at the bottom, the overlay above
		// it, and the widget panel with headers and crosshair on top. The layered pane uses a null
		// layout, so every child needs explicit bounds.
		this.layeredPane.add(configureGraphicsPanel(), JLayeredPane.DEFAULT_LAYER);
		this.layeredPane.add(configureOverlayPanel(), JLayeredPane.PALETTE_LAYER);
		this.layeredPane.add(configureWidgetPanel(), JLayeredPane.MODAL_LAYER);
			
		this.mainPanel.add(this.layeredPane);
		// The GridLayout(1, 1) makes the layered pane fill the whole main panel.
		this.mainPanel.setLayout(new GridLayout(1, 1));	
		this.mainPanel.setBackground(ViewerConfig.VIEWER_BACKGROUND);

		return this.mainPanel;

	}

	private void createKeyBindings() {
		mapKey(MAP_TYPE, ZOOM_IN_CHAR, ZOOM_IN, new ZoomInAction());
		mapKey(MAP_TYPE, ZOOM_OUT_CHAR, ZOOM_OUT, new ZoomOutAction());

		mapKey(MAP_TYPE, KeyEvent.VK_LEFT, 0, MOVE_LEFT, new MoveLeftAction());
		mapKey(MAP_TYPE, KeyEvent.VK_RIGHT, 0, MOVE_RIGHT, new MoveRightAction());
		mapKey(MAP_TYPE, KeyEvent.VK_UP, 0, MOVE_UP, new MoveUpAction());
		mapKey(MAP_TYPE, KeyEvent.VK_DOWN, 0, MOVE_DOWN, new MoveDownAction());

	}

	private void mapKey(int inputType, char keyChar, String actionString, AbstractAction action) {
		getInputMap(inputType).put(KeyStroke.getKeyStroke(keyChar), actionString);
		getActionMap().put(actionString, action);
	}

	private void mapKey(int inputType, int keyCode, int modifiers, String actionString, AbstractAction action) {
		getInputMap(inputType).put(KeyStroke.getKeyStroke(keyCode, modifiers), actionString);
		getActionMap().put(actionString, action);
	}

	private class ZoomInAction extends AbstractAction {

		private static final long serialVersionUID = 1L;

		/**
		 * {@inheritDoc}
		 */
		public void actionPerformed(ActionEvent e) {
			zoomIn();
		}

	}

	private class ZoomOutAction extends AbstractAction {

		private static final long serialVersionUID = 1L;

		/**
		 * {@inheritDoc}
		 */
		public void actionPerformed(ActionEvent e) {
			zoomOut();
		}

	}

	private class MoveLeftAction extends AbstractAction {

		private static final long serialVersionUID = 1L;

		/**
		 * {@inheritDoc}
		 */
		public void actionPerformed(ActionEvent e) {
			moveLeft();
		}

	}

	private class MoveRightAction extends AbstractAction {

		private static final long serialVersionUID = 1L;

		/**
		 * {@inheritDoc}
		 */
		public void actionPerformed(ActionEvent e) {
			moveRight();
		}

	}

	private class MoveUpAction extends AbstractAction {

		private static final long serialVersionUID = 1L;

		/**
		 * {@inheritDoc}
		 */
		public void actionPerformed(ActionEvent e) {
			moveUp();
		}

	}

	private class MoveDownAction extends AbstractAction {

		private static final long serialVersionUID = 1L;

		/**
		 * {@inheritDoc}
		 */
		public void actionPerformed(ActionEvent e) {
			moveDown();
		}

	}

	/**
	 * Creates the configuration for the graphics canvas.
	 * 
	 * @return the graphics panel
	 */
	public JComponent configureGraphicsPanel() {
		// The initial viewport is shifted 1100 units before the first refresh and redraw. The view
		// component handed to the layered pane therefore already shows that position.
		visualCanvas.moveViewportRight(1100);
		visualCanvas.refreshViewport();
		visualCanvas.redraw();
		return visualCanvas.getView();
	}

	/**
	 * The overlay panel paints lines and other graphics on top of the previous
	 * panel.
	 * 
	 * @return the overlay panel
	 */
	private JPanel configureOverlayPanel() {		
		return this.overlayPanel;
	}

	/**
	 * The widget panel which draws text and other elements on top of the
	 * previous panels.
	 * 
	 * @return the widget panel.
	 */
	private JPanel configureWidgetPanel() {

		this.widgetPanel.setLayout(null);
		this.widgetPanel.setOpaque(false);
		// The widget panel and the canvas both start at 600x500, which matches the viewer's
		// preferred size set in createAndShow.
		resizeAllPanels(600, 500);

		// The three header labels are placed 20 pixels apart at y = 0, 20 and 40. Each is 40
		// pixels tall, so they overlap vertically while their text stays on separate lines.
		this.header1.setBounds(10, 0, 150, 40);
		this.header2.setBounds(10, 20, 150, 40);
		this.header3.setBounds(10, 40, 150, 40);

		this.widgetPanel.add(this.header1);
		this.widgetPanel.add(this.header2);
		this.widgetPanel.add(this.header3);

		return this.widgetPanel;
	}

	/**
	 * Reloads all of the panels to completely fill the visual viewer area.
	 * 
	 * @param width
	 *            the new width of the panel
	 * @param height
	 *            the new height of the panel
	 */
	public void resizeAllPanels(int width, int height) {
		this.widgetPanel.setBounds(0, 0, width, height);
		this.visualCanvas.resizeCanvas(width, height);
	}

	/**
	 * Sets the header text to appear on the top left corner
	 * 
	 * @param text
	 *            the text to display
	 */
	public void setHeaderLine1(String text) {
		this.header1.setText(text);
	}

	/**
	 * Sets the header text to appear on the top left corner
	 * 
	 * @param text
	 *            the text to display
	 */
	public void setHeaderLine2(String text) {
		this.header2.setText(text);
	}

	/**
	 * Sets the header text to appear on the top left corner
	 * 
	 * @param text
	 *            the text to display
	 */
	public void setHeaderLine3(String text) {
		this.header3.setText(text);
	}

	/**
	 * Zooms out of the visualCanvas.
	 */
	public void zoomOut() {
		visualCanvas.zoomDown();
	}

	/**
	 * Zooms in a level for the visualCanvas.
	 */
	public void zoomIn() {
		visualCanvas.zoomUp();
	}

	/**
	 * Zooms out only if the mouse hovering over the visual canvas.
	 */
	public void keyZoomOut() {
		if (visualCanvas.isMouseEntered()) {
			visualCanvas.zoomDown();
		}
	}

	/**
	 * Zooms in only if the mouse is hovering over the visual canvas.
	 */
	public void keyZoomIn() {
		if (visualCanvas.isMouseEntered()) {
			visualCanvas.zoomUp();
		}
	}

	/**
	 * Zooms the view to the selected ViewType (if applicable).
	 */
	public void zoomToSelected() {
		// This assumes the combo only holds ViewType entries, which is how getPresetCombo fills
		// it.
		double preferredZoom = ((ViewType) getPresetCombo().getSelectedItem()).getPreferredZoom();
		visualCanvas.zoom(preferredZoom);
	}

	/**
	 * Moves the graphics canvas to the right.
	 */
	public void moveRight() {
		this.visualCanvas.moveViewportLeft(PAN_INCREMENT);
		this.visualCanvas.refreshViewport();
	}

	/**
	 * Moves the graphics canvas to the left.
	 */
	public void moveLeft() {
		this.visualCanvas.moveViewportRight(PAN_INCREMENT);
		this.visualCanvas.refreshViewport();
	}

	/**
	 * Moves the graphics canvas upwards.
	 */
	public void moveUp() {
		this.visualCanvas.moveViewportDown(PAN_INCREMENT);
		this.visualCanvas.refreshViewport();
	}

	/**
	 * Moves the graphics canvas downwards.
	 */
	public void moveDown() {
		this.visualCanvas.moveViewportUp(PAN_INCREMENT);
		this.visualCanvas.refreshViewport();	
	}

	/**
	 * Replaces all visual objects already stored within the viewer.
	 * 
	 * @param objects
	 *            the objects to replace with existing ones
	 */
	public void replaceVisualObjects(ArrayList<VisualObject> objects) {
		this.visualCanvas.replaceVisualObjects(objects);
	}

	/**
	 * Adds visual objects to the current set of visual objects.
	 * 
	 * @param objects
	 *            the objects to append to previous ones
	 */
	public void addVisualObjects(ArrayList<VisualObject> objects) {
		this.visualCanvas.addVisualObjects(objects);
	}

	/**
	 * Prints the screen to a file.
	 */
	public void printToFile() {
		ExportHelper.exportAs(this.visualCanvas, (JFrame) this.getTopLevelAncestor());
	}

	/**
	 * Draws all of the objects from Generic Module onto the display panel.
	 * 
	 * @param module
	 *            the module to draw
	 */
	public void draw(GenericModule module) {
		replaceVisualObjects(module.getAllGraphics());
		addVisualObjects(module.getConnections());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void selected(VisualCanvasEvent e) {
		// A selection event carries the id, the name and the current view type, and is marked
		// centered when the canvas event was. Unselection events carry only the id and name.
		ViewerEvent ve = new ViewerEvent(e.getVisualObject().getId(), e.getVisualObject().getName(), e.getViewType());

		if (e.isCentered()) {
			ve.setCentered();
		}

		// Events are delivered to a snapshot of the listeners. A listener may therefore add or
		// remove listeners during the callback without causing a ConcurrentModificationException.
		ViewerListener[] listenerArray = (ViewerListener[]) listeners.toArray(new ViewerListener[0]);

		for (ViewerListener listener : listenerArray) {
			listener.selected(ve);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void unselected(VisualCanvasEvent e) {
		ViewerEvent ve = new ViewerEvent(e.getVisualObject().getId(), e.getVisualObject().getName());

		ViewerListener[] listenerArray = (ViewerListener[]) listeners.toArray(new ViewerListener[0]);

		for (ViewerListener listener : listenerArray) {
			listener.unselected(ve);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public synchronized void scaleBoundaryCrossed(VisualCanvasEvent e) {
		this.fireBoundaryCrossedEvent(e.getViewType());
	}

	/**
	 * Fires a boundary crossed event.
	 * 
	 * @param viewType
	 *            the current level that has been crossed
	 */
	private void fireBoundaryCrossedEvent(ViewType viewType) {
		ViewerListener[] listenerArray = (ViewerListener[]) listeners.toArray(new ViewerListener[0]);

		for (ViewerListener listener : listenerArray) {
			// Each listener gets its own ViewerEvent instance, so one listener cannot change the
			// event that another one receives.
			ViewerEvent ve = new ViewerEvent(viewType);
			listener.viewLevelChanged(ve);
		}

	}

	/**
	 * Main test method.
	 * 
	 * @param args
	 */
	public static void main(String[] args) {

		ArrayList<VisualObject> objects = new ArrayList<VisualObject>();

		Rectangle rect1 = new Rectangle("R1", 5, 15, 50, 30);
		Circle circle2 = new Circle("C2", 320, 15, 50);
		Rectangle rect3 = new Rectangle("R3", 320, 240, 50, 30);
		Line line1 = new Line("L1", 56, 319, 30, 30, 5, new Color(0x0, 0x0, 0xFF));
		Curve curve1 = new Curve("C1", 56, 30, 100, 30, 160, 60, 200, 350);

		objects.add(line1);

		line1.setLineColor(Color.BLACK);
		objects.add(curve1);

		Curve curve2 = new Curve("C2", 56, 30, 100, 30, 160, 60, 350, 250);
		curve2.setLineColor(Color.GREEN);
		objects.add(curve2);

		objects.add(circle2);
		objects.add(rect1);
		objects.add(rect3);
		rect3.setInteractive(false);

		circle2.setFill(true);
		circle2.setFillColor(java.awt.Color.LIGHT_GRAY);

		Triangle tri4 = new Triangle("T4", 200, 350, 61, 51, Orientation.NORTH);
		tri4.setFill(true);
		tri4.setFillColor(Color.YELLOW);

		Rectangle rect5 = new Rectangle("R5", 4, 239, 51, 31);
		rect5.setLineColor(Color.RED);

		objects.add(tri4);
		objects.add(rect5);

		CompoundObject comp1 = new CompoundObject("BASE1", ShapeObject.ShapeType.RECTANGLE, 10, 85, 50, 70);
		comp1.setLineColor(Color.ORANGE);
		comp1.setLineThickness(VisualObject.LineType.EXTRA_THICK);
		comp1.addRectangle("INT1", 10, 10, 10, 30);
		comp1.addRectangle("INT2", 30, 10, 10, 30);
		objects.add(comp1);

		Style st2 = new Style();
		st2.setLineColor(0xdd, 0x00, 0x22);
		Marker lend13 = new Marker();
		Path path2 = new Path("ARROW", "M 3 1 L 0 0 L 3 -1 L 3 1");
		path2.setStyle(st2);
		lend13.setPath(path2);

		Marker lend4 = new Marker();
		Path pathArrow = new Path("ARROW", "M 2 1 L 0 0 L 2 -1 L 2 1 ");
		pathArrow.setStyle(st2);
		lend4.setPath(pathArrow);

		Style st1 = new Style();
		st1.setLineColor(0x33, 0x99, 0x66);
		st1.setStartMarker(lend13);
		st1.setEndMarker(lend4);
		Path path1 = new Path("PATH1", "M100.36 80 L150.27 80");
		path1.setStyle(st1);

		objects.add(path1);

		Viewer viewer = new Viewer();
		viewer.replaceVisualObjects(objects);
		// The view is centred on the shapes, which lie between 0 and 400.
		viewer.setCenter(187, 200);

		WindowsUtilities.openInJFrame(viewer, 510, 400, "Visualization", Color.WHITE);

	}

	/**
	 * Retrieves the center button.
	 * 
	 * @return The center button.
	 */
	public JButton getCenterButton() {

		if (centerButton == null) {
			centerButton = new JButton();
			centerButton.setIcon(Imaging.createImageIcon("images/Icon_Center.gif"));
			centerButton.setBorder(new EmptyBorder(new Insets(2, 2, 2, 2)));
			centerButton.setToolTipText("Center on last selected");
			centerButton.setActionCommand("center");
		}

		return centerButton;
	}

	/**
	 * Retrieves the zoom in button.
	 * 
	 * @return The zoom in button.
	 */
	public JButton getZoomInButton() {

		if (zoomIn == null) {
			zoomIn = new JButton();
			zoomIn.setIcon(Imaging.createImageIcon("images/Icon_ZoomIn.gif"));
			zoomIn.setBorder(new EmptyBorder(new Insets(2, 2, 2, 2)));
			zoomIn.setToolTipText("Zoom In (Z)");
			zoomIn.setActionCommand(ZOOM_IN);
			zoomIn.addActionListener(e -> zoomIn());

		}

		return zoomIn;
	}

	/**
	 * Retrieves the zoom out button.
	 * 
	 * @return The zoom out button.
	 */
	public JButton getZoomOutButton() {

		if (zoomOut == null) {
			zoomOut = new JButton();
			zoomOut.setIcon(Imaging.createImageIcon("images/Icon_ZoomOut.gif"));
			zoomOut.setBorder(new EmptyBorder(new Insets(2, 2, 2, 2)));
			zoomOut.setToolTipText("Zoom Out (X)");
			zoomOut.setActionCommand(ZOOM_OUT);
			zoomOut.addActionListener(e -> zoomOut());

		}

		return zoomOut;
	}

	/**
	 * Retrieves the refresh button.
	 * 
	 * @return The refresh button.
	 */
	public JButton getRefreshButton() {

		if (refresh == null) {
			refresh = new JButton();
			refresh.setIcon(Imaging.createImageIcon("images/Icon_ManualRefresh_Enabled.gif"));
			refresh.setBorder(new EmptyBorder(new Insets(2, 2, 2, 2)));
			refresh.setToolTipText("Refresh");
			refresh.setActionCommand("refresh");

		}

		return refresh;
	}

	/**
	 * Retrieves the print button.
	 * 
	 * @return The print button.
	 */
	public JButton getPrintButton() {

		if (export == null) {
			export = new JButton();
			export.setIcon(Imaging.createImageIcon("images/Icon_Export_Image.gif"));
			export.setBorder(new EmptyBorder(new Insets(2, 2, 2, 2)));
			export.setToolTipText("Export");
			export.setActionCommand("export");
			export.addActionListener(e -> printToFile());

		}

		return export;
	}

	/**
	 * Retrieves the preset zoom options.
	 * 
	 * @return The preset zoom options.
	 */
	public JComboBox getPresetCombo() {

		if (this.presetZoomCombo == null) {
			// The combo offers four preset view types and defaults to SITE_VIEWER. It is not
			// focusable, so clicking it does not take focus away from the viewer's key bindings.
			this.presetZoomCombo = new JComboBox(new Object[] { ViewType.CARD_VIEWER, ViewType.SHELF_VIEWER, ViewType.SITE_VIEWER, ViewType.NETWORK_VIEWER });

			this.presetZoomCombo.setSelectedItem(ViewType.SITE_VIEWER);
			this.presetZoomCombo.setToolTipText("Select to jump to a preset view");

			this.presetZoomCombo.setActionCommand("preset");
			this.presetZoomCombo.addActionListener(e -> zoomToSelected());
			this.presetZoomCombo.setFocusable(false);
		}

		return this.presetZoomCombo;
	}

	public void resetPosition() {
		this.visualCanvas.resetViewport();
	}

	public void resetZoom() {
		this.visualCanvas.resetZoom();
	}

	public void reset() {
		resetPosition();
		resetZoom();
	}

	public void setScale(double newScale) {
		this.visualCanvas.setScale(newScale);
	}

	public void setViewType(ViewType type) {
		this.visualCanvas.setCurrentViewType(type);
	}

	public void setCenter(String name) {
		visualCanvas.setCenter(name);
	}

	public void setAutoSwitch(boolean value) {
		this.autoSwitch = value;
	}

	public boolean isAutoSwitch() {
		return autoSwitch;
	}

	public void setCenter(double x, double y) {
		visualCanvas.setCenter(x, y);
	}

	public void setCenterOnObjectAtLocation(double x, double y) {
		this.visualCanvas.setCenterOnObjectAtLocation(x, y);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void startPan(VisualCanvasEvent e) {
		panning = true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void endPan(VisualCanvasEvent e) {
		panning = false;
		repaint();
	}

	public void setRefreshEnable(boolean enabled) {
		getRefreshButton().setEnabled(enabled);
	}

	public boolean isOnScreen(String id) {
		return visualCanvas.isOnScreen(id);
	}

	/**
	 * Teardown clears the canvas, the listeners, the global focus hook and the key bindings.
	 * Without this step the FocusManager would keep this viewer alive after it is discarded.
	 */
	public void destroy() {
		visualCanvas.destroy();
		listeners.clear();
		FocusManager.getCurrentManager().removePropertyChangeListener(FOCUS_PROPERTY, focusListener);
		removeAllKeyBindings();
	}

	/**
	 * Clearing the input map for MAP_TYPE alone is enough, because that is the only map
	 * createKeyBindings fills.
	 */
	private void removeAllKeyBindings() {
		this.getActionMap().clear();
		this.getInputMap(MAP_TYPE).clear();
	}

	/**
	 * Selects a visual object within the viewer if it exists based on a given
	 * ID string. If the selection event is marked as true, then an event will
	 * be fired as well.
	 * 
	 * @param selectionName
	 *            the visual object ID to select
	 * @param fireSelectionEvent
	 *            flag to fire a select event for the current selection.
	 */
	public void select(String selectionName, boolean fireSelectionEvent) {
		visualCanvas.select(selectionName, fireSelectionEvent);
	}

	/**
	 * Selects a set of visual object names within the viewer that currently
	 * exist within the viewer. If an object does not exist within the canvas,
	 * it will be ignored. If the selection event is marked as true, then an
	 * event will be fired as well for all new selected objects.
	 * 
	 * @param nameArray
	 *            the array of visual object IDs to select
	 * @param fireSelectionEvent
	 *            flag to fire a select event for the new selections.
	 */
	public void select(String[] nameArray, boolean fireSelectionEvent) {
		visualCanvas.select(nameArray, fireSelectionEvent);
	}

	/**
	 * Selects a set of visual object names within the viewer that currently
	 * exist within the viewer. If an object does not exist within the canvas,
	 * it will be ignored. If the selection event is marked as true, then an
	 * event will be fired as well for all new selected objects.
	 * 
	 * @param nameCollection
	 *            the collection of visual object IDs to select
	 * @param fireSelectionEvent
	 *            flag to fire a select event for the new selections.
	 */
	public void select(Collection<String> nameCollection, boolean fireSelectionEvent) {
		visualCanvas.select(nameCollection, fireSelectionEvent);
	}

	/**
	 * Unselects a visual object within the viewer if it exists based on a given
	 * ID string. If the unselected event is marked as true, then an event will
	 * be fired as well for the previously selected item(s).
	 * 
	 * @param unselectName
	 *            the visual object ID to unselect
	 * @param fireUnselectionEvent
	 *            flag to fire a unselection event for item(s) that were
	 *            unselected.
	 */
	public void unselect(String unselectName, boolean fireUnselectionEvent) {
		visualCanvas.unselect(unselectName, fireUnselectionEvent);
	}

	/**
	 * Unselects a set of visual object names within the viewer that currently
	 * exist within the viewer. If an object does not exist within the canvas,
	 * it will be ignored. If the unselection event is marked as true, then an
	 * event will be fired as well for all previously selected objects.
	 * 
	 * @param nameArray
	 *            the array of visual object IDs to unselect
	 * @param fireUnselectionEvent
	 *            flag to fire a unselect event for the previously selected
	 *            items.
	 */
	public void unselect(String[] nameArray, boolean fireUnselectionEvent) {
		visualCanvas.unselect(nameArray, fireUnselectionEvent);
	}

	/**
	 * Unselects a set of visual object names within the viewer that currently
	 * exist within the viewer. If an object does not exist within the canvas,
	 * it will be ignored. If the unselection event is marked as true, then an
	 * event will be fired as well for all previously selected objects.
	 * 
	 * @param nameCollection
	 *            the collection of visual object IDs to unselect
	 * @param fireUnselectionEvent
	 *            flag to fire a unselect event for the previously selected
	 *            items.
	 */
	public void unselect(Collection<String> nameCollection, boolean fireUnselectionEvent) {
		visualCanvas.unselect(nameCollection, fireUnselectionEvent);
	}

	/**
	 * Unselects all visual objects within the viewer. If the unselection event
	 * is marked as true, then an event will be fired as well for all previously
	 * selected objects.
	 * 
	 * @param fireUnselectionEvent
	 *            the flag that if true will fire an unselection event.
	 */
	public void unselectAll(boolean fireUnselectionEvent) {
		visualCanvas.unselectAll(fireUnselectionEvent);
	}

	private class CrossPanel extends JPanel {

		private static final long serialVersionUID = 1L;

		public void paint(Graphics g) {
			super.paint(g);
			// The centre crosshair is drawn only while a pan is in progress. endPan clears the
			// flag and repaints, so the lines disappear once panning stops.
			if (panning) {
				Graphics2D g2 = (Graphics2D) g;
				Color originalColor = g2.getColor();
				Stroke originalStroke = g2.getStroke();
				g.setColor(new Color(0.0f, 0.0f, 1.0f, 1.0f));

				// Paint also keeps this overlay sized to its parent, because the layered pane has
				// a null layout and never resizes its children. The crosshair is drawn only after
				// the bounds are corrected, so it marks the true centre of the visible area.
				if (getWidth() != getParent().getWidth() || getHeight() != getParent().getHeight()) {
					this.setBounds(getX(), getY(), getParent().getWidth(), getParent().getHeight());
				}

				int width = this.getWidth();
				int height = this.getHeight();

				// This is a one-pixel dashed stroke with dashes and gaps of 4 pixels each. The
				// original colour and stroke are restored afterwards because the Graphics object
				// is shared with the rest of the paint pass.
				g2.setStroke(new BasicStroke(1, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND, 1, new float[] { 4 }, 0));
				g2.drawLine(width / 2, 0, width / 2, height);
				g2.drawLine(0, height / 2, width, height / 2);
				g2.setColor(originalColor);
				g2.setStroke(originalStroke);
			}

		}
	}

}
