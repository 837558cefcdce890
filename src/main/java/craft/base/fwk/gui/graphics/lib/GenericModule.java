package craft.base.fwk.gui.graphics.lib;

import craft.base.fwk.gui.graphics.Viewer;
import craft.base.fwk.gui.graphics.ViewerEvent;
import craft.base.fwk.gui.graphics.ViewerListener;
import craft.base.fwk.gui.graphics.engine.Orientation;
import craft.base.fwk.gui.graphics.engine.TextObject;
import craft.base.fwk.gui.graphics.engine.VisualObject;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Abstract class for generic modules in a system that may be arranged in a
 * grid. A GenericModule may be a simple box but may also have an internal
 * structure with other modules (grid, etc.). Control points are provided on
 * modules so that they may be connected to other modules.
 */
public abstract class GenericModule implements ViewerListener {

	/**
	 * The hash table that batches name and text info together for convenience
	 * of retrieval.
	 */
	private Hashtable<String, TextInfoObject> nameTextTable =
	    new Hashtable<String, TextInfoObject>();

	/**
	 * Modules that live inside this one. The hashtable key is the module id.
	 */
	private Hashtable<String, GenericModule> modules =
	    new Hashtable<String, GenericModule>();

	/**
	 * The width of the module when displayed to the outside world.
	 */
	private static int externalWidth = 0;

	/**
	 * The height of the module when displayed to the outside world.
	 */
	private static int externalHeight = 0;

	/**
	 * The location of this module in the parent grid.
	 */
	protected Coordinate location = new Coordinate(0, 0);

	/**
	 * The location of this module's "center", from which connectors go in and
	 * out. It may or may not equal the value of location.
	 */
	protected Coordinate centerLocation;

	/**
	 * The named identifier for this module, which can be used to indicate where
	 * this module is located (by referencing the relative nature of grid module
	 * names). It represents the hierarchical relationships between this module
	 * and others by prefixing names of contained modules with the larger
	 * module's name.
	 */
	protected String id = "";

	protected GridManager gridManager = null;

	protected Orientation externalOrientation = Orientation.EAST;

	protected Orientation internalOrientation = Orientation.UNKNOWN;

	protected Orientation internalPosition = Orientation.UNKNOWN;

	protected Orientation externalPosition = Orientation.UNKNOWN;

	protected List<ModuleListener> listeners =
	    Collections.synchronizedList(new ArrayList<ModuleListener>());

	private Map<String, Connector> connectors =
	    new Hashtable<String, Connector>();

	/**
	 * Graphical representations of connections for this module. Connections may
	 * exist outside of a module (and its parent) or inside of a module. The
	 * VisualObject may be a line, or it may be something fancier.
	 */
	private ArrayList<VisualObject> connections = new ArrayList<VisualObject>();

	/**
	 * Label to apply to this module. This can be the name of the module that
	 * will be displayed.
	 */
	private TextObject label = new TextObject("", 0.0F, 0.0F);

	protected boolean newConnections = false;

	protected boolean newGraphics = false;

	protected boolean newConnectorLabels = false;

	protected boolean selected = false;

	protected ArrayList<VisualObject> currentGraphics = null;

	protected String pec;

	/**
	 * When a modules is contained inside another module, this variable
	 * represents that parent module. If this is defined as the root module (in
	 * a hierarchy of similarly nested modules, then it will be null.
	 */
	private GenericModule parent = null;

	/**
	 * The status of whether this GenericModule is currently externalized in the
	 * graphical display, or if it shows the internal workings of itself. The
	 * default is to externalize itself, hiding the details.
	 */
	private GenericModuleStatus status =
	    GenericModuleStatus.SHOW_EXTERNAL_GRAPHICS;

	/**
	 * Module's view of the Viewer.
	 */
	private Viewer viewer = null;

	/**
	 * The map of objects that are currently highlighted, along with the color
	 * they are highlighted with.
	 */
	private Map<String, Color> highlightNameTable =
	    new HashMap<String, Color>();

	/**
	 * Retrieve a collection of graphics that encompass the externalized view of
	 * the generic module. This may assume synchronicity is the responsibility
	 * of the caller of this method.
	 */
	public abstract ArrayList<VisualObject> getExternalGraphics();

	/**
	 * Retrieve a collection of graphics that encompass the internal view of the
	 * generic module. This may assume synchronicity is the responsibility of
	 * the caller of this method.
	 */
	public abstract ArrayList<VisualObject> getInternalGraphics();

	/**
	 * Given two pins in potentially two different modules, compute, or
	 * recompute the connection to be visualized.
	 * 
	 * @param p1 GenericModule that is a participant.
	 * @param p2 GenericModule that is a participant.
	 */
	public abstract void connect(GenericModule p1, GenericModule p2);

	/**
	 * For a given Pin name, set the text object label to display. If no Pin
	 * name was found, this method is no-op.
	 * 
	 * @param name Name of the visual object to receive the new text.
	 * @param newText Text to be applied to the given visual object.
	 * @param x The new x offset. If null, no change is made to this setting.
	 * @param y The new y offset. If null, no change is made to this setting.
	 * @param font The new font to be applied to the order. If null, no change
	 *          is made to this setting.
	 */
	public void setNameTextPair(String name, String newText, Float x, Float y,
	                            Font font) {
		TextInfoObject infoObj = new TextInfoObject(newText, x, y, font);
		// The setting is stored even when no object of that name exists yet, so setTextAsNeeded
		// can apply it once graphics are rebuilt.
		nameTextTable.put(name, infoObj);
		VisualObject obj = getVisualObject(name);
		if (obj != null) {
			setText(obj, infoObj.getText(), infoObj.getX(), infoObj.getY(),
			    infoObj.getFont());
		}
	}

	/**
	 * Add a module to the internal hash map of modules for retrieval when
	 * required.
	 * 
	 * @param module A generic module for this module to manage.
	 */
	public synchronized void add(GenericModule module) {
		// Duplicates are detected by value, but the map is keyed by id. A different module with
		// the same id replaces the earlier one without its parent being cleared.
		if ((module != null) && !modules.containsValue(module)) {
			modules.put(module.getId(), module);
			module.setParent(this);
			newGraphics = true;
		}
	}

	/**
	 * Remove the specified module from this GenericModule's internal map of
	 * similar objects.
	 * 
	 * @param module The module to remove from this module.
	 */
	public synchronized void remove(GenericModule module) {
		if (module != null) {
			// Removal does not reset the child's parent and does not set newGraphics.
			modules.remove(module.getId());
		}
	}

	/**
	 * Remove the specified module (id) from this GenericModule's internal map
	 * of similar objects.
	 * 
	 * @param moduleId The id of the module to remove from this module.
	 */
	public synchronized void remove(String moduleId) {
		if (moduleId != null) {
			modules.remove(moduleId);
		}
	}

	/**
	 * In this module, add a created VisualObject to the fray.
	 * 
	 * @param obj Object to add to internal collection of graphics.
	 */
	public void addVisualObject(VisualObject obj) {
		getCurrentGraphics().add(obj);
	}

	/**
	 * Using the current GenericModuleStatus, determine which VisualObjects to
	 * return.
	 * 
	 * @return Return a collection of graphics that represent this module in its
	 *         current mode of being.
	 */
	public ArrayList<VisualObject> getAllGraphics() {
		ArrayList<VisualObject> visualObjects = new ArrayList<VisualObject>();
		switch (status) {
			case SHOW_INTERNAL_GRAPHICS:
				visualObjects = getInternalGraphics();
				break;
			case SHOW_EXTERNAL_GRAPHICS:
				visualObjects = getExternalGraphics();
				break;
			// Any other status falls back to the internal view.
			default: visualObjects = getInternalGraphics();
		}
		// Do not allow 'highlight' and 'text' settings to be unset in a
		// code-driven mode where the current list of graphics is regenerated
		// rather than reloaded.
		if (visualObjects != null) {
			currentGraphics = visualObjects;
			highlightAsNeeded();
			setTextAsNeeded();
		}
		return visualObjects;
	}

	/**
	 * @return Returns the width of this module as viewed from the outside.
	 */
	public static synchronized int getExternalWidth() {
		return externalWidth;
	}

	/**
	 * @return Returns the height of this module as viewed from the outside.
	 */
	public static synchronized int getExternalHeight() {
		return externalHeight;
	}

	/**
	 * @param newValue The width of this module as viewed from the outside.
	 */
	public static synchronized void setExternalWidth(int newValue) {
		externalWidth = newValue;
	}

	/**
	 * @param newValue The height of this module as viewed from the outside.
	 */
	public static synchronized void setExternalHeight(int newValue) {
		externalHeight = newValue;
	}

	/**
	 * @return the location of this generic module.
	 */
	public Coordinate getLocation() {
		return location;
	}

	/**
	 * If the center location has not been determined, first compute it. Then
	 * return it to the caller. It is typically used as a destination for
	 * connections.
	 * 
	 * @return the location that represents the center of this module in the
	 *         default view.
	 */
	public Coordinate getCenterLocation() {
		if (centerLocation == null) {
			calculateCenterLocation();
		}
		return centerLocation;
	}

	/**
	 * In some cases, it is beneficial to modify the calculated center. In that
	 * case, call this method, explicitly.
	 * 
	 * @param newCenter The location that represents the center of this module.
	 *          Should this coordinate change locations, call this method later,
	 *          as well, to reflect the new center location.
	 */
	public void setCenterLocation(Coordinate newCenter) {
		centerLocation = newCenter;
	}

	/**
	 * Recalculate the center coordinate of this module, given the visual
	 * objects and their status currently represented.
	 */
	protected void calculateCenterLocation() {
		// The null check cannot trigger, because getCurrentGraphics never returns null.
		if ((getCurrentGraphics() == null)
		    || (getCurrentGraphics().size() <= 0)) {
			// With no graphics, the center is the location object itself, not a copy, so later
			// moves of location also move this center.
			centerLocation = location;
			return;
		}
		final VisualObject visualObject = getCurrentGraphics().get(0);
		float minX = visualObject.getX();
		float minY = visualObject.getY();
		float maxX = visualObject.getX() + visualObject.getWidth();
		float maxY = visualObject.getY() + visualObject.getHeight();
		for (int i = 1; i < getCurrentGraphics().size(); i++) {
			final VisualObject vo = getCurrentGraphics().get(i);
			minX = Math.min(vo.getX(), minX);
			minY = Math.min(vo.getY(), minY);
			maxX = Math.max(vo.getX() + vo.getWidth(), maxX);
			maxY = Math.max(vo.getY() + vo.getHeight(), maxY);
		}
		final float width = maxX - minX;
		final float height = maxY - minY;
		// The center is the middle of the bounding box of all current graphics, truncated to int.
		// For example, boxes from x=10 to x=31 give a width of 21 and a center x of (int)20.5 =
		// 20.
		centerLocation =
		    new Coordinate((int) (minX + (width / 2.0)),
		        (int) (minY + (height / 2.0)));
	}

	/**
	 * Move this module, its label and its connectors to the given location, as
	 * represented in a Grid. This is not an absolute row position.
	 * 
	 * @param location The new location. If null, nothing changes.
	 */
	public void setLocation(Coordinate location) {
		if (location == null) {
			return;
		}
		// The existing Coordinate is mutated in place, so anyone holding the getLocation result
		// sees the move.
		this.location.setX(location.getX());
		this.location.setY(location.getY());
		label.setX(location.getX());
		label.setY(location.getY());
		// Every connector is moved to the module's own location; any connector offset given in
		// addConnector is lost here.
		for (Connector c : connectors.values()) {
			c.setX(location.getX());
			c.setY(location.getY());
		}
		// Setting location invalidates all graphics, so flag them for
		// recalculation.
		newGraphics = true;
		// Dropping the cache makes the next getCurrentGraphics rebuild from the subclass.
		// centerLocation is not reset, so a computed center keeps its old value until it is set or
		// recalculated.
		currentGraphics = null;
	}

	/*
	 * Get unique id of this module.
	 */
	public String getId() {
		return id;
	}

	/**
	 * @return GridManager that handles the current grid scheme.
	 */
	public GridManager getGridManager() {
		return gridManager;
	}

	/**
	 * Change the internal grid data for this module.
	 * 
	 * @param gridManager GridManager to associate with this generic module.
	 */
	public void setGridManager(GridManager gridManager) {
		this.gridManager = gridManager;
	}

	/**
	 * Obtain a list of all modules directly owned by this module.
	 * 
	 * @return Retrieve all modules directly accessible to this module. It does
	 *         not cross into ancestry.
	 */
	public Map<String, GenericModule> getModules() {
		final Map<String, GenericModule> returnMap =
		    Collections.unmodifiableMap((Map<String, GenericModule>) modules.clone());
		return returnMap;
	}

	/**
	 * The object implementing this method will be notified when a submodule
	 * changes its selected status.
	 */
	public void selected(ViewerEvent e) {
		// The first branch is checked first so an exact match is reported as SELECTED rather than
		// as a subordinate.
		if (id.equals(e.getId())) {
			fireSelectedEvent(e, ModuleEvent.Operation.SELECTED);
		}
		else if (e.getId().startsWith(id)) {
			fireSelectedEvent(e, ModuleEvent.Operation.SUBORDINATE_SELECTED);
		}
	}

	/**
	 * The object implementing this method will be notified when a submodule
	 * changes its selected status.
	 */
	public void unselected(ViewerEvent e) {
		if (id.equals(e.getId())) {
			fireUnselectedEvent(e, ModuleEvent.Operation.UNSELECTED);
		}
		else if (e.getId().startsWith(id)) {
			fireUnselectedEvent(e, ModuleEvent.Operation.SUBORDINATE_UNSELECTED);
		}
	}

	/**
	 * The object implementing this method will be notified when this module
	 * changes its view level.
	 */
	@Override
	public void viewLevelChanged(ViewerEvent e) {
		if (id.equals(e.getId())) {
			final ModuleEvent me =
			    new ModuleEvent(e.getId(), e.getName(),
			        ModuleEvent.Operation.LEVELCHANGED);
			for (ModuleListener listener : listeners) {
				listener.triggered(me);
			}
		}
	}

	/**
	 * @return Map of connectors that can be used to connect other modules
	 *         graphically.
	 */
	public Map getConnectors() {
		// The live map is returned, so changes made by the caller alter this module's connectors.
		return connectors;
	}

	/**
	 * Obtain a single Connector.
	 * 
	 * @param id Name of the connector to be returned.
	 * @return Connector, if found. Null, if not found.
	 */
	public Connector getConnector(String id) {
		return connectors.get(id);
	}

	/**
	 * Add a new Connector to the current collection of connectors.
	 * 
	 * @param id The id of this connector.
	 * @param gridX The starting virtual x location of the connector.
	 * @param gridY The starting virtual y location of the connector.
	 */
	public void addConnector(String id, int gridX, int gridY) {
		// An existing connector with the same id is replaced along with its label.
		connectors.put(id, new Connector(gridX, gridY));
	}

	/**
	 * Add a new label to the specified connector to display. Typically, use is
	 * for when it is not known ahead of time where to apply the label, but only
	 * toward the end of graph generation wherein the information is needed.
	 * 
	 * @param id The well-known name of the connector to apply the label.
	 * @param label The label text to apply to the connector.
	 * @return If the Connector was found and label set, true. Otherwise, false.
	 */
	public boolean setConnectorLabel(String id, String label) {
		final Connector c = connectors.get(id);
		if (c != null) {
			c.setText(label);
			newConnectorLabels = true;
			return true;
		}
		return false;
	}

	/**
	 * Indicate no other changes have been requested.
	 */
	public void noNewConnectorLabels() {
		newConnectorLabels = false;
	}

	/**
	 * @return Status response for whether new labels have been set.
	 */
	public boolean hasNewConnectorLabels() {
		return newConnectorLabels;
	}

	/**
	 * Obtain all current internal connections of this module.
	 * 
	 * @return self descriptive
	 */
	public ArrayList<VisualObject> getConnections() {
		// The live list is returned; adding to it directly does not set newConnections.
		return connections;
	}

	/**
	 * @return true if connections have been added since the last time the
	 *         object was examined.
	 */
	public boolean hasNewConnections() {
		return newConnections;
	}

	/**
	 * Indicate no other changes have been requested.
	 */
	public void noNewConnections() {
		newConnections = false;
	}

	/**
	 * Add a new connection to the module. This should be within the same module
	 * and not span any more than that module.
	 * @param connection The connection to add. Ignored if null.
	 */
	public void addConnection(VisualObject connection) {
		if (connection != null) {
			connections.add(connection);
			newConnections = true;
		}
	}

	/**
	 * Remove all internal connections from this instantiation.
	 */
	public void clearConnections() {
		connections.clear();
		newGraphics = true;
	}

	/**
	 * Use this method to determine if there are any changes that may need to be
	 * examined.
	 * 
	 * @return true if this contains changes since the last review. False,
	 *         otherwise.
	 */
	public boolean hasNewGraphics() {
		return newGraphics;
	}

	/**
	 * When graphics have been studied and used, set this flag to show that the
	 * object has been synchronized.
	 */
	public void noNewGraphics() {
		newGraphics = false;
	}

	// -------------------------------------------------------------------------------------
	// Label methods.
	// -------------------------------------------------------------------------------------

	/**
	 * Retrieves the TextObject, which is the label for this module.
	 * 
	 * @return the label of this module.
	 */
	public TextObject getLabel() {
		return label;
	}

	/**
	 * Sets the TextObject, which is the label for this module. This is a
	 * convenience method where modifying the color and font distracts from the
	 * main thrust
	 * 
	 * @param text The single line of text to display as the name of this module.
	 */
	public void setLabel(String text) {
		int x = 0;
		int y = 0;
		if (getLocation() != null) {
			x = getLocation().getX();
			y = getLocation().getY();
		}
		label.setX(x);
		label.setY(y);
		// newLine adds a line to the label, so calling setLabel repeatedly adds lines instead of
		// replacing the text.
		label.newLine(text);
		label.setLineColor(Color.LIGHT_GRAY);
	}

	/**
	 * Retrieve the associated visual object that is known to live inside this
	 * module.
	 * 
	 * @param name The well-known name of a visual object housed in this module.
	 * @return The visual object, if found. Null, otherwise.
	 */
	public VisualObject getVisualObject(String name) {
		if (getCurrentGraphics() != null) {
			for (VisualObject obj : getCurrentGraphics()) {
				if (obj.getName().equals(name)) {
					return obj;
				}
			}
		}
		return null;
	}

	/**
	 * Highlight the named object using the embedded default highlight scheme.
	 * 
	 * @param name The well-known name of a visual object housed in this module.
	 * @param highlight Whether to show the object as highlighted or not.
	 * @return True, if the named visual object was found. Otherwise, false.
	 */
	public boolean setAsHighlighted(String name, boolean highlight) {
		return setAsHighlighted(name, null, highlight);
	}

	/**
	 * Highlight the named object using the embedded default highlight scheme.
	 * 
	 * @param name The well-known name of a visual object housed in this module.
	 * @param c The color to use for highlighting. If null, a default value is
	 *          used instead.
	 * @param highlight Whether to show the object as highlighted or not.
	 * @return True, if the named visual object was found. False, otherwise.
	 */
	public boolean setAsHighlighted(String name, Color c, boolean highlight) {
		// Keep track of each of the modifications as they occur.
		if (highlight) {
			// The request is recorded before the lookup, so a highlight on an object not yet
			// generated is still reapplied by highlightAsNeeded later. A null color is stored and
			// means the object's default highlight color.
			highlightNameTable.put(name, c);
		}
		else {
			highlightNameTable.remove(name);
		}
		final VisualObject obj = getVisualObject(name);
		if (obj != null) {
			highlight(obj, highlight, c);
			newGraphics = true;
			return true;
		}
		return false;
	}

	/**
	 * Remove all modules that are highlighted and reset their colors.
	 */
	public void removeAllhighlighting() {
		final Iterator<String> keyItr = highlightNameTable.keySet().iterator();
		while (keyItr.hasNext()) {
			final VisualObject obj = getVisualObject(keyItr.next());
			if (obj != null) {
				// Passing false makes the color argument irrelevant, since highlight restores the
				// base line color.
				highlight(obj, false, obj.getLineColor());
			}
		}
		highlightNameTable.clear();
	}

	/**
	 * Remove all text entries so that within this generic module nothing is
	 * represented as having text.
	 */
	public void removeAllTextEntries() {
		final Enumeration<String> en = nameTextTable.keys();
		while (en.hasMoreElements()) {
			final VisualObject obj = getVisualObject(en.nextElement());
			if (obj != null) {
				// The text is blanked rather than restored, because the original text is not kept
				// anywhere.
				obj.setText("");
				// !!! WARNING, the text is a permanent change and will not be
				// returned to its original state when recalling highlight and
				// text names. Default text setting for now.
			}
		}
		nameTextTable.clear();
	}

	/**
	 * Since postive responses to setting text lead to the text being applied
	 * over and over, scan the defined text action items and reapply them. This
	 * assumes an update of all graphics, so reapplication is necessary to
	 * persist values.
	 */
	private void setTextAsNeeded() {
		final Enumeration<String> en = nameTextTable.keys();
		while (en.hasMoreElements()) {
			final String name = en.nextElement();
			final VisualObject obj = getVisualObject(name);
			final TextInfoObject infoObj = nameTextTable.get(name);
			if ((obj != null) && (infoObj != null)) {
				setText(obj, infoObj.getText(), infoObj.getX(), infoObj.getY(),
				    infoObj.getFont());
			}
		}
	}

	/**
	 * Apply text details to a visual object, including x and y offset and font,
	 * if supplied.
	 * 
	 * @param obj Object to receive the text and layout settings.
	 * @param text The text to set in the visual object.
	 * @param x The new x offset. If null, no change to this setting is made.
	 * @param y The new y offset. If null, no change to this setting is made.
	 * @param font The new font. If null, no change to this setting is made.
	 */
	private void setText(VisualObject obj,
	                     String text,
	                     Float x,
	                     Float y,
	                     Font font) {
		if (obj == null) {
			return;
		}
		obj.setText(text);
		if (x != null) {
			obj.setFontOffsetX(x);
		}
		if (y != null) {
			obj.setFontOffsetY(y);
		}
		if (font != null) {
			obj.setFont(font);
		}
	}

	/**
	 * Since new graphics are being produced from time to time, apply the
	 * highlight as needed to new graphics. All previous graphics may be history
	 * and wouldn't reflect the true nature of the drawing, or modifications to
	 * that drawing.
	 */
	private void highlightAsNeeded() {
		final Iterator<String> keyItr = highlightNameTable.keySet().iterator();
		while (keyItr.hasNext()) {
			final String name = keyItr.next();
			final VisualObject obj = getVisualObject(name);
			if (obj != null) {
				highlight(obj, true, highlightNameTable.get(name));
			}
		}
	}

	/**
	 * Highlight the supplied object using the default method of color and
	 * thickness.
	 * 
	 * @param obj The object that needs to be rendered with the highlight.
	 * @param highlight Whether to show the object as highlighted or not.
	 * @param c If a <code>true</code> condition is supplied, that color may be
	 *          used instead of the default color settings for highlighting.
	 */
	private void highlight(VisualObject obj, boolean highlight, Color c) {
		if (obj == null) {
			return;
		}
		if (highlight) {
			if (c == null) {
				c = obj.getHighlightedLineColor();
			}
			// Scale the thickness by three to make it obvious the object is
			// selected for highlighting.
			obj.setCurrentLineColor(c);
			// Highlighting triples the base thickness rather than the current one, so highlighting
			// twice stays at three times, never nine times. A thickness of 2 becomes 6.
			obj.setCurrentLineThickness(obj.getLineThickness() * 3);
		}
		else {
			obj.setCurrentLineColor(obj.getLineColor());
			obj.setCurrentLineThickness(obj.getLineThickness());
		}
	}

	/**
	 * Set or clear the highlight of every ancestor of this module, from the
	 * parent up to the top of the hierarchy.
	 * 
	 * @param highlight <code>true</code> if the ancestors should be
	 *        highlighted. False, otherwise.
	 */
	public void setAncestryAsHighlighted(boolean highlight) {
		if (parent != null) {
			// Each ancestor highlights the visual object named by its own id, looked up among its
			// own graphics.
			parent.setAsHighlighted(parent.getId(), highlight);
			parent.setAncestryAsHighlighted(highlight);
		}
	}

	/**
	 * Set or clear the highlight of every ancestor of this module, from the
	 * parent up to the top of the hierarchy.
	 * 
	 * @param c The highlight color to use for each of the respective highlighted
	 *          objects. May be <code>null</code> for default behavior.
	 * @param highlight <code>true</code> if the ancestors should be
	 *        highlighted. False, otherwise.
	 */
	public void setAncestryAsHighlighted(Color c, boolean highlight) {
		if (parent != null) {
			parent.setAsHighlighted(parent.getId(), c, highlight);
			parent.setAncestryAsHighlighted(c, highlight);
		}
	}

	// -------------------------------------------------------------------------------------
	// Viewer methods.
	// -------------------------------------------------------------------------------------

	/**
	 * Obtain this module's view to the Viewer.
	 * 
	 * @return The viewer of this module, or null if none is set.
	 */
	public Viewer getViewer() {
		return viewer;
	}

	/**
	 * Create a viewer for the GenericModule using the shared Viewer instance.
	 */
	public void createViewer() {
		viewer = Viewer.getInstance();
	}

	/**
	 * Change the viewer of this module.
	 * 
	 * @param newViewer Viewer to use for this module.
	 */
	public void setViewer(Viewer newViewer) {
		this.viewer = newViewer;
	}

	/**
	 * Notify all module listeners of a selection.
	 * 
	 * @param ve The viewer event that caused the selection.
	 * @param operation The kind of selection to report.
	 */
	public void fireSelectedEvent(ViewerEvent ve, ModuleEvent.Operation operation) {
		final ModuleEvent me =
		    new ModuleEvent(ve.getId(), ve.getName(), operation);
		if (ve.isCentered()) {
			me.setCentered();
		}
		for (ModuleListener listener : listeners) {
			listener.triggered(me);
		}
	}

	/**
	 * Notify all module listeners of an unselection.
	 * 
	 * @param ve The viewer event that caused the unselection.
	 * @param operation The kind of unselection to report.
	 */
	public void fireUnselectedEvent(ViewerEvent ve, ModuleEvent.Operation operation) {
		final ModuleEvent me =
		    new ModuleEvent(ve.getId(), ve.getName(), operation);
		for (ModuleListener listener : listeners) {
			listener.triggered(me);
		}
	}

	public synchronized void addModuleListener(ModuleListener listener) {
		if ((listener != null) && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public synchronized void removeModuleListener(ModuleListener listener) {
		if (listener != null) {
			listeners.remove(listener);
		}
	}

	protected ArrayList<VisualObject> getCurrentGraphics() {
		synchronized (this) {
			if (currentGraphics == null) {
				// getAllGraphics stores the freshly built list in currentGraphics before calling
				// highlightAsNeeded and setTextAsNeeded, so their nested getVisualObject calls use
				// that list.
				currentGraphics = getAllGraphics();
				if (currentGraphics == null) {
					currentGraphics = new ArrayList<VisualObject>();
				}
			}
		}
		// The cached list is returned outside the lock, so callers that iterate or add to it must
		// synchronize on their own.
		return currentGraphics;
	}

	/**
	 * @return The current Orientation of the external graphics.
	 */
	public synchronized Orientation getExternalOrientation() {
		return externalOrientation;
	}

	/**
	 * Set the current Orientation for the external graphics.
	 * 
	 * @param currentOrientation The new orientation of the external graphics.
	 */
	public synchronized void setExternalOrientation(Orientation currentOrientation) {
		if (currentOrientation != null) {
			this.externalOrientation = currentOrientation;
		}
	}

	/**
	 * @return The Position that the external graphics reside in.
	 */
	public synchronized Orientation getExternalPosition() {
		return externalPosition;
	}

	/**
	 * Set the Position that the external graphics should reside in.
	 * 
	 * @param newPosition New Position setting for the external graphics.
	 */
	public synchronized void setExternalPosition(Orientation newPosition) {
		if (newPosition != null) {
			this.externalPosition = newPosition;
		}
	}

	/**
	 * @return The current Orientation of the internal graphics.
	 */
	public synchronized Orientation getInternalOrientation() {
		return internalOrientation;
	}

	/**
	 * Set the current Orientation for the internal graphics.
	 * 
	 * @param newOrientation The new orientation of the internal graphics.
	 */
	public synchronized void setInternalOrientation(Orientation newOrientation) {
		if (newOrientation != null) {
			this.internalOrientation = newOrientation;
		}
	}

	/**
	 * @return The Position that the internal graphics reside in.
	 */
	public synchronized Orientation getInternalPosition() {
		return internalPosition;
	}

	/**
	 * Set the Position that the internal graphics should reside in.
	 * 
	 * @param newPosition New Position setting for the internal graphics.
	 */
	public synchronized void setInternalPosition(Orientation newPosition) {
		if (newPosition != null) {
			this.internalPosition = newPosition;
		}
	}

	/**
	 * Clear out all internal data that this GenericModule instance contains.
	 */
	public void clearData() {
		clearModules();
		connections.clear();
		connectors.clear();
	}

	/**
	 * Remove the listeners of all currently owned modules, then drop the
	 * modules themselves.
	 */
	private void clearModules() {
		// Remove listeners on underlying generic modules.
		if (getModules() != null) {
			for (GenericModule subModule : getModules().values()) {
				clearListeners(subModule);
			}
		}
		// Only direct children are dropped here; their own child maps stay intact.
		modules.clear();
	}

	/**
	 * For the specified module, clear all listeners.
	 * 
	 * @param superModule The top-level module to remove listeners.
	 */
	private void clearListeners(GenericModule superModule) {
		// Remove listeners on underlying generic modules.
		if (superModule.getModules() != null) {
			for (GenericModule subModule : superModule.getModules().values()) {
				clearListeners(subModule);
			}
		}
		// Remove interactive listeners from this module.
		final Viewer viewer = superModule.getViewer();
		if (viewer != null) {
			// Children are detached first, then this module, so the whole subtree stops receiving
			// viewer events.
			viewer.removeViewerListener(superModule);
		}
		// Remove any generic listeners.
		superModule.listeners.clear();
	}

	private class TextInfoObject {
		private final String text;
		private final Float x;
		private final Float y;
		private final Font font;

		public TextInfoObject(String newText,
		                      Float newX,
		                      Float newY,
		                      Font newFont) {
			x = newX;
			y = newY;
			if (newText == null) {
				// Null text is stored as an empty string, so setText never receives null from a
				// stored entry.
				text = "";
			}
			else {
				text = newText;
			}
			if (newFont == null) {
				font = null;
			}
			else {
				// Fonts are copied on the way in and on the way out, so later changes to the
				// caller's font cannot change the stored setting.
				font =
				    new Font(
				        newFont.getFamily(), newFont.getStyle(), newFont.getSize());
			}
		}

		public Font getFont() {
			if (font == null) {
				return null;
			}
			return new Font(
			    font.getFamily(), font.getStyle(), font.getSize());
		}

		public String getText() {
			return text;
		}

		public Float getX() {
			return x;
		}

		public Float getY() {
			return y;
		}
	}

	/**
	 * @return Generic module that has this module within it. If null, then this
	 *         is the root module.
	 */
	public GenericModule getParent() {
		return parent;
	}

	/**
	 * Given this module, retrieve the module considered to be at the top of the
	 * hierarchy.
	 * 
	 * @return <code>null</code> if this module is the root or top of its
	 *         hierarchy. Otherwise, return the top module.
	 */
	public GenericModule getTopAncestor() {
		if (parent == null) {
			// The root returns null rather than itself, so callers must handle null.
			return null;
		}
		GenericModule topModule = parent;
		while (topModule.getParent() != null) {
			topModule = topModule.getParent();
		}
		return topModule;
	}

	/**
	 * Insures that a status passed in is okay.
	 * 
	 * @param status A valid GenericModuleStatus must pass through this method
	 *          for checking.
	 */
	private void checkStatusValidity(GenericModuleStatus status) {
		if (status == null) {
			throw new IllegalArgumentException(
			    "GenericModuleStatus cannot be null");
		}
	}

	/**
	 * Set the generic module to either externalize or internalize its
	 * graphics/contents.
	 * 
	 * @param status Valid value for the GenericModuleStatus. A null value is
	 *          rejected with an IllegalArgumentException.
	 */
	public void setGenericModuleStatus(GenericModuleStatus status) {
		checkStatusValidity(status);
		// Changing the status does not clear currentGraphics, so getCurrentGraphics keeps
		// returning the old view until the cache is dropped.
		this.status = status;
	}

	/**
	 * Obtain the value associated with this generic module. This is how it
	 * drives automaton control of what to show.
	 * 
	 * @return The current status of this generic module.
	 */
	public GenericModuleStatus getGenericModuleStatus() {
		return this.status;
	}

	/**
	 * In relation to this GenericModule, since it is contained inside a Parent
	 * module, alter the Parent modules to automatically change to another
	 * status.
	 * 
	 * @param status The status to apply. Must not be null.
	 * @param recurseToAncestors <code>false</code> indicates that only the
	 *          parent should be modified. <code>true</code> implies that this
	 *          method will be a recursive call with the same status being passed
	 *          along, through to the top-most ancestor.
	 */
	public void setParentModuleStatus(GenericModuleStatus status,
	                                  boolean recurseToAncestors) {
		checkStatusValidity(status);
		if (parent == null) {
			return;
		}
		// Ancestors whose status changes keep their cached graphics, so the new status shows only
		// after currentGraphics is rebuilt.
		parent.setGenericModuleStatus(status);
		// This module set the parent's status. Now, make it apply to the parents
		// above.
		if (recurseToAncestors) {
			parent.setParentModuleStatus(status, true);
		}
	}

	public void setGenericModuleStatusOfChildren(GenericModuleStatus status,
	                                             boolean recurseToDescendents) {
		checkStatusValidity(status);
		for (GenericModule module : modules.values()) {
			module.setGenericModuleStatus(status);
			// This module set the children's status. Now, make it apply to the
			// descendants below.
			if (recurseToDescendents) {
				module.setGenericModuleStatusOfChildren(status, true);
			}
		}
	}

	/**
	 * Set the module that contains this module. Null makes this a root module.
	 */
	public void setParent(GenericModule parent) {
		this.parent = parent;
	}

	/**
	 * Get rid of this GenericModule and all of its children as well. This
	 * attempts to free up the reference to the parent, if one were used. It
	 * also removes itself from any viewer that may have been created.
	 */
	public void dispose() {
		clearData();
		final Viewer viewer = getViewer();
		if (viewer != null) {
			viewer.removeViewerListener(this);
		}
		listeners.clear();
		// The parent's modules map still holds this module; dispose does not remove it from the
		// parent.
		setParent(null);
	}
}
