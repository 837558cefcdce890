package craft.base.fwk.util.table;

import java.util.EventListener;

/**
 * Implemented by classes that will accept notifications on changes to
 * sort state, event driven.
 */

public interface SortListenerI extends EventListener
{
/**
 * Announces that the sort state has changed.
 *
 * @param sce change event describing the changes to the sort state.
 */
  public void sortStateChanged (SortEvent sce);
} // end SortListenerI
