/*
 * IP address parameter that checks the dotted-quad format and can emit Java source that recreates
 * itself.
 */
package craft.base.fwk.tl1;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IpaddrParam extends Param
{
	public IpaddrParam( String aDataType, String aReadableName, String aParmName, String aLabel,
			boolean aPositional, boolean aMandatory, boolean aListable, boolean aRangeable, boolean aPassword,
			int aPosition, String aUnitOfMeasurement)
	{
		super( aDataType, aReadableName, aParmName, aLabel, aPositional, aMandatory, aListable,
				aRangeable, aPassword, aPosition, aUnitOfMeasurement);
	}

	public String isValidTL1Val(String parmValue)
	{
		String errMsg = "";

		// The input is trimmed first, so surrounding spaces are allowed.
		final String paramValue = parmValue.trim();
		final String  ipAddrRegex = "([0-9]{1,3})\\.([0-9]{1,3})\\.([0-9]{1,3})\\.([0-9]{1,3})";
		final Pattern searchP  = Pattern.compile( ipAddrRegex );
		final Matcher searchM  = searchP.matcher( paramValue );

		// The first match must equal the whole value, so extra text such as "1.2.3.4.5" fails the
		// format check.
		if ( searchM.find() && searchM.group(0).equals( paramValue ))
		{
			for (int addrField = 1;  addrField <= 4; addrField++ )
			{
				if (Integer.parseInt( searchM.group( addrField ) ) > 255)
				{
					errMsg = readableName + ": invalid value in IP address field " + '['+ addrField + ']';
				}
			}
		}
		else
		{
			errMsg = readableName + ": invalid IP Address format";
		}

		// An empty string means the address is valid.
		return errMsg;
	}
	
	public String buildJavaRepresentationString()
	{
		StringBuffer s = new StringBuffer();

		s.append("\n");
		s.append("                              new IpaddrParam("); // super constructor parameters
		s.append( buildCommonConstructorAttrString() );
		s.append(")");
		
		return s.toString();
	}
}
