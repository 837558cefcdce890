package craft.base.fwk.util.table;

/**
 * Allows clients to pick up copyTable() events.
 */
public interface CopyTableI {
	
	/**
	 * Invoked when the user requests copying the whole table.
	 */
	public void copyTable();

}
