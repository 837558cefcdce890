package com.jalnovel.tools.zui.controller.event;

import com.jalnovel.tools.zui.controller.ApiHelper;
import com.jalnovel.tools.zui.controller.ViewType;
import com.jalnovel.tools.zui.controller.ZuiController;
import com.jalnovel.tools.zui.controller.ZuiEventServicesI;
import com.jalnovel.tools.zui.controller.ZuiListenerI;
import com.jalnovel.tools.zui.data.ZuiEvent;
import com.jalnovel.tools.zui.data.ZuiException;
import com.jalnovel.tools.zui.data.ZuiStatus;
import com.jalnovel.tools.zui.data.ZuiStatus.StatusType;
import com.jalnovel.tools.zui.engine.VisualCanvas;
import com.jalnovel.tools.zui.engine.VisualCanvasEvent;
import com.jalnovel.tools.zui.engine.VisualCanvasZoomListener;
import com.jalnovel.tools.zui.engine.ZuiLogger;
import com.jalnovel.tools.zui.engine.ZuiLogger.LogType;
import com.jalnovel.tools.zui.engine.ZuiUtils;
import com.jalnovel.tools.zui.lib.GenericModule;
import com.jalnovel.tools.zui.lib.GenericModuleId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * This is the implementation of the ZuiEventServices API.
 *
 */
public class ZuiEventServicesImpl extends ApiHelper implements ZuiEventServicesI {

    /**
     * Map that stores the ViewTypes and the associated list of ZuiListeners
     */
    private final Map<ViewType, CopyOnWriteArrayList<ZuiListenerI>> viewListenerMap =
        new HashMap<ViewType, CopyOnWriteArrayList<ZuiListenerI>>();

    /**
     * Listener used to manage the view changed event coming from the VisualCanvas
     */
    private final ViewChangedListener innerListener = new ViewChangedListener();

    /**
     * Message to be used when a listener is null
     */
    protected static final String NULL_LISTENER = "Listener is null, nothing done";

    /**
     * Class reference to manage the zoom factor of the ZoomInOut operations
     */
    private double lastZoom = -1; // invalid number by default

    /**
     * Creates a new instance of this class
     * @param controller
     */
    public ZuiEventServicesImpl(ZuiController controller) {
        // lastZoom stays at -1 until init runs; zoom events arriving before that compare against
        // -1, so any positive zoom counts as zooming in.
        super(controller);
    }

    /**
     * {@inheritDoc}
     */
    public void register(ZuiListenerI listener) {
        // check that the listener is not null
        checkNull(listener, NULL_LISTENER, LogType.WARN,
            StatusType.OPERATION_FAILED_INVALID_INPUT);

        // register listener to receive events from all ViewTypes
        updateAllViews(listener, true);
    }

    /**
     * {@inheritDoc}
     */
    public void deregister(ZuiListenerI listener) {
        // check that the listener is not null
        checkNull(listener, NULL_LISTENER, LogType.WARN,
            StatusType.OPERATION_FAILED_INVALID_INPUT);

        // deregister listener from all ViewTypes
        updateAllViews(listener, false);
    }

    /**
     * Updates all views in a single loop
     * @param listener
     * @param isRegister
     */
    private void updateAllViews(ZuiListenerI listener, boolean isRegister) {
        // check that the listener is not null
        checkNull(listener, NULL_LISTENER, LogType.WARN,
            StatusType.OPERATION_FAILED_INVALID_INPUT);

        // Registering for every view also registers on each view's GenericModules through
        // updateViewListenerList.
        List<ViewType> viewTypeList = controller.getViewTypeList();
        checkNull(viewTypeList, "Unexpected null view list", LogType.ERROR,
            StatusType.OPERATION_FAILED_INVALID_STATE);

        // check for the presence of null view types
        boolean nullValue = false;
        // update all view types
        for (ViewType viewType : viewTypeList) {
            // Null entries are skipped and reported once after the loop, so one bad entry does not
            // stop the remaining views from being updated.
            if (viewType != null) {
                try {
                    if (isRegister) {
                        register(viewType, listener);
                    } else {
                        deregister(viewType, listener);
                    }
                } catch (ZuiException e) {
                    // A failure on one view is only logged; the loop continues, so a listener may
                    // end up registered on some views but not others.
                    ZuiLogger.log(e, e.getSuggestedLogType());
                }
            } else {
                nullValue = true;
            }
        }

        if (nullValue == true) {
            ZuiLogger.error("Unexpected null values in view list");
        }
    }

    /**
     * {@inheritDoc}
     */
    public void register(ViewType viewType, ZuiListenerI listener) {
        // check input
        viewType = checkViewType(viewType);
        // check that the listener is not null
        checkNull(listener, NULL_LISTENER, LogType.WARN,
            StatusType.OPERATION_FAILED_INVALID_INPUT);

        // register listener
        updateViewListenerList(viewType, listener, true);
    }

    /**
     * {@inheritDoc}
     */
    public void deregister(ViewType viewType, ZuiListenerI listener) {
        // check input
        viewType = checkViewType(viewType);

        // check that the listener is not null
        checkNull(listener, NULL_LISTENER, LogType.WARN,
            StatusType.OPERATION_FAILED_INVALID_INPUT);

        // deregister listener
        updateViewListenerList(viewType, listener, false);
    }

    /**
     * Updates the listener association with the passed viewType and its GenericModules
     * @param viewType
     * @param listener
     * @param isRegister
     */
    private void updateViewListenerList(ViewType viewType,
        ZuiListenerI listener, boolean isRegister) {
        // check input
        viewType = checkViewType(viewType);
        checkNull(listener, NULL_LISTENER, LogType.WARN,
            StatusType.OPERATION_FAILED_INVALID_INPUT);

        // register or deregister viewType to the associated ZuiListener
        if (isRegister) {
            // addToViewListenerList first removes the listener, so registering twice still leaves
            // a single entry per view.
            addToViewListenerList(viewType, listener);
        } else {
            removeFromViewListenerList(viewType, listener);
        }

        // get the list of GenericModules for the passed ViewType
        List<GenericModule> genMods = getGenericModuleRepository().getModules(
            viewType);
        // Only the view map is updated if this throws; the module registrations below are then not
        // made.
        checkNull(genMods, "Unexpected null list of GenericModules",
            LogType.WARN, StatusType.OPERATION_FAILED_INVALID_STATE);

        // register or deregister all GenericModules involved to the associated
        // ZuiListener
        boolean nullValue = false;
        for (GenericModule genMod : genMods) {
            if (genMod != null) {
                try {
                    if (isRegister) {
                        // Module-level registration goes through the public method, which looks
                        // the module up in the repository again by its id.
                        register(genMod.getId(), listener);
                    } else {
                        deregister(genMod.getId(), listener);
                    }
                } catch (ZuiException e) {
                    ZuiLogger.log(e, e.getSuggestedLogType());
                }
            } else {
                nullValue = true;
            }
        }

        if (nullValue == true) {
            ZuiLogger.warn("Unexpected null values found in the GenericModuleList");
        }

    }

    /**
     * Associates the ZuiListener to the passed ViewType. Whenever an event
     * occurs on that view, the listener will be notified
     * @param viewType
     * @param listener
     */
    private void addToViewListenerList(ViewType viewType,
        ZuiListenerI listener) {

        // use this function to avoid adding multiple listeners
        removeFromViewListenerList(viewType, listener);

        viewType = checkViewType(viewType);
        checkNull(listener, NULL_LISTENER, LogType.WARN,
            StatusType.OPERATION_FAILED_INVALID_INPUT);

        // get the list and initialise it if it doesn't exist
        CopyOnWriteArrayList<ZuiListenerI> listenerList = viewListenerMap.get(viewType);
        // The map is a plain HashMap, so this create-then-put is not atomic; only
        // getInitializedList is synchronized.
        if (listenerList == null) {
            listenerList = new CopyOnWriteArrayList<ZuiListenerI>();
            viewListenerMap.put(viewType, listenerList);
        }

        // add the listener. multiple listeners are possible
        listenerList.add(listener);
    }

    /**
     * Dissociates the given listener from that ViewType
     * @param viewType
     * @param listener
     */
    private void removeFromViewListenerList(ViewType viewType,
        ZuiListenerI listener) {

        viewType = checkViewType(viewType);
        checkNull(listener, NULL_LISTENER, LogType.WARN,
            StatusType.OPERATION_FAILED_INVALID_INPUT);

        // get the list of listeners for the passed viewType
        CopyOnWriteArrayList<ZuiListenerI> listenerList = viewListenerMap.get(viewType);
        // Removing a listener that was never added, or from a view with no list yet, does nothing.
        if (listenerList != null) {
            // remove the listener
            listenerList.remove(listener);
        }
    }

    /**
     * Initialises the viewType-ZuiListener list if this one doesn't exist
     * @param viewType
     * @return the initialized ViewTypeList
     */
    private synchronized CopyOnWriteArrayList<ZuiListenerI> getInitializedList(
        ViewType viewType) {
        viewType = checkViewType(viewType);

        // Same lazy creation as addToViewListenerList, but under the instance lock.
        CopyOnWriteArrayList<ZuiListenerI> listenerList = viewListenerMap.get(viewType);

        // no need to check for listener being null, doesn't control the way the
        // map is actually populated
        if (listenerList == null) {
            listenerList = new CopyOnWriteArrayList<ZuiListenerI>();
            // put it on the map
            viewListenerMap.put(viewType, listenerList);
        }

        return listenerList;
    }

    /**
     * {@inheritDoc}
     */
    public void register(GenericModuleId genModId,
        ZuiListenerI listener) {
        checkGenericModuleIdForNull(genModId);
        // no need to null check the ViewType
        checkNull(listener, NULL_LISTENER, LogType.WARN,
            StatusType.OPERATION_FAILED_INVALID_INPUT);

        // An unknown id is reported by getGenericModuleFromRepository; the listener is then not
        // added.
        GenericModule genMod = getGenericModuleFromRepository(genModId);
        genMod.addZuiListener(listener);
    }

    /**
     * {@inheritDoc}
     */
    public void deregister(GenericModuleId genModId,
        ZuiListenerI listener) {
        checkGenericModuleIdForNull(genModId);
        // no need to null check the ViewType
        checkNull(listener, "Listener is null, nothing done", LogType.WARN,
            StatusType.OPERATION_FAILED_INVALID_INPUT);

        GenericModule genMod = getGenericModuleFromRepository(genModId);
        genMod.removeZuiListener(listener);

    }

    /**
     * {@inheritDoc}
     */
    public void fireViewChangedEvent(ViewType fromViewType, ViewType toViewType) {
        List<ZuiListenerI> fromListeners;

        // A null view contributes no listeners, so the event still reaches the other side's
        // listeners.
        if (fromViewType != null) {
            fromListeners = viewListenerMap.get(fromViewType);
        } else {
            fromListeners = new ArrayList<ZuiListenerI>();
        }

        List<ZuiListenerI> toListeners;

        if (toViewType != null) {
            toListeners = viewListenerMap.get(toViewType);
        } else {
            toListeners = new ArrayList<ZuiListenerI>();
        }

        // send the event to all the ZuiListeners (avoiding duplicates)
        for (ZuiListenerI listener : consolidateLists(fromListeners,
            toListeners)) {
            // A new event is built for each listener, so listeners never share an event instance.
            ZuiEvent event = new ZuiEvent(fromViewType, toViewType);
            listener.eventOccured(event);
        }
    }

    /**
     * Merge two lists of listeners into one
     * @param list1
     * @param list2
     * @return the listeners of both lists, without nulls and duplicates
     */
    private List<ZuiListenerI> consolidateLists(
        List<ZuiListenerI> list1, List<ZuiListenerI> list2) {

        // contains makes this quadratic in the number of listeners, which stays small in practice
        // because add removes duplicates per view.
        List<ZuiListenerI> combinedList = new ArrayList<ZuiListenerI>();

        // Check for any possible null value in the list, logs a warning and goes on
        // (no need to throw exceptions)
        boolean nullValue = false;

        if (list1 != null) {
            for (ZuiListenerI listener : list1) {
                if (listener == null) {
                    nullValue = true;
                }
                // First occurrence wins, so listeners of the from view are notified before those
                // only on the to view.
                if (listener != null && !combinedList.contains(listener)) {
                    combinedList.add(listener);
                }
            }
        }

        if (list2 != null) {
            for (ZuiListenerI listener : list2) {
                if (listener == null) {
                    nullValue = true;
                }
                if (listener != null && !combinedList.contains(listener)) {
                    combinedList.add(listener);
                }
            }
        }

        if (nullValue == true) {
            ZuiLogger.warn("Null listeners found while consolidating lists");
        }

        return combinedList;
    }

    /**
     * {@inheritDoc}
     */
    public ZuiStatus init() {
        VisualCanvas canvas = getCanvas();
        // Records the starting zoom before attaching the listener so the first zoom change has a
        // valid value to compare against.
        this.lastZoom = canvas.getZoom();
        canvas.addZoomListener(innerListener);
        return getSuccessStatus();
    }

    /**
     * {@inheritDoc}
     */
    public ZuiStatus dispose() {
        // Clears view-level listeners only; listeners added to GenericModules stay on those
        // modules.
        this.viewListenerMap.clear();
        getCanvas().removeZoomListener(innerListener);
        return getSuccessStatus();
    }

    /**
     * Returns the listeners registered for the passed ViewType
     * @param viewType
     * @return a cleaned viewlistener list (it doesn't return the inner
     *         instance!)
     */
    public List<ZuiListenerI> getViewListenerList(ViewType viewType) {
        // no need to init the list, no null are expected inside
        if (viewListenerMap.get(viewType) == null) {
            // Returns a new list each time, so callers cannot modify the stored list through it.
            return new ArrayList<ZuiListenerI>();
        } else {
            // Returns the cleaned list from ZuiUtils instead of the stored CopyOnWriteArrayList,
            // as the javadoc says.
            return ZuiUtils.cleanListOfNulls(viewListenerMap.get(viewType), true);
        }
    }

    /**
     * Class used to implement the ViewChangedEvent firing mechanism (when canvas's zoom
     * factor changes)
     * 
     */
    private class ViewChangedListener implements VisualCanvasZoomListener {

        // The lower this value (0-1), the lower will be the threshold for
        // collapsing alarms
        private static final double COLLAPSE_THRESHOLD = 1;

        /**
         * The method is called on a zoom change
         */
        public void zoomChanged(VisualCanvasEvent canvasEvent) {

            GenericModule currentModule = null;
            // Nothing in this listener fires unless the current view has a focus module; a missing
            // or invalid module only logs and skips straight to the alarm-collapse check.
            GenericModuleId genModId = controller.getFocusModuleId(controller.getCurrentView());
            if (genModId != null) {
                try {
                    currentModule = getGenericModuleFromRepository(genModId);
                } catch (ZuiException e) {
                    // the module is not valid. we intercept the exception for safety and log it
                    ZuiLogger.error(e);
                }
            }

            // A null module means nothing is fired, but alarm collapse is still evaluated and
            // lastZoom is still updated.
            if (currentModule != null) {

                ViewType currentView = controller.getCurrentView();

                // No event to fire if the zoom value is within bounds
                if (!isZoomInBounds(currentView, canvasEvent.getZoom())) {

                    // Get the current zoom
                    double currentZoom = canvasEvent.getZoom();

                    ZuiLogger.debug("CurrentZoom: " + currentZoom);

                    ViewType toViewType = null;

                    // if i'm zooming in and I have no zoom chances left,
                    // switch to the child view
                    if (currentZoom > lastZoom) {
                        toViewType = currentModule.getChildView();
                    }
                    // if i'm zooming out and I have no zoom chances left,
                    // switch to the parent view
                    // gotcha here. If 2 views are zoom in, taking the same
                    // parent view type, and then I zoom out, I do not know to
                    // what parent I will pass
                    else if (currentZoom < lastZoom) {
                        toViewType = currentModule.getParentView();
                    } else {
                        // This is thrown on the canvas notification path and is not caught here,
                        // so lastZoom is not updated on this event either.
                        throw new IllegalStateException(
                            "View cannot be out of bounds and equals to previous view");
                    }

                    // I need to verify the input viewType, if not null,
                    // because I want to control I don't release a viewType
                    // which is not controlled by this facade
                    if (toViewType != null) {
                        // Swaps the module's view for the matching instance from the controller's
                        // list, so the identity check against currentView below compares like with
                        // like; an unknown view throws ZuiException out of zoomChanged.
                        toViewType = getControllerViewType(toViewType);
                    }

                    // no view to switch or zoom value out of bounds
                    // Unless moving to a view which isn't the current one,
                    // don't fire events
                    if (toViewType == null || !isZoomInBounds(toViewType, canvasEvent.getZoom())
                        || toViewType == currentView) {
                        // An early return here also skips manageAlarmCollapse and the lastZoom
                        // update, so lastZoom keeps the older value and the next event is compared
                        // against it.
                        return;
                    }

                    // Fired before the controller is updated, so listeners see the old current
                    // view while handling the event.
                    fireViewChangedEvent(currentView, toViewType);

                    if (toViewType != null) {

                        // I also need to tell the controller that the current
                        // view has changed
                        controller.setCurrentView(toViewType);

                        // refresh view so changes are enabled
                        controller.refreshView();

                    }

                }

            } else {
                // Logged on every zoom change while no focus module is set.
                ZuiLogger.warn("CurrentModule is null");
            }

            // Runs on every zoom change, including when a view switch was fired, so the collapse
            // state is checked against whichever view is current after the switch.
            manageAlarmCollapse(canvasEvent);

            // Update the zoom value
            lastZoom = canvasEvent.getZoom();
        }

        /**
         * The method verifies if the current zoom requires an automatic collapse of the
         * alarms in the view
         * @param canvasEvent
         */
        private void manageAlarmCollapse(VisualCanvasEvent canvasEvent) {

            // Guards the call made after the switch logic; getZoom would already have been called
            // on a null event earlier when a module exists.
            if (canvasEvent == null) {
                ZuiLogger.warn("VisualCanvasEvent should not be null");
                return;
            }

            ViewType viewType = controller.getCurrentView();

            // With no current view the collapse state is left as it is.
            if (viewType != null) {
                // With COLLAPSE_THRESHOLD at 1, alarms collapse whenever the zoom is below the
                // view's preferred zoom, e.g. preferred 2.0 and zoom 1.5 collapses, zoom 2.0 does
                // not.
                boolean collapse = canvasEvent.getZoom() < viewType.getPreferredZoom() *
                    COLLAPSE_THRESHOLD;
                controller.getViewer().setAlarmCollapsed(collapse);
            }

        }

        /**
         * Private method that checks the viewType really belongs to the controller
         * @param viewType
         * @return the ViewType singleton inner instance (being the passed argument a copy)
         */
        private ViewType getControllerViewType(ViewType viewType) {
            viewType = checkViewType(viewType);
            List<ViewType> viewTypeList = controller.getViewTypeList();
            checkNull(viewTypeList, "Null ViewTypeList", LogType.ERROR,
                StatusType.OPERATION_FAILED_INVALID_STATE);

            int index = -1;

            // indexOf uses equals, so an equal copy matches and the stored instance is returned
            // rather than the argument.
            if ((index = viewTypeList.indexOf(viewType)) >= 0) {
                return viewTypeList.get(index);
            } else {
                throw new ZuiException("Invalid viewType specified", LogType.ERROR,
                    new ZuiStatus(StatusType.OPERATION_FAILED_INVALID_INPUT));
            }

        }

    }

}
