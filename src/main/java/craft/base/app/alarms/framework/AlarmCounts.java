package craft.base.app.alarms.framework;

import craft.base.fwk.util.ErrorReporting;

import java.util.Arrays;

/**
 * This class will track the current count of the various alarm severities.  If
 * a hashCode is needed to uniquely identify the set of alarms, use the hashCode
 * from the counts (i.e. if counts.hashCode is the same we know myAlarms and
 * myOtherAlarms have the same number of alarms at each severity).
 *
 */
public class AlarmCounts {

  /**
   * Current alarms keyed by alarm number, holding the raised severity.
   */
  private SparseArray<AlarmSeverity> alarmList;

  /**
   * Indexed by AlarmSeverity ordinal
   */
  private int[] severityCounts;

  /**
   * Constructs an empty alarm counter.
   */
  public AlarmCounts() {
    // Starting from reset() gives a new counter an empty alarm list and all severity counts at
    // zero.
    this.reset();
  }

  /**
   * Initializes data structures and sets all alarm severity counts to 0.
   */
  public void reset() {
    this.alarmList = new SparseArray<AlarmSeverity>();
    // The array is sized from AlarmSeverity.values(), so adding a severity constant grows it with
    // no other change needed.
    this.severityCounts = new int[AlarmSeverity.values().length];

    // A new int array already holds zeros, so this loop only matters if the array is ever reused
    // rather than reallocated.
    for (AlarmSeverity severity : AlarmSeverity.values()) {
      this.severityCounts[severity.ordinal()] = 0;
    }
  }//reset

  /**
   * Queries the counter for the number of alarms at the indicated severity.
   * @param severity the severity of interest
   * @return the number of matching alarms
   */
  public int getAlarmCount(AlarmSeverity severity) {
    return this.severityCounts[severity.ordinal()];
  }
  
  /**
   * HashCode implementation.  The hashCode will essentially be a function of 
   * the number of alarms tracked at each severity.
   * 
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode() {
    // The hash depends only on the per-severity counts, so two counters with different alarm
    // numbers but equal tallies hash alike, which matches equals().
    return Arrays.hashCode(this.severityCounts);
  }

  /**
   * Equality is based on matching alarm counts at every severity.
   */
  @Override
  public boolean equals(Object o) {
    if (o instanceof AlarmCounts) {
      AlarmCounts other = (AlarmCounts) o;

      boolean allEqual = true;

      // Alarm identities are ignored here: one MAJOR alarm #5 equals one MAJOR alarm #9.
      for (AlarmSeverity severity : AlarmSeverity.values()) {
        int severityOrdinal = severity.ordinal();

        if (this.severityCounts[severityOrdinal] != other.severityCounts[severityOrdinal]) {
          allEqual = false;
        }
      }

      return allEqual;
    } else {
      return false;
    }
  }//equals

  /**
   * Interprets the alarm data and updates the counter to reflect the alarm
   * change.  Input alarms that imply no change to the counts are quietly
   * ignored (e.g. a clear alarm for an alarm not currently in place).
   *
   * @param alarm
   * @throws AlarmException only for certain anomalous conditions
   */
  public void processAlarm(AlarmData alarm) throws AlarmException {
    // Raise is derived from the severity, so a CLEAR alarm always takes the remove path.
    if (alarm.isRaise() == true) {
      this.addAlarm(alarm);
    } else {
      this.removeAlarm(alarm);
    }
  }//processAlarm

  /**
   * Increments the counter for the indicated alarm severity.
   *
   * @param alarm
   * @throws AlarmException if the alarm known and its current severity differs
   *                        from the input alarm
   */
  private void addAlarm(AlarmData alarm) throws AlarmException {
    long newAlarmNumber = alarm.getNumber();
    AlarmSeverity newSeverity = alarm.getSeverity();
    // A repeated raise at the same severity is ignored, so duplicate reports do not inflate the
    // count.
    if (this.alarmList.get(newAlarmNumber) == null) {
      // first time we've seen this alarm...
      this.alarmList.add(newAlarmNumber, newSeverity);
      this.severityCounts[newSeverity.ordinal()]++;
    } else {
      AlarmSeverity currentSeverity = this.alarmList.get(newAlarmNumber);
      // A known alarm number arriving at a different severity throws rather than moving the count,
      // leaving the old entry and count untouched.
      if (currentSeverity != newSeverity ) {
        throw new AlarmException("Attempting to add alarm #" + newAlarmNumber +
                                 " sev=" + newSeverity + " but already present sev=" + currentSeverity);
      }
    }
  }//addAlarm

  /**
   * Decrements the count for the indicated alarm severity.  A count that is
   * already zero is reported and left at zero rather than going negative.
   *
   * @param alarm
   */
  private void removeAlarm(AlarmData alarm) throws AlarmException {
    long alarmNumber = alarm.getNumber();
    // The severity stored at raise time, not the clear's own severity, picks the counter to
    // decrement, since a clear reports CLEAR.
    AlarmSeverity raiseSeverity = this.alarmList.get(alarmNumber);
    // A clear for an alarm that was never raised is ignored.
    if (raiseSeverity != null) {
      // The entry is removed before the count check, so a later raise of this number counts as new
      // even if the count was already zero.
      this.alarmList.remove(alarmNumber);
      int currentCount = this.severityCounts[raiseSeverity.ordinal()];
      if (currentCount > 0) {
        this.severityCounts[raiseSeverity.ordinal()]--;
      } else {
        ErrorReporting.display(this.getClass().getName(), "removeAlarm",
                               "Alarm=" + alarm + " raiseSeverity=" + raiseSeverity + "currentCount="
                               + currentCount);

        // Pins the count at zero so a mismatch between list and counts can never drive it
        // negative.
        this.severityCounts[raiseSeverity.ordinal()] = 0;
      }
    }
  }//removeAlarm
}
