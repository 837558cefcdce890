/*
 * Supplies the English texts for the FTP status messages as a ListResourceBundle, which
 * FTPResource loads by this class's fully qualified name. Each key appears both as a String
 * constant and as the first element of a row in contents.
 */
package craft.base.fwk.util.ftpserver;

import java.util.ListResourceBundle;

/**
 * Resource properties of the FTP server
 */
public class FTPResources extends ListResourceBundle 
{
    public static final String FTP_EXIST = "FTP_EXIST";
    public static final String FTP_PORT_IN_USE = "FTP_PORT_IN_USE";
    public static final String FTP_OPENED = "FTP_OPENED";
    public static final String FTP_CONNECTION_ERROR = "FTP_CONNECTION_ERROR";
    public static final String FTP_CLOSED = "FTP_CLOSED";

    /**
     * content of the list resource bundle
     */
    public static final Object[][] contents =
        {
        { "FTP_OPENED", "FTP connection opened. " },
        { "FTP_CLOSED", "FTP connection closed. " },
        { "FTP_CONNECTION_ERROR", "Could not start a new FTP server. The FTP port may already be in use. \n" +
            "If the port is not in use and the problem persists, wait a few minutes before retrying." },
        { "FTP_EXIST", "A server is already listening on the requested port.\n"+
            "This server is assumed to be an FTP server.\n"+
            "SiteManager will not launch its own server." },
        { "FTP_PORT_IN_USE", "Either the requested port is not allowed, or is in use and is not accepting connections.\n"+
            "Use another port or terminate the connection on that port." }
        };

    /**
     * @return java.lang.Object[][]
     */
    protected Object[][] getContents() 
    {
        return contents;
    }
}
