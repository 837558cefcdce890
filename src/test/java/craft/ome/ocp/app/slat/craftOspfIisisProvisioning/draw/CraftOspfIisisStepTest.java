/*
 * Builds the advanced Craft OSPF/IISIS step, with its table, refresh action and edit dialog, and
 * runs it against NeStandIn. After a refresh, the two craft LAN ports appear with their routing
 * protocols. Editing a port goes through the dialog: the selected table row is loaded, one value
 * is changed, the check is passed and the action is run. A second refresh, or a RTRV sent directly
 * through the harness, then shows what the element holds, including the flags the edit must leave
 * as they were.
 */
package craft.ome.ocp.app.slat.craftOspfIisisProvisioning.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import craft.base.app.slat.fwk.Processor;
import craft.base.fwk.Craft;
import craft.base.fwk.tl1.cmds.RTRV_IISIS_CIRCUIT;
import craft.base.fwk.tl1.cmds.RTRV_OSPF_CIRCUIT;
import craft.base.fwk.util.ElementList;
import craft.ome.ocp.app.slat.SlatStepHarness;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;
import craft.ome.ocp.app.slat.craftOspfIisisProvisioning.proc.OverCrafttableEdAction;
import craft.ome.ocp.app.slat.craftOspfIisisProvisioning.proc.OverRefreshAction;
import craft.test.NeStandIn;

import java.awt.Color;

import javax.swing.JPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * The Craft OSPF/IISIS step built as its Main builds it, run against the NE stand-in.
 */
public class CraftOspfIisisStepTest {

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
		Processor processor = new Processor(h.session);
		drawer = new OverGenDraw(h.craftContainer, h.slat, processor);
		refresh = new OverRefreshAction(drawer, processor);
		drawer.setRefreshAction(refresh);
		edDialog = new OverCrafttableEdDialog(h.craftContainer, h.slat, drawer);
		edAction = new OverCrafttableEdAction(edDialog, processor);
		edDialog.setAction(edAction);
		drawer.set_OverCrafttableEdDialog(edDialog);
		drawer.assemble(new JPanel(), null, Color.WHITE, "");
		// The edit button getter is called once after assemble and its result is dropped, so only
		// what the getter does matters here.
		drawer.get__crafttableEd_Button();
	}

	@After
	public void close() {
		h.close();
	}

	/**
	 * The post-refresh step is called directly on the test thread, so the table is filled before
	 * the assertions read it.
	 */
	private void refreshTable() {
		assertTrue(refresh.start());
		drawer.edt_post_RefreshAction();
	}

	/**
	 * Returns the first row whose first column equals the aid, or -1 if no row matches.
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

	@Test
	public void refreshShowsBothCraftPortsAndEditChangesTheCircuit() throws Exception {
		refreshTable();
		assertEquals(2, drawer.craftTable_elemList.getRowCount());
		assertEquals("IISIS", drawer.craftTable_elemList.getValueAt(rowOf("LAN-1-2"), drawer.ROUTING_PROTOCOL).toString());

		drawer.craftTable_elemList.setSelectedRows(rowOf("LAN-1-2"), rowOf("LAN-1-2"));
		edDialog.getData();
		assertEquals("LAN-1-2", edDialog.get_aid_String());
		// The dialog loads LAN-1-2's circuit metric of 8 from the selected row, and the test
		// raises it to 9.
		assertEquals("8", edDialog.cktdefmetric_component.getText());
		edDialog.cktdefmetric_component.setText("9");
		assertTrue(edDialog.isCheckValidityOK());
		assertTrue(edAction.start());

		refreshTable();
		assertEquals("9", drawer.craftTable_elemList.getValueAt(rowOf("LAN-1-2"), drawer.CIRCUIT_METRIC).toString());
		RTRV_IISIS_CIRCUIT circuit = new RTRV_IISIS_CIRCUIT();
		circuit.sendData[1] = "LAN-1-2";
		h.send(circuit);
		// The IISIS flags, l2only OFF, threewayhs ON and npsoverride OFF, are read straight from
		// the element to show the metric edit left them unchanged.
		assertEquals("OFF,ON,OFF", circuit.get_l2only(0) + "," + circuit.get_threewayhs(0) + "," + circuit.get_npsoverride(0));
		// Editing LAN-1-2 leaves the other port, LAN-1-1, on OSPF.
		assertEquals("OSPF", drawer.craftTable_elemList.getValueAt(rowOf("LAN-1-1"), drawer.ROUTING_PROTOCOL).toString());
	}

	@Test
	public void editKeepsTheElementsPassiveAndOpaque() throws Exception {
		refreshTable();
		drawer.craftTable_elemList.setSelectedRows(rowOf("LAN-1-1"), rowOf("LAN-1-1"));
		edDialog.getData();
		edDialog.cost_component.setText("31");
		assertTrue(edDialog.isCheckValidityOK());
		assertTrue(edAction.start());

		RTRV_OSPF_CIRCUIT circuit = new RTRV_OSPF_CIRCUIT();
		circuit.sendData[1] = "LAN-1-1";
		h.send(circuit);
		// Besides the new cost of 31, the element still reports passive and opaque as ON after the
		// edit.
		assertEquals("31", circuit.get_cost(0).toString());
		assertEquals("ON", circuit.get_passive(0).toString());
		assertEquals("ON", circuit.get_opaque(0).toString());
	}
}
