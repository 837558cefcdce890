/*
 * Runs a provisioning step that lists the NAT entries of the selected shelf and lets the user add
 * and delete them through TL1 commands. initializeStep must run first: it stores the containers
 * and TL1 session, builds the instruction pane, table and entry dialog, then calls refreshScreen,
 * which retrieves the entries and the COLAN-X address. Add opens the dialog and sends ENT-IPNAT on
 * OK, while Delete sends DLT-IPNAT for each selected row. Each successful add, and every delete
 * attempt, is followed by a fresh RTRV-IPNAT that rebuilds the table. The COLAN-X flag and the row
 * selection together decide, in checkButtons, which buttons are enabled.
 */
package craft.ome.app.slat;

import craft.base.app.slat.fwk.DialogEntry;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.SlatDialog;
import craft.base.app.slat.fwk.SlatInterface;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.TL1Session;
import craft.base.fwk.tl1.cmds.DLT_IPNAT;
import craft.base.fwk.tl1.cmds.ENT_IPNAT;
import craft.base.fwk.tl1.cmds.RTRV_IP;
import craft.base.fwk.tl1.cmds.RTRV_IPNAT;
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
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class NatProv extends JPanel implements SlatInterface {

   private static final long serialVersionUID = 1L;
   /**
    * Holds the panel built by getMainPanelContent; a new one replaces it each time that method
    * runs.
    */
   JPanel natProvApp;
   /**
    * Column count; getMainTable reads this many values from each of the three arrays below, so
    * each must hold at least three.
    */
   private final static int MAX_COLUMN_NUM = 3;

   private final static String[] headersArr = {
       "DCN IP Address", "Remote NE IP Address", "Prime"};

   private final static Integer[] colWidthsArr = { 180, 200, 150 };
   private final static Boolean[] visibilityArr = { true, true, true };

   /**
    * Created in getMainTable during initializeStep; every refresh, selection and delete path
    * dereferences it, so none of them may run before initialization.
    */
   ElementList listTable = null;

   /**
    * Set by the Add and Delete handlers; processOkDialogButton acts only when it holds ADD.
    */
   CurrentAction currentAction;

   // main panel buttons
   private JButton addButton;
   private JButton editButton;
   private JButton deleteButton;
   private JButton confirmCompletionButton;

   // to access GUI Access methods
   private CraftContainer craftContainer;

   private SlatContainer slatContainer;

   private TL1Session tl1Session;

   /**
    * Built once in initializeStep and reused for every Add; closeDialogs allows it to still be
    * null.
    */
   private SlatDialog dialog = null;

   private DialogEntry[] dialogEntries;
   /**
    * Size of dialogEntries; initializeDialogData fills indices 0 to 2, so this must stay at least
    * 3.
    */
   private int dialogEntriesCount = 3;

   /**
    * Built once by getInstructionText; the null check in initializeStep stops later calls from
    * rebuilding it.
    */
   private String instructionText = null;
   private JRefreshPanel refreshButtonArea = null;

   /**
    * Set from the RTRV-IP reply for COLAN-X; while false, checkButtons keeps Add disabled whatever
    * the selection. It is set back to false only on an empty reply, so a reply whose first AID
    * does not match leaves the previous value in place.
    */
   private boolean _isColanIpAddrDefined = false;

   /**
    * On each key release the dialog first checks its own fields, then isCheckValidityOK writes the
    * first content problem, or null, into the OK button tooltip; the boolean it returns is not
    * used here.
    */
   KeyListener keyListener = new KeyAdapter() {
      @Override
      public void keyReleased(KeyEvent e) {
         dialog.checkValidity();
         isCheckValidityOK();
      }
   };

   ActionListener confirmCompletionButtonListener =
       new ActionListener() {

          public void actionPerformed(ActionEvent ae) {
             processConfirmCompletionButton();
          }
       };

   ActionListener addButtonListener = new ActionListener() {

      public void actionPerformed(ActionEvent ae) {
         processAddButton();
      }
   };

   ActionListener deleteButtonListener = new ActionListener() {

      public void actionPerformed(ActionEvent ae) {
         processDeleteButton();
      }
   };

   /**
    * Shows a wait cursor while the synchronous TL1 round trips run; refreshTable(false) appends
    * its progress as a line comment instead of starting a new comment as refreshScreen does.
    */
   ActionListener refreshPanelListener = new ActionListener() {

      public void actionPerformed(ActionEvent ae) {
         slatContainer.setCursor(Cursor
             .getPredefinedCursor(Cursor.WAIT_CURSOR));
         refreshTable(false);
         slatContainer.setCursor(Cursor.getDefaultCursor());
      }
   };

   ActionListener okDialogButtonListener = new ActionListener() {

      public void actionPerformed(ActionEvent ae) {
         processOkDialogButton();
      }
   };

   /**
    * Fires on every selection change so the Add and Delete states follow the number of selected
    * rows.
    */
   ListSelectionListener tableRowSelectionListener =
       new ListSelectionListener() {

          public void valueChanged(ListSelectionEvent ev) {
             processTableRowSelection();
          }
       };

   @Override
   public void initializeStep(CraftContainer craftContainer,
                              SlatContainer slatContainer) {

      // Both containers must be stored before getInstructionText, which reads the HTML style from
      // slatContainer.
      this.craftContainer = craftContainer;
      this.slatContainer = slatContainer;

      if (instructionText == null) {
         getInstructionText();
      }

      tl1Session = this.craftContainer.getTL1Session();

      setVisible(true);
      setLayout(new BorderLayout());
      // getMainPanelContent reads instructionText and creates listTable, so it must come after the
      // instruction text is built and before anything touches the table.
      add(getMainPanelContent(), BorderLayout.CENTER);

      dialog = new SlatDialog(craftContainer, slatContainer);

      // The entries must exist before setupDialog receives them below.
      initializeDialogData();

      dialog.setupDialog(dialogEntries, okDialogButtonListener, keyListener);

      // Created before refreshScreen because refreshTable enables it and setLastRefreshTime writes
      // into it.
      refreshButtonArea = new JRefreshPanel();
      refreshButtonArea.addActionListener(refreshPanelListener);
      refreshButtonArea.setEnabled(true);

      refreshScreen();
   }

   @Override
   public void refreshScreen() {
      // Retrieves the NAT entries and the COLAN-X address, then the selection is cleared so the
      // step starts with nothing selected and Delete disabled.
      refreshTable(true);
      listTable.selectNone();
      refreshButtonArea.setEnabled(true);

      // Disable Delete button, since no row selected
      getDeleteButton().setEnabled(false);
      getDeleteButton().setToolTipText("Need to select a table row first.");
   }

   @Override
   public void refreshButtons() {

      // The getters create each button on first call, so repeated calls add the same instances and
      // each listener stays registered once.
      slatContainer.addButton(getAddButton());
      slatContainer.addButton(getDeleteButton());

      slatContainer.addButton(getConfirmCompletionButton());

      slatContainer.addRefreshArea(refreshButtonArea);
   }

   private void initializeDialogData() {

      // Initialize data for entries to be presented to end user
      dialogEntries = new DialogEntry[dialogEntriesCount];

      // The keys "dcnaddr", "neaddr" and "prime" are the names later passed to getEntryValue when
      // validating input and filling ENT-IPNAT.
      dialogEntries[0] =
          new DialogEntry("dcnaddr", "DCN IP Address", true, true, null,
                          "ipString", 20, "", "", Integer.valueOf(0), null);

      dialogEntries[1] =
          new DialogEntry("neaddr", "Remote NE IP Address", true, true, null,
                          "ipString", 20, "", "", Integer.valueOf(1), null);

      // Choosing the empty value means no prime is sent: isSendEntIpnatOK skips that parameter
      // when the entry is empty.
      String[] primeStr = { "YES", "NO", "" };

      dialogEntries[2] =
          new DialogEntry("prime", "Prime", true, false, primeStr, "string",
                          20, "", "", Integer.valueOf(2), null);
   }

   private JPanel getMainPanelContent() {

      natProvApp = new JPanel();

      natProvApp.setLayout(new ParagraphLayout());

      natProvApp.add(getInstructionPane(), ParagraphLayout.NEW_PARAGRAPH);

      natProvApp.add(getMainTable(), ParagraphLayout.NEW_PARAGRAPH);

      natProvApp.add(new JLabel(""), ParagraphLayout.NEW_PARAGRAPH);

      return natProvApp;
   }

   private void getInstructionText() {

      StringBuffer instrTextBuffer = new StringBuffer();

      // Style comes from the container so the text matches the rest of the step; the body is a
      // single list item describing the address mapping.
      instrTextBuffer
         .append("<html>")
         .append(slatContainer.getHTMLStyle())
         .append("<body>")
         .append("<ul style=\"margin-top:0.0pt; margin-bottom:0.0pt\">")
         .append("<li>")
         .append("A Network Address Translation (NAT) table is ")
         .append("used on a GNE to allow the GNE to map from an ")
         .append("allocated <b>DCN IP address</b> (IP used to ")
         .append("communicate with the NE) to the <b>Remote ")
         .append("NE IP address</b> provisioned on an NE.")
         .append("</li>")
         .append("</p>")
         .append("</body>")
         .append("</html>");

      // Stored in the field rather than returned; getInstructionPane reads it from there.
      instructionText = new String(instrTextBuffer.toString());

      return;
   }

   /*
    * This method just returns a pane on which the instructions will be
    * displayed
    */
   private JEditorPane getInstructionPane() {

      JEditorPane editorPane =
          new JEditorPane("text/html", instructionText);

      editorPane.setBackground(slatContainer.getBackground());
      editorPane.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
      editorPane.setEditable(false);
      editorPane.setMinimumSize(new java.awt.Dimension(400, 40));
      editorPane.setPreferredSize(new java.awt.Dimension(460, 60));
      editorPane.setMaximumSize(new java.awt.Dimension(500, 80));

      return editorPane;
   }

   // table listing all NAT entries
   private ElementList getMainTable() {

      listTable = new ElementList();
      listTable.setLayout(new BoxLayout(listTable, BoxLayout.X_AXIS));
      listTable.setTableSize(450, 180);

      ArrayList<String> headers = new ArrayList<String>(MAX_COLUMN_NUM);
      ArrayList<Integer> colWidths = new ArrayList<Integer>(MAX_COLUMN_NUM);
      ArrayList<Boolean> visibilityFlags =
          new ArrayList<Boolean>(MAX_COLUMN_NUM);

      // Copies the fixed column arrays into lists index by index: DCN address, remote NE address,
      // prime. These positions match the row lists built in processRtrvIpnatAll and the indices
      // read by the delete and duplicate checks.
      for (int idx = 0; idx < MAX_COLUMN_NUM; idx++) {
         headers.add(idx, headersArr[idx]);
         colWidths.add(idx, colWidthsArr[idx]);
         visibilityFlags.add(idx, visibilityArr[idx]);
      }

      listTable.setColumnNames(headers);
      listTable.setColumnWidths(colWidths);
      listTable.setColumnVisibility(visibilityFlags);
      listTable.setOnRowSelect(tableRowSelectionListener);
      // Several rows may be selected so one Delete can remove many entries; checkButtons disables
      // Add while more than one row is selected.
      listTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

      return listTable;
   }

   /**
    * This method initializes jButton
    */
   private JButton getAddButton() {
      // Created on first request and returned unchanged afterwards, so the listener is attached
      // only once.
      if (addButton == null) {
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
    * This method initializes jButton
    */
   private JButton getDeleteButton() {
      if (deleteButton == null) {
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
    * This method initializes jButton
    */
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

   private void processConfirmCompletionButton() {

      // Ends the step as a success without inspecting the table or earlier failures.
      slatContainer.stepSuccess("NAT provisioning completed successfully.");

      return;
   }

   private void processAddButton() {

      currentAction = CurrentAction.ADD;

      listTable.selectNone();

      // Resets the dialog fields to their defaults and titles it for adding before it is shown.
      dialog.setDefaultData("Add NAT entry");
      dialog.setVisible(true);
   }

   private void processDeleteButton() {

      currentAction = CurrentAction.DELETE;

      // Each selected row is a list whose index 0 holds the DCN address and index 1 the remote NE
      // address, as filled by processRtrvIpnatAll.
      ArrayList<ArrayList<Object>> selectedRows = listTable.getSelected();

      // With nothing selected the user is told to pick a row and no command is sent.
      if (selectedRows.size() == 0) {
         slatContainer.showPopUp("Select a row in the table first.");
         return;
      }

      if (!slatContainer
         .isOkPopUpButton("You are about to delete selected NAT entry.",
                          "Deleting NAT entry"))
         return;

      // Add stays disabled while deletes run; the checkButtons call after the loop restores it.
      getAddButton().setEnabled(false);
      getAddButton().setToolTipText("Currently deleting NAT entries.");

      // Sends one DLT-IPNAT per selected row in selection order and stops at the first failure;
      // with three rows selected and the second failing, only the first is deleted and the third
      // is never sent.
      for (int idx = 0; idx < selectedRows.size(); idx++) {
         if (!isSendDltIpnatOK((String) selectedRows.get(idx).get(0),
                               (String) selectedRows.get(idx).get(1)))
            break;
      }

      // With the selection cleared, checkButtons disables Delete and re-enables Add unless COLAN-X
      // is undefined; the table is then re-read whether or not every delete succeeded.
      listTable.selectNone();
      checkButtons();

      // Always send rtrv-ipnat-all to get latest data in ne table
      isSendRtrvIpnatAllOK();
   }

   private void processOkDialogButton() {

      // Only the Add path uses the dialog, so any other action value makes this handler do
      // nothing.
      if (currentAction == CurrentAction.ADD) {
         // Enter NAT Entry

         dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

         // The table is re-read only when creation completed; the dialog is hidden either way, so
         // a rejected entry has to be typed again.
         if (isSendEntIpnatOK()) {
            isSendRtrvIpnatAllOK();
         }

         dialog.setCursor(Cursor.getDefaultCursor());

         dialog.setVisible(false);

         listTable.selectNone();
         checkButtons();
      }

      return;
   }

   private void refreshTable(boolean isRefreshScreen) {

      String commentStr = "Retrieving 'NAT Provisioning' data.";

      // A full screen refresh starts a new comment, while the refresh button only appends a line
      // to the current one.
      if (isRefreshScreen) {
         slatContainer.newComment(commentStr, commentStr);
      } else {
         slatContainer.newLineComment(commentStr, commentStr);
      }

      // The && means the COLAN-X lookup runs only after the NAT retrieval succeeded, and the
      // success line is written only when both succeed; each failing call reports its own step
      // failure.
      if (isSendRtrvIpnatAllOK() && isSendRtrvColanIpOK()) {
         commentStr = "Succeeded refreshing 'NAT Provisioning' data.";
         slatContainer.newLineComment(commentStr, commentStr);
      }

      refreshButtonArea.setEnabled(true);
      // Runs even after a failure so the buttons match the current selection and COLAN-X flag.
      checkButtons();
   }

   private void processTableRowSelection() {

      checkButtons();
   }

   /**
    * Returns a message explaining why the dialog values cannot be added, or null when they can;
    * the table limit is checked before the duplicate scan.
    */
   private String isEnteredDataOK() {

      String dcnAddr = dialog.getEntryValue("dcnaddr");
      String neAddr = dialog.getEntryValue("neaddr");

      int numNeIp = listTable.getRowCount();

      // With 150 rows already listed, this message is returned without comparing any addresses.
      if (numNeIp >= 150) {
         return "NAT table full (150 entries)";
      }

      ArrayList<ArrayList<Object>> allRows = listTable.getAllData();

      if (allRows != null) {
         for (int idx = 0; idx < allRows.size(); idx++) {
            String aDcnAddress = (String) allRows.get(idx).get(0);
            String aNeAddress = (String) allRows.get(idx).get(1);

            if ((dcnAddr != null && dcnAddr.equals(aDcnAddress)) &&
                (neAddr != null && neAddr.equals(aNeAddress))) {
               return "NAT entry already defined. Please try again.";
            }
         }
      }

      return null;
   }

   private void processRtrvColanIp(RTRV_IP rtrvIpCmd, String colanAid) {

      // Only the first field of the first payload line is inspected.
      int numOfRetrievedLines = rtrvIpCmd.getPayloadLineCount();

      if (numOfRetrievedLines == 0) {
         _isColanIpAddrDefined = false;
      } else {
         // Search aid to make sure its the one we're looking for
         String aid = rtrvIpCmd.getDataAt(0, 0).toString();

         // A containment test: for shelf 2 any AID that includes "COLAN-2-X" counts as the address
         // being defined.
         if (aid.indexOf(colanAid) != -1) {
            _isColanIpAddrDefined = true;
         }
      }
   }

   /**
    * Returns true only when RTRV-IP completes, and only then is the COLAN-X flag updated; a failed
    * or timed-out command leaves the flag unchanged and is reported as a step failure.
    */
   public boolean isSendRtrvColanIpOK() {

      boolean rc = false;

      RTRV_IP rtrvIpCmd = new RTRV_IP();

      int shelfId = craftContainer.craft.getSelectedShelfNumber();
      // Built from the selected shelf number, so shelf 2 gives "COLAN-2-X".
      String colanAid = "COLAN-" + shelfId + "-X";

      rtrvIpCmd.sendData[1] = colanAid;

      //
      // Send 'rtrv-ip' command to system
      //
      if (tl1Session.sendTL1Command(rtrvIpCmd) != null) {
         //
         // Verify command completed successfully
         //
         if (!(rtrvIpCmd.getLastStatus()
            .equals("COMPLD"))) {
            String statusStr = "Failed to retrieve COLAN-X IP address";
            // The status line stays short while the info area also carries the comment from the
            // command reply.
            String infoAreaStr = statusStr + " - " + rtrvIpCmd.getLastComment();
            slatContainer.stepFailure(infoAreaStr, statusStr);
         } else {
            processRtrvColanIp(rtrvIpCmd, colanAid);
            rc = true;
         }
      } else {
         // A null reply from sendTL1Command is reported as a timeout.
         String errorStr =
             "Timed out while retrieving COLAN-X IP address.";
         slatContainer.stepFailure(errorStr, errorStr);
      }

      return rc;
   }

   /**
    * Rebuilds the table from an RTRV-IPNAT payload, one row per payload line and three columns per
    * row.
    */
   private void processRtrvIpnatAll(RTRV_IPNAT rtrvIpnatCmd) {

      int numOfLines = 0;

      // Cleared first so an empty reply leaves an empty table rather than stale rows.
      listTable.clear();

      if ((numOfLines = rtrvIpnatCmd.getPayloadLineCount()) == 0) {
         // The refresh time is recorded even when no entries exist.
         slatContainer.setLastRefreshTime(rtrvIpnatCmd, refreshButtonArea);
         return;
      }

      ArrayList<ArrayList<Object>> tableContents =
          new ArrayList<ArrayList<Object>>();

      for (int idx = 0; idx < numOfLines; idx++) {
         ArrayList<Object> aRow = new ArrayList<Object>();

         // Fields 0 and 1 are converted with toString directly; only the prime field at index 2 is
         // checked for null and replaced by an empty string, keeping every row three columns wide.
         aRow.add(rtrvIpnatCmd.getDataAt(idx, 0).toString());
         aRow.add(rtrvIpnatCmd.getDataAt(idx, 1).toString());

         if (rtrvIpnatCmd.getDataAt(idx, 2) != null)
            aRow.add(rtrvIpnatCmd.getDataAt(idx, 2).toString());
         else
            aRow.add("");

         tableContents.add(aRow);
      }

      listTable.populateElementList(tableContents, true);

      slatContainer.setLastRefreshTime(rtrvIpnatCmd, refreshButtonArea);
   }

   /**
    * Returns true only when RTRV-IPNAT completes, in which case the table has been rebuilt;
    * failures and timeouts end in stepFailure and leave the table as it was.
    */
   private boolean isSendRtrvIpnatAllOK() {

      boolean rc = false;

      RTRV_IPNAT rtrvIpnatCmd = new RTRV_IPNAT();
      int shelfId = craftContainer.craft.getSelectedShelfNumber();
      // The AID names the selected shelf, so shelf 3 gives "SHELF-3".
      rtrvIpnatCmd.sendData[1] =
          "SHELF-" + shelfId;

      //
      // Send 'rtrv-ipnat' command to system
      //
      if (tl1Session.sendTL1Command(rtrvIpnatCmd) != null) {
         //
         // Verify command completed successfully
         //
         if (!(rtrvIpnatCmd.getLastStatus()
            .equals("COMPLD"))) {
            String statusStr = "Failed to retrieve NAT provisioning data";
            String infoAreaStr = statusStr + " - " + rtrvIpnatCmd.getLastComment();
            slatContainer.stepFailure(infoAreaStr, statusStr);
         } else {
            processRtrvIpnatAll(rtrvIpnatCmd);
            rc = true;
         }
      } else {
         String errorStr =
             "Timed out while retrieving NAT provisioning data.";
         slatContainer.stepFailure(errorStr, errorStr);
      }

      return rc;
   }

   /**
    * Fills ENT-IPNAT from the current dialog values: shelf AID, DCN address, remote NE address and
    * an optional prime. Returns true only on COMPLD, after logging the created pair.
    */
   private boolean isSendEntIpnatOK() {

      boolean rc = false;

      ENT_IPNAT entIpnatCmd = new ENT_IPNAT();
      int shelfId = craftContainer.craft.getSelectedShelfNumber();
      entIpnatCmd.sendData[1] =
          "SHELF-" + shelfId;
      entIpnatCmd.sendData[2] = dialog.getEntryValue("dcnaddr");
      entIpnatCmd.sendData[3] = dialog.getEntryValue("neaddr");

      // An empty prime choice leaves sendData[4] as the new command object holds it.
      if (!dialog.getEntryValue("prime").equals("")) {
         entIpnatCmd.sendData[4] = dialog.getEntryValue("prime");
      }

      //
      // Send 'ent-ipnat' command to system
      //
      if (tl1Session.sendTL1Command(entIpnatCmd) != null) {
         //
         // Verify command completed successfully
         //
         if (!(entIpnatCmd.getLastStatus()
            .equals("COMPLD"))) {
            String statusStr =
                "Failed to create NAT entry " + dialog.getEntryValue("dcnaddr") +
                    " - " + dialog.getEntryValue("neaddr");
            String infoAreaStr = statusStr + " - " + entIpnatCmd.getLastComment();
            slatContainer.stepFailure(infoAreaStr, statusStr);
         } else {
            String successStr =
                "NAT entry " + dialog.getEntryValue("dcnaddr") + " - " +
                    dialog.getEntryValue("neaddr") + " created on NE.";
            slatContainer.newLineComment(successStr, successStr);
            rc = true;
         }
      } else {
         String errorStr =
             "Timed out while creating NAT entry " + dialog.getEntryValue("dcnaddr") +
                 " - " + dialog.getEntryValue("neaddr");
         slatContainer.stepFailure(errorStr, errorStr);
      }

      return rc;
   }

   /**
    * Deletes the entry identified by the address pair on the selected shelf; returns true only on
    * COMPLD, which processDeleteButton uses to decide whether to continue with the next row.
    */
   private boolean isSendDltIpnatOK(String dcnAddress, String neAddress) {

      boolean rc = false;

      DLT_IPNAT dltIpnatCmd = new DLT_IPNAT();
      int shelfId = craftContainer.craft.getSelectedShelfNumber();
      dltIpnatCmd.sendData[1] =
          "SHELF-" + shelfId;
      dltIpnatCmd.sendData[2] = dcnAddress;
      dltIpnatCmd.sendData[3] = neAddress;

      //
      // Send 'dlt-ipnat' command to system
      //
      if (tl1Session.sendTL1Command(dltIpnatCmd) != null) {
         //
         // Verify command completed successfully
         //
         if (!(dltIpnatCmd.getLastStatus()
            .equals("COMPLD"))) {
            String statusStr =
                "Failed to delete NAT entry " + dcnAddress + " - " +
                    neAddress;
            String infoAreaStr = statusStr + " - " + dltIpnatCmd.getLastComment();
            slatContainer.stepFailure(infoAreaStr, statusStr);
         } else {
            String successStr =
                "NAT entry " + dcnAddress + " - " + neAddress +
                    " deleted on NE.";
            slatContainer.newLineComment(successStr, successStr);
            rc = true;
         }
      } else {
         String errorStr =
             "Timed out while deleting NAT entry " + dcnAddress + " - " +
                 neAddress;
         slatContainer.stepFailure(errorStr, errorStr);
      }

      return rc;
   }

   // enable/disable main panel buttons based on rows selected in table
   private void checkButtons() {

      ArrayList<ArrayList<Object>> selectedRows = listTable.getSelected();

      // None selected leaves Delete off and Add on; one row enables both; two or more enable
      // Delete and disable Add.
      if (selectedRows.size() == 0) {
         getDeleteButton().setEnabled(false);
         getDeleteButton().setToolTipText("Select a table row.");

         getAddButton().setEnabled(true);
         getAddButton().setToolTipText(null);
      } else if (selectedRows.size() == 1) {
         getDeleteButton().setEnabled(true);
         getDeleteButton().setToolTipText(null);

         getAddButton().setEnabled(true);
         getAddButton().setToolTipText(null);
      } else {
         getDeleteButton().setEnabled(true);
         getDeleteButton().setToolTipText(null);

         getAddButton().setEnabled(false);
         getAddButton().setToolTipText("Multiple table rows selected.");
      }

      // Applied last so an undefined COLAN-X address disables Add in every selection case and its
      // tooltip replaces any set above.
      if (!_isColanIpAddrDefined) {
         getAddButton().setEnabled(false);
         getAddButton().setToolTipText("COLAN-X IP address is undefined.");
      }

      return;
   }

   @Override
   public void closeDialogs() {

      // Guards against a call before initializeStep has built the dialog.
      if (dialog != null)
         dialog.setVisible(false);
   }

   private boolean isCheckValidityOK() {

      String toolTipText = null;

      if ((dialog.getEntryValue("dcnaddr") != null) &&
          dialog.getEntryValue("dcnaddr").equals("0.0.0.0"))
         toolTipText = "DCN IP Address cannot be 0.0.0.0";
      else if ((dialog.getEntryValue("neaddr") != null) &&
          dialog.getEntryValue("neaddr").equals("0.0.0.0"))
         toolTipText = "Remote NE IP Address cannot be 0.0.0.0";

      if (toolTipText == null) {
         toolTipText = isEnteredDataOK();
      }

      dialog.setOkButtonToolTipText(toolTipText);

      return ((toolTipText != null) ? true : false);
   }

   /**
    * Records which button started the current operation.
    */
   private enum CurrentAction {
      ADD, DELETE
   }
}
