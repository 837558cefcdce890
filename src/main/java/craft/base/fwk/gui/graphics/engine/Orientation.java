/*
 * Tracks which of eight compass directions a part faces, plus CENTER and UNKNOWN. Each constant
 * supplies two lookups over Rotation. getNewOrientation turns the current direction clockwise by
 * the given step. getRotation gives the clockwise step from the current direction to a target. For
 * the eight compass directions the two lookups are inverses, so getNewOrientation(getRotation(t))
 * returns t, while CENTER and UNKNOWN never change under rotation and report no rotation.
 */
package craft.base.fwk.gui.graphics.engine;

/**
 * Used to describe the current orientation of a part
 * Use this orientation to configure the new orientation
 * when a part is rotated. You will have to check the source
 * and destination connections of all potentially affected nodes
 *
 */
public enum Orientation {
    /**
     * Reference direction: its table maps each Rotation's angle directly onto the compass, one
     * 45-degree step per compass point.
     */
    NORTH{

        // Turns north clockwise by the given step; e.g. CLOCKWISE_135 is three 45-degree steps,
        // passing north-east and east to reach SOUTH_EAST.
        @Override
        public Orientation getNewOrientation(Rotation rotate) {
            // A null rotation fails here with a NullPointerException, because switching on an enum
            // dereferences it.
            switch(rotate){
                case NONE: return Orientation.NORTH;
                case CLOCKWISE_45: return Orientation.NORTH_EAST;
                case CLOCKWISE_90: return Orientation.EAST;
                case CLOCKWISE_135: return Orientation.SOUTH_EAST;
                case CLOCKWISE_180: return Orientation.SOUTH;
                case CLOCKWISE_225: return Orientation.SOUTH_WEST;
                case CLOCKWISE_270: return Orientation.WEST;
                case CLOCKWISE_315: return Orientation.NORTH_WEST;
                // Every Rotation constant is matched by a case above, so no defined rotation
                // reaches this fallback.
                default: return Orientation.UNKNOWN;
            }
        }

        // Returns the clockwise turn that brings north onto orient, always measured clockwise, so
        // WEST gives CLOCKWISE_270 rather than a counter-clockwise 90.
        @Override
        public Rotation getRotation(Orientation orient) {
            switch(orient){
                case NORTH: return Rotation.NONE;
                case NORTH_EAST: return Rotation.CLOCKWISE_45;
                case EAST: return Rotation.CLOCKWISE_90; 
                case SOUTH_EAST: return Rotation.CLOCKWISE_135;
                case SOUTH: return Rotation.CLOCKWISE_180;  
                case SOUTH_WEST: return Rotation.CLOCKWISE_225;
                case WEST: return Rotation.CLOCKWISE_270;
                case NORTH_WEST: return Rotation.CLOCKWISE_315;
                // CENTER and UNKNOWN land here, so asking for the turn to either yields NONE
                // rather than an error.
                default: return Rotation.NONE;                
            }
        }

    },
    
    /**
     * Each compass constant repeats the same pair of tables shifted by its own position;
     * NORTH_EAST is one step ahead of NORTH, so each result here is the NORTH result advanced one
     * place.
     */
    NORTH_EAST{

        @Override
        public Orientation getNewOrientation(Rotation rotate) {
            switch(rotate){
                case NONE: return Orientation.NORTH_EAST;
                case CLOCKWISE_45: return Orientation.EAST;
                case CLOCKWISE_90: return Orientation.SOUTH_EAST;
                case CLOCKWISE_135: return Orientation.SOUTH;
                case CLOCKWISE_180: return Orientation.SOUTH_WEST;
                case CLOCKWISE_225: return Orientation.WEST;
                case CLOCKWISE_270: return Orientation.NORTH_WEST;
                // Seven 45-degree steps make 315, one step short of a full turn, which brings
                // north-east back to NORTH.
                case CLOCKWISE_315: return Orientation.NORTH;
                default: return Orientation.UNKNOWN;
            }
        }

        @Override
        public Rotation getRotation(Orientation orient) {
            switch(orient){
                // Going from north-east to north clockwise passes round through east, south and
                // west, hence 315 rather than a counter-clockwise 45.
                case NORTH: return Rotation.CLOCKWISE_315;
                case NORTH_EAST: return Rotation.NONE;
                case EAST: return Rotation.CLOCKWISE_45; 
                case SOUTH_EAST: return Rotation.CLOCKWISE_90;
                case SOUTH: return Rotation.CLOCKWISE_135;  
                case SOUTH_WEST: return Rotation.CLOCKWISE_180;
                case WEST: return Rotation.CLOCKWISE_225;
                case NORTH_WEST: return Rotation.CLOCKWISE_270;
                default: return Rotation.NONE;                
            }
        }

    },
    
    /**
     * EAST is two steps past NORTH, so CLOCKWISE_90 here reaches SOUTH and getRotation(NORTH)
     * needs 270.
     */
    EAST{

        @Override
        public Orientation getNewOrientation(Rotation rotate) {
            switch(rotate){
                case NONE: return Orientation.EAST;
                case CLOCKWISE_45: return Orientation.SOUTH_EAST;
                case CLOCKWISE_90: return Orientation.SOUTH;
                case CLOCKWISE_135: return Orientation.SOUTH_WEST;
                case CLOCKWISE_180: return Orientation.WEST;
                case CLOCKWISE_225: return Orientation.NORTH_WEST;
                case CLOCKWISE_270: return Orientation.NORTH;
                case CLOCKWISE_315: return Orientation.NORTH_EAST;
                default: return Orientation.UNKNOWN;
            }
        }

        // Inverse of the table above: getRotation(SOUTH_WEST) is CLOCKWISE_135, and EAST turned by
        // 135 passes SOUTH_EAST and SOUTH to reach SOUTH_WEST.
        @Override
        public Rotation getRotation(Orientation orient) {
            switch(orient){
                case NORTH: return Rotation.CLOCKWISE_270;
                case NORTH_EAST: return Rotation.CLOCKWISE_315;
                case EAST: return Rotation.NONE; 
                case SOUTH_EAST: return Rotation.CLOCKWISE_45;
                case SOUTH: return Rotation.CLOCKWISE_90;  
                case SOUTH_WEST: return Rotation.CLOCKWISE_135;
                case WEST: return Rotation.CLOCKWISE_180;
                case NORTH_WEST: return Rotation.CLOCKWISE_225;
                default: return Rotation.NONE;                
            }
        }

    },
    
    /**
     * Three steps past NORTH; CLOCKWISE_225 adds five more steps, wrapping past the end of the
     * compass through SOUTH, SOUTH_WEST, WEST and NORTH_WEST to NORTH.
     */
    SOUTH_EAST{

        @Override
        public Orientation getNewOrientation(Rotation rotate) {
            switch(rotate){
                case NONE: return Orientation.SOUTH_EAST;
                case CLOCKWISE_45: return Orientation.SOUTH;
                case CLOCKWISE_90: return Orientation.SOUTH_WEST;
                case CLOCKWISE_135: return Orientation.WEST;
                case CLOCKWISE_180: return Orientation.NORTH_WEST;
                case CLOCKWISE_225: return Orientation.NORTH;
                case CLOCKWISE_270: return Orientation.NORTH_EAST;
                case CLOCKWISE_315: return Orientation.EAST;
                default: return Orientation.UNKNOWN;
            }
        }

        @Override
        public Rotation getRotation(Orientation orient) {
            switch(orient){
                case NORTH: return Rotation.CLOCKWISE_225;
                case NORTH_EAST: return Rotation.CLOCKWISE_270;
                case EAST: return Rotation.CLOCKWISE_315; 
                case SOUTH_EAST: return Rotation.NONE;
                case SOUTH: return Rotation.CLOCKWISE_45;  
                case SOUTH_WEST: return Rotation.CLOCKWISE_90;
                case WEST: return Rotation.CLOCKWISE_135;
                case NORTH_WEST: return Rotation.CLOCKWISE_180;
                default: return Rotation.NONE;                
            }
        }
        
    },
    
    /**
     * Opposite NORTH, so every turn here gives the direction 180 degrees from what NORTH would
     * give for the same turn.
     */
    SOUTH{

        @Override
        public Orientation getNewOrientation(Rotation rotate) {
            switch(rotate){
                case NONE: return Orientation.SOUTH;
                case CLOCKWISE_45: return Orientation.SOUTH_WEST;
                case CLOCKWISE_90: return Orientation.WEST;
                case CLOCKWISE_135: return Orientation.NORTH_WEST;
                case CLOCKWISE_180: return Orientation.NORTH;
                case CLOCKWISE_225: return Orientation.NORTH_EAST;
                case CLOCKWISE_270: return Orientation.EAST;
                case CLOCKWISE_315: return Orientation.SOUTH_EAST;
                default: return Orientation.UNKNOWN;
            }
        }

        @Override
        public Rotation getRotation(Orientation orient) {
            switch(orient){
                // Half a circle from south returns to north, so the distance to NORTH is
                // CLOCKWISE_180 in both tables.
                case NORTH: return Rotation.CLOCKWISE_180;
                case NORTH_EAST: return Rotation.CLOCKWISE_225;
                case EAST: return Rotation.CLOCKWISE_270; 
                case SOUTH_EAST: return Rotation.CLOCKWISE_315;
                case SOUTH: return Rotation.NONE;  
                case SOUTH_WEST: return Rotation.CLOCKWISE_45;
                case WEST: return Rotation.CLOCKWISE_90;
                case NORTH_WEST: return Rotation.CLOCKWISE_135;
                default: return Rotation.NONE;                
            }
        }

    },
    
    /**
     * Five steps past NORTH; e.g. CLOCKWISE_135 adds three steps, 5 + 3 = 8, which wraps modulo
     * eight to NORTH.
     */
    SOUTH_WEST{

        @Override
        public Orientation getNewOrientation(Rotation rotate) {
            switch(rotate){
                case NONE: return Orientation.SOUTH_WEST;
                case CLOCKWISE_45: return Orientation.WEST;
                case CLOCKWISE_90: return Orientation.NORTH_WEST;
                case CLOCKWISE_135: return Orientation.NORTH;
                case CLOCKWISE_180: return Orientation.NORTH_EAST;
                case CLOCKWISE_225: return Orientation.EAST;
                case CLOCKWISE_270: return Orientation.SOUTH_EAST;
                case CLOCKWISE_315: return Orientation.SOUTH;
                default: return Orientation.UNKNOWN;
            }
        }

        @Override
        public Rotation getRotation(Orientation orient) {
            switch(orient){
                case NORTH: return Rotation.CLOCKWISE_135;
                case NORTH_EAST: return Rotation.CLOCKWISE_180;
                case EAST: return Rotation.CLOCKWISE_225; 
                case SOUTH_EAST: return Rotation.CLOCKWISE_270;
                case SOUTH: return Rotation.CLOCKWISE_315;  
                case SOUTH_WEST: return Rotation.NONE;
                case WEST: return Rotation.CLOCKWISE_45;
                case NORTH_WEST: return Rotation.CLOCKWISE_90;
                default: return Rotation.NONE;                
            }
        }

    },
    
    /**
     * Six steps past NORTH, so CLOCKWISE_90 (two steps) completes the circle at NORTH.
     */
    WEST{

        @Override
        public Orientation getNewOrientation(Rotation rotate) {
            switch(rotate){
                case NONE: return Orientation.WEST;
                case CLOCKWISE_45: return Orientation.NORTH_WEST;
                case CLOCKWISE_90: return Orientation.NORTH;
                case CLOCKWISE_135: return Orientation.NORTH_EAST;
                case CLOCKWISE_180: return Orientation.EAST;
                case CLOCKWISE_225: return Orientation.SOUTH_EAST;
                case CLOCKWISE_270: return Orientation.SOUTH;
                case CLOCKWISE_315: return Orientation.SOUTH_WEST;
                default: return Orientation.UNKNOWN;
            }
        }

        @Override
        public Rotation getRotation(Orientation orient) {
            switch(orient){
                // From west, north is one quarter-turn clockwise, hence CLOCKWISE_90.
                case NORTH: return Rotation.CLOCKWISE_90;
                case NORTH_EAST: return Rotation.CLOCKWISE_135;
                case EAST: return Rotation.CLOCKWISE_180; 
                case SOUTH_EAST: return Rotation.CLOCKWISE_225;
                case SOUTH: return Rotation.CLOCKWISE_270;  
                case SOUTH_WEST: return Rotation.CLOCKWISE_315;
                case WEST: return Rotation.NONE;
                case NORTH_WEST: return Rotation.CLOCKWISE_45;
                default: return Rotation.NONE;                
            }
        }

    },
    
    /**
     * Last compass step before NORTH, so CLOCKWISE_45 wraps it back to NORTH.
     */
    NORTH_WEST{

        @Override
        public Orientation getNewOrientation(Rotation rotate) {
            switch(rotate){
                case NONE: return Orientation.NORTH_WEST;
                case CLOCKWISE_45: return Orientation.NORTH;
                case CLOCKWISE_90: return Orientation.NORTH_EAST;
                case CLOCKWISE_135: return Orientation.EAST;
                case CLOCKWISE_180: return Orientation.SOUTH_EAST;
                case CLOCKWISE_225: return Orientation.SOUTH;
                case CLOCKWISE_270: return Orientation.SOUTH_WEST;
                case CLOCKWISE_315: return Orientation.WEST;
                default: return Orientation.UNKNOWN;
            }
        }

        @Override
        public Rotation getRotation(Orientation orient) {
            switch(orient){
                case NORTH: return Rotation.CLOCKWISE_45;
                case NORTH_EAST: return Rotation.CLOCKWISE_90;
                case EAST: return Rotation.CLOCKWISE_135; 
                case SOUTH_EAST: return Rotation.CLOCKWISE_180;
                case SOUTH: return Rotation.CLOCKWISE_225;  
                case SOUTH_WEST: return Rotation.CLOCKWISE_270;
                case WEST: return Rotation.CLOCKWISE_315;
                // Both this case and the default return NONE: the explicit case covers NORTH_WEST
                // itself and the default covers CENTER and UNKNOWN.
                case NORTH_WEST: return Rotation.NONE;
                default: return Rotation.NONE;                
            }
        }

    },
    
    /**
     * Not a compass direction: rotation leaves it unchanged and its turn to any target is NONE, so
     * a part whose orientation is CENTER stays CENTER however it is rotated.
     */
    CENTER{

        @Override
        public Orientation getNewOrientation(Rotation rotate) {
            return Orientation.CENTER;
        }

        @Override
        public Rotation getRotation(Orientation orient) {
            return Rotation.NONE;
        }

    },
    
    /**
     * Returned by the compass fallbacks; like CENTER it never changes when rotated, so once a part
     * is UNKNOWN, later rotations cannot bring back a compass direction.
     */
    UNKNOWN{

        @Override
        public Orientation getNewOrientation(Rotation rotate) {
            return Orientation.UNKNOWN;
        }

        @Override
        public Rotation getRotation(Orientation orient) {
            return Rotation.NONE;
        }

    };
    
    /**
     * Implemented separately by each constant; the caller passes the turn applied to the part and
     * receives the part's resulting orientation.
     */
    public abstract Orientation getNewOrientation(Rotation rotate);
    
    /**
     * Implemented by each constant; returns the clockwise turn from this orientation to orient, or
     * NONE when either side is CENTER or UNKNOWN.
     */
    public abstract Rotation getRotation(Orientation orient);
}
