package craft.ome.app.slat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import craft.ome.ocp.app.slat.StepDriver;
import craft.test.NeStandIn;

import javax.swing.JButton;
import javax.swing.JDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * The ARP proxy step against the NE stand-in, whose element holds 127.0.1.10 and 127.0.1.20:
 * addresses are typed into the Add dialog as a user types them.
 */
public class ArpProvTest {

	@Rule
	public NeStandIn ne = new NeStandIn();

	private StepDriver d;
	private ArpProv step;

	@Before
	public void openStep() throws Exception {
		d = new StepDriver(ne);
		step = d.open(new ArpProv());
	}

	@After
	public void close() {
		d.close();
	}

	@Test
	public void addedRangeShowsAndIsDeleted() throws Exception {
		assertEquals(2, step.listTable.getRowCount());

		JDialog dialog = d.openDialog("addButton");
		StepDriver.type(dialog, "startaddr", "127.0.1.30");
		StepDriver.type(dialog, "endaddr", "127.0.1.32");
		StepDriver.press(dialog, "OK");

		assertTrue(d.h.comments.contains("ARP proxy IP address(es) 127.0.1.30-->127.0.1.32 created on NE."));
		assertEquals(5, step.listTable.getRowCount());
		int row = step.listTable.findRowNum(0, "127.0.1.30");
		// The range lands on consecutive rows, so its end is two rows below its start.
		assertEquals(row + 2, step.listTable.findRowNum(0, "127.0.1.32"));

		step.listTable.setSelectedRows(row, row + 2);
		d.click("deleteButton");
		// Three rows are deleted; only the comment for the last address is checked.
		assertTrue(d.h.comments.contains("ARP proxy IP address 127.0.1.32 deleted on NE."));
		assertEquals(-1, step.listTable.findRowNum(0, "127.0.1.30"));
		assertEquals(2, step.listTable.getRowCount());
		assertTrue(d.h.failures.isEmpty());
	}

	/** A range stays within the start's /24, runs upwards, and fits the 150 entries with the table's 2. */
	@Test
	public void rangeStaysInOneSubnetAndWithinTheTable() throws Exception {
		JDialog dialog = d.openDialog("addButton");
		JButton ok = StepDriver.dialogButton(dialog, "OK");
		StepDriver.type(dialog, "startaddr", "127.0.1.1");

		// The end lies in 127.0.2.x, outside the start's /24.
		StepDriver.type(dialog, "endaddr", "127.0.2.5");
		assertFalse(ok.isEnabled());
		assertEquals("Invalid IP address range.", ok.getToolTipText());

		StepDriver.type(dialog, "endaddr", "127.0.1.0");
		assertEquals("Invalid IP address range.", ok.getToolTipText());

		StepDriver.type(dialog, "endaddr", "127.0.1.149");
		assertFalse(ok.isEnabled());
		assertEquals("IP address range exceeds limit", ok.getToolTipText());

		StepDriver.type(dialog, "endaddr", "127.0.1.148");
		assertTrue(ok.isEnabled());
		StepDriver.press(dialog, "Cancel");
	}
}
