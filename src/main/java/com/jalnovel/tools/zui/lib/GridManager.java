package com.jalnovel.tools.zui.lib;

import com.jalnovel.tools.zui.engine.GraphicsManager;
import com.jalnovel.tools.zui.engine.GraphicsManager.GraphicConstant;
import com.jalnovel.tools.zui.engine.ZuiLogger;
import com.jalnovel.tools.zui.engine.visualelements.Line;
import com.jalnovel.tools.zui.engine.visualelements.Rectangle;
import com.jalnovel.tools.zui.engine.visualelements.VisualObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.ArrayList;

/**
 * Class <code>GridManager</code> is a modified grid implementation to support custom components in the individual
 * cells. It uses the Cell class. No distinction is made between invisible and visible components, which are expected
 * to be handled in higher level methods. Implementation is not very sophisticated.
 */
public class GridManager<T>
{
    /**
     * Grid dimensions in cells; resizeGrid replaces the cell array and updates these two
     * fields.
     */
    private int rows, cols;
    /**
     * Pixel size of one cell; every cell's location is derived from these plus the grid offset.
     */
    private int cellWidth, cellHeight;

    /**
     * Total pixel extent, cols * cellWidth by rows * cellHeight; only recomputed by resizeCell.
     */
    private int gridX_resolution = 0, gridY_resolution = 0;

    /**
     * Pixel shift applied to every cell location; changing it through setGridOffset recomputes all
     * cell coordinates.
     */
    private int gridX_offset = 0, gridY_offset = 0;

    /**
     * Think of this as a m x n 2D grid. grid[row][col]
     */
    private Cell<T>[][] grid;

    /**
     * Constructs an empty array of dimensions <code>rows</code> * <code>cols</code>.
     * 
     * @param rows
     *        number of rows
     * @param cols
     *        number of columns
     * @param cellWidth
     *        width of a cell
     * @param cellHeight
     *        height of a cell
     */
    @SuppressWarnings("unchecked")
    public GridManager(int rows, int cols, int cellWidth, int cellHeight)
    {
        this.rows = rows;
        this.cols = cols;
        // Raw generic array creation is why the constructor suppresses unchecked warnings.
        grid = new Cell[this.rows][this.cols];
        for (int row = 0; row < this.rows; row++)
        {
            for (int col = 0; col < this.cols; col++)
            {
                // Every slot gets a Cell so later lookups can call getOccupant without a null
                // check.
                grid[row][col] = new Cell<T>();
            }
        }
        // Runs last because setCoordinates needs the cells created above.
        resizeCell(cellWidth, cellHeight);
    }

    /**
     * Changes the cell size and recomputes the resolution and every cell's location; for example 4
     * columns of 10 pixels give an x resolution of 40.
     */
    public void resizeCell(int cellWidth, int cellHeight)
    {
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;

        gridX_resolution = cols * cellWidth;
        gridY_resolution = rows * cellHeight;
        // Must follow the size update, since locations are computed from cellWidth and cellHeight.
        setCoordinates();
    }

    /**
     * Calculates the top-left coordinates of every cell, shifted by the current grid offset.
     */
    private void setCoordinates()
    {
        // go through each and add the coordinates
        for (int row = 0; row < rows; row++)
        {
            for (int col = 0; col < cols; col++)
            {
                // Column 2 with a cell width of 10 and an x offset of 5 lands at x = 25.
                int x = col * cellWidth;
                int y = row * cellHeight;
                grid[row][col].getLocation().setX(x + gridX_offset);
                grid[row][col].getLocation().setY(y + gridY_offset);
            }
        }
    }

    /**
     * Offsets the coordinates of the grid rendering.
     * 
     * @param gridX_offset
     *        the grid's x offset in pixels
     * @param gridY_offset
     *        the grid's y offset in pixels
     */
    public void setGridOffset(int gridX_offset, int gridY_offset)
    {
        this.gridX_offset = gridX_offset;
        this.gridY_offset = gridY_offset;
        setCoordinates();
    }

    /**
     * Enables the cell, making it useable by components
     * 
     * @param row
     *        row
     * @param col
     *        column
     */
    public void enableCell(int row, int col)
    {
        grid[row][col].setUseable(true);
    }

    /**
     * Disables the cell for placement
     * 
     * @param row
     *        row
     * @param col
     *        column
     */
    public void disableCell(int row, int col)
    {
        grid[row][col].setUseable(false);
    }

    /**
     * @param row
     *        row to check
     * @param col
     *        column to check
     * @return true if the cell in question is set to ON, false if OFF or out of bounds..
     */
    public boolean isCellUseable(int row, int col)
    {
        // Out-of-range indices return false instead of throwing, unlike enableCell and
        // disableCell.
        if (row < rows && row >= 0 && col < cols && col >= 0)
            return grid[row][col].isUseable();
        return false;
    }

    /**
     * @param row
     *        row to check
     * @param col
     *        column to check
     * @return true if the cell in question is occupied by any component, false otherwise.
     */
    public boolean isOccupied(int row, int col)
    {
        // No bounds check, so an index outside the grid throws ArrayIndexOutOfBoundsException.
        if (grid[row][col].getOccupant() != null)
            return true;
        return false;
    }

    /**
     * Retrieves the top-left corner coordinate for the component parameter.
     * 
     * @param component
     *        object to get a location for
     * @return top-left corner coordinate object corresponding to desired argument
     * @see Coordinate
     */
    public Coordinate getCoordinate(T component)
    {
        // Row-major scan that returns the first match, so a component placed in several cells
        // reports its top-left-most occurrence.
        for (int row = 0; row < rows; row++)
        {
            for (int col = 0; col < cols; col++)
            {
                if (grid[row][col].getOccupant() != null && grid[row][col].getOccupant().equals(component))
                    return grid[row][col].getLocation();
            }
        }
        // Null means the component occupies no cell.
        return null;
    }

    /**
     * Retrieves the top-left corner coordinate for the component address.
     * 
     * @param row
     *        row
     * @param col
     *        column
     * @return top-left corner coordinate object corresponding to desired argument
     * @see Coordinate
     */
    public Coordinate getCoordinate(int row, int col)
    {
        // Only upper bounds are checked; a negative index still throws.
        if (row < rows && col < cols)
            return grid[row][col].getLocation();
        return null;
    }

    /**
     * Adds an component to the grid, but does not check to see if the grid spot is occupied.
     * 
     * @param row
     *        row
     * @param col
     *        column
     * @param component
     *        component to set
     */
    public void addLayoutComponent(int row, int col, T component)
    {
        // Any existing occupant is overwritten without warning.
        try
        {
            grid[row][col].setOccupant(component);
        }
        catch (ArrayIndexOutOfBoundsException aioobe)
        {
            StringBuffer buf = new StringBuffer();
            buf.append("Attempting to add an object (").append(component);
            buf.append(") at row ").append(row);
            buf.append(", column ").append(col).append(" in a grid of ");
            buf.append(rows).append(" rows and ").append(cols).append(" columns");
            buf.append(" (positions starting at 0).");
            ZuiLogger.warn(buf.toString());
        }
    }

    /**
     * Removes any component from the cell address, but does not change the visibility ranking.
     * 
     * @param row
     *        row to set
     * @param col
     *        column to set
     */
    public void removeLayoutComponent(int row, int col)
    {
        // box empty
        grid[row][col].setOccupant(null);
    }

    /**
     * Finds any component from the parameter and removes it from any cell occurrence.
     * 
     * @param component
     *        component to remove
     */
    public void removeLayoutComponent(T component)
    {
        // Clears every matching cell, not only the first one.
        for (int row = 0; row < rows; row++)
        {
            for (int col = 0; col < cols; col++)
            {
                T current = grid[row][col].getOccupant();
                if (current != null && current.equals(component))
                    grid[row][col].setOccupant(null);
            }
        }
    }

    /**
     * @return a grid size component representing the left-top to bottom-right distance
     */
    public Coordinate getGridResolution()
    {
        // A new Coordinate each call, so callers cannot alter the stored resolution through it.
        return new Coordinate(gridX_resolution, gridY_resolution);
    }

    /**
     * @return number of columns in the grid.
     */
    public int getCols()
    {
        return cols;
    }

    /**
     * @return number of rows in the grid
     */
    public int getRows()
    {
        return rows;
    }

    /**
     * Gets fixed pixel coordinates for the ordinal values 0, 1 and 2.
     * 
     * @param i
     *        ordinal value, must not be null
     * @return pixel coordinate position, or null for any other value
     */
    public Coordinate getLocation(Integer i)
    {
        Coordinate rc = null;
        // Matches by string form, so only the exact values 0, 1 and 2 map to a position; a null
        // argument throws.
        if (i.toString().equals("0"))
            rc = new Coordinate(110, 185);
        else if (i.toString().equals("1"))
            rc = new Coordinate(400, 185);
        else if (i.toString().equals("2"))
            rc = new Coordinate(260, 400);

        return rc;
    }

    /**
     * The voice of reason says people should not use this, but the developer always knows best.
     * 
     * @param row
     *        valid row index
     * @param col
     *        valid col index
     * @return a direct handle to the component's internal object
     */
    public Cell getCell(int row, int col)
    {
        // No bounds check; callers must pass valid indices.
        return grid[row][col];
    }

    /**
     * Finds the cell from the parameter and returns its handle.
     * 
     * @param component
     *        component reference to search for
     * @return the cell container if it exists, or return null otherwise
     */
    public Cell getCell(T component)
    {
        for (int row = 0; row < rows; row++)
        {
            for (int col = 0; col < cols; col++)
            {
                if (grid[row][col].getOccupant() != null && grid[row][col].getOccupant().equals(component))
                {
                    return grid[row][col];
                }
            }
        }
        return null;
    }

    /**
     * Currently returns the first occupied cell in the row. Note: an "occupant" could still be invisible.
     * 
     * @param row
     *        row to examine
     * @return first occupied column, or 0
     */
    public int findNextInRow(int row)
    {
        // Returns 0 both for an empty row and for an occupant in column 0, so the result alone
        // cannot tell the two apart.
        for (int col = 0; col < cols; col++)
        {
            if (grid[row][col].getOccupant() != null)
                return col;
        }
        return 0;
    }

    /**
     * Currently returns the first occupied cell in the column, regardless if the cell contains invisible
     * components.
     * 
     * @param col
     *        column to examine
     * @return first occupied row, or 0
     */
    public int findNextInCol(int col)
    {
        // Same ambiguity as findNextInRow: 0 is returned for an empty column too.
        for (int row = 0; row < rows; row++)
        {
            if (grid[row][col].getOccupant() != null)
                return row;
        }
        return 0;
    }

    /**
     * Calculates grid geometry with an empty name. The default color is from GraphicsManager.
     * 
     * @return ArrayList containing geometries of the outline
     * @see #getGridOutline(String)
     */
    public ArrayList<VisualObject> getGridOutline()
    {
        // An empty name still builds the outline, unlike getDashGrid, which skips its border box
        // for an empty name.
        return getGridOutline("");
    }

    /**
     * Calculates grid geometry with given name prefix. The default color is from GraphicsManager.
     * 
     * @param name
     *        new name of grid
     * @return ArrayList containing geometries of the outline
     */
    public ArrayList<VisualObject> getGridOutline(String name)
    {
        ArrayList<VisualObject> rc = new ArrayList<VisualObject>();

        // HACK: get dash spacing
        float[] dashes =
            { 5f, 0f, 10f, 0f };

        // Inset by 2 pixels on each side, so the inner rectangle's width and height are 4 pixels
        // smaller than the grid.
        Rectangle r =
            new Rectangle(name, gridX_offset + 2.0f, gridY_offset + 2.0f, gridX_resolution - 4.0f,
                gridY_resolution - 4.0f);

        r.setName(name);
        // A cap value of 2 is BasicStroke.CAP_SQUARE.
        r.setLineStroke(new BasicStroke(5.0f, 2, BasicStroke.JOIN_MITER, 10.0f, dashes, 0.0f));
        r.setLineColor(GraphicsManager.getColor(GraphicConstant.ETCH_BACK_COLOR));
        r.setInteractive(false);
        rc.add(r);

        // left
        Line vline0 = new Line("", gridX_offset, gridX_offset, gridY_offset, gridY_offset + gridY_resolution);

        // right
        Line vline1 =
            new Line("", gridX_offset + gridX_resolution, gridX_offset + gridX_resolution, gridY_offset,
                gridY_offset + gridY_resolution);

        // top
        Line hline0 = new Line("", gridX_offset, gridX_offset + gridX_resolution, gridY_offset, gridY_offset);

        // bottom
        Line hline1 =
            new Line("", gridX_offset, gridX_offset + gridX_resolution, gridY_offset + gridY_resolution, gridY_offset
                + gridY_resolution);

        Color c = GraphicsManager.getColor(GraphicConstant.ETCH_FORWARD_COLOR);
        vline0.setLineColor(c);
        vline1.setLineColor(c);
        hline0.setLineColor(c);
        hline1.setLineColor(c);

        // The four edge lines follow the dashed rectangle in the list, so they come after it in
        // any ordered use.
        rc.add(vline1);
        rc.add(vline0);
        rc.add(hline0);
        rc.add(hline1);
        return rc;
    }

    /**
     * Generate and returns dash pattern grid for rendering horizontal and vertical lines. Pattern is periodic and
     * generated from the parameters.
     * 
     * @param dash0
     *        first dash pattern value
     * @param dash1
     *        second dash pattern value
     * @param dash2
     *        third dash pattern value
     * @param dash3
     *        fourth dash pattern value
     * @return ArrayList containing geometries of the grid.
     */
    public ArrayList<VisualObject> getDashGrid(float dash0, float dash1, float dash2, float dash3)
    {
        return getDashGrid("", dash0, dash1, dash2, dash3);
    }

    /**
     * Generates the dash pattern grid; a border box is added only if the name is neither null nor empty.
     */
    public ArrayList<VisualObject> getDashGrid(String name, float dash0, float dash1, float dash2, float dash3)
    {
        ArrayList<VisualObject> rc = new ArrayList<VisualObject>();

        if (name != null && !name.equals(""))
        {
            // draw out the border box.
            Rectangle r =
                new Rectangle(name, gridX_offset + 2.0f, gridY_offset + 2.0f,
                    gridX_resolution - 4.0f, gridY_resolution - 4.0f);

            r.setName(name);
            r.setLineColor(GraphicsManager.getColor(GraphicConstant.BACKGROUND));
            r.setLineThickness(1.0f);
            r.setInteractive(false);
            r.setFill(false);
            rc.add(r);
        }

        // HACK: get dash spacing
        float[] dashes = { dash0, dash1, dash2, dash3 };
        Line line;
        Color c = null;
        // Start and end come from cell (0,0) and the grid width, so they already include the
        // offset.
        int startX = this.grid[0][0].getLocation().getX();
        int endX = startX + this.getWidth();

        int y_loc;
        // horizontal
        for (int row = 0; row < rows; row++)
        {
            y_loc = this.grid[row][0].getLocation().getY();
            // c is null, but c.BLUE is a static field reference and so does not dereference it.
            line = new Line("", startX, endX, y_loc, y_loc, (float) 0.3, c.BLUE);
            line.setLineStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 3.0f, dashes, 0.0f));

            line.setLineColor(GraphicsManager.getColor(GraphicConstant.GRID));
            line.setInteractive(false);
            rc.add(line);
        }

        // Adds the bottom edge, which no row's top line covers; requires at least one row.
        y_loc = this.grid[rows - 1][0].getLocation().getY() + this.cellHeight;
        // last line is sometimes missed.
        line = new Line("", startX, endX, y_loc, y_loc, (float) 0.3, c.BLUE);
        line.setLineStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 3.0f, dashes, 0.0f));
        line.setLineColor(GraphicsManager.getColor(GraphicConstant.GRID));
        line.setInteractive(false);
        rc.add(line);

        // Vertical lines mirror the horizontal ones: one per column's left edge plus a closing
        // right edge.
        int startY = this.grid[0][0].getLocation().getY();
        int endY = startY + this.getHeight();

        int x_loc;
        // vertical
        for (int col = 0; col < cols; col++)
        {
            x_loc = this.grid[0][col].getLocation().getX();
            line = new Line("", x_loc, x_loc, startY, endY, (float) 0.3, c.BLUE);
            line.setLineStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 3.0f, dashes, 0.0f));
            line.setLineColor(GraphicsManager.getColor(GraphicConstant.GRID));
            line.setInteractive(false);
            rc.add(line);
        }

        // Requires at least one column.
        x_loc = this.grid[0][cols - 1].getLocation().getX() + this.cellWidth;
        line = new Line("", x_loc, x_loc, startY, endY, (float) 0.3, c.BLUE);
        line.setLineStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 3.0f, dashes, 0.0f));
        line.setLineColor(GraphicsManager.getColor(GraphicConstant.GRID));
        line.setInteractive(false);
        rc.add(line);

        return rc;
    }

    /**
     * @return number of components inside the grid
     */
    public int getNumberOfComponents()
    {
    	int rc = 0;
		for (int row = 0; row < getRows(); row++)
		{
			for (int col = 0; col < getCols(); col++)
			{
				if (isOccupied(row, col))
					rc++;
			}
		}
		return rc;
    }

    /**
     * Retrieves handle to components in the grid address.
     * 
     * @param row
     *        the row address
     * @param col
     *        the column address
     * @return handle to component, or null if not defined
     */
    public T getComponent(int row, int col)
    {
    	T rc = null;
		// Unlike getComponent... no bounds check here either; an invalid index throws.
		return grid[row][col].getOccupant();
    }

    /**
     * 
     * @return x offset of grid from given parent top-left coordinates
     */
    public int getGridX_offset()
    {
        return gridX_offset;
    }

    /**
     * 
     * @return y offset of grid from given parent top-left coordinates
     */
    public int getGridY_offset()
    {
        return gridY_offset;
    }

    public int getWidth()
    {
        return this.cols * this.cellWidth;
    }

    public int getHeight()
    {
        return this.rows * this.cellHeight;
    }

    @SuppressWarnings("unchecked")
    public void resizeGrid(int _rows, int _cols)
    {
        // Zero is allowed and yields an empty grid.
        if (_rows < 0 || _cols < 0)
            throw new IllegalArgumentException("Row and column parameters must be >= 0");

        // Only the overlapping region is copied; cells outside it are dropped, and new cells start
        // empty.
        int minRows = (rows < _rows) ? rows : _rows;
        int minCols = (cols < _cols) ? cols : _cols;

        // New slots get empty Cells so methods that read occupants can use them.
        Cell<T>[][] tempGrid = new Cell[_rows][_cols];

        for (int r = 0; r < _rows; r++)
        {
            for (int c = 0; c < _cols; c++)
            {
                tempGrid[r][c] = (r < minRows && c < minCols) ? grid[r][c] : new Cell<T>();
            }
        }
        // rows and cols take the new values, and locations are recomputed.
        grid = tempGrid;
        rows = _rows;
        cols = _cols;
        resizeCell(cellWidth, cellHeight);
    }

    /**
     * ASCII diagnostic printout; # is an empty cell and all other characters are the word occurances.
     */
    public void debugPrint()
    {
        T occupant = null;
        for (int row = 0; row < rows; row++)
        {
            for (int col = 0; col < cols; col++)
            {
                occupant = grid[row][col].getOccupant();
                if (occupant == null)
                    System.out.print("#");
                else
                    System.out.print(occupant.toString().charAt(0));
            }
            System.out.println();
        }
    }

    public static void main(String[] args)
    {
        GridManager<Float> t = new GridManager<Float>(4, 4, 10, 10);
        t.addLayoutComponent(0, 0, new Float(3.0f));
        System.out.println(t.getComponent(0, 0));
    }
}
