/*
 * Models the eight compass points plus CENTER and UNKNOWN, each constant overriding three methods
 * with its own lookup tables. Angles grow clockwise from EAST at 0 in steps of π/4.
 * getNewOrientation turns a point clockwise by a Rotation, and getRotation gives the clockwise
 * Rotation from this point to another, so for any two compass points a and b,
 * a.getNewOrientation(a.getRotation(b)) returns b. Both tables follow the rule that the result's
 * theta equals this THETA plus the Rotation's theta, taken modulo 2π. CENTER and UNKNOWN ignore
 * their argument, and the static convertToRadians walks a fixed clockwise list to reach the same
 * angles as getTheta.
 */
package com.jalnovel.tools.zui.engine;

/**
 * <p>Enumeration type that defines the 8 required cardinal/inter-cardinal
 * directions as well as CENTER that handles the trivial case. Each 
 * Orientation object has a value associated with it that is in radians.
 * This is then used for rotation of objects by their relative 
 * orientation with respect to another object. The Orientation class
 * can also be used to rotate a single object by 45 degree increments.</p> 
 * 
 */
public enum Orientation {
    /**
     * Each constant carries its own THETA field and switch tables, so adding or reordering
     * constants never shifts the angles, but any new compass point needs a row in every other
     * constant's tables.
     */
    NORTH {
        // NORTH lies three clockwise quarter-turns past EAST, so it sits at 3π/2 here and not at
        // π/2.
        private final double THETA = 3.0 * Math.PI/2.0;
        @Override
        public Orientation getNewOrientation(final Rotation newRotation) {
            // Each row advances one compass point per 45 degrees; for example, CLOCKWISE_90 gives
            // 3π/2 + π/2 = 2π, which wraps to 0, EAST.
            switch(newRotation) {
                case NONE:
                    return Orientation.NORTH;
                case CLOCKWISE_45:
                    return Orientation.NORTH_EAST;
                case CLOCKWISE_90:
                    return Orientation.EAST;
                case CLOCKWISE_135:
                    return Orientation.SOUTH_EAST;
                case CLOCKWISE_180:
                    return Orientation.SOUTH;
                case CLOCKWISE_225:
                    return Orientation.SOUTH_WEST;
                case CLOCKWISE_270:
                    return Orientation.WEST;
                case CLOCKWISE_315:
                    return Orientation.NORTH_WEST;
                // A Rotation with no case maps to UNKNOWN, and from UNKNOWN any further turn stays
                // UNKNOWN.
                default:
                    return Orientation.UNKNOWN;
            }
        }
        @Override
        public Rotation getRotation(final Orientation newDirection) {
            // Reverse of the table above: the answer is always a clockwise amount from NONE up to
            // CLOCKWISE_315, so NORTH to NORTH_WEST gives CLOCKWISE_315 and not a 45 degree turn
            // the other way.
            switch(newDirection) {
                case NORTH:
                    return Rotation.NONE;
                case NORTH_EAST:
                    return Rotation.CLOCKWISE_45;
                case EAST:
                    return Rotation.CLOCKWISE_90;
                case SOUTH_EAST:
                    return Rotation.CLOCKWISE_135;
                case SOUTH:
                    return Rotation.CLOCKWISE_180;
                case SOUTH_WEST:
                    return Rotation.CLOCKWISE_225;
                case WEST:
                    return Rotation.CLOCKWISE_270;
                case NORTH_WEST:
                    return Rotation.CLOCKWISE_315;
                // CENTER and UNKNOWN as targets fall through to NONE; a null newDirection makes
                // the switch throw NullPointerException before any case is tried.
                default:
                    return Rotation.NONE;
            }
        }
        @Override
        public double getTheta() {
            // Returns this constant's fixed field; it is the value convertToRadians also reaches
            // for the same point.
            return THETA;
        }
    },
    /**
     * Sits one step counter-clockwise of EAST, so its turns wrap through 2π sooner than any other
     * point's.
     */
    NORTH_EAST {
        // 7π/4 is the last step before EAST's 0 repeats at 2π.
        private final double THETA = 7.0 * Math.PI/4.0;
        @Override
        public Orientation getNewOrientation(final Rotation newRotation) {
            // Worked case: CLOCKWISE_135 gives 7π/4 + 3π/4 = 5π/2, and modulo 2π that is π/2,
            // SOUTH.
            switch(newRotation) {
                case NONE:
                    return Orientation.NORTH_EAST;
                case CLOCKWISE_45:
                    return Orientation.EAST;
                case CLOCKWISE_90:
                    return Orientation.SOUTH_EAST;
                case CLOCKWISE_135:
                    return Orientation.SOUTH;
                case CLOCKWISE_180:
                    return Orientation.SOUTH_WEST;
                case CLOCKWISE_225:
                    return Orientation.WEST;
                case CLOCKWISE_270:
                    return Orientation.NORTH_WEST;
                case CLOCKWISE_315:
                    return Orientation.NORTH;
                default:
                    return Orientation.UNKNOWN;
            }
        }
        @Override
        public Rotation getRotation(final Orientation newDirection) {
            // NORTH needs (3π/2 − 7π/4) modulo 2π = 7π/4, hence CLOCKWISE_315.
            switch(newDirection) {
                case NORTH:
                    return Rotation.CLOCKWISE_315;
                case NORTH_EAST:
                    return Rotation.NONE;
                case EAST:
                    return Rotation.CLOCKWISE_45;
                case SOUTH_EAST:
                    return Rotation.CLOCKWISE_90;
                case SOUTH:
                    return Rotation.CLOCKWISE_135;
                case SOUTH_WEST:
                    return Rotation.CLOCKWISE_180;
                case WEST:
                    return Rotation.CLOCKWISE_225;
                case NORTH_WEST:
                    return Rotation.CLOCKWISE_270;
                default:
                    return Rotation.NONE;
            }
        }
        @Override
        public double getTheta() {
            return THETA;
        }
    },
    EAST {
        // EAST is the zero of the angle scale and the first entry in convertToRadians' walk.
        private final double THETA = 0.0;
        @Override
        public Orientation getNewOrientation(final Rotation newRotation) {
            switch(newRotation) {
                case NONE:
                    return Orientation.EAST;
                case CLOCKWISE_45:
                    return Orientation.SOUTH_EAST;
                case CLOCKWISE_90:
                    return Orientation.SOUTH;
                case CLOCKWISE_135:
                    return Orientation.SOUTH_WEST;
                case CLOCKWISE_180:
                    return Orientation.WEST;
                case CLOCKWISE_225:
                    return Orientation.NORTH_WEST;
                case CLOCKWISE_270:
                    return Orientation.NORTH;
                case CLOCKWISE_315:
                    return Orientation.NORTH_EAST;
                default:
                    return Orientation.UNKNOWN;
            }
        }
        @Override
        public Rotation getRotation(final Orientation newDirection) {
            // Because EAST's THETA is 0, each row's rotation angle equals the target's own THETA,
            // e.g. SOUTH_WEST gives CLOCKWISE_135, that is 3π/4.
            switch(newDirection) {
                case NORTH:
                    return Rotation.CLOCKWISE_270;
                case NORTH_EAST:
                    return Rotation.CLOCKWISE_315;
                case EAST:
                    return Rotation.NONE;
                case SOUTH_EAST:
                    return Rotation.CLOCKWISE_45;
                case SOUTH:
                    return Rotation.CLOCKWISE_90;
                case SOUTH_WEST:
                    return Rotation.CLOCKWISE_135;
                case WEST:
                    return Rotation.CLOCKWISE_180;
                case NORTH_WEST:
                    return Rotation.CLOCKWISE_225;
                default:
                    return Rotation.NONE;
            }
        }
        @Override
        public double getTheta() {
            return THETA;
        }
    },
    SOUTH_EAST {
        // One clockwise step past EAST.
        private final double THETA = Math.PI/4.0;
        @Override
        public Orientation getNewOrientation(final Rotation newRotation) {
            switch(newRotation) {
                case NONE:
                    return Orientation.SOUTH_EAST;
                case CLOCKWISE_45:
                    return Orientation.SOUTH;
                case CLOCKWISE_90:
                    return Orientation.SOUTH_WEST;
                case CLOCKWISE_135:
                    return Orientation.WEST;
                case CLOCKWISE_180:
                    return Orientation.NORTH_WEST;
                case CLOCKWISE_225:
                    return Orientation.NORTH;
                case CLOCKWISE_270:
                    return Orientation.NORTH_EAST;
                case CLOCKWISE_315:
                    return Orientation.EAST;
                default:
                    return Orientation.UNKNOWN;
            }
        }
        @Override
        public Rotation getRotation(final Orientation newDirection) {
            // Worked case: NORTH needs (3π/2 − π/4) modulo 2π = 5π/4, hence CLOCKWISE_225.
            switch(newDirection) {
                case NORTH:
                    return Rotation.CLOCKWISE_225;
                case NORTH_EAST:
                    return Rotation.CLOCKWISE_270;
                case EAST:
                    return Rotation.CLOCKWISE_315;
                case SOUTH_EAST:
                    return Rotation.NONE;
                case SOUTH:
                    return Rotation.CLOCKWISE_45;
                case SOUTH_WEST:
                    return Rotation.CLOCKWISE_90;
                case WEST:
                    return Rotation.CLOCKWISE_135;
                case NORTH_WEST:
                    return Rotation.CLOCKWISE_180;
                default:
                    return Rotation.NONE;
            }
        }
        @Override
        public double getTheta() {
            return THETA;
        }
    },
    SOUTH {
        // Two clockwise steps past EAST.
        private final double THETA = Math.PI/2.0;
        @Override
        public Orientation getNewOrientation(final Rotation newRotation) {
            switch(newRotation) {
                case NONE:
                    return Orientation.SOUTH;
                case CLOCKWISE_45:
                    return Orientation.SOUTH_WEST;
                case CLOCKWISE_90:
                    return Orientation.WEST;
                case CLOCKWISE_135:
                    return Orientation.NORTH_WEST;
                case CLOCKWISE_180:
                    return Orientation.NORTH;
                case CLOCKWISE_225:
                    return Orientation.NORTH_EAST;
                case CLOCKWISE_270:
                    return Orientation.EAST;
                case CLOCKWISE_315:
                    return Orientation.SOUTH_EAST;
                default:
                    return Orientation.UNKNOWN;
            }
        }
        @Override
        public Rotation getRotation(final Orientation newDirection) {
            // The opposite point, NORTH, is always CLOCKWISE_180 away, and the table is symmetric
            // with NORTH's row for SOUTH.
            switch(newDirection) {
                case NORTH:
                    return Rotation.CLOCKWISE_180;
                case NORTH_EAST:
                    return Rotation.CLOCKWISE_225;
                case EAST:
                    return Rotation.CLOCKWISE_270;
                case SOUTH_EAST:
                    return Rotation.CLOCKWISE_315;
                case SOUTH:
                    return Rotation.NONE;
                case SOUTH_WEST:
                    return Rotation.CLOCKWISE_45;
                case WEST:
                    return Rotation.CLOCKWISE_90;
                case NORTH_WEST:
                    return Rotation.CLOCKWISE_135;
                default:
                    return Rotation.NONE;
            }
        }
        @Override
        public double getTheta() {
            return THETA;
        }
    },
    SOUTH_WEST {
        // Three clockwise steps past EAST.
        private final double THETA = 3.0 * Math.PI/4.0;
        @Override
        public Orientation getNewOrientation(final Rotation newRotation) {
            // Worked case: CLOCKWISE_225 gives 3π/4 + 5π/4 = 2π, which wraps to 0, EAST.
            switch(newRotation) {
                case NONE:
                    return Orientation.SOUTH_WEST;
                case CLOCKWISE_45:
                    return Orientation.WEST;
                case CLOCKWISE_90:
                    return Orientation.NORTH_WEST;
                case CLOCKWISE_135:
                    return Orientation.NORTH;
                case CLOCKWISE_180:
                    return Orientation.NORTH_EAST;
                case CLOCKWISE_225:
                    return Orientation.EAST;
                case CLOCKWISE_270:
                    return Orientation.SOUTH_EAST;
                case CLOCKWISE_315:
                    return Orientation.SOUTH;
                default:
                    return Orientation.UNKNOWN;
            }
        }
        @Override
        public Rotation getRotation(final Orientation newDirection) {
            switch(newDirection) {
                case NORTH:
                    return Rotation.CLOCKWISE_135;
                case NORTH_EAST:
                    return Rotation.CLOCKWISE_180;
                case EAST:
                    return Rotation.CLOCKWISE_225;
                case SOUTH_EAST:
                    return Rotation.CLOCKWISE_270;
                case SOUTH:
                    return Rotation.CLOCKWISE_315;
                case SOUTH_WEST:
                    return Rotation.NONE;
                case WEST:
                    return Rotation.CLOCKWISE_45;
                case NORTH_WEST:
                    return Rotation.CLOCKWISE_90;
                default:
                    return Rotation.NONE;
            }
        }
        @Override
        public double getTheta() {
            return THETA;
        }
    },
    WEST {
        // Four steps past EAST, halfway round.
        private final double THETA = Math.PI;
        @Override
        public Orientation getNewOrientation(final Rotation newRotation) {
            switch(newRotation) {
                case NONE:
                    return Orientation.WEST;
                case CLOCKWISE_45:
                    return Orientation.NORTH_WEST;
                case CLOCKWISE_90:
                    return Orientation.NORTH;
                case CLOCKWISE_135:
                    return Orientation.NORTH_EAST;
                case CLOCKWISE_180:
                    return Orientation.EAST;
                case CLOCKWISE_225:
                    return Orientation.SOUTH_EAST;
                case CLOCKWISE_270:
                    return Orientation.SOUTH;
                case CLOCKWISE_315:
                    return Orientation.SOUTH_WEST;
                default:
                    return Orientation.UNKNOWN;
            }
        }
        @Override
        public Rotation getRotation(final Orientation newDirection) {
            // Worked case: NORTH needs (3π/2 − π) = π/2, hence CLOCKWISE_90.
            switch(newDirection) {
                case NORTH:
                    return Rotation.CLOCKWISE_90;
                case NORTH_EAST:
                    return Rotation.CLOCKWISE_135;
                case EAST:
                    return Rotation.CLOCKWISE_180;
                case SOUTH_EAST:
                    return Rotation.CLOCKWISE_225;
                case SOUTH:
                    return Rotation.CLOCKWISE_270;
                case SOUTH_WEST:
                    return Rotation.CLOCKWISE_315;
                case WEST:
                    return Rotation.NONE;
                case NORTH_WEST:
                    return Rotation.CLOCKWISE_45;
                default:
                    return Rotation.NONE;
            }
        }
        @Override
        public double getTheta() {
            return THETA;
        }
    },
    NORTH_WEST {
        // Five clockwise steps past EAST, 5π/4.
        private final double THETA = 5.0 * Math.PI/4.0;
        @Override
        public Orientation getNewOrientation(final Rotation newRotation) {
            switch(newRotation) {
                case NONE:
                    return Orientation.NORTH_WEST;
                case CLOCKWISE_45:
                    return Orientation.NORTH;
                case CLOCKWISE_90:
                    return Orientation.NORTH_EAST;
                case CLOCKWISE_135:
                    return Orientation.EAST;
                case CLOCKWISE_180:
                    return Orientation.SOUTH_EAST;
                case CLOCKWISE_225:
                    return Orientation.SOUTH;
                case CLOCKWISE_270:
                    return Orientation.SOUTH_WEST;
                case CLOCKWISE_315:
                    return Orientation.WEST;
                default:
                    return Orientation.UNKNOWN;
            }
        }
        @Override
        public Rotation getRotation(final Orientation newDirection) {
            // Worked case: SOUTH_EAST needs (π/4 − 5π/4) modulo 2π = π, hence CLOCKWISE_180.
            switch(newDirection) {
                case NORTH:
                    return Rotation.CLOCKWISE_45;
                case NORTH_EAST:
                    return Rotation.CLOCKWISE_90;
                case EAST:
                    return Rotation.CLOCKWISE_135;
                case SOUTH_EAST:
                    return Rotation.CLOCKWISE_180;
                case SOUTH:
                    return Rotation.CLOCKWISE_225;
                case SOUTH_WEST:
                    return Rotation.CLOCKWISE_270;
                case WEST:
                    return Rotation.CLOCKWISE_315;
                case NORTH_WEST:
                    return Rotation.NONE;
                default:
                    return Rotation.NONE;
            }
        }
        @Override
        public double getTheta() {
            return THETA;
        }
    },
    /**
     * CENTER is a fixed point: any rotation leaves it CENTER, any target gives NONE, and its theta
     * of 0 matches EAST's, so theta alone cannot tell the two apart.
     */
    CENTER {
        private final double THETA = 0.0;
        @Override
        public Orientation getNewOrientation(final Rotation newRotation) {
            return Orientation.CENTER;
        }
        @Override
        public Rotation getRotation(final Orientation newDirection) {
            return Rotation.NONE;
        }
        @Override
        public double getTheta() {
            return THETA;
        }
    },
    /**
     * UNKNOWN absorbs every rotation and reports no turn, so a value that reaches it keeps it
     * through later rotations.
     */
    UNKNOWN {
        private final double THETA = 0.0;
        @Override
        public Orientation getNewOrientation(final Rotation newRotation) {
            return Orientation.UNKNOWN;
        }
        @Override
        public Rotation getRotation(final Orientation newDirection) {
            return Rotation.NONE;
        }
        @Override
        public double getTheta() {
            return THETA;
        }
    };
    
    /**
     * THIS FUNCTION IS DEPRECATED. Use getTheta() instead.
     * <p>Converts orientation to radians assuming that the orientation.equals (EAST).</p>
     * @param orientation The Orientation to be converted to Radians.
     * @return The radian value of the given Orientation.</p>
     */
    @Deprecated
    public static double convertToRadians(final Orientation orientation) {
        // A null argument is rejected here before any equals call can dereference it.
        if(orientation == null) {
            throw new IllegalArgumentException("initalialOrientation cannot be null");
        }
        if(orientation.equals(Orientation.CENTER) ||
                orientation.equals(Orientation.UNKNOWN)) {
            new IllegalArgumentException("Neither Orientation.Center nor Orientation.UNKNOWN have valid radian values");
        }
        // Sums π/4 once for each list entry before the match; the list runs clockwise from EAST in
        // the same order as the THETA fields, so WEST, with four entries before it, gives π, equal
        // to WEST.getTheta().
        double radians = 0.0;
        /* establish the angle between adjacent orientations*/
        double unitAngle = Math.PI/4.0;
        /* enumeration required for lookup calculation*/
        final Orientation[] orderedOrientations = { 
                Orientation.EAST, Orientation.SOUTH_EAST, Orientation.SOUTH, 
                Orientation.SOUTH_WEST, Orientation.WEST, Orientation.NORTH_WEST, 
                Orientation.NORTH, Orientation.NORTH_EAST};

        /*Travel around the enumeration taking into account the inter-cardinal
         * ordering until the desired orientations is found. 
         */
        for(Orientation currentOrientation : orderedOrientations) {
            // Enum equals is identity, so the first matching entry stops the walk and later
            // entries add nothing.
            if(!orientation.equals(currentOrientation))
                    radians += unitAngle;
                else
                    break;
        }
        return radians;
    }
    /**
     * <p>Rotates the Orientation by the given Rotation value. Useful 
     * for rotating objects by 90 degrees. 
     * @param newRotation is the Rotation to be applied to this Orientation
     * @return The new Orientation as a result of the specified Rotation 
     * being applied.</p>
     */
    public abstract Orientation getNewOrientation(Rotation newRotation);
    /**
     * <p>Gives the Rotation required to move from initialOrientation to newDirection. Does
     * not take into account the initial orientation of the Port. If
     * the Port is already pointing in a particular direction then it is 
     * likely that the actual Rotation of the Port object will be further 
     * multiples of 45 degrees rather than the value returned by this 
     * function. The Rotation returned by this function is the minimum
     * Rotation required to achieve the desired azimuth of this Port.</p>
     * @param newDirection is the Orientation the Port is travelling to from
     * 'this.'
     */
    public abstract Rotation getRotation(Orientation newDirection);
    /**
     * <p>Lower level function used to get the theta or azimuth of the 
     * orientation.</p>
     */
    public abstract double getTheta();
}
