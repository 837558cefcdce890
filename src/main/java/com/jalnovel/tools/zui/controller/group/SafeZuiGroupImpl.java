/*
 * Wraps another ZuiGroupI and forwards each call to it unchanged, turning failures into return
 * values instead of exceptions. A ZuiException is logged at its own suggested level and the
 * ZuiStatus it carries is returned. Any other RuntimeException is logged as an error and replaced
 * by an OPERATION_FAILED status. The two methods that do not return a status, group and
 * getGroupAttributes, return null on failure. Errors are not caught and still reach the caller.
 */
package com.jalnovel.tools.zui.controller.group;

import com.jalnovel.tools.zui.controller.ViewType;
import com.jalnovel.tools.zui.controller.ZuiGroupI;
import com.jalnovel.tools.zui.data.GroupAttributes;
import com.jalnovel.tools.zui.data.ZuiException;
import com.jalnovel.tools.zui.data.ZuiStatus;
import com.jalnovel.tools.zui.data.ZuiStatus.StatusType;
import com.jalnovel.tools.zui.engine.ZuiLogger;
import com.jalnovel.tools.zui.engine.ZuiLogger.LogType;
import com.jalnovel.tools.zui.lib.GenericModuleId;
import com.jalnovel.tools.zui.lib.GroupModuleId;
import com.jalnovel.tools.zui.lib.GroupModuleId.GroupType;

/**
 * Implementation of {@link ZuiGroupI} that wraps all method calls in a
 * try/catch to ensure that the correct {@link ZuiStatus} is always returned.
 * <br>
 * A {@link ZuiException} or {@link RuntimeException} will be logged without
 * returning any exception to the callers.
 */
public class SafeZuiGroupImpl implements ZuiGroupI {
  /**
   * The wrapped implementation that does the real work, set once in the constructor. A null is not
   * rejected here, so every call would then throw a NullPointerException, which is caught and
   * reported as OPERATION_FAILED (or null).
   */
  private final ZuiGroupI innerImpl;

  /**
   * @param innerImpl the inner implementation to wrap in a safe wrapper
   */
  public SafeZuiGroupImpl(ZuiGroupI innerImpl) {
    super();
    this.innerImpl = innerImpl;
  }

  @Override
  public GroupModuleId group(ViewType vType, GroupType gType,
                             GenericModuleId... ids) {
    // No status can be returned from this method, so on either kind of failure the caller sees
    // null, which is the same result ZuiGroupImpl gives when no ids are passed.
    try {
      return innerImpl.group(vType, gType, ids);
    } catch (final ZuiException e) {
      ZuiLogger.log(e, e.getSuggestedLogType());
    } catch (final RuntimeException re) {
      ZuiLogger.error(re);
    }
    return null;
  }

  @Override
  public ZuiStatus ungroup(GroupModuleId gmId) {
    try {
      return innerImpl.ungroup(gmId);
    } catch (final ZuiException e) {
      ZuiLogger.log(e, e.getSuggestedLogType());
      // The exception carries the status chosen where it was thrown, so that specific status is
      // passed on. For example, an id that is not a group yields
      // OPERATION_FAILED_TARGET_NOT_FOUND.
      return e.getStatus();
    } catch (final RuntimeException re) {
      // Failures without a status of their own, such as a NullPointerException, collapse to the
      // generic OPERATION_FAILED.
      ZuiLogger.error(re);
      return new ZuiStatus(StatusType.OPERATION_FAILED);
    }
  }

  @Override
  public ZuiStatus removeFromGroup(GroupModuleId gmId, GenericModuleId... ids) {
    try {
      return innerImpl.removeFromGroup(gmId, ids);
    } catch (final ZuiException e) {
      ZuiLogger.log(e, e.getSuggestedLogType());
      return e.getStatus();
    } catch (final RuntimeException re) {
      ZuiLogger.error(re);
      return new ZuiStatus(StatusType.OPERATION_FAILED);
    }
  }

  @Override
  public ZuiStatus init() {
    try {
      return innerImpl.init();
    } catch (final ZuiException e) {
      ZuiLogger.log(e, e.getSuggestedLogType());
      return e.getStatus();
    } catch (final RuntimeException re) {
      // From here on, runtime failures are logged through log with LogType.ERROR, where group,
      // ungroup and removeFromGroup call ZuiLogger.error.
      ZuiLogger.log(re, LogType.ERROR);
      return new ZuiStatus(StatusType.OPERATION_FAILED);
    }
  }

  @Override
  public ZuiStatus dispose() {
    try {
      return innerImpl.dispose();
    } catch (final ZuiException e) {
      ZuiLogger.log(e, e.getSuggestedLogType());
      return e.getStatus();
    } catch (final RuntimeException re) {
      ZuiLogger.log(re, LogType.ERROR);
      return new ZuiStatus(StatusType.OPERATION_FAILED);
    }
  }

  @Override
  public GroupAttributes getGroupAttributes(GroupModuleId gmId) {
    try {
      return innerImpl.getGroupAttributes(gmId);
    } catch (final ZuiException e) {
      ZuiLogger.log(e, e.getSuggestedLogType());
    } catch (final RuntimeException re) {
      ZuiLogger.log(re, LogType.ERROR);
    }
    // Reached only after a logged failure; null tells the caller that no attributes could be read.
    return null;
  }

  @Override
  public ZuiStatus setGroupAttributes(GroupModuleId gmId,
                                      GroupAttributes groupAttributes) {
    try {
      return innerImpl.setGroupAttributes(gmId, groupAttributes);
    } catch (final ZuiException e) {
      ZuiLogger.log(e, e.getSuggestedLogType());
      return e.getStatus();
    } catch (final RuntimeException re) {
      ZuiLogger.log(re, LogType.ERROR);
      return new ZuiStatus(StatusType.OPERATION_FAILED);
    }
  }

  @Override
  public ZuiStatus removeFromAllGroups(GenericModuleId gmId) {
    try {
      // A failure part way through the inner loop over groups leaves the removals already made in
      // place, and only the status of the failure is returned.
      return innerImpl.removeFromAllGroups(gmId);
    } catch (final ZuiException e) {
      ZuiLogger.log(e, e.getSuggestedLogType());
      return e.getStatus();
    } catch (final RuntimeException re) {
      ZuiLogger.log(re, LogType.ERROR);
      return new ZuiStatus(StatusType.OPERATION_FAILED);
    }
  }

}
