/*
 * Refreshes the craft table for the LAN ports of the selected shelf only, by overriding how the
 * RTRV_OSPF_CIRCUIT and RTRV_IISIS_CIRCUIT responses are parsed. Each parser skips rows whose aid
 * lacks the "LAN-<shelf>-" prefix, writes the matching fields into fixed table columns and merges
 * the protocol into PortHandProvData. start() builds a fresh PortHandProvData, runs the inherited
 * refresh, then writes each port's merged protocol into column 1.
 */
package craft.ome.ocp.app.slat.craftOspfIisisProvisioning.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatTableModel;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;
import craft.ome.ocp.app.slat.craftOspfIisisProvisioning.draw.OverGenDraw;

import java.util.ArrayList;

public class OverRefreshAction extends RefreshAction {
	final private String lanAid;
	/**
	 * Aids of all LAN ports from the step common; PortHandProvData creates one entry per element,
	 * so this must be set before it is built.
	 */
	private String lanPortAids[]=null;

	public OverRefreshAction (OverGenDraw drawer, Processor processor) {
		super(drawer, processor);

		_selectedShelfNumber = drawer._craftContainer.craft.getSelectedShelfNumber();
		StepCommonOmeOcp slatComms = (StepCommonOmeOcp) drawer._slatContainer.getStepCommon();
		// Prefix match ending in the separator, so for shelf 1, "LAN-1-" does not match "LAN-10" and above.
		lanAid = "LAN-"+drawer._craftContainer.craft.getSelectedShelfNumber()+"-";
		lanPortAids = slatComms.getLanPortAids();
	}
	
	
	protected void parse_RTRV_OSPF_CIRCUIT () {

		String aidString;
		Object aidObj;
		Object nonAidObj;

		ArrayList<Object[]> payloadLines = cmd_RTRV_OSPF_CIRCUIT.payloadLines;
		int payloadLineCount = payloadLines.size();

		if (payloadLineCount >= 1) {
			for (int i = 0; i < payloadLineCount; i += 1) {

				Object[] payloadLine = payloadLines.get(i);

				// In OSPF response rows the aid sits at index 3, while the IISIS parser reads
				// index 0.
				aidObj = payloadLine[3];
				 aidString = (aidObj == null) ? null : aidObj.toString();
				 if (aidString.startsWith(lanAid)) {
					 // numbers are the column indices of the craft table
					 craftTable.setCell(aidString, 0, aidObj);
					 nonAidObj = cmd_RTRV_OSPF_CIRCUIT.get_netarea(i);  
					 craftTable.setCell(aidString, 2, nonAidObj);
					 nonAidObj = cmd_RTRV_OSPF_CIRCUIT.get_cost(i);   
					 craftTable.setCell(aidString, 3, nonAidObj);
					 nonAidObj = cmd_RTRV_OSPF_CIRCUIT.get_authtype(i);   
					 craftTable.setCell(aidString, 11, nonAidObj);
					 nonAidObj = cmd_RTRV_OSPF_CIRCUIT.get_password(i);   
					 craftTable.setCell(aidString, 12, nonAidObj);
					 nonAidObj = cmd_RTRV_OSPF_CIRCUIT.get_areadefcost(i);   
					 craftTable.setCell(aidString, 9, nonAidObj);
					 nonAidObj = cmd_RTRV_OSPF_CIRCUIT.get_deadinvl(i);   
					 craftTable.setCell(aidString, 4, nonAidObj);
					 nonAidObj = cmd_RTRV_OSPF_CIRCUIT.get_helloinvl(i);   
					 craftTable.setCell(aidString, 5, nonAidObj);
					 nonAidObj = cmd_RTRV_OSPF_CIRCUIT.get_retransinvl(i);   
					 craftTable.setCell(aidString, 6, nonAidObj);
					 nonAidObj = cmd_RTRV_OSPF_CIRCUIT.get_transdelay(i);   
					 craftTable.setCell(aidString, 7, nonAidObj);
					 nonAidObj = cmd_RTRV_OSPF_CIRCUIT.get_priority(i);   
					 craftTable.setCell(aidString, 8, nonAidObj);
					 nonAidObj = cmd_RTRV_OSPF_CIRCUIT.get_area(i);   
					 craftTable.setCell(aidString, 10, nonAidObj);
					 // OSPF side of the protocol merge: a port still at NONE becomes OSPF, and one
					 // already marked IISIS becomes OSPF/IISIS.
					 if (_portRoutingData.getRoutingProtocol(aidString).equals("NONE")) {
						 _portRoutingData.setRoutingProtocol(aidString, "OSPF");
					 } else if (_portRoutingData.getRoutingProtocol(aidString).equals("IISIS")) {
						 _portRoutingData.setRoutingProtocol(aidString, "OSPF/IISIS");
					 }
				 }
			}
		}
	}

	protected void parse_RTRV_IISIS_CIRCUIT () {

		String aidString;
		Object aidObj;
		Object nonAidObj;

		ArrayList<Object[]> payloadLines = cmd_RTRV_IISIS_CIRCUIT.payloadLines;
		int payloadLineCount = payloadLines.size();

		if (payloadLineCount >= 1) {
			for (int i = 0; i < payloadLineCount; i += 1) {

				Object[] payloadLine = payloadLines.get(i);

				aidObj = payloadLine[0];
                aidString = (aidObj == null) ? null : aidObj.toString();
				if (aidString.startsWith(lanAid)) {
					// Records that an IISIS response named this port, in its PortInfo.
					_portRoutingData.setIsDisplayed(aidString);
					// Mirror of the OSPF merge, so the result does not depend on response order:
					// OSPF first gives NONE, then OSPF, then OSPF/IISIS; IISIS first gives NONE,
					// then IISIS, then OSPF/IISIS.
					if (_portRoutingData.getRoutingProtocol(aidString).equals("NONE")) {
						_portRoutingData.setRoutingProtocol(aidString, "IISIS");
					} else if (_portRoutingData.getRoutingProtocol(aidString).equals("OSPF")) {
						_portRoutingData.setRoutingProtocol(aidString, "OSPF/IISIS");
					}
					if (aidString.startsWith(lanAid)) {
						nonAidObj = cmd_RTRV_IISIS_CIRCUIT.get_cktdefmetric(i);   
						// Column 13 holds the IISIS default circuit metric.
						craftTable.setCell(aidString, 13, nonAidObj);
					}
				}
			}
		  }
	}

	
	/**
	 * Recreated on every start(), so protocols from an earlier refresh do not carry over.
	 */
	private PortHandProvData _portRoutingData = null;

	/**
	 * invoke the required sequence of commands
	 * 
	 * @return true iff the action is to continue with no errors
	 */
	
	public boolean start() {
		// Built before super.start() because the overridden parsers dereference it; by then the
		// constructor has already set lanPortAids.
		_portRoutingData = new PortHandProvData();
		boolean doRefresh = super.start();
		// Runs after the inherited refresh so column 1 shows the protocol merged from both
		// responses; ports absent from both show NONE.
		_portRoutingData.setTable(craftTable);

		return doRefresh;

	} // end of start()

	
	/**
	 * Per-port routing-protocol state held as one PortInfo per LAN port aid; every lookup is a
	 * linear scan over the array.
	 */
	class PortHandProvData {

		PortInfo [] portInfo;
		int aidNumber;

		PortHandProvData () {

			aidNumber = lanPortAids.length;
			
			portInfo = new PortInfo[aidNumber];
			for (int i = 0; i < aidNumber; i += 1) {
				portInfo[i] = new PortInfo(lanPortAids[i]);
			}	
		}
		
		/**
		 * Updates every entry with a matching aid, so duplicate aids all change, and an unknown
		 * aid changes nothing.
		 */
		void setRoutingProtocol (String anAid, String aRoutingProtocol) {
			for (int i = 0; i < aidNumber; i += 1) {
				if (portInfo[i].aid.equals(anAid)) { 
					portInfo[i].routingProtocol = aRoutingProtocol;
				}
			}
		}

		/**
		 * Returns the protocol of the first matching entry, or null when the aid is not a known
		 * LAN port.
		 */
		String getRoutingProtocol (String anAid) {
			for (int i = 0; i < aidNumber; i += 1) {
				if (portInfo[i].aid.equals(anAid)) { 
					return portInfo[i].routingProtocol;
				}
			}
			return null;
		}

		void setIsDisplayed (String anAid) {
			for (int i = 0; i < aidNumber; i += 1) {
				if (portInfo[i].aid.equals(anAid)) { 
					portInfo[i].isDisplayed = true;
				}
			}
		}

		/**
		 * Writes a value for every known LAN port, not only those returned by either retrieve.
		 */
		void setTable (SlatTableModel craftTable) {
			for (int i = 0; i < aidNumber; i += 1) {
				// column 1 holds the routing protocol
				craftTable.setCell(portInfo[i].aid, 1, portInfo[i].routingProtocol);
			}
		}
		
		/**
		 * Starts at NONE and not displayed until a response names its aid.
		 */
		class PortInfo {
			String aid;
			String routingProtocol;
			boolean isDisplayed;

			PortInfo (String aid) {
				this.aid = aid;
	            routingProtocol = "NONE";
	            isDisplayed = false;
			}
		}
	}	// End of PortHandProvData
	
}
