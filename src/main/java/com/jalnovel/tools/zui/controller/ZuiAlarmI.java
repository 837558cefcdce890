package com.jalnovel.tools.zui.controller;

import com.jalnovel.tools.zui.data.ZuiStatus;
import com.jalnovel.tools.zui.engine.alarms.AlarmCount;
import com.jalnovel.tools.zui.lib.GenericModuleId;

/**
 * 
 * The {@code ZuiAlarmI} interface represents the management of the actions
 * that can be performed on alarms: clearing them, toggling their display and
 * setting and retrieving the alarm counts of a GenericModuleId.
 * 
 * @see ZuiEventServicesI
 * @see ZuiModuleI
 * 
 */
public interface ZuiAlarmI extends InitializerInterface {

	/*
	 * ----------------------------------------------------------------------
	 * generic operations
	 */

	/**
	 * Clears the alarm associated with the given GenericModuleId.
	 * 
	 * @param gmId
	 *            \b INPUT : the generic id of the module that originated the
	 *            alarm.
	 * @return a ZuiStatus describing the result of the operation
	 */
	public ZuiStatus clearAlarm(GenericModuleId gmId);

	/**
	 * Clears the alarms associated with the given ViewType.
	 * 
	 * @param viewType
	 *            the ViewType whose alarms are cleared.
	 * @return a ZuiStatus describing the result of the operation
	 */
	public ZuiStatus clearAlarm(ViewType viewType);

	/**
	 * Clears all the alarms.
	 * 
	 * @return a ZuiStatus describing the result of the operation
	 */
	public ZuiStatus clearAllAlarms();

	/*
	 * ----------------------------------------------------------------------
	 * visual operations
	 */

	/**
	 * Sets whether alarms are displayed.
	 * 
	 * @param display
	 *            true to display alarms
	 */
	public void setAlarmDisplay(boolean display);

	/**
	 * Checks to see if alarm's are currently being displayed
	 * 
	 * @return true if alarm's are being displayed
	 */
	public boolean isAlarmDisplayed();

	/**
	 * Sets the total alarm count for a GenericModuleId
	 * 
	 * @param gmId
	 *            the GenericModuleId associated with the Alarm
	 * @param alarmCount
	 *            the total alarm count
	 * @return a ZuiStatus describing the result of the operation
	 */
	public ZuiStatus setAlarmCount(GenericModuleId gmId, AlarmCount alarmCount);

	/**
	 * Sets the delta alarm count for a GenericModuleId
	 * 
	 * @param gmId
	 *            the GenericModuleId associated with the Alarm
	 * @param deltaAlarmCount
	 *            the delta alarm count
	 * @return a ZuiStatus describing the result of the operation
	 */
	public ZuiStatus setDeltaAlarmCount(GenericModuleId gmId,
			AlarmCount deltaAlarmCount);

	/**
	 * Retrieves the alarm count for a GenericModuleId
	 * 
	 * @param gmId
	 *            the GenericModuleId associated with the Alarm
	 * @return a AlarmCount, could be null
	 */
	public AlarmCount getTotalAlarmCount(GenericModuleId gmId);

	/**
	 * Retrieves the delta alarm count for a GenericModuleId
	 * 
	 * @param gmId
	 *            the GenericModuleId associated with the Alarm
	 * @return a AlarmCount, could be null
	 */
	public AlarmCount getDeltaAlarmCount(GenericModuleId gmId);

}
