package craft.ome.ocp.app.slat.colan.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatTableModel;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;
import craft.ome.ocp.app.slat.colan.draw.OverGenDraw;

import java.util.ArrayList;

/**
 * Refresh variant that keeps only the ports named in the COLAN port AID list. It also works out
 * each port's "Port Enabled" and "Routing Protocol" cells from several TL1 responses instead of
 * taking them from one.
 */
public class OverRefreshAction extends RefreshAction{

	/**
	 * Holds the same drawer passed to super, typed as OverGenDraw; the parent's public _drawer
	 * field refers to the same object.
	 */
	private OverGenDraw _drawer = null;
	private StepCommonOmeOcp _slatComms = null;
	/**
	 * Read once in the constructor and never changed. Each refresh builds one PortHandProvData
	 * entry per element, in this order.
	 */
	private String[] _colanPortAids = null;
	/**
	 * Null until the first start() call, which replaces it on every run. The parse methods assume
	 * start() has already created it.
	 */
	private PortHandProvData _portRoutingData = null; // to see if a particular port has routing protocols defined for it and also to see if OSPF and IISIS port protocols are configured for it
	/**
	 * Column indices must match the column order built in the RefreshAction constructor: 0 LAN
	 * Ports, 4 Port Enabled, 5 Routing Protocol.
	 */
	private final int AID_COLUMN = 0;
	private final int PORT_ENABLED_COLUMN = 4;
	private final int ROUTING_PROTOCOL_COLUMN = 5;

	public OverRefreshAction(OverGenDraw aDrawer, Processor aProcessor) {
		super(aDrawer, aProcessor);

		_drawer = aDrawer;
		// The step common object must be a StepCommonOmeOcp, or this cast throws while the action
		// is being built.
		_slatComms = (StepCommonOmeOcp)_drawer._slatContainer.getStepCommon();

		// This list fixes which rows can ever be filled. PortHandProvData builds one PortInfo per
		// entry, in this order.
		_colanPortAids = _slatComms.getColanPortAids();
		if (_colanPortAids == null) {
			// The message goes only to standard output.
			System.out.println("COLAN ports undefined in SLAT software");
			// The constructor returns with _colanPortAids still null.
			return;
		}
	}

	/**
	 * Linear scan by exact string match. A null AID never matches, because String.equals(null) is
	 * false, so lines without an AID are skipped.
	 */
	private boolean isColanPortAid(String anAid) {
		// The scan returns at the first match, so duplicate entries in the list do not change the
		// result.
		for (int i = 0; i < _colanPortAids.length; i++) {
			// Each list entry must be non-null, because equals is called on the entry and not on
			// anAid.
			if (_colanPortAids[i].equals(anAid)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * overrides the same method in the parent class
	 * only retrieves data for COLAN ports
	 */
	protected void parse_RTRV_IP() {

		// Same walk over the response lines as the parent, but rows are written only for COLAN
		// ports. Column 0 gets the ipcomms AID here, not the LAN ports value the parent writes.
		ArrayList<Object[]> payloadLines = cmd_RTRV_IP.payloadLines;
		int payloadLineCount = payloadLines.size();

		// An empty response writes no cells and marks no port as displayed.
		if (payloadLineCount >= 1) {
			for (int i = 0; i < payloadLineCount; i++) {
				Object[] payloadLine = payloadLines.get(i);

				// get the row index (aid) for this line
				Object aidObj = payloadLine[0];
				// An empty first field gives a null AID, which isColanPortAid rejects.
				String aidString = (aidObj==null ? null : aidObj.toString());

				// Marking the port as displayed is what later lets setTable write its Port Enabled
				// and Routing Protocol cells.
				if(isColanPortAid(aidString)) { // only fetch data for this port if it is an COLAN port
					// get and set fields in the table
					_portRoutingData.setIsDisplayed(aidString);

					// ipcomms aid
					Object ipCommsAid = cmd_RTRV_IP.get_ipcommsaid(i);
					// The row key is the port AID, but the value written into column 0 is the
					// ipcomms AID.
					colanTable.setCell(aidString, AID_COLUMN, ipCommsAid);

					// ip address
					Object ipAddr = cmd_RTRV_IP.get_ipaddr(i);
					// Columns 1 to 3 are the same ones the parent's IP parse fills.
					colanTable.setCell(aidString, 1, ipAddr);

					// subnet mask
					Object netMask = cmd_RTRV_IP.get_netmask(i);
					colanTable.setCell(aidString, 2, netMask);

					// proxy ARP
					Object proxyArp = cmd_RTRV_IP.get_proxyarp(i);
					colanTable.setCell(aidString, 3, proxyArp);
				}
			}
		}
	}

	/**
	 * Only records that the port appeared in the LAN response, as "YES". It does not mark the port
	 * displayed, so a port seen only here gets no row cells from setTable.
	 */
	protected void parse_RTRV_LAN() {

		ArrayList<Object[]> payloadLines = cmd_RTRV_LAN.payloadLines;
		int payloadLineCount = payloadLines.size();

		if (payloadLineCount >= 1) {
			for (int i = 0; i < payloadLineCount; i++) {
				Object[] payloadLine = payloadLines.get(i);

				// get the row index (aid) for this line
				Object aidObj = payloadLine[0];
				String aidString = (aidObj==null ? null : aidObj.toString());

				if (isColanPortAid(aidString)) {
					// Port Enabled depends only on whether the AID appears in the LAN response. No
					// field of the line is read, and ports missing from the response keep "NO".
					_portRoutingData.setPortEnabled(aidString, "YES");
				}
			}
		}
	}



	/**
	 * In this response the port AID sits at index 3 of the payload line, not index 0 as in the
	 * other responses.
	 */
	protected void parse_RTRV_OSPF_CIRCUIT() {

		ArrayList<Object[]> payloadLines = cmd_RTRV_OSPF_CIRCUIT.payloadLines;
		int payloadLineCount = payloadLines.size();

		if (payloadLineCount >= 1) {
			for (int i = 0; i < payloadLineCount; i++) {
				Object[] payloadLine = payloadLines.get(i);

				// get the row index (aid) for this line
				Object aidObj = payloadLine[3];
				// Every OSPF payload line must have at least four fields, or this index throws.
				String aidString = (aidObj==null ? null : aidObj.toString());

				if(isColanPortAid(aidString)){
					_portRoutingData.setIsDisplayed(aidString);
					// The protocol string is merged rather than replaced. NONE becomes OSPF and
					// IISIS becomes OSPF/IISIS. The IISIS parser does the mirror step, so either
					// order ends in OSPF/IISIS when both responses list the port.
					if (_portRoutingData.getRoutingProtocol(aidString).equals("NONE")) {
						_portRoutingData.setRoutingProtocol(aidString, "OSPF");
					}
					else if (_portRoutingData.getRoutingProtocol(aidString).equals("IISIS")) {
						_portRoutingData.setRoutingProtocol(aidString, "OSPF/IISIS");
					}

					// get the network area
					Object netArea = cmd_RTRV_OSPF_CIRCUIT.get_netarea(i);
					// Column numbers follow the constructor's list. The setCell order does not
					// matter.
					colanTable.setCell(aidString, 6, netArea);

					// cost of the circuit
					Object cost = cmd_RTRV_OSPF_CIRCUIT.get_cost(i);
					colanTable.setCell(aidString, 7, cost);

					// default cost of the area
					Object areaDefCost = cmd_RTRV_OSPF_CIRCUIT.get_areadefcost(i);
					colanTable.setCell(aidString, 13, areaDefCost);

					// dead interval
					Object deadInvl = cmd_RTRV_OSPF_CIRCUIT.get_deadinvl(i);
					colanTable.setCell(aidString, 8, deadInvl);

					// hello interval
					Object helloInvl = cmd_RTRV_OSPF_CIRCUIT.get_helloinvl(i);
					colanTable.setCell(aidString, 9, helloInvl);

					// retransmit interval
					Object retransInvl = cmd_RTRV_OSPF_CIRCUIT.get_retransinvl(i);
					colanTable.setCell(aidString, 10, retransInvl);

					// transmit delay
					Object transDelay = cmd_RTRV_OSPF_CIRCUIT.get_transdelay(i);
					colanTable.setCell(aidString, 11, transDelay);

					// priority
					Object priority = cmd_RTRV_OSPF_CIRCUIT.get_priority(i);
					colanTable.setCell(aidString, 12, priority);

					// area
					Object area = cmd_RTRV_OSPF_CIRCUIT.get_area(i);
					colanTable.setCell(aidString, 14, area);

					// authentication type
					Object authType = cmd_RTRV_OSPF_CIRCUIT.get_authtype(i);
					colanTable.setCell(aidString, 15, authType);

					//password
					Object password= cmd_RTRV_OSPF_CIRCUIT.get_password(i);
					// Column 16 shows the password exactly as the NE returned it.
					colanTable.setCell(aidString, 16, password);




				}
			}
		}
	}

	/**
	 * The IISIS counterpart of the OSPF parse. It sets only the circuit metric column (16) and
	 * merges IISIS into the port's routing protocol.
	 */
	protected void parse_RTRV_IISIS_CIRCUIT() {

		ArrayList<Object[]> payloadLines = cmd_RTRV_IISIS_CIRCUIT.payloadLines;
		int payloadLineCount = payloadLines.size();

		if (payloadLineCount >= 1) {
			for (int i = 0; i < payloadLineCount; i++) {
				Object[] payloadLine = payloadLines.get(i);

				// get the row index (aid) for this line
				Object aidObj = payloadLine[0];
				// Unlike the OSPF response, the AID here is at index 0.
				String aidString = (aidObj==null ? null : aidObj.toString());

				if(isColanPortAid(aidString)){
					_portRoutingData.setIsDisplayed(aidString);
					// Mirror of the OSPF merge: NONE becomes IISIS, and OSPF becomes OSPF/IISIS.
					// Other values are left unchanged.
					if (_portRoutingData.getRoutingProtocol(aidString).equals("NONE")) {
						_portRoutingData.setRoutingProtocol(aidString, "IISIS");
					}
					else if (_portRoutingData.getRoutingProtocol(aidString).equals("OSPF")) {
						_portRoutingData.setRoutingProtocol(aidString, "OSPF/IISIS");
					}

					// ckt def metric
					Object cktDefMetric = cmd_RTRV_IISIS_CIRCUIT.get_cktdefmetric(i);
					// Column 17 is Circuit Metric, the last of the 18 columns.
					colanTable.setCell(aidString, 17, cktDefMetric);
				}
			}
		}
	}

	/**
	 * Each refresh starts from a fresh PortHandProvData, so enabled and protocol state never
	 * carries over from an earlier refresh.
	 */
	public boolean start() {


		// This flag is shared by all four sends. Once a send fails or is denied it stays false,
		// and each later send also returns false, so the remaining parse steps are skipped.
		refreshPassed = true;

		// Table data is cleared before any command is sent.
		colanTable.clearData();

		//===== track routing data for each COLAN port
		_portRoutingData = new PortHandProvData();

		//===== do a RTRV-IP
		if (send_RTRV_IP() == true) {
			//===== parse it & update table cells
			parse_RTRV_IP();
		}

		//===== do a RTRV_LAN
		if (send_RTRV_LAN() == true) {
			//===== parse it & update table cells
			parse_RTRV_LAN();
		}

		//===== do a RTRV_OSPF_CIRCUIT
		if (send_RTRV_OSPF_CIRCUIT() == true) {
			//===== parse it & update table cells
			parse_RTRV_OSPF_CIRCUIT();
		}

		//===== do a RTRV_IISIS_CIRCUIT
		if (send_RTRV_IISIS_CIRCUIT() == true) {
			//===== parse it & update table cells
			parse_RTRV_IISIS_CIRCUIT();
		}

		//write port enabled and routing protocol into the table columns
		_portRoutingData.setTable(colanTable);

		// setTable runs after all four parses. It must stay last so the merged protocol and
		// enabled values are complete before columns 3 and 4 are written.
		return refreshPassed;
	}

	/**
	 * Per-refresh state for every COLAN port, indexed in the same order as the AID list. Lookups
	 * are linear by AID.
	 */
	class PortHandProvData {
		/**
		 * One entry per COLAN AID, at the same index as in _colanPortAids.
		 */
		PortInfo portInfo[]; //array of ports
		int aidNumber;

		PortHandProvData() {
			// Needs a non-null AID list. A new instance is built at the start of every refresh.
			aidNumber = _colanPortAids.length;
			portInfo = new PortInfo[aidNumber];
			for (int i = 0; i < aidNumber; i++) {
				portInfo[i] = new PortInfo(_colanPortAids[i]);
			}
		}
		/**
		 * sets the routing protocol for the given Aid.
		 * @param anAid : port aid
		 * @param aRoutingProtocol: routing protocol
		 */
		void setRoutingProtocol(String anAid, String aRoutingProtocol){
			// This loop does not stop at the first match, so every duplicate entry is updated. The
			// getters return only the first match.
			for (int i = 0; i < aidNumber; i++) {
				if(portInfo[i].aid.equals(anAid)){
					portInfo[i].routingProtocol = aRoutingProtocol;
				}
			}
		}

		/**
		 * Returns null for an AID that is not in the list. The callers only pass AIDs that already
		 * passed isColanPortAid, so equals is never called on null.
		 */
		String getRoutingProtocol(String anAid){
			for (int i = 0; i < aidNumber; i++) {
				if(portInfo[i].aid.equals(anAid)) {
					return portInfo[i].routingProtocol;
				}
			}
			return null;
		}

		/**
		 * Only parse_RTRV_LAN calls this, and always with "YES".
		 */
		void setPortEnabled(String anAid, String aPortEnabled) {
			for (int i = 0; i < aidNumber; i++) {
				if(portInfo[i].aid.equals(anAid)){
					portInfo[i].portEnabled = aPortEnabled;
				}
			}
		}

		/**
		 * Returns null for an AID that is not in the list.
		 */
		String getPortEnabled(String anAid) {
			for (int i = 0; i < aidNumber; i++) {
				if(portInfo[i].aid.equals(anAid)) {
					return portInfo[i].portEnabled;
				}
			}
			return null;
		}

		/**
		 * sets a flag so that it can be determined later if this port was in a command response
		 * @param anAid
		 */
		void setIsDisplayed(String anAid){
			// Like the setters, this flags every entry whose AID matches.
			for (int i = 0; i < aidNumber; i++) {
				if(portInfo[i].aid.equals(anAid)){
					portInfo[i].isDisplayed = true;
				}
			}
		}

		/**
		 * for each port to be shown, sets the routing protocol and port enabled columns of its row in the table
		 */
		void setTable(SlatTableModel colanTable){
			// Only ports flagged by the IP, OSPF or IISIS parse get their two cells set. The
			// others keep whatever the table holds after clearData.
			for (int i = 0; i < aidNumber; i++) {
				// A port that appears only in the LAN response is never flagged, so its enabled
				// state is not written.
				if(portInfo[i].isDisplayed){
					// The AID is the row key, the same key the parse methods use.
					colanTable.setCell(portInfo[i].aid, ROUTING_PROTOCOL_COLUMN, portInfo[i].routingProtocol);
					colanTable.setCell(portInfo[i].aid, PORT_ENABLED_COLUMN, portInfo[i].portEnabled);
				}
			}
		}
		/**
		 * State of one COLAN port for a single refresh.
		 */
		class PortInfo {
			String aid;
			/**
			 * Starts at "NONE". The two circuit parsers only move it forward through the merge
			 * rules, never back.
			 */
			String routingProtocol;// Routing Protocol: may be NONE, OSPF, IISIS or OSPF/IISIS
			String portEnabled; // NO or YES
			boolean isDisplayed; // used to determine later on whether this field needs to be set to show it in the table

			PortInfo(String aid) {
				this.aid = aid;
				// A displayed port that no circuit response lists shows "NONE", and it shows "NO"
				// unless the LAN response listed it.
				routingProtocol = "NONE";
				portEnabled = "NO";
				isDisplayed = false;
			}
		}
	}
}
