/*
 * Builds the main panel of the 'Proxy ARP GNE' step: start and end IP text fields, DCN access and
 * primary combo boxes, and a member table. The refresh button and refreshButtons both fire the
 * OverRefreshAction, and its outcome comes back through refreshButtonClicked_done or _failed.
 * Either way, edt_post_RefreshAction copies the retrieved access and primary values into the
 * combos and reloads the table rows. The getters return the current field values. The "changed"
 * getters return null when a value still matches its last retrieved baseline. The Add button opens
 * a MembertableEntDialog. setRefreshAction must be called before assemble, because assemble reads
 * the table's column names from the refresh action.
 */
package craft.ome.ocp.app.slat.commissioningTool.gneConfig.draw;

import craft.base.app.slat.fwk.Drawer;
import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.cmds.ENT_ARP_PROXY;
import craft.base.fwk.tl1.cmds.RTRV_GNE;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.JRefreshPanel;
import craft.base.fwk.util.Tl1EnumComboBox;
import craft.ome.ocp.app.slat.commissioningTool.gneConfig.proc.OverRefreshAction;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class GenDraw extends Drawer {
	// Associated processor
	Processor _processor;

	/**
	 * Each _edt_ field is the baseline that the matching get_edt_changed_ getter compares against;
	 * null means no baseline.
	 */
	protected String _edt_ipaddr = null;
	protected JTextField ipaddr_component = null;
	
	protected String _edt_end_ipaddr = null;
	protected JTextField end_ipaddr_component = null;
	
	protected String _edt_access = null;
	protected Tl1EnumComboBox access_component = null;
	
	protected String _edt_primary = null;
	protected Tl1EnumComboBox primary_component = null;
	
	/**
	 * Shows the refresh action's member table; MembertableEntDialog.getData also reads its
	 * selected row from here.
	 */
	protected ElementList memberTable_elemList = null;
	
	public String get_edt_ipaddr() {
		String result = ipaddr_component.getText();
		return result;
	}
	public String get_edt_changed_ipaddr() {
		String result = ipaddr_component.getText();
    	if (result != null && ((result.equalsIgnoreCase("") && _edt_ipaddr == null) || (_edt_ipaddr != null && result.equals(_edt_ipaddr)))) {
    		result = null;
    	}
		return result;
	}
	public String get_edt_end_ipaddr() {
		String result = end_ipaddr_component.getText();
		return result;
	}
	public String get_edt_changed_end_ipaddr() {
		String result = end_ipaddr_component.getText();
		if (result != null && ((result.equalsIgnoreCase("") && _edt_end_ipaddr == null) || (_edt_end_ipaddr != null && result.equals(_edt_end_ipaddr)))) {
			result = null;
		}
		return result;
	}	
	public String get_edt_access() {
		String result = access_component.getSelectedItemAsTl1();
		
		return result;
	};
	/**
	 * Follows the same rule as the IP getters, but compares the TL1 form of the selected enum item
	 * with the last retrieved access value.
	 */
	public String get_edt_changed_access() {
		String result = access_component.getSelectedItemAsTl1();
    	if (result != null && ((result.equalsIgnoreCase("") && _edt_access == null) || (_edt_access != null && result.equals(_edt_access)))) {
    		result = null;
    	}
		return result;
	};
	public String get_edt_primary() {
		String result = primary_component.getSelectedItemAsTl1();
		
		return result;
	};
	public String get_edt_changed_primary() {
		String result = primary_component.getSelectedItemAsTl1();
    	if (result != null && ((result.equalsIgnoreCase("") && _edt_primary == null) || (_edt_primary != null && result.equals(_edt_primary)))) {
    		result = null;
    	}
		return result;
	};
	
	/**
	 * The list rows are filled from this same table's getTableDataForElementList, so a list index
	 * gives the aid of the row shown at that index.
	 */
	public String get_aid_From_memberTable_at_index(int index) {
		return this._refreshAction.get_memberTable().getAidForRowAtIndex(index);
	}

	//==========================================================================
	// Miscellaneous tasks.
	//==========================================================================
	
    KeyListener keyListener = new KeyAdapter() {
        public void keyReleased(KeyEvent e) {
	        isCheckValidityOK();
	    }
    };	
     
	//==========================================================================
	// Refresh action controlled by this drawer.
	//==========================================================================
	
	protected OverRefreshAction _refreshAction;
	
	protected JButton _membertableEnt_Button;
	protected MembertableEntDialog membertableEntDialog;

	/*
	 * Sets the refresh action controlled by this drawer.
	 */
	public void setRefreshAction(OverRefreshAction refreshAction) {
		_refreshAction = refreshAction;
	}
	
	//==========================================================================
	// Utilities.
	//==========================================================================
	
	/*
	 * Instance constructor.
	 */
	public GenDraw(CraftContainer craftContainer, SlatContainer slatContainer, Processor processor) {
		super(craftContainer, slatContainer, processor);
		_processor = processor;
	}

	/* 
	 * Assembles panels and components needed for current step in main container of SLAT Engine.
	 */
	public void assemble(JPanel panel, Container container, Color color, String htmlStyle) {
		JPanel instructionPanel = null;
		StringBuffer tempStringBuffer = null;
		
		// Set layout.
		panel.setLayout(new BoxLayout(panel,BoxLayout.Y_AXIS));
		panel.setAlignmentY(Component.TOP_ALIGNMENT);
		
		this.genericInit();
		
		_defaultInnerPanel = new JPanel(new GridBagLayout());
		
		// Add interrogate parameter components
		add_ipaddr_toDialog();
		add_end_ipaddr_toDialog();
		add_access_toDialog();
		add_primary_toDialog();
		
		//--------------------------------------------------------------
		// Add table with results.
		//--------------------------------------------------------------
		memberTable_elemList = new ElementList();
		memberTable_elemList.setColumnNames(_refreshAction.get_memberTable().getColumnNames());
		
		// The height starts at 0 and becomes 180 once data has arrived in edt_post_RefreshAction.
		memberTable_elemList.setTableSize(450, 0);
		panel.add(memberTable_elemList);
	
		memberTable_elemList.setOnRowSelect(new ListSelectionListener(){
			public void valueChanged(ListSelectionEvent e){
				if(memberTable_elemList.getSelected().size() > 0) {
		        }
			};
		 });
		//--------------------------------------------------------------
		
		_defaultInnerPanel.setAlignmentY(Component.TOP_ALIGNMENT);
		panel.add(_defaultInnerPanel);
		
		// Add refresh button panel
		_refreshButtonArea = new JRefreshPanel();
		_refreshButtonArea.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String command = e.getActionCommand();
				refreshButtonClicked();
			}
		});
		_refreshButtonArea.setEnabled(true);
	}
	
	//==========================================================================
	// Add controls to dialog's panels
	//==========================================================================	

	
	/*
	 * Adds 'ipaddr' component to dialog.
	 */
	public void add_ipaddr_toDialog() {
		ipaddr_component = new JTextField("", 20);	
		add_toDialog("Start IP Address", true, keyListener, ipaddr_component);
	}
	
	/*
	 * Adds 'end_ipaddr' component to dialog.
	 */
	public void add_end_ipaddr_toDialog() {
		end_ipaddr_component = new JTextField("", 20);	 
		add_toDialog("End IP Address", true, keyListener, end_ipaddr_component);
	}
	
	/*
	 * Adds 'access' component to dialog.
	 */
	public void add_access_toDialog() {
		access_component = new Tl1EnumComboBox(((EnumParam) RTRV_GNE.cmdResp.parms[2]).enumerate);	// value is 2 - access
		add_toDialog("DCN access mechanism", false, null, access_component.getComboBox());
	}
	
	/*
	 * Adds 'primary' component to dialog.
	 */
	public void add_primary_toDialog() {
		primary_component = new Tl1EnumComboBox(((EnumParam) RTRV_GNE.cmdResp.parms[4]).enumerate);	// value is 4 - primary
		add_toDialog("Primary", false, null, primary_component.getComboBox());
	}
	
	public void processTableSelection() {
	}
	
	//==========================================================================
	// Define mandatory support functions.
	//==========================================================================
	
	/*
	 * Refreshes buttons needed for current step.
	 **/
	public void refreshButtons() {
		_slatContainer.addButton(get__membertableEnt_Button()); // Plus
		_slatContainer.addButton(getConfirmCompletionButton());
		_slatContainer.addRefreshArea(_refreshButtonArea);
		_slatContainer.clearInfoArea();
		refreshButtonClicked();
	}

	public JButton get__membertableEnt_Button() {
			// Created once and reused, so repeated refreshButtons calls add the same button and
			// listener each time.
			if (_membertableEnt_Button == null) {
				JButton tempButton = new javax.swing.JButton();
				tempButton.setText("Add");
				tempButton.setName("_membertableEnt_Button");
				tempButton.setBounds(15, 180, 110, 20);
				tempButton.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent e) {
						MembertableEnt_clicked();
					}
				});
				_membertableEnt_Button = tempButton;
			}
		return _membertableEnt_Button;
	}
		
	public MembertableEntDialog get_MembertableEntDialog() {
		return membertableEntDialog;
	}

	/**
	 * assembleDialog runs before the dialog is stored, so its fields exist by the time
	 * MembertableEnt_clicked calls getData.
	 */
	public void set_MembertableEntDialog(MembertableEntDialog membertableEntDialog) {
		 membertableEntDialog.assembleDialog();
		 this.membertableEntDialog = membertableEntDialog;
	}
	
	/**
	 * Prefills the dialog from the currently selected table row before showing it.
	 */
	public void MembertableEnt_clicked() {
		get_MembertableEntDialog().getData();
		get_MembertableEntDialog().setVisible(true);
	}
	
	//==========================================================================
	// Main Refresh implementation.
	//==========================================================================
	
	/*
	 * Refresh button on main panel is clicked.
	 *    Updates all components on main panel with retrieved data.
	 */
	protected void refreshButtonClicked() {
		edt_pre_Action("\nRetrieving 'Proxy ARP GNE' Data");
		edt_pre_RefreshAction();
		
		// Fire refresh action.
		_refreshAction.fire();
	}
	
	protected void edt_pre_RefreshAction() {
	}

	/*
	 * Refresh action failed.
	 */
	public void refreshButtonClicked_failed(String message) {
		String comment = "\nFailed refreshing the 'Proxy ARP GNE' data.";
		
		edt_post_Action(comment);
		
		edt_post_RefreshAction();
		
		isCheckValidityOK();
	}

	/*
	 * Refresh action completed successfully.
	 */
	public void refreshButtonClicked_done(Date date) {
		String comment = "\nSucceeded refreshing the 'Proxy ARP GNE' data.";
		
		edt_post_Action(comment);
		
		edt_post_RefreshAction();
		
		// Uses the current time when the action supplies no date.
		_refreshButtonArea.setDate((date == null ? new Date() : date));
		isCheckValidityOK();
	}

	protected void edt_post_RefreshAction() {

		ArrayList<ArrayList<Object>> tableData;

		  // The baseline is stored before the combo is set from the same value, so right after a
		  // refresh get_edt_changed_access sees no change.
		  _edt_access = _refreshAction.get_access();
		  Utils.setComboBox(access_component.getComboBox(), _refreshAction.get_access(), 5);
		  _edt_primary = _refreshAction.get_primary();
		  Utils.setComboBox(primary_component.getComboBox(), _refreshAction.get_primary(), 2);	  

		// Update memberTable table
		tableData = _refreshAction.get_memberTable().getTableDataForElementList();
		// Cleared before repopulating so rows from earlier refreshes do not pile up.
		memberTable_elemList.clear();
		memberTable_elemList.populateElementList(tableData, false);
		memberTable_elemList.setTableSize(450, 180);
		
		// Forces the container to redraw after the combo and table changes.
		_slatContainer.updateUI();
	}

	
	JButton  _confirmCompletionButton;

	public JButton getConfirmCompletionButton() {
		// Built lazily once; clicking it reports this step as succeeded under its own step index.
		if (_confirmCompletionButton == null) {
			_confirmCompletionButton = new javax.swing.JButton();
			_confirmCompletionButton.setText("Confirm Completion");
			_confirmCompletionButton.setName("_confirmCompletionButton");
			_confirmCompletionButton.setBounds(15, 180, 110, 20);
			_confirmCompletionButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					_slatContainer.stepSuccessWithNewline("'Proxy ARP GNE' step confirmed.", getStepIndex());
				}
			});
		}
		return _confirmCompletionButton;
	}
	

	public void refreshScreen() {
	}
	
	/**
	 * Returns null (no error) until the field has been built, so validation can run before
	 * assemble.
	 */
	protected String validate_ipaddr() {
		if (ipaddr_component == null) {
			return null;
		}
		else {
			return _slatContainer.validateComponent(ipaddr_component, "Start IP Address", ENT_ARP_PROXY.validateInput_ipaddr(ipaddr_component.getText()), true);
		}
	}	

	protected String validate_end_ipaddr() {
		if (end_ipaddr_component == null) {
			return null;
		}
		else {
			return _slatContainer.validateComponent(end_ipaddr_component, "End IP Address", ENT_ARP_PROXY.validateInput_end_ipaddr(end_ipaddr_component.getText()), true);
		}
	}
	
	/**
	 * Runs the start and end IP checks in that order and keeps the first non-null message. The
	 * result is true only when both checks return null. Example: a bad start IP plus a bad end IP
	 * returns false, and errorToolTipText keeps the start message. Nothing on the panel is enabled
	 * or disabled from the result here.
	 */
	protected boolean isCheckValidityOK() {
		String errorToolTipText = null;
		String compToolTipText = null;
		
				
		if ((compToolTipText = validate_ipaddr()) != null && errorToolTipText == null) {
			errorToolTipText = compToolTipText;
		}
		
		if ((compToolTipText = validate_end_ipaddr()) != null && errorToolTipText == null) {
			errorToolTipText = compToolTipText;
		}
		
		boolean isValid = errorToolTipText == null;
		return isValid;
	}
}
