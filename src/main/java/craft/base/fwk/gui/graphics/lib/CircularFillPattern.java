/*
 * Lays out up to nine shelves on a GridManager grid by mapping each Orientation to one fixed cell:
 * eight around the border and one in the middle. The constructor enables each of those cells in
 * the grid and tags it with the side it exposes. addShelf reads a shelf's external position,
 * places the shelf in the grid at the matching cell and also records it in components, which
 * remove, clear and getComponents rely on. The grid and that list are updated together so they
 * stay in step.
 */
package craft.base.fwk.gui.graphics.lib;

import craft.base.fwk.gui.graphics.engine.Orientation;
import craft.cpl.fwk.gui.graphics.lib.CplShelf;

import java.util.ArrayList;

/**
 * Fixed arrangement of nine cells in the grid, one for each Orientation:
 * the eight compass positions around the edges plus the center.
 */
public class CircularFillPattern extends GridManager {
	
	/**
	 * The side values are distinct bits (1, 2, 4, 8), so they can be combined with | and tested
	 * with &.
	 */
	public static final int NONE = 0;
	public static final int TOP = 1;
	public static final int BOTTOM = 2;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	
	
	/**
	 * Holds every shelf added, in insertion order; remove touches the grid only for objects found
	 * here.
	 */
	ArrayList<Object> components = new ArrayList<Object>();
	
	
	//Specific cells that we expect to need to reference
	private Cell northCell		 = new Cell(new Coordinate(0,2));
	
	private Cell northEastCell;
	private Cell eastCell;
	private Cell southEastCell;
	private Cell southCell;
	private Cell southWestCell;
	private Cell westCell;
	private Cell northWestCell;	
	
	private Cell centerCell;
	

	
	
	public CircularFillPattern(int rowSize, int colSize, int cellWidth, int cellHeight, int excludedSides)
	{
		super(rowSize,colSize,cellWidth,cellHeight);
		
		// northCell comes from its field initializer, which Java runs after the super call and
		// before this body, so it already exists when it is enabled here.
		tempEnableCell(northCell);
		northCell.setSide(TOP);
		
	
		
		
		// The fixed positions span x 0 to 6 and y 0 to 4, with the center at (3,2) and the border
		// cells at x 0, 1, 3, 5 and 6.
		northEastCell    = new Cell(new Coordinate(1,4));
		tempEnableCell(northEastCell);
		northEastCell.setSide(RIGHT);
		
		eastCell         = new Cell(new Coordinate(3,4));
		tempEnableCell(eastCell);
		eastCell.setSide(RIGHT);
		
		southEastCell    = new Cell(new Coordinate(5,4));
		tempEnableCell(southEastCell);
		southEastCell.setSide(RIGHT);
		
		southCell        = new Cell(new Coordinate(6,2));
		tempEnableCell(southCell);
		southCell.setSide(BOTTOM);
		
		southWestCell    = new Cell(new Coordinate(5,0));
		tempEnableCell(southWestCell);
		southWestCell.setSide(LEFT);
		
		westCell         = new Cell(new Coordinate(3,0));
		tempEnableCell(westCell);	
		westCell.setSide(LEFT);
		
		northWestCell    = new Cell(new Coordinate(1,0));
		tempEnableCell(northWestCell);	
		northWestCell.setSide(LEFT);
		
		centerCell = new Cell(new Coordinate(3,2));
		tempEnableCell(centerCell);	
		centerCell.setSide(LEFT);
	}
	
	
	
	/**
	 * Enables the grid cell at the given cell's location; a null cell is ignored.
	 */
	public void tempEnableCell(Cell cell) {
		if (cell == null) return;
		this.enableCell(cell.getLocation().getX(), cell.getLocation().getY());
	}
	
	
	/**
	 * Gets the cell matching the shelf's external position.
	 * @param shelf shelf to look up
	 * @return Cell object, or null if shelf is null
	 */
	public Cell getCellForShelf(CplShelf shelf) {
		Cell cell = null;
		if (shelf == null) return cell;
		Orientation shelfPosition = shelf.getExternalPosition();
		cell = getCellAtOrientation(shelfPosition);
		return cell;
	}
	
	
	
	/**
	 * clear the pattern of all currently stored shelves
	 */
	public void clear() {
		// Walks all nine orientations and removes whatever the grid holds at each cell, then
		// empties the list.
		Orientation[] orientArray = new Orientation[]{Orientation.NORTH_WEST, Orientation.NORTH, Orientation.NORTH_EAST, Orientation.WEST, Orientation.CENTER,
    	    	  Orientation.EAST, Orientation.SOUTH_WEST, Orientation.SOUTH, Orientation.SOUTH_EAST};
    	for (Orientation currentOrient : orientArray) {		
    		Cell currentCell = getCellAtOrientation(currentOrient);	
    		removeLayoutComponent(currentCell.getLocation().getX(),currentCell.getLocation().getY());
    	}    
		components.clear();
	}
	
	
	/**
	 * Gets the cell corresponding to the given orientation.
	 * @param orient Orientation to find cell for
	 * @return Cell object
	 */
	private Cell getCellAtOrientation(Orientation orient) {
		
		// Any orientation not listed falls back to the center cell; a null orient throws
		// NullPointerException.
		if (orient.equals(Orientation.NORTH))		return northCell;
		if (orient.equals(Orientation.NORTH_EAST))	return northEastCell;		
		if (orient.equals(Orientation.EAST))		return eastCell;		
		if (orient.equals(Orientation.SOUTH_EAST))	return southEastCell;		
		if (orient.equals(Orientation.SOUTH))		return southCell;		
		if (orient.equals(Orientation.SOUTH_WEST))	return southWestCell;		
		if (orient.equals(Orientation.WEST))		return	westCell;			
		if (orient.equals(Orientation.NORTH_WEST))	return northWestCell;	
		if (orient.equals(Orientation.CENTER))	    return centerCell;
		
		return centerCell; //default to center
	}
	
	
	/**
	 * Turns an orientation into its cell, then asks GridManager for the Coordinate at that cell's
	 * grid location.
	 */
	public Coordinate getCoordinateForPosition(Orientation shelfPosition) {
		Cell cell = getCellAtOrientation(shelfPosition);
		Coordinate co = cell.getLocation();
		return super.getCoordinate(co.getX(), co.getY());
	}
	
	
	/**
	 * A null shelf throws here, unlike in getCellForShelf. This always returns true; two shelves
	 * with the same position both target the same cell and both stay in components.
	 */
	public boolean addShelf(CplShelf shelf) {
	    Orientation shelfPosition = shelf.getExternalPosition();
		Cell shelfCell = getCellAtOrientation(shelfPosition);
		super.addLayoutComponent(shelfCell.getLocation().getX(), shelfCell.getLocation().getY(), shelf);
		components.add(shelf);
		
		return true;
	}
	
	
	public boolean add(CplShelf shelf) {
		return addShelf(shelf);
	}
	
	
	/**
	 * An object not in the list returns false without touching the grid.
	 */
	public boolean remove(Object component) {
		if (components.remove(component)) {
			super.removeLayoutComponent(component);
			return true;
		}
		return false;		
		
	}



	/**
	 * Returns a new array, so changes to it do not affect the pattern.
	 */
	public Object[] getComponents() {
		return components.toArray();
	}
}
