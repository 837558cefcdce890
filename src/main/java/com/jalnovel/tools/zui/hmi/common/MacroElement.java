/*
 * Gives a module the same picture in both its internal and external views: each call builds a
 * fresh 3D MacroElementGraphics for the view type and draws it at the module's master coordinate,
 * labelled with the module's id string.
 */
package com.jalnovel.tools.zui.hmi.common;

import com.jalnovel.tools.zui.controller.ViewType;
import com.jalnovel.tools.zui.engine.visualelements.VisualObject;
import com.jalnovel.tools.zui.hmi.common.graphics.MacroElementGraphics;
import com.jalnovel.tools.zui.lib.GenericModule;

import java.util.List;

public class MacroElement extends GenericModule {

    public MacroElement(ViewType viewType, String[] colorScheme) {
        super(viewType, colorScheme);
    }

    @Override
    public List<VisualObject> getInternalGraphics() {
        return getExternalGraphics();
    }

    @Override
    public List<VisualObject> getExternalGraphics() {
        MacroElementGraphics graphics = new MacroElementGraphics(viewType, true);
        return graphics.getGraphics(getId().getIdString(), masterCoordinate.getX(), masterCoordinate.getY());
    }
}
