/*
 * Defines the DLT-IP TL1 command. Its input is one LANPORTS access identifier, which may fall in
 * any of many AID groups, plus an enumerated carrier parameter, and its response has no attribute
 * columns. The static initializer builds the shared CommandInput and CommandResponse, then the
 * emptyInstance prototype, and every static helper reads those shared objects. Send indexes are
 * mapped to Params by subtracting cmdInput's parameter index offset, while response indexes are
 * used directly. Values move between HMI and TL1 text through a parameter's TL1enum when it has
 * one and otherwise stay unchanged, and validation always runs on the TL1 form.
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
import craft.base.fwk.tl1.TL1enumItem;

/**  
TL1 Command Text - DLT-IP
Required Security Level - 3

Formal Command Parameter List

    LANPORTS
    ----------   
    Aid Groups: LANPORTS, ip.lan.fac, GRE, OCn, OC192 (2-Slot and 7-Slot),
    SMUXOC3/12/48/192 (2-Slot and 7-Slot), OTM1.OTNFMOTR, OTM2Aid, OTM3Aid, OTM4Aid,
    SHELF, MROOTM2, ip.cpCONTROL, CommsOTUTTP, CommsODUTTP, CommsODUCTP
    ----------
    ENUM
    Name: carrier
    Tag: CARRIER
    Enumeration: SECTION LINE GCC0 GCC1 GCC2 EXT

Command Response Attribute Columns
    none
*/
public class DLT_IP extends TL1_Message_Def
{
	


	// command input
	public static CommandInput cmdInput = null;
	
	// command ouput
	public static CommandResponse cmdResp = null;
	
	/**
	 * Shared prototype returned by getEmptyMessage; it is built after cmdInput and cmdResp in the
	 * static initializer.
	 */
	public static TL1_Message_Def emptyInstance = null;
	
	// send command static member index constants
	public final static int LANPORTS_send_index = 1;
	/**
	 * Slot of the carrier value in the send array; set_carrier writes to this slot.
	 */
	public final static int CARRIER_send_index = 2;
	/**
	 * One more than the highest send index (CARRIER at 2), which gives the no-argument constructor
	 * a three-slot array.
	 */
	public final static int send_parm_count = 3;
	
		
	// response command static member index constants
	public final static int resp_parm_count = 0;
	

	
	// Command Static Initializer
	static {
		// All groups sit under one AidDef named LANPORTS, so one AID position accepts any of them.
		// Two groups share the name OC192 and differ only in their 2-Slot and 7-Slot descriptions,
		// and the SMUX groups use .2 and .7 suffixes for the same split. The ParamBlock array
		// holds null in the staging-block slot and one static block with the carrier EnumParam.
		// Each of that parameter's six items pairs a name with itself, so GCC1 stays GCC1 in
		// either direction.
		cmdInput = new CommandInput(new StagingBlock(
			new AidDef[]{new AidDef("LANPORTS", new AidGroup[] {
				AidDefinitions.get_LANPORTS_AidGroup(),
				AidDefinitions.get_ip_LAN_AidGroup(),
				new AidGroup(true, "GRE", "GRE Tunnel", 
					new Aid[] {
						AidDefinitions.get_GRE_Aid()
					}
				),
				AidDefinitions.get_OCn_AidGroup(),
				new AidGroup(true, "OC192", "OC192 Facility (6500 2-Slot)", 
					new Aid[] {
						AidDefinitions.get_OC192_2_Aid()
					}
				), 
				new AidGroup(true, "OC192", "OC192 Facility (6500 7-Slot)", 
					new Aid[] {
						AidDefinitions.get_OC192_7_Aid()
					}
				), 
				new AidGroup(true, "SMUXOC3.2", "SMUX OC3 Facility (6500 2-Slot)", 
					new Aid[] {
						AidDefinitions.get_SMUXOC3_2_Aid()
					}
				), 
				new AidGroup(true, "SMUXOC3.7", "SMUX OC3 Facility (6500 7-Slot)", 
					new Aid[] {
						AidDefinitions.get_SMUXOC3_7_Aid()
					}
				), 
				new AidGroup(true, "SMUXOC12.2", "SMUX OC12 Facility (6500 2-Slot)", 
					new Aid[] {
						AidDefinitions.get_SMUXOC12_2_Aid()
					}
				), 
				new AidGroup(true, "SMUXOC12.7", "SMUX OC12 Facility (6500 7-Slot)", 
					new Aid[] {
						AidDefinitions.get_SMUXOC12_7_Aid()
					}
				), 
				new AidGroup(true, "SMUXOC48.2", "SMUX OC48 Facility (6500 2-Slot)", 
					new Aid[] {
						AidDefinitions.get_SMUXOC48_2_Aid()
					}
				), 
				new AidGroup(true, "SMUXOC48.7", "SMUX OC48 Facility (6500 7-Slot)", 
					new Aid[] {
						AidDefinitions.get_SMUXOC48_7_Aid()
					}
				), 
				new AidGroup(true, "SMUXOC192.2", "SMUX OC192 Facility (6500 2-Slot)", 
					new Aid[] {
						AidDefinitions.get_SMUXOC192_2_Aid()
					}
				), 
				new AidGroup(true, "SMUXOC192.7", "SMUX OC192 Facility (6500 7-Slot)", 
					new Aid[] {
						AidDefinitions.get_SMUXOC192_7_Aid()
					}
				), 
				AidDefinitions.get_OTM1_OTNFMOTR_AidGroup(),
				AidDefinitions.get_OTM2Aid_AidGroup(),
				AidDefinitions.get_OTM3Aid_AidGroup(),
				AidDefinitions.get_OTM4Aid_AidGroup(),
				new AidGroup(true, "SHELF", "SHELF", 
					new Aid[] {
						AidDefinitions.get_SHELF_Aid()
					}
				), 
				AidDefinitions.get_MROOTM2_AidGroup(),
				new AidGroup(true, "ip.cpCONTROL", "Control Plane Group", 
					new Aid[] {
						AidDefinitions.get_ip_cpCONTROL_Aid()
					}
				), 
				AidDefinitions.get_CommsOTUTTP_AidGroup(),
				AidDefinitions.get_CommsODUTTP_AidGroup(),
				AidDefinitions.get_CommsODUCTP_AidGroup()
			})}),
			new ParamBlock[] {
								
				// staging block
				null,
								
				// static block
				new ParamBlock(new Param[] {
					
					
					// enumerate defined by TL-1 Definition for Parameter: carrier
					new EnumParam(
						"ENUM", 
						"carrier",
						"carrier",
						"CARRIER",
						false,
						false,
						false,
						false,
						false,
						0,
						null,
						new TL1enum(
							new TL1enumItem[] {
								new TL1enumItem("SECTION", "SECTION"),
								new TL1enumItem("LINE", "LINE"),
								new TL1enumItem("GCC0", "GCC0"),
								new TL1enumItem("GCC1", "GCC1"),
								new TL1enumItem("GCC2", "GCC2"),
								new TL1enumItem("EXT", "EXT"),
								}
							)
					),
				
										
				}),								
			}, 1
			                        
		);
		
		// Empty response, consistent with resp_parm_count of 0 and with getColumnCount returning
		// 0.
		cmdResp	= new CommandResponse(new ParamBlock[] { 
				
			}, resp_parm_count 
		);
		
		// Empty instance
		emptyInstance = new DLT_IP();
		
	}

	
	public TL1_Message_Def getEmptyMessage() { return emptyInstance; }
		
	public int getRequiredSecurityLevel() { return 3; }
	
	public ParamBlock[] getResponseBlocks() { return cmdResp.getBlocks(); }
	
	public ParamBlock[] getInputBlocks() { return cmdInput.getBlocks(); }
	
	public String[] getParmNames() { return cmdInput.getParmNames(); }
	
	public CommandResponse getCommandResponse() { return cmdResp; }

	public CommandInput getCommandInput() { return cmdInput; }	
	

	/**
	 * The send index minus cmdInput's offset is the position in parms; an index below the offset
	 * gives a negative position and throws ArrayIndexOutOfBoundsException.
	 */
	private static Param tl1SendIndexToParam(int parmTL1SendIndex)
	{
		return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
	}
	
	private static Param tl1RespIndexToParam(int parmTL1RespIndex)
	{
		return cmdResp.parms[parmTL1RespIndex];
	}
	
	public static String getRespHmiName(int	parmTL1RespIndex) 	{  return tl1RespIndexToParam(parmTL1RespIndex).readableName;	}
	public static String getInputHmiName(int	parmTL1SendIndex) 	{  return tl1SendIndexToParam(parmTL1SendIndex).readableName;	}
	public static String getRespAttrName(int	parmTL1RespIndex) 	{  return tl1RespIndexToParam(parmTL1RespIndex).name;	}
	public static String getInputAttrName(int	parmTL1SendIndex) 	{  return tl1SendIndexToParam(parmTL1SendIndex).name; 	}
	/**
	 * Reverses tl1SendIndexToParam by adding the offset back, so a name resolves to an index that
	 * the set and validate methods accept.
	 */
	public static int getInAttrIndex(String attributeName) 			{  return cmdInput.getIndexFor(attributeName) + 	   	 				 cmdInput.getParmIndexOffset();	}
	public static int getRespAttrIndex(String attributeName) 		{  return cmdResp.getIndexFor(attributeName);				  	}

	/**
	 * BooleanParam counts as enumerated because it carries a TL1enum just as EnumParam does.
	 */
	public static boolean isEnumeratedAttr(int parmTL1RespIndex) 	{  return (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam   ||
	                                                                             tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam);	}

	/**
	 * A null result means the Param has no enumeration, and callers then treat HMI and TL1 text as
	 * identical.
	 */
	private static TL1enum getTL1enum(Param parm)
	{
		TL1enum e = null;
		if (parm instanceof EnumParam) {
			e = ((EnumParam)parm).enumerate;
		} else if (parm instanceof BooleanParam) {
			e = ((BooleanParam)parm).enumerate;			
		}
		return e;
	}
	
	public String getHmiAttrValue(int lineIndex,
	                                     int parmTL1RespIndex) 
	{ 
		String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);

		// A null TL1 value is returned as null without consulting the enum.
		if (hmiVal != null && isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);			
		} // else do nothing hmi val is equivalent to TL1 val
		
		return hmiVal;
	}
	
	/**
	 * Throws IllegalArgumentException, with the index as its message, when the response attribute
	 * is neither an EnumParam nor a BooleanParam.
	 */
	public static String[] getAllHmiValues(int parmTL1RespIndex)
	{	
		if (isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			return e.getAllHmiValues();
		} else {
			throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
		}
	}
	
	/**
	 * Uses getTL1enum's null result instead of isEnumeratedAttr, which only looks at response
	 * parameters.
	 */
	public static String[] getAllInHmiValues(int parmTL1SendIndex)
	{	
		TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
		
		if (e != null) {
			return e.getAllHmiValues();
		} else {
			throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
		}
	}
	
	/**
	 * Unlike getHmiAttrValue, this passes the value to the enum without a null check.
	 */
	public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value)
	{
		String hmiVal = tl1Value;
		if (isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);			
		}
		return hmiVal;
	}
	
	/**
	 * Response-side counterpart of sendHmiValToTL1, keyed by response index instead of send index.
	 */
	public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue)
	{
		String tl1Val = hmiValue;
		if (isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			tl1Val = e.getTL1Value(tl1Val);			
		} // else do nothing hmi val is equivalent to TL1 val
		
		return tl1Val;
	}
	
	/**
	 * Looks up the Param by send index; if it has no TL1enum, the HMI text is returned exactly as
	 * given.
	 */
	public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue)
	{
		String tl1Value = hmiValue;
		
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		TL1enum e = getTL1enum(p);
		
		if (e != null) {
			tl1Value = e.getTL1Value(hmiValue);			
		} // else do nothing hmi val is equivalent to TL1 val
		
		return tl1Value;
	}
	
	/**
	 * Delegates to the Param along with the send index; a TL1ParmValidationException propagates to
	 * the caller.
	 */
	public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException
	{	
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		
		p.validateTL1Val(parmTL1SendIndex, attrValue);

	}

	/**
	 * Converts first, so the Param only ever validates TL1 text.
	 */
	public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException
	{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		
		p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}

	/**
	 * Returns the Param's message for the value instead of throwing.
	 */
	public String isValidTL1Val(int parmTL1SendIndex, String attrValue) 
	{
		String errMsg = null;
		
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		
		errMsg = p.isValidTL1Val(attrValue);

		return errMsg;
	}

	public String isValidHmiVal(int parmTL1SendIndex, String attrValue) 
	{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		
		return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}

	
	/**
	 * Callers pass HMI text, and the inherited setter receives the TL1 form.
	 */
	public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue)
	{
		setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
	}
	
	
	/* *********************** 
	ENUM: carrier
		Enumerate Values:
			SECTION - SECTION
			LINE - LINE
			GCC0 - GCC0
			GCC1 - GCC1
			GCC2 - GCC2
			EXT - EXT
	 */
	
	public void set_carrier(Object value)
	{
		// Writes the value's toString text into slot 2 of the inherited sendData without any
		// validation; a null value stores null.
		sendData[craft.base.fwk.tl1.cmds.DLT_IP.CARRIER_send_index] = (value == null ? null : value.toString());
	}
	
	public static  String validateInput_carrier(Object value) 
	{
		// A null value returns null before any check; otherwise cmdInput.parms[0] checks the text
		// form, for example "LINE".
		return (value == null ? null : cmdInput.parms[0].isValidTL1Val(value.toString()));
	}
	
	
	/**
	 * The caller's array is handed to the superclass as the send parameters, and 100 is forwarded
	 * unchanged.
	 */
	public DLT_IP(String[] sendParms) {
		super(sendParms, resp_parm_count, 100);
	}
	
	/**
	 * Allocates three send slots (send_parm_count), all initially null.
	 */
	public DLT_IP() {
		super(new String[craft.base.fwk.tl1.cmds.DLT_IP.send_parm_count]	, resp_parm_count, 100); 
	}
	
	/**
	 * Command text for this message; it matches the TL1 command name given in the class header.
	 */
	public String getCommandName() {
		return"DLT-IP";
	}
	
	public int getColumnCount()
	{
		return 0;
	}
	
	/**
	 * Response lines are GenericPayloadLine objects bound to this message.
	 */
	public PayloadLineInterface createPayloadLineContainer()
	{
		return new GenericPayloadLine(this);
	}
	
	
	
}
