/*
 * An abstract table model that adds row and column selection to BTableModel. Row selection has its
 * own DefaultListSelectionModel, while column selection uses the column model's selection model.
 * One inner listener watches both models, skips adjusting events, keeps snapshots of the selected
 * rows and columns, and notifies the BasicSelListeners only when a snapshot really changed. A row
 * change notifies row listeners and then column listeners; a change to columns alone notifies
 * column listeners only. After cleanUp has detached everything and nulled the fields, the
 * selection methods can no longer be used.
 */
package craft.base.fwk.util.table;

import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.DefaultListSelectionModel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public abstract class SelTM extends BTableModel {

	/**
	 * These values equal ListSelectionModel's modes of the same names, so they can be passed to
	 * setRowSelectionMode and setColumnSelectionMode.
	 */
	public static final int SINGLE_SELECTION = 0;
	public static final int SINGLE_INTERVAL_SELECTION = 1;
	public static final int MULTIPLE_INTERVAL_SELECTION = 2;
	protected ListSelectionModel moRowSelModel;
	protected ListSelectionModel moColumnSelModel;
	private ArrayList maoRowSelListeners = new ArrayList();
	private ArrayList maoColumnSelListeners = new ArrayList();
	/**
	 * These hold the selection most recently delivered to listeners and start empty. The getters
	 * return these arrays themselves, so callers must not modify them.
	 */
	protected int[] maiCurrentRowSel = new int[0];
	protected int[] maiCurrentColSel = new int[0];
	private SelListen moSelectionListener;

	private class SelListen implements ListSelectionListener {

		public void valueChanged(ListSelectionEvent e)
		{
			// Only the final event of a drag is processed.
			if (e.getValueIsAdjusting()) {
				return;
			}
			int iColMin = moColumnSelModel.getMinSelectionIndex();
			int iColMax = moColumnSelModel.getMinSelectionIndex();
			// an empty column selection falls back to the initial sort column
			if (iColMin == -1 || iColMax == -1) {
				// Detaching the listener stops the reset from re-entering valueChanged; the event
				// built next already sees the new column selection.
				moColumnSelModel.removeListSelectionListener(this);
				moColumnSelModel.setSelectionInterval(getInitialSortColumn(), getInitialSortColumn());
				moColumnSelModel.addListSelectionListener(this);
			}
			BasicSelEvent oEvent = new BasicSelEvent(
						   e.getSource(),
						   e.getFirstIndex(),
						   e.getLastIndex(),
						   e.getValueIsAdjusting(),
						   moRowSelModel,
						   moColumnSelModel);
			int[] aiTempRowSel = oEvent.getSelectedRows();
			int[] aiTempColSel = oEvent.getSelectedColumns();
			// Arrays.equals compares contents, so selecting row 3 again while the snapshot is {3}
			// fires nothing.
			boolean bRowChange = !Arrays.equals(aiTempRowSel, maiCurrentRowSel);
			boolean bColumnChange = !Arrays.equals(aiTempColSel, maiCurrentColSel);
			     if (bRowChange == false && bColumnChange == false) {
				return;
			}
			// The snapshots are updated before firing so that listeners calling getSelectedRow see
			// the new values.
			maiCurrentRowSel = aiTempRowSel;
			maiCurrentColSel = aiTempColSel;
			     // For example, going from rows {1} to {2} with the same columns notifies row
			     // listeners and then column listeners, while changing only the columns notifies
			     // column listeners alone.
			     if (bRowChange) {
				fireRowChange(oEvent);
				fireColumnChange(oEvent);
			} else if (bColumnChange) {
				fireColumnChange(oEvent);
			}
		}
	}

	public SelTM()
	{
		super();
		init();
	}

	public SelTM(SortedTableMap map)
	{
		super(map);
		init();
	}

	/**
	 * Both models report to the same listener, so row and column changes pass through one
	 * comparison.
	 */
	private void init()
	{
		moRowSelModel = new DefaultListSelectionModel();
		moColumnSelModel = getColumnModel().getSelectionModel();
		moSelectionListener = new SelListen();
		moRowSelModel.addListSelectionListener(moSelectionListener);
		moColumnSelModel.addListSelectionListener(moSelectionListener);
	}

	public ListSelectionModel getRowSelectionModel()
	{
		return moRowSelModel;
	}

	public ListSelectionModel getColumnSelectionModel()
	{
		return moColumnSelModel;
	}

	public void setRowSelectionMode(int iSelectionMode)
	{
		moRowSelModel.setSelectionMode(iSelectionMode);
	}

	public void setColumnSelectionMode(int iSelectionMode)
	{
		moColumnSelModel.setSelectionMode(iSelectionMode);
	}

	public void setSelectedRow(int iRow)
	{
		moRowSelModel.setSelectionInterval(iRow, iRow);
	}

	public void setSelectedRows(int iMinRow, int iMaxRow)
	{
		moRowSelModel.setSelectionInterval(iMinRow, iMaxRow);
	}

	public void setSelectedColumn(int iCol)
	{
		moColumnSelModel.setSelectionInterval(iCol, iCol);
	}

	public void setSelectedColumns(int iMinCol, int iMaxCol)
	{
		moColumnSelModel.setSelectionInterval(iMinCol, iMaxCol);
	}

	/**
	 * These are two separate events; after the column clear, the listener resets columns to the
	 * initial sort column, so the column selection does not stay empty.
	 */
	public void clearSelection()
	{
		moRowSelModel.clearSelection();
		moColumnSelModel.clearSelection();
	}

	/**
	 * Returns the first entry of the snapshot, or -1 when no row is selected.
	 */
	public int getSelectedRow()
	{
		if (maiCurrentRowSel.length > 0) {
			return maiCurrentRowSel[0];
		}
		return -1;
	}

	public int[] getSelectedRows()
	{
		return maiCurrentRowSel;
	}

	public int getSelectedColumn()
	{
		if (maiCurrentColSel.length > 0) {
			return maiCurrentColSel[0];
		} else {
			return -1;
		}
	}

	public int[] getSelectedColumns()
	{
		return maiCurrentColSel;
	}

	public void addRowSelectionListener(BasicSelListener oListener)
	{
		maoRowSelListeners.add(oListener);
	}

	public void removeRowSelectionListener(BasicSelListener oListener)
	{
		maoRowSelListeners.remove(oListener);
	}

	public void addColumnSelectionListener(BasicSelListener oListener)
	{
		maoColumnSelListeners.add(oListener);
	}

	public void removeColumnSelectionListener(BasicSelListener oListener)
	{
		maoColumnSelListeners.remove(oListener);
	}

	protected void fireColumnChange(BasicSelEvent oEvent)
	{
		// The loop runs over a copy, so a listener may add or remove listeners during notification
		// without changing the current round.
		ArrayList aoListeners = (ArrayList) maoColumnSelListeners.clone();
		int iNum = aoListeners.size();
		for (int i = 0; i < iNum; i++) {
			((BasicSelListener) aoListeners.get(i)).valueChanged(oEvent);
		}
	}

	protected void fireRowChange(BasicSelEvent oEvent)
	{
		ArrayList aoListeners = (ArrayList) maoRowSelListeners.clone();
		int iNum = aoListeners.size();
		for (int i = 0; i < iNum; i++) {
			((BasicSelListener) aoListeners.get(i)).valueChanged(oEvent);
		}
	}

	public void cleanUp()
	{
		// The null checks let this run more than once.
		if (maoRowSelListeners != null) {
			maoRowSelListeners.clear();
		}
		if (maoColumnSelListeners != null) {
			maoColumnSelListeners.clear();
		}
		if (moRowSelModel != null) {
			moRowSelModel.removeListSelectionListener(moSelectionListener);
		}
		if (moColumnSelModel != null) {
			moColumnSelModel.removeListSelectionListener(moSelectionListener);
		}
		moSelectionListener = null;
		moRowSelModel = null;
		moColumnSelModel = null;
		maiCurrentRowSel = null;
		maiCurrentColSel = null;
	}

	@Override
	protected void finalize()
	{
		cleanUp();
	}
}
