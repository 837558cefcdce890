/*
 * Builds the shapes for a 44-channel card drawn as a wide horizontal panel: an outer labelled
 * rectangle, a rotated "PEC: " text, a MUX / DEMUX trapezium, 44 channel port pairs and one Com
 * pair. getGraphics sets the inherited origin and scale fields, then calls addPortPair once per
 * pair. addPortPair mirrors each x position across the outer rectangle and emits two vertical
 * arrows with two numbered port squares. The outer rectangle is appended last. getWidth and
 * getHeight report the footprint, and main shows the card in a window.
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

import javax.swing.JPanel;

public class CplCmd44C extends BaseCmdGraphics {

  
  /**
   * Printed after "PEC: " in the rotated text; a null argument would print as "PEC: null" through
   * string concatenation.
   */
  private String pec = "";
  
  /**
   * Footprint reported by getWidth and, plus 18, by getHeight; the outer rectangle in getGraphics
   * repeats 1265 and 193 as literals, so change both places together.
   */
  private final static float MAIN_WIDTH = 1265;
  private final static float MAIN_HEIGHT = 193;

  public CplCmd44C(String pec) {
    this.pec = pec;
  }

  @Override
  public ArrayList<VisualObject> getGraphics(String id, float superX, float superY) {
    // These inherited fields are reassigned on every call, and the scale is set before the first
    // calculateX, calculateY or calculateWidth call below.
    minX = 41;
    minY = 24;
    
    parentX = superX;
    parentY = superY;


    super.setScaleX(0.30f);
    super.setScaleY(0.30f);

    float MAIN_X = 41;
    
    ArrayList<VisualObject> visualObjects = new ArrayList<>();

    Rectangle rect1 = new Rectangle(id, calculateX(MAIN_X), calculateY(33), calculateWidth(1265), calculateHeight(193),
        10.66929f * super.getScaleX(),
        10.66929f * super.getScaleY());
    rect1.setText("CMD44");
    rect1.setName(id);
    rect1.setFontOffsetX(225);
    rect1.setFontOffsetY(1);
    rect1.setFont(new Font("Arial", Font.PLAIN, 4));
    rect1.setInteractive(true);
    rect1.setAutoHighlight(true);
    rect1.setLineThickness(0.3f);
    rect1.setFontRotation(TextRotation.CLOCKWISE_90.getTheta());
    rect1.setMinTextZoom(3);
    rect1.setTextBackground(true);
    rect1.setFill(false);
    
    TextObject pecText = new TextObject("", calculateX(735), calculateY(95), "PEC: "+pec, new Font("Arial", Font.PLAIN, 3));
    pecText.rotate(TextRotation.CLOCKWISE_90.getTheta());
    visualObjects.add(pecText);

    // N trap
    visualObjects.add(super.adjustText(new Trapezium("", calculateX(MAIN_X + 9), calculateY(31+91), calculateWidth(1250), calculateHeight(30),
        Orientation.NORTH, calculateWidth(40), 0.30f, new Color(0, 0, 255)), "MUX / DEMUX", 185f, 7f,
        new Font("Arial", Font.PLAIN, 3)));
    
    // channels
    
    final int channelNum = 44;
    float initX = 54.5f;
    float pairOffset = 28.5f;
    
    // Channel n (1-based) gets ports 2n and 2n-1, so pair 0 gives "2","1" and pair 43 gives
    // "88","87"; arrows run from y 152 to 226 and start at x 54.5, 28.5 apart, before mirroring.
    for(int pair =0; pair<channelNum;pair++) {
      
      String[] pairStrings = {Integer.toString(pair*2+2), Integer.toString(pair*2+1)};
      

      addPortPair(visualObjects, MAIN_X, MAIN_WIDTH, initX+(((float)pair)*pairOffset), 31 + 121, 31 + 195, "Ch " +(pair+1), pairStrings, id, false, 0, 0);

      
    }
    
    
    String[] pair1and2 = {"89", "90"};
    // Com uses reverse mode: arrows from y 33 to 122 with squares above them at y 24, and ports 89
    // and 90 follow the last channel's 88; the two extra offsets move only its arrow labels.
    addPortPair(visualObjects, MAIN_X, MAIN_WIDTH, 635f, 9 + 24, 122, "Com", pair1and2, id, true, 2, 10);
    

// add main at the end (last component) to avoid being overriden
    visualObjects.add(rect1);

    return visualObjects;
  }

  /**
   * Mirroring puts channel 1 at the right edge: pair 0 at 54.5 becomes 1306 - 13.5 = 1292.5, pair
   * 43 at 1280 becomes 67, and Com at 635 becomes 712.
   */
  private void addPortPair(ArrayList<VisualObject> visualObjects, float mainX, float mainWidth, float arrowX, float arrowYStart, float arrowYEnd, String label,
      String[] portPair, String id, boolean reverse, float fontOffsetX, float fontOffsetY) {

    // mirror horizontally within the main rectangle
    arrowX = (mainWidth + mainX) - (arrowX-mainX);

    float portY;
    String rightLabel;
    String leftLabel;
    
    // Normal mode places the squares at the arrow end, labelled right out and left in; reverse
    // places them 9 units, one square height, above the start and swaps in and out.
    if(reverse) {
      portY = arrowYStart - 9;
      rightLabel = "in";
      leftLabel = "out";
    } else {
      portY = arrowYEnd;
      rightLabel = "out";
      leftLabel = "in";
    }


 
    // The second arrow and its square sit 11 units left of the first; each 9-wide square starts
    // 4.5 left of its arrow, so it is centred on it.
    float secondArrowXOffset = 11;


    Arrow arrow = new Arrow("", // Arrow
        calculateX(arrowX), calculateX(arrowX), calculateY(arrowYStart), calculateY(arrowYEnd), 0.30f,
        new Color(0, 0, 255), 0, 2, false, false, false, false, 9.5f);

    // The label reads channel text plus direction, e.g. "Ch 1 out", rotated 90 degrees; the square
    // below gets id id-port, so in the demo port 2 is "SHELF-18--2".
    visualObjects.add(super.adjustText(arrow, label+" "+rightLabel, 1f+fontOffsetX, 4f+fontOffsetY, new Font("Arial", Font.PLAIN, 2), false, false, TextRotation.CLOCKWISE_90));
    
    // rect top
    visualObjects.add(super.adjustText(new Rectangle(id+"-"+portPair[0], calculateX(arrowX - 4.5), calculateY(portY), calculateWidth(9), calculateHeight(9), 0.30f), portPair[0], 0f, 2f, new Font("Arial", Font.PLAIN, 2), true, true,TextRotation.NONE));

    arrow = new Arrow("", calculateX(arrowX - secondArrowXOffset), calculateX(arrowX - secondArrowXOffset), calculateY(arrowYStart),
        calculateY(arrowYEnd), 0.30f, new Color(0, 0, 255), 2, 0, false, false, false, false, 6.5f);

    visualObjects.add(
          super.adjustText(arrow , label+" "+leftLabel, -2.5f, 4f+fontOffsetY, new Font("Arial", Font.PLAIN, 2), false, false, TextRotation.CLOCKWISE_90));
      // rect bottom
    visualObjects.add(super.adjustText(new Rectangle(id+"-"+portPair[1], calculateX(arrowX - secondArrowXOffset - 4.5), calculateY(portY), calculateWidth(9), calculateHeight(9), 0.30f), portPair[1], 0f, 2f, new Font("Arial", Font.PLAIN, 2), true, true,TextRotation.NONE));

  }

  public static void main(String[] args) {
    CplCmd44C card = new CplCmd44C("NTT861AG");

    Random r = new Random();
    final int MAX_RAND = 1;
    // nextInt(1) always returns 0, so the demo places the card at 0,0.
    int graphicsX = r.nextInt(MAX_RAND);
    int graphicsY = r.nextInt(MAX_RAND);
    System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);

    VisualCanvas canvas = new VisualCanvas(50000, 50000);

    JPanel wrapperPanel = new JPanel();
    wrapperPanel.setLayout(null);
    wrapperPanel.add(canvas.getView());

    // The canvas starts empty and receives the shapes afterwards; the zoom is applied only after
    // the frame is opened.
    canvas.replaceVisualObjects(card.getGraphics("SHELF-18-", graphicsX, graphicsY));
    canvas.setCenter(70, 75);

    WindowsUtilities.openInJFrame(wrapperPanel, 600, 800, "SCMD8 North", Color.LIGHT_GRAY);

    canvas.zoom(4.5);

  }

  @Override
  public float getWidth() {
    return MAIN_WIDTH;
  }

  @Override
  public float getHeight() {
    // Adds 18 units to the 193-tall rectangle; the width is reported unchanged.
    return MAIN_HEIGHT+18f;
  }

}
