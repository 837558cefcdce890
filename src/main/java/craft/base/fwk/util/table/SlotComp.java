/*
 * Compares slot identifiers by wrapping each object in a SlotID, which drops any tokens before the
 * first numeric one and hands the rest to Identifier's parsing. When Identifier finds the two
 * equal, nulls come first and then plain toString order decides.
 */
package craft.base.fwk.util.table;

import java.util.Comparator;
import java.util.StringTokenizer;

/**
 * <p>Title: SlotComp.java</p>
 * <p>Description: Id Comparator</p>
 */
public class SlotComp implements Comparator {

	private class SlotID extends Identifier{

		protected SlotID(Object src) {
			super(src);
		}
		// parses from the first numeric token onwards
		protected void parse(String source)
		{
			// Delimiters are returned as tokens. For example, "RACK-12-3" splits into RACK, -, 12,
			// -, 3 and becomes "12-3"; text with no numeric token is parsed unchanged.
			StringTokenizer st = new StringTokenizer(source, "- ", true);
			if (st.countTokens() == 1) {
				super.parse(source);
				return;
			}
			StringBuffer newStr = new StringBuffer();
			String token;
			while (st.hasMoreTokens()) {
				token = st.nextToken();
				try{
					Integer.valueOf(token);
					newStr.append(token);
					while (st.hasMoreTokens()) {
						newStr.append(st.nextToken());
					}
				}catch (Exception e) {
				}
			}
			if (newStr.length() == 0) {
				super.parse(source);
				return;
			}
			super.parse(newStr.toString());
		}
	}
	public int compare(Object o1, Object o2) {
		SlotID first = new SlotID(o1);
		SlotID second = new SlotID(o2);
		int comp = first.compareTo(second);
		// For example, "A-5" and "B-5" both parse from "5", so the tie goes to toString order and
		// "A-5" comes first.
		if (comp == 0) {
			if (o1 == null && o2 == null) {
				return 0;
			}else if (o1 == null) {
				return -1;
			}else if (o2 == null) {
				return 1;
			}
			return o1.toString().compareTo(o2.toString());
		}
		return comp;
	}
}
