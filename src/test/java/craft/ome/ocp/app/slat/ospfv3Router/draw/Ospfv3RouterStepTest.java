package craft.ome.ocp.app.slat.ospfv3Router.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.SlatStepHarness;
import craft.ome.ocp.app.slat.ospfv3Router.proc.OverApplyAction;
import craft.ome.ocp.app.slat.ospfv3Router.proc.OverRefreshAction;
import craft.test.NeStandIn;

import java.awt.Color;

import javax.swing.JPanel;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;

/**
 * The OSPFv3 Router step (IPv6 tab of OSPF Router) built as its Main builds it, run against the NE
 * stand-in.
 */
public class Ospfv3RouterStepTest {

	@Rule
	public NeStandIn ne = new NeStandIn();

	private SlatStepHarness h;

	@After
	public void close() {
		h.close();
	}

	@Test
	public void refreshShowsTheRouterAndApplyEditsIt() throws Exception {
		// The harness is built inside the test, and the wiring happens before assemble, as in
		// Main.
		h = new SlatStepHarness(ne, "advanced");
		Processor processor = new Processor(h.session);
		OverGenDraw drawer = new OverGenDraw(h.craftContainer, h.slat, processor);
		OverRefreshAction refresh = new OverRefreshAction(drawer, processor);
		drawer.setRefreshAction(refresh);
		OverApplyAction apply = new OverApplyAction(drawer, processor);
		drawer.setApplyAction(apply);
		drawer.assemble(new JPanel(), null, Color.WHITE, "");

		assertTrue(refresh.start());
		// The post-refresh step is called directly, in place of an end and an event-thread flush.
		drawer.edt_post_RefreshAction();
		assertTrue(drawer.isCreateDone);
		assertEquals("127.0.0.2", drawer.get_edt_routerID());

		drawer.routerID_component.setText("127.0.0.9");
		assertTrue(apply.start());
		assertTrue(refresh.start());
		drawer.edt_post_RefreshAction();
		assertEquals("127.0.0.9", drawer.get_edt_routerID());
	}
}
