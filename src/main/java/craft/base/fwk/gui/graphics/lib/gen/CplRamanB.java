/*
 * Builds the Raman amplifier drawing as a list of visual objects, mirrored from CplRamanA:
 * connector 2 is on the left, connector 1 on the right, and the In and Out boxes, labels and
 * connecting line swap sides. getGraphics sets the inherited origin, parent offset and 0.3 scale
 * first, then converts each fixed design coordinate through calculateX, calculateY, calculateWidth
 * and calculateHeight. createOrlPath turns three design points into a closed curve. The card
 * outline carrying the title is added last, and main displays the drawing at a random offset.
 */
package craft.base.fwk.gui.graphics.lib.gen;

import craft.base.fwk.gui.graphics.engine.Arrow;
import craft.base.fwk.gui.graphics.engine.Line;
import craft.base.fwk.gui.graphics.engine.Path;
import craft.base.fwk.gui.graphics.engine.Rectangle;
import craft.base.fwk.gui.graphics.engine.TextObject;
import craft.base.fwk.gui.graphics.engine.VisualCanvas;
import craft.base.fwk.gui.graphics.engine.VisualObject;
import craft.base.fwk.util.WindowsUtilities;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Random;

/**
 * Graphics of a Raman amplifier card with connector 2 on the left
 * and connector 1 on the right.
 */
public class CplRamanB extends GenericGraphics {
  /** Constant for port graphics side size */
  public static final float portSize = 9f; 
  /**
   * Shown after "PEC: " in the drawing; a null argument would print as "PEC: null" through string
   * concatenation.
   */
  protected String pec="";

  /** 
   * Constructor for CplRamanB
   * @param pec The PEC (product engineering code) of the card 
   */
  public CplRamanB(String pec) {
    this.pec = pec;
  }

  /** Default Constructor */ 
  public CplRamanB() {
    this("NTT831AA");
  }

  /**
   * Implements the method defined in GenericGraphics class.
   * Returns the visual (graphics) aspect of the entire card. 
   */
  @Override
  public ArrayList<VisualObject> getGraphics(String id, float superX, float superY) {
    // Reset on every call; 48 is the left SC label's x, the smallest design x used, and every
    // design y used is at least 183.
    minX = 48.0f;
    minY = 156.0f;
    // Overwritten on each call, so a repeated call with new values lays the card out at the new
    // position.
    parentX = superX;
    parentY = superY;
    
    // Must come before the coordinate conversions below, all of which run after these calls.
    super.setScaleX(0.3f);
    super.setScaleY(0.3f);
    
    // Return value
    ArrayList<VisualObject> visualObjects = new ArrayList<VisualObject>();
    
    // Main card graphics
    Rectangle mainRect = new Rectangle(id, calculateX(58.0), calculateY(183.0), 
                                       calculateWidth(70.0), calculateHeight(50.0));
  
    mainRect.setText("Raman Amp");
    mainRect.setName(id);
    mainRect.setFontOffsetX(2.0f);
    mainRect.setFontOffsetY(-5.0f);
    mainRect.setFont(new Font("Arial", Font.PLAIN, 3));
    mainRect.setInteractive(true);
    mainRect.setAutoHighlight(true);
    mainRect.setMinTextZoom(4.0);
    mainRect.setTextBackground(true);
    mainRect.setLineThickness(0.3f);
    mainRect.setFill(false);
    
    // Text (PEC)
    visualObjects.add(new TextObject("", calculateX(57.0), calculateY(195.0),
                                     "PEC: " + pec, new Font("Arial", Font.PLAIN, 3)));
    
    // Side views of the card edge connectors
    visualObjects.add(super.adjustText(new Rectangle(id + "-2",  
                                                     calculateX(49.0), calculateY(193.5), 
                                                     calculateWidth(9.0), calculateHeight(9.0), 0.3f), 
                                       "2", 1.0f, 2f, new Font("Arial", Font.PLAIN, 2), true, true, 
                                       GenericGraphics.TextRotation.NONE));
    // The ids follow the connector numbers, not their position, so "-1" now names the right-hand
    // box (x 128 to 137, starting at the card's right edge 58 + 70) and "-2" the left one.
    visualObjects.add(super.adjustText(new Rectangle(id + "-1",  
                                                     calculateX(128.0), calculateY(193.5), 
                                                     calculateWidth(9.0), calculateHeight(9.0), 0.3f), 
                                       "1", 1.0f, 2f, new Font("Arial", Font.PLAIN, 2), true, true,
                                       GenericGraphics.TextRotation.NONE));

    // Create an Arrow to indicate the primary or forced direction of data in the Card.
    visualObjects.add(new Arrow("", calculateX(58.0), calculateX(128.0), 
                                calculateY(198.0), calculateY(198.0), 0.3f, 
                                Color.BLUE, 2, 0, true));

    // Add Out and In
    visualObjects.add(new TextObject("", calculateX(68.0), calculateY(213.0), "Out", 
                                       new Font("Arial", Font.PLAIN, 3)));
    // Out at x 68 sits over the Out box (65 to 83) and In at 118 near the right side. The
    // direction arrow above passes its two integer arguments in the reverse order of CplRamanA's.
    visualObjects.add(new TextObject("", calculateX(118.0), calculateY(213.0), "In", 
                                      new Font("Arial", Font.PLAIN, 3)));
    // Add SC
    visualObjects.add(new TextObject("", calculateX(48.0), calculateY(208.0), "SC", 
                                     new Font("Arial", Font.PLAIN, 2)));
    // Both SC labels keep CplRamanA's positions, since the connector boxes stay at the same
    // places.
    visualObjects.add(new TextObject("", calculateX(129.0), calculateY(208.0), "SC", 
                                     new Font("Arial", Font.PLAIN, 2)));
    // Add Mon
    visualObjects.add(new TextObject("", calculateX(75.0), calculateY(221.5), "Mon", 
                                     new Font("Arial", Font.PLAIN, 2)));

    // Box at the RIGHT "In" side
    visualObjects.add(new Rectangle("", calculateX(99.0), calculateY(189.0), 
                                    calculateWidth(16.0), calculateHeight(16.0), 0.3f));
    ((Rectangle)visualObjects.get(visualObjects.size() - 1)).setLineColor(Color.BLUE);
    
    // Box at the LEFT "Out" side
    visualObjects.add(new Rectangle("", calculateX(65.0), calculateY(209.0), 
                                    calculateWidth(18.0), calculateHeight(12.0), 0.3f));
    ((Rectangle)visualObjects.get(visualObjects.size() - 1)).setLineColor(Color.BLUE);
    // Arrow sign INSIDE LEFT rectangle
    visualObjects.add(new Arrow("", calculateX(74.0), calculateX(74.0), 
                                calculateY(221.0), calculateY(213.0), 0.3f, 
                                Color.BLUE, 0, 1));
    // Line at the TOP of the LEFT rectangle
    visualObjects.add(new Line("", calculateX(69.0), calculateX(79.0), 
                               calculateY(212.0), calculateY(212.0), 0.3f, Color.BLUE));
    // Line connecting the two rectangles
    visualObjects.add(new Line("", calculateX(83.0), calculateX(107.0), 
                                calculateY(215.0), calculateY(215.0), 0.3f, Color.BLUE));
    // Arrow up to the RIGHT rectangle
    visualObjects.add(new Arrow("", calculateX(107.0), calculateX(107.0), 
                                calculateY(215.0), calculateY(206.0), 0.3f, 
                                Color.BLUE, 0, 1));
    
    // Pump
    visualObjects.add(new TextObject("", calculateX(65.0), calculateY(245.0), "Pump", 
                                     new Font("Arial", Font.PLAIN, 2)));

    // ORL
    visualObjects.add(createOrlPath("", 95.0f, 220.0f, 100.0f, 210.0f, 105.0f, 220.0f, 0.3f, Color.BLUE));
    // The ORL curve added just before spans (95,220) to (105,220), bending toward (100,210); this
    // label sits below it at y 244, past the card bottom at 233.
    visualObjects.add(new TextObject("", calculateX(93.0), calculateY(244.0), "ORL", 
                                     new Font("Arial", Font.PLAIN, 2)));
    
    // Add the mainRect at the END
    visualObjects.add(mainRect);
    
    // The outline rectangle occupies the last index of a freshly built list.
    return visualObjects;
  }
  
  private Path createOrlPath(String id, float startX, float startY, 
                             float midX, float midY, float endX, float endY, 
                             float lineThickness, Color c) {
    // The string takes the form "M x y Qcx cy ex ey Z" in converted coordinates: a move, a
    // quadratic curve through the control point to the end, then a straight closing segment back
    // to the start.
    StringBuffer buf = new StringBuffer();
    buf.append("M");
    buf.append(calculateX(startX)).append(" ");
    buf.append(calculateY(startY)).append(" Q");
    buf.append(calculateX(midX)).append(" ");
    buf.append(calculateY(midY)).append(" ");
    buf.append(calculateX(endX)).append(" ");
    buf.append(calculateY(endY)).append(" Z");
    // Only thickness and colour are set; the caller passes an empty id, as with the other
    // decorative shapes.
    Path p = new Path(id, buf.toString());
    p.setLineThickness(lineThickness);
    p.setLineColor(c);
    return p;
  }
  
  // Test code
  public static void main(String[] args) {
    CplRamanB card = new CplRamanB("NTT831AA");
    Random r = new Random();
    final int MAX_RAND = 40; 
    // nextInt(40) gives values 0 to 39, so each run places the card somewhere new.
    int graphicsX = r.nextInt(MAX_RAND);
    int graphicsY = r.nextInt(MAX_RAND);
    System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);
    VisualCanvas canvas = new VisualCanvas(card.getGraphics("SHELF-18-5", graphicsX, graphicsY), 
                                           100, 100);
    canvas.activate();
    WindowsUtilities.openInJFrame(canvas, 600, 800, "Raman B", Color.WHITE);
    canvas.zoom(4.5);
  }
}
