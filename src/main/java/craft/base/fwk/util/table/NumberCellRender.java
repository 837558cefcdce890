/*
 * Renders table cells through the default renderer with the content aligned to the right.
 */
package craft.base.fwk.util.table;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class NumberCellRender extends DefaultTableCellRenderer {

   public NumberCellRender() {
      setHorizontalAlignment(SwingConstants.RIGHT);
   }
}
