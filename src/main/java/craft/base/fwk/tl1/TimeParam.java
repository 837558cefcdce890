package craft.base.fwk.tl1;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A Time parameter.
 *
 */
public class TimeParam
    extends Param
{
    /**
    *The {@link Param} constructor.
    *@param aDataType What type of parameter
    *@param aReadableName the name that is displayed to the user
    *@param aParmName the name or id of the parameter
    *@param aLabel the parameter lable
    *@param aPositional dose the parameter require a position or can it be passed in any order
    *@param aMandatory is the parameter required
    *@param aListable is the parameter a list of values
    *@param aRangeable can you have a range of values for the parameter
    *@param aPassword is the parameter a password
    *@param aPosition the index order position of the parameter for an individual command
    *@param aUnitOfMeasurement the unit of measurement for a paramters value
    */
    public TimeParam(String aDataType, String aReadableName, String aParmName, String aLabel, boolean aPositional,
                   boolean aMandatory, boolean aListable, boolean aRangeable,
                   boolean aPassword, int aPosition, String aUnitOfMeasurement){

        super(aDataType, aReadableName, aParmName,
              aLabel, aPositional, aMandatory,
              aListable, aRangeable, aPassword, aPosition, aUnitOfMeasurement);
    }

    @Override
    public String isValidTL1Val(String parmValue)
   {
     String errMsg = "";
     // Exactly two digits are needed per field, so "9:05:00" fails.
     String timeRegex = "([0-9]{2}):([0-9]{2}):([0-9]{2})";

     Pattern searchP = Pattern.compile(timeRegex);
     Matcher searchM = searchP.matcher(parmValue);

     // group(0) must equal the whole value, so extra text before or after fails. Hours go up to 23
     // and minutes and seconds up to 59; for example, "24:00:00" fails.
     if (searchM.find() == false ||
         searchM.group(0).equals(parmValue) == false ||
         Integer.parseInt(searchM.group(1)) > 23 ||
         Integer.parseInt(searchM.group(2)) > 59 ||
         Integer.parseInt(searchM.group(3)) > 59)
     {
       errMsg = this.readableName+" time format should be HH:MM:SS";
     }
     // An empty string means the value is valid.
     return errMsg;
   }
  @Override
  public String buildJavaRepresentationString(){

      StringBuffer s = new StringBuffer();
      s.append("\n                              new TimeParam(");
      s.append(buildCommonConstructorAttrString());
      s.append(")");
      return s.toString();
  }
}
