package com.jalnovel.tools.zui.engine.visualelements;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * A path built from a space-separated string of M, L, C and Q commands. Its position and size come
 * from the first and last coordinates.
 */
public class Path extends VisualObject {
  /**
   * Text alignment values (corresponds with SVG text-anchor values)
   */
  public enum TextAlignment {
    START, END
  }; // end TextAlignment

  /**
   * Stores collection of commands necessary to draw the path
   */
  private ArrayList<PathCommand> pathCommands = new ArrayList<PathCommand>();

  /**
   * Position and size of the path
   */
  protected float x = 0.0f;
  protected float y = 0.0f;
  protected float width;
  protected float height;

  // offsets for paths not located at origin
  protected float xOffset = 0.0f;
  protected float yOffset = 0.0f;

  // end coordinates of the path
  protected float endX = 0.0f;
  protected float endY = 0.0f;

  /**
   * Path constructor
   *
   * @param name path identifier
   * @param data String coordinates describing the path
   */
  public Path(String name, String data) {
    super(name);

    // set path type
    type = Type.PATH;

    // parse coordinates and draw shape
    parsePath(data);
    // This must run after parsePath, because it reads the commands parsePath fills in.
    parseLocation(data);
    shape = getPath(pathCommands, xOffset, yOffset);

    // set defaults
    setLineThickness(LineType.THIN);
    setFill(false);
  } // end constructor

  /**
   * Determines the position and size of the path
   *
   * @param data
   */
  private void parseLocation(String data) {
    // Assumes the data starts with a command that has at least two numbers. Empty data makes this
    // throw.
    x = (Float) pathCommands.get(0).getValues().get(0);
    y = (Float) pathCommands.get(0).getValues().get(1);

    // The end point is the last two values of the last command; for "M 0 0 L 10 5" that gives endX
    // 10 and width 10.
    endX = (Float) pathCommands.get(pathCommands.size() - 1).getValues().get(
      pathCommands.get(pathCommands.size() - 1).getValues().size() - 2);
    endY = (Float) pathCommands.get(pathCommands.size() - 1).getValues().get(
      pathCommands.get(pathCommands.size() - 1).getValues().size() - 1);

    width = endX - x;
    height = endY - y;
  } // end parseLocation []

  /**
   * Parse path data String and populate an arrayList of PathCommands
   *
   * @param data
   */
  private void parsePath(String data) {

    boolean error = false;
    StringTokenizer st = new StringTokenizer(data, " ");
    // Numbers that appear before any command letter go into an implicit M command.
    PathCommand command = new PathCommand(PathCommand.PathType.M);
    String number = "";

    while (st.hasMoreTokens()) {

      String piece = st.nextToken();
      // A command letter may be joined to its first number, as in "M10". A bare letter leaves no
      // number to parse.
      number = piece;

      // find command, create new command object and clean up line data
      if (piece.startsWith("M")) {
        error = false;
        command = new PathCommand(PathCommand.PathType.M);

        // Only a token's first character is checked for a command. Lowercase relative commands are
        // not recognized and are treated as numbers.
        if (!piece.substring(1).equals("")) {
          number = piece.substring(1);
        } else {
          number = "";
        } // end else

      } else if (piece.startsWith("L")) {
        error = false;
        command = new PathCommand(PathCommand.PathType.L);

        if (!piece.substring(1).equals("")) {
          number = piece.substring(1);
        } else {
          number = "";
        } // end else

      } else if (piece.startsWith("C")) {
        error = false;
        command = new PathCommand(PathCommand.PathType.C);

        if (!piece.substring(1).equals("")) {
          number = piece.substring(1);
        } else {
          number = "";
        } // end else

      } else if (piece.startsWith("Q")) {
        error = false;
        command = new PathCommand(PathCommand.PathType.Q);

        if (!piece.substring(1).equals("")) {
          number = piece.substring(1);
        } else {
          number = "";
        } // end else
      } // end else if

      // find coordinate value and add to command object
      try { // try floating point coordinate

        if (!error && !number.equals("")) {
          command.addCoordinate(Float.parseFloat(number));
        } // end if
      } // end try
      catch (NumberFormatException nfe1) { // try integer coordinate

        try {
          command.addCoordinate(Integer.parseInt(number));
        } // end try
        catch (NumberFormatException nfe2) { // handle non-coordinate

          // After an unparseable token, later numbers are skipped until the next command letter.
          error = true;
        } // end catch
      } // end catch

      // Add command to list
      if (!pathCommands.contains(command)) {
        pathCommands.add(command);
      } // end if
    } // end while

  } // end parsePath()

  @Override
  public float getX() {
    return x;
  }

  @Override
  public float getY() {
    return y;
  }

  @Override
  public float getWidth() {
    return width;
  }

  @Override
  public float getHeight() {
    return height;
  }

  @Override
  public Type getType() {
    return type;
  }

  /**
   * Changes only the reported position. The drawn shape is rebuilt only by setOffset.
   */
  public void setX(float x2) {
    x = x2;
  }

  public void setY(float y2) {
    y = y2;
  }

  public float getXOffset() {
    return xOffset;
  }

  public float getYOffset() {
    return yOffset;
  }

  public void setOffset(float x2, float y2) {
    xOffset = x2;
    yOffset = y2;

    shape = getPath(pathCommands, xOffset, yOffset);
  }

  public float getEndX() {
    return endX;
  }

  /**
   * Updates only the stored value; width and the drawn shape are not recalculated.
   */
  public void setEndX(float endX) {
    this.endX = endX;
  }

  public float getEndY() {
    return endY;
  }

  public void setEndY(float endY) {
    this.endY = endY;
  }

}
