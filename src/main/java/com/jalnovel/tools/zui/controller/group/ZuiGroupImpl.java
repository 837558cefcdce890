/*
 * Groups modules held in the controller's repository and keeps a two-way link between them: the
 * GroupModule lists its members, and each member lists the ids of the groups it belongs to.
 * Grouping builds a new GroupModule and registers it with the controller's module interface.
 * Removing members clears both sides of the link and drops the group once it is empty. Lookup and
 * type failures are thrown as ZuiException carrying a ZuiStatus, which SafeZuiGroupImpl turns into
 * return values; successful calls return the inherited success status.
 */
package com.jalnovel.tools.zui.controller.group;

import com.jalnovel.tools.zui.controller.ApiHelper;
import com.jalnovel.tools.zui.controller.ViewType;
import com.jalnovel.tools.zui.controller.ZuiController;
import com.jalnovel.tools.zui.controller.ZuiGroupI;
import com.jalnovel.tools.zui.data.GroupAttributes;
import com.jalnovel.tools.zui.data.ZuiException;
import com.jalnovel.tools.zui.data.ZuiStatus;
import com.jalnovel.tools.zui.data.ZuiStatus.StatusType;
import com.jalnovel.tools.zui.engine.ZuiLogger;
import com.jalnovel.tools.zui.engine.ZuiLogger.LogType;
import com.jalnovel.tools.zui.engine.ZuiUtils;
import com.jalnovel.tools.zui.lib.GenericModule;
import com.jalnovel.tools.zui.lib.GenericModuleId;
import com.jalnovel.tools.zui.lib.GroupModule;
import com.jalnovel.tools.zui.lib.GroupModuleId;
import com.jalnovel.tools.zui.lib.GroupModuleId.GroupType;

import java.util.List;

/**
 * Implementation of {@link ZuiGroupI}.
 */
public class ZuiGroupImpl extends ApiHelper implements ZuiGroupI {

  /**
   * @param zc the parent controller
   */
  public ZuiGroupImpl(ZuiController zc) {
    // The controller is kept by ApiHelper and read in this class through the inherited controller
    // field.
    super(zc);
  }

  /** {@inheritDoc} */
  @Override
  public GroupModuleId group(ViewType vType, GroupType gType,
                             GenericModuleId... ids) {
    // Null entries are dropped so that the loop below only sees real ids.
    final GenericModuleId[] module_ids = ZuiUtils.cleanArrayOfNulls(ids, true);
    // When no array or an empty one is passed, the method logs a warning and returns null, and no
    // group is created.
    if (ids == null || ids.length == 0) {
      ZuiLogger.warn("No modules to group, nothing done");
      return null;
    }
    final GroupModule gmGroup = new GroupModule(vType, gType, controller);
    // Each member is linked both ways: the group records the module, and the module records the
    // new group's id. removeFromGroup later undoes both sides.
    for (final GenericModuleId genericModuleId : module_ids) {
      final GenericModule gm = getGenericModuleFromRepository(genericModuleId);
      gmGroup.addModuleToGroup(gm);
      gm.addGroupModule(gmGroup.getGroupModuleId());
    }
    // The group is registered under vType only after all members are linked. The returned id is
    // the handle for ungroup and for the attribute calls.
    controller.getZuiModuleI().add(vType, gmGroup);
    return gmGroup.getGroupModuleId();
  }

  /** {@inheritDoc} */
  @Override
  public ZuiStatus ungroup(GroupModuleId gId) {
    // The id is validated by the inherited helper before removal, which goes through the same
    // module interface that group registered with.
    checkGenericModuleIdForNull(gId);

    controller.getZuiModuleI().remove(gId);
    return getSuccessStatus();
  }

  /** {@inheritDoc} */
  @Override
  public ZuiStatus removeFromGroup(GroupModuleId gId, GenericModuleId... ids) {
    // The lookup result must be a GroupModule. An id naming any other kind of module fails with
    // OPERATION_FAILED_TARGET_NOT_FOUND, and this check runs before the ids argument is looked at.
    final GenericModule gm = getGenericModuleFromRepository(gId);
    if (!(gm instanceof GroupModule)) {
      throw new ZuiException("Could not find specified GroupModule",
                             LogType.WARN,
                             new ZuiStatus(StatusType.OPERATION_FAILED_TARGET_NOT_FOUND));
    }
    final GroupModule group = (GroupModule) gm;

    if (ids != null) {
      final GenericModuleId[] module_ids = ZuiUtils.cleanArrayOfNulls(ids,
                                                                      true);
      for (final GenericModuleId genericModuleId : module_ids) {
        // Both sides of the link are cleared for each member, mirroring group.
        group.removeGroupedModule(genericModuleId);
        GenericModule childGm = getGenericModuleFromRepository(genericModuleId);
        childGm.removeGroupModule(gId);
      }

      // A group left with no members is removed entirely. For example, removing both members of a
      // two-member group also deletes the group, and its id no longer resolves.
      if (group.getGroupSize() == 0) {
        controller.getZuiModuleI().remove(gId);
      }
    } else {
      // A null id array is reported as a returned OPERATION_FAILED_INVALID_INPUT status rather
      // than thrown.
      ZuiLogger.error("GenericModuleList cannot be null");
      return new ZuiStatus(StatusType.OPERATION_FAILED_INVALID_INPUT);
    }
    return getSuccessStatus();
  }

  @Override
  public ZuiStatus init() {
    // No set-up or tear-down is needed here, so both lifecycle calls just report success.
    return getSuccessStatus();
  }

  @Override
  public ZuiStatus dispose() {
    return getSuccessStatus();
  }

  @Override
  public GroupAttributes getGroupAttributes(GroupModuleId gmId) {
    checkGenericModuleIdForNull(gmId);
    final GenericModule gm = getGenericModuleFromRepository(gmId);
    if (!(gm instanceof GroupModule)) {
      throw new ZuiException("Could not find the GroupModule associated with "
                                 + gmId,
                             LogType.WARN,
                             new ZuiStatus(StatusType.OPERATION_FAILED_TARGET_NOT_FOUND));
    }
    return ((GroupModule) gm).getGroupAttributes();
  }

  @Override
  public ZuiStatus setGroupAttributes(GroupModuleId gmId,
                                      GroupAttributes groupAttributes) {
    checkGenericModuleIdForNull(gmId);
    // Both arguments are checked before the repository is consulted. A null attribute set is given
    // OPERATION_FAILED_INVALID_INPUT at WARN level.
    checkNull(groupAttributes, "null Attributes, nothing done", LogType.WARN,
              StatusType.OPERATION_FAILED_INVALID_INPUT);
    final GenericModule gm = getGenericModuleFromRepository(gmId);
    if (!(gm instanceof GroupModule)) {
      throw new ZuiException("Could not find the GroupModule associated with "
                                 + gmId,
                             LogType.WARN,
                             new ZuiStatus(StatusType.OPERATION_FAILED_TARGET_NOT_FOUND));
    }
    ((GroupModule) gm).setGroupAttributes(groupAttributes);
    return getSuccessStatus();
  }

  @Override
  public ZuiStatus removeFromAllGroups(GenericModuleId gmId) {
    checkGenericModuleIdForNull(gmId);
    GenericModule gm = getGenericModuleFromRepository(gmId);
    // The module's group ids are read and nulls dropped, then each group is left through
    // removeFromGroup, so groups that become empty are deleted too. Success is returned regardless
    // of the statuses those calls give back.
    List<GroupModuleId> groupIdList = ZuiUtils.cleanListOfNulls(gm.getGroupModules(),
                                                                true);
    for (GroupModuleId groupId : groupIdList) {
      this.removeFromGroup(groupId, gmId);
    }
    return getSuccessStatus();
  }
}
