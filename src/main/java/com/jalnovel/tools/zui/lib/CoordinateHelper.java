package com.jalnovel.tools.zui.lib;

import com.jalnovel.tools.zui.data.ZuiException;
import com.jalnovel.tools.zui.data.ZuiStatus;
import com.jalnovel.tools.zui.engine.Orientation;
import com.jalnovel.tools.zui.engine.ZuiLogger;
import com.jalnovel.tools.zui.engine.visualelements.Rectangle;
import com.jalnovel.tools.zui.engine.visualelements.VisualObject;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * Utilizes an object's x, y, width and height coordinates, in conjunction with
 * a designated Orientation, to determine an absolute x and y coordinate based
 * of the object's position.
 */
public class CoordinateHelper {

  /**
   * Copied once at construction, so later moves or resizes of the focus object are not reflected
   * in coordinates from this helper.
   */
  private final float x;
  private final float y;
  private final float width;
  private final float height;

  /**
   * Generates a CoordinateHelper object.
   * @param focusObj VisualObject that will be used a focus for calculating
   *          relative positions
   */
  public CoordinateHelper(VisualObject focusObj) {
    // A null focus is rejected here rather than later, so every instance holds usable bounds.
    if (focusObj == null) {
      ZuiStatus status = new ZuiStatus(
          ZuiStatus.StatusType.OPERATION_FAILED_INVALID_INPUT);
      throw new ZuiException("Focus object cannot be null",
          ZuiLogger.LogType.ERROR, status);
    }
    // Only the four values are kept; the helper holds no reference to focusObj.
    this.x = focusObj.getX();
    this.y = focusObj.getY();
    this.width = focusObj.getWidth();
    this.height = focusObj.getHeight();
  }

  /**
   * Generates a CoordinateHelper object.
   * @param x The x coordinate of where the focus object is located.
   * @param y The y coordinate of where the focus object is located.
   * @param width The width of where the focus object is located.
   * @param height The height of where the focus object is located.
   */
  public CoordinateHelper(float x, float y, float width, float height) {
    // Values are taken as given with no checks; a negative width or height gives compass points
    // that mirror past x or y.
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  /**
   * Gets the relative orientation between the specified objects.
   * @param focusObj The focus object to which the relection is made (must not
   *          be null)
   * @param relativeObject The object which is to be related to the focus
   *          alignment object (must not be null)
   * @return The relative alignment of the objects
   */
  public static Orientation getRelativeOrientation(
      VisualObject focusObj,
      VisualObject relativeObject) {

    // Both objects' bounds are read at call time, and a null argument fails on the first getter.
    // Nothing here checks for null, unlike the constructor.
    return getRelativeOrientation(
        new Rectangle2D.Double(
            focusObj.getX(),
            focusObj.getY(),
            focusObj.getWidth(),
            focusObj.getHeight()),
        new Rectangle2D.Double(
            relativeObject.getX(),
            relativeObject.getY(),
            relativeObject.getWidth(),
            relativeObject.getHeight()));
  }

  /**
   * Gets the relative Orientation based on the provided objects.
   * @param focusBounds The focus objects bounds (must not be null)
   * @param relativeBounds The object which is to be related to the focus
   *          alignment object (must not be null)
   * @return The relative alignment of the objects
   */
  public static Orientation getRelativeOrientation(
      Rectangle2D focusBounds,
      Rectangle2D relativeBounds) {

    // Check for complex conditions first
    if (isNorthEastOfCenter(focusBounds, relativeBounds)) {
      // The helper names describe where the focus lies relative to the other rectangle, but the
      // returned value is the opposite direction: where the relative rectangle lies as seen from
      // the focus. Focus north-east of it means it lies south-west.
      return Orientation.SOUTH_WEST;
    }
    else if (isSouthEastOfCenter(focusBounds, relativeBounds)) {
      return Orientation.NORTH_WEST;
    }
    else if (isSouthWestOfCenter(focusBounds, relativeBounds)) {
      return Orientation.NORTH_EAST;
    }
    else if (isNorthWestOfCenter(focusBounds, relativeBounds)) {
      // The diagonals are tried before the single axes, because a diagonal position also satisfies
      // two single-axis tests and would otherwise be reported as that axis alone.
      return Orientation.SOUTH_EAST;
    }
    else {
      // Check for single point alignment conditions
      if (isNorthOfCenter(focusBounds, relativeBounds)) {
        // The relative rectangle lies below the focus, because the focus's bottom edge is above
        // the relative's top edge.
        return Orientation.SOUTH;
      }
      else if (isSouthOfCenter(focusBounds, relativeBounds)) {
        return Orientation.NORTH;
      }
      else if (isEastOfCenter(focusBounds, relativeBounds)) {
        return Orientation.WEST;
      }
      else if (isWestOfCenter(focusBounds, relativeBounds)) {
        return Orientation.EAST;
      }
      else {
        // This else is for the condition where there is overlap between
        // the objects in either the x or y coordinates
        return Orientation.CENTER;
      }
    }
  }

  /**
   * True only when the focus's bottom edge (y + height) is strictly above the relative's top; the
   * y axis grows downward.
   */
  private static boolean isNorthOfCenter(Rectangle2D focusBounds,
      Rectangle2D relativeBounds) {
    return (focusBounds.getY() + focusBounds.getHeight()) < relativeBounds
        .getY();
  }

  private static boolean isSouthOfCenter(Rectangle2D focusBounds,
      Rectangle2D relativeBounds) {
    return focusBounds.getY() > (relativeBounds.getY() + relativeBounds
        .getHeight());
  }

  /**
   * True only when the focus's right edge is strictly left of the relative's left edge; a shared
   * edge is false.
   */
  private static boolean isWestOfCenter(Rectangle2D focusBounds,
      Rectangle2D relativeBounds) {
    return (focusBounds.getX() + focusBounds.getWidth()) < relativeBounds
        .getX();
  }

  private static boolean isEastOfCenter(Rectangle2D focusBounds,
      Rectangle2D relativeBounds) {
    return focusBounds.getX() > (relativeBounds.getX() + relativeBounds
        .getWidth());
  }

  /**
   * Requires a clear gap on both axes. Even then, the pair counts as diagonal only when the x
   * distance between the chosen corner points is strictly greater than the y distance.
   */
  private static boolean isNorthWestOfCenter(Rectangle2D focusBounds,
      Rectangle2D relativeBounds) {

    if (isNorthOfCenter(focusBounds, relativeBounds) && isWestOfCenter(
        focusBounds, relativeBounds)) {

      // Determine if the diagonal is greater than horizontally or veritically
      // aligned.
      Point2D.Double relativeObjectPoint1 = new Point2D.Double(
          focusBounds.getX(),
          focusBounds.getMaxY());

      Point2D.Double focusObjectPoint1 = new Point2D.Double(
          relativeBounds.getMaxX(),
          relativeBounds.getY());

      // Diagonal is chosen when the absolute difference in the x coordinates
      // is greater than the absolute difference in the y coords.
      return isXDiffGreaterThanYDiff(
          relativeObjectPoint1,
          focusObjectPoint1);
    }
    else {
      // Lets the caller go on to the single-axis checks.
      return false;
    }
  }

  private static boolean isNorthEastOfCenter(Rectangle2D focusBounds,
      Rectangle2D relativeBounds) {

    if (isNorthOfCenter(focusBounds, relativeBounds) && isEastOfCenter(
        focusBounds, relativeBounds)) {

      // Determine if the diagonal is greater than horizontally or veritically
      // aligned.
      Point2D.Double relativeObjectPoint1 = new Point2D.Double(
          focusBounds.getMaxX(),
          focusBounds.getMaxY());

      Point2D.Double focusObjectPoint1 = new Point2D.Double(
          relativeBounds.getX(),
          relativeBounds.getY());

      // Diagonal is chosen when the absolute difference in the x coordinates
      // is greater than the absolute difference in the y coords.
      return isXDiffGreaterThanYDiff(
          relativeObjectPoint1,
          focusObjectPoint1);
    }
    else {
      return false;
    }
  }

  /**
   * Strictly greater, so equal distances return false and the pair is classed by a single axis
   * instead of a diagonal.
   */
  private static boolean isXDiffGreaterThanYDiff(
      Point2D objectPoint1,
      Point2D objectPoint2) {
    return Math.abs(objectPoint1.getX() - objectPoint2.getX()) > Math.abs(
        objectPoint1.getY() - objectPoint2.getY());
  }

  private static boolean isSouthEastOfCenter(Rectangle2D focusBounds,
      Rectangle2D relativeBounds) {

    if (isSouthOfCenter(focusBounds, relativeBounds) && isEastOfCenter(
        focusBounds, relativeBounds)) {

      // Determine if the diagonal is greater than horizontally or veritically
      // aligned.
      Point2D.Double relativeObjectPoint1 = new Point2D.Double(
          focusBounds.getMaxX(),
          focusBounds.getY());

      Point2D.Double focusObjectPoint1 = new Point2D.Double(
          relativeBounds.getX(),
          relativeBounds.getMaxY());

      // Diagonal is chosen when the absolute difference in the x coordinates
      // is greater than the absolute difference in the y coords.
      return isXDiffGreaterThanYDiff(
          relativeObjectPoint1,
          focusObjectPoint1);
    }
    else {
      return false;
    }
  }

  private static boolean isSouthWestOfCenter(Rectangle2D focusBounds,
      Rectangle2D relativeBounds) {
    if (isSouthOfCenter(focusBounds, relativeBounds) && isWestOfCenter(
        focusBounds, relativeBounds)) {
      // Determine if the diagonal is greater than horizontally or vertically
      // aligned.
      Point2D.Double relativeObjectPoint1 = new Point2D.Double(
          focusBounds.getX(),
          focusBounds.getY());

      Point2D.Double focusObjectPoint1 = new Point2D.Double(
          relativeBounds.getMaxX(),
          relativeBounds.getMaxY());

      // Diagonal is chosen when the absolute difference in the x coordinates
      // is greater than the absolute difference in the y coords.
      return isXDiffGreaterThanYDiff(
          relativeObjectPoint1,
          focusObjectPoint1);
    }
    else {
      return false;
    }
  }

  /**
   * Gets the absolute coordinate based on the absolute position of the focus
   * the desired orientation.
   * @param relativeOrientation Orientation that is to be used as a compass to
   *          obtain the absolute coordinate (must not be null).
   * @return The coordinate representing the relative orientation.
   */
  public Coordinate getCoordinate(Orientation relativeOrientation) {
    // Null is reported as an input failure with a warning, not as a NullPointerException from the
    // switch.
    if (relativeOrientation == null) {
      throw new ZuiException("Orientation cannot be null",
          ZuiLogger.LogType.WARN,
          new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED_INVALID_INPUT));
    }

    switch (relativeOrientation) {
      case NORTH_WEST:
        return this.getNorthWest();
      case NORTH:
        return this.getNorth();
      case NORTH_EAST:
        return this.getNorthEast();
      case EAST:
        return this.getEast();
      case SOUTH_EAST:
        return this.getSouthEast();
      case SOUTH:
        return this.getSouth();
      case SOUTH_WEST:
        return this.getSouthWest();
      case WEST:
        return this.getWest();
      case CENTER:
        return this.getCenter();
    }

    // Reached only by an Orientation constant that has no case above.
    throw new IllegalArgumentException("Unsupported Orientation");
  }

  // Gets the north west location.
  private Coordinate getNorthWest() {
    // Casting to int truncates toward zero rather than rounding: 10.7 becomes 10, and -2.5 becomes
    // -2.
    int xCoord = (int) this.x;
    int yCoord = (int) this.y;

    return new Coordinate(xCoord, yCoord);
  }

  // Gets the north location.
  private Coordinate getNorth() {
    // Midpoint of the top edge. For x=10 and width=5 this is (int)12.5 = 12.
    int xCoord = (int) (this.x + this.width / 2);
    int yCoord = (int) this.y;

    return new Coordinate(xCoord, yCoord);
  }

  // Gets the north east location.
  private Coordinate getNorthEast() {
    int xCoord = (int) (this.x + this.width);
    int yCoord = (int) this.y;

    return new Coordinate(xCoord, yCoord);
  }

  // Gets the east location.
  private Coordinate getEast() {
    int xCoord = (int) (this.x + this.width);
    int yCoord = (int) (this.y + this.height / 2);

    return new Coordinate(xCoord, yCoord);
  }

  // Gets the south east location.
  private Coordinate getSouthEast() {
    int xCoord = (int) (this.x + this.width);
    int yCoord = (int) (this.y + this.height);

    return new Coordinate(xCoord, yCoord);
  }

  // Gets the south location.
  private Coordinate getSouth() {
    int xCoord = (int) (this.x + this.width / 2);
    int yCoord = (int) (this.y + this.height);

    return new Coordinate(xCoord, yCoord);
  }

  // Gets the south west location.
  private Coordinate getSouthWest() {
    int xCoord = (int) this.x;
    int yCoord = (int) (this.y + this.height);

    return new Coordinate(xCoord, yCoord);
  }

  // Gets the west location.
  private Coordinate getWest() {
    int xCoord = (int) this.x;
    int yCoord = (int) (this.y + this.height / 2);

    return new Coordinate(xCoord, yCoord);
  }

  // Gets the center location.
  private Coordinate getCenter() {
    // Both halves are float divisions; only the final sum is truncated. For (10,10,5,5) this gives
    // (12,12).
    int xCoord = (int) (this.x + this.width / 2);
    int yCoord = (int) (this.y + this.height / 2);

    return new Coordinate(xCoord, yCoord);
  }

  // Prints a message indicating whether an expected result
  // matches an actual result.
  private static void printHelper(
      Orientation expectedOrientation,
      Orientation actualOrientation) {
    // expectedOrientation must not be null; actualOrientation may be null and then prints FAIL.
    boolean resultMatches = expectedOrientation.equals(actualOrientation);

    StringBuilder message = new StringBuilder();
    message.append(resultMatches ? "PASS" : "FAIL");
    message.append(" (");
    message.append(expectedOrientation);
    message.append(" ");
    message.append(resultMatches ? "==" : "!=");
    message.append(" ");
    message.append(actualOrientation);
    message.append(")");

    System.out.println(message);
  }

  /**
   * Gets the relative orientation between the two rectangles defined by the
   * coordinate and size information.
   * @param x focus rectangle's x value.
   * @param y focus rectangle's y value.
   * @param relativeX relative rectangle's x value.
   * @param relativeY relative rectangle's y value.
   * @return Orientation of the relative rectangle to the focus rectangle.
   */
  public static Orientation getRelativeOrientation(float x,
      float y,
      float relativeX,
      float relativeY) {
    // Treats both points as 1 by 1 squares, so any separation larger than 1 on an axis counts as a
    // gap.
    return getRelativeOrientation(x, y, relativeX, relativeY, 1.0f);
  }

  /**
   * Gets the relative orientation between the two rectangles defined by the
   * coordinate and size information.
   * @param x focus rectangle's x value.
   * @param y focus rectangle's y value.
   * @param relativeX relative rectangle's x value.
   * @param relativeY relative rectangle's y value.
   * @param size rectangles' size (effects both rectangle's width and height)
   * @return Orientation of the relative rectangle to the focus rectangle.
   */
  public static Orientation getRelativeOrientation(float x,
      float y,
      float relativeX,
      float relativeY,
      float size) {

    // Both rectangles are squares of the same size; a non-square shape needs the Rectangle2D
    // overload.
    return getRelativeOrientation(
        makeRectangle(x, y, size),
        makeRectangle(relativeX, relativeY, size));
  }

  // Utility to create focused rectangles.
  private static Rectangle makeRectangle(float x, float y, float size) {
    // The name "rect" is fixed and serves only to satisfy the Rectangle constructor for this
    // temporary shape.
    return new Rectangle("rect", x, y, size, size);
  }

  /**
   * The main class simply runs several tests that verify that the
   * CoordinateHelper is behaving as expected. Results can be verified in the
   * console. However, no actual assertion tests are performed.
   * @param args Not used.
   */
  public static void main(String args[]) {

    // Nothing is asserted here; each line only prints PASS or FAIL to the console.
    System.out.println("-------------------");
    System.out.println("Normal Orientations");
    System.out.println("-------------------");
    // 4 by 4 pixel rectangles at (0,0), (20,0), (25,0), (25,20), (25,25),
    // (20,25), (0,25), (0,20)
    printHelper(Orientation.SOUTH_EAST,
        getRelativeOrientation(0, 0, 20, 20, 4));
    printHelper(Orientation.SOUTH, getRelativeOrientation(20, 0, 20, 20, 4));
    printHelper(Orientation.SOUTH_WEST,
        getRelativeOrientation(25, 0, 20, 20, 4));
    printHelper(Orientation.WEST, getRelativeOrientation(25, 20, 20, 20, 4));
    printHelper(Orientation.NORTH_WEST,
        getRelativeOrientation(25, 25, 20, 20, 4));
    printHelper(Orientation.NORTH, getRelativeOrientation(20, 25, 20, 20, 4));
    printHelper(Orientation.NORTH_EAST,
        getRelativeOrientation(0, 25, 20, 20, 4));
    // Focus (0,20,4,4) ends at x=4, left of the relative at x=20, with the same y range, so the
    // relative lies EAST.
    printHelper(Orientation.EAST, getRelativeOrientation(0, 20, 20, 20, 4));

    System.out.println("");
    System.out.println("");
    System.out.println("---------------------");
    System.out.println("Boundary Orientations");
    System.out.println("---------------------");
    // Boundary conditions where shapes overlap along the x or y axis
    printHelper(Orientation.SOUTH, getRelativeOrientation(18, 0, 20, 20, 4));
    printHelper(Orientation.SOUTH, getRelativeOrientation(22, 0, 20, 20, 4));

    printHelper(Orientation.WEST, getRelativeOrientation(25, 18, 20, 20, 4));
    printHelper(Orientation.WEST, getRelativeOrientation(25, 22, 20, 20, 4));

    printHelper(Orientation.NORTH, getRelativeOrientation(18, 25, 20, 20, 4));
    printHelper(Orientation.NORTH, getRelativeOrientation(22, 25, 20, 20, 4));

    printHelper(Orientation.EAST, getRelativeOrientation(0, 18, 20, 20, 4));
    printHelper(Orientation.EAST, getRelativeOrientation(0, 22, 20, 20, 4));

    System.out.println("");
    System.out.println("------------");
    System.out.println("Center Tests");
    System.out.println("------------");
    // Both axes overlap here, because 18..22 and 20..24 intersect on x and on y.
    printHelper(Orientation.CENTER, getRelativeOrientation(18, 18, 20, 20, 4));
    printHelper(Orientation.CENTER, getRelativeOrientation(20, 18, 20, 20, 4));
    printHelper(Orientation.CENTER, getRelativeOrientation(22, 18, 20, 20, 4));

    printHelper(Orientation.CENTER, getRelativeOrientation(22, 20, 20, 20, 4));

    printHelper(Orientation.CENTER, getRelativeOrientation(22, 22, 20, 20, 4));
    printHelper(Orientation.CENTER, getRelativeOrientation(20, 22, 20, 20, 4));
    printHelper(Orientation.CENTER, getRelativeOrientation(18, 22, 20, 20, 4));

    printHelper(Orientation.CENTER, getRelativeOrientation(18, 20, 20, 20, 4));

    printHelper(Orientation.CENTER, getRelativeOrientation(20, 20, 20, 20, 4));
  }
}
