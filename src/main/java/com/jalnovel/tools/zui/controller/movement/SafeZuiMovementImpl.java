/*
 * Wraps another ZuiMovementI and forwards each movement and lifecycle call to it with its
 * arguments unchanged, turning thrown exceptions into returned statuses. Every method follows one
 * pattern: a ZuiException is logged at its own suggested log type and the status it carries is
 * returned; any other RuntimeException is logged as an error and a fresh OPERATION_FAILED status
 * is returned. Throwables outside these two types are not caught and reach the caller.
 */
package com.jalnovel.tools.zui.controller.movement;

import com.jalnovel.tools.zui.controller.ViewType;
import com.jalnovel.tools.zui.controller.ZuiMovementI;
import com.jalnovel.tools.zui.data.ZuiException;
import com.jalnovel.tools.zui.data.ZuiStatus;
import com.jalnovel.tools.zui.engine.ZuiLogger;
import com.jalnovel.tools.zui.lib.GenericModuleId;

public class SafeZuiMovementImpl implements ZuiMovementI {

  /**
   * Not null-checked: if the constructor gets null, each call throws NullPointerException, which
   * the RuntimeException clause logs before returning OPERATION_FAILED.
   */
  private final ZuiMovementI innerImpl;

  public SafeZuiMovementImpl(ZuiMovementI moveI) {
    innerImpl = moveI;
  }

  /**
   * On success the inner status object comes back unchanged, including any failure status the
   * inner implementation returns without throwing.
   */
  @Override
  public ZuiStatus zoomIn() {
    try {
      return innerImpl.zoomIn();
    }
    catch (ZuiException zuiE) {
      // The severity comes from the exception rather than being fixed here.
      ZuiLogger.log(zuiE, zuiE.getSuggestedLogType());
      return zuiE.getStatus();
    }
    catch (RuntimeException re) {
      ZuiLogger.error(re);
    }
    // Reached only after a RuntimeException other than a ZuiException, since every other path
    // returns inside the try or the ZuiException clause.
    return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
  }

  /**
   * The snapshot count is forwarded as given; no range check on it happens here.
   */
  @Override
  public ZuiStatus zoomIn(final int snapshots) {
    try {
      return innerImpl.zoomIn(snapshots);
    }
    catch (ZuiException zuiE) {
      ZuiLogger.log(zuiE, zuiE.getSuggestedLogType());
      return zuiE.getStatus();
    }
    catch (RuntimeException re) {
      ZuiLogger.error(re);
    }
    return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
  }

  /**
   * Same three outcomes as zoomIn: the inner status on success, the exception's status on a
   * ZuiException, otherwise a new OPERATION_FAILED.
   */
  @Override
  public ZuiStatus zoomOut() {
    try {
      return innerImpl.zoomOut();
    }
    catch (ZuiException zuiE) {
      ZuiLogger.log(zuiE, zuiE.getSuggestedLogType());
      return zuiE.getStatus();
    }
    catch (RuntimeException re) {
      ZuiLogger.error(re);
    }
    return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
  }

  /**
   * Zero or negative snapshot counts pass straight through to the inner call.
   */
  @Override
  public ZuiStatus zoomOut(final int snapshots) {
    try {
      return innerImpl.zoomOut(snapshots);
    }
    catch (ZuiException zuiE) {
      ZuiLogger.log(zuiE, zuiE.getSuggestedLogType());
      return zuiE.getStatus();
    }
    catch (RuntimeException re) {
      ZuiLogger.error(re);
    }
    return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
  }

  /**
   * Each failure builds a new ZuiStatus instance, so two failed calls never return the same
   * object.
   */
  @Override
  public ZuiStatus panUp() {
    try {
      return innerImpl.panUp();
    }
    catch (ZuiException zuiE) {
      ZuiLogger.log(zuiE, zuiE.getSuggestedLogType());
      return zuiE.getStatus();
    }
    catch (RuntimeException re) {
      ZuiLogger.error(re);
    }
    return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
  }

  /**
   * Forwards the snapshot count unchanged to the inner panUp.
   */
  @Override
  public ZuiStatus panUp(final int snapshots) {
    try {
      return innerImpl.panUp(snapshots);
    }
    catch (ZuiException zuiE) {
      ZuiLogger.log(zuiE, zuiE.getSuggestedLogType());
      return zuiE.getStatus();
    }
    catch (RuntimeException re) {
      ZuiLogger.error(re);
    }
    return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
  }

  /**
   * Same handling as panUp, applied to the inner panDown.
   */
  @Override
  public ZuiStatus panDown() {
    try {
      return innerImpl.panDown();
    }
    catch (ZuiException zuiE) {
      ZuiLogger.log(zuiE, zuiE.getSuggestedLogType());
      return zuiE.getStatus();
    }
    catch (RuntimeException re) {
      ZuiLogger.error(re);
    }
    return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
  }

  /**
   * Forwards the snapshot count unchanged to the inner panDown.
   */
  @Override
  public ZuiStatus panDown(final int snapshots) {
    try {
      return innerImpl.panDown(snapshots);
    }
    catch (ZuiException zuiE) {
      ZuiLogger.log(zuiE, zuiE.getSuggestedLogType());
      return zuiE.getStatus();
    }
    catch (RuntimeException re) {
      ZuiLogger.error(re);
    }
    return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
  }

  /**
   * Same handling as panUp, applied to the inner panLeft.
   */
  @Override
  public ZuiStatus panLeft() {
    try {
      return innerImpl.panLeft();
    }
    catch (ZuiException zuiE) {
      ZuiLogger.log(zuiE, zuiE.getSuggestedLogType());
      return zuiE.getStatus();
    }
    catch (RuntimeException re) {
      ZuiLogger.error(re);
    }
    return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
  }

  /**
   * Forwards the snapshot count unchanged to the inner panLeft.
   */
  @Override
  public ZuiStatus panLeft(final int snapshots) {
    try {
      return innerImpl.panLeft(snapshots);
    }
    catch (ZuiException zuiE) {
      ZuiLogger.log(zuiE, zuiE.getSuggestedLogType());
      return zuiE.getStatus();
    }
    catch (RuntimeException re) {
      ZuiLogger.error(re);
    }
    return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
  }

  /**
   * Same handling as panUp, applied to the inner panRight.
   */
  @Override
  public ZuiStatus panRight() {
    try {
      return innerImpl.panRight();
    }
    catch (ZuiException zuiE) {
      ZuiLogger.log(zuiE, zuiE.getSuggestedLogType());
      return zuiE.getStatus();
    }
    catch (RuntimeException re) {
      ZuiLogger.error(re);
    }
    return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
  }

  /**
   * Forwards the snapshot count unchanged to the inner panRight.
   */
  @Override
  public ZuiStatus panRight(final int snapshots) {
    try {
      return innerImpl.panRight(snapshots);
    }
    catch (ZuiException zuiE) {
      ZuiLogger.log(zuiE, zuiE.getSuggestedLogType());
      return zuiE.getStatus();
    }
    catch (RuntimeException re) {
      ZuiLogger.error(re);
    }
    return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
  }

  /**
   * Forwards the no-argument form; which point it recenters on is up to the wrapped object.
   */
  @Override
  public ZuiStatus recenter() {
    try {
      return innerImpl.recenter();
    }
    catch (ZuiException zuiE) {
      ZuiLogger.log(zuiE, zuiE.getSuggestedLogType());
      return zuiE.getStatus();
    }
    catch (RuntimeException re) {
      ZuiLogger.error(re);
    }
    return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
  }

  /**
   * A null targetId is forwarded as is; if the inner call throws on it, the caller gets a status
   * instead of an exception.
   */
  @Override
  public ZuiStatus recenter(final GenericModuleId targetId) {
    try {
      return innerImpl.recenter(targetId);
    }
    catch (ZuiException zuiE) {
      ZuiLogger.log(zuiE, zuiE.getSuggestedLogType());
      return zuiE.getStatus();
    }
    catch (RuntimeException re) {
      ZuiLogger.error(re);
    }
    return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
  }

  /**
   * Degrees are passed through unchanged, with no normalising to a range such as 0 to 360.
   */
  @Override
  public ZuiStatus setRotation(double degrees) {
    try {
      return innerImpl.setRotation(degrees);
    }
    catch (ZuiException zuiE) {
      ZuiLogger.log(zuiE, zuiE.getSuggestedLogType());
      return zuiE.getStatus();
    }
    catch (RuntimeException re) {
      ZuiLogger.error(re);
    }
    return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
  }

  /**
   * Negative or very large degree values are forwarded as given, so their meaning depends on the
   * wrapped object.
   */
  @Override
  public ZuiStatus rotateClockwise(double degrees) {
    try {
      return innerImpl.rotateClockwise(degrees);
    }
    catch (ZuiException zuiE) {
      ZuiLogger.log(zuiE, zuiE.getSuggestedLogType());
      return zuiE.getStatus();
    }
    catch (RuntimeException re) {
      ZuiLogger.error(re);
    }
    return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
  }

  /**
   * Same handling as rotateClockwise, applied to the counterclockwise direction.
   */
  @Override
  public ZuiStatus rotateCounterclockwise(double degrees) {
    try {
      return innerImpl.rotateCounterclockwise(degrees);
    }
    catch (ZuiException zuiE) {
      ZuiLogger.log(zuiE, zuiE.getSuggestedLogType());
      return zuiE.getStatus();
    }
    catch (RuntimeException re) {
      ZuiLogger.error(re);
    }
    return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
  }

  /**
   * A null view type reaches the inner call unchanged; any RuntimeException it raises becomes a
   * status.
   */
  @Override
  public ZuiStatus switchView(final ViewType targetViewType) {
    try {
      return innerImpl.switchView(targetViewType);
    }
    catch (ZuiException zuiE) {
      ZuiLogger.log(zuiE, zuiE.getSuggestedLogType());
      return zuiE.getStatus();
    }
    catch (RuntimeException re) {
      ZuiLogger.error(re);
    }
    return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
  }

  /**
   * Both arguments reach the inner call unchanged, nulls included.
   */
  @Override
  public ZuiStatus switchView(final ViewType targetViewType, final GenericModuleId targetId) {
    try {
      return innerImpl.switchView(targetViewType, targetId);
    }
    catch (ZuiException zuiE) {
      ZuiLogger.log(zuiE, zuiE.getSuggestedLogType());
      return zuiE.getStatus();
    }
    catch (RuntimeException re) {
      ZuiLogger.error(re);
    }
    return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
  }

  /**
   * Unlike the movement methods, init, dispose and resetView log a RuntimeException through log
   * with an explicit ERROR type rather than through ZuiLogger.error.
   */
  @Override
  public ZuiStatus init() {
    try {
      return innerImpl.init();
    }
    catch (ZuiException zuiE) {
      ZuiLogger.log(zuiE, zuiE.getSuggestedLogType());
      return zuiE.getStatus();
    }
    catch (RuntimeException re) {
      ZuiLogger.log(re, ZuiLogger.LogType.ERROR);
    }
    return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
  }

  /**
   * A failure here is reported only through the returned status and the log; the wrapper holds no
   * state of its own to release.
   */
  @Override
  public ZuiStatus dispose() {
    try {
      return innerImpl.dispose();
    }
    catch (ZuiException zuiE) {
      ZuiLogger.log(zuiE, zuiE.getSuggestedLogType());
      return zuiE.getStatus();
    }
    catch (RuntimeException re) {
      ZuiLogger.log(re, ZuiLogger.LogType.ERROR);
    }
    return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
  }

  /**
   * Same handling as init; the final return is the only way a RuntimeException shows up to the
   * caller.
   */
  @Override
  public ZuiStatus resetView() {
    try {
      return innerImpl.resetView();
    }
    catch (ZuiException zuiE) {
      ZuiLogger.log(zuiE, zuiE.getSuggestedLogType());
      return zuiE.getStatus();
    }
    catch (RuntimeException re) {
      ZuiLogger.log(re, ZuiLogger.LogType.ERROR);
    }
    return new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED);
  }
}
