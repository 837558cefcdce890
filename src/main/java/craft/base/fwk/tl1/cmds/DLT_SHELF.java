/*
 * Defines the DLT-SHELF command: a static block builds one shared input layout (a shelf AID plus a
 * YES/NO force enumeration) and an empty response layout, which every instance reads through the
 * overridden accessors. Send-side helpers map a send index to its Param by subtracting the input's
 * index offset, convert HMI text to TL1 through the param's enumeration, then validate it or store
 * it in sendData. Response-side helpers index cmdResp.parms directly and convert TL1 values back
 * to HMI text the same way.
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
import craft.base.fwk.tl1.TL1enumItem;

public class DLT_SHELF extends TL1_Message_Def{

    /**
     * Shared by every instance and filled once in the static block; all send-index helpers read
     * its parms array and index offset.
     */
    public static CommandInput cmdInput = null;
    public static CommandResponse cmdResp = null;
    public static TL1_Message_Def emptyInstance;

    /**
     * Slots in sendData: set_force writes slot 2, and a default instance allocates send_parm_count
     * (3) slots.
     */
    public static final int localSHELF_send_index = 1;
    public static final int FORCE_send_index = 2;

    /**
     * Zero response parameters, matching the empty response layout below and the zero column
     * count.
     */
    public static final int send_parm_count = 3;
    public static final int resp_parm_count = 0;

    static{
        // Input layout: a staging block with the single localSHELF AID group, then param blocks
        // whose first slot is null and whose second holds the force enumeration, whose TL1 values
        // YES and NO map to identical HMI text.
        cmdInput = new CommandInput(new StagingBlock(new AidDef[] {
            new AidDef("localSHELF", new AidGroup[] {
                new AidGroup(true, "localSHELF", "SHELF", new Aid[] {
                    AidDefinitions.get_localSHELF_Aid()
                })
            })
        }), new ParamBlock[] {
            null,
            new ParamBlock(new Param[] {
                new EnumParam("ENUM", "Check for line and cross-connect card presence", "force", "FORCE", false, false, false, false, false, 0, null, new TL1enum(new TL1enumItem[] {
                    new TL1enumItem("YES", "YES"),
                    new TL1enumItem("NO", "NO")
                }))
            })
        }, 1);
        cmdResp = new CommandResponse(new ParamBlock[0], 0);
        // Built last, after both layouts exist; getEmptyMessage hands out this same object on
        // every call.
        emptyInstance = new DLT_SHELF();
    }

    @Override
    public TL1_Message_Def getEmptyMessage()
    {
        return DLT_SHELF.emptyInstance;
    }

    @Override
    public int getRequiredSecurityLevel() {
        return 3;
    }

    @Override
    public ParamBlock[] getResponseBlocks() {
        return DLT_SHELF.cmdResp.getBlocks();
    }

    @Override
    public ParamBlock[] getInputBlocks() {
        return DLT_SHELF.cmdInput.getBlocks();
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
     * Send index minus the input's index offset gives the parms position; getInAttrIndex adds the
     * same offset back, so the two mappings invert each other.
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
     * Only EnumParam and BooleanParam carry an enumeration, so only these get value translation on
     * the response side.
     */
    public static boolean isEnumeratedAttr(final int parmTL1RespIndex){
        return tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam ||
               tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam;
    }

    /**
     * Yields null for any other Param kind, and the send-side helpers use that null as their test
     * for whether to convert.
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
     * Reads the raw TL1 value for the line and response index; null is returned unchanged, and
     * only enumerated parameters are swapped for HMI text.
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
     * Any non-enumerated parameter raises IllegalArgumentException whose message is the index.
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
     * Send-side counterpart that tests the enumeration for null instead of the param type, with
     * the same exception on failure.
     */
    public static String[] getAllInHmiValues(final int parmTL1SendIndex){
        final TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
        if (e != null){
            return e.getAllHmiValues();
        }
        throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
    }

    /**
     * Unlike getHmiAttrValue, the value comes from the caller and is not checked for null before
     * the enum lookup.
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

    public static String respHmiValToTL1(final int parmTL1RespIndex, final String hmiValue) {
        String tl1Val = hmiValue;
        if(isEnumeratedAttr(parmTL1RespIndex)){
            final TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            tl1Val = e.getTL1Value(tl1Val);
        }
        return tl1Val;
    }

    /**
     * HMI text becomes TL1 only when the send parameter has an enumeration, otherwise it passes
     * through; validation and storing both route through here.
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
     * Checks a value already in TL1 form; any TL1ParmValidationException comes from
     * Param.validateTL1Val.
     */
    @Override
    public void validateTL1Val(final int parmTL1SendIndex, final String attrValue) throws TL1ParmValidationException {
        final Param p = tl1SendIndexToParam(parmTL1SendIndex);
        p.validateTL1Val(parmTL1SendIndex, attrValue);
    }

    /**
     * Converting first means the Param always checks the TL1 form, whichever side the value came
     * from.
     */
    @Override
    public void validateHmiVal(final int parmTL1SendIndex, final String attrValue) throws TL1ParmValidationException {
        final Param p = tl1SendIndexToParam(parmTL1SendIndex);
        p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }

    /**
     * Reports what Param.isValidTL1Val returns rather than throwing.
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
     * Stores the converted TL1 form through setSendTL1AttrValue, not the HMI text.
     */
    @Override
    public void setSendHmiAttrValue(final int parmTL1SendIndex, final String hmiValue) {
        setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
    }

    /**
     * Writes the value's toString straight into slot FORCE_send_index (2) with no conversion or
     * validation; null leaves the slot null.
     */
    public void set_force(final Object value) {
        sendData[FORCE_send_index] = (value == null ? (String) null : value.toString());
    }

    /**
     * Checks against the first entry of cmdInput.parms directly, not through the send-index
     * mapping; a null value returns null without any check.
     */
    public static String validateInput_force(final Object value) {
        return ((value == null) ? (String) null : cmdInput.parms[0].isValidTL1Val(value.toString()));
    }

    /**
     * Uses the caller's send array as given; the 0 and 100 go to the base constructor.
     */
    public DLT_SHELF(final String[] sendParms) {
        super(sendParms, 0, 100);
    }

    /**
     * A fresh array of send_parm_count (3) null entries, enough for indexes 1 and 2.
     */
    public DLT_SHELF() {
        super(new String[send_parm_count], 0, 100);
    }

    @Override
    public String getCommandName() {
        return "DLT-SHELF";
    }

    @Override
    public int getColumnCount() {
        // Zero columns, consistent with the empty response layout.
        return 0;
    }

    @Override
    public PayloadLineInterface createPayloadLineContainer() {
        // Each call makes a new GenericPayloadLine bound to this instance rather than to
        // emptyInstance.
        return new GenericPayloadLine(DLT_SHELF.this);
    }
}
