/*
 * Defines the DLT-GRE TL1 command, which is addressed by one GRE tunnel AID, has no input
 * parameter blocks or response parameters, and requires security level 3. The class loader runs a
 * static block that builds a single CommandInput and CommandResponse, and all instances and static
 * helpers share them. Send-side lookups subtract the input's parameter-index offset, and
 * response-side lookups index the response parameters directly. Enumerated and boolean parameters
 * map between HMI and TL1 text through their TL1enum. Every validation and store path turns HMI
 * text into TL1 text first, and the parameter's own TL1 checks are applied to that.
 */
package craft.base.fwk.tl1.cmds;

import craft.base.fwk.tl1.Aid;
import craft.base.fwk.tl1.AidDef;
import craft.base.fwk.tl1.AidGroup;
import craft.base.fwk.tl1.CommandInput;
import craft.base.fwk.tl1.CommandResponse;
import craft.base.fwk.tl1.GenericPayloadLine;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;

public class DLT_GRE extends TL1_Message_Def {

	/**
	 * Static and shared; set once during class initialisation.
	 */
	public static CommandInput cmdInput = null;
	public static CommandResponse cmdResp = null;
	
	public static TL1_Message_Def emptyInstance = null;

	public final static int GRE_send_index = 1;
	/**
	 * Number of null slots given to the no-argument constructor's value array.
	 */
	public final static int send_parm_count = 2;
 	public final static int resp_parm_count = 0;
	
	static
	{
		// The staging block holds one AidDef with one AidGroup labelled "GRE Tunnel", wrapping the
		// Aid from AidDefinitions; no ParamBlocks follow.
		cmdInput = new CommandInput(new StagingBlock(new AidDef[]{
				new AidDef("GRE", new AidGroup[]{ 
	    	   			   new AidGroup(true, "GRE", "GRE Tunnel", new Aid[]{AidDefinitions.get_GRE_Aid()}) 
	    	   			   }
	    			) 
				}), 
				new ParamBlock[] {}, 0); 
		cmdResp = new CommandResponse( new ParamBlock[]{ }, resp_parm_count);	
		
		// Built after cmdInput and cmdResp so the template instance sees both definitions already
		// assigned.
		emptyInstance = new DLT_GRE();
	}
	
	@Override
	public TL1_Message_Def getEmptyMessage() {
		return emptyInstance;
	}
	
	@Override
	public int getRequiredSecurityLevel(){ return 3; }
	
	@Override
	public ParamBlock[] getResponseBlocks() {
		return cmdResp.getBlocks();
	}

	@Override
	public ParamBlock[] getInputBlocks() {
		return cmdInput.getBlocks();
	}
	@Override
	public String[] getParmNames()
	{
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
	 * Subtracts the input's parameter-index offset from the send index; if the offset were 1, send
	 * index 1 would read parms[0], and out-of-range results throw ArrayIndexOutOfBoundsException.
	 */
	private static Param tl1SendIndexToParam(int parmTL1SendIndex) {
		return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];

	}

	
	
	/**
	 * No offset on the response side.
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
	 * Adds the offset to the position from getIndexFor, so the result can be fed straight back
	 * into the send-index helpers.
	 */
	public static int getInAttrIndex(String attributeName) {
		return cmdInput.getIndexFor(attributeName) +  
				cmdInput.getParmIndexOffset();
	}

	public static int getRespAttrIndex(String attributeName) {
		return cmdResp.getIndexFor(attributeName);
	}
	
	// determines whether this parameter requires HMI to TL1 conversion
	public static boolean isEnumeratedAttr(int parmTL1RespIndex) {
		// True only for EnumParam or BooleanParam, the types whose enumerate field drives
		// translation.
		return tl1RespIndexToParam(parmTL1RespIndex) instanceof craft.base.fwk.tl1.EnumParam || 
			  tl1RespIndexToParam(parmTL1RespIndex) instanceof craft.base.fwk.tl1.BooleanParam;
	}

	/**
	 * A null result tells callers the parameter has no table and its text is used as is.
	 */
	private static TL1enum getTL1enum(Param parm) {
		TL1enum e = null;
		if (parm instanceof craft.base.fwk.tl1.EnumParam) {
			e = ((craft.base.fwk.tl1.EnumParam) parm).enumerate;
		} else if (parm instanceof craft.base.fwk.tl1.BooleanParam) {
			e = ((craft.base.fwk.tl1.BooleanParam) parm).enumerate;
		}
		return e;
	}
	
	@Override
	public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex) {
		// Starts from the stored TL1 text for that line and index; null is returned untranslated.
		String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);

		if ((hmiVal != null) && isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e =	 getTL1enum(cmdResp.parms[parmTL1RespIndex]); 
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}
	
	public static String[] getAllHmiValues(int parmTL1RespIndex) {
		if (isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e =	 getTL1enum(cmdResp.parms[parmTL1RespIndex]); 
			return e.getAllHmiValues();
		} else {
			// A non-enumerated response parameter has no value list, so the index is reported in
			// an IllegalArgumentException.
			throw new IllegalArgumentException(Integer
					.toString(parmTL1RespIndex));
		}
	}
	
	public static String[] getAllInHmiValues(int parmTL1SendIndex) {
		
		// this returns null if not enumerated
		TL1enum e =	 getTL1enum(tl1SendIndexToParam(parmTL1SendIndex)); 
		// Checks the enum directly because isEnumeratedAttr expects a response index, not a send
		// index.
		if (e != null) {
			return e.getAllHmiValues();
		} else {
			throw new IllegalArgumentException(Integer
					.toString(parmTL1SendIndex));
		}
	}

	public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value) {
			// Text for non-enumerated parameters comes back unchanged.
			String hmiVal = tl1Value;
			if (isEnumeratedAttr(parmTL1RespIndex)) {
				TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]); 
				hmiVal = e.getHmiValue(hmiVal);
			}
			return hmiVal;
	}

	public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue) {
		// Maps HMI text back to TL1 text for response parameters, passing other values through.
		String tl1Val = hmiValue;
		if (isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]); 
			tl1Val = e.getTL1Value(tl1Val);
		}
		return tl1Val;
	}
	
	
	public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue) {
		// Send parameters without a TL1enum keep the caller's text.
		String tl1Value = hmiValue;
		
		Param p =tl1SendIndexToParam(parmTL1SendIndex); 
		TL1enum e = getTL1enum(p); 
		if (e != null) {
			tl1Value = e.getTL1Value(hmiValue);
		}
		return tl1Value;
	}
	

	// VALIDATE INPUT VALUES
	@Override
	public void validateTL1Val(int parmTL1SendIndex, String attrValue)
			throws TL1ParmValidationException {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		// Passes the send index, not the array position, to the Param.
		p.validateTL1Val(parmTL1SendIndex, attrValue);
	}

	@Override
	public void validateHmiVal(int parmTL1SendIndex, String attrValue)
			throws TL1ParmValidationException {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		// Converts to TL1 form before validating, so the same Param rule checks both entry paths.
		p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}


	@Override
	public String isValidTL1Val(int parmTL1SendIndex, String attrValue) {
	   Param p = tl1SendIndexToParam(parmTL1SendIndex);
	   // Returns the Param's verdict on the raw TL1 text unchanged.
	   return p.isValidTL1Val(attrValue);
	}

	@Override
	public String isValidHmiVal(int parmTL1SendIndex, String attrValue) {
		 Param p = tl1SendIndexToParam(parmTL1SendIndex);
		 return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}
	
	@Override
	public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue) {
		 // The inherited setter receives the translated text, so values stored here are in TL1
		 // form.
		 setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
	}
	
	public DLT_GRE(String[] sendParms) {
		super(sendParms, resp_parm_count, 100);
	}

	public DLT_GRE() {
		// Empty send array of send_parm_count slots, as used for emptyInstance.
		super(new String[send_parm_count], resp_parm_count, 100);
	}
	
	@Override
	public String getCommandName()
	{
		return "DLT-GRE";
	}

	@Override
	public int getColumnCount() {
		// No columns, since the response defines no parameters.
		return 0;
	}
	
	@Override
	public PayloadLineInterface createPayloadLineContainer() {
		// A fresh GenericPayloadLine tied to this message on each call.
		return new GenericPayloadLine(this);
	}



}
