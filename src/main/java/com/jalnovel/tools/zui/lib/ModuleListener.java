package com.jalnovel.tools.zui.lib;

/**
 * Listener that listens to various user-triggered events delivered as ModuleEvent objects. It is up to the developer
 * to actually decide what to do about the specific operation.
 * <p>
 * Extended classes will get operations from derived objects; this may be overridden to allow other types of support if
 * required.
 */
public interface ModuleListener
{
    /**
     * Called when a module is clicked on with certain mouse buttons, which leads to an event being fired and posted to
     * all listeners. It is up to the developer any further action taken in the case of these module events.
     * 
     * @param evnt
     *        the module event data object
     */
    public void triggered(ModuleEvent evnt);

}
