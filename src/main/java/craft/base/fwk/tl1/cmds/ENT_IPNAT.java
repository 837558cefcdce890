/*
 * Defines the ENT-IPNAT command: static tables describe one shelf access identifier, three input
 * parameters (two mandatory IP addresses and an optional YES/NO prime flag) and an empty response.
 * Each instance keeps its outgoing values in the inherited sendData array, indexed by the
 * *_send_index constants. Typed setters store plain strings there. HMI-facing methods first
 * translate display values to TL1 values through the parameter's enumeration, then validate or
 * store them. Every lookup reads the shared cmdInput and cmdResp, which the static block fills
 * before it creates the shared empty instance.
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
import craft.base.fwk.tl1.IpaddrParam;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

/**
 * Definition of the ENT-IPNAT command.
 */
public class ENT_IPNAT extends TL1_Message_Def {
  /**
   * Filled once in the static block and shared by every instance; the by-index helpers below
   * resolve parameters against its parms array.
   */
  public static CommandInput cmdInput = null;
  public static CommandResponse cmdResp = null;
  public static TL1_Message_Def emptyInstance;

  /** Index for ipcommsaid.SHELF input parameter */
  public static final int ipcommsaid_SHELF_send_index = 1;
  /** Index for DCNIP input parameter */
  public static final int DCNIP_send_index = 2;
  /** Index for RNEIP input parameter */
  public static final int RNEIP_send_index = 3;
  /** Index for PRIME input parameter */
  public static final int PRIME_send_index = 4;
  /** Number of input parameters */
  public static final int send_parm_count = 5;
  /** Number of response parameters */
  public static final int resp_parm_count = 0;

  static {

    // The leading null in the ParamBlock array leaves the first block empty, and the three
    // parameters sit in the second block. Their own indices 0 to 2 are the positions the
    // validateInput_* helpers read from cmdInput.parms. The setters use send indices 2 to 4
    // instead, so adding or reordering a parameter means updating both the constants and those
    // hard-coded positions.
    cmdInput =
      new CommandInput(
          new StagingBlock(
              new AidDef[] {
                new AidDef("ipcommsaid.SHELF", new AidGroup[] {
                  new AidGroup(true, "ipcommsaid.SHELF", "SHELF", new Aid[] {
                    AidDefinitions.get_ipcommsaid_SHELF_Aid()
                  })
                }),
              }),

			new ParamBlock[] {
                null,
        		new ParamBlock(new Param[]
                                 { 
          new IpaddrParam("IPADDR", "DCN IP Address", "dcnip", "DCNIP",
              false, // isStringType
              true, // isMandatory
              false, // isHexDisplay
              false, // isSingleBit
              false, // IsEmptyValid
              0, // index
              null)
          ,

          new IpaddrParam("IPADDR", "RNE IP Address", "rneip", "RNEIP",
              false, // isStringType
              true, // isMandatory
              false, // isHexDisplay
              false, // isSingleBit
              false, // IsEmptyValid
              1, // index
              null)
        
        , 

          new EnumParam("ENUM", "Prime", "prime", "PRIME",
              false, // isStringType
              false, // isMandatory
              false, // isHexDisplay
              false, // isSingleBit
              false, // IsEmptyValid
              2, // index
              null,
              new TL1enum(new TL1enumItem[] {
                new TL1enumItem("YES","YES"),
                new TL1enumItem("NO","NO") 
                 }))
          }  
        )
    },
      3
  );

      
    // The response has no blocks and a count of zero, so this command defines no response
    // attributes to resolve by response index.
    cmdResp = new CommandResponse(
      new ParamBlock[] {
      },
      resp_parm_count
    );

    // Created last so the tables above are already set when the instance is built.
    emptyInstance = new ENT_IPNAT();
  }

  /**
   * Returns the same shared instance on every call rather than a new message.
   */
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
   * Turns an external send index into a position in cmdInput.parms by subtracting the input's
   * parameter offset, so callers never index parms directly.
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

  public static int getInAttrIndex(String attributeName) {
    return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
  }

  public static int getRespAttrIndex(String attributeName) {
    return cmdResp.getIndexFor(attributeName);
  }

  /**
   * True only for EnumParam or BooleanParam, the two types whose enumeration getTL1enum can
   * extract.
   */
  public static boolean isEnumeratedAttr(int parmTL1RespIndex) {
    return (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam) ||
        (tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam);
  }

  /**
   * Returns null for any other parameter type, such as the IpaddrParam fields. Callers use that
   * null to mean no value translation is needed.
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
   * A null TL1 value is returned unchanged without consulting the enumeration. Non-enumerated
   * attributes also come back as the raw TL1 string.
   */
  public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex) {
    String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);

    if((hmiVal != null) && isEnumeratedAttr(parmTL1RespIndex)) {
      TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
      hmiVal = e.getHmiValue(hmiVal);
    }

    return hmiVal;
  }

  /**
   * Rejects non-enumerated attributes with an IllegalArgumentException whose message is just the
   * index.
   */
  public static String[] getAllHmiValues(int parmTL1RespIndex) {
    if(isEnumeratedAttr(parmTL1RespIndex)) {
      TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
      return e.getAllHmiValues();
    } else {
      throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
    }
  }

  /**
   * Decides by whether the parameter has an enumeration rather than by its type. The DCNIP and
   * RNEIP send indices therefore throw, and PRIME returns its two choices.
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
   * Only enumerated parameters are mapped. For example, send index 4 (PRIME) with "YES" maps
   * through its item, whose two strings are identical, so "YES" comes back. An IP address string
   * is returned as given.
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
   * Converts the display value to its TL1 form first, so enumerated input is checked against TL1
   * values rather than display text.
   */
  public void validateHmiVal(int parmTL1SendIndex, String attrValue)
    throws TL1ParmValidationException {

    Param p = tl1SendIndexToParam(parmTL1SendIndex);
    p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
  }

  /**
   * Returns the parameter's own report string instead of throwing.
   */
  public String isValidTL1Val(int parmTL1SendIndex, String attrValue) {
    Param p = tl1SendIndexToParam(parmTL1SendIndex);
    return p.isValidTL1Val(attrValue);
  }

  public String isValidHmiVal(int parmTL1SendIndex, String attrValue) {
    Param p = tl1SendIndexToParam(parmTL1SendIndex);
    return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
  }

  /**
   * Stores through the inherited setter only after the HMI-to-TL1 conversion, so sendData always
   * holds TL1 text.
   */
  public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue) {
    setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
  }

  /**
   * Set DCNIP input parameter. See cmdInput.parms[0] for details.
   * @param value Value to set (Object)
   */
  public void set_dcnip(Object value) {
    // A null value clears the slot; any other object is stored as its toString() result.
    sendData[DCNIP_send_index] = value == null ? null : value.toString();
  }

  /**
   * Check value for DCNIP input parameter.
   * See cmdInput.parms[0] for details.
   * @param value Value to check (Object)
   * @return null or a string describing the problem
   */
  public static String validateInput_dcnip(Object value) {
    // A null value yields null without consulting the parameter, so it reports no problem even
    // though DCNIP is marked mandatory.
    return value == null ? null : cmdInput.parms[0].isValidTL1Val(value.toString());
  }

  /**
   * Set RNEIP input parameter. See cmdInput.parms[1] for details.
   * @param value Value to set (Object)
   */
  public void set_rneip(Object value) {
    sendData[RNEIP_send_index] = value == null ? null : value.toString();
  }

  /**
   * Check value for RNEIP input parameter.
   * See cmdInput.parms[1] for details.
   * @param value Value to check (Object)
   * @return null or a string describing the problem
   */
  public static String validateInput_rneip(Object value) {
    return value == null ? null : cmdInput.parms[1].isValidTL1Val(value.toString());
  }

  /**
   * Set PRIME input parameter. See cmdInput.parms[2] for details.
   * @param value Value to set (Object)
   */
  public void set_prime(Object value) {
    // PRIME is optional, so leaving this slot null is allowed by its definition.
    sendData[PRIME_send_index] = value == null ? null : value.toString();
  }

  /**
   * Check value for PRIME input parameter.
   * See cmdInput.parms[2] for details.
   * @param value Value to check (Object)
   * @return null or a string describing the problem
   */
  public static String validateInput_prime(Object value) {
    return value == null ? null : cmdInput.parms[2].isValidTL1Val(value.toString());
  }

  public ENT_IPNAT(String [] sendParms) {
    super(sendParms, resp_parm_count, 100);
  }

  /**
   * Allocates send_parm_count (5) null slots. Send indices 1 to 4 fit within them, and nothing in
   * this class writes slot 0.
   */
  public ENT_IPNAT() {
    this(new String[send_parm_count]);
  }

  public String getCommandName() {
    return "ENT-IPNAT";
  }

  /**
   * Zero columns, matching the empty response definition.
   */
  public int getColumnCount() {
    // none
    return 0;
  }

  /**
   * Builds a new GenericPayloadLine bound to this message on each call.
   */
  public PayloadLineInterface createPayloadLineContainer() {
    return new GenericPayloadLine(this);
  }
}
