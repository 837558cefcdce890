package craft.ome.ocp.app.slat.ipv6.shelfIp.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.nav.Node;
import craft.base.fwk.tl1.cmds.RTRV_IPADDRESS;
import craft.base.fwk.tl1.cmds.RTRV_OSPFV3_CIRCUIT;
import craft.ome.ocp.app.slat.ipv6.shelfIp.draw.OverGenDraw;

import java.util.ArrayList;
import java.util.Date;

import javax.swing.SwingUtilities;

/**
 * Refresh IP address data.
 */
public class RefreshAction extends SlatAction {
	
	/** The drawer to be invoked, upon action completion. */
    public OverGenDraw _drawer;
	

	
    /**
     * The <code>SHELF</code> value of the currently selected slat.
     */
    public int _selectedShelfNumber = 0;

	/**
	 * If false , this action was generated from an MSA view. Otherwise, it was
	 * generated from a NE view.
	 */
	public boolean _neView = false;

	/**
	 * Captured once in the constructor; it fixes whether later sends are limited to one shelf.
	 */
	public Node _navTreeNode = null;


	/**
	 * Shared by both sends and reset only in start, so a failure of the first command makes start
	 * return false even if the second passes.
	 */
	boolean refreshPassed = true;
	RTRV_IPADDRESS cmd_RTRV_IPADDRESS = null; 
	RTRV_OSPFV3_CIRCUIT cmd_RTRV_OSPFV3_CIRCUIT = null; 
	
	
	/**
	 * Send the RTRV_IPADDRESS command and ensure a 'pass' status was returned.
	 * @return boolean
	 */
	protected boolean send_RTRV_IPADDRESS()
	{
		// Cleared before sending so a failed or empty retrieval leaves nulls rather than values
		// from an earlier refresh.
		aid = null;
		ipaddr = null;
		prefix = null;
		circuit = null;
		
		// A fresh command object is built per refresh, so the parse step always reads the response
		// of this send.
		cmd_RTRV_IPADDRESS = new RTRV_IPADDRESS();
		// In an MSA view the target is narrowed to the selected shelf, for example shelf 3 gives
		// "SHELF-3-ALL".
		if (!_neView)
		{
			// For multi-shelf nodes, only retrieve a single NE's data.
			cmd_RTRV_IPADDRESS.sendData[1] = "SHELF-" + _selectedShelfNumber + "-ALL";
		}
		// Send the RTRV-IPADDRESS command.
		_lastMessage = cmd_RTRV_IPADDRESS;
		// A null reply means the command could not be sent; a "DENY" status means it was sent and
		// refused. Both mark the refresh failed.
		if (_tl1Session.sendTL1Command(cmd_RTRV_IPADDRESS) == null) {
			System.out.println("error sending RTRV_IPADDRESS");
			
			refreshPassed = false;
			((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);

		} else if (cmd_RTRV_IPADDRESS.getLastStatus().equalsIgnoreCase("DENY")) {
			refreshPassed = false;
			((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);
		
		}
		// This returns the shared flag, not just this command's outcome.
		return refreshPassed;
	}


	
	/**
	 * Parse the RTRV_IPADDRESS response and assign the local variables with data values from the response
	 * (if they aren't undefined).
	 */
	protected void parse_RTRV_IPADDRESS()
	{
		// Iterate through the RTRV_IPADDRESS response lines.
		ArrayList<Object[]> payloadLines = cmd_RTRV_IPADDRESS.payloadLines;
		int payloadLineCount = payloadLines.size();
		// With no payload lines the fields keep the nulls set by the send step.
		if (payloadLineCount >= 1) {
				// For each line to be parsed.
				for (int i = 0; i < payloadLineCount; i++) {
					// Get the _aid, if it's not null.
					Object[] payloadLine = payloadLines.get(i);
					// This local shadows the field and its value is not used; the field is filled
					// from get_aid instead.
					Object aidO = payloadLine[0];
					String aid = (aidO == null) ? null : aidO.toString();
					Object aidO2 = cmd_RTRV_IPADDRESS.get_aid(i);
					( this.aid) = ( (aidO2 == null) ? null : aidO2.toString() );	
					// Get the ipaddr, if it's not null.
					Object ipaddrO = cmd_RTRV_IPADDRESS.get_ipaddr(i);
					( this.ipaddr) = ( (ipaddrO == null) ? null : ipaddrO.toString() );	
					// Get the prefix, if it's not null.
					Object prefixO = cmd_RTRV_IPADDRESS.get_prefix(i);
					( this.prefix) = ( (prefixO == null) ? null : prefixO.toString() );	
					// Get the circuit, if it's not null.
					Object circuitO = cmd_RTRV_IPADDRESS.get_circuit(i);
					( this.circuit) = ( (circuitO == null) ? null : circuitO.toString() );	
				}
			}
	}

	
	

	/**
	 * Send the RTRV_OSPFV3_CIRCUIT command and ensure a 'pass' status was returned.
	 * @return boolean
	 */
	protected boolean send_RTRV_OSPFV3_CIRCUIT()
	{
		// Cleared before sending so a failed or empty retrieval leaves nulls rather than stale
		// values.
		netarea = null;
		cost = null;
		deadinvl = null;
		helloinvl = null;
		retransinvl = null;
		transdelay = null;
		priority = null;
		primaryArea = null;
		
		cmd_RTRV_OSPFV3_CIRCUIT = new RTRV_OSPFV3_CIRCUIT();
		if (!_neView)
		{
			// For multi-shelf nodes, only retrieve a single NE's data.
			cmd_RTRV_OSPFV3_CIRCUIT.sendData[1] = "SHELF-" + _selectedShelfNumber + "-ALL";
		}
		// Send the RTRV-OSPFV3-CIRCUIT command.
		_lastMessage = cmd_RTRV_OSPFV3_CIRCUIT;
		// The same failure rules apply as for RTRV_IPADDRESS: a null reply or a "DENY" status.
		if (_tl1Session.sendTL1Command(cmd_RTRV_OSPFV3_CIRCUIT) == null) {
			System.out.println("error sending RTRV_OSPFV3_CIRCUIT");
			
			refreshPassed = false;
			((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);

		} else if (cmd_RTRV_OSPFV3_CIRCUIT.getLastStatus().equalsIgnoreCase("DENY")) {
			refreshPassed = false;
			((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);
		
		}
		return refreshPassed;
	}

	
	/**
	 * Parse the RTRV_OSPFV3_CIRCUIT response and assign the local variables with data values from the response
	 * (if they aren't undefined).
	 */
	protected void parse_RTRV_OSPFV3_CIRCUIT()
	{
		// Iterate through the RTRV_OSPFV3_CIRCUIT response lines.
		ArrayList<Object[]> payloadLines = cmd_RTRV_OSPFV3_CIRCUIT.payloadLines;
		// Each line overwrites the fields, so after the loop they hold the values from the last
		// payload line only.
		int payloadLineCount = payloadLines.size();
		if (payloadLineCount >= 1) {
				// For each line to be parsed.
				for (int i = 0; i < payloadLineCount; i++) {
					// aid, aidO2 and circuitO in this loop are read but never stored.
					Object[] payloadLine = payloadLines.get(i);
					Object aidO = payloadLine[0];
					String aid = (aidO == null) ? null : aidO.toString();
					Object aidO2 = cmd_RTRV_OSPFV3_CIRCUIT.get_aid(i);
					// Get the netarea, if it's not null.
					Object netareaO = cmd_RTRV_OSPFV3_CIRCUIT.get_netarea(i);
					( this.netarea) = ( (netareaO == null) ? null : netareaO.toString() );	
					// Get the cost, if it's not null.
					Object costO = cmd_RTRV_OSPFV3_CIRCUIT.get_cost(i);
					( this.cost) = ( (costO == null) ? null : costO.toString() );	
					// Get the deadinvl, if it's not null.
					Object deadinvlO = cmd_RTRV_OSPFV3_CIRCUIT.get_deadinvl(i);
					( this.deadinvl) = ( (deadinvlO == null) ? null : deadinvlO.toString() );	
					// Get the helloinvl, if it's not null.
					Object helloinvlO = cmd_RTRV_OSPFV3_CIRCUIT.get_helloinvl(i);
					( this.helloinvl) = ( (helloinvlO == null) ? null : helloinvlO.toString() );	
					// Get the retransinvl, if it's not null.
					Object retransinvlO = cmd_RTRV_OSPFV3_CIRCUIT.get_retransinvl(i);
					( this.retransinvl) = ( (retransinvlO == null) ? null : retransinvlO.toString() );	
					// Get the transdelay, if it's not null.
					Object transdelayO = cmd_RTRV_OSPFV3_CIRCUIT.get_transdelay(i);
					( this.transdelay) = ( (transdelayO == null) ? null : transdelayO.toString() );	
					// Get the priority, if it's not null.
					Object priorityO = cmd_RTRV_OSPFV3_CIRCUIT.get_priority(i);
					( this.priority) = ( (priorityO == null) ? null : priorityO.toString() );	
					Object circuitO = cmd_RTRV_OSPFV3_CIRCUIT.get_circuit(i);
					// Get the primaryArea, if it's not null.
					Object primaryAreaO = cmd_RTRV_OSPFV3_CIRCUIT.get_primaryArea(i);
					( this.primaryArea) = ( (primaryAreaO == null) ? null : primaryAreaO.toString() );	
				}
			}
	}

	
	
	
    /**
     * routingprotocol is never assigned here, so get_routingprotocol returns null unless something
     * else sets it.
     */
    protected String circuit, aid, ipaddr, prefix, routingprotocol, netarea, cost, deadinvl, helloinvl, retransinvl;
    protected String transdelay, priority, primaryArea;

	
	/**
	 * Constructor.
	 * 
	 * @param drawer
	 *            The drawer to be invoked, upon action completion.
	 */
	public RefreshAction(OverGenDraw drawer, Processor processor) {
		// The drawer's selected tree node is read right away, so it must exist when the action is
		// built.
		super(processor);

		// Set this action's drawer to the parameter.
		_drawer = drawer;
		// Get the nav tree node currently selected.
		_navTreeNode = ((OverGenDraw)_drawer)._craftContainer.getSelectedTreeNode();
		// Set the NE vs MSA status of this action.
		_neView = !_navTreeNode.isConsolidatedNeNode() || _navTreeNode.isNeNode();
		// Get the selected shelf number.
		_selectedShelfNumber = ((OverGenDraw)_drawer)._craftContainer.craft.getSelectedShelfNumber();
	}
	// Getter Methods

	/**
	 * @return the circuit
	 */
	public String get_circuit() {
		return circuit;
	}

	/**
	 * @return the aid
	 */
	public String get_aid() {
		return aid;
	}

	/**
	 * @return the ipaddr
	 */
	public String get_ipaddr() {
		return ipaddr;
	}

	/**
	 * @return the prefix
	 */
	public String get_prefix() {
		return prefix;
	}

	/**
	 * @return the routingprotocol
	 */
	public String get_routingprotocol() {
		return routingprotocol;
	}

	/**
	 * @return the netarea
	 */
	public String get_netarea() {
		return netarea;
	}

	/**
	 * @return the cost
	 */
	public String get_cost() {
		return cost;
	}

	/**
	 * @return the deadinvl
	 */
	public String get_deadinvl() {
		return deadinvl;
	}

	/**
	 * @return the helloinvl
	 */
	public String get_helloinvl() {
		return helloinvl;
	}

	/**
	 * @return the retransinvl
	 */
	public String get_retransinvl() {
		return retransinvl;
	}

	/**
	 * @return the transdelay
	 */
	public String get_transdelay() {
		return transdelay;
	}

	/**
	 * @return the priority
	 */
	public String get_priority() {
		return priority;
	}

	/**
	 * @return the primaryArea
	 */
	public String get_primaryArea() {
		return primaryArea;
	}

	

	/**
	 * The method invoked upon action completion.
	 */
	public void end() {
		// Schedule the completion method on the GUI thread.
		final Date date = _lastMessage.getDateObject();
		// The drawer is updated on the Swing event thread; the date is captured first because
		// _lastMessage changes on the next send.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// Only perform the end action if the user has not changed slats, since the action was initiated.
	    		if (((OverGenDraw)_drawer)._slatContainer.getSelectedStepIndex() == _drawer.getStepIndex())
				{
			    	_drawer.refreshButtonClicked_done(date);
			    }
			}
		});
	}


	/**
	 * The method invoked upon action error.
	 */
	public void errorEnd() {
		// Schedule the error method on the GUI thread.
		final String message = _lastMessage.defaultErrorMessage;
		// The message is read now, from the last command sent, before another action can replace
		// _lastMessage.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// Only perform the end action if the user has not changed slats, since the action was initiated.
	    		if (((OverGenDraw)_drawer)._slatContainer.getSelectedStepIndex() == _drawer.getStepIndex())
				{
	    			_drawer.refreshButtonClicked_failed(message);
			    }
			}
		});
	}


	/**
	 * Pre-processor. Sends the RTRV-IPADDRESS, RTRV-OSPFV3-CIRCUIT commands, and parses the response,
	 * and ensures a 'pass' status was returned from each send.
	 * @return boolean
	 */
	public boolean start() {
		// The flag is reset here, so each refresh starts as passed.
		refreshPassed = true;
		// Parsing runs only when its own send passed, but the OSPFv3 command is sent even if the
		// address command failed.
		if (send_RTRV_IPADDRESS())
			parse_RTRV_IPADDRESS();
		if (send_RTRV_OSPFV3_CIRCUIT())
			parse_RTRV_OSPFV3_CIRCUIT();
		return refreshPassed;
	}




}
