/*
 * Builds the list of shapes for an SCMD8 board in the SCMD8B layout: a main rectangle titled with
 * the group, a MUX / DEMUX trapezium, eight channel port pairs, a Com port pair and two Upg ports
 * with their arrows. getGraphics starts a fresh list on each call and sets the inherited origin
 * and the 0.3 scale. It then has addPortPair, addUpgCurve and addComCurve append shapes to that
 * list or bend them, so those helpers work only within a getGraphics call. Port rectangles get ids
 * of the form id + "-" + port number, such as "SHELF-18-5-3".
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

/** Concrete implementation of BaseCmdGraphics that produces the graphics for an SCMD8 board and its ports of the SCMD8B type.
 */
public class CplScmd8B extends BaseCmdGraphics 
{
   
   
    private String pec = "";
    /**
     * Must hold at least eight entries, because getGraphics reads indexes 0 to 7 and throws
     * ArrayIndexOutOfBoundsException otherwise.
     */
    private String[] wavelengths;
    private String group = "";
    /**
     * Replaced with a new list by every getGraphics call and filled by addPortPair. The list
     * returned is this same object, so a later call replaces it rather than clearing it.
     */
    ArrayList<VisualObject> visualObjects = new ArrayList<VisualObject>(); 
    private static final float MAIN_WIDTH = 193;
    private static final float MAIN_HEIGHT = 290;


    @Override
    public float getWidth()
    {
        // 211 is the span from the left port edge at x 24 (33 - 9) to the right edge of the Com
        // and Upg ports at 226 + 9 = 235.
        return 211f;
    }

    @Override
    public float getHeight()
    {
        // Matches MAIN_HEIGHT. The lowest port, Ch 8 out, ends at 299.5 + 11 + 9 = 319.5, inside
        // the main rectangle's bottom at 41 + 290 = 331.
        return 290f;
    }
    
    //CALLER MUST SUPPLY 8 WAVELENGTHS AS PATTERNED
    public CplScmd8B(String pec, String groupNumber, String[] wavelengthTable) 
    {
        this.pec = pec;
	this.group = groupNumber;
        // The array is kept as passed, so changes the caller makes to it afterwards show up in the
        // next getGraphics call.
        this.wavelengths = wavelengthTable;
    }
    
    
    @Override
    public ArrayList<VisualObject> getGraphics(String id, float superX, float superY) 
    { 
        visualObjects = new ArrayList<VisualObject>();
        // minX 24 and minY 41 are the smallest x and y used below: the left port edge (33 - 9) and
        // the top of the main rectangle.
        minX = 24f;
        minY = 41f;
        parentX = superX; parentY = superY;
        super.setScaleX(0.3f);
        super.setScaleY(0.3f);
        
	Rectangle rect1 = new Rectangle(id, calculateX(33), calculateY(41), calculateWidth(MAIN_WIDTH), calculateHeight(MAIN_HEIGHT), 10.66929f*super.getScaleX(), 10.66929f*super.getScaleY());
        rect1.setText("SCMD8 Group "+group);
        rect1.setName(id);
        // Moves the title left by 2 per character of the group number, e.g. group "7" gives 27 and
        // "12" gives 25.
        rect1.setFontOffsetX(29-group.length()*2f);
        rect1.setFontOffsetY(4f);
	rect1.setFont(new Font("Arial", Font.PLAIN, 4));
        rect1.setInteractive(true);
        rect1.setAutoHighlight(true);
        rect1.setLineThickness(0.3f);
        rect1.setMinTextZoom(3);
        rect1.setTextBackground(true);
        rect1.setFill(false);


	visualObjects.add(new TextObject("", calculateX(140), calculateY(87), "PEC: "+pec, new Font("Arial", Font.PLAIN, 3)));


	Trapezium mux_demux = new Trapezium("", calculateX(112), calculateY(50), calculateWidth(40), calculateHeight(270), Orientation.EAST, calculateWidth(50), 0.3f, new Color(0,0,255));
	visualObjects.add(super.adjustText(mux_demux, "MUX / DEMUX", 6, 30, new Font("Arial", Font.PLAIN, 3), false, false, GenericGraphics.TextRotation.CLOCKWISE_90));




	final float PORT1_ARROW_X = 33f;
	final float PORT3_ARROW_X = 112f;

	// Each pair is ordered so that the odd port takes the "in" arrow and the even port the "out"
	// arrow. Channels are not reversed, so index 0 gets " in". Com is reversed, so {"2","1"} puts
	// 2 on " out" and 1 on " in".
	String[] pair1and2 = new String[] {"2", "1"};
	String[] pair3and4 = new String[] {"3", "4"};
	String[] pair5and6 = new String[] {"5", "6"};
	String[] pair7and8 = new String[] {"7", "8"};
	String[] pair9and10 = new String[] {"9", "10"};
	String[] pair11and12 = new String[] {"11", "12"};
	String[] pair13and14 = new String[] {"13", "14"};
	String[] pair15and16 = new String[] {"15", "16"};
	String[] pair17and18 = new String[] {"17", "18"};

	// Channels are 35 units apart, starting at 54.5. Each pair spans from its upper port top
	// (arrowY - 4.5) to its lower port bottom (arrowY + 20), so neighbouring pairs never overlap.
	addPortPair(PORT1_ARROW_X, PORT3_ARROW_X, 54.5f, "Ch 1", pair3and4, id, wavelengths[0], false, 0f, 0f);
	addPortPair(PORT1_ARROW_X, PORT3_ARROW_X, 89.5f, "Ch 2", pair5and6, id, wavelengths[1], false, 0f, 0f);
	addPortPair(PORT1_ARROW_X, PORT3_ARROW_X, 124.5f, "Ch 3", pair7and8, id, wavelengths[2], false, 0f, 0f);
	addPortPair(PORT1_ARROW_X, PORT3_ARROW_X, 159.5f, "Ch 4", pair9and10, id, wavelengths[3], false, 0f, 0f);
	addPortPair(PORT1_ARROW_X, PORT3_ARROW_X, 194.5f, "Ch 5", pair11and12, id, wavelengths[4], false, 0f, 0f);
	addPortPair(PORT1_ARROW_X, PORT3_ARROW_X, 229.5f, "Ch 6", pair13and14, id, wavelengths[5], false, 0f, 0f);
	addPortPair(PORT1_ARROW_X, PORT3_ARROW_X, 264.5f, "Ch 7", pair15and16, id, wavelengths[6], false, 0f, 0f);
	addPortPair(PORT1_ARROW_X, PORT3_ARROW_X, 299.5f, "Ch 8", pair17and18, id, wavelengths[7], false, 0f, 0f);
	// Com is reversed and runs from the trapezium's right side at 152 to ports at 226. Its y of
	// 184.75 lies inside the trapezium's span of 50 to 320.
	addPortPair(152, 226, 184.75f, "Com", pair1and2, id, null, true, 0f, 2f);






	//Upg ports
	visualObjects.add(super.adjustText(new Rectangle(id+"-20", calculateX(226), calculateY(215.25f), calculateWidth(9), calculateHeight(9), 0.3f), "20", 0.3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));
	visualObjects.add(super.adjustText(new Rectangle(id+"-19", calculateX(226), calculateY(230.75f), calculateWidth(9), calculateHeight(9), 0.3f), "19", 0.3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));


	// Upg Out ends at port 20's vertical centre (215.25 + 4.5 = 219.75), and the vertical arrow on
	// the next line joins it at x 203.
	visualObjects.add(super.adjustText(new Arrow("", calculateX(203), calculateX(226), calculateY(219.75f), calculateY(219.75f), 0.3f, new Color(0,0,255), 0, 2), "Upg Out", -1, 3, new Font("Arial", Font.PLAIN, 2)));
	visualObjects.add(new Arrow("", calculateX(203), calculateX(203), calculateY(205f), calculateY(219.75f), 0.3f, new Color(0,0,255), 0, 0));

	// Upg In feeds port 19 at x 226, and the vertical arrow at x 190 joins its left end.
	Arrow upgInArrow = new Arrow("", calculateX(190), calculateX(226), calculateY(236.25f), calculateY(236.25f), 0.3f, new Color(0,0,255), 0, 0);
	addUpgCurve(upgInArrow);
	visualObjects.add(super.adjustText(upgInArrow, "Upg In", 0, 2, new Font("Arial", Font.PLAIN, 2)));
	visualObjects.add(new Arrow("", calculateX(190), calculateX(190), calculateY(190.50f), calculateY(236.75f), 0.3f, new Color(0,0,255), 2, 0));

	// The main rectangle becomes the last element of the list, after all ports and arrows.
	visualObjects.add(rect1);




        return visualObjects;
    }

    /**
     * Bends the Upg In arrow using fixed offsets, unlike addComCurve, which derives its offsets
     * from the arrow's width.
     */
    private void addUpgCurve(Arrow upgArrow)
    {
	final int CURVE_SIZE = 2;
	final float x1Mod = 9;
	final float ctrlX1Mod = 7.5f;
	final float ctrlX2AndX2Mod = 6.5f;
	final float ctrlY2Mod = 1;

	upgArrow.addCurve("", x1Mod, 0f, ctrlX1Mod, 0f, ctrlX2AndX2Mod, ctrlY2Mod, ctrlX2AndX2Mod, CURVE_SIZE, 0.3f, upgArrow.getCurrentLineColor());
    }

    /**
     * Only reversed arrows (the Com lower arrow) get a curve. The offsets come from the arrow's
     * own width, so they track its length: with CURVE_SIZE 2, x1Mod is width - 2, ctrlX1Mod is
     * width - 3 and the final x is width - 4.5.
     */
    private void addComCurve(Arrow comArrow, boolean reverse)
    {
	if(reverse)
	{
	    final float ARROW_WIDTH = comArrow.getWidth();
	    final int CURVE_SIZE = 2;
	    final float x1Mod = ARROW_WIDTH-4+CURVE_SIZE;
	    final float ctrlX1Mod = ARROW_WIDTH-5+CURVE_SIZE;
	    final float ctrlX2AndX2Mod = ARROW_WIDTH-6.5f+CURVE_SIZE;
	    final float ctrlY2Mod = 1;

	    comArrow.addCurve("", x1Mod, 0f, ctrlX1Mod, 0f, ctrlX2AndX2Mod, ctrlY2Mod, ctrlX2AndX2Mod, CURVE_SIZE, 0.3f, comArrow.getCurrentLineColor());
	}
    }

    /**
     * Appends an upper arrow with its port, the wavelength text, and a lower arrow with its port.
     * Non-reversed pairs put both ports at arrowXStart - 9. Reversed pairs put them at arrowXEnd
     * and swap the in/out suffixes. Port tops at arrowY - 4.5 and arrowY + 11 centre each 9-unit
     * box on its arrow (the lower arrow is at arrowY + 15.5); for Ch 1 these are 50, 65.5 and 70.
     */
    private void addPortPair(float arrowXStart, float arrowXEnd, float arrowY, String label, String[] portPair, String id, String wavelength, boolean reverse, float fontOffsetX, float fontOffsetY)
    {
	float portX;
	String topLabel;
	String bottomLabel;
	if(!reverse)
	{
	    portX = arrowXStart-9;
	    topLabel = " in";
	    bottomLabel = " out";
	}
	else
	{
	    portX = arrowXEnd;
	    topLabel = " out";
	    bottomLabel = " in";
	}

	visualObjects.add(super.adjustText(new Arrow("", calculateX(arrowXStart), calculateX(arrowXEnd), calculateY(arrowY), calculateY(arrowY), 0.3f, new Color(0,0,255), 0, 2, !reverse, !reverse, false, reverse, 10f), label+topLabel, 3+fontOffsetX, -1-fontOffsetY, new Font("Arial", Font.PLAIN, 2)));
	visualObjects.add(super.adjustText(new Rectangle(id+"-"+portPair[0], calculateX(portX), calculateY(arrowY-4.50), calculateWidth(9), calculateHeight(9), 0.3f), portPair[0], 0.3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));
	// The wavelength text sits 27.5 below the upper arrow; Com passes null here.
	visualObjects.add(new TextObject("", calculateX(arrowXStart+9), calculateY(arrowY+5.50f+22), wavelength, new Font("Arial", Font.PLAIN, 2)));

	//Lower arrow and port
	Arrow arrow = new Arrow("", calculateX(arrowXStart), calculateX(arrowXEnd), calculateY(arrowY+5.50f+10), calculateY(arrowY+5.50f+10), 0.3f, new Color(0,0,255), 2, 0, false, false, reverse, reverse, 14);
	// The curve is added only when reverse is set.
	addComCurve(arrow, reverse);
	visualObjects.add(super.adjustText(arrow, label+bottomLabel, 3+fontOffsetX, 2+fontOffsetY, new Font("Arial", Font.PLAIN, 2)));

	visualObjects.add(super.adjustText(new Rectangle(id+"-"+portPair[1], calculateX(portX), calculateY(arrowY+11f), calculateWidth(9), calculateHeight(9), 0.3f), portPair[1], 0.3f, 2, new Font("Arial", Font.PLAIN, 2), true, true, GenericGraphics.TextRotation.NONE));
    }

    
    /**
     * Demo that draws a Group 7 board in a frame.
     */
    public static void main(String[] args) 
    { 
	String[] wavelengthMap = new String[] {"1554.13", "1554.54", "1554.94", "1555.34", "1555.75", "1556.15", "1556.55", "1556.96"};
        CplScmd8B card = new CplScmd8B("NTT861AG", "7", wavelengthMap);
  
        final Random r = new Random();
        final int MAX_RAND = 1;
        // nextInt(1) always returns 0, so the board is drawn at parent offset 0, 0.
        int graphicsX = r.nextInt(MAX_RAND);
        int graphicsY = r.nextInt(MAX_RAND);

        System.out.println("Graphics position: "+graphicsX+", "+graphicsY);
        VisualCanvas canvas = new VisualCanvas(card.getGraphics("SHELF-18-5", graphicsX, graphicsY), 100, 100);
        canvas.activate();

        WindowsUtilities.openInJFrame(canvas, 400, 600, "SCMD8 East", Color.WHITE); 
        canvas.zoom(4.5);
    }


}
