package craft.base.fwk.util.table;

import java.awt.FontMetrics;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * <p>
 * BasicTableModel can be used as the <code>TableModel</code> for
 * <code>BasicTable</code>.
 * <br>
 * A <code>BasicTableModel</code> defines the values and structure of a table.
 * It contains the columns and values of the table.  Sorted maps may be used to handle sorting
 * of table values outside of the base UI table model.
 * <br>
 * The default constructor attaches a <code>SortedTableMap</code>; another map, or none, can be
 * passed to the other constructor or to setTableMap(SortedTableMap).
 * </p>
 *
 */
public abstract class BTableModel extends AbstractTableModel {

    /**
     * Holds the view columns. addColumn gives each column its position as model index, and the
     * remove listener keeps the model indexes consecutive.
     */
    private TableColumnModel columns;
    /**
     * When this is null, rows are not mapped and view and model row indexes are the same.
     */
    public SortedTableMap rowMap;
    private TableColumnModelListener tcmListener;

    /**
     * Creates a BasicTableModel with default initialize values.
     */
    public BTableModel() {
        super();
        this.columns = new DefaultTableColumnModel();
        this.columns.addColumnModelListener(this.getTableColumnModelListener());

        // setModel receives this before any subclass constructor has run.
        this.setTableMap(new SortedTableMap());
    }

    public BTableModel(SortedTableMap map) {
        super();
        this.columns = new DefaultTableColumnModel();
        this.columns.addColumnModelListener(this.getTableColumnModelListener());

        this.setTableMap(map);
    }

    /**
     * Add add to the end of the current table a new column for display.  A Object class type will
     * assumed for the columm.  Values shown in the column will be from each row and the column ID.
     */
    protected void addColumn(String title) {
        this.addColumn(title, null, Object.class);
    }

    /**
     * Add add to the end of the current table a new column for display.  Values shown in the column will
     * be from each row and the column ID.
     */
    protected void addColumn(String title, Class type) {
        this.addColumn(title, null, type);
    }

    /**
     * Add add to the end of the current table a new column for display. A Object class type will
     * assumed for the columm.  Values shown in the column will be from each row and the column ID.
     * @param title Title for column
     * @param toolTip Tool tip for column
     */
    protected void addColumn(String title, String toolTip) {
        this.addColumn(title, toolTip, Object.class);
    }

    /**
     * Add add to the end of the current table a new column for display.  The initial column width will
     * be set to 75.
     * Values shown in the column will * be from each row and the column ID.
     * @param title Title for column.
     * @param toolTip Tool tip for column.
     * @param type Class type for the column.
     */
    protected void addColumn(String title, String toolTip, Class type) {
        this.addColumn(title, toolTip, type, 75);
    }

    /**
     * Looks to see if a row map is set, returns
     * the specified row if there isn't one.
     * Otherwise passes the row to the row map's convertRowIndexToModel
     * method and returns the specified model row.
     * @param viewRow
     *          integer value being the row index visible in the viewport of the table.
     * @return integer being the specified model row
     */
    public int convertRowIndexToModel(int viewRow) {
	if(rowMap ==null)
	    return viewRow;
	return rowMap.convertRowIndexToModel(viewRow);
    }

    /**
     * Looks to see if a row map is set, returns
     * the specified row if there isn't one.
     * Otherwise passes the row to the row map's convertRowIndexToView
     * method and returns the view row.
     * @param modelRow
     *          integer value being the row in the model.
     * @return integer being the view row
     */
    public int convertRowIndexToView(int modelRow) {
	if(rowMap ==null)
	    return modelRow;
	return rowMap.convertRowIndexToView(modelRow);
    }

    /**
     * Passes the event to the row map, if any, and then calls AbstractTableModel's
     * fireTableChanged with the TableModelEvent.
     * @see AbstractTableModel
     */
    public void fireTableChanged(TableModelEvent e) {
        if ( rowMap != null ) {
            rowMap.tableChanged(e);
        }
        // The map handles the change before the table's listeners are told, since they read values
        // back through it.
        super.fireTableChanged(e);
    }

    /**
     * Returns the <code>BasicTableColumn</code> representing the nth consecutive displayed table column
     * @param viewIndex
     *          integer representing the index of the nth column in it's displayed order, zero-ordered.
     * @return <code>BasicTableColumn</code> if index is valid, NULL otherwise.
     */
    public BasicTableColumn getColumn(int viewIndex) {
        BasicTableColumn returnTableColumn = null;

        // An out-of-range index yields null rather than an exception.
        if (( viewIndex >=0 ) && (viewIndex< this.columns.getColumnCount())) {
            returnTableColumn = (BasicTableColumn)this.columns.getColumn(viewIndex);
        }
        return returnTableColumn;
    }

    /**
     * Returns the java.lang.Class value of the column whose index in the
     * table model is index.
     * @param index
     *          integer representing the model index of the column.
     * @return Class = java.lang.Class.
     */
    public Class getColumnClass(int index) {
        // Negative or unmatched model indexes fall back to String.class.
        if ( index < 0 ) {
          return String.class;
        }

        TableColumnModel cm = this.getColumnModel();
        int col;

        // A linear scan is needed because index is a model index while getColumn takes a view
        // position.
        for ( col = 0; col < cm.getColumnCount(); col++ ) {
            if (cm.getColumn(col).getModelIndex() == index) {
                return getColumn(col).getColumnClass();
            }
        }
        return String.class;
    }

    /**
     * Returns the number of columns in the view.
     */
    public int getColumnCount() {
        return this.columns.getColumnCount();
    }

    /**
     * Returns the TableColumnModel representing the current view of columns that will be
     * displayed in the table.
     *
     * @return TableColumnModel  representing current view
     */
    public TableColumnModel getColumnModel() {
        return this.columns;
    }

    /**
     * Returns the column name.
     */
    public String getColumnName(int index) {
        String returnString = "";

        // An out-of-range index or a null header both give an empty name.
        if ((index >=0) && (index < this.columns.getColumnCount())) {

          TableColumn column = this.columns.getColumn(index);

          // Check for null header value
          if ( column.getHeaderValue() == null ) {
            return "";
          } else {
            returnString = column.getHeaderValue().toString();
          }
        }
        return returnString;
    }

    /**
     * Returns the column that should be initialized for the sort.
     */
    public int getInitialSortColumn() {
        return 0;
    }

    /**
     * Returns the identifying information for the row being passed in where zero
     * is the top row.  This can be modified by overriding this method.  Currently,
     * this method returns the value of the initial sort column.
     * <br>
     * @param modelRow
     *          integer being the model index location of the row desired
     * @return Object representing the identifier for the row
     */
    public Object getRowIdentifier( int modelRow ) {
        // By default the value in column 0, since getInitialSortColumn returns 0.
        return this.getValue( modelRow, this.getInitialSortColumn() );
    }

    /**
     * Returns a Object representing the value to be painted in the column for the row.
     * Columns and rows are zero-ordered
     * @param rowIndex
     *          integer being the view row.
     * @param columnIndex
     *          integer being the consective model column number.
     * @return Object representing the value in the specified column.
     */
    public abstract Object getValue(int rowIndex, int columnIndex);

    /**
     * Returns the value specified in the view location.
     * Will check whether a row map is set for this specific model.
     * If one is found, will call its <code>getValueAt(int, int)</code>.
     * If not, will call the <code>getValue(int, int)</code> method directly.
     * @param modelRow integer value being the visual row in the table.
     * @param modelColumn integer value being the column in the table.
     * @return Object representing the value to be inserted in the specified model index location.
     */
    public final Object getValueAt(int modelRow, int modelColumn) {
        if (rowMap == null) {
            return ( this.getValue(modelRow, modelColumn));
        } else {
            return this.rowMap.getValueAt(modelRow, modelColumn);
        }
    }

    /**
     * Returns the value as a specified location within the table model.
     * @param modelRow
     *          integer value being the row location.
     * @param modelColumn integer value being the column location in the table model.
     * @return Object being the value for the row map's row and column
     */
    public final Object getValueFromView(int modelRow, int modelColumn) {
        if (rowMap == null) {
            return ( this.getValue(modelRow, modelColumn));
        } else {
            return rowMap.getValueFromView( modelRow, modelColumn);
        }
    }

    /**
     * Replaces a <code>Comparator</code> for a specific column.
     * @param viewColumn
     *          integer value being the column to apply the sort to
     * @param newComparator
     *          <code>Comparator</code> being added.
     */
    public void setComparator( int viewColumn, Comparator newComparator) {
        if ((viewColumn >=0 ) && (viewColumn < this.columns.getColumnCount())) {
            BasicTableColumn column = (BasicTableColumn)this.columns.getColumn(viewColumn);
            column.setComparator(newComparator);
        }
    }
    /**
     * Sets the row map used by the model, detaching the previous one.
     */
    public void setTableMap( SortedTableMap sort ) {
        // The old map is detached before the new one is attached. Passing the current map again
        // detaches it and then reattaches it.
        if (rowMap != null ) {
            rowMap.setModel( null );
            rowMap = null;
        }
        rowMap = sort;
        if (rowMap != null) {
            rowMap.setModel( this );
        }
    }
    /**
     * Provides a callback to the row map's sort() method
     */
    public void sort() {
        if ( rowMap == null ) { return; }
        rowMap.sort();
    }
    /**
     * Sorts the given view column in the direction opposite to its current one.
     */
    public void sort( int viewColumn ) {
        // isAscending is true only for sort state 1. An unsorted or descending column is therefore
        // sorted ascending, and an ascending one descending.
        sort( viewColumn,!isAscending(viewColumn));
    }

    public int getPrimarySortIndex() {
        if ( rowMap == null ) {
            // -1 means no map is set.
            return -1;
        }
        return rowMap.getSortIndex();
    }

    public void setColumnWidthToFitText( int iInitialWidth,
            Vector vText, FontMetrics fm, int iCol ) {
        int i;
        int iWidth;
        // iInitialWidth is the minimum, plus 5 pixels of padding. With initial 60 and widest text
        // 80 the width becomes 85. Every element of vText must be a String, and iCol is a view
        // position.
        int iMaxWidth = iInitialWidth;

        for (i=0; i< vText.size(); ++i) {
            iWidth = fm.stringWidth( (String)vText.elementAt(i) );
            if (iWidth> iMaxWidth) {
                iMaxWidth = iWidth;
            }
        }
        getColumnModel().getColumn(iCol).setPreferredWidth(iMaxWidth+5);
    }
    /**
     * Add add to the end of the current table a new column for display.  A Object class type will
     * assumed for the columm.  Values shown in the column will be from each row and the column ID.
     */
    protected void addColumn(String title, int width) {
        this.addColumn(title, null, Object.class,width);
    }

    /**
     * Add add to the end of the current table a new column for display.  Values shown in the column will
     * be from each row and the column ID.
     */
    protected void addColumn(String title, Class type, int width) {
        this.addColumn(title, null, type,width);
    }

    /**
     * Add add to the end of the current table a new column for display. A Object class type will
     * assumed for the columm.  Values shown in the column will be from each row and the column ID.
     * @param title Title for column
     * @param toolTip Tool tip for column
     */
    protected void addColumn(String title, String toolTip, int width) {
        this.addColumn(title, toolTip, Object.class,width);
    }

    /**
     * Add add to the end of the current table a new column for display.  The initial column width will
     * be set to the given width.
     * Values shown in the column will * be from each row and the column ID.
     * @param title Title for column.
     * @param toolTip Tool tip for column.
     * @param type Class type for the column.
     */
    protected void addColumn(String title, String toolTip, Class type,
            int width) {

        // The model index is the current count, so the nth column added gets model index n.
        BasicTableColumn column =
            new BasicTableColumn(this.columns.getColumnCount());

        column.setHeaderValue(title);
        column.setColumnClass(type);
        column.setHeaderToolTipText(toolTip);
        // TableColumn clamps widths to its minimum, so a zero width only takes effect once the
        // minimum is lowered as well.
        if (width == 0) {
            column.setMinWidth(width);
        }
        column.setPreferredWidth(width);
        column.setWidth(width);

        this.columns.addColumn(column);
    }

    /**
     * Returns whether the given view column is sorted ascending.
     */
    public boolean isAscending(int col){
        // Throws if col is out of range or the column is not a BasicTableColumn.
        return ((BasicTableColumn) getColumnModel().getColumn(col)).isAscending();
    }

    /**
     * Provides a callback to the row map's sort(int[], boolean[]) method
     */
    public void sort(int[] viewColumns, boolean[] directions){
        if ( rowMap == null ) { return; }

        // A null viewColumns reaches the map as null model columns.
        int[] modelColumns =null;

        if(viewColumns != null){
            modelColumns = new int[viewColumns.length];
            int maxColumns = getColumnModel().getColumnCount();

            for( int i=0; i < viewColumns.length; ++i ) {
                if ( (viewColumns[i] >=0) && (viewColumns[i] < maxColumns)) {
                    modelColumns[i] = getColumnModel().getColumn(viewColumns[i]).getModelIndex();
                } else {
                    // View positions out of range are passed on as -1.
                    modelColumns[i] = -1;
                }
            }
        }
        rowMap.sort(modelColumns, directions);
    }

    public int[] getSortedColumns() {
        if ( rowMap == null ) { return null; }


        int[] modelColumns = rowMap.getSortedColumns();
        int[] viewColumns = null;

        if ( modelColumns != null ) {
            viewColumns = new int[modelColumns.length];
            // Entries stay -1 for model columns that are not in the view, so each sort level keeps
            // its place.
            Arrays.fill(viewColumns, -1 );
            boolean found = false;
            int col,maxCols = -1;
            BasicTableColumn column =null;

            for( int i=0; i < modelColumns.length; ++i ) {
                if ( modelColumns[i] != -1 ) {
                    maxCols = getColumnCount();
                    found = false;
                    for ( col = 0; !found && col < maxCols; ++col ) {
                        column = getColumn( col );
                        if (column != null && column.getModelIndex() == modelColumns[i]) {
                            viewColumns[i] = col;
                            found = true;
                        }
                    }
                }
            }
        }
        return viewColumns;
    }

    public boolean[] getSortedDirections() {
        if ( rowMap == null ) { return null; }
        return rowMap.getSortedDirections();
    }

    public boolean[] getUserSortLevels() {
        if ( rowMap == null ) { return null; }
        return rowMap.getUserSortLevels();
    }

    /**
     * Provides a callback to the row map's sort(modelColumn, ascending) method
     */
    public void sort(int viewColumn, boolean ascending){
        if ( rowMap == null ) { return; }
        // An out-of-range viewColumn makes getColumn throw.
        int modelColumn = getColumnModel().getColumn(viewColumn).getModelIndex();

        // Columns without a comparator are not sorted, and the request is ignored.
        if ( rowMap.getComparator( modelColumn ) == null ) { return; }

        rowMap.sort(modelColumn, ascending);
    }

    public void setUpdateInProgress( boolean newUpdateInProgress ) {
        // Unlike the other delegates, this one requires a map to be set.
        rowMap.setUpdateInProgress( newUpdateInProgress );
    }

    public TableColumnModelListener getTableColumnModelListener() {
        // Created once, so the instance registered in the constructor is the one always returned.
        if ( tcmListener == null ) {
            tcmListener = new TableColumnModelListener() {
                public void columnAdded(TableColumnModelEvent e) {
                    // do nothing
                }
                public void columnRemoved(TableColumnModelEvent e) {
                    // Renumber the model indexes of the remaining columns
                    int count = BTableModel.this.columns.getColumnCount();
                    int[] oldIndexes = new int[count];
                    for (int i = 0; i < count; i++) {
                        oldIndexes[i] = BTableModel.this.columns.getColumn(i).getModelIndex();
                    }
                    Enumeration cols = BTableModel.this.columns.getColumns();
                    while (cols.hasMoreElements()) {
                        TableColumn aColumn =
                            (TableColumn)cols.nextElement();
                        // Closes the gap left by the removed column while keeping the order of
                        // model indexes. After removing the middle of three columns, the last one
                        // gets model index 1, wherever it is shown.
                        int newIndex = 0;
                        for (int i = 0; i < count; i++) {
                            if (oldIndexes[i] < aColumn.getModelIndex()) {
                                newIndex++;
                            }
                        }
                        if (aColumn.getModelIndex()!=newIndex) {
                            aColumn.setModelIndex(newIndex);
                        }
                    }
                }
                public void columnMoved(TableColumnModelEvent e) {
                    // do nothing
                }
                public void columnSelectionChanged(ListSelectionEvent e) {
                    // do nothing
                }
                public void columnMarginChanged(ChangeEvent e) {
                    // do nothing
                }

            };
        }
        return tcmListener;
    }
}
