/*
 * Holds how a trace is drawn: its type (STATIC by default), its color (green) and its line
 * thickness (4). Copying goes through one private method, used by both the copy constructor and
 * setAllAttributes.
 */
package com.jalnovel.tools.zui.data;

import com.jalnovel.tools.zui.controller.ZuiOverlayI;
import com.jalnovel.tools.zui.engine.ZuiLogger;

import java.awt.Color;

public class TraceAttributes
{
	private ZuiOverlayI.TraceType traceType = ZuiOverlayI.TraceType.STATIC;
	private Color  traceColor= Color.GREEN;
	private int lineThickness = 4; 
	
	public TraceAttributes()
	{
		//nothing
	}
	
	/**
	 * The field defaults are set before copying, so a null argument leaves a default instance.
	 */
	public TraceAttributes(TraceAttributes other)
	{
		copyTraceAttributesData(other);
	}
	
	public void setAllAttributes(TraceAttributes other)
	{
		copyTraceAttributesData(other);
	}
	
	/**
	 * A null source only logs a warning; otherwise all three fields are assigned from the source.
	 */
	private void copyTraceAttributesData(TraceAttributes other)
	{
		if (other == null)
		{
			ZuiLogger.warn("Other traceAttributes is null, nothing done");
		}
		else
		{
			this.traceType = other.traceType;
			this.traceColor = other.traceColor;
			this.lineThickness = other.lineThickness;
		}
	}
	
	public int getLineThickness()
	{
		return lineThickness;
	}
	
	public void setLineThickness(int ti)
	{
		lineThickness = ti;
	}

	public Color getTraceColor()
	{
		return traceColor;
	}

	public void setTraceColor(Color traceColor)
	{
		this.traceColor = traceColor;
	}

	public ZuiOverlayI.TraceType getTraceType()
	{
		return traceType;
	}

	public void setTraceType(ZuiOverlayI.TraceType traceType)
	{
		this.traceType = traceType;
	}	
}
