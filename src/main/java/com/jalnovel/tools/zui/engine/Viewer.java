/*
 * A Swing panel stacks three layers in a JLayeredPane: the canvas view at the bottom, an alarm
 * overlay above it, and a widget layer on top that holds three header labels and draws a dashed
 * cross while panning. getInstance builds the layout in the constructor and only then registers
 * the focus listener, the key bindings and itself as the canvas listener; dispose disposes the
 * canvas, clears the viewer listeners and removes the focus listener and key bindings. Most public
 * methods pass straight through to the VisualCanvas. Selection and zoom callbacks from the canvas
 * are repackaged as ViewerEvents for the registered ViewerListeners.
 */
package com.jalnovel.tools.zui.engine;

import com.jalnovel.tools.zui.engine.alarms.AlarmCount;
import com.jalnovel.tools.zui.engine.alarms.ZuiAlarmBubble;
import com.jalnovel.tools.zui.engine.visualelements.VisualObject;
import com.jalnovel.tools.zui.lib.Coordinate;
import com.jalnovel.tools.zui.lib.CoordinateHelper;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.FocusManager;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

public class Viewer extends JPanel implements VisualCanvasListener {

	private static final long serialVersionUID = 1L;
	/**
	 * 1024 * 1000 * 1000 = 1,024,000,000, which stays below Integer.MAX_VALUE (2,147,483,647), so
	 * the int product does not overflow.
	 */
	private static final int VISUAL_CANVAS_WIDTH = 1024 * 1000 * 1000;
	private static final int VISUAL_CANVAS_HEIGHT = 1024 * 1000 * 1000;
	/**
	 * Holds the layered pane; the alarm overlay also reads this panel's size as the visible width
	 * and height when deciding which objects are on screen.
	 */
	private JPanel mainPanel = new JPanel();
	private AlarmPanel overlayPanel = new AlarmPanel();
	private JPanel widgetPanel = new CrossPanel();
	private JLabel header1 = new JLabel();
	private JLabel header2 = new JLabel();
	private JLabel header3 = new JLabel();
	/**
	 * Only stored and returned by this class; nothing here reads it to change behaviour.
	 */
	private boolean autoSwitch = false;
	private JLayeredPane layeredPane;
	private JButton zoomIn = null;
	private JButton zoomOut = null;
	private JButton centerButton = null;
	private JButton refresh = null;
	private JButton export = null;
	/**
	 * Set by startPan and cleared by endPan; CrossPanel reads it on each paint to decide whether
	 * to draw the cross.
	 */
	private boolean panning = false;

	private final String FOCUS_PROPERTY = "focusOwner";

	private VisualCanvas visualCanvas = new VisualCanvas(VISUAL_CANVAS_WIDTH,
			VISUAL_CANVAS_HEIGHT);

	/**
	 * A synchronized list, because add and remove may come from any thread; selected and
	 * unselected iterate over an array copy, so a listener can add or remove listeners while being
	 * notified.
	 */
	private List<ViewerListener> listeners = Collections
			.synchronizedList(new ArrayList<ViewerListener>());

	private static final String ZOOM_IN = "zoomin";
	private static final String ZOOM_OUT = "zoomout";
	private static final String MOVE_LEFT = "moveleft";
	private static final String MOVE_RIGHT = "moveright";
	private static final String MOVE_UP = "moveup";
	private static final String MOVE_DOWN = "movedown";

	private static final char ZOOM_IN_CHAR = 'z';
	private static final char ZOOM_OUT_CHAR = 'x';
	/**
	 * Bindings in this input map fire whenever focus is on the viewer or on any component inside
	 * it.
	 */
	private static final int MAP_TYPE = JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT;

	/**
	 * Amount passed to the canvas viewport move calls for each arrow key press.
	 */
	private static final int PAN_INCREMENT = 4;

	private PropertyChangeListener focusListener = new FocusPropertyChangeListener();

	/**
	 * Builds only the component tree; the registrations that hand out this instance run afterwards
	 * in getInstance, so the canvas and focus manager never see a partly built Viewer.
	 */
	private Viewer() {
		createAndShow();
	}

	private void initializeExternalListeners() {
		FocusManager focusManager = FocusManager.getCurrentManager();
		// Removing first means a repeated call leaves exactly one registration of the focus
		// listener.
		focusManager.removePropertyChangeListener(FOCUS_PROPERTY,
				focusListener);
		focusManager.addPropertyChangeListener(FOCUS_PROPERTY, focusListener);
		createKeyBindings();
		visualCanvas.addVisualCanvasListener(this);
	}

	/**
	 * Creates a Viewer and registers its focus, key and canvas listeners.
	 */
	public static Viewer getInstance() {
		final Viewer viewer = new Viewer();
		viewer.initializeExternalListeners();
		return viewer;
	}

	/**
	 * Duplicates are ignored, so a listener is notified once per event however often it is added.
	 */
	public synchronized void addViewerListener(ViewerListener viewerListener) {
		if (!listeners.contains(viewerListener)) {
			listeners.add(viewerListener);
		}
	}

	public synchronized void removeViewerListener(ViewerListener viewerListener) {
		listeners.remove(viewerListener);
	}

	private void createAndShow() {
		setLayout(new BorderLayout());
		setBackground(ViewerConfig.VIEWER_BACKGROUND);
		setPreferredSize(new Dimension(ViewerConfig.PREFERRED_WIDTH,
				ViewerConfig.PREFERRED_HEIGHT));
		// This local shadows the field but refers to the same object, because configureMainPanel
		// returns the field.
		JPanel mainPanel = configureMainPanel();
		add(mainPanel, BorderLayout.CENTER);
	}

	private JPanel configureMainPanel() {
		layeredPane = new JLayeredPane();
		layeredPane.setBorder(null);
		// JLayeredPane has no layout manager by default, so the overlay and widget panels must be
		// resized by hand whenever the pane changes size.
		layeredPane.addComponentListener(new ComponentListener() {
			@Override
			public void componentResized(ComponentEvent e) {
				resizePanels(layeredPane.getSize());
			}

			@Override
			public void componentHidden(ComponentEvent e) {
			}

			@Override
			public void componentMoved(ComponentEvent e) {
			}

			@Override
			public void componentShown(ComponentEvent e) {
			}
		});

		// Higher layers paint above lower ones (DEFAULT 0, PALETTE 100, MODAL 200): the canvas is
		// at the bottom, the alarm bubbles above it and the header widgets on top.
		layeredPane.add(configureGraphicsPanel(), JLayeredPane.DEFAULT_LAYER);
		layeredPane.add(configureOverlayPanel(), JLayeredPane.PALETTE_LAYER);
		layeredPane.add(configureWidgetPanel(), JLayeredPane.MODAL_LAYER);
		mainPanel.add(layeredPane);
		// A 1x1 grid stretches the layered pane to fill the whole main panel.
		mainPanel.setLayout(new GridLayout(1, 1));
		mainPanel.setBackground(ViewerConfig.VIEWER_BACKGROUND);
		return mainPanel;

	}

	private void resizePanels(Dimension size) {
		overlayPanel.setSize(size);
		widgetPanel.setSize(size);
	}

	private void createKeyBindings() {
		mapKey(MAP_TYPE, ZOOM_IN_CHAR, ZOOM_IN, new ZoomInAction());
		mapKey(MAP_TYPE, ZOOM_OUT_CHAR, ZOOM_OUT, new ZoomOutAction());
		mapKey(MAP_TYPE, KeyEvent.VK_LEFT, 0, MOVE_LEFT, new MoveLeftAction());
		mapKey(MAP_TYPE, KeyEvent.VK_RIGHT, 0, MOVE_RIGHT,
				new MoveRightAction());
		mapKey(MAP_TYPE, KeyEvent.VK_UP, 0, MOVE_UP, new MoveUpAction());
		mapKey(MAP_TYPE, KeyEvent.VK_DOWN, 0, MOVE_DOWN, new MoveDownAction());
	}

	/**
	 * KeyStroke.getKeyStroke(char) yields a KEY_TYPED stroke, so only the lowercase character
	 * matches; Shift+z types 'Z' and is not bound.
	 */
	private void mapKey(int mapType, char key, String name, AbstractAction action) {
		getInputMap(mapType).put(KeyStroke.getKeyStroke(key), name);
		getActionMap().put(name, action);
	}

	/**
	 * Binds a key-pressed stroke; a mask of 0 means the key fires only without modifiers.
	 */
	private void mapKey(int mapType, int key, int mask, String name,
			AbstractAction action) {
		getInputMap(mapType).put(KeyStroke.getKeyStroke(key, mask), name);
		getActionMap().put(name, action);
	}

	public JComponent configureGraphicsPanel() {

		// The viewport is moved and refreshed before the first redraw, so the first painted frame
		// already shows the shifted position.
		visualCanvas.moveViewportRight(1100);
		visualCanvas.refreshViewport();
		visualCanvas.redraw();
		return visualCanvas.getView();
	}

	private JPanel configureOverlayPanel() {
		overlayPanel.setLayout(null);
		overlayPanel.setOpaque(false);
		return overlayPanel;
	}

	/**
	 * The overlay discards and rebuilds its alarm bubbles on every paint, so bubble positions
	 * always follow the canvas's current scale and scroll.
	 */
	private class AlarmPanel extends JPanel {
		private boolean alarmPanelCollapsed = false;
		private boolean alarmsVisible = true;
		private static final long serialVersionUID = 1L;

		public AlarmPanel() {
			setLayout(null);
		}

		@Override
		public void paintComponent(Graphics graphics) {
			if (graphics == null) {
				ZuiLogger
						.error("AlarmPanel Graphics cannot be null");
				return;
			}
			// remove all the components
			removeAll();
			// Removing every bubble first keeps bubbles from piling up across repaints; when
			// alarms are hidden the panel is simply left empty.
			if (!alarmsVisible) {
				// do nothing. we've removed all the components
				return;
			}

			List<VisualObject> allVisualObjects = visualCanvas
					.getAllVisualObjects();
			Point viewPosition = visualCanvas.getViewport().getViewPosition();
			Dimension dimension = mainPanel.getSize();
			// The view zone is in scaled canvas pixels: it starts at the viewport's scroll
			// position and is as large as the main panel.
			Rectangle viewZone = new Rectangle(viewPosition.x, viewPosition.y,
					dimension.width, dimension.height);

			double scaleX = visualCanvas.getScaleX();
			double scaleY = visualCanvas.getScaleY();
			for (VisualObject visualObject : allVisualObjects) {
				// Object coordinates are scaled into canvas pixels; e.g. x=200, width=50 at scaleX
				// 0.5 gives mappedX 100, mappedW 25, and with viewPosition.x 80 the bubble is
				// placed at overlay x 20.
				int mappedX = (int) (visualObject.getX() * scaleX);
				int mappedY = (int) (visualObject.getY() * scaleY);
				int mappedW = (int) (visualObject.getWidth() * scaleX);
				int mappedH = (int) (visualObject.getHeight() * scaleY);
				// An object that is only partly visible still intersects the zone, so it gets a
				// bubble too.
				if (viewZone.intersects(mappedX, mappedY, mappedW, mappedH)) {
					// the object will be seen
					AlarmCount alarmCount = visualObject.getDeltaAlarmCount();
					if (alarmCount != null && alarmCount.hasAlarms()) {
						JComponent alarmComponent = createAlarmComponent(mappedX
								- viewPosition.x, mappedY - viewPosition.y,
								visualObject);
						if (alarmComponent != null) {
							// Index 0 is painted last among siblings, so each bubble added later
							// appears above those added before it.
							add(alarmComponent, 0);
						}
					}
				}
			}
			// Runs after the bubbles are added; the overlay is not opaque, so no background is
			// filled, and paint then draws the new bubbles as children in the same pass.
			super.paintComponent(graphics);
		}

		/**
		 * Returns null when the object or its delta alarm count is missing, and the caller then
		 * skips it.
		 */
		private JComponent createAlarmComponent(int x, int y,
				VisualObject element) {
			ZuiAlarmBubble c = null;

			if (element != null && element.getDeltaAlarmCount() != null) {
				AlarmCount delta = element.getDeltaAlarmCount();
				// we need the alarm information to create it, so obtain it
				com.jalnovel.tools.zui.engine.alarms.AlarmCount.AlarmInfo alarmInformation = delta
						.getHighestAlarmInfo();

				// The label is the count, a space and the short name; a count of 3 gives "3 "
				// followed by the short name.
				c = new ZuiAlarmBubble(
						alarmInformation.count + " "
								+ alarmInformation.shortName);
				c.setBackground(alarmInformation.color);
				c.setFont(new Font("Arial", Font.PLAIN, 12));
				// need to modify the location based on offset so that tail
				// ends in correct spot
				Orientation orientation = delta.getAlarmOrientation();
				Coordinate xyMod = getXYMod(element, orientation);

				c.setLocationByTailPoint(x + xyMod.getX(), y + xyMod.getY());
				final ZuiAlarmBubble alarmBubble = c;
				// A click clears the object's delta count and removes the bubble at once; the
				// parent check skips a bubble that a later paint has already removed.
				c.addMouseListener(new MouseAdapter() {
					@Override
					public void mouseClicked(MouseEvent a_event) {
						Container parent = alarmBubble.getParent();
						if (parent != null) {
							element.clearDeltaCount();
							parent.remove(alarmBubble);
							parent.repaint();
						}
					}
				});
				// The collapse flag is read when each bubble is built, so a change made through
				// setCollapsed shows from the next overlay paint.
				c.setCollapsed(alarmPanelCollapsed);
			} else {
				ZuiLogger.warn("Invalid alarmInformation");
			}
			return c;
		}

		/**
		 * Returns the bubble tail offset from the object's origin, scaled to the view; e.g. object
		 * x=100 with a helper point at x=130 and scaleX 0.5 gives an x offset of 15.
		 */
		private Coordinate getXYMod(VisualObject element,
				Orientation orientation) {
			if (element == null || orientation == null) {
				ZuiLogger.warn("Invalid modifier information");
				// A zero offset puts the tail on the object's scaled origin.
				return new Coordinate(0, 0);
			}

			double scaleX = visualCanvas.getScaleX();
			double scaleY = visualCanvas.getScaleY();

			// gather the unmodified co-odinates
			// if the orientation is unknown then use north instead
			if (orientation == null
					|| orientation.equals(Orientation.UNKNOWN)) {
				orientation = Orientation.NORTH;
			}
			CoordinateHelper coordinatehelper = new CoordinateHelper(element);
			Coordinate rawXY = coordinatehelper.getCoordinate(orientation);

			// offsets of the tail point relative to the object's origin
			double xMod = rawXY.getX() - element.getX();
			double yMod = rawXY.getY() - element.getY();

			// scale the offsets to the current view
			int mappedXMod = (int) (xMod * scaleX);
			int mappedYMod = (int) (yMod * scaleY);
			return new Coordinate(mappedXMod, mappedYMod);
		}

		/**
		 * Does not repaint by itself; bubbles pick up the new value when they are rebuilt.
		 */
		public void setCollapsed(boolean collapsed) {
			this.alarmPanelCollapsed = collapsed;
		}

		public void setAlarmsVisible(boolean alarmsVisible) {
			this.alarmsVisible = alarmsVisible;
		}
	}

	/**
	 * The top layer; because paint draws the children first and the cross afterwards, the cross
	 * lies over the header labels.
	 */
	private class CrossPanel extends JPanel {
		private static final long serialVersionUID = 1L;

		/**
		 * 
		 * if panning, draws a cross
		 * 
		 * @param g
		 */

		public void paint(Graphics g) {
			super.paint(g);
			if (panning) {
				Graphics2D graphics2D = (Graphics2D) g;

				Color originalColor = graphics2D.getColor();
				Stroke originalStroke = graphics2D.getStroke();

				// we need to figure out intersection point by dividing the
				// current
				// width/height by 2
				g.setColor(new Color(0.0f, 0.0f, 1.0f, 1.0f));
				// pannel may have changed shape, so resize it to the parent
				if ((getWidth() != getParent().getWidth())
						|| (getHeight() != getParent().getHeight())) {
					setBounds(getX(), getY(), getParent().getWidth(),
							getParent().getHeight());
				}
				// Integer halves give the cross centre; e.g. width 401 puts the vertical line at x
				// 200.
				int width = getWidth();
				int height = getHeight();

				// easy to decide now that we have the intersection point
				// draw a line from 0,mid to width,mid

				float dash1[] = { 4.0f };
				// A dash array of {4} draws 4-pixel dashes separated by 4-pixel gaps.
				BasicStroke dashed = new BasicStroke(1.0f, BasicStroke.CAP_ROUND,
						BasicStroke.JOIN_ROUND, 1.0f, dash1, 0.0f);

				graphics2D.setStroke(dashed);
				graphics2D.drawLine((width / 2), 0, (width / 2), height);
				graphics2D.drawLine(0, (height / 2), width, (height / 2));

				// restore the original color and stroke
				graphics2D.setColor(originalColor);
				graphics2D.setStroke(originalStroke);
			}
		}
	}

	private JPanel configureWidgetPanel() {
		widgetPanel.setLayout(null);
		widgetPanel.setOpaque(false);
		// Gives every layer and the canvas the preferred 400x300 size before the first resize
		// event arrives.
		resizeAllPanels(ViewerConfig.PREFERRED_WIDTH,
				ViewerConfig.PREFERRED_HEIGHT);
		// The three labels are 20 pixels apart vertically, at the top left of the view.
		header1.setBounds(10, 0, 150, 40);
		header2.setBounds(10, 20, 150, 40);
		header3.setBounds(10, 40, 150, 40);

		widgetPanel.add(header1);
		widgetPanel.add(header2);
		widgetPanel.add(header3);

		return widgetPanel;
	}

	/**
	 * Unlike the resize listener, which sizes only the overlay and widget panels, this also
	 * resizes the canvas.
	 */
	public void resizeAllPanels(int width, int height) {
		widgetPanel.setBounds(0, 0, width, height);
		overlayPanel.setBounds(0, 0, width, height);
		visualCanvas.resizeCanvas(width, height);
	}

	public void setHeaderLine1(String s) {
		header1.setText(s);
	}

	public void setHeaderLine2(String s) {
		header2.setText(s);
	}

	public void setHeaderLine3(String s) {
		header3.setText(s);
	}

	public void zoomOut() {
		visualCanvas.zoomOut();
	}

	public void zoomIn() {
		visualCanvas.zoomIn();
	}

	/**
	 * The key variants zoom only while the mouse is over the canvas; the bound Z and X actions
	 * call zoomIn and zoomOut, which have no such check.
	 */
	public void keyZoomOut() {
		if (visualCanvas.isMouseEntered()) {
			visualCanvas.zoomOut();
		}
	}

	public void keyZoomIn() {
		if (visualCanvas.isMouseEntered()) {
			visualCanvas.zoomIn();
		}
	}

	/**
	 * The Right arrow calls this, and it moves the canvas viewport left by PAN_INCREMENT; each
	 * move method pairs a direction with its opposite viewport call and then refreshes.
	 */
	public void moveRight() {
		visualCanvas.moveViewportLeft(PAN_INCREMENT);
		visualCanvas.refreshViewport();
	}

	public void moveLeft() {
		visualCanvas.moveViewportRight(PAN_INCREMENT);
		visualCanvas.refreshViewport();
	}

	public void moveUp() {
		visualCanvas.moveViewportDown(PAN_INCREMENT);
		visualCanvas.refreshViewport();
	}

	public void moveDown() {
		visualCanvas.moveViewportUp(PAN_INCREMENT);
		visualCanvas.refreshViewport();
	}

	public void replaceVisualObjects(List<VisualObject> visualObjects) {
		visualCanvas.replaceVisualObjects(visualObjects);
	}

	public void addVisualObjects(List<VisualObject> visualObjects) {
		visualCanvas.addVisualObjects(visualObjects);
	}

	/**
	 * The top-level ancestor is cast to JFrame, so the viewer must be shown inside a JFrame when
	 * exporting.
	 */
	public void printToFile() {
		ExportHelper.exportAs(visualCanvas, ((JFrame) getTopLevelAncestor()));
	}

	public void selected(VisualCanvasEvent e) {
		// Only id and name are set; the command is null and the zoom is INVALID_ZOOM_VALUE.
		ViewerEvent viewerEvent = new ViewerEvent(e.getVisualObject().getId(), e
				.getVisualObject().getName());
		for (ViewerListener viewerListener : listeners
				.toArray(new ViewerListener[0])) {
			viewerListener.selected(viewerEvent);
		}
	}

	public void unselected(VisualCanvasEvent e) {
		ViewerEvent viewerEvent = new ViewerEvent(e.getVisualObject().getId(), e
				.getVisualObject().getName());
		for (ViewerListener viewerListener : listeners
				.toArray(new ViewerListener[0])) {
			viewerListener.unselected(viewerEvent);
		}
	}

	public static void main(String[] args) {
	}

	/**
	 * Each button is built once and cached; no ActionListener is attached here, so callers wire
	 * the action command themselves, and the icon is null if its resource cannot be read.
	 */
	public JButton getCenterButton() {
		if (centerButton == null) {
			centerButton = new JButton();

			centerButton.setIcon(createImageIcon("images/Icon_Center.gif"));

			centerButton.setBorder(new EmptyBorder(new java.awt.Insets(2, 2, 2,
					2)));
			centerButton.setToolTipText("Center on last selected");
			centerButton.setActionCommand("center");

		}
		return centerButton;
	}

	public JButton getZoomInButton() {
		if (zoomIn == null) {
			zoomIn = new JButton();
			zoomIn.setIcon(createImageIcon("images/Icon_ZoomIn.gif"));

			zoomIn.setBorder(new EmptyBorder(new java.awt.Insets(2, 2, 2, 2)));
			zoomIn.setToolTipText("Zoom In (Z)");
			zoomIn.setActionCommand("zoomin");

		}
		return zoomIn;
	}

	public JButton getZoomOutButton() {
		if (zoomOut == null) {
			zoomOut = new JButton();
			zoomOut.setIcon(createImageIcon("images/Icon_ZoomOut.gif"));

			zoomOut.setBorder(new EmptyBorder(new java.awt.Insets(2, 2, 2, 2)));
			zoomOut.setToolTipText("Zoom Out (X)");
			zoomOut.setActionCommand("zoomout");

		}
		return zoomOut;
	}

	public JButton getRefreshButton() {
		if (refresh == null) {
			refresh = new JButton();
			refresh.setIcon(createImageIcon("images/Icon_ManualRefresh_Enabled.gif"));

			refresh.setBorder(new EmptyBorder(new java.awt.Insets(2, 2, 2, 2)));
			refresh.setToolTipText("Refresh");
			refresh.setActionCommand("refresh");

		}
		return refresh;
	}

	public JButton getPrintButton() {
		if (export == null) {
			export = new JButton();
			export.setIcon(createImageIcon("images/Icon_Export_Image.gif"));

			export.setBorder(new EmptyBorder(new java.awt.Insets(2, 2, 2, 2)));
			export.setToolTipText("Export");
			export.setActionCommand("export");

		}
		return export;
	}

	public void resetPosition() {
		visualCanvas.resetViewport();
	}

	public void resetZoom() {
		visualCanvas.resetZoom();
	}

	/**
	 * Resets the viewport position first and then the zoom.
	 */
	public void reset() {
		resetPosition();
		resetZoom();
	}

	public void setScale(double scale) {
		visualCanvas.setScale(scale);

	}

	public void setCenter(String id) {
		visualCanvas.setCenter(id);
	}

	public void setAutoSwitch(boolean autoSwitch) {
		this.autoSwitch = autoSwitch;
	}

	public boolean isAutoSwitch() {
		return autoSwitch;
	}

	public void setCenter(double x, double y) {
		visualCanvas.setCenter(x, y);
	}

	public void setCenterOnObjectAtLocation(double x, double y) {
		visualCanvas.setCenterOnObjectAtLocation(x, y);
	}

	/**
	 * No repaint is requested here; the cross appears whenever the widget layer next paints.
	 */
	public void startPan(VisualCanvasEvent e) {
		panning = true;

	}

	public void endPan(VisualCanvasEvent e) {
		panning = false;
		// Repainting removes the cross as soon as panning ends.
		repaint();
	}

	public void setRefreshEnable(boolean enable) {
		getRefreshButton().setEnabled(enable);
	}

	public boolean isOnScreen(String productId) {
		return visualCanvas.isOnScreen(productId);
	}

	public void dispose() {
		
		// The canvas is disposed before the listeners are cleared, and the focus listener and key
		// bindings are removed last.
		visualCanvas.dispose();
		listeners.clear();
		
		FocusManager focusManager = FocusManager.getCurrentManager();
		focusManager.removePropertyChangeListener(FOCUS_PROPERTY,
				focusListener);
		removeAllKeyBindings();
	}

	@Deprecated
	public void destroy() {
		dispose();
	}
	
	private void removeAllKeyBindings() {
		// Clears the shared action map and the input map used for MAP_TYPE, which removes every
		// binding that createKeyBindings set up.
		getActionMap().clear();
		getInputMap(MAP_TYPE).clear();
	}

	public void select(String productId, boolean scroll) {
		visualCanvas.select(productId, scroll);
	}

	public void select(String[] productIds, boolean scroll) {
		visualCanvas.select(productIds, scroll);
	}

	public void select(Collection<String> productIds, boolean scroll) {
		visualCanvas.select(productIds, scroll);
	}

	public void unselect(String productId, boolean scroll) {
		visualCanvas.unselect(productId, scroll);
	}

	public void unselect(String[] productIds, boolean scroll) {
		visualCanvas.unselect(productIds, scroll);
	}

	public void unselect(Collection<String> productIds, boolean scroll) {
		visualCanvas.unselect(productIds, scroll);
	}

	public void unselectAll(boolean scroll) {
		visualCanvas.unselectAll(scroll);
	}

	public void setAlarmCollapsed(boolean collapsed) {
		overlayPanel.setCollapsed(collapsed);
	}

	public void setAlarmsVisible(boolean alarmVisible) {
		overlayPanel.setAlarmsVisible(alarmVisible);

	}

	private class ZoomInAction extends AbstractAction {
		private static final long serialVersionUID = 1L;

		public void actionPerformed(ActionEvent a_event) {
			zoomIn();
		}
	}

	private class ZoomOutAction extends AbstractAction {
		private static final long serialVersionUID = 1L;

		public void actionPerformed(ActionEvent a_event) {
			zoomOut();
		}
	}

	private class MoveLeftAction extends AbstractAction {
		private static final long serialVersionUID = 1L;

		public void actionPerformed(ActionEvent a_event) {
			moveLeft();
		}
	}

	private class MoveRightAction extends AbstractAction {
		private static final long serialVersionUID = 1L;

		public void actionPerformed(ActionEvent a_event) {
			moveRight();
		}
	}

	private class MoveUpAction extends AbstractAction {
		private static final long serialVersionUID = 1L;

		public void actionPerformed(ActionEvent a_event) {
			moveUp();
		}
	}

	private class MoveDownAction extends AbstractAction {
		private static final long serialVersionUID = 1L;

		public void actionPerformed(ActionEvent a_event) {
			moveDown();
		}
	}

	/**
	 * The path has no leading slash, so it resolves relative to Viewer's package; the returned
	 * icon may be null if reading fails.
	 */
	private ImageIcon createImageIcon(String fileName) {
		ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
		BufferedInputStream in = new BufferedInputStream(
				Viewer.class.getResourceAsStream(fileName));
		ImageIcon icon = null;
		if (in != null) {
			try {
				// available() can return 0, so Math.max keeps the buffer at least one byte long;
				// the loop reads until read returns -1.
				byte[] buf = new byte[Math.max(in.available(), 1)];
				int cnt = -1;
				while (-1 != (cnt = in.read(buf))) {
					bytearrayoutputstream.write(buf, 0, cnt);
				}
				// The image is decoded from the collected bytes; the description is "UserIcon"
				// followed by the path.
				icon = new ImageIcon(Toolkit.getDefaultToolkit().createImage(
						bytearrayoutputstream.toByteArray()),
						"UserIcon" + fileName);
			} catch (IOException ioe) {
				ZuiLogger.warn(ioe
						.getMessage());
			}
		} else {
			ZuiLogger.warn("Null Stream: "
					+ fileName);
		}
		return icon;
	}

	public VisualCanvas getInnerCanvas() {
		return visualCanvas;
	}

	@Override
	public void zoomChanged(VisualCanvasEvent innerCanvasEvent) {
		fireZoomChangedEvent(innerCanvasEvent.getZoom());
	}

	/**
	 * Builds a new zoom-only ViewerEvent for each listener, so its id, name and command are null.
	 */
	private void fireZoomChangedEvent(double zoom) {
		for (ViewerListener viewerListener : listeners) {
			viewerListener.zoomChanged(new ViewerEvent(zoom));
		}
	}

	/**
	 * Repaints the viewer only when focus moves into it or out of it, not on focus moves inside
	 * it; the focused flag records which side focus was last on.
	 */
	private class FocusPropertyChangeListener implements PropertyChangeListener {
		private boolean focused = false;
		private final Object focusLock = new Object();

		public void propertyChange(final PropertyChangeEvent evt) {
			// look for focus changes
			if (evt.getNewValue() != null
					&& evt.getNewValue() instanceof JComponent) {
				// A null new value or one that is not a JComponent leaves the flag unchanged.
				JComponent c = (JComponent) evt.getNewValue();

				if (SwingUtilities.isDescendingFrom(c, Viewer.this)) {
					synchronized (focusLock) {
						if (!focused) {
							repaint();
							focused = true;
						}
					}
				} else {
					// The first check outside the lock skips locking in the common case; the check
					// is repeated inside the lock so the flag changes at most once.
					if (focused) {
						synchronized (focusLock) {
							if (focused) {
								repaint();
								focused = false;
							}
						}
					}
				}
			}
		}

	};
}
