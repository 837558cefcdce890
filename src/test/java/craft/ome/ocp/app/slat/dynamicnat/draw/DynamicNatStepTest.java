/*
 * Builds the Dynamic NAT step's drawer, refresh action and apply action on one Processor over the
 * harness session, and hands both actions back to the drawer before assemble. A refresh has two
 * halves: start fetches from the element, then edt_post_RefreshAction copies the result into the
 * fields. The test expects a base port of 99 to fail validation and leave Apply disabled, and a
 * valid port sent by Apply to come back on the next refresh.
 */
package craft.ome.ocp.app.slat.dynamicnat.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import craft.base.app.slat.fwk.Processor;
import craft.base.fwk.Craft;
import craft.ome.ocp.app.slat.SlatStepHarness;
import craft.ome.ocp.app.slat.dynamicnat.proc.OverApplyAction;
import craft.ome.ocp.app.slat.dynamicnat.proc.RefreshAction;
import craft.test.NeStandIn;

import java.awt.Color;

import javax.swing.JPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * The Dynamic NAT step built as its Main builds it, run against the NE stand-in.
 */
public class DynamicNatStepTest {

	/**
	 * JUnit applies this rule around each test, and buildStep builds the harness on it.
	 */
	@Rule
	public NeStandIn ne = new NeStandIn();

	private SlatStepHarness h;
	private OverGenDraw drawer;
	private RefreshAction refresh;
	private OverApplyAction apply;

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
		drawer = new OverGenDraw(h.craftContainer, h.slat, processor);
		refresh = new RefreshAction(drawer, processor);
		// The drawer gets each action only after the action has been built with the drawer, so
		// assemble runs with both actions set.
		drawer.setRefreshAction(refresh);
		apply = new OverApplyAction(drawer, processor);
		drawer.setApplyAction(apply);
		drawer.assemble(new JPanel(), null, Color.WHITE, "");
	}

	@After
	public void close() {
		h.close();
	}

	/**
	 * start returns true when retrieval succeeds; edt_post_RefreshAction is then called directly,
	 * not on the Swing event thread, to fill the components.
	 */
	private void refreshFields() {
		assertTrue(refresh.start());
		drawer.edt_post_RefreshAction();
	}

	@Test
	public void applySendsTheNewPortRangeAndABadBasePortKeepsApplyDisabled() throws Exception {
		refreshFields();
		// 2048 is the base port the element reports before any change.
		assertEquals("2048", drawer.natbaseport_component.getText());

		drawer.natbaseport_component.setText("99");
		// A failing check also leaves the Apply button disabled.
		assertFalse(drawer.isCheckValidityOK());
		assertFalse(drawer.getApplyButton().isEnabled());

		drawer.natbaseport_component.setText("3072");
		assertTrue(drawer.isCheckValidityOK());
		// 3072 must pass validation, be sent by Apply and be read back by the next refresh.
		assertTrue(apply.start());
		refreshFields();
		assertEquals("3072", drawer.natbaseport_component.getText());
	}
}
