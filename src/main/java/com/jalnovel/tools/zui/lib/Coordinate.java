package com.jalnovel.tools.zui.lib;

/**
 * An integer x, y position in canvas coordinates.
 */
public class Coordinate {
	private int x;
	private int y;

	public Coordinate(int x, int y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Copies the given coordinate.
	 */
	public Coordinate(Coordinate other) {
		this(other.x, other.y);
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	/**
	 * Returns the point halfway between this coordinate and the other one, rounded down.
	 */
	public Coordinate getMiddleCoordinate(Coordinate other) {
		// floorDiv rounds toward negative infinity, so the middle of x = -3 and x = 0 is -2, where
		// plain division would give -1.
		return new Coordinate(Math.floorDiv(x + other.x, 2), Math.floorDiv(y + other.y, 2));
	}
}
