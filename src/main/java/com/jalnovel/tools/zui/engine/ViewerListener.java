/*
 * Callbacks the Viewer invokes with ViewerEvents on selection, unselection and zoom changes.
 */
package com.jalnovel.tools.zui.engine;

public interface ViewerListener {
	void selected(ViewerEvent viewerEvent) ;

	void unselected(ViewerEvent viewerEvent);

	public void zoomChanged(ViewerEvent viewerEvent);
}
