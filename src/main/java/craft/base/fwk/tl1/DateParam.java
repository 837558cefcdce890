/*
 * Validates a TL1 date parameter written as YY-MM-DD and produces Java source text that recreates
 * the parameter. isValidTL1Val checks the exact shape with a regex and maps the two-digit year to
 * a full year. It then hands year, month and day to isDateValid, where a strict US short date
 * parser rejects impossible dates. An empty returned string means the value was accepted.
 */
package craft.base.fwk.tl1;

import java.text.DateFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateParam extends Param
{
    /**
     * Two-digit years up to and including this value map to 20xx, and larger ones map to 19xx: 94
     * becomes 2094 and 95 becomes 1995.
     */
    private static final int FIRST_20TH_CENTURY_YEAR = 94;

    public DateParam (String aDataType, String aReadableName, String aParmName, String aLabel, boolean aPositional,
            boolean aMandatory, boolean aListable, boolean aRangeable, boolean aPassword, int aPosition,
            String aUnitOfMeasurement)
    {
        super(aDataType, aReadableName, aParmName, aLabel, aPositional, aMandatory, aListable, aRangeable, aPassword,
                aPosition, aUnitOfMeasurement);
    }

    /**
     * @see craft.base.fwk.tl1.Param#isValidTL1Val(java.lang.String)
     */
    @Override
    public String isValidTL1Val(String parmValue)
    {
        String errorString = "";

        String dateRegex = "([0-9]{2})-([0-9]{2})-([0-9]{2})";
        Pattern searchP = Pattern.compile(dateRegex);
        Matcher searchM = searchP.matcher(parmValue);
        // YY <= 94 adds 2000 to year, otherwise 1900 is added
        boolean isFormatGood = searchM.find();

        // find() accepts a match anywhere in the value, so comparing group(0) with the whole value
        // rejects extra text such as 01-02-03X.
        if (isFormatGood && searchM.group(0).equals(parmValue))
        {
            Integer year = Integer.parseInt(searchM.group(1));
            year = year <= FIRST_20TH_CENTURY_YEAR ? 2000 + year : 1900 + year;
            Integer month = Integer.parseInt(searchM.group(2));
            Integer day = Integer.parseInt(searchM.group(3));
            if (!isDateValid(year, month, day))
            {
                errorString = readableName + " invalid date";
            }
        }
        else
        // value does not match YY-MM-DD exactly
        {
            errorString = readableName + " date format should be YY-MM-DD";
        }
        return errorString;
    }

    private static boolean isDateValid(int year, int month, int day)
    {
        boolean result = true;
        try
        {
            DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, Locale.US);
            // With leniency off, out-of-range fields throw instead of rolling over, so 2/30/1995
            // fails rather than becoming March 2; any exception from the parse yields false.
            df.setLenient(false);
            String dateString = month + "/" + day + "/" + year;
            df.parse(dateString);
        }
        catch (Exception e)
        {
            result = false;
        }
        return result;
    }
    
    /**
     * @see craft.base.fwk.tl1.Param#buildJavaRepresentationString()
     */ 
    @Override
    public String buildJavaRepresentationString()
    {
       // The constructor call uses only the common attributes, because this class adds no state of
       // its own.
       StringBuffer s = new StringBuffer();
       s.append ("\n                                 new DateParam(");
       s.append (super.buildCommonConstructorAttrString());
       s.append (")");

       return s.toString();
    }

}
