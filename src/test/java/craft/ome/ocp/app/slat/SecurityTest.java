package craft.ome.ocp.app.slat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import craft.test.NeStandIn;

import java.awt.Component;
import java.awt.Container;
import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;

/**
 * The Security step against the NE stand-in, whose element has the standard password rules.
 */
public class SecurityTest {

	@Rule
	public NeStandIn ne = new NeStandIn();

	private StepDriver d;

	@After
	public void close() {
		d.close();
	}

	private void applyComplexRules() throws Exception {
		d = new StepDriver(ne);
		Security step = d.open(new Security());
		final JComboBox rules = findCombo(step);
		assertEquals("Standard", rules.getSelectedItem());
		// Set on the event thread so the combo box's listeners have run before Apply.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				rules.setSelectedItem("Complex");
			}
		});
		d.click("ApplyButton");
	}

	/**
	 * Depth-first; the first combo box found is the password rules one; null if there is none.
	 */
	private static JComboBox findCombo(Container parent) {
		for (Component c : parent.getComponents()) {
			if (c instanceof JComboBox) {
				return (JComboBox) c;
			}
			if (c instanceof Container) {
				JComboBox found = findCombo((Container) c);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void applySendsTheChangedRules() throws Exception {
		applyComplexRules();
		// Whole-list compare: exactly one success, with this text.
		assertEquals(Arrays.asList("Successfully provisioned security information"), d.h.successes);
		assertTrue(d.h.failures.isEmpty());
	}

	@Test
	public void deniedChangeIsAStepFailure() throws Exception {
		// Set before applyComplexRules, which opens the step and sends the change on Apply.
		ne.send("@reply SET-ATTR-SECUDFLT DENY SNVS /* Status, Not in Valid State */");
		applyComplexRules();
		assertEquals(1, d.h.failures.size());
		assertTrue(d.h.failures.get(0).startsWith("Failed to change default security attributes - "));
		assertTrue(d.h.successes.isEmpty());
	}
}
