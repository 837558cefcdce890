package craft.base.fwk.util.ftpserver;

/**
 * Receives the status messages of the FTP server.
 */
public interface FTPServerListener
{
    /**
     *
     * @param s message to display
     */
    public void ftpStatusMessage(String s);
}
