/*
 * Provides a Swing step panel for listing, adding, editing and deleting IP static routes on the
 * selected shelf, by sending TL1 commands through the container's session. initializeStep must run
 * first: it stores both containers, builds the route table, sets up the shared add/edit dialog
 * from five entries and retrieves the current routes. Button listeners lead to the handlers, and
 * the dialog's OK listener picks its command sequence from currentAction. Each successful add,
 * delete or edit is followed by a retrieve that clears and refills the table. checkButtons keeps
 * Edit and Delete enabled only while a row is selected, and every TL1 failure or timeout is
 * reported through stepFailure.
 */
package craft.ome.app.slat;

import craft.base.app.slat.fwk.DialogEntry;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.SlatDialog;
import craft.base.app.slat.fwk.SlatInterface;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.TL1Session;
import craft.base.fwk.tl1.cmds.DLT_IPSTATICRT;
import craft.base.fwk.tl1.cmds.ENT_IPSTATICRT;
import craft.base.fwk.tl1.cmds.RTRV_IPSTATICRT;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.JRefreshPanel;
import craft.base.fwk.util.ParagraphLayout;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This the main class for the static Routes slat app.
 */
public class StaticRoutes extends JPanel implements SlatInterface {

  /**
	 * Required to avoid UID serialVersion Warning
	 */
	private static final long serialVersionUID = 1L;

  /**
   * Status string compared with each command's getLastStatus(); any other status is treated as a
   * failure and reported with the command's last comment.
   */
  private final static String TL1_COMPLETED = "COMPLD";
  /**
   * Loop bound in getMainTable, which indexes the three column arrays below with it, so each array
   * must hold at least this many elements.
   */
  private final static int MAX_COLUMN_NUM = 5;

  /**
   * Column order of the table; rows built in processRtrvIpstaticrt and passed to dialog.setData
   * follow it, as do the dialog entries.
   */
  private final static String[] headersArr = { "IP Address", "Subnet Mask", "Next Hop", "Cost", "Circuit" };
  private final static Integer[] colWidthsArr = { 96, 96, 96, 40, 70 };
  private final static Boolean[] visibilityArr = { true, true, true, true, true };

  private JPanel staticRoutesApp = null;
  private CraftContainer craftContainer = null;
  private SlatContainer slatContainer = null;
  private TL1Session tl1Session = null;
  private StaticRoutesMethods myMethods = null;

  private String instructionText = null;

  /**
   * Index 0 is NO, so a JComboBox built from this array starts with NO selected.
   */
  private String[] distRoutesComboBoxOptions = { "NO", "YES" };
  private JComboBox distRoutesComboBox = null;
  private JLabel distRoutesComboBoxLabel = null;

  private JButton confirmCompletionButton = null;
  private JButton addButton = null;
  private JButton deleteButton = null;
  private JButton editButton = null;
  /**
   * Set by the Add and Edit buttons and read by processOkDialogButton to choose the command
   * sequence; while still null, OK only hides the dialog.
   */
  CurrentAction currentAction;

  private enum CurrentAction {
    ADD("add"),
    EDIT("edit");

    private final String action;

    CurrentAction(String aAction) {
      action = new String(aAction);
    };

    String getAction() {
      return action;
    }

  }

  /**
   * Rows are lists of five strings in header order; only the first selected row is used by the
   * edit and delete handlers.
   */
  ElementList listTable = null;
  private SlatDialog dialog = null;
  private DialogEntry[] dialogEntries;
  /**
   * Sizes the array that initializeDialogData fills at indexes 0 to 4, so it must be at least 5.
   */
  private int dialogEntriesCount = 5;
  private JRefreshPanel refreshButtonArea = null;
  Date lastRefreshDate = null;

  ActionListener confirmCompletionButtonListener = new ActionListener() {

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

  ActionListener editButtonListener = new ActionListener() {

    public void actionPerformed(ActionEvent ae) {
      processEditButton();
    }
  };

  ActionListener refreshPanelListener = new ActionListener() {

    public void actionPerformed(ActionEvent ae) {
      // The retrieve runs synchronously on this thread, so the wait cursor stays for the whole TL1
      // round trip; false makes the success message a line comment instead of a new comment.
      slatContainer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      refreshTable(false);
      slatContainer.setCursor(Cursor.getDefaultCursor());
      
    }
  };


  ActionListener okDialogButtonListener = new ActionListener() {

    public void actionPerformed(ActionEvent ae) {
      processOkDialogButton();
    }
  };

  ListSelectionListener tableRowSelectionListener = new ListSelectionListener() {
    public void valueChanged(ListSelectionEvent ev) {
      processTableRowSelection();
    }
  };

  ActionListener distributionSelectionListener = new ActionListener() {

    public void actionPerformed(ActionEvent ae) {
      checkButtons();

    }
  };

  /**
   * Passing true makes a successful retrieve start a new comment in the container.
   */
  public void refreshScreen() {
    refreshTable(true);
  }

  /**
   * Order of calls sets the order of the buttons in the container; refreshButtonArea is only
   * created in initializeStep, so before that step this passes null.
   */
  public void refreshButtons() {
    slatContainer.addButton(getConfirmCompletionButton());
    slatContainer.addSpaceAndButton("     ",getAddButton());
    slatContainer.addSpaceAndButton(" ", getEditButton());
    slatContainer.addSpaceAndButton(" ", getDeleteButton());
    slatContainer.addRefreshArea(refreshButtonArea);
  }

  /**
   * Order matters here: the instruction HTML needs slatContainer for its style, the dialog entries
   * read the shelf number through craftContainer, setupDialog needs the entries, and refreshScreen
   * needs both tl1Session and the table built by getMainPanelContent.
   */
  public void initializeStep(CraftContainer aCraftContainer, SlatContainer aSlatContainer) {
    craftContainer = aCraftContainer;
    slatContainer = aSlatContainer;

    // Built once; later calls of initializeStep keep the first text.
    if (instructionText == null) {
      getInstructionText();
    }
    refreshButtonArea = new JRefreshPanel();
    refreshButtonArea.addActionListener(refreshPanelListener);
    refreshButtonArea.setEnabled(true);
    tl1Session = craftContainer.getTL1Session();
    staticRoutesApp = new JPanel();
    this.setVisible(true);
    this.setLayout(new BorderLayout());
    this.add(getMainPanelContent(), BorderLayout.CENTER);

    dialog = new SlatDialog(craftContainer, slatContainer);
    initializeDialogData();
    dialog.setupDialog(dialogEntries, okDialogButtonListener);
    refreshScreen();

  }

  TL1Session getTl1Session() {
    return tl1Session;
  }

  /**
   * Entry names are the keys later read with dialog.getEntryValue. The circuit choices are built
   * from the shelf number at this point, e.g. shelf 1 gives "", "COLAN-1-A", "COLAN-1-X",
   * "ILAN-1-IN" and "ILAN-1-OUT".
   */
  private void initializeDialogData() {
    dialogEntries = new DialogEntry[dialogEntriesCount];
    dialogEntries[0] = new DialogEntry("ipaddr", "IP Address", true, true, null, "ipString", 20, "", "", Integer.valueOf(0), null);
    dialogEntries[1] = new DialogEntry("netmask", "Subnet Mask", true, true, null, "ipString", 20, "", "", Integer.valueOf(1), null);
    dialogEntries[2] = new DialogEntry("nexthop", "Next Hop", true, true, null, "ipString", 20, "", "", Integer.valueOf(2), null);
    dialogEntries[3] = new DialogEntry("cost", "Cost", true, true, null, "string", 20, "", "", Integer.valueOf(3), null);
    String portStr[] = { "", "COLAN-" + craftContainer.craft.getSelectedShelfNumber() + "-A", "COLAN-" + craftContainer.craft.getSelectedShelfNumber() + "-X", "ILAN-" + craftContainer.craft.getSelectedShelfNumber() + "-IN", "ILAN-" + craftContainer.craft.getSelectedShelfNumber() + "-OUT" };
    dialogEntries[4] = new DialogEntry("circuit", "Circuit", true, true, portStr, "string", 20, "", "", Integer.valueOf(4), null);
  }

  /**
   * Builds the main panel holding the static routes table.
   * 
   * @return JPanel containing the static routes table.
   */
  private JPanel getMainPanelContent() {
    staticRoutesApp = new JPanel();
    staticRoutesApp.setLayout(new ParagraphLayout());
    staticRoutesApp.add(getMainTable(), ParagraphLayout.NEW_PARAGRAPH);
    staticRoutesApp.add(new JLabel(""), ParagraphLayout.NEW_PARAGRAPH);

    return staticRoutesApp;
  }

  /**
   * Lays out a two-row grid: the combo box at column 0 anchored to its top right, its label beside
   * it in column 1 with a 5-pixel left inset, and the instruction pane under the label. The one
   * constraints object is reused because GridBagLayout copies the constraints on each add, so
   * every field is reset before the next add.
   */
  private JPanel getDistributeRoutesPanel() {

    JPanel distRoutesPanel = new JPanel();
    distRoutesPanel.setLayout(new GridBagLayout());

    GridBagConstraints constraintsDistRoutes = new GridBagConstraints();
    constraintsDistRoutes.gridx = 0;
    constraintsDistRoutes.gridy = 0;
    constraintsDistRoutes.gridwidth = 1;
    constraintsDistRoutes.gridheight = 1;
    constraintsDistRoutes.fill = GridBagConstraints.NONE;
    constraintsDistRoutes.anchor = GridBagConstraints.FIRST_LINE_END;
    constraintsDistRoutes.weightx = 1;
    constraintsDistRoutes.weighty = 1;
    constraintsDistRoutes.insets = new Insets(0, 0, 0, 0);
    distRoutesPanel.add(getComboBox(), constraintsDistRoutes);

    constraintsDistRoutes.gridx = 1;
    constraintsDistRoutes.gridy = 0;
    constraintsDistRoutes.gridwidth = 1;
    constraintsDistRoutes.gridheight = 1;
    constraintsDistRoutes.fill = GridBagConstraints.NONE;
    constraintsDistRoutes.anchor = GridBagConstraints.LINE_START;
    constraintsDistRoutes.weightx = 1;
    constraintsDistRoutes.weighty = 1;
    constraintsDistRoutes.insets = new Insets(0, 5, 0, 0);
    distRoutesPanel.add(getComboBoxLabel(), constraintsDistRoutes);

    constraintsDistRoutes.gridx = 1;
    constraintsDistRoutes.gridy = 1;
    constraintsDistRoutes.gridwidth = 1;
    constraintsDistRoutes.gridheight = 1;
    constraintsDistRoutes.fill = GridBagConstraints.NONE;
    constraintsDistRoutes.anchor = GridBagConstraints.FIRST_LINE_START;
    constraintsDistRoutes.weightx = 1;
    constraintsDistRoutes.weighty = 1;
    constraintsDistRoutes.insets = new Insets(0, 0, 0, 0);
    distRoutesPanel.add(getComboBoxInstruction(), constraintsDistRoutes);

    return distRoutesPanel;
  }

  /**
   * Created lazily once, so the selection listener is attached a single time however often this is
   * called.
   */
  JComboBox getComboBox() {
    if (distRoutesComboBox == null) {
      distRoutesComboBox = new JComboBox(distRoutesComboBoxOptions);
      distRoutesComboBox.addActionListener(distributionSelectionListener);
    }
    return distRoutesComboBox;
  }

  private JLabel getComboBoxLabel() {

    if (distRoutesComboBoxLabel == null) {
      distRoutesComboBoxLabel = new JLabel("Distribute Static Routes");
    }

    return distRoutesComboBoxLabel;

  }

  /**
   * Needs slatContainer to be set, because the shared HTML style comes from it; the result is kept
   * in instructionText for getComboBoxInstruction.
   */
  private void getInstructionText() {
    StringBuffer instrTextBuffer = new StringBuffer()
    .append("<html>")
    .append(slatContainer.getHTMLStyle())
    .append("<body>")
    .append("<ul style=\"margin-top:0.0pt; margin-bottom:0.0pt\">")
    .append("<li>Select NO if NE is not GNE but COLAN is connected ")
    .append("directly to the DCN.</li>")
    .append("<li>Select YES if NE is a GNE. <b>If YES is selected, ")
    .append("the Shelf IP address must be defined (step Shelf IP Provisioning).</b></li>")
    .append("<li>Skip this page if COLAN is not connected directly ")
    .append("to the DCN.</li>")
    .append("<li>If none of the above, consult the OME6500 BB planning ")
    .append("guide.</li>")
    .append("</ul>")
    .append("</body>")
    .append("</html>");
    instructionText = new String(instrTextBuffer.toString());
  }

  /**
   * Reads instructionText, so getInstructionText must have run first; the background is copied
   * from the container so the read-only pane blends with it.
   */
  private JEditorPane getComboBoxInstruction() {
    JEditorPane editorPane = new JEditorPane("text/html", instructionText);
    editorPane.setBackground(slatContainer.getBackground());
    editorPane.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
    editorPane.setEditable(false);
    editorPane.setMinimumSize(new Dimension(370, 60 ));
    editorPane.setPreferredSize(new Dimension(425, 90));
    editorPane.setMaximumSize(new Dimension(470, 120));
    return editorPane;

  }


  /**
   * Builds the table listing the static routes.
   * 
   * @return ElementList containing the static routes table.
   */
  private ElementList getMainTable() {
    // A new table is created on each call and stored in listTable, which every handler reads;
    // initializeStep calls this once through getMainPanelContent.
    listTable = new ElementList();
    listTable.setLayout(new BoxLayout(listTable, BoxLayout.X_AXIS));
    listTable.setTableSize(450, 145);
    ArrayList<String> headers = new ArrayList<String>(MAX_COLUMN_NUM);
    ArrayList<Integer> colWidths = new ArrayList<Integer>(MAX_COLUMN_NUM);
    ArrayList<Boolean> visibilityFlags = new ArrayList<Boolean>(MAX_COLUMN_NUM);

    for (int idx = 0; idx < MAX_COLUMN_NUM; idx++) {
      headers.add(idx, headersArr[idx]);
      colWidths.add(idx, colWidthsArr[idx]);
      visibilityFlags.add(idx, visibilityArr[idx]);
    }

    listTable.setColumnNames(headers);
    listTable.setColumnWidths(colWidths);
    listTable.setColumnVisibility(visibilityFlags);
    // Each selection change reaches checkButtons through processTableRowSelection.
    listTable.setOnRowSelect(tableRowSelectionListener);

    return listTable;
  }

  private void processConfirmCompletionButton() {
    slatContainer.stepSuccess("Static routes provisioning completed successfully.");
  }

  /**
   * The ADD branch of the OK handler reads only the dialog entries, never the table selection.
   */
  private void processAddButton() {
    currentAction = CurrentAction.ADD;
    listTable.selectNone();
    dialog.setDefaultData("Add Static Route");
    dialog.setVisible(true);
  }

  /**
   * The route is identified only by columns 0 and 1 (IP address and subnet mask). Nothing is sent
   * if no row is selected or if the confirmation popup is cancelled, and the table is reloaded
   * only after a successful delete.
   */
  private void processDeleteButton() {
    ArrayList<ArrayList<Object>> selectedRows = listTable.getSelected();
    if (selectedRows.size() == 0) {
      slatContainer.showPopUp("Select a row in the table first.");
      return;
    }
    if (!slatContainer.isOkPopUpButton("You are about to delete selected static route.", "Deleting static route")) {
      return;
    }

    ArrayList<Object> selectedRow = listTable.getSelected().get(0);
    if (isSendDltIpstaticrtOK((String) selectedRow.get(0), (String) selectedRow.get(1))) {
      isSendRtrvIpstaticrtOK();
    }
    // Called after the reload so the buttons reflect whatever selection is left in the refilled
    // table.
    checkButtons();
  }

  /**
   * currentAction becomes EDIT even when no row is selected, but the dialog stays hidden then, so
   * OK cannot run with an empty selection.
   */
  private void processEditButton() {
    currentAction = CurrentAction.EDIT;
    ArrayList<ArrayList<Object>> selectedRows = listTable.getSelected();
    if (selectedRows.size() != 0) {
      // The row's five strings are passed in column order to prefill the dialog.
      dialog.setData(selectedRows.get(0).toArray(), "Edit Static Route");

      dialog.setVisible(true);
    } else {
      slatContainer.showPopUp("Select a row in the table first.");
    }
  }

  /**
   * Failure messages come from inside the retrieve, so only success is logged here;
   * isRefreshScreen picks a new comment (true) or a line comment (false). The refresh area is
   * re-enabled whatever the outcome.
   */
  private void refreshTable(boolean isRefreshScreen) {
    if (isSendRtrvIpstaticrtOK()) {
      String commentStr = "Static routes successfully retrieved from NE.";
      if (isRefreshScreen) {
        slatContainer.newComment(commentStr, commentStr);
      } else {
        slatContainer.newLineComment(commentStr, commentStr);
      }
    }
    refreshButtonArea.setEnabled(true);
    checkButtons();
  }

  /**
   * isDialogVisible is true only when the user must retry. A failed add keeps the dialog open with
   * its entries, while a successful add, or any completed edit path that ends the action, hides
   * it.
   */
  private void processOkDialogButton() {
    boolean isDialogVisible = false;
    dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    if (currentAction == CurrentAction.ADD) {
      if (isSendEntIpstaticrtOK()) {
        if (isSendRtrvIpstaticrtOK()) {
          isSendRtrvIpstaticrtOK();
        }
      } else {
        isDialogVisible = true;
      }

    } else if (currentAction == CurrentAction.EDIT) {
      // Edit is a delete followed by an add. If the delete succeeds but the add fails, the old
      // route is sent again from the selected row and the dialog stays open so the user can retry.
      // If that also fails, a retry only adds the route, without deleting again.
      ArrayList<Object> selectedRow = listTable.getSelected().get(0);
      // If this delete fails, stepFailure has already reported it and the dialog is hidden with
      // the table unchanged.
      if (isSendDltIpstaticrtOK((String) selectedRow.get(0), (String) selectedRow.get(1))) {
        if (isSendEntIpstaticrtOK()) {
          if (isSendRtrvIpstaticrtOK()) {
            isSendRtrvIpstaticrtOK();
          }
        } else {
          // Fills the same sendData slots as isSendEntIpstaticrtOK, mapping table columns to them:
          // IP address to 2, subnet mask to 3, next hop to 6, cost to 4 and circuit to 7.
          ENT_IPSTATICRT restoreCmd = new ENT_IPSTATICRT();
          restoreCmd.sendData[1] = "SHELF-" + craftContainer.craft.getSelectedShelfNumber();
          restoreCmd.sendData[2] = (String) selectedRow.get(0);
          restoreCmd.sendData[3] = (String) selectedRow.get(1);
          restoreCmd.sendData[6] = (String) selectedRow.get(2);
          restoreCmd.sendData[4] = (String) selectedRow.get(4);
          restoreCmd.sendData[7] = (String) selectedRow.get(3);
          // A null reply means the command timed out. The retrieve makes the table show that the
          // old route is gone. When the restore succeeds, there is no reload and currentAction
          // stays EDIT, so the next OK deletes the selected route again before adding.
          if (tl1Session.sendTL1Command(restoreCmd) == null || !restoreCmd.getLastStatus().equals(TL1_COMPLETED)) {
            currentAction = CurrentAction.ADD;
            isSendRtrvIpstaticrtOK();
          }
          isDialogVisible = true;
        }

      }

    }
    // checkButtons runs last so the buttons match the selection in the table, which any retrieve
    // above has reloaded.
    dialog.setCursor(Cursor.getDefaultCursor());
    dialog.setVisible(isDialogVisible);
    checkButtons();
  }

  private void processTableRowSelection() {
    ArrayList<ArrayList<Object>> selectedRows = listTable.getSelected();
    if (selectedRows.size() != 0) {
      ArrayList<Object> selectedRow = selectedRows.get(0);
    }
    checkButtons();

  }

  /**
   * Each button is built once, so the enable and tooltip changes in checkButtons act on the same
   * instances that refreshButtons placed in the container.
   */
  private JButton getConfirmCompletionButton() {
    if (confirmCompletionButton == null) {
      confirmCompletionButton = new JButton();
      confirmCompletionButton.setEnabled(true);
      confirmCompletionButton.setText("Confirm Completion");
      confirmCompletionButton.setName("confirmCompletionButton");
      confirmCompletionButton.setBounds(15, 180, 110, 20);
      confirmCompletionButton.addActionListener(confirmCompletionButtonListener);
    }
    return confirmCompletionButton;
  }

  private JButton getAddButton() {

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

  private JButton getEditButton() {

    if (editButton == null) {
      editButton = new JButton();
      editButton.setEnabled(true);
      editButton.setText("Edit");
      editButton.setName("editButton");
      editButton.setBounds(15, 180, 110, 20);
      editButton.addActionListener(editButtonListener);
    }

    return editButton;
  }

  /**
   * The target AID is "SHELF-" plus the selected shelf number, e.g. "SHELF-1". A null reply from
   * sendTL1Command is reported as a timeout, a reply whose status is not COMPLD is reported with
   * the NE comment, and true is returned only for COMPLD.
   */
  private boolean isSendEntIpstaticrtOK() {
    boolean rc = false;
    ENT_IPSTATICRT entIpstaticrtCmd = new ENT_IPSTATICRT();
    int shelfId = craftContainer.craft.getSelectedShelfNumber();
    entIpstaticrtCmd.sendData[1] = "SHELF-" + shelfId;
    entIpstaticrtCmd.sendData[2] = dialog.getEntryValue("ipaddr");
    entIpstaticrtCmd.sendData[3] = dialog.getEntryValue("netmask");
    entIpstaticrtCmd.sendData[6] = dialog.getEntryValue("nexthop");
    entIpstaticrtCmd.sendData[4] = dialog.getEntryValue("circuit");
    entIpstaticrtCmd.sendData[7] = dialog.getEntryValue("cost");
    if (tl1Session.sendTL1Command(entIpstaticrtCmd) != null) {
      if (!entIpstaticrtCmd.getLastStatus().equals(TL1_COMPLETED)) {
        String statusStr = "Failed to create static route ";
        String infoAreaStr = statusStr + " - " + entIpstaticrtCmd.getLastComment();
        slatContainer.stepFailure(infoAreaStr, statusStr);
      } else {
        rc = true;
      }
    } else {
      String errorStr = "Timed out while creating static route " + dialog.getEntryValue("ipaddr") + " - " + dialog.getEntryValue("netmask");
      slatContainer.stepFailure(errorStr, errorStr);
    }
    return rc;
  }

  /**
   * The table is cleared before anything else, so an empty payload leaves it empty. Payload fields
   * are copied as 0, 1, 2, 4, 3, which puts field 4 under Cost and field 3 under Circuit. Both
   * paths record the refresh time and return true.
   */
  private boolean processRtrvIpstaticrt(RTRV_IPSTATICRT rtrvIpstaticrtCmd) {
    int numOfLines = 0;
    listTable.clear();
    if ((numOfLines = rtrvIpstaticrtCmd.getPayloadLineCount()) == 0) {
      slatContainer.setLastRefreshTime(rtrvIpstaticrtCmd, refreshButtonArea);
      return true;
    }

    // Fill the table
    ArrayList<ArrayList<Object>> tableContents = new ArrayList<ArrayList<Object>>();
    for (int idx = 0; idx < numOfLines; idx++) {
      ArrayList<Object> aRow = new ArrayList<Object>();
      aRow.add(rtrvIpstaticrtCmd.getDataAt(idx, 0).toString());
      aRow.add(rtrvIpstaticrtCmd.getDataAt(idx, 1).toString());
      aRow.add(rtrvIpstaticrtCmd.getDataAt(idx, 2).toString());
      aRow.add(rtrvIpstaticrtCmd.getDataAt(idx, 4).toString());
      aRow.add(rtrvIpstaticrtCmd.getDataAt(idx, 3).toString());
      tableContents.add(aRow);
    }
    listTable.populateElementList(tableContents, true);
    slatContainer.setLastRefreshTime(rtrvIpstaticrtCmd, refreshButtonArea);
    return true;
  }

  /**
   * Failure and timeout paths return false before processRtrvIpstaticrt is reached, so the table
   * keeps its previous rows in those cases.
   */
  private boolean isSendRtrvIpstaticrtOK() {
    boolean rc = false;
    RTRV_IPSTATICRT rtrvIpstaticrtCmd = new RTRV_IPSTATICRT();
    int shelfId = craftContainer.craft.getSelectedShelfNumber();
    rtrvIpstaticrtCmd.sendData[1] = "SHELF-" + shelfId;

    if (tl1Session.sendTL1Command(rtrvIpstaticrtCmd) != null) {
      if (!rtrvIpstaticrtCmd.getLastStatus().equals(TL1_COMPLETED)) {
        String statusStr = "Failed to retrieve static route ";
        String infoAreaStr = statusStr + " - " + rtrvIpstaticrtCmd.getLastComment();
        slatContainer.stepFailure(infoAreaStr, statusStr);
      } else {
        rc = processRtrvIpstaticrt(rtrvIpstaticrtCmd);
      }
    } else {
      String errorStr = "Timed out while retrieving static route.";
      slatContainer.stepFailure(errorStr, errorStr);
    }
    return rc;
  }

  /**
   * Only the shelf AID, IP address and subnet mask are sent, so the delete ignores next hop, cost
   * and circuit. Results are reported the same way as for the add command.
   */
  private boolean isSendDltIpstaticrtOK(final String ipaddrStr, final String netmaskStr) {
    boolean rc = false;
    DLT_IPSTATICRT dltIpstaticrtCmd = new DLT_IPSTATICRT();
    int shelfId = craftContainer.craft.getSelectedShelfNumber();
    dltIpstaticrtCmd.sendData[1] = "SHELF-" + shelfId;
    dltIpstaticrtCmd.sendData[2] = ipaddrStr;
    dltIpstaticrtCmd.sendData[3] = netmaskStr;
    if (tl1Session.sendTL1Command(dltIpstaticrtCmd) != null) {
      if (!dltIpstaticrtCmd.getLastStatus().equals(TL1_COMPLETED)) {
        String statusStr = "Failed to delete static route ";
        String infoAreaStr = statusStr + " - " + dltIpstaticrtCmd.getLastComment();
        slatContainer.stepFailure(infoAreaStr, statusStr);
      } else {
        rc = true;
      }
    } else {
      String errorStr = "Timed out while deleting static route " + ipaddrStr + " - " + netmaskStr;
      slatContainer.stepFailure(errorStr, errorStr);
    }
    return rc;
  }

  /**
   * Only Edit and Delete depend on the selection; Add and Confirm Completion are never disabled
   * here. The tooltip tells the user why the two buttons are inactive.
   */
  private void checkButtons() {
    ArrayList<ArrayList<Object>> selectedRows = listTable.getSelected();
    if (selectedRows.size() != 0) {
      getEditButton().setEnabled(true);
      getEditButton().setToolTipText(null);
      getDeleteButton().setEnabled(true);
      getDeleteButton().setToolTipText(null);
    } else {
      final String tipText = "Select a table row";
      getEditButton().setEnabled(false);
      getEditButton().setToolTipText(tipText);
      getDeleteButton().setEnabled(false);
      getDeleteButton().setToolTipText(tipText);
    }
  }

  /**
   * The dialog only exists after initializeStep, so the null check lets this run before the step
   * is initialized.
   */
  public void closeDialogs() {
    if (dialog != null) {
      dialog.setVisible(false);
    }
  }

}
