package com.jalnovel.tools.zui.engine.linking;

import com.jalnovel.tools.zui.engine.visualelements.VisualObject;

/**
 * Receives a callback after a link between two objects has been accepted by the manager.
 */
public interface LinkListener {
	/**
	 * Method called when two objects are successfully linked
	 * 
	 * @param sourceObject
	 *            The originating object in the connection
	 * @param destinationObject
	 *            the destination object in the connection
	 */
	public void linkOccurred(VisualObject sourceObject, VisualObject destinationObject);
}
