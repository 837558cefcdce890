/*
 * Defines the ENT-SECU-USER command for this TL1 framework. A static CommandInput lists a uid
 * staging group and fourteen input parameters with their types, enums and ranges, and an empty
 * CommandResponse matches a command that returns no columns. Static and instance helpers map
 * external send indices (uid at 1, newpid at 2, through ekey at 15) to positions in
 * cmdInput.parms. They also turn display values into TL1 values through each parameter's TL1enum,
 * and hand validation to the Param objects. Setters write string forms into the inherited sendData
 * array, and every helper needs the static block to have finished, since each one reads cmdInput
 * or cmdResp.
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
 * Holds the command's schema in static fields shared by all instances, while each instance carries
 * only its own sendData values.
 */
public class ENT_SECU_USER extends TL1_Message_Def {

  /**
   * Built once by the static block and read by every input-side helper; the per-parameter
   * validators index its parms array by fixed position.
   */
  public static CommandInput cmdInput = null;
  /**
   * Stays empty for this command, so the response-index helpers have no parameters behind them.
   */
  public static CommandResponse cmdResp = null;
  /**
   * Shared instance returned by getEmptyMessage; setters called on it change the one sendData
   * array that all holders of this reference see.
   */
  public static TL1_Message_Def emptyInstance;
  static {
    // The first ParamBlock holds newpid, newpid_confirmed and upc, all three hidden; the second
    // holds the remaining eleven. seniorSendOrder runs 0 to 13 across both blocks in the same
    // order as the send-index constants, and the trailing 14 equals that parameter count. Both
    // passwords accept any string, using regexp ".*+" with the full int range as length bounds,
    // and are masked in responses. ekey is limited to 6 to 175 characters. Integer bounds are
    // tmout 1 to 99, page and minw 0 to 999, accr 0 to 30 and pcnd 0 to 14.
    cmdInput =
        new CommandInput(
            new StagingBlock(
                new AidDef[] {
                  new AidDef(
                      "uid", // staging
                      new AidGroup[] {
                        new AidGroup(
                            true, // list
                            "uid", // name
                            "User Identification", // readableName
                            new Aid[] {AidDefinitions.get_uid_Aid()})
                      })
                }),
            new ParamBlock[] {
              new ParamBlock(
                  new Param[] {
                    new StringParam(
                        "STRING", //    "type",
                        "New Password", //    "readableName",
                        "newpid", //    "name",
                        "null", //    "defaultValue",
                        true, //    "hidden",
                        false, //    "isListed",
                        false, //    "hasDitto",
                        false, //    "isMaskedRead",
                        true, //    "isMaskedResponse",
                        0, //    "seniorSendOrder",
                        null, //    "description",
                        "-2147483648", //    "minLength",
                        "2147483647", //    "maxLength",
                        ".*+"), //    "regexp"),
                    new StringParam(
                        "STRING", //    "type",
                        "Confirm New Password", //    "readableName",
                        "newpid_confirmed", //    "name",
                        "null", //    "defaultValue",
                        true, //    "hidden",
                        false, //    "isListed",
                        false, //    "hasDitto",
                        false, //    "isMaskedRead",
                        true, //    "isMaskedResponse",
                        1, //    "seniorSendOrder",
                        null, //    "description",
                        "-2147483648", //    "minLength",
                        "2147483647", //    "maxLength",
                        ".*+"), //    "regexp"),
                    new EnumParam(
                        "ENUM", //    "type",
                        "User Privilege Code", //    "readableName",
                        "upc", //    "name",
                        "null", //    "defaultValue",
                        true, //    "hidden",
                        true, //    "isListed",
                        false, //    "hasDitto",
                        false, //    "isMaskedRead",
                        false, //    "isMaskedResponse",
                        2, //    "seniorSendOrder",
                        null, //    "description",
                        new TL1enum(
                            new TL1enumItem[] {
                              new TL1enumItem("1", "1"),
                              new TL1enumItem("2", "2"),
                              new TL1enumItem("3", "3"),
                              new TL1enumItem("4", "4"),
                              new TL1enumItem("5", "5")
                            }))
                  }),
              new ParamBlock(
                  new Param[] {
                    new EnumParam(
                        "ENUM", //    "type",
                        "Automatic Timeout", //    "readableName",
                        "tmouta", //    "name",
                        "TMOUTA", //    "defaultValue",
                        false, //    "hidden",
                        true, //    "isListed",
                        false, //    "hasDitto",
                        false, //    "isMaskedRead",
                        false, //    "isMaskedResponse",
                        3, //    "seniorSendOrder",
                        null, //    "description",
                        new TL1enum(
                            new TL1enumItem[] {
                              new TL1enumItem("Y", "Y"), new TL1enumItem("N", "N")
                            })),
                    new IntParam(
                        "INT", //    "type",
                        "Timeout Interval", //    "readableName",
                        "tmout", //    "name",
                        "TMOUT", //    "defaultValue",
                        false, //    "hidden",
                        false, //    "isListed",
                        false, //    "hasDitto",
                        false, //    "isMaskedRead",
                        false, //    "isMaskedResponse",
                        4, //    "seniorSendOrder",
                        null, //    "description",
                        "1", //    "minVal",
                        "99"), //    "maxVal"),
                    new EnumParam(
                        "ENUM", //    "type",
                        "Password Expiry Status", //    "readableName",
                        "pagestat", //    "name",
                        "PAGESTAT", //    "defaultValue",
                        false, //    "hidden",
                        false, //    "isListed",
                        false, //    "hasDitto",
                        false, //    "isMaskedRead",
                        false, //    "isMaskedResponse",
                        5, //    "seniorSendOrder",
                        null, //    "description",
                        new TL1enum(
                            new TL1enumItem[] {
                              new TL1enumItem("ON", "ON"), new TL1enumItem("OFF", "OFF")
                            })),
                    new IntParam(
                        "INT", //    "type",
                        "Password Expiry Period", //    "readableName",
                        "page", //    "name",
                        "PAGE", //    "defaultValue",
                        false, //    "hidden",
                        false, //    "isListed",
                        false, //    "hasDitto",
                        false, //    "isMaskedRead",
                        false, //    "isMaskedResponse",
                        6, //    "seniorSendOrder",
                        null, //    "description",
                        "0", //    "minVal",
                        "999"), //    "maxVal"),
                    new EnumParam(
                        "ENUM", //    "type",
                        "Password Accreditation Status", //    "readableName",
                        "accrstat", //    "name",
                        "ACCRSTAT", //    "defaultValue",
                        false, //    "hidden",
                        false, //    "isListed",
                        false, //    "hasDitto",
                        false, //    "isMaskedRead",
                        false, //    "isMaskedResponse",
                        7, //    "seniorSendOrder",
                        null, //    "description",
                        new TL1enum(
                            new TL1enumItem[] {
                              new TL1enumItem("ON", "ON"), new TL1enumItem("OFF", "OFF")
                            })),
                    new IntParam(
                        "INT", //    "type",
                        "Accreditation Period", //    "readableName",
                        "accr", //    "name",
                        "ACCR", //    "defaultValue",
                        false, //    "hidden",
                        false, //    "isListed",
                        false, //    "hasDitto",
                        false, //    "isMaskedRead",
                        false, //    "isMaskedResponse",
                        8, //    "seniorSendOrder",
                        null, //    "description",
                        "0", //    "minVal",
                        "30"), //    "maxVal"),
                    new IntParam(
                        "INT", //    "type",
                        "Password Warning Period", //    "readableName",
                        "pcnd", //    "name",
                        "PCND", //    "defaultValue",
                        false, //    "hidden",
                        false, //    "isListed",
                        false, //    "hasDitto",
                        false, //    "isMaskedRead",
                        false, //    "isMaskedResponse",
                        9, //    "seniorSendOrder",
                        null, //    "description",
                        "0", //    "minVal",
                        "14"), //    "maxVal"),
                    new IntParam(
                        "INT", //    "type",
                        "Password Change Period", //    "readableName",
                        "minw", //    "name",
                        "MINW", //    "defaultValue",
                        false, //    "hidden",
                        false, //    "isListed",
                        false, //    "hasDitto",
                        false, //    "isMaskedRead",
                        false, //    "isMaskedResponse",
                        10, //    "seniorSendOrder",
                        null, //    "description",
                        "0", //    "minVal",
                        "999"), //    "maxVal"),
                    new EnumParam(
                        "ENUM", //    "type",
                        "User Type", //    "readableName",
                        "usertype", //    "name",
                        "USERTYPE", //    "defaultValue",
                        false, //    "hidden",
                        false, //    "isListed",
                        false, //    "hasDitto",
                        false, //    "isMaskedRead",
                        false, //    "isMaskedResponse",
                        11, //    "seniorSendOrder",
                        null, //    "description",
                        new TL1enum(
                            new TL1enumItem[] {
                              new TL1enumItem("0", "0"),
                              new TL1enumItem("1", "1"),
                              new TL1enumItem("3", "3")
                            })),
                    new EnumParam(
                        "ENUM", //    "type",
                        "Use default security parameter values", //    "readableName",
                        "usedflt", //    "name",
                        "USEDFLT", //    "defaultValue",
                        false, //    "hidden",
                        false, //    "isListed",
                        false, //    "hasDitto",
                        false, //    "isMaskedRead",
                        false, //    "isMaskedResponse",
                        12, //    "seniorSendOrder",
                        null, //    "description",
                        new TL1enum(
                            new TL1enumItem[] {
                              new TL1enumItem("Y", "Y"), new TL1enumItem("N", "N")
                            })),
                    new StringParam(
                        "STRING", //    "type",
                        "Encrypted Password", //    "readableName",
                        "ekey", //    "name",
                        "EKEY", //    "defaultValue",
                        false, //    "hidden",
                        false, //    "isListed",
                        false, //    "hasDitto",
                        false, //    "isMaskedRead",
                        false, //    "isMaskedResponse",
                        13, //    "seniorSendOrder",
                        null, //    "description",
                        "6", //    "minLength",
                        "175", //    "maxLength",
                        ".*+") //    "regexp")
                  }),
            },
            14);
    // An empty block list with count 0 agrees with resp_parm_count and getColumnCount, which are
    // also 0.
    cmdResp = new CommandResponse(new ParamBlock[] {}, 0);

    // Static initializers run in textual order, so this instance is built after cmdInput and
    // cmdResp are assigned, and any getter called on it sees the finished definitions rather than
    // null.
    emptyInstance = new ENT_SECU_USER(); // invoke empty constructor last
  }

  @Override
  public TL1_Message_Def getEmptyMessage() {
    // Returns the same object on every call rather than a fresh one.
    return emptyInstance;
  }

  @Override
  public int getRequiredSecurityLevel() {
    // Fixed privilege level for this command, reported to whatever code checks it before sending.
    return 4;
  }

  @Override
  public ParamBlock[] getResponseBlocks() {
    // Returns the blocks of the empty response definition, so callers get no response parameters
    // here.
    return cmdResp.getBlocks();
  }

  @Override
  public ParamBlock[] getInputBlocks() {
    return cmdInput.getBlocks();
  }

  @Override
  public String[] getParmNames() {
    // Names come from cmdInput in its own parameter order, which is the parms order and not the
    // send-index numbering.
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
   * Converts a send index to a parms position by subtracting the offset that cmdInput reports. For
   * example, with an offset of 2, newpid_send_index 2 maps to parms[0], the same Param that
   * validateInput_newpid reads directly. A send index below the offset gives a negative position.
   */
  private static Param tl1SendIndexToParam(int parmTL1SendIndex) {
    // index will be offset if paramBlock0 has fill parameters
    return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
  }

  /**
   * Response indices are used as parms positions directly, with no offset, unlike the send side.
   */
  private static Param tl1RespIndexToParam(int parmTL1RespIndex) {
    return cmdResp.parms[parmTL1RespIndex];
  }

  public static String getRespHmiName(int parmTL1RespIndex) {
    // Readable name for a response column, taken from the Param's readableName field.
    return tl1RespIndexToParam(parmTL1RespIndex).readableName;
  }

  public static String getInputHmiName(int parmTL1SendIndex) {
    // Readable name for an input parameter, for example "Automatic Timeout" for the parameter
    // named tmouta.
    return tl1SendIndexToParam(parmTL1SendIndex).readableName;
  }

  public static String getRespAttrName(int parmTL1RespIndex) {
    // Returns the Param's short name field rather than its readable name.
    return tl1RespIndexToParam(parmTL1RespIndex).name;
  }

  public static String getInputAttrName(int parmTL1SendIndex) {
    return tl1SendIndexToParam(parmTL1SendIndex).name;
  }

  /**
   * Inverse of tl1SendIndexToParam: adds the offset back to the position that getIndexFor finds,
   * so the result can be passed to the send-index helpers again.
   */
  public static int getInAttrIndex(String attributeName) {
    // index will be offset if paramBlock0 has fill parameters
    return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
  }

  public static int getRespAttrIndex(String attributeName) {
    // Response lookup adds no offset, matching tl1RespIndexToParam.
    return cmdResp.getIndexFor(attributeName);
  }

  public static boolean isEnumeratedAttr(int parmTL1RespIndex) {
    // Only EnumParam and BooleanParam carry a TL1enum, so only these count as enumerated; the
    // Param is looked up twice, once for each type test.
    return tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam
        || tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam;
  }

  /**
   * Returns null for StringParam and IntParam, which have no value mapping; callers either test
   * for null or test isEnumeratedAttr first.
   */
  private static TL1enum getTL1enum(Param parm) {
    // if param type has string mapped values, retrieve the TL1enum
    TL1enum e = null;
    if (parm instanceof EnumParam) {
      e = ((EnumParam) parm).enumerate;
    } else if (parm instanceof BooleanParam) {
      e = ((BooleanParam) parm).enumerate;
    }
    return e;
  }

  @Override
  public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex) {
    // Reads the raw TL1 value from the inherited response storage for the given line.
    String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
    // A null value skips the mapping, so a missing value comes back as null instead of reaching
    // the enum lookup.
    if (hmiVal != null && isEnumeratedAttr(parmTL1RespIndex)) {
      // Reads cmdResp.parms directly with the same unshifted index that isEnumeratedAttr checked,
      // so the enum found here belongs to that same Param.
      TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
      hmiVal = e.getHmiValue(hmiVal);
    }
    return hmiVal;
  }

  public static String[] getAllHmiValues(int parmTL1RespIndex) {
    // Only enumerated response parameters have a fixed set of values to list.
    if (isEnumeratedAttr(parmTL1RespIndex)) {
      TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
      return e.getAllHmiValues();
    } else {
      // Any non-enumerated response index is rejected, with the index itself as the exception
      // message.
      throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
    }
  }

  public static String[] getAllInHmiValues(int parmTL1SendIndex) {
    // Input-side version: resolves the send index through the offset, then tests the enum for null
    // instead of calling isEnumeratedAttr, which works on response indices.
    TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
    if (e != null) {
      return e.getAllHmiValues();
    } else {
      // For a send index that lands on a StringParam or IntParam, such as newpid or tmout, this
      // throws with the index as the message.
      throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
    }
  }

  public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value) {
    // Non-enumerated values pass through unchanged.
    String hmiVal = tl1Value;
    if (isEnumeratedAttr(parmTL1RespIndex)) {
      TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
      // Every enum item in this command pairs a string with an identical string, for example ("Y",
      // "Y"), so the mapped value equals its input here.
      hmiVal = e.getHmiValue(hmiVal);
    }
    return hmiVal;
  }

  public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue) {
    // Reverse of tl1ValToHmi on the response side; non-enumerated values are returned as given.
    String tl1Val = hmiValue;
    if (isEnumeratedAttr(parmTL1RespIndex)) {
      TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
      tl1Val = e.getTL1Value(tl1Val);
    }
    return tl1Val;
  }

  public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue) {
    String tl1Value = hmiValue;
    // Send indices go through the offset, so this must receive the constants such as
    // TMOUTA_send_index and not a parms position.
    Param p = tl1SendIndexToParam(parmTL1SendIndex);
    TL1enum e = getTL1enum(p);
    // Only parameters with an enum are translated; strings and integers keep the display text as
    // their TL1 value.
    if (e != null) {
      tl1Value = e.getTL1Value(hmiValue);
    }
    return tl1Value;
  }

  @Override
  public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
    // index will be offset if paramBlock0 has fill parameters
    Param p = tl1SendIndexToParam(parmTL1SendIndex);
    // Passes the unshifted send index on to the Param along with the value, so any error it raises
    // refers to the caller's numbering.
    p.validateTL1Val(parmTL1SendIndex, attrValue);
  }

  @Override
  public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
    Param p = tl1SendIndexToParam(parmTL1SendIndex);
    // Translates the display value to TL1 first, so enum-backed parameters are checked against
    // their TL1 form.
    p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
  }

  @Override
  public String isValidTL1Val(int parmTL1SendIndex, String attrValue) {
    // index will be offset if paramBlock0 has fill parameters
    Param p = tl1SendIndexToParam(parmTL1SendIndex);
    // Returns whatever message string the Param produces for this value; unlike validateTL1Val it
    // reports through the return value instead of throwing.
    return p.isValidTL1Val(attrValue);
  }

  @Override
  public String isValidHmiVal(int parmTL1SendIndex, String attrValue) {
    Param p = tl1SendIndexToParam(parmTL1SendIndex);
    // Same conversion-then-check order as validateHmiVal, without the exception.
    return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
  }

  @Override
  public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue) {
    // Converts before storing, so sendData always holds the TL1 form even when the caller supplies
    // a display value.
    setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
  }

  /**
   * Send indices start at 1; slot 0 of sendData is never written by any setter in this class.
   */
  public static final int uid_send_index = 1;
  public static final int newpid_send_index = 2;
  public static final int newpid_confirmed_send_index = 3;
  public static final int upc_send_index = 4;
  public static final int TMOUTA_send_index = 5;
  public static final int TMOUT_send_index = 6;
  public static final int PAGESTAT_send_index = 7;
  public static final int PAGE_send_index = 8;
  public static final int ACCRSTAT_send_index = 9;
  public static final int ACCR_send_index = 10;
  public static final int PCND_send_index = 11;
  public static final int MINW_send_index = 12;
  public static final int USERTYPE_send_index = 13;
  public static final int USEDFLT_send_index = 14;
  public static final int EKEY_send_index = 15;
  /**
   * One more than the highest send index, 15, so an array of this size has a slot for every index
   * including the unused slot 0.
   */
  public static final int send_parm_count = 16;
  /**
   * Matches the empty cmdResp and getColumnCount.
   */
  public static final int resp_parm_count = 0;

  // command specific parameter set and validate routines
  public void set_newpid(Object value) {
    // Stores the value's toString form at the send index, or null when the value is null; each
    // setter below follows this pattern with its own index.
    sendData[newpid_send_index] = (value == null ? null : value.toString());
  }

  public static String validateInput_newpid(Object value) {
    // Checks parms[0] directly, with no offset lookup; each validator below uses a parms position
    // two lower than its send index (ekey, send index 15, uses parms[13]). A null value returns
    // null without any check.
    return (value == null ? null : cmdInput.parms[0].isValidTL1Val(value.toString()));
  }

  public void set_newpid_confirmed(Object value) {
    // Writes slot 3, where the confirmation password is kept apart from newpid in slot 2; nothing
    // here compares the two.
    sendData[newpid_confirmed_send_index] = (value == null ? null : value.toString());
  }

  public static String validateInput_newpid_confirmed(Object value) {
    return (value == null ? null : cmdInput.parms[1].isValidTL1Val(value.toString()));
  }

  public void set_upc(Object value) {
    // upc accepts only the enum strings "1" to "5"; that check happens in validateInput_upc and
    // not here.
    sendData[upc_send_index] = (value == null ? null : value.toString());
  }

  public static String validateInput_upc(Object value) {
    return (value == null ? null : cmdInput.parms[2].isValidTL1Val(value.toString()));
  }

  public void set_tmouta(Object value) {
    sendData[TMOUTA_send_index] = (value == null ? null : value.toString());
  }

  public static String validateInput_tmouta(Object value) {
    return (value == null ? null : cmdInput.parms[3].isValidTL1Val(value.toString()));
  }

  public void set_tmout(Object value) {
    // The setter stores any text; the 1 to 99 bound is enforced only when validateInput_tmout or
    // the validate methods are called.
    sendData[TMOUT_send_index] = (value == null ? null : value.toString());
  }

  public static String validateInput_tmout(Object value) {
    return (value == null ? null : cmdInput.parms[4].isValidTL1Val(value.toString()));
  }

  public void set_pagestat(Object value) {
    sendData[PAGESTAT_send_index] = (value == null ? null : value.toString());
  }

  public static String validateInput_pagestat(Object value) {
    return (value == null ? null : cmdInput.parms[5].isValidTL1Val(value.toString()));
  }

  public void set_page(Object value) {
    sendData[PAGE_send_index] = (value == null ? null : value.toString());
  }

  public static String validateInput_page(Object value) {
    return (value == null ? null : cmdInput.parms[6].isValidTL1Val(value.toString()));
  }

  public void set_accrstat(Object value) {
    sendData[ACCRSTAT_send_index] = (value == null ? null : value.toString());
  }

  public static String validateInput_accrstat(Object value) {
    return (value == null ? null : cmdInput.parms[7].isValidTL1Val(value.toString()));
  }

  public void set_accr(Object value) {
    sendData[ACCR_send_index] = (value == null ? null : value.toString());
  }

  public static String validateInput_accr(Object value) {
    return (value == null ? null : cmdInput.parms[8].isValidTL1Val(value.toString()));
  }

  public void set_pcnd(Object value) {
    sendData[PCND_send_index] = (value == null ? null : value.toString());
  }

  public static String validateInput_pcnd(Object value) {
    return (value == null ? null : cmdInput.parms[9].isValidTL1Val(value.toString()));
  }

  public void set_minw(Object value) {
    sendData[MINW_send_index] = (value == null ? null : value.toString());
  }

  public static String validateInput_minw(Object value) {
    return (value == null ? null : cmdInput.parms[10].isValidTL1Val(value.toString()));
  }

  public void set_usertype(Object value) {
    sendData[USERTYPE_send_index] = (value == null ? null : value.toString());
  }

  public static String validateInput_usertype(Object value) {
    return (value == null ? null : cmdInput.parms[11].isValidTL1Val(value.toString()));
  }

  public void set_usedflt(Object value) {
    sendData[USEDFLT_send_index] = (value == null ? null : value.toString());
  }

  public static String validateInput_usedflt(Object value) {
    return (value == null ? null : cmdInput.parms[12].isValidTL1Val(value.toString()));
  }

  public void set_ekey(Object value) {
    // ekey is the last input parameter and fills slot 15, the highest index within
    // send_parm_count.
    sendData[EKEY_send_index] = (value == null ? null : value.toString());
  }

  public static String validateInput_ekey(Object value) {
    // Checks the 6 to 175 character length limit defined for ekey in cmdInput.
    return (value == null ? null : cmdInput.parms[13].isValidTL1Val(value.toString()));
  }

  // constructor with the given send parameters
  public ENT_SECU_USER(String[] sendParms) {
    // Uses the caller's array as the send data, so its length must allow index 15 for the setters
    // to work.
    super(sendParms, 0, 100);
  }

  // constructor that creates an empty instance for more direct access to method
  // on an instance variable
  public ENT_SECU_USER() {
    // Allocates send_parm_count (16) slots, all starting as null.
    super(new String[send_parm_count], 0, 100);
  }

  @Override
  public String getCommandName() {
    // Command verb text returned for this message type.
    return "ENT-SECU-USER";
  }

  @Override
  public int getColumnCount() {
    // this command has no response columns
    return 0;
  }

  @Override
  public PayloadLineInterface createPayloadLineContainer() {
    // Builds a generic payload line bound to this instance, used even though the command defines
    // no response columns.
    return new GenericPayloadLine(this);
  } // end createPayloadLineContainer

}
