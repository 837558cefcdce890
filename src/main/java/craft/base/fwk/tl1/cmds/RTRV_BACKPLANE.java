/*
 * Describes the TL1 command RTRV-BACKPLANE: the input holds one target AID of SHELF or ALL, and
 * each response row holds the shelf identifier plus six inventory fields: card type, equipment
 * code, release, common identifier, serial number and manufacturing date. The static block builds
 * the shared cmdInput and cmdResp tables once. Instances and static helpers read those tables to
 * turn send and response indices into Param objects, to validate values and to convert HMI text to
 * TL1 text. No response parameter declared here is an EnumParam or BooleanParam, so conversions on
 * response columns return their input unchanged. Typed getters pull each column from payloadLines
 * rows by position.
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
import craft.base.fwk.tl1.StringParam;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;

public class RTRV_BACKPLANE extends TL1_Message_Def
{
	/**
	 * Static and shared, so every RTRV_BACKPLANE instance sees the same definitions; they are null
	 * until the static initialiser runs.
	 */
	public static CommandInput cmdInput = null;
	public static CommandResponse cmdResp = null;
	public static TL1_Message_Def emptyInstance = null;

	/**
	 * The send index counts from the input parameter index offset, so it differs from a raw array
	 * position.
	 */
	public static final int SHELF_send_index = 1;
	public static final int send_parm_count = 2;
	/**
	 * These seven response indices double as column positions in each payload row: SHELF is
	 * element 0 and MDAT is element 6. resp_parm_count must stay one greater than the highest
	 * index.
	 */
	public static final int SHELF_resp_index = 0;
	public static final int CTYPE_resp_index = 1;
	public static final int PEC_resp_index = 2;
	public static final int REL_resp_index = 3;
	public static final int CLEI_resp_index = 4;
	public static final int SER_resp_index = 5;
	public static final int MDAT_resp_index = 6;
	public static final int resp_parm_count = 7;

	public TL1_Message_Def getEmptyMessage()
	{
		return emptyInstance;
	}

	public int getRequiredSecurityLevel()
	{
		return 1;
	}

	/**
	 * Builds cmdInput and cmdResp before emptyInstance, so the prototype is created only once both
	 * definitions exist.
	 */
	static
	{
		// There are no input parameter blocks and the count is 0; the AID may come from the SHELF
		// group or the ALL group.
		cmdInput = new CommandInput(new StagingBlock(new AidDef[] { new AidDef("SHELF", new AidGroup[] {
				new AidGroup(true, "SHELF", "SHELF", new Aid[] { AidDefinitions.get_SHELF_Aid(), }),
				new AidGroup(true, "ALL", "ALL objects", new Aid[] { AidDefinitions.get_ALL_Aid(), AidDefinitions.get_ALL_Aid() }), }) }), new ParamBlock[] {
		// none
				}, 0);

		// Each Param is constructed with its own response index, which ties the declaration to the
		// constants above and to the row getters.
		cmdResp = new CommandResponse(
				new ParamBlock[] {
						new ParamBlock(
								new Param[] { new IdentParam("IDENT", "Shelf"
										/* hmiName */, "SHELF" /* cmdParmName */, "null" /* attrName */,
										true /* mandatory */, true /* output */, false /* confirm */, false /* defaultOn */, false /* hidden */,
										SHELF_resp_index, null) }),
						null,
						new ParamBlock(
								new Param[] {
										new StringParam("STRING", "Card Type"
												/* hmiName */, "ctype" /* cmdParmName */, "CTYPE" /* attrName */, false /* mandatory */,
												true /* output */, false /* confirm */, false /* defaultOn */, false /* hidden */,
												CTYPE_resp_index, null, "-2147483648" /* minValue */, "2147483647" /* maxValue */,
												".*+" /* pattern */),
										new StringParam("STRING", "Product Equipment Code"
												/* hmiName */, "pec" /* cmdParmName */, "PEC" /* attrName */, false /* mandatory */,
												true /* output */, false /* confirm */, false /* defaultOn */, false /* hidden */,
												PEC_resp_index, null, "-2147483648" /* minValue */, "2147483647" /* maxValue */,
												".*+" /* pattern */),
										new StringParam("STRING", "Release"
												/* hmiName */, "rel" /* cmdParmName */, "REL" /* attrName */, false /* mandatory */,
												true /* output */, false /* confirm */, false /* defaultOn */, false /* hidden */,
												REL_resp_index, null, "-2147483648" /* minValue */, "2147483647" /* maxValue */,
												".*+" /* pattern */),
										new IdentParam("IDENT", "Common Identifier"
												/* hmiName */, "clei" /* cmdParmName */, "CLEI" /* attrName */, false /* mandatory */,
												true /* output */, false /* confirm */, false /* defaultOn */, false /* hidden */,
												CLEI_resp_index, null),
										new IdentParam("IDENT", "Serial number"
												/* hmiName */, "ser" /* cmdParmName */, "SER" /* attrName */, false /* mandatory */,
												true /* output */, false /* confirm */, false /* defaultOn */, false /* hidden */,
												SER_resp_index, null),
										new IdentParam("IDENT", "Manufacturing Date"
												/* hmiName */, "mdat" /* cmdParmName */, "MDAT" /* attrName */, false /* mandatory */,
												true /* output */, false /* confirm */, false /* defaultOn */, false /* hidden */,
												MDAT_resp_index, null) }),

				}, resp_parm_count);

		// Shared prototype returned by getEmptyMessage; its send array has two null slots.
		emptyInstance = new RTRV_BACKPLANE();

	}

	public ParamBlock[] getResponseBlocks()
	{
		return cmdResp.getBlocks();
	}

	public ParamBlock[] getInputBlocks()
	{
		return cmdInput.getBlocks();
	}

	@Override
	public String[] getParmNames()
	{
		return cmdInput.getParmNames();
	}

	@Override
	public CommandResponse getCommandResponse()
	{
		return cmdResp;
	}

	@Override
	public CommandInput getCommandInput()
	{
		return cmdInput;
	}

	/**
	 * Subtracts the input offset that getInAttrIndex adds, so the two calls convert in opposite
	 * directions; an index smaller than the offset throws ArrayIndexOutOfBoundsException.
	 */
	private static Param tl1SendIndexToParam(int parmTL1SendIndex)
	{
		return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
	}

	/**
	 * Response indices need no offset; they index cmdResp.parms directly.
	 */
	private static Param tl1RespIndexToParam(int parmTL1RespIndex)
	{
		return cmdResp.parms[parmTL1RespIndex];
	}

	public static String getRespHmiName(int parmTL1RespIndex)
	{
		return tl1RespIndexToParam(parmTL1RespIndex).readableName;
	}

	public static String getInputHmiName(int parmTL1SendIndex)
	{
		return tl1SendIndexToParam(parmTL1SendIndex).readableName;
	}

	/**
	 * Note: this returns the attribute name (same as the TL1 Name). (not suitable to
	 * be HMI name).
	 */
	public static String getRespAttrName(int parmTL1RespIndex)
	{
		return tl1RespIndexToParam(parmTL1RespIndex).name;
	}

	/**
	 * Note: this returns the attribute name (same as the TL1 Name). (not suitable to
	 * be HMI name).
	 */
	public static String getInputAttrName(int parmTL1SendIndex)
	{
		return tl1SendIndexToParam(parmTL1SendIndex).name;
	}

	public static int getInAttrIndex(String attributeName)
	{
		return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
	}

	public static int getRespAttrIndex(String attributeName)
	{
		return cmdResp.getIndexFor(attributeName);
	}

	/**
	 * Only EnumParam and BooleanParam count as enumerated; the StringParam and IdentParam columns
	 * declared here are not.
	 */
	public static boolean isEnumeratedAttr(int parmTL1RespIndex)
	{
		if ((tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam) || (tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam)) {
			return (true);
		}
		return (false);
	}

	/**
	 * A null result signals a parameter without a value list; getAllInHmiValues and
	 * sendHmiValToTL1 branch on it.
	 */
	private static TL1enum getTL1enum(Param parm)
	{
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
	 * Fetches the TL1 text for the row first. Null stays null, and only enumerated columns go
	 * through the enumeration's HMI mapping; for example, a CTYPE value comes back unchanged.
	 */
	public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex)
	{
		String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
		if (hmiVal != null) {
			if (isEnumeratedAttr(parmTL1RespIndex)) {
				TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
				hmiVal = e.getHmiValue(hmiVal);
			}
		}
		return hmiVal;
	}

	/**
	 * Throws IllegalArgumentException with the index as its message whenever the column is not
	 * enumerated. getAllHmiValues(CTYPE_resp_index) gives the message "1".
	 */
	public static String[] getAllHmiValues(int parmTL1RespIndex)
	{
		String[] v;
		if (isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			v = e.getAllHmiValues();
		}
		else {
			throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
		}
		return v;
	}

	/**
	 * Checks the send Param's enumeration directly instead of isEnumeratedAttr, and throws
	 * IllegalArgumentException naming the send index when there is none.
	 */
	public static String[] getAllInHmiValues(int parmTL1SendIndex)
	{
		String[] v = null;

		TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));

		if (e != null) {
			v = e.getAllHmiValues();
		}
		else {
			throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
		}
		return v;
	}

	/**
	 * For the non-enumerated columns declared here, the TL1 value is returned as given, for
	 * example "abc" stays "abc".
	 */
	public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value)
	{
		String hmiVal = tl1Value;

		if (isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}

	/**
	 * Reverses tl1ValToHmi for enumerated columns; other columns return hmiValue untouched.
	 */
	public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue)
	{
		String tl1Val = hmiValue;

		if (isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			tl1Val = e.getTL1Value(tl1Val);
		}
		return tl1Val;
	}

	/**
	 * Replaces the HMI label with its TL1 value only when the send Param has an enumeration, and
	 * otherwise returns the text unchanged.
	 */
	public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue)
	{
		String tl1Value = hmiValue;

		Param p = tl1SendIndexToParam(parmTL1SendIndex);

		TL1enum e = getTL1enum(p);

		if (e != null) {
			tl1Value = e.getTL1Value(hmiValue);
		}
		return tl1Value;
	}

	public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException
	{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);

		p.validateTL1Val(parmTL1SendIndex, attrValue);
	}

	/**
	 * Converts HMI text to TL1 before validating, so the check runs against TL1 form; the send
	 * index is passed on to the Param.
	 */
	public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException
	{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);

		p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}

	public String isValidTL1Val(int parmTL1SendIndex, String attrValue)
	{
		String rslt = null;

		Param p = tl1SendIndexToParam(parmTL1SendIndex);

		rslt = p.isValidTL1Val(attrValue);

		return rslt;
	}

	/**
	 * Same conversion as validateHmiVal, but it returns the validator's String result instead of
	 * throwing TL1ParmValidationException.
	 */
	public String isValidHmiVal(int parmTL1SendIndex, String attrValue)
	{
		String rslt = null;

		Param p = tl1SendIndexToParam(parmTL1SendIndex);

		rslt = p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));

		return rslt;
	}

	/**
	 * The value is stored in TL1 form, so later reads and sends see TL1 text, not the HMI label.
	 */
	public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue)
	{
		setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));

	}

	/**
	 * Rows are stored as Object[] in response-index order; get_SHELF(2) returns element 0 of the
	 * third payload line. A row of another type throws ClassCastException.
	 */
	public Object get_SHELF(int rowIndex)
	{
		Object[] row = (Object[]) payloadLines.get(rowIndex);
		return row[0];
	}

	/**
	 * A null value returns null without calling the validator; any other value is checked as its
	 * toString against the SHELF parameter.
	 */
	public static String validateOutput_SHELF(Object value)
	{
		String rslt = null;
		if (value != null) {
			rslt = cmdResp.parms[SHELF_resp_index].isValidTL1Val(value.toString());
		}
		return rslt;
	}

	public Object get_ctype(int rowIndex)
	{
		Object[] row = (Object[]) payloadLines.get(rowIndex);
		return row[1];
	}

	public static String validateOutput_ctype(Object value)
	{
		String rslt = null;
		if (value != null) {
			rslt = cmdResp.parms[CTYPE_resp_index].isValidTL1Val(value.toString());
		}
		return rslt;
	}

	/**
	 * get_pec(3) reads element 2 of the fourth payload line, matching PEC_resp_index.
	 */
	public Object get_pec(int rowIndex)
	{
		Object[] row = (Object[]) payloadLines.get(rowIndex);
		return row[2];
	}

	public static String validateOutput_pec(Object value)
	{
		String rslt = null;
		if (value != null) {
			rslt = cmdResp.parms[PEC_resp_index].isValidTL1Val(value.toString());
		}
		return rslt;
	}

	public Object get_rel(int rowIndex)
	{
		Object[] row = (Object[]) payloadLines.get(rowIndex);
		return row[3];
	}

	public static String validateOutput_rel(Object value)
	{
		String rslt = null;
		if (value != null) {
			rslt = cmdResp.parms[REL_resp_index].isValidTL1Val(value.toString());
		}
		return rslt;
	}

	/**
	 * Element 4 holds CLEI, declared as an IdentParam, so validateOutput_clei applies that
	 * parameter's checks, not the string pattern.
	 */
	public Object get_clei(int rowIndex)
	{
		Object[] row = (Object[]) payloadLines.get(rowIndex);
		return row[4];
	}

	public static String validateOutput_clei(Object value)
	{
		String rslt = null;
		if (value != null) {
			rslt = cmdResp.parms[CLEI_resp_index].isValidTL1Val(value.toString());
		}
		return rslt;
	}

	public Object get_ser(int rowIndex)
	{
		Object[] row = (Object[]) payloadLines.get(rowIndex);
		return row[5];
	}

	public static String validateOutput_ser(Object value)
	{
		String rslt = null;
		if (value != null) {
			rslt = cmdResp.parms[SER_resp_index].isValidTL1Val(value.toString());
		}
		return rslt;
	}

	public Object get_mdat(int rowIndex)
	{
		Object[] row = (Object[]) payloadLines.get(rowIndex);
		return row[6];
	}

	public static String validateOutput_mdat(Object value)
	{
		String rslt = null;
		if (value != null) {
			rslt = cmdResp.parms[MDAT_resp_index].isValidTL1Val(value.toString());
		}
		return rslt;
	}

	/**
	 * sendParms is handed to the superclass as given; its length should allow for send index
	 * SHELF_send_index.
	 */
	public RTRV_BACKPLANE(String[] sendParms)
	{
		super(sendParms, resp_parm_count, 100);
	}

	public RTRV_BACKPLANE()
	{
		super(new String[send_parm_count], resp_parm_count, 100);
	}

	@Override
	public String getCommandName()
	{
		return "RTRV-BACKPLANE";
	}

	/**
	 * Must match resp_parm_count (7); the seven row getters read elements 0 to 6.
	 */
	@Override
	public int getColumnCount()
	{
		return 7;
	}

	@Override
	public PayloadLineInterface createPayloadLineContainer()
	{
		return new GenericPayloadLine(this);
	}

}
