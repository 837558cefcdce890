package craft.ome.ocp.app.slat;

import craft.base.app.slat.fwk.IPv6PortData;
import craft.base.app.slat.fwk.PortData;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.StepCommon;
import craft.base.app.slat.fwk.StepListEntry;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.TL1Session;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.cmds.DLT_IISIS_CIRCUIT;
import craft.base.fwk.tl1.cmds.DLT_IP;
import craft.base.fwk.tl1.cmds.DLT_IPADDRESS;
import craft.base.fwk.tl1.cmds.DLT_IPSTATICRT;
import craft.base.fwk.tl1.cmds.DLT_LAN;
import craft.base.fwk.tl1.cmds.DLT_OSPFV3_CIRCUIT;
import craft.base.fwk.tl1.cmds.DLT_OSPF_CIRCUIT;
import craft.base.fwk.tl1.cmds.ED_DHCP;
import craft.base.fwk.tl1.cmds.ED_IP;
import craft.base.fwk.tl1.cmds.ED_IPADDRESS;
import craft.base.fwk.tl1.cmds.ED_OSPFV3_CIRCUIT;
import craft.base.fwk.tl1.cmds.ENT_IISIS_CIRCUIT;
import craft.base.fwk.tl1.cmds.ENT_IP;
import craft.base.fwk.tl1.cmds.ENT_IPADDRESS;
import craft.base.fwk.tl1.cmds.ENT_IPSTATICRT;
import craft.base.fwk.tl1.cmds.ENT_LAN;
import craft.base.fwk.tl1.cmds.ENT_OSPFV3_CIRCUIT;
import craft.base.fwk.tl1.cmds.ENT_OSPF_CIRCUIT;
import craft.base.fwk.tl1.cmds.ENT_OSPF_RDENTRY;
import craft.base.fwk.tl1.cmds.ENT_OSPF_ROUTER;
import craft.base.fwk.tl1.cmds.RTRV_COMMS_SETTING;
import craft.base.fwk.tl1.cmds.RTRV_GNE;
import craft.base.fwk.tl1.cmds.RTRV_IISIS_CIRCUIT;
import craft.base.fwk.tl1.cmds.RTRV_INVENTORY;
import craft.base.fwk.tl1.cmds.RTRV_IP;
import craft.base.fwk.tl1.cmds.RTRV_IPADDRESS;
import craft.base.fwk.tl1.cmds.RTRV_IPSTATICRT;
import craft.base.fwk.tl1.cmds.RTRV_LAN;
import craft.base.fwk.tl1.cmds.RTRV_NETYPE;
import craft.base.fwk.tl1.cmds.RTRV_OSPFV3_CIRCUIT;
import craft.base.fwk.tl1.cmds.RTRV_OSPF_CIRCUIT;
import craft.base.fwk.tl1.cmds.RTRV_OSPF_RDENTRY;
import craft.base.fwk.tl1.cmds.RTRV_OSPF_ROUTER;
import craft.base.fwk.tl1.cmds.RTRV_SHELF;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Product-specific step logic shared by the SLAT steps of an OME/OCP shelf. SlatContainer builds
 * it by reflection through the (CraftContainer, SlatContainer) constructor while the step list is
 * still being built, so the constructor must not touch the step list.
 *
 * It answers the shelf and NE-type queries, knows the port AIDs of the shelf, provisions a port
 * (LAN, IP address, OSPF and IISIS circuits, default gateway) from one PortData or IPv6PortData
 * record, and blocks or unblocks steps: steps listing SHELF_UNDEFINED stay blocked until the shelf
 * is defined, and the GNE configuration decides whether the ARP and NAT steps are used.
 * All work goes through the TL1 commands; every failure is written to the info area here.
 */
public class StepCommonOmeOcp extends StepCommon {

	/* Inventory and alarm AID parts, e.g. SP_HYPHEN + 1 + HYPHEN_SLOT15 gives "SP-1-15". */
	public static final String SHELF_HYPHEN = "SHELF-";
	public static final String SP_HYPHEN = "SP-";
	public static final String CTM_HYPHEN = "CTM-";
	public static final String HYPHEN_SLOT15 = "-15";
	public static final String HYPHEN_SLOT41 = "-41";
	public static final String HYPHEN_SLOT42 = "-42";
	public static final String HYPHEN_SLOT43 = "-43";
	public static final String HYPHEN_SLOT44 = "-44";
	public static final String EMPTY = "EMPTY";
	public static final String SP = "SP";
	public static final String FILLER = "FILLER";
	public static final String AP = "AP";
	public static final String PWR = "PWR";
	public static final String FAN = "FAN";
	public static final String MIC = "MIC";
	public static final String CTM = "CTM";
	public static final String EQPT = "EQPT";

	/** Routing protocol choices of an IPv4 port, in combo box order. */
	public static final String[] ROUTING_PROTOCOL = { "NONE", "OSPF", "IISIS", "OSPF/IISIS" };
	/** Routing protocol choices of an IPv6 port, in combo box order. */
	public static final String[] ROUTING_PROTOCOL_IPV6 = { "NONE", "OSPFV3" };

	/**
	 * Set by isSendRtrvInventoryOK: true when the shelf holds a power module rated 20A, so the
	 * provisioned current can be set to "20A".
	 */
	public static boolean ampsupport = false;

	/** Privilege code of the logged-in user; provisioning needs 3 or more. */
	public int userPrivilege = -1;

	/** Block reason of the steps that need a defined shelf. */
	private static final String SHELF_UNDEFINED = "SHELF_UNDEFINED";
	private static final String SHELF_UNDEFINED_TEXT =
		"Blocked until the shelf is defined (NE Configuration step)";
	private static final String NON_GNE_TEXT = "Unsupported for a non-GNE";

	/** Titles (without their number) of the steps the GNE configuration decides on. */
	private static final String ARP_STEP_TITLE = "ARP/ND Proxy Provisioning";
	private static final String NAT_STEP_TITLE = "NAT Provisioning";

	private static final String NO_IP = "0.0.0.0";
	/** Finds the slot count in a shelf description, e.g. "Shelf 14-slot" gives 14. */
	private static final Pattern SLOT_COUNT = Pattern.compile("(\\d+)[- ]SLOT");

	private CraftContainer craftContainer = null;
	private SlatContainer slatContainer = null;
	private TL1Session tl1Session = null;

	/** Shelf number the port AIDs are built from; 0 while no shelf is known. */
	private int shelfNum = 0;
	/** Shelf type as getNEType returns it, e.g. "14-SLOT"; null until known. */
	private String neType = null;
	/** Card type of the shelf itself as the inventory reports it; null until retrieved. */
	private String shelfCardType = null;
	/** Null until the shelf has been looked up; set again by every processCommsConfig. */
	private Boolean isShelfDefined = null;

	/** Port data last retrieved by isSendRtrvIpOK or provisioned by setPortData, by port AID. */
	private HashMap<String, PortData> ports = new HashMap<String, PortData>();
	private OspfRouterData ospfRouterData = new OspfRouterData();

	/** When true, getCommsConfigFromNE reads RTRV-GNE again instead of using commsConfig. */
	private boolean isColanForCommsConfig = true;
	private boolean isSingleShelfIpFromNE = false;
	private boolean isSingleShelfIpCommsDefinedOnNE = false;

	private String neMode = null;
	private String shelfConfiguration = null;

	/**
	 * The shelf number comes from the selection when the step list is built; 0 means none, and
	 * isSendRtrvShelfOK then fills it in from the first shelf the NE reports.
	 */
	public StepCommonOmeOcp(CraftContainer craftContainer, SlatContainer slatContainer) {
		this.craftContainer = craftContainer;
		this.slatContainer = slatContainer;
		this.tl1Session = craftContainer.getTL1Session();
		this.shelfNum = craftContainer.craft.getSelectedShelfNumber();
		// userPrivilege stays -1 only until this line; after it the current user's code is held.
		this.userPrivilege = craftContainer.getCurrentUpc().intValue();
	}

	/* ----------------------------------------------------------------------------------
	 *  Step blocking and the comms configuration.
	 * ----------------------------------------------------------------------------------
	 */

	/**
	 * A step listing SHELF_UNDEFINED is blocked, with this text as its tooltip, while the shelf is
	 * not defined. The end entry has no block reasons and is never blocked.
	 */
	@Override
	public String getReasonIfStepBlocked(StepListEntry entry) {
		// A step without block reasons, such as the end entry, is never blocked.
		String[] blockReasons = entry.getBlockReasons();
		if (blockReasons == null) {
			return null;
		}
		for (String reason : blockReasons) {
			// isShelfDefined() sends RTRV-SHELF the first time it is asked, so only steps listing
			// SHELF_UNDEFINED can start that retrieve.
			if (SHELF_UNDEFINED.equals(reason) && !isShelfDefined()) {
				return SHELF_UNDEFINED_TEXT;
			}
		}
		return null;
	}

	/**
	 * Looks the shelf up and reads its IP version settings into the container; once the shelf is
	 * defined, unblocks every step and blocks again the steps the NE's GNE configuration does not
	 * use. While the shelf is undefined the SHELF_UNDEFINED steps keep their block.
	 */
	@Override
	public void processCommsConfig() {
		// Looked up again on every call, so a shelf defined since the last call is seen. The IP
		// version settings are read even for an undefined shelf.
		isShelfDefined = Boolean.valueOf(isSendRtrvShelfOK());
		processCommsSettings();
		if (!isShelfDefined.booleanValue()) {
			return;
		}
		// Unblocking clears the SHELF_UNDEFINED blocks as well; the handlers below then block
		// again only the ARP and NAT steps.
		slatContainer.unblockSlatSteps();

		// Forces a fresh RTRV-GNE, so a configuration kept after setColanForCommsConfig(false) is
		// not reused here.
		isColanForCommsConfig = true;
		String config = getCommsConfigFromNE();
		// The keys are CONFIG and ACCESS joined by "_", as getCommsConfigFromNE builds them; any
		// other value, null included, falls to processUnknownConfig.
		if      ("STANDALONE_ARP".equals(config))       processStandaloneArp();
		else if ("REDUNDANT_ARP".equals(config))        processRedundantArp();
		else if ("REDUNDANT_NAT".equals(config))        processRedundantNat();
		else if ("STANDALONE_OSPF".equals(config))      processStandaloneOspf();
		else if ("REDUNDANT_OSPF".equals(config))       processRedundantOspf();
		else if ("STANDALONE_STATIC".equals(config))    processStandaloneStatic();
		else if ("STANDALONE_PRIVATEIP".equals(config)) processStandalonePrivateIP();
		else if ("REDUNDANT_PRIVATEIP".equals(config))  processRedundantPrivateIP();
		else                                            processUnknownConfig();
	}

	public void processStandaloneArp() {
		applyCommsConfig("STANDALONE_ARP", "Standalone ARP", true, false);
	}

	public void processRedundantArp() {
		applyCommsConfig("REDUNDANT_ARP", "Redundant ARP", true, false);
	}

	public void processRedundantNat() {
		applyCommsConfig("REDUNDANT_NAT", "Redundant NAT", false, true);
	}

	public void processStandaloneOspf() {
		applyCommsConfig("STANDALONE_OSPF", "Standalone OSPF", false, false);
	}

	public void processRedundantOspf() {
		applyCommsConfig("REDUNDANT_OSPF", "Redundant OSPF", false, false);
	}

	public void processStandaloneStatic() {
		applyCommsConfig("STANDALONE_STATIC", "Standalone Static", false, false);
	}

	public void processStandalonePrivateIP() {
		applyCommsConfig("STANDALONE_PRIVATEIP", "Standalone Private IP", false, false);
	}

	public void processRedundantPrivateIP() {
		applyCommsConfig("REDUNDANT_PRIVATEIP", "Redundant Private IP", false, false);
	}

	/**
	 * No GNE configuration (a non-GNE, or one the screen does not know): neither the ARP nor the
	 * NAT step applies.
	 */
	public void processUnknownConfig() {
		// Cleared here and in the container, so a later getCommsConfigFromNE with the COLAN flag
		// off also returns null.
		commsConfig = null;
		slatContainer.setCommsConfiguration(null);
		slatContainer.blockStep(ARP_STEP_TITLE, NON_GNE_TEXT);
		slatContainer.blockStep(NAT_STEP_TITLE, NON_GNE_TEXT);
	}

	/**
	 * Records the configuration and blocks the ARP and NAT steps it does not use, e.g. for
	 * "Redundant NAT" the ARP step is blocked and the NAT step unblocked.
	 */
	private void applyCommsConfig(String config, String configName, boolean isArpUsed, boolean isNatUsed) {
		commsConfig = config;
		slatContainer.setCommsConfiguration(config);
		// E.g. "Not used by the Standalone OSPF GNE configuration", the tooltip of each blocked
		// step.
		String reason = "Not used by the " + configName + " GNE configuration";
		if (isArpUsed) slatContainer.unblockStep(ARP_STEP_TITLE);
		else           slatContainer.blockStep(ARP_STEP_TITLE, reason);
		if (isNatUsed) slatContainer.unblockStep(NAT_STEP_TITLE);
		else           slatContainer.blockStep(NAT_STEP_TITLE, reason);
	}

	/**
	 * The GNE configuration of the NE as CONFIG_ACCESS, e.g. "STANDALONE_ARP", or null for a
	 * non-GNE or when it cannot be read. RTRV-GNE is sent only when the COLAN flag asks for it;
	 * otherwise the configuration last processed is returned.
	 */
	public String getCommsConfigFromNE() {
		if (!isColanForCommsConfig) {
			return commsConfig;
		}
		RTRV_GNE rtrvGneCmd = new RTRV_GNE();
		rtrvGneCmd.sendData[1] = SHELF_HYPHEN + getShelfNum();
		// Less than 1 covers a timeout (-1, reported) and a DENY or an empty reply (0, not
		// reported); all three give null.
		if (retrieve(rtrvGneCmd, "retrieving the GNE configuration") < 1) {
			return null;
		}
		// Only the first payload line is read.
		Object config = rtrvGneCmd.get_config(0);
		Object access = rtrvGneCmd.get_access(0);
		if (config == null || access == null) {
			return null;
		}
		// E.g. CONFIG "REDUNDANT" and ACCESS "NAT" give "REDUNDANT_NAT".
		return config.toString() + "_" + access.toString();
	}

	/**
	 * Marks whether the next getCommsConfigFromNE reads the NE (true) or returns the
	 * configuration the GNE step processed last (false).
	 */
	public void setColanForCommsConfig(boolean isColanForCommsConfig) {
		this.isColanForCommsConfig = isColanForCommsConfig;
	}

	/**
	 * IPv4 and IPv6 settings of the shelf into the container. A shelf that does not answer keeps
	 * the container's defaults (IPv4 only).
	 */
	private void processCommsSettings() {
		RTRV_COMMS_SETTING rtrvCommsCmd = new RTRV_COMMS_SETTING();
		rtrvCommsCmd.sendData[1] = SHELF_HYPHEN + getShelfNum();
		// Sent directly rather than through retrieve, so a timeout is not written to the info
		// area; the container simply keeps its settings.
		if (tl1Session.sendTL1Command(rtrvCommsCmd) == null || linesOf(rtrvCommsCmd) < 1) {
			return;
		}
		// IPv6 needs exactly "YES" and "ON"; IPv4 stays enabled unless the NE says "OFF", so a
		// missing IPV4 value (read as "") leaves it on.
		slatContainer.setIPv6Capable("YES".equals(s(rtrvCommsCmd.get_IPV6CAPABLE(0))));
		slatContainer.setIPv6Enabled("ON".equals(s(rtrvCommsCmd.get_IPV6(0))));
		slatContainer.setIPv4Enabled(!"OFF".equals(s(rtrvCommsCmd.get_IPV4(0))));
	}

	/* ----------------------------------------------------------------------------------
	 *  Shelf and NE type.
	 * ----------------------------------------------------------------------------------
	 */

	private boolean isShelfDefined() {
		// Null means not asked yet; after the first lookup the answer is reused until
		// processCommsConfig asks again.
		if (isShelfDefined == null) {
			isShelfDefined = Boolean.valueOf(isSendRtrvShelfOK());
		}
		return isShelfDefined.booleanValue();
	}

	/**
	 * True when the NE reports the shelf (the selected one, or any shelf while none is known). A
	 * shelf found while the number is still 0 sets the number.
	 */
	private boolean isSendRtrvShelfOK() {
		RTRV_SHELF rtrvShelfCmd = new RTRV_SHELF();
		// With no shelf number the command keeps its default target, which lets the NE report
		// whatever shelf it has.
		if (getShelfNum() != 0) {
			rtrvShelfCmd.sendData[1] = SHELF_HYPHEN + getShelfNum();
		}
		if (tl1Session.sendTL1Command(rtrvShelfCmd) == null || linesOf(rtrvShelfCmd) < 1) {
			return false;
		}
		if (getShelfNum() == 0) {
			// The first field of the first line is the shelf AID, e.g. "SHELF-3" sets the number
			// to 3. Anything after the prefix that is not a whole number leaves it at 0.
			String aid = s(rtrvShelfCmd.getDataAt(0, 0));
			if (aid.startsWith(SHELF_HYPHEN)) {
				try {
					shelfNum = Integer.parseInt(aid.substring(SHELF_HYPHEN.length()));
				}
				catch (NumberFormatException e) {
					// leaves the number unknown
				}
			}
		}
		return true;
	}

	public int getShelfNum() {
		return shelfNum;
	}

	public void setShelfNum(int shelfNum) {
		this.shelfNum = shelfNum;
	}

	/**
	 * Takes the shelf type from a description, e.g. a model or card type naming "7-slot"; any
	 * other value forgets the type, so getNEType reads it from the inventory again.
	 */
	public void setNEType(String description) {
		// A null description, or one with no slot count, gives null.
		neType = toShelfType(description);
	}

	/**
	 * The shelf type: "2-SLOT", "7-SLOT", "6500-7", "12-SLOT", "14-SLOT", "24-SLOT" or "32-SLOT".
	 * Read from the shelf's inventory entry when not yet known; null if the NE does not say.
	 */
	public String getNEType(TL1Session session) {
		// The inventory's shelf entry is tried first and the RTRV-NETYPE model only when it gave
		// no type.
		if (neType == null) {
			isSendRtrvInventoryOK();
		}
		if (neType == null) {
			RTRV_NETYPE rtrvNetypeCmd = new RTRV_NETYPE();
			// This retrieve goes through the given session, while the inventory read above always
			// uses the session of this object.
			if (session.sendTL1Command(rtrvNetypeCmd) != null && linesOf(rtrvNetypeCmd) > 0) {
				neType = toShelfType(s(rtrvNetypeCmd.get_model(0)));
			}
		}
		return neType;
	}

	/**
	 * "14-slot" or "14 SLOT" in any case gives "14-SLOT"; a 7-slot packet shelf gives "6500-7".
	 */
	private static String toShelfType(String description) {
		if (description == null) {
			return null;
		}
		String text = description.toUpperCase();
		Matcher matcher = SLOT_COUNT.matcher(text);
		if (!matcher.find()) {
			return null;
		}
		String slots = matcher.group(1);
		// Only a 7-slot description that also names PACKET maps to "6500-7"; without PACKET the
		// same count gives "7-SLOT".
		if (slots.equals("7") && text.contains("PACKET")) {
			return "6500-7";
		}
		return slots + "-SLOT";
	}

	/** A 7-slot or 2-slot shelf of the second generation ("Type 2" in its card type). */
	public boolean isType2Shelf(TL1Session session) {
		return shelfCardTypeContains(session, "TYPE 2");
	}

	/** The 12-slot and 24-slot shelves. */
	public boolean isHDShelf(TL1Session session) {
		String type = getNEType(session);
		return "12-SLOT".equals(type) || "24-SLOT".equals(type);
	}

	/** A 12-slot shelf built for photonic cards ("Photonic" in its card type). */
	public boolean isT12Photonoic(TL1Session session) {
		return "12-SLOT".equals(getNEType(session)) && shelfCardTypeContains(session, "PHOTONIC");
	}

	private boolean shelfCardTypeContains(TL1Session session, String text) {
		// While the card type is unknown every call reads the inventory again, so a shelf the NE
		// does not report costs one retrieve per call.
		if (shelfCardType == null) {
			isSendRtrvInventoryOK();
		}
		return shelfCardType != null && shelfCardType.toUpperCase().contains(text);
	}

	/**
	 * Reads the shelf's inventory: the shelf entry gives the card type and the shelf type, and a
	 * power module whose card type names 20A sets ampsupport. False when the NE does not answer.
	 */
	public boolean isSendRtrvInventoryOK() {
		RTRV_INVENTORY rtrvInventoryCmd = new RTRV_INVENTORY();
		// E.g. shelf 1 gives "SHELF-1-ALL"; with shelf number 0 the AID is "SHELF-0-ALL".
		rtrvInventoryCmd.sendData[1] = SHELF_HYPHEN + getShelfNum() + "-ALL";
		int lineCount = retrieve(rtrvInventoryCmd, "retrieving the shelf inventory");
		// Only a timeout gives false; a DENY gives 0 lines, so true is returned with ampsupport
		// cleared and the types left as they were.
		if (lineCount < 0) {
			return false;
		}
		// ampsupport is static, so it holds the result of the last inventory read made by any
		// instance.
		ampsupport = false;
		for (int idx = 0; idx < lineCount; idx++) {
			String aid = s(rtrvInventoryCmd.get_aid(idx));
			String cardType = s(rtrvInventoryCmd.get_ctype(idx));
			// Only the exact shelf AID, e.g. "SHELF-1", is the shelf's own entry.
			if (aid.equals(SHELF_HYPHEN + getShelfNum())) {
				shelfCardType = cardType;
				String type = toShelfType(cardType);
				// A card type without a slot count keeps the type found earlier.
				if (type != null) {
					neType = type;
				}
			}
			else if (aid.startsWith(PWR + "-" + getShelfNum() + "-") && cardType.toUpperCase().contains("20A")) {
				ampsupport = true;
			}
		}
		return true;
	}

	/** Kept from the NE configuration step; the shelf's configuration, e.g. "STANDALONE". */
	public void saveShelfConfiguartion(String shelfConfiguration) {
		this.shelfConfiguration = shelfConfiguration;
	}

	/** Kept from the NE configuration step. */
	public void saveNeMode(String neMode) {
		this.neMode = neMode;
	}

	/* ----------------------------------------------------------------------------------
	 *  Port AIDs.
	 * ----------------------------------------------------------------------------------
	 */

	/**
	 * ILAN ports of the shelf: IN and OUT; a 2-slot shelf that is not type 2 has OUT only, and a
	 * 12 or 24-slot shelf has four more, numbered 1 to 4.
	 */
	public String[] getIlanPortAids() {
		String prefix = "ILAN-" + getShelfNum() + "-";
		// Checked before the HD test; a type 2 two-slot shelf gets the IN and OUT ports.
		if (isSmallTwoSlotShelf()) {
			return new String[] { prefix + "OUT" };
		}
		if (isHDShelf(tl1Session)) {
			return new String[] { prefix + "IN", prefix + "OUT", prefix + "1", prefix + "2", prefix + "3", prefix + "4" };
		}
		return new String[] { prefix + "IN", prefix + "OUT" };
	}

	/** COLAN ports of the shelf: X and A; a 2-slot shelf that is not type 2 has X only. */
	public String[] getColanPortAids() {
		String prefix = "COLAN-" + getShelfNum() + "-";
		if (isSmallTwoSlotShelf()) {
			return new String[] { prefix + "X" };
		}
		return new String[] { prefix + "X", prefix + "A" };
	}

	/** The two craft LAN ports of the shelf. */
	public String[] getLanPortAids() {
		String prefix = "LAN-" + getShelfNum() + "-";
		return new String[] { prefix + "1", prefix + "2" };
	}

	private boolean isSmallTwoSlotShelf() {
		return "2-SLOT".equals(getNEType(tl1Session)) && !isType2Shelf(tl1Session);
	}

	/**
	 * "NONE", "OSPF", "IISIS" or "OSPF/IISIS" from the circuits the NE has on the port; null when
	 * the circuits cannot be read.
	 */
	public String getRoutingProtocolForPort(String aid) {
		RTRV_OSPF_CIRCUIT ospfCmd = rtrvOspfCircuits();
		if (ospfCmd == null) {
			return null;
		}
		RTRV_IISIS_CIRCUIT iisisCmd = rtrvIisisCircuits();
		if (iisisCmd == null) {
			return null;
		}
		boolean isOspf = ospfLineOf(ospfCmd, aid) >= 0;
		boolean isIisis = iisisLineOf(iisisCmd, aid) >= 0;
		if (isOspf && isIisis) return "OSPF/IISIS";
		if (isOspf)            return "OSPF";
		if (isIisis)           return "IISIS";
		return "NONE";
	}

	/* ----------------------------------------------------------------------------------
	 *  Port data read from the NE.
	 * ----------------------------------------------------------------------------------
	 */

	public void clearAllPorts() {
		ports.clear();
	}

	/**
	 * Reads the IP data of one port, or of every port of the shelf for a null AID, into the port
	 * data that getPortData returns.
	 */
	public boolean isSendRtrvIpOK(String aid) {
		RTRV_IP rtrvIpCmd = new RTRV_IP();
		// A null AID reads every port of the shelf, e.g. "SHELF-1-ALL".
		rtrvIpCmd.sendData[1] = (aid != null) ? aid : SHELF_HYPHEN + getShelfNum() + "-ALL";
		int lineCount = retrieve(rtrvIpCmd, "retrieving the IP addresses");
		if (lineCount < 0) {
			return false;
		}
		for (int idx = 0; idx < lineCount; idx++) {
			// The first field of each line is the port AID. An existing entry is updated in place,
			// so values RTRV-IP does not give, such as the routing settings, are kept.
			String portAid = s(rtrvIpCmd.getDataAt(idx, 0));
			PortData port = getPortData(portAid);
			port.ipAddress = s(rtrvIpCmd.get_ipaddr(idx));
			port.netMask = s(rtrvIpCmd.get_netmask(idx));
			port.hostOnly = s(rtrvIpCmd.get_hostonly(idx));
			ports.put(portAid, port);
		}
		return true;
	}

	/** The data held for the port; a port never read or provisioned gives empty data. */
	public PortData getPortData(String aid) {
		// A new record is not stored; it reaches the map only through isSendRtrvIpOK or
		// setPortData.
		PortData port = ports.get(aid);
		if (port == null) {
			port = new PortData();
			port.aid = aid;
		}
		return port;
	}

	/* ----------------------------------------------------------------------------------
	 *  Single shelf IP: the shelf and COLAN-X addresses are equal and the ILAN ports are
	 *  unnumbered.
	 * ----------------------------------------------------------------------------------
	 */

	/**
	 * Reads the shelf, COLAN and ILAN addresses from the NE. When the shelf or COLAN address is
	 * set, the container's single shelf IP mode follows the NE.
	 */
	public void verifySingleShelfIp() {
		// Cleared first, so a port absent from the reply reads as empty and counts as having no
		// address.
		clearAllPorts();
		if (!isSendRtrvIpOK(null)) {
			return;
		}
		String shelfIp = getPortData(SHELF_HYPHEN + getShelfNum()).ipAddress;
		String colanIp = getPortData("COLAN-" + getShelfNum() + "-X").ipAddress;
		isSingleShelfIpCommsDefinedOnNE = !isNoIp(shelfIp) || !isNoIp(colanIp);
		// Single shelf IP needs equal shelf and COLAN addresses (at least one set, so both are)
		// and every ILAN port unnumbered.
		isSingleShelfIpFromNE = isSingleShelfIpCommsDefinedOnNE && shelfIp.equals(colanIp) && areIlanPortsUnnumbered();
		// When neither address is set on the NE, the container's mode is left as it is.
		if (isSingleShelfIpCommsDefinedOnNE) {
			slatContainer.setIsSingleShelfIp(isSingleShelfIpFromNE);
		}
	}

	/** The NE's single shelf IP state at the last verifySingleShelfIp. */
	public boolean getIsSingleShelfIpFromNE() {
		return isSingleShelfIpFromNE;
	}

	public boolean getIsSingleShelfIpFromNEAtRefresh() {
		verifySingleShelfIp();
		return isSingleShelfIpFromNE;
	}

	/** Whether the shelf or COLAN address was set on the NE at the last verifySingleShelfIp. */
	public boolean getIsSingleShelfIpCommsDefinedOnNE() {
		return isSingleShelfIpCommsDefinedOnNE;
	}

	/**
	 * Sets the single shelf IP mode of the container. YES needs the NE to hold equal shelf and
	 * COLAN addresses and unnumbered ILAN ports; otherwise a popup tells what is missing and
	 * false is returned. NO is always accepted.
	 */
	public boolean isSingleShelfIpOK(boolean isSingleShelfIp) {
		if (isSingleShelfIp) {
			verifySingleShelfIp();
			String shelfIp = getPortData(SHELF_HYPHEN + getShelfNum()).ipAddress;
			String colanIp = getPortData("COLAN-" + getShelfNum() + "-X").ipAddress;
			String reason = null;
			if (isNoIp(shelfIp)) {
				reason = "Single Shelf IP needs the Shelf IP address to be provisioned first.";
			}
			else if (!shelfIp.equals(colanIp)) {
				reason = "Single Shelf IP needs the COLAN IP address to be equal to the Shelf IP address.";
			}
			else if (!areIlanPortsUnnumbered()) {
				reason = "Single Shelf IP needs unnumbered ILAN ports (0.0.0.0 with Subnet Mask 255.255.255.255).";
			}
			if (reason != null) {
				slatContainer.showPopUp(reason);
				return false;
			}
		}
		// NO is accepted without reading the NE.
		slatContainer.setIsSingleShelfIp(isSingleShelfIp);
		return true;
	}

	private boolean areIlanPortsUnnumbered() {
		for (String aid : getIlanPortAids()) {
			if (!isNoIp(getPortData(aid).ipAddress)) {
				return false;
			}
		}
		return true;
	}

	/* ----------------------------------------------------------------------------------
	 *  IPv4 port provisioning.
	 * ----------------------------------------------------------------------------------
	 */

	/**
	 * Provisions the port as described: LAN entity (when isToProvisionLan; never for the shelf),
	 * IP address (left alone when empty), OSPF and IISIS circuits for the routing protocol (left
	 * alone when it is empty), the default gateway with its OSPF redistribution and, for a craft
	 * port, DHCP. Null or empty values are not sent. A circuit whose values change is deleted and
	 * entered again. Returns the port, kept for getPortData, or null after the first failure.
	 */
	public PortData setPortData(PortData port) {
		String aid = port.aid;
		// The shelf's own AID never gets a LAN entity, whatever isToProvisionLan says.
		boolean isLanPort = port.isToProvisionLan && !aid.startsWith(SHELF_HYPHEN);

		int lanLines = 0;
		if (isLanPort) {
			// Read once: the same count decides the ENT-LAN here and the DLT-LAN at the end, so
			// the end reflects the NE as it was before this call.
			lanLines = lanLinesOf(aid);
			if (lanLines < 0) return null;
			// The LAN entity of an enabled port is entered before anything else is provisioned on
			// it; a disabled port's entity is deleted only after the other settings.
			if (port.isPortEnabled && lanLines == 0) {
				ENT_LAN entLanCmd = new ENT_LAN();
				entLanCmd.sendData[1] = aid;
				if (!isSendOK(entLanCmd, "enabling port " + aid)) return null;
			}
		}

		if (!isEmpty(port.ipAddress) && !isIpSetOK(port)) return null;

		if (!isEmpty(port.routingProtocol)) {
			// "OSPF/IISIS" contains both names and wants both circuits unless a disable flag is
			// set.
			boolean isOspfWanted = port.routingProtocol.contains("OSPF") && !port.isToDisableOspf;
			boolean isIisisWanted = port.routingProtocol.contains("IISIS") && !port.isToDisableIisis;
			// Called even when the circuit is not wanted, which deletes an existing one.
			if (!isOspfCircuitSetOK(port, isOspfWanted)) return null;
			if (!isIisisCircuitSetOK(port, isIisisWanted)) return null;
		}

		if (!isEmpty(port.defaultGateway) && !isDefaultGatewaySetOK(port)) return null;

		if (port.isDhcpProvisioned) {
			ED_DHCP edDhcpCmd = new ED_DHCP();
			edDhcpCmd.sendData[1] = aid;
			if (!isEmpty(port.dhcpIPv4ServerState)) edDhcpCmd.set_ipv4server(port.dhcpIPv4ServerState);
			if (!isEmpty(port.dhcpIPv6ServerState)) edDhcpCmd.set_ipv6server(port.dhcpIPv6ServerState);
			if (!isSendOK(edDhcpCmd, "editing the DHCP servers of " + aid)) return null;
		}

		// lanLines counts the entity as it was at the start; one entered above for an enabled port
		// is never deleted here.
		if (isLanPort && !port.isPortEnabled && lanLines > 0) {
			DLT_LAN dltLanCmd = new DLT_LAN();
			dltLanCmd.sendData[1] = aid;
			if (!isSendOK(dltLanCmd, "disabling port " + aid)) return null;
		}

		// Replaces any held record for the port; passive, opaque and the IISIS flags may have been
		// filled in from the NE on the way.
		ports.put(aid, port);
		return port;
	}

	/**
	 * Removes the port's IP configuration: OSPF and IISIS circuits, static routes over the port
	 * and the IP address, then the LAN entity when the port is to be disabled (never for the
	 * shelf). Only what exists on the NE is deleted.
	 */
	public boolean isDeletePortIpOK(PortData port) {
		String aid = port.aid;
		// Circuits are removed first, then the static routes and the IP address, and the LAN
		// entity last.
		if (!isOspfCircuitSetOK(port, false)) return false;
		if (!isIisisCircuitSetOK(port, false)) return false;

		RTRV_IPSTATICRT rtrvStaticCmd = new RTRV_IPSTATICRT();
		rtrvStaticCmd.sendData[1] = SHELF_HYPHEN + getShelfNum();
		int routeLines = retrieve(rtrvStaticCmd, "retrieving the static routes");
		if (routeLines < 0) return false;
		for (int idx = 0; idx < routeLines; idx++) {
			// Every static route of the shelf whose circuit is this port is deleted, whatever its
			// destination.
			if (aid.equals(s(rtrvStaticCmd.get_circuit(idx)))
					&& !isStaticRouteDeleteOK(s(rtrvStaticCmd.get_ipaddr(idx)), s(rtrvStaticCmd.get_netmask(idx)),
							s(rtrvStaticCmd.get_nexthop(idx)))) {
				return false;
			}
		}

		RTRV_IP rtrvIpCmd = new RTRV_IP();
		rtrvIpCmd.sendData[1] = aid;
		int ipLines = retrieve(rtrvIpCmd, "retrieving the IP address of " + aid);
		if (ipLines < 0) return false;
		if (ipLines > 0) {
			DLT_IP dltIpCmd = new DLT_IP();
			dltIpCmd.sendData[1] = aid;
			if (!isSendOK(dltIpCmd, "deleting the IP address of " + aid)) return false;
		}

		// Same rule as setPortData: the LAN entity goes only when the port is to be disabled and
		// is not the shelf.
		if (port.isToProvisionLan && !port.isPortEnabled && !aid.startsWith(SHELF_HYPHEN)) {
			int lanLines = lanLinesOf(aid);
			if (lanLines < 0) return false;
			if (lanLines > 0) {
				DLT_LAN dltLanCmd = new DLT_LAN();
				dltLanCmd.sendData[1] = aid;
				if (!isSendOK(dltLanCmd, "disabling port " + aid)) return false;
			}
		}
		ports.remove(aid);
		return true;
	}

	/**
	 * Makes sure the shelf has its OSPF router once the port runs OSPF with an address: an
	 * existing router is kept, else one is entered with the port's address as router ID.
	 */
	public boolean isOspfRouterCreatedOK(PortData port) {
		// Nothing to do, and true, for a port without an address or without OSPF in its routing
		// protocol.
		if (isNoIp(port.ipAddress) || port.routingProtocol == null || !port.routingProtocol.contains("OSPF")) {
			return true;
		}
		ospfRouterData.clear();
		RTRV_OSPF_ROUTER rtrvRouterCmd = new RTRV_OSPF_ROUTER();
		rtrvRouterCmd.sendData[1] = SHELF_HYPHEN + getShelfNum();
		// Sent directly: a DENY gives no lines, so it is taken as no router and ENT-OSPF-ROUTER
		// follows.
		if (tl1Session.sendTL1Command(rtrvRouterCmd) == null) {
			reportTimeout("retrieving the OSPF router");
			return false;
		}
		if (linesOf(rtrvRouterCmd) > 0) {
			ospfRouterData.routerId = s(rtrvRouterCmd.get_routerid(0));
			ospfRouterData.routerSummarisation = s(rtrvRouterCmd.get_routesummarisation(0));
			ospfRouterData.asbr = s(rtrvRouterCmd.get_asbr(0));
		}
		// An existing router keeps its ID even when it differs from the port's address.
		if (!isEmpty(ospfRouterData.routerId)) {
			return true;
		}
		ENT_OSPF_ROUTER entRouterCmd = new ENT_OSPF_ROUTER();
		entRouterCmd.sendData[1] = SHELF_HYPHEN + getShelfNum();
		entRouterCmd.set_routerid(port.ipAddress);
		if (!isSendOK(entRouterCmd, "creating the OSPF router")) {
			return false;
		}
		ospfRouterData.routerId = port.ipAddress;
		return true;
	}

	/** ED-IP when the port has an address already, ENT-IP otherwise. */
	private boolean isIpSetOK(PortData port) {
		RTRV_IP rtrvIpCmd = new RTRV_IP();
		rtrvIpCmd.sendData[1] = port.aid;
		int ipLines = retrieve(rtrvIpCmd, "retrieving the IP address of " + port.aid);
		if (ipLines < 0) return false;
		// The edit and the entry carry the same optional fields; only the command differs.
		if (ipLines > 0) {
			ED_IP edIpCmd = new ED_IP();
			edIpCmd.sendData[1] = port.aid;
			edIpCmd.set_ipaddr(port.ipAddress);
			if (!isEmpty(port.netMask))    edIpCmd.set_netmask(port.netMask);
			if (!isEmpty(port.hostOnly))   edIpCmd.set_hostonly(port.hostOnly);
			if (!isEmpty(port.nonRouting)) edIpCmd.set_nonrouting(port.nonRouting);
			if (!isEmpty(port.arpProxy))   edIpCmd.set_proxyarp(port.arpProxy);
			if (!isEmpty(port.ipCarrier))  edIpCmd.set_carrier(port.ipCarrier);
			return isSendOK(edIpCmd, "editing the IP address of " + port.aid);
		}
		ENT_IP entIpCmd = new ENT_IP();
		entIpCmd.sendData[1] = port.aid;
		entIpCmd.set_ipaddr(port.ipAddress);
		if (!isEmpty(port.netMask))    entIpCmd.set_netmask(port.netMask);
		if (!isEmpty(port.hostOnly))   entIpCmd.set_hostonly(port.hostOnly);
		if (!isEmpty(port.nonRouting)) entIpCmd.set_nonrouting(port.nonRouting);
		if (!isEmpty(port.arpProxy))   entIpCmd.set_proxyarp(port.arpProxy);
		if (!isEmpty(port.ipCarrier))  entIpCmd.set_carrier(port.ipCarrier);
		return isSendOK(entIpCmd, "creating the IP address of " + port.aid);
	}

	/**
	 * Brings the port's OSPF circuit to the wanted state: enters it, deletes it, or deletes and
	 * enters it again when a given value differs from the NE's.
	 */
	private boolean isOspfCircuitSetOK(PortData port, boolean isWanted) {
		RTRV_OSPF_CIRCUIT rtrvCmd = rtrvOspfCircuits();
		if (rtrvCmd == null) return false;
		int line = ospfLineOf(rtrvCmd, port.aid);
		if (line >= 0) {
			// PASSIVE is typed only in the ILAN dialogs, OPAQUE also in Shelf IP: other ports keep the NE's.
			if (!port.aid.startsWith("ILAN-")) port.passive = s(rtrvCmd.get_passive(line));
			if (!port.aid.startsWith("ILAN-") && !port.aid.startsWith(SHELF_HYPHEN)) port.opaque = s(rtrvCmd.get_opaque(line));
			// Values left empty never count as changed, so only a given value that differs from
			// the NE's rebuilds the circuit.
			if (isWanted && !isOspfCircuitChanged(rtrvCmd, line, port)) {
				return true;
			}
			// There is no edit: a change deletes the circuit and enters it again, and a failed
			// entry leaves the port without an OSPF circuit.
			DLT_OSPF_CIRCUIT dltCmd = new DLT_OSPF_CIRCUIT();
			dltCmd.sendData[1] = port.aid;
			if (!isSendOK(dltCmd, "deleting the OSPF circuit of " + port.aid)) return false;
		}
		if (!isWanted) {
			return true;
		}
		ENT_OSPF_CIRCUIT entCmd = new ENT_OSPF_CIRCUIT();
		entCmd.sendData[1] = port.aid;
		if (!isEmpty(port.netArea))     entCmd.set_netarea(port.netArea);
		if (!isEmpty(port.cost))        entCmd.set_cost(port.cost);
		if (!isEmpty(port.deadInvl))    entCmd.set_deadinvl(port.deadInvl);
		if (!isEmpty(port.helloInvl))   entCmd.set_helloinvl(port.helloInvl);
		if (!isEmpty(port.retrInvl))    entCmd.set_retransinvl(port.retrInvl);
		if (!isEmpty(port.transDelay))  entCmd.set_transdelay(port.transDelay);
		if (!isEmpty(port.priority))    entCmd.set_priority(port.priority);
		if (!isEmpty(port.areaDefCost)) entCmd.set_areadefcost(port.areaDefCost);
		if (!isEmpty(port.area))        entCmd.set_area(port.area);
		if (!isEmpty(port.authType))    entCmd.set_authtype(port.authType);
		if (!isEmpty(port.password))    entCmd.set_password(port.password);
		if (!isEmpty(port.opaque))      entCmd.set_opaque(port.opaque);
		if (!isEmpty(port.passive))     entCmd.set_passive(port.passive);
		if (!isEmpty(port.ospfCarrier)) entCmd.set_carrier(port.ospfCarrier);
		return isSendOK(entCmd, "creating the OSPF circuit of " + port.aid);
	}

	private boolean isOspfCircuitChanged(RTRV_OSPF_CIRCUIT rtrvCmd, int line, PortData port) {
		return isChanged(port.netArea, rtrvCmd.get_netarea(line))
			|| isChanged(port.cost, rtrvCmd.get_cost(line))
			|| isChanged(port.deadInvl, rtrvCmd.get_deadinvl(line))
			|| isChanged(port.helloInvl, rtrvCmd.get_helloinvl(line))
			|| isChanged(port.retrInvl, rtrvCmd.get_retransinvl(line))
			|| isChanged(port.transDelay, rtrvCmd.get_transdelay(line))
			|| isChanged(port.priority, rtrvCmd.get_priority(line))
			|| isChanged(port.areaDefCost, rtrvCmd.get_areadefcost(line))
			|| isChanged(port.area, rtrvCmd.get_area(line))
			|| isChanged(port.authType, rtrvCmd.get_authtype(line))
			|| isChanged(port.password, rtrvCmd.get_password(line))
			|| isChanged(port.opaque, rtrvCmd.get_opaque(line))
			|| isChanged(port.passive, rtrvCmd.get_passive(line));
	}

	/** As isOspfCircuitSetOK, for the IISIS circuit; only the circuit metric is compared. */
	private boolean isIisisCircuitSetOK(PortData port, boolean isWanted) {
		RTRV_IISIS_CIRCUIT rtrvCmd = rtrvIisisCircuits();
		if (rtrvCmd == null) return false;
		int line = iisisLineOf(rtrvCmd, port.aid);
		if (line >= 0) {
			// No dialog that comes here types L2ONLY, THREEWAYHS or NPSOVERRIDE: the ports keep the NE's.
			port.level2 = s(rtrvCmd.get_l2only(line));
			port.threeWayHs = s(rtrvCmd.get_threewayhs(line));
			port.npsOverride = s(rtrvCmd.get_npsoverride(line));
			// Only the metric decides a rebuild; the other IISIS fields were just taken from the
			// NE and so always match.
			if (isWanted && !isChanged(port.metric, rtrvCmd.get_cktdefmetric(line))) {
				return true;
			}
			DLT_IISIS_CIRCUIT dltCmd = new DLT_IISIS_CIRCUIT();
			dltCmd.sendData[1] = port.aid;
			if (!isSendOK(dltCmd, "deleting the IISIS circuit of " + port.aid)) return false;
		}
		if (!isWanted) {
			return true;
		}
		ENT_IISIS_CIRCUIT entCmd = new ENT_IISIS_CIRCUIT();
		entCmd.sendData[1] = port.aid;
		if (!isEmpty(port.metric))       entCmd.set_cktdefmetric(port.metric);
		if (!isEmpty(port.level2))       entCmd.set_l2only(port.level2);
		if (!isEmpty(port.threeWayHs))   entCmd.set_threewayhs(port.threeWayHs);
		if (!isEmpty(port.npsOverride))  entCmd.set_npsoverride(port.npsOverride);
		if (!isEmpty(port.iisisCarrier)) entCmd.set_carrier(port.iisisCarrier);
		return isSendOK(entCmd, "creating the IISIS circuit of " + port.aid);
	}

	/**
	 * The static route to staticRouteDestination/defaultGatewayNetmask over the port's gateway,
	 * replacing one with another next hop, and its OSPF redistribution when asked for.
	 */
	private boolean isDefaultGatewaySetOK(PortData port) {
		RTRV_IPSTATICRT rtrvStaticCmd = new RTRV_IPSTATICRT();
		rtrvStaticCmd.sendData[1] = SHELF_HYPHEN + getShelfNum();
		int routeLines = retrieve(rtrvStaticCmd, "retrieving the static routes");
		if (routeLines < 0) return false;
		boolean isRoutePresent = false;
		for (int idx = 0; idx < routeLines; idx++) {
			// staticRouteDestination and defaultGatewayNetmask must be set whenever defaultGateway
			// is; they are compared against every route of the shelf.
			if (port.staticRouteDestination.equals(s(rtrvStaticCmd.get_ipaddr(idx)))
					&& port.defaultGatewayNetmask.equals(s(rtrvStaticCmd.get_netmask(idx)))) {
				String nextHop = s(rtrvStaticCmd.get_nexthop(idx));
				// The route with the same destination and mask is kept when its next hop matches;
				// any such route with another next hop is deleted.
				if (nextHop.equals(port.defaultGateway)) {
					isRoutePresent = true;
				}
				else if (!isStaticRouteDeleteOK(port.staticRouteDestination, port.defaultGatewayNetmask, nextHop)) {
					return false;
				}
			}
		}
		if (!isRoutePresent) {
			ENT_IPSTATICRT entStaticCmd = new ENT_IPSTATICRT();
			entStaticCmd.sendData[1] = SHELF_HYPHEN + getShelfNum();
			entStaticCmd.set_ipaddr(port.staticRouteDestination);
			entStaticCmd.set_netmask(port.defaultGatewayNetmask);
			entStaticCmd.set_nexthop(port.defaultGateway);
			entStaticCmd.set_circuit(port.aid);
			if (!isEmpty(port.defaultGatewayCost)) entStaticCmd.set_cost(port.defaultGatewayCost);
			if (!isSendOK(entStaticCmd, "creating the default gateway of " + port.aid)) return false;
		}

		// Redistribution is added only for exactly "YES"; any other value leaves the NE's entries
		// alone.
		if (!"YES".equals(port.redistributeGateway)) {
			return true;
		}
		RTRV_OSPF_RDENTRY rtrvRdCmd = new RTRV_OSPF_RDENTRY();
		rtrvRdCmd.sendData[1] = SHELF_HYPHEN + getShelfNum();
		int rdLines = retrieve(rtrvRdCmd, "retrieving the OSPF redistribution");
		if (rdLines < 0) return false;
		for (int idx = 0; idx < rdLines; idx++) {
			// An entry with the same destination and mask is kept as it is; its metric is not
			// compared.
			if (port.staticRouteDestination.equals(s(rtrvRdCmd.get_ipaddr(idx)))
					&& port.defaultGatewayNetmask.equals(s(rtrvRdCmd.get_netmask(idx)))) {
				return true;
			}
		}
		ENT_OSPF_RDENTRY entRdCmd = new ENT_OSPF_RDENTRY();
		entRdCmd.sendData[1] = SHELF_HYPHEN + getShelfNum();
		entRdCmd.set_ipaddr(port.staticRouteDestination);
		entRdCmd.set_netmask(port.defaultGatewayNetmask);
		if (!isEmpty(port.redistributeCost)) entRdCmd.set_metric(port.redistributeCost);
		return isSendOK(entRdCmd, "redistributing the default gateway into OSPF");
	}

	private boolean isStaticRouteDeleteOK(String ipAddress, String netMask, String nextHop) {
		DLT_IPSTATICRT dltStaticCmd = new DLT_IPSTATICRT();
		dltStaticCmd.sendData[1] = SHELF_HYPHEN + getShelfNum();
		dltStaticCmd.set_ipaddr(ipAddress);
		dltStaticCmd.set_netmask(netMask);
		dltStaticCmd.set_nexthop(nextHop);
		return isSendOK(dltStaticCmd, "deleting the static route to " + ipAddress);
	}

	/** All OSPF circuits of the shelf; null on timeout. */
	private RTRV_OSPF_CIRCUIT rtrvOspfCircuits() {
		RTRV_OSPF_CIRCUIT rtrvCmd = new RTRV_OSPF_CIRCUIT();
		rtrvCmd.sendData[1] = SHELF_HYPHEN + getShelfNum() + "-ALL";
		// A DENY gives 0 lines and still returns the command, so it reads as no circuits rather
		// than a failure.
		return (retrieve(rtrvCmd, "retrieving the OSPF circuits") < 0) ? null : rtrvCmd;
	}

	/** All IISIS circuits of the shelf; null on timeout. */
	private RTRV_IISIS_CIRCUIT rtrvIisisCircuits() {
		RTRV_IISIS_CIRCUIT rtrvCmd = new RTRV_IISIS_CIRCUIT();
		rtrvCmd.sendData[1] = SHELF_HYPHEN + getShelfNum() + "-ALL";
		return (retrieve(rtrvCmd, "retrieving the IISIS circuits") < 0) ? null : rtrvCmd;
	}

	/** Line of the port's OSPF circuit, whose AID is the port AID; -1 when none. */
	private int ospfLineOf(RTRV_OSPF_CIRCUIT rtrvCmd, String aid) {
		// A denied or empty reply has 0 lines, so the result is -1.
		for (int idx = 0; idx < linesOf(rtrvCmd); idx++) {
			if (aid.equals(s(rtrvCmd.getDataAt(idx, 0)))) {
				return idx;
			}
		}
		return -1;
	}

	/** Line of the port's IISIS circuit, whose AID is the port AID; -1 when none. */
	private int iisisLineOf(RTRV_IISIS_CIRCUIT rtrvCmd, String aid) {
		for (int idx = 0; idx < linesOf(rtrvCmd); idx++) {
			if (aid.equals(s(rtrvCmd.getDataAt(idx, 0)))) {
				return idx;
			}
		}
		return -1;
	}

	/** Lines RTRV-LAN gives for the port: 0 when the LAN entity is absent, -1 on timeout. */
	private int lanLinesOf(String aid) {
		RTRV_LAN rtrvLanCmd = new RTRV_LAN();
		rtrvLanCmd.sendData[1] = aid;
		return retrieve(rtrvLanCmd, "retrieving port " + aid);
	}

	/* ----------------------------------------------------------------------------------
	 *  IPv6 port provisioning.
	 * ----------------------------------------------------------------------------------
	 */

	/**
	 * Provisions an IPv6 port: LAN entity (when isToProvisionLan), the IP address entry named by
	 * instanceid on the circuit aid (ED when it exists, ENT otherwise), and the OSPFv3 circuit
	 * named by ospfv3id for routing protocol "OSPFV3" (deleted for "NONE", only edited when the
	 * protocol is null). Returns the port, or null after the first failure.
	 */
	public IPv6PortData setIPV6PortData(IPv6PortData port) {
		String aid = port.aid;
		int lanLines = 0;
		if (port.isToProvisionLan) {
			lanLines = lanLinesOf(aid);
			if (lanLines < 0) return null;
			if (port.isPortEnabled && lanLines == 0) {
				ENT_LAN entLanCmd = new ENT_LAN();
				entLanCmd.sendData[1] = aid;
				if (!isSendOK(entLanCmd, "enabling port " + aid)) return null;
			}
		}

		// The address entry is touched only when both instanceid and ipAddress are given.
		if (!isEmpty(port.instanceid) && !isEmpty(port.ipAddress)) {
			RTRV_IPADDRESS rtrvAddrCmd = new RTRV_IPADDRESS();
			rtrvAddrCmd.sendData[1] = port.instanceid;
			int addrLines = retrieve(rtrvAddrCmd, "retrieving " + port.instanceid);
			if (addrLines < 0) return null;
			if (addrLines > 0) {
				ED_IPADDRESS edAddrCmd = new ED_IPADDRESS();
				edAddrCmd.sendData[1] = port.instanceid;
				edAddrCmd.set_ipaddr(port.ipAddress);
				if (!isEmpty(port.prefix)) edAddrCmd.set_prefix(port.prefix);
				if (!isSendOK(edAddrCmd, "editing " + port.instanceid)) return null;
			}
			else {
				ENT_IPADDRESS entAddrCmd = new ENT_IPADDRESS();
				entAddrCmd.sendData[1] = port.instanceid;
				entAddrCmd.set_ipaddr(port.ipAddress);
				if (!isEmpty(port.prefix))    entAddrCmd.set_prefix(port.prefix);
				// The circuit is set only on entry; an existing address entry keeps its circuit.
				entAddrCmd.set_circuit(aid);
				if (!isEmpty(port.ipCarrier)) entAddrCmd.set_carrier(port.ipCarrier);
				if (!isSendOK(entAddrCmd, "creating " + port.instanceid + " on " + aid)) return null;
			}
		}

		if (!isEmpty(port.ospfv3id) && !isOspfv3CircuitSetOK(port)) return null;

		if (port.isToProvisionLan && !port.isPortEnabled && lanLines > 0) {
			DLT_LAN dltLanCmd = new DLT_LAN();
			dltLanCmd.sendData[1] = aid;
			if (!isSendOK(dltLanCmd, "disabling port " + aid)) return null;
		}
		return port;
	}

	/**
	 * Removes the OSPFv3 circuit and the IP address entry of an IPv6 port, then its LAN entity
	 * when the port is to be disabled. Only what exists on the NE is deleted.
	 */
	public boolean isDeleteIPv6PortIpOK(IPv6PortData port) {
		if (!isEmpty(port.ospfv3id)) {
			int circuitLines = ospfv3LinesOf(port.ospfv3id);
			if (circuitLines < 0) return false;
			if (circuitLines > 0) {
				DLT_OSPFV3_CIRCUIT dltCircuitCmd = new DLT_OSPFV3_CIRCUIT();
				dltCircuitCmd.sendData[1] = port.ospfv3id;
				if (!isSendOK(dltCircuitCmd, "deleting " + port.ospfv3id)) return false;
			}
		}
		if (!isEmpty(port.instanceid)) {
			RTRV_IPADDRESS rtrvAddrCmd = new RTRV_IPADDRESS();
			rtrvAddrCmd.sendData[1] = port.instanceid;
			int addrLines = retrieve(rtrvAddrCmd, "retrieving " + port.instanceid);
			if (addrLines < 0) return false;
			if (addrLines > 0) {
				DLT_IPADDRESS dltAddrCmd = new DLT_IPADDRESS();
				dltAddrCmd.sendData[1] = port.instanceid;
				if (!isSendOK(dltAddrCmd, "deleting " + port.instanceid)) return false;
			}
		}
		if (port.isToProvisionLan && !port.isPortEnabled) {
			int lanLines = lanLinesOf(port.aid);
			if (lanLines < 0) return false;
			if (lanLines > 0) {
				DLT_LAN dltLanCmd = new DLT_LAN();
				dltLanCmd.sendData[1] = port.aid;
				if (!isSendOK(dltLanCmd, "disabling port " + port.aid)) return false;
			}
		}
		return true;
	}

	private boolean isOspfv3CircuitSetOK(IPv6PortData port) {
		int circuitLines = ospfv3LinesOf(port.ospfv3id);
		if (circuitLines < 0) return false;
		// "NONE" deletes an existing circuit and is a no-op when there is none.
		if ("NONE".equals(port.routingProtocol)) {
			if (circuitLines == 0) return true;
			DLT_OSPFV3_CIRCUIT dltCmd = new DLT_OSPFV3_CIRCUIT();
			dltCmd.sendData[1] = port.ospfv3id;
			return isSendOK(dltCmd, "deleting " + port.ospfv3id);
		}
		// An existing circuit is edited for "OSPFV3" and for a null protocol alike.
		if (circuitLines > 0) {
			ED_OSPFV3_CIRCUIT edCmd = new ED_OSPFV3_CIRCUIT();
			edCmd.sendData[1] = port.ospfv3id;
			if (!isEmpty(port.netArea))    edCmd.set_netarea(port.netArea);
			if (!isEmpty(port.cost))       edCmd.set_cost(port.cost);
			if (!isEmpty(port.deadInvl))   edCmd.set_deadinvl(port.deadInvl);
			if (!isEmpty(port.helloInvl))  edCmd.set_helloinvl(port.helloInvl);
			if (!isEmpty(port.retrInvl))   edCmd.set_retransinvl(port.retrInvl);
			if (!isEmpty(port.transDelay)) edCmd.set_transdelay(port.transDelay);
			if (!isEmpty(port.priority))   edCmd.set_priority(port.priority);
			// The shelf's dialog has no PASSIVE: the NE keeps its own.
			if (!isEmpty(port.passive) && !port.aid.startsWith(SHELF_HYPHEN)) edCmd.set_passive(port.passive);
			return isSendOK(edCmd, "editing " + port.ospfv3id);
		}
		// Without a circuit, only "OSPFV3" enters one; null and other values do nothing.
		if (!"OSPFV3".equals(port.routingProtocol)) {
			return true;
		}
		ENT_OSPFV3_CIRCUIT entCmd = new ENT_OSPFV3_CIRCUIT();
		entCmd.sendData[1] = port.ospfv3id;
		if (!isEmpty(port.netArea))     entCmd.set_netarea(port.netArea);
		if (!isEmpty(port.cost))        entCmd.set_cost(port.cost);
		if (!isEmpty(port.deadInvl))    entCmd.set_deadinvl(port.deadInvl);
		if (!isEmpty(port.helloInvl))   entCmd.set_helloinvl(port.helloInvl);
		if (!isEmpty(port.retrInvl))    entCmd.set_retransinvl(port.retrInvl);
		if (!isEmpty(port.transDelay))  entCmd.set_transdelay(port.transDelay);
		if (!isEmpty(port.priority))    entCmd.set_priority(port.priority);
		if (!isEmpty(port.passive))     entCmd.set_passive(port.passive);
		if (!isEmpty(port.area))        entCmd.set_primaryArea(port.area);
		if (!isEmpty(port.ospfCarrier)) entCmd.set_carrier(port.ospfCarrier);
		// The OSPFv3 circuit is bound to the port AID, while its own AID is ospfv3id.
		entCmd.set_circuit(port.aid);
		return isSendOK(entCmd, "creating " + port.ospfv3id + " on " + port.aid);
	}

	private int ospfv3LinesOf(String ospfv3Aid) {
		RTRV_OSPFV3_CIRCUIT rtrvCmd = new RTRV_OSPFV3_CIRCUIT();
		rtrvCmd.sendData[1] = ospfv3Aid;
		return retrieve(rtrvCmd, "retrieving " + ospfv3Aid);
	}

	/* ----------------------------------------------------------------------------------
	 *  TL1 helpers.
	 * ----------------------------------------------------------------------------------
	 */

	/**
	 * Sends a retrieve: its payload line count, 0 when the NE denies it (nothing to report),
	 * -1 on timeout, which is reported.
	 */
	private int retrieve(TL1_Message_Def rtrvCmd, String description) {
		if (tl1Session.sendTL1Command(rtrvCmd) == null) {
			reportTimeout(description);
			return -1;
		}
		return linesOf(rtrvCmd);
	}

	/** Payload lines of a completed command; a DENY's lines hold its error code, so 0. */
	private static int linesOf(TL1_Message_Def cmd) {
		// Any status other than COMPLD, e.g. DENY, gives 0 lines.
		return TL1_Message_Def.TL1_COMPLETED.equals(cmd.getLastStatus()) ? cmd.getPayloadLineCount() : 0;
	}

	/** Sends a change; a timeout or a reply other than COMPLD is reported and gives false. */
	private boolean isSendOK(TL1_Message_Def cmd, String description) {
		if (tl1Session.sendTL1Command(cmd) == null) {
			reportTimeout(description);
			return false;
		}
		if (!TL1_Message_Def.TL1_COMPLETED.equals(cmd.getLastStatus())) {
			String statusStr = "Failed " + description;
			// The first text goes to the info area with the NE's comment; the second is the short
			// status.
			slatContainer.stepFailure(statusStr + " - " + cmd.getLastComment(), statusStr);
			return false;
		}
		return true;
	}

	private void reportTimeout(String description) {
		String errorStr = "Timed out while " + description + ".";
		slatContainer.stepFailure(errorStr, errorStr);
	}

	/** A value given (not null or empty) that differs from the NE's value. */
	private static boolean isChanged(String value, Object neValue) {
		// A null or empty value never counts as changed; a missing NE value compares as "".
		return !isEmpty(value) && !value.equals(s(neValue));
	}

	private static boolean isEmpty(String value) {
		return value == null || value.length() == 0;
	}

	private static boolean isNoIp(String ipAddress) {
		return isEmpty(ipAddress) || ipAddress.equals(NO_IP);
	}

	private static String s(Object value) {
		return (value == null) ? "" : value.toString();
	}
}
