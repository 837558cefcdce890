/*
 * Integer parameter with optional bounds that validates values and can emit Java source that
 * recreates itself.
 */
package craft.base.fwk.tl1;

public class IntParam extends Param
{
	private final Long min;
	private final Long max;
	
	public IntParam( String aDataType, String aReadableName, String aParmName, String aLabel,
			boolean aPositional, boolean aMandatory, boolean aListable, boolean aRangeable, boolean aPassword,
			int aPosition, String aUnitOfMeasurement, String aMin, String aMax )
	{
		super( aDataType, aReadableName, aParmName, aLabel, aPositional, aMandatory, aListable,
				aRangeable, aPassword, aPosition, aUnitOfMeasurement);

		// A null bound becomes the matching Long extreme, leaving that side open; a non-numeric
		// bound makes parseLong throw, so construction fails.
		min = (aMin != null) ? Long.parseLong( aMin ) : Long.MIN_VALUE; // assume trimmed
		max = (aMax != null) ? Long.parseLong( aMax ) : Long.MAX_VALUE;
	}
	
	public String isValidTL1Val(String parmValue)
	{
		boolean isAnInt = true;
		boolean isInRange = true;
		String errorString = "";
		
		try
		{
			// Surrounding spaces make parseLong fail, so " 5" is rejected. With min 1 and max 10,
			// "12" returns the readable name plus "value is not an integer between 1 and 10."; a
			// valid value returns "".
			Long longValue = Long.parseLong( parmValue );
			isInRange = ( longValue >= min && longValue <= max );
		}
		catch ( NumberFormatException exc)
		{
			isAnInt = false;
		}

		if ( !isAnInt || !isInRange )
		{
			errorString = readableName + " value is not an integer between " + min + " and " + max + ".";
		}

		return errorString;
	}
	
	public String buildJavaRepresentationString()
	{
		StringBuffer s = new StringBuffer();

		s.append("\n");
		s.append("                               new IntParam(");
		s.append( buildCommonConstructorAttrString() );
		s.append(", ");
		// Bounds are written as quoted strings so the generated constructor parses them again;
		// open bounds come out as the Long extremes, which parse back to the same values.
		s.append( "\"" + min + "\"" + ", ");
		s.append( "\"" + max + "\"" );
		s.append(")");
		
		return s.toString();
	}
}
