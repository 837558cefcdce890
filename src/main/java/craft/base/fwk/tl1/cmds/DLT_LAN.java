/*
 * Defines the TL1 DLT-LAN command. A static block builds a shared input definition with a LANPORTS
 * AID, drawn from two predefined AID groups, and no parameter blocks, plus a response definition
 * with no parameters. Instances carry just the send values, sized for slot 0 and the AID at slot
 * 1. Static helpers map send and response indices to Param definitions and convert enumerated
 * values between HMI and TL1 text.
 */
package craft.base.fwk.tl1.cmds;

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

public class DLT_LAN extends TL1_Message_Def {



public static CommandInput cmdInput = null;
public static CommandResponse cmdResp = null;

public static TL1_Message_Def emptyInstance = null;

static {
	// The AID offers both groups that AidDefinitions supplies. The empty ParamBlock array and the
	// count 0 mean the command sends nothing beyond the AID.
	cmdInput = new CommandInput(new StagingBlock( new AidDef [] { 
				new	AidDef ( "LANPORTS", 
					new AidGroup [] {	AidDefinitions.get_LANPORTS_AidGroup(),
AidDefinitions.get_ip_LAN_AidGroup() } ) }
				),
	new ParamBlock [] {	 }, 0 ) ;

// No response blocks, which agrees with resp_parm_count and getColumnCount being 0.
cmdResp = new CommandResponse ( new ParamBlock [ 0 ], 0 ) ; 

	// Created last, so cmdInput and cmdResp are already assigned when getEmptyMessage returns it.
	emptyInstance = new DLT_LAN () ;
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
	 * The AID's send slot. This class defines no typed setter for it, unlike the per-parameter
	 * set_ methods of commands that carry parameters.
	 */
	public static final int LANPORTS_send_index = 1 ;


/**
 * Two slots: index 0, and the LANPORTS AID at index 1.
 */
public static final int send_parm_count = 2 ;



	public static final int resp_parm_count = 0 ;


	
	/**
	 * Subtracts the input definition's offset before indexing parms. An index that lands outside
	 * parms throws ArrayIndexOutOfBoundsException.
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
	 * Both checks look up the same Param, and only EnumParam or BooleanParam count as enumerated.
	 */
	public static boolean isEnumeratedAttr ( int parmTL1RespIndex ) { 
        return (tl1RespIndexToParam ( parmTL1RespIndex ) instanceof EnumParam) ||
		       (tl1RespIndexToParam ( parmTL1RespIndex ) instanceof BooleanParam) ; 
	}
	
	/**
	 * Returns null for any other Param type. getAllInHmiValues and sendHmiValToTL1 test for that
	 * null.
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
	 * A null raw value skips the mapping and is returned as null.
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
		// A non-enumerated parameter has no value list, so the index becomes the exception
		// message.
		throw new IllegalArgumentException ( Integer.toString ( parmTL1RespIndex ) ) ;
	}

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
	 * Values for a Param with no enum table are returned unchanged. Only enumerated ones are
	 * looked up.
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
	 * Converts the HMI text to TL1 before checking it, so the Param checks the text that would be
	 * sent.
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
	 * Converts through sendHmiValToTL1 before the superclass setter stores the value.
	 */
	public void setSendHmiAttrValue ( int parmTL1SendIndex, String hmiValue ) { 
		setSendTL1AttrValue ( parmTL1SendIndex, sendHmiValToTL1 ( parmTL1SendIndex, hmiValue )) ; 
	}

public DLT_LAN ( String [] sendParms ) {
	super ( sendParms, resp_parm_count, 100 ) ; 
}

/**
 * Passes a two-element array of nulls to the superclass.
 */
public DLT_LAN () {
	super ( new String [ send_parm_count ], resp_parm_count, 100 ) ; 
}

public String getCommandName () { return "DLT-LAN" ; }

// Return the number of columns in the response
public int getColumnCount () { return 0 ; }

public PayloadLineInterface createPayloadLineContainer () { return new GenericPayloadLine(this); }

}
