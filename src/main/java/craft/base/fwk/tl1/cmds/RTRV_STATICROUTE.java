/*
 * Describes the TL1 command that retrieves static route entries, built once in the static block as
 * two shared descriptors: an input descriptor whose only content is an AID choice between one
 * route entry and all entries, and a response descriptor with the AID plus ten route attributes.
 * The static helpers map a send or response index to its Param, look names and indices up, and
 * convert values between TL1 and HMI form through each Param's enum table. Instances hold the send
 * values and the returned payload rows, which the per-column getters read by fixed position. All
 * of these helpers depend on the static block having run, which happens at class load.
 */
package craft.base.fwk.tl1.cmds;

import craft.base.fwk.tl1.CommandInput;
import craft.base.fwk.tl1.CommandResponse;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.TL1_Message_Def;

/**
 * Every instance shares the static descriptors below, so the per-message state lives in the
 * superclass's send array and payloadLines.
 */
public class RTRV_STATICROUTE extends TL1_Message_Def{

	/**
	 * Assigned once in the static block and read by every index lookup and send-side conversion.
	 * Reassigning it would change the behavior of all instances.
	 */
	public static CommandInput cmdInput = null;		
	/**
	 * The response layout, whose parms array is indexed directly by the *_resp_index constants
	 * with no offset.
	 */
	public static CommandResponse cmdResp = null;		
	/**
	 * One instance shared by all callers of getEmptyMessage. It is built only after both
	 * descriptors are assigned.
	 */
	public static TL1_Message_Def emptyInstance;

	///////////////////////////////// Send parm names /////////////////////////////////
	

		public static final int commsStaticRT_send_index = 1;
	/**
	 * Length of the send array that the no-argument constructor allocates. With the AID at send
	 * index 1, two slots are needed.
	 */
	public static final int send_parm_count = 2;

    ///////////////////////////////// response parm names /////////////////////////////////
    	public static final int aid_resp_index = 0;
	/**
	 * Each response index equals the trailing position argument of its Param in cmdResp and the
	 * payload column read by the matching get_ method. These three numbers must stay in step if a
	 * parameter is added or moved.
	 */
	public static final int IPADDR_resp_index = 1;
	public static final int PREFIX_resp_index = 2;
	public static final int NEXTHOP_resp_index = 3;
	public static final int CIRCUIT_resp_index = 4;
	public static final int COST_resp_index = 5;
	public static final int CARRIER_resp_index = 6;
	public static final int GWSTATUS_resp_index = 7;
	public static final int REDISTRIBUT_resp_index = 8;
	public static final int RDTYPE_resp_index = 9;
	public static final int DESCRIPTION_resp_index = 10;
	/**
	 * Equals both the response column count passed to the constructors and the value returned by
	 * getColumnCount.
	 */
	public static final int resp_parm_count = 11;
    	

	static {
		//  cmdInput
		cmdInput = new CommandInput(new StagingBlock(
			new craft.base.fwk.tl1.AidDef[] { 
				new craft.base.fwk.tl1.AidDef("commsStaticRT", new craft.base.fwk.tl1.AidGroup[] {
					new craft.base.fwk.tl1.AidGroup(true, "commsStaticRT", "Comms static route entry", new craft.base.fwk.tl1.Aid[] {
						AidDefinitions.get_commsStaticRT_Aid()
					}),
					new craft.base.fwk.tl1.AidGroup(true, "commsStaticRTALL", "ALL Comms static route entry", new craft.base.fwk.tl1.Aid[] {
						AidDefinitions.get_commsStaticRTALL_Aid()
					}),
				}),
			}),
			//  normal blocks in the command input
			new craft.base.fwk.tl1.ParamBlock[] {
			},
			//  scope
			0
		);
		// The response has an identity block holding the AID at position 0, a null payload block,
		// and a block with the ten route attributes at positions 1 through 10.
		cmdResp = new CommandResponse(new craft.base.fwk.tl1.ParamBlock[] {
				new craft.base.fwk.tl1.ParamBlock(new craft.base.fwk.tl1.Param[] {
					//  TL1 parm 'aid'
					new craft.base.fwk.tl1.IdentParam("IDENT", "Access Identifier (AID)", "aid", "null", true, true, false, false, false, 0, null),
				}),
				//  TL1 payload block
				null,
				//  cmd resp block
				new craft.base.fwk.tl1.ParamBlock(new craft.base.fwk.tl1.Param[] {
					//  parm 'IPADDR'
					new craft.base.fwk.tl1.StringParam("STRING", "IP Address", "ipaddr", "IPADDR", false, true, false, false, false, 1, null, "0", "46", ".*+"),
					//  parm 'PREFIX'
					new craft.base.fwk.tl1.IntParam("INT", "IP network prefix", "prefix", "PREFIX", false, true, false, false, false, 2, null, "0", "128"),
					//  parm 'NEXTHOP'
					new craft.base.fwk.tl1.StringParam("STRING", "Next Hop", "nexthop", "NEXTHOP", false, true, false, false, false, 3, null, "0", "46", ".*+"),
					//  parm 'CIRCUIT'
					new craft.base.fwk.tl1.IdentParam("IDENT", " Circuit ", "circuit", "CIRCUIT", false, false, false, false, false, 4, null),
					//  parm 'COST'
					new craft.base.fwk.tl1.IntParam("INT", "Cost", "cost", "COST", false, true, false, false, false, 5, null, "0", "65535"),
					//  parm 'CARRIER'
					new craft.base.fwk.tl1.EnumParam("ENUM", "carrier", "carrier", "CARRIER", false, false, false, false, false, 6, null, new craft.base.fwk.tl1.TL1enum(new craft.base.fwk.tl1.TL1enumItem[] {
						new craft.base.fwk.tl1.TL1enumItem("SECTION", "SECTION"),
						new craft.base.fwk.tl1.TL1enumItem("LINE", "LINE"),
						new craft.base.fwk.tl1.TL1enumItem("GCC0", "GCC0"),
						new craft.base.fwk.tl1.TL1enumItem("GCC1", "GCC1"),
						new craft.base.fwk.tl1.TL1enumItem("GCC2", "GCC2"),
						new craft.base.fwk.tl1.TL1enumItem("EXT", "EXT"),
					})),
					//  parm 'GWSTATUS'
					new craft.base.fwk.tl1.EnumParam("ENUM", "Status", "gwstatus", "GWSTATUS", false, true, false, false, false, 7, null, new craft.base.fwk.tl1.TL1enum(new craft.base.fwk.tl1.TL1enumItem[] {
						new craft.base.fwk.tl1.TL1enumItem("FORWARDING", "FORWARDING"),
						new craft.base.fwk.tl1.TL1enumItem("PENDING", "PENDING"),
						new craft.base.fwk.tl1.TL1enumItem("REJECTED", "REJECTED"),
					})),
					//  parm 'REDISTRIBUT'
					new craft.base.fwk.tl1.EnumParam("ENUM", "redistribut", "redistribut", "REDISTRIBUT", false, true, false, false, false, 8, null, new craft.base.fwk.tl1.TL1enum(new craft.base.fwk.tl1.TL1enumItem[] {
						new craft.base.fwk.tl1.TL1enumItem("OFF", "OFF"),
						new craft.base.fwk.tl1.TL1enumItem("OSPFV3", "OSPFV3"),
					})),
					//  parm 'RDTYPE'
					new craft.base.fwk.tl1.EnumParam("ENUM", "rdtype", "rdtype", "RDTYPE", false, true, false, false, false, 9, null, new craft.base.fwk.tl1.TL1enum(new craft.base.fwk.tl1.TL1enumItem[] {
						new craft.base.fwk.tl1.TL1enumItem("INTERNAL", "INTERNAL"),
						new craft.base.fwk.tl1.TL1enumItem("EXTERNAL", "EXTERNAL"),
					})),
					//  parm 'DESCRIPTION'
					new craft.base.fwk.tl1.StringParam("STRING", "description", "description", "DESCRIPTION", false, true, false, false, false, 10, null, "-2147483648", "2147483647", ".*+"),
				}),	
			},	// end cmdRespBlocks
			//  columnCount
			11
		);
		// Created last so that anything the instance reaches through cmdInput or cmdResp is
		// already non-null.
		emptyInstance = new RTRV_STATICROUTE();
	}

	/**
	 * Returns the shared instance rather than a new one, so callers must not store per-request
	 * data in it.
	 */
	public TL1_Message_Def getEmptyMessage() {
		return emptyInstance;
	}

	/**
	 * A fixed level that does not depend on which AID group is used.
	 */
	public int getRequiredSecurityLevel() { 
		return 1;
	};
	public craft.base.fwk.tl1.ParamBlock[] getResponseBlocks() {
		return cmdResp.getBlocks();
	}
	public craft.base.fwk.tl1.ParamBlock[] getInputBlocks() {
		return cmdInput.getBlocks();
	}
	public java.lang.String[] getParmNames()
	{
		return cmdInput.getParmNames();
	}
	public CommandResponse getCommandResponse() {
		return cmdResp;
	}
	public CommandInput getCommandInput() {
		return cmdInput;
	}
	/**
	 * Subtracts the input descriptor's offset to turn a TL1 send index into a position in
	 * cmdInput.parms. getInAttrIndex adds the same offset back, so the two are inverses.
	 */
	private static craft.base.fwk.tl1.Param tl1SendIndexToParam(int parmTL1SendIndex) {
		return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
	}
	/**
	 * Uses the response index directly, so index 0 gives the AID Param and 10 gives DESCRIPTION.
	 */
	private static craft.base.fwk.tl1.Param tl1RespIndexToParam(int parmTL1RespIndex) {
		return cmdResp.parms[parmTL1RespIndex];
	}
	public static String getRespHmiName(int parmTL1RespIndex){ return tl1RespIndexToParam(parmTL1RespIndex).readableName; }
	public static String getInputHmiName(int parmTL1SendIndex){ return tl1SendIndexToParam(parmTL1SendIndex).readableName; }
	public static String getRespAttrName(int parmTL1RespIndex){ return tl1RespIndexToParam(parmTL1RespIndex).name; }
	public static String getInputAttrName(int parmTL1SendIndex) { return tl1SendIndexToParam(parmTL1SendIndex).name; }
	/**
	 * Adds the offset so the result can be passed back into the send-index methods.
	 */
	public static int getInAttrIndex(java.lang.String attributeName) { return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset(); }
	public static int getRespAttrIndex(java.lang.String attributeName) { return cmdResp.getIndexFor(attributeName); }
	/**
	 * In this response only CARRIER, GWSTATUS, REDISTRIBUT and RDTYPE (indices 6 to 9) are
	 * EnumParam, and none is a BooleanParam. Every other index returns false.
	 */
	public static boolean isEnumeratedAttr(int parmTL1RespIndex) {
		return (tl1RespIndexToParam(parmTL1RespIndex) instanceof craft.base.fwk.tl1.EnumParam) ||
		(tl1RespIndexToParam(parmTL1RespIndex) instanceof craft.base.fwk.tl1.BooleanParam);
	}
	/**
	 * Returns null for any Param that is neither an EnumParam nor a BooleanParam. The send-side
	 * callers test for that null, while the response-side callers check isEnumeratedAttr first.
	 */
	private static craft.base.fwk.tl1.TL1enum getTL1enum(craft.base.fwk.tl1.Param parm) {
		craft.base.fwk.tl1.TL1enum e = null;
		if (parm instanceof craft.base.fwk.tl1.EnumParam)
			{
			e = ((craft.base.fwk.tl1.EnumParam) parm).enumerate;
		}
		else if (parm instanceof craft.base.fwk.tl1.BooleanParam)
			{
			e = ((craft.base.fwk.tl1.BooleanParam) parm).enumerate;
		}
		return e;
	}
	/**
	 * Reads the raw TL1 value of a row through the inherited getTL1AttrValue. A null value is
	 * returned unchanged, and only enumerated columns are translated. For example, GWSTATUS
	 * "FORWARDING" maps through the item pair ("FORWARDING", "FORWARDING") and comes back the
	 * same.
	 */
	public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex) {
		String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
		if ((hmiVal != null) && RTRV_STATICROUTE.isEnumeratedAttr(parmTL1RespIndex))
			{
			craft.base.fwk.tl1.TL1enum e = (craft.base.fwk.tl1.TL1enum) RTRV_STATICROUTE.getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}	
	/**
	 * Lists the HMI labels of an enumerated response column. Any other column throws
	 * IllegalArgumentException with the index as its message; index 1 (IPADDR), for example,
	 * throws "1".
	 */
	public static String[] getAllHmiValues(int parmTL1RespIndex) {
		if (RTRV_STATICROUTE.isEnumeratedAttr(parmTL1RespIndex))
			{
			craft.base.fwk.tl1.TL1enum e = (craft.base.fwk.tl1.TL1enum) RTRV_STATICROUTE.getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			return e.getAllHmiValues();
		}
		else
			{
			throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
		}
	}
	/**
	 * Send-side counterpart of getAllHmiValues. It decides by whether the Param has an enum table
	 * rather than by isEnumeratedAttr, and throws with the send index as its message when there is
	 * none.
	 */
	public static String[] getAllInHmiValues(int parmTL1SendIndex) {
		craft.base.fwk.tl1.TL1enum e = RTRV_STATICROUTE.getTL1enum(RTRV_STATICROUTE.tl1SendIndexToParam(parmTL1SendIndex));
		if (e != null)
			{
			return e.getAllHmiValues();
		}
		else
			{
			throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
		}
	}
	/**
	 * Static form of the response-side translation for a value already in hand. Values in
	 * non-enumerated columns pass through untouched.
	 */
	public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value) {
		String hmiVal = tl1Value;
		if (RTRV_STATICROUTE.isEnumeratedAttr(parmTL1RespIndex))
			{
			craft.base.fwk.tl1.TL1enum e = (craft.base.fwk.tl1.TL1enum) RTRV_STATICROUTE.getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}
	/**
	 * Reverse of tl1ValToHmi. It maps an HMI label back to its TL1 value for enumerated response
	 * columns only.
	 */
	public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue) {
		String tl1Val = hmiValue;
		if (RTRV_STATICROUTE.isEnumeratedAttr(parmTL1RespIndex))
			{
			craft.base.fwk.tl1.TL1enum e = (craft.base.fwk.tl1.TL1enum) RTRV_STATICROUTE.getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			tl1Val = e.getTL1Value(tl1Val);
		}
		return tl1Val;
	}
	/**
	 * Converts through the send Param's enum table when it has one. Otherwise the HMI text is used
	 * as the TL1 value as it stands.
	 */
	public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue) {
		String tl1Value = hmiValue;
		craft.base.fwk.tl1.Param p = RTRV_STATICROUTE.tl1SendIndexToParam(parmTL1SendIndex);
		craft.base.fwk.tl1.TL1enum e = RTRV_STATICROUTE.getTL1enum(p);
		if (e != null)
			{
			tl1Value = e.getTL1Value(hmiValue);
		}
		return tl1Value;
	}
	public void validateTL1Val(int parmTL1SendIndex, String attrValue)
		throws craft.base.fwk.tl1.TL1ParmValidationException {
		// The send index, not the array position, is passed on to the Param's own validator.
		craft.base.fwk.tl1.Param p = tl1SendIndexToParam(parmTL1SendIndex);
		p.validateTL1Val(parmTL1SendIndex, attrValue);
	}
	/**
	 * Converts the HMI value to TL1 form before validating, so enum labels are checked against
	 * their TL1 values.
	 */
	public void validateHmiVal(int parmTL1SendIndex, String attrValue)
		throws craft.base.fwk.tl1.TL1ParmValidationException {
		craft.base.fwk.tl1.Param p = tl1SendIndexToParam(parmTL1SendIndex);
		p.validateTL1Val(parmTL1SendIndex, RTRV_STATICROUTE.sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}
	/**
	 * Returns whatever String the Param's isValidTL1Val gives for the raw value. It does not
	 * throw.
	 */
	public String isValidTL1Val(int parmTL1SendIndex, String attrValue) {
		craft.base.fwk.tl1.Param p = tl1SendIndexToParam(parmTL1SendIndex);
		return p.isValidTL1Val(attrValue);
	}
	/**
	 * Same as isValidTL1Val after the HMI to TL1 conversion has been applied.
	 */
	public String isValidHmiVal(int parmTL1SendIndex, String attrValue) {
		craft.base.fwk.tl1.Param p = tl1SendIndexToParam(parmTL1SendIndex);
		return p.isValidTL1Val(RTRV_STATICROUTE.sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}
	/**
	 * Stores the converted TL1 value through the inherited setter, so the send array always holds
	 * TL1 values.
	 */
	public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue) {
		setSendTL1AttrValue(parmTL1SendIndex, RTRV_STATICROUTE.sendHmiValToTL1(parmTL1SendIndex, hmiValue));
	}

	/**
	 * Each get_ method reads one column of a payload row by a fixed position that equals its
	 * *_resp_index constant. An out-of-range rowIndex fails in payloadLines.get.
	 */
	public java.lang.Object get_aid(int rowIndex)                               { return (java.lang.Object)payloadLines.get(rowIndex)[0]; }
	/**
	 * Each validateOutput_ method returns null for a null value without validating it. Otherwise
	 * it checks value.toString() against the response Param at the same position, cast to the
	 * class that Param was built with.
	 */
	public static String validateOutput_aid(java.lang.Object value) { return value == null ? null : ((craft.base.fwk.tl1.IdentParam)cmdResp.parms[0]).isValidTL1Val(value.toString()); }
	public java.lang.Object get_ipaddr(int rowIndex)                               { return (java.lang.Object)payloadLines.get(rowIndex)[1]; }
	public static String validateOutput_ipaddr(java.lang.Object value) { return value == null ? null : ((craft.base.fwk.tl1.StringParam)cmdResp.parms[1]).isValidTL1Val(value.toString()); }
	public java.lang.Object get_prefix(int rowIndex)                               { return (java.lang.Object)payloadLines.get(rowIndex)[2]; }
	public static String validateOutput_prefix(java.lang.Object value) { return value == null ? null : ((craft.base.fwk.tl1.IntParam)cmdResp.parms[2]).isValidTL1Val(value.toString()); }
	public java.lang.Object get_nexthop(int rowIndex)                               { return (java.lang.Object)payloadLines.get(rowIndex)[3]; }
	public static String validateOutput_nexthop(java.lang.Object value) { return value == null ? null : ((craft.base.fwk.tl1.StringParam)cmdResp.parms[3]).isValidTL1Val(value.toString()); }
	public java.lang.Object get_circuit(int rowIndex)                               { return (java.lang.Object)payloadLines.get(rowIndex)[4]; }
	public static String validateOutput_circuit(java.lang.Object value) { return value == null ? null : ((craft.base.fwk.tl1.IdentParam)cmdResp.parms[4]).isValidTL1Val(value.toString()); }
	public java.lang.Object get_cost(int rowIndex)                               { return (java.lang.Object)payloadLines.get(rowIndex)[5]; }
	public static String validateOutput_cost(java.lang.Object value) { return value == null ? null : ((craft.base.fwk.tl1.IntParam)cmdResp.parms[5]).isValidTL1Val(value.toString()); }
	public java.lang.Object get_carrier(int rowIndex)                               { return (java.lang.Object)payloadLines.get(rowIndex)[6]; }
	public static String validateOutput_carrier(java.lang.Object value) { return value == null ? null : ((craft.base.fwk.tl1.EnumParam)cmdResp.parms[6]).isValidTL1Val(value.toString()); }
	public java.lang.Object get_gwstatus(int rowIndex)                               { return (java.lang.Object)payloadLines.get(rowIndex)[7]; }
	public static String validateOutput_gwstatus(java.lang.Object value) { return value == null ? null : ((craft.base.fwk.tl1.EnumParam)cmdResp.parms[7]).isValidTL1Val(value.toString()); }
	public java.lang.Object get_redistribut(int rowIndex)                               { return (java.lang.Object)payloadLines.get(rowIndex)[8]; }
	public static String validateOutput_redistribut(java.lang.Object value) { return value == null ? null : ((craft.base.fwk.tl1.EnumParam)cmdResp.parms[8]).isValidTL1Val(value.toString()); }
	public java.lang.Object get_rdtype(int rowIndex)                               { return (java.lang.Object)payloadLines.get(rowIndex)[9]; }
	public static String validateOutput_rdtype(java.lang.Object value) { return value == null ? null : ((craft.base.fwk.tl1.EnumParam)cmdResp.parms[9]).isValidTL1Val(value.toString()); }
	public java.lang.Object get_description(int rowIndex)                               { return (java.lang.Object)payloadLines.get(rowIndex)[10]; }
	public static String validateOutput_description(java.lang.Object value) { return value == null ? null : ((craft.base.fwk.tl1.StringParam)cmdResp.parms[10]).isValidTL1Val(value.toString()); }
	/**
	 * Passes in a caller-supplied send array. 11 is the response column count.
	 */
	public RTRV_STATICROUTE(String[] sendParms) {
		super(sendParms,11,100);
	}
	/**
	 * Starts with an array of send_parm_count (2) null send values.
	 */
	public RTRV_STATICROUTE() {
		super(new java.lang.String[send_parm_count],11,100);
	}
	/**
	 * The TL1 verb text, hyphenated, which differs from the underscored class name.
	 */
	public String getCommandName() { 
		return "RTRV-STATICROUTE";
	}
	/**
	 * Fixed at 11, matching resp_parm_count and the response descriptor's columnCount.
	 */
	public int getColumnCount() { return 11; }
	/**
	 * Each payload row container is a GenericPayloadLine bound to this message.
	 */
	public PayloadLineInterface createPayloadLineContainer() { return new craft.base.fwk.tl1.GenericPayloadLine(this); }
}
