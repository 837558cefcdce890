/*
 * Draws the SCMD4 variant of a four-channel card: it takes the object list from CplCmd4D, renames
 * the main rectangle, and appends upgrade ports 11 and 12 with connector squares and blue arrows.
 * The main method builds a sample card and shows it in a zoomed window.
 */
package craft.base.fwk.gui.graphics.lib.gen;

import craft.base.fwk.gui.graphics.engine.Arrow;
import craft.base.fwk.gui.graphics.engine.Line;
import craft.base.fwk.gui.graphics.engine.Rectangle;
import craft.base.fwk.gui.graphics.engine.Square;
import craft.base.fwk.gui.graphics.engine.VisualCanvas;
import craft.base.fwk.gui.graphics.engine.VisualObject;
import craft.base.fwk.util.WindowsUtilities;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Random;

/**
 * The 4-4 sub-assembly for CDS cards.
 *
 */
public class CplScmd4_4 extends CplCmd4D
{
    /**
     * Constructor that sets some UI / common settings.
     * 
     * @param pec              The card's product engineering code.
     * @param groupNumber      The group number.
     * @param wavelengthTable  The channel labels (added dynamically).
     */
    public CplScmd4_4( String pec, String groupNumber, String[] wavelengthTable )
    {
        super( pec, groupNumber, wavelengthTable );
    }
    
    /**
     * Gets the graphics objects for this card in the given location.
     */
    @Override
    public ArrayList<VisualObject> getGraphics( String id, float superX, float superY )
    {
        // The base drawing is built first; everything below is appended to that same list.
        ArrayList<VisualObject> visualObjects = super.getGraphics( id, superX, superY );
        
        Rectangle mainRect = getMainRect();
        mainRect.setText( "SCMD4 Group " + group );
        // The label is shifted up by 2 units per character of the group number, so group "7" moves
        // it by 2 and group "10" by 4.
        mainRect.setFontOffsetY( mainRect.getFontOffsetY() - 2 * group.length() );
 
        // The port id is the card id plus the port number, so "SHELF-18-5" yields "SHELF-18-5-12".
        // The square spans x 85 to 94, centred on 89.5.
        visualObjects.add( adjustText( new Rectangle(id + "-12" , calculateX(85) , calculateY(226) , calculateWidth(9) , calculateHeight(9) , 0.3f), "12", 0.3f, 2f, new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE ) );
        visualObjects.add( adjustText( new Rectangle(id + "-11" , calculateX(70) , calculateY(226) , calculateWidth(9) , calculateHeight(9) , 0.3f), "11", 0.3f, 2f, new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE ) );          

        // The square's top edge is at y 194 and it is 8 wide, so the arrows at y 198 meet its
        // vertical middle.
        visualObjects.add(new Square(        "Connector2", calculateX(106), calculateY(194), calculateWidth(8), 0.3f, Color.BLUE));
        visualObjects.add(new Line(          "Connector2L", calculateX(114), calculateX(106), calculateY(194), calculateY(202), 0.3f, Color.BLUE));
        // This vertical arrow runs along x 89.5 from the connector's height down to y 226, which
        // is the top of port 12.
        visualObjects.add(adjustText(new Arrow("", calculateX(89.5), calculateX(89.5), calculateY(198), calculateY(226), 0.3f, new Color(0, 0, 255), 0, 2), "Upg Out", 2, 0.2f, new Font("Arial", Font.PLAIN, 2), false, false, GenericGraphics.TextRotation.CLOCKWISE_90));
        visualObjects.add(new Arrow(         "", calculateX(89.5), calculateX(106.0),  calculateY(198), calculateY(198), 0.3f, new Color(0, 0, 255),                   0, 0));
        
        // Connector1 sits 6 units higher than Connector2, so its arrows run at y 192 and do not
        // overlap the other pair.
        visualObjects.add(new Square(        "Connector1", calculateX(128), calculateY(188), calculateWidth(8), 0.3f, Color.BLUE));
        visualObjects.add(new Line(          "Connector1L", calculateX(136), calculateX(128), calculateY(188), calculateY(196), 0.3f, Color.BLUE));
        // x 74.5 is the centre of port 11, which spans x 70 to 79.
        visualObjects.add(adjustText(new Arrow("", calculateX(74.5), calculateX(74.5), calculateY(192), calculateY(226), 0.3f, new Color(0, 0, 255), 0, 0), "Upg In", 1.0f, 2.0f, new Font("Arial", Font.PLAIN, 2), false, false, GenericGraphics.TextRotation.CLOCKWISE_90));
        visualObjects.add(new Arrow(         "", calculateX(74.5), calculateX(128),  calculateY(192), calculateY(192), 0.3f, new Color(0, 0, 255), 0,  2));
        
        return visualObjects;
    }
    
    /**
     * A test run of the application
     * @param args  Input arguments (none).
     */
    public static void main( String[] args )
    {
        String[] wavelengthMap = {"1554.13 nm", "1554.94 nm", "1555.75 nm", "1556.55 nm"};
        CplScmd4_4 card = new CplScmd4_4( "NTT810CG", "7", wavelengthMap );
        Random r = new Random();
        final int MAX_RAND = 1;
        // nextInt(1) can only return 0, so the card is always drawn at position (0, 0).
        int graphicsX = r.nextInt(MAX_RAND);
        int graphicsY = r.nextInt(MAX_RAND);
        System.out.println( "Graphics position: " + graphicsX + ", " + graphicsY );
        VisualCanvas canvas = new VisualCanvas( card.getGraphics("SHELF-18-5", graphicsX, graphicsY), 100, 100 );
        canvas.activate();
        WindowsUtilities.openInJFrame(canvas, 400, 600, "SCMD4 South", Color.WHITE);
        canvas.zoom(4.5);
    }
}
