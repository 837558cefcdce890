package craft.ome.app.slat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import craft.base.fwk.tl1.cmds.RTRV_AUTOEQUIP;
import craft.ome.ocp.app.slat.StepDriver;
import craft.test.NeStandIn;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;

/**
 * The Auto Equipping step against the NE stand-in's 14-slot shelf, where slots 1 to 4 and 14
 * auto-equip.
 */
public class AutoEquippingTest {

	@Rule
	public NeStandIn ne = new NeStandIn();

	private StepDriver d;

	@After
	public void close() {
		d.close();
	}

	private String neMode(int slot) {
		RTRV_AUTOEQUIP rtrv = new RTRV_AUTOEQUIP();
		// The second send field carries the slot as SLOT-1-n, on shelf 1.
		rtrv.sendData[1] = "SLOT-1-" + slot;
		d.h.send(rtrv);
		// Reads the first response row's second column, as text.
		return String.valueOf(rtrv.getDataAt(0, 1));
	}

	@Test
	public void applySendsTheChangedSlots() throws Exception {
		d = new StepDriver(ne);
		AutoEquipping step = d.open(new AutoEquipping());
		// A check box's index is its slot number: slot 1 starts enabled, slot 6 disabled.
		assertTrue(step.checkBoxes[1].isSelected());
		assertFalse(step.checkBoxes[6].isSelected());

		step.checkBoxes[1].setSelected(false);
		step.checkBoxes[6].setSelected(true);
		d.click("ApplyButton");

		assertTrue(d.h.successes.contains("Auto-equipping provisioning completed successfully."));
		assertTrue(d.h.comments.contains("Auto-equipping disabled for slot 1"));
		assertEquals("DISABLED", neMode(1));
		assertEquals("ENABLED", neMode(6));
		// Slot 2 was not touched and keeps its setting.
		assertEquals("ENABLED", neMode(2));
		assertTrue(d.h.failures.isEmpty());
	}
}
