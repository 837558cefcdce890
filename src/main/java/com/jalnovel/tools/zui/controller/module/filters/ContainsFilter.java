/*
 * Matches a module when its north-west corner, as returned by
 * getCoordinate(Orientation.NORTH_WEST), lies inside a fixed rectangle given at construction; a
 * null rectangle is rejected with a ZuiException.
 */
package com.jalnovel.tools.zui.controller.module.filters;

import com.jalnovel.tools.zui.data.ZuiException;
import com.jalnovel.tools.zui.data.ZuiStatus;
import com.jalnovel.tools.zui.engine.Orientation;
import com.jalnovel.tools.zui.engine.ZuiLogger;
import com.jalnovel.tools.zui.lib.Coordinate;
import com.jalnovel.tools.zui.lib.GenericModule;

import java.awt.geom.Rectangle2D;

public class ContainsFilter implements Filter {

  private final Rectangle2D containsRectangle;

  public ContainsFilter(Rectangle2D containsRectangle) {
    if (containsRectangle == null) {
      throw new ZuiException("Contains rectangle cannot be null", ZuiLogger.LogType.ERROR,
        new ZuiStatus(ZuiStatus.StatusType.OPERATION_FAILED_INVALID_INPUT));
    }
    this.containsRectangle = containsRectangle;
  }

  @Override
  public boolean matches(GenericModule module) {
    if (module == null) {
      return false;
    }

    // Get the northwest corner of the module
    Coordinate masterCoordinate = module.getCoordinate(Orientation.NORTH_WEST);
    if (masterCoordinate != null) {
      // Rectangle2D.contains counts points on the left and top edges as inside but those on the
      // right and bottom edges as outside, so a corner lying exactly on the far edge does not
      // match.
      return containsRectangle.contains(masterCoordinate.getX(), masterCoordinate.getY());
    }
    else {
      ZuiLogger.error("MasterCoordinate should not be null");
    }

    return false;
  }

}
