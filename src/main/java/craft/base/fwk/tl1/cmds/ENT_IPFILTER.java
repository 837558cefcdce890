package craft.base.fwk.tl1.cmds;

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
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

/**
 * This command may be used to create IP filtering rules.
 */
public class ENT_IPFILTER extends TL1_Message_Def {
  /**
   * Shared by every instance; filled once by the static block below, so all instances use the same
   * input and response definitions.
   */
  public static CommandInput cmdInput = null;
  public static CommandResponse cmdResp = null;
  public static TL1_Message_Def emptyInstance;

  /** Index for LANPORTS input parameter */
  public static final int LANPORTS_send_index = 1;
  /** Index for LOCATION input parameter */
  public static final int LOCATION_send_index = 2;
  /** Index for ACTION input parameter */
  public static final int ACTION_send_index = 3;
  /** Index for PROTO input parameter */
  public static final int PROTO_send_index = 4;
  /** Index for DESTSTARTPORT input parameter */
  public static final int DESTSTARTPORT_send_index = 5;
  /** Index for DESTENDPORT input parameter */
  public static final int DESTENDPORT_send_index = 6;
  /** Number of input parameters */
  public static final int send_parm_count = 7;
  /** Number of response parameters */
  public static final int resp_parm_count = 0;

  static {

// The LANPORTS AID may come from any of three AID groups. The null first block stands for the AID
// slot, which is why the send indexes start at 1 and parms[0] is LOCATION.
cmdInput =
 new CommandInput(
   new StagingBlock(
     new AidDef[] {
       new AidDef("LANPORTS", new AidGroup[] {
         AidDefinitions.get_LANPORTS_AidGroup(),
         AidDefinitions.get_ip_LAN_AidGroup(),
         AidDefinitions.get_IBC_AidGroup() })
     }),
   new ParamBlock[] {
   null,
     new ParamBlock(
       new Param[] {
         new EnumParam(
          "ENUM",
          "Location",
          "location",
          "LOCATION",
          false, // isStringType
          true, // isMandatory
          false, // isHexDisplay
          false, // isSingleBit
          false, // IsEmptyValid
          0, // index
          null,
          new TL1enum(new TL1enumItem[] {
        	new TL1enumItem("INGRESS","INGRESS")
          })),
         new EnumParam(
          "ENUM",
          "Action",
          "action",
          "ACTION",
          false, // isStringType
          true, // isMandatory
          false, // isHexDisplay
          false, // isSingleBit
          false, // IsEmptyValid
          1, // index
          null,
          new TL1enum(new TL1enumItem[] {
        	new TL1enumItem("PERMIT","PERMIT"),
        	new TL1enumItem("BLOCK","BLOCK") 
  }
)),
         new EnumParam(
          "ENUM",
          "Protocol",
          "proto",
          "PROTO",
          false, // isStringType
          true, // isMandatory
          false, // isHexDisplay
          false, // isSingleBit
          false, // IsEmptyValid
          2, // index
          null,
          new TL1enum(new TL1enumItem[] {
        	new TL1enumItem("TCP","TCP"),
        	new TL1enumItem("UDP","UDP")  
         })),
         new IntParam(
             "INT",
             "Dest Start Port",
             "deststartport",
             "DESTSTARTPORT",
             false, // isStringType
             true, // isMandatory
             false, // isHexDisplay
             false, // isSingleBit
             false, // IsEmptyValid
             3, // index
             null, // default value
             "1", // min as string
             "65535" // max as string
         ),
         new IntParam(
             "INT",
             "Dest End Port",
             "destendport",
             "DESTENDPORT",
             false, // isStringType
             false, // isMandatory
             false, // isHexDisplay
             false, // isSingleBit
             false, // IsEmptyValid
             4, // index
             null, // default value
             "1", // min as string
             "65535" // max as string
         )
       }
     )
   },
   5
 );

  // No response blocks and resp_parm_count is 0, so the response-index helpers below have no
  // parameter to reach for this command.
  cmdResp = new CommandResponse(new ParamBlock[] {},
    resp_parm_count
  );

  // Built last because the constructor reads send_parm_count and resp_parm_count, and
  // getEmptyMessage returns this one shared instance.
  emptyInstance = new ENT_IPFILTER();
  }

public TL1_Message_Def getEmptyMessage() {
  return emptyInstance;
}

  public int getRequiredSecurityLevel() {
    return 3;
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
   * Send indexes count the AID as slot 1, so the parameter offset is subtracted to reach parms.
   * Example: if the offset is 1, LOCATION_send_index 2 maps to parms[1], which is ACTION; the
   * setter javadocs place LOCATION at parms[0], so the offset decides whether the two numberings
   * agree.
   */
  private static Param tl1SendIndexToParam(int parmTL1SendIndex) {
    return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
  }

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
   * Reverse of tl1SendIndexToParam: the parms position plus the offset gives a send index.
   */
  public static int getInAttrIndex(String attributeName) {
    return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
  }

  public static int getRespAttrIndex(String attributeName) {
    return cmdResp.getIndexFor(attributeName);
  }

  /**
   * Boolean parameters are treated as enumerated because both kinds carry a TL1enum table.
   */
  public static boolean isEnumeratedAttr(int parmTL1RespIndex) {
    return (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam) ||
      (tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam);
  }

  /**
   * Returns null for any parameter that is neither enum nor boolean; callers test for null or
   * check isEnumeratedAttr first.
   */
  private static TL1enum getTL1enum(Param parm) {
    TL1enum e = null;
    if(parm instanceof EnumParam) {
      e = ((EnumParam)parm).enumerate;
    } else if(parm instanceof BooleanParam) {
      e = ((BooleanParam)parm).enumerate;
    }

    return e;
  }

  /**
   * A null wire value is passed through unchanged and never looked up in the enum table.
   */
  public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex) {
    String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);

    if((hmiVal != null) && isEnumeratedAttr(parmTL1RespIndex)) {
      TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
      hmiVal = e.getHmiValue(hmiVal);
    }

    return hmiVal;
  }

  public static String[] getAllHmiValues(int parmTL1RespIndex) {
    if(isEnumeratedAttr(parmTL1RespIndex)) {
      TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
      return e.getAllHmiValues();
    } else {
      throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
    }
  }

  /**
   * Throws IllegalArgumentException for non-enumerated inputs such as the two port parameters,
   * which have no value list.
   */
  public static String[] getAllInHmiValues(int parmTL1SendIndex) {
    TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
    if(e != null) {
      return e.getAllHmiValues();
    } else {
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

  /**
   * Non-enumerated values pass through unchanged; enum values map from display text to wire text.
   */
  public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue) {
    String tl1Value = hmiValue;

    Param p = tl1SendIndexToParam(parmTL1SendIndex);
    TL1enum e = getTL1enum(p);
    if(e != null) {
      tl1Value = e.getTL1Value(hmiValue);
    }

    return tl1Value;
  }

  public void validateTL1Val(int parmTL1SendIndex, String attrValue)
    throws TL1ParmValidationException {

    Param p = tl1SendIndexToParam(parmTL1SendIndex);
    p.validateTL1Val(parmTL1SendIndex, attrValue);
  }

  /**
   * The display value is converted to its wire form before validation, so the parameter only ever
   * checks wire values.
   */
  public void validateHmiVal(int parmTL1SendIndex, String attrValue)
    throws TL1ParmValidationException {

    Param p = tl1SendIndexToParam(parmTL1SendIndex);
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
    setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
  }

  /**
   * Set LOCATION input parameter. See cmdInput.parms[0] for details.
   * @param value Value to set (Object)
   */
  public void set_location(Object value) {
    // A null value clears the slot; any other object is stored through toString().
    sendData[LOCATION_send_index] = value == null ? null : value.toString();
  }

  /**
   * Check value for LOCATION input parameter.
   * See cmdInput.parms[0] for details.
   * @param value Value to check (Object)
   * @return null or a string describing the problem
   */
  public static String validateInput_location(Object value) {
    // Null is reported as valid here, even for mandatory parameters; whether a mandatory value is
    // present is not checked by this method.
    return value == null ? null : cmdInput.parms[0].isValidTL1Val(value.toString());
  }

  /**
   * Set ACTION input parameter. See cmdInput.parms[1] for details.
   * @param value Value to set (Object)
   */
  public void set_action(Object value) {
    sendData[ACTION_send_index] = value == null ? null : value.toString();
  }

  /**
   * Check value for ACTION input parameter.
   * See cmdInput.parms[1] for details.
   * @param value Value to check (Object)
   * @return null or a string describing the problem
   */
  public static String validateInput_action(Object value) {
    return value == null ? null : cmdInput.parms[1].isValidTL1Val(value.toString());
  }

  /**
   * Set PROTO input parameter. See cmdInput.parms[2] for details.
   * @param value Value to set (Object)
   */
  public void set_proto(Object value) {
    sendData[PROTO_send_index] = value == null ? null : value.toString();
  }

  /**
   * Check value for PROTO input parameter.
   * See cmdInput.parms[2] for details.
   * @param value Value to check (Object)
   * @return null or a string describing the problem
   */
  public static String validateInput_proto(Object value) {
    return value == null ? null : cmdInput.parms[2].isValidTL1Val(value.toString());
  }

  /**
   * Set DESTSTARTPORT input parameter. See cmdInput.parms[3] for details.
   * @param value Value to set (Object)
   */
  public void set_deststartport(Object value) {
    sendData[DESTSTARTPORT_send_index] = value == null ? null : value.toString();
  }

  /**
   * Check value for DESTSTARTPORT input parameter.
   * See cmdInput.parms[3] for details.
   * @param value Value to check (Object)
   * @return null or a string describing the problem
   */
  public static String validateInput_deststartport(Object value) {
    // The range is 1 to 65535 and the value is mandatory; DESTENDPORT has the same range but is
    // optional, and no check here relates the two ports.
    return value == null ? null : cmdInput.parms[3].isValidTL1Val(value.toString());
  }

  /**
   * Set DESTENDPORT input parameter. See cmdInput.parms[4] for details.
   * @param value Value to set (Object)
   */
  public void set_destendport(Object value) {
    sendData[DESTENDPORT_send_index] = value == null ? null : value.toString();
  }

  /**
   * Check value for DESTENDPORT input parameter.
   * See cmdInput.parms[4] for details.
   * @param value Value to check (Object)
   * @return null or a string describing the problem
   */
  public static String validateInput_destendport(Object value) {
    return value == null ? null : cmdInput.parms[4].isValidTL1Val(value.toString());
  }

  /**
   * 100 is passed to the framework constructor unchanged; the response count is 0.
   */
  public ENT_IPFILTER(String [] sendParms) {
    super(sendParms, resp_parm_count, 100);
  }

  /**
   * Slots are indexed by the send indexes, so the array length is send_parm_count, 7, including
   * the AID slot.
   */
  public ENT_IPFILTER() {
    this(new String[send_parm_count]);
  }

  public String getCommandName() {
    return "ENT-IPFILTER";
  }

  public int getColumnCount() {
    // none
    return 0;
  }

  public PayloadLineInterface createPayloadLineContainer() {
    return new GenericPayloadLine(this);
  }
}
