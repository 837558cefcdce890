package com.jalnovel.tools.zui.engine.linking;

import com.jalnovel.tools.zui.engine.VisualCanvas;
import com.jalnovel.tools.zui.engine.visualelements.VisualObject;

import java.awt.Point;

/**
 * Drives interactive linking: startLink caches a source and returns a connector line,
 * updateLinkLine follows the pointer, and connect finishes or abandons the link.
 */
public interface LinkManager {

	/**
	 * Defines a field used to identify whether a VisualObject is linkable. This
	 * field will correspond to a Boolean attribute stored on the VisualObject.
	 */
	public static final String LINKABLE_ATTRIBUTE_KEY = "linkable";

	/**
	 * Determines if a VisualObject is "linkable" as either a source or target
	 * for a link
	 * 
	 * Implementations will define the behavior for making that determination
	 * for this method.
	 * 
	 * @param object
	 *            The VisualObject to test
	 * @return Whether or not the object might possibly be used as one end of a
	 *         link
	 */
	public abstract boolean isLinkable(VisualObject object);

	/**
	 * Determines if two VisualObjects may be linked.
	 * 
	 * Implementations will define the behavior for making that determination
	 * for this method.
	 * 
	 * @param startObject
	 *            The defined originating VisualObject in the link
	 * @param endObject
	 *            The defined destination VisualObject in the link
	 * @return Whether or not the two objects given may be used as ends of a
	 *         link
	 */
	public abstract boolean canLink(VisualObject startObject, VisualObject endObject);

	/**
	 * Checks if the LinkManager is in the middle of creating a link.
	 * 
	 * @return boolean true if the LinkManager is in the middle of linking.
	 */
	public abstract boolean isLinking();

	/**
	 * Self-referencing to allow adding link drawing to VisualObject.
	 * 
	 * @param canvas
	 *            the VisualCanvas that this LinkManager is active on
	 */
	public abstract void setVisualCanvas(VisualCanvas canvas);

	/**
	 * Updates the link line's end point during linking.
	 * 
	 * @param screenPoint
	 *            Screen point where the link is currently drawn.
	 */
	public abstract void updateLinkLine(Point screenPoint);

	/**
	 * Defines and initiates link creation using the given startObject.
	 * 
	 * @param startObject
	 *            The source object for the link
	 * @return The "connector line" VisualObject between startObject and
	 *         endObject
	 * @throws LinkingException
	 *             If the object is not linkable per the implementation.
	 */
	public abstract VisualObject startLink(VisualObject startObject) throws LinkingException;

	/**
	 * Defines and finishes link creation using the given endObject and the
	 * startObject cached during startLink.
	 * 
	 * @param endObject
	 *            The destination object for the link
	 * @return A VisualObject resulting from the link, may be null
	 */
	public abstract VisualObject connect(VisualObject endObject);

	/**
	 * Adds the supplied LinkListener to the list.
	 * 
	 * @param listener
	 *            the LinkListener to add
	 * @return true if the listener list changed as a result of this call.
	 */
	public boolean addLinkListener(LinkListener listener);

	/**
	 * Removes the supplied LinkListener from the list.
	 * 
	 * @param listener
	 *            the LinkListener to remove
	 * @return true if the listener list changed as a result of this call.
	 */
	public boolean removeLinkListener(LinkListener listener);

}
