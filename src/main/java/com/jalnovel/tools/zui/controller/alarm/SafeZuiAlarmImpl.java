package com.jalnovel.tools.zui.controller.alarm;

import com.jalnovel.tools.zui.controller.ViewType;
import com.jalnovel.tools.zui.controller.ZuiAlarmI;
import com.jalnovel.tools.zui.data.ZuiException;
import com.jalnovel.tools.zui.data.ZuiStatus;
import com.jalnovel.tools.zui.engine.ZuiLogger;
import com.jalnovel.tools.zui.engine.alarms.AlarmCount;
import com.jalnovel.tools.zui.lib.GenericModuleId;

/**
 * @see ZuiAlarmI For Javadoc
 * 
 */
public class SafeZuiAlarmImpl implements ZuiAlarmI {

    /**
     * Every call is delegated here; this wrapper adds only exception handling, so the behaviour of
     * each operation comes from this inner implementation.
     */
    private final ZuiAlarmI innerImpl;

    /**
     * Constructs a new SafeZuiAlarmImpl which will make sure the API never throws an exception to the user. Instead a
     * suggestion status is given back if there is an exception.
     * 
     * @param innerImpl
     *            The inner implementation of the this API, must be non-null
     */
    public SafeZuiAlarmImpl(ZuiAlarmI innerImpl) {
        // Not checked for null here, so a null inner implementation only shows up later, as a
        // NullPointerException caught and logged on every call.
        this.innerImpl = innerImpl;
    }

    /**
     * Each ZuiStatus method follows one pattern: a ZuiException is logged at the level it suggests
     * and its own status is returned, while any other runtime exception is logged as an error and
     * reported as OPERATION_FAILED.
     */
    @Override
    public ZuiStatus clearAlarm(GenericModuleId id) {
        // The ZuiException catch has to come before the RuntimeException catch; the more specific
        // handler must be reached first so its suggested status is kept.
        try {
            return innerImpl.clearAlarm(id);
        } catch (ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
            return e.getStatus();
        } catch (RuntimeException e) {
            ZuiLogger.error(e);
            // No way to know how to handle yet.
            return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
        }
    }

    @Override
    public ZuiStatus clearAlarm(ViewType type) {
        try {
            return innerImpl.clearAlarm(type);
        } catch (ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
            return e.getStatus();
        } catch (RuntimeException e) {
            ZuiLogger.error(e);
            // No way to know how to handle yet.
            return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
        }
    }

    @Override
    public ZuiStatus clearAllAlarms() {
        try {
            return innerImpl.clearAllAlarms();
        } catch (ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
            return e.getStatus();
        } catch (RuntimeException e) {
            ZuiLogger.error(e);
            // No way to know how to handle yet.
            return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
        }
    }

    /**
     * With no return value, a failure here is visible only in the log; the caller cannot tell that
     * the display setting did not change.
     */
    @Override
    public void setAlarmDisplay(boolean display) {
        try {
            innerImpl.setAlarmDisplay(display);
        } catch (ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
        } catch (RuntimeException e) {
            ZuiLogger.error(e);
        }
    }

    /**
     * On failure this reports false, so callers cannot tell "alarms hidden" apart from "query
     * failed".
     */
    @Override
    public boolean isAlarmDisplayed() {
        try {
            return innerImpl.isAlarmDisplayed();
        } catch (ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
            return false;
        } catch (RuntimeException e) {
            ZuiLogger.error(e);
            return false;
        }
    }

    /**
     * Runtime exceptions are logged through log with an explicit ERROR type here, while the
     * earlier methods call error; both paths report OPERATION_FAILED.
     */
    @Override
    public ZuiStatus init() {
        try {
            return innerImpl.init();
        } catch (ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
            return e.getStatus();
        } catch (RuntimeException e) {
            ZuiLogger.log(e, ZuiLogger.LogType.ERROR);
            // No way to know how to handle yet.
            return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
        }
    }

    @Override
    public ZuiStatus dispose() {
        try {
            return innerImpl.dispose();
        } catch (ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
            return e.getStatus();
        } catch (RuntimeException e) {
            ZuiLogger.log(e, ZuiLogger.LogType.ERROR);
            // No way to know how to handle yet.
            return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
        }
    }

    @Override
    public ZuiStatus setAlarmCount(GenericModuleId id, AlarmCount count) {
        try {
            return innerImpl.setAlarmCount(id, count);
        } catch (ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
            return e.getStatus();
        } catch (RuntimeException e) {
            ZuiLogger.log(e, ZuiLogger.LogType.ERROR);
            // No way to know how to handle yet.
            return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
        }
    }

    @Override
    public ZuiStatus setDeltaAlarmCount(GenericModuleId id, AlarmCount count) {
        try {
            return innerImpl.setDeltaAlarmCount(id, count);
        } catch (ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
            return e.getStatus();
        } catch (RuntimeException e) {
            ZuiLogger.log(e, ZuiLogger.LogType.ERROR);
            // No way to know how to handle yet.
            return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
        }
    }

    /**
     * On failure null is returned instead of a count, so callers must check the result for null
     * before using it.
     */
    @Override
    public AlarmCount getTotalAlarmCount(GenericModuleId id) {
        try {
            return innerImpl.getTotalAlarmCount(id);
        } catch (ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
            return null;
        } catch (RuntimeException e) {
            ZuiLogger.log(e, ZuiLogger.LogType.ERROR);
            // No way to know how to handle yet.
            return null;
        }
    }

    /**
     * As with the total count, null on failure means callers must null-check the result.
     */
    @Override
    public AlarmCount getDeltaAlarmCount(GenericModuleId id) {
        try {
            return innerImpl.getDeltaAlarmCount(id);
        } catch (ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
            return null;
        } catch (RuntimeException e) {
            ZuiLogger.log(e, ZuiLogger.LogType.ERROR);
            // No way to know how to handle yet.
            return null;
        }
    }
}
