/*
 * Replaces the parent's parsing of retrieved entries. For each response line, the five cells are
 * written through a four-argument setCell that takes the column index first, then a row key made
 * from the entry's IP address, then the value, then the netmask string.
 */
package craft.ome.ocp.app.slat.iisisDistribution.proc;

import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.iisisDistribution.draw.GenDraw;

import java.util.ArrayList;

public class OverRefreshAction extends RefreshAction {

	public OverRefreshAction(GenDraw drawer, Processor processor) {
		super(drawer, processor);
	}


    protected void parse_RTRV_IISIS_RDENTRY() {
        ArrayList<Object[]> payloadLines = cmd_RTRV_IISIS_RDENTRY.payloadLines;
        int payloadLineCount = payloadLines.size();
        if (payloadLineCount >= 1) {
           for (int i = 0; i < payloadLineCount; i++) {
				Object[] payloadLine = payloadLines.get(i);
				// The key string is built from get_ipaddr, not from the first payload element as
				// in the parent, and the netmask string goes with every cell of the row.
				Object aidObj = cmd_RTRV_IISIS_RDENTRY.get_ipaddr(i);
				Object netmaskObj = cmd_RTRV_IISIS_RDENTRY.get_netmask(i);
 				String aidString = aidObj == null ? null : aidObj.toString();
 				String netmask = netmaskObj == null ? null : netmaskObj.toString();

				Object ipaddrObj = cmd_RTRV_IISIS_RDENTRY.get_ipaddr(i);
				staticTable.setCell(0, aidString, ipaddrObj,netmask);
				staticTable.setCell(1, aidString, netmaskObj,netmask);
				Object metricObj = cmd_RTRV_IISIS_RDENTRY.get_metric(i);
				staticTable.setCell(2, aidString, metricObj,netmask);
				Object metrictypeObj = cmd_RTRV_IISIS_RDENTRY.get_metrictype(i);
				staticTable.setCell(3, aidString, metrictypeObj,netmask);
				Object leaklistidObj = cmd_RTRV_IISIS_RDENTRY.get_leaklistid(i);
				staticTable.setCell(4, aidString, leaklistidObj,netmask);
           }
        }
    }
}
