package craft.base.fwk.tl1.anonym;

/**
 * this class is intended to hold a pair of values (e.g. modifier, access modifier)
 * contained within parentesis, and separated by comma.
 * Although not forbidden, it is recommended this class could hold at most 2 items for these pairs.
 * 
 * Maybe TODO use a List instead of an array, since this structure will later
 * be read at the order it was added, and not an index
 */
public class DynamicParmArray {

// instance variables
	AnonymParm []data;
	/**
	 * Amount the array grows by when set() is called past its end; with 0, growth still reaches
	 * index+1 via the max.
	 */
	int incrementSize;

/**
 * creates an instance of this object, with an initial size and increment size.
 * @param initialSize initial size.
 * @param inc re-adjust increment size. Note it is recommended to use at least a
 * '1' for this increment size, since it would be pointless to zero the increment.
 */
	public DynamicParmArray(int initialSize, int inc) {
		//initialize
		data = new AnonymParm[initialSize];
		incrementSize = inc;
	}

/**
 * add an entry to the array, in the position indicated.
 * @param index the position where the entry is being added to.
 * @param entry the values being inserted into the enveloped(?) list.
 */
	public void set(int index, AnonymParm entry) {
		//re-adjust the size of the 'data' array now.
		final int currentLength = data.length;
		// Example: length 4, increment 2, index 9 grows to max(6,10)=10 slots; index 5 grows to 6.
		if (index >= currentLength) {
			//grow by the increment size, or up to the index if that is not enough.
			AnonymParm []newArray = new AnonymParm[Math.max(currentLength+incrementSize, index+1)];
			//now copy all the old values to the newly created array
			for (int i=0; i < currentLength; i++) {
				newArray[i] = data[i];
			}
			data = newArray;
		}
		//now 'data' is big enough to handle the new index, assign the entry
		if (data[index]!=null) {
			//raise warning: attempted to change a value, note it is immutable
		}
		// An existing entry at this index is overwritten.
		data[index] = entry;
	}
	
/**
 * get one of the elements in the array, the one in the index indicated.
 * @param index
 * @return the element in the index specified.
 */
	public AnonymParm get(int index) {
		//if the index is outbounds, return null.
		if (index >= data.length) {
			// Indexes past the end read as null, the same as unset slots inside the array.
			return null;
		}
		return data[index];
	}

	/**
	 * iterates through the entire array, and writes all the elements
	 * sequentially to the System console, separated by commas.
	 */
public void echoToConsole(){
	//end index is the size of the already extended 'data' array
	final int size = data.length;
	for (int i=0; i < size; i++) {
		// Unset slots print as "null", so output length always equals the array capacity, not the
		// count set.
		if (i>0) { System.out.print(","); } //tricky: Java automatically initializes this array with nulls.
		AnonymParm parm = data[i];
		if (parm != null) { 
			System.out.print(parm.value); 
		} else {
			System.out.print("null");
		}
		
	}//for
	System.out.println("");
}

}
