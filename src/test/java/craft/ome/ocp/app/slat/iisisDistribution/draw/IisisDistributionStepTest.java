/*
 * Assembles the IISIS Routes Distribution step: a refresh action on the drawer, and an entry
 * dialog whose action adds static routes, all on one Processor over the harness session. The
 * dialog and drawer are linked both ways: the dialog holds its action, and the drawer holds the
 * dialog. The test counts static table rows through the refresh action before and after one route
 * is entered, and expects one more row.
 */
package craft.ome.ocp.app.slat.iisisDistribution.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import craft.base.app.slat.fwk.Processor;
import craft.base.fwk.Craft;
import craft.ome.ocp.app.slat.SlatStepHarness;
import craft.ome.ocp.app.slat.iisisDistribution.proc.OverRefreshAction;
import craft.ome.ocp.app.slat.iisisDistribution.proc.OverStatictableEntAction;
import craft.test.NeStandIn;

import java.awt.Color;

import javax.swing.JPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * The IISIS Routes Distribution step built as its Main builds it, run against the NE stand-in.
 */
public class IisisDistributionStepTest {

	@Rule
	public NeStandIn ne = new NeStandIn();

	private SlatStepHarness h;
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
		// The Craft and the Processor use the same harness session.
		shelfOne.tl1Session = h.session;
		h.craftContainer.craft = shelfOne;
		Processor processor = new Processor(h.session);
		GenDraw drawer = new GenDraw(h.craftContainer, h.slat, processor);
		refresh = new OverRefreshAction(drawer, processor);
		drawer.setRefreshAction(refresh);
		entDialog = new OverStatictableEntDialog(h.craftContainer, h.slat, drawer);
		// The action is built on the dialog, then set on it, and the drawer receives the dialog
		// before assemble.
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
	public void refreshShowsTheEntriesAndAddEntersOne() throws Exception {
		assertTrue(refresh.start());
		// The element starts with two static routes.
		assertEquals(2, refresh.get_staticTable().getTableDataForElementList().size());

		// getData loads the dialog before its fields are typed, so the entry action reads the
		// values set after it.
		entDialog.getData();
		entDialog.ipaddr_component.setText("127.9.0.0");
		entDialog.netmask_component.setText("255.255.0.0");
		entDialog.metric_component.setText("30");
		assertTrue(entAction.start());

		// A second refresh re-reads the table from the element, so the count reflects what the
		// element holds.
		assertTrue(refresh.start());
		// Two existing routes plus the one added gives 3 rows.
		assertEquals(3, refresh.get_staticTable().getTableDataForElementList().size());
	}
}
