/*
 * Builds the shapes for an SCMD8 board in the SCMD8C layout, the SCMD8B drawing turned on its
 * side. Ports line the top and bottom edges, arrows run vertically and labels are rotated 90
 * degrees clockwise. getGraphics starts a new list on each call and sets the inherited origin and
 * the 0.3 scale. It then has addPortPair, addComCurve and addUpgCurve append shapes to that list
 * or bend them. addPortPair mirrors each channel's x position, so channel 1 lands on the right and
 * channel 8 on the left.
 */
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

/** Concrete implementation of BaseCmdGraphics that produces the graphics for an SCMD8 board and its ports of the SCMD8C type.
 */
public class CplScmd8C extends BaseCmdGraphics {
   
   
    private String pec = "";
    /**
     * Must hold at least eight entries, because getGraphics reads indexes 0 to 7.
     */
    private String[] wavelengths;
    private String group = "";
    /**
     * Replaced with a new list by every getGraphics call and filled by addPortPair; the list
     * returned is this same object.
     */
    ArrayList<VisualObject> visualObjects = new ArrayList<VisualObject>(); 
    private static final float MAIN_WIDTH = 290;
    private static final float MAIN_HEIGHT = 193;
    
    
    @Override
    public float getWidth()
    {
        // Equals MAIN_WIDTH. The rightmost port, Ch 1 out, ends at 313 + 9 = 322, inside 41 + 290
        // = 331.
        return 290f;
    }

    @Override
    public float getHeight()
    {
        // 211 is the span from the top ports at y 24 (33 - 9) to the bottom of the channel ports
        // at 226 + 9 = 235.
        return 211f;
    }


    
    //CALLER MUST SUPPLY 8 WAVELENGTHS AS PATTERNED
    public CplScmd8C(String pec, String groupNumber, String[] wavelengthTable) 
    {
        this.pec = pec;
	this.group = groupNumber;
        // The array is kept as passed, so later changes to it show up in the next getGraphics
        // call.
        this.wavelengths = wavelengthTable;
    }
    
    
    @Override
    public ArrayList<VisualObject> getGraphics(String id, float superX, float superY) 
    { 
        visualObjects = new ArrayList<VisualObject>();
        // minX 41 and minY 24 are the smallest x and y drawn: the main rectangle's left edge and
        // the top of the Com and Upg ports.
        minX = 41f; minY = 24f;
        parentX = superX; parentY = superY;
        super.setScaleX(0.3f);
        super.setScaleY(0.3f);
        
        final float MAIN_X = 41f;
	Rectangle rect1 = new Rectangle(id, calculateX(MAIN_X), calculateY(33), calculateWidth(MAIN_WIDTH), calculateHeight(MAIN_HEIGHT), 10.66929f*super.getScaleX(), 10.66929f*super.getScaleY());
        rect1.setText("SCMD8 Group "+group);
        rect1.setName(id);
        rect1.setFontOffsetX(83f);
        rect1.setFontOffsetY(1f);
	rect1.setFont(new Font("Arial", Font.PLAIN, 4));
        rect1.setInteractive(true);
        rect1.setAutoHighlight(true);
        rect1.setLineThickness(0.3f);
	rect1.setFontRotation(GenericGraphics.TextRotation.CLOCKWISE_90.getTheta());
        rect1.setMinTextZoom(3);
        rect1.setTextBackground(true);
        rect1.setFill(false);

	TextObject pecText = new TextObject("", calculateX(265), calculateY(95), "PEC: "+pec, new Font("Arial", Font.PLAIN, 3));
	pecText.rotate(GenericGraphics.TextRotation.CLOCKWISE_90.getTheta());
	visualObjects.add(pecText);




	// The trapezium spans y 122 to 152, so channel arrows start at its lower edge (ARROW_Y_START)
	// and the Com arrows end at its upper edge.
	Trapezium mux_demux = new Trapezium("", calculateX(50), calculateY(122), calculateWidth(270), calculateHeight(30), Orientation.NORTH, calculateWidth(40), 0.3f, new Color(0,0,255));
	visualObjects.add(super.adjustText(mux_demux, "MUX / DEMUX", -20+50, 7, new Font("Arial", Font.PLAIN, 3)));




	final float ARROW_Y_START = 152;
	final float ARROW_Y_END = 226;

	// In each pair, index 0 is the right port and index 1 the left. Channels are not reversed, so
	// the right port is "out" and gets the even number (4 out, 3 in for Ch 1). Com is reversed, so
	// 1 is "in" and 2 is "out".
	String[] pair1and2 = new String[] {"1", "2"};
	String[] pair3and4 = new String[] {"4", "3"};
	String[] pair5and6 = new String[] {"6", "5"};
	String[] pair7and8 = new String[] {"8", "7"};
	String[] pair9and10 = new String[] {"10", "9"};
	String[] pair11and12 = new String[] {"12", "11"};
	String[] pair13and14 = new String[] {"14", "13"};
	String[] pair15and16 = new String[] {"16", "15"};
	String[] pair17and18 = new String[] {"18", "17"};

	// Channels are 35 units apart. addPortPair mirrors each value about the main rectangle, so
	// 54.5 becomes 41 + 290 - (54.5 - 41) = 317.5, and 299.5 becomes 72.5.
	addPortPair(MAIN_X, MAIN_WIDTH, 54.5f, ARROW_Y_START, ARROW_Y_END, "Ch 1", pair3and4, id, wavelengths[0], false, 0f, 0f);
	addPortPair(MAIN_X, MAIN_WIDTH, 89.5f, ARROW_Y_START, ARROW_Y_END, "Ch 2", pair5and6, id, wavelengths[1], false, 0f, 0f);
	addPortPair(MAIN_X, MAIN_WIDTH, 124.5f, ARROW_Y_START, ARROW_Y_END, "Ch 3", pair7and8, id, wavelengths[2], false, 0f, 0f);
	addPortPair(MAIN_X, MAIN_WIDTH, 159.5f, ARROW_Y_START, ARROW_Y_END, "Ch 4", pair9and10, id, wavelengths[3], false, 0f, 0f);
	addPortPair(MAIN_X, MAIN_WIDTH, 194.5f, ARROW_Y_START, ARROW_Y_END, "Ch 5", pair11and12, id, wavelengths[4], false, 0f, 0f);
	addPortPair(MAIN_X, MAIN_WIDTH, 229.5f, ARROW_Y_START, ARROW_Y_END, "Ch 6", pair13and14, id, wavelengths[5], false, 0f, 0f);
	addPortPair(MAIN_X, MAIN_WIDTH, 264.5f, ARROW_Y_START, ARROW_Y_END, "Ch 7", pair15and16, id, wavelengths[6], false, 0f, 0f);
	addPortPair(MAIN_X, MAIN_WIDTH, 299.5f, ARROW_Y_START, ARROW_Y_END, "Ch 8", pair17and18, id, wavelengths[7], false, 0f, 0f);

	// Com is reversed and runs from the main rectangle's top (33) down to the trapezium (122),
	// which puts its ports above at 24. fontOffsetX moves only the right label, while fontOffsetY
	// moves both labels.
	addPortPair(MAIN_X, MAIN_WIDTH, 184.75f, 33, 122, "Com", pair1and2, id, null, true, 2f, 10f);


	// Port 20 spans x 120 to 129, centred on the Upg Out arrow at 41 + 83.5 = 124.5. Port 19 spans
	// x 139 to 148, centred on Upg In at 143.5.
	visualObjects.add(super.adjustText(new Rectangle(id+"-20", calculateX(MAIN_X+79), calculateY(24), calculateWidth(9), calculateHeight(9), 0.3f), "20", 0.3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));
	visualObjects.add(super.adjustText(new Rectangle(id+"-19", calculateX(MAIN_X+98), calculateY(24), calculateWidth(9), calculateHeight(9), 0.3f), "19", 0.3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));



	// ARROW_Y_START - 119 = 33 is the main rectangle's top, and ARROW_Y_START - 92 = 60 is where
	// Upg In meets the horizontal arrow drawn two lines below.
	Arrow upgInArrow = new Arrow("", calculateX(MAIN_X+102.50f), calculateX(MAIN_X+102.50f), calculateY(ARROW_Y_START-119), calculateY(ARROW_Y_START-92), 0.3f, new Color(0,0,255), 0, 0);
	addUpgCurve(upgInArrow);
	visualObjects.add(super.adjustText(upgInArrow, "Upg In", -2, 0.5f, new Font("Arial", Font.PLAIN, 2), false, false, GenericGraphics.TextRotation.CLOCKWISE_90));
	visualObjects.add(new Arrow("", calculateX(MAIN_X+102.50f), calculateX(MAIN_X+126f), calculateY(ARROW_Y_START-92), calculateY(ARROW_Y_START-92), 0.3f, new Color(0,0,255), 0, 2));

	// Upg Out drops to y 70 (ARROW_Y_START - 82) and from there runs right to x 182.25.
	visualObjects.add(super.adjustText(new Arrow("", calculateX(MAIN_X+83.50f), calculateX(MAIN_X+83.50f), calculateY(ARROW_Y_START-119), calculateY(ARROW_Y_START-82), 0.3f, new Color(0,0,255), 2, 0), "Upg Out", 1, 2, new Font("Arial", Font.PLAIN, 2), false, false, GenericGraphics.TextRotation.CLOCKWISE_90));
	visualObjects.add(new Arrow("", calculateX(MAIN_X+83.50f), calculateX(MAIN_X+141.25f), calculateY(ARROW_Y_START-82), calculateY(ARROW_Y_START-82), 0.3f, new Color(0,0,255), 0, 0));

	visualObjects.add(rect1);





        return visualObjects;
    }


    /**
     * Curves only reversed arrows, i.e. the Com right arrow. Unlike addUpgCurve, its offsets are
     * fixed rather than taken from the arrow's size.
     */
    private void addComCurve(Arrow upgArrow, boolean reverse)
    {
	if(reverse)
	{
	    final int CURVE_SIZE = 2;
	    final float y1Mod = 5.5f;
	    final float y1CtrlMod = 6.5f;
	    final float ctrlY2AndY2Mod = 8;
	    final float ctrlX2Mod = 1;

	    upgArrow.addCurve("", 0f, y1Mod, 0f, y1CtrlMod, ctrlX2Mod, ctrlY2AndY2Mod, CURVE_SIZE, ctrlY2AndY2Mod, 0.3f, upgArrow.getCurrentLineColor());
	}
    }

    /**
     * The offsets are measured from the arrow's own height: with CURVE_SIZE 2, y1Mod is height -
     * 3.5, y1CtrlMod is height - 2 and the final y is height - 1, so the bend tracks the arrow's
     * length.
     */
    private void addUpgCurve(Arrow upgArrow)
    {
	final float ARROW_HEIGHT = upgArrow.getHeight();
	final int CURVE_SIZE = 2;
	final float y1Mod = ARROW_HEIGHT-6.5f+3;
	final float y1CtrlMod = ARROW_HEIGHT-5f+3;
	final float ctrlY2AndY2Mod = ARROW_HEIGHT-4f+3;
	final float ctrlX2Mod = 1;

	upgArrow.addCurve("", 0f, y1Mod, 0f, y1CtrlMod, ctrlX2Mod, ctrlY2AndY2Mod, CURVE_SIZE, ctrlY2AndY2Mod, 0.3f, upgArrow.getCurrentLineColor());
    }

    /**
     * Appends a right arrow at the mirrored arrowX with its port, a rotated wavelength label, and
     * a left arrow 15.5 further left with its port. Each 9-wide box is centred on its arrow
     * (arrowX - 4.5 and arrowX - 20). Reversed pairs put both ports at arrowYStart - 9 and swap
     * in/out; other pairs put them at arrowYEnd.
     */
    private void addPortPair(float mainX, float mainWidth, float arrowX, float arrowYStart, float arrowYEnd, String label, String[] portPair, String id, String wavelength, boolean reverse, float fontOffsetX, float fontOffsetY)
    {
	// Seven eighths of the way from start to end. For the channels (152 to 226) this is 152 + 74 /
	// 8 * 7 = 216.75, and the wavelength text sits 16 above that point.
	final float arrowYMiddle = ((arrowYEnd-arrowYStart)/8f*7f) + arrowYStart;

	//Convert x to reverse order
	arrowX = mainX + mainWidth - (arrowX-mainX);



	float portY;
	String rightLabel;
	String leftLabel;
	if(reverse)
	{
	    portY = arrowYStart-9;
	    rightLabel = "in";
	    leftLabel = "out";
	}
	else
	{
	    portY = arrowYEnd;
	    rightLabel = "out";
	    leftLabel = "in";
	}

	Arrow arrow = new Arrow("", calculateX(arrowX), calculateX(arrowX), calculateY(arrowYStart), calculateY(arrowYEnd), 0.3f, new Color(0,0,255), 0, 2, false, false, reverse, reverse, 9.5f);
	// Only reversed (Com) arrows get a curve.
	addComCurve(arrow, reverse);
	visualObjects.add(super.adjustText(arrow, label+" "+rightLabel, 1+fontOffsetX, 4+fontOffsetY, new Font("Arial", Font.PLAIN, 2), false, false, GenericGraphics.TextRotation.CLOCKWISE_90));
	visualObjects.add(super.adjustText(new Rectangle(id+"-"+portPair[0], calculateX(arrowX-4.50f), calculateY(portY), calculateWidth(9), calculateHeight(9), 0.3f), portPair[0], 0.5f, 2, new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));
	// The text shifts left 2 units per character: "1554.13 nm" (10 characters) starts at arrowX -
	// 26, and a null wavelength (Com) adds no shift.
	TextObject waveObject = new TextObject("", calculateX(arrowX-6-(wavelength!=null?wavelength.length()*2:0)), calculateY(arrowYMiddle-16), wavelength, new Font("Arial", Font.PLAIN, 2), TextObject.Alignment.LEFT_JUSTIFY);
	waveObject.rotate(GenericGraphics.TextRotation.CLOCKWISE_90.getTheta());
	visualObjects.add(waveObject);

	visualObjects.add(super.adjustText(new Arrow("", calculateX(arrowX-15.50f), calculateX(arrowX-15.50f), calculateY(arrowYStart), calculateY(arrowYEnd), 0.3f, new Color(0,0,255), 2, 0, !reverse, !reverse, false, reverse, 6.5f), label+" "+leftLabel, -2.5f, 4+fontOffsetY, new Font("Arial", Font.PLAIN, 2), false, false, GenericGraphics.TextRotation.CLOCKWISE_90));

	visualObjects.add(super.adjustText(new Rectangle(id+"-"+portPair[1], calculateX(arrowX-20f), calculateY(portY), calculateWidth(9), calculateHeight(9), 0.3f), portPair[1], 0.5f, 2, new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));
    }

    /**
     * Demo that shows a Group 7 board whose wavelengths carry a unit suffix.
     */
    public static void main(String[] args) 
    { 
	String[] wavelengthMap = new String[] {"1554.13 nm", "1554.54 nm", "1554.94 nm", "1555.34 nm", "1555.75 nm", "1556.15 nm", "1556.55 nm", "1556.96 nm"};
        CplScmd8C card = new CplScmd8C("NTT861AG", "7", wavelengthMap);
  
        final Random r = new Random();
        final int MAX_RAND = 1;
        // nextInt(1) always returns 0, so the board is placed at 0, 0.
        int graphicsX = r.nextInt(MAX_RAND);
        int graphicsY = r.nextInt(MAX_RAND);

        System.out.println("Graphics position: "+graphicsX+", "+graphicsY);
        VisualCanvas canvas = new VisualCanvas(card.getGraphics("SHELF-18-", graphicsX, graphicsY), 100, 100);
        canvas.activate();

        WindowsUtilities.openInJFrame(canvas, 600, 800, "SCMD8 North", Color.WHITE); 
        canvas.zoom(4.5);
    }


}
