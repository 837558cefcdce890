/*
 * Opens the basic Security Provisioning step through StepDriver, changes the password rules to
 * Complex and applies them. The test expects one success message and no failures. It reads the
 * step's combo boxes by their position in the component tree: the first is the rules choice and
 * the last is intrusion detection.
 */
package craft.ome.ocp.app.slat.commissioningTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import craft.base.fwk.preferences.GeneralPreferenceData;
import craft.ome.ocp.app.slat.StepDriver;
import craft.test.NeStandIn;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;

/**
 * The basic list's Security Provisioning step against the NE stand-in, whose element reports
 * intrusion detection ON (On-Source Based) and the standard password rules.
 */
public class SecurityTest {

	@Rule
	public NeStandIn ne = new NeStandIn();

	/**
	 * Collects combo boxes depth-first in component order and does not look inside a combo box, so
	 * the combo's own children are never added.
	 */
	private static void combos(Container parent, List<JComboBox> found) {
		for (Component c : parent.getComponents()) {
			if (c instanceof JComboBox) {
				found.add((JComboBox) c);
			} else if (c instanceof Container) {
				combos((Container) c, found);
			}
		}
	}

	@Test
	public void applyWithOnSourceBasedIntrusionDetectionSendsTheRules() throws Exception {
		try (StepDriver d = new StepDriver(ne)) {
			// Preference data is set before open, because initializing the step reads from the
			// container.
			d.h.craftContainer.preferenceData = new GeneralPreferenceData();
			List<JComboBox> found = new ArrayList<JComboBox>();
			combos(d.open(new Security()), found);
			final JComboBox rules = found.get(0);
			assertEquals("On-Source Based", found.get(found.size() - 1).getSelectedItem());
			// The selection is changed on the event thread, as a user's choice would be.
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					rules.setSelectedItem("Complex");
				}
			});
			d.click("ApplyButton");
			assertEquals(Arrays.asList("Successfully provisioned security information"), d.h.successes);
			assertTrue(d.h.failures.isEmpty());
			// Apply leaves the Complex choice in place instead of resetting it to what was there
			// before.
			assertEquals("Complex", rules.getSelectedItem());
		}
	}
}
