package com.jalnovel.tools.zui.engine.linking;

import com.jalnovel.tools.zui.engine.Style;
import com.jalnovel.tools.zui.engine.VisualCanvas;
import com.jalnovel.tools.zui.engine.ZuiLogger;
import com.jalnovel.tools.zui.engine.ZuiUtils;
import com.jalnovel.tools.zui.engine.visualelements.Line;
import com.jalnovel.tools.zui.engine.visualelements.VisualObject;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Point;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base class for managing links between objects in the canvas.
 */
public abstract class AbstractLinkManager implements LinkManager {

	protected VisualObject startObject = null;
	private boolean isLinking = false;
	protected Style linkStyle = null;

	private Line linkLine = null;
	private VisualCanvas canvasReference = null;

	private final CopyOnWriteArrayList<LinkListener> listenerList = new CopyOnWriteArrayList<LinkListener>();

	/**
	 * Creates instance with default link style
	 */
	public AbstractLinkManager() {
		super();
		this.linkStyle = new Style();
	}

	/**
	 * Creates instance with a provided link style
	 * 
	 * @param linkStyle
	 */
	public AbstractLinkManager(Style linkStyle) {
		super();
		this.linkStyle = linkStyle;
	}

	@Override
	public boolean isLinking() {
		return isLinking;
	}

	@Override
	public void setVisualCanvas(VisualCanvas canvasReference) {
		this.canvasReference = canvasReference;
	}

	@Override
	public VisualObject startLink(VisualObject startObject) throws LinkingException {

		// Null is rejected before isLinkable is asked, and the thrown message then reads "nullis
		// not a valid linkable object" because no space precedes the text.
		if (startObject == null || !isLinkable(startObject)) {
			throw new LinkingException(startObject + "is not a valid linkable object");
		}

		// The start object is cached before the line is built; connect later uses it as the source
		// of the link and clears it again.
		this.startObject = startObject;
		this.isLinking = true;

		// Create a line to show on the canvas.
		String id = startObject.getId() + "-connector";
		// The line begins at the centre of the start object; for example x 10 and width 30 give a
		// start x of 25.
		float x = startObject.getX() + startObject.getWidth() / 2.0F;
		float y = startObject.getY() + startObject.getHeight() / 2.0F;
		// Both ends begin at the same point, so the line has zero length until updateLinkLine
		// moves its end.
		linkLine = new Line(id, x, x, y, y);
		linkLine.setStyle(linkStyle);
		linkLine.setLineColor(Color.BLUE);

		// The line is only returned here; adding it to the canvas is left to the caller, while
		// connect removes it.
		return linkLine;
	}

	@Override
	public void updateLinkLine(Point newPoint) {

		// A missing line or point is only logged, and the canvas is still redrawn below.
		if (linkLine == null) {
			ZuiLogger.error("Invalid call to updateLineLine: linkLine is null");
		} else if (newPoint == null) {
			ZuiLogger.error("Invalid call to updateLinkLine: newPoint is null");
		} else {
			/**
			 * Offsets the end point by half the line thickness plus 1 pixel
			 * (at least 2 pixels) so the line stays away from the cursor
			 * under it.
			 */
			int offset = Math.max(linkLine.getCurrentLineThickness() / 2 + 1, 2);
			// For a thickness of 6 the offset is 4, so a mouse at (100, 50) puts the end at (96,
			// 46); for a thickness of 1 the offset is 2.
			linkLine.setX2(newPoint.x - offset);
			linkLine.setY2(newPoint.y - offset);
		}

		if (canvasReference != null) {
			canvasReference.redraw();
		}
	}

	@Override
	public VisualObject connect(VisualObject endingObject) {

		// Listeners are told only when canLink agrees; the teardown after this runs whether or not
		// a link was made.
		if (canLink(startObject, endingObject)) {
			fireLinkEvent(startObject, endingObject);
		}
		// This needs a canvas set through setVisualCanvas and a top-level ancestor, otherwise it
		// throws before the linking state is reset.
		canvasReference.removeVisualObject(linkLine);
		canvasReference.getTopLevelAncestor().setCursor(Cursor.getDefaultCursor());
		this.linkLine = null;
		this.isLinking = false;
		// Clearing the start object also matters to DefaultLinkManagerImpl.isLinkable, which
		// rejects whatever object equals it.
		startObject = null;
		canvasReference.redraw();
		// No result object is built here, so this implementation always returns null.
		return null;
	}

	/**
	 * Notifies all registered listeners of a successful link event.
	 * 
	 * @param object1
	 *            The first object in the connection
	 * @param object2
	 *            the second object in the connection
	 */
	protected void fireLinkEvent(VisualObject object1, VisualObject object2) {
		// Nulls are filtered out of the listener list before notifying, and the copy-on-write list
		// lets listeners add or remove themselves during the loop.
		for (Iterator<?> iterator = ZuiUtils.cleanListOfNulls(listenerList, true).iterator(); iterator.hasNext();) {
			LinkListener listener = (LinkListener) iterator.next();
			listener.linkOccurred(object1, object2);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean addLinkListener(LinkListener listener) {
		if (listener != null) {
			// addIfAbsent keeps each listener once; a second add returns false and leaves the list
			// unchanged.
			return listenerList.addIfAbsent(listener);
		} else {
			ZuiLogger.warn("Cannot add null LinkListener, nothing done");
			return false;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean removeLinkListener(LinkListener listener) {
		return listenerList.remove(listener);
	}

	/**
	 * Implementations will define the behavior for making that determination
	 * for this method, based on object attributes.
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public abstract boolean isLinkable(VisualObject object);

	/**
	 * Determines if two VisualObjects may be linked.
	 * 
	 * Implementations will define the behavior for making that determination
	 * for this method, based on object attributes.
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public abstract boolean canLink(VisualObject startObject, VisualObject endObject);

}
