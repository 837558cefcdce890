package craft.base.fwk.util.table;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;

public class BasicSelEvent extends ListSelectionEvent{
    private ListSelectionModel moRowSelModel;
    private ListSelectionModel moColSelModel;
    /**
     * Constructor
     * 
     * @param source - <code>Object</code> source of the selection e.g. the <code>BasicTablePan. </code> .
     * @param firstIndex - <code>int</code>  first selected row index.
     * @param lastIndex - <code>int</code> to be last selected row index.
     * @param isAdjusting - <code>boolean</code> - expect false.
     */
    public BasicSelEvent (Object source, int firstIndex, int lastIndex,
			   boolean isAdjusting,
			   ListSelectionModel oRowSelModel,
			   ListSelectionModel oColSelModel) {
	// Both selection models must be non-null. They are read when a getter is called, so results
	// show the selection at that moment, not when the event was made.
	super ( source, firstIndex, lastIndex, isAdjusting);
	moRowSelModel = oRowSelModel;
	moColSelModel = oColSelModel;
    }
	/**
	 * Get the array of model based row indexes for the current selection.
	 * 
	 * @return <code>int[]</code> representing the selected model based row indexes.
	 */
    public int []getSelectedRows () {
	return getSelectedItems ( moRowSelModel);
    }
	/**
	 * Get the first view based row index in the current selection.
	 * 
	 * @return <code>int</code> representing the first model based row index in the current selection.
	 */
	public int getSelectedRow() {
		int[] aiRows = getSelectedRows();
		if (aiRows.length > 0) 
			return aiRows[0];
		else
			return(-1);
	}
	/**
	 * Get the array of model based column indexes for the current selection.
	 * 
	 * @return <code>int[]</code> representing the selected model based column indexes.
	 */
    public int [] getSelectedColumns () {
	return getSelectedItems ( moColSelModel);
    }
	/**
	 * Get the first view based column index in the current selection.
	 * 
	 * @return <code>int</code> representing the first model based column index in the current selection.
	 */
	public int getSelectedColumn() {
		int[] aiCols = getSelectedColumns();
		if (aiCols.length > 0) 
			return aiCols[0];
		else
			return(-1);
    }
	/** 
	 * Get the array of model based column or row indexes for the current selection.
	 * 
	 * @param oSelectionModel - <code>ListSelectionModel</code> - either column or row selection model
	 * @return <code>int[]</code> represnting the selected column or row indexes.
	 */
    private int [] getSelectedItems (ListSelectionModel oSelectionModel ) {
		int []aiSelectedItems;
		int iMin = oSelectionModel.getMinSelectionIndex ();
		int iMax = oSelectionModel.getMaxSelectionIndex ();
		// Nothing is selected, so the array is empty and getSelectedRow and getSelectedColumn
		// return -1.
		if ((iMin == -1) || (iMax == -1)) { // selection model is cleared
			aiSelectedItems = new int[0];
	    }  else if (oSelectionModel.getSelectionMode() == 
		ListSelectionModel.SINGLE_SELECTION) {
			aiSelectedItems = new int[1]; // There will be one selected item.
			// In single selection the min and max indexes are the same.
			aiSelectedItems[0] = iMax;
		} else if (oSelectionModel.getSelectionMode() ==
			   ListSelectionModel.SINGLE_INTERVAL_SELECTION) {
			// Single interval:  fill list from iMin to iMax,
			// following the selected index.
			aiSelectedItems = new int[1+iMax-iMin];
			// A minimum of 2 and a maximum of 4 give {2, 3, 4}.
			for (int i=0; i<aiSelectedItems.length; ++i, ++iMin) {
				aiSelectedItems[i] = iMin;
			}
	    } else {
			// Multiple intervals: collect each selected index
			int []aiMaxSelect = new int[1+iMax-iMin];
			int iCount = 0;
			// Find selected items, otherwise None.
			for (int i=iMin; i<= iMax; ++i) {
				if (oSelectionModel.isSelectedIndex(i)) {
					aiMaxSelect[iCount++] = i;
				}
			}
			aiSelectedItems = new int[iCount];
			System.arraycopy (aiMaxSelect,0,aiSelectedItems,0,iCount);
		}
		return aiSelectedItems;
    }
}
