/*
 * Carries two command strings and an Operation to a ModuleListener. All three are fixed at
 * construction, and a centered flag can only be switched on afterwards.
 */
package craft.base.fwk.gui.graphics.lib;

public class ModuleEvent {

  private String command1 = null, command2 = null;
  public enum Operation {
    SELECTED,
    UNSELECTED,
    SUBORDINATE_SELECTED,
    SUBORDINATE_UNSELECTED,
    LEVELCHANGED,
    EXTERNALIZED,
    INTERNALIZED,
    UNKNOWN
  }

  /**
   * The constructor always overwrites this UNKNOWN default, even with null.
   */
  private Operation operation = Operation.UNKNOWN;

  private boolean centered = false;

  public ModuleEvent(String command1, String command2, Operation operation) {
    this.command1 = command1;
    this.command2 = command2;
    this.operation = operation;
  }

  public String getCommand1() {
    return command1;
  }

  public String getCommand2() {
    return command2;
  }

  public Operation getOperation() {
    return operation;
  }

  public void setCentered() {
    centered = true;
  }

  public boolean isCentered() {
    return centered;
  }

}
