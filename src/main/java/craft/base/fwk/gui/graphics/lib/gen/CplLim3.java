/*
 * Builds the engine shapes that draw a LIM card: an outer labelled outline, an inner rectangle, a
 * PEC caption, eight numbered port squares, labelled vertical arrows and two curved interior
 * arrows ending in boxes. getGraphics first stores the caller's position and a 0.3 scale in
 * inherited fields, then passes every unscaled coordinate through the inherited
 * calculateX/Y/Width/Height helpers. The line A and line B marker arrows and their letters also go
 * into their own lists, so removeLineAArrow and removeLineBArrow can later strip them from the
 * returned list. setTitleText needs mainRect, which only getGraphics creates.
 */
package craft.base.fwk.gui.graphics.lib.gen;

import craft.base.fwk.gui.graphics.engine.Arrow;
import craft.base.fwk.gui.graphics.engine.Line;
import craft.base.fwk.gui.graphics.engine.Orientation;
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
 * Defines a CPL LIM as Java graphics.
 */
public class CplLim3 extends GenericGraphics
{
   /**
    * Width and height of each numbered port square, in the unscaled units passed to calculateWidth
    * and calculateHeight.
    */
   public static final float portSize = 9.0f;
   /**
    * Side of the square drawn by addBox, and also the x and y length of its diagonal.
    */
   public static final float boxSize = 6.0f;
   
   /**
    * Part, engineering, or catalog details.
    */
   protected String pec;
   
   /**
    * Kept after getGraphics so setTitleText can change its text; it is null until getGraphics has
    * run.
    */
   private Rectangle mainRect;
   /**
    * Holds the line A marker objects by reference, so removeLineAArrow can find them in a caller's
    * list.
    */
   private ArrayList<VisualObject> lineAList;
   private ArrayList<VisualObject> lineBList;

   /**
    * Constructor.
    * 
    * @param pec Part, engineering, or catalog details
    */
   public CplLim3(final String pec)
   {
      this.pec = pec;
      
      // Created here so the remove methods work before getGraphics; removing an empty list changes
      // nothing.
      lineAList = new ArrayList<VisualObject>();
      lineBList = new ArrayList<VisualObject>();
   }
   
   /**
    * Constructor with default parameters.
    */
   public CplLim3()
   {
      // Uses the same PEC value as the test in main.
      this("NTT830DA");
   }
   
   /**
    * Get the engine graphics for this object.
    *
    * @param id Identifier that can be used to match to this object.
    * @return Engine graphics
    */
   public ArrayList<VisualObject> getGraphics(String id, float superX, float superY)
   {
      minX = 18;
      minY = 11;
      
      // Stored before any coordinate is computed, so every calculate call below sees the caller's
      // position.
      parentX = superX;
      parentY = superY;
      
      // Both axes use 0.3, and the outline's corner radius below is 8 * 0.3 = 2.4.
      super.setScaleX(0.3f);
      super.setScaleY(0.3f);
      
      ArrayList<VisualObject> visualObjects = new ArrayList<VisualObject>();
      
      // The outline spans x 20 to 185 and y 20 to 152. The top ports at y 11 with size 9 end at 20
      // on its top edge, and the bottom ports start at its bottom edge, 152.
      mainRect = new Rectangle(id, calculateX(20), calculateY(20), calculateWidth(165), calculateHeight(132),
         8 * super.getScaleX(), 8 * super.getScaleX());
      mainRect.setText("LIM");
      mainRect.setName(id);
      mainRect.setLineThickness(0.3f);
      mainRect.setFont(new Font("Arial", Font.PLAIN, 4));
      mainRect.setFontOffsetX(33);
      mainRect.setFontOffsetY(32);
      mainRect.setInteractive(true);
      mainRect.setAutoHighlight(true);
      mainRect.setMinTextZoom(3.0);
      mainRect.setTextBackground(true);
      mainRect.setFill(false);
      
      // The inner rectangle spans x 50 to 160 and y 60 to 112. The top arrows run from the
      // outline's edge at 20 down to 60, and the bottom ones run from 112 to 152.
      visualObjects.add(new Rectangle("", calculateX(50), calculateY(60), calculateWidth(110), calculateHeight(52), 0.3f));
      // Caption sits just below the outline's bottom edge at 152.
      visualObjects.add(new TextObject("", calculateX(100), calculateY(155), "PEC: " + pec, new Font("Arial", Font.PLAIN, 3)));

      // Each top arrow runs down the centre of a port square: port 1 starts at 148, and 148 + 9 /
      // 2 = 152.5. Ports 2, 3, 4, 6 and 7 follow the same rule (133 to 137.5, 115.5 to 120, and so
      // on).
      visualObjects.add(adjustText(new Arrow("", calculateX(152.5), calculateX(152.5), calculateY(20), calculateY(60), 0.3f, Color.BLUE, 1, 0),
         "Line B Mon", 0.5f, 1.5f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.CLOCKWISE_90));
      visualObjects.add(adjustText(new Arrow("", calculateX(137.5), calculateX(137.5), calculateY(20), calculateY(60), 0.3f, Color.BLUE, 1, 0),
         "Line A Mon", 0.5f, 1.5f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.CLOCKWISE_90));
      // Port squares get the id plus a dash and the port number, so they can be told apart from
      // the outline, which carries the bare id. The unnamed arrows do not get one.
      visualObjects.add(adjustText(new Rectangle(id + "-1", calculateX(148), calculateY(11), calculateWidth(portSize), calculateHeight(portSize), 0.3f),
         "1", 0.5f, 2.0f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
      visualObjects.add(adjustText(new Rectangle(id + "-2", calculateX(133), calculateY(11), calculateWidth(portSize), calculateHeight(portSize), 0.3f),
         "2", 0.5f, 2.0f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
      visualObjects.add(adjustText(new Arrow("", calculateX(120), calculateX(120), calculateY(20), calculateY(60), 0.3f, Color.BLUE, 0, 1),
         "OSC B In", 0.5f, 1.5f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.CLOCKWISE_90));
      visualObjects.add(adjustText(new Arrow("", calculateX(105), calculateX(105), calculateY(20), calculateY(60), 0.3f, Color.BLUE, 1, 0, Orientation.WEST),
         "OSC A Out", 0.5f, 1.25f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.CLOCKWISE_90));
      visualObjects.add(adjustText(new Rectangle(id + "-3", calculateX(115.5), calculateY(11), calculateWidth(portSize), calculateHeight(portSize), 0.3f),
         "3", 0.5f, 2.0f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
      visualObjects.add(adjustText(new Rectangle(id + "-4", calculateX(100.5), calculateY(11), calculateWidth(portSize), calculateHeight(portSize), 0.3f),
         "4", 0.5f, 2.0f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));

      visualObjects.add(adjustText(new Arrow("", calculateX(87.5), calculateX(87.5), calculateY(20), calculateY(60), 0.3f, Color.BLUE, 0, 0),
         "Line B In", 0.5f, 2.0f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.CLOCKWISE_90));
      visualObjects.add(adjustText(new Arrow("", calculateX(65), calculateX(65), calculateY(20), calculateY(60), 0.3f, Color.BLUE, 1, 0),
         "Line A Out", 0.5f, 1.5f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.CLOCKWISE_90));
      visualObjects.add(adjustText(new Rectangle(id + "-6", calculateX(83), calculateY(11), calculateWidth(portSize), calculateHeight(portSize), 0.3f),
         "6", 0.5f, 2.0f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
      visualObjects.add(adjustText(new Rectangle(id + "-7", calculateX(60.5), calculateY(11), calculateWidth(portSize), calculateHeight(portSize), 0.3f),
         "7", 0.5f, 2.0f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));

      // Bottom arrows reuse the 87.5 and 65 columns; ports 5 and 8 at 83 and 60.5 centre on them.
      visualObjects.add(adjustText(new Arrow("", calculateX(87.5), calculateX(87.5), calculateY(112), calculateY(152), 0.3f, Color.BLUE, 0, 1),
         "Line B Out", 0.5f, 0.5f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.CLOCKWISE_90));
      visualObjects.add(adjustText(new Arrow("", calculateX(65), calculateX(65), calculateY(112), calculateY(152), 0.3f, Color.BLUE, 0, 0),
         "Line A In", 0.5f, 2.0f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.CLOCKWISE_90));
      visualObjects.add(adjustText(new Rectangle(id + "-5", calculateX(83), calculateY(152), calculateWidth(portSize), calculateHeight(portSize), 0.3f),
         "5", 0.5f, 2.0f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
      visualObjects.add(adjustText(new Rectangle(id + "-8", calculateX(60.5), calculateY(152), calculateWidth(portSize), calculateHeight(portSize), 0.3f),
         "8", 0.5f, 2.0f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));
      
      // Continues the Line B In column inside the inner rectangle from 60 to 106. The box added
      // below spans 106 to 112, meeting the inner rectangle's bottom edge.
      Arrow tempArrow = new Arrow("", calculateX(87.5), calculateX(87.5), calculateY(60), calculateY(106), 0.3f, Color.BLUE, 0, 0);
      // Start 60 and end 106 give y2 >= y1, so addCurve takes its first branch; the line A call
      // passes them reversed to get the other branch.
      addCurve(tempArrow, calculateY(60), calculateY(106), 2);
      visualObjects.add(tempArrow);
      // 84.5 = 87.5 - boxSize / 2, centring the box on the arrow's column.
      addBox(visualObjects, "", 84.5f, 106);
      // Marker runs from y 87 to 103, five units right of the 87.5 column.
      addLineBArrow(visualObjects, 92.5f, 87.0f);
      
      tempArrow = new Arrow("", calculateX(65), calculateX(65), calculateY(60), calculateY(106), 0.3f, Color.BLUE, 0, 0);
      addCurve(tempArrow, calculateY(106), calculateY(60), 2);
      visualObjects.add(tempArrow);
      addBox(visualObjects, "", 62.0f, 106);
      // Marker runs from y 80 to 96, five units right of the 65 column.
      addLineAArrow(visualObjects, 70.0f, 80.0f);

      // The outline is appended last, after every other shape.
      visualObjects.add(mainRect);
      
      return(visualObjects);
   }

   /**
    * Adds an arrow for line A.
    * 
    * @param visualObjects Visual objects
    * @param x X location, relative to the entity.
    * @param y Y location, relative to the entity.
    */
   private void addLineAArrow(ArrayList<VisualObject> visualObjects, float x, float y)
   {
      // The arrow is 16 units long, and the letter sits 32 below its start, so 16 below its end.
      Arrow arrow = new Arrow("", calculateX(x), calculateX(x), calculateY(y), calculateY(y + 16), 0.3f, Color.BLUE, 2, 0);
      TextObject textObject = new TextObject("", calculateX(x + 2), calculateY(y + 32), "A", new Font("Arial", Font.PLAIN, 3));
      
      // The same object references go into both lists, which is what lets removeAll match them
      // later.
      lineAList.add(arrow);
      lineAList.add(textObject);
      visualObjects.add(arrow);
      visualObjects.add(textObject);
   }
   
   /**
    * Adds an arrow for line B.
    * 
    * @param visualObjects Visual objects
    * @param x X location, relative to the entity.
    * @param y Y location, relative to the entity.
    */
   private void addLineBArrow(ArrayList<VisualObject> visualObjects, float x, float y)
   {
      Arrow arrow = new Arrow("", calculateX(x), calculateX(x), calculateY(y), calculateY(y + 16), 0.3f, Color.BLUE, 0, 2);
      // Letter B sits 24 below the arrow's start, 8 below its end, unlike line A's 32.
      TextObject textObject = new TextObject("", calculateX(x + 2), calculateY(y + 24), "B", new Font("Arial", Font.PLAIN, 3));
      
      lineBList.add(arrow);
      lineBList.add(textObject);
      visualObjects.add(arrow);
      visualObjects.add(textObject);
   }
   
   /**
    * Removes all line A items from the visual objects.
    * 
    * @param visualObjects Visual objects
    */
   protected void removeLineAArrow(ArrayList<VisualObject> visualObjects)
   {
      // removeAll drops every element of the caller's list equal to any recorded marker; anything
      // not present is ignored.
      visualObjects.removeAll(lineAList);
   }
   
   /**
    * Removes all line B items from the visual objects.
    * 
    * @param visualObjects Visual objects
    */
   protected void removeLineBArrow(ArrayList<VisualObject> visualObjects)
   {
      visualObjects.removeAll(lineBList);
   }
   
   /**
    * Adds a curve onto an arrow.
    * 
    * @param arrow Arrow to add the curve to
    * @param y1 Start y position
    * @param y2 Destination y position
    * @param curveSize Curve size
    */
   private void addCurve(Arrow arrow, float y1, float y2, int curveSize)
   {
      // For curveSize 2 these are 6.5, 5, 4 and 1.
      float cc1 = (curveSize * 3.25f);
      float cc2 = (curveSize * 2.5f);
      float cc3 = (curveSize * 2.0f);
      float cc4 = (curveSize / 2.0f);
      float LINE_THICKNESS = 0.3f;
      
      // With curveSize 2, offset 3 and d = y2 - y1, the four points are (0, d-9.5), (0, d-8), (-1,
      // d-7) and (-2, d-7). The curve ends two units left of the arrow, near its far end.
      if (y2 >= y1)
      {
         int CURVE_OFFSET = 3;
         arrow.addCurve("c3", 0, y2 - y1 - cc1 - CURVE_OFFSET, 0, y2 - y1 - cc2 - CURVE_OFFSET, -cc4, y2 - y1 - cc3 - CURVE_OFFSET, -curveSize,
            y2 - y1 - cc3 - CURVE_OFFSET, LINE_THICKNESS, Color.BLUE);
      }
      else if (y1 > y2)
      {
         // With curveSize 2 the points are (-2, 8), (-1, 8), (0, 9) and (0, 10.5), which do not
         // depend on y1 or y2.
         int CURVE_OFFSET = 4;
         arrow.addCurve("c1", -curveSize, cc3 + CURVE_OFFSET, -cc4, cc3 + CURVE_OFFSET, 0, cc2 + CURVE_OFFSET, 0, cc1 + CURVE_OFFSET, LINE_THICKNESS, Color.BLUE);
      }
   }
   
   /**
    * Adds a box with a diagonal line at a port.
    * 
    * @param visualObjects Visual objects
    * @param name Box name object
    * @param x X location, relative to the entity.
    * @param y Y location, relative to the entity.
    */
   private void addBox(ArrayList<VisualObject> visualObjects, String name, float x, float y)
   {
      // The diagonal goes from the box's top-left corner (x, y) to (x + 6, y + 6); both shapes
      // share the given name.
      Rectangle box = new Rectangle(name, calculateX(x), calculateY(y), calculateWidth(boxSize), calculateHeight(boxSize), 0.3f);
      box.setLineColor(Color.BLUE);

      visualObjects.add(box);
      visualObjects.add(new Line(name, calculateX(x), calculateX(x + boxSize), calculateY(y), calculateY(y + boxSize), 0.3f, Color.BLUE));
   }
   
   /**
    * Sets the text rendered over the card.
    *
    * @param text Text to be rendered
    */
   public void setTitleText(String text)
   {
      // Calling this before getGraphics fails because mainRect is still null. It replaces the
      // "LIM" text set in getGraphics.
      mainRect.setText(text);
   }
   
   /**
    * Test method for this class.
    *
    * @param parameters Command-line parameters
    */
   public static void main(String parameters[])
   {
      CplLim3 card = new CplLim3("NTT830DA");
      Random r = new Random();
      final int MAX_RAND = 1;
      // nextInt(1) can only return 0, so the card is always drawn at 0, 0.
      int graphicsX = r.nextInt(MAX_RAND);
      int graphicsY = r.nextInt(MAX_RAND);
      System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);
      // The card's id makes the port squares SHELF-18-5-1 through SHELF-18-5-8.
      VisualCanvas canvas = new VisualCanvas(card.getGraphics("SHELF-18-5", graphicsX, graphicsY), 100, 100);
      canvas.activate();
      WindowsUtilities.openInJFrame(canvas, 600, 800, "LIM South", Color.WHITE);
      // Zoom is applied after the window is opened.
      canvas.zoom(4.5);
   }
}
