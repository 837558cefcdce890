package craft.ome.ocp.app.slat.staticRoutes.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import craft.base.app.slat.fwk.Processor;
import craft.base.fwk.Craft;
import craft.ome.ocp.app.slat.SlatStepHarness;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;
import craft.ome.ocp.app.slat.staticRoutes.proc.OverRefreshAction;
import craft.ome.ocp.app.slat.staticRoutes.proc.OverStatictableEntAction;
import craft.ome.ocp.app.slat.staticRoutes.proc.StatictableEdAction;
import craft.test.NeStandIn;

import java.awt.Color;

import javax.swing.JPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * The Static Routes step built as its Main builds it, run against the NE stand-in.
 */
public class StaticRoutesStepTest {

	@Rule
	public NeStandIn ne = new NeStandIn();

	private SlatStepHarness h;
	private OverGenDraw drawer;
	private OverRefreshAction refresh;
	private OverStatictableEntDialog entDialog;
	private OverStatictableEntAction entAction;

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
		entDialog = new OverStatictableEntDialog(h.craftContainer, h.slat, drawer);
		entAction = new OverStatictableEntAction(entDialog, processor);
		entDialog.setAction(entAction);
		drawer.set_OverStatictableEntDialog(entDialog);
		drawer.assemble(new JPanel(), null, Color.WHITE, "");
	}

	@After
	public void close() {
		h.close();
	}

	@Test
	public void addEntersTheRouteAndTheEditDialogIsReady() throws Exception {
		assertTrue(refresh.start());
		assertEquals(2, refresh.get_staticTable().getTableDataForElementList().size());

		entDialog.getData();
		entDialog.ipaddr_component.setText("127.7.0.0");
		entDialog.netmask_component.setText("255.255.0.0");
		entDialog.nexthop_component.setText("127.0.1.254");
		entDialog.circuit_component.setText("COLAN-1-X");
		// Every other field is filled at this point, so the failing check is down to the empty
		// cost field alone.
		assertFalse("cost is mandatory", entDialog.isCheckValidityOK());
		entDialog.cost_component.setText("5");
		assertTrue(entDialog.isCheckValidityOK());
		assertTrue(entAction.start());

		assertTrue(refresh.start());
		assertEquals(3, refresh.get_staticTable().getTableDataForElementList().size());
		// Main builds no Edit dialog; the Add dialog has built and registered it.
		assertTrue(drawer.get_StatictableEdDialog() != null);
	}

	@Test
	public void theBaseEditDeletesTheRouteByItsOldNextHop() throws Exception {
		assertTrue(refresh.start());
		drawer.edt_post_RefreshAction();
		// The buttons a selection enables, as refreshButtons builds them.
		drawer.get__statictableEd_Button();
		drawer.get__statictableDlt_Button();
		drawer.staticTable_elemList.setSelectedRows(0, 0);
		// These are the base edit classes, not Over ones, with a second processor on the same
		// harness session.
		StatictableEdDialog edDialog = new StatictableEdDialog(h.craftContainer, h.slat, drawer);
		StatictableEdAction edAction = new StatictableEdAction(edDialog, new Processor(h.session));
		edDialog.setAction(edAction);
		// The dialog is assembled before getData, so its fields exist when the selected row is
		// loaded into them.
		edDialog.assembleDialog();
		edDialog.getData();
		// Only the next hop changes, from the value loaded for row 0 to 127.0.1.253.
		edDialog.nexthop_component.setText("127.0.1.253");
		assertTrue(edAction.start());

		assertTrue(refresh.start());
		// The count stays at two after the edit, so the edited route replaces the old one instead
		// of being added beside it.
		assertEquals(2, refresh.get_staticTable().getTableDataForElementList().size());
	}
}
