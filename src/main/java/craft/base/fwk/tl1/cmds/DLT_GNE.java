/*
 * Defines the DLT-GNE TL1 command. Its input is addressed by a single SHELF AID, and it has no
 * parameter blocks and no response parameters. A static block builds the shared CommandInput and
 * CommandResponse once per class load, and every helper and instance method reads those two
 * objects. Send indexes are shifted by the input's parameter-index offset before they reach the
 * parameter array, while response indexes are used directly. HMI-form values are translated to TL1
 * form through the parameter's TL1enum before they are validated or stored, and TL1 response text
 * is translated back the same way.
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

public class DLT_GNE extends TL1_Message_Def {

	/**
	 * Shared by all instances and assigned only in the static block below.
	 */
	public static CommandInput cmdInput = null;
	public static CommandResponse cmdResp = null;
	
	public static TL1_Message_Def emptyInstance = null;

	public final static int SHELF_send_index = 1;
	/**
	 * Length of the value array that the no-argument constructor allocates.
	 */
	public final static int send_parm_count = 2;
 	public final static int resp_parm_count = 0;
	
	static
	{
		// One AidDef holding one AidGroup with one SHELF Aid; the empty ParamBlock array gives the
		// input no parameter blocks.
		cmdInput = new CommandInput(new StagingBlock(new AidDef[]{
				new AidDef("SHELF", new AidGroup[]{ 
	    	   			   new AidGroup(true, "SHELF", "SHELF", new Aid[]{AidDefinitions.get_SHELF_Aid()}) 
	    	   			   }
	    			) 
				}), 
				new ParamBlock[] {}, 0); 
		cmdResp = new CommandResponse( new ParamBlock[]{ }, resp_parm_count);	
		
		// Created last, so the shared input and response definitions already exist when the
		// template instance is built.
		emptyInstance = new DLT_GNE();
	}
	
	public TL1_Message_Def getEmptyMessage() {
		return emptyInstance;
	}
	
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

	public CommandResponse getCommandResponse() {
		return cmdResp;
	}

	public CommandInput getCommandInput() {
		return cmdInput;
	}
	
	/**
	 * Turns a send index into an array position by removing the input's parameter-index offset;
	 * with an offset of 1, send index 1 maps to parms[0], and an index below the offset or past
	 * the end throws ArrayIndexOutOfBoundsException.
	 */
	private static Param tl1SendIndexToParam(int parmTL1SendIndex) {
		return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];

	}

	
	
	/**
	 * Response indexes address cmdResp.parms directly, with no offset applied.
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
	 * Inverse of tl1SendIndexToParam, adding the offset back to the array position; with offset 1
	 * and position 0 the result is send index 1.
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
		// EnumParam and BooleanParam are the two types that carry an enumerate table, so only they
		// need value translation.
		return tl1RespIndexToParam(parmTL1RespIndex) instanceof craft.base.fwk.tl1.EnumParam || 
			  tl1RespIndexToParam(parmTL1RespIndex) instanceof craft.base.fwk.tl1.BooleanParam;
	}

	/**
	 * Returns null for any other Param type, and callers treat null as meaning no translation is
	 * needed.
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
	
	public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex) {
		// Reads the raw TL1 text for the given response line and index through the inherited
		// accessor; a null value is returned without any lookup.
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
			// Asking for the value list of a non-enumerated response parameter is an error, and
			// the message carries only the index.
			throw new IllegalArgumentException(Integer
					.toString(parmTL1RespIndex));
		}
	}
	
	public static String[] getAllInHmiValues(int parmTL1SendIndex) {
		
		// this returns null if not enumerated
		TL1enum e =	 getTL1enum(tl1SendIndexToParam(parmTL1SendIndex)); 
		// The send side tests the enum for null instead of calling isEnumeratedAttr, because that
		// method works on response indexes.
		if (e != null) {
			return e.getAllHmiValues();
		} else {
			throw new IllegalArgumentException(Integer
					.toString(parmTL1SendIndex));
		}
	}

	public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value) {
			// Non-enumerated values pass through unchanged.
			String hmiVal = tl1Value;
			if (isEnumeratedAttr(parmTL1RespIndex)) {
				TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]); 
				hmiVal = e.getHmiValue(hmiVal);
			}
			return hmiVal;
	}

	public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue) {
		// Reverse of tl1ValToHmi, with the same pass-through for non-enumerated parameters.
		String tl1Val = hmiValue;
		if (isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]); 
			tl1Val = e.getTL1Value(tl1Val);
		}
		return tl1Val;
	}
	
	
	public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue) {
		// When the send parameter has no TL1enum, the HMI text is used as the TL1 text.
		String tl1Value = hmiValue;
		
		Param p =tl1SendIndexToParam(parmTL1SendIndex); 
		TL1enum e = getTL1enum(p); 
		if (e != null) {
			tl1Value = e.getTL1Value(hmiValue);
		}
		return tl1Value;
	}
	

	// VALIDATE INPUT VALUES
	public void validateTL1Val(int parmTL1SendIndex, String attrValue)
			throws TL1ParmValidationException {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		// The Param receives the send index itself, not the array position.
		p.validateTL1Val(parmTL1SendIndex, attrValue);
	}

	public void validateHmiVal(int parmTL1SendIndex, String attrValue)
			throws TL1ParmValidationException {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		// HMI input is first translated to TL1 form, so the parameter's single TL1 validator
		// covers both entry forms.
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
		 // Translates before storing through the inherited setter, so values set this way are held
		 // in TL1 form.
		 setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
	}
	
	public DLT_GNE(String[] sendParms) {
		super(sendParms, resp_parm_count, 100);
	}

	public DLT_GNE() {
		// Starts with send_parm_count null slots, which is the shape used for emptyInstance.
		super(new String[send_parm_count], resp_parm_count, 100);
	}
	
	public String getCommandName()
	{
		return "DLT-GNE";
	}

	@Override
	public int getColumnCount() {
		// Zero columns, in line with the empty response definition.
		return 0;
	}
	
	@Override
	public PayloadLineInterface createPayloadLineContainer() {
		// Each call returns a new generic payload line bound to this message.
		return new GenericPayloadLine(this);
	}



}
