/*
 * Defines the RTRV-IISIS-RDENTRY TL1 message: a static input definition holding only a SHELF
 * access identifier, and a static six-column response definition (aid, IP address, subnet mask,
 * metric, metric type, leak list id) that every instance shares. Static helpers turn TL1 send and
 * response indexes into their Param objects and convert values between TL1 codes and HMI labels
 * through each enumerated Param's TL1enum. The instance overrides pass HMI input through those
 * conversions before validating or storing it. Response rows are read per column from payloadLines
 * using the *_resp_index constants, which must agree with the positions given to each Param in the
 * static block.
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
import craft.base.fwk.tl1.IpaddrParam;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

public class RTRV_IISIS_RDENTRY extends TL1_Message_Def
{
    public static CommandInput cmdInput = null;
    public static CommandResponse cmdResp = null;
    public static TL1_Message_Def emptyInstance = null;

    static {
    	// The input is a staging block with the SHELF AID as its only entry, plus an empty
    	// ParamBlock array.
    	cmdInput = new CommandInput( new StagingBlock(new AidDef[]{ new AidDef( "SHELF", new AidGroup[]{ new AidGroup(true,"SHELF","SHELF",new Aid[]{AidDefinitions.get_SHELF_Aid()}) } ) }  ), new ParamBlock[] {  } , 0 );
    	// Each Param's position argument, 0 to 5, must equal the matching *_resp_index constant,
    	// and the count 6 passed at the end matches resp_parm_count and getColumnCount.
    	cmdResp = new CommandResponse( new ParamBlock[] { 
    		new ParamBlock( new Param[] { new IdentParam("IDENT","Access Identifier (AID)","aid",  "null",true, true, false,false,false, 0,null )    }  ), 
    		null,
    		new ParamBlock( new Param[] { new IpaddrParam("IPADDR","IP Address","ipaddr",  "IPADDR",false, true, false,false,false, 1,null )  ,
    		    new IpaddrParam("IPADDR","Subnet Mask","netmask",  "NETMASK",false, true, false,false,false, 2,null )  ,
    		    new IntParam("INT","Metric","metric",  "METRIC",false, true, false,false,false, 3,null , "1" , "63") ,
    		    new EnumParam("ENUM","Metric Type","metrictype",  "METRICTYPE",false, true, false,false,false, 4,null ,
    		    		new TL1enum(new TL1enumItem[] {
    		                 new TL1enumItem( "EXTERNAL" , "EXTERNAL" ),new TL1enumItem( "INTERNAL" , "INTERNAL" )
    		                }
    		    		)) ,
    		    new EnumParam("ENUM","leaklistid","leaklistid",  "LEAKLISTID",false, true, false,false,false, 5,null,new TL1enum(new TL1enumItem[] {
    		    		                 new TL1enumItem( "OSPFRDLIST" , "OSPF Redistribution List" ),new TL1enumItem( "STATICRDLIST" , "Static Redistribution List" )
    		    		                })) }  ) , 
    		}, 6 );
        // Built last, so any code that reaches cmdInput or cmdResp through this instance finds
        // them already assigned rather than null.
        emptyInstance = new RTRV_IISIS_RDENTRY();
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
        // Send indexes are offset: the input's parm index offset is subtracted before indexing
        // parms, which is the inverse of getInAttrIndex, where the offset is added back.
        return cmdInput.parms[ parmTL1SendIndex - cmdInput.getParmIndexOffset()  ];
    }
    
    private static Param tl1RespIndexToParam( int parmTL1RespIndex )
    {
        // Response indexes take no offset and are used directly as positions in cmdResp.parms.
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
        // A column counts as enumerated if its Param is an EnumParam or a BooleanParam; here that
        // holds for METRICTYPE (4) and LEAKLISTID (5), but not for aid, the two addresses or
        // METRIC.
        return ( tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam || tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam);
    }
           
    private static TL1enum getTL1enum(Param parm)
    {
    	// Stays null for any Param that is neither EnumParam nor BooleanParam; the send-side
    	// helpers use that null as their "not enumerated" test.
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
        // A null TL1 value skips the lookup and comes back as null. Enumerated columns are
        // translated through their TL1enum, and every other column returns the raw TL1 text.
        if( hmiVal != null && isEnumeratedAttr(parmTL1RespIndex) ) {
            TL1enum e = getTL1enum(cmdResp.parms[ parmTL1RespIndex ] );
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }

    public static String[] getAllHmiValues(int parmTL1RespIndex)
    {
        // Only enumerated response columns have a value list; asking for METRIC_resp_index (3), an
        // IntParam, throws IllegalArgumentException with the message "3".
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
        // Unlike the response side, this decides by whether an enum was found for the input Param,
        // not by isEnumeratedAttr.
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
        // Non-enumerated columns pass through unchanged, so an IPADDR value comes back exactly as
        // given; enumerated ones go through TL1enum.getHmiValue.
        if( isEnumeratedAttr(parmTL1RespIndex) ) {
            TL1enum e = getTL1enum(cmdResp.parms[ parmTL1RespIndex ] );
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }
    
    public static String respHmiValToTL1(int parmTL1RespIndex,String hmiValue)
    {
        String tl1Val = hmiValue;
        // The reverse of tl1ValToHmi: enumerated response columns map a label back through
        // TL1enum.getTL1Value, and all others are returned unchanged.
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
        // With no enum, the HMI text already is the TL1 text and is returned as is.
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
        // The HMI value is converted to its TL1 form first, so an enum label is checked as its TL1
        // code by the same Param validation that validateTL1Val uses.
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
        // Does the same conversion as validateHmiVal but returns the Param's result string instead
        // of throwing.
        return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex,attrValue));
    }

    @Override
    public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue)
    {
        // What gets stored is the converted TL1 form, not the HMI label.
        setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex,hmiValue));
    }
    
	public Object get_aid(final int rowIndex){
		// Each payload line is an array indexed by response column; this reads the aid column of
		// the row at rowIndex.
		return payloadLines.get(rowIndex)[RTRV_IISIS_RDENTRY.aid_resp_index];
	}
	public static String validateOutput_aid(Object value){
		// A null value gives null without consulting the Param; any other value is checked by its
		// toString text against the aid response Param.
		return (value == null) ? null : RTRV_IISIS_RDENTRY.cmdResp.parms[aid_resp_index].isValidTL1Val(value.toString());
	}

	public Object get_ipaddr(final int rowIndex){
		return payloadLines.get(rowIndex)[RTRV_IISIS_RDENTRY.IPADDR_resp_index];
	}
	public static String validateOutput_ipaddr(Object value){
		return (value == null) ? null : RTRV_IISIS_RDENTRY.cmdResp.parms[IPADDR_resp_index].isValidTL1Val(value.toString());
	}

	public Object get_netmask(final int rowIndex){
		return payloadLines.get(rowIndex)[RTRV_IISIS_RDENTRY.NETMASK_resp_index];
	}
	public static String validateOutput_netmask(Object value){
		return (value == null) ? null : RTRV_IISIS_RDENTRY.cmdResp.parms[NETMASK_resp_index].isValidTL1Val(value.toString());
	}

	public Object get_metric(final int rowIndex){
		return payloadLines.get(rowIndex)[RTRV_IISIS_RDENTRY.METRIC_resp_index];
	}
	public static String validateOutput_metric(Object value){
		return (value == null) ? null : RTRV_IISIS_RDENTRY.cmdResp.parms[METRIC_resp_index].isValidTL1Val(value.toString());
	}

	public Object get_metrictype(final int rowIndex){
		return payloadLines.get(rowIndex)[RTRV_IISIS_RDENTRY.METRICTYPE_resp_index];
	}
	public static String validateOutput_metrictype(Object value){
		return (value == null) ? null : RTRV_IISIS_RDENTRY.cmdResp.parms[METRICTYPE_resp_index].isValidTL1Val(value.toString());
	}

	public Object get_leaklistid(final int rowIndex){
		return payloadLines.get(rowIndex)[RTRV_IISIS_RDENTRY.LEAKLISTID_resp_index];
	}
	/**
	 * Checks the value against the LEAKLISTID Param, whose enum lists OSPFRDLIST and STATICRDLIST.
	 */
	public static String validateOutput_leaklistid(Object value){
		return (value == null) ? null : RTRV_IISIS_RDENTRY.cmdResp.parms[LEAKLISTID_resp_index].isValidTL1Val(value.toString());
	}
        
	/**
	 * SHELF is send index 1; send_parm_count of 2 sizes the default send array so that index 1 is
	 * in range.
	 */
	public final static int SHELF_send_index = 1;    
	public final static int send_parm_count = 2; 
	/**
	 * Response column positions; they must match the position arguments of the Params built into
	 * cmdResp.
	 */
	public final static int aid_resp_index = 0; 
	public final static int IPADDR_resp_index = 1; 
	public final static int NETMASK_resp_index = 2; 
	public final static int METRIC_resp_index = 3; 
	public final static int METRICTYPE_resp_index = 4; 
	public final static int LEAKLISTID_resp_index = 5; 
	public final static int resp_parm_count = 6; 
	    
    public RTRV_IISIS_RDENTRY(String[] sendParms) {
        // Caller-supplied send values are used, while the response side is sized to
        // resp_parm_count columns.
        super(sendParms,RTRV_IISIS_RDENTRY.resp_parm_count,100);
    }
    
    public RTRV_IISIS_RDENTRY()
    {
        // Starts with an empty send array of send_parm_count slots; the static block builds
        // emptyInstance this way.
        super(new String[RTRV_IISIS_RDENTRY.send_parm_count], RTRV_IISIS_RDENTRY.resp_parm_count, 100);
    }
        
    /**
     * The TL1 spelling of the command, with hyphens where the class name has underscores.
     */
    public String getCommandName() { return "RTRV-IISIS-RDENTRY"; }
        
    @Override
    public int getColumnCount() {
    	return RTRV_IISIS_RDENTRY.resp_parm_count;
    }
    
    @Override
    public PayloadLineInterface createPayloadLineContainer()
    {
        // Each response row container is a GenericPayloadLine tied to this message.
        return new GenericPayloadLine(this);
    }    
}
