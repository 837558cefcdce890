package craft.base.fwk.tl1.anonym;

public class PosParmMap extends ParmMapper {
	/**
	 * the position of the correlated parm in the input / AO / check list.
	 */
	int indexInBlock;

	/**
	 * Maps a position in the incoming block to its slot in the indexed map.
	 */
	public PosParmMap(int mapIndex, int indexInBlock){
		this.index = mapIndex;
		this.indexInBlock = indexInBlock;
	}

}
