/*
 * Builds the ILAN step with its drawer, a refresh action, and separate Add and Delete dialogs,
 * each holding its own action and registered on the drawer before assemble. Shelf 1 is chosen on
 * the step's common data, not through a Craft. One test deletes ILAN-1-OUT and re-adds it through
 * the Add dialog; the other checks that Add is blocked, with a tooltip, while both ILAN entries
 * exist. Rows are read from the refresh action's table after each start.
 */
package craft.ome.ocp.app.slat.ilan.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.SlatStepHarness;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;
import craft.ome.ocp.app.slat.ilan.proc.OverIlantableDltAction;
import craft.ome.ocp.app.slat.ilan.proc.OverIlantableEntAction;
import craft.ome.ocp.app.slat.ilan.proc.OverRefreshAction;
import craft.test.NeStandIn;

import java.awt.Color;

import javax.swing.JPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * The ILAN step built as its Main builds it, run against the NE stand-in.
 */
public class IlanStepTest {

	@Rule
	public NeStandIn ne = new NeStandIn();

	private SlatStepHarness h;
	private OverGenDraw drawer;
	private OverRefreshAction refresh;
	private OverIlantableEntDialog entDialog;
	private OverIlantableEntAction entAction;
	private OverIlantableDltDialog dltDialog;
	private OverIlantableDltAction dltAction;

	@Before
	public void buildStep() throws Exception {
		h = new SlatStepHarness(ne, "advanced");
		((StepCommonOmeOcp) h.slat.getStepCommon()).setShelfNum(1);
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
		drawer.assemble(new JPanel(), null, Color.WHITE, "");
		// The three button getters are called once, as the step does when it is shown, before any
		// test reads a button.
		drawer.get__ilantableEnt_Button();
		drawer.get__ilantableEd_Button();
		drawer.get__ilantableDlt_Button();
	}

	@After
	public void close() {
		h.close();
	}

	@Test
	public void refreshDeleteAndAddGoThroughTheElement() throws Exception {
		assertTrue(refresh.start());
		assertEquals(2, refresh.get_ilanTable().getTableDataForElementList().size());

		// Delete takes the aid typed into its dialog; no table row is selected.
		dltDialog._aid_component.setText("ILAN-1-OUT");
		assertTrue(dltAction.start());
		assertTrue(refresh.start());
		// Two rows minus the deleted one leaves 1.
		assertEquals(1, refresh.get_ilanTable().getTableDataForElementList().size());

		// As the Add button does: the dialog offers the ILAN port that is still free.
		drawer.edt_post_RefreshAction();
		entDialog.getData();
		// With only ILAN-1-IN left, the dialog offers the free port ILAN-1-OUT.
		assertEquals("ILAN-1-OUT", entDialog.get_aid_String());
		entDialog.IPADDR_component.setText("0.0.0.0");
		entDialog.NETMASK_component.setText("255.255.255.255");
		// The port-enabled combo is set by its item text YES.
		entDialog.PortEnabled_component.setSelectedItem("YES");
		assertTrue(entAction.start());
		assertTrue(refresh.start());
		assertEquals(2, refresh.get_ilanTable().getTableDataForElementList().size());
		// Index 1 is the second row, where the test expects the re-added port.
		assertEquals("ILAN-1-OUT", refresh.get_ilanTable().getAidForRowAtIndex(1));
		// Column 1 of that row holds the address typed into the dialog.
		assertEquals("0.0.0.0", refresh.get_ilanTable().getValueAt(1, 1));
	}

	@Test
	public void addIsBlockedOnceBothPortsExist() throws Exception {
		assertTrue(refresh.start());
		drawer.edt_post_RefreshAction();
		// Right after refresh, with both entries present, validation fails and the Add button is
		// disabled.
		assertFalse(drawer.isCheckValidityOK());
		assertFalse(drawer.get__ilantableEnt_Button().isEnabled());
		assertEquals("Both ILAN entries are already created", drawer.get__ilantableEnt_Button().getToolTipText());
	}
}
