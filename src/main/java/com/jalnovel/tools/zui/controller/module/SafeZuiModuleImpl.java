/*
 * Shields callers of a ZuiModuleI from exceptions by forwarding each operation to one wrapped
 * implementation inside a try block. Any ZuiException or other RuntimeException thrown there is
 * logged and turned into a return value instead of propagating. Status-returning methods give back
 * the exception's own status, or a new OPERATION_FAILED status for other runtime exceptions.
 * Lookups fall back to null, false, an empty list or Orientation.UNKNOWN. The constructor requires
 * the wrapped object to also implement GenericModuleRepositoryI, because the repository methods
 * reach it through a cast; the final wrapped reference is the only state and the wrapper adds no
 * locking of its own.
 */
package com.jalnovel.tools.zui.controller.module;

import com.jalnovel.tools.zui.controller.ViewType;
import com.jalnovel.tools.zui.controller.ZuiModuleI;
import com.jalnovel.tools.zui.controller.module.filters.Filter;
import com.jalnovel.tools.zui.data.ConnectionAttributes;
import com.jalnovel.tools.zui.data.ZuiException;
import com.jalnovel.tools.zui.data.ZuiStatus;
import com.jalnovel.tools.zui.engine.Orientation;
import com.jalnovel.tools.zui.engine.ZuiLogger;
import com.jalnovel.tools.zui.lib.ConnectionModule;
import com.jalnovel.tools.zui.lib.ConnectionModuleId;
import com.jalnovel.tools.zui.lib.Coordinate;
import com.jalnovel.tools.zui.lib.GenericModule;
import com.jalnovel.tools.zui.lib.GenericModuleId;
import com.jalnovel.tools.zui.lib.LayoutManagerI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This class wraps an instance of ZuiModuleI and handles
 * the exceptions it throws.
 */
public class SafeZuiModuleImpl implements ZuiModuleI, GenericModuleRepositoryI {

    /**
     * The inner implementation
     */
    private final ZuiModuleI innerImpl;

    /**
     * Simple constructor
     * @param innerImpl internal implementation
     */
    public SafeZuiModuleImpl(ZuiModuleI innerImpl) {
        // Rejects any inner object that is not also a GenericModuleRepositoryI, because contains,
        // getGenericModule, putGenericModule, removeGenericModule, getModules and getAllModules
        // cast innerImpl to that type. Checking here turns a later ClassCastException into an
        // immediate failure. A null argument also fails this test, since instanceof is false for
        // null, so innerImpl is never null afterwards.
        if (!(innerImpl instanceof GenericModuleRepositoryI)) {
            final StringBuilder builder = new StringBuilder();
            builder.append("The internal implementation of the ");
            builder.append("ZuiModuleI must implement ");
            builder.append("GenericModuleRepositoryI");
            // Unlike the methods below, the constructor does not catch this exception. The
            // ZuiException reaches whoever builds the wrapper, and no instance is created.
            throw new ZuiException(builder.toString());
        }

        // Assigned once and never replaced, so every call on this wrapper reaches the same inner
        // object.
        this.innerImpl = innerImpl;
    }

    /**
     * Adds an module to the ZUI engine under a given view.
     * @param view view under which an item is to be added
     * @param module module to be added
     * @return ZuiStatus that indicates the status of the call.
     */
    @Override
    public ZuiStatus add(ViewType view, GenericModule module) {
        // Every method below follows this pattern. A ZuiException is logged at the level it
        // suggests and its own status is returned, so the caller still sees the specific failure
        // reason. Any other RuntimeException is logged as an error and reported only as
        // OPERATION_FAILED. The ZuiException clause is listed first so that its status and log
        // level are used rather than the generic handling.
        try {
            return innerImpl.add(view, module);
        } catch (final ZuiException ze) {
            ZuiLogger.log(ze, ze.getSuggestedLogType());
            return ze.getStatus();
        } catch (final RuntimeException re) {
            ZuiLogger.error(re);
            // A new status object is built on each failure, so callers never share one failure
            // instance.
            return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
        }
    }

    /**
     * Failures come back as a status instead of an exception, so a caller must inspect the
     * returned ZuiStatus to know whether the module was actually removed.
     */
    @Override
    public ZuiStatus remove(GenericModuleId genericModuleId) {
        try {
            return innerImpl.remove(genericModuleId);
        } catch (final ZuiException ze) {
            ZuiLogger.log(ze, ze.getSuggestedLogType());
            return ze.getStatus();
        } catch (final RuntimeException re) {
            ZuiLogger.error(re);
            return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
        }
    }

    /**
     * Forwards all four arguments unchanged. The wrapper does no checking of the view pair or the
     * ids itself, so null or mismatched arguments surface only as the status from the inner call
     * or from its exception.
     */
    @Override
    public ZuiStatus addChild(ViewType view, 
                              GenericModuleId parentId,
                              ViewType childView,
                              GenericModuleId childId) {
        try {
            return innerImpl.addChild(view, parentId, childView, childId);
        } catch (final ZuiException ze) {
            ZuiLogger.log(ze, ze.getSuggestedLogType());
            return ze.getStatus();
        } catch (final RuntimeException re) {
            ZuiLogger.error(re);
            return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
        }
    }

    /**
     * The varargs array is passed straight through. A call with no ids forwards an empty array,
     * and the outcome then depends entirely on the inner implementation.
     */
    @Override
    public ZuiStatus addChildren(ViewType view,
                                 GenericModuleId parentId,
                                 ViewType childView,
                                 GenericModuleId... childIds) {
        try {
            return innerImpl.addChildren(view, parentId, childView, childIds);
        } catch (final ZuiException ze) {
            ZuiLogger.log(ze, ze.getSuggestedLogType());
            return ze.getStatus();
        } catch (final RuntimeException re) {
            ZuiLogger.error(re);
            return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
        }
    }

    /**
     * On failure this returns null rather than an empty array, so callers must check for null
     * before iterating the result.
     */
    @Override
    public GenericModuleId[] getChildren(ViewType view,
                                  GenericModuleId parentId,
                                  ViewType childView) {
        try {
            return innerImpl.getChildren(view, parentId, childView);
        } catch (final ZuiException ze) {
            ZuiLogger.log(ze, ze.getSuggestedLogType());
            return null;
        } catch (final RuntimeException re) {
            ZuiLogger.error(re);
            return null;
        }
    }

    /**
     * A failed enable or disable leaves the caller with a status only. The wrapper does not retry
     * or record the requested state.
     */
    @Override
    public ZuiStatus setEnabled(ViewType view, GenericModuleId genericModuleId, boolean enabled) {
        try {
            return innerImpl.setEnabled(view, genericModuleId, enabled);
        } catch (final ZuiException ze) {
            ZuiLogger.log(ze, ze.getSuggestedLogType());
            return ze.getStatus();
        } catch (final RuntimeException re) {
            ZuiLogger.error(re);
            return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
        }
    }

    /**
     * A failure reads as false, which cannot be told apart from a module that is genuinely
     * disabled. The cause is available only in the log.
     */
    @Override
    public boolean isEnabled(ViewType view, GenericModuleId genericModuleId) {
        try {
            return innerImpl.isEnabled(view, genericModuleId);
        } catch (final ZuiException ze) {
            ZuiLogger.log(ze, ze.getSuggestedLogType());
            return false;
        } catch (final RuntimeException re) {
            ZuiLogger.error(re);
            return false;
        }
    }
    
    /**
     * Returns null when connecting fails, so a null id is the only in-band sign that no connection
     * module was created.
     */
    @Override
    public ConnectionModuleId connect(ConnectionType connType,
                           GenericModuleId src,
                           GenericModuleId dst) {
        try {
            return innerImpl.connect(connType, src, dst);
        } catch (final ZuiException ze) {
            ZuiLogger.log(ze, ze.getSuggestedLogType());
            return null;
        } catch (final RuntimeException re) {
            ZuiLogger.error(re);
            return null;
        }
    }

    /**
     * Both endpoints are forwarded as given. Failure to disconnect is reported as a status, never
     * thrown.
     */
    @Override
    public ZuiStatus disconnect(GenericModuleId src,
                                GenericModuleId dst) {
        try {
            return innerImpl.disconnect(src, dst);
        } catch (final ZuiException ze) {
            ZuiLogger.log(ze, ze.getSuggestedLogType());
            return ze.getStatus();
        } catch (final RuntimeException re) {
            ZuiLogger.error(re);
            return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
        }
    }

    /**
     * Applies the same status handling to removing every connection of one module.
     */
    @Override
    public ZuiStatus disconnectAll(GenericModuleId genericModuleId) {
        try {
            return innerImpl.disconnectAll(genericModuleId);
        } catch (final ZuiException ze) {
            ZuiLogger.log(ze, ze.getSuggestedLogType());
            return ze.getStatus();
        } catch (final RuntimeException re) {
            ZuiLogger.error(re);
            return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
        }
    }

    /**
     * Falls back to an empty unmodifiable list, so a caller that adds to the result after a
     * failure gets UnsupportedOperationException. On success the list is whatever the inner call
     * returns.
     */
    @Override
    public List<ConnectionModuleId> getConnectionList(GenericModuleId genericModuleId) {
        try {
            return innerImpl.getConnectionList(genericModuleId);
        } catch (final ZuiException ze) {
            ZuiLogger.log(ze, ze.getSuggestedLogType());
            return Collections.unmodifiableList(new ArrayList<ConnectionModuleId>());
        } catch (final RuntimeException re) {
            ZuiLogger.error(re);
            return Collections.unmodifiableList(new ArrayList<ConnectionModuleId>());
        }
    }
    

    /**
     * Key and value are forwarded without validation. A null key or value reaches the inner
     * implementation, and any runtime exception it raises becomes OPERATION_FAILED.
     */
    @Override
    public ZuiStatus setProperty(GenericModuleId genericModuleId, String key, String value) {
        try {
            return innerImpl.setProperty(genericModuleId, key, value);
        } catch (final ZuiException ze) {
            ZuiLogger.log(ze, ze.getSuggestedLogType());
            return ze.getStatus();
        } catch (final RuntimeException re) {
            ZuiLogger.error(re);
            return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
        }
    }


    /**
     * Mirrors setProperty: failures are reported as a status, not thrown.
     */
    @Override
    public ZuiStatus removeProperty(GenericModuleId genericModuleId, String key) {
        try {
            return innerImpl.removeProperty(genericModuleId, key);
        } catch (final ZuiException ze) {
            ZuiLogger.log(ze, ze.getSuggestedLogType());
            return ze.getStatus();
        } catch (final RuntimeException re) {
            ZuiLogger.error(re);
            return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
        }
    }

    /**
     * Returns null on failure, which looks the same as a missing key whenever the inner
     * implementation also answers null for that key.
     */
    @Override
    public String getProperty(GenericModuleId genericModuleId, String key) {
        try {
            return innerImpl.getProperty(genericModuleId, key);
        } catch (final ZuiException ze) {
            ZuiLogger.log(ze, ze.getSuggestedLogType());
            return null;
        } catch (final RuntimeException re) {
            ZuiLogger.error(re);
            return null;
        }
    }


    /**
     * The data argument is an untyped Object passed on as is. A ClassCastException raised inside
     * the inner call is a RuntimeException, so it ends up as OPERATION_FAILED.
     */
    @Override
    public ZuiStatus morph(GenericModuleId genericModuleId, Object data) {
        try {
            return innerImpl.morph(genericModuleId, data);
        } catch (final ZuiException ze) {
            ZuiLogger.log(ze, ze.getSuggestedLogType());
            return ze.getStatus();
        } catch (final RuntimeException re) {
            ZuiLogger.error(re);
            return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
        }
    }

    /**
     * Forwards the flag unchanged and reports the outcome as a status.
     */
    @Override
    public ZuiStatus setAutoRemoval(GenericModuleId genericModuleId, boolean autoRemoval) {
        try {
           return innerImpl.setAutoRemoval(genericModuleId, autoRemoval);
        } catch (final ZuiException ze) {
            ZuiLogger.log(ze, ze.getSuggestedLogType());
            return ze.getStatus();
        } catch (final RuntimeException re) {
            ZuiLogger.error(re);
            return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
        }
    }

    /**
     * Takes no arguments, so a failure here concerns the whole module set rather than a single id.
     */
    @Override
    public ZuiStatus cleanParentlessModules() {
        try {
            return innerImpl.cleanParentlessModules();
        } catch (final ZuiException ze) {
            ZuiLogger.log(ze, ze.getSuggestedLogType());
            return ze.getStatus();
        } catch (final RuntimeException re) {
            ZuiLogger.error(re);
            return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
        }
    }

    /**
     * Reaches the inner object through the repository cast that the constructor's check allows. A
     * failure reads as false, meaning "not present".
     */
    @Override
    public boolean contains(GenericModuleId genericModuleId) {
        try {
            return ((GenericModuleRepositoryI) innerImpl).contains(genericModuleId);
        } catch (final ZuiException ze) {
            ZuiLogger.log(ze, ze.getSuggestedLogType());
            return false;
        } catch (final RuntimeException re) {
            ZuiLogger.error(re);
            return false;
        }
    }

    /**
     * Returns null both when the lookup fails and when the inner repository itself answers null.
     */
    @Override
    public GenericModule getGenericModule(GenericModuleId genericModuleId) {
        try {
            return ((GenericModuleRepositoryI) innerImpl).getGenericModule(genericModuleId);
        } catch (final ZuiException ze) {
            ZuiLogger.log(ze, ze.getSuggestedLogType());
            return null;
        } catch (final RuntimeException re) {
            ZuiLogger.error(re);
            return null;
        }
    }

    /**
     * Returns nothing, so a failed store shows up only in the log. The caller cannot learn that gm
     * was not stored.
     */
    @Override
    public void putGenericModule(GenericModule gm) {
        try {
            ((GenericModuleRepositoryI) innerImpl).putGenericModule(gm);
        } catch (final ZuiException ze) {
            ZuiLogger.log(ze, ze.getSuggestedLogType());
        } catch (final RuntimeException re) {
            ZuiLogger.error(re);
        }
    }

    /**
     * Returns null on failure, so the caller cannot tell a failed removal from an id that had no
     * module.
     */
    @Override
    public GenericModule removeGenericModule(GenericModuleId genericModuleId) {
        try {
            return ((GenericModuleRepositoryI) innerImpl).removeGenericModule(genericModuleId);
        } catch (final ZuiException ze) {
            ZuiLogger.log(ze, ze.getSuggestedLogType());
            return null;
        } catch (final RuntimeException re) {
            ZuiLogger.error(re);
            return null;
        }
    }

    /**
     * The fallback is a fresh mutable ArrayList, unlike the unmodifiable list in
     * getConnectionList. Writes to it succeed, but they affect nothing in the inner repository.
     */
    @Override
    public List<GenericModule> getModules(ViewType viewType) {
        try {
            return ((GenericModuleRepositoryI) innerImpl).getModules(viewType);
        } catch (final ZuiException ze) {
            ZuiLogger.log(ze, ze.getSuggestedLogType());
            return new ArrayList<GenericModule>();
        } catch (final RuntimeException re) {
            ZuiLogger.error(re);
            return new ArrayList<GenericModule>();
        }
    }

    /**
     * Removes a single child link with the same four-argument shape as addChild. Failures are
     * reported as a status.
     */
    @Override
    public ZuiStatus removeChild(ViewType view,
                          GenericModuleId parentId,
                          ViewType childView,
                          GenericModuleId childId) {
        try {
            return innerImpl.removeChild(view, parentId, childView, childId);
        } catch (final ZuiException ze) {
            ZuiLogger.log(ze, ze.getSuggestedLogType());
            return ze.getStatus();
        } catch (final RuntimeException re) {
            ZuiLogger.error(re);
            return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
        }
    }

    /**
     * Takes a plain array, not varargs as addChildren does, so callers must build the array
     * themselves. The array is forwarded unchanged.
     */
    @Override
    public ZuiStatus removeChildren(ViewType view,
                                 GenericModuleId parentId,
                                 ViewType childView,
                                 GenericModuleId[] childIds) {
        try {
            return innerImpl.removeChildren(view, parentId, childView, childIds);
        } catch (final ZuiException ze) {
            ZuiLogger.log(ze, ze.getSuggestedLogType());
            return ze.getStatus();
        } catch (final RuntimeException re) {
            ZuiLogger.error(re);
            return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
        }
    }

    /**
     * Removes every child of the given view for one parent. Any failure is reported as a status.
     */
    @Override
    public ZuiStatus removeAllChildren(ViewType view,
                                GenericModuleId parentId,
                                ViewType childView) {
        try {
            return innerImpl.removeAllChildren(view, parentId, childView);
        } catch (final ZuiException ze) {
            ZuiLogger.log(ze, ze.getSuggestedLogType());
            return ze.getStatus();
        } catch (final RuntimeException re) {
            ZuiLogger.error(re);
            return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
        }
    }

    /**
     * From here on, non-ZuiException failures are logged through ZuiLogger.log with LogType.ERROR
     * instead of ZuiLogger.error. The returned status is still OPERATION_FAILED.
     */
    @Override
    public ZuiStatus setCoordinate(GenericModuleId genericModuleId, Coordinate coord) {
        try {
            return innerImpl.setCoordinate(genericModuleId, coord);
        } catch (final ZuiException ze) {
            ZuiLogger.log(ze, ze.getSuggestedLogType());
            return ze.getStatus();
        } catch (final RuntimeException re) {
            ZuiLogger.log(re, ZuiLogger.LogType.ERROR);
            return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
        }
    }

    /**
     * Forwards the attributes object unchanged. Failures become a status.
     */
    @Override
    public ZuiStatus setConnectionAttributes(ConnectionModuleId connModuleId,
                                             ConnectionAttributes attrs) {

        try {
            return innerImpl.setConnectionAttributes(connModuleId, attrs);
        } catch (final ZuiException ze) {
            ZuiLogger.log(ze, ze.getSuggestedLogType());
            return ze.getStatus();
        } catch (final RuntimeException re) {
            ZuiLogger.log(re, ZuiLogger.LogType.ERROR);
            return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
        }
    }
    
    /**
     * Even a failing initialisation returns normally, so the caller must check the status before
     * using the module.
     */
    @Override
    public ZuiStatus init() {

        try {
            return innerImpl.init();
        } catch (final ZuiException ze) {
            ZuiLogger.log(ze, ze.getSuggestedLogType());
            return ze.getStatus();
        } catch (final RuntimeException re) {
            ZuiLogger.log(re, ZuiLogger.LogType.ERROR);
            return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
        }
    }

    /**
     * Answers Orientation.UNKNOWN on failure instead of null, so callers can switch on the result
     * without a null check.
     */
    @Override
    public Orientation getConnectorOrientation(GenericModuleId genericModuleId, 
                                               ConnectionModuleId connModId) {
        try {
            return innerImpl.getConnectorOrientation(genericModuleId, connModId);
        } catch (final ZuiException ze) {
            ZuiLogger.log(ze, ze.getSuggestedLogType());
            return Orientation.UNKNOWN;
        } catch (final RuntimeException re) {
            ZuiLogger.log(re, ZuiLogger.LogType.ERROR);
            return Orientation.UNKNOWN;
        }

    }

    /**
     * Returns null on failure, so callers must check for null before reading coordinates from the
     * result.
     */
    @Override
    public ConnectionModule.ConnectionCoordinateInfo getConnectionCoordinateInfo(
                        ConnectionModuleId connModId) {
        try {
            return innerImpl.getConnectionCoordinateInfo(connModId);
        } catch (final ZuiException ze) {
            ZuiLogger.log(ze, ze.getSuggestedLogType());
            return null;
        } catch (final RuntimeException re) {
            ZuiLogger.log(re, ZuiLogger.LogType.ERROR);
            return null;
        }
    }

    /**
     * Forwards the visibility flag. A failure leaves only the returned status and a log entry.
     */
    @Override
    public ZuiStatus setVisibility(GenericModuleId genericModuleId, boolean visible) {
        try {
            return innerImpl.setVisibility(genericModuleId, visible);
        } catch (final ZuiException ze) {
            ZuiLogger.log(ze, ze.getSuggestedLogType());
            return ze.getStatus();
        } catch (final RuntimeException re) {
            ZuiLogger.log(re, ZuiLogger.LogType.ERROR);
            return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
        }
    }

    /**
     * Failure is reported as a status. The wrapper keeps its reference to innerImpl after this
     * call, so later calls still forward to the same object.
     */
    @Override
    public ZuiStatus dispose() {
        try {
            return innerImpl.dispose();
        } catch (final ZuiException ze) {
            ZuiLogger.log(ze, ze.getSuggestedLogType());
            return ze.getStatus();
        } catch (final RuntimeException re) {
            ZuiLogger.log(re, ZuiLogger.LogType.ERROR);
            return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
        }
    }

    /**
     * Returns null on failure, so callers must check for null before reading the attributes.
     */
    @Override
    public ConnectionAttributes getConnectionAttributes(
                             ConnectionModuleId connModuleId) {
        try {
            return innerImpl.getConnectionAttributes(connModuleId);
        } catch (final ZuiException ze) {
            ZuiLogger.log(ze, ze.getSuggestedLogType());
            return null;
        } catch (final RuntimeException re) {
            ZuiLogger.log(re, ZuiLogger.LogType.ERROR);
            return null;
        }
    }

    /**
     * As in getModules, the fallback is a fresh empty mutable list that is detached from the inner
     * repository.
     */
    @Override
    public List<GenericModule> getAllModules() {
        try {
            return ((GenericModuleRepositoryI) innerImpl).getAllModules();
        } catch (final ZuiException ze) {
            ZuiLogger.log(ze, ze.getSuggestedLogType());
            return new ArrayList<GenericModule>();
        } catch (final RuntimeException re) {
            ZuiLogger.log(re, ZuiLogger.LogType.ERROR);
            return new ArrayList<GenericModule>();
        }
    }

    /**
     * Forwards the highlight flag and reports the outcome as a status.
     */
    @Override
    public ZuiStatus setHighlight(GenericModuleId genericModuleId, boolean highlight) {

        try {
            return innerImpl.setHighlight(genericModuleId, highlight);
        } catch (final ZuiException ze) {
            ZuiLogger.log(ze, ze.getSuggestedLogType());
            return ze.getStatus();
        } catch (final RuntimeException re) {
            ZuiLogger.log(re, ZuiLogger.LogType.ERROR);
            return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
        }
    }

    /**
     * The filter is passed through unchanged. The empty-list fallback looks the same as a filter
     * that matched nothing.
     */
    @Override
    public List<GenericModuleId> getGenericModuleIds(Filter filter) {
        try {
            return innerImpl.getGenericModuleIds(filter);
        } catch (final ZuiException ze) {
            ZuiLogger.log(ze, ze.getSuggestedLogType());
            return new ArrayList<GenericModuleId>();
        } catch (final RuntimeException re) {
            ZuiLogger.log(re, ZuiLogger.LogType.ERROR);
            return new ArrayList<GenericModuleId>();
        }
    }

    /**
     * Forwards the module, view and layout manager unchanged. A failure to apply the layout
     * becomes a status.
     */
    @Override
    public ZuiStatus setLayout(GenericModuleId genericModuleId,
                               ViewType viewType,
                               LayoutManagerI layoutManager) {
        try {
            return innerImpl.setLayout(genericModuleId, viewType, layoutManager);
        } catch (final ZuiException ze) {
            ZuiLogger.log(ze, ze.getSuggestedLogType());
            return ze.getStatus();
        } catch (final RuntimeException re) {
            ZuiLogger.log(re, ZuiLogger.LogType.ERROR);
            return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
        }
    }

    /**
     * The delegate comes from the inner implementation, and this wrapper decides whether to wrap
     * it.
     */
    @Override
    public GenericModuleDelegateI getDelegate(GenericModuleId genericModuleId) {
        try {

            GenericModuleDelegateI delegate = innerImpl.getDelegate(genericModuleId);
            // A non-null delegate is wrapped in SafeGenericModuleDelegateImpl rather than handed
            // out raw. Null passes through unwrapped, so callers still see null when there is no
            // delegate.
            return (delegate == null) ? null : new SafeGenericModuleDelegateImpl(delegate);
        } catch (final ZuiException ze) {
            ZuiLogger.log(ze, ze.getSuggestedLogType());
            return null;
        } catch (final RuntimeException re) {
            ZuiLogger.log(re, ZuiLogger.LogType.ERROR);
            return null;
        }
    }

    /**
     * innerImpl is non-null because of the constructor check. For example, an inner toString of
     * "M" gives "SafeZuiModuleImpl[M]". A subclass shows its own simple name, since getClass is
     * used. This method has no try block, so an exception from the inner toString propagates.
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName()).append("[");
        builder.append(innerImpl.toString()).append("]");
        return builder.toString();
    }

}
