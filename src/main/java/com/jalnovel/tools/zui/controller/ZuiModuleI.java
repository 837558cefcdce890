package com.jalnovel.tools.zui.controller;

import com.jalnovel.tools.zui.controller.module.GenericModuleDelegateI;
import com.jalnovel.tools.zui.controller.module.filters.Filter;
import com.jalnovel.tools.zui.data.ConnectionAttributes;
import com.jalnovel.tools.zui.data.ZuiStatus;
import com.jalnovel.tools.zui.engine.Orientation;
import com.jalnovel.tools.zui.lib.ConnectionModule;
import com.jalnovel.tools.zui.lib.ConnectionModuleId;
import com.jalnovel.tools.zui.lib.Coordinate;
import com.jalnovel.tools.zui.lib.GenericModule;
import com.jalnovel.tools.zui.lib.GenericModuleId;
import com.jalnovel.tools.zui.lib.LayoutManagerI;

import java.util.List;

/**
 * Interface to provide access to GenericModule objects. This includes modifications, retrieval and removal
 * of modules, removing the need to worry about threads.
 * 
 */
public interface ZuiModuleI extends InitializerInterface {

	/**
	 * Allows connecting two modules
	 */
	public enum ConnectionType {
		/**
		 * Two objects can be connected together with unidirectional or bidirectional line
		 */
		GENERIC,
		/**
		 * Two objects can be connected together with a straight line
		 */
		LINE,
		/**
		 * Two objects can be connected together with a unidirectional line
		 */
		UNIDIRECTIONAL,
		/**
		 * Two objects can be connected together with a bidirectional line
		 */
		BIDIRECTIONAL,
		/**
		 * Two objects can be connected together with a straight spot light line
		 */
		SPOTLIGHT_LINE,
		/**
		 * Two objects can be connected together with a spot light unidirectional line
		 */
		SPOTLIGHT_UNIDIRECTIONAL,
		/**
		 * Two objects can be connected together with a spot light bidirectional line
		 */
		SPOTLIGHT_BIDIRECTIONAL
	} // end ConnectionType

	/**
	 * Add a laid out top module into zui, parent/children relationship will be reinstated/removed if the added module's id
	 * exists in zui already
	 * 
	 * @param type -
	 *        the viewType this module will be in
	 * @param module -
	 *        the added generic module
	 * @return ZuiStatus
	 */
	public ZuiStatus add(ViewType type, GenericModule module);

	/**
	 * Remove a top module from zui along with its Children, ConnectionModules. No direct removals of child module.
	 * 
	 * @param id -
	 *        the generic id (in top view) to be removed
	 * @return ZuiStatus
	 */
	public ZuiStatus remove(GenericModuleId id);

	/**
	 * Set a child module's auto removal , false by default. If autoRemoval is true, will set the automatic removal of the
	 * target module (0) to true as well. "Automatic removal" implies that the child module will be removed when the
	 * parent it is attached to is removed
	 * 
	 * @param id -
	 *        the id of a generic module (in the child view)
	 * @param autoRemoval -
	 *        enable/disable
	 * @return StatusType
	 * @deprecated
	 */
	@Deprecated
	public ZuiStatus setAutoRemoval(GenericModuleId id, boolean autoRemoval);

	/**
	 * Cleans up parent-less modules in the model and remove them from the Viewer graphics. This avoids leaving around
	 * old/obsolete modules that no longer belong to a View
	 * 
	 * @return StatusType
	 */
	public ZuiStatus cleanParentlessModules();

	/**
	 * Add a child module to a parent module, parent(0) is in the parent view while child(1) is in the child view.
	 * 
	 * @param parentType -
	 *        the viewType of parent module
	 * @param parentId -
	 *        the parent module id
	 * @param childType -
	 *        the viewType of child module
	 * @param childId -
	 *        the child module id
	 * @return StatusType
	 * @deprecated
	 */
	@Deprecated
	public ZuiStatus addChild(ViewType parentType, GenericModuleId parentId, ViewType childType, GenericModuleId childId);

	/**
	 * Add a child module to a parent module.
	 * 
	 * @param parentType -
	 *        the viewType of parent module
	 * @param parentId -
	 *        the parent module id
	 * @param childType -
	 *        the viewType of child module
	 * @param childIds -
	 *        an array of child moudle ids
	 * @return StatusType
	 * @deprecated
	 */
	@Deprecated
	public ZuiStatus addChildren(ViewType parentType, GenericModuleId parentId, ViewType childType,
	        GenericModuleId... childIds);

	/**
	 * Remove a child module from a parent module.
	 * 
	 * @param parentViewType -
	 *        the viewType of parent module
	 * @param parentId -
	 *        the parent module id
	 * @param childViewType -
	 *        the viewType of a child module
	 * @param childId -
	 *        the child module id
	 * @return StatusType
	 * @deprecated
	 */
	@Deprecated
	public ZuiStatus removeChild(ViewType parentViewType, GenericModuleId parentId, ViewType childViewType,
	        GenericModuleId childId);

	/**
	 * Remove all child modules from a parent module.
	 * 
	 * @param parentViewType -
	 *        the viewType of parent module
	 * @param parentId -
	 *        the parent module id
	 * @param childViewType -
	 *        the viewType of a child module
	 * @param childIds -
	 *        the array of child module ids
	 * @return StatusType
	 * @deprecated
	 */
	@Deprecated
	public ZuiStatus removeChildren(ViewType parentViewType, GenericModuleId parentId, ViewType childViewType,
	        GenericModuleId[] childIds);

	/**
	 * Remove all child modules from a parent module.
	 * 
	 * @param parentId
	 *        the parent module id
	 * @return StatusType
	 * @deprecated
	 */
	@Deprecated
	public ZuiStatus removeAllChildren(ViewType parentViewType, GenericModuleId parentId, ViewType childViewType);

	/**
	 * Get all child modules from the given parent module.
	 * 
	 * @param parentViewType -
	 *        the ViewType to search
	 * @param parentId -
	 *        the parent module id
	 * @param childViewType -
	 *        the ViewType to search
	 * @return a list containing all child ids
	 * @deprecated
	 */
	@Deprecated
	public GenericModuleId[] getChildren(ViewType parentViewType, GenericModuleId parentId, ViewType childViewType);

	/**
	 * Set a GenericModule to be visible or not.
	 * 
	 * @param id -
	 *        the GenericModule's id.
	 * @param visible -
	 *        true(visible) or false(hidden) for a GenericModule.
	 * @deprecated
	 */
	@Deprecated
	public ZuiStatus setVisibility(GenericModuleId id, boolean visible);

	/**
	 * Enables the specified GenericModule
	 * 
	 * @param type -
	 *        the GenericModuleType which the GenericModule is in
	 * @param id -
	 *        the id of the GenericModule which will be enabled
	 * @param enabled -
	 *        true to enable, false to disable
	 * @return StatusType
	 * @deprecated
	 */
	@Deprecated
	public ZuiStatus setEnabled(ViewType type, GenericModuleId id, boolean enabled);

	/**
	 * Returns whether the specified GenericModule is enabled or not. Generally however you don't have to call this because
	 * this will be called in Strategies anyway.
	 * 
	 * @param type -
	 *        the GenericModuleType which the GenericModule is in
	 * @param id -
	 *        the id of the GenericModule
	 * @return whether the GenericModue is enabled
	 * @deprecated
	 */
	@Deprecated
	public boolean isEnabled(ViewType type, GenericModuleId id);

	/**
	 * Connect two modules with a ConnectionModule.
	 * 
	 * @param type -
	 *        the ConnectionType of the connection
	 * @param source -
	 *        the ConnectionModule's source GenericModuleId
	 * @param target -
	 *        the ConnectionModule's target GenericModuleId
	 * @return ConnectionModuleId - the id of the ConnectionModule
	 */
	public ConnectionModuleId connect(ConnectionType type, GenericModuleId source, GenericModuleId target);

	/**
	 * Changes how an existing connection is drawn or behaves, for a connection id returned by
	 * connect.
	 */
	public ZuiStatus setConnectionAttributes(ConnectionModuleId connection, ConnectionAttributes attributes);

	/**
	 * Reads the current attributes of a connection made by connect.
	 */
	public ConnectionAttributes getConnectionAttributes(ConnectionModuleId connection);

	/**
	 * Get a connectionList that requested GenericModule resides. Only need to call this method when it is really necessary.
	 * 
	 * @param module -
	 *        the GenericModule to be attached
	 * @return connectionList - the ConnectionModule list the GenericModule resides
	 * @deprecated
	 */
	@Deprecated
	public List<ConnectionModuleId> getConnectionList(GenericModuleId module);

	/**
	 * Delete a connection between two modules.
	 * 
	 * @param source -
	 *        The source of the connection.
	 * @param target -
	 *        The target of the connection.
	 */
	public ZuiStatus disconnect(GenericModuleId source, GenericModuleId target);

	/**
	 * Delete all connections to given module
	 * 
	 * @param module -
	 *        The module to be disconnected.
	 */
	public ZuiStatus disconnectAll(GenericModuleId module);

	/**
	 * Set a customized property for a GenericModule.
	 * 
	 * @param key -
	 *        a property's key name to be set
	 * @param value -
	 *        a property's value to be set
	 * @param module -
	 *        the GenericModule which property are attached
	 * @deprecated
	 */
	@Deprecated
	public ZuiStatus setProperty(GenericModuleId module, String key, String value);

	/**
	 * Remove a GenricModule's property from its property map.
	 * 
	 * @param module -
	 *        the GenericModule which property will be removed
	 * @param key -
	 *        a property's key name which will be removed
	 * @deprecated
	 */
	@Deprecated
	public ZuiStatus removeProperty(GenericModuleId module, String key);

	/**
	 * Get a property value for a GenericModule.
	 * 
	 * @param key -
	 *        a property's key name
	 * @param module -
	 *        the GenericModule which property is attached
	 * @return String a property's value
	 * @deprecated
	 */
	@Deprecated
	public String getProperty(GenericModuleId module, String key);

	/**
	 * Get a custom shape object from Mutator, and attach it to a GenericModule.
	 * 
	 * @param target -
	 *        the targeted Object to which the GenericModule will morph.
	 * @param module -
	 *        the GenericModule which will morph to
	 * @deprecated
	 */
	@Deprecated
	public ZuiStatus morph(GenericModuleId module, Object target);

	/**
	 * Called when a GenericModule is manually moved.
	 * 
	 * @param module -
	 *        the GenericModule being moved
	 * @param location -
	 *        the Coordinate the GenericModule will move to
	 * @deprecated
	 */
	@Deprecated
	public ZuiStatus setCoordinate(GenericModuleId module, Coordinate location);

	/**
	 * Gives the orientation of a connector when a connection end point is moved onto the given
	 * module, so the line can meet that module on the right side.
	 */
	public Orientation getConnectorOrientation(GenericModuleId attemptedLocation, ConnectionModuleId movingEndPointParent);

	/**
	 * Gives the coordinate details for the connection's end points, used for drawing and for
	 * moving them.
	 */
	public ConnectionModule.ConnectionCoordinateInfo getConnectionCoordinateInfo(ConnectionModuleId moduleId);

	/**
	 * Enables/disables highlight on a GenericModule.
	 * 
	 * @param module -
	 *        the GenericModule to be highlighted
	 * @deprecated Highlighting is now handled by property GenericModuleProperty.HIGHLIGHTED
	 */
	@Deprecated
	public ZuiStatus setHighlight(GenericModuleId module, boolean enable);

	/**
	 * Find modules in the repository matching the specified filter
	 * 
	 * @param filter
	 * @return List<GenericModuleId> containing the modules matching the specified filter
	 */
	public List<GenericModuleId> getGenericModuleIds(Filter filter);

	/**
	 * Set a new layout for the set of childen under this generic module id.
	 * 
	 * @param parent
	 * @param viewType
	 * @param layout
	 * @deprecated
	 */
	@Deprecated
	public ZuiStatus setLayout(GenericModuleId parent, ViewType viewType, LayoutManagerI layout);

	/**
	 * Get the Delegate for the GenericModuleId.
	 * 
	 * @param id
	 *        the GenericModuleId for which a Delegate is desired
	 * @return GenericModuleDelegateI the Delegate for the specifed GenericModuleId
	 */
	public GenericModuleDelegateI getDelegate(GenericModuleId id);

} // end ZuiModuleI
