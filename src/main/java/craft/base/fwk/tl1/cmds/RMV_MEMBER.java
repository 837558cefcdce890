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
 * Definition of the RMV-MEMBER command: a single shelf AID input and no response parameters.
 */
public class RMV_MEMBER extends TL1_Message_Def 
{
	public   static CommandInput    cmdInput = null;
 	public   static CommandResponse cmdResp  = null;
 	public   static TL1_Message_Def emptyInstance;
	
	/**
	 * External index of the shelf AID, counted from the input's index offset.
	 */
	public   static final int ipcommsaid_SHELF_send_index = 1;

	public   static final int send_parm_count = 2;
	public   static final int resp_parm_count = 0;
 	
	public TL1_Message_Def getEmptyMessage()
	{ return emptyInstance; }
	

	public int getRequiredSecurityLevel()
	{ return 3; }
 	
	public ParamBlock[] getResponseBlocks()
	{ return cmdResp.getBlocks(); }
	
	public ParamBlock[] getInputBlocks()
	{ return cmdInput.getBlocks(); }
	
	public String[] getParmNames()
	{ return cmdInput.getParmNames(); }
	
	public CommandResponse getCommandResponse()
	{ return cmdResp; }
	
	public CommandInput getCommandInput()
	{ return cmdInput; }
	
	/**
	 * Subtracts the index offset before indexing parms, so a send index below the offset throws.
	 */
	private static Param tl1SendIndexToParam(int parmTL1SendIndex)
	{ return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()]; }
	
	/**
	 * Response indexes are not offset; with no response parameters any index here throws.
	 */
	private static Param tl1RespIndexToParam(int parmTL1RespIndex)
	{ return cmdResp.parms[parmTL1RespIndex]; }
	
	public static String getRespHmiName(int parmTL1RespIndex)
	{ return tl1RespIndexToParam(parmTL1RespIndex).readableName; }
	
	public static String getInputHmiName(int parmTL1SendIndex)
	{ return tl1SendIndexToParam(parmTL1SendIndex).readableName; }
	
	/**
	* Get the 'parm name' for this response attribute.  This is the
	* name used to address TL1 attributes in the response message.
	*/
	public static String getRespAttrName(int parmTL1RespIndex)
	{ return tl1RespIndexToParam(parmTL1RespIndex).name; }
	
	/**
	* Get the 'parm name' for this input attribute.  This is the
	* name used to address TL1 attributes in the input message.
	*/
	public static String getInputAttrName(int parmTL1SendIndex)
	{ return tl1SendIndexToParam(parmTL1SendIndex).name; }
	
	/**
	* Get the index of this attribute by name.
	*/
	public static int getInAttrIndex(String attributeName)
	{ return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset(); }
	
	/**
	* Get the index of this attribute by name.
	*/
	public static int getRespAttrIndex(String attributeName)
	{ return cmdResp.getIndexFor(attributeName); }
	
	/**
	* Do we have a choice of more that one value to use for the attribute?
	*/
	public static boolean isEnumeratedAttr(int parmTL1RespIndex)
	{ return tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam ||
	         tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam; }
	
	/**
	 * Null means the parameter has no enumeration; callers check for it.
	 */
	private static TL1enum getTL1enum(Param parm)
	{
		TL1enum e = null;
		if (parm instanceof EnumParam)
			e = ((EnumParam) parm).enumerate;
		else if (parm instanceof BooleanParam)
			e = ((BooleanParam) parm).enumerate;
		return e;
	}
	/**
	* Get the 'value' for this TL1 attribute.
	* If there was no value returns null.
	*/
	public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex)
	{
		String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
		// A missing value is returned as null without conversion.
		if (hmiVal != null && isEnumeratedAttr(parmTL1RespIndex))
		{
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}
	
				/**
				* Returns all values for this attribute.
				* If this attribute is not enumerated, then
				* throw an illegal argument exception.
				*/
	public static String[] getAllHmiValues(int parmTL1RespIndex)
	{
		if (isEnumeratedAttr(parmTL1RespIndex))
		{
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			return e.getAllHmiValues();
		}
		else
			throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
	}
	
							/**
							* Returns all values for this input attribute.
							* If this attribute is not enumerated, then throw an
							* illegal argument exception.
							*/
	public static String[] getAllInHmiValues(int parmTL1SendIndex)
	{
		// Checks the input parameter's own type; isEnumeratedAttr only looks at response
		// parameters.
		TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
		if (e != null)
			return e.getAllHmiValues();
		else
			throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
	}
	
				/**
				* Convert the TL1 Attribute value to the hmi value...
				* if needed for enumerated fields.
				*/
	public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value)
	{
		String hmiVal = tl1Value;
		// No null guard, unlike getHmiAttrValue; a null value for an enumerated attribute is
		// passed to the enum.
		if (isEnumeratedAttr(parmTL1RespIndex))
		{
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}
	
				/**
				* Convert the Hmi Attribute value to the TL1 value...
				* if needed for enumerated fields.
				*/
	public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue)
	{
		String tl1Val = hmiValue;
		if (isEnumeratedAttr(parmTL1RespIndex))
		{
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			tl1Val = e.getTL1Value(tl1Val);
		}
		return tl1Val;
	}
	
					/**
					* Convert the Hmi Attribute value to the TL1 value...
					* if needed for enumerated fields.
					*/
	public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue)
	{
		String tl1Value = hmiValue;
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		TL1enum e = getTL1enum(p);
		if (e != null)
		{
			tl1Value = e.getTL1Value(hmiValue);
		}
		return tl1Value;
	}
	
					/**
					* Throw a parm validation exception for the specified parm if
					* the value provided is not a valid value.
					*/
	public void validateTL1Val(int parmTL1SendIndex, String attrValue)
		throws TL1ParmValidationException
	{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		p.validateTL1Val(parmTL1SendIndex, attrValue);
	}
	
	/**
	 * Throw a parm validation exception for the specified parm
	 * if the value provided is not a valid value
	 */
	public void validateHmiVal(int parmTL1SendIndex, String attrValue)
		throws TL1ParmValidationException
	{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		// HMI text is turned into TL1 form before validation, since the parameter only checks TL1
		// values.
		p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}
	
				/**
				* Return a string explaining what is wrong with the TL1 value provided.
				*/
	public String isValidTL1Val(int parmTL1SendIndex, String attrValue)
	{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		return p.isValidTL1Val(attrValue);
	}
	
				/**
				* Return a string explaining what is wrong with the HMI value provided.
				*/
	public String isValidHmiVal(int parmTL1SendIndex, String attrValue)
	{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		// Same conversion as validateHmiVal, but it returns a description of the problem instead
		// of throwing.
		return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}
	
				/**
				* Set the value of the attribute in the output message.
				*/
	public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue)
	{ setSendTL1AttrValue (parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue)); }
	
				/**
				* Creates the message with the given send parameters.
				*/
	public RMV_MEMBER(String[] sendParms)
	{
		super(sendParms
			, 0
			, 100);
	}
	
				/** Object ctor that allocates a default send buffer. */
	public RMV_MEMBER()
	{
		super(new String[send_parm_count]
			, 0
			, 100);
	}
	
	public String getCommandName() { return "RMV-MEMBER"; }
	public int getColumnCount() { return 0; }
	public PayloadLineInterface createPayloadLineContainer() { return new GenericPayloadLine(this); }




	/**
	 * cmdInput and cmdResp must be assigned before emptyInstance is constructed, because its
	 * methods depend on them.
	 */
	static
	{
		// Unlike RMV-EQPT, the AID group is built inline and holds exactly one shelf AID.
		cmdInput = new CommandInput(new StagingBlock(
					new AidDef[]
					{ new AidDef("ipcommsaid.SHELF",
					new AidGroup[] {
					 new AidGroup(true, "ipcommsaid.SHELF", "SHELF"
					,new Aid[] { AidDefinitions.get_ipcommsaid_SHELF_Aid() } ) })}),new ParamBlock[0], 0);
		cmdResp = new CommandResponse(new ParamBlock[0], 0);
		 emptyInstance = new RMV_MEMBER();
	}
}
