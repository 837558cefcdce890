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

/**
 * This class represents the TL1 command 'RTRV_NAT'.
 * The input parameter definitions are:
 * ------------------------------------
 * Parm	Name: Type  	Req'd? 	Rep'd? 	Other... see TL1ParamDef for full definition
 * 1	ipcommsaid.SHELF: <NONE> 	false 	false 
 * The response parameter definitions are:
 * ------------------------------------
 * 0	ipcommsaid.SHELF: IDENT 	true 	false 
 * 1	natbaseport: INT 	false 	false 
 * 2	natnumport: INT 	false 	false 
 */
public class RTRV_NAT extends TL1_Message_Def
{
    /**
     * Public and non-final; every instance and every static helper reads these same two objects.
     */
    public static CommandInput cmdInput = null;
    public static CommandResponse cmdResp = null;
    /**
     * This stays null until the last statement of the static block has run.
     */
    public static TL1_Message_Def emptyInstance = null;
    static {
// One AID: the shelf, or SHELFALL for every shelf of a consolidated NE; there are no parameter
// blocks.
cmdInput = new CommandInput( new StagingBlock( new AidDef[] { new AidDef( "ipcommsaid.SHELF", new AidGroup[] { new AidGroup( true, "ipcommsaid.SHELF", "SHELF", new Aid[] { AidDefinitions.get_ipcommsaid_SHELF_Aid() } ), new AidGroup( true, "SHELFALL", "All components on a shelf", new Aid[] { AidDefinitions.get_SHELFALL_Aid() } ) } ) } ),
	new ParamBlock[] {
		 },
	0 );
// The AID block, a null block, and both port fields in the third block, with the ranges ED-NAT
// accepts.
cmdResp = new CommandResponse( new ParamBlock[] {
		new ParamBlock( new Param[] { new IdentParam( "IDENT", "Access Identifier (AID)", "ipcommsaid.SHELF", "null", true, true, false, false, false, 0, null ) } ),
		null,
		new ParamBlock( new Param[] { new IntParam( "INT", "NAT Baseport", "natbaseport", "NATBASEPORT", false, true, false, false, false, 1, null, "1024", "65279" ), new IntParam( "INT", "NAT Numport", "natnumport", "NATNUMPORT", false, true, false, false, false, 2, null, "256", "1024" ) } ) },
	3 );
// Created after both definitions are assigned so the shared empty instance sees them set.
emptyInstance = new RTRV_NAT();
    }
    
    /**
     * A caller must hold security level 1 or higher to send this command.
     */
    public int getRequiredSecurityLevel()  { return 1; } 

    /**
     * This always returns the one shared instance and never a new one.
     */
    public TL1_Message_Def getEmptyMessage() { return emptyInstance; }
    
    public ParamBlock[] getResponseBlocks() { return cmdResp.getBlocks(); }
    public ParamBlock[] getInputBlocks() { return cmdInput.getBlocks(); }
        
    public String[] getParmNames()  { return cmdInput.getParmNames(); }
    public CommandResponse getCommandResponse()  { return cmdResp; }
    public CommandInput getCommandInput()  { return cmdInput; }
    
    /**
     * Send index 1 is the SHELF AID, and send_parm_count of 2 covers slots 0 and 1. The response
     * columns are the AID and the two port fields.
     */
    public static final int ipcommsaid_SHELF_send_index = 1;
    public static final int send_parm_count = 2;
    public static final int ipcommsaid_SHELF_resp_index = 0;
    public static final int NATBASEPORT_resp_index = 1;
    public static final int NATNUMPORT_resp_index = 2;
    /**
     * The null second block adds no column, so the count is the AID plus the two port fields,
     * matching the 3 passed to CommandResponse.
     */
    public static final int resp_parm_count = 3;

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

    /**
     * This adds back the offset that tl1SendIndexToParam subtracts, so the result can be passed
     * straight to the send-index methods.
     */
    public static int getInAttrIndex(String attributeName) { return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();  }
   
    public static int getRespAttrIndex(String attributeName) { return cmdResp.getIndexFor(attributeName);  }
  
    
    /**
     * No response column here is enumerated: the AID is an IDENT and both ports are integers, so
     * this returns false for indexes 0 to 2.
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
        // isEnumeratedAttr is false for columns 0 to 2, so each of them reaches the
        // IllegalArgumentException.
        if (isEnumeratedAttr(parmTL1RespIndex)) {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            return e.getAllHmiValues();
        }
        throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
    }
    
    /**
     * This command has no input parameters besides the AID, so this throws for every send index.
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
        // No response column here is enumerated, so for indexes 0 to 2 the value comes back
        // exactly as passed in, null included.
        if (isEnumeratedAttr(parmTL1RespIndex)) {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }
    
    // convert a response HMI value to a TL1 value
    public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue) {
        String tl1Val = hmiValue;
        // As in tl1ValToHmi, no column here qualifies, so columns 0 to 2 return the HMI value
        // unchanged.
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
        // The enum itself decides, rather than isEnumeratedAttr, because that helper only indexes
        // response columns.
        if(e != null) {
            tl1Value = e.getTL1Value(hmiValue);
        }
        return tl1Value;
    }
    
    
    // validate a TL1 send parm value
    public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException  {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        // The send index, not the array position, is passed through to the parameter's own check.
        p.validateTL1Val(parmTL1SendIndex, attrValue);
    }     
    
    // validate an HMI send parm value
    public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException  {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        // The HMI text is converted first, so the parameter's TL1 rules are the ones applied.
        p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex,attrValue) );
    } 
    
    public String isValidTL1Val(int parmTL1SendIndex, String attrValue)   {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        // The parameter's result is returned as is, with no checks added here.
        return p.isValidTL1Val(attrValue);
    }

    public String isValidHmiVal(int parmTL1SendIndex, String attrValue)   {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex,attrValue));
    }
    
    // set the send parameter value, knowing that the caller's value is HMI
    public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue) {
        // The value is stored in TL1 form, so the send slot never holds HMI text.
        setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex,hmiValue));
    }
    
    
    
    
    
    
    
    
    
    
    /**
     * Column 0 of a row is the AID.
     */
    public Object get_ipcommsaid_SHELF(int rowIndex) { return payloadLines.get(rowIndex)[ipcommsaid_SHELF_resp_index]; }

    /**
     * A null cell returns null without a check. Any other value is checked in its toString() form.
     */
    public static String validateOutput_ipcommsaid_SHELF(Object value) { return value == null ? null : cmdResp.parms[ipcommsaid_SHELF_resp_index].isValidTL1Val(value.toString()); }

    /**
     * Column 1 is natbaseport, range 1024 to 65279.
     */
    public Object get_natbaseport(int rowIndex) { return payloadLines.get(rowIndex)[NATBASEPORT_resp_index]; }

    public static String validateOutput_natbaseport(Object value) { return value == null ? null : cmdResp.parms[NATBASEPORT_resp_index].isValidTL1Val(value.toString()); }

    /**
     * Column 2 is natnumport, range 256 to 1024.
     */
    public Object get_natnumport(int rowIndex) { return payloadLines.get(rowIndex)[NATNUMPORT_resp_index]; }

    public static String validateOutput_natnumport(Object value) { return value == null ? null : cmdResp.parms[NATNUMPORT_resp_index].isValidTL1Val(value.toString()); }
    
    /**
     * sendParms is expected to hold send_parm_count (2) slots, with the AID at index 1.
     */
    public RTRV_NAT(String[] sendParms)  { super(sendParms, resp_parm_count, 100); }
    
    /**
     * This is the no-arg constructor for this class.  It will create the sendParms array, but it will allow users to set the
     * AID via sendData[ipcommsaid_SHELF_send_index]
     */
    public RTRV_NAT() {
        // Allocates one slot per send index, all null until set.
        super(new String[send_parm_count], resp_parm_count, 100);
    }
    
    /**
     * The returned name uses hyphens where the class name has underscores.
     */
    public String getCommandName() { return "RTRV-NAT"; } 

   
    
    /**
     * Three columns, consistent with the response definition.
     */
    public int getColumnCount()  {
        return resp_parm_count;
    }

    public PayloadLineInterface createPayloadLineContainer()  {
        // Each call returns a new GenericPayloadLine bound to this message.
        return new GenericPayloadLine( this );        
    }

    
    
}
