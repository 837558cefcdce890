/*
 * Draws the provisioning step's screen: an HTML instruction pane and an ElementList table whose
 * columns and rows come from the craft table of the refresh action. Add, Edit and Delete buttons
 * each load their dialog with getData and then show it, and Confirm Completion reports the step as
 * done. refreshButtonClicked posts a status comment and fires the refresh action. The action
 * answers through refreshButtonClicked_done or refreshButtonClicked_failed, and both reload the
 * list in edt_post_RefreshAction. setRefreshAction must be called before assemble, and assemble
 * before refreshButtons, because each later step uses what the earlier one set up.
 */
package craft.ome.ocp.app.slat.craftOspfIisisProvisioning.draw;

import craft.base.app.slat.fwk.Drawer;
import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.JRefreshPanel;
import craft.ome.ocp.app.slat.craftOspfIisisProvisioning.proc.OverRefreshAction;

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
	Processor _processor;

  	/**
  	 * Created in assemble; the delete dialog reads the selected row indices from this list through
  	 * its drawer reference.
  	 */
  	protected ElementList craftTable_elemList = null;
	/**
	 * Row indices from the list are passed straight to the craft table. This relies on the list
	 * being filled, in the same order, from that table's getTableDataForElementList.
	 */
	public String get_aid_From_craftTable_at_index(int index) {
		return _refreshAction.get_craftTable().getAidForRowAtIndex(index);
	}

	/**
	 * Re-runs the validity check on each key release for any field it is attached to.
	 */
	KeyListener keyListener = new KeyAdapter() {
		public void keyReleased(KeyEvent e) {
			isCheckValidityOK();
		}
	};

	protected OverRefreshAction _refreshAction;

    protected JButton _crafttableEnt_Button;
    protected CrafttableEntDialog crafttableEntDialog;

    protected JButton _crafttableDlt_Button;
    protected CrafttableDltDialog crafttableDltDialog;

    protected JButton _crafttableEd_Button;
    protected OverCrafttableEdDialog overCrafttableEdDialog;

    JButton _confirmCompletionButton;

	/**
	 * Must be set before assemble and before any refresh, because both dereference it without a
	 * null check.
	 */
	public void setRefreshAction (OverRefreshAction action) {
		_refreshAction = action;
	}

	public GenDraw(CraftContainer craftContainer, SlatContainer slatContainer, Processor processor) 
	{
		super(craftContainer, slatContainer, processor);
		_processor = processor;
	}

	public void assemble(JPanel panel, Container middlePanel, 
		Color backgroundColor, String bodyFontTag)
	{
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));		
		panel.setAlignmentY(Component.TOP_ALIGNMENT);
		genericInit();
		JPanel instructionPanel = null;
		StringBuffer tempStringBuffer = null;

		tempStringBuffer 
			= new StringBuffer()
			.append("")
			.append("")
			.append("    <ul>")
			.append("")
			.append("       <li>This step is optional. The data should be filled only if you require Craft Reach<br>")
			.append("           Through Capability.")
			.append("")
			.append("       </li>")
			.append("")
			.append("       <li>Craft OSPF data can only be provisioned if the Craft IP address does not have<br>")
			.append("           the default value (10.0.0.1).")
			.append("")
			.append("       </li>")
			.append("")
			.append("    </ul>")
			.append("")
			.append("")
			.append("")
			.append("    <br>")
			.append("")
			.append("	");
		instructionPanel 
			= new JPanel();

		instructionPanel.setLayout(new BoxLayout(instructionPanel, BoxLayout.X_AXIS));
		instructionPanel.add 
			(Utils.getInstructionPane
				(backgroundColor, bodyFontTag, tempStringBuffer.toString())); 
		instructionPanel.add(Box.createHorizontalGlue());
	        instructionPanel.setAlignmentY(Component.TOP_ALIGNMENT);
		panel.add(instructionPanel);
	        _defaultInnerPanel = null;
		// Columns come from the craft table; the height starts at 0 and grows to 180 once data
		// arrives in edt_post_RefreshAction.
		craftTable_elemList = new ElementList();
		craftTable_elemList.setColumnNames(_refreshAction.get_craftTable().getColumnNames());
		craftTable_elemList.setTableSize(450, 0);
		panel.add(craftTable_elemList);

		craftTable_elemList.setOnRowSelect(
			new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					// Acts only when at least one row is selected and enables Edit and Delete.
					// Clearing the selection does not disable them again.
					if (craftTable_elemList.getSelected().size() > 0) {
						processTableSelection();
						processTableSelection();
					}   
				}   
			} );		

		// The refresh area is created here, so assemble must run before refreshButtons registers
		// it.
		_refreshButtonArea = new JRefreshPanel();
		_refreshButtonArea.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ev) {
					ev.getActionCommand();
					refreshButtonClicked();
				}
			}
		);

		_refreshButtonArea.setEnabled(true);	
	}

	/**
	 * Uses the lazily created buttons directly, so the getters (called from refreshButtons) must
	 * have run before a row is selected.
	 */
	public void processTableSelection() {
					_crafttableDlt_Button.setEnabled(true);
					_crafttableDlt_Button.setToolTipText(null);
					_crafttableEd_Button.setEnabled(true);
					_crafttableEd_Button.setToolTipText(null);
	}

	/**
	 * Registers the buttons in the order Add, Edit, Delete, Confirm Completion, then the refresh
	 * area. It ends with a refresh so the table is loaded as soon as the step is shown.
	 */
	public void refreshButtons() {
		_slatContainer.addButton(get__crafttableEnt_Button());
		_slatContainer.addButton(get__crafttableEd_Button());
		_slatContainer.addButton(get__crafttableDlt_Button());
		_slatContainer.addButton(getConfirmCompletionButton());
		_slatContainer.addRefreshArea(_refreshButtonArea);
		_slatContainer.clearInfoArea();
		refreshButtonClicked();
	}

    /**
     * Built on the first call only; later calls return the same button, so its listener is
     * attached once.
     */
    public JButton get__crafttableEnt_Button() {
        if (_crafttableEnt_Button == null) {
            JButton tempButton = new JButton();
            tempButton.setText("Add");
            tempButton.setName("_crafttableEnt_Button");
            tempButton.setBounds(15, 180, 110, 20);
            tempButton.addActionListener( new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				CrafttableEnt_clicked();
                }
            });
            _crafttableEnt_Button = tempButton;
        }
        return _crafttableEnt_Button;
    }
    public CrafttableEntDialog get_CrafttableEntDialog() {
		return crafttableEntDialog;
	}
    /**
     * The dialog is assembled when it is handed over, so its fields exist before the first getData
     * call.
     */
    public void set_CrafttableEntDialog(CrafttableEntDialog dialog) {
		dialog.assembleDialog();
		crafttableEntDialog = dialog;
	}

	/**
	 * getData runs before setVisible so the dialog opens showing the current table selection.
	 */
	public void CrafttableEnt_clicked() {
		get_CrafttableEntDialog().getData();
		get_CrafttableEntDialog().setVisible(true);
	}

    public JButton get__crafttableDlt_Button() {
        if (_crafttableDlt_Button == null) {
            JButton tempButton = new JButton();
            tempButton.setText("Delete");
            tempButton.setName("_crafttableDlt_Button");
            tempButton.setBounds(15, 180, 110, 20);
            tempButton.addActionListener( new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				CrafttableDlt_clicked();
                }
            });
            _crafttableDlt_Button = tempButton;
        }
        return _crafttableDlt_Button;
    }
    public CrafttableDltDialog get_CrafttableDltDialog() {
		return crafttableDltDialog;
	}
    public void set_CrafttableDltDialog(CrafttableDltDialog dialog) {
		dialog.assembleDialog();
		crafttableDltDialog = dialog;
	}

	public void CrafttableDlt_clicked() {
		get_CrafttableDltDialog().getData();
		get_CrafttableDltDialog().setVisible(true);
	}

    public JButton get__crafttableEd_Button() {
        if (_crafttableEd_Button == null) {
            JButton tempButton = new JButton();
            tempButton.setText("Edit");
            tempButton.setName("_crafttableEd_Button");
            tempButton.setBounds(15, 180, 110, 20);
            tempButton.addActionListener( new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				CrafttableEd_clicked();
                }
            });
            _crafttableEd_Button = tempButton;
        }
        return _crafttableEd_Button;
    }
    public OverCrafttableEdDialog get_OverCrafttableEdDialog() {
		return overCrafttableEdDialog;
	}
    public void set_OverCrafttableEdDialog(OverCrafttableEdDialog dialog) {
		dialog.assembleDialog();
		overCrafttableEdDialog = dialog;
	}

	public void CrafttableEd_clicked() {
		get_OverCrafttableEdDialog().getData();
		get_OverCrafttableEdDialog().setVisible(true);
	}

	/**
	 * Posts the status comment, runs the pre-refresh hook, and then fires the action. The outcome
	 * arrives later through the _done or _failed callback.
	 */
	protected void refreshButtonClicked() {
		String comment = 
			"\nRetrieving 'Craft OSPF/IISIS Provisioning' Data";
		edt_pre_Action(comment);
		edt_pre_RefreshAction();
		_refreshAction.fire();
	}

	/**
	 * Empty hook, run just before the refresh action fires.
	 */
	protected void edt_pre_RefreshAction() {
	}

	public void refreshButtonClicked_failed(String message) {
		String comment = 
			"\nFailed refreshing the 'Craft OSPF/IISIS Provisioning' data.";
		edt_post_Action(comment);
		edt_post_RefreshAction();
		isCheckValidityOK();
	}

	/**
	 * A null date is replaced with the current time, so the refresh panel always shows a
	 * timestamp.
	 */
	public void refreshButtonClicked_done(Date date) {
		String comment =
			"\nSucceeded refreshing the 'Craft OSPF/IISIS Provisioning' data.";
		edt_post_Action(comment);
		edt_post_RefreshAction();
		_refreshButtonArea.setDate((date == null) ? new Date() : date);
		isCheckValidityOK();
	}

	/**
	 * The list is cleared before it is repopulated, so repeated refreshes do not pile up rows; the
	 * table then gets its 180-pixel display height.
	 */
	protected void edt_post_RefreshAction() {
			ArrayList <ArrayList <Object>> tableData 
			= _refreshAction.get_craftTable().getTableDataForElementList();
		craftTable_elemList.clear();
		craftTable_elemList.populateElementList(tableData, false);
		craftTable_elemList.setTableSize(450, 180);
		_slatContainer.updateUI();
	}

	/**
	 * Has no checks of its own and returns true. The refresh callbacks and the key listener call
	 * it after each change.
	 */
	protected boolean isCheckValidityOK() {
	
		String errorToolTipText = null;
		String compToolTipText = null;
	
		boolean isValid = (errorToolTipText == null);
	        return isValid;
	}  
	public void refreshScreen() {
	}  

	public JButton getConfirmCompletionButton() {
	        if (_confirmCompletionButton == null) {
        	        _confirmCompletionButton = new JButton();
	                _confirmCompletionButton.setText("Confirm Completion");
	                _confirmCompletionButton.setName("_confirmCompletionButton");
	                _confirmCompletionButton.setBounds(15, 180, 110, 20);
	                _confirmCompletionButton.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
                		// Reports success for this step's index, with no check of the table
                		// contents.
                		_slatContainer.stepSuccessWithNewline(
				"'Craft OSPF/IISIS Provisioning' step confirmed.", 
				getStepIndex());
	                        }
        	        });
	        }
        	return _confirmCompletionButton;
	}
}
