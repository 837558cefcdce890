package craft.base.app.alarms.framework;

/*
 * Location.
 */
public enum AlarmLocation {
	/**
	 * NULL maps to the empty TL1 string, so an empty location field parses to NULL and does not
	 * throw.
	 */
	NULL  ("", ""),
	NEND  ("NEND", "Near end"),
	FEND  ("FEND", "Far end");

	private String tl1String;
	private String displayString;

	/**
	 * Class constructor.
	 * 
	 * @param tl1String TL1 string representation for the enum.
	 * @param displayString String representation for the GUI.
	 */
	AlarmLocation(String tl1String, String displayString)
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
		return getDisplayString();
	}	

	/**
	 * Return the AlarmLocation from a TL1 string.  This is the reverse of the
	 * method getTl1String().
	 * 
	 * @param tl1 TL1 representation of the enum.
	 * 
	 * @return Location enum.
	 * @throws AlarmException if no location matches the TL1 string.
	 */
	static public AlarmLocation getLocationFromTL1(String tl1) throws AlarmException
	{
		// The search is a linear scan with exact, case-sensitive matching. A null argument throws
		// NullPointerException from equals rather than AlarmException.
		for(AlarmLocation loc : values() )
		{
			if( loc.tl1String.equals(tl1) )
			{
				return loc;
			}
		}
		throw new AlarmException("No match for TL1 string '" + tl1 + "'");
	}
}
