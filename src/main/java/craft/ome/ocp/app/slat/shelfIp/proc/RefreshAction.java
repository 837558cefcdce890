/*
 * Fetches the IP address settings and the OSPF and IS-IS circuit parameters for one shelf or a
 * whole network element. It sends three TL1 retrieve commands in turn and keeps the last parsed
 * value of each parameter in string fields, which the drawer reads through the getters. start
 * sends each command and parses its payload only while the shared pass flag is still true. end and
 * errorEnd then hand the result to the drawer on the Swing event thread. The constructor reads the
 * selected tree node and shelf number once, so the target of the refresh is fixed when the action
 * is built.
 */
package craft.ome.ocp.app.slat.shelfIp.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.nav.Node;
import craft.base.fwk.tl1.cmds.RTRV_IISIS_CIRCUIT;
import craft.base.fwk.tl1.cmds.RTRV_IP;
import craft.base.fwk.tl1.cmds.RTRV_OSPF_CIRCUIT;
import craft.ome.ocp.app.slat.shelfIp.draw.OverGenDraw;

import java.util.ArrayList;
import java.util.Date;

import javax.swing.SwingUtilities;

public class RefreshAction extends SlatAction
{
	public  OverGenDraw _drawer;
    public int _selectedShelfNumber = 0;
    /**
     * When true, each command keeps its default target; when false, the second send field narrows
     * it to the selected shelf.
     */
    public boolean _neView = false;
    public Node _navTreeNode = null;
	
	 /**
	  * Shared by all three sends and reset only in start, so after one failure every later send
	  * still goes out but returns false, and its reply is not parsed.
	  */
	 boolean refreshPassed = true;
    
    /**
     * A new command object is built on each send and kept here so the matching parse method can
     * read its payload lines by index.
     */
    RTRV_IP cmd_RTRV_IP = null;
    RTRV_OSPF_CIRCUIT cmd_RTRV_OSPF_CIRCUIT = null;
    RTRV_IISIS_CIRCUIT cmd_RTRV_IISIS_CIRCUIT = null;
    protected String ipaddr;
    protected String netmask;
    protected String routingprotocol; 
    protected String netarea; 
    protected String cost; 
    protected String deadinvl; 
    protected String helloinvl;
    protected String retransinvl;
    protected String transdelay;
    protected String priority; 
    protected String areadefcost; 
    protected String area; 
    protected String authtype; 
    protected String password; 
    protected String cktdefmetric; 
    protected String OPAQUE;

   	/**
   	 * Clears ipaddr and netmask first so a failed or unmatched reply leaves them null rather than
   	 * holding values from an earlier refresh. A null return from the session counts as a send
   	 * failure, and a DENY status counts as a rejection; both clear the shared flag and report the
   	 * message to the container. The result is the shared flag, not just this command's outcome.
   	 */
   	protected boolean send_RTRV_IP()
	{
        ipaddr = null;
        netmask = null;
		cmd_RTRV_IP = new RTRV_IP();
		if(!_neView)
		{
			// For example, shelf 3 gives the target SHELF-3-ALL.
			cmd_RTRV_IP.sendData[1] = "SHELF-"+_selectedShelfNumber+"-ALL"; 
		}
		// end and errorEnd read _lastMessage, so it must point at the most recently sent command.
		_lastMessage = cmd_RTRV_IP;		
		if(_tl1Session.sendTL1Command (cmd_RTRV_IP) == null) {
			System.out.println("error sending RTRV_IP");
			refreshPassed = false;
			_drawer._slatContainer.reportMessageFailure (_lastMessage);
		}
		else if (cmd_RTRV_IP.getLastStatus().equalsIgnoreCase ("DENY"))
		{	
			refreshPassed = false;
			_drawer._slatContainer.reportMessageFailure (_lastMessage);
		}
		return refreshPassed;
	}
	
	/**
	 * Walks every payload line and, for each line whose first field starts with SHELF-, copies the
	 * IP address and netmask at that line's index. Lines with any other prefix are ignored. A
	 * later matching line overwrites an earlier one, so with lines for SHELF-1 and SHELF-2 the
	 * values come from SHELF-2.
	 */
	protected void parse_RTRV_IP()
	{
		ArrayList<Object[]> payloadLines = cmd_RTRV_IP.payloadLines;
		int payloadLineCount = payloadLines.size();
		String aidString;
		if(payloadLineCount>=1)
		{
			for (int i=0; i<payloadLineCount; i++)
			{
				Object[] payloadLine = payloadLines.get(i);
				Object aidObj = payloadLine[0];
		   		aidString = (aidObj==null) ? null : aidObj.toString();
		   		
				if(aidString.startsWith("SHELF-"))
				{
					Object o = cmd_RTRV_IP.get_ipaddr(i);
					if(o==null)
					{
						ipaddr=null;
					}
					else
					{
						ipaddr=o.toString();
					}
				}   

                if(aidString.startsWith("SHELF-"))
                {
	                Object o = cmd_RTRV_IP.get_netmask(i);
					if(o==null)
					{
						netmask=null;
					}
					else
					{
						netmask=o.toString();
					}
				}   
                
			}
		}
	}
	
	/**
	 * Same send pattern as send_RTRV_IP, after clearing the OSPF fields this parse fills.
	 */
	protected boolean send_RTRV_OSPF_CIRCUIT()
	{
        netarea = null;
        cost = null;
        authtype = null;
        areadefcost = null;
        deadinvl = null;
        helloinvl = null;
        retransinvl = null;
        transdelay = null;
        priority = null;
        area = null;
        OPAQUE = null;
        password = null;
		cmd_RTRV_OSPF_CIRCUIT = new RTRV_OSPF_CIRCUIT();
		if(!_neView)
		{
			cmd_RTRV_OSPF_CIRCUIT.sendData[1] = "SHELF-"+_selectedShelfNumber+"-ALL"; 
		}
		_lastMessage = cmd_RTRV_OSPF_CIRCUIT;		
		if(_tl1Session.sendTL1Command (cmd_RTRV_OSPF_CIRCUIT) == null) {
			System.out.println("error sending RTRV_OSPF_CIRCUIT");
			refreshPassed = false;
			_drawer._slatContainer.reportMessageFailure (_lastMessage);
		}
		else if (cmd_RTRV_OSPF_CIRCUIT.getLastStatus().equalsIgnoreCase ("DENY"))
		{	
			refreshPassed = false;
			_drawer._slatContainer.reportMessageFailure (_lastMessage);
		}
		return refreshPassed;
	}
	
	/**
	 * Fields are chosen by the prefix of the line's first field: most come from SHELF- lines,
	 * while authtype and password come only from COLAN- lines. As with the IP parse, the last
	 * matching line wins for each field.
	 */
	protected void parse_RTRV_OSPF_CIRCUIT()
	{
		ArrayList<Object[]> payloadLines = cmd_RTRV_OSPF_CIRCUIT.payloadLines;
		int payloadLineCount = payloadLines.size();
		String aidString;
		if(payloadLineCount>=1)
		{
			for (int i=0; i<payloadLineCount; i++)
			{
				Object[] payloadLine = payloadLines.get(i);
				Object aidObj = payloadLine[0];
		   		aidString = (aidObj==null) ? null : aidObj.toString();
		   		
				if(aidString.startsWith("SHELF-"))
				{
					Object o = cmd_RTRV_OSPF_CIRCUIT.get_netarea(i);
					if(o==null)
					{
						netarea=null;
					}
					else
					{
						netarea=o.toString();
					}
				}   

                if(aidString.startsWith("SHELF-"))
                {
	                Object o = cmd_RTRV_OSPF_CIRCUIT.get_cost(i);
					if(o==null)
					{
						cost=null;
					}
					else
					{
						cost=o.toString();
					}
				}
                
                // COLAN- lines supply the authentication type instead of SHELF- lines.
                if(aidString.startsWith("COLAN-"))
                {
	                Object o = cmd_RTRV_OSPF_CIRCUIT.get_authtype(i);
					if(o==null)
					{
						authtype=null;
					}
					else
					{
						authtype=o.toString();
					}
				}
                
                if(aidString.startsWith("SHELF-"))
                {
	                Object o = cmd_RTRV_OSPF_CIRCUIT.get_areadefcost(i);
					if(o==null)
					{
						areadefcost=null;
					}
					else
					{
						areadefcost=o.toString();
					}
				}
                
                 if(aidString.startsWith("SHELF-"))
                {
	                Object o = cmd_RTRV_OSPF_CIRCUIT.get_deadinvl(i);
					if(o==null)
					{
						deadinvl=null;
					}
					else
					{
						deadinvl=o.toString();
					}
				}
                
                if(aidString.startsWith("SHELF-"))
                {
	                Object o = cmd_RTRV_OSPF_CIRCUIT.get_helloinvl(i);
					if(o==null)
					{
						helloinvl=null;
					}
					else
					{
						helloinvl=o.toString();
					}
				}

                if(aidString.startsWith("SHELF-"))
                {
	                Object o = cmd_RTRV_OSPF_CIRCUIT.get_retransinvl(i);
					if(o==null)
					{
						retransinvl=null;
					}
					else
					{
						retransinvl=o.toString();
					}
				}
                
                 if(aidString.startsWith("SHELF-"))
                 {
	                Object o = cmd_RTRV_OSPF_CIRCUIT.get_transdelay(i);
					if(o==null)
					{
						transdelay=null;
					}
					else
					{
						transdelay=o.toString();
					}
				}   
                
                if(aidString.startsWith("SHELF-"))
                {
	                Object o = cmd_RTRV_OSPF_CIRCUIT.get_priority(i);
					if(o==null)
					{
						priority=null;
					}
					else
					{
						priority=o.toString();
					}
				}   
                
                 if(aidString.startsWith("SHELF-"))
                 {
	                Object o = cmd_RTRV_OSPF_CIRCUIT.get_area(i);
					if(o==null)
					{
						area=null;
					}
					else
					{
						area=o.toString();
					}
				}   
                
                 if(aidString.startsWith("SHELF-"))
                 {
	                Object o = cmd_RTRV_OSPF_CIRCUIT.get_opaque(i);
					if(o==null)
					{
						OPAQUE = null;
					}
					else
					{
						OPAQUE=o.toString();
					}
				}   
                
                // Like authtype, the password is taken only from a COLAN- line.
                if(aidString.startsWith("COLAN-"))
                {
	                Object o = cmd_RTRV_OSPF_CIRCUIT.get_password(i);
					if(o==null)
					{
						password=null;
					}
					else
					{
						password=o.toString();
					}
				}      			
              }
			}
		}
	
	/**
	 * Clears cktdefmetric before sending, then follows the same failure and DENY handling as the
	 * other sends.
	 */
	protected boolean send_RTRV_IISIS_CIRCUIT()
	{
        cktdefmetric = null;
		cmd_RTRV_IISIS_CIRCUIT = new RTRV_IISIS_CIRCUIT();
		if(!_neView)
		{
			cmd_RTRV_IISIS_CIRCUIT.sendData[1] = "SHELF-"+_selectedShelfNumber+"-ALL"; 
		}
		_lastMessage = cmd_RTRV_IISIS_CIRCUIT;		
		if(_tl1Session.sendTL1Command (cmd_RTRV_IISIS_CIRCUIT) == null) {
			System.out.println("error sending RTRV_IISIS_CIRCUIT");
			refreshPassed = false;
			_drawer._slatContainer.reportMessageFailure (_lastMessage);
		}
		else if (cmd_RTRV_IISIS_CIRCUIT.getLastStatus().equalsIgnoreCase ("DENY"))
		{	
			refreshPassed = false;
			_drawer._slatContainer.reportMessageFailure (_lastMessage);
		}
		return refreshPassed;
	}
		
	
	/**
	 * Only COLAN- lines supply the IS-IS default metric, and the last such line overwrites any
	 * earlier one.
	 */
	protected void parse_RTRV_IISIS_CIRCUIT()
	{
		ArrayList<Object[]> payloadLines = cmd_RTRV_IISIS_CIRCUIT.payloadLines;
		int payloadLineCount = payloadLines.size();
		String aidString;
		if(payloadLineCount>=1)
		{
			for (int i=0; i<payloadLineCount; i++)
			{
				Object[] payloadLine = payloadLines.get(i);
				Object aidObj = payloadLine[0];
		   		aidString = (aidObj==null) ? null : aidObj.toString();
		   		
				if(aidString.startsWith("COLAN-"))
				{
					Object o = cmd_RTRV_IISIS_CIRCUIT.get_cktdefmetric(i);
					if(o==null)
					{
						cktdefmetric=null;
					}
					else
					{
						cktdefmetric=o.toString();
					}
				}   

			}
		}
	}	
		
		  
    /**
     * Takes the selected tree node and shelf number from the drawer's container at construction,
     * so later selection changes do not affect this action.
     */
    public RefreshAction (OverGenDraw drawer, Processor processor)
    {
		super (processor);
		_drawer = drawer;
		_navTreeNode =_drawer._craftContainer.getSelectedTreeNode ();
		// For example, a consolidated node that is not itself an NE node gives false and a
		// shelf-scoped query; a node that is an NE node gives true.
		_neView =!_navTreeNode.isConsolidatedNeNode() || _navTreeNode.isNeNode();
		_selectedShelfNumber = _drawer._craftContainer.craft.getSelectedShelfNumber();
	}
	
	/**
	 * Each getter returns the value from the last parse. It is null when its command failed, no
	 * payload line matched the needed prefix, or the reply held no value at that index.
	 */
	public String get_ipaddr ()
	{
		return ipaddr;
	}
	
	public String get_netmask ()
	{
		return netmask;
	}
	
	public String get_routingprotocol ()
	{
		return routingprotocol;
	}

    public String get_netarea ()
	{
		return netarea;
	}
	
	public String get_cost ()
	{
		return cost;
	}
	
	public String get_deadinvl ()
	{
		return deadinvl;
	}
	
	public String get_helloinvl ()
	{
		return helloinvl;
	}
	
	public String get_retransinvl ()
	{
		return retransinvl;
	}
	
	public String get_transdelay ()
	{
		return transdelay;
	}
	
	public String get_priority ()
	{
		return priority;
	}
	
	public String get_areadefcost ()
	{
		return areadefcost;
	}
	
	public String get_area ()
	{
		return area;
	}
	
	public String get_authtype ()
	{
		return authtype;
	}
	
	public String get_password ()
	{
		return password;
	}
	
	public String get_cktdefmetric ()
	{
		return cktdefmetric;
	}

	public String get_OPAQUE ()
	{
		return OPAQUE;
	}

	/**
	 * Captures the last message's date on the calling thread, then defers the drawer update to the
	 * Swing event thread. The drawer is notified only if its step is still the selected one, so a
	 * result that arrives after the user moves to another step is dropped.
	 */
	@Override
	public void end ()
	{
		final Date date = _lastMessage.getDateObject ();
		SwingUtilities.invokeLater (
			new Runnable ()
			{
				@Override
				public void run ()
				{
					if(_drawer._slatContainer.getSelectedStepIndex () == _drawer.getStepIndex ()) {
						_drawer.refreshButtonClicked_done (date);
					}
				}
			}
		);
	}
	
	@Override
	public void errorEnd ()
	{
		// Reads the default error message now, before the deferred task runs, so the task uses the
		// message of the command that was last sent.
		final String message = _lastMessage.defaultErrorMessage;
		SwingUtilities.invokeLater (
			new Runnable ()
			{
				@Override
				public void run ()
				{
					// Same step check as in end, so a failure message is shown only on the step
					// that started the refresh.
					if(_drawer._slatContainer.getSelectedStepIndex () == _drawer.getStepIndex ()) {
						_drawer.refreshButtonClicked_failed(message);
					}
				}
			}
		);
	}
	
	/**
	 * Resets the shared flag, then runs the three sends in a fixed order, parsing each reply only
	 * while the flag still holds. The returned flag is false if any of the three commands failed.
	 */
	@Override
	public boolean start ()
	{
		refreshPassed = true;
		if(send_RTRV_IP())
		{
			parse_RTRV_IP();
		}
		if(send_RTRV_OSPF_CIRCUIT())
		{
			parse_RTRV_OSPF_CIRCUIT();
		}
		if(send_RTRV_IISIS_CIRCUIT())
		{
			parse_RTRV_IISIS_CIRCUIT();
		}	
		return refreshPassed;
	}
}
