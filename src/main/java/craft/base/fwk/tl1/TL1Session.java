/*
 * Runs one TL1 session to a network element, or, in offline mode, against canned responses. init
 * starts a reader thread whose run method connects, synchronizes on the first ';' that follows a
 * newline, starts the heartbeat, sets the TL1SESSION state to READY and then stays in
 * handleTL1ResponseData, a byte-by-byte state machine. sendTL1Command gives each command a numeric
 * CTAG, stores it in the shared messages table, writes it and waits on the command's notify
 * object. The parser finds the command by CTAG, fills it and wakes the caller. cancelHeartbeat,
 * reached on heartbeat failure, idle timeout or I/O error, closes the socket, sets
 * LOST_ASSOCIATION and wakes every waiter.
 */
package craft.base.fwk.tl1;

import craft.base.fwk.Craft;
import craft.base.fwk.event.CraftEvent;
import craft.base.fwk.event.CraftEventManager;
import craft.base.fwk.event.EventType;
import craft.base.fwk.log.Trace;
import craft.base.fwk.state.CraftStateManager;
import craft.base.fwk.state.STATE;
import craft.base.fwk.state.STATENAME;
import craft.base.fwk.tl1.anonym.AnonymNvpParm;
import craft.base.fwk.tl1.anonym.AnonymParmsBlock;
import craft.base.fwk.tl1.anonym.AnonymPosParm;
import craft.base.fwk.tl1.anonym.DynamicParmArray;
import craft.base.fwk.tl1.ao.AoManager;
import craft.base.fwk.tl1.cmds.RTRV_HDR;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The Runnable run method is the body of the reader thread that init starts; all parsing state
 * below belongs to that one thread, while sendTL1Command and the heartbeat run on other threads
 * and share messages, the streams and the counters.
 */
public class TL1Session implements Runnable  {

    /**
     * Connection modes held in networkStatus. OFFLINE never opens a socket and serves responses
     * built by FakeResponseGenerator through the fakeResponses queue. HYBRID talks to the node but
     * swaps in a generated result when the node rejects a command. ONLINE only talks to the node.
     */
    public static final int OFFLINE = 0;
    public static final int ONLINE = 1;
    public static final int HYBRID = 2;

    CraftStateManager stateManager = null;
    CraftEventManager eventManager = null;

    /**
     * readData and sendTL1Command test this on every call, so the mode picks both where responses
     * come from and where commands go.
     */
    public int networkStatus = ONLINE;     // instance variable - can be changed at runtime

    public AoManager aoManager;

    /**
     * Created only in offline mode. sendTL1Command puts each generated response here, and readData
     * blocks on take() until one arrives, so the reader thread sleeps until a command is sent.
     */
    private LinkedBlockingQueue<String> fakeResponses;

    /**
     * Exists only when the Craft instance has tracing on; when traceEnabled is true, echoed
     * commands and responses go here instead of to the console.
     */
    private Trace trace = null;

    private boolean traceEnabled = false;

    public TL1Session (final String ipAddress,
                              final String port,
                          final String networkStatusString,
                                CraftEventManager eventManager,
                                CraftStateManager stateManager,
                               Craft craft) {

        // The two-argument constructor stores the address and port and sets ONLINE; the mode
        // string then overrides it, compared without case, and null or any other text leaves
        // ONLINE.
        this(ipAddress, port);

        if (networkStatusString != null) {
            if ( networkStatusString.equalsIgnoreCase("offline")) {
                networkStatus = OFFLINE;

                // Canned responses are loaded before the queue exists, so buildResponseString in
                // sendTL1Command has data to draw on.
                FakeResponseGenerator.loadCannedResponses();

                fakeResponses = new LinkedBlockingQueue<String>();
            }
            else if (networkStatusString.equalsIgnoreCase("hybrid")){
                networkStatus = HYBRID;
            }
        }

        // craft is dereferenced here and below, so this constructor needs a non-null Craft.
        aoManager = new AoManager(craft);

        this.stateManager = stateManager;
        this.eventManager = eventManager;

        if (craft.traceEnabled) {
            traceEnabled = craft.traceEnabled;
            // The trace is keyed by the node address, one per session.
            trace = new Trace(ipAddress);
        }

    }

    //**************************************************************
    public TL1Session (String ipAddress, String port) {

        // Used on its own, this constructor leaves aoManager, stateManager and eventManager null;
        // only stopAoThread checks for that.
        this.ipAddress = ipAddress;
        this.port = port;

        networkStatus = ONLINE;
    }

    /**
     * The null check lets closeSession run on a session built with the two-argument constructor.
     */
    public void stopAoThread() {
        if (aoManager != null) {
            aoManager.stopAoThread();
        }
    }




    /**
     * Indexed by debugLevel, so the order must match the level constants NOTHING (0) through
     * EVERYTHING (7) declared further down.
     */
    private static final String debugLevelNames[] = {
            "NOTHING",
            "BASIC_SANITY",
            "ADVANCED_SANITY",
            "SHOW_RESPONSES",
            "DEBUG_PER_READ",
            "DEBUG_PER_RESPONSE",
            "DEBUG_PER_STATE",
            "EVERYTHING"
    };

    /**
     * 3 is SHOW_RESPONSES in the level list below.
     */
    private static final int DEFAULT_DEBUG_LEVEL = 3; // SHOW_RESPONSES

    private int debugLevel = DEFAULT_DEBUG_LEVEL;

    /**
     * Steps one level up and stops at EVERYTHING, so debugLevelNames is never indexed past 7; from
     * the default 3 one call gives 4, DEBUG_PER_READ.
     */
    public void increaseDebugInfo() {
        if (debugLevel < EVERYTHING) {
            debugLevel++;
            System.out.println("Increasing the level of debug info to:\n" + debugLevelNames[debugLevel] + "\n");
        }
        else {
            System.out.println("Max level of debug info is already set.\n(" + debugLevelNames[debugLevel] + ")\n");
        }
    }

    /**
     * Steps one level down and stops at NOTHING, keeping the name index at 0 or above.
     */
    public void decreaseDebugInfo() {
        if (debugLevel > NOTHING) {
            debugLevel--;
            System.out.println("Decreasing the level of debug info to:\n" + debugLevelNames[debugLevel] + "\n");
        }
        else {
            System.out.println("Min level of debug info is already set.\n(" + debugLevelNames[debugLevel]+ ")\n");
        }
    }

    public void resetDebugInfoToDefault() {
        debugLevel = DEFAULT_DEBUG_LEVEL;
        System.out.println("Resetting the level of debug info to:\n" + debugLevelNames[debugLevel] + "\n");
    }

    // also set the 'echoing of commands and responses' to true
    public void setDebugLevelToEverything() {
        debugLevel = SHOW_RESPONSES;
        echoCommands = true;
        echoResponses = true;
    }

    // also set the 'echoing of commands and responses' to false
    public void setDebugLevelToNothing() {
        debugLevel = NOTHING;
        echoCommands = false;
        echoResponses = false;
    }

    public void setDebugLevel(int debugLevel) {
        if (debugLevel==HYBRID) {
            debugLevel=NOTHING;
            echoCommands=true;
            echoResponses=true;
        }
    }

    /**
     * Read by sendTL1Command for outgoing text and by the parser when a partial response ends.
     */
    private boolean echoCommands = false;     // echo sent commands to the console or trace
    private boolean echoResponses = false;    // echo received responses to the console or trace

    ///////////////////////////////////////////////////////////////////
    //
    // The Heartbeat object will run at intervals of HEARTBEAT_INTERVAL milliseconds

    private static final int ONE_SECOND = 1000;

    /**
     * 30 heartbeats of 1000 ms give HEARTBEAT_INTERVAL = 30000 ms, used both as the wait between
     * heartbeats and as the reply timeout of each RTRV-HDR.
     */
    private static final int SECONDS_PER_HEARTBEAT = 30;
    private static final int HEARTBEAT_INTERVAL = SECONDS_PER_HEARTBEAT*ONE_SECOND;

    private static final int SECONDS_PER_MINUTE = 60;
    /**
     * Integer division: 60 / 30 = 2. The minute conversions in getIdleSessionTimeoutMinutes and
     * setIdleSessionTimeout are exact only while SECONDS_PER_HEARTBEAT divides 60; 45 seconds
     * would give 1.
     */
    private static final int HEARTBEATS_PER_MINUTE = SECONDS_PER_MINUTE/SECONDS_PER_HEARTBEAT;

    private static final String ctagPrefix = "Z";

    private static final String heartbeatMessage = "rtrv-hdr:::"+ctagPrefix+"0;";

    /**
     * Stored in a command's defaultErrorMessage when its wait ends without the parser having
     * marked it notified.
     */
    public static final String COMMAND_TIMEOUT_MESSAGE = "Command Timed Out (it might still eventually Complete - try the refresh button)";

    // Periodically sends RTRV-HDR to detect a silent socket and to enforce the idle session timeout
    private class Heartbeat implements Runnable {

        /**
         * silentSocketCount must go above this, so the fourth unanswered heartbeat in a row sets
         * LOA; readData clears the count whenever any bytes arrive, so the misses must come with
         * no traffic at all.
         */
        private static final int loaHeartbeatCount = 3; // num of errant socket communications before being set to loa status

        /**
         * After one interval, sends RTRV-HDR each cycle. A missed reply increments
         * silentSocketCount and loops at once, since sendTL1Command already waited one interval.
         * An answered one checks and bumps the idle count, then waits one interval. Each wait is
         * on this Heartbeat object, which cancelHeartbeat notifies, so a cancel ends the wait
         * early and the loop stops because the heartbeat field is then null.
         */
        public void run() {

            // Each heartbeat thread starts counting idle time from zero.
            idleHeartbeatCount = 0;

            try {
                synchronized(this) {
                    this.wait(HEARTBEAT_INTERVAL);
                }

                RTRV_HDR rtrvHdrCommand;

                do {

                    rtrvHdrCommand = new RTRV_HDR();
                    // Caps the wait in sendTL1Command at one interval, so a dead link yields null
                    // after about 30 seconds instead of hanging.
                    rtrvHdrCommand.messageTimeout = HEARTBEAT_INTERVAL; // wait only one heartbeat interval for a response

                    // false keeps the heartbeat from resetting idleHeartbeatCount; only user
                    // commands count as activity.
                    TL1_Message_Def myResponse = sendTL1Command(rtrvHdrCommand, false);

                    if (myResponse == null) {
                        synchronized (silentSocketCount){
                            silentSocketCount ++;
                        }
                        if (silentSocketCount > loaHeartbeatCount) {
                            // false marks this as a silent-socket loss, so readers of the public
                            // flag can tell it apart from an idle timeout.
                            isSessionIdleTimeout = false;
                            cancelHeartbeat();
                            break;
                        }
                    }
                    else {
                        // A value of -1, stored for zero or negative minutes, turns this check
                        // off. With the default 59 the check runs before the increment, so it
                        // fires on the 60th answered heartbeat with no user command in between,
                        // about 30 minutes.
                        if ((idleTimeoutHeartbeatCount > 0) && (idleHeartbeatCount >= idleTimeoutHeartbeatCount )) {

                            isSessionIdleTimeout = true;
                            cancelHeartbeat();
                            break; // stops this thread; cancelHeartbeat() closes the socket connection
                        }

                        synchronized(idleHeartbeatCount) {
                            idleHeartbeatCount ++;
                        }

                        synchronized (this) {
                            wait(HEARTBEAT_INTERVAL);
                        }
                    }

                } while (heartbeat != null);
            }
            catch(InterruptedException e){
                // Reached only if the heartbeat thread is interrupted; clearing heartbeat lets
                // startHeartbeat create a new one.
                if (debugLevel >= BASIC_SANITY) {
                    System.out.println("WARNING:  heartbeat was notified ... but not to shutdown?!?");
                }
                heartbeat = null;
            }
            if (debugLevel >= SHOW_RESPONSES) {
                System.out.println("Hearbeat stopped naturally");
            }
        }
    }

    /**
     * Non-null while a heartbeat thread should run; startHeartbeat and cancelHeartbeat test and
     * change it under the session's monitor.
     */
    private Heartbeat heartbeat = null;

    /**
     * Answered heartbeats since the last user command; sendTL1Command with resetIdleTimer true
     * sets it back to 0 before and after each command.
     */
    private Integer idleHeartbeatCount = 0;
    public boolean isSessionIdleTimeout = false;

    /**
     * Idle limit counted in heartbeats; 59 reads back as 59 / 2 = 29 minutes from
     * getIdleSessionTimeoutMinutes.
     */
    private int idleTimeoutHeartbeatCount = 59;

    /**
     * Consecutive heartbeats with no reply and no bytes read in between.
     */
    private Integer silentSocketCount = 0;

    /**
     * Test-and-set under the lock means concurrent calls start at most one thread; the thread
     * starts outside the lock. Maximum priority keeps heartbeats on time while the reader is busy.
     */
    public void startHeartbeat() {
        boolean bStartHeartbeat = false;

        synchronized (this) {
            if (heartbeat == null) {
                bStartHeartbeat = true;
                heartbeat = new Heartbeat();
            }
        }

        if (bStartHeartbeat) {
            Thread heartbeatThread = new Thread(heartbeat);
            heartbeatThread.setPriority(Thread.MAX_PRIORITY);
            heartbeatThread.start();
            if (debugLevel >= BASIC_SANITY) {
                System.out.println("Started the Heartbeat");
            }
        }
    }

    /**
     * Moves the heartbeat, socket and streams into locals and nulls the fields under one lock, so
     * of several concurrent callers (heartbeat, reader thread, sender) only the first finds them
     * and tears down. The socket is taken and closed only in that same case, when a heartbeat was
     * present. unblockAll runs on every call.
     */
    public  void cancelHeartbeat() {

        Heartbeat localHeartbeat = null;
        Socket localSocket = null;
        InputStream localInputStream = null;
        OutputStream localOutputStream = null;

        synchronized (this) {
            if (heartbeat != null) {
                localHeartbeat = heartbeat;
                heartbeat = null;

                localSocket = socket;
                socket = null;

                localInputStream = tl1InputStream;
                tl1InputStream = null;

                localOutputStream = tl1OutputStream;
                tl1OutputStream = null;

            }
        }

        if (localHeartbeat != null) {
            synchronized(localHeartbeat) {
                // Wakes a heartbeat sleeping in wait(); its loop then sees heartbeat null and
                // ends.
                localHeartbeat.notifyAll();
            }
            if (debugLevel >= BASIC_SANITY) {
                System.out.println("Stopped the Heartbeat");
            }
            if (debugLevel >= SHOW_RESPONSES) {
                System.out.println("Setting LOA state");
            }
            // LOST_ASSOCIATION makes every later sendTL1Command return null without sending.
            stateManager.setStateValue(STATENAME.TL1SESSION, STATE.LOST_ASSOCIATION);
        }
        if (localSocket != null) {
            try {
                // Closing the socket makes the reader thread's blocking read throw an IOException,
                // which leads back here through run and ioError; by then heartbeat is null, so
                // that second call only unblocks waiters. Close errors are ignored.
                localSocket.close();
                localInputStream.close();
                localOutputStream.close();
            }
            catch (Exception e) {}
        }

        // Wakes every caller still waiting on a command; since they were not marked notified they
        // return null with the timeout message.
        unblockAll();
    }

    /**
     * Integer division by 2: the default 59 gives 29, and the disabled value -1 gives 0 because
     * Java truncates toward zero.
     */
    public int getIdleSessionTimeoutMinutes() {
        return (idleTimeoutHeartbeatCount / HEARTBEATS_PER_MINUTE); //see SECONDS_PER_HEARTBEAT
    }

    /**
     * Minutes become heartbeat counts, e.g. 15 minutes gives 30 heartbeats. Zero or negative
     * stores -1, which the heartbeat's idleTimeoutHeartbeatCount > 0 test treats as no idle
     * timeout.
     */
    public void setIdleSessionTimeout(int minutes) {

        if (minutes > 0) {
            idleTimeoutHeartbeatCount = minutes * HEARTBEATS_PER_MINUTE;
        }
        else {
            idleTimeoutHeartbeatCount = -1;
        }
    }

    /**
     * The thread running run; only init creates it.
     */
    private Thread reader = null;

    /**
     * Updated by the parser whenever a response header carries a different TID, which also fires a
     * TID_CHANGE event; offline mode sets it to a fixed name.
     */
    private String currentTid = null;
    private String currentIp = "203.0.113.56";
    private boolean shutdown = false;

    /**
     * Opened in run; cancelHeartbeat nulls and closes them, after which sendTL1Command tries to
     * fetch the output stream from socket again.
     */
    protected Socket socket = null;
    protected InputStream tl1InputStream = null;
    protected OutputStream tl1OutputStream = null;

    private static final int MAX_IN_PROGRESS_COMMANDS = 100;
    /**
     * Open-addressing table of in-flight commands: a command goes to slot ctag % 100 or the next
     * free slot after it, wrapping, so at most 100 commands can await responses at once.
     */
    TL1_Message_Def messages[] = new TL1_Message_Def[MAX_IN_PROGRESS_COMMANDS];

    private static final int BUFFER_SIZE = 5000;
    private static final int TEMP_BUFFER_SIZE = 5000;
    private static final int TEMP_COMMENT_BUFFER_SIZE = 500;
    private static final int ORIGINAL_BUFFER_SIZE = 5000;


    byte buffer[] = new byte[BUFFER_SIZE];
    byte tempBuffer[] = new byte[TEMP_BUFFER_SIZE];
    byte tempCommentBuffer[] = new byte[TEMP_COMMENT_BUFFER_SIZE];
    byte originalBuffer[] = new byte[ORIGINAL_BUFFER_SIZE];

    /**
     * readToPos is the count of valid bytes in buffer and index the next byte to parse; readData
     * sets both to 0 before each read.
     */
    int readToPos = 0;
    int index = 0;
    int tempIndex = 0;
    int tempCommentIndex = 0;
    int originalIndex = 0;

    String ipAddress = null;
    String port = null;

    /**
     * Next CTAG to hand out; getNextCtagNumber cycles it through 1 to 9999.
     */
    private int ctagInteger = 1;


    /**
     * Fills buffer with the next chunk and returns its length. Offline it blocks on the
     * fake-response queue and copies the string in; sendTL1Command only queues strings shorter
     * than buffer. Online it blocks on the socket for up to 5000 bytes. A negative count throws,
     * which ends handleTL1ResponseData and leads run to ioError.
     */
    private int readData() throws IOException {
        int byteCount = 0;
        index = 0;
        readToPos = 0;

        if (networkStatus == OFFLINE) {
            String nextResponse = null;

            try {
                nextResponse = fakeResponses.take();
            } catch (InterruptedException ie) {
                if (debugLevel >= BASIC_SANITY) {
                    System.out.println("Who's interrupting this blocking queue?");
                }
            }

            byte bytes[] = nextResponse.getBytes();
            byteCount = nextResponse.length();
            for (int i=0; i<byteCount; i++) {
                buffer[i]=bytes[i];
            }
        }
        else {
            byteCount = tl1InputStream.read(buffer, 0, buffer.length);
        }

        if (byteCount < 0) {
            throw new IOException("End of Stream detected: " + byteCount);
        }
        else if (byteCount == 0) {
            if (debugLevel >= BASIC_SANITY) {
                System.out.println("Shouldn't the call to read block until at least one byte is available?!?");
            }
        }
        else {
            // Any bytes at all prove the link alive, even if they do not belong to the heartbeat,
            // so the heartbeat's miss count starts over.
            synchronized (silentSocketCount) { //if anything was returned - then our socket isn't stale .. regardless of what it was
                silentSocketCount = 0;
            }
            readToPos = byteCount;

            if (debugLevel >= DEBUG_PER_READ) {
                System.out.println(" ... just read " + byteCount + " bytes: " + new String(buffer, 0, byteCount));
            }
        }

        return byteCount;
    }


    // basic state values of the response parser
    private static final int END_OF_MESSAGE = 0;
    /**
     * States for the head of a response: a newline, then a space-led header line holding TID, date
     * and time, then a tag line holding response code, tag and status. A ';' at a line start right
     * after the header ends the response early.
     */
    private static final int POTENTIAL_NEW_RESPONSE = 1;

    private static final int HEADER_SPACE = 2;
    private static final int TID = 3;

    private static final int DATE_SPACE = 4;
    private static final int DATE = 5;

    private static final int TIME_SPACE = 6;
    private static final int TIME = 7;

    private static final int POTENTIAL_START_OF_CTAG_LINE = 8;
    private static final int FLAG = 9;

    private static final int TAG_SPACE = 10;
    private static final int TAG = 11;

    private static final int STATUS_SPACE = 12;
    private static final int STATUS = 13;

    private static final int POTENTIAL_END_OF_MESSAGE = 14;

    private static final int RESPONSE_LINE_SPACE = 15;
    private static final int RESPONSE_LINE = 16;


    /**
     * Backslash escapes and "..." strings in the header and in unquoted lines; after one the
     * parser goes back to lastState, one level deep.
     */
    private static final int ESCAPED_CHAR = 17;
    private static final int QUOTED_STRING = 18;
    private static final int ESCAPED_IN_STRING = 19;

    private static final int POTENTIAL_START_OF_COMMENT = 20;
    private static final int COMMENT_STRING = 21;
    private static final int POTENTIAL_END_OF_COMMENT = 22;

    // states for parsing the parameters of a quoted response line
    private static final int QUOTED_RESPONSE_LINE = 40;
    private static final int ESCAPE_IN = 41;
    private static final int INNER_STRING = 42;
    private static final int ESCAPE_OUT = 43;
    private static final int DQUOTE_ESCAPE = 44;

    private static final int WAIT_FOR_NEWLINE = 45;

    private static final int POTENTIAL_RANGE = 46;


    // LEVELS of debugging:
    private static final int NOTHING = 0;
    private static final int BASIC_SANITY = 1;
    private static final int ADVANCED_SANITY = 2;

    private static final int SHOW_RESPONSES = 3;
    private static final int DEBUG_PER_READ = 4;
    private static final int DEBUG_PER_RESPONSE = 5;
    private static final int DEBUG_PER_STATE = 6;

    private static final int EVERYTHING = 7;


    /**
     * Parses the stream forever on the reader thread and returns only by throwing the IOException
     * from readData. All parse state lives in locals outside the read loop, so a response split
     * across reads carries on where it stopped. Command responses are matched by CTAG to a waiting
     * message and autonomous ones are built by aoManager. Each finished partial response is
     * attached and either wakes the sender or goes on the AO queue.
     */
    private void handleTL1ResponseData() throws IOException {

        String tid = null;
        String date = null;
        String time = null;
        String flag = null;
        byte responseByte = 0;
        String tag = null;
        int extractedCtagInt = 0;
        boolean isAo = false;
        LinkedList<String> modifiers = null;
        String status = null;
        String responseLine = null;
        TL1_Message_Def currentTL1Message = null;
        String lastComment = null;

        // Used in HELPER mode: the message's expected blocks, with blockIndex counting
        // ':'-separated blocks and parmIndex counting ','-separated parameters within the current
        // block of a quoted line.
        ParamBlock[] messageBlocks = null;
        ParamBlock currentBlock = null;
        Param[] currentBlockParms = null;
        int blockParmCount = -1;
        int blockCount = -1;

        int blockIndex = -1;
        int parmIndex = -1;

        String extractedValue = null;
        String extractedNvpName = null;

        // output collects one HELPER payload line. The anonym objects hold one line in the other
        // mode: one AnonymParmsBlock per block, plus a flat array indexed through the message's
        // maps.
        PayloadLineInterface output = null;
        LinkedList<AnonymParmsBlock> anonymBlocks = null;
        AnonymParmsBlock anonymBlock = null;
        DynamicParmArray anonymParms = null;

        // -1 means no output slot has been chosen for the current value yet.
        int outputParmIndex = -1;
        // Set by "&&" so the next value is stored as the end of a range instead of a plain value.
        boolean endRange = false;    // for ranges only


        ParseTo parseTo = ParseTo.HELPER; // this is the desired result

        int currentState = END_OF_MESSAGE;
        int lastState = END_OF_MESSAGE; // this is used for nested states

        byte currentByte = 0;

        // Parsing starts at SHOW_RESPONSES with command and response echoing on, replacing
        // whatever level and echo settings the session had.
        setDebugLevelToEverything();

        while (true) {

            try {
                readData();
            }
            catch (IOException ioe) {
                throw(ioe);
            }

            while (index < readToPos) {

                try {
                    currentByte = buffer[index];

                    try {
                        // Every byte is also copied raw; POTENTIAL_NEW_RESPONSE rewinds this at
                        // each header. Overflow here is caught on its own, so parsing continues
                        // even when the raw copy is lost.
                        originalBuffer[originalIndex++] = currentByte;
                    }
                    catch (Exception e) {
                        if (debugLevel >= BASIC_SANITY) {
                            System.out.println("exception with 'originalString': " + e);
                        }
                    }

                    if (debugLevel >= DEBUG_PER_STATE) {
                        System.out.println("State: " + currentState + " index: " + index + " currentByte: " + currentByte);
                    }

                    switch (currentState) {
                        case END_OF_MESSAGE:
                            // Everything is ignored until a newline, because a response can only
                            // begin at the start of a line.
                            if (currentByte == '\n') {
                                currentState = POTENTIAL_NEW_RESPONSE;
                            }
                            break;
                        case POTENTIAL_NEW_RESPONSE:
                            // A space right after a newline opens a header line. Rewinding
                            // originalIndex drops the newline and space already stored, so the raw
                            // text starts with the header's next byte. Clearing lastComment keeps
                            // comments of the previous response out of this one.
                            if (currentByte == ' ') {
                                originalIndex = 0; // this will abort the original buffer
                                currentState = HEADER_SPACE;

                                lastComment = null;
                            }
                            else if (currentByte != '\n') {
                                currentState = END_OF_MESSAGE;
                            }
                            break;
                        case HEADER_SPACE:
                            // The first non-space character starts the TID; a quote or backslash
                            // starts it as quoted or escaped text with an empty buffer and returns
                            // to TID afterwards.
                            if (currentByte == '\"') {
                                tempIndex = 0;
                                lastState = TID;
                                currentState = QUOTED_STRING;
                            }
                            else if (currentByte == '\\') {
                                tempIndex = 0;
                                lastState = TID;
                                currentState = ESCAPED_CHAR;
                            }
                            else if (currentByte != ' ') {
                                tempIndex = 0;
                                tempBuffer[tempIndex++] = currentByte; // put the first char in
                                currentState = TID;
                            }
                            // keep looking for the first non-space char
                            break;
                        case TID:
                            // The TID ends at the first unquoted space. A TID different from the
                            // last one seen updates currentTid and fires a TID_CHANGE event, so
                            // the first response of a session always fires one.
                            if (currentByte == ' ') {
                                tid = new String(tempBuffer, 0, tempIndex);
                                if (!tid.equals(currentTid)) {
                                    Object[] inputArray = {tid};

                                    currentTid = tid;
                                    eventManager.triggerEvent(new CraftEvent(EventType.TID_CHANGE, currentTid));
                                }

                                currentState = DATE_SPACE;
                            }
                            else if (currentByte == '\"') {
                                lastState = TID;
                                currentState = QUOTED_STRING;
                            }
                            else if (currentByte == '\\') {
                                lastState = TID;
                                currentState = ESCAPED_CHAR;
                            }
                            else {
                                tempBuffer[tempIndex++] = currentByte;
                            }
                            break;
                        // Date and time are taken as plain space-free tokens; the time ends at CR
                        // or LF, which ends the header line.
                        case DATE_SPACE:
                            if (currentByte != ' ') {
                                tempIndex = 0;
                                tempBuffer[tempIndex++] = currentByte; // put the first char in
                                currentState = DATE;
                            }
                            else {
                                // keep looking for the first non-space char
                            }
                            break;
                        case DATE:
                            if (currentByte == ' ') {
                                date = new String(tempBuffer, 0, tempIndex);

                                currentState = TIME_SPACE;
                            }
                            else {
                                tempBuffer[tempIndex++] = currentByte;
                            }
                            break;
                        case TIME_SPACE:
                            if (currentByte != ' ') {
                                tempIndex = 0;
                                tempBuffer[tempIndex++] = currentByte; // put the first char in
                                currentState = TIME;
                            }
                            else {
                                // keep looking for the first non-space char
                            }
                            break;
                        case TIME:
                            if (currentByte == '\r' || currentByte == '\n') {
                                time = new String(tempBuffer, 0, tempIndex);

                                tempIndex = 0;

                                currentState = POTENTIAL_START_OF_CTAG_LINE;

                            }
                            else {
                                tempBuffer[tempIndex++] = currentByte;
                            }
                            break;
                        case POTENTIAL_START_OF_CTAG_LINE:

                            // A space means another header line, which is parsed the same way and
                            // replaces TID, date and time. A ';' ends a response with no tag line,
                            // and line breaks are skipped.
                            if (currentByte == ' ') {
                                currentState = HEADER_SPACE;
                            }
                            else if (currentByte == ';') {
                                currentState = END_OF_MESSAGE;
                            }
                            else if (currentByte == '\n' || currentByte == '\r') {
                                // newline chars are skipped
                            }
                            else {

                                responseByte = currentByte;

                                tempIndex = 0;
                                tempBuffer[tempIndex++] = currentByte;

                                extractedCtagInt = 0;
                                // The first character of the tag line is the response code; 'A'
                                // and '*' are handled as autonomous messages and 'M' as a command
                                // response, while any other code is logged and handled like 'M'.
                                isAo = (responseByte == 'A' || responseByte == '*');

                                currentState = FLAG;

                                if (!isAo && responseByte != 'M' && debugLevel >= BASIC_SANITY) {
                                    System.out.println("BASIC_SANITY: response byte is: " + responseByte);
                                }
                            }
                            break;
                        case FLAG:
                            // The code token runs up to the first space, e.g. "M" or "*C".
                            if (currentByte == ' ') {
                                flag = new String(tempBuffer, 0, tempIndex);

                                tempIndex = 0;

                                currentState = TAG_SPACE;
                            }
                            else {
                                tempBuffer[tempIndex++] = currentByte;
                            }
                            break;
                        case TAG_SPACE:
                            if (currentByte != ' ') {
                                tempIndex = 0;
                                tempBuffer[tempIndex++] = currentByte;   // put the first char in

                                // Only digits count toward the CTAG number: "123" builds 1, 12,
                                // 123, and "Z12" builds 0, 1, 12 because the leading letter is
                                // skipped, though the text form in tag keeps it.
                                if (currentByte >= '0' && currentByte <= '9') {
                                    extractedCtagInt = currentByte - '0';
                                }

                                currentState = TAG;
                            }
                            else {
                                // keep looking for the first non-space char
                            }
                            break;
                        case TAG:
                            if (currentByte == ' ') {
                                tag = new String(tempBuffer, 0, tempIndex);

                                tempIndex = 0;

                                currentState = STATUS_SPACE;
                            }
                            else {
                                if (currentByte >= '0' && currentByte <= '9') {
                                    extractedCtagInt = (extractedCtagInt * 10) + (currentByte - '0');
                                }

                                tempBuffer[tempIndex++] = currentByte;
                            }
                            break;
                        case STATUS_SPACE:

                            if (currentByte != ' ') {
                                tempIndex = 0;
                                tempBuffer[tempIndex++] = currentByte;   // put the first char in

                                currentState = STATUS;

                                // Autonomous messages keep the rest of their tag line as a list of
                                // modifiers instead of a status.
                                if (isAo) {
                                    modifiers = new LinkedList<String>();
                                }
                            }
                            else {
                                // found a space just keep looking for something that's not a space
                            }
                            break;
                        case STATUS:
                            // The tag line ends at CR or LF, and everything tied to the previous
                            // response is reset. An autonomous line such as "A  123 REPT ALM EQPT"
                            // yields modifiers REPT, ALM and EQPT and a new message from
                            // aoManager. A command response with CTAG 0 finds no message, so its
                            // body is parsed and dropped. Any other CTAG is looked up among
                            // in-flight commands, and a miss also leaves the message null.
                            if (currentByte == '\n' || currentByte == '\r') {
                                currentTL1Message = null;
                                messageBlocks = null;
                                blockCount = -1;
                                blockParmCount = -1;
                                status = null;
                                parseTo = ParseTo.HELPER;


                                if (isAo ) {
                                    if (debugLevel >= ADVANCED_SANITY && extractedCtagInt == 0) {
                                        System.out.println("ADVANCED_SANITY:  Found an A tag of 0 !");
                                    }

                                    if (debugLevel >= DEBUG_PER_RESPONSE) {
                                        System.out.println("Managing A tag: " + extractedCtagInt + "\n");
                                    }

                                    for (String m : new String(tempBuffer, 0, tempIndex).trim().split("\\s+")) modifiers.add(m);

                                    tempIndex = 0;

                                    currentTL1Message = aoManager.createAo(modifiers);
                                }
                                else {
                                    if (extractedCtagInt == 0) {
                                        if (debugLevel >= DEBUG_PER_RESPONSE) {
                                            System.out.println("Found a C tag of zero");
                                        }
                                    }
                                    else {
                                        status = new String(tempBuffer, 0, tempIndex);

                                        tempIndex = 0;

                                        if (debugLevel >= DEBUG_PER_RESPONSE) {
                                            System.out.println("Managing C tag: " + extractedCtagInt + "\n");
                                        }

                                        currentTL1Message = getMessageForCtag(extractedCtagInt);
                                    }
                                }

                                if (currentTL1Message != null) {
                                    // The message decides its own result form: HELPER fills fixed
                                    // parameter slots from its response blocks; any other value
                                    // fills anonymous blocks.
                                    parseTo = currentTL1Message.parseTo;

                                    if (parseTo == ParseTo.HELPER) {
                                        messageBlocks = currentTL1Message.getResponseBlocks();

                                        if (messageBlocks != null) {
                                            blockCount = messageBlocks.length;
                                        }
                                    }

                                    // The lists are made once, on the first partial response, and
                                    // sized by the message's expected counts, so later partial
                                    // responses of the same command append to them.
                                    if (currentTL1Message.partialResponses == null) {
                                        currentTL1Message.partialResponses =
                                            new ArrayList<PartialResponse>(currentTL1Message.partialResponseCountPotential);

                                        if (parseTo == ParseTo.HELPER) {
                                            currentTL1Message.payloadLines =
                                                new ArrayList<Object[]>(currentTL1Message.payloadLineCountPotential);
                                        }
                                        else {
                                            currentTL1Message.parsedPayloadLines =
                                                new ArrayList<ParsedPayloadLine>(currentTL1Message.payloadLineCountPotential);
                                        }
                                    }
                                }

                                if (debugLevel >= DEBUG_PER_RESPONSE) {

                                    System.out.println("Header line is: " + tid + " " + date + " " + time
                                        + "\nTAG line is:    " + flag + " " + tag + " " + status);

                                }

                                currentState = POTENTIAL_END_OF_MESSAGE;
                            }
                            else {
                                tempBuffer[tempIndex++] = currentByte;
                            }
                            break;
                        case POTENTIAL_END_OF_MESSAGE:
                            // A ';', '<' or '>' at a line start ends this partial response, which
                            // carries header, tag data, last comment, the terminator byte and the
                            // raw text.
                            if (currentByte == ';' || currentByte == '<' || currentByte == '>') {

                                if (debugLevel >= DEBUG_PER_RESPONSE) {
                                    System.out.println("END_OF_RESPONSE");
                                }

                                if (currentTL1Message != null) {

                                    String originalResponse = new String(originalBuffer, 0, originalIndex);

                                    PartialResponse currentPartialResponse;

                                    if (isAo) {
                                        currentPartialResponse = new PartialResponse(tid, date, time, flag, tag, modifiers, lastComment, currentByte, originalResponse);
                                    }
                                    else {
                                        currentPartialResponse = new PartialResponse(tid, date, time, flag, tag, status, lastComment, currentByte, originalResponse);
                                    }

                                    currentTL1Message.addPartialResponse(currentPartialResponse);

                                    if (echoResponses) {

                                        if (traceEnabled) {

                                            trace.println("\n < Received response for CTAG " + currentPartialResponse.getTag() + " \n" + currentPartialResponse.echoToConsole() + "\n\n");



                                        } else {

                                            System.out.println("/***************************" +
                                                    "   Partial response   " + "**************************\n" + currentPartialResponse.echoToConsole() + "\n" +
                                                    "***************************************************************************/\n");

                                        }

                                    }

                                    if (isAo) {
                                        aoManager.addAoToProcessingQueue((AoMessage)currentTL1Message);
                                    }
                                    else {
                                        // notified is set while holding the notify object's lock,
                                        // and sendTL1Command tests it under the same lock before
                                        // waiting, so a reply that is parsed before the sender
                                        // starts waiting is still seen.
                                        if (currentTL1Message.isCompleted()) {

                                            Object notifyObject = currentTL1Message.notifyObject;

                                            if (notifyObject == null) {
                                                if (debugLevel >= BASIC_SANITY) {
                                                    System.out.println("Error: no 'notify object' for tag: " + tag);
                                                }
                                            }
                                            else {
                                                synchronized (notifyObject) {
                                                    notifyObject.notifyAll();

                                                    currentTL1Message.notified = true;
                                                }
                                            }
                                        }
                                    }

                                    currentPartialResponse = null;
                                }

                                // Back to waiting for the newline and space that begin the next
                                // response.
                                currentState = END_OF_MESSAGE;
                            }

                            else if (currentByte == ' ') {

                                currentState = RESPONSE_LINE_SPACE;
                            }

                            else if (currentByte == '/') {
                                // this could be a comment

                                tempIndex = 0;
                                lastState = RESPONSE_LINE_SPACE;
                                currentState = POTENTIAL_START_OF_COMMENT;

                            }
                            else if (currentByte == '\"') { // this is a quoted response line
                                tempIndex = 0;

                                currentState = QUOTED_RESPONSE_LINE;

                                //***************************************
                                blockIndex = 0;
                                parmIndex = 0;

                                currentBlock = null;
                                currentBlockParms = null;
                                blockParmCount = -1;

                                outputParmIndex = -1;

                                if (currentTL1Message != null) {

                                    if (blockIndex < blockCount) {
                                        currentBlock = messageBlocks[blockIndex];

                                        if (currentBlock != null) {
                                            currentBlockParms = currentBlock.params;

                                            if (currentBlockParms != null) {
                                                blockParmCount = currentBlockParms.length;
                                            }
                                        }
                                    }

                                    if (parseTo == ParseTo.HELPER) {
                                        output = currentTL1Message.createPayloadLineContainer();
                                    }
                                    else {
                                        //***************************************
                                        currentTL1Message.addNullBlockMap(blockIndex);

                                        anonymBlocks = new LinkedList<AnonymParmsBlock>();
                                        anonymBlock = new AnonymParmsBlock();
                                        anonymBlocks.add(anonymBlock);

                                        anonymParms = new DynamicParmArray(currentTL1Message.anonymousParmCutoff, currentTL1Message.anonymousParmIncrement);
                                        //***************************************
                                    }
                                }
                                //*****************************************

                            }
                            else if (currentByte != '\n' && currentByte != '\r') {
                                // any chars other than the newline chars should be captured

                                tempIndex = 0;
                                tempBuffer[tempIndex++] = currentByte; // put the first char in
                                currentState = RESPONSE_LINE;
                            }
                            // other chars are ignored - example \r or \n

                            break;
                        case RESPONSE_LINE_SPACE:
                            // Leading spaces of a line are skipped; the first real character is
                            // handled as at POTENTIAL_END_OF_MESSAGE, with the same quoted payload
                            // set-up. A bare newline returns there to check the next line.
                            if (currentByte != '\n' && currentByte != '\r') {

                                if (currentByte == '/') {   // check for comments

                                    tempIndex = 0;
                                    lastState = RESPONSE_LINE_SPACE;
                                    currentState = POTENTIAL_START_OF_COMMENT;

                                }
                                else if (currentByte == '\"') { // this is a quoted string
                                    tempIndex = 0;

                                    currentState = QUOTED_RESPONSE_LINE;


                                    //***************************************
                                    blockIndex = 0;
                                    parmIndex = 0;

                                    currentBlock = null;
                                    currentBlockParms = null;
                                    blockParmCount = -1;

                                    outputParmIndex = -1;

                                    if (currentTL1Message != null) {

                                        if (blockIndex < blockCount) {
                                            currentBlock = messageBlocks[blockIndex];

                                            if (currentBlock != null) {
                                                currentBlockParms = currentBlock.params;

                                                if (currentBlockParms != null) {
                                                    blockParmCount = currentBlockParms.length;
                                                }
                                            }
                                        }

                                        if (parseTo == ParseTo.HELPER) {
                                            output = currentTL1Message.createPayloadLineContainer();
                                        }
                                        else {
                                            //***************************************
                                            currentTL1Message.addNullBlockMap(blockIndex);

                                            anonymBlocks = new LinkedList<AnonymParmsBlock>();
                                            anonymBlock = new AnonymParmsBlock();
                                            anonymBlocks.add(anonymBlock);

                                            anonymParms = new DynamicParmArray(currentTL1Message.anonymousParmCutoff, currentTL1Message.anonymousParmIncrement);
                                            //***************************************
                                        }
                                    }

                                } // *********************************
                                else if (currentByte == '\\') {      // if a single '\' is seen - waits for the next char to decide what to do
                                    tempIndex = 0;

                                    lastState = RESPONSE_LINE; // return to lastState
                                    currentState = ESCAPED_CHAR;
                                }
                                else if (currentByte != ' ') {
                                    tempIndex = 0;
                                    tempBuffer[tempIndex++] = currentByte; // put the first char in
                                    currentState = RESPONSE_LINE;
                                }
                                // if currentByte == ' ' then keep looking for first nonspace char
                            }
                            else {
                                currentState = POTENTIAL_END_OF_MESSAGE;
                            }
                            break;
                        case RESPONSE_LINE:

                            // An unquoted line ends at CR or LF and is stored whole as an
                            // additional line of the message, or dropped when no message matched.
                            if (currentByte == '\n' || currentByte == '\r') {

                                if (debugLevel >= DEBUG_PER_RESPONSE) {
                                    System.out.println("RESPONSE_LINE: detected the end of a response line");
                                }

                                responseLine = new String(tempBuffer, 0, tempIndex);

                                if (currentTL1Message != null) {
                                    currentTL1Message.addAdditionalLine(responseLine);
                                }

                                currentState = POTENTIAL_END_OF_MESSAGE;
                            }
                            else if (currentByte == '/') { // if a single '/' is seen ...

                                lastState = RESPONSE_LINE;
                                currentState = POTENTIAL_START_OF_COMMENT; // could be the start of a comment

                            }
                            else if (currentByte == '\"') {

                                // Text before the quote is stored as a line of its own; the quoted
                                // part is then collected into the same buffer, and parsing returns
                                // to RESPONSE_LINE after the closing quote.
                                if (currentTL1Message != null) {
                                    currentTL1Message.addAdditionalLine(new String(tempBuffer, 0, tempIndex)); // first add whatever we have before the quote
                                }

                                lastState = RESPONSE_LINE;
                                currentState = QUOTED_STRING;
                            }
                            else if (currentByte == '\\') { // if a single \ is seen - waits for the next char to decide what to do

                                lastState = RESPONSE_LINE; // return to lastState
                                currentState = ESCAPED_CHAR;

                            }
                            else {
                                tempBuffer[tempIndex++] = currentByte;
                            }
                            break;
                        case ESCAPED_CHAR:
                            // The byte after a backslash is kept as-is, so \" adds a quote
                            // character without opening a quoted string.
                            tempBuffer[tempIndex++] = currentByte;

                            currentState = lastState;

                            break;
                        case QUOTED_STRING:
                            // Quote marks are not kept; only the text between them is collected,
                            // and a backslash inside escapes one byte.
                            if (currentByte == '\"') {
                                currentState = lastState;
                            }
                            else if (currentByte == '\\') {
                                currentState = ESCAPED_IN_STRING;
                            }
                            else {
                                tempBuffer[tempIndex++] = currentByte;
                            }
                            break;
                        case ESCAPED_IN_STRING:
                            tempBuffer[tempIndex++] = currentByte;

                            currentState = QUOTED_STRING;
                            break;
                        case POTENTIAL_START_OF_COMMENT:
                            // A '/' not followed by '*' is ordinary text, so it is put back into
                            // the buffer and the current byte decides the next state.
                            if (currentByte != '*') {

                                tempBuffer[tempIndex++] = '/';

                                if (currentByte == '\n') {
                                    currentState = POTENTIAL_END_OF_MESSAGE;
                                }
                                else if (currentByte == '\\') {
                                    currentState = ESCAPED_CHAR;
                                }
                                else if (currentByte == '\"') {
                                    currentState = QUOTED_STRING;
                                }
                                else if (currentByte == '/') {
                                    currentState = POTENTIAL_START_OF_COMMENT;
                                }
                                else {
                                    currentState = lastState;
                                }
                            }
                            else {
                                currentState = COMMENT_STRING;

                                tempCommentIndex = 0;
                            }
                            break;
                        case COMMENT_STRING:
                            if (currentByte == '*') {
                                currentState = POTENTIAL_END_OF_COMMENT;
                            }
                            else {
                                tempCommentBuffer[tempCommentIndex++] = currentByte;
                            }
                            break;
                        case POTENTIAL_END_OF_COMMENT:
                            if (currentByte == '/') {

                                lastComment = new String(tempCommentBuffer, 0, tempCommentIndex);

                                if (debugLevel >= DEBUG_PER_RESPONSE) {
                                    System.out.println("Found a new comment string: " + lastComment);
                                }

                                currentState = lastState;

                                tempCommentIndex = 0;
                            }
                            else {

                                tempCommentBuffer[tempCommentIndex++] = '*';
                                tempCommentBuffer[tempCommentIndex++] = currentByte;

                                currentState = COMMENT_STRING;
                            }
                            break;
                        case QUOTED_RESPONSE_LINE:

                        // ',', ':', '"' and '&' each end the current value. For
                        // `"SLOT-1:CARD,ACT:PST=IS"`, SLOT-1 is block 0 parameter 0, CARD and ACT
                        // are block 1 parameters 0 and 1, and IS is stored under the name PST in
                        // block 2 when the closing quote arrives.
                        if (currentByte == ',' ||
                                currentByte == ':' ||
                                currentByte == '\"' ||
                                currentByte == '&') {

                            if (currentTL1Message == null) {
                                // a previous line was garbage
                                if (debugLevel >= DEBUG_PER_STATE) {
                                    System.out.print(currentByte);
                                }
                            }
                            else {
                                    extractedValue = new String(tempBuffer, 0, tempIndex);

                                //*******************************************************************************
                                if (parseTo == ParseTo.HELPER) {

                                    // After name=value, the block's parameters are searched by
                                    // exact, case-sensitive label, and the matching parameter's
                                    // position picks the output slot; with no match the value is
                                    // dropped.
                                    if (extractedNvpName != null) { // we just got a complete NVP

                                        if (currentBlockParms == null) {
                                            if (debugLevel >= ADVANCED_SANITY) {
                                                System.out.print("XML divergence?: message sais empty block, data has Nvp: " + extractedNvpName + " - " + (extractedValue==null?"":extractedValue));
                                            }

                                        }
                                        else {
                                            if (outputParmIndex < 0) {
                                                // look the nvp name up among the block's parms
                                                Param currentBlockParm = null;

                                                for (int i=0; i<blockParmCount; i++) {

                                                    currentBlockParm = currentBlockParms[i];

                                                    if (currentBlockParm != null && currentBlockParm.label != null) {
                                                        if (currentBlockParm.label.equals(extractedNvpName)) {

                                                            outputParmIndex = currentBlockParm.position;

                                                            if (currentBlockParm.positional && debugLevel >= ADVANCED_SANITY) {
                                                                System.out.println("XML divergence?: Message sais positional, data sais nvp, for (Block:Parm_pos:Parm_name) - "
                                                                        + blockIndex + ":" + parmIndex + ":" + extractedNvpName);
                                                            }
                                                            break;
                                                        }
                                                    }
                                                }
                                            }

                                            if (outputParmIndex < 0) {
                                                if (debugLevel >= ADVANCED_SANITY) {
                                                    System.out.println("XML divergence?: Didn't find a match for nvp (Block:Parm_pos:Parm_name) - "
                                                            + blockIndex + ":" + parmIndex + ":" + extractedNvpName);
                                                }
                                            }
                                            else {
                                                // After "&&" the value is stored as the end of a
                                                // range in the same slot; the flag is then cleared.
                                                if (endRange) {
                                                    output.setRangeEnd(outputParmIndex, extractedValue);

                                                    endRange = false;
                                                }
                                                else {
                                                    output.set(outputParmIndex, extractedValue);
                                                }

                                            }
                                        }
                                    }
                                    else {
                                        // Without a name the value belongs to the parameter at
                                        // parmIndex. It is kept only if that parameter exists and
                                        // is positional; otherwise it is dropped.
                                        if (parmIndex >= blockParmCount) {

                                            if ((extractedValue != null && !extractedValue.equals(""))
                                                    && debugLevel >= ADVANCED_SANITY) {
                                                System.out.println("XML divergence?: No Message Block for (Block:Parm_pos) - "
                                                        + blockIndex + ":" + parmIndex + "\nLost the data: " + extractedValue);
                                            }
                                        }
                                        else { // we might have something to add to the current output

                                            Param currentBlockParm = currentBlockParms[parmIndex];

                                            if (currentBlockParm != null) {

                                                if (!currentBlockParm.positional) {

                                                    if (extractedValue != null && !extractedValue.equalsIgnoreCase("")) {

                                                        if (debugLevel >= ADVANCED_SANITY) {
                                                            System.out.println("XML divergence? (Lost Data): Message sais nvp, data sais positional, for (Block:Parm_pos:data) - "
                                                                + blockIndex + ":" + parmIndex + ": '" + extractedValue + "'");
                                                        }
                                                    }

                                                }
                                                else {
                                                    outputParmIndex = currentBlockParm.position;

                                                    if (endRange) {
                                                        output.setRangeEnd(outputParmIndex, extractedValue);
                                                        endRange = false;
                                                    }
                                                    else {
                                                        output.set(outputParmIndex, extractedValue);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                //*******************************************************************************
                                else {
                                    // Anonymous mode keeps every value in the current anonymous
                                    // block. addMap gives its index in the flat array, where -1
                                    // means the value stays only in its block.
                                    if (extractedNvpName != null) { // we just got a complete NVP

                                        AnonymNvpParm aParm = anonymBlock.addNameValueParm(extractedNvpName, extractedValue);

                                        if (aParm != null) {
                                            int index = currentTL1Message.addMap(blockIndex, extractedNvpName);

                                            if (index > -1) {
                                                anonymParms.set(index, aParm);
                                            }
                                            else if (debugLevel >= DEBUG_PER_RESPONSE)
                                                System.out.println("no flat mapping for: " + aParm.value);
                                        }
                                    }
                                    else {
                                        AnonymPosParm aParm = anonymBlock.addPositionalParm(parmIndex, extractedValue);

                                        if (aParm != null) {
                                            int index = currentTL1Message.addMap(blockIndex, parmIndex);

                                            if (index > -1) {
                                                anonymParms.set(index, aParm);
                                            }
                                            else if (debugLevel >= DEBUG_PER_RESPONSE)
                                                System.out.println("no flat mapping for: " + aParm.value);
                                        }
                                    }
                                }
                            }
                        }
                        else {
                            // A non-delimiter byte: '=' turns the text so far into the name of a
                            // name-value pair and starts a new value, a backslash may open an
                            // inner string, and other bytes are collected. The break skips the
                            // delimiter handling below.
                            if (currentByte == '=') {
                                // the collected text is the name of a name-value pair
                                extractedNvpName = new String(tempBuffer, 0, tempIndex);
                                tempIndex = 0;
                                extractedValue = null;
                            }
                            else if (currentByte == '\\') {
                                currentState = ESCAPE_IN;
                            }
                            else {
                                tempBuffer[tempIndex++] = currentByte;
                            }
                            break;
                        }

                        // ':' moves to the next block and clears any name. Past the message's last
                        // block, HELPER mode logs and later values find no parameters. In the
                        // other mode blockCount is -1, so every ':' opens a new anonymous block.
                        if (currentByte == ':') {

                            currentBlock = null;
                            currentBlockParms = null;

                            blockIndex ++;

                            parmIndex = 0;
                            blockParmCount = -1;

                            outputParmIndex = -1;

                            extractedNvpName = null;

                            if (currentTL1Message != null) {

                                if (blockIndex < blockCount) {
                                    currentBlock = messageBlocks[blockIndex];

                                    if (currentBlock != null) {
                                        currentBlockParms = currentBlock.params;

                                        if (currentBlockParms != null) {
                                            blockParmCount = currentBlockParms.length;
                                        }
                                    }
                                }
                                else {
                                    if (parseTo == ParseTo.HELPER) {
                                        if (debugLevel >= ADVANCED_SANITY) {
                                            System.out.println("XML divergence?: No Message Block at index - " + blockIndex);
                                        }
                                    }
                                    else {
                                        anonymBlock = new AnonymParmsBlock();
                                        anonymBlocks.add(anonymBlock);
                                        currentTL1Message.addNullBlockMap(blockIndex);
                                    }
                                }
                            }
                        }
                        else if (currentByte == ',') {

                            // ',' moves to the next parameter of the same block and clears the
                            // name, so each value is positional unless it has its own '='.
                            parmIndex++;

                            outputParmIndex = -1;

                            extractedNvpName = null;

                            if (currentTL1Message != null &&
                                    parseTo == ParseTo.HELPER &&
                                    parmIndex >= blockParmCount
                                    && debugLevel >= ADVANCED_SANITY) {
                                System.out.println("XML divergence?: No Message parm at index - (blockIndex : blockParmCount) " + parmIndex
                                        + "  ("+blockIndex+ " : " + blockParmCount);
                            }

                        }
                        else if (currentByte == '\"') {

                            // The closing quote ends the payload line: the collected line is
                            // appended to the message, and the rest of the text line is skipped.
                            outputParmIndex = -1;
                            extractedNvpName = null;

                            currentState = WAIT_FOR_NEWLINE;

                            //*******************************************************************************
                            if (currentTL1Message != null) {

                                if (parseTo == ParseTo.HELPER) {
                                    currentTL1Message.addPayloadLine(output.getObjectArray());

                                }
                                else {
                                    ParsedPayloadLine p = new ParsedPayloadLine(anonymParms, anonymBlocks);

                                    currentTL1Message.parsedPayloadLines.add(p);
                                }
                            }
                            //*******************************************************************************
                        }
                        else if (currentByte == '&') { // start of a range

                            currentState = POTENTIAL_RANGE;
                        }

                        //***************************************

                        tempIndex = 0;

                            extractedValue = null;
                        break;
                        case ESCAPE_IN:
                        // Backslash plus quote opens an inner string, in which ',', ':', '&' and
                        // '=' are plain text; a backslash before anything else keeps that byte.
                        if (currentByte == '\"') {
                            currentState = INNER_STRING;
                        }
                        else {
                            currentState = QUOTED_RESPONSE_LINE;

                            tempBuffer[tempIndex++] = currentByte;
                        }
                        break;
                        case INNER_STRING:
                        // Inside an inner string a backslash should precede the closing quote, and
                        // a quote may be doubled to stand for itself.
                        if (currentByte == '\\') {
                                        // next char should be a '\"'
                            currentState = ESCAPE_OUT;
                        }
                        else if (currentByte == '\"') {
                            currentState = DQUOTE_ESCAPE;
                        }
                        else {
                            tempBuffer[tempIndex++] = currentByte;
                        }
                        break;
                        case ESCAPE_OUT:
                        // \" closes the inner string; a backslash followed by anything else keeps
                        // only that byte and stays inside.
                        if (currentByte == '\"') {
                            currentState = QUOTED_RESPONSE_LINE;
                        }
                        else {
                            currentState = INNER_STRING;
                            tempBuffer[tempIndex++] = currentByte;
                        }
                        break;
                        case DQUOTE_ESCAPE:
                        // A doubled quote adds one quote, so \"say ""hi""\" yields say "hi". A
                        // line break here ends the line, and a single quote followed by another
                        // byte is kept with that byte as though it had been doubled.
                        if (currentByte == '\n' ||
                                        currentByte == '\r') {
                            currentState = POTENTIAL_END_OF_MESSAGE;
                        }
                        else if (currentByte != '\"') {

                            if (debugLevel >= ADVANCED_SANITY) {
                                System.out.println("Error: a single 'double quote' (\") was found in an inner string - proceeding as though it had been properly escaped (\"\")");
                            }

                                        //insert an additional double quote!
                            tempBuffer[tempIndex++] = '\"';
                            tempBuffer[tempIndex++] = currentByte;

                            currentState = INNER_STRING;
                        }
                        else {
                            tempBuffer[tempIndex++] = '\"';

                            currentState = INNER_STRING;
                        }
                        break;
                        case WAIT_FOR_NEWLINE:
                        // Whatever follows the closing quote up to the line break is ignored.
                        if (currentByte == '\r' || currentByte == '\n') {
                                        currentState = POTENTIAL_END_OF_MESSAGE;
                        } else{
                            if (debugLevel >= ADVANCED_SANITY) {
                                System.out.print("X");
                            }
                        }

                        break;
                        case POTENTIAL_RANGE:

                        // "&&" marks a range: the value before it was already stored as the start,
                        // and the next value goes in with setRangeEnd. After a single '&' the next
                        // byte starts a new value for the same parameter index.
                        if (currentByte == '&') {
                            endRange = true;
                            currentState = QUOTED_RESPONSE_LINE;
                        }
                        else if (currentByte == '\\') {
                            currentState = ESCAPE_IN;
                        }
                        else if (currentByte == '\"') {
                            System.out.println("help!");
                        }
                        else {
                            tempBuffer[tempIndex++] = currentByte;
                            currentState = QUOTED_RESPONSE_LINE;
                        }

                        break;
                        default:
                            if (debugLevel >= ADVANCED_SANITY) {
                                System.out.println("BAD currentState: " + currentState + "\n");
                            }
                            // An unknown state restarts at END_OF_MESSAGE.
                            currentState = END_OF_MESSAGE;
                        break;
                    }
                }
                catch (Exception e) {
                    if (debugLevel >= ADVANCED_SANITY) {

                        System.out.println("Oops:" + e +
                                "\ncurrentState:" + currentState +
                                "tempBuffer is:" + new String(tempBuffer, 0, tempIndex) +
                                "*****\nindex is:" + index +
                                "\nreadToPos is:" + readToPos +
                                "\ntempCommentIndex is:" + tempCommentIndex +
                                "\ntempComment is:" + new String(tempCommentBuffer, 0, tempCommentIndex)
                        );
                    }
                    currentState = END_OF_MESSAGE;
                    readToPos = 0;
                    index = 0;
                }
                // In the catch case index is 0 and readToPos 0 here, so the inner loop ends and a
                // new read begins.
                index ++;
            }
        }
    }

    /**
     * Connecting happens on the new thread, so init returns before the session is usable; callers
     * learn the result from the TL1SESSION state, READY or NO_SESSIONS_AVAILABLE.
     */
    public void init() {

        if (debugLevel >= BASIC_SANITY) {
            System.out.println("TL1Session version 2.12" + "\nipAddress: " + ipAddress + "\nport: " + port + "\n");
        }

        try {
            reader = new Thread( this );

            reader.setPriority(9);

            reader.start();
        } catch (Exception e) {
            if (debugLevel >= BASIC_SANITY) {
                System.out.println("Failed starting the reader thread: " + e);
            }
        }
    }

    //*********************************** THREAD INTERFACE *******************************
    public void run() {

        byte charRead = 0;
        int cTagIndex = -1;

        String stringOutputData = null;

        // Offline needs no socket and no heartbeat: the TID is fixed, the state goes straight to
        // READY and parsing reads from the fake-response queue.
        if (networkStatus == OFFLINE) {
            currentTid = "Offline_TID";
            stateManager.setStateValue(STATENAME.TL1SESSION, STATE.READY);
        }
        else {
            try {

                // When the java.version text contains "1.5", the socket is made with
                // Proxy.NO_PROXY so the connection skips any configured proxy.
                if (System.getProperty("java.version").indexOf("1.5") >= 0) {
                    socket = new Socket(Proxy.NO_PROXY);
                }
                else {
                    socket = new Socket();
                }

                InetSocketAddress socketAddress = new InetSocketAddress(ipAddress, Integer.parseInt(port));

                // Gives up after 60000 ms, i.e. 60 seconds.
                socket.connect(socketAddress, 60000);

                tl1InputStream = socket.getInputStream();
                if (debugLevel >= ADVANCED_SANITY) {
                }

                tl1OutputStream = socket.getOutputStream();
            }
            catch (Exception e) {
                String message = "Please try connecting again. (" + e.toString() + ")";
                if (debugLevel >= BASIC_SANITY) {
                    System.err.println("Failed setting up the TL1 connection: " + e +
                        " ... terminating Applet");
                }

                // Any failure to connect or get the streams ends the reader thread with
                // NO_SESSIONS_AVAILABLE.
                stateManager.setStateValue(STATENAME.TL1SESSION, STATE.NO_SESSIONS_AVAILABLE);
                return;
            }

            try  {

                byte syncByte[] = new byte[1];

                byte lastByte = 0;

                syncByte[0] =0;

                // Sends ";" plus a newline, then reads one byte at a time until a ';' right after
                // CR or LF, so handleTL1ResponseData starts on a message boundary instead of in
                // the middle of a response.
                sendTL1Command(";");

                // read until a ';' that follows a newline
                while (true) {
                    int byteCount = 0;

                    lastByte = syncByte[0];

                    byteCount = tl1InputStream.read(syncByte, 0, 1);

                    // End of stream before synchronizing is reported as all sessions being in use.
                    if (byteCount < 0) {
                        throw new IOException("All TL1 sessions in use");
                    }

                    if (syncByte[0] == ';' &&
                            (lastByte =='\n' || lastByte =='\r')) {
                        break;
                    }
                }

                if (debugLevel >= ADVANCED_SANITY) {
                    System.out.println("synchronized");
                }

                // The heartbeat starts only once the stream is synchronized, and READY follows it.
                startHeartbeat();
                stateManager.setStateValue(STATENAME.TL1SESSION, STATE.READY);
            }
            catch (IOException ioe) {

                StringBuffer excStringBuf = new StringBuffer()
                    .append("The connections was refused for one of the following reasons:\n")
                    .append("1.The node may not be responding,\n")
                    .append("2.The node may not support Craft,\n")
                    .append("3.The physical connection to the node may be faulty,\n")
                    .append("4.The maximum number of connections on this node may have been reached.");

                System.out.println(excStringBuf.toString());

                stateManager.setStateValue(STATENAME.TL1SESSION, STATE.NO_SESSIONS_AVAILABLE);
                return;
            }
        }

        try {
            // Returns only by throwing, so reaching the catch means the link failed; ioError then
            // cancels the heartbeat, sets LOA and wakes every waiting caller.
            handleTL1ResponseData();
        }
        catch (Exception e) {

            String lastDataOnSocket = new String(tempBuffer, 0, readToPos);

            if (debugLevel >= DEBUG_PER_READ) {
                System.out.println(e
                    + "  Last data on socket: " + lastDataOnSocket
                );
            }

            ioError(e + lastDataOnSocket);
        }
    }


    /**
     * Commands sent this way count as user activity and reset the idle timer.
     */
    public TL1_Message_Def sendTL1Command(TL1_Message_Def command) {
        return sendTL1Command(command, true);
    }

    // returns the command once it was notified of its response, null otherwise
    public TL1_Message_Def sendTL1Command(TL1_Message_Def command, boolean resetIdleTimer) {

        if (command.isInUse()) {
            System.err.println("Error: reusing a TL1 Command instance???");
            Thread.dumpStack();
            return null;
        }

        TL1_Message_Def result_cmd = null;

        // Clearing the count before sending means a long wait on this command does not push the
        // session toward idle timeout.
        if (resetIdleTimer) {
            synchronized (idleHeartbeatCount) {
                idleHeartbeatCount = 0;
            }

        }

        // After LOA nothing is written, since cancelHeartbeat has already dropped the socket.
        if (stateManager.getStateValue(STATENAME.TL1SESSION) == STATE.LOST_ASSOCIATION) {
            command.defaultErrorMessage = "Command not sent due to LOA state";
            return null;
        }

        if (command.completed) {
            command.defaultErrorMessage = null;
            if (debugLevel >= BASIC_SANITY) {
                System.out.println("Error: reusing a TL1 Command instance???");
            }
            return null;
        }

        int ctag_int = getNextCtagNumber();

        int hashedIndex = 0;
        int hashOffset = 0;

        // The parser finds the command by comparing this number in getMessageForCtag.
        command.ctag_int = ctag_int;

        synchronized (messages) {
            while (hashOffset < MAX_IN_PROGRESS_COMMANDS) {

                // Linear probing from ctag % 100: CTAG 205 tries slot 5, then 6, and so on,
                // wrapping to slot 4 last.
                hashedIndex = (ctag_int + hashOffset) % MAX_IN_PROGRESS_COMMANDS;

                if (messages[hashedIndex] == null) {
                    messages[hashedIndex] = command;
                    break;
                }
                hashOffset++;
            }
        }

        // hashOffset only reaches 100 when all 100 slots were taken.
        if (hashOffset >= MAX_IN_PROGRESS_COMMANDS) {
            command.defaultErrorMessage = "The maximum number of commands are in progress: " + MAX_IN_PROGRESS_COMMANDS;
            return null;
        }


        String commandString = command.buildCommandString();

        // A command that cannot build its text gives up its slot and returns null without writing
        // anything.
        if (commandString == null) {
            synchronized (messages) {
                messages[hashedIndex] = null;
            }
            return null;
        }


        if (echoCommands) {

            if (traceEnabled) {

                trace.println("\n <   TL1 Command " + currentTid + " \n" + command.getEchoString() + "\n");

            } else {

                System.out.println("/-------------------------------------" +
                        "   TL1 Command " + currentTid + "  " +
                        "-----------------------------------\n" + command.getEchoString() +
                        "-----------------------------------------------------------------------------------------/\n");
            }

        }


        // Offline, the reply is generated now and queued for readData; a null or over-long reply
        // (longer than 4999 bytes) is skipped, so the wait below runs to its timeout.
        if (networkStatus == OFFLINE) {

            String responseString = FakeResponseGenerator.buildResponseString(command);

            if (responseString == null || (responseString.length() > buffer.length-1)) {

                if (debugLevel >= SHOW_RESPONSES) {
                    System.out.println("Skipping the fake response (too long?): " + responseString);
                }
            }

            else {
                fakeResponses.add(responseString);

                if (debugLevel >= DEBUG_PER_RESPONSE) {
                    System.out.println("Added fake response: " + responseString);
                }
            }
        }
        else {
            try {
                if (tl1OutputStream == null) {
                    tl1OutputStream = socket.getOutputStream();
                }
                tl1OutputStream.write(commandString.getBytes(), 0, commandString.length());

            }
            catch(IOException ioe) {
                // A failed write frees the slot and goes through ioError, which sets LOA and wakes
                // all other waiters.
                command.defaultErrorMessage = null;
                synchronized (messages) {
                    messages[hashedIndex] = null;
                }
                ioError(ioe.getMessage());
                return null;
            }
            catch(Exception e) {
                Thread.currentThread().interrupt();
            }
        }

        Object notifyObject = command.notifyObject;

        if (notifyObject == null) {
            if (debugLevel >= BASIC_SANITY) {
                System.out.println("Error: no 'notify object' for ctag: " + ctag_int);
            }
        }
        else {
            synchronized (notifyObject){

                // The flag is tested under the same lock the parser holds while setting it and
                // notifying, so a reply already parsed is not waited for again.
                if (!command.notified) {
                    try
                    {
                        if (command.messageTimeout < 0){
                            notifyObject.wait();
                        }
                        else{
                            notifyObject.wait(command.messageTimeout);
                        }
                    }
                    catch (InterruptedException ie) {
                        Thread.currentThread().interrupt();
                    }
                }
            }

            // Only the notified flag counts, so a wake from unblockAll, a timeout or a spurious
            // wakeup all end as a timeout.
            if (command.notified) {
                result_cmd = command;
            }
            else {
                command.defaultErrorMessage = COMMAND_TIMEOUT_MESSAGE;
            }
        }

        // The slot is freed once the wait is over; a reply that comes later finds no command
        // and is parsed and dropped.
        synchronized (messages) {
            messages[hashedIndex] = null;
        }

        // In HYBRID mode a node reply whose comment contains "Input, Command Not Valid" is
        // replaced by a result that FakeResponseGenerator fills in.
        if (networkStatus == HYBRID) {

            String responseMessage = command.getLastComment();

            if (responseMessage != null) {
                if (responseMessage.indexOf("Input, Command Not Valid") != -1) {
                    result_cmd = FakeResponseGenerator.populate(command);
                }
            }
        }

        // Cleared again after the reply, so idle time is counted from the end of the command.
        if (resetIdleTimer) {
            synchronized (idleHeartbeatCount) {
                idleHeartbeatCount = 0;
            }
        }

        return result_cmd;
    }

    /**
     * Follows the same probe order as sendTL1Command and checks ctag_int, so a different command
     * in the slot is passed over. All 100 slots are scanned instead of stopping at the first empty
     * one, because slots freed after a wait leave gaps in a probe chain.
     */
    private TL1_Message_Def getMessageForCtag(int ctag_int) {

        int hashedIndex = 0;
        int hashOffset = 0;

        try {
            synchronized (messages) {

                while (hashOffset < MAX_IN_PROGRESS_COMMANDS) {
                    hashedIndex = (ctag_int + hashOffset) % MAX_IN_PROGRESS_COMMANDS;
                    TL1_Message_Def currentMessage = messages[hashedIndex];

                    if (currentMessage != null && currentMessage.ctag_int == ctag_int) {
                        return currentMessage;
                    }
                    hashOffset++;
                }
            }

            if (debugLevel >= SHOW_RESPONSES) {
                System.out.println("Couldn't find a message for ctag: " + ctag_int);
            }
        }

        catch (Exception e) {
            if (debugLevel >= BASIC_SANITY) {
                System.out.println("Error getting a message for ctag: " + ctag_int + "\nException is: " + e);
            }

        }
        return null;
    }

    /**
     * Writes raw text plus a newline with no CTAG or slot; run uses it for the ";" that
     * synchronizes the stream. A write failure goes through ioError.
     */
    private synchronized void sendTL1Command(String command) {
        try {

            command = command + '\n';

            if (debugLevel >= DEBUG_PER_RESPONSE) {
                System.out.println("Sending: " + command);
            }

            tl1OutputStream.write(command.getBytes(), 0, command.length());
        } catch(IOException ioe) {
            String message = ioe.toString();

            if (debugLevel >= DEBUG_PER_RESPONSE) {
                System.out.println("failed sending request command: " + command + " - " + message);
            }

            ioError(message);
        }
    }

    /**
     * Every I/O failure ends the same way: cancelHeartbeat tears down the link and wakes all
     * waiters.
     */
    private synchronized void ioError(String message) {

        if (debugLevel >= DEBUG_PER_READ) {
            System.out.println("Handling IO error - " + message);
        }
        cancelHeartbeat();
    }


    /**
     * Returns the current value and then advances; after 9999 is handed out the counter goes back
     * to 1, so 0 is never issued, which matters because the parser ignores C tags of 0.
     */
    public int getNextCtagNumber() {
        int localCtag_int = 0;
        synchronized (this) {
            localCtag_int = ctagInteger;
            ctagInteger++;
            if (ctagInteger > 9999 || ctagInteger < 1) {
                ctagInteger = 1;

                if (debugLevel >= BASIC_SANITY) {
                    System.out.println("\n\n\n\n\n                    looped ctag int back to 1\n\n\n\n\n");
                }
            }
        }

        return localCtag_int;
    }



    public String getCurrentTid() {
        return currentTid;
    }

    /**
     * Returns the address passed to the constructor.
     */
    public String getCurrentIp() {
        return ipAddress;
    }

    //*****************************
    // wakes every command still waiting for a response
    private void unblockAll() {

        // Holds the messages lock while notifying each waiting command but leaves the slots
        // filled; each woken caller sees notified false, returns the timeout message and frees its
        // own slot.
        synchronized (messages) {

            for (int messageIndex =0; messageIndex < MAX_IN_PROGRESS_COMMANDS; messageIndex ++) {
                TL1_Message_Def message = messages[messageIndex];

                if (message != null) {
                    Object notifyObject = message.notifyObject;

                    if (notifyObject != null) {
                        synchronized (notifyObject){
                            notifyObject.notifyAll();
                        }
                    }
                }
            }
        }
    }

    //*******************************************************************************************************

    public void closeSession() {
        // Tears down the link and LOA state through cancelHeartbeat, then stops the
        // autonomous-message thread.
        cancelHeartbeat();
        stopAoThread();
    }
}
