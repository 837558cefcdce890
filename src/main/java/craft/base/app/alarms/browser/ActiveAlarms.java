package craft.base.app.alarms.browser;

import craft.base.app.alarms.framework.AlarmInformation;
import craft.base.app.alarms.framework.AlarmManager;
import craft.base.app.alarms.framework.AlarmResource;
import craft.base.app.alarms.framework.AlarmSeverity;
import craft.base.app.alarms.framework.DetailsTable;
import craft.base.app.alarms.framework.tl1.RtrvAlmAll;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.fwk.application.PrintableApplication;
import craft.base.fwk.application.SaveableApplication;
import craft.base.fwk.event.CraftEvent;
import craft.base.fwk.event.CraftEventListener;
import craft.base.fwk.event.EventType;
import craft.base.fwk.gui.CraftApplication;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.nav.Node;
import craft.base.fwk.nav.ShelfStatus;
import craft.base.fwk.state.CraftState;
import craft.base.fwk.state.STATE;
import craft.base.fwk.util.ComponentToolkit;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.JRefreshPanel;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Class used to display the ACTIVE ALARMS GUI.
 */

public class ActiveAlarms extends JPanel implements CraftApplication, ListSelectionListener, SaveableApplication,
		PrintableApplication, AlarmResource {
	private static final long serialVersionUID = 1L;

	private JCheckBox criticalSelector = null;
	private JCheckBox majorSelector = null;
	private JCheckBox minorSelector = null;
	private JCheckBox warningSelector = null;
	private ElementList listTable = null;
	private DetailsTable detailsTable = null;
	private JRefreshPanel refreshPanel = null;

	private JButton confirmButton = null;

	private CraftContainer myContainer = null;

	private SlatContainer slatContainer = null;
	private AlarmManager alarmManager = null;
	private MyEventListener myEventListener = null;
	/** Set while a manual refresh is waiting for its refresh event */
	private boolean outstandingRefreshRequest = false;

	/** Used to limit the view to this shelf */
	private int myShelfNumber = -1;

	protected Dimension LEFT_PADDING = new Dimension(20, 40);
	protected Dimension RIGHT_PADDING = new Dimension(20, 0);
	private Dimension INSET_PADDING = new Dimension(5, 0);
	private int instructionWidth = 0;
	private int instructionHeight = 0;

	public JPanel testUI() {
		this.createAndShowGUI();
		return this;
	}

	public void setSlatInstructionDimension(int width, int height) {
		instructionWidth = width;
		instructionHeight = height;
	}

	private String getCssStyleStr() {

		// Returns null when the bullet image is not found on the class path next to this class.
		URL imgURL = ActiveAlarms.class
				.getResource("images/blackBullet.gif");
		if (imgURL == null) {
			System.err
					.println("Couldn't find file blackBullet.gif");
			return null;
		}

		// Reads the container font, so myContainer must be set before this is called.
		String parentFont = myContainer.getFont().toString();
		String bulletImg = imgURL.toString();

		StringBuffer styleText = new StringBuffer()
				.append("<head>")
				.append("<style>")
				.append("body")
				.append("{font-family:")
				.append(parentFont)
				.append(";")
				.append("font-size: 12.0pt;}")
				.append("ul")
				.append("{list-style-image:")
				.append(bulletImg)
				.append(";")
				.append("margin-top:5; margin-bottom:5; margin-left:14;}")
				.append("p")
				.append("{margin-top:0; margin-bottom:0; margin-left:3}")
				.append("</style>").append("</head>");

		return styleText.toString();
	}

	private JEditorPane getInstructionText() {

		StringBuffer instrTextBuffer = new StringBuffer()
				.append("<html>")
				.append(getCssStyleStr())
				.append("<body>")
				.append("<ul style=\"margin-top:0.0pt; margin-bottom:0.0pt\">")
				.append("<li>")
				.append("Auto refresh will work only after commissioning the shelf ")
				.append("(NE Configuration step) and performing at least one manual ")
				.append("refresh.").append("</li>").append("</p>")
				.append("</body>").append("</html>");

		JEditorPane editorPane = new JEditorPane("text/html",
				instrTextBuffer.toString());
		editorPane.setBackground(myContainer.getBackground());
		editorPane.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		editorPane.setEditable(false);

		// Set minimum width = instructionWidth - 50
		// Set preferred width = instructionWidth + 10
		// Set maximum width = instructionWidth + 50
		// Set minimum height = instructionHeight - 10
		// Set preferred height = instructionHeight
		// Set maximum height = instructionHeight + 10
		editorPane.setMinimumSize(new Dimension(instructionWidth - 50,
				instructionHeight - 10));
		editorPane.setPreferredSize(new Dimension(instructionWidth + 10,
				instructionHeight));
		editorPane.setMaximumSize(new Dimension(instructionWidth + 50,
				instructionHeight + 10));

		return editorPane;
	}

	/**
	 * Create the Active Alarms display components and layout.
	 */
	protected void createAndShowGUI() {

		Box verticalBaseBox = Box.createVerticalBox();

		// Add instruction text if available
		if ((instructionWidth != 0 && instructionHeight != 0)) {
			verticalBaseBox.add(getInstructionText());
		}

		// Severity panel
		JPanel severityPanel = new JPanel();
		severityPanel.setLayout(new BoxLayout(severityPanel, BoxLayout.X_AXIS));
		severityPanel.add(Box.createRigidArea(LEFT_PADDING));
		severityPanel.add(getCriticalSelector());
		severityPanel.add(getMajorSelector());
		severityPanel.add(getMinorSelector());
		severityPanel.add(getWarningSelector());
		severityPanel.add(Box.createRigidArea(RIGHT_PADDING));
		// The large maximum lets BoxLayout stretch this row. Rows without it stay at their own
		// maximum size.
		severityPanel.setMaximumSize(new Dimension(3000, 3000));
		verticalBaseBox.add(severityPanel);

		// List panel
		JPanel listPanel = new JPanel();
		listPanel.setLayout(new BoxLayout(listPanel, BoxLayout.X_AXIS));
		listPanel.add(Box.createRigidArea(LEFT_PADDING));
		listPanel.add(getListTable());
		listPanel.add(Box.createRigidArea(RIGHT_PADDING));
		listPanel.setMaximumSize(new Dimension(3000, 3000));
		verticalBaseBox.add(listPanel);

		// Refresh panel
		JPanel refreshPanel = new JPanel();
		refreshPanel.setLayout(new BoxLayout(refreshPanel, BoxLayout.X_AXIS));
		refreshPanel.add(Box.createRigidArea(LEFT_PADDING));
		refreshPanel.add(Box.createHorizontalGlue());
		refreshPanel.add(Box.createRigidArea(INSET_PADDING));
		refreshPanel.add(getRefreshPanel());
		refreshPanel.add(Box.createRigidArea(RIGHT_PADDING));
		verticalBaseBox.add(refreshPanel);

		// Alarm details label panel

		JPanel labelPanel = new JPanel();
		labelPanel.setLayout(new BoxLayout(labelPanel, BoxLayout.X_AXIS));
		labelPanel.add(Box.createRigidArea(LEFT_PADDING));
		labelPanel.add(new JLabel("Alarm Details"));
		labelPanel.add(Box.createHorizontalGlue());
		labelPanel.add(Box.createRigidArea(RIGHT_PADDING));
		verticalBaseBox.add(labelPanel);

		// ALarm details panel
		JPanel detailsPanel = new JPanel();
		detailsPanel.setLayout(new BoxLayout(detailsPanel, BoxLayout.X_AXIS));
		detailsPanel.add(Box.createRigidArea(LEFT_PADDING));
		detailsPanel.add(getDetailsTable());
		detailsPanel.add(Box.createRigidArea(RIGHT_PADDING));
		detailsPanel.setMaximumSize(new Dimension(3000, 3000));
		verticalBaseBox.add(detailsPanel);

		// Bottom panel

		JPanel bottomPanel = new JPanel();
		bottomPanel.setLayout(new BoxLayout(bottomPanel, BoxLayout.X_AXIS));
		bottomPanel.add(Box.createRigidArea(LEFT_PADDING));
		bottomPanel.add(Box.createRigidArea(INSET_PADDING));
		bottomPanel.add(Box.createHorizontalGlue());
		bottomPanel.add(Box.createRigidArea(RIGHT_PADDING));
		verticalBaseBox.add(bottomPanel);

		// Confirm Panel
		JPanel confirmPanel = new JPanel();
		confirmPanel.setLayout(new BoxLayout(confirmPanel, BoxLayout.X_AXIS));
		confirmPanel.add(Box.createRigidArea(LEFT_PADDING));
		confirmPanel.add(getConfirmButton());
		confirmPanel.add(Box.createRigidArea(RIGHT_PADDING));
		confirmPanel.setMaximumSize(new Dimension(3000, 3000));
		verticalBaseBox.add(confirmPanel);

		// Layout the main panel
		this.setBorder(null);
		this.setLayout(new BorderLayout());
		this.add(verticalBaseBox, BorderLayout.CENTER);
	}

	/**
	 * Listen for Event objects generated by the application.
	 */
	private class MyEventListener implements CraftEventListener {

		private boolean firstRefresh = true;

		/**
		 * Establish a listener for events on the CRAFT EventManager.
		 */
		MyEventListener() {
			// nothing to do

		}

		/**
		 * This method is called by the EventManager when Event objects we are
		 * interested in are generated.
		 * 
		 * @param evt
		 *            the event to process
		 */
		@Override
		public void craftEventOccurred(CraftEvent evt) {
			if (evt.getId() == EventType.ALARM_CHANGE) {
				alarmChange();
			} else if (evt.getId() == EventType.ALARM_REFRESH) {
				// The date shown is only taken from a refresh event that this panel asked for
				// manually, or when auto refresh is on. With auto refresh off, events caused by
				// others leave the displayed time unchanged.
				if (outstandingRefreshRequest
						|| getRefreshPanel().getAutoCheck().isSelected()) {
					Date lastRefreshTime = (Date) evt.getSource();
					getRefreshPanel().setDate(lastRefreshTime);
					// Cleared only once a refresh event arrives, so a manual request stays pending
					// until the manager reports back.
					outstandingRefreshRequest = false;
				}

				// While firstRefresh is set, every refresh event with auto refresh on reloads the
				// tables, on top of any alarm change events.
				if (firstRefresh) {
					if (getRefreshPanel().getAutoCheck().isSelected()) {
						populateData(true);
					}
				}
			} else if (evt.getId() == EventType.STATE_CHANGE) {
				CraftState state = (CraftState) evt.getSource();
				switch (state.getName()) {
				case TL1SESSION:
					// A lost TL1 association disables every component in this panel. Other state
					// changes are ignored.
					if (state.getState() == STATE.LOST_ASSOCIATION) // Connection
																	// Lost
						ComponentToolkit.disable(ActiveAlarms.this);
					break;

				default:
					break;
				}
			} else if (evt.getId().equals(EventType.SHELF_STATUS_CHANGE)) {

				// Commissioned shelf so set up appropriate shelf number
				ShelfStatus status = (ShelfStatus) evt.getSource();
				// Only a commissioned shelf updates the filter. The new shelf takes effect on the
				// next populateData.
				if (status.getType().equals(ShelfStatus.StatusType.SHELF_COMMISSIONED)) {
					setShelfNumber();
				}
			}
		}
	}

	/**
	 * Initialize for the Slat Client.
	 * 
	 * @param slatContainer
	 *            the container we are in
	 */
	public void initializeStep(SlatContainer slatContainer,
			CraftContainer myContainer) {
		this.slatContainer = slatContainer;
		// slatContainer is stored before launch, so the confirm button has a container to report
		// to.
		launch(myContainer);
	}

	@Override
	public void launch(CraftContainer myContainer) {
		this.myContainer = myContainer;
		this.slatContainer = slatContainer;
		alarmManager = this.myContainer.getAlarmManager();

		myEventListener = new MyEventListener();
		this.myContainer.craft.eventManager
				.addMyEventListener(myEventListener);

		// Auto refresh starts on, so alarm change and refresh events repopulate the tables
		// straight away.
		final boolean INITIAL_AUTO_REFRESH = true;
		getRefreshPanel().getAutoCheck().setSelected(INITIAL_AUTO_REFRESH);

		// Initialize in case slat assumes we are launched,
		// but does NOT send events.
		setShelfNumber();

		// The GUI is built inside launch. setSlatInstructionDimension must therefore be called
		// first, or the instruction text is left out.
		createAndShowGUI();

		populateData(true);
	}

	/**
	 * Sets the shelf filter passed to getAlarmInformation. A value of -1 means all shelves. It
	 * needs myContainer and a selected tree node, so it must not run before launch.
	 */
	private void setShelfNumber() {
		Node myNode = myContainer.getSelectedTreeNode();
		myShelfNumber = myNode.getShelfNumber();

		// No single shelf selected: do not limit the view
		if (myNode.isNeNode()) {
			myShelfNumber = -1;
		} else if (myShelfNumber == 0) {
			myShelfNumber = -1;
		}
	}

	@Override
	public void destroy() {
		// The null check lets destroy run more than once. The listener is removed only once.
		if (myEventListener != null) {
			myContainer.craft.eventManager
					.removeMyEventListener(myEventListener);
			myEventListener = null;
		}
	}

	/**
	 * Create the Alarm details table.
	 */
	public DetailsTable getDetailsTable() {
		if (detailsTable == null) {
			detailsTable = new DetailsTable();
		}
		return detailsTable;
	}

	/**
	 * Create the Active Alarm List Table.
	 */
	public ElementList getListTable() {
		if (listTable == null) {
			listTable = new ElementList();
			listTable.setLayout(new BoxLayout(listTable, BoxLayout.X_AXIS));
			listTable.setTableSize(660, 500);

			// also set column names here
			listTable.setColumnNames(RtrvAlmAll.getColumnHeadings());
			listTable.setColumnWidths(RtrvAlmAll.getColumnWidths());
			listTable.setSortFunctions(RtrvAlmAll.getSortStrings());

			// Set the default sort column
			listTable.setDefaultSortColumn(RtrvAlmAll.SEVERITY.ordinal(),
					RtrvAlmAll.SERVICE.ordinal(),
					-1, false, false, true);

			// Row selection calls back into valueChanged on this panel.
			listTable.setOnRowSelect(this);

			RtrvAlmAll.initSeverityColumnDisplay(listTable);

			// Column visibility is applied last, after the headings, widths and sorters are in
			// place.
			listTable.setColumnVisibility(RtrvAlmAll.getDisplayStatus());
		}
		return listTable;
	}

	/**
	 * This method creates the refresh panel with the manual and auto refresh
	 * controls.
	 * 
	 * @return the refresh panel created for display.
	 */
	private JRefreshPanel getRefreshPanel() {
		if (refreshPanel == null) {

			refreshPanel = new JRefreshPanel(false, true);
			// The refresh controls are pinned to their preferred size so the vertical box never
			// stretches them.
			Dimension d = refreshPanel.getPreferredSize();
			refreshPanel.setMinimumSize(d);
			refreshPanel.setMaximumSize(d);

			refreshPanel.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent ae) {
					manualRefresh();
				}
			});

			refreshPanel.addAutoRefreshActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent ae) {
					// The listener fires on both check and uncheck. Only turning auto refresh on
					// reloads the data.
					if (refreshPanel.isAutoRefreshSelected()) {
						populateData(true);
					}
				}
			});

		}
		return refreshPanel;
	}

	/**
	 * Add the check boxes for selecting which severity rows are to be displayed
	 * 
	 * @return the JCheckBox for critical items
	 */
	private JCheckBox getCriticalSelector() {
		if (criticalSelector == null) {
			criticalSelector = new JCheckBox(AlarmSeverity.CRITICAL.getString());
			criticalSelector.setSelected(true);

			criticalSelector.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent actionEvent) {

					// Set the row visibilty
					boolean visible = criticalSelector.isSelected();
					// Severity rows are hidden or shown by matching the SEVERITY column. The
					// filter must be reapplied for the change to show.
					getListTable().setRowDisplay(AlarmSeverity.CRITICAL,
							RtrvAlmAll.SEVERITY.ordinal(),
							visible);
					getListTable().applyFilter();
				}
			});
		}
		return criticalSelector;
	}

	/**
	 * Create the button for confirming completion of the step.
	 * 
	 * @return the JButton for the confirm completion button
	 */
	private JButton getConfirmButton() {
		// Unlike the other getters, this builds a new button on every call, so it is called once,
		// from createAndShowGUI.
		confirmButton = new JButton("Confirm Complettion");
		confirmButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent actionEvent) {
				// A wait cursor is shown while stepSuccess runs and is then put back to the
				// default.
				slatContainer.setCursor(Cursor
						.getPredefinedCursor(Cursor.WAIT_CURSOR));
				slatContainer.stepSuccess("Successfully Confirming Check Alarms ");
				slatContainer.setCursor(Cursor.getDefaultCursor());
			}
		});
		return confirmButton;
	}

	/**
	 * Add the check boxes for selecting which severity rows are to be displayed
	 * 
	 * @return the JCheckBox for major items
	 */
	private JCheckBox getMajorSelector() {
		if (majorSelector == null) {
			majorSelector = new JCheckBox(AlarmSeverity.MAJOR.getString());
			majorSelector.setSelected(true);

			majorSelector.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent actionEvent) {

					// Set the row visibilty
					boolean visible = majorSelector.isSelected();
					getListTable().setRowDisplay(AlarmSeverity.MAJOR,
							RtrvAlmAll.SEVERITY.ordinal(),
							visible);
					getListTable().applyFilter();
				}
			});
		}
		return majorSelector;
	}

	/**
	 * Add the check boxes for selecting which severity rows are to be displayed
	 * 
	 * @return the JCheckBox for the minor items
	 */
	private JCheckBox getMinorSelector() {
		if (minorSelector == null) {
			minorSelector = new JCheckBox(AlarmSeverity.MINOR.getString());
			minorSelector.setSelected(true);

			minorSelector.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent actionEvent) {

					// Set the row visibilty
					boolean visible = minorSelector.isSelected();
					getListTable().setRowDisplay(AlarmSeverity.MINOR,
							RtrvAlmAll.SEVERITY.ordinal(),
							visible);
					getListTable().applyFilter();
				}
			});
		}
		return minorSelector;
	}

	/**
	 * Add the check boxes for selecting which severity rows are to be displayed
	 * 
	 * @return the JCheckBox for the warning items
	 */
	private JCheckBox getWarningSelector() {
		if (warningSelector == null) {
			warningSelector = new JCheckBox(AlarmSeverity.WARNING.getString());
			warningSelector.setSelected(true);

			warningSelector.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent actionEvent) {

					// Set the row visibilty
					boolean visible = warningSelector.isSelected();
					getListTable().setRowDisplay(AlarmSeverity.WARNING,
							RtrvAlmAll.SEVERITY.ordinal(),
							visible);
					getListTable().applyFilter();
				}
			});
		}
		return warningSelector;
	}

	/**
	 * Respond to a refresh request.
	 */
	void manualRefresh() {
		getRefreshPanel().setEnabled(false);
		// The shelf is looked up again so a manual refresh follows the node currently selected in
		// the tree.
		setShelfNumber();
		// This must be set before the manager is asked, so the refresh event that follows updates
		// the date even when auto refresh is off.
		outstandingRefreshRequest = true;
		alarmManager.manualRefresh();
		// Passing false keeps the old timestamp on screen. The new time is filled in when the
		// matching ALARM_REFRESH event clears outstandingRefreshRequest.
		populateData(false);
	}

	/**
	 * Load up the data when the dialog is first launched or after a refresh.
	 * 
	 * @param updateTimeStamp
	 *            if true, retrieve the last refresh time, otherwise it's a
	 *            manual refresh request
	 */
	protected void populateData(boolean updateTimeStamp) {

		// Clear the list and details tables
		getListTable().selectNone();
		getDetailsTable().selectNone();
		getListTable().clear();
		getDetailsTable().clear();

		// Limited to myShelfNumber, where -1 covers every shelf.
		AlarmInformation aInfo = alarmManager.getAlarmInformation(myShelfNumber);

		ArrayList<ArrayList<Object>> responseData = aInfo.alarmsForDisplay;
		// The list is filled from the manager's display rows. The details table stays empty until
		// a row is selected.
		getListTable().populateElementList(responseData, true);

		if (updateTimeStamp) {
			Date lastRefreshTime = alarmManager.getLastRefreshTime();
			getRefreshPanel().setDate(lastRefreshTime);
		}
	}

	/**
	 * Respond to notification of an ALM either being RAISED or CLEARED. If auto
	 * refresh is selected, updates the alarm list; otherwise no action is
	 * taken.
	 */
	public void alarmChange() {
		if (getRefreshPanel().getAutoCheck().isSelected()) {

			// Repopulate the data to display
			populateData(true);
		}
	}

	/**
	 * This method will be executed when anything is selected in the list table.
	 * 
	 * @param listEvent
	 *            - the event object
	 * @see javax.swing.event.ListSelectionListener#valueChanged
	 */
	@Override
	public void valueChanged(ListSelectionEvent listEvent) {
		// Events fired while the selection is still being dragged are ignored. Only the final
		// selection updates the details.
		if (listEvent.getValueIsAdjusting()) {
			return;
		}

		// Details are cleared first, so a multiple or empty selection leaves the table blank.
		getDetailsTable().clear();

		ArrayList<ArrayList<Object>> selectedRows = getListTable()
				.getSelected();
		// only populate details table if exactly one row is selected
		if (selectedRows.size() != 1) {
			return;
		}

		ArrayList<Object> selectedRow = selectedRows.get(0);
		// The selected row must have the column layout of RtrvAlmAll, matching the headings set in
		// getListTable.
		RtrvAlmAll.populateDetailsTable(getDetailsTable(), selectedRow);

	}

	public static void main(String[] args) {
		ActiveAlarms window = new ActiveAlarms();

		JFrame testFrame = new JFrame("Test Frame");
		JFrame.setDefaultLookAndFeelDecorated(true);
		testFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		testFrame.getContentPane().add(window.testUI());
		testFrame.pack();
		testFrame.setVisible(true);
	}

	//
	// Begin implementation of SaveableApplication
	//

	@Override
	public String getTitle() {
		// The title comes from the alarm resource bundle using the ACTIVE_ALARMS_TITLE key.
		return alarmBundle.getStringSafely("ACTIVE_ALARMS_TITLE");
	}

	@Override
	public ArrayList<ElementList> getTables() {
		// The tables are listed first and details second, in the order they appear on screen.
		ArrayList<ElementList> tables = new ArrayList<ElementList>(2);
		tables.add(getListTable());
		tables.add(getDetailsTable());
		return tables;
	}

	@Override
	public boolean useCustomSaveAs() {
		return false;
	}

	@Override
	public String saveAsError() {
		return null;
	}

	@Override
	public void saveAs() {
		// not used
	}

	//
	// End implementation of SaveableApplication
	//

	//
	// Begin implementation of PrintableApplication
	//

	@Override
	public boolean useCustomPrint() {
		return false;
	}

	@Override
	public String printError() {
		return null;
	}

	@Override
	public void print() {
		// not used
	}

	//
	// End implementation of PrintableApplication
	//

}
