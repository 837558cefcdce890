/*
 * Defines the TL1 command "ED-SECU-PID", whose input is a user identification AID followed by
 * three string parameters (old, new and confirmed new) and whose response has no parameters. A
 * static initializer builds the shared CommandInput and CommandResponse descriptors and an empty
 * template instance once, when the class loads. Every accessor, conversion and validation method
 * reads those shared descriptors, while each instance keeps its own send values in the inherited
 * sendData array. HMI and TL1 values are translated through a TL1enum only for EnumParam or
 * BooleanParam parameters; other values pass through unchanged.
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
import craft.base.fwk.tl1.StringParam;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;

/**
 * Instances differ only in their send values; the parameter metadata is static and shared by all
 * instances.
 */
public class ED_SECU_PID extends TL1_Message_Def
{
	//TL1 INPUT PARAMETER INFO LISTS
    public static CommandInput cmdInput = null;
    public static CommandResponse cmdResp = null;
    /**
     * A parameterless instance built in the static block and handed out by getEmptyMessage.
     */
    public static TL1_Message_Def emptyInstance = null;

    public TL1_Message_Def getEmptyMessage()
    {
        return emptyInstance;
    }

    public int getRequiredSecurityLevel()
    {
        return 0;
    }

    public ParamBlock[] getResponseBlocks()
    {
    	return cmdResp.getBlocks();
    }
    public ParamBlock[] getInputBlocks()
    {
    	return cmdInput.getBlocks();
    }
    public String[] getParmNames()
    {
    	return cmdInput.getParmNames();
    }
    
    
	public CommandResponse getCommandResponse()
	{
		return cmdResp;
	}
	public CommandInput getCommandInput()
	{
		return cmdInput;
	}
    
	
    static 
    {
    	// The staging block holds the single uid AID, then the three StringParams take positions
    	// 0, 1 and 2, which are the same positions in cmdInput.parms that the validateInput_
    	// methods read directly. Each parameter carries the full int range as string bounds and
    	// the pattern ".*+", so any string matches the pattern. The trailing 3 equals the number
    	// of input parameters.
    	cmdInput = new CommandInput(new StagingBlock(new AidDef[]{new AidDef("uid", new AidGroup[]{new AidGroup(true, "uid", "User Identification", new Aid[]{AidDefinitions.get_uid_Aid()})})}), new ParamBlock[]{new ParamBlock(new Param[]{new StringParam("STRING", "oldpid", "oldpid", "null", true, true, false, false, true, 0, null, "-2147483648", "" + Integer.MAX_VALUE, ".*+"), new StringParam("STRING", "newpid", "newpid", "null", true, true, false, false, true, 1, null, "-2147483648", "" + Integer.MAX_VALUE, ".*+"), new StringParam("STRING", "newpid_confirmed", "newpid_confirmed", "null", true, true, false, false, true, 2, null, "-2147483648", "" + Integer.MAX_VALUE, ".*+")})}, 3);
    	// An empty block array with a count of 0, matching resp_parm_count.
    	cmdResp = new CommandResponse(new ParamBlock[0], 0);
    	emptyInstance = new ED_SECU_PID();
    	
    }
    
    //ACCESSOR FUNCTIONS
    private static Param tl1SendIndexToParam(int parmTL1SendIndex)
    {
    	// Turns a public send index into a position in cmdInput.parms by subtracting the offset;
    	// getInAttrIndex adds the same offset back, so the two mappings undo each other.
    	return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
    }    
    private static Param tl1RespIndexToParam(int parmTL1RespIndex)
    {
    	return cmdResp.parms[parmTL1RespIndex];
    }    
    public static String getRespHmiName(int parmTL1RespIndex)
    {
    	return tl1RespIndexToParam(parmTL1RespIndex).readableName;
    }    
    public static String getInputHmiName(int parmTL1SendIndex)
    {
    	return tl1SendIndexToParam(parmTL1SendIndex).readableName;
    }
    public static String getRespAttrName(int parmTL1RespIndex)
    {
    	return tl1RespIndexToParam(parmTL1RespIndex).name;
    }    
    public static String getInputAttrName(int parmTL1SendIndex)
    {
    	return tl1SendIndexToParam(parmTL1SendIndex).name;
    }
    public static int getInAttrIndex(String attributeName)
    {
    	return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
    }    
    public static int getRespAttrIndex(String attributeName)
    {
    	return cmdResp.getIndexFor(attributeName);
    }  
    public static boolean isEnumeratedAttr(int parmTL1RespIndex)
    {
    	// True only for the two parameter types that carry a TL1enum, which is what the conversion
    	// methods need before calling into the enum.
    	return (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam) || (tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam);
    }  

    private static TL1enum getTL1enum(Param parm)
    {
    	// Any other parameter type gives null, so callers either test the result for null or call
    	// isEnumeratedAttr first.
    	TL1enum e = null;
    	if(parm instanceof EnumParam)
    		e = ((EnumParam)parm).enumerate;
    	else if (parm instanceof BooleanParam)
    		e = ((BooleanParam)parm).enumerate;
    	return e;
    }
    
    public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex)
    {
    	String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
    	// Missing values stay null instead of being passed to the enum lookup.
    	if(hmiVal != null && isEnumeratedAttr(parmTL1RespIndex))
    	{
    		TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
    		hmiVal = e.getHmiValue(hmiVal);
    	}
    	return hmiVal;
    }
    
    public static String[] getAllHmiValues(int parmTL1RespIndex)
    {
    	if(isEnumeratedAttr(parmTL1RespIndex))
    	{
    		TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
    		return e.getAllHmiValues();
    	}
    	else
    	{
    		// A non-enumerated response parameter has no list of values, so the rejected index is
    		// put in the exception message.
    		throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
    	}
    }
    public static String[] getAllInHmiValues(int parmTL1SendIndex)
    {
		// The input side tests the enum for null because isEnumeratedAttr looks only at response
		// parameters.
		TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
    	if(e!=null)
    	{
    		return e.getAllHmiValues();
    	}
		else
    	{
    		throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
    	}
    }

    //CONVERSIONS
    public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value)
    {
    	String hmiVal = tl1Value;
    	// For a plain string parameter the TL1 text is returned as it is.
    	if(isEnumeratedAttr(parmTL1RespIndex))
    	{
    		TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
    		hmiVal = e.getHmiValue(hmiVal);
    	}
    	return hmiVal;
    }

    public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue)
    {
    	String tl1Val = hmiValue;
    	if(isEnumeratedAttr(parmTL1RespIndex))
    	{
    		TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
    		tl1Val = e.getTL1Value(tl1Val);
    	}    		
    	return tl1Val;
    }
    
    
    public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue)
    {
    	String tl1Value = hmiValue;
    	Param p = tl1SendIndexToParam(parmTL1SendIndex);
    	TL1enum e = getTL1enum(p);
    	if(e != null)
		{
    		tl1Value = e.getTL1Value(hmiValue);
		}    		
    	return tl1Value;
    }

    //VALIDATION
    public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException
    {
    	Param p = tl1SendIndexToParam(parmTL1SendIndex);
    	// The parameter receives the public send index, not its array position.
    	p.validateTL1Val(parmTL1SendIndex, attrValue);
    }
    
    public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException
    {
    	Param p = tl1SendIndexToParam(parmTL1SendIndex);
    	// The HMI text is first converted to its TL1 form, so the check applies to the value that
    	// would actually be sent.
    	p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }

    
    public String isValidTL1Val(int parmTL1SendIndex, String attrValue)
    {
    	Param p = tl1SendIndexToParam(parmTL1SendIndex);
    	return p.isValidTL1Val(attrValue);
    }
    
    public String isValidHmiVal(int parmTL1SendIndex, String attrValue)
    {
    	Param p = tl1SendIndexToParam(parmTL1SendIndex);
    	return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }

    
    //MODIFIERS
    public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue)
    {
    	// Converts to the TL1 form first, so sendData never holds HMI text for enumerated
    	// parameters.
    	setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
    }

    /**
     * Positions in sendData; uid takes 1 and the three strings follow it, and no constant here
     * names slot 0.
     */
    public static final int uid_send_index = 1;
    public static final int oldpid_send_index = 2;
    public static final int newpid_send_index = 3;
    public static final int newpid_confirmed_send_index = 4;
    /**
     * Sizes the default send array so that index 4, the highest constant, fits.
     */
    public static final int send_parm_count = 5;
    public static final int resp_parm_count = 0;
    

    //PARAMETER MODIFIERS
    public void set_oldpid(Object value)
    {
        // Stores the value's string form without checking it; validateInput_oldpid is the separate
        // check, and a null value clears the slot.
        sendData[oldpid_send_index] = (value == null ? null : value.toString());
    }
    public static String validateInput_oldpid(Object value)
    {
        // A null value yields null without checking; parms[0] is the oldpid descriptor.
        return (value == null ? null : cmdInput.parms[0].isValidTL1Val(value.toString()));
    }

    public void set_newpid(Object value)
    {
        sendData[newpid_send_index] = (value == null ? null : value.toString());
    }
    public static String validateInput_newpid(Object value)
    {
        // parms[1] is the newpid descriptor, in line with its position of 1 in the static block.
        return (value == null ? null : cmdInput.parms[1].isValidTL1Val(value.toString()));
    }

    public void set_newpid_confirmed(Object value)
    {
        sendData[newpid_confirmed_send_index] = (value == null ? null : value.toString());
    }
    public static String validateInput_newpid_confirmed(Object value)
    {
        // parms[2] is the newpid_confirmed descriptor.
        return (value == null ? null : cmdInput.parms[2].isValidTL1Val(value.toString()));
    }


    public ED_SECU_PID(String[] sendParms)
    {
        super(sendParms, 0, 100); //TL1 MESSAGE UNIQUE ID
    }
    public ED_SECU_PID()
    {
        // Allocates five empty send slots, indices 0 to 4.
        super(new String[send_parm_count], 0, 100); //TL1 MESSAGE UNIQUE ID
    }
     
    public String getCommandName()
    {
        return "ED-SECU-PID";
    }

    public int getColumnCount()
    {
    	// Zero columns, because the response defines no parameters.
    	return resp_parm_count;
    }

    public PayloadLineInterface createPayloadLineContainer()
    {  
    	// Payload lines are generic and refer back to this message for their metadata.
    	return new GenericPayloadLine(this);
    }

    
}
