/*
 * Describes the ENT-OSPF-CIRCUIT TL1 command so its values can be checked, converted and stored
 * before sending. The static block builds one shared input definition (a circuit AID and nineteen
 * params), then an empty response definition, then the shared empty instance; these static fields
 * must exist before any lookup or validator runs. Each instance has its own sendData array, which
 * the set_* methods fill as strings at the fixed *_send_index slots. Send indexes become
 * cmdInput.parms positions by subtracting the input's offset, and enumerated params convert
 * between HMI and TL1 text through their TL1enum.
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
import craft.base.fwk.tl1.StringParam;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

/**
 * Definition of the ENT-OSPF-CIRCUIT command: one circuit AID (the same AID groups DLT-OSPF-CIRCUIT
 * takes) and nineteen optional parameters. Command definition shared by all instances through
 * static fields. The response side is empty.
 */
public class ENT_OSPF_CIRCUIT extends TL1_Message_Def {
    public ENT_OSPF_CIRCUIT(String[] sendParms) {
        // The caller's array becomes the send data. It needs send_parm_count (21) slots, because
        // the setters write up to KEY2 at index 20.
        super(sendParms, 0, 100);
    }

    public ENT_OSPF_CIRCUIT() {
        // 21 equals send_parm_count: slot 0, the AID at 1, and nineteen params at 2..20.
        super(new String[21], 0, 100);
    }

    public String getCommandName() {
        return "ENT-OSPF-CIRCUIT";
    }

    static {
        cmdInput = null;
        cmdResp = null;
        // Definition of ENT-OSPF-CIRCUIT: one Circuit_AIDs AID, then a null first block, then a
        // single block holding all nineteen params. The trailing indexes 0..18 must match the
        // parms[] positions used by the validateInput_* methods, and 19 equals the param count.
        // OPAQUE must stay at position 13: the ILAN dialogs build their opaque choices from
        // cmdInput.parms[13]. Integer bounds are passed as strings and are inclusive pairs. The
        // password and the MD5 keys are marked as passwords so they are masked in the echo.
        cmdInput = new CommandInput(new StagingBlock(new AidDef[]{new AidDef("Circuit_AIDs", new AidGroup[]{AidDefinitions.get_Circuit_AIDs_AidGroup(), new AidGroup(true, "CommsSHELF", "SHELF", new Aid[]{AidDefinitions.get_CommsSHELF_Aid()}), AidDefinitions.get_IBC_OSPF_AidGroup(), AidDefinitions.get_CONTROL_OSPF_AidGroup(), new AidGroup(true, "GRE", "GRE Tunnel", new Aid[]{AidDefinitions.get_GRE_Aid()})})}), new ParamBlock[]{null, new ParamBlock(new Param[]{new IpaddrParam("IPADDR", "Network Area", "netarea", "NETAREA", false, true, false, false, false, 0, null), new IntParam("INT", "Cost of the OSPF circuit", "cost", "COST", false, false, false, false, false, 1, null, "0", "65535"), new IntParam("INT", "Dead Interval", "deadinvl", "DEADINVL", false, false, false, false, false, 2, null, "1", "65535"), new IntParam("INT", "Hello Interval", "helloinvl", "HELLOINVL", false, false, false, false, false, 3, null, "1", "65535"), new IntParam("INT", "Retransmit Interval", "retransinvl", "RETRANSINVL", false, false, false, false, false, 4, null, "1", "1800"), new EnumParam("ENUM", "Authentication Type", "authtype", "AUTHTYPE", false, false, false, false, false, 5, null, new TL1enum(new TL1enumItem[]{new TL1enumItem("NULL", "NULL"), new TL1enumItem("SIMPLE", "SIMPLE"), new TL1enumItem("MD5", "MD5")})), new StringParam("STRING", "Password", "password", "PASSWORD", false, false, false, false, true, 6, null, "0", "8", ".*+"), new IntParam("INT", "Transmit Delay", "transdelay", "TRANSDELAY", false, false, false, false, false, 7, null, "1", "1800"), new IntParam("INT", "Priority", "priority", "PRIORITY", false, false, false, false, false, 8, null, "0", "255"), new IntParam("INT", "Area Default Cost", "areadefcost", "AREADEFCOST", false, false, false, false, false, 9, null, "1", "16777215"), new EnumParam("ENUM", "Passive OSPF Circuit", "passive", "PASSIVE", false, false, false, false, false, 10, null, new TL1enum(new TL1enumItem[]{new TL1enumItem("ON", "ON"), new TL1enumItem("OFF", "OFF")})), new EnumParam("ENUM", "carrier", "carrier", "CARRIER", false, false, false, false, false, 11, null, new TL1enum(new TL1enumItem[]{new TL1enumItem("SECTION", "SECTION"), new TL1enumItem("LINE", "LINE"), new TL1enumItem("GCC0", "GCC0"), new TL1enumItem("GCC1", "GCC1"), new TL1enumItem("GCC2", "GCC2"), new TL1enumItem("EXT", "EXT")})), new EnumParam("ENUM", "Area", "area", "AREA", false, false, false, false, false, 12, null, new TL1enum(new TL1enumItem[]{new TL1enumItem("OFF", "OFF"), new TL1enumItem("STUB", "STUB"), new TL1enumItem("NSSA", "NSSA")})), new EnumParam("ENUM", "Opaque Link State Advertisement", "opaque", "OPAQUE", false, false, false, false, false, 13, null, new TL1enum(new TL1enumItem[]{new TL1enumItem("ON", "ON"), new TL1enumItem("OFF", "OFF")})), new EnumParam("ENUM", "PRIMARYAREA", "primaryarea", "PRIMARYAREA", false, false, false, false, false, 14, null, new TL1enum(new TL1enumItem[]{new TL1enumItem("ON", "ON"), new TL1enumItem("OFF", "OFF")})), new IntParam("INT", "MD5 Key ID 1", "id1", "ID1", false, false, false, false, false, 15, null, "1", "255"), new StringParam("STRING", "MD5 Key 1", "key1", "KEY1", false, false, false, false, true, 16, null, "0", "16", ".*+"), new IntParam("INT", "MD5 Key ID 2", "id2", "ID2", false, false, false, false, false, 17, null, "1", "255"), new StringParam("STRING", "MD5 Key 2", "key2", "KEY2", false, false, false, false, true, 18, null, "0", "16", ".*+")})}, 19);
        // The response has no blocks and a count of zero, matching resp_parm_count, so the
        // response-side lookups below have no param defined for any index.
        cmdResp = new CommandResponse(new ParamBlock[0], 0);
        // Built last so that cmdInput and cmdResp already exist; the no-argument constructor gives
        // it a fresh 21-slot array, and getEmptyMessage hands out this one shared object.
        emptyInstance = new ENT_OSPF_CIRCUIT();
    }

    /**
     * Every call returns the same shared instance, so a caller that fills its sendData changes it
     * for every other caller too.
     */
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
        // Example: NETAREA_send_index 2 maps to parms[0], and OPAQUE_send_index 15 maps to
        // parms[13]. This holds only while the offset is 2, and every setter/validator pair
        // depends on it.
        return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
    }

    /**
     * Unlike the send side, response indexes are used directly as positions in cmdResp.parms, with
     * no offset subtracted.
     */
    private static Param tl1RespIndexToParam(int parmTL1RespIndex) {
        return cmdResp.parms[parmTL1RespIndex];
    }

    /**
     * The HMI name comes from the param's readableName field and the attribute name from its name
     * field; both response-side getters go through tl1RespIndexToParam.
     */
    public static String getRespHmiName(int parmTL1RespIndex) {
        return tl1RespIndexToParam(parmTL1RespIndex).readableName;
    }

    /**
     * Takes a send index, so it first shifts by the input offset; for example, COST_send_index 3
     * reads the param at parms[1].
     */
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
     * Inverse of tl1SendIndexToParam: it adds the offset back, so an attribute found at parms[1]
     * yields 1 plus the offset, which is COST_send_index 3 while the offset is 2.
     */
    public static int getInAttrIndex(String attributeName) {
        return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
    }

    /**
     * Response positions need no shift, so the definition's own index is returned as is.
     */
    public static int getRespAttrIndex(String attributeName) {
        return cmdResp.getIndexFor(attributeName);
    }

    /**
     * Decides by the response param's class; only EnumParam and BooleanParam count as enumerated,
     * and the lookup is done twice, once per test.
     */
    public static boolean isEnumeratedAttr(int parmTL1RespIndex) {
        return tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam || tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam;
    }

    /**
     * Returns null for any other Param subclass; the send-side methods below use that null as the
     * sign that a param has no value list.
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
     * Reads the raw TL1 value of one response line through the inherited getTL1AttrValue, and
     * translates it only when it is non-null and enumerated; a null value is returned as null.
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
     * Only enumerated response params have a value list; any other index throws, with the index as
     * the exception message.
     */
    public static String[] getAllHmiValues(int parmTL1RespIndex) {
        if (isEnumeratedAttr(parmTL1RespIndex)) {
            TL1enum enumeration = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            return enumeration.getAllHmiValues();
        } else {
            throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
        }
    }

    public static String[] getAllInHmiValues(int parmTL1SendIndex) {
        TL1enum enumeration = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
        // On the send side, a missing TL1enum is what marks a param as not enumerated. For
        // example, the INT, IPADDR and STRING params here throw.
        if (enumeration != null) {
            return enumeration.getAllHmiValues();
        } else {
            throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
        }
    }

    /**
     * Same translation as getHmiAttrValue but for a value the caller supplies, and without a null
     * check before the lookup.
     */
    public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value) {
        String hmiValue = tl1Value;
        if (isEnumeratedAttr(parmTL1RespIndex)) {
            TL1enum enumeration = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiValue = enumeration.getHmiValue(hmiValue);
        }

        return hmiValue;
    }

    /**
     * Reverse of tl1ValToHmi; non-enumerated values pass through unchanged.
     */
    public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue) {
        String tl1Value = hmiValue;
        if (isEnumeratedAttr(parmTL1RespIndex)) {
            TL1enum enumeration = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            tl1Value = enumeration.getTL1Value(tl1Value);
        }

        return tl1Value;
    }

    /**
     * Send-side counterpart of respHmiValToTL1, deciding by whether a TL1enum exists rather than
     * by the param's class. Each enum item here is built with the same text twice, so a listed
     * value such as MD5 comes back as MD5.
     */
    public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue) {
        String tl1Value = hmiValue;
        Param param = tl1SendIndexToParam(parmTL1SendIndex);
        TL1enum enumeration = getTL1enum(param);
        // AUTHTYPE, PASSIVE, CARRIER, AREA, OPAQUE and PRIMARYAREA are mapped. Integer, address
        // and string values are returned unchanged.
        if (enumeration != null) {
            tl1Value = enumeration.getTL1Value(hmiValue);
        }

        return tl1Value;
    }

    /**
     * Passes the send index itself, not the parms position, on to the param's validateTL1Val.
     */
    public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
        Param param = tl1SendIndexToParam(parmTL1SendIndex);
        param.validateTL1Val(parmTL1SendIndex, attrValue);
    }

    /**
     * The HMI text is converted to TL1 text first, so the check runs against the value that would
     * actually be sent.
     */
    public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
        Param param = tl1SendIndexToParam(parmTL1SendIndex);
        param.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }

    /**
     * Returns whatever the param's isValidTL1Val reports, without throwing; the validateInput_*
     * methods return that same result.
     */
    public String isValidTL1Val(int parmTL1SendIndex, String attrValue) {
        Param param = tl1SendIndexToParam(parmTL1SendIndex);
        return param.isValidTL1Val(attrValue);
    }

    /**
     * Converts before checking, as validateHmiVal does, but reports through the return value
     * rather than an exception.
     */
    public String isValidHmiVal(int parmTL1SendIndex, String attrValue) {
        Param param = tl1SendIndexToParam(parmTL1SendIndex);
        return param.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }

    /**
     * Converts the HMI value and stores it through the inherited setSendTL1AttrValue, so
     * enumerated values land in sendData in TL1 form.
     */
    public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue) {
        this.setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
    }

    /**
     * The command has no response params, so there are no columns to show.
     */
    public int getColumnCount() {
        return 0;
    }

    /**
     * Index 0 of sendData has no named constant here; the AID sits at 1 and the params follow from
     * 2.
     */
    public static final int Circuit_AIDs_send_index = 1;
    /**
     * Each param's parms position is its send index minus 2: NETAREA 2 maps to parms[0], and KEY2
     * 20 to parms[18].
     */
    public static final int NETAREA_send_index = 2;
    public static final int COST_send_index = 3;
    public static final int DEADINVL_send_index = 4;
    public static final int HELLOINVL_send_index = 5;
    public static final int RETRANSINVL_send_index = 6;
    public static final int AUTHTYPE_send_index = 7;
    public static final int PASSWORD_send_index = 8;
    public static final int TRANSDELAY_send_index = 9;
    public static final int PRIORITY_send_index = 10;
    public static final int AREADEFCOST_send_index = 11;
    public static final int PASSIVE_send_index = 12;
    public static final int CARRIER_send_index = 13;
    public static final int AREA_send_index = 14;
    public static final int OPAQUE_send_index = 15;
    public static final int PRIMARYAREA_send_index = 16;
    public static final int ID1_send_index = 17;
    public static final int KEY1_send_index = 18;
    public static final int ID2_send_index = 19;
    public static final int KEY2_send_index = 20;
    /**
     * 21 is one unnamed slot, one AID and nineteen params; it is also the array size the
     * constructors must provide.
     */
    public static final int send_parm_count = 21;
    public static final int resp_parm_count = 0;

    /**
     * A null value clears the slot; any other object is stored through toString, so an Integer 10
     * becomes "10". Setters do not validate, so a caller must call the matching validateInput_*
     * method first if it wants a check.
     */
    public void set_netarea(Object value) {
        this.sendData[NETAREA_send_index] = value == null ? null : value.toString();
    }

    /**
     * A null value skips the check and returns null; any other value is checked in its toString
     * form against parms[0], the NETAREA address param.
     */
    public static String validateInput_netarea(Object value) {
        return value == null ? null : cmdInput.parms[0].isValidTL1Val(value.toString());
    }


    public void set_cost(Object value) {
        this.sendData[COST_send_index] = value == null ? null : value.toString();
    }

    /**
     * COST accepts 0 through 65535, so a value of 70000 fails while 0 passes.
     */
    public static String validateInput_cost(Object value) {
        return value == null ? null : cmdInput.parms[1].isValidTL1Val(value.toString());
    }


    public void set_deadinvl(Object value) {
        this.sendData[DEADINVL_send_index] = value == null ? null : value.toString();
    }

    /**
     * DEADINVL accepts 1 through 65535; unlike COST, a value of 0 fails.
     */
    public static String validateInput_deadinvl(Object value) {
        return value == null ? null : cmdInput.parms[2].isValidTL1Val(value.toString());
    }


    public void set_helloinvl(Object value) {
        this.sendData[HELLOINVL_send_index] = value == null ? null : value.toString();
    }

    /**
     * HELLOINVL has the same 1 through 65535 range as DEADINVL.
     */
    public static String validateInput_helloinvl(Object value) {
        return value == null ? null : cmdInput.parms[3].isValidTL1Val(value.toString());
    }


    public void set_retransinvl(Object value) {
        this.sendData[RETRANSINVL_send_index] = value == null ? null : value.toString();
    }

    /**
     * RETRANSINVL accepts 1 through 1800.
     */
    public static String validateInput_retransinvl(Object value) {
        return value == null ? null : cmdInput.parms[4].isValidTL1Val(value.toString());
    }


    public void set_authtype(Object value) {
        this.sendData[AUTHTYPE_send_index] = value == null ? null : value.toString();
    }

    /**
     * AUTHTYPE takes NULL, SIMPLE or MD5; NULL here is enum text, not a Java null, and it is
     * checked like any other value.
     */
    public static String validateInput_authtype(Object value) {
        return value == null ? null : cmdInput.parms[5].isValidTL1Val(value.toString());
    }


    /**
     * The stored text is masked only when the definition is echoed; sendData itself holds it as
     * given.
     */
    public void set_password(Object value) {
        this.sendData[PASSWORD_send_index] = value == null ? null : value.toString();
    }

    public static String validateInput_password(Object value) {
        // The password is a string of at most 8 characters.
        return value == null ? null : cmdInput.parms[6].isValidTL1Val(value.toString());
    }


    public void set_transdelay(Object value) {
        this.sendData[TRANSDELAY_send_index] = value == null ? null : value.toString();
    }

    /**
     * TRANSDELAY shares the 1 through 1800 range of RETRANSINVL.
     */
    public static String validateInput_transdelay(Object value) {
        return value == null ? null : cmdInput.parms[7].isValidTL1Val(value.toString());
    }


    public void set_priority(Object value) {
        this.sendData[PRIORITY_send_index] = value == null ? null : value.toString();
    }

    /**
     * PRIORITY accepts 0 through 255.
     */
    public static String validateInput_priority(Object value) {
        return value == null ? null : cmdInput.parms[8].isValidTL1Val(value.toString());
    }


    public void set_areadefcost(Object value) {
        this.sendData[AREADEFCOST_send_index] = value == null ? null : value.toString();
    }

    /**
     * AREADEFCOST accepts 1 through 16777215, the widest integer range in this command.
     */
    public static String validateInput_areadefcost(Object value) {
        return value == null ? null : cmdInput.parms[9].isValidTL1Val(value.toString());
    }


    public void set_passive(Object value) {
        this.sendData[PASSIVE_send_index] = value == null ? null : value.toString();
    }

    /**
     * PASSIVE takes ON or OFF.
     */
    public static String validateInput_passive(Object value) {
        return value == null ? null : cmdInput.parms[10].isValidTL1Val(value.toString());
    }


    public void set_carrier(Object value) {
        this.sendData[CARRIER_send_index] = value == null ? null : value.toString();
    }

    /**
     * CARRIER takes SECTION, LINE, GCC0, GCC1, GCC2 or EXT.
     */
    public static String validateInput_carrier(Object value) {
        return value == null ? null : cmdInput.parms[11].isValidTL1Val(value.toString());
    }


    public void set_area(Object value) {
        this.sendData[AREA_send_index] = value == null ? null : value.toString();
    }

    /**
     * AREA takes OFF, STUB or NSSA.
     */
    public static String validateInput_area(Object value) {
        return value == null ? null : cmdInput.parms[12].isValidTL1Val(value.toString());
    }


    public void set_opaque(Object value) {
        this.sendData[OPAQUE_send_index] = value == null ? null : value.toString();
    }

    public static String validateInput_opaque(Object value) {
        // parms[13] is the opaque enum, which the ILAN dialogs also read directly.
        return value == null ? null : cmdInput.parms[13].isValidTL1Val(value.toString());
    }


    public void set_primaryarea(Object value) {
        this.sendData[PRIMARYAREA_send_index] = value == null ? null : value.toString();
    }

    /**
     * PRIMARYAREA takes ON or OFF.
     */
    public static String validateInput_primaryarea(Object value) {
        return value == null ? null : cmdInput.parms[14].isValidTL1Val(value.toString());
    }


    public void set_id1(Object value) {
        this.sendData[ID1_send_index] = value == null ? null : value.toString();
    }

    /**
     * ID1 accepts 1 through 255, so 0 fails.
     */
    public static String validateInput_id1(Object value) {
        return value == null ? null : cmdInput.parms[15].isValidTL1Val(value.toString());
    }


    /**
     * Like the password, the key is stored in sendData as given; masking applies only to the echo.
     */
    public void set_key1(Object value) {
        this.sendData[KEY1_send_index] = value == null ? null : value.toString();
    }

    /**
     * KEY1 is a string of 0 to 16 characters, so an empty key passes the length check.
     */
    public static String validateInput_key1(Object value) {
        return value == null ? null : cmdInput.parms[16].isValidTL1Val(value.toString());
    }


    public void set_id2(Object value) {
        this.sendData[ID2_send_index] = value == null ? null : value.toString();
    }

    /**
     * ID2 has the same 1 through 255 range as ID1.
     */
    public static String validateInput_id2(Object value) {
        return value == null ? null : cmdInput.parms[17].isValidTL1Val(value.toString());
    }


    public void set_key2(Object value) {
        this.sendData[KEY2_send_index] = value == null ? null : value.toString();
    }

    public static String validateInput_key2(Object value) {
        // parms[18] is the last param.
        return value == null ? null : cmdInput.parms[18].isValidTL1Val(value.toString());
    }


    /**
     * Wraps this instance in a GenericPayloadLine, so payload lines read their values through this
     * command's methods.
     */
    public PayloadLineInterface createPayloadLineContainer() {
        return new GenericPayloadLine(this);
    }

    /**
     * These fields have no initializers, so their declaration after the static block does not
     * reset the values that block assigned.
     */
    public static CommandInput cmdInput;
    public static CommandResponse cmdResp;
    /**
     * Declared as the base type so getEmptyMessage can return it without a cast.
     */
    public static TL1_Message_Def emptyInstance;
}
