package craft.base.fwk.util;

import craft.base.fwk.util.table.BTablePanel;
import craft.base.fwk.util.table.BasicTable;
import craft.base.fwk.util.table.BasicTableColumn;
import craft.base.fwk.util.table.BasicTableHead;
import craft.base.fwk.util.table.SelTM;
import craft.base.fwk.util.table.SortedTableMap;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Comparator;

import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;

public class ElementList extends BTablePanel implements ActionListener {

  static final long serialVersionUID = 0L;

  /**
   * The table that the contents of this class will be held in
   */
  public BasicTable table = (BasicTable) super.getTable();

  private SortedTableMap theMap = new SortedTableMap();

  /**
   * The data model that holds the data for table.
   */
  ELDataM dataModel = new ELDataM(theMap);

  /**
   * Container for the hiding and showing data of each column
   */
  ArrayList<HidingCriteria> hidingData = new ArrayList<HidingCriteria>();

  /**
   * Constant value corresponding to single selection mode for the list
   */
  public static final int SINGLE_SELECTION = 0;

  /**
   * Constant value corresponding to single interval selection mode for the list
   */
  public static final int SINGLE_INTERVAL_SELECTION = 1;

  /**
   * Constant value corresponding to multiple interval selection mode for the list
   */
  public static final int MULTIPLE_INTERVAL_SELECTION = 2;

  /** The default height of each row */
  private final int DEFAULT_ROW_HEIGHT = table.getRowHeight();

  private JPopupMenu contextMenu = null;

  protected EventToggleListSelectionModel selectionModel = new EventToggleListSelectionModel();

  MouseAdapter adapter = new MouseAdapter()
  {
    @Override
    public void mouseClicked(MouseEvent event)
    {
      clicked(event);
    }
  };

  public ElementList() {
    ((BasicTableHead) table.getTableHeader()).setElementList(this);
    table.setModel(dataModel);
    table.setSelectionModel(selectionModel);

    setColumnWidths(null);
    dataModel.setInitialSortColumn(-1, -1, -1, true, true, true);

    table.updateElementList(this);

    table.addMouseListener(adapter);
  }

  public class ELDataM extends SelTM {

    static final long serialVersionUID = 0L;
    ArrayList<Integer> columnMap = new ArrayList<Integer>();
    ArrayList<ArrayList<Object>> data = new ArrayList<ArrayList<Object>>();

    ArrayList<ArrayList<Object>> fullData = new ArrayList<ArrayList<Object>>();

    ArrayList<Integer> editableRows = new ArrayList<Integer>();
    /**
     * Contains row numbers of all the hidden rows
     */
    ArrayList<Integer> hiddenRows = new ArrayList<Integer>();

    // the column of data used to identify this row of the table for
    // easy reference
    private int rowIdentifierColumnIndex = 0;

    // Used to keep track of the column and direction the data should
    // be sorted by the element list
    int initialSortColumn1 = -1;
    int initialSortColumn2 = -1;
    int initialSortColumn3 = -1;
    boolean initialSortDirection1 = true;  // true is ascending, false is descending
    boolean initialSortDirection2 = true;  // true is ascending, false is descending
    boolean initialSortDirection3 = true;  // true is ascending, false is descending

    /**
     * Since we are controlling the sorting, we need to tell ElementList what the initial sort column
     * is.
     */
    @Override
    public int getInitialSortColumn()
    {
      return initialSortColumn1;
    }

    @Override
    public Object getRowIdentifier(int modelRow)
    {
      return getValue(modelRow, rowIdentifierColumnIndex);
    }

    /**
     * Sets the index of the column that will be used to better identify a
     * selected row.
     * <p>
     * This method should be called if the underlying data contains a more identifiable column to
     * examine than the first column. If negative or too large a column index is passed in, then use
     * the first column as the identifier.
     * 
     * @param keyColumnIndex The index of the column indicating the identifying value for this row.
     */
    public void setRowIdentifierColumnIndex(int keyColumnIndex)
    {
      // Out of range indices fall back to column 0 instead of failing, so getRowIdentifier always
      // reads a real column.
      if (keyColumnIndex<0 || keyColumnIndex>=this.getColumnCount())
      {
        rowIdentifierColumnIndex = 0;
      }
      else
      {
        rowIdentifierColumnIndex = keyColumnIndex;
      }
    }

    /**
     * Set which column is used to sort the data set.
     * @param sortColumn1 - primary column to sort on
     * @param sortColumn2 - secondary column to sort on (applied when equal on primary)
     * @param sortColumn3 - tertiary column to sort on (applied when equal on secondary)
     * @param direction1 - ascending true, descending false, primary direction
     * @param direction2 - ascending true, descending false, secondary direction
     * @param direction3 - ascending true, descending false, tertiary direction
     */
    public void setInitialSortColumn(int sortColumn1, int sortColumn2, int sortColumn3,
        boolean direction1, boolean direction2, boolean direction3)
    {
      initialSortColumn1 = sortColumn1;
      initialSortColumn2 = sortColumn2;
      initialSortColumn3 = sortColumn3;
      initialSortDirection1 = direction1;
      initialSortDirection2 = direction2;
      initialSortDirection3 = direction3;
      // The sort keys are pushed to the shared SortedTableMap and to the header, so the header's
      // sort indicator matches the primary column.
      ElementList.this.theMap.setInitialSortOrder(sortColumn1,sortColumn2,sortColumn3,
          direction1,direction2,direction3);
      ((BasicTableHead)table.getTableHeader()).setSelectedColumn(
          initialSortColumn1, initialSortDirection1);
    }

    /**
     * Marks columns invisible but keeps them in the DefaultTableModel
     */
    public void setHiddenColumn(int hiddenColumn, boolean visible)
    {
      if (visible)
      {
        if (columnMap.contains(new Integer(hiddenColumn)))
        {
          return;
        }
        // columnMap stays in ascending order; for example with map [0,2] and column 1, the result
        // is [0,1,2].
        int i = 0;
        while (i < columnMap.size() && columnMap.get(i) < hiddenColumn)
        {
          i++;
        }
        columnMap.add(i, new Integer(hiddenColumn));
      }
      else
      {
        // Removal is by value, not by index, so the Integer object is needed to pick the
        // remove(Object) overload.
        columnMap.remove(new Integer(hiddenColumn));
      }
    }

    public ELDataM(SortedTableMap theMap)
    {
      super(theMap);
    }

    @Override
    public int getRowCount()
    {
      return data.size();
    }

    public int getDataRowCount()
    {
      return fullData.size();
    }

    /**
     * Returns true if the row is hiding
     */
    public boolean isRowHidden(int rowNum)
    {
      return hiddenRows.contains(new Integer(rowNum));
    }

    /**
     * Returns the value of the cell at the position (row, col) in the table.
     * @param row
     * @param col
     * @return The value of the cell.
     */
    public Object getDataValue(int row, int col)
    {
      if (row>=fullData.size())
      {
        return null;
      }
      ArrayList<Object> returnRow = fullData.get(row);
      if (col>=returnRow.size())
      {
        return null;
      }
      return fullData.get(row).get(col);
    }

    @Override
    public Object getValue(int row, int col)
    {
      if (row<data.size()&&row>=0)
      {
        ArrayList<Object> rowList = data.get(row);
        if (col<rowList.size()&&col>=0)
        {
          // The view column index is mapped through columnMap to the stored column, so hidden
          // columns keep their data but are skipped. The bound check uses the row length, not the
          // columnMap size.
          return rowList.get(columnMap.get(col));
        }
        else return null;
      }
      else return null;

    }

    public ArrayList<Object> getRow(int row)
    {
      if (row>=data.size())
      {
        return null;
      }
      return data.get(row);
    }

    public ArrayList<Object> getDataRow(int row)
    {
      if (row>=fullData.size()) return null;
      return fullData.get(row); }

    @Override
    public boolean isCellEditable(int row, int col)
    {
      return table.getColumnModel().getColumn(col).getCellEditor()!=null;
    }

    public void setColumnIdentifiers(ArrayList<String> ids)
    {
      for (int j = 0; j < ids.size(); j++)
      {
        // Existing columns are relabelled in place. Only columns beyond the current count are
        // added and given a columnMap entry equal to their index.
        if (getColumnModel().getColumnCount()>=j+1)
        {
          getColumnModel().getColumn(j).setHeaderValue(ids.get(j));
        }
        else
        {
          super.addColumn(ids.get(j));
          columnMap.add(new Integer(j));
        }
        // On the last identifier, surplus columns are removed from the column model, from the end
        // backwards so the indices stay valid. Their columnMap entries are left alone.
        if (j + 1 == ids.size()&&getColumnModel().getColumnCount()>ids.size())
        {
          for (int k = getColumnModel().getColumnCount()-1;
          k>=ids.size(); k--)
          {
            getColumnModel()
            .removeColumn(getColumnModel().getColumn(k));
          }
        }
      }
      fireTableDataChanged();
    }

    /**
     * Removes the given row
     */
    public void removeRow(int row)
    {

      // Selected view rows are compared directly with the model row to remove; the two only agree
      // when no rows are hidden or sorted out of order.
      int[] selectedRows = table.getSelectedRows();
      for (int i = selectedRows.length-1; i >= 0; i--)
      {
        if (selectedRows[i]==row)
        {
          table.removeRowSelectionInterval(row, row);
        }
      }
      // Removing a row shifts every later fullData index down by one, while hiddenRows entries
      // above it are not adjusted.
      fullData.remove(row);

      hiddenRows.remove(new Integer(row));
      applyHiddenRows();
    }

    /**
     * Adds a row to the Element List
     */
    public void addRow(ArrayList<Object> newRow)
    {
      fullData.add(newRow);
      applyHiddenRows();
    }

    /**
     * Changes a cell from a given value to another
     */
    @Override
    public void setValueAt(Object value, int rowIndex, int colIndex)
    {
      // Row and column are indices into fullData, the unfiltered model, not into the visible rows.
      // Bad indices are reported and ignored rather than thrown.
      if (rowIndex >= this.fullData.size())
      {
        ErrorReporting.display("ElementList: row index: " + rowIndex + "is too large");
        return;
      }
      ArrayList<Object> fdRow = this.fullData.get(rowIndex);
      if (colIndex >= fdRow.size())
      {
        ErrorReporting.display("ElementList: col index: " + colIndex + "is too large");
        return;
      }
      fdRow.set(colIndex, value);

      // Filters are re-applied because the new value may make the row match or stop matching a
      // hiding criterion.
      applyHiddenRows();
      fireTableCellUpdated(rowIndex, colIndex);
    }

    /**
     * If showing or hiding rows, this will begin constraining the rows it displays to the
     * constraints contained in hidingData
     */
    public void applyHiddenRows()
    {
      // Selection events are muted while the visible list is rebuilt, so listeners do not see the
      // transient clear and re-add; the prior enabled state is restored at the end rather than
      // forced on, which keeps nested calls from re-enabling events early.
      final boolean eventsEnabled = selectionModel.areEventsEnabled();
      selectionModel.setEventsEnabled(false);

      // Selection is captured as model rows before data is replaced, because view indices shift
      // once hidden rows are filtered out and the table is re-sorted.
      int[] selectedModelRows = table.getSelectedModelRows();
      if (selectedModelRows.length>0)
      {
        table.clearSelection();
      }
      // A new list is built each time instead of clearing the old one; data always holds
      // references to the same row lists as fullData, so edits to a row are seen by both.
      data = new ArrayList<ArrayList<Object>>();
      for (int i = 0; i<fullData.size(); i++)
      {
        boolean showRow = true;
        for (int j = 0; j<hidingData.size(); j++)
        {
          ArrayList<Object> criteria = hidingData.get(j).getCriteria();
          int column = hidingData.get(j).getColumnNumber();
          for (int k = 0; k<criteria.size(); k++)
          {
            // Matching compares toString forms, so a criterion of Integer 5 hides a cell holding
            // the String "5". A null cell in a filtered column throws here.
            if (getDataValue(i, column).toString().equals(criteria.get(k).toString()))
            {
              showRow = false;
              break;
            }
          }
        }
        if (showRow)
        {
          data.add(fullData.get(i));
        }
      }
      // The model is refreshed before reselecting so convertRowIndexToView works against the new
      // row set.
      fireTableDataChanged();
      if (selectedModelRows.length>0)
      {
        for (int i = 0; i<selectedModelRows.length; i++)
        {
          // A previously selected row that is now hidden has no view index; such a row is not
          // reselected.
          int viewRowIndex = table.convertRowIndexToView(selectedModelRows[i]);
          if (viewRowIndex >= 0)
          {
            table.addRowSelectionInterval(viewRowIndex, viewRowIndex);
          }
        }
      }
      selectionModel.setEventsEnabled(eventsEnabled);
    }

    /**
     * Brings in the DEFAULT_ROW_HEIGHT value
     */
    @SuppressWarnings("unused")
    private void clearHiddenRowHeight()
    {
      for (int i = 0; i<dataModel.getRowCount(); i++)
      {
        {
          table.setRowHeight(DEFAULT_ROW_HEIGHT);
        }
      }
    }

  }

  /**
   * Sets the column names of the table
   * @param columnHeadings - the list of strings (names) for the table header.
   */
  public void setColumnNames(ArrayList<String> columnHeadings)
  {
    dataModel.setColumnIdentifiers(columnHeadings);
  }

  /**
   * Fills the element list with data
   * @param dataObject - the list of data that is filling the element list.
   * @param reSort - if true the table will reSort based on the initially set sort column.
   */
  public void populateElementList(ArrayList<ArrayList<Object>> dataObject, boolean reSort)
  {
    ArrayList<Object> data = null;
    // The update flag is held on across the whole batch of addRow calls. Null rows in the input
    // are skipped.
    dataModel.setUpdateInProgress(true);
    for (int j = 0; j<dataObject.size(); j++)
    {
      if ((data = dataObject.get(j))!=null)
      {
        dataModel.addRow(data);
      }
    }
    dataModel.setUpdateInProgress(false);

    // Need to apply any applicable filters
    // to the newly added rows.
    dataModel.applyHiddenRows();

    if (reSort)
    {
      reSortTable();
    }
  }

  /**
   * Clears the contents of the element list table
   */
  public void clear()
  {
    table.clearSelection();
    // Rows are removed from the last index down, so each removal does not shift the rows still to
    // be removed.
    for (int i = dataModel.getDataRowCount()-1; i>=0; i--)
    {
      dataModel.removeRow(i);

    }

  }

  /**
   * Sets an action listener so that when the user selects a row something happens.
   * @param rowSelect - a list select listener that will indicate when a users selects a row.
   */
  public void setOnRowSelect(ListSelectionListener rowSelect)
  {
    table.getSelectionModel().addListSelectionListener(rowSelect);
  }

  /**
   * Removes an action listener.
   */
  public void removeOnRowSelect(ListSelectionListener rowSelect)
  {
    table.getSelectionModel().removeListSelectionListener(rowSelect);
  }

  /**
   * Sets select to all rows in the element list.
   */
  public void selectAll()
  {
    // On an empty list this becomes addSelectionInterval(0, -1).
    table.getSelectionModel().addSelectionInterval(0, dataModel.getRowCount()-1);

    // The flag set here makes selectSpecifiedRows do nothing until something clears it.
    table.setSelectingAll(true);
  }

  /**
   * Sets the selected rows to the first row and last row passed in.
   * @param firstRow the first row
   * @param lastRow the last row
   */
  public void setSelectedRows(int firstRow, int lastRow)
  {
    // Arguments are model rows and are converted to view rows before selecting.
    table.getSelectionModel().addSelectionInterval(dataModel.rowMap.convertRowIndexToView(firstRow),
        dataModel.rowMap.convertRowIndexToView(lastRow));
  }

  /**
   * Sets the selection mode of the element list. These are the valid values:
   * <ul>
   * <li> ElementList.SINGLE_SELECTION</li>
   * <li> ElementList.SINGLE_INTERVAL_SELECTION</li>
   * <li> ElementList.MULTIPLE_INTERVAL_SELECTION</li>
   * </ul>
   * @param SelectionMode
   */
  public void setSelectionMode(int SelectionMode)
  {
    table.getSelectionModel().setSelectionMode(SelectionMode);
  }

  /**
   * Removes the selection from all the rows in the element list.
   */
  public void selectNone()
  {
    table.clearSelection();
  }

  /**
   * Gets the selected Element
   */
  public synchronized ArrayList<ArrayList<Object>> getSelected()
  {
    int[] selectedRows = table.getSelectedModelRows();
    ArrayList<ArrayList<Object>> returndata = new ArrayList<ArrayList<Object>>();
    for (int i = 0; i<selectedRows.length; i++)
    {
      // Selected model rows are used as indices into the visible data list, which only lines up
      // with fullData when no rows are hidden.
      if (selectedRows[i]!=-1&&
          selectedRows[i]<dataModel.getRowCount())
      {
        ArrayList<Object> rowData = dataModel.getRow(selectedRows[i]);

        returndata.add(rowData);
      }
    }
    return returndata;
  }

  /**
   * Sets the row
   * @param index The row to selected
   */
  public void setRowSelected(int index)
  {
    dataModel.setSelectedRow(index);
  }

  /**
   * Gets all the data in the rows of the Element List
   */
  public ArrayList<ArrayList<Object>> getAllData()
  {
    ArrayList<ArrayList<Object>> data = new ArrayList<ArrayList<Object>>();
    // Returns null rather than an empty list when there are no rows, and the refresh methods
    // depend on that null. The returned rows are the live row lists, not copies.
    if (dataModel.getDataRowCount()==0) return null;
    for (int i = 0; i<dataModel.getDataRowCount(); i++)
    {
      ArrayList<Object> rowData = dataModel.getDataRow(i);
      data.add(rowData);
    }
    return data;
  }

  /**
   * Find row number based on four column matches
   * @param col1 the first column to look in -1 if NA
   * @param val1 - value the first column must be for purposes of returning a row num - null if NA
   * @param col2 the second column to look in -1 if NA
   * @param val2 - value the second column must be for purposes of returning a row num - null if NA
   * @param col3 the third column to look in -1 if NA
   * @param val3 - value the third column must be for purposes of returning a row num - null if NA
   * @param col4 the fourth column to look in -1 if NA
   * @param val4 - value the fourth column must be for purposes of returning a row num - null if NA
   * @return Integer - either the specified row number or -1 if not found
   */
  public int complexFindRowNum(int col1, String val1, int col2, String val2, int col3,
      String val3, int col4, String val4)
  {
    // Returns the first row in fullData order whose given columns match by toString. A column of
    // -1 means that key is not checked.
    if (dataModel.getDataRowCount()==0) return -1;
    boolean found = false;
    int returnRow = -1;
    for (int i = 0; i<dataModel.getDataRowCount()&&!found; i++)
    {
      @SuppressWarnings("rawtypes")
      ArrayList rowData = dataModel.getDataRow(i);

      int rowLength = rowData.size();

      // A row shorter than any requested column ends the whole search with -1; later rows are
      // never checked.
      if (rowLength<=col1||
          rowLength<=col2||
          rowLength<=col3||
          rowLength<=col4)
      {
        return -1;
      }
      else
      {
        if ((col1==-1||rowData.get(col1).toString().equals(val1))&&
            (col2==-1||rowData.get(col2).toString().equals(val2))&&
            (col3==-1||rowData.get(col3).toString().equals(val3))&&
            (col4==-1||rowData.get(col4).toString().equals(val4)))
        {
          returnRow = i;
          found = true;
        }
      }
    }

    return returnRow;
  }

  /**
   * In one row, replace the value in row X with a given value
   * @param rowNum - the number of the row where this is taking place
   * @param colNum - the number of the column where this is taking place
   * @param newVal - new value of X
   */
  public void inRowXReplaceColYWithZ(int rowNum, int colNum, Object newVal)
  {
    // Only the row is checked here; a bad column is caught and reported by setValueAt.
    if (rowNum>=dataModel.getDataRowCount()) return;
    dataModel.setValueAt(newVal, rowNum, colNum);
  }

  /**
   * Sets a column to be invisible
   */
  public void setColumnVisibility(@SuppressWarnings("rawtypes") ArrayList visArray)
  {
    // Columns are handled from last to first, so removing one view column does not shift the
    // indices still to be processed.
    for (int i = visArray.size()-1; i>=0; i--)
    {
      if (!(Boolean) visArray.get(i))
      {
        TableColumn hiddenColumn = table.getColumnModel().getColumn(i);
        table.removeColumn(hiddenColumn);
        ((ELDataM) table.getModel()).setHiddenColumn(i, false);
      }
      else
      {
        ((ELDataM) table.getModel()).setHiddenColumn(i, true);
      }
    }
  }

  /**
   * Sets how to sort a column
   * @param sortTypes - an ArrayList of Comparators -- note this order must match column order in
   * table
   */
  public void setSortFunctions(@SuppressWarnings("rawtypes") ArrayList sortTypes)
  {
    // Comparators are given per column index. A list longer than the column count is rejected as a
    // whole.
    if (sortTypes.size()>table.getColumnModel().getColumnCount())
    {
      return;
    }
    for (int i = 0; i<sortTypes.size(); i++)
    {
      BasicTableColumn column =
      (BasicTableColumn)
      (BasicTableColumn) table.getColumnModel().getColumn(i);
      if (sortTypes.get(i)==null)
      {
        column.setComparator(null);
      }
      else if (sortTypes.get(i) instanceof Comparator<?>)
      {
        @SuppressWarnings("unchecked")
        Comparator<Object> theComparator = (Comparator<Object>) sortTypes.get(i);
        column.setComparator(theComparator);
      }
      else if (sortTypes.get(i).toString().equals("AID"))
      {
        column.setComparator(TableSorter.AID_COMPARATOR);
      }
      else if (sortTypes.get(i).toString().equals("NUMBER"))
      {
        column.setComparator(TableSorter.NUMERIC_COMPARATOR);
      }
      else if (sortTypes.get(i).toString().equals("NONE"))
      {
        column.setComparator(null);
      }
      else if (sortTypes.get(i).toString().equals("FLOATING_POINT"))
      {
        column.setComparator(TableSorter.FLOATING_POINT_COMPARATOR);
      }
      else
      {
        column.setComparator(TableSorter.LEXICAL_COMPARATOR);
      }
    }
  }

  /**
   * Sets the column widths of each column in the Element List. Unassigned columns will split
   * remaining length equally.
   * @param widths - Each column's width
   */
  public void setColumnWidths(ArrayList<Integer> widths)
  {
    // Each width is a pixel value, and -1 marks the column as unassigned.
    if (widths!=null&&widths.size()>table.getColumnModel().getColumnCount())
    {
      return;
    }
    table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    table.getColumnModel();
    int numOfColumns = table.getColumnCount();
    int numUnAssignedColumns = 0;

    if (widths==null)
    {
      numUnAssignedColumns = numOfColumns;
    }
    else
    {
      // The width list is read for every column, so it must have exactly one entry per column or
      // get(i) throws.
      if (numOfColumns<widths.size()) return;
      for (int i = 0; i<table.getColumnCount(); i++)
      {
        if (widths.get(i)!=-1)
        {
          table.getColumnModel().getColumn(i).setPreferredWidth(widths.get(i));
        }
        else
        {
          ++numUnAssignedColumns;
        }
      }
    }
    if (numUnAssignedColumns>0)
    {
      int assignedColumnWidths = 0;
      for (int i = 0; i<table.getColumnCount(); i++)
      {
        if (widths!=null&&widths.get(i)!=-1)
        {
          assignedColumnWidths+=widths.get(i);
        }
      }

      Dimension frameSize = new Dimension();
      this.getSize(frameSize);
      // Unassigned columns share the panel width left after the assigned widths. For example, a
      // 600 px panel with widths [100,-1,-1] gives each unassigned column (600-100)/2 = 250.
      // Before layout the size is 0, and the result can be zero or negative.
      int unAssignedColumnWidth = (frameSize.width-assignedColumnWidths)/
      numUnAssignedColumns;

      for (int i = 0; i<table.getColumnCount(); i++)
      {
        if (widths==null||widths.get(i)==-1)
        {
          table.getColumnModel().getColumn(i).setPreferredWidth(unAssignedColumnWidth);
        }
      }
    }
  }

  /**
   * Sets which column to sort the Element List by.
   * @param sortColumn1 - primary column to sort on
   * @param sortColumn2 - secondary column to sort on
   * @param sortColumn3 - tertiary column to sort on
   * @param direction1 - ascending true, descending false, primary direction
   * @param direction2 - ascending true, descending false, secondary direction
   * @param direction3 - ascending true, descending false, tertiary direction
   */
  public void setDefaultSortColumn(int sortColumn1, int sortColumn2, int sortColumn3,
      boolean direction1, boolean direction2, boolean direction3)
  {
    dataModel.setInitialSortColumn(sortColumn1, sortColumn2, sortColumn3,
        direction1, direction2, direction3);
  }

  /**
   * Replace any col X with Y where Z is contained in col Y
   * 
   * @param repX
   *          Replacement text
   * @param colX
   *          Column to replace contents
   * @param colY
   *          Column to check if contains text
   * @param ZinCY
   *          The text the colY contains
   */
  public void replaceWinColXifColYContainsZ(Object repX, int colX, int colY, Object ZinCY)
  {
    for (int i = 0; i<dataModel.getDataRowCount(); i++)
    {
      // Stops at the first row too short for either column rather than skipping that row. Matching
      // uses equals, not containment.
      ArrayList rowData = dataModel.getDataRow(i);

      if (colY>=rowData.size()||colX>=rowData.size())
      {
        return;
      }
      if (rowData.get(colY).equals(ZinCY))
      {
        dataModel.setValueAt(repX, i, colX);
      }
    }

  }

  /**
   * Handles hiding all instances where the given object is in the given column from view. These
   * filters act in addition to each other and clearFilter must be called to reset.
   */
  public void setRowDisplay(Object colValue, int colNumber, boolean visible)
  {
    HidingCriteria hc = null;
    for (int j = 0; j<hidingData.size(); j++)
    {
      // If several criteria share a column the last one wins, though only one is ever added per
      // column here.
      if (hidingData.get(j).getColumnNumber()==colNumber)
      {
        hc = hidingData.get(j);
      }
    }

    // Only the criteria list changes here; rows are not re-filtered until applyFilter or another
    // call to applyHiddenRows.
    if (visible)
    {
      if (hc!=null)
      {
        hc.removeCriteria(colValue);
        if (hc.getCriteria().size()<=0)
        {
          // An empty criteria entry is dropped so it stops costing a pass per row in
          // applyHiddenRows.
          hidingData.remove(hc);
        }
      }

    }
    else
    {
      if (hc==null)
      {
        hidingData.add(new HidingCriteria(colNumber, colValue));
      }
      else
      {
        hc.addCriteria(colValue);

      }
    }
  }

  private class HidingCriteria
  {
    int column;

    ArrayList<Object> objects;

    public HidingCriteria(int colNum, Object criteria)
    {
      column = colNum;

      objects = new ArrayList<Object>();
      objects.add(criteria);

    }

    public void addCriteria(Object criteria)
    {
      objects.add(criteria);

    }

    public void removeCriteria(Object criteria)
    {

      objects.remove(criteria);

    }

    public int numberOfCriteria()
    {

      return objects.size();

    }

    public ArrayList<Object> getCriteria()
    {

      return objects;

    }

    public int getColumnNumber()
    {

      return column;

    }

  }

  /**
   * Refreshes where something would get sorted out
   */
  public void reSortTable()
  {
    dataModel.sort();
  }

  /**
   * Get the value in colX when colY contains valZ
   * 
   * @param colX
   * @param colY
   * @param valZ
   * @return Requested Object
   */
  public Object getValueColXifColYContainsZ(int colX, int colY, Object valZ)
  {
    for (int i = 0; i<dataModel.getDataRowCount(); i++)
    {
      ArrayList rowData = dataModel.getDataRow(i);
      if (colY>=rowData.size()||colX>=rowData.size())
      {
        return null;
      }
      if (rowData.get(colY).equals(valZ))
      {
        return rowData.get(colX);
      }
    }
    return null;
  }

  /**
   * Find row number based on one column match
   * 
   * @param column
   * @param value - value the column must be to return a row num - null if NA
   * @return the specified row number or -1 if not found
   */
  public int findRowNum(int column, Object value)
  {
    for (int i = 0; i<dataModel.getDataRowCount(); i++)
    {
      @SuppressWarnings("rawtypes")
      ArrayList rowData = dataModel.getDataRow(i);
      if (column>=rowData.size())
      {
        return -1;
      }
      if (rowData.get(column).equals(value))
      {
        return i;
      }
    }
    return -1;
  }

  /**
   * Get the data at a specific row and column
   */
  public Object getValueAt(int row, int column)
  {
    return dataModel.getDataValue(row, column);
  }

  /**
   * Return the number of rows in the Element List
   */
  public int getRowCount()
  {
    return dataModel.getDataRowCount();
  }

  /**
   * Sets the table size. Table is still responsible for its own resizing.
   * @param width the width that the table should be set to
   * @param height the height that the table should be set to
   */
  public void setTableSize(int width, int height)
  {

    table.setPreferredScrollableViewportSize(new Dimension(width, height));
    table.setFillsViewportHeight(true);
  }

  /**
   * Refreshes Element List with new data.
   */
  public synchronized void refreshElementList(ArrayList<ArrayList<Object>> dataObject, int
      keyColumn1, int keyColumn2, boolean reSort) {    

    ArrayList<Object> newRow = null;

    // This is a snapshot of the row references before any changes; later adds and removals do not
    // affect this list.
    ArrayList<ArrayList<Object>> currentData = getAllData();
    
    // foundRow has one slot per existing row, marked when an incoming row matches it.
    ArrayList<Boolean> foundRow = new ArrayList<Boolean>();

    ArrayList<ArrayList<Object>> selectedRows = getSelected();

    if (currentData!=null)
    {
      for (int f = 0; f<currentData.size(); f++)
      {
        foundRow.add(false);
      }
    }

    for (int j = 0; j<dataObject.size(); j++)
    {

      if (currentData==null)
      {
        dataModel.addRow(dataObject.get(j));
      }
      else if (!getAllData().contains(dataObject.get(j)))
      {
        String keyValue1 = null;
        String keyValue2 = null;

        newRow = dataObject.get(j);
        if (keyColumn1!=-1)
        {
          keyValue1 =  newRow.get(keyColumn1).toString();
          if (keyColumn2 != -1)
          {
            keyValue2 = newRow.get(keyColumn2).toString();
          }

          // A row that matches on the key columns is updated cell by cell in place, so its
          // identity and any selection are kept.
          int matchRow = complexFindRowNum(keyColumn1, keyValue1, keyColumn2, keyValue2,
                -1, null, -1, null);

          if (matchRow!=-1)
          {
            foundRow.set(matchRow, true);
            ArrayList<Object> dataRow = currentData.get(matchRow);

            for (int i = 0; i<dataRow.size(); i++)
            {
              // The cell update loop uses the old row's length; a shorter new row throws, and a
              // null old cell throws on equals.
              if (!dataRow.get(i).equals(newRow.get(i)))
              {
                dataModel.setValueAt(newRow.get(i), matchRow, i);
              }
            }
          }
          else
          // If the row doesn't match up with something already in the table
          {
            dataModel.addRow(newRow);
          }
        }
        else
        {
          dataModel.addRow(newRow);
        }
      }
      else if (currentData.contains(dataObject.get(j)))
      {
        foundRow.set(currentData.indexOf(dataObject.get(j)), true);
      }
    }

    // Get rid of entries that are not in the new query

    if (currentData!=null)
    {
      for (int h = currentData.size()-1; h>-1; h--)
      {
        // Old rows whose contents are no longer present are removed from the last index down.
        // Because selectedRows holds row lists, the Integer checks never match anything.
        if (!dataObject.contains(currentData.get(h)))
        {
          if (selectedRows.contains(new Integer(h)))
          {
            selectedRows.remove(new Integer(h));
          }
          dataModel.removeRow(h);

        }
      }
    }

    // Apply any applicable filters
    // to the newly added rows.
    dataModel.applyHiddenRows();

    if (reSort)
    {
      reSortTable();
    }
  }

  /**
   * refreshElementList method
   *
   * @param dataObject
   * @param keyColumn1
   * @param keyColumn2
   */
  public void refreshElementList(ArrayList<ArrayList<Object>> dataObject,int keyColumn1, 
                        int keyColumn2, int keyColumn3, int keyColumn4, boolean reSort)
  {
    // This overload only runs on the event dispatch thread; on any other thread it reports the
    // error and changes nothing.
    if (!SwingUtilities.isEventDispatchThread())
    {
        ErrorReporting.display(new RuntimeException("Must run in Swing Event Dispatch Thread."));
        return;
    }
    
    ArrayList<Object> newRow = null;

    ArrayList<ArrayList<Object>> currentData = getAllData();

    String keyValue1 = null;
    String keyValue2 = null;
    String keyValue3 = null;
    String keyValue4 = null;

    boolean doSort = false;

    // The columns currently sorted on are recorded so the method re-sorts only when a changed cell
    // lies in one of them.
    int[] sortArray = dataModel.getSortedColumns();

    ArrayList<Integer> sortColumns = new ArrayList<Integer>();
    for (int i = 0; i<sortArray.length; i++)
    {
      sortColumns.add(sortArray[i]);
    }

    for (int j = 0; j<dataObject.size(); j++)
    {

      if (currentData==null)
      {
        dataModel.addRow(dataObject.get(j));
      }
      else if (!currentData.contains(dataObject.get(j)))
      {
        newRow = dataObject.get(j);
        if (keyColumn1!=-1)
        {
          // Key values cascade: a key column is only read when all earlier key columns are set, so
          // -1 at one level turns off every later one.
          keyValue1 = newRow.get(keyColumn1).toString();
          if (keyColumn2!=-1)
          {
            keyValue2 = newRow.get(keyColumn2).toString();
            if (keyColumn3!=-1)
            {
              keyValue3 = newRow.get(keyColumn3).toString();
              if (keyColumn4!=-1)
              {
                keyValue4=newRow.get(keyColumn4).toString();
              }
            }
          }

          int matchRow = complexFindRowNum(keyColumn1, keyValue1, keyColumn2, keyValue2,
              keyColumn3, keyValue3, keyColumn4, keyValue4);

          if (matchRow!=-1)
          {
            ArrayList<Object> dataRow = currentData.get(matchRow);

            for (int i = 0; i<dataRow.size(); i++)
            {
              if (!dataRow.get(i).equals(newRow.get(i)))
              {
                dataModel.setValueAt(newRow.get(i), matchRow, i);
                if (sortColumns.contains(i))
                {
                  doSort = true;
                }
              }
            }
          }
          else
          {
            dataModel.addRow(newRow);
          }
        }
        else
        {
          dataModel.addRow(newRow);
        }
      }
    }

    // The data is re-read after the adds, so rows just added from dataObject are kept by the
    // removal pass below.
    currentData = getAllData();

    if (currentData != null)
    {
        // Get rid of entries that are not in the new query
        for (int h = currentData.size()-1; h>-1; h--)
        {
          if (!dataObject.contains(currentData.get(h)))
          {
            dataModel.removeRow(h);
          }
        }
    }

    // Apply any applicable filters
    // to the newly added rows.
    dataModel.applyHiddenRows();

    // reSort alone is not enough: a sort also needs a key-matched update to a sorted column. New
    // or removed rows alone never trigger it.
    if (reSort&&doSort)
    {
      reSortTable();
    }
  }

  /**
   * Gets the contents of the given row
   */
  public ArrayList<Object> getRowContents(int rowNumber)
  {
    ELDataM model = (ELDataM) table.getModel();
    if (model.getDataRowCount()<=rowNumber)
    {
      return null;
    }
    return model.getDataRow(rowNumber);
  }

  /**
   * Gets which rows have been selected
   */
  public ArrayList<Integer> getSelectedRowIndicies()
  {
    ArrayList<Integer> returnArray = new ArrayList<Integer>();
    int[] selectedModelRows = table.getSelectedModelRows();

    if (selectedModelRows.length>0)
    {
      for (int i = 0; i<selectedModelRows.length; i++)
      {
        returnArray.add(selectedModelRows[i]);

      }
    }

    return returnArray;

  }

  /**
   * Are any rows selected?
   * 
   * @return true if one or more rows are selected;
   *         false otherwise.
   */
  public boolean isARowSelected()
  {
    return (!(this.getSelectedRowIndicies().isEmpty()));
  }

  /**
   * Gets the data only from a specified column
   */
  public ArrayList<ArrayList<Object>> getSpecifiedColumns(ArrayList<Integer> inputArray)
  {
    ArrayList<ArrayList<Object>> returnArray = new ArrayList<ArrayList<Object>>();
    ArrayList<ArrayList<Object>> data = getSelected();
    for (int i = 0; i<data.size(); i++)
    {
      ArrayList<Object> returnRow = new ArrayList<Object>();
      for (int j = 0; j<inputArray.size(); j++)
      {
        if (inputArray.get(j)<data.get(i).size())
        {
          returnRow.add(data.get(i).get(inputArray.get(j)));
        }
      }

      returnArray.add(returnRow);
    }
    return returnArray;
  }

  /**
   * Selects All the specified Rows
   */
  public void selectSpecifiedRows(ArrayList<ArrayList<Object>> selectArray, 
                                                        ArrayList<Integer> columnNums)
  {
    ArrayList<ArrayList<Object>> data = getAllData();

    if (table.getSelectingAll() || data == null)
    {
      return;
    }
    else
    {
      for (int i = 0; i<selectArray.size(); i++)
      {
        // Every select row is checked against the width of the first one, and columnNums maps each
        // position in it to a data column.
        if (columnNums.size()==selectArray.get(0).size())
        {
          ArrayList<Object> selectRow = selectArray.get(i);

          for (int j = 0; j<data.size(); j++)
          {
            boolean matchRow = true;
            ArrayList<Object> dataRow = data.get(j);

            for (int k = 0; k<selectRow.size(); k++)
            {
              // Matching runs over fullData indices, which are turned into visible model rows
              // before selecting; a null in a select row throws here.
              if (!selectRow.get(k).equals(dataRow.get(columnNums.get(k))))
              {
                matchRow = false;
              }
            }

            int modelRow = dataModel.data.indexOf(dataRow);
            if (matchRow && modelRow != -1)
            {

              setSelectedRows(modelRow, modelRow);
            }
          }
        }
      }
    }
  }

  /**
   * Sets the ability to move columns.
   * @param yesorno - if true then you can move columns around in the table window.
   */
  public void setReorderingAllowed(boolean yesorno)
  {
    table.getTableHeader().setReorderingAllowed(yesorno);
  }

  /**
   * Removes a row that is the the line number of the removable row
   * @param rowNum - the row number that is to be removed.
   */
  public void removeRow(int rowNum)
  {
    dataModel.removeRow(rowNum);
  }

  /**
   * Gets the Element List Table model
   * @return The data model for this list
   */
  public ELDataM getElementListTableModel()
  {
    return dataModel;
  }

  /**
   * Clears the Filter where something is hidden
   */
  public void clearFilter()
  {
    hidingData = new ArrayList<HidingCriteria>();
    selectNone();
    dataModel.applyHiddenRows();

  }

  public boolean tableHasFocus()
  {
    // Assumes the table sits in a viewport inside a JScrollPane, and treats a black line viewport
    // border as the sign of focus.
    JScrollPane vp = (JScrollPane)table.getParent().getParent();
    System.err.println(vp.getViewportBorder().toString());
    if (vp.getViewportBorder().equals(LineBorder.createBlackLineBorder()))
    {
      return true;
    }
    else return false;
  }

  /**
   * Applies a filter (if present) on the list
   */
  public void applyFilter()
  {
    selectNone();
    dataModel.applyHiddenRows();
  }
  
  public void setContextMenu(JPopupMenu newMenu)
  {
    contextMenu = newMenu;
  }

  
  @Override
  public void actionPerformed(@SuppressWarnings("unused") ActionEvent e)
  {
  }
  
  protected void clicked(MouseEvent event)
  {
    // Only right clicks open the menu, and only once one has been set with setContextMenu.
    if (SwingUtilities.isRightMouseButton(event))
    {
      if (contextMenu != null)
      {
        contextMenu.show(event.getComponent(), event.getX(), event.getY());
      }
    }
    
  }
}
