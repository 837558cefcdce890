package com.jalnovel.tools.zui.engine;

import java.util.List;

/**
 * Implemented by objects that supply a List of VisualAction.
 * 
 */
public interface GlobalVisualActionHolder
{

	/**
	 * Returns the actions this holder supplies to the engine.
	 */
	public List<VisualAction> getVisualActions();
}
