package craft.base.app.alarms.framework;

import craft.base.fwk.util.AIDHelper;
import craft.base.fwk.util.ErrorReporting;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;

/**
 * AlarmData represents an individual alarm.
 *
 */
public class AlarmData {
  /**
   * AlarmData Inner Class for making keys into HashMap
   */
  class AlarmKey {
    String aid;
    String description;

    /**
     * Generates a HashCode for the Alarm based on AID and description
     *
     * @return int representing this alarm
     */
    @Override
    public int hashCode() {
      // aid and description cannot be null.
      if (this.aid == null) {
        // Null fields are replaced in place, so calling hashCode mutates the key; equals below
        // still returns false for null fields.
        this.aid = "";
      }

      if (this.description == null) {
        this.description = "";
      }

      // Plain concatenation makes "AB"+"C" and "A"+"BC" hash alike; equals still tells them apart
      // by field.
      String together = this.aid + this.description;
      return together.hashCode();
    }

    /**
     *
     * Print out a String containing AID and description.
     *
     * @return Prints the AID and description
     */
    @Override
    public String toString() {
      return this.aid + "," + this.description;
    }

    /**
     * This is a comparator that will compare to another "key"
     *
     * @param o - Another AlarmKey
     * @return true if these two alarm keys are logically equivalent
     */
    @Override
    public boolean equals(Object o) {
      if (!(o instanceof AlarmKey)) {
        return false;
      }

      AlarmKey ak = (AlarmKey)o;

      // Check for null pointer problems here...
      if ((this.aid == null) || (this.description == null)) {
        return false;
      }

      if (this.aid.equals(ak.aid) && this.description.equals(ak.description)) {
        return true;
      } else {
        return false;
      }
    }
  }

  /**
   * A Comparator that sorts by the numeric components of the AID.
   * Alarms with the same AID are sorted by alarm number (lowest to highest).
   */
  public static final Comparator<AlarmData> AID_COMPARATOR = new AidComparator();

  /**
   * A Comparator that implements the "sort by severity, dec" functionality.
   * Alarms with the same severity are sorted by alarm number (lowest to highest).
   */
  public static final Comparator<AlarmData> SEVERITY_COMPARATOR = new SevComparator();

  /**
   * A Comparator that implements the "sort by date, inc" functionality.
   * Alarms with the same date/time are sorted by alarm number (lowest to highest).
   */
  public static final Comparator<AlarmData> DATE_COMPARATOR = new DateComparator();

  /**
   * Data members for the AlarmData object.
   */
  private boolean raise = false;
  private long number = 0;
  private int correlationNumber = 0;
  private String aid = "";
  private int shelfNum = 0;
  private int slotNum = 0;
  private int portNum = 0;
  private String alarmClass = "";
  private String type = "";
  private AlarmSeverity severity = AlarmSeverity.CLEAR;
  private AlarmServiceImpact serviceImpact = AlarmServiceImpact.NSA;
  private String description = "";
  private String dateTime = "";
  private AlarmLocation location = AlarmLocation.NULL;
  private AlarmDirection direction = AlarmDirection.NULL;
  private String portMode = "";
  private Date occuranceTime = null;

  /**
   * Constructs a new AlarmData with the same parameters.
   *
   * @return AlarmData with the same values, but unique
   */
  @Override
  public Object clone() {
    AlarmData clone = new AlarmData();

    clone.raise = this.raise;
    clone.number = this.number;
    clone.correlationNumber = this.correlationNumber;
    clone.aid = this.aid;
    clone.shelfNum = this.shelfNum;
    clone.slotNum = this.slotNum;
    clone.portNum = this.portNum;
    clone.alarmClass = this.alarmClass;
    clone.type = this.type;
    clone.severity = this.severity;
    clone.serviceImpact = this.serviceImpact;
    clone.description = this.description;
    clone.dateTime = this.dateTime;
    clone.location = this.location;
    clone.direction = this.direction;
    clone.portMode = this.portMode;
    // The occurrence time is not copied; a clone starts with a null occurrence time.
    clone.occuranceTime = null;

    return clone;
  }

  /**
   * This generates a unique key that represents the essential information for
   * this alarm.  These keys are used for HashMaps that will have at most one
   * alarm at each "unique" location.
   *
   * @return Key to represent an alarm
   */
  AlarmKey getKey() {
    AlarmKey key = new AlarmKey();

    // Fresh String copies keep the key independent of later field changes on this alarm.
    key.aid = new String(this.aid);
    key.description = new String(this.description);

    return key;
  }

  /**
   * @return Returns the AID.
   */
  public String getAid() {
    return this.aid;
  }

  /**
   * @param aid - String AID representation to parse
   */
  public void setAid(String aid) {
    this.aid = aid;

    // Shelf, slot and port are cached from the AID here, so matches() stays in step only if the
    // AID is set through this method.
    this.shelfNum = AIDHelper.extractShelfNumber(aid);
    this.slotNum = AIDHelper.extractSlotNumber(aid);
    this.portNum = AIDHelper.extractPortNumber(aid);
  }

  /**
   * Check for a shelf+slot+port match... the -1 tag implies wildcards.
   */
  public boolean matches(int shelf, int slot, int port) {
    // A -1 argument matches any value, so matches(2, -1, -1) accepts every alarm on shelf 2.
    boolean shelfMatches = (this.shelfNum == shelf) || (shelf == -1);
    boolean slotMatches = (this.slotNum == slot) || (slot == -1);
    boolean portMatches = (this.portNum == port) || (port == -1);

    if ((shelfMatches == true) && (slotMatches == true) && (portMatches == true)) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Check for a shelf match... the -1 tag implies wildcards.
   */
  public boolean matches(int shelf) {
    boolean shelfMatches = (this.shelfNum == shelf) || (shelf == -1);

    if (shelfMatches == true) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * @return Returns the alarmClass.
   */
  public String getAlarmClass() {
    return this.alarmClass;
  }

  /**
   * @param alarmClass The alarmClass to set.
   */
  public void setAlarmClass(String alarmClass) {
    this.alarmClass = alarmClass;
  }

  /**
   * @return Returns the correlationNumber.
   */
  public int getCorrelationNumber() {
    return this.correlationNumber;
  }

  /**
   * @param correlationNumber The correlationNumber to set.
   */
  public void setCorrelationNumber(int correlationNumber) {
    this.correlationNumber = correlationNumber;
  }

  /**
   * @return Returns the dateTime.
   */
  public String getDateTime() {
    return this.dateTime;
  }

  /**
   * @param dateTime The dateTime to set.
   */
  public void setDateTime(String dateTime) {
    this.dateTime = dateTime;
  }

  /**
   * @return Returns the description.
   */
  public String getDescription() {
    return this.description;
  }

  /**
   * @param description The description to set.
   */
  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * @return Returns the direction.
   */
  public AlarmDirection getDirection() {
    return this.direction;
  }

  /**
   * @param tl1Direction The TL1 direction to convert and set.
   */
  public void setDirection(String tl1Direction) {
    try {
      // An unknown TL1 direction is reported and the previous direction kept.
      this.direction = AlarmDirection.getDirectionFromTL1(tl1Direction);
    } catch (AlarmException e) {
      ErrorReporting.display(this.getClass().getName(), "setDirection", e);
    }
  }

  
  /**
   * @param direction The direction to set.
   */
  public void setDirection(AlarmDirection direction) {
    this.direction = direction;
  }

  /**
   * @return Returns the severity.
   */
  public AlarmSeverity getSeverity() {
    return this.severity;
  }

  /**
   * @param severity The severity to set.
   */
  public void setSeverity(AlarmSeverity severity) {
    this.severity = severity;
    // Setting severity also sets the raise flag; CLEAR is the only severity treated as a clear.
    this.setRaise(severity != AlarmSeverity.CLEAR);
  }

  /**
   * @param tl1Severity to convert to an AlarmSeverity
   */
  public void setTL1Severity(String tl1Severity) {
    try {
      // On a parse failure neither severity nor the raise flag changes.
      this.severity = AlarmSeverity.getSeverityFromTL1(tl1Severity);
      this.setRaise(this.severity != AlarmSeverity.CLEAR);
    } catch (AlarmException e) {
      ErrorReporting.display(this.getClass().getName(), "setTL1Severity", e);
    }
  }

  /**
   * @return Returns the location.
   */
  public AlarmLocation getLocation() {
    return this.location;
  }

  /**
   * @param tl1Location The TL1 location to convert and set.
   */
  public void setLocation(String tl1Location) {
    try {
      this.location = AlarmLocation.getLocationFromTL1(tl1Location);
    } catch (AlarmException e) {
      ErrorReporting.display(this.getClass().getName(), "setLocation", e);
    }
  }

  /**
   * @param location The location to set.
   */
  public void setLocation(AlarmLocation location) {
    this.location = location;
  }

  /**
   * @return Returns the number.
   */
  public long getNumber() {
    return this.number;
  }

  /**
   * @param number The number to set.
   */
  public void setNumber(long number) {
    this.number = number;
  }

  /**
   * @return Returns the shelfNum.
   */
  public int getShelfNum() {
    return this.shelfNum;
  }

  /**
   * @return Returns the slotNum.
   */
  public int getSlotNum() {
    return this.slotNum;
  }

  /**
   * @return Returns the portNum.
   */
  public int getPortNum() {
    return this.portNum;
  }

  /**
   * @return Returns the raise.
   */
  public boolean isRaise() {
    return this.raise;
  }

  /**
   * @param raise The raise to set.
   */
  private void setRaise(boolean raise) {
    this.raise = raise;
  }

  /**
   * @return Returns the serviceImpact.
   */
  public AlarmServiceImpact getServiceImpact() {
    return this.serviceImpact;
  }

  /**
   * @param tl1Severity The TL1 service impact to convert and set.
   */
  public void setServiceImpact(String tl1Severity) {
    try {
      // An unknown service impact is dropped without any report, keeping the previous value.
      this.serviceImpact = AlarmServiceImpact.getServiceImpactFromTL1(tl1Severity);
    } catch (AlarmException e) {}
  }

  /**
   * @return Returns the type.
   */
  public String getType() {
    return this.type;
  }

  /**
   * @param type The type to set.
   */
  public void setType(String type) {
    this.type = type;
  }

  /**
   * @return port mode in the alarm report
   */
  public String getPortMode() {
    return this.portMode;
  }

  /**
   * @param portMode the port mode text from the alarm
   */
  public void setPortMode(String portMode) {
    this.portMode = portMode;
  }

  /**
   * This sets an Occurance Time within the Alarm. This data member does not
   * come from the TL1 DATE_TIME data, but rather, it represents the time
   * that the alarm appeared in CRAFT.
   *
   * @param occuranceTime
   */
  public void setOccuranceTime(Date occuranceTime) {
    this.occuranceTime = occuranceTime;
  }

  /**
   * This retrieves the time that this alarm appeared in CRAFT.
   *
   * @return occuranceTime
   */
  public Date getOccuranceTime() {
    return this.occuranceTime;
  }

  /**
   * Extract all the data from the alarm in such a way that they are all
   * safe for GUI and display.
   *
   * @return ArrayList of objects.
   */
  public ArrayList<Object> getDataForDisplay() {
    // The order of these entries defines the display columns; column indexes such as
    // RtrvAlmAll.SEVERITY rely on it.
    ArrayList<Object> returnData = new ArrayList<Object>();

    returnData.add(this.aid);
    returnData.add(this.alarmClass);
    returnData.add(this.severity);
    returnData.add(this.serviceImpact);
    returnData.add(this.description);
    returnData.add(this.dateTime);
    returnData.add(this.location);
    returnData.add(this.direction);
    returnData.add(this.portMode);
    returnData.add(this.type);

    String almNum = new Long(this.number).toString();

    // Pad nine-digit alarm numbers to ten digits
    if (almNum.length() == 9) {
      almNum = "0" + almNum;
    }

    returnData.add(almNum);

    return returnData;
  }

  /**
   * This strings out an alarm into a more easily-read format.
   *
   * @return String representing an alarm
   */
  @Override
  public String toString() {
    return new String("#" + this.getNumber() + " " + this.getSeverity().getAbbreviation() + ","
                      + this.getServiceImpact().getTl1String() + " "
                      + this.getAid() + " " + this.getDescription());
  }

  /**
   * This comparator will compare two alarms and return "true" if these alarms
   * have the same number.
   *
   * @param other is the AlarmData object we're comparing to.
   * @return true or false.
   */
  public boolean equals(AlarmData other) {
    // This overloads rather than overrides Object.equals, so collections comparing through
    // Object.equals ignore it.
    return (this.getNumber() == other.getNumber());
  }

  /**
   * This will return a hash code derived from the Alarm Number.
   * @return int hashcode representation of the alarm
   */
  @Override
  public int hashCode() {
    // Halving maps neighbours to one hash: numbers 6 and 7 both give 3.
    return (int) (this.getNumber() * 0.5);
  }

  /**
   * This method does a simple compare of two alarms based on the alarm number.
   * All sorting methods use this method to break ties at the "first tier" of
   * sorting; this sort ensures that if two alarms are equal, we'll sort by
   * number.
   *
   * @param a1 - Alarm 1, to compare
   * @param a2 - Alarm 2, to compare
   * @return int result of the comparison 
   */
  private static int alarmIdComparator(AlarmData a1, AlarmData a2) {
    long num1 = a1.getNumber();
    long num2 = a2.getNumber();
    // The long difference is reduced to -1, 0 or 1 so no narrowing to int happens.
    long difference = num1 - num2;

    int returnValue = 0;

    if (difference > 0) {
      returnValue = 1;
    } else if (difference < 0) {
      returnValue = -1;
    }

    return returnValue;
  }

  private static class AidComparator implements Comparator<AlarmData> {
    /**
     * This compares two alarms by AID.
     *
     * @param a1
     * @param a2
     * @return negative, zero or positive for the comparison
     */
    public int compare(AlarmData a1, AlarmData a2) {
      String aid1 = a1.getAid();
      String aid2 = a2.getAid();

      String[] components1 = aid1.split("-");
      String[] components2 = aid2.split("-");

      int length1 = components1.length;
      int length2 = components2.length;

      // Both AIDs have a single component: compare them as text
      if ((length1 == 1) && (length2 == 1)) {
        return components1[0].compareToIgnoreCase(components2[0]);
      }

      // Divide the AID into tokens based on "-" tags:
      for (int i = 1; (i < length1) && (i < length2); i++) {
        boolean num1IsOkay = true;
        int num1 = 0;

        try {
          // A non-numeric token on either side skips that position, so "S-1-A" and "S-1-B" tie
          // there and fall through to alarm number.
          num1 = Integer.parseInt(components1[i]);
        } catch (NumberFormatException nfe) {
          num1IsOkay = false;
        }

        boolean num2IsOkay = true;
        int num2 = 0;

        try {
          num2 = Integer.parseInt(components2[i]);
        } catch (NumberFormatException nfe) {
          num2IsOkay = false;
        }

        // Now we have integer numbers.  Do the sort.
        if ((num1IsOkay == true) && (num2IsOkay == true)) {
          if (num1 != num2) {
            // Subtraction is used as the result; for shelf 3 against shelf 1 this gives 2, and
            // only the sign matters.
            return num1 - num2;
          }
        }
      }// for i

      // Now we have the same tokens.  We need to sort by alarm ID.
      return AlarmData.alarmIdComparator(a1, a2);
    }//compare
  }//AidComparator class

  private static class SevComparator implements Comparator<AlarmData> {
    /**
     * This compares two alarms by severity.
     *
     * @param a1
     * @param a2
     * @return negative, zero or positive for the comparison
     */
    public int compare(AlarmData a1, AlarmData a2) {
      AlarmSeverity sev1 = a1.getSeverity();
      AlarmSeverity sev2 = a2.getSeverity();

      if (sev1 != sev2) {
        // Reversed subtraction puts higher ordinals first, so the severity enum order sets the
        // descending display order.
        return sev2.ordinal() - sev1.ordinal();
      }
      return AlarmData.alarmIdComparator(a1, a2);
    }
  }//SevComparator class

  private static class DateComparator implements Comparator<AlarmData> {
    /**
     * This compares two alarms by date.
     *
     * @param a1
     * @param a2
     * @return negative, zero or positive for the comparison
     */
    public int compare(AlarmData a1, AlarmData a2) {
      // The format is built per call because SimpleDateFormat is not thread-safe to share.
      SimpleDateFormat craftAlarmsDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      Date alarmDate1 = new Date();
      Date alarmDate2 = new Date();

      ParsePosition tmpPos = new ParsePosition(0);
      // parse with a ParsePosition returns null on failure rather than throwing, so text that does
      // not fit yyyy-MM-dd HH:mm:ss gives null and sorts before any parsed date.
      alarmDate1 = craftAlarmsDateFormat.parse(a1.getDateTime(), tmpPos);
      // The position must be reset, since the first parse advanced it past the first date.
      tmpPos.setIndex(0);
      alarmDate2 = craftAlarmsDateFormat.parse(a2.getDateTime(), tmpPos);

      int compareResults;
      if ((alarmDate1 == null) || (alarmDate2 == null)) {
        compareResults = ((alarmDate1 == null) ? 0 : 1) - ((alarmDate2 == null) ? 0 : 1);
      } else {
        compareResults = alarmDate1.compareTo(alarmDate2);
      }

      if (compareResults == 0) {
        return AlarmData.alarmIdComparator(a1, a2);
      }
      return compareResults;
    }
  }//DateComparator class
}//AlarmData
