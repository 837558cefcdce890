/*
 * Builds a form with text fields and enumerated drop-downs whose values feed IP address and OSPFv3
 * circuit commands. It re-validates the whole form on every key release, disabling the OK button
 * and showing the first error as its tooltip. getData fills the fields from the first selected row
 * of the drawer's table and keeps those values as snapshots, so the get_changed_ getters return
 * only edited values. Callers construct the dialog, call setAction, run assembleDialog and then
 * getData. OK runs the pre-action hook and fires the action, whose result comes back through
 * okButtonClicked_done or okButtonClicked_failed.
 */
package craft.ome.ocp.app.slat.ipv6.ipv6ilan.draw;

import craft.base.app.slat.fwk.GenericDialog;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.AidDef;
import craft.base.fwk.tl1.AidWidget;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.cmds.ENT_IPADDRESS;
import craft.base.fwk.tl1.cmds.ENT_OSPFV3_CIRCUIT;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.FilterDocument;
import craft.base.fwk.util.Tl1EnumComboBox;
import craft.ome.ocp.app.slat.ipv6.ipv6ilan.proc.OverIlantableEntAction;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Each form field has four parts: an add_ method that creates its widget, a validate_ method if it
 * is validated, a pair of getters, and an _edt_ snapshot filled by getData.
 */
public class IlantableEntDialog extends GenericDialog {
	/**
	 * Supplies the table rows read in getData and is refreshed after a successful submit.
	 */
	protected OverGenDraw  _drawer;
	private SlatContainer _slatContainer = null;
	final String errorMandatoryParm = ": mandatory parameter not entered";
	/**
	 * Set only through setAction; okButton_clicked dereferences it, so setAction must run before
	 * the user can press OK.
	 */
	private OverIlantableEntAction overIlantableEntAction =null;
	public IlantableEntDialog(CraftContainer craftContainer, SlatContainer slatContainer, OverGenDraw drawer) {
		super(craftContainer, slatContainer, "Add ");
		_drawer= drawer;
		_slatContainer = slatContainer;
	}
	public void setAction(OverIlantableEntAction action) {
		// The action is stored both in the superclass and locally, so okButton_clicked can call
		// fire() on the concrete type.
		super.setSlatAction(action);
		this.overIlantableEntAction = action;
	}

	/**
	 * Every validate_ method follows this shape: a null component counts as no error, and
	 * otherwise the field text goes through the command's static validator and validateComponent.
	 * Its non-null result is read as an error message. The last argument is true only for prefix,
	 * ipaddr, circuit and netarea, the same fields whose add_toDialog call gets true.
	 */
	protected String validate_transdelay(){
		if (transdelay_component == null) return null;
		return _slatContainer.validateComponent(
				transdelay_component, "Transmit delay",
				ENT_OSPFV3_CIRCUIT.validateInput_transdelay(transdelay_component.getText()),false
				);
	}

	protected String validate_cost(){
		if (cost_component == null) return null;
		return _slatContainer.validateComponent(
				cost_component, "Cost of the OSPF circuit",
				ENT_OSPFV3_CIRCUIT.validateInput_cost(cost_component.getText()),false
				);
	}


	/**
	 * Prefix, ipaddr and circuit are checked by ENT_IPADDRESS validators; the other validated
	 * fields use ENT_OSPFV3_CIRCUIT validators.
	 */
	protected String validate_prefix(){
		if (prefix_component == null) return null;
		return _slatContainer.validateComponent(
				prefix_component, "IP network prefix",
				ENT_IPADDRESS.validateInput_prefix(prefix_component.getText()),true
				);
	}


	protected String validate_ipaddr(){
		if (ipaddr_component == null) return null;
		return _slatContainer.validateComponent(
				ipaddr_component, "IP Address",
				ENT_IPADDRESS.validateInput_ipaddr(ipaddr_component.getText()),true
				);
	}


	protected String validate_priority(){
		if (priority_component == null) return null;
		return _slatContainer.validateComponent(
				priority_component, "Priority",
				ENT_OSPFV3_CIRCUIT.validateInput_priority(priority_component.getText()),false
				);
	}


	protected String validate_circuit(){
		if (circuit_component == null) return null;
		return _slatContainer.validateComponent(
				circuit_component, " Circuit ",
				ENT_IPADDRESS.validateInput_circuit(circuit_component.getText()),true
				);
	}


	protected String validate_deadinvl(){
		if (deadinvl_component == null) return null;
		return _slatContainer.validateComponent(
				deadinvl_component, "Dead interval",
				ENT_OSPFV3_CIRCUIT.validateInput_deadinvl(deadinvl_component.getText()),false
				);
	}


	protected String validate_netarea(){
		if (netarea_component == null) return null;
		return _slatContainer.validateComponent(
				netarea_component, "OSPFv3 network area",
				ENT_OSPFV3_CIRCUIT.validateInput_netarea(netarea_component.getText()),true
				);
	}


	protected String validate_instanceID(){
		if (instanceID_component == null) return null;
		return _slatContainer.validateComponent(
				instanceID_component, "Instance ID",
				ENT_OSPFV3_CIRCUIT.validateInput_instanceID(instanceID_component.getText()),false
				);
	}


	protected String validate_retransinvl(){
		if (retransinvl_component == null) return null;
		return _slatContainer.validateComponent(
				retransinvl_component, "Retransmit interval",
				ENT_OSPFV3_CIRCUIT.validateInput_retransinvl(retransinvl_component.getText()),false
				);
	}


	protected String validate_helloinvl(){
		if (helloinvl_component == null) return null;
		return _slatContainer.validateComponent(
				helloinvl_component, "Hello interval",
				ENT_OSPFV3_CIRCUIT.validateInput_helloinvl(helloinvl_component.getText()),false
				);
	}


	/**
	 * Runs all eleven validators on every call, even after one has failed. The result both sets
	 * the OK button's state and is returned to the caller.
	 */
	protected boolean isCheckValidityOK(){
		// the first failing field's message becomes the OK button's tooltip
		String errorToolTipText=null; 
		String compToolTipText=null;
		// The order of these lines sets which message wins. If cost and ipaddr both fail, the
		// tooltip shows cost's message, because transdelay and cost are checked first. The
		// carrier, passive and primaryArea combo boxes are not validated here.
		if ((compToolTipText=validate_transdelay()) != null && errorToolTipText==null) errorToolTipText =compToolTipText;
		if ((compToolTipText=validate_cost()) != null && errorToolTipText==null) errorToolTipText =compToolTipText;
		if ((compToolTipText=validate_prefix()) != null && errorToolTipText==null) errorToolTipText =compToolTipText;
		if ((compToolTipText=validate_ipaddr()) != null && errorToolTipText==null) errorToolTipText =compToolTipText;
		if ((compToolTipText=validate_priority()) != null && errorToolTipText==null) errorToolTipText =compToolTipText;
		if ((compToolTipText=validate_circuit()) != null && errorToolTipText==null) errorToolTipText =compToolTipText;
		if ((compToolTipText=validate_deadinvl()) != null && errorToolTipText==null) errorToolTipText =compToolTipText;
		if ((compToolTipText=validate_netarea()) != null && errorToolTipText==null) errorToolTipText =compToolTipText;
		if ((compToolTipText=validate_instanceID()) != null && errorToolTipText==null) errorToolTipText =compToolTipText;
		if ((compToolTipText=validate_retransinvl()) != null && errorToolTipText==null) errorToolTipText =compToolTipText;
		if ((compToolTipText=validate_helloinvl()) != null && errorToolTipText==null) errorToolTipText =compToolTipText;
		// A null tooltip when everything passes clears any earlier error text from the button.
		boolean isValid = (errorToolTipText == null);
			_okButton.setToolTipText(errorToolTipText);
			_okButton.setEnabled(isValid);
		return isValid;
	}


	/**
	 * An _edt_ string holds the value loaded by getData, or null if getData has not run or no row
	 * was selected. The component fields stay null until their add_ method runs, which is why the
	 * getters and validators check for null.
	 */
	String _edt_aid = null;
	AidWidget _aid_component = null;
	String _edt_transdelay = null;
	JTextField transdelay_component =null;
	String _edt_cost = null;
	JTextField cost_component =null;
	String _edt_prefix = null;
	JTextField prefix_component =null;
	String _edt_carrier = null;
	Tl1EnumComboBox carrier_component = null;
	String _edt_ipaddr = null;
	JTextField ipaddr_component =null;
	String _edt_priority = null;
	JTextField priority_component =null;
	String _edt_circuit = null;
	JTextField circuit_component =null;
	String _edt_deadinvl = null;
	JTextField deadinvl_component =null;
	String _edt_passive = null;
	Tl1EnumComboBox passive_component = null;
	String _edt_primaryArea = null;
	Tl1EnumComboBox primaryArea_component = null;
	String _edt_netarea = null;
	JTextField netarea_component =null;
	String _edt_instanceID = null;
	JTextField instanceID_component =null;
	String _edt_retransinvl = null;
	JTextField retransinvl_component =null;
	String _edt_helloinvl = null;
	JTextField helloinvl_component =null;


	/**
	 * Unlike the other getters, this one has no null check, so add_aid_toDialog must have run
	 * first.
	 */
	public String get_aid_String(){
		String result = _aid_component.toString();
		return result;
	}
	public String get_transdelay(){
		String result = null;
		if (transdelay_component != null) result = transdelay_component.getText();
		return result;
	}
	/**
	 * A get_changed_ getter returns null when the text equals its snapshot. For example, with
	 * _edt_transdelay "10", a field holding "10" gives null and "15" gives "15". With a null
	 * snapshot, equals(null) is false, so any text is returned.
	 */
	public String get_changed_transdelay(){
		String result = null;
		if (transdelay_component != null) result = transdelay_component.getText();
			if (result != null && result.equals(_edt_transdelay)) result = null;
		return result;
	}
	public String get_cost(){
		String result = null;
		if (cost_component != null) result = cost_component.getText();
		return result;
	}
	public String get_changed_cost(){
		String result = null;
		if (cost_component != null) result = cost_component.getText();
			if (result != null && result.equals(_edt_cost)) result = null;
		return result;
	}
	public String get_prefix(){
		String result = null;
		if (prefix_component != null) result = prefix_component.getText();
		return result;
	}
	public String get_changed_prefix(){
		String result = null;
		if (prefix_component != null) result = prefix_component.getText();
			if (result != null && result.equals(_edt_prefix)) result = null;
		return result;
	}
	/**
	 * Combo-box getters return the selected item in its TL1 form, which is compared with the
	 * snapshot the same way as the text fields.
	 */
	public String get_carrier(){
		String result = null;
		if (carrier_component != null) result = carrier_component.getSelectedItemAsTl1();
		return result;
	}
	public String get_changed_carrier(){
		String result = null;
		if (carrier_component != null) result = carrier_component.getSelectedItemAsTl1();
			if (result != null && result.equals(_edt_carrier)) result = null;
		return result;
	}
	public String get_ipaddr(){
		String result = null;
		if (ipaddr_component != null) result = ipaddr_component.getText();
		return result;
	}
	public String get_changed_ipaddr(){
		String result = null;
		if (ipaddr_component != null) result = ipaddr_component.getText();
			if (result != null && result.equals(_edt_ipaddr)) result = null;
		return result;
	}
	public String get_priority(){
		String result = null;
		if (priority_component != null) result = priority_component.getText();
		return result;
	}
	public String get_changed_priority(){
		String result = null;
		if (priority_component != null) result = priority_component.getText();
			if (result != null && result.equals(_edt_priority)) result = null;
		return result;
	}
	public String get_circuit(){
		String result = null;
		if (circuit_component != null) result = circuit_component.getText();
		return result;
	}
	public String get_changed_circuit(){
		String result = null;
		if (circuit_component != null) result = circuit_component.getText();
			if (result != null && result.equals(_edt_circuit)) result = null;
		return result;
	}
	public String get_deadinvl(){
		String result = null;
		if (deadinvl_component != null) result = deadinvl_component.getText();
		return result;
	}
	public String get_changed_deadinvl(){
		String result = null;
		if (deadinvl_component != null) result = deadinvl_component.getText();
			if (result != null && result.equals(_edt_deadinvl)) result = null;
		return result;
	}
	public String get_passive(){
		String result = null;
		if (passive_component != null) result = passive_component.getSelectedItemAsTl1();
		return result;
	}
	public String get_changed_passive(){
		String result = null;
		if (passive_component != null) result = passive_component.getSelectedItemAsTl1();
			if (result != null && result.equals(_edt_passive)) result = null;
		return result;
	}
	public String get_primaryArea(){
		String result = null;
		if (primaryArea_component != null) result = primaryArea_component.getSelectedItemAsTl1();
		return result;
	}
	public String get_changed_primaryArea(){
		String result = null;
		if (primaryArea_component != null) result = primaryArea_component.getSelectedItemAsTl1();
			if (result != null && result.equals(_edt_primaryArea)) result = null;
		return result;
	}
	public String get_netarea(){
		String result = null;
		if (netarea_component != null) result = netarea_component.getText();
		return result;
	}
	public String get_changed_netarea(){
		String result = null;
		if (netarea_component != null) result = netarea_component.getText();
			if (result != null && result.equals(_edt_netarea)) result = null;
		return result;
	}
	public String get_instanceID(){
		String result = null;
		if (instanceID_component != null) result = instanceID_component.getText();
		return result;
	}
	public String get_changed_instanceID(){
		String result = null;
		if (instanceID_component != null) result = instanceID_component.getText();
			if (result != null && result.equals(_edt_instanceID)) result = null;
		return result;
	}
	public String get_retransinvl(){
		String result = null;
		if (retransinvl_component != null) result = retransinvl_component.getText();
		return result;
	}
	public String get_changed_retransinvl(){
		String result = null;
		if (retransinvl_component != null) result = retransinvl_component.getText();
			if (result != null && result.equals(_edt_retransinvl)) result = null;
		return result;
	}
	public String get_helloinvl(){
		String result = null;
		if (helloinvl_component != null) result = helloinvl_component.getText();
		return result;
	}
	public String get_changed_helloinvl(){
		String result = null;
		if (helloinvl_component != null) result = helloinvl_component.getText();
			if (result != null && result.equals(_edt_helloinvl)) result = null;
		return result;
	}

	public void add_aid_toDialog(){
		// The AID widget is built from the first AID definition in the ENT_IPADDRESS staging block
		// and is tied to the dialog's shelf id. It gets no key listener, so editing it does not
		// trigger re-validation.
		AidDef aidDef = ENT_IPADDRESS.emptyInstance.getCommandInput().getStagingBlock().getAidDef(0);
		_aid_component = new AidWidget(aidDef, super.getShelfId(), true,true, null);
		add_toDialog("Aid", true, null, _aid_component);
		_aid_component.setVisibleBorder();
	}

	public void add_transdelay_toDialog(){
		transdelay_component = new JTextField("",20);
		add_toDialog("Transmit delay", false, keyListener, transdelay_component);
	}

	public void add_cost_toDialog(){
		cost_component = new JTextField("",20);
		add_toDialog("Cost of the OSPF circuit", false, keyListener, cost_component);
	}

	public void add_prefix_toDialog(){
		prefix_component = new JTextField("",20);
		add_toDialog("IP network prefix", true, keyListener, prefix_component);
	}

	public void add_carrier_toDialog(){
		// The options come from the ENT_IPADDRESS parameter at index 3. The cast needs that
		// position to hold an EnumParam, or a ClassCastException is thrown.
		carrier_component = new Tl1EnumComboBox(((EnumParam) ENT_IPADDRESS.cmdInput.parms[3]).enumerate);
		add_toDialog("carrier", false, null, carrier_component.getComboBox());
	}

	public void add_ipaddr_toDialog(){
		ipaddr_component = new JTextField("",20);
	    // The FilterDocument replaces the field's default document before the field is added. It
	    // caps input at 46 characters.
	    FilterDocument filterDoc = new FilterDocument();

	    filterDoc.setMaxChars(46);
	    ipaddr_component.setDocument(filterDoc);
		add_toDialog("IP Address", true, keyListener, ipaddr_component);
	}

	public void add_priority_toDialog(){
		priority_component = new JTextField("",20);
		add_toDialog("Priority", false, keyListener, priority_component);
	}

	public void add_circuit_toDialog(){
		circuit_component = new JTextField("",20);
		add_toDialog(" Circuit ", true, keyListener, circuit_component);
	}

	public void add_deadinvl_toDialog(){
		deadinvl_component = new JTextField("",20);
		add_toDialog("Dead interval", false, keyListener, deadinvl_component);
	}

	public void add_passive_toDialog(){
		// The options come from ENT_OSPFV3_CIRCUIT parameter 8, with the same EnumParam
		// requirement as the carrier box. Primary area below uses parameter 10.
		passive_component = new Tl1EnumComboBox(((EnumParam) ENT_OSPFV3_CIRCUIT.cmdInput.parms[8]).enumerate);
		add_toDialog("Passive ON/OFF", false, null, passive_component.getComboBox());
	}

	public void add_primaryArea_toDialog(){
		primaryArea_component = new Tl1EnumComboBox(((EnumParam) ENT_OSPFV3_CIRCUIT.cmdInput.parms[10]).enumerate);
		add_toDialog("Pimary Area ON/OFF", false, null, primaryArea_component.getComboBox());
	}

	public void add_netarea_toDialog(){
		netarea_component = new JTextField("",20);
		add_toDialog("OSPFv3 network area", true, keyListener, netarea_component);
	}

	public void add_instanceID_toDialog(){
		instanceID_component = new JTextField("",20);
		add_toDialog("Instance ID", false, keyListener, instanceID_component);
	}

	public void add_retransinvl_toDialog(){
		retransinvl_component = new JTextField("",20);
		add_toDialog("Retransmit interval", false, keyListener, retransinvl_component);
	}

	public void add_helloinvl_toDialog(){
		helloinvl_component = new JTextField("",20);
		add_toDialog("Hello interval", false, keyListener, helloinvl_component);
	}


	/**
	 * This is an instance field initializer, so it is already set when assembleDialog later passes
	 * it to the text fields. Only text fields receive it, so changing a combo box does not
	 * re-validate.
	 */
	KeyListener keyListener = new KeyAdapter() {
		@Override
		public void keyReleased(KeyEvent e) {
			isCheckValidityOK();
		}
	};

	/**
	 * genericInit runs before any field is added. The widgets are added in this sequence and the
	 * panel is assembled only after all of them exist.
	 */
	public void assembleDialog(){
		genericInit();
		add_aid_toDialog();
		add_transdelay_toDialog();
		add_cost_toDialog();
		add_prefix_toDialog();
		add_carrier_toDialog();
		add_ipaddr_toDialog();
		add_priority_toDialog();
		add_circuit_toDialog();
		add_deadinvl_toDialog();
		add_passive_toDialog();
		add_primaryArea_toDialog();
		add_netarea_toDialog();
		add_instanceID_toDialog();
		add_retransinvl_toDialog();
		add_helloinvl_toDialog();
		// The default inner panel holding the added fields must be registered before
		// assembleMainPanel builds the main panel from _innerPanels.
		_innerPanels.add(_defaultInnerPanel);
		assembleMainPanel();
		// Sets the OK button's state and tooltip for the form's starting contents before the user
		// types anything.
		isCheckValidityOK();
	}

	public JPanel getMainPanel(){
		return _mainPanel;
	}

	@Override
	protected void okButton_clicked() {
		// The pre-action hook runs before fire(), ahead of the command being sent.
		edt_pre_Action();
		this.overIlantableEntAction.fire();
	}
		/**
		 * Re-validates after the failure hook so the OK button's enabled state and tooltip match
		 * the fields again.
		 */
		public void okButtonClicked_failed() {
		edt_post_failed_Action();
		isCheckValidityOK();
	}
	
	public void okButtonClicked_done() {
		// After the success hook, the drawer's refresh reloads the table so the new entry can
		// appear.
		edt_post_successful_Action();
		_drawer.refreshButtonClicked();
	}

	/**
	 * Only the first selected row is used. With no selection, every value stays null, so each
	 * snapshot is null and each field gets Utils.s(null).
	 */
	public void getData() {
		// pre-fill the fields from the first selected row of the table
		ElementList elementList = _drawer.ilanTable_elemList;
		ArrayList<Integer> selectedRowIndecies = elementList.getSelectedRowIndicies();
		// An empty selection list is treated the same as no list, so selectedRowIndecies.get(0) is
		// never called on an empty list.
		if (selectedRowIndecies != null && selectedRowIndecies.size() < 1)
			selectedRowIndecies = null;
		int rowIndex=(selectedRowIndecies==null?-1: selectedRowIndecies.get(0));
		String initString=null;
		if (rowIndex >= 0) {
			// Table columns map to fields as follows: 1 circuit, 2 ipaddr, 3 prefix, 6 netarea, 7
			// cost, 8 deadinvl, 9 helloinvl, 10 retransinvl, 11 priority and 12 passive. Each
			// value is stored as a snapshot before it is written into its widget.
			int columnIndex=1;
			Object initObject= elementList.getValueAt(rowIndex, columnIndex);
			initString = (initObject==null? null: initObject.toString());
		}
		// The snapshot keeps the raw value, which may be null, while the field shows Utils.s of
		// it. get_changed_ compares against this raw value.
		_edt_circuit = initString;
		if (circuit_component != null) circuit_component.setText(Utils.s(initString));
		String initString1=null;
		if (rowIndex >= 0) {
			int columnIndex=2;
			Object initObject= elementList.getValueAt(rowIndex, columnIndex);
			initString1 = (initObject==null? null: initObject.toString());
		}
		_edt_ipaddr = initString1;
		if (ipaddr_component != null) ipaddr_component.setText(Utils.s(initString1));
		String initString2=null;
		if (rowIndex >= 0) {
			int columnIndex=3;
			Object initObject= elementList.getValueAt(rowIndex, columnIndex);
			initString2 = (initObject==null? null: initObject.toString());
		}
		_edt_prefix = initString2;
		if (prefix_component != null) prefix_component.setText(Utils.s(initString2));
		String initString3=null;
		if (rowIndex >= 0) {
			int columnIndex=6;
			Object initObject= elementList.getValueAt(rowIndex, columnIndex);
			initString3 = (initObject==null? null: initObject.toString());
		}
		_edt_netarea = initString3;
		if (netarea_component != null) netarea_component.setText(Utils.s(initString3));
		String initString4=null;
		if (rowIndex >= 0) {
			int columnIndex=7;
			Object initObject= elementList.getValueAt(rowIndex, columnIndex);
			initString4 = (initObject==null? null: initObject.toString());
		}
		_edt_cost = initString4;
		if (cost_component != null) cost_component.setText(Utils.s(initString4));
		String initString5=null;
		if (rowIndex >= 0) {
			int columnIndex=8;
			Object initObject= elementList.getValueAt(rowIndex, columnIndex);
			initString5 = (initObject==null? null: initObject.toString());
		}
		_edt_deadinvl = initString5;
		if (deadinvl_component != null) deadinvl_component.setText(Utils.s(initString5));
		String initString6=null;
		if (rowIndex >= 0) {
			int columnIndex=9;
			Object initObject= elementList.getValueAt(rowIndex, columnIndex);
			initString6 = (initObject==null? null: initObject.toString());
		}
		_edt_helloinvl = initString6;
		if (helloinvl_component != null) helloinvl_component.setText(Utils.s(initString6));
		String initString7=null;
		if (rowIndex >= 0) {
			int columnIndex=10;
			Object initObject= elementList.getValueAt(rowIndex, columnIndex);
			initString7 = (initObject==null? null: initObject.toString());
		}
		_edt_retransinvl = initString7;
		if (retransinvl_component != null) retransinvl_component.setText(Utils.s(initString7));
		String initString8=null;
		if (rowIndex >= 0) {
			int columnIndex=11;
			Object initObject= elementList.getValueAt(rowIndex, columnIndex);
			initString8 = (initObject==null? null: initObject.toString());
		}
		_edt_priority = initString8;
		if (priority_component != null) priority_component.setText(Utils.s(initString8));
		String initString9=null;
		if (rowIndex >= 0) {
			int columnIndex=12;
			Object initObject= elementList.getValueAt(rowIndex, columnIndex);
			initString9 = (initObject==null? null: initObject.toString());
		}
		_edt_passive = initString9;
		// Passive is a combo box, so its value is applied with Utils.setComboBox instead of
		// setText. A null passive_component is passed through without the null check the text
		// fields get.
		Utils.setComboBox(passive_component, initString9, 2);
		// Re-validates so the OK button reflects the values just loaded from the row.
		isCheckValidityOK();
	}

}
