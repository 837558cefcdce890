/*
 * Wraps another ZuiWidgetI and forwards each call to it with the same arguments, returning the
 * inner status untouched when the call succeeds. Every method has the same two-stage guard. A
 * ZuiException is logged at the level it suggests and its own status is returned. Any other
 * RuntimeException is logged as an error and turned into OPERATION_FAILED. Either way, those
 * failures reach the caller only as a ZuiStatus and never as a thrown exception. The wrapper keeps
 * no state of its own beyond the delegate.
 */
package com.jalnovel.tools.zui.controller.widget;

import com.jalnovel.tools.zui.controller.ViewType;
import com.jalnovel.tools.zui.controller.ZuiWidgetI;
import com.jalnovel.tools.zui.data.ZuiException;
import com.jalnovel.tools.zui.data.ZuiStatus;
import com.jalnovel.tools.zui.data.ZuiStatus.StatusType;
import com.jalnovel.tools.zui.engine.Id;
import com.jalnovel.tools.zui.engine.ZuiLogger;
import com.jalnovel.tools.zui.engine.ZuiLogger.LogType;
import com.jalnovel.tools.zui.lib.GenericModuleId;

/**
 * Implementation of the ZuiWidgetI interface with integrated error checking and safety. This class
 * is responsible for ensuring that all modules are called in a safe fashion, and are able to gracefully
 * recover from an error. All warnings and error reporting is performed by this target.
 */
public class SafeZuiWidgetImpl implements ZuiWidgetI {
    /**
     * Delegate that receives every call; it is set once in the constructor and never replaced. It
     * is not checked for null: with a null delegate, each call raises a NullPointerException, the
     * RuntimeException clause catches it, and the call returns OPERATION_FAILED.
     */
    private final ZuiWidgetI innerImpl;

    /**
     * Creates a ZuiWidget implementation that wraps the provided ZuiWidgetI implementation. This class
     * will ensure safety in implementation.
     *
     * @param innerImpl	The inner implementation to wrap
     */
    public SafeZuiWidgetImpl(ZuiWidgetI innerImpl) {
        this.innerImpl = innerImpl;
    }

    /**
     * Module-scoped overload of the menu setter; it has the same guard as every other method, so a
     * validation failure inside the delegate comes back as the status carried by its ZuiException.
     */
    public ZuiStatus setActionMenuItems(ViewType view,
            GenericModuleId modId, ZuiAbstractAction... actions) {
        try {
            return innerImpl.setActionMenuItems(view, modId, actions);
        } catch (ZuiException e) {
            // ZuiException is handled first so that its suggested log level and attached status
            // reach the caller, instead of the generic failure used below.
            ZuiLogger.log(e, e.getSuggestedLogType());
            return e.getStatus();
        } catch (RuntimeException e) {
            ZuiLogger.error(e);
            return new ZuiStatus(StatusType.OPERATION_FAILED);
        }
    }

    /**
     * View-wide menu setter; a rejected empty or null action array surfaces here as the status
     * taken from the delegate's ZuiException.
     */
    public ZuiStatus setActionMenuItems(ViewType view, ZuiAbstractAction... actions) {
        try {
            return innerImpl.setActionMenuItems(view, actions);
        } catch (ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
            return e.getStatus();
        } catch (RuntimeException e) {
            ZuiLogger.error(e);
            return new ZuiStatus(StatusType.OPERATION_FAILED);
        }
    }

    /**
     * Status values such as TARGET_NOT_FOUND that the delegate returns normally are not failures
     * here; they pass through unchanged.
     */
    public ZuiStatus removeAllActionMenuItems(ViewType view, GenericModuleId modId) {
        try {
            return innerImpl.removeAllActionMenuItems(view, modId);
        } catch (ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
            return e.getStatus();
        } catch (RuntimeException e) {
            ZuiLogger.error(e);
            return new ZuiStatus(StatusType.OPERATION_FAILED);
        }
    }

    public ZuiStatus removeAllActionMenuItems(ViewType view) {
        try {
            return innerImpl.removeAllActionMenuItems(view);
        } catch (ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
            return e.getStatus();
        } catch (RuntimeException e) {
            ZuiLogger.error(e);
            return new ZuiStatus(StatusType.OPERATION_FAILED);
        }
    }

    /**
     * Appends a single action to a module's menu and passes the delegate's result straight back.
     */
    public ZuiStatus appendActionMenuItem(ViewType view, GenericModuleId modId,
            ZuiAbstractAction action) {
        try {
            return innerImpl.appendActionMenuItem(view, modId, action);
        } catch (ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
            return e.getStatus();
        } catch (RuntimeException e) {
            ZuiLogger.error(e);
            return new ZuiStatus(StatusType.OPERATION_FAILED);
        }
    }

    public ZuiStatus appendActionMenuItem(ViewType view, ZuiAbstractAction action) {
        try {
            return innerImpl.appendActionMenuItem(view, action);
        } catch (ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
            return e.getStatus();
        } catch (RuntimeException e) {
            ZuiLogger.error(e);
            return new ZuiStatus(StatusType.OPERATION_FAILED);
        }
    }

    /**
     * Separator calls are guarded the same way as item calls, so a failed module lookup is
     * reported as a status rather than thrown.
     */
    public ZuiStatus appendActionMenuSeparator(ViewType view, GenericModuleId modId) {
        try {
            return innerImpl.appendActionMenuSeparator(view, modId);
        } catch (ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
            return e.getStatus();
        } catch (RuntimeException e) {
            ZuiLogger.error(e);
            return new ZuiStatus(StatusType.OPERATION_FAILED);
        }
    }

    public ZuiStatus appendActionMenuSeparator(ViewType view) {
        try {
            return innerImpl.appendActionMenuSeparator(view);
        } catch (ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
            return e.getStatus();
        } catch (RuntimeException e) {
            ZuiLogger.error(e);
            return new ZuiStatus(StatusType.OPERATION_FAILED);
        }
    }

    /**
     * Removal results, including a not-found status, pass back from the delegate without being
     * logged.
     */
    public ZuiStatus removeActionMenuItem(ViewType view, GenericModuleId modId,
            ZuiAbstractAction action) {
        try {
            return innerImpl.removeActionMenuItem(view, modId, action);
        } catch (ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
            return e.getStatus();
        } catch (RuntimeException e) {
            ZuiLogger.error(e);
            return new ZuiStatus(StatusType.OPERATION_FAILED);
        }
    }

    public ZuiStatus removeActionMenuItem(ViewType view, ZuiAbstractAction action) {
        try {
            return innerImpl.removeActionMenuItem(view, action);
        } catch (ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
            return e.getStatus();
        } catch (RuntimeException e) {
            ZuiLogger.error(e);
            return new ZuiStatus(StatusType.OPERATION_FAILED);
        }
    }

    /**
     * HUD calls are forwarded even if the delegate reports them as unsupported; that status is
     * returned as is.
     */
    public ZuiStatus openHudWidget(Id hudMenuEntry) {
        try {
            return innerImpl.openHudWidget(hudMenuEntry);
        } catch (ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
            return e.getStatus();
        } catch (RuntimeException e) {
            ZuiLogger.error(e);
            return new ZuiStatus(StatusType.OPERATION_FAILED);
        }
    }

    /**
     * The int argument is passed through without any range check.
     */
    public ZuiStatus openHudWidget(Id controlBar, int x) {
        try {
            return innerImpl.openHudWidget(controlBar, x);
        } catch (ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
            return e.getStatus();
        } catch (RuntimeException e) {
            ZuiLogger.error(e);
            return new ZuiStatus(StatusType.OPERATION_FAILED);
        }
    }

    /**
     * Closing a HUD widget has the same guard and forwarding as opening one.
     */
    public ZuiStatus closeHudWidget(Id hudId) {
        try {
            return innerImpl.closeHudWidget(hudId);
        } catch (ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
            return e.getStatus();
        } catch (RuntimeException e) {
            ZuiLogger.error(e);
            return new ZuiStatus(StatusType.OPERATION_FAILED);
        }
    }

    /**
     * Lifecycle and listener methods from here on log unexpected runtime failures through log with
     * LogType.ERROR, rather than through the error shortcut used above.
     */
    public ZuiStatus init() {
        try {
            return innerImpl.init();
        } catch (ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
            return e.getStatus();
        } catch (RuntimeException e) {
            ZuiLogger.log(e, LogType.ERROR);
            return new ZuiStatus(StatusType.OPERATION_FAILED);
        }
    }

    /**
     * dispose is guarded as well, so a failing delegate returns OPERATION_FAILED instead of
     * aborting the caller's shutdown sequence.
     */
    public ZuiStatus dispose() {
        try {
            return innerImpl.dispose();
        } catch (ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
            return e.getStatus();
        } catch (RuntimeException e) {
            ZuiLogger.log(e, LogType.ERROR);
            return new ZuiStatus(StatusType.OPERATION_FAILED);
        }
    }

    /**
     * A null listener rejected by the delegate comes back as that rejection's status, not as a
     * thrown exception.
     */
    public ZuiStatus addZuiLinkListener(ZuiLinkListener listener) {
        try {
            return innerImpl.addZuiLinkListener(listener);
        } catch (ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
            return e.getStatus();
        } catch (RuntimeException e) {
            ZuiLogger.log(e, LogType.ERROR);
            return new ZuiStatus(StatusType.OPERATION_FAILED);
        }
    }

    public ZuiStatus removeZuiLinkListener(ZuiLinkListener listener) {
        try {
            return innerImpl.removeZuiLinkListener(listener);
        } catch (ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
            return e.getStatus();
        } catch (RuntimeException e) {
            ZuiLogger.log(e, LogType.ERROR);
            return new ZuiStatus(StatusType.OPERATION_FAILED);
        }
    }

    /**
     * Last forwarded method; its linkable flag goes to the delegate unchanged.
     */
    public ZuiStatus setLinkable(GenericModuleId modId, boolean linkable) {
        try {
            return innerImpl.setLinkable(modId, linkable);
        } catch (ZuiException e) {
            ZuiLogger.log(e, e.getSuggestedLogType());
            return e.getStatus();
        } catch (RuntimeException e) {
            ZuiLogger.log(e, LogType.ERROR);
            return new ZuiStatus(StatusType.OPERATION_FAILED);
        }
    }

}
