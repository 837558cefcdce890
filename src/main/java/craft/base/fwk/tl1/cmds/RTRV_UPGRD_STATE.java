/*
 * Defines the layout of the TL1 command RTRV-UPGRD-STATE and converts its values between TL1 text
 * and HMI text. A static input definition holds a single SHELF access identifier and no parameter
 * blocks. A static response definition holds twelve columns in three blocks: the AID, two
 * enumerations (upgrade stage and upgrade result), and nine strings. Each instance keeps response
 * rows in the inherited payloadLines, and the per-column getters read those rows by position.
 * Response indexes address cmdResp.parms directly, while send indexes are shifted by the input's
 * parameter index offset before lookup.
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
import craft.base.fwk.tl1.TL1enumItem;

public class RTRV_UPGRD_STATE extends TL1_Message_Def
{

  /**
   * Shared by every instance and assigned only once, in the static block below.
   */
  public static CommandInput cmdInput = null;
  public static CommandResponse cmdResp = null;

  /**
   * Static initialisers run in textual order, so this block fills cmdInput and cmdResp before
   * emptyInstance is built further down; moving emptyInstance above it would construct the
   * prototype while both definitions are still null.
   */
  static
  {
    // One AidDef named SHELF with one group wrapping the shelf Aid; the empty ParamBlock array
    // means the command accepts no named parameters besides the AID.
    cmdInput = new CommandInput(new StagingBlock(
        new AidDef[]
        { new AidDef("SHELF",
            new AidGroup[]
            { new AidGroup(true, "SHELF", "SHELF",
                new Aid[]
                { AidDefinitions.get_SHELF_Aid() }) }) })

        , new ParamBlock[0], 0);

    // Each Param's integer argument is its column position, from 0 for the AID through 1 and 2 for
    // the enumerations to 3..11 for the strings. These positions must match the *_resp_index
    // constants and the literal indexes used by the getters, and the trailing 12 equals
    // resp_parm_count. In both enumerations every item passes the same text as both constructor
    // arguments.
    cmdResp = new CommandResponse(
        new ParamBlock[]
        { new ParamBlock(new Param[]
        { new IdentParam("IDENT", "Access Identifier (AID)", "aid", "null", true, false, false, false, false, 0, null) })
        , new ParamBlock(
            new Param[]
            { new EnumParam("ENUM", "UPGRDSTAGE", "UPGRDSTAGE", "null", true, true, false, false, false, 1,
                null, new TL1enum(new TL1enumItem[]
                { new TL1enumItem("DELIVER", "DELIVER"), new TL1enumItem("CHECK", "CHECK"), new TL1enumItem("LOAD",
                    "LOAD"), new TL1enumItem("INVOKE", "INVOKE"), new TL1enumItem("1ST_INVOKE", "1ST_INVOKE"),
                    new TL1enumItem("2ND_INVOKE", "2ND_INVOKE"), new TL1enumItem("COMMIT", "COMMIT"), new TL1enumItem(
                      "CANCEL", "CANCEL"), new TL1enumItem("AUTOUPGRD", "AUTOUPGRD"), new TL1enumItem("WARMINVOKE",
                      "WARMINVOKE"), new TL1enumItem("COLDINVOKE", "COLDINVOKE"), new TL1enumItem("DELETE", "DELETE"),
                    new TL1enumItem("INACTIVE", "INACTIVE"), new TL1enumItem("CHECK_RELEASE", "CHECK_RELEASE"),
                    new TL1enumItem("APPLY", "APPLY"), new TL1enumItem("REMOVE", "REMOVE"), new TL1enumItem(
                      "SLOT_CHECK", "SLOT_CHECK") })), new EnumParam(
                    "ENUM",
                    "UPGRDRSLT",
                    "UPGRDRSLT",
                    "null",
                    true,
                    false,
                    false,
                    false,
                    false,
                    2,
                    null,
                    new TL1enum(new TL1enumItem[]
                    { new TL1enumItem("PASS", "PASS"), new TL1enumItem("FAIL", "FAIL"), new TL1enumItem("INPROGRESS",
                        "INPROGRESS"), new TL1enumItem("IDLE", "IDLE"), new TL1enumItem("STANDBY", "STANDBY"),
                        new TL1enumItem("READY", "READY"), new TL1enumItem("AVAILABLE", "AVAILABLE") })) }),
        new ParamBlock(new Param[]
        { new StringParam("STRING", "release", "release", "RELEASE", false, false, false, false, false, 3,
            null, "-2147483648", "2147483647", ".*+"), new StringParam("STRING", "upgrading_from", "upgrading_from",
            "UPGRADING_FROM", false, false, false, false, false, 4, null, "-2147483648", "2147483647",
            ".*+"), new StringParam("STRING", "upgrading_to", "upgrading_to", "UPGRADING_TO", false, false, false,
            false, false, 5, null, "-2147483648", "2147483647", ".*+"), new StringParam("STRING",
            "delivering_to", "delivering_to", "DELIVERING_TO", false, false, false, false, false, 6,
            null, "-2147483648", "2147483647", ".*+"), new StringParam("STRING", "saving_release", "saving_release",
            "SAVING_RELEASE", false, false, false, false, false, 7, null, "-2147483648", "2147483647",
            ".*+"), new StringParam("STRING", "deleting_release", "deleting_release", "DELETING_RELEASE", false, false,
            false, false, false, 8, null, "-2147483648", "2147483647", ".*+"), new StringParam(
            "STRING", "applying", "applying", "APPLYING", false, false, false, false, false, 9, null,
            "-2147483648", "2147483647", ".*+"), new StringParam("STRING", "removing", "removing", "REMOVING", false,
            false, false, false, false, 10, null, "-2147483648", "2147483647", ".*+"), new StringParam(
            "STRING", "status", "status", "STATUS", false, false, false, false, false, 11, null, "1", "276",
            ".*+") }) }, 12);

  }

  /**
   * Shared blank prototype returned by getEmptyMessage, built through the no-argument constructor.
   */
  public static TL1_Message_Def emptyInstance = new RTRV_UPGRD_STATE();

  public TL1_Message_Def getEmptyMessage()
  {
    return emptyInstance;
  }

  /**
   * This is a TL1 send position, not an array index: tl1SendIndexToParam subtracts
   * cmdInput.getParmIndexOffset() before reading cmdInput.parms.
   */
  public static final int SHELF_send_index = 1;

  /**
   * Sizes the blank send-value array created by the no-argument constructor.
   */
  public static final int send_parm_count = 2;

  /**
   * Response indexes are used unshifted, both for cmdResp.parms and for each payload line array.
   */
  public static final int aid_resp_index = 0;

  public static final int UPGRDSTAGE_resp_index = 1;

  public static final int UPGRDRSLT_resp_index = 2;

  public static final int RELEASE_resp_index = 3;

  public static final int UPGRADING_FROM_resp_index = 4;

  public static final int UPGRADING_TO_resp_index = 5;

  public static final int DELIVERING_TO_resp_index = 6;

  public static final int SAVING_RELEASE_resp_index = 7;

  public static final int DELETING_RELEASE_resp_index = 8;

  public static final int APPLYING_resp_index = 9;

  public static final int REMOVING_resp_index = 10;

  public static final int STATUS_resp_index = 11;

  /**
   * Passed to the superclass as the row width and returned by getColumnCount.
   */
  public static final int resp_parm_count = 12;

  public int getRequiredSecurityLevel()
  {
    return 1;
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

  // Send indexes are shifted by the input's parameter index offset
  private static Param tl1SendIndexToParam(int parmTL1SendIndex)
  {
    return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
  }

  private static Param tl1RespIndexToParam(int parmTL1RespIndex)
  {
    // Unlike the send side, no offset is applied, so parmTL1RespIndex must lie in 0..11.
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

  public static String getRespAttrName(int parmTL1RespIndex)
  {
    return tl1RespIndexToParam(parmTL1RespIndex).name;
  }

  public static String getInputAttrName(int parmTL1SendIndex)
  {
    return tl1SendIndexToParam(parmTL1SendIndex).name;
  }

  public static int getInAttrIndex(String attributeName)
  {
    // Adds the offset back, which makes the result usable by the send-index methods, since
    // tl1SendIndexToParam subtracts it again.
    return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
  }

  public static int getRespAttrIndex(String attributeName)
  {
    return cmdResp.getIndexFor(attributeName);
  }

  public static boolean isEnumeratedAttr(int parmTL1RespIndex)
  {
    // BooleanParam also counts as enumerated because it carries its own enumerate table, so
    // getTL1enum returns non-null for every index that passes this test.
    return tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam
        || tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam;
  }

  private static TL1enum getTL1enum(Param parm)
  {
    // Stays null for any other Param type. Callers either test isEnumeratedAttr first or check for
    // null themselves.
    TL1enum e = null;
    if (parm instanceof EnumParam)
      e = ((EnumParam) parm).enumerate;
    else if (parm instanceof BooleanParam) e = ((BooleanParam) parm).enumerate;
    return e;
  }

  /**
   * Returns the attribute value as it is represented HMI valid for this
   * attribute. In most cases this will be returned as it is in the TL1
   * message. In cases such as enumerated types, this may be different.
   * 
   * 
   * @param lineIndex
   *          int
   * @param parmTL1RespIndex
   *          int
   * @return String
   */
  public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex)
  {

    String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
    // An absent cell is returned as null without any enumeration lookup.
    if (hmiVal == null) return hmiVal;

    if (isEnumeratedAttr(parmTL1RespIndex))
    {
      // e cannot be null here, because isEnumeratedAttr has just confirmed the param type.
      TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
      hmiVal = e.getHmiValue(hmiVal);
    }
    return hmiVal;
  }

  public static String[] getAllHmiValues(int parmTL1RespIndex)
  {
    // For UPGRDSTAGE_resp_index (1) this yields the seventeen stage names, and for
    // UPGRDRSLT_resp_index (2) the seven result names. A string column such as RELEASE_resp_index
    // (3) throws, with the index as the message.
    if (isEnumeratedAttr(parmTL1RespIndex))
    {
      TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
      return e.getAllHmiValues();
    }
    else
      throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
  }

  public static String[] getAllInHmiValues(int parmTL1SendIndex)
  {
    // Decides by whether the enumeration is null rather than by calling isEnumeratedAttr, because
    // the send side has no such test that applies the offset.
    TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
    if (e != null)
      return e.getAllHmiValues();
    else
      throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
  }

  public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value)
  {
    // Values of non-enumerated columns come back unchanged, so calling this on the string columns
    // is harmless.
    String hmiVal = tl1Value;
    if (isEnumeratedAttr(parmTL1RespIndex))
    {
      TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
      hmiVal = e.getHmiValue(hmiVal);
    }
    return hmiVal;
  }

  public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue)
  {
    String tl1Val = hmiValue;
    if (isEnumeratedAttr(parmTL1RespIndex))
    {
      TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
      // Reverse lookup of tl1ValToHmi, through the same enumeration table.
      tl1Val = e.getTL1Value(tl1Val);
    }
    return tl1Val;
  }

  public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue)
  {
    String tl1Value = hmiValue;
    Param p = tl1SendIndexToParam(parmTL1SendIndex);
    TL1enum e = getTL1enum(p);
    // Params without an enumeration pass the HMI text through as the TL1 text.
    if (e != null) tl1Value = e.getTL1Value(hmiValue);
    return tl1Value;
  }

  public void validateTL1Val(int parmTL1SendIndex, String attrValue)
      throws TL1ParmValidationException
  {
    Param p = tl1SendIndexToParam(parmTL1SendIndex);
    // Passes the send index itself, not the shifted array position, on to the Param.
    p.validateTL1Val(parmTL1SendIndex, attrValue);
  }

  public void validateHmiVal(int parmTL1SendIndex, String attrValue)
      throws TL1ParmValidationException
  {
    Param p = tl1SendIndexToParam(parmTL1SendIndex);
    // Converts to TL1 form first, so an enumerated HMI value is checked against the same rules as
    // validateTL1Val.
    p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex,
        attrValue));
  }

  public String isValidTL1Val(int parmTL1SendIndex, String attrValue)
  {
    Param p = tl1SendIndexToParam(parmTL1SendIndex);
    // Non-throwing counterpart of validateTL1Val; the String comes straight from
    // Param.isValidTL1Val.
    return p.isValidTL1Val(attrValue);
  }

  public String isValidHmiVal(int parmTL1SendIndex, String attrValue)
  {
    Param p = tl1SendIndexToParam(parmTL1SendIndex);
    // Same conversion as validateHmiVal, without the throwing path.
    return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
  }

  public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue)
  {
    // Converts before storing, so a value set through this path lands in setSendTL1AttrValue in
    // TL1 form.
    setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex,
        hmiValue));
  }

  public Object get_aid(int rowIndex)
  {
    // rowIndex selects a payload line and 0 selects the column. These literal positions must stay
    // in step with the *_resp_index constants and the Param positions declared in cmdResp.
    return payloadLines.get(rowIndex)[0];
  }

  public static String validateOutput_aid(Object value)
  {
    // A null value skips validation and returns null. Otherwise the value's toString is checked
    // against the rules of response param 0.
    return (value == null) ? null : cmdResp.parms[0].isValidTL1Val(value
        .toString());
  }

  public Object get_UPGRDSTAGE(int rowIndex)
  {
    return payloadLines.get(rowIndex)[1];
  }

  public static String validateOutput_UPGRDSTAGE(Object value)
  {
    // Checks against the UPGRDSTAGE enumeration's rules, so validity follows the seventeen stage
    // values rather than free text.
    return (value == null) ? null : cmdResp.parms[1].isValidTL1Val(value
        .toString());
  }

  public Object get_UPGRDRSLT(int rowIndex)
  {
    return payloadLines.get(rowIndex)[2];
  }

  public static String validateOutput_UPGRDRSLT(Object value)
  {
    // Checks against the UPGRDRSLT enumeration's rules, which hold the seven result values.
    return (value == null) ? null : cmdResp.parms[2].isValidTL1Val(value
        .toString());
  }

  public Object get_release(int rowIndex)
  {
    return payloadLines.get(rowIndex)[3];
  }

  public static String validateOutput_release(Object value)
  {
    // Column 3 is the first of the nine free-text strings, each declared with the pattern .*+ and
    // the full int bounds.
    return (value == null) ? null : cmdResp.parms[3].isValidTL1Val(value
        .toString());
  }

  public Object get_upgrading_from(int rowIndex)
  {
    return payloadLines.get(rowIndex)[4];
  }

  public static String validateOutput_upgrading_from(Object value)
  {
    return (value == null) ? null : cmdResp.parms[4].isValidTL1Val(value
        .toString());
  }

  public Object get_upgrading_to(int rowIndex)
  {
    return payloadLines.get(rowIndex)[5];
  }

  public static String validateOutput_upgrading_to(Object value)
  {
    return (value == null) ? null : cmdResp.parms[5].isValidTL1Val(value
        .toString());
  }

  public Object get_delivering_to(int rowIndex)
  {
    return payloadLines.get(rowIndex)[6];
  }

  public static String validateOutput_delivering_to(Object value)
  {
    return (value == null) ? null : cmdResp.parms[6].isValidTL1Val(value
        .toString());
  }

  public Object get_saving_release(int rowIndex)
  {
    return payloadLines.get(rowIndex)[7];
  }

  public static String validateOutput_saving_release(Object value)
  {
    return (value == null) ? null : cmdResp.parms[7].isValidTL1Val(value
        .toString());
  }

  public Object get_deleting_release(int rowIndex)
  {
    return payloadLines.get(rowIndex)[8];
  }

  public static String validateOutput_deleting_release(Object value)
  {
    return (value == null) ? null : cmdResp.parms[8].isValidTL1Val(value
        .toString());
  }

  public Object get_applying(int rowIndex)
  {
    return payloadLines.get(rowIndex)[9];
  }

  public static String validateOutput_applying(Object value)
  {
    return (value == null) ? null : cmdResp.parms[9].isValidTL1Val(value
        .toString());
  }

  public Object get_removing(int rowIndex)
  {
    return payloadLines.get(rowIndex)[10];
  }

  public static String validateOutput_removing(Object value)
  {
    return (value == null) ? null : cmdResp.parms[10].isValidTL1Val(value
        .toString());
  }

  public Object get_status(int rowIndex)
  {
    // Last column: index 11 equals resp_parm_count - 1.
    return payloadLines.get(rowIndex)[11];
  }

  public static String validateOutput_status(Object value)
  {
    // The status param is declared with the bounds 1 and 276 rather than the full int range the
    // other strings use, so its check can differ from theirs.
    return (value == null) ? null : cmdResp.parms[11].isValidTL1Val(value
        .toString());
  }

  /**
   * Creates an instance of this command
   * 
   */
  public RTRV_UPGRD_STATE(String[] sendParms)
  {
    // The caller's send values are handed straight to the superclass, together with the
    // twelve-column row width.
    super(sendParms, resp_parm_count, 100);
  }

  public RTRV_UPGRD_STATE()
  {
    // Starts with a blank array of length send_parm_count (2); this is the form used to build
    // emptyInstance.
    super(new String[send_parm_count], resp_parm_count, 100);
  }

  public String getCommandName()
  {
    // Wire name with hyphens; the class name substitutes underscores.
    return "RTRV-UPGRD-STATE";
  }

  public int getColumnCount()
  {
    return resp_parm_count;
  }

  public PayloadLineInterface createPayloadLineContainer()
  {
    // Each new row container is bound to this message, so it shares this column layout.
    return new GenericPayloadLine(this);
  }

}
