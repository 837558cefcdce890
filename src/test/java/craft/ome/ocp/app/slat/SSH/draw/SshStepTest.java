package craft.ome.ocp.app.slat.SSH.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.SSH.proc.OverApplyAction;
import craft.ome.ocp.app.slat.SSH.proc.OverRefreshAction;
import craft.ome.ocp.app.slat.SlatStepHarness;
import craft.test.NeStandIn;

import java.awt.Color;

import javax.swing.JPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * The SSH/TELNET and HTTP(S) step built as its Main builds it, run against the NE stand-in.
 */
public class SshStepTest {

	@Rule
	public NeStandIn ne = new NeStandIn().data("@reply ED-TELNET DENY SROF /* Status, Requested Operation Failed */");

	private SlatStepHarness h;
	private OverGenDraw drawer;
	private OverRefreshAction refresh;
	private OverApplyAction apply;

	@Before
	public void buildStep() throws Exception {
		h = new SlatStepHarness(ne, "advanced");
		Processor processor = new Processor(h.session);
		drawer = new OverGenDraw(h.craftContainer, h.slat, processor);
		refresh = new OverRefreshAction(drawer, processor);
		// Each action takes the drawer and is then handed to it, so both must be set before
		// assemble.
		drawer.setRefreshAction(refresh);
		apply = new OverApplyAction(drawer, processor);
		drawer.setApplyAction(apply);
		drawer.assemble(new JPanel(), null, Color.WHITE, "");
	}

	@After
	public void close() {
		h.close();
	}

	private void refreshFields() {
		// start() must report success before the retrieved values are pushed into the fields.
		assertTrue(refresh.start());
		drawer.edt_post_RefreshAction();
	}

	@Test
	public void refreshShowsTheServersAndApplySendsTheChange() throws Exception {
		refreshFields();
		assertEquals("5", drawer.maxsessions_component.getText());
		assertEquals("ENABLED", drawer.get_edt_http());
		assertEquals("10", drawer.get_edt_maxtelnetsessions());

		drawer.maxsessions_component.setText("6");
		assertTrue(apply.start());
		// Refreshing again reads the value back from the element.
		refreshFields();
		assertEquals("6", drawer.maxsessions_component.getText());
		assertTrue(h.failures.isEmpty());

		// A TELNET change the element denies fails the step.
		drawer.maxtelnetsessions_component.setText("9");
		// The TELNET change is denied, so start() fails and one failure is recorded.
		assertFalse(apply.start());
		assertEquals(1, h.failures.size());
	}
}
