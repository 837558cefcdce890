/*
 * Factories kept in AppCreator.appFactories build an application for a given type string.
 */
package craft.base.fwk.loader;

import craft.base.fwk.gui.CraftApplication;

abstract public class AppFactory {
    abstract public CraftApplication create(String type);
}
