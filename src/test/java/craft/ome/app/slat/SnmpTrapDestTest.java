package craft.ome.app.slat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import craft.base.fwk.Craft;
import craft.base.fwk.tl1.cmds.RTRV_SNMP;
import craft.base.fwk.util.JRefreshPanel;
import craft.ome.ocp.app.slat.SlatStepHarness;
import craft.test.NeStandIn;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;

/**
 * The SNMP Provisioning step against the NE stand-in: Apply sends the changed agent settings,
 * and a DENY from the element is a step failure.
 */
public class SnmpTrapDestTest {

	@Rule
	public NeStandIn ne = new NeStandIn();

	private SlatStepHarness h;
	private SnmpTrapDest step;
	/**
	 * Buttons the step adds, in order; apply() clicks each one named applyButton.
	 */
	private final List<JButton> buttons = new ArrayList<JButton>();

	@After
	public void close() {
		h.close();
	}

	private void openStep() throws Exception {
		h = new SlatStepHarness(ne, "advanced");
		// The step addresses the selected shelf, which the stand-in's element holds as SHELF-1.
		h.craftContainer.craft = new Craft() {
			@Override
			public int getSelectedShelfNumber() {
				return 1;
			}
		};
		// This Slat records the two-argument report overloads and collects the step's buttons in
		// this test's own list.
		SlatStepHarness.Slat slat = h.new Slat() {
			static final long serialVersionUID = 0L;

			@Override
			public void stepSuccess(String comment) {
				h.successes.add(comment);
			}

			@Override
			public void stepFailure(String comment, String statusComment) {
				h.failures.add(comment);
			}

			@Override
			public void addButton(JButton button) {
				buttons.add(button);
			}

			@Override
			public void addRefreshArea(JRefreshPanel refreshArea) {
			}
		};
		step = new SnmpTrapDest();
		step.initializeStep(h.craftContainer, slat);
		// Buttons are added only after initializeStep, as the wizard does; flushEdt then lets the
		// work the step posted finish.
		step.refreshButtons();
		SlatStepHarness.flushEdt();
	}

	/** The SNMP Agent combo box: the first one of the screen. */
	private JComboBox agentComboBox(Container parent) {
		// Depth-first in component order, so the first combo box found is returned; null if there
		// is none.
		for (Component c : parent.getComponents()) {
			if (c instanceof JComboBox) {
				return (JComboBox) c;
			}
			if (c instanceof Container) {
				JComboBox found = agentComboBox((Container) c);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private void apply() throws Exception {
		for (JButton button : buttons) {
			if ("applyButton".equals(button.getName())) {
				button.doClick();
			}
		}
		SlatStepHarness.flushEdt();
	}

	@Test
	public void applySendsTheChangedAgentSetting() throws Exception {
		openStep();
		assertEquals("ENABLED", agentComboBox(step).getSelectedItem());

		agentComboBox(step).setSelectedItem("DISABLED");
		apply();

		assertTrue(h.successes.contains("SNMP agent provisioned successfully."));
		RTRV_SNMP rtrvSnmp = new RTRV_SNMP();
		rtrvSnmp.sendData[1] = "SHELF-1";
		// Reading back from the element shows the edit reached it, not only the screen.
		h.send(rtrvSnmp);
		assertEquals("DISABLED", String.valueOf(rtrvSnmp.get_snmpagent(0)));
		assertEquals("DISABLED", agentComboBox(step).getSelectedItem());
	}

	@Test
	public void deniedApplyIsAStepFailure() throws Exception {
		// The DENY for ED-SNMP is set before the step opens, so the edit sent on Apply fails.
		ne.send("@reply ED-SNMP DENY SNVS /* Status, Not in Valid State */");
		openStep();

		agentComboBox(step).setSelectedItem("DISABLED");
		apply();

		// Exactly one failure, from the denied edit, and no success.
		assertEquals(1, h.failures.size());
		assertTrue(h.failures.get(0).startsWith("Failed to edit SNMP agent settings - "));
		assertTrue(h.successes.isEmpty());
	}
}
