/*
 * A TL1 parameter whose value must be one of a fixed set of TL1 strings held in a TL1enum. It
 * validates values against that set and can render itself, enum included, as Java constructor
 * source.
 */
package craft.base.fwk.tl1;

import java.util.Arrays;
import java.util.List;

public class EnumParam extends Param
{
    public final TL1enum enumerate;

    public EnumParam(String aDataType, String aReadableName, String aParmName, String aLabel, boolean aPositional,
            boolean aMandatory, boolean aListable, boolean aRangeable, boolean aPassword, int aPosition,
            String aUnitOfMeasurement, TL1enum aEnumerate)
    {
        super(aDataType, aReadableName, aParmName, aLabel, aPositional, aMandatory, aListable, aRangeable, aPassword,
                aPosition, aUnitOfMeasurement);
        enumerate = aEnumerate;
    }

    /**
     * @see craft.base.fwk.tl1.Param#isValidTL1Val(java.lang.String)
     */
    @Override
    public String isValidTL1Val(String value)
    {
        String errMsg = "";

        // Membership is tested with String.equals, so case matters and a null value matches only a
        // null entry.
        List<String> allTL1 = Arrays.asList(enumerate.getAllTL1Values());

        if (!allTL1.contains(value))
        {
            errMsg = readableName + " not an acceptable value.";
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
        s.append("\n                       new EnumParam(");
        s.append(super.buildCommonConstructorAttrString());
        s.append(",\n");
        s.append("");
        s.append(buildEnumString(enumerate));
        s.append(")");

        return s.toString();
    }

    /**
     * Builds source text for a TL1enum made of TL1enumItem constructors, with a comma placed
     * before every item after the first. An item without an hmiName repeats its name as the second
     * argument, so an item ACT with no hmiName yields new TL1enumItem( "ACT", "ACT" ).
     */
    public static String buildEnumString(TL1enum tl1Enum)
    {
        String enumString = new String("                          new TL1enum( new TL1enumItem [] { ");

        int itemCount = tl1Enum.options.length;
        for (int itemIndex = 0; itemIndex < itemCount; itemIndex++)
        {
            TL1enumItem item = tl1Enum.options[itemIndex];
            if (itemIndex > 0)
            {
                enumString += ",";
            }
            enumString += "\n" + "                  new TL1enumItem( \"" + item.name + "\", \""
                    + (item.hmiName == null ? item.name : item.hmiName) + "\" ) ";
        }
        // These lines close the array literal and the TL1enum call; an empty options array gives
        // an empty pair of braces.
        enumString += "\n" + "                                                                                                            }\n"
                + "                                                                                        )";

        return enumString;
    }

}
