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
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;

/**
 * This class represents the TL1 command 'ED_NAT'.  It is generated.  DO NOT MODIFY
 * The input parameter definitions are:
 * ------------------------------------
 * Parm	Name: Type  	Req'd? 	Rep'd? 	Other... see TL1ParamDef for full definition
 * 1	ipcommsaid.SHELF: <NONE> 	false 	false 
 * 2	natbaseport: INT 	false 	false 
 * 3	natnumport: INT 	false 	false 
 */
public class ED_NAT extends TL1_Message_Def
{
    public static CommandInput cmdInput = null;
    public static CommandResponse cmdResp = null;
    public static TL1_Message_Def emptyInstance = null;
    static {
// The first parameter block is null, standing for the SHELF AID position that has no value fields;
// both port fields share the second block.
cmdInput = new CommandInput( new StagingBlock( new AidDef[] { new AidDef( "ipcommsaid.SHELF", new AidGroup[] { new AidGroup( true, "ipcommsaid.SHELF", "SHELF", new Aid[] { AidDefinitions.get_ipcommsaid_SHELF_Aid() } ) } ) } ),
	new ParamBlock[] {
		null,
		new ParamBlock( new Param[] { new IntParam( "INT", "NAT Baseport", "natbaseport", "NATBASEPORT", false, false, false, false, false, 0, null, "1024", "65279" ), new IntParam( "INT", "NAT Numport", "natnumport", "NATNUMPORT", false, false, false, false, false, 1, null, "256", "1024" ) } ) },
	2 );
// No response blocks and a count of 0, matching resp_parm_count.
cmdResp = new CommandResponse( new ParamBlock[] {
		 }, 0 );
// Created after both definitions are assigned so the shared empty instance sees them set.
emptyInstance = new ED_NAT();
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
     * Send index 1 is the SHELF AID; the two port fields follow at 2 and 3, and send_parm_count of
     * 4 covers slots 0 to 3.
     */
    public static final int ipcommsaid_SHELF_send_index = 1;
    public static final int NATBASEPORT_send_index = 2;
    public static final int NATNUMPORT_send_index = 3;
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
     * cmdResp has no parameters here, so any call indexes an empty array and throws.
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
     * Null values pass through; only enum and boolean parameters are mapped to HMI text.
     */
    public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex) {
        String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
        if (hmiVal != null && isEnumeratedAttr(parmTL1RespIndex)) {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }
    
    public static String[] getAllHmiValues(int parmTL1RespIndex) {
        if (isEnumeratedAttr(parmTL1RespIndex)) {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            return e.getAllHmiValues();
        }
        throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
    }
    
    /**
     * Both port fields are integers with no enumeration, so this throws IllegalArgumentException
     * for them.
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
     * send_parm_count - 2 is slot 2, equal to NATBASEPORT_send_index.
     */
    public void set_natbaseport(Object value) { sendData[send_parm_count - 2] = value == null ? null : value.toString(); }

    /**
     * parms[0] is natbaseport, range 1024 to 65279; a null value skips validation and returns
     * null.
     */
    public static String validateInput_natbaseport(Object value) { return value == null ? null : cmdInput.parms[0].isValidTL1Val(value.toString()); }

    /**
     * send_parm_count - 1 is slot 3, equal to NATNUMPORT_send_index.
     */
    public void set_natnumport(Object value) { sendData[send_parm_count - 1] = value == null ? null : value.toString(); }

    /**
     * parms[1] is natnumport, range 256 to 1024; for example 300 passes and 100 is below the
     * minimum.
     */
    public static String validateInput_natnumport(Object value) { return value == null ? null : cmdInput.parms[1].isValidTL1Val(value.toString()); }
    
    public ED_NAT(String[] sendParms)  { super(sendParms, 0, 100); }
    
    /**
     * This is the no-arg constructor for this class.  It will create the sendParms array, but it will allow users to set the
     * values individually via methods like ED_NAT.set_ParmName(value_for_ParmName)
     */
    public ED_NAT() {
        // Allocates one slot per send index, all null until set.
        super(new String[send_parm_count], 0, 100);
    }
    
    public String getCommandName() { return "ED-NAT"; } 

   
    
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
