/*
 * Builds the basic COLAN Provisioning step, with its refresh and apply actions sharing one
 * Processor, and drives it against NeStandIn. The test refreshes to read the COLAN address and
 * applies a new one. It then refreshes again to see the edit come back from the element, and
 * finally enters an address the validity check must refuse.
 */
package craft.ome.ocp.app.slat.commissioningTool.colan.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.SlatStepHarness;
import craft.ome.ocp.app.slat.commissioningTool.colan.proc.OverApplyAction;
import craft.ome.ocp.app.slat.commissioningTool.colan.proc.OverRefreshAction;
import craft.test.NeStandIn;

import java.awt.Color;

import javax.swing.JPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * The commissioning (basic) 'COLAN Provisioning' step against the NE stand-in, built as its Main
 * builds it.
 */
public class ColanStepTest {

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
        // The null check covers a harness constructor that throws, in which case the field is
        // never set but @After still runs.
        if (harness != null)
            harness.close();
    }

    /**
     * start queries the element, end hands the result to the drawer, and flushEdt lets any screen
     * updates queued on the event thread finish before the fields are read.
     */
    private void refresh() throws Exception {
        assertTrue(refreshAction.start());
        refreshAction.end();
        SlatStepHarness.flushEdt();
    }

    @Test
    public void editsTheColanAddressAndRefusesAnInvalidOne() throws Exception {
        refresh();
        assertEquals("127.0.1.1", drawer.ipaddr_component.getText());

        drawer.ipaddr_component.setText("127.0.1.5");
        assertTrue(applyAction.start());
        refresh();
        assertEquals("127.0.1.5", drawer.ipaddr_component.getText());

        // The last octet, 599, is above 255, so the address is invalid.
        drawer.ipaddr_component.setText("127.0.1.599");
        // The check's result is ignored; it is called for its effect on the Apply button, which
        // the next line reads.
        drawer.isCheckValidityOK();
        assertFalse(drawer.getApplyButton().isEnabled());
    }
}
