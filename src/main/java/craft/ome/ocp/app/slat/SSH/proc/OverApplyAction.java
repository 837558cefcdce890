/*
 * Specializes ApplyAction for the overlapping panel. Telnet edits come from the drawer's Telnet
 * fields, the HTTP edit omits idle timeout and targets the selected shelf, and start orders the
 * SSH and Telnet edits so their combined session limit stays under MAX_SYSTEM_SESSIONS. Building
 * it also registers a ConfirmAction with the drawer, which the Confirm button needs. The doRefresh
 * and isParmChanged rules from ApplyAction still hold.
 */
package craft.ome.ocp.app.slat.SSH.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.fwk.tl1.cmds.ED_HTTP;
import craft.base.fwk.tl1.cmds.ED_TELNET;
import craft.ome.ocp.app.slat.SSH.draw.OverGenDraw;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;

/**
 * This class is used for Overlapping SSH Provisioning Panel.
 * Applied actions will be done here.
 */
public class OverApplyAction extends ApplyAction
{
    private StepCommonOmeOcp stepCommonOmeOcp; 
    public OverApplyAction(OverGenDraw drawer, Processor processor)
    {
    	super(drawer, processor);
    	stepCommonOmeOcp = (StepCommonOmeOcp)drawer._slatContainer.getStepCommon();
    	// This registration is what gives the drawer's Confirm button an action to fire.
    	_drawer.setConfirmAction(new ConfirmAction(drawer,processor));
    }       
    
    // Uses the Telnet-specific values from the drawer
    protected void prep_ED_TELNET() 
	{
		if (doRefresh) 
		{
			cmd_ED_TELNET = new ED_TELNET();
			_lastMessage = cmd_ED_TELNET;
			String changedMaxSessions = _drawer.get_edt_changed_maxtelnetsessions();
			if (changedMaxSessions != null) 
			{
				isParmChanged = true;
				cmd_ED_TELNET.set_maxsessions(changedMaxSessions);
			}			
			String changedIdleTimeout = _drawer.get_edt_changed_telnetidletimeout();
			if (changedIdleTimeout != null) 
			{
				isParmChanged = true;
				cmd_ED_TELNET.set_idletimeout(changedIdleTimeout);
			}
			
			String changedServer = _drawer.get_edt_changed_telnetserver();
			if (changedServer != null) 
			{
				isParmChanged = true;
				cmd_ED_TELNET.set_server(changedServer);
			}	
		}
    }  	
    
    /**
     * Only HTTP and HTTPS changes are sent; the SSH idle-timeout change already goes out with
     * ED_SSH.
     */
    protected void prep_ED_HTTP() 
	{
		if (doRefresh) {

			cmd_ED_HTTP = new ED_HTTP();

			_lastMessage = cmd_ED_HTTP;

			String changedHttp = _drawer.get_edt_changed_http();
			if (changedHttp != null) 
			{
				isParmChanged = true;
				cmd_ED_HTTP.set_http(changedHttp);
			}
			
			String changedHttps= _drawer.get_edt_changed_https();
			if (changedHttps != null) 
			{
				isParmChanged = true;
				cmd_ED_HTTP.set_https(changedHttps);
			}
		}
	}
    
    private boolean isMaxSessionNumExceeded = false;

    public boolean start() 
	{
        doRefresh = true;
		isParmChanged = false;
		tl1FailureMessage = null;
		
		isParmChanged = false;
		isMaxSessionNumExceeded = false;
		// Integer.parseInt throws NumberFormatException on null, blank or non-numeric values,
		// including originals never loaded by a refresh, which leaves start before any command is
		// sent.
		int sshNewSessionNum =  Integer.parseInt(_drawer.get_edt_maxsessions());
		int sshOldSessionNum =  Integer.parseInt(_drawer.get_original_maxsessions());
		// The new Telnet value is parsed only so a non-numeric entry fails here; its result is not
		// kept.
		Integer.parseInt(_drawer.get_edt_maxtelnetsessions());
		int telnetOldSessionNum =  Integer.parseInt(_drawer.get_original_telnetmaxsessions());
		
		// When the new SSH limit plus the current Telnet limit would exceed the system limit,
		// Telnet is edited first so the total never goes over it
		int calculatedMaxSessions = sshNewSessionNum + telnetOldSessionNum;
		// Example with a ceiling of 21, old SSH 10 and old Telnet 11: new SSH 15 gives 15 + 11 =
		// 26 > 21.
		if(calculatedMaxSessions > _drawer.MAX_SYSTEM_SESSIONS){
			isMaxSessionNumExceeded = true;
		}
		// When SSH is unchanged but the limit is still exceeded, only the Telnet edit is sent and
		// no ED_SSH goes out in this run.
		if(isMaxSessionNumExceeded && sshNewSessionNum == sshOldSessionNum){
			prep_ED_TELNET();
			send_ED_TELNET();
		}
		else if(calculatedMaxSessions > _drawer.MAX_SYSTEM_SESSIONS)
		{
			// Telnet first: lowering Telnet 11 to 6 gives 10 + 6 = 16, then raising SSH to 15
			// gives 21, so the device never holds 26.
			prep_ED_TELNET();
			send_ED_TELNET();
			// Cleared so the Telnet command's flag cannot make the SSH send fire without SSH
			// changes.
			isParmChanged = false;
			if(doRefresh)
			{
				prep_ED_SSH();
				send_ED_SSH();
			}
		}
		else
		{
			// Within the limit, SSH goes first, and Telnet follows only if the SSH edit succeeded.
			prep_ED_SSH();
			send_ED_SSH();
			
			isParmChanged = false;
			if(doRefresh)
			{
				prep_ED_TELNET();
				send_ED_TELNET();
			}			
		}
		
		isParmChanged = false;
		// HTTP is attempted only after the session edits succeeded.
		if(doRefresh)
		{
			prep_ED_HTTP();
			send_ED_HTTP();
		}
		
		if(doRefresh)
			endMessage();
		else
			errorEndMessage();
		
		return doRefresh;
	}
    
    protected void send_ED_HTTP() 
	{
		// The second send-data field is overwritten with the selected shelf, for example shelf 3
		// gives "SHELF-3". This relies on prep_ED_HTTP having built the command, which start
		// ensures by calling both under the same doRefresh test.
		int _selectedShelfNumber = _drawer._craftContainer. craft.getSelectedShelfNumber();	
		cmd_ED_HTTP.sendData[1] = "SHELF-" + _selectedShelfNumber;
		if (isParmChanged) 
		{
			if (_tl1Session.sendTL1Command(cmd_ED_HTTP) == null) 
			{
				System.out.println("error sending ED_HTTP");
				doRefresh = false;
			}
			
			else if(cmd_ED_HTTP.getLastStatus().equalsIgnoreCase("DENY"))
			{
			    doRefresh = false;
			    tl1FailureMessage= cmd_ED_HTTP.getLastComment();
			}
		}
	}
}
