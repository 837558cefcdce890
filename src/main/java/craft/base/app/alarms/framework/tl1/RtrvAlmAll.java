package craft.base.app.alarms.framework.tl1;

import craft.base.app.alarms.framework.AlarmServiceImpact;
import craft.base.app.alarms.framework.AlarmSeverity;
import craft.base.app.alarms.framework.DetailsTable;
import craft.base.fwk.util.ElementList;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Comparator;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Column layout of the active alarm list. The declaration order must follow
 * AlarmData.getDataForDisplay, since the ordinals are the column indexes.
 */
public enum RtrvAlmAll {
	/**
	 * A null comparator means getSortStrings supplies the sort type string for the column
	 * instead.
	 */
	AID         ("AID", true, 90, null, "AID"),
	CLASS       ("Class", true, 45, null, "ALPHA"),
	SEVERITY    ("Severity", true, 60, AlarmSeverity.SAFE_SEVERITY_COMPARATOR, null),
	SERVICE     ("Service", true, 55, AlarmServiceImpact.SERVICE_COMPARATOR, null),
	DESCRIPTION ("Description", true, 200, null, "ALPHA"),
	DATE_TIME   ("Date/Time", true, 120, null, "ALPHA"),
	LOCATION    ("Location", false, 60, null, "ALPHA"),
	DIRECTION   ("Direction", false, 60, null, "ALPHA"),
	PORT_MODE   ("Port Mode", false, 70, null, "ALPHA"),
	TYPE        ("Type", false, 60, null, "ALPHA"),
	NUMBER      ("Number", true, 90, null, "NUMBER");

	private String heading = null;						// heading to use for this column
	private boolean visible = true;					// flag indicating whether this column is visible
	private int width = 0;							// width, in pixels, of this column
	private Comparator sortFunction = null;
	private String sortType = null;

	RtrvAlmAll(String heading, boolean visible, int width, Comparator sortFunction, final String sortType) {
		this.heading = heading;
		this.visible = visible;
		this.width = width;
		this.sortFunction = sortFunction;
		this.sortType = sortType;
	}

	/**
	 * Retrieve the column headings to use in the alarm table.
	 *
	 * @return array of strings to use for the column headings.
	 */
	public static ArrayList<String> getColumnHeadings() {
		ArrayList<String> headings = new ArrayList<String>();

		// values() follows declaration order, so each list index equals the ordinal, which is the
		// column index.
		for(final RtrvAlmAll i : values()) {
			headings.add(i.heading);
		}

		return headings;
	}

	/**
	 * Retrieve the column widths to use in the alarm table.
	 *
	 * @return array of Integers to use for the column widths.
	 */
	public static ArrayList<Integer> getColumnWidths() {
		ArrayList<Integer> widths = new ArrayList<Integer>();

		for(final RtrvAlmAll i : values()) {
			widths.add(i.width);
		}

		return widths;
	}

	/**
	 * Get the comparators, or sort type strings, for the columns of the alarm table.
	 *
	 * @return array of sort functions.
	 */
	public static ArrayList<Object> getSortStrings() {
		ArrayList<Object> sortStrings = new ArrayList<Object>();

		for(final RtrvAlmAll i : values()) {
			// A comparator wins over the sort type string. Each column adds exactly one entry, so
			// the list stays aligned with the columns.
			if (i.sortFunction != null) {
				sortStrings.add(i.sortFunction);
			} else {
				sortStrings.add(i.sortType);
			}
		}

		return sortStrings;
	}

	/**
	 * Retrieve the column display status for the alarm table.
	 *
	 * @return array of boolean values to use with the columns.
	 */
	public static ArrayList<Boolean> getDisplayStatus() {
		ArrayList<Boolean> displayStatus = new ArrayList<Boolean>();

		for(final RtrvAlmAll i : values()) {
			displayStatus.add(i.visible);
		}

		return displayStatus;
	}

	/**
	 * Shows each severity cell in the colour of its severity.
	 *
	 * @param alarmTable the alarm list whose columns are laid out by this enum
	 */
	public static void initSeverityColumnDisplay(ElementList alarmTable) {
		// The column is found by ordinal, so this relies on the column model holding the columns
		// in declaration order.
		alarmTable.table.getColumnModel().getColumn(SEVERITY.ordinal()).setCellRenderer(
			new DefaultTableCellRenderer() {
				@Override
				public Component getTableCellRendererComponent(JTable table, Object value,
						boolean isSelected, boolean hasFocus, int row, int column) {
					Component cell = super.getTableCellRendererComponent(table, value,
							isSelected, hasFocus, row, column);
					// Selected rows keep the selection background so the selection stays visible.
					if (!isSelected) {
						// The renderer is one component reused for every cell, and a background
						// set here stays on it. Values that are not a severity reset it so a
						// colour cannot carry into the next row.
						cell.setBackground(value instanceof AlarmSeverity
								? ((AlarmSeverity) value).getColour() : table.getBackground());
					}
					return cell;
				}
			});
	}

	/**
	 * Fills the details table with one attribute/value row per column of the selected alarm.
	 *
	 * @param detailsTable the table to fill
	 * @param row an alarm row laid out by this enum
	 */
	public static void populateDetailsTable(DetailsTable detailsTable, ArrayList<Object> row) {
		final ArrayList<ArrayList<Object>> details = new ArrayList<ArrayList<Object>>();

		for(final RtrvAlmAll i : values()) {
			final ArrayList<Object> detail = new ArrayList<Object>();
			// Insertion by index throws when the index is past the current size, so ATTRIBUTE must
			// be 0 and VALUE 1 for each value to land at its own index.
			detail.add(DetailsTable.ATTRIBUTE, i.heading);
			// A row shorter than the column list gives null for the missing columns instead of
			// throwing.
			detail.add(DetailsTable.VALUE, i.ordinal() < row.size() ? row.get(i.ordinal()) : null);
			details.add(detail);
		}
		// Cleared first so no rows of the previously selected alarm remain.
		detailsTable.clear();
		detailsTable.populateElementList(details, false);
	}
}
