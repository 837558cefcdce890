package craft.ome.ocp.app.slat.ipv6StaticRoutes.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.SlatStepHarness;
import craft.ome.ocp.app.slat.ipv6StaticRoutes.proc.OverRefreshAction;
import craft.ome.ocp.app.slat.ipv6StaticRoutes.proc.OverStatictableEntAction;
import craft.test.NeStandIn;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JPanel;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;

/**
 * The IPv6 Static Routes step built as its Main builds it, run against the NE stand-in.
 */
public class Ipv6StaticRoutesStepTest {

	@Rule
	public NeStandIn ne = new NeStandIn();

	private SlatStepHarness h;

	@After
	public void close() {
		h.close();
	}

	@Test
	public void refreshShowsTheRoutesAndAddEntersOne() throws Exception {
		h = new SlatStepHarness(ne, "advanced");
		Processor processor = new Processor(h.session);
		OverGenDraw drawer = new OverGenDraw(h.craftContainer, h.slat, processor);
		OverRefreshAction refresh = new OverRefreshAction(drawer, processor);
		drawer.setRefreshAction(refresh);
		OverStatictableEntDialog entDialog = new OverStatictableEntDialog(h.craftContainer, h.slat, drawer);
		OverStatictableEntAction entAction = new OverStatictableEntAction(entDialog, processor);
		entDialog.setAction(entAction);
		drawer.set_OverStatictableEntDialog(entDialog);
		drawer.assemble(new JPanel(), null, Color.WHITE, "");

		assertTrue(refresh.start());
		drawer.edt_post_RefreshAction();
		assertEquals(2, drawer.staticTable_elemList.getRowCount());

		entDialog.getData();
		assertEquals("STATICRT-1-3", entDialog.get_aid_String());
		entDialog.ipaddr_component.setText("2001:db8:300::");
		entDialog.prefix_component.setText("48");
		entDialog.nexthop_component.setText("2001:db8:10::fe");
		entDialog.circuitcomponent.setText("COLAN-1-X");
		// As the circuit field's key listener does while the user types the circuit.
		KeyEvent typed = new KeyEvent(entDialog.circuitcomponent, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 'X');
		// setText does not notify KeyListeners, so each registered listener is called directly.
		// That way the validity check below sees whatever state the listeners keep.
		for (KeyListener listener : entDialog.circuitcomponent.getKeyListeners()) {
			listener.keyTyped(typed);
		}
		entDialog.cost_component.setText("5");
		assertTrue(entDialog.isCheckValidityOK());
		assertTrue(entAction.start());
		assertTrue(refresh.start());
		drawer.edt_post_RefreshAction();
		// One route added to the two already there gives three rows after the refresh and post
		// step.
		assertEquals(3, drawer.staticTable_elemList.getRowCount());
	}

	@Test
	public void theEditDialogReportsTheSelectedRoutesValues() throws Exception {
		h = new SlatStepHarness(ne, "advanced");
		Processor processor = new Processor(h.session);
		OverGenDraw drawer = new OverGenDraw(h.craftContainer, h.slat, processor);
		OverRefreshAction refresh = new OverRefreshAction(drawer, processor);
		drawer.setRefreshAction(refresh);
		// The entry dialog is set with no action, and the edit dialog is registered directly,
		// since this test only reads values the edit dialog loads.
		drawer.set_OverStatictableEntDialog(new OverStatictableEntDialog(h.craftContainer, h.slat, drawer));
		OverStatictableEdDialog edDialog = new OverStatictableEdDialog(h.craftContainer, h.slat, drawer);
		drawer.set_StatictableEdDialog(edDialog);
		drawer.assemble(new JPanel(), null, Color.WHITE, "");
		assertTrue(refresh.start());
		drawer.edt_post_RefreshAction();
		// Edit and Delete exist once the step is shown (refreshButtons); selecting a row enables them.
		drawer.get__statictableEd_Button();
		drawer.get__statictableDlt_Button();
		drawer.staticTable_elemList.setSelectedRows(0, 0);
		edDialog.getData();

		assertEquals("2001:db8:10::fe", edDialog.get_nextHop());
		// The cost comes back as the string "10", not as a number.
		assertEquals("10", edDialog.get_Cost());
		assertEquals("to lab", edDialog.get_Description());
	}
}
