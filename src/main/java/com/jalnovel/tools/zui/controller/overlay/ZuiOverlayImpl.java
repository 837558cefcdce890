/*
 * Creates, updates and removes trace overlays and sets tooltips and flags on modules, working
 * through the controller's module interface. A trace is a TraceModule built from a list of module
 * ids. Its connection modules are registered in the view before the trace itself, and on removal
 * they are taken out before the trace. Ids of traces created here are kept in traceIdList, which
 * removeAllTraces and dispose walk. Rejected input is reported by throwing ZuiException with a
 * status, which SafeZuiOverlayImpl turns into a return value.
 */
package com.jalnovel.tools.zui.controller.overlay;

import static com.jalnovel.tools.zui.engine.ZuiLogger.LogType.WARN;

import com.jalnovel.tools.zui.controller.ApiHelper;
import com.jalnovel.tools.zui.controller.ViewType;
import com.jalnovel.tools.zui.controller.ZuiController;
import com.jalnovel.tools.zui.controller.ZuiOverlayI;
import com.jalnovel.tools.zui.controller.module.GenericModuleDelegateI;
import com.jalnovel.tools.zui.controller.module.filters.GenericModuleFilter;
import com.jalnovel.tools.zui.data.ToolTipUpdateMessage;
import com.jalnovel.tools.zui.data.TraceAttributes;
import com.jalnovel.tools.zui.data.ZuiException;
import com.jalnovel.tools.zui.data.ZuiStatus;
import com.jalnovel.tools.zui.data.ZuiStatus.StatusType;
import com.jalnovel.tools.zui.engine.ZuiUtils;
import com.jalnovel.tools.zui.lib.ConnectionModule;
import com.jalnovel.tools.zui.lib.GenericModule;
import com.jalnovel.tools.zui.lib.GenericModuleId;
import com.jalnovel.tools.zui.lib.TraceModule;
import com.jalnovel.tools.zui.lib.TraceModuleId;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * Method implementations for the {@link ZuiOverlayI} interface. These methods will be called via
 * the {@link ZuiController}.
 */
public class ZuiOverlayImpl extends ApiHelper implements ZuiOverlayI {

    /** flag to enable/disable alarm text in tooltips. */
    private boolean toolTipAlarmTextEnabled = true;

    /** A list that will be used to log the trace IDs. */
    private final List<TraceModuleId> traceIdList;

    /**
     * Constructor that takes in a reference to the base structure.
     * 
     * @param controller
     *            the {@link ZuiController}
     */
    public ZuiOverlayImpl(final ZuiController controller) {
        super(controller);
        // Starts empty. trace adds to it, and removeTrace takes an id out again.
        traceIdList = new ArrayList<TraceModuleId>();
    }

    @Override
    public TraceModuleId trace(final ViewType viewType, final GenericModuleId... genericModuleIds) {
        // Defaults chain down: green here, then the STATIC trace type in the next overload.
        return trace(viewType, Color.GREEN, genericModuleIds);
    }

    @Override
    public TraceModuleId trace(final ViewType viewType, final Color traceColor, final GenericModuleId... genericModuleIds) {
        return trace(viewType, traceColor, TraceType.STATIC, genericModuleIds);
    }

    @Override
    public TraceModuleId trace(final ViewType viewType, final Color traceColor, final TraceType traceType, final GenericModuleId... genericModuleIds) {
        // Color and type go into a fresh TraceAttributes attached to the new module before any ids
        // are added.
        final TraceModule tm = new TraceModule(viewType, controller);
        final TraceAttributes attrs = new TraceAttributes();
        attrs.setTraceColor(traceColor);
        attrs.setTraceType(traceType);
        tm.setTraceAttributes(attrs);

        // Null ids are dropped first. Checking the result for null lets the trace still be created
        // and registered when no id array comes back.
        final GenericModuleId[] ids = ZuiUtils.cleanArrayOfNulls(genericModuleIds, true);
        if (ids != null) {
            for (final GenericModuleId genericModuleId : ids) {
                tm.addGenericModule(genericModuleId);
            }
        }
        // The trace's connection modules are added to the view before the trace module itself is
        // added.
        for (final ConnectionModule cm : ZuiUtils.cleanListOfNulls(tm.getTraceConnections(), true)) {
            controller.getZuiModuleI().add(viewType, cm);
        }
        controller.getZuiModuleI().add(viewType, tm);
        // Recording the id is what lets removeAllTraces and dispose find this trace later. Traces
        // added to the module interface by other routes are not in this list.
        traceIdList.add(tm.getTraceModuleId());
        return tm.getTraceModuleId();
    }

    @Override
    public ZuiStatus removeTrace(final TraceModuleId moduleId) {
        checkGenericModuleIdForNull(moduleId);

        try {
            // The cast fails with ClassCastException when the id names a module that is not a
            // trace. That is rethrown below as a ZuiException with OPERATION_FAILED_INVALID_INPUT.
            final TraceModule tm = (TraceModule) getGenericModuleFromRepository(moduleId);
            for (final ConnectionModule cm : ZuiUtils.cleanListOfNulls(tm.getTraceConnections(), true)) {
                // Connections are removed by their own ids before the trace module, in the reverse
                // of the order trace added them.
                controller.getZuiModuleI().remove(cm.getId());
            }
            controller.getZuiModuleI().remove(moduleId);
            // Removing an id that is not in the list leaves the list unchanged.
            traceIdList.remove(moduleId);
        } catch (final ClassCastException e) {
            throw new ZuiException("Attempting to remove a non trace object, nothing done", WARN,
                    new ZuiStatus(StatusType.OPERATION_FAILED_INVALID_INPUT));
        }
        return getSuccessStatus();
    }

    @Override
    public ZuiStatus removeTraces(final ViewType viewType) {
        checkViewType(viewType);

        final GenericModuleFilter fil = new GenericModuleFilter();
        fil.setMyView(viewType);
        fil.setMyType(TraceModule.class);

        // totalSuccesses starts at 1 and is ANDed, so it stays 1 only if every removal succeeded,
        // and also when none were found. totalFailures starts at 0 and is ORed, so it becomes 1
        // once any removal succeeds. For results of success, failure, success: the AND gives 0 and
        // the OR gives 1, so the result is PARTIALLY_SUCCESSFUL. A ZuiException from removeTrace
        // is not caught here and ends the loop.
        int totalSuccesses = 1;
        int totalFailures = 0;
        for (final GenericModuleId tmi : ZuiUtils.cleanListOfNulls(controller.getZuiModuleI().getGenericModuleIds(fil), true)) {
            // The filter picks trace modules, and the instanceof check guards the cast to
            // TraceModuleId.
            if (tmi instanceof TraceModuleId) {
                final ZuiStatus status = removeTrace((TraceModuleId) tmi);
                int thisSuccess = 0;
                if (status != null && status.isSuccess()) {
                    thisSuccess = 1;
                }
                totalSuccesses &= thisSuccess;
                totalFailures |= thisSuccess; // essentially if one is successful
            }
        }

        // Success when every removal succeeded or there was nothing to remove. Partial when at
        // least one succeeded. Otherwise failure.
        if (totalSuccesses == 1) {
            return getSuccessStatus();
        }
        if (totalFailures == 1) {
            return new ZuiStatus(StatusType.OPERATION_PARTIALLY_SUCCESSFUL);
        }
        return new ZuiStatus(StatusType.OPERATION_FAILED);
    }

    @Override
    public ZuiStatus removeAllTraces() {
        // Each recorded id is removed in turn. The individual statuses are not looked at, and
        // success is returned once the loop ends.
        for (final TraceModuleId tmi : ZuiUtils.cleanListOfNulls(traceIdList, true)) {
            removeTrace(tmi);
        }
        return getSuccessStatus();
    }

    @Override
    public ZuiStatus setTraceAttributes(final TraceModuleId moduleId, final TraceAttributes attrs) {
        checkGenericModuleIdForNull(moduleId);
        // Null attributes are reported through checkNull at WARN level with
        // OPERATION_FAILED_INVALID_INPUT.
        checkNull(attrs, "Null attributes, nothing done", WARN, StatusType.OPERATION_FAILED_INVALID_INPUT);

        try {
            final TraceModule tm = (TraceModule) getGenericModuleFromRepository(moduleId);
            // A lookup that finds nothing is reported as OPERATION_FAILED_TARGET_NOT_FOUND, while
            // a module of the wrong kind is caught as a cast failure below.
            checkNull(tm, "TraceModule " + moduleId + " could not be found", WARN,
                    StatusType.OPERATION_FAILED_TARGET_NOT_FOUND);

            tm.setTraceAttributes(attrs);
        } catch (final ClassCastException e) {
            throw new ZuiException("Attempting to set attributes of a non trace object, nothing done", WARN,
                    new ZuiStatus(StatusType.OPERATION_FAILED_INVALID_INPUT));
        }

        return getSuccessStatus();
    }

    @Override
    public ZuiStatus setLoa(final ViewType viewType, final GenericModuleId moduleId, final boolean loa) {
        checkGenericModuleIdForNull(moduleId);
        final GenericModule genericModule = getGenericModuleFromRepository(moduleId);
        // The flag is set on whatever module the id names, trace or not.
        genericModule.setLoa(loa);
        return getSuccessStatus();
    }

    @Override
    public ZuiStatus setTooltip(final ViewType viewType, final GenericModuleId moduleId, final ToolTipUpdateMessage message) {
        checkGenericModuleIdForNull(moduleId);
        checkNull(message, "ToolTipUpdateMessage cannot be null, nothing done", WARN, StatusType.OPERATION_FAILED_INVALID_INPUT);
        // The tooltip is set on the sub-component for the module id, after both the id and the
        // message have been checked.
        getSubComponent(moduleId).setToolTip(message);

        return getSuccessStatus();
    }

    @Override
    public ZuiStatus clearTooltip(final ViewType viewType, final GenericModuleId moduleId) {
        // Clearing means setting the sub-component's tooltip to null.
        getSubComponent(moduleId).setToolTip(null);
        return getSuccessStatus();
    }

    @Override
    public ZuiStatus setTooltipAlarmText(final boolean showAlarmText) {
        // Only the flag is stored here. It starts true and is read back by
        // isToolTipAlarmTextEnabled.
        toolTipAlarmTextEnabled = showAlarmText;
        return getSuccessStatus();
    }

    @Override
    public boolean isToolTipAlarmTextEnabled() {
        return toolTipAlarmTextEnabled;
    }

    @Override
    public ZuiStatus init() {
        // currently nothing needs to be done for this interface to be prepared
        return getSuccessStatus();
    }

    @Override
    public ZuiStatus setTraceVisibility(final TraceModuleId moduleId, final boolean visible) {
        checkGenericModuleIdForNull(moduleId);
        // Visibility goes through the module's delegate, and the delegate's own status is
        // returned.
        final GenericModuleDelegateI gmd = controller.getZuiModuleI().getDelegate(moduleId);
        if (gmd != null) {
            return gmd.setVisible(visible);
        }

        // A missing delegate gives TARGET_NOT_FOUND as a returned status rather than a thrown
        // exception.
        return new ZuiStatus(StatusType.OPERATION_FAILED_TARGET_NOT_FOUND);
    }

    @Override
    public ZuiStatus dispose() {
        // Disposal removes only the traces recorded in traceIdList.
        this.removeAllTraces();
        return getSuccessStatus();
    }

    @Override
    public TraceAttributes getTraceAttributes(final TraceModuleId moduleId) {

        final GenericModule module = getGenericModuleFromRepository(moduleId);
        // The instanceof check is false both for a null lookup result and for a module that is not
        // a trace. Both cases fall through to the ZuiException with
        // OPERATION_FAILED_INVALID_INPUT.
        if (module instanceof TraceModule) {
            return ((TraceModule) module).getTraceAttributes();
        }

        throw new ZuiException("Could not find associated ConnectionModule, returning null", WARN,
                new ZuiStatus(StatusType.OPERATION_FAILED_INVALID_INPUT));
    }

}
