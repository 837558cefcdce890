package craft.ome.app.slat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import craft.ome.ocp.app.slat.CommsConfig;
import craft.ome.ocp.app.slat.StepDriver;
import craft.test.NeStandIn;

import javax.swing.JDialog;
import javax.swing.JRadioButton;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;

/**
 * The NAT step against the NE stand-in, after the GNE configuration step has made the element a
 * Redundant NAT GNE.
 */
public class NatProvTest {

	@Rule
	public NeStandIn ne = new NeStandIn();

	private StepDriver d;

	@After
	public void close() {
		d.close();
	}

	@Test
	public void addAfterTheSwitchToRedundantNat() throws Exception {
		d = new StepDriver(ne);
		CommsConfig gne = d.open(new CommsConfig());
		((JRadioButton) StepDriver.find(gne, "redundantNatRButton")).doClick();
		d.click("applyButton");
		// containsKey with a null value means the step was unblocked; get alone would also give
		// null for a step never touched.
		assertTrue(d.blocks.containsKey("NAT Provisioning"));
		assertEquals(null, d.blocks.get("NAT Provisioning"));
		assertEquals("Not used by the Redundant NAT GNE configuration", d.blocks.get("ARP/ND Proxy Provisioning"));

		NatProv step = d.open(new NatProv());
		// The element holds two NAT entries before the add.
		assertEquals(2, step.listTable.getRowCount());
		JDialog dialog = d.openDialog("addButton");
		StepDriver.type(dialog, "dcnaddr", "127.0.1.52");
		StepDriver.type(dialog, "neaddr", "127.0.9.4");
		StepDriver.press(dialog, "OK");

		assertTrue(d.h.comments.contains("NAT entry 127.0.1.52 - 127.0.9.4 created on NE."));
		int row = step.listTable.findRowNum(0, "127.0.1.52");
		assertEquals("127.0.9.4", step.listTable.getValueAt(row, 1));
		assertEquals("", step.listTable.getValueAt(row, 2)); // no prime chosen, none sent
		assertTrue(d.h.failures.isEmpty());
	}
}
