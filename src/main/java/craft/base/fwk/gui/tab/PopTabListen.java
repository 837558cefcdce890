/*
 * Callback that DetachTab's fireMaxTabEvent calls with the triggering mouse event.
 */
package craft.base.fwk.gui.tab;

import java.awt.event.MouseEvent;
import java.util.EventListener;

public interface PopTabListen extends EventListener {
    public void maxOperation(MouseEvent e);
}
