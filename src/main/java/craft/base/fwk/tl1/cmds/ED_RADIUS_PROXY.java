package craft.base.fwk.tl1.cmds;

import craft.base.fwk.tl1.Aid;
import craft.base.fwk.tl1.AidDef;
import craft.base.fwk.tl1.AidGroup;
import craft.base.fwk.tl1.BooleanParam;
import craft.base.fwk.tl1.CommandInput;
import craft.base.fwk.tl1.CommandResponse;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.GenericPayloadLine;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.StringParam;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

/**
 * Command: ED-RADIUS-PROXY
 */
public class ED_RADIUS_PROXY extends TL1_Message_Def {

	/**
	 * Definition of the command's input side, built once in the static block below and shared by
	 * every instance.
	 */
	public static CommandInput cmdInput = null;

	public static CommandResponse cmdResp = null;

	static {
		// Block 0 holds the positional parameters: server, pid and pid_confirmed. Block 1 holds
		// the keyword parameters STATE and GENSECRET. The ordinal passed to each Param (0 to 4) is
		// its position in cmdInput.parms. The validateInput_* methods index parms by these same
		// numbers, so reordering the entries would break them. The trailing 5 is the total
		// parameter count.
		cmdInput = new CommandInput(
				new StagingBlock(
						new AidDef[]{
								new AidDef(
										"ipcommsaid.SHELF",
										new AidGroup[]{
												new AidGroup(
														true,
														"ipcommsaid.SHELF",
														"SHELF",
														new Aid[]{
																AidDefinitions
																		.get_ipcommsaid_SHELF_Aid()
														})
										})
						}),
				new ParamBlock[]{
						new ParamBlock(
								new Param[]{
										new EnumParam(
												"ENUM",
												"server",
												"server",
												"null",
												true,
												true,
												false,
												false,
												false,
												0,
												null,
												new TL1enum(
														new TL1enumItem[]{
																new TL1enumItem(
																		"AUTHENTICATION",
																		"AUTHENTICATION"),
																new TL1enumItem(
																		"ACCOUNTING",
																		"ACCOUNTING")
														})),
										new StringParam(
												"STRING",
												"Pid",
												"pid",
												"null",
												true,
												false,
												false,
												false,
												false,
												1, null, "1",
												"128",
												".*+"),
										new StringParam(
												"STRING",
												"Pid Confirmed",
												"pid_confirmed",
												"null",
												true,
												false,
												false,
												false,
												false,
												2, null, "1",
												"128",
												".*+")
								}),
						new ParamBlock(
								new Param[]{
										new EnumParam(
												"ENUM",
												"State",
												"state",
												"STATE",
												false,
												false,
												false,
												false,
												false,
												3,
												null,
												new TL1enum(
														new TL1enumItem[]{
																new TL1enumItem(
																		"ENABLE",
																		"ENABLE"),
																new TL1enumItem(
																		"DISABLE",
																		"DISABLE")
														})),
										new EnumParam(
												"ENUM",
												"Autogenerate shared secret",
												"gensecret",
												"GENSECRET",
												false,
												false,
												false,
												false,
												false,
												4,
												null,
												new TL1enum(
														new TL1enumItem[]{
																new TL1enumItem(
																		"Y",
																		"Y"),
																new TL1enumItem(
																		"N",
																		"N")
														}))
								})
				}, 5);

		// No response parameters. Response-index lookups throw for any index.
		cmdResp = new CommandResponse(new ParamBlock[0], 0);

	}

	/**
	 * Must come after the static block, or it is built while cmdInput and cmdResp are still null.
	 */
	public static TL1_Message_Def emptyInstance = new ED_RADIUS_PROXY();

	/**
	 * 
	 * @return empty instance of message.
	 * @see craft.base.fwk.tl1.TL1_Message_Def#getEmptyMessage()
	 */
	public TL1_Message_Def getEmptyMessage() {
		return emptyInstance;
	}

	public int getRequiredSecurityLevel() {
		return 4;
	}

	public ParamBlock[] getResponseBlocks() {
		return cmdResp.getBlocks();
	}

	public ParamBlock[] getInputBlocks() {
		return cmdInput.getBlocks();
	}

	public String[] getParmNames() {
		return cmdInput.getParmNames();
	}

	public CommandResponse getCommandResponse() {
		return cmdResp;
	}

	public CommandInput getCommandInput() {
		return cmdInput;
	}

	// Parameter index constants for 'send' apis
	/**
	 * Location of ipcommsaid_SHELF in outgoing parm array payload.
	 */
	public static final int ipcommsaid_SHELF_send_index = 1;

	/**
	 * Location of server in outgoing parm array payload.
	 */
	public static final int server_send_index = 2;

	/**
	 * Location of pid in outgoing parm array payload.
	 */
	public static final int pid_send_index = 3;

	/**
	 * Location of pid_confirmed in outgoing parm array payload.
	 */
	public static final int pid_confirmed_send_index = 4;

	/**
	 * Location of STATE in outgoing parm array payload.
	 */
	public static final int STATE_send_index = 5;

	/**
	 * Location of GENSECRET in outgoing parm array payload.
	 */
	public static final int GENSECRET_send_index = 6;

	/**
	 * Number of outgoing parms.
	 */
	public static final int send_parm_count = 7;

	// Parameter index constants for 'response' apis
	/**
	 * Number of response parameter fields.
	 */
	public static final int resp_parm_count = 0;

	// This method will map the user supplied index into one that should be
	// used with the Param index table. This will compensate for any parms
	// in the SHELF or INFO field.
	private static Param tl1SendIndexToParam(int parmTL1SendIndex) {
		// Subtracts the parameter index offset. For example, GENSECRET_send_index 6 reaches
		// parms[4] when the offset is 2.
		return cmdInput.parms[parmTL1SendIndex
				- cmdInput.getParmIndexOffset()];
	}

	private static Param tl1RespIndexToParam(int parmTL1RespIndex) {
		return cmdResp.parms[parmTL1RespIndex];
	}

	/**
	 * Get READABLE NAME for response parameter at given index.
	 * 
	 * @param parmTL1RespIndex
	 * @return READABLE NAME for response parameter at given index
	 */
	public static String getRespHmiName(int parmTL1RespIndex) {
		return tl1RespIndexToParam(parmTL1RespIndex).readableName;
	}

	/**
	 * Get READABLE NAME for input parameter at given index.
	 * 
	 * @param parmTL1SendIndex
	 * @return READABLE NAME for input parameter at given index
	 */
	public static String getInputHmiName(int parmTL1SendIndex) {
		return tl1SendIndexToParam(parmTL1SendIndex).readableName;
	}

	/**
	 * Get NAME for response parameter at given index.
	 * 
	 * @param parmTL1RespIndex
	 * @return NAME for response parameter at given index
	 */
	public static String getRespAttrName(int parmTL1RespIndex) {
		return tl1RespIndexToParam(parmTL1RespIndex).name;
	}

	/**
	 * Get NAME for input parameter at given index.
	 * 
	 * @param parmTL1SendIndex
	 * @return NAME for input parameter at given index
	 */
	public static String getInputAttrName(int parmTL1SendIndex) {
		return tl1SendIndexToParam(parmTL1SendIndex).name;
	}

	/**
	 * This method retrieves the index associated with the given attribute name.
	 * 
	 * @param attributeName
	 *            name identifier for the input parameter
	 * @return integer index matching the provided name
	 */
	public static int getInAttrIndex(String attributeName) {
		return cmdInput.getIndexFor(attributeName)
				+ cmdInput.getParmIndexOffset();
	}

	/**
	 * This method retrieves the index associated with the given attribute name.
	 * 
	 * @param attributeName
	 *            name identifier for the response parameter
	 * @return integer index matching the provided name
	 */
	public static int getRespAttrIndex(String attributeName) {
		// With zero response parms, no name can be found.
		return cmdResp.getIndexFor(attributeName);
	}

	/**
	 * Determines if the response parameter at the given index is an enumerated
	 * field.
	 * 
	 * @param parmTL1RespIndex
	 *            integer index of response parameter.
	 * @return true if parameter is an enumeration, false if no
	 */
	public static boolean isEnumeratedAttr(int parmTL1RespIndex) {
		// Covers both enum-carrying parameter types. Any call fails here because cmdResp has no
		// parms.
		return ((tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam) ||
				(tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam));
	}

	private static TL1enum getTL1enum(Param parm) {
		TL1enum e = null;
		if (parm instanceof EnumParam) {
			e = ((EnumParam) parm).enumerate;
		}
		else if (parm instanceof BooleanParam) {
			e = ((BooleanParam) parm).enumerate;
		}
		return e;
	}

	/**
	 * Returns the HMI human-readable value for the response 'value' of an
	 * enumerated or boolean Parameter. Values of other parameters are
	 * returned as is.
	 * 
	 * @param lineIndex
	 *            NE payload line index [0..n-1]
	 * @param parmTL1RespIndex
	 *            NE 'value' integer index [0..n-1]
	 * @return String Contains the HMI representation of
	 *         getTL1AttrValue(int,int).
	 * 
	 * @see craft.base.fwk.tl1.TL1_Message_Def#getHmiAttrValue(int,int)
	 */
	public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex) {
		String hmiVal =  getTL1AttrValue(lineIndex, parmTL1RespIndex);
		// Null raw values are returned as null without translation.
		if ((hmiVal != null) && (isEnumeratedAttr(parmTL1RespIndex))) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);				
		}
		return hmiVal;
	}

	/**
	 * This method will get a list of all possible HMI values for the response
	 * parameter located at the given index. This only applies to Enumeration
	 * response parameters.
	 * 
	 * @param parmTL1RespIndex
	 *            integer index of response parameter.
	 * @return String array containing HMI values for the enumeration
	 * @throws IllegalArgumentException
	 *             if the response attribute is not an enumerated attributed
	 */
	public static String[] getAllHmiValues(int parmTL1RespIndex) {
		if (isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e =getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			return e.getAllHmiValues();		
		}
		else {
			throw new IllegalArgumentException(Integer
					.toString(parmTL1RespIndex));
		}
	}

	/**
	 * This method will get a list of all possible HMI values for the command
	 * input parameter located at the given index. This only applies to Enum
	 * command input parameters.
	 * 
	 * @param parmTL1SendIndex
	 *            integer index of input parameter
	 * @return String array containing HMI values associated with the enum
	 *         parameter.
	 * @throws IllegalArgumentException
	 *             if the input attribute is not an enumerated attribute.
	 */
	public static String[] getAllInHmiValues(int parmTL1SendIndex) {
		// pid and pid_confirmed are StringParams and carry no TL1enum, so their send indices raise
		// IllegalArgumentException here.
		TL1enum e = getTL1enum (tl1SendIndexToParam(parmTL1SendIndex));
		if (e != null) { 
			return e.getAllHmiValues();
		}
		else {
			throw new IllegalArgumentException(Integer
					.toString(parmTL1SendIndex));
		}
	}

	/**
	 * Converts the TL1 based response value (NE string) for the desired
	 * enumerated parameter located at the parmTL1RespIndex to HMI representation.
	 * Only applies to enumerated parameters. Returns tl1Value as is for
	 * non-enumerated parameters.
	 * 
	 * @param tl1Value
	 *            String raw value collected from the switch.
	 * @param parmTL1RespIndex
	 *            response value int parameter index
	 * @return String TL1 value converted to HMI String.
	 */
	public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value) {
		String hmiVal = tl1Value;
		if (isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);				
		}
		return hmiVal;
	}

	/**
	 * This method will convert HMI value for an enumerated response parameter
	 * into the equivalent TL1 value. Returns 'hmiValue' as is for
	 * non-enumerated parameters.
	 * 
	 * @param parmTL1RespIndex
	 *            Index of response attribute
	 * @param hmiValue
	 *            HMI value that must convert to a equivalent TL1 value.
	 *            hmiValue is returned as is, if the attr is not enumerated.
	 * @return a value of type {@code String}
	 */
	public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue) {
		String tl1Val = hmiValue;
		
		if (isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			tl1Val = e.getTL1Value(tl1Val);
		}			
		return tl1Val;
	}

	/**
	 * This method will convert HMI string value for an enumerated input
	 * parameter into the equivalent TL1 value use in with building the TL1
	 * message to send to a NE target. This only applies to Enum command input
	 * parameters. Returns 'hmiVal' as is for non-enumerated parameters.
	 * 
	 * @param parmTL1SendIndex
	 *            int index of outgoing command parameter.
	 * @param hmiValue
	 *            String HMI value that must be converted.
	 */
	public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue) {
		String tl1Value = hmiValue;
		Param p = tl1SendIndexToParam(parmTL1SendIndex);			
		TL1enum e = getTL1enum(p);
		// String parameters such as pid pass through untranslated.
		if (e != null) {
			tl1Value = e.getTL1Value(hmiValue);
		}
		return tl1Value;
	}

	/**
	 * Validates TL1 value (data to be sent to the NE) for the Outgoing command
	 * parameter at given index.
	 * 
	 * @param parmTL1SendIndex
	 *            index of command parameter to validate
	 * @param attrValue
	 *            TL1 value we are to validate
	 * @throws TL1ParmValidationException
	 *             when 'attrValue' is not a valid NE value
	 */
	public void validateTL1Val(int parmTL1SendIndex, String attrValue)
			throws TL1ParmValidationException {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		p.validateTL1Val(parmTL1SendIndex, attrValue);
	}

	/**
	 * Validates HMI value for the Outgoing command parameter at given index.
	 * Enumerated values are converted to TL1 before validation.
	 * 
	 * @param parmTL1SendIndex
	 *            index of command parameter to validate
	 * @param attrValue
	 *            HMI value we are to validate
	 * @throws TL1ParmValidationException
	 *             when 'attrValue' is not a valid HMI value
	 */
	public void validateHmiVal(int parmTL1SendIndex, String attrValue)
			throws TL1ParmValidationException {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		// Conversion precedes validation. For an enum, an unknown HMI value is mapped by
		// getTL1Value before the TL1 rules are applied.
		p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex,
				attrValue));
	}

	/**
	 * Checks if the given TL1 'attrValue' for the outgoing command parm value
	 * is valid.
	 * 
	 * @param parmTL1SendIndex
	 *            index of command parameter to validate
	 * @param attrValue
	 *            TL1 value to check
	 * @return the parameter's validation result
	 */
	public String isValidTL1Val(int parmTL1SendIndex, String attrValue) {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		return p.isValidTL1Val(attrValue);
	}

	/**
	 * Checks if the given HMI 'attrValue' for the outgoing command parm value
	 * is valid.
	 * 
	 * @param parmTL1SendIndex
	 *            index of command parameter to validate
	 * @param attrValue
	 *            HMI value to check
	 * @return the parameter's validation result
	 */
	public String isValidHmiVal(int parmTL1SendIndex, String attrValue) {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}

	/**
	 * Set an HMI (human-readable value) to the matching NE value for the
	 * outgoing command parameter at parmTL1SendIndex. If not an enumerated
	 * value then the value is set as is.
	 * 
	 * @param parmTL1SendIndex
	 * @param hmiValue
	 *            value to set in outgoing message
	 */
	public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue) {
		setSendTL1AttrValue(parmTL1SendIndex,
				sendHmiValToTL1(parmTL1SendIndex, hmiValue));
	}

	/**
	 * @param value
	 *            the value of 'server'
	 */
	public void set_server(Object value) {
		// Direct write to sendData at the server slot. No validation happens here, and null clears
		// the slot.
		sendData[server_send_index] = ((value == null) ? null : value
		.toString());
	}

	/**
	 * @param value
	 *            the value of 'server'
	 */
	public static String validateInput_server(Object value) {
		// parms[0] is server. Each validateInput_* below uses the ordinal given in the static
		// block, and null input returns null unchecked.
		return (value == null) ? null : cmdInput.parms[0].isValidTL1Val(value
				.toString());
	}

	/**
	 * @param value
	 *            the value of 'pid'
	 */
	public void set_pid(Object value) {
		sendData[pid_send_index] = ((value == null) ? null : value
		.toString());
	}

	/**
	 * @param value
	 *            the value of 'pid'
	 */
	public static String validateInput_pid(Object value) {
		// pid is checked against its StringParam limits of 1 to 128 and the pattern given in the
		// static block.
		return (value == null) ? null : cmdInput.parms[1].isValidTL1Val(value
				.toString());
	}

	/**
	 * @param value
	 *            the value of 'pid_confirmed'
	 */
	public void set_pid_confirmed(Object value) {
		// pid_confirmed is stored independently. Nothing in this class compares it with pid.
		sendData[pid_confirmed_send_index] = ((value == null) ? null
				: value.toString());
	}

	/**
	 * @param value
	 *            the value of 'pid_confirmed'
	 */
	public static String validateInput_pid_confirmed(Object value) {
		return (value == null) ? null : cmdInput.parms[2].isValidTL1Val(value
				.toString());
	}

	/**
	 * @param value
	 *            the value of 'state'
	 */
	public void set_state(Object value) {
		sendData[STATE_send_index] = ((value == null) ? null : value
		.toString());
	}

	/**
	 * @param value
	 *            the value of 'state'
	 */
	public static String validateInput_state(Object value) {
		// parms[3] is STATE, the first keyword parameter in block 1.
		return (value == null) ? null : cmdInput.parms[3].isValidTL1Val(value
				.toString());
	}

	/**
	 * @param value
	 *            the value of 'gensecret'
	 */
	public void set_gensecret(Object value) {
		sendData[GENSECRET_send_index] = ((value == null) ? null
				: value.toString());
	}

	/**
	 * @param value
	 *            the value of 'gensecret'
	 */
	public static String validateInput_gensecret(Object value) {
		// parms[4] is GENSECRET, which accepts Y or N.
		return (value == null) ? null : cmdInput.parms[4].isValidTL1Val(value
				.toString());
	}

	public ED_RADIUS_PROXY(String[] sendParms) {
		super(sendParms, 0, 100);
	}

	public ED_RADIUS_PROXY() {
		// The array length must equal send_parm_count (7) so that GENSECRET_send_index 6 is in
		// range.
		super(new String[7], 0, 100);
	}

	public String getCommandName() {
		return ("ED-RADIUS-PROXY");
	}

	public int getColumnCount() {
		return 0;
	}

	public PayloadLineInterface createPayloadLineContainer() {
		return new GenericPayloadLine(this);
	}

}
