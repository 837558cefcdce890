/*
 * Describes the OPR-LAMP-TEST TL1 command to the framework. A static block builds one shared input
 * definition and one shared response definition. The input's staging block takes a single SLOTALL
 * target drawn from several AID groups, and neither definition has line parameters. Callers
 * address input parameters by TL1 send index and response parameters by response index, and
 * private helpers turn these into Param objects. Enumerated and boolean parameters go through
 * their TL1enum to convert between TL1 text and HMI display text before validation or storage.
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

public class OPR_LAMP_TEST extends TL1_Message_Def
{
	public static CommandInput cmdInput                         = null;
	public static CommandResponse cmdResp                       = null;
	public static TL1_Message_Def emptyInstance;
	/**
	 * Send index of the SLOTALL target; send indices sit above parms positions by
	 * cmdInput.getParmIndexOffset(), so this is not an array index.
	 */
	public final static int SLOTALL_send_index = 1;
	/**
	 * send_parm_count sizes the default constructor's array: two slots cover send indices 0 and 1,
	 * so SLOTALL_send_index fits.
	 */
	public static final int send_parm_count = 2, resp_parm_count = 0;
	
	/**
	 * Java runs static initializers in textual order, so the "= null" field initializers above run
	 * first and this block's assignments stick; moving the block above those declarations would
	 * let the nulls overwrite the built definitions.
	 */
	static
	{
		// SLOTALL may take its value from any of five groups: three supplied by AidDefinitions
		// plus inline ALL and SHELFALL groups.
		cmdInput = new CommandInput( 
							new StagingBlock(
												new AidDef[]
												{
													new AidDef
														("SLOTALL",
														new AidGroup[]
														{
															AidDefinitions.get_SLOTALL_AidGroup(),
															AidDefinitions.get_LAMPTESTSLOT_AidGroup(),
															AidDefinitions.get_SLOT_DSM_AidGroup(),
															new AidGroup(true, "ALL", "ALL objects",
																new Aid[] {AidDefinitions.get_ALL_Aid(), AidDefinitions.get_ALL_Aid()}),
															new AidGroup(true, "SHELFALL", "All components on a shelf",
																new Aid[] {AidDefinitions.get_SHELFALL_Aid()}),
														})
												}
										 )
								, new ParamBlock[0] // no fixed length LINE parameters
								, 0                 // no variable length LINE parameters
						);
		cmdResp = new CommandResponse(   
							  new ParamBlock[0]
							, 0
						);
		
		// Built after cmdInput and cmdResp are assigned, so anything the constructor chain reads
		// from them is already set.
		emptyInstance = new OPR_LAMP_TEST();
	}

	@Override
	public TL1_Message_Def getEmptyMessage(){return emptyInstance;}

	@Override
	public int getRequiredSecurityLevel(){return 2;}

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
		// Subtracts the offset to reach the parms slot; for example, with an offset of 1, send
		// index 1 reads parms[0]. An index outside parms throws ArrayIndexOutOfBoundsException.
		return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
	}
	
	private static Param tl1RespIndexToParam(final int parmTL1RespIndex)
	{
		// Response indices are used as parms positions directly, with no offset.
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
		// Inverse of tl1SendIndexToParam: adds the offset back so the result can be passed to the
		// send-index methods here.
		return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
	}
	
	public static int getRespAttrIndex(final String attributeName)
	{
		return cmdResp.getIndexFor(attributeName);
	}
	
	public static boolean isEnumeratedAttr(final int parmTL1RespIndex)
	{
		// Only EnumParam and BooleanParam carry a TL1enum, so callers use this test before
		// dereferencing getTL1enum's result for response parameters.
		return((tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam) ||
			   (tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam));
	}
	
	private static TL1enum getTL1enum(final Param parm)
	{
		// Stays null for any other Param type; callers either test isEnumeratedAttr first or check
		// the result for null.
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
		// A null raw value is returned as null without conversion, and non-enumerated values come
		// back as raw TL1 text.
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
		// Only enumerated response parameters have a value list; any other index yields an
		// IllegalArgumentException whose message is the index.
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
		// Tests the TL1enum for null rather than calling isEnumeratedAttr, because that helper
		// only looks up response parameters.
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
		// Non-enumerated response values are returned exactly as given.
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
		// Reverse of tl1ValToHmi: only enumerated response values are mapped back to TL1 text.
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
		// Defaults to the input text, so free-form parameters are sent as typed and only enum or
		// boolean ones are mapped.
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
		
		// The send index is passed along to the Param, and a failed check surfaces as
		// TL1ParmValidationException.
		p.validateTL1Val(parmTL1SendIndex, attrValue);		
	}
	
	@Override
	public void validateHmiVal(final int parmTL1SendIndex, final String attrValue) throws TL1ParmValidationException
	{
		final Param p = tl1SendIndexToParam(parmTL1SendIndex);
		
		// Converts HMI text to TL1 form first, so both entry points share the same Param check.
		p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));		
	}
	
	@Override
	public String isValidTL1Val(final int parmTL1SendIndex, final String attrValue)
	{
		final Param p = tl1SendIndexToParam(parmTL1SendIndex);
		
		// Returns whatever the Param's check returns and throws nothing itself, unlike
		// validateTL1Val.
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
		// Stores the converted TL1 form through setSendTL1AttrValue, so HMI text reaches the
		// message only after TL1enum mapping.
		setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
	}
	
	public OPR_LAMP_TEST(String[] sendParms)
									{super(sendParms, 0, 100);}
	
	/**
	 * Allocates send_parm_count empty (null) slots for the message to fill later.
	 */
	public OPR_LAMP_TEST(){super(new String[send_parm_count], 0, 100);}

	@Override
	public String getCommandName(){return "OPR-LAMP-TEST";	}	
	
	@Override
	public int getColumnCount(){return 0;}	
	
	
	@Override
	public PayloadLineInterface createPayloadLineContainer()
	{
		// Each payload line is a GenericPayloadLine bound to this message.
		return new GenericPayloadLine(this);
	}
}
