package craft.base.fwk.gui.graphics.lib;

import java.awt.Point;
import java.awt.Rectangle;

/**
 * This class provides the necessary information for the
 * GUI interface to correctly deal with the physical aspects of their
 * representation of a Grid.
 *
 */
public class LogicalGrid<T> implements Cloneable {
    /**
     * Generic grid of objects; size counts entries added, which add and
     * appendToInternalLogicalGrid maintain separately.
     */
    private int rows;
    private int columns;
    private int size;
    private T[][] grid;

    /**
     * Returned by the min/max searches when no cell is occupied.
     */
    private static final int GRID_EMPTY = -1;

    /**
     * Creates a new instance of LogicalGrid
     *
     * @param rows The number of rows in the logical grid (must be at least 1)
     * @param columns The number of columns in the logical grid (must be at least 1)
     */
    @SuppressWarnings("unchecked")
    public LogicalGrid(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
        grid = (T[][]) new Object[rows][columns];
    }

    /**
     * Retrieves the number of rows in the logical grid
     *
     * @return The number of rows in the grid
     */
    public int getRows() {
        return rows;
    }

    /**
     * Retrieves the number of columns in the logical grid
     *
     * @return The number of columns in the grid
     */
    public int getColumns() {
        return columns;
    }

    /**
     * Retrieves the number of objects in the internal grid
     *
     * @return The number of objects in the internal grid
     */
    public int size() {
        return size;
    }


    /**
     * Adds a new object to the internal grid.
     *
     * @param row The row that the new object will be stored in
     * @param column The column that the new object will be stored in
     * @param obj The object that will be added to the grid
     */
    public void add(int row, int column, T obj) {
        // size grows on every call, even when overwriting an occupied cell or adding null.
        grid[row][column] = obj;
        size++;
    }

    /**
     * Gets the object contained at this grid position.  If the position
     * is empty , then a null value will be returned.
     *
     * @param row The row of the object to be extracted
     * @param column The column of the object to be extracted
     * @return Returns the object at the specified grid position or null if it is empty
     * @throws ArrayIndexOutOfBoundsException if <code>row</code> or <code>column</code>
     * is not a valid grid location
     */
    public T get(int row, int column) {
        return grid[row][column];
    }

    /**
     * Retrieves the position for the object specified by the
     * parameter <code>obj</code>
     *
     * @param obj The object who's position will be retrieved
     * @return A Point object containing the position of the object
     * specified or null if no object exists
     */
    public Point getPoint(T obj) {
        // Compares by identity, not equals; the Point holds row in x and column in y.
        for(int currentRow = 0; currentRow < rows; currentRow++) {
            for(int currentCol = 0; currentCol < columns; currentCol++) {
                if(grid[currentRow][currentCol] == obj) {
                    return new Point(currentRow, currentCol);
                }
            }
        }
        return null;
    }

    /**
     * Appends the specified logical grid <code>newGrid</code> to the
     * grid represented by this virtual grid.  If you want to make
     * two logical grids diagonal to one another like so:
     * <table summary="Example of LogicalGrid">
     * <tr><td><b>L<br><br><br></b></td><td></td></tr>
     * <tr><td></td><td><b>L</b></td></tr>
     * </table>
     *
     * Use a code snippet similar to the following:
     * <pre>
        grid.appendToInternalLogicalGrid(0, 0, additionalLogicalGrid);
        grid.appendToInternalLogicalGrid(2, 1, additionalLogicalGrid);
     * </pre>
     *
     * @param startRow The starting row for the new logical grid
     * @param startColumn The starting column for the new logical grid
     * @param newGrid The logical grid being appended on to the grid
     * @throws IllegalArgumentException if <code>startRow</code> or
     * <code>startColumn</code> is less than 0 or if the
     * <code>newGrid</code> does not fit within the already existing
     * boundaries
     */
    public void appendToInternalLogicalGrid(int startRow, int
            startColumn,LogicalGrid<T> newGrid) {
        if(startRow >= 0 && startColumn >= 0) {
            if(startRow + newGrid.getRows() <= rows && startColumn +
                    newGrid.getColumns() <= columns){
                for(int currentRow = 0; currentRow < newGrid.getRows(); currentRow++) {
                    for(int currentCol = 0; currentCol < newGrid.getColumns(); currentCol++) {
                        T appendItem = newGrid.get(currentRow, currentCol);
                        // Keeps size consistent: each non-null incoming item adds one, each
                        // replaced non-null item removes one; e.g. overwriting an occupied cell
                        // with null lowers size by one.
                        if(appendItem != null) {
                            size++;
                        }
                        T currentItem = grid[currentRow + startRow][currentCol + startColumn];
                        if(currentItem != null) {
                            size--;
                        }
                        // Null items from newGrid also overwrite, clearing the existing cell.
                        grid[currentRow + startRow][currentCol + startColumn] =
                                appendItem;
                    }
                }
            } else {
                throw new IllegalArgumentException("New grid must fit within the "
                         + "bounds of the existing grid");
            }
        } else {
            throw new IllegalArgumentException("Starting position must be positive");
        }
    }

    /**
     * Retrieves the bounding rectangle that represents the
     * current grid.
     *
     * @return A <code>Rectangle</code> value representing the
     * current rectangular bounds in relation to the coordinate
     * system of the virtual grid <strong>not the pixel coordinate
     * system</strong>
     */
    public Rectangle getBoundingRectangle() {
        // Rectangle x is the row and y the column, matching getPoint; width and height are
        // inclusive spans, e.g. rows 2 to 4 give 3.
        Point minPoint = getMinimumPosition();
        // Checking one coordinate suffices, as all four searches return GRID_EMPTY together for an
        // empty grid.
        if(minPoint.x == GRID_EMPTY) {
            return new Rectangle(0, 0, 0, 0);
        }

        Point maxPoint = getMaximumPosition();
        return new Rectangle(minPoint.x, minPoint.y, maxPoint.x - minPoint.x + 1,
                maxPoint.y - minPoint.y + 1);
    }

    /**
     * Retrieves the minimum grid position occupied based on the
     * current grid dimensions and the occupied grid positions.
     *
     * @return A Point object representing the minimum position
     * occupied by any object.  <code>GRID_EMPTY</code> are values
     * for row and cols if no active components are present
     */
    private Point getMinimumPosition() {
        return new Point(getMinimumRow(), getMinimumColumn());
    }

    /**
     * Retrieves the maximum grid position occupied based on the
     * current grid dimensions and the occupied grid positions.
     *
     * @return A Point object representing the maximum position
     * occupied by any object.  <code>GRID_EMPTY</code> are values
     * for row and cols if no active components are present
     */
    private Point getMaximumPosition() {
        return new Point(getMaximumRow(), getMaximumColumn());
    }

    /**
     * Retrieves the minimum row occupied based on the current
     * grid dimensions and the occupied grid positions.
     *
     * @return The minimum row occupied by a component or
     * <code>GRID_EMPTY</code> if no active components are present
     */
    private int getMinimumRow() {
        for(int currentRow = 0; currentRow < rows; currentRow++) {
            for(int currentCol = 0; currentCol < columns; currentCol++) {
                if(grid[currentRow][currentCol] != null) {
                    return currentRow;
                }
            }
        }
        return GRID_EMPTY;
    }

    /**
     * Retrieves the minimum column occupied based on the current
     * grid dimensions and the occupied grid positions.
     *
     * @return The minimum column occupied by a component or
     * <code>GRID_EMPTY</code> if no active components are present
     */
    private int getMinimumColumn() {
        // Scans column by column so the first hit is the leftmost occupied column.
        for(int currentCol = 0; currentCol < columns; currentCol++) {
            for(int currentRow = 0; currentRow < rows; currentRow++) {
                if(grid[currentRow][currentCol] != null) {
                    return currentCol;
                }
            }
        }
        return GRID_EMPTY;
    }

    /**
     * Retrieves the maximum row occupied based on the current
     * grid dimensions and the occupied grid positions.
     *
     * @return The maximum row occupied by a component or
     * <code>GRID_EMPTY</code> if no components are present
     */
    private int getMaximumRow() {
        // Scans from the last row backwards so the first hit is the bottom-most occupied row.
        for(int currentRow = rows - 1; currentRow >= 0; currentRow--) {
            for(int currentCol = columns - 1; currentCol >= 0; currentCol--) {
                if(grid[currentRow][currentCol] != null) {
                    return currentRow;
                }
            }
        }
        return GRID_EMPTY;
    }

    /**
     * Retrieves the maximum column occupied based on the current
     * grid dimensions and the occupied gird positions.
     *
     * @return The maximum column occupied by a component or
     * <code>GRID_EMPTY</code> if no components are present
     */
    private int getMaximumColumn() {
        // Scans from the last column backwards so the first hit is the right-most occupied column.
        for(int currentCol = columns - 1; currentCol >= 0; currentCol--) {
            for(int currentRow = rows - 1; currentRow >= 0; currentRow--) {
                if(grid[currentRow][currentCol] != null) {
                    return currentCol;
                }
            }
        }
        return GRID_EMPTY;
    }

    /**
     * Returns a shallow copy of this grid; the internal grid array
     * is shared with the copy.
     *
     * @return The copy, or null if cloning fails
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch(CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Performs an intelligent resize of the current grid based on the new parameters.
     * Note: This type of resize is a destructive process to any content that is no
     * longer within the boundaries of the new grid size.
     *
     * @param newRows The new maximum height of the grid
     * @param newColumns The new maximum width of the grid
     */
    @SuppressWarnings("unchecked")
    public void resize(int newRows, int newColumns) {
        // Zero or negative sizes are rejected, unlike GridManager.resizeGrid which accepts 0; size
        // is not reduced for dropped items.
        if(newRows > 0 && newColumns > 0) {
            T[][] tempGrid = (T[][])new Object[newRows][newColumns];
            int minRows = (newRows < rows)? newRows: rows;
            int minCols = (newColumns < columns)? newColumns: columns;
            for(int currentRow = 0; currentRow < minRows; currentRow++) {
                for(int currentCol = 0; currentCol < minCols; currentCol++) {
                    tempGrid[currentRow][currentCol] = grid[currentRow][currentCol];
                }
            }

            grid = tempGrid;
            rows = newRows;
            columns = newColumns;
        } else {
            throw new IllegalArgumentException("Grid must consist of at least " +
                    "1 row by 1 column");
        }
    }
}
