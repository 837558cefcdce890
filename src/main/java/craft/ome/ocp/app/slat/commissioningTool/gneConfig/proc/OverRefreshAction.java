/*
 * Refreshes the Proxy ARP GNE data shown by OverGenDraw. send_RTRV_MEMBER retrieves member
 * shelves; outside the NE view it addresses the selected shelf and reports failures to the
 * container. parse_RTRV_MEMBER writes each response line into memberTable as a row keyed by aid.
 * parse_RTRV_ARP_PROXY reduces the returned proxy addresses to the numerically lowest as ipaddr
 * and the highest as end_ipaddr. OverGenDraw reads these values after the refresh.
 */
package craft.ome.ocp.app.slat.commissioningTool.gneConfig.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.fwk.nav.Node;
import craft.base.fwk.tl1.cmds.RTRV_MEMBER;
import craft.ome.ocp.app.slat.commissioningTool.gneConfig.draw.OverGenDraw;

import java.util.ArrayList;

//This action causes the member table information to be refreshed.
public class OverRefreshAction extends RefreshAction
{
	private OverGenDraw _drawer;
	
	private boolean _neView = false;
	private Node _navTreeNode = null;
	
	private int _selectedShelfNumber = 0;
	
	/**
	 * Constructor.
	 * 
	 * @param drawer the drawer to update
	 * @param processor for processing
	 */
	public OverRefreshAction(OverGenDraw drawer, Processor processor)
	{
		super(drawer, processor);
		_drawer  = drawer;
		
		_navTreeNode = _drawer._craftContainer.getSelectedTreeNode();
		// False only for a consolidated node that is not an NE node; only then is the shelf aid
		// added to RTRV-MEMBER.
		_neView = !_navTreeNode.isConsolidatedNeNode() || _navTreeNode.isNeNode();
		_selectedShelfNumber = _drawer._craftContainer.craft.getSelectedShelfNumber();
	}

	
	protected boolean send_RTRV_MEMBER()
	{
		cmd_RTRV_MEMBER = new RTRV_MEMBER();

		//outside the NE view, address the selected shelf
		if (!_neView)
		{
			// For example, shelf 3 sends aid "SHELF-3"; in the NE view the command's default aid
			// is kept.
			cmd_RTRV_MEMBER.sendData[1] = "SHELF-" + _selectedShelfNumber;
		}
		
		_lastMessage = cmd_RTRV_MEMBER;

		// Both a missing response and a DENY status set refreshPassed false and report the failed
		// command to the container.
		if (_tl1Session.sendTL1Command(cmd_RTRV_MEMBER) == null)
		{
			System.out.println("error sending RTRV_MEMBER");
			refreshPassed = false;
			((OverGenDraw) _drawer)._slatContainer.reportMessageFailure(_lastMessage);
		}
		else
		{	//check the response status
			if (cmd_RTRV_MEMBER.getLastStatus().equalsIgnoreCase("DENY"))
			{
				refreshPassed = false;
				((OverGenDraw) _drawer)._slatContainer.reportMessageFailure(_lastMessage);
			}
		}
		// When neither failure happens, refreshPassed is returned as RefreshAction left it.
		return refreshPassed;
	}
	
	//----------RTRV ARP-PROXY

	protected void parse_RTRV_ARP_PROXY()
	{
		// With no proxy lines, both addresses become empty strings; with one line, start and end
		// are the same address.
		ArrayList<Object[]> payloadLines = cmd_RTRV_ARP_PROXY.payloadLines;
		int payloadLineCount = payloadLines.size();
		
		if (payloadLineCount >= 1)
		{
			//find the lowest and highest addresses
			int[] finalArray = findSmall(payloadLines);
			
			Object startIp = cmd_RTRV_ARP_PROXY.get_ipaddr(finalArray[0]);
			ipaddr = startIp.toString();
			
			Object endIp = cmd_RTRV_ARP_PROXY.get_ipaddr(finalArray[1]);
			end_ipaddr = endIp.toString();
		}
		else
		{
			ipaddr = "";
			end_ipaddr = "";
		}
	}
	
	// returns the indexes of the lowest and the highest IP address
	protected int[] findSmall(ArrayList<Object[]> payloadLines) {
		
		long small = Long.MAX_VALUE;
		long largest = 00000000;
		
		int smallIp = 0;
		int largeIp = 0;
		for(int payload = 0; payload < payloadLines.size(); payload++) {
			Object[]  payloadLine  = payloadLines.get(payload);
			String[] arr = payloadLine[0].toString().split("\\.");
			long num = (Integer.parseInt(arr[0])*16777216L) + (Integer.parseInt(arr[1])*65536L) + (Integer.parseInt(arr[2])*256L) + (Integer.parseInt(arr[3]));
			
			// Strict comparisons keep the first index when addresses are equal.
			if(num < small) {
				small = num;
				smallIp = payload;
			}
			
			if (largest < num) {
				largest = num;
				largeIp = payload; 
			}
		}
		return(new int[] {smallIp, largeIp});
	}
	
		
	//----------RTRV MEMBER

	//fill the member table from the response
	protected void parse_RTRV_MEMBER()
	{
		// Columns 0 to 7 hold the aid, IP address, member function, shelf model, NE type, software
		// version, primary state and secondary state; getSelectedAid reads column 0.
		ArrayList<Object[]> payloadLines = cmd_RTRV_MEMBER.payloadLines;
		int payloadLineCount = payloadLines.size();
		if (payloadLineCount >= 1)
		{
			for (int i = 0; i < payloadLineCount; i++)
			{
				Object[]  payloadLine  = payloadLines.get(i);
				Object aidObj = payloadLine[0];
				// A null aid leaves the row key and column 0 null.
				String aidString = ((aidObj == null) ? null : aidObj.toString());
				Object ipaddrObj = cmd_RTRV_MEMBER.get_ipaddr(i);
				
				memberTable.setCell(aidString, 0, aidString);

				Object ipaddrValue = cmd_RTRV_MEMBER.get_ipaddr(i);
				memberTable.setCell(aidString, 1, ipaddrValue);

				Object memberFunc = cmd_RTRV_MEMBER.get_memberfunc(i);
				memberTable.setCell(aidString, 2, memberFunc);

				Object shelfModel = cmd_RTRV_MEMBER.get_shlfmodel(i);
				memberTable.setCell(aidString, 3, shelfModel);

				Object neType = cmd_RTRV_MEMBER.get_netype(i);
				memberTable.setCell(aidString, 4, neType);

				Object swVer = cmd_RTRV_MEMBER.get_swver(i);
				memberTable.setCell(aidString, 5, swVer);

				Object pst = cmd_RTRV_MEMBER.get_pst(i);
				memberTable.setCell(aidString, 6, pst);

				Object sst = cmd_RTRV_MEMBER.get_sst(i);
				memberTable.setCell(aidString, 7, sst);
			}
		}
	}
}
