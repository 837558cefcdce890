/*
 * Describes the RTRV-SECU-USER TL1 command as static metadata: an input definition keyed by a uid
 * AID, and a 16-column response definition. Both are built once in the static initializer and
 * shared by every instance. Static and instance helpers map TL1 send and response indices to the
 * Param objects in those definitions. They also convert values between TL1 and HMI text through
 * each Param's TL1enum, and check values against the Param rules. Response rows come from the
 * inherited payloadLines, one Object array per row, indexed by the *_resp_index constants. The
 * index and conversion helpers dereference cmdInput or cmdResp, so they rely on static
 * initialization having finished.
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
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.StringParam;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

public class RTRV_SECU_USER extends craft.base.fwk.tl1.TL1_Message_Def{
/**
 * Shared input definition. It stays null until the static initializer at the end of the class
 * assigns it, and every static helper that reads it depends on that having happened.
 */
public static CommandInput cmdInput = null;
public static CommandResponse cmdResp = null;
/**
 * Built by the no-argument constructor as the last step of static initialization, and returned by
 * getEmptyMessage.
 */
public static craft.base.fwk.tl1.TL1_Message_Def emptyInstance;

/**
 * Slot of sendData that holds the uid. send_parm_count gives the array two slots, and the
 * no-argument constructor fills this one with ALL.
 */
public static final int uid_send_index = 1;
public static final int send_parm_count = 2;

public TL1_Message_Def getEmptyMessage() { return emptyInstance; }
public int getRequiredSecurityLevel() { return 4; }
/**
 * These forward to the shared static definitions, so every instance reports the same blocks and
 * names.
 */
public ParamBlock[] getResponseBlocks() { return cmdResp.getBlocks(); }
public ParamBlock[] getInputBlocks() { return cmdInput.getBlocks(); }
public String[] getParmNames() { return cmdInput.getParmNames(); }
public CommandResponse getCommandResponse() { return cmdResp; }
public CommandInput getCommandInput() { return cmdInput; }

/**
 * Send indices are shifted down by the input's parm index offset before indexing parms.
 * getInAttrIndex adds the same offset back, so the two are inverses: with an offset of 2, send
 * index 3 maps to parms[1], and that Param's name maps back to 3.
 */
private static Param tl1SendIndexToParam(int parmTL1SendIndex)
{ return cmdInput.parms[parmTL1SendIndex-cmdInput.getParmIndexOffset()];}

/**
 * Response indices are not shifted; they index cmdResp.parms directly, in the same numbering as
 * the *_resp_index constants.
 */
private static Param tl1RespIndexToParam(int parmTL1RespIndex)
{return cmdResp.parms[parmTL1RespIndex];}

public static String getRespHmiName(int parmTL1RespIndex){  return tl1RespIndexToParam(parmTL1RespIndex).readableName;}
public static String getInputHmiName(int parmTL1SendIndex){  return tl1SendIndexToParam(parmTL1SendIndex).readableName;}
public static String getRespAttrName(int parmTL1RespIndex) { return tl1RespIndexToParam(parmTL1RespIndex).name; }
public static String getInputAttrName(int parmTL1SendIndex) {  return tl1SendIndexToParam(parmTL1SendIndex).name; }

public static int getInAttrIndex(String attributeName)
{ return cmdInput.getIndexFor(attributeName) +cmdInput.getParmIndexOffset();}
public static int getRespAttrIndex(String attributeName) { return cmdResp.getIndexFor(attributeName); }

/**
 * EnumParam and BooleanParam both carry a TL1enum, so both count as enumerated. Here active (2)
 * returns true, while IntParam or StringParam columns such as tmout (4) or uid (0) return false.
 */
public static boolean isEnumeratedAttr(int parmTL1RespIndex){  return (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam) ||(tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam); }
/**
 * Returns null for any Param type that has no enumerate field; callers read null as meaning there
 * is no value mapping.
 */
private static TL1enum getTL1enum(Param parm){
	TL1enum e= null;
	if (parm instanceof EnumParam)		e = ((EnumParam)parm).enumerate;
	else if (parm instanceof BooleanParam)	e = ((BooleanParam)parm).enumerate;
	return e;
}

/**
 * Reads the raw TL1 text through the inherited getTL1AttrValue. It maps that text through the
 * column's TL1enum only when a value is present and the column is enumerated; null values and
 * non-enum columns come back unchanged.
 */
public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex)
{ 
	String hmiVal =  getTL1AttrValue(lineIndex,parmTL1RespIndex);
	if ((hmiVal!= null) && isEnumeratedAttr(parmTL1RespIndex) ) {
		TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
		hmiVal = e.getHmiValue(hmiVal);
	}
	return hmiVal;
}

 /**
  * Lists the HMI choices of an enumerated response column. A non-enum column throws
  * IllegalArgumentException whose message is the index: for index 4 (tmout), the message is 4.
  */
 public static String[] getAllHmiValues(int parmTL1RespIndex){
	if (isEnumeratedAttr(parmTL1RespIndex)) {
		TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
		return e.getAllHmiValues();
	}
	else throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
 }
 
 /**
  * Input-side counterpart. It decides by whether getTL1enum found a TL1enum rather than by
  * isEnumeratedAttr, and throws the same way when none exists.
  */
 public static String[] getAllInHmiValues(int parmTL1SendIndex){
	 TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
	 if (e != null) return e.getAllHmiValues();
	 else throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
 }

 /**
  * Static form of the mapping in getHmiAttrValue, taking the TL1 text directly instead of reading
  * it from a row. Every enum declared below pairs identical strings, such as Y with Y.
  */
 public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value)
 {
	 String hmiVal = tl1Value;
	 if (isEnumeratedAttr(parmTL1RespIndex) ) {
		 TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
		 hmiVal = e.getHmiValue(hmiVal);
	 }
	 return hmiVal;
 }

 /**
  * Reverse of tl1ValToHmi for response columns. Non-enum columns such as tmout return the HMI text
  * unchanged.
  */
 public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue)
 {
	 String tl1Val = hmiValue;
	 if (isEnumeratedAttr(parmTL1RespIndex) ) {
		 TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
		 tl1Val = e.getTL1Value(tl1Val);
	 }
	 return tl1Val;
 }

 /**
  * Looks up the input Param by send index and converts only when it has a TL1enum; otherwise the
  * HMI text is used as the TL1 value.
  */
 public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue)
 {
	 String tl1Value = hmiValue;
	 Param p = tl1SendIndexToParam(parmTL1SendIndex);
	 TL1enum e = getTL1enum(p);
	 if (e != null) tl1Value = e.getTL1Value(hmiValue);
	 return tl1Value;
 }

/**
 * Failures surface as TL1ParmValidationException from the Param's own check, which receives the
 * send index as given.
 */
public void validateTL1Val(int parmTL1SendIndex, String attrValue)
	throws TL1ParmValidationException{
	Param p = tl1SendIndexToParam(parmTL1SendIndex);	p.validateTL1Val(parmTL1SendIndex, attrValue);
}

/**
 * Converts HMI text to TL1 form first, so the Param always checks TL1 text.
 */
public void validateHmiVal(int parmTL1SendIndex, String attrValue)
	throws TL1ParmValidationException{
	Param p = tl1SendIndexToParam(parmTL1SendIndex);	p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
}

/**
 * Non-throwing variant: returns the String reported by the Param's isValidTL1Val instead of
 * raising an exception.
 */
public String isValidTL1Val(int parmTL1SendIndex, String attrValue){
	Param p = tl1SendIndexToParam(parmTL1SendIndex);	return p.isValidTL1Val(attrValue);
}

public String isValidHmiVal(int parmTL1SendIndex, String attrValue){
	Param p = tl1SendIndexToParam(parmTL1SendIndex);	return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
}

/**
 * Stores the converted TL1 form through the inherited setter, so the send data holds TL1 text even
 * when callers supply HMI text.
 */
public void setSendHmiAttrValue(int parmTL1SendIndex,String hmiValue){  setSendTL1AttrValue(parmTL1SendIndex,sendHmiValToTL1(parmTL1SendIndex, hmiValue));}


/**
 * Each column below follows one pattern: an index constant, and a getter that reads that slot of
 * row rowIndex from payloadLines. A static check returns null for a null value; otherwise it
 * returns the column Param's isValidTL1Val result on value.toString().
 */
public static final int uid_resp_index = 0;
public Object get_uid(int rowIndex) { return  payloadLines.get(rowIndex)[uid_resp_index]; }
public static String validateOutput_uid(Object value)
{ return (value)==null ?null :cmdResp.parms[uid_resp_index].isValidTL1Val(value.toString());}

public static final int upc_resp_index = 1;
public Object get_upc(int rowIndex) { return  payloadLines.get(rowIndex)[upc_resp_index]; }
public static String validateOutput_upc(Object value)
{ return (value)==null ?null :cmdResp.parms[upc_resp_index].isValidTL1Val(value.toString());}

/**
 * From here the constant names are upper case while getter names stay lower case; only the index
 * number ties a getter to its Param in cmdResp.parms.
 */
public static final int ACTIVE_resp_index = 2;
public Object get_active(int rowIndex) { return  payloadLines.get(rowIndex)[ACTIVE_resp_index]; }
public static String validateOutput_active(Object value)
{ return (value)==null ?null :cmdResp.parms[ACTIVE_resp_index].isValidTL1Val(value.toString());}

public static final int TMOUTA_resp_index = 3;
public Object get_tmouta(int rowIndex) { return  payloadLines.get(rowIndex)[TMOUTA_resp_index]; }
public static String validateOutput_tmouta(Object value)
{ return (value)==null ?null :cmdResp.parms[TMOUTA_resp_index].isValidTL1Val(value.toString());}

/**
 * Backed by an IntParam whose declared range is 0 to 99.
 */
public static final int TMOUT_resp_index = 4;
public Object get_tmout(int rowIndex) { return  payloadLines.get(rowIndex)[TMOUT_resp_index]; }
public static String validateOutput_tmout(Object value)
{ return (value)==null ?null :cmdResp.parms[TMOUT_resp_index].isValidTL1Val(value.toString());}

public static final int USERTYPE_resp_index = 5;
public Object get_usertype(int rowIndex) { return  payloadLines.get(rowIndex)[USERTYPE_resp_index]; }
public static String validateOutput_usertype(Object value)
{ return (value)==null ?null :cmdResp.parms[USERTYPE_resp_index].isValidTL1Val(value.toString());}

public static final int PAGESTAT_resp_index = 6;
public Object get_pagestat(int rowIndex) { return  payloadLines.get(rowIndex)[PAGESTAT_resp_index]; }
public static String validateOutput_pagestat(Object value)
{ return (value)==null ?null :cmdResp.parms[PAGESTAT_resp_index].isValidTL1Val(value.toString());}

public static final int ACCRSTAT_resp_index = 7;
public Object get_accrstat(int rowIndex) { return  payloadLines.get(rowIndex)[ACCRSTAT_resp_index]; }
public static String validateOutput_accrstat(Object value)
{ return (value)==null ?null :cmdResp.parms[ACCRSTAT_resp_index].isValidTL1Val(value.toString());}

/**
 * Backed by an IntParam whose declared range is 0 to 999.
 */
public static final int PAGE_resp_index = 8;
public Object get_page(int rowIndex) { return  payloadLines.get(rowIndex)[PAGE_resp_index]; }
public static String validateOutput_page(Object value)
{ return (value)==null ?null :cmdResp.parms[PAGE_resp_index].isValidTL1Val(value.toString());}

/**
 * Backed by an IntParam whose declared range is 0 to 30.
 */
public static final int ACCR_resp_index = 9;
public Object get_accr(int rowIndex) { return  payloadLines.get(rowIndex)[ACCR_resp_index]; }
public static String validateOutput_accr(Object value)
{ return (value)==null ?null :cmdResp.parms[ACCR_resp_index].isValidTL1Val(value.toString());}

/**
 * Backed by an IntParam whose declared range is 0 to 14.
 */
public static final int PCND_resp_index = 10;
public Object get_pcnd(int rowIndex) { return  payloadLines.get(rowIndex)[PCND_resp_index]; }
public static String validateOutput_pcnd(Object value)
{ return (value)==null ?null :cmdResp.parms[PCND_resp_index].isValidTL1Val(value.toString());}

public static final int USEDFLT_resp_index = 11;
public Object get_usedflt(int rowIndex) { return  payloadLines.get(rowIndex)[USEDFLT_resp_index]; }
public static String validateOutput_usedflt(Object value)
{ return (value)==null ?null :cmdResp.parms[USEDFLT_resp_index].isValidTL1Val(value.toString());}

/**
 * Backed by an IntParam whose declared range is 0 to 999.
 */
public static final int MINW_resp_index = 12;
public Object get_minw(int rowIndex) { return  payloadLines.get(rowIndex)[MINW_resp_index]; }
public static String validateOutput_minw(Object value)
{ return (value)==null ?null :cmdResp.parms[MINW_resp_index].isValidTL1Val(value.toString());}

/**
 * Backed by an EnumParam with seven declared values, from ASSIGNED through DORMANT.
 */
public static final int PWDSTATUS_resp_index = 13;
public Object get_pwdstatus(int rowIndex) { return  payloadLines.get(rowIndex)[PWDSTATUS_resp_index]; }
public static String validateOutput_pwdstatus(Object value)
{ return (value)==null ?null :cmdResp.parms[PWDSTATUS_resp_index].isValidTL1Val(value.toString());}

/**
 * The constant is named PWDEXP but the getter and the Param are named pwdexpiry; both refer to
 * slot 14.
 */
public static final int PWDEXP_resp_index = 14;
public Object get_pwdexpiry(int rowIndex) { return  payloadLines.get(rowIndex)[PWDEXP_resp_index]; }
public static String validateOutput_pwdexpiry(Object value)
{ return (value)==null ?null :cmdResp.parms[PWDEXP_resp_index].isValidTL1Val(value.toString());}

public static final int LASTLGTIME_resp_index = 15;
public Object get_lastlgtime(int rowIndex) { return  payloadLines.get(rowIndex)[LASTLGTIME_resp_index]; }
public static String validateOutput_lastlgtime(Object value)
{ return (value)==null ?null :cmdResp.parms[LASTLGTIME_resp_index].isValidTL1Val(value.toString());}

/**
 * Sizes the CommandResponse and every constructed message; getColumnCount returns the same 16.
 */
public static final int resp_parm_count = 16;
/**
 * Wraps caller-supplied send values; the array length is not checked against send_parm_count here.
 */
public RTRV_SECU_USER(String[] sendParms) {super(sendParms,resp_parm_count,100);}
/**
 * Default request: slot 0 stays null and slot uid_send_index (1) is set to ALL.
 */
public RTRV_SECU_USER(){super(new String[send_parm_count],resp_parm_count,100); sendData[1]="ALL";};
public String getCommandName() {return "RTRV-SECU-USER";}
public int getColumnCount() { return 16; }
/**
 * Each payload line is a GenericPayloadLine tied to this message.
 */
public PayloadLineInterface createPayloadLineContainer() { return new GenericPayloadLine(this); }

static
{
// Input side: a staging block with one AID definition, uid, whose single group holds the uid Aid
// from AidDefinitions. It is followed by an empty ParamBlock array, so the request declares no
// parameters beyond the AID.
cmdInput = new CommandInput(new StagingBlock(new craft.base.fwk.tl1.AidDef[]{
new craft.base.fwk.tl1.AidDef("uid", new craft.base.fwk.tl1.AidGroup[]{
new craft.base.fwk.tl1.AidGroup(true, "uid", "User Identification", new craft.base.fwk.tl1.Aid[]{
AidDefinitions.get_uid_Aid()}
)}
)}
),
new craft.base.fwk.tl1.ParamBlock[]{
},
0);
// Response side: three ParamBlocks. The first holds uid, the second holds a null entry followed by
// upc, and the third holds the other 14 columns. uid and upc are the key columns, and each Param's
// validationMask equals its response index. Int columns declare min and max ranges. String columns
// allow lengths from Integer.MIN_VALUE to Integer.MAX_VALUE and use the regex .*+, which in
// java.util.regex matches any text without line terminators.
cmdResp = new CommandResponse(new ParamBlock[] {new ParamBlock( new Param[] { new StringParam("STRING", // formatID
"User Identifier",        // readableName
"uid",         // name
"null",// defaultValue
true,         // isKey
true,         // isOutputOnly
false,         // isAID
false,         // isKeyAID
false,          // isInputOnly
0,          // validationMask
null,          // docString
"-2147483648",          // Minimum Length
"2147483647",          // Maximum Length
".*+" // validationRegexp
)}// end ParamBlock
),
new ParamBlock( new Param[] { null,new EnumParam("ENUM", // formatID
"User Privilege Code",        // readableName
"upc",         // name
"null",// defaultValue
true,         // isKey
false,         // isOutputOnly
false,         // isAID
false,         // isKeyAID
false,          // isInputOnly
1,          // validationMask
null,          // docString
new TL1enum (new TL1enumItem[]{  new TL1enumItem("1","1"),  new TL1enumItem("2","2"),  new TL1enumItem("3","3"),  new TL1enumItem("4","4"),  new TL1enumItem("5","5")})// enum
)}// end ParamBlock
),
new ParamBlock( new Param[] { new EnumParam("ENUM", // formatID
"In Use",        // readableName
"active",         // name
"ACTIVE",// defaultValue
false,         // isKey
false,         // isOutputOnly
false,         // isAID
false,         // isKeyAID
false,          // isInputOnly
2,          // validationMask
null,          // docString
new TL1enum (new TL1enumItem[]{  new TL1enumItem("Y","Y"),  new TL1enumItem("N","N")})// enum
),new EnumParam("ENUM", // formatID
"Automatic Timeout",        // readableName
"tmouta",         // name
"TMOUTA",// defaultValue
false,         // isKey
false,         // isOutputOnly
false,         // isAID
false,         // isKeyAID
false,          // isInputOnly
3,          // validationMask
null,          // docString
new TL1enum (new TL1enumItem[]{  new TL1enumItem("Y","Y"),  new TL1enumItem("N","N")})// enum
),new IntParam("INT", // formatID
"Timeout Interval",        // readableName
"tmout",         // name
"TMOUT",// defaultValue
false,         // isKey
false,         // isOutputOnly
false,         // isAID
false,         // isKeyAID
false,          // isInputOnly
4,          // validationMask
null,          // docString
"0",//min range
"99"//max range
),new EnumParam("ENUM", // formatID
"User Type",        // readableName
"usertype",         // name
"USERTYPE",// defaultValue
false,         // isKey
false,         // isOutputOnly
false,         // isAID
false,         // isKeyAID
false,          // isInputOnly
5,          // validationMask
null,          // docString
new TL1enum (new TL1enumItem[]{  new TL1enumItem("LOCAL","LOCAL"),  new TL1enumItem("SUPER","SUPER")})// enum
),new EnumParam("ENUM", // formatID
"Password Expiry Status",        // readableName
"pagestat",         // name
"PAGESTAT",// defaultValue
false,         // isKey
false,         // isOutputOnly
false,         // isAID
false,         // isKeyAID
false,          // isInputOnly
6,          // validationMask
null,          // docString
new TL1enum (new TL1enumItem[]{  new TL1enumItem("ON","ON"),  new TL1enumItem("OFF","OFF")})// enum
),new EnumParam("ENUM", // formatID
"Password Accreditation Status",        // readableName
"accrstat",         // name
"ACCRSTAT",// defaultValue
false,         // isKey
false,         // isOutputOnly
false,         // isAID
false,         // isKeyAID
false,          // isInputOnly
7,          // validationMask
null,          // docString
new TL1enum (new TL1enumItem[]{  new TL1enumItem("ON","ON"),  new TL1enumItem("OFF","OFF")})// enum
),new IntParam("INT", // formatID
"Password Expiry Period",        // readableName
"page",         // name
"PAGE",// defaultValue
false,         // isKey
false,         // isOutputOnly
false,         // isAID
false,         // isKeyAID
false,          // isInputOnly
8,          // validationMask
null,          // docString
"0",//min range
"999"//max range
),new IntParam("INT", // formatID
"Accreditation Period",        // readableName
"accr",         // name
"ACCR",// defaultValue
false,         // isKey
false,         // isOutputOnly
false,         // isAID
false,         // isKeyAID
false,          // isInputOnly
9,          // validationMask
null,          // docString
"0",//min range
"30"//max range
),new IntParam("INT", // formatID
"Password Warning Period",        // readableName
"pcnd",         // name
"PCND",// defaultValue
false,         // isKey
false,         // isOutputOnly
false,         // isAID
false,         // isKeyAID
false,          // isInputOnly
10,          // validationMask
null,          // docString
"0",//min range
"14"//max range
),new EnumParam("ENUM", // formatID
"Use default security parameter values",        // readableName
"usedflt",         // name
"USEDFLT",// defaultValue
false,         // isKey
false,         // isOutputOnly
false,         // isAID
false,         // isKeyAID
false,          // isInputOnly
11,          // validationMask
null,          // docString
new TL1enum (new TL1enumItem[]{  new TL1enumItem("Y","Y"),  new TL1enumItem("N","N")})// enum
),new IntParam("INT", // formatID
"Password Change Period",        // readableName
"minw",         // name
"MINW",// defaultValue
false,         // isKey
false,         // isOutputOnly
false,         // isAID
false,         // isKeyAID
false,          // isInputOnly
12,          // validationMask
null,          // docString
"0",//min range
"999"//max range
),new EnumParam("ENUM", // formatID
"Password Status",        // readableName
"pwdstatus",         // name
"PWDSTATUS",// defaultValue
false,         // isKey
false,         // isOutputOnly
false,         // isAID
false,         // isKeyAID
false,          // isInputOnly
13,          // validationMask
null,          // docString
new TL1enum (new TL1enumItem[]{  new TL1enumItem("ASSIGNED","ASSIGNED"),  new TL1enumItem("VALID","VALID"),  new TL1enumItem("EXPIRED_AP","EXPIRED_AP"),  new TL1enumItem("EXPIRED_EP","EXPIRED_EP"),  new TL1enumItem("INHIBITED","INHIBITED"),  new TL1enumItem("LOCKED","LOCKED"),  new TL1enumItem("DORMANT","DORMANT")})// enum
),new StringParam("STRING", // formatID
"Password Expiry Date",        // readableName
"pwdexpiry",         // name
"PWDEXP",// defaultValue
false,         // isKey
false,         // isOutputOnly
false,         // isAID
false,         // isKeyAID
false,          // isInputOnly
14,          // validationMask
null,          // docString
"-2147483648",          // Minimum Length
"2147483647",          // Maximum Length
".*+" // validationRegexp
),new StringParam("STRING", // formatID
"User Last Successful Login",        // readableName
"lastlgtime",         // name
"LASTLGTIME",// defaultValue
false,         // isKey
false,         // isOutputOnly
false,         // isAID
false,         // isKeyAID
false,          // isInputOnly
15,          // validationMask
null,          // docString
"-2147483648",          // Minimum Length
"2147483647",          // Maximum Length
".*+" // validationRegexp
)}// end ParamBlock
) }, resp_parm_count);
// Assigned last, after cmdInput and cmdResp, so the empty instance is built only once both
// definitions exist.
emptyInstance= new RTRV_SECU_USER();
}// end static

}// end RTRV_SECU_USER message definition
