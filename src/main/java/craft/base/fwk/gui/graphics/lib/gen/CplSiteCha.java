package craft.base.fwk.gui.graphics.lib.gen;

import craft.base.fwk.gui.graphics.engine.Arrow;
import craft.base.fwk.gui.graphics.engine.Circle;
import craft.base.fwk.gui.graphics.engine.Orientation;
import craft.base.fwk.gui.graphics.engine.Rectangle;
import craft.base.fwk.gui.graphics.engine.TextObject;
import craft.base.fwk.gui.graphics.engine.VisualCanvas;
import craft.base.fwk.gui.graphics.engine.VisualObject;
import craft.base.fwk.util.WindowsUtilities;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

/**
 * The Site Representation
 * 
 */
public class CplSiteCha extends GenericGraphics  {
	   
    boolean docStatus = false;
    ArrayList<String> locationData;  	    //list of host extensions
    Map<Orientation, String> docData; 	    //orientations and their DOC status
    String siteId;
    Orientation orientation = Orientation.EAST;
    Set<Orientation> seenOrientation = null;
    String uId;
    boolean hostSite = false;
    
    /**
     * Circle pointer pivot radius
     */
    private static final int CIRCLE_RADIUS = 3;
    
	/**
	 * Constructor populates the local variables
	 * @param docPair - DOC status per orientation
	 * @param locationPair - location list
	 * @param newSiteId - site id
	 * @param host - whether this is the host site
	 * @param uniqueId - unique id of the site
	 */
    public CplSiteCha(Map<Orientation, String> docPair, ArrayList<String> locationPair, String newSiteId, boolean host, String uniqueId){
    	locationData = locationPair;
    	docData = docPair;
    	uId = uniqueId;
    	siteId = newSiteId;
    	hostSite = host;
    }

    
	/**
	 * Returns the visual object list to represent the site
	 */
	@Override
    public ArrayList<VisualObject> getGraphics(String id, float superX, float superY){
        
		minX = 0.5F;
		minY = -11F;
		parentX = superX;
		parentY = superY;
		
		// A scale of 100/3 makes one site unit about 33.3 canvas units, so the 62.5-unit body is
		// roughly 2083 units wide.
		super.setScaleX(100/3F);
		super.setScaleY(100/3F);

        float scale = 1; //increases site graphics size
        
        ArrayList<VisualObject> visualObjects = new ArrayList<VisualObject>();
        
        if(hostSite){
        	// Both the width and the height of the host outline use calculateWidth; they match
        	// because scaleX and scaleY are equal here.
        	Rectangle host = new Rectangle("host" + siteId , calculateX(-4.5), calculateY(3.5+2.0), calculateWidth(72.5), calculateWidth(58.5), calculateWidth(5), calculateHeight(5));
        	host.setLineColor(Color.BLUE);
        	visualObjects.add(host);
        }
        
        // Draw the site as a rectangle
        Rectangle rect1 = new Rectangle(id, calculateX(0.5), calculateY(-0.5+10.0+1.0), calculateWidth(62.5), calculateHeight(48.5), calculateWidth(5), calculateHeight(5));    
        rect1.setFontOffsetX(62);
        rect1.setFontOffsetY(5);
        // The cast truncates scaleX from 33.33 to 33, giving a font size of 462.
        rect1.setFont(new Font("Arial", Font.PLAIN, 14 * (int)scaleX));
        rect1.setFill(true);
        rect1.setFillColor(Color.BLUE);
        rect1.setName(uId);
        rect1.setInteractive(true);
        rect1.setAutoHighlight(true);
        visualObjects.add(rect1);
             
        // The two white arrows cross at x=31, y=34, forming a cross over the site body.
        visualObjects.add(new Arrow("A1", calculateX(31), calculateX(31), calculateY(0+10.5), calculateY(24.5+34), 5*scale, Color.WHITE , 5*(int)scale, 7*(int)scale));  
        visualObjects.add(new Arrow("A2", calculateX(0.5), calculateX(31+32), calculateY(34), calculateY(34), 5*scale, Color.WHITE , 5*(int)scale, 7*(int)scale));
		
		//connector boxes drawn around the edge of the site boundary
        visualObjects.add(addConnectBox(0.5F+3,     -2.5F+10.5F, "NNW")); // NNW        
        visualObjects.add(addConnectBox(0.5F+31,    -2.5F+10.5F, "N")); // N                
        visualObjects.add(addConnectBox(0.5F+59,    -2.5F+10.5F, "NNE")); // NNE
        
        float tempY = 3.0F+10.5F;
        visualObjects.add(addConnectBox(0.5F+64.5F,  tempY, "ENE")); // ENE        
        visualObjects.add(addConnectBox(0.5F+64.5F,  21F+tempY, "E")); // E
        visualObjects.add(addConnectBox(0.5F+64.5F,  42F+tempY, "ESE")); // ESE
        
        tempY = 50.5F+10.5F;
        visualObjects.add(addConnectBox(0.5F+59,     tempY, "SSE")); // SSE
        visualObjects.add(addConnectBox(0.5F+31,     tempY, "S")); // S
        visualObjects.add(addConnectBox(0.5F+3,      tempY, "SSW")); // SSW
        
        visualObjects.add(addConnectBox(0.5F-2,	     41F+14.5F,  "WSW")); // WSW
        visualObjects.add(addConnectBox(0.5F-2,      20F+14.5F, "W")); // W
        visualObjects.add(addConnectBox(0.5F-2,      -1F+14.5F, "WNW")); // WNW        
        
        // DOC pins are drawn after the connector boxes
        addDocStatus(visualObjects, id);
        
        
        // Shifts the label left by 4 units per character, which roughly centres it on x=32; a null
        // siteId fails at this line.
        TextObject siteText = new TextObject("", calculateX(32-siteId.length()*4), calculateY(-1.0+56.0), siteId, new Font("Arial", Font.PLAIN, 400));
        siteText.setTextBackground(true);
        siteText.setMinTextZoom(.04);
        visualObjects.add(siteText); 
                
        return visualObjects;
    }
    
   
    /**
     * Adds visual representation of DOC status
     * @param visualObjects
     * @param id
     */
    private void addDocStatus(ArrayList<VisualObject> visualObjects, String id){
          
        // seenOrientation is reset on every call and filled with every key, including "NA" keys,
        // so any orientation drawn through the default branch avoids all keyed directions.
        seenOrientation = new HashSet<Orientation>();
        seenOrientation.addAll(docData.keySet());
    	
        //draw a pin for every orientation with a DOC status other than "NA"
    	for(Orientation o : docData.keySet()){
    		
    		// A null status value throws here; only the exact string "NA" suppresses the pin.
    		if(docData.get(o).equals("NA"))
    			continue;
            
    		Point2D[] basePoints = getBasePoints(o); 
    		int  START_POINT = 0; //x1, y1 
    		int  END_POINT   = 1;
                    	                        
            //construct the arrows and connection points
            Arrow pinLine;
            
            pinLine = new Arrow("", //id
            		calculateX(basePoints[START_POINT].getX()),
            		calculateX(basePoints[END_POINT].getX()), 
            		calculateY(basePoints[START_POINT].getY()), 
            		calculateY(basePoints[END_POINT].getY()), 
            		9*6F, Color.MAGENTA , 0, 0);

            String docString = docData.get(o);
 
            // West-facing pins place their text to the left of the pin end, so the text does not
            // run over the pin.
            int textOffset = getTextOffset(o, docString);
            
            TextObject pinText = new TextObject("pinText_" + id,
            		calculateX(basePoints[END_POINT].getX() + textOffset),
            		calculateY(basePoints[END_POINT].getY()));
            pinText.setFont(new Font("Arial", Font.PLAIN, 400));
            pinText.newLine(docString);
                    
            // The head is shifted up and left by the radius, so the circle is centred on the pin
            // end.
            Circle pinHead =  new Circle("pinHead_" + id,
            		calculateX(basePoints[END_POINT].getX()) - calculateWidth(CIRCLE_RADIUS),
            		calculateY(basePoints[END_POINT].getY()) - calculateHeight(CIRCLE_RADIUS), calculateWidth(2*CIRCLE_RADIUS), 1, Color.MAGENTA);
            pinHead.setFill(true);
            pinHead.setFillColor(Color.MAGENTA);

            visualObjects.add(pinLine);
            visualObjects.add(pinHead);
            visualObjects.add(pinText);
    	}
    	
    	// Cleared so that getAvailableOrientation can only be reached through getBasePoints during
    	// addDocStatus; calling it at any other time throws a NullPointerException.
    	seenOrientation = null;
    }

    
    /**
     * Returns String length * 5 adjusted for text offset buffer space if the orientation by default draws text left of
     * the pin point
     * @param o Orientation of pin point
     * @param text string value
     * @return offset required to prevent pin point overlapping text
     */
    private int getTextOffset(Orientation o, String text){
    	
    	final int BUFFER_SPACE = 8;
    	
		switch(o){            
			case WEST:
			case NORTH_WEST:
			case SOUTH_WEST: 
				// With text "IDLE" the offset is -(4*5)-8 = -28.
				return (-(text.length() * 5) - BUFFER_SPACE);
			default: 
				return BUFFER_SPACE;
		}	
    	
    }
    
    
    /**
     * Returns the next compass point that has not been denoted as occupied 
     * @return NORTH_EAST if all points are occupied, the free orientation if not
     */
    private Orientation getAvailableOrientation(){
    
    	// The order sets the priority: diagonal directions are tried first, then the main compass
    	// points.
    	Orientation[] orientArray = new Orientation[] {Orientation.NORTH_EAST, 
    			Orientation.SOUTH_EAST, Orientation.SOUTH_WEST, Orientation.NORTH_WEST, Orientation.NORTH, Orientation.EAST, Orientation.SOUTH, Orientation.WEST};
    	
    	for(Orientation o : orientArray){
    		if(seenOrientation.contains(o)){
    			continue;
    		} else {
    			seenOrientation.add(o);
    			return o;
    		}
    	}  	
    	
		// When every slot is taken, NORTH_EAST is returned without being marked as seen, so
		// several pins can share that position.
		return Orientation.NORTH_EAST;
    }
    
    
    /**
     * 
     * @param orient
     * @return Point 2D array containing the start and end point of the pin
     */
    public Point2D[] getBasePoints(Orientation orient){
    	
        // The pin end is the start point plus (53,0) rotated; for EAST at 30 degrees that adds
        // about (45.9, 26.5).
        int PIN_LENGTH = 53; 
        Point  lengthPoint = new Point(PIN_LENGTH, 0); //the number represent the length of the arrow
        Point2D startPoint = null;                     //either end of the arrow
        Point  modLengthPoint = new Point();           //mod the PIN_LENGTH x value based on rotation transform   
        
        //the rotation transformer for the length point
        AffineTransform transformer = new AffineTransform();
    	
		switch(orient){
		
			case WEST:  //rotation in degrees: 210
				startPoint = new Point2D.Double(0.5-2,    34.5);
				// The rotate arguments are radians; each comment gives the same angle in degrees.
				transformer.rotate(3.6651914291880923);  
				break;
			
			case NORTH_WEST://rotation in degrees: 235
				startPoint = new Point2D.Double(0.5+3,    -2.5F+10.5);
				transformer.rotate(4.101523742186674);
				break;
				
			case SOUTH_WEST://rotation in degrees: 125
				startPoint = new Point2D.Double(0.5+3,    61.0);
				transformer.rotate(2.1816615649929116);
				break;
	    	
	    	case EAST: //rotation in degrees: 30
	    		startPoint = new Point2D.Double(0.5+64.5, 34.5);
	    		transformer.rotate(0.5235987755982988);  
	    		break;
	    		
	    	case SOUTH_EAST: //rotation in degrees: 55
	    		startPoint = new Point2D.Double(0.5+59,   61.0);
	    		transformer.rotate(0.9599310885968813);
				break;
				
			case SOUTH: //rotation in degrees: 90
				startPoint = new Point2D.Double(0.5+31,   61.0);
				transformer.rotate(1.5707963267948966);
				break;			
			
			case NORTH: //rotation in degrees: 270
				startPoint = new Point2D.Double(0.5+31,   -2.5F+10.5);
				transformer.rotate(4.71238898038469);  
				break;
				
			case NORTH_EAST: //rotation in degrees: 305
				startPoint = new Point2D.Double(0.5+59,   -2.5F+10.5);
				transformer.rotate(5.323254218582705);  
				break;

			default:
				// Any orientation not listed above is placed at a free slot. This recursion always
				// ends, because the fallback returns only orientations handled by a case.
				Orientation newOrientation = getAvailableOrientation();
				
				return getBasePoints(newOrientation);
        }
		
        // Rotating into a java.awt.Point rounds the result to whole units.
        transformer.transform(lengthPoint, modLengthPoint);
		Point2D endPoint = new Point2D.Double(startPoint.getX() + modLengthPoint.getX(), startPoint.getY() + modLengthPoint.getY());
		
		return new Point2D[]{startPoint, endPoint};	
    }

     
    /**
     * Displays a sample site
     * @param args none required
     */
    public static void main(String[] args){

        ArrayList<String> location = new ArrayList();
        Map<Orientation, String> doc = new Hashtable();

        String locationArray = "TEST";
        String locationArray2 = "TEST2";

        location.add(locationArray); 
        doc.put(Orientation.NORTH_EAST, "IDLE");
        
        location.add(locationArray2);
        doc.put(Orientation.NORTH, "NA");

        CplSiteCha wss = new CplSiteCha(doc, location, "1", true, "TEST");

        VisualCanvas canvas = new VisualCanvas(
                wss.getGraphics("test", 0, 30),
                10, 10);
        canvas.activate();

        WindowsUtilities.openInJFrame(canvas, 400, 400, "Visualization", Color.WHITE);
        
        canvas.zoom(4.5);
    }
    public String getId(){
    	return uId;
    }
    //connector box generation method
    private VisualObject addConnectBox(float x, float y, String location){

    	Rectangle newConnector = new Rectangle(uId + location, calculateX(x), calculateY(y), calculateWidth(1), calculateHeight(1),0);
        newConnector.setLineColor(Color.white);
        newConnector.setName(uId  + location);
        return newConnector;
    }
}
