package craft.base.fwk.util.ftpserver;

import java.util.EventListener;

/**
 This interface is implemented by classes that are notified when exceptions occur in FTP connections.

 @see FTPDExceptionEvent
 @see FTPDaemon
 */
public interface FTPDExceptionListener extends EventListener {
	/**
	 * Receives exceptions raised while a connection runs its command loop.
	 */
	public void exceptionOccured(FTPDExceptionEvent event);
}
