/*
 * Defines the RTRV-USER-USM command for the TL1 framework. A static block builds two shared
 * definitions. The input definition is addressed by a SHELF or ALL AID and has no further
 * parameters. The response definition has six columns: shelf identity, uid, auth, priv, usergroup
 * and storagetype. Instances read response rows from the inherited payloadLines, and the static
 * helpers map column or send indexes to their Param definitions. Enumerated columns are translated
 * between TL1 and HMI strings through each parameter's TL1enum, and HMI input values are converted
 * to TL1 form before they are validated or stored.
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
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.StringParam;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

public class RTRV_USER_USM extends TL1_Message_Def {

/**
 * Shared by every instance and by all static helpers below; assigned once in the static
 * initializer and not reassigned anywhere in this class.
 */
public static CommandInput cmdInput = null;
public static CommandResponse cmdResp = null;
/**
 * Prototype handed out by getEmptyMessage; every call returns this same object rather than a new
 * one.
 */
public static TL1_Message_Def emptyInstance = null;

static {
    // The input side holds only the AID choice, SHELF or ALL, with an empty parameter block list
    // and a parameter count of 0.
    cmdInput = new CommandInput( 
    	new StagingBlock( new AidDef[] {
    	new AidDef("SHELF", new AidGroup[] {
    	new AidGroup(true, "SHELF", "SHELF", new Aid[] { AidDefinitions.get_SHELF_Aid()})
    	,new AidGroup(true, "ALL", "ALL objects", new Aid[] { AidDefinitions.get_ALL_Aid(), AidDefinitions.get_ALL_Aid()})
    	}),
    	})
    	,new ParamBlock[] {
    	
    	}
    	,0);
    // Each Param's last integer argument is its response column and equals the matching
    // *_resp_index constant below, e.g. auth is column 2; six columns match the count 6 given
    // last, so reordering params requires changing the constants in step.
    cmdResp = new CommandResponse(new ParamBlock[] { 
    		new ParamBlock( new Param[]{new IdentParam ("IDENT", "SHELF", "SHELF", "null", true, true, false, false, false, 0, null )}),
    		null ,
    		new ParamBlock( new Param[]{new StringParam ( "STRING", "UID", "uid", "UID", false, true, false, false, false, 1, null, "-2147483648", "2147483647", ".*+")}), 
    		new ParamBlock( new Param[]{new EnumParam ( "ENUM", "Authentication", "auth", "AUTH", false, true, false, false, false, 2, null , new TL1enum(
    					new TL1enumItem[]{
    					new TL1enumItem( "NOAUTH", "NOAUTH" )
    				,	new TL1enumItem( "MD5", "MD5" )
    				,	new TL1enumItem( "SHA", "SHA" )
    				}
    				))}), 
    		new ParamBlock( new Param[]{new EnumParam ( "ENUM", "Privacy Protocol", "priv", "PRIV", false, true, false, false, false, 3, null , new TL1enum(
    					new TL1enumItem[]{
    					new TL1enumItem( "NOPRIV", "NOPRIV" )
    				,	new TL1enumItem( "DES", "DES" )
    				,	new TL1enumItem( "3DES", "3DES" )
    				,	new TL1enumItem( "AES128", "AES128" )
    				,	new TL1enumItem( "AES192", "AES192" )
    				,	new TL1enumItem( "AES256", "AES256" )
    				}
    				))}), 
    		new ParamBlock( new Param[]{new StringParam ( "STRING", "Group to assign", "usergroup", "USERGROUP", false, true, false, false, false, 4, null, "-2147483648", "2147483647", ".*+")}), 
    		new ParamBlock( new Param[]{new EnumParam ( "ENUM", "Storage Type", "storagetype", "STORAGETYPE", false, false, false, false, false, 5, null , new TL1enum(
    					new TL1enumItem[]{
    					new TL1enumItem( "NONVOLATILE", "NONVOLATILE" )
    				,	new TL1enumItem( "PERMANENT", "PERMANENT" )
    				}
    				))})
    		}, 6);
    
    // Built only after cmdInput and cmdResp are assigned, so the instance and anything it calls
    // find both definitions already set.
    emptyInstance = new RTRV_USER_USM();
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
 * Send indexes count positions in the sent message, so the input offset is subtracted to reach a
 * position in cmdInput.parms; response indexes are used unchanged.
 */
private static Param tl1SendIndexToParam( int parmTL1SendIndex ) { return cmdInput.parms[ parmTL1SendIndex - cmdInput.getParmIndexOffset() ]; }
private static Param tl1RespIndexToParam( int parmTL1RespIndex ) { return cmdResp.parms[ parmTL1RespIndex ]; }
public static String getRespHmiName( int parmTL1RespIndex ) { return tl1RespIndexToParam(parmTL1RespIndex).readableName; }
public static String getInputHmiName( int parmTL1SendIndex ) { return tl1SendIndexToParam(parmTL1SendIndex).readableName; }
public static String getRespAttrName( int parmTL1RespIndex ) { return tl1RespIndexToParam(parmTL1RespIndex).name; }
public static String getInputAttrName( int parmTL1SendIndex ) { return tl1SendIndexToParam(parmTL1SendIndex).name; }
/**
 * Inverse of the send mapping above: adds the offset back so the result can be passed straight to
 * the send-index methods.
 */
public static int getInAttrIndex( String attributeName ) { return cmdInput.getIndexFor( attributeName) + cmdInput.getParmIndexOffset();  }
public static int getRespAttrIndex( String attributeName ) { return cmdResp.getIndexFor( attributeName); }



/**
 * Both Param subclasses carry a TL1enum, which is what lets callers use getTL1enum once this test
 * passes.
 */
public static boolean isEnumeratedAttr( int parmTL1RespIndex ) { return tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam || tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam; }
	
/**
 * Returns null for any other Param type; callers either test isEnumeratedAttr first or check the
 * result for null.
 */
private static TL1enum getTL1enum( Param parm )
{
    TL1enum e = null;
    if (parm instanceof EnumParam) e = ((EnumParam)parm).enumerate;
    else if (parm instanceof BooleanParam) e = ((BooleanParam)parm).enumerate;
    return e;
}

/**
 * Reads the raw TL1 string of one cell through the inherited getTL1AttrValue; a null cell comes
 * back as null, and only enumerated columns are translated, so uid and usergroup pass through
 * unchanged.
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
/**
 * For a column that is not enumerated it throws with the index as the message, e.g. UID_resp_index
 * 1 gives "1".
 */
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
 * Decides by whether the send-side Param yields a TL1enum rather than by isEnumeratedAttr, and
 * throws with the send index as the message otherwise.
 */
public static String[] getAllInHmiValues( int parmTL1SendIndex ) { 
    TL1enum e = getTL1enum( tl1SendIndexToParam(parmTL1SendIndex) );
    if ( e != null)
        return e.getAllHmiValues(); 
    else
        throw new IllegalArgumentException( Integer.toString(parmTL1SendIndex));
}

/**
 * Non-enumerated columns return the input unchanged; unlike getHmiAttrValue, there is no null
 * check before the enum lookup.
 */
public static String tl1ValToHmi( int parmTL1RespIndex, String tl1Value ) { 
    String hmiVal = tl1Value;
    if (isEnumeratedAttr(parmTL1RespIndex))
    {
        TL1enum e = getTL1enum( cmdResp.parms[parmTL1RespIndex] );
        hmiVal = e.getHmiValue( hmiVal );
    }
    return hmiVal; }

/**
 * Reverse of tl1ValToHmi for response columns; every enum item in this file pairs identical
 * strings, e.g. MD5 with MD5, so listed values keep the same text either way.
 */
public static String respHmiValToTL1( int parmTL1RespIndex, String hmiValue ) { 
    String tl1Val = hmiValue;
    if (isEnumeratedAttr(parmTL1RespIndex))
    {
        TL1enum e = getTL1enum( cmdResp.parms[parmTL1RespIndex] );
        tl1Val = e.getTL1Value( tl1Val );
    }
    return tl1Val; }

/**
 * HMI-to-TL1 conversion used by the validate and set methods below; the value of a parameter
 * without a TL1enum is returned as given.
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

/**
 * Passes the send index itself, not the array position, on to Param.validateTL1Val.
 */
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

/**
 * Returns whatever the Param reports for the TL1 string; the HMI variant below converts the value
 * before asking.
 */
public String isValidTL1Val( int parmTL1SendIndex, String attrValue )  {
    Param p = tl1SendIndexToParam( parmTL1SendIndex );
    return p.isValidTL1Val( attrValue );
}
public String isValidHmiVal( int parmTL1SendIndex, String attrValue )  {
    Param p = tl1SendIndexToParam( parmTL1SendIndex );
    return p.isValidTL1Val(sendHmiValToTL1( parmTL1SendIndex, attrValue ));
}
/**
 * Values set through here are held in TL1 form, because the conversion runs before the inherited
 * setter.
 */
public void setSendHmiAttrValue( int parmTL1SendIndex, String hmiValue )
{
    setSendTL1AttrValue( parmTL1SendIndex, sendHmiValToTL1( parmTL1SendIndex, hmiValue ));
}

/**
 * Column positions within each response row; they must stay equal to the last integer argument of
 * the matching Param in cmdResp.
 */
public static final int SHELF_resp_index = 0;
public static final int UID_resp_index = 1;
public static final int AUTH_resp_index = 2;
public static final int PRIV_resp_index = 3;
public static final int USERGROUP_resp_index = 4;
public static final int STORAGETYPE_resp_index = 5;
public static final int resp_parm_count = 6;

/**
 * Returns the raw cell of the given row, with no enum translation.
 */
public Object get_SHELF( int rowIndex ) { return payloadLines.get(rowIndex)[SHELF_resp_index]; }
/**
 * A null value gives null without consulting the Param; otherwise its toString form is checked
 * against the response definition of that column.
 */
public static String validateOutput_SHELF( Object value ) {
    return value == null ? null : cmdResp.parms[SHELF_resp_index].isValidTL1Val( value.toString() );
}

public Object get_uid( int rowIndex ) { return payloadLines.get(rowIndex)[UID_resp_index]; }
public static String validateOutput_uid( Object value ) {
    return value == null ? null : cmdResp.parms[UID_resp_index].isValidTL1Val( value.toString() );
}

public Object get_auth( int rowIndex ) { return payloadLines.get(rowIndex)[AUTH_resp_index]; }
public static String validateOutput_auth( Object value ) {
    return value == null ? null : cmdResp.parms[AUTH_resp_index].isValidTL1Val( value.toString() );
}

public Object get_priv( int rowIndex ) { return payloadLines.get(rowIndex)[PRIV_resp_index]; }
public static String validateOutput_priv( Object value ) {
    return value == null ? null : cmdResp.parms[PRIV_resp_index].isValidTL1Val( value.toString() );
}

public Object get_usergroup( int rowIndex ) { return payloadLines.get(rowIndex)[USERGROUP_resp_index]; }
public static String validateOutput_usergroup( Object value ) {
    return value == null ? null : cmdResp.parms[USERGROUP_resp_index].isValidTL1Val( value.toString() );
}

public Object get_storagetype( int rowIndex ) { return payloadLines.get(rowIndex)[STORAGETYPE_resp_index]; }
public static String validateOutput_storagetype( Object value ) {
    return value == null ? null : cmdResp.parms[STORAGETYPE_resp_index].isValidTL1Val( value.toString() );
}







/**
 * Both constructors size rows at STORAGETYPE_resp_index + 1, i.e. 6 columns, so a column added
 * after storagetype must update this expression too.
 */
public RTRV_USER_USM( String[] sendParms ) {
    super( sendParms, STORAGETYPE_resp_index + 1, 100);
    }

public RTRV_USER_USM() {
    // Allocates send_parm_count (2) empty send slots.
    super(new String[send_parm_count], STORAGETYPE_resp_index + 1, 100);
    }

public String getCommandName() {
    return "RTRV-USER-USM";
}

/**
 * Equals resp_parm_count, the row width the constructors pass to the base class.
 */
public int getColumnCount() {
    return STORAGETYPE_resp_index + 1;
}

/**
 * Each response row is held in a GenericPayloadLine bound to this message.
 */
@Override
public PayloadLineInterface createPayloadLineContainer()
{
    return new GenericPayloadLine( this );
}

/**
 * Slot of the AID in the send array; no other send index is defined, so the array has two slots.
 */
public static final int SHELF_send_index = 1;
public static final int send_parm_count = 2;
}
