package craft.base.fwk.util.table;

import java.util.Comparator;

/**
 * A comparator that compares two objects as identifiers made of
 * text and numeric parts.
 */
public class IdComparator implements Comparator {
	public IdComparator() {}

	/**
	 * If the first object is different than the next object,
	 * then return that difference.
	 * 
	 * @param o1 the object which is compared.
	 * @param o2 the object to which we compare.
	 */
	public int compare(Object o1, Object o2) {
		// Each comparison parses both values again into tokens.
		Identifier first = new Identifier(o1);
		Identifier second = new Identifier(o2);
		return first.compareTo(second);
	}
}
