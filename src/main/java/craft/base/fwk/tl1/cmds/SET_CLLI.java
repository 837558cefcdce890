/*
 * Defines the SET-CLLI TL1 command, which sends one string value and has no response columns. A
 * static block builds the shared CommandInput with a single StringParam and an empty
 * CommandResponse, and then the shared empty instance. The lookup and conversion methods resolve
 * indexes against those objects the same way RTRV_SYS_SERVICES does. set_clli writes the value
 * straight into slot 2 of the send array, and validateInput_clli checks a value against the
 * StringParam.
 */
package craft.base.fwk.tl1.cmds;

import craft.base.fwk.tl1.BooleanParam;
import craft.base.fwk.tl1.CommandInput;
import craft.base.fwk.tl1.CommandResponse;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.GenericPayloadLine;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StringParam;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;

/**
 * Craft class for handling SET_CLLI: sets the NE's CLLI code, a quoted string of at most 11
 * characters with no AID.
 */
public class SET_CLLI extends TL1_Message_Def {

    /**
     * Declared above the static block, so these = null initializers run first and do not overwrite
     * the objects it assigns.
     */
    public static CommandInput cmdInput = null;
    public static CommandResponse cmdResp = null;
    public static TL1_Message_Def emptyInstance;

    public TL1_Message_Def getEmptyMessage() {
        // Do not create new objects here!
        return emptyInstance;
    }

    /**
     * Level 3, higher than the 1 required by RTRV-SYS-SERVICES.
     */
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

    /**
     * Subtracts the input's offset from the send index, the reverse of the addition in
     * getInAttrIndex.
     */
    private static Param tl1SendIndexToParam(int parmTL1SendIndex) {
        return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
    }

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
        return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
    }

    public static int getRespAttrIndex(String attributeName) {
        return cmdResp.getIndexFor(attributeName);
    }

    /**
     * The same EnumParam-or-BooleanParam test as RTRV_SYS_SERVICES, applied to response Params.
     */
    public static boolean isEnumeratedAttr(int parmTL1RespIndex) {
        return tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam || tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam;
    }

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
     * Null cells are returned as null, and only enumerated columns are mapped through their
     * TL1enum.
     */
    public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex) {
        String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
        if ((hmiVal != null) && isEnumeratedAttr(parmTL1RespIndex)) {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }

    /**
     * Throws IllegalArgumentException carrying the index for any non-enumerated column.
     */
    public static String[] getAllHmiValues(int parmTL1RespIndex) {
        if (isEnumeratedAttr(parmTL1RespIndex)) {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            return e.getAllHmiValues();
        } else {
            throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
        }
    }

    public static String[] getAllInHmiValues(int parmTL1SendIndex) {
        TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
        if (e != null) {
            return e.getAllHmiValues();
        } else {
            throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
        }
    }

    public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value) {
        String hmiVal = tl1Value;
        if (isEnumeratedAttr(parmTL1RespIndex)) {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }

    public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue) {
        String tl1Val = hmiValue;
        if (isEnumeratedAttr(parmTL1RespIndex)) {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            tl1Val = e.getTL1Value(tl1Val);
        }
        return tl1Val;
    }

    /**
     * Unless the Param at that send index carries an enum, the HMI value is returned as given.
     */
    public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue) {
        String tl1Value = hmiValue;
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        TL1enum e = getTL1enum(p);
        if (e != null) {
            tl1Value = e.getTL1Value(hmiValue);
        }
        return tl1Value;
    }

    public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        p.validateTL1Val(parmTL1SendIndex, attrValue);
    }

    /**
     * Converts first, then lets the Param throw TL1ParmValidationException if it rejects the TL1
     * form.
     */
    public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }

    public String isValidTL1Val(int parmTL1SendIndex, String attrValue) {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        return p.isValidTL1Val(attrValue);
    }

    public String isValidHmiVal(int parmTL1SendIndex, String attrValue) {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }

    /**
     * Goes through sendHmiValToTL1 and the inherited setSendTL1AttrValue, unlike set_clli, which
     * writes sendData directly.
     */
    public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue) {
        setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
    }
    /**
     * Slot layout of the send array: slot 1 is named null_send_index and the clli value sits in
     * slot 2. send_parm_count of 3 sizes the default array so that index 2 is in range.
     */
    public static final int null_send_index = 1;
    public static final int clli_send_index = 2;
    public static final int send_parm_count = 3;
    /**
     * No response columns: the constructors and getColumnCount use this 0, matching the empty
     * CommandResponse.
     */
    public static final int resp_parm_count = 0;     

    /**
     * Writes slot clli_send_index of the inherited sendData directly, with no validation. Any
     * non-null value is stored in its toString form, and null is stored as null.
     */
    public void set_clli(Object value) {
        sendData[clli_send_index] = ((value == null) ? null : value.toString());
    }
    
    /**
     * Returns null for a null value without checking. Otherwise it checks the value's toString
     * form against the StringParam at cmdInput.parms[0].
     */
    public static String validateInput_clli(Object value) {
        return (value == null) ? null
                : cmdInput.parms[0].isValidTL1Val(value.toString());
    }   

    static {
        // null takes the place of an AID staging block, and the single parameter block holds the
        // clli StringParam.
        cmdInput = new CommandInput(
            null,
            new ParamBlock[] {
                new ParamBlock(new Param[] {
                    new StringParam("STRING","clli","clli","null",true,
                        true,false,false,false,0,null,
                        "0","11",".*+")})},
                        1);
        cmdResp = new CommandResponse(new ParamBlock[] {}, 0);
        // Created after cmdInput and cmdResp, so the schema is in place when the shared instance
        // exists.
        emptyInstance = new SET_CLLI();
    }  

    public SET_CLLI(String[] sendParms) {
        super(sendParms, resp_parm_count, 100);
    }

    /**
     * Allocates a send array of send_parm_count (3) empty slots.
     */
    public SET_CLLI() {
        super(new String[send_parm_count], resp_parm_count, 100);
    }   

    public String getCommandName() {
        return "SET-CLLI";
    }    

    /**
     * Returns resp_parm_count, which is 0, matching the empty response.
     */
    public int getColumnCount() {
        return resp_parm_count;
    }    

    public PayloadLineInterface createPayloadLineContainer() {
        return new GenericPayloadLine(this);
    } 
    
}
