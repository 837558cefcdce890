/*
 * Supplies the container and Swing widgets an alarm panel hands to AlarmDisplayControl, which
 * null-checks every button, checkbox and text field before use, so an implementer may return null
 * for any of them.
 */
package craft.base.app.alarms.framework;

import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.util.ElementList;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTextField;

/**
 * This interface will collect the methods needed to minimally implement an
 * alarm panel.
 *
 */
public interface AlarmDisplayer {
  /**
   * Must not return null: the control registers for events through it at construction and gets the
   * alarm manager from it.
   */
  public CraftContainer getCraftContainer();

  /**
   * Must not return null: populateData clears and refills this table without checking.
   */
  public ElementList getAlarmListTable();

  public JCheckBox getAutoRefreshCheckbox();

  public JCheckBox getCriticalCheckbox();

  public JCheckBox getMajorCheckbox();

  public JCheckBox getMinorCheckbox();

  public JCheckBox getWarningCheckbox();

  public JTextField getLastRefreshTimeField();

  public JButton getRefreshButton();
}
