/*
 * Draws the ILAN step: an instruction pane and a table of ILAN entries stacked vertically, plus
 * lazily built Add, Edit, Delete and Confirm Completion buttons that are placed in the slat
 * container. Table data comes from OverRefreshAction. refreshButtonClicked fires it, and the done
 * or failed callbacks reload the table from the action's ILAN table and rerun the validity check.
 * Each of the Add, Edit and Delete buttons first calls its dialog's getData to load the current
 * selection, then shows the dialog. Dialogs are assembled when they are set, so they are built
 * before any click.
 */
package craft.ome.ocp.app.slat.ilan.draw;

import craft.base.app.slat.fwk.Drawer;
import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.JRefreshPanel;
import craft.ome.ocp.app.slat.ilan.proc.OverRefreshAction;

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

public class GenDraw extends Drawer {

	/**
	 * Keeps the same processor that is also passed to the Drawer base.
	 */
	Processor _processor;

	// ILAN Table
	protected ElementList ilanTable_elemList = null;

	/**
	 * Reads the AID from the refresh action's table model, not from the on-screen list. This works
	 * only while the list rows are in the same order as getTableDataForElementList returned them,
	 * which edt_post_RefreshAction keeps.
	 */
	public String get_aid_From_ilanTable_at_index(int index) {
		return _refreshAction.get_ilanTable().getAidForRowAtIndex(index);
	}

	KeyListener keyListener = new KeyAdapter() {
		public void keyReleased(KeyEvent e) {
			isCheckValidityOK();
		}
	};

	/**
	 * Set through setRefreshAction; it must be non-null before assemble, refreshButtonClicked or
	 * get_aid_From_ilanTable_at_index runs.
	 */
	protected OverRefreshAction _refreshAction;

	protected JButton _ilantableDlt_Button;
	protected OverIlantableDltDialog overIlantableDltDialog;

	protected JButton _ilantableEnt_Button;
	protected OverIlantableEntDialog overIlantableEntDialog;

	protected JButton _ilantableEd_Button;
	protected OverIlantableEdDialog overIlantableEdDialog;

	public void setRefreshAction(OverRefreshAction action) {
		_refreshAction = action;
	}

	public GenDraw(CraftContainer craftContainer, SlatContainer slatContainer, Processor processor) {
		super(craftContainer, slatContainer, processor);
		_processor = processor;
	}

	public void assemble(JPanel panel, Container _mainFrame, Color color, String HTML_STYLE) {
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		panel.setAlignmentY(Component.TOP_ALIGNMENT);

		// Runs the base Drawer setup before any component is added to the panel.
		genericInit();
		
		// instruction pane
		JPanel instructionPanel = null;
		{
			StringBuffer tempStringBuffer = null;

			// This HTML fragment is rendered by Utils.getInstructionPane using the colour and
			// style passed to assemble.
			tempStringBuffer = new StringBuffer();
			tempStringBuffer
					.append("    <p> ")
					.append("       <ul style=\"margin-top:0.0pt; margin-bottom:14.0pt\">")
					.append("          <li>Shelf IP address (see Shelf IP Provisioning step) must be defined to carry out this step.</li>")
					.append("          <li>If Single Shelf IP is set to YES in the GNE Configuration step the ILAN port(s) must <br>")
					.append("              be provisioned as unnumbered. If using numbered ILAN ports, the Shelf and COLAN IP addresses<br>")
					.append("\t          can be set to the same value, but must be provisioned manually and Single Shelf IP mode must<br>")
					.append("\t          be set to NO.</li>")
					.append("\t          ")
					.append("\t        <li>User can delete the provisioned ILAN and then can recreate the ILAN's with OSPF by <br> ")
					.append("\t          selecting Routing Protocol as OSPF from tha Add dialog.</li>")
					.append("\t          ")
					.append("\t      ")
					.append("       </ul>").append("    </p>");
			instructionPanel = new JPanel();
			instructionPanel.setLayout(new BoxLayout(instructionPanel, BoxLayout.X_AXIS));
			instructionPanel.add(Utils.getInstructionPane(color, HTML_STYLE, tempStringBuffer.toString()));
			// The glue takes up the extra horizontal space, which keeps the instruction pane
			// pinned to the left.
			instructionPanel.add(Box.createHorizontalGlue());
			instructionPanel.setAlignmentY(Component.TOP_ALIGNMENT);
			panel.add(instructionPanel);
		}

		{
			// ILAN
			_defaultInnerPanel = null;



			// ILAN Table
			{
				ilanTable_elemList = new ElementList();
				// The headers come from the refresh action's table model, so they match the rows
				// that are loaded later.
				ilanTable_elemList.setColumnNames(_refreshAction.get_ilanTable().getColumnNames());// set the Header
				// The height stays 0 until the first successful or failed refresh sets it to 180
				// in edt_post_RefreshAction.
				ilanTable_elemList.setTableSize(450, 0);
				panel.add(ilanTable_elemList);

				ilanTable_elemList.setOnRowSelect(new ListSelectionListener() {

					public void valueChanged(ListSelectionEvent e) {
						// An empty selection, such as when the table is cleared on refresh,
						// disables Edit and Delete.
						if (ilanTable_elemList.getSelected().size() > 0) {
							processTableSelection();
							processTableSelection();
						} else {
							// These getters build the buttons if they do not exist yet, so this
							// branch also works before refreshButtons has run.
							get__ilantableEd_Button().setEnabled(false);
							get__ilantableDlt_Button().setEnabled(false);
						}
					}

				});

				
				
			}

		}


		// The refresh area's own action re-runs refreshButtonClicked, the same path used when the
		// step's buttons are shown.
		_refreshButtonArea = new JRefreshPanel();

		_refreshButtonArea.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				e.getActionCommand();

				refreshButtonClicked();

			}

		});


		_refreshButtonArea.setEnabled(true);
	}
	
	/**
	 * Uses the button fields directly, so the buttons must already have been built through their
	 * getters. OverGenDraw replaces this method with an MD5-aware version.
	 */
	public void processTableSelection() {
		_ilantableDlt_Button.setEnabled(true);
		_ilantableDlt_Button.setToolTipText(null);

		_ilantableEd_Button.setEnabled(true);
		_ilantableEd_Button.setToolTipText(null);
	}
	

	/**
	 * Each call re-adds the same lazily built buttons and then reloads the data, so showing the
	 * step always refreshes the table.
	 */
	public void refreshButtons() {
		// ILAN
		_slatContainer.addButton(this.get__ilantableEnt_Button());

		_slatContainer.addButton(this.get__ilantableEd_Button());

		_slatContainer.addButton(this.get__ilantableDlt_Button());

		_slatContainer.addButton(this.getConfirmCompletionButton());

		// REFRESH
		_slatContainer.addRefreshArea(_refreshButtonArea);

		// Info Area
		_slatContainer.clearInfoArea();

		refreshButtonClicked();
	}

	// ILANTABLE_DLT
	public JButton get__ilantableDlt_Button() {
		// Built once and then reused, so repeated refreshButtons calls never stack duplicate
		// listeners.
		if (_ilantableDlt_Button == null) {
			JButton tempButton = new JButton();
			tempButton.setText("Delete");
			tempButton.setName("_ilantableDlt_Button");
			tempButton.setBounds(15, 180, 110, 20);
			tempButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					IlantableDlt_clicked();
				}
			});
			_ilantableDlt_Button = tempButton;
		}
		return _ilantableDlt_Button;
	}

	public OverIlantableDltDialog get_OverIlantableDltDialog() {
		return overIlantableDltDialog;
	}

	/**
	 * The dialog is assembled before it is stored, so its components exist by the time a click
	 * calls getData.
	 */
	public void set_OverIlantableDltDialog(OverIlantableDltDialog dialog) {
		dialog.assembleDialog();
		overIlantableDltDialog = dialog;
	}

	/**
	 * getData copies the selected row's AID into the dialog before it becomes visible.
	 */
	public void IlantableDlt_clicked() {
		get_OverIlantableDltDialog().getData();
		get_OverIlantableDltDialog().setVisible(true);
	}

	// ILANTABLE_ENT
	public JButton get__ilantableEnt_Button() {
		if (_ilantableEnt_Button == null) {
			JButton tempButton = new JButton();
			tempButton.setText("Add");
			tempButton.setName("_ilantableEnt_Button");
			tempButton.setBounds(15, 180, 110, 20);
			tempButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					IlantableEnt_clicked();
				}
			});
			_ilantableEnt_Button = tempButton;
		}
		return _ilantableEnt_Button;
	}

	public OverIlantableEntDialog get_OverIlantableEntDialog() {
		return overIlantableEntDialog;
	}

	public void set_OverIlantableEntDialog(OverIlantableEntDialog dialog) {
		dialog.assembleDialog();
		overIlantableEntDialog = dialog;
	}

	public void IlantableEnt_clicked() {
		get_OverIlantableEntDialog().getData();
		get_OverIlantableEntDialog().setVisible(true);
	}

	// ILANTABLE_ED
	public JButton get__ilantableEd_Button() {
		if (_ilantableEd_Button == null) {
			JButton tempButton = new JButton();
			tempButton.setText("Edit");
			tempButton.setName("_ilantableEd_Button");
			tempButton.setBounds(15, 180, 110, 20);
			tempButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					IlantableEd_clicked();
				}
			});
			_ilantableEd_Button = tempButton;
		}
		return _ilantableEd_Button;
	}

	public OverIlantableEdDialog get_OverIlantableEdDialog() {
		return overIlantableEdDialog;
	}

	public void set_OverIlantableEdDialog(OverIlantableEdDialog dialog) {
		dialog.assembleDialog();
		overIlantableEdDialog = dialog;
	}

	public void IlantableEd_clicked() {
		get_OverIlantableEdDialog().getData();
		get_OverIlantableEdDialog().setVisible(true);
	}

	

	/**
	 * Logs the retrieval and runs the pre-hook, which is empty here, then fires the action. The
	 * outcome arrives later through refreshButtonClicked_done or refreshButtonClicked_failed.
	 */
	protected void refreshButtonClicked() {
		edt_pre_Action("\nRetrieving 'ILAN Provisioning' Data");
		edt_pre_RefreshAction();
		_refreshAction.fire();
	}

	protected void edt_pre_RefreshAction() {

	}

	/**
	 * On failure the table is still rebuilt from whatever the refresh action currently holds, and
	 * the validity check reruns.
	 */
	public void refreshButtonClicked_failed(String xmlErrorString) {
		String comment = "\nFailed refreshing the 'ILAN Provisioning' data.";
		edt_post_Action(comment);
		edt_post_RefreshAction();
		isCheckValidityOK();
	}

	public void refreshButtonClicked_done(Date refreshDate) {
		String comment = "\nSucceeded refreshing the 'ILAN Provisioning' data.";
		edt_post_Action(comment);
		edt_post_RefreshAction();
		// Falls back to the current time when the action supplies no date.
		_refreshButtonArea.setDate(refreshDate == null ? new Date() : refreshDate);
		isCheckValidityOK();
	}

	protected void edt_post_RefreshAction() {
		// The list is cleared before it is repopulated so that stale rows are dropped. Row indices
		// then line up with the table model again, which get_aid_From_ilanTable_at_index relies
		// on.
		ArrayList<ArrayList<Object>> tableData = _refreshAction.get_ilanTable().getTableDataForElementList();
		ilanTable_elemList.clear();
		ilanTable_elemList.populateElementList(tableData, false);
		// Gives the list its visible height now that rows exist. updateUI then repaints the
		// container with the new content.
		ilanTable_elemList.setTableSize(450, 180);
		_slatContainer.updateUI();
	}



	JButton _confirmCompletionButton;

	public JButton getConfirmCompletionButton() {
		if (_confirmCompletionButton == null) {
			_confirmCompletionButton = new JButton();
			_confirmCompletionButton.setText("Confirm Completion");
			_confirmCompletionButton.setName("_confirmCompletionButton");
			_confirmCompletionButton.setBounds(15, 180, 110, 20);
			_confirmCompletionButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Marks this step successful in the slat container under the drawer's step
					// index.
					_slatContainer.stepSuccessWithNewline("'ILAN Provisioning' step confirmed.", getStepIndex());
				}
			});
		}
		return _confirmCompletionButton;
	}



	public void refreshScreen() {
	
	}

	/**
	 * The base check reports the step as valid. OverGenDraw overrides it with the Add button
	 * limits.
	 */
	protected boolean isCheckValidityOK() {
		String errorToolTipText = null;
		String compToolTipText = null;

		boolean isValid = (errorToolTipText == null);
		return isValid;
	}
}
