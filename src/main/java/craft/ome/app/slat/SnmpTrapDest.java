package craft.ome.app.slat;

import craft.base.app.slat.fwk.DialogEntry;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.SlatDialog;
import craft.base.app.slat.fwk.SlatInterface;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.TL1Session;
import craft.base.fwk.tl1.cmds.ED_SNMP;
import craft.base.fwk.tl1.cmds.ED_TRAP_DEST;
import craft.base.fwk.tl1.cmds.RTRV_SNMP;
import craft.base.fwk.tl1.cmds.RTRV_TRAP_DEST;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.JRefreshPanel;
import craft.base.fwk.util.ParagraphLayout;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * SNMP Provisioning step: the shelf's SNMP agent settings (RTRV-SNMP, ED-SNMP on Apply) and its
 * trap destinations (RTRV-TRAP-DEST; Edit opens a dialog that sends ED-TRAP-DEST). Like the other
 * steps of this package it sends its commands synchronously on the event thread.
 */
public class SnmpTrapDest extends JPanel implements SlatInterface {

	/**
	 *  The serialVersionUID is needed for serialization
	 */
	private static final long serialVersionUID = 1L;

	/* Main components. */
	JPanel snmpApp;

	/* Constants. */
	private static final int MAX_COLUMN_NUM = 7;
	private final static String[] headersArr = {
		"Destination", "IP Address", "UDP Port", "Version", "User", "Access Profile", "Trap Config"
	};
	private final static Integer[] colWidthsArr = {
		110, 110, 70, 60, 90, 100, 120
	};
	private final static Boolean[] visibilityArr = {
		true, true, true, true, true, true, true
	};
	/* Response indices of RTRV-SNMP. */
	private static final int SNMPAGENT_INDEX = 1;
	private static final int VERSION_INDEX = 2;
	private static final int ALMMASKING_INDEX = 3;
	private static final int TRAPIF_INDEX = 8;
	/* Response indices of RTRV-TRAP-DEST. */
	private static final int DEST_VERSION_INDEX = 3;
	private static final int DEST_UAP_INDEX = 5;
	private static final int DEST_TRAPCONFIG_INDEX = 6;

	/* Instance variables. */
	ElementList listTable = null;

	/* Agent settings, with the values last retrieved from the NE. */
	private JComboBox snmpAgentComboBox = null;
	private JComboBox versionComboBox = null;
	private JComboBox almMaskingComboBox = null;
	private JComboBox trapIfComboBox = null;
	private String r_snmpAgent = null;
	private String r_version = null;
	private String r_almMasking = null;
	private String r_trapIf = null;

	/* Buttons. */
	private JButton applyButton;
	private JButton editButton;
	private JButton confirmCompletionButton;

	/* Other components. */
	private CraftContainer craftContainer;
	private SlatContainer slatContainer;
	private TL1Session tl1Session;

	/* Edit dialog. */
	private SlatDialog dialog = null;
	private DialogEntry[] dialogEntries;
	private int dialogEntriesCount = 7;

	/* Miscellaneous. */
	private String instructionText = null;
	private JRefreshPanel refreshButtonArea = null;

	/*
	 * Call to create step contents.
	 */
	@Override
	public void initializeStep(CraftContainer craftContainer, SlatContainer slatContainer)
	{
		this.craftContainer = craftContainer;
		this.slatContainer = slatContainer;
		if (instructionText == null)
			getInstructionText();

		tl1Session = this.craftContainer.getTL1Session();

		setVisible(true);
		setLayout(new BorderLayout());
		add(getMainPanelContent(), BorderLayout.CENTER);

		dialog = new SlatDialog(craftContainer, slatContainer);
		initializeDialogData();
		dialog.setupDialog(dialogEntries, okDialogButtonListener, keyListener);

		refreshButtonArea = new JRefreshPanel();
		refreshButtonArea.addActionListener(refreshPanelListener);
		refreshButtonArea.setEnabled(true);

		refreshScreen();
	}

	/*
	 * Call to refresh screen.
	 */
	@Override
	public void refreshScreen() {
		refreshData(true);
		listTable.selectNone();
		checkButtons();
	}

	/*
	 * Call to refresh step contents.
	 */
	@Override
	public void refreshButtons() {
		slatContainer.addButton(getApplyButton());
		slatContainer.addButton(getEditButton());
		slatContainer.addButton(getConfirmCompletionButton());
		slatContainer.addRefreshArea(refreshButtonArea);
	}

	@Override
	public void closeDialogs() {
		if (dialog != null)
			dialog.setVisible(false);
	}

	/*
	 *  Entries of the edit dialog; each takes its value from the table column it names.
	 */
	private void initializeDialogData() {
		dialogEntries = new DialogEntry[dialogEntriesCount];

		dialogEntries[0] = new DialogEntry("dest",
				"Destination", false, false, null, DialogEntry.StringCompType,
				20, "", "", Integer.valueOf(0), null);
		dialogEntries[1] = new DialogEntry("ipaddr",
				"IP Address", true, true, null, DialogEntry.IPStringCompType,
				20, "", "", Integer.valueOf(1), null);
		dialogEntries[2] = new DialogEntry("udpport",
				"UDP Port", true, true, null, DialogEntry.StringCompType,
				10, "162", "", Integer.valueOf(2), null);
		dialogEntries[3] = new DialogEntry("version",
				"Version", true, false, RTRV_TRAP_DEST.getAllHmiValues(DEST_VERSION_INDEX), DialogEntry.ComboCompType,
				10, "", "", Integer.valueOf(3), null);
		dialogEntries[4] = new DialogEntry("uid",
				"User", true, false, null, DialogEntry.StringCompType,
				20, "", "", Integer.valueOf(4), null);
		dialogEntries[5] = new DialogEntry("uap",
				"Access Profile", true, false, RTRV_TRAP_DEST.getAllHmiValues(DEST_UAP_INDEX), DialogEntry.ComboCompType,
				10, "", "", Integer.valueOf(5), null);
		dialogEntries[6] = new DialogEntry("trapconfig",
				"Trap Config", true, false, RTRV_TRAP_DEST.getAllHmiValues(DEST_TRAPCONFIG_INDEX), DialogEntry.ComboCompType,
				10, "", "", Integer.valueOf(6), null);
	}

	/*
	 * Method to return the all the panels put together.
	 */
	private JPanel getMainPanelContent()
	{
		snmpApp = new JPanel();
		snmpApp.setLayout(new ParagraphLayout());
		snmpApp.add(getInstructionPane(), ParagraphLayout.NEW_PARAGRAPH);
		snmpApp.add(getAgentPanel(), ParagraphLayout.NEW_PARAGRAPH);
		snmpApp.add(getMainTable(), ParagraphLayout.NEW_PARAGRAPH);
		snmpApp.add(new JLabel(""), ParagraphLayout.NEW_PARAGRAPH);

		return snmpApp;
	}

	/*
	 *  Initialize instruction text.
	 */
	private void getInstructionText() {
		StringBuffer instrTextBuffer = new StringBuffer()
				.append("<html>")
				.append(slatContainer.getHTMLStyle())
				.append("<body>")
				.append("<ul style=\"margin-top:0.0pt; margin-bottom:0.0pt\">")
				.append("<li>")
				.append("Set the SNMP agent of the shelf and click on Apply.")
				.append("</li>")
				.append("<li>")
				.append("To change a trap destination, select it in the table ")
				.append("and click on Edit.")
				.append("</li>")
				.append("<li>")
				.append("A trap destination with IP address 0.0.0.0 receives no traps.")
				.append("</li>")
				.append("</ul>")
				.append("</body>")
				.append("</html>");
		instructionText = new String(instrTextBuffer.toString());
	}

	/*
	 * Method to return instruction input pane with html bullets & text.
	 */
	private JEditorPane getInstructionPane() {
		JEditorPane editorPane = new JEditorPane("text/html", instructionText);
		editorPane.setBackground(slatContainer.getBackground());
		editorPane.setBorder(BorderFactory.createEmptyBorder(1, 1, 1 ,1));
		editorPane.setEditable(false);
		editorPane.setMinimumSize(new Dimension(400,80));
		editorPane.setPreferredSize(new Dimension(460,90));
		editorPane.setMaximumSize(new Dimension(500,110));

		return editorPane;
	}

	/*
	 * The agent settings, one combo box per parameter with the values RTRV-SNMP knows.
	 */
	private JPanel getAgentPanel() {
		JPanel agentPanel = new JPanel();
		agentPanel.setLayout(new ParagraphLayout());

		snmpAgentComboBox = new JComboBox(RTRV_SNMP.getAllHmiValues(SNMPAGENT_INDEX));
		versionComboBox = new JComboBox(RTRV_SNMP.getAllHmiValues(VERSION_INDEX));
		almMaskingComboBox = new JComboBox(RTRV_SNMP.getAllHmiValues(ALMMASKING_INDEX));
		trapIfComboBox = new JComboBox(RTRV_SNMP.getAllHmiValues(TRAPIF_INDEX));

		agentPanel.add(new JLabel("SNMP Agent:"), ParagraphLayout.NEW_PARAGRAPH);
		agentPanel.add(snmpAgentComboBox);
		agentPanel.add(new JLabel("Version:"));
		agentPanel.add(versionComboBox);
		agentPanel.add(new JLabel("Alarm Masking:"), ParagraphLayout.NEW_PARAGRAPH);
		agentPanel.add(almMaskingComboBox);
		agentPanel.add(new JLabel("Trap Interface:"));
		agentPanel.add(trapIfComboBox);

		return agentPanel;
	}

	/*
	 *  Initialize and return table for main screen.
	 */
	private ElementList getMainTable()
	{
		listTable = new ElementList();
		listTable.setLayout(new BoxLayout(listTable, BoxLayout.X_AXIS));
		listTable.setTableSize(450, 150);

		ArrayList<String> headers = new ArrayList<String>(MAX_COLUMN_NUM);
		ArrayList<Integer> colWidths = new ArrayList<Integer>(MAX_COLUMN_NUM);
		ArrayList<Boolean> visibilityFlags = new ArrayList<Boolean>(MAX_COLUMN_NUM);

		for (int idx = 0; idx < MAX_COLUMN_NUM; idx++)
		{
			headers.add(idx, headersArr[idx]);
			colWidths.add(idx, colWidthsArr[idx]);
			visibilityFlags.add(idx, visibilityArr[idx]);
		}

		listTable.setColumnNames(headers);
		listTable.setColumnWidths(colWidths);
		listTable.setColumnVisibility(visibilityFlags);
		listTable.setOnRowSelect(tableRowSelectionListener);
		listTable.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);

		return listTable;
	}

	private JButton getApplyButton() {
		if (applyButton == null) {
			applyButton = new JButton();
			applyButton.setText("Apply");
			applyButton.setName("applyButton");
			applyButton.setBounds(15, 180, 110, 20);
			applyButton.addActionListener(applyButtonListener);
		}
		return applyButton;
	}

	private JButton getEditButton() {
		if (editButton == null) {
			editButton = new JButton();
			editButton.setText("Edit");
			editButton.setName("editButton");
			editButton.setBounds(15, 180, 110, 20);
			editButton.addActionListener(editButtonListener);
		}
		return editButton;
	}

	private JButton getConfirmCompletionButton() {
		if (confirmCompletionButton == null) {
			confirmCompletionButton = new JButton();
			confirmCompletionButton.setText("Confirm Completion");
			confirmCompletionButton.setName("confirmCompletionButton");
			confirmCompletionButton.setBounds(15, 180, 110, 20);
			confirmCompletionButton.addActionListener(confirmCompletionButtonListener);
		}
		return confirmCompletionButton;
	}

	ActionListener applyButtonListener = new ActionListener () {
		@Override
		public void actionPerformed(ActionEvent ae)
		{
			processApplyButton();
		}
	};

	ActionListener editButtonListener = new ActionListener () {
		@Override
		public void actionPerformed(ActionEvent ae)
		{
			processEditButton();
		}
	};

	ActionListener confirmCompletionButtonListener = new ActionListener () {
		@Override
		public void actionPerformed(ActionEvent ae)
		{
			slatContainer.stepSuccess("SNMP provisioning completed successfully.");
		}
	};

	ActionListener refreshPanelListener = new ActionListener () {
		@Override
		public void actionPerformed(ActionEvent ae)
		{
			slatContainer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			refreshData(false);
			slatContainer.setCursor(Cursor.getDefaultCursor());
		}
	};

	ActionListener okDialogButtonListener = new ActionListener () {
		@Override
		public void actionPerformed(ActionEvent ae)
		{
			processOkDialogButton();
		}
	};

	ListSelectionListener tableRowSelectionListener = new ListSelectionListener () {
		@Override
		public void valueChanged(ListSelectionEvent ev)
		{
			checkButtons();
		}
	};

	/*
	 * Key listener of the dialog's text fields.
	 */
	KeyListener keyListener = new KeyAdapter() {
		@Override
		public void keyReleased(KeyEvent e) {
			dialog.checkValidity();
			isCheckValidityOK();
		}
	};

	/* ----------------------------------------------------------------------------------
	 *  Button action processing.
	 * ----------------------------------------------------------------------------------
	 */

	/*
	 * Sends the agent settings that differ from the NE, then reads them back.
	 */
	private void processApplyButton() {
		slatContainer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		if (isSendEdSnmpOK()) {
			slatContainer.stepSuccess("SNMP agent provisioned successfully.");
		}
		isSendRtrvSnmpOK();
		slatContainer.setCursor(Cursor.getDefaultCursor());
	}

	private void processEditButton() {
		ArrayList<ArrayList<Object>> selectedRows = listTable.getSelected();
		if (selectedRows.size() == 0) {
			slatContainer.showPopUp("Select a row in the table first.");
			return;
		}
		dialog.setData(selectedRows.get(0).toArray(), "Edit SNMP trap destination");
		dialog.setVisible(true);
		isCheckValidityOK();
	}

	private void processOkDialogButton() {
		dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// The table is re-read only after a successful edit, so a failed one leaves the rows as
		// they were.
		if (isSendEdTrapDestOK())
			isSendRtrvTrapDestOK();
		dialog.setCursor(Cursor.getDefaultCursor());
		dialog.setVisible(false);
		listTable.selectNone();
		checkButtons();
	}

	/* ----------------------------------------------------------------------------------
	 * Process other actions.
	 * ----------------------------------------------------------------------------------
	 */

	/*
	 * Refresh agent settings, table and information area.
	 */
	private void refreshData(boolean isRefreshScreen) {
		String commentStr = "Retrieving 'SNMP Provisioning' data.";
		if (isRefreshScreen)
			slatContainer.newComment(commentStr, commentStr);
		else
			slatContainer.newLineComment(commentStr, commentStr);

		if (isSendRtrvSnmpOK() && isSendRtrvTrapDestOK()) {
			commentStr = "Succeeded refreshing 'SNMP Provisioning' data.";
			slatContainer.newLineComment(commentStr, commentStr);
		}

		refreshButtonArea.setEnabled(true);
		checkButtons();
	}

	/*
	 * Sends RTRV-SNMP and shows the agent settings.
	 */
	private boolean isSendRtrvSnmpOK() {
		boolean rc = false;
		RTRV_SNMP rtrvSnmpCmd = new RTRV_SNMP();
		rtrvSnmpCmd.sendData[1] = "SHELF-" + craftContainer.craft.getSelectedShelfNumber();

		if (tl1Session.sendTL1Command(rtrvSnmpCmd) != null) {
			if (!rtrvSnmpCmd.getLastStatus().equals("COMPLD")) {
				String statusStr = "Failed to retrieve SNMP agent settings";
				String infoAreaStr = statusStr + " - " + rtrvSnmpCmd.getLastComment();
				slatContainer.stepFailure(infoAreaStr, statusStr);
			}
			else {
				if (rtrvSnmpCmd.getPayloadLineCount() > 0) {
					r_snmpAgent = toText(rtrvSnmpCmd.get_snmpagent(0));
					r_version = toText(rtrvSnmpCmd.get_version(0));
					r_almMasking = toText(rtrvSnmpCmd.get_almmasking(0));
					r_trapIf = toText(rtrvSnmpCmd.get_trapIF(0));
					snmpAgentComboBox.setSelectedItem(r_snmpAgent);
					versionComboBox.setSelectedItem(r_version);
					almMaskingComboBox.setSelectedItem(r_almMasking);
					trapIfComboBox.setSelectedItem(r_trapIf);
				}
				slatContainer.setLastRefreshTime(rtrvSnmpCmd, refreshButtonArea);
				rc = true;
			}
		}
		else {
			String errorStr = "Timed out while retrieving SNMP agent settings.";
			slatContainer.stepFailure(errorStr, errorStr);
		}
		return rc;
	}

	/*
	 * Sends RTRV-TRAP-DEST for every destination of the shelf and fills the table.
	 */
	private boolean isSendRtrvTrapDestOK() {
		boolean rc = false;
		RTRV_TRAP_DEST rtrvTrapDestCmd = new RTRV_TRAP_DEST();
		rtrvTrapDestCmd.sendData[1] = "SHELF-" + craftContainer.craft.getSelectedShelfNumber() + "-ALL";

		if (tl1Session.sendTL1Command(rtrvTrapDestCmd) != null) {
			if (!rtrvTrapDestCmd.getLastStatus().equals("COMPLD")) {
				String statusStr = "Failed to retrieve SNMP trap destinations";
				String infoAreaStr = statusStr + " - " + rtrvTrapDestCmd.getLastComment();
				slatContainer.stepFailure(infoAreaStr, statusStr);
			}
			else {
				listTable.clear();
				ArrayList<ArrayList<Object>> tableContents = new ArrayList<ArrayList<Object>>();
				for (int idx = 0; idx < rtrvTrapDestCmd.getPayloadLineCount(); idx++) {
					ArrayList<Object> aRow = new ArrayList<Object>();
					aRow.add(toText(rtrvTrapDestCmd.get_DEST(idx)));
					aRow.add(toText(rtrvTrapDestCmd.get_ipaddr(idx)));
					aRow.add(toText(rtrvTrapDestCmd.get_udpport(idx)));
					aRow.add(toText(rtrvTrapDestCmd.get_version(idx)));
					aRow.add(toText(rtrvTrapDestCmd.get_uid(idx)));
					aRow.add(toText(rtrvTrapDestCmd.get_uap(idx)));
					aRow.add(toText(rtrvTrapDestCmd.get_trapConfig(idx)));
					tableContents.add(aRow);
				}
				if (tableContents.size() > 0)
					listTable.populateElementList(tableContents, true);
				slatContainer.setLastRefreshTime(rtrvTrapDestCmd, refreshButtonArea);
				rc = true;
			}
		}
		else {
			String errorStr = "Timed out while retrieving SNMP trap destinations.";
			slatContainer.stepFailure(errorStr, errorStr);
		}
		return rc;
	}

	/*
	 * Sends ED-SNMP with the settings that differ from the NE; with none, nothing is sent.
	 */
	private boolean isSendEdSnmpOK() {
		ED_SNMP edSnmpCmd = new ED_SNMP();
		edSnmpCmd.sendData[1] = "SHELF-" + craftContainer.craft.getSelectedShelfNumber();
		boolean isChanged = false;
		String value = toText(snmpAgentComboBox.getSelectedItem());
		if (!value.equals(r_snmpAgent)) {
			edSnmpCmd.set_snmpagent(value);
			isChanged = true;
		}
		value = toText(versionComboBox.getSelectedItem());
		if (!value.equals(r_version)) {
			edSnmpCmd.set_version(value);
			isChanged = true;
		}
		value = toText(almMaskingComboBox.getSelectedItem());
		if (!value.equals(r_almMasking)) {
			edSnmpCmd.set_almmasking(value);
			isChanged = true;
		}
		value = toText(trapIfComboBox.getSelectedItem());
		if (!value.equals(r_trapIf)) {
			edSnmpCmd.set_trapIF(value);
			isChanged = true;
		}
		if (!isChanged) {
			String commentStr = "No SNMP agent setting was changed.";
			slatContainer.newLineComment(commentStr, commentStr);
			return true;
		}

		boolean rc = false;
		if (tl1Session.sendTL1Command(edSnmpCmd) != null) {
			if (!edSnmpCmd.getLastStatus().equals("COMPLD")) {
				String statusStr = "Failed to edit SNMP agent settings";
				String infoAreaStr = statusStr + " - " + edSnmpCmd.getLastComment();
				slatContainer.stepFailure(infoAreaStr, statusStr);
			}
			else {
				rc = true;
			}
		}
		else {
			String errorStr = "Timed out while editing SNMP agent settings.";
			slatContainer.stepFailure(errorStr, errorStr);
		}
		return rc;
	}

	/*
	 * Sends ED-TRAP-DEST with the values of the dialog.
	 */
	private boolean isSendEdTrapDestOK() {
		boolean rc = false;
		String dest = dialog.getEntryValue("dest");
		ED_TRAP_DEST edTrapDestCmd = new ED_TRAP_DEST();
		edTrapDestCmd.sendData[1] = dest;
		edTrapDestCmd.set_ipaddr(dialog.getEntryValue("ipaddr"));
		edTrapDestCmd.set_udpport(dialog.getEntryValue("udpport"));
		String value = dialog.getEntryValue("version");
		if (!value.equals(""))
			edTrapDestCmd.set_version(value);
		value = dialog.getEntryValue("uid");
		if (!value.equals(""))
			edTrapDestCmd.set_uid(value);
		value = dialog.getEntryValue("uap");
		if (!value.equals(""))
			edTrapDestCmd.set_uap(value);
		value = dialog.getEntryValue("trapconfig");
		if (!value.equals(""))
			edTrapDestCmd.set_trapConfig(value);

		if (tl1Session.sendTL1Command(edTrapDestCmd) != null) {
			if (!edTrapDestCmd.getLastStatus().equals("COMPLD")) {
				String statusStr = "Failed to edit SNMP trap destination " + dest;
				String infoAreaStr = statusStr + " - " + edTrapDestCmd.getLastComment();
				slatContainer.stepFailure(infoAreaStr, statusStr);
			}
			else {
				String successStr = "SNMP trap destination " + dest + " edited on NE.";
				slatContainer.newLineComment(successStr, successStr);
				rc = true;
			}
		}
		else {
			String errorStr = "Timed out while editing SNMP trap destination " + dest;
			slatContainer.stepFailure(errorStr, errorStr);
		}
		return rc;
	}

	/**
	 * Edit needs exactly one selected row.
	 */
	private void checkButtons() {
		if (listTable.getSelected().size() == 1) {
			getEditButton().setEnabled(true);
			getEditButton().setToolTipText(null);
		}
		else {
			getEditButton().setEnabled(false);
			getEditButton().setToolTipText("Select a table row.");
		}
	}

	/*
	 * Checks the dialog's values; a tool tip text on the OK button tells what is wrong.
	 */
	private boolean isCheckValidityOK() {
		String toolTipText = null;

		if (dialog.getEntryValue("ipaddr") == null)
			toolTipText = "IP Address is not a valid IP address";
		else if (!isUdpPortOK(dialog.getEntryValue("udpport")))
			toolTipText = "UDP Port must be a number from 1 to 65535";

		dialog.setOkButtonToolTipText(toolTipText);

		return (toolTipText == null);
	}

	private static boolean isUdpPortOK(String udpPort) {
		try {
			int port = Integer.parseInt(udpPort.trim());
			return port >= 1 && port <= 65535;
		}
		catch (NumberFormatException e) {
			return false;
		}
	}

	private static String toText(Object value) {
		return (value == null) ? "" : value.toString();
	}
}
