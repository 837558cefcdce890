package craft.base.fwk.util.table;

import craft.base.fwk.util.ElementList;

import java.util.Comparator;

import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableColumnModel;

/**
 * Maps view rows to model rows associated with a particular column.
 */

public class SortedTableMap {
// the model
protected ElementList.ELDataM model;
// ** rowMap holds the real row indicies in view order
protected int rowMap[];
protected boolean updateInProgress = false;

private int columns[];
private boolean directions[];
Object pivot[];
private int[] sortedColumns = new int[] { -1, -1, -1 };
private boolean[] sortedDirections = new boolean[] {false, false, false};
private boolean[] userSortLevels = new boolean[] { true, true, true };

// logic to perform if model changes
protected void modelChanged () {
  // first off, if model == null, that invalidates any possible mappings
  if (model == null) {
    // With no model, no mapping can exist, so the row map is left empty.
    rowMap = new int[0];
  }
  else {
    // create enough mindex positions to match everything in the model
    if (model == null) {
      rowMap = new int[0];
    }
    else {
      // Resets the map to identity, view row i being model row i, and then re-sorts unless an
      // update is in progress.
      rowMap = new int[model.getRowCount()];
      // then assign them so they match
      for (int i = 0; i < rowMap.length; i++) {
        rowMap[i] = i;
      }
    }
    // resort model
    if (!updateInProgress)
      sort();
  }
}

public int convertRowIndexToModel(int viewRow)
{
  // A view row outside the map gives -1.
  if (viewRow >= 0 && viewRow < getRowMap().length)
    return getRowMap()[viewRow];
  else return -1;
}

public int convertRowIndexToView(int modelRow)
{
  if (modelRow >= 0 && modelRow < getRowMap().length) {
    // This is a linear search, so the cost grows with the row count.
    for (int i = 0; i < getRowMap().length; i++) {
      if (getRowMap()[i] == modelRow)
          return i;
    }
    return -1;
  }
  else return -1;
}

// Return the comparator for the current sort column
protected Comparator getComparator () {
  return getSortColumn().getComparator();
}

// return the comparator for the given model column.
protected Comparator getComparator(int column) {
  // negative columns use the default comparator
  if (column < 0)
    return new DComparator();

  TableColumnModel cm = model.getColumnModel();
  for (int col = 0; col < cm.getColumnCount(); col++) {
    if (cm.getColumn(col).getModelIndex() == column)
      return model.getColumn(col).getComparator();
  }

  // no matching column: fall back to the default comparator
  return new DComparator();
}

// return the model to be sorted
protected BTableModel getModel () {
  return model;
}

protected int[] getRowMap () {
  if (rowMap == null)
    rowMap = new int[0];
  return rowMap;
}

// the primary sort column
protected BasicTableColumn getSortColumn () {
  return model.getColumn(sortedColumns[0]);
}

protected boolean getSortDirection ()
{
  return sortedDirections[0];
}

protected int getSortIndex ()
{
  if (getSortColumn() == null)
    return -1;
  else return getSortColumn().getModelIndex();
}

// retrieves the value at the given row of the model, provided the
// row lies within the row map
public Object getValueAt (int row, int column) {
  int[] results = getRowMap();

  if (results != null && row >= 0 && results.length > row) {
    return model.getValue(row, column);
  }
  else return "";
}

// retrieves value within view coordinates, mapping the view row
// to the model row through the row map
public Object getValueFromView (int row, int column) {
  int[] results = getRowMap();

  if (results != null && row >= 0 && results.length > row) {
    return model.getValue(results[row], column);
  }
  else return "";
}

private int partition(int left, int right) {
  // The pivot is the middle row; for rows 0..9 that is row 4. Its values are read once for every
  // sort column.
  int pivotrow = (left + right) / 2;

  for (int i = 0; i < columns.length; i++)
    pivot[i] = model.getValueFromView(pivotrow, columns[i]);

  left--;
  right++;

  while ( true ) {
    boolean flag = false;
    do {
      flag = false;
      right--;
      // Both scans stop at the pivot row, so neither runs past it.
      if (right == pivotrow) break;

      for (int i = 0; i < columns.length; i++) {
        int result = quickSortCompare(columns[i], right, pivot[i]);
        if (result != 0) {
          // A row continues the scan while it compares on the wrong side for its column direction.
          // The first unequal column decides; rows equal on every column stop the scan.
          if ((directions[i] && result > 0) || (!directions[i] && result < 0))
            flag = true;
          break;
        }
      }
    } while (flag);

    do {
      flag = false;
      left++;
      if (left == pivotrow) break;

      for (int i = 0; i < columns.length; i++) {
        int result = quickSortCompare(columns[i], left, pivot[i]);
        if (result != 0) {
          if ((directions[i] && result < 0) || (!directions[i] && result > 0))
            flag = true;
          break;
        }
      }
    } while (flag);

    // This is Hoare partitioning, which returns right. quickSort then recurses on [start, right]
    // and [right+1, end].
    if (left >= right) {
      return right;
    }
    swap(left, right);
  }
}

protected void quickSort(int start, int end) {
  if (start < end) {
    int pivot = partition(start,end);
    quickSort(start,pivot);
    quickSort(pivot + 1, end);
  }
}

public void setModel (BTableModel tableModel) {
// set current sort order
  model = (ElementList.ELDataM) tableModel;
  if (tableModel != null)
    setInitialSortOrder (model.getInitialSortColumn(), sortedColumns[1], 
                         sortedColumns[2], true, sortedDirections[1], 
                         sortedDirections[2]);
}

// tell the table model that model data updates will be disabled;
// once re-enabled, a sort is scheduled
public void setUpdateInProgress (boolean newUpdateInProgress) {
  updateInProgress = newUpdateInProgress;
  if (!updateInProgress) {
    // The sort is deferred to the Swing event thread, after the events already queued.
    SwingUtilities.invokeLater(
    new Runnable() {
      @Override
      public void run() {
        sort();
      }});
  }
}

// sorts by the current sort order, falling back to the model's
// initial sort column when no primary column is set
public void sort () {
  // With no primary column, the model's initial sort column is used, ascending.
  if (sortedColumns[0] == -1)   //InitialSortOrder is being used
    setSortOrder(model.getInitialSortColumn(), true);
  sort (sortedColumns, sortedDirections);
}

public void tableChanged(TableModelEvent event) {
  modelChanged ();
}

private void fastColumns(int[] cols) {
  // this removes the column indexes outside the model's column range
  int count = 0;
  for (int i = 0; i < cols.length; i++) {
    // Drops columns outside the model. For example, {2,-1,7} on 5 columns gives {2}.
    if (cols[i] < 0 || cols[i] >= model.getColumnCount())
      count++;
  }
  if (count == 0)
    columns = (int[]) cols.clone();
  else {
    columns = new int[cols.length - count];
    boolean[] dirs = new boolean[columns.length];
    count = 0;
    for (int i = 0; i < cols.length; i++) {
      if (cols[i] >= 0 && cols[i] < model.getColumnCount()) {
        dirs[count] = i < directions.length && directions[i];
        columns[count++] = cols[i];
      }
    }
    directions = dirs;
  }
}

public int[] getSortedColumns () {
  return sortedColumns;
}

public boolean[] getSortedDirections ()
{
  return sortedDirections;
}

public boolean[] getUserSortLevels ()
{
  // Returns a copy, so callers cannot change the levels.
  return new boolean[] { userSortLevels[0], userSortLevels[1], userSortLevels[2] };
}

protected void setUserSortLevels (boolean[] allowed)
{
  // Ignored unless exactly three values are given.
  if (allowed != null && allowed.length == userSortLevels.length)
  {
    for (int i = 0; i < userSortLevels.length; i++)
    {
      userSortLevels[i] = allowed[i];
    }
  }
}

// compares the value at the given view row against the pivot value
public int quickSortCompare(int column, int row, Object pivot) {
  Object test = getValueFromView(row, column);
  return getComparator(column).compare (test, pivot);
}

// Set the sort order for the current model
protected void setSortOrder (int[] columns, boolean[] directions) {
  int col1 = -1;
  int col2 = -1;
  int col3 = -1;
  boolean dir1 = false;
  boolean dir2 = false;
  boolean dir3 = false;
  if (columns.length >= 3) {
    col1 = columns[0];
    col2 = columns[1];
    col3 = columns[2];
  }
  else if (columns.length >= 2) {
    col1 = columns[0];
    col2 = columns[1];
  }
  else if (columns.length >= 1) {
    col1 = columns[0];
  }
  if (directions.length >= 3) {
    dir1 = directions[0];
    dir2 = directions[1];
    dir3 = directions[2];
  }
  else if (directions.length >= 2) {
    dir1 = directions[0];
    dir2 = directions[1];
  }
  else if (directions.length >= 1) {
    dir1  = directions[0];
  }
  setSortOrder (col1, col2, col3, dir1, dir2, dir3);
}

public void setInitialSortOrder (int col1, int col2, int col3,
                                 boolean dir1, boolean dir2, boolean dir3) {
  sortedColumns[0] = col1;
  sortedColumns[1] = col2;
  // A third column equal to the first is dropped (set to -1).
  if (col1 != col3)
    sortedColumns[2] = col3;
  else
    sortedColumns[2] = -1;  // if col1 == col3, col3 is never used, and should be neutralized
  sortedDirections[0] = dir1;
  sortedDirections[1] = dir2;
  sortedDirections[2] = dir3;
}

// Set the sort order for the current model
protected void setSortOrder (int col1, int col2, int col3,
                             boolean dir1, boolean dir2, boolean dir3) {
  // Levels that are disabled keep their previous column and direction.
  if (userSortLevels[0])
  {
    sortedColumns[0] = col1;
    sortedDirections[0] = dir1;
  }
  if (userSortLevels[1])
  {
    sortedColumns[1] = col2;
    sortedDirections[1] = dir2;
  }
  if (userSortLevels[2])
  {
    if (col1 != col3)
      sortedColumns[2] = col3;
    else
      sortedColumns[2] = -1;  // if col1 == col3, col3 is never used, and should be neutralized
    sortedDirections[2] = dir3;
  }
}

// Set the sort order for the current model
protected void setSortOrder (int column, boolean direction) {
  // A new primary column pushes the old first two levels down. For example, {3,1,-1} with column 5
  // becomes {5,3,1}; the same column only changes its direction.
  if (column != sortedColumns[0])
    setSortOrder (column, sortedColumns[0], sortedColumns[1], 
      direction, sortedDirections[0], sortedDirections[1]);
  else
    sortedDirections[0] = direction;
}

public void sort (int[] columns, boolean[] directions) {
// move the parameters into class variable space
  setSortOrder (columns, directions);
  this.columns = (int[]) columns.clone();
  this.directions = directions;
  pivot = new Object[columns.length];
// columns[0] being -1 means that a sort is instructed where the order of the 
// table appears in-scope, ie., no sort
  if (columns[0] == -1)
    return;
// do a recursive quicksort of the set of rows
  fastColumns (columns);
  if (this.columns.length == 0) return;
  // An empty model gives quickSort(0,-1), which does nothing.
  quickSort (0, model.getRowCount()-1);
}

public void sort(int col, boolean ascending) {
// note: the previous sort columns shift down one level ...
  setSortOrder (col, ascending);
  sort ();
}

private void swap(int i, int j) {
  int temp = rowMap[i];
  rowMap[i] = rowMap[j];
  rowMap[j] = temp;
}

} // ** end SortedTableMap
