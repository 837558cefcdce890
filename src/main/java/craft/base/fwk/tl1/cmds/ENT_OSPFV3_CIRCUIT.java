/*
 * Defines the ENT-OSPFV3-CIRCUIT TL1 command, whose input is one OSPFv3 circuit AID followed by
 * twelve circuit settings such as network area, timers, priority, passive and primary-area flags,
 * circuit name and carrier. A static block builds the shared input definition and an empty
 * response definition once, and every helper, instance or static, resolves parameters through
 * them. Values reach sendData in one of two ways: raw through the typed set_* methods, or
 * converted from display text through setSendHmiAttrValue. The validation methods all defer to the
 * matching Param's own checks, so all per-field rules live in those Param objects.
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

public class ENT_OSPFV3_CIRCUIT extends TL1_Message_Def {
    public ENT_OSPFV3_CIRCUIT(String[] sendParms) {
        super(sendParms, 0, 100);
    }

    public ENT_OSPFV3_CIRCUIT() {
        // Fourteen slots, matching send_parm_count: index 1 is for the AID and indexes 2 through
        // 13 are for the settings.
        super(new String[14], 0, 100);
    }

    public String getCommandName() {
        return "ENT-OSPFV3-CIRCUIT";
    }

    static {
        cmdInput = null;
        cmdResp = null;
        // The block array starts with a null slot, and all twelve parameters sit in the single
        // block after it. Each Param carries its own position, 0 through 11, which is the same
        // index its validateInput_* method reads. Each IntParam takes two trailing numeric
        // strings, such as "1" and "1800" on the retransmit interval. Passive and primaryArea
        // offer only ON and OFF, and carrier offers SECTION, LINE, GCC0 through GCC2 and EXT. The
        // trailing 12 matches the parameter count.
        cmdInput = new CommandInput(new StagingBlock(new AidDef[]{new AidDef("commsOSPFV3", new AidGroup[]{new AidGroup(true, "commsOSPFV3", "OSPFV3 Circuit entry", new Aid[]{AidDefinitions.get_commsOSPFV3_Aid()})})}), new ParamBlock[]{null, new ParamBlock(new Param[]{new IpaddrParam("IPADDR", "OSPFv3 network area", "netarea", "NETAREA", false, true, false, false, false, 0, null), new IntParam("INT", "Instance ID", "instanceID", "INSTANCEID", false, false, false, false, false, 1, null, "0", "255"), new IntParam("INT", "Cost of the OSPF circuit", "cost", "COST", false, false, false, false, false, 2, null, "0", "65535"), new IntParam("INT", "Dead interval", "deadinvl", "DEADINVL", false, false, false, false, false, 3, null, "1", "65535"), new IntParam("INT", "Hello interval", "helloinvl", "HELLOINVL", false, false, false, false, false, 4, null, "1", "65535"), new IntParam("INT", "Retransmit interval", "retransinvl", "RETRANSINVL", false, false, false, false, false, 5, null, "1", "1800"), new IntParam("INT", "Transmit delay", "transdelay", "TRANSDELAY", false, false, false, false, false, 6, null, "1", "1800"), new IntParam("INT", "Priority", "priority", "PRIORITY", false, false, false, false, false, 7, null, "0", "255"), new EnumParam("ENUM", "Passive ON/OFF", "passive", "PASSIVE", false, false, false, false, false, 8, null, new TL1enum(new TL1enumItem[]{new TL1enumItem("ON", "ON"), new TL1enumItem("OFF", "OFF")})), new IdentParam("IDENT", " Circuit ", "circuit", "CIRCUIT", false, true, false, false, false, 9, null), new EnumParam("ENUM", "Pimary Area ON/OFF", "primaryArea", "PRIMARYAREA", false, false, false, false, false, 10, null, new TL1enum(new TL1enumItem[]{new TL1enumItem("ON", "ON"), new TL1enumItem("OFF", "OFF")})), new EnumParam("ENUM", "carrier", "carrier", "CARRIER", false, false, false, false, false, 11, null, new TL1enum(new TL1enumItem[]{new TL1enumItem("SECTION", "SECTION"), new TL1enumItem("LINE", "LINE"), new TL1enumItem("GCC0", "GCC0"), new TL1enumItem("GCC1", "GCC1"), new TL1enumItem("GCC2", "GCC2"), new TL1enumItem("EXT", "EXT")}))})}, 12);
        // No response blocks are built, so resp_parm_count is 0 and getColumnCount returns 0.
        cmdResp = new CommandResponse(new ParamBlock[0], 0);
        // Created only after both definitions exist. getEmptyMessage hands out this one shared
        // object to every caller.
        emptyInstance = new ENT_OSPFV3_CIRCUIT();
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

    private static Param tl1RespIndexToParam(int parmTL1RespIndex) {
        // Response indexes are used as-is into cmdResp.parms, with no offset subtracted.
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
        // Adds the offset back, so a name found in cmdInput yields a send index the send-side
        // helpers accept, matching the constants below.
        return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
    }

    public static int getRespAttrIndex(String attributeName) {
        return cmdResp.getIndexFor(attributeName);
    }

    public static boolean isEnumeratedAttr(int parmTL1RespIndex) {
        // Looks only at response parameters. The send-side helpers instead test whether getTL1enum
        // returns null.
        return tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam || tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam;
    }

    /**
     * Only EnumParam and BooleanParam carry a table. IntParam, IpaddrParam and IdentParam settings
     * get null here.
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
     * A null raw value skips the mapping, so a missing attribute stays null instead of reaching
     * the enumeration.
     */
    public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex) {
        String hmiValue = this.getTL1AttrValue(lineIndex, parmTL1RespIndex);
        if (hmiValue != null && isEnumeratedAttr(parmTL1RespIndex)) {
            TL1enum enumeration = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiValue = enumeration.getHmiValue(hmiValue);
        }

        return hmiValue;
    }

    public static String[] getAllHmiValues(int parmTL1RespIndex) {
        if (isEnumeratedAttr(parmTL1RespIndex)) {
            TL1enum enumeration = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            return enumeration.getAllHmiValues();
        } else {
            // The rejected index is used as the exception message.
            throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
        }
    }

    /**
     * Works for any send parameter with an enumeration, such as passive (send index 10) or carrier
     * (13). An IntParam such as cost (4) has no table and triggers the exception.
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
     * Text of non-enumerated attributes is returned untouched. There is no null guard before the
     * enumeration lookup.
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
     * Example: carrier (send index 13) has an enumeration, so its display text is converted by
     * getTL1Value. Cost (send index 4) is an IntParam, so "100" passes through untouched.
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
     * Conversion happens before validation, so the Param always sees TL1 text even when the caller
     * supplied display text.
     */
    public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
        Param param = tl1SendIndexToParam(parmTL1SendIndex);
        param.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }

    public String isValidTL1Val(int parmTL1SendIndex, String attrValue) {
        Param param = tl1SendIndexToParam(parmTL1SendIndex);
        return param.isValidTL1Val(attrValue);
    }

    /**
     * Returns the Param's isValidTL1Val result for the converted text instead of throwing.
     */
    public String isValidHmiVal(int parmTL1SendIndex, String attrValue) {
        Param param = tl1SendIndexToParam(parmTL1SendIndex);
        return param.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }

    /**
     * Unlike set_passive and the other typed setters, this path converts display text to TL1 text
     * before storing it.
     */
    public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue) {
        this.setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
    }

    public int getColumnCount() {
        return 0;
    }

    /**
     * Send positions: 1 is the AID and 2 through 13 follow the parameter order. Each setting's
     * validateInput_* reads cmdInput.parms at its send index minus two, so CARRIER 13 uses
     * parms[11] and NETAREA 2 uses parms[0].
     */
    public static final int commsOSPFV3_send_index = 1;
    public static final int NETAREA_send_index = 2;
    public static final int INSTANCEID_send_index = 3;
    public static final int COST_send_index = 4;
    public static final int DEADINVL_send_index = 5;
    public static final int HELLOINVL_send_index = 6;
    public static final int RETRANSINVL_send_index = 7;
    public static final int TRANSDELAY_send_index = 8;
    public static final int PRIORITY_send_index = 9;
    public static final int PASSIVE_send_index = 10;
    public static final int CIRCUIT_send_index = 11;
    public static final int PRIMARYAREA_send_index = 12;
    public static final int CARRIER_send_index = 13;
    public static final int send_parm_count = 14;
    public static final int resp_parm_count = 0;

    public void set_netarea(Object value) {
        // Null clears the slot. Other values are stored as toString() text with no mapping or
        // checks, so an Integer cost of 70000 is stored as "70000" and is only caught if validated
        // separately.
        this.sendData[NETAREA_send_index] = value == null ? null : value.toString();
    }

    public static String validateInput_netarea(Object value) {
        // A null value counts as nothing to check and returns null without consulting the Param.
        return value == null ? null : cmdInput.parms[0].isValidTL1Val(value.toString());
    }


    public void set_instanceID(Object value) {
        this.sendData[INSTANCEID_send_index] = value == null ? null : value.toString();
    }

    public static String validateInput_instanceID(Object value) {
        return value == null ? null : cmdInput.parms[1].isValidTL1Val(value.toString());
    }


    public void set_cost(Object value) {
        this.sendData[COST_send_index] = value == null ? null : value.toString();
    }

    public static String validateInput_cost(Object value) {
        // Any limits on cost and the other IntParam settings are enforced inside the Param's
        // isValidTL1Val, not here.
        return value == null ? null : cmdInput.parms[2].isValidTL1Val(value.toString());
    }


    public void set_deadinvl(Object value) {
        this.sendData[DEADINVL_send_index] = value == null ? null : value.toString();
    }

    public static String validateInput_deadinvl(Object value) {
        return value == null ? null : cmdInput.parms[3].isValidTL1Val(value.toString());
    }


    public void set_helloinvl(Object value) {
        this.sendData[HELLOINVL_send_index] = value == null ? null : value.toString();
    }

    public static String validateInput_helloinvl(Object value) {
        return value == null ? null : cmdInput.parms[4].isValidTL1Val(value.toString());
    }


    public void set_retransinvl(Object value) {
        this.sendData[RETRANSINVL_send_index] = value == null ? null : value.toString();
    }

    public static String validateInput_retransinvl(Object value) {
        return value == null ? null : cmdInput.parms[5].isValidTL1Val(value.toString());
    }


    public void set_transdelay(Object value) {
        this.sendData[TRANSDELAY_send_index] = value == null ? null : value.toString();
    }

    public static String validateInput_transdelay(Object value) {
        return value == null ? null : cmdInput.parms[6].isValidTL1Val(value.toString());
    }


    public void set_priority(Object value) {
        this.sendData[PRIORITY_send_index] = value == null ? null : value.toString();
    }

    public static String validateInput_priority(Object value) {
        return value == null ? null : cmdInput.parms[7].isValidTL1Val(value.toString());
    }


    public void set_passive(Object value) {
        this.sendData[PASSIVE_send_index] = value == null ? null : value.toString();
    }

    public static String validateInput_passive(Object value) {
        // Takes the raw TL1 code, so "ON" or "OFF" as text. No display-to-TL1 mapping happens on
        // this path.
        return value == null ? null : cmdInput.parms[8].isValidTL1Val(value.toString());
    }


    public void set_circuit(Object value) {
        this.sendData[CIRCUIT_send_index] = value == null ? null : value.toString();
    }

    public static String validateInput_circuit(Object value) {
        // Circuit is the only IdentParam among these settings, so it is the one value checked as
        // an identifier rather than as a number, an address or an enum.
        return value == null ? null : cmdInput.parms[9].isValidTL1Val(value.toString());
    }


    public void set_primaryArea(Object value) {
        this.sendData[PRIMARYAREA_send_index] = value == null ? null : value.toString();
    }

    public static String validateInput_primaryArea(Object value) {
        return value == null ? null : cmdInput.parms[10].isValidTL1Val(value.toString());
    }


    public void set_carrier(Object value) {
        this.sendData[CARRIER_send_index] = value == null ? null : value.toString();
    }

    public static String validateInput_carrier(Object value) {
        // This is the last hard-coded index: parms[11] is the final entry in the twelve-parameter
        // block.
        return value == null ? null : cmdInput.parms[11].isValidTL1Val(value.toString());
    }


    public PayloadLineInterface createPayloadLineContainer() {
        return new GenericPayloadLine(this);
    }

    /**
     * These are shared across all instances and set only in the static block, so every instance
     * sees the same definitions.
     */
    public static CommandInput cmdInput;
    public static CommandResponse cmdResp;
    public static TL1_Message_Def emptyInstance;
}
