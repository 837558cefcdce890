/*
 * Splits a value's text at '-', space, '(' and ')' and then splits each piece into a text part and
 * trailing digits, so identifiers can be compared piece by piece. Digit runs become Integers and
 * compare numerically. An Integer sorts before text, and text pieces compare as strings. compareTo
 * walks both token lists in step, and when one list is a prefix of the other, the shorter list
 * comes first.
 */
package craft.base.fwk.util.table;

import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Identifier for objects without native comparators in sort routines.
 */
class Identifier {
	protected Vector tokens = new Vector();

	public Identifier(Object source) {
		super();
		// A null source leaves the token list empty, so it ties with another empty identifier and
		// sorts before any identifier with tokens.
		if (source == null)
			return;
		parse(source.toString());
	}

	public Identifier(String source) {
		super();
		if (source == null)
			return;
		parse(source);
	}

	protected void addToken(String token) {
		if (token.equals(""))
			return;

		// Scans back from the last character to the last non-digit. "AB12" gives "AB" and 12, "12"
		// gives 12, and "12A" stays text. Digits too large for an int stay as text.
		int length = token.length() - 1;
		int split;

		//find last non-digit
		for (split = length; split >= 0; --split) {
			if (!(Character.isDigit(token.charAt(split))))
				break;
		}

		if (split < 0) //integer-only
		{
			try {
				tokens.addElement(Integer.valueOf(token));
			} catch (NumberFormatException nfe) {
				tokens.addElement(token);
			}
		} else if (split == length) //string-only
		  {
			tokens.addElement(token);
		} else {
			tokens.addElement(token.substring(0, split + 1));

			String numeric = token.substring(split + 1, token.length());
			try {
				tokens.addElement(Integer.valueOf(numeric));
			} catch (NumberFormatException nfe) {
				tokens.addElement(numeric);
			}
		}
	}

	private int compare(Integer mine, Integer his) {
		if (mine.intValue() == his.intValue())
			return 0;
		else if (mine.intValue() < his.intValue())
			return -1;
		else
			return 1;
	}

	private int compare(Object mine, Object his) {
		if (mine == null && his == null)
			return 0;
		else if (mine == null)
			return -1;
		else if (his == null)
			return 1;

		if (mine instanceof Integer) {
			if (his instanceof Integer) {
				return compare((Integer) mine, (Integer) his);
			} else {
				return -1;
			}
		} else if (his instanceof Integer) {
			return 1;
		}

		return compare((String) mine, (String) his);
	}

	protected int compare(String mine, String his) {
		return mine.compareTo(his);
	}

	public int compareTo(Identifier test) {
		if (tokens == null && test.tokens == null)
			return 0;
		else if (tokens == null)
			return -1;
		else if (test.tokens == null)
			return 1;

		// "R2-10" becomes [R, 2, 10] and "R2-9" becomes [R, 2, 9], so 10 > 9 returns 1, where a
		// plain string comparison would put "R2-10" first. "A-1" before "A-1-2" returns -1 on
		// length.
		int size = Math.min(getSize(), test.getSize());
		int compare;

		for (int i = 0; i < size; ++i) {
			compare = compare(tokens.elementAt(i), test.tokens.elementAt(i));
			if (compare > 0 || compare < 0)
				return compare;
		}

		if (getSize() == test.getSize())
			return 0;

		else if (getSize() < test.getSize())
			return -1;

		return 1;
	}

	public int getSize() {
		if (tokens == null)
			return 0;
		return tokens.size();
	}

	protected void parse(String source) {
		StringTokenizer stream = new StringTokenizer(source, "- ()", false);

		while (stream.hasMoreTokens()) {
			addToken(stream.nextToken());
		}
	}

	/**
	 * Tokens are joined with '-', so "AB12 (3)" prints as "AB-12-3".
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();

		for (Enumeration elementEnum = tokens.elements(); elementEnum.hasMoreElements();) {
			buffer.append(elementEnum.nextElement());

			if (elementEnum.hasMoreElements())
				buffer.append('-');
		}

		return buffer.toString();
	}
}
