package com.jalnovel.tools.zui.lib;

import static org.junit.Assert.assertEquals;

import com.jalnovel.tools.zui.engine.Orientation;

import org.junit.Test;

/**
 * What GridManager.main and CoordinateHelper.main print: a component placed in a grid cell, and
 * the orientation of one rectangle relative to another.
 */
public class LayoutHelpersTest {

	@Test
	public void gridPlacesAComponentAtItsCellCorner() {
		GridManager<String> grid = new GridManager<String>(4, 4, 10, 10);
		grid.setGridOffset(5, 0);
		// Arguments are row then column. x = offset 5 + column 2 × 10 = 25, and y = 0 + row 1 × 10
		// = 10.
		grid.addLayoutComponent(1, 2, "x");
		assertEquals("x", grid.getComponent(1, 2));
		assertEquals(25, grid.getCoordinate("x").getX());
		assertEquals(10, grid.getCoordinate("x").getY());
	}

	@Test
	public void relativeOrientationOfNeighbours() {
		// Identical values give CENTER. Changing only the first value from 20 to 0 gives EAST, and
		// changing only the second gives SOUTH.
		assertEquals(Orientation.EAST, CoordinateHelper.getRelativeOrientation(0, 20, 20, 20, 4));
		assertEquals(Orientation.SOUTH, CoordinateHelper.getRelativeOrientation(20, 0, 20, 20, 4));
		assertEquals(Orientation.CENTER, CoordinateHelper.getRelativeOrientation(20, 20, 20, 20, 4));
	}
}
