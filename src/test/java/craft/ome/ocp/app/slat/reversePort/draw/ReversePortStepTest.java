package craft.ome.ocp.app.slat.reversePort.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.SlatStepHarness;
import craft.ome.ocp.app.slat.reversePort.proc.OverRefreshAction;
import craft.ome.ocp.app.slat.reversePort.proc.OverRevporttableDltAction;
import craft.ome.ocp.app.slat.reversePort.proc.OverRevporttableEntAction;
import craft.test.NeStandIn;

import java.awt.Color;

import javax.swing.JPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * The Reverse Port NAT step built as its Main builds it, run against the NE stand-in, and the rule
 * of its Add dialog.
 */
public class ReversePortStepTest {

	@Rule
	public NeStandIn ne = new NeStandIn();

	private SlatStepHarness h;
	private OverGenDraw drawer;
	private OverRefreshAction refresh;
	private OverRevporttableEntDialog entDialog;
	private OverRevporttableEntAction entAction;
	private OverRevporttableDltDialog dltDialog;
	private OverRevporttableDltAction dltAction;

	@Before
	public void buildStep() throws Exception {
		h = new SlatStepHarness(ne, "advanced");
		Processor processor = new Processor(h.session);
		drawer = new OverGenDraw(h.craftContainer, h.slat, processor);
		refresh = new OverRefreshAction(drawer, processor);
		drawer.setRefreshAction(refresh);
		entDialog = new OverRevporttableEntDialog(h.craftContainer, h.slat, drawer);
		entAction = new OverRevporttableEntAction(entDialog, processor);
		entDialog.setAction(entAction);
		drawer.set_OverRevporttableEntDialog(entDialog);
		dltDialog = new OverRevporttableDltDialog(h.craftContainer, h.slat, drawer);
		dltAction = new OverRevporttableDltAction(dltDialog, processor);
		// The Delete dialog is wired the same way as the Add dialog, before assemble.
		dltDialog.setAction(dltAction);
		drawer.set_OverRevporttableDltDialog(dltDialog);
		drawer.assemble(new JPanel(), null, Color.WHITE, "");
		// As refreshButtons does when the step is shown.
		drawer.get__revporttableEnt_Button();
		drawer.get__revporttableDlt_Button();
	}

	@After
	public void close() {
		h.close();
	}

	private void refreshTable() {
		assertTrue(refresh.start());
		// The post-refresh step is called directly, so the table rows are there when the asserts
		// run.
		drawer.edt_post_RefreshAction();
	}

	@Test
	public void refreshAddAndDeleteGoThroughTheElement() throws Exception {
		refreshTable();
		assertEquals(2, drawer.revportTable_elemList.getRowCount());

		entDialog.getData();
		entDialog.dcnport_component.setText("20022");
		entDialog.rneip_component.setText("127.0.8.4");
		entDialog.service_component.setSelectedItem("TL1(SSH)");
		assertTrue(entAction.start());
		refreshTable();
		assertEquals(3, drawer.revportTable_elemList.getRowCount());
		// The row at index 2 is the new third row, and column 3 holds its service.
		assertEquals("TL1(SSH)", drawer.revportTable_elemList.getValueAt(2, 3));

		// Selecting from row 2 to row 2 selects only the added row.
		drawer.revportTable_elemList.setSelectedRows(2, 2);
		dltDialog.getData();
		// The delete is addressed to the shelf, SHELF-1.
		assertEquals("SHELF-1", dltDialog.get_aid_String());
		assertTrue(dltAction.start());
		refreshTable();
		assertEquals(2, drawer.revportTable_elemList.getRowCount());
		// After the delete, the two original rows remain, and the second of them is the SNMP one.
		assertEquals("SNMP", drawer.revportTable_elemList.getValueAt(1, 3));
	}

	@Test
	public void aServiceFixesItsPortAndOtherLetsItBeTyped() throws Exception {
		entDialog.getData();
		entDialog.service_component.setSelectedItem("NETCONF");
		// NETCONF fixes the RNE port at 830 and disables the field.
		assertEquals("830", entDialog.get_rneport());
		assertFalse(entDialog.rneport_component.isEnabled());

		// The DCN port and RNE address are filled, so only the RNE port decides validity.
		entDialog.dcnport_component.setText("20830");
		entDialog.rneip_component.setText("127.0.8.5");
		entDialog.service_component.setSelectedItem("OTHER");
		assertTrue(entDialog.rneport_component.isEnabled());
		assertFalse("the RNE port is mandatory", entDialog.isCheckValidityOK());
		// 70000 is beyond the 16-bit port range and is refused; 7000 is accepted.
		entDialog.rneport_component.setText("70000");
		assertFalse(entDialog.isCheckValidityOK());
		entDialog.rneport_component.setText("7000");
		assertTrue(entDialog.isCheckValidityOK());
	}
}
