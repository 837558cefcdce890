package com.jalnovel.tools.zui.engine;

import java.awt.Component;

/**
 * <p>Interface that any VisualElement that needs tool tips has to implement.</p>
 *
 */
public interface ToolTipInfoI {
    /**
     * Implementers return the AWT Component that tool tips are shown for.
     */
    public Component getComponent();
}
