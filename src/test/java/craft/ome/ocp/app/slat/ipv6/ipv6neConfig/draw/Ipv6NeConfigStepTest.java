/*
 * Runs the IPv6 NE Configuration step with no @Before, because each test starts the harness
 * itself. The first test can therefore delete the shelf's IPv6 address before the step is built,
 * then check that refresh reports no create and offers IPADDR-1-5. After Apply it expects the
 * address on circuit SHELF-1 and the form locked. The second test checks that refresh picks shelf
 * 1's address even when shelf 10 also has one.
 */
package craft.ome.ocp.app.slat.ipv6.ipv6neConfig.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import craft.base.app.slat.fwk.Processor;
import craft.base.fwk.tl1.cmds.DLT_IPADDRESS;
import craft.ome.ocp.app.slat.SlatStepHarness;
import craft.ome.ocp.app.slat.ipv6.ipv6neConfig.proc.OverApplyAction;
import craft.ome.ocp.app.slat.ipv6.ipv6neConfig.proc.OverRefreshAction;
import craft.test.NeStandIn;

import java.awt.Color;

import javax.swing.JPanel;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;

/**
 * The IPv6 NE Configuration step built as its Main builds it, run against the NE stand-in.
 */
public class Ipv6NeConfigStepTest {

	@Rule
	public NeStandIn ne = new NeStandIn();

	/**
	 * Assigned at the start of each test, before close uses it.
	 */
	private SlatStepHarness h;

	@After
	public void close() {
		h.close();
	}

	@Test
	public void applyCreatesTheShelfAddressOnceAndTheFormLocks() throws Exception {
		h = new SlatStepHarness(ne, "advanced");
		// The element starts without an IPv6 shelf address.
		DLT_IPADDRESS dlt = new DLT_IPADDRESS();
		// The aid goes in sendData[1], and h.send runs the delete over the harness session before
		// the step exists.
		dlt.sendData[1] = "IPADDR-1-5";
		h.send(dlt);
		Processor processor = new Processor(h.session);
		OverGenDraw drawer = new OverGenDraw(h.craftContainer, h.slat, processor);
		OverRefreshAction refresh = new OverRefreshAction(drawer, processor);
		drawer.setRefreshAction(refresh);
		OverApplyAction apply = new OverApplyAction(drawer, processor);
		drawer.setApplyAction(apply);
		drawer.assemble(new JPanel(), null, Color.WHITE, "");

		assertTrue(refresh.start());
		drawer.edt_post_RefreshAction();
		// With the address gone, isCreateDone is false and refresh offers aid IPADDR-1-5.
		assertFalse(drawer.isCreateDone);
		assertEquals("IPADDR-1-5", drawer.get_aid_String());

		drawer.ipaddr_component.setText("2001:db8:ff::1");
		// For a create, an address alone passes validation.
		assertTrue(drawer.isCheckValidityOK());
		assertTrue(apply.start());
		assertTrue(refresh.start());
		drawer.edt_post_RefreshAction();
		// After Apply and a refresh, isCreateDone is true and the Apply button is disabled.
		assertTrue(drawer.isCreateDone);
		assertEquals("SHELF-1", drawer.get_edt_circuit());
		assertFalse(drawer.getApplyButton().isEnabled());
	}

	@Test
	public void refreshShowsTheSelectedShelfsAddressNotThatOfShelfTen() throws Exception {
		h = new SlatStepHarness(ne, "advanced");
		// Adds a second address under aid IPADDR-10-5 on circuit SHELF-10, straight through the
		// element.
		ne.send("RTRV-IPADDRESS IPADDR-10-5::IPADDR=\\\"2001:db8:aa::1\\\",PREFIX=128,CIRCUIT=SHELF-10");
		Processor processor = new Processor(h.session);
		OverGenDraw drawer = new OverGenDraw(h.craftContainer, h.slat, processor);
		OverRefreshAction refresh = new OverRefreshAction(drawer, processor);
		drawer.setRefreshAction(refresh);
		drawer.assemble(new JPanel(), null, Color.WHITE, "");

		assertTrue(refresh.start());
		drawer.edt_post_RefreshAction();
		// Refresh must resolve to shelf 1's IPADDR-1-5 and show its address, not shelf 10's
		// 2001:db8:aa::1.
		assertEquals("IPADDR-1-5", refresh.getAid());
		assertEquals("2001:db8:ff::1", drawer.ipaddr_component.getText());
	}
}
