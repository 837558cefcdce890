/*
 * Builds the list of shapes that draws one card: a main rounded rectangle, a rotated PEC label, a
 * MUX / DEMUX trapezium, nine groups of paired arrows with port squares along the bottom edge, and
 * ports 21, 22 and 23 with their arrows along the top edge. getGraphics sets the inherited origin
 * and scale, then calls addPortPair nine times. Both methods append to the visualObjects field,
 * and that same list is returned. All coordinates are written in unscaled units and pass through
 * calculateX, calculateY, calculateWidth and calculateHeight.
 */
package craft.base.fwk.gui.graphics.lib.gen;

import craft.base.fwk.gui.graphics.engine.Arrow;
import craft.base.fwk.gui.graphics.engine.Line;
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
 * The constructors chain down to the two-argument form, so a bare instance gets pec "NTT801BA" and
 * distinctOsc true.
 */
public class CplGmdType2_3 extends GenericGraphics {

    /**
     * Side length, in unscaled units, of every port square; addPortPair also uses it to centre the
     * first port under its arrow and to place ports above an arrow in opposite order.
     */
    public static final float portSize = 9f;
    /**
     * Shown in the rotated label as "PEC: " followed by this value.
     */
    private String pec = "";
    /**
     * Chooses between two layouts for port 21: with a separate OSC box and short connectors when
     * true, or with two long arrows down to the trapezium when false.
     */
    private boolean distinctOsc;
    /**
     * Shared output list; getGraphics and addPortPair both append here, and getGraphics returns
     * this same instance.
     */
    ArrayList<VisualObject> visualObjects = new  ArrayList<>();
    /**
     * Appended to the output port's ID so the two squares both labelled 21 still get distinct IDs,
     * e.g. "SHELF-18-5-21" and "SHELF-18-5-21-out".
     */
    public static final String  GMD_OSC_OUT="-out";

    public   CplGmdType2_3(final String pec,final boolean distinctOsc){
        super();
        this.pec = pec;
        this.distinctOsc = distinctOsc;
    }
    public   CplGmdType2_3(final String pec){
        this(pec,true);
    }


    public   CplGmdType2_3(){
        this("NTT801BA");
    }


    @Override
    public ArrayList<VisualObject> getGraphics(final String id, final float superX, final float superY) {
        // Inherited position and scale are set first, ahead of every calculate call that follows.
        minX =41f;
        minY = 24f;
        parentX = superX;
        parentY = superY;
        super.setScaleX(.30f);
        super.setScaleY(.30f);
        // Passed on to addPortPair, which mirrors each group's x position inside this span.
        final float  MAIN_X = 41f;
        final float  MAIN_WIDTH = 323.75f;
        // The frame spans x 41 to 364.75 and y 33 to 226 before scaling; its corner radius is
        // multiplied by the current scale so it shrinks with the rest.
        final Rectangle rect1 = new Rectangle(id,calculateX(MAIN_X) ,calculateY(33), calculateWidth(MAIN_WIDTH ),calculateHeight(193), 10.66929f * super.getScaleX(),10.66929f * super.getScaleY());
        rect1.setText("GMD Type 2");
        rect1.setName(id);
        rect1.setFontOffsetX(93);
        rect1.setFontOffsetY(1);
        rect1.setFont(new Font("Arial", Font.PLAIN, 4));
        rect1.setInteractive(true);
        rect1.setAutoHighlight(true);
        rect1.setLineThickness(.3f);
        rect1.setFontRotation(TextRotation.CLOCKWISE_90.getTheta());
        rect1.setMinTextZoom(3);
        rect1.setTextBackground(true);
        rect1.setFill(false);
        // Placed near the right side and turned 90 degrees like the frame's title.
        final TextObject pecObject = new TextObject("", calculateX(295), calculateY(95), "PEC: "+ pec, new Font("Arial", Font.PLAIN, 3));
        pecObject.rotate( TextRotation.CLOCKWISE_90.getTheta());
        visualObjects.add(pecObject);
        // center Trap
        // draw mux demux text ( after putting polygon )
        visualObjects.add(adjustText(
                new Trapezium("", calculateX(50f), calculateY(122), calculateWidth(303.75f), calculateHeight(30), Orientation.NORTH,calculateWidth(40f),.3f, new Color(0,0,255)),"MUX / DEMUX",35f,6,new Font("Arial", Font.PLAIN, 3)));


        // The even ID comes first, because addPortPair puts pair[0] under the first arrow and
        // pair[1] about 20 units to its left.
        final String[] pair1and2 = {"2","1"};
        final String[] pair3and4 = {"4","3"};
        final String[] pair5and6 = {"6","5"};
        final String[] pair7and8 = {"8","7"};
        final String[] pair9and10 = {"10","9"};
        final String[] pair11and12 = {"12","11"};
        final String[] pair13and14 = {"14","13"};
        final String[] pair15and16 = {"16","15"};
        final String[] pair17and18 = {"18","17"};

        // arrowX steps by 35 but is mirrored, so Group 1 lands at 41 + 323.75 − 13.5 = 351.25
        // (rightmost) and Group 9 at 71.25. The arrows run from y 152, the trapezium's bottom (122
        // + 30), to y 226, the frame's bottom (33 + 193).
        addPortPair(MAIN_X,MAIN_WIDTH,54.5f,152,226,"Group 1",pair1and2,id,false);
        addPortPair(MAIN_X,MAIN_WIDTH,89.5f,152,226,"Group 2",pair3and4,id,false);
        addPortPair(MAIN_X,MAIN_WIDTH,124.5f,152,226,"Group 3",pair5and6,id,false);
        addPortPair(MAIN_X,MAIN_WIDTH,159.5f,152,226,"Group 4",pair7and8,id,false);
        addPortPair(MAIN_X,MAIN_WIDTH,194.5f,152,226,"Group 5",pair9and10,id,false);
        addPortPair(MAIN_X,MAIN_WIDTH,229.5f,152,226,"Group 6",pair11and12,id,false);
        addPortPair(MAIN_X,MAIN_WIDTH,264.5f,152,226,"Group 7",pair13and14,id,false);
        addPortPair(MAIN_X,MAIN_WIDTH,299.5f,152,226,"Group 8",pair15and16,id,false);
        addPortPair(MAIN_X,MAIN_WIDTH,334.5f,152,226,"Group 9",pair17and18,id,false);



        // 21 port put at North with OSC IN/OUT based on distinctOsc param
        if(distinctOsc) {
            // OSC input port with 21 as port-ID
            visualObjects.add(adjustText(new Rectangle(id + "-21",  calculateX(256.5), calculateY(24), calculateWidth(portSize), calculateHeight(portSize), .3f), "21", .5f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
            // OSC output port with 21 as port-ID
            visualObjects.add(adjustText(new Rectangle(id + "-21" + GMD_OSC_OUT,  calculateX(241), calculateY(24), calculateWidth(portSize), calculateHeight(portSize), .3f), "21", .5f, 2, new Font("Arial", Font.PLAIN, 2), true, true,  TextRotation.NONE));
            // Arrow with IN
            visualObjects.add(adjustText(  new Line("", calculateX(261),   calculateX(261), calculateY(33), calculateY(63), .3f, Color.BLUE), "OSC In", .5f, 1, new Font("Arial", Font.PLAIN, 2),  false, false, TextRotation.CLOCKWISE_90));
            // Horizontal connector from the In line at x 261 to the OSC box's left edge at x
            // 285.75.
            visualObjects.add(new Arrow("", calculateX(261),  calculateX(285.75), calculateY(63), calculateY(63), .3f, Color.BLUE, 0, 2));
            // Arrow with OUT
            visualObjects.add(adjustText(  new Arrow("", calculateX(245.5), calculateX(245.5), calculateY(33), calculateY(73), .3f, Color.BLUE, 2, 0), "OSC Out",.5f, 2, new Font("Arial", Font.PLAIN, 2),  false, false, TextRotation.CLOCKWISE_90));
            // Joins the Out arrow to the OSC box at y 73; the box spans y 47 to 87, so both
            // connectors meet its left edge.
            visualObjects.add(new Line("", calculateX(245.5), calculateX(285.75), calculateY(73), calculateY(73), .3f, Color.BLUE));
            // Only drawn in the distinctOsc layout; the other layout runs its arrows straight down
            // to the trapezium instead.
            final  Rectangle oscRect = new Rectangle("", calculateX(285.75), calculateY(47), calculateWidth(20), calculateHeight(40), .3f);
            oscRect.setLineColor(Color.BLUE);
            visualObjects.add(adjustText(oscRect, "OSC", 2f, 2.5f, new Font("Arial", Font.PLAIN, 3), false, false, TextRotation.CLOCKWISE_90));
        }else{
            // OSC input port with 21 as port-ID
            visualObjects.add(adjustText(new Rectangle(id + "-21", calculateX(216.5), calculateY(24), calculateWidth(portSize), calculateHeight(portSize), .3f), "21", .5f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
            // OSC output port with 21 as port-ID
            visualObjects.add(adjustText(new Rectangle(id + "-21"+ GMD_OSC_OUT, calculateX(201) , calculateY(24), calculateWidth(portSize), calculateHeight(portSize), .3f), "21", .5f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
            // Arrow with IN
            visualObjects.add(adjustText(new Arrow("", calculateX(221),   calculateX(221), calculateY(33), calculateY(122), .3f, Color.BLUE, 0, 2), "OSC In",.5f, 4, new Font("Arial", Font.PLAIN, 2), false, false, TextRotation.CLOCKWISE_90));
            // Arrow with OUT
            visualObjects.add(adjustText(new Arrow("", calculateX(205.5), calculateX(205.5), calculateY(33), calculateY(122), .3f, Color.BLUE, 2, 0), "OSC Out",.5f, 4, new Font("Arial", Font.PLAIN, 2),false, false, TextRotation.CLOCKWISE_90));
        }

        // 22 port put at North (Com In)
        visualObjects.add(adjustText(new Rectangle(id + "-22", calculateX(181.5), calculateY(24), calculateWidth(portSize), calculateHeight(portSize), .3f), "22", .5f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        // 23 port put at North (Com Out)
        visualObjects.add(adjustText(new Rectangle(id + "-23", calculateX(150), calculateY(24), calculateWidth(portSize), calculateHeight(portSize), .3f), "23", .5f, 2, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
        //draw com arrows
        visualObjects.add(adjustText(  new Arrow("", calculateX(186), calculateX(186), calculateY(33), calculateY(122), .3f, Color.BLUE, 0, 2,true), "Com In",.5f, 6, new Font("Arial", Font.PLAIN, 2), false, false, TextRotation.CLOCKWISE_90));
        // The two trailing integers are swapped relative to Com In, matching how the OSC In and
        // Out arrows differ.
        visualObjects.add(adjustText(  new Arrow("", calculateX(154.5), calculateX(154.5), calculateY(33), calculateY(122), .3f, Color.BLUE, 2, 0,true), "Com Out",.5f, 6, new Font("Arial", Font.PLAIN, 2), false, false,  TextRotation.CLOCKWISE_90));

        // Added last, after every port and arrow, so the frame is the final element of the
        // returned list.
        visualObjects.add(rect1);
        return visualObjects;
    }


    /**
     * Appends two arrows and two port squares for one group. Port IDs are id plus "-" plus the
     * pair entry, e.g. "SHELF-18-5-2". Both arrows share arrowYInit and arrowYFinal; the second
     * one sits 15.5 units left of the mirrored arrowX.
     */
    private void addPortPair(float MAIN_X,float MAIN_WIDTH,float arrowX,float arrowYInit, float arrowYFinal,String groupLabel,final String[] pair, final String id,final boolean oppositeOrder) {
        // mirror the arrow position horizontally within the main rectangle
        arrowX = MAIN_X + MAIN_WIDTH - (arrowX - MAIN_X);
        // The suffixes feed the arrow labels, e.g. "Group 1 out" for the first arrow and "Group 1
        // in" for the second.
        final String inSuffix,outSuffix;
        final float portInitY;
        // In opposite order the ports sit above the arrow start at arrowYInit − portSize and the
        // in/out labels swap. Every call shown passes false.
        if(oppositeOrder){
            portInitY = arrowYInit - portSize;
            outSuffix = "in";
            inSuffix = "out";
        }else{
            // With arrowYFinal 226, the ports span y 226 to 235, just below the frame's bottom
            // edge.
            portInitY = arrowYFinal;
            outSuffix = "out";
            inSuffix = "in";
        }
        // first arrow of the pair
        visualObjects.add(adjustText(new Arrow("", calculateX(arrowX), calculateX(arrowX), calculateY(arrowYInit), calculateY(arrowYFinal), .3f, new Color(0, 0, 255), 0, 2,oppositeOrder,oppositeOrder,false,false,calculateY((float) ((arrowYFinal - arrowYInit )/1.5))), groupLabel+" "+outSuffix, 1, 9, new Font("Arial", Font.PLAIN, 2), false, false, TextRotation.CLOCKWISE_90));
        // port for the first arrow
         visualObjects.add(adjustText(new Rectangle(id + "-" + pair[0], calculateX(arrowX-portSize/2),calculateY(portInitY), calculateWidth(portSize), calculateHeight(portSize), .3f), pair[0],.5f,2,new Font("Arial", Font.PLAIN, 2),true,true,TextRotation.NONE));
        // second arrow of the pair
         visualObjects.add(adjustText(new Arrow("", calculateX(arrowX -15.5), calculateX(arrowX-15.5), calculateY(arrowYInit), calculateY(arrowYFinal), .3f, new Color(0, 0, 255), 2, 0,true,!oppositeOrder,false,false,calculateY(arrowYFinal-arrowYInit)), groupLabel+" "+inSuffix,-2.5f, 9, new Font("Arial", Font.PLAIN, 2),false,false, TextRotation.CLOCKWISE_90));
        // port for the second arrow
        visualObjects.add(adjustText(new Rectangle(id + "-" + pair[1], calculateX(arrowX - 20.0f),calculateY(portInitY), calculateWidth(portSize), calculateHeight(portSize), .3f), pair[1],.5f,2,new Font("Arial", Font.PLAIN, 2),true,true,TextRotation.NONE));
    }



    /**
     * Demo entry point that draws one card on a canvas in a window.
     */
    public static void main(final String[] args) {
        final   craft.base.fwk.gui.graphics.lib.gen.CplGmdType2_3 card = new CplGmdType2_3("NTT801BA",true);

        final Random r = new Random();
        // nextInt(1) can only return 0, so the printed position is always 0, 0.
        final int MAX_RAND=1;
        final int graphicsX = r.nextInt (MAX_RAND);
        final int graphicsY= r.nextInt (MAX_RAND);
        System.out.println("Graphics position: "+graphicsX +", "+ graphicsY );

        // The returned list is handed straight to the canvas; the instance's visualObjects list is
        // what gets drawn.
        final VisualCanvas canvas = new VisualCanvas(card.getGraphics("SHELF-18-5",graphicsX,graphicsY), 100,100);

        canvas.activate();
        // Opens a 600 by 400 window with a white background.
        WindowsUtilities.openInJFrame(canvas, 600, 400, "GMDType2 North", Color.WHITE);

        // Zooms in by 4.5, presumably because the graphics were drawn at 0.30 scale with small
        // fonts.
        canvas.zoom(4.5);

    }

 }
