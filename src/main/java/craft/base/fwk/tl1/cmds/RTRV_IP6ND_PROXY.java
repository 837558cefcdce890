/*
 * Defines the RTRV-IP6ND-PROXY TL1 command with static input and response schemas that every
 * instance shares. The input's one AidDef accepts either a single NDPROXY IPv6 address entry AID
 * or an all-entries AID. The response has three columns: aid, an IP address string and a circuit
 * identifier. Send indices are shifted by the input's parameter index offset before they reach
 * cmdInput.parms, and response indices select cmdResp.parms directly. The conversion helpers map
 * values through a TL1enum only for enum or boolean params, and the validators first turn HMI text
 * into TL1 and then ask the Param.
 */
package craft.base.fwk.tl1.cmds;

import craft.base.fwk.tl1.Aid;
import craft.base.fwk.tl1.AidDef;
import craft.base.fwk.tl1.AidGroup;
import craft.base.fwk.tl1.CommandInput;
import craft.base.fwk.tl1.CommandResponse;
import craft.base.fwk.tl1.GenericPayloadLine;
import craft.base.fwk.tl1.IdentParam;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.StringParam;
import craft.base.fwk.tl1.TL1_Message_Def;


public class RTRV_IP6ND_PROXY extends TL1_Message_Def 
{
	/**
	 * Shared by all instances and filled once by the static block; every send-index helper reads
	 * its parms and offset.
	 */
	public static CommandInput cmdInput = null;
	public static CommandResponse cmdResp = null;
	static
	{
		// Two AidGroups sit under the one commsNDPROXY AidDef: one for a single NDPROXY IPv6
		// address entry and one for all of them. No ParamBlock entries follow.
		cmdInput = new CommandInput(
				new StagingBlock(

						new AidDef[]{
							new AidDef("commsNDPROXY", 
									new AidGroup[] { new AidGroup(true, "commsNDPROXY", "Comms NDPROXY IPv6 ADDRESS entry", new Aid[] { AidDefinitions.get_commsNDPROXY_Aid() }),new AidGroup(true, "commsNDPROXYALL", "ALL NDPROXY IPv6 ADDRESSes", new Aid[] { AidDefinitions.get_commsNDPROXYALL_Aid() }) })
						}
						),
				new ParamBlock[]{
				},
				0);
		
		// The slot numbers 0, 1 and 2 given to aid, ipaddr and circuit match aid_resp_index,
		// IPADDR_resp_index and CIRCUIT_resp_index and the row positions read by the get_
		// accessors. A null block sits between the IDENT block and the data block.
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
						new StringParam(
							"STRING",
							"IP Address",
							"ipaddr",
							"IPADDR",
							false,
							true,
							false,
							false,
							false,
							1,
							null,
							"0",
							"46",
							".*+"),
						new IdentParam(
							"IDENT",
							" Circuit ",
							"circuit",
							"CIRCUIT",
							false,
							true,
							false,
							false,
							false,
							2,
							null)
					})
				},
				3);
	}

	//
	// Shared empty instance.
	// 
	public static TL1_Message_Def emptyInstance = new RTRV_IP6ND_PROXY();
	
	// Returns the shared empty instance.
	public TL1_Message_Def getEmptyMessage()
	{
		// Because emptyInstance is declared after the static block, cmdInput and cmdResp are
		// already set when it is built.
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
		// The offset is subtracted here and added back in getInAttrIndex; an index below it gives
		// a negative slot and an ArrayIndexOutOfBoundsException.
		return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
	}

	private static craft.base.fwk.tl1.Param tl1RespIndexToParam(int parmTL1RespIndex)
	{
		// Direct lookup: 0 aid, 1 IPADDR, 2 CIRCUIT.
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
		// The result is in send-index form, ready for the other send-side methods.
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
		// True only for EnumParam or BooleanParam; this response declares IdentParam and
		// StringParam columns.
		return tl1RespIndexToParam(parmTL1RespIndex) instanceof craft.base.fwk.tl1.EnumParam 
			|| tl1RespIndexToParam(parmTL1RespIndex) instanceof craft.base.fwk.tl1.BooleanParam;
	}
	
	private static craft.base.fwk.tl1.TL1enum getTL1enum(craft.base.fwk.tl1.Param parm)
	{
		craft.base.fwk.tl1.TL1enum e = null;
		// Null for any other Param type, which callers treat as "no enumeration".
		if (parm instanceof craft.base.fwk.tl1.EnumParam)
			e = ((craft.base.fwk.tl1.EnumParam)parm).enumerate;
		else if (parm instanceof craft.base.fwk.tl1.BooleanParam)
			e = ((craft.base.fwk.tl1.BooleanParam)parm).enumerate;
		return e;
	}

	public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex)
	{
		String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);	
		// A null or non-enumerated value is returned as read without any lookup.
		if (hmiVal == null || ! isEnumeratedAttr(parmTL1RespIndex))
			return hmiVal;
		
		craft.base.fwk.tl1.TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
		return e.getHmiValue(hmiVal);
	}
	
	public static String[] getAllHmiValues(int parmTL1RespIndex)
	{
		if (isEnumeratedAttr(parmTL1RespIndex))
		{
			craft.base.fwk.tl1.TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			return e.getAllHmiValues();
		}
		
		// The exception message is just the index as text.
		throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));				
	}

	public static String[] getAllInHmiValues(int parmTL1SendIndex)
	{
		// The send param is tested through its TL1enum, since isEnumeratedAttr inspects response
		// params only.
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
			// Only enumerated columns are translated; any other value passes through as given.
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
			// Mirror of tl1ValToHmi, turning HMI text back into TL1 text.
			tl1Val = e.getTL1Value(tl1Val);
		}
		
		return tl1Val;
	}
	
	public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue)
	{
		String tl1Value = hmiValue;
		craft.base.fwk.tl1.Param p = tl1SendIndexToParam(parmTL1SendIndex);

		craft.base.fwk.tl1.TL1enum e = getTL1enum(p);
		// Without a TL1enum the HMI text is used unchanged as the TL1 value.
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
		// The Param throws TL1ParmValidationException when the value fails its check.
		p.validateTL1Val(parmTL1SendIndex, attrValue);
	}
	
	public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws craft.base.fwk.tl1.TL1ParmValidationException
	{
		craft.base.fwk.tl1.Param p = tl1SendIndexToParam(parmTL1SendIndex);
		// Converting first means the Param only ever sees TL1 text.
		p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}

	public String isValidTL1Val(int parmTL1SendIndex, String attrValue)
	{
		craft.base.fwk.tl1.Param p = tl1SendIndexToParam(parmTL1SendIndex);
		// Reports the outcome as a returned String rather than an exception.
		return p.isValidTL1Val(attrValue);		
	}
	
	public String isValidHmiVal(int parmTL1SendIndex, String attrValue)
	{
		craft.base.fwk.tl1.Param p = tl1SendIndexToParam(parmTL1SendIndex);
		// Same conversion as validateHmiVal, with the non-throwing check.
		return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}
	
	public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue)
	{
		// The stored send value is the TL1 form of the given HMI text.
		setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
	}

	
	public Object get_aid(int rowIndex) 
	{
		// Reads column 0 of the row; an out-of-range row fails in payloadLines.get.
		return payloadLines.get(rowIndex)[0];
	}
	public static String validateOutput_aid(Object value) 
	{ 
		// Null returns null without a check; any other value is checked as its toString.
		return value == null ? null : cmdResp.parms[0].isValidTL1Val(value.toString());
	}


	public Object get_ipaddr(int rowIndex) 
	{
		return payloadLines.get(rowIndex)[1];
	}
	public static String validateOutput_ipaddr(Object value) 
	{ 
		// The ipaddr value is checked by the StringParam, using the rules declared for it in the
		// response schema.
		return value == null ? null : cmdResp.parms[1].isValidTL1Val(value.toString());
	}


	public Object get_circuit(int rowIndex) 
	{
		return payloadLines.get(rowIndex)[2];
	}
	public static String validateOutput_circuit(Object value) 
	{ 
		// The circuit column is checked by its IdentParam at parms[2].
		return value == null ? null : cmdResp.parms[2].isValidTL1Val(value.toString());
	}
	

	/**
	 * commsNDPROXY is send index 1, and send_parm_count (2) sizes the array the no-argument
	 * constructor allocates.
	 */
	public static final int commsNDPROXY_send_index = 1;
	public static final int send_parm_count = 2;

	/**
	 * Shared numbering for cmdResp params and payload row columns.
	 */
	public static final int aid_resp_index = 0;
	public static final int IPADDR_resp_index = 1;
	public static final int CIRCUIT_resp_index = 2;
	public static final int resp_parm_count = 3;

	public RTRV_IP6ND_PROXY(String[] sendParms)
	{
		// Hands the given send values and the three-column response width to the base class.
		super(sendParms, resp_parm_count, 100);
	}

	public RTRV_IP6ND_PROXY()
	{
		// Both send slots start as null.
		super(new String[send_parm_count], resp_parm_count, 100);
	}

	public String getCommandName()
	{
		// The TL1 command name this message carries.
		return "RTRV-IP6ND-PROXY";
	}
	
	// Returns the count of columns for the response table. 
	public int getColumnCount()
	{
		// Three columns: aid, IPADDR and CIRCUIT.
		return resp_parm_count;
	}
	public PayloadLineInterface createPayloadLineContainer()
	{
		// Payload lines are GenericPayloadLine objects tied to this message.
		return new GenericPayloadLine(this);
	}
}
