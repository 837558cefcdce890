/*
 * Defines the ENT-MEMBER TL1 command, whose input is a shelf AID followed by an IP address, a
 * member function and a member state. A static block builds one shared input definition and an
 * empty response definition, and every instance method and static helper reads those shared
 * definitions. Callers fill a message in one of two ways: the typed set_* methods store raw text
 * at fixed send positions, while setSendHmiAttrValue first turns display text into TL1 text
 * through the parameter's enumeration. The validation helpers check values against the same Param
 * objects. Java runs the static block on first use of the class, before any helper can reach
 * cmdInput or cmdResp.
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

public class ENT_MEMBER extends TL1_Message_Def {
    public ENT_MEMBER(String[] sendParms) {
        // Both constructors pass the superclass the same 0 and 100. The no-argument form supplies
        // a fresh array sized to send_parm_count (5), one slot for each send index 0 through 4.
        super(sendParms, 0, 100);
    }

    public ENT_MEMBER() {
        super(new String[5], 0, 100);
    }

    public String getCommandName() {
        return "ENT-MEMBER";
    }

    static {
        cmdInput = null;
        cmdResp = null;
        // Three single-parameter blocks follow the AID staging block, in the order ipaddr,
        // memberfunc, state, and each Param carries its own position (0, 1, 2). That position
        // matches the hard-coded parms index in its validateInput_* method. The state enumeration
        // pairs "IS" with "In Service" and "OOS-MA" with "Out-of-Service Maintenance", while
        // memberfunc pairs each code with identical text. The trailing 3 matches the parameter
        // count.
        cmdInput = new CommandInput(new StagingBlock(new AidDef[]{new AidDef("ipcommsaid.SHELF", new AidGroup[]{new AidGroup(true, "ipcommsaid.SHELF", "SHELF", new Aid[]{AidDefinitions.get_ipcommsaid_SHELF_Aid()})})}), new ParamBlock[]{new ParamBlock(new Param[]{new IpaddrParam("IPADDR", "IP Address", "ipaddr", "null", true, true, false, false, false, 0, null)}), new ParamBlock(new Param[]{new EnumParam("ENUM", "Member Function", "memberfunc", "MEMBERFUNC", false, true, false, false, false, 1, null, new TL1enum(new TL1enumItem[]{new TL1enumItem("CHA", "CHA"), new TL1enumItem("AMP", "AMP"), new TL1enumItem("OCP", "OCP"), new TL1enumItem("POTS", "POTS"), new TL1enumItem("POP", "POP")}))}), new ParamBlock(new Param[]{new EnumParam("ENUM", "Member State", "state", "null", true, false, false, false, false, 2, null, new TL1enum(new TL1enumItem[]{new TL1enumItem("IS", "In Service"), new TL1enumItem("OOS-MA", "Out-of-Service Maintenance")}))})}, 3);
        // The response is built from no blocks, consistent with resp_parm_count being 0, so this
        // command defines no response attributes for the response-index helpers to find.
        cmdResp = new CommandResponse(new ParamBlock[0], 0);
        // Built after both definitions are assigned. This one object is shared by every caller of
        // getEmptyMessage, so any write to its sendData is seen by all of them.
        emptyInstance = new ENT_MEMBER();
    }

    public TL1_Message_Def getEmptyMessage() {
        return emptyInstance;
    }

    public int getRequiredSecurityLevel() {
        return 3;
    }

    public ParamBlock[] getResponseBlocks() {
        return cmdResp.getBlocks();
    }

    public ParamBlock[] getInputBlocks() {
        return cmdInput.getBlocks();
    }

    public String[] getParmNames() {
        return cmdInput.getParmNames();
    }

    public CommandResponse getCommandResponse() {
        return cmdResp;
    }

    public CommandInput getCommandInput() {
        return cmdInput;
    }

    // Send indexes count the AID positions too, so shift by the input's offset.
    private static Param tl1SendIndexToParam(int parmTL1SendIndex) {
        return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
    }

    /**
     * Response indexes go straight into cmdResp.parms with no offset, unlike send indexes.
     */
    private static Param tl1RespIndexToParam(int parmTL1RespIndex) {
        return cmdResp.parms[parmTL1RespIndex];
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

    public static int getInAttrIndex(String attributeName) {
        // Adds back the offset that tl1SendIndexToParam subtracts, so the result can be passed on
        // as a send index.
        return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
    }

    public static int getRespAttrIndex(String attributeName) {
        return cmdResp.getIndexFor(attributeName);
    }

    /**
     * Tests the response parameter, not the input one. EnumParam and BooleanParam both qualify
     * because each carries the enumerate table read by getTL1enum.
     */
    public static boolean isEnumeratedAttr(int parmTL1RespIndex) {
        return tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam || tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam;
    }

    /**
     * Returns null for any other Param type, and the send-side helpers use that null as their sign
     * that no mapping is needed.
     */
    private static TL1enum getTL1enum(Param parm) {
        TL1enum enumeration = null;
        if (parm instanceof EnumParam) {
            enumeration = ((EnumParam)parm).enumerate;
        } else if (parm instanceof BooleanParam) {
            enumeration = ((BooleanParam)parm).enumerate;
        }

        return enumeration;
    }

    /**
     * Swaps the raw TL1 text for display text only when a value is present and the attribute is
     * enumerated. A null raw value is returned unchanged without touching the enumeration.
     */
    public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex) {
        String hmiValue = this.getTL1AttrValue(lineIndex, parmTL1RespIndex);
        if (hmiValue != null && isEnumeratedAttr(parmTL1RespIndex)) {
            TL1enum enumeration = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiValue = enumeration.getHmiValue(hmiValue);
        }

        return hmiValue;
    }

    /**
     * When the response attribute has no enumeration, the rejected index becomes the
     * IllegalArgumentException message.
     */
    public static String[] getAllHmiValues(int parmTL1RespIndex) {
        if (isEnumeratedAttr(parmTL1RespIndex)) {
            TL1enum enumeration = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            return enumeration.getAllHmiValues();
        } else {
            throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
        }
    }

    /**
     * Decides by whether getTL1enum finds a table, not by isEnumeratedAttr, because
     * isEnumeratedAttr only looks at response parameters.
     */
    public static String[] getAllInHmiValues(int parmTL1SendIndex) {
        TL1enum enumeration = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
        if (enumeration != null) {
            return enumeration.getAllHmiValues();
        } else {
            throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
        }
    }

    /**
     * Non-enumerated values pass through unchanged. Unlike getHmiAttrValue, there is no null check
     * before the enumeration lookup.
     */
    public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value) {
        String hmiValue = tl1Value;
        if (isEnumeratedAttr(parmTL1RespIndex)) {
            TL1enum enumeration = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiValue = enumeration.getHmiValue(hmiValue);
        }

        return hmiValue;
    }

    public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue) {
        String tl1Value = hmiValue;
        if (isEnumeratedAttr(parmTL1RespIndex)) {
            TL1enum enumeration = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            tl1Value = enumeration.getTL1Value(tl1Value);
        }

        return tl1Value;
    }

    /**
     * Example: the state parameter has an enumeration, so its display text goes through
     * getTL1Value. The ipaddr parameter is an IpaddrParam with no table, so its text is returned
     * exactly as given.
     */
    public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue) {
        String tl1Value = hmiValue;
        Param param = tl1SendIndexToParam(parmTL1SendIndex);
        TL1enum enumeration = getTL1enum(param);
        if (enumeration != null) {
            tl1Value = enumeration.getTL1Value(hmiValue);
        }

        return tl1Value;
    }

    public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
        Param param = tl1SendIndexToParam(parmTL1SendIndex);
        param.validateTL1Val(parmTL1SendIndex, attrValue);
    }

    /**
     * Converts display text to TL1 text first, so the Param always validates the TL1 form. The
     * send index is passed through unchanged.
     */
    public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
        Param param = tl1SendIndexToParam(parmTL1SendIndex);
        param.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }

    /**
     * Reports the Param's isValidTL1Val result instead of throwing, unlike validateTL1Val.
     */
    public String isValidTL1Val(int parmTL1SendIndex, String attrValue) {
        Param param = tl1SendIndexToParam(parmTL1SendIndex);
        return param.isValidTL1Val(attrValue);
    }

    public String isValidHmiVal(int parmTL1SendIndex, String attrValue) {
        Param param = tl1SendIndexToParam(parmTL1SendIndex);
        return param.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }

    /**
     * Stores the converted TL1 text. The set_* methods below skip this conversion and store
     * toString() as given.
     */
    public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue) {
        this.setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
    }

    public int getColumnCount() {
        return 0;
    }

    /**
     * Send positions for the AID and each input. Each input's position is two above the parms
     * index its validateInput_* method uses: ipaddr 2 uses parms[0] and state 4 uses parms[2].
     */
    public static final int ipcommsaid_SHELF_send_index = 1;
    public static final int ipaddr_send_index = 2;
    public static final int MEMBERFUNC_send_index = 3;
    public static final int state_send_index = 4;
    public static final int send_parm_count = 5;
    public static final int resp_parm_count = 0;

    public void set_ipaddr(Object value) {
        // A null value clears the slot. Any other value is stored through toString() with no enum
        // mapping and no validation.
        this.sendData[ipaddr_send_index] = value == null ? null : value.toString();
    }

    public static String validateInput_ipaddr(Object value) {
        // A null value is not checked and yields null. Otherwise the Param's isValidTL1Val result
        // is returned as is.
        return value == null ? null : cmdInput.parms[0].isValidTL1Val(value.toString());
    }


    public void set_memberfunc(Object value) {
        this.sendData[MEMBERFUNC_send_index] = value == null ? null : value.toString();
    }

    public static String validateInput_memberfunc(Object value) {
        return value == null ? null : cmdInput.parms[1].isValidTL1Val(value.toString());
    }


    public void set_state(Object value) {
        this.sendData[state_send_index] = value == null ? null : value.toString();
    }

    public static String validateInput_state(Object value) {
        return value == null ? null : cmdInput.parms[2].isValidTL1Val(value.toString());
    }


    public PayloadLineInterface createPayloadLineContainer() {
        return new GenericPayloadLine(this);
    }

    /**
     * These are static, so one definition serves every instance, and they are assigned only in the
     * static block above.
     */
    public static CommandInput cmdInput;
    public static CommandResponse cmdResp;
    public static TL1_Message_Def emptyInstance;
}
