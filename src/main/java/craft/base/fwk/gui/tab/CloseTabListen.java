/*
 * Callback that DetachTab's fireCloseTabEvent calls with the triggering mouse event.
 */
package craft.base.fwk.gui.tab;

import java.awt.event.MouseEvent;
import java.util.EventListener;

public interface CloseTabListen extends EventListener {
	public void closeOperation(MouseEvent e);
}
