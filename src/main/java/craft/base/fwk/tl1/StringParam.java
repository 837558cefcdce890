/*
 * Parameter definition for free-text values, checked against optional length bounds and a regular
 * expression that must match the whole value. Missing bounds default to the int extremes and a
 * missing regex to ".*+", so an unconfigured instance accepts any string.
 * buildJavaRepresentationString emits constructor source text that recreates the instance.
 */
package craft.base.fwk.tl1;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringParam extends Param  {

  final int minLength, maxLength;

  final String regex; //legal formatting; defaults to ".*+" when none is given


  public StringParam(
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
      String aMin,
      String aMax,
      String aRegex) {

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
        aUnitOfMeasurement);

    // Bounds arrive as strings, so a non-numeric bound throws NumberFormatException at
    // construction.
    this.minLength = aMin != null ? Integer.parseInt(aMin) : Integer.MIN_VALUE;
    this.maxLength = aMax != null ? Integer.parseInt(aMax) : Integer.MAX_VALUE;
    this.regex = aRegex != null ? aRegex : ".*+";


  }


  @Override
  public String isValidTL1Val(String parmValue){
      String errMsg = "";
      final String lengthErrorString = readableName + "- Length must be between "
          + this.minLength + " and " + this.maxLength +" characters.";

      final String formatErrorString = readableName + "- Incorrect format for string";

      // Length is checked before format, so a value that is both too long and malformed reports
      // only the length error.
      boolean isRightLength = (parmValue.length() >= this.minLength) && (parmValue.length() <= this.maxLength);

      if(!isRightLength) {
          errMsg = lengthErrorString;
      } else {

          Pattern searchP = Pattern.compile(this.regex);

          //Entire string
          Matcher searchM = searchP.matcher(parmValue);

          // find locates the first match, which must equal the whole value. For example, regex
          // [0-9]+ on 12a finds 12, which differs from 12a, so the format error is returned.
          if ( !searchM.find() || !searchM.group(0).equals(parmValue)) {
              errMsg = formatErrorString;
          }
      }
      return (errMsg);        
  }

  /* (non-Javadoc)
   * @see Param::buildJavaRepresentationString()
   */
  public String buildJavaRepresentationString() {
    StringBuffer s = new StringBuffer();
    s.append("\n                               new StringParam(");
    s.append(buildCommonConstructorAttrString());

    s.append(", ");
    // Bounds are written as quoted numbers to fit the String constructor parameters. An undefined
    // bound is written as its int extreme, e.g. "2147483647", which isMaxLengthDefined still
    // treats as undefined when read back.
    s.append("\"" + minLength + "\"" + ", ");
    s.append("\"" + maxLength + "\"" + ", ");
    // Backslashes are doubled before quotes are escaped, so the regex survives as a Java string
    // literal. Reversing the order would double the backslashes added for the quotes.
    s.append(regex == null ? "null" : "\"" + regex.replace("\\", "\\\\").replace("\"", "\\\"") + "\"");

    s.append(")");

    return s.toString();
  }

  /**
   * @return the maxLength, or Integer.MAX_VALUE if undefined
   */
  public int getMaxLength () {
    return maxLength;
  }

  /*
   * @see getMaxLength()
   */
  public boolean isMaxLengthDefined () {
    // A maximum configured explicitly as 2147483647 cannot be told apart from no maximum.
    return maxLength != Integer.MAX_VALUE;
  }

}
