/*
 * Builds and runs the Swing screen for the IPv6 shelf IP step. The constructor wires the delete
 * and confirm actions, and assemble lays out an instruction pane, a grid of fields and a refresh
 * panel. After a refresh, edt_post_RefreshAction copies the shelf's values from _refreshAction
 * into the fields, shows defaults for OSPFv3 values the shelf left empty, sets both AID widgets
 * and the Delete button, and selects the routing protocol. The routing protocol combo decides
 * which OSPFv3 fields are editable through setRoutingProtocol, which the validity check also runs
 * first. The Confirm button is built once, added again on each refreshButtons call, and fires the
 * confirm action.
 */
package craft.ome.ocp.app.slat.ipv6.shelfIp.draw;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.AidDef;
import craft.base.fwk.tl1.AidWidget;
import craft.base.fwk.tl1.cmds.ENT_IPADDRESS;
import craft.base.fwk.tl1.cmds.ENT_OSPFV3_CIRCUIT;
import craft.base.fwk.util.JRefreshPanel;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;
import craft.ome.ocp.app.slat.ipv6.shelfIp.proc.ConfirmAction;
import craft.ome.ocp.app.slat.ipv6.shelfIp.proc.DeleteAction;

import java.awt.Color;
import java.awt.Container;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;

/**
 * OverGenDraw class is the Draw class extending GenDraw,
 * will generate drawings that related with the IPv6 Shelf IP step:
 * the IP address entry and OSPFv3 circuit AIDs, the routing protocol and the Confirm button.
 *
 */
public class OverGenDraw extends GenDraw
{
    /**
     * This is the constructor of the class OverGenDraw
     * @param craftContainer give a pointer of craft container to the draw handler
     */
    public OverGenDraw(CraftContainer craftContainer, SlatContainer slatContainer, Processor processor)
    {
    	// Java runs the base constructor first; only then are the two actions created, each given
    	// this draw and the same processor.
    	super(craftContainer, slatContainer, processor);
    	
        setDeleteAction(new DeleteAction(processor, this));
        setConfirmAction(new ConfirmAction(this, processor));
    }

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
    	// The HTML list becomes the instruction text; Utils.getInstructionPane renders it with the
    	// color and style passed to assemble.
    	tempStringBuffer
    		.append("    <ul style=\"margin-top:0.0pt; margin-bottom:0.0pt\">")
    		.append("       <li>The IPv6 Shelf IP address is provisioned on the shelf circuit, with the<br>")
    		.append("           IP address entry selected in Aid.</li>")
    		.append("       <li>Select OSPFV3 as Routing Protocol to create the OSPFv3 circuit of the shelf<br>")
    		.append("           with the selected Ospfv3 Aid; NONE deletes it.</li>")
    		.append("    </ul>")
    		.append("    <br>");
    		
        instructionPanel = new JPanel();
    	instructionPanel.setLayout(new BoxLayout(instructionPanel, BoxLayout.X_AXIS));
    	instructionPanel.add(Utils.getInstructionPane(color, htmlStyle, tempStringBuffer.toString()));
    	// The glue takes the spare width of the X-axis box, so the instruction pane stays at the
    	// left.
    	instructionPanel.add(Box.createHorizontalGlue());
    	instructionPanel.setAlignmentY(0);
    	panel.add(instructionPanel);
    	
    	_defaultInnerPanel = null;
    	// Each call to assemble makes a new grid-bag panel; it is added to panel only after all
    	// the fields below are added.
    	_defaultInnerPanel = new JPanel(new GridBagLayout());

    	// The add calls run in this order, which sets the field order on the screen.
    	add_aid_toDialog();
    	add_ipaddr_toDialog();
    	add_prefix_toDialog();
    	add_routingprotocol_toDialog();
    	add_ospfv3aid_toDialog();
    	add_netarea_toDialog();
    	add_cost_toDialog();
    	add_deadinvl_toDialog();
    	add_helloinvl_toDialog();
    	add_retransinvl_toDialog();
    	add_transdelay_toDialog();
    	add_priority_toDialog();
    	add_primaryArea_toDialog();

    	_defaultInnerPanel.setAlignmentY(0);
    	panel.add(_defaultInnerPanel);

    	_refreshButtonArea = new JRefreshPanel();
    	// The listener calls refreshButtonClicked on the enclosing draw; the panel is kept in
    	// _refreshButtonArea and is not added to panel in this method.
    	_refreshButtonArea.addActionListener(new ActionListener()
    	{
    		public void actionPerformed(ActionEvent e)
    		{
    			OverGenDraw.this.refreshButtonClicked();
    		}
    	}
    	);
    	_refreshButtonArea.setEnabled(true);
    }

    /* IP address entry AID (IPADDR-shelf-index) */
    AidWidget _aid_component = null;

    /**
     * Needs add_aid_toDialog to have run first; before that _aid_component is null and this throws
     * a NullPointerException.
     */
    public String get_aid_String()
    {
        String result = _aid_component.toString();
        return result;
    }

    public void add_aid_toDialog()
    {
        // The AID layout is the first AID definition of the ENT_IPADDRESS command. The widget
        // starts on the selected shelf, and updateCompleteAid(1) fills position 1, the same
        // position setAidFromRefresh later changes.
        AidDef aidDef = ENT_IPADDRESS.emptyInstance.getCommandInput().getStagingBlock().getAidDef(0);
        _aid_component = new AidWidget(aidDef, _craftContainer.craft.getSelectedShelfNumber(), true, true, null);
        _aid_component.updateCompleteAid(1);
        add_toDialog("Aid", true, null, _aid_component);
        _aid_component.setVisibleBorder();
    }

    /* OSPFv3 circuit AID (OSPFV3-shelf-index) */
    AidWidget ospfv3aid_component = null;

    /**
     * Needs add_ospfv3aid_toDialog to have run first, or ospfv3aid_component is null.
     */
    public String get_osfv3aid_String()
    {
        String result = ospfv3aid_component.toString();
        return result;
    }

    public void add_ospfv3aid_toDialog()
    {
        // Same setup as add_aid_toDialog, but the AID definition comes from the ENT_OSPFV3_CIRCUIT
        // command.
        AidDef aidDef = ENT_OSPFV3_CIRCUIT.emptyInstance.getCommandInput().getStagingBlock().getAidDef(0);
        ospfv3aid_component = new AidWidget(aidDef, _craftContainer.craft.getSelectedShelfNumber(), true, true, null);
        ospfv3aid_component.updateCompleteAid(1);
        add_toDialog("Ospfv3 Aid", true, null, ospfv3aid_component);
        ospfv3aid_component.setVisibleBorder();
    }

    /**
     * An entry the shelf already has is shown and locked to its index; with none, the index list
     * offers the indexes not yet used on the NE.
     */
    private void setAidFromRefresh(AidWidget aidWidget, String provisionedAid, ArrayList<String> provisionedIndexes)
    {
    	if (provisionedAid != null)
    	{
    		aidWidget.updateCompleteAidList(1);
    		// The index is the text after the last '-': for "IPADDR-1-3" that is "3". If there is
    		// no '-', lastIndexOf gives -1, so the whole string is used.
    		aidWidget.fixComboBoxTo(1, provisionedAid.substring(provisionedAid.lastIndexOf('-') + 1));
    	}
    	else
    	{
    		aidWidget.updateProvisionedAid(1, provisionedIndexes);
    		aidWidget.fixComboBoxTo(1, null);
    	}
    }

    @Override
    protected void edt_post_RefreshAction()
    {
    	String tooltipText = null;
    	boolean enabled = true;

    	// Each value read is kept in its _edt_ field and written to its text field in the same
    	// step.
    	_edt_ipaddr = _refreshAction.get_ipaddr();
    	ipaddr_component.setText(Utils.s(_refreshAction.get_ipaddr()));

    	_edt_prefix = _refreshAction.get_prefix();
    	prefix_component.setText(Utils.s(_refreshAction.get_prefix()));

    	_edt_netarea = _refreshAction.get_netarea();
    	netarea_component.setText(Utils.s(_refreshAction.get_netarea()));

    	// When the shelf returns no value, a default is shown in the field while the stored value
    	// stays null, so the shown default reads as a change.
    	_edt_cost = _refreshAction.get_cost();
    	// For example, a shelf that returns no cost leaves _edt_cost null while the field shows
    	// 10; the other OSPFv3 fields below follow the same pattern with their own defaults.
    	if(_edt_cost == null)
    		cost_component.setText("10");
    	else
    		cost_component.setText(Utils.s(_refreshAction.get_cost()));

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

    	_edt_primaryArea = _refreshAction.get_primaryArea();
    	// A missing primary area value is shown as "ON".
    	Utils.setComboBox(primaryArea_component, (_edt_primaryArea == null) ? "ON" : _edt_primaryArea, 2);

    	// Both AID widgets go through the same helper: the IP entry uses the ipAids list and the
    	// OSPFv3 circuit uses ospfAids.
    	setAidFromRefresh(_aid_component, _refreshAction.get_aid(), _refreshAction.ipAids);
    	setAidFromRefresh(ospfv3aid_component, _refreshAction.get_ospfAid(), _refreshAction.ospfAids);

    	// With no IP address, either null or empty, Delete is disabled and its tooltip explains
    	// why; otherwise it is enabled and the null tooltip clears any earlier one.
    	if (get_edt_ipaddr() == null || get_edt_ipaddr().equals(""))
    	{
    		enabled = false;
    		tooltipText = "Nothing to delete";
    	}
    	getDeleteButton().setEnabled(enabled);
    	getDeleteButton().setToolTipText(tooltipText);

    	// The OSPFv3 circuit of the shelf decides the protocol shown: "OSPFV3" or "NONE".
    	if (_refreshAction.isOspfEnabled())
    	{
    		RoutingProtocol_component.setSelectedItem("OSPFV3");
    	}
    	else
    	{
    		RoutingProtocol_component.setSelectedItem("NONE");
    	}

    	// Enabling is redone for the protocol just selected, and then the screen's checks run.
    	setRoutingProtocol();
        isCheckValidityOK();
    }

    @Override
    public void deleteButtonClicked()
    {
        String comment = "Deleting IPv6 Shelf IP provisioning data.\nDo you want to proceed?";
        String title = "Deleting IPv6 Shelf IP Data";
        // The base delete runs only if the user answers Yes; any other answer leaves everything
        // unchanged.
        if (_slatContainer.isYesNoPopUpButton(comment, title))
        {
        	super.deleteButtonClicked();
        }
    }

    @Override
   	protected void edt_post_DeleteAction()
    {
    	// Delete is enabled again and any "Nothing to delete" tooltip from the last refresh is
    	// cleared.
    	getDeleteButton().setEnabled(true);
    	getDeleteButton().setToolTipText(null);
    }

    protected JButton _confirmButton;
    public JButton getConfirmButton()
    {
        // The button is made once and reused, so every refreshButtons call adds the same instance
        // with its single listener.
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
        // edt_pre_Action gets the progress message before the action fires. _confirmAction is set
        // in the constructor, so it is not null here unless setConfirmAction replaces it with
        // null.
        edt_pre_Action("Confirming the 'IPv6 Shelf IP Provisioning' Data");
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
        // Confirm is added after the base class's buttons on every refresh.
        _slatContainer.addButton(getConfirmButton());
    }
    
    JComboBox<String> RoutingProtocol_component = null;
    
    public String get_RoutingProtocol()
    {
        // Needs add_routingprotocol_toDialog to have run, and throws if the combo has no selected
        // item.
        String result = RoutingProtocol_component.getSelectedItem().toString();
        return result;
    }

    /**
     * The OSPFv3 fields and the Ospfv3 Aid are editable only while OSPFV3 is selected.
     */
    public void setRoutingProtocol()
    {
    	boolean isOspfEnabled = false;
    	// A disabled combo counts as not OSPFV3 even if it shows OSPFV3; putting the constant
    	// first also handles a null selection.
    	if (RoutingProtocol_component.isEnabled() && "OSPFV3".equals(RoutingProtocol_component.getSelectedItem()))
    	{
    		isOspfEnabled = true;
    	}

        ospfv3aid_component.setEnabled(isOspfEnabled);
        netarea_component.setEnabled(isOspfEnabled);
        cost_component.setEnabled(isOspfEnabled);
        deadinvl_component.setEnabled(isOspfEnabled);
        helloinvl_component.setEnabled(isOspfEnabled);
        retransinvl_component.setEnabled(isOspfEnabled);
        transdelay_component.setEnabled(isOspfEnabled);
        priority_component.setEnabled(isOspfEnabled);
        primaryArea_component.setEnabled(isOspfEnabled);
    }

    public void add_routingprotocol_toDialog()
    {
        // The choices come from StepCommonOmeOcp.ROUTING_PROTOCOL_IPV6, and edt_post_RefreshAction
        // selects "OSPFV3" or "NONE" among them.
        RoutingProtocol_component = new JComboBox<String>(StepCommonOmeOcp.ROUTING_PROTOCOL_IPV6);
        add_toDialog("Routing Protocol", false, null, RoutingProtocol_component);
        // Each change of selection updates which fields are editable and then runs the checks
        // again.
        RoutingProtocol_component.addActionListener( new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                OverGenDraw.this.setRoutingProtocol();
                OverGenDraw.this.isCheckValidityOK();
            }
        });
    }

    @Override
    public boolean isCheckValidityOK()
    {
    	// Field enabling follows the protocol shown before the base checks, which skip disabled
    	// fields.
    	setRoutingProtocol();
        // The result is the base class's verdict, worked out with field enabling already matching
        // the protocol.
        return super.isCheckValidityOK();
    }
}
