/*
 * Defines the TL1 RTRV-DHCP retrieval with two static descriptions: the input accepts an ip.LAN or
 * SHELFALL access identifier, and the response has three columns, the AID plus the IPV4SERVER and
 * IPV6SERVER ON/OFF states. Static helpers translate TL1 indices into parameters, attribute names
 * and readable names, and convert enumerated values between TL1 and HMI form through each
 * parameter's TL1enum. Instance methods read columns from rows in the inherited payloadLines, and
 * they validate or store send values after converting HMI text to TL1. emptyInstance is declared
 * after the static block, so cmdInput and cmdResp are already set when it is constructed.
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
import craft.base.fwk.tl1.IdentParam;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

public class RTRV_DHCP extends TL1_Message_Def {
	/**
	 * Send indices start at 1 and response indices at 0; resp_parm_count equals the three response
	 * columns read by get_aid, get_ipv4server and get_ipv6server.
	 */
	public static final int ip_LAN_send_index = 1;
	public static final int send_parm_count = 2;
	public static final int aid_resp_index = 0;
	public static final int IPV4SERVER_resp_index = 1;
	public static final int IPV6SERVER_resp_index = 2;
	public static final int resp_parm_count = 3;

	public static CommandInput cmdInput = null;
	public static CommandResponse cmdResp = null;

	static {
		// The AID may come from the ip.LAN group or from a SHELFALL group, and no further input
		// parameter blocks are declared.
		cmdInput = new CommandInput(new StagingBlock(new AidDef[] {
				new AidDef("ip.LAN", new AidGroup[] {AidDefinitions.get_ip_LAN_AidGroup(), 
					  		new AidGroup(true, "SHELFALL", "All components on a shelf", 
							new Aid[] {AidDefinitions.get_SHELFALL_Aid()})})}), new ParamBlock[] {}, 0);

		// Response blocks are, in order, the AID, a null slot, and then the two state enums. The
		// trailing 0, 1 and 2 in each Param equal the matching *_resp_index constants. Each enum
		// maps ON and OFF to themselves, so the TL1 and HMI text are the same.
		cmdResp = new CommandResponse(new ParamBlock[] {
				new ParamBlock(new Param[] {new IdentParam("IDENT", "Access Identifier (AID)", "aid", "null", true, true, false, false, false, 0, null)}),
				null, new ParamBlock(new Param[] {new EnumParam("ENUM", "IPV4Server State", "ipv4server", "IPV4SERVER", false, true, false, false, false, 1, null, 
				new TL1enum(new TL1enumItem[] {new TL1enumItem("ON", "ON"), new TL1enumItem("OFF", "OFF")})), new EnumParam("ENUM", "IPV6Server State", "ipv6server", "IPV6SERVER", false, true, false, false, false, 2, null, new TL1enum(new TL1enumItem[] {new TL1enumItem("ON", "ON"), new TL1enumItem("OFF", "OFF")}))})},
				resp_parm_count);
	}
	
	/**
	 * Shared blank instance returned by getEmptyMessage.
	 */
	public static TL1_Message_Def emptyInstance = new RTRV_DHCP();

	@Override
	public TL1_Message_Def getEmptyMessage() {
		return emptyInstance;
	}
	
	@Override
	public int getRequiredSecurityLevel() {
		return 1;
	}
	@Override
	public craft.base.fwk.tl1.ParamBlock[] getResponseBlocks() {
		return cmdResp.getBlocks();
	}

	@Override
	public craft.base.fwk.tl1.ParamBlock[] getInputBlocks() {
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
	/**
	 * A send index is shifted down by the input's parameter offset before indexing parms;
	 * getInAttrIndex adds the same offset back, so the two undo each other.
	 */
	private static Param tl1SendIndexToParam(int parmTL1SendIndex) {
		return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
	}
	/**
	 * A response index selects parms directly; for example, IPV6SERVER_resp_index 2 selects the
	 * IPv6 state enum.
	 */
	private static Param tl1RespIndexToParam(int parmTL1RespIndex) {
		return cmdResp.parms[parmTL1RespIndex];
	}
	/**
	 * @param parmTL1RespIndex This is maps to the variable names indices, NOT the
	 * databaseColumnIndices
	 */	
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
		return cmdInput.getIndexFor(attributeName) + 
		cmdInput.getParmIndexOffset();
	}
	public static int getRespAttrIndex(String attributeName) {
		return cmdResp.getIndexFor(attributeName);
	}

	/**
	 * 
	 * @param parmTL1RespIndex
	 * @return true if the data type for this TL1 Attribute is enumerated
	 */
	public static boolean isEnumeratedAttr(int parmTL1RespIndex) {
		// Booleans count as enumerated because BooleanParam also carries a TL1enum.
		return tl1RespIndexToParam(parmTL1RespIndex) instanceof
		EnumParam || tl1RespIndexToParam(parmTL1RespIndex) instanceof
		BooleanParam;
	}
	/**
	 * Returns null for a parameter that is neither an EnumParam nor a BooleanParam, such as the
	 * IdentParam at response index 0.
	 */
	private static TL1enum getTL1enum(Param parm) {
		TL1enum e = null;
		if (parm instanceof EnumParam) {
			e = ((EnumParam)parm).enumerate;
		} else if (parm instanceof BooleanParam) {
			e = ((BooleanParam)parm).enumerate;
		}
		return e;
	}
	@Override
	public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex) {
		// A null value from the row skips the enum lookup and comes back as null.
		String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
		if (hmiVal != null && isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}
	public static String[] getAllHmiValues(int parmTL1RespIndex) {
		// A non-enumerated column is rejected with its index as the exception message; for
		// example, index 0 (the AID) throws "0".
		if (isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			return e.getAllHmiValues();
		} else {
			throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
		}
	}
	public static String[] getAllInHmiValues(int parmTL1SendIndex) {
		// Decides by whether an enum exists rather than by parameter type, and throws the same
		// exception when there is none.
		TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
		if (e != null) {
			return e.getAllHmiValues();
		} else {
			throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
		}
	}
	/**
	 * With index 1 and "OFF", the IPv4 enum maps OFF to OFF; with index 0, the value is returned
	 * unchanged.
	 */
	public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value) {
		String hmiVal = tl1Value;
		if (isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}
	public static String respHmiValToTL1(int parmTL1RespIndex, String
			hmiValue) {
		String tl1Val = hmiValue;
		if (isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			tl1Val = e.getTL1Value(tl1Val);
		}
		return tl1Val;
	}
	/**
	 * A send parameter without an enum keeps the HMI text as its TL1 value.
	 */
	public static String sendHmiValToTL1(int parmTL1SendIndex, String
			hmiValue) {
		String tl1Value = hmiValue;
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		TL1enum e = getTL1enum(p);
		if (e != null) {
			tl1Value = e.getTL1Value(hmiValue);
		}
		return tl1Value;
	}
	@Override
	public void validateTL1Val(int parmTL1SendIndex, String attrValue)
	throws TL1ParmValidationException {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		p.validateTL1Val(parmTL1SendIndex, attrValue);
	}
	@Override
	public void validateHmiVal(int parmTL1SendIndex, String attrValue)
	throws TL1ParmValidationException {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		// The HMI text is converted to TL1 form first, so the parameter validates the value that
		// would be sent.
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
	public void setSendHmiAttrValue(int parmTL1SendIndex, String
			hmiValue) {
		// Converts before storing, so values set through this path are held in TL1 form.
		setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex,
				hmiValue));
	}	
	public Object get_aid(int rowIndex) {
		// Column 0 of a stored row is the AID, as aid_resp_index states; no conversion is applied.
		return payloadLines.get(rowIndex)[0];
	}

	public static String validateOutput_aid(Object value) {
		// A null value returns null without consulting the parameter; any other value is checked
		// in string form by the AID parameter.
		return (value == null ? null :cmdResp.parms[0].isValidTL1Val(value.toString()));
	}

	public Object get_ipv4server(int rowIndex) {
		return payloadLines.get(rowIndex)[1];
	}

	public static String validateOutput_ipv4server(Object value) {
		return (value == null ? null :cmdResp.parms[1].isValidTL1Val(value.toString()));
	}

	public Object get_ipv6server(int rowIndex) {
		return payloadLines.get(rowIndex)[2];
	}

	public static String validateOutput_ipv6server(Object value) {
		return (value == null ? null :cmdResp.parms[2].isValidTL1Val(value.toString()));
	}



	public RTRV_DHCP(String[] sendParms) {
		super(sendParms, resp_parm_count, 100);
	}
	public RTRV_DHCP() {
		// A blank message gets send_parm_count empty entries, to be filled later through the
		// setters.
		super(new String[send_parm_count], resp_parm_count, 100);
	}

	@Override
	public String getCommandName() { return "RTRV-DHCP"; }

	@Override
	public int getColumnCount() { return resp_parm_count; }


	@Override
	public PayloadLineInterface createPayloadLineContainer() {
		// Each response row is held in a GenericPayloadLine bound to this message.
		return new GenericPayloadLine(this);
	
	}
	
}
