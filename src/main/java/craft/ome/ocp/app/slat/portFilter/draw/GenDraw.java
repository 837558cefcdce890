package craft.ome.ocp.app.slat.portFilter.draw;

import craft.base.app.slat.fwk.Drawer;
import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.JRefreshPanel;
import craft.ome.ocp.app.slat.portFilter.proc.OverRefreshAction;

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

	//List of items in porttable. 
	protected ElementList portTable_elemList = null;
	//Returns the AID of the porttable row at the given index
	public String get_aid_From_portTable_at_index(int index) {
		// Needs setRefreshAction to have been called first, or this throws a NullPointerException.
		return _refreshAction.get_portTable().getAidForRowAtIndex(index);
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

	//Add button to show the port table entry dialog
	protected JButton _porttableEnt_Button;

	//Port table entry dialog
	protected OverPorttableEntDialog overPorttableEntDialog;

	//Delete button to show the port table delete dialog
	protected JButton _porttableDlt_Button;

	//Port table delete dialog
	protected OverPorttableDltDialog overPorttableDltDialog;

	//Confirm button
	JButton _confirmCompletionButton;

	/**
	 * Must be called before assemble, which reads the refresh action's port table.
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
		portTable_elemList = new ElementList();
		portTable_elemList.setColumnNames(_refreshAction.get_portTable()
					.getColumnNames());
		portTable_elemList.setTableSize(_defaultTableSizeX,
					_defaultTableSizeY);
		panel.add(portTable_elemList);
		

		// Only a non-empty selection enables Delete; clearing the selection disables it.
		portTable_elemList.setOnRowSelect(new ListSelectionListener() {
			@Override
			public void valueChanged(ListSelectionEvent e) {
				if (portTable_elemList.getSelected().size() > 0) {
					processTableSelection();
				} else {
					get__porttableDlt_Button().setEnabled(false);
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
			_porttableDlt_Button.setEnabled(true);
			_porttableDlt_Button.setToolTipText(null);
		
		return;
	}

	/*
	 * Add any buttons that the card needs to use in the order that they should
	 * appear in the card, using the slatContainers convenience methods.
	 */
	public void refreshButtons() {
		//JRefreshPanel can be used to display date that the table was refreshed.
		_slatContainer.addButton(get__porttableEnt_Button());
		// Buttons appear in the order added: Add, Delete, then Confirm Completion.
		_slatContainer.addButton(get__porttableDlt_Button());
		_slatContainer.addButton(getConfirmCompletionButton());
		_slatContainer.addRefreshArea(_refreshButtonArea);
		
		//clear the info area of any notes or info from the processor.
		_slatContainer.clearInfoArea();
		//start off by calling the default refresh action.
		refreshButtonClicked();
	}

	public JButton get__porttableEnt_Button() {

		// Created once and cached, so repeated refreshButtons calls reuse the same button and
		// listener.
		if (_porttableEnt_Button == null) {
			JButton tempButton;
			tempButton = new JButton();
			tempButton.setText("Add");
			tempButton.setName("_porttableEnt_Button");
			tempButton.setBounds(15, 180, 110, 20);

			tempButton.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					PorttableEnt_clicked();
				}
			});
			_porttableEnt_Button = tempButton;
		}
		return _porttableEnt_Button;
	}

	public OverPorttableEntDialog get_OverPorttableEntDialog() {
		return overPorttableEntDialog;
	}

	public void set_OverPorttableEntDialog(
			OverPorttableEntDialog overPorttableEntDialog) {
		overPorttableEntDialog.assembleDialog();
		this.overPorttableEntDialog = overPorttableEntDialog;
	}

	/**
	 * getData runs before the dialog is shown so its fields reflect the current table state.
	 */
	public void PorttableEnt_clicked() {
		get_OverPorttableEntDialog().getData();
		get_OverPorttableEntDialog().setVisible(true);
	}

	public JButton get__porttableDlt_Button() {

		if (_porttableDlt_Button == null) {
			JButton tempButton;
			tempButton = new JButton();
			tempButton.setText("Delete");
			tempButton.setName("_porttableDlt_Button");
			tempButton.setEnabled(false);
			tempButton.setBounds(15, 180, 110, 20);

			tempButton.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					PorttableDlt_clicked();
				}
			});
			_porttableDlt_Button = tempButton;
		}
		return _porttableDlt_Button;
	}

	public OverPorttableDltDialog get_OverPorttableDltDialog() {
		return overPorttableDltDialog;
	}

	public void set_OverPorttableDltDialog(
			OverPorttableDltDialog overPorttableDltDialog) {
		overPorttableDltDialog.assembleDialog();
		this.overPorttableDltDialog = overPorttableDltDialog;
	}

	/**
	 * The delete dialog reads the first selected row in getData; with no selection its fields keep
	 * their earlier values.
	 */
	public void PorttableDlt_clicked() {
		get_OverPorttableDltDialog().getData();
		get_OverPorttableDltDialog().setVisible(true);
	}

	//Refresh functionality
	protected void refreshButtonClicked() {
		String edtStartInfo = "\nRetrieving 'Port Filtering Provisioning' Data";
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
		String comment = "\nFailed refreshing the 'Port Filtering Provisioning' data.";
		edt_post_Action(comment);
		edt_post_RefreshAction();
		isCheckValidityOK();
	}

	//Method called upon success of refresh action.
	public void refreshButtonClicked_done(Date date) {
		String comment = "\nSucceeded refreshing the 'Port Filtering Provisioning' data.";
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
		// whatever data the port table holds.
		ArrayList<ArrayList<Object>> tableData = _refreshAction.get_portTable()
					.getTableDataForElementList();
		portTable_elemList.clear();
		get__porttableDlt_Button().setEnabled(false);
		portTable_elemList.populateElementList(tableData, false);
		portTable_elemList.setTableSize(450, 180);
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
							"'Port Filtering Provisioning' step confirmed.",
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
