/*
 * Defines the TL1 command RTRV-SW-VER: a static input definition that takes one AID, and a static
 * response definition of five positional fields (AID, software issue, location, type, alignment).
 * Static helpers map TL1 send and response indices to their Param objects, translate enumerated
 * values between TL1 and HMI form, and run each Param's validation. Instances hold response rows
 * in the inherited payloadLines, and the typed getters read one column of a row by the response
 * index constants. The shared emptyInstance is created last, after the static block has set
 * cmdInput and cmdResp.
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

public class RTRV_SW_VER extends TL1_Message_Def {

    public static CommandInput cmdInput = null;
    public static CommandResponse cmdResp = null;
    // Static Initializers ---------------------------------------------------------
    static {
        // The only input is the AID named "SLOT", which may come from the slot group, SHELF, ALL,
        // or the slot DSM group; the empty ParamBlock array means no positional parameters follow
        // the AID.
        cmdInput = new CommandInput(
                new StagingBlock(new AidDef[]{new AidDef("SLOT", new AidGroup[]{AidDefinitions.get_SLOT_AidGroup(),
                    new AidGroup(true,"SHELF","SHELF",new Aid[]{AidDefinitions.get_SHELF_Aid()}),
                    new AidGroup(true,"ALL","ALL objects",new Aid[]{AidDefinitions.get_ALL_Aid(),AidDefinitions.get_ALL_Aid()}),
                    AidDefinitions.get_SLOT_DSM_AidGroup()})}),
                new ParamBlock[0],0);
        // The first block holds only the AID at response index 0, and the second block holds the
        // four fields at indices 1 to 4. The trailing int on each Param is that index and must
        // match the *_resp_index constants below, and the final 5 matches resp_parm_count. The
        // StringParams use the full int range with pattern ".*+", which accepts any text.
        cmdResp = new CommandResponse(
                new ParamBlock[]{new ParamBlock(
                                new Param[]{new IdentParam("IDENT", "Access Identifier (AID)", "aid", "null", true, true, false, false, false, 0, null)}
                                ),

                                new ParamBlock(new Param[]{new StringParam("STRING","Software Version", "swIssue", "null", true, true, false, false, false, 1, null,"-2147483648","2147483647",".*+"),
                                                           new EnumParam("ENUM", "swLocation","swLocation", "null", true, false, false, false, false, 2, null,new TL1enum(new TL1enumItem[]{new TL1enumItem("RAM","RAM"),new TL1enumItem("BANK0","BANK0"),new TL1enumItem("BANK1","BANK1")})),
                                                           new StringParam("STRING","swType", "swType", "null", true, false, false, false, false, 3, null,"-2147483648","2147483647",".*+"),
                                                           new EnumParam("ENUM", "alignment","alignment", "null", true, false, false, false, false, 4, null,new TL1enum(new TL1enumItem[]{new TL1enumItem("ALIGNED","ALIGNED"),new TL1enumItem("MISALIGNED","MISALIGNED")}))

                                })
                        }, 5);
    }

    /**
     * Returns the one shared instance rather than building a new one.
     */
    public TL1_Message_Def getEmptyMessage() {
        return emptyInstance;
    }

    public int getRequiredSecurityLevel() {
        return 1;
    }

    /**
     * The no-arg constructor sizes its send array from send_parm_count, so the AID at send index 1
     * fits into an array of 2.
     */
    public static final int SLOT_send_index = 1;
    public static final int send_parm_count = 2;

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
     * Send indices are shifted by the input's index offset before indexing parms. For example,
     * with an offset of 1, SLOT_send_index 1 reads parms[0]; getInAttrIndex adds the same offset
     * back.
     */
    private static Param tl1SendIndexToParam(int parmTL1SendIndex) {
        return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
    }

    /**
     * Response indices need no shift: index 0 is the AID and 4 is alignment.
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
        return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
    }

    public static int getRespAttrIndex(String attributeName) {
        return cmdResp.getIndexFor(attributeName);
    }

    /* **************************************************************************** *
     * 
     * Enumerated value routines
     * 
     * **************************************************************************** */
    public static boolean isEnumeratedAttr(int parmTL1RespIndex) {
        // A field counts as enumerated only for EnumParam or BooleanParam; in this response that
        // means swLocation (2) and alignment (4).
        return (((tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam) || ((tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam))));
    }

    /**
     * Returns null for any other Param type, so callers must either check isEnumeratedAttr first
     * or test the result for null.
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
     * A null value is returned unchanged. Enumerated values are mapped through the TL1enum; for
     * example, "BANK0" maps to "BANK0" because every TL1 and HMI label here is identical.
     */
    public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex) {
        String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
        if (hmiVal != null && isEnumeratedAttr(parmTL1RespIndex)) {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }

    public static String[] getAllHmiValues(int parmTL1RespIndex) {
        // Non-enumerated fields such as swIssue (1) throw an IllegalArgumentException whose
        // message is the index.
        if (isEnumeratedAttr(parmTL1RespIndex)) {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            return e.getAllHmiValues();
        } else {
            throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
        }
    }

    public static String[] getAllInHmiValues(int parmTL1SendIndex) {
        // Send parameters are checked for a null enum directly, because isEnumeratedAttr only
        // works with response indices.
        TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
        if (e != null) {
            return e.getAllHmiValues();
        } else {
            throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
        }
    }

    public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value) {
        String hmiVal = tl1Value;
        // Non-enumerated values pass through unchanged in both directions, which makes these
        // methods safe to call for any response index.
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

    public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue) {
        String tl1Value = hmiValue;
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        TL1enum e = getTL1enum(p);
        if (e != null) {
            tl1Value = e.getTL1Value(hmiValue);
        }
        return tl1Value;
    }

    /**
     * Expects the value already in TL1 form; validateHmiVal below converts from HMI form first and
     * then runs the same check.
     */
    public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        p.validateTL1Val(parmTL1SendIndex, attrValue);
    }

    public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }

    /**
     * Returns whatever the Param's own check reports, without throwing; the HMI variant below
     * converts the value before checking.
     */
    public String isValidTL1Val(int parmTL1SendIndex, String attrValue) {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        return p.isValidTL1Val(attrValue);
    }

    public String isValidHmiVal(int parmTL1SendIndex, String attrValue) {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }

    /**
     * Stores the TL1 form, so the send array only ever receives translated values.
     */
    public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue) {
        setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
    }
    /* **************************************************************************** *
     * 
     * Get and validate responsePayload
     * 
     * **************************************************************************** */
    public static final int aid_resp_index = 0;
    /**
     * These constants must equal the trailing index arguments given to the response Params in the
     * static block.
     */
    public static final int swIssue_resp_index = 1;
    public static final int swLocation_resp_index = 2;
    public static final int swType_resp_index = 3;
    public static final int alignment_resp_index = 4;
    public static final int resp_parm_count = 5;

    /**
     * Reads row rowIndex of payloadLines and takes the AID column; the other getters differ only
     * in the column they read.
     */
    public Object get_aid(int rowIndex) {
        return (payloadLines.get(rowIndex)[aid_resp_index]);
    }

    /**
     * A null value returns null without calling the Param's check; any other value is checked
     * through its toString() form.
     */
    public static String validateOutput_aid(Object value) {
        return ((value == null) ? (null) : cmdResp.parms[aid_resp_index].isValidTL1Val(value.toString()));
    }

    public Object get_swIssue(int rowIndex) {
        return (payloadLines.get(rowIndex)[swIssue_resp_index]);
    }

    public static String validateOutput_swIssue(Object value) {
        return ((value == null) ? (null) : cmdResp.parms[swIssue_resp_index].isValidTL1Val(value.toString()));
    }

    public Object get_swLocation(int rowIndex) {
        return (payloadLines.get(rowIndex)[swLocation_resp_index]);
    }

    public static String validateOutput_swLocation(Object value) {
        return ((value == null) ? (null) : cmdResp.parms[swLocation_resp_index].isValidTL1Val(value.toString()));
    }

    public Object get_swType(int rowIndex) {
        return (payloadLines.get(rowIndex)[swType_resp_index]);
    }

    public static String validateOutput_swType(Object value) {
        return ((value == null) ? (null) : cmdResp.parms[swType_resp_index].isValidTL1Val(value.toString()));
    }

    public Object get_alignment(int rowIndex) {
        return (payloadLines.get(rowIndex)[alignment_resp_index]);
    }

    public static String validateOutput_alignment(Object value) {
        return ((value == null) ? (null) : cmdResp.parms[alignment_resp_index].isValidTL1Val(value.toString()));
    }

    // Constructor --------------------------------------------------------
    public RTRV_SW_VER(String[] sendParms) {
        // 5 is the response column count, equal to resp_parm_count.
        super(sendParms, 5, 100);
    }

    public RTRV_SW_VER() {
        // Starts with an empty send array of send_parm_count (2) slots.
        super(new String[2], 5, 100);
    }

    public String getCommandName() {
        return ("RTRV-SW-VER");
    }

    public int getColumnCount() {
        return resp_parm_count;
    }

    /**
     * Each response row container is a GenericPayloadLine bound to this message.
     */
    public PayloadLineInterface createPayloadLineContainer() {
        PayloadLineInterface placeholder = new GenericPayloadLine(this);
        return placeholder;
    }

    /**
     * Declared after the static block, so class initialization runs that block first and cmdInput
     * and cmdResp are already set when this instance is constructed.
     */
    public static TL1_Message_Def emptyInstance = new RTRV_SW_VER();
}
