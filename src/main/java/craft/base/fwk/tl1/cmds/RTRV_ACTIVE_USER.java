/*
 * Defines the TL1 RTRV-ACTIVE-USER command, which sends a shelf AID plus two Y/N flags and
 * receives rows of eleven columns. A static block builds the shared input and response definitions
 * and a template instance, and every helper reads Param entries from them. Callers address values
 * through the *_send_index and *_resp_index constants. The set_ methods write into the inherited
 * sendData array, and the get_ methods read one column of a row from the inherited payloadLines.
 * The conversion and validation methods translate between TL1 and HMI values through each
 * parameter's TL1enum.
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

public class RTRV_ACTIVE_USER  extends TL1_Message_Def {
  

	static public CommandInput cmdInput = null;
	static public CommandResponse cmdResp = null;
	static public TL1_Message_Def emptyInstance;
	//SEND parameter indexes
public static final int ipcommsaid_SHELF_send_index = 1;
public static final int EXINFO_send_index = 2;
public static final int ACTSESONLY_send_index = 3;
/**
 * There are four send slots: 1 is the shelf AID, 2 and 3 are the flags, and no constant here names
 * slot 0.
 */
public static final int send_parm_count = 4;
//RESPONSE parameter indexes
public static final int SHELF_resp_index = 0;
public static final int uid_resp_index = 1;
public static final int upc_resp_index = 2;
public static final int TMOUT_resp_index = 3;
public static final int USERTYPE_resp_index = 4;
public static final int ACTIVE_resp_index = 5;
public static final int PORTTYPE_resp_index = 6;
public static final int PORTADDR_resp_index = 7;
public static final int SESSION_resp_index = 8;
public static final int INTERFACE_resp_index = 9;
public static final int sid_resp_index = 10;
/**
 * Each response constant must equal the number passed to its Param below (0 to 10) and the column
 * read by its get_ method. resp_parm_count feeds getColumnCount and the 11 passed to the
 * superclass constructor.
 */
public static final int resp_parm_count = 11;

	static {
		// The parameter-block array starts with a null entry, and the trailing argument is 2.
		// EXINFO (send index 2) and ACTSESONLY (send index 3) are declared with the numbers 0 and
		// 1. Those numbers match the parms[0] and parms[1] reads in validateInput_exinfo and
		// validateInput_actsesonly.
		cmdInput = new CommandInput (	 
			 new StagingBlock (
			
	 	new AidDef[] {
	 		new AidDef("ipcommsaid.SHELF",new AidGroup[] {
					new AidGroup(true, "ipcommsaid.SHELF", "SHELF" , new Aid[]{AidDefinitions.get_ipcommsaid_SHELF_Aid()}),
					 })	 	} 
		 ),
			 
				 new ParamBlock[] {
					 
							//EXINFO_block_send_parm_index = 2; first index = 2 - 1
							null,
							new ParamBlock(
								new Param[] { 							
								new EnumParam("BOOLEAN", "exinfo", "exinfo", "EXINFO", false, false, false, false, false, 0, null, new TL1enum(new TL1enumItem[] {new TL1enumItem("Y", "Y"),new TL1enumItem("N", "N") } )),
								
								new EnumParam("BOOLEAN", "actsesonly", "actsesonly", "ACTSESONLY", false, false, false, false, false, 1, null, new TL1enum(new TL1enumItem[] {new TL1enumItem("Y", "Y"),new TL1enumItem("N", "N") } )),
				}) 
				},2);
		
	// Four response blocks cover the eleven columns: SHELF; then uid and upc; then TMOUT through
	// INTERFACE; then sid. Numeric bounds are passed as strings, for example 0 and 99 for TMOUT
	// and 1 and 999999 for SESSION. Every enum item pairs a value with the identical string, so
	// tl1ValToHmi(USERTYPE_resp_index, "LOCAL") gives back "LOCAL".
	cmdResp = new CommandResponse(

			new ParamBlock[] {
							//SHELF_block_resp_parm_index = 0
							new ParamBlock(
								new Param[] {                 
								new IdentParam("IDENT", "Shelf", "SHELF", "null", true, true, false, false, false, 0, null),
				}),
							//uid_block_resp_parm_index = 1
							new ParamBlock(
								new Param[] {                 
								new IdentParam("IDENT", "User Identifier", "uid", "null", true, true, false, false, false, 1, null),
								null,
								
								new EnumParam("ENUM", "User Privilege Code", "upc", "null", true, true, false, false, false, 2, null, new TL1enum(new TL1enumItem[] {new TL1enumItem("1", "1"),new TL1enumItem("2", "2"),new TL1enumItem("3", "3"),new TL1enumItem("4", "4"),new TL1enumItem("5", "5") } )),
				}),
				//TMOUT_block_resp_parm_index = 3
				new ParamBlock(
								new Param[] {                 
								new IntParam("INT", "Timeout Interval", "tmout", "TMOUT", false, false, false, false, false, 3, null, "0", "99"),
								
								
								new EnumParam("ENUM", "User Type", "usertype", "USERTYPE", false, false, false, false, false, 4, null, new TL1enum(new TL1enumItem[] {new TL1enumItem("LOCAL", "LOCAL"),new TL1enumItem("NETWORK", "NETWORK"),new TL1enumItem("CHALRES", "CHALRES"),new TL1enumItem("INTERNAL", "INTERNAL"),new TL1enumItem("TACACS", "TACACS"),new TL1enumItem("GRPC", "GRPC"),new TL1enumItem("SUPER", "SUPER"),new TL1enumItem("MEMBER", "MEMBER") } )),
								
								
								new EnumParam("BOOLEAN", "In Use", "active", "ACTIVE", false, false, false, false, false, 5, null, new TL1enum(new TL1enumItem[] {new TL1enumItem("Y", "Y"),new TL1enumItem("N", "N") } )),
								
								
								new StringParam("STRING", "Protocol", "porttype", "PORTTYPE", false, false, false, false, false, 6, null, "-2147483648", "2147483647", ".*+"),
								
								
								new StringParam("STRING", "Originating Address", "portaddr", "PORTADDR", false, false, false, false, false, 7, null, "-2147483648", "2147483647", ".*+"),
								
								
								new IntParam("INT", "Session ID", "session", "SESSION", false, false, false, false, false, 8, null, "1", "999999"),
								
								
								new EnumParam("ENUM", "Interface", "interface", "INTERFACE", false, false, false, false, false, 9, null, new TL1enum(new TL1enumItem[] {new TL1enumItem("TL1", "TL1"),new TL1enumItem("FTP", "FTP"),new TL1enumItem("SHELL", "SHELL"),new TL1enumItem("CLI", "CLI"),new TL1enumItem("HTTP", "HTTP"),new TL1enumItem("GRPC", "GRPC"),new TL1enumItem("MEMBER", "MEMBER"),new TL1enumItem("SFTP", "SFTP"),new TL1enumItem("DEBUG", "DEBUG"),new TL1enumItem("DEBUG_CHAL", "DEBUG_CHAL"),new TL1enumItem("CCITL1", "CCITL1"),new TL1enumItem("NETCONF", "NETCONF") } )),
								
				}),
				//sid_block_resp_parm_index = 10
				new ParamBlock(
								new Param[] {                 
								new StringParam("STRING", "System Identifier", "sid", "null", true, true, false, false, false, 10, null, "-2147483648", "2147483647", ".*+"),
				}),
		},11 );
	// This is made by the no-argument constructor, so the shared template already holds the
	// default EXINFO and shelf AID values.
	emptyInstance = new RTRV_ACTIVE_USER();
	}

public TL1_Message_Def getEmptyMessage() {
	return emptyInstance;
}

public int getRequiredSecurityLevel() {
	
	return 1;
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
	// Subtracting the input offset turns a message-wide send index into a parms position. With an
	// offset of 2, EXINFO_send_index 2 lands on parms[0], the entry validateInput_exinfo reads
	// directly.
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
	// This is the inverse of tl1SendIndexToParam: the parms position found by name is shifted by
	// the offset back into a send index.
	return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
}

public static int getRespAttrIndex(String attributeName){
	return cmdResp.getIndexFor(attributeName);
}

public static boolean isEnumeratedAttr( int parmTL1RespIndex) {
	// This checks the response definition only; for send parameters, getAllInHmiValues and
	// sendHmiValToTL1 test for a TL1enum instead.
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
	// A response cell may be null, and a null cell skips the enum lookup and is returned as null.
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
		// An index whose Param is neither EnumParam nor BooleanParam has no value list and is
		// rejected here, with the index as the message.
		throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
	}
	
}

public static String[] getAllInHmiValues(int parmTL1SendIndex) {
	TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
	if (e != null){
		return e.getAllHmiValues();
	} else {
		// A send parameter without a TL1enum is rejected the same way.
		throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
	}
	
}

public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value) {
	String hmiVal = tl1Value;
	if (isEnumeratedAttr(parmTL1RespIndex)){
		// Unlike getHmiAttrValue, this path has no null check before the lookup.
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
	// The HMI value is translated to TL1 before the parameter's TL1 rule is applied, so both
	// validation entry points share one check.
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
	 // The value goes through the inherited setter in its TL1 form, so enum values sit in the send
	 // data as TL1 strings.
	 setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
}

public void set_exinfo(Object value){     
    // This writes the value's string form without validating it, so call validateInput_exinfo
    // first to check it. A null value clears the slot.
    sendData[EXINFO_send_index] = value == null ? null : value.toString();
} 
    
public static String validateInput_exinfo(Object value){
 // A null value is reported as null without running the parameter check.
 return value == null ? null : cmdInput.parms[0].isValidTL1Val(value.toString());
}   
public void set_actsesonly(Object value){     
    sendData[ACTSESONLY_send_index] = value == null ? null : value.toString();
} 
    
public static String validateInput_actsesonly(Object value){
 return value == null ? null : cmdInput.parms[1].isValidTL1Val(value.toString());
}  

   
public Object get_SHELF(int rowIndex){
	// Reads the SHELF column from the row at rowIndex in the inherited payload lines; every other
	// get_ method does the same for its own column.
	return payloadLines.get(rowIndex)[SHELF_resp_index];
}

public static String validateOutput_SHELF(Object value){
 // Every validateOutput_ method follows this pattern: a null value returns null, and any other
 // value has its toString form checked by the Param at that response index.
 return value == null ? null : cmdResp.parms[SHELF_resp_index].isValidTL1Val(value.toString());
}   
public Object get_uid(int rowIndex){
	return payloadLines.get(rowIndex)[uid_resp_index];
}

public static String validateOutput_uid(Object value){
 return value == null ? null : cmdResp.parms[uid_resp_index].isValidTL1Val(value.toString());
}   
public Object get_upc(int rowIndex){
	return payloadLines.get(rowIndex)[upc_resp_index];
}

public static String validateOutput_upc(Object value){
 return value == null ? null : cmdResp.parms[upc_resp_index].isValidTL1Val(value.toString());
}   
public Object get_tmout(int rowIndex){
	return payloadLines.get(rowIndex)[TMOUT_resp_index];
}

public static String validateOutput_tmout(Object value){
 return value == null ? null : cmdResp.parms[TMOUT_resp_index].isValidTL1Val(value.toString());
}   
public Object get_usertype(int rowIndex){
	return payloadLines.get(rowIndex)[USERTYPE_resp_index];
}

public static String validateOutput_usertype(Object value){
 return value == null ? null : cmdResp.parms[USERTYPE_resp_index].isValidTL1Val(value.toString());
}   
public Object get_active(int rowIndex){
	return payloadLines.get(rowIndex)[ACTIVE_resp_index];
}

public static String validateOutput_active(Object value){
 return value == null ? null : cmdResp.parms[ACTIVE_resp_index].isValidTL1Val(value.toString());
}   
public Object get_porttype(int rowIndex){
	return payloadLines.get(rowIndex)[PORTTYPE_resp_index];
}

public static String validateOutput_porttype(Object value){
 return value == null ? null : cmdResp.parms[PORTTYPE_resp_index].isValidTL1Val(value.toString());
}   
public Object get_portaddr(int rowIndex){
	return payloadLines.get(rowIndex)[PORTADDR_resp_index];
}

public static String validateOutput_portaddr(Object value){
 return value == null ? null : cmdResp.parms[PORTADDR_resp_index].isValidTL1Val(value.toString());
}   
public Object get_session(int rowIndex){
	return payloadLines.get(rowIndex)[SESSION_resp_index];
}

public static String validateOutput_session(Object value){
 return value == null ? null : cmdResp.parms[SESSION_resp_index].isValidTL1Val(value.toString());
}   
public Object get_interface(int rowIndex){
	return payloadLines.get(rowIndex)[INTERFACE_resp_index];
}

public static String validateOutput_interface(Object value){
 return value == null ? null : cmdResp.parms[INTERFACE_resp_index].isValidTL1Val(value.toString());
}   
public Object get_sid(int rowIndex){
	return payloadLines.get(rowIndex)[sid_resp_index];
}

public static String validateOutput_sid(Object value){
 return value == null ? null : cmdResp.parms[sid_resp_index].isValidTL1Val(value.toString());
}   

/**
 * Creates an instance of a message that can be populated.
 * @param sendParms - send parameters of the message.
 */
public RTRV_ACTIVE_USER( String[] sendParms) {
	  // The 11 equals resp_parm_count.
	  super (sendParms, 11, 100);  
}

/**
 * Creates an instance of a message that can be populated, with default
 * values for EXINFO and the shelf AID.
 */
public RTRV_ACTIVE_USER() {
	  // The defaults are set after super returns: EXINFO is "y" and the shelf AID is "ALL". The
	  // String[] constructor sets neither.
	  super (new String[send_parm_count], 11, 100);
  	sendData[EXINFO_send_index] = "y";
  	sendData[ipcommsaid_SHELF_send_index] = "ALL";
}




public String getCommandName() {
	return "RTRV-ACTIVE-USER";
}

public int getColumnCount() {
	return resp_parm_count;
}

public PayloadLineInterface createPayloadLineContainer() {
	return new GenericPayloadLine(this);
}

}
