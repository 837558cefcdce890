/*
 * Applies alarm state to modules in the ZUI. Per-module calls resolve the module id to its
 * graphical sub-component through ApiHelper and read or write its total and delta alarm counts
 * there. Clearing an alarm resets only the delta count and leaves the total in place. The alarm
 * display setting keeps the canvas alarm tooltip flag and the viewer's alarm visibility in step.
 */
package com.jalnovel.tools.zui.controller.alarm;

import com.jalnovel.tools.zui.controller.ApiHelper;
import com.jalnovel.tools.zui.controller.ViewType;
import com.jalnovel.tools.zui.controller.ZuiAlarmI;
import com.jalnovel.tools.zui.controller.ZuiController;
import com.jalnovel.tools.zui.data.ZuiStatus;
import com.jalnovel.tools.zui.engine.ZuiLogger;
import com.jalnovel.tools.zui.engine.ZuiUtils;
import com.jalnovel.tools.zui.engine.alarms.AlarmCount;
import com.jalnovel.tools.zui.engine.visualelements.VisualObject;
import com.jalnovel.tools.zui.lib.GenericModule;
import com.jalnovel.tools.zui.lib.GenericModuleId;

/**
 * Implements-part of {@link ZuiController} API
 * <p>
 * For JavaDoc see {@link ZuiAlarmI} API
 * 
 * @see ZuiAlarmI
 * 
 */
public class ZuiAlarmImpl extends ApiHelper implements ZuiAlarmI {

    /**
     * Consructs a ZuiAlarm Impl which allows to apply the alarm state on modules in the ZUI
     * 
     * @param controller
     *            The inner controller, must be non-null
     */
    public ZuiAlarmImpl(ZuiController controller) {
        super(controller);
    }

    public ZuiStatus clearAlarm(GenericModuleId id) {
        // A clear Alarm is simply removing the delta alarm
        getSubComponent(id).clearDeltaCount();
        return getSuccessStatus();
    }

    public ZuiStatus clearAlarm(ViewType type) {
        ViewType checkedType = checkViewType(type);

        // Resets the delta count on each graphic of each module the repository lists for the
        // checked view type; an empty view is not an error and still reports success.
        for (GenericModule zuiChild : ZuiUtils.cleanListOfNulls(getGenericModuleRepository().getModules(checkedType),
                true)) {
            for (VisualObject visualObject : ZuiUtils.cleanListOfNulls(zuiChild.getAllGraphics(), true)) {
                if (visualObject != null) {
                    visualObject.clearDeltaCount();
                } else {
                    ZuiLogger.warn("Null visualObject found under" + zuiChild.getId());
                }
            }
        }
        return getSuccessStatus();
    }

    public ZuiStatus clearAllAlarms() {
        // Runs the per-view clear over the controller's view list, ignores the statuses it
        // returns, and reports success once the loop ends.
        for (ViewType type : ZuiUtils.cleanListOfNulls(controller.getViewTypeList(), true)) {
            if (type != null)
                clearAlarm(type);
            else {
                ZuiLogger.warn("Null ViewType found in ViewType list");
            }
        }
        return getSuccessStatus();
    }

    public void setAlarmDisplay(boolean display) {

        // The comparison skips the viewer update and refresh when nothing changes; for example,
        // setAlarmDisplay(true) while the tooltip is already visible does nothing.
        if (display != getCanvas().isAlarmToolTipVisible()) {
            getCanvas().setAlarmToolTipVisible(display);
            controller.getViewer().setAlarmsVisible(display);
            controller.refreshView();
        }
    }

    public boolean isAlarmDisplayed() {
        return getCanvas().isAlarmToolTipVisible();
    }

    /**
     * Init and dispose do no work here and only return the success status.
     */
    public ZuiStatus init() {
        return getSuccessStatus();
    }

    public ZuiStatus dispose() {
        return getSuccessStatus();
    }

    public ZuiStatus setAlarmCount(GenericModuleId id, AlarmCount count) {
        checkGenericModuleIdForNull(id);
        // This replaces the stored total; the delta is set separately by setDeltaAlarmCount.
        getSubComponent(id).setTotalAlarmCount(count);
        return getSuccessStatus();
    }

    public ZuiStatus setDeltaAlarmCount(GenericModuleId id, AlarmCount count) {
        checkGenericModuleIdForNull(id);
        getSubComponent(id).setDeltaAlarmCount(count);
        return getSuccessStatus();
    }

    public AlarmCount getTotalAlarmCount(GenericModuleId id) {
        return getSubComponent(id).getTotalAlarmCount();
    }

    public AlarmCount getDeltaAlarmCount(GenericModuleId id) {
        return getSubComponent(id).getDeltaAlarmCount();
    }

}
