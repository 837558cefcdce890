/*
 * Defines the TL1 command ENT-STATICROUTE. A static initializer builds one shared CommandInput: a
 * staging block that accepts the commsStaticRT access identifier, plus nine input parameters.
 * Those parameters are an address, a prefix, a next hop, a circuit, a cost, three enumerations and
 * a description. It also builds an empty CommandResponse. Instances keep their values in the
 * inherited sendData array, addressed by the *_send_index constants. The private helpers turn
 * those indexes into Param objects by subtracting cmdInput.getParmIndexOffset(). Values given in
 * HMI form pass through an enum parameter's TL1enum before they are validated or stored; values of
 * other parameters are used unchanged.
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
import craft.base.fwk.tl1.IdentParam;
import craft.base.fwk.tl1.IntParam;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.StringParam;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

@SuppressWarnings("serial")
public class ENT_STATICROUTE extends TL1_Message_Def
{
	// ************************
	// static data
	// ************************
	public static CommandInput cmdInput = null;
	/**
	 * Response definition built from an empty block array, matching resp_parm_count of 0 and
	 * getColumnCount returning 0.
	 */
	public static CommandResponse cmdResp = null;
	/**
	 * Shared template returned by getEmptyMessage; it is assigned at the end of the static block.
	 */
	public static TL1_Message_Def emptyInstance;

	// TL1 input parm indexes
	public static final int commsStaticRT_send_index = 1;
	/**
	 * These indexes address sendData directly and run from 1 to 10. Index 1 shares its name with
	 * the commsStaticRT AID definition, so the parameters start at 2.
	 */
	public static final int IPADDR_send_index = 2;
	public static final int PREFIX_send_index = 3;
	public static final int NEXTHOP_send_index = 4;
	public static final int CIRCUIT_send_index = 5;
	public static final int COST_send_index = 6;
	public static final int CARRIER_send_index = 7;
	public static final int REDISTRIBUT_send_index = 8;
	public static final int RDTYPE_send_index = 9;
	public static final int DESCRIPTION_send_index = 10;

	// input and output counts
	public static final int send_parm_count = 11;
	public static final int resp_parm_count = 0;

	// init data
	static
	{
		 // The parameter block array holds null first and the nine parameters second. The int
		 // given just before each null argument counts 0 to 8 in the same order that the
		 // validateInput_* methods use to index cmdInput.parms. Inserting a parameter therefore
		 // means renumbering those arguments, the validateInput_* indexes and the send-index
		 // constants together. The trailing 9 equals the number of parameters.
		 cmdInput = new CommandInput(new StagingBlock(new AidDef[]
		    {
		        new AidDef("commsStaticRT",new AidGroup[]
		        {
		            new AidGroup(true,"commsStaticRT","Comms static route entry",new Aid[]{AidDefinitions.get_commsStaticRT_Aid()}),
		        }),
		    }),
		    new ParamBlock[]
		    {
		        null,
		        new ParamBlock(new Param[]
		        {
		            new StringParam("STRING","IP Address","ipaddr","IPADDR",false,true,false,false,false,0,null,"0","46",".*+"),
		            new IntParam("INT","IP network prefix","prefix","PREFIX",false,true,false,false,false,1,null,"0","128"),
		            new StringParam("STRING","Next Hop","nexthop","NEXTHOP",false,false,false,false,false,2,null,"0","46",".*+"),
		            new IdentParam("IDENT"," Circuit ","circuit","CIRCUIT",false,false,false,false,false,3,null),
		            new IntParam("INT","Cost","cost","COST",false,true,false,false,false,4,null,"0","65535"),
		            new EnumParam("ENUM","carrier","carrier","CARRIER",false,false,false,false,false,5,null, 
		            		new TL1enum(new TL1enumItem[]{new TL1enumItem("SECTION", "SECTION"), new TL1enumItem("LINE", "LINE"), 
		            				new TL1enumItem("GCC0", "GCC0"), new TL1enumItem("GCC1", "GCC1"),
		            				new TL1enumItem("GCC2", "GCC2"), 
		            				new TL1enumItem("EXT", "EXT")
		            		})),
		            new EnumParam("ENUM","redistribut","redistribut","REDISTRIBUT",false,false,false,false,false,6,null,new TL1enum(new TL1enumItem[]{new TL1enumItem("OFF","OFF"),new TL1enumItem("OSPFV3","OSPFV3")})),
		            new EnumParam("ENUM","rdtype","rdtype","RDTYPE",false,false,false,false,false,7,null,new TL1enum(new TL1enumItem[]{new TL1enumItem("INTERNAL","INTERNAL"),new TL1enumItem("EXTERNAL","EXTERNAL")})),
		            new StringParam("STRING","description","description","DESCRIPTION",false,false,false,false,false,8,null,"-2147483648","2147483647",".*+"),
		        }),
		    },9);
		    cmdResp = new CommandResponse(new ParamBlock[0],0);
		    // Created after cmdInput and cmdResp are assigned, so the template's instance methods,
		    // which read both, find them set.
		    emptyInstance = new ENT_STATICROUTE();
	}

	@Override
	public TL1_Message_Def getEmptyMessage()
	{	return emptyInstance; }

	@Override
	public int getRequiredSecurityLevel()
	{	return 3; }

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
	
	/**
	 * Subtracts the input's parameter offset to reach the definition; an index outside the
	 * parameter range throws ArrayIndexOutOfBoundsException.
	 */
	private static Param tl1SendIndexToParam(int parmTL1SendIndex)
	{
		return cmdInput.parms[parmTL1SendIndex-cmdInput.getParmIndexOffset()];
	}

	/**
	 * Response indexes are used as direct positions in cmdResp.parms, with no offset.
	 */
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

	/**
	 * Inverse of tl1SendIndexToParam: it adds the offset back, so the result can be used with
	 * sendData and the other send-index methods.
	 */
	public static int getInAttrIndex(String attributeName)
	{
		return cmdInput.getIndexFor(attributeName)+cmdInput.getParmIndexOffset();
	}

	public static int getRespAttrIndex(String attributeName)
	{	
		return cmdResp.getIndexFor(attributeName);
	}

	/**
	 * True for EnumParam and BooleanParam, the two types getTL1enum can take a value table from;
	 * the lookup runs once for each instanceof test.
	 */
	public static boolean isEnumeratedAttr(int parmTL1RespIndex)
	{
		return (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam ||
				tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam);  
	}

	/**
	 * Returns null for any other Param type, and callers use that null to decide whether a value
	 * needs mapping.
	 */
	private static TL1enum getTL1enum(Param parm)
	{
		TL1enum e = null;
		if (parm instanceof EnumParam)
			e = ((EnumParam)parm).enumerate;
        else if (parm instanceof BooleanParam)
        	e = ((BooleanParam)parm).enumerate;
		return e;
	}

	/**
	 * Reads the raw TL1 value of the given response line and maps it to its HMI label only for
	 * enumerated attributes; a null value is returned without a lookup.
	 */
	@Override
	public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex)
	{	
		String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
		if (hmiVal != null && isEnumeratedAttr(parmTL1RespIndex))
		{
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}

	/**
	 * For an attribute that is not enumerated, throws IllegalArgumentException with the index as
	 * its message.
	 */
	public static String[] getAllHmiValues(int parmTL1RespIndex)
	{
		if (isEnumeratedAttr(parmTL1RespIndex))
		{
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			return e.getAllHmiValues();
		}
		else throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
	}

	/**
	 * Decides by whether the input Param has a value table, not by isEnumeratedAttr, because that
	 * method reads the response definition rather than the input one.
	 */
	public static String[] getAllInHmiValues(int parmTL1SendIndex)
	{
		TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
		if (e != null)
		{
			return e.getAllHmiValues();
		}
		else throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
	}
	
	/**
	 * Values of attributes that are not enumerated come back unchanged.
	 */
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
	 * Enum parameters are mapped through their table; for this command both strings of every enum
	 * item are equal, for example GCC0 and GCC0. Values such as IPADDR or COST skip the lookup
	 * entirely.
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

		// Converts the HMI text to TL1 first, so the TL1 rules apply and an enum label is checked
		// only after it is mapped.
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

		// Same conversion as validateHmiVal, but returns the Param's String result instead of
		// throwing.
		return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex,attrValue));
	}

	@Override
	public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue)
	{
		// Stores the TL1 form through the inherited setter rather than the HMI text.
		setSendTL1AttrValue(parmTL1SendIndex,sendHmiValToTL1(parmTL1SendIndex,hmiValue));
	}

	// generated methods for input parameters

	// generated set accessors for TL1Inp
	public void set_ipaddr(Object value)
	{
		// Writes straight into sendData at the send index, with no validation or HMI conversion;
		// null clears the slot, and any other object is stored as its toString text.
		sendData[IPADDR_send_index] = value==null ? null : value.toString();
	}

	public static String validateInput_ipaddr(Object value)
	{
		// Checks a value without storing it, reading the definition at its block position (0 for
		// IPADDR); a null value skips the check and returns null.
		return value == null ? null : cmdInput.parms[0].isValidTL1Val(value.toString());		
	}

	// generated set accessors for TL1Inp
	public void set_prefix(Object value)
	{
		sendData[PREFIX_send_index] = value==null ? null : value.toString();
	}

	public static String validateInput_prefix(Object value)
	{
		return value == null ? null : cmdInput.parms[1].isValidTL1Val(value.toString());		
	}

	// generated set accessors for TL1Inp
	public void set_nexthop(Object value)
	{
		sendData[NEXTHOP_send_index] = value==null ? null : value.toString();
	}

	public static String validateInput_nexthop(Object value)
	{
		return value == null ? null : cmdInput.parms[2].isValidTL1Val(value.toString());		
	}

	// generated set accessors for TL1Inp
	public void set_circuit(Object value)
	{
		sendData[CIRCUIT_send_index] = value==null ? null : value.toString();
	}

	public static String validateInput_circuit(Object value)
	{
		return value == null ? null : cmdInput.parms[3].isValidTL1Val(value.toString());		
	}

	// generated set accessors for TL1Inp
	public void set_cost(Object value)
	{
		// An Integer 70000, for example, is stored here as "70000" and is only checked against the
		// COST definition by validateInput_cost or validateTL1Val.
		sendData[COST_send_index] = value==null ? null : value.toString();
	}

	public static String validateInput_cost(Object value)
	{
		return value == null ? null : cmdInput.parms[4].isValidTL1Val(value.toString());		
	}

	// generated set accessors for TL1Inp
	public void set_carrier(Object value)
	{
		sendData[CARRIER_send_index] = value==null ? null : value.toString();
	}

	public static String validateInput_carrier(Object value)
	{
		return value == null ? null : cmdInput.parms[5].isValidTL1Val(value.toString());		
	}

	// generated set accessors for TL1Inp
	public void set_redistribut(Object value)
	{
		sendData[REDISTRIBUT_send_index] = value==null ? null : value.toString();
	}

	public static String validateInput_redistribut(Object value)
	{
		return value == null ? null : cmdInput.parms[6].isValidTL1Val(value.toString());		
	}

	// generated set accessors for TL1Inp
	public void set_rdtype(Object value)
	{
		sendData[RDTYPE_send_index] = value==null ? null : value.toString();
	}

	public static String validateInput_rdtype(Object value)
	{
		return value == null ? null : cmdInput.parms[7].isValidTL1Val(value.toString());		
	}

	// generated set accessors for TL1Inp
	public void set_description(Object value)
	{
		sendData[DESCRIPTION_send_index] = value==null ? null : value.toString();
	}

	public static String validateInput_description(Object value)
	{
		return value == null ? null : cmdInput.parms[8].isValidTL1Val(value.toString());		
	}

	// *******************
	// Object methods
	// *******************
	public ENT_STATICROUTE(String[] sendParms)
	{
		// Uses the caller's array as send data; both constructors pass 0 and 100 to the
		// superclass.
		super(sendParms,0,100);
	}

	public ENT_STATICROUTE()
	{
		// Allocates send_parm_count (11) slots, enough for send indexes up to DESCRIPTION at 10.
		super(new String[send_parm_count],0,100);
	}

	@Override
	public String getCommandName()
	{	return "ENT-STATICROUTE"; }

// generated method ENT-STATICROUTE getColumnCount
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
