package craft.base.fwk.tl1.cmds;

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
 * Definition of the RMV-EQPT command: one AID input, no response parameters, so every
 * response-index lookup on this class fails with an index error.
 */
public class RMV_EQPT extends TL1_Message_Def 
{
	public   static CommandInput    cmdInput = null;
 	public   static CommandResponse cmdResp  = null;
 	public   static TL1_Message_Def emptyInstance;
	
	/**
	 * Send indexes count from the command's index offset; tl1SendIndexToParam subtracts that
	 * offset before indexing parms.
	 */
	public   static final int EQPT_send_index = 1;

	/**
	 * Size of the default send buffer made by the no-argument constructor, covering the AID slot.
	 */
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
	 * Converts a caller's send index to a parms position, e.g. index 1 with offset 1 gives
	 * parms[0]; an index below the offset gives a negative position and throws.
	 */
	private static Param tl1SendIndexToParam(int parmTL1SendIndex)
	{ return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()]; }
	
	/**
	 * Response indexes are used as-is, with no offset, unlike send indexes.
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
	 * Returns null for any parameter that is neither EnumParam nor BooleanParam; callers test for
	 * null or check isEnumeratedAttr first.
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
		// Null is passed through unconverted, so a missing value stays null instead of reaching
		// the enum lookup.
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
		// Decides from the input parameter itself, not from isEnumeratedAttr, because that method
		// only inspects response parameters.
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
		// Unlike getHmiAttrValue there is no null check, so a null value for an enumerated
		// attribute goes straight to the enum lookup.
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
		// Plain parameters return the HMI value unchanged as the TL1 value.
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
		// The caller's send index, not the parms position, is passed on, so messages refer to the
		// external index.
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
		// The HMI value is converted to its TL1 form first, because the parameter only validates
		// TL1 values.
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
		// Converts first so the TL1 validator sees the TL1 form of the value.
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
	public RMV_EQPT(String[] sendParms)
	{
		// The two numbers are passed to the base constructor unchanged; all command classes here
		// use 0 and 100.
		super(sendParms
			, 0
			, 100);
	}
	
				/** Object ctor that allocates a default send buffer. */
	public RMV_EQPT()
	{
		super(new String[send_parm_count]
			, 0
			, 100);
	}
	
	public String getCommandName() { return "RMV-EQPT"; }
	public int getColumnCount() { return 0; }
	public PayloadLineInterface createPayloadLineContainer() { return new GenericPayloadLine(this); }




	/**
	 * The order matters: emptyInstance is built last, after cmdInput and cmdResp are set, because
	 * the instance methods read those statics.
	 */
	static
	{
		// The EQPT AID is accepted in any of the listed groups; removing a group rejects AIDs of
		// that equipment type.
		cmdInput = new CommandInput(new StagingBlock(
					new AidDef[]
					{ new AidDef("EQPT",
					new AidGroup[] {
								AidDefinitions.get_EQPT_AidGroup()
								, AidDefinitions.get_EQPT_BROADBAND_AidGroup()
								, AidDefinitions.get_PHOTEQPT_AidGroup()
								, AidDefinitions.get_PLUGEQPT_ALL_PORTS_AidGroup()
								, AidDefinitions.get_SPOTNFMOTRPLUGEQPT_AidGroup()
								, AidDefinitions.get_EQPT_DS1TM_AidGroup()
								, AidDefinitions.get_L2SSaid_AidGroup()
								, AidDefinitions.get_L2SS20Gaid_AidGroup()
								, AidDefinitions.get_FEEQPT_AidGroup()
								, AidDefinitions.get_L2RPRAid_AidGroup()
								, AidDefinitions.get_MXC_AidGroup()
								, AidDefinitions.get_MROPLUGEQPT_AidGroup()
								, AidDefinitions.get_SPOTNFMOTR_AidGroup()
								, AidDefinitions.get_SP_Slots_AidGroup()
								, AidDefinitions.get_CTM_Slots_AidGroup()
								, AidDefinitions.get_SM_Slots_AidGroup()
								, AidDefinitions.get_OPS_AidGroup()
								, AidDefinitions.get_OPSPlug_AidGroup()
								, AidDefinitions.get_EQPT_POTS_AidGroup()
								, AidDefinitions.get_DIM_PTS_AidGroup()
								, AidDefinitions.get_USSM_PKTOTN_AidGroup()
						})

					}), new ParamBlock[0], 0);
		// Empty response: the command returns no parameter blocks.
		cmdResp = new CommandResponse(new ParamBlock[0], 0);
		 emptyInstance = new RMV_EQPT();
	}
}
