package com.jalnovel.tools.zui.engine;

/**
 * Listener notified of Visual Canvas events: selection, panning and zoom changes.
 */
public interface VisualCanvasListener
{
	/**
	 * Gathers the selection, pan and zoom callbacks in one interface.
	 */
	public void selected(VisualCanvasEvent e);

	public void unselected(VisualCanvasEvent e);

	/**
	 * startPan and endPan are called as a pair around each pan.
	 */
	public void startPan(VisualCanvasEvent e);

	public void endPan(VisualCanvasEvent e);

	/**
	 * The event carries the zoom after the change.
	 */
	public void zoomChanged(VisualCanvasEvent e);
}
