package craft.base.fwk.tl1.cmds;

import craft.base.fwk.tl1.Aid;
import craft.base.fwk.tl1.AidDef;
import craft.base.fwk.tl1.AidGroup;
import craft.base.fwk.tl1.BooleanParam;
import craft.base.fwk.tl1.CommandInput;
import craft.base.fwk.tl1.CommandResponse;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.GenericPayloadLine;
import craft.base.fwk.tl1.IpaddrParam;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

// START OF CLASS DECLARATION DLT_IISIS_RDENTRY

public class DLT_IISIS_RDENTRY extends TL1_Message_Def
{

	/**
	 * Shared by every instance, and filled once by the static initializer below. The accessors
	 * read it, so it must be assigned before any lookup runs.
	 */
	public static CommandInput cmdInput = null;
	public static CommandResponse cmdResp = null;
	public static TL1_Message_Def emptyInstance = null;

	/**
	 * These are TL1 send positions and are used as sendData indexes. The set_ methods write slots
	 * 2 to 4, which match the IPADDR, NETMASK and LEAKLISTID constants.
	 */
	public static final int SHELF_send_index = 1;
	public static final int IPADDR_send_index = 2;
	public static final int NETMASK_send_index = 3;
	public static final int LEAKLISTID_send_index = 4;
	/**
	 * This is the length of the send array, so it must match the new String[5] in the no-argument
	 * constructor.
	 */
	public static final int send_parm_count = 5;
	public static final int resp_parm_count = 0;

	
	/**
	 * The order matters here: cmdInput and cmdResp must exist before the empty instance is built,
	 * so emptyInstance is created last.
	 */
	static
	{		
		cmdInput = new CommandInput
		(
			// StagingBlock: 
			new StagingBlock(
								new AidDef[]	
									{
									new AidDef
											(
												"SHELF",	
												new AidGroup[] {
																	 new AidGroup(true, "SHELF", "SHELF", new Aid[] {AidDefinitions.get_SHELF_Aid()}),
												}
											)
								}
							),
			// Service Affecting and Verify Blocks:
			new ParamBlock[]
			{		
				//
				// This command has no Service Affecting Block data parms:
				//
				null,
				// 1:
				new ParamBlock
				(
					new Param[]
					{
						new IpaddrParam(
								"IPADDR",
								"IP Address", // readableName
								"ipaddr",
								"IPADDR",
								false, 	// isWritable
								true,	// isRequired
								false, 	// isSortable
								false, 	// isIdx
								false, 	// isDefaultIdx
								0,  	// payloadIndex
								null  // getter Name
						),
						new IpaddrParam(
								"IPADDR",
								"Subnet Mask", // readableName
								"netmask",
								"NETMASK",
								false, 	// isWritable
								true,	// isRequired
								false, 	// isSortable
								false, 	// isIdx
								false, 	// isDefaultIdx
								1,  	// payloadIndex
								null  // getter Name								
						),
						new EnumParam(
								"ENUM",// subClassName
								"leaklistid", // readableName
								"leaklistid",
								"LEAKLISTID",
								false, 	// isWritable
								true,	// isRequired
								false, 	// isSortable
								false, 	// isIdx
								false, 	// isDefaultIdx
								2,  	// payloadIndex
								null, // getter Name								
								new TL1enum (
										new TL1enumItem[]
										{
											new TL1enumItem("OSPFRDLIST", "OSPF Redistribution List"),
											new TL1enumItem("STATICRDLIST", "Static Redistribution List")
										}
									)
						 )
					}
				)
			},
			3 //okParmIndexOffset
		); // END OF EXPR. FOR cmdInput

		// The response declares no parameter blocks, because this command returns no payload or
		// tabular data.
		cmdResp = new CommandResponse
				(
					// ParamBlocks:
					new ParamBlock[]
					{
						// There is no block 0 beause there is no payload/tabular data in this response:
					},
					0// okRespDataOffsetModifier
				);
				
		// instantiate the empty instance:
		emptyInstance = new DLT_IISIS_RDENTRY();
	} // end of static initializer.
 		
	
	@Override
	public TL1_Message_Def getEmptyMessage() 
	{
		// Every caller gets the same shared instance made in the static block.
		return emptyInstance;
	}
	
	@Override
	public int getRequiredSecurityLevel() 
	{
		return 3;
	}
	
	@Override
	public ParamBlock[] getResponseBlocks() 
	{
		return cmdResp.getBlocks();
	}
	
	@Override
	public ParamBlock[] getInputBlocks() 
	{
		return cmdInput.getBlocks();
	}
	
	@Override
	public String[] getParmNames()
	{
		return cmdInput.getParmNames();
	}


	@Override
	public CommandResponse getCommandResponse()
	{
		return cmdResp;
	}

	@Override
	public CommandInput getCommandInput()
	{
		return cmdInput;
	}
	
	/**
	 * This converts a TL1 send index into a slot in cmdInput.parms by subtracting the input's
	 * parameter index offset.
	 */
	private static Param tl1SendIndexToParam(int parmTL1SendIndex)
	{
		return ((Param)cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()]);
	}
	
	private static Param tl1RespIndexToParam(int parmTL1RespIndex)
	{
		// Response indexes are used directly as slots in cmdResp.parms, with no offset.
		return ((Param)cmdResp.parms[parmTL1RespIndex]);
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
	 * This method returns the TL1 Send parameter index of the attribute name given.
	 * 
	 */
	public static int getInAttrIndex(String attributeName)
	{
		// This is the inverse of tl1SendIndexToParam: the array slot plus the offset gives the TL1
		// send index.
		return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
	}
	
	/**
	 * This method returns the TL1 Response parameter index of the attribute name given.
	 * 
	 */
	public static int getRespAttrIndex(String attributeName)
	{
		return cmdResp.getIndexFor(attributeName);
	}
	
	/**
	 * 
	 * @param parmTL1RespIndex
	 * @return true if the HMI attribute represents an enumerated list where the HMI 
	 * scheme doesn't match the Tl1 scheme.
	 */
	public static boolean isEnumeratedAttr(int parmTL1RespIndex)
	{
		// Boolean parameters count as enumerated too, since they carry a TL1enum.
		return (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam ||
				tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam);
		
	}
	/**
	 * This returns null for any parameter that is neither an EnumParam nor a BooleanParam, such as
	 * the two IpaddrParam entries.
	 */
	private static TL1enum getTL1enum(Param parm) {
		TL1enum e = null;
		if (parm instanceof EnumParam) {
			EnumParam e_param = ((EnumParam)(parm));
			e = e_param.enumerate;
		} else if (parm instanceof BooleanParam) {
			BooleanParam b_param = ((BooleanParam)(parm));
			e = b_param.enumerate;
		}
		return e;
	}
	/**
	 * This returns the HMI value for the HMI attribute parmIndex. 
	 * If the attribute is enumerated the TL1 enumerated value is expanded 
	 * to its HMI equivalent.
	 * 
	 * @param lineIndex 
	 * @param parmTL1RespIndex which is the TL1 Response param index.
	 * @return The String value expanded if the parmIndex attribute is an enumerated type.
	 */
	@Override
	public String getHmiAttrValue (int lineIndex, int parmTL1RespIndex)
	{
		String hmiVal = getTL1AttrValue	(lineIndex, parmTL1RespIndex);

		// A null value is returned unchanged, without passing through the enum mapping.
		if ( hmiVal != null && isEnumeratedAttr(parmTL1RespIndex) )
		{
			TL1enum e = getTL1enum((Param)cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}

	/**
	 * This returns all the HMI values if the parmIndex attribute is enumerated,
	 * else it throws an IllegalArgumentException.
	 * 
	 * @param parmTL1RespIndex which is the TL1 Response param index.
	 * @return The String values for this parmIndex attribute.
	 */
	public static String[] getAllHmiValues(int parmTL1RespIndex)
	{
		if (isEnumeratedAttr(parmTL1RespIndex))
		{
			TL1enum e = getTL1enum((Param)cmdResp.parms[parmTL1RespIndex]);
			return e.getAllHmiValues();
		} 
		else
		{
			throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
		}
	}
	
	/**
	 * This returns all the HMI values if the parmIndex attribute is enumerated,
	 * else it throws an IllegalArgumentException.
	 * 
	 * @param parmTL1SendIndex which is the TL1 Send param index.
	 * @return The String values for this parmIndex attribute.
	 */
	public static String[] getAllInHmiValues(int parmTL1SendIndex)
	{
		// The enum is checked on the send side. Asking for the IPADDR or NETMASK index finds no
		// enum and throws.
		TL1enum e = getTL1enum((Param)tl1SendIndexToParam(parmTL1SendIndex));
		if (e != null)	{
			return e.getAllHmiValues();
		} else {
			throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
		}
	}
	
	
	/**
	 * This method is used to translate an TL1 enumerated value to an HMI enumerated value,
	 * if the enumerated value doesn't match the response payload unchanged TL1 value
	 * will be returned.
	 * 
	 * @param parmTL1RespIndex which is the TL1 Response param index.
	 * @param tl1Value is the TL1 raw enumerated value.
	 * 
	 * @return hmiVal is the HMI string mapping of the TL1 enumerated value.
	 */
	public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value)
	{
		String hmiVal = tl1Value;
		if (isEnumeratedAttr(parmTL1RespIndex))
		{
			TL1enum e = getTL1enum((Param)cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
		
	}
	
	public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue)
	{
		String tl1Val = hmiValue;
		
		if (isEnumeratedAttr(parmTL1RespIndex))
		{
			TL1enum e = getTL1enum((Param)cmdResp.parms[parmTL1RespIndex]);
			tl1Val = e.getTL1Value(tl1Val);
		}
		return tl1Val;
	}
	
	/**
	 * This maps the display text to its TL1 code only for the leaklistid enum. For example,
	 * "Static Redistribution List" becomes STATICRDLIST, while IP addresses pass through
	 * unchanged.
	 */
	public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue) {
		String tl1Value = hmiValue;
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		TL1enum e = getTL1enum(p);
		if (e != null)	{
			tl1Value = e.getTL1Value(hmiValue);
		} 
		return tl1Value;
		
	}
	
	
	@Override
	public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		p.validateTL1Val(parmTL1SendIndex, attrValue);
	}

	
	@Override
	public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException
	{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		// The display value is converted to TL1 first, so validation always runs against the TL1
		// form.
		p.validateTL1Val(parmTL1SendIndex, 
				sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}

	
	@Override
	public String isValidTL1Val(int parmTL1SendIndex, String attrValue)
	{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		
		return p.isValidTL1Val(attrValue);
	}
	
	@Override
	public String isValidHmiVal(int parmTL1SendIndex, String attrValue) {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}
	
	@Override
	public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue) {
		// The value is stored in its TL1 form, never as display text.
		setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
	}

	// Boilerplate cmd specific setter and validate methods go here

	public void set_ipaddr(Object value) { sendData[2] = (value==null) ? null : value.toString(); }

	/**
	 * The cmdInput.parms slots follow declaration order: 0 is ipaddr, 1 is netmask and 2 is
	 * leaklistid. A null value skips validation and returns null.
	 */
	public static String validateInput_ipaddr(Object value) { return (value==null) ? null : cmdInput.parms[0].isValidTL1Val(value.toString()); }

	public void set_netmask(Object value) { sendData[3] = (value==null) ? null : value.toString(); }

	public static String validateInput_netmask(Object value) { return (value==null) ? null : cmdInput.parms[1].isValidTL1Val(value.toString()); }

	public void set_leaklistid(Object value) { sendData[4] = (value==null) ? null : value.toString(); }

	public static String validateInput_leaklistid(Object value) { return (value==null) ? null : cmdInput.parms[2].isValidTL1Val(value.toString()); }

	
	public DLT_IISIS_RDENTRY(String[] sendParms) { super(sendParms, 0, 100); }
	/**
	 * The array size 5 equals send_parm_count.
	 */
	public DLT_IISIS_RDENTRY() { super(new String[5], 0, 100);	}

	@Override
	public String getCommandName() { return "DLT-IISIS-RDENTRY"; }

	@Override
	public int getColumnCount() { return 0; }

	@Override
	public PayloadLineInterface createPayloadLineContainer() { return new GenericPayloadLine(this); }
}
// END OF CLASS DECLARATION DLT_IISIS_RDENTRY
