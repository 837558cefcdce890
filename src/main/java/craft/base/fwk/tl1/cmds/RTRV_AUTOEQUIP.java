/*
 * Describes the TL1 command RTRV-AUTOEQUIP: the input holds one target AID, chosen from slot
 * groups or a whole-shelf group, and each response row holds the AID plus a mode of ENABLED or
 * DISABLED. The static block builds cmdInput and cmdResp once per class load, and every instance
 * and static helper reads those shared tables. The helpers map TL1 indices to Param objects and
 * convert values between HMI and TL1 form through the enumeration of an EnumParam or BooleanParam.
 * Row getters read columns out of payloadLines by fixed positions that match the response indices.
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

public class RTRV_AUTOEQUIP extends TL1_Message_Def
{
	/**
	 * Shared by every instance; assigned only in the static block below, so they read null until
	 * the class is initialised.
	 */
	public static CommandInput cmdInput = null;
	public static CommandResponse cmdResp = null;
	public static TL1_Message_Def emptyInstance = null;

	/**
	 * Send indices count from the input's parameter index offset; response indices are direct
	 * positions in cmdResp.parms.
	 */
	public static final int SLOT_send_index = 1;
	public static final int send_parm_count = 2;
	/**
	 * The row getters depend on these positions: get_aid reads element 0 and get_mode reads
	 * element 1.
	 */
	public static final int aid_resp_index = 0;
	public static final int MODE_resp_index = 1;
	public static final int resp_parm_count = 2;

	public TL1_Message_Def getEmptyMessage()
	{
		return emptyInstance;
	}

	public int getRequiredSecurityLevel()
	{
		return 1;
	}

	/**
	 * Order matters here: cmdInput and cmdResp are assigned before emptyInstance is built, so the
	 * shared instance never exists while the tables are still null.
	 */
	static
	{
		// The input has no parameter blocks and a count of 0; its only content is the staging AID,
		// which accepts slot, slot-with-SMs, passive I2C slot, or SHELFALL forms.
		cmdInput = new CommandInput(new StagingBlock(new AidDef[] { new AidDef("SLOT", new AidGroup[] {
				AidDefinitions.get_SLOT_AidGroup(), AidDefinitions.get_SLOTWithSMs_AidGroup(), AidDefinitions.get_PASSIVEI2CSLOT_AidGroup(),
				new AidGroup(true, "SHELFALL", "All components on a shelf", new Aid[] { AidDefinitions.get_SHELFALL_Aid() }), }) }), new ParamBlock[] {
		// none
				}, 0);

		// Each Param receives its own response index (aid_resp_index, MODE_resp_index), and
		// resp_parm_count gives the total of 2.
		cmdResp = new CommandResponse(
				new ParamBlock[] {
						new ParamBlock(
								new Param[] { new IdentParam("IDENT", "Access Identifier (AID)"
										/* hmiName */, "aid" /* cmdParmName */, "null" /* attrName */,
										true /* mandatory */, true /* output */, false /* confirm */, false /* defaultOn */, false /* hidden */,
										aid_resp_index, null) }),
						null,
						new ParamBlock(
								new Param[] {
										new EnumParam("ENUM", "mode"
												/* hmiName */, "mode" /* cmdParmName */, "MODE" /* attrName */, false /* mandatory */,
												true /* output */, false /* confirm */, false /* defaultOn */, false /* hidden */,
												MODE_resp_index, null, new TL1enum(new TL1enumItem[] {
														new TL1enumItem("ENABLED", "ENABLED"),
														new TL1enumItem("DISABLED", "DISABLED"), }) ) }),

				}, resp_parm_count);

		// getEmptyMessage hands back this single prototype; its send array holds send_parm_count
		// null slots.
		emptyInstance = new RTRV_AUTOEQUIP();

	}

	public ParamBlock[] getResponseBlocks()
	{
		return cmdResp.getBlocks();
	}

	public ParamBlock[] getInputBlocks()
	{
		return cmdInput.getBlocks();
	}

	public String[] getParmNames()
	{
		return cmdInput.getParmNames();
	}

	public CommandResponse getCommandResponse()
	{
		return cmdResp;
	}

	public CommandInput getCommandInput()
	{
		return cmdInput;
	}

	/**
	 * Reverses getInAttrIndex: that method adds the offset to the position found by getIndexFor,
	 * and this one subtracts it, so the two round-trip. An index below the offset gives a negative
	 * position and throws ArrayIndexOutOfBoundsException.
	 */
	private static Param tl1SendIndexToParam(int parmTL1SendIndex)
	{
		return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
	}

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

	/**
	 * Returns the position from getIndexFor shifted by the input offset, so the result is a send
	 * index that tl1SendIndexToParam accepts.
	 */
	public static int getInAttrIndex(String attributeName)
	{
		return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
	}

	public static int getRespAttrIndex(String attributeName)
	{
		return cmdResp.getIndexFor(attributeName);
	}

	/**
	 * True only for EnumParam or BooleanParam; these are the only Param kinds whose values are
	 * translated between HMI and TL1 text.
	 */
	public static boolean isEnumeratedAttr(int parmTL1RespIndex)
	{
		if ((tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam) || (tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam)) {
			return (true);
		}
		return (false);
	}

	/**
	 * Returns null for any other Param kind; callers treat that null as meaning the parameter has
	 * no value list.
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
	 * Reads the raw TL1 text for the row. A null value is returned without translation, and only
	 * enumerated columns are mapped to HMI text.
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
	 * For MODE, declared as an EnumParam, this returns the HMI labels of ENABLED and DISABLED. For
	 * a non-enumerated column such as the identifier, it throws IllegalArgumentException whose
	 * message is the index.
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
	 * Decides by whether the send Param carries an enumeration, not by isEnumeratedAttr, and
	 * throws IllegalArgumentException naming the index when it has none.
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
	 * Unlike getHmiAttrValue, the value is passed to the enumeration without a null check.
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
	 * Values of non-enumerated send parameters pass through unchanged, so only enumerated input is
	 * rewritten before validation or sending.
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
	 * Converts to TL1 first so that enumerated input is checked against the TL1 values, not the
	 * HMI labels.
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

	public String isValidHmiVal(int parmTL1SendIndex, String attrValue)
	{
		String rslt = null;

		Param p = tl1SendIndexToParam(parmTL1SendIndex);

		rslt = p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));

		return rslt;
	}

	/**
	 * Stores the value in TL1 form, which is what validateTL1Val and the outgoing command expect.
	 */
	public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue)
	{
		setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));

	}

	/**
	 * Each payload line must be an Object[]; any other row type throws ClassCastException here.
	 */
	public Object get_aid(int rowIndex)
	{
		Object[] row = (Object[]) payloadLines.get(rowIndex);
		return row[0];
	}

	/**
	 * A null value is accepted without checking, and anything else is validated through its
	 * toString form.
	 */
	public static String validateOutput_aid(Object value)
	{
		String rslt = null;
		if (value != null) {
			rslt = cmdResp.parms[aid_resp_index].isValidTL1Val(value.toString());
		}
		return rslt;
	}

	public Object get_mode(int rowIndex)
	{
		Object[] row = (Object[]) payloadLines.get(rowIndex);
		return row[1];
	}

	public static String validateOutput_mode(Object value)
	{
		String rslt = null;
		if (value != null) {
			rslt = cmdResp.parms[MODE_resp_index].isValidTL1Val(value.toString());
		}
		return rslt;
	}

	public RTRV_AUTOEQUIP(String[] sendParms)
	{
		super(sendParms, resp_parm_count, 100);
	}

	public RTRV_AUTOEQUIP()
	{
		super(new String[send_parm_count], resp_parm_count, 100);
	}

	@Override
	public String getCommandName()
	{
		return "RTRV-AUTOEQUIP";
	}

	/**
	 * Must stay equal to resp_parm_count, because each response column has a row getter.
	 */
	@Override
	public int getColumnCount()
	{
		return 2;
	}

	@Override
	public PayloadLineInterface createPayloadLineContainer()
	{
		return new GenericPayloadLine(this);
	}

}
