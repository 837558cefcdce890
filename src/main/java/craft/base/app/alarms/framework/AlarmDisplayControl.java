package craft.base.app.alarms.framework;

import craft.base.app.alarms.framework.tl1.RtrvAlmAll;
import craft.base.fwk.event.CraftEvent;
import craft.base.fwk.event.CraftEventListener;
import craft.base.fwk.event.EventType;
import craft.base.fwk.util.ElementList;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

/**
 * This class controls the display of the Alarm List.  It interprets GUI user
 * actions and refreshes the alarm table accordingly.  All the buttons are fully
 * implemented within this class.
 *
 */
public class AlarmDisplayControl implements CraftEventListener {
  /**
   * Our alarm displayer.
   */
  private AlarmDisplayer alarmDisplayer = null;

  /**
   * Internal data.
   */
  private int shelfNumber = 0;
  private int slotNumber = 0;
  private boolean displayOnlyComAlarms = false;
  private boolean displayOnlyEnvAlarms = false;
  private boolean autoRefreshEnabled = true;

  /**
   * Our public constructor, which sets up the components and registers for
   * alarm events.
   *
   * @param alarmDisplayer - The displayer for which we're getting items.
   */
  public AlarmDisplayControl(AlarmDisplayer alarmDisplayer) {
    this.alarmDisplayer = alarmDisplayer;
    // This runs before initializeComponents, which then disables the refresh button and checkbox
    // again, so the state set here is overridden at construction.
    this.setAutoRefreshDefault(this.autoRefreshEnabled);

    this.initializeComponents();

    // Registration comes last so events cannot arrive before the listeners are wired.
    this.alarmDisplayer.getCraftContainer().craft.eventManager.addMyEventListener(this);
  }

  /**
   * This sets the default (initial) for auto-refresh.  This may be overridden
   * by the form that creates this object.
   *
   * @param enabled true if auto-refresh should start off by default; false
   *                otherwise
   */
  public void setAutoRefreshDefault(boolean enabled) {
    if (this.alarmDisplayer.getAutoRefreshCheckbox() != null) {
      this.alarmDisplayer.getAutoRefreshCheckbox().setSelected(enabled);
    }

    if (this.alarmDisplayer.getRefreshButton() != null) {
      this.alarmDisplayer.getRefreshButton().setEnabled(!enabled);
    }
  }//setAutoRefreshDefault
  
  /**
   * Sets the shelf number to display alarms for.
   *
   * @param shelfNumber
   */
  public void setShelfNumber(int shelfNumber) {
    this.shelfNumber = shelfNumber;
  }

  /**
   * Sets the slot number to display alarms for.  Also has impact for COM/ENV.
   *
   * @param slotNumber
   */
  public void setSlotNumber(int slotNumber) {
    // Choosing a slot leaves any COM-only or ENV-only mode, returning to slot filtering.
    this.displayOnlyEnvAlarms = false;
    this.displayOnlyComAlarms = false;
    this.slotNumber = slotNumber;
  }

  /**
   * Sets the shelf number and slot number to display alarms for.
   *
   * @param shelfNumber
   * @param slotNumber
   */
  public void setShelfSlotNumber(int shelfNumber, int slotNumber)
  {
    this.setShelfNumber(shelfNumber);
    this.setSlotNumber(slotNumber);
  }

  /**
   * Sets the shelf number to display alarms for.  Only COM alarms will be
   * displayed.
   *
   * @param shelfNumber
   */
  public void setComAlarms(int shelfNumber) {
    this.displayOnlyEnvAlarms = false;
    this.displayOnlyComAlarms = true;
    this.shelfNumber = shelfNumber;
  }

  /**
   * Sets the shelf number to display alarms for.  Only ENV alarms will be
   * displayed.
   *
   * @param shelfNumber
   */
  public void setEnvAlarms(int shelfNumber) {
    this.displayOnlyComAlarms = false;
    this.displayOnlyEnvAlarms = true;
    this.shelfNumber = shelfNumber;
  }

  /**
   * This method initializes all of the UI components on this form.
   */
  private void initializeComponents() {
    if (this.alarmDisplayer.getRefreshButton() != null) {
      this.alarmDisplayer.getRefreshButton().setEnabled(false);
      this.alarmDisplayer.getRefreshButton().addActionListener(
        new ActionListener() {
          public void actionPerformed(ActionEvent ev) {
            AlarmDisplayControl.this.populateData();
          }
        });
    }

    if (this.alarmDisplayer.getAutoRefreshCheckbox() != null) {
      // The auto-refresh checkbox starts disabled, unlike the severity boxes, which are enabled
      // here.
      this.alarmDisplayer.getAutoRefreshCheckbox().setEnabled(false);
      this.alarmDisplayer.getAutoRefreshCheckbox().addActionListener(
        new ActionListener() {
          public void actionPerformed(ActionEvent ev) {
            boolean selected =
              AlarmDisplayControl.this.alarmDisplayer.getAutoRefreshCheckbox().
              isSelected();

            // Turning auto-refresh on repopulates right away, so the table does not stay stale
            // until the next alarm event.
            if (selected == true) {
              AlarmDisplayControl.this.populateData();
            }

            // Manual refresh is offered only while auto-refresh is off.
            if (AlarmDisplayControl.this.alarmDisplayer.getRefreshButton() != null) {
              AlarmDisplayControl.this.alarmDisplayer.getRefreshButton().setEnabled
                (!selected);
            }
          }
        });
    }

    if (this.alarmDisplayer.getCriticalCheckbox() != null) {
      this.alarmDisplayer.getCriticalCheckbox().setEnabled(true);
      this.alarmDisplayer.getCriticalCheckbox().addActionListener(
        new ActionListener() {
          public void actionPerformed(ActionEvent ev) {
            boolean visible =
              AlarmDisplayControl.this.alarmDisplayer.getCriticalCheckbox().isSelected();
            // Severity filtering happens in the table on the severity column, separately from the
            // shelf and slot filtering done when populating.
            AlarmDisplayControl.this.alarmDisplayer.getAlarmListTable().setRowDisplay
              (AlarmSeverity.CRITICAL, RtrvAlmAll.SEVERITY.ordinal(), visible);
            AlarmDisplayControl.this.alarmDisplayer.getAlarmListTable().applyFilter();
          }
        });
    }

    if (this.alarmDisplayer.getMajorCheckbox() != null) {
      this.alarmDisplayer.getMajorCheckbox().setEnabled(true);
      this.alarmDisplayer.getMajorCheckbox().addActionListener(
        new ActionListener() {
          public void actionPerformed(ActionEvent ev) {
            boolean visible =
                AlarmDisplayControl.this.alarmDisplayer.getMajorCheckbox().isSelected();
            AlarmDisplayControl.this.alarmDisplayer.getAlarmListTable().setRowDisplay
              (AlarmSeverity.MAJOR, RtrvAlmAll.SEVERITY.ordinal(), visible);
            AlarmDisplayControl.this.alarmDisplayer.getAlarmListTable().applyFilter();
          }
        });
    }

    if (this.alarmDisplayer.getMinorCheckbox() != null) {
      this.alarmDisplayer.getMinorCheckbox().setEnabled(true);
      this.alarmDisplayer.getMinorCheckbox().addActionListener(
        new ActionListener() {
          public void actionPerformed(ActionEvent ev) {
            boolean visible =
                AlarmDisplayControl.this.alarmDisplayer.getMinorCheckbox().isSelected();
            AlarmDisplayControl.this.alarmDisplayer.getAlarmListTable().setRowDisplay
              (AlarmSeverity.MINOR, RtrvAlmAll.SEVERITY.ordinal(), visible);
            AlarmDisplayControl.this.alarmDisplayer.getAlarmListTable().applyFilter();
          }
        });
    }

    if (this.alarmDisplayer.getWarningCheckbox() != null) {
      this.alarmDisplayer.getWarningCheckbox().setEnabled(true);
      this.alarmDisplayer.getWarningCheckbox().addActionListener(
        new ActionListener() {
          public void actionPerformed(ActionEvent ev) {
            boolean visible =
                AlarmDisplayControl.this.alarmDisplayer.getWarningCheckbox().isSelected();
            AlarmDisplayControl.this.alarmDisplayer.getAlarmListTable().setRowDisplay
              (AlarmSeverity.WARNING, RtrvAlmAll.SEVERITY.ordinal(), visible);
            AlarmDisplayControl.this.alarmDisplayer.getAlarmListTable().applyFilter();
          }
        });
    }
  } // initializeComponents

  /**
   * This applies the filter set to determine if the alarm should be displayed.
   *
   * @param alarm
   * @return true if the alarm should be displayed
   */
  private boolean alarmMatchesCriteria(AlarmData alarm) {
    // Shelf is always checked first; a shelf of -1 passes every alarm.
    if (alarm.matches(this.shelfNumber, -1, -1) == false) {
      return false;
    }

    boolean isComAlarm = alarm.getAlarmClass().equals("COM");
    boolean isEnvAlarm = alarm.getAlarmClass().equals("ENV");

    // The COM and ENV modes ignore the slot entirely, and the setters ensure at most one of them
    // is on.
    if (this.displayOnlyComAlarms == true) {
      return isComAlarm;
    }

    if (this.displayOnlyEnvAlarms == true) {
      return isEnvAlarm;
    }

    // A slot of -1 shows all alarms on the shelf, COM and ENV ones included.
    boolean allSlots = (this.slotNumber == -1);
    if (allSlots == true) {
      return true;
    }

    // For a specific slot, COM and ENV alarms are left out even when their slot matches.
    if ((isComAlarm == false) && (isEnvAlarm == false)) {
      if (alarm.matches(this.shelfNumber, this.slotNumber, -1) == true) {
        return true;
      }
    }

    return false;
  }//alarmMatchesCriteria

  /**
   * This takes care of populating the alarm table with the data known by the
   * alarm manager.
   */
  public void populateData() {
    AlarmManager alarmManager = alarmDisplayer.getCraftContainer().getAlarmManager();
    ElementList listTable = this.alarmDisplayer.getAlarmListTable();
    // Selection is cleared before the rows go, so no selection survives onto rows that no longer
    // exist.
    listTable.selectNone();
    listTable.clear();

    ArrayList<AlarmData> responseData = alarmManager.getAllAlarmData();

    ArrayList<ArrayList<Object>> displayData = new ArrayList<ArrayList<Object>>();

    Iterator<AlarmData> i = responseData.iterator();
    while (i.hasNext() == true) {
      AlarmData data = i.next();

      if (this.alarmMatchesCriteria(data) == true) {
        displayData.add(data.getDataForDisplay());
      }
    }

    listTable.populateElementList(displayData, true);

    if (this.alarmDisplayer.getLastRefreshTimeField() != null) {
      Date lastRefreshTime = alarmManager.getLastRefreshTime();
      // The manager's last refresh time is shown, which can differ from when this table was
      // redrawn.
      this.alarmDisplayer.getLastRefreshTimeField().setText(lastRefreshTime.toString());
    }
  } //populateData

  /**
   * This handles the alarm change, as a result of autoRefresh.
   */
  private void alarmChange() {
    if ((this.alarmDisplayer.getAutoRefreshCheckbox() != null) &&
        (this.alarmDisplayer.getAutoRefreshCheckbox().isSelected() == true)) {
      this.populateData();
    }
  }//alarmChange

  /**
   * This handles alarm change and alarm refresh events.
   */
  public void craftEventOccurred(CraftEvent event) {
    // Both change and refresh events repopulate only while auto-refresh is selected and the
    // checkbox exists.
    if (event.getId() == EventType.ALARM_CHANGE) {
      this.alarmChange();
    }

    if ((event.getId() == EventType.ALARM_REFRESH) &&
        (this.alarmDisplayer.getAutoRefreshCheckbox() != null) &&
        (this.alarmDisplayer.getAutoRefreshCheckbox().isSelected() == true)) {
      this.populateData();
    }
  }//craftEventOccurred
}
