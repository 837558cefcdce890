/*
 * Defines the ED-SNMP TL1 command. A static block builds the input layout once per class load: a
 * SHELF access identifier plus nine SNMP settings. It also builds an empty response layout, and
 * every instance shares both. Callers fill a message through the set_ methods or
 * setSendHmiAttrValue, which write strings into the inherited sendData array at the *_send_index
 * slots, while the validate and isValid methods check values against the matching Param. Send
 * indices become positions in cmdInput.parms by subtracting the input's parameter offset, the
 * validateInput_ helpers index parms directly, and enumerated values are translated between HMI
 * and TL1 text through a TL1enum.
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
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

public class ED_SNMP extends TL1_Message_Def {


	/**
	 * Built once in the static block and shared by every instance; the instance methods read this
	 * static copy, not a per-object one.
	 */
	public static CommandInput cmdInput = null;

	public static CommandResponse cmdResp = null;
        
        /**
         * Assigned last in the static block, after both layouts exist; getEmptyMessage hands out
         * this one object.
         */
        public static TL1_Message_Def emptyInstance;

	/**
	 * Send indices start at 1 for the SHELF identifier, so the nine settings take slots 2 through
	 * 10 of an array sized by send_parm_count (11).
	 */
	public static final int SHELF_send_index = 1;

	public static final int SNMPAGENT_send_index = 2;

	public static final int VERSION_send_index = 3;

	public static final int ALMMASKING_send_index = 4;

	public static final int PROXY_send_index = 5;

	public static final int PROXYREQTIMEOUT_send_index = 6;

	public static final int ENHANCEDPROXY_send_index = 7;

	public static final int TCAREPORTING_send_index = 8;

	public static final int TRAPIF_send_index = 9;

	public static final int TRAPMIB_send_index = 10;

	public static final int send_parm_count = 11;

	/**
	 * No response parameters: getColumnCount returns this 0 and cmdResp is declared with no
	 * blocks.
	 */
	public static final int resp_parm_count = 0;

	static {
		// The first block slot is null and the second holds the nine settings in send-index order;
		// each parameter's position argument (0 to 8) matches the parms[n] used by its
		// validateInput_ helper. PROXYREQTIMEOUT is the only IntParam, the only one with its
		// fourth flag set to true, and it carries "5" and "250". Every enumeration item pairs a
		// string with itself.
		cmdInput = new CommandInput(
				new StagingBlock(
						new AidDef[] { new AidDef("SHELF", new AidGroup[] {
								new AidGroup(true, "SHELF", "SHELF",
										new Aid[] { AidDefinitions
												.get_SHELF_Aid() }) }) }),
				new ParamBlock[] 
                                {
				null,
				new ParamBlock(
						new Param[] 
                                                {
								new EnumParam(
										"ENUM",
										"SNMP Agent",
										"snmpagent",
										"SNMPAGENT",
										false,
										false,
										false,
										false,
										false,
										0,
										null,
										new TL1enum(
												new TL1enumItem [] 
                                                                                        {
														new TL1enumItem(
																"ENABLED",
																"ENABLED"),
														new TL1enumItem(
																"DISABLED",
																"DISABLED") })),
								new EnumParam(
										"ENUM",
										"Version",
										"version",
										"VERSION",
										false,
										false,
										false,
										false,
										false,
										1,
										null,
										new TL1enum(
												new TL1enumItem [] 
                                                                                        {
														new TL1enumItem(
																"V1V2C",
																"V1V2C"),
														new TL1enumItem("V3",
																"V3"),
														new TL1enumItem(
																"V1V2CV3",
																"V1V2CV3") })),
								new EnumParam(
										"ENUM",
										"AlmMasking",
										"almmasking",
										"ALMMASKING",
										false,
										false,
										false,
										false,
										false,
										2,
										null,
										new TL1enum(
												new TL1enumItem [] 
                                                                                        {
														new TL1enumItem("ON",
																"ON"),
														new TL1enumItem("OFF",
																"OFF") })),
								new EnumParam(
										"ENUM",
										"Proxy",
										"proxyConfig",
										"PROXY",
										false,
										false,
										false,
										false,
										false,
										3,
										null,
										new TL1enum(
												new TL1enumItem [] 
                                                                                        {
														new TL1enumItem("ON",
																"ON"),
														new TL1enumItem("OFF",
																"OFF") })),
								new IntParam(
										"INT",
										"proxyreqtimeout",
										"proxyreqtimeout",
										"PROXYREQTIMEOUT",
										false, false, false,
										true, false, 4,
										null, "5", "250"),
								new EnumParam(
										"ENUM",
										"enhancedProxy",
										"enhancedproxyConfig",
										"ENHANCEDPROXY",
										false,
										false,
										false,
										false,
										false,
										5,
										null,
										new TL1enum(
												new TL1enumItem [] 
                                                                                        {
														new TL1enumItem("ON",
																"ON"),
														new TL1enumItem("OFF",
																"OFF") })),
								new EnumParam(
										"ENUM",
										"tcaReporting",
										"tcaReporting",
										"TCAREPORTING",
										false,
										false,
										false,
										false,
										false,
										6,
										null,
										new TL1enum(
												new TL1enumItem [] 
                                                                                        {
														new TL1enumItem("ON",
																"ON"),
														new TL1enumItem("OFF",
																"OFF") })),
								new EnumParam(
										"ENUM",
										"trapIF",
										"trapIF",
										"TRAPIF",
										false,
										false,
										false,
										false,
										false,
										7,
										null,
										new TL1enum(
												new TL1enumItem [] 
                                                                                        {
														new TL1enumItem("AUTO",
																"AUTO"),
														new TL1enumItem(
																"COLAN-A",
																"COLAN-A"),
														new TL1enumItem(
																"COLAN-X",
																"COLAN-X"),
														new TL1enumItem(
																"SHELF-IP",
																"SHELF-IP") })),
								new EnumParam(
										"ENUM",
										"trapMIB",
										"trapMIB",
										"TRAPMIB",
										false,
										false,
										false,
										false,
										false,
										8,
										null,
										new TL1enum(
												new TL1enumItem [] 
                                                                                        {
														new TL1enumItem(
																"JALNOVEL",
																"JALNOVEL"),
														new TL1enumItem(
																"NORTELCIENA",
																"NORTELCIENA"),
														new TL1enumItem(
																"CIENA",
																"CIENA") })) }) },
				9);
		// Empty block array with count 0, so the response-side helpers have no declared parameters
		// to look up.
		cmdResp = new CommandResponse(
				new ParamBlock[] { 
			}, 0);
                emptyInstance = new ED_SNMP();
	}

        
        
        @Override
        public TL1_Message_Def getEmptyMessage()
        {
            // Returns the shared instance, so send values set on it are visible to every caller
            // that asks for the empty message.
            return emptyInstance;
        }
        
  
	@Override
	public int getRequiredSecurityLevel()
	{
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

	/**
	 * Maps a send index to the flat parms array by subtracting cmdInput's offset. For SNMPAGENT
	 * (2) to land on parms[0], as validateInput_snmpagent uses, the offset has to be 2, since 2 -
	 * 2 = 0.
	 */
	private static Param tl1SendIndexToParam(int parmTL1SendIndex) {
		return cmdInput.parms[parmTL1SendIndex
				- cmdInput.getParmIndexOffset()];
	}

	/**
	 * Response indices are used as array positions directly, with no offset.
	 */
	private static Param tl1RespIndexToParam(int parmTL1RespIndex) {
		return cmdResp.parms[parmTL1RespIndex];
	}

	/**
	 * The HMI name comes from Param.readableName, while getRespAttrName returns Param.name.
	 */
	public static String getRespHmiName(int parmTL1RespIndex) {
		return tl1RespIndexToParam(parmTL1RespIndex).readableName;
	}
        
	/**
	 * Goes through the offset mapping, unlike the validateInput_ helpers, which index parms from
	 * 0.
	 */
	public static String getInputHmiName(int parmTL1SendIndex) {
		return tl1SendIndexToParam(parmTL1SendIndex).readableName;
	}

	public static String getRespAttrName(int parmTL1RespIndex) {
		return tl1RespIndexToParam(parmTL1RespIndex).name;
	}

	public static String getInputAttrName(int parmTL1SendIndex) {
		return tl1SendIndexToParam(parmTL1SendIndex).name;
	}

	/**
	 * Inverse of tl1SendIndexToParam: it adds the offset back, so the result can be passed to the
	 * send-index methods and matches the *_send_index slots.
	 */
	public static int getInAttrIndex(String attributeName) {
		return cmdInput.getIndexFor(attributeName)
				+ cmdInput.getParmIndexOffset();
	}

	public static int getRespAttrIndex(String attributeName) {
		return cmdResp.getIndexFor(attributeName);
	}

	/**
	 * Performs the lookup twice; true for EnumParam and BooleanParam because both carry a TL1enum
	 * that getTL1enum can return.
	 */
	public static boolean isEnumeratedAttr(int parmTL1RespIndex) {
		return (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam)
				|| (tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam);
	}

	/**
	 * Returns null for any other Param type, such as the PROXYREQTIMEOUT IntParam; callers either
	 * check isEnumeratedAttr first or test the result for null.
	 */
	private static TL1enum getTL1enum(Param parm) {
		TL1enum e = null;
		if (parm instanceof EnumParam) {
			e = ((EnumParam) parm).enumerate;
		} else if (parm instanceof BooleanParam) {
			e = ((BooleanParam) parm).enumerate;
		}
		return e;
	}

	@Override
	public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex) {
		// Reads the raw TL1 text through the inherited accessor; a null is returned as is, and
		// only enumerated attributes are translated.
		String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
		if (hmiVal != null && isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms
					[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}

	/**
	 * Response-side variant: it decides by isEnumeratedAttr and throws IllegalArgumentException
	 * with the index as its message when the parameter has no enumeration.
	 */
	public static String[] getAllHmiValues(int parmTL1RespIndex) {
		if (isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms
					[parmTL1RespIndex]);
			return e.getAllHmiValues();
		} else {
			throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
		}
	}

	/**
	 * Input-side variant decides by a null TL1enum instead, so a send index that maps to the
	 * IntParam throws with the index as its message.
	 */
	public static String[] getAllInHmiValues(int parmTL1SendIndex) {
		TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
		if (e != null) {
			return e.getAllHmiValues();
		} else {
			throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
		}
	}

	/**
	 * Non-enumerated values come back unchanged; enumerated ones are looked up through
	 * getHmiValue.
	 */
	public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value) {
		String hmiVal = tl1Value;
		if (isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms
					[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}

	/**
	 * Reverse of tl1ValToHmi, using getTL1Value on the same response enumeration.
	 */
	public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue) {
		String tl1Val = hmiValue;
		if (isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms
					[parmTL1RespIndex]);
			tl1Val = e.getTL1Value(tl1Val);
		}
		return tl1Val;
	}

	/**
	 * Used by validateHmiVal, isValidHmiVal and setSendHmiAttrValue to turn user text into TL1
	 * text before checking or storing it. Because this command's items pair each string with
	 * itself, "ON" comes out as "ON", and the integer timeout passes through untouched.
	 */
	public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue) {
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
		// Passes the send index along to the Param; any TL1ParmValidationException it raises
		// propagates to the caller.
		p.validateTL1Val(parmTL1SendIndex, attrValue);
	}

	@Override
	public void validateHmiVal(int parmTL1SendIndex, String attrValue)
			throws TL1ParmValidationException {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		// Converts first so that HMI text is checked in its TL1 form; non-enumerated values are
		// checked as typed.
		p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex,
				attrValue));
	}

	@Override
	public String isValidTL1Val(int parmTL1SendIndex, String attrValue) {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		// Returns the Param's verdict string instead of throwing, unlike validateTL1Val.
		return p.isValidTL1Val(attrValue);
	}
	
	@Override
	public String isValidHmiVal(int parmTL1SendIndex, String attrValue) {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}

	@Override
	public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue) {
		// Conversion happens before storage, so the value written through this path is the TL1
		// form.
		setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex,
				hmiValue));
	}

	public void set_snmpagent(Object value) {
		// Stores the value's toString form in the SNMPAGENT slot; passing null clears the slot
		// instead of storing the text "null".
		sendData[SNMPAGENT_send_index] = (value == null) 
				? null : value.toString();
	}

	public static String validateInput_snmpagent(Object value) {
		// A null value skips validation and returns null; otherwise parms[0] is the SNMP agent
		// enumeration, indexed directly without the send-index offset.
		return (value == null) ? null : cmdInput.parms[0].isValidTL1Val(value
				.toString());
	}

	public void set_version(Object value) {
		sendData[VERSION_send_index] = (value == null) 
				? null : value.toString();
	}

	public static String validateInput_version(Object value) {
		return (value == null) ? null : cmdInput.parms[1].isValidTL1Val(value
				.toString());
	}

	public void set_almmasking(Object value) {
		sendData[ALMMASKING_send_index] = (value == null) 
				? null : value.toString();
	}

	public static String validateInput_almmasking(Object value) {
		return (value == null) ? null : cmdInput.parms[2].isValidTL1Val(value
				.toString());
	}

	public void set_proxyConfig(Object value) {
		sendData[PROXY_send_index] = (value == null) 
				? null : value.toString();
	}

	public static String validateInput_proxyConfig(Object value) {
		return (value == null) ? null : cmdInput.parms[3].isValidTL1Val(value
				.toString());
	}

	public void set_proxyreqtimeout(Object value) {
		// Any Object is accepted; a number such as 30 is stored as the text "30".
		sendData[PROXYREQTIMEOUT_send_index] = (value == null) ? null : value
				.toString();
	}

	public static String validateInput_proxyreqtimeout(Object value) {
		// parms[4] is the IntParam, so this is the one check here that does not go against an
		// enumeration.
		return (value == null) ? null : cmdInput.parms[4].isValidTL1Val(value
				.toString());
	}

	public void set_enhancedproxyConfig(Object value) {
		sendData[ENHANCEDPROXY_send_index] = (value == null) ? null : value
				.toString();
	}

	public static String validateInput_enhancedproxyConfig(Object value) {
		return (value == null) ? null : cmdInput.parms[5].isValidTL1Val(value
				.toString());
	}

	public void set_tcaReporting(Object value) {
		sendData[TCAREPORTING_send_index] = (value == null) 
				? null : value.toString();
	}

	public static String validateInput_tcaReporting(Object value) {
		return (value == null) ? null : cmdInput.parms[6].isValidTL1Val(value
				.toString());
	}

	public void set_trapIF(Object value) {
		sendData[TRAPIF_send_index] = (value == null) 
				? null : value.toString();
	}

	public static String validateInput_trapIF(Object value) {
		return (value == null) ? null : cmdInput.parms[7].isValidTL1Val(value
				.toString());
	}

	public void set_trapMIB(Object value) {
		sendData[TRAPMIB_send_index] = (value == null) 
				? null : value.toString();
	}

	public static String validateInput_trapMIB(Object value) {
            return (value == null) 
                    ? null : cmdInput.parms[8].isValidTL1Val(value
                    .toString());
        }


	public ED_SNMP(String[] sendParms) {
		// Hands the caller's array to the superclass together with the response count 0 and
		// send_parm_count + 89, which is 100.
		super(sendParms, resp_parm_count, send_parm_count + 89);
	}
        
        public ED_SNMP() {
		// Allocates 11 empty slots, indices 0 to 10, so every *_send_index constant fits.
		super(new String[send_parm_count], resp_parm_count,
			send_parm_count + 89);
	}

	@Override
	public String getCommandName() {
		// The hyphenated TL1 verb; the class name spells it with an underscore.
		return "ED-SNMP";
	}

	@Override
	public int getColumnCount() {
		return resp_parm_count;
	}

	@Override
	public PayloadLineInterface createPayloadLineContainer() {
		return new GenericPayloadLine(this);
	}

}
