/*
 * Lists clockwise turns in 45-degree steps and gives each its angle in radians for drawing.
 */
package craft.base.fwk.gui.graphics.engine;

/**
 * Rotations of a part/object on the canvas, each with its 
 * radian (theta) value
 */
public enum Rotation {
    CLOCKWISE_45,CLOCKWISE_90,CLOCKWISE_135,CLOCKWISE_180,CLOCKWISE_225,
    CLOCKWISE_270,CLOCKWISE_315,NONE;
    
    /**
     * Returns k·π/4 for a turn of k steps, e.g. CLOCKWISE_135 gives 3π/4 ≈ 2.356; NONE gives 0.
     */
    public double getTheta(){
        
            switch(this){
                case NONE: return 0;
                case CLOCKWISE_45: return 0.7853981633974483;
                case CLOCKWISE_90: return 1.5707963267948966;
                case CLOCKWISE_135: return 2.356194490192345;
                case CLOCKWISE_180: return 3.141592653589793;
                case CLOCKWISE_225: return 3.9269908169872414;
                case CLOCKWISE_270: return 4.71238898038469;
                case CLOCKWISE_315: return 5.497787143782138;
                default: return 0;
            } 
        
    }
}
