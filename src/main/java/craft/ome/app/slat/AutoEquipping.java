/*
 * Shows one checkbox per auto-equip slot of the selected shelf and sends each changed slot's
 * enabled/disabled mode to the network element over TL1. initializeStep must run first: it stores
 * the containers, picks the slot list and array size from the NE type, builds the panel, creates
 * the AutoequipData cache and calls refreshScreen, which fills checkboxes and cache from one
 * shelf-wide RTRV_AUTOEQUIP. Apply compares each box with the cached mode, sends ED_AUTOEQUIP
 * where they differ, re-reads that slot to verify it, then re-reads the whole shelf. Select All,
 * Deselect All and Cancel change only checkboxes, and Cancel restores them from the cache.
 * Failures and timeouts go to slatContainer.stepFailure.
 */
package craft.ome.app.slat;

import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.SlatInterface;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.TL1Session;
import craft.base.fwk.tl1.cmds.ED_AUTOEQUIP;
import craft.base.fwk.tl1.cmds.RTRV_AUTOEQUIP;
import craft.base.fwk.util.JRefreshPanel;
import craft.base.fwk.util.ParagraphLayout;
import craft.ome.ocp.app.slat.ConstantsI;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Uses a BorderLayout whose centre holds the instruction pane and the checkbox grid; the action
 * buttons and refresh area are placed in the SlatContainer by refreshButtons, not in this panel.
 */
public class AutoEquipping extends JPanel implements SlatInterface
{
	static final long serialVersionUID = 1L;

	// Container Objects
	private CraftContainer craftContainer = null;
	private SlatContainer slatContainer = null;
	/**
	 * Cast from slatContainer.getStepCommon() in initializeStep and used only to query the NE type
	 * and shelf variant that choose the slot list.
	 */
	private StepCommonOmeOcp stepCommon = null;

	// Application
	private JPanel autoEquippingApp;

	private JButton applyButton = null;
	private JButton selectAllButton = null;
	private JButton deselectAllButton = null;
	private JButton cancelButton = null;
	private JButton confirmButton = null;

	/**
	 * Created in initializeStep, so refreshButtons relies on initializeStep having run;
	 * processRtrvAutoequipAll stamps the last refresh time onto it after a fully parsed retrieve.
	 */
	private JRefreshPanel refreshButtonArea = null;

	/**
	 * HTML built once by getInstructionText, which needs slatContainer already set because it
	 * embeds slatContainer.getHTMLStyle().
	 */
	private String instructionText = null;

	/**
	 * Carries every ED and RTRV command; a null result from sendTL1Command is treated as a timeout
	 * by all three send methods.
	 */
	private TL1Session tl1Session;

	// Define titles of checkboxes
	private static final String checkBoxTitles[] = { "Enabled:", "Slot#:" };

	// Slot numbers that get a checkbox, set per NE type
	private static int[] checkBoxIndices = null;

	// Size of the checkbox array, set per NE type
	private static int GRID_COLUMN_NUM = 0;

	/**
	 * Indexed directly by slot number with GRID_COLUMN_NUM entries, but only slots listed in
	 * checkBoxIndices get a JCheckBox, so other entries stay null and the loops check for null.
	 * checkBoxIndices and GRID_COLUMN_NUM are static, so they hold whatever the last
	 * initializeStep call chose.
	 */
	JCheckBox[] checkBoxes = null;


	// Auto-equip data last retrieved from the NE, per slot
	private AutoequipData autoequipData;

	//Listeners
	ActionListener applyButtonListener = new ActionListener() {
		@Override
		public void actionPerformed(ActionEvent ae) { processApplyButton(); }
	};

	ActionListener confirmButtonListener = new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) { processConfirmButton(); }
		};

	ActionListener selectAllButtonListener = new ActionListener() {
		@Override
		public void actionPerformed(ActionEvent ae) { processSelectAllButton(); }
	};

	ActionListener deselectAllButtonListener = new ActionListener() {
		@Override
		public void actionPerformed(ActionEvent ae) { processDeselectAllButton(); }
	};

	ActionListener cancelButtonListener = new ActionListener() {
		@Override
		public void actionPerformed(ActionEvent ae) { processCancelButton(); }
	};

	/**
	 * The TL1 round trip in processRefreshButton runs inside actionPerformed, so the wait cursor
	 * stays up until the retrieve returns and is then reset.
	 */
	ActionListener refreshPanelListener = new ActionListener() {
		@Override
		public void actionPerformed(ActionEvent ae) {
			slatContainer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			processRefreshButton();
			slatContainer.setCursor(Cursor.getDefaultCursor());
		}
	};

	/**
	 * Posts the start comment, runs the shelf-wide retrieve, then posts the success line whatever
	 * isSendRtrvAutoequipAllOK returns; any failure has already been reported through stepFailure
	 * inside that call.
	 */
	@Override
	public void refreshScreen()
	{
		String successStr = "Retrieving 'Auto Equipping' data.";
		slatContainer.newComment(successStr, successStr);
		refreshButtonArea.setEnabled(true);

		isSendRtrvAutoequipAllOK();

		successStr = "Succeeded refreshing 'Auto-Equipping' data.";
		slatContainer.newLineComment(successStr,successStr);

		slatContainer.setCursor(Cursor.getDefaultCursor());
	}//refreshScreen

	/**
	 * The getters create each button lazily, so repeated calls add the same five instances in this
	 * order, followed by the refresh area.
	 */
	@Override
	public void refreshButtons()
	{
		slatContainer.addButton(getApplyButton());
		slatContainer.addButton(getSelectAllButton());
		slatContainer.addButton(getDeselectAllButton());
		slatContainer.addButton(getCancelButton());
		slatContainer.addButton(getConfirmButton());
		slatContainer.addRefreshArea(refreshButtonArea);
	}//refreshButtons

	@Override
	public void closeDialogs()
	{
	}//closeDialogs

	/**
	 * The order matters: containers before getInstructionText, tl1Session before getNEType,
	 * GRID_COLUMN_NUM and checkBoxIndices before getMainPanelContent builds the boxes and before
	 * AutoequipData sizes its arrays, and refreshScreen last because it writes into both.
	 */
	@Override
	public void initializeStep(CraftContainer aCraftContainer, SlatContainer aSlatContainer)
	{
		craftContainer = aCraftContainer;
		slatContainer = aSlatContainer;
		stepCommon = (StepCommonOmeOcp) slatContainer.getStepCommon();

		// Built only once per instance; later calls reuse the stored HTML.
		if (instructionText == null)
		{
			getInstructionText();
		}

		// Initialize the refresh panel
		refreshButtonArea = new JRefreshPanel();
                refreshButtonArea.addActionListener(refreshPanelListener);
                refreshButtonArea.setEnabled(true);

		// Get TL1 session
		tl1Session = craftContainer.getTL1Session();

		//1. Create a basic JPanel
		//2. Add the content to the JPanel

		//1. Create a basic JPanel
		setVisible(true);
		setLayout(new BorderLayout());

		// The NE type chooses both the slot list and the array size, and every listed slot number
		// must be below that size because checkboxes are indexed by slot; for example "32-SLOT"
		// gives 63 entries, so slots 0 to 62 can be held.
		String neType = stepCommon.getNEType(tl1Session);

		//Checkboxes
		if ("32-SLOT".equals(neType))
		{
			GRID_COLUMN_NUM = 63;
			checkBoxIndices = ConstantsI.DD_AUTO_EQUIP_SLOT_ARRAY;
			checkBoxes = new JCheckBox[GRID_COLUMN_NUM];
		}
		else if ("14-SLOT".equals(neType))
		{
			GRID_COLUMN_NUM = 91;
			checkBoxIndices = ConstantsI.SD_AUTO_EQUIP_SLOT_ARRAY;
			checkBoxes = new JCheckBox[GRID_COLUMN_NUM];
		}
		else if ("7-SLOT".equals(neType))
		{
			// 7-SLOT and 2-SLOT shelves split on isType2Shelf; both type-2 variants use size 91
			// with their own slot list.
			if (stepCommon.isType2Shelf(tl1Session))
			{
				GRID_COLUMN_NUM = 91;
				checkBoxIndices = ConstantsI.COMPACT_SLOT_Type_2_ARRAY;
			}
			else
			{
				GRID_COLUMN_NUM = 87;
				checkBoxIndices = ConstantsI.COMPACT_AUTO_EQUIP_SLOT_ARRAY;
			}
			checkBoxes = new JCheckBox[GRID_COLUMN_NUM];
		}
		else if ("2-SLOT".equals(neType))
		{
			if (stepCommon.isType2Shelf(tl1Session))
			{
				GRID_COLUMN_NUM = 91;
				checkBoxIndices = ConstantsI.TWOSLOT_SLOT_Type_2_ARRAY;
			}
			else
			{
				GRID_COLUMN_NUM = 28;
				checkBoxIndices = ConstantsI.TWOSLOT_AUTO_EQUIP_SLOT_ARRAY;
			}
			checkBoxes = new JCheckBox[GRID_COLUMN_NUM];
		}
		else if ("6500-7".equals(neType) )
		{
			GRID_COLUMN_NUM = 87;
			checkBoxIndices = ConstantsI.SHELF_6500_7_PKT_OPT_AUTO_EQUIP_SLOT_ARRAY;
			checkBoxes = new JCheckBox[GRID_COLUMN_NUM];
		}
		else if("12-SLOT".equals(neType))
		{
			 // Both 12-SLOT branches use size 79; only the slot list differs.
			 if(stepCommon.isT12Photonoic(tl1Session))
			 {
				GRID_COLUMN_NUM = 79;
				checkBoxIndices = ConstantsI.SHELF_6500__T12_PHOTONIC_AUTO_EQUIP_SLOT_ARRAY;
			 }
			 else
			 {
					GRID_COLUMN_NUM = 79;
					checkBoxIndices = ConstantsI.SHELF_6500_HD_AUTO_EQUIP_SLOT_ARRAY;
			 }
			 checkBoxes = new JCheckBox[GRID_COLUMN_NUM];

		 }
		 else if ("24-SLOT".equals(neType))
		 {
			 GRID_COLUMN_NUM = 79;
			 checkBoxIndices = ConstantsI.SHELF_6500_T24_AUTO_EQUIP_SLOT_ARRAY;
			 checkBoxes = new JCheckBox[GRID_COLUMN_NUM];
		 }
		 else
		 {
			// Any other type throws before content is added or autoequipData is created, so the
			// panel stays empty and refreshScreen is never reached.
			throw new IllegalArgumentException("NE not supportred by SLAT");
		 }

		//2. Add the content to the JPanel
		add(getMainPanelContent(), BorderLayout.CENTER);

		autoequipData = new AutoequipData();

		refreshScreen();
	}//initializeStep

	/**
	 * Create the panel to store the Instructions and all checkboxes
	 * @return autoEquippingApp
	 */
	/*
	==============================
	INSTRUCTION (always visible)
	(description HTML pane)
	==============================
	CHECK BOXES
	==============================
	*/
	private JPanel getMainPanelContent()
	{
		// Builds a new panel on each call; getCheckBoxesPanel puts new JCheckBox objects into
		// checkBoxes, so calling this again replaces the boxes the button handlers read.
		autoEquippingApp = new JPanel();
		autoEquippingApp.setLayout(new ParagraphLayout());

		autoEquippingApp.add(getInstructionPane(), ParagraphLayout.NEW_PARAGRAPH);

		//Create Auto Equipping JPanel
		autoEquippingApp.add(getCheckBoxesPanel(), ParagraphLayout.NEW_PARAGRAPH);

		autoEquippingApp.add(new JLabel(""), ParagraphLayout.NEW_PARAGRAPH);

		return autoEquippingApp;
	}

	/**
	 * Returns nothing; it stores the finished HTML in instructionText for getInstructionPane.
	 */
	private void getInstructionText()
	{
		final StringBuffer instrTextBuffer = new StringBuffer()
			.append("<html>" )
			.append(slatContainer.getHTMLStyle())
			.append("<body>" )
			.append("<ul style=\"margin-top:0.0pt; margin-bottom:0.0pt\">")
			.append("<li>Click on \"Select All\" or \"Deselect All\" to ")
			.append("enable/disable auto-equipping for all slots.</li>")
			.append("<li>Select individual check boxes to enable/disable ")
			.append("auto-equipping for individual slots.</li>")
			.append("<li>Click on Apply when finished.</li>")
			.append("</ul>")
			.append("</body>" )
			.append("</html>");
		instructionText = (new String(instrTextBuffer.toString()));
	}//getInstructionText

	private JEditorPane getInstructionPane()
	{
		// Read-only and given the container's background so the HTML list reads as plain
		// instructions rather than an input field.
		JEditorPane editorPane  = new JEditorPane("text/html", instructionText);
		editorPane.setBackground(slatContainer.getBackground());
		editorPane.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		editorPane.setEditable(false);

		editorPane.setMinimumSize(new Dimension(400, 50));
		editorPane.setPreferredSize(new Dimension(450, 80));
		editorPane.setMaximumSize(new Dimension(500, 110));

		return editorPane;
	}

	//return the overall panel containing all checkboxes and labels
	private JPanel getCheckBoxesPanel()
	{
		JPanel checkBoxesContainer = new JPanel();

		checkBoxesContainer.setLayout(new BorderLayout());
		checkBoxesContainer.setMinimumSize(new Dimension(400, 120));
		checkBoxesContainer.setPreferredSize(new Dimension(443, 180));
		checkBoxesContainer.setMaximumSize(new Dimension(500, 240));

		JPanel checkBoxesPanel = new JPanel();

		checkBoxesPanel.setLayout(new GridBagLayout());
		GridBagConstraints autoEqConstraints = new GridBagConstraints();

		int gridX = 0;
		int gridY = 0;
		// Each row starts with a label column at gridx 0, followed by checkboxes at gridx 1 to 15.
		// Trace: the first slot puts the label at (0,0) and its box at (1,0); the fifteenth box
		// lands at gridx 15, leaving gridX at 16, so the sixteenth slot starts row 1 with a new
		// label at (0,1) and its box at (1,1).
		for (int colNum : checkBoxIndices)
		{
			// gridX is 0 only on the first pass, because every later reset to 0 is followed at
			// once by an increment.
			if (gridX == 0 || gridX >= 16)
			{
				if (gridX == 0)
				{
					gridY = 0;
				}
				else
				{
					gridY++;
				}

				gridX = 0;
				autoEqConstraints.gridx = gridX;
				autoEqConstraints.gridy = gridY;
				checkBoxesPanel.add(createLabelJPanel(), autoEqConstraints);
				gridX++;
			}

			autoEqConstraints.gridx = gridX;
			autoEqConstraints.gridy = gridY;
			autoEqConstraints.anchor = GridBagConstraints.CENTER;
			gridX++;

			checkBoxesPanel.add(createCheckBox(colNum), autoEqConstraints);
		}//for

		checkBoxesContainer.add(checkBoxesPanel, BorderLayout.WEST);
		return checkBoxesContainer;
	}  //getCheckBoxesPanel

	//Create a column, containing labels for the checkbox
	private JPanel createLabelJPanel()
	{      JPanel panel = new JPanel();
		// Stacks "Enabled:" over "Slot#:", right-aligned, so they line up with each checkbox's box
		// and with the slot number drawn beneath it.
		panel.setLayout(new GridBagLayout());

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.LINE_END;

		panel.add(createLabel(0),gridBagConstraints);
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		panel.add(createLabel(1),gridBagConstraints);
		return panel;
	}//createLabelJPanel

	//create label to be added to panel
	private JLabel createLabel(int index)
	{

		JLabel aLabel = new JLabel(checkBoxTitles[index]);
		return aLabel;
	}

	//create Checkbox to be added to panel
	private JCheckBox createCheckBox(int slotNum)
	{      checkBoxes[slotNum] = new JCheckBox();
		// The slot number is shown centred below the box; slotNum must be below GRID_COLUMN_NUM,
		// or the array write throws ArrayIndexOutOfBoundsException.
		checkBoxes[slotNum].setText(""+slotNum);
		checkBoxes[slotNum].setHorizontalTextPosition(SwingConstants.CENTER);
		checkBoxes[slotNum].setVerticalTextPosition(SwingConstants.BOTTOM);
		return checkBoxes[slotNum];
	}

	/**
	 * Like the other button getters, creates the button once and wires its listener; later calls
	 * return the same instance, so the listener is never added twice.
	 */
	private JButton getApplyButton()
	{
		if (applyButton == null)
		{
			applyButton = new JButton();
			applyButton.setEnabled(true);
			applyButton.setText("Apply");
			applyButton.setName("ApplyButton");
			applyButton.setBounds(15, 180, 110, 20);
			applyButton.addActionListener(applyButtonListener);
		}
		return applyButton;
	}//getApplyButton

	private JButton getConfirmButton()
	{
		if (confirmButton == null)
		{
			confirmButton = new JButton();
			confirmButton.setEnabled(true);
			confirmButton.setText("Confirm Completion");
			confirmButton.setName("ConfirmButton");
			confirmButton.setBounds(15, 180, 110, 20);
			confirmButton.addActionListener(confirmButtonListener);
		}
		return confirmButton;
	}//getConfirmButton

	private JButton getSelectAllButton()
	{
		if (selectAllButton == null)
		{
			selectAllButton = new JButton();
			selectAllButton.setEnabled(true);
			selectAllButton.setText("Select All");
			selectAllButton.setName("SelectAllButton");
			selectAllButton.setBounds(15, 180, 110, 20);
			selectAllButton.addActionListener(selectAllButtonListener);
		}
		return selectAllButton;
	}//getSelectAllButton

	private JButton getDeselectAllButton()
	{
		if (deselectAllButton == null)
		{
			deselectAllButton = new JButton();
			deselectAllButton.setEnabled(true);
			deselectAllButton.setText("Deselect All");
			deselectAllButton.setName("DeselctAllButton");
			deselectAllButton.setBounds(15, 180, 110, 20);
			deselectAllButton.addActionListener(deselectAllButtonListener);
		}
		return deselectAllButton;
	}//getDeselectAllButton

	private JButton getCancelButton()
	{
		if (cancelButton == null)
		{
			cancelButton = new JButton();
			cancelButton.setEnabled(true);
			cancelButton.setText("Cancel");
			cancelButton.setName("CancelButton");
			cancelButton.setBounds(15, 180, 110, 20);
			cancelButton.addActionListener(cancelButtonListener);
		}
		return cancelButton;
	}//getCancelButton

	/**
	 * For each listed slot, compares the box with the cached NE mode and acts only on differences;
	 * for example a ticked box with cached "DISABLED" sends ED with "ENABLED", then a per-slot
	 * RTRV checks the NE now matches. stepSuccess is reported only if every ED completed; the
	 * per-slot verify result does not affect isSuccess.
	 */
	private void processApplyButton()
	{
		boolean isSuccess = true;
		slatContainer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		for (int slotNum : checkBoxIndices)
		{
			String mode = (checkBoxes[slotNum].isSelected())
				? "ENABLED"
						: "DISABLED";

			// Null when the slot was absent from the last shelf-wide retrieve; mode never equals
			// null, so such a slot is always sent.
			String neMode = autoequipData.getMode(slotNum);

			if (!mode.equals(neMode))
			{
				if (isSendEdAutoequipOK(slotNum))
				{
					isSendRtrvAutoequipOK(slotNum);
				}
				else
				{
					isSuccess = false;
				}
			}
		}//for
		// Reloads boxes and cache, so a later Cancel or Apply compares against the NE state after
		// these edits.
		isSendRtrvAutoequipAllOK();
		slatContainer.setCursor(Cursor.getDefaultCursor());
		if (isSuccess)
		{
			slatContainer.stepSuccess("Auto-equipping provisioning completed successfully.");
		}
	}//processApplyButton

	/**
	 * Reports success to the container without any TL1 traffic.
	 */
	private void processConfirmButton()
	{
		slatContainer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		slatContainer.stepSuccess("Confirming Auto-equipping completed successfully.");

			slatContainer.setCursor(Cursor.getDefaultCursor());
		}//processConfirmButton

		/**
		 * Only ticks the boxes; nothing reaches the NE until Apply.
		 */
		private void processSelectAllButton()
		{
			for (int slotNum : checkBoxIndices)
			{
				if (checkBoxes[slotNum] != null)
				{
					checkBoxes[slotNum].setSelected(true);
				}
			}
		}//processSelectAllButton

		private void processDeselectAllButton()
		{
			for (int slotNum : checkBoxIndices)
			{
				if (checkBoxes[slotNum] != null)
				{
					checkBoxes[slotNum].setSelected(false);
				}
			}
		}//processDeselectAllButton

		/**
		 * Reverts boxes to the cached NE modes; a slot whose cached mode is null or "" becomes
		 * unchecked.
		 */
		private void processCancelButton()
		{
			for (int slotNum : checkBoxIndices)
			{
				boolean isEnabled =
					"ENABLED".equals(autoequipData.getMode(slotNum));

				if (checkBoxes[slotNum] != null)
				{
					checkBoxes[slotNum].setSelected(isEnabled);
				}
			}
		}//processCancelButton

		// Process clicking of the refresh button
		private void processRefreshButton()
		{
			// Same retrieve as refreshScreen, but the opening message uses newLineComment and the
			// refresh area is re-enabled afterwards.
			final String successStr = "Retrieving 'Auto Equipping' data.";
			slatContainer.newLineComment(successStr,successStr);

			isSendRtrvAutoequipAllOK();

			final String successStr2 = "Succeeded refreshing 'Auto-Equipping' data.";
			slatContainer.newLineComment(successStr2,successStr2);
			refreshButtonArea.setEnabled(true);
		}//processRefreshButton

		/**
		 * Parses the text after the last '-' as the slot; for example "SLOT-1-5" gives 5. A number
		 * at or above GRID_COLUMN_NUM maps to 0 so indexing stays in range, and a non-numeric
		 * suffix throws NumberFormatException.
		 */
		private int getSlotNum(String aidStr)
		{
			int lastMinusIdx = aidStr.lastIndexOf("-");
			String slotStr = new String(aidStr.substring(lastMinusIdx + 1));
			int slotNum = Integer.parseInt(slotStr);

			if (slotNum < GRID_COLUMN_NUM)
			{
				return slotNum;
			} else
			{
				return 0;
			}
		}//getSlotNum

		/**
		 * Builds the AID "SLOT-<shelf>-<slot>", for example "SLOT-1-5" for shelf 1 slot 5, and
		 * sends the box's current mode. Returns true only on a COMPLD reply; a non-COMPLD reply or
		 * a timeout is reported through stepFailure and returns false.
		 */
		private boolean isSendEdAutoequipOK(int slotNum)
		{
			boolean rc = false;
			ED_AUTOEQUIP edAutoequipCmd = new ED_AUTOEQUIP();

			int shelfId = craftContainer.craft.getSelectedShelfNumber();
			String aidStr = "SLOT-" + shelfId + "-" + slotNum;
			String modeStr = (checkBoxes[slotNum].isSelected())
				? "ENABLED"
						: "DISABLED";

			String modeText = (checkBoxes[slotNum].isSelected())
				? "enable"
						: "disable";

			edAutoequipCmd.sendData[1] = aidStr;
			edAutoequipCmd.sendData[2] = modeStr;

			if (tl1Session.sendTL1Command(edAutoequipCmd) != null)
			{
				if (!edAutoequipCmd.getLastStatus().equals("COMPLD"))
				{
					// failed
					String statusStr = "Failed to  " + modeText + " auto-equipping for slot " + slotNum;
					String infoAreaStr = statusStr + " - " + edAutoequipCmd.getLastComment();
					slatContainer.stepFailure(infoAreaStr, statusStr);
				}
				else
				{
					// successful
					rc = true;
				}
			}//timeout
			else
			{
				String errorStr = "Timed out while setting auto-equipping data for slot "
					+ slotNum;
				slatContainer.stepFailure(errorStr, errorStr);
			}
			return rc;
		}//isSendEdAutoequipOK

		/**
		 * Reads only the first payload row and checks the NE's mode against the checkbox; it
		 * leaves the cache unchanged, since the shelf-wide retrieve that follows in Apply reloads
		 * it. An empty payload returns false with no message.
		 */
		private boolean processRtrvAutoequip(RTRV_AUTOEQUIP rtrvAutoequipCmd)
		{
			if (rtrvAutoequipCmd.getPayloadLineCount() == 0) return false;

			String aidStr = rtrvAutoequipCmd.getDataAt(0,0).toString();
			String modeStr = rtrvAutoequipCmd.getDataAt(0,1).toString();
			int slotNum = getSlotNum(aidStr);
			String boxMode = (checkBoxes[slotNum].isSelected())
				? "ENABLED"
						: "DISABLED";

			if (!boxMode.equals(modeStr))
			{
				String statusStr = new String("Incorrect auto-equipping data saved for slot " + slotNum);
				String infoAreaStr = new String(statusStr + " - " + rtrvAutoequipCmd.getLastComment());
				slatContainer.stepFailure(infoAreaStr, statusStr);
				return false;
			}
			else
			{
				String successStr = "Auto-equipping " + modeStr.toLowerCase() + " for slot " + slotNum;
				slatContainer.newLineComment(successStr, successStr);
			}
			return true;

		}//processRtrvAutoequip

		/**
		 * Single-slot counterpart of isSendRtrvAutoequipAllOK, using the same
		 * "SLOT-<shelf>-<slot>" AID as the edit; its result comes from processRtrvAutoequip on a
		 * COMPLD reply.
		 */
		private boolean isSendRtrvAutoequipOK(int slotNum)
		{
			boolean rc = false;
			RTRV_AUTOEQUIP rtrvAutoequipCmd = new RTRV_AUTOEQUIP();

			int shelfId = craftContainer.craft.getSelectedShelfNumber();

			String aidStr = "SLOT-" + shelfId + "-" + slotNum;
			rtrvAutoequipCmd.sendData[1] = aidStr;

			if (tl1Session.sendTL1Command(rtrvAutoequipCmd) != null)
			{
				if (!rtrvAutoequipCmd.getLastStatus().equals("COMPLD"))
				{
					// failed
					String statusStr = "Failed to retrieve auto-equipping data for slot "
						+ slotNum;
					String infoAreaStr = statusStr
						+ " - " + rtrvAutoequipCmd.getLastComment();
					slatContainer.stepFailure(infoAreaStr, statusStr);
					return false;
				}
				else
				{
					// successful
					rc = processRtrvAutoequip(rtrvAutoequipCmd);
				}
			}//timeout
			else
			{
				String errorStr = "Timed out while retrieving auto-equipping data for slot "
					+ slotNum;
				slatContainer.stepFailure(errorStr, errorStr);
			}
			return rc;
		}//isSendRtrvAutoequipOK

		/**
		 * Each ENABLED or DISABLED row sets the box and the cache only when that slot has a box;
		 * rows for other slots are skipped. An empty payload returns false and leaves every box as
		 * it was.
		 */
		private boolean processRtrvAutoequipAll(RTRV_AUTOEQUIP rtrvAutoequipCmd)
		{

			int numOfLines = 0;
			if ((numOfLines = rtrvAutoequipCmd.getPayloadLineCount()) == 0) return false;

			for (int idx = 0; idx < numOfLines; idx++)
			{
				String aidStr = rtrvAutoequipCmd.getDataAt(idx, 0).toString();
				String modeStr = rtrvAutoequipCmd.getDataAt(idx, 1).toString();
				int slotNum = getSlotNum(aidStr);
				if (modeStr.equals("ENABLED"))
				{
					if (checkBoxes[slotNum] != null)
					{
						checkBoxes[slotNum].setSelected(true);
						autoequipData.setDataForSlot(aidStr, modeStr, slotNum);
					}
				} else if (modeStr.equals("DISABLED"))
				{
					if (checkBoxes[slotNum] != null)
					{
						checkBoxes[slotNum].setSelected(false);
						autoequipData.setDataForSlot(aidStr, modeStr, slotNum);
					}
				} else
				{
					// Any other mode is logged, cached as "", and stops the loop at once, so later
					// rows stay unread and the refresh time is not stamped.
					String errorStr = "Unexpected auto-equipping mode [" +
						modeStr + "] for slot " + slotNum;
					slatContainer.newLineComment(errorStr, errorStr);
					autoequipData.setDataForSlot(aidStr, "", slotNum);
					return false;
				}
			}

			// Update the refresh panel with time and date
			slatContainer.setLastRefreshTime(rtrvAutoequipCmd, refreshButtonArea);

			return true;

		}//processRtrvAutoequipAll

		/**
		 * Reads every slot of the shelf in one command using the AID "SHELF-<shelf>-ALL", for
		 * example "SHELF-1-ALL", then hands the reply to processRtrvAutoequipAll.
		 */
		private boolean isSendRtrvAutoequipAllOK()
		{
			boolean rc = false;

			RTRV_AUTOEQUIP rtrvAutoequipCmd = new RTRV_AUTOEQUIP();

			int shelfId = craftContainer.craft.getSelectedShelfNumber();
			String aidStr = "SHELF-" + shelfId + "-ALL";
			rtrvAutoequipCmd.sendData[1] = aidStr;

			if (tl1Session.sendTL1Command(rtrvAutoequipCmd) != null)
			{
				if (!rtrvAutoequipCmd.getLastStatus().equals("COMPLD"))
				{
					// failed
					String statusStr = "Failed to retrieve auto-equipping data ";
					String infoAreaStr = statusStr + " - " + rtrvAutoequipCmd.getLastComment();
					slatContainer.stepFailure(infoAreaStr, statusStr);

					return false;
				}
				else
				{
					// successful
					rc = processRtrvAutoequipAll(rtrvAutoequipCmd);
				}
			}//timeout
			else
			{
				String errorStr = "Timed out while retrieving auto-equipping data.";
				slatContainer.stepFailure(errorStr, errorStr);
			}
			return rc;
		}//isSendRtrvAutoequipAllOK

		/**
		 * Parallel arrays indexed by slot number and sized from GRID_COLUMN_NUM when constructed,
		 * so an instance must be created after initializeStep sets that size; slots with no
		 * retrieved data read as null.
		 */
		class AutoequipData
		{
			String [] aidArr = new String[GRID_COLUMN_NUM];
			String [] modeArr = new String[GRID_COLUMN_NUM];

			AutoequipData()
			{
				// Only the listed slots are set, and to null, which is the value the new arrays
				// already hold.
				for (int idx : checkBoxIndices)
				{
					aidArr [idx] = null;
					modeArr [idx] = null;
				}
			}

			/**
			 * Stores new String copies of aid and mode; slotNum must be below the array size fixed
			 * at construction.
			 */
			void setDataForSlot(String aid, String mode, int slotNum)
			{
				aidArr[slotNum] = new String(aid);
				modeArr[slotNum] = new String(mode);
			}

			void setAid(String aid, int slotNum)
			{
				aidArr[slotNum] = new String(aid);
			}

			void setMode(String mode, int slotNum)
			{
				modeArr[slotNum] = new String(mode);
			}

			String getAid(int slotNum)
			{
				return aidArr[slotNum];
			}

			String getMode(int slotNum)
			{
				return modeArr[slotNum];
			}
		}//class AutoequipData

}//class AutoEquipping
