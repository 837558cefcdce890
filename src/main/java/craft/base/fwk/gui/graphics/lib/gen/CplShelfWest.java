/*
 * Builds, on each getGraphics call, a fresh list of shapes for a shelf drawing: two horizontal
 * signal lines with small connector boxes at their left ends, two circles, and, when the cover
 * flag is on, a labelled outer panel, a connector block and optionally the ingress and egress pods
 * with arrows and ADD and DROP boxes. The showInEg and shelfCover flags are read only inside
 * getGraphics, so the constructors and setters must run before it to take effect. All positions go
 * through the inherited calculate helpers after the origin and scale fields are set at the start
 * of the call. main opens a sample drawing in a window.
 */
package craft.base.fwk.gui.graphics.lib.gen;

import craft.base.fwk.gui.graphics.engine.Arrow;
import craft.base.fwk.gui.graphics.engine.Ellipse;
import craft.base.fwk.gui.graphics.engine.Line;
import craft.base.fwk.gui.graphics.engine.Orientation;
import craft.base.fwk.gui.graphics.engine.Rectangle;
import craft.base.fwk.gui.graphics.engine.Triangle;
import craft.base.fwk.gui.graphics.engine.VisualCanvas;
import craft.base.fwk.gui.graphics.engine.VisualObject;
import craft.base.fwk.util.WindowsUtilities;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.util.ArrayList;
import java.util.Random;

/**
 * The West Shelf Representation
 * 
 */
public class CplShelfWest extends GenericGraphics  {
	
	/**
	 * Text associated w/the shelf - shown in the AID box
	 */
	private String shelfAid;
	
	/**
	 * Whether to show the EG/IN pods
	 */
	private boolean showInEg;
	
	/**
	 * Whether to display the shelf exterior
	 */
	private boolean shelfCover = true;
	   
	
	/**
	 * Constructor with only shelf text parameter; showInEg variable default is true
	 * @param shelfName
	 */
    public CplShelfWest(String shelfName) {
    	// Delegates with showInEg set to true, so pods are drawn unless setShowInEg(false) is
    	// called before getGraphics.
    	this(shelfName, true);
    }
    
    
    /**
     * Constructor with given parameters
     * @param shelfAid
     * @param hostSite
     */
    public CplShelfWest(String shelfAid, boolean hostSite){
    	this.shelfAid = shelfAid;
    	this.showInEg = hostSite;
    }

    
	/**
	 * Returns the visual object list to represent the shelf
	 */
	@Override
    public ArrayList<VisualObject> getGraphics(String id, float superX, float superY)
    {     
		
		/* 
		 * x and y of the outer boundary, not including the smaller bars
		 * on the left and right edge of the shelf exterior
		*/
		minX = 47 + 11.5F;
		minY = 8 + 9.5F;
		
		// These inherited fields are overwritten on every call, so the object keeps only the
		// origin of the latest getGraphics call.
		parentX = superX;
		parentY = superY;
		
		super.setScaleX(8);
		super.setScaleY(8);
		
        ArrayList<VisualObject> visualObjects = new ArrayList<VisualObject>();
                
        // Both lines run from x 18 to 58; egress sits at y 39.5 and ingress at 19.5, the same
        // heights as the connector boxes added next.
        float lineXEnd = 58.0F;
        visualObjects.add(new Line("Egress", calculateX(18), calculateX(lineXEnd), calculateY(31+8.5), calculateY(31+8.5), 1, Color.BLACK));
        visualObjects.add(new Line("Ingress", calculateX(18), calculateX(lineXEnd), calculateY(11+8.5), calculateY(11+8.5), 1, Color.BLACK));

        // The boolean picks the id suffix, so y 39.5 gets the "-Eg" connector and y 19.5 the "-In"
        // one.
        visualObjects.add(addConnector(id, 18, 39.5F, false));
        visualObjects.add(addConnector(id, 18, 19.5F, true));
             
        // Draw vertical power indicator
        visualObjects.add(new Ellipse("", calculateX(25.5+.05), calculateY(4+8.5), calculateWidth(7), calculateHeight(7)));
        visualObjects.add(new Ellipse("", calculateX(25.5+.05), calculateY(24+8.5), calculateWidth(7), calculateHeight(7)));
        
        // With the cover off the list holds exactly six objects: two lines, two connectors and two
        // circles.
        if(!shelfCover)
        	return visualObjects;
        
        // Built here but appended only at the very end, after the connector block and any pods.
        Rectangle rect1 = new Rectangle(id, calculateX(47+11.5), calculateY(8-11.5), calculateWidth(48.5), calculateHeight(62.5), 
        		calculateWidth(5), calculateHeight(5));    
        rect1.setText(shelfAid);
        rect1.setFontOffsetX(40);
        rect1.setFontOffsetY(150);
        rect1.setFont(new Font("Arial", Font.PLAIN, 60));
        rect1.setFill(true);
        rect1.setFillColor(new Color(221, 221, 221));
        rect1.setName(id);
        rect1.setInteractive(true);
        rect1.setAutoHighlight(true);
        rect1.setMinTextZoom(0.2);
        rect1.setTextBackground(true);
        rect1.setLineThickness(5);        
        
        Rectangle rect4 = new Rectangle("", calculateX(106+1.2), calculateY(8+3.5), calculateWidth(18), calculateHeight(35));        
        rect4.setName("connector");
        rect4.setFill(true);
        // The cyclic gradient runs gray to white over half the block's height and then repeats, so
        // it shades back to gray by the bottom edge.
        rect4.setGradient(new GradientPaint(0, calculateY(8+3.5), Color.GRAY, 0, calculateY(8+3.5)+calculateHeight(35)/2.0F, Color.WHITE, true));
        visualObjects.add(rect4);

        // Adds eight objects: two pod boxes, two triangles, the ADD and DROP boxes and their two
        // labelled arrows; with cover and pods the full list has 16 objects, without pods 8.
        if(showInEg) {
	        Rectangle rect2 = new Rectangle(id, calculateX(42+2), calculateY(24.5+5.5), calculateWidth(14), calculateHeight(18));      
	        rect2.setName("egress");
	        rect2.setInteractive(true);
	        rect2.setLineColor(Color.BLUE);
	        rect2.setGradient(new GradientPaint(0, calculateY(24.5+5.5), new Color(170,170,170), 0, calculateY(24.5+5.5)+calculateHeight(18)/2F, Color.WHITE, true));
	        rect2.setFill(true);
	        rect2.setLineThickness(15);
	        visualObjects.add(rect2);
	        
	        Rectangle rect3 = new Rectangle(id, calculateX(42+2), calculateY(4.5+5.5), calculateWidth(14), calculateHeight(18));
	        rect3.setInteractive(true);
	        rect3.setName("ingress");
	        rect3.setLineColor(Color.BLUE);
	        rect3.setGradient(new GradientPaint(0, calculateY(24.5+5.5), new Color(170,170,170), 0, calculateY(24.5+5.5)+calculateHeight(18)/2F, Color.WHITE, true));
	        rect3.setLineThickness(15);
	        rect3.setFill(true);
	        visualObjects.add(rect3);
	           
	        // The west-pointing triangle sits at y 39, beside the egress pod, and the
	        // east-pointing one at y 18.5, beside the ingress pod, each shaded dark to bright
	        // green over half its height.
	        Triangle t1 = new Triangle("", calculateX(45+2), calculateY(33.5+5.5), calculateWidth(8), calculateHeight(8), Orientation.WEST);
	        t1.setFill(true);
	        t1.setGradient(new GradientPaint(0, calculateY(33.5+5.5)-calculateHeight(8)/2F, new Color(0,85,0), 0, calculateY(33.5+5.5), new Color(0,255,0), true));
	        t1.setInteractive(false);
	        visualObjects.add(t1);

			Triangle t2 = new Triangle("", calculateX(53+2), calculateY(13+5.5), calculateWidth(8), calculateHeight(8), Orientation.EAST);
	        t2.setFill(true);
	        t2.setGradient(new GradientPaint(0, calculateY(13+5.5)-calculateHeight(8)/2F, new Color(0,85,0), 0, calculateY(13+5.5), new Color(0,255,0), true));
	        t2.setInteractive(false);
	        visualObjects.add(t2);
	        
	        Rectangle rectAdd  = new Rectangle(id, calculateX(58+2), calculateY(65+6), calculateWidth(20), calculateHeight(15));
	        rectAdd.setName("add");
	        rectAdd.setLineThickness(10);
	        // Both y values are 0, so this gradient runs horizontally across the box rather than
	        // vertically.
	        rectAdd.setGradient(new GradientPaint(calculateX(58+2), 0, new Color(170,170,170), calculateX(58+2)+calculateWidth(20)/2F, 0, Color.WHITE, true));	        
        	visualObjects.add(rectAdd);
        	
        	Rectangle rectDrop = new Rectangle(id, calculateX(81+2), calculateY(65+6), calculateWidth(20), calculateHeight(15));
        	rectDrop.setName("drop");
        	rectDrop.setLineThickness(10);
	        rectDrop.setGradient(new GradientPaint(calculateX(81+2), 0, new Color(170,170,170), calculateX(81+2)+calculateWidth(20)/2F, 0, Color.WHITE, true));
	        visualObjects.add(rectDrop);
	        
	        // The ADD arrow at x 70 is 60 plus half the box width of 20, centring it over its box,
	        // and it ends at y 70 just above the box top at 71; the DROP arrow at 93 does the same
	        // for the box starting at 83.
	        visualObjects.add(adjustText(new Arrow("", calculateX(68+2), calculateX(68+2), calculateY(53.5+6), calculateY(64+6), 7F, Color.BLACK, 21+14, 0), "ADD", 24, 65, new Font("Arial", Font.PLAIN, 65), false, false, TextRotation.NONE));
	        visualObjects.add(adjustText(new Arrow("", calculateX(91+2), calculateX(91+2), calculateY(53.5+6), calculateY(64+6), 7F, Color.BLACK, 0, 21+14), "DROP", 26, 65, new Font("Arial", Font.PLAIN, 65), false, false, TextRotation.NONE));
        }
        
        /*        
         * Draw the faceplate - Upper section of the shelf
         */
        visualObjects.add(rect1);
        
        return visualObjects;
    }
   
	
   private Rectangle addConnector(String id, float x, float y, boolean ingress){
	   // For id "SHELF-18-5" this gives "SHELF-18-5-In" or "SHELF-18-5-Eg", used as both id and
	   // name.
	   String connectorId = id + (ingress ? "-In" : "-Eg");
       Rectangle connector = new Rectangle(connectorId, calculateX(x), calculateY(y), calculateWidth(1), calculateHeight(1));
       connector.setName(connectorId);
       connector.setLineColor(Color.WHITE);
       return connector;
   }
	
	
	public boolean isShowInEg() {
		return showInEg;
	}

	/**
	 * Changes only the next getGraphics result; lists already returned are unaffected.
	 */
	public void setShowInEg(boolean showInEg) {
		this.showInEg = showInEg;
	}

	
	public boolean showShelfCover() {
		return shelfCover;
	}


	/**
	 * Turning the cover off makes getGraphics return before the panel and pods are built,
	 * regardless of showInEg.
	 */
	public void setShelfCover(boolean shelfCover) {
		this.shelfCover = shelfCover;
	}	
	
	
	/**
	 * Demo that places the shelf at a random origin, wraps its shapes in a canvas and shows it in
	 * a window.
	 */
	public static void main(String[] args) {
		CplShelfWest shelf = new CplShelfWest("Shelf-1");
		shelf.setShowInEg(true);
		
		Random r = new Random();
		
		// nextInt(40) yields 0 to 39, so each printed coordinate falls in that range.
		int MAX_RAND = 40;
		
		int graphicsX = r.nextInt(MAX_RAND);
		int graphicsY = r.nextInt(MAX_RAND);
		
		System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);
		
		VisualCanvas canvas = new VisualCanvas(
				shelf.getGraphics("SHELF-18-5", 
						graphicsX,	// XXX: Window frame x offset 
						graphicsY), // XXX: Window frame y offset
						100, 100);
		// The canvas is activated before it is opened in the frame, and zoom is applied only after
		// the frame is open.
		canvas.activate();
		WindowsUtilities.openInJFrame(canvas, 300, 500, "Shelf", Color.WHITE);
		
		// A zoom of 0.3 stays above the panel's minimum text zoom of 0.2.
		double ZOOM = 0.3;
		canvas.zoom(ZOOM);
	}


	
}
