/*
 * Defines the ENT-IP6ND-PROXY command as static tables shared by every instance. A static
 * initializer builds one CommandInput and one empty CommandResponse, then creates the shared empty
 * instance. The CommandInput holds an AID staging block and one parameter block with an IP address
 * and a circuit. Static helpers map TL1 send or response indexes to Param objects. They also
 * convert values between HMI and TL1 form through a parameter's enumeration when it has one.
 * Instance methods convert HMI text to TL1 text before validating it or storing it as a send
 * value.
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

public class ENT_IP6ND_PROXY extends TL1_Message_Def
{
    public static CommandInput cmdInput = null;
    public static CommandResponse cmdResp = null;
    public static TL1_Message_Def emptyInstance;

    static
    {
        // Built once when the class loads. The AID group and the two parameters must stay in step
        // with the send index constants further down. The set_ methods write sendData at fixed
        // slots, and the validateInput_ methods read parms at fixed positions.
        cmdInput = new CommandInput(
                new StagingBlock(
                 	new AidDef[] {
					new AidDef(
						"commsNDPROXY", 
						new AidGroup[] {
							new AidGroup(
								true , 
								"commsNDPROXY" , 
								"Comms NDPROXY IPv6 ADDRESS entry" , 
								new Aid[]{ AidDefinitions.get_commsNDPROXY_Aid()})}), 
					}), 
                	
                new ParamBlock[] {
                    null,
                    new ParamBlock( 
                        new Param[] {
							new StringParam( "STRING", "IP Address", "ipaddr", "IPADDR", false, true, false , false , false , 0 , null , "0", "46", ".*+"), 
							new IdentParam( "IDENT", " Circuit ", "circuit", "CIRCUIT", false, false, false , false , false , 1 , null) 
							})
                }, 2);

        // No response blocks and a count of 0: the response side declares no parameters, which
        // matches resp_parm_count.
        cmdResp = new CommandResponse(new ParamBlock[] {}, 0);
        // Created last, so cmdInput and cmdResp are already assigned. The no-argument constructor
        // can use resp_parm_count and send_parm_count although they are declared further down,
        // because both are compile-time constants and are inlined.
        emptyInstance = new ENT_IP6ND_PROXY();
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
     * Send indexes begin with slots that come before the first parameter (the AID is send index
     * 1), so the CommandInput offset is subtracted to reach a position in parms. A send index
     * below the offset gives a negative array index.
     */
    static private Param tl1SendIndexToParam( int parmTL1SendIndex ){return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()]; }
    /**
     * Response indexes are used directly as positions in parms, with no offset.
     */
    static private Param tl1RespIndexToParam( int parmTL1RespIndex ){return cmdResp.parms[parmTL1RespIndex]; }

    static public String getRespHmiName( int parmTL1RespIndex ){ return tl1RespIndexToParam( parmTL1RespIndex ).readableName; }
    static public String getInputHmiName( int parmTL1SendIndex ){ return tl1SendIndexToParam( parmTL1SendIndex ).readableName; }
    
    static public String getRespAttrName( int parmTL1RespIndex ){return tl1RespIndexToParam( parmTL1RespIndex ).name; }
    static public String getInputAttrName( int parmTL1SendIndex ){return tl1SendIndexToParam( parmTL1SendIndex ).name; }
    

    /**
     * Inverse of tl1SendIndexToParam: adds the offset back, so the result can be passed to the
     * send-index methods.
     */
    static public int getInAttrIndex( String attributeName ) { return cmdInput.getIndexFor( attributeName ) + cmdInput.getParmIndexOffset(); }
    static public int getRespAttrIndex( String attributeName ) { return cmdResp.getIndexFor( attributeName ); }

	static public boolean isEnumeratedAttr( int parmTL1RespIndex )
	{
		// Enum and boolean parameters both carry a TL1enum, so either one counts as enumerated.
		// The test always looks at the response table.
		return tl1RespIndexToParam( parmTL1RespIndex ) instanceof EnumParam || tl1RespIndexToParam( parmTL1RespIndex ) instanceof BooleanParam;
	}
	
	/**
	 * Returns null for any other kind of Param. Send-side callers test for null. Response-side
	 * callers rely on isEnumeratedAttr having been checked first.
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
		// A null value read from the response line is returned unchanged. Only a present value of
		// an enumerated attribute is mapped to its HMI spelling.
		String hmiVal = getTL1AttrValue( lineIndex, parmTL1RespIndex );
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
		// A non-enumerated attribute has no value list, so the offending index becomes the
		// exception message.
		throw new IllegalArgumentException( Integer.toString(parmTL1RespIndex));
	}
	
	static public String[] getAllInHmiValues( int parmTL1SendIndex )
	{
		// Send-side version: decides by whether the input parameter has an enumeration, because
		// isEnumeratedAttr only inspects response parameters.
		TL1enum e = getTL1enum( tl1SendIndexToParam( parmTL1SendIndex ) );
		if ( e != null ){
			return e.getAllHmiValues();
		}
		throw new IllegalArgumentException( Integer.toString(parmTL1SendIndex));
	}
	
	static public String tl1ValToHmi( int parmTL1RespIndex, String tl1Value )
	{
		String hmiVal = tl1Value;
		// Text passes through unchanged unless the response parameter is enumerated.
		// respHmiValToTL1 below does the reverse mapping.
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
	
	static public String sendHmiValToTL1( int parmTL1SendIndex, String hmiValue )
	{
		// A parameter without an enumeration keeps its HMI text as its TL1 text.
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
        // The HMI text is converted to TL1 first, so an enumerated value is checked in its TL1
        // spelling.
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
		// Uses the same conversion as validateHmiVal but returns the outcome as a string instead
		// of declaring TL1ParmValidationException.
		return p.isValidTL1Val( sendHmiValToTL1(parmTL1SendIndex , attrValue));
	}
    
    @Override
    public void setSendHmiAttrValue( int parmTL1SendIndex, String hmiValue )
    {
    	// Stores the converted text, so the send value is kept in TL1 spelling whichever form the
    	// caller supplied.
    	setSendTL1AttrValue( parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex , hmiValue) );
    }
    
    
    /**
     * The AID takes send slot 1 and the two parameters follow it. send_parm_count also counts slot
     * 0, which gives 4 slots.
     */
    public static final int commsNDPROXY_send_index = 1; 
    public static final int IPADDR_send_index = 2; 
    public static final int CIRCUIT_send_index = 3; 
    
    public static final int send_parm_count = 4;

    /**
     * Writes the IPADDR slot directly. A null clears it; any other object is stored through
     * toString().
     */
    public void set_ipaddr(Object value) { sendData[2] = ( value == null ? null : value.toString());  }
    /**
     * Checks against parms[0], the first declared input parameter. A null value returns null
     * without any check.
     */
    public static String validateInput_ipaddr(Object value) { return ( value == null ? null :    cmdInput.parms[0].isValidTL1Val( value.toString() )     ); }// IP Address

    public void set_circuit(Object value) { sendData[3] = ( value == null ? null : value.toString());  }
    /**
     * parms[1] is the circuit, the second parameter in the input block.
     */
    public static String validateInput_circuit(Object value) { return ( value == null ? null :    cmdInput.parms[1].isValidTL1Val( value.toString() )     ); }//  Circuit 

    public ENT_IP6ND_PROXY(String[] sendParms) {  super(sendParms, resp_parm_count, 100);  }
    /**
     * Allocates send_parm_count (4) slots, which covers the highest fixed send index, 3.
     */
    public ENT_IP6ND_PROXY() {  super(new String[send_parm_count], resp_parm_count, 100);  }
    
    public static final int resp_parm_count = 0;
    
    public String getCommandName(){     return "ENT-IP6ND-PROXY";    }
    
    /**
     * @return numbers of columns in the table which represents e.g. list of objects.
     */
    public int getColumnCount()
    {
        // Zero, because the command declares no response parameters.
        return resp_parm_count;
    }
    
    @Override
    public PayloadLineInterface createPayloadLineContainer()
        {
            return new GenericPayloadLine( this );
        }
}
