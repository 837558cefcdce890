/*
 * Edits one entry of the drawer's ILAN table. assembleDialog builds a text field or combo box for
 * each parameter in a fixed order. getData copies the first selected row's cells into those fields
 * and into matching _edt_ values. A key listener reruns isCheckValidityOK on each key release, so
 * the OK button's enabled state and tooltip follow the input. Pressing OK runs the pre-action and
 * fires the action set through setAction; okButtonClicked_done then refreshes the table and
 * okButtonClicked_failed re-validates.
 */
package craft.ome.ocp.app.slat.ipv6.ipv6ilan.draw;

import craft.base.app.slat.fwk.GenericDialog;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.cmds.ED_IPADDRESS;
import craft.base.fwk.tl1.cmds.ED_OSPFV3_CIRCUIT;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.FilterDocument;
import craft.base.fwk.util.Tl1EnumComboBox;
import craft.ome.ocp.app.slat.ipv6.ipv6ilan.proc.OverIlantableEdAction;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Dialog that edits an entry of the table shown by the drawer. The AID is taken from the selected
 * row; each other field is a component plus an _edt_ value holding the text it was pre-filled
 * with, so the get_changed_ methods can tell edited fields from untouched ones.
 */
public class IlantableEdDialog extends GenericDialog {
	/**
	 * Source of the ILAN table and its AIDs for getData; okButtonClicked_done asks it to refresh.
	 */
	protected OverGenDraw  _drawer;
	/**
	 * Used by every validate_ method through validateComponent, which returns the field's error
	 * text or null.
	 */
	private SlatContainer _slatContainer = null;
	final String errorMandatoryParm = ": mandatory parameter not entered";
	/**
	 * Set by setAction; okButton_clicked fires it without a null check, so setAction must be
	 * called before OK is pressed.
	 */
	private OverIlantableEdAction overIlantableEdAction =null;
	public IlantableEdDialog(CraftContainer craftContainer, SlatContainer slatContainer, OverGenDraw drawer) {
		super(craftContainer, slatContainer, "Edit ");
		_drawer= drawer;
		_slatContainer = slatContainer;
	}
	/**
	 * Registers the action with the base dialog and keeps a typed reference for okButton_clicked.
	 */
	public void setAction(OverIlantableEdAction action) {
		super.setSlatAction(action);
		this.overIlantableEdAction = action;
	}

	/**
	 * Returns null when the field was never added to the dialog or is disabled, which
	 * isCheckValidityOK reads as valid. The address, prefix and net area pass true as mandatory.
	 */
	protected String validate_ipaddr(){
		if (ipaddr_component == null) return null;
		return _slatContainer.validateComponent(
				ipaddr_component, "IP Address",
				ED_IPADDRESS.validateInput_ipaddr(ipaddr_component.getText()),true
				);
	}

	/**
	 * Mandatory like the address, and checked with ED_IPADDRESS's prefix rule.
	 */
	protected String validate_prefix(){
		if (prefix_component == null) return null;
		return _slatContainer.validateComponent(
				prefix_component, "IP network prefix",
				ED_IPADDRESS.validateInput_prefix(prefix_component.getText()),true
				);
	}

	protected String validate_netarea(){
		if (netarea_component == null) return null;
		return _slatContainer.validateComponent(
				netarea_component, "OSPFv3 network area",
				ED_OSPFV3_CIRCUIT.validateInput_netarea(netarea_component.getText()),true
				);
	}

	/**
	 * This and the validators after it pass false, so those fields are optional; each checks its
	 * text with the matching ED_OSPFV3_CIRCUIT input rule.
	 */
	protected String validate_instanceID(){
		if (instanceID_component == null) return null;
		return _slatContainer.validateComponent(
				instanceID_component, "Instance ID",
				ED_OSPFV3_CIRCUIT.validateInput_instanceID(instanceID_component.getText()),false
				);
	}

	protected String validate_cost(){
		if (cost_component == null) return null;
		return _slatContainer.validateComponent(
				cost_component, "Cost of the OSPF circuit",
				ED_OSPFV3_CIRCUIT.validateInput_cost(cost_component.getText()),false
				);
	}

	protected String validate_deadinvl(){
		if (deadinvl_component == null) return null;
		return _slatContainer.validateComponent(
				deadinvl_component, "Dead interval",
				ED_OSPFV3_CIRCUIT.validateInput_deadinvl(deadinvl_component.getText()),false
				);
	}

	protected String validate_helloinvl(){
		if (helloinvl_component == null) return null;
		return _slatContainer.validateComponent(
				helloinvl_component, "Hello interval",
				ED_OSPFV3_CIRCUIT.validateInput_helloinvl(helloinvl_component.getText()),false
				);
	}

	protected String validate_retransinvl(){
		if (retransinvl_component == null) return null;
		return _slatContainer.validateComponent(
				retransinvl_component, "Retransmit interval",
				ED_OSPFV3_CIRCUIT.validateInput_retransinvl(retransinvl_component.getText()),false
				);
	}

	protected String validate_transdelay(){
		if (transdelay_component == null) return null;
		return _slatContainer.validateComponent(
				transdelay_component, "Transmit delay",
				ED_OSPFV3_CIRCUIT.validateInput_transdelay(transdelay_component.getText()),false
				);
	}

	protected String validate_priority(){
		if (priority_component == null) return null;
		return _slatContainer.validateComponent(
				priority_component, "Priority",
				ED_OSPFV3_CIRCUIT.validateInput_priority(priority_component.getText()),false
				);
	}

	/**
	 * Runs every validator so each field's own marking stays current. The message from the
	 * earliest failing field in this order wins, and the OK button is enabled only when all of
	 * them return null.
	 */
	protected boolean isCheckValidityOK(){
		// errorToolTipText keeps only the first message, while compToolTipText takes each
		// validator's result in turn. For example, if prefix and cost both fail, the prefix
		// message becomes the tooltip and cost is still validated.
		String errorToolTipText=null; 
		String compToolTipText=null;
		if ((compToolTipText=validate_ipaddr()) != null && errorToolTipText==null) errorToolTipText =compToolTipText;
		if ((compToolTipText=validate_prefix()) != null && errorToolTipText==null) errorToolTipText =compToolTipText;
		if ((compToolTipText=validate_netarea()) != null && errorToolTipText==null) errorToolTipText =compToolTipText;
		if ((compToolTipText=validate_instanceID()) != null && errorToolTipText==null) errorToolTipText =compToolTipText;
		if ((compToolTipText=validate_cost()) != null && errorToolTipText==null) errorToolTipText =compToolTipText;
		if ((compToolTipText=validate_deadinvl()) != null && errorToolTipText==null) errorToolTipText =compToolTipText;
		if ((compToolTipText=validate_helloinvl()) != null && errorToolTipText==null) errorToolTipText =compToolTipText;
		if ((compToolTipText=validate_retransinvl()) != null && errorToolTipText==null) errorToolTipText =compToolTipText;
		if ((compToolTipText=validate_transdelay()) != null && errorToolTipText==null) errorToolTipText =compToolTipText;
		if ((compToolTipText=validate_priority()) != null && errorToolTipText==null) errorToolTipText =compToolTipText;
		boolean isValid = (errorToolTipText == null);
			// A null tooltip clears any earlier message once all fields pass.
			_okButton.setToolTipText(errorToolTipText);
			_okButton.setEnabled(isValid);
		return isValid;
	}


	/**
	 * Each _edt_ string is the value getData loaded for its field, or null when no row was
	 * selected. Each component stays null until its add_ method runs, and the getters and
	 * validators check for that.
	 */
	String _edt_aid = null;
	JTextField _aid_component = null;
	String _edt_instanceID = null;
	JTextField instanceID_component =null;
	String _edt_ipaddr = null;
	JTextField ipaddr_component =null;
	String _edt_prefix = null;
	JTextField prefix_component =null;
	String _edt_netarea = null;
	JTextField netarea_component =null;
	String _edt_cost = null;
	JTextField cost_component =null;
	String _edt_deadinvl = null;
	JTextField deadinvl_component =null;
	String _edt_helloinvl = null;
	JTextField helloinvl_component =null;
	String _edt_retransinvl = null;
	JTextField retransinvl_component =null;
	String _edt_transdelay = null;
	JTextField transdelay_component =null;
	String _edt_priority = null;
	JTextField priority_component =null;
	String _edt_passive = null;
	Tl1EnumComboBox passive_component = null;


	/**
	 * add_aid_toDialog must have run first; unlike the other getters, this one has no null check.
	 */
	public String get_aid_String(){
		String result = _aid_component.getText();
		return result;
	}
	/**
	 * Returns null only when the field was never added; an empty field gives "".
	 */
	public String get_instanceID(){
		String result = null;
		if (instanceID_component != null) result = instanceID_component.getText();
		return result;
	}
	/**
	 * Returns null both when the field is absent and when its text equals the pre-filled value.
	 */
	public String get_changed_instanceID(){
		String result = null;
		if (instanceID_component != null) result = instanceID_component.getText();
			if (result != null && result.equals(_edt_instanceID)) result = null;
		return result;
	}
	public String get_ipaddr(){
		String result = null;
		if (ipaddr_component != null) result = ipaddr_component.getText();
		return result;
	}
	/**
	 * Same rule as get_changed_instanceID. With no row loaded, _edt_ipaddr is null, so any text,
	 * even "", is reported as changed.
	 */
	public String get_changed_ipaddr(){
		String result = null;
		if (ipaddr_component != null) result = ipaddr_component.getText();
			if (result != null && result.equals(_edt_ipaddr)) result = null;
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
	public String get_cost(){
		String result = null;
		if (cost_component != null) result = cost_component.getText();
		return result;
	}
	/**
	 * Example: the loaded cost is "10". Leaving "10" gives null, typing "20" gives "20", and
	 * clearing the field gives "" because "" differs from "10".
	 */
	public String get_changed_cost(){
		String result = null;
		if (cost_component != null) result = cost_component.getText();
			if (result != null && result.equals(_edt_cost)) result = null;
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
	public String get_transdelay(){
		String result = null;
		if (transdelay_component != null) result = transdelay_component.getText();
		return result;
	}
	public String get_changed_transdelay(){
		String result = null;
		if (transdelay_component != null) result = transdelay_component.getText();
			if (result != null && result.equals(_edt_transdelay)) result = null;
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
	/**
	 * Returns the TL1 form of the chosen enum item, not its display text.
	 */
	public String get_passive(){
		String result = null;
		if (passive_component != null) result = passive_component.getSelectedItemAsTl1();
		return result;
	}
	/**
	 * The TL1 form of the selection is compared with the raw table text stored in _edt_passive.
	 */
	public String get_changed_passive(){
		String result = null;
		if (passive_component != null) result = passive_component.getSelectedItemAsTl1();
			if (result != null && result.equals(_edt_passive)) result = null;
		return result;
	}

	/**
	 * The AID is filled from the table selection, never typed, so the field is disabled.
	 */
	public void add_aid_toDialog(){
		_aid_component = new JTextField("",20);
		add_toDialog("Aid", true, null, _aid_component);
		_aid_component.setEnabled(false);
	}

	/**
	 * Instance ID stays editable here, and its key listener reruns validation on each edit.
	 */
	public void add_instanceID_toDialog(){
		instanceID_component = new JTextField("",20);
		add_toDialog("Instance ID", false, keyListener, instanceID_component);
	}

	public void add_ipaddr_toDialog(){
		ipaddr_component = new JTextField("",20);
	    // Limits input to 46 characters, long enough for a textual IPv6 address.
	    FilterDocument filterDoc = new FilterDocument();

	    filterDoc.setMaxChars(46);
	    ipaddr_component.setDocument(filterDoc);
		add_toDialog("IP Address", true, keyListener, ipaddr_component);
	}

	public void add_prefix_toDialog(){
		prefix_component = new JTextField("",20);
		add_toDialog("IP network prefix", true, keyListener, prefix_component);
	}

	public void add_netarea_toDialog(){
		netarea_component = new JTextField("",20);
		add_toDialog("OSPFv3 network area", true, keyListener, netarea_component);
	}

	/**
	 * Cost and the OSPFv3 timer fields share one pattern: a 20-column text field wired to
	 * keyListener so each key release revalidates.
	 */
	public void add_cost_toDialog(){
		cost_component = new JTextField("",20);
		add_toDialog("Cost of the OSPF circuit", false, keyListener, cost_component);
	}

	public void add_deadinvl_toDialog(){
		deadinvl_component = new JTextField("",20);
		add_toDialog("Dead interval", false, keyListener, deadinvl_component);
	}

	public void add_helloinvl_toDialog(){
		helloinvl_component = new JTextField("",20);
		add_toDialog("Hello interval", false, keyListener, helloinvl_component);
	}

	public void add_retransinvl_toDialog(){
		retransinvl_component = new JTextField("",20);
		add_toDialog("Retransmit interval", false, keyListener, retransinvl_component);
	}

	public void add_transdelay_toDialog(){
		transdelay_component = new JTextField("",20);
		add_toDialog("Transmit delay", false, keyListener, transdelay_component);
	}

	public void add_priority_toDialog(){
		priority_component = new JTextField("",20);
		add_toDialog("Priority", false, keyListener, priority_component);
	}

	public void add_passive_toDialog(){
		// Index 8 of ED_OSPFV3_CIRCUIT is read as the passive enum parameter.
		passive_component = new Tl1EnumComboBox(((EnumParam) ED_OSPFV3_CIRCUIT.cmdInput.parms[8]).enumerate);
		// The layout holds the inner combo box, while passive_component wraps it to convert
		// between display items and TL1 values.
		add_toDialog("Passive ON/OFF", false, null, passive_component.getComboBox());
	}


	/**
	 * Rechecks validity on every key release, so the OK button state and tooltip follow each
	 * keystroke.
	 */
	KeyListener keyListener = new KeyAdapter() {
		@Override
		public void keyReleased(KeyEvent e) {
			isCheckValidityOK();
		}
	};

	/**
	 * The order of the add_ calls sets the order of the rows in the default inner panel.
	 */
	public void assembleDialog(){
		// genericInit comes before any add_ call. isCheckValidityOK runs only after every field
		// and the main panel exist, so the OK button's first state matches the empty fields.
		genericInit();
		add_aid_toDialog();
		add_instanceID_toDialog();
		add_ipaddr_toDialog();
		add_prefix_toDialog();
		add_netarea_toDialog();
		add_cost_toDialog();
		add_deadinvl_toDialog();
		add_helloinvl_toDialog();
		add_retransinvl_toDialog();
		add_transdelay_toDialog();
		add_priority_toDialog();
		add_passive_toDialog();
		_innerPanels.add(_defaultInnerPanel);
		assembleMainPanel();
		isCheckValidityOK();
	}

	/**
	 * Returns the panel built by assembleMainPanel during assembleDialog.
	 */
	public JPanel getMainPanel(){
		return _mainPanel;
	}

	@Override
	protected void okButton_clicked() {
		// The pre-action must finish before fire() is called on the action.
		edt_pre_Action();
		this.overIlantableEdAction.fire();
	}
		/**
		 * After the post-failed step, every field is validated again so the OK button's tooltip
		 * and enabled state match the current input.
		 */
		public void okButtonClicked_failed() {
		edt_post_failed_Action();
		isCheckValidityOK();
	}
	
	/**
	 * On success the drawer's table is refreshed so the edited entry shows up.
	 */
	public void okButtonClicked_done() {
		edt_post_successful_Action();
		_drawer.refreshButtonClicked();
	}

	/**
	 * Pre-fills the AID and the fields from the first selected row, using the column order of the
	 * table built by RefreshAction: 2 ipaddr, 3 prefix, 5 instanceID, 6 netarea, 7 cost, 8
	 * deadinvl, 9 helloinvl, 10 retransinvl, 11 priority, 12 passive, 13 transdelay.
	 */
	public void getData() {
		ElementList elementList = _drawer.ilanTable_elemList;
		// An empty selection list counts as no selection, and only the first selected row is read
		// even when several are selected.
		ArrayList<Integer> selectedRowIndecies = elementList.getSelectedRowIndicies();
		if (selectedRowIndecies != null && selectedRowIndecies.size() < 1)
			selectedRowIndecies = null;
		int rowIndex=(selectedRowIndecies==null?-1: selectedRowIndecies.get(0));
		// With no row, the AID field keeps whatever text it had, while every _edt_ value below is
		// reset to null.
		if (rowIndex >= 0)
			_aid_component.setText(_drawer.get_aid_From_ilanTable_at_index(rowIndex));
		// Each cell becomes text through toString, and a null cell stays null, so its _edt_ value
		// is null as well.
		String initString=null;
		if (rowIndex >= 0) {
			Object initObject= elementList.getValueAt(rowIndex, 2);
			initString = (initObject==null? null: initObject.toString());
		}
		_edt_ipaddr = initString;
		if (ipaddr_component != null) ipaddr_component.setText(Utils.s(initString));
		String initString1=null;
		if (rowIndex >= 0) {
			Object initObject= elementList.getValueAt(rowIndex, 3);
			initString1 = (initObject==null? null: initObject.toString());
		}
		_edt_prefix = initString1;
		if (prefix_component != null) prefix_component.setText(Utils.s(initString1));
		String initString2=null;
		if (rowIndex >= 0) {
			Object initObject= elementList.getValueAt(rowIndex, 5);
			initString2 = (initObject==null? null: initObject.toString());
		}
		_edt_instanceID = initString2;
		if (instanceID_component != null) instanceID_component.setText(Utils.s(initString2));
		String initString3=null;
		if (rowIndex >= 0) {
			Object initObject= elementList.getValueAt(rowIndex, 6);
			initString3 = (initObject==null? null: initObject.toString());
		}
		_edt_netarea = initString3;
		if (netarea_component != null) netarea_component.setText(Utils.s(initString3));
		String initString4=null;
		if (rowIndex >= 0) {
			Object initObject= elementList.getValueAt(rowIndex, 7);
			initString4 = (initObject==null? null: initObject.toString());
		}
		_edt_cost = initString4;
		if (cost_component != null) cost_component.setText(Utils.s(initString4));
		String initString5=null;
		if (rowIndex >= 0) {
			Object initObject= elementList.getValueAt(rowIndex, 8);
			initString5 = (initObject==null? null: initObject.toString());
		}
		_edt_deadinvl = initString5;
		if (deadinvl_component != null) deadinvl_component.setText(Utils.s(initString5));
		String initString6=null;
		if (rowIndex >= 0) {
			Object initObject= elementList.getValueAt(rowIndex, 9);
			initString6 = (initObject==null? null: initObject.toString());
		}
		_edt_helloinvl = initString6;
		if (helloinvl_component != null) helloinvl_component.setText(Utils.s(initString6));
		String initString7=null;
		if (rowIndex >= 0) {
			Object initObject= elementList.getValueAt(rowIndex, 10);
			initString7 = (initObject==null? null: initObject.toString());
		}
		_edt_retransinvl = initString7;
		if (retransinvl_component != null) retransinvl_component.setText(Utils.s(initString7));
		String initString8=null;
		if (rowIndex >= 0) {
			Object initObject= elementList.getValueAt(rowIndex, 11);
			initString8 = (initObject==null? null: initObject.toString());
		}
		_edt_priority = initString8;
		if (priority_component != null) priority_component.setText(Utils.s(initString8));
		String initString9=null;
		if (rowIndex >= 0) {
			Object initObject= elementList.getValueAt(rowIndex, 12);
			initString9 = (initObject==null? null: initObject.toString());
		}
		_edt_passive = initString9;
		// Passive is a combo box, so it is set through Utils.setComboBox, while the raw loaded
		// string is still kept in _edt_passive.
		Utils.setComboBox(passive_component, initString9, 2);
		// Transmit delay is read last, from column 13, although it comes before priority and
		// passive in the dialog.
		String initString10=null;
		if (rowIndex >= 0) {
			Object initObject= elementList.getValueAt(rowIndex, 13);
			initString10 = (initObject==null? null: initObject.toString());
		}
		_edt_transdelay = initString10;
		if (transdelay_component != null) transdelay_component.setText(Utils.s(initString10));
		// Validation runs again so the OK button reflects the pre-filled values, since setting the
		// text triggers no key event.
		isCheckValidityOK();
	}

}
