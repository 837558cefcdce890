package com.jalnovel.tools.zui.controller.widget;

import com.jalnovel.tools.zui.controller.ZuiControllerI;
import com.jalnovel.tools.zui.controller.module.GenericModuleRepositoryI;
import com.jalnovel.tools.zui.engine.ZuiLogger;
import com.jalnovel.tools.zui.engine.ZuiUtils;
import com.jalnovel.tools.zui.engine.linking.LinkListener;
import com.jalnovel.tools.zui.engine.visualelements.VisualObject;
import com.jalnovel.tools.zui.lib.GenericModule;
import com.jalnovel.tools.zui.lib.GenericModuleId;

/**
 * Adapts raw visual-object link events into module-id callbacks. A controller must be bound before
 * link events arrive, or both ids passed on will be null.
 */
public abstract class ZuiLinkListener implements LinkListener {

    private ZuiControllerI controller = null;

    /**
     * Sets the controller that this link listener should be bound to. This is
     * called automatically when this class is registered through the ZUI API.
     *
     * @param controller
     *            The controller that this link listener should be bound to.
     */
    public void setController(ZuiControllerI controller) {
        this.controller = controller;
    }

    /**
     * Converts both linked visual objects to module ids and forwards them to
     * zuiLinkOccurred.
     */
    public final void linkOccurred(VisualObject object1, VisualObject object2) {
        // Each object is resolved independently, so one side may be null while the other resolves.
        zuiLinkOccurred(convertVisualObjectToGenericModuleId(object1), convertVisualObjectToGenericModuleId(object2));
    }

    /**
     * Override and implement the desired functionality here.
     *
     * @param host1
     *            The host of the first component that was linked, null if the
     *            module id of the module is not known
     * @param host2
     *            The host of the second component that was linked, null if the
     *            module id of the module is not known
     */
    public abstract void zuiLinkOccurred(GenericModuleId host1, GenericModuleId host2);

    /**
     * This uses the same lookup rules as ZuiAbstractAction: null is returned for a null object, an
     * unbound controller, or an object that no module owns, and the first matching module wins.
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
                    // The module id string is split on "-" into its parts, and the linked object's
                    // id is attached as the sub-component.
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
}
