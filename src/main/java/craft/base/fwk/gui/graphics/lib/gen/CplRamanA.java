/*
 * Builds the drawing of a Raman amplifier card as a list of visual objects, laid out horizontally
 * with connector 1 on the left and connector 2 on the right. getGraphics first stores the parent
 * offset, origin values and a 0.3 scale in inherited fields, then creates every shape from fixed
 * design coordinates passed through calculateX, calculateY, calculateWidth and calculateHeight.
 * createOrlPath converts three design points the same way into a closed curve. The titled,
 * interactive card outline is appended last, and main shows the result on a canvas at a random
 * offset.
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
 * Graphics of a Raman amplifier card with connector 1 on the left
 * and connector 2 on the right.
 */
public class CplRamanA extends GenericGraphics {
  /** Constant for port graphics side size */
  public static final float portSize = 9f; 
  /**
   * Printed after "PEC: " in the drawing; the constructors replace the empty default, and a null
   * argument would print as "PEC: null" through string concatenation.
   */
  protected String pec="";

  /** 
   * Constructor for CplRamanA
   * @param pec The PEC (product engineering code) of the card 
   */
  public CplRamanA(String pec) {
    this.pec = pec;
  }

  /** Default Constructor */ 
  public CplRamanA() {
    this("NTT831AA");
  }

  /**
   * Implements the method defined in GenericGraphics class.
   * Returns the visual (graphics) aspect of the entire card. 
   */
  @Override
  public ArrayList<VisualObject> getGraphics(String id, float superX, float superY) {
    // Reset on every call; 48 equals the smallest design x used below (the left SC label), while
    // every design y used is 183 or more.
    minX = 48.0f;
    minY = 156.0f;
    // The caller's position lives in inherited instance fields, so calling getGraphics again with
    // another position lays the card out there.
    parentX = superX;
    parentY = superY;
    
    // Set before the first calculateX call below, since every coordinate in this method is
    // computed after these two calls.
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
    visualObjects.add(super.adjustText(new Rectangle(id + "-1",  
                                                     calculateX(49.0), calculateY(193.5), 
                                                     calculateWidth(9.0), calculateHeight(9.0), 0.3f), 
                                       "1", 1.0f, 2f, new Font("Arial", Font.PLAIN, 2), true, true, 
                                       GenericGraphics.TextRotation.NONE));
    // Connector 1 spans x 49 to 58, ending at the card's left edge, and connector 2 starts at 128,
    // the right edge (58 + 70); both centre on y 193.5 + 9/2 = 198, the y of the arrow drawn next
    // from edge to edge. Their ids extend the card id, e.g. "SHELF-18-5-2".
    visualObjects.add(super.adjustText(new Rectangle(id + "-2",  
                                                     calculateX(128.0), calculateY(193.5), 
                                                     calculateWidth(9.0), calculateHeight(9.0), 0.3f), 
                                       "2", 1.0f, 2f, new Font("Arial", Font.PLAIN, 2), true, true,
                                       GenericGraphics.TextRotation.NONE));

    // Create an Arrow to indicate the primary or forced direction of data in the Card.
    visualObjects.add(new Arrow("", calculateX(58.0), calculateX(128.0), 
                                calculateY(198.0), calculateY(198.0), 0.3f, 
                                Color.BLUE, 0, 2, true));
    
    // Add In and Out 
    visualObjects.add(new TextObject("", calculateX(60.0), calculateY(213.0), "In", 
                                       new Font("Arial", Font.PLAIN, 3)));
    // Out sits over the Out box (x 102 to 120, y 209 to 221), while In at x 60 is left of the In
    // box (x 70 to 86).
    visualObjects.add(new TextObject("", calculateX(104.0), calculateY(213.0), "Out", 
                                       new Font("Arial", Font.PLAIN, 3)));
    // Add SC
    visualObjects.add(new TextObject("", calculateX(48.0), calculateY(208.0), "SC", 
                                       new Font("Arial", Font.PLAIN, 2)));
    visualObjects.add(new TextObject("", calculateX(129.0), calculateY(208.0), "SC", 
                                       new Font("Arial", Font.PLAIN, 2)));
    // Add Mon
    visualObjects.add(new TextObject("", calculateX(101.0), calculateY(222.0), "Mon", 
                                     new Font("Arial", Font.PLAIN, 2)));

    // Box at the LEFT "In" side
    visualObjects.add(new Rectangle("", calculateX(70.0), calculateY(189.0), 
                                    calculateWidth(16.0), calculateHeight(16.0), 0.3f));
    ((Rectangle)visualObjects.get(visualObjects.size() - 1)).setLineColor(Color.BLUE);
    
    // Box at the RIGHT "Out" side
    visualObjects.add(new Rectangle("", calculateX(102.0), calculateY(209.0), 
                                    calculateWidth(18.0), calculateHeight(12.0), 0.3f));
    ((Rectangle)visualObjects.get(visualObjects.size() - 1)).setLineColor(Color.BLUE);
    
    // Arrow sign INSIDE RIGHT rectangle
    visualObjects.add(new Arrow("", calculateX(111.0), calculateX(111.0), 
                                calculateY(221.0), calculateY(213.0), 0.3f, 
                                Color.BLUE, 0, 1));
    // Line at the TOP of the RIGHT rectangle
    visualObjects.add(new Line("", calculateX(106.0), calculateX(116.0), 
                               calculateY(212.0), calculateY(212.0), 0.3f, Color.BLUE));
    // Line connecting the two rectangles
    visualObjects.add(new Line("", calculateX(78.0), calculateX(102.0), 
                               calculateY(215.0), calculateY(215.0), 0.3f, Color.BLUE));
    // Arrow up to the LEFT rectangle
    visualObjects.add(new Arrow("", calculateX(78.0), calculateX(78.0), 
                                calculateY(215.0), calculateY(206.0), 0.3f, 
                                Color.BLUE, 0, 1));
    
    // Pump
    visualObjects.add(new TextObject("", calculateX(103.0), calculateY(247.0), "Pump", 
                                     new Font("Arial", Font.PLAIN, 2)));

    // ORL
    visualObjects.add(createOrlPath("", 80.0f, 220.0f, 85.0f, 210.0f, 91.0f, 220.0f, 0.3f, Color.BLUE));
    // The ORL and Pump labels, at y 244 and 247, lie below the card's bottom edge at 183 + 50 =
    // 233.
    visualObjects.add(new TextObject("", calculateX(78.0), calculateY(244.0), "ORL", 
                                     new Font("Arial", Font.PLAIN, 2)));
    
    // Add the mainRect at the END
    visualObjects.add(mainRect);
    
    // A new list is built on every call, with the outline at its last index.
    return visualObjects;
  }
  
  private Path createOrlPath(String id, float startX, float startY, 
                             float midX, float midY, float endX, float endY, 
                             float lineThickness, Color c) {
    StringBuffer buf = new StringBuffer();
    // The path string uses SVG-style letters: M moves to the start, Q draws a quadratic curve bent
    // toward the middle point and ending at the end point, and Z closes back to the start. With
    // the ORL points (80,220), (85,210) and (91,220) this gives an arch rising toward y 210 over
    // an 11-unit base.
    buf.append("M");
    buf.append(calculateX(startX)).append(" ");
    buf.append(calculateY(startY)).append(" Q");
    buf.append(calculateX(midX)).append(" ");
    buf.append(calculateY(midY)).append(" ");
    buf.append(calculateX(endX)).append(" ");
    buf.append(calculateY(endY)).append(" Z");
    Path p = new Path(id, buf.toString());
    p.setLineThickness(lineThickness);
    p.setLineColor(c);
    return p;
  }
  
  // Test code
  public static void main(String[] args) {
    CplRamanA card = new CplRamanA("NTT831AA");
    Random r = new Random();
    final int MAX_RAND = 40; 
    // nextInt(40) yields 0 to 39, so each run places the card at a different offset.
    int graphicsX = r.nextInt(MAX_RAND);
    int graphicsY = r.nextInt(MAX_RAND);
    System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);
    VisualCanvas canvas = new VisualCanvas(card.getGraphics("SHELF-18-5", graphicsX, graphicsY), 
                                           100, 100);
    canvas.activate();
    WindowsUtilities.openInJFrame(canvas, 600, 800, "Raman A", Color.WHITE);
    canvas.zoom(4.5);
  }
}
