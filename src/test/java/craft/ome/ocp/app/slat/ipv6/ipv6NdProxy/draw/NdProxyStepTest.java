package craft.ome.ocp.app.slat.ipv6.ipv6NdProxy.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.SlatStepHarness;
import craft.ome.ocp.app.slat.ipv6.ipv6NdProxy.proc.OverNdproxyEntAction;
import craft.ome.ocp.app.slat.ipv6.ipv6NdProxy.proc.OverRefreshAction;
import craft.test.NeStandIn;

import java.awt.Color;

import javax.swing.JPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * The ND Proxy step (IPv6 tab of ARP/ND Proxy) built as its Main builds it, run against the NE
 * stand-in.
 */
public class NdProxyStepTest {

	@Rule
	public NeStandIn ne = new NeStandIn();

	private SlatStepHarness h;

	@After
	public void close() {
		h.close();
	}

	@Test
	public void refreshShowsTheProxiesAndAddEntersOne() throws Exception {
		h = new SlatStepHarness(ne, "advanced");
		Processor processor = new Processor(h.session);
		OverGenDraw drawer = new OverGenDraw(h.craftContainer, h.slat, processor);
		OverRefreshAction refresh = new OverRefreshAction(drawer, processor);
		drawer.setRefreshAction(refresh);
		OverNdproxyEntDialog entDialog = new OverNdproxyEntDialog(h.craftContainer, h.slat, drawer);
		OverNdproxyEntAction entAction = new OverNdproxyEntAction(entDialog, processor);
		entDialog.setAction(entAction);
		drawer.set_OverNdproxyEntDialog(entDialog);
		drawer.assemble(new JPanel(), null, Color.WHITE, "");

		assertTrue(refresh.start());
		// The count comes straight from the refresh action's data, not from ndProxy_elemList.
		assertEquals(2, refresh.get_ndProxy().getTableDataForElementList().size());

		entDialog.getData();
		assertEquals("NDPROXY-1-3", entDialog.get_aid_String());
		entDialog.ipaddr_component.setText("2001:db8:10::30");
		assertTrue(entAction.start());
		// After the add, a new refresh must report three entries, one more than before.
		assertTrue(refresh.start());
		assertEquals(3, refresh.get_ndProxy().getTableDataForElementList().size());
	}

	@Test
	public void editingOnlyTheCircuitLeavesTheAddressOut() throws Exception {
		h = new SlatStepHarness(ne, "advanced");
		Processor processor = new Processor(h.session);
		OverGenDraw drawer = new OverGenDraw(h.craftContainer, h.slat, processor);
		OverRefreshAction refresh = new OverRefreshAction(drawer, processor);
		drawer.setRefreshAction(refresh);
		drawer.assemble(new JPanel(), null, Color.WHITE, "");
		// The edit dialog gets no action and no registration on the drawer, because this test only
		// reads what the dialog reports as changed.
		NdproxyEdDialog edDialog = new NdproxyEdDialog(h.craftContainer, h.slat, drawer);
		edDialog.assembleDialog();
		assertTrue(refresh.start());
		drawer.edt_post_RefreshAction();
		// Edit and Delete exist once the step is shown (refreshButtons); selecting a row enables them.
		drawer.get__ndproxyEd_Button();
		drawer.get__ndproxyDlt_Button();
		drawer.ndProxy_elemList.setSelectedRows(0, 0);
		// getData loads the selected row, row 0, so later changes are measured against that row's
		// values.
		edDialog.getData();

		edDialog.circuit_component.setText("COLAN-1-A");
		assertEquals("COLAN-1-A", edDialog.get_changed_circuit());
		// Only the circuit field was edited, so the dialog reports no address change at all and
		// returns null rather than the old address.
		assertNull(edDialog.get_changed_ipaddr());
	}
}
