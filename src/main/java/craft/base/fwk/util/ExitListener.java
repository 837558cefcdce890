/*
 * Ends the whole JVM with status 0 as soon as any window it listens to starts closing.
 */
package craft.base.fwk.util;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class ExitListener extends WindowAdapter {
  @Override
  public void windowClosing(WindowEvent event) {
    System.exit(0);
  }
}
