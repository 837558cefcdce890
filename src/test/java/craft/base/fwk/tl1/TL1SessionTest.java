package craft.base.fwk.tl1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

import craft.base.fwk.Craft;
import craft.base.fwk.event.CraftEventManager;
import craft.base.fwk.state.CraftStateManager;
import craft.base.fwk.state.STATE;
import craft.base.fwk.state.STATENAME;
import craft.base.fwk.tl1.cmds.ACT_USER;
import craft.base.fwk.tl1.cmds.REPT_ALM_EQPT;
import craft.base.fwk.tl1.cmds.REPT_ALM_VT1;
import craft.base.fwk.tl1.cmds.RTRV_HDR;
import craft.test.NeStandIn;

/**
 * TL1Session against the NE stand-in: the heartbeat command and the delivery of autonomous
 * messages to the listeners of their type.
 */
public class TL1SessionTest {

    @Rule
    public NeStandIn ne = new NeStandIn().data(
        "@ao vt1 *C REPT ALM VT1 | VT1-1-3-1-1-1:MN,LOS,NSA,05-06,10-11-20,NEND,RCV:\\\"Loss of Signal\\\",NONE:000105-0001-0005:YEAR=2024,MODE=NONE");

    /**
     * Each queue collects only the AOs its own listener receives, so the AO test can tell which
     * listener got what.
     */
    private final BlockingQueue<AoMessage> eqptAos = new LinkedBlockingQueue<AoMessage>();
    private final BlockingQueue<AoMessage> vt1Aos = new LinkedBlockingQueue<AoMessage>();
    private Craft craft;
    private TL1Session session;

    @Before
    public void connectAndLogIn() throws Exception {
        craft = new Craft();
        CraftEventManager eventManager = new CraftEventManager();
        CraftStateManager stateManager = new CraftStateManager(eventManager);
        stateManager.addState(STATENAME.TL1SESSION, STATE.NOT_READY);
        session = new TL1Session("127.0.0.1", Integer.toString(ne.port()), "online", eventManager, stateManager, craft);
        session.aoManager.register(REPT_ALM_EQPT.emptyInstance, eqptAos::add);
        session.aoManager.register(REPT_ALM_VT1.emptyInstance, vt1Aos::add);
        session.init();
        // Polls up to 200 times at 50 ms, about 10 s, for READY. The loop never fails by itself,
        // so a session that never gets ready shows up as the login assertion failing.
        for (int i = 0; i < 200 && stateManager.getStateValue(STATENAME.TL1SESSION) != STATE.READY; i++) {
            Thread.sleep(50);
        }
        ACT_USER login = new ACT_USER();
        login.sendData[ACT_USER.uid_send_index] = ne.user();
        login.set_pid(ne.password());
        login.messageTimeout = 10000;
        session.sendTL1Command(login);
        assertEquals("COMPLD", login.getLastStatus());
    }

    @After
    public void close() {
        craft.logoutOccured = true;
        session.closeSession();
        session.stopAoThread();
    }

    @Test
    public void heartbeatCommandIsAnsweredWithTheHeaderOnly() {
        RTRV_HDR heartbeat = new RTRV_HDR();
        heartbeat.messageTimeout = 10000;

        // A non-null return only shows that an answer came back; the lines below check its
        // content.
        assertNotNull(session.sendTL1Command(heartbeat, false));
        // The command string must carry a numeric CTAG with any trailing whitespace, e.g.
        // "RTRV-HDR:::7:;". The string is also the failure message.
        assertTrue(heartbeat.getCommandString(), heartbeat.getCommandString().matches("RTRV-HDR:::\\d+:;\\s*"));
        assertEquals("COMPLD", heartbeat.getLastStatus());
        assertEquals("TESTNE", heartbeat.getTid());
        // Zero payload lines: the heartbeat answer is only the header, carrying TID TESTNE.
        assertEquals(0, heartbeat.getPayloadLineCount());
    }

    @Test
    public void commandsThatTimeOutDoNotFillTheTableOfCommandsInProgress() throws Exception {
        // Port 0 lets the OS pick a free port, which is read back with getLocalPort for the
        // session.
        try (ServerSocket silentNe = new ServerSocket(0)) {
            Thread ne = new Thread(() -> {
                try (Socket s = silentNe.accept(); InputStream in = s.getInputStream()) {
                    s.getOutputStream().write("\r\n;".getBytes()); // answers the sync, then nothing
                    // Reads until the client closes, so the connection stays open while nothing
                    // more is sent back.
                    while (in.read() >= 0) { }
                } catch (Exception e) { }
            });
            // Daemon, so a thread still blocked in accept or read cannot keep the JVM alive.
            ne.setDaemon(true);
            ne.start();
            CraftEventManager eventManager = new CraftEventManager();
            CraftStateManager stateManager = new CraftStateManager(eventManager);
            stateManager.addState(STATENAME.TL1SESSION, STATE.NOT_READY);
            TL1Session silent = new TL1Session("127.0.0.1", Integer.toString(silentNe.getLocalPort()), "online", eventManager, stateManager, craft);
            silent.init();
            for (int i = 0; i < 200 && stateManager.getStateValue(STATENAME.TL1SESSION) != STATE.READY; i++) {
                Thread.sleep(50);
            }
            try {
                // Runs 101 sends (0 through 100), each with a timeout of 1 and no answer coming.
                // Every one must end with COMMAND_TIMEOUT_MESSAGE, so a later send failing another
                // way points at timed-out commands left in the in-progress table.
                for (int i = 0; i <= 100; i++) {
                    RTRV_HDR hdr = new RTRV_HDR();
                    hdr.messageTimeout = 1;
                    silent.sendTL1Command(hdr, false);
                    assertEquals("command " + i, TL1Session.COMMAND_TIMEOUT_MESSAGE, hdr.defaultErrorMessage);
                }
            } finally {
                // In finally so the session is closed even when an assertion fails partway through
                // the loop.
                silent.closeSession();
            }
        }
    }

    @Test
    public void autonomousMessageReachesOnlyTheListenerOfItsType() throws Exception {
        AoMessage eqpt = eqptAos.poll(10, TimeUnit.SECONDS); // the stand-in sends it on login
        assertNotNull(eqpt);
        // Row 0, column 0 is the AID of the first payload line.
        assertEquals("OPTMON-1-3", eqpt.getDataAt(0, 0));

        ne.send("@send vt1");
        AoMessage vt1 = vt1Aos.poll(10, TimeUnit.SECONDS);
        assertNotNull(vt1);
        assertTrue(vt1 instanceof REPT_ALM_VT1);
        assertEquals("VT1-1-3-1-1-1", vt1.getDataAt(0, 0));
        // The VT1 AO must not also reach the equipment listener. The equipment queue was emptied
        // by the poll above, so any entry here came later.
        assertTrue(eqptAos.isEmpty());
    }
}
