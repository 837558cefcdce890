/*
 * Builds a line-typed compound shape whose children sit relative to the arrow's start point:
 * arrowhead triangles, curved hooks, a circle marker, amp triangles and a square connector.
 * Constructors chain from the most flags down to the base, and each layer adds its children after
 * the inner one returns, so the arrowheads exist before any curve or marker. Arrowheads, curves,
 * amps and connectors appear only on horizontal or vertical arrows. Children share the inherited
 * name-keyed map, so a repeated key replaces the earlier shape.
 */
package com.jalnovel.tools.zui.engine.visualelements;

import com.jalnovel.tools.zui.engine.Orientation;

import java.awt.Color;

/**
 * Arrow class - represents an arrow for use in Visual Network diagrams
 */
public class Arrow extends CompoundObject {

  /**
   * Despite their names, width and height receive the end x and end y. Each arrowhead points away
   * from the line: start heads point back past the start, and end heads point past the end.
   */
  public Arrow(String name, float startX, float width, float startY, float height, float lineThickness, Color lineColor,
    int startArrowSize, int endArrowSize) {
    super(name, ShapeType.LINE, startX, startY, width, height);
    // x and y are set before any add call because every add method shifts its child by them; the
    // spans below are signed, e.g. start x 50 and end x 10 give width -40.
    x = startX;
    y = startY;
    this.width = width - startX;
    this.height = height - startY;

    this.setLineThickness(lineThickness);
    this.setLineColor(lineColor);

    // Equal start and end x take the first branch, so the else-if runs only for a leftward arrow.
    if (startArrowSize > 0 && startY == height) {
      if (width >= startX) {
        addTriangle("A1", 0, 0, startArrowSize, startArrowSize, Orientation.WEST, lineThickness,
          lineColor);
      } else if (startX >= width) {
        addTriangle("A2", 0, 0, startArrowSize, startArrowSize, Orientation.EAST, lineThickness,
          lineColor);
      }
    }

    if (endArrowSize > 0 && startY == height) {
      // Distance to the far end, e.g. start x 10 and end x 50 give 40, so A3 lands at 10 + 40 = 50
      // once addTriangle adds x; a leftward arrow uses the negated value.
      float offset = Math.abs(width - startX);
      if (width >= startX) {
        addTriangle("A3", offset, 0, endArrowSize, endArrowSize, Orientation.EAST,
          lineThickness, lineColor);
      } else if (startX >= width) {
        addTriangle("A4", -offset, 0, endArrowSize, endArrowSize, Orientation.WEST,
          lineThickness, lineColor);
      }
    }

    if (startArrowSize > 0 && startX == width) {
      if (height >= startY) {
        addTriangle("A5", 0, 0, startArrowSize, startArrowSize, Orientation.NORTH,
          lineThickness, lineColor);
      } else if (startY >= height) {
        addTriangle("A6", 0, 0, startArrowSize, startArrowSize, Orientation.SOUTH,
          lineThickness, lineColor);
      }
    }

    if (endArrowSize > 0 && startX == width) {
      float offset = Math.abs(height - startY);
      if (height >= startY) {
        addTriangle("A7", 0, offset, endArrowSize, endArrowSize, Orientation.SOUTH,
          lineThickness, lineColor);
      } else if (startY >= height) {
        addTriangle("A7", 0, -offset, endArrowSize, endArrowSize, Orientation.NORTH,
          lineThickness, lineColor);
      }
    }
  }

  /**
   * A null orientation leaves the base arrow as built; otherwise the sign from the orientation
   * picks the side the hooks bend to. All four helpers are called, and each checks its own axis
   * and size.
   */
  public Arrow(String name, float startX, float width, float startY, float height, float lineThickness, Color lineColor,
    int startArrowSize, int endArrowSize, Orientation verticalCurveOrientation) {
    this(name, startX, width, startY, height, lineThickness, lineColor, startArrowSize, endArrowSize);


    if (verticalCurveOrientation != null) {
      int direction = getCurveDirectionModifier(verticalCurveOrientation);
      addHorizontalStartCurve(startX, width, startY, height, lineThickness, lineColor, startArrowSize, direction);
      addHorizontalEndCurve(startX, width, startY, height, lineThickness, lineColor, endArrowSize, direction);
      addVerticalStartCurve(startX, width, startY, height, lineThickness, lineColor, startArrowSize, direction);
      addVerticalEndCurve(startX, width, startY, height, lineThickness, lineColor, endArrowSize, direction);
    } // end if
  }

  private void addHorizontalStartCurve(float startX, float width, float startY, float height, float lineThickness,
    Color lineColor, float startArrowSize, int direction) {
    if (startArrowSize > 0 && startY == height) {
      float arrowOffset = startArrowSize * 3.25f;
      float modifier1 = startArrowSize * 2.5f;
      float modifier2 = startArrowSize * 2.0f;
      // The size parameter is a float here, so this is real division: size 5 gives 2.5, not 2.
      float expansion = startArrowSize / 2;

      if (width >= startX) {
        super.addCurve("c1", arrowOffset, 0, modifier1, 0, modifier2, (float) expansion * direction, modifier2,
          startArrowSize * direction, lineThickness, lineColor);
      } else if (startX >= width) {
        super.addCurve("c2", -arrowOffset, 0, -modifier1, 0, -modifier2, (float) expansion * direction, -modifier2,
          startArrowSize * direction, lineThickness, lineColor);
      } // end if
    }
  } // end addHorizontalStartCurve()


  /**
   * Mirrors the start hook back from the end, with each x being the span minus the start-hook
   * value. For start x 10, end x 50 and size 4 the points are (27,0), (30,0), (32,2), (32,4).
   */
  private void addHorizontalEndCurve(float startX, float width, float startY, float height, float lineThickness,
    Color lineColor, float endArrowSize, int direction) {
    if (endArrowSize > 0 && startY == height) {
      float arrowOffset = endArrowSize * 3.25f;
      float modifier1 = endArrowSize * 2.5f;
      float modifier2 = endArrowSize * 2.0f;
      float expansion = endArrowSize / 2;

      if (width >= startX) {
        super.addCurve("c3", width - startX - arrowOffset, 0, width - startX - modifier1, 0, width - startX - modifier2,
          (float) expansion * direction, width - startX - modifier2, endArrowSize * direction, lineThickness,
          lineColor);
      } else if (startX > width) {
        // The span is negative here, so each value lands that far short of the end, e.g. start 50,
        // end 10 and size 4 give a first x of 13 - 40 = -27.
        super.addCurve("c4", arrowOffset - (startX - width), 0, modifier1 - (startX - width), 0, modifier2 - (startX -
          width), (float) expansion * direction, modifier2 - (startX - width), endArrowSize * direction, lineThickness,
          lineColor);
      } // end if
    }
  } // end addHorizontalEndCurve()


  /**
   * The downward branch runs from off the line back onto it, e.g. size 4 and direction 1 give
   * (4,8), (2,8), (0,10), (0,13); the upward one runs the other way with negated y.
   */
  private void addVerticalStartCurve(float startX, float width, float startY, float height, float lineThickness,
    Color lineColor, float startArrowSize, int direction) {
    if (startArrowSize > 0 && startX == width) {
      float arrowOffset = startArrowSize * 3.25f;
      float modifier1 = startArrowSize * 2.5f;
      float modifier2 = startArrowSize * 2.0f;
      float expansion = startArrowSize / 2;

      if (height >= startY) {
        super.addCurve("c1", startArrowSize * direction, modifier2, expansion * direction, modifier2, 0, modifier1,
          0, arrowOffset, lineThickness, lineColor);
      } else if (startY > height) {
        super.addCurve("c2", 0, -arrowOffset, 0, -modifier1, expansion * direction, -modifier2, startArrowSize *
          direction, -modifier2, lineThickness, lineColor);
      } // end if
    }
  } // end addVerticalStartCurve()


  /**
   * The same hook measured back from the end: for start y 0, end y 40, size 4 and direction 1 the
   * downward points are (0,27), (0,30), (2,32), (4,32).
   */
  private void addVerticalEndCurve(float startX, float width, float startY, float height, float lineThickness,
    Color lineColor, float endArrowSize, int direction) {
    if (endArrowSize > 0 && startX == width) {
      float arrowOffset = endArrowSize * 3.25f;
      float modifier1 = endArrowSize * 2.5f;
      float modifier2 = endArrowSize * 2.0f;
      float expansion = endArrowSize / 2;

      if (height >= startY) {
        super.addCurve("c3", 0, height - startY - arrowOffset, 0, height - startY - modifier1, expansion *
          direction, height - startY - modifier2, endArrowSize * direction, height - startY - modifier2,
          lineThickness, lineColor);
      } else if (startY > height) {
        super.addCurve("c4", endArrowSize * direction, modifier2 - (startY - height), expansion * direction, modifier2 -
          (startY - height), 0, modifier1 - (startY - height), 0, arrowOffset - (startY - height), lineThickness,
          lineColor);
      } // end if
    }
  } // end addVerticalEndCurve()


  /**
   * WEST and NORTH give -1; EAST, SOUTH and the default give +1. The only caller checks for null
   * first.
   */
  private int getCurveDirectionModifier(Orientation verticalCurveOrientation) {
    switch (verticalCurveOrientation) {
    case WEST:
    case NORTH:
      return -1;

    case EAST:
    case SOUTH:
    default:
      return 1;
    } // end switch
  }

  /**
   * true passes EAST, so curves are added with direction +1; false passes null and no curves are
   * added.
   */
  public Arrow(String name, float startX, float width, float startY, float height, float lineThickness, Color lineColor,
    int startArrowSize, int endArrowSize, boolean isVertical) {
    this(name, startX, width, startY, height, lineThickness, lineColor, startArrowSize, endArrowSize,
      isVertical ? Orientation.EAST : null);
  }

  /**
   * Adds a 3-unit circle keyed by the arrow's name plus voa, with a diagonal stroke across the
   * band from -1.5 to 1.5 either side of the line.
   */
  public Arrow(String name, float startX, float width, float startY, float height, float lineThickness, Color lineColor,
    int startArrowSize, int endArrowSize, boolean isVertical, boolean hasVoa) {
    this(name, startX, width, startY, height, lineThickness, lineColor, startArrowSize, endArrowSize, isVertical);

    // add VOA circle if necessary
    if (hasVoa) {
      // calculate center position
      if (startY == height) {
        if (startX > width) {
          // For example startX 20 and end 10 give an x-offset of -5 + 3 = -2.
          float expansionValue = ((width - startX) / 2) + 3;
          super.addCircle(name + "voa", expansionValue, -1.5f, 3f, lineThickness, lineColor);
          super.addLine(name + "voaline", expansionValue, expansionValue + 3, -1.5f, 1.5f, lineThickness, lineColor);
        } else {
          // For start x 10 and end x 50 the circle sits at 21 and the stroke runs from x 24 to 21;
          // the leftward stroke slopes the other way.
          float expansionValue = ((width - startX) / 2) + 1;
          super.addCircle(name + "voa", expansionValue, -1.5f, 3f, lineThickness, lineColor);
          super.addLine(name + "voaline", expansionValue + 3, expansionValue, -1.5f, 1.5f, lineThickness, lineColor);
        } // end if
      } else if (startY > height) {
        // Every non-horizontal arrow, diagonal ones included, takes one of these two identical
        // branches; the circle sits at half the signed vertical span, e.g. start y 50 and end y 10
        // give -20.
        float expansionValue = (height - startY) / 2;
        super.addCircle(name + "voa", -1.5f, expansionValue, 3f, lineThickness, lineColor);
        super.addLine(name + "voaline", -1.5f, 1.5f, expansionValue, expansionValue + 3, lineThickness, lineColor);
      } else {
        float expansionValue = (height - startY) / 2;
        super.addCircle(name + "voa", -1.5f, expansionValue, 3f, lineThickness, lineColor);
        super.addLine(name + "voaline", -1.5f, 1.5f, expansionValue, expansionValue + 3, lineThickness, lineColor);
      } // end else
    }
  }

  /**
   * Amp triangles, 3 by 5 on horizontal arrows and 5 by 3 on vertical ones, sit 3.25 arrow sizes
   * in from each arrowed end, the distance the hooks use, and each points toward its nearer end.
   */
  public Arrow(String name, float startX, float width, float startY, float height, float lineThickness, Color lineColor, int startArrowSize, int endArrowSize,
    boolean isVertical, boolean hasVoa, boolean hasAmp) {
    this(name, startX, width, startY, height, lineThickness, lineColor, startArrowSize, endArrowSize, isVertical,
      hasVoa);

    // add amp triangle if necessary
    if (hasAmp) {
      if (startArrowSize > 0 && startY == height) {
        float arrowOffset = startArrowSize * 3.25f;
        if (width >= startX) {
          super.addTriangle("AMP1", arrowOffset, 0, 3f, 5f, Orientation.WEST, lineThickness, lineColor);
        } else if (startX >= width) {
          super.addTriangle("AMP2", -arrowOffset, 0, 3f, 5f, Orientation.EAST, lineThickness, lineColor);
        } // end if
      } // end if

      if (endArrowSize > 0 && startY == height) {
        float arrowOffset = endArrowSize * 3.25f;
        // For start x 10, end x 50 and size 4 the end amp sits at 40 - 13 = 27; a leftward arrow
        // negates it.
        float offset = Math.abs(width - startX);
        if (width >= startX) {
          // The end amp uses its own keys "AMP3" and "AMP4", so it is drawn alongside the start amp
          // triangle.
          super.addTriangle("AMP3", offset - arrowOffset, 0, 3f, 5f, Orientation.EAST, lineThickness, lineColor);
        } else if (startX >= width) {
          super.addTriangle("AMP4", arrowOffset - offset, 0, 3f, 5f, Orientation.WEST, lineThickness, lineColor);
        } // end if
      } // end if

      if (startArrowSize > 0 && startX == width) {
        float arrowOffset = startArrowSize * 3.25f;
        if (height >= startY) {
          super.addTriangle("AMP1", 0, arrowOffset, 5f, 3f, Orientation.NORTH, lineThickness, lineColor);
        } else if (startY >= height) {
          super.addTriangle("AMP2", 0, -arrowOffset, 5f, 3f, Orientation.SOUTH, lineThickness, lineColor);
        } // end if
      } // end if

      if (endArrowSize > 0 && startX == width) {
        float offset = Math.abs(height - startY);
        float arrowOffset = endArrowSize * 3.25f;
        if (height >= startY) {
          super.addTriangle("A1", 0, offset - arrowOffset, 5f, 3f, Orientation.SOUTH, lineThickness, lineColor);
        } else if (startY >= height) {
          super.addTriangle("A2", 0, arrowOffset - offset, 5f, 3f, Orientation.NORTH, lineThickness, lineColor);
        } // end if
      } // end if

    }
  }

  /**
   * offset is the connector's distance along the axis from the start, used with no sign change for
   * leftward or upward arrows; the child keys are fixed and are not prefixed with the arrow's
   * name.
   */
  public Arrow(String name, float startX, float width, float startY, float height, float lineThickness, Color lineColor,
    int startArrowSize, int endArrowSize, boolean isVertical, boolean hasVoa, boolean hasAmp, boolean hasConnector,
    float offset) {
    this(name, startX, width, startY, height, lineThickness, lineColor, startArrowSize, endArrowSize, isVertical,
      hasVoa, hasAmp);

    if (hasConnector) {
      if (startY == height) {
        if (startX > width) {
          super.addLine("connectorLn", offset + 3, offset, -1.5f, 1.5f, lineThickness, lineColor);
        } else {
          super.addLine("connectorLn", offset, offset + 3, -1.5f, 1.5f, lineThickness, lineColor);
        } // end else
        super.addSquare("connectorSq", offset, -1.5f, 3f, lineThickness, lineColor);
      } else if (startX == width) {
        if (startY > height) {
          super.addLine("connectorLn", -1.5f, 1.5f, offset, offset + 3, lineThickness, lineColor);
        } else {
          super.addLine("connectorLn", -1.5f, 1.5f, offset + 3, offset, lineThickness, lineColor);
        } // end else
        super.addSquare("connectorSq", -1.5f, offset, 3f, lineThickness, lineColor);
      } // end else
    } // end if
  }
}
