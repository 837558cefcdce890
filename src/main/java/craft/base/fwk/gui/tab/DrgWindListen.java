/*
 * Callback that DetachTab's firePopupOutsideTabEvent calls with the mouse event.
 */
package craft.base.fwk.gui.tab;

import java.awt.event.MouseEvent;
import java.util.EventListener;

public interface DrgWindListen extends EventListener {
	public void popupOutsideOperation(MouseEvent e); 
}
