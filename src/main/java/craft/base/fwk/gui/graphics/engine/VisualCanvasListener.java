/*
 * Callbacks for selection, unselection, scale-boundary crossing and the start and end of panning,
 * each passed a canvas event.
 */
package craft.base.fwk.gui.graphics.engine;

/**
 * Listener notified of Visual Canvas events
 *
 */
public interface VisualCanvasListener
{
	public void selected(VisualCanvasEvent e);
	
	public void unselected(VisualCanvasEvent e);
	
	public void scaleBoundaryCrossed(VisualCanvasEvent e);
	
	public void startPan(VisualCanvasEvent e);
	
	public void endPan(VisualCanvasEvent e);
}
