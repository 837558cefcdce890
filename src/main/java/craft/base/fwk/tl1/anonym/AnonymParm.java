package craft.base.fwk.tl1.anonym;

import java.util.LinkedList;
import java.util.ListIterator;

/**
 * A class that can contain two parameter values. An anonymous parameter is a parm that
 * takes the form of one of the following:
 * <ul>
 * <li>a single value, or
 * <li>a range of values (ex. 'value1&&value2'), or
 * <li>a list of values (ex. 'value1&value2&value3').
 * </ul> 
 * To reflect these 3 possibilities, an object of this class can
 * hold the following information:
 * <ul>
 * <li>in case of a single value, the 'value' element holds its value, while the
 * 'listValues' element will remain null;
 * <li>in case of a range, the 'listValues' holds one single entry, containing the
 * range begin (the left hand side of the '&&' token) and end (the right hand side).
 * The 'value' element remains null;
 * <li>in case of a list, the listValues will hold individual entries, each one with a
 * 'begin' or left item, and a null 'end' entry. Note the 'value' element holds null too.
 * </ul>
 * 
 *
 */
public abstract class AnonymParm {

	/**
	 * holds the one value for the parameter.
	 */
	public String value;

	/**
	 * holds the list of values for the parameter, perhaps a list of single values or
	 * perhaps a list of range values.
	 */
	public LinkedList<String[]> listValues = null;

	
	/**
	 * Turns a single value into a list on first call, so "a" then "b" becomes {a,null},{b,null}
	 * with value null; later calls only append.
	 */
	public void addListItem(String listItem) {
		if (listValues==null){
			listValues = new LinkedList<String[]>();
			listValues.add(new String[] {value, null});
			// the single value entry now becomes the first of the list
			value = null;
		}
		listValues.add(new String[] {listItem, null});
	}
	
	/**
	 * On a single value this makes one pair {value, rangeEnd}; on an existing list it sets the end
	 * of the last entry, so "a&b" then "c" yields a, b&&c.
	 */
	public void addRangeEnd(String rangeEnd) {
		if (listValues==null) {
			listValues = new LinkedList<String[]>();
			listValues.add(new String[] {value, rangeEnd});
			// the single value now is the first element of the list range
			value = null;
		} else {
			listValues.getLast()[1] = rangeEnd;
		}
	}
	

	/**
	 * @return the single value of the parameter, inside a list or not.
	 * Note the value could be empty (double quoted).
	 */
	public String toString() {
		if (listValues==null) {
			return value;
		}
		//in case the listValues is not null, we must display it
		StringBuffer returnString = new StringBuffer();
		
		// Entries that are null or have a null begin are skipped, and the separator is only
		// written between printed entries, so skipping never leaves a leading " & ".
		ListIterator<String[]> it = listValues.listIterator();
		boolean firstElement=true; 
		while (it.hasNext()) {
			String[] pair = it.next();
			if (pair==null) {
				//empty pair, continue
				continue;
			}
			if (pair[0]==null) {
				continue;
			}
			if (firstElement) {
				// the first element we don't add the '&' separator
				firstElement=false;
			} else {
				//not the first element, add the separator.
				returnString.append(" & ");
			}
			returnString.append(pair[0]);
			// A null end marks a plain list item; a non-null end prints as "begin && end".
			if (pair[1]!=null) {
				returnString.append(" && ").append(pair[1]);
			}
		}
		
		return returnString.toString();
	}
	
	
	
}
