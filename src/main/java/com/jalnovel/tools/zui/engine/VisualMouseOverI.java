package com.jalnovel.tools.zui.engine;

import com.jalnovel.tools.zui.controller.ZuiControllerI;
import com.jalnovel.tools.zui.engine.visualelements.VisualObject;

import java.awt.event.MouseEvent;

/**
 * Action run when the mouse enters or leaves a VisualObject on the canvas.
 */
public interface VisualMouseOverI
{
	/**
	 * Gets both the object and the raw MouseEvent, so the action can read position and modifiers.
	 */
	public void performMouseEnteredAction(VisualObject object, MouseEvent event);

	public void performMouseExitedAction(VisualObject object, MouseEvent event);

	/**
	 * Binds the action to a controller. Actions that do not need one keep this default, which
	 * does nothing.
	 */
	public default void setController(ZuiControllerI controller)
	{
	}
}
