/*
 * Keeps context-menu actions at two levels. View-wide menus live in a map from ViewType to an
 * ordered list. Module menus are stored on the VisualObject subcomponent that getSubComponent
 * resolves from a GenericModuleId. A null element in either place stands for a separator. After
 * init registers this object as the canvas action holder, the canvas can read the list for the
 * controller's current view through getVisualActions. Actions and link listeners get the
 * controller bound as they are added, which lets them map clicked objects back to module ids.
 * Invalid input is thrown as a ZuiException by the check helpers rather than returned.
 */
package com.jalnovel.tools.zui.controller.widget;

import com.jalnovel.tools.zui.controller.ApiHelper;
import com.jalnovel.tools.zui.controller.ViewType;
import com.jalnovel.tools.zui.controller.ZuiController;
import com.jalnovel.tools.zui.controller.ZuiWidgetI;
import com.jalnovel.tools.zui.data.ZuiException;
import com.jalnovel.tools.zui.data.ZuiStatus;
import com.jalnovel.tools.zui.data.ZuiStatus.StatusType;
import com.jalnovel.tools.zui.engine.GlobalVisualActionHolder;
import com.jalnovel.tools.zui.engine.Id;
import com.jalnovel.tools.zui.engine.VisualAction;
import com.jalnovel.tools.zui.engine.ZuiLogger;
import com.jalnovel.tools.zui.engine.ZuiLogger.LogType;
import com.jalnovel.tools.zui.engine.visualelements.VisualObject;
import com.jalnovel.tools.zui.lib.GenericModuleId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZuiWidgetImpl extends ApiHelper implements ZuiWidgetI, GlobalVisualActionHolder {

    /**
     * Each view keeps its actions in insertion order. Null entries are separators, which
     * appendActionMenuSeparator adds and setActionMenuItems keeps.
     */
    private Map<ViewType, List<ZuiAbstractAction>> viewActionMap;

    public ZuiWidgetImpl(ZuiController controller) {
        super(controller);
        viewActionMap = new HashMap<ViewType, List<ZuiAbstractAction>>();
    }

    /**
     * Rejects only a null or zero-length array, with a WARN-level exception carrying
     * OPERATION_FAILED_INVALID_INPUT. Null elements inside a non-empty array pass this check.
     */
    protected void checkActions(ZuiAbstractAction... actions) {
        if (actions == null || actions.length == 0) {
            throw new ZuiException("No actions specified, nothing done", LogType.WARN, new ZuiStatus(
                    StatusType.OPERATION_FAILED_INVALID_INPUT));
        }
    }

    /**
     * Copies into a new ArrayList so the stored menu can grow and shrink through append and
     * remove. Later writes to the caller's array do not change it.
     */
    private List<ZuiAbstractAction> arrayToList(ZuiAbstractAction[] actions) {
        checkActions(actions);

        List<ZuiAbstractAction> actionList = new ArrayList<ZuiAbstractAction>();
        for (ZuiAbstractAction action : actions) {
            actionList.add(action);
        }
        return actionList;
    }

    @Override
    public ZuiStatus setActionMenuItems(ViewType view, ZuiAbstractAction... actions) {
        ViewType viewType = checkViewType(view);
        checkActions(actions);
        List<ZuiAbstractAction> actionList = arrayToList(actions);
        for (ZuiAbstractAction action : actionList) {
            // Null entries stay in the stored list as separators; the controller is bound only to
            // real actions.
            if (action != null) {
                action.setController(controller);
            }
        }
        // Replaces any earlier menu for this view as a whole, rather than merging into it.
        viewActionMap.put(viewType, actionList);
        return getSuccessStatus();
    }

    @Override
    public ZuiStatus setActionMenuItems(ViewType view, GenericModuleId modId,
            ZuiAbstractAction... actions) {
        // The view argument is not used in this overload; the module's subcomponent alone holds
        // the actions.
        checkGenericModuleIdForNull(modId);
        checkActions(actions);

        VisualObject subComponent = getSubComponent(modId);
        // Clearing first makes this a replace. Unlike the view-level setter, nulls are skipped
        // with a warning, so no separators are stored here.
        subComponent.clearActions();
        for (ZuiAbstractAction action : actions) {
            if (action != null) {
                action.setController(controller);
                subComponent.addAction(action);
            } else {
                ZuiLogger.warn("Null action found in action list");
            }
        }
        return getSuccessStatus();
    }

    @Override
    public ZuiStatus removeAllActionMenuItems(ViewType view) {
        ViewType viewType = checkViewType(view);
        ZuiStatus status;
        // Map.remove returns null when the view had no menu. For example, a second call in a row
        // finds nothing and reports TARGET_NOT_FOUND.
        if (viewActionMap.remove(viewType) == null) {
            status = new ZuiStatus(StatusType.OPERATION_FAILED_TARGET_NOT_FOUND);
        } else {
            status = getSuccessStatus();
        }
        
        return status;
    }

    @Override
    public ZuiStatus removeAllActionMenuItems(ViewType view, GenericModuleId modId) {
        checkGenericModuleIdForNull(modId);
        // Clearing an already empty subcomponent still reports success; only a failed module
        // lookup stops it.
        getSubComponent(modId).clearActions();
        return getSuccessStatus();
    }

    @Override
    public ZuiStatus appendActionMenuItem(ViewType view, ZuiAbstractAction action) {
        ViewType viewType = checkViewType(view);
        checkActions(action);
        action.setController(controller);
        List<ZuiAbstractAction> currentActions = viewActionMap.get(viewType);
        // The list is created on first use, so appending to a view that has no menu yet starts a
        // new one.
        if (currentActions == null) {
            currentActions = new ArrayList<ZuiAbstractAction>();
            viewActionMap.put(viewType, currentActions);
        }
        currentActions.add(action);
        return getSuccessStatus();
    }

    public ZuiStatus appendActionMenuItem(ViewType view, GenericModuleId modId, ZuiAbstractAction action) {
        checkGenericModuleIdForNull(modId);
        checkActions(action);
        action.setController(controller);
        getSubComponent(modId).addAction(action);
        return getSuccessStatus();
    }

    @Override
    public ZuiStatus appendActionMenuSeparator(ViewType view) {
        ViewType viewType = checkViewType(view);
        List<ZuiAbstractAction> currentActions = viewActionMap.get(viewType);
        if (currentActions == null) {
            currentActions = new ArrayList<ZuiAbstractAction>();
            viewActionMap.put(viewType, currentActions);
        }
        // The null element is the separator marker that getVisualActions hands to the canvas with
        // the real actions.
        currentActions.add(null);
        return getSuccessStatus();
    }

    public ZuiStatus appendActionMenuSeparator(ViewType view, GenericModuleId modId) {
        // The view is validated here even though only the module's subcomponent is changed.
        checkViewType(view);
        checkGenericModuleIdForNull(modId);
        getSubComponent(modId).addAction(null);
        return getSuccessStatus();
    }

    @Override
    public ZuiStatus removeActionMenuItem(ViewType view, ZuiAbstractAction action) {
        ViewType viewType = checkViewType(view);
        checkActions(action);

        List<ZuiAbstractAction> currentActions = viewActionMap.get(viewType);
        if (currentActions == null) {
            return new ZuiStatus(StatusType.OPERATION_FAILED_TARGET_NOT_FOUND);
        }
        // List.remove drops only the first equal entry. An action appended twice needs two
        // removals, and the second removal still succeeds.
        if (!currentActions.remove(action)) {
            return new ZuiStatus(StatusType.OPERATION_FAILED_TARGET_NOT_FOUND);
        }

        return getSuccessStatus();
    }

    @Override
    public ZuiStatus removeActionMenuItem(ViewType view, GenericModuleId modId,
            ZuiAbstractAction action) {
        checkGenericModuleIdForNull(modId);
        checkActions(action);
        
        // Success depends on the subcomponent's removeAction reporting that the action was
        // present.
        if (!getSubComponent(modId).removeAction(action)) {
            return new ZuiStatus(StatusType.OPERATION_FAILED_TARGET_NOT_FOUND);
        } else {
            return getSuccessStatus();
        }
    }

    @Override
    public ZuiStatus openHudWidget(Id hudMenuEntry) {
        // HUD widgets are not implemented; all three HUD methods return the unsupported status
        // without touching any state.
        return getUnsupportedStatus();
    }

    @Override
    public ZuiStatus openHudWidget(Id controlBar, int x) {
        return getUnsupportedStatus();
    }

    @Override
    public ZuiStatus closeHudWidget(Id controlBar) {
        return getUnsupportedStatus();
    }

    @Override
    public List<VisualAction> getVisualActions() {
        List<VisualAction> actionList = new ArrayList<VisualAction>();
        // The view is read at call time, so the menu follows view switches. The result is a new
        // list, so the canvas cannot change the stored lists, and it is empty when the view has no
        // menu.
        ViewType currentViewType = controller.getCurrentView();
        List<ZuiAbstractAction> actions = viewActionMap.get(currentViewType);
        if (actions != null) {
            for (VisualAction action : actions) {
                actionList.add(action);
            }
        }
        return actionList;
    }

    @Override
    public ZuiStatus init() {
        // Until init runs, the canvas has no reference to this holder, so view-level menus are not
        // supplied.
        getCanvas().setActionHolder(this);
        return getSuccessStatus();
    }

    @Override
    public ZuiStatus dispose() {
        // Only view-level menus are dropped; actions on module subcomponents and registered link
        // listeners stay in place.
        viewActionMap.clear();
        return getSuccessStatus();
    }

    @Override
    public ZuiStatus addZuiLinkListener(ZuiLinkListener listener) {
        checkNull(listener, "Cannot add null listener", LogType.WARN,
                ZuiStatus.StatusType.OPERATION_FAILED_INVALID_INPUT);
        // The controller is bound only after the link manager accepts the listener; a rejection is
        // reported as invalid input.
        if (getCanvas().getLinkManager().addLinkListener(listener)) {
            // Bind the controller to this listener
            listener.setController(controller);
            return getSuccessStatus();
        } else {
            return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED_INVALID_INPUT);
        }
    }

    @Override
    public ZuiStatus removeZuiLinkListener(ZuiLinkListener listener) {
        checkNull(listener, "Cannot remove null listener", LogType.WARN,
                ZuiStatus.StatusType.OPERATION_FAILED_INVALID_INPUT);
        // Removing a listener leaves its controller binding in place.
        if (getCanvas().getLinkManager().removeLinkListener(listener)) {
            return getSuccessStatus();
        } else {
            return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED_INVALID_INPUT);
        }
    }

    /**
     * Specifies whether or not the visual component of a module can be linked
     * to another component, by setting or removing its "linkable" attribute.
     *
     * @param modId
     *            The module to set linkable; must not be null
     * @param linkable
     *            Whether or not the visual components for this module can be
     *            linked.
     */
    @Override
    public ZuiStatus setLinkable(GenericModuleId modId, boolean linkable) {
        checkGenericModuleIdForNull(modId);
        VisualObject subComponent = getSubComponent(modId);
        // Linkable is marked by storing Boolean.TRUE, and unmarked by removing the attribute
        // rather than storing FALSE.
        if (linkable) {
            subComponent.setAttribute("linkable", Boolean.TRUE);
        } else {
            subComponent.removeAttribute("linkable");
        }
        return getSuccessStatus();
    }

}
