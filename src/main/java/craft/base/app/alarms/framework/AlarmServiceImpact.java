package craft.base.app.alarms.framework;

import java.util.Comparator;

/*
 * Service impact.
 *
 * Note that the order of the enums is important because the comparator
 * sorts by ordinal.
 */
public enum AlarmServiceImpact {
	NULL  ("", ""),
	NSA   ("NSA", "Not service affecting"),
	SA    ("SA", "Service affecting");

	private String tl1String;
	private String displayString;

	/**
	 * Static comparator that compares the objects based on their 'ordinal'
	 * (i.e. based on the order that they appear within this enum typesafe
	 * enumeration).  As defined, the AlarmServiceImpact enums will be sorted
	 * in this order: NULL, NSA, SA.
	 *   
	 */
	private static class ServComp implements Comparator<AlarmServiceImpact>
	{
		@Override
		public int compare(AlarmServiceImpact si1, AlarmServiceImpact si2)
		{
			// Ordinal subtraction cannot overflow with three constants. Reordering the constants
			// changes the sort order.
			return si1.ordinal() - si2.ordinal() ;
		}
	}
	/**
	 * Public instance of the service impact comparator.
	 */
	public static final Comparator<AlarmServiceImpact> SERVICE_COMPARATOR = new ServComp();

	/**
	 * Class constructor.
	 * 
	 * @param tl1String TL1 string representation for the enum.
	 * @param displayString String representation for the GUI.
	 */
	AlarmServiceImpact(String tl1String, String displayString)
	{
		this.tl1String = tl1String;
		this.displayString = displayString; 
	}

	/**
	 * Access method.
	 * 
	 * @return TL1 string representation for the enum.
	 */
	public String getTl1String()
	{
		return new String(tl1String);
	}

	/**
	 * Access method.
	 * 
	 * @return String representation for the GUI.
	 */
	public String getDisplayString()
	{
		return new String(displayString);
	}

	/* (non-Javadoc)
	 * @see java.lang.Enum#toString()
	 */
	@Override
	public String toString()
	{
		// Unlike AlarmLocation, toString here returns the TL1 code rather than the display text.
		// getServiceImpactFromTL1 relies on this as its inverse.
		return new String(tl1String);
	}	

	/**
	 * Return the AlarmServiceImpact from a TL1 string.  This is the reverse of the
	 * toString() method.
	 * 
	 * @param TL1 TL1 representation of the enum.
	 * 
	 * @return AlarmServiceImpact.
	 * @throws AlarmException if no service impact matches the TL1 string.
	 */
	public static AlarmServiceImpact getServiceImpactFromTL1(String TL1) throws AlarmException
	{
		for(AlarmServiceImpact si : values() )
		{
			if( si.tl1String.equals(TL1) )
			{
				return si;
			}
		}
		throw new AlarmException("No match for TL1 string '" + TL1 + "'");
	}

}
