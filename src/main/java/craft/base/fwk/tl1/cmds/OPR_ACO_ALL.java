/*
 * Defines the TL1 command OPR-ACO-ALL, which carries an access identifier and no input or response
 * parameters. The static block builds a CommandInput from one AID definition and an empty
 * parameter block list, and builds an empty CommandResponse. That AID definition offers three
 * groups: ALL, a DSMALL group supplied by AidDefinitions, and SHELFALL. The index, validation and
 * HMI/TL1 conversion methods follow the same pattern as the other command classes, mapping indexes
 * to Param objects and passing values through a TL1enum only where one exists. An instance's send
 * data therefore holds just the AID value, and emptyInstance is the shared template.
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

@SuppressWarnings("serial")
public class OPR_ACO_ALL extends TL1_Message_Def
{
	// ************************
	// static data
	// ************************
	public static CommandInput cmdInput = null;
	/**
	 * Built from zero blocks, matching resp_parm_count of 0 and getColumnCount returning 0.
	 */
	public static CommandResponse cmdResp = null;
	public static TL1_Message_Def emptyInstance;

	// TL1 input parm indexes
	public static final int ALL_send_index = 1;

	// input and output counts
	public static final int send_parm_count = 2;
	public static final int resp_parm_count = 0;

	// init data
	static
	{
		 // With no ParamBlocks and a count of 0, only the AID is staged; any of the three groups
		 // can supply it.
		 cmdInput = new CommandInput(new StagingBlock(new AidDef[]
		    {
		        new AidDef("ALL",new AidGroup[]
		        {
		            new AidGroup(true,"ALL","ALL objects",new Aid[]{AidDefinitions.get_ALL_Aid(),AidDefinitions.get_ALL_Aid()}),
		    		AidDefinitions.get_DSMALL_AidGroup(),
		            new AidGroup(true,"SHELFALL","All components on a shelf",new Aid[]{AidDefinitions.get_SHELFALL_Aid()}),
		        }),
		    }),
		    new ParamBlock[]
		    {
		    },0);
		    cmdResp = new CommandResponse(new ParamBlock[0],0);
		    // Assigned after both definitions exist, so the template's instance methods find
		    // cmdInput and cmdResp set.
		    emptyInstance = new OPR_ACO_ALL();
	}

	@Override
	public TL1_Message_Def getEmptyMessage()
	{	return emptyInstance; }

	/**
	 * Returns level 2 for this command.
	 */
	@Override
	public int getRequiredSecurityLevel()
	{	return 2; }

	@Override
	public ParamBlock[] getResponseBlocks()
	{	return cmdResp.getBlocks(); }

	@Override
	public ParamBlock[] getInputBlocks()
	{	return cmdInput.getBlocks(); }

	@Override
	public String[] getParmNames()
	{	return cmdInput.getParmNames(); }

	@Override
	public CommandResponse getCommandResponse()
	{	return cmdResp; }

	@Override
	public CommandInput getCommandInput()
	{	return cmdInput; }
	
	private static Param tl1SendIndexToParam(int parmTL1SendIndex)
	{
		// Subtracts the input's parameter offset before indexing cmdInput.parms; an index outside
		// that array throws ArrayIndexOutOfBoundsException.
		return cmdInput.parms[parmTL1SendIndex-cmdInput.getParmIndexOffset()];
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
		return cmdInput.getIndexFor(attributeName)+cmdInput.getParmIndexOffset();
	}

	public static int getRespAttrIndex(String attributeName)
	{	
		return cmdResp.getIndexFor(attributeName);
	}

	public static boolean isEnumeratedAttr(int parmTL1RespIndex)
	{
		// True only when the response Param at that position is an EnumParam or a BooleanParam.
		return (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam ||
				tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam);  
	}

	private static TL1enum getTL1enum(Param parm)
	{
		TL1enum e = null;
		if (parm instanceof EnumParam)
			e = ((EnumParam)parm).enumerate;
        else if (parm instanceof BooleanParam)
        	e = ((BooleanParam)parm).enumerate;
		return e;
	}

	@Override
	public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex)
	{	
		String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
		// A null raw value is returned as is; only enumerated attributes are mapped to HMI labels.
		if (hmiVal != null && isEnumeratedAttr(parmTL1RespIndex))
		{
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}

	public static String[] getAllHmiValues(int parmTL1RespIndex)
	{
		if (isEnumeratedAttr(parmTL1RespIndex))
		{
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			return e.getAllHmiValues();
		}
		else throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
	}

	public static String[] getAllInHmiValues(int parmTL1SendIndex)
	{
		TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
		if (e != null)
		{
			return e.getAllHmiValues();
		}
		else throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
	}
	
	public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value)
	{
		String hmiVal = tl1Value;
		if (isEnumeratedAttr(parmTL1RespIndex))
		{
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}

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
	 * Returns the HMI text unchanged unless the input Param has a TL1enum to map it.
	 */
	public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue)
	{
		String tl1Value = hmiValue;
		
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		
		TL1enum e = getTL1enum(p);

		if (e != null)
			tl1Value = e.getTL1Value(hmiValue);

		return tl1Value;
	}

	@Override
	public void validateTL1Val(int parmTL1SendIndex, String attrValue)
																throws TL1ParmValidationException
	{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		
		p.validateTL1Val(parmTL1SendIndex, attrValue);
	}

	@Override
	public void validateHmiVal(int parmTL1SendIndex, String attrValue)
																throws TL1ParmValidationException
	{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);

		// Validation always runs on the converted TL1 text, not on the HMI text.
		p.validateTL1Val(parmTL1SendIndex,sendHmiValToTL1(parmTL1SendIndex,attrValue));
	}

	@Override
	public String isValidTL1Val(int parmTL1SendIndex, String attrValue)
	{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		
		return p.isValidTL1Val(attrValue);
	}

	@Override
	public String isValidHmiVal(int parmTL1SendIndex, String attrValue)
	{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);

		return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex,attrValue));
	}

	@Override
	public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue)
	{
		// Stores the converted TL1 value through the inherited setter.
		setSendTL1AttrValue(parmTL1SendIndex,sendHmiValToTL1(parmTL1SendIndex,hmiValue));
	}

	// *******************
	// Object methods
	// *******************
	public OPR_ACO_ALL(String[] sendParms)
	{
		super(sendParms,0,100);
	}

	public OPR_ACO_ALL()
	{
		// Two slots are allocated, enough for ALL_send_index at 1.
		super(new String[send_parm_count],0,100);
	}

	@Override
	public String getCommandName()
	{	return "OPR-ACO-ALL"; }

// generated method OPR-ACO-ALL getColumnCount
	@Override
	public int getColumnCount()
	{	return 0; }

	@Override
	public PayloadLineInterface createPayloadLineContainer()
	{
		// Response lines are held in a GenericPayloadLine bound to this message.
		return new GenericPayloadLine(this);
	}
};
