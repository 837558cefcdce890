package craft.ome.ocp.app.slat.reversePort.proc;

import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.reversePort.draw.OverGenDraw;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OverRefreshAction extends RefreshAction {

	/**
	 * Maps an RNE port string to the service name shown in column 5; a port not listed here gives
	 * null in that column.
	 */
	private static final Map<String, String> portMap = new HashMap<>(); // Key: RNE port, Value: service name
	static {
		portMap.put("80", "HTTP");
		portMap.put("443", "SecureHTTP");
		portMap.put("21", "FTP");
		portMap.put("10020", "NNCLI(Telnet)");
		portMap.put("20002", "NNCLI(SSH)");
		portMap.put("23", "TL1(Telnet)");
		portMap.put("22", "TL1(SSH)");
		portMap.put("161", "SNMP");
		portMap.put("830", "NETCONF");
		// Empty-string key maps a blank RNE port to "OTHER"; a null RNE port is looked up as a
		// null key and gives null.
		portMap.put("", "OTHER");
	}

	public OverRefreshAction(OverGenDraw drawer, Processor processor) {
		super(drawer, processor);
	}

	@Override
	protected void parse_RTRV_RP_IPNAT(){
		// Overrides the base parse so the column order matches this table: proto in column 1 and
		// the service name in column 5.
		ArrayList<Object[]> payloadLines = cmd_RTRV_RP_IPNAT.payloadLines;
		int payloadLineCount = payloadLines.size();
		if (payloadLineCount>=1){                    
			// rows are keyed by DCN port
			for (int i = 0; i < payloadLineCount; i++) {
				Object[] payloadLine = payloadLines.get(i);
				Object DCNObj = cmd_RTRV_RP_IPNAT.get_dcnport(i);
				String dcnString = (DCNObj == null) ? null : DCNObj.toString();
				Object aid = cmd_RTRV_RP_IPNAT.get_aid(i);
				revportTable.setCell(dcnString, 0, aid);
				Object proto = cmd_RTRV_RP_IPNAT.get_proto(i);
				revportTable.setCell(dcnString, 5, proto);
				Object dcnPort = cmd_RTRV_RP_IPNAT.get_dcnport(i);
				revportTable.setCell(dcnString, 1, dcnPort);
				Object rneIp = cmd_RTRV_RP_IPNAT.get_rneip(i);
				revportTable.setCell(dcnString, 2, rneIp);
				Object rnePort = cmd_RTRV_RP_IPNAT.get_rneport(i);
				revportTable.setCell(dcnString, 4, rnePort);
				// a null rnePort gives null in the service name column.
				revportTable.setCell(dcnString, 3, portMap.get((rnePort == null) ? null : rnePort.toString()));
			}
		}
	}
}
