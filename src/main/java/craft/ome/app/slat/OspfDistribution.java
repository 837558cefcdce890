package craft.ome.app.slat;

import craft.base.app.slat.fwk.DialogEntry;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.SlatDialog;
import craft.base.app.slat.fwk.SlatInterface;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.TL1Session;
import craft.base.fwk.tl1.cmds.DLT_OSPF_RDENTRY;
import craft.base.fwk.tl1.cmds.ENT_OSPF_RDENTRY;
import craft.base.fwk.tl1.cmds.RTRV_OSPF_RDENTRY;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.JRefreshPanel;
import craft.base.fwk.util.ParagraphLayout;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * OspfDistribution is the application for the "Distribute Routes on OSPF" step in
 * the OME SLAT manager.
 * The step allows you to configure the redistribution of routes
 * on the OSPF routing protocol.
 */
public class OspfDistribution extends JPanel implements
		SlatInterface {
	
	private static final long serialVersionUID = 1L;

	/**
	 * TL1 status a command must report to count as successful.
	 */
	private static final String TL1_COMPLETED      = "COMPLD";
	
	// Used for EMS Table configuration.
	private static final int MAX_COLUMN_NUM = 5;
	/**
	 * These three arrays must each hold MAX_COLUMN_NUM entries, one per column of the retrieved
	 * route rows.
	 */
	private static final String[] headersArr      = {"IP Address", "Subnet Mask", "Metric", "Metric Type", "Distribution List"};
	private static final Integer[] colWidthsArr   = {96,  96,  50,  90, 96};
	private static final Boolean[] visibilityArr  = {true, true, true, true, true};
		
	
	/** The OSPF distribution Graphical User Interface. */
	private javax.swing.JPanel ospfDistribApp = null;
	
	/** craftContainer is the reference to graphical frame in which slat resides
	 */
	private CraftContainer craftContainer = null;
	
	/** slatContainer is the reference to graphical frame in which slat steps are displayed
	 */
	private SlatContainer slatContainer = null;
	
	/** tl1 session object which provides an interface to TL1 comms for messages
	 */
	private TL1Session tl1Session = null;
	
	/** instructionText holds the step instructions in basic html
	 */
	private String instructionText = null;
	
	private JButton confirmCompletionButton = null;
	private JButton addButton = null;
	private JButton deleteButton = null;
	
	/**
	 * Records which dialog operation the OK button should carry out; only ADD exists.
	 */
	private enum CurrentAction {
		ADD("add");
		
		private final String action;
		
		CurrentAction(String action) {
			this.action = new String(action);
		}
		
		String getAction() {
			return action;
		}
	}
	/**
	 * Stays null until Add is pressed, so OK does nothing but close the dialog before then.
	 */
	CurrentAction currentAction;
	
	// Initialised when the table is set up.
	craft.base.fwk.util.ElementList listTable = null;
	
	private SlatDialog dialog   = null;
	private DialogEntry[] dialogEntries;
	
	// A new dialog entry is required for every additional parameter that the
	// user can input via the dialog
	private int dialogEntriesCount = 5;
	
	private JRefreshPanel refreshButtonArea = null;
	Date lastRefreshDate = null;
	
	/**
	 * Handler for when the "Confirm Completion" button is pushed.
	 */
	
	ActionListener confirmCompletionButtonListener = new ActionListener() {
		public void actionPerformed(ActionEvent ae) {
			processConfirmCompletionButton();
		}
	};
	
    /**
	 * Handler for when the "Add" Button is pushed.
	 */
	
    ActionListener addButtonListener = new ActionListener() {
		public void actionPerformed(ActionEvent ae) {
			processAddButton();
		}
	};
	
    /**
	 * Handler for when the "Delete" Button is pushed.
	 */
	
    ActionListener deleteButtonListener = new ActionListener() {
		public void actionPerformed(ActionEvent ae) {
			processDeleteButton();
		}
	};
	
    /**
	 * Handler for when the "Refresh" Button is pushed.
	 */
	
    ActionListener refreshPanelListener = new ActionListener() {
		public void actionPerformed(ActionEvent ae) {
			// The wait cursor is reset afterwards even when the retrieve fails, since refreshTable
			// reports errors rather than throwing.
			slatContainer.setCursor( Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			refreshTable(false);
			slatContainer.setCursor( Cursor.getDefaultCursor());
		}
	};
	
    /**
	 * Handler for when the OK Button on the Dialog is pushed.
	 */
	
    ActionListener okDialogButtonListener = new ActionListener() {
		public void actionPerformed(ActionEvent ae) {
			processOkDialogButton();
		}
	};
	
    /**
	 * Handler for when a row in the table is selected.
	 */
	
    ListSelectionListener tableRowSelectionListener = new ListSelectionListener() {
		public void valueChanged(ListSelectionEvent lse) { 
			processTableRowSelection();
		}
	};
    
    //
    // SlatInterface methods
    //
    
    /**
	 * Run when screen needs to be refreshed. 
	 */

	public void refreshScreen(){
		/* to refresh table data into the ospf redistribution table. */
		refreshTable(true);
	}
	
	
	/**
	 * When the screen is refreshed, we need to add buttons that deal with the specific application requirements
	 */
	public void refreshButtons() {
		slatContainer.addButton(getConfirmCompletionButton());
		slatContainer.addSpaceAndButton("     ", getAddButton());
		slatContainer.addSpaceAndButton(" ", getDeleteButton());
		slatContainer.addRefreshArea(refreshButtonArea);
	}
	
	
	/**
	 * This should be the first method executed (and actually the only
	 * one we have to be application specific), to get the data to create our GUI components.
	 * @param aCraftContainer is the reference to craft.
	 * @param aSlatContainer is the reference to the container in which
	 * 		  the slat step is displayed.
	 */
	public void initializeStep(CraftContainer aCraftContainer, SlatContainer aSlatContainer) {
		// Containers must be set before getInstructionText, which reads the HTML style from
		// slatContainer.
		craftContainer = aCraftContainer;
		slatContainer = aSlatContainer;
		
		// Step information for screen info pane.
		if (instructionText == null) {
			getInstructionText();
		}
		
		// Setup refresh Button area.
		refreshButtonArea = new JRefreshPanel();
		refreshButtonArea.addActionListener(refreshPanelListener);
		refreshButtonArea.setEnabled(true);
		
		// Obtain TL1 connection from Craft container.
		tl1Session = craftContainer.getTL1Session();
		
		// Setup Graphical User Interface.
		ospfDistribApp = new javax.swing.JPanel();
		setVisible(true);
		setLayout(new BorderLayout());
		add(getMainPanelContent(), "Center");
		
		// Setup dialog box.
		dialog = new SlatDialog(craftContainer, slatContainer);
		// Entries must be built before setupDialog receives the array.
		initializeDialogData();
		dialog.setupDialog(dialogEntries, okDialogButtonListener);
		
		// Refresh Screen.
		// See refreshScreen().
		refreshScreen();
    }
	
	
	/**
	 * Get reference to the TL1Session to allow access.
	 * @return a reference to the TL1Session being used by the craft.
	 */
	TL1Session getTl1Session() {
		return tl1Session;
	}
	
	/**
	 * Initilialise the dialogEntries array.
	 */
	private void initializeDialogData() {
		// Index order matters: the last Integer argument of each entry matches its array position,
		// 0 to 4.
		dialogEntries = new DialogEntry[dialogEntriesCount];
		dialogEntries[0] = new DialogEntry("ipaddr",  "IP Address", true, true, null,
	    		"ipString", 20, "", "", Integer.valueOf(0), null);
		dialogEntries[1] = new DialogEntry("netmask",  "Subnet Mask", true, true, null,
	    		"ipString", 20, "", "", Integer.valueOf(1), null);
		dialogEntries[2] = new DialogEntry("metric",  "Metric", true, true, null,
	    		"string", 20, "", "", Integer.valueOf(2), null);
		String[] metricTypeStr = {"EXTERNAL", "INTERNAL"};
		dialogEntries[3] = new DialogEntry("metrictype",  "Metric Type", true, true, metricTypeStr, 
				"string", 20, "", "", Integer.valueOf(3), null);
		String[] distrListStr = {"STATICRDLIST", "ISISRDLIST"};
		dialogEntries[4] = new DialogEntry("distrlist",  "Distribution List", true, true, distrListStr,
	    		"string", 20, "", "", Integer.valueOf(4), null);
	}
	
	/**
	 * Creates and returns the main content of the OSPF distribution GUI.
	 * 
	 * @return A JPanel implementing the OSPF distribution GUI.
	 */
    private JPanel getMainPanelContent() {
    	ospfDistribApp = new JPanel();
    	ospfDistribApp.setLayout(new ParagraphLayout());
    	ospfDistribApp.add(getInstructionPane(), ParagraphLayout.NEW_PARAGRAPH);
    	ospfDistribApp.add(getMainTable(), ParagraphLayout.NEW_PARAGRAPH);
    	ospfDistribApp.add(new JLabel(""), ParagraphLayout.NEW_PARAGRAPH);

        return (ospfDistribApp);
    }
    
    /**
	 * Get instructions for this step of the procedure.
	 */
	private void getInstructionText() {
		StringBuffer instrTextBuffer = new StringBuffer()
			.append("<html>")
			.append(slatContainer.getHTMLStyle())
			.append("<body>")
			.append("<ul style=\"margin-top:0.0pt; margin-bottom:0.0pt\">")
			.append("<li>This screen displays routes that are distributed ")
			.append("on the OSPF router.</li>")
			.append("<li>Routes can be distributed on either IISIS or Static ")
			.append("distribution lists.</li>")
			.append("</ul>")
			.append("</body>")
			.append("</html>");
		instructionText = new String(instrTextBuffer.toString());
	}
	
	 /**
		 * Return an instance of the editor pane specifying instructions.
		 * @return the viewable instructions for this SLAT step.
		 */
	    private JEditorPane getInstructionPane() {
	    	JEditorPane editorPane = new JEditorPane("text/html", instructionText);
			
			editorPane.setBackground(slatContainer.getBackground());
			editorPane.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
			editorPane.setEditable(false);
			
			editorPane.setMinimumSize(new Dimension(400, 40));
			editorPane.setPreferredSize(new Dimension(460, 60));
			editorPane.setMaximumSize(new Dimension(500, 80));
			
			return (editorPane);
	    }
	
	/**
	 * Returns an ElementList configured to display route distribution information retrieved via RTRV-OSPF-RDENTRY.
	 * @return The configured ElementList table.
	 */
	private ElementList getMainTable() {
		listTable = new ElementList();
		listTable.setLayout(new BoxLayout(listTable, BoxLayout.X_AXIS));
		listTable.setTableSize(450, 145);
		
		// Load column headers, column visibility and column widths for table.
		ArrayList<String> headers = new ArrayList<String> (MAX_COLUMN_NUM);
		ArrayList<Integer> colWidths = new ArrayList<Integer> (MAX_COLUMN_NUM);
		ArrayList<Boolean> visibilityFlags = new ArrayList<Boolean> (MAX_COLUMN_NUM);
		for (int idx=0; idx<MAX_COLUMN_NUM; idx++) {
			headers.add(idx, headersArr[idx]);
			colWidths.add(idx, colWidthsArr[idx]);
			visibilityFlags.add(idx, visibilityArr[idx]);
		}
		listTable.setColumnNames(headers);
		listTable.setColumnWidths(colWidths);
		listTable.setColumnVisibility(visibilityFlags);
			
		// Add a selection listener to EMS Table.
		listTable.setOnRowSelect(tableRowSelectionListener);
		return listTable;
	}
    
    /**
	 * Create an audit trail entry describing the successful messages that
	 * were sent.
	 */
	private void processConfirmCompletionButton() {
		slatContainer.stepSuccess("Distribution of routes on OSPF router completed successfully.");
	}
	
	/**
	 * Create a new OSPF redistribution entry.
	 */
	private void processAddButton() {
		currentAction = CurrentAction.ADD;
		listTable.selectNone();
    	dialog.setDefaultData("Add Distributed Route");
    	dialog.setVisible(true);
	}
	
	/**
	 * Delete a OSPF redistribution entry.
	 */
	private void processDeleteButton() {
		ArrayList<ArrayList<Object>> selectedRows = listTable.getSelected();
		// Guards isSendDltOspfRdentryOK, which reads the first selected row without checking.
		if (selectedRows.size() == 0) {
			slatContainer.showPopUp("Select a row in the table first.");
			return;
		}
		
		boolean isDelete = slatContainer.isOkPopUpButton(
				"You are about to delete selected route from distribution list.",
				"Deleting distributed route");
		if (!isDelete) return;
		
		// The table is reloaded only after a successful delete, so a failed delete leaves the old
		// rows shown.
		if (isSendDltOspfRdentryOK()) {
			isSendRtrvOspfRdentryOK();
		}
		
		checkButtons();
	}
	
	/**
	 * Retrieve new OSPF redistribution list.
	 */
	private void refreshTable(boolean isRefreshScreen) {
		// A failed retrieve reports its own failure and skips the comment; the refresh area is
		// enabled in both cases.
		if (isSendRtrvOspfRdentryOK()) {
			String commentStr = "Routes distributed on OSPF router successfully retrieved from NE.";
			if (isRefreshScreen) slatContainer.newComment(commentStr, commentStr);
			else slatContainer.newLineComment(commentStr, commentStr);
		}
		refreshButtonArea.setEnabled(true);
		checkButtons();
	}
	
	/**
	 * Create a new OSPF redistribution entry based on user input from the dialogue.
	 */
	private void processOkDialogButton() {
		boolean isDialogVisible = false;
		
		if (currentAction == CurrentAction.ADD) {
			dialog.setCursor( Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			// On failure the dialog is kept open so the user can correct the values and retry.
			if (isSendEntOspfRdentryOK()) {
				isSendRtrvOspfRdentryOK();
			}
			else {
				isDialogVisible = true;
			}
		}
		
		dialog.setCursor(Cursor.getDefaultCursor());
		dialog.setVisible(isDialogVisible);
		
		checkButtons();
	}
	
	/**
	 * Process Table Row Selections
	 */
	private void processTableRowSelection() {
		checkButtons();
	}
	
    /**
     * Returns a button implementing the action that is
     * activated when the step has been fully completed.
     * 
     * @return The button implementing the Confirm Completion action for the step.
     */
    private JButton getConfirmCompletionButton()  {
        if (confirmCompletionButton == null)  {
            confirmCompletionButton = new JButton();
            confirmCompletionButton.setEnabled(true);
            confirmCompletionButton.setText("Confirm Completion");
            confirmCompletionButton.setName("confirmCompletionButton");
            confirmCompletionButton.setBounds(15, 180, 110, 20);
            confirmCompletionButton.addActionListener(confirmCompletionButtonListener);
        }
        
        return confirmCompletionButton;
    }
    
    /**
     * Returns a button implementing the action that is
     * activated to add an entry to a table.
     * 
     * @return The button implementing the "add" action.
     */
    private JButton getAddButton()  {
        if (addButton == null)  {
            addButton = new JButton();
            addButton.setEnabled(true);
            addButton.setText("Add");
            addButton.setName("addButton");
            addButton.setBounds(15, 180, 110, 20);
            addButton.addActionListener(addButtonListener);
        }
        
        return addButton;
    }
    
    /**
     * Returns a button implementing the action that is
     * activated to delete an entry from a table.
     * 
     * @return The button implementing the "delete" action.
     */
    private JButton getDeleteButton()  {
        if (deleteButton == null)  {
            deleteButton = new JButton();
            deleteButton.setEnabled(true);
            deleteButton.setText("Delete");
            deleteButton.setName("deleteButton");
            deleteButton.setBounds(15, 180, 110, 20);
            deleteButton.addActionListener(deleteButtonListener);
        }
        
        return deleteButton;
    }
    
	/**
	 * Set state of buttons according to selections made on screen.
	 */
	private void checkButtons() {
		ArrayList<ArrayList<Object>> selectedRows = listTable.getSelected();
		
		String tipText;
		
		if (selectedRows.size() != 0) {
			getDeleteButton().setEnabled(true);
			getDeleteButton().setToolTipText(null);
		}
		else {
			tipText = "Select a table row";
			getDeleteButton().setEnabled(false);
			getDeleteButton().setToolTipText(tipText);
		}
	}
	
	/**
	 * Builds and sends ENT-OSPF-RDENTRY from the dialog values; returns false after reporting a
	 * step failure.
	 */
	private boolean isSendEntOspfRdentryOK() {
		ENT_OSPF_RDENTRY entOspfRdentryCmd = new ENT_OSPF_RDENTRY();
		
		// Input data: shelf#, ipaddress, netmask, metric, metrictype, distrlist
		entOspfRdentryCmd.sendData[1] = "SHELF-"
			+ craftContainer.craft.getSelectedShelfNumber();
		entOspfRdentryCmd.sendData[2] = dialog.getEntryValue("ipaddr");
		entOspfRdentryCmd.sendData[3] = dialog.getEntryValue("netmask");
		
		// Extra check on metric: values above 63 are capped at 63.
		int metric = 0;
		try {
			// A metric of 100 is sent as 63; values 63 and below, negatives included, are sent
			// unchanged.
			if ((metric = Integer.parseInt(dialog.getEntryValue("metric"))) > 63) {
				metric = 63;
			}
		}
		catch (NumberFormatException exc) {
			String errorStr = new String("Incorrect value for metric parameter.");
			slatContainer.stepFailure(errorStr, null);
    		return false;
		}
		String metricStr = Integer.toString(metric);
		entOspfRdentryCmd.sendData[4] = metricStr;

		entOspfRdentryCmd.sendData[5] = dialog.getEntryValue("metrictype");
		entOspfRdentryCmd.sendData[6] = dialog.getEntryValue("distrlist");
			
		// A null reply from sendTL1Command is treated as success; only a non-null reply whose
		// status is not COMPLD counts as failure.
		if (tl1Session.sendTL1Command(entOspfRdentryCmd) != null
				&& !entOspfRdentryCmd.getLastStatus().equals(TL1_COMPLETED)){
			String statusStr = new String("Failed to create OSPF redistribution entry ");
			String infoAreaStr = new String(statusStr+" - "+entOspfRdentryCmd.getLastComment());
			slatContainer.stepFailure(infoAreaStr, statusStr);
    		return false;
		}
		return true;
	}
	
	/**
	 * Rebuilds the table from the retrieve reply; each payload line supplies five fields in header
	 * order.
	 */
	private void processRtrvOspfRdentry(RTRV_OSPF_RDENTRY rtrvOspfRdentryCmd) {
		int numOfLines = 0;
		listTable.clear();
		
		// With no routes the table is left empty and only the refresh time is updated.
		if ((numOfLines = rtrvOspfRdentryCmd.getPayloadLineCount()) == 0) {
			slatContainer.setLastRefreshTime(rtrvOspfRdentryCmd, refreshButtonArea);
			return;
		}
		ArrayList<ArrayList<Object>> tableContents = new ArrayList<ArrayList<Object>>();
		for (int idx=0; idx<numOfLines; idx++) {
			ArrayList<Object> aRow = new ArrayList<Object>();
			aRow.add(rtrvOspfRdentryCmd.getDataAt(idx, 0).toString());
			aRow.add(rtrvOspfRdentryCmd.getDataAt(idx, 1).toString());
			aRow.add(rtrvOspfRdentryCmd.getDataAt(idx, 2).toString());
			aRow.add(rtrvOspfRdentryCmd.getDataAt(idx, 3).toString());
			aRow.add(rtrvOspfRdentryCmd.getDataAt(idx, 4).toString());
			tableContents.add(aRow);
		}
		listTable.populateElementList(tableContents, true);
		slatContainer.setLastRefreshTime(rtrvOspfRdentryCmd, refreshButtonArea);
	}
	
	private boolean isSendRtrvOspfRdentryOK() {
		RTRV_OSPF_RDENTRY rtrvOspfRdentryCmd = new RTRV_OSPF_RDENTRY();

		// Input data: shelf# (shelf only).
		rtrvOspfRdentryCmd.sendData[1] = "SHELF-"
			+ craftContainer.craft.getSelectedShelfNumber();
			
		// When no reply comes back the table is left unchanged and true is still returned.
		if (tl1Session.sendTL1Command(rtrvOspfRdentryCmd) != null) {
			if (!rtrvOspfRdentryCmd.getLastStatus().equals(TL1_COMPLETED)) {
				String statusStr = new String("Failed to retreieve OSPF redistribution entry ");
				String infoAreaStr = new String(statusStr+" - "+rtrvOspfRdentryCmd.getLastComment());
				slatContainer.stepFailure(infoAreaStr, statusStr);
	    		return false;
			}
			processRtrvOspfRdentry(rtrvOspfRdentryCmd);	
		}
		return true;
	}
	
	private boolean isSendDltOspfRdentryOK() {
		DLT_OSPF_RDENTRY dltOspfRdentryCmd = new DLT_OSPF_RDENTRY();
		
		// Input data: shelf#, ipaddress, netmask, distrlist.
		dltOspfRdentryCmd.sendData[1] = "SHELF-"
			+ craftContainer.craft.getSelectedShelfNumber();
		// Only the first selected row is deleted; columns 0, 1 and 4 give address, mask and
		// distribution list.
		ArrayList<Object> selectedRow = listTable.getSelected().get(0);
		dltOspfRdentryCmd.sendData[2] = (String) selectedRow.get(0);
		dltOspfRdentryCmd.sendData[3] = (String) selectedRow.get(1);
		dltOspfRdentryCmd.sendData[4] = (String) selectedRow.get(4);
			
		if (tl1Session.sendTL1Command(dltOspfRdentryCmd) != null
				&& !dltOspfRdentryCmd.getLastStatus().equals(TL1_COMPLETED)) {
			String statusStr = new String("Failed to delete OSPF redistribution entry ");
			String infoAreaStr = new String(statusStr+" - "+dltOspfRdentryCmd.getLastComment());
			slatContainer.stepFailure(infoAreaStr, statusStr);
    		return false;
		}
		return true;
	}

	/**
	 * Close Dialog that might be open.
	 */
	public void closeDialogs() {
		if (dialog != null) {
			dialog.setVisible(false);
		}
	}
}
