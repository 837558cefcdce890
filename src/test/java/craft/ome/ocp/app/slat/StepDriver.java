package craft.ome.ocp.app.slat;

import craft.base.app.slat.fwk.SlatInterface;
import craft.base.fwk.Craft;
import craft.base.fwk.util.JRefreshPanel;
import craft.test.NeStandIn;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Drives a SLAT step of craft.ome.app.slat or of this package the way the wizard does, over a
 * SlatStepHarness: shelf 1 (SHELF-1) is the selected shelf, the buttons the step adds are kept by
 * name, its successes, failures and step blocks are recorded, and a modal add dialog it opens is
 * filled in key by key and closed with its own buttons from the test thread.
 */
public class StepDriver implements AutoCloseable {

    public final SlatStepHarness h;
    public final SlatStepHarness.Slat slat;

    /** Steps blocked (title to reason) or unblocked (title to null); the last call wins. */
    public final Map<String, String> blocks = Collections.synchronizedMap(new HashMap<String, String>());

    /**
     * Keyed by button name; a later button with the same name replaces the earlier, and an unnamed
     * one is keyed by null.
     */
    private final Map<String, JButton> buttons = Collections.synchronizedMap(new HashMap<String, JButton>());

    public StepDriver(NeStandIn ne) throws Exception {
        h = new SlatStepHarness(ne, "advanced");
        // Both shelf-number methods answer 1 and the id answers SHELF-1, so a step reads the same
        // shelf whichever it asks.
        Craft shelfOne = new Craft() {
            @Override
            public int getSelectedShelfNumber() {
                return 1;
            }

            @Override
            public int getSelectedShelfNum() {
                return 1;
            }

            @Override
            public String getSelectedShelfId() {
                return "SHELF-1";
            }
        };
        // It replaces the harness's craft, so it needs the harness session too.
        shelfOne.tl1Session = h.session;
        h.craftContainer.craft = shelfOne;
        slat = h.new Slat() {
            static final long serialVersionUID = 0L;

            @Override
            public void stepSuccess(String comment) {
                h.successes.add(comment);
            }

            @Override
            public void stepSuccess(String comment, int stepIdx) {
                h.successes.add(comment);
            }

            @Override
            public void stepFailure(String comment, String statusComment) {
                h.failures.add(comment);
            }

            @Override
            public void stepFailure(String comment, String statusComment, int stepIdx) {
                h.failures.add(comment);
            }

            @Override
            public void addButton(JButton button) {
                buttons.put(button.getName(), button);
            }

            @Override
            public void addGlueAndButton(JButton button) {
                buttons.put(button.getName(), button);
            }

            @Override
            public void addRefreshArea(JRefreshPanel refreshArea) {
            }

            @Override
            public void blockStep(String stepTitle, String toolTipText) {
                blocks.put(stepTitle, toolTipText);
            }

            @Override
            public void unblockStep(String stepTitle) {
                blocks.put(stepTitle, null);
            }
        };
    }

    /** Sets the step up as the wizard launches it: initialized, then its buttons added. */
    public <T extends SlatInterface> T open(T step) throws Exception {
        // refreshButtons comes after initializeStep, as in the wizard; flushEdt lets work the step
        // posted finish before the test looks.
        step.initializeStep(h.craftContainer, slat);
        step.refreshButtons();
        SlatStepHarness.flushEdt();
        return step;
    }

    public JButton button(String name) {
        // null when no button of that name was added.
        return buttons.get(name);
    }

    /** Clicks a button the step added, on the event thread as a user's click runs. */
    public void click(String name) throws Exception {
        // An unknown name gives a null button, whose click fails on the event thread and surfaces
        // here as an InvocationTargetException.
        final JButton button = buttons.get(name);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                button.doClick();
            }
        });
        // Lets the events the click itself posted run before the test checks.
        SlatStepHarness.flushEdt();
    }

    /** Clicks the button that opens the step's modal dialog and returns the dialog once shown. */
    public JDialog openDialog(String name) throws Exception {
        final JButton button = buttons.get(name);
        // invokeLater, not invokeAndWait: a modal dialog keeps the click from returning until it
        // is hidden, so waiting for it would hang.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                button.doClick();
            }
        });
        // Polls at most 200 × 50 ms, about 10 s; the first showing JDialog is returned, whichever
        // code opened it.
        for (int i = 0; i < 200; i++) {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    return (JDialog) window;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog shown by " + name);
    }

    /** Empties the named field of the dialog and types the text into it, key by key. */
    public static void type(JDialog dialog, String fieldName, final String text) throws Exception {
        final JTextField field = (JTextField) find(dialog, fieldName);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // Emptied first so a second type replaces the earlier text.
                field.setText("");
                for (char c : text.toCharArray()) {
                    long now = System.currentTimeMillis();
                    // KEY_TYPED must carry VK_UNDEFINED; the KEY_RELEASED after it, with the
                    // character's key code, reaches listeners that react on release.
                    field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_TYPED, now, 0, KeyEvent.VK_UNDEFINED, c));
                    field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_RELEASED, now, 0,
                        KeyEvent.getExtendedKeyCodeForChar(c), c));
                }
            }
        });
    }

    /** The dialog button with this text, e.g. "OK". */
    public static JButton dialogButton(JDialog dialog, String text) {
        // Searched only within the content pane.
        JButton button = findButton(dialog.getContentPane(), text);
        if (button == null) {
            throw new AssertionError("no button " + text);
        }
        return button;
    }

    /** Clicks a dialog button; OK and Cancel hide the dialog, which ends the click that opened it. */
    public static void press(JDialog dialog, String text) throws Exception {
        final JButton button = dialogButton(dialog, text);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                button.doClick();
            }
        });
        // Hiding the dialog lets the click posted by openDialog return; this waits for that too.
        SlatStepHarness.flushEdt();
    }

    /** The component of that name inside the container, at any depth. */
    public static Component find(Container parent, String name) {
        for (Component c : parent.getComponents()) {
            // A component without a name never matches; the first match, depth-first, is returned,
            // or null.
            if (name.equals(c.getName())) {
                return c;
            }
            if (c instanceof Container) {
                Component found = find((Container) c, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static JButton findButton(Container parent, String text) {
        for (Component c : parent.getComponents()) {
            // Matched by button text, not by name.
            if (c instanceof JButton && text.equals(((AbstractButton) c).getText())) {
                return (JButton) c;
            }
            if (c instanceof Container) {
                JButton found = findButton((Container) c, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void close() {
        h.close();
    }
}
