/*
 * Defines the RTRV-IP6GNE TL1 command as two static schemas that every instance shares. The input
 * schema has a single staging entry, the localSHELF AID. The response schema has three columns:
 * aid, CONFIG and ACCESS. Send-side indices are shifted by the input's parameter index offset
 * before they reach cmdInput.parms, while response indices select cmdResp.parms directly.
 * Enumerated values are converted between TL1 and HMI text through each parameter's TL1enum, and
 * other values pass through unchanged. The validators convert HMI text to TL1 before calling the
 * parameter's own check, and the row accessors read columns 0 to 2 from the inherited
 * payloadLines.
 */
package craft.base.fwk.tl1.cmds;

import craft.base.fwk.tl1.Aid;
import craft.base.fwk.tl1.AidDef;
import craft.base.fwk.tl1.AidGroup;
import craft.base.fwk.tl1.CommandInput;
import craft.base.fwk.tl1.CommandResponse;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.GenericPayloadLine;
import craft.base.fwk.tl1.IdentParam;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;


public class RTRV_IP6GNE extends TL1_Message_Def 
{
	/**
	 * Built once in the static block below and shared by all instances; getInputBlocks,
	 * getParmNames and the send-index helpers all read it.
	 */
	public static CommandInput cmdInput = null;
	public static CommandResponse cmdResp = null;
	static
	{
		// The staging block holds one AidDef whose only group carries the localSHELF AID, and the
		// ParamBlock array is left empty.
		cmdInput = new CommandInput(
				new StagingBlock(

						new AidDef[]{
							new AidDef("localSHELF", 
									new AidGroup[] { new AidGroup(true, "localSHELF", "SHELF", new Aid[] { AidDefinitions.get_localSHELF_Aid() }) })
						}
						),
				new ParamBlock[]{
				},
				0);
		
		// The response has an IDENT block, a null block, then a block with the CONFIG and ACCESS
		// enumerations. The integers 0, 1 and 2 given to aid, config and access match
		// aid_resp_index, CONFIG_resp_index and ACCESS_resp_index and the row positions read by
		// get_aid, get_config and get_access.
		cmdResp = new CommandResponse(
				new ParamBlock[]{
					new ParamBlock(new Param[]{
						new IdentParam(
							"IDENT",
							"Access Identifier (AID)",
							"aid",
							"null",
							true,
							true,
							false,
							false,
							false,
							0,
							null)
					}),
					
					null,
					new ParamBlock(new Param[]{
						new EnumParam(
							"ENUM",
							"GNE Configuration",
							"config",
							"CONFIG",
							false,
							true,
							false,
							false,
							false,
							1,
							null,
							new TL1enum(new TL1enumItem[]{
								new TL1enumItem("REDUNDANT","REDUNDANT"),
								new TL1enumItem("STANDALONE","STANDALONE")
							})),
						new EnumParam(
							"ENUM",
							"DCN access mechanism",
							"access",
							"ACCESS",
							false,
							true,
							false,
							false,
							false,
							2,
							null,
							new TL1enum(new TL1enumItem[]{
								new TL1enumItem("NDPROXY","NDPROXY"),
								new TL1enumItem("OSPFV3","OSPFV3"),
								new TL1enumItem("STATIC","STATIC")
							}))
					})
				},
				3);
	}

	//
	// Shared empty instance.
	// 
	public static TL1_Message_Def emptyInstance = new RTRV_IP6GNE();
	
	// Returns the shared empty instance.
	public TL1_Message_Def getEmptyMessage()
	{
		// emptyInstance is declared after the static block, so by Java's textual initialization
		// order cmdInput and cmdResp already exist when it is constructed.
		return emptyInstance;
	}
	public int getRequiredSecurityLevel()
	{
		return 1;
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
	
	private static craft.base.fwk.tl1.Param tl1SendIndexToParam(int parmTL1SendIndex)
	{
		// Send indices carry the input's parameter index offset, so it is subtracted to reach the
		// array slot; getInAttrIndex adds the same offset, making the two inverse. An index below
		// the offset gives a negative slot and an ArrayIndexOutOfBoundsException.
		return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
	}

	private static craft.base.fwk.tl1.Param tl1RespIndexToParam(int parmTL1RespIndex)
	{
		// Response indices need no offset: 0 is aid, 1 CONFIG, 2 ACCESS.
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
		// Adds the offset back so the result can be passed directly to the send-index methods.
		return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
	}
	public static int getRespAttrIndex(String attributeName)
	{
		return cmdResp.getIndexFor(attributeName);
	}
	
	//
	// *** ENUM / HMI functions
	//
	
	public static boolean isEnumeratedAttr(int parmTL1RespIndex)
	{
		// Both EnumParam and BooleanParam carry a TL1enum, so both count as enumerated; CONFIG (1)
		// and ACCESS (2) are EnumParams and return true.
		return tl1RespIndexToParam(parmTL1RespIndex) instanceof craft.base.fwk.tl1.EnumParam 
			|| tl1RespIndexToParam(parmTL1RespIndex) instanceof craft.base.fwk.tl1.BooleanParam;
	}
	
	private static craft.base.fwk.tl1.TL1enum getTL1enum(craft.base.fwk.tl1.Param parm)
	{
		craft.base.fwk.tl1.TL1enum e = null;
		// Any other Param subtype yields null; response callers guard with isEnumeratedAttr first,
		// send callers test for null.
		if (parm instanceof craft.base.fwk.tl1.EnumParam)
			e = ((craft.base.fwk.tl1.EnumParam)parm).enumerate;
		else if (parm instanceof craft.base.fwk.tl1.BooleanParam)
			e = ((craft.base.fwk.tl1.BooleanParam)parm).enumerate;
		return e;
	}

	public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex)
	{
		String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);	
		// Null values and non-enumerated columns are returned exactly as read; only enumerated
		// columns go through the TL1enum.
		if (hmiVal == null || ! isEnumeratedAttr(parmTL1RespIndex))
			return hmiVal;
		
		craft.base.fwk.tl1.TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
		// Every TL1enumItem in this schema gives the same string twice, for example STANDALONE and
		// STANDALONE.
		return e.getHmiValue(hmiVal);
	}
	
	public static String[] getAllHmiValues(int parmTL1RespIndex)
	{
		if (isEnumeratedAttr(parmTL1RespIndex))
		{
			craft.base.fwk.tl1.TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			return e.getAllHmiValues();
		}
		
		// Thrown for any column that is neither enum nor boolean; the message is only the index,
		// for example "5".
		throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));				
	}

	public static String[] getAllInHmiValues(int parmTL1SendIndex)
	{
		// The send side tests the TL1enum for null instead of calling isEnumeratedAttr, because
		// that helper looks only at response params.
		craft.base.fwk.tl1.TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
		if (e != null)
			return e.getAllHmiValues();
		
		throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));				
	}
	

	public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value)
	{
		String hmiVal = tl1Value;
		if (isEnumeratedAttr(parmTL1RespIndex))
		{
			craft.base.fwk.tl1.TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			// Non-enumerated values come back unchanged.
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}
	
	
	public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue)
	{
		String tl1Val = hmiValue;

		if (isEnumeratedAttr(parmTL1RespIndex))
		{
			craft.base.fwk.tl1.TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			// Reverse of tl1ValToHmi for response columns, using the same TL1enum.
			tl1Val = e.getTL1Value(tl1Val);
		}
		
		return tl1Val;
	}
	
	public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue)
	{
		String tl1Value = hmiValue;
		craft.base.fwk.tl1.Param p = tl1SendIndexToParam(parmTL1SendIndex);

		craft.base.fwk.tl1.TL1enum e = getTL1enum(p);
		// Params without a TL1enum keep the HMI text as their TL1 value.
		if (e != null)
			tl1Value = e.getTL1Value(hmiValue);

		return tl1Value;		
	}
	
	//
	// *** Validators
	//
	public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws craft.base.fwk.tl1.TL1ParmValidationException
	{
		craft.base.fwk.tl1.Param p = tl1SendIndexToParam(parmTL1SendIndex);
		// Delegates to the Param, passing the send index along; a failure surfaces as
		// TL1ParmValidationException.
		p.validateTL1Val(parmTL1SendIndex, attrValue);
	}
	
	public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws craft.base.fwk.tl1.TL1ParmValidationException
	{
		craft.base.fwk.tl1.Param p = tl1SendIndexToParam(parmTL1SendIndex);
		// HMI text is converted to TL1 first, so the Param checks TL1 spelling whichever form the
		// caller holds.
		p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}

	public String isValidTL1Val(int parmTL1SendIndex, String attrValue)
	{
		craft.base.fwk.tl1.Param p = tl1SendIndexToParam(parmTL1SendIndex);
		// Returns whatever String the Param's check produces instead of throwing, unlike
		// validateTL1Val.
		return p.isValidTL1Val(attrValue);		
	}
	
	public String isValidHmiVal(int parmTL1SendIndex, String attrValue)
	{
		craft.base.fwk.tl1.Param p = tl1SendIndexToParam(parmTL1SendIndex);
		return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}
	
	public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue)
	{
		// Converts before storing, so the inherited send values hold TL1 text.
		setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
	}

	
	public Object get_aid(int rowIndex) 
	{
		// Column 0 of the given payload row; a row index out of range fails inside
		// payloadLines.get.
		return payloadLines.get(rowIndex)[0];
	}
	public static String validateOutput_aid(Object value) 
	{ 
		// A null value skips the check and returns null; otherwise its toString is checked by
		// parms[0], the aid param.
		return value == null ? null : cmdResp.parms[0].isValidTL1Val(value.toString());
	}


	public Object get_config(int rowIndex) 
	{
		return payloadLines.get(rowIndex)[1];
	}
	public static String validateOutput_config(Object value) 
	{ 
		// Same pattern for the CONFIG enumeration at parms[1].
		return value == null ? null : cmdResp.parms[1].isValidTL1Val(value.toString());
	}


	public Object get_access(int rowIndex) 
	{
		return payloadLines.get(rowIndex)[2];
	}
	public static String validateOutput_access(Object value) 
	{ 
		// Same pattern for the ACCESS enumeration at parms[2].
		return value == null ? null : cmdResp.parms[2].isValidTL1Val(value.toString());
	}
	

	/**
	 * localSHELF uses send index 1, while send_parm_count (2) sizes the array that the no-argument
	 * constructor allocates.
	 */
	public static final int localSHELF_send_index = 1;
	public static final int send_parm_count = 2;

	/**
	 * These numbers equal both the param indices in cmdResp and the payload row positions used by
	 * the get_ accessors.
	 */
	public static final int aid_resp_index = 0;
	public static final int CONFIG_resp_index = 1;
	public static final int ACCESS_resp_index = 2;
	public static final int resp_parm_count = 3;

	public RTRV_IP6GNE(String[] sendParms)
	{
		// Passes the caller's send values and resp_parm_count (3) to the base constructor.
		super(sendParms, resp_parm_count, 100);
	}

	public RTRV_IP6GNE()
	{
		// Starts with two null send values, one for each of the send_parm_count slots.
		super(new String[send_parm_count], resp_parm_count, 100);
	}

	public String getCommandName()
	{
		// The TL1 command name this message carries.
		return "RTRV-IP6GNE";
	}
	
	// Returns the count of columns for the response table. 
	public int getColumnCount()
	{
		// One column per response parameter: aid, CONFIG and ACCESS.
		return resp_parm_count;
	}
	public PayloadLineInterface createPayloadLineContainer()
	{
		// Each payload line is a GenericPayloadLine bound to this message.
		return new GenericPayloadLine(this);
	}
}
