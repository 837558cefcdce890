package com.jalnovel.tools.zui.engine.alarms;

import com.jalnovel.tools.zui.engine.Orientation;

import java.awt.Color;

/**
 * The number of alarms of each severity raised on a VisualObject, most severe first (critical,
 * major, minor, warning), plus the side of the object where its alarm bubble is shown. Counts may
 * go negative while deltas are worked out; setNegativeAlarmsToZero floors them again.
 */
public class AlarmCount {

	/**
	 * The count of one severity, with the short name and colour it is shown with.
	 */
	public static class AlarmInfo {
		public int count;
		public String shortName;
		public Color color;

		public AlarmInfo(int count, String shortName, Color color) {
			this.count = count;
			this.shortName = shortName;
			this.color = color;
		}
	}

	/**
	 * Indexed like counts, 0 critical to 3 warning; all three arrays must keep the same length and
	 * order.
	 */
	private static final String[] SHORT_NAMES = { "CR", "MJ", "MN", "WR" };
	private static final Color[] COLORS = { Color.RED, new Color(0xFF9900), Color.YELLOW, new Color(0x66CCFF) };

	private final int[] counts;
	private final Orientation orientation;

	/**
	 * @param orientation the side of the object the alarm bubble points at; null or UNKNOWN
	 *            shows it to the north
	 */
	public AlarmCount(int critical, int major, int minor, int warning, Orientation orientation) {
		// This order fixes what each index means for SHORT_NAMES and COLORS.
		this.counts = new int[] { critical, major, minor, warning };
		this.orientation = orientation;
	}

	/**
	 * Copies the counts and orientation of the other count.
	 */
	public AlarmCount(AlarmCount other) {
		// Cloned so the copy's counts change independently of the original.
		this.counts = other.counts.clone();
		this.orientation = other.orientation;
	}

	/**
	 * Returns this count minus the previous one, severity by severity, with this count's
	 * orientation. A null previous count gives a copy of this one.
	 */
	public AlarmCount getDelta(AlarmCount previous) {
		// Works on a copy, so this count is left unchanged. Example: 3 major now and 5 before
		// gives -2.
		AlarmCount delta = new AlarmCount(this);
		if (previous != null) {
			for (int i = 0; i < counts.length; i++) {
				// Negative results are kept; call setNegativeAlarmsToZero when only raised alarms
				// matter.
				delta.counts[i] -= previous.counts[i];
			}
		}
		return delta;
	}

	/**
	 * Adds the other count to this one, severity by severity; null adds nothing.
	 */
	public void append(AlarmCount other) {
		if (other != null) {
			for (int i = 0; i < counts.length; i++) {
				counts[i] += other.counts[i];
			}
		}
	}

	public void setNegativeAlarmsToZero() {
		for (int i = 0; i < counts.length; i++) {
			if (counts[i] < 0) {
				counts[i] = 0;
			}
		}
	}

	public void clear() {
		for (int i = 0; i < counts.length; i++) {
			counts[i] = 0;
		}
	}

	/**
	 * True when any severity has a count above zero.
	 */
	public boolean hasAlarms() {
		return getHighestAlarmInfo() != null;
	}

	/**
	 * Returns the most severe entry with a count above zero, or null when there is none.
	 */
	public AlarmInfo getHighestAlarmInfo() {
		// Stops at the first positive count, so a single critical alarm hides lower severities
		// however many there are.
		for (int i = 0; i < counts.length; i++) {
			if (counts[i] > 0) {
				// A new entry on each call; editing its public fields does not change this count.
				return new AlarmInfo(counts[i], SHORT_NAMES[i], COLORS[i]);
			}
		}
		return null;
	}

	public Orientation getAlarmOrientation() {
		return orientation;
	}

	/**
	 * Returns a new entry per severity, most severe first, including those with no alarms.
	 */
	public AlarmInfo[] getInfoArray() {
		AlarmInfo[] infos = new AlarmInfo[counts.length];
		for (int i = 0; i < counts.length; i++) {
			infos[i] = new AlarmInfo(counts[i], SHORT_NAMES[i], COLORS[i]);
		}
		return infos;
	}
}
