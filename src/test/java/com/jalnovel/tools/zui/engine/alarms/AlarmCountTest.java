/*
 * Checks AlarmCount's per-severity counts through a helper that flattens getInfoArray into ints.
 * The first test chains getDelta, append, setNegativeAlarmsToZero and clear on one delta, so each
 * assertion rests on the steps before it. The second reads a Square's delta after each new total.
 */
package com.jalnovel.tools.zui.engine.alarms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalnovel.tools.zui.engine.Orientation;
import com.jalnovel.tools.zui.engine.visualelements.Square;

import org.junit.Test;

/**
 * Alarm-count arithmetic, and the delta a VisualObject builds from successive totals with it.
 */
public class AlarmCountTest {

	/**
	 * Keeps getInfoArray's order, so the arrays below compare position by position.
	 */
	private static int[] counts(AlarmCount alarmCount) {
		AlarmCount.AlarmInfo[] infos = alarmCount.getInfoArray();
		int[] counts = new int[infos.length];
		for (int i = 0; i < infos.length; i++) {
			counts[i] = infos[i].count;
		}
		return counts;
	}

	@Test
	public void deltaAppendFloorAndHighestSeverity() {
		AlarmCount now = new AlarmCount(0, 3, 1, 2, Orientation.EAST);
		AlarmCount before = new AlarmCount(1, 1, 1, 0, Orientation.WEST);

		// Subtracts per position: [0-1, 3-1, 1-1, 2-0] gives [-1, 2, 0, 2]. The orientation comes
		// from now, which itself stays unchanged.
		AlarmCount delta = now.getDelta(before);
		assertEquals("[-1, 2, 0, 2]", java.util.Arrays.toString(counts(delta)));
		assertEquals(Orientation.EAST, delta.getAlarmOrientation());
		assertEquals("[0, 3, 1, 2]", java.util.Arrays.toString(counts(now)));

		AlarmCount.AlarmInfo highest = delta.getHighestAlarmInfo();
		assertEquals(2, highest.count);
		assertEquals("MJ", highest.shortName);

		// Adds per position and brings the delta back to [0, 3, 1, 2]. Appending -5 next gives [0,
		// -2, 1, 2], and the floor then clamps the -2.
		delta.append(before);
		assertEquals("[0, 3, 1, 2]", java.util.Arrays.toString(counts(delta)));
		delta.append(new AlarmCount(0, -5, 0, 0, null));
		delta.setNegativeAlarmsToZero();
		assertEquals("[0, 0, 1, 2]", java.util.Arrays.toString(counts(delta)));

		delta.clear();
		assertFalse(delta.hasAlarms());
		assertNull(delta.getHighestAlarmInfo());
	}

	@Test
	public void visualObjectDeltaCollectsOnlyNewAlarmsSinceTheFirstTotal() {
		Square square = new Square("S", 0f, 0f, 10f);
		square.setTotalAlarmCount(new AlarmCount(1, 2, 0, 0, Orientation.NORTH));
		assertEquals("[1, 2, 0, 0]", java.util.Arrays.toString(counts(square.getDeltaAlarmCount())));

		square.setTotalAlarmCount(new AlarmCount(2, 1, 0, 0, Orientation.NORTH));
		assertEquals("[2, 1, 0, 0]", java.util.Arrays.toString(counts(square.getDeltaAlarmCount())));

		// An all-zero total leaves a delta without alarms, yet the total itself is kept.
		square.setTotalAlarmCount(new AlarmCount(0, 0, 0, 0, Orientation.NORTH));
		assertFalse(square.getDeltaAlarmCount().hasAlarms());
		assertTrue(square.getTotalAlarmCount() != null);
	}
}
