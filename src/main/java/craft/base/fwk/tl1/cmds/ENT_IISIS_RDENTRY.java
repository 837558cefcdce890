/*
 * Defines the ENT-IISIS-RDENTRY command for the TL1 framework. A static block builds one shared
 * input definition, made of a SHELF access identifier and five parameters, plus an empty response
 * definition, and every instance reads these statics. Callers address inputs by send index, and
 * tl1SendIndexToParam shifts that index by the input's parameter offset to reach the Param that
 * drives conversion and validation. Enumerated parameters translate through their TL1enum, and
 * every other value passes through unchanged. Per-field setters write straight into the inherited
 * sendData array at the matching send index.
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
import craft.base.fwk.tl1.IntParam;
import craft.base.fwk.tl1.IpaddrParam;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

public class ENT_IISIS_RDENTRY extends TL1_Message_Def
{
	/**
	 * Shared by all instances; assigned once in the static block and read by every lookup,
	 * conversion and validation method below.
	 */
	public static CommandInput cmdInput;
	public static CommandResponse cmdResp;
	/**
	 * Template instance handed out by getEmptyMessage.
	 */
	public static TL1_Message_Def emptyInstance;

	//	- related to SENT and RESP data
	public static final int SHELF_send_index = 1;
	/**
	 * Send indexes address slots of sendData; 2 through 6 follow the SHELF slot in the same order
	 * as the five input Params.
	 */
	public static final int IPADDR_send_index = 2;
	public static final int NETMASK_send_index = 3;
	public static final int METRIC_send_index = 4;
	public static final int METRICTYPE_send_index = 5;
	public static final int LEAKLISTID_send_index = 6;

	/**
	 * Size of the sendData array the no-argument constructor allocates: slots 0 through 6, of
	 * which the named constants use 1 through 6.
	 */
	public static final int send_parm_count=7;

	/**
	 * No response columns; getColumnCount returns this.
	 */
	public static final int resp_parm_count=0;

		/**
		 * Runs once at class load in a fixed order: input definition, then response definition,
		 * then the empty instance, so cmdInput and cmdResp are already assigned when that instance
		 * is built.
		 */
		static
	{
		/*****************************************************
		* SHELF
		*
		*****************************************************/
		cmdInput = new CommandInput(new StagingBlock( new AidDef[]{
				new AidDef ( "SHELF",
					new AidGroup[]{
						new AidGroup(true, "SHELF", "SHELF",
							new Aid[]{
							AidDefinitions.get_SHELF_Aid()
							}
						)
					}
				)
			}
			),
			new ParamBlock[]{
				// Dummy for Generic Input
				null,
				new ParamBlock(
							new Param[]{
								new IpaddrParam( "IPADDR", "IP Address", "ipaddr", "IPADDR", false, true, false, false, false, 0, null),
								new IpaddrParam( "IPADDR", "Subnet Mask", "netmask", "NETMASK", false, true, false, false, false, 1, null),
								new IntParam( "INT", "Metric", "metric", "METRIC", false, true, false, false, false, 2, null, "1", "63"),
								new EnumParam( "ENUM", "Metric Type", "metrictype", "METRICTYPE", false, true, false, false, false, 3, null, new TL1enum( new TL1enumItem[]{
									new TL1enumItem("EXTERNAL", "EXTERNAL"),
									new TL1enumItem("INTERNAL", "INTERNAL")
									}
								)),
								new EnumParam( "ENUM", "leaklistid", "leaklistid", "LEAKLISTID", false, true, false, false, false, 4, null, new TL1enum( new TL1enumItem[]{
									new TL1enumItem( "OSPFRDLIST", "OSPF Redistribution List"),
									new TL1enumItem( "STATICRDLIST", "Static Redistribution List")
									}
								))
							}),
				}, 5
			);
		// The response side gets no parameter blocks and a count of 0.
		cmdResp = new CommandResponse(new ParamBlock[]{
				}, 0
			);
		emptyInstance = new ENT_IISIS_RDENTRY();
	}

	/*************************************************************/
	@Override
	public TL1_Message_Def getEmptyMessage()
	{
		// Returns the single instance built in the static block, so every call yields the same
		// object.
		return emptyInstance;
	}

	/*************************************************************/
	@Override
	public int getRequiredSecurityLevel()
	{
		return 3;
	}

	/*************************************************************/
	@Override
	public ParamBlock[] getResponseBlocks()
	{
		return cmdResp.getBlocks();
	}

	/*************************************************************/
	@Override
	public ParamBlock[] getInputBlocks()
	{
		return cmdInput.getBlocks();
	}

	/*************************************************************/
	@Override
	public String[] getParmNames()
	{
		return cmdInput.getParmNames();
	}

	/*************************************************************/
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

	/*************************************************************/
	private static Param tl1SendIndexToParam( int parmTL1SendIndex)
	{
		// Turns a send index into a position in the Param array by subtracting the input's offset;
		// every send-side lookup goes through here.
		return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
	}

	private static Param tl1RespIndexToParam(int parmTL1RespIndex)
	{
		return cmdResp.parms[parmTL1RespIndex];
	}
	/*************************************************************/
	public static String getRespHmiName( int parmTL1RespIndex)
	{
		return tl1RespIndexToParam(parmTL1RespIndex).readableName;
	}

	public static String getInputHmiName( int parmTL1SendIndex)
	{
		return tl1SendIndexToParam(parmTL1SendIndex).readableName;
	}
	/*************************************************************/
	public static String getRespAttrName( int parmTL1RespIndex)
	{
		return tl1RespIndexToParam(parmTL1RespIndex).name;
	}

	public static String getInputAttrName( int parmTL1SendIndex)
	{
		return tl1SendIndexToParam(parmTL1SendIndex).name;
	}
	/*************************************************************/
	public static int getInAttrIndex(String attributeName)
	{
		// Inverse of tl1SendIndexToParam: adds the offset back, so the result can be used as a
		// send index.
		return cmdInput.getIndexFor(attributeName)+cmdInput.getParmIndexOffset();
	}

	public static int getRespAttrIndex(String attributeName)
	{
		return cmdResp.getIndexFor(attributeName);
	}
	/*************************************************************/
	public static boolean isEnumeratedAttr(int parmTL1RespIndex)
	{
		// True for EnumParam and BooleanParam, the only two types for which getTL1enum returns an
		// enum.
		return tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam
			|| tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam ;
	}

	private static TL1enum getTL1enum(Param parm)
	{
		// Stays null for any other Param type, such as IntParam or IpaddrParam; getAllInHmiValues
		// and sendHmiValToTL1 test for that null.
		TL1enum e = null;
		if (parm instanceof EnumParam)
		{
			e = ((EnumParam)parm).enumerate;
		}
		else if (parm instanceof BooleanParam)
		{
			e = ((BooleanParam)parm).enumerate;
		}
		return e;
	}

	@Override
	public String getHmiAttrValue( int lineIndex, int parmTL1RespIndex)
	{
		String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
		// A missing value comes back as null with no lookup; only enumerated fields are mapped to
		// display text.
		if( hmiVal != null)
		  if (isEnumeratedAttr(parmTL1RespIndex) )
		  {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		  }
		return hmiVal;
	  }

	public static String[] getAllHmiValues( int parmTL1RespIndex)
	{
		if (isEnumeratedAttr(parmTL1RespIndex) )
		{
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			return e.getAllHmiValues();
		}
		// Reached for non-enumerated response fields; the exception message is just the index.
		throw new IllegalArgumentException( Integer.toString(parmTL1RespIndex));
	}

	public static String[] getAllInHmiValues( int parmTL1SendIndex)
	{
		TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
		// Tests the enum rather than the Param type, so inputs such as metric or ipaddr throw
		// here.
		if( e != null)
		{
			return e.getAllHmiValues();
		}
		throw new IllegalArgumentException( Integer.toString(parmTL1SendIndex));
	}
/*************************************************************/
	public static String tl1ValToHmi( int parmTL1RespIndex, String tl1Value)
	{
		String hmiVal = tl1Value;
		if ( isEnumeratedAttr(parmTL1RespIndex) )
		{
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}

	public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue)
	{
		String tl1Val=hmiValue;
		if ( isEnumeratedAttr(parmTL1RespIndex) )
		{
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			tl1Val = e.getTL1Value(tl1Val);
		}
		return tl1Val;
	}

	public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue)
	{
		String tl1Value = hmiValue;
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		TL1enum e = getTL1enum(p);
		if ( e != null )
		{
			// Only enumerated inputs go through getTL1Value; leaklistid's TL1enum holds the pairs
			// OSPFRDLIST with OSPF Redistribution List and STATICRDLIST with Static Redistribution
			// List, while metric or ipaddr text is returned as given.
			tl1Value = e.getTL1Value(hmiValue);
		}
		return tl1Value;
	}
/*************************************************************/
	@Override
	public void validateTL1Val(int parmTL1SendIndex, String attrValue ) throws TL1ParmValidationException
	{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		// The send index is handed on to the Param along with the value.
		p.validateTL1Val(parmTL1SendIndex, attrValue);
	}

	@Override
	public void validateHmiVal(int parmTL1SendIndex, String attrValue ) throws TL1ParmValidationException
	{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		// Converts the HMI value first, so the Param always checks the TL1 form.
		p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}

	@Override
	public String isValidTL1Val(int parmTL1SendIndex, String attrValue )
	{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		return p.isValidTL1Val(attrValue);
	}

	@Override
	public String isValidHmiVal(int parmTL1SendIndex, String attrValue )
	{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		// Same conversion as validateHmiVal, but returns the Param's isValidTL1Val result instead
		// of throwing.
		return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}

	@Override
	public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue)
	{
		// Stores the converted TL1 form through the inherited setSendTL1AttrValue.
		setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
	}
/*************************************************************/

	public void set_ipaddr( Object value)
	{
		// Writes sendData slot 2 with the value's toString, or null, with no validation.
		sendData[IPADDR_send_index]= value==null? null: value.toString();
	}
	public static String validateInput_ipaddr( Object value)
	{
        // Indexes cmdInput.parms at position 0 directly instead of using the send index; a null
        // value returns null without consulting the Param.
        return value == null ? null : cmdInput.parms[0].isValidTL1Val(value.toString());
    }

public void set_netmask( Object value)
{
		// Slot 3, no validation.
		sendData[NETMASK_send_index]= value==null? null: value.toString();
	}
	public static String validateInput_netmask( Object value)
	{
        // Position 1 is the second IpaddrParam, labelled Subnet Mask.
        return value == null ? null : cmdInput.parms[1].isValidTL1Val(value.toString());
    }

public void set_metric( Object value)
{
		sendData[METRIC_send_index]= value==null? null: value.toString();
	}
	public static String validateInput_metric( Object value)
	{
        // Position 2 is the IntParam built with bounds 1 and 63.
        return value == null ? null : cmdInput.parms[2].isValidTL1Val(value.toString());
    }

public void set_metrictype( Object value)
{
		sendData[METRICTYPE_send_index]= value==null? null: value.toString();
	}
	public static String validateInput_metrictype( Object value)
	{
        // Position 3 is the EXTERNAL/INTERNAL enum.
        return value == null ? null : cmdInput.parms[3].isValidTL1Val(value.toString());
    }

public void set_leaklistid( Object value)
{
		sendData[LEAKLISTID_send_index]= value==null? null: value.toString();
	}
	public static String validateInput_leaklistid( Object value)
	{
        // Position 4 is the leaklistid enum.
        return value == null ? null : cmdInput.parms[4].isValidTL1Val(value.toString());
    }

	public ENT_IISIS_RDENTRY(String[] sendParms)
	{
		// Passes the caller's send values to the superclass together with the fixed arguments 0
		// and 100.
		super(sendParms,0,100);
	}

	public ENT_IISIS_RDENTRY()
	{
		// Starts from seven null slots, one per send index.
		super(new String[send_parm_count], 0,100);
	}

	//		*************************************************************************
	@Override
	public String getCommandName(){return "ENT-IISIS-RDENTRY";};

	//		*************************************************************************
	@Override
	public int getColumnCount(){return resp_parm_count;}

	//		*************************************************************************
	@Override
	public PayloadLineInterface createPayloadLineContainer(){ return new GenericPayloadLine(this); };
}
//		****************************************************************************************
