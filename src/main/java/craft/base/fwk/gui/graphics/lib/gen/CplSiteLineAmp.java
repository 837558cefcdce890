package craft.base.fwk.gui.graphics.lib.gen;

import craft.base.fwk.gui.graphics.engine.Orientation;
import craft.base.fwk.gui.graphics.engine.Rectangle;
import craft.base.fwk.gui.graphics.engine.Triangle;
import craft.base.fwk.gui.graphics.engine.VisualCanvas;
import craft.base.fwk.gui.graphics.engine.VisualObject;
import craft.base.fwk.util.WindowsUtilities;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;

/**
 * The Line Amplifier Site Representation
 * 
 */
public class CplSiteLineAmp extends GenericGraphics  {
	   
    boolean docStatus = false;
    ArrayList<String> locationData; 	//list of OSIDs
    ArrayList<String[]> docData; 		//list of OSIDs and their DOC status
    String siteId;
    Orientation orientation = Orientation.EAST;
    String uId;
    boolean hostSite = false;
        
	/**
	 * Constructor populates the local variables
	 * @param locationPair - OSID list
	 * @param newSiteId - site id
	 * @param host - whether this is the host site
	 * @param uniqueId - unique id of the site
	 */
    public CplSiteLineAmp(ArrayList<String> locationPair, String newSiteId, boolean host, String uniqueId){
    	locationData = locationPair;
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
		minY = 10.5F;
		parentX = superX;
		parentY = superY;
		
		super.setScaleX(100/3F);
		super.setScaleY(100/3F);
        
        ArrayList<VisualObject> visualObjects = new ArrayList<VisualObject>();
        
        if(hostSite){
        	// The negative height makes the triangle grow upward from its base at y 60.5.
        	Triangle host = new Triangle("host" + id , calculateX(-10), calculateY(10+50.5), calculateWidth(63.5), calculateHeight(-58.5), Orientation.WEST);
        	host.setLineColor(Color.BLUE);
        	visualObjects.add(host);
        } 
        // Draw the site as a triangle
        Triangle rect1 = new Triangle(id, calculateX(0), calculateY(10+50.5), calculateWidth(48.5), calculateHeight(-48.5), Orientation.WEST);    
        String osidString = "";
        for(String location : locationData){
        	osidString += location;
        	// indexOf finds the first match, so a duplicate OSID placed at the end still gets a
        	// separating comma, and only the final entry leaves it out.
        	if(locationData.indexOf(location) + 1 == locationData.size()){
        		//nothing to write
        	} else {
        		osidString += ", ";
        	}
        }
        rect1.setText("Site Id: " + siteId + ", OSIDs: " + osidString);
        // The offset is the parent y minus a scaled position, so it changes as superY changes.
        rect1.setFontOffsetY(superY - calculateY(48.5));
        // Truncating scaleX gives 14*33 = 462.
        rect1.setFont(new Font("Arial", Font.PLAIN, 14 * (int)scaleX));
        rect1.setFill(true);
        rect1.setFillColor(Color.BLUE);
        rect1.setName(id);
        rect1.setInteractive(true);
        rect1.setAutoHighlight(true);
        
        visualObjects.add(rect1);
        
		//connector boxes drawn around the edge of the site boundary
        visualObjects.add(addConnectBox(0.5F+2.5F, 56.5F, "NNW")); // NNW
        visualObjects.add(addConnectBox(0.5F+23.5F, 45.75F, "N")); // N
        visualObjects.add(addConnectBox(0.5F+45, 35.5F, "NNE")); // NNE
        float tempY = 10.5F;
        visualObjects.add(addConnectBox(0.5F+49, tempY+30, "ENE")); // ENE
        visualObjects.add(addConnectBox(0.5F+49, tempY+50, "E")); // E
        visualObjects.add(addConnectBox(0.5F+49, tempY+70, "ESE")); // ESE     
        visualObjects.add(addConnectBox(0.5F+45, 85.25F, "SSE")); // SSE
        visualObjects.add(addConnectBox(0.5F+23.5F, 74.5F, "S")); // S
        visualObjects.add(addConnectBox(0.5F+2.5F, 63.5F, "SSW")); // SSW
        visualObjects.add(addConnectBox(0.5F-2.5F, 60.5F, "W")); // W
                        
        return visualObjects;
    }
    


    /**
     * Displays a sample site
     * @param args none required
     */
    public static void main(String[] args){

        ArrayList<String> location = new ArrayList();
        // This list is built but never passed on, because the constructor does not take DOC data.
        ArrayList<String[]> doc = new ArrayList();

        String locationArray = "TEST";
        String[] docArray = new String[]{"TEST", "IDLE"};
        String locationArray2 = "TEST2";
        String[] docArray2 = new String[]{"TEST2", "NA"};

        location.add(locationArray); 
        doc.add(docArray);
        
        location.add(locationArray2);
        doc.add(docArray2);

        CplSiteLineAmp wss = new CplSiteLineAmp(location, "1", true, "TEST");

        VisualCanvas canvas = new VisualCanvas(
                wss.getGraphics("OSID: " + "TEST, SITE: " + "1", 50, 30),
                10, 10);
        canvas.activate();

        WindowsUtilities.openInJFrame(canvas, 400, 400, "Visualization", Color.WHITE);
        
        canvas.zoom(4.5);
    }
    
    //connector box generation method
    private VisualObject addConnectBox(float x, float y, String location){

    	Rectangle newConnector = new Rectangle(uId + location, calculateX(x), calculateY(y), calculateWidth(1), calculateHeight(1),0);
        newConnector.setLineColor(Color.white);
        newConnector.setName(uId  + location);
        return newConnector;
    }
}
