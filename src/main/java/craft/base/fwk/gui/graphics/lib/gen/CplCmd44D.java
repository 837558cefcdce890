/*
 * Builds the shapes for a 44-channel card laid out as a wide horizontal panel with the MUX / DEMUX
 * trapezium facing south. The channel arrows sit above it and the Com pair below. getGraphics sets
 * the inherited origin and scale fields, adds the rotated "PEC: " text and trapezium, then calls
 * addPortPair for each of 44 channels and for Com. addPortPair mirrors each x across the outer
 * rectangle and emits two vertical arrows with numbered port squares. The outer rectangle is
 * appended last; main shows the result in a window.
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

public class CplCmd44D extends BaseCmdGraphics {

  
  /**
   * Shown after "PEC: " in the rotated text near the bottom of the card.
   */
  private String pec = "";
  
  /**
   * Same footprint as the north-facing variant; getHeight adds 18, and the outer rectangle repeats
   * these numbers as literals.
   */
  private final static float MAIN_WIDTH = 1265;
  private final static float MAIN_HEIGHT = 193;

  public CplCmd44D(String pec) {
    this.pec = pec;
  }

  @Override
  public ArrayList<VisualObject> getGraphics(String id, float superX, float superY) {
    // Inherited fields are reset per call, and the scale is fixed before any calculate call so
    // every shape below uses 0.30.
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
    rect1.setFontOffsetX(210);
    rect1.setFontOffsetY(33);
    rect1.setFont(new Font("Arial", Font.PLAIN, 4));
    rect1.setInteractive(true);
    rect1.setAutoHighlight(true);
    rect1.setLineThickness(0.3f);
    rect1.setFontRotation(TextRotation.CLOCKWISE_90.getTheta());
    rect1.setMinTextZoom(3);
    rect1.setTextBackground(true);
    rect1.setFill(false);
    
    TextObject pecObject = new TextObject("", calculateX(690), calculateY(200), "PEC: "+pec, new Font("Arial", Font.PLAIN, 3));
    pecObject.rotate(TextRotation.CLOCKWISE_90.getTheta());
    visualObjects.add(pecObject);

    // S trap
    visualObjects.add(super.adjustText(new Trapezium("", calculateX(MAIN_X + 9), calculateY(31+81), calculateWidth(1250), calculateHeight(30),
        Orientation.SOUTH, calculateWidth(40), 0.30f, new Color(0, 0, 255)), "MUX / DEMUX", 188f, 6f,
        new Font("Arial", Font.PLAIN, 3)));
    
    // channels
    
    final int channelNum = 44;
    float initX = 54.5f;
    float pairOffset = 28.5f;
    
    // Channel n gets ports 2n+1 and 2n+2, so pair 0 gives "3","4" and pair 43 gives "89","90";
    // arrows run from y 33 to 112, ending at the trapezium's top edge at 112.
    for(int pair =0; pair<channelNum;pair++) {
      
      String[] pairStrings = {Integer.toString(pair*2+3), Integer.toString(pair*2+4)};
      
      
      addPortPair(visualObjects, MAIN_X, MAIN_WIDTH, initX+(((float)pair)*pairOffset), 31 + 2, 31 + 81, "Ch " +(pair+1), pairStrings, id, false, 0, 0);

      
    }
    
    
    String[] pair1and2 = {"2", "1"};
    // Com takes ports "2","1", below channel 1's "3"; its reverse flag places the squares at the
    // arrow end, y 226, with arrows from 142 to 226.
    addPortPair(visualObjects, MAIN_X, MAIN_WIDTH, 635f, 142, 226, "Com", pair1and2, id, true, 1.5f, -1f);
    
    
// add main at the end (last component) to avoid being overriden
    visualObjects.add(rect1);

    return visualObjects;
  }

  /**
   * The x is mirrored within the rectangle, so pair 0 at 54.5 lands at 1306 - 13.5 = 1292.5 and
   * Com at 635 at 712.
   */
  private void addPortPair(ArrayList<VisualObject> visualObjects, float mainX, float mainWidth, float arrowX, float arrowYStart, float arrowYEnd, String label,
      String[] portPair, String id, boolean reverse, float fontXoffset, float fontOffsetY) {

    // mirror horizontally within the main rectangle
    arrowX = (mainWidth + mainX) - (arrowX-mainX);

    float portY;
    String rightLabel;
    String leftLabel;
    
    // The branch test is the inverse of the north-facing card: here a false flag puts squares 9
    // units above arrowYStart, y 24 for channels, and labels right in, left out.
    if(!reverse) {
      portY = arrowYStart - 9;
      rightLabel = "in";
      leftLabel = "out";
    } else {
      portY = arrowYEnd;
      rightLabel = "out";
      leftLabel = "in";
    }


    // The right arrow's label gets only the y offset; its square is centred on it, starting 4.5
    // left.
    visualObjects.add(super.adjustText(new Arrow("", // Arrow
        calculateX(arrowX), calculateX(arrowX), calculateY(arrowYStart), calculateY(arrowYEnd), 0.30f,
        new Color(0, 0, 255), 0, 2, false, false, false, false, 11f), label+" "+rightLabel, 1f, 3f+fontOffsetY, new Font("Arial", Font.PLAIN, 2), false, false, TextRotation.CLOCKWISE_90));

    // rect top
    visualObjects.add(super.adjustText(new Rectangle(id+"-"+portPair[0], calculateX(arrowX - 4.5), calculateY(portY), calculateWidth(9), calculateHeight(9), 0.30f), portPair[0], 0f, 2f, new Font("Arial", Font.PLAIN, 2), true, true,TextRotation.NONE));

      
    // The left arrow sits 11 units left; its label also subtracts fontXoffset, so Com's 1.5 moves
    // it further left, to -4.
    float secondXArrowOffset = 11;
    Arrow arrow = new Arrow("", // Arrow
        calculateX(arrowX - secondXArrowOffset), calculateX(arrowX - secondXArrowOffset), calculateY(arrowYStart), calculateY(arrowYEnd), 0.30f,
        new Color(0, 0, 255), 2, 0, false, false, false, false,15f);

    // Labels are rotated 90 degrees and read, for example, "Ch 1 out"; the square id is id-port,
    // e.g. "SHELF-18-5-4" in the demo.
    visualObjects.add(super.adjustText(arrow , label+" "+leftLabel, -2.5f-fontXoffset, 3f+fontOffsetY, new Font("Arial", Font.PLAIN, 2), false, false, TextRotation.CLOCKWISE_90));
    
      // rect bottom
    visualObjects.add(super.adjustText(new Rectangle(id+"-"+portPair[1], calculateX(arrowX - secondXArrowOffset - 4.5), calculateY(portY), calculateWidth(9), calculateHeight(9), 0.30f), portPair[1], 0f, 2f, new Font("Arial", Font.PLAIN, 2), true, true,TextRotation.NONE));

  }

  public static void main(String[] args) {
    CplCmd44D card = new CplCmd44D("NTT861AG");

    Random r = new Random();
    final int MAX_RAND = 1;
    // nextInt(1) always yields 0, so the card is drawn at the origin.
    int graphicsX = r.nextInt(MAX_RAND);
    int graphicsY = r.nextInt(MAX_RAND);
    System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);

    // Here the shapes are passed to the canvas constructor rather than replaced later, and the
    // view is added to a panel with no layout manager.
    VisualCanvas canvas = new VisualCanvas(card.getGraphics("SHELF-18-5", graphicsX, graphicsY), 50000, 50000);


    JPanel wrapperPanel = new JPanel();
    wrapperPanel.setLayout(null);
    wrapperPanel.add(canvas.getView());


    canvas.setCenter(0, 0);

    WindowsUtilities.openInJFrame(wrapperPanel, 600, 400, "SCMD8 South", Color.WHITE);

    canvas.zoom(4.5);

  }

  @Override
  public float getWidth() {
    return MAIN_WIDTH;
  }

  @Override
  public float getHeight() {
    // Reports 18 units beyond the 193-tall rectangle.
    return MAIN_HEIGHT+18f;
  }

}
