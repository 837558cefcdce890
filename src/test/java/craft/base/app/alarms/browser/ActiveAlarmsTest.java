/*
 * Opens the active alarms browser by calling its main on the Swing event thread, with no session.
 * It then finds the window by its title and checks the table's column names and that the table has
 * no rows. A second test checks that a DetailsTable keeps each row added to it. The @After method
 * undoes main's look-and-feel decoration and disposes the window found.
 */
package craft.base.app.alarms.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Test;

import craft.base.app.alarms.framework.DetailsTable;
import craft.test.MainWindow;

/**
 * The active alarms browser as its main opens it, without a session.
 */
public class ActiveAlarmsTest {

    /**
     * Set only once the window is found, so cleanup disposes only what this test opened.
     */
    private Window frame;

    @After
    public void close() {
        // main decorates every later frame of this JVM with the look and feel; undone here
        JFrame.setDefaultLookAndFeelDecorated(false);
        // Stays null when the test fails before the window is found, and then there is nothing to
        // dispose.
        if (frame != null) {
            // onEdt runs the lambda on the event thread and returns its value, so lambdas with
            // nothing to return give null.
            MainWindow.onEdt(() -> {
                frame.dispose();
                return null;
            });
        }
    }

    @Test
    public void mainOpensTheBrowserWithTheAlarmColumns() throws Exception {
        MainWindow.onEdt(() -> {
            ActiveAlarms.main(new String[0]);
            return null;
        });

        // main does not hand back its window, so the window is found by its title.
        frame = MainWindow.waitForWindow("Test Frame");
        ActiveAlarms browser = (ActiveAlarms) MainWindow.find(frame, ActiveAlarms.class, null);
        assertTrue(browser.isShowing());
        JTable table = browser.getListTable().table;
        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < table.getColumnCount(); i++) {
            shown.add(table.getColumnName(i));
        }
        // the columns RtrvAlmAll marks visible
        assertEquals(List.of("AID", "Class", "Severity", "Service", "Description", "Date/Time", "Number"), shown);
        // With no session, no alarms are retrieved and the table is empty.
        assertEquals(0, table.getRowCount());
    }

    @Test
    public void detailsTableKeepsEveryAddedRow() throws Exception {
        // The DetailsTable is built and filled on the event thread, and its inner JTable is
        // returned to be counted here.
        JTable table = MainWindow.onEdt(() -> {
            DetailsTable details = new DetailsTable();
            details.addRow("Severity", "MJ");
            details.addRow("Service", "SA");
            return details.table;
        });
        assertEquals(2, table.getRowCount());
    }
}
