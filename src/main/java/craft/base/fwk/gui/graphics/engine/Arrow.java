/*
 * Builds an arrow as a compound shape whose parts are placed relative to the start point (x1, y1):
 * a base line, then optional end heads, curved tails, a circle-and-stroke mark, inner triangles
 * and a connector square. Each richer constructor first calls the next simpler one through
 * this(...), so parts are added in that fixed order, and a part put under a key already in the map
 * replaces the earlier one. Heads, curves, inner triangles and the connector are added only when
 * the line is exactly horizontal (y1 == y2) or exactly vertical (x1 == x2). start and end give the
 * head size at each end; zero or less means no head there.
 */
package craft.base.fwk.gui.graphics.engine;

import java.awt.Color;

/**
 *  This class contains information for drawing an arrow.
 */
public class Arrow extends CompoundObject
{
  /**
   *  Constructor.
   */
  public Arrow(String name, float x1, float x2, float y1, float y2,
                float lineThickness, Color color, int start, int end)
  {
    // Arrow takes its coordinates as x1, x2, y1, y2, but the base constructor takes them as x1,
    // y1, x2, y2.
    super(name, ShapeType.LINE, x1, y1, x2, y2);

    // x and y must hold the start point before any add call, because every part's offsets are
    // added to them.
    this.x = x1;
    this.y = y1;
    // Width and height are signed, so x1=100, x2=40 gives width -60 for a line pointing left.
    this.width = x2 - x1;
    this.height = y2 - y1;

    setLineThickness(lineThickness);
    setLineColor(color);

    // Add horizontal start triangle
    if( start > 0 && y1 == y2 ) {
      // The start head's tip sits on the start point and points away from the line: WEST when the
      // line runs right, EAST when it runs left. The else branch is reached only when x1 > x2.
      if( x2 >= x1 ) {
        super.addTriangle("A1", 0, 0, start, start, Orientation.WEST, lineThickness, color);
      } else if( x1 >= x2 ) {
        super.addTriangle("A2", 0, 0, start, start, Orientation.EAST, lineThickness, color);
      }
    }

    // Add horizontal end triangle
    if( end > 0 && y1 == y2 ) {
      // The end head's tip is w units from the start on the line's side; x1=100, x2=40 puts it at
      // -60.
      float w = Math.abs(x2 - x1);

      if( x2 >= x1 ) {
        super.addTriangle("A3", w, 0, end, end, Orientation.EAST, lineThickness, color);
      } else if( x1 >= x2 ) {
        super.addTriangle("A4", -w, 0, end, end, Orientation.WEST, lineThickness, color);
      }
    }

    // Add vertical start triangle
    if( start > 0 && x1 == x2 ) {
      // A line running to larger y gets a NORTH start head and a SOUTH end head; the reverse holds
      // when it runs to smaller y.
      if( y2 >= y1 ) {
        super.addTriangle("A5", 0, 0, start, start, Orientation.NORTH, lineThickness, color);
      } else if( y1 >= y2 ) {
        super.addTriangle("A6", 0, 0, start, start, Orientation.SOUTH, lineThickness, color);
      }
    }

    // Add vertical end triangle
    if( end > 0 && x1 == x2 ) {
      float h = Math.abs(y2 - y1);

      if( y2 >= y1 ) {
        super.addTriangle("A7", 0, h, end, end, Orientation.SOUTH, lineThickness, color);
      } else if( y1 >= y2 ) {
        super.addTriangle("A7", 0, -h, end, end, Orientation.NORTH, lineThickness, color);
      }
    }
  }

  /**
   * constructor with curve orientation
   */
  public Arrow(String name, float x1,float x2, float y1, float y2,
                       float lineThickness, Color color, int start, int end, Orientation curveOrientation) {

    // Heads are built first. Curves are added only when an orientation is given, and the
    // orientation only picks the side they bend toward.
    this(name, x1, x2, y1, y2, lineThickness, color, start, end);

    if( curveOrientation != null ) {
      int dirModifier = getCurveDirectionModifier(curveOrientation);
      addHorizontalStartCurve(x1, x2, y1, y2, lineThickness, color, start, dirModifier);
      addHorizontalEndCurve(x1, x2, y1, y2, lineThickness, color, end, dirModifier);
      addVerticalStartCurve(x1, x2, y1, y2, lineThickness, color, start, dirModifier);
      addVerticalEndCurve(x1, x2, y1, y2, lineThickness, color, end, dirModifier);
    }

  }

  /**
   * The curve's four points run along the line from 3.25×start back to 2×start, then bend sideways
   * by start. For start=4, dirMod=1 and a rightward line they are (13,0), (10,0), (8,2), (8,4).
   */
  private void addHorizontalStartCurve(float x1, float x2, float y1, float y2, float lineThickness, Color color, float start, int dirMod) {
    if( start > 0 && y1 == y2 ) {

        float cc1=3.25f*start;
        float cc2=2.5f*start;
        float cc3=2.0f*start;
        float cc4= start/2f;

        if( x2 >= x1 ) {
          super.addCurve("c1", cc1, 0, cc2, 0,
                             cc3, cc4 * dirMod, cc3, (start * dirMod), lineThickness, color);
        } else if( x1 >= x2 ) {
          super.addCurve("c2", -cc1, 0, -cc2, 0,
                             -cc3, cc4 * dirMod, -cc3, (start * dirMod), lineThickness, color);
        }

    }
  }

  /**
   * Mirrors the start curve from the far end. For x1=0, x2=100, end=4 and dirMod=1 the points are
   * (87,0), (90,0), (92,2), (92,4).
   */
  private void addHorizontalEndCurve(float x1, float x2, float y1, float y2, float lineThickness, Color color, float end, int dirMod) {
    if( end > 0 && y1 == y2 ) {

      float cc1=3.25f*end;
      float cc2=2.5f*end;
      float cc3=2.0f*end;
      float cc4= end/2f;

      if( x2 >= x1 ) {
        super.addCurve("c3", (x2 - x1) - cc1, 0, (x2 - x1) - cc2,
                      0, (x2 - x1) - cc3, cc4 * dirMod, (x2 - x1) - cc3,
                      (end * dirMod), lineThickness, color);
      } else if( x1 > x2 ) {
        super.addCurve("c4",  cc1 - (x1 - x2), 0, cc2 -
                      (x1 - x2), 0, cc3 - (x1 - x2),  cc4 * dirMod,  cc3
                      - (x1 - x2), (end * dirMod), lineThickness, color);
      }
   }
  }

  /**
   * Lists the points from the sideways end back onto the line. For y2 >= y1, start=4 and dirMod=1
   * they are (4,8), (2,8), (0,10), (0,13).
   */
  private void addVerticalStartCurve(float x1, float x2, float y1, float y2, float lineThickness, Color color, float start, int dirMod) {
    if( start > 0 && x1 == x2 ) {

      float cc1=3.25f*start;
      float cc2=2.5f*start;
      float cc3=2.0f*start;
      float cc4= start/2f;

      if( y2 >= y1 ) {
        // south facing
        super.addCurve("c1", dirMod*start,  cc3,
                      dirMod*cc4, cc3, 0, cc2, 0, cc1, lineThickness, color);
      } else if( y1 > y2 ) {
        // north facing
        super.addCurve("c2", 0, -cc1, 0, -cc2,
                       dirMod*cc4, -cc3,  dirMod*start, -cc3, lineThickness, color);
      }
    }
  }

  /**
   * Measures back from the far end. For y1=0, y2=100, end=4 and dirMod=1 the points are (0,87),
   * (0,90), (2,92), (4,92).
   */
  private void addVerticalEndCurve(float x1, float x2, float y1, float y2, float lineThickness, Color color, float end, int dirMod) {
    if( end > 0 && x1 == x2 ) {
      float cc1=3.25f*end;
      float cc2=2.5f*end;
      float cc3=2.0f*end;
      float cc4= end/2f;

      if( y2 >= y1 ) {
        // south facing
        super.addCurve("c3", 0,  (y2 - y1 - cc1),
                      0, (y2 - y1 - cc2), dirMod*cc4, (y2 - y1 - cc3), dirMod*end , (y2 - y1) - cc3,
                      lineThickness, color);

      } else if( y1 > y2 ) {
        // north facing
        super.addCurve("c4", dirMod*end, cc3 - (y1 - y2),
                      dirMod*cc4, cc3 - (y1 - y2), 0, cc2 - (y1 - y2), 0, (cc1 - (y1 - y2)), lineThickness, color);
      }
    }
  }

  /**
   * Gives the sign of the sideways bend: WEST and NORTH give -1, and every other orientation gives
   * +1.
   */
  private int getCurveDirectionModifier(Orientation direction) {
    switch(direction) {
      case WEST:  case NORTH:
        return -1;
      default:
        return 1;
    }
  }

  /**
   * constructor with curve, using the curve orientation constructor
   */
  public Arrow(String name, float x1,float x2, float y1, float y2,
              float lineThickness, Color color, int start, int end, boolean curve)
  {
    // true maps to EAST, so curves bend to the +1 side; false passes null, and no curves are
    // added.
    this(name,x1,x2,y1,y2,lineThickness,color,start,end,(curve ? Orientation.EAST : null));
  }

  /**
   *  constructor with VOA
   */
  public Arrow(String name, float x1,float x2, float y1, float y2,
                       float lineThickness, Color color, int start, int end, boolean curve, boolean voa)
  {
    this(name, x1, x2, y1, y2, lineThickness, color, start, end, curve);

    if(voa) {
      if(y1 == y2) {
        if(x1 > x2) {
          // The circle centre sits about halfway along the line, e.g. x1=100, x2=40 gives -30+3=-27.
          float centreX = ((x2 - x1) / 2f) + 3f;
          // Draws a radius-3 circle at y=-1.5 plus a short stroke from y -1.5 to 1.5. For a
          // leftward line, the stroke runs from centreX to centreX + 3.
          super.addCircle(name + "voa", centreX, -1.5f, 3.0f, lineThickness, color);
          super.addLine(name + "voaline", centreX, (float)(centreX + 3), -1.5f, 1.5f, lineThickness, color);
        } else {
          // For a rightward or zero-length line the centre is half the length plus 1, e.g. x1=0,
          // x2=60 gives 31, and the stroke runs from 34 back to 31.
          float centreX = ((x2 - x1) / 2f) + 1f;
          super.addCircle(name + "voa", centreX, -1.5f, 3.0f, lineThickness, color);
          super.addLine(name + "voaline", (float)(centreX + 3), centreX, -1.5f, 1.5f, lineThickness, color);
        }
      } else if(y1 > y2) {
        // Any line with y1 != y2 takes this vertical placement, diagonal ones included. The circle
        // sits at x=-1.5, halfway along, e.g. y1=80, y2=0 gives -40.
        float centreY = (y2 - y1) / 2f;
        super.addCircle(name + "voa", -1.5f, centreY, 3.0f, lineThickness, color);
        super.addLine(name+"voaline", -1.5f, 1.5f, centreY, (centreY + 3), lineThickness, color);
      } else {
        float centreY = (y2 - y1) / 2f;
        super.addCircle(name + "voa", -1.5f, centreY, 3.0f, lineThickness, color);
        super.addLine(name+"voaline", -1.5f, 1.5f, centreY, (centreY + 3), lineThickness, color);
      }
    }
  }

  /**
   * constructor with inner triangles
   */
  public Arrow(String name, float x1,float x2, float y1, float y2, float lineThickness,
              Color color, int start, int end, boolean curve, boolean voa, boolean triangle) {
    this(name, x1, x2, y1, y2, lineThickness, color, start, end, curve, voa);

    if(triangle){
      // Add horizontal start triangle
      if( start > 0 && y1 == y2 ) {
        // Inner triangles sit 3.25×start from the tip, the same distance as the first curve point;
        // start=4 places one 13 units in. They are 3 wide by 5 high here and 5 by 3 on vertical
        // lines.
        float triStart = start * 3.25f;

        if( x2 >= x1 ) {
          super.addTriangle("AMP1", triStart, 0, 3, 5, Orientation.WEST, lineThickness, color);
        } else if( x1 >= x2 ) {
          super.addTriangle("AMP2", -triStart, 0, 3, 5, Orientation.EAST, lineThickness, color);
        }
      }

      // Add horizontal end triangle
      if( end > 0 && y1 == y2 ) {
        // The end triangle is measured back from the far end: x1=0, x2=100, end=4 gives 100-13=87.
        float triEnd = end * 3.25f;
        float w = Math.abs(x2 - x1);

        if( x2 >= x1 ) {
          // Uses its own key, so a line with both heads keeps both inner triangles.
          super.addTriangle("AMP3", w - triEnd, 0, 3, 5, Orientation.EAST, lineThickness, color);
        } else if( x1 >= x2 ) {
          super.addTriangle("AMP4", triEnd - w, 0, 3, 5, Orientation.WEST, lineThickness, color);
        }
      }

      // Add vertical start triangle
      if( start > 0 && x1 == x2 ) {
        // Vertical inner triangles follow the horizontal rule along y; y2 >= y1 puts the start one
        // at +triStart.
        float triStart = start * 3.25f;

        if( y2 >= y1 ) {
          super.addTriangle("AMP1", 0, triStart, 5, 3, Orientation.NORTH, lineThickness, color);
        } else if( y1 >= y2 ) {
          super.addTriangle("AMP2", 0, -triStart, 5, 3, Orientation.SOUTH, lineThickness, color);
        }
      }

      // Add vertical end triangle
      if( end > 0 && x1 == x2) {
        // For y1=0, y2=100, end=4 the end triangle sits at y=87.
        float h = Math.abs(y2 - y1);
        float triEnd = end * 3.25f;

        if( y2 >= y1 ) {
          super.addTriangle("A1", 0, h - triEnd, 5, 3, Orientation.SOUTH, lineThickness, color);
        } else if( y1 >= y2 ) {
          super.addTriangle("A2", 0, triEnd - h, 5, 3, Orientation.NORTH, lineThickness, color);
        }
      }
    }
  }


  /**
   *  Constructor with connector line and pointer
   */
  public Arrow(String name, float x1,float x2, float y1, float y2, float lineThickness, Color color,
               int start, int end, boolean curve, boolean voa, boolean triangle, boolean connector, float connectorLocation)
  {
    this(name, x1, x2, y1, y2, lineThickness, color, start, end, curve, voa, triangle);

    if(connector) {
      // connectorLocation is an offset from the start point along the line. A 3-unit square is
      // placed there, straddling the line from -1.5 to 1.5, with a diagonal stroke across it whose
      // slant flips with the line's direction.
      final float SQUARE_SIZE = 3.0f;
      final float OFFSET      = (SQUARE_SIZE/2);

      if(y1 == y2) {
        if(x1 > x2) {
          super.addLine("connectorLn", connectorLocation + SQUARE_SIZE, connectorLocation, -OFFSET, OFFSET, lineThickness, color);
        } else {
          super.addLine("connectorLn", connectorLocation, connectorLocation + SQUARE_SIZE, -OFFSET, OFFSET, lineThickness, color);
        }

        // Fixed keys mean each arrow holds at most one connector line and one connector square.
        super.addSquare("connectorSq", connectorLocation, -OFFSET, SQUARE_SIZE, lineThickness, color);
      } else if(x1 == x2) {
        if(y1 > y2) {
          super.addLine("connectorLn", -OFFSET, OFFSET, connectorLocation, connectorLocation + SQUARE_SIZE, lineThickness, color);
        } else {
          super.addLine("connectorLn", -OFFSET, OFFSET, connectorLocation + SQUARE_SIZE, connectorLocation, lineThickness, color);
        }

        super.addSquare("connectorSq", -OFFSET, connectorLocation, SQUARE_SIZE, lineThickness, color);
      }
    }
  }
}
