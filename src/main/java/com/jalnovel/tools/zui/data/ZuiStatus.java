/*
 * Wraps one StatusType outcome; only OPERATION_SUCCESSFUL counts as success.
 */
package com.jalnovel.tools.zui.data;

public class ZuiStatus
{	
	public static enum StatusType
	{
		OPERATION_SUCCESSFUL,
		OPERATION_PARTIALLY_SUCCESSFUL,
		OPERATION_FAILED,
		OPERATION_FAILED_TARGET_NOT_FOUND,
		OPERATION_FAILED_INVALID_INPUT,
		OPERATION_FAILED_INVALID_STATE,
		OPERATION_UNSUPPORTED
	}
	private StatusType myMessage = null;
	
	public ZuiStatus(StatusType inMessage)
	{
		myMessage = inMessage;
	}
	
	public StatusType getMessage()
	{
		return myMessage;
	}
	
	public boolean isSuccess()
	{
		// A null type or a partial success both return false.
		return (myMessage != null && myMessage.equals(StatusType.OPERATION_SUCCESSFUL));
	}
}
