package com.jalnovel.tools.zui.engine;

import com.jalnovel.tools.zui.engine.visualelements.VisualObject;

import javax.swing.Action;
import javax.swing.JMenuItem;

/**
 * Menu item of the canvas's right-click menu. It carries the VisualObject the menu was opened on,
 * so a VisualAction can read it from the event source.
 */
public class VisualMenuItem extends JMenuItem
{
	private static final long serialVersionUID = 1L;

	/**
	 * Final, so each item serves one object; a menu on another object needs new items.
	 */
	private final VisualObject visualObject;

	public VisualMenuItem(Action action, VisualObject visualObject)
	{
		super(action);
		this.visualObject = visualObject;
	}

	public VisualObject getVisualObject()
	{
		return visualObject;
	}
}
