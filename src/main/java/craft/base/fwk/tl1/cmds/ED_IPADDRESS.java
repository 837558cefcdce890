package craft.base.fwk.tl1.cmds;

import craft.base.fwk.tl1.Aid;
import craft.base.fwk.tl1.AidDef;
import craft.base.fwk.tl1.AidGroup;
import craft.base.fwk.tl1.BooleanParam;
import craft.base.fwk.tl1.CommandInput;
import craft.base.fwk.tl1.CommandResponse;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.GenericPayloadLine;
import craft.base.fwk.tl1.IntParam;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.StringParam;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;

/**
 * This class represents the TL1 command 'ED_IPADDRESS'.  It is generated.  DO NOT MODIFY
 * The input parameter definitions are:
 * ------------------------------------
 * Parm	Name: Type  	Req'd? 	Rep'd? 	Other... see TL1ParamDef for full definition
 * 1	ipaddr: STRING 	true 	false 
 * 2	prefix: INT 	false 	false 
 */
public class ED_IPADDRESS extends TL1_Message_Def
{
    public static CommandInput cmdInput = null;
    public static CommandResponse cmdResp = null;
    public static TL1_Message_Def emptyInstance = null;
    static {
// The input has one staging block for the commsIPADDR AID, then one parameter block per field; the
// trailing 2 is passed alongside these blocks to CommandInput.
cmdInput = new CommandInput( new StagingBlock( new AidDef[] { new AidDef( "commsIPADDR", new AidGroup[] { new AidGroup( true, "commsIPADDR", "Comms IPADDRESS entry", new Aid[] { AidDefinitions.get_commsIPADDR_Aid() } ) } ) } ),
	new ParamBlock[] {
		new ParamBlock( new Param[] { new StringParam( "STRING", "IP Address", "ipaddr", "null", true, false, false, false, false, 0, null, "0", "46", ".*+" ) } ),
		new ParamBlock( new Param[] { new IntParam( "INT", "IP network prefix", "prefix", "PREFIX", false, false, false, false, false, 1, null, "0", "128" ) } ) },
	2 );
// No response blocks and a count of 0, matching resp_parm_count; the command returns no payload
// columns.
cmdResp = new CommandResponse( new ParamBlock[] {
		 }, 0 );
// Built last, after cmdInput and cmdResp are assigned, so the shared empty instance never sees
// null static definitions.
emptyInstance = new ED_IPADDRESS();
    }
    
    /**
     * A caller must hold security level 3 or higher to send this command.
     */
    public int getRequiredSecurityLevel()  { return 3; } 

    public TL1_Message_Def getEmptyMessage() { return emptyInstance; }
    
    public ParamBlock[] getResponseBlocks() { return cmdResp.getBlocks(); }
    public ParamBlock[] getInputBlocks() { return cmdInput.getBlocks(); }
        
    public String[] getParmNames()  { return cmdInput.getParmNames(); }
    public CommandResponse getCommandResponse()  { return cmdResp; }
    public CommandInput getCommandInput()  { return cmdInput; }
    
    /**
     * Send indexes start at 1 for the AID; sendData slot 0 is left unused by the field setters, so
     * send_parm_count is one more than the highest index.
     */
    public static final int commsIPADDR_send_index = 1;
    public static final int ipaddr_send_index = 2;
    public static final int PREFIX_send_index = 3;
    public static final int send_parm_count = 4;
    public static final int resp_parm_count = 0;

    // The following methods provide access to the TL1 message parameter
    // attributes based on the parameter index.
    

    // return the Param for a given send tl1 parameter number
    private static Param tl1SendIndexToParam( int parmTL1SendIndex ) { return cmdInput.parms[ parmTL1SendIndex - cmdInput.getParmIndexOffset() ];  }

    // return the Param for a given response tl1 parameter number
    private static Param tl1RespIndexToParam( int parmTL1RespIndex ) { return cmdResp.parms[ parmTL1RespIndex  ];  }
 
    public static String getRespHmiName(int parmTL1RespIndex)  {  return tl1RespIndexToParam(parmTL1RespIndex).readableName;   }
        
    public static String getInputHmiName(int parmTL1SendIndex)  {  return tl1SendIndexToParam(parmTL1SendIndex).readableName; }

    public static String getRespAttrName(int parmTL1RespIndex)  {  return tl1RespIndexToParam(parmTL1RespIndex).name;  }  
  
    public static String getInputAttrName(int parmTL1SendIndex) { return tl1SendIndexToParam(parmTL1SendIndex).name; }

    public static int getInAttrIndex(String attributeName) { return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();  }
   
    public static int getRespAttrIndex(String attributeName) { return cmdResp.getIndexFor(attributeName);  }
  
    
    /**
     * Takes a response index even though cmdResp has no parameters here, so any call indexes an
     * empty array and throws.
     */
    public static boolean isEnumeratedAttr(int parmTL1RespIndex) {
        return(tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam ||
                tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam);
    }
    
    private static TL1enum getTL1enum( Param parm )  {
        TL1enum e = null;
        if (parm instanceof EnumParam) {
            e = ((EnumParam)parm).enumerate;
        } else if (parm instanceof BooleanParam) {
            e = ((BooleanParam)parm).enumerate;
        }
        return e;
    }

    /**
     * Null values pass through unconverted; only enum and boolean parameters are mapped to their
     * HMI text.
     */
    public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex) {
        String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
        if (hmiVal != null && isEnumeratedAttr(parmTL1RespIndex)) {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }
    
    /**
     * Throws IllegalArgumentException carrying the index when the response parameter has no
     * enumeration.
     */
    public static String[] getAllHmiValues(int parmTL1RespIndex) {
        if (isEnumeratedAttr(parmTL1RespIndex)) {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            return e.getAllHmiValues();
        }
        throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
    }
    
    /**
     * Looks up by send index, unlike getAllHmiValues; ipaddr and prefix are string and int, so
     * both throw IllegalArgumentException.
     */
    public static String[] getAllInHmiValues(int parmTL1SendIndex) {
        TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
        if (e != null) {
            return e.getAllHmiValues();
        }
        throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
    }
    
    // convert a send parm // response parm value only in order to convert enumerated value.
    // should NOT be called for general HMI validation/conversion since commands are not enumerated the same when in as when out.
    public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value) {
        String hmiVal = tl1Value;
        if (isEnumeratedAttr(parmTL1RespIndex)) {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }
    
    // convert a response HMI value to a TL1 value
    public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue) {
        String tl1Val = hmiValue;
        if(isEnumeratedAttr(parmTL1RespIndex))  {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            tl1Val = e.getTL1Value(tl1Val);            
        }
        return tl1Val;
    }
    
    // convert a send input HMI value to a TL1 value
    public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue) {
        String tl1Value = hmiValue;
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        TL1enum e = getTL1enum(p); 
        if(e != null) {
            tl1Value = e.getTL1Value(hmiValue);
        }
        return tl1Value;
    }
    
    
    // validate a TL1 send parm value
    public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException  {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        p.validateTL1Val(parmTL1SendIndex, attrValue);
    }     
    
    // validate an HMI send parm value
    public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException  {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex,attrValue) );
    } 
    
    /**
     * Returns whatever Param.isValidTL1Val reports instead of throwing, for callers that prefer a
     * result string.
     */
    public String isValidTL1Val(int parmTL1SendIndex, String attrValue)   {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        return p.isValidTL1Val(attrValue);
    }

    public String isValidHmiVal(int parmTL1SendIndex, String attrValue)   {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex,attrValue));
    }
    
    // set the send parameter value, knowing that the caller's value is HMI
    public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue) {
        setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex,hmiValue));
    }
    
    
    
    
    
    /**
     * send_parm_count - 2 is slot 2, equal to ipaddr_send_index; changing send_parm_count shifts
     * this slot.
     */
    public void set_ipaddr(Object value) { sendData[send_parm_count - 2] = value == null ? null : value.toString(); }

    /**
     * parms[0] is ipaddr, a 0 to 46 character string; a null value skips validation and returns
     * null.
     */
    public static String validateInput_ipaddr(Object value) { return value == null ? null : cmdInput.parms[0].isValidTL1Val(value.toString()); }

    /**
     * send_parm_count - 1 is slot 3, equal to PREFIX_send_index.
     */
    public void set_prefix(Object value) { sendData[send_parm_count - 1] = value == null ? null : value.toString(); }

    /**
     * parms[1] is prefix, an integer from 0 to 128; a null value skips validation and returns
     * null.
     */
    public static String validateInput_prefix(Object value) { return value == null ? null : cmdInput.parms[1].isValidTL1Val(value.toString()); }
    
    public ED_IPADDRESS(String[] sendParms)  { super(sendParms, 0, 100); }
    
    /**
     * This is the no-arg constructor for this class.  It will create the sendParms array, but it will allow users to set the
     * values individually via methods like ED_IPADDRESS.set_ParmName(value_for_ParmName)
     */
    public ED_IPADDRESS() {
        // Allocates one slot per send index, all null until set.
        super(new String[send_parm_count], 0, 100);
    }
    
    public String getCommandName() { return "ED-IPADDRESS"; } 

   
    
    /**
     * Zero columns, consistent with the empty response definition.
     */
    public int getColumnCount()  {
        return 0;
    }

    public PayloadLineInterface createPayloadLineContainer()  {
        return new GenericPayloadLine( this );        
    }

    
    
}
