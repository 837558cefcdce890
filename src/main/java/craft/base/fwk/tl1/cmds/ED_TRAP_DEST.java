/*
 * Defines the ED-TRAP-DEST TL1 command, which edits an SNMP trap destination addressed by an AID.
 * The static input definition pairs a staging block built from AidDefinitions.get_SNMPDest_Aid()
 * with two parameter blocks. The first block holds the IP address string, and the second holds the
 * UDP port, version, UID, UAP and trap configuration, while the response declares no blocks.
 * Instances keep outgoing values in the inherited sendData array in slots 2 through 7, named by
 * the constants at the bottom. Static helpers subtract the input offset to find each slot's Param,
 * then use it for names, HMI/TL1 conversion and validation. setSendHmiAttrValue converts before
 * storing, while the set_ methods store raw text.
 */
package craft.base.fwk.tl1.cmds;

import craft.base.fwk.tl1.Aid;
import craft.base.fwk.tl1.AidDef;
import craft.base.fwk.tl1.AidGroup;
import craft.base.fwk.tl1.BooleanParam;
import craft.base.fwk.tl1.CommandInput;
import craft.base.fwk.tl1.CommandResponse;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.GenericPayloadLine;
import craft.base.fwk.tl1.IntParam;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.StringParam;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

public class ED_TRAP_DEST extends TL1_Message_Def {

	/**
	 * Shared by all instances and by the static helpers; assigned once in the static block below.
	 */
	public static CommandInput cmdInput = null;
	public static CommandResponse cmdResp = null;
	public static TL1_Message_Def emptyInstance;

	static {
		// Unlike ED_TOD_MODE, which passes null here, this command supplies an AID definition
		// whose single group wraps the SNMPDest AID.
		cmdInput = new CommandInput(new StagingBlock(new AidDef[] { 
			new AidDef("SNMPDest", new AidGroup[] { 
				new AidGroup(true, "SNMPDest", "SNMP TRAP Destination", new Aid[] { AidDefinitions.get_SNMPDest_Aid() }) 
			}) 
		}), 
			new ParamBlock[]{ 
				new ParamBlock(new Param[] {
					new StringParam("STRING", "IP Address", "ipaddr", "null", true, false, false, false, false, 0, null, "0", "48", ".*+"),
				}),
				new ParamBlock(new Param[] { 
					new IntParam("INT", "UDP Port", "udpport", "UDPPORT", false, false, false, false, false, 1, null, "1", "65535"),
					new EnumParam("ENUM", "Version", "version", "VERSION", false, false, false, false, false, 2, null, 
						new TL1enum(new TL1enumItem[] { new TL1enumItem("V1", "V1"), new TL1enumItem("V2C", "V2C"), new TL1enumItem("V3", "V3") })),
					new StringParam("STRING", "UID", "uid", "UID", false, false, false, false, false, 3, null, "-2147483648", "2147483647", ".*+"),
					new EnumParam("ENUM", "UAP", "uap", "UAP", false, false, false, false, false, 4, null, new TL1enum(new TL1enumItem[] { new TL1enumItem("PUBLIC", "PUBLIC"), new TL1enumItem("SYSADMIN", "SYSADMIN"), new TL1enumItem("OBSERVER", "OBSERVER"), new TL1enumItem("CUSTOMER1", "CUSTOMER1"), new TL1enumItem("CUSTOMER2", "CUSTOMER2"), new TL1enumItem("OPERATOR", "OPERATOR") })), 
					new EnumParam("ENUM", "TrapConfig", "trapConfig", "TRAPCONFIG", false, false, false, false, false, 5, null, new TL1enum(new TL1enumItem[]{
						new TL1enumItem("DISABLE", "DISABLE"),
						new TL1enumItem("TL1_TRAPS_ONLY", "TL1_TRAPS_ONLY"),
						new TL1enumItem("SAOS_TRAPS_ONLY", "SAOS_TRAPS_ONLY"),
						new TL1enumItem("ENABLE_ALL", "ENABLE_ALL"),
					}))}) 
			}, 6);
		// Matches resp_parm_count of 0, which getColumnCount returns.
		cmdResp = new CommandResponse(new ParamBlock[]{ }, 0);
		// Created after both definitions; getEmptyMessage hands out this single shared instance.
		emptyInstance = new ED_TRAP_DEST(); 
	}

	public TL1_Message_Def getEmptyMessage() { return ED_TRAP_DEST.emptyInstance; }

	@Override
	public int getRequiredSecurityLevel() { return 3; }

	@Override
	public String getCommandName() {
		return "ED-TRAP-DEST";
	}

	@Override
	public ParamBlock[] getResponseBlocks() {
		return cmdResp.getBlocks();
	}

	@Override
	public ParamBlock[] getInputBlocks() {
		return cmdInput.getBlocks();
	}

	@Override
	public String[] getParmNames() {
		return cmdInput.getParmNames();
	}

	@Override
	public CommandResponse getCommandResponse() {
		return cmdResp;
	}

	@Override
	public CommandInput getCommandInput() {
		return cmdInput;
	}

	private static Param tl1SendIndexToParam(int parmTL1SendIndex) {
		// Send index minus the input offset gives the position in cmdInput.parms. There is no
		// range check, so an index past the six declared parameters throws
		// ArrayIndexOutOfBoundsException. The direct accessors below pair send slot 2 with
		// parms[0] and slot 7 with parms[5].
		Param p = cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
		return p;
	}

	private static Param tl1RespIndexToParam(int parmTL1RespIndex) {
		Param p = cmdResp.parms[parmTL1RespIndex];
		return p;
	}

	public static String getRespHmiName(int parmTL1RespIndex) {
		return tl1RespIndexToParam(parmTL1RespIndex).readableName;
	}

	public static String getInputHmiName(int parmTL1SendIndex) {
		return tl1SendIndexToParam(parmTL1SendIndex).readableName;
	}

	public static String getRespAttrName(int parmTL1RespIndex) {
		return tl1RespIndexToParam(parmTL1RespIndex).name;
	}

	public static String getInputAttrName(int parmTL1SendIndex) {
		return tl1SendIndexToParam(parmTL1SendIndex).name;
	}

	public static int getInAttrIndex(String attributeName) {
		// Inverse of tl1SendIndexToParam: adds the same offset so the result works as a send
		// index.
		return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
	}

	public static int getRespAttrIndex(String attributeName) {
		return cmdResp.getIndexFor(attributeName);
	}

	/* Value conversion functions */

	public static boolean isEnumeratedAttr(int parmTL1RespIndex) {
		// EnumParam and BooleanParam are treated alike because both expose a TL1enum; every other
		// Param type is passed through unchanged by the converters.
		return tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam || tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam;
 	}

	/**
	 * Gives null for non-enum Param types, so callers must either check isEnumeratedAttr first or
	 * test the result for null.
	 */
	private static TL1enum getTL1enum(Param parm) {
		TL1enum e = null;
		if(parm instanceof EnumParam) {
			e = ((EnumParam)parm).enumerate;
		}else if(parm instanceof BooleanParam) {
			e = ((BooleanParam)parm).enumerate;
		}
		return e;
	}

	public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex) {
		String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
		// Skipping the lookup when the value is null keeps missing response values as null.
		if(hmiVal != null && ED_TRAP_DEST.isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}

	public static String[] getAllHmiValues(int parmTL1RespIndex) {
		if(isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			return e.getAllHmiValues();
		}else {
			// Non-enumerated response parameters have no value list, so this throws with the index
			// as the message.
			throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
		}
	}

	public static String[] getAllInHmiValues(int parmTL1SendIndex) {
		// Checks the input Param's own TL1enum rather than isEnumeratedAttr, which looks at
		// response parameters. VERSION_send_index returns the V1/V2C/V3 labels,
		// TRAPCONFIG_send_index returns its four labels, and UDPPORT_send_index throws
		// IllegalArgumentException with message "3".
		TL1enum e = getTL1enum(ED_TRAP_DEST.tl1SendIndexToParam(parmTL1SendIndex));
		if(e != null) {
			return e.getAllHmiValues();
		}else {
			throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
		}
	}

	public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value) {
		String hmiVal = tl1Value;
		if(isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}

	public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue) {
		String tl1Val = hmiValue;
		if(isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			tl1Val = e.getTL1Value(tl1Val);
		}
		return tl1Val;
	}

	public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue) {
		String tl1Value = hmiValue;
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		// Only version, UAP and trap configuration have a TL1enum, and each of their items uses
		// identical text on both sides. A UDP port of "162" or an IP address string is returned
		// unchanged.
		TL1enum e = getTL1enum(p);
		if(e != null) {
			tl1Value = e.getTL1Value(hmiValue);
		}
		return tl1Value;
	}

	/* validation for TL1 String input values */
	public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		p.validateTL1Val(parmTL1SendIndex, attrValue);
	}

	public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		// Converts to TL1 form first, so the Param validates the text that would actually be sent.
		p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue)); 
	}

	public String isValidTL1Val(int parmTL1SendIndex, String attrValue) {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		return p.isValidTL1Val(attrValue);
	}

	public String isValidHmiVal(int parmTL1SendIndex, String attrValue) {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}

	public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue) {
		// Converts through sendHmiValToTL1 before handing the value to the inherited
		// setSendTL1AttrValue.
		setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
	}

	public PayloadLineInterface createPayloadLineContainer() {
			return new GenericPayloadLine(this);
	}

	/* Setters and validators for TL1 Input Attribute Values */

	public void set_ipaddr(Object value) { sendData[2] = (value == null ? null : value.toString()); }
	/**
	 * set_ipaddr writes sendData[2] with no conversion or validation. validateInput_ipaddr returns
	 * null for a null value without consulting parms[0]; otherwise parms[0] decides.
	 */
	public static String validateInput_ipaddr(Object value) {
		return (value == null ? null : cmdInput.parms[0].isValidTL1Val(value.toString()));
	}

	public void set_udpport(Object value) { sendData[3] = (value == null ? null : value.toString()); }
	/**
	 * Same pairing one slot further on: sendData[3] with parms[1], the UDP port IntParam.
	 */
	public static String validateInput_udpport(Object value) {
		return (value == null ? null : cmdInput.parms[1].isValidTL1Val(value.toString()));
	}

	public void set_version(Object value) { sendData[4] = (value == null ? null : value.toString()); }
	/**
	 * sendData[4] pairs with parms[2], the version enum. The raw string is checked as TL1 text,
	 * with no HMI mapping.
	 */
	public static String validateInput_version(Object value) {
		return (value == null ? null : cmdInput.parms[2].isValidTL1Val(value.toString()));
	}

	public void set_uid(Object value) { sendData[5] = (value == null ? null : value.toString()); }
	/**
	 * sendData[5] pairs with parms[3], the UID StringParam.
	 */
	public static String validateInput_uid(Object value) {
		return (value == null ? null : cmdInput.parms[3].isValidTL1Val(value.toString()));
	}

	public void set_uap(Object value) { sendData[6] = (value == null ? null : value.toString()); }
	/**
	 * sendData[6] pairs with parms[4], the UAP enum with six items.
	 */
	public static String validateInput_uap(Object value) {
		return (value == null ? null : cmdInput.parms[4].isValidTL1Val(value.toString()));
	}

	public void set_trapConfig(Object value) { sendData[7] = (value == null ? null : value.toString()); }
	/**
	 * sendData[7] pairs with parms[5], the last input parameter, so this is the highest slot any
	 * setter writes.
	 */
	public static String validateInput_trapConfig(Object value) {
		return (value == null ? null : cmdInput.parms[5].isValidTL1Val(value.toString()));
	}

	public ED_TRAP_DEST(String[] sendParms) {
		super(sendParms, 0, 100);
	}

	public ED_TRAP_DEST() {
		// Length 8 equals send_parm_count, the minimum that lets set_trapConfig write slot 7.
		super(new String[8], 0, 100);
	}

		/**
		 * Slot 1 is named for the SNMPDest AID, and slots 2 to 7 match the sendData indices used
		 * by the set_ methods above.
		 */
		public static final int SNMPDest_send_index = 1;
		public static final int ipaddr_send_index = 2;
		public static final int UDPPORT_send_index = 3;
		public static final int VERSION_send_index = 4;
		public static final int UID_send_index = 5;
		public static final int UAP_send_index = 6;
		public static final int TRAPCONFIG_send_index = 7;
		public static final int send_parm_count = 8;
		public static final int resp_parm_count = 0;

	@Override
	public int getColumnCount() {
		// Always 0, because the response definition has no parameters.
		return ED_TRAP_DEST.resp_parm_count;
	}
}
