/*
 * Defines the RTRV-LAN retrieve command as a TL1 message definition. A static block builds one
 * shared input description and one shared seven-column response description, then creates an empty
 * instance. Static helpers turn TL1 send indexes and response indexes into Param objects. Send
 * indexes are shifted by the input's index offset, while response indexes are used directly as
 * array positions. Enum and boolean params carry a TL1enum that converts values between TL1 and
 * human-readable (HMI) form in both directions, and other params pass values through unchanged.
 * Per-row accessors read cells from the inherited payloadLines, and static validators check output
 * values against the response params.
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
import craft.base.fwk.tl1.TL1enumItem;

public class RTRV_LAN extends TL1_Message_Def {
    /**
     * Shared by every instance and by all static helpers; assigned once in the static block, so it
     * is set before any outside code can call a static method of this class.
     */
    public static  CommandInput cmdInput = null;
    public static  CommandResponse cmdResp = null;
    
    /**
     * Built as the last step of the static block, after cmdInput and cmdResp exist;
     * getEmptyMessage hands out this single object.
     */
    public static TL1_Message_Def emptyInstance;
    
    /**
     * Send indexes are TL1 positions, not array positions: tl1SendIndexToParam subtracts
     * cmdInput.getParmIndexOffset(). send_parm_count (2) is the length of the empty send array
     * built by the no-argument constructor.
     */
    public static final int LANPORTS_send_index = 1;
    public static final int send_parm_count = 2;
    
    /**
     * Response indexes are used as direct positions in cmdResp.parms and are also passed to each
     * Param as its index. resp_parm_count (7) must agree with getColumnCount and the constructor
     * arguments.
     */
    public static final int LANPORTS_resp_index = 0;
    public static final int CONFIG_resp_index = 1;
    public static final int OPER_CONFIG_resp_index = 2;
    public static final int ANCTRL_resp_index = 3;
    public static final int NETDOMAIN_resp_index = 4;
    public static final int MACADDR_resp_index = 5;
    public static final int PORT_resp_index = 6;
    public static final int resp_parm_count = 7;
    
    public TL1_Message_Def getEmptyMessage() {
        return emptyInstance;
    }
    
    public int getRequiredSecurityLevel() { return 1; }
    
    /**
     * The response array built in the static block has a null second entry, and callers receive
     * the array as built.
     */
    public ParamBlock[] getResponseBlocks(){return cmdResp.getBlocks();}
    public ParamBlock[] getInputBlocks() {
        return cmdInput.getBlocks();
    }
    
    public String[] getParmNames(){
        return cmdInput.getParmNames();
    }
    
    public CommandResponse getCommandResponse(){return cmdResp;}
    public CommandInput getCommandInput(){return cmdInput;}
    
    /**
     * Converts a TL1 send index to an array position by subtracting the input's offset. For
     * example, if the offset is 1, LANPORTS_send_index 1 reads parms[0].
     */
    private static Param tl1SendIndexToParam(int parmTL1SendIndex) {
        return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
    }
    /**
     * No offset is applied on the response side, so index 5 (MACADDR) reads parms[5].
     */
    private static Param tl1RespIndexToParam(int parmTL1RespIndex) {
        return cmdResp.parms[parmTL1RespIndex];
    }
    public static  String getRespHmiName(int parmTL1RespIndex) {
        return tl1RespIndexToParam(parmTL1RespIndex).readableName;
    }
    
    public static  String getInputHmiName(int parmTL1SendIndex){
        return tl1SendIndexToParam(parmTL1SendIndex).readableName;
    }
    
    public static  String getRespAttrName(int parmTL1RespIndex) {
        return tl1RespIndexToParam(parmTL1RespIndex).name;
    }
    
    public static  String getInputAttrName(int parmTL1SendIndex){
        return tl1SendIndexToParam(parmTL1SendIndex).name;
    }
    /**
     * Inverse of tl1SendIndexToParam: adds the offset back, so the result can be passed straight
     * to the send-index methods.
     */
    public static  int getInAttrIndex(String attributeName) {
        return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
    }
    
    public static  int getRespAttrIndex(String attributeName){
        return cmdResp.getIndexFor(attributeName);
    }
    
    /**
     * Boolean params count as enumerated because they also hold a TL1enum that getTL1enum can
     * return.
     */
    public static  boolean isEnumeratedAttr(int parmTL1RespIndex){
        return (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam) ||
                (tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam);
    }
    
    /**
     * Returns null for any param that is neither EnumParam nor BooleanParam. Send-side callers
     * test for null, while response-side callers test isEnumeratedAttr first.
     */
    private static TL1enum getTL1enum(Param parm) {
        TL1enum e = null;
        if (parm instanceof EnumParam) {
            e = ((EnumParam) parm).enumerate;
        } else if (parm instanceof BooleanParam) {
            e = ((BooleanParam) parm).enumerate;
        }
        return e;
    }
    
    /**
     * Takes the raw TL1 value from the inherited getTL1AttrValue. A null value is returned as null
     * without being translated, and values in non-enum columns such as MACADDR come back
     * unchanged.
     */
    public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex) {
        String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
        if ( (hmiVal != null) && isEnumeratedAttr(parmTL1RespIndex)){
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }
    
    /**
     * Only enumerated columns have a value list. Any other column throws IllegalArgumentException
     * with the index as its message: MACADDR_resp_index gives "5" and the IDENT column gives "0".
     */
    public static String[] getAllHmiValues(int parmTL1RespIndex){
        if ( isEnumeratedAttr(parmTL1RespIndex)){
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            return e.getAllHmiValues();
        }
        else
            throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
    }
    
    /**
     * Decides by whether getTL1enum found an enum, not by isEnumeratedAttr, because
     * isEnumeratedAttr only looks at response params.
     */
    public static String[] getAllInHmiValues(int parmTL1SendIndex){
        TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
        if ( e != null){
            return e.getAllHmiValues();
        }
        else
            throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
    }
    
    /**
     * Unlike getHmiAttrValue, this has no null guard: for enumerated columns the value goes
     * straight to e.getHmiValue.
     */
    public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value){
        String hmiVal = tl1Value;
        if (isEnumeratedAttr(parmTL1RespIndex)){
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiVal= e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }
    
    /**
     * Reverse of tl1ValToHmi for response columns. Every TL1enumItem defined below is built from
     * two equal strings, such as "AUTO" and "AUTO".
     */
    public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue){
        String tl1Val = hmiValue;
        if (isEnumeratedAttr(parmTL1RespIndex)){
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            tl1Val= e.getTL1Value(tl1Val);
        }
        return tl1Val;
    }
    
    /**
     * Send-side counterpart of respHmiValToTL1. It checks the looked-up param's enum for null
     * instead of using isEnumeratedAttr.
     */
    public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue){
        String tl1Value = hmiValue;
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        TL1enum e = getTL1enum(p);
        if (e != null){
            tl1Value = e.getTL1Value(hmiValue);
        }
        return tl1Value;
    }
    
    /**
     * The Param receives the TL1 send index, not the array position it was found at.
     */
    public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        p.validateTL1Val(parmTL1SendIndex, attrValue);
    }
    
    /**
     * Converts the HMI value to TL1 form first, so the same Param check as validateTL1Val applies
     * to the translated value.
     */
    public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }
    
    public String isValidTL1Val(int parmTL1SendIndex, String attrValue) {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        return p.isValidTL1Val(attrValue);
    }
    
    /**
     * Converts HMI to TL1 before checking, as validateHmiVal does, but returns the Param's String
     * result instead of throwing.
     */
    public String isValidHmiVal(int parmTL1SendIndex, String attrValue) {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }
    
    /**
     * Converts to TL1 form before calling the inherited setter, so the stored send value is always
     * the TL1 form.
     */
    public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue){
        setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
    }
    
    // begin bean accessors
    public Object get_LANPORTS(int rowIndex) {
        // Each payloadLines entry is one row, indexed by response index; a row index outside the
        // list fails in the list lookup.
        return payloadLines.get(rowIndex)[LANPORTS_resp_index];
    }
    /**
     * Each validateOutput_* method returns null for a null input without consulting the param.
     * Otherwise it passes the value's toString() to that column's isValidTL1Val.
     */
    public static String validateOutput_LANPORTS(Object value) {
        return (value == null) ? null : cmdResp.parms[LANPORTS_resp_index].isValidTL1Val(value.toString());
    }
    public Object get_config(int rowIndex) {
        return payloadLines.get(rowIndex)[CONFIG_resp_index];
    }
    public static String validateOutput_config(Object value) {
        return (value == null) ? null : cmdResp.parms[CONFIG_resp_index].isValidTL1Val(value.toString());
    }
    public Object get_oper_config(int rowIndex) {
        return payloadLines.get(rowIndex)[OPER_CONFIG_resp_index];
    }
    public static String validateOutput_oper_config(Object value) {
        return (value == null) ? null : cmdResp.parms[OPER_CONFIG_resp_index].isValidTL1Val(value.toString());
    }
    public Object get_anctrl(int rowIndex) {
        return payloadLines.get(rowIndex)[ANCTRL_resp_index];
    }
    public static String validateOutput_anctrl(Object value) {
        return (value == null) ? null : cmdResp.parms[ANCTRL_resp_index].isValidTL1Val(value.toString());
    }
    public Object get_netdomain(int rowIndex) {
        return payloadLines.get(rowIndex)[NETDOMAIN_resp_index];
    }
    public static String validateOutput_netdomain(Object value) {
        return (value == null) ? null : cmdResp.parms[NETDOMAIN_resp_index].isValidTL1Val(value.toString());
    }
    public Object get_macaddr(int rowIndex) {
        return payloadLines.get(rowIndex)[MACADDR_resp_index];
    }
    public static String validateOutput_macaddr(Object value) {
        return (value == null) ? null : cmdResp.parms[MACADDR_resp_index].isValidTL1Val(value.toString());
    }
    public Object get_port(int rowIndex) {
        return payloadLines.get(rowIndex)[PORT_resp_index];
    }
    public static String validateOutput_port(Object value) {
        return (value == null) ? null : cmdResp.parms[PORT_resp_index].isValidTL1Val(value.toString());
    }
    
    // end bean accessors
    static {
        // The input is a single staging block with one AidDef, LANPORTS, that accepts three AID
        // groups. The third group is built inline and holds only the SHELFALL aid. No param blocks
        // are given, and the final argument is 0.
        cmdInput = new CommandInput (
                new StagingBlock(
                    new AidDef[]{
                        new AidDef ("LANPORTS",
                                        new AidGroup[]{
                                            AidDefinitions.get_LANPORTS_AidGroup(),
                                            AidDefinitions.get_ip_LAN_AidGroup(),
                                            new AidGroup (true,
                                                "SHELFALL",
                                                "All components on a shelf",
                                                new Aid[] {
                                                    AidDefinitions.get_SHELFALL_Aid()
                                                }
                                            )
                                        })
                    }),
                    new ParamBlock[0],
                    0
                );

        // The response has three entries: a block holding the LANPORTS IDENT param, a null entry,
        // and a block holding six params from CONFIG to PORT, each created with its own
        // *_resp_index. CONFIG is the only one of the six created with output false. MACADDR is a
        // StringParam whose bounds are passed as the strings "0" and "17" with pattern ".*+".
        cmdResp = new CommandResponse (
                    new ParamBlock[]{
                        new ParamBlock(
                            new Param[]{
                                new IdentParam ("IDENT",
                                                "LAN Ports",
                                                "LANPORTS",
                                                "null",
                                                true ,//mandatory
                                                true  ,//output
                                                false, //delete
                                                false, //idempotent
                                                false, //keepOrInherit
                                                LANPORTS_resp_index, //index
                                                null)
                            }
                        ),
                        null,
                        new ParamBlock(
                            new Param[]{
                                new EnumParam("ENUM",
                                                "Configured Mode",
                                                "config",
                                                "CONFIG",
                                                false, //mandatory
                                                false, //output
                                                false, //delete
                                                false,
                                                false,
                                                CONFIG_resp_index,
                                                null,
                                                new TL1enum( new TL1enumItem[]{
                                                                new TL1enumItem("HD10BT", "HD10BT"),
                                                                new TL1enumItem("HD100BT", "HD100BT"),
                                                                new TL1enumItem("FD10BT", "FD10BT"),
                                                                new TL1enumItem("FD100BT", "FD100BT"),
                                                                new TL1enumItem("FD1000BT", "FD1000BT"),
                                                                new TL1enumItem("AUTO", "AUTO")
                                                })),
                                new EnumParam("ENUM",
                                                "Negotiated Mode",
                                                "oper_config",
                                                "OPER_CONFIG",
                                                false, //mandatory
                                                true, //output
                                                false, //delete
                                                false,
                                                false,
                                                OPER_CONFIG_resp_index,
                                                null,
                                                new TL1enum( new TL1enumItem[]{
                                                                new TL1enumItem("HD10BT", "HD10BT"),
                                                                new TL1enumItem("HD100BT", "HD100BT"),
                                                                new TL1enumItem("FD10BT", "FD10BT"),
                                                                new TL1enumItem("FD100BT", "FD100BT"),
                                                                new TL1enumItem("FD1000BT", "FD1000BT"),
                                                                new TL1enumItem("HD1000BT", "HD1000BT"),
                                                                new TL1enumItem("DISCONNECTED", "DISCONNECTED")
                                                })),
                                new EnumParam("ENUM",
                                                "anctrl",
                                                "anctrl",
                                                "ANCTRL",
                                                false, //mandatory
                                                true, //output
                                                false, //delete
                                                false,
                                                false,
                                                ANCTRL_resp_index,
                                                null,
                                                new TL1enum( new TL1enumItem[]{
                                                                new TL1enumItem("AUTO", "AUTO"),
                                                                new TL1enumItem("MASTER", "MASTER"),
                                                                new TL1enumItem("SLAVE", "SLAVE")
                                                })),
                                new EnumParam("ENUM",
                                                "netdomain",
                                                "netdomain",
                                                "NETDOMAIN",
                                                false, //mandatory
                                                true, //output
                                                false, //delete
                                                false,
                                                false,
                                                NETDOMAIN_resp_index,
                                                null,
                                                new TL1enum( new TL1enumItem[]{
                                                                new TL1enumItem("MCN", "MCN"),
                                                                new TL1enumItem("PKTN", "PKTN")
                                                })),
                                new StringParam ("STRING",
                                                "MAC Address",
                                                "macaddr",
                                                "MACADDR",
                                                false, //mandatory
                                                true, //output
                                                false, //delete
                                                false,
                                                false,
                                                MACADDR_resp_index,
                                                null,
                                                "0",
                                                "17",
                                                ".*+"),
                                new EnumParam("ENUM",
                                                "Port State",
                                                "port",
                                                "PORT",
                                                false, //mandatory
                                                true, //output
                                                false, //delete
                                                false,
                                                false,
                                                PORT_resp_index,
                                                null,
                                                new TL1enum( new TL1enumItem[]{
                                                                new TL1enumItem("ENABLED", "ENABLED"),
                                                                new TL1enumItem("DISABLED", "DISABLED")
                                                }))
                            }
                        )
                    },// end new ParamBlock[]
                    resp_parm_count
                );// end new CommandResponse(...
        // Created only after both descriptions are assigned, so the empty message never sees null
        // cmdInput or cmdResp.
        emptyInstance = new RTRV_LAN();
    }

    public RTRV_LAN(String[] sendParms) {
        // 7 is the response column count, matching resp_parm_count. The second number is passed to
        // the superclass as is.
        super(sendParms, 7, 100);
    }

    public RTRV_LAN() {
        // Creates an empty send array of send_parm_count (2) null slots, used for the shared
        // emptyInstance.
        super(new String[2], 7, 100);
    }

    public String getCommandName() {
        return "RTRV-LAN";
    }

    /**
     * Hard-coded; it must stay equal to resp_parm_count and the 7 passed to the superclass.
     */
    public int getColumnCount() {
        return 7;
    }

    /**
     * Each payload row is held in a GenericPayloadLine bound to this message.
     */
    public craft.base.fwk.tl1.PayloadLineInterface createPayloadLineContainer() {
        return new GenericPayloadLine(this);
    }

    
}
