package craft.base.fwk.util.ftpserver;

/**
 Exception class for FTP errors
 */
public class FTPDException extends Exception {
	/**
	 * When a command method throws this, the client gets "550 " followed by msg.
	 */
	public FTPDException(String msg) {
		super(msg);
	}
}
