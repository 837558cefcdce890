package com.jalnovel.tools.zui.engine;

/**
 * Notified when a VisualObject on the canvas is selected or unselected.
 */
public interface VisualCanvasSelectionListener
{
	public void selected(VisualCanvasEvent e);

	/**
	 * The event's object may be null, as with any VisualCanvasEvent.
	 */
	public void unselected(VisualCanvasEvent e);
}
