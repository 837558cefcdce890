package craft.base.fwk.gui;

import static org.junit.Assert.assertEquals;

import java.awt.Dialog;
import java.awt.Window;

import javax.swing.JOptionPane;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;

import craft.base.fwk.state.STATE;
import craft.base.fwk.state.STATENAME;
import craft.test.MainWindow;
import craft.test.NeStandIn;

/**
 * The restart warning of a logged-in main window: a REPT EVT COM restart of the host shelf
 * ("@send restart" in stubs/ne-data.txt) warns and ends the heartbeat; other COM events do not.
 */
public class RestartListenerTest {

    /**
     * The three placeholders are the AID, the condition type and the quoted text, so the events
     * below differ only in shelf, condition and text.
     */
    private static final String EVT = "A REPT EVT COM | %s:%s,TC,05-06,10-11-19,NEND,NA,,,:\\\"%s\\\",NONE:000108-0001-0008:YEAR=2024,MODE=NONE";

    @ClassRule
    public static NeStandIn ne = new NeStandIn().data(
        "@ao ignored " + String.format(EVT, "SHELF-1", "RESTART", "Interrupted by card restart"),
        "@ao ignored " + String.format(EVT, "SHELF-2", "CLDRESTART", "Cold Restart"),
        "@ao ignored " + String.format(EVT, "SHELF-1", "LOSSLNK", "Link Down"));

    private MainWindow window;

    @After
    public void close() {
        window.close();
    }

    /**
     * Counts only showing dialogs titled "Restart", read on the EDT.
     */
    private static int restartWarnings() {
        return MainWindow.onEdt(() -> {
            int count = 0;
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && w instanceof Dialog && "Restart".equals(((Dialog) w).getTitle())) {
                    count++;
                }
            }
            return count;
        });
    }

    private static Object message(Window warning) {
        return ((JOptionPane) MainWindow.find(warning, JOptionPane.class, null)).getMessage();
    }

    @Test
    public void restartOfTheShelfWarnsAndEndsTheSession() throws Exception {
        window = MainWindow.logIn(ne);

        ne.send("@send restart");

        Window warning = MainWindow.waitForWindow("Restart");
        assertEquals("Notice: Warm Restart", message(warning));
        // The ended heartbeat shows as the TL1 session state going to LOST_ASSOCIATION.
        MainWindow.waitFor("lost association",
            () -> window.craft.stateManager.getStateValue(STATENAME.TL1SESSION) == STATE.LOST_ASSOCIATION);
    }

    @Test
    public void cardRestartOtherShelvesAndOtherEventsGiveNoWarning() throws Exception {
        window = MainWindow.logIn(ne);

        ne.send("@send ignored");
        ne.send("@send restart"); // handled after the ignored ones, in the order they came

        // A warning for an ignored one would come first, and would end the session.
        Window warning = MainWindow.waitForWindow("Restart");
        assertEquals("Notice: Warm Restart", message(warning));
        // Exactly one warning means that none of the three ignored events added one.
        assertEquals(1, restartWarnings());
    }
}
