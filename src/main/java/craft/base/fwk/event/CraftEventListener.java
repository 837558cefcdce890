/*
 * Callback interface that CraftEventManager.triggerEvent calls for each broadcast CraftEvent.
 */
package craft.base.fwk.event;

import java.util.EventListener;

public interface CraftEventListener extends EventListener {
	
	  void craftEventOccurred(CraftEvent craftEvent);

}
