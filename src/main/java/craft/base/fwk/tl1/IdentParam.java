/*
 * Identifier parameter that accepts any value and can emit Java source that recreates itself.
 */
package craft.base.fwk.tl1;

public class IdentParam extends Param
{
	public IdentParam( String aDataType, String aReadableName, String aParmName, String aLabel,
			boolean aPositional, boolean aMandatory, boolean aListable, boolean aRangeable, boolean aPassword,
			int aPosition, String aUnitOfMeasurement)
	{
		super( aDataType, aReadableName, aParmName, aLabel, aPositional, aMandatory, aListable,
				aRangeable, aPassword, aPosition, aUnitOfMeasurement);
	}
	
	public String isValidTL1Val(String value)
	{
		// The empty string means valid, so every identifier value passes.
		return ""; // Note: add aid format checking, family checking, etc.
	}
	
	public String buildJavaRepresentationString()
	{
		StringBuffer s = new StringBuffer();

		// A newline and fixed indentation are emitted before the constructor call text.
		s.append("\n");
		s.append("                               new IdentParam(");
		s.append( buildCommonConstructorAttrString() );
		s.append(")");
		
		return s.toString();
	}
}
