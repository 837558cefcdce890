package craft.base.fwk.gui.graphics.lib.gen;

import craft.base.fwk.gui.graphics.engine.Arrow;
import craft.base.fwk.gui.graphics.engine.Orientation;
import craft.base.fwk.gui.graphics.engine.Rectangle;
import craft.base.fwk.gui.graphics.engine.TextObject;
import craft.base.fwk.gui.graphics.engine.Trapezium;
import craft.base.fwk.gui.graphics.engine.VisualCanvas;
import craft.base.fwk.gui.graphics.engine.VisualObject;
import craft.base.fwk.util.WindowsUtilities;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Random;

/**
 * The 8A sub-assembly for CDS and CDS-V cards designated with suffixes "AG" and "AS".
 *
 */
public class CplScmd8A extends BaseCmdGraphics
{
    private String pec = "";
    private String[] wavelengths;
    private String group = "";
    /**
     * This is an instance field that is never cleared, so calling getGraphics twice on the same
     * card appends a second full set of shapes.
     */
    ArrayList<VisualObject> visualObjects = new ArrayList<VisualObject>();
    private static final float MAIN_WIDTH  = 193f;
    private static final float MAIN_HEIGHT = 290f;
    
    /**
     * Constructor that sets some UI / common settings.
     * 
     * @param pec              The card's product engineering code.
     * @param groupNumber      The group number.
     * @param wavelengthTable  The channel labels (added dynamically).
     */
    public CplScmd8A( String pec, String groupNumber, String[] wavelengthTable )
    {
        this.pec = pec;
        this.group = groupNumber;
        this.wavelengths = wavelengthTable;
    }
    
    /**
     * Gets the graphics objects for this card in the given location.
     */
    @Override
    public ArrayList<VisualObject> getGraphics( String id, float superX, float superY )
    {    
        // Offsets that calculateX and calculateY subtract, so drawing coordinates such as 33 and
        // 41 map near the card's own origin; they and the parent position must be set before any
        // calculate call.
        minX = 24f;
        minY = 41f;

        parentX = superX;
        parentY = superY;
        
        // Scale has to be set before the shapes are built, because every calculateX, calculateY,
        // calculateWidth and calculateHeight call below depends on it.
        super.setScaleX( 0.3f );
            
        super.setScaleY( 0.3f );
        
        // The corner radius is multiplied by the current scale, so it shrinks along with the rest
        // of the card.
        Rectangle rect1 = new Rectangle(id, calculateX(33), calculateY(41), calculateWidth(MAIN_WIDTH), calculateHeight(MAIN_HEIGHT), 10.66929f*super.getScaleX(), 10.66929f*super.getScaleY());
        rect1.setText( "SCMD8 Group " + this.group );
        rect1.setName(id);
        rect1.setFontOffsetX( 2 );
        rect1.setFontOffsetY( 4 );
        rect1.setFont(new Font("Arial", Font.PLAIN, 4));
        rect1.setInteractive(true);
        rect1.setAutoHighlight(true);
        rect1.setLineThickness( 0.3f );
        rect1.setMinTextZoom(3.0);
        rect1.setTextBackground(true);
        rect1.setFill(false);
        
        visualObjects.add(new TextObject("", calculateX(40) , calculateY(86)                , "PEC: " + pec, new Font("Arial", Font.PLAIN, 3)));
        visualObjects.add(adjustText( new Trapezium("", calculateX(112) , calculateY(50) , calculateWidth(40), calculateHeight(270), Orientation.WEST, calculateWidth(50), 0.3f, new Color(0, 0, 255)), "MUX / DEMUX", 6, 50, new Font("Arial", Font.PLAIN, 3), false, false, GenericGraphics.TextRotation.CLOCKWISE_270 ));
        
        String[] pair1and2    = new String[]{"1" , "2" };
        String[] pair3and4    = new String[]{"4" , "3" };
        String[] pair5and6    = new String[]{"6" , "5" };
        String[] pair7and8    = new String[]{"8" , "7" };
        String[] pair9and10   = new String[]{"10", "9" };
        String[] pair11and12  = new String[]{"12", "11"};
        String[] pair13and14  = new String[]{"14", "13"};
        String[] pair15and16  = new String[]{"16", "15"};
        String[] pair17and18  = new String[]{"18", "17"};
        
        // Channels are 35 units apart, from 54.5 to 299.5. The wavelength table must hold at least
        // eight entries, otherwise indexing throws ArrayIndexOutOfBoundsException.
        addPortPair(152, 226, 54.5f  , "Ch 1", pair3and4  , id, this.wavelengths[0], false,    -9, 0.0f );
        addPortPair(152, 226, 89.5f  , "Ch 2", pair5and6  , id, this.wavelengths[1], false,    -9, 0.0f );
        addPortPair(152, 226, 124.5f , "Ch 3", pair7and8  , id, this.wavelengths[2], false,    -9, 0.0f );
        addPortPair(152, 226, 159.5f , "Ch 4", pair9and10 , id, this.wavelengths[3], false,    -9, 0.0f );
        addPortPair(152, 226, 194.5f , "Ch 5", pair11and12, id, this.wavelengths[4], false,    -9, 0.0f );
        addPortPair(152, 226, 229.5f , "Ch 6", pair13and14, id, this.wavelengths[5], false,    -9, 0.0f );
        addPortPair(152, 226, 264.5f , "Ch 7", pair15and16, id, this.wavelengths[6], false,    -9, 0.0f );
        addPortPair(152, 226, 299.5f , "Ch 8", pair17and18, id, this.wavelengths[7], false,    -9, 0.0f );
        
        // The Com pair sits on the left and is reversed, so port 1 is the input and port 2 the
        // output. Its wavelength is null, which leaves the label empty.
        addPortPair(33,  112, 184.75f, "Com", pair1and2, id, null,         true, -6, 1.5f);
        visualObjects.add(adjustText( new Rectangle(id + "-19" , calculateX(24) , calculateY(215.25)  , calculateWidth(9) , calculateHeight(9) , 0.3f), "19", 0.3f, 2.0f, new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE ) );
        visualObjects.add(adjustText( new Rectangle(id + "-20" , calculateX(24) , calculateY(230.75)  , calculateWidth(9) , calculateHeight(9) , 0.3f), "20", 0.3f, 2.0f, new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE ) );
        
        Arrow upgInArrow = 
        new Arrow(         "", calculateX(33), calculateX(93), calculateY(219.75), calculateY(219.75), 0.3f, new Color(0, 0, 255), 0,            0 );
        // The curve is attached before adjustText wraps the arrow, so the label is laid out on an
        // arrow that already has its curve.
        addUpgCurve( upgInArrow );
        visualObjects.add( adjustText( upgInArrow, "Upg In", 0.5f, -0.75f, new Font("Arial", Font.PLAIN, 2)));
        visualObjects.add(new Arrow(         "", calculateX(93), calculateX(93), calculateY(205   ), calculateY(219.75), 0.3f, new Color(0, 0, 255), 2,            0));
        visualObjects.add(adjustText(new Arrow(         "", calculateX(33), calculateX(58), calculateY(236.25), calculateY(236.25), 0.3f, new Color(0, 0, 255), 2, 0), "Upg Out", 3, 2.5f, new Font("Arial", Font.PLAIN, 2)));
        // The vertical arrow stops at 236 rather than 236.25, just short of the horizontal Upg Out
        // line.
        visualObjects.add(new Arrow(         "", calculateX(58), calculateX(58), calculateY(189.25), calculateY(236), 0.3f, new Color(0, 0, 255), 0, 0));
        // The main rectangle is added last, so it is drawn over the ports and arrows.
        visualObjects.add( rect1 );
          
        return visualObjects;
    }
    
    /**
     * Adds a pair of ports to the objects list: the top arrow, the first port, the wavelength label, the bottom arrow and the second port.
     * @param arrowXStart  The X position of the starting point of the arrows, relative to this card's position via the arrow objects. 
     *                     OK to be negative (if starting point is to the left of this card's X location).
     * @param arrowXEnd    The X position of the ending point of the arrows, relative to this card's position via the arrow objects.
     *                     OK to be negative (if ending point is to the left of this card's X location).
     * @param arrowY       The Y position of the arrows, relative to this card's position via the arrow objects.
     * @param portLabel    The texts to put on each side.
     * @param portNums     The port numbers to associate with each port. The port id is built as {parentId} + "-" + portNums[i].
     * @param parentId     The id of the card where this pair is being added.
     * @param wavelength   The wavelength label shown below the pair (null for the Com pair).
     * @param reverse      Whether the left arrow position is associated with an input or output arrow (true = left is input, right is output)
     * @param fontOffsetX  The input and output labels' X position offsets. Negative values move to the left, positive values to the right.
     * @param fontOffsetY  The input and output labels' Y position offsets. Negative values move up, positive values down.    
     */
    private void addPortPair( float arrowXStart, float arrowXEnd, float arrowY, String portLabel, String[] portNums, String parentId, String wavelength, boolean reverse, float fontOffsetX, float fontOffsetY )
    {
        float portX = -1;
        String topLabel    = "";
        String bottomLabel = "";
        
        if (reverse)
        {
            // A reversed pair puts its ports to the left of the arrow start, one 9-unit port width
            // away. Otherwise the ports sit at the arrow end.
            portX = arrowXStart - 9;
            topLabel    = " in";
            bottomLabel = " out";
        }
        else
        {
            portX = arrowXEnd;
            topLabel    = " out";
            bottomLabel = " in";
        }
        
        Arrow arrow = 
        new Arrow(         "", calculateX(arrowXStart), calculateX(arrowXEnd), calculateY(arrowY), calculateY(arrowY), 0.3f, new Color(0, 0, 255), 0,            2, false, false, reverse, reverse, 6f );
        addComCurve( arrow, reverse );
        VisualObject returnedArrow = adjustText( arrow                     , portLabel + topLabel   , 14f+fontOffsetX, -1f -fontOffsetY, new Font("Arial", Font.PLAIN, 2) );
        visualObjects.add( returnedArrow  );
        // The first port is centred on the top arrow, at arrowY minus half the 9-unit port height.
        // The second port, 15.5 lower, is also centred on the bottom arrow, at arrowY plus 11.
        visualObjects.add( adjustText( new Rectangle(parentId + "-" + portNums[0], calculateX(portX), calculateY(arrowY - 4.5), calculateWidth(9), calculateHeight(9), 0.3f), portNums[0], 0.3f, 2.0f, new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE) );
        // The wavelength label is right-justified 20 units left of the arrow end and 26.5 below
        // the top arrow, which places it under the pair.
        visualObjects.add( new TextObject( "", calculateX(arrowXEnd-20) , calculateY(arrowY + 26.5)  , wavelength, new Font("Arial", Font.PLAIN, 2), TextObject.Alignment.RIGHT_JUSTIFY) );
        // The bottom arrow points the opposite way to the top one, so one pair shows both
        // directions. Its boolean flags are the inverse of the top arrow's according to reverse.
        visualObjects.add( adjustText( new Arrow(          "", calculateX(arrowXStart), calculateX(arrowXEnd),  calculateY(arrowY + 15.5), calculateY(arrowY + 15.5), 0.3f, new Color(0, 0, 255), 2,            0, !reverse, !reverse, false, reverse, 16.5f), portLabel + bottomLabel, 14f+fontOffsetX, 1.75f+ fontOffsetY, new Font("Arial", Font.PLAIN, 2) ) );
        visualObjects.add( adjustText( new Rectangle(parentId + "-" + portNums[1], calculateX(portX), calculateY(arrowY + 11f), calculateWidth(9), calculateHeight(9), 0.3f), portNums[1], 0.3f, 2.0f, new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE) );
    }
    
    /**
     * Adds a COM port curve to the input (left) arrow.
     */
    private void addComCurve( Arrow comArrow, boolean starVsFile )
    {
        // A curve is added only for reversed, left-side pairs, which in this class means the Com
        // pair.
        if (starVsFile)
        {
            final int CURVE_SIZE = 2;
            float x1Mod     = 2f;
            float ctrlX1Mod = 3f;
            float ctrlX2AndX2Mod = 4.5f;
            float ctrlY2Mod = 1f;
                 comArrow.addCurve( "", x1Mod, 0f , ctrlX1Mod, 0f, ctrlX2AndX2Mod, ctrlY2Mod, ctrlX2AndX2Mod, CURVE_SIZE, 0.3f, comArrow.getCurrentLineColor() );
        }
    }
    
    /**
     * Adds an upgrade port curve to the given arrow.
     */
    private void addUpgCurve( Arrow upgArrow )
    {
        final int CURVE_SIZE = 2;
        float x1Mod          = 2f;
        float ctrlX1Mod      = 3f;
        float ctrlX2AndX2Mod = 4.5f;
        float ctrlY2Mod      = 1f;
        
        upgArrow.addCurve( "", x1Mod, 0f , ctrlX1Mod, 0f, ctrlX2AndX2Mod, ctrlY2Mod, ctrlX2AndX2Mod, CURVE_SIZE, 0.3f, upgArrow.getCurrentLineColor() );
    }
    
    /**
     * A test run of the application
     * @param args  Input arguments (none).
     */
    public static void main( String[] args )
    {
        String[] wavelengthMap = {"1554.13 nm", "1554.54 nm", "1554.94 nm", "1555.34 nm", "1555.75 nm", "1556.15 nm", "1556.55 nm", "1556.96 nm"};
        CplScmd8A card = new CplScmd8A( "NTT861AG", "7", wavelengthMap );
        Random r = new Random();
        final int MAX_RAND = 1;
        int graphicsX = r.nextInt(MAX_RAND);
        int graphicsY = r.nextInt(MAX_RAND);
        System.out.println( "Graphics position: " + graphicsX + ", " + graphicsY );
        VisualCanvas canvas = new VisualCanvas( card.getGraphics("SHELF-18-", graphicsX, graphicsY), 100, 100 );
        canvas.activate();
        WindowsUtilities.openInJFrame(canvas, 400, 600, "SCMD8 West", Color.WHITE);
        canvas.zoom(4.5);
    }

    @Override
    public float getWidth()
    {
        // This width is wider than MAIN_WIDTH (193) because the rectangle starts at X 33 and the
        // upgrade ports reach left to X 24, beyond the minX offset.
        return 211f;
    }

    @Override
    public float getHeight()
    {
        return MAIN_HEIGHT;
    }
}
