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
 * Delete an OSPF Router.
 */
public class DLT_OSPF_ROUTER extends craft.base.fwk.tl1.TL1_Message_Def
{
	/**
	 * Shared by every instance and filled once in the static block below.
	 */
	public static craft.base.fwk.tl1.CommandInput				cmdInput = null;
	public static craft.base.fwk.tl1.CommandResponse			cmdResp = null;
	public static craft.base.fwk.tl1.TL1_Message_Def			emptyInstance = null;

	/** The send message index for parm SHELF. */  
	public final static int SHELF_send_index = 1;		//0-based:1

	/** The number of input send parms to the message, not including oper. */  
	public final static int send_parm_count = 2;

	/** The response columns on the message. */  
	public final static int resp_parm_count = 0;

	/**
	 * Builds the definitions before emptyInstance is created, so the template always sees them.
	 */
	static
	{
		// SHELF is the only input. It is staged as an AID, and the parameter block list is empty.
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
			new craft.base.fwk.tl1.ParamBlock[] {}, 0
		);

		// No response columns, in line with resp_parm_count being 0.
		cmdResp = new craft.base.fwk.tl1.CommandResponse( new craft.base.fwk.tl1.ParamBlock[] {}, 0 );

		// Created last so the shared template sees finished definitions.
		emptyInstance = new DLT_OSPF_ROUTER();
	}


	@Override
	public TL1_Message_Def getEmptyMessage()
	{
		// Returns the one shared template. Callers should not set send values on it.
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
		// Subtracts the offset of the leading non-parm slots. With no parms defined, no send index
		// maps to an entry here.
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
		// Adds the offset back, giving a send index usable with sendData.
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
		// Boolean parms count as enumerated because they also carry a TL1enum.
		return (tl1RespIndexToParam(parmTL1RespIndex) instanceof craft.base.fwk.tl1.EnumParam) ||
						(tl1RespIndexToParam(parmTL1RespIndex) instanceof craft.base.fwk.tl1.BooleanParam);
	}
	
	
	/**
	 * Null means the parm has no value list, and callers rely on that.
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
		// For output parms, the type check decides whether there is a value list.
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
		// For input parms, the presence of a TL1enum decides whether there is a value list.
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
		// Non-enumerated values and null pass through unchanged.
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
		// Without a TL1enum, the HMI value is sent exactly as given.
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
		// Converts the value to its TL1 form before validating, so enum parms are checked against
		// TL1 names.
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
		// Same conversion as validateHmiVal, but returns an error string, or null when valid.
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
		// Stores the TL1 form of the value rather than the HMI text.
		setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
	}



	/**
	 * Uses the given array directly. It needs at least index 1 for SHELF.
	 */
	public DLT_OSPF_ROUTER( String[] sendParms )
	{
		super( sendParms, 0, 100 );
	}


	public DLT_OSPF_ROUTER()
	{
		// Allocates send_parm_count (2) slots, covering index 0 and SHELF at index 1.
		super( new String[send_parm_count], 0, 100 );
	}
	


	/** 
	 * Get the TL1 command name
	 * @return The string name of the TL1 command.
	 **/
	@Override
	public String getCommandName()
	{
		// The hyphenated TL1 verb sent for this command.
		return "DLT-OSPF-ROUTER";
	}


	/** 
	 * Get the number of data columns in the message response.
	 * @return The number of data columns in the message response.
	 * This is the number of data items in each data line.
	 **/
	@Override
	public int getColumnCount()
	{
		// Always 0, because this delete command returns no data columns.
		return resp_parm_count;
	}

	
	/**
	 * Creates a container for a message payload line.
	 * @return A PayloadLine class suitable for this message.
	 */
	@Override
	public PayloadLineInterface createPayloadLineContainer()
	{
		return new GenericPayloadLine( this );
	}

}	//end DLT_OSPF_ROUTER
