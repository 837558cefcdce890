/*
 * Defines the TL1 DLT-IPSTATICRT command. A static block builds one shared input definition, made
 * of a localSHELF AID and five route parameters, plus a response definition with no parameters,
 * and every instance reads these. Typed setters write each parameter into its fixed sendData slot.
 * Static helpers translate a TL1 send or response index into its Param and convert enumerated
 * values between HMI and TL1 text before validation or storage. Instances hold only their send
 * values, and all command metadata is static and shared.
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
import craft.base.fwk.tl1.TL1enumItem;

public class DLT_IPSTATICRT extends TL1_Message_Def {



/**
 * Shared by every instance and every static helper, so a change here affects all DLT-IPSTATICRT
 * messages.
 */
public static CommandInput cmdInput = null;
public static CommandResponse cmdResp = null;

/**
 * Assigned at the end of the static block, after cmdInput and cmdResp, and handed out by
 * getEmptyMessage.
 */
public static TL1_Message_Def emptyInstance = null;

static {
	// The first ParamBlock slot is null and the second holds the five parameters. Each Param's int
	// argument, 0 to 4, matches the cmdInput.parms index its validateInput_ method reads. Each
	// carrier enum item gives the same text for both of its strings, so a carrier value is spelled
	// the same in HMI and TL1 form.
	cmdInput = new CommandInput(new StagingBlock( new AidDef [] { 
				new	AidDef ( "localSHELF", 
					new AidGroup [] {	new AidGroup ( true, "localSHELF", "SHELF", 
						new Aid [] {
					AidDefinitions.get_localSHELF_Aid() } ) } ) }
				),
	new ParamBlock [] {	 null,
						 new ParamBlock (
							 new Param [] {	 
											new IpaddrParam ( "IPADDR", "IP Address", "ipaddr", "IPADDR", false, true, false, false, false, 0, null ),
											new IpaddrParam ( "IPADDR", "Subnet Mask", "netmask", "NETMASK", false, true, false, false, false, 1, null ),
											new IpaddrParam ( "IPADDR", "Next Hop", "nexthop", "NEXTHOP", false, false, false, false, false, 2, null ),
											new IdentParam ( "IDENT", " Circuit ", "circuit", "CIRCUIT", false, false, false, false, false, 3, null ),
											new EnumParam ( "ENUM", "carrier", "carrier", "CARRIER", false, false, false, false, false, 4, null,
													new TL1enum (
														new TL1enumItem [] {	new TL1enumItem ( "SECTION", "SECTION" ),
																	new TL1enumItem ( "LINE", "LINE" ),
																	new TL1enumItem ( "GCC0", "GCC0" ),
																	new TL1enumItem ( "GCC1", "GCC1" ),
																	new TL1enumItem ( "GCC2", "GCC2" ),
																	new TL1enumItem ( "EXT", "EXT" ) } ) ) 
											} ) }, 5 ) ;

// No response blocks and a count of 0, which agrees with resp_parm_count and getColumnCount both
// being 0.
cmdResp = new CommandResponse ( new ParamBlock [ 0 ], 0 ) ; 

	emptyInstance = new DLT_IPSTATICRT () ;
}

public TL1_Message_Def getEmptyMessage () { return emptyInstance ; }

// Security level required to run this command
public int getRequiredSecurityLevel () { return 3 ; }
   
public ParamBlock [] getResponseBlocks () { return cmdResp.getBlocks() ; }

public ParamBlock [] getInputBlocks () { return cmdInput.getBlocks() ; }

public String [] getParmNames () { return cmdInput.getParmNames() ; }

public CommandResponse getCommandResponse () { return cmdResp ; }

public CommandInput getCommandInput () { return cmdInput ; }

	/**
	 * Send indices run from 1 (the AID) to 6 (CARRIER). With send_parm_count 7 the array has slots
	 * 0 to 6, and none of the setters here writes slot 0.
	 */
	public static final int localSHELF_send_index = 1 ;

	public static final int IPADDR_send_index = 2 ;


	/**
	 * Stores the value's toString text at slot 2 without checking it, and a null stores null.
	 * Checking is separate: validateInput_ipaddr tests the same value.
	 */
	public void set_ipaddr ( Object value ) {
		sendData [2] = ( value==null	) ? null : value.toString() ;
	}

	/**
	 * Finds the IPADDR Param by array position 0, not by send index 2. A null value skips the
	 * check and returns null.
	 */
	public static String validateInput_ipaddr ( Object value ) {
		return ( value==null ) ? null : cmdInput.parms[ 0 ].isValidTL1Val ( value.toString() ) ;
	}

	public static final int NETMASK_send_index = 3 ;


	public void set_netmask ( Object value ) {
		sendData [3] = ( value==null	) ? null : value.toString() ;
	}

	public static String validateInput_netmask ( Object value ) {
		return ( value==null ) ? null : cmdInput.parms[ 1 ].isValidTL1Val ( value.toString() ) ;
	}

	public static final int NEXTHOP_send_index = 4 ;


	public void set_nexthop ( Object value ) {
		sendData [4] = ( value==null	) ? null : value.toString() ;
	}

	public static String validateInput_nexthop ( Object value ) {
		return ( value==null ) ? null : cmdInput.parms[ 2 ].isValidTL1Val ( value.toString() ) ;
	}

	public static final int CIRCUIT_send_index = 5 ;


	public void set_circuit ( Object value ) {
		sendData [5] = ( value==null	) ? null : value.toString() ;
	}

	/**
	 * Array position 3 serves CIRCUIT at send index 5. In this class the position is always the
	 * send index minus 2.
	 */
	public static String validateInput_circuit ( Object value ) {
		return ( value==null ) ? null : cmdInput.parms[ 3 ].isValidTL1Val ( value.toString() ) ;
	}

	public static final int CARRIER_send_index = 6 ;


	public void set_carrier ( Object value ) {
		sendData [6] = ( value==null	) ? null : value.toString() ;
	}

	public static String validateInput_carrier ( Object value ) {
		return ( value==null ) ? null : cmdInput.parms[ 4 ].isValidTL1Val ( value.toString() ) ;
	}


/**
 * Length of the array the no-argument constructor allocates: the highest send index, 6, plus one.
 */
public static final int send_parm_count = 7 ;



	public static final int resp_parm_count = 0 ;


	
	/**
	 * Subtracts the input definition's offset to turn a send index into an array position. An
	 * index that lands outside parms throws ArrayIndexOutOfBoundsException.
	 */
	private static Param tl1SendIndexToParam ( int parmTL1SendIndex ) { return cmdInput.parms[ parmTL1SendIndex - cmdInput.getParmIndexOffset() ] ; }                                         

	private static Param tl1RespIndexToParam ( int parmTL1RespIndex ) { return cmdResp.parms[ parmTL1RespIndex ] ; }                                         

	public static String getRespHmiName ( int parmTL1RespIndex ) { return tl1RespIndexToParam ( parmTL1RespIndex ).readableName ; }

	public static String getInputHmiName ( int parmTL1SendIndex ) { return tl1SendIndexToParam ( parmTL1SendIndex ).readableName ; }

	public static String getRespAttrName ( int parmTL1RespIndex ) { return tl1RespIndexToParam ( parmTL1RespIndex ).name ; }

	public static String getInputAttrName ( int parmTL1SendIndex ) { return tl1SendIndexToParam ( parmTL1SendIndex ).name ; }

	public static int getInAttrIndex ( String attributeName ) { return cmdInput.getIndexFor ( attributeName ) + cmdInput.getParmIndexOffset() ; } 

	public static int getRespAttrIndex ( String attributeName ) { return cmdResp.getIndexFor ( attributeName ) ; }

	/**
	 * True only for EnumParam and BooleanParam, the two types whose enumerate table getTL1enum can
	 * return.
	 */
	public static boolean isEnumeratedAttr ( int parmTL1RespIndex ) { 
        return (tl1RespIndexToParam ( parmTL1RespIndex ) instanceof EnumParam) ||
		       (tl1RespIndexToParam ( parmTL1RespIndex ) instanceof BooleanParam) ; 
	}
	
	/**
	 * Returns null for any other Param type, so callers either test for null or call this only
	 * after isEnumeratedAttr returned true.
	 */
	private static TL1enum getTL1enum (Param parm) {
		TL1enum e = null ;
		if (parm instanceof EnumParam) {
			e = ((EnumParam)parm).enumerate ;
		}
		else if (parm instanceof BooleanParam) {
			e = ((BooleanParam)parm).enumerate ;
		}
		return e;
	}

	/**
	 * A null raw value is returned as is, and only enumerated parameters are mapped to their HMI
	 * text.
	 */
	public String getHmiAttrValue ( int lineIndex, final int parmTL1RespIndex ) { 
		String hmiVal = getTL1AttrValue( lineIndex, parmTL1RespIndex ) ;
		if ( hmiVal != null && isEnumeratedAttr ( parmTL1RespIndex ) ) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal ;
	}

	public static String [] getAllHmiValues ( int parmTL1RespIndex ) {
		if ( isEnumeratedAttr ( parmTL1RespIndex ) ) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			return e.getAllHmiValues() ;
		}
		// A non-enumerated parameter has no fixed value list, so the rejected index becomes the
		// exception message.
		throw new IllegalArgumentException ( Integer.toString ( parmTL1RespIndex ) ) ;
	}

	/**
	 * Unlike getAllHmiValues, this takes a send index and decides by whether the Param has an enum
	 * table. For CARRIER it yields the six carrier names.
	 */
	public static String [] getAllInHmiValues ( int parmTL1SendIndex ) {
		TL1enum e = getTL1enum(tl1SendIndexToParam ( parmTL1SendIndex ));
		if (e != null) {
			return e.getAllHmiValues() ;
		}
		throw new IllegalArgumentException ( Integer.toString ( parmTL1SendIndex ) ) ;
	}

	public static String tl1ValToHmi ( int parmTL1RespIndex, String tl1Value ) {
		String hmiVal = tl1Value ;
		if ( isEnumeratedAttr ( parmTL1RespIndex ) ) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue ( hmiVal ) ;
		}
		return hmiVal ;
	}

	public static String respHmiValToTL1 ( int parmTL1RespIndex, String hmiValue ) {
		String tl1Val = hmiValue ;
		if ( isEnumeratedAttr ( parmTL1RespIndex ) ) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			tl1Val = e.getTL1Value ( tl1Val ) ;
		}
		return tl1Val;
	}

	/**
	 * Non-enumerated parameters pass through unchanged, so an IP address string reaches TL1
	 * exactly as given. Only CARRIER, the one EnumParam here, is looked up in a table.
	 */
	public static String sendHmiValToTL1 ( int parmTL1SendIndex, String hmiValue ) {
		String tl1Value = hmiValue;
		Param p = tl1SendIndexToParam (parmTL1SendIndex);
		TL1enum e = getTL1enum(p);
		if (e != null) {
			tl1Value = e.getTL1Value (hmiValue);
		}
		return tl1Value ;
	}

	public void validateTL1Val ( int parmTL1SendIndex, String attrValue ) throws TL1ParmValidationException {
		Param p = tl1SendIndexToParam (parmTL1SendIndex);
		p.validateTL1Val (parmTL1SendIndex, attrValue);
	}

	/**
	 * Converts the HMI text to TL1 first, so the Param checks the same text that would be sent.
	 */
	public void validateHmiVal ( int parmTL1SendIndex, String attrValue ) throws TL1ParmValidationException {
		Param p = tl1SendIndexToParam (parmTL1SendIndex);
		p.validateTL1Val (parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}

	public String isValidTL1Val ( int parmTL1SendIndex, String attrValue ) {
		Param p = tl1SendIndexToParam (parmTL1SendIndex);
		return p.isValidTL1Val (attrValue);
	}

	public String isValidHmiVal ( int parmTL1SendIndex, String attrValue ) {
		Param p = tl1SendIndexToParam (parmTL1SendIndex);
		return p.isValidTL1Val (sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}

	/**
	 * The value is converted the same way as in validateHmiVal before the superclass stores it.
	 */
	public void setSendHmiAttrValue ( int parmTL1SendIndex, String hmiValue ) { 
		setSendTL1AttrValue ( parmTL1SendIndex, sendHmiValToTL1 ( parmTL1SendIndex, hmiValue )) ; 
	}

public DLT_IPSTATICRT ( String [] sendParms ) {
	super ( sendParms, resp_parm_count, 100 ) ; 
}

/**
 * Passes a seven-element array of nulls to the superclass.
 */
public DLT_IPSTATICRT () {
	super ( new String [ send_parm_count ], resp_parm_count, 100 ) ; 
}

public String getCommandName () { return "DLT-IPSTATICRT" ; }

// Return the number of columns in the response
public int getColumnCount () { return 0 ; }

public PayloadLineInterface createPayloadLineContainer () { return new GenericPayloadLine(this); }

}
