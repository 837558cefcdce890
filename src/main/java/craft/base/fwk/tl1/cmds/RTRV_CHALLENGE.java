/*
 * Defines the TL1 RTRV-CHALLENGE command, which declares no input parameters and returns rows with
 * a single string column named challenge. The static block builds an input definition with no
 * staging block and no parameter blocks, plus a response definition holding one StringParam at
 * index 0. The index helpers map indexes to Params, translate through a TL1enum when one exists,
 * and leave validation to the Param. Instances read the challenge column of each inherited payload
 * row.
 */
package craft.base.fwk.tl1.cmds;

import craft.base.fwk.tl1.GenericPayloadLine;
import craft.base.fwk.tl1.PayloadLineInterface;

public class RTRV_CHALLENGE extends craft.base.fwk.tl1.TL1_Message_Def
{
  /**
   * Shared by all instances; send indexes are resolved against its parms and getParmIndexOffset,
   * although the input declares no Param.
   */
  public static craft.base.fwk.tl1.CommandInput cmdInput;
  public static craft.base.fwk.tl1.CommandResponse cmdResp;
  public static craft.base.fwk.tl1.TL1_Message_Def emptyInstance;
  /**
   * Together with send_parm_count, these constants size the default send array at two slots even
   * though no input Param is declared.
   */
  public static final int null_send_index = 1;
  public static final int send_parm_count = 2;
  /**
   * The only response index; it matches the StringParam's trailing 0 and the payload column read
   * by get_challenge.
   */
  public static final int challenge_resp_index = 0;
  public static final int resp_parm_count = 1;

  static
  {
    // A null staging block, an empty block array and 0 mean the command carries no AID and no
    // input parameters.
    cmdInput = new craft.base.fwk.tl1.CommandInput(null, new craft.base.fwk.tl1.ParamBlock[0], 0);

    // A single block with a single StringParam, whose bounds are given as the minimum and maximum
    // of a Java int.
    cmdResp = new craft.base.fwk.tl1.CommandResponse(new craft.base.fwk.tl1.ParamBlock[] { new craft.base.fwk.tl1.ParamBlock(new craft.base.fwk.tl1.Param[] { new craft.base.fwk.tl1.StringParam("STRING", "challenge", "challenge", "null", true, true, false, false, false, 0, null, "-2147483648", "2147483647", ".*+") }) }, 1);

    // Created after cmdInput and cmdResp are assigned, and shared by every caller of
    // getEmptyMessage.
    emptyInstance = new RTRV_CHALLENGE();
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
    // Used without an offset, so challenge_resp_index of 0 reads parms[0].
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
    // Adds the offset back, so the result can be passed to tl1SendIndexToParam to reach the same
    // Param.
    return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
  }

  public static int getRespAttrIndex(String attributeName) {
    // No offset, which matches tl1RespIndexToParam.
    return cmdResp.getIndexFor(attributeName);
  }

  public static boolean isEnumeratedAttr(int parmTL1RespIndex) {
    // Only EnumParam and BooleanParam count, since those are the types getTL1enum reads an enum
    // from; the challenge StringParam is neither.
    return (tl1RespIndexToParam(parmTL1RespIndex) instanceof craft.base.fwk.tl1.EnumParam) || (tl1RespIndexToParam(parmTL1RespIndex) instanceof craft.base.fwk.tl1.BooleanParam);
  }

  private static craft.base.fwk.tl1.TL1enum getTL1enum(craft.base.fwk.tl1.Param parm)
  {
    craft.base.fwk.tl1.TL1enum e = null;
    // Any other Param type yields null, which the send-side helpers take to mean that no
    // translation applies.
    if ((parm instanceof craft.base.fwk.tl1.EnumParam))
      e = ((craft.base.fwk.tl1.EnumParam)parm).enumerate;
    else if ((parm instanceof craft.base.fwk.tl1.BooleanParam))
      e = ((craft.base.fwk.tl1.BooleanParam)parm).enumerate;
    return e;
  }

  public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex)
  {
    String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);

    // A null raw value is returned as is, without an enum lookup.
    if ((hmiVal != null) && (isEnumeratedAttr(parmTL1RespIndex))) {
      craft.base.fwk.tl1.TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
      hmiVal = e.getHmiValue(hmiVal);
    }
    return hmiVal;
  }

  public static String[] getAllHmiValues(int parmTL1RespIndex) {
    String[] values;
    // For a param that is neither EnumParam nor BooleanParam, such as the challenge StringParam,
    // this throws IllegalArgumentException carrying the index.
    if (isEnumeratedAttr(parmTL1RespIndex)) {
      craft.base.fwk.tl1.TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
      values = e.getAllHmiValues();
    }
    else
      throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
    return values;
  }

  public static String[] getAllInHmiValues(int parmTL1SendIndex) {
    // A Param without a TL1enum leads to IllegalArgumentException carrying the send index.
    craft.base.fwk.tl1.TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
    if (e != null)
      return e.getAllHmiValues();
    throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
  }

  public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value)
  {
    String hmiVal = tl1Value;
    // Non-enumerated response values, including challenge, come back unchanged.
    if (isEnumeratedAttr(parmTL1RespIndex)) {
      craft.base.fwk.tl1.TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
      hmiVal = e.getHmiValue(hmiVal);
    }
    return hmiVal;
  }

  public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue)
  {
    String tl1Val = hmiValue;
    // Mirrors tl1ValToHmi by mapping an HMI spelling back to TL1 for enumerated params only.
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
    // Without a TL1enum, the HMI text is returned as the TL1 value.
    if (e != null) {
      tl1Value = e.getTL1Value(hmiValue);
    }
    return tl1Value;
  }

  public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws craft.base.fwk.tl1.TL1ParmValidationException
  {
    craft.base.fwk.tl1.Param p = tl1SendIndexToParam(parmTL1SendIndex);
    p.validateTL1Val(parmTL1SendIndex, attrValue);
  }

  public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws craft.base.fwk.tl1.TL1ParmValidationException
  {
    craft.base.fwk.tl1.Param p = tl1SendIndexToParam(parmTL1SendIndex);
    // Converts to TL1 before validating, so the Param always checks the TL1 form.
    p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
  }

  public String isValidTL1Val(int parmTL1SendIndex, String attrValue)
  {
    craft.base.fwk.tl1.Param p = tl1SendIndexToParam(parmTL1SendIndex);
    // Reports the Param's String result instead of throwing.
    return p.isValidTL1Val(attrValue);
  }

  public String isValidHmiVal(int parmTL1SendIndex, String attrValue)
  {
    craft.base.fwk.tl1.Param p = tl1SendIndexToParam(parmTL1SendIndex);
    return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
  }

  public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue)
  {
    // Translates first, so the inherited setter receives the TL1 spelling.
    setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
  }

  public Object get_challenge(int rowIndex)
  {
    // Reads column 0, the only column this response has.
    return payloadLines.get(rowIndex)[0];
  }

  public static String validateOutput_challenge(Object value)
  {
    // A null value returns null without calling the Param.
    return value == null ? null : cmdResp.parms[0].isValidTL1Val(value.toString());
  }

  public RTRV_CHALLENGE(String[] sendParms)
  {
    // The 1 matches getColumnCount and resp_parm_count.
    super(sendParms, 1, 100);
  }

  public RTRV_CHALLENGE() {
    // Two null send slots, matching send_parm_count.
    super(new String[2], 1, 100);
  }

  public String getCommandName() {
    return "RTRV-CHALLENGE";
  }

  public int getColumnCount() {
    return 1;
  }

  public PayloadLineInterface createPayloadLineContainer() {
    // Each call returns a new container bound to this message.
    return new GenericPayloadLine(this);
  }
}
