/*
 * Defines the ED-COMMS-SETTING command, addressed by one localSHELF AID, with IPV4 and IPV6 ON/OFF
 * enumerations, an IPV6HOPLIMIT integer and an empty response definition. Instances keep send
 * values in the inherited sendData array, which the set_ methods or setSendHmiAttrValue fill.
 * Static helpers translate between send or response indices, parameter objects and attribute
 * names. HMI values pass through the parameter's TL1enum before validation or storage, and values
 * with no enumeration pass unchanged. The static block must finish building cmdInput and cmdResp
 * before any helper runs, because every lookup reads them.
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
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

public class ED_COMMS_SETTING extends TL1_Message_Def {

    /**
     * Shared by every instance and assigned once in the static block; the lookup helpers below
     * read it directly.
     */
    public static CommandInput cmdInput = null;
    public static CommandResponse cmdResp = null;
    public static TL1_Message_Def emptyInstance;

    /**
     * Send indices locate values in sendData, and slot 0 has no name here; send_parm_count sizes
     * the array to 5 so that index 4 fits.
     */
    public static final int localSHELF_send_index = 1;
    public static final int IPV4_send_index = 2;
    public static final int IPV6_send_index = 3;
    public static final int IPV6HOPLIMIT_send_index = 4;
    public static final int send_parm_count = 5;

    /**
     * Zero because this command defines no response parameters; cmdResp is built with an empty
     * block array.
     */
    public static final int resp_parm_count = 0;

    static {

        // The first ParamBlock entry is null and the second holds the three parameters, given
        // positions 0, 1 and 2; the validateInput_ methods read cmdInput.parms[0], [1] and [2] for
        // IPV4, IPV6 and IPV6HOPLIMIT in that same order.
        cmdInput = new CommandInput(new StagingBlock(new AidDef[] {
                new AidDef(
                        "localSHELF",
                        new AidGroup[] { new AidGroup(
                                true,
                                "localSHELF",
                                "SHELF",
                                new Aid[] {
                                AidDefinitions.get_localSHELF_Aid()} ) } ) } ),

        new ParamBlock[] { null,

        new ParamBlock(new Param[] {

        new EnumParam(
                "ENUM",
                "IPV4 functionality",
                "IPV4",
                "IPV4",
                false,
                false,
                false,
                false,
                false,
                0,
                null,
                new TL1enum(
                        new TL1enumItem[] {
                        new TL1enumItem( "ON", "ON" ),
                        new TL1enumItem( "OFF", "OFF" )
                    })),

        new EnumParam(
                "ENUM",
                "IPV6 functionality",
                "IPV6",
                "IPV6",
                false,
                false,
                false,
                false,
                false,
                1,
                null,
                new TL1enum(
                        new TL1enumItem[] {
                        new TL1enumItem( "ON", "ON" ),
                        new TL1enumItem( "OFF", "OFF" )
                    })),

        new IntParam(
                "INT",
                "IPV6HOPLIMIT (Time To Live)",
                "IPV6HOPLIMIT",
                "IPV6HOPLIMIT",
                false,
                false,
                false,
                false,
                false,
                2,
                null,
                "1",
                "255") }) }, 3);

        cmdResp = new CommandResponse(new ParamBlock[] {}, resp_parm_count);

        // Built after cmdInput and cmdResp are set, so getEmptyMessage hands back this one shared
        // instance.
        emptyInstance = new ED_COMMS_SETTING();
    };


    public TL1_Message_Def getEmptyMessage() { return emptyInstance; }

    public int getRequiredSecurityLevel() { return 3;
    }

    public ParamBlock[] getResponseBlocks() { return cmdResp.getBlocks(); }

    public ParamBlock[] getInputBlocks() { return cmdInput.getBlocks(); }

    public String[] getParmNames() { return cmdInput.getParmNames(); }

    public CommandResponse getCommandResponse() { return cmdResp; }

    public CommandInput getCommandInput() { return cmdInput; }


    /**
     * Converts a send index to a cmdInput.parms position by subtracting the input's parameter
     * offset; getInAttrIndex adds the same offset back, so the two undo each other for any name
     * that getIndexFor finds.
     */
    private static Param tl1SendIndexToParam(final int parmTL1SendIndex) {
        return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()]; }

    private static Param tl1RespIndexToParam(final int parmTL1RespIndex) {
        return cmdResp.parms[parmTL1RespIndex]; }

    public static String getRespHmiName(final int parmTL1RespIndex)
        { return tl1RespIndexToParam(parmTL1RespIndex).readableName; }

    public static String getInputHmiName(final int parmTL1SendIndex)
        { return tl1SendIndexToParam(parmTL1SendIndex).readableName; }

    public static String getRespAttrName(final int parmTL1RespIndex) {
        return tl1RespIndexToParam(parmTL1RespIndex).name; }

    public static String getInputAttrName(final int parmTL1SendIndex) {
        return tl1SendIndexToParam(parmTL1SendIndex).name; }

    public static int getInAttrIndex(final String attributeName)
        { return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
    }

    public static int getRespAttrIndex(final String attributeName) {
        return cmdResp.getIndexFor(attributeName); }

    /**
     * True for EnumParam or BooleanParam responses, the only types from which getTL1enum can take
     * a mapping table.
     */
    public static boolean isEnumeratedAttr(final int parmTL1RespIndex) {
        return tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam
            || tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam; }

    /**
     * Returns null for any other Param type, which the send-side callers treat as meaning the
     * value needs no mapping.
     */
    private static TL1enum getTL1enum(final Param parm) {
        TL1enum e = null;
        if (parm instanceof EnumParam) e = ((EnumParam)parm).enumerate;
        else if (parm instanceof BooleanParam) e = ((BooleanParam)parm).enumerate;
        return e;
    }

    /**
     * Reads the stored TL1 value for a payload line and swaps in its HMI form only when that value
     * is non-null and the response parameter is enumerated; a null value stays null.
     */
    public String getHmiAttrValue(final int lineIndex, final int parmTL1RespIndex) {
        String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
        if (hmiVal != null && isEnumeratedAttr(parmTL1RespIndex)) {
            final TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }

    /**
     * Throws IllegalArgumentException, with the index as its message, when the response parameter
     * has no enumeration.
     */
    public static String [] getAllHmiValues(final int parmTL1RespIndex) {
        if (isEnumeratedAttr(parmTL1RespIndex)) {
            final TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            return e.getAllHmiValues();
        }
        throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
    }

    public static String [] getAllInHmiValues(final int parmTL1SendIndex) {
        final TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
        if (e != null) {
            return e.getAllHmiValues();
        }
        throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
    }

    /**
     * Unlike getHmiAttrValue, this passes tl1Value to the enum mapping without a null check.
     */
    public static String tl1ValToHmi(final int parmTL1RespIndex, final String tl1Value) {
        String hmiVal = tl1Value;
        if (isEnumeratedAttr(parmTL1RespIndex)) {
            final TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }

    public static String respHmiValToTL1(final int parmTL1RespIndex, final String hmiValue) {
        String tl1Val = hmiValue;
        if (isEnumeratedAttr(parmTL1RespIndex)) {
            final TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            tl1Val = e.getTL1Value(tl1Val);
        }
        return tl1Val;
    }

    /**
     * For IPV4 or IPV6, "ON" goes through the enum and comes back as "ON" because both sides of
     * each item are identical. For IPV6HOPLIMIT, "64" has no enum and is returned as is.
     */
    public static String sendHmiValToTL1(final int parmTL1SendIndex, final String hmiValue) {
        String tl1Value = hmiValue;
        final Param p = tl1SendIndexToParam(parmTL1SendIndex);
        final TL1enum e = getTL1enum(p);
        if (e != null) {
            tl1Value = e.getTL1Value(hmiValue);
        }
        return tl1Value;
    }

    public void validateTL1Val(final int parmTL1SendIndex, final String attrValue)
        throws TL1ParmValidationException {
        final Param p = tl1SendIndexToParam(parmTL1SendIndex);
        p.validateTL1Val(parmTL1SendIndex, attrValue);
    }

    /**
     * Converts the HMI value to TL1 first, so the value is judged in the same form that
     * setSendHmiAttrValue would store.
     */
    public void validateHmiVal(final int parmTL1SendIndex, final String attrValue)
        throws TL1ParmValidationException {
        final Param p = tl1SendIndexToParam(parmTL1SendIndex);
        p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }

    /**
     * Returns whatever string the parameter's isValidTL1Val gives instead of throwing, unlike
     * validateTL1Val.
     */
    public String isValidTL1Val(final int parmTL1SendIndex, final String attrValue) {
        final Param p = tl1SendIndexToParam(parmTL1SendIndex);
        return p.isValidTL1Val(attrValue);
    }

    public String isValidHmiVal(final int parmTL1SendIndex, final String attrValue) {
        final Param p = tl1SendIndexToParam(parmTL1SendIndex);
        return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }

    public void setSendHmiAttrValue(final int parmTL1SendIndex, final String hmiValue) {
        setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
    } public void set_IPV4(final Object value) {

        // Stores the value's toString form at send index 2, or null to clear it, without any
        // validation; call validateInput_IPV4 first when a check is needed.
        sendData[IPV4_send_index] = value == null ? null : value.toString();
    }
    /**
     * Reads cmdInput.parms[0] directly rather than going through the send-index offset; a null
     * value returns null without calling the parameter.
     */
    public static String validateInput_IPV4(final Object value) {
        return value == null ? null : cmdInput.parms[0].isValidTL1Val(value.toString());
    }

    public void set_IPV6(final Object value) {

        sendData[IPV6_send_index] = value == null ? null : value.toString();
    }
    public static String validateInput_IPV6(final Object value) {
        return value == null ? null : cmdInput.parms[1].isValidTL1Val(value.toString());
    }

    public void set_IPV6HOPLIMIT(final Object value) {

        sendData[IPV6HOPLIMIT_send_index] = value == null ? null : value.toString();
    }
    public static String validateInput_IPV6HOPLIMIT(final Object value) {
        return value == null ? null : cmdInput.parms[2].isValidTL1Val(value.toString());
    }

    /**
     * Takes the caller's array as the send values; the default constructor sizes this array to
     * send_parm_count, 5, which covers every send index up to 4.
     */
    public ED_COMMS_SETTING(final String[] sendParms) { super(sendParms, resp_parm_count, 100); }

    public ED_COMMS_SETTING() { super(new String[send_parm_count], resp_parm_count, 100); }

    public String getCommandName() { return "ED-COMMS-SETTING"; }

    public int getColumnCount() { return 0; }

    /**
     * Returns a new GenericPayloadLine bound to this message on every call.
     */
    public PayloadLineInterface createPayloadLineContainer()  { return new GenericPayloadLine(this); } 

}
