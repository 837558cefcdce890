/*
 * Defines the TL1 RTRV-BANNER command. Its static block builds one input definition and one
 * response definition. The input holds a SHELF AID in a staging block and a bannertype enum of
 * ACTIVE, DEFAULT, MODIFIED or FIXED. Each response row carries a line number bounded 1 to 31, the
 * line text and the SHELF. Static helpers turn a send or response index into its Param, use that
 * Param's TL1enum (when it has one) to translate between HMI and TL1 spellings or to list choices,
 * and leave validation to the Param itself. Instance methods write send values into the inherited
 * sendData and read row columns from the inherited payloadLines.
 */
package craft.base.fwk.tl1.cmds;

import craft.base.fwk.tl1.GenericPayloadLine;
import craft.base.fwk.tl1.PayloadLineInterface;

public class RTRV_BANNER extends craft.base.fwk.tl1.TL1_Message_Def
{
  /**
   * Shared by every instance and set once in the static block; tl1SendIndexToParam and
   * getInAttrIndex resolve send indexes against its parms array and getParmIndexOffset.
   */
  public static craft.base.fwk.tl1.CommandInput cmdInput;
  /**
   * Its parms array is indexed directly by the response index constants, with no offset.
   */
  public static craft.base.fwk.tl1.CommandResponse cmdResp;
  public static craft.base.fwk.tl1.TL1_Message_Def emptyInstance;
  /**
   * Send indexes pass through tl1SendIndexToParam, which subtracts the input offset before
   * indexing parms; BANNERTYPE_send_index also equals the sendData slot written by set_bannertype.
   */
  public static final int SHELF_send_index = 1;
  public static final int BANNERTYPE_send_index = 2;
  /**
   * The length of the send array that the no-argument constructor allocates.
   */
  public static final int send_parm_count = 3;
  /**
   * Each response index matches both the trailing number on its Param (linenum 0, linetext 1,
   * SHELF 2) and the payload column that its row getter reads.
   */
  public static final int linenum_resp_index = 0;
  public static final int linetext_resp_index = 1;
  public static final int SHELF_resp_index = 2;
  /**
   * Equals the column count passed to the base constructor and returned by getColumnCount.
   */
  public static final int resp_parm_count = 3;

  static
  {
    // SHELF is declared as an AID in the staging block rather than as a Param, and bannertype is
    // the only Param in the input blocks, placed after a null first entry.
    cmdInput = new craft.base.fwk.tl1.CommandInput(new craft.base.fwk.tl1.StagingBlock(new craft.base.fwk.tl1.AidDef[] { new craft.base.fwk.tl1.AidDef("SHELF", new craft.base.fwk.tl1.AidGroup[] { new craft.base.fwk.tl1.AidGroup(true, "SHELF", "SHELF", new craft.base.fwk.tl1.Aid[] { AidDefinitions.get_SHELF_Aid() }) }) }), new craft.base.fwk.tl1.ParamBlock[] { null, new craft.base.fwk.tl1.ParamBlock(new craft.base.fwk.tl1.Param[] { new craft.base.fwk.tl1.EnumParam("ENUM", "bannertype", "bannertype", "BANNERTYPE", false, false, false, false, false, 0, null, new craft.base.fwk.tl1.TL1enum(new craft.base.fwk.tl1.TL1enumItem[] { new craft.base.fwk.tl1.TL1enumItem("ACTIVE", "ACTIVE"), new craft.base.fwk.tl1.TL1enumItem("DEFAULT", "DEFAULT"), new craft.base.fwk.tl1.TL1enumItem("MODIFIED", "MODIFIED"), new craft.base.fwk.tl1.TL1enumItem("FIXED", "FIXED") })) }) }, 1);

    // SHELF sits in the first response block but carries index 2, while linenum (bounds 1 and 31)
    // and linetext (bounds 1 and 160) in the second block carry 0 and 1.
    cmdResp = new craft.base.fwk.tl1.CommandResponse(new craft.base.fwk.tl1.ParamBlock[] { new craft.base.fwk.tl1.ParamBlock(new craft.base.fwk.tl1.Param[] { new craft.base.fwk.tl1.IdentParam("IDENT", "SHELF", "SHELF", "null", true, true, false, false, false, 2, null) }), new craft.base.fwk.tl1.ParamBlock(new craft.base.fwk.tl1.Param[] { new craft.base.fwk.tl1.IntParam("INT", "Banner Line Number", "linenum", "null", true, true, false, false, false, 0, null, "1", "31"), new craft.base.fwk.tl1.StringParam("STRING", "Line Text", "linetext", "null", true, true, false, false, false, 1, null, "1", "160", ".*+") }) }, 2);

    // Created last, after cmdInput and cmdResp are assigned, and returned to every caller of
    // getEmptyMessage as one shared instance.
    emptyInstance = new RTRV_BANNER();
  }

  public craft.base.fwk.tl1.TL1_Message_Def getEmptyMessage()
  {
    return emptyInstance;
  }

  public int getRequiredSecurityLevel()
  {
    return 1;
  }

  public craft.base.fwk.tl1.ParamBlock[] getResponseBlocks()
  {
    return cmdResp.getBlocks();
  }

  public craft.base.fwk.tl1.ParamBlock[] getInputBlocks()
  {
    return cmdInput.getBlocks();
  }

  public String[] getParmNames()
  {
    return cmdInput.getParmNames();
  }

  public craft.base.fwk.tl1.CommandResponse getCommandResponse()
  {
    return cmdResp;
  }

  public craft.base.fwk.tl1.CommandInput getCommandInput()
  {
    return cmdInput;
  }

  // Send indexes count the staging block too, so they are shifted by the input's offset
  private static craft.base.fwk.tl1.Param tl1SendIndexToParam(int parmTL1SendIndex)
  {
    // If the shifted index falls outside parms, the array access throws
    // ArrayIndexOutOfBoundsException.
    return cmdInput.parms[(parmTL1SendIndex - cmdInput.getParmIndexOffset())];
  }

  private static craft.base.fwk.tl1.Param tl1RespIndexToParam(int parmTL1RespIndex)
  {
    // Response indexes need no shift, so linetext_resp_index of 1 reads parms[1], the same entry
    // that validateOutput_linetext checks.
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
  public static String getRespAttrName(int parmTL1RespIndex) {
    return tl1RespIndexToParam(parmTL1RespIndex).name; }

  public static String getInputAttrName(int parmTL1SendIndex) {
    return tl1SendIndexToParam(parmTL1SendIndex).name;
  }

  public static int getInAttrIndex(String attributeName) {
    // Inverse of tl1SendIndexToParam: if getIndexFor returns k, the result is k plus the offset,
    // and passing that back through tl1SendIndexToParam yields parms[k].
    return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
  }

  public static int getRespAttrIndex(String attributeName) {
    // No offset is added, which matches tl1RespIndexToParam.
    return cmdResp.getIndexFor(attributeName);
  }

  public static boolean isEnumeratedAttr(int parmTL1RespIndex) {
    // True exactly for the two Param types that getTL1enum can draw a TL1enum from, so callers
    // that test this first get a non-null enum.
    return (tl1RespIndexToParam(parmTL1RespIndex) instanceof craft.base.fwk.tl1.EnumParam) || (tl1RespIndexToParam(parmTL1RespIndex) instanceof craft.base.fwk.tl1.BooleanParam);
  }

  private static craft.base.fwk.tl1.TL1enum getTL1enum(craft.base.fwk.tl1.Param parm)
  {
    craft.base.fwk.tl1.TL1enum e = null;
    // Every other Param type yields null, and the send-side helpers use that null to skip
    // translation.
    if ((parm instanceof craft.base.fwk.tl1.EnumParam))
      e = ((craft.base.fwk.tl1.EnumParam)parm).enumerate;
    else if ((parm instanceof craft.base.fwk.tl1.BooleanParam))
      e = ((craft.base.fwk.tl1.BooleanParam)parm).enumerate;
    return e;
  }

  public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex)
  {
    // Reads the raw TL1 value in row lineIndex through the inherited getTL1AttrValue.
    String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);

    // A null value is returned unchanged, without consulting the enum.
    if ((hmiVal != null) && (isEnumeratedAttr(parmTL1RespIndex))) {
      craft.base.fwk.tl1.TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
      hmiVal = e.getHmiValue(hmiVal);
    }
    return hmiVal;
  }

  public static String[] getAllHmiValues(int parmTL1RespIndex) {
    String[] values;
    // Asking for the value list of a param that is neither EnumParam nor BooleanParam throws
    // IllegalArgumentException, with the index as its message.
    if (isEnumeratedAttr(parmTL1RespIndex)) {
      craft.base.fwk.tl1.TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
      values = e.getAllHmiValues();
    }
    else
      throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
    return values;
  }

  public static String[] getAllInHmiValues(int parmTL1SendIndex) {
    // Send indexes go straight through getTL1enum, so a Param without an enum ends in
    // IllegalArgumentException; in this command, bannertype is the only input Param that has one.
    craft.base.fwk.tl1.TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
    if (e != null)
      return e.getAllHmiValues();
    throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
  }

  public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value)
  {
    String hmiVal = tl1Value;
    // Unlike getHmiAttrValue, a null tl1Value is not screened out before the enum lookup.
    if (isEnumeratedAttr(parmTL1RespIndex)) {
      craft.base.fwk.tl1.TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
      hmiVal = e.getHmiValue(hmiVal);
    }
    return hmiVal;
  }

  public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue)
  {
    String tl1Val = hmiValue;
    // The reverse of tl1ValToHmi for the same response param.
    if (isEnumeratedAttr(parmTL1RespIndex)) {
      craft.base.fwk.tl1.TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
      tl1Val = e.getTL1Value(tl1Val);
    }
    return tl1Val;
  }

  public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue)
  {
    String tl1Value = hmiValue;
    craft.base.fwk.tl1.Param p = tl1SendIndexToParam(parmTL1SendIndex);
    craft.base.fwk.tl1.TL1enum e = getTL1enum(p);
    // With no TL1enum, the HMI text is returned as given.
    if (e != null) {
      tl1Value = e.getTL1Value(hmiValue);
    }
    return tl1Value;
  }

  public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws craft.base.fwk.tl1.TL1ParmValidationException
  {
    craft.base.fwk.tl1.Param p = tl1SendIndexToParam(parmTL1SendIndex);
    // Checks the value in its TL1 form as given, and hands the send index to the Param along with
    // it.
    p.validateTL1Val(parmTL1SendIndex, attrValue);
  }

  public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws craft.base.fwk.tl1.TL1ParmValidationException
  {
    craft.base.fwk.tl1.Param p = tl1SendIndexToParam(parmTL1SendIndex);
    // Translates the HMI value to TL1 first, so the Param always checks a TL1 spelling; any
    // TL1ParmValidationException propagates to the caller.
    p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
  }

  public String isValidTL1Val(int parmTL1SendIndex, String attrValue)
  {
    craft.base.fwk.tl1.Param p = tl1SendIndexToParam(parmTL1SendIndex);
    // Returns the String result of the Param's check instead of throwing.
    return p.isValidTL1Val(attrValue);
  }

  public String isValidHmiVal(int parmTL1SendIndex, String attrValue)
  {
    craft.base.fwk.tl1.Param p = tl1SendIndexToParam(parmTL1SendIndex);
    return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
  }

  public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue)
  {
    // Translates first, so the inherited setSendTL1AttrValue receives the TL1 spelling.
    setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
  }

  public void set_bannertype(Object value)
  {
    // Writes slot 2 (the value of BANNERTYPE_send_index) directly with no HMI translation; null
    // stores null, and any other object is stored via toString.
    sendData[2] = (value == null ? null : value.toString());
  }

  public static String validateInput_bannertype(Object value)
  {
    // Checks parms[0] directly rather than through a send index; a null value returns null without
    // calling the Param.
    return value == null ? null : cmdInput.parms[0].isValidTL1Val(value.toString());
  }

  public Object get_linenum(int rowIndex)
  {
    // Column 0 of the row, matching linenum_resp_index; this getter, like the other row getters,
    // reads payloadLines by row index.
    return payloadLines.get(rowIndex)[0];
  }

  public static String validateOutput_linenum(Object value)
  {
    // A null value skips the Param check and returns null, as in the other validateOutput methods.
    return value == null ? null : cmdResp.parms[0].isValidTL1Val(value.toString());
  }

  public Object get_linetext(int rowIndex)
  {
    return payloadLines.get(rowIndex)[1];
  }

  public static String validateOutput_linetext(Object value)
  {
    return value == null ? null : cmdResp.parms[1].isValidTL1Val(value.toString());
  }

  public Object get_SHELF(int rowIndex)
  {
    return payloadLines.get(rowIndex)[2];
  }

  public static String validateOutput_SHELF(Object value)
  {
    return value == null ? null : cmdResp.parms[2].isValidTL1Val(value.toString());
  }

  public RTRV_BANNER(String[] sendParms)
  {
    // The 3 matches getColumnCount; the caller's array becomes the send data.
    super(sendParms, 3, 100);
  }

  public RTRV_BANNER() {
    // Allocates send_parm_count slots, all null until set.
    super(new String[3], 3, 100);
  }

  public String getCommandName() {
    return "RTRV-BANNER";
  }

  public int getColumnCount() {
    return 3;
  }

  public PayloadLineInterface createPayloadLineContainer() {
    // Each call returns a new container bound to this message.
    return new GenericPayloadLine(this);
  }
}
