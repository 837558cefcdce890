package craft.base.fwk.util.table;

import java.util.Vector;

/**
 * A table model which caches the table row data in a
 * Vector for faster lookup.  
 */
public abstract class CachedTableModel extends BTableModel {

	/**
	 * The vector is replaced whole by setRowData, and a null vector counts as zero rows.
	 */
	private Vector rows = new Vector();

	public CachedTableModel() {
		super();
	}

	/**
	 * Creates a model using the given sorted map.
	 */
	public CachedTableModel(SortedTableMap map) {
		super(map);
	}

	/**
	 * Returns Whatever it is that the implementor decided to cache in the 'rows' 
	 * vector.
	 */
	public Object getRow(int row) {
		return rows.elementAt(row);
	}

	/**
	 * A sensible default implementation that returns the size of the 
	 * 'rows' vector.
	 */
	public int getRowCount() {
		if (rows == null)
			return 0;
		return rows.size();
	}

	/**
	 * Subclasses use this to set the rows
	 * of the model.
	 */
	public void setRowData(Vector data) {
		// The vector is kept by reference, not copied, and every listener is told the data
		// changed.
		rows = data;
		fireTableDataChanged();
	}
}
