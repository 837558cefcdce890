package craft.base.fwk.tl1.cmds;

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
import craft.base.fwk.tl1.TL1enumItem;

/**
 * TL1 DLT-IPFILTER command definition. The send layout and the validation rules are held in static
 * tables, so every instance shares the same definition.
 */
public class DLT_IPFILTER extends TL1_Message_Def {
    static public CommandInput cmdInput = null; 	
    static public CommandResponse cmdResp = null;
    static public TL1_Message_Def emptyInstance;

// send param ref index
public static final int LANPORTS_send_index = 0 +1; //1

public static final int LOCATION_send_index = 1 +1; //2

public static final int ACTION_send_index = 2 +1; //3

public static final int PROTO_send_index = 3 +1; //4

public static final int DESTSTARTPORT_send_index = 4 +1; //5

public static final int DESTENDPORT_send_index = 5 +1; //6

/**
 * This is the size of the send data array: the aid slot plus five parameters gives 7. It must stay
 * one past the highest send index, or set_destendport will write out of bounds.
 */
public static final int send_parm_count = 6 +1; //7

// response param ref index
public static final int resp_parm_count = 0; //0

    static{
         
        // The order of the parameters in the array below must follow their parmIndex values 0 to
        // 4. The validateInput_* methods reach them by position, so reordering them breaks
        // validation.
        cmdInput = new CommandInput(
        
            new StagingBlock(
            
            new AidDef[]{
            new AidDef("LANPORTS", // aidname
            
                new AidGroup[]{
                AidDefinitions.get_LANPORTS_AidGroup(),
                AidDefinitions.get_ip_LAN_AidGroup(),
                AidDefinitions.get_IBC_AidGroup()
                } 
            )
            }

            ),
        
            new ParamBlock[]{ 
            
            null, // index place holder
            
            new ParamBlock(
            
                new Param[]{
                 
 new EnumParam(
 "ENUM", // paremtype
 "Location", // readableName
 "location", // name
 "LOCATION", // tl1FormatName
 false, // unSupportedinThisRelease
 true, // required
 false, // cplusModifier
 false, // skipPayloadCheck
 false, // isKey
 0, // parmIndex
 null, // inactiveButtonDependancy

 new TL1enum(new TL1enumItem[]{
 new TL1enumItem(
 "INGRESS" , // tl1 payload enumerated value
 "INGRESS" // hmi visible enumeration value
 )
 })
 ), 
  new EnumParam(
 "ENUM", // paremtype
 "Action", // readableName
 "action", // name
 "ACTION", // tl1FormatName
 false, // unSupportedinThisRelease
 true, // required
 false, // cplusModifier
 false, // skipPayloadCheck
 false, // isKey
 1, // parmIndex
 null, // inactiveButtonDependancy

 new TL1enum(new TL1enumItem[]{
 new TL1enumItem(
 "PERMIT" , // tl1 payload enumerated value
 "PERMIT" // hmi visible enumeration value
 ),
new TL1enumItem(
 "BLOCK" , // tl1 payload enumerated value
 "BLOCK" // hmi visible enumeration value
 )
 })
 ), 
  new EnumParam(
 "ENUM", // paremtype
 "Protocol", // readableName
 "proto", // name
 "PROTO", // tl1FormatName
 false, // unSupportedinThisRelease
 true, // required
 false, // cplusModifier
 false, // skipPayloadCheck
 false, // isKey
 2, // parmIndex
 null, // inactiveButtonDependancy

 new TL1enum(new TL1enumItem[]{
 new TL1enumItem(
 "TCP" , // tl1 payload enumerated value
 "TCP" // hmi visible enumeration value
 ),
new TL1enumItem(
 "UDP" , // tl1 payload enumerated value
 "UDP" // hmi visible enumeration value
 )
 })
 ), 
 new IntParam(
 "INT", 
 "Dest Start Port", // readableName
 "deststartport", // name
 "DESTSTARTPORT", // tl1FormatName
 false, // unSupportedinThisRelease
 true, // required
 false, // cplusModifier
 false, // skipPayloadCheck
 false, // isKey
 3, // parmIndex
 null, // inactiveButtonDependancy
 "1", // minValue
 "65535" // maxValue
), 
 new IntParam(
 "INT", 
 "Dest End Port", // readableName
 "destendport", // name
 "DESTENDPORT", // tl1FormatName
 false, // unSupportedinThisRelease
 false, // required
 false, // cplusModifier
 false, // skipPayloadCheck
 false, // isKey
 4, // parmIndex
 null, // inactiveButtonDependancy
 "1", // minValue
 "65535" // maxValue
)
     }) // end parms
            },
 5
 );
        
            // This command returns no response parameters, so the response block list is empty.
            // Any call that takes a response index will fail for this command.
            cmdResp = new CommandResponse(
            
                    
            new ParamBlock[]{       
            }, // end parms
             resp_parm_count
            );

    // This is built last so that cmdInput and cmdResp already exist when the shared empty instance
    // is created.
    emptyInstance = new DLT_IPFILTER();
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
        // This maps a send ref index to a slot in the parms array by subtracting the offset from
        // the input definition. For example, with an offset of 2, DESTSTARTPORT (5) maps to
        // parms[3].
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

        // This is the reverse of tl1SendIndexToParam. The position in the parms array plus the
        // offset gives the send ref index used by the setters and validators.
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
        // A BooleanParam is treated as enumerated too, because it also carries a TL1enum table for
        // value mapping.
        return tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam ||
                tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam;
    }
    
    /*
     * return the TL1enum object for this 
     *     enum parameter
     */
    private static TL1enum getTL1enum(Param parm) {
        // This returns null for any parameter that is neither EnumParam nor BooleanParam. Callers
        // must check for null or test isEnumeratedAttr first.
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

        // A null wire value is passed through unchanged instead of being looked up in the enum
        // table.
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
    	// The enum is fetched first and checked for null, so integer parameters such as
    	// DESTSTARTPORT throw IllegalArgumentException instead of returning a list.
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
         TL1enum e = getTL1enum(p);
         
        // Non-enum parameters such as the ports pass through untouched. Only LOCATION, ACTION and
        // PROTO are mapped through their tables.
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
        // The HMI value is converted to its TL1 form first, because the Param only knows how to
        // check TL1 values.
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
// enum parameter
    public void set_location (Object value) { sendData[2] = (value == null )? null: value.toString();}
    // validate the input parameter value  
    
    public static String validateInput_location(Object value) {
        // A null value counts as valid here, even though LOCATION is marked required. The required
        // check has to happen somewhere else.
        return value == null ? null : cmdInput.parms[0].isValidTL1Val(value.toString());
    }
// enum parameter

    public void set_action (Object value) { sendData[3] = (value == null )? null: value.toString();}
    // validate the input parameter value  
        
    public static String validateInput_action(Object value) {
        return value == null ? null : cmdInput.parms[1].isValidTL1Val(value.toString());
    }

// enum parameter
    public void set_proto (Object value) { sendData[4] = (value == null )? null: value.toString();}
    // validate the input parameter value  

    public static String validateInput_proto(Object value) {
        return value == null ? null : cmdInput.parms[2].isValidTL1Val(value.toString());
    }


//Int Parameter
    public void set_deststartport (Object value) { sendData[5] = (value == null )? null: value.toString();}
    // validate the input parameter value  

    public static String validateInput_deststartport(Object value) {
        // The range is 1 to 65535. The only range check present is the min and max strings on the
        // IntParam.
        return value == null ? null : cmdInput.parms[3].isValidTL1Val(value.toString());
    }

//Int Parameter
    public void set_destendport (Object value) { sendData[6] = (value == null )? null: value.toString();}
    // validate the input parameter value  

    public static String validateInput_destendport(Object value) {
        return value == null ? null : cmdInput.parms[4].isValidTL1Val(value.toString());
    }
    
 
    /**
     * The array passed in must have send_parm_count slots, because the setters write up to index
     * 6.
     */
    public DLT_IPFILTER (String[] sendParms) { super(sendParms,resp_parm_count,100); }
    public DLT_IPFILTER () { super(new String[send_parm_count],resp_parm_count,100); }
     
    public String getCommandName(){  return "DLT-IPFILTER"; }
    
   

    public int getColumnCount(){ return resp_parm_count; }
    
	public PayloadLineInterface createPayloadLineContainer() {
	    return new GenericPayloadLine(this);
		
	}
}
