/*
 * Defines the ED-TOD-MODE TL1 command as static input and response definitions plus per-instance
 * send values. The input definition holds an enumerated sync parameter and an integer polling
 * interval, and the response declares no parameter blocks. Instances keep outgoing values in the
 * inherited sendData array: slot 2 is sync and slot 3 is the polling interval. Static helpers turn
 * a send index into its Param by subtracting the input offset, then use that Param for names,
 * HMI/TL1 value conversion and validation. setSendHmiAttrValue converts HMI text before storing
 * it, while the set_ methods store raw toString output.
 */
package craft.base.fwk.tl1.cmds;

import craft.base.fwk.tl1.BooleanParam;
import craft.base.fwk.tl1.CommandInput;
import craft.base.fwk.tl1.CommandResponse;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.GenericPayloadLine;
import craft.base.fwk.tl1.IntParam;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

public class ED_TOD_MODE extends TL1_Message_Def {

	/**
	 * Static, so every instance and every static helper reads the same definitions; the static
	 * block below assigns each of them once.
	 */
	public static CommandInput cmdInput = null;
	public static CommandResponse cmdResp = null;
	public static TL1_Message_Def emptyInstance;

	static {
		// null is passed where ED_TRAP_DEST passes its AID staging block, and the first ParamBlock
		// slot is null, so sync and polling interval sit in the second block.
		cmdInput = new CommandInput(null, 
			new ParamBlock[]{
				null,
				new ParamBlock(new Param[] { 
					new EnumParam("ENUM", "sync", "sync", "SYNC", false, true, false, false, false, 0, null, new TL1enum(new TL1enumItem[] {new TL1enumItem("ACTIVE", "ACTIVE"), new TL1enumItem("INACTIVE", "INACTIVE")})),
					new IntParam("INT", "polling interval", "polling interval", "POLLINGINTERVAL", false, false, false, false, false, 1, null, "10", "1440")
				})
			}, 2);
		// The empty block array agrees with resp_parm_count being 0, which getColumnCount reports.
		cmdResp = new CommandResponse(new ParamBlock[]{ }, 0);
		// Built last in the block, after both definitions exist; getEmptyMessage returns this one
		// shared instance on every call instead of a new object.
		emptyInstance = new ED_TOD_MODE(); 
	}

	public TL1_Message_Def getEmptyMessage() { return ED_TOD_MODE.emptyInstance; }

	@Override
	public int getRequiredSecurityLevel() { return 3; }

	@Override
	public String getCommandName() {
		return "ED-TOD-MODE";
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

	private static Param tl1SendIndexToParam(int parmTL1SendIndex) {
		// Subtracts the input offset to turn a send index into a position in cmdInput.parms, with
		// no bounds check, so an index outside the declared parameters throws
		// ArrayIndexOutOfBoundsException. The direct accessors below pair send slot 2 with
		// parms[0].
		Param p = cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
		return p;
	}

	private static Param tl1RespIndexToParam(int parmTL1RespIndex) {
		Param p = cmdResp.parms[parmTL1RespIndex];
		return p;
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
		// Adds back the offset that tl1SendIndexToParam subtracts, so the result can be passed
		// straight to the send-index methods.
		return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
	}

	public static int getRespAttrIndex(String attributeName) {
		return cmdResp.getIndexFor(attributeName);
	}

	/* Value conversion functions */

	public static boolean isEnumeratedAttr(int parmTL1RespIndex) {
		// Both EnumParam and BooleanParam count as enumerated because each carries a TL1enum; the
		// converters pass values of any other Param type through unchanged.
		return tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam || tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam;
 	}

	/**
	 * Returns null for any other Param type. Response-side callers check isEnumeratedAttr first
	 * and then dereference the result, while send-side callers test it for null themselves.
	 */
	private static TL1enum getTL1enum(Param parm) {
		TL1enum e = null;
		if(parm instanceof EnumParam) {
			e = ((EnumParam)parm).enumerate;
		}else if(parm instanceof BooleanParam) {
			e = ((BooleanParam)parm).enumerate;
		}
		return e;
	}

	public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex) {
		String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
		// The null check lets a missing response value come back as null instead of being passed
		// to the enum lookup.
		if(hmiVal != null && ED_TOD_MODE.isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}

	public static String[] getAllHmiValues(int parmTL1RespIndex) {
		if(isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			return e.getAllHmiValues();
		}else {
			// Asking for the value list of a non-enumerated response parameter fails, with the
			// index as the exception message.
			throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
		}
	}

	public static String[] getAllInHmiValues(int parmTL1SendIndex) {
		// Tests the TL1enum directly because isEnumeratedAttr reads response parameters, not input
		// ones. For example, SYNC_send_index yields the ACTIVE/INACTIVE labels, and
		// POLLINGINTERVAL_send_index, an IntParam, throws IllegalArgumentException with message
		// "3".
		TL1enum e = getTL1enum(ED_TOD_MODE.tl1SendIndexToParam(parmTL1SendIndex));
		if(e != null) {
			return e.getAllHmiValues();
		}else {
			throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
		}
	}

	public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value) {
		String hmiVal = tl1Value;
		if(isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}

	public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue) {
		String tl1Val = hmiValue;
		if(isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			tl1Val = e.getTL1Value(tl1Val);
		}
		return tl1Val;
	}

	public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue) {
		String tl1Value = hmiValue;
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		// Only enum-backed inputs are mapped. A polling interval of "60" is returned unchanged,
		// and sync goes through its TL1enum, whose items use the same text on both sides.
		TL1enum e = getTL1enum(p);
		if(e != null) {
			tl1Value = e.getTL1Value(hmiValue);
		}
		return tl1Value;
	}

	/* validation for TL1 String input values */
	public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		p.validateTL1Val(parmTL1SendIndex, attrValue);
	}

	public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		// The HMI value is converted first, so the Param only ever checks TL1-form text.
		p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue)); 
	}

	public String isValidTL1Val(int parmTL1SendIndex, String attrValue) {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		return p.isValidTL1Val(attrValue);
	}

	public String isValidHmiVal(int parmTL1SendIndex, String attrValue) {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}

	public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue) {
		// Stores through the inherited setSendTL1AttrValue after conversion, unlike the set_
		// methods below, which store raw input.
		setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
	}

	public PayloadLineInterface createPayloadLineContainer() {
			return new GenericPayloadLine(this);
	}

	/* Setters and validators for TL1 Input Attribute Values */

	public void set_sync(Object value) { sendData[2] = (value == null ? null : value.toString()); }
	/**
	 * set_sync writes sendData[2] without conversion or validation. validateInput_sync returns
	 * null for a null value without consulting parms[0]; otherwise it delegates to that Param.
	 */
	public static String validateInput_sync(Object value) {
		return (value == null ? null : cmdInput.parms[0].isValidTL1Val(value.toString()));
	}

	public void set_polling_interval(Object value) { sendData[3] = (value == null ? null : value.toString()); }
	public static String validateInput_polling_interval(Object value) {
		return (value == null ? null : cmdInput.parms[1].isValidTL1Val(value.toString()));
	}

	public ED_TOD_MODE(String[] sendParms) {
		super(sendParms, 0, 100);
	}

	public ED_TOD_MODE() {
		// Length 4 equals send_parm_count and covers slot 3, the highest slot written by
		// set_polling_interval; a shorter array would make that write throw.
		super(new String[4], 0, 100);
	}

		public static final int null_send_index = 1;
		/**
		 * These slot numbers match the sendData indices used by set_sync and set_polling_interval.
		 */
		public static final int SYNC_send_index = 2;
		public static final int POLLINGINTERVAL_send_index = 3;
		public static final int send_parm_count = 4;
		public static final int resp_parm_count = 0;

	@Override
	public int getColumnCount() {
		// Always 0, because the response declares no parameters.
		return ED_TOD_MODE.resp_parm_count;
	}
}
