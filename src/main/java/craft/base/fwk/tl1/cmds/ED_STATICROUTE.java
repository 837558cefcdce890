/*
 * Defines the TL1 command ED-STATICROUTE, which edits a comms static route entry. A static block
 * builds the shared input definition (one AID plus seven route parameters) and an empty response
 * definition, then the singleton empty instance. The instance and static methods resolve send or
 * response indices to Param objects, translate values between HMI and TL1 form through each
 * parameter's enumeration table, and validate values. The setters write straight into sendData at
 * fixed slots. Send indices carry an offset from cmdInput, while response indices address
 * cmdResp.parms directly.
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
import craft.base.fwk.tl1.StringParam;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

public class ED_STATICROUTE extends TL1_Message_Def {

	//-- this class defines the command
	public static CommandInput		cmdInput				= null;
	/**
	 * Built with no payload blocks and a count of 0, so this command returns no response
	 * parameters.
	 */
	public static CommandResponse	cmdResp					= null;
	/**
	 * Created at the end of the static block, once cmdInput and cmdResp exist, and handed out by
	 * getEmptyMessage.
	 */
	public static TL1_Message_Def	emptyInstance			= null;

	//-- This is a static "block" that runs at class load time
	static {

		// The staging block holds one AID definition whose single required group uses the prewired
		// commsStaticRT Aid. In the parameter block array, slot 0 is null for the AID and slot 1
		// holds the seven route parameters. The trailing 7 matches that parameter count. The
		// integer after the five false flags runs from 0 to 6, which is each parameter's position
		// in parms as used by the validateInput_ methods. Prefix is bounded 0 to 128 and cost 0 to
		// 65535.
		cmdInput = new CommandInput(
			 //-- Point to the Command Staging Block for this command			 
			new StagingBlock(				
				//-- reference input aids
				new AidDef[] { 
					//-- create input Aid 1 with name: commsStaticRT
					new AidDef(
						"commsStaticRT",
						new AidGroup[] { 
							// create Optional Aid Group Range: required
							new AidGroup(
								true, "commsStaticRT", "Comms static route entry",
									new Aid[] { 
										//-- make reference to pre-wired Aid from AidDefinitions 
										AidDefinitions.get_commsStaticRT_Aid() 
									}
								)
					})
			}),
			//-- define input parms here
			new ParamBlock[] { 
				//-- input Param Block for AID with index: 0
				null,
				//-- input Param Block for Block with index 1
				new ParamBlock(new Param[] {
					//-- create input Parm 1 to map to ipaddr
					new StringParam( "STRING", "IP Address", "ipaddr", "IPADDR", 
						false, false, false, false, false, 0, null, "0", "46", ".*+"),
					//-- create input Parm 2 to map to prefix
					new IntParam( "INT", "IP network prefix", "prefix", "PREFIX", 
						false, false, false, false, false, 1, null, "0",  "128"),
					//-- create input Parm 3 to map to nexthop
					new StringParam( "STRING", "Next Hop", "nexthop", "NEXTHOP", 
						false, false, false, false, false, 2, null, "0", "46", ".*+"),
					//-- create input Parm 4 to map to cost
					new IntParam( "INT", "Cost", "cost", "COST", 
						false, false, false, false, false, 3, null, "0",  "65535"),
					//-- create input Parm 5 to map to redistribut
					new EnumParam( "ENUM", "redistribut", "redistribut", "REDISTRIBUT", 
						false, false, false, false, false, 4, null,
							new TL1enum( 
								new TL1enumItem[] {
									new TL1enumItem( "OFF" , "OFF" ),
									new TL1enumItem( "OSPFV3" , "OSPFV3" ),
								})
					),
					//-- create input Parm 6 to map to rdtype
					new EnumParam( "ENUM", "rdtype", "rdtype", "RDTYPE", 
						false, false, false, false, false, 5, null,
							new TL1enum( 
								new TL1enumItem[] {
									new TL1enumItem( "INTERNAL" , "INTERNAL" ),
									new TL1enumItem( "EXTERNAL" , "EXTERNAL" ),
								})
					),
					//-- create input Parm 7 to map to description
					new StringParam( "STRING", "description", "description", "DESCRIPTION", 
						false, false, false, false, false, 6, null, "-2147483648",  "2147483647", ".*+")
				}),
			},
			7
		);

		//-- this is the response block for this command
		cmdResp = new CommandResponse(
				//-@@ Response PayloadLine Param Blocks @@--
				new ParamBlock[] { }, 0
			);
			
		//-- this is the singleton instance used for fast property lookups
		emptyInstance = new ED_STATICROUTE();

    }							

    /**
     * Returns the same shared object on every call rather than building a new message.
     */
    public TL1_Message_Def getEmptyMessage() {
    	//-- this is the singleton instance used for fast property lookups
    	return emptyInstance;
    }

    /**
     * Every ED-STATICROUTE request needs security level 3.
     */
    public int getRequiredSecurityLevel() {
    	//-- returns value based on command
    	return 3;
    }

    public ParamBlock[] getResponseBlocks() {
        return cmdResp.getBlocks();
    }

    public ParamBlock[] getInputBlocks() {
        return cmdInput.getBlocks();
    } 

    public String[] getParmNames() {
        return cmdInput.getParmNames();
    } 

    public CommandResponse getCommandResponse() {
        return cmdResp;
    } 

    public CommandInput getCommandInput() {
        return cmdInput;
    } 
    
    /**
     * Converts an external send index into a position in cmdInput.parms by subtracting the
     * parameter offset. For example, with an offset of 2, IPADDR_send_index 2 resolves to
     * parms[0], the same Param that validateInput_ipaddr uses. An index that falls outside parms
     * raises ArrayIndexOutOfBoundsException.
     */
    private static Param tl1SendIndexToParam( int parmTL1SendIndex ) {
    	return cmdInput.parms[ parmTL1SendIndex - cmdInput.getParmIndexOffset() ]; 
    }

     /**
      * Response indices need no offset and index cmdResp.parms directly.
      */
     private static Param tl1RespIndexToParam( int parmTL1RespIndex ) {
    	return cmdResp.parms[ parmTL1RespIndex ]; 
    }

     public static String getRespHmiName(int parmTL1RespIndex) {
		 return tl1RespIndexToParam( parmTL1RespIndex ).readableName;
     }

     public static String getInputHmiName(int parmTL1SendIndex ) {
		 return tl1SendIndexToParam( parmTL1SendIndex ).readableName;
     }

     public static String getRespAttrName(int parmTL1RespIndex) {
		 return tl1RespIndexToParam( parmTL1RespIndex ).name;
     }

     public static String getInputAttrName(int parmTL1SendIndex) {
     	 return tl1SendIndexToParam( parmTL1SendIndex ).name;
     }

    /**
     * Adds the offset back, so the returned index works with the send-index methods such as
     * getInputHmiName.
     */
    public static int getInAttrIndex(String attributeName) {
     		return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
     } 

     public static int getRespAttrIndex(String attributeName) {
     		return cmdResp.getIndexFor(attributeName); 
     } 

     /**
      * Boolean parameters count as enumerated because, like EnumParam, they carry an enumerate
      * table that getTL1enum can read.
      */
     public static boolean isEnumeratedAttr( int parmTL1RespIndex ) {
     	return (
			 ( tl1RespIndexToParam( parmTL1RespIndex ) instanceof EnumParam ) ||
			 ( tl1RespIndexToParam( parmTL1RespIndex ) instanceof BooleanParam )
	 	);
     }

	/**
	 * Returns null for any other parameter type. Callers either test for null or first call
	 * isEnumeratedAttr.
	 */
	private static TL1enum getTL1enum( Param parm ) {
		TL1enum e = null;
    	if ( parm instanceof EnumParam ) {
			e = ((EnumParam)parm).enumerate;
     	} 
    	else if ( parm instanceof BooleanParam ) {
    		e = ((BooleanParam)parm).enumerate;
    	}
    	return e;
    }

    /**
     * Reads the raw TL1 value for the given payload line. It translates that value only when it is
     * present and the response parameter is enumerated, so a missing value stays null.
     */
    public String getHmiAttrValue( int lineIndex, int parmTL1RespIndex ) {
     	String hmiVal = getTL1AttrValue( lineIndex, parmTL1RespIndex );
     	if ( ( hmiVal != null ) && ( isEnumeratedAttr( parmTL1RespIndex ) ) ) {
	    	TL1enum e = getTL1enum( cmdResp.parms[ parmTL1RespIndex ] );
    	 	hmiVal = e.getHmiValue( hmiVal );
     	}
     	return hmiVal;
    }

     /**
      * A non-enumerated response index yields IllegalArgumentException carrying the index as its
      * message.
      */
     public static String[] getAllHmiValues( int parmTL1RespIndex ) {
     	if ( isEnumeratedAttr( parmTL1RespIndex ) ) {
	    	TL1enum e = getTL1enum( cmdResp.parms[ parmTL1RespIndex ] );
    	 	return e.getAllHmiValues();
     	}
     	else {
    	 	throw new IllegalArgumentException( Integer.toString( parmTL1RespIndex ) );    	 	
     	}
     }

    /**
     * Decides by whether the enum table is null rather than by isEnumeratedAttr, because
     * isEnumeratedAttr looks up response parameters, not input ones.
     */
    public static String[] getAllInHmiValues( int parmTL1SendIndex ) {
		TL1enum e = getTL1enum( tl1SendIndexToParam( parmTL1SendIndex ) );
    	if ( e != null ) {
	    	return e.getAllHmiValues();
    	}
    	else {
    	 	throw new IllegalArgumentException( Integer.toString( parmTL1SendIndex ) );    	 	
    	}
    }

	/**
	 * Unlike getHmiAttrValue, this does no null check before the enum lookup, so whatever
	 * getHmiValue does with null applies here.
	 */
	public static String tl1ValToHmi( int parmTL1RespIndex, String tl1Value ) {
    	String hmiVal = tl1Value;
     	if ( isEnumeratedAttr( parmTL1RespIndex ) ) {
	    	TL1enum e = getTL1enum( cmdResp.parms[ parmTL1RespIndex ] );
    	 	hmiVal = e.getHmiValue( hmiVal );
     	}
     	return hmiVal;
    }

	/**
	 * Reverse of tl1ValToHmi: an enumerated response value is mapped from display form to TL1
	 * form, and any other value passes through unchanged.
	 */
	public static String respHmiValToTL1( int parmTL1RespIndex, String hmiValue ) {
    	String tl1Val = hmiValue;
     	if ( isEnumeratedAttr( parmTL1RespIndex ) ) {
	    	TL1enum e = getTL1enum( cmdResp.parms[ parmTL1RespIndex] );
    	 	tl1Val = e.getTL1Value( tl1Val );
     	}
     	return tl1Val;
    }

	public static String sendHmiValToTL1( int parmTL1SendIndex, String hmiValue ) {
    	String tl1Value = hmiValue;
     	Param p = tl1SendIndexToParam( parmTL1SendIndex );
    	TL1enum e = getTL1enum( p );
    	if ( e != null ) {
	    	tl1Value = e.getTL1Value( hmiValue );
    	}
     	return tl1Value;
    }

    /**
     * Reports an invalid value by throwing TL1ParmValidationException instead of returning a
     * result.
     */
    public void validateTL1Val( int parmTL1SendIndex, String attrValue ) throws TL1ParmValidationException {
    	Param p = tl1SendIndexToParam( parmTL1SendIndex );
    	p.validateTL1Val( parmTL1SendIndex, attrValue );

    }

    /**
     * Converts the HMI value to TL1 first, so enumerated display names are checked in their TL1
     * form.
     */
    public void validateHmiVal( int parmTL1SendIndex, String attrValue ) throws TL1ParmValidationException {
    	Param p = tl1SendIndexToParam( parmTL1SendIndex );
    	p.validateTL1Val( parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue) );
    }

    /**
     * Returns the String result of the parameter's own check instead of throwing.
     */
    public String isValidTL1Val( int parmTL1SendIndex, String attrValue ) {
    	Param p = tl1SendIndexToParam( parmTL1SendIndex );
    	return p.isValidTL1Val( attrValue );
    }

    public String isValidHmiVal( int parmTL1SendIndex, String attrValue ) {
    	Param p = tl1SendIndexToParam( parmTL1SendIndex );
    	return p.isValidTL1Val( sendHmiValToTL1(parmTL1SendIndex, attrValue) );
    }

     /**
      * Stores the TL1 form, so enumerated display values are translated before they reach
      * sendData.
      */
     public void setSendHmiAttrValue( int parmTL1SendIndex, String hmiValue ) {
     	setSendTL1AttrValue( parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
     }

    /**
     * Slot 2 equals IPADDR_send_index. Null stays null, and any other object is stored via
     * toString.
     */
    public void set_ipaddr( Object value ) {
        sendData[ 2 ] = ( value == null ) ? null : value.toString(); 
    }
 
   /**
    * Indexes parms directly, with no send offset. A null value returns null without being checked.
    */
   public static String validateInput_ipaddr( Object value ) {
        return ( value == null ) ? null : cmdInput.parms[0].isValidTL1Val(value.toString());
    }

    /**
     * Slot 3 equals PREFIX_send_index. An Integer 24, for example, is stored as "24".
     */
    public void set_prefix( Object value ) {
        sendData[ 3 ] = ( value == null ) ? null : value.toString(); 
    }
 
   public static String validateInput_prefix( Object value ) {
        return ( value == null ) ? null : cmdInput.parms[1].isValidTL1Val(value.toString());
    }

    public void set_nexthop( Object value ) {
        sendData[ 4 ] = ( value == null ) ? null : value.toString(); 
    }
 
   public static String validateInput_nexthop( Object value ) {
        return ( value == null ) ? null : cmdInput.parms[2].isValidTL1Val(value.toString());
    }

    /**
     * Slot 5 equals COST_send_index, so a value passed in as a number is kept as text.
     */
    public void set_cost( Object value ) {
        sendData[ 5 ] = ( value == null ) ? null : value.toString(); 
    }
 
   public static String validateInput_cost( Object value ) {
        return ( value == null ) ? null : cmdInput.parms[3].isValidTL1Val(value.toString());
    }

    public void set_redistribut( Object value ) {
        sendData[ 6 ] = ( value == null ) ? null : value.toString(); 
    }
 
   public static String validateInput_redistribut( Object value ) {
        return ( value == null ) ? null : cmdInput.parms[4].isValidTL1Val(value.toString());
    }

    public void set_rdtype( Object value ) {
        sendData[ 7 ] = ( value == null ) ? null : value.toString(); 
    }
 
   public static String validateInput_rdtype( Object value ) {
        return ( value == null ) ? null : cmdInput.parms[5].isValidTL1Val(value.toString());
    }

    /**
     * Slot 8 equals DESCRIPTION_send_index, the last slot in the nine-entry send array.
     */
    public void set_description( Object value ) {
        sendData[ 8 ] = ( value == null ) ? null : value.toString(); 
    }
 
   /**
    * Checks against parms[6], whose bounds are the full int range.
    */
   public static String validateInput_description( Object value ) {
        return ( value == null ) ? null : cmdInput.parms[6].isValidTL1Val(value.toString());
    }

	/**
	 * Send index 1 is the AID, and the seven route parameters take indices 2 to 8. Index 0 has no
	 * name here.
	 */
	public static final int commsStaticRT_send_index = 1;
	public static final int IPADDR_send_index = 2;
	public static final int PREFIX_send_index = 3;
	public static final int NEXTHOP_send_index = 4;
	public static final int COST_send_index = 5;
	public static final int REDISTRIBUT_send_index = 6;
	public static final int RDTYPE_send_index = 7;
	public static final int DESCRIPTION_send_index = 8;
	/**
	 * Wraps a caller-supplied array of send values, which the set_ methods later write into by
	 * index.
	 */
	public ED_STATICROUTE( String [ ] sendParms ) {
		super( sendParms, 0, 100 );
	}

	/**
	 * Nine slots cover send indices 0 through 8, up to DESCRIPTION_send_index.
	 */
	public static final int send_parm_count = 9;
	/**
	 * Builds an instance whose nine send slots all start as null.
	 */
	public ED_STATICROUTE( ) {
		super( new String[ send_parm_count ], 0 , 100 );
	}

	/**
	 * Zero, matching the empty response block built in the static initializer.
	 */
	public static final int resp_parm_count = 0;

	/**
	 * The TL1 command name uses a hyphen, while the class name uses an underscore.
	 */
	public String getCommandName() {
		return "ED-STATICROUTE";
	}

	/**
	 * No response columns, since the command defines no response parameters.
	 */
	public int getColumnCount() {
		return 0;
	}

	/**
	 * Returns a new generic payload line bound to this message on each call.
	 */
	public PayloadLineInterface createPayloadLineContainer() {
		return new GenericPayloadLine(this);
	}

}
