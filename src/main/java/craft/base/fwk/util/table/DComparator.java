package craft.base.fwk.util.table;

import java.util.Comparator;

/**
 * A comparator that orders numbers numerically before any other values,
 * which are compared by their string form.
 */
public class DComparator implements Comparator {

	private int compare(Number firstNumber, Number nextNumber) {
		double first = firstNumber.doubleValue();
		double second = nextNumber.doubleValue();
		if (first == second)
			return 0;
		else if (first < second)
			return -1;
		else
			return 1;
	}

	/**
	 * If the first object is different than the next object,
	 * then return that difference.
	 * 
	 * @param o1 the object which is compared.
	 * @param o2 the object to which we compare.
	 */
	public int compare(Object o1, Object o2) {
		// Nulls sort first, and two nulls are equal.
		if (o1 == null && o2 == null)
			return 0;
		else if (o1 == null)
			return -1;
		else if (o2 == null)
			return 1;

		// Numbers sort before any non-number; two numbers are compared by their double values.
		if (isNumber(o1)) {
			if (isNumber(o2)) {
				return compare(getNumber(o1), getNumber(o2));
			} else {
				return -1;
			}
		} else if (isNumber(o2)) {
			return 1;
		}

		return getString(o1).compareTo(getString(o2));
	}

	private Double getNumber(Object object) {
		if (object instanceof Double) {
			return (Double) object;
		} else if (object instanceof Number) {
			return new Double(((Number) object).doubleValue());
		} else {
			String string = object.toString();
			if (string.equals(""))
				return new Double(Double.MIN_VALUE);
			else
				return Double.valueOf(string);
		}
	}

	private String getString(Object object) {
		return object != null ? object.toString() : "";
	}

	private boolean isNumber(Object object) {
		if (object instanceof Number)
			return true;

		return isNumber(object.toString());
	}

	/**
	 * Accepts only digits with at most one period. "3.5" and ".5" count as numbers; "-2", "." and
	 * "" do not.
	 */
	private boolean isNumber(String string) {
		if (string.length() == 0)
			return false;

		boolean gotPeriod = false;

		for (int i = 0; i < string.length(); i++) {
			char character = string.charAt(i);
			if (character == '.') {
				if (gotPeriod)
					return false;
				else if (string.length() == 1)
					return false;
				else
					gotPeriod = true;
			} else if (!Character.isDigit(character)) {
				return false;
			}
		}

		return true;
	}
}
