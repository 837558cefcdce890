package craft.base.fwk.tl1;

import java.util.Arrays;
import java.util.List;

/**
 *  The Param sub-type for Boolean types.
 *
 *  All parameters in TL1 command definitions have an instance of one of the
 *  Param sub-types.
 *
 *   @see Param
 */

public class BooleanParam
extends Param {


 /**
  *  An enumeration instance that holds the allowable values.
  */
 public final TL1enum enumerate;

 /**
  *  Constructs the corresponding param subtype and gathers static information about the param on the given design pattern.
  *  @param aDataType used to define the CLASS of the AO attribute.  For example "String"
  *  @param aReadableName preferred readable name of parameter, e.g. Dur
  *  @param aParmName the parameter name, e.g. DUR, REF_ID_0, OCRSEL
  *  @param aLabel the label that preceeds the parameter on the GUI
  *  @param aPositional true means this param will be position based, false means its mnemonic based
  *  @param aMandatory true means the parameter is mandatory, false means the parameter is optional
  *  @param aListable true means the parameter will be a selection in the table filter combo box
  *  @param aRangeable true means there is a start and end box for selection in the table filter combo box
  *  @param aPosition an integer to determine where the parameter lies in the list of other parameters
  *  @param aUnitOfMeasurement descriptor of units or null
  *  @param aPassword determines if this a password
  */
 public
 BooleanParam(
    String aDataType,
    String aReadableName,
    String aParmName,
    String aLabel,
    boolean aPositional,
    boolean aMandatory,
    boolean aListable,
    boolean aRangeable,
  boolean aPassword,
  int aPosition,
    String aUnitOfMeasurement,
    TL1enum aEnumerate
    ) {
 super(
  aDataType,
  aReadableName,
  aParmName,
  aLabel,
  aPositional,
  aMandatory,
  aListable,
  aRangeable,
  aPassword,
  aPosition,
  aUnitOfMeasurement
  );

 // Must not be null; isValidTL1Val reads it without a check.
 enumerate = aEnumerate;
 }

  /**
   * Validate a TL1-level value.
   *
   * @param value the value to be tested
   * @return an empty string if valid, or a describing error message
   */
  public
  String
  isValidTL1Val(
    String  value
    ) {

      String errMsg = "";

      // The match is exact and case-sensitive, and a null value is rejected.
      List<String> allTL1 = Arrays.asList(enumerate.getAllTL1Values());

      if (!allTL1.contains(value)) {

    errMsg = readableName + " not an acceptable value.";
  }

  return errMsg;
  }

  /**
   *  @return Java representation of instance of BooleanParam.
   **/

  public String buildJavaRepresentationString()
  {
    StringBuffer s = new StringBuffer();

    s.append( "\n                               new BooleanParam(" );
    s.append( this.buildCommonConstructorAttrString() );
    s.append( ",\n          " );
    s.append( this.buildEnumString( this.enumerate ) );
    s.append( ")" );

    return s.toString();
  }

  /**
   *  @return Java representation of Enumeration instance for use with the BooleanParam created by buildJavaRepresentationString.
   **/

  private String buildEnumString( TL1enum myEnum )
  {
    // Shares EnumParam's format, so boolean and enum parameters write out their values the same
    // way.
    return EnumParam.buildEnumString( myEnum );
  }
}
