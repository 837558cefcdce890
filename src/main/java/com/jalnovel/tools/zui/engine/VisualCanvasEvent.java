package com.jalnovel.tools.zui.engine;

import com.jalnovel.tools.zui.engine.visualelements.VisualObject;

/**
 * Constructs a Visual Canvas event consisting of a VisualObject, which may be null, and the zoom of
 * the canvas when the event was raised.
 */
public class VisualCanvasEvent
{
	/**
	 * May be null; listeners must check it before use.
	 */
	private final VisualObject object;
	/**
	 * Final, so it keeps the zoom from when the event was raised.
	 */
	private final double zoom;

	public VisualCanvasEvent(VisualObject object, double zoom)
	{
		this.object = object;
		this.zoom = zoom;
	}

	public VisualObject getVisualObject()
	{
		return this.object;
	}

	public double getZoom()
	{
		return zoom;
	}
}
