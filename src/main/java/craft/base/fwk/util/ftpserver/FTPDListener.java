package craft.base.fwk.util.ftpserver;

import java.util.EventListener;

/**
 This interface is implemented by classes that are notified when ftp events occur.

 @see FTPDEvent
 @see FTPDaemon
 */
public interface FTPDListener extends EventListener {
	/**
	 * The command may be null; run reports one when a session ends.
	 */
	public void stateChanged(FTPDEvent event);
}
