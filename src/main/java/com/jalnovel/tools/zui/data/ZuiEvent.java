/*
 * Immutable event that either records a view change, with the old and new views, or concerns a
 * module id selected or unselected.
 */
package com.jalnovel.tools.zui.data;

import com.jalnovel.tools.zui.controller.ViewType;
import com.jalnovel.tools.zui.lib.GenericModuleId;

public class ZuiEvent
{		
	public static enum EventType
	{
		VIEW_CHANGED,
		MODULE_SELECTED,
		MODULE_UNSELECTED;
	}
	
	private final ViewType oldView;
	private final ViewType newView;
	private final GenericModuleId id;
	private final EventType type;

	/**
	 * For easy instantiation of "view changed" events
	 */
	public ZuiEvent(ViewType oldView, ViewType newView)
	{
		// The id is left null, since a view change concerns no module.
		this(oldView, newView, null, EventType.VIEW_CHANGED);
	}
	
	/**
	 * For easy instantiation of "module selected" or "module unselected" events
	 */
	public ZuiEvent(GenericModuleId id, EventType type)
	{
		// Both views are left null; the caller supplies the type, which is not checked against the
		// module events.
		this(null, null, id, type);
	}
	
	public ZuiEvent(ViewType oldView, ViewType newView, GenericModuleId id, EventType type)
	{
		this.oldView = oldView;
		this.newView = newView;
		this.id = id;
		this.type = type;
	}
	
	public GenericModuleId getId()
	{
		return id;
	}
	
	public ViewType getNewView()
	{
		return newView;
	}
	
	public ViewType getOldView()
	{
		return oldView;
	}
	
	public EventType getType()
	{
		return type;
	}
}
