/*
 * Exercises the main window's File and Edit commands through its menus, each acting on the
 * application of the selected tab. Most tests go through openAlarms, which logs in, waits until
 * the element's two alarms are in the manager and opens the active alarms browser, so its tables
 * have rows to save, print or copy. The edit test then opens FieldScreen to drive Copy, Cut and
 * Paste on a plain text field. Results are polled from files, dialogs, focus and the system
 * clipboard.
 */
package craft.base.fwk.nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import craft.base.app.alarms.browser.ActiveAlarms;
import craft.base.fwk.gui.CraftApplication;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.state.STATE;
import craft.base.fwk.state.STATENAME;
import craft.base.fwk.util.SystemResources;
import craft.test.MainWindow;
import craft.test.NeStandIn;

/**
 * The File and Edit menu commands of the main window, acting on the application of the selected
 * tab: the active alarms browser (tables of the element's alarms) or a screen with a text field.
 */
public class ShelfSessionTest {

    @ClassRule
    public static NeStandIn ne = new NeStandIn();

    /**
     * A fresh folder per test holds the saved CSV and is removed afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MainWindow window;

    @After
    public void close() {
        if (window != null) {
            window.close();
        }
    }

    /** A screen holding one editable text field. */
    public static class FieldScreen extends JPanel implements CraftApplication {
        final JTextField field = new JTextField("10.0.0.1", 20);

        public void launch(CraftContainer parent) {
            add(field);
        }

        public void destroy() {
        }
    }

    private ActiveAlarms openAlarms() throws Exception {
        window = MainWindow.logIn(ne);
        // Waiting for both alarms makes the browser's tables non-empty before any command runs.
        MainWindow.waitFor("the element's alarms", () -> window.container.getAlarmManager().getAllAlarms().size() == 2);
        return window.open(ActiveAlarms.class);
    }

    private static String clipboard() {
        try {
            // Any failure, such as an empty clipboard or non-text content, reads as an empty
            // string, so the polls below just keep waiting.
            return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
        } catch (Exception e) {
            return "";
        }
    }

    @Test
    public void saveAsWritesTheTablesOfTheSelectedApplicationAsCsv() throws Exception {
        openAlarms();
        // The chosen name has no extension, and the file written is alarms.csv in the same folder.
        File target = new File(folder.getRoot(), "alarms");

        window.choose("Save As");
        Window dialog = MainWindow.waitForWindow("Save As");
        JFileChooser chooser = (JFileChooser) MainWindow.find(dialog, JFileChooser.class, null);
        MainWindow.onEdt(() -> {
            chooser.setSelectedFile(target);
            chooser.approveSelection();
            return null;
        });

        File csv = new File(folder.getRoot(), "alarms.csv");
        // Polls until the file has content before reading it.
        MainWindow.waitFor("the CSV file", () -> csv.length() > 0);
        List<String> lines = Files.readAllLines(csv.toPath(), StandardCharsets.UTF_8);
        // The file holds the alarm list with an AID header and a row for SP-1-15, plus an
        // Attribute/Value table.
        assertTrue(lines.get(0), lines.get(0).startsWith("\"AID\","));
        String text = String.join("\n", lines);
        assertTrue(text, text.contains("\"SP-1-15\",\"EQPT\""));
        assertTrue(text, text.contains("\"ILAN Port Failure\""));
        assertTrue(text, text.contains("\"Attribute\",\"Value\","));
    }

    @Test
    public void printReachesThePrintDialog() throws Exception {
        openAlarms();

        window.choose("Print...");

        // With a printer the print dialog opens; without one the same call says there is none.
        AtomicReference<Dialog> shown = new AtomicReference<Dialog>();
        MainWindow.waitFor("the print dialog", () -> {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && w instanceof Dialog) {
                    JOptionPane pane = (JOptionPane) MainWindow.find(w, JOptionPane.class, null);
                    if ("Print".equals(((Dialog) w).getTitle())
                            || (pane != null && "No print service found.".equals(pane.getMessage()))) {
                        shown.set((Dialog) w);
                    }
                }
            }
            return shown.get() != null;
        });
        // Each dialog is dismissed with its own button, so no modal window is left for the next
        // test.
        MainWindow.press(shown.get(), "Print".equals(shown.get().getTitle()) ? "Cancel" : "OK");
    }

    @Test
    public void editCommandsActOnTheFocusedComponent() throws Exception {
        ActiveAlarms alarms = openAlarms();
        MainWindow.onEdt(() -> {
            // Focus must be on the table for Copy Table to act on it, and the focus wait below
            // makes sure of that.
            alarms.getListTable().table.requestFocus();
            return null;
        });
        MainWindow.waitFor("the table focus", () -> window.container.getFocusOwner() == alarms.getListTable().table);
        window.choose("Copy Table");
        MainWindow.waitFor("the copied table", () -> clipboard().contains("ILAN-1-OUT"));
        // The copied text opens with a newline, followed by tab-separated headers starting with
        // AID.
        assertTrue(clipboard(), clipboard().startsWith("\nAID\t"));

        JTextField field = window.open(FieldScreen.class).field;
        MainWindow.onEdt(() -> {
            field.requestFocus();
            return null;
        });
        MainWindow.waitFor("the field focus", () -> window.container.getFocusOwner() == field);
        MainWindow.onEdt(() -> {
            field.select(0, 4);
            return null;
        });
        window.choose("Copy");
        MainWindow.waitFor("the copied text", () -> "10.0".equals(clipboard()));

        MainWindow.onEdt(() -> {
            field.select(4, 8);
            return null;
        });
        window.choose("Cut");
        // Cutting .0.1 leaves 10.0 in the field and .0.1 on the clipboard.
        MainWindow.waitFor("the cut text", () -> "10.0".equals(field.getText()) && ".0.1".equals(clipboard()));

        MainWindow.onEdt(() -> {
            field.setCaretPosition(0);
            return null;
        });
        // Pasting .0.1 at caret 0 puts it in front of 10.0, giving .0.110.0.
        window.choose("Paste");
        MainWindow.waitFor("the pasted text", () -> ".0.110.0".equals(field.getText()));
    }

    @Test
    public void logoutAndExitAsksThenLogsOutAndClosesEveryWindow() throws Exception {
        window = MainWindow.logIn(ne);
        window.choose(SystemResources.getHelp());
        // The About box is opened and closed first, so the test can check below that logout also
        // leaves it undisplayable.
        Window about = MainWindow.waitForWindow("About - ");
        MainWindow.closeWindow(about);

        window.choose("Logout and Exit");
        Window question = MainWindow.waitForWindow("Exit");
        MainWindow.press(question, "Yes");

        MainWindow.waitFor("the main window to close", () -> !window.container.isDisplayable());
        // Logging out also ends the session, so LOGIN reads LOGGED_OUT and TL1SESSION reads
        // LOST_ASSOCIATION.
        assertEquals(STATE.LOGGED_OUT, window.craft.stateManager.getStateValue(STATENAME.LOGIN));
        assertEquals(STATE.LOST_ASSOCIATION, window.craft.stateManager.getStateValue(STATENAME.TL1SESSION));
        // With no window left the program ends (started by Launcher, it does not call System.exit).
        assertFalse(about.isDisplayable());
        assertFalse(window.craft.loginPane.isDisplayable());
    }
}
