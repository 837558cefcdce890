/*
 * Builds the vector drawing of a DOSC card as a list of shapes for a VisualCanvas. getGraphics
 * first sets the inherited placement fields and a 0.3 scale. It then passes every layout number
 * through the inherited calculateX, calculateY, calculateWidth and calculateHeight helpers, so the
 * numbers written below are unscaled card units. The card has two mirrored OSC groups: group 2 at
 * the top and group 1 at the bottom. Each group has a select box, an out port, an in port and two
 * labelled vertical arrows between the box and the ports. main shows the result in a window for a
 * quick look.
 */
package craft.base.fwk.gui.graphics.lib.gen;

import craft.base.fwk.gui.graphics.engine.Arrow;
import craft.base.fwk.gui.graphics.engine.Rectangle;
import craft.base.fwk.gui.graphics.engine.TextObject;
import craft.base.fwk.gui.graphics.engine.VisualCanvas;
import craft.base.fwk.gui.graphics.engine.VisualObject;
import craft.base.fwk.util.WindowsUtilities;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Random;

public class CplDosc4 extends GenericGraphics {
  
  public static final float portSize = 9;
  /**
   * Printed after "PEC: " on the card; the no-arg constructor supplies a default code.
   */
  protected String pec = "";
  
  /**
   * Suffix that marks an out port id. With id SHELF-18-5, the group 2 out port is SHELF-18-5-2-out
   * and its in port is SHELF-18-5-2.
   */
  public static final String DOSC_OUT = "-out";
  
  public CplDosc4() {
    this("NTT839AA");
  }
  
    
  public CplDosc4(String pec) {
    super();
    
    this.pec = pec;
  }
  
  @Override
  public ArrayList<VisualObject> getGraphics(String id, float superX, float superY) {
    
    // A quarter turn in radians for TextObject.rotate; the adjustText calls take the TextRotation
    // enum instead.
    double CLOCKWISE_90 = Math.PI / 2;
    
    // These inherited fields and the scale are reassigned on every call, before the first
    // calculate call, so a reused instance draws from this call's arguments.
    minX = 20f;
    minY = 11f;
    parentX = superX;
    parentY = superY;
      
    super.setScaleX(0.3f);
    super.setScaleY(0.3f);
    
    ArrayList<VisualObject> visualObjects = new ArrayList<VisualObject>();
    
    // The outer border is 65 by 164 units at (20, 20), so its edges are at y 20 and y 184. It is
    // interactive and named by id, but it is added to the list last.
    Rectangle mainRect = new Rectangle(id, super.calculateX(20), super.calculateY(20), super.calculateWidth(65), super.calculateHeight(164));
    mainRect.setName(id);
    mainRect.setFont(new Font("Arial", Font.PLAIN, 4));
    mainRect.setInteractive(true);
    mainRect.setAutoHighlight(true);
    mainRect.setLineThickness(0.3f);
    mainRect.setMinTextZoom(3);
    mainRect.setTextBackground(true);
    mainRect.setFill(false);
    
    // "DOSC"
    VisualObject cardTextObject = adjustText(mainRect, "DOSC", 15f, 5f, new Font("Arial", Font.PLAIN, 4), true, true, TextRotation.CLOCKWISE_90);
    visualObjects.add(cardTextObject);
    
    // PEC:
    TextObject pecText = new TextObject("", super.calculateX(31), super.calculateY(140), "PEC: " + pec, new Font("Arial", Font.PLAIN, 3));
    pecText.rotate(CLOCKWISE_90);
    visualObjects.add(pecText);
    
    // ****************************************
    // LC
    TextObject lc = new TextObject("", super.calculateX(43), super.calculateY(34), "LC", new Font("Arial", Font.PLAIN, 2));
    visualObjects.add(lc);
    
    // Select OSC 2
    Rectangle selectOscFiber2 = new Rectangle("", super.calculateX(30), super.calculateY(62), super.calculateWidth(35), super.calculateHeight(35), 0.3f);
    // adjustText returns the object to put in the list, with the label attached; the short
    // overload is used for the inner box labels.
    cardTextObject = adjustText(selectOscFiber2, "OSC 2", 1f, 6f, new Font("Arial", Font.PLAIN, 3));
    visualObjects.add(cardTextObject);
    
    // OSC 2:
    Rectangle osc2Fiber = new Rectangle(id + "-2" + DOSC_OUT, super.calculateX(33.5), super.calculateY(11), super.calculateWidth(9), super.calculateHeight(9), 0.3f);
    // The top port row is 9 units square at y 11 to 20, just above the border's top edge. The out
    // port is on the left at x 33.5 and the in port on the right at x 52.5.
    cardTextObject = adjustText(osc2Fiber, "2", 1, 2f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE);
    visualObjects.add(cardTextObject);
    
    Rectangle osc2In = new Rectangle(id + "-2", super.calculateX(52.5), super.calculateY(11), super.calculateWidth(9), super.calculateHeight(9), 0.3f);
    cardTextObject = adjustText(osc2In, "2", 1, 2f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE);
    visualObjects.add(cardTextObject);
    
    // The out arrow runs from the bottom of the port row, y 20, down to the top of the select box
    // at y 62. calculateX is used for both ends of the vertical x.
    Arrow osc2Arrow = new Arrow("", super.calculateX(38), super.calculateX(38), super.calculateY(20), super.calculateY(62), 0.3f, new Color(0,0,255), 1, 0);
    visualObjects.add(adjustText(osc2Arrow, "OSC 2 Out", 1, 1, new Font("Arial", Font.PLAIN, 2), false, false, TextRotation.CLOCKWISE_90));
    
    // This arrow spans the same rows at x 57, under the in port, with the two trailing integers
    // swapped relative to the out arrow.
    Arrow osc2ArrowIn = new Arrow("", super.calculateX(57), super.calculateX(57), super.calculateY(20), super.calculateY(62), 0.3f, new Color(0,0,255), 0, 1);
    visualObjects.add(adjustText(osc2ArrowIn, "OSC 2 In", 1, 2, new Font("Arial", Font.PLAIN, 2), false, false, TextRotation.CLOCKWISE_90));
    
    // ****************************************
    // LC:
    lc = new TextObject("", super.calculateX(43), super.calculateY(208), "LC", new Font("Arial", Font.PLAIN, 2));
    // A second LC label sits under the bottom port row, at y 208.
    visualObjects.add(lc);
    
    // Select OSC 1
    Rectangle selectOscFiber1 = new Rectangle("", super.calculateX(30), super.calculateY(109), super.calculateWidth(35), super.calculateHeight(35), 0.3f);
    // The lower select box spans y 109 to 144, below the OSC 2 box at y 62 to 97.
    cardTextObject = adjustText(selectOscFiber1, "OSC 1", 1f, 6f, new Font("Arial", Font.PLAIN, 3));
    visualObjects.add(cardTextObject);
    
    // OSC 1:
    Rectangle osc1Fiber = new Rectangle(id + "-1" + DOSC_OUT, super.calculateX(33.5), super.calculateY(184), super.calculateWidth(9), super.calculateHeight(9), 0.3f);
    // The bottom port row starts at y 184, the border's bottom edge (20 + 164), and mirrors the
    // top row at y 11.
    cardTextObject = adjustText(osc1Fiber, "1", 1, 2f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE);
    visualObjects.add(cardTextObject);
    
    Rectangle osc1In = new Rectangle(id + "-1", super.calculateX(52.5), super.calculateY(184), super.calculateWidth(9), super.calculateHeight(9), 0.3f);
    cardTextObject = adjustText(osc1In, "1", 1, 2f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE);
    visualObjects.add(cardTextObject);
    
    // The lower arrows start at the select box bottom, y 144, and run down to the bottom port row.
    Arrow osc1ArrowIn = new Arrow("", super.calculateX(38), super.calculateX(38), super.calculateY(144), super.calculateY(184), 0.3f, new Color(0,0,255), 0, 1);
    visualObjects.add(adjustText(osc1ArrowIn, "OSC 1 Out", 1, 1, new Font("Arial", Font.PLAIN, 2), false, false, TextRotation.CLOCKWISE_90));
    
    Arrow osc1Arrow = new Arrow("", super.calculateX(57), super.calculateX(57), super.calculateY(144), super.calculateY(186), 0.3f, new Color(0,0,255), 1, 0);
    visualObjects.add(adjustText(osc1Arrow, "OSC 1 In", 1, 2, new Font("Arial", Font.PLAIN, 2), false, false, TextRotation.CLOCKWISE_90));
    
    // Main border rectangle:
    visualObjects.add(mainRect);
    
    return visualObjects;
  }
  
  /**
   * Opens the card in a 600 by 800 window at zoom 4.5. nextInt(1) always returns 0, so the drawing
   * is placed at 0, 0 on every run.
   */
  public static void main(String[] args) {
    
    CplDosc4 card = new CplDosc4("NTT839AA");
    
    Random r = new Random();
    final int MAX_RAND = 1;
    int graphicsX = r.nextInt(MAX_RAND);
    int graphicsY = r.nextInt(MAX_RAND);
    System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);
    
    VisualCanvas canvas = new VisualCanvas(card.getGraphics("SHELF-18-5", graphicsX, graphicsY), 100, 100);
    canvas.activate();
    WindowsUtilities.openInJFrame(canvas, 600, 800, "DOSC South", Color.WHITE);
    canvas.zoom(4.5);
  }
}
