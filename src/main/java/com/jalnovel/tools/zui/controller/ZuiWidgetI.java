package com.jalnovel.tools.zui.controller;

import com.jalnovel.tools.zui.controller.widget.ZuiAbstractAction;
import com.jalnovel.tools.zui.controller.widget.ZuiLinkListener;
import com.jalnovel.tools.zui.data.ZuiStatus;
import com.jalnovel.tools.zui.engine.Id;
import com.jalnovel.tools.zui.lib.GenericModuleId;

/**
 * Widget part of the controller API: per-module action menus, HUD widgets and link behaviour.
 * Overloads without a module id act on the selected module of the given view rather than on a
 * named one.
 */
public interface ZuiWidgetI extends InitializerInterface {

    /**
     * Set the action menu items for a specific module
     * 
     * @param viewType
     *            The view type which contains the module
     * @param id
     *            The module to be manipulated
     * @param actionMenuItems
     *            the new contents of the action menu
     * @return The status of the action
     */
    public ZuiStatus setActionMenuItems(ViewType viewType, GenericModuleId id, ZuiAbstractAction... actionMenuItems);

    /**
     * Set the action menu items for the selected service(modules)
     * 
     * @param viewType
     *            The view type which contains the module
     * 
     * @param actionMenuItems
     *            the new contents of the action menu
     * @return The status of the action
     */
    public ZuiStatus setActionMenuItems(ViewType viewType, ZuiAbstractAction... actionMenuItems);

    /**
     * Remove all the items from the action menu for the selected service (node) on a specified view
     * 
     * @param viewType
     *            The view type
     * @param id
     *            The module to be manipulated
     * @return A status of the action
     */
    public ZuiStatus removeAllActionMenuItems(ViewType viewType, GenericModuleId id);

    /**
     * Remove all the items from the action menu for the selected service (node) on the current view
     * 
     * @param viewType
     *            The view type which contains the module
     * @return A status of the action
     */
    public ZuiStatus removeAllActionMenuItems(ViewType viewType);

    /**
     * Add an action menu item
     * 
     * @param viewType
     *            The view which contains the module
     * @param id
     *            The module to be manipulated
     * @param actionMenuItem
     *            the action menu item to append
     * @return A status of the action
     */
    public ZuiStatus appendActionMenuItem(ViewType viewType, GenericModuleId id, ZuiAbstractAction actionMenuItem);

    /**
     * Add an item to the action menu to the selected node in the current view
     * 
     * @param viewType
     *            The view which contains the module
     * @param actionMenuItem
     *            the action menu item to append
     * @return A status of the action
     */
    public ZuiStatus appendActionMenuItem(ViewType viewType, ZuiAbstractAction actionMenuItem);

    /**
     * Add a separate to the action menu
     * 
     * @param viewType
     *            The view which contains the module
     * @param id
     *            The module to be manipulated
     * @return A status of the action
     */
    public ZuiStatus appendActionMenuSeparator(ViewType viewType, GenericModuleId id);

    /**
     * Add a separate to the action menu
     * 
     * @param viewType
     *            The view which contains the module
     * @return A status of the action
     */
    public ZuiStatus appendActionMenuSeparator(ViewType viewType);

    /**
     * Remove a specific action menu item in a previously set menu.
     * 
     * @param viewType
     *            The view which contains the module
     * @param id
     *            The module to be manipulated
     * @param actionMenuItem
     *            The action menu item to be removed
     * @return The status of the action
     */
    public ZuiStatus removeActionMenuItem(ViewType viewType, GenericModuleId id, ZuiAbstractAction actionMenuItem);

    /**
     * Remove a specific action menu item from the current view
     * 
     * @param viewType
     *            The view which contains the module
     * @param actionMenuItem
     *            The action menu item to be removed
     * @return The status of the action
     */
    public ZuiStatus removeActionMenuItem(ViewType viewType, ZuiAbstractAction actionMenuItem);

    /**
     * Open a HUD as specified by the widgetId.
     * 
     * @param widgetId
     *            The ID of the hud to be opened
     * @return The status of the action
     */
    public ZuiStatus openHudWidget(Id widgetId);

    /**
     * Open a HUD as specified by the widgetId.
     * 
     * @param widgetId
     *            The ID of the hud to be opened
     * @param hudSlotNo
     *            The slot to load the hud into.
     * @return The status of the action
     */
    public ZuiStatus openHudWidget(Id widgetId, int hudSlotNo);

    /**
     * Close a HUD as specified by the widgetId.
     * 
     * @param widgetId
     *            The ID of the hud to be closed
     * @return The status of the action
     */
    public ZuiStatus closeHudWidget(Id widgetId);

    /***
     * Adds a Zui Link listener to receive info about link operation.
     * 
     * @param listener
     *            The Zui Link Listener to be added.
     * @return The status of the action.
     */
    public ZuiStatus addZuiLinkListener(ZuiLinkListener listener);

    /***
     * Removes a Zui Link listener to receive info about link operation.
     * 
     * @param listener
     *            The Zui Link Listener to be removed.
     * @return The status of the action.
     */
    public ZuiStatus removeZuiLinkListener(ZuiLinkListener listener);

    /***
     * Set whether the link action may occur on the selected module
     * 
     * @param moduleId
     *            The module to be manipulated
     * @param linkable
     *            - boolean indicating whether the module can be linked or not - True for linkable, False for not
     *            linkable.
     * @return The status of the action.
     */
    public ZuiStatus setLinkable(GenericModuleId moduleId, boolean linkable);

}
