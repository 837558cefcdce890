package craft.base.fwk.util.table;

/**
 * An item to sort.
 */
public interface ItemSortableI {
    
	/**
	 * Add a SortListener to the table.
	 */
	public void addSortListener(SortListenerI l);
	/**
	 * Remove a SortListener from the table.
	 */
	public void removeSortListener(SortListenerI l);

    /**
     * @return Object to have others listen to it.
     */
    public Object getSortedObject();
}
