/*
 * Describes the TL1 command DLT-IPADDRESS, taking one comms IP address AID as input with no extra
 * input parameter blocks and declaring no response parameters. A static initializer fills the
 * shared CommandInput and CommandResponse that the lookup, conversion and validation helpers
 * depend on, then creates the empty template instance returned by getEmptyMessage. Send indices
 * map onto input parameters after subtracting the input's parameter offset; response indices map
 * straight onto response parameters. Only enum and boolean parameters have their values translated
 * between TL1 and HMI text, and HMI-side validation and setting always go through that translation
 * before reaching the parameter or the base class.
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
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;

/**
 * The command layout is held in static fields shared by all instances; each instance keeps only
 * its own send and response values through the base class.
 */
public class DLT_IPADDRESS extends TL1_Message_Def {
	/**
	 * Filled once in the static block and consulted by every send-side helper.
	 */
	public static CommandInput cmdInput = null;
	public static CommandResponse cmdResp = null;
	public static TL1_Message_Def emptyInstance = null;

	static {
		// Accepts exactly one AID: a single definition whose single group wraps the IP address Aid
		// from AidDefinitions.
		final StagingBlock commsIPADDR_StagingBlock = new StagingBlock(
				new AidDef[] {
						new AidDef("commsIPADDR", new AidGroup[] {
								new AidGroup(
										true,
										"commsIPADDR",
										"Comms IPADDRESS entry",
										new Aid[] { AidDefinitions
												.get_commsIPADDR_Aid() }) }) });

		// Input definition made from the AID staging block only, with an empty parameter block
		// list.
		cmdInput = new CommandInput(commsIPADDR_StagingBlock,
				new ParamBlock[] {}, 0);

		cmdResp = new CommandResponse(new ParamBlock[] {}, 0);
		// Made after cmdInput and cmdResp are set, so getEmptyMessage returns an instance created
		// with the definitions ready.
		emptyInstance = new DLT_IPADDRESS();
	}

	@Override
	public TL1_Message_Def getEmptyMessage() {
		return DLT_IPADDRESS.emptyInstance;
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

	/**
	 * Removes the input's parameter offset from the send index; getInAttrIndex adds it back,
	 * keeping name-to-index and index-to-Param lookups consistent.
	 */
	private static Param tl1SendIndexToParam(final int parmTL1SendIndex) {
		return cmdInput.parms[parmTL1SendIndex
				- cmdInput.getParmIndexOffset()];
	}

	/**
	 * Response indices need no adjustment.
	 */
	private static Param tl1RespIndexToParam(final int parmTL1RespIndex) {
		return cmdResp.parms[parmTL1RespIndex];
	}

	public static String getRespHmiName(final int parmTL1RespIndex) {
		return tl1RespIndexToParam(parmTL1RespIndex).readableName;
	}

	public static String getInputHmiName(final int parmTL1SendIndex) {
		return tl1SendIndexToParam(parmTL1SendIndex).readableName;
	}

	public static String getRespAttrName(final int parmTL1RespIndex) {
		return tl1RespIndexToParam(parmTL1RespIndex).name;
	}

	public static String getInputAttrName(final int parmTL1SendIndex) {
		return tl1SendIndexToParam(parmTL1SendIndex).name;
	}

	public static int getInAttrIndex(final String attributeName) {
		return cmdInput.getIndexFor(attributeName)
				+ cmdInput.getParmIndexOffset();
	}

	public static int getRespAttrIndex(final String attributeName) {
		return cmdResp.getIndexFor(attributeName);
	}

	/**
	 * Both enum and boolean parameter kinds carry a TL1enum, so both are treated as enumerated.
	 */
	public static boolean isEnumeratedAttr(final int parmTL1RespIndex) {
		return tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam
				|| tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam;
	}

	/**
	 * Other parameter kinds return null; callers rely on this as the not-enumerated signal.
	 */
	private static TL1enum getTL1enum(final Param parm) {
		TL1enum e = null;
		if (parm instanceof EnumParam)
			e = ((EnumParam) parm).enumerate;
		else if (parm instanceof BooleanParam)
			e = ((BooleanParam) parm).enumerate;
		return e;
	}

	/**
	 * A null raw value skips the enumeration step and is returned unchanged.
	 */
	@Override
	public String getHmiAttrValue(final int lineIndex,
			final int parmTL1RespIndex) {
		String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
		if (hmiVal != null && isEnumeratedAttr(parmTL1RespIndex)) {
			final TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}

	/**
	 * Non-enumerated response parameters have no value list, so the index is reported in an
	 * IllegalArgumentException.
	 */
	public static String[] getAllHmiValues(final int parmTL1RespIndex) {
		if (isEnumeratedAttr(parmTL1RespIndex)) {
			final TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			return e.getAllHmiValues();
		}
		throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
	}

	/**
	 * Checks the send parameter's own enumeration because isEnumeratedAttr only applies to
	 * response indices.
	 */
	public static String[] getAllInHmiValues(final int parmTL1SendIndex) {
		final TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
		if (e != null) {
			return e.getAllHmiValues();
		}
		throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
	}

	public static String tl1ValToHmi(final int parmTL1RespIndex,
			final String tl1Value) {
		String hmiVal = tl1Value;
		if (isEnumeratedAttr(parmTL1RespIndex)) {
			final TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}

	/**
	 * Maps an HMI label back to TL1 for enumerated response parameters; anything else passes
	 * through.
	 */
	public static String respHmiValToTL1(final int parmTL1RespIndex,
			final String hmiValue) {
		String tl1Val = hmiValue;
		if (isEnumeratedAttr(parmTL1RespIndex)) {
			final TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			tl1Val = e.getTL1Value(tl1Val);
		}
		return tl1Val;
	}

	/**
	 * Plain send parameters keep the caller's text; enumerated ones get the TL1 value of the given
	 * HMI label.
	 */
	public static String sendHmiValToTL1(final int parmTL1SendIndex,
			final String hmiValue) {
		String tl1Value = hmiValue;
		final Param p = tl1SendIndexToParam(parmTL1SendIndex);
		final TL1enum e = getTL1enum(p);
		if (e != null)
			tl1Value = e.getTL1Value(hmiValue);
		return tl1Value;
	}

	@Override
	public void validateTL1Val(final int parmTL1SendIndex,
			final String attrValue) throws TL1ParmValidationException {
		final Param p = tl1SendIndexToParam(parmTL1SendIndex);
		p.validateTL1Val(parmTL1SendIndex, attrValue);
	}

	/**
	 * Translating first means an HMI label is validated in the TL1 form that would actually be
	 * sent.
	 */
	@Override
	public void validateHmiVal(final int parmTL1SendIndex,
			final String attrValue) throws TL1ParmValidationException {
		final Param p = tl1SendIndexToParam(parmTL1SendIndex);
		p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex,
				attrValue));
	}

	@Override
	public String isValidTL1Val(final int parmTL1SendIndex,
			final String attrValue) {
		final Param p = tl1SendIndexToParam(parmTL1SendIndex);
		return p.isValidTL1Val(attrValue);
	}

	@Override
	public String isValidHmiVal(int parmTL1SendIndex, String attrValue) {
		final Param p = tl1SendIndexToParam(parmTL1SendIndex);
		return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}

	/**
	 * Stores the TL1 translation of the HMI value via the inherited setter.
	 */
	@Override
	public void setSendHmiAttrValue(final int parmTL1SendIndex,
			final String hmiValue) {
		setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex,
				hmiValue));
	}

	/**
	 * Send-array slot of the AID; the array holds send_parm_count entries.
	 */
	public static final int commsIPADDR_send_index = 1;

	// Number of send parameters
	public final static int send_parm_count = 2;

	// Number of response parameters
	public final static int resp_parm_count = 0;

	public DLT_IPADDRESS(final String[] sendParms) {
		super(sendParms, DLT_IPADDRESS.resp_parm_count, 100);
	}

	/**
	 * Allocates send_parm_count null send values.
	 */
	public DLT_IPADDRESS() {
		super(new String[DLT_IPADDRESS.send_parm_count],
				DLT_IPADDRESS.resp_parm_count, 100);
	}

	@Override
	public String getCommandName() {
		return "DLT-IPADDRESS";
	}

	/**
	 * Reports zero columns, the same as resp_parm_count.
	 */
	@Override
	public int getColumnCount() {
		return resp_parm_count;
	}

	/**
	 * Creates a new payload line tied to this message on every call.
	 */
	@Override
	public PayloadLineInterface createPayloadLineContainer() {
		return new GenericPayloadLine(this);
	}
}
