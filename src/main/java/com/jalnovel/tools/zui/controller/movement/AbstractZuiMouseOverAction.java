/*
 * Turns mouse enter and exit events on a VisualObject into events keyed by the id of the module
 * that owns it, for subclasses to handle. The two final entry points resolve the id and then call
 * the matching abstract method, so subclasses cannot skip the lookup. Resolution needs a
 * controller set through setController whose module source is a GenericModuleRepositoryI. Whenever
 * the lookup fails, an error is logged and the subclass still receives the event, with a null id.
 */
package com.jalnovel.tools.zui.controller.movement;

import com.jalnovel.tools.zui.controller.ZuiControllerI;
import com.jalnovel.tools.zui.controller.module.GenericModuleRepositoryI;
import com.jalnovel.tools.zui.engine.VisualMouseOverI;
import com.jalnovel.tools.zui.engine.ZuiLogger;
import com.jalnovel.tools.zui.engine.ZuiUtils;
import com.jalnovel.tools.zui.engine.visualelements.VisualObject;
import com.jalnovel.tools.zui.lib.GenericModule;
import com.jalnovel.tools.zui.lib.GenericModuleId;

import java.awt.event.MouseEvent;
import java.util.List;

public abstract class AbstractZuiMouseOverAction implements VisualMouseOverI {
  /**
   * Null until setController runs; until then every event reaches subclasses with a null id.
   */
  private ZuiControllerI controller;

  @Override
  public final void performMouseEnteredAction(VisualObject visualObject, MouseEvent evt) {
    GenericModuleId objectId = convertVisualObjectToGenericModuleId(visualObject);
    performZuiMouseEnteredAction(objectId, evt);
  }

  @Override
  public final void performMouseExitedAction(VisualObject visualObject, MouseEvent evt) {
    GenericModuleId objectId = convertVisualObjectToGenericModuleId(visualObject);
    performZuiMouseExitedAction(objectId, evt);
  }

  @Override
  public void setController(ZuiControllerI controller) {
    this.controller = controller;
  }

  public abstract void performZuiMouseEnteredAction(final GenericModuleId objectId,
    final MouseEvent evt);

  public abstract void performZuiMouseExitedAction(final GenericModuleId objectId,
    final MouseEvent evt);

  private GenericModuleId convertVisualObjectToGenericModuleId(VisualObject visualObject) {
    // Make sure we have all our required parameters
    if (visualObject != null) {
      // Retrieve the module repository
      if (controller != null) {
        if (controller.getZuiModuleI() instanceof GenericModuleRepositoryI) {

          // Get all parent modules
          GenericModuleRepositoryI repository = (GenericModuleRepositoryI)
            controller.getZuiModuleI();
          List<GenericModule> impModules = repository.getAllModules();

          // Iterate over parent modules looking for the child subcomponent
          List<GenericModule> checkedModules = ZuiUtils.cleanListOfNulls(impModules, true);
          // The first module, in repository order, that owns a subcomponent with the visual
          // object's id wins; later modules are not checked.
          for (GenericModule module : checkedModules) {
            // Try to find the subcomponent
            VisualObject subComponent = module.getSubComponent(visualObject.getId());
            if (subComponent != null) {
              // We found the subcomponent now try to build the Id of the parent

              // Get the text version of parent Id
              String parentIdStr = module.getId().getIdString();
              // String.split treats its argument as a regular expression, in which a lone hyphen
              // is literal; for example, a parent id string of "map-3" splits into "map" and "3",
              // and trailing empty parts are dropped.
              String[] splitId = parentIdStr.split("-");

              // Build the master genericModuleId
              GenericModuleId genericModuleId = new GenericModuleId(splitId, visualObject.getId());
              return genericModuleId;
            }
          }
          ZuiLogger.error("No VisualObject associated with this mouseOverAction");
        }
        else {
          ZuiLogger.error(
            "Unable to to perform lookup without valid GenericModuleRepositoryI reference");
        }
      }
      else {
        ZuiLogger.error("Unable to performObject lookup with a null controller");
      }
    }
    else {
      ZuiLogger.error("No VisualObject associated with this mouseOverAction");
    }
    return null;
  }
}
