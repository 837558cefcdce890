package craft.base.fwk.gui.graphics.lib;

/**
 * One position in a grid, with an optional occupant and a connection side. It starts out not
 * useable, with side 0.
 */
public class Cell
{
	/**
	 * Represents the location of the cell within a grid
	 */
	private Coordinate location;
	
	/**
	 * References whatever object currently occupies that cell, if any
	 */
	private Object occupant;
	
	/**
	 * Side to expose for connections, if applicable.
	 */
	private int side;
	
	private boolean useable = false;
	
	/**
	 * Default constructor
	 */
	public Cell()
	{
		location = new Coordinate(0,0);
		occupant = null;
	}
	
	/**
	 * Constructor for setting location explicitly
	 * 
	 * @param co Coordinate to put cell at
	 */
	public Cell(Coordinate co)
	{
		// Copies the coordinates, so changes to co afterwards do not move the cell; a null co
		// throws.
		location = new Coordinate(co.getX(), co.getY());
		occupant = null;
	}
	
	/**
	 * Returns the location data for the Cell
	 * 
	 * @return the location
	 */
	public Coordinate getLocation() {
		return location;
	}
	
	/**
	 * Sets the location value for the Cell.  Only the x and y values are 
	 * copied into the existing location.
	 * 
	 * @param location the location to set
	 */
	public void setLocation(Coordinate location) {
		// Mutates the Coordinate already held in place of replacing it, so a Coordinate returned
		// earlier by getLocation sees the new values.
		this.location.setX(location.getX());
		this.location.setY(location.getY());
	}
	
	/**
	 * Returns the object occupying the cell, if any
	 * 
	 * @return the occupant
	 */
	public Object getOccupant() {
		return occupant;
	}
	
	/**
	 * Set the occupant
	 * 
	 * @param occupant the occupant to set
	 */
	public void setOccupant(Object occupant) {
		this.occupant = occupant;
	}
	
	/**
	 * @return the useable
	 */
	public boolean isUseable() {
		return useable;
	}

	/**
	 * @param useable the useable to set
	 */
	public void setUseable(boolean useable) {
		this.useable = useable;
	}
	
	/**
	 * @return the side
	 */
	public int getSide() {
		return side;
	}
	
	/**
	 * Side to expose for connections, if applicable.
	 * 
	 * @param side the side to set
	 */
	public void setSide(int side) {
		this.side = side;
	}
	
	


}
