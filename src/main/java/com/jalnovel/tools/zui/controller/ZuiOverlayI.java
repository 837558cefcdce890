package com.jalnovel.tools.zui.controller;

import com.jalnovel.tools.zui.data.ToolTipUpdateMessage;
import com.jalnovel.tools.zui.data.TraceAttributes;
import com.jalnovel.tools.zui.data.ZuiStatus;
import com.jalnovel.tools.zui.lib.GenericModuleId;
import com.jalnovel.tools.zui.lib.TraceModuleId;

import java.awt.Color;

/**
 * Overlay part of the controller API: traces drawn across a set of modules, loss-of-alignment
 * marks and node tool tips. Each trace is addressed afterwards by the TraceModuleId that trace
 * returns, so callers must keep that id to change, hide or remove the trace.
 */
public interface ZuiOverlayI extends InitializerInterface {

    /***
     * Create a trace of the module list.
     * 
     * @param viewType
     *            The view which the traces are on
     * 
     * @param ids
     *            The list of modules
     * @return the {@link TraceModuleId} of the trace
     */
    public TraceModuleId trace(ViewType viewType, GenericModuleId... ids);

    /***
     * Create a trace of the module list.
     * 
     * @param viewType
     *            The view which the traces are on
     * 
     * @param ids
     *            The list of modules
     * @param traceColor
     *            The trace color
     * @return the {@link TraceModuleId} of the trace
     */
    public TraceModuleId trace(ViewType viewType, Color traceColor, GenericModuleId... ids);

    /***
     * Create a trace of the module list.
     * 
     * @param viewType
     *            The view which the traces are on
     * 
     * @param ids
     *            The list of modules
     * @param traceColor
     *            The trace color
     * @param traceType
     *            The Trace Type e.g. static or mouse over
     * @return the {@link TraceModuleId} of the trace
     */
    public TraceModuleId trace(ViewType viewType, Color traceColor, TraceType traceType, GenericModuleId... ids);

    /**
     * Remove a specific trace from the ZUI
     * 
     * @param traceId
     *            the trace GAE ID for the trace to be removed
     * @return The status of the remove action
     */
    public ZuiStatus removeTrace(TraceModuleId traceId);

    /**
     * Remove all the traces on the view
     * 
     * @param viewType
     *            the view to have it traces removed
     * @return the status of the remove action
     */
    public ZuiStatus removeTraces(ViewType viewType);

    /**
     * Remove all the traces over all the views
     * 
     * @return the status of the action
     */
    public ZuiStatus removeAllTraces();

    /**
     * Change a previously created trace's attributes
     * 
     * @param traceId
     *            the trace to be modified
     * @param attribs
     *            the new attributes of the trace
     * @return The status of the action
     */
    public ZuiStatus setTraceAttributes(TraceModuleId traceId, TraceAttributes attribs);

    /**
     * Get the trace's attributes
     * 
     * @param traceId
     *            the trace to be queried
     * @return The attributes of the trace
     */
    public TraceAttributes getTraceAttributes(TraceModuleId traceId);

    /***
     * Makes a trace visible
     * 
     * @param traceId
     *            the trace to be modified
     * @param isVisible
     *            the new visibility of the trace
     * @return The status of the action
     */
    public ZuiStatus setTraceVisibility(TraceModuleId traceId, boolean isVisible);

    /**
     * Turn on or off the loss of alignment on a particular module (service)
     * 
     * @param viewType
     *            The view which the module is on
     * @param id
     *            The module to be manipulated
     * @param turnOn
     *            True for on, False for off
     * @return The status of the action
     */
    public ZuiStatus setLoa(ViewType viewType, GenericModuleId id, boolean turnOn);

    /***
     * Given a service module update its tool tip text on the node
     * 
     * @param viewType
     *            The view type which the module is on
     * @param id
     *            The module to be manipulated
     * @param text
     *            The text to be added to the tool tip
     * @return The status of the update
     */
    public ZuiStatus setTooltip(ViewType viewType, GenericModuleId id, ToolTipUpdateMessage text);

    /***
     * Set whether the node tool tip also shows the alarm information.
     * 
     * @param showAlarms
     *            true to show the alarm information in the tool tip
     * @return The status of the update
     */
    public ZuiStatus setTooltipAlarmText(boolean showAlarms);

    /***
     * Check if the node (rectangle) tooltip is enabled to show the alarm counts.
     * 
     * @return true if the node tooltip is configured to also show the alarm counts
     */
    public boolean isToolTipAlarmTextEnabled();

    /**
     * Clear the tool tip text on the node
     * 
     * @param viewType
     *            The view type which is contained
     * @param id
     *            The module to be manipulated
     * @return The status of the action
     */
    public ZuiStatus clearTooltip(ViewType viewType, GenericModuleId id);

    /**
     * THe trace types.
     * 
     */
    public enum TraceType {
        /** MOUSE_OVER */
        MOUSE_OVER,
        /** STATIC */
        STATIC
    }
}
