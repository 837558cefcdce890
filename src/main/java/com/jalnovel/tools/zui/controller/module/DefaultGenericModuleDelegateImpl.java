/*
 * Exposes a GenericModule through the GenericModuleInterface contract by forwarding calls to that
 * module and returning its results as they come. The module and the controller are held only
 * through weak references, so the delegate never keeps them alive. Once the module has been
 * collected, every forwarding call and toString fail with a ZuiException carrying
 * OPERATION_FAILED_INVALID_STATE. The constructor refuses null arguments with the same status.
 * selected and unselected are the only methods that do not forward; they do nothing.
 */
package com.jalnovel.tools.zui.controller.module;

import com.jalnovel.tools.zui.controller.ViewType;
import com.jalnovel.tools.zui.controller.ZuiControllerI;
import com.jalnovel.tools.zui.controller.ZuiListenerI;
import com.jalnovel.tools.zui.data.ZuiException;
import com.jalnovel.tools.zui.data.ZuiStatus;
import com.jalnovel.tools.zui.data.ZuiStatus.StatusType;
import com.jalnovel.tools.zui.engine.Orientation;
import com.jalnovel.tools.zui.engine.VisualCanvasEvent;
import com.jalnovel.tools.zui.engine.ZuiLogger.LogType;
import com.jalnovel.tools.zui.engine.visualelements.VisualObject;
import com.jalnovel.tools.zui.lib.ConnectionModuleId;
import com.jalnovel.tools.zui.lib.Coordinate;
import com.jalnovel.tools.zui.lib.GenericModule;
import com.jalnovel.tools.zui.lib.GenericModuleId;
import com.jalnovel.tools.zui.lib.GenericModuleStatus;
import com.jalnovel.tools.zui.lib.GroupModuleId;
import com.jalnovel.tools.zui.lib.LayoutManagerI;

import java.awt.geom.Rectangle2D;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Default Implementation of {@link GenericModuleDelegateI}. Every call is
 * forwarded to the weakly held {@link GenericModule}.
 */
public class DefaultGenericModuleDelegateImpl implements GenericModuleDelegateI {
  /**
   * Weak, so the delegate does not extend the module's lifetime. After collection get() returns
   * null, which getInternalModule turns into an exception.
   */
  private final WeakReference<GenericModule> gmRef;
  /**
   * Held weakly in the same way as the module.
   */
  private final WeakReference<ZuiControllerI> zcRef;

  /**
   * Constructor.
   * 
   * @param controller implementation of {@link ZuiControllerI}
   * @param internalModule internal {@link GenericModule} to control
   */
  public DefaultGenericModuleDelegateImpl(ZuiControllerI controller,
                                          GenericModule internalModule) {
    super();

    // Both arguments are required. A null in either one is reported as invalid state rather than
    // invalid input, and the constructor throws instead of producing a delegate.
    if (controller == null || internalModule == null) {
      throw new ZuiException("Cannot instantiate delegate, invalid data",
                             LogType.ERROR,
                             new ZuiStatus(StatusType.OPERATION_FAILED_INVALID_STATE));
    }
    gmRef = new WeakReference<GenericModule>(internalModule);
    zcRef = new WeakReference<ZuiControllerI>(controller);
  }

  @Override
  public ZuiStatus addParent(ViewType vType, GenericModuleId parentId) {
    // The forwarding methods add no checks of their own: argument validation, status values and
    // any exception all come from the module.
    return getInternalModule().addParent(vType, parentId);
  }

  @Override
  public ZuiStatus removeParent(ViewType vType) {
    return getInternalModule().removeParent(vType);
  }

  @Override
  public List<GenericModuleId> getAllParents() {
    // The list is whatever the module returns; this delegate adds no copy or wrapping of its own.
    return getInternalModule().getAllParents();
  }

  @Override
  public GenericModuleId getParent() {
    return getInternalModule().getParent();
  }

  @Override
  public GenericModuleId getParent(ViewType vType) {
    return getInternalModule().getParent(vType);
  }

  @Override
  public ZuiStatus setParentView(ViewType vType) {
    return getInternalModule().setParentView(vType);
  }

  @Override
  public ViewType getParentView() {
    return getInternalModule().getParentView();
  }

  @Override
  public ZuiStatus addChild(ViewType vType, GenericModuleId moduleId) {
    return getInternalModule().addChild(vType, moduleId);
  }

  @Override
  public ZuiStatus addChildren(ViewType vType, GenericModuleId[] moduleIds) {
    // The array is passed through as given, including a null or empty array, so the module decides
    // how those are handled.
    return getInternalModule().addChildren(vType, moduleIds);
  }

  @Override
  public ZuiStatus removeChild(ViewType vType, GenericModuleId moduleId) {
    return getInternalModule().removeChild(vType, moduleId);
  }

  @Override
  public ZuiStatus removeChildren(ViewType vType, GenericModuleId[] moduleIds) {
    return getInternalModule().removeChildren(vType, moduleIds);
  }

  @Override
  public ZuiStatus removeAllChildren(ViewType vType) {
    return getInternalModule().removeAllChildren(vType);
  }

  @Override
  public List<GenericModuleId> getChildren() {
    return getInternalModule().getChildren();
  }

  @Override
  public List<GenericModuleId> getChildren(ViewType vType) {
    return getInternalModule().getChildren(vType);
  }

  @Override
  public ZuiStatus setChildView(ViewType vType) {
    return getInternalModule().setChildView(vType);
  }

  @Override
  public ViewType getChildView() {
    return getInternalModule().getChildView();
  }

  @Override
  public List<GenericModuleId> getAllChildren() {
    return getInternalModule().getAllChildren();
  }

  @Override
  public GenericModuleId getId() {
    // The id is the module's own, so a delegate and its module report the same GenericModuleId.
    return getInternalModule().getId();
  }

  @Override
  public VisualObject getSubComponent(String name) {
    return getInternalModule().getSubComponent(name);
  }

  @Override
  public Coordinate getCoordinate(Orientation orientation) {
    return getInternalModule().getCoordinate(orientation);
  }

  @Override
  public Coordinate getCoordinate(String tag, Orientation orientation) {
    return getInternalModule().getCoordinate(tag, orientation);
  }

  @Override
  public ZuiStatus setCoordinate(Coordinate coord) {
    return getInternalModule().setCoordinate(coord);
  }

  @Override
  public ZuiStatus setGenericModuleStatus(GenericModuleStatus status) {
    return getInternalModule().setGenericModuleStatus(status);
  }

  @Override
  public GenericModuleStatus getGenericModuleStatus() {
    return getInternalModule().getGenericModuleStatus();
  }

  @Override
  public ZuiStatus addZuiListener(ZuiListenerI listener) {
    // Listener registration goes straight to the module; the delegate keeps no listeners itself.
    return getInternalModule().addZuiListener(listener);
  }

  @Override
  public ZuiStatus removeZuiListener(ZuiListenerI listener) {
    return getInternalModule().removeZuiListener(listener);
  }

  @Override
  public ZuiStatus removeAllZuiListeners() {
    return getInternalModule().removeAllZuiListeners();
  }

  @Override
  public List<VisualObject> getAllGraphics() {
    return getInternalModule().getAllGraphics();
  }

  @Override
  public List<VisualObject> getExternalGraphics() {
    return getInternalModule().getExternalGraphics();
  }

  @Override
  public List<VisualObject> getInternalGraphics() {
    return getInternalModule().getInternalGraphics();
  }

  @Override
  public ZuiStatus dispose() {
    // Disposal is forwarded because the delegate itself holds nothing but its two weak references.
    return getInternalModule().dispose();
  }

  @Override
  public ZuiStatus setAttribute(Object key, Object value) {
    return getInternalModule().setAttribute(key, value);
  }

  @Override
  public Object removeAttribute(Object key) {
    return getInternalModule().removeAttribute(key);
  }

  @Override
  public Object getAttribute(Object key) {
    return getInternalModule().getAttribute(key);
  }

  @Override
  public String getStringAttribute(Object key) {
    return getInternalModule().getStringAttribute(key);
  }

  @Override
  public Orientation getOrientationAttribute(Object key) {
    return getInternalModule().getOrientationAttribute(key);
  }

  @Override
  public ZuiStatus setAutoRemoval(boolean enabled) {
    return getInternalModule().setAutoRemoval(enabled);
  }

  @Override
  public boolean isAutoRemovalEnabled() {
    return getInternalModule().isAutoRemovalEnabled();
  }

  @Override
  public ZuiStatus addConnectionModule(ConnectionModuleId moduleId) {
    return getInternalModule().addConnectionModule(moduleId);
  }

  @Override
  public ZuiStatus removeConnectionModule(ConnectionModuleId moduleId) {
    return getInternalModule().removeConnectionModule(moduleId);
  }

  @Override
  public List<ConnectionModuleId> getConnectionModules() {
    return getInternalModule().getConnectionModules();
  }

  @Override
  public ZuiStatus setLayout(ViewType vType, LayoutManagerI lManager) {
    return getInternalModule().setLayout(vType, lManager);
  }

  @Override
  public LayoutManagerI getLayoutManager(ViewType vType) {
    return getInternalModule().getLayoutManager(vType);
  }

  @Override
  public ViewType getViewType() {
    return getInternalModule().getViewType();
  }

  @Override
  public ZuiStatus setViewType(ViewType vType) {
    return getInternalModule().setViewType(vType);
  }

  @Override
  public ZuiStatus setLoa(boolean loa) {
    return getInternalModule().setLoa(loa);
  }

  @Override
  public ZuiStatus setEnabled(boolean enabled) {
    return getInternalModule().setEnabled(enabled);
  }

  @Override
  public boolean isEnabled() {
    return getInternalModule().isEnabled();
  }

  @Override
  public ZuiStatus setVisible(boolean visible) {
    return getInternalModule().setVisible(visible);
  }

  @Override
  public boolean isVisible() {
    return getInternalModule().isVisible();
  }

  @Override
  public ZuiStatus morph(Object newType) {
    return getInternalModule().morph(newType);
  }

  /**
   * Selection events are not forwarded to the module; both handlers are empty.
   */
  @Override
  public void selected(VisualCanvasEvent event) {
  }

  @Override
  public void unselected(VisualCanvasEvent event) {
  }

  @Override
  public ZuiStatus setHighlight(String name, boolean highlight) {
    return getInternalModule().setHighlight(name, highlight);
  }

  @Override
  public Coordinate getCoordinate() {
    return getInternalModule().getCoordinate();
  }

  /**
   * @return the inner generic module
   */
  private GenericModule getInternalModule() {
    // If the module has been garbage collected, get() yields null. Every caller, including
    // toString, then gets a ZuiException at ERROR level with OPERATION_FAILED_INVALID_STATE
    // instead of a NullPointerException.
    GenericModule rv = gmRef.get();
    if (rv == null) {
      throw new ZuiException("Cannot reference internally held module",
                             LogType.ERROR,
                             new ZuiStatus(StatusType.OPERATION_FAILED_INVALID_STATE));
    }
    return rv;
  }

  @Override
  public String toString() {
    // Builds the runtime class's simple name followed by the module's text in brackets. Because
    // this reads the module, it throws once the module is gone.
    StringBuilder sb = new StringBuilder();
    sb.append(getClass().getSimpleName()).append("[");
    sb.append(getInternalModule().toString()).append("]");
    return sb.toString();
  }

  @Override
  public Rectangle2D getBounds(Bounds type) {
    // Bounds is a member type inherited through the implemented interface, so it needs no import;
    // the requested kind is passed on unchanged.
    return getInternalModule().getBounds(type);
  }

  @Override
  public ZuiStatus addGroupModule(GroupModuleId groupId) {
    // ZuiGroupImpl calls these group-membership methods on the module directly, so both paths
    // reach the same module.
    return getInternalModule().addGroupModule(groupId);
  }

  @Override
  public ZuiStatus removeGroupModule(GroupModuleId groupId) {
    return getInternalModule().removeGroupModule(groupId);
  }

  @Override
  public List<GroupModuleId> getGroupModules() {
    return getInternalModule().getGroupModules();
  }

}
