package com.jalnovel.tools.zui.engine;

/**
 * This interface contains some static variables that are used at global debug
 * levels.
 * 
 */
public interface GraphicsDebugInterface
{
	/**
	 * This variable enables the Selection Debug level.
	 */
	final static boolean SELECTION_DEBUG = false;

	/**
	 * This variable enables the Zoom Debug level.
	 */
	final static boolean ZOOM_DEBUG = false;

}
