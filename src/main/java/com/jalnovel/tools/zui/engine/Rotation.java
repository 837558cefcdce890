package com.jalnovel.tools.zui.engine;

/**
 * <p>Enumeration type that defines the 8 rotations by which an Orientation  
 * can be rotated clockwise. The Rotation can be used to 
 * determine the appropriate Orientation.</p> 
 * 
 */
public enum Rotation {
    /**
     * <p>45 degree rotation clockwise.</p> 
     */
    CLOCKWISE_45,
    /**
     * <p>90 degree rotation clockwise.</p> 
     */
    CLOCKWISE_90,
    /**
     * <p>135 degree rotation clockwise.</p> 
     */
    CLOCKWISE_135,
    /**
     * <p>180 degree rotation clockwise.</p> 
     */
    CLOCKWISE_180,
    /**
     * <p>225 degree rotation clockwise.</p> 
     */
    CLOCKWISE_225,
    /**
     * <p>270 degree rotation clockwise.</p> 
     */
    CLOCKWISE_270,
    /**
     * <p>315 degree rotation clockwise.</p> 
     */
    CLOCKWISE_315,
    /**
     *<p>No rotation.</p> 
     */
    NONE;
    
    /**
     * <p>returns the numeric value of the rotation. The value is 
     * described in radians.</p>
     */
    public double getTheta() {
      // Each value is the step count times PI/4, matching the Orientation THETA spacing. Adding a
      // rotation's theta to an orientation's theta, mod 2*PI, gives the theta of
      // getNewOrientation.
      switch(this) {
          case NONE:
              return 0.0;
          case CLOCKWISE_45:
              return Math.PI/4.0;
          case CLOCKWISE_90:
              return Math.PI/2.0;
          case CLOCKWISE_135:
              return 3.0 * Math.PI/4.0;
        case CLOCKWISE_180:
            return Math.PI;
        case CLOCKWISE_225:
            return 5.0 * Math.PI/4.0;
        case CLOCKWISE_270:
            return 3.0 * Math.PI/2.0;
        case CLOCKWISE_315:
            // CLOCKWISE_315 is the largest value. No rotation reaches 2*PI, so every result lies
            // in [0, 2*PI).
            return 7.0 * Math.PI/4.0;
        // Every constant has a case, so the default branch only guards against constants added
        // later.
        default:
            return 0.0;
      }
    }
}
