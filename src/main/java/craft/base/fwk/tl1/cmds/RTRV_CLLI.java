/*
 * Defines the RTRV-CLLI command: an input side with no parameter blocks and a response side
 * holding a single string column, clli. A static block builds both definitions once, and every
 * instance and static helper shares them. The static helpers map TL1 indexes to Param objects and
 * translate TL1 text to and from HMI text; only EnumParam and BooleanParam values are actually
 * converted. Instances read response rows from payloadLines through get_clli, and they convert HMI
 * input to TL1 form before validating or storing it.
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

public class RTRV_CLLI extends TL1_Message_Def {
	/**
	 * These definitions are static and assigned once in the static block below, so every instance
	 * reads the same objects.
	 */
	public static CommandInput cmdInput=null;
	public static CommandResponse cmdResp=null;
	public static TL1_Message_Def emptyInstance=null;

	public static final int null_send_index = 1;
	public static final int send_parm_count = 2;
	public static final int clli_resp_index = 0;
	public static final int resp_parm_count = 1;

	static{
		cmdInput=new CommandInput(
			null,
			new ParamBlock[]{
			},
			0
		);
		// One response block with one string parameter gives one column at response index 0, which
		// matches clli_resp_index and resp_parm_count.
		cmdResp=new CommandResponse(
			new ParamBlock[]{
				new ParamBlock(
					new Param[]{
						new StringParam("STRING","clli","clli","null",true,true,false,false,false,0,null,"0","11",".*+")
					}
				),
				},
				1
			);

		// The empty message is built last, after cmdInput and cmdResp are assigned.
		// getEmptyMessage hands out this one shared object rather than a new one.
		emptyInstance=new RTRV_CLLI();
	}

	@Override
	public TL1_Message_Def getEmptyMessage(){
		return emptyInstance;
	}

	@Override
	public int getRequiredSecurityLevel(){
		return 1;
	}

	@Override
	public ParamBlock[] getResponseBlocks(){
		return cmdResp.getBlocks();
	}

	@Override
	public ParamBlock[] getInputBlocks(){
		return cmdInput.getBlocks();
	}

	@Override
	public String[] getParmNames(){
		return cmdInput.getParmNames();
	}

	@Override
	public CommandResponse getCommandResponse(){
		return cmdResp;
	}

	@Override
	public CommandInput getCommandInput(){
		return cmdInput;
	}

	private static Param tl1SendIndexToParam(
			int parmTL1SendIndex){
		// Send indexes carry the getParmIndexOffset offset, so this subtraction turns a TL1 send
		// index into a position in cmdInput.parms. getInAttrIndex adds the same offset back, so
		// the two methods are inverses.
		return cmdInput.parms[ parmTL1SendIndex - cmdInput.getParmIndexOffset()];
	}

	private static Param tl1RespIndexToParam(
			int parmTL1RespIndex){
		// Response indexes need no offset, so index 0 is cmdResp.parms[0], the clli parameter.
		return cmdResp.parms[ parmTL1RespIndex];
	}

	public static String getRespHmiName(
			int parmTL1RespIndex){
		return tl1RespIndexToParam(parmTL1RespIndex).readableName;
	}

	public static String getInputHmiName(
			int parmTL1SendIndex){
		return tl1SendIndexToParam(parmTL1SendIndex).readableName;
	}

	public static String getRespAttrName(
			int parmTL1RespIndex){
		return tl1RespIndexToParam(parmTL1RespIndex).name;
	}

	public static String getInputAttrName(
			int parmTL1SendIndex){
		return tl1SendIndexToParam(parmTL1SendIndex).name;
	}

	public static int getInAttrIndex(
			String attributeName){
		return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
	}

	public static int getRespAttrIndex(
			String attributeName){
		return cmdResp.getIndexFor(attributeName);
	}

	public static boolean isEnumeratedAttr(
			int parmTL1RespIndex){
		// Only EnumParam and BooleanParam carry a TL1enum. For clli, a StringParam, this returns
		// false, so the conversions below pass its text through unchanged.
		return tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam ||
			tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam;
	}

	private static TL1enum getTL1enum(
			Param parm){
		// This stays null for any other Param type, so callers either test for null or check
		// isEnumeratedAttr first.
		TL1enum e=null;
		if (parm instanceof EnumParam){
			e=((EnumParam)parm).enumerate;
		} else if (parm instanceof BooleanParam){
			e=((BooleanParam)parm).enumerate;
		}
		return e;
	}

	@Override
	public String getHmiAttrValue(int lineIndex,
			int parmTL1RespIndex){
		String hmiVal=getTL1AttrValue(lineIndex,parmTL1RespIndex);
		// A missing TL1 value comes back as null without touching the enum.
		if (hmiVal!=null && isEnumeratedAttr(parmTL1RespIndex)){
			TL1enum e=getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal=e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}

	public static String[] getAllHmiValues(int parmTL1RespIndex){
		if (isEnumeratedAttr(parmTL1RespIndex)){
			TL1enum e =getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			return e.getAllHmiValues();
		} else {
			// A non-enumerated column has no value list, so the index becomes the exception
			// message. getAllHmiValues(0) for clli ends here with message "0".
			throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
		}
	}

	public static String[] getAllInHmiValues(int parmTL1SendIndex){
		TL1enum e =getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
		if (e!=null){
			return e.getAllHmiValues();
		} else {
			throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
		}
	}

	public static String tl1ValToHmi(int parmTL1RespIndex,
			String tl1Value){
		String hmiVal=tl1Value;
		if (isEnumeratedAttr(parmTL1RespIndex)){
			TL1enum e=getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal=e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}

	public static String respHmiValToTL1(int parmTL1RespIndex,
			String hmiValue){
		String tl1Val=hmiValue;
		if (isEnumeratedAttr(parmTL1RespIndex)){
			TL1enum e=getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			tl1Val=e.getTL1Value(tl1Val);
		}
		return tl1Val;
	}

	public static String sendHmiValToTL1(int parmTL1SendIndex,
			String hmiValue){
		String tl1Value=hmiValue;
		Param p=tl1SendIndexToParam(parmTL1SendIndex);
		TL1enum e=getTL1enum(p);
		if (e!=null){
			tl1Value=e.getTL1Value(hmiValue);
		}
		return tl1Value;
	}

	@Override
	public void validateTL1Val(
			int parmTL1SendIndex,
			String attrValue) throws TL1ParmValidationException{
		Param p=tl1SendIndexToParam(parmTL1SendIndex);
		p.validateTL1Val(parmTL1SendIndex, attrValue);
	}

	@Override
	public void validateHmiVal(
			int parmTL1SendIndex,
			String attrValue) throws TL1ParmValidationException{
		Param p=tl1SendIndexToParam(parmTL1SendIndex);
		// The HMI text is converted to TL1 form first, so Param validation sees the same form that
		// validateTL1Val receives.
		p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}

	@Override
	public String isValidTL1Val(
			int parmTL1SendIndex,
			String attrValue){
		Param p=tl1SendIndexToParam(parmTL1SendIndex);
		return p.isValidTL1Val(attrValue);
	}

	@Override
	public String isValidHmiVal(
			int parmTL1SendIndex,
			String attrValue){
		Param p=tl1SendIndexToParam(parmTL1SendIndex);
		return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}

	@Override
	public void setSendHmiAttrValue(
			int parmTL1SendIndex,
			String hmiValue){
		setSendTL1AttrValue(parmTL1SendIndex,sendHmiValToTL1(parmTL1SendIndex, hmiValue));
	}


	public Object get_clli(final int rowIndex){
		// Returns column 0 of the given row exactly as stored, with no HMI conversion. rowIndex
		// must lie within payloadLines.
		return payloadLines.get(rowIndex)[0];
	}
	public static String validateOutput_clli(Object value){
		// A null value yields null without any check. Anything else is validated through its
		// toString() against the clli parameter.
		return value==null ? null : cmdResp.parms[0].isValidTL1Val(value.toString());
	}

	public RTRV_CLLI(
		String[] sendParms){
		super(
			sendParms,
			1,
			100);
	}

	public RTRV_CLLI(){
		// Allocates send_parm_count (2) empty send slots.
		super(
			new String[2],
			1,
			100);
	}

	public String getCommandName(){
		return "RTRV-CLLI";
	}

	public int getColumnCount(){
		return 1;
	}


	public PayloadLineInterface createPayloadLineContainer(){
		return new GenericPayloadLine(this);
	}
}
