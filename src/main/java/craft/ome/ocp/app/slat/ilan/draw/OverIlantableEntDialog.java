/*
 * Builds and drives a dialog for entering an ILAN interface: IP address, netmask, port enable,
 * routing protocol and the OSPF and IS-IS circuit settings. assembleDialog creates every field in
 * a fixed order, then calls initializeDialogParameters to set defaults and run validation.
 * isCheckValidityOK first calls setRoutingProtocol, which enables or disables the OSPF fields and
 * the circuit metric field from the routing protocol choice. getData picks the port part of the
 * AID from the NE type and the rows already in the drawer's ILAN table, then resets the fields to
 * defaults. Each get_changed_ method returns null when its field still equals the matching _edt_
 * value, so only edited values are reported.
 */
package craft.ome.ocp.app.slat.ilan.draw;

import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.cmds.ENT_IP;
import craft.base.fwk.tl1.cmds.ENT_OSPF_CIRCUIT;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.FilterDocument;
import craft.base.fwk.util.Tl1EnumComboBox;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;

import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class OverIlantableEntDialog extends IlantableEntDialog {

	private SlatContainer _slatContainer=null;
	private StepCommonOmeOcp _stepCommon=null;
	String _edt_authtype = null;
	JComboBox authtype_component = null;
	public OverIlantableEntDialog(CraftContainer craftContainer, SlatContainer slatContainer,OverGenDraw drawer) {
		super(craftContainer, slatContainer,drawer);
		_slatContainer = slatContainer;
		// The step common object must be a StepCommonOmeOcp, or this cast throws
		// ClassCastException.
		_stepCommon = ((StepCommonOmeOcp)_slatContainer.getStepCommon());
	}

	String _edt_IPADDR = null;
	JTextField IPADDR_component = null;
	/**
	 * Panel labels chosen by add_aid_toDialog from the drawer's NE type flags.
	 */
	private static final String ILAN_2SLOT_SP1_AID= "ILAN (6500 2-Slot SPOTNFMOTR/SPAP)";
	private static final String ILAN_ALL_AID= "ILAN (6500 7/14/32-Slot/2-Slot SPAP2/7 PKT-OPT)";
	private static final String ILAN_TSERIES_AID= "ILAN (6500-T12/T24)";
	public String get_IPADDR() {
	    String result = IPADDR_component.getText();
	    return result;
	}
	public String get_changed_IPADDR() {
	    // get the current value
	    String result = IPADDR_component.getText();
	    // When _edt_IPADDR is null, equals returns false, so any text, even empty, is reported as
	    // changed.
	    if (result != null && result.equals(_edt_IPADDR)) {
	    		// passed in component matched data passed in, so no change made
	    		result = null;
	    }
	    return result;
	}
	public void add_IPADDR_toDialog(JPanel fieldPanel, int parmPosition) {
		IPADDR_component = new JTextField("", 20);
		add_toDialog(fieldPanel, parmPosition, ENT_IP.getInputHmiName(2), true, IPADDR_component);
		IPADDR_component.addKeyListener(keyListener);
	}
	
	public void add_cktdefmetric_toDialog() {
		cktdefmetric_component = new JTextField("", 20);
		add_toDialog("Circuit Metric", false, keyListener, cktdefmetric_component);
	}
	
	public void add_opaque_toDialog() {
		// The choices come from the enumeration of input parameter 13 of ENT_OSPF_CIRCUIT.
		opaque_component=new Tl1EnumComboBox(((EnumParam)ENT_OSPF_CIRCUIT.cmdInput.parms[13]).enumerate);
		add_toDialog("Opaque Link State Advertisement", false, null, opaque_component.getComboBox());
	}

	String _edt_NETMASK = null; 
	JTextField NETMASK_component = null;
	public String get_NETMASK() {
		// get the current value
		String result = NETMASK_component.getText();
		return result;
	}
	public String get_changed_NETMASK() {
		// get the current value
		String result = NETMASK_component.getText();
		if (result != null && result.equals(_edt_NETMASK)) {
	    		// passed in component matched data passed in, so no change made
	    		result = null;
	        }
		return result;
	}
	public void add_NETMASK_toDialog(JPanel fieldPanel, int parmPosition) {
        NETMASK_component = new JTextField("", 20);
        add_toDialog(fieldPanel, parmPosition, ENT_IP.getInputHmiName(3), true, NETMASK_component);
        NETMASK_component.addKeyListener(keyListener);
    }
	
	String _edt_PortEnabled = null;
	JComboBox PortEnabled_component = null;
	String PortEnabled_component_label = "Port Enabled";
	public String get_PortEnabled() {
		// get the current value
		String result = PortEnabled_component.getSelectedItem().toString();
		return result;
	}
	public String get_changed_PortEnabled() {
		// get the current value
		String result = get_PortEnabled();
		// Both values must be non-null for a match, so with no stored _edt_PortEnabled the current
		// selection is always reported as changed.
		if (result != null && _edt_PortEnabled != null && result.equals(_edt_PortEnabled)) {
	    		// passed in component matched data passed in, so no change made
	    		result = null;
		}
		return result;
	}
	public void add_PortEnabled_toDialog(JPanel fieldPanel, int parmPosition) {
        // getData and initializeDialogParameters both select "NO" here.
        PortEnabled_component = new JComboBox(Utils.YES_NO);
        add_toDialog(fieldPanel, parmPosition, "Port Enabled", false, PortEnabled_component);
	}
	
	String _edt_RoutingProtocol = null;
	JComboBox RoutingProtocol_component = null;
	public String get_RoutingProtocol() {
		// get the current value
		String result = RoutingProtocol_component.getSelectedItem().toString();
		return result;
	}
	public String get_changed_RoutingProtocol() {
		// get the current value
		String result = get_RoutingProtocol();
		if (result != null && _edt_RoutingProtocol != null && result.equals(_edt_RoutingProtocol)) {
	    		// passed in component matched data passed in, so no change made
	    		result = null;
		}
		return result;
	}
	public void add_RoutingProtocol_toDialog(JPanel fieldPanel, int parmPosition) {
        // setRoutingProtocol recognises "OSPF", "IISIS" and "OSPF/IISIS" among these entries; any
        // other entry disables all protocol fields.
        RoutingProtocol_component = new JComboBox(StepCommonOmeOcp.ROUTING_PROTOCOL);
        add_toDialog(fieldPanel, parmPosition, "Routing Protocol", false, RoutingProtocol_component);
        RoutingProtocol_component.addItemListener(new ItemListener(){
			@Override
			public void itemStateChanged(ItemEvent e) {
				// A combo box fires DESELECTED for the old item before SELECTED for the new one,
				// so this check refreshes and validates once per change.
				if (e.getStateChange() == ItemEvent.SELECTED) {
					setRoutingProtocol();
					isCheckValidityOK();
				}
			}
		});
	}
	
	/**
	 * Method to add a password field to the Dialog
	 */
	@Override
	public void add_password_toDialog() {
	    // create password component
	    password_component = new JTextField("", 20);
	    FilterDocument filterDoc = new FilterDocument();
	    // The filter document caps the password at 8 characters while it is typed.
	    filterDoc.setMaxChars(8);
	    password_component.setDocument(filterDoc);
	    add_toDialog("Password", true, keyListener, password_component);
		}
	@Override
	public void add_aid_toDialog() {
		super.add_aid_toDialog();
		
		// The 2-SLOT test comes first, so a 2-SLOT NE without isType_2_Shelf gets the
		// SPOTNFMOTR/SPAP label even if isTSeries is also set.
		if((_drawer.neType.equals("2-SLOT") && !_drawer.isType_2_Shelf)){
			_aid_component.fixToAidPanel(ILAN_2SLOT_SP1_AID);
		} else if (_drawer.isTSeries){
			_aid_component.fixToAidPanel(ILAN_TSERIES_AID);
		}else{
			_aid_component.fixToAidPanel(ILAN_ALL_AID);
		}
		_aid_component.updateCompleteAid(1);
	}
	
	public void enablePasswordField() {
		// The match ignores case; "SIMPLE", the only other choice, enables the password field.
		if (authtype_component.getSelectedItem().toString().equalsIgnoreCase("NULL")) {
			password_component.setEnabled(false);
		} else {
			password_component.setEnabled(true);
		}
	}
	@Override
	public void getData(){
		ElementList elementList = _drawer.ilanTable_elemList;
		boolean fixedAid = false;
		String _neTypeString =  _drawer.neType;
		boolean isType_2_Shelf = _drawer.isType_2_Shelf;
		boolean isType_TSeries = _drawer.isTSeries;
		// Same NE type order as add_aid_toDialog: a 2-SLOT NE without isType_2_Shelf always gets
		// port OUT, whatever the table holds.
		if((_neTypeString.equals("2-SLOT") && !isType_2_Shelf)){
			_aid_component.fixComboBoxTo(1,"OUT");
			fixedAid = true;
		}else if (isType_TSeries){
			ArrayList<String> provAids = new ArrayList<String>();
			String aid,usedPortString; 
			// The text after the last '-' of each AID in column 0 is collected; for "ILAN-1-15-3"
			// that is "3". An AID with no '-' gives index -1 + 1 = 0, so the whole string is used.
			for(int row=0;row<elementList.getRowCount();row++){
				aid = elementList.getValueAt(row, 0).toString();
				usedPortString = aid.substring(aid.lastIndexOf('-') + 1);
				provAids.add(usedPortString);
			}
			_aid_component.updateProvisionedAid(1, provAids);
		} else {
			
			// With exactly one existing row, the free port is the other one: an existing "...-IN"
			// fixes OUT and "...-OUT" fixes IN. A suffix that is neither leaves fixedAid false.
			if(elementList.getRowCount() == 1){
				String aid = elementList.getValueAt(0, 0).toString();
				String usedPortString = aid.substring(aid.lastIndexOf('-') + 1);
				
				if(usedPortString.equals("IN")){
					_aid_component.fixComboBoxTo(1,"OUT");
					fixedAid = true;
				}
				else if(usedPortString.equals("OUT")){
					_aid_component.fixComboBoxTo(1,"IN");
					fixedAid = true;
				}
			} else{
				// Reached for zero rows and for two or more rows, and it does not set fixedAid, so
				// the null call below also runs.
				_aid_component.fixComboBoxTo(1,"IN",true);
			}
		}
		// The T-series path and the unmatched cases all reach this call with null.
		if(!fixedAid)
			_aid_component.fixComboBoxTo(1,null);
		String initString = "";
		IPADDR_component.setText(initString);
		NETMASK_component.setText(initString);
        Utils.setComboBox(PortEnabled_component,"NO", 2);
        Utils.setComboBox(RoutingProtocol_component,"NONE", 4);
		netarea_component.setText(Utils.s(initString));
		// These OSPF defaults (cost 10, dead 40, hello 10, retransmit 5, delay 1, priority 1, area
		// default cost 1) match those in initializeDialogParameters.
		cost_component.setText(Utils.s("10"));
		deadinvl_component.setText(Utils.s("40"));
		helloinvl_component.setText(Utils.s("10"));
		retransinvl_component.setText(Utils.s("5"));
		transdelay_component.setText(Utils.s("1"));
		priority_component.setText(Utils.s("1"));
		areadefcost_component.setText(Utils.s("1"));
		Utils.setComboBox(area_component,"OFF", 3);
		Utils.setComboBox(authtype_component,"NULL", 2);
		password_component.setText(Utils.s(initString));
		cktdefmetric_component.setText(Utils.s(initString));
		Utils.setComboBox(carrier_component,"SECTION", 4);
		Utils.setComboBox(opaque_component,"ON", 2);
		Utils.setComboBox(passive_component,"OFF", 2);
		
	}
	/**
	 * genericInit must run first. Every component must exist before initializeDialogParameters and
	 * isCheckValidityOK run, since both use each one without a null check.
	 */
	public void assembleDialog() {
		genericInit();
        // The post-increments place IP address, netmask, port enabled and routing protocol at
        // positions 1 to 4 of the default inner panel.
        int nextPosition = 1; // used for calculating column position

        add_IPADDR_toDialog(_defaultInnerPanel, nextPosition++);	
		add_NETMASK_toDialog(_defaultInnerPanel, nextPosition++);	
		add_PortEnabled_toDialog(_defaultInnerPanel,nextPosition++);
		add_RoutingProtocol_toDialog(_defaultInnerPanel,nextPosition++);
		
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
		add_opaque_toDialog();
		add_passive_toDialog();
		
		_innerPanels.add(_defaultInnerPanel);
        assembleMainPanel();
        initializeDialogParameters();
        isCheckValidityOK();
	}
	
	// authentication type option
	public void add_authtype_toDialog() {
		// enablePasswordField compares against "NULL", so the first entry disables the password.
		String[] authType_Values = { "NULL", "SIMPLE" };
		authtype_component = new JComboBox(authType_Values);
		authtype_component.setMaximumSize(new Dimension(150, 150));
		// This listener handles deselect and select events alike, so enablePasswordField and
		// validation run twice per change.
		ItemListener authTypeListener = new ItemListener() {
			public void itemStateChanged(ItemEvent ie) {
				enablePasswordField();
				isCheckValidityOK();
			}
		};
		add_toDialog("Authentication Type", false, authTypeListener, authtype_component);
	}

	// authentication type option
	public String get_authtype() {
		String result = null;
		// Returns null when called before add_authtype_toDialog has created the component.
		if (authtype_component != null) {
			result = (authtype_component.getSelectedItem().toString());
		}
		return result;
	}

	// authentication type option
	public String get_changed_authtype() {
		String result = null;
		if (authtype_component != null) {
			result = (authtype_component.getSelectedItem().toString());
		}

		// When _edt_authtype is null, every selection is reported as changed.
		if (result != null && result.equals(_edt_authtype)) {
			// passed in component matched data passed in, so no change made
			result = null;
		}
		return result;
	}
	
	public void initializeDialogParameters() {
		IPADDR_component.setText("");	
		NETMASK_component.setText("");
        PortEnabled_component.setSelectedItem("NO");
        RoutingProtocol_component.setSelectedItem("NONE");
        netarea_component.setText("");
        cost_component.setText("10");
        deadinvl_component.setText("40");
        helloinvl_component.setText("10");
        retransinvl_component.setText("5");
        transdelay_component.setText("1");
        priority_component.setText("1");
        areadefcost_component.setText("1");
        area_component.setSelectedItem("OFF");
		authtype_component.setSelectedItem("OFF");
		password_component.setText("");
		Utils.setComboBox(opaque_component,"ON", 2);
		Utils.setComboBox(passive_component,"OFF", 2);
		// getData clears the circuit metric, but this sets it to "4".
		cktdefmetric_component.setText("4");
		isCheckValidityOK();
		// Runs after validation so the password field's enabled state follows the auth type
		// finally selected.
		enablePasswordField();
	}
		
	
	/**
	 * Worked cases: "OSPF" enables the OSPF fields and disables the circuit metric; "IISIS"
	 * enables only the circuit metric; "OSPF/IISIS" enables both. When the protocol combo itself
	 * is disabled, both flags stay false and every dependent field is disabled.
	 */
	private void setRoutingProtocol() {
		boolean isOspfEnabled = false;
		boolean isIisisEnabled = false;
		if (RoutingProtocol_component.isEnabled()) {
			if (RoutingProtocol_component.getSelectedItem().equals("OSPF") ||
					RoutingProtocol_component.getSelectedItem().equals("OSPF/IISIS"))
					isOspfEnabled = true;
			if (RoutingProtocol_component.getSelectedItem().equals("IISIS") ||
					RoutingProtocol_component.getSelectedItem().equals("OSPF/IISIS"))
					isIisisEnabled = true;
		}
		netarea_component.setEnabled(isOspfEnabled);
		cost_component.setEnabled(isOspfEnabled);
		deadinvl_component.setEnabled(isOspfEnabled);
		helloinvl_component.setEnabled(isOspfEnabled);
		retransinvl_component.setEnabled(isOspfEnabled);
		transdelay_component.setEnabled(isOspfEnabled);
		priority_component.setEnabled(isOspfEnabled);
		areadefcost_component.setEnabled(isOspfEnabled);
		area_component.setEnabled(isOspfEnabled);
		authtype_component.setEnabled(isOspfEnabled);
		opaque_component.setEnabled(isOspfEnabled);
		passive_component.setEnabled(isOspfEnabled);
		// The circuit metric follows the IS-IS flag alone, independent of the OSPF fields above.
		cktdefmetric_component.setEnabled(isIisisEnabled);
	}

	/**
	 * Checks if there are no validation errors within the dialog. If there
	 * aren't any errors, returns true.
	 * 
	 * @return a boolean denoting whether there are validation errors within this
	 *         dialog
	 */


    public boolean isCheckValidityOK() {
        // check parent settings
        	setRoutingProtocol();
            // setRoutingProtocol has just refreshed the enabled states, so the parent check sees
            // the fields that match the current protocol choice; its result is returned unchanged.
            if (super.isCheckValidityOK() == false) {
                return false;
            }

        return true;
    }
    
    /**
     * Returns null before the field exists. Otherwise it passes the field, its ENT_IP label and
     * the ENT_IP address check result to the container's validateComponent, whose result is
     * returned.
     */
    protected String validate_IPADDR() {
		// ipaddr
		if (IPADDR_component == null) {
			return null;
		}
		return _slatContainer.validateComponent(
				IPADDR_component,
				ENT_IP.getInputHmiName(2),
				ENT_IP.validateInput_ipaddr(IPADDR_component
						.getText()),
				true);
	}
	/**
	 * Same pattern as validate_IPADDR, using the ENT_IP netmask label and netmask check.
	 */
	protected String validate_NETMASK() {
		// netmask
		if (NETMASK_component == null) {
			return null;
		}
		return _slatContainer.validateComponent(
				NETMASK_component,
				ENT_IP.getInputHmiName(3),
				ENT_IP.validateInput_netmask(NETMASK_component
						.getText()),
				true);
	}
		/**
		 * The password text is checked with the ENT_OSPF_CIRCUIT password rule, again through the
		 * container's validateComponent.
		 */
		protected String validate_password() {
			// password
			if (password_component == null) {
				return null;
			}
			return _slatContainer.validateComponent(password_component, "Password",
					ENT_OSPF_CIRCUIT.validateInput_password(password_component.getText()), true);
		}
}
