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
 * TL1_Message_Def class for TL1 message CLR-ALM-SECU.
 */
public class CLR_ALM_SECU extends TL1_Message_Def {
  /**
   * Shared by every instance of this command. The static block below fills it, and all index
   * lookups read it.
   */
  public static CommandInput cmdInput = null;
  public static CommandResponse cmdResp = null;
  public static TL1_Message_Def emptyInstance;
  /**
   * TL1_Message_Def: TL1 index for attribute/parameter ipcommsaid.SHELF
   */
  public static final int ipcommsaid_SHELF_send_index = 1;
  /**
   * Slot count of the send array made by the no-argument constructor. Slot 0 is never named here;
   * the SHELF aid uses slot 1.
   */
  public static final int send_parm_count = 2;
  /**
   * No response parameters are declared, so the response-index helpers below only work if the
   * response block list gives them parameters.
   */
  public static final int resp_parm_count = 0;

  static {
    // Input construction
    cmdInput =
        new CommandInput(
            new StagingBlock(
                new AidDef[] {
                  new AidDef(
                      "ipcommsaid.SHELF",
                      new AidGroup[] {
                        new AidGroup(
                            true,
                            "ipcommsaid.SHELF",
                            "SHELF",
                            new Aid[] {AidDefinitions.get_ipcommsaid_SHELF_Aid()})
                      })
                }),
            new ParamBlock[] {},
            0);


    // Response construction
    cmdResp = new CommandResponse(new ParamBlock[] {}, 0);

    // Default, empty instance used by table and other payload line processing.
    emptyInstance = new CLR_ALM_SECU();
  }
  // ************************* BEGIN BOILERPLATE
  // ************************************************
  @Override
  public TL1_Message_Def getEmptyMessage() {
    // Returns the one shared instance built in the static block, not a new object, so callers must
    // not keep state on it.
    return emptyInstance;
  }

  /**
   * Level 4 is required to run this command. That is one above the level 3 used by DLT-ARP-PROXY.
   */
  @Override
  public int getRequiredSecurityLevel() {return 4;}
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
   * Send indexes are TL1 positions, not array positions. The input offset is subtracted here and
   * added back in getInAttrIndex, so the two methods must stay exact inverses.
   */
  private static Param tl1SendIndexToParam(final int parmTL1SendIndex) {
    return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
  }

  /**
   * Response indexes map straight onto the response array with no offset.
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
    // Gives a TL1 send index by adding the offset that tl1SendIndexToParam removes.
    return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
  }

  public static int getRespAttrIndex(final String attributeName) {
    return cmdResp.getIndexFor(attributeName);
  }

  public static boolean isEnumeratedAttr(final int parmTL1RespIndex) {
    // Boolean parameters count as enumerated because they carry a TL1enum as well.
    return tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam || tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam;
  }

  /**
   * Returns null for any parameter that is neither enum nor boolean. Callers check for null or
   * call isEnumeratedAttr first.
   */
  private static TL1enum getTL1enum(final Param parm) {
    TL1enum e = null;
    if (parm instanceof EnumParam) {
      e = ((EnumParam) parm).enumerate;
    } else if (parm instanceof BooleanParam) {
      e = ((BooleanParam) parm).enumerate;
    }
    return e;
  }

  /**
   * Get the Enumerated HmiVal corresponding to the tl1Val in the tl1 message
   * payload.
   *
   * @param lineIndex The index corresponding to the response payload line.
   * @param parmTL1RespIndex The attribute/parameter index corresponding to the
   *     response.
   * @return The hmi visible value most closely corresponding to the tl1 val
   */
  @Override
  public String getHmiAttrValue(final int lineIndex, final int parmTL1RespIndex) {
    String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
    // A missing payload value is returned as null without going through the enum mapping.
    if (hmiVal != null && isEnumeratedAttr(parmTL1RespIndex)) {
      final TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
      hmiVal = e.getHmiValue(hmiVal);
    }
    return hmiVal;
  }

  public static String[] getAllHmiValues(final int parmTL1RespIndex) {
    if (isEnumeratedAttr(parmTL1RespIndex)) {
      final TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
      return e.getAllHmiValues();
    } else {
      // The exception message is only the index that was asked for, because a non-enumerated
      // attribute has no fixed value list.
      throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
    }
  }

  public static String[] getAllInHmiValues(final int parmTL1SendIndex) {
    // Unlike the response side, this checks the enum for null directly instead of calling
    // isEnumeratedAttr.
    final TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
    if (e != null) {
      return e.getAllHmiValues();
    }
    throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
  }

  /**
   * Used for converting an Enumerated TL1 Value to the hmi visible value
   * corresponding to the tl1Val.
   *
   * @param parmTL1RespIndex The attribute index for the attribute.
   * @param tl1Value The enumerated tl1 value to convert to it's hmi visible
   *     value.
   * @return The hmi visible value most closely corresponding to the tl1 val
   *     (passthrough if not Enumerated)
   */
  public static String tl1ValToHmi(final int parmTL1RespIndex, final String tl1Value) {
    String hmiVal = tl1Value;
    // Values of non-enumerated attributes pass through unchanged.
    if (isEnumeratedAttr(parmTL1RespIndex)) {
      final TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
      hmiVal = e.getHmiValue(hmiVal);
    }
    return hmiVal;
  }

  /**
   * Get the tl1 value corresponding to the hmiVal
   *
   * @param parmTL1RespIndex The attribute/parameter index corresponding to the
   *     response.
   * @param hmiValue The hmi visible value to get the TL1Value corresponding to.
   * @return The tl1 value corresponding to the hmi value (passthrough if not
   *     Enumerated)
   */
  public static String respHmiValToTL1(final int parmTL1RespIndex, final String hmiValue) {
    String tl1Val = hmiValue;
    if (isEnumeratedAttr(parmTL1RespIndex)) {
      final TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
      tl1Val = e.getTL1Value(tl1Val);
    }
    return tl1Val;
  }

  /**
   * Get the tl1 value corresponding to the hmiVal
   *
   * @param parmTL1SendIndex The attribute/parameter index corresponding to the
   *     input.
   * @param hmiValue The hmi visible value to get the TL1Value corresponding to.
   * @return The tl1 value corresponding to the hmi value (passthrough if not
   *     Enumerated)
   */
  public static String sendHmiValToTL1(final int parmTL1SendIndex, final String hmiValue) {
    String tl1Value = hmiValue;
    final Param p = tl1SendIndexToParam(parmTL1SendIndex);
    final TL1enum e = getTL1enum(p);
    // When there is no enum, the HMI value is returned as the TL1 value unchanged.
    if (e != null) {
      tl1Value = e.getTL1Value(hmiValue);
    }
    return tl1Value;
  }

  @Override
  public void validateTL1Val(final int parmTL1SendIndex, final String attrValue)
      throws TL1ParmValidationException {
    final Param p = tl1SendIndexToParam(parmTL1SendIndex);
    p.validateTL1Val(parmTL1SendIndex, attrValue);
  }

  @Override
  public void validateHmiVal(final int parmTL1SendIndex, final String attrValue)
      throws TL1ParmValidationException {
    final Param p = tl1SendIndexToParam(parmTL1SendIndex);
    // The HMI value is first mapped to its TL1 form, because the parameter validates only TL1
    // values.
    p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
  }

  /**
   * Basically an overloaded validateTL1Val() that takes parm/item index as
   * input. If the tl1 value of the field is NOT valid, this method will return
   * a TL1-friendly violation message indicating the nature of the violation.
   *
   * @param parmTL1SendIndex The attribute index for the attribute.
   * @return a violation message, or null if valid
   */
  @Override
  public String isValidTL1Val(final int parmTL1SendIndex, final String attrValue) {
    final Param p = tl1SendIndexToParam(parmTL1SendIndex);
    return p.isValidTL1Val(attrValue);
  }

  @Override
  public String isValidHmiVal(final int parmTL1SendIndex, final String attrValue) {
    final Param p = tl1SendIndexToParam(parmTL1SendIndex);
    // Same HMI-to-TL1 mapping as validateHmiVal, but it returns the violation message instead of
    // throwing.
    return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
  }

  /**
   * Used for setting values into the sendData for execution
   *
   * @param parmTL1SendIndex The attribute index for the attribute.
   * @param hmiValue The enumerated hmi value to set into the tl1 value (no
   *     change if not enumerated)
   */
  @Override
  public void setSendHmiAttrValue(final int parmTL1SendIndex, final String hmiValue) {
    // The value is stored in TL1 form, so later validation and sending see TL1 values only.
    setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
  }

  // ************************* END BOILERPLATE
  // ***************************************************//
  // ************************* BEGIN BOILERPLATE
  // ***********************************************//

  public CLR_ALM_SECU(final String[] sendParms) {
    // The caller's array is passed on as the send data. It should hold send_parm_count slots so
    // the send indexes stay in range.
    super(sendParms, resp_parm_count, 100);
  }
  public CLR_ALM_SECU() {
    // An array of empty slots sized to send_parm_count, so indexes up to 1 are valid.
    super(new String[send_parm_count], resp_parm_count, 100);
  }

  @Override
  public String getCommandName() {
    return "CLR-ALM-SECU";
  }
  @Override
  public int getColumnCount() {
    return 0;
  }

  // ************************* END BOILERPLATE
  // ************************************************//
  @Override
  public PayloadLineInterface createPayloadLineContainer() {
    // Uses the generic container, since this command defines no response columns.
    return new GenericPayloadLine(this);
  }
}
