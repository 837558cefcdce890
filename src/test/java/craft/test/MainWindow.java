package craft.test;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import craft.base.fwk.Craft;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.launcher.Launcher;

/**
 * The program started the way Launcher.main starts it (127.0.0.1, the stand-in's port, the
 * advanced SLAT type, no user, so the login window opens), logged in with the login window's own
 * request and the stand-in's user, up to the main window. It also finds the windows the program
 * opens and answers them the way a user would, so a test never waits for a user.
 */
public class MainWindow implements AutoCloseable {

    /**
     * This is the bound on every wait in this class, 30 seconds.
     */
    public static final long WAIT_MS = 30000;

    /** What the program writes to standard error, which is where it reports failures. */
    private static final ByteArrayOutputStream errors = new ByteArrayOutputStream();

    /** When the program last wrote to standard output, where it echoes the TL1 it exchanges. */
    private static volatile long lastOutput = System.currentTimeMillis();

    static {
        final PrintStream err = System.err;
        // Each byte still goes to the original stream, so output stays visible. It is copied under
        // a lock because program threads write while errors() reads.
        System.setErr(new PrintStream(new OutputStream() {
            public void write(int b) {
                err.write(b);
                synchronized (errors) {
                    errors.write(b);
                }
            }
        }, true));
        final PrintStream out = System.out;
        // Output is passed on unchanged; only the time of the write is kept.
        System.setOut(new PrintStream(new OutputStream() {
            public void write(int b) {
                out.write(b);
                // The field is volatile because program threads write it and waitForQuiet reads it
                // on the event thread.
                lastOutput = System.currentTimeMillis();
            }
        }, true));
    }

    public final Craft craft;
    public final CraftContainer container;

    private MainWindow(Craft craft) throws Exception {
        this.craft = craft;
        this.container = containerOf(craft);
    }

    /**
     * The main window, as Craft.getCraftContainer gives it once the login has built it. That call
     * waits for ever, so it runs on a thread of its own and the test fails after WAIT_MS.
     */
    private static CraftContainer containerOf(Craft craft) throws Exception {
        FutureTask<CraftContainer> container = new FutureTask<CraftContainer>(craft::getCraftContainer);
        Thread thread = new Thread(container, "getCraftContainer");
        // The thread is a daemon, so a call that never returns does not keep the JVM alive after
        // the test.
        thread.setDaemon(true);
        thread.start();
        try {
            return container.get(WAIT_MS, TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            throw new AssertionError("timed out waiting for the main window");
        }
    }

    /**
     * Logs in and waits until the main window shows, its default application has either opened
     * as a tab or been reported as not loaded, and the program has gone quiet. Warnings shown on
     * the way are answered as a user going on with the session does.
     */
    public static MainWindow logIn(NeStandIn ne) throws Exception {
        Launcher launcher = new Launcher();
        launcher.ipAddress = "127.0.0.1";
        launcher.port = Integer.toString(ne.port());
        launcher.slatType = Launcher.cplType;
        Craft craft = new Craft();
        // The length marks where to search from, so a "loading error" written before this login is
        // not counted.
        int errorsBefore = errors().length();
        craft.launchCraft(launcher);
        waitFor("the login window", () -> craft.loginPane != null && craft.loginPane.isVisible());
        craft.loginPane.processLoginRequest(ne.user(), ne.password(), false, null);
        MainWindow window = new MainWindow(craft);
        waitFor("the main window", () -> window.container.isShowing());
        // The condition holds only on a poll in which no warning was showing, so a warning that
        // keeps appearing delays it.
        waitFor("the default application", () -> !answerWarnings()
            && (window.tabs().getTabCount() > 0 || errors().indexOf("loading error", errorsBefore) >= 0));
        waitForQuiet();
        return window;
    }

    /**
     * Waits until the program has written nothing for two seconds, answering warnings on the way:
     * neither to standard output nor to its TL1 trace, which reaches the log folder under the home
     * folder up to 1.2 seconds after the exchange.
     */
    public static void waitForQuiet() throws InterruptedException {
        // listFiles returns null when the folder does not exist. Then only standard output counts.
        File logs = new File(System.getProperty("user.home"), ".ciena_desktop/sitemanager/LOGS");
        waitFor("the program to go quiet", () -> {
            long last = lastOutput;
            File[] files = logs.listFiles();
            for (File log : (files == null) ? new File[0] : files) {
                last = Math.max(last, log.lastModified());
            }
            // Quiet means 2000 ms with no write to standard output or to any log file, and no
            // warning showing.
            return !answerWarnings() && System.currentTimeMillis() - last > 2000;
        });
    }

    /**
     * Answers the warnings showing, with "Continue with Login" where offered, else OK; tells
     * whether there were any.
     */
    private static boolean answerWarnings() {
        boolean any = false;
        for (Window w : Window.getWindows()) {
            // Only dialogs titled exactly "Warning" are answered; any other window is left alone.
            if (w.isShowing() && w instanceof Dialog && "Warning".equals(((Dialog) w).getTitle())) {
                press(w, (find(w, AbstractButton.class, "Continue with Login") != null) ? "Continue with Login" : "OK");
                any = true;
            }
        }
        return any;
    }

    /** All the program has written to standard error since this class was loaded. */
    public static String errors() {
        synchronized (errors) {
            return errors.toString();
        }
    }

    /** The tabbed pane of the main window's application panel. */
    public JTabbedPane tabs() {
        // This is the first tabbed pane found under the selected shelf's panel, or null if there
        // is none.
        return (JTabbedPane) find(container.getSelectedTreeNode().getShelfSession().getPanel(), JTabbedPane.class, null);
    }

    /**
     * Opens an application as a tab through the command its menu item would send (its class
     * name), and returns it.
     */
    public <T> T open(Class<T> application) {
        onEdt(() -> {
            // The command string is the application's class name, as its menu item sends it.
            container.actionPerformed(new ActionEvent(container, ActionEvent.ACTION_PERFORMED, application.getName()));
            return null;
        });
        // This second event-thread call runs after the first has finished, so it reads the tab
        // just selected.
        return application.cast(onEdt(() -> tabs().getSelectedComponent()));
    }

    /** Closes a window the way its title bar's close button does. It returns at once. */
    public static void closeWindow(Window window) {
        // invokeLater keeps the caller from blocking if closing opens a modal dialog.
        SwingUtilities.invokeLater(() -> window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING)));
    }

    /** The item of the given label in a menu bar. */
    public static JMenuItem menuItem(JMenuBar bar, String label) {
        for (int i = 0; i < bar.getMenuCount(); i++) {
            JMenu menu = bar.getMenu(i);
            for (int j = 0; j < menu.getItemCount(); j++) {
                // getItem returns null for separators, so these are skipped.
                if (menu.getItem(j) != null && label.equals(menu.getItem(j).getText())) {
                    return menu.getItem(j);
                }
            }
        }
        throw new AssertionError("no menu item " + label);
    }

    /**
     * Chooses a menu item of the main window as a user does: its menu is opened first, then the
     * item clicked. It returns at once, since the item may open a modal dialog.
     */
    public void choose(String label) {
        JMenuBar bar = container.getJMenuBar();
        JMenuItem item = menuItem(bar, label);
        SwingUtilities.invokeLater(() -> {
            for (int i = 0; i < bar.getMenuCount(); i++) {
                if (bar.getMenu(i).isMenuComponent(item)) {
                    bar.getMenu(i).setSelected(true);
                    bar.getMenu(i).setSelected(false);
                }
            }
            // doClick(0) clicks with no pressed-state delay.
            item.doClick(0);
        });
    }

    /** Waits for a showing window whose title starts with the given text. */
    public static Window waitForWindow(String title) throws InterruptedException {
        AtomicReference<Window> found = new AtomicReference<Window>();
        waitFor("a window titled " + title, () -> {
            for (Window w : Window.getWindows()) {
                // Only dialogs and frames have a title; other windows never match.
                String t = (w instanceof Dialog) ? ((Dialog) w).getTitle()
                    : (w instanceof Frame) ? ((Frame) w).getTitle() : null;
                if (w.isShowing() && t != null && t.startsWith(title)) {
                    found.set(w);
                    return true;
                }
            }
            return false;
        });
        return found.get();
    }

    /** Clicks the button with the given text in a window, on the event thread. */
    public static void press(Window window, String text) {
        AbstractButton button = (AbstractButton) find(window, AbstractButton.class, text);
        assertTrue("no button " + text, button != null);
        onEdt(() -> {
            button.doClick(0);
            return null;
        });
    }

    /** The first component of the type (with the text, for buttons) in a container. */
    public static Component find(Container parent, Class<?> type, String text) {
        for (Component c : parent.getComponents()) {
            // When text is given, the type must be a button type, or the cast throws. The search
            // is depth-first, so the first match in component order wins.
            if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText()))) {
                return c;
            }
            if (c instanceof Container) {
                Component inner = find((Container) c, type, text);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /** Runs on the event thread and returns the result. */
    public static <T> T onEdt(Callable<T> task) {
        AtomicReference<T> result = new AtomicReference<T>();
        // On the event thread, invokeAndWait would throw, so the task runs directly.
        if (SwingUtilities.isEventDispatchThread()) {
            try {
                return task.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        try {
            SwingUtilities.invokeAndWait(() -> {
                try {
                    result.set(task.call());
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
        } catch (InterruptedException | InvocationTargetException e) {
            // An exception from the task arrives here wrapped in InvocationTargetException and
            // fails the test.
            throw new AssertionError(e);
        }
        return result.get();
    }

    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT_MS;
        // The condition is read on the event thread, with a 50 ms pause between polls.
        while (!onEdt(() -> condition.getAsBoolean())) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
    }

    /** Ends the session without asking and closes every window. */
    @Override
    public void close() {
        craft.logoutOccured = true;
        craft.tl1Session.cancelHeartbeat();
        craft.tl1Session.stopAoThread();
        closeWindows();
    }

    /** Disposes every window, which also ends a modal dialog that is showing. */
    public static void closeWindows() {
        onEdt(() -> {
            for (Window w : Window.getWindows()) {
                // Dispose also ends a modal dialog's loop, which releases a caller blocked on it.
                w.dispose();
            }
            return null;
        });
    }
}
