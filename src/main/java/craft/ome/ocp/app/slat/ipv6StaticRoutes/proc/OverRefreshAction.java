/*
 * Narrows the static route refresh to one shelf. It reuses the base class's retrieve command,
 * column layout and table, and replaces only the parsing step. A retrieved route goes into the
 * table only when its AID text contains "STATICRT-", the selected shelf number and a hyphen. The
 * inherited start sequence clears the table, sends the retrieve, and calls this parser only when
 * the send passed.
 */
package craft.ome.ocp.app.slat.ipv6StaticRoutes.proc;

import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.ipv6StaticRoutes.draw.OverGenDraw;

import java.util.ArrayList;

public class OverRefreshAction extends RefreshAction
{
	
	
	public boolean isColanProvisioned;
	
	/**
	 * The base constructor reads the selected tree node and shelf number from the drawer's
	 * container and builds the eleven columns, so a node must already be selected when this runs.
	 */
	public OverRefreshAction(OverGenDraw drawer, Processor processor)
	{
		super(drawer, processor);	
	}
	

	@Override
	protected void parse_RTRV_STATICROUTE() {

		// These lines are the response to the send made in the inherited start, which calls this
		// method only after a passed send.
		ArrayList<Object[]> payloadLines = cmd_RTRV_STATICROUTE.payloadLines;

		int payloadLineCount = payloadLines.size();

		if (payloadLineCount < 1) {

			// No lines.

		} else {

			for (int i = 0; i < payloadLineCount; i++) {

				Object[] payloadLine = payloadLines.get(i);

				Object aidObj = payloadLine[0];

				String aidString = aidObj == null ? null : aidObj.toString();
				// Only keep routes belonging to the selected shelf
				if(aidString.contains("STATICRT-"+ _selectedShelfNumber + "-")){
					// For shelf 2 the filter text is "STATICRT-2-", so an AID containing
					// "STATICRT-12-" is not kept. The AID string serves both as the row key and as
					// the value of column 0, and columns 0 to 10 follow the order built in the
					// base constructor.
					staticTable.setCell(aidString, 0, aidObj);
					Object circuit = cmd_RTRV_STATICROUTE.get_circuit(i);
					staticTable.setCell(aidString, 1, circuit);
					Object ipaddr = cmd_RTRV_STATICROUTE.get_ipaddr(i);
					staticTable.setCell(aidString, 2, ipaddr);
					Object prefix = cmd_RTRV_STATICROUTE.get_prefix(i);
					staticTable.setCell(aidString, 3, prefix);
					Object nexthop = cmd_RTRV_STATICROUTE.get_nexthop(i);
					staticTable.setCell(aidString, 4, nexthop);
					Object cost = cmd_RTRV_STATICROUTE.get_cost(i);
					staticTable.setCell(aidString, 5, cost);
					Object carrier = cmd_RTRV_STATICROUTE.get_carrier(i);
					staticTable.setCell(aidString, 6, carrier);
					Object gwstatus = cmd_RTRV_STATICROUTE.get_gwstatus(i);
					staticTable.setCell(aidString, 7, gwstatus);
					Object redistribut = cmd_RTRV_STATICROUTE.get_redistribut(i);
					staticTable.setCell(aidString, 8, redistribut);
					Object rdtype = cmd_RTRV_STATICROUTE.get_rdtype(i);
					staticTable.setCell(aidString, 9, rdtype);
					Object description = cmd_RTRV_STATICROUTE.get_description(i);
					staticTable.setCell(aidString, 10, description);
				
				
				}
			}
		}
	}

}
