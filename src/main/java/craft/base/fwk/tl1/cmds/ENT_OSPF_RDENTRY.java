/*
 * Describes the ENT-OSPF-RDENTRY TL1 command: a SHELF access identifier followed by five send
 * parameters (two IP addresses, an integer and two enums), with an empty response. The static
 * block builds cmdInput and cmdResp once, and every instance and static helper shares them.
 * Instances hold outgoing values in the inherited sendData array. The typed set_ methods fill it
 * directly, while setSendHmiAttrValue first turns a display label into its TL1 value. Every
 * send-side lookup goes through tl1SendIndexToParam, which strips the input's parameter offset to
 * reach the matching Param and, for enums, its TL1enum.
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
import craft.base.fwk.tl1.IpaddrParam;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

public class ENT_OSPF_RDENTRY extends TL1_Message_Def {

	/**
	 * Shared layout for all instances; assigned in the static block and read by every lookup
	 * below.
	 */
	public static CommandInput cmdInput = null;
	public static CommandResponse cmdResp = null;
	public static TL1_Message_Def emptyInstance = null;

	static {
		// The first ParamBlock slot is a null padding block, so the real parameters live in the
		// second block; the trailing 5 equals the count of Params listed.
		cmdInput = new CommandInput(new StagingBlock(new AidDef[] { new AidDef("SHELF",
				new AidGroup[] { new AidGroup(true, "SHELF", "SHELF", new Aid[] { AidDefinitions.get_SHELF_Aid() }) }) }),
				new ParamBlock[] { null, // MARK: parm offset padding block
						new ParamBlock(new Param[] {
				new IpaddrParam("IPADDR", "IP Address", "ipaddr", "IPADDR", false, true, false, false, false, 0, null),
				new IpaddrParam("IPADDR", "Subnet Mask", "netmask", "NETMASK", false, true, false, false, false, 1,
						null),
				new IntParam("INT", "Metric", "metric", "METRIC", false, true, false, false, false, 2, null, "1",
						"65535"),
				new EnumParam("ENUM", "Metric Type", "metrictype", "METRICTYPE", false, true, false, false, false, 3,
						null, new TL1enum(new TL1enumItem[] { new TL1enumItem("INTERNAL", "Internal"),
								new TL1enumItem("EXTERNAL", "External") })),
				new EnumParam("ENUM", "Leak List ID", "leaklistid", "LEAKLISTID", false, true, false, false, false, 4,
						null, new TL1enum(new TL1enumItem[] { new TL1enumItem("ISISRDLIST", "IISIS Redistribution List"),
								new TL1enumItem("STATICRDLIST", "Static Redistribution List") })) }) },
				5);
		// No response parameters are defined, which agrees with resp_parm_count of 0 and
		// getColumnCount returning 0.
		cmdResp = new CommandResponse(new ParamBlock[] {}, 0);
		// Built after cmdInput and cmdResp are assigned, so this shared blank message sees both
		// set; getEmptyMessage returns this same object on every call.
		emptyInstance = new ENT_OSPF_RDENTRY();
	}

	@Override
	public TL1_Message_Def getEmptyMessage() {
		return emptyInstance;
	}

	@Override
	public int getRequiredSecurityLevel() {
		return 3;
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

	@Override
	public String getCommandName() {
		return "ENT-OSPF-RDENTRY";
	}
	// /////////////////////////////////////////////
	// access metatography section
	// /////////////////////////////////////////////

	private static Param tl1SendIndexToParam(int parmTL1SendIndex) {
		// Maps a send slot to a position in cmdInput.parms by removing the offset. The setters and
		// validateInput_ methods pair slot 2 with parms[0] up to slot 6 with parms[4]. A slot
		// below the offset gives a negative index, and Java throws ArrayIndexOutOfBoundsException
		// for it.
		return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
	}

	private static Param tl1RespIndexToParam(int parmTL1RespIndex) {
		// Response indexes carry no offset and index cmdResp.parms directly.
		return cmdResp.parms[parmTL1RespIndex];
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
		// Inverse of the subtraction in tl1SendIndexToParam, turning a position in cmdInput.parms
		// back into a sendData slot.
		return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset(); // pad by parmIndexOffset because
																					// sendData array is padded by
																					// parmIndexOffset. MUST make this
																					// assumption about all sendData
																					// array indexes
	}

	public static int getRespAttrIndex(String attributeName) {
		return cmdResp.getIndexFor(attributeName);
	}

	public static boolean isEnumeratedAttr(int parmTL1RespIndex) {
		// Looks at the response-side Param, not the send-side one; a BooleanParam counts as
		// enumerated because it also carries a TL1enum.
		return tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam
				|| tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam;
	}

	private static TL1enum getTL1enum(Param parm) {
		// Yields null for any other Param type, such as the IpaddrParam and IntParam entries, and
		// callers use that null to decide whether to translate.
		TL1enum e = null;
		if (parm instanceof EnumParam)
			e = ((EnumParam) parm).enumerate;
		else if (parm instanceof BooleanParam)
			e = ((BooleanParam) parm).enumerate;
		return e;
	}

	@Override
	public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex) {
		// A null raw value is returned as null; only enumerated response parameters are mapped
		// from TL1 text to their display label.
		String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
		if (hmiVal != null) {
			if (isEnumeratedAttr(parmTL1RespIndex)) {
				TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
				hmiVal = e.getHmiValue(hmiVal);
			}
		}
		return hmiVal;
	}

	public static String[] getAllHmiValues(int parmTL1RespIndex) {
		if (isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			return e.getAllHmiValues();
		} else {
			// The exception message is only the offending response index.
			throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
		}
	}

	public static String[] getAllInHmiValues(int parmTL1SendIndex) { // send only
		// Uses the send-side Param. METRICTYPE_send_index (5) returns the labels of its
		// Internal/External enum, while METRIC_send_index (4), an IntParam, reaches the exception
		// below.
		TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
		if (e != null) {
			return e.getAllHmiValues();
		} else {
			throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
		}
	}

	public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value) {
		// Non-enumerated values pass through unchanged; respHmiValToTL1 below performs the
		// opposite lookup.
		String hmiVal = tl1Value;
		if (isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}

	public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue) {
		String tl1Val = hmiValue;
		if (isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			tl1Val = e.getTL1Value(tl1Val);
		}
		return tl1Val;
	}

	public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue) {
		// Decides by whether the send-side Param has a TL1enum, not by isEnumeratedAttr, which
		// inspects the response side. For METRIC (slot 4) the text comes back exactly as given.
		String tl1Value = hmiValue;
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		TL1enum e = getTL1enum(p);
		if (e != null) {
			tl1Value = e.getTL1Value(hmiValue);
		}
		return tl1Value;
	}

	@Override
	public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		p.validateTL1Val(parmTL1SendIndex, attrValue);
	}

	@Override
	public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		// The label is converted to TL1 form first, so this checks the same value that
		// setSendHmiAttrValue would store.
		p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}

	@Override
	public String isValidTL1Val(int parmTL1SendIndex, String attrValue) {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		return p.isValidTL1Val(attrValue);
	}

	@Override
	public String isValidHmiVal(int parmTL1SendIndex, String attrValue) {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}

	@Override
	public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue) {
		// What gets stored is the converted TL1 value, not the display text.
		setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
	}

	@Override
	public int getColumnCount() {
		return 0;
	}

	/////////////////////////////////
	// Misc
	/////////////////////////////////
	public static final int SHELF_send_index = 1;
	/**
	 * Parameter slots start at 2 because slot 1 is the SHELF access identifier; send_parm_count of
	 * 7 covers slots 0 through 6.
	 */
	public static final int IPADDR_send_index = 2;
	public static final int NETMASK_send_index = 3;
	public static final int METRIC_send_index = 4;
	public static final int METRICTYPE_send_index = 5;
	public static final int LEAKLISTID_send_index = 6;
	public static final int send_parm_count = 7;
	public static final int resp_parm_count = 0;

	/////////////////////////////////
	// setters
	/////////////////////////////////
	public void set_ipaddr(Object value) {
		// Writes toString() of the argument into slot 2 without validating it, and null stores
		// null; validateInput_ipaddr does the check separately.
		sendData[2] = (value == null) ? null : value.toString();
	}

	public static String validateInput_ipaddr(Object value) {
		// Checks against parms[0], the entry paired with slot 2; a null value returns null without
		// consulting the Param.
		return (value == null) ? null : cmdInput.parms[0].isValidTL1Val(value.toString());
	}

	public void set_netmask(Object value) {
		sendData[3] = (value == null) ? null : value.toString();
	}

	public static String validateInput_netmask(Object value) {
		return (value == null) ? null : cmdInput.parms[1].isValidTL1Val(value.toString());
	}

	public void set_metric(Object value) {
		sendData[4] = (value == null) ? null : value.toString();
	}

	public static String validateInput_metric(Object value) {
		return (value == null) ? null : cmdInput.parms[2].isValidTL1Val(value.toString());
	}

	public void set_metrictype(Object value) {
		sendData[5] = (value == null) ? null : value.toString();
	}

	public static String validateInput_metrictype(Object value) {
		return (value == null) ? null : cmdInput.parms[3].isValidTL1Val(value.toString());
	}

	public void set_leaklistid(Object value) {
		sendData[6] = (value == null) ? null : value.toString();
	}

	public static String validateInput_leaklistid(Object value) {
		return (value == null) ? null : cmdInput.parms[4].isValidTL1Val(value.toString());
	}

	/////////////////////////////////
	// constructor
	/////////////////////////////////
	public ENT_OSPF_RDENTRY(String[] sendParms) {
		// Expects the send values in the slot layout given by the _send_index constants.
		super(sendParms, resp_parm_count, 100);
	}

	public ENT_OSPF_RDENTRY() {
		// Allocates seven empty slots so every index used by the setters, up to 6, is in range.
		super(new String[send_parm_count], resp_parm_count, 100);
	}

	/////////////////////////////////
	// instance of a parameter payload
	/////////////////////////////////
	@Override
	public PayloadLineInterface createPayloadLineContainer() {
		// Each call builds a new GenericPayloadLine bound to this message.
		return new GenericPayloadLine(this);
	}

}
