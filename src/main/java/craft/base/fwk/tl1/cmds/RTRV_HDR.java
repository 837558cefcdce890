/*
 * Defines the RTRV-HDR message as empty parameter tables. A static block builds an input with no
 * staging block and no parameter blocks, and a response with no blocks and a count of zero, then
 * creates the shared empty instance. Every instance reads those static tables, and the HMI-side
 * methods hand their values straight to the TL1-side ones because no parameter here has an
 * enumeration to translate.
 */
package craft.base.fwk.tl1.cmds;

import craft.base.fwk.tl1.CommandInput;
import craft.base.fwk.tl1.CommandResponse;
import craft.base.fwk.tl1.GenericPayloadLine;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;

/**
 * Describes the TL1 RTRV-HDR command, which takes no input and returns only the response header
 * (TID, date and time). TL1Session sends it as the heartbeat, and the NE identity screens read the
 * TID from it.
 */
public class RTRV_HDR extends TL1_Message_Def {
  /**
   * These are shared by all instances and stay null until the static block below assigns them.
   */
  public static CommandInput cmdInput = null;
  public static CommandResponse cmdResp = null;
  public static TL1_Message_Def emptyInstance = null;

  static {
    // Send Parms...
    cmdInput = new CommandInput(
            null,
            new ParamBlock[] { }, 0);
    // Response Parms...
    cmdResp = new CommandResponse(new ParamBlock[] { }, 0);
    // This is built last in the static block, after both tables are assigned, so the shared
    // instance sees them already set.
    emptyInstance = new RTRV_HDR();
  }
  public TL1_Message_Def getEmptyMessage() {
    return emptyInstance;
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
   * Send indices are shifted by the input's offset, which is subtracted here to get the array
   * position.
   */
  private static Param tl1SendIndexToParam(int parmTL1SendIndex) {
    return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
  }

  /**
   * No response column is enumerated, so the TL1 value is returned as it is.
   */
  public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex) {
    return this.getTL1AttrValue(lineIndex, parmTL1RespIndex);
  }

  public void validateTL1Val(int parmTL1SendIndex, String attrValue)
    throws TL1ParmValidationException {
    Param p = tl1SendIndexToParam(parmTL1SendIndex);
    p.validateTL1Val(parmTL1SendIndex, attrValue);
  }

  public void validateHmiVal(int parmTL1SendIndex, String attrValue)
    throws TL1ParmValidationException {
    // No value is translated between HMI and TL1 form, so HMI validation is the same check as TL1
    // validation.
    validateTL1Val(parmTL1SendIndex, attrValue);
  }

  public String isValidTL1Val(int parmTL1SendIndex, String attrValue) {
    Param p = tl1SendIndexToParam(parmTL1SendIndex);
    return p.isValidTL1Val(attrValue);
  }

  public String isValidHmiVal(int parmTL1SendIndex, String attrValue) {
    return isValidTL1Val(parmTL1SendIndex, attrValue);
  }

  public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue) {
    // The HMI value is stored unchanged as the TL1 value.
    this.setSendTL1AttrValue(parmTL1SendIndex, hmiValue);
  }

  //--------------------------------------------------------------
  // Constructors.
  //--------------------------------------------------------------
  public RTRV_HDR(String[] sendParms) {
    super(sendParms, resp_parm_count, 100);
  }

  public RTRV_HDR() {
    // This allocates send_parm_count (2) empty send slots even though the input defines no
    // parameters.
    super(new String[ send_parm_count ], resp_parm_count, 100);
  }

  public String getCommandName() {
    return "RTRV-HDR";
  }

  public int getColumnCount() {
    // Zero columns, matching resp_parm_count, since the response carries no parameters.
    return 0;
  }

  public PayloadLineInterface createPayloadLineContainer() {
    return new GenericPayloadLine(this);
  }

  public final static int send_parm_count = 2;
  public final static int resp_parm_count = 0;
}
