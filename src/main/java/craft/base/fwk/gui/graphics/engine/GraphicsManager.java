/*
 * Keeps one process-wide table mapping style keys to colours, filled with defaults when the class
 * is first loaded. Any code can read or replace an entry through the static getColor and setColor
 * methods, which share the class lock. Keys are plain Objects, so the enum constants are the
 * expected keys but not the only ones.
 */
package craft.base.fwk.gui.graphics.engine;

import java.awt.Color;
import java.util.Hashtable;

/**
 *  This class holds style information for the graphics objects.
 */
public class GraphicsManager {
    /**
     *  These constants are mapped to the color table. They are used
     *  throughout the code to avoid hard coding.
     */
    public enum GraphicConstant {
        /**
         * The trailing numbers are each constant's ordinal; reordering the constants changes those
         * values.
         */
        SITE_CONNECTION,   //0
        SHELF_CONNECTION,  //1
        CARD_CONNECTION,   //2
        BACKGROUND,        //3
        SELECTED,          //4
        ICON_UNSELECTED,   //5
        OUTLINE,           //6
        FILL,              //7
        ETCH_BACK_COLOR,   //8
        ETCH_FORWARD_COLOR,//9
        INNER_GRAPHICS,    //10
        FONT_PLAIN,        //11
        FONT_BRIGHT,       //12
        POINTER,           //13
        HEADER,            //14
        OUT_OF_FOCUS,      //15
        GRID               //16
    }

    /**
     * Must stay above the static block, because static initializers run in text order and the
     * block writes into this table.
     */
    private static Hashtable<Object, Color> colorTable = new Hashtable<Object, Color>();

    // Default colors
    static {
        setColor(GraphicConstant.ICON_UNSELECTED, Color.GRAY);
        setColor(GraphicConstant.SITE_CONNECTION, Color.DARK_GRAY);
        setColor(GraphicConstant.SHELF_CONNECTION, Color.DARK_GRAY);
        setColor(GraphicConstant.CARD_CONNECTION, Color.DARK_GRAY);
        setColor(GraphicConstant.HEADER, Color.DARK_GRAY);
        setColor(GraphicConstant.BACKGROUND, Color.LIGHT_GRAY);
        setColor(GraphicConstant.SELECTED, Color.WHITE);
        setColor(GraphicConstant.OUTLINE, Color.BLACK);
        setColor(GraphicConstant.FILL, Color.LIGHT_GRAY);
        setColor(GraphicConstant.ETCH_BACK_COLOR, new Color(234, 234, 234));
        setColor(GraphicConstant.ETCH_FORWARD_COLOR, new Color(170, 170, 170));
        setColor(GraphicConstant.INNER_GRAPHICS, Color.BLACK);
        setColor(GraphicConstant.FONT_PLAIN, Color.BLACK);
        setColor(GraphicConstant.FONT_BRIGHT, Color.WHITE);
        setColor(GraphicConstant.POINTER, Color.BLACK);
        setColor(GraphicConstant.OUT_OF_FOCUS, new Color(150, 150, 150));
        setColor(GraphicConstant.GRID, new Color(204, 204, 255));
    }

    /**
     * Returns null for a key with no colour; as Hashtable is used, a null key or colour throws
     * NullPointerException.
     */
    public synchronized static Color getColor(Object obj) {
        return colorTable.get(obj);
    }

    public synchronized static void setColor(Object obj, Color color) {
        colorTable.put(obj, color);
    }
}
