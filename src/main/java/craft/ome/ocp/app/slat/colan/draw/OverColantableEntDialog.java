package craft.ome.ocp.app.slat.colan.draw;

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

import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Add dialog for a COLAN port: the port is fixed to the one still free, the fields start at their
 * defaults, and the OSPF or IISIS fields are enabled to match the routing protocol.
 */
public class OverColantableEntDialog extends ColantableEntDialog
{
	/**
	 * Kept for validate_password, which passes the password check through this container.
	 */
	private SlatContainer _slatContainer = null;	 //	my container

	private static final String COLAN_2SLOT_SP1_AID = "COLAN (6500 2-Slot SPOTNFMOTR/SPAP)";
	private static final String COLAN_ALL_AID = "COLAN (6500 7/14/32-Slot/2-Slot SPAP2/7 PKT-OPT)";


	///////////////////////////////////////////////////////////////////////////
	//	constructor ...
	///////////////////////////////////////////////////////////////////////////

	public OverColantableEntDialog(CraftContainer cc, SlatContainer sc, OverGenDraw drawer)
	{
		super(cc, sc, drawer);
        _slatContainer = sc;
	}


	///////////////////////////////////////////////////////////////////////////
	//	assemble the dialog parts ...
	///////////////////////////////////////////////////////////////////////////

	@Override
	public void assembleDialog()
	{
		genericInit();
	    add_aid_toDialog();
	    add_ipaddr_toDialog();
	    add_netmask_toDialog();
	    add_hostonly_toDialog();
	    add_proxyarp_toDialog();

	    // Port enabled and routing protocol are added before the OSPF and IISIS fields that
	    // setRoutingProtocol enables or disables.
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

		// Defaults are set once every component exists; they end with the validity check.
		initializeDialogParameters();
	}

	/**
	 * The AID type is fixed to the COLAN panel of this shelf type: a 2-SLOT NE that is not a
	 * type-2 shelf offers only COLAN X.
	 */
	@Override
	public void add_aid_toDialog()
	{
		super.add_aid_toDialog();
		if (_drawer.neType.equals("2-SLOT") && !_drawer.isType_2_Shelf)
			_aid_component.fixToAidPanel(COLAN_2SLOT_SP1_AID);
		else
			_aid_component.fixToAidPanel(COLAN_ALL_AID);
	}

	 /**
	     * Add the Port Enabled component to the Dialog
	     */
	    public void add_portenabled_toDialog()
	    {
	        portEnabled_component =  new JComboBox(Utils.YES_NO);
	        add_toDialog("Port Enabled", false, null, portEnabled_component);
	    }

	    public String get_edt_portEnabled()
	    {
	        // Throws NullPointerException when no item is selected; the combo is built from
	        // Utils.YES_NO and reset to "NO".
	        String result = portEnabled_component.getSelectedItem().toString();
	        return result;
	    }

	 /**
	     * Add the route protocol component to the Dialog
	     */
	    public void add_routingprotocol_toDialog()
	    {
	        routingProtocol_component =  new JComboBox(StepCommonOmeOcp.ROUTING_PROTOCOL);
	        // A routing protocol change runs isCheckValidityOK, which calls setRoutingProtocol, so
	        // the OSPF and IISIS fields follow the selection.
	        routingProtocol_component.addItemListener(new ItemListener()
			{
				public void itemStateChanged(ItemEvent e)
				{
					// Acting only on SELECTED runs validation once per change.
					if(e.getStateChange() == ItemEvent.SELECTED){
					    isCheckValidityOK();
					}
				}
			});

	        add_toDialog("Routing Protocol", false, null, routingProtocol_component);
	    }

	    public String get_edt_routingProtocol()
	    {
	        String result = routingProtocol_component.getSelectedItem().toString();
	        return result;
	    }


	/**
	 * Override - add the authentication type component
	 */
	@Override
	public void add_authtype_toDialog()
	{
		// Only NULL and SIMPLE are offered; enablePasswordField keys off the literal "NULL".
		final String authType_Values[] = new String[]{"NULL","SIMPLE"};
		authtype_component		= new JComboBox(authType_Values);
		authtype_component.setMaximumSize(new Dimension(150, 150));
		ItemListener authTypeListener = new ItemListener()
		{
		  // This listener acts on both deselect and select events, so one auth type change runs
		  // the password update and the validation twice.
		  public void itemStateChanged(ItemEvent ie)
		  {
			enablePasswordField();
			isCheckValidityOK();
		  }
		};

		add_toDialog("Authentication Type", false, authTypeListener, authtype_component);
	}
	/**
	 * Override - get authtype
	 * @return authtype
	 */
	@Override
	public String get_authtype()
	{
		// Null only when the auth type combo has not been built yet.
		String result = null;
		if(authtype_component!=null){
			result = authtype_component.getSelectedItem().toString();
		}
		return result;
	}

	/**
	 * Override - get changed authtype
	 * @return changed authtype
	 */
	@Override
	public String get_changed_authtype()
	{
		String result = null;
		if(authtype_component!=null){
			result = authtype_component.getSelectedItem().toString();
		}
		// Null means unchanged. Since equals(null) is false, every selection is reported as
		// changed while _edt_authtype is null.
		if(result != null  &&  result.equals(_edt_authtype))
			result = null;               // means nothing to save
		return result;
	}

	@Override
    public void add_password_toDialog()
	{
    	// 20 only sets the visible column width; the length limit comes from the filter document.
    	password_component		= new JTextField("", 20);
		FilterDocument filterDoc = new FilterDocument();
		// The password is limited to 8 characters as typed by the filter document.
		filterDoc.setMaxChars(8);
		password_component.setDocument(filterDoc);
		add_toDialog("Password", true, keyListener, password_component);
	}

    /**
	 * password will be keyed in
	 *
	 * @return error reason (if any),  and null if all is ok
	 */
	@Override
	protected String validate_password()
	{
		// A password field that was never built reports no error.
		if(password_component == null) return null;
		return _slatContainer.validateComponent(password_component, "Password",
												ENT_OSPF_CIRCUIT.validateInput_password(password_component.getText()),
												true);
	}


	///////////////////////////////////////////////////////////////////////
	//	edt dialog focus capture and stuff
	///////////////////////////////////////////////////////////////////////

	/**
	 * Offers the COLAN port that is still free and resets every field to its default.
	 */
	@Override
	public void getData()
	{
		ElementList eLL = _drawer.colanTable_elemList;
		boolean fixedAid = false;

		// A 2-slot NE that is not a 2-shelf type is locked to port X.
		if (_drawer.neType.equals("2-SLOT") && !_drawer.isType_2_Shelf) {
			_aid_component.fixComboBoxTo(1, "X");
			fixedAid = true;
		}
		else if (eLL.getRowCount() == 1) {
			// With one COLAN already provisioned, only the other port of the X/A pair is offered.
			// For example, an existing "COLAN-1-X" fixes the combo to A.
			String aid = eLL.getValueAt(0, 0).toString();
			// Without a '-', lastIndexOf gives -1 and the whole AID is compared; it then matches
			// neither X nor A, so the port stays unfixed.
			String usedPortString = aid.substring(aid.lastIndexOf('-') + 1);
			if (usedPortString.equals("X")) {
				_aid_component.fixComboBoxTo(1, "A");
				fixedAid = true;
			}
			else if (usedPortString.equals("A")) {
				_aid_component.fixComboBoxTo(1, "X");
				fixedAid = true;
			}
		}
		else
			_aid_component.fixComboBoxTo(1, "X", true);
		// Clears any earlier fix when none of the branches above fixed the port.
		if (!fixedAid)
			_aid_component.fixComboBoxTo(1, null);

		initializeDialogParameters();
	}

	/**
	 * Resets every field to its default; edits from an earlier entry do not carry over.
	 */
	public void initializeDialogParameters()
	{
		ipaddr_component.setText("");
		netmask_component.setText("");
		Utils.setComboBox(hostonly_component, "OFF", 2);
		Utils.setComboBox(proxyarp_component, "OFF", 2);
		// On a non-editable JComboBox, setSelectedItem leaves the selection unchanged for a value
		// not in the list, so "NO", "NONE" and "NULL" must match entries of their arrays. Each
		// change also fires the item listeners, so validation runs during the reset.
		portEnabled_component.setSelectedItem("NO");
		routingProtocol_component.setSelectedItem("NONE");
		netarea_component.setText("");
		cost_component.setText("10");
		deadinvl_component.setText("40");
		helloinvl_component.setText("10");
		retransinvl_component.setText("5");
		transdelay_component.setText("1");
		priority_component.setText("1");
		areadefcost_component.setText("1");
		Utils.setComboBox(area_component, "OFF", 3);
		authtype_component.setSelectedItem("NULL");
		password_component.setText("");
		cktdefmetric_component.setText("4");
		// Run last so setRoutingProtocol enables fields to match the default protocol.
		isCheckValidityOK();
	}


	//	dialogs variables

	String _edt_authtype			= null;
	JComboBox authtype_component	= null;

	JComboBox portEnabled_component;
	JComboBox routingProtocol_component;


    public void setRoutingProtocol(){
        boolean isOspfEnabled = false;
        boolean isIisisEnabled = false;

        if(routingProtocol_component.isEnabled())
        {
        	// Both "OSPF" and "OSPF/IISIS" enable the OSPF fields; a disabled protocol combo
        	// leaves both flags false and disables all protocol fields.
        	if(routingProtocol_component.getSelectedItem().equals("OSPF")||routingProtocol_component.getSelectedItem().equals("OSPF/IISIS"))
        	{
        		isOspfEnabled = true;
        	}
        	if(routingProtocol_component.getSelectedItem().equals("IISIS")||routingProtocol_component.getSelectedItem().equals("OSPF/IISIS"))
        	{
        		isIisisEnabled = true;
        	}
        }

        // The OSPF fields are all switched together by isOspfEnabled.
        netarea_component.setEnabled(isOspfEnabled);
        cost_component.setEnabled(isOspfEnabled);
        deadinvl_component.setEnabled(isOspfEnabled);
        helloinvl_component.setEnabled(isOspfEnabled);
        retransinvl_component.setEnabled(isOspfEnabled);
        transdelay_component.setEnabled(isOspfEnabled);
        priority_component.setEnabled(isOspfEnabled);
        areadefcost_component.setEnabled(isOspfEnabled);
        area_component.setEnabled(isOspfEnabled);
        // Disabling the auth type here also disables the password through enablePasswordField, so
        // the password is off unless OSPF or OSPF/IISIS is selected.
        authtype_component.setEnabled(isOspfEnabled);
        // Must follow the auth type update because enablePasswordField reads
        // authtype_component.isEnabled().
        enablePasswordField();

        // The circuit default metric is the only field tied to IISIS.
        cktdefmetric_component.setEnabled(isIisisEnabled);

    }

    @Override
    public boolean isCheckValidityOK()
    {
    	// Field enabling is refreshed before the parent validation so it runs against the current
    	// enabled state.
    	setRoutingProtocol();
    	return super.isCheckValidityOK();
    }

    /**
	 * enable the password field
	 */
    public void enablePasswordField()
    {
      // The password is editable only while auth type is enabled and not "NULL" (case ignored).
      if(authtype_component.isEnabled() && (!authtype_component.getSelectedItem().toString().equalsIgnoreCase("NULL")))
        password_component.setEnabled(true);
      else
        password_component.setEnabled(false);
    }
}
