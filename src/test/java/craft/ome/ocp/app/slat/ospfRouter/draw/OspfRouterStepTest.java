package craft.ome.ocp.app.slat.ospfRouter.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.SlatStepHarness;
import craft.ome.ocp.app.slat.ospfRouter.proc.OverApplyAction;
import craft.ome.ocp.app.slat.ospfRouter.proc.OverRefreshAction;
import craft.test.NeStandIn;

import java.awt.Color;

import javax.swing.JPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * The advanced 'OSPF Router Provisioning' step against the NE stand-in, built as its Main builds it.
 */
public class OspfRouterStepTest {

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
     * Runs the refresh and its end, then flushes the event thread, so the asserts read the filled
     * fields.
     */
    private void refresh() throws Exception {
        assertTrue(refreshAction.start());
        refreshAction.end();
        SlatStepHarness.flushEdt();
    }

    @Test
    public void editsTheRouterOfTheShelf() throws Exception {
        refresh();
        // The refresh has to create the drawer's content before the router ID can be read.
        assertTrue(drawer.isCreateDone);
        assertEquals("127.0.0.2", drawer.routerid_component.getText());

        drawer.routerid_component.setText("127.0.0.7");
        assertTrue(applyAction.start());

        refresh();
        assertEquals("127.0.0.7", drawer.routerid_component.getText());
    }
}
