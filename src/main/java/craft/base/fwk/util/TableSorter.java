package craft.base.fwk.util;

import craft.base.fwk.util.table.DComparator;
import craft.base.fwk.util.table.IdComparator;

import java.util.Comparator;

/**
 * The column sort orders an ElementList offers, by the sort type names of its columns: AID,
 * NUMBER, FLOATING_POINT and plain text.
 */
public class TableSorter
{
	/**
	 * Identifiers made of text and number parts, so SHELF-2 comes before SHELF-10.
	 */
	@SuppressWarnings("unchecked")
	public static final Comparator<Object> AID_COMPARATOR = new IdComparator();

	/**
	 * Numbers by value ahead of any other values.
	 */
	@SuppressWarnings("unchecked")
	public static final Comparator<Object> NUMERIC_COMPARATOR = new DComparator();

	/**
	 * DComparator compares numbers as doubles, so decimals sort the same way.
	 */
	public static final Comparator<Object> FLOATING_POINT_COMPARATOR = NUMERIC_COMPARATOR;

	/**
	 * Text order of the values' string forms; null comes first.
	 */
	public static final Comparator<Object> LEXICAL_COMPARATOR = new Comparator<Object>() {
		public int compare(Object o1, Object o2) {
			String first = (o1 == null) ? "" : o1.toString();
			String second = (o2 == null) ? "" : o2.toString();
			return first.compareTo(second);
		}
	};

	/**
	 * Only the constants are used, so instances are not created.
	 */
	private TableSorter() {}
}
