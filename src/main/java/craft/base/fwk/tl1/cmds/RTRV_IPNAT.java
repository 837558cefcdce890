/*
 * Describes the RTRV-IPNAT TL1 command as shared static metadata for the inherited message
 * machinery. A static initializer builds one input descriptor, which holds a single shelf AID, and
 * one response descriptor. The response descriptor holds DCN IP, RNE IP, a YES/NO Prime
 * enumeration and the AID identifier. Helpers look up a Param in those descriptors by send or
 * response index. They translate between HMI and TL1 text through the Param's enumeration when it
 * has one, and validate input values. Parsed response rows sit in the inherited payloadLines list
 * as Object arrays whose columns follow the *_resp_index constants.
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
import craft.base.fwk.tl1.IpaddrParam;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

public class RTRV_IPNAT extends TL1_Message_Def {
	/**
	 * Input descriptor shared by every instance; the static accessors below read it, so it must be
	 * built before any of them run.
	 */
	public static CommandInput cmdInput = null;
	public static CommandResponse cmdResp = null;
	/**
	 * Created last in the static block, after both descriptors exist, and handed out by
	 * getEmptyMessage.
	 */
	public static TL1_Message_Def emptyInstance = null;
	/**
	 * Column positions in each response row; the AID identifier takes the last slot,
	 * resp_parm_count-1 = 3.
	 */
	public static final int DCNIP_resp_index = 0;
	public static final int RNEIP_resp_index = 1;
	public static final int PRIME_resp_index = 2;
	public static final int ipcommsaid_SHELF_resp_index = 3;
	public static final int resp_parm_count = 4;public static final int ipcommsaid_SHELF_send_index = 1;
	/**
	 * The default constructor sizes its all-null send array from this count.
	 */
	public static final int send_parm_count = 2;
	static {
		cmdInput = new CommandInput(new StagingBlock(new AidDef[]{new AidDef("ipcommsaid.SHELF",new AidGroup[]{new AidGroup(true,"ipcommsaid.SHELF","SHELF",new Aid[]{AidDefinitions.get_ipcommsaid_SHELF_Aid()})})}),new ParamBlock[]{},0);
		// The identifier block carries column resp_parm_count-1 (3), and the trailing constructor
		// argument 3 is that same value; the address and Prime params carry columns 0 to 2.
		cmdResp = new CommandResponse(new ParamBlock[]{new ParamBlock(new Param[]{new IdentParam("IDENT","Access Identifier (AID)","ipcommsaid.SHELF","null",true,true,false,false,false,resp_parm_count-1,null)}),null,new ParamBlock(new Param[]{new IpaddrParam("IPADDR","DCN IP Address","dcnip","DCNIP",false,true,false,false,false,0,null),new IpaddrParam("IPADDR","RNE IP Address","rneip","RNEIP",false,true,false,false,false,1,null),new EnumParam("ENUM","Prime","prime","PRIME",false,false,false,false,false,2,null,new TL1enum(new TL1enumItem[] {
new TL1enumItem("YES","YES"),
new TL1enumItem("NO","NO"),

}))})},3);		emptyInstance=new RTRV_IPNAT();
	}
	public TL1_Message_Def getEmptyMessage() {
	       return emptyInstance;
	}
	public int getRequiredSecurityLevel() {return 1;}
	public ParamBlock[]getResponseBlocks() { return cmdResp.getBlocks(); }
	public ParamBlock[] getInputBlocks() { return cmdInput.getBlocks(); }
	public String[] getParmNames() { return cmdInput.getParmNames(); }
	public CommandResponse getCommandResponse() { return cmdResp; }
	public CommandInput getCommandInput() { return cmdInput; }
	/**
	 * A send index is shifted down by the input's parameter offset before indexing cmdInput.parms;
	 * response indexes are used directly.
	 */
	private static Param tl1SendIndexToParam(int parmTL1SendIndex) {
       	return (Param)cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
	}
	
	private static Param tl1RespIndexToParam(int parmTL1RespIndex) {
		return (Param)cmdResp.parms[parmTL1RespIndex];
	}
	
	public static String getRespHmiName(int parmTL1RespIndex) { return tl1RespIndexToParam(parmTL1RespIndex).readableName;}
	public static String getInputHmiName(int parmTL1SendIndex) {return tl1SendIndexToParam(parmTL1SendIndex).readableName;}

	public static String getRespAttrName(int parmTL1RespIndex) { return tl1RespIndexToParam(parmTL1RespIndex).name;}
	public static String getInputAttrName(int parmTL1SendIndex) {return tl1SendIndexToParam(parmTL1SendIndex).name;}

	/**
	 * Adds the offset back, so this is the inverse of the shift in tl1SendIndexToParam.
	 */
	public static int getInAttrIndex(String attributeName) {return cmdInput.getIndexFor(attributeName)+cmdInput.getParmIndexOffset();}
	public static int getRespAttrIndex(String attributeName) {return cmdResp.getIndexFor(attributeName);}

	/**
	 * True only for Prime (index 2) here; the address and identifier columns fall through as plain
	 * values.
	 */
	public static boolean isEnumeratedAttr(int parmTL1RespIndex) {
		return (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam) || 
		(tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam);
	}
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
	 * A null raw value is returned as is, skipping the enumeration lookup; otherwise an enumerated
	 * column is mapped from TL1 to HMI text.
	 */
	public String getHmiAttrValue(int lineIndex,int parmTL1RespIndex) {
		String hmiVal = getTL1AttrValue(lineIndex,parmTL1RespIndex);
		if (hmiVal != null && isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum((Param)cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}
	/**
	 * For example, index 2 yields the HMI texts of YES and NO, while index 0 (an IpaddrParam)
	 * throws with message "0".
	 */
	public static String[] getAllHmiValues(int parmTL1RespIndex) {
		if (isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum((Param)cmdResp.parms[parmTL1RespIndex]);
			return e.getAllHmiValues();
		} else {
			throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
		}
	}
	/**
	 * Tests for an enumeration directly instead of calling isEnumeratedAttr, since that check
	 * reads response params, not input params.
	 */
	public static String[] getAllInHmiValues(int parmTL1SendIndex) {
		TL1enum e = getTL1enum((Param)tl1SendIndexToParam(parmTL1SendIndex));
		if (e != null) {
			return e.getAllHmiValues();
		} else {
			throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
		}
	}
		
	/**
	 * Unlike getHmiAttrValue, this method does not check tl1Value for null before the enumeration
	 * lookup.
	 */
	public static String tl1ValToHmi(int parmTL1RespIndex,String tl1Value) {
		String hmiVal = tl1Value;
		if (isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum((Param)cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}
	
	public static String respHmiValToTL1(int parmTL1RespIndex,String hmiValue) {
		String tl1Val = hmiValue;
		if (isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum((Param)cmdResp.parms[parmTL1RespIndex]);
			tl1Val = e.getTL1Value(tl1Val);
		}
		return tl1Val;
	}
	
	/**
	 * Values of non-enumerated input params pass through unchanged.
	 */
	public static String sendHmiValToTL1(int parmTL1SendIndex,String hmiValue) {
		String tl1Value = hmiValue;
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		TL1enum e = getTL1enum(p);
		if (e != null) {
			tl1Value = e.getTL1Value(hmiValue);
		}
		return tl1Value;
	}
	
	public void validateTL1Val(int parmTL1SendIndex,String attrValue) throws TL1ParmValidationException {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		p.validateTL1Val(parmTL1SendIndex,attrValue);
	}
	/**
	 * Converts HMI text to TL1 first, so the Param only ever checks TL1 text.
	 */
	public void validateHmiVal(int parmTL1SendIndex,String attrValue) throws TL1ParmValidationException {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		p.validateTL1Val(parmTL1SendIndex,sendHmiValToTL1(parmTL1SendIndex,attrValue));
	}
	public String isValidTL1Val(int parmTL1SendIndex,String attrValue) {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		return p.isValidTL1Val(attrValue);
	}
	public String isValidHmiVal(int parmTL1SendIndex,String attrValue) {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex,attrValue));
	}
	
	public void setSendHmiAttrValue(int parmTL1SendIndex,String hmiValue) {
		setSendTL1AttrValue(parmTL1SendIndex,sendHmiValToTL1(parmTL1SendIndex,hmiValue));
	}
	/**
	 * Reads column 0 of the row at rowIndex in payloadLines; an out-of-range rowIndex fails in the
	 * list lookup.
	 */
	public Object get_dcnip(int rowIndex) {
	 Object[] line = (Object[]) payloadLines.get(rowIndex);
		return line[0];
	}
	/**
	 * A null value returns null without consulting the Param; otherwise the Param's verdict string
	 * for the text form is returned.
	 */
	public static String validateOutput_dcnip(Object value) {
		return (value == null) ? null : cmdResp.parms[0].isValidTL1Val(value.toString());
	}
	public Object get_rneip(int rowIndex) {
	 Object[] line = (Object[]) payloadLines.get(rowIndex);
		return line[1];
	}
	public static String validateOutput_rneip(Object value) {
		return (value == null) ? null : cmdResp.parms[1].isValidTL1Val(value.toString());
	}
	public Object get_prime(int rowIndex) {
	 Object[] line = (Object[]) payloadLines.get(rowIndex);
		return line[2];
	}
	public static String validateOutput_prime(Object value) {
		return (value == null) ? null : cmdResp.parms[2].isValidTL1Val(value.toString());
	}
	public Object get_ipcommsaid_SHELF(int rowIndex) {
	 Object[] line = (Object[]) payloadLines.get(rowIndex);
		return line[3];
	}
	public static String validateOutput_ipcommsaid_SHELF(Object value) {
		return (value == null) ? null : cmdResp.parms[3].isValidTL1Val(value.toString());
	}

	/**
	 * The 100 is passed straight to the parent constructor alongside the response column count.
	 */
	public RTRV_IPNAT(String[] sendParms) {
		super(sendParms, resp_parm_count, 100);
	}
	public RTRV_IPNAT() {
		super(new String[send_parm_count],resp_parm_count,100);
	}
	public String getCommandName() {
		return "RTRV-IPNAT";
	}
	/**
	 * One column per response param, the AID column included.
	 */
	public int getColumnCount() {
		return resp_parm_count;
	}
	public PayloadLineInterface createPayloadLineContainer() {
		return new GenericPayloadLine(this);
	}
}
