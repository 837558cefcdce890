package craft.base.fwk.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;

import craft.base.app.alarms.browser.ActiveAlarms;
import craft.base.fwk.state.STATE;
import craft.base.fwk.state.STATENAME;
import craft.base.fwk.util.LoadInfo;
import craft.base.fwk.util.SystemResources;
import craft.test.MainWindow;
import craft.test.NeStandIn;

/**
 * The main window after a login against the NE stand-in: its title and default application, the
 * About box, its tabs, closing it, and the session under it kept up by the heartbeat or lost.
 */
public class CraftContainerTest {

    @ClassRule
    public static NeStandIn ne = new NeStandIn();

    private MainWindow window;

    @After
    public void close() {
        // JUnit makes a new instance per test, so window is null when a test failed before logging
        // in.
        if (window != null) {
            window.close();
        }
    }

    @Test
    public void mainWindowShowsTheElementAndOpensTheDefaultApplicationOrReportsIt() throws Exception {
        window = MainWindow.logIn(ne);

        assertEquals("TESTNE/127.0.0.1 - " + SystemResources.getTool(), window.container.getTitle());
        // Menu order matters, since headings() reads the menus by index.
        assertEquals(List.of("File", "Edit", "Tools", "Help"), headings(window.container.getJMenuBar()));
        // The SLAT Assistant opens as the one tab; when it cannot be created the session says so.
        if (window.tabs().getTabCount() == 0) {
            assertTrue(MainWindow.errors().contains("Menu item " + SystemResources.getTool() + " loading error"));
        } else {
            assertEquals(SystemResources.getTool(), window.tabs().getTitleAt(0));
        }
    }

    private static List<String> headings(JMenuBar bar) {
        List<String> headings = new ArrayList<String>();
        for (int i = 0; i < bar.getMenuCount(); i++) {
            headings.add(bar.getMenu(i).getText());
        }
        return headings;
    }

    private static List<String> labels(Container parent, List<String> texts) {
        // Walks depth first. A JLabel is itself a Container, but it is taken as a label and not
        // searched further.
        for (Component c : parent.getComponents()) {
            if (c instanceof JLabel) {
                texts.add(((JLabel) c).getText());
            } else if (c instanceof Container) {
                labels((Container) c, texts);
            }
        }
        return texts;
    }

    @Test
    public void aboutShowsTheReleaseReadFromTheElement() throws Exception {
        window = MainWindow.logIn(ne);

        window.choose(SystemResources.getHelp());
        Window about = MainWindow.waitForWindow("About - " + SystemResources.getTool());
        List<String> texts = labels(about, new ArrayList<String>());
        // RTRV-NETYPE gives the load REL0300X07: release 03.00, build 03 + 07.
        assertTrue(texts.toString(), texts.contains("Version: Release 03.00"));
        assertTrue(texts.toString(), texts.contains("Build ID: 030007"));

        // The box is closed and awaited here, so no About window outlives the test.
        MainWindow.closeWindow(about);
        MainWindow.waitFor("the About box to close", () -> !about.isShowing());
    }

    /** Clicks a tab at the given distance left of its right edge, where its icons are. */
    private void clickTab(JTabbedPane tabs, int index, int fromRight) {
        MainWindow.onEdt(() -> {
            // Bounds come from the tab UI on the event thread. For a tab at x=100 with width 120,
            // fromRight 21 clicks at x=199, halfway down the tab.
            Rectangle r = tabs.getUI().getTabBounds(tabs, index);
            // Dispatches a single left click with clickCount 1 straight to the pane.
            tabs.dispatchEvent(new MouseEvent(tabs, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                r.x + r.width - fromRight, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
            return null;
        });
    }

    @Test
    public void tabDetachesIntoAFrameComesBackWhenItClosesAndCloses() throws Exception {
        window = MainWindow.logIn(ne);
        JTabbedPane tabs = window.tabs();
        // Opening the alarms browser adds a tab, and the tab count taken next is the baseline for
        // the detach and close steps.
        ActiveAlarms alarms = window.open(ActiveAlarms.class);
        int count = tabs.getTabCount();

        clickTab(tabs, tabs.indexOfComponent(alarms), 21); // the detach icon
        assertEquals(count - 1, tabs.getTabCount());
        // windowForComponent is read on the event thread. After detaching, the browser sits in its
        // own CraftFrame with only File and Edit menus.
        Window frame = MainWindow.onEdt(() -> SwingUtilities.windowForComponent(alarms));
        assertTrue(frame instanceof CraftFrame && frame.isShowing());
        assertTrue(((CraftFrame) frame).getTitle().startsWith("TESTNE/127.0.0.1 - "));
        assertEquals(List.of("File", "Edit"), headings(((CraftFrame) frame).getJMenuBar()));

        MainWindow.closeWindow(frame);
        // Closing the frame brings the browser back as the selected tab and disposes the frame, so
        // the tab count is restored.
        MainWindow.waitFor("the tab to come back", () -> tabs.getSelectedComponent() == alarms);
        assertEquals(count, tabs.getTabCount());
        assertFalse(frame.isDisplayable());

        clickTab(tabs, tabs.indexOfComponent(alarms), 8); // the close icon
        assertEquals(count - 1, tabs.getTabCount());
        assertEquals(-1, tabs.indexOfComponent(alarms));
    }

    @Test
    public void closingTheMainWindowAsksAndNoKeepsItWhileYesLogsOut() throws Exception {
        window = MainWindow.logIn(ne);

        // The first close is answered No, so the window stays and the login state is unchanged.
        // The second close is answered Yes.
        MainWindow.closeWindow(window.container);
        MainWindow.press(MainWindow.waitForWindow("Exit"), "No");
        assertTrue(window.container.isShowing());
        assertEquals(STATE.LOGGED_IN, window.craft.stateManager.getStateValue(STATENAME.LOGIN));

        MainWindow.closeWindow(window.container);
        MainWindow.press(MainWindow.waitForWindow("Exit"), "Yes");
        MainWindow.waitFor("the main window to close", () -> !window.container.isDisplayable());
        assertEquals(STATE.LOGGED_OUT, window.craft.stateManager.getStateValue(STATENAME.LOGIN));
    }

    @Test
    public void stoppedElementLeadsToLostAssociationAndDisablesTheMenusButLogout() throws Exception {
        try (NeStandIn own = new NeStandIn().start()) {
            window = MainWindow.logIn(own);
        }

        MainWindow.waitFor("lost association",
            () -> window.craft.stateManager.getStateValue(STATENAME.TL1SESSION) == STATE.LOST_ASSOCIATION);
        JMenuBar bar = window.container.getJMenuBar();
        // Save As stands for the menu items that turn off. Help turns off too, while Logout and
        // Exit stays usable.
        MainWindow.waitFor("the menus to be disabled", () -> !MainWindow.menuItem(bar, "Save As").isEnabled());
        assertFalse(MainWindow.menuItem(bar, SystemResources.getHelp()).isEnabled());
        assertTrue(MainWindow.menuItem(bar, "Logout and Exit").isEnabled());
    }

    @Test
    public void heartbeatKeepsTheSessionUpPastItsPeriod() throws Exception {
        window = MainWindow.logIn(ne);

        Thread.sleep(32000); // the heartbeat sends RTRV-HDR every 30 s
        // READY after the wait shows the heartbeat kept the session from being lost.
        assertEquals(STATE.READY, window.craft.stateManager.getStateValue(STATENAME.TL1SESSION));
        assertEquals("REL0300X07", LoadInfo.getInstance().getNeLoadName(window.craft.tl1Session));
    }
}
