/*
 * Unchecked exception that carries a suggested log level and an optional ZuiStatus for callers
 * that catch it.
 */
package com.jalnovel.tools.zui.data;

import com.jalnovel.tools.zui.engine.ZuiLogger;

public class ZuiException extends RuntimeException
{
	private static final long serialVersionUID = 1L;
	
	private final ZuiLogger.LogType type;
	private ZuiStatus status = null;

	public ZuiException(String message)
	{
		// With no level given, ERROR is suggested and the status stays null.
		this(message, ZuiLogger.LogType.ERROR);
	}

	public ZuiException(String message, ZuiLogger.LogType type)
	{
		this(message, type, null);
	}

	public ZuiException(String message, ZuiLogger.LogType type, ZuiStatus status)
	{
		super(message);
		this.type = type;
		this.status = status;
	}
	
	public ZuiLogger.LogType getSuggestedLogType()
	{
		return type;
	}
	
	public ZuiStatus getStatus()
	{
		return status;
	}
}
