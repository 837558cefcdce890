package com.jalnovel.tools.zui.controller;

import com.jalnovel.tools.zui.lib.GenericModuleId;

import java.util.List;

/**
 * An interface for registration and unregistration of ZuiListener objects with setters dependent on the
 * GenericModuleType and ViewType that ZuiListener object is attached to. ZuiListener objects are registered in
 * accordance with the ZuiEventStrategy employed by this interface.<br/>
 * <br/>
 * 
 * ZUI Event Services is defined as: flow control messages (events) issued to parts of the ZUI Application (the
 * Registered ZuiListener objects), such that the ZUI Applications can track what objects/methods are being accessed in
 * the application.
 */
public interface ZuiEventServicesI extends InitializerInterface {

	/**
	 * Registers a ZuiListener for all events.
	 * 
	 * @param listener
	 *        the ZuiListener object to be registered
	 */
	public void register(ZuiListenerI listener);

	/**
	 * Deregisters a ZuiListener for all events.
	 * 
	 * @param listener
	 *        the ZuiListener object to be unregistered
	 */
	public void deregister(ZuiListenerI listener);

	/**
	 * Registers a ZuiListener for all events on an object of a certain type.
	 * 
	 * @param type
	 *        the ViewType of objects for which the ZuiListener will be listening
	 * @param listener
	 *        the ZuiListener object to be registered
	 */
	public void register(ViewType type, ZuiListenerI listener);

	/**
	 * Deregisters a ZuiListener for all events on an object of a certain type.
	 * 
	 * @param type
	 *        the ViewType of objects for which the ZuiListener will be listening
	 * @param listener
	 *        the ZuiListener object to be unregistered
	 */
	public void deregister(ViewType type, ZuiListenerI listener);

	/**
	 * Registers a ZuiListener for all events this is attached to specified object.
	 * 
	 * @param module
	 *        the GenericModuleId object to which the ZuiListener will be attached
	 * @param listener
	 *        the ZuiListener object to be registered
	 */
	public void register(GenericModuleId module, ZuiListenerI listener);

	/**
	 * Deregisters a ZuiListener for all events this is attached to specified object.
	 * 
	 * @param module
	 *        the GenericModuleId object to which the ZuiListener will be attached
	 * @param listener
	 *        the ZuiListener object to be unregistered
	 */
	public void deregister(GenericModuleId module, ZuiListenerI listener);

	/**
	 * A method for retrieving a list of all ZuiListeners that are registered for a certain ViewType.
	 * 
	 * @param type
	 *        the ViewType from which listeners of interest are registered
	 * @return a list of the ZuiListeners that are registered for this ViewType
	 */
	public List<ZuiListenerI> getViewListenerList(ViewType type);

}
