package com.jalnovel.tools.zui.engine;

/**
 * Notified each time the zoom of the canvas changes; the event carries the new zoom.
 */
public interface VisualCanvasZoomListener
{
	/**
	 * Read the new zoom from the event; its object may be null.
	 */
	public void zoomChanged(VisualCanvasEvent e);
}
