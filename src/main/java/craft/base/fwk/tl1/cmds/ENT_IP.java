/*
 * Defines the TL1 ENT-IP command. A static block builds one shared CommandInput and an empty
 * CommandResponse. The CommandInput lists the AID kinds accepted under LANPORTS and seven input
 * parameters: IP address, subnet mask, default time to live, three OFF/ON switches and a six-way
 * carrier choice. Callers address inputs by TL1 send index, which tl1SendIndexToParam turns into a
 * slot of cmdInput.parms by subtracting the input's parameter offset; response-side methods index
 * cmdResp.parms directly. HMI values pass through a parameter's TL1enum, when it has one, to
 * become TL1 text before validation or storage in the inherited sendData array. The typed set_ and
 * validateInput_ helpers skip that mapping and use fixed positions.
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
 * All command structure lives in static fields shared by every instance; an instance only carries
 * its own send values in the inherited sendData.
 */
public class ENT_IP extends TL1_Message_Def {
    /**
     * Assigned once in the static block. Its parms array is what every send-index lookup and every
     * validateInput_ helper reads.
     */
    public static CommandInput cmdInput = null;
    /**
     * Built from an empty ParamBlock array, which is why resp_parm_count and getColumnCount are
     * both 0.
     */
    public static CommandResponse cmdResp = null;
    /**
     * Template instance handed out by getEmptyMessage; it is created at the end of the static
     * block.
     */
    public static TL1_Message_Def emptyInstance = null;
    /**
     * Send indices are positions in sendData: the AID is at 1, and IP address through carrier
     * follow at 2 to 8. This is the same order as their parameter definitions numbered 0 to 6.
     */
    public static final int LANPORTS_send_index = 1 ;
    public static final int ipaddr_send_index = 2 ;
    public static final int NETMASK_send_index = 3 ;
    public static final int DEFTTL_send_index = 4 ;
    public static final int HOSTONLY_send_index = 5 ;
    public static final int NONROUTING_send_index = 6 ;
    public static final int PROXYARP_send_index = 7 ;
    public static final int CARRIER_send_index = 8 ;
    /**
     * Matches the length of the array the no-argument constructor allocates; slot 0 has no named
     * constant.
     */
    public static final int send_parm_count = 9 ;
    public static final int resp_parm_count = 0 ;

    static {
        // Begin Input Block initialization
        cmdInput = new CommandInput(
            new StagingBlock(
                new AidDef[] {
                    new AidDef(
                        "LANPORTS",
                        new AidGroup[] {
                                    AidDefinitions.get_LANPORTS_AidGroup(),
                                    AidDefinitions.get_ip_LAN_AidGroup(),
                                    new AidGroup(true, "GRE", "GRE Tunnel", new Aid[] { AidDefinitions.get_GRE_Aid() }),
                                    AidDefinitions.get_OCn_AidGroup(),
                                    new AidGroup(true, "OC192", "OC192 Facility (6500 2-Slot)", new Aid[] { AidDefinitions.get_OC192_2_Aid() }),
                                    new AidGroup(true, "OC192", "OC192 Facility (6500 7-Slot)", new Aid[] { AidDefinitions.get_OC192_7_Aid() }),
                                    new AidGroup(true, "SMUXOC3.2", "SMUX OC3 Facility (6500 2-Slot)", new Aid[] { AidDefinitions.get_SMUXOC3_2_Aid() }),
                                    new AidGroup(true, "SMUXOC3.7", "SMUX OC3 Facility (6500 7-Slot)", new Aid[] { AidDefinitions.get_SMUXOC3_7_Aid() }),
                                    new AidGroup(true, "SMUXOC12.2", "SMUX OC12 Facility (6500 2-Slot)", new Aid[] { AidDefinitions.get_SMUXOC12_2_Aid() }),
                                    new AidGroup(true, "SMUXOC12.7", "SMUX OC12 Facility (6500 7-Slot)", new Aid[] { AidDefinitions.get_SMUXOC12_7_Aid() }),
                                    new AidGroup(true, "SMUXOC48.2", "SMUX OC48 Facility (6500 2-Slot)", new Aid[] { AidDefinitions.get_SMUXOC48_2_Aid() }),
                                    new AidGroup(true, "SMUXOC48.7", "SMUX OC48 Facility (6500 7-Slot)", new Aid[] { AidDefinitions.get_SMUXOC48_7_Aid() }),
                                    new AidGroup(true, "SMUXOC192.2", "SMUX OC192 Facility (6500 2-Slot)", new Aid[] { AidDefinitions.get_SMUXOC192_2_Aid() }),
                                    new AidGroup(true, "SMUXOC192.7", "SMUX OC192 Facility (6500 7-Slot)", new Aid[] { AidDefinitions.get_SMUXOC192_7_Aid() }),
                                    AidDefinitions.get_OTM1_OTNFMOTR_AidGroup(),
                                    AidDefinitions.get_OTM2Aid_AidGroup(),
                                    AidDefinitions.get_OTM3Aid_AidGroup(),
                                    AidDefinitions.get_OTM4Aid_AidGroup(),
                                    new AidGroup(true, "ipcommsaid.SHELF", "SHELF", new Aid[] { AidDefinitions.get_ipcommsaid_SHELF_Aid() }),
                                    AidDefinitions.get_MROOTM2_AidGroup(),
                                    new AidGroup(true, "ip.cpCONTROL", "Control Plane Group", new Aid[] { AidDefinitions.get_ip_cpCONTROL_Aid() }),
                                    AidDefinitions.get_CommsOTUTTP_AidGroup(),
                                    AidDefinitions.get_CommsODUTTP_AidGroup(),
                                    AidDefinitions.get_CommsODUCTP_AidGroup()
                        })
                }
            ),
            new ParamBlock[] {
                           new ParamBlock(
                               new Param[] {
                                   new IpaddrParam(
                                   "IPADDR",
                                   "IP Address",
                                   "ipaddr",
                                   "null",
                                   true,
                                   true,
                                   false,
                                   false,
                                   false,
                                   0,
                                   null)
                               }
                           ),
                           new ParamBlock(
                               new Param[] {
                                   new IpaddrParam(
                                   "IPADDR",
                                   "Subnet Mask",
                                   "netmask",
                                   "NETMASK",
                                   false,
                                   true,
                                   false,
                                   false,
                                   false,
                                   1,
                                   null),
                                   new IntParam(
                                   "INT",
                                   "Default Time to Live",
                                   "defttl",
                                   "DEFTTL",
                                   false,
                                   false,
                                   false,
                                   false,
                                   false,
                                   2,
                                   null,
                                   "1",
                                   "255"),
                                   new EnumParam(
                                   "ENUM",
                                   "Host Only Mode",
                                   "hostonly",
                                   "HOSTONLY",
                                   false,
                                   false,
                                   false,
                                   false,
                                   false,
                                   3,
                                   null,
                                   new TL1enum(
                                               new TL1enumItem[] {
                                               new TL1enumItem( "OFF", "OFF" ),
                                               new TL1enumItem( "ON", "ON" ) } ) ),
                                   new EnumParam(
                                   "ENUM",
                                   "Non-Routing Mode",
                                   "nonrouting",
                                   "NONROUTING",
                                   false,
                                   false,
                                   false,
                                   false,
                                   false,
                                   4,
                                   null,
                                   new TL1enum(
                                               new TL1enumItem[] {
                                               new TL1enumItem( "OFF", "OFF" ),
                                               new TL1enumItem( "ON", "ON" ) } ) ),
                                   new EnumParam(
                                   "ENUM",
                                   "Proxy ARP",
                                   "proxyarp",
                                   "PROXYARP",
                                   false,
                                   false,
                                   false,
                                   false,
                                   false,
                                   5,
                                   null,
                                   new TL1enum(
                                               new TL1enumItem[] {
                                               new TL1enumItem( "OFF", "OFF" ),
                                               new TL1enumItem( "ON", "ON" ) } ) ),
                                   new EnumParam(
                                   "ENUM",
                                   "carrier",
                                   "carrier",
                                   "CARRIER",
                                   false,
                                   false,
                                   false,
                                   false,
                                   false,
                                   6,
                                   null,
                                   new TL1enum(
                                               new TL1enumItem[] {
                                               new TL1enumItem( "SECTION", "SECTION" ),
                                               new TL1enumItem( "LINE", "LINE" ),
                                               new TL1enumItem( "GCC0", "GCC0" ),
                                               new TL1enumItem( "GCC1", "GCC1" ),
                                               new TL1enumItem( "GCC2", "GCC2" ),
                                               new TL1enumItem( "EXT", "EXT" ) } ) )
                               }
                           )
            },
            7);

        // Begin Response Block initialization
        cmdResp = new CommandResponse(
            new ParamBlock[0],
            0);

            // Created only after cmdInput and cmdResp are assigned, so the template never sees
            // them null. The 7 passed as the input's last argument equals the number of parameters
            // defined across both blocks.
            emptyInstance = new ENT_IP();
    }

    public TL1_Message_Def getEmptyMessage(){ return emptyInstance;}
    /**
     * A fixed level 3 that does not depend on the values set.
     */
    public int getRequiredSecurityLevel(){ return 3;}
    public ParamBlock[] getResponseBlocks(){
        return cmdResp.getBlocks();
    }
    public ParamBlock[] getInputBlocks(){
        return cmdInput.getBlocks();
    }

    public String[] getParmNames(){
        return cmdInput.getParmNames();
    }

    public CommandResponse getCommandResponse(){
        return cmdResp;
    }

    public CommandInput getCommandInput(){
        return cmdInput;
    }

    /**
     * Shared by every send-side method. An index that lands outside parms throws
     * ArrayIndexOutOfBoundsException rather than returning null.
     */
    private static Param tl1SendIndexToParam(int parmTL1SendIndex){
        return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
    }
    /**
     * Response indices take no offset and go straight into cmdResp.parms.
     */
    private static Param tl1RespIndexToParam(int parmTL1RespIndex){
        return cmdResp.parms[parmTL1RespIndex];
    }

    public static String getRespHmiName(int parmTL1RespIndex){
        return tl1RespIndexToParam(parmTL1RespIndex).readableName;
    }
    public static String getInputHmiName(int parmTL1SendIndex){
        return tl1SendIndexToParam(parmTL1SendIndex).readableName;
    }

    public static String getRespAttrName(int parmTL1RespIndex){
        return tl1RespIndexToParam(parmTL1RespIndex).name;
    }

    public static String getInputAttrName(int parmTL1SendIndex){
        return tl1SendIndexToParam(parmTL1SendIndex).name;
    }

    /**
     * Inverse of tl1SendIndexToParam: it adds the offset back to the position getIndexFor returns,
     * so the result can be fed to the send-index methods.
     */
    public static int getInAttrIndex(String attributeName){
        return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
    }

    public static int getRespAttrIndex(String attributeName){
        return cmdResp.getIndexFor(attributeName);
    }

    /**
     * True for EnumParam and BooleanParam, the only two types for which getTL1enum returns a
     * table. The Param is looked up once per instanceof test.
     */
    public static boolean isEnumeratedAttr(int parmTL1RespIndex){
        return (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam) ||
              (tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam);
    }

    /**
     * Returns null for every other Param type, such as the IpaddrParam and IntParam used here.
     * Callers either test for null or check isEnumeratedAttr first.
     */
    private static TL1enum getTL1enum(Param parm){
        TL1enum e = null;
        if( parm instanceof EnumParam ){
            e = ((EnumParam) parm).enumerate;
        }else{
            if( parm instanceof BooleanParam ){
                e = ((BooleanParam) parm).enumerate;
            }
        }
        return e;
    }


    public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex){
        // A null value skips the enum lookup and is returned as null; non-enumerated values come
        // back unchanged.
        String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);;
        // set the Hmi value, if attribute is enumerated
        if(hmiVal != null)
        if (isEnumeratedAttr(parmTL1RespIndex)){
            // Safe to dereference because isEnumeratedAttr just confirmed an EnumParam or
            // BooleanParam. The TL1 text is replaced by its HMI form.
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }

    /**
     * Lists every HMI choice for a response attribute. Non-enumerated attributes raise
     * IllegalArgumentException whose message is just the index.
     */
    public static String[]  getAllHmiValues(int parmTL1RespIndex){
        if (isEnumeratedAttr(parmTL1RespIndex)){
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            return e.getAllHmiValues();
        }
        throw new IllegalArgumentException( Integer.toString(parmTL1RespIndex) );
    }

    /**
     * Send-side counterpart that tests the TL1enum for null instead of calling isEnumeratedAttr.
     * For the HOSTONLY input the result holds OFF and ON; the IP address input has no table, so it
     * throws.
     */
    public static String[]  getAllInHmiValues(int parmTL1SendIndex){
        TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
        if( e != null){
        return e.getAllHmiValues();
    }
        throw new IllegalArgumentException( Integer.toString(parmTL1SendIndex) );
    }

    /**
     * Response-side TL1-to-HMI mapping without getHmiAttrValue's separate null check;
     * non-enumerated attributes return the input unchanged.
     */
    public static String tl1ValToHmi (int parmTL1RespIndex, String tl1Value){
        String hmiVal = tl1Value;
        if (isEnumeratedAttr(parmTL1RespIndex)){
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }

    /**
     * Reverse of tl1ValToHmi: HMI text becomes TL1 text through the same table, and non-enumerated
     * values pass through.
     */
    public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue){
        String tl1Val = hmiValue;
        if (isEnumeratedAttr(parmTL1RespIndex)){
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            tl1Val = e.getTL1Value(tl1Val);
        }
        return tl1Val;
    }

    /**
     * The conversion depends only on whether the Param has a TL1enum. The carrier input is mapped
     * through getTL1Value, while netmask or time-to-live text is returned untouched. Every enum
     * item in this file pairs two identical strings, for example ON with ON, so a known choice
     * maps to the same text.
     */
    public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue){
        String tl1Value = hmiValue;

        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        TL1enum e = getTL1enum(p);
        if(e != null){
            tl1Value = e.getTL1Value(hmiValue);
        }
        return tl1Value;
    }

    /**
     * Checks a value already in TL1 form; the Param reports failure by throwing
     * TL1ParmValidationException and is also given the send index.
     */
    public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        p.validateTL1Val(parmTL1SendIndex,attrValue);
    }

    /**
     * Converts HMI to TL1 before checking, so validation runs on the same text setSendHmiAttrValue
     * would store.
     */
    public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        p.validateTL1Val(parmTL1SendIndex,sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }

    /**
     * Non-throwing form: it returns whatever String the Param's isValidTL1Val produces.
     */
    public String isValidTL1Val(int parmTL1SendIndex, String attrValue) {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        return p.isValidTL1Val(attrValue);
    }

    /**
     * Applies the same HMI-to-TL1 conversion as validateHmiVal, then the non-throwing check.
     */
    public String isValidHmiVal(int parmTL1SendIndex, String attrValue){
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }

    /**
     * Stores through the inherited setSendTL1AttrValue after conversion, so enumerated inputs land
     * in sendData as TL1 text.
     */
    public void setSendHmiAttrValue (int parmTL1SendIndex, String hmiValue){
        setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
    }

    /**
     * Writes the value's toString into sendData slot 2, the ipaddr send index; null clears the
     * slot. No enum mapping or validation happens here.
     */
    public void set_ipaddr (Object value) {
        sendData[2] = (value == null) ? null : value.toString();
    }
    /**
     * Checks against parms[0], the IP address definition. A null value returns null without
     * consulting the Param.
     */
    public static String validateInput_ipaddr (Object value) {
        return (value == null) ? null : cmdInput.parms[0].isValidTL1Val(value.toString());
    }
    public void set_netmask (Object value) {
        sendData[3] = (value == null) ? null : value.toString();
    }
    public static String validateInput_netmask (Object value) {
        return (value == null) ? null : cmdInput.parms[1].isValidTL1Val(value.toString());
    }
    /**
     * Stores the raw text at slot 4; any bounds the IntParam holds apply only through
     * validateInput_defttl or the validate methods.
     */
    public void set_defttl (Object value) {
        sendData[4] = (value == null) ? null : value.toString();
    }
    public static String validateInput_defttl (Object value) {
        return (value == null) ? null : cmdInput.parms[2].isValidTL1Val(value.toString());
    }
    public void set_hostonly (Object value) {
        sendData[5] = (value == null) ? null : value.toString();
    }
    public static String validateInput_hostonly (Object value) {
        return (value == null) ? null : cmdInput.parms[3].isValidTL1Val(value.toString());
    }
    public void set_nonrouting (Object value) {
        sendData[6] = (value == null) ? null : value.toString();
    }
    public static String validateInput_nonrouting (Object value) {
        return (value == null) ? null : cmdInput.parms[4].isValidTL1Val(value.toString());
    }
    public void set_proxyarp (Object value) {
        sendData[7] = (value == null) ? null : value.toString();
    }
    public static String validateInput_proxyarp (Object value) {
        return (value == null) ? null : cmdInput.parms[5].isValidTL1Val(value.toString());
    }
    /**
     * Carrier uses sendData slot 8 and parms[6]. Like every setter and validator pair above, the
     * sendData slot is two more than the parms position.
     */
    public void set_carrier (Object value) {
        sendData[8] = (value == null) ? null : value.toString();
    }
    public static String validateInput_carrier (Object value) {
        return (value == null) ? null : cmdInput.parms[6].isValidTL1Val(value.toString());
    }
    /**
     * Wraps a caller-supplied array, which the send-index constants and set_ methods then read and
     * write by position.
     */
    public ENT_IP(String[] sendParms){
        super(sendParms, 0, 100);
    }

    /**
     * Allocates send_parm_count (nine) slots, all null, so a fresh message holds no AID or
     * parameter values.
     */
    public ENT_IP(){
        super(new String[9], 0, 100);
    }

    public String getCommandName(){
        return "ENT-IP";
    }

    /**
     * Zero, matching resp_parm_count, because the response defines no parameters.
     */
    public int getColumnCount(){
        return 0 ;
    }

    /**
     * Each payload line is a GenericPayloadLine bound to this message.
     */
    public PayloadLineInterface createPayloadLineContainer(){
        return new GenericPayloadLine(this);
    }
}
