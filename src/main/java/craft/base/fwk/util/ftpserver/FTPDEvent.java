package craft.base.fwk.util.ftpserver;

import java.util.EventObject;

/**
 Represents an ftp event. Instances of this class describe events occuring in a particular FTPDConnection thread. The command
 is passed in.

 @see FTPDConnection
 @see FTPDaemon
 @see FTPDListener
 */
public class FTPDEvent extends EventObject {

    String command;

    /** Used by FTPDaemon internally. */
    public FTPDEvent(FTPDConnection source, String _command) {
        super(source);
        command = _command;
    }

    /** Returns the connection that generated this event. */
    public FTPDConnection getConnection() {
        return (FTPDConnection) getSource();
    }

    /** Returns the command being executed. Can be null. */
    public String getCommand() {
        return command;
    }

}
