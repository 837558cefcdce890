/*
 * Parses the retrieved IP address and OSPFv3 circuit replies held in the inherited
 * cmd_RTRV_IPADDRESS and cmd_RTRV_OSPFV3_CIRCUIT, so their replies must be in before parsing. Each
 * parse collects the suffix after the last dash of every row's aid into ipAids or ospfAids. It
 * also copies the fields of the row whose circuit equals the shelf aid into inherited fields,
 * which are read through getters. Only the OSPFv3 parse sets the enabled flag and ospfAid, and
 * only when such a row exists.
 */
package craft.ome.ocp.app.slat.ipv6.shelfIp.proc;

import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.ipv6.shelfIp.draw.OverGenDraw;

import java.util.ArrayList;

public class OverRefreshAction extends RefreshAction {
 	
	private OverGenDraw _drawer;
	
	private String shelfIpAid = null;
	private boolean _isOspfEnabled = false;
	// Index suffixes of the retrieved IP address and OSPFv3 circuit aids.
	public ArrayList<String> ipAids = new ArrayList<String>();
	public ArrayList<String> ospfAids = new ArrayList<String>(); 
	boolean refreshPassed = true;
	
	private String ospfAid = null;
	
	public OverRefreshAction(OverGenDraw drawer, Processor processor) {
		super(drawer, processor);
		_drawer = drawer;
		shelfIpAid = "SHELF-" + _drawer._craftContainer.craft.getSelectedShelfNumber();
	}

	protected void parse_RTRV_IPADDRESS() {
		ArrayList<Object[]> payloadLines =  cmd_RTRV_IPADDRESS.payloadLines;
		Object instanceObj = null;
		Object aidObj= null;
		// Cleared first so the list holds only this reply's aids; an empty reply leaves the list
		// empty and the previously parsed address fields untouched.
		ipAids.clear();
		int payloadLineCount = payloadLines.size();
		if (payloadLineCount < 1)
		{
			return;
		}
		for (int i = 0; i < payloadLineCount; i++)
		{
            instanceObj = cmd_RTRV_IPADDRESS.get_aid(i);
			String ip = (instanceObj == null) ?
				null : instanceObj.toString();

				// Get the last '-', so the string can be split.
				if (ip != null) {
					// For example, an aid "X-12" adds "12"; an aid with no dash adds the whole
					// string, because lastIndexOf returns -1.
					ipAids.add(ip.substring(ip.lastIndexOf('-') + 1));
				}

                aidObj = cmd_RTRV_IPADDRESS.get_circuit(i);
				String aidString = (aidObj == null) ?
					null : aidObj.toString();

				// Only a row whose circuit equals the shelf aid fills the address fields; if
				// several rows match, the last one wins.
				if (shelfIpAid.equals(aidString))
				{
					Object o = cmd_RTRV_IPADDRESS.get_ipaddr(i);
					this.ipaddr = (o == null) ? null : o.toString();
					o = cmd_RTRV_IPADDRESS.get_prefix(i);
					this.prefix = (o == null) ? null : o.toString();
					o = cmd_RTRV_IPADDRESS.get_circuit(i);
					this.circuit = (o == null) ? null : o.toString();
					o = cmd_RTRV_IPADDRESS.get_aid(i);
					this.aid = (o == null) ? null : o.toString();
				}
		}
		
	}

	protected void parse_RTRV_OSPFV3_CIRCUIT() {
		// Reset before parsing so a reply with no shelf row reports OSPF as disabled with no
		// ospfAid; the circuit value fields are not reset.
		this._isOspfEnabled = false;
		ospfAid = null;
		ArrayList<Object[]> payloadLines =  cmd_RTRV_OSPFV3_CIRCUIT.payloadLines;
		Object instanceObj = null;
		Object aidObj= null;
		ospfAids.clear();
		int payloadLineCount = payloadLines.size();
		if (payloadLineCount < 1)
		{
			return;
		}
		for (int i = 0; i < payloadLineCount; i++)
		{
            instanceObj = cmd_RTRV_OSPFV3_CIRCUIT.get_aid(i);
			String instanceAid = (instanceObj == null) ?
				null : instanceObj.toString();

				// Get the last '-', so the string can be split.
				String usedIndex = instanceAid.substring(instanceAid.lastIndexOf('-') + 1);

				ospfAids.add(usedIndex);

                aidObj = cmd_RTRV_OSPFV3_CIRCUIT.get_circuit(i);
				String aidString = (aidObj == null) ?
					null : aidObj.toString();

				// A matching row sets the enabled flag and copies the aid and all eight circuit
				// values; if several rows match, the last one wins.
				if (shelfIpAid.equals(aidString))
				{
					this._isOspfEnabled = true;
					Object o = cmd_RTRV_OSPFV3_CIRCUIT.get_aid(i);
					this.ospfAid = (o == null) ? null : o.toString();
					o = cmd_RTRV_OSPFV3_CIRCUIT.get_netarea(i);
					this.netarea = (o == null) ? null : o.toString();
					o = cmd_RTRV_OSPFV3_CIRCUIT.get_cost(i);
					this.cost = (o == null) ? null : o.toString();
					o = cmd_RTRV_OSPFV3_CIRCUIT.get_deadinvl(i);
					this.deadinvl = (o == null) ? null : o.toString();
					o = cmd_RTRV_OSPFV3_CIRCUIT.get_helloinvl(i);
					this.helloinvl = (o == null) ? null : o.toString();
					o = cmd_RTRV_OSPFV3_CIRCUIT.get_retransinvl(i);
					this.retransinvl = (o == null) ? null : o.toString();
					o = cmd_RTRV_OSPFV3_CIRCUIT.get_transdelay(i);
					this.transdelay = (o == null) ? null : o.toString();
					o = cmd_RTRV_OSPFV3_CIRCUIT.get_priority(i);
					this.priority = (o == null) ? null : o.toString();
					o = cmd_RTRV_OSPFV3_CIRCUIT.get_primaryArea(i);
					this.primaryArea = (o == null) ? null : o.toString();
				}
		}
	}
	
	/**
	 * True only after the most recent OSPFv3 parse found a circuit row for this shelf.
	 */
	public boolean isOspfEnabled(){
		return this._isOspfEnabled;
	}
	
	/**
	 * Returns the prefix that parse_RTRV_IPADDRESS fills from the shelf's row.
	 */
	@Override
	public String get_prefix(){
		return this.prefix;
	}
	
	public String get_ospfAid(){
		return this.ospfAid;
	}
}
