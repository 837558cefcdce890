/*
 * Defines the SET-ATTR-CSA command. A static block builds a shared input definition, addressed by
 * an ipcommsaid.SHELF AID and carrying three enumerated settings: authstate, querymode and
 * passwdchg. The response definition it builds is empty. Callers fill the inherited sendData array
 * through the set_ methods, which store each value's string form at its send index. Values can be
 * checked first through the validateInput_ methods or the generic HMI and TL1 helpers. Because no
 * response column is defined, rows are built zero columns wide and the response-side helpers have
 * no column to address.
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

public class SET_ATTR_CSA extends TL1_Message_Def {

/**
 * Shared by every instance and by all static helpers below; assigned once in the static
 * initializer.
 */
public static CommandInput cmdInput = null;
public static CommandResponse cmdResp = null;
public static TL1_Message_Def emptyInstance = null;

static {
    // The three settings share one block at positions 0, 1 and 2, while their send indexes are 2,
    // 3 and 4; each offers two values, ENABLE/DISABLE or ROUND_ROBIN/PRIMARY_FIRST, whose TL1 and
    // HMI strings are identical.
    cmdInput = new CommandInput( 
    	new StagingBlock( new AidDef[] {
    	new AidDef("ipcommsaid.SHELF", new AidGroup[] {
    	new AidGroup(true, "ipcommsaid.SHELF", "SHELF", new Aid[] { AidDefinitions.get_ipcommsaid_SHELF_Aid()})
    	}),
    	})
    	,new ParamBlock[] {null,
    	new ParamBlock( new Param[]{new EnumParam ( "ENUM", "Centralized Authentication", "authstate", "AUTHSTATE", false, false, false, false, false, 0, null , new TL1enum(
    					new TL1enumItem[]{
    					new TL1enumItem( "ENABLE", "ENABLE" )
    				,	new TL1enumItem( "DISABLE", "DISABLE" )
    				}
    				)),new EnumParam ( "ENUM", "CSA RADIUS server query mode", "querymode", "QUERYMODE", false, false, false, false, false, 1, null , new TL1enum(
    					new TL1enumItem[]{
    					new TL1enumItem( "ROUND_ROBIN", "ROUND_ROBIN" )
    				,	new TL1enumItem( "PRIMARY_FIRST", "PRIMARY_FIRST" )
    				}
    				)),new EnumParam ( "ENUM", "RADIUS password change", "passwdchg", "PASSWDCHG", false, false, false, false, false, 2, null , new TL1enum(
    					new TL1enumItem[]{
    					new TL1enumItem( "ENABLE", "ENABLE" )
    				,	new TL1enumItem( "DISABLE", "DISABLE" )
    				}
    				))}), 
    	
    	}
    	,3);
    // Empty response definition with count 0; getColumnCount and both constructors also use 0.
    cmdResp = new CommandResponse(new ParamBlock[] { 
    	
    	}, 0);
    
    // Built after both definitions are assigned, so the instance finds them already set.
    emptyInstance = new SET_ATTR_CSA();
    }

    
    
	public TL1_Message_Def getEmptyMessage()
	{
	    return emptyInstance;
	}


public int getRequiredSecurityLevel()
{
    return 4;
}

public ParamBlock[] getResponseBlocks() { return cmdResp.getBlocks(); }
public ParamBlock[] getInputBlocks() { return cmdInput.getBlocks(); }
public String[] getParmNames() { return cmdInput.getParmNames(); }
public CommandResponse getCommandResponse() { return cmdResp; }
public CommandInput getCommandInput() { return cmdInput; }



/**
 * Send indexes are message positions, so the offset is subtracted; for example, authstate has send
 * index 2 and array position 0, so this lookup reaches it only when the offset is 2.
 */
private static Param tl1SendIndexToParam( int parmTL1SendIndex ) { return cmdInput.parms[ parmTL1SendIndex - cmdInput.getParmIndexOffset() ]; }
/**
 * The response defines no parameters, so response-index lookups have no column to reach.
 */
private static Param tl1RespIndexToParam( int parmTL1RespIndex ) { return cmdResp.parms[ parmTL1RespIndex ]; }
public static String getRespHmiName( int parmTL1RespIndex ) { return tl1RespIndexToParam(parmTL1RespIndex).readableName; }
public static String getInputHmiName( int parmTL1SendIndex ) { return tl1SendIndexToParam(parmTL1SendIndex).readableName; }
public static String getRespAttrName( int parmTL1RespIndex ) { return tl1RespIndexToParam(parmTL1RespIndex).name; }
public static String getInputAttrName( int parmTL1SendIndex ) { return tl1SendIndexToParam(parmTL1SendIndex).name; }
public static int getInAttrIndex( String attributeName ) { return cmdInput.getIndexFor( attributeName) + cmdInput.getParmIndexOffset();  }
public static int getRespAttrIndex( String attributeName ) { return cmdResp.getIndexFor( attributeName); }



/**
 * True for EnumParam or BooleanParam, the two types whose TL1enum getTL1enum returns.
 */
public static boolean isEnumeratedAttr( int parmTL1RespIndex ) { return tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam || tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam; }
	
/**
 * Returns null for any other Param type; callers test isEnumeratedAttr first or check for null.
 */
private static TL1enum getTL1enum( Param parm )
{
    TL1enum e = null;
    if (parm instanceof EnumParam) e = ((EnumParam)parm).enumerate;
    else if (parm instanceof BooleanParam) e = ((BooleanParam)parm).enumerate;
    return e;
}

/**
 * Null cells pass through as null; only enumerated columns are translated to HMI text.
 */
public String getHmiAttrValue( int lineIndex, int parmTL1RespIndex) {
    String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
    if (hmiVal != null)
    {
        if (isEnumeratedAttr(parmTL1RespIndex))
        {
            TL1enum e = getTL1enum( cmdResp.parms[parmTL1RespIndex] );
            hmiVal = e.getHmiValue( hmiVal );
        }
    }
    return hmiVal;
    }
public static String[] getAllHmiValues( int parmTL1RespIndex ) { 
    if ( isEnumeratedAttr(parmTL1RespIndex) )
    {
        TL1enum e = getTL1enum( cmdResp.parms[parmTL1RespIndex] );
        return e.getAllHmiValues(); 
    }
    else
        throw new IllegalArgumentException( Integer.toString(parmTL1RespIndex));
}

/**
 * Throws with the send index as the message when the Param has no TL1enum; all three settings are
 * EnumParams, so their two-value lists are returned.
 */
public static String[] getAllInHmiValues( int parmTL1SendIndex ) { 
    TL1enum e = getTL1enum( tl1SendIndexToParam(parmTL1SendIndex) );
    if ( e != null)
        return e.getAllHmiValues(); 
    else
        throw new IllegalArgumentException( Integer.toString(parmTL1SendIndex));
}

public static String tl1ValToHmi( int parmTL1RespIndex, String tl1Value ) { 
    String hmiVal = tl1Value;
    if (isEnumeratedAttr(parmTL1RespIndex))
    {
        TL1enum e = getTL1enum( cmdResp.parms[parmTL1RespIndex] );
        hmiVal = e.getHmiValue( hmiVal );
    }
    return hmiVal; }

public static String respHmiValToTL1( int parmTL1RespIndex, String hmiValue ) { 
    String tl1Val = hmiValue;
    if (isEnumeratedAttr(parmTL1RespIndex))
    {
        TL1enum e = getTL1enum( cmdResp.parms[parmTL1RespIndex] );
        tl1Val = e.getTL1Value( tl1Val );
    }
    return tl1Val; }

/**
 * Converts only when the Param has a TL1enum; other values are returned as given.
 */
public static String sendHmiValToTL1( int parmTL1SendIndex, String hmiValue ) { 
    String tl1Value = hmiValue;
    Param p = tl1SendIndexToParam( parmTL1SendIndex );
    TL1enum e = getTL1enum( p );
    if (e != null)
    {
        tl1Value = e.getTL1Value( hmiValue );
    }
    return tl1Value; }

public void validateTL1Val( int parmTL1SendIndex, String attrValue ) throws TL1ParmValidationException {
    Param p = tl1SendIndexToParam( parmTL1SendIndex );
    p.validateTL1Val( parmTL1SendIndex, attrValue );
}

/**
 * Converts the HMI value to TL1 form first, so both validate methods check the same
 * representation.
 */
public void validateHmiVal( int parmTL1SendIndex, String attrValue ) throws TL1ParmValidationException {
    Param p = tl1SendIndexToParam( parmTL1SendIndex );
    p.validateTL1Val( parmTL1SendIndex, sendHmiValToTL1( parmTL1SendIndex, attrValue) );
}

public String isValidTL1Val( int parmTL1SendIndex, String attrValue )  {
    Param p = tl1SendIndexToParam( parmTL1SendIndex );
    return p.isValidTL1Val( attrValue );
}
/**
 * Same check as isValidTL1Val, after HMI-to-TL1 conversion.
 */
public String isValidHmiVal( int parmTL1SendIndex, String attrValue )  {
    Param p = tl1SendIndexToParam( parmTL1SendIndex );
    return p.isValidTL1Val(sendHmiValToTL1( parmTL1SendIndex, attrValue ));
}
/**
 * The value is stored in TL1 form, because the conversion runs before the inherited setter.
 */
public void setSendHmiAttrValue( int parmTL1SendIndex, String hmiValue )
{
    setSendTL1AttrValue( parmTL1SendIndex, sendHmiValToTL1( parmTL1SendIndex, hmiValue ));
}

/**
 * Slot 1 holds the AID; no constant in this class names slot 0.
 */
public static final int ipcommsaid_SHELF_send_index = 1;

public static final int AUTHSTATE_send_index = 2;
/**
 * Null stays null; any other object is stored as its toString form without validation, so check it
 * with validateInput_authstate first.
 */
public void set_authstate( Object value ) { this.sendData[AUTHSTATE_send_index] = ( value == null ? null : value.toString() ); }
/**
 * Reads cmdInput.parms at position 0 directly, not through tl1SendIndexToParam, and returns null
 * for a null value without consulting the Param.
 */
public static String validateInput_authstate( Object value ) {
    return value == null ? null : cmdInput.parms[0].isValidTL1Val( value.toString() );
}

public static final int QUERYMODE_send_index = 3;
/**
 * Stores the toString form at send slot 3; null is stored as null.
 */
public void set_querymode( Object value ) { this.sendData[QUERYMODE_send_index] = ( value == null ? null : value.toString() ); }
/**
 * Checks against position 1 of cmdInput.parms, the querymode definition.
 */
public static String validateInput_querymode( Object value ) {
    return value == null ? null : cmdInput.parms[1].isValidTL1Val( value.toString() );
}

public static final int PASSWDCHG_send_index = 4;
/**
 * Stores the toString form at send slot 4; null is stored as null.
 */
public void set_passwdchg( Object value ) { this.sendData[PASSWDCHG_send_index] = ( value == null ? null : value.toString() ); }
/**
 * Checks against position 2 of cmdInput.parms, the passwdchg definition.
 */
public static String validateInput_passwdchg( Object value ) {
    return value == null ? null : cmdInput.parms[2].isValidTL1Val( value.toString() );
}






/**
 * Zero row columns, matching the empty response; the caller's array goes to the base constructor
 * as given.
 */
public SET_ATTR_CSA( String[] sendParms ) {
    super( sendParms, 0, 100);
    }

/**
 * Allocates send_parm_count (5) slots: the AID at 1 and the three settings at 2 to 4.
 */
public SET_ATTR_CSA() {
    super(new String[send_parm_count], 0, 100);
    }

public String getCommandName() {
    return "SET-ATTR-CSA";
}

/**
 * Zero because the response defines no columns.
 */
public int getColumnCount() {
    return 0;
}

@Override
public PayloadLineInterface createPayloadLineContainer()
{
    return new GenericPayloadLine( this );
}

/**
 * Sizes the default send array at one more than the highest send index, PASSWDCHG_send_index 4.
 */
public static final int send_parm_count = 5;
public static final int resp_parm_count = 0;
}
