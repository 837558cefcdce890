/*
 * Builds the edit dialog for the selected COLAN table row. getData loads each column into its
 * component and records the loaded value in a matching edt field. The get_changed and
 * get_edt_changed methods compare the current selection against those recorded values and return
 * null when nothing changed. isCheckValidityOK is overridden to call setRoutingProtocol before the
 * superclass check. setRoutingProtocol enables the OSPF fields only for OSPF or OSPF/IISIS and the
 * circuit metric only for IISIS or OSPF/IISIS. The password field is enabled only when the
 * authentication type is enabled and not NULL. Each routing protocol selection triggers that
 * check, with isRoutingProtocolChange set to true only while the check runs.
 */
package craft.ome.ocp.app.slat.colan.draw;

import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.cmds.ENT_OSPF_CIRCUIT;
import craft.base.fwk.tl1.cmds.RTRV_IISIS_CIRCUIT;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.FilterDocument;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;

import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JTextField;

public class OverColantableEdDialog extends ColantableEdDialog
{
	private SlatContainer _slatContainer = null;	 //	my container

	private StepCommonOmeOcp stepCommon;
	private String commsConfigString;




	///////////////////////////////////////////////////////////////////////////
	//	constructor ...
	///////////////////////////////////////////////////////////////////////////

	public OverColantableEdDialog(CraftContainer cc, SlatContainer sc, OverGenDraw drawer)
	{
		super(cc, sc, drawer);
        _slatContainer = sc;
        // The cast throws ClassCastException if the container's step common object is not a
        // StepCommonOmeOcp.
        stepCommon	= (StepCommonOmeOcp)_slatContainer.getStepCommon();
        commsConfigString	= null;


	}





	///////////////////////////////////////////////////////////////////////////
	//	assemble the dialog parts ...
	///////////////////////////////////////////////////////////////////////////

	public void assembleDialog()
	{
		// setRoutingProtocol is reached through the isCheckValidityOK call at the end of this
		// method. It uses the routing, OSPF, authentication, password and metric components
		// without null checks, so all of these add calls must run before that call.
		genericInit();
	    add_aid_toDialog();
	    add_ipaddr_toDialog();
	    add_netmask_toDialog();
	    add_proxyarp_toDialog();
	    
	    add_portenabled_toDialog();
	    add_routingprotocol_toDialog();
	    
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


		// enables or not the OK button state
		isCheckValidityOK();
	}



	
	 /**
	     * Add the Port Enabled component to the Dialog
	     */
	    public void add_portenabled_toDialog()
	    {
	        // The choices come from Utils.YES_NO. getData later selects the table's column 4 value
	        // here.
	        portEnabled_component =  new JComboBox(Utils.YES_NO);
	        add_toDialog("Port Enabled", false, null, portEnabled_component);
	    }

	    /**
	     * Fetch Port Enabled component data
	     *
	     * @return String of port enabled
	     */
	    public String get_PortEnabled()
	    {
	        String result = portEnabled_component.getSelectedItem().toString();
	        return result;
	    }

	    /**
	     * Fetch changed PortEnabled data
	     *
	     * @return null if nothing has changed (ie - nothing to save)
	     * String holding PortEnabled if it's changed
	     */
	    public String get_changed_PortEnabled()
	    {
	        // Returns null when the selection equals the value loaded by getData; for example,
	        // loaded "YES" and selected "YES" gives null, while selected "NO" gives "NO". If
	        // nothing was loaded, the current selection is returned.
	        String result = get_PortEnabled();
	        if(result != null  &&  edt_portEnabled != null)
	            if(result.equals(edt_portEnabled))
	                result = null;               // means nothing to save so cancel 'Save...' button
	        return result;
	    }
	
	 /**
	     * Add the route protocol component to the Dialog
	     */
	    public void add_routingprotocol_toDialog()
	    {
	        routingProtocol_component =  new JComboBox(StepCommonOmeOcp.ROUTING_PROTOCOL);
	        routingProtocol_component.addItemListener(new ItemListener()
			{
				public void itemStateChanged(ItemEvent e)
				{
					// JComboBox sends DESELECTED for the old item and SELECTED for the new one, so
					// acting only on SELECTED runs one check per change.
					if(e.getStateChange() == ItemEvent.SELECTED){
					    
					    // The flag is true only for the duration of this validity check and is
					    // cleared straight after.
					    isRoutingProtocolChange = true;
					    isCheckValidityOK(); 
					    isRoutingProtocolChange = false;
					}
				}
			});
	        
	        
	        add_toDialog("Routing Protocol", false, null, routingProtocol_component);
	    }
	    
	    protected String validate_cktdefmetric()
	    {
	        // If the component was never created, there is nothing to validate and no error is
	        // reported.
	        if(cktdefmetric_component == null) return null;
	        // The field is checked with the RTRV_IISIS_CIRCUIT output validator, and any error
	        // reason is prefixed with "Circuit Metric - ".
	        String errReason = _slatContainer.validateComponent(cktdefmetric_component,
	            "Circuit Metric",
	            RTRV_IISIS_CIRCUIT.validateOutput_cktdefmetric(cktdefmetric_component.getText()),
	            false);
	        if(errReason != null)
	            errReason	= "Circuit Metric - " + errReason;
	        return errReason;
	    }

	
	 /**
	     * Fetch RoutingProtocol component data
	     *
	     * @return String of routing protocol
	     */
	    public String get_edt_routingProtocol()
	    {
	        String result = routingProtocol_component.getSelectedItem().toString();
	        return result;
	    }

	    /**
	     * Fetch changed RoutingProtocol data
	     *
	     * @return null if nothing has changed (ie - nothing to save)
	     * String holding RoutingProtocol if it's changed
	     */
	    public String get_edt_changed_routingProtocol()
	    {
	        // When no routing protocol was loaded, equals(null) is false, so the current selection
	        // is returned as changed.
	        String result = routingProtocol_component.getSelectedItem().toString();
	        if(result != null  &&  result.equals(edt_routingProtocol))
	                result = null;               // means nothing to save so cancel 'Save...' button
	        return result;
	    }

	
	/**
	 * Override - add the authentication type component
	 */
	public void add_authtype_toDialog()
	{
		// Only these two authentication types are offered. Any other value in the table cannot
		// match an entry in this list.
		final String authType_Values[] = new String[]{"NULL","SIMPLE"};
		authtype_component		= new JComboBox(authType_Values);
		authtype_component.setMaximumSize(new Dimension(150, 150));
		ItemListener authTypeListener = new ItemListener()
		{
		  public void itemStateChanged(ItemEvent ie)
		  {
			// Runs on every item event, both deselect and select, so the password enable state
			// follows the current authentication type.
			enablePasswordField();
		  }
		};
		
		// The listener is handed to add_toDialog rather than attached to the combo box here.
		add_toDialog("Authentication Type", false, authTypeListener, authtype_component);
	}
	/**
	 * Override - get authtype
	 * @return authtype
	 */
	public String get_authtype()
	{
		String result = null;
		// Returns null when the authentication type component has not been created.
		if(authtype_component!=null){
			result = authtype_component.getSelectedItem().toString();
		}
		return result;
	}

	/**
	 * Override - get changed authtype
	 * @return changed authtype
	 */
	public String get_changed_authtype()
	{
		String result = null;
		if(authtype_component!=null){
			result = authtype_component.getSelectedItem().toString();
		};
		// Compares against the value getData stored from column 15; an unchanged selection gives
		// null.
		if(result != null  &&  result.equals(_edt_authtype))
			result = null;               // means nothing to save so cancel 'Save...' button
		return result;
	}

	
	///////////////////////////////////////////////////////////////////////
	//	edt dialog focus capture and stuff
	///////////////////////////////////////////////////////////////////////

	public void getData()
	{
		//	initialize to something other than null aids
		ElementList eLL = _drawer.colanTable_elemList;

		// Row selection works as in the delete dialog: an empty selection gives -1, and otherwise
		// the first selected index is used.
		ArrayList<Integer> rows = eLL.getSelectedRowIndicies();
		if (rows != null  &&  rows.size() < 1)
			rows = null;

		int row = (rows == null) ? -1 : rows.get(0);
		if (row >= 0)
		{
			_aid_component.setText(_drawer.get_aid_From_colanTable_at_index(row));
		}

		String value = null;
		int col;
		Object val;

		col = 1;
		// With no selected row (row -1), the table is not read, so every edt field becomes null
		// and each component is filled from a null value.
		val = (row < 0) ? null : eLL.getValueAt(row, col);
		value = (val == null) ? null : val.toString();
		// The loaded value is stored before the component is set, so the changed getters compare
		// later edits with the table value.
		_edt_ipaddr = value;
		if (ipaddr_component != null)
			ipaddr_component.setText(Utils.s(value));
		
		col = 2;
		val = (row < 0) ? null : eLL.getValueAt(row, col);
		value = (val == null) ? null : val.toString();
		_edt_netmask = value;
		if (netmask_component != null)
			netmask_component.setText(Utils.s(value));
		
		col = 3;
		val = (row < 0) ? null : eLL.getValueAt(row, col);
		value = (val == null) ? null : val.toString();
		_edt_proxyarp = value;
		// Combo boxes are filled through Utils.setComboBox, while text fields use setText.
		Utils.setComboBox(proxyarp_component, value, 2);
		
		col = 4;
		val = (row < 0) ? null : eLL.getValueAt(row, col);
		value = (val == null) ? null : val.toString();
		
		// Kept as the baseline that get_changed_PortEnabled and get_edt_changed_portEnabled
		// compare against.
		edt_portEnabled = value;
		Utils.setComboBox(portEnabled_component, value, 2);
		
		
		col = 5;
		val = (row < 0) ? null : eLL.getValueAt(row, col);
		value = (val == null) ? null : val.toString();
		// Kept as the baseline that get_edt_changed_routingProtocol compares against.
		edt_routingProtocol = value;
		Utils.setComboBox(routingProtocol_component, value, 4);
		
		col = 6;
		val = (row < 0) ? null : eLL.getValueAt(row, col);
		value = (val == null) ? null : val.toString();
		_edt_netarea = value;
		
		if (netarea_component != null)
			netarea_component.setText(Utils.s(value));
		
		col = 7;
		val = (row < 0) ? null : eLL.getValueAt(row, col);
		value = (val == null) ? null : val.toString();
		_edt_cost = value;
		if (cost_component != null)
			cost_component.setText(Utils.s(value));
		

		col = 8;
		val = (row < 0) ? null : eLL.getValueAt(row, col);
		value = (val == null) ? null : val.toString();
		_edt_deadinvl = value;
		if (deadinvl_component != null)
			deadinvl_component.setText(Utils.s(value));
		
		
		col = 9;
		val = (row < 0) ? null : eLL.getValueAt(row, col);
		value = (val == null) ? null : val.toString();
		_edt_helloinvl = value;
		if (helloinvl_component != null)
			helloinvl_component.setText(Utils.s(value));
		
		
		col = 10;
		val = (row < 0) ? null : eLL.getValueAt(row, col);
		value = (val == null) ? null : val.toString();
		_edt_retransinvl = value;
		if (retransinvl_component != null)
			retransinvl_component.setText(Utils.s(value));
		
		col = 11;
		val = (row < 0) ? null : eLL.getValueAt(row, col);
		value = (val == null) ? null : val.toString();
		_edt_transdelay = value;
		if (transdelay_component != null)
			transdelay_component.setText(Utils.s(value));
		
		col = 12;
		val = (row < 0) ? null : eLL.getValueAt(row, col);
		value = (val == null) ? null : val.toString();
		_edt_priority = value;
		if (priority_component != null)
			priority_component.setText(Utils.s(value));
		
		col = 13;
		val = (row < 0) ? null : eLL.getValueAt(row, col);
		value = (val == null) ? null : val.toString();
		_edt_areadefcost = value;
		if (areadefcost_component != null)
			areadefcost_component.setText(Utils.s(value));
		
		col = 14;
		val = (row < 0) ? null : eLL.getValueAt(row, col);
		value = (val == null) ? null : val.toString();
		_edt_area = value;
		Utils.setComboBox(area_component, value, 3);
		
		col = 15;
		val = (row < 0) ? null : eLL.getValueAt(row, col);
		value = (val == null) ? null : val.toString();
		// Kept as the baseline that get_changed_authtype compares against.
		_edt_authtype = value;
		Utils.setComboBox(authtype_component, value, 2);
		
		col = 16;
		val = (row < 0) ? null : eLL.getValueAt(row, col);
		value = (val == null) ? null : val.toString();
		 _edt_password = value;
		if (password_component != null)
			password_component.setText(Utils.s(value));
		
		col = 17;
		val = (row < 0) ? null : eLL.getValueAt(row, col);
		value = (val == null) ? null : val.toString();
		_edt_cktdefmetric = value;
		if (cktdefmetric_component != null)
			cktdefmetric_component.setText(Utils.s(value));

		// Re-runs the check after loading, which also reapplies field enabling for the loaded
		// routing protocol and authentication type.
		isCheckValidityOK();
	}


	//	dialogs variables

	String _edt_authtype			= null;
	JComboBox authtype_component	= null;
	
	private boolean isSingleShelfIp = false;
	private String edt_portEnabled;
	private JComboBox portEnabled_component;
	
	private String edt_routingProtocol;
	private JComboBox routingProtocol_component;
	// set while a routing protocol selection is being validated
	private boolean isRoutingProtocolChange = false;
	
	/**
	 * Re-runs the validity check, and with it setRoutingProtocol, on each item state change of the
	 * combo box it is attached to.
	 */
	ItemListener proxyArpSelectionListener = new ItemListener() {
		@Override
        public void itemStateChanged(ItemEvent ie) {
            isCheckValidityOK();
        }
    };

    
    /**
     * When the routing protocol combo box is disabled, both flags stay false, which disables all
     * OSPF fields and the metric field. For example, "OSPF/IISIS" enables both groups, "IISIS"
     * enables only the metric field, and "OSPF" enables only the OSPF fields.
     */
    public void setRoutingProtocol(){
        boolean isOspfEnabled = false;
        boolean isIisisEnabled = false;
        
        if(routingProtocol_component.isEnabled())
        {
        	// The selected item is compared with these exact strings, so case or spelling
        	// differences leave the group disabled.
        	if(routingProtocol_component.getSelectedItem().equals("OSPF")||routingProtocol_component.getSelectedItem().equals("OSPF/IISIS"))
        	{
        		isOspfEnabled = true;
        	}
        	if(routingProtocol_component.getSelectedItem().equals("IISIS")||routingProtocol_component.getSelectedItem().equals("OSPF/IISIS"))
        	{
        		isIisisEnabled = true;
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
        // Must follow authtype_component.setEnabled, because enablePasswordField reads that
        // enabled state. Turning OSPF off therefore also disables the password field.
        enablePasswordField();
       
        cktdefmetric_component.setEnabled(isIisisEnabled);
        
    }
    public String get_edt_changed_portEnabled()
    {
        String result = portEnabled_component.getSelectedItem().toString();
        // Returns null when the selection matches the loaded column 4 value.
        if(result != null  &&  result.equals(edt_portEnabled))
            result = null;               // means nothing to save so cancel 'Save...' button
        return result;
    }
    
    public String get_edt_portEnabled()
    {
        String result = portEnabled_component.getSelectedItem().toString();
        return result;
    }

    public boolean isCheckValidityOK()
    {
    	// Field enabling is updated first, so the superclass check runs against the current
    	// enabled states.
    	setRoutingProtocol();
    	return super.isCheckValidityOK();
    }

    
    public void add_password_toDialog()
	{
    	password_component		= new JTextField("", 20);
		FilterDocument filterDoc = new FilterDocument();
		// The FilterDocument limits the password to 8 characters.
		filterDoc.setMaxChars(Integer.valueOf(8).intValue());
		password_component.setDocument(filterDoc);
		add_toDialog("Password", true, keyListener, password_component);
	}
    
    /**
	 * password will be keyed in
	 *
	 * @return error reason (if any),  and null if all is ok
	 */
	protected String validate_password()
	{
		if(password_component == null) return null;
		// Validated with ENT_OSPF_CIRCUIT.validateInput_password. Unlike the circuit metric check,
		// the error reason is returned without a prefix.
		return _slatContainer.validateComponent(password_component, "Password",
												ENT_OSPF_CIRCUIT.validateInput_password(password_component.getText()),
												true);
	}

	
    /**
	 * enable the password field
	 */
    public void enablePasswordField()
    {
      // The comparison ignores case, so both "NULL" and "null" disable the field. "SIMPLE" enables
      // it only while the authentication type combo box is itself enabled.
      if(authtype_component.isEnabled() && (!authtype_component.getSelectedItem().toString().equalsIgnoreCase("NULL")))
        password_component.setEnabled(true);
      else
        password_component.setEnabled(false);
    }
}
