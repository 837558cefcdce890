package com.jalnovel.tools.zui.controller.widget;

import com.jalnovel.tools.zui.controller.ZuiControllerI;
import com.jalnovel.tools.zui.controller.module.GenericModuleRepositoryI;
import com.jalnovel.tools.zui.data.ZuiActionEvent;
import com.jalnovel.tools.zui.engine.VisualAction;
import com.jalnovel.tools.zui.engine.ZuiLogger;
import com.jalnovel.tools.zui.engine.ZuiUtils;
import com.jalnovel.tools.zui.engine.visualelements.VisualObject;
import com.jalnovel.tools.zui.lib.GenericModule;
import com.jalnovel.tools.zui.lib.GenericModuleId;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

/**
 * Object that is designed to receive action events. Actions can be added to
 * visual elements or to the view directly. Extend this class to create custom
 * action events.
 */
public abstract class ZuiAbstractAction extends VisualAction {

    /**
     * This field stays null until setController is called. Until then, every lookup of a target's
     * module logs an error and yields a null module id.
     */
    private ZuiControllerI controller = null;

    /**
     * Creates a new action with no label or icon.
     */
    public ZuiAbstractAction() {
        super();
    }

    /**
     * Creates a new action with the specified label.
     *
     * @param label
     *            The visual label of the item for this action
     */
    public ZuiAbstractAction(String label) {
        super(label);
    }

    /**
     * Creates a new action with the specified label and icon.
     *
     * @param label
     *            The label of the icon for this action
     * @param icon
     *            The visual icon of the action
     */
    public ZuiAbstractAction(String label, Icon icon) {
        super(label, icon);
    }

    /**
     * Sets the controller that can process this action.
     *
     * @param controller
     *            Controller that this action should be bound to.
     */
    public void setController(ZuiControllerI controller) {
        this.controller = controller;
    }

    /**
     * Returns null when the object is null, when no controller is bound, or when no module owns
     * the object. In the last two cases an error is logged as well.
     */
    private GenericModuleId convertVisualObjectToGenericModuleId(VisualObject object) {
        if (object != null) {

            if (controller == null) {
                ZuiLogger.error("Unable to performObject lookup with a null controller");
                return null;
            }
            // Look for the module that contains the subComponent
            for (GenericModule module : ZuiUtils.cleanListOfNulls(((GenericModuleRepositoryI) controller.getZuiModuleI()).getAllModules(),
                    true)) {
                if (module.getSubComponent(object.getId()) != null) {
                    // The owning module's id string is split on "-" and combined with the object's
                    // own id. For example, "a-b" becomes {"a","b"} plus the object id.
                    String[] idList = module.getId().getIdString().split("-");
                    return new GenericModuleId(idList, object.getId());
                }
            }
            ZuiLogger.error("Could no find the specified object");

            return null;
        } else {
            return null;
        }
    }

    /**
     * Declared final so that subclasses cannot bypass the id translation. Even when the id is
     * null, the event is still delivered with a null module id.
     */
    @Override
    public final void visualActionPerformed(final VisualObject target, final ActionEvent e) {
        GenericModuleId genericModuleId = convertVisualObjectToGenericModuleId(target);
        zuiActionPerformed(new ZuiActionEvent(genericModuleId, e));
    }

    /**
     * Override and implement this method to create a custom action.
     *
     * @param e
     *            The event to process
     */
    public abstract void zuiActionPerformed(ZuiActionEvent e);
}
