/*
 * Drives a Swing dialog titled "Edit ..." for one row of the OverGenDraw drawer's IP static route
 * table. assembleDialog builds the Aid widget and the IP Address, Subnet Mask, Next Hop, Circuit,
 * Cost and Carrier fields. getData then copies columns 0 to 5 of the first selected row into those
 * fields and into the _edt_ baselines that the get_changed_ getters compare against. Each key
 * release re-runs isCheckValidityOK. That check validates the fields with ENT_IPSTATICRT's
 * validators, enables Carrier only for circuits containing OTM2, and sets the OK button. OK fires
 * the action passed to setAction, and the done and failed callbacks refresh the drawer or
 * re-validate.
 */
package craft.ome.ocp.app.slat.staticRoutes.draw;

import craft.base.app.slat.fwk.GenericDialog;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.AidDef;
import craft.base.fwk.tl1.AidWidget;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.cmds.ENT_IPSTATICRT;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.Tl1EnumComboBox;
import craft.ome.ocp.app.slat.staticRoutes.proc.StatictableEdAction;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JTextField;

public class StatictableEdDialog extends GenericDialog {
	/**
	 * Supplies the table list read by getData, get_IP and get_netMask, and is asked to refresh
	 * after a successful OK.
	 */
	protected OverGenDraw _drawer;
	/**
	 * Set only by setAction; okButton_clicked calls fire on it, so OK before setAction throws
	 * NullPointerException.
	 */
	private StatictableEdAction statictableEdAction;
	private SlatContainer _slatContainer = null;
  final String errorMandatoryParm = ": mandatory parameter not entered";

	public StatictableEdDialog(CraftContainer craftContainer, SlatContainer slatContainer, OverGenDraw drawer) {
		super(craftContainer, slatContainer, "Edit ...");
		_drawer = drawer;
		_slatContainer = slatContainer;
	}
	// This method is used to setup the okbutton to act on the statictableEdAction 
	// fire() method whenever the OK button is clicked.
	public void setAction(StatictableEdAction action) {
		super.setSlatAction(action);
		statictableEdAction = action;
	}

	// re-validates the dialog on every key release
	KeyListener keyListener = new KeyAdapter() {
		// Attached to every text field but not to the Aid widget or the Carrier combo; typing in
		// Circuit therefore re-decides at once whether Carrier is enabled.
		public void keyReleased(KeyEvent e) {
			isCheckValidityOK();
		}
	};

	/**
	 * Each validator returns null while its field is unbuilt, so checks that run before
	 * assembleDialog report no error for that field.
	 */
	protected String validate_circuit() {
		if (circuit_component == null) {
			return null;
		}
		return _slatContainer.validateComponent(circuit_component, "Circuit", ENT_IPSTATICRT.validateInput_circuit(circuit_component.getText()), true);
	}
	protected String validate_ipaddr() {
		if (ipaddr_component == null) {
			return null;
		}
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
	
	/* validates the fields, enables the carrier only for OTM2 circuits, */
	/* sets the ToolTip and enables/disable the Ok button accordingly */
	protected boolean isCheckValidityOK() {
		String errorToolTipText = null;
		String compToolTipText = null;
    // Only these four validators decide validity. All four run, but only the first non-null
    // message is kept: if Next Hop and Cost are both invalid, the tooltip shows the Next Hop
    // message.
    if (((compToolTipText = validate_ipaddr())!= null) && (errorToolTipText == null))errorToolTipText=compToolTipText;
    if (((compToolTipText = validate_netmask())!= null) && (errorToolTipText == null))errorToolTipText=compToolTipText;
    if (((compToolTipText = validate_nexthop())!= null) && (errorToolTipText == null))errorToolTipText=compToolTipText;
    if (((compToolTipText = validate_cost())!= null) && (errorToolTipText == null))errorToolTipText=compToolTipText;
    // Needs both the Circuit field and the combo built. Without the field, get_circuit returns
    // null and indexOf throws NullPointerException. The match is case-sensitive and may fall
    // anywhere in the text: "A-OTM2-B" enables Carrier, "otm2" does not. The match runs whatever
    // the validation result, so Carrier follows the Circuit text even while OK is disabled.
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
	String _edt_aid = null;
	/**
	 * An AidWidget rather than a text field; get_aid_String reads it through toString.
	 */
	AidWidget _aid_component = null;
	/**
	 * The _edt_ strings are baselines loaded by getData; the get_changed_ getters return null when
	 * a field still equals its baseline.
	 */
	String _edt_circuit = null;
	JTextField circuit_component = null;
	String _edt_ipaddr = null;
	JTextField ipaddr_component = null;
	String _edt_netmask = null;
	JTextField netmask_component = null;
	String _edt_carrier = null;
	Tl1EnumComboBox carrier_component = null;
	String _edt_nexthop = null;
	JTextField nexthop_component = null;
	String _edt_cost = null;
	JTextField cost_component = null;

	public String get_aid_String() {
		// Has no null check, so add_aid_toDialog must have run first.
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
	/**
	 * Example: if getData loaded "X" into Circuit and it is untouched, this returns null; after
	 * the user types "Y" it returns "Y". The other get_changed_ getters work the same way.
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
	public String get_cost() {
		String result = null;
		if (cost_component != null) {
			result = cost_component.getText();
		}
		return result;
	}
	public String get_changed_cost() {
		String result = null;
		if (cost_component != null) {
			result = cost_component.getText();
		}
		if ((result != null) && (result.equals(_edt_cost))) {
			result = null;
		}
		return result;
	}
	public String get_IP() {
		// Reads the table, not the dialog fields: column 0 of the first selected row, or null when
		// nothing is selected or the cell is null. get_netMask does the same for column 1.
		ElementList elementList = _drawer.staticTable_elemList;
		String result = null;
	  ArrayList<Integer> arrIdx = elementList.getSelectedRowIndicies();
	  if ((arrIdx != null) && (arrIdx.size() < 1)) {
	    arrIdx = null;
	  }
	  int selectedRowIndex = (arrIdx == null) ? -1 : arrIdx.get(0).intValue();
	  int columnIndex = 0;
	  if (selectedRowIndex >= 0) {
		  Object obj = elementList.getValueAt(selectedRowIndex, columnIndex);
		  result = obj == null ? null : obj.toString();
	  }
		return result;
	}
	public String get_netMask() {
		ElementList elementList = _drawer.staticTable_elemList;
		String result = null;
	  ArrayList<Integer> arrIdx = elementList.getSelectedRowIndicies();
	  if ((arrIdx != null) && (arrIdx.size() < 1)) {
	    arrIdx = null;
	  }
	  int selectedRowIndex = (arrIdx == null) ? -1 : arrIdx.get(0).intValue();
	  int columnIndex = 1;
	  if (selectedRowIndex >= 0) {
		  Object obj = elementList.getValueAt(selectedRowIndex, columnIndex);
		  result = obj == null ? null : obj.toString();
	  }
		return result;
	}

	public String get_nextHop() {
		// The next hop as loaded from column 2, before any edit.
		return _edt_nexthop;
	}

	public void add_aid_toDialog() {
    // The Aid definition is the first one in ENT_IPSTATICRT's staging block, and the widget is
    // built with this dialog's shelf id.
    AidDef aidDef = ENT_IPSTATICRT.emptyInstance.getCommandInput().getStagingBlock().getAidDef(0);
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
	  // The choices come from the enumeration of the fourth input parameter of ENT_IPSTATICRT,
	  // which must be an EnumParam or the cast throws ClassCastException.
	  carrier_component = new Tl1EnumComboBox(((EnumParam)ENT_IPSTATICRT.cmdInput.parms[3]).enumerate);
		add_toDialog("Carrier", true, null, carrier_component.getComboBox());
	}
	public boolean isCarrierComponentEnabled(){
		// Reports the state last set by isCheckValidityOK, so after assembleDialog it is true only
		// when the Circuit text held OTM2 at the last check.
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

	// **********************************
	// Dialog Methods
	// **********************************
	public void assembleDialog() {
		genericInit();
		add_aid_toDialog();
    add_ipaddr_toDialog();
    add_netmask_toDialog();
    add_nexthop_toDialog();
		add_circuit_toDialog();
		add_cost_toDialog();
		// Carrier is built last, yet it must exist before the closing isCheckValidityOK, which
		// enables or disables it without a null check.
		add_carrier_toDialog();
		_innerPanels.add(_defaultInnerPanel);
		assembleMainPanel();
		isCheckValidityOK(); // ensures Master OK button Validity check OK!
	}

	public JPanel getMainPanel() {
		return _mainPanel;
	}

	protected void okButton_clicked() {
		edt_pre_Action(); // must be called
		statictableEdAction.fire();
	}

	public void okButtonClicked_failed() {
		edt_post_failed_Action(); // must be called
		// Re-validating after a failure sets the OK button, tooltip and Carrier state from the
		// current contents.
		isCheckValidityOK();
	}

	public void okButtonClicked_done() {
		edt_post_successful_Action(); // must be called
		// After success, the drawer's refresh handler runs, the same one its refresh button uses.
		_drawer.refreshButtonClicked();
	}

	/**
	 * Uses the first selection index; a null or empty list gives -1. Columns map in order: 0 IP
	 * address, 1 subnet mask, 2 next hop, 3 circuit, 4 cost, 5 carrier. With no selection, every
	 * baseline becomes null and each field gets Utils.s(null).
	 */
	public void getData() {
	  ElementList elementList = _drawer.staticTable_elemList;
	  ArrayList<Integer> arrIdx = elementList.getSelectedRowIndicies();
	  if ((arrIdx != null) && (arrIdx.size() < 1)) {
	    arrIdx = null;
	  }
	  int selectedRowIndex = (arrIdx == null) ? -1 : arrIdx.get(0).intValue();
	  String result = null;
	  int columnIndex = 0;
	  if (selectedRowIndex >= 0) {
		  Object obj = elementList.getValueAt(selectedRowIndex, columnIndex);
		  result = obj == null ? null : obj.toString();
	  }
		// Each value is stored as the baseline before it is shown, so get_changed_ getters compare
		// later edits against the loaded row.
		_edt_ipaddr = result;
		if (ipaddr_component != null) {
			ipaddr_component.setText(Utils.s(result));
		}
		  result = null;
		  columnIndex = 1;
		  if (selectedRowIndex >= 0) {
			  Object obj = elementList.getValueAt(selectedRowIndex, columnIndex);
			  result = obj == null ? null : obj.toString();
		  }
			_edt_netmask = result;
			if (netmask_component != null) {
				netmask_component.setText(Utils.s(result));
			}
			  result = null;
			  columnIndex = 2;
			  if (selectedRowIndex >= 0) {
				  Object obj = elementList.getValueAt(selectedRowIndex, columnIndex);
				  result = obj == null ? null : obj.toString();
			  }
				_edt_nexthop = result;
				if (nexthop_component != null) {
					nexthop_component.setText(Utils.s(result));
				}
					  result = null;
					  columnIndex = 3;
					  if (selectedRowIndex >= 0) {
						  Object obj = elementList.getValueAt(selectedRowIndex, columnIndex);
						  result = obj == null ? null : obj.toString();
					  }
						_edt_circuit = result;
						if (circuit_component != null) {
							circuit_component.setText(Utils.s(result));
						}
							  result = null;
							  columnIndex = 4;
							  if (selectedRowIndex >= 0) {
								  Object obj = elementList.getValueAt(selectedRowIndex, columnIndex);
								  result = obj == null ? null : obj.toString();
							  }
								_edt_cost = result;
								if (cost_component != null) {
									cost_component.setText(Utils.s(result));
								}
									  result = null;
									  columnIndex = 5;
									  if (selectedRowIndex >= 0) {
										  Object obj = elementList.getValueAt(selectedRowIndex, columnIndex);
										  result = obj == null ? null : obj.toString();
									  }
										_edt_carrier = result;

			
			// The column 5 value is handed to Utils.setComboBox instead of being shown as text;
			// carrier_component is passed without a null check.
			Utils.setComboBox(carrier_component, result, 5);
										
		// Runs after Circuit is filled, so Carrier's enablement follows the loaded circuit and the
		// OK button reflects the loaded values.
		isCheckValidityOK();
	}
}
