/*
 * Lays out the Shelf IP form (an HTML note pane, then a grid of address and OSPF/IISIS fields) and
 * keeps it in step with the device values read by the refresh action. After each refresh,
 * edt_post_RefreshAction stores every value as a baseline in an _edt_ field, shows it or a default
 * in its widget, picks the routing protocol from two flags, and reruns the enable and validity
 * checks. The routing protocol choice decides which fields are editable. Delete asks for a yes/no
 * answer first and refreshes after success or failure, and a lazily built Confirm Completion
 * button joins the step's buttons on every refreshButtons call.
 */
package craft.ome.ocp.app.slat.shelfIp.draw;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.cmds.ENT_OSPF_CIRCUIT;
import craft.base.fwk.util.JRefreshPanel;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;
import craft.ome.ocp.app.slat.shelfIp.proc.ConfirmAction;
import craft.ome.ocp.app.slat.shelfIp.proc.DeleteAction;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;

/**
 * OverGenDraw class is the Draw class extending GenDraw,
 * will generate drawings that related with the Shelf IP step
 *
 */
public class OverGenDraw extends GenDraw
{
    private StepCommonOmeOcp _stepCommon = null;

    /**
     * Stays null until add_authtype_toDialog runs inside assemble, so the authtype getters and
     * setRoutingProtocol need assemble to have run first.
     */
    JComboBox<String>   authtype_component = null;
    
    /**
     * This is the constructor of the class OverGenDraw
     * @param craftContainer give a pointer of craft container to the draw handler
     */
    public OverGenDraw(CraftContainer craftContainer, SlatContainer slatContainer, Processor processor)
    {
    	super(craftContainer, slatContainer, processor);
    	
        // The cast makes construction fail if the slat container's step common is not a
        // StepCommonOmeOcp.
        _stepCommon = (StepCommonOmeOcp) slatContainer.getStepCommon();

        // Delete and confirm actions are bound here, while the refresh and apply actions are set
        // afterwards by the caller.
        setDeleteAction(new DeleteAction(processor, this));
        setConfirmAction(new ConfirmAction(this, processor));
    }

    /**
     * Stacks the panel vertically: the note pane with glue to its right, then a new field grid,
     * and builds a refresh panel whose listener runs refreshButtonClicked.
     */
    public void assemble(JPanel panel, Container container, Color color, String htmlStyle)
    {
    	JPanel instructionPanel = null;
    	StringBuffer tempStringBuffer = null;

    	/* common part */
    	panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
    	panel.setAlignmentY(0f);
    	
    	genericInit();

    	/* specific part */
    	tempStringBuffer = new StringBuffer();
    	// The empty appends add no text, so the pane shows only the two-item list followed by a
    	// line break.
    	tempStringBuffer
    		.append("").append("")
    		.append("    <ul style=\"margin-top:0.0pt; margin-bottom:0.0pt\">")
    		.append("")
    		.append("       <li>If the Shelf IP address is modified, the OSPF router will be deleted and recreated<br>")
    		.append("").append("           with the new router id. The OSPF comms might be disrupted.</li>")
    		.append("")
    		.append("       <li>If Single Shelf IP is set to YES in the GNE Configuration step and the COLAN-X IP <br>")
    		.append("")
    		.append("           address is currently not defined, the COLAN-X IP address will automatically be <br>")
    		.append("")
    		.append("           provisioned with the value of the Shelf IP address after you click Apply.</li>")
    		.append("").append("    </ul>")
    		.append("").append("").append("")
    		.append("    <br>").append("")
    		.append("\t");
    		
        instructionPanel = new JPanel();
    	instructionPanel.setLayout(new BoxLayout(instructionPanel, BoxLayout.X_AXIS));
    	instructionPanel.add(Utils.getInstructionPane(color, htmlStyle, tempStringBuffer.toString()));
    	instructionPanel.add(Box.createHorizontalGlue());
    	instructionPanel.setAlignmentY(0);
    	panel.add(instructionPanel);
    	
    	// A new grid is made on each assemble, and the add_ calls below put their widgets into it.
    	_defaultInnerPanel = null;
    	_defaultInnerPanel = new JPanel(new GridBagLayout());

    	add_ipaddr_toDialog();
    	add_netmask_toDialog();
    	// The routing combo's listener touches fields made by later calls; this works because it
    	// fires only on selection changes, after assemble has finished.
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
    	add_OPAQUE_toDialog();

    	_defaultInnerPanel.setAlignmentY(0);
    	panel.add(_defaultInnerPanel);

    	_refreshButtonArea = new JRefreshPanel();
    	_refreshButtonArea.addActionListener(new ActionListener()
    	{
    		public void actionPerformed(ActionEvent e)
    		{
    			String actionCommand = e.getActionCommand();
    			OverGenDraw.this.refreshButtonClicked();
    		}
    	}
    	);
    	_refreshButtonArea.setEnabled(true);
    }

    public void add_authtype_toDialog()
    {
    	// The combo offers only the words "NULL" and "SIMPLE"; "NULL" is a text choice, not a Java
    	// null.
    	String[] authType_Values = {"NULL", "SIMPLE"};
    	authtype_component = new JComboBox<String>(authType_Values);
    	authtype_component.setMaximumSize(new Dimension(150, 150));
    	add_toDialog("Authentication Type", false, null, authtype_component);
    }

    public String get_edt_authtype()
    {
        String result = authtype_component.getSelectedItem().toString();

        return result;
    }

    /**
     * Returns the selection only when it differs from the refreshed baseline, else null. Example:
     * baseline "SIMPLE" with "SIMPLE" still selected gives null, while switching to "NULL" gives
     * "NULL".
     */
    public String get_edt_changed_authtype()
    {
        String result = authtype_component.getSelectedItem().toString();

        if ((result != null) && 
                (((result.equalsIgnoreCase("") && (_edt_authtype == null)) || ((_edt_authtype != null) && result.equals(_edt_authtype)))))
        {
            result = null;
        }

        return result;
    }

    /**
     * Each _edt_ baseline keeps the raw refreshed value, so when it is null the baseline stays
     * null while the widget shows a default: cost 10, area default cost 1, dead 40, hello 10,
     * retransmit 5, transmit delay 1, priority 1, circuit metric 4, password empty.
     */
    @Override
    protected void edt_post_RefreshAction()
    {
    	String tooltipText = null;
    	boolean enabled = true;

    	_edt_ipaddr = _refreshAction.get_ipaddr();
    	ipaddr_component.setText(Utils.s(_refreshAction.get_ipaddr()));

    	_edt_netmask = _refreshAction.get_netmask();
    	netmask_component.setText(Utils.s(_refreshAction.get_netmask()));

    	_edt_netarea = _refreshAction.get_netarea();
    	netarea_component.setText(Utils.s(_refreshAction.get_netarea()));

    	_edt_cost = _refreshAction.get_cost();
    	if(_edt_cost == null)
    		cost_component.setText("10");
    	else
    		cost_component.setText(Utils.s(_refreshAction.get_cost()));

    	_edt_authtype = _refreshAction.get_authtype();
    	Utils.setComboBox(authtype_component, _refreshAction.get_authtype(), 2);

    	_edt_areadefcost = _refreshAction.get_areadefcost();
    	if(_edt_areadefcost == null)
    		areadefcost_component.setText("1");
    	else
    		areadefcost_component.setText(Utils.s(_refreshAction.get_areadefcost()));

    	_edt_deadinvl = _refreshAction.get_deadinvl();
    	if(_edt_deadinvl == null)
    		deadinvl_component.setText("40");
    	else
    		deadinvl_component.setText(Utils.s(_refreshAction.get_deadinvl()));

    	_edt_helloinvl = _refreshAction.get_helloinvl();
    	if(_edt_helloinvl == null)
    		helloinvl_component.setText("10");
    	else
    		helloinvl_component.setText(Utils.s(_refreshAction.get_helloinvl()));

    	_edt_retransinvl = _refreshAction.get_retransinvl();
    	if(_edt_retransinvl == null)
    		retransinvl_component.setText("5");
    	else
    		retransinvl_component.setText(Utils.s(_refreshAction.get_retransinvl()));

    	_edt_transdelay = _refreshAction.get_transdelay();
    	if(_edt_transdelay == null)
    		transdelay_component.setText("1");
    	else
    		transdelay_component.setText(Utils.s(_refreshAction.get_transdelay()));

    	_edt_priority = _refreshAction.get_priority();
    	if(_edt_priority == null)
    		priority_component.setText("1");
    	else
    		priority_component.setText(Utils.s(_refreshAction.get_priority()));

    	_edt_area = _refreshAction.get_area();
    	Utils.setComboBox(area_component.getComboBox(), _refreshAction.get_area(), 3);

    	_edt_OPAQUE = _refreshAction.get_OPAQUE();
    	Utils.setComboBox(OPAQUE_component.getComboBox(), _refreshAction.get_OPAQUE(), 2);

    	_edt_password = _refreshAction.get_password();
    	if(_edt_password == null)
    		password_component.setText("");
    	else
    		password_component.setText(Utils.s(_refreshAction.get_password()));

    	_edt_cktdefmetric = _refreshAction.get_cktdefmetric();
    	if(_edt_cktdefmetric == null)
    		cktdefmetric_component.setText("4");
    	else
    		cktdefmetric_component.setText(Utils.s(_refreshAction.get_cktdefmetric()));


    	// With no shelf IP there is no provisioning to remove, so delete is disabled and the
    	// tooltip explains why; otherwise both are cleared.
    	if (get_edt_ipaddr() == null || get_edt_ipaddr().equals(""))
    	{
    		enabled = false;
    		tooltipText = "Nothing to delete";
    	}
    	_deleteButton.setEnabled(enabled);
    	_deleteButton.setToolTipText(tooltipText);
    			
    	// Maps the two flags to one of four choices: both set gives OSPF/IISIS, only OSPF gives
    	// OSPF, only IISIS gives IISIS, neither gives NONE.
    	if (_refreshAction.isOspfEnabled() && _refreshAction.isIisisEnabled())
    	{
    		RoutingProtocol_component.setSelectedItem("OSPF/IISIS");
    	}
    	else if (_refreshAction.isOspfEnabled() && !_refreshAction.isIisisEnabled())
    	{
    		RoutingProtocol_component.setSelectedItem("OSPF");
    	}
    	else if (!_refreshAction.isOspfEnabled() && _refreshAction.isIisisEnabled())
    	{
    		RoutingProtocol_component.setSelectedItem("IISIS");
    	}
    	else
    	{
    		RoutingProtocol_component.setSelectedItem("NONE"); 		
    	}
    	

    	// Field enabling runs before the validity check so the check sees the fields that match
    	// the refreshed protocol.
    	setRoutingProtocol();
        isCheckValidityOK();
    }

    @Override
    public void deleteButtonClicked()
    {
        String comment = "Deleting Shelf IP provisioning data.\nDo you want to proceed?";
        String title = "Deleting Shelf IP Data";
        // The superclass delete runs only on a yes answer; a no leaves the form untouched.
        if (_slatContainer.isYesNoPopUpButton(comment, title))
        {
        	super.deleteButtonClicked();
        }
    }

    @Override
   	protected void edt_post_DeleteAction()
    {
    	// Undoes the "Nothing to delete" state so delete is usable again once a delete has run.
    	_deleteButton.setEnabled(true);
		_deleteButton.setToolTipText(null);
    }

    @Override
    public void deleteButtonClicked_failed (String message)
    {
    	// Whether the delete fails or succeeds, a refresh follows so the form shows what the
    	// device now holds.
    	super.deleteButtonClicked_failed (message);
    	super.refreshButtonClicked();
    }
    
    @Override
    public void deleteButtonClicked_done ()
    {
    	super.deleteButtonClicked_done ();
    	super.refreshButtonClicked();
    }
    
    protected JButton _confirmButton;
    /**
     * Built on first use and reused afterwards, so every refreshButtons call adds the same button
     * and listener.
     */
    public JButton getConfirmButton()
    {
        if (_confirmButton == null)
        {
            _confirmButton = new JButton();

            _confirmButton.setText("Confirm Completion");
            _confirmButton.setName("_confirmButton");
            _confirmButton.setBounds(15, 180, 110, 20);
            _confirmButton.addActionListener(new java.awt.event.ActionListener()
            {
                public void actionPerformed(java.awt.event.ActionEvent e)
                {
                	confirmButtonClicked();
                }
            }
            );

        }
        return (_confirmButton);

    }
    public void confirmButtonClicked()
    {
        // Shows the progress message before the confirm action fires; _confirmAction is set in the
        // constructor, so it is present here.
        edt_pre_Action("Confirming the 'Shelf IP Provisioning' Data");
        _confirmAction.fire();
    }
    
    protected SlatAction _confirmAction;
    public void setConfirmAction(SlatAction confimAction)
    {
    	_confirmAction = confimAction;
    }

    public void refreshButtons()
    {
        super.refreshButtons();
        // The confirm button is added after whatever buttons the superclass puts in the container.
        _slatContainer.addButton(getConfirmButton());
    }
    
    String _edt_RoutingProtocol = null;
    JComboBox<String> RoutingProtocol_component = null;
    
    public String get_RoutingProtocol()
    {
        String result = RoutingProtocol_component.getSelectedItem().toString();
        return result;
    }

    /**
     * Returns null only when a baseline exists and equals the selection; while the baseline is
     * null, the current selection is always returned.
     */
    public String get_changed_RoutingProtocol()
    {
        String result = get_RoutingProtocol();

        if ((result != null) && 
            (_edt_RoutingProtocol != null) && 
            result.equals(_edt_RoutingProtocol))
        {
            result = null;
        }

        return result;
    }

    /**
     * OSPF fields are enabled for "OSPF" or "OSPF/IISIS", and the circuit metric for "IISIS" or
     * "OSPF/IISIS". Example: "IISIS" enables only the circuit metric and "NONE" disables all of
     * them. A disabled combo leaves both flags false, so every field turns off.
     */
    public void setRoutingProtocol()
    {
    	boolean isOspfEnabled = false;
    	boolean isIisisEnabled = false;
    	if (RoutingProtocol_component.isEnabled())
    	{
    		if (RoutingProtocol_component.getSelectedItem().equals("OSPF") || RoutingProtocol_component.getSelectedItem().equals("OSPF/IISIS"))
    		{
    			isOspfEnabled = true;
    		}
    		if (RoutingProtocol_component.getSelectedItem().equals("IISIS") || RoutingProtocol_component.getSelectedItem().equals("OSPF/IISIS"))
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
        password_component.setEnabled(isOspfEnabled);
        OPAQUE_component.setEnabled(isOspfEnabled);
        
        cktdefmetric_component.setEnabled(isIisisEnabled);
    }

    public void add_routingprotocol_toDialog()
    {
        RoutingProtocol_component = new JComboBox<String>(StepCommonOmeOcp.ROUTING_PROTOCOL);
        add_toDialog("Routing Protocol", false, null, RoutingProtocol_component);
        RoutingProtocol_component.addActionListener( new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                JComboBox<String> cb = (JComboBox<String>) ae.getSource();
                OverGenDraw.this.setRoutingProtocol();
                OverGenDraw.this.isCheckValidityOK();
            }
        });
    }
    
    /**
     * A missing or empty password skips validation and returns null. Otherwise the container
     * checks the field against the OSPF circuit password rule.
     */
    protected String validate_password()
    {
        if (password_component == null)
        {
            return null;
        }
        if (password_component.getText().equals(""))
        {
            return null;
        }
        
        return _slatContainer.validateComponent(password_component, "Password",
                ENT_OSPF_CIRCUIT.validateInput_password(password_component.getText()), false);
    }

    @Override
    public boolean isCheckValidityOK()
    {
    	// The netmask is pinned to a host mask and locked on every check, before the superclass
    	// validates it, so any text the user typed there is replaced first.
    	netmask_component.setEnabled(false);
    	netmask_component.setText("255.255.255.255");
        // When the superclass check fails, this returns at once and leaves the apply button as the
        // superclass set it.
        if (!super.isCheckValidityOK())
        {
            return false;
        }

        String errorToolTipText = null;
        // No extra checks are made here, so reaching this point clears the apply tooltip and
        // enables apply.
        boolean isValid = errorToolTipText == null;

        _applyButton.setToolTipText(errorToolTipText);
        _applyButton.setEnabled(isValid);

        return isValid;
    }
}
