package craft.cpl.fwk.gui.graphics.lib;

import craft.base.fwk.gui.graphics.lib.GenericModule;

/**
 * A shelf of a CPL site as a module of the graphics library. Its external position (NORTH,
 * SOUTH_EAST, CENTER, ...) is where CircularFillPattern places it around the site.
 */
public abstract class CplShelf extends GenericModule {
}
