/*
 * Defines the DLT-OSPF-CIRCUIT TL1 command. Its input takes one circuit AID plus three data
 * parameters, carrier, network area and primary area, and its response defines no columns. The
 * static block builds the shared input and response descriptors and an empty template instance,
 * which every helper reads. Generic helpers address parameters by send index, shifted by
 * cmdInput's offset, and convert between display and TL1 text only for enumerated or boolean
 * parameters. The per-parameter set_ and validateInput_ methods bypass that indexing: the setters
 * write straight into sendData at the send index constants, while the validators use each
 * parameter's data index into cmdInput.parms.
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
import craft.base.fwk.tl1.IpaddrParam;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

public class DLT_OSPF_CIRCUIT extends TL1_Message_Def {

    //non-response parameters
    public static CommandInput cmdInput = null;
    // response parameters
    public static CommandResponse cmdResp = null;
    // static instance
    public static TL1_Message_Def emptyInstance = null;

    //the index of the parameter in the sent tl1 message parameter array
    public static final int Circuit_AIDs_send_index = 1;
    /**
     * The data parameters follow the AID at index 1, in the same order as their data indexes 0, 1
     * and 2.
     */
    public static final int CARRIER_send_index = 2;
    public static final int NETAREA_send_index = 3;
    public static final int PRIMARYAREA_send_index = 4;
    /**
     * This counts five slots, including index 0, which no constant names, and the default
     * constructor allocates this many null entries.
     */
    public static final int send_parm_count = 5;

    //the index of the parameter in the received tl1 message loop array parameter list
    public static final int resp_parm_count = 0;


    static{
        // The single AID definition accepts five groups: the Circuit_AIDs, IBC_OSPF and
        // CONTROL_OSPF groups from AidDefinitions, plus inline CommsSHELF and GRE groups that each
        // hold one AID. In the data block, carrier is an enum whose six items each pair identical
        // strings, so its display and TL1 forms are the same. netarea is an IpaddrParam with no
        // enum, so its text passes through conversion unchanged. primaryarea is an ON/OFF enum,
        // again with identical display and TL1 strings.
        cmdInput = new CommandInput(
                new StagingBlock(new AidDef[]{
                            new AidDef(
                                "Circuit_AIDs",new AidGroup[] {
                                AidDefinitions.get_Circuit_AIDs_AidGroup() , 
                                new AidGroup(true, 
                                "CommsSHELF" , "SHELF" , new Aid[] { 
                                AidDefinitions.get_CommsSHELF_Aid()}),
                                AidDefinitions.get_IBC_OSPF_AidGroup() , 
                                AidDefinitions.get_CONTROL_OSPF_AidGroup() , 
                                new AidGroup(true, 
                                "GRE" , "GRE Tunnel" , new Aid[] { 
                                AidDefinitions.get_GRE_Aid()})
                                })
                            }), 
            new ParamBlock[]{
                //Circuit_AIDs_
                null,
                //data params
                new ParamBlock(new Param[]{
                new EnumParam(
                            "ENUM",//type
                            "carrier",//readable name
                            "carrier",//name
                            "CARRIER",//tl1 name
                            false,//navish
                            false, //validate
                            false, //optional
                            false, //warmRestart,
                            false, //lastParm
                            0,//data index
                            null,
                            new TL1enum(//create a new TL1enum
                                new TL1enumItem[]{
                                                new TL1enumItem("SECTION", "SECTION"),
                                                new TL1enumItem("LINE", "LINE"),
                                                new TL1enumItem("GCC0", "GCC0"),
                                                new TL1enumItem("GCC1", "GCC1"),
                                                new TL1enumItem("GCC2", "GCC2"),
                                                new TL1enumItem("EXT", "EXT")
                                            })
                                            ),
                new IpaddrParam(
                            "IPADDR",//type
                            "Network Area",//readable name
                            "netarea",//name
                            "NETAREA",//tl1 name
                            false,//navish
                            false, //validate
                            false, //optional
                            false, //warmRestart,
                            false, //lastParm
                            1,//data index
                            null),
                new EnumParam(
                            "ENUM",//type
                            "PRIMARYAREA",//readable name
                            "primaryarea",//name
                            "PRIMARYAREA",//tl1 name
                            false,//navish
                            false, //validate
                            false, //optional
                            false, //warmRestart,
                            false, //lastParm
                            2,//data index
                            null,
                            new TL1enum(//create a new TL1enum
                                new TL1enumItem[]{
                                                new TL1enumItem("ON", "ON"),
                                                new TL1enumItem("OFF", "OFF")
                                            })
                                            )
                                            })
            },3);

        // The block array is empty, so the response has no parameters, which agrees with
        // resp_parm_count and a column count of 0.
        cmdResp = new CommandResponse(new ParamBlock[]{
            //data params
            }, 0);

        // This is built after both descriptors exist, and getEmptyMessage returns this shared
        // object.
        emptyInstance = new DLT_OSPF_CIRCUIT();
    }

    public TL1_Message_Def getEmptyMessage(){ return emptyInstance; }
    public int getRequiredSecurityLevel(){ return 3; }
    public ParamBlock[] getResponseBlocks(){ return cmdResp.getBlocks(); }
    public ParamBlock[] getInputBlocks(){ return cmdInput.getBlocks(); }
    public String[] getParmNames(){ return cmdInput.getParmNames(); }
    public CommandResponse getCommandResponse(){ return cmdResp; }
    public CommandInput getCommandInput(){ return cmdInput; }

    private static Param tl1SendIndexToParam(int parmTL1SendIndex){
        // The caller's send index is reduced by cmdInput's offset to find the array position, so
        // the index is the message position, not the parms position.
        Param p = cmdInput.parms[parmTL1SendIndex-cmdInput.getParmIndexOffset()];
        return p;
    }

    private static Param tl1RespIndexToParam(int parmTL1RespIndex){
        Param p = cmdResp.parms[parmTL1RespIndex];
        return p;
    }

    public static String getRespHmiName(int parmTL1RespIndex){
        Param p = tl1RespIndexToParam(parmTL1RespIndex);
        return p.readableName;
    }
    public static String getInputHmiName(int parmTL1SendIndex){
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        return p.readableName;
    }

    public static String getRespAttrName(int parmTL1RespIndex){
        Param p = tl1RespIndexToParam(parmTL1RespIndex);
        return p.name;
    }

    public static String getInputAttrName(int parmTL1SendIndex){
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        return p.name;
    }

    public static int getInAttrIndex(String attributeName){
        // Adds the offset back, making this the inverse of tl1SendIndexToParam.
        return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
    }

    public static int getRespAttrIndex(String attributeName){
        return cmdResp.getIndexFor(attributeName);
    }

    /**
     * Both EnumParam and BooleanParam carry a TL1enum, so either counts as enumerated.
     */
    public static boolean isEnumeratedAttr(int parmTL1RespIndex){
        return tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam ||
                tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam;
    }

    /**
     * Returns null for other kinds such as the IpaddrParam used for netarea, and callers read null
     * as meaning there is no value mapping.
     */
    private static TL1enum getTL1enum(Param parm){
        TL1enum e = null;
        if(parm instanceof EnumParam){
            e = ((EnumParam)parm).enumerate;
        }else if(parm instanceof BooleanParam){
            e = ((BooleanParam)parm).enumerate;
        }
        return e;
    }

    /**
     * Converts a response attribute value to its display form.
     * @param lineIndex the response line to get the attribute value from
     * @param parmTL1RespIndex the parm index
     * @return the string to be displayed based on the attribute value
     */
    public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex){

        String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);

        // A null value is returned as it is, without an enum lookup.
        if(hmiVal != null)
        {

            if (isEnumeratedAttr(parmTL1RespIndex)){
                TL1enum  e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
                hmiVal = e.getHmiValue(hmiVal);
            }

        }
        return hmiVal;
    }

    public static String[] getAllHmiValues(int parmTL1RespIndex){
        if(isEnumeratedAttr(parmTL1RespIndex)){
            TL1enum  e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            return e.getAllHmiValues();
        }
        // The exception message is the index of the parameter that has no enum.
        throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
    }

    public static String[] getAllInHmiValues(int parmTL1SendIndex){
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        TL1enum e = getTL1enum(p);
        // This tests the enum directly because isEnumeratedAttr inspects response parameters, not
        // send ones. For netarea, getTL1enum yields null, so the method throws; for carrier it
        // returns the six display values.
        if(e != null){
            return e.getAllHmiValues();
        }
        throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
    }


    public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value){
        String hmiVal = tl1Value;
        if(isEnumeratedAttr(parmTL1RespIndex)){
            TL1enum  e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }

    public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue){
        String tl1Val = hmiValue;
        if(isEnumeratedAttr(parmTL1RespIndex)){
            TL1enum  e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            tl1Val = e.getTL1Value(tl1Val);
        }
        return tl1Val;
    }

    public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue){
        String tl1Value = hmiValue;

        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        TL1enum e = getTL1enum(p);
        if(e != null){
            tl1Value = e.getTL1Value(hmiValue);
        }
        return tl1Value;
    }

    public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException{
        Param p = tl1SendIndexToParam(parmTL1SendIndex);

        p.validateTL1Val(parmTL1SendIndex, attrValue);
    }

    public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException{
        Param p = tl1SendIndexToParam(parmTL1SendIndex);

        // The display text is converted to TL1 form before validation, so enum labels are checked
        // as their TL1 tokens.
        p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }

    public String isValidTL1Val(int parmTL1SendIndex, String attrValue){
        Param p = tl1SendIndexToParam(parmTL1SendIndex);

        return p.isValidTL1Val(attrValue);
    }

    public String isValidHmiVal(int parmTL1SendIndex, String attrValue){
        Param p = tl1SendIndexToParam(parmTL1SendIndex);

        // Works the same way as validateHmiVal, but returns the parameter's own result string
        // instead of throwing.
        return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }

    public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue){

        int sendIndex = parmTL1SendIndex;
        // Stores the converted TL1 text through the inherited setter, so sendData holds TL1 tokens
        // rather than display labels for enum parameters.
        setSendTL1AttrValue(sendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
    }

    /**
     * Writes the text as given at CARRIER_send_index, with no enum conversion and no validation,
     * and a null value stores null.
     */
    public void set_carrier(Object value){
       sendData[CARRIER_send_index]=(value == null)?null:value.toString();
    }

    public static String validateInput_carrier(Object value){
       // Finds carrier by its data index 0 rather than by send index, and returns null without
       // validating when the value is null.
       return (value == null)?null:cmdInput.parms[0].isValidTL1Val(value.toString());
    }

    public void set_netarea(Object value){
       sendData[NETAREA_send_index]=(value == null)?null:value.toString();
    }

    public static String validateInput_netarea(Object value){
       // Uses data index 1 for netarea, and a null value again skips validation and returns null.
       return (value == null)?null:cmdInput.parms[1].isValidTL1Val(value.toString());
    }

    public void set_primaryarea(Object value){
       sendData[PRIMARYAREA_send_index]=(value == null)?null:value.toString();
    }

    public static String validateInput_primaryarea(Object value){
       // Uses data index 2 for primaryarea, with the same null handling as the other validators.
       return (value == null)?null:cmdInput.parms[2].isValidTL1Val(value.toString());
    }

    public DLT_OSPF_CIRCUIT(String[] sendParms){
        super(sendParms,0,100);
    }
    public DLT_OSPF_CIRCUIT(){
        // Starts from an all-null send array of send_parm_count entries.
        this(new String[send_parm_count]);
    }
    public String getCommandName(){ return "DLT-OSPF-CIRCUIT"; }
    public int getColumnCount(){ return resp_parm_count; }


    /**
     * Each call returns a new GenericPayloadLine bound to this message.
     */
    public PayloadLineInterface createPayloadLineContainer(){
        return new GenericPayloadLine(this);
    }

}
