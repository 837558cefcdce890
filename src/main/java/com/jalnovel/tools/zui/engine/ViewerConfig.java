package com.jalnovel.tools.zui.engine;

import java.awt.Color;

/**
 * This class provides a holding place for Viewer attributes that are "global" and can be applied once.
 *
 */
public class ViewerConfig {
    /**
     * The starting size used for the preferred size and for the first bounds of the layered
     * panels.
     */
    public static final int PREFERRED_WIDTH = 400;

    public static final int PREFERRED_HEIGHT = 300;

    public static final Color VIEWER_BACKGROUND = Color.WHITE;

    public static final Color TITLE_BACKGROUND = Color.DARK_GRAY;

    public static final Color TITLE_FOREGROUND = Color.WHITE;

}
