package craft.base.fwk.tl1.cmds;

import craft.base.fwk.tl1.Aid;
import craft.base.fwk.tl1.AidDef;
import craft.base.fwk.tl1.AidGroup;
import craft.base.fwk.tl1.BooleanParam;
import craft.base.fwk.tl1.CommandInput;
import craft.base.fwk.tl1.CommandResponse;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.GenericPayloadLine;
import craft.base.fwk.tl1.IpaddrParam;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;

/**
 * TL1 DLT-IPNAT command definition. It has a single SHELF aid and two required IP address
 * parameters, and it returns no response parameters.
 */
public class DLT_IPNAT extends TL1_Message_Def {
    static public CommandInput cmdInput = null; 	
    static public CommandResponse cmdResp = null;
    static public TL1_Message_Def emptyInstance;

// send param ref index
public static final int ipcommsaid_SHELF_send_index = 0 +1; //1

/**
 * The layout is the same as for DLT-IPFILTER: slot 1 holds the shelf aid, DCNIP is 2 and RNEIP is
 * 3, so the count is 4.
 */
public static final int DCNIP_send_index = 1 +1; //2

public static final int RNEIP_send_index = 2 +1; //3

public static final int send_parm_count = 3 +1; //4

// response param ref index
public static final int resp_parm_count = 0; //0

    static{
         
        cmdInput = new CommandInput(
        
            new StagingBlock(
            
            new AidDef[]{
            new AidDef("ipcommsaid.SHELF", // aidname
            
                new AidGroup[]{
                new AidGroup(
                true ,
                "ipcommsaid.SHELF" ,
                "SHELF", 
            new Aid[]
                {
                AidDefinitions.get_ipcommsaid_SHELF_Aid()                } 
                 )    
                } 
            )
            }

            ),
        
            new ParamBlock[]{ 
            
            null, // index place holder
            
            new ParamBlock(
            
                new Param[]{
                 
 new IpaddrParam(
 "IPADDR", 
 "DCN IP Address", // readableName
 "dcnip", // name
 "DCNIP", // tl1FormatName
 false, // unSupportedinThisRelease
 true, // required
 false, // cplusModifier
 false, // skipPayloadCheck
 false, //isKey
 0, // parmIndex
null),

 new IpaddrParam(
 "IPADDR", 
 "RNE IP Address", // readableName
 "rneip", // name
 "RNEIP", // tl1FormatName
 false, // unSupportedinThisRelease
 true, // required
 false, // cplusModifier
 false, // skipPayloadCheck
 false, //isKey
 1, // parmIndex
null)

     }) // end parms
            },
 2
 );
        
            // The response block list is empty, so the response index helpers have no valid index
            // for this command.
            cmdResp = new CommandResponse(
            
                    
            new ParamBlock[]{       
            }, // end parms
             resp_parm_count
            );

    emptyInstance = new DLT_IPNAT();
    }
    
    public TL1_Message_Def getEmptyMessage() { return emptyInstance; }
 
    /**
     * The caller must have security level 3 or higher to issue this command.
     */
    public int getRequiredSecurityLevel() { return 3; }
    
  

    public  ParamBlock[] getResponseBlocks(){ return cmdResp.getBlocks(); }
     public ParamBlock[] getInputBlocks(){ return cmdInput.getBlocks(); }


    public String[] getParmNames() {
        
        return cmdInput.getParmNames();

    }

    public CommandResponse getCommandResponse(){ return cmdResp; }

    public CommandInput getCommandInput(){ return cmdInput; }
    
    /* 
     * convert a send parameter ref index to a param object 
    */
    private static Param tl1SendIndexToParam(int parmTL1SendIndex){
        // The send ref index minus the input offset gives the array slot. For example, RNEIP (3)
        // minus an offset of 2 gives parms[1].
        return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
    }
    
    /* 
     * convert a response parameter ref index to a param object 
    */
    private static Param tl1RespIndexToParam(int parmTL1RespIndex){
        return cmdResp.parms[parmTL1RespIndex];
    }


    /*
     * get the readablename
     *     of this parameter
     *     take the tl1 parmref index as input
    */
    public static String getRespHmiName(int parmTL1RespIndex) {

    	return tl1RespIndexToParam(parmTL1RespIndex).readableName;

    }

    public static String getInputHmiName(int parmTL1SendIndex) {

        return tl1SendIndexToParam(parmTL1SendIndex).readableName;

    }

    /*
     * get the internal name
     *     of this parameter
     *     take the tl1 parmref index as input
     */
    public static String getRespAttrName(int parmTL1RespIndex) {

        return tl1RespIndexToParam(parmTL1RespIndex).name;

    }

    public static String getInputAttrName(int parmTL1SendIndex) {

        return tl1SendIndexToParam(parmTL1SendIndex).name;

    }

    /*
     * get the tl1 parm send ref index 
     *     get the camel case attribute name as argument
    */
    public static int getInAttrIndex(String attributeName) {

        return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();

    }

    public static int getRespAttrIndex(String attributeName) {

      return cmdResp.getIndexFor(attributeName);

    }
    
    /*
     * is the response parameter enumerated type
     *     get parameter via TL1 parm ref index
     */
    public static boolean isEnumeratedAttr(int parmTL1RespIndex) {
        // Because the response block is empty, any index passed here fails in tl1RespIndexToParam.
        return tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam ||
                tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam;
    }
    
    /*
     * return the TL1enum object for this 
     *     enum parameter
     */
    private static TL1enum getTL1enum(Param parm) {
        TL1enum e = null;
        if (parm instanceof EnumParam){
            e = ((EnumParam)parm).enumerate;
        } else if (parm instanceof BooleanParam) {
        	e = ((BooleanParam)parm).enumerate;
        }
        return e;
    }

    /*
     * return the enum string value presented on HMI for a response parameter
     */
    @Override
    public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex) {

        String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);

        if (hmiVal != null && isEnumeratedAttr(parmTL1RespIndex)){
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;

    }
    
    /* 
     * return the list of the hmi values.
     * This method only works on enumerated parameters.
     * 
     */
    public static String[] getAllHmiValues(int parmTL1RespIndex) {
        if (isEnumeratedAttr(parmTL1RespIndex)) {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            return e.getAllHmiValues();
        } else {
            throw new IllegalArgumentException(
            		Integer.toString(parmTL1RespIndex));
        }
    }
    
    public static String[] getAllInHmiValues(int parmTL1SendIndex) {
    	// Both parameters are IpaddrParam, so getTL1enum returns null and this always throws for
    	// the shown definitions.
    	TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
        if (e != null) {
            return e.getAllHmiValues();
        } else {
            throw new IllegalArgumentException(
            		Integer.toString(parmTL1SendIndex));
        }
    }
    
    /*
     * Convert a tl1 value to its hmi equivalent
     * 	 	.. note: just returns the passed-in value for non-enumerated parameters
     */
    public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value) {
    	
    	String hmiVal = tl1Value;

        if (isEnumeratedAttr(parmTL1RespIndex)){
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    
    }
    
    /*
     * If an hmi value is passed in, convert it to it's tl1 equivalent.
     * .. note if the param is not enumerated, we just return whatever is passed in.
     */
    public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue) {
    	String tl1Val = hmiValue;

        if (isEnumeratedAttr(parmTL1RespIndex)){
        	 TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            tl1Val = e.getTL1Value(tl1Val);
        }
        return tl1Val;
    } 
    
    /*
     * If an hmi value is passed in, convert it to it's tl1 equivalent.
     * .. note if the param is not enumerated, we just return whatever is passed in.
     */
     public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue) {
         String tl1Value = hmiValue;
         Param p = tl1SendIndexToParam(parmTL1SendIndex);
         // IP address parameters carry no enum, so the HMI text goes to the wire unchanged.
         TL1enum e = getTL1enum(p);
         
        if (e != null){
            tl1Value = e.getTL1Value(hmiValue);
        }

        return tl1Value;
    }   
    
    /*
     * validate a value in tl1 space
     */
    @Override
    public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        p.validateTL1Val(parmTL1SendIndex, attrValue);
    }
    
    /*
     * validate a value hmi space
     */
    @Override
    public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        // Because there is no enum mapping, this behaves the same as validateTL1Val for both
        // parameters here.
        p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }
    
    /*
     * Validate a value in tl1 space
     * also return string containing error message if invalid
     */
    @Override
    public String isValidTL1Val(int parmTL1SendIndex, String attrValue) {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        return p.isValidTL1Val(attrValue);
    }
    
    /*
     * validate a value hmi space
     */
    @Override
    public String isValidHmiVal(int parmTL1SendIndex, String attrValue) {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }

    /*
     * set a tl1 send attribute value
     * takes tl1 send ref index and hmi value,
     * which is converted to its tl1 equivalent.
    */
    @Override
    public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue) {
        setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex,hmiValue));
    }
    
    
    //--------------- method definitions to set input parameters --------------------
// Ipaddr Parameter
    public void set_dcnip (Object value) { sendData[2] = (value == null )? null: value.toString();}
    // validate the input parameter value  
    
    public static String validateInput_dcnip(Object value) {
        // A null value is accepted as valid, even though DCNIP is marked required.
        return value == null ? null : cmdInput.parms[0].isValidTL1Val(value.toString());
    }
// Ipaddr Parameter
    public void set_rneip (Object value) { sendData[3] = (value == null )? null: value.toString();}
    // validate the input parameter value  
    
    public static String validateInput_rneip(Object value) {
        // parms[1] is the RNEIP definition, matching parmIndex 1 above.
        return value == null ? null : cmdInput.parms[1].isValidTL1Val(value.toString());
    }
    
 
    public DLT_IPNAT (String[] sendParms) { super(sendParms,resp_parm_count,100); }
    /**
     * A new send array sized to send_parm_count (4) is created with every slot null, so it can be
     * filled through the setters.
     */
    public DLT_IPNAT () { super(new String[send_parm_count],resp_parm_count,100); }
     
    public String getCommandName(){  return "DLT-IPNAT"; }
    
   

    public int getColumnCount(){ return resp_parm_count; }
    
	public PayloadLineInterface createPayloadLineContainer() {
	    return new GenericPayloadLine(this);
		
	}
}
