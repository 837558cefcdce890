/*
 * Describes the RTRV-IPSTATICRT TL1 command, which retrieves rows of static IP route data, as
 * shared static metadata. A static initializer builds a shelf-AID input descriptor and a
 * nine-column response descriptor. The response columns are three IP address fields, a free-text
 * circuit, an integer cost from 1 to 65535, two enumerations (carrier and status), a free-text
 * description and the AID identifier. Index helpers map send and response positions onto those
 * descriptors. Conversion helpers swap HMI and TL1 text only for enumerated params. The get_
 * accessors read columns out of the Object-array rows the parent keeps in payloadLines.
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
import craft.base.fwk.tl1.IpaddrParam;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.StringParam;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

public class RTRV_IPSTATICRT extends TL1_Message_Def {
	public static CommandInput cmdInput = null;
	public static CommandResponse cmdResp = null;
	public static TL1_Message_Def emptyInstance = null;
	/**
	 * Each constant is the column a response row stores that field in, and matches the index given
	 * to its Param below.
	 */
	public static final int IPADDR_resp_index = 0;
	public static final int NETMASK_resp_index = 1;
	public static final int NEXTHOP_resp_index = 2;
	public static final int CIRCUIT_resp_index = 3;
	public static final int COST_resp_index = 4;
	public static final int CARRIER_resp_index = 5;
	public static final int STATUS_resp_index = 6;
	public static final int DESCRIPTION_resp_index = 7;
	/**
	 * The identifier sits last, at resp_parm_count-1 = 8, after the eight named fields.
	 */
	public static final int aid_resp_index = 8;
	/**
	 * The shelf AID is input position 1 of 2 in send-index terms; tl1SendIndexToParam subtracts
	 * the input's offset from it before array access.
	 */
	public static final int resp_parm_count = 9;public static final int ipcommsaid_SHELF_send_index = 1;
	public static final int send_parm_count = 2;
	static {
		// Input has only the AID staging block and no parameter blocks, so every send index
		// resolves through the AID definition.
		cmdInput = new CommandInput(new StagingBlock(new AidDef[]{new AidDef("ipcommsaid.SHELF",new AidGroup[]{new AidGroup(true,"ipcommsaid.SHELF","SHELF",new Aid[]{AidDefinitions.get_ipcommsaid_SHELF_Aid()})})}),new ParamBlock[]{},0);
		// The trailing 8 equals the identifier's index; circuit and description share the same
		// bound arguments and pattern ".*+", while cost is bounded to 1..65535.
		cmdResp = new CommandResponse(new ParamBlock[]{new ParamBlock(new Param[]{new IdentParam("IDENT","Access Identifier (AID)","aid","null",true,true,false,false,false,resp_parm_count-1,null)}),null,new ParamBlock(new Param[]{new IpaddrParam("IPADDR","IP Address","ipaddr","IPADDR",false,true,false,false,false,0,null),new IpaddrParam("IPADDR","Subnet Mask","netmask","NETMASK",false,true,false,false,false,1,null),new IpaddrParam("IPADDR","Next Hop","nexthop","NEXTHOP",false,true,false,false,false,2,null),new StringParam("STRING","Circuit","circuit","CIRCUIT",false,false,false,false,false,3,null,"-2147483648","2147483647",".*+"),new IntParam("INT","Cost","cost","COST",false,true,false,false,false,4,null,"1","65535"),new EnumParam("ENUM","Carrier","carrier","CARRIER",false,false,false,false,false,5,null,new TL1enum(new TL1enumItem[] {
new TL1enumItem("SECTION","SECTION"),
new TL1enumItem("LINE","LINE"),
new TL1enumItem("GCC0","GCC0"),
new TL1enumItem("GCC1","GCC1"),
new TL1enumItem("GCC2","GCC2"),
new TL1enumItem("EXT","EXT"),

})),new EnumParam("ENUM","Status","status","STATUS",false,true,false,false,false,6,null,new TL1enum(new TL1enumItem[] {
new TL1enumItem("FORWARDING","FORWARDING"),
new TL1enumItem("PENDING","PENDING"),
new TL1enumItem("REJECTED","REJECTED"),

})),new StringParam("STRING","Description","description","DESCRIPTION",false,true,false,false,false,7,null,"-2147483648","2147483647",".*+")})},8);		emptyInstance=new RTRV_IPSTATICRT();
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
	private static Param tl1SendIndexToParam(int parmTL1SendIndex) {
       	return (Param)cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
	}
	
	/**
	 * Indexes cmdResp.parms directly, so the *_resp_index constants can be passed as they are.
	 */
	private static Param tl1RespIndexToParam(int parmTL1RespIndex) {
		return (Param)cmdResp.parms[parmTL1RespIndex];
	}
	
	public static String getRespHmiName(int parmTL1RespIndex) { return tl1RespIndexToParam(parmTL1RespIndex).readableName;}
	public static String getInputHmiName(int parmTL1SendIndex) {return tl1SendIndexToParam(parmTL1SendIndex).readableName;}

	public static String getRespAttrName(int parmTL1RespIndex) { return tl1RespIndexToParam(parmTL1RespIndex).name;}
	public static String getInputAttrName(int parmTL1SendIndex) {return tl1SendIndexToParam(parmTL1SendIndex).name;}

	/**
	 * Adds the input offset back so the result can be used as a send index again.
	 */
	public static int getInAttrIndex(String attributeName) {return cmdInput.getIndexFor(attributeName)+cmdInput.getParmIndexOffset();}
	public static int getRespAttrIndex(String attributeName) {return cmdResp.getIndexFor(attributeName);}

	/**
	 * True for carrier (5) and status (6) only; every other column is an address, string, integer
	 * or identifier param.
	 */
	public static boolean isEnumeratedAttr(int parmTL1RespIndex) {
		return (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam) || 
		(tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam);
	}
	/**
	 * Returns null for any Param that is neither an EnumParam nor a BooleanParam; callers use that
	 * null to mean "no mapping".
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
	 * For example, a row with "PENDING" in column 6 gives the HMI text the status enumeration
	 * pairs with PENDING; a null cell returns null.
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
	 * For example, index 5 returns the six carrier choices, while index 4 (cost, an IntParam)
	 * throws IllegalArgumentException with message "4".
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
	 * Checks the input Param's enumeration rather than isEnumeratedAttr, because that method looks
	 * only at response params.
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
	 * The enumeration lookup runs even when tl1Value is null, unlike getHmiAttrValue.
	 */
	public static String tl1ValToHmi(int parmTL1RespIndex,String tl1Value) {
		String hmiVal = tl1Value;
		if (isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum((Param)cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}
	
	/**
	 * Maps back from HMI to TL1 text for response columns, for example when a displayed carrier
	 * choice must be matched against raw row data.
	 */
	public static String respHmiValToTL1(int parmTL1RespIndex,String hmiValue) {
		String tl1Val = hmiValue;
		if (isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum((Param)cmdResp.parms[parmTL1RespIndex]);
			tl1Val = e.getTL1Value(tl1Val);
		}
		return tl1Val;
	}
	
	/**
	 * Resolves the Param from the send index, so non-enumerated input values such as the AID are
	 * returned unchanged.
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
	 * Translates the HMI text first, so a displayed enumeration choice is checked in its TL1 form.
	 */
	public void validateHmiVal(int parmTL1SendIndex,String attrValue) throws TL1ParmValidationException {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		p.validateTL1Val(parmTL1SendIndex,sendHmiValToTL1(parmTL1SendIndex,attrValue));
	}
	public String isValidTL1Val(int parmTL1SendIndex,String attrValue) {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		return p.isValidTL1Val(attrValue);
	}
	/**
	 * Returns the Param's result string instead of throwing, over the translated TL1 text.
	 */
	public String isValidHmiVal(int parmTL1SendIndex,String attrValue) {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex,attrValue));
	}
	
	/**
	 * Stores the translated TL1 text through the inherited setter, so staged values are always in
	 * TL1 form.
	 */
	public void setSendHmiAttrValue(int parmTL1SendIndex,String hmiValue) {
		setSendTL1AttrValue(parmTL1SendIndex,sendHmiValToTL1(parmTL1SendIndex,hmiValue));
	}
	/**
	 * Each getter casts the row at rowIndex to Object[] and returns one fixed column; column 0
	 * here, matching IPADDR_resp_index.
	 */
	public Object get_ipaddr(int rowIndex) {
	 Object[] line = (Object[]) payloadLines.get(rowIndex);
		return line[0];
	}
	/**
	 * Each validateOutput_ method returns null for a null value and otherwise asks the matching
	 * response Param to check the value's toString text.
	 */
	public static String validateOutput_ipaddr(Object value) {
		return (value == null) ? null : cmdResp.parms[0].isValidTL1Val(value.toString());
	}
	public Object get_netmask(int rowIndex) {
	 Object[] line = (Object[]) payloadLines.get(rowIndex);
		return line[1];
	}
	public static String validateOutput_netmask(Object value) {
		return (value == null) ? null : cmdResp.parms[1].isValidTL1Val(value.toString());
	}
	public Object get_nexthop(int rowIndex) {
	 Object[] line = (Object[]) payloadLines.get(rowIndex);
		return line[2];
	}
	public static String validateOutput_nexthop(Object value) {
		return (value == null) ? null : cmdResp.parms[2].isValidTL1Val(value.toString());
	}
	public Object get_circuit(int rowIndex) {
	 Object[] line = (Object[]) payloadLines.get(rowIndex);
		return line[3];
	}
	public static String validateOutput_circuit(Object value) {
		return (value == null) ? null : cmdResp.parms[3].isValidTL1Val(value.toString());
	}
	/**
	 * Returns the cost column (4); the cell is returned as stored, not converted to an int.
	 */
	public Object get_cost(int rowIndex) {
	 Object[] line = (Object[]) payloadLines.get(rowIndex);
		return line[4];
	}
	public static String validateOutput_cost(Object value) {
		return (value == null) ? null : cmdResp.parms[4].isValidTL1Val(value.toString());
	}
	public Object get_carrier(int rowIndex) {
	 Object[] line = (Object[]) payloadLines.get(rowIndex);
		return line[5];
	}
	public static String validateOutput_carrier(Object value) {
		return (value == null) ? null : cmdResp.parms[5].isValidTL1Val(value.toString());
	}
	public Object get_status(int rowIndex) {
	 Object[] line = (Object[]) payloadLines.get(rowIndex);
		return line[6];
	}
	public static String validateOutput_status(Object value) {
		return (value == null) ? null : cmdResp.parms[6].isValidTL1Val(value.toString());
	}
	public Object get_description(int rowIndex) {
	 Object[] line = (Object[]) payloadLines.get(rowIndex);
		return line[7];
	}
	public static String validateOutput_description(Object value) {
		return (value == null) ? null : cmdResp.parms[7].isValidTL1Val(value.toString());
	}
	/**
	 * Column 8 holds the AID identifier rather than a named route field.
	 */
	public Object get_aid(int rowIndex) {
	 Object[] line = (Object[]) payloadLines.get(rowIndex);
		return line[8];
	}
	public static String validateOutput_aid(Object value) {
		return (value == null) ? null : cmdResp.parms[8].isValidTL1Val(value.toString());
	}

	/**
	 * Passes the caller's send values through; the 100 goes to the parent as given.
	 */
	public RTRV_IPSTATICRT(String[] sendParms) {
		super(sendParms, resp_parm_count, 100);
	}
	/**
	 * Starts with two null send slots, one per input position, before any value is set.
	 */
	public RTRV_IPSTATICRT() {
		super(new String[send_parm_count],resp_parm_count,100);
	}
	public String getCommandName() {
		return "RTRV-IPSTATICRT";
	}
	/**
	 * Nine columns, matching the nine Params in the response descriptor.
	 */
	public int getColumnCount() {
		return resp_parm_count;
	}
	public PayloadLineInterface createPayloadLineContainer() {
		return new GenericPayloadLine(this);
	}
}
