package craft.base.fwk.util.ftpserver;

import java.util.EventObject;

/**
 Represents an exception raised in the FTP daemon or in one of its connections. The source is the
 FTPDaemon or the FTPDConnection that caught the exception.

 @see FTPDExceptionListener
 @see FTPDaemon
 */
public class FTPDExceptionEvent extends EventObject {

    Exception exception;

    /** Used by FTPDaemon internally. */
    public FTPDExceptionEvent(Object source, Exception _exception) {
        super(source);
        exception = _exception;
    }

}
