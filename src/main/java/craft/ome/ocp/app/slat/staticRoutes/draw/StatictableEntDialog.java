/*
 * Builds and runs the add dialog for one static IP route through ENT_IPSTATICRT. assembleDialog
 * creates the aid widget, the IP address, subnet mask, next hop, circuit, cost and description
 * text fields and the carrier combo box, then runs isCheckValidityOK, which every key release in a
 * text field runs again. That check validates the address, mask, next hop and cost as mandatory
 * and the description as optional, enables or disables the carrier from the circuit text, and
 * enables OK only when no check fails. OK calls edt_pre_Action and fires the action given to
 * setAction, and okButtonClicked_failed or okButtonClicked_done finishes the exchange.
 */
package craft.ome.ocp.app.slat.staticRoutes.draw;

import craft.base.app.slat.fwk.GenericDialog;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.AidDef;
import craft.base.fwk.tl1.AidWidget;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.cmds.ENT_IPSTATICRT;
import craft.base.fwk.util.Tl1EnumComboBox;
import craft.ome.ocp.app.slat.staticRoutes.proc.OverStatictableEntAction;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

/**
 * Add dialog for one static route: the ENT_IPSTATICRT fields, with the carrier enabled only for
 * OTM2 circuits.
 */
public class StatictableEntDialog extends GenericDialog {
	/**
	 * Used in this class only for the refreshButtonClicked call after a successful add.
	 */
	protected OverGenDraw _drawer;
	/**
	 * Null until setAction runs; okButton_clicked fires it.
	 */
	private OverStatictableEntAction overStatictableEntAction;
	/**
	 * Kept here for the validateComponent calls in the validate_ methods.
	 */
	private SlatContainer _slatContainer = null;

	public StatictableEntDialog(CraftContainer craftContainer, SlatContainer slatContainer, OverGenDraw drawer) {
		super(craftContainer, slatContainer, "Add ...");
		_drawer = drawer;
		_slatContainer = slatContainer;
	}
	// This method is used to setup the okbutton to act on the overStatictableEntAction
	// fire() method whenever the OK button is clicked.
	public void setAction(OverStatictableEntAction action) {
		super.setSlatAction(action);
		overStatictableEntAction = action;
	}

	// re-validates the dialog on every key release
	KeyListener keyListener = new KeyAdapter() {
		// Attached to every text field, circuit included, so typing a circuit updates the carrier
		// state at once even though the circuit itself is not validated.
		public void keyReleased(KeyEvent e) {
			isCheckValidityOK();
		}
	};

	protected String validate_ipaddr() {
		// A field that has not been built counts as valid, so the check can run before assembly
		// without touching a null component.
		if (ipaddr_component == null) {
			return null;
		}
		// The last argument, true, marks the address mandatory; validateComponent returns an error
		// text or null.
		return _slatContainer.validateComponent(ipaddr_component, "IP Address", ENT_IPSTATICRT.validateInput_ipaddr(ipaddr_component.getText()), true);
	}
	protected String validate_netmask() {
		if (netmask_component == null) {
			return null;
		}
		return _slatContainer.validateComponent(netmask_component, "Subnet Mask", ENT_IPSTATICRT.validateInput_netmask(netmask_component.getText()), true);
	}
	protected String validate_nexthop() {
		if (nexthop_component == null) {
			return null;
		}
		return _slatContainer.validateComponent(nexthop_component, "Next Hop", ENT_IPSTATICRT.validateInput_nexthop(nexthop_component.getText()), true);
	}
	protected String validate_cost() {
		if (cost_component == null) {
			return null;
		}
		return _slatContainer.validateComponent(cost_component, "Cost", ENT_IPSTATICRT.validateInput_cost(cost_component.getText()), true);
	}
	protected String validate_description() {
		if (description_component == null) {
			return null;
		}
		// Unlike the other four checks, the mandatory flag here is false.
		return _slatContainer.validateComponent(description_component, "Description", ENT_IPSTATICRT.validateInput_description(description_component.getText()), false);
	}

	/* validates the fields, enables the carrier only for OTM2 circuits, */
	/* sets the ToolTip and enables/disable the Ok button accordingly */
	protected boolean isCheckValidityOK() {
		String errorToolTipText = null;
		String compToolTipText = null;
    // Every validator runs because the assignment comes first; the && test only stops a later
    // message from replacing the first one. With a bad netmask and a bad cost, the tooltip names
    // the netmask.
    if (((compToolTipText = validate_ipaddr())!= null) && (errorToolTipText == null))errorToolTipText=compToolTipText;
    if (((compToolTipText = validate_netmask())!= null) && (errorToolTipText == null))errorToolTipText=compToolTipText;
    if (((compToolTipText = validate_nexthop())!= null) && (errorToolTipText == null))errorToolTipText=compToolTipText;
    if (((compToolTipText = validate_cost())!= null) && (errorToolTipText == null))errorToolTipText=compToolTipText;
    if (((compToolTipText = validate_description())!= null) && (errorToolTipText == null))errorToolTipText=compToolTipText;
    // Carrier is enabled only when the circuit text contains "OTM2"; both fields must exist
    // before this method is called.
    if(get_circuit().indexOf("OTM2")!=-1){
    	carrier_component.setEnabled(true);
    }
    else{
    	carrier_component.setEnabled(false);
    }
		boolean isValid = (errorToolTipText == null);
		_okButton.setToolTipText(errorToolTipText);
		_okButton.setEnabled(isValid);
		return isValid;
	}

	// **********************************
	// Dialog Variables
	// **********************************
	AidWidget _aid_component = null;
	/**
	 * Each component stays null until its add_ method runs; until then every getter except
	 * get_aid_String returns null.
	 */
	JTextField circuit_component = null;
	JTextField ipaddr_component = null;
	JTextField netmask_component = null;
	Tl1EnumComboBox carrier_component = null;
	JTextField nexthop_component = null;
	JTextField cost_component = null;
	JTextField description_component = null;

	public String get_aid_String() {
		String result = _aid_component.toString();
		return result;
	}
	public String get_circuit() {
		String result = null;
		if (circuit_component != null) {
			result = circuit_component.getText();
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
	public String get_netmask() {
		String result = null;
		if (netmask_component != null) {
			result = netmask_component.getText();
		}
		return result;
	}
	public String get_carrier() {
		String result = null;
		if (carrier_component != null) {
			// The carrier value is read through the combo's TL1 conversion, even while the combo
			// is disabled; isCarrierComponentEnabled lets a caller check the OTM2 state.
			result =carrier_component.getSelectedItemAsTl1();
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
	public String get_cost() {
		String result = null;
		if (cost_component != null) {
			result = cost_component.getText();
		}
		return result;
	}
	public String get_description() {
		String result = null;
		if (description_component != null) {
			result = description_component.getText();
		}
		return result;
	}

	public void add_aid_toDialog() {
    AidDef aidDef = ENT_IPSTATICRT.emptyInstance.getCommandInput().getStagingBlock().getAidDef(0);
   	// The widget is built from the first aid definition of the enter command and the dialog's
   	// shelf id.
   	_aid_component = new AidWidget(aidDef, super.getShelfId(), true, true, null);

		add_toDialog("Aid", true, null, _aid_component);
    _aid_component.setVisibleBorder();
	}
	public void add_circuit_toDialog() {
	  circuit_component = new JTextField("", 20);
		add_toDialog("Circuit", true, keyListener, circuit_component);
	}
	public void add_ipaddr_toDialog() {
	  ipaddr_component = new JTextField("", 20);
		add_toDialog("IP Address", true, keyListener, ipaddr_component);
	}
	public void add_netmask_toDialog() {
	  netmask_component = new JTextField("", 20);
		add_toDialog("Subnet Mask", true, keyListener, netmask_component);
	}

	public void add_carrier_toDialog() {
	  // The carrier choices come from parameter index 3 of the enter command input.
	  carrier_component = new Tl1EnumComboBox(((EnumParam)ENT_IPSTATICRT.cmdInput.parms[3]).enumerate);
		// The combo gets no key listener, and only isCheckValidityOK sets its enabled state.
		add_toDialog("Carrier", true, null, carrier_component.getComboBox());
	}
	public boolean isCarrierComponentEnabled(){
		// Reports the state set by the last isCheckValidityOK run, and needs add_carrier_toDialog
		// to have run first.
		return carrier_component.isEnabled();
	}
	public void add_nexthop_toDialog() {
	  nexthop_component = new JTextField("", 20);
		add_toDialog("Next Hop", true, keyListener, nexthop_component);
	}
	public void add_cost_toDialog() {
	  cost_component = new JTextField("", 20);
		add_toDialog("Cost", true, keyListener, cost_component);
	}
	public void add_description_toDialog() {
	  description_component = new JTextField("", 20);
		add_toDialog("Description", false, keyListener, description_component);
	}

	// **********************************
	// Dialog Methods
	// **********************************
	public void assembleDialog() {
		genericInit();
		// The order of these calls is the on-screen field order. isCheckValidityOK needs both
		// circuit_component and carrier_component, so the check at the end must stay after all
		// the add calls.
		add_aid_toDialog();
    add_ipaddr_toDialog();
    add_netmask_toDialog();
    add_nexthop_toDialog();
		add_circuit_toDialog();
		add_cost_toDialog();
		add_carrier_toDialog();
		add_description_toDialog();
		_innerPanels.add(_defaultInnerPanel);
		assembleMainPanel();
		isCheckValidityOK(); // ensures Master OK button Validity check OK!
	}

	protected void okButton_clicked() {
		// The matching post step is in okButtonClicked_failed or okButtonClicked_done.
		edt_pre_Action(); // must be called
		overStatictableEntAction.fire();
	}

	public void okButtonClicked_failed() {
		edt_post_failed_Action(); // must be called
		// Re-validating after a failure brings the OK button, its tooltip and the carrier state
		// back in line with the fields.
		isCheckValidityOK();
	}

	public void okButtonClicked_done() {
		edt_post_successful_Action(); // must be called
		_drawer.refreshButtonClicked();
	}
}
