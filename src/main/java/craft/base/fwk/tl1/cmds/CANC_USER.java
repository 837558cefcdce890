/*
 * Describes the CANC-USER TL1 command using the same shared-static pattern as ACT-USER. A static
 * initializer builds an input definition that holds only the uid AID in its staging block, with no
 * parameter blocks, plus an empty response definition and one reusable empty message. The
 * index-mapping, enumeration-translation and validation helpers keep the same form, but neither
 * side declares any parameter blocks.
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


public class CANC_USER extends TL1_Message_Def
{
	/**
	 * Filled once when the class is initialized and shared by every instance.
	 */
	static public CommandInput cmdInput = null;
	static public CommandResponse cmdResp = null;
	static public TL1_Message_Def emptyInstance;
	static
	{
		// The definitions are created before emptyInstance, so they already exist when that
		// instance is first used.
		create_cmdInput();
		create_cmdResponse();
		emptyInstance = new CANC_USER();
	}

	public TL1_Message_Def getEmptyMessage()
	{
		// All callers receive this one shared instance.
		return emptyInstance;
	}

	/******************************************************************************* 
	 *  Security Level
	 */
	public int getRequiredSecurityLevel()
	{
		// Level 0 is below the level 1 that ACT-USER requires.
		return 0;
	}

	private static void create_cmdInput()
	{
		// Only the uid AID is declared, and the parameter-block array is empty, unlike ACT-USER,
		// which adds pid and domain blocks.
		cmdInput = new CommandInput(new StagingBlock(new AidDef[]
		{ 
			new AidDef( // 1 - uid 
				"uid",
				new AidGroup[]
				{
					new AidGroup(true,
					"uid",
					"User Identification",
					new Aid[]
					{
						AidDefinitions.get_uid_Aid()
					}
					)
				})
			}
		),
		new ParamBlock[]
		{
		}, 
		0);
	}


	private static void create_cmdResponse()
	{
		// The response is also built from no blocks, consistent with resp_parm_count of 0.
		cmdResp = new CommandResponse(new ParamBlock[]
		{
		}, 0);
	}

	public ParamBlock[] getResponseBlocks() {
		return cmdResp.getBlocks();
	}
	public ParamBlock[] getInputBlocks() {
		return cmdInput.getBlocks();
	}
	public String[]  getParmNames( )
	{
		return cmdInput.getParmNames();
	}

	public CommandResponse getCommandResponse() {
		return cmdResp;
	}
	public CommandInput getCommandInput() {
		return cmdInput;
	}
	private static Param tl1SendIndexToParam( int parmTL1SendIndex )
	{
		// Subtracts the input's parameter-index offset so that a send index becomes a position in
		// cmdInput.parms; getInAttrIndex adds the offset back.
		return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset() ];
	}
	private static Param tl1RespIndexToParam( int parmTL1RespIndex )
	{
		return cmdResp.parms[parmTL1RespIndex];
	}	

	public static String getRespHmiName( int parmTL1RespIndex )
	{
		return  tl1RespIndexToParam(parmTL1RespIndex).readableName;
	}
	public static String getInputHmiName( int parmTL1SendIndex )
	{
		return  tl1SendIndexToParam(parmTL1SendIndex).readableName; 
	}
	
	public static String getRespAttrName( int parmTL1RespIndex )
	{
		return  tl1RespIndexToParam(parmTL1RespIndex).name;
	}
	public static String getInputAttrName( int parmTL1SendIndex )
	{
		return  tl1SendIndexToParam(parmTL1SendIndex).name;
	}
	
	public static int getInAttrIndex( String attributeName )
	{
		return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
	}
	public static int getRespAttrIndex( String attributeName )
	{
		return cmdResp.getIndexFor(attributeName);
	}
	public static boolean isEnumeratedAttr( int parmTL1RespIndex )
	{
		// Enum and Boolean parameters both count as enumerated, since each has an enumeration
		// table that getTL1enum reads.
		return tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam ||
			tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam;
	}
	private static TL1enum getTL1enum(Param parm)
	{
		TL1enum e = null;
		if (parm instanceof EnumParam)
		{
			e = ((EnumParam) parm).enumerate;
		} 
		else if (parm instanceof BooleanParam)
		{
			e = ((BooleanParam) parm).enumerate;
		}
		return e;
	}
	public String getHmiAttrValue( int lineIndex, int parmTL1RespIndex )
	{
		String hmiVal = getTL1AttrValue( lineIndex, parmTL1RespIndex );
		// A null raw value is returned as is; enumerated values are swapped for their HMI text.
		if (hmiVal!=null && isEnumeratedAttr(parmTL1RespIndex))
		{
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}
	public static String[] getAllHmiValues( int parmTL1RespIndex )
	{
		if (isEnumeratedAttr(parmTL1RespIndex))
		{
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			return e.getAllHmiValues();
		}
		// The rejected index becomes the exception message.
		throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
	}
	public static String[] getAllInHmiValues( int parmTL1SendIndex )
	{
		// This works on input parameters, so it tests the table for null rather than calling
		// isEnumeratedAttr, which looks at response indexes.
		TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
		if (e != null)
		{
			return e.getAllHmiValues();
		}
		throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
	}
	public static  String tl1ValToHmi( int parmTL1RespIndex, String tl1Value )
	{
		String hmiVal = tl1Value;
		if (isEnumeratedAttr(parmTL1RespIndex))
		{
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}
	public static String respHmiValToTL1( int parmTL1RespIndex, String hmiValue )
	{
		String tl1Val = hmiValue;
		if (isEnumeratedAttr(parmTL1RespIndex))
		{
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			tl1Val = e.getTL1Value(tl1Val);
		}
		return tl1Val;
	}
	public static  String sendHmiValToTL1( int parmTL1SendIndex, String hmiValue )
	{
		String tl1Value = hmiValue;
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		TL1enum e = getTL1enum(p);
		if (e != null)
		{
			// Only enumerated input parameters are translated; other values are returned
			// unchanged.
			tl1Value = e.getTL1Value(hmiValue);
		}
		return tl1Value;
	}
	public void validateTL1Val(int parmTL1SendIndex, String attrValue ) throws TL1ParmValidationException
	{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		p.validateTL1Val(parmTL1SendIndex, attrValue);
	}
	public void validateHmiVal(int parmTL1SendIndex, String attrValue ) throws TL1ParmValidationException
	{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		// Validation runs on the translated TL1 text, not on the HMI text the caller gave.
		p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}
	public String isValidTL1Val(int parmTL1SendIndex, String attrValue )
	{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		return p.isValidTL1Val(attrValue);
	}
	public String isValidHmiVal(int parmTL1SendIndex, String attrValue )
	{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}
	
	public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue )
	{
		// Translates first, so values stored through this method are in TL1 form.
		setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
	}


	/**
	 * Send-data slot of the uid AID; send_parm_count of 2 sizes the array that the no-argument
	 * constructor allocates.
	 */
	public static  final int uid_send_index = 1;
	public static  final int send_parm_count = 2;
	public static  final int resp_parm_count = 0;

	public CANC_USER(String[] sendParms)
	{
		// Passes the caller's send values, with no response parameters, to the base class.
		super(sendParms, resp_parm_count, 100);
	}
	public CANC_USER()
	{
		super(new String[send_parm_count], resp_parm_count, 100);
	}

	public String getCommandName()
	{
		return "CANC-USER";
	}

	public int getColumnCount()
	{
		return 0;
	}
	public PayloadLineInterface createPayloadLineContainer() 
	{
		// Each payload line container is bound to this message.
		return new GenericPayloadLine(this);
	}

}
