/*
 * Carries what a canvas event concerns: a visual object, a view type, or both, plus a flag that
 * marks the event as centred.
 */
package craft.base.fwk.gui.graphics.engine;

import craft.cpl.app.visual.ViewType;

/**
 * Constructs a Visual Canvas event consisting of a VisualObject and/or a ViewType
 *
 */
public class VisualCanvasEvent
{
	private ViewType viewType;
	private VisualObject object = null;
	/**
	 * Starts false, and once setCentered is called it cannot be cleared.
	 */
	private boolean centered = false;
	
	public VisualCanvasEvent(VisualObject object, ViewType viewType)
	{
		this.object = object;
		this.viewType = viewType;
	}
	
	public VisualCanvasEvent(VisualObject object)
	{
		this.object = object;
	}
	
	/**
	 * Leaves the object null, so getVisualObject returns null for events that carry only a view
	 * type.
	 */
	public VisualCanvasEvent(ViewType viewType)
	{
		this.viewType = viewType;
	}	  
	
	public VisualObject getVisualObject()
	{
		return this.object;
	}

	public ViewType getViewType()
	{
		return this.viewType;
	}

	public void setCentered()
	{
		this.centered = true;
	}
	
	public boolean isCentered()
	{
		return centered;
	}
}
