/*
 * Builds the NDP step's drawer with refresh and apply actions over one Processor, and checks that
 * a shelf's admin state can be changed. Refresh fills the aid combo with the shelves; once an aid
 * is selected, the state combo shows that shelf's state. The test sets SHELF-1 to DISABLED and
 * reads it back after a second refresh.
 */
package craft.ome.ocp.app.slat.ndpProvisioning.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.SlatStepHarness;
import craft.ome.ocp.app.slat.ndpProvisioning.proc.OverApplyAction;
import craft.ome.ocp.app.slat.ndpProvisioning.proc.OverRefreshAction;
import craft.test.NeStandIn;

import java.awt.Color;

import javax.swing.JPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * The NDP step built as its Main builds it, run against the NE stand-in.
 */
public class NdpStepTest {

	@Rule
	public NeStandIn ne = new NeStandIn();

	private SlatStepHarness h;
	private OverGenDraw drawer;
	private OverRefreshAction refresh;
	private OverApplyAction apply;

	@Before
	public void buildStep() throws Exception {
		h = new SlatStepHarness(ne, "advanced");
		Processor processor = new Processor(h.session);
		drawer = new OverGenDraw(h.craftContainer, h.slat, processor);
		refresh = new OverRefreshAction(drawer, processor);
		drawer.setRefreshAction(refresh);
		apply = new OverApplyAction(drawer, processor);
		drawer.setApplyAction(apply);
		drawer.assemble(new JPanel(), null, Color.WHITE, "");
	}

	@After
	public void close() {
		h.close();
	}

	/**
	 * start must succeed before edt_post_RefreshAction fills the combos.
	 */
	private void refreshFields() {
		assertTrue(refresh.start());
		drawer.edt_post_RefreshAction();
	}

	@Test
	public void refreshListsTheShelvesAndApplyChangesTheState() throws Exception {
		refreshFields();
		// The element reports two shelves.
		assertEquals(2, drawer.aid_component.getItemCount());
		drawer.aid_component.setSelectedItem("SHELF-1");
		// SHELF-1 starts out ENABLED.
		assertEquals("ENABLED", drawer.adminstate_component.getSelectedItem());

		drawer.adminstate_component.setSelectedItem("DISABLED");
		assertTrue(apply.start());
		refreshFields();
		// SHELF-1 is selected again after the refresh, before its state is read.
		drawer.aid_component.setSelectedItem("SHELF-1");
		assertEquals("DISABLED", drawer.adminstate_component.getSelectedItem());
	}
}
