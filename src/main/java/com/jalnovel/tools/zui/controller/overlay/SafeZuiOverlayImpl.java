/*
 * Guards every overlay call by forwarding it to a wrapped implementation and turning exceptions
 * into return values. A ZuiException is logged at its own suggested log type. Any other
 * RuntimeException is logged as an error. Methods returning a trace id or trace attributes fall
 * back to null, the boolean query falls back to false, and status methods return the exception's
 * carried status for a ZuiException or OPERATION_FAILED otherwise. Callers therefore see failures
 * as values rather than thrown exceptions.
 */
package com.jalnovel.tools.zui.controller.overlay;

import com.jalnovel.tools.zui.controller.ViewType;
import com.jalnovel.tools.zui.controller.ZuiOverlayI;
import com.jalnovel.tools.zui.data.ToolTipUpdateMessage;
import com.jalnovel.tools.zui.data.TraceAttributes;
import com.jalnovel.tools.zui.data.ZuiException;
import com.jalnovel.tools.zui.data.ZuiStatus;
import com.jalnovel.tools.zui.data.ZuiStatus.StatusType;
import com.jalnovel.tools.zui.engine.ZuiLogger;
import com.jalnovel.tools.zui.engine.ZuiLogger.LogType;
import com.jalnovel.tools.zui.lib.GenericModuleId;
import com.jalnovel.tools.zui.lib.TraceModuleId;

import java.awt.Color;

/**
 * Wrapper for {@link ZuiOverlayImpl} that catches all {@link ZuiException} and
 * {@link RuntimeException} exceptions and logs them.
 */
public class SafeZuiOverlayImpl implements ZuiOverlayI {

    /**
     * The wrapped implementation that receives every call, fixed at construction.
     */
    private final ZuiOverlayI innerImpl;

    /**
     * Constructor.
     * 
     * @param innerImpl
     *            inner implementation
     */
    public SafeZuiOverlayImpl(final ZuiOverlayI innerImpl) {
        // The argument is stored without a check. With a null inner, each call would raise a
        // NullPointerException, which the RuntimeException branch logs before returning the
        // method's fallback value.
        this.innerImpl = innerImpl;
    }

    @Override
    public TraceModuleId trace(final ViewType viewType, final GenericModuleId... genericModuleId) {
        // The ZuiException handler comes before the RuntimeException one, so those exceptions keep
        // their own log type (and their status in the status-returning methods).
        try {
            return innerImpl.trace(viewType, genericModuleId);
        } catch (final ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
        } catch (final RuntimeException re) {
            ZuiLogger.error(re);
        }
        // Null is the only failure signal for trace. The caller cannot tell which exception
        // occurred, or whether one occurred at all, without the log.
        return null;
    }

    @Override
    public TraceModuleId trace(final ViewType viewType, final Color traceColor, final GenericModuleId... genericModuleId) {
        try {
            // The colored variant has the same handling, and so does the typed variant below.
            return innerImpl.trace(viewType, traceColor, genericModuleId);
        } catch (final ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
        } catch (final RuntimeException re) {
            ZuiLogger.error(re);
        }
        return null;
    }

    @Override
    public TraceModuleId trace(final ViewType viewType, final Color traceColor, final TraceType traceType,
            final GenericModuleId... genericModuleId) {
        try {
            return innerImpl.trace(viewType, traceColor, traceType, genericModuleId);
        } catch (final ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
        } catch (final RuntimeException re) {
            ZuiLogger.error(re);
        }
        return null;
    }

    @Override
    public ZuiStatus removeTrace(final TraceModuleId moduleId) {
        try {
            // Failures from the inner call are logged and turned into a returned status rather
            // than rethrown.
            return innerImpl.removeTrace(moduleId);
        } catch (final ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
            // Returns the status carried by the exception. For example, when the inner
            // implementation rejects an id that is not a trace, the caller receives
            // OPERATION_FAILED_INVALID_INPUT.
            return e.getStatus();
        } catch (final RuntimeException re) {
            ZuiLogger.error(re);
        }
        // Reached only after a non-Zui RuntimeException, which carries no status of its own, so a
        // generic failure is reported.
        return new ZuiStatus(StatusType.OPERATION_FAILED);
    }

    @Override
    public ZuiStatus removeTraces(final ViewType view) {
        try {
            // Same pattern: the carried status for a ZuiException, OPERATION_FAILED for anything
            // else.
            return innerImpl.removeTraces(view);
        } catch (final ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
            return e.getStatus();
        } catch (final RuntimeException re) {
            ZuiLogger.error(re);
        }
        return new ZuiStatus(StatusType.OPERATION_FAILED);
    }

    @Override
    public ZuiStatus removeAllTraces() {
        try {
            // An exception thrown partway through the inner bulk removal ends that removal here,
            // and its status is what the caller sees.
            return innerImpl.removeAllTraces();
        } catch (final ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
            return e.getStatus();
        } catch (final RuntimeException re) {
            ZuiLogger.error(re);
        }
        return new ZuiStatus(StatusType.OPERATION_FAILED);
    }

    @Override
    public ZuiStatus setTraceAttributes(final TraceModuleId moduleId, final TraceAttributes attrs) {
        try {
            // Handled like the other status methods, including an invalid-input or not-found
            // status coming back from the inner checks.
            return innerImpl.setTraceAttributes(moduleId, attrs);
        } catch (final ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
            return e.getStatus();
        } catch (final RuntimeException re) {
            ZuiLogger.error(re);
        }
        return new ZuiStatus(StatusType.OPERATION_FAILED);
    }

    @Override
    public ZuiStatus setLoa(final ViewType viewType, final GenericModuleId moduleId, final boolean loa) {
        try {
            // Same status handling as the trace methods above.
            return innerImpl.setLoa(viewType, moduleId, loa);
        } catch (final ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
            return e.getStatus();
        } catch (final RuntimeException re) {
            ZuiLogger.error(re);
        }
        return new ZuiStatus(StatusType.OPERATION_FAILED);
    }

    @Override
    public ZuiStatus setTooltip(final ViewType viewType, final GenericModuleId moduleId, final ToolTipUpdateMessage message) {
        try {
            // A null message rejected by the inner implementation comes back here as that
            // exception's status.
            return innerImpl.setTooltip(viewType, moduleId, message);
        } catch (final ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
            return e.getStatus();
        } catch (final RuntimeException re) {
            ZuiLogger.error(re);
        }
        return new ZuiStatus(StatusType.OPERATION_FAILED);
    }

    @Override
    public ZuiStatus clearTooltip(final ViewType viewType, final GenericModuleId moduleId) {
        try {
            // Same status handling for clearing a tooltip.
            return innerImpl.clearTooltip(viewType, moduleId);
        } catch (final ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
            return e.getStatus();
        } catch (final RuntimeException re) {
            ZuiLogger.error(re);
        }
        return new ZuiStatus(StatusType.OPERATION_FAILED);
    }

    @Override
    public ZuiStatus setTooltipAlarmText(final boolean showAlarmText) {
        try {
            // Same status handling for the alarm-text flag setter.
            return innerImpl.setTooltipAlarmText(showAlarmText);
        } catch (final ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
            return e.getStatus();
        } catch (final RuntimeException re) {
            ZuiLogger.error(re);
        }
        return new ZuiStatus(StatusType.OPERATION_FAILED);
    }

    @Override
    public boolean isToolTipAlarmTextEnabled() {
        try {
            // The inner call only reads a flag, but it is guarded the same way as the others.
            return innerImpl.isToolTipAlarmTextEnabled();
        } catch (final ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
        } catch (final RuntimeException re) {
            ZuiLogger.error(re);
        }
        // False is both a real answer and the fallback after an exception, so the two cases look
        // the same to the caller.
        return false;
    }

    @Override
    public ZuiStatus init() {
        try {
            return innerImpl.init();
        } catch (final ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
            return e.getStatus();
        } catch (final RuntimeException re) {
            // From here on, runtime exceptions are logged through log with an explicit ERROR type
            // instead of error(re).
            ZuiLogger.log(re, LogType.ERROR);
        }
        return new ZuiStatus(StatusType.OPERATION_FAILED);
    }

    @Override
    public ZuiStatus setTraceVisibility(final TraceModuleId moduleId, final boolean visible) {
        try {
            // The delegate's own status is passed through on success.
            return innerImpl.setTraceVisibility(moduleId, visible);
        } catch (final ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
            return e.getStatus();
        } catch (final RuntimeException re) {
            ZuiLogger.log(re, LogType.ERROR);
        }
        return new ZuiStatus(StatusType.OPERATION_FAILED);
    }

    @Override
    public ZuiStatus dispose() {
        try {
            // Inner disposal removes traces, so an exception there ends the disposal and yields
            // its status.
            return innerImpl.dispose();
        } catch (final ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
            return e.getStatus();
        } catch (final RuntimeException re) {
            ZuiLogger.log(re, LogType.ERROR);
        }
        return new ZuiStatus(StatusType.OPERATION_FAILED);
    }

    @Override
    public TraceAttributes getTraceAttributes(final TraceModuleId moduleId) {
        try {
            // The inner implementation throws a ZuiException for ids that are not traces, so that
            // case also ends as null here.
            return innerImpl.getTraceAttributes(moduleId);
        } catch (final ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
        } catch (final RuntimeException re) {
            ZuiLogger.log(re, LogType.ERROR);
        }
        // Null is returned after any caught exception.
        return null;
    }

}
