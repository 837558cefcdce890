/*
 * Shows, adds and deletes IISIS route redistribution entries for the selected shelf as one SLAT
 * step. initializeStep must run first: it stores the containers and TL1 session, builds the
 * instruction pane and table, prepares the add dialog and then retrieves the current entries. Each
 * change, either dialog OK for an add or the Delete button for a selected row, sends an ENT or DLT
 * TL1 command. When that command reports success, RTRV is sent again and the table is rebuilt from
 * the network element's reply. checkButtons runs after each action so the Delete button follows
 * the table selection.
 */
package craft.ome.app.slat;

import craft.base.app.slat.fwk.DialogEntry;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.SlatDialog;
import craft.base.app.slat.fwk.SlatInterface;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.TL1Session;
import craft.base.fwk.tl1.cmds.DLT_IISIS_RDENTRY;
import craft.base.fwk.tl1.cmds.ENT_IISIS_RDENTRY;
import craft.base.fwk.tl1.cmds.RTRV_IISIS_RDENTRY;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.JRefreshPanel;
import craft.base.fwk.util.ParagraphLayout;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Holds the state shared by the listeners below: the table, the add dialog, the TL1 session and
 * the action chosen by the last button press.
 */
public class IisisDistribution extends JPanel implements SlatInterface {
    // Private Fields
    private static final long serialVersionUID = 1L;
    /**
     * Status a TL1 reply must carry for ENT, RTRV or DLT to count as successful; any other status
     * is reported through stepFailure.
     */
    private static final String TL1_COMPLETED = "COMPLD";
    /**
     * Column count of the table; it indexes headersArr, colWidthsArr and visibilityArr together,
     * so each of those arrays needs at least this many items.
     */
    private static final int MAX_COLUMN_NUM = 5;
    private static final String[] headersArr = { 
            "IP Address",
            "Subnet Mask",
            "Metric",
            "Metric Type",
            "Distribution List"};
    /**
     * Pixel widths, one per header, in the same order as headersArr.
     */
    private static final Integer[] colWidthsArr = { 96, 96, 50, 90, 96 };
    private static final Boolean[] visibilityArr = { true, true, true, true,
            true };
    private JPanel iisisDistribApp = null;
    private CraftContainer craftContainer = null;
    private SlatContainer slatContainer = null;
    private TL1Session tl1Session = null;
    private String instructionText = null;
	private JButton confirmCompletionButton = null;
	private JButton addButton = null;
	private JButton deleteButton = null;
	
	// Add, Delete Actions
	private enum CurrentAction {ADD("add");
	    private final String action;
	    CurrentAction(String action)
	    {
	        this.action = new String(action);
	    }
	    String getAction() {return action;}
	}
	/**
	 * Set to ADD by processAddButton; processOkDialogButton sends ENT only when it is ADD, and
	 * otherwise just hides the dialog.
	 */
	CurrentAction currentAction;

	/**
	 * Filled only from RTRV replies; its selection drives checkButtons and decides which row
	 * Delete removes.
	 */
	ElementList listTable = null;
	private SlatDialog dialog = null;
	private DialogEntry[] dialogEntries;
	/**
	 * Size of dialogEntries; it must match the five entries built in initializeDialogData.
	 */
	private int dialogEntriesCount = 5;
	
	private JRefreshPanel refreshButtonArea = null;
	Date lastRefreshDate = null;

	// Action listeners
	ActionListener confirmCompletionButtonListener = new ActionListener()
	{
		public void actionPerformed(ActionEvent ae)
		{
			processConfirmCompletionButton();
		}
	};
	
    ActionListener addButtonListener = new ActionListener()
    {
        public void actionPerformed(ActionEvent ae)
        {
            processAddButton();
        }
    };

    ActionListener deleteButtonListener = new ActionListener()
    {
        public void actionPerformed(ActionEvent ae)
        {
            processDeleteButton();
        }
    };

	ActionListener refreshPanelListener = new ActionListener()
    {
        public void actionPerformed(ActionEvent ae)
        {
            // The wait cursor stays on while the retrieve runs; refreshTable(false) logs the
            // result as a line comment rather than a new comment.
            slatContainer.setCursor(Cursor.getPredefinedCursor (Cursor.WAIT_CURSOR));
            refreshTable(false);
            slatContainer.setCursor(Cursor.getDefaultCursor());
        }
    };
    
    ActionListener okDialogButtonListener = new ActionListener()
    {
        public void actionPerformed (ActionEvent ae)
        {
            processOkDialogButton();
        }
    };

    ListSelectionListener tableRowSelectionListener = new ListSelectionListener()
    {
        public void valueChanged(ListSelectionEvent ev)
        {
            processTableRowSelection();
        }
    };
    
    // Public Methods
    public IisisDistribution() {
        super();
    }
    
    public void refreshScreen()
    {
    	// refreshTable(true) starts a new comment entry in the container, unlike the refresh
    	// button, which appends a line.
    	refreshTable(true);
    }

    /**
     * The call order sets the button order in the container: Confirm Completion, then Add and
     * Delete after spacer strings, then the refresh area. refreshButtonArea is created in
     * initializeStep, so that method must have run first.
     */
    public void refreshButtons()
    {
		  slatContainer.addButton(getConfirmCompletionButton());

		  /* Add Delete buttons to buttons area */
        slatContainer.addSpaceAndButton("     ", getAddButton());
        slatContainer.addSpaceAndButton(" ",    getDeleteButton());
        slatContainer.addRefreshArea(refreshButtonArea);
    }

    /**
     * Order matters here: slatContainer must be set before getInstructionText reads its HTML
     * style, tl1Session must be set before refreshScreen sends RTRV, and the table must exist
     * before the reply fills it.
     */
    public void initializeStep(CraftContainer aCraftContainer,
            SlatContainer aSlatContainer)
    {
        craftContainer = aCraftContainer;
        slatContainer = aSlatContainer;
        
        // The instruction text is built on the first call and kept for later calls.
        if (instructionText == null)
        {
            getInstructionText();
        }
        
        refreshButtonArea = new JRefreshPanel();
        refreshButtonArea.addActionListener(refreshPanelListener);
        refreshButtonArea.setEnabled(true);
        
        tl1Session = craftContainer.getTL1Session();
        iisisDistribApp = new JPanel();
        setVisible(true);

        setLayout(new java.awt.BorderLayout());
        add(getMainPanelContent(), java.awt.BorderLayout.CENTER);

        // The dialog is built once with the five entries, and its OK button is routed to
        // processOkDialogButton.
        dialog = new SlatDialog(craftContainer, slatContainer);
        initializeDialogData();
        dialog.setupDialog(dialogEntries, okDialogButtonListener);
        
        refreshScreen();
    }
    
    TL1Session getTl1Session()
    {
        return tl1Session;
    }
    
    private void initializeDialogData()
    {
        dialogEntries = new DialogEntry[dialogEntriesCount];

        // Identifier; Label Text; isEditable; isRequired; List type entries;
        // Rule; pixel Size; Initial value; Mask; Position; Overwrite value
        dialogEntries[0]
                = new DialogEntry("ipaddr", "IP Address", true, true,
                null, "ipString", 20, "", "", Integer.valueOf(0), null);
        dialogEntries[1]
                = new DialogEntry("netmask", "Subnet Mask", true, true,
                null, "ipString", 20, "", "", Integer.valueOf(1), null);
        dialogEntries[2]
                = new DialogEntry("metric", "Metric", true, true, null,
                "string", 20, "", "", Integer.valueOf(2), null);
        // Metric Type and Distribution List are choice entries limited to these values; the chosen
        // text is copied unchanged into the ENT command.
        String[] metricTypeStr = {"EXTERNAL", "INTERNAL"};
        dialogEntries[3]
          = new DialogEntry("metrictype", "Metric Type", true, true, 
          metricTypeStr, "string", 20, "", "", Integer.valueOf(3), null);
        String[] distrListStr = {"STATICRDLIST", "OSPFRDLIST"};
        dialogEntries[4]
          = new DialogEntry("distrlist", "Distribution List", true, true, 
          distrListStr, "string", 20, "", "", Integer.valueOf(4), null);
    }
    
    private JPanel getMainPanelContent()
    {
        // Stacks the instruction pane, the table and an empty label as separate paragraphs;
        // getMainTable also assigns listTable as a side effect.
        iisisDistribApp = new JPanel();
        iisisDistribApp.setLayout(new ParagraphLayout());
        iisisDistribApp.add(getInstructionPane(),
                ParagraphLayout.NEW_PARAGRAPH);
        iisisDistribApp.add(getMainTable(),
                ParagraphLayout.NEW_PARAGRAPH);
        iisisDistribApp.add(new javax.swing.JLabel(""),
                ParagraphLayout.NEW_PARAGRAPH);
        return iisisDistribApp;
    }
    
    /**
     * Stores the HTML bullet list into instructionText and returns nothing; slatContainer must
     * already be set.
     */
    private void getInstructionText()
    {
        StringBuffer instrTextBuffer =
                new StringBuffer().append("<html>").
                append(slatContainer.getHTMLStyle()).append("<body>").
                append("<ul style=\"margin-top:0.0pt; margin-bottom:0.0pt\">").
				append( "<li>This screen displays routes that are distributed "). 
                append("on the IISIS router.</li>").
				append( "<li>Routes can be distributed on either OSPF or Static "). 
                append("distribution lists.</li>").
                append("</ul>").
                append("</body>").append("</html>");
		 
        instructionText = new String(instrTextBuffer.toString());
    }
    
    private javax.swing.JEditorPane getInstructionPane()
    {
    	javax.swing.JEditorPane editorPane = new javax.swing.JEditorPane("text/html", instructionText);
        editorPane.setBackground(slatContainer.getBackground());
        editorPane.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        editorPane.setEditable(false);
        // The size bounds keep the pane to a short band above the table.
        editorPane.setMinimumSize (new Dimension(400, 40));
        editorPane.setPreferredSize (new Dimension(460, 60));
        editorPane.setMaximumSize (new Dimension(500, 80));
        return editorPane;
    }
    
    /**
     * Builds the five-column table at 450 by 145 pixels and registers the row-selection listener,
     * which calls checkButtons on each change.
     */
    private ElementList getMainTable()
    {
        // Element List Table
        listTable = new ElementList ();
        listTable.setLayout (new BoxLayout (listTable, BoxLayout.X_AXIS));
        listTable.setTableSize(450, 145);

        // Add column Names
        ArrayList<String> headers = new ArrayList<String>(MAX_COLUMN_NUM);
        ArrayList<Integer> colWidths = new ArrayList<Integer>(MAX_COLUMN_NUM);
        ArrayList<Boolean> visibilityFlags = 
                new ArrayList<Boolean>(MAX_COLUMN_NUM);

        // Copies the static arrays into lists by index, so idx 0 to 4 fills IP Address through
        // Distribution List in that order.
        for (int idx = 0; idx < MAX_COLUMN_NUM; idx++)
        {
            headers.add(idx, headersArr[idx]);
            colWidths.add(idx, colWidthsArr[idx]);
            visibilityFlags.add(idx, visibilityArr[idx]);
        }
        listTable.setColumnNames (headers);
        listTable.setColumnWidths (colWidths);
        listTable.setColumnVisibility (visibilityFlags);
        
        // add listeners
        listTable.setOnRowSelect (tableRowSelectionListener);
        
        return listTable;
    }
                               
	 private void processConfirmCompletionButton()
	 {
		  // Ends the step as successful without sending any TL1 command.
		  slatContainer.stepSuccess("Distribution of routes on IISIS router completed "+
		  							 		"successfully.");
	 }

    private void processAddButton()
    {
        // Clears any table selection, resets the dialog to its defaults under the given title and
        // shows it; the ENT command is sent later from processOkDialogButton.
        currentAction = CurrentAction.ADD;
        listTable.selectNone();
        
        // Show  the dialog
        dialog.setDefaultData("Add Distributed Route");
        dialog.setVisible(true);
    }
    
    private void processDeleteButton()
    {
        // Only the first selected row is deleted, because isSendDltIisisRdentryOK reads get(0). An
        // empty selection shows a pop-up and stops before any command is sent.
        ArrayList<ArrayList<Object>> selectedRows = listTable.getSelected();     

        String warnText = null;
          if (selectedRows.size() == 0) {
              warnText = "Select a row in the table first.";
              slatContainer.showPopUp(warnText);
              return;
          }

        warnText = "You are about to delete selected route from distribution list.";
        // Cancelling the confirmation pop-up leaves the table and the NE untouched.
        if (slatContainer.isOkPopUpButton(warnText, "Deleting distributed route") == false)
        {
            return;
        }
                
        /* Delete the row */
        if (isSendDltIisisRdentryOK() == true)
        {
            // The table is retrieved again only after the delete reported success, so it matches
            // the NE.
            isSendRtrvIisisRdentryOK();
        }

        checkButtons();
    }

    private void refreshTable(boolean isRefreshScreen)
    {
		  /* Send RTRV-IISIS-RDENTRY command to NE */
    	  if (isSendRtrvIisisRdentryOK() == true)
    	  {
       	   String commentStr = "Routes distributed on IISIS router successfully retrieved from NE."; 
       	   if (isRefreshScreen)
       	   {
       	       slatContainer.newComment(commentStr, commentStr);
       	   }
       	   else
       	   {
       	       slatContainer.newLineComment(commentStr, commentStr);
       	   }
    	  }

        // Re-enables the refresh area and syncs Delete with whatever selection remains after the
        // table was reloaded.
        refreshButtonArea.setEnabled(true);	
        checkButtons();
    }
    
    private void processOkDialogButton()
    {
        // This stays false unless ENT fails, so the dialog closes after a successful add and stays
        // open with its entries after a failed one; the cursor is reset in every case.
        boolean isDialogVisible = false;
        if (currentAction == CurrentAction.ADD)
        {
            dialog.setCursor(Cursor.getPredefinedCursor (Cursor.WAIT_CURSOR));
            
            // Do operational actions
            if (isSendEntIisisRdentryOK() == true)
            {
                isSendRtrvIisisRdentryOK();
            }
            else
            {
                isDialogVisible = true;
            }
        }
        
        dialog.setCursor(Cursor.getDefaultCursor());
        dialog.setVisible(isDialogVisible);
        checkButtons();
    }
    
    private void processTableRowSelection()
    {
        checkButtons();
    }

    private JButton getConfirmCompletionButton()
	{
		// Created on the first call and cached, so repeated refreshButtons calls add the same
		// button instance; the Add and Delete getters below work the same way.
		if (confirmCompletionButton == null)
		{
			confirmCompletionButton = new javax.swing.JButton();
			confirmCompletionButton.setEnabled(true);
			confirmCompletionButton.setText("Confirm Completion");
			confirmCompletionButton.setName("confirmCompletionButton");
			confirmCompletionButton.setBounds( 15, 180, 110, 20);
			confirmCompletionButton.addActionListener(confirmCompletionButtonListener);
		}
		return confirmCompletionButton;
	}
	
    private JButton getAddButton()
    {
      if (addButton == null)
      {
         addButton = new JButton();
         addButton.setEnabled(true);
         addButton.setText("Add");
         addButton.setName("addButton");
         addButton.setBounds( 15, 180, 110, 20);
         addButton.addActionListener(addButtonListener);
      }
      return addButton;
    }

    private JButton getDeleteButton()
    {
        if (deleteButton == null)
        {
           deleteButton = new JButton();
           deleteButton.setEnabled(true);
           deleteButton.setText("Delete");
           deleteButton.setName("deleteButton");
           deleteButton.setBounds( 15, 180, 110, 20);
           deleteButton.addActionListener(deleteButtonListener);
        }
        return deleteButton;
  	}
  	
  	/**
  	 * Delete is enabled only while at least one row is selected; otherwise it is disabled and
  	 * shows a tool tip. This method never changes Add or Confirm.
  	 */
  	private void checkButtons()
  	{
  	    ArrayList<ArrayList<Object>> selectedRows 
  	                        = this.listTable.getSelected();

  	    if (selectedRows.size() != 0)
  	    {  
  	        getDeleteButton().setEnabled(true);
        	getDeleteButton().setToolTipText(null);
  	    }
  	    else
  	    {
    			String tipText = "Select a table row";
    			getDeleteButton().setEnabled(false);
    			getDeleteButton().setToolTipText(tipText);
  	    }
    		
  	}
    
    /**
     * Fills sendData slots 1 to 6 from the shelf and the dialog. The metric must parse as an
     * integer, and any value above 63 is sent as 63: "75" becomes "63", while "ten" fails the step
     * and returns false before any command is sent.
     */
    private boolean isSendEntIisisRdentryOK()
    {
        ENT_IISIS_RDENTRY entIisisRdentryCmd = new ENT_IISIS_RDENTRY();
        int shelfId = craftContainer.craft.getSelectedShelfNumber();
        // Shelf 3, for example, gives "SHELF-3"; the RTRV and DLT commands build the same prefix.
        entIisisRdentryCmd.sendData[1] = "SHELF-" + shelfId;

        entIisisRdentryCmd.sendData[2] = dialog.getEntryValue("ipaddr");
        entIisisRdentryCmd.sendData[3] = dialog.getEntryValue("netmask");
        String metricStr;
        int metric = 0;
        try
        {
         metric = Integer.parseInt(dialog.getEntryValue("metric"));
         if (metric > 63)
         {
           metric = 63;
         }
        }
        catch (NumberFormatException exc)
        {
         String errorStr = new String("Incorrect value for metric parameter.");
         slatContainer.stepFailure(errorStr, null);
         return false;        	
        }

        metricStr = Integer.toString(metric);
        entIisisRdentryCmd.sendData[4] = metricStr;
        
        entIisisRdentryCmd.sendData[5] = dialog.getEntryValue("metrictype");
        entIisisRdentryCmd.sendData[6] = dialog.getEntryValue("distrlist");

        // A null reply skips the status check, and the method still returns true.
        if (tl1Session.sendTL1Command(entIisisRdentryCmd) != null)
        {
            /* Received the response but the command failed*/
            if (!entIisisRdentryCmd.getLastStatus().equals(TL1_COMPLETED))
            {
                String statusStr =
                    new String("Failed to create IISIS redistribution entry ");
                String infoAreaStr =
                    new String(statusStr + " - " + entIisisRdentryCmd.getLastComment());
                slatContainer.stepFailure(infoAreaStr, statusStr);
                return false;
            }
        }
        return true;
    }
    
    /**
     * Clears the table first, so an empty reply leaves it empty and only updates the refresh time.
     * Each payload line copies fields 1 to 5 into the five table columns; field 0 is not copied.
     */
    private void processRtrvIisisRdentry(RTRV_IISIS_RDENTRY
                               rtrvIisisRdentryCmd)
    {
        int numOfLines = 0;
        
        listTable.clear();
        
        if ( (numOfLines = rtrvIisisRdentryCmd.getPayloadLineCount()) == 0)
        {
          slatContainer.setLastRefreshTime(rtrvIisisRdentryCmd, refreshButtonArea);
          return;
        }
        
        ArrayList<ArrayList<Object>> tableContents = new ArrayList<ArrayList<Object>> ();
        ArrayList<Object> aRow = null;
                
        for (int idx = 0; idx < numOfLines; idx++)
        {
          aRow = new ArrayList<Object>();
          aRow.add( rtrvIisisRdentryCmd.getDataAt (idx, 1).toString());
          aRow.add( rtrvIisisRdentryCmd.getDataAt (idx, 2).toString());
          aRow.add( rtrvIisisRdentryCmd.getDataAt (idx, 3).toString());
          aRow.add( rtrvIisisRdentryCmd.getDataAt (idx, 4).toString());
          aRow.add( rtrvIisisRdentryCmd.getDataAt (idx, 5).toString());
          tableContents.add (aRow);
        }
		  listTable.populateElementList(tableContents, true);
        slatContainer.setLastRefreshTime(rtrvIisisRdentryCmd, refreshButtonArea);
        }
    
    /**
     * On COMPLD it rebuilds the table from the reply and returns true. On any other status it
     * reports failure and returns false. When sendTL1Command returns null, the table is left as it
     * was and true is returned.
     */
    private boolean isSendRtrvIisisRdentryOK()
    {
        RTRV_IISIS_RDENTRY rtrvIisisRdentryCmd = new RTRV_IISIS_RDENTRY();
        int shelfId = craftContainer.craft.getSelectedShelfNumber();
        rtrvIisisRdentryCmd.sendData[1] = "SHELF-" + shelfId;

        if (tl1Session.sendTL1Command(rtrvIisisRdentryCmd) != null)
        {
            /* Received the response but the command failed*/
            if (!rtrvIisisRdentryCmd.getLastStatus().equals(TL1_COMPLETED))
            {
                String statusStr =
                    new String("Failed to retreieve IISIS redistribution entry ");
                String infoAreaStr =
                    new String(statusStr + " - " + rtrvIisisRdentryCmd.getLastComment());
                slatContainer.stepFailure(infoAreaStr, statusStr);
                return false;
            }

            processRtrvIisisRdentry(rtrvIisisRdentryCmd);
            return true;
        }
        
        /* Timed-out */
        
        return true;
    }

    
    /**
     * Reads the first selected row, so a selection must exist; processDeleteButton checks this.
     * The entry is identified by IP address, mask and distribution list (columns 0, 1 and 4), and
     * the metric columns are not sent.
     */
    private boolean isSendDltIisisRdentryOK()
    {
        DLT_IISIS_RDENTRY dltIisisRdentryCmd = new DLT_IISIS_RDENTRY();
        int shelfId = craftContainer.craft.getSelectedShelfNumber();
        dltIisisRdentryCmd.sendData[1] = "SHELF-" + shelfId;
        
        ArrayList <Object> selectedRow = 
            listTable.getSelected().get(0);
        dltIisisRdentryCmd.sendData[2] = (String)selectedRow.get(0);
        dltIisisRdentryCmd.sendData[3] = (String)selectedRow.get(1);
        dltIisisRdentryCmd.sendData[4] = (String)selectedRow.get(4);

        if (tl1Session.sendTL1Command(dltIisisRdentryCmd) != null)
        {
            /* Received the response but the command failed*/
            if (!dltIisisRdentryCmd.getLastStatus().equals(TL1_COMPLETED))
            {
                String statusStr =
                    new String("Failed to delete IISIS redistribution entry ");
                String infoAreaStr =
                    new String(statusStr + " - " + dltIisisRdentryCmd.getLastComment());
                slatContainer.stepFailure(infoAreaStr, statusStr);
                return false;
            }
        }
        return true;
    }

	public void closeDialogs()
	{
        // The dialog exists only after initializeStep, so this is a no-op before it.
        if (dialog != null)
        {
            dialog.setVisible(false);
        }
	}
}
