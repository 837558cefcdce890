/*
 * Defines the TL1 command RTRV-RP-IPNAT as static tables: an input whose only target is a shelf
 * AID, and a six-column response of AID, DCN IP address, protocol, DCN port, RNE IP address and
 * RNE port. Static helpers map send and response indices to the Param objects in those tables.
 * Instance methods read response rows from the inherited payload lines and convert values between
 * TL1 and HMI forms. Send indices are shifted by the input's parameter index offset, but response
 * indices address cmdResp.parms directly. The static blocks run in textual order, so both tables
 * exist before emptyInstance is built.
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

/**
 * TL1_Message_Def class for TL1 message&nbsp;:&nbsp;RTRV-RP-IPNAT.
 */
public class RTRV_RP_IPNAT extends TL1_Message_Def {

    static public CommandInput cmdInput = null;
    static public CommandResponse cmdResp = null;

    static {
        // The input has a staging block with one AID definition and an empty parameter block
        // array, so the shelf AID is the only thing the command sends.
        cmdInput = new CommandInput(
                new StagingBlock(new AidDef[]{
                new AidDef("ipcommsaid.SHELF", new AidGroup[]{
        new AidGroup(true, "ipcommsaid.SHELF","SHELF",new Aid[]{
                    AidDefinitions.get_ipcommsaid_SHELF_Aid()               
        })            
                })
                }
                ) // staging block
                , new ParamBlock[]{
                }
        ,0);
        // The response layout is an AID block, a null entry, then a block of five named
        // parameters. The trailing integer after each name tuple (0 for the AID, 1 to 5 for the
        // rest) matches the *_resp_index constants below. Both port parameters are bounded to the
        // range "1" to "65535", and the protocol enum accepts only TCP or UDP.
        cmdResp = new CommandResponse(
                new ParamBlock[]{new ParamBlock(new Param[]{new IdentParam("IDENT", "Access Identifier (AID)" , "aid", "null", true, false, false, false, false, 0, null)}),
                null,
                new ParamBlock(new Param[]{new IpaddrParam("IPADDR", "DCN IP Address" , "dcnip", "DCNIP", false, true, false, false, false, 1, null),
                new EnumParam("ENUM", "Protocol" , "proto", "PROTO", false, true, false, false, false, 2, null, new TL1enum(new TL1enumItem[]{
                new TL1enumItem("TCP","TCP"),
                new TL1enumItem("UDP","UDP")
                })),
                new IntParam("INT", "DCN Port" , "dcnport", "DCNPORT", false, true, false, false, false, 3, null,"1","65535"),
                new IpaddrParam("IPADDR", "RNE IP Address" , "rneip", "RNEIP", false, true, false, false, false, 4, null),
                new IntParam("INT", "RNE Port" , "rneport", "RNEPORT", false, true, false, false, false, 5, null,"1","65535")
                }),
                }, 6);
    }

    /**
     * @see craft.base.fwk.tl1.TL1_Message_Def#getEmptyMessage()
     */
    @Override
    @SuppressWarnings({"ReturnOfCollectionOrArrayField"})
    public TL1_Message_Def getEmptyMessage(){
        // Returns the shared instance built by the static block that follows the main tables,
        // rather than a fresh object.
        return RTRV_RP_IPNAT.emptyInstance;
    }
    /**
     * @see craft.base.fwk.tl1.TL1_Message_Def#getRequiredSecurityLevel()
     */
    @Override
    public int getRequiredSecurityLevel(){
        return 1;
    }

    /**
     * @see craft.base.fwk.tl1.TL1_Message_Def#getResponseBlocks()
     */
    @Override
    public ParamBlock[] getResponseBlocks(){
        return cmdResp.getBlocks();
    }
    /**
     * @see craft.base.fwk.tl1.TL1_Message_Def#getInputBlocks()
     */
    @Override
    public ParamBlock[] getInputBlocks(){
        return cmdInput.getBlocks();
    }
    /**
     * @see craft.base.fwk.tl1.TL1_Message_Def#getParmNames()
     */
    @Override
    public String[] getParmNames(){
        return cmdInput.getParmNames();
    }
    /**
     * @see craft.base.fwk.tl1.TL1_Message_Def#getCommandResponse()
     */
    @Override
    public CommandResponse getCommandResponse(){
        return cmdResp;
    }
    /**
     * @see craft.base.fwk.tl1.TL1_Message_Def#getCommandInput()
     */
    @Override
    public CommandInput getCommandInput(){
        return cmdInput;
    }

    /**
     * Send indices are counted on the TL1 side, so send_parm_count is 2 while the shelf AID sits
     * at send index 1.
     */
    static final public int ipcommsaid_SHELF_send_index = 1;
    static final public int send_parm_count = 2;
    /**
     * Subtracts the input's parameter index offset before indexing cmdInput.parms, so callers pass
     * TL1 send indices and never raw array positions.
     */
    static private Param tl1SendIndexToParam(int parmTL1SendIndex){
        return 
        cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
    }
    /**
     * Unlike the send side, response indices need no offset and map straight onto cmdResp.parms.
     */
    static private Param tl1RespIndexToParam(int parmTL1RespIndex){
        return 
        cmdResp.parms[parmTL1RespIndex];
    }
    public static String getRespHmiName(int parmTL1RespIndex) {
        return tl1RespIndexToParam(parmTL1RespIndex).readableName;
    }
    public static String getInputHmiName(int parmTL1SendIndex) {
        return tl1SendIndexToParam(parmTL1SendIndex).readableName;
    }
    public static String getRespAttrName(int parmTL1RespIndex) {
        return tl1RespIndexToParam(parmTL1RespIndex).name;
    }
    public static String getInputAttrName(int parmTL1SendIndex) {
        return tl1SendIndexToParam(parmTL1SendIndex).name;
    }
    /**
     * Inverse of tl1SendIndexToParam: adds the offset back, so the result can be passed to the
     * send-index helpers.
     */
    public static int getInAttrIndex(String attributeName){
        return 
        cmdInput.getIndexFor(attributeName) 
                + cmdInput.getParmIndexOffset();
    }

    /**
     * These constants give both the positions in cmdResp.parms and the columns of each payload
     * line read by the get_ accessors further down.
     */
    public static final int aid_resp_index = 0;
    public static final int DCNIP_resp_index = 1;
    public static final int PROTO_resp_index = 2;
    public static final int DCNPORT_resp_index = 3;
    public static final int RNEIP_resp_index = 4;
    public static final int RNEPORT_resp_index = 5;
    public static final int resp_parm_count = 6;
    
    public static int getRespAttrIndex(String attributeName){
        return 
        cmdResp.getIndexFor(attributeName); 
    }

    /**
     * Boolean parameters count as enumerated here because they also carry a TL1enum that maps
     * between TL1 and HMI values.
     */
    public static boolean isEnumeratedAttr(int parmTL1RespIndex) {
        return (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam) || 
            (tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam);    
    }
        
    // doesn't check for enumerated type
    private static TL1enum getTL1enum(Param parm){
        // Returns null for any parameter that is neither EnumParam nor BooleanParam. Response-side
        // callers rule that case out first with isEnumeratedAttr, and send-side callers test the
        // result for null.
        TL1enum e = null;
        if (parm instanceof EnumParam) {
            e = 
                ((EnumParam)parm).enumerate;
        } else if (parm instanceof BooleanParam) {
            e = 
                ((BooleanParam)parm).enumerate;
        }
        return e;
    }
    
    /**
     * @see craft.base.fwk.tl1.TL1_Message_Def#getHmiAttrValue(int, int)
     */
    @Override
    public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex) {
        String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
        // A missing TL1 value is returned as null without an enum lookup. For PROTO (index 2) a
        // value of "TCP" maps to "TCP", since both enum items use the same text on each side.
        if (hmiVal!= null && isEnumeratedAttr(parmTL1RespIndex)) {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]); 
            hmiVal = 
                e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }

    public static String[] getAllHmiValues(int parmTL1RespIndex){
        if (isEnumeratedAttr(parmTL1RespIndex)) {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            return
                    e.getAllHmiValues();
        }
        // Reached for non-enumerated columns. For example, index 3 (DCNPORT, an IntParam) throws
        // with the message "3".
        throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
    }

     public static String[] getAllInHmiValues(int parmTL1SendIndex){
        // Uses the null check rather than isEnumeratedAttr, because that method only inspects
        // response parameters.
        TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
        if (e != null) {
            return
                e.getAllHmiValues();
        } else {
            throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
        }
    }

    public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value) {
        String hmiVal = tl1Value;
        // Non-enumerated values such as IP addresses and ports pass through unchanged.
        if (isEnumeratedAttr(parmTL1RespIndex)){
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }

    /**
     * Reverse of tl1ValToHmi for response columns: enumerated HMI text is mapped back to its TL1
     * value, and any other value is returned as given.
     */
    public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue) {
        String tl1Val = hmiValue;
        if (isEnumeratedAttr(parmTL1RespIndex)) {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            tl1Val = e.getTL1Value(tl1Val);
        }
        return tl1Val;
    }
    public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue) {
        String tl1Value = hmiValue;
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        TL1enum e = getTL1enum(p);
        // Only enumerated send parameters are translated. Any other send value is returned as the
        // HMI string.
        if (e != null) {
            tl1Value = e.getTL1Value(hmiValue);
        }
        return tl1Value;
    }
    /**
     * @see craft.base.fwk.tl1.TL1_Message_Def#validateTL1Val(int, java.lang.String)
     */
    @Override
    public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        p.validateTL1Val(parmTL1SendIndex, attrValue);
    }
    /**
     * @see craft.base.fwk.tl1.TL1_Message_Def#validateHmiVal(int, java.lang.String)
     */
    @Override
    public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        // The HMI value is first converted to TL1 form, so the Param checks it against the same
        // TL1 rule that validateTL1Val uses.
        p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }
    /**
     * @see craft.base.fwk.tl1.TL1_Message_Def#isValidTL1Val(int, java.lang.String)
     */
    @Override
    public String isValidTL1Val(int parmTL1SendIndex, String attrValue) {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        return p.isValidTL1Val(attrValue);
    }
    /**
     * @see craft.base.fwk.tl1.TL1_Message_Def#isValidHmiVal(int, java.lang.String)
     */
    @Override
    public String isValidHmiVal(int parmTL1SendIndex, String attrValue) {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        // Like validateHmiVal, it converts before checking, but it returns the Param's String
        // result instead of throwing.
        return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }
    /**
     * @see craft.base.fwk.tl1.TL1_Message_Def#setSendHmiAttrValue(int, java.lang.String)
     */
    @Override
    public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue) {
        // Stores the converted TL1 form, so send values are held in TL1 form whichever setter is
        // used.
        setSendTL1AttrValue(parmTL1SendIndex,
                sendHmiValToTL1(parmTL1SendIndex, hmiValue));
    }

    public static TL1_Message_Def emptyInstance = null;
    static {
        // Runs after the first static block, so cmdInput and cmdResp are already set when this
        // instance is constructed.
        RTRV_RP_IPNAT.emptyInstance  = new RTRV_RP_IPNAT();
    }

    public Object get_aid(int rowIndex) {
        // Column 0 of each payload line holds the AID, matching aid_resp_index. The other
        // accessors follow the same column order.
        return payloadLines.get(rowIndex)[0];
    }

    public static String validateOutput_aid(Object value) {
        // A null value is returned as null without validation. Otherwise the value's string form
        // is checked against the AID response parameter.
        return value == null ? null :
            cmdResp.parms[RTRV_RP_IPNAT.aid_resp_index].isValidTL1Val(value.toString());
    }

    public Object get_dcnip(int rowIndex) {
        return payloadLines.get(rowIndex)[1];
    }

    public static String validateOutput_dcnip(Object value) {
        return value == null ? null :
            cmdResp.parms[RTRV_RP_IPNAT.DCNIP_resp_index].isValidTL1Val(value.toString());
    }

    public Object get_proto(int rowIndex) {
        return payloadLines.get(rowIndex)[2];
    }

    public static String validateOutput_proto(Object value) {
        return value == null ? null :
            cmdResp.parms[RTRV_RP_IPNAT.PROTO_resp_index].isValidTL1Val(value.toString());
    }

    public Object get_dcnport(int rowIndex) {
        return payloadLines.get(rowIndex)[3];
    }

    public static String validateOutput_dcnport(Object value) {
        // Checks the string form against the DCNPORT IntParam, whose range is 1 to 65535.
        return value == null ? null :
            cmdResp.parms[RTRV_RP_IPNAT.DCNPORT_resp_index].isValidTL1Val(value.toString());
    }

    public Object get_rneip(int rowIndex) {
        return payloadLines.get(rowIndex)[4];
    }

    public static String validateOutput_rneip(Object value) {
        return value == null ? null :
            cmdResp.parms[RTRV_RP_IPNAT.RNEIP_resp_index].isValidTL1Val(value.toString());
    }

    public Object get_rneport(int rowIndex) {
        return payloadLines.get(rowIndex)[5];
    }

    public static String validateOutput_rneport(Object value) {
        return value == null ? null :
            cmdResp.parms[RTRV_RP_IPNAT.RNEPORT_resp_index].isValidTL1Val(value.toString());
    }


    public RTRV_RP_IPNAT(String[] sendParms) {
        // Takes the send values as given in the caller's array. The response width is fixed at
        // resp_parm_count (6).
        super(sendParms, resp_parm_count, 100);
    }
    public RTRV_RP_IPNAT() {
        // Starts with send_parm_count (2) empty send slots, which are filled later through the
        // setters.
        super(new String[send_parm_count], resp_parm_count, 100);
    }
    /**
     * @see craft.base.fwk.tl1.TL1_Message_Def#getCommandName()
     */
    @Override
    public String getCommandName() {
        return "RTRV-RP-IPNAT";
    }

    /**
     * @see craft.base.fwk.tl1.TL1_Message_Def#getColumnCount()
     */
    @Override
    public int getColumnCount() {
        // Column count equals the six response parameters, so the grid matches the *_resp_index
        // layout.
        return resp_parm_count;
    }

    /**
     * @see craft.base.fwk.tl1.TL1_Message_Def#createPayloadLineContainer()
     */
    @Override
    public PayloadLineInterface createPayloadLineContainer() {
        // Each payload line container is bound to this message instance.
        return new GenericPayloadLine(this);
    }
}
