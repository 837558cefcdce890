/*
 * Edits one OSPF/IISIS circuit row in a dialog. assembleDialog builds the field components.
 * getData then copies the first selected table row into them, using the column indices of
 * OverGenDraw, and records each value as an original _edt_ value. The get_changed getters return a
 * field only when it differs from that original. Every validity check first runs
 * setRoutingProtocol, which enables the OSPF fields, the circuit-metric field or both for the
 * chosen protocol, then enablePasswordField. Those enable methods touch the components without
 * null checks, so they depend on assembleDialog having built them.
 */
package craft.ome.ocp.app.slat.craftOspfIisisProvisioning.draw;

import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.cmds.ENT_OSPF_CIRCUIT;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.FilterDocument;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;

import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JTextField;

public class OverCrafttableEdDialog extends CrafttableEdDialog
{
	private SlatContainer _slatContainer = null;
	
	/**
	 * Auth type read from the selected row in getData and used by get_changed_authtype as its
	 * baseline; it stays null when no row is selected.
	 */
	String _edt_authtype = null;							// (E_): [NULL, SIMPLE]

	JComboBox authtype_component = null;					// (E_): [NULL, SIMPLE]
private StepCommonOmeOcp _slatComms = null;

	private boolean  isHD_Shelf =  false;

	public OverCrafttableEdDialog(CraftContainer craftContainer, SlatContainer slatContainer, OverGenDraw drawer) {
		super(craftContainer, slatContainer, drawer);
		_slatContainer = slatContainer;
		// The cast requires the container's step-common object to be a StepCommonOmeOcp; any other
		// type throws ClassCastException while the dialog is being built.
		_slatComms =  (StepCommonOmeOcp) _slatContainer.getStepCommon();
		isHD_Shelf = _slatComms.isHDShelf(craftContainer.getTL1Session());
	}
	
	/**
	 * Routing protocol loaded from the selected row in getData, kept as the baseline for
	 * get_edt_changed_routingProtocol.
	 */
	private String edt_routingProtocol;						// (E_): [OSPF,IISIS...]
	
	private JComboBox routingProtocol_component;			// (E_): [OSPF,IISIS...]
	
	public void add_routingprotocol_toDialog() {
		routingProtocol_component = new JComboBox(StepCommonOmeOcp.ROUTING_PROTOCOL);
		routingProtocol_component.addItemListener(new ItemListener() {
	            public void itemStateChanged(ItemEvent e) {
	            	// State change 1 is ItemEvent.SELECTED, so re-validation, and with it the
	            	// re-enabling of the protocol-specific fields, runs once per new choice and
	            	// not again for the deselect of the old one.
	            	if (e.getStateChange()==1)
	            	{
		              	isCheckValidityOK();
	            	}
	            }
	        });
		
		add_toDialog("Routing Protocol", false, null, routingProtocol_component);
		
	}
	
	public String get_edt_routingProtocol() {
			
		String result = null;
		// Reads the live selection with no null guard, so this may only run after
		// add_routingprotocol_toDialog has created the box.
		result = routingProtocol_component.getSelectedItem().toString();
		return result;
	}
	
	
	public String get_edt_changed_routingProtocol() {
			
		String result = null;
		result = routingProtocol_component.getSelectedItem().toString();
		// Example: a row loaded as "OSPF" that is still "OSPF" gives null, meaning no change;
		// switching to "IISIS" gives "IISIS". With no row loaded the baseline is null, so any
		// selection counts as changed.
		if (result != null && result.equals(edt_routingProtocol)) {
			result = null;
		}
		
		return result;
	}
	
	@Override
	public void assembleDialog()
	{
		genericInit();
		
		add_aid_toDialog();  																	// [  REQUIRED  ]
		
		// Added before the fields its listener enables. The listener is attached after the combo
		// box is constructed, so the box's initial selection triggers no check before the later
		// components exist.
		add_routingprotocol_toDialog();		                    // [  OPTIONAL  ]
		add_netarea_toDialog();									// [  OPTIONAL  ]
		add_cost_toDialog();									// [  OPTIONAL  ]
		add_deadinvl_toDialog();								// [  OPTIONAL  ]
		add_helloinvl_toDialog();								// [  OPTIONAL  ]
		add_retransinvl_toDialog();								// [  OPTIONAL  ]
		add_transdelay_toDialog();								// [  OPTIONAL  ]
		add_priority_toDialog();								// [  OPTIONAL  ]
		add_areadefcost_toDialog();								// [  OPTIONAL  ]
		add_area_toDialog();									// [  OPTIONAL  ]
		add_authtype_toDialog();								// [  OPTIONAL  ]
		add_password_toDialog();								// [  OPTIONAL  ]
		add_cktdefmetric_toDialog();										// [  OPTIONAL  ]
		
		_innerPanels.add(_defaultInnerPanel);
		assembleMainPanel();

		// The final check sets the starting enabled state of every field; it must follow all the
		// add calls because setRoutingProtocol dereferences each component.
		isCheckValidityOK();	
	}
	

	
	
	@Override
	public void add_cktdefmetric_toDialog() 
	{
		// Replaces the inherited version with a plain 20-column text field labelled Circuit Metric
		// that shares the dialog's keyListener.
		cktdefmetric_component = new JTextField("", 20);
		
		add_toDialog("Circuit Metric", false, keyListener, cktdefmetric_component);
		
	}

	@Override
	public void add_authtype_toDialog() 
	{
		String[] authType_Values = { "NULL", "SIMPLE" };
		
		authtype_component = new JComboBox(authType_Values);
		authtype_component.setMaximumSize(new Dimension(150, 150));  // prevents stretching of the combo box


		// A selection change fires both a deselect and a select event, so the password state is
		// recomputed twice; only the final selection decides it.
		ItemListener authTypeListener = new ItemListener() { 
            public void itemStateChanged(ItemEvent ie) {
        	   enablePasswordField();
		    }
        };
		
		add_toDialog("Authentication Type", false, authTypeListener, authtype_component);
		
	}
	
	@Override
	public String get_authtype() 
	{
			
		String result = null;
		// Returns null until add_authtype_toDialog has created the combo box.
		if (authtype_component != null) {
			result = authtype_component.getSelectedItem().toString();
		}
		
		return result;
	}
	
	@Override
	public String get_changed_authtype() {
			
		String result = null;
		if (authtype_component != null) {
			result = authtype_component.getSelectedItem().toString();
		}
		
		// Same rule as the routing protocol: an unchanged auth type yields null, so only an edited
		// value is reported.
		if (result != null && result.equals(_edt_authtype)) {
			result = null;
		}
		
		return result;
	}

	
	@Override
	public void getData()
	{
		ElementList elementList = _drawer.craftTable_elemList;
		
		int columnIndex;
		Object initObject;
		String initString;
		
		ArrayList<Integer> selectedRowIndecies = elementList.getSelectedRowIndicies();
		// An empty selection list is folded into null so one test covers both cases; rowIndex is
		// then -1. When several rows are selected, only the first is edited.
		if (selectedRowIndecies != null && selectedRowIndecies.size() < 1) {
			selectedRowIndecies = null;
		}
		
		int rowIndex = (selectedRowIndecies == null) ? -1 : selectedRowIndecies.get(0);
		
		if (rowIndex >= 0) {
			//
			//  Our dialog delivers the aid, so we set that here
			//
			_aid_component.setText(_drawer.get_aid_From_craftTable_at_index(rowIndex));
		}
		
		//
		//  This is where we get the original values
		//
		initString = null;
		if (rowIndex >= 0) {
			// Each block below reads one column when a row exists, keeps the string as that
			// field's original value and shows it in the component. With no row, every original
			// becomes null and the fields are set from Utils.s(null).
			columnIndex = _drawer.ROUTING_PROTOCOL;											// [  OPTIONAL  ]
			initObject = elementList.getValueAt(rowIndex, columnIndex);
			initString = (initObject == null) ? null : initObject.toString();
		}
		edt_routingProtocol = initString;
		Utils.setComboBox(routingProtocol_component, initString, 4);

		initString = null;
		if (rowIndex >= 0) {
			columnIndex = _drawer.NETWORK_AREA;											// [  OPTIONAL  ]
			initObject = elementList.getValueAt(rowIndex, columnIndex);
			initString = (initObject == null) ? null : initObject.toString();
		}
		_edt_netarea = initString;
		if (netarea_component != null) {
			netarea_component.setText(Utils.s(initString));
		}
		initString = null;
		if (rowIndex >= 0) {
			columnIndex = _drawer.COST;											// [  OPTIONAL  ]
			initObject = elementList.getValueAt(rowIndex, columnIndex);
			initString = (initObject == null) ? null : initObject.toString();
		}
		_edt_cost = initString;
		if (cost_component != null) {
			cost_component.setText(Utils.s(initString));
		}
		initString = null;
		if (rowIndex >= 0) {
			columnIndex = _drawer.DEAD_INTERVAL;											// [  OPTIONAL  ]
			initObject = elementList.getValueAt(rowIndex, columnIndex);
			initString = (initObject == null) ? null : initObject.toString();
		}
		_edt_deadinvl = initString;
		if (deadinvl_component != null) {
			deadinvl_component.setText(Utils.s(initString));
		}
		initString = null;
		if (rowIndex >= 0) {
			columnIndex = _drawer.HELLO_INTERVAL;											// [  OPTIONAL  ]
			initObject = elementList.getValueAt(rowIndex, columnIndex);
			initString = (initObject == null) ? null : initObject.toString();
		}
		_edt_helloinvl = initString;
		if (helloinvl_component != null) {
			helloinvl_component.setText(Utils.s(initString));
		}
		initString = null;
		if (rowIndex >= 0) {
			columnIndex = _drawer.RETRANSMIT_INTERVAL;											// [  OPTIONAL  ]
			initObject = elementList.getValueAt(rowIndex, columnIndex);
			initString = (initObject == null) ? null : initObject.toString();
		}
		_edt_retransinvl = initString;
		if (retransinvl_component != null) {
			retransinvl_component.setText(Utils.s(initString));
		}
		initString = null;
		if (rowIndex >= 0) {
			columnIndex = _drawer.TRANSMIT_DELAY;											// [  OPTIONAL  ]
			initObject = elementList.getValueAt(rowIndex, columnIndex);
			initString = (initObject == null) ? null : initObject.toString();
		}
		_edt_transdelay = initString;
		if (transdelay_component != null) {
			transdelay_component.setText(Utils.s(initString));
		}
		initString = null;
		if (rowIndex >= 0) {
			columnIndex = _drawer.PRIORITY;											// [  OPTIONAL  ]
			initObject = elementList.getValueAt(rowIndex, columnIndex);
			initString = (initObject == null) ? null : initObject.toString();
		}
		_edt_priority = initString;
		if (priority_component != null) {
			priority_component.setText(Utils.s(initString));
		}
		initString = null;
		if (rowIndex >= 0) {
			columnIndex = _drawer.AREA_DEFAULT_COST;											// [  OPTIONAL  ]
			initObject = elementList.getValueAt(rowIndex, columnIndex);
			initString = (initObject == null) ? null : initObject.toString();
		}
		_edt_areadefcost = initString;
		if (areadefcost_component != null) {
			areadefcost_component.setText(Utils.s(initString));
		}
		initString = null;
		if (rowIndex >= 0) {
			columnIndex = _drawer.AREA;											// [  OPTIONAL  ]
			initObject = elementList.getValueAt(rowIndex, columnIndex);
			initString = (initObject == null) ? null : initObject.toString();
		}
		_edt_area = initString;
		Utils.setComboBox(area_component, initString, 3);
		initString = null;
		if (rowIndex >= 0) {
			columnIndex = _drawer.AUTH_TYPE;											// [  OPTIONAL  ]
			initObject = elementList.getValueAt(rowIndex, columnIndex);
			initString = (initObject == null) ? null : initObject.toString();
		}
		_edt_authtype = initString;
		Utils.setComboBox(authtype_component, initString, 2);
		initString = null;
		if (rowIndex >= 0) {
			columnIndex = _drawer.PASSWORD;											// [  OPTIONAL  ]
			initObject = elementList.getValueAt(rowIndex, columnIndex);
			initString = (initObject == null) ? null : initObject.toString();
		}
		_edt_password = initString;
		if (password_component != null) {
			password_component.setText(Utils.s(initString));
		}
		
		initString = null;
		if (rowIndex >= 0) {
			columnIndex = _drawer.CIRCUIT_METRIC;											// [  OPTIONAL  ]
			initObject = elementList.getValueAt(rowIndex, columnIndex);
			initString = (initObject == null) ? null : initObject.toString();
		}
		_edt_cktdefmetric = initString;
		if (cktdefmetric_component != null) {
			cktdefmetric_component.setText(Utils.s(initString));
		}

		// Re-run after loading so that the enabled fields match the loaded protocol and auth type.
		isCheckValidityOK();	
	}

	public void setRoutingProtocol() {
		
		boolean isOspfEnabled = false;
		boolean isIisisEnabled = false;
		
		// A disabled protocol box leaves both flags false, which disables every OSPF field and the
		// circuit metric.
		if(routingProtocol_component.isEnabled()) {
			
			// Example: "OSPF/IISIS" sets both flags, enabling the OSPF fields and the circuit
			// metric; "OSPF" enables only the OSPF fields, and "IISIS" only the circuit metric.
			if(routingProtocol_component.getSelectedItem().equals("OSPF")||
					           routingProtocol_component.getSelectedItem().equals("OSPF/IISIS")) {
				   isOspfEnabled =  true;
			}
			
			if(routingProtocol_component.getSelectedItem().equals("IISIS")||
			           routingProtocol_component.getSelectedItem().equals("OSPF/IISIS")) {
				   isIisisEnabled =  true;
			}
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
		cktdefmetric_component.setEnabled(isIisisEnabled);
		
		// Runs last because it reads the enabled state just given to authtype_component.
		enablePasswordField();
	}

	@Override
	public boolean isCheckValidityOK()
	{		
		String errorToolTipText = null;

		// Runs on every check, so the field enablement always follows the current protocol
		// selection.
		setRoutingProtocol();
		
		//
		//  START OUR OVERRIDE 
		//


		if (errorToolTipText == null) {
			//
			//  If we've got no error tool tip text yet, have the super check its stuff out.
			//
			if (!super.isCheckValidityOK()) {
				return false;
			}
		}

		// errorToolTipText is never assigned in this method, so the result is the superclass's
		// verdict.
		boolean isValid = (errorToolTipText == null);
		
		return isValid;
	}
	
	@Override
	public void add_password_toDialog() 
	{
		password_component = new JTextField("", 20);
		FilterDocument filterDoc = new FilterDocument();
		// The document limits the password to 8 characters as it is typed.
		filterDoc.setMaxChars(8);
		password_component.setDocument(filterDoc);
		
		add_toDialog("Password", true, keyListener, password_component);
		
	}
	
	@Override
	protected String validate_password()
	{
		if (password_component == null) {
			// With no password component there is nothing to check, which is reported as null.
			return null;
		}
		// ENT_OSPF_CIRCUIT supplies the rule for the typed text; the container applies its result
		// to the field labelled Password.
		return _slatContainer.validateComponent(password_component, "Password", ENT_OSPF_CIRCUIT.validateInput_password(password_component.getText()), true);
	}
	
	public void enablePasswordField() {
		// Password is editable only when the auth type box is enabled and not set to "NULL" in any
		// letter case. A non-OSPF protocol or a NULL auth type therefore disables it.
		if(authtype_component.isEnabled() && 
				!authtype_component.getSelectedItem().toString().equalsIgnoreCase("NULL")) 
		{
			password_component.setEnabled(true);
		}else {
			
			password_component.setEnabled(false);
		}
		
	}
	
}
