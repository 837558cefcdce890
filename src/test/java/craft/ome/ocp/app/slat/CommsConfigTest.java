package craft.ome.ocp.app.slat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import craft.base.fwk.tl1.cmds.RTRV_GNE;
import craft.test.NeStandIn;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;

/**
 * The GNE configuration step against the NE stand-in, whose element is a Standalone ARP GNE.
 */
public class CommsConfigTest {

	@Rule
	public NeStandIn ne = new NeStandIn();

	private StepDriver d;

	@After
	public void close() {
		d.close();
	}

	@Test
	public void applyGneNoMakesTheElementANonGne() throws Exception {
		d = new StepDriver(ne);
		CommsConfig step = d.open(new CommsConfig());
		final JComboBox gne = (JComboBox) StepDriver.find(step, "GNE");
		assertEquals("YES", gne.getSelectedItem());

		// The selection is changed on the event thread, where the combo box's listeners run for a
		// user's choice.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				gne.setSelectedItem("NO");
			}
		});
		d.click("applyButton");

		assertTrue(d.h.successes.contains("Successfully provisioned NE as non-GNE."));
		RTRV_GNE rtrvGne = new RTRV_GNE();
		rtrvGne.sendData[1] = "SHELF-1";
		d.h.send(rtrvGne);
		// No payload lines come back once the element is a non-GNE.
		assertEquals(0, rtrvGne.getPayloadLineCount());
		assertEquals("NO", gne.getSelectedItem());
		// Both the ARP/ND proxy and NAT steps are blocked with the same reason.
		assertEquals("Unsupported for a non-GNE", d.blocks.get("ARP/ND Proxy Provisioning"));
		assertEquals("Unsupported for a non-GNE", d.blocks.get("NAT Provisioning"));
		assertTrue(d.h.failures.isEmpty());
	}
}
