package craft.base.fwk.util;

import craft.base.fwk.tl1.TL1Session;
import craft.base.fwk.tl1.cmds.RTRV_NETYPE;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*******************************************************************
 * This class allows access to load information stored in craft
 * and the ne.
 *******************************************************************/
public class LoadInfo
{
	// return values for areCraftAndNeLoadsCompatible
	public static final int Compatible = 0;
	public static final int NotCompatible = 1;
	public static final int UnknownCompatability = 2;
	public final static String UNKNOWN_LOAD_STR = "UNKNOWN";
        
	/**
	 * Always UNKNOWN_LOAD_STR, so every craft name derived from it is unknown and compatibility
	 * checks return UnknownCompatability.
	 */
	private static final String m_craftLoadName = UNKNOWN_LOAD_STR;
	private static LoadInfo m_uniqueInstance = new LoadInfo();	
	
	
 	/**
 	 * Constructs LoadInfo object
 	 */
	private LoadInfo() {}
	
	/**
	 * Gets the unique instance for this class
	 * @return, unique instance for this class
	 */
	public static LoadInfo getInstance()
	{
		return m_uniqueInstance;	
	}
	
	/** 
	 * Get the released version name of the craft, in the external (customer) format
	 * which has a point inserted before the last two digits of the release name.
	 * @return release name with a point before its last two digits
	 */
	public String getCraftExternalReleaseName()
	{
		StringBuffer relName = new StringBuffer(getCraftReleaseName()); // copy into a mutable buffer
		if(!relName.toString().equals(UNKNOWN_LOAD_STR))
		{
		   final int NUM_DECIMAL_DIGITS = 2;
		   // Inserts a point before the last two characters, so "1234" becomes "12.34". A release
		   // name shorter than two characters makes the insert index negative and throws.
		   relName.insert(relName.length() - NUM_DECIMAL_DIGITS, ".");
		}
		 
		return relName.toString();
	}
	
	/** 
	 * Get the release name of the craft, in the internal (development) format:
	 * the first run of digits in the craft load name.
	 * @return release name, or UNKNOWN_LOAD_STR if none is found
	 */
	public String getCraftReleaseName()
	{
	   return extractReleaseName(m_craftLoadName);
	}

	public String getCraftBuildName()
	{
	  return extractBuildName(m_craftLoadName);
	}
	
	/** Returns craft load name*/
	public String getCraftLoadName()
	{
		return m_craftLoadName;
	}
		
	/**
 	 * @param aSession, TL1Session
 	 * @return compatibility value 	 
	 */
	public int areCraftAndNeLoadsCompatible(TL1Session aSession)
	{
    	String neLoadName = getNeLoadName(aSession);

		// Unknown on either side gives UnknownCompatability rather than NotCompatible.
		if( neLoadName.equals(UNKNOWN_LOAD_STR) ||
	             getCraftReleaseName().equals(UNKNOWN_LOAD_STR))
		{
			return UnknownCompatability;
		}
		// Check both release and build numbers
		boolean isCompatible = getCraftReleaseName().equals(extractReleaseName(neLoadName)) 
						 && getCraftBuildName().equals(extractBuildName(neLoadName));
		
		return isCompatible? Compatible: NotCompatible;
	}

	/**
	 * Retrieves the load name of the ne
 	 * @param aSession, TL1Session
 	 * @return load name of the ne as a string	 
	 */	
	public String getNeLoadName(TL1Session aSession)
	{
		String neLoadName = UNKNOWN_LOAD_STR;
		RTRV_NETYPE swVersionData = new RTRV_NETYPE();

		// A null reply returns UNKNOWN_LOAD_STR without reading the command status.
		if(aSession.sendTL1Command(swVersionData) == null)
		{
		   System.err.println("getNeLoadName() returned null");
		   return neLoadName;
		}
		
		// Only a completed reply with exactly one payload line is used. Anything else leaves the
		// name unknown.
		if(swVersionData.getLastStatus().equals("COMPLD")
				  && swVersionData.getPayloadLineCount() == 1)
		{
			// Data is in a single line
		 	neLoadName = swVersionData.getDataAt(0,3).toString();
		}
		return neLoadName;
	}
	
	private String extractReleaseName(String loadName)
	{
	  String relName = UNKNOWN_LOAD_STR;
	  
	  if(sanityCheck(loadName))
	  {
	    // Extract the first run of digits
	    Pattern p = Pattern.compile("[0-9]+");
	    Matcher m = p.matcher(loadName);
	    if(m.find())
	    {
	       // For "AB1203X07" this gives "1203". If there are no digits, the result stays
	       // UNKNOWN_LOAD_STR.
	       relName = loadName.substring(m.start(), m.end());
	    }
	  }
	  
	  return relName;
	}
	
  private String extractBuildName(String loadName)
  {
    String buildName = UNKNOWN_LOAD_STR;
    
    if(sanityCheck(loadName))
    {
      // BuildName is the last two characters
      buildName = loadName.substring(loadName.length()-2);
    }
    
    return buildName;
  }
  
  private boolean sanityCheck(String loadName)
  {
    // Only rejects empty strings. A null name throws here.
    return loadName.length() > 0;
  }
} // End LoadInfo
