package craft.ome.ocp.app.slat.reversePort.draw;

import craft.base.app.slat.fwk.Drawer;
import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.JRefreshPanel;
import craft.ome.ocp.app.slat.reversePort.proc.OverRefreshAction;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This class is a template for creating component drawers.
 *
 */
public class GenDraw extends Drawer {

	//scheduler responsible for running processes concurrently.
	Processor _processor;

	//List of items in revporttable. 
	protected ElementList revportTable_elemList = null;
	//Returns the AID of the revporttable row at the given index
	public String get_aid_From_revportTable_at_index(int index) {
		// Needs setRefreshAction to have been called first, or this throws a NullPointerException.
		return _refreshAction.get_revportTable().getAidForRowAtIndex(index);
	}
	/**
	 * Rechecks validity on every key release so button state follows the typed text.
	 */
	KeyListener keyListener = new KeyAdapter() {
		@Override
		public void keyReleased(KeyEvent e) {
			isCheckValidityOK();
		}
	};

	//Refresh
	protected OverRefreshAction _refreshAction;

	//Add button to show the reverse port table entry dialog
	protected JButton _revporttableEnt_Button;

	//Reverse port table entry dialog
	protected OverRevporttableEntDialog overRevporttableEntDialog;

	//Delete button to show the reverse port table delete dialog
	protected JButton _revporttableDlt_Button;

	//Reverse port table delete dialog
	protected OverRevporttableDltDialog overRevporttableDltDialog;

	//Confirm button
	JButton _confirmCompletionButton;

	/**
	 * Must be called before assemble, which reads the refresh action's reverse port table.
	 */
	public void setRefreshAction(OverRefreshAction refreshAction) {
		_refreshAction = refreshAction;
	}

	//constructor.
	public GenDraw(CraftContainer craftContainer,
			SlatContainer slatContainer, Processor processor) {
		super(craftContainer, slatContainer, processor);
		_processor = processor;
	}

	//assemble the components into the card.
	public void assemble(JPanel panel, Container container, Color color,
			String htmlStyle) {

		//set default table size x and y values (in pixels)
		final int _defaultTableSizeX = 450;
		// A height of zero is only the starting size; it becomes 450 by 180 once a refresh has
		// filled the table.
		final int _defaultTableSizeY = 0;

		//member variables used for creating instruction boxes and labels.
		JPanel instructionPanel = null;
		StringBuffer tempStringBuffer = null;

		//Make sure the panel that we are adding components to has a BoxLayout.
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		panel.setAlignmentY(Component.TOP_ALIGNMENT);
		
		// genericInit runs before any panel is added here; the later null assignment to
		// _defaultInnerPanel replaces whatever it leaves there.
		genericInit();

		//***************************************************************************
		//    Create and add Instructions Panel for the step
		//***************************************************************************
		tempStringBuffer = new StringBuffer();
		// The instruction text holds only spaces and a line break, so the pane is mostly blank
		// spacing.
		tempStringBuffer
				.append("   ").append("   ").append("")
				.append("    <br>").append("")
				.append("").append("").append("").append("").append("")
				.append("").append("").append("");
		instructionPanel = new JPanel();
		instructionPanel.setLayout(new BoxLayout(instructionPanel,
				BoxLayout.X_AXIS));
		instructionPanel.add(Utils.getInstructionPane(color,
				htmlStyle, tempStringBuffer.toString()));
		// The horizontal glue takes any spare width, which keeps the instruction pane at the left.
		instructionPanel.add(Box.createHorizontalGlue());
		instructionPanel.setAlignmentY(Component.TOP_ALIGNMENT);

		//***************************************************************************
		//    Add Instructions panel to Dialog window
		//***************************************************************************
		panel.add(instructionPanel);
		
		// This card uses no default inner panel; the table is added straight to the main panel.
		_defaultInnerPanel = null;

		//***************************************************************************
		//    Create and add a Table to the main panel for the step
		//***************************************************************************
		revportTable_elemList = new ElementList();
		// Column names come from the refresh action's table, so a null _refreshAction throws here.
		revportTable_elemList.setColumnNames(_refreshAction.get_revportTable()
					.getColumnNames());
		revportTable_elemList.setTableSize(_defaultTableSizeX,
					_defaultTableSizeY);
		// The table goes straight under the instruction panel, in the Y-axis BoxLayout set above.
		panel.add(revportTable_elemList);
		

		// Only a non-empty selection enables Delete; clearing the selection disables it.
		revportTable_elemList.setOnRowSelect(new ListSelectionListener() {
			@Override
			public void valueChanged(ListSelectionEvent e) {
				if (revportTable_elemList.getSelected().size() > 0) {
					processTableSelection();
				} else {
					// The getter builds the button if refreshButtons has not done so yet, so
					// clearing a selection never meets a null button.
					get__revporttableDlt_Button().setEnabled(false);
				}
			}
		});

		//***************************************************************************
		//    Create Refresh button panel
		//***************************************************************************
		_refreshButtonArea = new JRefreshPanel();
		_refreshButtonArea.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				String actionName = e.getActionCommand();
				// Every click starts the same retrieval, whatever the action command is.
				refreshButtonClicked();
			}
		});
		// Refresh is enabled at once, and refreshButtons also fires a refresh straight away.
		_refreshButtonArea.setEnabled(true);

		return;
	}


	/**
	 * Called only with at least one row selected, so Delete has a row to act on.
	 */
	public void processTableSelection() {
			// A null tooltip removes any hint text set earlier.
			_revporttableDlt_Button.setEnabled(true);
			_revporttableDlt_Button.setToolTipText(null);
		
		return;
	}

	/*
	 * Add any buttons that the card needs to use in the order that they should
	 * appear in the card, using the slatContainers convenience methods.
	 */
	public void refreshButtons() {
		//JRefreshPanel can be used to display date that the table was refreshed.
		_slatContainer.addButton(get__revporttableEnt_Button());
		// Buttons appear in the order added: Add, Delete, then Confirm Completion.
		_slatContainer.addButton(get__revporttableDlt_Button());
		_slatContainer.addButton(getConfirmCompletionButton());
		// The refresh area is added after the three buttons, and the refresh below fires only once
		// all of them are in place.
		_slatContainer.addRefreshArea(_refreshButtonArea);
		
		//clear the info area of any notes or info from the processor.
		_slatContainer.clearInfoArea();
		//start off by calling the default refresh action.
		refreshButtonClicked();
	}

	public JButton get__revporttableEnt_Button() {

		// Created once and cached, so repeated refreshButtons calls reuse the same button and
		// listener.
		if (_revporttableEnt_Button == null) {
			JButton tempButton;
			tempButton = new JButton();
			tempButton.setText("Add");
			tempButton.setName("_revporttableEnt_Button");
			tempButton.setBounds(15, 180, 110, 20);

			tempButton.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					RevporttableEnt_clicked();
				}
			});
			_revporttableEnt_Button = tempButton;
		}
		return _revporttableEnt_Button;
	}

	public OverRevporttableEntDialog get_OverRevporttableEntDialog() {
		return overRevporttableEntDialog;
	}

	public void set_OverRevporttableEntDialog(
			OverRevporttableEntDialog overRevporttableEntDialog) {
		// assembleDialog runs on the passed dialog before it is stored, so the drawer never holds
		// an unassembled dialog; each call assembles it again.
		overRevporttableEntDialog.assembleDialog();
		this.overRevporttableEntDialog = overRevporttableEntDialog;
	}

	/**
	 * getData runs before the dialog is shown so its fields reflect the current table state.
	 */
	public void RevporttableEnt_clicked() {
		get_OverRevporttableEntDialog().getData();
		get_OverRevporttableEntDialog().setVisible(true);
	}

	public JButton get__revporttableDlt_Button() {

		// A new JButton is enabled, so Delete can be pressed before any row has been selected;
		// only an emptied selection disables it.
		if (_revporttableDlt_Button == null) {
			JButton tempButton;
			tempButton = new JButton();
			tempButton.setText("Delete");
			tempButton.setName("_revporttableDlt_Button");
			tempButton.setBounds(15, 180, 110, 20);

			tempButton.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					RevporttableDlt_clicked();
				}
			});
			_revporttableDlt_Button = tempButton;
		}
		return _revporttableDlt_Button;
	}

	public OverRevporttableDltDialog get_OverRevporttableDltDialog() {
		return overRevporttableDltDialog;
	}

	public void set_OverRevporttableDltDialog(
			OverRevporttableDltDialog overRevporttableDltDialog) {
		overRevporttableDltDialog.assembleDialog();
		this.overRevporttableDltDialog = overRevporttableDltDialog;
	}

	/**
	 * The delete dialog reads the first selected row in getData; with no selection its fields keep
	 * their earlier values.
	 */
	public void RevporttableDlt_clicked() {
		get_OverRevporttableDltDialog().getData();
		get_OverRevporttableDltDialog().setVisible(true);
	}

	//Refresh functionality
	protected void refreshButtonClicked() {
		String edtStartInfo = "\nRetrieving 'Reverse Port NAT Provisioning' Data";
		// edt_pre_Action starts the action, then the hook may add context, and only then is the
		// retrieval fired.
		edt_pre_Action(edtStartInfo);
		edt_pre_RefreshAction();
		// Completion comes back through refreshButtonClicked_done or refreshButtonClicked_failed,
		// which end the action started above.
		_refreshAction.fire();
		return;
	}

	//Override this to add additional context to the "start" edt action.
	protected void edt_pre_RefreshAction() {
	}

	//Method called upon failure of refresh action.
	public void refreshButtonClicked_failed(String message) {
		String comment = "\nFailed refreshing the 'Reverse Port NAT Provisioning' data.";
		// The action is ended before the hook rebuilds the table, the same order as on success.
		edt_post_Action(comment);
		edt_post_RefreshAction();
		isCheckValidityOK();
	}

	//Method called upon success of refresh action.
	public void refreshButtonClicked_done(Date date) {
		String comment = "\nSucceeded refreshing the 'Reverse Port NAT Provisioning' data.";
		// Success ends the action first, then rebuilds the table, then stamps the refresh time.
		edt_post_Action(comment);
		edt_post_RefreshAction();
		// A null date is replaced by the current time so the refresh area always shows a
		// timestamp.
		_refreshButtonArea.setDate((date == null) ? new Date() : date);
		isCheckValidityOK();
		return;
	}

	//Override this to add additional context to the "end" edt action.
	protected void edt_post_RefreshAction() {
		// Runs on both success and failure, so after a failed refresh the table is rebuilt from
		// whatever data the reverse port table holds.
		ArrayList<ArrayList<Object>> tableData = _refreshAction.get_revportTable()
					.getTableDataForElementList();
		// Clearing first makes each refresh replace the rows rather than add to them.
		revportTable_elemList.clear();
		revportTable_elemList.populateElementList(tableData, false);
		revportTable_elemList.setTableSize(450, 180);
		_slatContainer.updateUI();
		return;
	}

	//CONFIRM
	public JButton getConfirmCompletionButton() {
		if (_confirmCompletionButton == null) {
			_confirmCompletionButton = new JButton();
			_confirmCompletionButton.setText("Confirm Completion");
			_confirmCompletionButton.setName("_confirmCompletionButton");
			_confirmCompletionButton.setBounds(15, 180, 110, 20);

			_confirmCompletionButton.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					// Marks the step successful without checking the table contents.
					_slatContainer.stepSuccessWithNewline(
							"'Reverse Port NAT Provisioning' step confirmed.",
							getStepIndex());
				}
			});
		}
		return _confirmCompletionButton;
	}

	//refreshScreen
	public void refreshScreen() {
	}

	//The following methods are of utility to the client. -----------------

	//Validity check; always valid here, subclasses override it to update buttons.
	protected boolean isCheckValidityOK() {
		String errorToolTipText = null;
		String compToolTipText = null;

		boolean isValid = (errorToolTipText == null);
		return isValid;
	}

}
