/*
 * Describes the RTRV-RADIUS-ACCOUNTING TL1 command with one static input layout (a SHELF access
 * identifier plus a Y/N exinfo enum) and one static response layout (a SHELF ident followed by a
 * state enum and ten integer params). Both layouts are built once in the static initializer and
 * shared by every instance. Each instance holds only its own call data: send values in sendData by
 * send index, and response rows in payloadLines by column. The conversion and validation helpers
 * map a send or response index to its Param, then use that Param's TL1enum, when it has one, to
 * translate between HMI and TL1 text.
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
import craft.base.fwk.tl1.IntParam;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

public class RTRV_RADIUS_ACCOUNTING extends TL1_Message_Def
{
	/**
	 * Assigned in the static block below. Java runs static initializers in source order, so these
	 * null initializers run first; moving the block above these declarations would reset all three
	 * fields to null.
	 */
	public static CommandInput        cmdInput=null;
	
	public static CommandResponse    cmdResp=null;
	
	/**
	 * Template returned by getEmptyMessage, created last in the static block so that cmdInput and
	 * cmdResp are already set when its constructor runs.
	 */
	public static TL1_Message_Def emptyInstance = null;

	public TL1_Message_Def getEmptyMessage()
	{
		return emptyInstance;
	}
	/**
	 *
	 * @return               required security level to execute the message
	 */
	public int getRequiredSecurityLevel()
	{
		return 4;
	}
	/**
	 * @return an array of ParamBlock[] consisting of a Ident ParamBlock followed by two repeating ParamBlock[] (one is empty)
	 */
	public ParamBlock[] getResponseBlocks()
	{
		// Block 0 holds the SHELF ident, block 1 is null, and block 2 holds the eleven row params
		// from state to badtype.
		return cmdResp.getBlocks();
	}
	/**
	 * 
	 * @return ParamBlock[] description of TL1 input message
	 */
	public ParamBlock[] getInputBlocks()
	{
		return cmdInput.getBlocks();
	}
	/**
	 *
	 * @return names of the TL1 input parameters
	 */
	public String[] getParmNames()
	{
		return cmdInput.getParmNames();
	}
	/**
	 * Return tl1 command response descriptors -- essentially contents of the tl1 command
	 * response block.
	 * @return the command response block
	 */
	public CommandResponse getCommandResponse()
	{
		return cmdResp;
	}
	
	public CommandInput getCommandInput()
	{
		return cmdInput;
	}
	
	/**
	 * Send slots 1 and 2 are named here, and send_parm_count is 3, so slot 0 also exists; this
	 * matches the String[3] that the no-arg constructor passes.
	 */
	public static final int              ipcommsaid_SHELF_send_index = 1;
	public static final int                EXINFO_send_index = 2;
	public static final int                send_parm_count = 3;

	private static Param tl1SendIndexToParam(int parmTL1SendIndex)
	{
		// Send indices are shifted down by the input's parm index offset before indexing
		// cmdInput.parms.
		return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
	}
	private static Param tl1RespIndexToParam(int parmTL1RespIndex)
	{
		// Response indices index cmdResp.parms directly with no offset, unlike the send side.
		return cmdResp.parms[parmTL1RespIndex];
	}
	/**
	 * Returns a more readable name for one of the user response parms 
	 * @param parmTL1RespIndex the index for the response parm
	 * @return the human readable name
	 */
	static public String getRespHmiName(int parmTL1RespIndex)
	{
		return tl1RespIndexToParam(parmTL1RespIndex).readableName;
	}
	public static String getInputHmiName(int parmTL1SendIndex)
	{
		return tl1SendIndexToParam(parmTL1SendIndex).readableName;
	}

	public static String getRespAttrName(int parmTL1RespIndex)
	{
		return tl1RespIndexToParam(parmTL1RespIndex).name;
	}
	public static String getInputAttrName(int parmTL1SendIndex)
	{
		return tl1SendIndexToParam(parmTL1SendIndex).name;
	}
	
	static public int getInAttrIndex(String attributeName)
	{
		// This is the inverse of tl1SendIndexToParam: the position found in cmdInput is moved back
		// into send-index numbering by adding the offset again.
		return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
	}

	public static int getRespAttrIndex(String attributeName)
	{
		return cmdResp.getIndexFor(attributeName);
	}
	public static boolean isEnumeratedAttr(int parmTL1RespIndex)
	{
		// BooleanParam also counts as enumerated, since it carries a TL1enum used for the same
		// HMI/TL1 translation.
		return (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam) || (tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam);
	}
	private static TL1enum getTL1enum(Param parm)
	{
		// Stays null for any other Param type, such as IntParam or IdentParam. Send-side callers
		// test for this null, while response-side callers check isEnumeratedAttr first.
		TL1enum e = null;
		if (parm instanceof EnumParam)
		{
			e = ((EnumParam)parm).enumerate;
		}
		else if (parm instanceof BooleanParam)
		{
			e = ((BooleanParam)parm).enumerate;
		}
		
		return e;
	}
	public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex)
	{
		String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
		// A null TL1 value skips translation and is returned as null, and non-enumerated values
		// pass through unchanged. For example, a state value of ENABLE is looked up in the
		// two-item state enum.
		if ((hmiVal != null) && isEnumeratedAttr(parmTL1RespIndex))
		{
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}
	public static String[] getAllHmiValues(int parmTL1RespIndex)
	{
		if (isEnumeratedAttr(parmTL1RespIndex))
		{
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			return e.getAllHmiValues();
		}
		else
		{
			// Non-enumerated columns have no fixed value list, so the index itself becomes the
			// exception message; TX_resp_index 2 gives the message "2".
			throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
		}
	}
	public static String[] getAllInHmiValues(int parmTL1SendIndex)
	{
		TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
		// Tests the enum for null instead of calling isEnumeratedAttr, which only inspects
		// response params. For example, EXINFO_send_index 2 yields the exinfo values Y and N.
		if (e != null)
		{
			return e.getAllHmiValues();
		}
		else
		{
			throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
		}
	}
	/**
	 * Converts a TL1 string value for a return parameter to a HMI value for the parameter
	 * @param parmTL1RespIndex the index for return  parameter to convert the value for
	 * @param tl1Value         the TL1 value to convert
	 * @return                 the converted HMI value
	 */
	static public String tl1ValToHmi(int parmTL1RespIndex, String tl1Value)
	{
		String hmiVal = tl1Value;

		// The state column is translated, while values of the ten IntParam columns come back
		// exactly as given.
		if (isEnumeratedAttr(parmTL1RespIndex))
		{
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}
	/**
	 * Converts a HMI value for a return parameter to a TL1 string value for the parameter
	 * @param parmTL1RespIndex the index for return  parameter to convert the value for
	 * @param hmiValue         the HMI value to convert
	 * @return                 the converted TL1 value
	 */
	public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue)
	{
		String tl1Val = hmiValue;
		if (isEnumeratedAttr(parmTL1RespIndex))
		{
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			// Maps the HMI text back through the same enum, the reverse of tl1ValToHmi.
			tl1Val = e.getTL1Value(tl1Val);
		}
		return tl1Val;
	}/**
	 * Converts a HMI value for a input parameter to a TL1 string value for the parameter
	 * @param parmTL1SendIndex the index for input parameter to convert the value for
	 * @param hmiValue         the HMI value to convert
	 * @return                 the converted TL1 value
	 */
	public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue)
	{
		String tl1Value = hmiValue;
		
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		TL1enum e = getTL1enum(p);
		// Params without a TL1enum keep the HMI text unchanged as the TL1 value.
		if (e != null)
		{
			tl1Value = e.getTL1Value(hmiValue);
		}
		return tl1Value;
	}
	public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException
	{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		p.validateTL1Val(parmTL1SendIndex, attrValue);
	}
	public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException
	{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		// Translates the HMI text to TL1 first, so the Param's validator always sees TL1 text;
		// exinfo HMI Y becomes TL1 Y.
		p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}

	public String isValidTL1Val(int parmTL1SendIndex, String attrValue)
	{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		return p.isValidTL1Val(attrValue);
	}
	public String isValidHmiVal(int parmTL1SendIndex, String attrValue)
	{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		// Uses the same HMI-to-TL1 conversion as validateHmiVal, but reports the result through
		// the returned string rather than the declared TL1ParmValidationException.
		return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}
	public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue)
	{
		// The value is stored in its TL1 form after translation through the send param's enum.
		setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
	}

	public void set_exinfo(Object value) {
		// Writes send slot 2, EXINFO_send_index, directly. A null value clears the slot, and any
		// other object is stored as its toString text.
		sendData[2] = (value == null) ? null : value.toString();
	}
	static public String validateInput_exinfo(Object value) {
		// Indexes cmdInput.parms at 0 directly rather than going through tl1SendIndexToParam; a
		// null value returns null without any validation.
		return (value == null) ? null : cmdInput.parms[0].isValidTL1Val(value.toString());
	}
	public Object get_SHELF(int rowIndex) {
		// Each getter reads the response line at rowIndex and takes the column equal to its
		// response index constant, here SHELF_resp_index 0.
		return payloadLines.get(rowIndex)[0];
	}
	static public String validateOutput_SHELF(Object value) {
		// Each validateOutput_ helper checks the value against the response param at the same
		// index, and returns null for a null value instead of validating it.
		return (value == null) ? null : cmdResp.parms[0].isValidTL1Val(value.toString());
	}
	public Object get_state(int rowIndex) {
		return payloadLines.get(rowIndex)[1];
	}
	static public String validateOutput_state(Object value) {
		return (value == null) ? null : cmdResp.parms[1].isValidTL1Val(value.toString());
	}
	public Object get_tx(int rowIndex) {
		return payloadLines.get(rowIndex)[2];
	}
	static public String validateOutput_tx(Object value) {
		return (value == null) ? null : cmdResp.parms[2].isValidTL1Val(value.toString());
	}
	public Object get_dup(int rowIndex) {
		return payloadLines.get(rowIndex)[3];
	}
	static public String validateOutput_dup(Object value) {
		return (value == null) ? null : cmdResp.parms[3].isValidTL1Val(value.toString());
	}
	public Object get_rx(int rowIndex) {
		return payloadLines.get(rowIndex)[4];
	}
	static public String validateOutput_rx(Object value) {
		return (value == null) ? null : cmdResp.parms[4].isValidTL1Val(value.toString());
	}
	public Object get_tmout(int rowIndex) {
		return payloadLines.get(rowIndex)[5];
	}
	static public String validateOutput_tmout(Object value) {
		return (value == null) ? null : cmdResp.parms[5].isValidTL1Val(value.toString());
	}
	public Object get_late(int rowIndex) {
		return payloadLines.get(rowIndex)[6];
	}
	static public String validateOutput_late(Object value) {
		return (value == null) ? null : cmdResp.parms[6].isValidTL1Val(value.toString());
	}
	public Object get_txerr(int rowIndex) {
		return payloadLines.get(rowIndex)[7];
	}
	static public String validateOutput_txerr(Object value) {
		return (value == null) ? null : cmdResp.parms[7].isValidTL1Val(value.toString());
	}
	public Object get_badauth(int rowIndex) {
		return payloadLines.get(rowIndex)[8];
	}
	static public String validateOutput_badauth(Object value) {
		return (value == null) ? null : cmdResp.parms[8].isValidTL1Val(value.toString());
	}
	public Object get_badport(int rowIndex) {
		return payloadLines.get(rowIndex)[9];
	}
	static public String validateOutput_badport(Object value) {
		return (value == null) ? null : cmdResp.parms[9].isValidTL1Val(value.toString());
	}
	public Object get_badsrv(int rowIndex) {
		return payloadLines.get(rowIndex)[10];
	}
	static public String validateOutput_badsrv(Object value) {
		return (value == null) ? null : cmdResp.parms[10].isValidTL1Val(value.toString());
	}
	public Object get_badtype(int rowIndex) {
		return payloadLines.get(rowIndex)[11];
	}
	static public String validateOutput_badtype(Object value) {
		return (value == null) ? null : cmdResp.parms[11].isValidTL1Val(value.toString());
	}

	public RTRV_RADIUS_ACCOUNTING(String[] sendParms) {
		// 12 equals resp_parm_count and getColumnCount, and the caller's array supplies the send
		// slots.
		super(sendParms, 12, 100);
	}
	public RTRV_RADIUS_ACCOUNTING() {
		// Three empty send slots, matching send_parm_count.
		super(new String[3], 12, 100);
	}

	public String getCommandName() {
		return "RTRV-RADIUS-ACCOUNTING";
	}
	public int getColumnCount() {
		return 12;
	}
	@Override
	public PayloadLineInterface createPayloadLineContainer()
			{
		// Response rows are held in a generic line container that is given this message.
		return new GenericPayloadLine(this);
			}
	
	/*  Response Parm Identifiers */
	public static final int                SHELF_resp_index = 0;
	/**
	 * Each response index equals the trailing integer argument of its Param in the static block,
	 * from 0 for SHELF up to 11 for badtype.
	 */
	public static final int                STATE_resp_index = 1;
	public static final int                TX_resp_index = 2;
	public static final int                DUP_resp_index = 3;
	public static final int                RX_resp_index = 4;
	public static final int                TMOUT_resp_index = 5;
	public static final int                LATE_resp_index = 6;
	public static final int                TXERR_resp_index = 7;
	public static final int                BADAUTH_resp_index = 8;
	public static final int                BADPORT_resp_index = 9;
	public static final int                BADSRV_resp_index = 10;
	public static final int                BADTYPE_resp_index = 11;
	/**
	 * Passed to CommandResponse and kept equal to the 12 given to the superclass constructor.
	 */
	public static final int                resp_parm_count = 12;

	static
	{
		// The input layout is a staging block with one SHELF AID group, then a ParamBlock array
		// whose first entry is null and whose second holds the exinfo enum with items Y and N.
		cmdInput = new CommandInput(
			new StagingBlock(
				new AidDef[]
				{
					new AidDef(
						"ipcommsaid.SHELF",
						new AidGroup[]
						{
							new AidGroup(
								true,
								"ipcommsaid.SHELF",
								"SHELF",
								new Aid[]
								{
									AidDefinitions.get_ipcommsaid_SHELF_Aid()
								}
							)
						}
					)
				}				
			),
			new ParamBlock[] 
			{
				null,
				new ParamBlock(
					new Param[]
					{
						new EnumParam(
							"ENUM",
							"Extinfo",
							"exinfo",
							"EXINFO",
							false,
							false,
							false,
							false,
							false,
							0,
							null,
							new TL1enum(new TL1enumItem[]{new TL1enumItem("Y","Y"),new TL1enumItem("N","N")})
						)
					}
				)
			},
			1
		);
		// The response layout is the ident block, a null block, then the eleven row params. Each
		// IntParam is bounded by the minimum and maximum values of a Java long.
		cmdResp =
			new CommandResponse(
				new ParamBlock[]
				{
				   new ParamBlock
				   (
					new Param[]
					{
						new IdentParam(
							"IDENT",
							"Shelf",
							"SHELF",
							"null",
							true,
							true,
							false,
							false,
							false,
							0,
							null
						)
					}
				   ),
				   null,
				   
				   new ParamBlock
				   (
					new Param[]
					{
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
							1,
							null,
							new TL1enum(new TL1enumItem[]{new TL1enumItem("ENABLE","ENABLE"),new TL1enumItem("DISABLE","DISABLE")})
						),
					   	new IntParam(
							"INT",
							"tx",
							"tx",
							"TX",
							false,
							false,
							false,
							false,
							false,
							2,
							null,
							"-9223372036854775808",
							"9223372036854775807"
						),
					   	new IntParam(
							"INT",
							"dup",
							"dup",
							"DUP",
							false,
							false,
							false,
							false,
							false,
							3,
							null,
							"-9223372036854775808",
							"9223372036854775807"
						),
					   	new IntParam(
							"INT",
							"rx",
							"rx",
							"RX",
							false,
							false,
							false,
							false,
							false,
							4,
							null,
							"-9223372036854775808",
							"9223372036854775807"
						),
					   	new IntParam(
							"INT",
							"tmout",
							"tmout",
							"TMOUT",
							false,
							false,
							false,
							false,
							false,
							5,
							null,
							"-9223372036854775808",
							"9223372036854775807"
						),
					   	new IntParam(
							"INT",
							"late",
							"late",
							"LATE",
							false,
							false,
							false,
							false,
							false,
							6,
							null,
							"-9223372036854775808",
							"9223372036854775807"
						),
					   	new IntParam(
							"INT",
							"txerr",
							"txerr",
							"TXERR",
							false,
							false,
							false,
							false,
							false,
							7,
							null,
							"-9223372036854775808",
							"9223372036854775807"
						),
					   	new IntParam(
							"INT",
							"badauth",
							"badauth",
							"BADAUTH",
							false,
							false,
							false,
							false,
							false,
							8,
							null,
							"-9223372036854775808",
							"9223372036854775807"
						),
					   	new IntParam(
							"INT",
							"badport",
							"badport",
							"BADPORT",
							false,
							false,
							false,
							false,
							false,
							9,
							null,
							"-9223372036854775808",
							"9223372036854775807"
						),
					   	new IntParam(
							"INT",
							"badsrv",
							"badsrv",
							"BADSRV",
							false,
							false,
							false,
							false,
							false,
							10,
							null,
							"-9223372036854775808",
							"9223372036854775807"
						),
					   	new IntParam(
							"INT",
							"badtype",
							"badtype",
							"BADTYPE",
							false,
							false,
							false,
							false,
							false,
							11,
							null,
							"-9223372036854775808",
							"9223372036854775807"
						)
					}
				   )
				},
				resp_parm_count				
			);
		// Built only after cmdInput and cmdResp are set, so any accessor reached during
		// construction finds both layouts.
		emptyInstance = new RTRV_RADIUS_ACCOUNTING();
	}
}
