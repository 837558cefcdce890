package com.jalnovel.tools.zui.engine;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Helpers that hand back null-free copies of lists, arrays and collections. The input is never
 * changed, so the result can be walked while the original is modified elsewhere.
 */
public final class ZuiUtils {

	private ZuiUtils() {
	}

	/**
	 * Returns a new list holding the non-null elements of the list in their order. A null list
	 * gives an empty list. When logNulls is set, a null list or null elements are logged.
	 */
	public static <T> List<T> cleanListOfNulls(List<T> list, boolean logNulls) {
		// Always a fresh list, even for null input, so callers never need a null check.
		List<T> clean = new ArrayList<T>();
		copyNonNulls(list, clean, logNulls);
		return clean;
	}

	/**
	 * Returns a new collection (a list) holding the non-null elements of the collection. A null
	 * collection gives an empty one.
	 */
	public static <T> Collection<T> cleanCollectionOfNulls(Collection<T> collection, boolean logNulls) {
		// Always an ArrayList: duplicates are kept and any set or sort order of the source is
		// lost.
		Collection<T> clean = new ArrayList<T>();
		copyNonNulls(collection, clean, logNulls);
		return clean;
	}

	/**
	 * Returns a new array, of the same runtime type as the given one, holding its non-null
	 * elements. A null array gives null.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T[] cleanArrayOfNulls(T[] array, boolean logNulls) {
		if (array == null) {
			if (logNulls) {
				ZuiLogger.warn("Null array found while removing nulls");
			}
			return null;
		}
		List<T> clean = new ArrayList<T>();
		for (T element : array) {
			if (element != null) {
				clean.add(element);
			}
		}
		// Example: five elements with two nulls logs "2 null element(s) removed from array".
		if (logNulls && clean.size() != array.length) {
			ZuiLogger.warn((array.length - clean.size()) + " null element(s) removed from array");
		}
		// Built from the input's component type, so a String[] in gives a String[] out, not an
		// Object[].
		T[] result = (T[]) Array.newInstance(array.getClass().getComponentType(), clean.size());
		return clean.toArray(result);
	}

	private static <T> void copyNonNulls(Collection<T> source, Collection<T> target, boolean logNulls) {
		if (source == null) {
			if (logNulls) {
				ZuiLogger.warn("Null collection found while removing nulls");
			}
			return;
		}
		// Counted during the copy, so the figure holds even if the target already has elements.
		int nulls = 0;
		for (T element : source) {
			if (element != null) {
				target.add(element);
			} else {
				nulls++;
			}
		}
		if (logNulls && nulls > 0) {
			ZuiLogger.warn(nulls + " null element(s) removed from collection");
		}
	}
}
