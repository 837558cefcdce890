/*
 * Defines the RTRV-IISIS-CIRCUIT message as static input and response tables, built once in a
 * static initializer and shared by every instance. Index helpers map send and response indices to
 * Param objects, and the naming, conversion, validation and setter methods all go through those
 * helpers. HMI values are translated to TL1 form through an enumeration only when the Param
 * carries one. Per-column getters read one row of the parsed response lines by the *_resp_index
 * constants, and matching static validators check a single value against the same response Param.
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
import craft.base.fwk.tl1.IntParam;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

/**
 * Message definition for the RTRV-IISIS-CIRCUIT command. Input is a single circuit AID, taken from
 * the AID groups of DLT-IISIS-CIRCUIT, or SHELF-n-ALL for every circuit of a shelf. Each response
 * line carries six columns: the AID, circuit metric, level 2 only, three-way handshake, NPS
 * override and carrier.
 */
public class RTRV_IISIS_CIRCUIT extends TL1_Message_Def
{
    /**
     * These are shared by all instances and stay null until the static block assigns them, so no
     * instance can be used before the class is initialised.
     */
    public static CommandInput cmdInput = null;
    public static CommandResponse cmdResp = null;
    public static TL1_Message_Def emptyInstance = null;

    static {
    	// The input holds only the OCn AID staging block and no parameter blocks.
    	// send_parm_count is 2 while OCn_send_index is 1, because send indices are shifted by
    	// getParmIndexOffset.
    	cmdInput = new CommandInput( new StagingBlock(new AidDef[]{ new AidDef( "OCn", new AidGroup[]{ AidDefinitions.get_OCn_AidGroup(), new AidGroup(true, "OC192", "OC192 Facility (6500 2-Slot)", new Aid[]{ AidDefinitions.get_OC192_2_Aid()}), new AidGroup(true, "OC192", "OC192 Facility (6500 7-Slot)", new Aid[]{ AidDefinitions.get_OC192_7_Aid()}), new AidGroup(true, "SMUXOC3.2", "SMUX OC3 Facility (6500 2-Slot)", new Aid[]{ AidDefinitions.get_SMUXOC3_2_Aid()}), new AidGroup(true, "SMUXOC3.7", "SMUX OC3 Facility (6500 7-Slot)", new Aid[]{ AidDefinitions.get_SMUXOC3_7_Aid()}), new AidGroup(true, "SMUXOC12.2", "SMUX OC12 Facility (6500 2-Slot)", new Aid[]{ AidDefinitions.get_SMUXOC12_2_Aid()}), new AidGroup(true, "SMUXOC12.7", "SMUX OC12 Facility (6500 7-Slot)", new Aid[]{ AidDefinitions.get_SMUXOC12_7_Aid()}), new AidGroup(true, "SMUXOC48.2", "SMUX OC48 Facility (6500 2-Slot)", new Aid[]{ AidDefinitions.get_SMUXOC48_2_Aid()}), new AidGroup(true, "SMUXOC48.7", "SMUX OC48 Facility (6500 7-Slot)", new Aid[]{ AidDefinitions.get_SMUXOC48_7_Aid()}), new AidGroup(true, "SMUXOC192.2", "SMUX OC192 Facility (6500 2-Slot)", new Aid[]{ AidDefinitions.get_SMUXOC192_2_Aid()}), new AidGroup(true, "SMUXOC192.7", "SMUX OC192 Facility (6500 7-Slot)", new Aid[]{ AidDefinitions.get_SMUXOC192_7_Aid()}), AidDefinitions.get_LANPORTS_AidGroup(), AidDefinitions.get_ip_LAN_AidGroup(), new AidGroup(true, "GRE_1", "GRE Tunnel", new Aid[] {AidDefinitions.get_GRE_1_Aid()}), AidDefinitions.get_OTM1_OTNFMOTR_AidGroup(), AidDefinitions.get_OTM2Aid_AidGroup(), AidDefinitions.get_OTM3Aid_AidGroup(), AidDefinitions.get_OTM4Aid_AidGroup(), new AidGroup(true, "SHELF", "SHELF", new Aid[] {AidDefinitions.get_SHELF_Aid()}), AidDefinitions.get_MROOTM2_AidGroup(), AidDefinitions.get_OCN_OTNFMOTR_AidGroup(), AidDefinitions.get_CommsOTUTTP_AidGroup(), AidDefinitions.get_CommsODUTTP_AidGroup(), AidDefinitions.get_CommsODUCTP_AidGroup(), new AidGroup(true, "SHELFALL", "All components on a shelf", new Aid[] {AidDefinitions.get_SHELFALL_Aid()}) } ) }  ), new ParamBlock[] {  } , 0 );
    	// The position numbers 0 to 5 passed to each Param must equal the *_resp_index constants
    	// below, and the closing count of 6 must equal resp_parm_count. The null entry separates
    	// the AID block from the value block.
    	cmdResp = new CommandResponse( new ParamBlock[] { 
    		new ParamBlock( new Param[] { new IdentParam("IDENT","Access Identifier (AID)","aid",  "null",true, true, false,false,false, 0,null )    }  ), 
    		null,
    		new ParamBlock( new Param[] { new IntParam("INT","Circuit Metric","cktdefmetric",  "CKTDEFMETRIC",false, true, false,false,false, 1,null , "1" , "63") ,
    		    new EnumParam("ENUM","l2only","l2only",  "L2ONLY",false, true, false,false,false, 2,null,new TL1enum(new TL1enumItem[] {
    		    		                 new TL1enumItem( "ON" , "ON" ),new TL1enumItem( "OFF" , "OFF" )
    		    		                }))  ,
    		    new EnumParam("ENUM","threewayhs","threewayhs",  "THREEWAYHS",false, true, false,false,false, 3,null,new TL1enum(new TL1enumItem[] {
    		    		                 new TL1enumItem( "ON" , "ON" ),new TL1enumItem( "OFF" , "OFF" )
    		    		                }))  ,
    		    new EnumParam("ENUM","npsoverride","npsoverride",  "NPSOVERRIDE",false, true, false,false,false, 4,null,new TL1enum(new TL1enumItem[] {
    		    		                 new TL1enumItem( "ON" , "ON" ),new TL1enumItem( "OFF" , "OFF" )
    		    		                }))  ,
    		    new EnumParam("ENUM","carrier","carrier",  "CARRIER",false, false, false,false,false, 5,null,new TL1enum(new TL1enumItem[] {
    		    		                 new TL1enumItem( "SECTION" , "SECTION" ),new TL1enumItem( "LINE" , "LINE" ),new TL1enumItem( "GCC0" , "GCC0" ),
    		    		                 new TL1enumItem( "GCC1" , "GCC1" ),new TL1enumItem( "GCC2" , "GCC2" ),new TL1enumItem( "EXT" , "EXT" )
    		    		                })) }  ) , 
    		}, 6 );
        // This is created last, after both tables exist, so the shared empty instance is built
        // with its tables already in place.
        emptyInstance = new RTRV_IISIS_CIRCUIT();
    }
    
    /**
     * Every call returns the same shared object rather than a new one, so any change made through
     * it is seen by every caller.
     */
    @Override
    public TL1_Message_Def getEmptyMessage()
    {
        return emptyInstance;
    }

    @Override
    public int getRequiredSecurityLevel() { return 1; }

    @Override
    public ParamBlock[] getResponseBlocks()
    {
        return cmdResp.getBlocks();
    }

    @Override
    public ParamBlock[] getInputBlocks()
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

    /**
     * Send indices include the input offset, so the offset is subtracted to reach the array slot;
     * getInAttrIndex adds it back.
     */
    private static Param tl1SendIndexToParam( int parmTL1SendIndex )
    {
        return cmdInput.parms[ parmTL1SendIndex - cmdInput.getParmIndexOffset()  ];
    }
    
    /**
     * Response indices are used as they are, with no offset, so the *_resp_index constants can be
     * passed straight in.
     */
    private static Param tl1RespIndexToParam( int parmTL1RespIndex )
    {
        return cmdResp.parms[ parmTL1RespIndex ];
    }
        
    public static String getRespHmiName(int parmTL1RespIndex)
    {
        return tl1RespIndexToParam(parmTL1RespIndex).readableName;
    }
    
    public static String getInputHmiName(int parmTL1SendIndex)
    {
        return tl1SendIndexToParam(parmTL1SendIndex).readableName;
    }
    
    public static String getRespAttrName(int parmTL1RespIndex)
    {
        return tl1RespIndexToParam(parmTL1RespIndex).name;
    }
    
    public static String getInputAttrName(int parmTL1SendIndex)
    {
        return tl1SendIndexToParam(parmTL1SendIndex).name;
    }    
     
    /**
     * This is the inverse of tl1SendIndexToParam: the array position plus the offset, giving an
     * index that the send-side methods accept.
     */
    public static int getInAttrIndex(String attributeName)
    {
        return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
    }
    
    public static int getRespAttrIndex(String attributeName)
    {
        return cmdResp.getIndexFor(attributeName);
    }
    
    /**
     * Traced through the response table, indices 2 to 5 are EnumParams and give true, while 0
     * (IdentParam) and 1 (IntParam) give false.
     */
    public static boolean isEnumeratedAttr(int parmTL1RespIndex)
    {
        return ( tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam || tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam);
    }
           
    /**
     * This gives null for any other Param type. Response-side callers check isEnumeratedAttr
     * first, while send-side callers test for null instead.
     */
    private static TL1enum getTL1enum(Param parm)
    {
    	TL1enum e = null;
        if( parm instanceof EnumParam ) {
            e = ((EnumParam)parm).enumerate;
        }
        else if( parm instanceof BooleanParam) {
            e = ((BooleanParam)parm).enumerate;
        }
        return e;
    }
    
    @Override
    public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex)
    {
        String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex );
        // A missing value is returned as null without any enumeration lookup. For example, a
        // carrier value of GCC0 stays GCC0, because every item here has identical TL1 and HMI
        // text.
        if( hmiVal != null && isEnumeratedAttr(parmTL1RespIndex) ) {
            TL1enum e = getTL1enum(cmdResp.parms[ parmTL1RespIndex ] );
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }

    public static String[] getAllHmiValues(int parmTL1RespIndex)
    {
        // For example, index 5 gives the six carrier values, and indices 2 to 4 each give the ON
        // and OFF pair.
        if( isEnumeratedAttr(parmTL1RespIndex) ) {
            TL1enum e = getTL1enum(cmdResp.parms[ parmTL1RespIndex ] );
            return e.getAllHmiValues();
        }
        else {
            // Integer columns such as cktdefmetric throw here, with the index as the message.
            throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
        }
    } 
    
    public static String[] getAllInHmiValues(int parmTL1SendIndex)
    {
        // The send side tests the enumeration for null rather than calling isEnumeratedAttr,
        // because that method takes response indices, not offset send indices.
        TL1enum e = getTL1enum( tl1SendIndexToParam( parmTL1SendIndex ));        
        if( e != null ) {            
            return e.getAllHmiValues();
        }
        else {
            throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
        }
    }    
    
    public static String tl1ValToHmi(int parmTL1RespIndex,String tl1Value)
    {
        String hmiVal = tl1Value;
        // Unlike getHmiAttrValue there is no null guard here. A non-enumerated value passes
        // through unchanged, so a metric of 10 comes back as 10.
        if( isEnumeratedAttr(parmTL1RespIndex) ) {
            TL1enum e = getTL1enum(cmdResp.parms[ parmTL1RespIndex ] );
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }
    
    public static String respHmiValToTL1(int parmTL1RespIndex,String hmiValue)
    {
        String tl1Val = hmiValue;
        // This is the reverse of tl1ValToHmi, for response columns: enumerated values are looked
        // up by HMI text, and all others are returned unchanged.
        if( isEnumeratedAttr(parmTL1RespIndex) ) {
            TL1enum e = getTL1enum(cmdResp.parms[ parmTL1RespIndex ] );
            tl1Val = e.getTL1Value(tl1Val);
        }
        return tl1Val;
    }

    public static String sendHmiValToTL1(int parmTL1SendIndex,String hmiValue)
    {
        String tl1Value = hmiValue;
        Param p = tl1SendIndexToParam( parmTL1SendIndex );        
        TL1enum e = getTL1enum( p );
        // Only a send Param with an enumeration is translated; every other value is returned as
        // given.
        if( e != null ) {
            tl1Value = e.getTL1Value(hmiValue);
        }
        return tl1Value;
    }

    @Override
    public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException
    {
        Param p = tl1SendIndexToParam( parmTL1SendIndex );
        // The send index is passed to the Param along with the value, and a value the Param
        // rejects surfaces as TL1ParmValidationException.
        p.validateTL1Val(parmTL1SendIndex, attrValue);
    }

    @Override
    public void validateHmiVal(int parmTL1SendIndex, String attrValue)
                                            throws TL1ParmValidationException {
        Param p = tl1SendIndexToParam( parmTL1SendIndex );
        // The HMI value is first converted to TL1 form, so the Param always validates TL1 text.
        p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex,attrValue));
    }

    @Override
    public String isValidTL1Val(int parmTL1SendIndex, String attrValue)
    {
        Param p = tl1SendIndexToParam( parmTL1SendIndex );
        // This returns the Param's result instead of throwing, leaving the caller to act on a
        // rejection.
        return p.isValidTL1Val(attrValue);
    }

    @Override
    public String isValidHmiVal(int parmTL1SendIndex, String attrValue)
    {
        Param p = tl1SendIndexToParam( parmTL1SendIndex );
        return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex,attrValue));
    }

    @Override
    public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue)
    {
        // The value is converted to TL1 form before it is stored, so send values are always held
        // in TL1 terms whichever setter is used.
        setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex,hmiValue));
    }
    
	public Object get_aid(final int rowIndex){
		// rowIndex must address a line already held in payloadLines, and the column comes from the
		// matching *_resp_index constant.
		return payloadLines.get(rowIndex)[RTRV_IISIS_CIRCUIT.aid_resp_index];
	}
	public static String validateOutput_aid(Object value){
		// A null value is passed through as null with no check; any other value is checked by its
		// toString() text.
		return (value == null) ? null : RTRV_IISIS_CIRCUIT.cmdResp.parms[aid_resp_index].isValidTL1Val(value.toString());
	}

	public Object get_cktdefmetric(final int rowIndex){
		return payloadLines.get(rowIndex)[RTRV_IISIS_CIRCUIT.CKTDEFMETRIC_resp_index];
	}
	public static String validateOutput_cktdefmetric(Object value){
		// The circuit metric was built with IntParam bounds "1" and "63".
		return (value == null) ? null : RTRV_IISIS_CIRCUIT.cmdResp.parms[CKTDEFMETRIC_resp_index].isValidTL1Val(value.toString());
	}

	public Object get_l2only(final int rowIndex){
		// Columns 2 to 4 here and below share the ON and OFF enumeration.
		return payloadLines.get(rowIndex)[RTRV_IISIS_CIRCUIT.L2ONLY_resp_index];
	}
	public static String validateOutput_l2only(Object value){
		return (value == null) ? null : RTRV_IISIS_CIRCUIT.cmdResp.parms[L2ONLY_resp_index].isValidTL1Val(value.toString());
	}

	public Object get_threewayhs(final int rowIndex){
		return payloadLines.get(rowIndex)[RTRV_IISIS_CIRCUIT.THREEWAYHS_resp_index];
	}
	public static String validateOutput_threewayhs(Object value){
		return (value == null) ? null : RTRV_IISIS_CIRCUIT.cmdResp.parms[THREEWAYHS_resp_index].isValidTL1Val(value.toString());
	}

	public Object get_npsoverride(final int rowIndex){
		return payloadLines.get(rowIndex)[RTRV_IISIS_CIRCUIT.NPSOVERRIDE_resp_index];
	}
	public static String validateOutput_npsoverride(Object value){
		return (value == null) ? null : RTRV_IISIS_CIRCUIT.cmdResp.parms[NPSOVERRIDE_resp_index].isValidTL1Val(value.toString());
	}

	public Object get_carrier(final int rowIndex){
		// Carrier is the only column whose enumeration has more than two values: SECTION, LINE,
		// GCC0, GCC1, GCC2 and EXT.
		return payloadLines.get(rowIndex)[RTRV_IISIS_CIRCUIT.CARRIER_resp_index];
	}
	public static String validateOutput_carrier(Object value){
		return (value == null) ? null : RTRV_IISIS_CIRCUIT.cmdResp.parms[CARRIER_resp_index].isValidTL1Val(value.toString());
	}

        
	/**
	 * Each *_resp_index must equal the position number given to its Param in cmdResp. Otherwise
	 * the getters and validators read the wrong column.
	 */
	public final static int OCn_send_index = 1;    
	public final static int send_parm_count = 2; 
	public final static int aid_resp_index = 0; 
	public final static int CKTDEFMETRIC_resp_index = 1; 
	public final static int L2ONLY_resp_index = 2; 
	public final static int THREEWAYHS_resp_index = 3; 
	public final static int NPSOVERRIDE_resp_index = 4; 
	public final static int CARRIER_resp_index = 5; 
	public final static int resp_parm_count = 6; 
	    
    public RTRV_IISIS_CIRCUIT(String[] sendParms) {
        // The caller's send array is handed to the superclass as it is, and resp_parm_count fixes
        // the response column count at 6.
        super(sendParms,RTRV_IISIS_CIRCUIT.resp_parm_count,100);
    }
    
    public RTRV_IISIS_CIRCUIT()
    {
        // The empty form allocates send_parm_count (2) slots, all null.
        super(new String[RTRV_IISIS_CIRCUIT.send_parm_count], RTRV_IISIS_CIRCUIT.resp_parm_count, 100);
    }
        
    public String getCommandName() { return "RTRV-IISIS-CIRCUIT"; }
        
    @Override
    public int getColumnCount() {
    	// Six columns, one for each response Param from the AID through the carrier.
    	return RTRV_IISIS_CIRCUIT.resp_parm_count;
    }
    
    @Override
    public PayloadLineInterface createPayloadLineContainer()
    {
        // Each response line is held in a GenericPayloadLine bound to this message, so it can use
        // this message's definitions.
        return new GenericPayloadLine(this);
    }    
}
