/*
 * Describes the RTRV-GRE command to the TL1 framework. The static block defines an input AID that
 * is either a GRE tunnel or all components on a shelf, and a four-column response with an
 * identifier, a destination address and IP destination and source addresses. Every helper resolves
 * parameters through these shared static descriptors by index. No response parameter is an
 * EnumParam or BooleanParam, so the response-side HMI conversions return values unchanged and
 * getAllHmiValues throws for every valid response index.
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
import craft.base.fwk.tl1.IpaddrParam;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;

public class RTRV_GRE extends TL1_Message_Def
{

	/**
	 * Shared by every instance and assigned once, in the static block below.
	 */
	static public CommandInput cmdInput = null;
	static public CommandResponse cmdResp = null;

	static  
	{
		// The AID may come from either of the two groups, GRE or SHELFALL. With no input parameter
		// blocks and an offset of 0, a send index is used directly as a position in
		// cmdInput.parms.
		cmdInput = new CommandInput(
				new StagingBlock(
						new AidDef[] { 
								new AidDef("GRE", 
										new AidGroup[]
												{ new AidGroup(true, "GRE", "GRE Tunnel", 
														new Aid[] { 
												AidDefinitions.get_GRE_Aid()
												}),
												new AidGroup(true, "SHELFALL", "All components on a shelf", 
														new Aid[] { 
												AidDefinitions.get_SHELFALL_Aid()
												})
												}
								)
						})
				,new ParamBlock[] { 
		},  0 /* TL1 input parmIndexOffset*/
		);

		// The outTL1ParmIndex values 0 to 3 must stay equal to the *_resp_index constants, the
		// get_ column readers and getColumnCount. Two of the columns are IpaddrParam values
		// checked by that type.
		cmdResp = new CommandResponse(
				new ParamBlock[] {
						new ParamBlock( new Param[] {
								new IdentParam("IDENT", "AID","aid", "null", true,
										true, false, false, false , 0 /*outTL1ParmIndex*/, null /*AttrReadFmt*/),
						}
						), //ParamBlock[0] 
						null
						,new ParamBlock( new Param[] {
								new IdentParam("IDENT", "Destination Address","destaddr", "DESTADDR", false,
										false, false, false, false , 1 /*outTL1ParmIndex*/, null /*AttrReadFmt*/),
										new IpaddrParam("IPADDR", "IP Destination Address","ipdestaddr", "IPDESTADDR", false,
												false, false, false, false , 2 /*outTL1ParmIndex*/, null /*AttrReadFmt*/),
												new IpaddrParam("IPADDR", "IP Source Address","ipsrcaddr", "IPSRCADDR", false,
														false, false, false, false , 3 /*outTL1ParmIndex*/, null /*AttrReadFmt*/),
						}
				) //ParamBlock[1] 
				}, 4 /*totalOutParmIndexCount*/);
		
		// Built last, so that cmdInput and cmdResp are already assigned when the instance is
		// constructed.
		emptyInstance = new RTRV_GRE()       ;
		
	}



	
	// no initializer here: it would run after the static block and clear the instance
	static public TL1_Message_Def emptyInstance;
	/**
	 * Returns the single instance from the static block rather than creating one.
	 */
	public TL1_Message_Def getEmptyMessage()
	{
		return emptyInstance;
	} 

	public int getRequiredSecurityLevel()
	{return 1;}
	

	
	
	public ParamBlock[] getResponseBlocks()
	{return cmdResp.getBlocks();}
	
	public ParamBlock[] getInputBlocks()
	{return cmdInput.getBlocks();}
	
	
	public String[] getParmNames() { return cmdInput.getParmNames();}
	
	
	public CommandResponse getCommandResponse() {
		return cmdResp;
	}

	public CommandInput getCommandInput() {
		return cmdInput;
	}

	/**
	 * Slot 1 of the 2-slot send array sized by send_parm_count.
	 */
	static public final int GRE_send_index = 1;


	static public final int send_parm_count = 2;  /* TOTAL # TL1 fields in TL1 Parameter Block */    

	/**
	 * Each must match the outTL1ParmIndex of its response parameter and the column read by its
	 * get_ method.
	 */
	static public final int aid_resp_index = 0;
	static public final int DESTADDR_resp_index = 1;
	static public final int IPDESTADDR_resp_index = 2;
	static public final int IPSRCADDR_resp_index = 3;
	static public final int resp_parm_count = 4;
	
	/* The following are indexes based on the TOTAL # TL1 fields in TL1 Parameter Block */    
	private static Param tl1SendIndexToParam(int parmTL1SendIndex)
	{return cmdInput.parms[ (parmTL1SendIndex - cmdInput.getParmIndexOffset()) ];}

	/**
	 * Response indexes are array positions directly, with no offset.
	 */
	private static Param tl1RespIndexToParam(int parmTL1RespIndex)
	{return cmdResp.parms[parmTL1RespIndex];}    

	
	public static String getRespHmiName(int parmTL1RespIndex)
	{return tl1RespIndexToParam(parmTL1RespIndex).readableName;}

	public static String getInputHmiName(int parmTL1SendIndex)
	{return tl1SendIndexToParam(parmTL1SendIndex).readableName;}

	
	public static String getRespAttrName(int parmTL1RespIndex)
	{return tl1RespIndexToParam(parmTL1RespIndex).name;}

	public static String getInputAttrName(int parmTL1SendIndex)
	{return tl1SendIndexToParam(parmTL1SendIndex).name;}

	/**
	 * Adds the input offset back, making this the inverse of tl1SendIndexToParam.
	 */
	public static int getInAttrIndex(String attributeName)
	{ return (cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset()); }

	public static int getRespAttrIndex(String attributeName)
	{return cmdResp.getIndexFor(attributeName);}

	
	
	/**
	 * Every response parameter here is an IdentParam or IpaddrParam, so this returns false for
	 * each index from 0 to 3.
	 */
	public static boolean isEnumeratedAttr(int parmTL1RespIndex)
	{return ( (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam) ||
			(tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam) );}

	/**
	 * Returns null for any parameter that has no enum.
	 */
	private static TL1enum getTL1enum(Param parm)
	{TL1enum e = null;
	if (parm instanceof EnumParam)
	{e = ((EnumParam)parm).enumerate;}
	else if (parm instanceof BooleanParam) 
	{e = ((BooleanParam)parm).enumerate;}
	return e;
	}

	/**
	 * With no enumerated response columns, this returns the TL1 value as read, null included.
	 */
	public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex)
	{String hmiVal =  getTL1AttrValue(lineIndex, parmTL1RespIndex);    
	if ((hmiVal != null) && isEnumeratedAttr(parmTL1RespIndex))
	{
		TL1enum e = getTL1enum( cmdResp.parms[parmTL1RespIndex] );
		hmiVal =  e.getHmiValue(hmiVal);
	}

	return hmiVal;
	}


	/** @return all HMI values of an enumerated response attribute */
	public static String[] getAllHmiValues(int parmTL1RespIndex)
	{
		// Since no response parameter is enumerated, this throws IllegalArgumentException for
		// every index from 0 to 3.
		if (isEnumeratedAttr(parmTL1RespIndex))
		{TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
		String[] hmi_values = e.getAllHmiValues();
		return hmi_values;
		}
		else throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex)); 
	}

	/**
	 * @return all HMI values of an enumerated input attribute
	 */
	public static String[] getAllInHmiValues(int parmTL1SendIndex)
	{String[] sArray = null;
	// Decides by whether an enum exists, and throws with the index as the message when there is
	// none.
	TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
	if (e != null)
	{sArray = e.getAllHmiValues();}
	else {throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));}
	return sArray;
	}


	/**
	 * Returns tl1Value unchanged for every response column: DESTADDR_resp_index with any text
	 * gives back that text.
	 */
	public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value)
	{String hmiVal =  tl1Value;

	if (isEnumeratedAttr(parmTL1RespIndex))
	{
		TL1enum e = getTL1enum( cmdResp.parms[parmTL1RespIndex] );
		hmiVal =  e.getHmiValue(hmiVal);
	}

	return hmiVal;
	}



	/**
	 * Also an identity mapping for this command's response columns.
	 */
	public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue)
	{String tl1Val =  hmiValue;

	if (isEnumeratedAttr(parmTL1RespIndex))
	{
		TL1enum e = getTL1enum( cmdResp.parms[parmTL1RespIndex] );
		tl1Val =  e.getTL1Value(tl1Val);
	}

	return tl1Val;
	}


	/**
	 * An input parameter without an enum passes the HMI value through unchanged.
	 */
	public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue)
	{ String tl1Value =  hmiValue;

	Param p = tl1SendIndexToParam(parmTL1SendIndex);

	TL1enum e = getTL1enum(p);
	if (e != null)
	{tl1Value =  e.getTL1Value(hmiValue);}

	return tl1Value;
	}


	/**
	 * Check the validity of a TL1 (NOT HMI) attribute value for this Parameter.
	 * @throws <i>TL1ParmValidationException</i> if the TL1 attribute is invalid.
	 */
	public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException
	{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		p.validateTL1Val(parmTL1SendIndex, attrValue);
	}

	/**
	 * Check the validity of an HMI  attribute value for this Parameter.
	 * @throws <i>TL1ParmValidationException</i> if the HMI attribute is invalid.
	 */
	public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException
	{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		// Converts first, so that the TL1 check runs on the value that would actually be sent.
		p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}



	/**
	 * Invoke the parameter's TL1 validation method.
	 * @return error message if invalid, NULL if valid
	 */
	public String isValidTL1Val(int parmTL1SendIndex, String attrValue)
	{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		return p.isValidTL1Val(attrValue);
	}


	public String isValidHmiVal(int parmTL1SendIndex, String attrValue)
	{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		// Same path as validateHmiVal, but it returns the error text, or null when valid, instead
		// of throwing.
		return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}

	public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue)
	{
		// Only TL1-form values reach the send array.
		setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
	}


	/**
	 * Column 0 matches aid_resp_index. rowIndex must name an existing payload line.
	 */
	public Object get_aid(int rowIndex) {return payloadLines.get(rowIndex)[0];}

	/**
	 * A null value returns null, meaning valid. Any other value is checked through its toString by
	 * response parameter 0. The later validateOutput_ methods do the same for their own columns.
	 */
	static public String validateOutput_aid(Object value)
	{ return (value == null) ? null : cmdResp.parms[0].isValidTL1Val(value.toString());}
	
	public Object get_destaddr(int rowIndex) {return payloadLines.get(rowIndex)[1];}

	static public String validateOutput_destaddr(Object value)
	{ return (value == null) ? null : cmdResp.parms[1].isValidTL1Val(value.toString());}
	
	public Object get_ipdestaddr(int rowIndex) {return payloadLines.get(rowIndex)[2];}

	static public String validateOutput_ipdestaddr(Object value)
	{ return (value == null) ? null : cmdResp.parms[2].isValidTL1Val(value.toString());}
	
	public Object get_ipsrcaddr(int rowIndex) {return payloadLines.get(rowIndex)[3];}

	static public String validateOutput_ipsrcaddr(Object value)
	{ return (value == null) ? null : cmdResp.parms[3].isValidTL1Val(value.toString());}
	
	

	/**
	 * The 4 matches resp_parm_count and getColumnCount.
	 */
	public RTRV_GRE(String[] sendParms)
	{super(sendParms, 4, 100);
	}        
	

	/**
	 * Starts with send_parm_count empty slots, the form kept as emptyInstance.
	 */
	public RTRV_GRE() { super(new String[send_parm_count], 4, 100);}

	public String getCommandName() { return "RTRV-GRE";}



	/**
	 * Must agree with the four response parameters defined in the static block.
	 */
	@Override
	public int getColumnCount()
	{return 4;}

	/**
	 * Payload lines are GenericPayloadLine objects tied to this message.
	 */
	public PayloadLineInterface createPayloadLineContainer()
	{ return new GenericPayloadLine(this);}

	
	
}
