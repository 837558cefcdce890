package com.jalnovel.tools.zui.engine;

/**
 * Notified once when a VisualCanvas is disposed, so helpers bound to it can release resources.
 */
public interface VisualCanvasCloseListener
{
	/**
	 * Receives the disposed canvas, so one listener can serve several canvases.
	 */
	public void canvasDisposed(VisualCanvas visualCanvas);
}
