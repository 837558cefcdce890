package craft.base.fwk.util.table;

/**
 * Allows clients to pick up copy() events.
 */
public interface CopyI {

	/**
	 * Invoked when the user requests a copy.
	 */
	public void copy();

}
