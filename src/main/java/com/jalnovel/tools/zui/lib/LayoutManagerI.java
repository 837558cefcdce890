package com.jalnovel.tools.zui.lib;

import com.jalnovel.tools.zui.data.ZuiStatus;

/**
 * Interface for applying arbitrary mappings to a GenericModule; called at the controller level for any component that
 * implements it. Useful for applying grid/spring layouts, custom transformations, etc. if the linked content is managed
 * properly.
 */
public interface LayoutManagerI
{
    /**
     * Operates on member fields and applies a transformation directly to the module. Should be called only once for any
     * module, and before init() is called on the controller. The return code indicates if init() can/cannot continue.
     * 
     * @param m
     *        the generic module
     * @return status object, non-null
     */
    @Deprecated
    public ZuiStatus apply(GenericModule m);
}
