package craft.base.fwk.tl1.anonym;

import java.util.LinkedList;
import java.util.ListIterator;

/**
 * represents a template or map, used to translate a list of anonymous parameters
 * into a real set of parameters meaningful for a congruent interface.
 * This Map object is not dependent of the parameter block it will be mapping,
 * except for the 'id' of the block. This will typically be one representing
 * a TL1 AO interface, as in the following example:
 * 
 * [[[ACT-USER;]]]
 * :EQPT:TID::CTAG:::;
 * 
 * the "[[[" signals the beginning of a new block; in this example this would be the
 * id of the EQPT parameter (represented by an integer).
 * The - WiP?- realization here would be that an 'indexed map' is used in different
 * types of messages
 * 
 *
 */
public class ParmsMapperBlock  {
	/**
	 * contains a list of the positional parameters, in order of their introduction in the
	 * block. The table element on each position is the position of where the
	 * given parameter in the position [index]
	 */
	private LinkedList<PosParmMap> posMapper = null;
	/**
	 * Cursor kept between calls so sequential lookups resume where the previous one stopped;
	 * addPosMap inserts at this cursor.
	 */
	private ListIterator<PosParmMap> posMapperListIterator = null;

	/**
	 * contains a list of the named parameters, in order of their introduction in the
	 * block. The table element on position [index] is the String identifying the parameter
	 * while the 'mapIndex' contained on it, is the index of where the NVP parameter is located
	 * in the indexed NVP parameters.
	 */
	private LinkedList<NvpParmMap> nvpMapper = null;
	private ListIterator<NvpParmMap> nvpMapperListIterator = null;
	

	
	/**
	 * the identifier of the block this map represents
	 */
	private int blockIndex;

	
	public ParmsMapperBlock(int blockIndex) {
		this.blockIndex = blockIndex;
	}


	/**
	 * adds a positional parameter with the index indicated, to the map.
	 * @param mapIndex the index where the parameter shall be stored / found in an ordered
	 * list.
	 * @param indexInBlock the position the correlated parm takes in the input / AO / check list.
	 * @return the actual index where the new mask has been added.
	 */
	public int addPosMap(int mapIndex, int indexInBlock) {
		// The iterator is created together with the list so the lookup below never sees a null
		// cursor.
		if (posMapper==null) {
			posMapper = new LinkedList<PosParmMap>();
			posMapperListIterator = posMapper.listIterator();
		}
		//if the position exists in the map, don't add it again
		int resultMapIndex = getMapIndexFor(indexInBlock);
		// An existing mapping wins and the given mapIndex is ignored, so duplicates return the
		// first index registered.
		if (resultMapIndex > -1) {
			//the position indexInBlock already exists in this ParmsMapperBlock, return it.
			return resultMapIndex;
		}
		// in case it doesn't exist in the map, add it in the same order as the
		// parms come in the block model. Since we come here after a full search
		// inside the posMapper list, we should be positioned currently on the right
		// place of the list where the new element is to be added. If this is untrue then fix this code.
		posMapperListIterator.add(new PosParmMap(mapIndex, indexInBlock));
		return mapIndex;//note this is unchanged from the start of this method.
	}
	


	/**
	 * adds a name value pair parameter with the index indicated, to the map.
	 * @param mapIndex the index where the parameter shall be stored / found in an ordered
	 * list.
	 * @param nameInBlock the name in the NVP block, of the parameter being mapped.
	 * @return the actual index where the new mask has been added.
	 */
	public int addNvpMap(int mapIndex, String nameInBlock) {
		if (nvpMapper==null) {
			nvpMapper = new LinkedList<NvpParmMap>();
			nvpMapperListIterator = nvpMapper.listIterator();
		}
		//if the name exists in the map, don't add it again
		int resultMapIndex = getMapIndexFor(nameInBlock);
		if (resultMapIndex > -1) {
			//the name nameInBlock already exists in this ParmsMapperBlock, return it.
			return resultMapIndex;
		}
		// in case it doesn't exist in the map, add it at the current position of the iterator.
		nvpMapperListIterator.add(new NvpParmMap(mapIndex, nameInBlock));
		return mapIndex;//note this is unchanged from the start of this method.
	}

	
	/**
	 * searches the current Map looking for the position identified.
	 * @param indexInBlock the position of the parameter in its incoming block.
	 * @return -1 if the position is not found in the current container the provided by
	 * <br>positionInBlock.
	 */
	public int getMapIndexFor(int indexInBlock) {
		if (posMapper==null) {return -1;}
		PosParmMap map = null;
		// First peeks one step forward, which matches in one step when positions are requested in
		// ascending order.
		boolean searchFromStart = false;
		//try to continue forward in the iterator 
		if (posMapperListIterator.hasNext()) {
			map = posMapperListIterator.next();
			final int mapIndex = map.indexInBlock;
			// If the peeked entry is past the target, restart from the start of the list so
			// smaller positions are still found.
			if (mapIndex == indexInBlock) {
				return map.index;
			} else if (mapIndex > indexInBlock) {
				//we have passed the indexInBlock position being asked for: continue searching from list start
				posMapperListIterator = posMapper.listIterator();
			}
		} else {
			//we have reached the end of the list, so we search from the start
			posMapperListIterator = posMapper.listIterator();
		}
		while (posMapperListIterator.hasNext()) {
			map = posMapperListIterator.next();
			final int mapIndex = map.indexInBlock;
			if (mapIndex == indexInBlock) {
				return map.index;
			} else if (mapIndex > indexInBlock) {
				//we have passed the indexInBlock position being asked for: step back so the
				//iterator is positioned where the missing parm belongs
				posMapperListIterator.previous();
				return -1;
			}
		}
		//we have left the map without having finding a match, so we return -1
		return -1;
	}

	
	/**
	 * searches the current Map looking for the NVP name indicated.
	 * @param nameInBlock the name of the parameter in its incoming block.
	 * @return -1 if the NVP name nameInBlock is not found in the current container.
	 */
	public int getMapIndexFor(String nameInBlock) {
		if (nvpMapper==null) {return -1;}
		//variable indicating the element we would reach if called to next(), in current
		//moment.
		int nextIndex = nvpMapperListIterator.nextIndex();
		NvpParmMap map = null;
		//go forward on the list, looking for the parm which has the indicated name
		while (nvpMapperListIterator.hasNext()) {
			map = nvpMapperListIterator.next();
			if (map.nameInBlock.equalsIgnoreCase(nameInBlock)) {
				return map.index;
			}
		}
		//the parm was not found from current index forward in the list, so move
		//to the beginning of the list and search until we find the previous index
		ListIterator<NvpParmMap> tempIterator = nvpMapper.listIterator();
		while (tempIterator.nextIndex() < nextIndex) {
			map = tempIterator.next();
			if (map.nameInBlock.equalsIgnoreCase(nameInBlock)) {
				// the real list iterator in the Class is made to point to the new
				// correct index.
				nvpMapperListIterator = tempIterator;
				return map.index;
			}
		}
		
		// When not found, the cursor ends at the list end, so addNvpMap appends there.
		return -1;
	}
	
	
}
