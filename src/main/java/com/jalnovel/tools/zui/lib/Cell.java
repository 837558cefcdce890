package com.jalnovel.tools.zui.lib;

/**
 * A Cell is a data structure that contains a coordinate pair that is used to relate its location in the parent grid,
 * and an object of type T that represents what's assigned to that particular part of the grid.
 */
public class Cell<T> {
    private boolean useable = false; // Cells aren't usable unless explicitly set.
    private Coordinate location;
    private T occupant;
    private int side;

    /**
     * Default constructor for Cell.
     */
    public Cell() {
        location = new Coordinate(0, 0);
        occupant = null;
    }

    /**
     * Creates a Cell located at a copy of the given coordinate.
     */
    public Cell(final Coordinate loc) {
        // The coordinate is copied, so later changes to loc do not move this cell.
        location = new Coordinate(loc.getX(), loc.getY());
        occupant = null;
    }

    /**
     * This is just a getter for the location of the Cell.
     */
    public Coordinate getLocation() {
        // Returns the live location object; changing it moves the cell despite the caution on
        // setLocation.
        return location;
    }

    /**
     * CAUTION!!! Cells being generated based off of the grid should NEVER have their location changed. The values of
     * the given coordinate are copied into this Cell's location.
     */
    public void setLocation(final Coordinate location) {
        // Values are copied into the existing object, so anyone holding the returned location sees
        // the change.
        this.location.setX(location.getX());
        this.location.setY(location.getY());
    }

    public T getOccupant() {
        return occupant;
    }

    public void setOccupant(final T occupant) {
        this.occupant = occupant;
    }

    public boolean isUseable() {
        return useable;
    }

    /**
     * Useable marks availability; fill patterns clear it once a cell is claimed.
     */
    public void setUseable(boolean value) {
        useable = value;
    }

    public int getSide() {
        return side;
    }

    public void setSide(int side) {
        this.side = side;
    }

}
