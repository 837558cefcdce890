/*
 * Defines the ED-SECU-USER command message. A static initializer builds a shared input schema of
 * one user-identification AID and fifteen parameters, plus an empty response schema, and every
 * instance uses both. Static helpers map send indexes to parameter objects and names, and convert
 * enumerated values between HMI and TL1 text. Instance methods validate values against the
 * matching parameter and store them in the inherited sendData array. The uid AID takes send index
 * 1, and parameter slot N takes send index N plus 2, as the set_ methods and send index constants
 * show.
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
import craft.base.fwk.tl1.StringParam;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

/**
 * Instances carry one command's values. All schema data lives in static fields, so index and name
 * lookups work without an instance.
 */
public class ED_SECU_USER extends TL1_Message_Def {

	/**
	 * Input schema shared by all instances. It is assigned once in the static initializer, and
	 * every send-index lookup reads its parms array.
	 */
	public static CommandInput cmdInput = null;
	/**
	 * Response schema, which holds no blocks. For that reason resp_parm_count and getColumnCount
	 * are both 0.
	 */
	public static CommandResponse cmdResp = null;
	public static TL1_Message_Def emptyInstance;
	static {
		// The first block holds the four parameters passed with true as fifth argument (parms
		// 0-3). The second holds eleven whose fourth argument is an upper-case keyword (parms
		// 4-14). The last integer argument of each param runs from 0 to 14 and equals its parms
		// slot, which the validateInput_ methods index directly; 15 is the total. The integer
		// ranges are tmout 1-99, page 0-999, accr 0-30, pcnd 0-14 and minw 0-999.
		cmdInput = new CommandInput(
		new StagingBlock(
		new AidDef[] {
		new AidDef("uid", new AidGroup[] {
		new AidGroup(true, "uid", "User Identification", new Aid[] {
		AidDefinitions.get_uid_Aid()
		})
		})
		}), 
		new ParamBlock[] {
		new ParamBlock(
		new Param[] {
		new StringParam("STRING", "New User Id", "newuid", "null", true, false, false, false, false, 0, null, "-2147483648", "2147483647", ".*+" ),
		new StringParam("STRING", "New Password", "newpid", "null", true, false, false, false, true , 1, null, "-2147483648", "2147483647", ".*+" ),
		new StringParam("STRING", "Confirm New Password", "newpid_confirmed", "null", true, false, false, false, true , 2, null, "-2147483648", "2147483647", ".*+" ),
		new EnumParam("ENUM", "User Privilege Code", "upc", "null", true, false, false, false, false, 3, null,
		new TL1enum(
		new TL1enumItem[] {
		new TL1enumItem("1",  "1"  ),
		new TL1enumItem("2",  "2"  ),
		new TL1enumItem("3",  "3"  ),
		new TL1enumItem("4",  "4"  ),
		new TL1enumItem("5",  "5"  )
		})) })
		, 
		new ParamBlock(
		new Param[] {
		new EnumParam("ENUM", "Automatic Timeout", "tmouta", "TMOUTA", false, false, false, false, false, 4, null,
		new TL1enum(
		new TL1enumItem[] {
		new TL1enumItem("Y",  "Y"  ),
		new TL1enumItem("N",  "N"  )
		})),
		new IntParam("INT", "Timeout Interval", "tmout", "TMOUT", false, false, false, false, false, 5, null, "1", "99" ),
		new EnumParam("ENUM", "Password Expiry Status", "pagestat", "PAGESTAT", false, false, false, false, false, 6, null,
		new TL1enum(
		new TL1enumItem[] {
		new TL1enumItem("ON",  "ON"  ),
		new TL1enumItem("OFF",  "OFF"  )
		})),
		new IntParam("INT", "Password Expiry Period", "page", "PAGE", false, false, false, false, false, 7, null, "0", "999" ),
		new EnumParam("ENUM", "Password Accreditation Status", "accrstat", "ACCRSTAT", false, false, false, false, false, 8, null,
		new TL1enum(
		new TL1enumItem[] {
		new TL1enumItem("ON",  "ON"  ),
		new TL1enumItem("OFF",  "OFF"  )
		})),
		new IntParam("INT", "Accreditation Period", "accr", "ACCR", false, false, false, false, false, 9, null, "0", "30" ),
		new IntParam("INT", "Password Warning Period", "pcnd", "PCND", false, false, false, false, false, 10, null, "0", "14" ),
		new IntParam("INT", "Password Change Period", "minw", "MINW", false, false, false, false, false, 11, null, "0", "999" ),
		new EnumParam("ENUM", "User Type", "usertype", "USERTYPE", false, false, false, false, false, 12, null,
		new TL1enum(
		new TL1enumItem[] {
		new TL1enumItem("0",  "0"  ),
		new TL1enumItem("1",  "1"  ),
		new TL1enumItem("3",  "3"  )
		})),
		new EnumParam("ENUM", "Use default security parameter values", "usedflt", "USEDFLT", false, false, false, false, false, 13, null,
		new TL1enum(
		new TL1enumItem[] {
		new TL1enumItem("Y",  "Y"  ),
		new TL1enumItem("N",  "N"  )
		})),
		new StringParam("STRING", "Encrypted Password", "ekey", "EKEY", false, false, false, false, false, 14, null, "6", "175" , ".*+")
		}) }, 
		15);
		// An empty block array and a count of 0 mean the command defines no response parameters.
		cmdResp = new CommandResponse(
		new ParamBlock[0], 
		0);
		// Must stay after the two assignments above. Moving it earlier would construct the
		// instance while cmdInput and cmdResp are still null.
		emptyInstance = new ED_SECU_USER();
	}

	public TL1_Message_Def getEmptyMessage() {
		return emptyInstance;
	}
	/**
	 * Constant 4, whatever values are set.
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

	/**
	 * Converts a send index into a parms slot by subtracting the input's offset. For example,
	 * newuid_send_index 2 has to land on parms[0], the slot set_newuid and validateInput_newuid
	 * pair with it. An index outside the array throws ArrayIndexOutOfBoundsException.
	 */
	private static Param tl1SendIndexToParam(int parmTL1SendIndex) {
		return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
	}

	/**
	 * Response indexes are used as array positions directly, with no offset.
	 */
	private static Param tl1RespIndexToParam(int parmTL1RespIndex) {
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
	/**
	 * Reverse of tl1SendIndexToParam. It adds the offset back, so the result lines up with the
	 * send index constants below.
	 */
	public static int getInAttrIndex(String attributeName) {
		return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
	}
	public static int getRespAttrIndex(String attributeName) {
		return cmdResp.getIndexFor(attributeName);
	}

	/**
	 * Enum and boolean parameters both count as enumerated, since each carries a TL1enum.
	 */
	public static boolean isEnumeratedAttr(int parmTL1RespIndex) {
		return tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam || tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam;
	}

	/**
	 * Returns null for any other parameter kind. Callers either test for null or check
	 * isEnumeratedAttr first.
	 */
	private static TL1enum getTL1enum(Param parm) {
		TL1enum e = null;
		if(parm instanceof EnumParam) {
			e = ((EnumParam) parm).enumerate;
		} else if (parm instanceof BooleanParam) {
			e = ((BooleanParam) parm).enumerate;
		}
		return e;
	}

	/**
	 * Reads the raw value through the inherited getTL1AttrValue. It maps the value to HMI form
	 * only when it is non-null and the attribute is enumerated; otherwise the value is returned as
	 * read.
	 */
	public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex) {
		String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
		if(hmiVal !=  null && isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}

	/**
	 * Decides by parameter type before fetching the enum. A non-enumerated index throws
	 * IllegalArgumentException whose message is the index.
	 */
	public static String [] getAllHmiValues(int parmTL1RespIndex) {
		if( isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			return e.getAllHmiValues();
		} else {
			throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
		}
	}

	/**
	 * Input-side counterpart, looked up by send index. It throws IllegalArgumentException carrying
	 * the index when the parameter has no enum, for example tmout, an IntParam at send index 7.
	 */
	public static String [] getAllInHmiValues(int parmTL1SendIndex) {
		TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
		if(e != null) {
			return e.getAllHmiValues();
		} else {
			throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
		}
	}
	/**
	 * Values of non-enumerated attributes are returned unchanged.
	 */
	public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value) {
		String hmiVal = tl1Value;
		if(isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}
	/**
	 * Reverse of tl1ValToHmi, again converting only enumerated attributes.
	 */
	public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue) 
	{
		String tl1Val = hmiValue;
		if(isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			tl1Val = e.getTL1Value(tl1Val);
		}
		return tl1Val;
	}
	/**
	 * Converts only when the parameter has a TL1enum and passes other text through. Every enum
	 * item in this command has identical HMI and TL1 text, so upc "3" yields "3".
	 */
	public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue) {
		String tl1Value =  hmiValue;
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		TL1enum e = getTL1enum(p);
		if(e != null) {
			tl1Value = e.getTL1Value(hmiValue);
		}
		return tl1Value;
	}

	/**
	 * Any exception comes from the parameter itself, which receives the send index unchanged.
	 */
	public void validateTL1Val(int parmTL1SendIndex, String attrValue)
	throws TL1ParmValidationException {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		p.validateTL1Val(parmTL1SendIndex, attrValue);
	}

	/**
	 * Converts HMI text to TL1 first, so enum values are checked in their TL1 form.
	 */
	public void validateHmiVal(int parmTL1SendIndex, String attrValue)
	throws TL1ParmValidationException {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}
	/**
	 * Returns the parameter's own result instead of throwing, unlike validateTL1Val.
	 */
	public String isValidTL1Val(int parmTL1SendIndex, String attrValue)
	{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		return p.isValidTL1Val(attrValue);
	}

	public String isValidHmiVal(int parmTL1SendIndex, String attrValue)
	{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}

	/**
	 * Lets callers pass HMI text and have its TL1 form stored through the inherited
	 * setSendTL1AttrValue.
	 */
	public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue)
	{
		setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex,hmiValue));
	}

	/**
	 * Each set_ method writes value.toString() into sendData at its send index, which is its parms
	 * slot plus 2. It writes null when value is null and does no validation.
	 */
	public void set_newuid(Object value) {
		sendData[2] = value == null ? null : value.toString();
	}
	/**
	 * Each validateInput_ method checks its fixed parms slot directly. A null value returns null
	 * without consulting the parameter.
	 */
	public static String validateInput_newuid(Object value) {
		return value == null ? null : cmdInput.parms[0].isValidTL1Val(value.toString());
	}
	public void set_newpid(Object value) {
		sendData[3] = value == null ? null : value.toString();
	}
	public static String validateInput_newpid(Object value) {
		return value == null ? null : cmdInput.parms[1].isValidTL1Val(value.toString());
	}
	public void set_newpid_confirmed(Object value) {
		sendData[4] = value == null ? null : value.toString();
	}
	public static String validateInput_newpid_confirmed(Object value) {
		return value == null ? null : cmdInput.parms[2].isValidTL1Val(value.toString());
	}
	public void set_upc(Object value) {
		sendData[5] = value == null ? null : value.toString();
	}
	public static String validateInput_upc(Object value) {
		return value == null ? null : cmdInput.parms[3].isValidTL1Val(value.toString());
	}
	public void set_tmouta(Object value) {
		sendData[6] = value == null ? null : value.toString();
	}
	public static String validateInput_tmouta(Object value) {
		return value == null ? null : cmdInput.parms[4].isValidTL1Val(value.toString());
	}
	public void set_tmout(Object value) {
		sendData[7] = value == null ? null : value.toString();
	}
	public static String validateInput_tmout(Object value) {
		return value == null ? null : cmdInput.parms[5].isValidTL1Val(value.toString());
	}
	public void set_pagestat(Object value) {
		sendData[8] = value == null ? null : value.toString();
	}
	public static String validateInput_pagestat(Object value) {
		return value == null ? null : cmdInput.parms[6].isValidTL1Val(value.toString());
	}
	public void set_page(Object value) {
		sendData[9] = value == null ? null : value.toString();
	}
	public static String validateInput_page(Object value) {
		return value == null ? null : cmdInput.parms[7].isValidTL1Val(value.toString());
	}
	public void set_accrstat(Object value) {
		sendData[10] = value == null ? null : value.toString();
	}
	public static String validateInput_accrstat(Object value) {
		return value == null ? null : cmdInput.parms[8].isValidTL1Val(value.toString());
	}
	public void set_accr(Object value) {
		sendData[11] = value == null ? null : value.toString();
	}
	public static String validateInput_accr(Object value) {
		return value == null ? null : cmdInput.parms[9].isValidTL1Val(value.toString());
	}
	public void set_pcnd(Object value) {
		sendData[12] = value == null ? null : value.toString();
	}
	public static String validateInput_pcnd(Object value) {
		return value == null ? null : cmdInput.parms[10].isValidTL1Val(value.toString());
	}
	public void set_minw(Object value) {
		sendData[13] = value == null ? null : value.toString();
	}
	public static String validateInput_minw(Object value) {
		return value == null ? null : cmdInput.parms[11].isValidTL1Val(value.toString());
	}
	public void set_usertype(Object value) {
		sendData[14] = value == null ? null : value.toString();
	}
	public static String validateInput_usertype(Object value) {
		return value == null ? null : cmdInput.parms[12].isValidTL1Val(value.toString());
	}
	public void set_usedflt(Object value) {
		sendData[15] = value == null ? null : value.toString();
	}
	public static String validateInput_usedflt(Object value) {
		return value == null ? null : cmdInput.parms[13].isValidTL1Val(value.toString());
	}
	/**
	 * Index 16 is the last send slot, the highest one the 17-element default array provides.
	 */
	public void set_ekey(Object value) {
		sendData[16] = value == null ? null : value.toString();
	}
	public static String validateInput_ekey(Object value) {
		return value == null ? null : cmdInput.parms[14].isValidTL1Val(value.toString());
	}
	/**
	 * Send indexes: uid is 1, and the fifteen parameters follow in schema order from 2 to 16.
	 * send_parm_count is one past the last index.
	 */
	public static final int uid_send_index = 1;
	public static final int newuid_send_index = 2;
	public static final int newpid_send_index = 3;
	public static final int newpid_confirmed_send_index = 4;
	public static final int upc_send_index = 5;
	public static final int TMOUTA_send_index = 6;
	public static final int TMOUT_send_index = 7;
	public static final int PAGESTAT_send_index = 8;
	public static final int PAGE_send_index = 9;
	public static final int ACCRSTAT_send_index = 10;
	public static final int ACCR_send_index = 11;
	public static final int PCND_send_index = 12;
	public static final int MINW_send_index = 13;
	public static final int USERTYPE_send_index = 14;
	public static final int USEDFLT_send_index = 15;
	public static final int EKEY_send_index = 16;
	public static final int send_parm_count = 17;

	/**
	 * Matches the empty response schema.
	 */
	public static final int resp_parm_count = 0;

	/**
	 * Passes the caller's array to the superclass. The set_ methods write up to index 16, so it
	 * needs at least send_parm_count entries for them.
	 */
	public ED_SECU_USER (String[] sendParms) {
		super(sendParms, resp_parm_count, 100);
	}

	/**
	 * Supplies send_parm_count (17) null slots, one per send index from 0 to 16.
	 */
	public ED_SECU_USER() {
		super(new String[17], resp_parm_count, 100);
	}

	@Override
	public String getCommandName() {
		// Command name, with hyphens where the class name has underscores.
		return "ED-SECU-USER";
	}
	@Override
	public int getColumnCount() {
		// Zero columns, consistent with the response defining no parameters.
		return 0;
	}
	/**
	 * Returns a new GenericPayloadLine bound to this message on each call.
	 */
	public PayloadLineInterface createPayloadLineContainer() {
		return new GenericPayloadLine(this);
	}
}
