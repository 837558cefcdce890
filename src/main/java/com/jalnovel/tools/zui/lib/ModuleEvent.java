package com.jalnovel.tools.zui.lib;

/**
 * Class that contains information about user-initiated mouse event pairs (linked commands). Events recognized are
 * selection & deselection; events may only take place on a specified module cell (not over grab-points or in
 * fixed-points). No "double click" type events are recognized, though this is possible to implement in the subsequent
 * {@link ModuleListener#triggered(ModuleEvent)} handlers.
 * <p>
 * As an added bonus for any other ModuleEvent containers, this event container may be extended for modules other that
 * base modules.
 */
public class ModuleEvent
{
    private String command1 = null;
    private String command2 = null;
    /**
     * UNKNOWN is only the initial value; the constructor stores whatever it is given, including
     * null.
     */
    private Operation op = Operation.UNKNOWN;
    /**
     * Defaults to false and can only be switched to true; there is no way to clear it.
     */
    private boolean centered = false;

    /**
     * Class constructor
     * 
     * @param left
     *        left command linked to main/original module
     * @param right
     *        right command linked to main/original module
     * @param op
     *        operation type
     */
    public ModuleEvent(String left, String right, Operation op)
    {
        // Either command may be null, as the getters document.
        this.command1 = left;
        this.command2 = right;
        this.op = op;
    }

    /**
     * @return left command linked to main/original module, may be null
     */
    public String getCommand1()
    {
        return command1;
    }

    /**
     * @return right command linked to main/original module, may be null
     */
    public String getCommand2()
    {
        return command2;
    }

    /**
     * @return operation type
     */
    public Operation getOperation()
    {
        return op;
    }

    /**
     * Modifies flag to indicate the user centered this object
     */
    public void setCentered()
    {
        // One-way change: once set, every later call to isCentered returns true.
        centered = true;
    }

    /**
     * @return true if user requested to centre this module, false otherwise
     */
    public boolean isCentered()
    {
        return centered;
    }

    /**
     * Enumeration type of possible operations that can occur on/around a module. UNKNOWN is the default. Most operations
     * are self-explanatory, and mostly involve the main module or a list of submodules. SELECTED is when a module is
     * clicked on, SUBORDINATE_SELECTED is when a submodule is clicked on.
     */
    public static enum Operation
    {
        /**
         * The SUBORDINATE_ values mark events on a submodule, not on the main module.
         */
        SELECTED, UNSELECTED, SUBORDINATE_SELECTED, SUBORDINATE_UNSELECTED,
        LEVELCHANGED, EXTERNALIZED, INTERNALIZED, UNKNOWN
    }

}
