/*
 * Abstract base for a TL1 command parameter definition. Its descriptive fields are fixed at
 * construction, apart from position, and the name has double quotes stripped. Value checking is
 * left to subclasses through isValidTL1Val, and validateTL1Val turns a non-empty result into a
 * TL1ParmValidationException. buildCommonConstructorAttrString renders the shared fields as Java
 * constructor arguments, and subclasses wrap and extend that text in
 * buildJavaRepresentationString.
 */
package craft.base.fwk.tl1;

public abstract class Param  {

  final String NO_ERR_MSG = "";
  final String QUOTE = "\"";

  public final String dataTypeName;
  public final String readableName, name, label;
  public final boolean positional;
  public final boolean mandatory;
  public final boolean listable;
  public final boolean rangeable;
  public final boolean password;
  public int position;
  public final String unitOfMeasurement;


  public Param(String aDataType,
               String aHmiName,
               String ptName,
               String aLabel,
               boolean aPositional,
               boolean aMandatory,
               boolean aListable,
               boolean aRangeable,
               boolean aPassword,
               int aPosition,
               String aUnitOfMeasurement) {

    dataTypeName = aDataType;
    readableName = aHmiName;

    //need to strip out any QUOTES
    this.name = ptName.replace(QUOTE, "");

    label = aLabel;
    positional = aPositional;
    mandatory = aMandatory;
    listable = aListable;
    rangeable = aRangeable;
    password = aPassword;
    position = aPosition;
    unitOfMeasurement = aUnitOfMeasurement;

  }

  // True if hmiName is empty, or if name is an integer and hmiName ends with it
  public static boolean isHmiOnly(String name, String hmiName) {
    boolean isInt = false;
    try {
      Integer.parseInt(name);
      isInt = true;
    }
    catch (NumberFormatException nfe) {
    }
    // && binds tighter than ||, so an empty hmiName gives true whatever name is. For example, name
    // "3" with hmiName "Slot 3" gives true, but name "A" with hmiName "Slot A" gives false because
    // "A" does not parse as an int. hmiName must be non-null.
    return hmiName.equals("") || hmiName.endsWith(name) && isInt;
  }

  /**
   * validateTL1Val
   * @param parmIndex
   * @param parmValue
   * @throws TL1ParmValidationException
   */
  public final void validateTL1Val(int parmIndex, String parmValue) throws TL1ParmValidationException {



      String errMsg = isValidTL1Val(parmValue);

      // Subclasses return "" for a valid value. Any other text becomes the exception message,
      // tagged with parmIndex so the caller can tell which parameter failed.
      if (!errMsg.equals("")) {
        throw new TL1ParmValidationException(parmIndex, errMsg);
      }
  }

  /**
   * Returns "" when parmValue is acceptable, or else a user-facing error message. It must not
   * return null, because validateTL1Val calls equals on the result.
   */
  public abstract String isValidTL1Val(String parmValue);

  public abstract String buildJavaRepresentationString();

  /**
   * Emits the eleven common fields comma-separated, in the same order the Param constructor takes
   * them, with strings wrapped in double quotes, e.g. "STRING", "Name", "NM", "Lbl", true, false,
   * false, false, false, 2, null.
   */
  protected String buildCommonConstructorAttrString() {

    StringBuffer s = new StringBuffer();

    s.append(QUOTE+ dataTypeName + QUOTE);

    s.append(", ");


    s.append(QUOTE + readableName + QUOTE);

    s.append(", ");


    s.append(QUOTE + name + QUOTE);

    s.append(", ");


    s.append(QUOTE + label + QUOTE);
    s.append(", ");

    s.append(positional);
    s.append(", ");

    s.append(mandatory);
    s.append(", ");

    s.append(listable);
    s.append(", ");

    s.append(rangeable);
    s.append(", ");

    s.append(password);
    s.append(", ");

    s.append(position);
    s.append(", ");

    // Only unitOfMeasurement is null-checked, so a missing unit is written as the bare literal
    // null rather than a quoted string.
    s.append(unitOfMeasurement == null ? "null" : QUOTE + unitOfMeasurement + QUOTE);

    return s.toString();

  }


} // end class Param
