/*
 * Callback that DetachTab's fireDoubleClickTabEvent calls with the mouse event.
 */
package craft.base.fwk.gui.tab;

import java.awt.event.MouseEvent;
import java.util.EventListener;

public interface DbleClickListen extends EventListener {
	public void doubleClickOperation(MouseEvent e); 
}
