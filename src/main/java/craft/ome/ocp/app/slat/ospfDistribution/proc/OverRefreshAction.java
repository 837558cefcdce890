/*
 * Replaces the base retrieve parser so that each table cell also receives the row's netmask text,
 * using the setCell overload that takes the column first. For each payload line, the aid comes
 * from the line's first element and the five values come from the command's per-line getters, in
 * RefreshAction's column order.
 */
package craft.ome.ocp.app.slat.ospfDistribution.proc;

import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.ospfDistribution.draw.GenDraw;

import java.util.ArrayList;

public class OverRefreshAction extends RefreshAction {

	public OverRefreshAction(GenDraw drawer, Processor processor) {
		super(drawer, processor);
	}
	
	protected void parse_RTRV_OSPF_RDENTRY() {
		ArrayList payloadLines = cmd_RTRV_OSPF_RDENTRY.payloadLines;
		int payloadLineCount = payloadLines.size();
		// An empty response leaves the table as start() cleared it.
		if (payloadLineCount < 1)
			return;
		for (int i = 0; i < payloadLineCount; i++){
			java.lang.Object[] payloadLine = (java.lang.Object[]) payloadLines.get(i);
			java.lang.Object aidObj = (payloadLine[0]);
			// Fetched before the other values because its text is passed to every setCell call for
			// the line, including column 1, where it is also the cell value.
			java.lang.Object netmaskObj = (Object) cmd_RTRV_OSPF_RDENTRY.get_netmask(i);
			
			String aidString = (aidObj == null) ? null : aidObj.toString();
			String netmask = netmaskObj == null ? null : netmaskObj.toString();
			
			java.lang.Object ipaddrObj = (Object) cmd_RTRV_OSPF_RDENTRY.get_ipaddr(i);
			staticTable.setCell(0, aidString, ipaddrObj, netmask);
			staticTable.setCell(1, aidString, netmaskObj, netmask);
			java.lang.Object metricObj = (Object) cmd_RTRV_OSPF_RDENTRY.get_metric(i);
			staticTable.setCell(2, aidString, metricObj, netmask);
			java.lang.Object metrictypeObj = (Object) cmd_RTRV_OSPF_RDENTRY.get_metrictype(i);
			staticTable.setCell(3, aidString, metrictypeObj, netmask);
			java.lang.Object leaklistidObj = (Object) cmd_RTRV_OSPF_RDENTRY.get_leaklistid(i);
			staticTable.setCell(4, aidString, leaklistidObj, netmask);
		}
	}

}
