package craft.ome.ocp.app.slat.portFilter.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import craft.base.app.slat.fwk.Processor;
import craft.base.fwk.Craft;
import craft.ome.ocp.app.slat.SlatStepHarness;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;
import craft.ome.ocp.app.slat.portFilter.proc.OverPorttableEntAction;
import craft.ome.ocp.app.slat.portFilter.proc.OverRefreshAction;
import craft.ome.ocp.app.slat.portFilter.proc.RefreshAction;
import craft.test.NeStandIn;

import java.awt.Color;

import javax.swing.JPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * The Port Filtering step built as its Main builds it, run against the NE stand-in.
 */
public class PortFilterStepTest {

	@Rule
	public NeStandIn ne = new NeStandIn();

	private SlatStepHarness h;
	private OverGenDraw drawer;
	private OverRefreshAction refresh;
	private OverPorttableEntDialog entDialog;
	private OverPorttableEntAction entAction;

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
		entDialog = new OverPorttableEntDialog(h.craftContainer, h.slat, drawer);
		entAction = new OverPorttableEntAction(entDialog, processor);
		entDialog.setAction(entAction);
		drawer.set_OverPorttableEntDialog(entDialog);
		drawer.assemble(new JPanel(), null, Color.WHITE, "");
	}

	@After
	public void close() {
		h.close();
	}

	@Test
	public void refreshShowsTheFiltersAddEntersOneAndADenyFailsTheStep() throws Exception {
		assertTrue(refresh.start());
		assertEquals(2, refresh.get_portTable().getTableDataForElementList().size());

		entDialog.getData();
		// Only the destination port range is filled, here the single port 80 as both start and
		// end. The other fields keep what getData loaded.
		entDialog.deststartport_component.setText("80");
		entDialog.destendport_component.setText("80");
		assertTrue(entAction.start());
		assertTrue(refresh.start());
		assertEquals(3, refresh.get_portTable().getTableDataForElementList().size());

		// As the processor does when the element denies the command.
		ne.send("@reply ENT-IPFILTER DENY SROF /* Status, Requested Operation Failed */");
		entDialog.deststartport_component.setText("81");
		entDialog.destendport_component.setText("81");
		assertFalse(entAction.start());
		// The test calls errorEnd itself, in the processor's place. The failure list then holds
		// exactly one entry.
		entAction.errorEnd();
		assertEquals(1, h.failures.size());
	}

	@Test
	public void theBaseRefreshFillsTheProtocolColumn() throws Exception {
		// Uses the base RefreshAction with its own processor on the same session, so the protocol
		// column is checked without the Over variant.
		RefreshAction base = new RefreshAction(drawer, new Processor(h.session));
		assertTrue(base.start());
		// String.valueOf turns a null cell into "null" instead of throwing, so a missing value
		// fails the comparison.
		assertEquals("TCP", String.valueOf(base.get_portTable().getValueAt(0, 3)));
	}
}
