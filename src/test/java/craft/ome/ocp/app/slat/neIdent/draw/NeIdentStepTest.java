package craft.ome.ocp.app.slat.neIdent.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.SlatStepHarness;
import craft.ome.ocp.app.slat.neIdent.proc.OverApplyAction;
import craft.ome.ocp.app.slat.neIdent.proc.OverRefreshAction;
import craft.test.NeStandIn;

import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.BadLocationException;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * The advanced 'NE Identification' step against the NE stand-in, built as its Main builds it.
 */
public class NeIdentStepTest {

    @Rule
    public NeStandIn ne = new NeStandIn();

    private SlatStepHarness harness;
    private OverGenDraw drawer;
    private OverRefreshAction<?> refreshAction;
    private OverApplyAction applyAction;

    @Before
    public void buildStep() throws Exception {
        // The harness is made first: the processor, the drawer and both actions are built on its
        // session, container and step.
        harness = new SlatStepHarness(ne, "advanced");
        Processor processor = new Processor(harness.session);
        drawer = new OverGenDraw(harness.craftContainer, harness.slat, processor);
        refreshAction = new OverRefreshAction<Object>(drawer, processor);
        // Both actions are set on the drawer before assemble, the order in which its Main builds
        // the step.
        drawer.setRefreshAction(refreshAction);
        applyAction = new OverApplyAction(drawer, processor);
        drawer.setApplyAction(applyAction);
        drawer.assemble(new JPanel(), new JPanel(), Color.WHITE, "");
    }

    @After
    public void close() {
        // If the harness constructor threw, harness is still null. The check keeps close from
        // adding a NullPointerException on top of that failure.
        if (harness != null)
            harness.close();
    }

    /**
     * Runs the refresh and its end, then flushes the event thread, so the asserts read the fields
     * after they are filled.
     */
    private void refresh() throws Exception {
        assertTrue(refreshAction.start());
        refreshAction.end();
        SlatStepHarness.flushEdt();
    }

    @Test
    public void appliesTheNamesAndShowsThemAfterRefresh() throws Exception {
        refresh();
        assertEquals("TESTNE", drawer.get_edt_sid());
        assertEquals("LABCLLI0001", drawer.get_edt_clli());
        assertEquals("TESTNE-LAB", drawer.get_edt_extsid());

        drawer.sid_component.setText("LABNE2");
        drawer.clli_component.setText("LABCLLI0002");
        drawer.extsid_component.setText("TESTNE-LAB2");
        assertTrue(applyAction.start());

        refresh();
        assertEquals("LABNE2", drawer.get_edt_sid());
        assertEquals("LABCLLI0002", drawer.get_edt_clli());
        assertEquals("TESTNE-LAB2", drawer.get_edt_extsid());
        assertEquals(null, drawer.get_edt_changed_clli());
    }

    /** Types the text one key at a time, as the user does. */
    private static void type(JTextField field, String text) throws BadLocationException {
        // Each character is inserted at the end on its own, so the field's document checks it as a
        // keystroke. A single setText would insert the whole string at once.
        for (char c : text.toCharArray()) {
            field.getDocument().insertString(field.getDocument().getLength(), String.valueOf(c), null);
        }
    }

    @Test
    public void tidFieldRefusesForbiddenCharactersAndStopsAtTwentyCharacters() throws Exception {
        // Of the 20 characters typed, the nine that are : space ; , " < > & \ are refused, which
        // leaves 11.
        type(drawer.sid_component, "NE:1 A;B,C\"D<E>F&G\\H");
        assertEquals("NE1ABCDEFGH", drawer.sid_component.getText());

        drawer.sid_component.setText("");
        // Of the 26 letters typed, only the first 20 are kept.
        type(drawer.sid_component, "ABCDEFGHIJKLMNOPQRSTUVWXYZ");
        assertEquals("ABCDEFGHIJKLMNOPQRST", drawer.sid_component.getText());
    }

    @Test
    public void deniedCommandIsAStepFailure() throws Exception {
        refresh();
        ne.send("@reply SET-SID DENY SROF /* Status, Requested Operation Failed */");
        drawer.sid_component.setText("OTHERNE");

        assertFalse(applyAction.start());
        assertEquals(1, harness.failures.size());
        // The failure text is also the assertion message, so a mismatch shows what was reported.
        assertTrue(harness.failures.get(0), harness.failures.get(0).contains("Failed editing 'NE Identification' attributes"));
    }
}
