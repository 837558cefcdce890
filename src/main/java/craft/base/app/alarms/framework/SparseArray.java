package craft.base.app.alarms.framework;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Formatter;
import java.util.Iterator;
import java.util.TreeSet;

/************************************************************************
 * Utility to reduce the amount of memory required to store a sparsely
 * populated array.  
 * 
 * Only the valid entries and their indices are stored.  Entries are kept
 * sorted by index, and at most one entry is kept per index.
 * 
 ************************************************************************/
public class SparseArray<E> {
	
	/****  Inner Class  ****/
	private class ArrayEntry<F> {
	  private long index = -1;	           // index this element appears in the array
	  private F item = null;	  // item in this array entry    

	  ArrayEntry(long index, F item) {
		  this.index = index;
		  this.item = item;
	  }

	  public long getIndex() {
		  return index;
	  }

	  public F getItem() {
		  return item;
	  }

	  /**
	   * This overloads equals rather than overriding it, so collections never call it. The TreeSet
	   * relies on the comparator alone.
	   */
	  public boolean equals(ArrayEntry other) {
		  return (index == other.index);
	  }

	  @Override
	  public int hashCode() {
		  // Halving the index means neighbouring indices share a hash: for example, 2 and 3 both
		  // hash to 1.
		  return (int)(index*0.5);
	  }

	  @Override
	  public String toString() {
		  return new String("ArrayEntry["+index+"]:"+item.toString());
	  }

  }

	
	/****  Class variables  ****/
  private final Comparator<ArrayEntry<E>> ARRAY_ENTRY_COMPARATOR = new ArrayEntryComp<E>();
  private class ArrayEntryComp<G> implements Comparator<ArrayEntry<G>> {
	  @Override
	  public int compare(ArrayEntry<G> a1, ArrayEntry<G> a2) {
		  // Comparing the sign of the difference, rather than casting it to int, keeps large long
		  // indices from truncating.
		  final long difference = a1.index - a2.index;
		  if (difference > 0) {
			  return 1;
		  } else if (difference < 0) {
			  return -1;
		  }
		  return 0;
	  }
  }
  /**
   * The TreeSet treats entries with the same index as equal, so add() ignores a second item at an
   * index that already has one. The item is not replaced.
   */
  Collection<ArrayEntry<E>> array = Collections.synchronizedCollection(new TreeSet<ArrayEntry<E>>(ARRAY_ENTRY_COMPARATOR)); // entries sorted by index
	

	public int size() {
		return array.size();
	}

	public void add(long index, E item) {
		final ArrayEntry<E> entry = new ArrayEntry<E>(index, item);
		array.add(entry);
	}

	
	public void remove(long index) {
		// Removal needs only an entry with the same index, because the comparator looks at nothing
		// else.
		final ArrayEntry<E> entry = new ArrayEntry<E>(index, null);
		array.remove(entry);		
	}

	/**
	 * This is a linear scan, O(n), and does not use the tree ordering. It iterates the
	 * synchronized collection without holding its lock, and returns null for a missing index.
	 */
	public E get(long index) {
		final Iterator<ArrayEntry<E>> i = array.iterator();

		while(i.hasNext()) {
			final ArrayEntry<E> entry = i.next();
			if (entry.getIndex() == index) {
				return entry.getItem();
			}
		}
		return null;
	}

	@Override
	public String toString() {
		String output = new String();
		final Formatter formatter = new Formatter();
		output = output.concat("Sparse Array length: " + array.size()+"\n");
		final Iterator<ArrayEntry<E>> i = array.iterator();
		while(i.hasNext()) {
			final ArrayEntry<E> entry = i.next();
			// %03d pads indices to three digits, so 7 prints as [007]. Larger indices simply
			// widen.
			formatter.format("[%03d]='%s'\n", entry.getIndex(), entry.getItem());
		}
		
		output = output.concat(formatter.toString());
		return output;
	}
}
