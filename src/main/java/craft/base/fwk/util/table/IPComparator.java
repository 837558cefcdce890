package craft.base.fwk.util.table;

import java.util.Comparator;
import java.util.StringTokenizer;

/**
 * Comparator that compares IP addresses.
 */
public class IPComparator implements Comparator {
	public IPComparator() {
		super();
	}

	/**
	 * Compare o1 and o2.
	 *
	 * @return a negative value if o1 < o2, 0 if o1 == o2, and a positive value if o1 > o2
	 */
	public int compare(Object o1, Object o2) {
		if (o1 == null) {
			if (o2 == null)
				return 0;
			else
				return -1;
		}

		if (o2 == null) {
			return 1;
		}

		try {
			// these are IP addresses, break them down and compare each section.
			// x.x.x.x
			StringTokenizer o1str = new StringTokenizer(o1.toString(), ".");
			StringTokenizer o2str = new StringTokenizer(o2.toString(), ".");

			// Addresses with different numbers of parts fall back to plain string order.
			if (o1str.countTokens() != o2str.countTokens()) {
				return o1.toString().compareTo(o2.toString());
			} else {
				int result;
				Integer o1Token;
				Integer o2Token;

				do {
					// Running out of parts means every part was equal.
					if (!o1str.hasMoreTokens())
						return 0;

					// Integer.decode reads "010" as octal and "0x1F" as hex; bad parts throw and
					// fall back to string order.
					o1Token = Integer.decode(o1str.nextToken());
					o2Token = Integer.decode(o2str.nextToken());

					result = o1Token.compareTo(o2Token);

				} while (result == 0);

				return result;
			}
		} catch (NumberFormatException nfe) {
			// just do a string compare.
			return o1.toString().compareTo(o2.toString());
		}

	}
}
