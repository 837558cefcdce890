/*
 * Declares the accessors through which callers obtain one implementation of each of the seven Zui
 * API interfaces.
 */
package com.jalnovel.tools.zui.controller;

interface ApiFactory {
	public ZuiEventServicesI createZuiEventServicesApi();
	public ZuiAlarmI createZuiAlarmApi();
	public ZuiModuleI createZuiModuleApi();
	public ZuiMovementI createZuiMovementApi();
	public ZuiOverlayI createZuiOverlayApi();
	public ZuiWidgetI createZuiWidgetApi();
	public ZuiGroupI createGroupApi();	
}
