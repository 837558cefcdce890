/*
 * Describes the OPR-TOD-SYNC TL1 command to the framework. A static block builds an input
 * definition with no staging block and no line parameters, plus an empty response definition, and
 * every instance shares them. It requires security level 3. Send indices are mapped to parms
 * through getParmIndexOffset, while response indices are used directly. Enumerated and boolean
 * parameters are converted between TL1 and HMI text through their TL1enum before validation or
 * storage.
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
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;

public class OPR_TOD_SYNC extends TL1_Message_Def
{
	public static CommandInput cmdInput                         = null;
	public static CommandResponse cmdResp                       = null;
	public static TL1_Message_Def emptyInstance;
	
	/**
	 * The only named send index; send_parm_count derives from it, so the default array always
	 * reaches this slot.
	 */
	public final static int null_send_index = 1;
	/**
	 * Worked value: send_parm_count = 1 + 1 = 2, giving slots for send indices 0 and 1.
	 */
	public static final int send_parm_count = null_send_index + 1, resp_parm_count = 0;
	
	/**
	 * The "= null" initializers above run before this block in textual order, so the assignments
	 * here are the ones kept.
	 */
	static
	{
		// Passes null in place of a StagingBlock, so this input declares no target AID list.
		cmdInput = new CommandInput( null
								, new ParamBlock[0] // no fixed length LINE parameters
								, 0                 // no variable length LINE parameters
						);
		cmdResp = new CommandResponse(   
							  new ParamBlock[0]
							, 0
						);
		
		// Created only after both definitions exist, so the constructor chain sees them set.
		emptyInstance = new OPR_TOD_SYNC();
	}

	@Override
	public TL1_Message_Def getEmptyMessage(){return emptyInstance;}

	@Override
	public int getRequiredSecurityLevel(){return 3;}

	@Override
	public ParamBlock[] getResponseBlocks() { return cmdResp.getBlocks();}

	@Override
	public ParamBlock[] getInputBlocks() { return cmdInput.getBlocks();}

	@Override
	public String[] getParmNames(){ return cmdInput.getParmNames();}

	@Override
	public CommandResponse getCommandResponse() { return cmdResp;}
	
	@Override
	public CommandInput getCommandInput() { return cmdInput;}
	
	/*
	 *  Utility methods
	 */
	private static Param tl1SendIndexToParam(final int parmTL1SendIndex)
	{
		// Removes the input offset to reach the parms slot; for example, an offset of 1 maps send
		// index 1 to parms[0].
		return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
	}
	
	private static Param tl1RespIndexToParam(final int parmTL1RespIndex)
	{
		// Response parameters are stored without an offset.
		return cmdResp.parms[parmTL1RespIndex];
	}
	
	public static String getRespHmiName(final int parmTL1RespIndex)
	{
		return tl1RespIndexToParam(parmTL1RespIndex).readableName;
	}
	
	public static String getInputHmiName(final int parmTL1SendIndex)
	{
		return tl1SendIndexToParam(parmTL1SendIndex).readableName;
	}
		
	public static String getRespAttrName(final int parmTL1RespIndex)
	{
		return tl1RespIndexToParam(parmTL1RespIndex).name;
	}
	
	public static String getInputAttrName(final int parmTL1SendIndex)
	{
		return tl1SendIndexToParam(parmTL1SendIndex).name;
	}
	
	public static int getInAttrIndex(final String attributeName)
	{
		// Adds the offset back, so the result matches what the send-index helpers expect.
		return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
	}
	
	public static int getRespAttrIndex(final String attributeName)
	{
		return cmdResp.getIndexFor(attributeName);
	}

	public static boolean isEnumeratedAttr(final int parmTL1RespIndex)
	{
		// True only for the two Param types that carry a TL1enum, which guards the conversions
		// below.
		return((tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam) ||
			   (tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam));
	}
	
	
	private static TL1enum getTL1enum(final Param parm)
	{
		// Any other Param type leaves this null.
		TL1enum e = null;
		if (parm instanceof EnumParam)
		{
			e = ((EnumParam)parm).enumerate;
		}
		else if (parm instanceof BooleanParam)
		{
			e = ((BooleanParam)parm).enumerate;
		}
		return e;
	}
		
	
	@Override
	public String getHmiAttrValue(final int  lineIndex,
								  final int parmTL1RespIndex)
	{
		// A null raw value skips conversion, and plain values are returned unconverted.
		String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
		if (hmiVal != null)
		{
			if (isEnumeratedAttr(parmTL1RespIndex))
			{
				final TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
				hmiVal = e.getHmiValue(hmiVal);
			}
		}
		return hmiVal;
	}
	
	public static String[] getAllHmiValues(final int parmTL1RespIndex)
	{
		// Throws IllegalArgumentException with the index as its message when the response
		// parameter has no enumeration.
		if (isEnumeratedAttr(parmTL1RespIndex))
		{
			final TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			return e.getAllHmiValues();
		}
		else // throw exception
		{
			throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
		}
	}
	
	public static String[] getAllInHmiValues(final int parmTL1SendIndex)
	{
		// Checks the TL1enum directly, because isEnumeratedAttr only inspects response parameters.
		final TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
		if (e != null)
		{
			return e.getAllHmiValues();
		}
		else // throw exception
		{
			throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
		}
	}
	
	public static String tl1ValToHmi(final int parmTL1RespIndex, final String tl1Value)
	{
		String hmiVal = tl1Value;
		if (isEnumeratedAttr(parmTL1RespIndex))
		{
			final TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}

	public static String respHmiValToTL1(final int parmTL1RespIndex, final String hmiValue)
	{
		// Maps HMI text back to TL1 only for enumerated response parameters.
		String tl1Val = hmiValue;
		if (isEnumeratedAttr(parmTL1RespIndex))
		{
			final TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			tl1Val = e.getTL1Value(tl1Val);
		}
		return tl1Val;
	}
	
	public static String sendHmiValToTL1(final int parmTL1SendIndex, final String hmiValue)
	{
		// Free-form input keeps the typed text; enumerated input is mapped to its TL1 value.
		String tl1Value = hmiValue;
		final Param p = tl1SendIndexToParam(parmTL1SendIndex);
		final TL1enum e = getTL1enum(p);
		if (e != null)
		{
			tl1Value = e.getTL1Value(hmiValue);
		}
		return tl1Value;
	}
	
	@Override
	public void validateTL1Val(final int parmTL1SendIndex, final String attrValue) throws TL1ParmValidationException
	{
		final Param p = tl1SendIndexToParam(parmTL1SendIndex);
		
		p.validateTL1Val(parmTL1SendIndex, attrValue);		
	}
	
	@Override
	public void validateHmiVal(final int parmTL1SendIndex, final String attrValue) throws TL1ParmValidationException
	{
		final Param p = tl1SendIndexToParam(parmTL1SendIndex);
		
		// Same check as validateTL1Val, applied after turning the HMI text into TL1 form.
		p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));		
	}
	
	@Override
	public String isValidTL1Val(final int parmTL1SendIndex, final String attrValue)
	{
		final Param p = tl1SendIndexToParam(parmTL1SendIndex);
		
		// Reports through its return value instead of throwing.
		return p.isValidTL1Val(attrValue);
	}
	
	@Override
	public String isValidHmiVal(final int parmTL1SendIndex, final String attrValue)
	{
		final Param p = tl1SendIndexToParam(parmTL1SendIndex);
		
		return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}
	
		
	@Override
	public void setSendHmiAttrValue(final int parmTL1SendIndex, final String hmiValue)
	{
		// Only the TL1 form is stored, converted via sendHmiValToTL1.
		setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
	}
	
	public OPR_TOD_SYNC(String[] sendParms)
									{super(sendParms, 0, 100);}
	
	/**
	 * Starts with send_parm_count null slots.
	 */
	public OPR_TOD_SYNC(){super(new String[send_parm_count], 0, 100);}
	
	@Override
	public String getCommandName(){return "OPR-TOD-SYNC";	}
	
	@Override
	public int getColumnCount(){return 0;}
	
	@Override
	public PayloadLineInterface createPayloadLineContainer()
	{
		// Payload lines are GenericPayloadLine objects tied to this message.
		return new GenericPayloadLine(this);
	}
}
