package craft.base.fwk.tl1.cmds;

import craft.base.fwk.tl1.AoMessage;
import craft.base.fwk.tl1.BooleanParam;
import craft.base.fwk.tl1.CommandInput;
import craft.base.fwk.tl1.CommandResponse;
import craft.base.fwk.tl1.DateParam;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.GenericAoFactory;
import craft.base.fwk.tl1.GenericPayloadLine;
import craft.base.fwk.tl1.IdentParam;
import craft.base.fwk.tl1.IntParam;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StringParam;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;
import craft.base.fwk.tl1.TimeParam;
import craft.base.fwk.tl1.ao.AoManagerNode;

/**
 * REPT ALM ENV
 * Reported Alarm for environmental alarms
 */
public class REPT_ALM_ENV extends AoMessage {

    /**
     * cmdInput stays null for this message, because the static block sets it to null and nothing
     * here assigns it again. Every input-side helper therefore throws NullPointerException when
     * called on this class.
     */
    public static CommandInput cmdInput = null;
    public static CommandResponse cmdResp = null;
    public static AoMessage emptyInstance;
    public static GenericAoFactory aoFactory;

    /**
     * The single send index is 1, so input indexes would be offset rather than zero-based, unlike
     * the response indexes below.
     */
    public static final int _send_index = 1;

    /**
     * Dataline Items 
     */
    /** Access Identifier (AID) */
    public static final int aid_resp_index = 0;

    /** An attribute that specifies the level of severity of an alarm. */
    public static final int ntfcnde_resp_index = 1;

    /** Identifies the possible alarm type. */
    public static final int almtype_resp_index = 2;

    /** Identifies Calendar Year, Calendar Month, and Calendar Day. */
    public static final int ocrdat_resp_index = 3;

    /** Identifies the time of day. */
    public static final int ocrtm_resp_index = 4;

    /** Identifies the type of message used. In alarm and status messages, it specifies the type of event that causes the network element to generate or clear an alarm or status change. The type of event also indicates the alarm correlation with other alarms. A port state change includes the addition or deletion of the port, facility, physical circuit, lock out, or call #. */
    public static final int almmsg_resp_index = 5;

    /** Year */
    public static final int YEAR_resp_index = 6;

    /** Diagnostic type */
    public static final int DGNTYPE_resp_index = 7;

    /** Mode (SONET, SDH, NONE or SDHJ) */
    public static final int MODE_resp_index = 8;

    //--------------------------------------------------------
    public static final int resp_parm_count = 9;

    /**
     * @return  An empty message.
     */
    public TL1_Message_Def getEmptyMessage() { return emptyInstance; }
    /**
     * All instances share one static empty message, created at the end of the static block once
     * cmdResp is built.
     */
    public AoMessage getEmptyAo() { return emptyInstance; }
    public GenericAoFactory getAoFactory() { return aoFactory; }

    //--------------------------------------------------------
    public ParamBlock[] getResponseBlocks() { return cmdResp.getBlocks(); }
    /**
     * Throws NullPointerException here, because cmdInput is never built for this report.
     */
    public ParamBlock[] getInputBlocks() { return cmdInput.getBlocks(); }

    /**
     * request parameters
     * @return List of parameter names to be used when creating this command. */
    public String[] getParmNames() { return cmdInput.getParmNames(); }
    public CommandResponse getCommandResponse() { return cmdResp; }
    public CommandInput getCommandInput() { return cmdInput; }

    //========================================================================== 
    //-- Access names/lists for input --

    private static Param tl1SendIndexToParam( final int parmTL1SendIndex ) {
        // Send indexes are shifted by the input offset before the array is read. For example, an
        // offset of 1 maps send index 1 to parms[0].
        return cmdInput.parms[ parmTL1SendIndex - cmdInput.getParmIndexOffset() ];
    }

    /**
     * Response indexes are used as they are. They must lie in 0..8 (resp_parm_count 9), or the
     * array access throws.
     */
    private static Param tl1RespIndexToParam( final int parmTL1RespIndex ) {
        return cmdResp.parms[ parmTL1RespIndex ];
    }

    /** @return The HMI name for the response parm having the given index */
    public static String getRespHmiName( final int parmTL1RespIndex) {
        return tl1RespIndexToParam( parmTL1RespIndex ).readableName;
    }

    /** @return The HMI name for the input parm having the given index */
    public static String getInputHmiName( final int parmTL1SendIndex ) {
        return tl1SendIndexToParam( parmTL1SendIndex ).readableName;
    }

    /** @return The attribute name for the response parm having the given index */
    public static String getRespAttrName( final int parmTL1RespIndex ) {
        return tl1RespIndexToParam( parmTL1RespIndex ).name;
    }

    /** @return The attribute name for the input parm having the given index */
    public static String getInputAttrName( final int parmTL1SendIndex ) {
        return tl1SendIndexToParam( parmTL1SendIndex ).name;
    }

    /** @return The index (an  *Send_index
     * value) for the input parameter having the given <i>name</i>. */
    public static int getInAttrIndex( final String attributeName ) {
        // This is the inverse of tl1SendIndexToParam, so the result is a send index, not a raw
        // array position.
        return cmdInput.getIndexFor( attributeName )
                + cmdInput.getParmIndexOffset();
    }

    /** @return The index (an  *Resp_index
     * value) for the response parameter having the given <i>name</i>. */
    public static int getRespAttrIndex( final String attributeName ) {
        return cmdResp.getIndexFor( attributeName );
    }
    
    //-------------------------------------------------------------------------
    // TL1 to HMI translation methods

    /** 
     * @return true if the TL1 value for the given 
     *      parameter must be translated for the HMI
     */
    public static boolean isEnumeratedAttr( final int parmTL1RespIndex ) {
        // Both enum and boolean parameters carry a TL1enum, so both count as needing HMI
        // translation.
        return (tl1RespIndexToParam( parmTL1RespIndex ) instanceof EnumParam 
            || tl1RespIndexToParam( parmTL1RespIndex ) instanceof BooleanParam);
    }

    /**
     * Returns null for any parameter that is neither an EnumParam nor a BooleanParam. Callers
     * either check for that or first check isEnumeratedAttr.
     */
    private static TL1enum getTL1enum( final Param parm ) {
        TL1enum e = null;
        if ( parm instanceof EnumParam ) e = ((EnumParam)parm).enumerate;
        else if ( parm instanceof BooleanParam ) e = ((BooleanParam)parm).enumerate;
        return e;
    }

    /** Like {@link #getTL1AttrValue}, but applies any TL1-to-HMI translation that might be 
     *  needed, e.g. for enumerated types. 
     */
    public String getHmiAttrValue( final int lineIndex, final int parmTL1RespIndex ) {
        // A null TL1 value is passed through untranslated, so an absent column stays null.
        String hmiVal = getTL1AttrValue( lineIndex, parmTL1RespIndex );
        if ( hmiVal != null && isEnumeratedAttr( parmTL1RespIndex ) ) {
            TL1enum e = getTL1enum( cmdResp.parms[parmTL1RespIndex] );
            hmiVal = e.getHmiValue( hmiVal );
        }
        return hmiVal;
    }

    /** @return all possible HMI values for the enumerated response parameter */
    public static String[] getAllHmiValues( final int parmTL1RespIndex ) {
        // Throws IllegalArgumentException naming the index when the parameter has no enumeration.
        if ( isEnumeratedAttr( parmTL1RespIndex ) ) {
            TL1enum e = getTL1enum( cmdResp.parms[parmTL1RespIndex] );
            return e.getAllHmiValues();
        }
        else
            throw new IllegalArgumentException( Integer.toString( parmTL1RespIndex ) );
    }

    /** @return all possible HMI values for the enumerated input parameter */
    public static String[] getAllInHmiValues( final int parmTL1SendIndex ) {
        // Here the null TL1enum is the test, rather than isEnumeratedAttr, because the input side
        // has no such helper.
        TL1enum e = getTL1enum( tl1SendIndexToParam( parmTL1SendIndex ) );
        if ( e != null )
            return e.getAllHmiValues();
        else
            throw new IllegalArgumentException( Integer.toString( parmTL1SendIndex ) );
    }

    /** Returns the HMI equivalent of the given TL1-formatted value for the given
     *  output parameter. This might or might not alter the value.
     *  If no special processing for the parameter is needed the given value
     *  is returned as is.
     */
    public static String tl1ValToHmi( final int parmTL1RespIndex, final String tl1Value ) {
        // The value is not null-checked here, unlike getHmiAttrValue. A null value reaches
        // getHmiValue for enumerated parameters.
        String hmiVal = tl1Value;
        if ( isEnumeratedAttr( parmTL1RespIndex ) ) {
            TL1enum e = getTL1enum( cmdResp.parms[parmTL1RespIndex] );
            hmiVal = e.getHmiValue( hmiVal );
        }
        return hmiVal;
    }

    /** Returns the TL1 equivalent of the given HMI value for the given
     *  response parameter. This might or might not alter the value.
     *  If no special processing for the parameter is needed the given value
     *  is returned as is.
     */
    public static String respHmiValToTL1( final int parmTL1RespIndex, final String hmiValue ) {
        // This is the reverse of tl1ValToHmi. Non-enumerated parameters return the HMI value
        // unchanged.
        String tl1Val = hmiValue;
        if ( isEnumeratedAttr( parmTL1RespIndex ) ) {
            TL1enum e = getTL1enum( cmdResp.parms[parmTL1RespIndex] );
            tl1Val = e.getTL1Value( tl1Val );
        }
        return tl1Val;
    }

    /** Returns the TL1 equivalent of the given HMI value for given
     *  input parameter. This might or might not alter the value.
     *  If no special processing for the parameter is needed the given value
     *  is returned as is.
     */
    public static String sendHmiValToTL1( final int parmTL1SendIndex, final String hmiValue ) {
        // Parameters without an enumeration pass the HMI value through unchanged.
        String tl1Value = hmiValue;
        Param p = tl1SendIndexToParam( parmTL1SendIndex );
        TL1enum e = getTL1enum( p );
        if ( e != null )
            tl1Value = e.getTL1Value( hmiValue );
        return tl1Value;
    }

    //-------------------------------------------------------------------------

    public void validateTL1Val( final int parmTL1SendIndex, final String attrValue ) 
      throws TL1ParmValidationException {
        Param p = tl1SendIndexToParam( parmTL1SendIndex );
        p.validateTL1Val( parmTL1SendIndex, attrValue );
    }

    /**
     * The HMI value is converted to TL1 first, so validation always runs against the TL1 form.
     */
    public void validateHmiVal( final int parmTL1SendIndex, final String attrValue ) 
      throws TL1ParmValidationException {
        Param p = tl1SendIndexToParam( parmTL1SendIndex );
        p.validateTL1Val( parmTL1SendIndex, sendHmiValToTL1( parmTL1SendIndex, attrValue ) );
    }

    /**
     * The Param's result string is returned as it is. Other validators here treat a null result as
     * valid.
     */
    public String isValidTL1Val( final int parmTL1SendIndex, final String attrValue ) {
        Param p = tl1SendIndexToParam( parmTL1SendIndex );
        return p.isValidTL1Val( attrValue );
    }

    /**
     * As in validateHmiVal, the value is translated to TL1 before it is checked.
     */
    public String isValidHmiVal( final int parmTL1SendIndex, final String attrValue ) {
        Param p = tl1SendIndexToParam( parmTL1SendIndex );
        return p.isValidTL1Val( sendHmiValToTL1( parmTL1SendIndex, attrValue ) );
    }

    /** 
     * Set a toplevel input parameter, using the given HMI value, which will be translated to
     * its TL1 equivalent as needed.
     */
    public void setSendHmiAttrValue( final int parmTL1SendIndex, final String hmiValue ) {
        // The value is converted to TL1 before it is stored, so the stored send attributes always
        // hold TL1 values.
        setSendTL1AttrValue( parmTL1SendIndex, sendHmiValToTL1( parmTL1SendIndex, hmiValue ) );
    }
    
    /** 
     * Below is a list of accessor methods, one for each dataline item.  As a
     * rule of thumb, use these methods instead of the getTL1DataLineAttr... methods. 
     */

    /** Access Identifier (AID) */
    public Object get_aid( final int rowIndex ) {
        // Throws if rowIndex is outside the received payload lines. Each line holds
        // resp_parm_count columns.
        Object value = payloadLines.get( rowIndex )[ aid_resp_index ];
        return value;
    }
    /** 
     * Validates and takes an object for aid, returns null if valid, returns String with invalid message if invalid.
     */
    public static String  validateOutput_aid( final Object value ) {
        // A null value is treated as valid, matching the optional columns. Otherwise the message
        // from isValidTL1Val is returned.
        return (value == null) ? null
                               : cmdResp.parms[ aid_resp_index ].isValidTL1Val( value.toString() );
    }


    /** An attribute that specifies the level of severity of an alarm. */
    public Object get_ntfcnde( final int rowIndex ) {
        Object value = payloadLines.get( rowIndex )[ ntfcnde_resp_index ];
        return value;
    }
    /** 
     * Validates and takes an object for ntfcnde, returns null if valid, returns String with invalid message if invalid.
     */
    public static String  validateOutput_ntfcnde( final Object value ) {
        return (value == null) ? null
                               : cmdResp.parms[ ntfcnde_resp_index ].isValidTL1Val( value.toString() );
    }


    /** Identifies the possible alarm type. */
    public Object get_almtype( final int rowIndex ) {
        Object value = payloadLines.get( rowIndex )[ almtype_resp_index ];
        return value;
    }
    /** 
     * Validates and takes an object for almtype, returns null if valid, returns String with invalid message if invalid.
     */
    public static String  validateOutput_almtype( final Object value ) {
        return (value == null) ? null
                               : cmdResp.parms[ almtype_resp_index ].isValidTL1Val( value.toString() );
    }


    /** Identifies Calendar Year, Calendar Month, and Calendar Day. */
    public Object get_ocrdat( final int rowIndex ) {
        Object value = payloadLines.get( rowIndex )[ ocrdat_resp_index ];
        return value;
    }
    /** 
     * Validates and takes an object for ocrdat, returns null if valid, returns String with invalid message if invalid.
     */
    public static String  validateOutput_ocrdat( final Object value ) {
        return (value == null) ? null
                               : cmdResp.parms[ ocrdat_resp_index ].isValidTL1Val( value.toString() );
    }


    /** Identifies the time of day. */
    public Object get_ocrtm( final int rowIndex ) {
        Object value = payloadLines.get( rowIndex )[ ocrtm_resp_index ];
        return value;
    }
    /** 
     * Validates and takes an object for ocrtm, returns null if valid, returns String with invalid message if invalid.
     */
    public static String  validateOutput_ocrtm( final Object value ) {
        return (value == null) ? null
                               : cmdResp.parms[ ocrtm_resp_index ].isValidTL1Val( value.toString() );
    }


    /** Identifies the type of message used. In alarm and status messages, it specifies the type of event that causes the network element to generate or clear an alarm or status change. The type of event also indicates the alarm correlation with other alarms. A port state change includes the addition or deletion of the port, facility, physical circuit, lock out, or call #. */
    public Object get_almmsg( final int rowIndex ) {
        Object value = payloadLines.get( rowIndex )[ almmsg_resp_index ];
        return value;
    }
    /** 
     * Validates and takes an object for almmsg, returns null if valid, returns String with invalid message if invalid.
     */
    public static String  validateOutput_almmsg( final Object value ) {
        return (value == null) ? null
                               : cmdResp.parms[ almmsg_resp_index ].isValidTL1Val( value.toString() );
    }


    /** Year */
    public Object get_year( final int rowIndex ) {
        // The year column is the first one in the third response block. Its IntParam restricts it
        // to 0..9999.
        Object value = payloadLines.get( rowIndex )[ YEAR_resp_index ];
        return value;
    }
    /** 
     * Validates and takes an object for year, returns null if valid, returns String with invalid message if invalid.
     */
    public static String  validateOutput_year( final Object value ) {
        return (value == null) ? null
                               : cmdResp.parms[ YEAR_resp_index ].isValidTL1Val( value.toString() );
    }


    /** Diagnostic type */
    public Object get_dgntype( final int rowIndex ) {
        Object value = payloadLines.get( rowIndex )[ DGNTYPE_resp_index ];
        return value;
    }
    /** 
     * Validates and takes an object for dgntype, returns null if valid, returns String with invalid message if invalid.
     */
    public static String  validateOutput_dgntype( final Object value ) {
        return (value == null) ? null
                               : cmdResp.parms[ DGNTYPE_resp_index ].isValidTL1Val( value.toString() );
    }


    /** Mode (SONET, SDH, NONE or SDHJ) */
    public Object get_mode( final int rowIndex ) {
        Object value = payloadLines.get( rowIndex )[ MODE_resp_index ];
        return value;
    }
    /** 
     * Validates and takes an object for mode, returns null if valid, returns String with invalid message if invalid.
     */
    public static String  validateOutput_mode( final Object value ) {
        // The mode enum accepts only SONET, SDH, NONE and SDHJ. TL1 and HMI spellings are
        // identical.
        return (value == null) ? null
                               : cmdResp.parms[ MODE_resp_index ].isValidTL1Val( value.toString() );
    }


    //==========================================================================
    /** Constructor used by the AO factory */
    public REPT_ALM_ENV(AoManagerNode node) {
        // Delegates to the no-argument constructor, so the 9 columns and 100 setup also apply to
        // factory-created messages.
        this();
        aoManagerNode = node;
    }
    
    /** Constructor for use when building up a command request */
    public REPT_ALM_ENV(String[] sendParms) {
        // Here 9 matches resp_parm_count and must change with it.
        super(sendParms, 9, 100);
    }

    public REPT_ALM_ENV() {
        // A null send list is used because this message has no input parameters.
        super(null, 9, 100);
    }

    static {
        //-- The AO factory for this command --
        aoFactory = new GenericAoFactory() {
                // The framework creates instances through this factory, each bound to the manager
                // node it supplies.
                public AoMessage createAo(AoManagerNode aoManagerNode) {
                    return new REPT_ALM_ENV(aoManagerNode);
                }
            };

        //--- request parm structure ---
        cmdInput = null;           

        //--- response structure ---
        cmdResp = new CommandResponse(new ParamBlock[] {new ParamBlock(new Param[]{new IdentParam("IDENT", "Access Identifier (AID)", "aid", "null", true, true, false, false, false, aid_resp_index, null) })
                , new ParamBlock(new Param[]{new EnumParam("ENUM", "ntfcnde", "ntfcnde", "null", true, true, false, false, false, ntfcnde_resp_index, null, new TL1enum(new TL1enumItem[]{new TL1enumItem("CL", "CL"), new TL1enumItem("CR", "CR"), new TL1enumItem("MJ", "MJ"), new TL1enumItem("MN", "MN")}))
                      , new EnumParam("ENUM", "almtype", "almtype", "null", true, true, false, false, false, almtype_resp_index, null, new TL1enum(new TL1enumItem[]{new TL1enumItem("AIRCOMPR", "AIRCOMPR"), new TL1enumItem("AIRCOND", "AIRCOND"), new TL1enumItem("AIRDRYR", "AIRDRYR"), new TL1enumItem("BATDSCHRG", "BATDSCHRG"), new TL1enumItem("BATTERY", "BATTERY"), new TL1enumItem("CLFAN", "CLFAN"), new TL1enumItem("ENGINE", "ENGINE"), new TL1enumItem("ENGOPRG", "ENGOPRG"), new TL1enumItem("EXPLGS", "EXPLGS"), new TL1enumItem("FIRDETR", "FIRDETR"), new TL1enumItem("FIRE", "FIRE"), new TL1enumItem("FLOOD", "FLOOD"), new TL1enumItem("FUSE", "FUSE"), new TL1enumItem("GEN", "GEN"), new TL1enumItem("HIAIR", "HIAIR"), new TL1enumItem("HIHUM", "HIHUM"), new TL1enumItem("HITEMP", "HITEMP"), new TL1enumItem("HIWTR", "HIWTR"), new TL1enumItem("INTRUDER", "INTRUDER"), new TL1enumItem("LWBATVG", "LWBATVG"), new TL1enumItem("LWFUEL", "LWFUEL"), new TL1enumItem("LWHUM", "LWHUM"), new TL1enumItem("LWPRES", "LWPRES"), new TL1enumItem("LWTEMP", "LWTEMP"), new TL1enumItem("LWWTR", "LWWTR"), new TL1enumItem("MISC", "MISC"), new TL1enumItem("OPENDR", "OPENDR"), new TL1enumItem("PUMP", "PUMP"), new TL1enumItem("POWER", "POWER"), new TL1enumItem("PWR-48", "PWR-48"), new TL1enumItem("RECT", "RECT"), new TL1enumItem("RECTHI", "RECTHI"), new TL1enumItem("RECTLO", "RECTLO"), new TL1enumItem("SMOKE", "SMOKE"), new TL1enumItem("TOXICGAS", "TOXICGAS"), new TL1enumItem("VENTN", "VENTN")}))
                      , new DateParam("DATE", "ocrdat", "ocrdat", "null", true, false, false, false, false, ocrdat_resp_index, null)
                      , new TimeParam("TIME", "ocrtm", "ocrtm", "null", true, false, false, false, false, ocrtm_resp_index, null)
                      , new StringParam("STRING", "almmsg", "almmsg", "null", true, false, false, false, false, almmsg_resp_index, null, "-2147483648", "2147483647", ".*+")}), new ParamBlock(new Param[]{new IntParam("INT", "year", "year", "YEAR", false, true, false, false, false, YEAR_resp_index, null, "0", "9999")
                      , new StringParam("STRING", "dgntype", "dgntype", "DGNTYPE", false, false, false, false, false, DGNTYPE_resp_index, null, "-2147483648", "2147483647", ".*+")
                      , new EnumParam("ENUM", "mode", "mode", "MODE", false, true, false, false, false, MODE_resp_index, null, new TL1enum(new TL1enumItem[]{new TL1enumItem("SONET", "SONET"), new TL1enumItem("SDH", "SDH"), new TL1enumItem("NONE", "NONE"), new TL1enumItem("SDHJ", "SDHJ")}))}), },
             resp_parm_count );

        // The empty instance must be created after cmdResp is assigned, since the class's
        // accessors read the static structures.
        emptyInstance = new REPT_ALM_ENV();
    }

    public String getCommandName() {
        // Spaces separate the command verb and modifiers, unlike the underscores in the class
        // name.
        return "REPT ALM ENV";
    }

    public int getColumnCount() {
        // The column count equals the number of response parameters across all three blocks: 1, 5
        // and 3.
        return resp_parm_count;
    }

    public PayloadLineInterface createPayloadLineContainer() {
        return new GenericPayloadLine( this );
    }


}
