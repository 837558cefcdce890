/*
 * Assembles the IPv6 ILAN step with a refresh action and Delete, Add and Edit dialogs, each bound
 * to its action and registered on the drawer before assemble. After each refresh, rows are found
 * by aid in ilanTable_elemList, and Edit and Delete act on the row selected there. The single test
 * edits the cost of ILAN-1-IN, deletes ILAN-1-OUT and adds it back, reading each result from a
 * fresh refresh of the element.
 */
package craft.ome.ocp.app.slat.ipv6.ipv6ilan.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import craft.base.app.slat.fwk.Processor;
import craft.base.fwk.util.ElementList;
import craft.ome.ocp.app.slat.SlatStepHarness;
import craft.ome.ocp.app.slat.ipv6.ipv6ilan.proc.OverIlantableDltAction;
import craft.ome.ocp.app.slat.ipv6.ipv6ilan.proc.OverIlantableEdAction;
import craft.ome.ocp.app.slat.ipv6.ipv6ilan.proc.OverIlantableEntAction;
import craft.ome.ocp.app.slat.ipv6.ipv6ilan.proc.OverRefreshAction;
import craft.test.NeStandIn;

import java.awt.Color;

import javax.swing.JPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * The IPv6 ILAN step built as its Main builds it, run against the NE stand-in.
 */
public class Ipv6IlanStepTest {

	@Rule
	public NeStandIn ne = new NeStandIn();

	private SlatStepHarness h;
	private OverGenDraw drawer;
	private OverRefreshAction refresh;
	private OverIlantableEdDialog edDialog;
	private OverIlantableEdAction edAction;
	private OverIlantableDltDialog dltDialog;
	private OverIlantableDltAction dltAction;
	private OverIlantableEntDialog entDialog;
	private OverIlantableEntAction entAction;

	@Before
	public void buildStep() throws Exception {
		h = new SlatStepHarness(ne, "advanced");
		Processor processor = new Processor(h.session);
		drawer = new OverGenDraw(h.craftContainer, h.slat, processor);
		refresh = new OverRefreshAction(drawer, processor);
		drawer.setRefreshAction(refresh);
		dltDialog = new OverIlantableDltDialog(h.craftContainer, h.slat, drawer);
		dltAction = new OverIlantableDltAction(dltDialog, processor);
		dltDialog.setAction(dltAction);
		drawer.set_OverIlantableDltDialog(dltDialog);
		entDialog = new OverIlantableEntDialog(h.craftContainer, h.slat, drawer);
		entAction = new OverIlantableEntAction(entDialog, processor);
		entDialog.setAction(entAction);
		drawer.set_OverIlantableEntDialog(entDialog);
		edDialog = new OverIlantableEdDialog(h.craftContainer, h.slat, drawer);
		edAction = new OverIlantableEdAction(edDialog, processor);
		edDialog.setAction(edAction);
		drawer.set_OverIlantableEdDialog(edDialog);
		drawer.assemble(new JPanel(), null, Color.WHITE, "");
		// As refreshButtons does when the step is shown.
		drawer.get__ilantableEnt_Button();
		drawer.get__ilantableEd_Button();
		drawer.get__ilantableDlt_Button();
	}

	@After
	public void close() {
		h.close();
	}

	/**
	 * start fetches from the element and edt_post_RefreshAction posts the rows into
	 * ilanTable_elemList, which rowOf reads.
	 */
	private void refreshTable() {
		assertTrue(refresh.start());
		drawer.edt_post_RefreshAction();
	}

	/**
	 * Scans the AID column and returns the first matching row, or -1 when no row has that aid.
	 */
	private int rowOf(String aid) {
		ElementList rows = drawer.ilanTable_elemList;
		for (int row = 0; row < rows.getRowCount(); row++) {
			if (aid.equals(rows.getValueAt(row, drawer.AID).toString())) {
				return row;
			}
		}
		return -1;
	}

	@Test
	public void refreshEditDeleteAndAddGoThroughTheElement() throws Exception {
		refreshTable();
		assertEquals(2, drawer.ilanTable_elemList.getRowCount());
		// Before any change, ILAN-1-IN runs OSPFV3.
		assertEquals("OSPFV3", drawer.ilanTable_elemList.getValueAt(rowOf("ILAN-1-IN"), drawer.ROUTING_PROTOCOL));

		// The selection is a one-row range, with start and end both at ILAN-1-IN's index.
		drawer.ilanTable_elemList.setSelectedRows(rowOf("ILAN-1-IN"), rowOf("ILAN-1-IN"));
		edDialog.getData();
		// getData takes the aid from the selected row.
		assertEquals("ILAN-1-IN", edDialog.get_aid_String());
		edDialog.cost_component.setText("15");
		assertTrue(edAction.start());
		refreshTable();
		// The cost cell is compared as text through toString.
		assertEquals("15", drawer.ilanTable_elemList.getValueAt(rowOf("ILAN-1-IN"), drawer.COST).toString());

		// rowOf is called again after each refresh, not reused from an earlier lookup.
		drawer.ilanTable_elemList.setSelectedRows(rowOf("ILAN-1-OUT"), rowOf("ILAN-1-OUT"));
		dltDialog.getData();
		assertTrue(dltAction.start());
		refreshTable();
		assertEquals(-1, rowOf("ILAN-1-OUT"));

		// Add needs no selection; the test expects the free port ILAN-1-OUT to be taken, with
		// instance id IPADDR-1-2.
		entDialog.getData();
		entDialog.ipaddr_component.setText("2001:db8:2::9");
		entDialog.prefix_component.setText("64");
		assertTrue(entAction.start());
		refreshTable();
		// The re-added row must carry both the expected instance id and the address typed into the
		// Add dialog.
		assertEquals("IPADDR-1-2", drawer.ilanTable_elemList.getValueAt(rowOf("ILAN-1-OUT"), drawer.INSTANCEID));
		assertEquals("2001:db8:2::9", drawer.ilanTable_elemList.getValueAt(rowOf("ILAN-1-OUT"), drawer.IP_ADDRESS));
	}
}
