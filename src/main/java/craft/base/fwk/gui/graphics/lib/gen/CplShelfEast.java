/*
 * Builds the shapes for a shelf seen from the east: two horizontal lines ending in tiny connector
 * boxes (egress at y 23.5, ingress at y 43.5) with a circle above each, then, unless the cover
 * flag is off, a connector block, optional ingress/egress boxes with add/drop boxes, and the
 * labelled shelf rectangle. Both flags come from the constructor or the setters and are read by
 * getGraphics, so they must be set before it is called. The scale is 8.
 */
package craft.base.fwk.gui.graphics.lib.gen;

import craft.base.fwk.gui.graphics.engine.Arrow;
import craft.base.fwk.gui.graphics.engine.Ellipse;
import craft.base.fwk.gui.graphics.engine.Line;
import craft.base.fwk.gui.graphics.engine.Orientation;
import craft.base.fwk.gui.graphics.engine.Rectangle;
import craft.base.fwk.gui.graphics.engine.Triangle;
import craft.base.fwk.gui.graphics.engine.VisualCanvas;
import craft.base.fwk.gui.graphics.engine.VisualObject;
import craft.base.fwk.util.WindowsUtilities;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.util.ArrayList;
import java.util.Random;

public class CplShelfEast extends GenericGraphics {

  private String shelfAid;
  private boolean showInEg;
  /**
   * When false, getGraphics stops after the lines, connectors and circles.
   */
  private boolean shelfCover = true;

  public CplShelfEast(String shelfAid) {
    this(shelfAid, false);
  }

  /**
   * The hostSite argument becomes the showInEg flag; the one-argument constructor passes false.
   */
  public CplShelfEast(String shelfAid, boolean hostSite) {
    this.shelfAid = shelfAid;
    this.showInEg = hostSite;
  }

  @Override
  public ArrayList<VisualObject> getGraphics(String id, float superX, float superY) {

    minX = -1.5f;
    minY = 20.5f;

    parentX = superX;
    parentY = superY;
    super.setScaleX(8f);
    super.setScaleY(8f);

    // Each call builds a new local list, so repeated calls never share shapes.
    ArrayList<VisualObject> visualObjects = new ArrayList<>();

    final float lineXStart = 58.5f;
    visualObjects.add(new Line("", calculateX(lineXStart), calculateX(99.5f), calculateY(23.5f), calculateY(23.5f), 1f, Color.BLACK));
    // The false flag gives the upper connector the "-Eg" suffix and the lower one "-In".
    visualObjects.add(addConnector(id, 99.5f, 23.5f, false));
    visualObjects.add(new Line("", calculateX(lineXStart), calculateX(99.5f), calculateY(43.5f), calculateY(43.5f), 1f, Color.BLACK));
    visualObjects.add(addConnector(id, 99.5f, 43.5f, true));

    // Each circle is 7 high from y 16.5 or 36.5, so it reaches 23.5 or 43.5, the y of its line.
    visualObjects.add(new Ellipse("", calculateX(81.5f), calculateY(16.5f), calculateWidth(7f), calculateHeight(7f)));
    visualObjects.add(new Ellipse("", calculateX(81.5f), calculateY(36.5f), calculateWidth(7f), calculateHeight(7f)));
    
    if (!shelfCover) {
      return visualObjects;
    }
    
    // Created here but added only at the end of the list, after every optional shape.
    Rectangle rect1 = new Rectangle(id,
        calculateX(9.5f),
        calculateY(0.5f),
        calculateWidth(48.5f),
        calculateHeight(62.5f),
        calculateWidth(5f),
        calculateHeight(5));

    rect1.setText(shelfAid);
    rect1.setFontOffsetX(40f);
    rect1.setFontOffsetY(150f);
    rect1.setFont(new Font("Arial", Font.PLAIN, 60));
    rect1.setFill(true);
    rect1.setFillColor(new Color(221, 221, 221));
    rect1.setName(id);
    rect1.setInteractive(true);
    rect1.setAutoHighlight(true);
    rect1.setMinTextZoom(0.2d);
    rect1.setTextBackground(true);
    rect1.setLineThickness(5f);

    // The block spans x -8.5 to 9.5, where the cover rectangle starts. The last GradientPaint
    // argument, true, makes the grey-to-white gradient cyclic, repeating every half height.
    Rectangle rect4 = new Rectangle("", calculateX(-8.5f), calculateY(14.5f), calculateWidth(18f), calculateHeight(35f));
    rect4.setName("connector");
    rect4.setGradient(new GradientPaint(0f, calculateY(14) , Color.GRAY, 0f, calculateY(14.5f) + calculateHeight(35f) / 2f, Color.WHITE, true));
    rect4.setFill(true);

    visualObjects.add(rect4);

    if (showInEg) {
      // The ingress box covers y 34 to 52, around the lower line at 43.5; the egress box below
      // covers 14 to 32, around the upper line at 23.5. Both reuse the card id as their own id.
      Rectangle rect2 = new Rectangle(id, calculateX(58.5f), calculateY(34f), calculateWidth(14f), calculateHeight(18f));
      rect2.setName("ingress");
      rect2.setInteractive(true);
      rect2.setGradient(new GradientPaint(0f, calculateY(34) , new Color(170, 170, 170), 0f, calculateY(34) + calculateHeight(18f) / 2f, Color.WHITE, true));
      rect2.setLineColor(Color.BLUE);
      rect2.setLineThickness(15f);
      visualObjects.add(rect2);
  
      Rectangle rect3 = new Rectangle(id, calculateX(58.5f), calculateY(14f), calculateWidth(14f), calculateHeight(18f));
      rect3.setName("egress");
      rect3.setInteractive(true);
      rect3.setGradient(new GradientPaint(0f, calculateY(14) , new Color(170, 170, 170), 0f, calculateY(14) + calculateHeight(18f) / 2f, Color.WHITE, true));
      rect3.setLineThickness(15f);
      rect3.setLineColor(Color.BLUE);
      visualObjects.add(rect3);
  
      // A west-pointing triangle inside the ingress box and an east-pointing one inside the egress
      // box show flow direction; they are not interactive.
      Triangle t1 = new Triangle("", calculateX(61f), calculateY(43f), calculateWidth(8f), calculateHeight(8f), Orientation.WEST);
      t1.setFill(true);
      t1.setGradient(new GradientPaint(0f, calculateY(43) - (calculateHeight(8f) / 2f), new Color(0, 85, 0), 0f, calculateY(43f), new Color(0, 255, 0), true));
      t1.setInteractive(false);
      visualObjects.add(t1);
  
      Triangle t2 = new Triangle("", calculateX(69f), calculateY(22.5f), calculateWidth(8f), calculateHeight(8f), Orientation.EAST);
      t2.setFill(true);
      t2.setGradient(new GradientPaint(0f, calculateY(22.5f) - (calculateHeight(8f) / 2f) , new Color(0, 85, 0), 0f, calculateY(22.5f), new Color(0, 255, 0), true));
      t2.setInteractive(false);
      visualObjects.add(t2);
  
      // Add and drop boxes sit below the cover, which ends at 0.5 + 62.5 = 63.
      Rectangle rectAdd = new Rectangle(id, calculateX(12), calculateY(75), calculateWidth(20f), calculateHeight(15f));
      rectAdd.setName("add");
      rectAdd.setLineThickness(10f);
      rectAdd.setGradient(new GradientPaint(calculateX(12), 0f , new Color(170, 170, 170), calculateX(12) + calculateWidth(20f) / 2f, 0f, Color.WHITE, true));
      visualObjects.add(rectAdd);
  
      Rectangle rectDrop = new Rectangle(id, calculateX(35), calculateY(75), calculateWidth(20f), calculateHeight(15f));
      rectDrop.setName("drop");
      rectDrop.setLineThickness(10f);
      rectDrop.setGradient(new GradientPaint(calculateX(12), 0f , new Color(170, 170, 170), calculateX(12) + calculateWidth(20f) / 2f, 0f, Color.WHITE, true));
      visualObjects.add(rectDrop);
  
      // Each arrow runs from y 63.5 to 74 at the centre of its box: 12 + 20 / 2 = 22 for ADD and
      // 35 + 20 / 2 = 45 for DROP.
      visualObjects.add(super.adjustText(new Arrow("", calculateX(22), calculateX(22), calculateY(63.5f), calculateY(74f), 7f, Color.BLACK, 35, 0),
          "ADD",
          24, 65, new Font("Arial", Font.PLAIN, 65), false, false, TextRotation.NONE));

      visualObjects.add(super.adjustText(new Arrow("", calculateX(45), calculateX(45), calculateY(63.5f), calculateY(74f), 7f, Color.BLACK, 0, 35),
          "DROP",
          26, 65, new Font("Arial", Font.PLAIN, 65), false, false, TextRotation.NONE));

    }

    visualObjects.add(rect1);

    return visualObjects;

  }

  /**
   * Returns a 1 by 1 white-outlined box whose id and name are both the card id plus "-In" or
   * "-Eg".
   */
  private Rectangle addConnector(String id, float x, float y, boolean ingress) {
    String connectorId = id + (ingress ? "-In" : "-Eg");

    Rectangle connector = new Rectangle(connectorId,
        calculateX(x), calculateY(y), calculateWidth(1f), calculateHeight(1f));

    connector.setName(connectorId);
    connector.setLineColor(Color.WHITE);

    return connector;

  }

  public boolean isShowInEg() {
    return showInEg;
  }
  
  public void setShowInEg(boolean showInEg) {
    this.showInEg = showInEg;
  }
  
  public boolean showShelfCover() {
    return shelfCover;
  }
  
  public void setShelfCover(boolean shelfCover) {
    this.shelfCover = shelfCover;
  }

  /**
   * Demo: places the shelf at a random position from 0 to 39 on each axis with ingress/egress
   * shown, then zooms out to 0.3.
   */
  public static void main(String[] args) {

    CplShelfEast shelf = new CplShelfEast("Shelf-1");
    shelf.setShowInEg(true);
    
    Random r = new Random();

    final int MAX_RAND = 40;
    int graphicsX = r.nextInt(MAX_RAND);
    int graphicsY = r.nextInt(MAX_RAND);
    System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);
    VisualCanvas canvas = new VisualCanvas(shelf.getGraphics("SHELF-18-5", graphicsX, graphicsY), 100, 100);
    canvas.activate();
    WindowsUtilities.openInJFrame(canvas, 300, 500, "Shelf", Color.WHITE);
    canvas.zoom(0.3d);

  }

}
