/*
 * Runs a threaded FTP listener: the constructor binds a ServerSocket, and run() accepts sockets in
 * a loop. Sockets beyond the connection limit are refused; each other one is handed to a new
 * FTPDConnection thread. The user table maps names to FTPDUser entries, which userHome and
 * produceObject consult, and it can be dumped to and rebuilt from semicolon-separated strings.
 * Exception and connection listeners are notified from snapshots of their lists. close() drops the
 * socket and saturates the connection count, which ends the accept loop.
 */
package craft.base.fwk.util.ftpserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * 
 * This is a simple, threaded FTP daemon.
 * It allows for runtime configuration of user names and passwords, monitoring of connections.
 */
public class FTPDaemon extends Thread implements Serializable 
{

    public static final String DEFAULT_DISCLAIMER  =  "220-Access to this FTP server is restricted to authorized clients only.\n220 Property of Example Corp.";
    
    public static final String NEW_CONNECTION      =  "New connection.";

    public static final int DEFAULT_MAX_CONNECTIONS = 1;
    
    public static final String VERSION = "FTP Server (Example Corp Version 1.0)";

    private transient ServerSocket ssock;

    private transient String localname;
    private transient String urlStub1;
    private transient String urlStub2;
    private transient ThreadGroup threadGroup;
    private boolean allowAnonymous = false;
    protected boolean debug = false;

    /**
     * Incremented in run() for each accepted connection and decremented by clientDisconnected().
     * close() and a failed setPort() set it to maxConnections so further clients are refused.
     */
    private int currentNumberOfConnections = 0;
    private int maxConnections = 1;
    private int port;
    /**
     * Keyed by user name, so adding a user with an existing name replaces the earlier entry.
     */
    private Hashtable users = new Hashtable();
    private Random random = new Random();
    private String disclaimer = DEFAULT_DISCLAIMER;

    private Vector exceptionListeners = new Vector();
    private Vector loginListeners = new Vector();

    public FTPDaemon() throws IOException 
    {
        this(21);
    }

    public FTPDaemon(int port) throws IOException 
    {
        this.port = port;
        init();
    }

    private synchronized void init() throws IOException 
    {
        // Does nothing while a socket exists, so setPort must close and null ssock before calling
        // init again.
        if (ssock != null)
        {
            return;
        }

        // Binding here makes construction throw IOException when the port is taken or not
        // permitted.
        ssock = new ServerSocket(port);
        localname = InetAddress.getLocalHost().getHostName();
        setName("FTPDaemon@"+port);
        urlStub1 = "ftp://";
        // Computed after ssock is set, so getPort() gives the socket's actual local port, which
        // differs from the requested one when port 0 asks for any free port.
        urlStub2 = InetAddress.getLocalHost().getHostAddress()+":"+getPort();
        threadGroup = new ThreadGroup("FTPDConnections");
    }

    public synchronized void addFTPDListener(FTPDListener listener) 
    {
        if (listener != null)
        {
            loginListeners.addElement(listener);
        }
    }

    public synchronized void removeFTPDListener(FTPDListener listener) 
    {
        loginListeners.removeElement(listener);
    }

    public synchronized void addFTPDExceptionListener(FTPDExceptionListener listener) 
    {
        if (listener != null)
        {
            exceptionListeners.addElement(listener);
        }
    }

    public synchronized void removeFTPDExceptionListener(FTPDExceptionListener listener) 
    {
        exceptionListeners.removeElement(listener);
    }

    public void addUser(FTPDUser user) 
    {
        users.put(user.getName(), user);
    }

    public void addUser(String name, String pass, String home) 
    {
        // Users added this way are not home-only, so verifyReadAccess and verifyWriteAccess accept
        // any path for them.
        users.put(name, new FTPDUser(name, pass, home, false));
    }

    public void removeUser(String name) 
    {
        users.remove(name);
    }

    protected synchronized void clientDisconnected() 
    {
        currentNumberOfConnections--;
    }

    public void close() 
    {
        // Saturating the count makes run() close any socket accepted in the meantime. Closing
        // ssock then makes the blocked accept() fail, and with ssock null the run() loop ends.
        currentNumberOfConnections = maxConnections;
        try 
        {
            ssock.close();
            ssock = null;
        }
        catch (Exception e) 
        {
            notifyExceptionListeners(this,  e);
        }
    }

    protected FTPDConnection createConnection(Socket incoming) throws IOException 
    {
        return new FTPDConnection(this, incoming);
    }

    public boolean getAllowAnonymous() 
    {
        return allowAnonymous;
    }

    public synchronized void setAllowAnonymous(boolean allow) 
    {
        allowAnonymous = allow;
        if (allow)
        {
            // An existing "ftp" user is left as it is, including its password and home.
            if (getUserByName("ftp") != null)
            {
                return;
            }
            // The anonymous account is home-only with prefix "ftp" and home "/", so its paths must
            // start with "ftp/".
            FTPDUser anon = new FTPDUser("ftp", "ftp", "/", true);
            anon.setPrefix("ftp");
            addUser(anon);
        } 
        else
        {
            // Removes any user named "ftp", including one loaded by setUserStrings.
            removeUser("ftp");
        }
    }

    public int getClientConnectionsTimeout() 
    {
        // FTPDConnection keeps the timeout in milliseconds at class level, shared by every daemon;
        // 60 seconds is stored as 60000.
        return FTPDConnection.getConnectionTimeout()/1000;
    }

    public void setClientConnectionsTimeout(int timeout) 
    {
        FTPDConnection.setConnectionTimeout(timeout * 1000);
    }

    public String getDisclaimer() 
    {
        return disclaimer;
    }

    public void setDisclaimer(String disclaimer) 
    {
        if (disclaimer != null)
        {
            this.disclaimer = disclaimer;
        }
    }

    public ThreadGroup getFTPThreadGroup() 
    {
        return threadGroup;
    }

    public int getMaxNumberOfConnections() 
    {
        return maxConnections;
    }

    public void setMaxNumberOfConnections(int maxConnections) 
    {
        this.maxConnections = maxConnections;
    }

    public synchronized int getPort() 
    {
        if (ssock == null)
        {
            return port;
        }
        return ssock.getLocalPort();
    }

    public synchronized void setPort(int port) 
    {
        // When no socket is open the call leaves the port unchanged. On a failed rebind the count
        // is saturated so the accept loop refuses clients.
        if (ssock != null) 
        {
            try 
            {
                ssock.close();
                ssock = null;
                this.port = port;
                init();
            }
            catch (Exception e) 
            {
                notifyExceptionListeners(this,  e);
                currentNumberOfConnections = maxConnections;
            }
        }
    }

    public String getServerName() 
    {
        // Port 21 is the FTP default and is left out: the host name alone, or for example
        // "host:2121".
        if (port == 21) 
        {
            return localname;
        }
        return localname+":"+port;
    }

    protected FTPDUser getUserByName(String name) 
    {
        return (FTPDUser) ((FTPDUser)users.get(name));
    }

    public synchronized String[] getUserStrings() 
    {
        Vector v = new Vector();
        Enumeration list = users.elements();

        while (list.hasMoreElements()) 
        {
            FTPDUser u = (FTPDUser) list.nextElement();
            // Each entry is written as name;password;homeOnly;home;prefix, the order
            // setUserStrings reads back.
            v.addElement(u.getName()+ ";" +u.getPassword()+ ";" +u.getHomeOnlyAccess()+ ";" +u.getHome()+ ";" +u.getPrefix());
        }

        String[] userlist = new String[v.size()];
        v.copyInto(userlist);
        return userlist;
    }

    public synchronized void setUserStrings(String[] userList) 
    {
        // Replaces the whole table, including any anonymous user added earlier.
        users.clear();

        for (int i = 0; i < userList.length; i++) 
        { // parse elements of the list
            // Fields may be separated by tabs or semicolons. StringTokenizer skips empty fields,
            // so "bob;;true" reads "true" as the password. Missing fields default to user "ftp",
            // password "ftp", home-only and home "/"; for example "bob;pw" yields a home-only user
            // rooted at "/".
            StringTokenizer tok = new StringTokenizer(userList[i], "\t;");
            FTPDUser user = new FTPDUser();

            if (tok.hasMoreTokens()) 
            {
                user.name = tok.nextToken();
            } 
            else 
            {
                user.name = "ftp";
            }
            if (tok.hasMoreTokens()) 
            {
                user.password = tok.nextToken();
            } 
            else 
            {
                user.password =  "ftp";
            }
            if (tok.hasMoreTokens()) 
            {
                String tmp = tok.nextToken();
                // Any value starting with T or t, such as "true" or "T", enables home-only access.
                user.homeOnly = tmp.toUpperCase().startsWith("T");
            } 
            else 
            {
                user.homeOnly =  true;
            }
            if (tok.hasMoreTokens()) 
            {
                user.home = tok.nextToken();
            } 
            else 
            {
                user.home = "/";
            }
            if (tok.hasMoreTokens()) 
            {
                user.prefix = tok.nextToken();
            }
            addUser(user);
        }
    }

    public String getVersion() 
    {
        return VERSION;
    }

    /*
      Users' home directories might be patterns, like ~user/whatever.
      This routine expands these, if any is found.
      If expansion is not possible, return unchanged pattern.
    */
    protected String homeSubstitution(String patt, String cuser) 
    {
        if (!patt.startsWith("~")) 
        {
            return patt; // not a pattern
        }
        String username;
        String res;
        int i = patt.indexOf("/");
        if (i > 0) 
        {
            username = patt.substring(1, i);
        } 
        else 
        {
            username = patt.substring(1); // only username with tilda
        }
        if (username.length() == 0)
        {
            username = cuser; // current user
        }
        FTPDUser user = getUserByName(username); // find the user
        if (user == null)
        {
            return patt; // none of this user
        }
        // For example "~bob/docs" with bob's home "/home/bob" gives "/home/bob/docs". "~/x" uses
        // the current user's home, and "~bob" alone gives the home unchanged.
        res = user.getHome()+((i > 0)?patt.substring(i):"");
        if (debug) System.out.println("Substituting "+patt+" -> "+res);
        return res;
    }

    protected String makeURLStub(String user) 
    {
        if (user == null || user.equals("ftp") || user.equals("anonymous")) 
        {
            return urlStub1+urlStub2;
        }
        return urlStub1+user.replace(' ', '+')+'@'+urlStub2;
    }

    protected long nextRandom() 
    {
        return random.nextLong();
    }

    protected void notifyExceptionListeners(Object source, Exception exception) 
    {
        // The size check outside the lock skips building an event when nobody listens. The copy
        // made under the lock lets listeners add or remove themselves during callbacks without
        // disturbing this loop.
        if (exceptionListeners.size() <= 0)
        {
            return;
        }

        FTPDExceptionEvent event = new FTPDExceptionEvent(source, exception);
        FTPDExceptionListener[] listeners;
        int i;

        synchronized (this) 
        {
            listeners = new FTPDExceptionListener[exceptionListeners.size()];
            exceptionListeners.copyInto(listeners);
        }

        for (i = 0; i < listeners.length; i++)
        {
            listeners[i].exceptionOccured(event);
        }
    }

    protected void notifyListeners(FTPDConnection conn, String command) 
    {
        if (loginListeners.size() <= 0)
        {
            return;
        }
        
        FTPDEvent event = new FTPDEvent(conn, command);
        FTPDListener[] listeners;
        int i;

        synchronized (this) 
        {
            listeners = new FTPDListener[loginListeners.size()];
            loginListeners.copyInto(listeners);
        }

        for (i = 0; i < listeners.length; i++)
        {
            listeners[i].stateChanged(event);
        }
    }

    protected VirtualObject produceObject(String path, String user)  throws FTPDException 
    {
        // Requires a registered user name, since getUserByName returns null for unknown names.
        return getUserByName(user).produceObject(path,  this);
    }

    public void run() 
    {
        while (ssock != null) 
        {
            try 
            {
                ServerSocket ssock_;
                synchronized (this) 
                { // safely get a copy
                    // Read under the lock because setPort can replace the socket from another
                    // thread.
                    ssock_ = ssock;
                }
                // Blocks until a client connects. After close() this throws; the exception is
                // reported, and the null ssock then ends the loop.
                Socket incoming = ssock_.accept();

                synchronized (this) 
                {
                    // Clients over the limit are dropped without any reply.
                    if (currentNumberOfConnections >= maxConnections)
                    {
                        incoming.close();
                        continue;
                    }
                }

                FTPDConnection conn = createConnection(incoming);

                synchronized (this) 
                {
                    // Counted only after the connection object is built, so a failing constructor
                    // does not take a slot.
                    currentNumberOfConnections++;
                }
                notifyListeners(conn, NEW_CONNECTION);

                conn.start();
            }
            catch (Exception e) 
            {
                notifyExceptionListeners(this,  e);
            }
        }
        if (ssock != null)
        {
            close();
        }
    }

    public void start() 
    {
        try 
        {
            // Failures such as starting the thread twice are reported to exception listeners
            // instead of thrown.
            super.start();
        }
        catch (Exception ioe) 
        {
            notifyExceptionListeners(this, ioe);
        }
    }

    protected synchronized String userHome(String user, String password, String challenge) 
    {
        FTPDUser u = getUserByName(user);
        if (u == null)
        {
            return null;
        }
        // With anonymous access on, the "ftp" account is verified with the string "ftp" in place
        // of the client's password, so whatever the client sends is ignored.
        if (allowAnonymous && user.equals("ftp"))
        {
            return u.verifyPassword("ftp", "");
        }
        return u.verifyPassword(password, challenge);
    }

    public static void main(String[] args) 
    {
        int port = 21;
        if (args.length > 0) 
        {
            try 
            {
                // The optional first argument overrides port 21; a non-numeric value exits with
                // status 2.
                port = Integer.parseInt(args[0]);
            }
            catch (Exception e) 
            {
                System.err.println(args[0]+": not a number");
                System.exit(2);
            }
        }
        try
        {
            InputStream in;
            if(FTPDaemon.class.getClassLoader() == null)
            {
                in = ClassLoader.getSystemResourceAsStream("com/jalnovel/tnui/comms/ftpserver/FTPD.conf");
            } 
            else 
            {
                in = FTPDaemon.class.getClassLoader().getResourceAsStream("com/jalnovel/tnui/comms/ftpserver/FTPD.conf");
            }
            BufferedReader config = new BufferedReader(new InputStreamReader(in));
            Vector strings = new Vector();
            String s;

            // Each line of the bundled configuration resource becomes one user string for
            // setUserStrings.
            while ((s = config.readLine()) != null)
            {
                strings.addElement(s);
            }
            config.close();

            FTPDaemon server = new FTPDaemon(port);

            String[] userList = new String[strings.size()];
            strings.copyInto(userList);
            server.setUserStrings(userList);
            // Enabled after loading, so an "ftp" entry from the configuration is kept unchanged.
            server.setAllowAnonymous(true);
            server.start();
        }
        catch (Exception e) 
        {
            e.printStackTrace();
        }
    }
}
