package craft.base.fwk.tl1.ao;

import craft.base.fwk.tl1.AoMessage;

/**
 * This Interface is to be implemented by any object that wants to be notified be an incoming AO.
 *
 */
public interface AoListener {

	/**
	 * Called on the AO processing thread with the node's listener collection locked, so
	 * implementations should not register or deregister on this thread's node.
	 */
	public void aoReceived(AoMessage ao);
	
}
