/*
 * Wraps another GenericModuleDelegateI and forwards each call to it, except selected and
 * unselected, which throw UnsupportedOperationException without touching the inner delegate. A
 * RuntimeException thrown by the inner delegate is caught, logged and turned into a fallback
 * result instead of propagating. Operations that return a ZuiStatus hand back the result of
 * processException: the exception's own status for a ZuiException, or a new OPERATION_FAILED
 * status otherwise. Query methods log the same way but discard that status and return a neutral
 * value instead: a new empty list, null, or false. The only state is the inner delegate reference,
 * fixed at construction.
 */
package com.jalnovel.tools.zui.controller.module;

import com.jalnovel.tools.zui.controller.ViewType;
import com.jalnovel.tools.zui.controller.ZuiListenerI;
import com.jalnovel.tools.zui.data.ZuiException;
import com.jalnovel.tools.zui.data.ZuiStatus;
import com.jalnovel.tools.zui.engine.Orientation;
import com.jalnovel.tools.zui.engine.VisualCanvasEvent;
import com.jalnovel.tools.zui.engine.ZuiLogger;
import com.jalnovel.tools.zui.engine.visualelements.VisualObject;
import com.jalnovel.tools.zui.lib.ConnectionModuleId;
import com.jalnovel.tools.zui.lib.Coordinate;
import com.jalnovel.tools.zui.lib.GenericModuleId;
import com.jalnovel.tools.zui.lib.GenericModuleInterface;
import com.jalnovel.tools.zui.lib.GenericModuleStatus;
import com.jalnovel.tools.zui.lib.GroupModuleId;
import com.jalnovel.tools.zui.lib.LayoutManagerI;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Wrapper around a delegate to the extended view module functionality that
 * catches runtime exceptions, logs them and returns a status or default value.
 *
 */
public class SafeGenericModuleDelegateImpl implements GenericModuleDelegateI {

    /**
     * Every forwarded call goes here. It is assigned once and never replaced. It is not
     * null-checked, so with a null inner delegate each forwarding call throws
     * NullPointerException, which is caught as a RuntimeException, logged at ERROR and answered
     * with the fallback.
     */
    private final GenericModuleDelegateI innerImpl;

    /**
     * Only the reference is kept, so the wrapper reflects whatever state the inner delegate holds
     * at the time of each call.
     */
    public SafeGenericModuleDelegateImpl(GenericModuleDelegateI innerImpl) {
        this.innerImpl = innerImpl;
    }

    @Override
    public ZuiStatus addParent(ViewType parentView, GenericModuleId parent) {
        // Only RuntimeException is caught; Errors pass straight through to the caller. For
        // example, if the inner call throws a ZuiException carrying some status S, the caller
        // receives S and the exception goes to the log instead of up the stack.
        try {
            return innerImpl.addParent(parentView, parent);
        } catch (RuntimeException e) {
            return processException(e);
        }
    }

    @Override
    public ZuiStatus removeParent(ViewType parentView) {
        try {
            return innerImpl.removeParent(parentView);
        } catch (RuntimeException e) {
            return processException(e);
        }
    }

    @Override
    public List<GenericModuleId> getAllParents() {
        try {
            return innerImpl.getAllParents();
        } catch (RuntimeException e) {
            // The status from processException is dropped here because the return type is a list.
            // A fresh ArrayList is built on each failure, so a caller that adds to it affects no
            // other caller.
            processException(e);
            return new ArrayList<GenericModuleId>();
        }
    }

    @Override
    public GenericModuleId getParent() {
        try {
            return innerImpl.getParent();
        } catch (RuntimeException e) {
            processException(e);
            // A failure yields null, which the caller cannot tell apart from the inner delegate
            // legitimately returning null; only the log shows the difference.
            return null;
        }
    }

    @Override
    public GenericModuleId getParent(ViewType parentView) {
        try {
            return innerImpl.getParent(parentView);
        } catch (RuntimeException e) {
            processException(e);
            return null;
        }
    }

    @Override
    public ZuiStatus setParentView(ViewType parentView) {
        try {
            // Failures surface only through the returned status, so callers must inspect it rather
            // than rely on an exception.
            return innerImpl.setParentView(parentView);
        } catch (RuntimeException e) {
            return processException(e);
        }
    }

    @Override
    public ViewType getParentView() {
        try {
            return innerImpl.getParentView();
        } catch (RuntimeException e) {
            processException(e);
            return null;
        }
    }

    @Override
    public ZuiStatus addChild(ViewType childView, GenericModuleId child) {
        try {
            return innerImpl.addChild(childView, child);
        } catch (RuntimeException e) {
            return processException(e);
        }
    }

    @Override
    public ZuiStatus addChildren(ViewType childView, GenericModuleId[] children) {
        try {
            // The whole array goes to the inner delegate in one call. If it throws partway
            // through, the wrapper performs no rollback, so any children the inner delegate
            // already added stay in place.
            return innerImpl.addChildren(childView, children);
        } catch (RuntimeException e) {
            return processException(e);
        }
    }

    @Override
    public ZuiStatus removeChild(ViewType childView, GenericModuleId child) {
        try {
            return innerImpl.removeChild(childView, child);
        } catch (RuntimeException e) {
            return processException(e);
        }
    }

    @Override
    public ZuiStatus removeChildren(ViewType childView,
            GenericModuleId[] children) {
        try {
            // Same single-call behaviour as addChildren: a failure partway through is reported
            // only as one status for the whole batch.
            return innerImpl.removeChildren(childView, children);
        } catch (RuntimeException e) {
            return processException(e);
        }
    }

    @Override
    public ZuiStatus removeAllChildren(ViewType childView) {
        try {
            // Returns the caught exception's status or OPERATION_FAILED. This status is the only
            // sign that the removal did not finish.
            return innerImpl.removeAllChildren(childView);
        } catch (RuntimeException e) {
            return processException(e);
        }
    }

    @Override
    public List<GenericModuleId> getChildren() {
        try {
            return innerImpl.getChildren();
        } catch (RuntimeException e) {
            processException(e);
            // Empty list on failure, identical to the result for a module that truly has no
            // children.
            return new ArrayList<GenericModuleId>();
        }
    }

    @Override
    public List<GenericModuleId> getChildren(ViewType childView) {
        try {
            return innerImpl.getChildren(childView);
        } catch (RuntimeException e) {
            processException(e);
            return new ArrayList<GenericModuleId>();
        }
    }

    @Override
    public ZuiStatus setChildView(ViewType childView) {
        try {
            return innerImpl.setChildView(childView);
        } catch (RuntimeException e) {
            return processException(e);
        }
    }

    @Override
    public ViewType getChildView() {
        try {
            return innerImpl.getChildView();
        } catch (RuntimeException e) {
            processException(e);
            // Null on failure. Callers comparing the result against ViewType constants should
            // expect null as a possible value.
            return null;
        }
    }

    @Override
    public List<GenericModuleId> getAllChildren() {
        try {
            return innerImpl.getAllChildren();
        } catch (RuntimeException e) {
            processException(e);
            return new ArrayList<GenericModuleId>();
        }
    }

    @Override
    public GenericModuleId getId() {
        try {
            // Null on failure. Code that uses the id as a map key or compares it must allow for
            // null.
            return innerImpl.getId();
        } catch (RuntimeException e) {
            processException(e);
            return null;
        }
    }

    @Override
    public VisualObject getSubComponent(String groupName) {
        try {
            // A failing lookup and an unknown group name look the same to the caller, since both
            // may come back as null.
            return innerImpl.getSubComponent(groupName);
        } catch (RuntimeException e) {
            processException(e);
            return null;
        }
    }

    @Override
    public Coordinate getCoordinate(Orientation view) {
        try {
            // Null on failure rather than a default coordinate, so callers must check before
            // reading positions.
            return innerImpl.getCoordinate(view);
        } catch (RuntimeException e) {
            processException(e);
            return null;
        }
    }

    @Override
    public Coordinate getCoordinate(String elementName, Orientation view) {
        try {
            return innerImpl.getCoordinate(elementName, view);
        } catch (RuntimeException e) {
            processException(e);
            return null;
        }
    }

    @Override
    public ZuiStatus setCoordinate(Coordinate coordinate) {
        try {
            // A failed update leaves the coordinate in whatever state the inner delegate reached
            // before throwing.
            return innerImpl.setCoordinate(coordinate);
        } catch (RuntimeException e) {
            return processException(e);
        }
    }

    @Override
    public ZuiStatus setGenericModuleStatus(GenericModuleStatus status) {
        try {
            return innerImpl.setGenericModuleStatus(status);
        } catch (RuntimeException e) {
            return processException(e);
        }
    }

    @Override
    public GenericModuleStatus getGenericModuleStatus() {
        try {
            return innerImpl.getGenericModuleStatus();
        } catch (RuntimeException e) {
            processException(e);
            // The GenericModuleStatus returned here is the module's own state. The ZuiStatus built
            // by processException is thrown away, so a failure shows up as null.
            return null;
        }
    }

    @Override
    public ZuiStatus addZuiListener(ZuiListenerI zuiListener) {
        try {
            // Listener registration failures are reported only through the returned status, never
            // as an exception.
            return innerImpl.addZuiListener(zuiListener);
        } catch (RuntimeException e) {
            return processException(e);
        }
    }

    @Override
    public ZuiStatus removeZuiListener(ZuiListenerI zuiListener) {
        try {
            return innerImpl.removeZuiListener(zuiListener);
        } catch (RuntimeException e) {
            return processException(e);
        }
    }

    @Override
    public ZuiStatus removeAllZuiListeners() {
        try {
            return innerImpl.removeAllZuiListeners();
        } catch (RuntimeException e) {
            return processException(e);
        }
    }

    @Override
    public List<VisualObject> getAllGraphics() {
        try {
            return innerImpl.getAllGraphics();
        } catch (RuntimeException e) {
            processException(e);
            // New empty list on failure. The same pattern applies to the external and internal
            // graphics queries below.
            return new ArrayList<VisualObject>();
        }
    }

    @Override
    public List<VisualObject> getExternalGraphics() {
        try {
            return innerImpl.getExternalGraphics();
        } catch (RuntimeException e) {
            processException(e);
            return new ArrayList<VisualObject>();
        }
    }

    @Override
    public List<VisualObject> getInternalGraphics() {
        try {
            return innerImpl.getInternalGraphics();
        } catch (RuntimeException e) {
            processException(e);
            return new ArrayList<VisualObject>();
        }
    }

    @Override
    public ZuiStatus dispose() {
        try {
            // A dispose that throws still returns a status to the caller, so cleanup code has to
            // check the result to learn that disposal failed.
            return innerImpl.dispose();
        } catch (RuntimeException e) {
            return processException(e);
        }
    }

    @Override
    public ZuiStatus setAttribute(Object attribute, Object value) {
        try {
            return innerImpl.setAttribute(attribute, value);
        } catch (RuntimeException e) {
            return processException(e);
        }
    }

    @Override
    public Object removeAttribute(Object attribute) {
        try {
            return innerImpl.removeAttribute(attribute);
        } catch (RuntimeException e) {
            processException(e);
            // Null here may mean the attribute was absent or that the call failed; the log is the
            // only place where a failure is recorded.
            return null;
        }
    }

    @Override
    public Object getAttribute(Object attribute) {
        try {
            return innerImpl.getAttribute(attribute);
        } catch (RuntimeException e) {
            processException(e);
            return null;
        }
    }

    @Override
    public String getStringAttribute(Object attribute) {
        try {
            // Like getAttribute, a failure is reported as null.
            return innerImpl.getStringAttribute(attribute);
        } catch (RuntimeException e) {
            processException(e);
            return null;
        }
    }

    @Override
    public Orientation getOrientationAttribute(Object attribute) {
        try {
            return innerImpl.getOrientationAttribute(attribute);
        } catch (RuntimeException e) {
            processException(e);
            return null;
        }
    }

    @Override
    public ZuiStatus setAutoRemoval(boolean autoRemoval) {
        try {
            return innerImpl.setAutoRemoval(autoRemoval);
        } catch (RuntimeException e) {
            return processException(e);
        }
    }

    @Override
    public boolean isAutoRemovalEnabled() {
        try {
            return innerImpl.isAutoRemovalEnabled();
        } catch (RuntimeException e) {
            processException(e);
            // Failure reads as false, the same as auto-removal being disabled.
            return false;
        }
    }

    @Override
    public ZuiStatus addConnectionModule(ConnectionModuleId connectionModule) {
        try {
            return innerImpl.addConnectionModule(connectionModule);
        } catch (RuntimeException e) {
            return processException(e);
        }
    }

    @Override
    public ZuiStatus removeConnectionModule(
            ConnectionModuleId connectionModule) {
        try {
            return innerImpl.removeConnectionModule(connectionModule);
        } catch (RuntimeException e) {
            return processException(e);
        }
    }

    @Override
    public List<ConnectionModuleId> getConnectionModules() {
        try {
            return innerImpl.getConnectionModules();
        } catch (RuntimeException e) {
            processException(e);
            // Fresh mutable list on failure, like the other list queries except getGroupModules.
            return new ArrayList<ConnectionModuleId>();
        }
    }

    @Override
    public ZuiStatus setLayout(ViewType parentOrChild,
            LayoutManagerI layoutManager) {
        try {
            return innerImpl.setLayout(parentOrChild, layoutManager);
        } catch (RuntimeException e) {
            return processException(e);
        }
    }

    @Override
    public LayoutManagerI getLayoutManager(ViewType parentOrChild) {
        try {
            return innerImpl.getLayoutManager(parentOrChild);
        } catch (RuntimeException e) {
            processException(e);
            // Null on failure. Callers must guard before invoking methods on the returned layout
            // manager.
            return null;
        }
    }

    @Override
    public ViewType getViewType() {
        try {
            return innerImpl.getViewType();
        } catch (RuntimeException e) {
            processException(e);
            return null;
        }
    }

    @Override
    public ZuiStatus setViewType(ViewType viewType) {
        try {
            return innerImpl.setViewType(viewType);
        } catch (RuntimeException e) {
            return processException(e);
        }
    }

    @Override
    public ZuiStatus setLoa(boolean loa) {
        try {
            // The status from processException is returned, like the other setters.
            return innerImpl.setLoa(loa);
        } catch (RuntimeException e) {
            return processException(e);
        }
    }

    @Override
    public ZuiStatus setEnabled(boolean enable) {
        try {
            return innerImpl.setEnabled(enable);
        } catch (RuntimeException e) {
            return processException(e);
        }
    }

    @Override
    public boolean isEnabled() {
        try {
            return innerImpl.isEnabled();
        } catch (RuntimeException e) {
            processException(e);
            // False on failure, so a module whose delegate throws is reported as disabled.
            return false;
        }
    }

    @Override
    public ZuiStatus setVisible(boolean visible) {
        try {
            return innerImpl.setVisible(visible);
        } catch (RuntimeException e) {
            return processException(e);
        }
    }

    @Override
    public boolean isVisible() {
        try {
            return innerImpl.isVisible();
        } catch (RuntimeException e) {
            processException(e);
            // False on failure, so such a module is reported as not visible.
            return false;
        }
    }

    @Override
    public ZuiStatus morph(Object target) {
        try {
            // The target is passed through as-is. Any runtime failure inside morph comes back as a
            // status.
            return innerImpl.morph(target);
        } catch (RuntimeException e) {
            return processException(e);
        }
    }

    @Override
    public ZuiStatus setHighlight(String elementName, boolean status) {
        try {
            return innerImpl.setHighlight(elementName, status);
        } catch (RuntimeException e) {
            return processException(e);
        }
    }

    @Override
    public void selected(VisualCanvasEvent event) {
        // Selection events are never forwarded to the inner delegate. Any caller reaching this
        // wrapper gets the exception directly, since there is no try block here.
        throw new UnsupportedOperationException("For internal use only");
    }

    @Override
    public void unselected(VisualCanvasEvent event) {
        // Same as selected: the event is not forwarded and the exception propagates to the caller.
        throw new UnsupportedOperationException("For internal use only");
    }

    @Override
    public Coordinate getCoordinate() {
        try {
            return innerImpl.getCoordinate();
        } catch (RuntimeException e) {
            processException(e);
            // The no-argument coordinate query also falls back to null.
            return null;
        }
    }

    @Override
    public Rectangle2D getBounds(GenericModuleInterface.Bounds boundsType) {
        try {
            return innerImpl.getBounds(boundsType);
        } catch (RuntimeException e) {
            processException(e);
            // Null bounds on failure. Callers doing geometry with the result must check for null
            // first.
            return null;
        }
    }

    // Helper method common to all methods in the class
    private ZuiStatus processException(RuntimeException e) {
        // A ZuiException decides its own log level through getSuggestedLogType. The status it
        // carries is returned unchanged, so that status, not OPERATION_FAILED, is what
        // status-returning callers see.
        if (e instanceof ZuiException) {
            ZuiException zuiException = (ZuiException) e;
            ZuiLogger.log(zuiException, zuiException.getSuggestedLogType());
            return zuiException.getStatus();
        }
        // Anything that isn't a ZuiException is an error.
        ZuiLogger.log(e, ZuiLogger.LogType.ERROR);
        return getFailedStatus();
    }

    private ZuiStatus getFailedStatus() {
        // A new ZuiStatus is built on every call, so callers never share or mutate one common
        // failure instance.
        return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
    }

    @Override
    public ZuiStatus addGroupModule(GroupModuleId groupModule) {
        try {
            // Group membership failures are reported through the returned status in the same way
            // as connection modules.
            return innerImpl.addGroupModule(groupModule);
        } catch (RuntimeException e) {
            return processException(e);
        }
    }

    @Override
    public ZuiStatus removeGroupModule(GroupModuleId groupModule) {
        try {
            return innerImpl.removeGroupModule(groupModule);
        } catch (RuntimeException e) {
            return processException(e);
        }
    }

    @Override
    public List<GroupModuleId> getGroupModules() {
        try {
            return innerImpl.getGroupModules();
        } catch (RuntimeException e) {
            processException(e);
            // Unlike the other list fallbacks, this empty list is unmodifiable, so a caller that
            // tries to add to it gets UnsupportedOperationException.
            return Collections.unmodifiableList(new ArrayList<GroupModuleId>());
        }
    }
}
