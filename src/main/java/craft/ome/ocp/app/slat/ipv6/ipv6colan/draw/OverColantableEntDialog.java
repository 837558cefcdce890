/*
 * Builds the IPv6 COLAN entry dialog. assembleDialog adds the AID, circuit, address, port, routing
 * and OSPFv3 widgets in a fixed order. It then pins the circuit widget to one of two COLAN AID
 * panels, chosen from the drawer's NE type and 2-shelf flag, and resets every field to its
 * default. getData reloads the provisioned IP and OSPFv3 AIDs from the drawer's refresh action and
 * steers the circuit choice toward a port the COLAN table does not yet use. Each validity check
 * first runs setRoutingProtocol, so the OSPFv3 fields are enabled only while the routing protocol
 * combo is enabled and set to OSPFV3.
 */
package craft.ome.ocp.app.slat.ipv6.ipv6colan.draw;

import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.AidDef;
import craft.base.fwk.tl1.AidGroup;
import craft.base.fwk.tl1.AidWidget;
import craft.base.fwk.tl1.cmds.AidDefinitions;
import craft.base.fwk.tl1.cmds.ENT_IPADDRESS;
import craft.base.fwk.tl1.cmds.ENT_OSPFV3_CIRCUIT;
import craft.base.fwk.util.ElementList;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JComboBox;

public class OverColantableEntDialog extends ColantableEntDialog  {

	private SlatContainer _slatContainer = null;
	
	private StepCommonOmeOcp _stepCommon;
	
	public OverColantableEntDialog(CraftContainer craftContainer, SlatContainer slatContainer, OverGenDraw drawer) {
		
		super(craftContainer, slatContainer, drawer);
		
		_slatContainer = slatContainer;
		
		_stepCommon = (StepCommonOmeOcp)_slatContainer.getStepCommon();
	}
		
	String _edt_authtype = null;
	
	public AidWidget circuit_component = null;
	
	public AidWidget ospfv3_component = null;
	
	/**
	 * Baseline for get_edt_changed_routingProtocol; while it is null, any selection is reported as
	 * a change.
	 */
	private String _edt_routingProtocol;
	private JComboBox<String> routingProtocol_component;
	
	/**
	 * Baseline for get_changed_PortEnabled; while it is null, the current selection is always
	 * returned.
	 */
	private String edt_portEnabled;
	private JComboBox<String> portEnabled_component;

	/**
	 * The two AID panel labels the circuit widget can be fixed to; the 2-slot label is used only
	 * for a 2-SLOT NE that is not a 2-shelf type.
	 */
	private static final String COLAN_2SLOT_SP1_AID = "COLAN (6500 2-Slot SPOTNFMOTR/SPAP)";
	private static final String COLAN_ALL_AID = "COLAN (6500 7/14/32-Slot/2-Slot SPAP2/7 PKT-OPT)";
	
	/**
	 * Re-runs the validity check, and with it the OSPFv3 enabling, on every key release of a
	 * widget it is attached to.
	 */
	KeyListener keyListener = new KeyAdapter() {
        @Override
        public void keyReleased(KeyEvent e) {
        	isCheckValidityOK();
        	
        }
	};
	
	public void add_portenabled_toDialog() {
		
		portEnabled_component = new JComboBox<String>(Utils.YES_NO);
		
		add_toDialog("Port Enabled", false, null, portEnabled_component);
		
	}
	
	public String get_PortEnabled() {
		
		// Requires add_portenabled_toDialog to have run and an item to be selected, since the
		// selection is dereferenced without a null check.
		String result = portEnabled_component.getSelectedItem().toString();
		
		return result;
	}
	
	public String get_changed_PortEnabled() {
		
		String result = get_PortEnabled();
		
		// Reports only a changed value: with a stored value equal to the selection, null is
		// returned so the field is left out.
		if (result != null && (edt_portEnabled != null && result.equals(edt_portEnabled))) 
			
			result = null; // there was no change, so don't include it
		    
		    return result;
	}
	
	public String get_edt_routingProtocol() {
		String result = routingProtocol_component.getSelectedItem().toString();
		
		
		return result;
		
	}
	
	public String get_edt_changed_routingProtocol() {
		
		String result = routingProtocol_component.getSelectedItem().toString();
		
		if (result != null && (result.equals(_edt_routingProtocol))) 
			
			result = null; // there was no change, so don't include it
		
		return result;
		
	}
	
	public void add_routingprotocol_toDialog() {
		
		
		
		routingProtocol_component = new JComboBox<String>(StepCommonOmeOcp.ROUTING_PROTOCOL_IPV6);
		// Reacts only to SELECTED events, so switching items runs one check rather than one for
		// each of the deselect and select events.
		routingProtocol_component.addItemListener(new ItemListener() {
			
			@Override
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					isCheckValidityOK();
				}
			}
			
		});
		
		add_toDialog("Routing Protocol", false, null, routingProtocol_component);
		
	}
	
	public void setRoutingProtocol() {
		
		boolean isOspfEnabled = false;
		
		if (routingProtocol_component.isEnabled()) {
			
			// Any other item, such as NONE, or a disabled combo leaves the flag false and disables
			// every OSPFv3 widget below, including the OSPFV3 AID.
			if (routingProtocol_component.getSelectedItem().equals("OSPFV3"))
				
				isOspfEnabled = true;
		
		}
		
		ospfv3_component.setEnabled(isOspfEnabled);
		
		netarea_component.setEnabled(isOspfEnabled);
		
		cost_component.setEnabled(isOspfEnabled);
		
		deadinvl_component.setEnabled(isOspfEnabled);
		
		helloinvl_component.setEnabled(isOspfEnabled);
		
		retransinvl_component.setEnabled(isOspfEnabled);
		
		transdelay_component.setEnabled(isOspfEnabled);
		
		priority_component.setEnabled(isOspfEnabled);
		
		passive_component.setEnabled(isOspfEnabled);
		
		primaryArea_component.setEnabled(isOspfEnabled);
	
	}
	
	@Override
	public void assembleDialog() {

		// Order matters: the circuit widget must exist before it is fixed, and the routing and
		// OSPFv3 widgets must exist before initializeDialogParameters and isCheckValidityOK,
		// because setRoutingProtocol dereferences them.
		genericInit();
		
		add_aid_toDialog();
		
		add_circuit_toDialog();
		
		add_ipaddr_toDialog();
		
		add_prefix_toDialog();
		
		add_portenabled_toDialog();
		
		add_routingprotocol_toDialog();
		
		add_ospfv3_toDialog();
		
		add_cost_toDialog();
		
		add_deadinvl_toDialog();
		
		add_helloinvl_toDialog();
		
		add_netarea_toDialog();
		
		add_passive_toDialog();
		
		add_primaryArea_toDialog();
		
		add_priority_toDialog();
		
		add_retransinvl_toDialog();
		
		add_transdelay_toDialog();
		
		
		//fix to a Pure 2-Shelf or Cloned 2-Shelf
		if (((OverGenDraw)_drawer).neType.equals("2-SLOT")  && !((OverGenDraw)_drawer).isType_2_Shelf)
				circuit_component.fixToAidPanel(COLAN_2SLOT_SP1_AID);
		else
			circuit_component.fixToAidPanel(COLAN_ALL_AID);
		
		
		//default the circuit selection to X
		circuit_component.fixComboBoxTo(1, "X", true);
		
		_innerPanels.add(_defaultInnerPanel);

		assembleMainPanel();
		
		initializeDialogParameters();
		
		isCheckValidityOK();
		
	}
	
	@Override
	public void add_aid_toDialog() {
		// The IP AID widget is built from the first AID definition of the ENT_IPADDRESS command's
		// staging block.
		AidDef aidDef = (ENT_IPADDRESS.emptyInstance.getCommandInput().getStagingBlock()).getAidDef(0);
		_aid_component = new AidWidget(aidDef, super.getShelfId(), true, true, null);
		_aid_component.updateCompleteAid(1);
		add_toDialog("Aid", true, null, _aid_component);
		_aid_component.setVisibleBorder();
	}
	
	
	@Override
	public void add_circuit_toDialog() {
		
		// Unlike the IP and OSPFv3 widgets, the circuit AID definition is built here from the LAN
		// ports AID group.
		AidDef aidDef = new AidDef("commsCircuitAIDs", new AidGroup[] { 
				AidDefinitions.get_LANPORTS_AidGroup()
			});
		
		circuit_component = new AidWidget(aidDef, super.getShelfId(), true, true, null);
		
		circuit_component.updateCompleteAid(1);
		
		add_toDialog(" Circuit ", true, null, circuit_component);
		
		circuit_component.setVisibleBorder();
		
	}
	
	public void add_ospfv3_toDialog() {
		AidDef aidDef = (ENT_OSPFV3_CIRCUIT.emptyInstance.getCommandInput().getStagingBlock()).getAidDef(0);
		ospfv3_component = new AidWidget(aidDef, super.getShelfId(), true, true, null);
		ospfv3_component.updateCompleteAid(1);
		add_toDialog(" OSPFV3 ", true, null, ospfv3_component);
		ospfv3_component.setVisibleBorder();
	}
	
	@Override
	public boolean isCheckValidityOK() {
		
		// Updates the OSPFv3 enabled states before the superclass validates, so the check sees the
		// current routing protocol.
		setRoutingProtocol();
		
		return super.isCheckValidityOK();
	
	}
	
	@Override
	public void getData() {
		
		ElementList elementList = _drawer.colanTable_elemList;
		
		boolean fixedAid = false;
		String _neTypeString = ((OverGenDraw)_drawer).neType;
		boolean isType_2_Shelf = ((OverGenDraw)_drawer).isType_2_Shelf;
		
		
		// Loads the already provisioned IP and OSPFv3 AIDs that the drawer's refresh action
		// collected.
		_aid_component.updateProvisionedAid(1, ((OverGenDraw)_drawer)._refreshAction.ipAids);
		ospfv3_component.updateProvisionedAid(1, ((OverGenDraw)_drawer)._refreshAction.ospfAids);
		
		if (!fixedAid) {
			_aid_component.fixComboBoxTo(1, null);
			ospfv3_component.fixComboBoxTo(1, null);
		}
		
		// A 2-SLOT NE that is not a 2-shelf type always gets circuit X.
		if (_neTypeString.equals("2-SLOT") && !isType_2_Shelf) {
			
			circuit_component.fixComboBoxTo(1, "X");
			
			fixedAid = true;
			
		}			
		else if (elementList.getRowCount() == 1) { //only one colan is provisioned
			
			// With exactly one row, the used port is the text after the last '-' of its AID; a
			// suffix X fixes the circuit to A, and a suffix A fixes it to X.
			String aid = elementList.getValueAt(0, 0).toString();
			
			String usedPortString = aid.substring(aid.lastIndexOf('-') + 1);
			
			//fix to the other Circuit
			if (usedPortString.equals("X")) {
				
				circuit_component.fixComboBoxTo(1, "A");
				
				fixedAid = true;
				
			}
			else if (usedPortString.equals("A")) {
				
				circuit_component.fixComboBoxTo(1, "X");
				
				fixedAid = true;
				
			}
		}
		else //otherwise default to Circuit X
			
			circuit_component.fixComboBoxTo(1, "X", true);
		
		if (!fixedAid)
			
			circuit_component.fixComboBoxTo(1, null);
		
		// Resets the editable fields so each new entry starts from the defaults.
		initializeDialogParameters();
	}
	
	/**
	 * Defaults are cost 10, dead interval 40, hello 10, retransmit 5, transmit delay 1, priority
	 * 1, passive OFF and primary area ON; routing NONE makes the closing check disable the OSPFv3
	 * fields.
	 */
	public void initializeDialogParameters() {
		
		ipaddr_component.setText("");
		
		prefix_component.setText("");
		
		portEnabled_component.setSelectedItem("NO");
		
		routingProtocol_component.setSelectedItem("NONE");
		
		cost_component.setText("10");
		
		deadinvl_component.setText("40");
		
		helloinvl_component.setText("10");
		
		netarea_component.setText("");
		
		retransinvl_component.setText("5");
		
		transdelay_component.setText("1");
		
		priority_component.setText("1");
		
		Utils.setComboBox(passive_component, "OFF", 2);
		
		Utils.setComboBox(primaryArea_component, "ON", 2);
		
		isCheckValidityOK();
		
	}
	
	/**
	 * The AID text is taken from the widget's toString.
	 */
	public String get_ospfv3aid() {
		
		return ospfv3_component.toString();
	}

	@Override
	public  String get_circuit() {
		
		return circuit_component.toString();
		
	}
	
}
