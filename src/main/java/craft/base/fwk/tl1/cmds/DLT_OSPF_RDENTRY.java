package craft.base.fwk.tl1.cmds;

import craft.base.fwk.tl1.CommandInput;
import craft.base.fwk.tl1.CommandResponse;
import craft.base.fwk.tl1.GenericPayloadLine;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;

/**
 * Delete an OSPF redistribution entry.
 */
public class DLT_OSPF_RDENTRY extends craft.base.fwk.tl1.TL1_Message_Def
{
	/**
	 * The three statics are shared by every instance of this command and are filled once, in the
	 * static block below.
	 */
	public static craft.base.fwk.tl1.CommandInput				cmdInput = null;
	public static craft.base.fwk.tl1.CommandResponse			cmdResp = null;
	public static craft.base.fwk.tl1.TL1_Message_Def			emptyInstance = null;

	/** The send message index for parm SHELF. */  
	public final static int SHELF_send_index = 1;		//0-based:1
	/** The send message index for parm IPADDR. */  
	public final static int IPADDR_send_index = 2;		//0-based:2
	/** The send message index for parm NETMASK. */  
	public final static int NETMASK_send_index = 3;		//0-based:3
	/** The send message index for parm LEAKLISTID. */  
	public final static int LEAKLISTID_send_index = 4;		//0-based:4

	/** The number of input send parms to the message, not including oper. */  
	public final static int send_parm_count = 5;

	/** The response columns on the message. */  
	public final static int resp_parm_count = 0;

	/**
	 * Builds the input and response definitions before emptyInstance is created, so the template
	 * instance never exists without them.
	 */
	static
	{
		// The SHELF AID is staged separately from the parameter blocks, so it has a send index (1)
		// but no entry in cmdInput.parms.
		cmdInput = new craft.base.fwk.tl1.CommandInput(
			new craft.base.fwk.tl1.StagingBlock(
				new craft.base.fwk.tl1.AidDef[]	{
					new craft.base.fwk.tl1.AidDef(  "SHELF",
																			new craft.base.fwk.tl1.AidGroup[]	{
																																					new craft.base.fwk.tl1.AidGroup( true,
																																																					"SHELF",		// group name
																																																					"SHELF",		// group description
																																																					new craft.base.fwk.tl1.Aid[]	{
																																																																								AidDefinitions.get_SHELF_Aid()
																																																																							}
																																					)
																																				}
																			)
					}
			),
			new craft.base.fwk.tl1.ParamBlock[]  {
				null,		//	oper
				new craft.base.fwk.tl1.ParamBlock( new craft.base.fwk.tl1.Param[]	{
					new craft.base.fwk.tl1.IpaddrParam(  "IPADDR",
																													"IP Address",
																													"ipaddr",
																													"IPADDR",
																													false,
																													true,
																													false,
																													false,
																													false,
																													0,
																													null),
					new craft.base.fwk.tl1.IpaddrParam(  "IPADDR",
																													"Subnet Mask",
																													"netmask",
																													"NETMASK",
																													false,
																													true,
																													false,
																													false,
																													false,
																													1,
																													null),
					new craft.base.fwk.tl1.EnumParam(  "ENUM",
																													"Leak List ID",
																													"leaklistid",
																													"LEAKLISTID",
																													false,
																													true,
																													false,
																													false,
																													false,
																													2,
																													null,
																													new craft.base.fwk.tl1.TL1enum( new craft.base.fwk.tl1.TL1enumItem[] {
																													new craft.base.fwk.tl1.TL1enumItem( "ISISRDLIST",
																													"IISIS Redistribution List"),
																													new craft.base.fwk.tl1.TL1enumItem( "STATICRDLIST",
																													"Static Redistribution List")})
)
				})
			}, 3
		);

		// This command returns no data columns, so the response has no blocks, in line with
		// resp_parm_count being 0.
		cmdResp = new craft.base.fwk.tl1.CommandResponse( new craft.base.fwk.tl1.ParamBlock[] {}, 0 );

		// Created last so the shared template sees a finished cmdInput and cmdResp.
		emptyInstance = new DLT_OSPF_RDENTRY();
	}


	@Override
	public TL1_Message_Def getEmptyMessage()
	{
		// Returns the one shared template instance rather than a new message, so callers should
		// not store send values on it.
		return emptyInstance;
	}
	
	@Override
	public int getRequiredSecurityLevel()
	{
		return 3;
	}


	@Override
	public craft.base.fwk.tl1.ParamBlock[] getResponseBlocks()
	{
		return cmdResp.getBlocks();
	}


	@Override
	public craft.base.fwk.tl1.ParamBlock[] getInputBlocks()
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


	private static Param tl1SendIndexToParam( int parmTL1SendIndex )
	{
		// Converts a TL1 send index to a position in cmdInput.parms by removing the offset of the
		// leading non-parm slots. For the setters and validators below to agree, send index 2
		// (IPADDR) must map to parms[0].
		return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
	}


	private static Param tl1RespIndexToParam( int parmTL1RespIndex )
	{
		// Response indices are used directly, with no offset.
		return cmdResp.parms[parmTL1RespIndex];
	}


	/** Get the HMI name of an output parm. */
	public static String getRespHmiName( int parmTL1RespIndex )
	{
		return tl1RespIndexToParam(parmTL1RespIndex).readableName;
	}
	

	/** Get the HMI name of an input parm. */
	public static String getInputHmiName( int parmTL1SendIndex )
	{
		return tl1SendIndexToParam(parmTL1SendIndex).readableName;
	}


	/** Get the attribute name of an output parm. */
	public static String getRespAttrName( int parmTL1RespIndex )
	{
		return tl1RespIndexToParam(parmTL1RespIndex).name;
	}
	
	
	/** Get the attribute name of an input parm. */
	public static String getInputAttrName( int parmTL1SendIndex )
	{
		return tl1SendIndexToParam( parmTL1SendIndex ).name;
	}

	
	/**
	 * Get the index into the in-parms table based on the TL1 attribute name.
	 * The given name is defined in the CommandInput (eg. xxxxxx.cmdInput).
	 * @param	attributeName	The real TL1 name of the parameter.
	 * @return	The TL1 send index of the parameter attribute name.
	 */
	public static int getInAttrIndex( String attributeName )
	{
		// Inverse of tl1SendIndexToParam: adds the offset back, so the result can be passed to the
		// send-index methods and to sendData.
		return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
	}


	/**
	 * Get the index in the response columns based on the TL1 attribute name.
	 * The given name is defined in the CommandResponse (eg. xxxxxx.cmdResp).
	 * @param	attributeName	The real TL1 name of the parameter.
	 * @return	The 0-based TL1 response index of the parameter attribute name.
	 */
	public static int getRespAttrIndex( String attributeName )
	{
		return cmdResp.getIndexFor(attributeName);
	}
	
	
	/** If an attribute has a list of values. [output] */
	public static boolean isEnumeratedAttr( int parmTL1RespIndex )
	{
		// Boolean parms count as enumerated because they also carry a TL1enum that maps TL1 values
		// to HMI values.
		return (tl1RespIndexToParam(parmTL1RespIndex) instanceof craft.base.fwk.tl1.EnumParam) ||
						(tl1RespIndexToParam(parmTL1RespIndex) instanceof craft.base.fwk.tl1.BooleanParam);
	}
	
	
	/**
	 * Returns null for any parm that is neither an EnumParam nor a BooleanParam, and callers use
	 * that null to mean the parm has no value list.
	 */
	private static TL1enum getTL1enum( craft.base.fwk.tl1.Param parm )
	{
		TL1enum e = null;
		if (parm instanceof craft.base.fwk.tl1.EnumParam)
			e = ((craft.base.fwk.tl1.EnumParam)parm).enumerate;
		else if (parm instanceof craft.base.fwk.tl1.BooleanParam)
			e = ((craft.base.fwk.tl1.BooleanParam)parm).enumerate;
		return e;
	}
	

	/** Get the HMI value of an attribute.  If the value is unknown, null is returned. [output]
	 * @param	lineIndex		The index of the data line in the message.
	 * @param	parmTL1RespIndex	The TL1 index of the attribute.
	 * @return	The HMI value of the attribute, or null if the value is not known.
	 **/
	@Override
	public String getHmiAttrValue( int lineIndex, int parmTL1RespIndex )
	{
		String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
		// A missing value stays null and skips the enum lookup.
		if (hmiVal != null)
		{
			if (isEnumeratedAttr(parmTL1RespIndex))
			{
				TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
				hmiVal = e.getHmiValue( hmiVal );
			}
		}
		return hmiVal;
	}


	/**
	 * Get the list of values for an attribute. [output]
	 * @param	parmTL1RespIndex	The TL1 index of the attribute.
	 * @return	An array of strings representing the possible values for the attribute.
	 * @throws	IllegalArgumentException if this is not an enumerated parameter.
	 **/
	public static String[] getAllHmiValues( int parmTL1RespIndex )
	{
		// For output parms, the type check decides whether there is a value list. The input
		// variant below instead tests for a non-null TL1enum.
		if (isEnumeratedAttr(parmTL1RespIndex))
		{
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			return e.getAllHmiValues();
		}
		else
			throw new IllegalArgumentException( Integer.toString(parmTL1RespIndex) );
	}
	
	
	/**
	 * Get the list of values for an attribute. [input]
	 * @param	parmTL1SendIndex	The TL1 index of the attribute.
	 * @return	An array of strings representing the possible values for the attribute.
	 * @throws	IllegalArgumentException if this is not an enumerated parameter.
	 **/
	public static String[] getAllInHmiValues( int parmTL1SendIndex )
	{
		TL1enum e = getTL1enum( tl1SendIndexToParam(parmTL1SendIndex) );
		if (e != null)
			return e.getAllHmiValues();
		else
			throw new IllegalArgumentException( Integer.toString(parmTL1SendIndex) );
	}

	
	/**
	 * Convert an attribute value to it's related HMI value.
	 * @param parmTL1RespIndex	The TL1 index of the attribute.
	 * @param tl1Value			The TL1 value of the parm.
	 * @return					The HMI value of the parm.
	 */
	public static String tl1ValToHmi( int parmTL1RespIndex, String tl1Value )
	{
		// Values of non-enumerated parms pass through unchanged, and so does a null value.
		String hmiVal = tl1Value;
		if (isEnumeratedAttr(parmTL1RespIndex))
		{
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue( hmiVal );
		}
		return hmiVal;
	}


	/**
	 * Return the TL1 value of an HMI value suitable to store as a resp attribute.
	 * @param parmTL1RespIndex	The TL1 index of the attribute.
	 * @param hmiValue			The HMI value of the parm.
	 * @return					The TL1 value of the parm.
	 */
	public static String respHmiValToTL1( int parmTL1RespIndex, String hmiValue )
	{
		String tl1Val = hmiValue;
		if (isEnumeratedAttr(parmTL1RespIndex))
		{
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			tl1Val = e.getTL1Value( tl1Val );
		}
		return tl1Val;
	}


	/**
	 * Convert an HMI send value to it's related TL1 value.
	 * @param parmTL1SendIndex	The TL1 index of the attribute.
	 * @param hmiValue			The HMI value of the parm.
	 * @return					The TL1 value of the parm.
	 */
	public static String sendHmiValToTL1( int parmTL1SendIndex, String hmiValue )
	{
		// IP address parms have no TL1enum, so their value is sent exactly as entered. Only the
		// leak list ID is translated.
		String tl1Value = hmiValue;
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		TL1enum e = getTL1enum(p);
		if (e != null)
			tl1Value = e.getTL1Value(hmiValue);
		return tl1Value;
	}


	/**
	 * Validate an attribute value. [input]
	 * @param parmTL1SendIndex	The TL1 index of the attribute.
	 * @param attrValue			The value to check.  This is a string representation of the value.
	 * @throws					TL1ParmValidationException if the value is no good.
	 */
	@Override
	public void validateTL1Val( int parmTL1SendIndex, String attrValue ) throws TL1ParmValidationException
	{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		// The send index, not the position in parms, is passed on to the parm's own validation.
		p.validateTL1Val(parmTL1SendIndex, attrValue);
	}


	/**
	 * Validate an attribute value. [input]
	 * @param parmTL1SendIndex	The TL1 index of the attribute.
	 * @param attrValue			The value to check.  This is an HMI string representation of the value.
	 * @throws				TL1ParmValidationException if the value is no good.
	 */
	@Override
	public void validateHmiVal( int parmTL1SendIndex, String attrValue ) throws TL1ParmValidationException
	{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		// Converts the HMI value to its TL1 form before validating, so an enumerated parm is
		// checked against its TL1 names rather than its display text.
		p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}


	/**
	 * Check if an input attribute value is valid.
	 * @param parmTL1SendIndex	The TL1 index of the attribute.
	 * @param attrValue			The TL1 String representation of the value.
	 * @return					An error string, or null if the value is valid.
	 */
	@Override
	public String isValidTL1Val( int parmTL1SendIndex, String attrValue )
	{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		return p.isValidTL1Val(attrValue);
	}
	
	
	/**
	 * Check if an input attribute value is valid.
	 * @param parmTL1SendIndex	The TL1 index of the attribute.
	 * @param attrValue			The HMI String representation of the value.
	 * @return					An error string, or null if the value is valid.
	 */
	@Override
	public String isValidHmiVal( int parmTL1SendIndex, String attrValue )
	{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		// Same conversion as validateHmiVal, but reports the problem as a string (null when valid)
		// instead of throwing.
		return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}
	
	
	/**
	 * Set an HMI value of an attribute.
	 * @param parmTL1SendIndex	The TL1 index of the attribute.
	 * @param hmiValue			The HMI String representation of the value.
	 */
	@Override
	public void setSendHmiAttrValue( int parmTL1SendIndex, String hmiValue )
	{
		// Stores the TL1 form of the value, so sendData never holds HMI display text for an
		// enumerated parm.
		setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
	}




	/////////////////////////////////////////////////////////////
	//			Store the send parms
	/////////////////////////////////////////////////////////////

	/** Set the IP Address to be sent in the command. */
	public void set_ipaddr( Object value )
	{ 
		// A null value clears the slot. Any other object is stored through toString().
		sendData[IPADDR_send_index] = (value == null) ? null : value.toString();		//[2]
	}


	/** 
	 * Verify the IP Address is suitable to be sent in the command.
	 * @return An error message, or null if no error. 
	 */ 
	public static String validateInput_ipaddr( Object value )
	{ 
		// Checks against parms[0], the IPADDR parm. A null value is reported as no error, matching
		// the setter, which accepts null.
		return (value == null) ? null : cmdInput.parms[0].isValidTL1Val(value.toString());
	}


	/** Set the Subnet Mask to be sent in the command. */
	public void set_netmask( Object value )
	{ 
		sendData[NETMASK_send_index] = (value == null) ? null : value.toString();		//[3]
	}


	/** 
	 * Verify the Subnet Mask is suitable to be sent in the command.
	 * @return An error message, or null if no error. 
	 */ 
	public static String validateInput_netmask( Object value )
	{ 
		// parms[1] is the netmask. Like IPADDR, it is an IpaddrParam and is checked the same way.
		return (value == null) ? null : cmdInput.parms[1].isValidTL1Val(value.toString());
	}


	/** Set the Leak List ID to be sent in the command. */
	public void set_leaklistid( Object value )
	{ 
		sendData[LEAKLISTID_send_index] = (value == null) ? null : value.toString();		//[4]
	}


	/** 
	 * Verify the Leak List ID is suitable to be sent in the command.
	 * @return An error message, or null if no error. 
	 */ 
	public static String validateInput_leaklistid( Object value )
	{ 
		// parms[2] is the leak list enum, so the value must already be a TL1 name such as
		// ISISRDLIST, not its HMI text.
		return (value == null) ? null : cmdInput.parms[2].isValidTL1Val(value.toString());
	}


	/**
	 * Uses the given array directly as the send data. Its length must reach at least
	 * LEAKLISTID_send_index (4), or the setters will index past its end.
	 */
	public DLT_OSPF_RDENTRY( String[] sendParms )
	{
		super( sendParms, 0, 100 );
	}


	public DLT_OSPF_RDENTRY()
	{
		// Allocates send_parm_count (5) slots, covering indices 0 through 4 that the setters
		// write. All slots start as null.
		super( new String[send_parm_count], 0, 100 );
	}
	


	/** 
	 * Get the TL1 command name
	 * @return The string name of the TL1 command.
	 **/
	@Override
	public String getCommandName()
	{
		// The hyphenated TL1 verb; the class name uses underscores in its place.
		return "DLT-OSPF-RDENTRY";
	}


	/** 
	 * Get the number of data columns in the message response.
	 * @return The number of data columns in the message response.
	 * This is the number of data items in each data line.
	 **/
	@Override
	public int getColumnCount()
	{
		// Always 0, because this delete command returns no data lines with columns.
		return resp_parm_count;
	}

	
	/**
	 * Creates a container for a message payload line.
	 * @return A PayloadLine class suitable for this message.
	 */
	@Override
	public PayloadLineInterface createPayloadLineContainer()
	{
		// The generic line is enough because there are no response columns to lay out.
		return new GenericPayloadLine( this );
	}

}	//end DLT_OSPF_RDENTRY
