/*
 * Defines the RTRV-IISIS-ROUTER TL1 message: an input definition holding only the SHELF access
 * identifier, and a five-column response definition (aid, router level, level 1 and level 2
 * priority, route summarisation) kept in static fields shared by all instances. Index helpers
 * resolve send indexes, shifted by the input's parm offset, and response indexes, used directly,
 * to Param objects. The conversion helpers then move values between TL1 codes and HMI labels using
 * the TL1enum of enumerated Params. HMI-facing overrides convert first and then validate or store
 * the TL1 form. Per-column getters read rows from payloadLines by the *_resp_index constants,
 * which must track the Param positions in the static block.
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

public class RTRV_IISIS_ROUTER extends TL1_Message_Def
{
    public static CommandInput cmdInput = null;
    public static CommandResponse cmdResp = null;
    public static TL1_Message_Def emptyInstance = null;

    static {
    	// SHELF is the only AID in the staging block, and the ParamBlock array is empty.
    	cmdInput = new CommandInput( new StagingBlock(new AidDef[]{ new AidDef( "SHELF", new AidGroup[]{ new AidGroup(true,"SHELF","SHELF",new Aid[]{AidDefinitions.get_SHELF_Aid()}) } ) }  ), new ParamBlock[] {  } , 0 );
    	// The position arguments 1 to 4 given to the Params below must stay equal to the
    	// *_resp_index constants, and the final 5 matches resp_parm_count.
    	cmdResp = new CommandResponse( new ParamBlock[] { 
    		new ParamBlock( new Param[] { new IdentParam("IDENT","Access Identifier (AID)","aid",  "null",true, true, false,false,false, 0,null )    }  ), 
    		null,
    		new ParamBlock( new Param[] { new EnumParam("ENUM","routerlevel","routerlevel",  "ROUTERLEVEL",false, true, false,false,false, 1,null,new TL1enum(new TL1enumItem[] {
    		    		                 new TL1enumItem( "LEVEL1" , "LEVEL1" ),new TL1enumItem( "LEVEL2" , "LEVEL2" )
    		    		                }))  ,
    		    new IntParam("INT","l1priority","l1priority",  "L1PRIORITY",false, true, false,false,false, 2,null , "1" , "127") ,
    		    new IntParam("INT","l2priority","l2priority",  "L2PRIORITY",false, true, false,false,false, 3,null , "1" , "127") ,
    		    new EnumParam("ENUM","routesummarisation","routesummarisation",  "ROUTESUMMARISATION",false, true, false,false,false, 4,null,new TL1enum(new TL1enumItem[] {
    		    		                 new TL1enumItem( "ON" , "ON" ),new TL1enumItem( "OFF" , "OFF" )
    		    		                })) }  ) , 
    		}, 5 );
        // Assigned after both definitions exist, so nothing reached through this instance sees
        // cmdInput or cmdResp as null.
        emptyInstance = new RTRV_IISIS_ROUTER();
    }
    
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

    private static Param tl1SendIndexToParam( int parmTL1SendIndex )
    {
        // Subtracting the offset turns a TL1 send index into a parms position; getInAttrIndex adds
        // the same offset, so the two round-trip.
        return cmdInput.parms[ parmTL1SendIndex - cmdInput.getParmIndexOffset()  ];
    }
    
    private static Param tl1RespIndexToParam( int parmTL1RespIndex )
    {
        // Response positions map one-to-one onto cmdResp.parms, with no offset.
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
     
    public static int getInAttrIndex(String attributeName)
    {
        return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
    }
    
    public static int getRespAttrIndex(String attributeName)
    {
        return cmdResp.getIndexFor(attributeName);
    }
    
    public static boolean isEnumeratedAttr(int parmTL1RespIndex)
    {
        // True for ROUTERLEVEL (1) and ROUTESUMMARISATION (4), both EnumParams; false for aid and
        // the two IntParam priorities.
        return ( tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam || tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam);
    }
           
    private static TL1enum getTL1enum(Param parm)
    {
    	// A null result means the Param has no enumeration, which callers on the send side rely
    	// on.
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
        // Null TL1 values are returned as null with no lookup; otherwise only enumerated columns
        // are relabelled.
        if( hmiVal != null && isEnumeratedAttr(parmTL1RespIndex) ) {
            TL1enum e = getTL1enum(cmdResp.parms[ parmTL1RespIndex ] );
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }

    public static String[] getAllHmiValues(int parmTL1RespIndex)
    {
        // Asking for the list of a non-enumerated column, such as L1PRIORITY_resp_index (2),
        // throws IllegalArgumentException with the message "2".
        if( isEnumeratedAttr(parmTL1RespIndex) ) {
            TL1enum e = getTL1enum(cmdResp.parms[ parmTL1RespIndex ] );
            return e.getAllHmiValues();
        }
        else {
            throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
        }
    } 
    
    public static String[] getAllInHmiValues(int parmTL1SendIndex)
    {
        // Here the enum's presence on the input Param decides, rather than the response-side
        // isEnumeratedAttr test.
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
        // Priorities and the aid come back as given; ROUTERLEVEL and ROUTESUMMARISATION are
        // translated by TL1enum.getHmiValue.
        if( isEnumeratedAttr(parmTL1RespIndex) ) {
            TL1enum e = getTL1enum(cmdResp.parms[ parmTL1RespIndex ] );
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }
    
    public static String respHmiValToTL1(int parmTL1RespIndex,String hmiValue)
    {
        String tl1Val = hmiValue;
        // Maps a label back to its TL1 code for enumerated response columns and leaves other
        // values unchanged.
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
        // A Param without an enum treats HMI text and TL1 text as the same.
        if( e != null ) {
            tl1Value = e.getTL1Value(hmiValue);
        }
        return tl1Value;
    }

    @Override
    public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException
    {
        Param p = tl1SendIndexToParam( parmTL1SendIndex );
        p.validateTL1Val(parmTL1SendIndex, attrValue);
    }

    @Override
    public void validateHmiVal(int parmTL1SendIndex, String attrValue)
                                            throws TL1ParmValidationException {
        Param p = tl1SendIndexToParam( parmTL1SendIndex );
        // Converting first means an HMI label is validated as the TL1 code it stands for.
        p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex,attrValue));
    }

    @Override
    public String isValidTL1Val(int parmTL1SendIndex, String attrValue)
    {
        Param p = tl1SendIndexToParam( parmTL1SendIndex );
        return p.isValidTL1Val(attrValue);
    }

    @Override
    public String isValidHmiVal(int parmTL1SendIndex, String attrValue)
    {
        Param p = tl1SendIndexToParam( parmTL1SendIndex );
        // Same conversion as validateHmiVal, but the Param's result string is returned instead of
        // an exception being thrown.
        return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex,attrValue));
    }

    @Override
    public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue)
    {
        // The send buffer receives the TL1 form produced by sendHmiValToTL1.
        setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex,hmiValue));
    }
    
	public Object get_aid(final int rowIndex){
		// Rows are arrays indexed by response column, and rowIndex selects the payload line.
		return payloadLines.get(rowIndex)[RTRV_IISIS_ROUTER.aid_resp_index];
	}
	public static String validateOutput_aid(Object value){
		// A null value returns null without a Param check; any other value is validated through
		// its toString text.
		return (value == null) ? null : RTRV_IISIS_ROUTER.cmdResp.parms[aid_resp_index].isValidTL1Val(value.toString());
	}

	public Object get_routerlevel(final int rowIndex){
		return payloadLines.get(rowIndex)[RTRV_IISIS_ROUTER.ROUTERLEVEL_resp_index];
	}
	public static String validateOutput_routerlevel(Object value){
		return (value == null) ? null : RTRV_IISIS_ROUTER.cmdResp.parms[ROUTERLEVEL_resp_index].isValidTL1Val(value.toString());
	}

	public Object get_l1priority(final int rowIndex){
		return payloadLines.get(rowIndex)[RTRV_IISIS_ROUTER.L1PRIORITY_resp_index];
	}
	public static String validateOutput_l1priority(Object value){
		return (value == null) ? null : RTRV_IISIS_ROUTER.cmdResp.parms[L1PRIORITY_resp_index].isValidTL1Val(value.toString());
	}

	public Object get_l2priority(final int rowIndex){
		return payloadLines.get(rowIndex)[RTRV_IISIS_ROUTER.L2PRIORITY_resp_index];
	}
	public static String validateOutput_l2priority(Object value){
		return (value == null) ? null : RTRV_IISIS_ROUTER.cmdResp.parms[L2PRIORITY_resp_index].isValidTL1Val(value.toString());
	}

	public Object get_routesummarisation(final int rowIndex){
		return payloadLines.get(rowIndex)[RTRV_IISIS_ROUTER.ROUTESUMMARISATION_resp_index];
	}
	public static String validateOutput_routesummarisation(Object value){
		// Validates against the ROUTESUMMARISATION Param, whose enum holds ON and OFF.
		return (value == null) ? null : RTRV_IISIS_ROUTER.cmdResp.parms[ROUTESUMMARISATION_resp_index].isValidTL1Val(value.toString());
	}
        
	/**
	 * SHELF is send index 1, so the default send array of send_parm_count (2) slots has room for
	 * it.
	 */
	public final static int SHELF_send_index = 1;    
	public final static int send_parm_count = 2; 
	/**
	 * Column positions in each response row; they must agree with the Param positions in cmdResp
	 * and with resp_parm_count.
	 */
	public final static int aid_resp_index = 0; 
	public final static int ROUTERLEVEL_resp_index = 1; 
	public final static int L1PRIORITY_resp_index = 2; 
	public final static int L2PRIORITY_resp_index = 3; 
	public final static int ROUTESUMMARISATION_resp_index = 4; 
	public final static int resp_parm_count = 5; 
	    
    public RTRV_IISIS_ROUTER(String[] sendParms) {
        // The response side is sized to resp_parm_count columns whatever send values are passed
        // in.
        super(sendParms,RTRV_IISIS_ROUTER.resp_parm_count,100);
    }
    
    public RTRV_IISIS_ROUTER()
    {
        // Gives a blank send array of send_parm_count slots, which is the form the static block
        // uses for emptyInstance.
        super(new String[RTRV_IISIS_ROUTER.send_parm_count], RTRV_IISIS_ROUTER.resp_parm_count, 100);
    }
        
    /**
     * The TL1 command string, hyphenated where the class name uses underscores.
     */
    public String getCommandName() { return "RTRV-IISIS-ROUTER"; }
        
    @Override
    public int getColumnCount() {
    	return RTRV_IISIS_ROUTER.resp_parm_count;
    }
    
    @Override
    public PayloadLineInterface createPayloadLineContainer()
    {
        // Response rows are held in GenericPayloadLine containers tied to this message.
        return new GenericPayloadLine(this);
    }    
}
