/*
 * Reads IP address entries and keeps only the one whose circuit names the drawer's selected shelf,
 * while collecting the tail of every aid. isCreateDone tells the drawer whether that shelf already
 * has an entry. It is reset to false only when the reply has lines.
 */
package craft.ome.ocp.app.slat.ipv6.ipv6neConfig.proc;

import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.ipv6.ipv6neConfig.draw.OverGenDraw;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class OverRefreshAction extends RefreshAction{
	private OverGenDraw _drawer;
	String aid;
	/**
	 * Holds the part after the last '-' of each returned aid, and is rebuilt on every parse.
	 */
	public ArrayList<String> ipAids = new ArrayList<String>() ;
	
	public OverRefreshAction(OverGenDraw drawer, Processor processor) {
		super(drawer,processor);
		_drawer = drawer;
	}

	protected void parse_RTRV_IPADDRESS() {
		ArrayList<Object[]>	payloadLines = cmd_RTRV_IPADDRESS.payloadLines;
		Object instanceObj;
		ipAids.clear();
		
		String ip;
		String usedPortString;
		Object[]	payloadLine;
		int		payloadLineCount =
		payloadLines.size();
		
		// Are there any dataLines in command response?
		if (payloadLineCount >= 1) {
		_drawer.isCreateDone = false;
		// for each line in the command response
		for(int i = 0; i<payloadLineCount; ++i){

			payloadLine = payloadLines.get(i);

		    // extract the line's content in the needed order: aid
		     
		    instanceObj = cmd_RTRV_IPADDRESS.get_aid( i );
		    ip = ((instanceObj == null)? null : instanceObj.toString());
		    // Keeps the text after the last '-', e.g. "IP-1-3" gives "3".
		    if (ip != null) {
		    	usedPortString = ip.substring(ip.lastIndexOf('-')+1);
		    	ipAids.add(usedPortString);
		    }
		   
		    // only the entry on the selected shelf fills the fields
		    if(String.valueOf(cmd_RTRV_IPADDRESS.get_circuit( i )).matches("(?s).*" + Pattern.quote("SHELF-"+_drawer._selectedShelfNumber) + "(?!\\d).*")) {
		    	_drawer.isCreateDone = true;
		    	
		    	Object ipaddrObj = cmd_RTRV_IPADDRESS.get_ipaddr(i);

		    	ipaddr = ((ipaddrObj == null)? null : ipaddrObj.toString() );

		    	Object prefixObj = cmd_RTRV_IPADDRESS.get_prefix(i);
		    	
		    	prefix = ((prefixObj == null)? null : prefixObj.toString() );

		    	Object circuitObj = cmd_RTRV_IPADDRESS.get_circuit(i);

		    	circuit = ((circuitObj == null)? null : circuitObj.toString() );
		    	
		    	aid = ((instanceObj == null)? null : instanceObj.toString() ); 
		    }
		    
		    
		}
		
	}
		
	}
	/**
	 * send_RTRV_IPADDRESS does not clear this value, so it keeps the last matched aid when a later
	 * reply has no match.
	 */
	public String getAid() {
		return aid;
		
		
	}
	public boolean start() {
    	
		refreshPassed = true;
		
		if(send_RTRV_IPADDRESS()) {
			parse_RTRV_IPADDRESS();
		
		}
		return refreshPassed;
	}
	
}
