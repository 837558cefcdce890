/*
 * Tests a module against optional criteria set through the setters, joining them with AND or OR as
 * chosen in the constructor. matches calls every check method in a fixed order and folds each
 * answer into a running value through concatenate, which reads the same and flag that the checks
 * return when unset. With no criteria set, an AND filter matches each non-null module and an OR
 * filter matches none; a null module never matches.
 */
package com.jalnovel.tools.zui.controller.module.filters;

import com.jalnovel.tools.zui.controller.ViewType;
import com.jalnovel.tools.zui.lib.GenericModule;
import com.jalnovel.tools.zui.lib.GenericModuleId;

/**
 * Filters GenericModules using program specified fields
 */
public class GenericModuleFilter implements Filter {
  /**
   * Each criterion left null is skipped and does not affect the result.
   */
  private ViewType myView;
  private ViewType parentView;
  private ViewType childView;
  private Boolean enabled;
  private Boolean visible;
  private GenericModuleId id;
  private Class myType;
  /**
   * True joins the set criteria with AND, false with OR; it is also the value every unset
   * criterion returns, so it cannot change after construction.
   */
  private final boolean and;

  public GenericModuleFilter() {
    this(true);
  }

  public GenericModuleFilter(boolean and) {
    myView = null;
    parentView = null;
    childView = null;
    enabled = null;
    visible = null;
    id = null;
    myType = null;
    this.and = and;
  }

  @Override
  public boolean matches(GenericModule module) {
    if (module == null) {
      return false;
    }
    // Starting from the identity of the mode (true for AND, false for OR) and letting skipped
    // criteria yield that same value means only the criteria that are set decide the result.
    boolean matches = and;
    matches = concatenate(matches, checkMyView(module));
    matches = concatenate(matches, checkChildView(module));
    matches = concatenate(matches, checkParentView(module));
    matches = concatenate(matches, checkEnabled(module));
    matches = concatenate(matches, checkVisible(module));
    matches = concatenate(matches, checkGenericModuleId(module));
    // Every check runs even after the outcome is settled; for example, in OR mode with enabled set
    // to TRUE and visible set to FALSE, an enabled, visible module gives true from checkEnabled
    // and false from checkVisible, so the result is true.
    matches = concatenate(matches, checkType(module));
    return matches;
  }

  private boolean concatenate(boolean matches, boolean toAdd) {
    if (and) {
      return matches && toAdd;
    }
    else {
      return (matches || toAdd);
    }
  }

  private boolean checkMyView(GenericModule module) {
    if (myView != null) {
      return myView.equals(module.getViewType());
    }
    return and;
  }


  private boolean checkChildView(GenericModule module) {
    if (childView != null) {
      return childView.equals(module.getChildView());
    }
    return and;
  }


  private boolean checkParentView(GenericModule module) {
    if (parentView != null) {
      return parentView.equals(module.getParentView());
    }
    return and;
  }


  private boolean checkGenericModuleId(GenericModule module) {
    if (id != null) {
      return id.equals(module.getId());
    }
    return and;
  }


  private boolean checkEnabled(GenericModule module) {
    if (enabled != null) {
      // Compares against the unboxed flag, so setting FALSE selects disabled modules rather than
      // turning the check off; only null turns it off.
      return enabled.booleanValue() == module.isEnabled();
    }
    return and;
  }


  private boolean checkVisible(GenericModule module) {
    if (visible != null) {
      return visible.booleanValue() == module.isVisible();
    }
    return and;
  }


  private boolean checkType(GenericModule module) {
    if (myType != null) {
      // isAssignableFrom is true when the module's runtime class is myType or a subclass or
      // implementor of it, so setting a superclass also matches modules of every class derived
      // from it.
      return myType.isAssignableFrom(module.getClass());
    }
    return and;
  }


  public ViewType getChildView() {
    return childView;
  }

  public void setChildView(ViewType childView) {
    this.childView = childView;
  }


  public Boolean getEnabled() {
    return enabled;
  }

  public void setEnabled(Boolean enabled) {
    this.enabled = enabled;
  }


  public GenericModuleId getId() {
    return id;
  }

  public void setId(GenericModuleId id) {
    this.id = id;
  }


  public ViewType getMyView() {
    return myView;
  }

  public void setMyView(ViewType myView) {
    this.myView = myView;
  }


  public ViewType getParentView() {
    return parentView;
  }

  public void setParentView(ViewType parentView) {
    this.parentView = parentView;
  }


  public Boolean getVisible() {
    return visible;
  }

  public void setVisible(Boolean visible) {
    this.visible = visible;
  }

  public Class getMyType() {
    return myType;
  }

  public void setMyType(Class myType) {
    this.myType = myType;
  }
}
