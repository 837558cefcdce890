/*
 * Builds the IPv6 Shelf IP step with refresh and apply actions on one drawer, and tests it on the
 * element's shelf-1 address. One test reads the address and its OSPFv3 circuit, changes the cost,
 * then clears both through the drawer's delete action. Another uses ne.send @reply lines for the
 * two retrieves, each listing only an ILAN-1-IN entry, and checks which aids are offered. A third
 * covers prefix and area validation.
 */
package craft.ome.ocp.app.slat.ipv6.shelfIp.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.SlatStepHarness;
import craft.ome.ocp.app.slat.ipv6.shelfIp.proc.OverApplyAction;
import craft.ome.ocp.app.slat.ipv6.shelfIp.proc.OverRefreshAction;
import craft.test.NeStandIn;

import java.awt.Color;

import javax.swing.JPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * The IPv6 Shelf IP step built as its Main builds it, run against the NE stand-in, and the rules of
 * its drawer.
 */
public class Ipv6ShelfIpStepTest {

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
	 * start fetches from the element and edt_post_RefreshAction copies the result into the form.
	 */
	private void refreshForm() {
		assertTrue(refresh.start());
		drawer.edt_post_RefreshAction();
	}

	@Test
	public void refreshApplyAndDeleteGoThroughTheElement() throws Exception {
		refreshForm();
		assertEquals("2001:db8:ff::1", drawer.get_edt_ipaddr());
		assertEquals("IPADDR-1-5", drawer.get_aid_String());
		// The address comes with routing protocol OSPFV3 on circuit aid OSPFV3-1-3.
		assertEquals("OSPFV3", drawer.get_RoutingProtocol());
		assertEquals("OSPFV3-1-3", drawer.get_osfv3aid_String());

		drawer.cost_component.setText("35");
		assertTrue(apply.start());
		refreshForm();
		// The cost typed before Apply comes back from the element.
		assertEquals("35", drawer.get_edt_cost());

		// Delete removes the address and the routing setting together: the next refresh shows an
		// empty address and protocol NONE.
		assertTrue(drawer._deleteAction.start());
		refreshForm();
		assertEquals("", drawer.get_edt_ipaddr());
		assertEquals("NONE", drawer.get_RoutingProtocol());
	}

	@Test
	public void withoutAnAddressOnlyTheFreeEntriesAreOfferedAndNothingCanBeDeleted() throws Exception {
		ne.send("@reply RTRV-IPADDRESS COMPLD \"IPADDR-1-1::IPADDR=\\\"2001:db8:1::1\\\",PREFIX=64,CIRCUIT=ILAN-1-IN\"");
		ne.send("@reply RTRV-OSPFV3-CIRCUIT COMPLD \"OSPFV3-1-1::NETAREA=0.0.0.0,CIRCUIT=ILAN-1-IN\"");
		refreshForm();
		// With index 1 used by ILAN-1-IN on both retrieves, the next free aids are IPADDR-1-2 and
		// OSPFV3-1-2.
		assertEquals("IPADDR-1-2", drawer.get_aid_String());
		assertEquals("OSPFV3-1-2", drawer.get_osfv3aid_String());
		// With no shelf address, Delete is off and its tooltip gives the reason.
		assertFalse(drawer.getDeleteButton().isEnabled());
		assertEquals("Nothing to delete", drawer.getDeleteButton().getToolTipText());
		// OSPFv3 fields stay off while no OSPFv3 circuit is chosen.
		assertFalse(drawer.netarea_component.isEnabled());
	}

	@Test
	public void aBadPrefixOrAMissingAreaKeepsApplyDisabled() throws Exception {
		refreshForm();
		// The refreshed values pass validation before any field is changed.
		assertTrue(drawer.isCheckValidityOK());
		drawer.prefix_component.setText("129");
		// Prefix 129 is above 128, so validation fails and Apply is disabled.
		assertFalse(drawer.isCheckValidityOK());
		assertFalse(drawer.getApplyButton().isEnabled());
		drawer.prefix_component.setText("128");
		// The prefix is restored to 128, so only the empty area makes validation fail.
		drawer.netarea_component.setText("");
		assertFalse(drawer.isCheckValidityOK());
	}
}
