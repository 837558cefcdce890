/*
 * Describes the ENT-OSPF-ROUTER TL1 command: a SHELF access identifier followed by a router ID
 * address and six enumerated OSPF switches, with an empty response. The static block builds
 * cmdInput and cmdResp once, and all instances and static helpers share them. Values to send sit
 * in the inherited sendData array, at slots 2 through 8. The typed set_ methods write those slots
 * directly, while setSendHmiAttrValue converts a display label to its TL1 value first. Send slots
 * reach their Param through tl1SendIndexToParam, which subtracts the input's parameter offset. The
 * validation and label-conversion methods all use that path.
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
import craft.base.fwk.tl1.IpaddrParam;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

public class ENT_OSPF_ROUTER extends TL1_Message_Def {

	/**
	 * Shared send-side layout, assigned once in the static block and read by every helper below.
	 */
	public static CommandInput cmdInput = null;
	public static CommandResponse cmdResp = null;
	public static TL1_Message_Def emptyInstance = null;

	static {
		// The null first ParamBlock is padding, so the seven real Params sit in the second block,
		// and the trailing 7 equals their count. routerid is the only entry whose second boolean
		// flag is true; the six enum entries pass false there.
		cmdInput = new CommandInput(new StagingBlock(new AidDef[] { new AidDef("SHELF",
				new AidGroup[] { new AidGroup(true, "SHELF", "SHELF", new Aid[] { AidDefinitions.get_SHELF_Aid() }) }) }),
				new ParamBlock[] { null, // MARK: parm offset padding block
						new ParamBlock(new Param[] { new IpaddrParam("IPADDR", "Router ID", "routerid", "ROUTERID",
								false, true, false, false, false, 0, null),
								new EnumParam("ENUM", "routesummarisation", "routesummarisation",
										"ROUTESUMMARISATION", false, false, false, false, false, 1, null,
										new TL1enum(new TL1enumItem[] { new TL1enumItem("ON", "On"),
												new TL1enumItem("OFF", "Off") })),
								new EnumParam("ENUM", "asbr", "asbr", "ASBR", false, false, false, false, false, 2, null,
										new TL1enum(new TL1enumItem[] { new TL1enumItem("ON", "On"),
												new TL1enumItem("OFF", "Off") })),
								new EnumParam("ENUM", "opaquefilter", "opaquefilter", "OPAQUEFILTER", false, false,
										false, false, false, 3, null,
										new TL1enum(new TL1enumItem[] { new TL1enumItem("ALL", "All"),
												new TL1enumItem("LAN", "Lan"), new TL1enumItem("OFF", "Off") })),
								new EnumParam("ENUM", "shelfrd", "shelfrd", "SHELFRD", false, false, false, false, false,
										4, null,
										new TL1enum(new TL1enumItem[] { new TL1enumItem("ON", "On"),
												new TL1enumItem("OFF", "Off") })),
								new EnumParam("ENUM", "rfc1583_capable", "rfc1583_capable", "RFC1583", false, false,
										false, false, false, 5, null,
										new TL1enum(new TL1enumItem[] { new TL1enumItem("ON", "On"),
												new TL1enumItem("OFF", "Off") })),
								new EnumParam("ENUM", "abr", "abr", "ABR", false, false, false, false, false, 6, null,
										new TL1enum(new TL1enumItem[] { new TL1enumItem("RFC3509", "RFC3509"),
												new TL1enumItem("RFC2328COMPATIBLE", "RFC2328Compatible") })) }) },
				7);
		// An empty response layout; resp_parm_count is 0 and getColumnCount returns 0 to match.
		cmdResp = new CommandResponse(new ParamBlock[] {}, 0);
		// Created only after cmdInput and cmdResp are assigned; getEmptyMessage hands out this one
		// shared object.
		emptyInstance = new ENT_OSPF_ROUTER();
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
		return "ENT-OSPF-ROUTER";
	}
	// /////////////////////////////////////////////
	// access metatography section
	// /////////////////////////////////////////////

	private static Param tl1SendIndexToParam(int parmTL1SendIndex) {
		// Subtracts the input offset to reach cmdInput.parms. The setters and validateInput_
		// methods pair slot 2 (routerid) with parms[0] through slot 8 (abr) with parms[6]. A slot
		// below the offset becomes a negative index and throws ArrayIndexOutOfBoundsException.
		return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
	}

	private static Param tl1RespIndexToParam(int parmTL1RespIndex) {
		// Response indexes are used as-is, with no offset.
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
		// Reverses tl1SendIndexToParam, returning the sendData slot for a parameter found by name.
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
		// Tests the response-side Param; BooleanParam is included because it carries a TL1enum
		// just like EnumParam.
		return tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam
				|| tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam;
	}

	private static TL1enum getTL1enum(Param parm) {
		// Returns null when the Param is neither enum nor boolean, as for the routerid
		// IpaddrParam, and callers treat null as "no translation".
		TL1enum e = null;
		if (parm instanceof EnumParam)
			e = ((EnumParam) parm).enumerate;
		else if (parm instanceof BooleanParam)
			e = ((BooleanParam) parm).enumerate;
		return e;
	}

	@Override
	public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex) {
		// Null raw values stay null; enumerated parameters have their TL1 text replaced by the
		// display label from their TL1enum.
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
			// Only the response index is put in the exception message.
			throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
		}
	}

	public static String[] getAllInHmiValues(int parmTL1SendIndex) { // send only
		// Works on the send side. OPAQUEFILTER_send_index (5) gives the labels of its three items
		// (All, Lan, Off), ABR_send_index (8) gives its two, and ROUTERID_send_index (2) has no
		// enum and throws below.
		TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
		if (e != null) {
			return e.getAllHmiValues();
		} else {
			throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
		}
	}

	public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value) {
		// Text for non-enumerated parameters is returned untouched.
		String hmiVal = tl1Value;
		if (isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}

	public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue) {
		// The reverse of tl1ValToHmi: an enumerated parameter's display label is looked up to get
		// its TL1 value.
		String tl1Val = hmiValue;
		if (isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			tl1Val = e.getTL1Value(tl1Val);
		}
		return tl1Val;
	}

	public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue) {
		// Chooses translation by whether the send-side Param has a TL1enum, not by
		// isEnumeratedAttr, which checks the response side. The routerid address therefore passes
		// through unchanged, while each of the six enum slots is looked up.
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
		// Translates the label before validating, so HMI and TL1 checks agree on the value that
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
		// Same translation as validateHmiVal, but the result of the Param's isValidTL1Val is
		// returned instead of an exception path.
		return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}

	@Override
	public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue) {
		// Stores the TL1 form, so an enum slot receives the value mapped from the label rather
		// than the label text.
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
	 * Slot 1 belongs to the SHELF access identifier, so parameters start at 2. send_parm_count of
	 * 9 leaves room for slots 0 through 8.
	 */
	public static final int ROUTERID_send_index = 2;
	public static final int ROUTESUMMARISATION_send_index = 3;
	public static final int ASBR_send_index = 4;
	public static final int OPAQUEFILTER_send_index = 5;
	public static final int SHELFRD_send_index = 6;
	public static final int RFC1583_send_index = 7;
	public static final int ABR_send_index = 8;
	public static final int send_parm_count = 9;
	public static final int resp_parm_count = 0;

	/////////////////////////////////
	// setters
	/////////////////////////////////
	public void set_routerid(Object value) {
		// Writes the argument's toString() into slot 2 with no check, and a null argument stores
		// null; validateInput_routerid checks separately.
		sendData[2] = (value == null) ? null : value.toString();
	}

	public static String validateInput_routerid(Object value) {
		// Validates against parms[0], paired with slot 2; a null value returns null without asking
		// the Param.
		return (value == null) ? null : cmdInput.parms[0].isValidTL1Val(value.toString());
	}

	public void set_routesummarisation(Object value) {
		sendData[3] = (value == null) ? null : value.toString();
	}

	public static String validateInput_routesummarisation(Object value) {
		return (value == null) ? null : cmdInput.parms[1].isValidTL1Val(value.toString());
	}

	public void set_asbr(Object value) {
		sendData[4] = (value == null) ? null : value.toString();
	}

	public static String validateInput_asbr(Object value) {
		return (value == null) ? null : cmdInput.parms[2].isValidTL1Val(value.toString());
	}

	public void set_opaquefilter(Object value) {
		sendData[5] = (value == null) ? null : value.toString();
	}

	public static String validateInput_opaquefilter(Object value) {
		return (value == null) ? null : cmdInput.parms[3].isValidTL1Val(value.toString());
	}

	public void set_shelfrd(Object value) {
		sendData[6] = (value == null) ? null : value.toString();
	}

	public static String validateInput_shelfrd(Object value) {
		return (value == null) ? null : cmdInput.parms[4].isValidTL1Val(value.toString());
	}

	public void set_rfc1583_capable(Object value) {
		// Slot 7 is RFC1583_send_index even though the setter is named after rfc1583_capable.
		sendData[7] = (value == null) ? null : value.toString();
	}

	public static String validateInput_rfc1583_capable(Object value) {
		return (value == null) ? null : cmdInput.parms[5].isValidTL1Val(value.toString());
	}

	public void set_abr(Object value) {
		sendData[8] = (value == null) ? null : value.toString();
	}

	public static String validateInput_abr(Object value) {
		// parms[6] is the abr enum with the RFC3509 and RFC2328COMPATIBLE items.
		return (value == null) ? null : cmdInput.parms[6].isValidTL1Val(value.toString());
	}

	/////////////////////////////////
	// constructor
	/////////////////////////////////
	public ENT_OSPF_ROUTER(String[] sendParms) {
		// Expects send values laid out by the _send_index constants, with abr at slot 8.
		super(sendParms, resp_parm_count, 100);
	}

	public ENT_OSPF_ROUTER() {
		// Nine empty slots, enough for set_abr writing sendData[8].
		super(new String[send_parm_count], resp_parm_count, 100);
	}

	/////////////////////////////////
	// instance of a parameter payload
	/////////////////////////////////
	@Override
	public PayloadLineInterface createPayloadLineContainer() {
		// Each call returns a new GenericPayloadLine tied to this message instance.
		return new GenericPayloadLine(this);
	}

}
