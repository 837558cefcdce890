/*
 * Defines the DLT-OSPFV3-ROUTER TL1 command. Its input takes only a CommsSHELF AID and no data
 * parameters, and its response has no columns. The static block builds the shared input and
 * response descriptors and one empty template instance, and every instance and static helper reads
 * those same statics. Send-side helpers map a send index into the cmdInput parameter array by
 * subtracting the offset that cmdInput reports, while response-side helpers index cmdResp
 * directly. Display-to-TL1 conversion applies only to enumerated or boolean parameters; other
 * values pass through unchanged, and validation runs on the TL1 form.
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

public class DLT_OSPFV3_ROUTER extends TL1_Message_Def {

	//non-response parameters
	public static CommandInput cmdInput = null;
	// response parameters
	public static CommandResponse cmdResp = null;
	// static instance
	public static TL1_Message_Def emptyInstance = null;

	//the index of the parameter in the sent tl1 message parameter array
	public static final int CommsSHELF_send_index = 1;
	/**
	 * There are two slots, with the AID at index 1, and the default constructor allocates this
	 * many null entries.
	 */
	public static final int send_parm_count = 2;

	//the index of the parameter in the received tl1 message loop array parameter list
	public static final int resp_parm_count = 0;


	static{
		// The input has one AID definition whose single group offers the CommsSHELF AID, labelled
		// SHELF. Both parameter blocks are null, so the command has no data parameters.
		cmdInput = new CommandInput(
				new StagingBlock(new AidDef[]{
							new AidDef(
								"CommsSHELF",new AidGroup[] {
								new AidGroup(true, 
								"CommsSHELF" , "SHELF" , new Aid[] { 
								AidDefinitions.get_CommsSHELF_Aid()})
								})
							}), 
			new ParamBlock[]{
				//Comms SHELF....
				null,
				//data params
				null
			},0);

		// The block array is empty, so the response defines no parameters, which agrees with
		// resp_parm_count and a column count of 0.
		cmdResp = new CommandResponse(new ParamBlock[]{
			//data params
			}, 0);

		// This is built last, after both descriptors exist, and it is the object that
		// getEmptyMessage returns.
		emptyInstance = new DLT_OSPFV3_ROUTER();
	}

	public TL1_Message_Def getEmptyMessage(){ return emptyInstance; }
	public int getRequiredSecurityLevel(){ return 3; }
	public ParamBlock[] getResponseBlocks(){ return cmdResp.getBlocks(); }
	public ParamBlock[] getInputBlocks(){ return cmdInput.getBlocks(); }
	public String[] getParmNames(){ return cmdInput.getParmNames(); }
	public CommandResponse getCommandResponse(){ return cmdResp; }
	public CommandInput getCommandInput(){ return cmdInput; }

	private static Param tl1SendIndexToParam(int parmTL1SendIndex){
		// The send index is shifted down by cmdInput's offset before the array lookup, so callers
		// pass the index as it appears in the sent message, such as CommsSHELF_send_index, not the
		// array position.
		Param p = cmdInput.parms[parmTL1SendIndex-cmdInput.getParmIndexOffset()];
		return p;
	}

	private static Param tl1RespIndexToParam(int parmTL1RespIndex){
		Param p = cmdResp.parms[parmTL1RespIndex];
		return p;
	}

	public static String getRespHmiName(int parmTL1RespIndex){
		Param p = tl1RespIndexToParam(parmTL1RespIndex);
		return p.readableName;
	}
	public static String getInputHmiName(int parmTL1SendIndex){
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		return p.readableName;
	}

	public static String getRespAttrName(int parmTL1RespIndex){
		Param p = tl1RespIndexToParam(parmTL1RespIndex);
		return p.name;
	}

	public static String getInputAttrName(int parmTL1SendIndex){
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		return p.name;
	}

	public static int getInAttrIndex(String attributeName){
		// This is the inverse of tl1SendIndexToParam: it adds the offset back so the result is a
		// send index.
		return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
	}

	public static int getRespAttrIndex(String attributeName){
		return cmdResp.getIndexFor(attributeName);
	}

	/**
	 * Boolean parameters count as enumerated because BooleanParam carries its own TL1enum as well.
	 */
	public static boolean isEnumeratedAttr(int parmTL1RespIndex){
		return tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam ||
				tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam;
	}

    /**
     * Returns null for any parameter that is neither an EnumParam nor a BooleanParam, and callers
     * treat that null as meaning there is no value mapping.
     */
    private static TL1enum getTL1enum(Param parm){
    	TL1enum e = null;
    	if(parm instanceof EnumParam){
    		e = ((EnumParam)parm).enumerate;
    	}else if(parm instanceof BooleanParam){
    		e = ((BooleanParam)parm).enumerate;
    	}
    	return e;
    }

	/**
	 * Converts a response attribute value to its display form.
	 * @param lineIndex the response line to get the attribute value from
	 * @param parmTL1RespIndex the parm index
	 * @return the string to be displayed based on the attribute value
	 */
    public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex){

		String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);

		// A missing value is returned as null without any enum lookup.
		if(hmiVal != null)
		{

			if (isEnumeratedAttr(parmTL1RespIndex)){
	    		TL1enum  e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
	    		hmiVal = e.getHmiValue(hmiVal);
			}

		}
		return hmiVal;
	}

	public static String[] getAllHmiValues(int parmTL1RespIndex){
		if(isEnumeratedAttr(parmTL1RespIndex)){
    		TL1enum  e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
    		return e.getAllHmiValues();
		}
		// A parameter that is not enumerated has no fixed value list, so the exception message
		// carries the offending index.
		throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
	}

    /**
     * This checks the enum directly rather than through isEnumeratedAttr, because that method
     * reads response parameters, not send ones.
     */
    public static String[] getAllInHmiValues(int parmTL1SendIndex){
    	Param p = tl1SendIndexToParam(parmTL1SendIndex);
		TL1enum e = getTL1enum(p);
		if(e != null){
			return e.getAllHmiValues();
		}
		throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
	}


	public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value){
		String hmiVal = tl1Value;
		if(isEnumeratedAttr(parmTL1RespIndex)){
    		TL1enum  e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
    		hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}

	public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue){
		String tl1Val = hmiValue;
		if(isEnumeratedAttr(parmTL1RespIndex)){
    		TL1enum  e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
    		tl1Val = e.getTL1Value(tl1Val);
		}
		return tl1Val;
	}

	public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue){
		String tl1Value = hmiValue;

		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		TL1enum e = getTL1enum(p);
		if(e != null){
			tl1Value = e.getTL1Value(hmiValue);
		}
		return tl1Value;
	}

	public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);

		p.validateTL1Val(parmTL1SendIndex, attrValue);
	}

	public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);

		// The display text is first mapped to its TL1 form, so an enum label is checked as its TL1
		// token, while text for a non-enum parameter is validated as given.
		p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}

	public String isValidTL1Val(int parmTL1SendIndex, String attrValue){
		Param p = tl1SendIndexToParam(parmTL1SendIndex);

		return p.isValidTL1Val(attrValue);
	}

	public String isValidHmiVal(int parmTL1SendIndex, String attrValue){
		Param p = tl1SendIndexToParam(parmTL1SendIndex);

		return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}

	public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue){

		int sendIndex = parmTL1SendIndex;
		// The value is stored through the inherited setter in TL1 form, so a display label chosen
		// for an enumerated parameter is saved as its TL1 token.
		setSendTL1AttrValue(sendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
	}

	public DLT_OSPFV3_ROUTER(String[] sendParms){
		super(sendParms,0,100);
	}
	public DLT_OSPFV3_ROUTER(){
		// Starts from an all-null send array of send_parm_count entries.
		this(new String[send_parm_count]);
	}
	public String getCommandName(){ return "DLT-OSPFV3-ROUTER"; }
	public int getColumnCount(){ return resp_parm_count; }


	/**
	 * Each call returns a new GenericPayloadLine bound to this message.
	 */
	public PayloadLineInterface createPayloadLineContainer(){
		return new GenericPayloadLine(this);
	}

}
