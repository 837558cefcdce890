package craft.base.app.alarms.framework;

/**
 * AlarmException adds to Java.lang.Exception by allowing a string to be passed
 * and accessed later.
 *
 */
public class AlarmException extends java.lang.Exception {
  private static final long serialVersionUID = 1L;
  private String exceptionText;

  /**
   * AlarmException constructor takes a string to be stored.
   *
   * @param exceptionText - String to store as the exception
   */
  public AlarmException(String exceptionText) {
    // The text is kept in its own field and is not passed to Exception, so getMessage() does not
    // return it.
    this.exceptionText = exceptionText;
  }

  /**
   * Retrieves the stored error string.
   * @return error string contained internally within this exception
   */
  public String getErrorString() {
    // Throws NullPointerException if the exception was built with null text.
    return new String(this.exceptionText);
  }

  /**
   * Returns the class extension of toString, which simply allows us to look
   * at the text without calling extra functions.
   * @return the stored error string, by Java convention
   */
  public String toString() {
    // Returns only the stored text without the class name, unlike the default
    // Throwable.toString().
    return this.getErrorString();
  }
}
