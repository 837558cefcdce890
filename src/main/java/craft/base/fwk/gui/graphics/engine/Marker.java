package craft.base.fwk.gui.graphics.engine;

import craft.base.fwk.util.WindowsUtilities;

import java.awt.Color;
import java.util.ArrayList;

/**
 * marker to be used for path arrow at the completion of a line 
 *
 */
public class Marker {

    private Path path;

    public Path getPath() {
        return path;
    }

    public void setPath(Path path) {
        this.path = path;
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {

        // Both paths go into one list, so the marker path and the line are drawn on the same
        // canvas.
        ArrayList<VisualObject> objects = new ArrayList();
        
        Marker lend13 = new Marker();
        // A small closed arrowhead around the origin, 3 units long and 2 wide. It is added without
        // an offset, so it draws near the top-left corner.
        Path path = new Path("PATH1", "M 3 1 L 0 0 L 3 -1 L 3 1");
        lend13.setPath(path);
        objects.add(lend13.getPath()); //angle line        
        
        path = new Path("PATH2", "M100 80 L250 300");
        objects.add(path);
        
        // The canvas size of 510 by 400 matches the frame size passed below.
        VisualCanvas canvas = new VisualCanvas(objects, 510, 400);
        canvas.activate();
        WindowsUtilities.openInJFrame(canvas, 510, 400, "Marker", Color.WHITE);
        
        canvas.redraw();
        
        canvas.replaceVisualObjects(objects);
        
        
    }

   
    
}
