/*
 * Builds the drawable shapes for an eight-channel mux/demux card: a rounded outline labelled with
 * the group, a rotated PEC text, a MUX / DEMUX trapezium, eight channel port pairs above it, one
 * common pair below it, and ports 19 and 20 with Upg In and Upg Out arrows. getGraphics resets the
 * shared visualObjects list, sets origin, parent offset and 0.3 scale, then calls addPortPair once
 * per pair. addPortPair appends to that same field, so it only belongs inside a getGraphics call.
 * The outline rectangle is added last.
 */
package craft.base.fwk.gui.graphics.lib.gen;

import craft.base.fwk.gui.graphics.engine.Arrow;
import craft.base.fwk.gui.graphics.engine.Orientation;
import craft.base.fwk.gui.graphics.engine.Rectangle;
import craft.base.fwk.gui.graphics.engine.TextObject;
import craft.base.fwk.gui.graphics.engine.Trapezium;
import craft.base.fwk.gui.graphics.engine.VisualCanvas;
import craft.base.fwk.gui.graphics.engine.VisualObject;
import craft.base.fwk.util.WindowsUtilities;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Random;

public class CplScmd8D extends BaseCmdGraphics {

  private String pec = "";
  private String[] wavelengths;
  private String group = "";

  /**
   * Shared by getGraphics and addPortPair; replaced with a new list at the start of each
   * getGraphics call.
   */
  ArrayList<VisualObject> visualObjects = new ArrayList<>();

  /**
   * Used for the outline width and for mirroring channel x positions in addPortPair; getWidth
   * returns the same 290 as a literal.
   */
  private static final float MAIN_WIDTH = 290f;
  private static final float MAIN_HEIGHT = 193f;

  /**
   * The wavelength array is kept as passed and must hold at least eight entries, because
   * getGraphics reads indices 0 to 7.
   */
  public CplScmd8D(String pec, String groupNumber, String[] wavelengthTable) {
    this.pec = pec;
    this.group = groupNumber;
    this.wavelengths = wavelengthTable;
  }

  @Override
  public ArrayList<VisualObject> getGraphics(String id, float superX, float superY) {
    // A fresh list keeps shapes from an earlier call from piling up in this one.
    visualObjects = new ArrayList<>();

    // These are assigned before any calculateX, calculateY, calculateWidth or calculateHeight call
    // below.
    minX = 41f;
    minY = 24f;

    parentX = superX;
    parentY = superY;
    super.setScaleX(0.3f);
    super.setScaleY(0.3f);

    final float MAIN_X = 41f;
    
    // Corner radii are scaled by the current scale, so 10.66929 times 0.3 gives about 3.2.
    Rectangle rect1 = new Rectangle(id,
        calculateX(minX),
        calculateY(33f),
        calculateWidth(MAIN_WIDTH),
        calculateHeight(MAIN_HEIGHT),
        10.66929f * super.getScaleX(),
        10.66929f * super.getScaleY());

    rect1.setText("SCMD8 Group " + group);
    rect1.setName(id);
    rect1.setFontOffsetX(83f);
    rect1.setFontOffsetY(25f);
    rect1.setFont(new Font("Arial", Font.PLAIN, 4));
    rect1.setInteractive(true);
    rect1.setAutoHighlight(true);
    rect1.setLineThickness(0.3f);
    rect1.setFontRotation(TextRotation.CLOCKWISE_90.getTheta());
    rect1.setMinTextZoom(3.0D);
    rect1.setTextBackground(true);
    rect1.setFill(false);

    TextObject pecObject = new TextObject("",
        calculateX(265f), calculateY(191f),
        "PEC: " + pec,
        new Font("Arial", Font.PLAIN, 3));

    pecObject.rotate(TextRotation.CLOCKWISE_90.getTheta());

    visualObjects.add(pecObject);

    // The trapezium spans y 112 to 142: channel arrows end at 112 and the common arrows start at
    // 142.
    visualObjects.add(super.adjustText(new Trapezium("", calculateX(MAIN_X + 9),
        calculateY(112f),
        calculateWidth(270f),
        calculateHeight(30f),
        Orientation.SOUTH,
        calculateWidth(40f),
        0.3f,
        new Color(0, 0, 255)),
        "MUX / DEMUX", 30f, 6f, new Font("Arial", Font.PLAIN, 3)));

    // Pairs are listed as right port then left port, since addPortPair draws portPair[0] at the
    // right arrow; only the common pair is given as 2, 1, which puts port 2 on the right.
    String[] pair1and2 = { "2", "1" };
    String[] pair3and4 = { "3", "4" };
    String[] pair5and6 = { "5", "6" };
    String[] pair7and8 = { "7", "8" };
    String[] pair9and10 = { "9", "10" };
    String[] pair11and12 = { "11", "12" };
    String[] pair13and14 = { "13", "14" };
    String[] pair15and16 = { "15", "16" };
    String[] pair17and18 = { "17", "18" };

    // Example for Ch 1: x 54.5 is mirrored to 317.5, so channel 1 sits at the right end and Ch 8
    // (299.5) at 72.5; successive channels are 35 units apart.
    addPortPair(MAIN_X, MAIN_WIDTH, 54.5f, 33, 112, "Ch 1", pair3and4, id, wavelengths[0], false, 0, 0);
    addPortPair(MAIN_X, MAIN_WIDTH, 89.5f, 33, 112, "Ch 2", pair5and6, id, wavelengths[1], false, 0, 0);
    addPortPair(MAIN_X, MAIN_WIDTH, 124.5f, 33, 112, "Ch 3", pair7and8, id, wavelengths[2], false, 0, 0);

    addPortPair(MAIN_X, MAIN_WIDTH, 159.5f, 33, 112, "Ch 4", pair9and10, id, wavelengths[3], false, 0, 0);
    addPortPair(MAIN_X, MAIN_WIDTH, 194.5f, 33, 112, "Ch 5", pair11and12, id, wavelengths[4], false, 0, 0);
    addPortPair(MAIN_X, MAIN_WIDTH, 229.5f, 33, 112, "Ch 6", pair13and14, id, wavelengths[5], false, 0, 0);
    addPortPair(MAIN_X, MAIN_WIDTH, 264.5f, 33, 112, "Ch 7", pair15and16, id, wavelengths[6], false, 0, 0);
    addPortPair(MAIN_X, MAIN_WIDTH, 299.5f, 33, 112, "Ch 8", pair17and18, id, wavelengths[7], false, 0, 0);

    // Reverse pair: arrows run from 142 to 226 with ports below them at y 226, the right arrow
    // labelled "out" and the left "in"; the offsets move the left label 1.5 further left and both
    // labels up by 1.
    addPortPair(MAIN_X, MAIN_WIDTH, 184.75f, 142, 226, "Com", pair1and2, id, null, true, 1.5f, -1);

    // Ports 19 and 20 sit on the same y 226 row as the common ports.
    visualObjects.add(super.adjustText(new Rectangle(id + "-19",
        calculateX(120f), calculateY(225f + 1f),
        calculateWidth(9f), calculateHeight(9f),
        0.3f),
        "19",
        0.3f, 2f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));

    visualObjects.add(super.adjustText(new Rectangle(id + "-20",
        calculateX(139f), calculateY(225f + 1f),
        calculateWidth(9f), calculateHeight(9f),
        0.3f),
        "20",
        0.3f, 2f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));

    // Upg Out rises from the centre of port 20 (139 + 4.5 = 143.5) to y 197, where the next arrow
    // turns horizontally.
    visualObjects.add(super.adjustText(new Arrow("",
        calculateX(143.5f), calculateX(143.5f),
        calculateY(196f + 1f), calculateY(225f + 1f),
        0.3f,
        new Color(0, 0, 255),
        0, 2),

        "Upg Out", 2f, 0.2f, new Font("Arial", Font.PLAIN, 2), false, false, TextRotation.CLOCKWISE_90));

    visualObjects.add(new Arrow("",
        calculateX(143.5f), calculateX(166.5f),
        calculateY(196f + 1f), calculateY(196f + 1f),
        0.3f,
        new Color(0, 0, 255),
        0, 0));

    // Upg In rises from the centre of port 19 (120 + 4.5 = 124.5) to y 184 and gets its curve
    // before it is wrapped and added.
    Arrow upgInArrow = new Arrow("",
        calculateX(124.5f), calculateX(124.5f),
        calculateY(183f + 1f), calculateY(225f + 1f),
        0.3f,
        new Color(0, 0, 255),
        0, 0);

    addUpgCurve(upgInArrow);

    visualObjects.add(super.adjustText(upgInArrow,

        "Upg In",
        1f, 1f, new Font("Arial", Font.PLAIN, 2), false, false, TextRotation.CLOCKWISE_90));

    visualObjects.add(new Arrow("",
        calculateX(124.5f), calculateX(182.25f),
        calculateY(183f + 1f), calculateY(183f + 1f),
        0.3f,
        new Color(0, 0, 255),
        0, 2));

    visualObjects.add(rect1);

    return visualObjects;
  }

  /**
   * Draws one port pair: a right arrow at the mirrored x with the "in"/"out" label, its port box,
   * the wavelength text between the arrows, a left arrow 15.5 units further left with its label,
   * and the second port box. The reverse flag decides whether the ports sit above or below the
   * arrows and which side is "in".
   */
  private void addPortPair(float mainX, float mainWidth, float arrowX, float arrowYStart, float arrowYEnd, String label, String[] portPair, String id, String wavelength, boolean reverse, float fontXoffset, float fontOffsetY) {

    // Midpoint used for the wavelength text: 33 to 112 gives 72.5, and 142 to 226 gives 184.
    float arrowYMiddle = ((arrowYEnd - arrowYStart) / 2f) + arrowYStart;
    // mirror the x position horizontally within the main area
    arrowX = (mainWidth + mainX) - (arrowX - mainX);

    float portY;
    String rightLabel;
    String leftLabel;
    // Ports are 9 high, so in the normal case they end exactly where the arrow starts: 33 - 9 =
    // 24, which equals minY.
    if (!reverse) {
      portY = arrowYStart - 9;
      rightLabel = "in";
      leftLabel = "out";
    }
    else {
      portY = arrowYEnd;
      rightLabel = "out";
      leftLabel = "in";
    }

    visualObjects.add(super.adjustText(new Arrow("",
        calculateX(arrowX),
        calculateX(arrowX),
        calculateY(arrowYStart),
        calculateY(arrowYEnd),
        0.3f,
        new Color(0, 0, 255),
        0, 2, !reverse, !reverse, false, reverse, 11),

        label + " " + rightLabel,
        1f, 3 + fontOffsetY, new Font("Arial", Font.PLAIN, 2), false, false, TextRotation.CLOCKWISE_90));

    // Width 9 at arrowX - 4.5 centres the box on the right arrow; its id is the card id plus the
    // port number, e.g. "SHELF-18-5-3".
    visualObjects.add(super.adjustText(new Rectangle(id + "-" + portPair[0],
        calculateX(arrowX - 4.5f),
        calculateY(portY),
        calculateWidth(9f),
        calculateHeight(9f),
        0.3f),
        portPair[0],
        0.5f, 2f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));

    // Text is shifted left 8 plus 2 per character: "1554.13 nm" has 10 characters, giving arrowX -
    // 28. A null wavelength shifts it by 8 only.
    TextObject waveObject = new TextObject("",
        calculateX(arrowX - 8f - (wavelength != null ? wavelength.length() * 2 : 0)), calculateY(arrowYMiddle),
        wavelength,
        new Font("Arial", Font.PLAIN, 2),
        TextObject.Alignment.LEFT_JUSTIFY);

    waveObject.rotate(TextRotation.CLOCKWISE_90.getTheta());
    visualObjects.add(waveObject);

    // arrowX - 15.5 is the centre of the left port box drawn at arrowX - 20 with width 9.
    Arrow arrow = new Arrow("",
        calculateX(arrowX - 15.5f),
        calculateX(arrowX - 15.5f),
        calculateY(arrowYStart),
        calculateY(arrowYEnd),
        0.3f,
        new Color(0, 0, 255),
        2, 0,
        false, false, reverse, reverse, 15f);

    // Only reverse pairs get a curve.
    addComCurve(arrow, reverse);

    visualObjects.add(super.adjustText(arrow,
        label + " " + leftLabel,
        -2.5f - fontXoffset, 3f + fontOffsetY, new Font("Arial", Font.PLAIN, 2), false, false, TextRotation.CLOCKWISE_90));

    visualObjects.add(super.adjustText(new Rectangle(id + "-" + portPair[1],
        calculateX(arrowX - 20f), calculateY(portY),
        calculateWidth(9f),
        calculateHeight(9f),
        0.3f),
        portPair[1],
        0.5f, 2f, new Font("Arial", Font.PLAIN, 2), true, true, TextRotation.NONE));

  }

  /**
   * Adds a curve near the end of the arrow for reverse pairs only, with y values derived from the
   * arrow's height: with CURVE_SIZE 2, start y is height - 2, first control y is height - 3, and
   * second control and end y are height - 4.5.
   */
  private void addComCurve(Arrow upgArrow, boolean reverse) {
    if (reverse) {
      final float ARROW_HEIGHT = upgArrow.getHeight();

      final int CURVE_SIZE = 2;
      final float y1Mod = ARROW_HEIGHT - 4f + CURVE_SIZE;
      final float y1CtrlMod = ARROW_HEIGHT - 5f + CURVE_SIZE;
      final float ctrlY2AndY2Mod = ARROW_HEIGHT - 6.5f + CURVE_SIZE;
      final float ctrlX2Mod = 1.0f;

      upgArrow.addCurve("", 0, y1Mod, 0, y1CtrlMod, ctrlX2Mod, ctrlY2AndY2Mod, CURVE_SIZE, ctrlY2AndY2Mod, 0.3f, upgArrow.getCurrentLineColor());
    }
  }

  /**
   * Unlike addComCurve, the curve uses fixed offsets of 10.5, 9 and 8, so it does not follow the
   * arrow's length.
   */
  private void addUpgCurve(Arrow upgArrow) {
    final int CURVE_SIZE = 2;
    final float y1Mod = 10.5f;
    final float y1CtrlMod = 9.0f;
    final float ctrlY2AndY2Mod = 8.0f;
    final float ctrlX2Mod = 1.0f;

    upgArrow.addCurve("", 0, y1Mod, 0, y1CtrlMod, ctrlX2Mod, ctrlY2AndY2Mod, CURVE_SIZE, ctrlY2AndY2Mod, 0.3f, upgArrow.getCurrentLineColor());
  }

  /**
   * Demo: draws group 7 with eight sample wavelengths in a 600 by 400 window zoomed 4.5 times.
   */
  public static void main(String[] args) {
    String[] wavelengthMap = new String[] { "1554.13 nm", "1554.54 nm", "1554.94 nm", "1555.34 nm", "1555.75 nm", "1556.15 nm", "1556.55 nm", "1556.96 nm" };
    CplScmd8D card = new CplScmd8D("NTT861AG", "7", wavelengthMap);

    Random r = new Random();

    // nextInt(1) always returns 0, so the demo position is always 0, 0.
    final int MAX_RAND = 1;
    int graphicsX = r.nextInt(MAX_RAND);
    int graphicsY = r.nextInt(MAX_RAND);
    System.out.println("Graphics position: " + graphicsX + ", " + graphicsY);
    VisualCanvas canvas = new VisualCanvas(card.getGraphics("SHELF-18-5", graphicsX, graphicsY), 100, 100);
    canvas.activate();
    WindowsUtilities.openInJFrame(canvas, 600, 400, "SCMD8 South", Color.WHITE);
    canvas.zoom(4.5);
  }

  @Override
  public float getWidth() {
    return 290;
  }

  @Override
  public float getHeight() {
    // Height is the 193 outline height plus 18.
    return 193f + 18f;
  }
}
