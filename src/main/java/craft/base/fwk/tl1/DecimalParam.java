/*
 * Validates a decimal TL1 parameter against an optional inclusive range and an optional exact
 * count of digits after the point, and emits Java source that rebuilds the parameter. Unset bounds
 * become negative and positive infinity, so the range test needs no null checks. An unset
 * precision stays null and skips the digit check.
 */
package craft.base.fwk.tl1;

public class DecimalParam extends Param
{
    private final float min;
    private final float max;
    private final Integer mantissaLength;

    /**
     * @see craft.base.fwk.tl1.Param
     * 
     * In addition: <br>
     * aMin is either null or min parm value <br>
     * aMax is either null or max parm value <br>
     * aPrecision is either null, or number of digits for mantissa length <br>
     */

    public DecimalParam(String aDataType, String aReadableName, String aParmName, String aLabel, boolean aPositional,
            boolean aMandatory, boolean aListable, boolean aRangeable, boolean aPassword, int aPosition,
            String aUnitOfMeasurement, String aMin, String aMax, String aPrecision)
    {
        super(aDataType, aReadableName, aParmName, aLabel, aPositional, aMandatory, aListable, aRangeable, aPassword,
                aPosition, aUnitOfMeasurement);

        // A bound that is not numeric throws NumberFormatException here, at construction.
        min = aMin != null ? Float.parseFloat(aMin) : Float.NEGATIVE_INFINITY;
        max = aMax != null ? Float.parseFloat(aMax) : Float.POSITIVE_INFINITY;

        if (aPrecision != null)
        {
            mantissaLength = Integer.parseInt(aPrecision);
        }
        else
        {
            mantissaLength = null;
        }
    }

    /**
     * @see craft.base.fwk.tl1.Param#isValidTL1Val(java.lang.String)
     */
    @Override
    public String isValidTL1Val(String parmValue)
    {
        String errMsg = "";
        boolean isAFloat = true;
        boolean isInRange = false;
        boolean isRightMantissaLength = false;

        try
        {
            float floatValue = Float.parseFloat(parmValue);
            // A parse failure leaves isInRange false as well, so both cases produce the same
            // message below; with min 0 and max 10, the value 10.5 fails.
            isInRange = (floatValue >= min && floatValue <= max) ? true : false;
        } catch (NumberFormatException e)
        {
            isAFloat = false;
        }

        if (mantissaLength != null)
        {
            // Counts the characters after the first dot; with no dot, indexOf gives -1 and the
            // whole string is counted, so precision 2 accepts 12.34 and 12 but rejects 12.5.
            int rightMantissaLength = parmValue.substring(parmValue.indexOf(".") + 1, parmValue.length()).length();
            isRightMantissaLength = rightMantissaLength == mantissaLength.intValue() ? true : false;
            if (!isRightMantissaLength)
            {
                errMsg = readableName + " floating point number must have mantissa length of: " + mantissaLength;
                // The early return makes a digit-count error take priority over the range and
                // number-format message.
                return errMsg;
            }
        }
        if (!isAFloat || !isInRange)
        {
            errMsg = readableName + " not a floating point number between: " + min + " and: " + max;
        }

        return errMsg;
    }

    /**
     * @see craft.base.fwk.tl1.Param#buildJavaRepresentationString()
     */
    @Override
    public String buildJavaRepresentationString()
    {
        StringBuffer s = new StringBuffer();
        s.append("\n                               new DecimalParam(");
        s.append(super.buildCommonConstructorAttrString());
        s.append(", ");
        // Bounds are written in Float's string form, so 5 becomes "5.0" and an unset bound becomes
        // "-Infinity" or "Infinity", which Float.parseFloat reads back to the same value.
        s.append("\"" + min + "\"" + ", ");
        s.append("\"" + max + "\"" + ", ");
        s.append(mantissaLength == null ? "null" : "\"" + mantissaLength + "\"");
        s.append(")");

        return s.toString();
    }

}
