/*
 * Pairs a name-value parameter's name with its slot in the indexed parameter map.
 */
package craft.base.fwk.tl1.anonym;

public class NvpParmMap extends ParmMapper {
	/**
	 * ParmsMapperBlock compares this name case-insensitively when looking up a mapping.
	 */
	String nameInBlock;

	public NvpParmMap(int mapIndex, String nameInBlock){
		this.index = mapIndex;
		this.nameInBlock = nameInBlock;
	}
	
}
