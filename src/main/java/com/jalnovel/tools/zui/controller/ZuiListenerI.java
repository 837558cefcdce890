package com.jalnovel.tools.zui.controller;

import com.jalnovel.tools.zui.data.ZuiEvent;

/**
 *	Interface defines support for the Zui Strategies and event notification.
 */

public interface ZuiListenerI {

	/**
	 * Called for each event that matches how the listener was registered with ZuiEventServicesI:
	 * all events, one ViewType, or one module.
	 */
	public void eventOccured(ZuiEvent zuiEvent);

}
