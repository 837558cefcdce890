package com.jalnovel.tools.zui.engine;

import java.awt.Color;
import java.util.Hashtable;

/**
 * Class GraphicsManager contains all information needed in this application
 * about different colors that are used in the drawn canvas.
 */
public class GraphicsManager
{
	/**
	 * The different elements that have a color assigned.
	 */
	public enum GraphicConstant
	{
		SITE_CONNECTION, SHELF_CONNECTION, CARD_CONNECTION, BACKGROUND, SELECTED, ICON_UNSELECTED, OUTLINE, FILL, ETCH_BACK_COLOR, ETCH_FORWARD_COLOR, INNER_GRAPHICS, FONT_PLAIN, FONT_BRIGHT, POINTER, HEADER, OUT_OF_FOCUS, GRID
	}

	/**
	 * Hash table to contain the mapping between GraphicConstant and the
	 * corresponding color.
	 */
	private static Hashtable<Object, Color> colorTable = new Hashtable<Object, Color>();

	/**
	 * Fills in defaults when the class loads; later setColor calls replace these values.
	 */
	static
	{
		/*
		 * Do initialization
		 */
		setColor(GraphicConstant.ICON_UNSELECTED, Color.GRAY);
		setColor(GraphicConstant.SITE_CONNECTION, Color.DARK_GRAY);
		setColor(GraphicConstant.SHELF_CONNECTION, Color.DARK_GRAY);
		setColor(GraphicConstant.CARD_CONNECTION, Color.DARK_GRAY);
		setColor(GraphicConstant.HEADER, Color.DARK_GRAY);
		setColor(GraphicConstant.BACKGROUND, Color.LIGHT_GRAY);
		setColor(GraphicConstant.SELECTED, Color.WHITE);
		setColor(GraphicConstant.OUTLINE, Color.BLACK);
		setColor(GraphicConstant.FILL, Color.LIGHT_GRAY);
		// The etch colors are a light and a darker gray, and together they form the raised edge
		// effect.
		setColor(GraphicConstant.ETCH_BACK_COLOR, new Color(234, 234, 234)); /*
																			 * Whitish
																			 */
		setColor(GraphicConstant.ETCH_FORWARD_COLOR, new Color(170, 170, 170)); /*
																				 * Grayish
																				 */
		setColor(GraphicConstant.INNER_GRAPHICS, Color.BLACK);
		setColor(GraphicConstant.FONT_PLAIN, Color.BLACK);
		setColor(GraphicConstant.FONT_BRIGHT, Color.WHITE);
		setColor(GraphicConstant.POINTER, Color.BLACK);
		// OUT_OF_FOCUS uses 150 gray, which sits between DARK_GRAY (64) and GRAY (128) on one side
		// and the etch grays on the other.
		setColor(GraphicConstant.OUT_OF_FOCUS, new Color(150, 150, 150));

		setColor(GraphicConstant.GRID, new Color(204, 204, 255));
	}

	/**
	 * Function that returns the color determined by an GraphicConstant.
	 * 
	 * @param type
	 *            The GraphicConstant
	 * @return Color
	 *            The Color
	 */
	public static synchronized Color getColor(Object type)
	{
		// Returns null for any key that has no mapping. Keys are not limited to GraphicConstant,
		// because the table is keyed by Object.
		return colorTable.get(type);
	}

	/**
	 * Function that stores GraphicConstant
	 * 
	 * @param type
	 *            The GraphicConstant
	 * @param color
	 *            The Color
	 */
	public static synchronized void setColor(Object type, Color color)
	{
		// Hashtable rejects null keys and null colors with a NullPointerException.
		colorTable.put(type, color);
	}
}
