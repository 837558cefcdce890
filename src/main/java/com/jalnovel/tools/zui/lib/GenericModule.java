package com.jalnovel.tools.zui.lib;

import com.jalnovel.tools.zui.controller.ViewType;
import com.jalnovel.tools.zui.controller.ZuiListenerI;
import com.jalnovel.tools.zui.data.ZuiEvent;
import com.jalnovel.tools.zui.data.ZuiException;
import com.jalnovel.tools.zui.data.ZuiStatus;
import com.jalnovel.tools.zui.data.ZuiStatus.StatusType;
import com.jalnovel.tools.zui.engine.Orientation;
import com.jalnovel.tools.zui.engine.VisualCanvasEvent;
import com.jalnovel.tools.zui.engine.ZuiLogger;
import com.jalnovel.tools.zui.engine.ZuiLogger.LogType;
import com.jalnovel.tools.zui.engine.ZuiUtils;
import com.jalnovel.tools.zui.engine.visualelements.VisualObject;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;

/**
 * Base for modules that keep one parent and a list of children per ViewType, and rebuild their
 * VisualObjects from the abstract external or internal graphics hooks. Null ViewTypes and null ids
 * are rejected by throwing ZuiException, while missing targets usually yield a failure ZuiStatus
 * instead.
 */
public abstract class GenericModule implements GenericModuleInterface {

	// /// Stores the view to parent mapping.
	private final Map<ViewType, GenericModuleId> parentMap = new ConcurrentHashMap<ViewType, GenericModuleId>();
	private ViewType currentParentView = null;

	// // Stores the view to child mapping, this is null (empty) until a
	// // child is added
	private final Map<ViewType, List<GenericModuleId>> childMap = new ConcurrentHashMap<ViewType, List<GenericModuleId>>();
	// // Stores the current view being used for child operations.
	private ViewType currentChildView = null;

	// // The unique and universally readable identifier of the module.
	private final GenericModuleId id;
	// // The master coordinate of this object
	protected Coordinate masterCoordinate = new Coordinate(0, 0);
	// // Controls whether the external or the internal graphics of this module are shown
	private GenericModuleStatus status = GenericModuleStatus.SHOW_EXTERNAL_GRAPHICS;
	// // Stores and handles all of the listener logic
	private final List<ZuiListenerI> listenerList = new CopyOnWriteArrayList<ZuiListenerI>();
	// // Stores the visual elements which represent this module
	protected final List<VisualObject> currentGraphics = new ArrayList<VisualObject>();
	// // Stores applications specific data
	private final Map<Object, Object> attributes = new ConcurrentHashMap<Object, Object>();
	// // The auto removal setting of this module
	private boolean autoRemoval = true;
	// // Stores the connector modules associated with this module
	private final List<ConnectionModuleId> connectionList = new ArrayList<ConnectionModuleId>();
	// // Stores group modules
	private final List<GroupModuleId> groupList = new ArrayList<GroupModuleId>();

	// // Stores the layout manager for each view of this module
	private final Map<ViewType, LayoutManagerI> layoutMap = new HashMap<ViewType, LayoutManagerI>();

	// // Stores the view type for this module
	protected ViewType viewType = null;
	// // The current enable/disable status of the module
	private boolean enabled = true;
	// // The current visibility status of the module
	private boolean visible = true;

	// // Exception strings
	private static final String NULL_GMID = "GenericModuleId cannot be null";
	private static final String NULL_VIEW = "ViewType is null, nothing done";
	private static final ZuiStatus SUCCESS_STATUS = new ZuiStatus(
			ZuiStatus.StatusType.OPERATION_SUCCESSFUL);

	/****************************************************************************************
	 ****** Constructors and Init Methods. ****************************************************
	 ***************************************************************************************/

	/**
	 * <p>
	 * Constructor for GenericModule. Creates a new GenericModule instance.
	 * </p>
	 * 
	 * @param primaryViewId
	 *            a {@link com.jalnovel.tools.zui.controller.ViewType} object.
	 * @param idComponents
	 *            a {@link java.lang.String} object.
	 */
	public GenericModule(ViewType primaryViewId, String... idComponents) {
		// Check that it has a ViewType
		checkViewTypeForNull(primaryViewId);
		// Make sure the id is not null
		if (idComponents == null || idComponents.length == 0) {
			// An empty varargs call is refused as well as null, because an id made only of the
			// class name would be the same for every instance of a subclass.
			throw new ZuiException("idComponents cannot be null", LogType.ERROR,
					new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED_INVALID_INPUT));
		}
		// Set the view
		this.viewType = primaryViewId;
		// Set the id
		String[] idArray = getGenericModuleIdArray(idComponents);
		checkNull(idArray, "idArray cannot be null", LogType.ERROR,
				StatusType.OPERATION_FAILED_INVALID_STATE);
		this.id = new GenericModuleId(idArray);
	}

	/**
	 * <p>
	 * Constructor taking an existing GenericModuleId.
	 * </p>
	 * 
	 * @param primaryViewId
	 *            a {@link com.jalnovel.tools.zui.controller.ViewType} object.
	 * @param primaryId
	 *            a {@link com.jalnovel.tools.zui.lib.GenericModuleId} object.
	 */
	GenericModule(ViewType primaryViewId, GenericModuleId primaryId) {
		// Check that it has a View
		checkViewTypeForNull(primaryViewId);
		// Check that it has an id
		checkGenericModuleIdForNull(primaryId);

		// Set the view
		this.viewType = primaryViewId;
		// Set the id
		this.id = primaryId;
	}

	// Create the id structure
	private String[] getGenericModuleIdArray(String... idComponents) {
		// Create an array 1 bigger than the incoming String. 1 for the Simple class name at the zero
		// index
		String[] idArray = new String[idComponents.length + 1];
		// Components are shifted one place right to leave index 0 free for the class name.
		System.arraycopy(idComponents, 0, idArray, 1, idComponents.length);
		// The class name takes index 0 ahead of the caller's components. For example, ("a", "b")
		// passed to a subclass named Router gives ["Router", "a", "b"], so equal components in
		// different subclasses still give different ids.
		idArray[0] = this.getClass().getSimpleName();
		return idArray;
	}

	/******************************************************************************************
	 ****** Methods to handle the set of parent GenericModuleId(s) ****************************
	 ******************************************************************************************/

	/** {@inheritDoc} */
	@Override
	public final ZuiStatus addParent(ViewType type, GenericModuleId parentId) {
		checkViewTypeForNull(type);
		checkGenericModuleIdForNull(parentId);
		parentMap.put(type, parentId);
		// By default set the current parental view to the first parent added
		if (currentParentView == null) {
			currentParentView = type;
		}
		return getSuccessStatus();
	}

	/** {@inheritDoc} */
	@Override
	public final ZuiStatus removeParent(ViewType type) {
		checkViewTypeForNull(type);
		// The current parent view is left as it is, so getParent() may return null after its entry
		// is removed.
		parentMap.remove(type);
		return getSuccessStatus();
	}

	/** {@inheritDoc} */
	@Override
	public final GenericModuleId getParent() {
		// Throws if no parent has been added and no parent view has been set, because
		// currentParentView is still null.
		return getParent(currentParentView);
	}

	/** {@inheritDoc} */
	@Override
	public final GenericModuleId getParent(ViewType type) {
		checkViewTypeForNull(type);
		return parentMap.get(type);
	}

	/** {@inheritDoc} */
	@Override
	public final synchronized ZuiStatus setParentView(ViewType type) {
		checkViewTypeForNull(type);
		currentParentView = type;
		return getSuccessStatus();
	}

	/** {@inheritDoc} */
	@Override
	public final synchronized ViewType getParentView() {
		return currentParentView;
	}

	/** {@inheritDoc} */
	@Override
	public final List<GenericModuleId> getAllParents() {
		Collection<GenericModuleId> parentValues = parentMap.values();
		List<GenericModuleId> list = new ArrayList<GenericModuleId>();
		// The values are copied, so later changes to parents do not show in the returned list.
		list.addAll(parentValues);
		return Collections.unmodifiableList(list);
	}

	/******************************************************************************************
	 ****** Methods to handle the set of child GenericModuleId(s) *****************************
	 ******************************************************************************************/

	/** {@inheritDoc} */
	@Override
	public final ZuiStatus addChild(ViewType view, GenericModuleId childId) {
		checkViewTypeForNull(view);
		checkGenericModuleIdForNull(childId);
		return addChildren(view, new GenericModuleId[] { childId });
	}

	/** {@inheritDoc} */
	@Override
	public final ZuiStatus addChildren(ViewType view, GenericModuleId[] childIdArray) {
		// Check that the view is not null
		checkViewTypeForNull(view);
		// Check the childArray for null or zero length
		if (childIdArray == null || childIdArray.length == 0) {
			throw new ZuiException("Invalid idArray", LogType.ERROR,
					new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED_INVALID_INPUT));
		}
		// If the childMap does not have an entry for this view then create a new list and put it in
		// the map
		List<GenericModuleId> listOfChildIds = childMap.get(view);
		if (listOfChildIds == null) {
			listOfChildIds = new ArrayList<GenericModuleId>();
			childMap.put(view, listOfChildIds);
		}
		// Add the array of children to the list
		GenericModuleId[] arrayOfIds = ZuiUtils.cleanArrayOfNulls(childIdArray, true);
		for (GenericModuleId id : arrayOfIds) {
			if (!listOfChildIds.contains(id)) {
				listOfChildIds.add(id);
			} else {
				ZuiLogger.warn("Attempting to add a duplicate child");
			}

		}
		// By default set the current child view to the first view set added
		if (currentChildView == null) {
			currentChildView = view;
		}
		return getSuccessStatus();
	}

	/** {@inheritDoc} */
	@Override
	public final ZuiStatus removeChild(ViewType view, GenericModuleId childId) {
		checkViewTypeForNull(view);
		checkGenericModuleIdForNull(childId);
		return removeChildren(view, new GenericModuleId[] { childId });
	}

	/** {@inheritDoc} */
	@Override
	public final ZuiStatus removeChildren(ViewType view, GenericModuleId[] idArray) {
		checkViewTypeForNull(view);
		// Check the idArray for null or zero length
		if (idArray == null || idArray.length == 0) {
			throw new ZuiException("Invalid idArray", LogType.ERROR,
					new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED_INVALID_INPUT));
		}
		List<GenericModuleId> childList = childMap.get(view);
		if (childList == null) {
			ZuiLogger.warn("Cannot remove children, nothing to remove");
			return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED_TARGET_NOT_FOUND);
		}
		// Clean out any null values in the array
		GenericModuleId[] arrayOfIds = ZuiUtils.cleanArrayOfNulls(idArray, true);
		// See if all the ids were removed from the list, fail if this is not the case
		boolean successFlag = true;
		for (GenericModuleId id : arrayOfIds) {
			// Every id is attempted even after one misses, so the ids that are present are still
			// removed when the result is partial.
			successFlag &= childList.remove(id);
		}
		// See if any of the children were not found in the list
		if (!successFlag) {
			ZuiLogger.warn("Could not removed one or more children from the specified child list");
			return new ZuiStatus(ZuiStatus.StatusType.OPERATION_PARTIALLY_SUCCESSFUL);
		}

		return getSuccessStatus();
	}

	/** {@inheritDoc} */
	@Override
	public final ZuiStatus removeAllChildren(ViewType view) {
		checkViewTypeForNull(view);
		if (childMap.containsKey(view)) {
			List<GenericModuleId> list = childMap.get(view);
			list.clear();
		} else {
			ZuiLogger.warn("Invalid ViewType specified");
			return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED_INVALID_INPUT);
		}
		return getSuccessStatus();
	}

	/** {@inheritDoc} */
	@Override
	public final List<GenericModuleId> getChildren() {
		// Throws if no children have been added and no child view has been set.
		return getChildren(currentChildView);
	}

	/** {@inheritDoc} */
	@Override
	public final List<GenericModuleId> getChildren(ViewType view) {
		checkViewTypeForNull(view);
		List<GenericModuleId> list = childMap.get(view);
		if (list == null) {
			list = new ArrayList<GenericModuleId>();
		}
		return list;
	}

	/** {@inheritDoc} */
	@Override
	public final ZuiStatus setChildView(ViewType type) {
		checkViewTypeForNull(type);
		currentChildView = type;
		return getSuccessStatus();
	}

	/** {@inheritDoc} */
	@Override
	public final ViewType getChildView() {
		return currentChildView;
	}

	/** {@inheritDoc} */
	@Override
	public final List<GenericModuleId> getAllChildren() {
		List<GenericModuleId> allChildren = new ArrayList<GenericModuleId>();
		// Null lists are skipped. The result is a new list, and an id stored under two views
		// appears twice.
		Collection<List<GenericModuleId>> listOfLists = ZuiUtils.cleanCollectionOfNulls(
				childMap.values(), true);
		for (List<GenericModuleId> list : listOfLists) {
			allChildren.addAll(list);
		}
		return allChildren;
	}

	/*******************************************************************************************
	 ****** GenericModuleInterface methods ****************************************************
	 ******************************************************************************************/

	/** {@inheritDoc} */
	@Override
	public final GenericModuleId getId() {
		return id;
	}

	/** {@inheritDoc} */
	@Override
	public final VisualObject getSubComponent(String subComponentIdString) {
		// Set the default if it was not explicitly labeled
		if (subComponentIdString == null) {
			// A null id means the primary component, which by convention carries the module's full
			// id string.
			subComponentIdString = getId().getIdString();
		}
		// Populate the current list if it is empty
		if (currentGraphics.size() == 0) {
			currentGraphics.addAll(getAllGraphics());
		}
		// Clean the list
		List<VisualObject> list = ZuiUtils.cleanListOfNulls(currentGraphics, true);

		for (VisualObject node : list) {
			if (node.getId().equals(subComponentIdString)) {
				return node;
			}
		}
		return null;
	}

	/** {@inheritDoc} */
	@Override
	public final Coordinate getCoordinate() {
		// A copy is returned so callers cannot move the module without going through
		// setCoordinate.
		return new Coordinate(masterCoordinate);
	}

	/** {@inheritDoc} */
	@Override
	public final Coordinate getCoordinate(Orientation orientation) {
		checkNull(orientation, "Orientation cannot be null", LogType.WARN,
				StatusType.OPERATION_FAILED_INVALID_INPUT);
		return getCoordinate(id.getSubComponentIdString(), orientation);
	}

	/** {@inheritDoc} */
	@Override
	public final Coordinate getCoordinate(String componentId, Orientation orientation) {
		// Clean parameters and handle null
		checkNull(componentId, "ComponentId cannot be null", LogType.WARN,
				StatusType.OPERATION_FAILED_INVALID_INPUT);
		checkNull(orientation, "Orientation cannot be null", LogType.WARN,
				StatusType.OPERATION_FAILED_INVALID_INPUT);
		// Look up the particular subcomponent to be worked on.
		VisualObject sub = getSubComponent(componentId);
		// Throws ZuiException when no sub-component matches. The message shows this module's
		// sub-component id string, not the requested componentId.
		checkNull(sub, "Could not find subComponent specified by id: "
				+ id.getSubComponentIdString(), LogType.WARN,
				StatusType.OPERATION_FAILED_TARGET_NOT_FOUND);
		// Get its coordinate using the orientation
		CoordinateHelper helper = new CoordinateHelper(sub);
		return helper.getCoordinate(orientation);
	}

	/** {@inheritDoc} */
	@Override
	public final ZuiStatus setCoordinate(Coordinate c) {
		checkNull(c, "Cannot support a null coordinate, nothing done", LogType.WARN,
				StatusType.OPERATION_FAILED_INVALID_INPUT);
		// Create a new master coordinate in this modules coordinate space that is decoupled from the
		// incoming one.
		masterCoordinate = new Coordinate(c.getX(), c.getY());
		// Warn if the coordinates are being place outside of the visible area of a canvas
		if (masterCoordinate.getX() < 0 || masterCoordinate.getY() < 0) {
			ZuiLogger.warn("The new master coordinate specifies a negative location");
		}
		// Set the new coordinate and then get all the graphics to be re calculated
		getAllGraphics();
		// Don't need to set the graphics, they handled that internally.
		return getSuccessStatus();
	}

	/** {@inheritDoc} */
	@Override
	public final synchronized ZuiStatus setGenericModuleStatus(GenericModuleStatus newStatus) {
		checkNull(newStatus, "GenericModuleStatus cannot be null", LogType.WARN,
				StatusType.OPERATION_FAILED_INVALID_INPUT);
		status = newStatus;
		return getSuccessStatus();
	}

	/** {@inheritDoc} */
	@Override
	public final synchronized GenericModuleStatus getGenericModuleStatus() {
		return status;
	}

	/*******************************************************************************************
	 ****** Graphics Management methods *******************************************************
	 ******************************************************************************************/

	/** {@inheritDoc} */
	@Override
	public final ZuiStatus addZuiListener(ZuiListenerI listener) {
		checkNull(listener, "ZuiListener cannot be null", LogType.WARN,
				StatusType.OPERATION_FAILED_INVALID_INPUT);
		listenerList.add(listener);
		return getSuccessStatus();
	}

	/** {@inheritDoc} */
	@Override
	public final ZuiStatus removeZuiListener(ZuiListenerI listener) {
		checkNull(listener, "ZuiListener cannot be null", LogType.WARN,
				StatusType.OPERATION_FAILED_INVALID_INPUT);
		if (!listenerList.remove(listener)) {
			throw new ZuiException("No listener removed", LogType.WARN, new ZuiStatus(
					ZuiStatus.StatusType.OPERATION_FAILED_INVALID_INPUT));
		}
		return getSuccessStatus();
	}

	/** {@inheritDoc} */
	@Override
	public final ZuiStatus removeAllZuiListeners() {
		listenerList.clear();
		return getSuccessStatus();
	}

	/** {@inheritDoc} */
	@Override
	public List<VisualObject> getAllGraphics() {
		// Keep a list of the old graphics elements
		List<VisualObject> oldList = new ArrayList<VisualObject>();
		// Extract all the visual data to store it somewhere else
		oldList.addAll(currentGraphics);
		// Refresh all graphics as requested
		currentGraphics.clear();
		// Handle the graphics request based on status
		switch (status) {
		case SHOW_EXTERNAL_GRAPHICS:
			// Show the external graphics
			currentGraphics.addAll(getExternalGraphics());
			break;
		case SHOW_INTERNAL_GRAPHICS:
			// Show the internal graphics
			currentGraphics.addAll(getInternalGraphics());
			break;
		default:
			throw new IllegalStateException("Unknown Status type");
		}
		// clean the list of any null elements possibly introduced by subclasses
		List<VisualObject> clean = ZuiUtils.cleanListOfNulls(currentGraphics, true);
		// Copy all of the old data over to the new nodes where a match is found in the id
		copyVisualObjectData(oldList, clean);
		// Set the visibility of the nodes
		setVisualObjectVisibility(clean);
		// Return the result
		return Collections.unmodifiableList(clean);
	}

	// This method will iterate over the incoming nodes and make a map of each id and the node, it
	// will then look at the internal nodes list and if it finding a matching id in the list it was
	// created with it will use the accessor methods to pull data out of one node and into the other
	// node.
	private void copyVisualObjectData(List<VisualObject> oldNodes, List<VisualObject> internalNodes) {
		// Create a map for fast lookup
		Map<String, VisualObject> map = new HashMap<String, VisualObject>();
		// Go through the old nodes in the incoming list
		for (VisualObject o : ZuiUtils.cleanListOfNulls(oldNodes, true)) {
			// When old nodes share an id, the last one in the list wins as the data source.
			map.put(o.getId(), o);
		}
		// Iterator over the list that was just created
		for (VisualObject newNode : ZuiUtils.cleanListOfNulls(internalNodes, true)) {
			// If there are invalid ids then do nothing
			String id = newNode.getId();
			// Nodes with a null or empty id are never matched, so no state is carried across for
			// them.
			if (id == null || id.equals("")) {
				continue;
			}
			// Get the matching node from the map.
			VisualObject oldNode = map.get(id);
			// If there was no match on the id continue
			if (oldNode == null) {
				continue;
			}
			// Copy over the data from old to new
			newNode.copyVisualObjectData(oldNode);
		}
	}

	// Communicates the visible status of the module to each of the visual nodes
	private void setVisualObjectVisibility(List<VisualObject> nodes) {
		for (VisualObject node : ZuiUtils.cleanListOfNulls(nodes, true)) {
			node.setVisible(visible);
		}
	}

	/**
	 * <p>
	 * Returns the external graphics of this module.
	 * </p>
	 * 
	 * @return a {@link java.util.List} of VisualObjects describing this module in terms of what
	 *         other modules are contained within.
	 */
	@Override
	public abstract List<VisualObject> getExternalGraphics();

	/**
	 * <p>
	 * Returns the internal graphics of this module.
	 * </p>
	 * 
	 * @return a {@link java.util.List} of VisualObjects describing this module in terms of this
	 *         modules contents.
	 */
	@Override
	public abstract List<VisualObject> getInternalGraphics();

	/** {@inheritDoc} */
	@Override
	public final void selected(VisualCanvasEvent event) {
		checkNull(event, "VisualCanvasEvent cannot be null", LogType.ERROR,
				StatusType.OPERATION_FAILED_INVALID_STATE);
		relayEvent(event, true);
	}

	/** {@inheritDoc} */
	@Override
	public final void unselected(VisualCanvasEvent event) {
		checkNull(event, "VisualCanvasEvent cannot be null", LogType.ERROR,
				StatusType.OPERATION_FAILED_INVALID_STATE);
		relayEvent(event, false);
	}

	// This method will transmit a ZuiEvent if the source id of the visual object in the visual
	// canvas event matches one of the known node id(s) in current graphics list of visual objects
	// and if selected is true will fire a MODULE_SELECTED event and if selected is false it will
	// fire MODULE_UNSELECTED
	private void relayEvent(VisualCanvasEvent event, boolean selected) {
		// Clean the incoming parameters
		checkNull(event, "VisualCanvasEvent cannot be null", LogType.ERROR,
				StatusType.OPERATION_FAILED_INVALID_STATE);
		VisualObject eventNode = event.getVisualObject();
		// Nothing done if the node or its id is invalid
		if (eventNode == null || eventNode.getId() == null) {
			return;
		}
		// Return if nothing to work with
		if (currentGraphics == null) {
			return;
		}
		// Go through all of the current nodes
		for (VisualObject node : currentGraphics) {
			// If the node has an invalid id then continue to the next one
			if (!hasValidId(node)) {
				continue;
			}
			// If the ids match then fire the event for this sub component
			if (eventNode.getId().equals(node.getId())) {
				// The reported id keeps this module's id segments and carries the matched node's
				// id as its sub-component, so listeners know which part of the module was hit.
				GenericModuleId gmid = new GenericModuleId(getId().getIdSegments(), node.getId());
				if (selected) {
					fireEvent(new ZuiEvent(gmid, ZuiEvent.EventType.MODULE_SELECTED));
				} else {
					fireEvent(new ZuiEvent(gmid, ZuiEvent.EventType.MODULE_UNSELECTED));
				}
				// don't need to run through the rest of the list
				break;
			}
		}
	}

	/********************************************************************************************
	 *************** Event relay methods ***************************************************
	 ********************************************************************************************/
	// Returns true if a graphics visual object node has a non empty id
	private boolean hasValidId(VisualObject node) {
		if (node == null || node.getId() == null || node.getId().equals("")) {
			return false;
		}
		return true;
	}

	// Calls for relaying an incoming ZuiEvent to all of the registered listeners
	private void fireEvent(final ZuiEvent event) {
		// Check the event and get a clean version of Zui Listeners
		checkNull(event, "ZuiEvent cannot be null", LogType.ERROR,
				StatusType.OPERATION_FAILED_INVALID_INPUT);
		// Make any necessary copies of objects to make this multi thread safe.
		final List<ZuiListenerI> cleanListenerList = ZuiUtils
				.cleanListOfNulls(listenerList, true);
		// Build a runnable which notifies all listeners to the passed event
		Runnable fireEvent = new Runnable() {
			@Override
			public void run() {
				for (ZuiListenerI i : cleanListenerList) {
					i.eventOccured(event);
				}
			}
		};

		// If the current thread is the thread for the event dispatch thread then just run the
		// runnable otherwise instruct swing to run the runnable later in the EDT that way the
		// current thread can keep on working
		if (SwingUtilities.isEventDispatchThread()) {
			fireEvent.run();
		} else {
			SwingUtilities.invokeLater(fireEvent);
		}
	}

	/** {@inheritDoc} */
	@Override
	public ZuiStatus dispose() {
		// The view selections, layouts, groups, status and coordinate are kept, so only the
		// relationship lists, listeners, cached graphics and attributes are emptied.
		parentMap.clear();
		childMap.clear();
		listenerList.clear();
		currentGraphics.clear();
		attributes.clear();
		connectionList.clear();
		return getSuccessStatus();
	}

	/*******************************************************************************************
	 ********* Application specific methods *****************************************************
	 *******************************************************************************************/

	/** {@inheritDoc} */
	@Override
	public final ZuiStatus setAttribute(Object key, Object value) {
		if (key == null) {
			ZuiLogger.error("Key null, nothing done");
			return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
		}
		// A null value is silently ignored with a success status. It neither stores nor removes
		// the key; use removeAttribute to clear one.
		if (value != null) {
			attributes.put(key, value);
		}
		return getSuccessStatus();
	}

	/** {@inheritDoc} */
	@Override
	public final Object removeAttribute(Object key) {
		if (key == null) {
			ZuiLogger.error("Key null, returning null");
			return null;
		}
		return attributes.remove(key);
	}

	/** {@inheritDoc} */
	@Override
	public final Object getAttribute(Object key) {
		if (key == null) {
			ZuiLogger.error("Key null, returning null");
			return null;
		}
		return attributes.get(key);
	}

	/** {@inheritDoc} */
	@Override
	public final String getStringAttribute(Object key) {
		if (key == null) {
			ZuiLogger.error("Key null, returning null");
			return null;
		}
		Object obj = getAttribute(key);
		// A value of another type gives null here, just as a missing key does.
		if (obj instanceof String) {
			return (String) obj;
		}
		return null;
	}

	/** {@inheritDoc} */
	@Override
	public final Orientation getOrientationAttribute(Object key) {
		if (key == null) {
			ZuiLogger.error("Key null, returning null");
			return null;
		}
		Object obj = getAttribute(key);
		if (obj instanceof Orientation) {
			return (Orientation) obj;
		}
		return null;
	}

	/*******************************************************************************************
	 ********* Relationship management methods **************************************************
	 *******************************************************************************************/

	/** {@inheritDoc} */
	@Override
	public final ZuiStatus setAutoRemoval(boolean isEnabled) {
		autoRemoval = isEnabled;
		return getSuccessStatus();
	}

	/** {@inheritDoc} */
	@Override
	public final boolean isAutoRemovalEnabled() {
		return autoRemoval;
	}

	/** {@inheritDoc} */
	@Override
	public ZuiStatus addGroupModule(GroupModuleId groupId) {
		// Unlike children, group ids are not checked for duplicates, so the same id can be added
		// more than once.
		if (groupId != null) {
			groupList.add(groupId);
		} else {
			ZuiLogger.warn("Attempt to add null GroupModuleId, nothing done");
			return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED_INVALID_INPUT);
		}
		return new ZuiStatus(ZuiStatus.StatusType.OPERATION_SUCCESSFUL);
	}

	/** {@inheritDoc} */
	@Override
	public ZuiStatus removeGroupModule(GroupModuleId groupId) {
		ZuiStatus status;
		if (groupList.remove(groupId)) {
			status = new ZuiStatus(ZuiStatus.StatusType.OPERATION_SUCCESSFUL);
		} else {
			status = new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED_TARGET_NOT_FOUND);
		}
		return status;
	}

	/** {@inheritDoc} */
	@Override
	public List<GroupModuleId> getGroupModules() {
		// Null entries are dropped and the result is read-only.
		return Collections.unmodifiableList(ZuiUtils.cleanListOfNulls(groupList, true));
	}

	/** {@inheritDoc} */
	@Override
	public final ZuiStatus addConnectionModule(ConnectionModuleId connectionId) {
		checkGenericModuleIdForNull(connectionId);
		connectionList.add(connectionId);
		return getSuccessStatus();
	}

	/** {@inheritDoc} */
	@Override
	public final ZuiStatus removeConnectionModule(ConnectionModuleId connectionId) {
		checkGenericModuleIdForNull(connectionId);

		// A missing connection is only logged, and success is still returned.
		if (!connectionList.remove(connectionId)) {
			ZuiLogger.warn("Could not find requested connectorId in the module connection list");
		}
		return getSuccessStatus();
	}

	/** {@inheritDoc} */
	@Override
	public final List<ConnectionModuleId> getConnectionModules() {
		// This is a read-only view of the live list, so later additions and removals show through
		// it.
		return Collections.unmodifiableList(connectionList);
	}

	/*******************************************************************************************
	 ********* View Type Management Methods ****************************************************
	 *******************************************************************************************/

	/** {@inheritDoc} */
	@Override
	public final ViewType getViewType() {
		return viewType;
	}

	/** {@inheritDoc} */
	@Override
	public final ZuiStatus setViewType(ViewType type) {
		checkViewTypeForNull(type);
		this.viewType = type;
		return getSuccessStatus();
	}

	/** {@inheritDoc} */
	@Override
	public ZuiStatus setLoa(boolean isLoaEnabled) {
		ZuiLogger.warn("Attempt to call unimplemented method");
		return new ZuiStatus(ZuiStatus.StatusType.OPERATION_UNSUPPORTED);
	}

	/*******************************************************************************************
	 ********* Enable and Disable Methods ******************************************************
	 *******************************************************************************************/

	/** {@inheritDoc} */
	@Override
	public final ZuiStatus setEnabled(boolean isEnabled) {
		if (isEnabled) {
			enable();
		} else {
			disable();
		}
		// The hook runs before the flag is stored, so inside enable() or disable() isEnabled()
		// still reports the old state.
		this.enabled = isEnabled;
		return getSuccessStatus();
	}

	/** {@inheritDoc} */
	@Override
	public final boolean isEnabled() {
		return enabled;
	}

	// Override to perform actions when the module has been set enabled;
	protected void enable() {
	}

	// Override this to perform actions when the module has been set disabled;
	protected void disable() {
	}

	/** {@inheritDoc} */
	@Override
	public ZuiStatus morph(Object morphObject) {
		return new ZuiStatus(ZuiStatus.StatusType.OPERATION_UNSUPPORTED);
	}

	/*******************************************************************************************
	 ********* Visibility Methods **************************************************************
	 *******************************************************************************************/

	/** {@inheritDoc} */
	@Override
	public ZuiStatus setVisible(boolean isVisible) {
		this.visible = isVisible;
		// Only the nodes already cached are updated; nodes built later get the flag when
		// getAllGraphics runs.
		setVisualObjectVisibility(currentGraphics);
		return getSuccessStatus();
	}

	/** {@inheritDoc} */
	@Override
	public boolean isVisible() {
		return visible;
	}

	/*******************************************************************************************
	 ********* Highlight Methods ***************************************************************
	 *******************************************************************************************/
	/** {@inheritDoc} */
	@Override
	public ZuiStatus setHighlight(String componentId, boolean highlight) {
		ZuiLogger.warn("Attempting to call unimplemented method.");
		return new ZuiStatus(ZuiStatus.StatusType.OPERATION_UNSUPPORTED);
	}

	/** {@inheritDoc} */
	@Override
	public Rectangle2D getBounds(Bounds bounds) {
		if (bounds == null) {
			ZuiLogger.warn("Bounds enum is null");
			// A null Bounds yields a rectangle whose width and height equal the master x and y,
			// not a zero-size box.
			return new Rectangle2D.Float(masterCoordinate.getX(), masterCoordinate.getY(),
					masterCoordinate.getX(), masterCoordinate.getY());
		}
		// The graphics are rebuilt from the hooks here instead of read from currentGraphics, so
		// the bounds match the named graphics set whatever the current status is.
		List<VisualObject> list = new ArrayList<VisualObject>();
		// Pull from the correct list
		if (bounds.isInternalBounds()) {
			list.addAll(getInternalGraphics());
		} else {
			list.addAll(getExternalGraphics());
		}
		// Get the specific bounds that was requested
		if (bounds.isPrimaryBounds()) {
			return getPrimaryBounds(list);
		}
		return getTotalBounds(list);
	}

	// See if one of the visual objects has an id that is equal to the current id, then return that
	// nodes bounds or return zero size Rectangle if not found
	private Rectangle2D getPrimaryBounds(List<VisualObject> list) {
		for (VisualObject node : ZuiUtils.cleanListOfNulls(list, true)) {
			// in case the api user via external or internal graphics method did not explicitly name
			// the component
			if (this.getId().getIdString().equals(node.getId())) {
				float x = node.getX();
				float y = node.getY();
				float width = node.getWidth();
				float height = node.getHeight();
				return new Rectangle2D.Float(x, y, width, height);
			}
		}
		// if unable to find a primary bounds then set the primary bounds to the minimum size of the
		// master coordinate
		return new Rectangle2D.Float(masterCoordinate.getX(), masterCoordinate.getY(), 0, 0);
	}

	// Cycle through the list, finding the smallest possible square, which encloses all of the world
	// coordinates of every visual object
	/**
	 * <p>
	 * Returns the bounds enclosing all of the given visual objects.
	 * </p>
	 * 
	 * @param list
	 *            a {@link java.util.List} object.
	 * @return a {@link java.awt.geom.Rectangle2D} object.
	 */
	protected Rectangle2D getTotalBounds(List<VisualObject> list) {
		// Keeps track of the boundary of the total bounds
		float minX, minY, maxX, maxY;
		// Set a fairly large offsets to be broken by the first min max test
		minX = minY = Float.MAX_VALUE;
		// A absurdly small offset to get broken by the first min max test
		maxX = maxY = -Float.MAX_VALUE;
		// Iterate over the list cleaned of nulls
		List<VisualObject> cleanList = ZuiUtils.cleanListOfNulls(list, true);
		// check for the false positive of empty list.
		if (cleanList.size() == 0) {
			return new Rectangle2D.Float(masterCoordinate.getX(), masterCoordinate.getY(), 0, 0);
		}
		for (VisualObject node : cleanList) {
			// start this objects world corner
			float tempX = node.getX();
			float tempY = node.getY();
			// create the opposite world corner
			float tempX2 = node.getX() + node.getWidth();
			float tempY2 = node.getY() + node.getHeight();
			// see if the start x is less than the min x
			if (tempX < minX) {
				minX = tempX;
			}
			// see if the start y is less than the min y
			if (tempY < minY) {
				minY = tempY;
			}
			// see if the end x is greater than the max x
			if (tempX2 > maxX) {
				maxX = tempX2;
			}
			// see if the end y is greater than the max y
			if (tempY2 > maxY) {
				maxY = tempY2;
			}
		}
		// Create the square based on these min and max values
		return new Rectangle2D.Float(minX, minY, maxX - minX, maxY - minY);
	}

	/*******************************************************************************************
	 ********* Layout Manager Methods **********************************************************
	 *******************************************************************************************/

	/** {@inheritDoc} */
	@Override
	public final ZuiStatus setLayout(ViewType type, LayoutManagerI layout) {
		checkViewTypeForNull(type);
		checkNull(layout, "LayoutManager cannot be null", LogType.WARN,
				StatusType.OPERATION_FAILED_INVALID_INPUT);
		layoutMap.put(type, layout);
		return getSuccessStatus();
	}

	/** {@inheritDoc} */
	@Override
	public final LayoutManagerI getLayoutManager(ViewType type) {
		// Set the default to the currentChildView
		if (type == null) {
			type = currentChildView;
		}
		checkNull(type, "No currentChild view has been set", LogType.WARN,
				StatusType.OPERATION_FAILED_INVALID_STATE);
		// Look up the data, throw the exception if not found
		LayoutManagerI mgr = layoutMap.get(type);
		// A view with no layout set throws instead of returning null.
		checkNull(mgr, "No layout could be found for view " + type, LogType.WARN,
				StatusType.OPERATION_FAILED_INVALID_INPUT);
		return mgr;
	}

	/*******************************************************************************************
	 ********* Error Handling methods **********************************************************
	 *******************************************************************************************/

	// Throws if the view is null
	private void checkViewTypeForNull(ViewType view) {
		checkNull(view, NULL_VIEW, LogType.WARN, StatusType.OPERATION_FAILED_INVALID_INPUT);
	}

	private void checkGenericModuleIdForNull(GenericModuleId id) {
		checkNull(id, NULL_GMID, LogType.WARN, StatusType.OPERATION_FAILED_INVALID_INPUT);
	}

	// handles null and bad parameters
	private void checkNull(Object o, String msg, LogType logType, StatusType status) {
		if (msg == null) {
			msg = "";
		}
		if (logType == null) {
			logType = LogType.ERROR;
		}
		if (status == null) {
			status = StatusType.OPERATION_FAILED;
		}
		// check for a null object
		if (o == null) {
			throw new ZuiException(msg, logType, new ZuiStatus(status));
		}
	}

	// Gets the static success status, this eliminates the need to create an object every time a
	// method completes successfully
	private ZuiStatus getSuccessStatus() {
		// The same ZuiStatus instance is returned by every successful call, so callers must
		// compare its type and never alter the object.
		return SUCCESS_STATUS;
	}
}
