/*
 * Defines the DLT-OSPFV3-CIRCUIT TL1 command, which takes one AID from the commsOSPFV3 definition
 * as input and declares no parameter blocks for input or response. Static fields hold the
 * CommandInput and CommandResponse built in the static initializer, so all instances and static
 * helpers share one definition. Index helpers resolve TL1 send and response positions to Param
 * objects. Conversion helpers then swap values between TL1 and HMI form through a TL1enum only
 * when the Param is an EnumParam or BooleanParam. Validation and setSendHmiAttrValue route HMI
 * input through sendHmiValToTL1 before the Param or superclass sees it.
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
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;

public class DLT_OSPFV3_CIRCUIT extends TL1_Message_Def {
	
	public static CommandInput cmdInput = null;
	public static CommandResponse cmdResp = null;
	public static TL1_Message_Def emptyInstance;
	
	static {
		// The single AID group, flagged true and labelled OSPFV3 Circuit entry, wraps the one
		// commsOSPFV3 Aid; the ParamBlock array is empty, so no other input fields exist.
		cmdInput = new CommandInput(
				new StagingBlock(new AidDef[] { 
						new AidDef("commsOSPFV3", new AidGroup[] { 
								new AidGroup(true, "commsOSPFV3", "OSPFV3 Circuit entry", new Aid[] { 
										AidDefinitions.get_commsOSPFV3_Aid()
										})
							})
						}), new ParamBlock[] { 
							        },0);
		cmdResp = new CommandResponse( new ParamBlock[] { 
							        },0);
		// Placed after both static definitions are assigned, so the cached empty message is
		// created once when the class loads.
		emptyInstance = new DLT_OSPFV3_CIRCUIT();
	}
    
    public TL1_Message_Def getEmptyMessage(){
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
	
	public CommandResponse getCommandResponse(){
		return cmdResp;
	}
	
	public CommandInput getCommandInput() {
		return cmdInput;
	}
	
	/**
	 * Subtracts the input's parameter offset so a TL1 send position lands on the matching parms
	 * slot; getInAttrIndex adds the same offset back, keeping the two mappings inverse.
	 */
	private static Param tl1SendIndexToParam(int parmTL1SendIndex){
		return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
	}
	
	private static Param tl1RespIndexToParam(int parmTL1RespIndex){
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
	 * True for EnumParam and BooleanParam alike, because each holds a TL1enum used for value
	 * mapping.
	 */
	public static boolean isEnumeratedAttr(int parmTL1RespIndex){
		return (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam)
				|| (tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam);
	}
	
	/**
	 * Yields null when the Param has no enumeration; sendHmiValToTL1 and getAllInHmiValues rely on
	 * that null to skip conversion or reject the index.
	 */
	private static TL1enum getTL1enum(Param parm){
		TL1enum e = null;
		if (parm instanceof EnumParam){
			e = ((EnumParam)parm).enumerate;
		} else if (parm instanceof BooleanParam){
			e = ((BooleanParam)parm).enumerate;
		}
		return e;
	}
	
	/**
	 * Reads the raw TL1 value for the given line and column, leaving null untouched so an absent
	 * value is never looked up in the enumeration.
	 */
	public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex){
		String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
		if (hmiVal != null){
			if (isEnumeratedAttr(parmTL1RespIndex)){
				TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
				hmiVal = e.getHmiValue(hmiVal);
			}
		}
		return hmiVal;
	}
	
	/**
	 * Only enumerated response attributes have a fixed value list; for any other, the index is
	 * thrown back as the IllegalArgumentException message.
	 */
	public static String[] getAllHmiValues(int parmTL1RespIndex){
		if (isEnumeratedAttr(parmTL1RespIndex)){
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			return e.getAllHmiValues();
		} else {
			throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
		}
	}
	
	/**
	 * Tests the send Param's own enumeration, because isEnumeratedAttr looks only at response
	 * parameters.
	 */
	public static String[] getAllInHmiValues(int parmTL1SendIndex){
		TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
		if (e != null){
			return e.getAllHmiValues();
		} else {
			throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
		}
	}
	
	public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value){
		String hmiVal = tl1Value;
		if (isEnumeratedAttr(parmTL1RespIndex)){
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}
	
	public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue){
		String tl1Val = hmiValue;
		if (isEnumeratedAttr(parmTL1RespIndex)){
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			tl1Val = e.getTL1Value(tl1Val);
		}
		return tl1Val;
	}	
	
	/**
	 * Non-enumerated send values come back exactly as given; enumerated ones are replaced by the
	 * TL1 value their TL1enum maps them to.
	 */
	public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue){
		String tl1Value = hmiValue;
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		TL1enum e = getTL1enum(p);
		if (e != null){
			tl1Value = e.getTL1Value(hmiValue);
		}
		return tl1Value;
	}	
	
	public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException  {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		p.validateTL1Val(parmTL1SendIndex, attrValue);
	} 
	
	/**
	 * Converts before validating so the Param always checks TL1 text, the same form validateTL1Val
	 * passes in directly.
	 */
	public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException  {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
				
		p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
	} 
	
	public String isValidTL1Val(int parmTL1SendIndex, String attrValue)  {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		return p.isValidTL1Val(attrValue);
	} 
	
	/**
	 * Reports validity as the String from Param.isValidTL1Val instead of throwing.
	 */
	public String isValidHmiVal(int parmTL1SendIndex, String attrValue)  {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
	} 
	
	public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue){
		setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
	}
 
	public static final int commsOSPFV3_send_index = 1;
	
	/**
	 * Worked: 1 + 1 = 2, so the no-argument constructor starts with a two-element send array whose
	 * last slot is the AID's send index.
	 */
	public static final int send_parm_count = 1 + commsOSPFV3_send_index;
	public static final int resp_parm_count = 0;
	
	public DLT_OSPFV3_CIRCUIT(String[] sendParms) {
		super(sendParms, 0,100);
	}
	
	public DLT_OSPFV3_CIRCUIT() {
		super(new String[send_parm_count], 0,100);
	}
	
	public String getCommandName() {
		return "DLT-OSPFV3-CIRCUIT";
	}
	
	/**
	 * Returns zero because resp_parm_count is 0, matching the empty response block list.
	 */
	public int getColumnCount() {
		return resp_parm_count;
	}
	
	public PayloadLineInterface createPayloadLineContainer(){
		return new GenericPayloadLine(this);
	}
	

}
