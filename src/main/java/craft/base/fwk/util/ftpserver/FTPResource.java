/*
 * Loads the FTP server's status messages once, when the interface is initialised, from the
 * FTPResources bundle through a ResourceAdapter. FTPServer implements this interface and reads
 * them as constants.
 */
package craft.base.fwk.util.ftpserver;

import craft.base.fwk.util.ResourceAdapter;

/**
 * This interface defines the resources for the FTP server
 */ 
public interface FTPResource 
{
    /**
     * Uses this interface's class loader to locate the bundle.
     */
    public static final ResourceAdapter ftpBundle = new ResourceAdapter("craft.base.fwk.util.ftpserver.FTPResources", FTPResource.class.getClassLoader());

    public final String FTP_EXIST = ftpBundle.getStringSafely("FTP_EXIST");
    public final String FTP_PORT_IN_USE = ftpBundle.getStringSafely("FTP_PORT_IN_USE");
    public final String FTP_OPENED = ftpBundle.getStringSafely("FTP_OPENED");
    public final String FTP_CONNECTION_ERROR = ftpBundle.getStringSafely("FTP_CONNECTION_ERROR");
    public final String FTP_CLOSED = ftpBundle.getStringSafely("FTP_CLOSED");
}
