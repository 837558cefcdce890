/*
 * Turns movement and view requests into calls on the canvas obtained from ApiHelper, then reports
 * success. The no-argument zoom and pan methods pass a step count of one to their step-taking
 * versions. Panning moves the viewport and then refreshes it. Switching views with a focus module
 * stores the converted view and focus id on the controller, resets the canvas scale only when the
 * current zoom is out of bounds, and recenters on that module. A view-changed event fires only
 * when the view really changes.
 */
package com.jalnovel.tools.zui.controller.movement;

import com.jalnovel.tools.zui.controller.ApiHelper;
import com.jalnovel.tools.zui.controller.ViewType;
import com.jalnovel.tools.zui.controller.ZuiController;
import com.jalnovel.tools.zui.controller.ZuiMovementI;
import com.jalnovel.tools.zui.controller.event.SafeZuiEventServicesImpl;
import com.jalnovel.tools.zui.controller.event.ZuiEventServicesImpl;
import com.jalnovel.tools.zui.data.ZuiStatus;
import com.jalnovel.tools.zui.engine.Orientation;
import com.jalnovel.tools.zui.engine.VisualCanvas;
import com.jalnovel.tools.zui.lib.Coordinate;
import com.jalnovel.tools.zui.lib.GenericModule;
import com.jalnovel.tools.zui.lib.GenericModuleId;

/**
 * Method implementations for the {@link ZuiMovementI} interface. This classes methods will be
 * called via the {@link ZuiController}.
 */
public class ZuiMovementImpl extends ApiHelper implements ZuiMovementI {
    /**
     * Step count used by each no-argument zoom and pan method, so panUp() moves the viewport by
     * exactly one step.
     */
    private static final int SINGLE_STEP = 1;

    /**
     * Constructor that takes in a reference to the base structure.
     * 
     * @param controller
     *            the {@link ZuiController}
     */
    public ZuiMovementImpl(final ZuiController controller) {
        super(controller);
    }

    @Override
    public ZuiStatus zoomIn() {
        return zoomIn(SINGLE_STEP);
    }

    @Override
    public ZuiStatus zoomIn(final int steps) {
        final VisualCanvas canvas = getCanvas();
        canvas.zoomIn(steps);
        return getSuccessStatus();
    }

    @Override
    public ZuiStatus zoomOut() {
        return zoomOut(SINGLE_STEP);
    }

    @Override
    public ZuiStatus zoomOut(final int steps) {
        final VisualCanvas canvas = getCanvas();
        canvas.zoomOut(steps);
        return getSuccessStatus();
    }

    @Override
    public ZuiStatus panUp() {
        return panUp(SINGLE_STEP);
    }

    @Override
    public ZuiStatus panUp(final int steps) {
        final VisualCanvas canvas = getCanvas();
        canvas.moveViewportUp(steps);
        // The viewport is refreshed after every move, and each pan direction repeats this
        // move-then-refresh pair.
        canvas.refreshViewport();
        return getSuccessStatus();
    }

    @Override
    public ZuiStatus panDown() {
        return panDown(SINGLE_STEP);
    }

    @Override
    public ZuiStatus panDown(final int steps) {
        final VisualCanvas canvas = getCanvas();
        canvas.moveViewportDown(steps);
        canvas.refreshViewport();
        return getSuccessStatus();
    }

    @Override
    public ZuiStatus panLeft() {
        return panLeft(SINGLE_STEP);
    }

    @Override
    public ZuiStatus panLeft(final int steps) {
        final VisualCanvas canvas = getCanvas();
        canvas.moveViewportLeft(steps);
        canvas.refreshViewport();
        return getSuccessStatus();
    }

    @Override
    public ZuiStatus panRight() {
        return panRight(SINGLE_STEP);
    }

    @Override
    public ZuiStatus panRight(final int steps) {
        final VisualCanvas canvas = getCanvas();
        canvas.moveViewportRight(steps);
        canvas.refreshViewport();
        return getSuccessStatus();
    }

    @Override
    public ZuiStatus recenter() {
        // The focus id is read back from the controller, so this centers on whichever module was
        // last stored as focus, using that module's CENTER coordinate.
        final Coordinate c = getGenericModuleFromRepository(controller.getFocusModuleId()).getCoordinate(
                Orientation.CENTER);
        final VisualCanvas canvas = getCanvas();
        canvas.setCenter(c.getX(), c.getY());
        // Redrawing after setCenter makes the new center visible.
        canvas.redraw();
        return getSuccessStatus();
    }

    @Override
    public ZuiStatus recenter(final GenericModuleId focusModuleId) {
        checkGenericModuleIdForNull(focusModuleId);
        final GenericModule gm = getGenericModuleFromRepository(focusModuleId);
        // Instead of only moving the canvas, this goes through switchView with the module's own
        // view type. The view change, focus id, zoom check, recenter and event then all happen
        // together.
        return switchView(gm.getViewType(), gm.getId());
    }

    @Override
    public ZuiStatus setRotation(final double degrees) {
        getCanvas().setRotation(degrees);
        return getSuccessStatus();
    }

    @Override
    public ZuiStatus rotateClockwise(final double degrees) {
        getCanvas().rotateCanvas(degrees);
        return getSuccessStatus();
    }

    @Override
    public ZuiStatus rotateCounterclockwise(final double degrees) {
        // Counterclockwise reuses the same canvas rotation with the angle negated, so 30 degrees
        // here becomes rotateCanvas(-30).
        getCanvas().rotateCanvas(-degrees);
        return getSuccessStatus();
    }

    @Override
    public ZuiStatus switchView(final ViewType viewType) {
        final ViewType validViewType = checkViewType(viewType);
        // The old view is captured before setCurrentView replaces it, so the event step can
        // compare the two.
        final ViewType oldView = controller.getCurrentView();
        controller.setCurrentView(validViewType);
        controller.refreshView();
        fireViewSwitchEventAsNeeded(oldView, validViewType);
        return getSuccessStatus();
    }

    @Override
    public ZuiStatus switchView(final ViewType viewType, final GenericModuleId focusModuleId) {
        final ViewType validViewType = checkViewType(viewType);
        checkGenericModuleIdForNull(focusModuleId);
        final GenericModule gm = getGenericModuleFromRepository(focusModuleId);

        final VisualCanvas canvas = getCanvas();
        // The converted value, not the checked argument, becomes the current view and is the one
        // compared when deciding whether to fire the event.
        final ViewType newViewType = controller.convertViewType(validViewType);

        // The scale is reset to the view's preferred zoom only when the current zoom falls outside
        // that view's bounds. A zoom already within bounds is kept.
        if (!isZoomInBounds(newViewType, canvas.getZoom())) {
            canvas.setScale(newViewType.getPreferredZoom());
        }

        final ViewType oldView = controller.getCurrentView();
        controller.setCurrentView(newViewType);
        // The focus id must be stored before recenter() below, because recenter reads it back from
        // the controller.
        controller.setFocusModuleId(focusModuleId);
        controller.refreshView();

        // Recentering comes after refreshView, so the center is set on the refreshed view.
        recenter();
        fireViewSwitchEventAsNeeded(oldView, newViewType);
        return getSuccessStatus();
    }

    private void fireViewSwitchEventAsNeeded(final ViewType oldView, final ViewType newView) {
        // No event fires when either view is null or when the old and new views are equal. The
        // call reaches through the event services wrapper's inner implementation to fire the
        // event.
        if (oldView != null && newView != null && !oldView.equals(newView)) {
            ((ZuiEventServicesImpl) ((SafeZuiEventServicesImpl) controller.getZuiEventServicesI()).innerImpl)
                    .fireViewChangedEvent(oldView, newView);
        }
    }

    @Override
    public ZuiStatus init() {
        return getSuccessStatus();
    }

    @Override
    public ZuiStatus dispose() {
        return getSuccessStatus();
    }

    @Override
    public ZuiStatus resetView() {
        // Recenters on the focus module first, then sets the scale to the preferred zoom of the
        // current view.
        recenter();
        final double zoom = controller.getCurrentView().getPreferredZoom();
        final VisualCanvas canvas = getCanvas();
        canvas.setScale(zoom);
        return new ZuiStatus(ZuiStatus.StatusType.OPERATION_SUCCESSFUL);
    }
}
