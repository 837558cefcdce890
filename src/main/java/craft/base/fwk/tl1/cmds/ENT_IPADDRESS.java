/*
 * Defines the ENT-IPADDRESS command as static tables shared by every instance. A static
 * initializer builds one CommandInput and one empty CommandResponse. The CommandInput has an AID
 * staging block, a first block with the IP address, and a second block with the prefix, the
 * circuit and a six-value carrier enumeration. Static helpers map TL1 send or response indexes to
 * Param objects. They convert values between HMI and TL1 form through a parameter's enumeration,
 * which here only the carrier has among the declared kinds. Instance methods validate or store
 * send values after converting HMI text to TL1 text.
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
import craft.base.fwk.tl1.StringParam;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

public class ENT_IPADDRESS extends TL1_Message_Def
{
    public static CommandInput cmdInput = null;
    public static CommandResponse cmdResp = null;
    public static TL1_Message_Def emptyInstance;

    static
    {
        // The validateInput_ methods read parms by position 0 to 3, in declaration order: ipaddr,
        // prefix, circuit, carrier. This order must be kept when parameters are added or moved.
        // Each carrier item has the same text on both sides, so converting a carrier between HMI
        // and TL1 form leaves it unchanged; for example, GCC1 stays GCC1.
        cmdInput = new CommandInput(
                new StagingBlock(
                 	new AidDef[] {
					new AidDef(
						"commsIPADDR", 
						new AidGroup[] {
							new AidGroup(
								true , 
								"commsIPADDR" , 
								"Comms IPADDRESS entry" , 
								new Aid[]{ AidDefinitions.get_commsIPADDR_Aid()})}), 
					}), 
                	
                new ParamBlock[] {
                    new ParamBlock( 
                        new Param[] {
							new StringParam( "STRING", "IP Address", "ipaddr", "null", true, true, false , false , false , 0 , null , "0", "46", ".*+")
							}), 
                    new ParamBlock( 
                        new Param[] {
							new IntParam( "INT", "IP network prefix", "prefix", "PREFIX", false, true, false , false , false , 1 , null, "0", "128"), 
							new IdentParam( "IDENT", " Circuit ", "circuit", "CIRCUIT", false, true, false , false , false , 2 , null), 
							new EnumParam( "ENUM", "carrier", "carrier", "CARRIER", false, false, false , false , false , 3 , null , new TL1enum( new TL1enumItem[] {
								new TL1enumItem( "SECTION", "SECTION" ),
								new TL1enumItem( "LINE", "LINE" ),
								new TL1enumItem( "GCC0", "GCC0" ),
								new TL1enumItem( "GCC1", "GCC1" ),
								new TL1enumItem( "GCC2", "GCC2" ),
								new TL1enumItem( "EXT", "EXT" )							
								}) )
							})
                }, 4);

        // The response side declares no parameters, which matches resp_parm_count of 0.
        cmdResp = new CommandResponse(new ParamBlock[] {}, 0);
        // Created after both tables are assigned. The constructor can use the constants declared
        // further down because they are compile-time constants.
        emptyInstance = new ENT_IPADDRESS();
    }
    
    @Override
    public TL1_Message_Def getEmptyMessage()   {   return emptyInstance;   }
    
    @Override  public int getRequiredSecurityLevel(){ return 3;}

    public ParamBlock[] getResponseBlocks()    {   return cmdResp.getBlocks(); }
    public ParamBlock[] getInputBlocks ()      {   return cmdInput.getBlocks(); }
    public String[] getParmNames() { return cmdInput.getParmNames(); }

    public CommandResponse getCommandResponse(){  return cmdResp;    }
    public CommandInput getCommandInput(){  return cmdInput;    }

    /**
     * The offset converts a send index into a position in parms. The fixed pairs further down,
     * such as send slot 5 and parms[3] for the carrier, show a gap of 2 between the two
     * numberings.
     */
    static private Param tl1SendIndexToParam( int parmTL1SendIndex ){return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()]; }
    /**
     * Response indexes are used directly as positions in parms.
     */
    static private Param tl1RespIndexToParam( int parmTL1RespIndex ){return cmdResp.parms[parmTL1RespIndex]; }

    static public String getRespHmiName( int parmTL1RespIndex ){ return tl1RespIndexToParam( parmTL1RespIndex ).readableName; }
    static public String getInputHmiName( int parmTL1SendIndex ){ return tl1SendIndexToParam( parmTL1SendIndex ).readableName; }
    
    static public String getRespAttrName( int parmTL1RespIndex ){return tl1RespIndexToParam( parmTL1RespIndex ).name; }
    static public String getInputAttrName( int parmTL1SendIndex ){return tl1SendIndexToParam( parmTL1SendIndex ).name; }
    

    /**
     * Adds the offset back, so the result is a send index that tl1SendIndexToParam accepts.
     */
    static public int getInAttrIndex( String attributeName ) { return cmdInput.getIndexFor( attributeName ) + cmdInput.getParmIndexOffset(); }
    static public int getRespAttrIndex( String attributeName ) { return cmdResp.getIndexFor( attributeName ); }

	static public boolean isEnumeratedAttr( int parmTL1RespIndex )
	{
		// Decides from the response table only. Boolean parameters count as enumerated because
		// they also carry a TL1enum.
		return tl1RespIndexToParam( parmTL1RespIndex ) instanceof EnumParam || tl1RespIndexToParam( parmTL1RespIndex ) instanceof BooleanParam;
	}
	
	/**
	 * Returns null for a Param that is neither an enum nor a boolean. Send-side callers check for
	 * null before using the result.
	 */
	static private TL1enum getTL1enum( Param parm )
	{
		TL1enum e = null;
		if ( parm instanceof EnumParam )
		{
			e =  ((EnumParam)parm).enumerate;
		}
		else if ( parm instanceof BooleanParam  )
		{
			e =  ((BooleanParam)parm).enumerate;
		}
		return e;
	}
	
	public String getHmiAttrValue( int lineIndex, int parmTL1RespIndex )
	{
		String hmiVal = getTL1AttrValue( lineIndex, parmTL1RespIndex );
		// Null values skip the lookup. Present values of enumerated attributes are translated to
		// HMI text.
		if ( hmiVal != null && isEnumeratedAttr( parmTL1RespIndex ) ){
			TL1enum e = getTL1enum( cmdResp.parms[parmTL1RespIndex] );
			hmiVal = e.getHmiValue( hmiVal );
		}
		return hmiVal;
	}
	
	static public String[] getAllHmiValues( int parmTL1RespIndex )
	{
		if ( isEnumeratedAttr( parmTL1RespIndex ) ){
			TL1enum e = getTL1enum( cmdResp.parms[parmTL1RespIndex] );
			return e.getAllHmiValues();
		}
		// Thrown with the index as its message when the attribute has no value list.
		throw new IllegalArgumentException( Integer.toString(parmTL1RespIndex));
	}
	
	static public String[] getAllInHmiValues( int parmTL1SendIndex )
	{
		// For CARRIER_send_index this gives the six carrier values. Without an enumeration it
		// throws.
		TL1enum e = getTL1enum( tl1SendIndexToParam( parmTL1SendIndex ) );
		if ( e != null ){
			return e.getAllHmiValues();
		}
		throw new IllegalArgumentException( Integer.toString(parmTL1SendIndex));
	}
	
	static public String tl1ValToHmi( int parmTL1RespIndex, String tl1Value )
	{
		String hmiVal = tl1Value;
		// Non-enumerated response values are returned exactly as given.
		if ( isEnumeratedAttr( parmTL1RespIndex ) ){
			TL1enum e = getTL1enum( cmdResp.parms[parmTL1RespIndex] );
			hmiVal = e.getHmiValue( hmiVal );
		}
		return hmiVal;			
	}

	static public String respHmiValToTL1( int parmTL1RespIndex, String hmiValue )
	{
		String tl1Val = hmiValue;
		if ( isEnumeratedAttr( parmTL1RespIndex ) ){
			TL1enum e = getTL1enum( cmdResp.parms[parmTL1RespIndex] );
			tl1Val = e.getTL1Value( tl1Val );
		}
		return tl1Val;
	}
	
	/**
	 * For CARRIER_send_index (5), the enumeration maps the value, and because every item is
	 * identical on both sides, "EXT" goes in and "EXT" comes out. Other parameters without an
	 * enumeration pass their text through unchanged.
	 */
	static public String sendHmiValToTL1( int parmTL1SendIndex, String hmiValue )
	{
		String tl1Value = hmiValue;
		Param p = tl1SendIndexToParam( parmTL1SendIndex );
		TL1enum e = getTL1enum( p );
		if ( e != null )
		{
			tl1Value = e.getTL1Value(hmiValue); 
		}
		return tl1Value;			
	}

    @Override
    public void validateTL1Val( int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException
    {
        Param p = tl1SendIndexToParam( parmTL1SendIndex );
        p.validateTL1Val(parmTL1SendIndex, attrValue);
    }

    @Override
    public void validateHmiVal( int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException
    {
        Param p = tl1SendIndexToParam( parmTL1SendIndex );
        // Converts first, so the Param validates the TL1 spelling of an HMI value.
        p.validateTL1Val( parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex , attrValue) );
    }

    @Override
    public String isValidTL1Val( int parmTL1SendIndex, String attrValue)
	{
        Param p = tl1SendIndexToParam( parmTL1SendIndex );
		return p.isValidTL1Val( attrValue );
	}

    @Override
    public String isValidHmiVal( int parmTL1SendIndex, String attrValue)
	{
        Param p = tl1SendIndexToParam( parmTL1SendIndex );
		// Same conversion as validateHmiVal, but the outcome is returned as a string instead of
		// being thrown.
		return p.isValidTL1Val( sendHmiValToTL1(parmTL1SendIndex , attrValue));
	}
    
    @Override
    public void setSendHmiAttrValue( int parmTL1SendIndex, String hmiValue )
    {
    	// The send value is stored after conversion to TL1 spelling.
    	setSendTL1AttrValue( parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex , hmiValue) );
    }
    
    
    /**
     * Slot 1 holds the AID. Slots 2 to 5 follow the declaration order of the four parameters, and
     * send_parm_count also counts slot 0, giving 6.
     */
    public static final int commsIPADDR_send_index = 1; 
    public static final int ipaddr_send_index = 2; 
    public static final int PREFIX_send_index = 3; 
    public static final int CIRCUIT_send_index = 4; 
    public static final int CARRIER_send_index = 5; 
    
    public static final int send_parm_count = 6;

    /**
     * Writes send slot 2 directly. A null clears it; any other object is stored through
     * toString().
     */
    public void set_ipaddr(Object value) { sendData[2] = ( value == null ? null : value.toString());  }
    /**
     * Validates against parms[0], the IP address. A null value returns null without any check.
     */
    public static String validateInput_ipaddr(Object value) { return ( value == null ? null :    cmdInput.parms[0].isValidTL1Val( value.toString() )     ); }// IP Address

    public void set_prefix(Object value) { sendData[3] = ( value == null ? null : value.toString());  }
    /**
     * parms[1] is the prefix, the first parameter of the second block.
     */
    public static String validateInput_prefix(Object value) { return ( value == null ? null :    cmdInput.parms[1].isValidTL1Val( value.toString() )     ); }// IP network prefix

    public void set_circuit(Object value) { sendData[4] = ( value == null ? null : value.toString());  }
    /**
     * parms[2] is the circuit.
     */
    public static String validateInput_circuit(Object value) { return ( value == null ? null :    cmdInput.parms[2].isValidTL1Val( value.toString() )     ); }//  Circuit 

    public void set_carrier(Object value) { sendData[5] = ( value == null ? null : value.toString());  }
    /**
     * parms[3] is the carrier enumeration, so only its six values should pass.
     */
    public static String validateInput_carrier(Object value) { return ( value == null ? null :    cmdInput.parms[3].isValidTL1Val( value.toString() )     ); }// carrier

    public ENT_IPADDRESS(String[] sendParms) {  super(sendParms, resp_parm_count, 100);  }
    /**
     * Allocates six slots, enough for the highest fixed send index, 5, that the setters use.
     */
    public ENT_IPADDRESS() {  super(new String[send_parm_count], resp_parm_count, 100);  }
    
    public static final int resp_parm_count = 0;
    
    public String getCommandName(){     return "ENT-IPADDRESS";    }
    
    /**
     * @return numbers of columns in the table which represents e.g. list of objects.
     */
    public int getColumnCount()
    {
        // Zero, because no response parameters are declared.
        return resp_parm_count;
    }
    
    @Override
    public PayloadLineInterface createPayloadLineContainer()
        {
            return new GenericPayloadLine( this );
        }
}
