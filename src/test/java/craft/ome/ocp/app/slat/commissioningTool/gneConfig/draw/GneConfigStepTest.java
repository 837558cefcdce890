/*
 * Checks that the basic Proxy ARP GNE step turns the element into a standalone proxy ARP GNE.
 * First a DLT-GNE is sent so the element starts as a non-GNE. A refresh then shows the address
 * range and enables Apply. After applying, a second refresh finds the GNE already in place and
 * disables Apply with a tooltip saying why. Refresh and apply share one Processor on the harness
 * session.
 */
package craft.ome.ocp.app.slat.commissioningTool.gneConfig.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import craft.base.app.slat.fwk.Processor;
import craft.base.fwk.tl1.cmds.DLT_GNE;
import craft.ome.ocp.app.slat.SlatStepHarness;
import craft.ome.ocp.app.slat.commissioningTool.gneConfig.proc.OverApplyAction;
import craft.ome.ocp.app.slat.commissioningTool.gneConfig.proc.OverRefreshAction;
import craft.test.NeStandIn;

import java.awt.Color;

import javax.swing.JPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * The commissioning (basic) 'Proxy ARP GNE' step against the NE stand-in, built as its Main builds
 * it: an element that is not a GNE becomes a standalone proxy ARP GNE.
 */
public class GneConfigStepTest {

    @Rule
    public NeStandIn ne = new NeStandIn();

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

    private void refresh() throws Exception {
        assertTrue(refreshAction.start());
        refreshAction.end();
        SlatStepHarness.flushEdt();
    }

    @Test
    public void makesTheElementAProxyArpGne() throws Exception {
        // The GNE entry for SHELF-1 is deleted directly through the harness, so the step meets an
        // element that is not yet a GNE no matter what NeStandIn held before.
        DLT_GNE dlt = new DLT_GNE();
        dlt.sendData[1] = "SHELF-1";
        harness.send(dlt);

        refresh();
        assertEquals("127.0.1.10", drawer.get_edt_ipaddr());
        assertEquals("127.0.1.20", drawer.get_edt_end_ipaddr());
        assertTrue(drawer.getApplyButton().isEnabled());

        assertTrue(applyAction.start());
        // The refresh after the apply is what disables Apply; the tooltip and the disabled state
        // are both read only after it.
        refresh();
        assertEquals("GNE is already configured", drawer.getApplyButton().getToolTipText());
        assertFalse(drawer.getApplyButton().isEnabled());
    }
}
