/*
 * Defines the ED-DAT command, which carries a date and a time and requires security level 4. Its
 * input has no staging block, only a single ParamBlock holding a DateParam and a TimeParam, and
 * its response has no parameters. Instances keep values in the inherited sendData array through
 * set_date and set_time. Static helpers map send or response indices to parameter objects, names
 * and enum values, and an HMI value is mapped only when getTL1enum finds an EnumParam or
 * BooleanParam.
 */
package craft.base.fwk.tl1.cmds;

import craft.base.fwk.tl1.BooleanParam;
import craft.base.fwk.tl1.CommandInput;
import craft.base.fwk.tl1.CommandResponse;
import craft.base.fwk.tl1.DateParam;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.GenericPayloadLine;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TimeParam;

public class ED_DAT extends TL1_Message_Def {

    public static CommandInput cmdInput = null;
    public static CommandResponse cmdResp = null;
    public static TL1_Message_Def emptyInstance;

    /**
     * Index 1 names no parameter, while date and time sit at 2 and 3; send_parm_count of 4 sizes
     * sendData so that index 3 fits.
     */
    public static final int null_send_index = 1;
    public static final int date_send_index = 2;
    public static final int time_send_index = 3;
    public static final int send_parm_count = 4;

    public static final int resp_parm_count = 0;

    static {

        // The null first argument gives no staging block, so no AID definitions exist for this
        // command. The date parameter takes position 0 and time position 1, which are the slots
        // validateInput_date and validateInput_time read.
        cmdInput = new CommandInput(null,

        new ParamBlock[] { new ParamBlock(new Param[] {

        new DateParam(
                "DATE",
                "date",
                "date",
                "null",
                true,
                false,
                false,
                false,
                false,
                0,
                null),

        new TimeParam(
                "TIME",
                "time",
                "time",
                "null",
                true,
                false,
                false,
                false,
                false,
                1,
                null) }) }, 2);

        cmdResp = new CommandResponse(new ParamBlock[] {}, resp_parm_count);

        // Created after both definitions exist, so getEmptyMessage returns this single shared
        // instance.
        emptyInstance = new ED_DAT();
    };


    public TL1_Message_Def getEmptyMessage() { return emptyInstance; }

    public int getRequiredSecurityLevel() { return 4;
    }

    public ParamBlock[] getResponseBlocks() { return cmdResp.getBlocks(); }

    public ParamBlock[] getInputBlocks() { return cmdInput.getBlocks(); }

    public String[] getParmNames() { return cmdInput.getParmNames(); }

    public CommandResponse getCommandResponse() { return cmdResp; }

    public CommandInput getCommandInput() { return cmdInput; }


    /**
     * Subtracts the input's parameter offset to turn a send index into a cmdInput.parms position;
     * getInAttrIndex adds the offset back.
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
     * Checks the response parameter's type, but cmdResp is built from an empty block array, so
     * this command defines no response parameters to check.
     */
    public static boolean isEnumeratedAttr(final int parmTL1RespIndex) {
        return tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam
            || tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam; }

    private static TL1enum getTL1enum(final Param parm) {
        TL1enum e = null;
        if (parm instanceof EnumParam) e = ((EnumParam)parm).enumerate;
        else if (parm instanceof BooleanParam) e = ((BooleanParam)parm).enumerate;
        return e;
    }

    /**
     * Returns null unchanged when no value was stored; the enum mapping applies only to EnumParam
     * or BooleanParam responses.
     */
    public String getHmiAttrValue(final int lineIndex, final int parmTL1RespIndex) {
        String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
        if (hmiVal != null && isEnumeratedAttr(parmTL1RespIndex)) {
            final TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }

    public static String [] getAllHmiValues(final int parmTL1RespIndex) {
        if (isEnumeratedAttr(parmTL1RespIndex)) {
            final TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            return e.getAllHmiValues();
        }
        throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
    }

    /**
     * Throws IllegalArgumentException, with the index as its message, when the send parameter has
     * no enumeration.
     */
    public static String [] getAllInHmiValues(final int parmTL1SendIndex) {
        final TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
        if (e != null) {
            return e.getAllHmiValues();
        }
        throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
    }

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
     * A date or time string is returned as given unless its parameter carries an enumeration.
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
     * Maps the HMI value to TL1 before validating, so the check matches what setSendHmiAttrValue
     * stores.
     */
    public void validateHmiVal(final int parmTL1SendIndex, final String attrValue)
        throws TL1ParmValidationException {
        final Param p = tl1SendIndexToParam(parmTL1SendIndex);
        p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }

    public String isValidTL1Val(final int parmTL1SendIndex, final String attrValue) {
        final Param p = tl1SendIndexToParam(parmTL1SendIndex);
        return p.isValidTL1Val(attrValue);
    }

    /**
     * Returns the parameter's message string rather than throwing.
     */
    public String isValidHmiVal(final int parmTL1SendIndex, final String attrValue) {
        final Param p = tl1SendIndexToParam(parmTL1SendIndex);
        return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }

    public void setSendHmiAttrValue(final int parmTL1SendIndex, final String hmiValue) {
        setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
    } public void set_date(final Object value) {

        // Stores the value's toString form at send index 2, or null, without validation.
        sendData[date_send_index] = value == null ? null : value.toString();
    }
    /**
     * Reads cmdInput.parms[0] directly; a null input returns null without consulting the
     * parameter.
     */
    public static String validateInput_date(final Object value) {
        return value == null ? null : cmdInput.parms[0].isValidTL1Val(value.toString());
    }

    public void set_time(final Object value) {

        sendData[time_send_index] = value == null ? null : value.toString();
    }
    public static String validateInput_time(final Object value) {
        return value == null ? null : cmdInput.parms[1].isValidTL1Val(value.toString());
    }

    public ED_DAT(final String[] sendParms) { super(sendParms, resp_parm_count, 100); }

    /**
     * Sizes the send array to send_parm_count, 4, which covers indices up to time_send_index.
     */
    public ED_DAT() { super(new String[send_parm_count], resp_parm_count, 100); }

    public String getCommandName() { return "ED-DAT"; }

    public int getColumnCount() { return 0; }

    /**
     * Builds a fresh GenericPayloadLine tied to this message on each call.
     */
    public PayloadLineInterface createPayloadLineContainer()  { return new GenericPayloadLine(this); } 

}
