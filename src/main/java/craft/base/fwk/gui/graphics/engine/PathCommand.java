package craft.base.fwk.gui.graphics.engine;

import java.awt.geom.GeneralPath;
import java.util.ArrayList;

/**
 * This class models the 4 svg responses: move, straight line,
 * cubic curve drawing and quadratic curve drawing.
 * There are 6 coordinates in a cubic curve response, 4 in a quadratic curve response
 * 2 in the straight line response and 2 in a move.
 * 
 * these path command are then consolidated in an array of instances of this class
 * and turned into a java path
 */
public class PathCommand {
    /**
     * Represents the different types of commands
     */
    public enum PathType {

        /**
         * Represents the 'move' command
         */
        M {

            @Override
            void addToPath(GeneralPath path, ArrayList<Float> values, float xOffset, float yOffset) {
                // Move and line read values 0 and 1. The offset is added to every x and y, so the
                // whole path moves without changing its form.
                path.moveTo(values.get(0)+xOffset, values.get(1)+yOffset);
            }
        },
        /**
         * Represents the 'line' command
         */
        L {

            @Override
            void addToPath(GeneralPath path, ArrayList<Float> values, float xOffset, float yOffset) {
                path.lineTo(values.get(0)+xOffset, values.get(1)+yOffset);
            }
        },
        /**
         * Represents the 'cubic' command
         */
        C {

            @Override
            void addToPath(GeneralPath path, ArrayList<Float> values, float xOffset, float yOffset) {
                // Cubic needs six values: two control points, then the end point. Fewer values
                // throw IndexOutOfBoundsException.
                path.curveTo(values.get(0)+xOffset, values.get(1)+yOffset, values.get(2)+xOffset, values.get(3)+yOffset, values.get(4)+xOffset, values.get(5)+yOffset);
            }
            
        },
        /**
         * Represents the 'quadratic' command
         */
        Q {

            @Override
            void addToPath(GeneralPath path, ArrayList<Float> values, float xOffset, float yOffset) {
                
                // Quadratic needs four values: one control point, then the end point.
                path.quadTo(values.get(0)+xOffset, values.get(1)+yOffset, values.get(2)+xOffset, values.get(3)+yOffset);
            }
            
        };

        /**
         * @param path the target path
         * @param values the values used to construct the command
         * @param xOffset added to every x coordinate
         * @param yOffset added to every y coordinate
         */
        abstract void addToPath(GeneralPath path, ArrayList<Float> values, float xOffset, float yOffset);
    }

    private PathType type;

    /**
     * This has package access, so values can be changed within the package without going through
     * addCoordinate.
     */
    ArrayList<Float> values = new ArrayList();

    public PathCommand(PathType type) {
        this.type = type;
    }

    /**
     * Adds a coordinate to the command
     *
     *
     * @param value the value to add
     */
    public void addCoordinate(float value) {
        values.add(value);
    }

    /**
     * A raw list is returned, and callers cast its elements to Float or float. It is the live
     * list, not a copy.
     */
    public ArrayList getValues(){
        return values;
    }
    
    public PathType getType(){
        return type;
    }
    
    @Override
    public String toString(){
        // Only the numbers are printed. The command type is left out.
        return values.toString();
    }
}
