/*
 * Defines the DLT-STATICROUTE command, whose only input is a comms static route AID: the static
 * block builds an input layout with no param blocks and an empty response layout, shared by all
 * instances. The accessors return these shared layouts, and the conversion and validation helpers
 * use the same send-index and response-index lookups as other command definitions. Send indexes
 * pass through the input's index offset before reaching cmdInput.parms, while response indexes go
 * straight into cmdResp.parms.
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
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;

public class DLT_STATICROUTE extends TL1_Message_Def {

    /**
     * Set once in the static block and read by every instance and static helper.
     */
    public static CommandInput cmdInput = null;
    public static CommandResponse cmdResp = null;
    public static TL1_Message_Def emptyInstance;

    /**
     * The AID occupies send slot 1; send_parm_count of 2 sizes the default send array to cover it.
     */
    public static final int commsStaticRT_send_index = 1;

    public static final int send_parm_count = 2;
    public static final int resp_parm_count = 0;

    static{
        // A single commsStaticRT AID group with no parameter blocks, so the AID is the command's
        // whole input.
        cmdInput = new CommandInput(new StagingBlock(new AidDef[] {
            new AidDef("commsStaticRT", new AidGroup[] {
                new AidGroup(true, "commsStaticRT", "Comms static route entry", new Aid[] {
                    AidDefinitions.get_commsStaticRT_Aid()
                })
            })
        }), new ParamBlock[0], 0);
        // No response blocks, consistent with resp_parm_count 0 and getColumnCount returning 0.
        cmdResp = new CommandResponse(new ParamBlock[0], 0);
        // Shared template instance created after both layouts; getEmptyMessage returns it every
        // time.
        emptyInstance = new DLT_STATICROUTE();
    }

    @Override
    public TL1_Message_Def getEmptyMessage()
    {
        return DLT_STATICROUTE.emptyInstance;
    }

    @Override
    public int getRequiredSecurityLevel() {
        return 3;
    }

    @Override
    public ParamBlock[] getResponseBlocks() {
        return DLT_STATICROUTE.cmdResp.getBlocks();
    }

    @Override
    public ParamBlock[] getInputBlocks() {
        return DLT_STATICROUTE.cmdInput.getBlocks();
    }

    @Override
    public String[] getParmNames() {
        return cmdInput.getParmNames();
    }

    @Override
    public CommandResponse getCommandResponse() {
        return cmdResp;
    }

    @Override
    public CommandInput getCommandInput() {
        return cmdInput;
    }

    /**
     * Subtracts the input's index offset from the send index; getInAttrIndex performs the reverse
     * addition.
     */
    private static Param tl1SendIndexToParam(final int parmTL1SendIndex){
        return cmdInput.parms[parmTL1SendIndex-cmdInput.getParmIndexOffset()];
    }

    private static Param tl1RespIndexToParam(final int parmTL1RespIndex){
        return cmdResp.parms[parmTL1RespIndex];
    }

    public static String getRespHmiName(final int parmTL1RespIndex){
        return tl1RespIndexToParam(parmTL1RespIndex).readableName;
    }

    public static String getInputHmiName(final int parmTL1SendIndex){
        return tl1SendIndexToParam(parmTL1SendIndex).readableName;
    }

    public static String getRespAttrName(final int parmTL1RespIndex){
        return tl1RespIndexToParam(parmTL1RespIndex).name;
    }

    public static String getInputAttrName(final int parmTL1SendIndex){
        return tl1SendIndexToParam(parmTL1SendIndex).name;
    }

    public static int getInAttrIndex(final String attributeName){
        return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
    }

    public static int getRespAttrIndex(final String attributeName){
        return cmdResp.getIndexFor(attributeName);
    }

    /**
     * Enumerated means the response Param is an EnumParam or a BooleanParam.
     */
    public static boolean isEnumeratedAttr(final int parmTL1RespIndex){
        return tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam ||
               tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam;
    }

    /**
     * Null for any Param without an enumeration; send-side conversion treats null as pass-through.
     */
    private static TL1enum getTL1enum(final Param parm){
        TL1enum e = null;
        if (parm instanceof EnumParam){
            e = ((EnumParam)parm).enumerate;
        } else
            if (parm instanceof BooleanParam){
                e = ((BooleanParam)parm).enumerate;
            }
        return e;
    }

    /**
     * Null from getTL1AttrValue is returned unchanged; non-null enumerated values become HMI text.
     */
    @Override
    public String getHmiAttrValue(int lineIndex, final int parmTL1RespIndex)  {
        String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
        if(hmiVal != null) {
            if(isEnumeratedAttr(parmTL1RespIndex)){
                // Find the param inside of the param block for this key and return the TL1enum of this key
                final TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
                hmiVal = e.getHmiValue(hmiVal);
            }
        }
        return hmiVal;
    }

    /**
     * Throws IllegalArgumentException with the index as message when the parameter is not
     * enumerated.
     */
    public static String[] getAllHmiValues(final int parmTL1RespIndex){
        String[] allValues = null;
        if (isEnumeratedAttr(parmTL1RespIndex)){
            final TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            allValues = e.getAllHmiValues();
        } else{
            throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
        }
        return allValues;
    }

    /**
     * Tests the send parameter's enumeration for null and throws IllegalArgumentException with the
     * index when absent.
     */
    public static String[] getAllInHmiValues(final int parmTL1SendIndex){
        final TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
        if (e != null){
            return e.getAllHmiValues();
        }
        throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
    }

    /**
     * Converts a caller-supplied TL1 value; no null guard precedes the enum lookup.
     */
    public static String tl1ValToHmi(final int parmTL1RespIndex, final String tl1Value) {
        String hmiVal = tl1Value;
        if(isEnumeratedAttr(parmTL1RespIndex)){
            // Find the param inside of the param block for this key and return the TL1enum of this key
            final TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }

    /**
     * Non-enumerated response values are returned as given.
     */
    public static String respHmiValToTL1(final int parmTL1RespIndex, final String hmiValue) {
        String tl1Val = hmiValue;
        if(isEnumeratedAttr(parmTL1RespIndex)){
            final TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            tl1Val = e.getTL1Value(tl1Val);
        }
        return tl1Val;
    }

    /**
     * Shared by validateHmiVal, isValidHmiVal and setSendHmiAttrValue so each sees the TL1 form.
     */
    public static String sendHmiValToTL1(final int parmTL1SendIndex, final String hmiValue) {
        String tl1Value = hmiValue;
        final Param p = tl1SendIndexToParam(parmTL1SendIndex);
        final TL1enum e = getTL1enum(p);
        if (e != null){
            tl1Value = e.getTL1Value(hmiValue);
        }
        return tl1Value;
    }

    /**
     * The value is assumed to be TL1 already and is passed to the Param unchanged.
     */
    @Override
    public void validateTL1Val(final int parmTL1SendIndex, final String attrValue) throws TL1ParmValidationException {
        final Param p = tl1SendIndexToParam(parmTL1SendIndex);
        p.validateTL1Val(parmTL1SendIndex, attrValue);
    }

    /**
     * The HMI text is converted before Param.validateTL1Val sees it.
     */
    @Override
    public void validateHmiVal(final int parmTL1SendIndex, final String attrValue) throws TL1ParmValidationException {
        final Param p = tl1SendIndexToParam(parmTL1SendIndex);
        p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }

    /**
     * Returns Param.isValidTL1Val's result instead of throwing.
     */
    @Override
    public String isValidTL1Val(final int parmTL1SendIndex, final String attrValue){
        final Param p = tl1SendIndexToParam(parmTL1SendIndex);
        return p.isValidTL1Val(attrValue);
    }

    @Override
    public String isValidHmiVal(final int parmTL1SendIndex, final String attrValue){
        final Param p = tl1SendIndexToParam(parmTL1SendIndex);
        return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }

    /**
     * Stores the TL1 form produced by sendHmiValToTL1.
     */
    @Override
    public void setSendHmiAttrValue(final int parmTL1SendIndex, final String hmiValue) {
        setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
    }

    /**
     * Keeps the caller's array; the 0 and 100 are base-constructor arguments.
     */
    public DLT_STATICROUTE(final String[] sendParms) {
        super(sendParms, 0, 100);
    }

    /**
     * Allocates send_parm_count (2) null slots, covering AID index 1.
     */
    public DLT_STATICROUTE() {
        super(new String[send_parm_count], 0, 100);
    }

    @Override
    public String getCommandName() {
        return "DLT-STATICROUTE";
    }

    @Override
    public int getColumnCount() {
        return 0;
    }

    @Override
    public PayloadLineInterface createPayloadLineContainer() {
        // Creates a new GenericPayloadLine tied to this instance on each call.
        return new GenericPayloadLine(DLT_STATICROUTE.this);
    }
}
