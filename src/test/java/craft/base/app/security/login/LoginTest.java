package craft.base.app.security.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;

import craft.base.fwk.Craft;
import craft.base.fwk.event.CraftEvent;
import craft.base.fwk.event.EventType;
import craft.base.fwk.launcher.Launcher;
import craft.base.fwk.state.CraftState;
import craft.base.fwk.state.STATE;
import craft.base.fwk.state.STATENAME;
import craft.test.MainWindow;
import craft.test.NeStandIn;

/**
 * The login of a Craft session started as Launcher starts it, against the NE stand-in: the login
 * up to the main window, and the login's error paths. The logins are hidden ones
 * (processLoginRequest without the container shown), as Craft runs them, so no dialog waits for a
 * user.
 */
public class LoginTest {

    /**
     * Upper bound for every wait; a slow login fails with the waited-for item named.
     */
    private static final long WAIT_MS = 30000;

    private Craft craft;

    @After
    public void closeWindows() {
        // tl1Session stays null when no element was listening.
        if (craft != null && craft.tl1Session != null) {
            craft.tl1Session.closeSession();
        }
        MainWindow.closeWindows();
    }

    /** LOGIN values in the order Craft receives them, before it reacts to them. */
    private final List<STATE> loginStates = new CopyOnWriteArrayList<STATE>();

    /**
     * Starts a session to 127.0.0.1 on the port the way Launcher.main does, without a user. The
     * Craft notes each LOGIN value it is given, since it turns LOGIN_FAILED back into PRE_LOGIN.
     */
    private Craft launch(int port) {
        Launcher launcher = new Launcher();
        launcher.ipAddress = "127.0.0.1";
        launcher.port = Integer.toString(port);
        launcher.slatType = Launcher.cplType;
        // The anonymous subclass records a LOGIN value before passing it on. That order lets
        // LOGIN_FAILED be seen before Craft turns it back into PRE_LOGIN.
        craft = new Craft() {
            public void craftEventOccurred(CraftEvent event) {
                if (event.getId() == EventType.STATE_CHANGE
                        && ((CraftState) event.getSource()).getName() == STATENAME.LOGIN) {
                    loginStates.add(((CraftState) event.getSource()).getState());
                }
                super.craftEventOccurred(event);
            }
        }.launchCraft(launcher);
        return craft;
    }

    /**
     * Polls every 50 ms and fails naming what never happened within WAIT_MS.
     */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
    }

    private static boolean mainWindowShown(String tid) {
        for (Frame frame : Frame.getFrames()) {
            if (frame.isVisible() && frame.getTitle().startsWith(tid + "/127.0.0.1 - ")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void loginSetsLoggedInAndIdleTimeoutAndOpensTheMainWindow() throws Exception {
        // The reply to RTRV-ACTIVE-USER supplies both TMOUT=45, checked as the idle timeout, and
        // TESTNE, checked in the window title.
        try (NeStandIn ne = new NeStandIn().data(
                "@reply RTRV-ACTIVE-USER COMPLD \"SHELF-1:ADMIN,,3:TMOUT=45,USERTYPE=LOCAL,ACTIVE=Y,INTERFACE=TL1:\\\"TESTNE\\\"\"")
                .start()) {
            Craft craft = launch(ne.port());
            waitFor("the login window", () -> craft.loginPane != null && craft.loginPane.isVisible());

            // The hidden login completes before returning, so the state is asserted with no wait.
            craft.loginPane.processLoginRequest(ne.user(), ne.password(), false, null);

            assertEquals(STATE.LOGGED_IN, craft.stateManager.getStateValue(STATENAME.LOGIN));
            assertEquals(45, craft.tl1Session.getIdleSessionTimeoutMinutes());
            waitFor("the main window", () -> mainWindowShown("TESTNE"));
            // Lets the session's follow-up traffic settle before the element is closed.
            MainWindow.waitForQuiet();
        }
    }

    @Test
    public void deniedLoginFailsWithTheElementsCommentAndShowsTheLoginAgain() throws Exception {
        try (NeStandIn ne = new NeStandIn().start()) {
            Craft craft = launch(ne.port());
            waitFor("the login window", () -> craft.loginPane != null && craft.loginPane.isVisible());

            craft.loginPane.processLoginRequest(ne.user(), "wrong", false, null);

            // The exact sequence shows the failure was reported before the login was offered
            // again.
            assertEquals(Arrays.asList(STATE.LOGIN_FAILED, STATE.PRE_LOGIN), loginStates);
            assertEquals("Privilege, Illegal User Identity or Password", craft.loginPane.messageLabel.getText());
            assertTrue(craft.loginPane.isVisible());
        }
    }

    @Test
    public void noElementListeningGivesNoSessionsAvailable() throws Exception {
        int port;
        // A free port from a ServerSocket that is closed again, so nothing listens there when
        // Craft connects.
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        Craft craft = launch(port);

        waitFor("NO_SESSIONS_AVAILABLE",
            () -> craft.stateManager.getStateValue(STATENAME.TL1SESSION) == STATE.NO_SESSIONS_AVAILABLE);
        // Without a session the login pane is never created.
        assertNull(craft.loginPane);
    }
}
