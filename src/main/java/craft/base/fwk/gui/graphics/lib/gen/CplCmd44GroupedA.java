/*
 * Builds the shapes for a grouped 44-channel card drawn as a tall vertical panel. A west-facing
 * MUX / DEMUX trapezium sits in the middle, eleven four-channel groups are to its right and one
 * Com pair to its left. getGraphics sets the inherited origin and scale fields, adds the "PEC: "
 * text and trapezium, then calls addPortPair twelve times with explicit port-number arrays.
 * addPortPair draws two horizontal arrows 11 units apart, each with a port square at one end. The
 * outer rectangle is added last. getWidth adds 18 to the width instead of the height.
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

public class CplCmd44GroupedA extends BaseCmdGraphics {

  
  /**
   * Printed after "PEC: " in unrotated text near the top left.
   */
  private String pec = "";
  
  /**
   * Width and height are swapped relative to the horizontal cards; the outer rectangle repeats 193
   * and 321 as literals.
   */
  private final static float MAIN_WIDTH = 193;
  private final static float MAIN_HEIGHT = 321;

  public CplCmd44GroupedA(String pec) {
    this.pec = pec;
  }

  @Override
  public ArrayList<VisualObject> getGraphics(String id, float superX, float superY) {
    // minX and minY are also swapped, 24 and 41, matching the rotated layout; the scale is set
    // before any calculate call.
    minX = 24;
    minY = 41;
    
    parentX = superX;
    parentY = superY;


    super.setScaleX(0.30f);
    super.setScaleY(0.30f);

    ArrayList<VisualObject> visualObjects = new ArrayList<>();

    Rectangle rect1 = new Rectangle(id, calculateX(33), calculateY(41), calculateWidth(193), calculateHeight(321),
        10.66929f * super.getScaleX(),
        10.66929f * super.getScaleY());
    rect1.setText("CMD44");
    rect1.setName(id);
    rect1.setFontOffsetX(2);
    rect1.setFontOffsetY(4);
    rect1.setFont(new Font("Arial", Font.PLAIN, 4));
    rect1.setInteractive(true);
    rect1.setAutoHighlight(true);
    rect1.setLineThickness(0.3f);
    rect1.setMinTextZoom(3);
    rect1.setTextBackground(true);
    rect1.setFill(false);
    visualObjects.add(new TextObject("", calculateX(40), calculateY(86), "PEC: "+pec, new Font("Arial", Font.PLAIN, 3)));

  
    // The trapezium occupies x 112 to 152, exactly between the Com arrows ending at 112 and the
    // group arrows starting at 152; its text is rotated 270 degrees.
    visualObjects.add(super.adjustText(new Trapezium("", calculateX(112), calculateY(50), calculateWidth(40), calculateHeight(310),
        Orientation.WEST, calculateWidth(50), 0.30f, new Color(0, 0, 255)), "MUX / DEMUX", 6, 50, new Font("Arial", Font.PLAIN, 3), false, false, TextRotation.CLOCKWISE_270));
    
    // channels
    

    float initY = 31+22+ 1.5f;
    float pairOffset = 28.5f;
    
   
    // Incremented once per group call, giving rows at y 54.5 plus 28.5 per group: "Ch 1-4" at 54.5
    // and "Ch 41-44" at 54.5 + 10 * 28.5 = 339.5.
    int pair = 0;
      
      String[] pair1and2 = {"1", "2"};
      String[] pair3and4 = {"4", "3"};
      String[] pair5and6 = {"6", "5"};
      String[] pair7and8 = {"8", "7"};
      String[] pair9and10 = {"10", "9"};
      String[] pair11and12 = {"12", "11"};
      String[] pair13and14 = {"14", "13"};
      String[] pair15and16 = {"16", "15"};
      String[] pair17and18 = {"18", "17"};
      String[] pair19and20 = {"20", "19"};
      String[] pair21and22 = {"22", "21"};
      String[] pair23and24 = {"24", "23"};
      
      // Each group passes its higher port first, so the upper square of "Ch 1-4" gets id id-4 and
      // the lower one id-3.
      addPortPair(visualObjects, 152f, 226f, initY+ (pair++) * pairOffset, "Ch 1-4", pair3and4, id, false, -9, 0);

      addPortPair(visualObjects, 152f, 226f, initY+ (pair++) * pairOffset, "Ch 5-8", pair5and6, id, false, -9, 0);

      addPortPair(visualObjects, 152f, 226f, initY+ (pair++) * pairOffset, "Ch 9-12", pair7and8, id, false, -9, 0);

      
      addPortPair(visualObjects, 152f, 226f, initY+ (pair++) * pairOffset, "Ch 13-16", pair9and10, id, false, -9, 0);

      
      addPortPair(visualObjects, 152f, 226f, initY+ (pair++) * pairOffset, "Ch 17-20", pair11and12, id, false, -9, 0);

      
      addPortPair(visualObjects, 152f, 226f, initY+ (pair++) * pairOffset, "Ch 21-24", pair13and14, id, false, -9, 0);

      
      addPortPair(visualObjects, 152f, 226f, initY+ (pair++) * pairOffset, "Ch 25-28", pair15and16, id, false, -9, 0);

      
      addPortPair(visualObjects, 152f, 226f, initY+ (pair++) * pairOffset, "Ch 29-32", pair17and18, id, false, -9, 0);

      
      // Ch 33-36, 37-40 and 41-44 use their own pairs, so each group gets its own rectangle ids.
      addPortPair(visualObjects, 152f, 226f, initY+ (pair++) * pairOffset, "Ch 33-36", pair19and20, id, false, -9, 0);

      
      addPortPair(visualObjects, 152f, 226f, initY+ (pair++) * pairOffset, "Ch 37-40", pair21and22, id, false, -9, 0);

      
      addPortPair(visualObjects, 152f, 226f, initY + (pair++) * pairOffset, "Ch 41-44", pair23and24, id, false, -9, 0);

      
      // Com runs in reverse from x 33 to 112 at y 184.75, near the middle of the group rows, with
      // squares at x 24, left of the arrow start, holding ports 1 and 2.
      addPortPair(visualObjects, 33f, 112, 184.75f, "Com", pair1and2, id, true, -6, 1.5f);

    visualObjects.add(rect1);

    return visualObjects;
  }

  
  /**
   * Arrows here are horizontal from arrowXStart to arrowXEnd, so the position parameter is a y
   * value; unlike the horizontal cards, no mirroring is applied.
   */
  private void addPortPair(ArrayList<VisualObject> visualObjects, float arrowXStart, float arrowXEnd, float arrowY,  String label,
      String[] portPair, String id, boolean reverse, float fontOffsetX, float fontOffsetY) {

    float portX;
    String topLabel;
    String bottomLabel;
    
    // Reverse puts squares 9 units, one square width, before the arrow start and labels the top
    // in; otherwise squares start at arrowXEnd and the top is out.
    if(reverse) {
      portX = arrowXStart-9;
      topLabel = " in";
      bottomLabel = " out";
    } else {
      portX = arrowXEnd;
      topLabel = " out";
      bottomLabel = " in";
    }
    
    // The second arrow is drawn 11 units below the first, and its square is centred on it by the
    // 4.5 shift.
    float secondArrowOffset = 11;
    Arrow arrow = new Arrow("", // Arrow
        calculateX(arrowXStart), calculateX(arrowXEnd), calculateY(arrowY), calculateY(arrowY), 0.30f,
        new Color(0, 0, 255), 0, 2, false, false, false, false, 6f);
    
    // The label text is label plus direction, e.g. "Ch 1-4 out"; x offset 14 + -9 = 5 for groups
    // and 8 for Com, y offset -1 minus fontOffsetY.
    visualObjects.add(super.adjustText(arrow, label+topLabel, 14+fontOffsetX, -1-fontOffsetY, new Font("Arial", Font.PLAIN, 2)));
      // rect top
    visualObjects.add(super.adjustText(new Rectangle(id+"-"+portPair[0], calculateX(portX), calculateY(arrowY-4.5), calculateWidth(9), calculateHeight(9), 0.30f), "", 0.3f, 2f, new Font("Arial", Font.PLAIN, 2), true, true,TextRotation.NONE));

    
    arrow = new Arrow("", // Arrow
        calculateX(arrowXStart), calculateX(arrowXEnd), calculateY(arrowY+secondArrowOffset), calculateY(arrowY+secondArrowOffset), 0.30f,
        new Color(0, 0, 255), 2, 0, false, false, false, false,16.5f);

    // The lower label's y is 2 + fontOffsetY, so Com's 1.5 gives 3.5 while its upper label gets
    // -2.5, pushing the two apart.
    visualObjects.add(
        super.adjustText(arrow, label+bottomLabel, 14+fontOffsetX, 2+fontOffsetY, new Font("Arial", Font.PLAIN, 2)));
      // rect bottom
    visualObjects.add(super.adjustText(new Rectangle(id+"-"+portPair[1], calculateX(portX), calculateY(arrowY + secondArrowOffset - 4.5), calculateWidth(9), calculateHeight(9), 0.30f), "", 0.3f, 2f, new Font("Arial", Font.PLAIN, 2), true, true,TextRotation.NONE));

  }

  public static void main(String[] args) {
    CplCmd44GroupedA card = new CplCmd44GroupedA("NTT861AG");

    Random r = new Random();
    final int MAX_RAND = 1;
    // nextInt(1) always returns 0, so the demo draws the card at the origin.
    int graphicsX = r.nextInt(MAX_RAND);
    int graphicsY = r.nextInt(MAX_RAND);
    System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);

    // This demo passes the canvas itself to the window after activate, with a 100 by 100 canvas
    // instead of a wrapping panel.
    VisualCanvas canvas = new VisualCanvas(card.getGraphics("SHELF-18-", graphicsX, graphicsY), 100, 100);

    canvas.activate();
    WindowsUtilities.openInJFrame(canvas, 400, 600, "SCMD8 West", Color.LIGHT_GRAY);

    canvas.zoom(4.5);

  }

  @Override
  public float getWidth() {
    // The 18 extra units go on the width here, since the card is vertical.
    return MAIN_WIDTH + 18f;
  }

  @Override
  public float getHeight() {
    return MAIN_HEIGHT;
  }

}
