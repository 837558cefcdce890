/*
 * Refreshes the static-route table with an extra circuit column and also checks whether any COLAN
 * interface is provisioned. start first runs the inherited static-route retrieval, whose parse
 * step is replaced here to fill eight columns. It then sends a separate IP retrieval and scans the
 * aids it returns. Both commands share the refreshPassed flag, so either failure marks the whole
 * refresh as failed and reports the failed message through the drawer's container.
 */
package craft.ome.ocp.app.slat.staticRoutes.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatTableColumn;
import craft.base.app.slat.fwk.SlatTableModel;
import craft.base.app.slat.fwk.SlatTableRow;
import craft.base.fwk.tl1.cmds.RTRV_IP;
import craft.ome.ocp.app.slat.staticRoutes.draw.OverGenDraw;

import java.util.ArrayList;

public class OverRefreshAction extends RefreshAction	{

	RTRV_IP cmd_RTRV_IP = null;
	/**
	 * Set true by parse_RTRV_IP when any returned aid begins with "COLAN-"; that method never sets
	 * it back to false.
	 */
	public boolean isColanProvisioned;
	OverGenDraw _drawer=null;
	
	public OverRefreshAction(OverGenDraw drawer, Processor processor) {
		super(drawer, processor);
		_drawer=drawer;

		// Build out the columns (adds the circuit column to the base table)

		ArrayList<SlatTableRow> fixedTableRows = null;

		// Column order must match the indexes passed to setCell in parse_RTRV_IPSTATICRT: circuit
		// sits at 3, so cost through description each sit one place later than in the base table.
		SlatTableColumn[] columns=new SlatTableColumn[8];
		columns[0] = new SlatTableColumn("ipaddr", "IP Address");
		columns[1] = new SlatTableColumn("netmask", "Subnet Mask");
		columns[2] = new SlatTableColumn("nexthop", "Next Hop");
		columns[3] = new SlatTableColumn("circuit", "Circuit");
		columns[4] = new SlatTableColumn("cost", "Cost");
		columns[5] = new SlatTableColumn("carrier", "Carrier");
		columns[6] = new SlatTableColumn("status", "Status");
		columns[7] = new SlatTableColumn("description", "Description");

		// Replaces the seven-column model the base constructor built, so the inherited start
		// clears and fills this eight-column model instead.
		staticTable = new SlatTableModel(fixedTableRows, columns);		
	}


	////RTRV_XXX support
	protected void parse_RTRV_IPSTATICRT()	{
		// Runs in place of the base parser. Each row is keyed by the aid text, and every cell is
		// also handed that row's next hop and netmask as strings, or null where the response gave
		// none.
		ArrayList<Object[]> payloadLines = cmd_RTRV_IPSTATICRT.payloadLines;
		int payloadLineCount = payloadLines.size();

		// An empty response leaves the table as start cleared it.
		if (payloadLineCount<1) return;

		int i;

		String aidString;
		Object aidObj;
		Object[] payloadLine;

		for (i=0; i<payloadLineCount; i++) {
			payloadLine = (Object[])payloadLines.get(i);

			aidObj = payloadLine[0];
			Object nexthopObj=cmd_RTRV_IPSTATICRT.get_nexthop(i);
			Object netmaskObj=cmd_RTRV_IPSTATICRT.get_netmask(i);
			Object descriptionObj=cmd_RTRV_IPSTATICRT.get_description(i);

			// We use the payloadLine aid as the row identifier, so we need to force it to a string (if not already)
			aidString = aidObj == null ? null : aidObj.toString();
			String nexthop=nexthopObj == null ? null : nexthopObj.toString();
			String netmask=netmaskObj == null ? null : netmaskObj.toString();
			String description=descriptionObj == null ? null : descriptionObj.toString();

			Object ipaddrObj=cmd_RTRV_IPSTATICRT.get_ipaddr(i);

			staticTable.setCell(aidString, 0, ipaddrObj, nexthop, netmask);
			staticTable.setCell(aidString, 1, netmaskObj, nexthop, netmask);

			staticTable.setCell(aidString, 2, nexthopObj, nexthop, netmask);

			Object circuitObj=cmd_RTRV_IPSTATICRT.get_circuit(i);

			staticTable.setCell(aidString, 3, circuitObj, nexthop, netmask);

			Object costObj=cmd_RTRV_IPSTATICRT.get_cost(i);

			staticTable.setCell(aidString, 4, costObj, nexthop, netmask);

			Object carrierObj=cmd_RTRV_IPSTATICRT.get_carrier(i);

			staticTable.setCell(aidString, 5, carrierObj, nexthop, netmask);
			
			Object statusObj=cmd_RTRV_IPSTATICRT.get_status(i);

			staticTable.setCell(aidString, 6, statusObj, nexthop, netmask);
			staticTable.setCell(aidString, 7, descriptionObj, nexthop, netmask);
		}
	}



	
	/////////RTRV_XXX execution (send/parse)
	protected boolean send_RTRV_IP()	{
		cmd_RTRV_IP=new RTRV_IP();

		_lastMessage = cmd_RTRV_IP;
		// A null reply means the command did not go out, and a DENY status means the node refused
		// it; both mark the refresh failed and report the message.
		if ( _tl1Session.sendTL1Command(cmd_RTRV_IP) == null) {
			System.out.println("error sending RTRV_IP");
			refreshPassed = false;
			((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);
			return refreshPassed;
	    }
		else if (cmd_RTRV_IP.getLastStatus().equalsIgnoreCase("DENY")) {
			refreshPassed = false;
			((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);
			return refreshPassed;
		}		
		
		// On success the flag is returned unchanged, so a failure already recorded by the
		// static-route retrieval still makes start skip parse_RTRV_IP.
		return refreshPassed;
	}


	protected void parse_RTRV_IP()	{
		ArrayList<Object[]> payloadLines = cmd_RTRV_IP.payloadLines;
		int payloadLineCount = payloadLines.size();

		if (payloadLineCount<1) return;

		int i;

		String aidString;
		Object aidObj;
		Object[] payloadLine;

		for (i=0; i<payloadLineCount; i++) {
			payloadLine = (Object[])payloadLines.get(i);

			aidObj = payloadLine[0];
			aidString = aidObj == null ? null : aidObj.toString();
			// Only the first element of each payload line, the aid, is examined; an aid such as
			// COLAN-1 sets the flag.
			if (aidString != null && aidString.startsWith("COLAN-")) isColanProvisioned=true;
		}
	}

	
	
	//////////ENTRY POINTS
	 public boolean start()	{
		 // The inherited start resets refreshPassed to true, clears the table, and runs the
		 // static-route retrieval and parse; its result seeds the flag used below.
		 refreshPassed=super.start();
		 if (send_RTRV_IP()) parse_RTRV_IP();
		 return refreshPassed;
	 }
	 
	 
}
