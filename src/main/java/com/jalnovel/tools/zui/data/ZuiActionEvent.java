/*
 * Pairs a Swing ActionEvent with the GenericModuleId it concerns; both are fixed at construction
 * and may be null.
 */
package com.jalnovel.tools.zui.data;

import com.jalnovel.tools.zui.lib.GenericModuleId;

import java.awt.event.ActionEvent;

public class ZuiActionEvent
{
	private final ActionEvent innerEvent;
	private final GenericModuleId gmId;
	
	public ZuiActionEvent(GenericModuleId gmId, ActionEvent innerEvent)
	{
		this.gmId = gmId;
		this.innerEvent = innerEvent;
	}
	
	public GenericModuleId getGmId()
	{
		return gmId;
	}
	
	public ActionEvent getInnerEvent()
	{
		return innerEvent;
	}
}
