package com.jalnovel.tools.zui.engine.visualelements;

import java.awt.geom.GeneralPath;
import java.util.ArrayList;

/**
 * Utility class that is only used internally by the ZUI when parsing a
 * path string.
 * 
 */
class PathCommand {
    /** The different types of path commands handled. */
    public enum PathType {
        /**
         * Starts a new subpath; reads values 0 and 1 as x and y, so the command must hold at least
         * two values or get throws IndexOutOfBoundsException.
         */
        M {
            @Override
            void addToPath(GeneralPath path, ArrayList<Float> values,
                    float xOffset, float yOffset) {
                // The offsets are added to every coordinate, so an offset of (10, 5) turns "M 1 2"
                // into a move to (11, 7).
                path.moveTo(values.get(0) + xOffset, values.get(1) + yOffset);
            }
        },
        /**
         * Draws a straight segment from the current point; needs two values and a prior M, since
         * GeneralPath rejects lineTo with no current point.
         */
        L {
            @Override
            void addToPath(GeneralPath path, ArrayList<Float> values,
                    float xOffset, float yOffset) {
                path.lineTo(values.get(0) + xOffset, values.get(1) + yOffset);
            }
        },
        /**
         * Cubic Bezier: values 0 to 3 are the two control points and 4 to 5 the end point, so six
         * values are needed; extra values are ignored.
         */
        C {
            @Override
            void addToPath(GeneralPath path, ArrayList<Float> values,
                    float xOffset, float yOffset) {
                path.curveTo(values.get(0) + xOffset, values.get(1) + yOffset,
                        values.get(2) + xOffset, values.get(3) + yOffset,
                        values.get(4) + xOffset, values.get(5) + yOffset);
            }
        },
        /**
         * Quadratic curve: values 0 to 1 are the control point and 2 to 3 the end point; fewer
         * than four values throws.
         */
        Q {
            @Override
            void addToPath(GeneralPath path, ArrayList<Float> values,
                    float xOffset, float yOffset) {
                path.quadTo(values.get(0) + xOffset, values.get(1) + yOffset,
                        values.get(2) + xOffset, values.get(3) + yOffset);
            }
        };

        /** Adds the path command onto the GeneralPath object.
         * 
         * @param path
         *            the GeneralPath to add the command to
         * @param values
         *            the values associated with this command
         * @param xOffset
         *            the amount to offset the x coordinates by
         * @param yOffset
         *            the amount to offset the y coordinates by
         */
        abstract void addToPath(GeneralPath path, ArrayList<Float> values,
                float xOffset, float yOffset);
    }

    /** The type of this command. */
    private PathType type;

    /** The values associated with this command. */
    private ArrayList<Float> values = new ArrayList<Float>();

    /** Creates a new PathCommand object.
     * 
     * @param type
     *            The type of this command
     */
    public PathCommand(PathType type) {
        this.type = type;
    }

    /** Adds a value to the end of the list of values associated with this
     * command.
     * 
     * @param value
     *            the value to add
     */
    public void addCoordinate(float value) {
        values.add(value);
    }

    /** Gets the list of values associated with this command.
     * 
     * @return the list of values associated with this command
     */
    public ArrayList<Float> getValues() {
        // Returns the live list, so changes made by the caller alter this command.
        return values;
    }

    /** Gets the type of this command.
     * 
     * @return the type of this command
     */
    public PathType getType() {
        return type;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Prints only the values, not the type, so an M and an L with the same numbers print
        // alike.
        return values.toString();
    }
}
