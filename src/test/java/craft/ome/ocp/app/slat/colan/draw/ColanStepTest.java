/*
 * Builds the advanced COLAN table step, runs it against NeStandIn and checks three things:
 * refresh, delete and add reach the element, Add is blocked while both COLAN entries exist, and
 * the Add dialog's routing-protocol rules hold. A single Processor on the harness session is
 * shared by the drawer, the refresh action and both dialog actions. Each dialog is wired both
 * ways, getting its action and being handed back to the drawer, before assemble runs. Each test
 * refreshes the table itself before reading rows, because setup leaves the table empty.
 */
package craft.ome.ocp.app.slat.colan.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import craft.base.app.slat.fwk.Processor;
import craft.base.fwk.util.ElementList;
import craft.ome.ocp.app.slat.SlatStepHarness;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;
import craft.ome.ocp.app.slat.colan.proc.OverColantableDltAction;
import craft.ome.ocp.app.slat.colan.proc.OverColantableEntAction;
import craft.ome.ocp.app.slat.colan.proc.OverRefreshAction;
import craft.test.NeStandIn;

import java.awt.Color;

import javax.swing.JPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * The COLAN step built as its Main builds it, run against the NE stand-in, and the COLAN rules of
 * its drawer and Add dialog.
 */
public class ColanStepTest {

	@Rule
	public NeStandIn ne = new NeStandIn();

	private SlatStepHarness h;
	private OverGenDraw drawer;
	private OverRefreshAction refresh;
	private OverColantableEntDialog entDialog;
	private OverColantableEntAction entAction;
	private OverColantableDltDialog dltDialog;
	private OverColantableDltAction dltAction;

	@Before
	public void buildStep() throws Exception {
		h = new SlatStepHarness(ne, "advanced");
		((StepCommonOmeOcp) h.slat.getStepCommon()).setShelfNum(1);
		Processor processor = new Processor(h.session);
		drawer = new OverGenDraw(h.craftContainer, h.slat, processor);
		refresh = new OverRefreshAction(drawer, processor);
		// The refresh action must be set before assemble, since the drawer is only complete once
		// every action and dialog is attached.
		drawer.setRefreshAction(refresh);
		entDialog = new OverColantableEntDialog(h.craftContainer, h.slat, drawer);
		entAction = new OverColantableEntAction(entDialog, processor);
		entDialog.setAction(entAction);
		drawer.set_OverColantableEntDialog(entDialog);
		dltDialog = new OverColantableDltDialog(h.craftContainer, h.slat, drawer);
		dltAction = new OverColantableDltAction(dltDialog, processor);
		dltDialog.setAction(dltAction);
		drawer.set_OverColantableDltDialog(dltDialog);
		// No second panel and an empty string are passed; the table step here needs only the main
		// panel.
		drawer.assemble(new JPanel(), null, Color.WHITE, "");
		// The three button getters are called once and their results are dropped, so only what the
		// getters do to the drawer matters here.
		drawer.get__colantableEnt_Button();
		drawer.get__colantableEd_Button();
		drawer.get__colantableDlt_Button();
	}

	@After
	public void close() {
		h.close();
	}

	/**
	 * Runs the refresh and then calls the drawer's post-refresh step directly on the test thread,
	 * so the table is filled before the next assertion.
	 */
	private void refreshTable() {
		assertTrue(refresh.start());
		drawer.edt_post_RefreshAction();
	}

	/**
	 * Selects the row whose first column equals the aid; if several match, the last one stays
	 * selected, and if none does, the selection is left as it was.
	 */
	private void selectRow(String aid) {
		ElementList rows = drawer.colanTable_elemList;
		for (int row = 0; row < rows.getRowCount(); row++) {
			if (aid.equals(rows.getValueAt(row, 0).toString())) {
				rows.setSelectedRows(row, row);
			}
		}
	}

	@Test
	public void refreshDeleteAndAddGoThroughTheElement() throws Exception {
		refreshTable();
		assertEquals(2, drawer.colanTable_elemList.getRowCount());

		selectRow("COLAN-1-A");
		// getData reads the selected row into the delete dialog; without the selectRow above, the
		// delete has no target.
		dltDialog.getData();
		assertTrue(dltAction.start());
		refreshTable();
		assertEquals(1, drawer.colanTable_elemList.getRowCount());

		// After the delete, the Add dialog offers the freed aid COLAN-1-A, which the next
		// assertion checks.
		entDialog.getData();
		assertEquals("COLAN-1-A", entDialog.get_aid_String());
		entDialog.ipaddr_component.setText("127.0.7.1");
		entDialog.netmask_component.setText("255.255.255.0");
		assertTrue(entAction.start());
		refreshTable();
		assertEquals(2, drawer.colanTable_elemList.getRowCount());
		// rowOf gives -1 if the aid is missing, so this read also fails when the add did not
		// create the row.
		assertEquals("127.0.7.1", drawer.colanTable_elemList.getValueAt(rowOf("COLAN-1-A"), 1).toString());
	}

	private int rowOf(String aid) {
		ElementList rows = drawer.colanTable_elemList;
		for (int row = 0; row < rows.getRowCount(); row++) {
			if (aid.equals(rows.getValueAt(row, 0).toString())) {
				return row;
			}
		}
		return -1;
	}

	/**
	 * The element starts with two COLAN entries, so after a refresh Add is disabled and its
	 * tooltip gives the reason.
	 */
	@Test
	public void addIsBlockedOnceBothPortsExist() throws Exception {
		refreshTable();
		assertFalse(drawer.isCheckValidityOK());
		assertFalse(drawer.get__colantableEnt_Button().isEnabled());
		assertEquals("Both COLAN entries are already created", drawer.get__colantableEnt_Button().getToolTipText());
	}

	@Test
	public void routingProtocolEnablesItsFieldsAndABadAreaKeepsOkDisabled() throws Exception {
		// Before any routing protocol is chosen, the area and metric fields are both disabled.
		entDialog.getData();
		assertFalse(entDialog.netarea_component.isEnabled());
		assertFalse(entDialog.cktdefmetric_component.isEnabled());

		entDialog.ipaddr_component.setText("127.0.7.1");
		entDialog.netmask_component.setText("255.255.255.0");
		// Choosing OSPF enables only the network area field; the circuit metric field stays
		// disabled.
		entDialog.routingProtocol_component.setSelectedItem("OSPF");
		assertTrue(entDialog.netarea_component.isEnabled());
		assertFalse(entDialog.cktdefmetric_component.isEnabled());
		assertFalse("network area is mandatory with OSPF", entDialog.isCheckValidityOK());
		entDialog.netarea_component.setText("0.0.0.9");
		assertTrue(entDialog.isCheckValidityOK());
		entDialog.netarea_component.setText("not-an-area");
		assertFalse(entDialog.isCheckValidityOK());
	}
}
