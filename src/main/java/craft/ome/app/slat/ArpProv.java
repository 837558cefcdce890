/*
 * Shows the proxy ARP IP addresses provisioned on the selected shelf in a wizard step panel, and
 * lets the user add or delete them with TL1 commands. initializeStep builds the instruction pane,
 * the one-column table, the add dialog and the refresh area, and then loads the table with a
 * retrieve command. refreshButtons later passes the Add, Delete and Confirm Completion buttons to
 * the container. Add opens the dialog, whose key listener checks the input again on every key
 * release, and its OK handler sends an enter command; Delete sends one delete command per selected
 * row. A successful add reloads the table by retrieve, every delete pass reloads it, and both then
 * recompute button states from the current selection.
 */
package craft.ome.app.slat;

import craft.base.app.slat.fwk.DialogEntry;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.SlatDialog;
import craft.base.app.slat.fwk.SlatInterface;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.TL1Session;
import craft.base.fwk.tl1.cmds.DLT_ARP_PROXY;
import craft.base.fwk.tl1.cmds.ENT_ARP_PROXY;
import craft.base.fwk.tl1.cmds.RTRV_ARP_PROXY;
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
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ArpProv extends JPanel implements SlatInterface {
	
	/**
	 *  The serialVersionUID is needed for serialization
	 */
	private static final long serialVersionUID = 1L;

	/* Main components. */
	JPanel arpProvApp;
	
	/* Constants. */
	private static final int MAX_COLUMN_NUM = 1;
    /**
     * Column settings for the table, indexed by column; each array must hold at least
     * MAX_COLUMN_NUM entries because getMainTable reads them up to that count.
     */
    private final static String[] headersArr = {
		"IP Address"
	};
    private final static Integer[] colWidthsArr = {
		200
	};
    private final static Boolean[] visibilityArr = {
		true
	};
	
	/* Instance variables. */
    ElementList listTable = null;
	/**
	 * Records which button began the current operation; the dialog's OK handler acts only on ADD,
	 * so after Delete sets DELETE an OK press does nothing until Add is pressed again.
	 */
	CurrentAction currentAction;
	private enum CurrentAction {
		ADD, DELETE
	}
	
	/* Buttons. */
	private JButton confirmCompletionButton;
	private JButton addButton;
	private JButton deleteButton;
	
	/* Other components. */
	private CraftContainer craftContainer; 
	private SlatContainer slatContainer; 
	private TL1Session tl1Session;
	
	/* Add/Delete dialog. */
	private SlatDialog dialog = null;
	/**
	 * Holds the two dialog fields, read back elsewhere by the keys "startaddr" and "endaddr";
	 * dialogEntriesCount must equal the number of entries filled in initializeDialogData.
	 */
	private DialogEntry[] dialogEntries;
	private int dialogEntriesCount = 2;
		
	/* Miscellaneous. */
	private String instructionText = null;
	/**
	 * Created in initializeStep before the first refresh, because refreshTable enables it and the
	 * retrieve handler stamps the last refresh time on it.
	 */
	private JRefreshPanel refreshButtonArea = null;;
	
	/*
	 * Call to create step contents.
	 */
	@Override
	public void initializeStep(CraftContainer craftContainer, SlatContainer slatContainer)
    {
		// The container references must be set first: getInstructionText reads the HTML style from
		// slatContainer, and the instruction text must exist before getMainPanelContent builds its
		// pane.
		this.craftContainer = craftContainer;
		this.slatContainer = slatContainer;
		if (instructionText == null)
			getInstructionText();
		
		// The session must be in place before refreshScreen sends the first retrieve below.
		tl1Session = this.craftContainer.getTL1Session();
		
		setVisible(true);
        setLayout(new BorderLayout());
        add(getMainPanelContent(), BorderLayout.CENTER);
        
        // The dialog is built once and reused for every add; its OK and key listeners lead to
        // processOkDialogButton and isCheckValidityOK.
        dialog = new SlatDialog(craftContainer, slatContainer);
		initializeDialogData();
		dialog.setupDialog(dialogEntries, okDialogButtonListener, keyListener);
        
        refreshButtonArea = new JRefreshPanel();
        refreshButtonArea.addActionListener(refreshPanelListener);
        refreshButtonArea.setEnabled(true);
        
        // The first load runs last, after the table, dialog and refresh area all exist.
        refreshScreen();
    }
	
	/*
	 * Call to refresh screen.
	 */
	@Override
	public void refreshScreen() {
		// Clearing the selection and disabling Delete afterwards puts the screen in its starting
		// state, whatever checkButtons set during the reload.
		refreshTable(true);
		listTable.selectNone();
		refreshButtonArea.setEnabled(true);
		getDeleteButton().setEnabled(false);
		getDeleteButton().setToolTipText("Need to select a table row first.");
	}
	
	/*
	 * Call to refresh step contents.
	 */
	@Override
	public void refreshButtons() {
		// The accessors create each button lazily, so every call hands over the same instances and
		// listeners.
		slatContainer.addButton(getAddButton());
		slatContainer.addButton(getDeleteButton());
		slatContainer.addButton(getConfirmCompletionButton());
		slatContainer.addRefreshArea(refreshButtonArea);
	}
	 
	 /*
	  *  Initialize dialog data. This is used in setupDialog().
	  *  Instantiate for each of the Dialog Entry, and add it into array.
	  */
	 private void initializeDialogData() {
		 	// Index 0 is the start address and index 1 the end address; other methods read their
		 	// values by key rather than by index.
		 	dialogEntries = new DialogEntry[dialogEntriesCount];
		 
		 	dialogEntries[0] = new DialogEntry("startaddr", 
	 				"Start Address", true, true, null, "ipString", 
	 				20, "", "", Integer.valueOf(0), null);
	 		dialogEntries[1] = new DialogEntry("endaddr", 
	 				"End Address", true, false, null, "ipString",
	 				20, "", "", null, null);
	}
	
	/*
     * Method to return the all the panels put together.
     */
    private JPanel getMainPanelContent()
    {
    	// Stacks the instructions, the table and an empty label as separate paragraphs; the table
    	// is created here, so listTable stays null until this runs.
    	arpProvApp = new JPanel();
        arpProvApp.setLayout(new ParagraphLayout());
        arpProvApp.add(getInstructionPane(), ParagraphLayout.NEW_PARAGRAPH);      
        arpProvApp.add(getMainTable(), ParagraphLayout.NEW_PARAGRAPH);
        arpProvApp.add (new JLabel(""), ParagraphLayout.NEW_PARAGRAPH);
	
        return arpProvApp;
    }
    
    /*
     *  Initialize instruction text.
     */
	private void getInstructionText() {
		// Builds the bulleted HTML instructions once; initializeStep skips this when
		// instructionText is already set.
		StringBuffer instrTextBuffer = new StringBuffer()
				.append("<html>")
				.append(slatContainer.getHTMLStyle())
				.append("<body>")
				// add <ul> for bullets
				.append("<ul style=\"margin-top:0.0pt; margin-bottom:0.0pt\">")
				.append("<li>")
				.append("ARP can be used to reply to ")
				.append("ARP requests directed at other NEs.")
				.append("</li>")
				.append("<li>")
				.append("ARP is only supported on the COLAN X port.")
				.append("</li>")
				.append("<li>")
				.append("ARP parameter for COLAN X must be turned on ")
				.append(" for the proxy ARP provisioning to take effect.")
				.append("</li>")
				.append("<li>")
				.append("ARP can be provisioned for Single Address by entering")
				.append(" only the Start Address.")
				.append("</li>")
				.append("<li>")
				.append("ARP can also be provisioned for Address Range by entering ")
				.append(" the both Start and End Address.")
				.append("</li>")
				.append("</body>")
				.append("</html>");
		instructionText = new String(instrTextBuffer.toString());
	}
	
	/*
     * Method to return instruction input pane with html bullets & text.
     */
	private JEditorPane getInstructionPane() {
		// Read-only HTML pane on the container's background, with size bounds that keep it between
		// 400x110 and 500x150.
		JEditorPane editorPane = new JEditorPane("text/html", instructionText);
		editorPane.setBackground(slatContainer.getBackground());
		editorPane.setBorder(BorderFactory.createEmptyBorder(1, 1, 1 ,1));
		editorPane.setEditable(false);
		editorPane.setMinimumSize(new Dimension(400,110));
		editorPane.setPreferredSize(new Dimension(460,130));
		editorPane.setMaximumSize(new Dimension(500,150));
		
		return editorPane;
	}
    
    /*
    *  Initialize and return table for main screen.
    */
    private ElementList getMainTable()
    {
		listTable = new ElementList();
        listTable.setLayout(new BoxLayout(listTable, BoxLayout.X_AXIS));
        listTable.setTableSize(450, 180);
		
        ArrayList<String> headers = new ArrayList<String>(MAX_COLUMN_NUM);
        ArrayList<Integer> colWidths = new ArrayList<Integer>(MAX_COLUMN_NUM);
        ArrayList<Boolean> visibilityFlags = new ArrayList<Boolean>(MAX_COLUMN_NUM);
        
        // Copies the static column arrays into lists of MAX_COLUMN_NUM entries, giving one column
        // headed "IP Address" at width 200.
        for (int idx = 0; idx < MAX_COLUMN_NUM; idx++)
        {
        	headers.add(idx, headersArr[idx]);
        	colWidths.add(idx, colWidthsArr[idx]);
        	visibilityFlags.add(idx, visibilityArr[idx]);
		}
        
        listTable.setColumnNames(headers);
        listTable.setColumnWidths(colWidths);
        listTable.setColumnVisibility(visibilityFlags);
        // Selection changes go to checkButtons; multiple-interval selection lets one Delete press
        // remove several addresses.
        listTable.setOnRowSelect(tableRowSelectionListener);
		listTable.setSelectionMode(DefaultListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        
	    return listTable;
    }
    
    /*
	 *  Accessor to set up confirmCompletionButton.
	 */
    private JButton getConfirmCompletionButton() {
        // Created on first request only, so repeated refreshButtons calls reuse one button with
        // one listener.
        if (confirmCompletionButton == null) {
        	confirmCompletionButton = new JButton();
        	confirmCompletionButton.setText("Confirm Completion");
        	confirmCompletionButton.setName("confirmCompletionButton");
        	confirmCompletionButton.setBounds(15, 180, 110, 20);
        	confirmCompletionButton.addActionListener(confirmCompletionButtonListener);
        }
        return confirmCompletionButton;
    }
    
    /*
	 *  Accessor to set up addButton.
	 */
    private JButton getAddButton() {
        if (addButton == null) {
        	addButton = new JButton();
        	addButton.setText("Add");
        	addButton.setName("addButton");
        	addButton.setBounds(15, 180, 110, 20);
        	addButton.addActionListener(addButtonListener);
        }
        return addButton;
    }
    
    /*
	 *  Accessor to set up deleteButton.
	 */
    private JButton getDeleteButton() {
        if (deleteButton == null) {
        	deleteButton = new JButton();
        	deleteButton.setText("Delete");
        	deleteButton.setName("deleteButton");
        	deleteButton.setBounds(15, 180, 110, 20);
        	deleteButton.addActionListener(deleteButtonListener);
        }
        return deleteButton;
    }
    
    /*
	 *  Action listener for confirmCompletionButton.
	 *  Called when user clicks on the confirm completion button
	 *  to signal step success, meaning user is done with this step.
	 */
	ActionListener confirmCompletionButtonListener = new ActionListener () {
		@Override
		public void actionPerformed(ActionEvent ae)
        {	
        	processConfirmCompletionButton();
        }
	};
    
	ActionListener addButtonListener = new ActionListener () {
		@Override
		public void actionPerformed(ActionEvent ae)
        {	
        	processAddButton();
        }
	};
	
	ActionListener deleteButtonListener = new ActionListener () {
		@Override
		public void actionPerformed(ActionEvent ae)
        {	
			processDeleteButton();
        }
	};
	
	ActionListener refreshPanelListener = new ActionListener () {
		@Override
		public void actionPerformed(ActionEvent ae)
        {	
			// The wait cursor covers the blocking retrieve; refreshTable(false) appends a line to
			// the current comment instead of starting a new one.
			slatContainer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			//Discard changes and refresh
	    	refreshTable(false);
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
			processTableRowSelection();
		}
	};
	
	/*
     * Key listener component.
     */
	KeyListener keyListener = new KeyAdapter() {
		   @Override
		   public void keyReleased(KeyEvent e) {
			// Runs the dialog's own check and then this step's address rules on every key release,
			// so the OK tooltip follows the text as it is typed.
			dialog.checkValidity();
			isCheckValidityOK();
		   }
	};
	
    /* ----------------------------------------------------------------------------------
	 *  Button action processing.
	 * ----------------------------------------------------------------------------------
	 */
	private void processConfirmCompletionButton() {
		slatContainer.stepSuccess("ARP provisioning completed successfully.");
	}
	
	private void processAddButton() {
		currentAction = CurrentAction.ADD;
		
		listTable.selectNone();
		
		// Display dialog.
		dialog.setDefaultData("Add ARP IP address(es)");
		// The validity check runs at once after showing, so the OK tooltip describes the reset
		// entries before any key is typed.
		dialog.setVisible(true);
		isCheckValidityOK();
	}
	
	private void processDeleteButton() {
		currentAction = CurrentAction.DELETE;
		
		// Each selected row holds the address string in column 0.
		ArrayList<ArrayList<Object>> selectedRows = listTable.getSelected();
		
		if (selectedRows.size() == 0) {
			slatContainer.showPopUp("Select a row in the table first.");
			return;
		}
		else if (slatContainer.isOkPopUpButton("You are about to delete selected ARP entries.",
			"Deleting ARP data")) {
			
			// Add stays disabled while the deletes run; checkButtons re-enables it afterwards
			// because the selection has been cleared by then.
			slatContainer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			getAddButton().setEnabled(false);
			getAddButton().setToolTipText("Currently deleting ARP entries.");
			// Deletion stops at the first address whose command is rejected or times out; later
			// selected addresses are not sent, and the reload below shows what remains.
			for (int idx = 0; idx < selectedRows.size(); idx++) {
				if (!isSendDltArpProxyOK((String) selectedRows.get(idx).get(0)))
					break;
			}
			slatContainer.setCursor(Cursor.getDefaultCursor());
			
			listTable.selectNone();
			checkButtons();
			// The table is reloaded whether or not every delete succeeded.
			isSendRtrvArpProxyAllOK();
		}
	}
	
	private void processOkDialogButton() {
		// Only the add path is handled here; the dialog is hidden and the buttons recomputed even
		// when the enter command fails, while the table is reloaded only on success.
		if (currentAction == CurrentAction.ADD) {
			dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			if (isSendEntArpProxyOK())
				isSendRtrvArpProxyAllOK();
			dialog.setCursor(Cursor.getDefaultCursor());
			dialog.setVisible(false);
			listTable.selectNone();
			checkButtons();
		}
	}
	
	/* ----------------------------------------------------------------------------------
	 * Process other actions.
	 * ----------------------------------------------------------------------------------
	 */
	
	/*
	 * Refresh table and information area. 
	 */
	private void refreshTable(boolean isRefreshScreen) {
		String commentStr = "Retrieving 'ARP Provisioning' data.";
		// A screen refresh starts a new comment while a manual refresh appends a line; the success
		// line is written only when the retrieve completes, and failures are already reported
		// inside isSendRtrvArpProxyAllOK.
		if (isRefreshScreen)
			slatContainer.newComment(commentStr, commentStr);
		else
			slatContainer.newLineComment(commentStr, commentStr);
		
		if (isSendRtrvArpProxyAllOK()) {
			commentStr = "Succeeded refreshing 'ARP Provisioning' data.";
			slatContainer.newLineComment(commentStr, commentStr);
		}
		
		refreshButtonArea.setEnabled(true);
		checkButtons();
	}
	
	private void processTableRowSelection() {
		checkButtons();
	}
	
	/*
	 * Check IP address string validity. Return null if valid.
	 */
	private String ip2octets(String ipAsString, int[] ipAsOctet) {
		// Returns an error message, or null when valid; the caller's array is written only after
		// all four octets parse and lie in 0..255, and a null array just skips that copy.
		int[] ipAsOctectBuf = {0,0,0,0};
		
		if ( (ipAsOctet != null) && (ipAsOctet.length < 4) )
			return "Invalid IP address syntax";
		if (ipAsString == null)
			return "Invalid IP address syntax";

		StringBuffer ip = new StringBuffer(ipAsString);
		// The first pass only checks that at least three dots exist, so "10.1.1" fails on the
		// third search.
		for (int i = 0; i < 3; i++) {
			if (ip.indexOf(".") == -1)
				return "Invalid IP address syntax: should contain three dots";
			else
				ip.delete(0, ip.indexOf(".") + 1);
		}
		
		StringBuffer ipBuf = new StringBuffer(ipAsString);
		for (int octet = 0; octet < 4; octet++) {
			try {
				if (octet == 3)
					ipAsOctectBuf[octet] = Integer.valueOf(ipBuf.toString()).intValue();
				else {
					ipAsOctectBuf[octet] = 
						Integer.valueOf(ipBuf.substring(0, ipBuf.indexOf("."))).intValue();
					ipBuf.delete(0, ipBuf.indexOf(".") + 1);
				}
				if (!(ipAsOctectBuf[octet] >= 0 && ipAsOctectBuf[octet] <= 255))
					return "Octet " + (octet+1) + " value invalid";
			}
			catch (NumberFormatException ne) {
				return "Invalid IP address syntax";
			}
		}
		if (ipAsOctet != null) {
			ipAsOctet[0] = ipAsOctectBuf[0];
			ipAsOctet[1] = ipAsOctectBuf[1];
			ipAsOctet[2] = ipAsOctectBuf[2];
			ipAsOctet[3] = ipAsOctectBuf[3];
		}
		return null;
	}
		
	/* 
	 * Checks user entered data for validity. 
	 */
	private String isEnteredDataOK() {		
		String startAddr = dialog.getEntryValue("startaddr");
		String endAddr = dialog.getEntryValue("endaddr");
		
		// The 150-entry limit is checked against the rows now shown in the table, which come from
		// the last retrieve.
		int numNeIp = listTable.getRowCount();
		
		if (numNeIp >= 150) {
			return "Proxy ARP table full (150 entries)";
		}
		
		else if ( (endAddr == null) || (endAddr.equals("")) ) {
			// Single address: no range checks needed.
			return null;
		}
		else {
			int[] startIp = {0,0,0,0};
			int[] endIp = {0,0,0,0};
			int numIp = 0;
			// The start address syntax is checked only in the range case; its message takes
			// precedence over the end address's.
			String startAddToolTipText = ip2octets(startAddr, startIp);
			String endAddrToolTipText = ip2octets(endAddr, endIp);
			
			if ( (startAddToolTipText != null) || (endAddrToolTipText != null) ) {
				if (startAddToolTipText != null) 
					return startAddToolTipText;
				else
					return endAddrToolTipText;
			}
			// A range may differ only in the last octet.
			if ( (startIp[0] != endIp[0]) || (startIp[1] != endIp[1]) ||
				(startIp[2] != endIp[2]) ) {
				return "Invalid IP address range.";
			}
			else {
				numIp = endIp[3]-startIp[3]+1; 
				if (startIp[3] > endIp[3]) {
					return "Invalid IP address range.";
				}
				if (numIp > 150 - numNeIp) {
					return "IP address range exceeds limit";
				}
			}
		}
		
		return null;
	}

	/*
     * Processes information returned from a RTRV ARP command.
     */
    private void processRtrvArpProxyAll(RTRV_ARP_PROXY rtrvArpProxyCmd)
    {   	
    	int numOfLines = 0;

        // Clear table.
    	listTable.clear();
    	
        // An empty payload leaves the cleared table empty but still stamps the refresh time.
        if ((numOfLines = rtrvArpProxyCmd.getPayloadLineCount()) == 0)
        {
        	slatContainer.setLastRefreshTime(rtrvArpProxyCmd, refreshButtonArea);
        	return;
        }
        
        // Gather information to populate table.
        ArrayList<ArrayList<Object>> tableContents = new ArrayList<ArrayList<Object>>();
        // Each payload line becomes one row holding column 0 of that line as a string.
        for (int idx = 0; idx < numOfLines; idx++)
        {
           ArrayList<Object> aRow = new ArrayList<Object>();
           // Add information related to table columns.
           aRow.add(rtrvArpProxyCmd.getDataAt(idx, 0).toString());
                   
           tableContents.add(aRow);
        }
        
        // Populate table.
        listTable.populateElementList(tableContents, true);
        
        slatContainer.setLastRefreshTime(rtrvArpProxyCmd, refreshButtonArea);
    }
    
    /*
     * Sends the RTRV ARP proxy command to the NE and fills the table.
     */
    private boolean isSendRtrvArpProxyAllOK() {
    	boolean rc = false;
    	RTRV_ARP_PROXY rtrvArpProxyCmd = new RTRV_ARP_PROXY();
    	
    	// Set up TL1 command.
    	int shelfId = craftContainer.craft.getSelectedShelfNumber();
    	// sendData[1] carries the shelf identifier, so shelf 2 gives "SHELF-2".
    	rtrvArpProxyCmd.sendData[1] = "SHELF-" + shelfId;
    	
    	// A null reply counts as a timeout; a reply whose status is anything but COMPLD fails the
    	// step with the NE's comment, and only COMPLD fills the table and returns true.
    	if (tl1Session.sendTL1Command(rtrvArpProxyCmd) != null) {
    		if (!rtrvArpProxyCmd.getLastStatus().equals("COMPLD")) {
    			String statusStr = "Failed to retrieve ARP proxy IP addresses";
    			String infoAreaStr = statusStr + " - " + rtrvArpProxyCmd.getLastComment();
    			slatContainer.stepFailure(infoAreaStr, statusStr);
    		}
    		else {
    			processRtrvArpProxyAll(rtrvArpProxyCmd);
    			rc = true;
    		}
    	}
    	else {
    		String errorStr = "Timed out while retrieving ARP proxy IP addresses.";
    		slatContainer.stepFailure(errorStr, errorStr);
    	}
    	
    	return rc;
    }
    
    private boolean isSendEntArpProxyOK() {
    	boolean rc = false;
    	String endAddrStr = "";
    	
    	// Set up TL1 command.
    	ENT_ARP_PROXY entArpProxyCmd = new ENT_ARP_PROXY();
    	int shelfId = craftContainer.craft.getSelectedShelfNumber();
    	entArpProxyCmd.sendData[1] = "SHELF-" + shelfId;
    	entArpProxyCmd.sendData[2] = dialog.getEntryValue("startaddr");
    	String rtrvEndAddrStr = dialog.getEntryValue("endaddr");
    	// An end address that is empty or consists of one to three dots is treated as absent, so
    	// only the start address is sent; otherwise it goes in sendData[3] and messages show
    	// "start-->end".
    	if ( (rtrvEndAddrStr == null) || 
    		(rtrvEndAddrStr.equalsIgnoreCase(""))  ||
    		(rtrvEndAddrStr.equalsIgnoreCase("."))  ||
    		(rtrvEndAddrStr.equalsIgnoreCase(".."))  ||
    		(rtrvEndAddrStr.equalsIgnoreCase("...")) ) {
    	}
    	else {
    		entArpProxyCmd.sendData[3] = dialog.getEntryValue("endaddr");
    		endAddrStr = "-->" + dialog.getEntryValue("endaddr");
    	}
    	
    	// A rejected add is only logged as a line comment and leaves the step running, while a
    	// timeout fails the step; true is returned only on COMPLD.
    	if (tl1Session.sendTL1Command(entArpProxyCmd) != null) {
    		if (!entArpProxyCmd.getLastStatus().equals("COMPLD")) {
    			String statusStr = "Failed to create ARP proxy IP address(es) " + 
    								dialog.getEntryValue("startaddr") + endAddrStr;
    			String infoAreaStr = statusStr + " - " + entArpProxyCmd.getLastComment();
    			slatContainer.newLineComment(infoAreaStr, statusStr);
    		}
    		else {
    			String successStr = "ARP proxy IP address(es) " + 
    									dialog.getEntryValue("startaddr") + endAddrStr + " created on NE.";
    			slatContainer.newLineComment(successStr, successStr);
    			rc = true;
    		}
    	}
    	else {
    		String errorStr = "Timed out while creating ARP proxy IP address(es) " + 
    								dialog.getEntryValue("startaddr") + endAddrStr;
    		slatContainer.stepFailure(errorStr, errorStr);
    	}
    	
    	return rc;
    }
    
    /**
     * Sends a delete for one address on the selected shelf; it returns true only on COMPLD, and
     * both a rejection and a timeout fail the step.
     */
    private boolean isSendDltArpProxyOK(String ipAddress) {
    	boolean rc = false;
    	
    	// Set up TL1 command.
    	DLT_ARP_PROXY dltArpProxyCmd = new DLT_ARP_PROXY();
    	int shelfId = craftContainer.craft.getSelectedShelfNumber();
    	dltArpProxyCmd.sendData[1] = "SHELF-" + shelfId;
    	dltArpProxyCmd.sendData[2] = ipAddress;

    	if (tl1Session.sendTL1Command(dltArpProxyCmd) != null) {
    		if (!dltArpProxyCmd.getLastStatus().equals("COMPLD")) {
    			String statusStr = "Failed to delete ARP proxy IP address " + ipAddress;
    			String infoAreaStr = statusStr + " - " + dltArpProxyCmd.getLastComment();
    			slatContainer.stepFailure(infoAreaStr, statusStr);
    		}
    		else {
    			String successStr = "ARP proxy IP address " + ipAddress + " deleted on NE.";
    			slatContainer.newLineComment(successStr, successStr);
    			rc = true;
    		}
    	}
    	else {
    		String errorStr = "Timed out while deleting ARP proxy IP address " + ipAddress;
    		slatContainer.stepFailure(errorStr, errorStr);
    	}
    	
    	return rc;
    }
    
    /**
     * No selection disables Delete; one row enables both buttons; several rows enable Delete but
     * disable Add.
     */
    private void checkButtons() {
		ArrayList<ArrayList<Object>> selectedRows = listTable.getSelected();
    	if (selectedRows.size() == 0) {
    		getDeleteButton().setEnabled(false);
    		getDeleteButton().setToolTipText("Select a table row.");
    		getAddButton().setEnabled(true);
    		getAddButton().setToolTipText(null);
    	}
    	else if (selectedRows.size() == 1) {
    		getDeleteButton().setEnabled(true);
    		getDeleteButton().setToolTipText(null);
    		getAddButton().setEnabled(true);
    		getAddButton().setToolTipText(null);
    	}
    	else {
    		getDeleteButton().setEnabled(true);
    		getDeleteButton().setToolTipText(null);
    		getAddButton().setEnabled(false);
    		getAddButton().setToolTipText("Multiple table rows selected.");
    	}
    }
	    
	@Override
	public void closeDialogs() {
		// Hides the add dialog if the step has created it.
		if (dialog != null)
			dialog.setVisible(false);
	}
	
	/* 
	 * Checks user entered data for validity. 
	 * Go to Ok button on dialog and display new tool tip.
	 */
	private boolean isCheckValidityOK() {
		String toolTipText = null;
		
		String startAddress = dialog.getEntryValue("startaddr");
		String endAddress = dialog.getEntryValue("endaddr");
		
		if ( (toolTipText == null) && (startAddress == null) )
			toolTipText = "Start Address is not a valid IP address";
		else if ( (toolTipText == null) &&
				((startAddress != null) && (startAddress.equals("0.0.0.0"))) )
						toolTipText = "Start Address cannot be " + "0.0.0.0";
		else if ( (toolTipText == null) &&
				((endAddress != null) && (endAddress.equals("0.0.0.0"))) )
						toolTipText = "End Address cannot be " + "0.0.0.0";
		if (toolTipText == null)
			 toolTipText = isEnteredDataOK();
		
		// A null tooltip means the entry passed; the method returns true when a message was found.
		dialog.setOkButtonToolTipText(toolTipText);
		
		return (toolTipText != null);
	}
}
