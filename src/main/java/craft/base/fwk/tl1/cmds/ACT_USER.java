/*
 * Describes the ACT-USER TL1 command. A static initializer builds one shared input definition: a
 * uid AID, then a block holding the pid string and a block holding the domain enum. It also builds
 * an empty response definition and a reusable empty message, and every helper reads these shared
 * definitions. Input parameters are addressed by send index, which is shifted by the input's
 * parameter-index offset before it indexes the parameter array; response parameters are addressed
 * by raw index. HMI values are translated to and from TL1 values through a parameter's enumeration
 * table when it has one, and are then validated or stored in the message's send data.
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
import craft.base.fwk.tl1.TL1enumItem;

public class ACT_USER extends TL1_Message_Def
{
	/**
	 * Shared by every instance and filled once by the static initializer, so it is null only while
	 * class initialization is running.
	 */
	static public CommandInput cmdInput = null;
	static public CommandResponse cmdResp = null;
	static public TL1_Message_Def emptyInstance;
	static
	{
		// The two definitions are built before emptyInstance, so they are already in place when
		// that first instance exists and any method on it reads them.
		create_cmdInput();
		create_cmdResponse();
		emptyInstance = new ACT_USER();
	}

	public TL1_Message_Def getEmptyMessage()
	{
		// Every call returns the same shared instance, so values set on it are seen by all
		// callers.
		return emptyInstance;
	}

	/******************************************************************************* 
	 *  Security Level
	 */
	public int getRequiredSecurityLevel()
	{
		// ACT-USER needs level 1, whereas CANC-USER asks for 0.
		return 1;
	}

	private static void create_cmdInput()
	{
		// The uid AID comes from AidDefinitions. pid sits in the first parameter block, and
		// domain, with the choices REMOTE, CHALLENGE and LOCAL, sits in the second.
		// validateInput_pid and validateInput_domain rely on that order when they read parms[0]
		// and parms[1].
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
			new ParamBlock(new Param[]
			{  
				new StringParam("STRING", "pid", "pid" , "null", true, false, false, false, true, 0, null, "-2147483648",  "2147483647", ".*+")
			}
			),
			new ParamBlock(new Param[]
			{  
				new EnumParam("ENUM", "domain", "domain" , "DOMAIN", false, false, false, false, false, 1,	null, 					
				new TL1enum(
					new TL1enumItem[]{ 					
					new TL1enumItem( "REMOTE", "REMOTE" ), 
					new TL1enumItem( "CHALLENGE", "CHALLENGE" ), 
					new TL1enumItem( "LOCAL", "LOCAL" )}					
				)  )
			} )
		}, 
		2);
	}


	private static void create_cmdResponse()
	{
		// No response blocks are declared, which matches resp_parm_count of 0.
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
		// Subtracting the input's offset turns a send index into a position in cmdInput.parms;
		// getInAttrIndex adds the same offset back, so the two calls are inverses.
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
		// Boolean parameters count as enumerated because they also carry an enumeration table,
		// which getTL1enum reads.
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
		// Null means the parameter has no enumeration. Callers that skip the null check depend on
		// isEnumeratedAttr having returned true first.
		return e;
	}
	public String getHmiAttrValue( int lineIndex, int parmTL1RespIndex )
	{
		String hmiVal = getTL1AttrValue( lineIndex, parmTL1RespIndex );
		// A missing value is returned as null without a lookup, and only enumerated parameters are
		// mapped to their HMI spelling.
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
		// Non-enumerated parameters have no list of choices, so the rejected index becomes the
		// exception message.
		throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
	}
	public static String[] getAllInHmiValues( int parmTL1SendIndex )
	{
		// This tests the input parameter's table for null directly instead of calling
		// isEnumeratedAttr, because isEnumeratedAttr works on response indexes.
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
		// Non-enumerated values pass through unchanged.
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
		// The HMI value is first translated to its TL1 form, so the parameter checks the same text
		// that would be sent.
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
		// For example, an HMI choice given for the domain send index is mapped through the domain
		// enumeration before it is stored, while a pid value is stored exactly as given.
		setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
	}


	/**
	 * These are slots in the send data. Slot 0 is not named here, and send_parm_count of 4 sizes
	 * the array that the no-argument constructor allocates.
	 */
	public static  final int uid_send_index = 1;
	public static  final int pid_send_index = 2;
	public static  final int DOMAIN_send_index = 3;
	public static  final int send_parm_count = 4;
	public static  final int resp_parm_count = 0;

	public void set_pid(Object value) {
		// Null stays null; any other object is stored as its toString text.
		sendData[pid_send_index] = value == null ? null : value.toString();
	}
	public static String validateInput_pid(Object value)
	{
		// Null input skips validation and returns null; otherwise the text is checked against pid,
		// the first input parameter.
		return value == null ? null : cmdInput.parms[0].isValidTL1Val(value.toString());
	}
	public void set_domain(Object value) {
		sendData[DOMAIN_send_index] =  value == null ? null : value.toString();
	}
	public static String validateInput_domain(Object value)
	{
		return value == null ? null : cmdInput.parms[1].isValidTL1Val(value.toString());
	}
	public ACT_USER(String[] sendParms)
	{
		// Passes the caller's send values, with no response parameters, to the base class; the
		// no-argument form below starts from an empty array.
		super(sendParms, resp_parm_count, 100);
	}
	public ACT_USER()
	{
		super(new String[send_parm_count], resp_parm_count, 100);
	}

	public String getCommandName()
	{
		return "ACT-USER";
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
