package craft.base.app.alarms.framework;

import java.awt.Color;
import java.util.Comparator;

import javax.swing.JComboBox;

/**
 * Severity enumeration.  Includes methods to convert between a string and the AlarmSeverity
 * enums, to populate severity selectors (i.e. combo box), and to compare the severity of
 * alarms.
 *
 * Note that the order of the enums is important because the comparators sort by ordinal.
 */
public enum AlarmSeverity {
   /**
    * The declaration order is the severity ranking used by both comparators, from
    * NOTHING_PROVISIONED (0) up to CRITICAL (6). Inserting a constant shifts every ordinal,
    * including the counts indices in AlarmInformation.
    */
   NOTHING_PROVISIONED ("", "", "", Color.BLACK),
   NA		("n/a", "NA", "NA", Color.BLACK),
   CLEAR	("clear", "CL", "CL", Color.LIGHT_GRAY),
   WARNING	("warning", "w", "SC", Color.YELLOW),
   MINOR 	("minor", "m", "MN", new Color(0xFF9900)),
   /**
    * MAJOR and CRITICAL share red, so colour alone cannot tell them apart.
    */
   MAJOR 	("Major", "M", "MJ", Color.RED),
   CRITICAL	("Critical", "C", "CR", Color.RED);
   
	private final String fullString;	// full severity string, e.g. minor
	private final String abbreviation;	// one-letter abbreviation of severity, e.g. m
	private final String TL1;			// 2-letter TL1 code of severity, e.g. MN
	private final Color colour;			// display colour

	/**
	 * Static comparator that compares the AlarmSeverity objects based on their
	 * 'ordinal' (i.e. based on the order that they appear within this enum
	 * typesafe enumeration).  As defined, the AlarmSeverity enums will be sorted
	 * from NOTHING_PROVISIONED up to CRITICAL.
	 *   
	 * Note that this comparitor will throw exception in the case that the two
	 * objects are not both AlarmSeverity elements.
	 */
	private static class SevComp implements Comparator<AlarmSeverity>
	{
		@Override
		public int compare(AlarmSeverity sev1, AlarmSeverity sev2)
		{
			return sev1.ordinal() - sev2.ordinal() ;
		}
	}
	/**
	 * Public instance of the severity comparator.
	 */
	public static final Comparator<AlarmSeverity> SEVERITY_COMPARATOR = new SevComp();
    
    /**
     * Static comparator that compares the objects based on their 'ordinal'
     * (i.e. based on the order that they appear within this enum typesafe
     * enumeration).  However instead of throwing exceptions if the two
     * objects aren't comparable, the comparator returns 0 (equal).
     * 
     */
    private static class SafeSevComp implements Comparator<Object>
    {
       @Override
       public int compare(Object o1, Object o2)
       {
          int retValue = 0;
          
          // Anything that is not an AlarmSeverity, including null, compares equal to everything.
          // Mixed lists therefore keep no consistent order for those entries.
          if ((o1 instanceof AlarmSeverity) && (o2 instanceof AlarmSeverity)) {
             final AlarmSeverity sev1 = (AlarmSeverity)o1;
             final AlarmSeverity sev2 = (AlarmSeverity)o2;
             
             retValue = sev1.ordinal() - sev2.ordinal();
          }
          return retValue; 
       }
    }
    /**
     * Public instance of the safe severity comparator.
     */
    public static final Comparator<Object> SAFE_SEVERITY_COMPARATOR = new SafeSevComp();
    

	
    /**
     * Class constructor.
     * 
     * @param fullString
     * @param abbreviation
     * @param TL1
     * @param colour
     */
   AlarmSeverity(String fullString, String abbreviation, String TL1, Color colour)
    {
        // Fields hold copies of the arguments. A null argument would throw here during enum
        // initialisation.
        this.fullString = new String(fullString);
    	this.abbreviation = new String(abbreviation);
        this.TL1 = new String(TL1);
        this.colour = colour;
    }

    /**
     * Access method.
     * 
     * @return Severity as a string, e.g. minor
     */
    public String getString()
    {
        return new String(fullString);
    }

    /* (non-Javadoc)
     * @see java.lang.Enum#toString()
     */
    @Override
	public String toString()
    {
    	return new String(fullString);
    }

	/**
     * Access method.
     * 
     * @return Severity as a one-character string, e.g. m
     */
    public String getAbbreviation()
    {
        return new String(abbreviation);
    }

    public String getTL1() {
      return new String(TL1);
    }
    
    /**
     * Access method.  The colour is associated with the severity - i.e. this 
     * method does not return the current background colour of the table cell 
     * in which the severity data is located.
     * @return the colour Color associated with the severity
     */
    public Color getColour() {
      return colour;
    }
    
    /**
     * Return the AlarmSeverity from a TL1 string.  This is the reverse of the
     * getTL1() method.
     * 
     * @param TL1 TL1 representation of the enum.
     * 
     * @return AlarmSeverity.
     * @throws AlarmException if no severity matches the TL1 string.
     */
    public static AlarmSeverity getSeverityFromTL1(String TL1) throws AlarmException
    {
        for(AlarmSeverity sev : values() )
        {
            // TL1 codes are unique across all constants, so at most one match exists. The empty
            // string maps to NOTHING_PROVISIONED.
            if(sev.TL1.equals(TL1) )
            {
                return sev;
            }
        }
        throw new AlarmException("No match for TL1 string '" + TL1 + "'");
    }

    /**
     * Convert a severity string from the TL1 referenced string to a displayable version.
     * 
     * @param TL1 Severity in TL1 notation, e.g. MN
     * 
     * @return Severity in String format, e.g. minor
     * @throws AlarmException if no severity matches the TL1 string.
     */
    public static String convertTL1ToString(String TL1) throws AlarmException
    {
        for(AlarmSeverity sev : values() )
        {
            if(sev.TL1.equals(TL1) )
            {
                return sev.fullString;
            }
        }
        throw new AlarmException("ERROR: convertTL1ToString: no match TL1='" + TL1 + "'");
    }

    /**
     * Convert a severity string from the TL1 referenced string to an abbreviation.
     * 
     * @param TL1 Severity in TL1 notation, e.g. MN
     * 
     * @return Severity in 1-character format abbreviation, e.g. m
     * @throws AlarmException if no severity matches the TL1 string.
     */
    public static String convertTL1ToAbbreviation(String TL1) throws AlarmException
    {
        for(AlarmSeverity sev : values() )
        {
            if(sev.TL1.equals(TL1) )
            {
                return sev.abbreviation;
            }
        }
        throw new AlarmException("ERROR: convertTL1ToAbbreviation: no match TL1='" + TL1 + "'");
    }

    /**
     * Convert a severity string from a displayable version to the TL1 referenced string.
     * 
     * @param fullString Severity in string notation, e.g. warning
     * 
     * @return Severity in TL1 format, e.g. SC
     * @throws AlarmException if no severity matches the string.
     */
    public static String convertStringToTL1(String fullString) throws AlarmException
    {
        for(AlarmSeverity sev : values() )
        {
            // Matching is case-sensitive: "major" does not match "Major".
            if(sev.fullString.equals(fullString) )
            {
                return sev.TL1;
            }
        }
        throw new AlarmException("ERROR: convertStringToTL1: no match fullString='" + fullString + "'");
    }

    /**
     * Convert a severity string from a displayable version to the AlarmSeverity enumeration form.
     * 
     * @param fullString Severity in string notation, e.g. warning
     * 
     * @return Severity in AlarmSeverity format.
     * @throws AlarmException if no severity matches the string.
     */
    public static AlarmSeverity convertStringToEnum(String fullString) throws AlarmException
    {
        for(AlarmSeverity sev : values())
        {
            if(sev.fullString.equals(fullString) )
            {
                return sev;
            }
        }
        throw new AlarmException("ERROR: convertStringToEnum: no match string='" + fullString + "'");
    }

    /**
     * Populate a severity selector (i.e. combo box) with values.  This method
     * populates the list with an empty entry followed by Minor, Major and Critical.
     * 
     * @param selector Combo box to populate.
     */
    public static void populateSelector(JComboBox selector)
    {
        selector.removeAllItems();
        
        // NOTHING_PROVISIONED shows as an empty entry, which lets the user choose no severity.
        selector.addItem(NOTHING_PROVISIONED);
        selector.addItem(MINOR);
        selector.addItem(MAJOR);
        selector.addItem(CRITICAL);
    }

    /**
     * Populate a severity selector (i.e. combo box) with values.  This method
     * populates the list with only valid severities, i.e. it leaves out Clear, Warning, etc.
     * 
     * @param selector Combo box to populate.
     */
    public static void populateSelectorWithValidSeverities(JComboBox selector)
    {
        selector.removeAllItems();
        selector.addItem(MINOR);
        selector.addItem(MAJOR);
        selector.addItem(CRITICAL);
    }

    /**
     * Populate a severity selector (i.e. combo box) with a single value, ie 'NA'.
     * 
     * @param selector Combo box to populate.
     */
    public static void populateSelectorWithNA(JComboBox selector)
    {
        selector.removeAllItems();
        selector.addItem(NA);
    }
}
