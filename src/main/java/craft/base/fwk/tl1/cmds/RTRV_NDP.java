/*
 * Defines the RTRV-NDP TL1 command: a static block builds one shared input definition, keyed only
 * by a localSHELF AID with two empty send parameter blocks, and one shared response definition of
 * four parameters (shelf aid, admin state, NDP version, IP address). Instances share these
 * definitions and carry only their own send values and response rows, held by the superclass in
 * payloadLines. Callers read response rows by column index and convert values between TL1 and HMI
 * text through a parameter's TL1enum, which only EnumParam and BooleanParam supply. Send-side
 * indexes pass through getParmIndexOffset, while response-side indexes address parms directly.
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
 * All the command's structure is kept in static fields, so each instance holds only its own data
 * while every instance shares one definition.
 */
@SuppressWarnings("serial")
public class RTRV_NDP extends TL1_Message_Def {
  /**
   * Built once in the static block; the send-index helpers below read its parms array and its
   * index offset.
   */
  public static CommandInput cmdInput = null;
  /**
   * Shared response definition; the *_resp_index constants and the validateOutput_* methods index
   * its parms array directly.
   */
  public static CommandResponse cmdResp = null;
  /**
   * The single instance made during class initialization and handed out by getEmptyMessage.
   */
  public static TL1_Message_Def emptyInstance = null;

  static {
    // Send Parms...
    cmdInput = new CommandInput(
            new StagingBlock(
                    new AidDef[] {
                            new AidDef("localSHELF", new AidGroup[] {
                                    new AidGroup(true, "localSHELF", "SHELF", new Aid[] { AidDefinitions.get_localSHELF_Aid() }),
                            }),
                    }
            ),
            new ParamBlock[] { 
                    null
                    , 
                    null
             }, 0);
    // Response Parms...
    cmdResp = new CommandResponse(new ParamBlock[] {
            new ParamBlock(new Param[] {
            new IdentParam("IDENT",  "Shelf", "aid", "null",  true, true, false, false, false,   2, null)
            }),
            null
            , 
            new ParamBlock(new Param[] {
            new EnumParam("ENUM",  "State", "adminstate", "ADMINSTATE",  false, true, false, false, false,   0, null, new TL1enum(
                    new TL1enumItem[] {
                            new TL1enumItem("OFF", "OFF"),
                            new TL1enumItem("ON", "ON"),
                    })),
            new IntParam("INT",  "Version", "ndp_version", "NDPVERSION",  false, true, false, false, false,   1, null, "1", "256"),
            new StringParam("STRING",  "IP Address", "ipaddr", "NODEID",  false, false, false, false, false,   3, null, "0", "15", ".*+")
            })
             }, 2);
    // Created last so that cmdInput and cmdResp already exist; the response params are given the
    // indexes 2, 0, 1 and 3, which match aid_resp_index, ADMINSTATE_resp_index,
    // NDPVERSION_resp_index and NODEID_resp_index.
    emptyInstance = new RTRV_NDP();
  }
  /**
   * Returns the same shared object on every call rather than building a new message.
   */
  public TL1_Message_Def getEmptyMessage() {
    return emptyInstance;
  }

  @Override
  public int getRequiredSecurityLevel() {
    // Fixed at 1 for this command, whatever the instance holds.
    return ( 1 );
  }

  /**
   * Delegates to the shared response definition, so every instance reports the same blocks.
   */
  public ParamBlock[] getResponseBlocks() {
    return cmdResp.getBlocks();
  }
  
  public ParamBlock[] getInputBlocks() {
    return cmdInput.getBlocks();
  }

  /**
   * Names come from the input definition only, not from the response.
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
   * Send indexes are shifted by the input offset before indexing parms; getInAttrIndex adds the
   * same offset, so with offset k a parameter at parms position p has send index p + k and maps
   * back to p here.
   */
  private static Param tl1SendIndexToParam(int parmTL1SendIndex) {
    return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
  }
  
  /**
   * Response indexes need no shift: index n is simply parms[n].
   */
  private static Param tl1RespIndexToParam(int parmTL1RespIndex) {
    return cmdResp.parms[parmTL1RespIndex];
  }
  
  /**
   * An index outside cmdResp.parms throws ArrayIndexOutOfBoundsException from the array access.
   */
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
   * Adds the offset so that the result can be passed straight back to the send-index methods.
   */
  public static int getInAttrIndex(String attributeName) {
    return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
  }
  
  public static int getRespAttrIndex(String attributeName) {
    return cmdResp.getIndexFor(attributeName);
  }
  
  /**
   * True for the two Param kinds from which getTL1enum can extract a TL1enum; in this response
   * only the adminstate param is one of them.
   */
  public static boolean isEnumeratedAttr(int parmTL1RespIndex) {
    return (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam) ||
            (tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam);
  }
  
  /**
   * Returns null for any other Param kind, which sendHmiValToTL1 and getAllInHmiValues test to
   * decide whether to map.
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
   * A missing TL1 value stays null; an enumerated value is mapped through its TL1enum, so
   * adminstate "ON" comes back as "ON" because each item maps to itself.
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
   * Any index that is not enumerated throws IllegalArgumentException with the index as its
   * message.
   */
  public static String[] getAllHmiValues(int parmTL1RespIndex) {
    if (isEnumeratedAttr(parmTL1RespIndex)) {
      TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
      return e.getAllHmiValues();
    }
    throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
  }
  
  /**
   * Tests the TL1enum directly, because isEnumeratedAttr looks at response params, not send
   * params.
   */
  public static String[] getAllInHmiValues(int parmTL1SendIndex) {
    TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
    if (e != null) {
      return e.getAllHmiValues();
    }    
    throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
  }
  
  /**
   * Maps a caller-supplied value in the same way getHmiAttrValue maps a stored one; values of
   * non-enumerated params come back unchanged.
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
   * Inverse of tl1ValToHmi; values of non-enumerated params pass through unchanged.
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
   * Send-side counterpart of respHmiValToTL1, finding the param through the offset-adjusted send
   * index.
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

  /**
   * The param receives the unshifted send index together with the value.
   */
  public void validateTL1Val(int parmTL1SendIndex, String attrValue)
    throws TL1ParmValidationException {
    Param p = tl1SendIndexToParam(parmTL1SendIndex);
    p.validateTL1Val(parmTL1SendIndex, attrValue);
  }

  /**
   * Converts the HMI text to TL1 first, so an enumerated param is checked against its TL1
   * spelling.
   */
  public void validateHmiVal(int parmTL1SendIndex, String attrValue)
    throws TL1ParmValidationException {
    Param p = tl1SendIndexToParam(parmTL1SendIndex);
    p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
  }

  /**
   * Returns the param's own verdict string instead of throwing.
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
   * Values set through this method are stored in their TL1 form.
   */
  public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue) {
    this.setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
  }

  //----------------------------------------------------------------------------------------
  //
  //   START Accessors for ADMINSTATE...
  //
  //----------------------------------------------------------------------------------------
  public static final int ADMINSTATE_resp_index = 0;
  /**
   * Column 0 of the given row; each getter's column number equals the *_resp_index constant
   * declared just above it.
   */
  public Object get_adminstate(int rowIndex) {
    return payloadLines.get(rowIndex)[0];
  }
  /**
   * A null value yields null without consulting the param; otherwise the value's toString() form
   * is checked by parms[0].
   */
  public static String validateOutput_adminstate(Object value) {
    return (value == null) ? null : cmdResp.parms[0].isValidTL1Val(value.toString());
  }
  //----------------------------------------------------------------------------------------
  //
  //   END Accessors for ADMINSTATE...
  //
  //----------------------------------------------------------------------------------------
  //
  //
  //
  //----------------------------------------------------------------------------------------
  //
  //   START Accessors for NDPVERSION...
  //
  //----------------------------------------------------------------------------------------
  public static final int NDPVERSION_resp_index = 1;
  public Object get_ndp_version(int rowIndex) {
    return payloadLines.get(rowIndex)[1];
  }
  /**
   * Checked by the IntParam, which was built with the bounds "1" and "256".
   */
  public static String validateOutput_ndp_version(Object value) {
    return (value == null) ? null : cmdResp.parms[1].isValidTL1Val(value.toString());
  }
  //----------------------------------------------------------------------------------------
  //
  //   END Accessors for NDPVERSION...
  //
  //----------------------------------------------------------------------------------------
  //
  //
  //
  //----------------------------------------------------------------------------------------
  //
  //   START Accessors for aid...
  //
  //----------------------------------------------------------------------------------------
  public static final int aid_resp_index = 2;
  public Object get_aid(int rowIndex) {
    return payloadLines.get(rowIndex)[2];
  }
  public static String validateOutput_aid(Object value) {
    // The IdentParam at parms[2] does the checking.
    return (value == null) ? null : cmdResp.parms[2].isValidTL1Val(value.toString());
  }
  //----------------------------------------------------------------------------------------
  //
  //   END Accessors for aid...
  //
  //----------------------------------------------------------------------------------------
  //
  //
  //
  //----------------------------------------------------------------------------------------
  //
  //   START Accessors for NODEID...
  //
  //----------------------------------------------------------------------------------------
  public static final int NODEID_resp_index = 3;
  public Object get_ipaddr(int rowIndex) {
    // Column 3 holds ipaddr, whose param carries the key NODEID in the response definition.
    return payloadLines.get(rowIndex)[3];
  }
  public static String validateOutput_ipaddr(Object value) {
    return (value == null) ? null : cmdResp.parms[3].isValidTL1Val(value.toString());
  }
  //----------------------------------------------------------------------------------------
  //
  //   END Accessors for NODEID...
  //
  //----------------------------------------------------------------------------------------


  public static final int localSHELF_send_index = 1;

  //--------------------------------------------------------------
  // Constructors.
  //--------------------------------------------------------------
  public RTRV_NDP(String[] sendParms) {
    // The 4 matches getColumnCount and resp_parm_count.
    super(sendParms, 4, 100);
  }

  public RTRV_NDP() {
    // Starts with send_parm_count null slots, filled later through the set methods.
    super(new String[ send_parm_count ],  4, 100);
  }
  
  public String getCommandName() {
    // The TL1 command verb uses hyphens, unlike the class name.
    return "RTRV-NDP";
  }
  
  public int getColumnCount() {
    return 4;
  }
  
  public PayloadLineInterface createPayloadLineContainer() {
    // Each call returns a new GenericPayloadLine bound to this message.
    return new GenericPayloadLine(this);
  }
  
  /**
   * The static block can use this before its declaration because a static final int with a
   * constant initializer is a compile-time constant.
   */
  public final static int send_parm_count = 2;
  public final static int resp_parm_count = 4;
}
