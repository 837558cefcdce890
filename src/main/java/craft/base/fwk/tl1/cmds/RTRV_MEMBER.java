/*
 * Describes the RTRV-MEMBER TL1 command to the framework so that a request can be staged, its
 * reply rows read, and values converted between screen text and TL1 text. The static initializer
 * builds the input and response tables once, and every instance and static helper reads those
 * shared tables. Lookups by send index subtract the input's parm index offset, while response
 * lookups use the column number as given. Enumerated columns route conversions through their
 * TL1enum, and other columns pass text through unchanged. Row values come from the inherited
 * payloadLines through the get_ accessors, keyed by the *_resp_index constants.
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
import craft.base.fwk.tl1.StringParam;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

/**
 * Message definition for the RTRV-MEMBER command: one staged AID of the ipcommsaid.SHELF kind (or
 * SHELFALL), no input parameter blocks, and one response row per member shelf laid out as
 * "SHELF-n:ipaddr:MEMBERFUNC=..,SHLFMODEL=..,NETYPE=..,SWREL=..,PRIMARY=..:pst,sst".
 */
public class RTRV_MEMBER extends TL1_Message_Def {
	
	/**
	 * Built once by the static initializer. It holds the single AID definition and an empty
	 * parameter block list, and every send-index lookup reads its parms and offset.
	 */
	public static CommandInput cmdInput = null;
	/**
	 * Response layout shared by all instances. Its parms array is indexed directly by the
	 * *_resp_index column numbers, so parms[7] is the pst enum.
	 */
	public static CommandResponse cmdResp = null;
	/**
	 * Shared template handed out by getEmptyMessage. The static block creates it last, so both
	 * tables exist by the time it is built.
	 */
	public static TL1_Message_Def emptyInstance;
	
	static {
		// The AID slot accepts either of two groups, a single shelf or SHELFALL. The trailing 0
		// accompanies the empty ParamBlock array.
		cmdInput = new CommandInput(
			new StagingBlock( new AidDef[] { 
			new AidDef("ipcommsaid.SHELF", new AidGroup[] { 
			new AidGroup(true, "ipcommsaid.SHELF", "SHELF", new Aid[] { 
			 AidDefinitions.get_ipcommsaid_SHELF_Aid()
			}),
			new AidGroup(true, "SHELFALL", "All components on a shelf", new Aid[] { 
			 AidDefinitions.get_SHELFALL_Aid()
			})
			})
			}), new ParamBlock[] { 
			        },0);
		// Four blocks: the AID, the member's IP address, the NAME=value attributes, and the
		// primary and secondary states. Positions 0 to 8 are the *_resp_index constants below.
		cmdResp = new CommandResponse( new ParamBlock[] { 
			new ParamBlock(new Param[] {
			new IdentParam("IDENT", "Access Identifier (AID)", "aid", "null", true, true, false, false, false, 0, null)
			}),
			new ParamBlock(new Param[] {
			new IpaddrParam("IPADDR", "IP Address", "ipaddr", "null", true, true, false, false, false, 1, null)
			}),
			new ParamBlock(new Param[] {
			new EnumParam("ENUM", "Member Function", "memberfunc", "MEMBERFUNC", false, true, false, false, false, 2, null, new TL1enum(new TL1enumItem[] {
			 new TL1enumItem("CHA", "CHA"), new TL1enumItem("AMP", "AMP"), new TL1enumItem("OCP", "OCP"), new TL1enumItem("POTS", "POTS"), new TL1enumItem("POP", "POP")
			})),
			new StringParam("STRING", "Shelf Model", "shlfmodel", "SHLFMODEL", false, true, false, false, false, 3, null, "-2147483648", "2147483647", ".*+"),
			new EnumParam("ENUM", "NE Type", "netype", "NETYPE", false, true, false, false, false, 4, null, new TL1enum(new TL1enumItem[] {
			 new TL1enumItem("OCP", "OCP"), new TL1enumItem("CNE", "CNE"), new TL1enumItem("POTS", "POTS"), new TL1enumItem("CNEP", "CNEP")
			})),
			new StringParam("STRING", "Software Release", "swver", "SWREL", false, true, false, false, false, 5, null, "-2147483648", "2147483647", ".*+"),
			new EnumParam("ENUM", "Primary", "primary", "PRIMARY", false, false, false, false, false, 6, null, new TL1enum(new TL1enumItem[] {
			 new TL1enumItem("ENABLE", "ENABLE"), new TL1enumItem("DISABLE", "DISABLE")
			}))
			}),
			new ParamBlock(new Param[] {
			new EnumParam("ENUM", "Member State", "pst", "null", true, true, false, false, false, 7, null, new TL1enum(new TL1enumItem[] {
			 new TL1enumItem("IS", "In Service"), new TL1enumItem("OOS-MA", "Out-of-Service Maintenance")
			})),
			new StringParam("STRING", "Secondary State", "sst", "null", true, false, false, false, false, 8, null, "-2147483648", "2147483647", ".*+")
			})
			        },9);
		// The constructor uses send_parm_count and resp_parm_count, which are declared further
		// down. They already hold 2 and 9 here only because both are compile-time constants. If
		// either became a non-constant expression, it would still read 0 at this point.
		emptyInstance = new RTRV_MEMBER();
	}
    
    /**
     * Every call returns the same shared object rather than a new message.
     */
    public TL1_Message_Def getEmptyMessage(){
        return emptyInstance;
    }
	
	/**
	 * Fixed at 1, the same level the other retrieval definitions here use.
	 */
	public int getRequiredSecurityLevel() { 
		return 1;
	} 
	
 
    public ParamBlock[] getResponseBlocks() {
        return cmdResp.getBlocks();
    }
	
	/**
	 * No input parameter blocks are defined, so this yields whatever CommandInput reports for an
	 * empty block list.
	 */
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
	 * Send indices count the AID slot, so the offset is subtracted to reach a position in
	 * cmdInput.parms. A result below 0 or past the end throws ArrayIndexOutOfBoundsException.
	 */
	private static Param tl1SendIndexToParam(int parmTL1SendIndex){
		return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
	}
	
	/**
	 * Response indices map directly with no offset; an index of 9 or more throws
	 * ArrayIndexOutOfBoundsException.
	 */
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
		
	/**
	 * Inverse of tl1SendIndexToParam: the array position from getIndexFor is shifted back up by
	 * the same offset so it can be used as a send index.
	 */
	public static int getInAttrIndex(String attributeName) {
		return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
	}
	
	/**
	 * Response positions need no shift, so the result can go straight to the get and conversion
	 * methods here.
	 */
	public static int getRespAttrIndex(String attributeName) {
		return cmdResp.getIndexFor(attributeName);
	}
	
	/**
	 * True for columns 2 (MEMBERFUNC), 4 (NETYPE), 6 (PRIMARY) and 7 (pst). The IDENT, IPADDR and
	 * string columns give false.
	 */
	public static boolean isEnumeratedAttr(int parmTL1RespIndex){
		return (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam)
			|| (tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam);
	}
	
	/**
	 * Returns the value list of an EnumParam or BooleanParam and null for any other kind of Param.
	 * Callers treat null as "not enumerated".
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
	 * Reads the raw TL1 text through the inherited getTL1AttrValue, then maps enumerated columns
	 * through their TL1enum. For example, a pst of OOS-MA goes through the item that pairs it with
	 * Out-of-Service Maintenance. A null cell is returned as null without any lookup.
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
	 * For example, index 4 returns the HMI values of the four NETYPE items. Index 3 (SHLFMODEL)
	 * throws IllegalArgumentException with the message 3.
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
	 * Decides by the input parameter's own enum rather than isEnumeratedAttr, because
	 * isEnumeratedAttr looks only at response columns.
	 */
	public static String[] getAllInHmiValues(int parmTL1SendIndex){
		TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
		if (e != null){
			return e.getAllHmiValues();
		} else {
			throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
		}
	}
	
	/**
	 * Non-enumerated columns return the text unchanged. Unlike getHmiAttrValue, the value goes to
	 * the enum lookup without a null test first.
	 */
	public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value){
		String hmiVal = tl1Value;
		if (isEnumeratedAttr(parmTL1RespIndex)){
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}
	
	/**
	 * Converts in the reverse direction of tl1ValToHmi for response columns. An enumerated
	 * column's HMI label is turned back into its TL1 code, for example In Service into IS at
	 * column 7.
	 */
	public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue){
		String tl1Val = hmiValue;
		if (isEnumeratedAttr(parmTL1RespIndex)){
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			tl1Val = e.getTL1Value(tl1Val);
		}
		return tl1Val;
	}	
	
	/**
	 * Does the same conversion for a send parameter. If the input Param has no enum, the HMI value
	 * is used as the TL1 value.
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
	
	/**
	 * Passes the send index, not the array position, on to the parameter. This command has no
	 * input parameters, so every send index is out of range here.
	 */
	public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException  {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		p.validateTL1Val(parmTL1SendIndex, attrValue);
	} 
	
	/**
	 * Converts the HMI text to TL1 first, so an enumerated input is checked in the form that would
	 * be sent.
	 */
	public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException  {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
				
		p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
	} 
	
	/**
	 * Reports through the string that Param.isValidTL1Val returns instead of throwing. The HMI
	 * variant below converts the value before checking it.
	 */
	public String isValidTL1Val(int parmTL1SendIndex, String attrValue)  {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		return p.isValidTL1Val(attrValue);
	} 
	
	public String isValidHmiVal(int parmTL1SendIndex, String attrValue)  {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
	} 
	
	/**
	 * Stores the converted TL1 form through the inherited setSendTL1AttrValue, so the send slots
	 * hold TL1 text rather than HMI labels.
	 */
	public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue){
		setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
	}
 
	/**
	 * Each row is indexed by the *_resp_index constants; a column the NE left out reads null.
	 */
	public Object get_aid(int rowIndex) {
		return payloadLines.get(rowIndex)[aid_resp_index];
	}
	
	public static String validateOutput_aid(Object value) {
		// A null value yields null without consulting the parameter. Otherwise the value's
		// toString is checked by column 0's IdentParam. Each validateOutput_ below follows the
		// same pattern for its own column.
		return (value == null) ? null : cmdResp.parms[aid_resp_index].isValidTL1Val(value.toString());
	}
	
	public Object get_ipaddr(int rowIndex) {
		return payloadLines.get(rowIndex)[ipaddr_resp_index];
	}
	
	public static String validateOutput_ipaddr(Object value) {
		return (value == null) ? null : cmdResp.parms[ipaddr_resp_index].isValidTL1Val(value.toString());
	}
	
	public Object get_memberfunc(int rowIndex) {
		return payloadLines.get(rowIndex)[MEMBERFUNC_resp_index];
	}
	
	public static String validateOutput_memberfunc(Object value) {
		return (value == null) ? null : cmdResp.parms[MEMBERFUNC_resp_index].isValidTL1Val(value.toString());
	}
	
	public Object get_shlfmodel(int rowIndex) {
		return payloadLines.get(rowIndex)[SHLFMODEL_resp_index];
	}
	
	public static String validateOutput_shlfmodel(Object value) {
		return (value == null) ? null : cmdResp.parms[SHLFMODEL_resp_index].isValidTL1Val(value.toString());
	}
	
	public Object get_netype(int rowIndex) {
		return payloadLines.get(rowIndex)[NETYPE_resp_index];
	}
	
	public static String validateOutput_netype(Object value) {
		return (value == null) ? null : cmdResp.parms[NETYPE_resp_index].isValidTL1Val(value.toString());
	}
	
	public Object get_swver(int rowIndex) {
		// The attribute name swver maps to the SWREL keyword column, index 5.
		return payloadLines.get(rowIndex)[SWREL_resp_index];
	}
	
	public static String validateOutput_swver(Object value) {
		return (value == null) ? null : cmdResp.parms[SWREL_resp_index].isValidTL1Val(value.toString());
	}
	
	public Object get_primary(int rowIndex) {
		return payloadLines.get(rowIndex)[PRIMARY_resp_index];
	}
	
	public static String validateOutput_primary(Object value) {
		return (value == null) ? null : cmdResp.parms[PRIMARY_resp_index].isValidTL1Val(value.toString());
	}
	
	public Object get_pst(int rowIndex) {
		return payloadLines.get(rowIndex)[pst_resp_index];
	}
	
	public static String validateOutput_pst(Object value) {
		return (value == null) ? null : cmdResp.parms[pst_resp_index].isValidTL1Val(value.toString());
	}
	
	public Object get_sst(int rowIndex) {
		return payloadLines.get(rowIndex)[sst_resp_index];
	}
	
	public static String validateOutput_sst(Object value) {
		return (value == null) ? null : cmdResp.parms[sst_resp_index].isValidTL1Val(value.toString());
	}
	
	public static final int ipcommsaid_SHELF_send_index = 1;
	
	/**
	 * Equals 2. The AID sits at slot 1, so the send array needs one slot more than that index.
	 */
	public static final int send_parm_count = 1 + ipcommsaid_SHELF_send_index;
	
	/**
	 * Column numbers for payload rows. Each must equal the position argument of the matching Param
	 * in cmdResp, 0 through 8.
	 */
	public static final int aid_resp_index = 0;
	public static final int ipaddr_resp_index = 1;
	public static final int MEMBERFUNC_resp_index = 2;
	public static final int SHLFMODEL_resp_index = 3;
	public static final int NETYPE_resp_index = 4;
	public static final int SWREL_resp_index = 5;
	public static final int PRIMARY_resp_index = 6;
	public static final int pst_resp_index = 7;
	public static final int sst_resp_index = 8;
	/**
	 * Must equal the 9 passed to CommandResponse. It also sizes the message through both
	 * constructors and getColumnCount.
	 */
	public static final int resp_parm_count = 9;
	
	/**
	 * Takes the caller's send array as given, whereas the no-arg form below allocates
	 * send_parm_count null slots.
	 */
	public RTRV_MEMBER(String[] sendParms) {
		super(sendParms, resp_parm_count,100);
	}
	
	public RTRV_MEMBER() {
		super(new String[send_parm_count], resp_parm_count,100);
	}
	
	public String getCommandName() {
		return "RTRV-MEMBER";
	}
	
	public int getColumnCount() {
		return resp_parm_count;
	}
	
	/**
	 * Each call makes a new GenericPayloadLine bound to this message.
	 */
	public PayloadLineInterface createPayloadLineContainer(){
		return new GenericPayloadLine(this);
	}
	

}
