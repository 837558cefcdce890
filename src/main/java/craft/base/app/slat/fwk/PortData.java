/*
 * Holds one port's settings as public mutable fields: mostly strings, each defaulting to "" or a
 * fixed text value, plus boolean flags and a JRefreshPanel reference. Callers build one with the
 * no-argument constructor and assign fields directly, or clone an existing instance with the copy
 * constructor. The copy can then be edited without changing the source, except through the shared
 * panel reference.
 */
package craft.base.app.slat.fwk;

import craft.base.fwk.util.JRefreshPanel;

public class PortData
{

	public PortData()
	{}

	/**
	 * Copies each field of aPort. Every string field except routingProtocol goes through new
	 * String(...), so a null in any of those fields of the source throws NullPointerException.
	 * routingProtocol alone tolerates null and becomes "" in that case. opaquefilter and shelfrd
	 * are assigned directly, which is equivalent for immutable strings.
	 */
	public PortData(PortData aPort)
	{
		aid = new String(aPort.aid);
		protectionAid = new String(aPort.protectionAid);
		routingProtocol = aPort.routingProtocol != null ? new String(
				aPort.routingProtocol) : "";
		isToProvisionLan = aPort.isToProvisionLan;
		isToDisableOspf = aPort.isToDisableOspf;
		isToDisableIisis = aPort.isToDisableIisis;
		// The panel is not duplicated: source and copy refer to the same JRefreshPanel object, so
		// a change made through one is visible through the other.
		refreshButtonArea = aPort.refreshButtonArea;
		isBasicSLAT = aPort.isBasicSLAT;

		ipAddress = new String(aPort.ipAddress);
		netMask = new String(aPort.netMask);
		destinationIp = new String(aPort.destinationIp);
		destinationMac = new String(aPort.destinationMac);
		hostOnly = new String(aPort.hostOnly);
		nonRouting = new String(aPort.nonRouting);
		arpProxy = new String(aPort.arpProxy);
		ipCarrier = new String(aPort.ipCarrier);
		isPortEnabled = aPort.isPortEnabled;
		isOspfEnabled = aPort.isOspfEnabled;
		isIisisEnabled = aPort.isIisisEnabled;
		isDhcpProvisioned = aPort.isDhcpProvisioned;
		dhcpIPv4ServerState = new String(aPort.dhcpIPv4ServerState);
		dhcpIPv6ServerState = new String(aPort.dhcpIPv6ServerState);
		defaultGateway = new String(aPort.defaultGateway);
		defaultGatewayCost = new String(aPort.defaultGatewayCost);
		redistributeGateway = new String(aPort.redistributeGateway);
		redistributeCost = new String(aPort.redistributeCost);

		isDcc = aPort.isDcc;
		dccCarrier = new String(aPort.dccCarrier);
		dccProtocol = new String(aPort.dccProtocol);
		dccFrameCheckSequence = new String(aPort.dccFrameCheckSequence);
		dccFrameSize = new String(aPort.dccFrameSize);
		dccRole = new String(aPort.dccRole);
		dccTConnect = new String(aPort.dccTConnect);
		dccRouteDiversity = new String(aPort.dccRouteDiversity);
		dccProtectScheme = new String(aPort.dccProtectScheme);
		isProtGrpDefined = aPort.isProtGrpDefined;

		isOspfDataOnly = aPort.isOspfDataOnly;
		netArea = new String(aPort.netArea);
		cost = new String(aPort.cost);
		deadInvl = new String(aPort.deadInvl);
		helloInvl = new String(aPort.helloInvl);
		retrInvl = new String(aPort.retrInvl);
		transDelay = new String(aPort.transDelay);
		priority = new String(aPort.priority);
		areaVirtLink = new String(aPort.areaVirtLink);
		areaDefCost = new String(aPort.areaDefCost);
		area = new String(aPort.area);
		authType = new String(aPort.authType);
		password = new String(aPort.password);
		ospfCarrier = new String(aPort.ospfCarrier);
		opaque = new String(aPort.opaque);
		opaquefilter = aPort.opaquefilter;
		shelfrd = aPort.shelfrd;

		metric = new String(aPort.metric);
		level2 = new String(aPort.level2);
		threeWayHs = new String(aPort.threeWayHs);
		npsOverride = new String(aPort.npsOverride);
		iisisCarrier = new String(aPort.iisisCarrier);

		staticRouteDestination = new String(aPort.staticRouteDestination);
		defaultGatewayNetmask = new String(aPort.defaultGatewayNetmask);
		// passive is declared with the OSPF group but copied here last. A field left out of this
		// constructor keeps its initializer default in every copy, so each new field must be added
		// here too.
		passive = new String(aPort.passive);
	}

	/**
	 * Field initializers run before either constructor body, so these values are what the
	 * no-argument constructor leaves in place and what the copy constructor then overwrites.
	 */
	public String aid = "";
	public String protectionAid = "";
	public String routingProtocol = "";
	/**
	 * The only boolean that defaults to true; every other flag starts false.
	 */
	public boolean isToProvisionLan = true;
	public boolean isToDisableOspf = false;
	public boolean isToDisableIisis = false;
	public JRefreshPanel refreshButtonArea = null;
	public boolean isBasicSLAT = false;

	public String ipAddress = "";
	public String netMask = "";
	public String destinationIp = "";
	public String destinationMac = "";
	public String hostOnly = "";
	public String nonRouting = "";
	/**
	 * Several strings default to literal text instead of "": arpProxy, area, opaque, opaquefilter,
	 * shelfrd, passive, level2, threeWayHs and npsOverride to "OFF", redistributeGateway to "NO",
	 * and authType to "NULL".
	 */
	public String arpProxy = "OFF";
	public String ipCarrier = "";
	public boolean isPortEnabled = false;
	public boolean isOspfEnabled = false;
	public boolean isIisisEnabled = false;
	public boolean isDhcpProvisioned = false;
	public String dhcpIPv4ServerState = "";
	public String dhcpIPv6ServerState = "";
	public String defaultGateway = "";
	public String defaultGatewayCost = "";
	public String redistributeGateway = "NO";
	public String redistributeCost = "";

	public boolean isDcc = false;
	public String dccCarrier = "";
	public String dccProtocol = "";
	public String dccFrameCheckSequence = "";
	public String dccFrameSize = "";
	public String dccRole = "";
	public String dccTConnect = "";
	public String dccRouteDiversity = "";
	public String dccProtectScheme = "";
	public boolean isProtGrpDefined = false;

	public boolean isOspfDataOnly = false;
	public String netArea = "";
	public String cost = "";
	public String deadInvl = "";
	public String helloInvl = "";
	public String retrInvl = "";
	public String transDelay = "";
	public String priority = "";
	public String areaVirtLink = "";
	public String areaDefCost = "";
	public String area = "OFF";
	/**
	 * "NULL" here is a four-letter string, not a null reference, so the copy constructor's new
	 * String(...) handles it normally.
	 */
	public String authType = "NULL";
	public String password = "";
	public String ospfCarrier = "";
	public String opaque = "OFF";
	public String opaquefilter = "OFF";
	public String shelfrd = "OFF";
	public String passive = "OFF";

	public String metric = "";
	public String level2 = "OFF";
	public String threeWayHs = "OFF";
	public String npsOverride = "OFF";
	public String iisisCarrier = "";

	public String staticRouteDestination = "0.0.0.0";
	public String defaultGatewayNetmask = "0.0.0.0";

}
