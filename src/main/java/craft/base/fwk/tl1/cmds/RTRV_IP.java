/*
 * Defines the RTRV-IP TL1 message for the framework. The shared static CommandInput and
 * CommandResponse fix which AIDs may be sent and what each of the eight cells of a reply row
 * holds, and every instance reads through them. Static helpers turn a TL1 position into a Param,
 * map enumerated values between TL1 text and display (HMI) text, and validate values. Instance
 * methods read reply cells from the inherited payloadLines by row and column. Send positions are
 * shifted by the input's parm index offset before use, while response positions index the response
 * Param array directly. The static initializer builds the input, then the response, then the
 * shared empty instance.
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
 * Definition of the RTRV-IP command: one staged AID input (a port, a shelf, or every IP interface
 * of a shelf) and an eight-column response row laid out as ED-IP and ENT-IP send their input:
 * the AID, the IP address as a positional value, then the NAME=value attributes. All parameter
 * metadata lives in statics built once by the static initializer, so every instance shares them.
 */
public class RTRV_IP extends TL1_Message_Def {
    /**
     * Assigned by the static initializer below and used by every send-side helper. Its parms array
     * and getParmIndexOffset together decide which send positions resolve to a Param.
     */
    public static  CommandInput cmdInput = null;
    /**
     * Shared definition of the eight response columns. Response positions index its parms array
     * with no offset, so the helpers that take a response position expect a value from 0 to 7.
     */
    public static  CommandResponse cmdResp = null;
    
    /**
     * Blank RTRV-IP built by the no-argument constructor, so both of its send slots are null.
     * Assigned last in the static initializer, after both definitions exist.
     */
    public static TL1_Message_Def emptyInstance;
    
    /**
     * TL1 send position of the staged AID. It is the second slot of the two-element array that the
     * no-argument constructor allocates.
     */
    public static final int LANPORTS_send_index = 1;
    /**
     * Length of the send array. The no-argument constructor allocates new String[2] to match this
     * value.
     */
    public static final int send_parm_count = 2;
    
    /**
     * Each response position constant is passed as the index argument of its Param in the static
     * initializer. The matching get_ accessor uses the same constant to pick the cell from a
     * payload line, so a change to one must be made to both.
     */
    public static final int ipcommsaid_resp_index = 0;
    public static final int ipaddr_resp_index = 1;
    public static final int NETMASK_resp_index = 2;
    public static final int DEFTTL_resp_index = 3;
    public static final int HOSTONLY_resp_index = 4;
    public static final int NONROUTING_resp_index = 5;
    public static final int PROXYARP_resp_index = 6;
    public static final int CARRIER_resp_index = 7;
    /**
     * Total number of response columns. The constructors pass a literal 8 and getColumnCount
     * returns a literal 8, so all three must change together if a column is added.
     */
    public static final int resp_parm_count = 8;
    
    /**
     * Every call returns the same shared object, so a change made through it is seen by every
     * other caller.
     */
    public TL1_Message_Def getEmptyMessage() {
        return emptyInstance;
    }
    
    /**
     * Fixed at level 1 for every RTRV-IP instance, whatever AID is staged.
     */
    public int getRequiredSecurityLevel() { return 1; }
    
    /**
     * These block getters and the definition getters below return the class-wide statics, so all
     * instances report the same blocks, names and definitions.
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
     * Send indices are TL1 positions, not array slots: the input's parm index offset is subtracted
     * first. The input built below has no ParamBlocks, so no send index maps to a real slot and
     * these send-side helpers throw for every index.
     */
    private static Param tl1SendIndexToParam(int parmTL1SendIndex) {
        // Subtracting the offset undoes getInAttrIndex, which adds it. A position below the offset
        // gives a negative slot, and any slot outside parms throws ArrayIndexOutOfBoundsException.
        return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
    }
    private static Param tl1RespIndexToParam(int parmTL1RespIndex) {
        // Response positions are used as array slots directly, which is why getRespAttrIndex adds
        // no offset. A position outside the parms array throws ArrayIndexOutOfBoundsException.
        return cmdResp.parms[parmTL1RespIndex];
    }
    /**
     * Both response name getters resolve the position the same way and differ only in which Param
     * field they read. The two input name getters below do the same for send positions.
     */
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
    public static  int getInAttrIndex(String attributeName) {
        // Turns a name back into a TL1 send position by adding the offset that tl1SendIndexToParam
        // subtracts, so the two methods round-trip. The offset is added to whatever getIndexFor
        // returns, including the result for a name the input does not define.
        return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
    }
    
    public static  int getRespAttrIndex(String attributeName){
        // Adds no offset, matching tl1RespIndexToParam. For a name the response defines, the
        // result can be passed straight to the other response helpers.
        return cmdResp.getIndexFor(attributeName);
    }
    
    public static  boolean isEnumeratedAttr(int parmTL1RespIndex){
        // With each Param held at its index, only positions 4 to 7 (HOSTONLY, NONROUTING,
        // PROXYARP, CARRIER) answer true, since they are built as EnumParam. IDENT, the IP
        // address, NETMASK and DEFTTL are built as other Param types. The Param is looked up once
        // for each instanceof test.
        return (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam) ||
                (tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam);
    }
    
    /**
     * Returns null for any parameter that is neither an EnumParam nor a BooleanParam, such as the
     * IDENT and IPADDR columns. Callers must check isEnumeratedAttr or test for null before using
     * the result.
     */
    private static TL1enum getTL1enum(Param parm) {
        TL1enum e = null;
        // EnumParam and BooleanParam each carry their own enumerate field, so each type needs its
        // own cast.
        if (parm instanceof EnumParam) {
            e = ((EnumParam) parm).enumerate;
        } else if (parm instanceof BooleanParam) {
            e = ((BooleanParam) parm).enumerate;
        }
        return e;
    }
    
    /**
     * A null cell is returned unchanged and never looked up. Non-enumerated columns such as
     * NETMASK pass through as raw TL1 text.
     */
    public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex) {
        // getTL1AttrValue is inherited and reads the cell for the given line and column. Only a
        // non-null result goes on to the enum lookup.
        String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
        if ( (hmiVal != null) && isEnumeratedAttr(parmTL1RespIndex)){
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            // e is non-null here because isEnumeratedAttr passed, and it makes the same two
            // instanceof tests as getTL1enum. Each enum item in this definition uses the same text
            // for TL1 and HMI, so ON maps to ON.
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }
    
    /**
     * Only enumerated response columns have a fixed value set. For example, index 4 (HOSTONLY) gives
     * its two values, while index 2 (NETMASK) throws with "2" as the message.
     */
    public static String[] getAllHmiValues(int parmTL1RespIndex){
        if ( isEnumeratedAttr(parmTL1RespIndex)){
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            // For position 7 (CARRIER), this yields the HMI values of its six items. For positions
            // 4 to 6, it yields the two values OFF and ON.
            return e.getAllHmiValues();
        }
        else
            throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
    }
    
    public static String[] getAllInHmiValues(int parmTL1SendIndex){
        // isEnumeratedAttr only reads response positions, so the send side tests getTL1enum's
        // result for null instead. A non-enumerated send parameter throws with the send position
        // as the message.
        TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
        if ( e != null){
            return e.getAllHmiValues();
        }
        else
            throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
    }
    
    /**
     * Values in non-enumerated columns are returned as given, so this is also safe to call on
     * IDENT and IPADDR columns.
     */
    public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value){
        // Unlike getHmiAttrValue, this method has no null check. A null value at an enumerated
        // position is passed on to getHmiValue as it stands.
        String hmiVal = tl1Value;
        if (isEnumeratedAttr(parmTL1RespIndex)){
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiVal= e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }
    
    public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue){
        String tl1Val = hmiValue;
        if (isEnumeratedAttr(parmTL1RespIndex)){
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            tl1Val= e.getTL1Value(tl1Val);
        }
        return tl1Val;
    }
    
    public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue){
        String tl1Value = hmiValue;
        // The send position is resolved before any mapping is tried, so the offset and the input's
        // parms decide whether this call succeeds at all.
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        TL1enum e = getTL1enum(p);
        // A non-enumerated send parameter keeps the caller's text unchanged.
        if (e != null){
            tl1Value = e.getTL1Value(hmiValue);
        }
        return tl1Value;
    }
    
    public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        // The caller's send position is passed on as given, not the array slot found after
        // subtracting the offset.
        p.validateTL1Val(parmTL1SendIndex, attrValue);
    }
    
    public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        // The HMI text is mapped to TL1 first, so the Param checks the same form that would be
        // sent. validateTL1Val checks the text as given, with no mapping step.
        p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }
    
    public String isValidTL1Val(int parmTL1SendIndex, String attrValue) {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        // Returns whatever Param.isValidTL1Val reports instead of throwing. Unlike validateTL1Val,
        // no position is passed to the Param.
        return p.isValidTL1Val(attrValue);
    }
    
    public String isValidHmiVal(int parmTL1SendIndex, String attrValue) {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        // Makes the same HMI-to-TL1 conversion as validateHmiVal before the check.
        return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }
    
    public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue){
        // Stores the TL1 form through the inherited setSendTL1AttrValue, so a value set this way
        // is held as TL1 text even when the caller passed HMI text.
        setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
    }
    
    // begin bean accessors
    public Object get_ipcommsaid(int rowIndex) {
        // Each bean getter reads one cell. rowIndex picks the payload line from the inherited
        // payloadLines, and the column constant picks the entry, which must lie within that line's
        // array.
        return payloadLines.get(rowIndex)[ipcommsaid_resp_index];
    }
    public static String validateOutput_ipcommsaid(Object value) {
        // Each validateOutput_ method returns null for a null value without checking it. Any other
        // object is turned into text with toString and checked by the response Param at the
        // matching column.
        return (value == null) ? null : cmdResp.parms[ipcommsaid_resp_index].isValidTL1Val(value.toString());
    }
    public Object get_ipaddr(int rowIndex) {
        return payloadLines.get(rowIndex)[ipaddr_resp_index];
    }
    public static String validateOutput_ipaddr(Object value) {
        return (value == null) ? null : cmdResp.parms[ipaddr_resp_index].isValidTL1Val(value.toString());
    }
    public Object get_netmask(int rowIndex) {
        // NETMASK is held by an IpaddrParam, the same Param type as the IP address column, so its
        // text is checked the same way.
        return payloadLines.get(rowIndex)[NETMASK_resp_index];
    }
    public static String validateOutput_netmask(Object value) {
        return (value == null) ? null : cmdResp.parms[NETMASK_resp_index].isValidTL1Val(value.toString());
    }
    public Object get_defttl(int rowIndex) {
        // DEFTTL is checked against the IntParam limits "1" and "255", which the static
        // initializer passes as text. For example, validateOutput_defttl(64) checks the text "64",
        // which lies in range, while 0 and 256 fall outside.
        return payloadLines.get(rowIndex)[DEFTTL_resp_index];
    }
    public static String validateOutput_defttl(Object value) {
        return (value == null) ? null : cmdResp.parms[DEFTTL_resp_index].isValidTL1Val(value.toString());
    }
    public Object get_hostonly(int rowIndex) {
        // The four mode and carrier getters return raw TL1 enum text. getHmiAttrValue or
        // tl1ValToHmi gives the HMI form.
        return payloadLines.get(rowIndex)[HOSTONLY_resp_index];
    }
    public static String validateOutput_hostonly(Object value) {
        return (value == null) ? null : cmdResp.parms[HOSTONLY_resp_index].isValidTL1Val(value.toString());
    }
    public Object get_nonrouting(int rowIndex) {
        return payloadLines.get(rowIndex)[NONROUTING_resp_index];
    }
    public static String validateOutput_nonrouting(Object value) {
        return (value == null) ? null : cmdResp.parms[NONROUTING_resp_index].isValidTL1Val(value.toString());
    }
    public Object get_proxyarp(int rowIndex) {
        return payloadLines.get(rowIndex)[PROXYARP_resp_index];
    }
    public static String validateOutput_proxyarp(Object value) {
        return (value == null) ? null : cmdResp.parms[PROXYARP_resp_index].isValidTL1Val(value.toString());
    }
    public Object get_carrier(int rowIndex) {
        // CARRIER has six items, SECTION, LINE, GCC0, GCC1, GCC2 and EXT, where each of the other
        // enum columns has only OFF and ON.
        return payloadLines.get(rowIndex)[CARRIER_resp_index];
    }
    public static String validateOutput_carrier(Object value) {
        return (value == null) ? null : cmdResp.parms[CARRIER_resp_index].isValidTL1Val(value.toString());
    }
    
    // end bean accessors
    static {
        // The single AidDef accepts the port, facility and shelf groups that ED-IP and DLT-IP
        // accept, plus SHELFALL for every IP interface of a shelf. The input has no parameter
        // blocks.
        cmdInput = new CommandInput (
                new StagingBlock(
                    new AidDef[]{
                        new AidDef ("LANPORTS",
                                        new AidGroup[]{
                                            AidDefinitions.get_LANPORTS_AidGroup(),
                                            AidDefinitions.get_ip_LAN_AidGroup(),
                                            new AidGroup (true,
                                                "GRE",
                                                "GRE Tunnel",
                                                new Aid[] {
                                                    AidDefinitions.get_GRE_Aid()
                                                }
                                            ),
                                            AidDefinitions.get_OCn_AidGroup(),
                                            new AidGroup (true,
                                                "OC192",
                                                "OC192 Facility (6500 2-Slot)",
                                                new Aid[] {
                                                    AidDefinitions.get_OC192_2_Aid()
                                                }
                                            ),
                                            new AidGroup (true,
                                                "OC192",
                                                "OC192 Facility (6500 7-Slot)",
                                                new Aid[] {
                                                    AidDefinitions.get_OC192_7_Aid()
                                                }
                                            ),
                                            new AidGroup (true,
                                                "SMUXOC3.2",
                                                "SMUX OC3 Facility (6500 2-Slot)",
                                                new Aid[] {
                                                    AidDefinitions.get_SMUXOC3_2_Aid()
                                                }
                                            ),
                                            new AidGroup (true,
                                                "SMUXOC3.7",
                                                "SMUX OC3 Facility (6500 7-Slot)",
                                                new Aid[] {
                                                    AidDefinitions.get_SMUXOC3_7_Aid()
                                                }
                                            ),
                                            new AidGroup (true,
                                                "SMUXOC12.2",
                                                "SMUX OC12 Facility (6500 2-Slot)",
                                                new Aid[] {
                                                    AidDefinitions.get_SMUXOC12_2_Aid()
                                                }
                                            ),
                                            new AidGroup (true,
                                                "SMUXOC12.7",
                                                "SMUX OC12 Facility (6500 7-Slot)",
                                                new Aid[] {
                                                    AidDefinitions.get_SMUXOC12_7_Aid()
                                                }
                                            ),
                                            new AidGroup (true,
                                                "SMUXOC48.2",
                                                "SMUX OC48 Facility (6500 2-Slot)",
                                                new Aid[] {
                                                    AidDefinitions.get_SMUXOC48_2_Aid()
                                                }
                                            ),
                                            new AidGroup (true,
                                                "SMUXOC48.7",
                                                "SMUX OC48 Facility (6500 7-Slot)",
                                                new Aid[] {
                                                    AidDefinitions.get_SMUXOC48_7_Aid()
                                                }
                                            ),
                                            new AidGroup (true,
                                                "SMUXOC192.2",
                                                "SMUX OC192 Facility (6500 2-Slot)",
                                                new Aid[] {
                                                    AidDefinitions.get_SMUXOC192_2_Aid()
                                                }
                                            ),
                                            new AidGroup (true,
                                                "SMUXOC192.7",
                                                "SMUX OC192 Facility (6500 7-Slot)",
                                                new Aid[] {
                                                    AidDefinitions.get_SMUXOC192_7_Aid()
                                                }
                                            ),
                                            AidDefinitions.get_OTM1_OTNFMOTR_AidGroup(),
                                            AidDefinitions.get_OTM2Aid_AidGroup(),
                                            AidDefinitions.get_OTM3Aid_AidGroup(),
                                            AidDefinitions.get_OTM4Aid_AidGroup(),
                                            new AidGroup (true,
                                                "SHELF",
                                                "SHELF",
                                                new Aid[] {
                                                    AidDefinitions.get_SHELF_Aid()
                                                }
                                            ),
                                            AidDefinitions.get_MROOTM2_AidGroup(),
                                            new AidGroup (true,
                                                "ip.cpCONTROL",
                                                "Control Plane Group",
                                                new Aid[] {
                                                    AidDefinitions.get_ip_cpCONTROL_Aid()
                                                }
                                            ),
                                            AidDefinitions.get_CommsOTUTTP_AidGroup(),
                                            AidDefinitions.get_CommsODUTTP_AidGroup(),
                                            AidDefinitions.get_CommsODUCTP_AidGroup(),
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

        // The IDENT column comes from the first block, the positional IP address from the second
        // and the other six columns from the third, in the order ED-IP sends them. Each Param's
        // index argument must equal its position in the response row.
        cmdResp = new CommandResponse (
                    new ParamBlock[]{
                        new ParamBlock(
                            new Param[]{
                                new IdentParam ("IDENT",
                                                "Access Identifier (AID)",
                                                "ipcommsaid",
                                                "null",
                                                true ,//mandatory
                                                true  ,//output
                                                false, //delete
                                                false, //idempotent
                                                false, //keepOrInherit
                                                ipcommsaid_resp_index, //index
                                                null)
                            }
                        ),
                        new ParamBlock(
                            new Param[]{
                                new IpaddrParam("IPADDR",
                                                "IP Address",
                                                "ipaddr",
                                                "null",
                                                true, //mandatory
                                                true, //output
                                                false, //delete
                                                false,
                                                false,
                                                ipaddr_resp_index,
                                                null)
                            }
                        ),
                        new ParamBlock(
                            new Param[]{
                                new IpaddrParam("IPADDR",
                                                "Subnet Mask",
                                                "netmask",
                                                "NETMASK",
                                                false, //mandatory
                                                true, //output
                                                false, //delete
                                                false,
                                                false,
                                                NETMASK_resp_index,
                                                null),
                                new IntParam("INT",
                                                "Default Time to Live",
                                                "defttl",
                                                "DEFTTL",
                                                false, //mandatory
                                                true, //output
                                                false, //delete
                                                false,
                                                false,
                                                DEFTTL_resp_index,
                                                null,
                                                "1",
                                                "255"),
                                new EnumParam("ENUM",
                                                "Host Only Mode",
                                                "hostonly",
                                                "HOSTONLY",
                                                false, //mandatory
                                                true, //output
                                                false, //delete
                                                false,
                                                false,
                                                HOSTONLY_resp_index,
                                                null,
                                                new TL1enum( new TL1enumItem[]{
                                                                new TL1enumItem("OFF", "OFF"),
                                                                new TL1enumItem("ON", "ON")
                                                })),
                                new EnumParam("ENUM",
                                                "Non-Routing Mode",
                                                "nonrouting",
                                                "NONROUTING",
                                                false, //mandatory
                                                true, //output
                                                false, //delete
                                                false,
                                                false,
                                                NONROUTING_resp_index,
                                                null,
                                                new TL1enum( new TL1enumItem[]{
                                                                new TL1enumItem("OFF", "OFF"),
                                                                new TL1enumItem("ON", "ON")
                                                })),
                                new EnumParam("ENUM",
                                                "Proxy ARP",
                                                "proxyarp",
                                                "PROXYARP",
                                                false, //mandatory
                                                true, //output
                                                false, //delete
                                                false,
                                                false,
                                                PROXYARP_resp_index,
                                                null,
                                                new TL1enum( new TL1enumItem[]{
                                                                new TL1enumItem("OFF", "OFF"),
                                                                new TL1enumItem("ON", "ON")
                                                })),
                                new EnumParam("ENUM",
                                                "carrier",
                                                "carrier",
                                                "CARRIER",
                                                false, //mandatory
                                                true, //output
                                                false, //delete
                                                false,
                                                false,
                                                CARRIER_resp_index,
                                                null,
                                                new TL1enum( new TL1enumItem[]{
                                                                new TL1enumItem("SECTION", "SECTION"),
                                                                new TL1enumItem("LINE", "LINE"),
                                                                new TL1enumItem("GCC0", "GCC0"),
                                                                new TL1enumItem("GCC1", "GCC1"),
                                                                new TL1enumItem("GCC2", "GCC2"),
                                                                new TL1enumItem("EXT", "EXT")
                                                }))
                            }
                        )
                    },// end new ParamBlock[]
                    resp_parm_count
                );// end new CommandResponse(...
        // Created after cmdInput and cmdResp are assigned, so anything the constructor reaches
        // through them finds both set. Above, the input's AID list holds two groups both named
        // OC192, told apart only by label and Aid. In the response, the IDENT and first IPADDR
        // params pass the text "null" where the keyword columns pass their NAME.
        emptyInstance = new RTRV_IP();
    }

    /**
     * Keeps the caller's send array as the message's send parameters. The no-argument form below
     * uses a two-slot array, the size that send_parm_count gives.
     */
    public RTRV_IP(String[] sendParms) {
        // The 8 matches resp_parm_count and getColumnCount. The constructor is passed 100 as
        // given.
        super(sendParms, 8, 100);
    }

    /**
     * Both send slots start null. The static initializer uses this form to build emptyInstance.
     */
    public RTRV_IP() {
        super(new String[2], 8, 100);
    }

    public String getCommandName() {
        // The TL1 verb has a hyphen where the class name has an underscore.
        return "RTRV-IP";
    }

    public int getColumnCount() {
        // A literal that must agree with resp_parm_count and with the 8 passed to the superclass
        // constructor.
        return 8;
    }

    public craft.base.fwk.tl1.PayloadLineInterface createPayloadLineContainer() {
        // Each call returns a new GenericPayloadLine bound to this message.
        return new GenericPayloadLine(this);
    }

    
}
