package craft.base.fwk.util.table;

import java.awt.AWTEvent;

/**
 * Tells SortListenerI listeners that a BasicTable started or finished sorting on a column. It has
 * the shape of an ItemEvent: the item is the BasicTableColumn and the state change is 1 when the
 * sort starts and 2 when it is done.
 */
public class SortEvent extends AWTEvent
{
	private static final long serialVersionUID = 1L;

	/**
	 * The column being sorted.
	 */
	private Object item;

	/**
	 * 1 when sorting started, 2 when it finished.
	 */
	private int stateChange;

	/**
	 * @param source table being sorted
	 * @param id event id, ItemEvent.ITEM_STATE_CHANGED (701)
	 * @param item column being sorted
	 * @param stateChange 1 for started, 2 for finished
	 */
	public SortEvent(BasicTable source, int id, Object item, int stateChange)
	{
		super(source, id);
		this.item = item;
		this.stateChange = stateChange;
	}

	/**
	 * @return the column being sorted
	 */
	public Object getItem()
	{
		return item;
	}

	/**
	 * @return 1 when sorting started, 2 when it finished
	 */
	public int getStateChange()
	{
		return stateChange;
	}
}
