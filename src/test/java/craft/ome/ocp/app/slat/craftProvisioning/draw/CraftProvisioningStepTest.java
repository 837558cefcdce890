package craft.ome.ocp.app.slat.craftProvisioning.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import craft.base.app.slat.fwk.Processor;
import craft.base.fwk.Craft;
import craft.base.fwk.util.ElementList;
import craft.ome.ocp.app.slat.SlatStepHarness;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;
import craft.ome.ocp.app.slat.craftProvisioning.proc.OverCrafttableEdAction;
import craft.ome.ocp.app.slat.craftProvisioning.proc.OverRefreshAction;
import craft.test.NeStandIn;

import java.awt.Color;

import javax.swing.JPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * The Craft Provisioning step built as its Main builds it, run against the NE stand-in.
 */
public class CraftProvisioningStepTest {

	@Rule
	public NeStandIn ne = new NeStandIn();

	private SlatStepHarness h;
	private OverGenDraw drawer;
	private OverRefreshAction refresh;
	private OverCrafttableEdDialog edDialog;
	private OverCrafttableEdAction edAction;

	@Before
	public void buildStep() throws Exception {
		h = new SlatStepHarness(ne, "advanced");
		// Shelf 1 is the selected shelf, as in the program's NE view of the stand-in.
		Craft shelfOne = new Craft() {
			@Override
			public int getSelectedShelfNumber() {
				return 1;
			}
		};
		shelfOne.tl1Session = h.session;
		h.craftContainer.craft = shelfOne;
		((StepCommonOmeOcp) h.slat.getStepCommon()).setShelfNum(1);
		// The refresh action and the edit action share this one processor, so both send their
		// commands over the same harness session.
		Processor processor = new Processor(h.session);
		drawer = new OverGenDraw(h.craftContainer, h.slat, processor);
		refresh = new OverRefreshAction(drawer, processor);
		// The drawer and its refresh action point at each other, so the link is set once both
		// objects exist.
		drawer.setRefreshAction(refresh);
		edDialog = new OverCrafttableEdDialog(h.craftContainer, h.slat, drawer);
		edAction = new OverCrafttableEdAction(edDialog, processor);
		edDialog.setAction(edAction);
		drawer.set_OverCrafttableEdDialog(edDialog);
		// The drawer is assembled only after its refresh action and edit dialog are attached.
		drawer.assemble(new JPanel(), null, Color.WHITE, "");
		// The returned button is not kept; only the call itself is needed here.
		drawer.get__crafttableEd_Button();
	}

	@After
	public void close() {
		h.close();
	}

	/**
	 * Reads from craftTable_elemList must come after the post step, because start alone is not
	 * followed by any table read in these tests.
	 */
	private void refreshTable() {
		assertTrue(refresh.start());
		drawer.edt_post_RefreshAction();
	}

	/**
	 * Scans column 0 top to bottom and compares by toString, returning the first match, or -1 when
	 * no row holds the AID.
	 */
	private int rowOf(String aid) {
		ElementList rows = drawer.craftTable_elemList;
		for (int row = 0; row < rows.getRowCount(); row++) {
			if (aid.equals(rows.getValueAt(row, 0).toString())) {
				return row;
			}
		}
		return -1;
	}

	/**
	 * Selects the single row whose start and end are both that AID's row, loads it into the
	 * dialog, checks that the dialog picked up the same AID, then replaces the address and reports
	 * whether the edit action started.
	 */
	private boolean editAddress(String aid, String ipaddr) {
		drawer.craftTable_elemList.setSelectedRows(rowOf(aid), rowOf(aid));
		edDialog.getData();
		assertEquals(aid, edDialog.get_aid_String());
		edDialog.ipaddr_component.setText(ipaddr);
		return edAction.start();
	}

	@Test
	public void editChangesTheAddressAndADenyIsAStepFailure() throws Exception {
		refreshTable();
		assertEquals(2, drawer.craftTable_elemList.getRowCount());

		assertTrue(editAddress("LAN-1-1", "127.0.5.9"));
		refreshTable();
		assertEquals("127.0.5.9", drawer.craftTable_elemList.getValueAt(rowOf("LAN-1-1"), 1).toString());
		assertTrue(h.failures.isEmpty());

		// The processor runs errorEnd() on a false start(), as for the denied edit here.
		assertFalse(editAddress("LAN-1-2", "127.0.6.9"));
		// The test calls errorEnd itself, in the processor's place.
		edAction.errorEnd();
		assertEquals(1, h.failures.size());
		// With nothing after the dash, the message is just the AID wrapped in the fixed prefix and
		// separator.
		assertEquals("Failed editing LAN-1-2 - ", h.failures.get(0));
	}
}
