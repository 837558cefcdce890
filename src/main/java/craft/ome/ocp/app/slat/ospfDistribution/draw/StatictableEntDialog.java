/*
 * Builds an "Add" dialog for one OSPF static-table entry. It holds an aid widget, three validated
 * text fields (IP address, subnet mask, metric) and two enum combo boxes (metric type, leak list
 * ID). assembleDialog creates and lays out the widgets, and getData then seeds them from the first
 * selected row of the drawer's static table and remembers those values as a baseline. Each key
 * release in a text field re-runs validation, which enables or disables OK. Pressing OK fires the
 * attached OverStatictableEntAction; on success the drawer's table is refreshed, and on failure
 * the OK state is recomputed from the fields.
 */
package craft.ome.ocp.app.slat.ospfDistribution.draw;

import craft.base.app.slat.fwk.GenericDialog;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.AidDef;
import craft.base.fwk.tl1.AidWidget;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.cmds.ENT_OSPF_RDENTRY;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.Tl1EnumComboBox;
import craft.ome.ocp.app.slat.ospfDistribution.proc.OverStatictableEntAction;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JTextField;

@SuppressWarnings("serial")
public class StatictableEntDialog extends GenericDialog {
	/**
	 * Owner of the static table: getData reads its selected row, and okButtonClicked_done asks it
	 * to refresh.
	 */
	protected GenDraw _drawer;
	/**
	 * Set by setAction and fired by okButton_clicked, so setAction must run before OK can be
	 * pressed.
	 */
	private OverStatictableEntAction overStatictableEntAction;
	
	private SlatContainer _slatContainer = null;
	final String errorMandatoryParm = ": mandatory parameter not entered";
	
	public StatictableEntDialog(CraftContainer craftContainer, SlatContainer slatContainer, GenDraw drawer) {
		super(craftContainer, slatContainer, "Add ");
		_drawer = drawer;
		_slatContainer = slatContainer;
	}
	public void setAction(OverStatictableEntAction action) {
		super.setSlatAction(action);
		overStatictableEntAction = action;
	}
	
	/**
	 * Attached only to the three text fields, so changing a combo box or the aid widget never
	 * triggers revalidation.
	 */
	KeyListener keyListener = new KeyAdapter() {
		public void keyReleased(KeyEvent e) {
			//after each character is entered, validate the input, and enable/disable the OK button
			isCheckValidityOK();
		}
	};
	
	/**
	 * Returns null, which counts as valid, while the field has not been built; otherwise it
	 * returns the result of validateComponent for the command's IP address check. The other two
	 * validators follow the same pattern.
	 */
	protected String validate_ipaddr() {
		if (ipaddr_component == null)
			return null;
		return _slatContainer.validateComponent(ipaddr_component, "IP Address", ENT_OSPF_RDENTRY.validateInput_ipaddr(ipaddr_component.getText()), true);
	}
	protected String validate_netmask() {
		if (netmask_component == null)
			return null;
		return _slatContainer.validateComponent(netmask_component, "Subnet Mask", ENT_OSPF_RDENTRY.validateInput_netmask(netmask_component.getText()), true);
	}
	protected String validate_metric() {
		if (metric_component == null)
			return null;
		return _slatContainer.validateComponent(metric_component, "Metric", ENT_OSPF_RDENTRY.validateInput_metric(metric_component.getText()), true);
	}
	/**
	 * Runs all three validators in the order IP address, subnet mask, metric, even after one
	 * fails, and keeps only the first non-null message as the OK tooltip. For example, a bad mask
	 * plus a bad metric leaves the mask message showing. OK is enabled only when all three return
	 * null, and in that case the null tooltip clears any earlier message.
	 */
	protected boolean isCheckValidityOK() {
		String errorToolTipText = null;
		String compToolTipText = null;
		if ((compToolTipText = validate_ipaddr()) != null)
			if (errorToolTipText == null)
				errorToolTipText = compToolTipText;
		if ((compToolTipText = validate_netmask()) != null)
			if (errorToolTipText == null)
				errorToolTipText = compToolTipText;
		if ((compToolTipText = validate_metric()) != null)
			if (errorToolTipText == null)
				errorToolTipText = compToolTipText;
		boolean isValid = (errorToolTipText == null);
		_okButton.setToolTipText(errorToolTipText);
		_okButton.setEnabled(isValid);
		return isValid;
	}
	
	/**
	 * These _edt_ fields hold the values getData loaded from the selected row; the get_changed_
	 * methods compare the current widget values against them.
	 */
	String _edt_aid = null;
	AidWidget _aid_component = null;
	
	String _edt_ipaddr = null;
	JTextField ipaddr_component = null;
	
	String _edt_metrictype = null;
	Tl1EnumComboBox metrictype_component = null;
	
	String _edt_netmask = null;
	JTextField netmask_component = null;
	
	String _edt_leaklistid = null;
	Tl1EnumComboBox leaklistid_component = null;
	
	String _edt_metric = null;
	JTextField metric_component = null;
	
	/**
	 * Precondition: add_aid_toDialog must have run, since _aid_component is used without a null
	 * check. OverStatictableEntAction copies this string into sendData[1] of its command.
	 */
	public String get_aid_String(){
		String result = _aid_component.toString();
		return result;
	}
	
	/**
	 * Returns null only when the field was never added; an empty field gives "".
	 */
	public String get_ipaddr(){
		String result = null;
		if(ipaddr_component != null)
			result = ipaddr_component.getText();
		return result;
	}
	public String get_changed_ipaddr(){
		String result = null;
		if(ipaddr_component != null)
			result = ipaddr_component.getText();
		if (result != null && result.equals(_edt_ipaddr)) {
			result = null; //value is the same - do not modify
		}
		return result;
	}
	public String get_metrictype(){
		String result = null;
		if(metrictype_component != null)
			result = metrictype_component.getSelectedItemAsTl1();
		return result;
	}
	public String get_changed_metrictype(){
		String result = null;
		if(metrictype_component != null)
			result = metrictype_component.getSelectedItemAsTl1();
		if (result != null && result.equals(_edt_metrictype)) {
			result = null; //value is the same - do not modify
		}
		return result;
	}
	public String get_netmask(){
		String result = null;
		if(netmask_component != null)
			result = netmask_component.getText();
		return result;
	}
	public String get_changed_netmask(){
		String result = null;
		if(netmask_component != null)
			result = netmask_component.getText();
		if (result != null && result.equals(_edt_netmask)) {
			result = null; //value is the same - do not modify
		}
		return result;
	}
	public String get_leaklistid(){
		String result = null;
		if(leaklistid_component != null)
			result = leaklistid_component.getSelectedItemAsTl1();
		return result;
	}
	public String get_changed_leaklistid(){
		String result = null;
		if(leaklistid_component != null)
			result = leaklistid_component.getSelectedItemAsTl1();
		if (result != null && result.equals(_edt_leaklistid)) {
			result = null; //value is the same - do not modify
		}
		return result;
	}
	public String get_metric(){
		String result = null;
		if(metric_component != null)
			result = metric_component.getText();
		return result;
	}
	public String get_changed_metric(){
		String result = null;
		if(metric_component != null)
			result = metric_component.getText();
		if (result != null && result.equals(_edt_metric)) {
			result = null; //value is the same - do not modify
		}
		return result;
	}
	
	/**
	 * Takes the aid definition from the command's staging block and builds the widget for the
	 * current shelf.
	 */
	public void add_aid_toDialog() {
		AidDef aidDef = ENT_OSPF_RDENTRY.emptyInstance.getCommandInput().getStagingBlock().getAidDef(0);
		_aid_component = new AidWidget(aidDef, super.getShelfId(), true, true, null);
		//the title is added as a separate label, not on the AidWidget border
		add_toDialog("Aid", true, null, _aid_component);
		_aid_component.setVisibleBorder();
	}
	
	public void add_ipaddr_toDialog() {
		ipaddr_component = new JTextField("", 20);
		add_toDialog("IP Address", true, keyListener, ipaddr_component);
    }
	public void add_metrictype_toDialog() {
		// The choices come from the command's input parameter at index 3, and the leak list box
		// uses index 4. The cast fails with a ClassCastException if that parameter is not an
		// EnumParam.
		metrictype_component = new Tl1EnumComboBox(((EnumParam) ENT_OSPF_RDENTRY.cmdInput.parms[3]).enumerate);
		add_toDialog("Metric Type", true, null, metrictype_component.getComboBox());
	}
	public void add_netmask_toDialog() {
		netmask_component = new JTextField("", 20);
		add_toDialog("Subnet Mask", true, keyListener, netmask_component);
    }
	public void add_leaklistid_toDialog() {
		leaklistid_component = new Tl1EnumComboBox(((EnumParam) ENT_OSPF_RDENTRY.cmdInput.parms[4]).enumerate);
		add_toDialog("Leak List ID", true, null, leaklistid_component.getComboBox());
	}
	public void add_metric_toDialog() {
		metric_component = new JTextField("", 20);
		add_toDialog("Metric", true, keyListener, metric_component);
    }
	
	/**
	 * Order matters: genericInit runs first, then the widgets are created in the order they are
	 * added, then the panels are assembled. Validation runs last because isCheckValidityOK reads
	 * the text fields and sets the OK button.
	 */
	public void assembleDialog() {
		//the super.genericInit will declare all fixed stuff (buttons, actions)
		genericInit();
		
		add_aid_toDialog();
		add_ipaddr_toDialog();
		add_metrictype_toDialog();
		add_netmask_toDialog();
		add_leaklistid_toDialog();
		add_metric_toDialog();
		
		//fill in the inner panels and finish drawing the dialog
		_innerPanels.add(_defaultInnerPanel);
		assembleMainPanel();
		//validate the input
		isCheckValidityOK();
	}

	public JPanel getMainPanel(){
		return _mainPanel;
	}
	@Override
	protected void okButton_clicked() {
		// edt_pre_Action runs before the action fires, and the action reads at least the aid back
		// through get_aid_String.
		edt_pre_Action();
		overStatictableEntAction.fire();
	}
	public void okButtonClicked_failed() {
		// Re-validates so the OK button state and tooltip match the field values left in place
		// after the failed attempt.
		edt_post_failed_Action();
		isCheckValidityOK();
	}
	public void okButtonClicked_done() {
		edt_post_successful_Action();
		// this dialog is independent (not "modal"), so send a refresh to the table
		((GenDraw) _drawer).refreshButtonClicked();
	}
	//initialize the dialog fields from the first selected row of the static table (or clear them if none is selected)
	public void getData() {
		ElementList elementList = ((GenDraw) _drawer ).staticTable_elemList;
		ArrayList selectedRows = elementList.getSelectedRowIndicies();
		// An empty selection list is turned into null, so both cases give row -1, and every field
		// and baseline is then cleared.
		if (selectedRows != null)
	           	if (selectedRows.size() < 1)
	        	   selectedRows = null;

		// Only the first selected row is used, even when several rows are selected.
		int row = (selectedRows == null) ? -1 : ((Integer) selectedRows.get(0)).intValue();
		
		String temp_edt;
		// Columns are read in the order of the table built by RefreshAction: 0 IP address, 1
		// subnet mask, 2 metric, 3 metric type, 4 distribution list. col is advanced by one before
		// each later read.
		int col = 0;
		Object theObj = (row < 0) ? null : elementList.getValueAt(row, col);
		temp_edt = (theObj == null) ? null : theObj.toString();
	    // The baseline is stored even when the component is absent, so get_changed_ comparisons
	    // still have it.
	    _edt_ipaddr = temp_edt;
	    if (ipaddr_component != null)		
	    	ipaddr_component.setText(Utils.s(temp_edt));
	    
		col++;
		theObj = (row < 0) ? null : elementList.getValueAt(row, col);
		temp_edt = (theObj == null) ? null : theObj.toString();
	    _edt_netmask = temp_edt;
	    if (netmask_component != null)		
	    	netmask_component.setText(Utils.s(temp_edt));
	    
		col++;
		theObj = (row < 0) ? null : elementList.getValueAt(row, col);
		temp_edt = (theObj == null) ? null : theObj.toString();
	    _edt_metric = temp_edt;
	    if (metric_component != null)		
	    	metric_component.setText(Utils.s(temp_edt));
		
		col++;
		theObj = (row < 0) ? null : elementList.getValueAt(row, col);
		temp_edt = (theObj == null) ? null : theObj.toString();
	    _edt_metrictype = temp_edt;
	    // The combo boxes are set from the raw table text through Utils.setComboBox rather than
	    // through setText.
	    Utils.setComboBox(metrictype_component, temp_edt, 2);
	    
		col++;
		theObj = (row < 0) ? null : elementList.getValueAt(row, col);
		temp_edt = (theObj == null) ? null : theObj.toString();
	    _edt_leaklistid = temp_edt;
	    Utils.setComboBox(leaklistid_component, temp_edt, 2);
		
		// Re-validates here because setText fires no key events, so keyListener never sees the
		// loaded values.
		isCheckValidityOK();
	}
	
}
