/*
 * Drives the basic NE Identification step against a NeStandIn that denies SET-CLLI. A refresh
 * shows the element's SID and CLLI, and changing the CLLI then makes the apply fail with exactly
 * one recorded step failure. Refresh and apply share one Processor on the harness session.
 */
package craft.ome.ocp.app.slat.commissioningTool.neIdent.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.SlatStepHarness;
import craft.ome.ocp.app.slat.commissioningTool.neIdent.proc.OverApplyAction;
import craft.ome.ocp.app.slat.commissioningTool.neIdent.proc.OverRefreshAction;
import craft.test.NeStandIn;

import java.awt.Color;

import javax.swing.JPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * The commissioning (basic) 'NE Identification' step against the NE stand-in, built as its Main
 * builds it.
 */
public class CommissioningNeIdentStepTest {

    /**
     * Only SET-CLLI is denied, so reading the identity still works while changing the CLLI fails.
     */
    @Rule
    public NeStandIn ne = new NeStandIn().data(
        "@reply SET-CLLI DENY SROF /* Status, Requested Operation Failed */");

    private SlatStepHarness harness;
    private OverGenDraw drawer;
    private OverRefreshAction refreshAction;
    private OverApplyAction applyAction;

    @Before
    public void buildStep() throws Exception {
        harness = new SlatStepHarness(ne, "basic");
        Processor processor = new Processor(harness.session);
        drawer = new OverGenDraw(harness.craftContainer, harness.slat, processor);
        refreshAction = new OverRefreshAction(drawer, processor);
        drawer.setRefreshAction(refreshAction);
        applyAction = new OverApplyAction(drawer, processor);
        drawer.setApplyAction(applyAction);
        drawer.assemble(new JPanel(), new JPanel(), Color.WHITE, "");
    }

    @After
    public void close() {
        if (harness != null)
            harness.close();
    }

    /**
     * start queries the element, end hands the result to the drawer, and flushEdt waits for the
     * screen updates queued on the event thread.
     */
    private void refresh() throws Exception {
        assertTrue(refreshAction.start());
        refreshAction.end();
        SlatStepHarness.flushEdt();
    }

    @Test
    public void showsTheIdentityAndReportsADeniedChange() throws Exception {
        refresh();
        // Before the edit, the refresh shows SID TESTNE and CLLI LABCLLI0001.
        assertEquals("TESTNE", drawer.sid_component.getText());
        assertEquals("LABCLLI0001", drawer.clli_component.getText());

        drawer.clli_component.setText("LABCLLI0002");
        // The denied SET-CLLI makes the apply return false and adds one entry to the harness
        // failures, whose text names the step.
        assertFalse(applyAction.start());
        assertEquals(1, harness.failures.size());
        assertTrue(harness.failures.get(0), harness.failures.get(0).contains("Failed editing 'NE Identification' attributes"));
    }
}
