package com.jalnovel.tools.zui.controller;

import com.jalnovel.tools.zui.data.ZuiStatus;
import com.jalnovel.tools.zui.lib.GenericModuleId;

import javax.swing.JPanel;

/**
 * Main Interface to the zui application from the API user's perspective. The purpose of this interface is
 * to give a set of core functions that will be relied on by the API writer. The intended use of this
 * interface is to provide access to the sub-interfaces to the ZUI functionality. <br/>
 * <br/>
 * In order to manage a ZUI system, you will need an application that implements this interface through the
 * ZuiController class and program to use it.
 * 
 */
public interface ZuiControllerI {

	/**
	 * Returns the Zui interface for event services. This is defined as a strategy to accomplish event register and
	 * deregister services.
	 * 
	 * @return an interface to the optimized view of the Zui
	 */
	public ZuiEventServicesI getZuiEventServicesI();

	/**
	 * Returns the Zui interface for movement and view changes. This is the only interface that directly interacts with
	 * the ZoomFrame to move the viewer.
	 * 
	 * @return an interface to the optimized view of the Zui
	 */
	public ZuiMovementI getZuiMovementI();

	/**
	 * Returns the Zui interface for object manipulation. This strategy will help an application manage the properties of
	 * the GenericModules that are displayed in the ZoomFrame.
	 * 
	 * @return an interface to the optimized view of the Zui
	 */
	public ZuiModuleI getZuiModuleI();

	/**
	 * Returns the Zui interface for alarm services. This is defined as a strategy to accomplish alarm raising and
	 * clearing standard methods.
	 * 
	 * @return an interface to the optimized view of the Zui
	 */
	public ZuiAlarmI getZuiAlarmI();

	/**
	 * Returns the Zui interface for adding, modifying and subtracting overlays to a canvas. The overlays control
	 * information that helps the user judge the state of the ZoomFrame
	 * 
	 * @return an interface to the optimized view of the Zui
	 */
	public ZuiOverlayI getZuiOverlayI();

	/**
	 * Returns the Zui interface for widget services. This is defined as a strategy to accomplish widget raising and
	 * clearing standard methods.
	 * 
	 * @return an interface to the optimized view of the Zui
	 */
	public ZuiWidgetI getZuiWidgetI();

	/**
	 * Returns the Zui interface for group services. This is defined as a strategy to accomplish grouping, ungrouping,
	 * and various other group management methods.
	 * 
	 * @return an interface to the optimized view of the Zui
	 */
	public ZuiGroupI getZuiGroupI();

	/**
	 * Retrieve the JPanel containing the ZUI Viewer
	 * 
	 * @return the JPanel for the Viewer instance
	 */
	public JPanel getViewerPanel();

	/**
	 * Initiates a repaint of the ZUI Canvas for the current view
	 * 
	 * @return ZuiStatus indicating success or failure
	 */
	public ZuiStatus refreshView();

	/**
	 * Retrieve the view type for which the ZUI Canvas is currently being displayed
	 * 
	 * @return the ViewType of the current view
	 */
	public ViewType getCurrentView();

	/**
	 * Releases all resources held by the ZUI API so that it can be safely deallocated
	 * 
	 * @return ZuiStatus indicating the result of the dispose operation
	 */
	public ZuiStatus dispose();

	/**
	 * Get the GenericModuleId that currently has keyboard focus in the current View
	 * 
	 * @return the GenericModuleId that currently has focus
	 */
	public GenericModuleId getFocusModuleId();

	/**
	 * Get the GenericModuleId that currently has keyboard focus in the given ViewType
	 * 
	 * @param viewType
	 *        The view type where the module of interest resides
	 * @return The GenericModuleId that currently has focus in the given view
	 */
	public GenericModuleId getFocusModuleId(ViewType viewType);

	/**
	 * Set the GenericModuleId that will have keyboard focus in the view the module resides in
	 * 
	 * @param id
	 *        The GenericModuleId that will have focus
	 * @return StatusType indicating the result of the operation
	 */
	public ZuiStatus setFocusModuleId(GenericModuleId id);

	/**
	 * Convert a ViewType to the matching ViewType held by the ZuiController
	 * 
	 * @param viewType
	 *        The ViewType to convert
	 * @return The ViewType from the Controller associated with the specified ViewType
	 * @throws ZuiException
	 *         Thrown if the Controller has no matching ViewType
	 */
	public ViewType convertViewType(ViewType viewType);

	/**
	 * Convert a ZuiController ViewType for a given class
	 * 
	 * @param klass
	 *        The class for which to find the ViewType
	 * @return The ViewType associated with the specified class
	 * @throws ZuiException
	 *         Thrown if there is no ViewType associated with the specified class
	 */
	public ViewType convertViewType(Class klass);

	/**
	 * Get the module that currently has keyboard focus
	 * 
	 * @return The GenericModuleId that has focus in the current view
	 * @see ZuiControllerI#getFocusModuleId()
	 * @deprecated Use {@link #getFocusModuleId()} instead
	 */
	@Deprecated
	public GenericModuleId getCurrentModule();

	/**
	 * Get the module that currently has keyboard focus
	 * 
	 * @param viewType
	 *        The View from which to get the module
	 * @return The GenericModuleId that has focus in the specified view
	 * @see ZuiControllerI#getFocusModuleId(ViewType)
	 * @deprecated Use {@link #getFocusModuleId(ViewType)} instead
	 */
	@Deprecated
	public GenericModuleId getCurrentModule(ViewType viewType);

	/**
	 * Set the GenericModuleId that will have keyboard focus in the view the module resides in
	 * 
	 * @param id
	 *        The GenericModuleId that will have focus
	 * @return StatusType indicating whether the operation was successful or not
	 * @see ZuiControllerI#setFocusModuleId(GenericModuleId)
	 * @deprecated Use {@link #setFocusModuleId(GenericModuleId)} instead
	 */
	@Deprecated
	public ZuiStatus setCurrentModule(GenericModuleId id);

	/**
	 * Set the GenericModuleId that will have keyboard focus in the view the module resides in
	 * 
	 * @param viewType
	 *        The ViewType of the module; the module's own view is used
	 * @param id
	 *        The GenericModuleId that will have focus
	 * @return StatusType indicating whether the operation was successful or not
	 * @see ZuiControllerI#setFocusModuleId(GenericModuleId)
	 * @deprecated Use {@link #setFocusModuleId(GenericModuleId)} instead
	 */
	@Deprecated
	public ZuiStatus setCurrentModule(ViewType viewType, GenericModuleId id);

	/**
	 * Refresh the current View only if it is the same as the ViewType parameter
	 * 
	 * @param viewType
	 *        The ViewType that is checked against the current view for a match
	 */
	public void refreshIfInView(ViewType viewType);
}
