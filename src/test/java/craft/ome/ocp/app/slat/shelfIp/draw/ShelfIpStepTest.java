package craft.ome.ocp.app.slat.shelfIp.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.SlatStepHarness;
import craft.ome.ocp.app.slat.shelfIp.proc.OverApplyAction;
import craft.ome.ocp.app.slat.shelfIp.proc.OverRefreshAction;
import craft.test.NeStandIn;

import java.awt.Color;

import javax.swing.JPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * The advanced 'Shelf IP Provisioning' step against the NE stand-in, built as its Main builds it.
 */
public class ShelfIpStepTest {

    @Rule
    public NeStandIn ne = new NeStandIn();

    private SlatStepHarness harness;
    private OverGenDraw drawer;
    private OverRefreshAction refreshAction;
    private OverApplyAction applyAction;

    @Before
    public void buildStep() throws Exception {
        harness = new SlatStepHarness(ne, "advanced");
        Processor processor = new Processor(harness.session);
        drawer = new OverGenDraw(harness.craftContainer, harness.slat, processor);
        refreshAction = new OverRefreshAction(drawer, processor);
        drawer.setRefreshAction(refreshAction);
        applyAction = new OverApplyAction(drawer, processor);
        drawer.setApplyAction(applyAction);
        // Both actions are set on the drawer before assemble, as its Main does.
        drawer.assemble(new JPanel(), new JPanel(), Color.WHITE, "");
    }

    @After
    public void close() {
        // The harness is null if its constructor threw, and the check keeps close from hiding that
        // failure.
        if (harness != null)
            harness.close();
    }

    /**
     * Runs the refresh and its end, then flushes the event thread, so the fields are read after
     * they are filled.
     */
    private void refresh() throws Exception {
        assertTrue(refreshAction.start());
        refreshAction.end();
        SlatStepHarness.flushEdt();
    }

    @Test
    public void setsAndDeletesTheShelfAddress() throws Exception {
        refresh();
        assertEquals("127.0.0.2", drawer.ipaddr_component.getText());

        drawer.ipaddr_component.setText("127.0.0.5");
        // The routing protocol and area are set along with the new address, and all three go in
        // one apply.
        drawer.RoutingProtocol_component.setSelectedItem("OSPF");
        drawer.netarea_component.setText("0.0.0.0");
        assertTrue(applyAction.start());
        refresh();
        assertEquals("127.0.0.5", drawer.ipaddr_component.getText());

        // The delete action is the drawer's own; it is not wired in buildStep.
        assertTrue(drawer._deleteAction.start());
        refresh();
        assertEquals("", drawer.ipaddr_component.getText());
    }
}
