package com.jalnovel.tools.zui.controller.event;

import com.jalnovel.tools.zui.controller.ViewType;
import com.jalnovel.tools.zui.controller.ZuiEventServicesI;
import com.jalnovel.tools.zui.controller.ZuiListenerI;
import com.jalnovel.tools.zui.data.ZuiException;
import com.jalnovel.tools.zui.data.ZuiStatus;
import com.jalnovel.tools.zui.engine.ZuiLogger;
import com.jalnovel.tools.zui.lib.GenericModuleId;

import java.util.ArrayList;
import java.util.List;

/**
 * Given an implementation of the API, this wrapper will make sure the implementation can never throw an exception or
 * runtime exception to the user.
 * <p>
 * For JavaDoc see {@link ZuiEventServicesI} API
 * 
 * @see ZuiEventServicesI
 * 
 */
public class SafeZuiEventServicesImpl implements ZuiEventServicesI {

    /**
     * The inner wrapped implementation
     */
    public final ZuiEventServicesI innerImpl;

    /**
     * Constructs a new SafeZuiEventServicesImpl which will make sure the API never throws an exception to the user.
     * Instead a suggestion status is given back if there is an exception.
     * 
     * @param innerImpl
     *            The inner implementation of the this API
     */
    public SafeZuiEventServicesImpl(ZuiEventServicesI innerImpl) {
        // Kept in a public final field, so callers can reach the unwrapped implementation and get
        // around the exception handling.
        this.innerImpl = innerImpl;
    }

    /**
     * The registration methods return nothing, so a failed register or deregister is reported only
     * through the log.
     */
    @Override
    public void register(ZuiListenerI listener) {
        try {
            innerImpl.register(listener);
        } catch (ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
        } catch (RuntimeException e) {
            ZuiLogger.error(e);
        }
    }

    @Override
    public void deregister(ZuiListenerI listener) {
        try {
            innerImpl.deregister(listener);
        } catch (ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
        } catch (RuntimeException e) {
            ZuiLogger.error(e);
        }
    }

    @Override
    public void register(ViewType type, ZuiListenerI listener) {
        try {
            innerImpl.register(type, listener);
        } catch (ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
        } catch (RuntimeException e) {
            ZuiLogger.error(e);
        }
    }

    @Override
    public void deregister(ViewType type, ZuiListenerI listener) {
        try {
            innerImpl.deregister(type, listener);
        } catch (ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
        } catch (RuntimeException e) {
            ZuiLogger.error(e);
        }
    }

    @Override
    public void register(GenericModuleId id, ZuiListenerI listener) {
        try {
            innerImpl.register(id, listener);
        } catch (ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
        } catch (RuntimeException e) {
            ZuiLogger.error(e);
        }
    }

    @Override
    public void deregister(GenericModuleId id, ZuiListenerI listener) {
        try {
            innerImpl.deregister(id, listener);
        } catch (ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
        } catch (RuntimeException e) {
            ZuiLogger.error(e);
        }
    }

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

    /**
     * On failure an empty new list is returned rather than null, so callers can iterate the result
     * without a null check.
     */
    @Override
    public List<ZuiListenerI> getViewListenerList(ViewType type) {
        try {
            return innerImpl.getViewListenerList(type);
        } catch (ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
            return new ArrayList<ZuiListenerI>();
        } catch (RuntimeException e) {
            ZuiLogger.log(e, ZuiLogger.LogType.ERROR);
            // No way to know how to handle yet.
            return new ArrayList<ZuiListenerI>();
        }
    }
}
