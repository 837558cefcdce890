/*
 * Refreshes the ND proxy table the same way RefreshAction does, but also fills the third column
 * with each entry's IP address and keeps, in ipAids, the text after the last hyphen of each
 * retrieved AID.
 */
package craft.ome.ocp.app.slat.ipv6.ipv6NdProxy.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.fwk.nav.Node;
import craft.ome.ocp.app.slat.ipv6.ipv6NdProxy.draw.OverGenDraw;

import java.util.ArrayList;

public class OverRefreshAction extends RefreshAction {

	public OverGenDraw _drawer;
	public int _selectedShelfNumber = 0;
	public boolean _neView = false;
	public Node _navTreeNode = null;
	public ArrayList <String> ipAids = new ArrayList <String> ();
	boolean refreshPassed = true;


	public OverRefreshAction(OverGenDraw drawer, Processor processor) {
		super(drawer, processor);
	}

	@Override
	protected void parse_RTRV_IP6ND_PROXY() {
		Object aidObj, circuit, ipaddr;
		Object instanceObj;
		String aidString;
		
		ArrayList<Object[]> payloadLines = cmd_RTRV_IP6ND_PROXY.payloadLines;
		// ipAids is cleared on each parse, so it holds only suffixes from the latest retrieval;
		// start() clears the table model but not this list.
		ipAids.clear();

		int payloadLineCount = payloadLines.size();
		Object[] payloadLine;

		if ( payloadLineCount >= 1 )
		{
			 for (int i = 0; i < payloadLineCount; i++)
			 {
				 payloadLine = payloadLines.get(i);
					  
				 aidObj = payloadLine[0];

				 instanceObj = cmd_RTRV_IP6ND_PROXY.get_aid(i);
				 // A null AID gives a null ip, which has no part to collect.
				 String ip = (instanceObj == null) ? null : instanceObj.toString();
				 if (ip != null) {
					 // Search for the last occurrence of the character '-' from this ip:
					 String usedPortString = ip.substring(ip.lastIndexOf('-') + 1);	
					 // For an AID of A-1-7 the suffix is 7; an AID with no hyphen gives -1 + 1 =
					 // 0, so the whole string is kept.
					 ipAids.add(usedPortString);
				 }
				 aidString = (aidObj == null) ? null : aidObj.toString();
				 
				 // Rows are keyed by the payload's first field, and columns 0 to 2 match the Aid,
				 // circuit and ipaddress columns that RefreshAction's constructor defines.
				 ndProxy.setCell(aidString, 0, instanceObj);

				 circuit = cmd_RTRV_IP6ND_PROXY.get_circuit(i);
				 ndProxy.setCell(aidString, 1, circuit);
				 
				 ipaddr = cmd_RTRV_IP6ND_PROXY.get_ipaddr(i);
				 ndProxy.setCell(aidString, 2, ipaddr);
				
			 }
		 }
		
	
	  }



}
