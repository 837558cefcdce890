package craft.base.app.alarms.framework;

/**
 * Wraps the direction field in TL1 alarms.
 *
 */
public enum AlarmDirection {
  /**
   * NULL has an empty TL1 string, so an empty direction field maps to NULL rather than throwing.
   */
  NULL("", ""),
  NA("NA", "Not applicable"),
  TRMT("TRMT", "Transmit"),
  RCV("RCV", "Receive");

  private String tl1String;
  private String displayString;

  AlarmDirection(String tl1String, String displayString) {
    this.tl1String = tl1String;
    this.displayString = displayString;
  }

  /**
   * @return String TL1 representation 
   */
  public String getTl1String() {
    // A copy is returned each time, so callers cannot share the enum's own string instance.
    return new String(this.tl1String);
  }

  /**
   * @return string to use in GUI displays
   */
  public String getDisplayString() {
    return new String(this.displayString);
  }

  /**
   * @return the display string
   */
  @Override
  public String toString() {
    return this.getDisplayString();
  }

  /**
   * @return AlarmDirection object corresponding to the input TL1 string
   * @throws AlarmException if the input string does not match a direction
   */
  public static AlarmDirection getDirectionFromTL1(String tl1) throws AlarmException {
    for (AlarmDirection dir : AlarmDirection.values()) {
      // Matching is exact and case-sensitive; a null input matches nothing and throws.
      if (dir.tl1String.equals(tl1)) {
        return dir;
      }
    }

    throw new AlarmException("No match for TL1 string '" + tl1 + "'");
  }//getDirectionFromTL1
}
