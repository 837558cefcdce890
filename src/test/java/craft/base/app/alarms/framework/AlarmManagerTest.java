package craft.base.app.alarms.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

import craft.test.MainWindow;
import craft.test.NeStandIn;

/**
 * The alarm manager of a logged-in main window receiving the element's autonomous REPT ALM and
 * REPT EVT messages (from stubs/ne-data.txt, "@send alarm", "clear" and "event"): how a message
 * becomes an alarm, is counted, is cleared, and which events are kept.
 */
public class AlarmManagerTest {

    @ClassRule
    public static NeStandIn ne = new NeStandIn().data(
        "@ao transient A REPT EVT EQPT | SP-1-15:PROTSW,TC,05-06,10-11-18,NEND,NA,,,:\\\"Protection Switch\\\",NONE:000107-0001-0007:YEAR=2024,MODE=NONE");

    private static MainWindow window;
    private static AlarmManager manager;

    @BeforeClass
    public static void logIn() throws Exception {
        window = MainWindow.logIn(ne);
        manager = window.container.getAlarmManager();
        // the element's two standing alarms, from the retrieve at the start
        MainWindow.waitFor("the retrieved alarms", () -> manager.getAllAlarms().size() == 2);
    }

    @AfterClass
    public static void close() {
        window.close();
    }

    /** The alarm of the given condition type, or null. */
    private static AlarmData alarm(String type) {
        // Linear scan in which the first alarm whose type matches wins.
        for (AlarmData alarm : manager.getAllAlarmData()) {
            if (alarm.getType().equals(type)) {
                return alarm;
            }
        }
        return null;
    }

    private static int count(AlarmSeverity severity) {
        // The counts list is indexed by severity ordinal, so this relies on it following
        // AlarmSeverity's declaration order.
        return manager.getAlarmInformation(1).counts.get(severity.ordinal());
    }

    @Test
    public void reptAlmFromTheElementBecomesACountedAlarm() throws Exception {
        ne.send("@send alarm");

        // Messages reach the manager asynchronously, so the test polls before it reads the fields
        // of the raised alarm.
        MainWindow.waitFor("the raised alarm", () -> alarm("REPLUNITMISS") != null);
        AlarmData raised = alarm("REPLUNITMISS");
        assertEquals(AlarmSeverity.CRITICAL, raised.getSeverity());
        assertEquals(AlarmServiceImpact.SA, raised.getServiceImpact());
        assertEquals("OPTMON-1-3", raised.getAid());
        assertEquals("Circuit Pack Missing", raised.getDescription());
        assertEquals("EQPT", raised.getAlarmClass());
        assertEquals("2024-05-06 10:11:14", raised.getDateTime());
        assertEquals(103, raised.getNumber());
        assertEquals(3, raised.getSlotNum());
        assertEquals(1, count(AlarmSeverity.CRITICAL));
    }

    @Test
    public void clearingReptAlmRemovesTheAlarmAndItsCount() throws Exception {
        ne.send("@send alarm");
        MainWindow.waitFor("the raised alarm", () -> alarm("REPLUNITMISS") != null);

        // After the clear, both the alarm and its critical count must be gone.
        ne.send("@send clear");

        MainWindow.waitFor("the cleared alarm", () -> alarm("REPLUNITMISS") == null);
        assertEquals(0, count(AlarmSeverity.CRITICAL));
    }

    @Test
    public void standingEventIsKeptAsANonServiceAffectingWarningButATransientOneIsNot() throws Exception {
        // The transient is sent first, so by the time PROTNA shows up the PROTSW message has
        // already gone out. If messages are handled in arrival order, it has also been handled and
        // dropped by then.
        ne.send("@send transient");
        ne.send("@send event");

        MainWindow.waitFor("the standing event", () -> alarm("PROTNA") != null);
        AlarmData event = alarm("PROTNA");
        assertEquals(AlarmSeverity.WARNING, event.getSeverity());
        assertEquals(AlarmServiceImpact.NSA, event.getServiceImpact());
        assertEquals("Protection Not Available", event.getDescription());
        assertEquals(106, event.getNumber());
        assertNull(alarm("PROTSW"));
    }
}
