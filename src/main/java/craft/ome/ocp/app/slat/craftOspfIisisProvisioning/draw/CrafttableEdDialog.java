/*
 * Edits the OSPF and IISIS circuit parameters of the craft port selected in the drawer's table.
 * assembleDialog builds the form: a read-only AID field, the text and combo components for the
 * circuit values, and then a first validity check. getData loads the first selected row into those
 * components and into the matching _edt_ strings. It needs assembleDialog to have run first,
 * because it sets _aid_component without a null check. Key releases in the editable text fields
 * rerun the validators, and the OK button is enabled only while all of them return null. OK fires
 * the CrafttableEdAction, and okButtonClicked_done and okButtonClicked_failed take its outcome,
 * while the get_ and get_changed_ methods expose the current values.
 */
package craft.ome.ocp.app.slat.craftOspfIisisProvisioning.draw;

import craft.base.app.slat.fwk.GenericDialog;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.cmds.ENT_IISIS_CIRCUIT;
import craft.base.fwk.tl1.cmds.ENT_OSPF_CIRCUIT;
import craft.base.fwk.tl1.cmds.RTRV_OSPF_CIRCUIT;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.FilterDocument;
import craft.base.fwk.util.Tl1EnumComboBox;
import craft.ome.ocp.app.slat.craftOspfIisisProvisioning.proc.CrafttableEdAction;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import javax.swing.JTextField;

/**
 * Dialog that edits the OSPF and IISIS circuit of the craft port selected in the drawer's table. Each
 * _edt_ field holds the value loaded from the table, so the get_changed_ methods report only the
 * fields the user edited.
 */
public class CrafttableEdDialog extends GenericDialog {
	/**
	 * Supplies the table and selected row data, and the refresh that follows a successful edit.
	 */
	protected OverGenDraw _drawer;
	/**
	 * Set by setAction and fired by okButton_clicked, so setAction must be called before the user
	 * can press OK.
	 */
	private CrafttableEdAction crafttableEdAction;
	/**
	 * Kept locally for the validateComponent calls; the same container is also passed to the
	 * superclass.
	 */
	private SlatContainer _slatContainer = null;

	public CrafttableEdDialog(CraftContainer craftContainer, SlatContainer slatContainer, OverGenDraw drawer) {
		super(craftContainer, slatContainer, "Edit ");
		_drawer = drawer;
		_slatContainer = slatContainer;
	}

	/**
	 * Registers the action with the superclass and keeps a typed reference so okButton_clicked can
	 * call fire on it.
	 */
	public void setAction(CrafttableEdAction action) {
		super.setSlatAction(action);
		crafttableEdAction = action;
	}

	/**
	 * Re-runs the validity check on every key release, so the OK button follows the typing.
	 */
	KeyListener keyListener = new KeyAdapter() {
		public void keyReleased(KeyEvent e) {
			isCheckValidityOK();
		}
	};

	/**
	 * Each validate_ method returns null while its field has not been built, or is disabled,
	 * or holds a valid value; otherwise it returns the error text.
	 */
	protected String validate_netarea() {
		if (netarea_component == null) {
			return null;
		}
		// The network area is the only field checked with true as validateComponent's last
		// argument.
		return _slatContainer.validateComponent(netarea_component, "Network Area",
				ENT_OSPF_CIRCUIT.validateInput_netarea(netarea_component.getText()), true);
	}

	protected String validate_cost() {
		if (cost_component == null) {
			return null;
		}
		return _slatContainer.validateComponent(cost_component, "Cost of the OSPF circuit",
				ENT_OSPF_CIRCUIT.validateInput_cost(cost_component.getText()), false);
	}

	protected String validate_deadinvl() {
		if (deadinvl_component == null) {
			return null;
		}
		return _slatContainer.validateComponent(deadinvl_component, "Dead Interval",
				ENT_OSPF_CIRCUIT.validateInput_deadinvl(deadinvl_component.getText()), false);
	}

	protected String validate_helloinvl() {
		if (helloinvl_component == null) {
			return null;
		}
		return _slatContainer.validateComponent(helloinvl_component, "Hello Interval",
				ENT_OSPF_CIRCUIT.validateInput_helloinvl(helloinvl_component.getText()), false);
	}

	protected String validate_retransinvl() {
		if (retransinvl_component == null) {
			return null;
		}
		return _slatContainer.validateComponent(retransinvl_component, "Retransmit Interval",
				ENT_OSPF_CIRCUIT.validateInput_retransinvl(retransinvl_component.getText()), false);
	}

	protected String validate_transdelay() {
		if (transdelay_component == null) {
			return null;
		}
		return _slatContainer.validateComponent(transdelay_component, "Transmit Delay",
				ENT_OSPF_CIRCUIT.validateInput_transdelay(transdelay_component.getText()), false);
	}

	protected String validate_priority() {
		if (priority_component == null) {
			return null;
		}
		return _slatContainer.validateComponent(priority_component, "Priority",
				ENT_OSPF_CIRCUIT.validateInput_priority(priority_component.getText()), false);
	}

	protected String validate_areadefcost() {
		if (areadefcost_component == null) {
			return null;
		}
		return _slatContainer.validateComponent(areadefcost_component, "Area Default Cost",
				ENT_OSPF_CIRCUIT.validateInput_areadefcost(areadefcost_component.getText()), false);
	}

	protected String validate_password() {
		if (password_component == null) {
			return null;
		}
		return _slatContainer.validateComponent(password_component, "Password",
				ENT_OSPF_CIRCUIT.validateInput_password(password_component.getText()), false);
	}

	protected String validate_cktdefmetric() {
		if (cktdefmetric_component == null) {
			return null;
		}
		// The circuit metric is checked by the IISIS command's validator; the other validators
		// here use ENT_OSPF_CIRCUIT.
		return _slatContainer.validateComponent(cktdefmetric_component, "Circuit Metric",
				ENT_IISIS_CIRCUIT.validateInput_cktdefmetric(cktdefmetric_component.getText()), false);
	}

	/**
	 * Only the first error is kept for the OK button tooltip; every validator still runs, and the
	 * button is disabled whenever any error exists.
	 */
	protected boolean isCheckValidityOK() {
		String errorToolTipText = null;
		String compToolTipText = null;

		// The order sets which error the tooltip shows: if cost and priority are both invalid, the
		// cost message wins because validate_cost runs earlier. Combo fields have no validator and
		// are not checked.
		if ((compToolTipText = validate_netarea()) != null && errorToolTipText == null) errorToolTipText = compToolTipText;
		if ((compToolTipText = validate_cost()) != null && errorToolTipText == null) errorToolTipText = compToolTipText;
		if ((compToolTipText = validate_deadinvl()) != null && errorToolTipText == null) errorToolTipText = compToolTipText;
		if ((compToolTipText = validate_helloinvl()) != null && errorToolTipText == null) errorToolTipText = compToolTipText;
		if ((compToolTipText = validate_retransinvl()) != null && errorToolTipText == null) errorToolTipText = compToolTipText;
		if ((compToolTipText = validate_transdelay()) != null && errorToolTipText == null) errorToolTipText = compToolTipText;
		if ((compToolTipText = validate_priority()) != null && errorToolTipText == null) errorToolTipText = compToolTipText;
		if ((compToolTipText = validate_areadefcost()) != null && errorToolTipText == null) errorToolTipText = compToolTipText;
		if ((compToolTipText = validate_password()) != null && errorToolTipText == null) errorToolTipText = compToolTipText;
		if ((compToolTipText = validate_cktdefmetric()) != null && errorToolTipText == null) errorToolTipText = compToolTipText;

		boolean isValid = (errorToolTipText == null);
		// A null tooltip clears any earlier error text once the form is valid again.
		_okButton.setToolTipText(errorToolTipText);
		_okButton.setEnabled(isValid);

		return isValid;
	}

	// Dialog parameters
	JTextField _aid_component = null;
	/**
	 * Each _edt_ string holds the value getData loaded for the component declared after it, as the
	 * baseline that get_changed_ compares with. It is null when no row or an empty cell was
	 * loaded.
	 */
	String _edt_carrier = null;
	Tl1EnumComboBox carrier_component = null;
	String _edt_netarea = null;
	JTextField netarea_component = null;
	String _edt_cost = null;
	JTextField cost_component = null;
	String _edt_areadefcost = null;
	JTextField areadefcost_component = null;
	String _edt_deadinvl = null;
	JTextField deadinvl_component = null;
	String _edt_helloinvl = null;
	JTextField helloinvl_component = null;
	String _edt_retransinvl = null;
	JTextField retransinvl_component = null;
	String _edt_transdelay = null;
	JTextField transdelay_component = null;
	String _edt_priority = null;
	JTextField priority_component = null;
	String _edt_area = null;
	Tl1EnumComboBox area_component = null;
	String _edt_authtype = null;
	Tl1EnumComboBox authtype_component = null;
	String _edt_password = null;
	JTextField password_component = null;
	String _edt_opaque = null;
	Tl1EnumComboBox opaque_component = null;
	String _edt_passive = null;
	Tl1EnumComboBox passive_component = null;
	String _edt_primaryarea = null;
	Tl1EnumComboBox primaryarea_component = null;
	String _edt_id1 = null;
	JTextField id1_component = null;
	String _edt_key1 = null;
	JTextField key1_component = null;
	String _edt_id2 = null;
	JTextField id2_component = null;
	String _edt_key2 = null;
	JTextField key2_component = null;
	String _edt_cktdefmetric = null;
	JTextField cktdefmetric_component = null;
	String _edt_l2only = null;
	Tl1EnumComboBox l2only_component = null;
	String _edt_threewayhs = null;
	Tl1EnumComboBox threewayhs_component = null;
	String _edt_npsoverride = null;
	Tl1EnumComboBox npsoverride_component = null;

	public String get_aid_String() {
		// Needs assembleDialog to have run, because _aid_component is read without a null check.
		String result = _aid_component.getText();
		return result;
	}

	/**
	 * Combo getters return the selection in TL1 form from getSelectedItemAsTl1, while text getters
	 * return the raw field text; both give null when the component was never built.
	 */
	public String get_carrier() {
		String result = null;
		if (carrier_component != null) {
			result = carrier_component.getSelectedItemAsTl1();
		}
		return result;
	}
	/**
	 * The get_changed_ getters return null when the field is absent or its value equals the
	 * stored _edt_ value, so only edited parameters are reported.
	 */
	public String get_changed_carrier() {
		String result = null;
		if (carrier_component != null) {
			result = carrier_component.getSelectedItemAsTl1();
		}
		if (result != null && result.equals(_edt_carrier)) {
			result = null;
		}
		return result;
	}

	public String get_netarea() {
		String result = null;
		if (netarea_component != null) {
			result = netarea_component.getText();
		}
		return result;
	}
	public String get_changed_netarea() {
		String result = null;
		if (netarea_component != null) {
			result = netarea_component.getText();
		}
		// Example: if the row loaded 10 and the field still reads 10, this returns null; after the
		// user types 20 it returns "20". With no row loaded _edt_netarea is null, so any non-null
		// text is returned as changed.
		if (result != null && result.equals(_edt_netarea)) {
			result = null;
		}
		return result;
	}

	public String get_cost() {
		String result = null;
		if (cost_component != null) {
			result = cost_component.getText();
		}
		return result;
	}

	public String get_areadefcost() {
		String result = null;
		if (areadefcost_component != null) {
			result = areadefcost_component.getText();
		}
		return result;
	}

	public String get_deadinvl() {
		String result = null;
		if (deadinvl_component != null) {
			result = deadinvl_component.getText();
		}
		return result;
	}

	public String get_helloinvl() {
		String result = null;
		if (helloinvl_component != null) {
			result = helloinvl_component.getText();
		}
		return result;
	}

	public String get_retransinvl() {
		String result = null;
		if (retransinvl_component != null) {
			result = retransinvl_component.getText();
		}
		return result;
	}

	public String get_transdelay() {
		String result = null;
		if (transdelay_component != null) {
			result = transdelay_component.getText();
		}
		return result;
	}

	public String get_priority() {
		String result = null;
		if (priority_component != null) {
			result = priority_component.getText();
		}
		return result;
	}

	public String get_area() {
		String result = null;
		if (area_component != null) {
			result = area_component.getSelectedItemAsTl1();
		}
		return result;
	}

	public String get_authtype() {
		String result = null;
		if (authtype_component != null) {
			result = authtype_component.getSelectedItemAsTl1();
		}
		return result;
	}
	public String get_changed_authtype() {
		String result = null;
		if (authtype_component != null) {
			result = authtype_component.getSelectedItemAsTl1();
		}
		// Compared with the authtype loaded by getData, so choosing the original type again
		// reports no change.
		if (result != null && result.equals(_edt_authtype)) {
			result = null;
		}
		return result;
	}

	public String get_password() {
		String result = null;
		if (password_component != null) {
			result = password_component.getText();
		}
		return result;
	}

	public String get_opaque() {
		String result = null;
		if (opaque_component != null) {
			result = opaque_component.getSelectedItemAsTl1();
		}
		return result;
	}

	public String get_passive() {
		String result = null;
		if (passive_component != null) {
			result = passive_component.getSelectedItemAsTl1();
		}
		return result;
	}

	public String get_primaryarea() {
		String result = null;
		if (primaryarea_component != null) {
			result = primaryarea_component.getSelectedItemAsTl1();
		}
		return result;
	}
	public String get_changed_primaryarea() {
		String result = null;
		if (primaryarea_component != null) {
			result = primaryarea_component.getSelectedItemAsTl1();
		}
		if (result != null && result.equals(_edt_primaryarea)) {
			result = null;
		}
		return result;
	}

	public String get_id1() {
		String result = null;
		if (id1_component != null) {
			result = id1_component.getText();
		}
		return result;
	}

	public String get_key1() {
		String result = null;
		if (key1_component != null) {
			result = key1_component.getText();
		}
		return result;
	}

	public String get_id2() {
		String result = null;
		if (id2_component != null) {
			result = id2_component.getText();
		}
		return result;
	}

	public String get_key2() {
		String result = null;
		if (key2_component != null) {
			result = key2_component.getText();
		}
		return result;
	}

	public String get_cktdefmetric() {
		String result = null;
		if (cktdefmetric_component != null) {
			result = cktdefmetric_component.getText();
		}
		return result;
	}

	public String get_l2only() {
		String result = null;
		if (l2only_component != null) {
			result = l2only_component.getSelectedItemAsTl1();
		}
		return result;
	}

	public String get_threewayhs() {
		String result = null;
		if (threewayhs_component != null) {
			result = threewayhs_component.getSelectedItemAsTl1();
		}
		return result;
	}

	public String get_npsoverride() {
		String result = null;
		if (npsoverride_component != null) {
			result = npsoverride_component.getSelectedItemAsTl1();
		}
		return result;
	}

	// add_toDialog... Methods

	public void add_aid_toDialog() {
		// Disabled after it is added, so the AID from the table is shown but cannot be edited. It
		// gets no key listener and has no validator.
		_aid_component = new JTextField("", 20);
		add_toDialog("Aid", true, null, _aid_component);
		_aid_component.setEnabled(false);
	}

	public void add_netarea_toDialog() {
		netarea_component = new JTextField("", 20);
		// Like the AID, added with true as add_toDialog's second argument; the other fields pass
		// false. Each editable text field gets keyListener so that typing rechecks validity.
		add_toDialog("Network Area", true, keyListener, netarea_component);
	}

	public void add_cost_toDialog() {
		cost_component = new JTextField("", 20);
		add_toDialog("Cost of the OSPF circuit", false, keyListener, cost_component);
	}

	public void add_deadinvl_toDialog() {
		deadinvl_component = new JTextField("", 20);
		add_toDialog("Dead Interval", false, keyListener, deadinvl_component);
	}

	public void add_helloinvl_toDialog() {
		helloinvl_component = new JTextField("", 20);
		add_toDialog("Hello Interval", false, keyListener, helloinvl_component);
	}

	public void add_retransinvl_toDialog() {
		retransinvl_component = new JTextField("", 20);
		add_toDialog("Retransmit Interval", false, keyListener, retransinvl_component);
	}

	public void add_transdelay_toDialog() {
		transdelay_component = new JTextField("", 20);
		add_toDialog("Transmit Delay", false, keyListener, transdelay_component);
	}

	public void add_priority_toDialog() {
		priority_component = new JTextField("", 20);
		add_toDialog("Priority", false, keyListener, priority_component);
	}

	public void add_areadefcost_toDialog() {
		areadefcost_component = new JTextField("", 20);
		add_toDialog("Area Default Cost", false, keyListener, areadefcost_component);
	}

	public void add_area_toDialog() {
		// The choices come from the enumeration of parameter 13 in the RTRV_OSPF_CIRCUIT response
		// description. That slot must be an EnumParam, or the cast fails when the dialog is built.
		// The combo is added without keyListener, so changing it does not rerun the validity
		// check.
		area_component = new Tl1EnumComboBox(((EnumParam) RTRV_OSPF_CIRCUIT.cmdResp.parms[13]).enumerate);
		add_toDialog("Area", false, null, area_component.getComboBox());
	}

	public void add_authtype_toDialog() {
		// Built the same way as the area combo, from response parameter 6.
		authtype_component = new Tl1EnumComboBox(((EnumParam) RTRV_OSPF_CIRCUIT.cmdResp.parms[6]).enumerate);
		add_toDialog("Authentication Type", false, null, authtype_component.getComboBox());
	}

	public void add_password_toDialog() {
		password_component = new JTextField("", 20);
		// The password is capped at 8 characters by the document filter.
		FilterDocument filterDoc = new FilterDocument();
		filterDoc.setMaxChars(8);
		password_component.setDocument(filterDoc);
		add_toDialog("Password", false, keyListener, password_component);
	}

	public void add_cktdefmetric_toDialog() {
		cktdefmetric_component = new JTextField("", 20);
		add_toDialog("Circuit Metric", false, keyListener, cktdefmetric_component);
	}

	public void assembleDialog() {
		// The fields are added after genericInit, and isCheckValidityOK runs last so that it sees
		// every component built above.
		genericInit();
		add_aid_toDialog();
		add_netarea_toDialog();
		add_cost_toDialog();
		add_deadinvl_toDialog();
		add_helloinvl_toDialog();
		add_retransinvl_toDialog();
		add_transdelay_toDialog();
		add_priority_toDialog();
		add_areadefcost_toDialog();
		add_area_toDialog();
		add_authtype_toDialog();
		add_password_toDialog();
		add_cktdefmetric_toDialog();
		_innerPanels.add(_defaultInnerPanel);
		assembleMainPanel();
		isCheckValidityOK();
	}

	protected void okButton_clicked() {
		// The inherited pre-action step runs before the action is fired.
		edt_pre_Action();
		crafttableEdAction.fire();
	}

	public void okButtonClicked_failed() {
		// Rechecks validity after the inherited post-failure step, so the OK button state and
		// tooltip match the fields again.
		edt_post_failed_Action();
		isCheckValidityOK();
	}

	/**
	 * After a successful change the drawer refreshes its table.
	 */
	public void okButtonClicked_done() {
		edt_post_successful_Action();
		_drawer.refreshButtonClicked();
	}

	/**
	 * Pre-fills the fields from the first selected table row. With no selection every _edt_
	 * value becomes null and the fields are cleared.
	 */
	public void getData() {
		ElementList elementList = _drawer.craftTable_elemList;
		ArrayList<Integer> selectedRowIndecies = elementList.getSelectedRowIndicies();
		// An empty selection list is treated like no selection and gives rowIndex -1; when several
		// rows are selected, only the first is used.
		if (selectedRowIndecies != null && selectedRowIndecies.size() < 1) {
			selectedRowIndecies = null;
		}
		int rowIndex = (selectedRowIndecies == null ? -1 : selectedRowIndecies.get(0));
		// With no row, the AID field keeps whatever text it already had; only the parameter fields
		// and the _edt_ values are reset.
		if (rowIndex >= 0) {
			_aid_component.setText(_drawer.get_aid_From_craftTable_at_index(rowIndex));
		}
		String initString = null;
		Object initObject = null;

		// initString is reset before each column, so a missing row cannot carry the previous
		// column's value forward.
		initString = null;
		if (rowIndex >= 0) {
			// Table columns 2 to 13 feed netarea, cost, deadinvl, helloinvl, retransinvl,
			// transdelay, priority, areadefcost, area, authtype, password and cktdefmetric, in
			// that order, so this mapping must change whenever the drawer's table layout does.
			initObject = elementList.getValueAt(rowIndex, 2);
			initString = (initObject == null ? null : initObject.toString());
		}
		_edt_netarea = initString;
		if (netarea_component != null) {
			netarea_component.setText(Utils.s(initString));
		}

		initString = null;
		if (rowIndex >= 0) {
			initObject = elementList.getValueAt(rowIndex, 3);
			initString = (initObject == null ? null : initObject.toString());
		}
		_edt_cost = initString;
		if (cost_component != null) {
			cost_component.setText(Utils.s(initString));
		}

		initString = null;
		if (rowIndex >= 0) {
			initObject = elementList.getValueAt(rowIndex, 4);
			initString = (initObject == null ? null : initObject.toString());
		}
		_edt_deadinvl = initString;
		if (deadinvl_component != null) {
			deadinvl_component.setText(Utils.s(initString));
		}

		initString = null;
		if (rowIndex >= 0) {
			initObject = elementList.getValueAt(rowIndex, 5);
			initString = (initObject == null ? null : initObject.toString());
		}
		_edt_helloinvl = initString;
		if (helloinvl_component != null) {
			helloinvl_component.setText(Utils.s(initString));
		}

		initString = null;
		if (rowIndex >= 0) {
			initObject = elementList.getValueAt(rowIndex, 6);
			initString = (initObject == null ? null : initObject.toString());
		}
		_edt_retransinvl = initString;
		if (retransinvl_component != null) {
			retransinvl_component.setText(Utils.s(initString));
		}

		initString = null;
		if (rowIndex >= 0) {
			initObject = elementList.getValueAt(rowIndex, 7);
			initString = (initObject == null ? null : initObject.toString());
		}
		_edt_transdelay = initString;
		if (transdelay_component != null) {
			transdelay_component.setText(Utils.s(initString));
		}

		initString = null;
		if (rowIndex >= 0) {
			initObject = elementList.getValueAt(rowIndex, 8);
			initString = (initObject == null ? null : initObject.toString());
		}
		_edt_priority = initString;
		if (priority_component != null) {
			priority_component.setText(Utils.s(initString));
		}

		initString = null;
		if (rowIndex >= 0) {
			initObject = elementList.getValueAt(rowIndex, 9);
			initString = (initObject == null ? null : initObject.toString());
		}
		_edt_areadefcost = initString;
		if (areadefcost_component != null) {
			areadefcost_component.setText(Utils.s(initString));
		}

		initString = null;
		if (rowIndex >= 0) {
			initObject = elementList.getValueAt(rowIndex, 10);
			initString = (initObject == null ? null : initObject.toString());
		}
		// The area and authtype combos are set from the cell text through Utils.setComboBox. Their
		// _edt_ values are stored first, giving get_changed_authtype its baseline.
		_edt_area = initString;
		Utils.setComboBox(area_component, initString, 3);

		initString = null;
		if (rowIndex >= 0) {
			initObject = elementList.getValueAt(rowIndex, 11);
			initString = (initObject == null ? null : initObject.toString());
		}
		_edt_authtype = initString;
		Utils.setComboBox(authtype_component, initString, 2);

		initString = null;
		if (rowIndex >= 0) {
			initObject = elementList.getValueAt(rowIndex, 12);
			initString = (initObject == null ? null : initObject.toString());
		}
		_edt_password = initString;
		if (password_component != null) {
			password_component.setText(Utils.s(initString));
		}

		initString = null;
		if (rowIndex >= 0) {
			initObject = elementList.getValueAt(rowIndex, 13);
			initString = (initObject == null ? null : initObject.toString());
		}
		_edt_cktdefmetric = initString;
		if (cktdefmetric_component != null) {
			cktdefmetric_component.setText(Utils.s(initString));
		}

		// Rechecks validity because setText fires no key events, so keyListener never sees the
		// loaded values.
		isCheckValidityOK();
	}

}
