package com.jalnovel.tools.zui.controller;

import com.jalnovel.tools.zui.data.ZuiStatus;
import com.jalnovel.tools.zui.lib.GenericModuleId;

/**
 * <BR>
 * The interface supplying name services, view services between GenericModuleType(s) and the zoom level, zoom in,
 * zoom out <BR>
 * The marked modules are expected to be manipulated by this interface.
 * 
 * 
 * 
 */
public interface ZuiMovementI extends InitializerInterface {

	/**
	 * Zooms in the view using the default preferred steps.
	 * 
	 * @return StatusType - indicates the success/failure of the operation
	 */
	public ZuiStatus zoomIn();

	/**
	 * Zooms in the view
	 * 
	 * @param steps -
	 *        number of steps to zoom in
	 * @return StatusType - indicates the success/failure of the operation
	 */
	public ZuiStatus zoomIn(int steps);

	/**
	 * Zooms out the view using the default preferred step
	 * 
	 * @return StatusType - indicates the success/failure of the operation
	 */
	public ZuiStatus zoomOut();

	/**
	 * Zooms out the view
	 * 
	 * @param steps -
	 *        number of steps to zoom out
	 * @return StatusType - indicates the success/failure of the operation
	 */
	public ZuiStatus zoomOut(int steps);

	/**
	 * Moves the view upward by a set default preferred step
	 * 
	 * @return StatusType - indicates the success/failure of the operation
	 */
	public ZuiStatus panUp();

	/**
	 * Moves the view downward by a set default preferred step
	 * 
	 * @return StatusType - indicates the success/failure of the operation
	 */
	public ZuiStatus panDown();

	/**
	 * Moves the view left by a set default preferred step
	 * 
	 * @return StatusType - indicates the success/failure of the operation
	 */
	public ZuiStatus panLeft();

	/**
	 * Moves the view right by a set default preferred step
	 * 
	 * @return StatusType - indicates the success/failure of the operation
	 */
	public ZuiStatus panRight();

	/**
	 * Moves the view upward by a specified host velocity
	 * 
	 * @param y
	 *        - host scroll velocity in y direction
	 * @return StatusType - indicates the success/failure of the operation
	 */
	public ZuiStatus panUp(int y);

	/**
	 * Moves the view downward by a specified host velocity
	 * 
	 * @param y
	 *        - host scroll velocity in y direction
	 * @return StatusType - indicates the success/failure of the operation
	 */
	public ZuiStatus panDown(int y);

	/**
	 * Moves the view left by a specified host velocity
	 * 
	 * @param x
	 *        - host scroll velocity in x direction
	 * @return StatusType - indicates the success/failure of the operation
	 */
	public ZuiStatus panLeft(int x);

	/**
	 * Moves the view right by a specified host velocity
	 * 
	 * @param x
	 *        - host scroll velocity in x direction
	 * @return StatusType - indicates the success/failure of the operation
	 */
	public ZuiStatus panRight(int x);

	/**
	 * Recenters the current ViewType's focus point to the center of the canvas
	 * 
	 * @return StatusType - indicates the success/failure of the operation
	 */
	public ZuiStatus recenter();

	/**
	 * Recenter box on a GenericModuleId. If none is provided, this will center on the module that resides in the current
	 * view's recently focused GenericModule
	 * 
	 * @param id -
	 *        the search target
	 * @return StatusType - indicates the success/failure of the operation
	 */
	public ZuiStatus recenter(GenericModuleId id);

	/**
	 * Sets rotation for the view
	 * 
	 * @param rotation - the rotation value
	 * @return StatusType - indicates the success/failure of the operation
	 */
	public ZuiStatus setRotation(double rotation);

	/**
	 * Sets clockwise rotation for the view
	 * 
	 * @param arc - the rotation value
	 * @return StatusType - indicates the success/failure of the operation
	 */
	public ZuiStatus rotateClockwise(double arc);

	/**
	 * Sets counter-clockwise rotation for the view
	 * 
	 * @param arc - the rotation value
	 * @return StatusType - indicates the success/failure of the operation
	 */
	public ZuiStatus rotateCounterclockwise(double arc);

	/**
	 * If a GenericModuleDisplacement info exists regarding the current GenericModule's correspondent GenericModule in the
	 * new view, this method will switch the view to the one specified by the GenericModuleDisplacement.
	 * 
	 * @param viewType
	 *        - the ViewType to switch to
	 * @return StatusType - indicates the success/failure of the operation
	 */
	public ZuiStatus switchView(ViewType viewType);

	/**
	 * Switches the view to the given <code>ViewType</code> using the specified Module as the highlighted Module. Used to
	 * center at a particular <code>GenericModule</code> when returning to a View from another View
	 * 
	 * @param viewType
	 *        - ViewType to switch to
	 * @param id
	 *        - GenericModule in view to be highlighted
	 * @return StatusType - indicates the success/failure of the operation
	 */
	public ZuiStatus switchView(ViewType viewType, GenericModuleId id);

	/**
	 * Reset the view's position. The view is re-layout and re-rendered according to the current GenericModuleType and
	 * current view's GenericModuleType).
	 * 
	 * @return StatusType - indicates the success/failure of the operation
	 */
	public ZuiStatus resetView();

}
