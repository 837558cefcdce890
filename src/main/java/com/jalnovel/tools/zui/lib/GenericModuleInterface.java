package com.jalnovel.tools.zui.lib;

import com.jalnovel.tools.zui.controller.ViewType;
import com.jalnovel.tools.zui.controller.ZuiListenerI;
import com.jalnovel.tools.zui.data.ZuiStatus;
import com.jalnovel.tools.zui.engine.Orientation;
import com.jalnovel.tools.zui.engine.VisualCanvasSelectionListener;
import com.jalnovel.tools.zui.engine.visualelements.VisualObject;

import java.awt.geom.Rectangle2D;
import java.util.List;

/**
 * GenericModuleInterface defines the methods and interfaces to be included in
 * all Generic Modules. A Generic Module is a module that may be included in any
 * view. Generic Modules are initiated similar to Org views - with a parent and
 * children (Org line up and down, while Generic Modules go left and right) and
 * with both internal (View Detail) and external (Semantic representation)
 * graphics representations.
 */
public interface GenericModuleInterface extends VisualCanvasSelectionListener {

  /**
   * Add a parent to this module. Each parent must be registered with the ViewType
   * that it is associated with.
   * 
   * @param type
   *          The ViewType to which the parent is associated.
   * @param parentId
   *          Id of the parent module to be added.
   * @return A status indicates whether the parent was added successfully.
   */
  ZuiStatus addParent(ViewType type, GenericModuleId parentId);

  /**
   * Removes the parent associated with the specified view type.
   * 
   * @param type
   *          The ViewType whose parent is to be removed.
   * @return A status indicating whether removing the parent was successful.
   */
  ZuiStatus removeParent(ViewType type);

  /**
   * Gets all the parent Ids for this module (all of the views).
   * 
   * @return A List of GenericModuleIds (guaranteed not to be null).
   */
  List<GenericModuleId> getAllParents();

  /**
   * Gets the parent Id for this module.
   * 
   * @return The GenericModuleId of the parent.
   */
  GenericModuleId getParent();

  /**
   * Gets the parent Id for this module for a particular view type
   * 
   * @param viewType
   *          The view type that this module is currently associated with.
   * @return The GenericModuleId of the parent for the view type.
   */
  GenericModuleId getParent(ViewType viewType);

  /**
   * Sets the view type that should be used to retrieve parents from this module.
   * 
   * @param viewType
   *          ViewType to be used to reference the appropriate parent.
   * @return A status indicating whether the operation was successful.
   */
  ZuiStatus setParentView(ViewType viewType);

  /**
   * Gets the ViewType that is currently being used when changing the focus to the
   * specified module.
   * 
   * @return ViewType that is registered with this module, defaults to the current
   *         viewType.
   */
  ViewType getParentView();

  /**
   * Adds a child id to the stored list of children.
   * 
   * @param viewType
   *          The view type that this module is currently associated with.
   * @param childId
   *          Id of the child module to be added.
   * @return A status indicating whether the child Id was added successfully.
   */
  ZuiStatus addChild(ViewType viewType, GenericModuleId childId);

  /**
   * Adds a child id to the stored list of children.
   * 
   * @param viewType
   *          The view type that this module is currently associated with.
   * @param childIds
   *          Ids of the child modules to be added.
   * @return A status indicating whether the children Id were added successfully.
   */
  ZuiStatus addChildren(ViewType viewType, GenericModuleId[] childIds);

  /**
   * Removes a particular child from the stored list of children.
   * 
   * @param viewType
   *          The view type that this module is currently associated with.
   * @param childId
   *          Id of the child to be removed.
   * @return A status indicating whether the child Id was removed successfully.
   */
  ZuiStatus removeChild(ViewType viewType, GenericModuleId childId);

  /**
   * Removes the specified children from the stored list of children.
   * 
   * @param viewType
   *          The view type that this module is currently associated with.
   * @param childIds
   *          Children Id to be removed.
   * @return A status indicating whether the child Ids was removed successfully.
   */
  ZuiStatus removeChildren(ViewType viewType, GenericModuleId[] childIds);

  /**
   * Removes all the associated children from the stored list of children.
   * 
   * @param viewType
   *          The view type that this module is currently associated with.
   * @return A status to indicate if the removal of all children was successful.
   */
  ZuiStatus removeAllChildren(ViewType viewType);

  /**
   * Gets the Ids of the children for this module.
   * 
   * @return An unmodifiable List of GenericModuleIds (guaranteed not to be null).
   */
  List<GenericModuleId> getChildren();

  /**
   * Gets the Ids of the children for this module.
   * 
   * @param viewType
   *          The view type whose children are to be retrieved.
   * @return An unmodifiable List of GenericModuleIds (guaranteed not to be null).
   */
  List<GenericModuleId> getChildren(ViewType viewType);

  /**
   * Sets the view type that should be used to retrieve children from this module.
   * 
   * @param viewType
   *          ViewType to be used to reference the appropriate children.
   * @return A status indicating whether the operation was successful.
   */
  ZuiStatus setChildView(ViewType viewType);

  /**
   * Gets the ViewType that is currently being used when changing the focus to the
   * specified module.
   * 
   * @return ViewType that is registered with this module, defaults to the current
   *         viewType.
   */
  ViewType getChildView();

  /**
   * Gets the Ids of the all children for this module.
   * 
   * @return An unmodifiable List of GenericModuleIds (guaranteed not to be null).
   */
  List<GenericModuleId> getAllChildren();

  /**
   * Gets the Id of this particular module.
   * 
   * @return A GenericModuleId that uniquely represents this module.
   */
  GenericModuleId getId();

  /**
   * Gets the sub component VisualObject based on the specified sub component Id.
   * 
   * @param subComponentId
   *          This specifies a particular portion of the module that needs to be
   *          retrieved by the client. It is the composite Id of a group, shape or
   *          port.
   * @return A VisualObject that matches the Id string. If no match, then null is
   *         returned and failure to identify sub component is passed up
   *         (logEvent).
   */
  VisualObject getSubComponent(String subComponentId);

  /**
   * Gets the absolute coordinate that represents the relative position of this
   * object compared to the master object.
   * 
   * @return A Coordinate (guaranteed not to be null).
   */
  Coordinate getCoordinate();

  /**
   * Gets the absolute coordinate of a particular compass point that represents
   * the relative position of this object compared to the master object.
   * 
   * @param compassDirection
   *          An Orientation that is used as a compass.
   * @return A Coordinate corresponding to the Orientation (guaranteed not to be
   *         null).
   */
  Coordinate getCoordinate(Orientation compassDirection);

  /**
   * Gets the coordinate of a sub component in the module. The compassDirection
   * can then be used to specify a particular location for the sub component.
   * 
   * @param subComponentId
   *          The composite Id of the sub component.
   * @param compassDirection
   *          An orientation that should be used as a compass in obtaining the
   *          coordinate.
   * @return A Coordinate corresponding to the sub-component's compass point
   *         (guaranteed not to be null).
   */
  Coordinate getCoordinate(String subComponentId,
      Orientation compassDirection);

  /**
   * Allows the GenericModule to be placed in a particular location.
   * 
   * @param newPosition
   *          The Coordinate to where the object should be moved.
   * @return A status to verify that the action was performed properly.
   */
  ZuiStatus setCoordinate(Coordinate newPosition);

  /**
   * Allows the Generic Module to be morphed into a different view. This method is
   * not intended for use by clients, it will be called internally by the views
   * when a morph is initiated.
   * 
   * @param morphingData
   *          The data that is needed for morphing.
   * @return A status to indicate if the morphing was started.
   */
  ZuiStatus morph(Object morphingData);

  /**
   * Sets the GenericModule's status. The status includes whether the inner or
   * outer graphics should be shown.
   * 
   * @param status
   *          From a list of various statuses.
   * @return A status indicating whether the status was changed successfully.
   */
  ZuiStatus setGenericModuleStatus(GenericModuleStatus status);

  /**
   * Gets the modules current status.
   * 
   * @return status of the module.
   */
  GenericModuleStatus getGenericModuleStatus();

  /**
   * Attaches the specified listener to the GenericModules Surface.
   * 
   * @param listener
   *          ZuiListenerI to be attached to the visual models Surface.
   * @return A status to indicate whether the attachment was successful.
   */
  ZuiStatus addZuiListener(ZuiListenerI listener);

  /**
   * Removes the specified ZuiListener from the GenericModules Surface.
   * 
   * @param listener
   *          ZuiListenerI to be detached to the visual models Surface.
   * @return A status to indicate whether the removal was successful.
   */
  ZuiStatus removeZuiListener(ZuiListenerI listener);

  /**
   * Removes all ZuiListeners from the GenericModules composite Surface.
   * 
   * @return A status to indicate whether the removal of all listeners was
   *         successful.
   */
  ZuiStatus removeAllZuiListeners();

  /**
   * Gets all the graphics being used in the particular module.
   * 
   * @return A List of VisualObjects (guaranteed not to be null).
   */
  List<VisualObject> getAllGraphics();

  /**
   * Gets the external graphics component of the generic module. Could be a null
   * object if their is no external graphics component.
   * 
   * @return the list of VisualObjects that represents the external graphics
   *         for this module.
   */
  List<VisualObject> getExternalGraphics();

  /**
   * Gets the internal graphics component of the generic module. Could be a null
   * object if their is no internal graphics component.
   * 
   * @return the list of VisualObjects that represents the internal graphics
   *         for this module.
   */
  List<VisualObject> getInternalGraphics();

  /**
   * Cleans up the internal Surface structure. This includes removing attached
   * listeners.
   * 
   * @return A status to indicate the success of the dispose method.
   */
  ZuiStatus dispose();

  /**
   * Adds an attribute to this Module's parameter list.
   * 
   * @param attributeName
   *          The attribute that is to be associated with the module.
   * @param attributeValue
   *          The attribute value that is to be associated with the module.
   * @return A status to indicate whether the attribute was added/updated
   *         successfully.
   */
  ZuiStatus setAttribute(Object attributeName,
      Object attributeValue);

  /**
   * Removes the specified attribute from this Module's parameter list.
   * 
   * @param attributeName
   *          The attribute that is to be removed.
   * @return The attribute value that was removed or null if the attribute did not
   *         exist.
   */
  Object removeAttribute(Object attributeName);

  /**
   * Gets the value of the specified attribute.
   * 
   * @param attributeName
   *          The attribute that is to be retrieved.
   * @return The attribute value that was specified by the attribute record,
   *         returns null if the attributeName does not exist.
   */
  Object getAttribute(Object attributeName);

  /**
   * Gets the value of the specified attribute as a String.
   * 
   * @param attributeName
   *          The attribute that is to be retrieved.
   * @return The attribute value that was specified by the attribute record if its
   *         a string. Converts the value to string using .toString if its not a
   *         string. Returns the value as null if the attributeName does not
   *         exist.
   */
  String getStringAttribute(Object attributeName);

  /**
   * Gets the value of the specified attribute as an Orientation.
   * 
   * @param attributeName
   *          The attribute that is to be retrieved.
   * @return The attribute value that was specified by the attribute record as
   *         an Orientation. Returns the value as null if the attributeName does
   *         not exist.
   */
  Orientation getOrientationAttribute(Object attributeName);

  /**
   * Enables/disables the generic modules auto-removal capability.
   * 
   * @param enabled
   *          indicates whether the auto-removal feature should be enabled.
   */
  ZuiStatus setAutoRemoval(boolean enabled);

  /**
   * Retrieves the current status of the generic modules auto-removal capability.
   * 
   * @return true if the module is set to auto-remove when all parents have been
   *         removed.
   */
  boolean isAutoRemovalEnabled();

  /**
   * Adds a group module to the association set.
   * 
   * @param groupModId
   *          Id of the GroupModule that is to be associated with this module.
   * @return A status to indicate whether the identifier was successfully added.
   */
  ZuiStatus addGroupModule(GroupModuleId groupModId);

  /**
   * Removes the specified GroupModuleId from the list of associated
   * identifiers.
   * 
   * @param groupModId
   *          GroupModule that is to be removed from the associated list.
   * @return A status to indicate whether the upstream group module id was
   *         successfully removed.
   */
  ZuiStatus removeGroupModule(GroupModuleId groupModId);

  /**
   * Gets the identifiers of the associated GroupModules.
   * 
   * @return An unmodifiable List of GroupModuleIds (guaranteed not to be
   *         null).
   */
  List<GroupModuleId> getGroupModules();

  /**
   * Adds a ConnectionModule id to the stored list. This is the module id for
   * connection modules that are associated with this connection.
   * 
   * @param conModuleId
   *          Id of the ConnectionModule that is to be associated with this
   *          module. GMs will be notified via facility objects of changes to the
   *          associated connection modules.
   * @return A status to indicate whether the identifier was successfully added.
   */
  ZuiStatus addConnectionModule(ConnectionModuleId conModuleId);

  /**
   * Removes the specified ConnectionModuleId from the list of associated
   * identifiers.
   * 
   * @param conModuleId
   *          ConnectionModule that is to be removed from the associated list.
   * @return A status to indicate that the identifier was removed successfully.
   */
  ZuiStatus removeConnectionModule(ConnectionModuleId conModuleId);

  /**
   * Gets the identifiers of the associated ConnectionModules.
   * 
   * @return An unmodifiable List of ConnectionModuleIds (guaranteed not to be
   *         null).
   */
  List<ConnectionModuleId> getConnectionModules();

  /**
   * Sets the LayoutManager that should be used when changing the focus to the
   * specified module.
   * 
   * @param view
   *          The ViewType the layout manager applies to.
   * @param layoutManager
   *          LayoutManager to be used to drive the layout behavior.
   */
  ZuiStatus setLayout(ViewType view, LayoutManagerI layoutManager);

  /**
   * Gets the LayoutManager that is currently being used when changing the focus
   * to the specified module.
   * 
   * @return LayoutManager that is registered with this module, defaults null.
   */
  LayoutManagerI getLayoutManager(ViewType view);

  /**
   * Gets the view type that the module is currently configured to support.
   * 
   * @return The current ViewType setting for the generic module (guaranteed not
   *         to be null).
   */
  ViewType getViewType();

  /**
   * Allows a changing of the GenericModule's current view type.
   * 
   * @param newView
   *          The view type the module should use.
   * @return A status indicating whether the change was successfull.
   */
  ZuiStatus setViewType(ViewType newView);

  /**
   * Allows a LOA to be applied to the GenericModule.
   * 
   * @param newLoa
   *          The new LOA for the module.
   * @return A status indicating whether the LOA was successfull.
   */
  ZuiStatus setLoa(boolean newLoa);

  /**
   * Allows the GenericModule to be enabled or disabled. If disabled then the
   * internal graphics are not displayed/updated. Disabling does not prohibit the
   * generic module from being included in a view, however it does prohibit
   * expanding the view detail (View Internal graphics). Multi line Facilities can
   * still be updated even if the module is disabled.
   * 
   * @param enabled
   *          Whether the object should be enabled or not.
   * @return A status indicating whether the status was changed successfully.
   */
  ZuiStatus setEnabled(boolean enabled);

  /**
   * Gets the status of the the GenericModule - indicating whether it is
   * disabled/enabled.
   * 
   * @return Whether the object is enabled or not.
   */
  boolean isEnabled();

  /**
   * Allows the GenericModule to be set as visible or invisible. Setting a generic
   * module to invisible does not notify any associated modules, however when it
   * is set to visible again all modules are notified.
   * 
   * @param visible
   *          The visibility of the generic module. If it is not visible it will
   *          not be updated via any facilities.
   * @return A status indicating whether setting visibility was successfully
   *         started. Note that this does not imply a successful visibility
   *         change. It does indicate a successful attempt to change visibility by
   *         the List of VisualCanvas objects.
   */
  ZuiStatus setVisible(boolean visible);

  /**
   * Gets the current visible status of the generic module.
   * 
   * @return The current visible status of the module (true if the module is
   *         visible, false if the module is invisible).
   */
  boolean isVisible();

  /**
   * Sets the highlight color/mode on this Generic Module.
   * 
   * @param subComponent
   *          The name of the subcomponent to be hilighted.
   * @param enabled
   *          Indicates whether the specified subcomponent should be hilighted
   *          using its highlight color or reset to its original color.
   * @return A status to indicate whether the highlight was successful.
   * 
   */
  ZuiStatus setHighlight(String subComponent,
      boolean enabled);

  /**
   * Each module should have access to the bounds of its internal and and primary
   * graphics (external bounds). Initially the bounds are those drawn by the
   * module. However some Modules may adjust the actual bounds to include
   * external features (i.e. connected constellation drawings), thus many want to
   * ensure that their properties (i.e. internal bounds) are different from the
   * external bounds. This method does not recalculate the module bounds it is
   * mearly up to the caller to get updated bounds (i.e. use the -event
   * VisualBoundsListener). This does, however, determine which modules are to be
   * returned (i.e. primary circle graphics and whether the external or internal
   * bounds should be returned.
   * 
   * @param type
   *          Indicates which type of bounds should be returned. If this argument
   *          is null then it simply returns null.
   * @return A rectangle representing the requested bounds type.
   */
  public Rectangle2D getBounds(Bounds type);

  /**
   * Indicates the four variations of generic modules that could potentially be
   * specified for the getBounds method. The following types of bounds exist:
   * <ul>
   * <li>Primary - This is the Module primary graphics (the circle that is
   * connected to other modules) and has the same bounds regardless of whether the
   * modules extenal graphics are enabled or disabled.</li>
   * <li>Total - This is all the graphics in the module (except for facilities),
   * and will return the total bounds of the total module.
   * <li>Internal - This is the total set of external graphics and will list the
   * internal bounds.
   * <li>External - This is the set of graphics the are visible when the external
   * graphics are visible (i.e. not the internal graphics).
   * </ul>
   */
  public static enum Bounds {
    /**
     * Each constant pairs two independent choices: the primary graphics only versus all graphics,
     * and internal versus external.
     */
    PRIMARY_INTERNAL(true, true),
    TOTAL_INTERNAL(false, true),
    PRIMARY_EXTERNAL(true, false),
    TOTAL_EXTERNAL(false, false);

    private final boolean primaryBounds;
    private final boolean internalBounds;

    /**
     * First flag: primary graphics only. Second flag: internal rather than external graphics.
     */
    Bounds(boolean primary, boolean internal) {
      this.primaryBounds = primary;
      this.internalBounds = internal;
    }

    /**
     * When false, the bounds cover all graphics of the chosen kind, not only the primary one.
     */
    public boolean isPrimaryBounds() {
      return primaryBounds;
    }

    /**
     * When false, the external bounds are meant.
     */
    public boolean isInternalBounds() {
      return internalBounds;
    }
  };

}
