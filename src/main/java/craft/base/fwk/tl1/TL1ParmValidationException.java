/*
 * Checked exception that carries a user-facing validation message and the index of the parameter
 * that failed.
 */
package craft.base.fwk.tl1;

@SuppressWarnings("serial")
public class TL1ParmValidationException extends Exception {
  private int m_parmId;

  /**
   * The constructor is package-private, so only this package creates the exception.
   */
  TL1ParmValidationException(int parmId, String userErrMsg) {
    super(userErrMsg);

    this.m_parmId = parmId;
  }


  public int getParmId() {
    return m_parmId;
  }

} // end class TL1ParmValidationException
