/*
 * Dialog for adding a member-table entry, with an aid widget plus end and start IP fields. It is
 * assembled once through assembleDialog. Before each showing, getData prefills the start IP from
 * the drawer's selected table row and records it as the baseline. Each key release revalidates
 * both IP fields and enables OK only when both pass. OK fires the MembertableEntAction. Success
 * makes the drawer refresh its table; failure revalidates.
 */
package craft.ome.ocp.app.slat.commissioningTool.gneConfig.draw;

import craft.base.app.slat.fwk.GenericDialog;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.AidDef;
import craft.base.fwk.tl1.AidWidget;
import craft.base.fwk.tl1.cmds.ENT_ARP_PROXY;
import craft.base.fwk.util.ElementList;
import craft.ome.ocp.app.slat.commissioningTool.gneConfig.proc.MembertableEntAction;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JTextField;

public class MembertableEntDialog extends GenericDialog {
    protected OverGenDraw _drawer;

	//==========================================================================
	// Specialized part.
	//==========================================================================
	
	private MembertableEntAction membertableEntAction;
	private SlatContainer _slatContainer = null;
	final String errorMandatoryParm = ": mandatory parameter not entered";

	public MembertableEntDialog(CraftContainer craftContainer, SlatContainer slatContainer, OverGenDraw drawer) {
		super(craftContainer, slatContainer, "Add ");
		_drawer = drawer;
		_slatContainer = slatContainer;
	}

	/**
	 * Registers the action with GenericDialog and also keeps it for okButton_clicked, so it must
	 * be set before OK can be pressed.
	 */
	public void setAction(MembertableEntAction action) {
		super.setSlatAction(action);
		membertableEntAction = action;
	}
	
    KeyListener keyListener = new KeyAdapter() {
        public void keyReleased(KeyEvent e) {
	        isCheckValidityOK();
	    }
    };  
    
    protected String validate_end_ipaddr() {
		if (end_ipaddr_component == null) {
			return null;
		}
		else {
			// The fourth validateComponent argument is false for the end address and true for the
			// start address.
			return _slatContainer.validateComponent(end_ipaddr_component, "End IP Address", ENT_ARP_PROXY.validateInput_end_ipaddr(end_ipaddr_component.getText()), false);
		}

	}	
	
	protected String validate_ipaddr() {
		if (ipaddr_component == null) {
			return null;
		}
		else {
			return _slatContainer.validateComponent(ipaddr_component, "Start IP Address", ENT_ARP_PROXY.validateInput_ipaddr(ipaddr_component.getText()), true);
		}
	}	
	
	/**
	 * Checks the end address before the start, so when both fail the end address message becomes
	 * the tooltip. A null message clears the tooltip. OK is enabled only when both checks return
	 * null.
	 */
	protected boolean isCheckValidityOK() {
		String errorToolTipText = null;
		String compToolTipText = null;
		
		if ((compToolTipText = validate_end_ipaddr()) != null && errorToolTipText == null) {
			errorToolTipText = compToolTipText;
		}
		
		if ((compToolTipText = validate_ipaddr()) != null && errorToolTipText == null) {
			errorToolTipText = compToolTipText;
		}
		
		boolean isValid = errorToolTipText == null;
        _okButton.setToolTipText(errorToolTipText);
        _okButton.setEnabled(isValid);
		return isValid;
	}	

	String _edt_aid = null;
	AidWidget _aid_component = null;
	
	String _edt_end_ipaddr = null;
	JTextField end_ipaddr_component = null;
	
	String _edt_ipaddr = null;
	JTextField ipaddr_component = null;
	

	public String get_aid_String() {
		String result = _aid_component.toString();
		return result;
	}
	public String get_end_ipaddr() {
		String result = null;
		if ( end_ipaddr_component != null ) {
			result = end_ipaddr_component.getText();
		}
		return result;
	}
	/**
	 * Returns null when the field is not built or its text equals the baseline. Unlike the
	 * drawer's getters, empty text with a null baseline comes back as "", since "".equals(null) is
	 * false.
	 */
	public String get_changed_end_ipaddr() {
		String result = null;
		if ( end_ipaddr_component != null ) {
			result = end_ipaddr_component.getText();
	    	if (result != null && (result.equals(_edt_end_ipaddr))) {
	    		result = null;
	    	}
		}
		return result;
	}
	public String get_ipaddr() {
		String result = null;
		if ( ipaddr_component != null ) {
			result = ipaddr_component.getText();
		}
		return result;
	}
	public String get_changed_ipaddr() {
		String result = null;
		if ( ipaddr_component != null ) {
			result = ipaddr_component.getText();
	    	if (result != null && (result.equals(_edt_ipaddr))) {
	    		result = null;
	    	}
		}
		return result;
	}

	public void add_aid_toDialog() {
		// Uses the first aid definition of the ENT_ARP_PROXY staging block, scoped to this
		// dialog's shelf id.
		AidDef aidDef = ENT_ARP_PROXY.emptyInstance.getCommandInput().getStagingBlock().getAidDef(0);
		_aid_component = new AidWidget(aidDef, super.getShelfId(), true, true, null);
		add_toDialog("Aid", true, null, _aid_component);
		_aid_component.setVisibleBorder();
	}
	
	public void add_end_ipaddr_toDialog() {
		end_ipaddr_component = new JTextField("", 20);
		add_toDialog("End IP Address", false, keyListener, end_ipaddr_component);
	}
	
	public void add_ipaddr_toDialog() {
		ipaddr_component = new JTextField("", 20);	
		add_toDialog("Start IP Address", true, keyListener, ipaddr_component);
	}

	/**
	 * The components must exist before the inner panel is added and the main panel assembled. The
	 * closing validation sets the OK button to match the empty fields.
	 */
	public void assembleDialog() {
		this.genericInit();

		add_aid_toDialog();
		
		add_end_ipaddr_toDialog();
		add_ipaddr_toDialog();

		_innerPanels.add(_defaultInnerPanel);
		assembleMainPanel();
		isCheckValidityOK();
	}
	
	public JPanel getMainPanel() {
		return _mainPanel;
	}
	
	protected void okButton_clicked() {
		edt_pre_Action();
		membertableEntAction.fire();
	}
	
	public void okButtonClicked_failed() {
		edt_post_failed_Action();
		isCheckValidityOK();
	}
	
	/**
	 * Refreshing the drawer re-reads the table, so the newly added entry shows up in the list.
	 */
	public void okButtonClicked_done() {
		edt_post_successful_Action();
		_drawer.refreshButtonClicked();
	}

	/**
	 * Takes the first selected row, or -1 when the selection is null or empty, and reads column 1
	 * of that row as the start IP. Example: with rows [3, 5] selected, it reads the value at (3,
	 * 1). That value also becomes _edt_ipaddr, so get_changed_ipaddr returns null until the user
	 * edits the field.
	 */
	public void getData() {
		ElementList elementList = _drawer.memberTable_elemList;
	
		ArrayList<Integer> selectedRowIndecies = elementList.getSelectedRowIndicies();
		if ( selectedRowIndecies != null && selectedRowIndecies.size() < 1 ) {
			selectedRowIndecies = null;
		}
		int rowIndex = selectedRowIndecies == null ? -1 : selectedRowIndecies.get(0).intValue();
		// set IP Address
		String initString = null;
		if (rowIndex >= 0) {
			int columnIndex = 1;
			Object initObject = elementList.getValueAt(rowIndex, columnIndex);
			initString = initObject == null ? null : initObject.toString();
		}
		_edt_ipaddr = initString;
		if ( this.ipaddr_component != null ) {
			ipaddr_component.setText(Utils.s(initString));
		}

        isCheckValidityOK();
	}
}
