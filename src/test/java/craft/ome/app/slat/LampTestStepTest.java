package craft.ome.app.slat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import craft.ome.ocp.app.slat.StepDriver;
import craft.test.NeStandIn;

import java.util.Arrays;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;

/**
 * The Lamp Test step against the NE stand-in: Apply starts the lamp test of the whole shelf.
 */
public class LampTestStepTest {

	@Rule
	public NeStandIn ne = new NeStandIn();

	private StepDriver d;

	@After
	public void close() {
		d.close();
	}

	@Test
	public void applyStartsTheLampTest() throws Exception {
		d = new StepDriver(ne);
		d.open(new LampTest());
		d.click("ApplyButton");

		// Comparing whole lists checks that exactly one success was reported, with this text.
		assertEquals(Arrays.asList("Lamp test successfully initiated. Duration 30 seconds."), d.h.successes);
		assertTrue(d.h.failures.isEmpty());
	}
}
