/*
 * Produces the drawable objects for one site card whose optional pins come from a map of
 * orientation to status text. getGraphics fixes the card's origin and a 100/3 scale, then adds, in
 * this order, an optional host highlight, twelve tiny connector rectangles, the main interactive
 * rectangle, a raised outer bevel and a sunken inner panel, a triangle icon, the pins and a
 * centred site label. Each pin's start and end come from getBasePoints, which rotates a
 * fixed-length vector from a point on the card edge. seenOrientation exists only while
 * addDocStatus runs, so that a pin with an unlisted orientation is handed the first free
 * direction.
 */
package craft.base.fwk.gui.graphics.lib.gen;

import craft.base.fwk.gui.graphics.engine.Arrow;
import craft.base.fwk.gui.graphics.engine.Circle;
import craft.base.fwk.gui.graphics.engine.GraphicsManager;
import craft.base.fwk.gui.graphics.engine.Line;
import craft.base.fwk.gui.graphics.engine.Orientation;
import craft.base.fwk.gui.graphics.engine.Rectangle;
import craft.base.fwk.gui.graphics.engine.TextObject;
import craft.base.fwk.gui.graphics.engine.Triangle;
import craft.base.fwk.gui.graphics.engine.VisualCanvas;
import craft.base.fwk.gui.graphics.engine.VisualObject;
import craft.base.fwk.util.WindowsUtilities;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

public class CplOadm extends CplNetworkGraphics{

    boolean docStatus = false;
    /**
     * Orientation-to-text pairs; each entry whose value is not "NA" becomes one pin labelled with
     * that value.
     */
    Map<Orientation, String> docData;
    String siteId;
    Orientation orientation = Orientation.EAST;
    /**
     * Null outside addDocStatus; while it runs it holds every orientation already claimed, which
     * getAvailableOrientation reads and extends.
     */
    Set<Orientation> seenOrientation = null;
    /**
     * Prefix of the main rectangle's name and of every connector's id and name, such as uId +
     * "ENE".
     */
    String uId;

    /**
     * When true, getGraphics draws an extra highlight square around the card.
     */
    boolean hostSite = false;
    private static final int CIRCLE_RADIUS = 3;

    public CplOadm(Map<Orientation, String> docPair, String newSiteId, boolean host, String uniqueId){
        docData = docPair;
        uId = uniqueId;
        siteId = newSiteId;
        hostSite = host;
    }

    /**
     * minX, minY, parentX, parentY and the scale are assigned before any calculate call in this
     * method, so every shape below is built from this card's position and scale.
     */
    @Override
    public ArrayList<VisualObject> getGraphics(String id, float superX, float superY) {
        minX = 0.5f;
        minY = -11f;

        parentX = superX;
        parentY = superY;
        super.setScaleX(100f/3f);
        super.setScaleY(100f/3f);

        ArrayList<VisualObject> visualObjects = new ArrayList<VisualObject>();

        if(hostSite){
            final int OUTLINE_OFFSET = 8;

            // With OUTLINE_OFFSET 8 the square starts at (-14.5, -4.5) and is 82+16=98 units on
            // each side; both sides go through calculateWidth, so it stays square.
            Rectangle hostHighlight = new Rectangle("host" + siteId, calculateX(-(22.5f-OUTLINE_OFFSET)), calculateY(-(12.5f-OUTLINE_OFFSET)), calculateWidth(82f + OUTLINE_OFFSET*2), calculateWidth(82f + OUTLINE_OFFSET*2));
            hostHighlight.setLineColor(GraphicsManager.getColor(GraphicsManager.GraphicConstant.SELECTED));

            visualObjects.add(hostHighlight);
        }
        addConnectors(visualObjects);

        // Main body at (-2.5, 7.5), 74 units square; its fill and outline share the BACKGROUND
        // colour, and it is the one interactive, auto-highlighted shape, named uId.
        Rectangle rect1 = new Rectangle(id, calculateX(-4f + 1.5f), calculateY(7.5f), calculateWidth(74f), calculateHeight(74f));
        rect1.setFontOffsetX(123f - 61f);
        rect1.setFontOffsetY(5f);
        // The (int) cast truncates the scale before multiplying, so the font size moves in whole
        // steps of 14.
        rect1.setFont(new Font("Arial", Font.PLAIN, 14 * (int) scaleX));
        rect1.setFill(true);
        rect1.setFillColor(GraphicsManager.getColor(GraphicsManager.GraphicConstant.BACKGROUND));
        rect1.setName(uId);
        rect1.setLineThickness(calculateWidth(4f));
        rect1.setLineColor(GraphicsManager.getColor(GraphicsManager.GraphicConstant.BACKGROUND));
        rect1.setInteractive(true);
        rect1.setAutoHighlight(true);
        visualObjects.add(rect1);

        // Outer raised bevel spanning x 2.5 to 68.5 and y 12.5 to 78.5.
        visualObjects.addAll(getRaisedBorder(2.5f, 12.5f, 66f, 66f, GraphicsManager.getColor(GraphicsManager.GraphicConstant.BACKGROUND)));
        // Sunken inner panel from (5.5, 41.5), 60 by 34, inside the lower part of the raised
        // bevel.
        visualObjects.addAll(getLoweredBorder(5.5f, 41.5f, 60f, 34f, GraphicsManager.getColor(GraphicsManager.GraphicConstant.BACKGROUND)));



        // Icon placed inside the sunken panel at (16, 55).
        addIcon(visualObjects, 16f, 55f);
        addDocStatus(visualObjects, id);

        // Moving x left by 4 units per character roughly centres the label around x=36; a
        // one-character id such as "1" starts at 32.
        TextObject siteText = new TextObject("", calculateX(36-siteId.length()*4), calculateY(30d), siteId, new Font("Arial", Font.PLAIN, 400));
        siteText.setTextBackground(true);
        siteText.setMinTextZoom(0.04d);


        visualObjects.add(siteText);

        return visualObjects;
    }

    /**
     * Draws a north-pointing triangle from (x, y) with a 0.5-unit light-grey line on its x from y
     * down to y+15.
     */
    private void addIcon(ArrayList<VisualObject> visualObjects, float x, float y){
        final float TRI_X = x;
        final float TRI_Y = y;
        final float TRI_WIDTH = 15f;
        final float TRI_HEIGHT = 15f;

        Triangle t = new Triangle("", calculateX(TRI_X), calculateY(TRI_Y), calculateWidth(TRI_WIDTH), calculateHeight(TRI_HEIGHT), Orientation.NORTH);
        t.setLineColor(Color.LIGHT_GRAY);
        t.setFillColor(Color.BLACK);
        visualObjects.add(t);

        final float LINE_THICKNESS = 0.5f;
        Line line = new Line("", calculateX(TRI_X), calculateX(TRI_X), calculateY(TRI_Y), calculateY(TRI_Y+15f), calculateWidth(LINE_THICKNESS), Color.LIGHT_GRAY);
        visualObjects.add(line);

    }

    /**
     * Twelve compass points: E and W at mid-height (y 44.5), N and S at mid-width (x 34.5), and
     * two near each corner. The N, NNE, E, SSE, S, SSW, W and NNW positions equal the start points
     * in getBasePoints, so each pin leaves the card at its matching connector.
     */
    private void addConnectors(ArrayList<VisualObject> visualObjects){
        visualObjects.add(addConnectBox((68f+0.5f), (44f+0.5f), "E"));
        visualObjects.add(addConnectBox(68.5f, 75.5f, "ESE"));
        visualObjects.add(addConnectBox(65.5f, 78.5f, "SSE"));
        visualObjects.add(addConnectBox(34.5f, 78.5f, "S"));
        visualObjects.add(addConnectBox(3.5f, 78.5f, "SSW"));
        visualObjects.add(addConnectBox(0.5f, 75.5f, "WSW"));
        visualObjects.add(addConnectBox(0.5f, 44.5f, "W"));
        visualObjects.add(addConnectBox(0.5f, 13.5f, "WNW"));
        visualObjects.add(addConnectBox(3.5f, 10.5f, "NNW"));
        visualObjects.add(addConnectBox(34.5f, 10.5f, "N"));
        visualObjects.add(addConnectBox(65.5f, 10.5f, "NNE"));
        visualObjects.add(addConnectBox(68.5f, 13.5f, "ENE"));
    }

    /**
     * A 1-by-1 rectangle whose id and name are both uId plus the direction suffix.
     */
    private VisualObject addConnectBox(float x, float y, String location){
        Rectangle newConnector = new Rectangle(uId + location, calculateX(x), calculateY(y), 1, 1, 0);
        newConnector.setName(uId + location);
        newConnector.setFillColor(GraphicsManager.getColor(GraphicsManager.GraphicConstant.BACKGROUND));
        return newConnector;
    }



    /**
     * Each map entry other than "NA" yields three objects in order: an arrow from the edge point
     * to the pin end, a filled circle centred on the end, and a label beside it. All pins share
     * the ids "pinText_"+id and "pinHead_"+id.
     */
    private void addDocStatus(ArrayList<VisualObject> visualObjects, String id){
        // Every key is recorded as taken before the loop, so an orientation that getBasePoints
        // cannot place directly is given a direction no key uses.
        seenOrientation = new HashSet<>();

        seenOrientation.addAll(docData.keySet());
        for(Orientation o : docData.keySet()){
            // equals is called on the value, so each key must map to a non-null string.
            if(docData.get(o).equals("NA")){
                continue;

            }
            Point2D[] basePoints = getBasePoints(o);


            final int START_POINT = 0;
            final int END_POINT = 1;
            Arrow pinLine = new Arrow("", calculateX(basePoints[START_POINT].getX()), calculateX(basePoints[END_POINT].getX()), calculateY(basePoints[START_POINT].getY()), calculateY(basePoints[END_POINT].getY()), 54f, GraphicsManager.getColor(GraphicsManager.GraphicConstant.POINTER), 0, 0);

            String docString = docData.get(o);
            int textOffset = getTextOffset(o, docString);

            // The label starts at the pin end plus getTextOffset, which puts it right of the pin
            // or, for west-facing pins, left of it.
            TextObject pinText = new TextObject("pinText_" + id, calculateX(basePoints[END_POINT].getX() + textOffset), calculateY(basePoints[END_POINT].getY()));
            pinText.setFont(new Font("Arial", Font.PLAIN, 400));
            pinText.newLine(docString);


            final float PIN_HEIGHT = 6f;
            // Moving the top-left corner back by half of PIN_HEIGHT on both axes centres the
            // 6-unit circle on the pin's end point.
            Circle pinHead = new Circle("pinHead_" + id, calculateX(basePoints[END_POINT].getX()) - calculateWidth(PIN_HEIGHT / 2), calculateY(basePoints[END_POINT].getY()) - calculateHeight(PIN_HEIGHT / 2), calculateWidth(PIN_HEIGHT), 1f, GraphicsManager.getColor(GraphicsManager.GraphicConstant.POINTER));
            pinHead.setFill(true);
            pinHead.setFillColor(GraphicsManager.getColor(GraphicsManager.GraphicConstant.POINTER));

            visualObjects.add(pinLine);
            visualObjects.add(pinHead);
            visualObjects.add(pinText);

        }
        // Reset once all pins are built; the next addDocStatus call starts a fresh set.
        seenOrientation = null;
    }

    /**
     * West-facing pins put the text on the left, estimating 5 units per character plus an 8-unit
     * gap, so "IDLE" gives -(4*5)-8 = -28; every other orientation returns +8.
     */
    private int getTextOffset(Orientation o, String text){
        final int BUFFER_SPACE = 8;

        switch(o) {

            case WEST, NORTH_WEST, SOUTH_WEST:
                return -(text.length() * 5) - BUFFER_SPACE;
            default:
                return BUFFER_SPACE;
        }
    }

    /**
     * Scans NE, SE, SW, NW, N, E, S, W and claims the first not in seenOrientation; if all eight
     * are taken it returns NORTH_EAST without adding it. Needs seenOrientation non-null, as it is
     * during addDocStatus.
     */
    private Orientation getAvailableOrientation(){
        Orientation[] orientArray = {Orientation.NORTH_EAST, Orientation.SOUTH_EAST, Orientation.SOUTH_WEST, Orientation.NORTH_WEST,
                Orientation.NORTH, Orientation.EAST, Orientation.SOUTH, Orientation.WEST};

        for(Orientation o : orientArray){
            if(!seenOrientation.contains(o)){
                seenOrientation.add(o);
                return o;
            }
        }
        return Orientation.NORTH_EAST;
    }

    /**
     * Returns {start, end}: start is a fixed point on the card edge for the orientation, and end
     * is start plus the vector (53, 0) rotated by that orientation's angle. A positive angle turns
     * +x toward +y, which points down on screen, so SOUTH's 90 degrees points straight down.
     */
    public Point2D[] getBasePoints(Orientation orient){
        final int PIN_LENGTH = 53;

        Point lengthPoint = new Point(PIN_LENGTH,0);
        Point2D startPoint = null;

        // An integer Point, so the rotated vector is rounded: NORTH_EAST's 305 degrees gives
        // (30.4, -43.4), stored as (30, -43), putting the end at (95.5, -32.5).
        Point modLengthPoint = new Point();

        AffineTransform transformer = new AffineTransform();

        switch(orient){
            case NORTH_EAST:
                startPoint = new Point2D.Double(65.5, 10.5);
                transformer.rotate(2 * Math.PI * (360 - 55f) / 360);
                break;
            case SOUTH_EAST:
                startPoint = new Point2D.Double(65.5, 78.5);
                transformer.rotate(2 * Math.PI * (360 - 305f) / 360);
                break;
            case SOUTH_WEST:
                startPoint = new Point2D.Double(3.5, 78.5);
                transformer.rotate(2 * Math.PI * (360 - 235f) / 360);
                break;
            case NORTH_WEST:
                startPoint = new Point2D.Double(3.5, 10.5);
                transformer.rotate(2*Math.PI * (360-125f) / 360);
                break;
            case EAST:
                startPoint = new Point2D.Double(68.5, 44.5);
                transformer.rotate(2*Math.PI * (360-330f) / 360);
                break;
            case WEST:
                startPoint = new Point2D.Double(0.5, 44.5);
                transformer.rotate(2*Math.PI * (210f) / 360);
                break;
            case NORTH:
                startPoint = new Point2D.Double(34.5, 10.5);
                transformer.rotate(2*Math.PI * (270f) / 360);
                break;
            case SOUTH:
                startPoint = new Point2D.Double(34.5, 78.5);
                transformer.rotate(2*Math.PI * (90f) / 360);
                break;
            default:
                // Any other orientation takes the geometry of the first free one from
                // getAvailableOrientation, which claims it so a later pin cannot reuse it.
                Orientation newOrientation = getAvailableOrientation();
                return getBasePoints(newOrientation);

        }

        transformer.transform(lengthPoint, modLengthPoint);
        Point2D endPoint = new Point2D.Double(startPoint.getX() + modLengthPoint.getX(), startPoint.getY() + modLengthPoint.getY());

        return new Point2D[]{startPoint, endPoint};
    }


    /**
     * Demo: shows one host card with a single SOUTH_EAST pin labelled "Super" in a 400 by 400
     * window at half zoom.
     */
    public static void main(String[] args){
        ArrayList<String> location = new ArrayList<>();
        ArrayList<String[]> doc= new ArrayList<>();

        String locationArray= "TEST";
        String[] docArray = {"TEST", "IDLE"};

        String locationArray2= "TEST2";
        String[] docArray2 = {"TEST2", "NA"};


        location.add(locationArray);
        doc.add(docArray);

        location.add(locationArray2);
        doc.add(docArray2);

        Map<Orientation, String> docMap = new Hashtable<>();
        docMap.put(Orientation.SOUTH_EAST, "Super");


        CplOadm card = new CplOadm(docMap, "1", true, "TEST");

        VisualCanvas canvas = new VisualCanvas(card.getGraphics("OSID: TEST, SITE: 1", 80, 30), 10, 10);
        canvas.activate();
        WindowsUtilities.openInJFrame(canvas, 400, 400, "Visualization", Color.WHITE);
        canvas.zoom(0.5);
    }
}
