package craft.base.fwk.util.ftpserver;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 *
 * Encapsulates the functionality of an FTP server, providing start and stop mechanisms
 * for that server, as well as checking for conflicts in port selection.
 */
public class FTPServer implements FTPResource, FTPDListener 
{
    /**
     * Receives every status message. startFtp and stopFtp call it without a null check, so it must
     * be set while the server runs.
     */
    protected FTPServerListener listener;

    private String ftpUser = null;
    private FTPDaemon ftp = null;

    /**
     * Class constructor
     * @param listener receiver of the status messages
     */
    public FTPServer(FTPServerListener listener)
    {
        this.listener = listener;
    }

    protected void cancelOperation()
    {
        stopFtp();
    }

    /**
     * Clean FTP Server
     */
    public void cleanUp()
    {
        stopConnection(); // stop the server, if previously started.
        ftp = null;
        listener = null;
        ftpUser = null;
    }

    /**
     * Start ftp
     */
    public boolean startConnection(String ftpUser, String password, int port)
    {
        return startFtp(ftpUser, password, port);
    }

    /**
     * Events of the FTP daemon are ignored
     */
    public void stateChanged(FTPDEvent event) 
    {
    }

    /**
     * Stop the FTP Server
     */
    public void stopConnection() 
    {
        stopFtp();
    }

    /**
     * start ftp server
     * @return boolean true for success, false otherwise
     */
    private boolean startFtp(String ftpUser, String password, int port)
    {
        try 
        {
            // Only one daemon per instance: a running one is stopped before a new one starts.
            if (ftp != null)
            { // already running, shut down previous connections first
                stopFtp();
            }

            if (!isPortFree(port)) 
            {
                // Another listener already on the port is reported as FTP_EXIST and counted as
                // success, without starting a server.
                if (isServiceRunningOnPort(port)) 
                {
                    listener.ftpStatusMessage(FTP_EXIST);
                    return true;
                }
                listener.ftpStatusMessage(FTP_PORT_IN_USE);
                return false;
            }

            // Start a new server, and set login/password from the user name
            ftp = new FTPDaemon(port);
            ftp.addFTPDListener(this);
            // 60 seconds, applied through a class-level setter of FTPDConnection rather than this
            // daemon alone.
            ftp.setClientConnectionsTimeout(60);
            ftp.setMaxNumberOfConnections(2);
            ftp.setAllowAnonymous(false);
            this.ftpUser = ftpUser;
            // Home "." without home-only confinement, so this user's paths are not restricted.
            ftp.addUser(ftpUser, password, ".");
            ftp.start();

            listener.ftpStatusMessage(FTP_OPENED);
            return true;
        }
        catch(Exception e)
        {
            listener.ftpStatusMessage(FTP_CONNECTION_ERROR);
        }
        return false;
    }

    /**
     * Check to see whether or not a port is in use or not available
     */
    private static boolean isPortFree(int port) 
    { 
        ServerSocket serverSocket = null;
        try 
        {
            serverSocket = new ServerSocket(port);
        } 
        catch(IOException excp) 
        {
            return false;
        }
        catch(SecurityException excp) 
        {
            // When binding is not permitted, the port is reported free. The following FTPDaemon
            // constructor then fails with the real error.
            return true;
        }
        try
        { // close it down again 
            if (serverSocket != null) 
            {
                serverSocket.close();
            }
        } 
        catch (IOException e) 
        {
        }
        return true;
    }

    /**
     * Returns true if a service on the local host accepts connections on the port.
     */
    private static boolean isServiceRunningOnPort(int port) 
    {
        Socket socket = null;
        try 
        { // attempt to make a socket connection to the local host
            // A completed connection to the loopback address means something is listening on the
            // port.
            socket = new Socket("127.0.0.1", port);
        } 
        catch (UnknownHostException excp) 
        { // can happen
            System.err.println("FileXferOperation.isServiceRunningOnPort: UnknownHostException on port "+port);
            return false;
        } 
        catch (IOException excp) 
        { // thrown if nothing accepts connections on the port
            return false;
        } 
        catch (SecurityException excp) 
        {
            return false; // nothing more can be done
        }
        try 
        {
            if (socket != null) 
            {
                socket.close();
            }
        } 
        catch(IOException excp) 
        { // get rid of that pesky socket
            System.out.println("FileXferOperation.isServiceRunningOnPort: exception on closing socket!");
        }
        return true; // socket open and server answers, so that's probably it!
    } 

    /**
     * Stop ftp server
     */
    private void stopFtp() 
    {
        if (ftp == null)
        {
            return;
        }

        try 
        {
            // Clearing the reference in finally lets a later start proceed even if closing throws.
            ftp.removeUser(ftpUser);
            ftp.close();
            ftp.removeFTPDListener(this);
            listener.ftpStatusMessage(FTP_CLOSED);
        } 
        catch(Exception e){} // nothing more can be done if closing fails
        finally 
        {
            ftp = null;
        }
    }
}
