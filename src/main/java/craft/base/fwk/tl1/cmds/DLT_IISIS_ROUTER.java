/*
 * Defines the DLT-IISIS-ROUTER TL1 command. Its only input is a SHELF access identifier, and its
 * response carries no attribute columns. A static initializer builds one CommandInput and one
 * CommandResponse that every instance shares, and then creates emptyInstance; every static helper
 * reads those two shared objects. Send-side helpers turn a send index into a Param by subtracting
 * the input's parameter index offset, while response-side helpers use the index as given. Text
 * passes through a parameter's TL1enum only when the parameter is an EnumParam or BooleanParam;
 * otherwise the HMI and TL1 forms are the same string.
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

/**  
TL1 Command Text - DLT-IISIS-ROUTER
Required Security Level - 3

Formal Command Parameter List

    SHELF
    ----------   
    Aid Group: SHELF - name=SHELF description=SHELF

Command Response Attribute Columns
    none
*/
public class DLT_IISIS_ROUTER extends TL1_Message_Def
{
	


	// command input
	public static CommandInput cmdInput = null;
	
	// command ouput
	public static CommandResponse cmdResp = null;
	
	/**
	 * Shared prototype returned by getEmptyMessage; it is assigned last in the static initializer,
	 * after cmdInput and cmdResp already exist.
	 */
	public static TL1_Message_Def emptyInstance = null;
	
	// send command static member index constants
	public final static int SHELF_send_index = 1;
	/**
	 * Length of the send array that the no-argument constructor allocates; it is one more than
	 * SHELF_send_index, so slot 1 is the highest send slot.
	 */
	public final static int send_parm_count = 2;
	
		
	// response command static member index constants
	public final static int resp_parm_count = 0;
	

	
	// Command Static Initializer
	static {
		// One AidDef named SHELF holds a single AidGroup with one SHELF Aid, and the ParamBlock
		// array after it is empty, so the AID is the only input defined.
		cmdInput = new CommandInput(new StagingBlock(
			new AidDef[]{new AidDef("SHELF", new AidGroup[] {
				new AidGroup(true, "SHELF", "SHELF", 
					new Aid[] {
						AidDefinitions.get_SHELF_Aid()
					}
				)
			})}),
			new ParamBlock[] {
			}, 0
			                        
		);
		
		// No response blocks, consistent with resp_parm_count of 0 and with getColumnCount
		// returning 0.
		cmdResp	= new CommandResponse(new ParamBlock[] { 
				
			}, resp_parm_count 
		);
		
		// Empty instance
		emptyInstance = new DLT_IISIS_ROUTER();
		
	}

	
	public TL1_Message_Def getEmptyMessage() { return emptyInstance; }
		
	public int getRequiredSecurityLevel() { return 3; }
	
	public ParamBlock[] getResponseBlocks() { return cmdResp.getBlocks(); }
	
	public ParamBlock[] getInputBlocks() { return cmdInput.getBlocks(); }
	
	public String[] getParmNames() { return cmdInput.getParmNames(); }
	
	public CommandResponse getCommandResponse() { return cmdResp; }

	public CommandInput getCommandInput() { return cmdInput; }	
	

	/**
	 * Subtracting the offset that cmdInput reports turns a send index into a position in parms; an
	 * index below the offset gives a negative position and throws ArrayIndexOutOfBoundsException.
	 */
	private static Param tl1SendIndexToParam(int parmTL1SendIndex)
	{
		return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
	}
	
	private static Param tl1RespIndexToParam(int parmTL1RespIndex)
	{
		return cmdResp.parms[parmTL1RespIndex];
	}
	
	public static String getRespHmiName(int	parmTL1RespIndex) 	{  return tl1RespIndexToParam(parmTL1RespIndex).readableName;	}
	public static String getInputHmiName(int	parmTL1SendIndex) 	{  return tl1SendIndexToParam(parmTL1SendIndex).readableName;	}
	public static String getRespAttrName(int	parmTL1RespIndex) 	{  return tl1RespIndexToParam(parmTL1RespIndex).name;	}
	public static String getInputAttrName(int	parmTL1SendIndex) 	{  return tl1SendIndexToParam(parmTL1SendIndex).name; 	}
	/**
	 * Reverses tl1SendIndexToParam by adding the offset back, so the result can be passed to the
	 * send-index methods.
	 */
	public static int getInAttrIndex(String attributeName) 			{  return cmdInput.getIndexFor(attributeName) + 	   	 				 cmdInput.getParmIndexOffset();	}
	public static int getRespAttrIndex(String attributeName) 		{  return cmdResp.getIndexFor(attributeName);				  	}

	/**
	 * BooleanParam counts as enumerated as well, because it carries a TL1enum just as EnumParam
	 * does; the response index is looked up once for each instanceof test.
	 */
	public static boolean isEnumeratedAttr(int parmTL1RespIndex) 	{  return (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam   ||
	                                                                             tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam);	}

	/**
	 * Returns null for any other Param type, and the send-side callers use that null to decide
	 * whether to translate or to reject.
	 */
	private static TL1enum getTL1enum(Param parm)
	{
		TL1enum e = null;
		if (parm instanceof EnumParam) {
			e = ((EnumParam)parm).enumerate;
		} else if (parm instanceof BooleanParam) {
			e = ((BooleanParam)parm).enumerate;			
		}
		return e;
	}
	
	public String getHmiAttrValue(int lineIndex,
	                                     int parmTL1RespIndex) 
	{ 
		String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);

		// The null check returns a missing value as null instead of passing it to the enum.
		if (hmiVal != null && isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);			
		} // else do nothing hmi val is equivalent to TL1 val
		
		return hmiVal;
	}
	
	/**
	 * A non-enumerated response attribute is rejected with IllegalArgumentException whose message
	 * is the index as text, for example "4".
	 */
	public static String[] getAllHmiValues(int parmTL1RespIndex)
	{	
		if (isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			return e.getAllHmiValues();
		} else {
			throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
		}
	}
	
	/**
	 * Decides by whether getTL1enum found an enum, not by isEnumeratedAttr, because that method
	 * only inspects response parameters.
	 */
	public static String[] getAllInHmiValues(int parmTL1SendIndex)
	{	
		TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
		
		if (e != null) {
			return e.getAllHmiValues();
		} else {
			throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
		}
	}
	
	public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value)
	{
		String hmiVal = tl1Value;
		if (isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);			
		}
		return hmiVal;
	}
	
	public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue)
	{
		String tl1Val = hmiValue;
		if (isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			tl1Val = e.getTL1Value(tl1Val);			
		} // else do nothing hmi val is equivalent to TL1 val
		
		return tl1Val;
	}
	
	/**
	 * An enumerated send parameter is mapped through getTL1Value, and any other send parameter
	 * returns the HMI text unchanged.
	 */
	public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue)
	{
		String tl1Value = hmiValue;
		
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		TL1enum e = getTL1enum(p);
		
		if (e != null) {
			tl1Value = e.getTL1Value(hmiValue);			
		} // else do nothing hmi val is equivalent to TL1 val
		
		return tl1Value;
	}
	
	/**
	 * Delegates to the Param, passing the send index along with the value; any
	 * TL1ParmValidationException propagates to the caller.
	 */
	public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException
	{	
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		
		p.validateTL1Val(parmTL1SendIndex, attrValue);

	}

	/**
	 * The HMI text is converted first, so the Param is always given TL1 text.
	 */
	public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException
	{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		
		p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}

	/**
	 * Variant that does not throw: it returns whatever message the Param reports for the value.
	 */
	public String isValidTL1Val(int parmTL1SendIndex, String attrValue) 
	{
		String errMsg = null;
		
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		
		errMsg = p.isValidTL1Val(attrValue);

		return errMsg;
	}

	public String isValidHmiVal(int parmTL1SendIndex, String attrValue) 
	{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		
		return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}

	
	/**
	 * Callers pass HMI text, and the inherited setter receives the TL1 form.
	 */
	public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue)
	{
		setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
	}
	
	
	public DLT_IISIS_ROUTER(String[] sendParms) {
		super(sendParms, resp_parm_count, 100);
	}
	
	/**
	 * Allocates a send array of send_parm_count (2) entries, all null; 100 is forwarded to the
	 * superclass unchanged.
	 */
	public DLT_IISIS_ROUTER() {
		super(new String[craft.base.fwk.tl1.cmds.DLT_IISIS_ROUTER.send_parm_count]	, resp_parm_count, 100); 
	}
	
	public String getCommandName() {
		return"DLT-IISIS-ROUTER";
	}
	
	public int getColumnCount()
	{
		return 0;
	}
	
	/**
	 * Each payload line is a GenericPayloadLine bound to this message.
	 */
	public PayloadLineInterface createPayloadLineContainer()
	{
		return new GenericPayloadLine(this);
	}
	
	
	
}
