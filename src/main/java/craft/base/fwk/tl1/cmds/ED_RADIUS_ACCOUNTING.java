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
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

/**
 * Command: ED-RADIUS-ACCOUNTING
 */
public class ED_RADIUS_ACCOUNTING extends TL1_Message_Def {

	/**
	 * Definition of the command's input side, built once in the static block below and shared by
	 * every instance, since each instance is only a holder for per-message send data.
	 */
	public static CommandInput cmdInput = null;

	public static CommandResponse cmdResp = null;

	static {
		// Input layout is one staging block for the SHELF access identifier, then parameter
		// blocks. Block 0 is null here because this command has no positional parameters. Block 1
		// holds only the STATE enum, which takes ENABLE or DISABLE. The trailing 1 is the
		// parameter count and must match the number of Param entries, so that parms[0] is STATE.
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
						null,
						new ParamBlock(
								new Param[]{
										new EnumParam(
												"ENUM",
												"state",
												"state",
												"STATE",
												false,
												true,
												false,
												false,
												false,
												0,
												null,
												new TL1enum(
														new TL1enumItem[]{
																new TL1enumItem(
																		"ENABLE",
																		"ENABLE"),
																new TL1enumItem(
																		"DISABLE",
																		"DISABLE")
														}))
								})
				}, 1);

		// No response parameters. Any response-index lookup below indexes an empty parms array and
		// throws ArrayIndexOutOfBoundsException for every index.
		cmdResp = new CommandResponse(new ParamBlock[0], 0);

	}

	/**
	 * Must follow the static block. Static initializers run in text order, so moving this above it
	 * would build the instance while cmdInput and cmdResp are still null.
	 */
	public static TL1_Message_Def emptyInstance = new ED_RADIUS_ACCOUNTING();

	/**
	 * 
	 * @return empty instance of message.
	 * @see craft.base.fwk.tl1.TL1_Message_Def#getEmptyMessage()
	 */
	public TL1_Message_Def getEmptyMessage() {
		return emptyInstance;
	}

	/**
	 * Users must meet this security level before the framework will send the command.
	 */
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
	 * Location of STATE in outgoing parm array payload.
	 */
	public static final int STATE_send_index = 2;

	/**
	 * Number of outgoing parms.
	 */
	public static final int send_parm_count = 3;

	// Parameter index constants for 'response' apis
	/**
	 * Number of response parameter fields.
	 */
	public static final int resp_parm_count = 0;

	// This method will map the user supplied index into one that should be
	// used with the Param index table. This will compensate for any parms
	// in the SHELF or INFO field.
	private static Param tl1SendIndexToParam(int parmTL1SendIndex) {
		// Send indices count the AID slot first, so the offset from CommandInput is subtracted to
		// reach the parms table. For example, STATE_send_index 2 maps to parms[0] when the offset
		// is 2.
		return cmdInput.parms[parmTL1SendIndex
				- cmdInput.getParmIndexOffset()];
	}

	private static Param tl1RespIndexToParam(int parmTL1RespIndex) {
		// Response indices map straight onto cmdResp.parms with no offset. With zero response
		// parms, every call throws.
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
		// Inverse of tl1SendIndexToParam. The offset is added back so the result can be used with
		// the *_send_index constants and sendData.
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
		// BooleanParam counts as enumerated because it also carries a TL1enum, which getTL1enum
		// reads.
		return ((tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam) ||
				(tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam));
	}

	/**
	 * Returns null for any Param that is neither EnumParam nor BooleanParam. Callers treat null as
	 * "not enumerated".
	 */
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
		// A null raw value skips enum translation and is returned as null.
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
		// Decides by the presence of a TL1enum rather than by type, so a non-enum input parameter
		// raises IllegalArgumentException carrying the send index.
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
		// Non-enumerated inputs pass through unchanged.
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
		// The HMI value is mapped to its TL1 form first, so only the device-level value is
		// checked.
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
	 *            the value of 'state'
	 */
	public void set_state(Object value) {
		// Writes straight into sendData at send index 2 without validation. Call
		// validateInput_state first if checking is wanted. A null value clears the slot.
		sendData[STATE_send_index] = ((value == null) ? null : value
		.toString());
	}

	/**
	 * @param value
	 *            the value of 'state'
	 */
	public static String validateInput_state(Object value) {
		// Uses parms[0] directly, which is the same entry STATE_send_index resolves to. A null
		// value returns null and is not checked.
		return (value == null) ? null : cmdInput.parms[0].isValidTL1Val(value
				.toString());
	}

	public ED_RADIUS_ACCOUNTING(String[] sendParms) {
		super(sendParms, 0, 100);
	}

	public ED_RADIUS_ACCOUNTING() {
		// The array length must equal send_parm_count (3) so that every *_send_index fits in
		// sendData.
		super(new String[3], 0, 100);
	}

	public String getCommandName() {
		return ("ED-RADIUS-ACCOUNTING");
	}

	public int getColumnCount() {
		return 0;
	}

	public PayloadLineInterface createPayloadLineContainer() {
		return new GenericPayloadLine(this);
	}

}
