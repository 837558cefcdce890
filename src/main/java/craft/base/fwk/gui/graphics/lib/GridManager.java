/*
 * Places components on a rows-by-cols array of Cell objects and gives each cell a pixel location,
 * so callers can snap objects to a cell, look them up and remove them by row and column or by the
 * object itself. A cell's location is its cell size times its column and row, plus the grid
 * offset. resizeCell, setGridOffset and resizeGrid all end by recomputing every location through
 * setCoordinates, so locations always match the current size and offset. Lookups by component scan
 * in row-major order and compare with equals. getGridOutline and getDashGrid turn the offset,
 * resolution and cell locations into lists of rectangles and lines to draw.
 */
package craft.base.fwk.gui.graphics.lib;

import craft.base.fwk.gui.graphics.engine.GraphicsManager;
import craft.base.fwk.gui.graphics.engine.Line;
import craft.base.fwk.gui.graphics.engine.Rectangle;
import craft.base.fwk.gui.graphics.engine.VisualObject;
import craft.base.fwk.util.DebugLog;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.ArrayList;

/**
* A grid manager provides a tool for making objects snap
* into place at predetermined positions on a drawing canvas.
*/

public class GridManager {

  /**
   * The current dimensions; resizeGrid changes them together with the array, so grid always has
   * exactly rows by cols cells.
   */
  private int rows, cols;
  private Cell[][] grid;
  private int cellWidth, cellHeight;
  /**
   * Total grid size in pixels, recomputed in resizeCell as cols * cellWidth and rows * cellHeight;
   * for example 4 columns of 50 give 200.
   */
  private int gridX_resolution = 0, gridY_resolution = 0; // using local coordinates for grid resolution
  /**
   * Added to every cell location and used as the top-left corner of the outline.
   */
  private int gridX_offset = 0, gridY_offset= 0;

  /**
   * Every cell must exist before resizeCell runs, because setCoordinates dereferences each cell. A
   * negative row or column count makes the array creation throw NegativeArraySizeException.
   */
  public GridManager(int rowSize, int colSize, int cellWidth, int cellHeight) {
    rows = rowSize;
    cols = colSize;
    grid = new Cell[rows][cols];
    for (int row = 0; row < rows; row++) {
      for (int col = 0; col < cols; col++) {
        grid[row][col] = new Cell();
      }
    }
    resizeCell(cellWidth, cellHeight);
  }

  /**
   * The resolution is derived from the current rows and cols, so this must run after any change to
   * them; resizeGrid depends on that.
   */
  public void resizeCell(int cellWidth, int cellHeight) {
    this.cellWidth = cellWidth;
    this.cellHeight = cellHeight;
    gridX_resolution = cols * cellWidth;
    gridY_resolution = rows * cellHeight;
    setCoordinates();
  }

  /**
   * Example: with cells 40 by 30 and offset (10, 5), cell [2][3] gets x = 3*40+10 = 130 and y =
   * 2*30+5 = 65.
   */
  private void setCoordinates() {
    for (int row = 0; row < rows; row++) {
      for (int col = 0; col < cols; col++) {
        int x = col * cellWidth;
        int y = row * cellHeight;
        grid[row][col].getLocation().setX(x + gridX_offset);
        grid[row][col].getLocation().setY(y + gridY_offset);
      }
    }
  }

  /**
   * Moves all cell locations at once; outlines and dash grids built afterwards also start from the
   * new offset.
   */
  public void setGridOffset(int x_offset, int y_offset) {
    gridX_offset = x_offset;
    gridY_offset = y_offset;
    setCoordinates();
  }

  public void enableCell(int row, int col) {
    grid[row][col].setUseable(true);
  }

  public void disableCell(int row, int col) {
    grid[row][col].setUseable(false);
  }

  /**
   * Out-of-range indexes return false here, while enableCell, disableCell and isOccupied index the
   * array directly and throw ArrayIndexOutOfBoundsException.
   */
  public boolean isCellUseable(int row, int col) {
    if (row >= rows || row < 0)
      return false;
    if (col >= cols || col < 0)
      return false;
    return grid[row][col].isUseable();
  }

  public boolean isOccupied(int row, int col) {
    if (grid[row][col].getOccupant() != null)
      return true;
    return false;
  }

  /**
   * Returns the location of the first matching occupant in row-major order, or null if no cell
   * holds an object equal to the component.
   */
  public Coordinate getCoordinate(Object component) {
    for (int row = 0; row < rows; row++) {
      for (int col = 0; col < cols; col++) {
        if ((grid[row][col].getOccupant() != null) && (grid[row][col].getOccupant().equals(component)))
          return grid[row][col].getLocation();
      }
    }
    return null;
  }

  /**
   * Only the upper bounds are checked, so a negative row or column still throws.
   */
  public Coordinate getCoordinate(int row, int col)  {
    if (row >= rows || col >= cols)
      return null;

    return grid[row][col].getLocation();
  }

  /**
   * Out-of-range indexes are logged rather than thrown. No check is made whether the cell is
   * already occupied or whether the component sits in another cell.
   */
  public void addLayoutComponent(int row, int col, Object component) {
    try {
      grid[row][col].setOccupant(component);
    }
    catch (ArrayIndexOutOfBoundsException ex) {
      StringBuffer sb = new StringBuffer();
      sb.append("Attempting to add an object (");
      sb.append(component);
      sb.append(") at row ");
      sb.append(row);
      sb.append(", column ");
      sb.append(col);
      sb.append(" in a grid of ");
      sb.append(rows);
      sb.append(" rows and ");
      sb.append(cols);
      sb.append(" columns");
      sb.append(" (positions starting at 0).");
      DebugLog.println(sb.toString());
    }
  }

  public void removeLayoutComponent(int row, int col) {
    grid[row][col].setOccupant(null);
  }
  
  /**
   * Clears every cell whose occupant equals the component, not only the first one found.
   */
  public void removeLayoutComponent(Object component) {
  	for (int row = 0; row < rows; row++) {
  		for (int col = 0; col < cols; col++) {
  			Object occupant =  grid[row][col].getOccupant();
  			if (occupant != null && occupant.equals(component)) {
  			  grid[row][col].setOccupant(null);
  			}
  		}
  	}
  }
  
  /**
   * Builds a new Coordinate on each call from the stored resolution.
   */
  public Coordinate getGridResolution() {
  	Coordinate c = new Coordinate(gridX_resolution, gridY_resolution);
  	return c;
  }
  
  public int getCols() {
    return cols;
  }
  public int getRows() {
    return rows;
  }
  
  // Fixed positions for the ids 0, 1 and 2; null for any other id.
  public Coordinate getLocation(Integer id) {
    Coordinate coordinate = null;
    if (id.toString().equals("0"))
      coordinate = new Coordinate(110, 185);
    else if (id.toString().equals("1"))
      coordinate = new Coordinate(400, 185);
    else if (id.toString().equals("2"))
      coordinate = new Coordinate(260, 400);
    return coordinate;
  }

  public Cell getCell(int row, int col) {
    return grid[row][col];
  }

  public Cell getCell(Object component) {
    for (int row = 0; row < rows; row++) {
      for (int col = 0; col < cols; col++) {
        if ((grid[row][col].getOccupant() != null) && (grid[row][col].getOccupant().equals(component)))
          return grid[row][col];
      }
    }
    return null;
  }


  /**
   * Returns the column of the first occupied cell in the row. 0 is returned both for an empty row
   * and when column 0 is occupied.
   */
  public int findNextInRow(int row)  {
    for (int col = 0; col < cols; col++) {
      if (grid[row][col].getOccupant() != null) {
        return col;
      }
    }
    return 0;
  }

  public int findNextInCol(int col) {
    for (int row = 0; row < rows; row++) {
      if (grid[row][col].getOccupant() != null) {
        return row;
      }
    }
    return 0;
  }
  
  public ArrayList<VisualObject> getGridOutline() {
    return getGridOutline("");
  }
  
  /**
   * Draws a dashed shadow rectangle inset by 2 pixels, then four solid edge lines. Example: offset
   * (10, 10) and resolution 200 by 100 give a rectangle at (12, 12) of size 196 by 96, with edges
   * at x = 10, x = 210, y = 10 and y = 110.
   */
  public ArrayList<VisualObject> getGridOutline(String id) {
    ArrayList<VisualObject> gridLines = new  ArrayList<VisualObject>();
    float[] dashPattern = {5.0f, 0.0f, 10.0f, 0.0f};
			
    Rectangle rectShadow1 = new Rectangle(id, gridX_offset + 2.0f, gridY_offset + 2.0f, gridX_resolution - 4.0f, gridY_resolution - 4.0f);
		rectShadow1.setName(id);
		rectShadow1.setLineStroke(new BasicStroke(5.0f, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, dashPattern, 0.0f));
		rectShadow1.setLineColor( GraphicsManager.getColor(GraphicsManager.GraphicConstant.ETCH_BACK_COLOR));
        rectShadow1.setInteractive(false);
		gridLines.add(rectShadow1);
    
    // border lines along the outer edges of the grid
    Line midLeft = new Line("", gridX_offset, gridX_offset, gridY_offset, (float) gridY_offset + gridY_resolution);
    Line midRight = new Line("", (float) gridX_offset + gridX_resolution, (float) gridX_offset + gridX_resolution, gridY_offset, (float) gridY_offset + gridY_resolution);
    Line midTop =  new Line("", gridX_offset, (float) gridX_offset + gridX_resolution, gridY_offset, gridY_offset);
    Line midBottom =  new Line("", gridX_offset, (float) gridX_offset + gridX_resolution, (float) gridY_offset + gridY_resolution, (float) gridY_offset + gridY_resolution); 
    Color color2 = GraphicsManager.getColor(GraphicsManager.GraphicConstant.ETCH_FORWARD_COLOR);
    midRight.setLineColor(color2);
    midLeft.setLineColor(color2);
    midTop.setLineColor(color2);
    midBottom.setLineColor(color2);
    gridLines.add(midRight);
    gridLines.add(midLeft);
    gridLines.add(midTop);
    gridLines.add(midBottom);
    
    return gridLines;
  }
  
   public ArrayList<VisualObject> getDashGrid(float d1, float d2, float d3, float d4) {
    return getDashGrid("", d1, d2, d3, d4);
  }

  /**
   * A non-empty id first adds an unfilled rectangle in the background color. After that, rows+1
   * horizontal and cols+1 vertical dashed lines follow; for 3 rows and 4 columns that is 4 plus 5
   * lines. Cell [0][0] is read, so an empty grid throws ArrayIndexOutOfBoundsException, and
   * BasicStroke rejects dash values that are negative or all zero.
   */
  public ArrayList<VisualObject> getDashGrid(String id, float d1, float d2, float d3, float d4) {
    ArrayList<VisualObject> gridLines = new  ArrayList<VisualObject>();
    int width = 1;
		
		if (id != null && !id.equals(""))
		{
			Rectangle backgroundRect = null;
			backgroundRect  = new Rectangle(id, gridX_offset + 2.0f, gridY_offset + 2.0f, gridX_resolution - 4.0f, gridY_resolution - 4.0f);
			backgroundRect .setName(id);
			backgroundRect.setLineColor(GraphicsManager.getColor(GraphicsManager.GraphicConstant.BACKGROUND));
      backgroundRect.setLineThickness(1);
			backgroundRect.setInteractive(false);
			backgroundRect.setFill(false);
			gridLines.add(backgroundRect);
		}
    
    /*
     Dash pattern for the grid lines: pairs of elements give the drawn and
     undrawn lengths of each segment, d1 is the length of a dash and d2 the
     space after it, d3 and d4 repeat this for a second dash.
     */
    float[] dashPattern = {d1, d2, d3, d4};
    
    Line l = null;
    // Cell locations already include the offset, so the lines start at the grid's top-left corner.
    int x1 = grid[0][0].getLocation().getX();
    int x2 = x1 + getWidth();
    for (int row = 0; row < rows; row++) {
      int y = grid[row][0].getLocation().getY();
      // The BLUE passed here is replaced by the GRID color a few steps later.
      l = new Line("", x1, x2, y, y, 0.3f, Color.BLUE);
      l.setLineStroke(new BasicStroke(width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 3.0f, dashPattern, 0.0f));
      l.setLineColor(GraphicsManager.getColor(GraphicsManager.GraphicConstant.GRID));
      l.setInteractive(false);
      gridLines.add(l);
    }

    // draw last one
    int y = grid[rows - 1][0].getLocation().getY() + cellHeight;
    l = new Line("", x1, x2, y, y, 0.3f, Color.BLUE);
    l.setLineStroke(new BasicStroke(width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 3.0f, dashPattern, 0.0f));
    l.setLineColor(GraphicsManager.getColor(GraphicsManager.GraphicConstant.GRID));
    l.setInteractive(false);
    gridLines.add(l);

    int y1 = grid[0][0].getLocation().getY();
    int y2 = y1 + getHeight();
    for (int col = 0; col < cols; col++) {
      int x = grid[0][col].getLocation().getX();
      l = new Line("", x, x, y1, y2, 0.3f, Color.BLUE);
      l.setLineStroke(new BasicStroke(width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 3.0f, dashPattern, 0.0f));
      l.setLineColor(GraphicsManager.getColor(GraphicsManager.GraphicConstant.GRID));
      l.setInteractive(false);
      gridLines.add(l);
    }

    // draw last one
    int x = grid[0][cols - 1].getLocation().getX() + cellWidth;
    l = new Line("", x, x, y1, y2, 0.3f, Color.BLUE);
    l.setLineStroke(new BasicStroke(width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 3.0f, dashPattern, 0.0f));
    l.setLineColor(GraphicsManager.getColor(GraphicsManager.GraphicConstant.GRID));
    l.setInteractive(false);
    gridLines.add(l);

    return gridLines;
  }
  
  /**
   * Counts occupied cells, so a component placed in two cells is counted twice.
   */
  public int getNumberOfComponents() {
    int componentCount = 0;
    for (int row = 0; row < getRows(); row++) {
      for (int col = 0; col < getCols(); col++) {
        if (isOccupied(row, col))
          componentCount++;
      }
    }
    return componentCount;
  }
  
  /**
    * 0-based row and cell
    */
  public Object getComponent(int row, int cell) {
    Object returnObject = null;
    returnObject = grid[row][cell].getOccupant();
    return returnObject;
  }
  
  public int getGridX_offset() {
   return  gridX_offset;
  }
  
  public int getGridY_offset() {
   return  gridY_offset;
  }
  
  public int getWidth() {
    return cols * cellWidth;
  }

  public int getHeight() {
    return rows * cellHeight;
  }
  
   /**
  * Resizes the grid to the specified number of rows and cols.
  * Cells inside both the old and the new bounds are kept.
  */
  public void resizeGrid(int newRows, int newColumns) {
    // Keeps cells in the overlap of old and new sizes; new cells are created empty and rows, cols,
    // resolution and cell locations are updated.
    if(newRows >= 0 && newColumns >= 0) {
      // The overlap of the old and new sizes; only cells inside it keep their Cell objects and
      // occupants.
      int maxRows = (rows < newRows)? rows: newRows;
      int maxColumns = (cols < newColumns)? cols: newColumns;
      
      // Zero rows or columns are accepted and give an empty array; cells outside the overlap are
      // dropped.
      Cell[][] tempGrid = new Cell[newRows][newColumns];
      for(int currentRow = 0; currentRow < maxRows; currentRow++) {
        for(int currentCol = 0; currentCol < maxColumns; currentCol++) {
          tempGrid[currentRow][currentCol] = grid[currentRow][currentCol];
        }
      }
      for(int currentRow = 0; currentRow < newRows; currentRow++) {
        for(int currentCol = 0; currentCol < newColumns; currentCol++) {
          if (tempGrid[currentRow][currentCol] == null)
            tempGrid[currentRow][currentCol] = new Cell();
        }
      }
      
      grid = tempGrid;
      rows = newRows;
      cols = newColumns;
      // Called after rows and cols are assigned, because resizeCell derives the resolution from
      // them and setCoordinates walks the new array.
      resizeCell(cellWidth, cellHeight);
    } else {
      throw new IllegalArgumentException("Row and column parameters must be >= 0");
    }
  }

  /**
   * Prints one text line per row: '#' for an empty cell, otherwise the first character of the
   * occupant's toString. An empty toString throws StringIndexOutOfBoundsException.
   */
  public void debugPrint() {
    for (int i = 0; i < rows; i++) {
      for (int j = 0; j < cols; j++) {
        Object o = grid[i][j].getOccupant();
        if (o == null)
          System.out.print("#");
        else System.out.print(o.toString().charAt(0));
      }
      System.out.println();
    }
  }
}
