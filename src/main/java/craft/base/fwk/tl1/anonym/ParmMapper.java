package craft.base.fwk.tl1.anonym;

/**
 * Common base holding the target slot index for a positional or NVP mapping.
 */
public abstract class ParmMapper {
	/**
	 * the position of the entry inside the indexed map of parameters
	 */
	int index;
	
	
}
