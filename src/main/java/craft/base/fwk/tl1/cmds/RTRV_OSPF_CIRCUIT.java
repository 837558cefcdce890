/*
 * Describes RTRV-OSPF-CIRCUIT to the TL1 framework so that a request can be staged, its reply rows
 * read, and values converted between screen text and TL1 text. The static initializer builds the
 * input and response tables once, then the empty instance, and every static helper and instance
 * reads those shared tables. Send-side lookups subtract the input's parm index offset, and
 * response-side lookups use the column number as given. Enumerated columns route conversions
 * through their TL1enum. Row values come from the inherited payloadLines through the get_
 * accessors, keyed by the *_resp_index constants at the end of the class.
 */
package craft.base.fwk.tl1.cmds;

import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.TL1enum;

/**
 * Definition of the RTRV-OSPF-CIRCUIT command: one AID in (a circuit, the shelf or every circuit of
 * a shelf), and one response row per circuit with 16 columns. All parameter tables are static and
 * shared by every instance.
 */
public class RTRV_OSPF_CIRCUIT extends craft.base.fwk.tl1.TL1_Message_Def
{
	/**
	 * Holds the single AID definition named Circuit_AIDs. Its parms and parm index offset drive
	 * every send-index lookup.
	 */
	public static craft.base.fwk.tl1.CommandInput   cmdInput   = null;
	/**
	 * Response layout whose columns are named by the *_resp_index constants at the end of the
	 * class.
	 */
	public static craft.base.fwk.tl1.CommandResponse cmdResp    = null;
	/**
	 * Shared template handed out by getEmptyMessage, created last in the static block.
	 */
	public static craft.base.fwk.tl1.TL1_Message_Def emptyInstance;

	/**
	 * The input AID groups come partly from AidDefinitions (circuits, IBC OSPF and control OSPF)
	 * and partly from groups built inline (CommsSHELF, GRE and SHELFALL). In the response, a null
	 * entry sits between the AID block and the attribute block, and all 16 attributes are in that
	 * third block.
	 */
	static 
	{	
		// Input is a single AID slot that takes the AID groups of ENT-OSPF-CIRCUIT or the
		// "SHELFALL" group, and has no extra parameter blocks.
		cmdInput = new craft.base.fwk.tl1.CommandInput(new craft.base.fwk.tl1.StagingBlock(new craft.base.fwk.tl1.AidDef[]{new craft.base.fwk.tl1.AidDef("Circuit_AIDs", new craft.base.fwk.tl1.AidGroup[]{AidDefinitions.get_Circuit_AIDs_AidGroup(), new craft.base.fwk.tl1.AidGroup(true, "CommsSHELF", "SHELF", new craft.base.fwk.tl1.Aid[]{AidDefinitions.get_CommsSHELF_Aid()}), AidDefinitions.get_IBC_OSPF_AidGroup(), AidDefinitions.get_CONTROL_OSPF_AidGroup(), new craft.base.fwk.tl1.AidGroup(true, "GRE", "GRE Tunnel", new craft.base.fwk.tl1.Aid[]{AidDefinitions.get_GRE_Aid()}), new craft.base.fwk.tl1.AidGroup(true, "SHELFALL", "All components on a shelf", new craft.base.fwk.tl1.Aid[]{AidDefinitions.get_SHELFALL_Aid()})})}), new craft.base.fwk.tl1.ParamBlock[]{}, 0);
		// The last argument of each Param is its response column and must match the *_resp_index
		// constants below (aid 0 through carrier 16). The total of 17 must equal resp_parm_count.
		// The screens read the circuit's port AID from column 3 (CIRCUIT).
		// The screens build their combo boxes from cmdResp.parms[6] (authtype), [13] (area) and
		// [15] (opaque), so those three must stay enums at those columns.
		cmdResp  = new craft.base.fwk.tl1.CommandResponse(new craft.base.fwk.tl1.ParamBlock[]{
			new craft.base.fwk.tl1.ParamBlock(new craft.base.fwk.tl1.Param[]{
				new craft.base.fwk.tl1.IdentParam("IDENT", "Access Identifier (AID)", "aid", "null", true, true,false,false,false,0,null)
			}), null, 
			new craft.base.fwk.tl1.ParamBlock(new craft.base.fwk.tl1.Param[]{
				new craft.base.fwk.tl1.IpaddrParam("IPADDR", "Network Area", "netarea", "NETAREA", false, true,false,false,false,1,null),
				new craft.base.fwk.tl1.IntParam("INT", "Cost of the OSPF circuit", "cost", "COST", false, true,false,false,false,2,null,"0","65535"),
				new craft.base.fwk.tl1.IdentParam("IDENT", "Circuit", "circuit", "CIRCUIT", false, true,false,false,false,3,null),
				new craft.base.fwk.tl1.IntParam("INT", "Dead Interval", "deadinvl", "DEADINVL", false, true,false,false,false,4,null,"1","65535"),
				new craft.base.fwk.tl1.IntParam("INT", "Hello Interval", "helloinvl", "HELLOINVL", false, true,false,false,false,5,null,"1","65535"),
				new craft.base.fwk.tl1.IntParam("INT", "Retransmit Interval", "retransinvl", "RETRANSINVL", false, true,false,false,false,8,null,"1","1800"),
				new craft.base.fwk.tl1.EnumParam("ENUM", "Authentication Type", "authtype", "AUTHTYPE", false, true,false,false,false,6,null,new craft.base.fwk.tl1.TL1enum(new craft.base.fwk.tl1.TL1enumItem[]{new craft.base.fwk.tl1.TL1enumItem("NULL", "NULL"),new craft.base.fwk.tl1.TL1enumItem("SIMPLE", "SIMPLE"),new craft.base.fwk.tl1.TL1enumItem("MD5", "MD5")})),
				new craft.base.fwk.tl1.StringParam("STRING", "Password", "password", "PASSWORD", false, false,false,false,false,7,null,"0","8",".*+"),
				new craft.base.fwk.tl1.IntParam("INT", "Transmit Delay", "transdelay", "TRANSDELAY", false, true,false,false,false,9,null,"1","1800"),
				new craft.base.fwk.tl1.IntParam("INT", "Priority", "priority", "PRIORITY", false, true,false,false,false,10,null,"0","255"),
				new craft.base.fwk.tl1.IntParam("INT", "Area Default Cost", "areadefcost", "AREADEFCOST", false, true,false,false,false,11,null,"1","16777215"),
				new craft.base.fwk.tl1.EnumParam("ENUM", "Passive OSPF Circuit", "passive", "PASSIVE", false, true,false,false,false,12,null,new craft.base.fwk.tl1.TL1enum(new craft.base.fwk.tl1.TL1enumItem[]{new craft.base.fwk.tl1.TL1enumItem("ON", "ON"),new craft.base.fwk.tl1.TL1enumItem("OFF", "OFF")})),
				new craft.base.fwk.tl1.EnumParam("ENUM", "carrier", "carrier", "CARRIER", false, true,false,false,false,16,null,new craft.base.fwk.tl1.TL1enum(new craft.base.fwk.tl1.TL1enumItem[]{new craft.base.fwk.tl1.TL1enumItem("SECTION", "SECTION"),new craft.base.fwk.tl1.TL1enumItem("LINE", "LINE"),new craft.base.fwk.tl1.TL1enumItem("GCC0", "GCC0"),new craft.base.fwk.tl1.TL1enumItem("GCC1", "GCC1"),new craft.base.fwk.tl1.TL1enumItem("GCC2", "GCC2"),new craft.base.fwk.tl1.TL1enumItem("EXT", "EXT")})),
				new craft.base.fwk.tl1.EnumParam("ENUM", "Area", "area", "AREA", false, true,false,false,false,13,null,new craft.base.fwk.tl1.TL1enum(new craft.base.fwk.tl1.TL1enumItem[]{new craft.base.fwk.tl1.TL1enumItem("OFF", "OFF"),new craft.base.fwk.tl1.TL1enumItem("STUB", "STUB"),new craft.base.fwk.tl1.TL1enumItem("NSSA", "NSSA")})),
				new craft.base.fwk.tl1.EnumParam("ENUM", "PRIMARYAREA", "primaryarea", "PRIMARYAREA", false, true,false,false,false,14,null,new craft.base.fwk.tl1.TL1enum(new craft.base.fwk.tl1.TL1enumItem[]{new craft.base.fwk.tl1.TL1enumItem("ON", "ON"),new craft.base.fwk.tl1.TL1enumItem("OFF", "OFF")})),
				new craft.base.fwk.tl1.EnumParam("ENUM", "Opaque Link State Advertisement", "opaque", "OPAQUE", false, true,false,false,false,15,null,new craft.base.fwk.tl1.TL1enum(new craft.base.fwk.tl1.TL1enumItem[]{new craft.base.fwk.tl1.TL1enumItem("ON", "ON"),new craft.base.fwk.tl1.TL1enumItem("OFF", "OFF")}))
			})
		}, 17);
		// The constructor reads resp_parm_count, which is declared at the end of the class. It
		// already holds 17 here only because it is a compile-time constant; a non-constant
		// expression would still read 0 at this point.
		emptyInstance = new RTRV_OSPF_CIRCUIT();
	}

	/**
	 * Wraps a caller-supplied send array, whose AID belongs at slot 1, Circuit_AIDs_send_index.
	 */
	public RTRV_OSPF_CIRCUIT(String[] sendParms)
	{ super(sendParms, resp_parm_count, 100); }

	/**
	 * The two slots match send_parm_count, and the AID goes in slot 1 (Circuit_AIDs_send_index).
	 */
	public RTRV_OSPF_CIRCUIT()
	{ super(new String[2], resp_parm_count, 100); }

        /**
         * Returns the TL1 verb with hyphens, where the class name uses underscores.
         */
        public String getCommandName()
	{ return "RTRV-OSPF-CIRCUIT"; }

	/**
	 * Same level, 1, as the other retrieval definitions here.
	 */
	public int getRequiredSecurityLevel()
	{ return 1; }

	/**
	 * Returns the one shared instance on every call.
	 */
	public craft.base.fwk.tl1.TL1_Message_Def getEmptyMessage()
	{ return emptyInstance; }

	/**
	 * Each call makes a new GenericPayloadLine bound to this message.
	 */
	public craft.base.fwk.tl1.PayloadLineInterface createPayloadLineContainer()
	{ return new craft.base.fwk.tl1.GenericPayloadLine(this); }

	public craft.base.fwk.tl1.ParamBlock[] getResponseBlocks()
	{ return cmdResp.getBlocks(); }

	public craft.base.fwk.tl1.ParamBlock[] getInputBlocks()
	{ return cmdInput.getBlocks(); }

	public String[] getParmNames()
	{ return cmdInput.getParmNames(); }

	public craft.base.fwk.tl1.CommandResponse getCommandResponse()
	{ return cmdResp; }

	public craft.base.fwk.tl1.CommandInput getCommandInput()
	{ return cmdInput; }

	/**
	 * Reports all 17 response columns, 0 through 16.
	 */
	public int getColumnCount()
	{ return resp_parm_count; }

	// Send indices are shifted by the command input's parm index offset
	private static craft.base.fwk.tl1.Param tl1SendIndexToParam(int parmTL1SendIndex)
	{ return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()]; }

	/**
	 * Response indices map straight onto cmdResp.parms with no offset, unlike send indices. An
	 * index outside 0..15 throws ArrayIndexOutOfBoundsException.
	 */
	private static craft.base.fwk.tl1.Param tl1RespIndexToParam(int parmTL1RespIndex)
	{ return cmdResp.parms[parmTL1RespIndex]; }

	/**
	 * Returns the readable label of a response column. For example, column 2 gives Cost of the
	 * OSPF circuit.
	 */
	public static String getRespHmiName(int parmTL1RespIndex)
	{ return tl1RespIndexToParam(parmTL1RespIndex).readableName; }

	public static String getInputHmiName(int parmTL1SendIndex)
	{ return tl1SendIndexToParam(parmTL1SendIndex).readableName; }

	/**
	 * Returns the attribute name, such as cost, which getRespAttrIndex maps back to its column.
	 */
	public static String getRespAttrName(int parmTL1RespIndex)
	{ return tl1RespIndexToParam(parmTL1RespIndex).name; }

	public static String getInputAttrName(int parmTL1SendIndex)
	{ return tl1SendIndexToParam(parmTL1SendIndex).name; }

	// The attributes in cmdInput/cmdResp will start at index 0 which
	// is why we need to add the parm index offset back to get the 
	// TL1 send indices back.
	public static int getInAttrIndex(String attributeName)
	{ return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset(); }  

	/**
	 * Adds no offset, unlike getInAttrIndex, because response columns already start at 0.
	 */
	public static int getRespAttrIndex(String attributeName)
	{ return cmdResp.getIndexFor(attributeName); }  

	/**
	 * The enumerated columns are authtype, passive, area, primaryarea, opaque and carrier. The
	 * IDENT, IPADDR, integer and string columns give false.
	 */
	public static boolean isEnumeratedAttr(int parmTL1RespIndex)
	{ return (tl1RespIndexToParam(parmTL1RespIndex) instanceof craft.base.fwk.tl1.EnumParam) ||
		 (tl1RespIndexToParam(parmTL1RespIndex) instanceof craft.base.fwk.tl1.BooleanParam); }

	/**
	 * Returns null for any Param that is not enumerated, so callers test for null or check
	 * isEnumeratedAttr first.
	 */
	private static TL1enum getTL1enum(Param parm)
	{ 
		TL1enum e = null;
		if(parm instanceof craft.base.fwk.tl1.EnumParam) e = ((craft.base.fwk.tl1.EnumParam) parm ).enumerate;
		else if(parm instanceof craft.base.fwk.tl1.BooleanParam) e = ((craft.base.fwk.tl1.BooleanParam) parm ).enumerate;
		return e;
	}

	public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex)
	{
		String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
		// The null test comes first, so a cell the reply left out is returned as null and never
		// reaches the enum. For an enumerated value such as an authtype of SIMPLE, the item pairs
		// the TL1 code with the same text, so SIMPLE comes back unchanged.
		if(hmiVal != null)
			if(isEnumeratedAttr(parmTL1RespIndex))
			{
				TL1enum e = getTL1enum( cmdResp.parms[parmTL1RespIndex] );
				hmiVal = e.getHmiValue(hmiVal);
			}
		return hmiVal;
	}

	/**
	 * Only enumerated response columns have a fixed value list. Asking for any other column
	 * throws, with the column index as the message. For example, column 11 (passive) gives the HMI
	 * forms of ON and OFF, and column 2 (cost) throws.
	 */
	public static String[] getAllHmiValues(int parmTL1RespIndex)
	{ 
		if(isEnumeratedAttr(parmTL1RespIndex))
		{	
			TL1enum e = getTL1enum( cmdResp.parms[parmTL1RespIndex] );
			return e.getAllHmiValues();
		}
		throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));  
	}

	/**
	 * Tests the send Param's own enum rather than isEnumeratedAttr, which only knows response
	 * columns. A non-enumerated input throws with the send index as the message.
	 */
	public static String[] getAllInHmiValues(int parmTL1SendIndex)
	{ 
		TL1enum e = getTL1enum( tl1SendIndexToParam(parmTL1SendIndex) );
		if(e != null)
			return e.getAllHmiValues();
		else
			throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
	}

	/**
	 * Response-side conversion in which non-enumerated columns such as cost return the input
	 * unchanged. The value reaches the enum lookup without a null test.
	 */
	public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value)
	{ 
		String hmiVal = tl1Value;
		if(isEnumeratedAttr(parmTL1RespIndex))
		{
			TL1enum e = getTL1enum( cmdResp.parms[parmTL1RespIndex] );
			hmiVal = e.getHmiValue(hmiVal); 
		}
		return hmiVal;
	}

	/**
	 * Maps an HMI label back to TL1 for an enumerated response column. For example, area's OFF
	 * comes back as OFF, because each item uses the same text on both sides.
	 */
	public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue)
	{ 
		String tl1Val = hmiValue;
		if(isEnumeratedAttr(parmTL1RespIndex))
		{
			TL1enum e = getTL1enum( cmdResp.parms[parmTL1RespIndex] );
			tl1Val = e.getTL1Value(hmiValue);
		}
		return tl1Val;
	}

	/**
	 * The input Param's enum decides the conversion; without one, the HMI text is used as the TL1
	 * text.
	 */
	public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue)
	{ 
		String tl1Value = hmiValue;
		craft.base.fwk.tl1.Param p = tl1SendIndexToParam(parmTL1SendIndex);
		TL1enum e = getTL1enum(p);
		if(e != null)
                    tl1Value = e.getTL1Value(hmiValue);
		return tl1Value;
	}  

	/**
	 * A rejection surfaces as the TL1ParmValidationException declared here. The send index is
	 * handed on to the Param along with the value.
	 */
	public void validateTL1Val(int parmTL1SendIndex, String attrValue)
		throws craft.base.fwk.tl1.TL1ParmValidationException
	{
		craft.base.fwk.tl1.Param p = tl1SendIndexToParam(parmTL1SendIndex);
		p.validateTL1Val(parmTL1SendIndex, attrValue);
	}

	/**
	 * Converts HMI to TL1 before validating, so enumerated inputs are checked in the form that
	 * would be sent.
	 */
	public void validateHmiVal(int parmTL1SendIndex, String attrValue)
		throws craft.base.fwk.tl1.TL1ParmValidationException
	{
	    craft.base.fwk.tl1.Param p = tl1SendIndexToParam(parmTL1SendIndex);
		p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}

	/**
	 * Non-throwing check that returns the string from Param.isValidTL1Val as is.
	 */
	public String isValidTL1Val(int parmTL1SendIndex, String attrValue)
	{
	    craft.base.fwk.tl1.Param p = tl1SendIndexToParam(parmTL1SendIndex);
		return p.isValidTL1Val(attrValue);
	}

	public String isValidHmiVal(int parmTL1SendIndex, String attrValue)
	{
		craft.base.fwk.tl1.Param p = tl1SendIndexToParam(parmTL1SendIndex);
		return p.isValidTL1Val( sendHmiValToTL1(parmTL1SendIndex, attrValue) );
	}

	/**
	 * Stores the converted TL1 text through the inherited setSendTL1AttrValue.
	 */
	public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue)
	{ setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue)); }

	// Accessor methods keep the response column indices out of calling code.
        public Object get_aid(int rowIndex)
	{ return payloadLines.get(rowIndex)[aid_resp_index]; }

        /**
         * A null value short-circuits to null. Otherwise the value's toString is checked by column
         * 0's IdentParam, and each validateOutput_ below does the same with its own column.
         */
        public static String validateOutput_aid(Object value)
	{ return (value == null)? null : cmdResp.parms[aid_resp_index].isValidTL1Val(value.toString()); }

        /**
         * Column 1 holds the network area as an IPADDR parameter.
         */
        public Object get_netarea(int rowIndex)
	{ return payloadLines.get(rowIndex)[NETAREA_resp_index]; }

        public static String validateOutput_netarea(Object value)
	{ return (value == null)? null : cmdResp.parms[NETAREA_resp_index].isValidTL1Val(value.toString()); }

        /**
         * The value range for this column is 0..65535, as set in cmdResp. The same pattern of range
         * plus accessor applies to the other integer columns: dead and hello 1..65535, retransmit
         * and transmit delay 1..1800, priority 0..255 and area default cost 1..16777215.
         */
        public Object get_cost(int rowIndex)
	{ return payloadLines.get(rowIndex)[COST_resp_index]; }

        public static String validateOutput_cost(Object value)
	{ return (value == null)? null : cmdResp.parms[COST_resp_index].isValidTL1Val(value.toString()); }

        public Object get_deadinvl(int rowIndex)
	{ return payloadLines.get(rowIndex)[DEADINVL_resp_index]; }

        public static String validateOutput_deadinvl(Object value)
	{ return (value == null)? null : cmdResp.parms[DEADINVL_resp_index].isValidTL1Val(value.toString()); }

        public Object get_helloinvl(int rowIndex)
	{ return payloadLines.get(rowIndex)[HELLOINVL_resp_index]; }

        public static String validateOutput_helloinvl(Object value)
	{ return (value == null)? null : cmdResp.parms[HELLOINVL_resp_index].isValidTL1Val(value.toString()); }

        public Object get_retransinvl(int rowIndex)
	{ return payloadLines.get(rowIndex)[RETRANSINVL_resp_index]; }

        public static String validateOutput_retransinvl(Object value)
	{ return (value == null)? null : cmdResp.parms[RETRANSINVL_resp_index].isValidTL1Val(value.toString()); }

        /**
         * Authtype values are NULL, SIMPLE or MD5.
         */
        public Object get_authtype(int rowIndex)
	{ return payloadLines.get(rowIndex)[AUTHTYPE_resp_index]; }

        public static String validateOutput_authtype(Object value)
	{ return (value == null)? null : cmdResp.parms[AUTHTYPE_resp_index].isValidTL1Val(value.toString()); }

        /**
         * The password column is a StringParam with bounds 0 and 8.
         */
        public Object get_password(int rowIndex)
	{ return payloadLines.get(rowIndex)[PASSWORD_resp_index]; }

        public static String validateOutput_password(Object value)
	{ return (value == null)? null : cmdResp.parms[PASSWORD_resp_index].isValidTL1Val(value.toString()); }

        public Object get_transdelay(int rowIndex)
	{ return payloadLines.get(rowIndex)[TRANSDELAY_resp_index]; }

        public static String validateOutput_transdelay(Object value)
	{ return (value == null)? null : cmdResp.parms[TRANSDELAY_resp_index].isValidTL1Val(value.toString()); }

        public Object get_priority(int rowIndex)
	{ return payloadLines.get(rowIndex)[PRIORITY_resp_index]; }

        public static String validateOutput_priority(Object value)
	{ return (value == null)? null : cmdResp.parms[PRIORITY_resp_index].isValidTL1Val(value.toString()); }

        public Object get_areadefcost(int rowIndex)
	{ return payloadLines.get(rowIndex)[AREADEFCOST_resp_index]; }

        public static String validateOutput_areadefcost(Object value)
	{ return (value == null)? null : cmdResp.parms[AREADEFCOST_resp_index].isValidTL1Val(value.toString()); }

        /**
         * Passive values are ON or OFF.
         */
        public Object get_passive(int rowIndex)
	{ return payloadLines.get(rowIndex)[PASSIVE_resp_index]; }

        public static String validateOutput_passive(Object value)
	{ return (value == null)? null : cmdResp.parms[PASSIVE_resp_index].isValidTL1Val(value.toString()); }

        /**
         * Carrier is column 16, the last one. Its enum lists SECTION, LINE, GCC0, GCC1, GCC2 and
         * EXT.
         */
        public Object get_carrier(int rowIndex)
	{ return payloadLines.get(rowIndex)[CARRIER_resp_index]; }

        public static String validateOutput_carrier(Object value)
	{ return (value == null)? null : cmdResp.parms[CARRIER_resp_index].isValidTL1Val(value.toString()); }

        /**
         * Area values are OFF, STUB or NSSA.
         */
        public Object get_area(int rowIndex)
	{ return payloadLines.get(rowIndex)[AREA_resp_index]; }

        public static String validateOutput_area(Object value)
	{ return (value == null)? null : cmdResp.parms[AREA_resp_index].isValidTL1Val(value.toString()); }

        /**
         * Primaryarea values are ON or OFF.
         */
        public Object get_primaryarea(int rowIndex)
	{ return payloadLines.get(rowIndex)[PRIMARYAREA_resp_index]; }

        public static String validateOutput_primaryarea(Object value)
	{ return (value == null)? null : cmdResp.parms[PRIMARYAREA_resp_index].isValidTL1Val(value.toString()); }

        /**
         * Opaque values are ON or OFF.
         */
        public Object get_opaque(int rowIndex)
	{ return payloadLines.get(rowIndex)[OPAQUE_resp_index]; }

        public static String validateOutput_opaque(Object value)
	{ return (value == null)? null : cmdResp.parms[OPAQUE_resp_index].isValidTL1Val(value.toString()); }

	/**
	 * Position of the AID in the send array given to the constructors.
	 */
	public static final int Circuit_AIDs_send_index = 1;	// 0-based

	/**
	 * Two slots, 0 and 1, so index 1 is in range. The no-arg constructor uses a literal 2 that
	 * matches this count.
	 */
	public static final int send_parm_count = 2;


	/**
	 * Each value below must equal the column argument of its Param in cmdResp.
	 */
	public static final int aid_resp_index =  0;	// 0-based

	public static final int NETAREA_resp_index =  1;	// 0-based

	public static final int COST_resp_index =  2;	// 0-based

	public static final int CIRCUIT_resp_index =  3;	// 0-based

	public static final int DEADINVL_resp_index =  4;	// 0-based

	public static final int HELLOINVL_resp_index =  5;	// 0-based

	/**
	 * RETRANSINVL is declared between HELLOINVL and AUTHTYPE in the response block, yet its column
	 * is 8. This constant follows the column argument, not the declaration position.
	 */
	public static final int RETRANSINVL_resp_index =  8;	// 0-based

	public static final int AUTHTYPE_resp_index =  6;	// 0-based

	public static final int PASSWORD_resp_index =  7;	// 0-based

	public static final int TRANSDELAY_resp_index =  9;	// 0-based

	public static final int PRIORITY_resp_index =  10;	// 0-based

	public static final int AREADEFCOST_resp_index =  11;	// 0-based

	public static final int PASSIVE_resp_index =  12;	// 0-based

	/**
	 * Likewise, CARRIER is declared before AREA in the block but carries column 16.
	 */
	public static final int CARRIER_resp_index =  16;	// 0-based

	public static final int AREA_resp_index =  13;	// 0-based

	public static final int PRIMARYAREA_resp_index =  14;	// 0-based

	public static final int OPAQUE_resp_index =  15;	// 0-based

	/**
	 * Must equal the 17 passed to CommandResponse and the 17 Params declared there, columns 0
	 * through 16.
	 */
	public static final int resp_parm_count = 17;
}
