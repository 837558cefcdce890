/*
 * Matches a module when the box enclosing all of its graphics overlaps a fixed rectangle given at
 * construction. getBounds takes the smallest left and top edges and the largest right and bottom
 * edges over the module's VisualObjects, and matches hands the resulting box to
 * Rectangle2D.intersects.
 */
package com.jalnovel.tools.zui.controller.module.filters;

import com.jalnovel.tools.zui.engine.ZuiUtils;
import com.jalnovel.tools.zui.engine.visualelements.VisualObject;
import com.jalnovel.tools.zui.lib.GenericModule;

import java.awt.geom.Rectangle2D;
import java.util.List;

public class IntersectsFilter implements Filter {

  private final Rectangle2D intersectsRectangle;

  public IntersectsFilter(Rectangle2D intersectsRectangle) {
    this.intersectsRectangle = intersectsRectangle;
  }

  @Override
  public boolean matches(GenericModule module) {
    if (module == null) {
      return false;
    }

    Rectangle2D moduleRect = getBounds(module);
    return intersectsRectangle.intersects(moduleRect);
  }

  private Rectangle2D getBounds(GenericModule genericModule) {
    if (genericModule == null) {
      // If the module is null return a rectangle located at 0.0,0.0 that is 0.0 units large
      return new Rectangle2D.Double(0.0, 0.0, 0.0, 0.0);
    }
    // Calculate the minimum x and y positions and max x and y positions
    List<VisualObject> allGraphics = genericModule.getAllGraphics();
    List<VisualObject> cleanedGraphics = ZuiUtils.cleanListOfNulls(allGraphics, true);

    // The extremes start at opposite ends of the double range so the first graphic always replaces
    // them; if the cleaned list is empty they stay there, the width and height come out negative,
    // and Rectangle2D.intersects reports no overlap.
    double highX = -Double.MAX_VALUE;
    double highY = -Double.MAX_VALUE;
    double lowX = Double.MAX_VALUE;
    double lowY = Double.MAX_VALUE;
    int largestLineThickness = Integer.MIN_VALUE;
    for (VisualObject sub : cleanedGraphics) {
      // Check if any of the values exceed known high or low values
      double currentLowX = sub.getX();
      double currentLowY = sub.getY();
      double currentHighX = sub.getX() + sub.getWidth();
      double currentHighY = sub.getY() + sub.getHeight();
      int subLineThickness = sub.getLineThickness();

      if (currentLowX < lowX) {
        lowX = currentLowX;
      }
      if (currentLowY < lowY) {
        lowY = currentLowY;
      }
      if (currentHighX > highX) {
        highX = currentHighX;
      }
      if (currentHighY > highY) {
        highY = currentHighY;
      }
      if (subLineThickness > largestLineThickness) {
        largestLineThickness = subLineThickness;
      }
    }

    // For example, graphics at (0,0) sized 10x5 and at (8,2) sized 4x10 give a low corner of (0,0)
    // and a high corner of (12,12), so a 12x12 box.
    Rectangle2D rectangle2D = new Rectangle2D.Double(lowX, lowY, highX - lowX, highY - lowY);
    return rectangle2D;
  }
}
