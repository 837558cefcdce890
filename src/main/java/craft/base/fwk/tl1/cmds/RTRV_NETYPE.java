/*
 * Defines the RTRV-NETYPE TL1 command, which declares no AID staging block and no send parameter
 * blocks, and returns four fields in a single response block: manufacturer, model, NE type and
 * software issue. The static block builds the shared input and response definitions and then one
 * empty instance; each instance keeps only its own send slots and response rows. The row getters
 * read payload columns 0 to 3, which line up with the *_resp_index constants and with the index
 * each response Param is given. The only enumerated field is neType, which translates between TL1
 * and HMI text through its TL1enum; every other value passes through unchanged.
 */
package craft.base.fwk.tl1.cmds;

import craft.base.fwk.tl1.BooleanParam;
import craft.base.fwk.tl1.CommandInput;
import craft.base.fwk.tl1.CommandResponse;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.GenericPayloadLine;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StringParam;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

/**
 * Definitions live in static fields shared by all instances; instance state is the inherited send
 * values and payloadLines.
 */
public class RTRV_NETYPE extends TL1_Message_Def {
  /**
   * Built with a null staging block and an empty ParamBlock array, so the command carries no AID
   * or named send parameters.
   */
  public static CommandInput cmdInput = null;
  /**
   * One response block whose four params are given the indexes 0 to 3 in declaration order.
   */
  public static CommandResponse cmdResp = null;
  /**
   * The shared instance returned by getEmptyMessage.
   */
  public static TL1_Message_Def emptyInstance = null;

  static {
    // Send Parms...
    cmdInput = new CommandInput(
            null, 
            new ParamBlock[] { }, 0);
    // Response Parms...
    cmdResp = new CommandResponse(new ParamBlock[] {
            new ParamBlock(new Param[] {
            new StringParam("STRING",  "Manufacturer", "manuf", "null",  true, true, false, false, false,   0, null, "-2147483648", "2147483647", ".*+"),                        
            new StringParam("STRING",  "Model", "model", "null",  true, true, false, false, false,   1, null, "-2147483648", "2147483647", ".*+"),
            new EnumParam("ENUM",  "NE Type", "neType", "null",  true, true, false, false, false,   2, null, new TL1enum(
                    new TL1enumItem[] {
                            new TL1enumItem("OCP", "OCP"),
                            new TL1enumItem("CNE", "CNE"),
                            new TL1enumItem("POTS", "POTS"),
                            new TL1enumItem("CNEP", "CNEP"),
                    })),
            new StringParam("STRING",  "Software Issue", "swIssue", "null",  true, true, false, false, false,   3, null, "-2147483648", "2147483647", ".*+"),
            })
             }, 4);
    // Runs after both definitions are assigned; the string params are bounded by "-2147483648" and
    // "2147483647", the int minimum and maximum.
    emptyInstance = new RTRV_NETYPE();
  }
  /**
   * The same object is returned on every call.
   */
  public TL1_Message_Def getEmptyMessage() {
    return emptyInstance;
  }

  @Override
  public int getRequiredSecurityLevel() {
    // Fixed at 1 for this command.
    return ( 1 );
  }

  /**
   * Read from the shared definition, so it is identical for all instances.
   */
  public ParamBlock[] getResponseBlocks() {
    return cmdResp.getBlocks();
  }
  
  public ParamBlock[] getInputBlocks() {
    return cmdInput.getBlocks();
  }

  /**
   * Comes from the input definition, which declares no parameter blocks here.
   */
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
   * The input offset is subtracted before indexing parms, mirroring the addition in
   * getInAttrIndex.
   */
  private static Param tl1SendIndexToParam(int parmTL1SendIndex) {
    return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
  }
  
  /**
   * Response index n addresses parms[n] with no shift; for example, neType_resp_index 2 addresses
   * the EnumParam.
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
   * With offset k, a name found at parms position p yields p + k, which tl1SendIndexToParam turns
   * back into p.
   */
  public static int getInAttrIndex(String attributeName) {
    return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
  }
  
  public static int getRespAttrIndex(String attributeName) {
    return cmdResp.getIndexFor(attributeName);
  }
  
  /**
   * Of the four response params only neType, an EnumParam, makes this true.
   */
  public static boolean isEnumeratedAttr(int parmTL1RespIndex) {
    return (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam) ||
            (tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam);
  }
  
  /**
   * Returns null for StringParam and any other kind that has no enumeration.
   */
  private static TL1enum getTL1enum(Param parm) {
    TL1enum e = null;
    if (parm instanceof EnumParam) {
      e = ((EnumParam)parm).enumerate;
    } else if (parm instanceof BooleanParam) {
      e = ((BooleanParam)parm).enumerate;
    }
    return e;
  }

  /**
   * Null stays null; an enumerated value such as "CNE" maps through its TL1enum, and because every
   * item pairs a value with itself it comes back as "CNE".
   */
  public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex) {
    String hmiVal = this.getTL1AttrValue(lineIndex, parmTL1RespIndex);
    if (hmiVal != null) {
      if (isEnumeratedAttr(parmTL1RespIndex)) {
        TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
        hmiVal = e.getHmiValue(hmiVal);
      }
    }
    return hmiVal;
  }
  
  /**
   * For index 2 this yields the four NE type labels; any other index throws
   * IllegalArgumentException with the index as its message.
   */
  public static String[] getAllHmiValues(int parmTL1RespIndex) {
    if (isEnumeratedAttr(parmTL1RespIndex)) {
      TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
      return e.getAllHmiValues();
    }
    throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
  }
  
  /**
   * Decides by the send param's TL1enum, because isEnumeratedAttr only inspects response params.
   */
  public static String[] getAllInHmiValues(int parmTL1SendIndex) {
    TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
    if (e != null) {
      return e.getAllHmiValues();
    }    
    throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
  }
  
  /**
   * Non-enumerated values such as manufacturer or model are returned as given.
   */
  public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value) {
    String hmiVal = tl1Value;
    if (isEnumeratedAttr(parmTL1RespIndex)) {
      TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
      hmiVal = e.getHmiValue(hmiVal);
    }
    return hmiVal;
  }  
  
  /**
   * Turns an HMI label back into its TL1 value; non-enumerated values are returned as given.
   */
  public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue) {
    String tl1Val = hmiValue;
    if (isEnumeratedAttr(parmTL1RespIndex)) {
      TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
      tl1Val = e.getTL1Value(tl1Val);
    }
    return tl1Val;
  }
  
  /**
   * Resolves the param through the offset-adjusted send index, then maps only if it has a TL1enum.
   */
  public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue) {
    String tl1Value = hmiValue;
    Param p = tl1SendIndexToParam(parmTL1SendIndex);
    TL1enum e = getTL1enum(p);
    if (e != null) {
      tl1Value = e.getTL1Value(hmiValue);
    }
    return tl1Value;
  }

  public void validateTL1Val(int parmTL1SendIndex, String attrValue)
    throws TL1ParmValidationException {
    Param p = tl1SendIndexToParam(parmTL1SendIndex);
    // Passes the unshifted send index to the param together with the value.
    p.validateTL1Val(parmTL1SendIndex, attrValue);
  }

  /**
   * Converts HMI text to TL1 before validating, so enumerated params are checked in TL1 form.
   */
  public void validateHmiVal(int parmTL1SendIndex, String attrValue)
    throws TL1ParmValidationException {
    Param p = tl1SendIndexToParam(parmTL1SendIndex);
    p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
  }

  public String isValidTL1Val(int parmTL1SendIndex, String attrValue) {
    Param p = tl1SendIndexToParam(parmTL1SendIndex);
    // Reports the param's verdict as a string instead of throwing.
    return p.isValidTL1Val(attrValue);
  }

  public String isValidHmiVal(int parmTL1SendIndex, String attrValue) {
    Param p = tl1SendIndexToParam(parmTL1SendIndex);
    // Same check as isValidTL1Val, applied after HMI-to-TL1 conversion.
    return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
  }

  public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue) {
    // Values set this way are converted, then stored in TL1 form by the superclass.
    this.setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
  }

  //----------------------------------------------------------------------------------------
  //
  //   START Accessors for manuf...
  //
  //----------------------------------------------------------------------------------------
  public static final int manuf_resp_index = 0;
  public Object get_manuf(int rowIndex) {
    // Column 0 of the row; the later getters read columns 1, 2 and 3 to match their *_resp_index
    // constants.
    return payloadLines.get(rowIndex)[0];
  }
  public static String validateOutput_manuf(Object value) {
    // Null yields null; any other value is checked in its toString() form by the param at
    // parms[0].
    return (value == null) ? null : cmdResp.parms[0].isValidTL1Val(value.toString());
  }
  //----------------------------------------------------------------------------------------
  //
  //   END Accessors for manuf...
  //
  //----------------------------------------------------------------------------------------
  //
  //
  //
  //----------------------------------------------------------------------------------------
  //
  //   START Accessors for model...
  //
  //----------------------------------------------------------------------------------------
  public static final int model_resp_index = 1;
  public Object get_model(int rowIndex) {
    return payloadLines.get(rowIndex)[1];
  }
  public static String validateOutput_model(Object value) {
    // Checked by the model StringParam at parms[1].
    return (value == null) ? null : cmdResp.parms[1].isValidTL1Val(value.toString());
  }
  //----------------------------------------------------------------------------------------
  //
  //   END Accessors for model...
  //
  //----------------------------------------------------------------------------------------
  //
  //
  //
  //----------------------------------------------------------------------------------------
  //
  //   START Accessors for neType...
  //
  //----------------------------------------------------------------------------------------
  public static final int neType_resp_index = 2;
  public Object get_neType(int rowIndex) {
    return payloadLines.get(rowIndex)[2];
  }
  public static String validateOutput_neType(Object value) {
    // Checked against the neType enumeration at parms[2].
    return (value == null) ? null : cmdResp.parms[2].isValidTL1Val(value.toString());
  }
  //----------------------------------------------------------------------------------------
  //
  //   END Accessors for neType...
  //
  //----------------------------------------------------------------------------------------
  //
  //
  //
  //----------------------------------------------------------------------------------------
  //
  //   START Accessors for swIssue...
  //
  //----------------------------------------------------------------------------------------
  public static final int swIssue_resp_index = 3;
  public Object get_swIssue(int rowIndex) {
    return payloadLines.get(rowIndex)[3];
  }
  public static String validateOutput_swIssue(Object value) {
    // Checked by the software issue StringParam at parms[3].
    return (value == null) ? null : cmdResp.parms[3].isValidTL1Val(value.toString());
  }
  //----------------------------------------------------------------------------------------
  //
  //   END Accessors for swIssue...
  //
  //----------------------------------------------------------------------------------------


  public static final int null_send_index = 1;

  //--------------------------------------------------------------
  // Constructors.
  //--------------------------------------------------------------
  public RTRV_NETYPE(String[] sendParms) {
    // Column count 4 matches getColumnCount and resp_parm_count.
    super(sendParms, 4, 100);
  }

  public RTRV_NETYPE() {
    // Allocates send_parm_count null slots even though the input definition declares no
    // parameters.
    super(new String[ send_parm_count ],  4, 100);
  }
  
  public String getCommandName() {
    // The TL1 command verb uses hyphens, unlike the class name.
    return "RTRV-NETYPE";
  }
  
  public int getColumnCount() {
    return 4;
  }
  
  public PayloadLineInterface createPayloadLineContainer() {
    // Each call yields a new GenericPayloadLine tied to this message.
    return new GenericPayloadLine(this);
  }
  
  /**
   * A compile-time constant, which lets the static block's constructor call use it before this
   * declaration.
   */
  public final static int send_parm_count = 2;
  public final static int resp_parm_count = 4;
}
