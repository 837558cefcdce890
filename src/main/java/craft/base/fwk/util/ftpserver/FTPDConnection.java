/*
 * Runs the FTP control channel for one client on its own thread. The run loop reads a line, splits
 * it into a verb and an argument, and finds a method of the same name that takes one String. It
 * invokes that method and sends the string it returns as the reply. State set by earlier commands
 * lives in fields: login state, current path, transfer type, the pending PORT or PASV endpoint,
 * the restart offset and a pending rename. Every data transfer goes through buildDataConnection,
 * which uses up that endpoint, and every file operation goes through the VirtualObject returned by
 * server.produceObject.
 */
package craft.base.fwk.util.ftpserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.UnknownHostException;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.TimeZone;

/**
 FTPDConnection is the ftp command interpreter thread.

 @see FTPDaemon
 */
public class FTPDConnection extends Thread {

    /**
     * Set true only by a successful PASS and reset by USER; while false, run dispatches only USER,
     * PASS and HELP, and handles QUIT itself.
     */
    protected boolean authentified = false;

    protected BufferedReader incoming;

    /**
     * Built with autoflush on, so each println reaches the client immediately.
     */
    protected PrintWriter outcoming;

    /**
     * Hex string made by USER for non-anonymous users; it is shown in the 331 reply and passed
     * with the password to server.userHome.
     */
    protected String challenge;

    /**
     * Set by PASS, and false when the password starts with '-'; CWD then sends a single-line reply
     * without the directory annotation lines.
     */
    protected boolean multilineAllowed;

    /**
     * Client endpoint given by PORT; buildDataConnection clears it after use, so each PORT serves
     * a single transfer.
     */
    protected InetAddress dataHost;

    /**
     * Keeps its value after a transfer, and the 150 reply always prints this field, even for
     * passive transfers.
     */
    protected int dataPort;

    /**
     * DATA_ASCII or DATA_BIN; set by TYPE and passed to VirtualObject read and write.
     */
    protected int dataMode = DATA_ASCII;

    public final static int DATA_ASCII = 0;

    public final static int DATA_BIN = 1;

    protected String user;

    /**
     * Current directory: starts at "/", is replaced by the user's home on login, and makePath
     * resolves relative names against it.
     */
    protected String path = "/";

    /**
     * Resolved path stored by RNFR; run clears it two command lines later, together with
     * renameNameFlag.
     */
    protected String renameName;

    protected boolean renameNameFlag;

    /**
     * Set by REST, used by the next RETR or STOR, and reset to 0 afterwards.
     */
    protected long restartOffset;

    /**
     * Taken when the connection object is built, not when PASS succeeds.
     */
    protected long loginTime;

    protected FTPDaemon server;

    /**
     * Last raw line read from the client, or null once the stream has ended.
     */
    protected String status;

    /**
     * Pending PASV listener; buildDataConnection takes its socket and then sets this back to null.
     */
    protected Passive passive;

    /**
     * Seeded from server.nextRandom, so each connection has its own sequence for challenges.
     */
    protected Random random;

    protected Socket socket;

    /**
     Builds a FTPDConnection associated with a socket.

     @param server
     the FTPDaemon that manages this connection.
     @param sock
     the socket from which the commands will be read.
     @exception IOException
     if a connectio problem occurs.
     */
    FTPDConnection(FTPDaemon server, Socket sock) throws IOException {
        // Places the thread in the server's thread group; getHostName may do a reverse DNS lookup
        // before the thread exists.
        super(server.getFTPThreadGroup(), "FTPDConnection " + sock.getLocalPort() + "@"
                + sock.getInetAddress().getHostName());
        this.server = server;
        this.socket = sock;
        loginTime = System.currentTimeMillis();

		/* Set time before connexion timeout */
        socket.setSoTimeout(TIMEOUT_MS);
        outcoming = new PrintWriter(new OutputStreamWriter(socket.getOutputStream()), true);
        incoming = new BufferedReader(new InputStreamReader(socket.getInputStream()));
        // Must run after server is assigned because the seed comes from the daemon.
        random = new Random(server.nextRandom());
    }

    /**
     Builds connection for sending or receiving data.

     @param name
     name of the file to be processed.
     @param dataType
     type of data.
     @param bytes
     number of bytes expected. If -1, the number is unknown.
     @return a Socket object that corresponds to the data connection.
     @exception Exception
     if any connection problem occurs.
     */
    protected Socket buildDataConnection(String name, String dataType, long bytes)
            throws Exception {
        // Passive mode wins if both PASV and PORT were sent; each branch clears what it used, so
        // the next transfer needs a new PORT or PASV.
        Socket s;

        if (passive != null) {
            // Blocks until the passive thread has accepted a connection or failed; a failure,
            // including the 60 second accept timeout, is rethrown here.
            s = passive.getConnection();
            passive = null;
        } else if (dataHost != null) {
            s = new Socket(dataHost, dataPort);
            dataHost = null;
        } else {
            // An FTPDException thrown out of a command method becomes a 550 reply in run.
            throw new FTPDException("Cannot build data connection: use PORT or PASV first.");
        }
        // Sent before any data flows; with bytes = 1024 it ends in " (1024 bytes).", and with -1
        // it ends in just ".".
        outcoming.println("150 " + dataType + " data connection for " + name + " ("
                + s.getInetAddress().getHostAddress() + "," + dataPort + ")"
                + (bytes >= 0 ? (" (" + bytes + " bytes).") : "."));

        return s;
    }

    /** Returns the debug flag of the server. */
	public final boolean debug() {
		return server.debug;
	}
	
    /**
     * 15 * 60 * 1000 = 900000 ms; the constructor applies it with setSoTimeout, so changes only
     * affect connections built afterwards. An idle client makes readLine throw, which ends the
     * session through the outer catch in run.
     */
    public static int TIMEOUT_MS = 15 * 60 * 1000;

    /** Return the timeout in milliseconds to kill an inactive connection */
    protected static int getConnectionTimeout() {
        return TIMEOUT_MS;
    }

    /** Sets the timeout in milliseconds to kill an inactive connection */
    protected static void setConnectionTimeout(int value) {
        TIMEOUT_MS = value;
    }

    /** Return "ASCII", or "Binary" */
    protected String getDataType() {
        return ((dataMode == DATA_ASCII) ? "ASCII" : "Binary");
    }

    /** Returns the pathname expanded. */
    protected String makePath(String newPath) {
        // A null argument, as when a command has no parameter, yields the current path unchanged.
        if (newPath == null)
            return path;

		/* Do we have an absolute path? */
        newPath = newPath.replace('\\', '/');
        // Treated as absolute when it starts with '/' or has a drive colon at index 1, such as
        // "C:x"; otherwise it is joined to path.
        if (!newPath.startsWith("/") && (newPath.length() <= 1 || newPath.charAt(1) != ':')) {
			/* No adds slash if current path is already explicitly a directory */
            if (newPath.endsWith("/")) {
                newPath = path + newPath;
            } else {
                newPath = path + "/" + newPath;
            }
        }

        // The tokenizer skips empty segments, so "a//b" collapses to "a/b".
        StringTokenizer tok = new StringTokenizer(newPath, "/");
        boolean dosDisk = newPath.length() > 1 && newPath.charAt(1) == ':';
        int len = tok.countTokens();
        String buf[] = new String[len];
        int i = 0;
        while (tok.hasMoreTokens()) {
            String s = tok.nextToken();
            // Each ".." removes the segment before it; for example, path "/pub" with "../etc/x"
            // becomes tokens pub, .., etc, x and then "/etc/x".
            if (s.equals("..") && i > 0) {
                i--;
            } else {
                buf[i++] = s;
            }
        }

        StringBuffer sbuf = new StringBuffer();
        for (int j = 0; j < i; j++) {
            // With a drive prefix no slash goes before the first segment, so "C:/dir" stays
            // "C:/dir".
            if (!dosDisk || j != 0) {
                sbuf.append('/');
            }
            sbuf.append(buf[j]);
        }
        // An empty result becomes "/", and a lone drive such as "C:" becomes "C:/".
        if (i == 0 || (dosDisk && i == 1)) {
            sbuf.append('/');
        }
        return sbuf.toString();
    }

    /**
     Generates a new unique challenge string.
     */
    protected String nextChallenge() {
        // Reseeds from the previous output plus the clock, then mixes two draws; Long.toHexString
        // prints negative values as 16 hex digits in two's complement.
        random.setSeed(random.nextLong() + System.currentTimeMillis());
        long value = (random.nextLong() >> 8) + random.nextLong();
        return Long.toHexString(value);
    }

    /** Returns a random number. */
    protected long nextRandom() {
        return random.nextLong();
    }

    /**
     The ftp interpreter loop for the connection.
     */
    public final void run() {
        try {
            // Every command method takes exactly one String, which is the signature used for
            // getDeclaredMethod.
            Class arg[] = { String.class };
            Object o[] = new Object[1];

            boolean done = false;
            String line, command, resource;
            // The loop sends reply first and reads afterwards, so each pass answers the previous
            // command; the greeting is the first reply.
            String reply = "220-" + server.getServerName() + " " + server.getVersion()
                    + " ready.\n" + server.getDisclaimer();
            int spaceIndex;

            while (true) {
                if (debug())
                    System.err.println("FTP>" + reply);
                outcoming.println(reply);
                // Checked after sending so the 221 Goodbye still reaches the client before the
                // loop ends.
                if (done)
                    break;
                line = incoming.readLine();
                status = line;
                server.notifyListeners(this, line);

				/*
				 * A closed stream or an empty line ends the session.
				 */
                if (line == null || line.length() == 0)
                    break;
                // Two-step expiry for a rename: the line after RNFR sets the flag and the line
                // after that clears renameName. RNTO therefore only works as the very next
                // command.
                if (renameNameFlag) {
                    renameNameFlag = false;
                    renameName = null;
                }
                if (renameName != null) {
                    renameNameFlag = true;
                }
                /* Don't print passwords */
                if (debug())
                    System.out.println("FTP<" + (line.toUpperCase().startsWith("PASS ") ? "PASS ****" : line));

                // Splits at the first space only; "STOR my file.txt" gives STOR with "my
                // file.txt", and a line without a space gives a null argument.
                spaceIndex = line.indexOf(' ');
                if (spaceIndex < 0) {
                    command = line.toUpperCase();
                    resource = null;
                } else {
                    command = line.substring(0, spaceIndex).toUpperCase();
                    resource = line.substring(spaceIndex + 1);
                }
                // QUIT has no method and is accepted even before login.
                if (command.equals("QUIT")) {
                    reply = "221 Goodbye.";
                    done = true;
                } else if (!authentified && !command.equals("USER") && !command.equals("PASS")
                        && !command.equals("HELP")) {
                    reply = "530 Please login with USER and PASS.";
                } else {
                    try {
                        // The second word becomes part of the method name: "SITE MIME a.txt" calls
                        // SITE_MIME("a.txt"). A bare "SITE" looks for a method named SITE and gets
                        // a 500.
                        if (command.equals("SITE") && resource != null) {
                            spaceIndex = resource.indexOf(' ');
                            if (spaceIndex < 0) {
                                command = "SITE_" + resource.toUpperCase();
                                resource = null;
                            } else {
                                command = "SITE_" + resource.substring(0, spaceIndex).toUpperCase();
                                resource = resource.substring(spaceIndex + 1);
                            }
                        }

                        // The lookup is made on FTPDConnection itself, so only methods declared
                        // here are found, while invoke still runs a subclass override. Uppercasing
                        // keeps mixed-case helper methods out of reach.
                        Method ftpcmd = FTPDConnection.class.getDeclaredMethod(command, arg);

                        o[0] = resource;
                        reply = (String) ftpcmd.invoke(this, o);

                    } catch (InvocationTargetException e) {
                        // A NullPointerException usually means a command that needs an argument,
                        // such as TYPE or PORT, was sent without one.
                        Throwable cause = e.getTargetException();
                        if (cause instanceof FTPDException) {
                            reply = "550 " + cause.getMessage();
                        } else if (cause instanceof IOException) {
                            reply = "550 I/O Error: " + cause.getMessage();
                        } else if (cause instanceof NullPointerException) {
                            reply = "501 Syntax error in parameters or arguments.";
                        } else {
                            // Any other cause leaves the loop through the outer catch, which ends
                            // the session.
                            throw e;
                        }
                    } catch (NoSuchMethodException e) {
                        reply = "500 '" + command + "': command not understood.";
                    }
                }
            }
            // Normal end after QUIT, a closed stream or an empty line.
            socket.close();
        } catch (Exception e) {
            try {
                /*
                 * We must extract the real cause since e is a wrapper.
                 */
                Throwable p = e;
                // Unwraps nested reflection wrappers so the 555 reply shows the real error, with
                // newlines removed to keep it on one line.
                while (p instanceof InvocationTargetException) {
                    p = ((InvocationTargetException) p).getTargetException();
                }
                server.notifyExceptionListeners(this, e);
                outcoming.println("555 Error: " + p.toString().replace('\n', ' '));
                socket.close();
            } catch (Exception ee) {
                server.notifyExceptionListeners(this, ee);
            }
        }
        // Runs after both normal and failed endings, and listeners receive a null line as the
        // disconnect event.
        server.clientDisconnected();
        server.notifyListeners(this, null);
    }

    /**
     Thread that opens a socket for PASV transfer.
     */
    class Passive extends Thread {

        // 1 minute timeout
        ServerSocket psock;

        Socket dataSocket;

        Exception error;

        Passive() throws IOException {
            // Port 0 lets the system choose a free port; a backlog of 1 and a bind to the local
            // host address give the address PASV advertises.
            psock = new ServerSocket(0, 1, InetAddress.getLocalHost());
            // A client that never connects within 60 seconds produces an accept timeout, which
            // getConnection then throws.
            psock.setSoTimeout(60 * 1000);
        }

        int getPort() throws IOException {
            return psock.getLocalPort();
        }

        InetAddress getInetAddress() throws IOException {
            return psock.getInetAddress();
        }

        void listen() {
            start();
        }

        /** Called by the main thread to get the connection */
        synchronized Socket getConnection() throws Exception {
            while (dataSocket == null && error == null) {
                wait();
            }
            if (error != null)
                throw error;
            return dataSocket;
        }

        /** Called by the thread to do the accept */
        public synchronized void run() {
            try {
                dataSocket = psock.accept();
                if (dataSocket == null)
                    throw new IOException("Internal error: no connection!");
            } catch (Exception e) {
                /**
                 Pass the error to the main thread
                 */
                error = e;
            }
            try {
                // Closed after one accept, so each PASV allows one data connection.
                psock.close();
            } catch (IOException e) {
            }
            // Wakes the control thread if it is waiting in getConnection.
            notify();
        }
    };

    /**
     ************************************************************************ FTP COMMANDS THEMSELVES.
     ************************************************************************
     */
    protected final static String USER_HELP = "USER username - identify yourself.";

    /**
     * Also logs the user out, so a second USER needs a new PASS; "anonymous" is stored as "ftp".
     */
    protected String USER(String username) {
        this.user = username;
        this.authentified = false;
        if (user.equals("anonymous"))
            user = "ftp";

        // Anonymous logins get no new challenge; the reply asks for an e-mail address as the
        // password.
        if (user.equals("ftp") && server.getAllowAnonymous()) {
            return "331 Guest login ok, send your complete e-mail address as password.";
        }

        challenge = nextChallenge();
        // The reply echoes the name as sent, while user may already hold "ftp".
        return "331 Password required for " + username
                + ((challenge == null) ? "." : (" (" + challenge + ")."));
    }

    protected final static String PASS_HELP = "PASS password - specify login password.";

    /**
     * A null password reaches startsWith and ends as a 501 reply from run.
     */
    protected String PASS(String password) throws InterruptedException {
        if (user == null) {
            Thread.sleep(1000); // make brute force impratical
            return "530 Login incorrect.";
        }
        if (authentified) {
            return "503 Login with USER first.";
        }
        multilineAllowed = !password.startsWith("-");
        // userHome returns the home directory on success and null on failure; a failed try keeps
        // user, so PASS can be retried.
        String home = server.userHome(user, password, challenge);
        if (home != null) {
            authentified = true;
            this.path = home;
            return "230 User " + user + " logged in.";
        } else {
            Thread.sleep(1000); // make brute force impratical
            return "530 Login incorrect.";
        }
    }

    protected final static String CWD_HELP = "CWD dir - change current directory.";

    /**
     * canList is the test for a directory; path changes only when the target is listable.
     */
    protected String CWD(String dir) throws IOException, FTPDException {
        String newDir = makePath(dir);
        VirtualObject f = server.produceObject(newDir, user);

        if (!f.canList()) {
            return "550 '" + dir + "': Directory not accessible.";
        } else {
            Reader r = f.getAnnotationReader();
            path = newDir;
            // Each annotation line becomes a "250-" continuation line ending in CRLF, and the
            // final line "250 CWD command successful." closes the multi-line reply.
            if (r != null && multilineAllowed) {
                StringBuffer buf = new StringBuffer();
                BufferedReader rd = new BufferedReader(r);
                String line;
                boolean first = true;
                while ((line = rd.readLine()) != null) {
                    buf.append("250-");
                    first = false;
                    buf.append(line);
                    buf.append("\r\n");
                }
                buf.append("250 CWD command successful.");
                return buf.toString();
            } else
                return "250 CWD command successful.";
        }
    }

    protected final static String CDUP_HELP = "CDUP - go to the parent directory.";

    protected String CDUP(String dummy) throws IOException, FTPDException {
        // Goes up one level through the ".." handling in makePath.
        return CWD("..");
    }

    protected final static String PWD_HELP = "PWD - obtain current directory.";

    protected String PWD(String dummy) {
        // Newlines are replaced so the 257 reply stays on one line.
        return "257 \"" + path.replace('\n', ' ') + "\" is current directory.";
    }

    protected final static String TYPE_HELP = "TYPE type - transfer mode: I for binary, A for ASCII transfer.";

    protected String TYPE(String type) {
        // Only "I" or "A" is accepted; forms with a second parameter, such as "A N", get a 500.
        type = type.toUpperCase();
        if (type.equals("I")) {
            dataMode = DATA_BIN;
            return "200 Type set to I.";
        } else if (type.equals("A")) {
            dataMode = DATA_ASCII;
            return "200 Type set to A.";
        } else
            return "500 'TYPE " + type + "': command not understood.";
    }

    protected final static String PORT_HELP = "PORT a1,a2,a3,a4,p1,p2 - set up a data port on the client.";

    protected String PORT(String address) throws UnknownHostException {
        int i1 = address.lastIndexOf(',');
        if (i1 < 0) {
            return "500 'PORT " + address + "': command not understood.";
        }
        int i2 = address.lastIndexOf(',', i1 - 1);
        if (i2 < 0) {
            return "500 'PORT " + address + "': command not understood.";
        }
        try {
            InetAddress host = InetAddress.getByName(address.substring(0, i2).replace(',', '.'));
            int port = Integer.parseInt(address.substring(i2 + 1, i1)) * 256
                    + Integer.parseInt(address.substring(i1 + 1));
            // The data host must equal the peer of the control connection, and the port must be in
            // 1..65535.
            if (!host.equals(socket.getInetAddress()) || port < 1 || port > 65535) {
                return "501 Illegal PORT command.";
            }
            dataHost = host;
            dataPort = port;
            return "200 PORT command successful.";
        } catch (NumberFormatException e) {
            return "500 'PORT " + address + "': command not understood.";
        }
    }

    protected final static String PASV_HELP = "PASV - request a data port on the server.";

    protected String PASV(String dummy) throws IOException {
        // Closing the previous listener's server socket makes its pending accept fail.
        if (passive != null) {
            passive.psock.close();
        }
        passive = new Passive();
        // Listening starts before the 227 reply, so the client can connect as soon as it reads it.
        passive.listen();

        int pport = passive.getPort();
        InetAddress paddr = passive.getInetAddress();
        String addrStr = paddr.getHostAddress().replace('.', ',');
        // The port is split into high and low bytes: 50000 becomes 195 and 80, and 195*256+80 =
        // 50000.
        return "227 Entering Passive Mode (" + addrStr + ',' + (pport >> 8) + ',' + (pport & 0xFF)
                + ")";
    }

    protected final static String RETR_HELP = "RETR name - retrieve a file.";

    protected String RETR(String name) throws Exception {

        name = makePath(name);

        VirtualObject f = server.produceObject(name, user);

        // Not readable gives 550 when the name is a directory and 553 otherwise.
        if (!f.canRead()) {
            return (f.canList()) ? ("550 '" + name + "' is a directory.") : ("553 '" + name
                    + "': cannot read.");
        } else {
            // f.size() supplies the byte count shown in the 150 reply.
            Socket dataConnection = buildDataConnection(name, getDataType(), f.size());
            OutputStream out = dataConnection.getOutputStream();
            f.read(out, dataMode, restartOffset);
            restartOffset = 0;
            dataConnection.close();
            return "226 " + getDataType() + " transfer complete.";
        }
    }

    protected final static String REST_HELP = "REST offset - start transfer at the specified offset.";

    protected String REST(String arg) {
        try {
            // A missing argument also throws NumberFormatException and so gives a 501 reply.
            restartOffset = new Long(arg).longValue();
        } catch (NumberFormatException e) {
            return "501 '" + arg + "': not a number.";
        }
        if (restartOffset < 0) {
            restartOffset = 0;
            return "501 '" + arg + "': negative offsets not allowed.";
        }
        return "350 Restarting at " + restartOffset + ". Send STOR or RETR to initiate transfer.";
    }

    protected final static String STOR_HELP = "STOR name - store a file.";

    /**
     * The size is unknown in advance, so -1 is passed and the 150 reply shows no byte count.
     */
    protected String STOR(String name) throws Exception {
        name = makePath(name);

        VirtualObject f = server.produceObject(name, user);

        if (!f.canWrite()) {
            return (f.canList()) ? ("550 '" + name + "' is a directory.") : ("553 '" + name
                    + "': cannot write.");
        } else {
            Socket dataConnection = buildDataConnection(name, getDataType(), -1);
            InputStream in = dataConnection.getInputStream();
            try {
                f.write(in, dataMode, restartOffset);
            } catch (Exception e) {
                dataConnection.close();
                restartOffset = 0;
                throw new FTPDException("File transfer failed.");
            }
            restartOffset = 0;
            dataConnection.close();
            return "226 " + getDataType() + " transfer complete.";
        }
    }

    protected final static String APPE_HELP = "APPE name - append to a file.";

    protected String APPE(String name) throws Exception {
        name = makePath(name);

        VirtualObject f = server.produceObject(name, user);

        if (!f.canWrite()) {
            return (f.canList()) ? ("550 '" + name + "' is a directory.") : ("553 '" + name
                    + "': cannot write.");
        } else {
            Socket dataConnection = buildDataConnection(name, getDataType(), -1);
            InputStream in = dataConnection.getInputStream();
            // Passes -1 in place of restartOffset, and a pending REST offset is discarded.
            f.write(in, dataMode, -1);
            restartOffset = 0;
            dataConnection.close();
            return "226 " + getDataType() + " transfer complete.";
        }
    }

    protected final static String SIZE_HELP = "SIZE name - get a file size in bytes.";

    protected String SIZE(String file) throws Exception {
        file = makePath(file);
        VirtualObject f = server.produceObject(file, user);
        // Directories are not readable, so SIZE on one gives 553.
        if (!f.canRead())
            return "553 '" + file + "': cannot read.";
        else
            return "213 " + f.size();
    }

    protected final static String MDTM_HELP = "MDTM name - get a file modification time.";

    protected String MDTM(String file) throws Exception {
        file = makePath(file);
        VirtualObject f = server.produceObject(file, user);
        Calendar cal;
        // Directories pass through canList as well as files.
        if (!f.canRead() && !f.canList())
            return "553 '" + file + "': cannot read.";
        else {
            // Fields are read in UTC and joined as YYYYMMDDhhmmss; Calendar months count from 0,
            // so March (2) prints as "03".
            cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            cal.setTime(new Date(f.lastModified()));

            NumberFormat f02 = NumberFormat.getInstance();
            f02.setGroupingUsed(false); // %@$#! locale
            // Pads each field to two digits, for example 7 minutes becomes "07".
            f02.setMinimumIntegerDigits(2);

            return "213 " + cal.get(Calendar.YEAR) + f02.format(cal.get(Calendar.MONTH) + 1)
                    + f02.format(cal.get(Calendar.DATE)) + f02.format(cal.get(Calendar.HOUR_OF_DAY))
                    + f02.format(cal.get(Calendar.MINUTE)) + f02.format(cal.get(Calendar.SECOND));
        }
    }

    protected final static String NLST_HELP = "NLST name - get directory file list.";

    protected String NLST(String name) throws Exception {

        // false asks VirtualObject.list for the short name list; LIST passes true for the detailed
        // form.
        return LIST(name, false);
    }

    protected final static String LIST_HELP = "LIST name - get detailed directory file list.";

    protected String LIST(String name) throws Exception {
        return LIST(name, true);
    }

    protected final static String SYST_HELP = "SYST name - report system version.";

    protected String SYST(String name) throws IOException {
        // Reports a Unix system type, the form clients use to parse listings.
        return "215 UNIX Type: L8 Version: " + server.getVersion();
    }

    protected final static String RNFR_HELP = "RNFR name - specify a file to be renamed.";

    protected String RNFR(String file) throws IOException, FTPDException {
        file = makePath(file);
        VirtualObject f = server.produceObject(file, user);

        if (!f.canRead() && !f.canList())
            return "550 '" + file + "': File not accessible.";
        else {
            // Stores the resolved path; run drops it unless RNTO comes next.
            renameName = file;
            return "350 File exists, ready for destination name.";
        }
    }

    protected final static String RNTO_HELP = "RNTO name - rename to a name.";

    protected String RNTO(String to) throws FTPDException {
        if (renameName == null) {
            return "503 Bad sequence of commands: RNFR expected.";
        }
        to = makePath(to);
        // The target is resolved against the current path at the time of RNTO, and its existence
        // is not checked.
        VirtualObject t = server.produceObject(to, user);
        VirtualObject f = server.produceObject(renameName, user);

        f.renameTo(t);
        return "250 RNTO command successful.";
    }

    protected final static String MKD_HELP = "MKD name - create a directory.";

    protected String MKD(String name) throws FTPDException {
        name = makePath(name);

        VirtualObject f = server.produceObject(name, user);

        // An object that is neither readable nor listable is treated as absent, and only then is
        // the directory created.
        if (!f.canRead() && !f.canList()) {
            f.mkdir();
            return "257 MKD command successful.";
        } else
            return "550 '" + name + "': File already exists.";
    }

    protected final static String DELE_HELP = "DELE name - delete a file.";

    protected String DELE(String name) throws FTPDException {
        name = makePath(name);

        VirtualObject f = server.produceObject(name, user);

        // DELE and RMD use the same existence test and the same delete call.
        if (!f.canRead() && !f.canList()) {
            return "550 '" + name + "': File not accessible.";
        } else {
            f.delete();
            return "250 DELE command successful.";
        }
    }

    protected final static String RMD_HELP = "RMD name - remove a directory.";

    protected String RMD(String name) throws FTPDException {
        name = makePath(name);

        VirtualObject f = server.produceObject(name, user);

        if (!f.canRead() && !f.canList()) {
            return "550 '" + name + "': File not accessible.";
        } else {
            f.delete();
            return "250 RMD command successful.";
        }
    }

    protected final static String HELP_HELP = "HELP command - information on a command.";

    protected String HELP(String dummy) throws FTPDException {
        return HELP(dummy, false);
    }

    /**
     * "SITE HELP HELP" reaches HELP("HELP", true), which looks up this field by the name
     * SITE_HELP_HELP.
     */
    protected final static String SITE_HELP_HELP = "HELP command - information on a site command.";

    protected String SITE_HELP(String dummy) throws FTPDException {
        return HELP(dummy, true);
    }

    protected final static String NOOP_HELP = "NOOP - ignored.";

    protected String NOOP(String dummy) {
        return "200 NOOP command successful.";
    }

    protected final static String SITE_MIME = "MIME file - find out MIME-type of a file.";

    protected final static String HELP_QUIT = "QUIT - close the connection.";

    /**
     * Fields and methods have separate names in Java, so this field can share its name with the
     * SITE_HELP method. "HELP SITE" finds this text through the field name SITE_HELP.
     */
    protected final static String SITE_HELP = "SITE <cmd> - site-specific commands.";

    protected String SITE_MIME(String dummy) throws FTPDException {
        String name = makePath(dummy);

        VirtualObject f = server.produceObject(name, user);

        // Directories are rejected before the readability test; newlines are removed from the MIME
        // type to keep the reply on one line.
        if (f.canList())
            return "550 '" + name + "': is a directory.";
        else if (!f.canRead()) {
            return "550 '" + name + "': File not accessible.";
        } else
            return "213 " + f.getMimeType().replace('\n', ' ') + ".";
    }

    protected String LIST(String name, boolean mode) throws Exception {
        String pattern = null;
        // A null argument lists the current directory.
        if (!(name != null && name != "")) {
            name = path;
        } else if (name.indexOf('*') >= 0 || name.indexOf('?') >= 0 || name.indexOf('[') >= 0
                || name.startsWith("~") || name.indexOf('{') >= 0) {
            // A glob character or a leading '~' makes the whole argument a pattern applied to the
            // current directory; "LIST *.txt" lists path with pattern "*.txt".
            pattern = name;
            name = path;
        } else
            name = makePath(name);

        if (debug())
            System.out.println("Listing: " + name);

        try {
            VirtualObject f = server.produceObject(name, user);

            if (!f.canList()) {
                return "550 '" + name + "': not a directory.";
            } else {
                // The 150 reply always says ASCII, whatever TYPE is set to.
                Socket dataConnection = buildDataConnection(name, "ASCII", -1);
                OutputStream out = dataConnection.getOutputStream();
                PrintWriter writer = new PrintWriter(new OutputStreamWriter(out));
                f.list(writer, pattern, mode);
                // Closing the writer first flushes the buffered listing before the socket closes.
                writer.close();
                dataConnection.close();
                return "226 ASCII transfer complete.";
            }
        } catch (IOException e) {
            // Only an IOException is caught here; an FTPDException from buildDataConnection goes
            // back to run and becomes a 550 reply.
            return "550 " + e.getMessage().replace('\n', ' ');
        }

    }

    protected String HELP(String command, boolean site) {

        if (command != null) {
            command = command.toUpperCase();
            try {
                // The field name is built from the argument: "HELP list" reads LIST_HELP and
                // replies "214 LIST name - get detailed directory file list.". Any lookup failure
                // gives 502.
                Field f = getClass().getDeclaredField(((site) ? "SITE_" : "") + command + "_HELP");
                if (site)
                    return "214 SITE " + f.get(this);
                else
                    return "214 " + f.get(this);
            } catch (Exception e) {
                return "502 '" + command + "': No help available.";
            }
        }

        StringBuffer buffer = new StringBuffer();
        Method[] methods;
        int col;
        if (site) {
            buffer.append("214-The following site commands are implemented:");
            col = 0;
        } else {
            // QUIT and SITE have no methods matching the scan below, so they are written by hand,
            // and col starts at 2 to count them.
            buffer
                    .append("214-The following commands are implemented:\n\r   QUIT    SITE    ");
            col = 2;
        }

        // The JDK does not fix the order of getDeclaredMethods, so the order of the list can vary.
        methods = getClass().getDeclaredMethods();

        for (int i = 0; i < methods.length; i++) {
            Class param[] = methods[i].getParameterTypes();
            String cmd = methods[i].getName();
            // Keeps one-String methods with all-uppercase names; the two-argument LIST and HELP
            // overloads are skipped because of their parameter count.
            if (param.length != 1 || param[0] != String.class || !cmd.equals(cmd.toUpperCase())) {
                continue;
            }
            if (site) {
                if (!cmd.startsWith("SITE_"))
                    continue;
                cmd = cmd.substring(5);
            } else if (cmd.startsWith("SITE_")) {
                continue;
            }

            if (col == 0)
                buffer.append("\r\n   ");
            buffer.append(cmd);
            buffer.append(' ');
            // Each name is padded to 8 characters including the trailing space; "PWD" gets five
            // spaces after it.
            for (int j = cmd.length(); j < 7; j++) {
                buffer.append(' ');
            }
            // After 8 names, the next one starts a new line indented by three spaces.
            if (++col == 8)
                col = 0;
        }

        buffer.append("\r\n214 Use '" + ((site) ? "SITE " : "") + "HELP command' for more"
                + " information.");
        return buffer.toString();
    }

}
