package com.jalnovel.tools.zui.lib;

import com.jalnovel.tools.zui.engine.Orientation;
import com.jalnovel.tools.zui.engine.Rotation;
import com.jalnovel.tools.zui.engine.ZuiUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The CircularFillPattern is a class that can be sub-classed off of where desired, or used on its own. It creates a
 * 7x5 GridManager that is locked down to the confines of the circular grid as documented by the below grid. When it is
 * instantiated, an internal registry is used to specify which spaces in the grid can be occupied. As objects are
 * assigned to this grid, the spaces are 'locked' down, and can't be taken again.
 */
public class CircularFillPattern<T> extends GridManager<T> {
    /**
     * Bit flags, so sides can be combined with OR, for example TOP|LEFT gives 5.
     */
    public static final int NONE = 0;
    public static final int TOP = 1;
    public static final int BOTTOM = 2;
    public static final int LEFT = 4;
    public static final int RIGHT = 8;

    /*
     * This is the CircularFillPattern "key" (row, column). The NORTH_EAST, NORTH_WEST and so on direction labels are
     * used to refer to the positions in the grid that will be used.
     * 
     *       0    1    2    3    4
     * 0   [  ] [  ] [N ] [  ] [  ]
     * 1   [NW] [  ] [  ] [  ] [NE]
     * 2   [  ] [  ] [  ] [  ] [  ]
     * 3   [W ] [  ] [C ] [  ] [E ]
     * 4   [  ] [  ] [  ] [  ] [  ]
     * 5   [SW] [  ] [  ] [  ] [SE]
     * 6   [  ] [  ] [S ] [  ] [  ]
     */

    private final Map<Orientation, Cell> cellMap = new HashMap<>();
    private boolean overlapProtection = true; // When set, a taken cell falls back to its neighbouring orientations.

    private static final int ROW_NUM = 7;
    private static final int COL_NUM = 5;

    public CircularFillPattern(final int originX, final int originY) {
        this(originX, originY, true);
    }

    public CircularFillPattern(final int originX, final int originY, boolean overlapProtection) {
        super(ROW_NUM, COL_NUM, originX, originY);

        // Only these nine cells become useable; the rest of the 7x5 grid stays unusable.
        cellMap.put(Orientation.NORTH, getCellAndSetUseability(0, 2, true));
        cellMap.put(Orientation.NORTH_EAST, getCellAndSetUseability(1, 4, true));
        cellMap.put(Orientation.EAST, getCellAndSetUseability(3, 4, true));
        cellMap.put(Orientation.SOUTH_EAST, getCellAndSetUseability(5, 4, true));
        cellMap.put(Orientation.SOUTH, getCellAndSetUseability(6, 2, true));
        cellMap.put(Orientation.SOUTH_WEST, getCellAndSetUseability(5, 0, true));
        cellMap.put(Orientation.WEST, getCellAndSetUseability(3, 0, true));
        cellMap.put(Orientation.NORTH_WEST, getCellAndSetUseability(1, 0, true));
        cellMap.put(Orientation.CENTER, getCellAndSetUseability(3, 2, true));

        this.overlapProtection = overlapProtection;

    }

    @Deprecated
    public CircularFillPattern(final int rowNum, final int colNum, final int originX, final int originY,
                               final int unitSize) {
        this(originX, originY);
    }

    /**
     * The grid may return null for an out-of-range row or column; null is then stored in the map
     * and skipped later.
     */
    private Cell getCellAndSetUseability(int row, int col, boolean use) {
        // This is a simple helper method to reduce code, and increase readability. 

        Cell c = getCell(row, col);
        if (c != null) {
            c.setUseable(use);
        }

        return c;
    }

    /**
     * After clear, every orientation lookup returns null until a new pattern is built.
     */
    public void clear() {
        cellMap.clear();
    }

    /**
     * Frees every mapped cell again; null entries left by getCellAndSetUseability are skipped.
     */
    public void reset() {
        for (Iterator<?> iterator = ZuiUtils.cleanCollectionOfNulls(cellMap.values(), true).iterator(); iterator
                .hasNext();) {
            Cell c = (Cell) iterator.next();
            c.setUseable(true);
        }
    }

    private Cell getCellAtOrientation(Orientation orientation) {
        if (orientation == null) {
            return null;
        }

        // Without protection the exact cell is returned even if it is already taken, and it is
        // still marked taken.
        if (overlapProtection == false) {
            Cell c = cellMap.get(orientation);
            if (c != null) {
                c.setUseable(false);
                return c;
            }
            return null;
        }

        // Fallback order is the requested direction, then 45 degrees clockwise, then 315 degrees
        // clockwise, that is 45 degrees anticlockwise.
        Orientation[] positions =
            { orientation, orientation.getNewOrientation(Rotation.CLOCKWISE_45),
             orientation.getNewOrientation(Rotation.CLOCKWISE_315) };

        // The first free cell found is claimed; if all three are taken the result is null.
        for (Orientation o : positions) {
            Cell c = cellMap.get(o);
            if (c != null) {
                if (c.isUseable() == true) {
                    c.setUseable(false);
                    return c;
                }
            }
        }

        return null;
    }

    /**
     * Claims a cell, so repeated calls for the same orientation move on to its neighbours and then
     * return null.
     */
    public Coordinate getCoordinateForPosition(Orientation orientation) {
        Cell c = getCellAtOrientation(orientation);
        if (c != null) {
            Coordinate loc = c.getLocation();
            if (loc != null) {
                // A copy is returned so callers cannot move the grid cell.
                return new Coordinate(loc);
            }
        }
        return null;
    }

}
