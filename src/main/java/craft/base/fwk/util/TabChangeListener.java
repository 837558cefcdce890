package craft.base.fwk.util;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TabChangeListener implements ChangeListener {

    /**
     * Request the focus for the tabbed pane
     * when its selected tab changes.
     */
    @Override
    public void stateChanged(ChangeEvent e) {
        try {
            Object source = e.getSource();
            // When a removal leaves no tabs, no focus is requested; exceptions are printed so a
            // listener failure doesn't break event dispatch.
            if (source != null && source instanceof JTabbedPane) {
                JTabbedPane jtp = (JTabbedPane) source;
                /* if the tab selection is changed due to removal of a
                 * tab the tabcount may be 0; focus is only requested
                 * when there are tabs and the pane does not already own it.
                 */
                if (jtp.getTabCount() > 0 && ! jtp.isFocusOwner()) {
                    jtp.requestFocus();
                }
            }
        } catch (RuntimeException e1) {
            e1.printStackTrace();
        }
    }
}
