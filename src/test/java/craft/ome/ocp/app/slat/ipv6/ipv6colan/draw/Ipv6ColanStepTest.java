/*
 * Wires the IPv6 COLAN step's drawer and refresh action with Add, Edit and Delete dialogs, each
 * bound to its own action and registered on the drawer before assemble. Edit and Delete act on the
 * row selected in colanTable_elemList, so tests select a row by aid before calling getData. The
 * tests cover edit, delete and re-add through the element, a denied edit recorded in the harness
 * failures, and the Edit dialog's rules for OSPFv3 fields and prefix length.
 */
package craft.ome.ocp.app.slat.ipv6.ipv6colan.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import craft.base.app.slat.fwk.Processor;
import craft.base.fwk.util.ElementList;
import craft.ome.ocp.app.slat.SlatStepHarness;
import craft.ome.ocp.app.slat.ipv6.ipv6colan.proc.OverColantableDltAction;
import craft.ome.ocp.app.slat.ipv6.ipv6colan.proc.OverColantableEdAction;
import craft.ome.ocp.app.slat.ipv6.ipv6colan.proc.OverColantableEntAction;
import craft.ome.ocp.app.slat.ipv6.ipv6colan.proc.OverRefreshAction;
import craft.test.NeStandIn;

import java.awt.Color;

import javax.swing.JPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * The IPv6 COLAN step built as its Main builds it, run against the NE stand-in, and the COLAN rules
 * of its drawer and Edit dialog.
 */
public class Ipv6ColanStepTest {

	@Rule
	public NeStandIn ne = new NeStandIn();

	private SlatStepHarness h;
	private OverGenDraw drawer;
	private OverRefreshAction refresh;
	private OverColantableEntDialog entDialog;
	private OverColantableEntAction entAction;
	private OverColantableDltDialog dltDialog;
	private OverColantableDltAction dltAction;
	private OverColantableEdDialog edDialog;
	private OverColantableEdAction edAction;

	@Before
	public void buildStep() throws Exception {
		h = new SlatStepHarness(ne, "advanced");
		Processor processor = new Processor(h.session);
		drawer = new OverGenDraw(h.craftContainer, h.slat, processor);
		refresh = new OverRefreshAction(drawer, processor);
		drawer.setRefreshAction(refresh);
		entDialog = new OverColantableEntDialog(h.craftContainer, h.slat, drawer);
		entAction = new OverColantableEntAction(entDialog, processor);
		entDialog.setAction(entAction);
		drawer.set_OverColantableEntDialog(entDialog);
		dltDialog = new OverColantableDltDialog(h.craftContainer, h.slat, drawer);
		dltAction = new OverColantableDltAction(dltDialog, processor);
		dltDialog.setAction(dltAction);
		drawer.set_OverColantableDltDialog(dltDialog);
		edDialog = new OverColantableEdDialog(h.craftContainer, h.slat, drawer);
		edAction = new OverColantableEdAction(edDialog, processor);
		edDialog.setAction(edAction);
		drawer.set_OverColantableEdDialog(edDialog);
		drawer.assemble(new JPanel(), null, Color.WHITE, "");
		// As refreshButtons does when the step is shown.
		drawer.get__colantableEnt_Button();
		drawer.get__colantableEd_Button();
		drawer.get__colantableDlt_Button();
	}

	@After
	public void close() {
		h.close();
	}

	/**
	 * start fetches from the element and edt_post_RefreshAction posts the result, so rowOf and
	 * selectRow see the new rows only after both calls.
	 */
	private void refreshTable() {
		assertTrue(refresh.start());
		drawer.edt_post_RefreshAction();
	}

	/**
	 * Scans the AID column top to bottom and returns the first matching row. It returns -1 when no
	 * row has that aid, which the delete check relies on.
	 */
	private int rowOf(String aid) {
		ElementList rows = drawer.colanTable_elemList;
		for (int row = 0; row < rows.getRowCount(); row++) {
			if (aid.equals(rows.getValueAt(row, drawer.AID).toString())) {
				return row;
			}
		}
		return -1;
	}

	/**
	 * Selects a one-row range, with start and end at the same index.
	 */
	private void selectRow(String aid) {
		drawer.colanTable_elemList.setSelectedRows(rowOf(aid), rowOf(aid));
	}

	@Test
	public void refreshEditDeleteAndAddGoThroughTheElement() throws Exception {
		refreshTable();
		assertEquals(2, drawer.colanTable_elemList.getRowCount());
		// Both COLAN ports are taken, so Add is blocked.
		assertFalse(drawer.isCheckValidityOK());
		assertEquals("Both COLAN entries are already created", drawer.get__colantableEnt_Button().getToolTipText());

		selectRow("COLAN-1-A");
		edDialog.getData();
		// The Edit dialog takes the instance id IPADDR-1-4 from the selected COLAN-1-A row.
		assertEquals("IPADDR-1-4", edDialog.get_instanceID());
		edDialog.ipaddr_component.setText("2001:db8:11::2");
		edDialog.prefix_component.setText("80");
		// Address 2001:db8:11::2 with prefix 80 passes validation.
		assertTrue(edDialog.isCheckValidityOK());
		assertTrue(edAction.start());
		refreshTable();
		assertEquals("2001:db8:11::2", drawer.colanTable_elemList.getValueAt(rowOf("COLAN-1-A"), drawer.IP_ADDRESS));
		// The prefix cell is compared through toString, while the address cell is compared
		// directly.
		assertEquals("80", drawer.colanTable_elemList.getValueAt(rowOf("COLAN-1-A"), drawer.PREFIX).toString());

		selectRow("COLAN-1-A");
		dltDialog.getData();
		assertTrue(dltAction.start());
		refreshTable();
		// After the delete and a refresh, rowOf finds no COLAN-1-A row and returns -1.
		assertEquals(-1, rowOf("COLAN-1-A"));

		// Add needs no selection; the test expects the freed COLAN-1-A to be created again with
		// instance id IPADDR-1-4.
		entDialog.getData();
		entDialog.ipaddr_component.setText("2001:db8:11::7");
		entDialog.prefix_component.setText("64");
		assertTrue(entAction.start());
		refreshTable();
		assertEquals("IPADDR-1-4", drawer.colanTable_elemList.getValueAt(rowOf("COLAN-1-A"), drawer.INSTANCEID));
	}

	@Test
	public void aDeniedEditFailsTheStep() throws Exception {
		refreshTable();
		selectRow("COLAN-1-X");
		edDialog.getData();
		edDialog.cost_component.setText("25");
		// start's result is not checked; only the failure text is.
		edAction.start();
		// failures is a list, so contains needs an entry equal to this whole text, including the
		// trailing space.
		assertTrue(h.failures.contains("Failed editing COLAN-1-X - "));
	}

	@Test
	public void ospfv3FieldsFollowTheProtocolAndABadPrefixKeepsOkDisabled() throws Exception {
		refreshTable();
		selectRow("COLAN-1-A");
		edDialog.getData();
		// COLAN-1-A starts with protocol NONE, which keeps the network area field disabled.
		assertEquals("NONE", edDialog.get_edt_routingProtocol());
		assertFalse(edDialog.netarea_component.isEnabled());
		assertTrue(edDialog.isCheckValidityOK());

		// Choosing OSPFV3 enables the area field, and the dialog stays invalid until an area is
		// typed.
		edDialog.routingProtocol_component.setSelectedItem("OSPFV3");
		assertTrue(edDialog.netarea_component.isEnabled());
		assertFalse("network area is mandatory with OSPFV3", edDialog.isCheckValidityOK());
		edDialog.netarea_component.setText("0.0.0.3");
		assertTrue(edDialog.isCheckValidityOK());

		// 129 is above 128, the longest IPv6 prefix, so validation fails, while 80 and 64 pass
		// elsewhere.
		edDialog.prefix_component.setText("129");
		assertFalse(edDialog.isCheckValidityOK());
	}
}
