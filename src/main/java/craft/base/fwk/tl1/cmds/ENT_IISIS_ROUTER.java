/*
 * Defines the ENT-IISIS-ROUTER command for the TL1 framework. A static block assembles a single
 * shared input description, a SHELF access identifier followed by router level, two priorities and
 * a summarisation switch, along with a response description that has no fields. Instance and
 * static helpers resolve a send index to its Param by removing the input's parameter offset, then
 * use that Param to validate or convert values. Enum-backed parameters convert through their
 * TL1enum; others are left as given. Setters fill the inherited sendData array slot by slot
 * without validating.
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
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

public class ENT_IISIS_ROUTER extends TL1_Message_Def
{
	/**
	 * Built once at class load and read by all lookups; instances keep no copy of their own.
	 */
	public static CommandInput cmdInput;
	public static CommandResponse cmdResp;
	/**
	 * The object getEmptyMessage returns to every caller.
	 */
	public static TL1_Message_Def emptyInstance;

	//	- related to SENT and RESP data
	public static final int SHELF_send_index = 1;
	/**
	 * Slots 2 to 5 of sendData, following the SHELF slot, in the same order as the four input
	 * Params.
	 */
	public static final int ROUTERLEVEL_send_index = 2;
	public static final int L1PRIORITY_send_index = 3;
	public static final int L2PRIORITY_send_index = 4;
	public static final int ROUTESUMMARISATION_send_index = 5;

	/**
	 * Six slots, 0 through 5; the named constants cover 1 through 5.
	 */
	public static final int send_parm_count=6;

	/**
	 * Zero response columns, reported by getColumnCount.
	 */
	public static final int resp_parm_count=0;

		/**
		 * Assigns cmdInput, then cmdResp, and only then builds emptyInstance, so both definitions
		 * exist before that constructor runs.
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
								new EnumParam( "ENUM", "routerlevel", "routerlevel", "ROUTERLEVEL", false, false, false, false, false, 0, null, new TL1enum( new TL1enumItem[]{
									new TL1enumItem("LEVEL1", "LEVEL1"),
									new TL1enumItem("LEVEL2", "LEVEL2")
									}
								)),
								new IntParam( "INT", "l1priority", "l1priority", "L1PRIORITY", false, false, false, false, false, 1, null, "1", "127"),
								new IntParam( "INT", "l2priority", "l2priority", "L2PRIORITY", false, false, false, false, false, 2, null, "1", "127"),
								new EnumParam( "ENUM", "routesummarisation", "routesummarisation", "ROUTESUMMARISATION", false, false, false, false, false, 3, null, new TL1enum( new TL1enumItem[]{
									new TL1enumItem("ON", "ON"),
									new TL1enumItem("OFF", "OFF")
									}
								))
							}),
				}, 4
			);
		// No response blocks and a count of 0.
		cmdResp = new CommandResponse(new ParamBlock[]{
				}, 0
			);
		emptyInstance = new ENT_IISIS_ROUTER();
	}

	/*************************************************************/
	@Override
	public TL1_Message_Def getEmptyMessage()
	{
		// Every caller receives the same shared object.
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
		// Subtracts the input's parameter offset so a send index lands on the matching position in
		// cmdInput.parms.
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
		// Adds the offset to the position found by name, producing a value usable with the
		// send-index methods.
		return cmdInput.getIndexFor(attributeName)+cmdInput.getParmIndexOffset();
	}

	public static int getRespAttrIndex(String attributeName)
	{
		return cmdResp.getIndexFor(attributeName);
	}
	/*************************************************************/
	public static boolean isEnumeratedAttr(int parmTL1RespIndex)
	{
		// Looks up the Param twice; true only for EnumParam or BooleanParam.
		return tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam
			|| tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam ;
	}

	private static TL1enum getTL1enum(Param parm)
	{
		// Returned as null when the Param is neither an EnumParam nor a BooleanParam, such as
		// l1priority.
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
		// Null values skip the mapping; for other fields, only enumerated ones are translated.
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
		// Thrown when the response field has no enum; the message carries only the index.
		throw new IllegalArgumentException( Integer.toString(parmTL1RespIndex));
	}

	public static String[] getAllInHmiValues( int parmTL1SendIndex)
	{
		TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
		// Decides on the enum instead of the Param type, so l1priority or l2priority throw here,
		// while routerlevel returns LEVEL1 and LEVEL2.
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
			// For routesummarisation, each item pairs ON with ON and OFF with OFF, so the result
			// equals the input; integer priorities bypass the enum entirely.
			tl1Value = e.getTL1Value(hmiValue);
		}
		return tl1Value;
	}
/*************************************************************/
	@Override
	public void validateTL1Val(int parmTL1SendIndex, String attrValue ) throws TL1ParmValidationException
	{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		// Hands the send index and the untouched value to the Param.
		p.validateTL1Val(parmTL1SendIndex, attrValue);
	}

	@Override
	public void validateHmiVal(int parmTL1SendIndex, String attrValue ) throws TL1ParmValidationException
	{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		// The HMI text becomes its TL1 form before the Param checks it.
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
		// Converts as validateHmiVal does but reports through the return value instead of an
		// exception.
		return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}

	@Override
	public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue)
	{
		// Delegates storage to setSendTL1AttrValue once the value is in TL1 form.
		setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
	}
/*************************************************************/

	public void set_routerlevel( Object value)
	{
		// Stores into slot 2 directly, as toString or null; nothing is checked.
		sendData[ROUTERLEVEL_send_index]= value==null? null: value.toString();
	}
	public static String validateInput_routerlevel( Object value)
	{
        // Validates against cmdInput.parms position 0, the LEVEL1/LEVEL2 enum; null input
        // short-circuits to null.
        return value == null ? null : cmdInput.parms[0].isValidTL1Val(value.toString());
    }

public void set_l1priority( Object value)
{
		sendData[L1PRIORITY_send_index]= value==null? null: value.toString();
	}
	public static String validateInput_l1priority( Object value)
	{
        // Position 1, the IntParam with bounds 1 and 127.
        return value == null ? null : cmdInput.parms[1].isValidTL1Val(value.toString());
    }

public void set_l2priority( Object value)
{
		sendData[L2PRIORITY_send_index]= value==null? null: value.toString();
	}
	public static String validateInput_l2priority( Object value)
	{
        // Position 2, also bounded by 1 and 127.
        return value == null ? null : cmdInput.parms[2].isValidTL1Val(value.toString());
    }

public void set_routesummarisation( Object value)
{
		sendData[ROUTESUMMARISATION_send_index]= value==null? null: value.toString();
	}
	public static String validateInput_routesummarisation( Object value)
	{
        // Position 3, the ON/OFF enum.
        return value == null ? null : cmdInput.parms[3].isValidTL1Val(value.toString());
    }

	public ENT_IISIS_ROUTER(String[] sendParms)
	{
		// Hands the supplied send values to the superclass with fixed arguments 0 and 100.
		super(sendParms,0,100);
	}

	public ENT_IISIS_ROUTER()
	{
		// Allocates six null slots sized by send_parm_count.
		super(new String[send_parm_count], 0,100);
	}

	//		*************************************************************************
	@Override
	public String getCommandName(){return "ENT-IISIS-ROUTER";};

	//		*************************************************************************
	@Override
	public int getColumnCount(){return resp_parm_count;}

	//		*************************************************************************
	@Override
	public PayloadLineInterface createPayloadLineContainer(){ return new GenericPayloadLine(this); };
}
//		****************************************************************************************
