package craft.base.app.alarms.framework;

import java.util.ArrayList;

/************************************************************************
 * This class corresponds to one web entry/row, i.e. all the alarms for
 * one shelf-slot-port.
 * 
 ************************************************************************/
public class AlarmInformation {
  /**
   * Shelf, slot and port start at WILDCARD (-1), which is never a valid index.
   */
  public static final int WILDCARD = -1; // invalid for indices
 
  public int shelf       = WILDCARD;     // index variables
  public int slot        = WILDCARD;
  public int port        = WILDCARD;
  public boolean isEnvAlarm       = false; // true -> this applies to environmental alarms
  public boolean isComAlarm       = false; // true -> this applies to COM alarms
  
  public String alarmSummary      = null;
  public AlarmSeverity highestSeverity = AlarmSeverity.CLEAR;
  public ArrayList<Integer> counts;         // count of how many alarms of each severity exists

  // one list of alarms for each severity
  public ArrayList<ArrayList<AlarmData>> alarmsIndexedSeverity;

  public ArrayList<ArrayList<Object>> alarmsForDisplay;
 
  /**
   * counts and alarmsIndexedSeverity get one slot per AlarmSeverity value, so both can be indexed
   * by a severity's ordinal. Adding a severity grows both lists.
   */
  AlarmInformation() {
    isEnvAlarm = false;
    alarmSummary = null;
    highestSeverity = AlarmSeverity.CLEAR;
    counts = new ArrayList<Integer> ();
    alarmsIndexedSeverity = new ArrayList<ArrayList<AlarmData>> ();
    for (int i=0; i<AlarmSeverity.values().length; ++i) {
      counts.add(Integer.valueOf(0));
      alarmsIndexedSeverity.add(new ArrayList<AlarmData> ());
    }
    alarmsForDisplay = new ArrayList<ArrayList<Object>> ();
  }

  @Override
  public String toString() {
    return new String(shelf + "-" + slot + "-" + port + " com=" + isComAlarm + 
        " env=" + isEnvAlarm + " summary=" + alarmSummary + " highest=" + highestSeverity);
  }
}
