package com.jalnovel.tools.zui.engine;

/**
 * This class is used as an Id to uniquely identify objects. It is both
 * comparable and immutable.
 */
public class Id implements Comparable<Id>
{
	/*
	 * The id of this object as a string. Takes the form A-B-C-D, etc.
	 */
	final protected String stringId;
	/*
	 * An array of segments (the string id broken into its constituent parts).
	 */
	final protected String[] segments;
	/**
	 * The string used to seperate id parts.
	 */
	public static final String SEPARATOR = "-";

	/**
	 * Construct an ID object. The parts of the ID are combined together in the
	 * order given by <code>idParts</code>.
	 * 
	 * @param idParts
	 *            an array of strings each representing a unique part of this Id
	 * @exception IllegalArgumentException
	 *                if <code>idParts</code> is <code>null</code> or contains
	 *                <code>null</code>
	 */
	public Id(String... idParts)
	{
		// A call with no arguments gives an empty array rather than null, so an Id with no
		// segments and an empty string is allowed.
		if (idParts == null)
		{
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("StringComponents cannot be null");
			ZuiLogger.error(stringBuilder.toString());
			throw new IllegalArgumentException(stringBuilder.toString());
		}

		// create a single string representation (like A-B-C-D)
		StringBuilder idStringBuilder = new StringBuilder();
		// Joins all parts except the last with SEPARATOR, so ("A","B","C") becomes "A-B-C".
		for (int i = 0; i < idParts.length - 1; i++)
		{
			idStringBuilder.append(idParts[i]).append(SEPARATOR);
		}
		if (idParts.length > 0)
		{
			idStringBuilder.append(idParts[idParts.length - 1]);
		}
		// The check for nulls runs after the string is built so the error message can show it;
		// nulls appear there as "null".
		if (hasNulls(idParts))
		{
			throw new IllegalArgumentException("Invalid null components in '"
					+ idStringBuilder.toString() + "' id.");
		}
		stringId = idStringBuilder.toString();
		// also keep the individual segments
		segments = new String[idParts.length];
		// Copies the array so that later changes to the caller's array cannot alter this Id.
		System.arraycopy(idParts, 0, segments, 0, idParts.length);
	}

	/**
	 * Determines if there are any components that are null.
	 */
	private boolean hasNulls(String[] components)
	{
		for (String component : components)
		{
			if (component == null)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Ordering is by the joined string, so ("A-B") and ("A","B") are equal. A null anotherId
	 * throws a NullPointerException.
	 */
	public int compareTo(Id anotherId)
	{
		// compares this Id to the given one:
		// stringA.compareTo(stringB) < 0 if
		// stringA lexicographically precedes stringB
		// stringA.compareTo(stringB) == 0 if stringA equals stringB
		// stringA.compareTo(stringB) > 0 if stringA lexicographically follows
		// stringB
		if (this.stringId == null && anotherId.stringId == null) // both are
		// null/equal
		{
			return 0;
		}
		if (this.stringId == null && anotherId.stringId != null)// here we have
		// combination
		// of 1 null, not
		// equal string
		{
			// Because the constructor always sets stringId, these null branches never run.
			return 1;
		}
		else if (this.stringId != null && anotherId.stringId == null)// here we
		// have
		// combination
		// of 1 null,
		// not equal
		// string
		{
			return -1;
		}
		return this.stringId.compareTo(anotherId.stringId);

	}

	@Override
	public boolean equals(Object o)
	{
		if (!(o instanceof Id))
		{
			return false;
		}
		Id i = (Id) o;
		// Equality uses the same joined-string comparison, so it stays consistent with hashCode
		// and compareTo.
		return this.compareTo(i) == 0;
	}

	@Override
	public int hashCode()
	{
		if (stringId == null)
		{
			return 42;
		}
		return stringId.hashCode();
	}

	public boolean startsWith(Id prefix)
	{
		return startsWith(prefix, false);
	}

	/**
	 * This is a plain string prefix test that ignores segment boundaries, so "A-10" starts with
	 * "A-1".
	 */
	public boolean startsWith(Id prefix, boolean caseInsensitive)
	{
		String s1 = stringId;
		String s2 = prefix.stringId;
		if (caseInsensitive)
		{
			s1 = s1.toUpperCase();
			s2 = s2.toUpperCase();
		}
		return s1.startsWith(s2);
	}

	public boolean endsWith(Id suffix)
	{
		return endsWith(suffix, false);
	}

	/**
	 * This is a plain string suffix test, so "A-10" ends with "0" as well as with "A-10".
	 */
	public boolean endsWith(Id suffix, boolean caseInsensitive)
	{
		String s1 = stringId;
		String s2 = suffix.stringId;
		if (caseInsensitive)
		{
			s1 = s1.toUpperCase();
			s2 = s2.toUpperCase();
		}
		return s1.endsWith(s2);
	}

	/**
	 * Returns the string representation of this id.
	 * 
	 * @return the string representation of this id.
	 */
	public String getIdString()
	{
		return stringId;
	}

	/**
	 * Returns an array of the segments of this id.
	 * 
	 * @return the segements of this id.
	 */
	public String[] getIdSegments()
	{
		if (segments == null)
		{
			ZuiLogger.error("segments should never be null");
			return new String[0];
		}
		// Returns a copy so callers cannot change the segments of this immutable Id.
		String[] tmp = new String[segments.length];
		System.arraycopy(segments, 0, tmp, 0, tmp.length);
		return tmp;
	}

	/**
	 * Determines if there is a segment at index <code>idx</code> in this id.
	 * 
	 * @param idx
	 *            the index to test for a segment.
	 * @return <code>true</code> if there is a segment at <code>idx</code>,
	 *         <code>false</code> otherwise.
	 */
	public boolean hasSegment(int idx)
	{
		// Bounds check for getIdSegment, which itself throws ArrayIndexOutOfBoundsException on a
		// bad index.
		return segments.length > idx && idx >= 0;
	}

	public String getIdSegment(int idx)
	{
		return segments[idx];
	}

	/**
	 * Returns the number of segments in this id.
	 * 
	 * @return the number of segments in this id.
	 */
	public int getSegmentCount()
	{
		return segments.length;
	}

	/**
	 * Get the id fragment made up of everything after and including
	 * <code>startFromIdx</code> using the SEPARATOR to separate the components.
	 * 
	 * @param startFromIdx
	 *            - the segment index to start from. Must be valid.
	 * @return the id fragment as a string.
	 */
	public String getSuffix(int startFromIdx)
	{
		StringBuilder s = new StringBuilder();
		// A negative index is clamped to 0, and an index past the end gives "". For example,
		// getSuffix(1) on A-B-C gives "B-C".
		if (startFromIdx < 0)
		{
			startFromIdx = 0;
		}
		if (startFromIdx < segments.length)
		{
			s.append(segments[startFromIdx]);
		}
		for (int i = startFromIdx + 1; i < segments.length; i++)
		{
			s.append(SEPARATOR).append(segments[i]);
		}
		return s.toString();
	}

	/**
	 * Get the id fragment made up of everything before and including
	 * <code>endAtIdx</code> using the SEPARATOR to separate the components.
	 * 
	 * @param endAtIdx
	 *            - the segment index to end at. Must be valid.
	 * @return the id fragment as a string
	 */
	public String getPrefix(int endAtIdx)
	{
		StringBuilder s = new StringBuilder();
		// A trailing SEPARATOR is always added, so getPrefix(1) on A-B-C gives "A-B-". An index
		// past the end throws.
		for (int i = 0; i <= endAtIdx; i++)
		{
			s.append(segments[i]).append(SEPARATOR);
		}
		return s.toString();
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		return stringId;
	}

}
