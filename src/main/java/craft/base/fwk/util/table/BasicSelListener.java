package craft.base.fwk.util.table;

import java.util.EventListener;

/**
 * Listen for events on a BasicTable.
 */
public interface BasicSelListener extends EventListener {
/**
 *  Called when the selection changes.
 *
 *  @param event       the event to be processed
 */
void valueChanged (BasicSelEvent event);
}
