package com.jalnovel.tools.zui.controller;

import com.jalnovel.tools.zui.data.GroupAttributes;
import com.jalnovel.tools.zui.data.ZuiStatus;
import com.jalnovel.tools.zui.lib.GenericModuleId;
import com.jalnovel.tools.zui.lib.GroupModuleId;

/**
 * Groups allow modules to be managed as one entity. This allows for operations performed on the group to be
 * applied to all members of the group. Modules can be added to multiple groups with relative ease. Groups allow
 * e.g. for removal to be defined to follow a tree structure, or a less easy to follow free structure. Modules
 * never have access to module grouping. However, groups can have attributes which are enforced within the
 * group, at the cost of speed.
 * 
 * 
 * 
 */
public interface ZuiGroupI extends InitializerInterface {

	/**
	 * Create a group
	 * 
	 * @param type
	 *        The ViewType in which the group will reside
	 * @param groupType
	 *        The GroupType describing the type of group being created
	 * @param ids
	 *        An array of GenericModuleIds for the modules that will be added to the group
	 * @return The GroupModuleId of the new group
	 */
	public GroupModuleId group(ViewType type, GroupModuleId.GroupType groupType, GenericModuleId... ids);

	/**
	 * Remove a group
	 * 
	 * @param groupId
	 *        The GroupModuleId of the group to ungroup
	 * @return StatusType tracking the status of the ungroup operation
	 */
	public ZuiStatus ungroup(GroupModuleId groupId);

	/**
	 * Returns the attributes the group currently enforces on its members.
	 */
	public GroupAttributes getGroupAttributes(GroupModuleId id);

	/**
	 * Replaces the group's attributes. Per the class comment, enforcing them costs speed.
	 */
	public ZuiStatus setGroupAttributes(GroupModuleId id, GroupAttributes ga);
	
	/**
	 * Remove a number of modules from a group
	 * 
	 * @param groupId
	 *        The GroupModuleId of the group from which the various modules will be removed
	 * @param ids
	 *        An array of GenericModuleIds for modules to be removed from group
	 * @return StatusType tracking the status of the removal operation
	 */
	public ZuiStatus removeFromGroup(GroupModuleId groupId, GenericModuleId... ids);

	/**
	 * Find all groups having a given GenericModuleId and remove them from the group
	 * 
	 * @param id
	 *        The GenericModuleId for the modules to be removed from groups
	 * @return StatusType tracking the status of the removal operation
	 */
	public ZuiStatus removeFromAllGroups(GenericModuleId id);
}
