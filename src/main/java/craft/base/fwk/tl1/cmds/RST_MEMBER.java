/*
 * Defines the TL1 RST-MEMBER command. A static block builds one shared input definition and an
 * empty response definition, then creates a template instance. The input definition holds only a
 * shelf AID and no parameter blocks. The instance and static helpers look up Param entries in
 * those shared definitions. They use them to translate values between TL1 and HMI forms and to
 * validate them before they are stored in the inherited send data. Java finishes the static block
 * before any helper runs, so cmdInput and cmdResp are always assigned when a helper reads them.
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

public class RST_MEMBER  extends TL1_Message_Def {
  

	static public CommandInput cmdInput = null;
	static public CommandResponse cmdResp = null;
	static public TL1_Message_Def emptyInstance;
	//SEND parameter indexes
public static final int ipcommsaid_SHELF_send_index = 1;
/**
 * Each send array for this command has two slots: slot 1 holds the shelf AID, and no constant here
 * names slot 0.
 */
public static final int send_parm_count = 2;
//RESPONSE parameter indexes
public static final int resp_parm_count = 0;

	static {
		// The only input is the ipcommsaid.SHELF AID choice. The parameter-block array is empty,
		// so the send-index helpers below have no declared parameter to resolve.
		cmdInput = new CommandInput (	 
			 new StagingBlock (
			
	 	new AidDef[] {
	 		new AidDef("ipcommsaid.SHELF",new AidGroup[] {
					new AidGroup(true, "ipcommsaid.SHELF", "SHELF" , new Aid[]{AidDefinitions.get_ipcommsaid_SHELF_Aid()}),
					 })	 	} 
		 ),
			 
				 new ParamBlock[] {
					 
						
				},0);
		
	// No response blocks are declared, which matches resp_parm_count of 0 and the 0 passed to the
	// superclass constructor.
	cmdResp = new CommandResponse(

			new ParamBlock[] {
				
		},0 );
	// This is created last, after both definitions are assigned. getEmptyMessage hands this same
	// shared object to every caller.
	emptyInstance = new RST_MEMBER();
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

private static Param tl1SendIndexToParam(int parmTL1SendIndex) {
	// Send indexes count across the whole message, so the offset reported by cmdInput is
	// subtracted to reach a position in its parms array. getInAttrIndex adds the same offset back.
	return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
}

private static Param tl1RespIndexToParam(int parmTL1RespIndex) {
	return cmdResp.parms[parmTL1RespIndex];
}

public static String getRespHmiName( int parmTL1RespIndex) {

	return tl1RespIndexToParam(parmTL1RespIndex).readableName;
}

public static String getInputHmiName( int parmTL1SendIndex) {
	
	return tl1SendIndexToParam(parmTL1SendIndex).readableName;
}

public static String getRespAttrName( int parmTL1RespIndex) {
	
	return tl1RespIndexToParam(parmTL1RespIndex).name;
}

public static String getInputAttrName(int parmTL1SendIndex) {
	return tl1SendIndexToParam(parmTL1SendIndex).name;
}

public static int getInAttrIndex(String attributeName){
	return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
}

public static int getRespAttrIndex(String attributeName){
	return cmdResp.getIndexFor(attributeName);
}

public static boolean isEnumeratedAttr( int parmTL1RespIndex) {
	// Enum and boolean parameters both carry a TL1enum, so either kind counts as enumerated; any
	// other Param type yields false.
	return tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam || tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam;
}

private static TL1enum getTL1enum(Param parm){
	TL1enum e = null;
	if (parm instanceof EnumParam){
		e = ((EnumParam) parm).enumerate;
   }else if (parm instanceof BooleanParam){
	   e = ((BooleanParam) parm).enumerate;
   }
return e;
}

public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex) {
	String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
	// A null TL1 value is returned as null instead of being mapped, unlike tl1ValToHmi, which maps
	// without a null check.
	if (hmiVal != null && isEnumeratedAttr(parmTL1RespIndex)){
		TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
		hmiVal = e.getHmiValue(hmiVal);
	}
	
	return hmiVal;
}

public static String[] getAllHmiValues(int parmTL1RespIndex) {
	
	if (isEnumeratedAttr(parmTL1RespIndex)){
		TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
		return e.getAllHmiValues();
	} else {
		// Only enumerated response attributes have a fixed value list, and any other index is
		// rejected with the index as the message.
		throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
	}
	
}

public static String[] getAllInHmiValues(int parmTL1SendIndex) {
	TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
	if (e != null){
		return e.getAllHmiValues();
	} else {
		throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
	}
	
}

public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value) {
	String hmiVal = tl1Value;
	if (isEnumeratedAttr(parmTL1RespIndex)){
		TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
		hmiVal = e.getHmiValue(hmiVal);
	}
	
	return hmiVal;
	
}

public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue) {
	String tl1Val = hmiValue;
	if (isEnumeratedAttr(parmTL1RespIndex)){
		TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
		tl1Val = e.getTL1Value(tl1Val);
	}
	
	return tl1Val;
	
}

public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue) {
	String tl1Value = hmiValue;
	Param p = tl1SendIndexToParam(parmTL1SendIndex);
	TL1enum e = getTL1enum(p);
	// A parameter without a TL1enum passes the HMI value through unchanged.
	if (e != null){
		tl1Value = e.getTL1Value(hmiValue);
	}
	return tl1Value;
}

public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
	Param p = tl1SendIndexToParam(parmTL1SendIndex);
	p.validateTL1Val(parmTL1SendIndex, attrValue);
}

public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
	Param p = tl1SendIndexToParam(parmTL1SendIndex);
	// The HMI value is first translated to its TL1 form, then checked by the same Param rule that
	// validateTL1Val applies.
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
 * Creates an instance of a message that can be populated.
 * @param sendParms - send parameters of the message.
 */
public RST_MEMBER( String[] sendParms) {
	  super (sendParms, 0, 100);  
}

/**
 * Creates an empty instance of a message that can be populated.
 */
public RST_MEMBER() {
	  // The send array is all null and sized send_parm_count. The 0 passed on equals
	  // resp_parm_count, just as RTRV_ACTIVE_USER passes its own count of 11.
	  super (new String[send_parm_count], 0, 100);  
}




public String getCommandName() {
	return "RST-MEMBER";
}

public int getColumnCount() {
	return resp_parm_count;
}

public PayloadLineInterface createPayloadLineContainer() {
	return new GenericPayloadLine(this);
}

}
