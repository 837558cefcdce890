/*
 * Builds a vertical Raman amplifier drawing as a list of visual objects: connector 1 sits above
 * the card, connector 2 below, and the PEC text and most labels are rotated by a quarter turn.
 * getGraphics sets the inherited origin, parent offset and 0.3 scale, then builds every shape from
 * fixed design coordinates passed through calculateX, calculateY, calculateWidth and
 * calculateHeight. createOrlPath converts three design points into a closed curve. The 50-by-70
 * outline gets its rotated title through adjustText and is added last, and main shows the drawing
 * at a random offset.
 */
package craft.base.fwk.gui.graphics.lib.gen;

import craft.base.fwk.gui.graphics.engine.Arrow;
import craft.base.fwk.gui.graphics.engine.Line;
import craft.base.fwk.gui.graphics.engine.Orientation;
import craft.base.fwk.gui.graphics.engine.Path;
import craft.base.fwk.gui.graphics.engine.Rectangle;
import craft.base.fwk.gui.graphics.engine.Rotation;
import craft.base.fwk.gui.graphics.engine.TextObject;
import craft.base.fwk.gui.graphics.engine.VisualCanvas;
import craft.base.fwk.gui.graphics.engine.VisualObject;
import craft.base.fwk.util.WindowsUtilities;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Random;

/**
 * Graphics of a vertically drawn Raman amplifier card with connector 1 at
 * the top and connector 2 at the bottom.
 */
public class CplRamanC extends GenericGraphics {
  /** Constant for port graphics side size */
  public static final float portSize = 9f; 
  /**
   * Printed after "PEC: "; the constructors overwrite this empty default, and a null argument
   * appears as "PEC: null" through string concatenation.
   */
  protected String pec="";

  /** 
   * Constructor for CplRamanC
   * @param pec The PEC (product engineering code) of the card 
   */
  public CplRamanC(String pec) {
    this.pec = pec;
  }

  /** Default Constructor */ 
  public CplRamanC() {
    this("NTT831AA");
  }

  /**
   * Implements the method defined in GenericGraphics class.
   * Returns the visual (graphics) aspect of the entire card. 
   */
  @Override
  public ArrayList<VisualObject> getGraphics(String id, float superX, float superY) {
    // Rotation
    final double CLOCKWISE_90 = Math.PI/2;
    
    // minY 21 equals the top of connector 1, the smallest design y used, while design x values go
    // down to 23 for the Pump label.
    minX = 30.0f;
    minY = 21.0f;    
    // These inherited fields are replaced on every call, so the same object can be laid out again
    // at another position.
    parentX = superX;
    parentY = superY;
    
    // Set before the first conversion below, as every coordinate here is computed after these
    // calls.
    super.setScaleX(0.3f);
    super.setScaleY(0.3f);

    // Return value
    ArrayList<VisualObject> visualObjects = new ArrayList<VisualObject>();
    
    // Main card graphics
    Rectangle mainRect = new Rectangle(id, calculateX(25.0), calculateY(30.0), 
                                       calculateWidth(50.0), calculateHeight(70.0));
    mainRect.setName(id); // This is the instance name (e.g. SHELF-1-1)
    // Unlike the horizontal cards, no title text is set here; the title is applied by adjustText
    // at the end with a rotation.
    mainRect.setFont(new Font("Arial", Font.PLAIN, 3));
    mainRect.setInteractive(true);
    mainRect.setAutoHighlight(true);
    mainRect.setMinTextZoom(4.0);
    mainRect.setTextBackground(true);
    mainRect.setLineThickness(0.3f);
    mainRect.setFill(false);
    
    // Text (PEC)
    TextObject pecText = new TextObject("", calculateX(38.0), calculateY(82.0),
                                        "PEC: " + pec, new Font("Arial", Font.PLAIN, 3));
    // The PEC text turns by the local PI/2 radian constant, while the labels below use
    // Rotation.CLOCKWISE_90.getTheta().
    pecText.rotate(CLOCKWISE_90);
    visualObjects.add(pecText);
    
    // Side views of the card edge connectors
    visualObjects.add(super.adjustText(new Rectangle(id + "-1",  
                                                     calculateX(55.5), calculateY(21.0), 
                                                     calculateWidth(9.0), calculateHeight(9.0), 0.3f), 
                                       "1", 1.0f, 2.25f, new Font("Arial", Font.PLAIN, 2), true, true, 
                                       GenericGraphics.TextRotation.NONE));
    // Both connectors centre on x 55.5 + 4.5 = 60, the x of the arrow drawn next, which runs from
    // the card's top edge (y 30) to its bottom edge (30 + 70 = 100). Connector 1 covers y 21 to 30
    // and connector 2 covers y 100 to 109, and their label offset of 2.25 differs from the 2 used
    // in the horizontal cards.
    visualObjects.add(super.adjustText(new Rectangle(id + "-2",  
                                                     calculateX(55.5), calculateY(100.0), 
                                                     calculateWidth(9.0), calculateHeight(9.0), 0.3f), 
                                       "2", 1.0f, 2.25f, new Font("Arial", Font.PLAIN, 2), true, true, 
                                       GenericGraphics.TextRotation.NONE));

    // Create an Arrow to indicate the primary or forced direction of data in the Card.
    visualObjects.add(new Arrow("", calculateX(60.0), calculateX(60.0), 
                                calculateY(30.0), calculateY(100.0), 0.3f, 
                                Color.BLUE, 0, 2, Orientation.WEST));

    // Add "In" and  "Out"
    TextObject tempText = new TextObject("", calculateX(57.0), calculateY(54.0), "In", 
                                         new Font("Arial", Font.PLAIN, 3));
    // Each rotated label is built, rotated, then added, and tempText is reused for the next one.
    tempText.rotate(Rotation.CLOCKWISE_90.getTheta());
    visualObjects.add(tempText);
    tempText = new TextObject("", calculateX(54.0), calculateY(100.0), "Out", 
                              new Font("Arial", Font.PLAIN, 3));
    tempText.rotate(Rotation.CLOCKWISE_90.getTheta());
    visualObjects.add(tempText);
    // Clears only the local reference; objects already added stay in the list, and tempText is
    // reassigned before its next use.
    tempText = null;
    
    // Add SC
    visualObjects.add(new TextObject("", calculateX(66.0), calculateY(45.0), "SC", 
                                     new Font("Arial", Font.PLAIN, 2)));
    // The second SC label is at y 125, below connector 2, which ends at y 109.
    visualObjects.add(new TextObject("", calculateX(66.0), calculateY(125.0), "SC", 
                                     new Font("Arial", Font.PLAIN, 2)));
    // Add Mon
    tempText = new TextObject("", calculateX(47.0), calculateY(94.0), "Mon", 
                              new Font("Arial", Font.PLAIN, 2));
    tempText.rotate(Rotation.CLOCKWISE_90.getTheta());
    visualObjects.add(tempText);
 
    // Box at the TOP (In) side
    visualObjects.add(new Rectangle("", calculateX(52.0), calculateY(42.0), 
                                    calculateWidth(16.0), calculateHeight(16.0), 0.3f));
    ((Rectangle)visualObjects.get(visualObjects.size() - 1)).setLineColor(Color.BLUE);
    
    // Box at the BOTTOM (Out) side
    visualObjects.add(new Rectangle("", calculateX(39.0), calculateY(74.0), 
                                    calculateWidth(12.0), calculateHeight(18.0), 0.3f));
    ((Rectangle)visualObjects.get(visualObjects.size() - 1)).setLineColor(Color.BLUE);
    
    // Arrow sign INSIDE the BOTTOM (Out) rectangle
    visualObjects.add(new Arrow("", calculateX(39.0), calculateX(48.0), 
                                calculateY(83.0), calculateY(83.0), 0.3f, 
                                Color.BLUE, 0, 1));
    
    // Line at the RIGHT inside the BOTTOM rectangle
    visualObjects.add(new Line("", calculateX(49.0), calculateX(49.0), 
                               calculateY(78.0), calculateY(88.0), 0.3f, Color.BLUE));
    // Line connecting the two rectangles
    visualObjects.add(new Line("", calculateX(45.0), calculateX(45.0), 
                               calculateY(50.0), calculateY(74.0), 0.3f, Color.BLUE));
    
    // Arrow to the TOP rectangle
    visualObjects.add(new Arrow("", calculateX(45.0), calculateX(52.0), 
                                calculateY(50.0), calculateY(50.0), 0.3f, 
                                Color.BLUE, 0, 1));
    
    // Pump
    tempText = new TextObject("", calculateX(23.0), calculateY(99.0), "Pump", 
                              new Font("Arial", Font.PLAIN, 2));
    // Pump at x 23 lies left of the card's left edge at 25.
    tempText.rotate(Rotation.CLOCKWISE_90.getTheta());
    visualObjects.add(tempText);
    
    // ORL
    visualObjects.add(createOrlPath("", 42.0f, 52.0f, 47.0f, 57.0f, 42.0f, 62.0f, 0.3f, Color.BLUE));
    // The ORL curve added just before runs from (42,52) to (42,62), bending toward (47,57), so it
    // bulges to the right: the vertical counterpart of the arch in the horizontal cards.
    tempText = new TextObject("", calculateX(28.0), calculateY(73.0), "ORL", 
                              new Font("Arial", Font.PLAIN, 2));
    tempText.rotate(Rotation.CLOCKWISE_90.getTheta());
    visualObjects.add(tempText);
    
    // Main text
    tempText = null;
    // The outline's title is laid out by adjustText with a clockwise quarter-turn rotation and
    // offsets 19.0 and 2.50, and the returned object goes last in the list.
    GenericGraphics.TextRotation textRot = GenericGraphics.TextRotation.CLOCKWISE_90;
    visualObjects.add(super.adjustText(mainRect, "Raman Amp", 19.0f, 2.50f, 
                                       new Font("Arial", Font.PLAIN, 3), true, true, textRot));
    
    return visualObjects;
  }
  
  private Path createOrlPath(String id, float startX, float startY, 
                             float midX, float midY, float endX, float endY, 
                             float lineThickness, Color c) {
    StringBuffer buf = new StringBuffer();
    // Writes "M", the start point, "Q", the control and end points, then "Z", each coordinate
    // converted first. With the ORL values, the start and end share x 42 and differ by 10 in y.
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
    CplRamanC card = new CplRamanC("NTT831AA");
    Random r = new Random();
    final int MAX_RAND = 40; 
    // nextInt(40) yields 0 to 39, giving a different offset on each run.
    int graphicsX = r.nextInt(MAX_RAND);
    int graphicsY = r.nextInt(MAX_RAND);
    System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);
    VisualCanvas canvas = new VisualCanvas(card.getGraphics("SHELF-18-5", graphicsX, graphicsY), 
                                           100, 100);
    canvas.activate();
    WindowsUtilities.openInJFrame(canvas, 600, 800, "Raman C", Color.WHITE);
    // Zoom 4.5 is above the 4.0 minimum text zoom set on the outline in getGraphics.
    canvas.zoom(4.5);
  }
}
