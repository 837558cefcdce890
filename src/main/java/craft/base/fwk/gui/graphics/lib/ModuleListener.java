/*
 * A single callback that receives each triggered ModuleEvent.
 */
package craft.base.fwk.gui.graphics.lib;

public interface ModuleListener {
  public void triggered(ModuleEvent moduleEvent);
}
