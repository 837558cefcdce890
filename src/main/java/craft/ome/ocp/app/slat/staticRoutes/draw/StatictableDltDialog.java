/*
 * Drives a Swing dialog titled "Delete " for the IP static route table shown by an OverGenDraw
 * drawer. assembleDialog builds the Aid, Circuit, Subnet Mask, IP Address, carrier and Next Hop
 * fields. getData copies the Aid of the first selected table row into the read-only Aid field.
 * Each key release in a text field re-runs isCheckValidityOK, which checks the entries with
 * DLT_IPSTATICRT's validators and enables or disables OK. OK fires the action passed to setAction,
 * so setAction and assembleDialog must run before getData or OK.
 */
package craft.ome.ocp.app.slat.staticRoutes.draw;

import craft.base.app.slat.fwk.GenericDialog;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.cmds.DLT_IPSTATICRT;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.Tl1EnumComboBox;
import craft.ome.ocp.app.slat.staticRoutes.proc.OverStatictableDltAction;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JTextField;

public class StatictableDltDialog extends GenericDialog {
	/**
	 * Supplies the table list read by getData and the row Aid lookup, and is asked to refresh
	 * after a successful OK.
	 */
	protected OverGenDraw _drawer;
	/**
	 * Set only by setAction; okButton_clicked calls fire on it, so pressing OK before setAction
	 * throws NullPointerException.
	 */
	private OverStatictableDltAction overStatictableDltAction;
	private SlatContainer _slatContainer = null;
  final String errorMandatoryParm = ": mandatory parameter not entered";

	public StatictableDltDialog(CraftContainer craftContainer, SlatContainer slatContainer, OverGenDraw drawer) {
		super(craftContainer, slatContainer, "Delete ");
		_drawer = drawer;
		_slatContainer = slatContainer;
	}
	// This method is used to setup the okbutton to act on the overStatictableDltAction 
	// fire() method whenever the OK button is clicked.
	public void setAction(OverStatictableDltAction action) {
		// Hands the action to the framework and also keeps a typed reference, because
		// okButton_clicked calls fire through this class's own field.
		super.setSlatAction(action);
		overStatictableDltAction = action;
	}

	// re-validates the dialog on every key release
	KeyListener keyListener = new KeyAdapter() {
		// Attached to the Circuit, Subnet Mask, IP Address and Next Hop fields only; the Aid field
		// and the carrier combo get no listener, so a carrier change does not re-validate.
		public void keyReleased(KeyEvent e) {
			isCheckValidityOK();
		}
	};
	/**
	 * Returns null while the field is not built, so validation before assembleDialog reports no
	 * error. The boolean passed to validateComponent matches the flag the field was added with:
	 * false for Circuit and Next Hop, true for Subnet Mask and IP Address.
	 */
	protected String validate_circuit() {
		if (circuit_component == null) {
			return null;
		}
		return _slatContainer.validateComponent(circuit_component, " Circuit ", DLT_IPSTATICRT.validateInput_circuit(circuit_component.getText()), false);
	}
	protected String validate_netmask() {
		if (netmask_component == null) {
			return null;
		}
		return _slatContainer.validateComponent(netmask_component, "Subnet Mask", DLT_IPSTATICRT.validateInput_netmask(netmask_component.getText()), true);
	}
	protected String validate_ipaddr() {
		if (ipaddr_component == null) {
			return null;
		}
		return _slatContainer.validateComponent(ipaddr_component, "IP Address", DLT_IPSTATICRT.validateInput_ipaddr(ipaddr_component.getText()), true);
	}
	protected String validate_nexthop() {
		if (nexthop_component == null) {
			return null;
		}
		return _slatContainer.validateComponent(nexthop_component, "Next Hop", DLT_IPSTATICRT.validateInput_nexthop(nexthop_component.getText()), false);
	}
	/* checks that All mandatory fields are correctly filled */
	/* also sets the ToolTip and enables/disable the Ok button accordingly */
	protected boolean isCheckValidityOK() {
		String errorToolTipText = null;
		String compToolTipText = null;
    // Every validator runs, but only the first non-null message is kept. Field order therefore
    // decides which error the tooltip shows: if Subnet Mask and Next Hop are both invalid, the
    // tooltip carries the Subnet Mask message.
    if (((compToolTipText = validate_circuit())!= null) && (errorToolTipText == null))errorToolTipText=compToolTipText;
    if (((compToolTipText = validate_netmask())!= null) && (errorToolTipText == null))errorToolTipText=compToolTipText;
    if (((compToolTipText = validate_ipaddr())!= null) && (errorToolTipText == null))errorToolTipText=compToolTipText;
    if (((compToolTipText = validate_nexthop())!= null) && (errorToolTipText == null))errorToolTipText=compToolTipText;
		boolean isValid = (errorToolTipText == null);
		// When every field passes, the tooltip is set to null, which clears it.
		_okButton.setToolTipText(errorToolTipText);
		_okButton.setEnabled(isValid);
		return isValid;   
	}

	// **********************************
	// Dialog Variables 
	// **********************************
	String _edt_aid = null;
	/**
	 * Created and disabled in add_aid_toDialog; its text comes only from getData.
	 */
	JTextField _aid_component = null;
	/**
	 * The _edt_ strings are baselines for the get_changed_ getters, which report null when the
	 * current value equals the baseline.
	 */
	String _edt_circuit = null;
	JTextField circuit_component = null;
	String _edt_netmask = null;
	JTextField netmask_component = null;
	String _edt_ipaddr = null;
	JTextField ipaddr_component = null;
	String _edt_carrier = null;
	Tl1EnumComboBox carrier_component = null;
	String _edt_nexthop = null;
	JTextField nexthop_component = null;

	/**
	 * Has no null check, so add_aid_toDialog must have run first.
	 */
	public String get_aid_String() {
		String result = _aid_component.getText();
		return result;
	}
	public String get_circuit() {
		String result = null;
		if (circuit_component != null) {
			result = circuit_component.getText();
		}
		return result;
	}
	/**
	 * Returns null when the field is missing or its text equals _edt_circuit. While _edt_circuit
	 * is null, any text is returned, an empty one included. The other get_changed_ getters follow
	 * the same rule.
	 */
	public String get_changed_circuit() {
		String result = null;
		if (circuit_component != null) {
			result = circuit_component.getText();
		}
		if ((result != null) && (result.equals(_edt_circuit))) {
			result = null;
		}
		return result;
	}
	public String get_netmask() {
		String result = null;
		if (netmask_component != null) {
			result = netmask_component.getText();
		}
		return result;
	}
	public String get_changed_netmask() {
		String result = null;
		if (netmask_component != null) {
			result = netmask_component.getText();
		}
		if ((result != null) && (result.equals(_edt_netmask))) {
			result = null;
		}
		return result;
	}
	public String get_ipaddr() {
		String result = null;
		if (ipaddr_component != null) {
			result = ipaddr_component.getText();
		}
		return result;
	}
	public String get_changed_ipaddr() {
		String result = null;
		if (ipaddr_component != null) {
			result = ipaddr_component.getText();
		}
		if ((result != null) && (result.equals(_edt_ipaddr))) {
			result = null;
		}
		return result;
	}
	public String get_carrier() {
		String result = null;
		if (carrier_component != null) {
			result =carrier_component.getSelectedItemAsTl1();
		}
		return result;
	}
	public String get_changed_carrier() {
		String result = null;
		if (carrier_component != null) {
			result =carrier_component.getSelectedItemAsTl1();
		}
		if ((result != null) && (result.equals(_edt_carrier))) {
			result = null;
		}
		return result;
	}
	public String get_nexthop() {
		String result = null;
		if (nexthop_component != null) {
			result = nexthop_component.getText();
		}
		return result;
	}
	public String get_changed_nexthop() {
		String result = null;
		if (nexthop_component != null) {
			result = nexthop_component.getText();
		}
		if ((result != null) && (result.equals(_edt_nexthop))) {
			result = null;
		}
		return result;
	}

	public void add_aid_toDialog() {
		_aid_component = new JTextField("", 20);
		add_toDialog("Aid", true, null, _aid_component);
		// Disabled so the user cannot type an Aid; getData fills it from the selected row.
		_aid_component.setEnabled(false);
	}
	public void add_circuit_toDialog() {
	  circuit_component = new JTextField("", 20);
		add_toDialog(" Circuit ", false, keyListener, circuit_component);
	}
	public void add_netmask_toDialog() {
	  netmask_component = new JTextField("", 20);
		add_toDialog("Subnet Mask", true, keyListener, netmask_component);
	}
	public void add_ipaddr_toDialog() {
	  ipaddr_component = new JTextField("", 20);
		add_toDialog("IP Address", true, keyListener, ipaddr_component);
	}
	public void add_carrier_toDialog() {
	  // The choices come from the enumeration of the fifth input parameter of DLT_IPSTATICRT; that
	  // parameter must be an EnumParam or the cast throws ClassCastException.
	  carrier_component = new Tl1EnumComboBox(((EnumParam)DLT_IPSTATICRT.cmdInput.parms[4]).enumerate);
		add_toDialog("carrier", false, null, carrier_component.getComboBox());
	}
	public void add_nexthop_toDialog() {
	  nexthop_component = new JTextField("", 20);
		add_toDialog("Next Hop", false, keyListener, nexthop_component);
	}

	// **********************************
	// Dialog Methods
	// **********************************
	public void assembleDialog() {
		genericInit();
		// All fields must exist before the closing isCheckValidityOK so that the OK button starts
		// in the state the empty fields give.
		add_aid_toDialog();
    add_circuit_toDialog();
    add_netmask_toDialog();
    add_ipaddr_toDialog();
    add_carrier_toDialog();
    add_nexthop_toDialog();
    _innerPanels.add(_defaultInnerPanel);
    assembleMainPanel();
		isCheckValidityOK(); // ensures Master OK button Validity check OK!
	}

	public JPanel getMainPanel() {
		return _mainPanel;
	}

	protected void okButton_clicked() {
		edt_pre_Action(); // must be called
		overStatictableDltAction.fire();
	}

	public void okButtonClicked_failed() {
		edt_post_failed_Action(); // must be called
		// Re-validating after a failure sets the OK button and tooltip from the fields' current
		// contents.
		isCheckValidityOK();
	}

	public void okButtonClicked_done() {
		edt_post_successful_Action(); // must be called
		// After success, the drawer's refresh handler runs, the same one its refresh button uses.
		_drawer.refreshButtonClicked();
	}

	/**
	 * Uses only the first selection index: a selection of [3, 7] reads row 3. A null or empty list
	 * gives -1 and leaves the Aid field unchanged. The Aid field is written without a null check,
	 * so assembleDialog must come first.
	 */
	public void getData() {
	  ElementList elementList = _drawer.staticTable_elemList;
	  ArrayList<Integer> arrIdx = elementList.getSelectedRowIndicies();
	  if ((arrIdx != null) && (arrIdx.size() < 1)) {
	    arrIdx = null;
	  }
	  int selectedRowIndex = (arrIdx == null) ? -1 : arrIdx.get(0).intValue();
	  if (selectedRowIndex >= 0)
		  _aid_component.setText(_drawer.get_aid_From_staticTable_at_index(selectedRowIndex));
		// Re-validates so the OK button matches the new contents.
		isCheckValidityOK();
	}
}
