/*
 * Builds the dialog for creating a new ILAN and seeds it from the drawer's state. assembleDialog
 * must run first, because it creates the aid, circuit, routing protocol, port enabled and OSPFv3
 * fields that the getters, getData and the validity check read. getData uses the drawer's NE type
 * and existing ILAN table rows to narrow the circuit choice, then resets every field to its
 * default. Selecting a routing protocol triggers setRoutingProtocol, which enables the OSPFv3
 * fields only for "OSPFV3". The get_changed_ methods return null when a value matches its stored
 * baseline.
 */
package craft.ome.ocp.app.slat.ipv6.ipv6ilan.draw;

import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.AidDef;
import craft.base.fwk.tl1.AidGroup;
import craft.base.fwk.tl1.AidWidget;
import craft.base.fwk.tl1.cmds.AidDefinitions;
import craft.base.fwk.tl1.cmds.ENT_OSPFV3_CIRCUIT;
import craft.base.fwk.util.ElementList;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JPanel;

/**
 * ILAN table dialog used for user to fill in information to create a ILAN.
 * 
 * 
 */
public  class OverIlantableEntDialog extends IlantableEntDialog {
	

    /**
     * Class Constructor
     * 
     * @param craftContainer
     *            main craft container to be used for displaying the dialog
     * @param slatContainer
     *            slat container the dialog belongs to
     * @param drawer
     *            drawer that opens this dialog
     */
	public  OverIlantableEntDialog(CraftContainer craftContainer, SlatContainer slatContainer,
			OverGenDraw drawer) {
		super(craftContainer, slatContainer, drawer);
		
		
	}
	
	String _edt_IPADDR = null;
	/**
	 * Aid panel names passed to fixToAidPanel in add_circuit_toDialog, chosen by NE type with the
	 * same conditions getData uses to fix the circuit value.
	 */
	private static final String ILAN_2SLOT_SP1_AID = "ILAN (6500 2-Slot SPOTNFMOTR/SPAP)";
	private static final String ILAN_ALL_AID = "ILAN (6500 7/14/32-Slot/2-Slot SPAP2/7 PKT-OPT)";
	private static final String ILAN_TSERIES_AID = "ILAN (6500-T12)";

	/*
	 * user interface component
	 */

	public String get_ip() {
		String result = (String) ipaddr_component.getText();
		return result;
	}

	
	/**
	 * Baseline for get_changed_RoutingProtocol; while it is null that method returns the current
	 * selection unchanged.
	 */
	String _edt_RoutingProtocol = null;
	JComboBox RoutingProtocol_component = null;

	/*
	 * user interface component
	 */
	AidWidget circuit_component = null;
	AidWidget ospfv3aid_component = null;

	public String get_RoutingProtocol() {
		String result = RoutingProtocol_component.getSelectedItem()
				.toString();
		return result;
	}

	public String get_circuit_String() {
		String result = (String) circuit_component.toString();
		return result;
	}

	public String get_osfv3aid_String() {
		String result = (String) ospfv3aid_component.toString();
		return result;
	}

	/**
	 * Returns null when the selection equals the baseline, otherwise the selection, e.g. baseline
	 * "NONE" with "OSPFV3" selected gives "OSPFV3".
	 */
	public String get_changed_RoutingProtocol() {
		String result = get_RoutingProtocol();
		if (result != null && _edt_RoutingProtocol != null
				&& result.equals(_edt_RoutingProtocol)) {
			result = null;
		}
		return result;
	}

	/**
	 * Places the combo at parmPosition in the given panel and re-applies OSPF field enabling plus
	 * validity on each new selection.
	 */
	public void add_RoutingProtocol_toDialog(JPanel fieldPanel,
			int parmPosition) {

		RoutingProtocol_component = new JComboBox(StepCommonOmeOcp.ROUTING_PROTOCOL_IPV6);
		add_toDialog(fieldPanel, parmPosition, "Routing Protocol", false,
				RoutingProtocol_component);
		RoutingProtocol_component.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				// Swing fires DESELECTED for the old item and SELECTED for the new one, so this
				// filter runs the update once per change.
				if (e.getStateChange() == ItemEvent.SELECTED) { // Item changed
					setRoutingProtocol();
					isCheckValidityOK();
				}
			}
		});
	}
	
	private String edt_portEnabled;
	private JComboBox portEnabled_component;
	
	public void add_portenabled_toDialog() {

		portEnabled_component = new JComboBox(Utils.YES_NO);
		add_toDialog("Port Enabled", false, null, portEnabled_component);
	}

	public String get_PortEnabled() {
		String result = portEnabled_component.getSelectedItem().toString();
		return result;
	}
	
	/**
	 * Same rule as get_changed_RoutingProtocol: null means the port enabled value matches
	 * edt_portEnabled.
	 */
	public String get_changed_PortEnabled() {
		String result = get_PortEnabled();
		if (result != null && edt_portEnabled != null
		&& result.equals(edt_portEnabled)) {
			result = null;
		}
		return result;
	}
	
	
	/**
	 * get the data from ilanTable to populate dialog parameters
	 */
	public void getData() {

		// The table rows tell which circuit ports are already provisioned; the refresh action
		// supplies the provisioned IP and OSPF AIDs.
		ElementList elementList = _drawer.ilanTable_elemList;

		boolean fixedAid = false;

		String _neTypeString = _drawer.neType;
		boolean isType_2_Shelf = _drawer.isType_2_Shelf;

		_aid_component.updateProvisionedAid(1, _drawer._refreshAction.ipAids);
		ospfv3aid_component.updateProvisionedAid(1, _drawer._refreshAction.ospfAids);

		if (!fixedAid) {
			_aid_component.fixComboBoxTo(1, null);
			ospfv3aid_component.fixComboBoxTo(1, null);
		}

		// get isType_2_Shelf and then fix circuit

		if (_neTypeString.equals("2-SLOT") && !isType_2_Shelf) {

			// there is only one possible value of AID that can be filled in
			// circuit
			circuit_component.fixComboBoxTo(1, "OUT");
			// Setting fixedAid stops the final release at the end of the method from undoing this
			// fixed OUT value.
			fixedAid = true;

		} 
		else if(_neTypeString.equals("12-SLOT")){
			
			// For 12-SLOT the suffix after the last '-' of every row's AID is collected, e.g. an
			// AID ending "-OUT" adds "OUT"; an AID with no '-' adds the whole string.
			ArrayList<String> provCircuitAids=new ArrayList<String>();
			String aid;
			String usedPortString;
			
			for (int row = 0; row < elementList.getRowCount(); row++) {
				aid = elementList.getValueAt(row,0).toString();
				usedPortString = aid.substring(aid.lastIndexOf('-') + 1);
				provCircuitAids.add(usedPortString);
							
			}
			
			circuit_component.updateProvisionedAid(1, provCircuitAids);
			
		}
		else if (elementList.getRowCount() == 1) {
			
			// With exactly one row the opposite port is offered: a used "IN" fixes the circuit to
			// "OUT" and a used "OUT" fixes it to "IN"; any other suffix leaves fixedAid false.
			String aid = elementList.getValueAt(0,0).toString();
			String usedPortString = aid.substring(aid.lastIndexOf('-') + 1);
			
			if (usedPortString.equals("IN")) {
				circuit_component.fixComboBoxTo(1, "OUT");
				fixedAid = true;
			} else if (usedPortString.equals("OUT")){
				circuit_component.fixComboBoxTo(1, "IN");
				fixedAid = true;
			}
			
		} else {
			// Reached with zero or several rows on an NE type that is neither 2-SLOT nor 12-SLOT;
			// fixedAid stays false, so the release below also runs.
			circuit_component.fixComboBoxTo(1, "IN", true);
		}

		// Runs for the 12-SLOT case, the single-row case with another suffix and the case above.
		if (!fixedAid) {
			circuit_component.fixComboBoxTo(1, null);
		}

		
		String initString = "";
		portEnabled_component.setSelectedItem("NO");
		
		// Selecting "NONE" fires the listener when the selection changes, which disables the OSPF
		// fields.
		RoutingProtocol_component.setSelectedItem("NONE");
		ipaddr_component.setText(initString);
		prefix_component.setText(initString);
		netarea_component.setText(Utils.s(initString));
		cost_component.setText(Utils.s("10"));
		deadinvl_component.setText(Utils.s("40"));
		helloinvl_component.setText(Utils.s("10"));
		retransinvl_component.setText(Utils.s("5"));
		priority_component.setText(Utils.s("1"));
		Utils.setComboBox(passive_component, "OFF", 2);

	}

	public void assembleDialog() {

		// Generic Dialog Initialization
		genericInit();

		// The aid and routing protocol fields go into the default inner panel, with routing
		// protocol at position 5. That panel is registered before the remaining fields are added.
		add_aid_toDialog();
		add_RoutingProtocol_toDialog(_defaultInnerPanel, 5);
		
		_innerPanels.add(_defaultInnerPanel);
		
	    add_circuit_toDialog();
		add_ipaddr_toDialog();
		add_prefix_toDialog();
		add_portenabled_toDialog();
		add_ospfv3aid_toDialog();
		add_netarea_toDialog();
		add_cost_toDialog();
		add_deadinvl_toDialog();
		add_helloinvl_toDialog();
		add_retransinvl_toDialog();
		add_transdelay_toDialog();
		add_priority_toDialog();
		add_passive_toDialog();
		add_primaryArea_toDialog();	
		
		
		
		// Assemble the inner panels'
		assembleMainPanel();

		// Defaults are applied only after assembleMainPanel, when every component exists.
		initializeDialogParameters();
		 isCheckValidityOK();

	}
	

	/**
	 * Sets creation defaults: cost 10, dead interval 40, hello interval 10, retransmit interval 5,
	 * priority 1, transmit delay 1, passive OFF, primary area ON. The closing validity check
	 * disables the OSPF fields because the protocol is "NONE".
	 */
	public void initializeDialogParameters() {
		ipaddr_component.setText("");
		prefix_component.setText("");
		Utils.setComboBox(portEnabled_component, "NO", 2);
		RoutingProtocol_component.setSelectedItem("NONE");
		
		netarea_component.setText("");

		cost_component.setText("10");
		deadinvl_component.setText("40");
		helloinvl_component.setText("10");
		retransinvl_component.setText("5");
		priority_component.setText("1");
		transdelay_component.setText("1");
		Utils.setComboBox(passive_component, "OFF", 2);
		Utils.setComboBox(primaryArea_component, "ON", 2);

		// fix default options for routing protocol
		isCheckValidityOK();

	}

	/**
	 * The nine OSPF fields are enabled only when the combo itself is enabled and shows "OSPFV3"; a
	 * disabled combo counts as no OSPF.
	 */
	private void setRoutingProtocol() {
		boolean isOspfEnabled = false;
		if (RoutingProtocol_component.isEnabled()
				&& RoutingProtocol_component.getSelectedItem()
						.equals("OSPFV3")) {
			isOspfEnabled = true;
		}

		netarea_component.setEnabled(isOspfEnabled);
		cost_component.setEnabled(isOspfEnabled);
		deadinvl_component.setEnabled(isOspfEnabled);
		helloinvl_component.setEnabled(isOspfEnabled);
		retransinvl_component.setEnabled(isOspfEnabled);
		priority_component.setEnabled(isOspfEnabled);
		passive_component.setEnabled(isOspfEnabled);
		primaryArea_component.setEnabled(isOspfEnabled);
		transdelay_component.setEnabled(isOspfEnabled);

	}

	/*
	 * validity check
	 */
	public boolean isCheckValidityOK() {
		
		// Runs on every validity check, so field enabling stays in step even when the check is
		// called from outside the listener.
		setRoutingProtocol();

		// super class validity check
		if (!super.isCheckValidityOK()) {
			return false;
		}		
		
		return true;

	}		

	@Override
	public void add_aid_toDialog() {
		
		super.add_aid_toDialog();  // call super method to add aid panel 
		
		_aid_component.updateCompleteAid(1);  // need to update aid component with all possible values.

	
	}

		@Override
		public void add_circuit_toDialog() {
			
			AidDef aidDef;
			
			// The circuit widget is limited to the single LAN ports AID group.
			aidDef = new AidDef("commsIPADDR", new AidGroup[] { AidDefinitions.get_LANPORTS_AidGroup()});
			
			circuit_component = new AidWidget(aidDef, super.getShelfId(), true, true, null);
		
			if (_drawer.neType.equals("2-SLOT") && !_drawer.isType_2_Shelf ) {

				circuit_component.fixToAidPanel(ILAN_2SLOT_SP1_AID);

			} else if(_drawer.neType.equals("12-SLOT")){ 
				
				circuit_component.fixToAidPanel(ILAN_TSERIES_AID);

			}
			else{

				circuit_component.fixToAidPanel(ILAN_ALL_AID);

			}
			
			
			// Loads the widget's values only after the panel has been fixed by NE type.
			circuit_component.updateCompleteAid(1);

			add_toDialog("Circuit",true, null,
					circuit_component);						
			
			circuit_component.setVisibleBorder();
				
		}
		
		public void add_ospfv3aid_toDialog(){
			
			AidDef aidDef;
			// Uses the AID definition at index 0 of the ENT-OSPFV3-CIRCUIT command's staging
			// block.
			aidDef = ENT_OSPFV3_CIRCUIT.emptyInstance.getCommandInput().getStagingBlock().getAidDef(0);
			ospfv3aid_component = new AidWidget(aidDef, super.getShelfId(), true, true, null);
			
			// for OSPFV3 circuit aid is not fixed, need to call updateCompleteAid
			ospfv3aid_component.updateCompleteAid(1);

			add_toDialog("Ospfv3 Aid",true, null,
					ospfv3aid_component);						
			
			ospfv3aid_component.setVisibleBorder();
				
		}
}
