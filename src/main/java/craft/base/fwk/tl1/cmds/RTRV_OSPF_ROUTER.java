/*
 * Defines the TL1 retrieve command RTRV-OSPF-ROUTER. A single SHELF access identifier goes in, and
 * each response row carries eight columns: router ID, summarisation, the ASBR and ABR settings,
 * opaque filtering, shelf redistribution, RFC 1583 compatibility and the echoed shelf AID. The
 * static cmdInput and cmdResp definitions are created once and consulted by every lookup and every
 * instance. Callers address values by index: send indexes are shifted by the input offset, and
 * response indexes map straight to cmdResp.parms and to columns of the rows in payloadLines.
 * Display text and TL1 codes are converted through the TL1enum of EnumParam or BooleanParam
 * params, and other values pass through unchanged.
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
import craft.base.fwk.tl1.IpaddrParam;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

public class RTRV_OSPF_ROUTER extends TL1_Message_Def {

	/**
	 * Static initialization follows textual order, so these null initializers run before the block
	 * that assigns the definitions.
	 */
	public static CommandInput cmdInput=null;
    public static CommandResponse cmdResp=null;
    static {
        // The input consists of the SHELF staging AID alone; no ordinary param blocks are defined.
        cmdInput = new CommandInput(new StagingBlock(new AidDef[] { new AidDef("SHELF", new AidGroup[] { new AidGroup(true, "SHELF", "SHELF", new Aid[] { AidDefinitions.get_SHELF_Aid() }) }) }), new ParamBlock[0], 0);
        // The IDENT column (named aid, shown as Shelf) takes position 3, between ASBR and
        // OPAQUEFILTER, even though it lives in the first block. The trailing 3 equals that
        // position. Positions, not the order within a block, set the column: the data block lists
        // 0, 1, 2, 4, 5, 6, 7. ABR has its own RFC3509/RFC2328COMPATIBLE enum, OPAQUEFILTER offers
        // ALL, LAN and OFF, and the rest are ON/OFF.
        cmdResp = new CommandResponse(new ParamBlock[] { new ParamBlock(new Param[] { new IdentParam("IDENT", "Shelf", "aid", "null", true, true, false, false, false, 3, null) }), null, new ParamBlock(new Param[] { new IpaddrParam("IPADDR", "Router ID", "routerid", "ROUTERID", false, true, false, false, false, 0, null), new EnumParam("ENUM", "Route Summarization", "routesummarisation", "ROUTESUMMARISATION", false, true, false, false, false, 1, null, new TL1enum(new TL1enumItem[] { new TL1enumItem("ON", "On"), new TL1enumItem("OFF", "Off") })), new EnumParam("ENUM", "Autonomous System Border Router", "asbr", "ASBR", false, true, false, false, false, 2, null, new TL1enum(new TL1enumItem[] { new TL1enumItem("ON", "On"), new TL1enumItem("OFF", "Off") })), new EnumParam("ENUM", "opaquefilter", "opaquefilter", "OPAQUEFILTER", false, true, false, false, false, 4, null, new TL1enum(new TL1enumItem[] { new TL1enumItem("ALL", "All"), new TL1enumItem("LAN", "Lan"), new TL1enumItem("OFF", "Off") })), new EnumParam("ENUM", "shelfrd", "shelfrd", "SHELFRD", false, true, false, false, false, 5, null, new TL1enum(new TL1enumItem[] { new TL1enumItem("ON", "On"), new TL1enumItem("OFF", "Off") })), new EnumParam("ENUM", "rfc1583_capable", "rfc1583_capable", "RFC1583", false, false, false, false, false, 6, null, new TL1enum(new TL1enumItem[] { new TL1enumItem("ON", "On"), new TL1enumItem("OFF", "Off") })), new EnumParam("ENUM", "abr", "abr", "ABR", false, false, false, false, false, 7, null, new TL1enum(new TL1enumItem[] { new TL1enumItem("RFC3509", "RFC3509"), new TL1enumItem("RFC2328COMPATIBLE", "RFC2328Compatible") })) }) }, 3);
    }
    
    
    /**
     * Every call returns the same object, which the static block at the end of the class creates.
     */
    public TL1_Message_Def getEmptyMessage() {
        return RTRV_OSPF_ROUTER.emptyInstance;
    }
    
    
    public int getRequiredSecurityLevel() {
        return 1;
    }
    
    public ParamBlock[] getResponseBlocks() {
        return RTRV_OSPF_ROUTER.cmdResp.getBlocks();
    }
    
    public ParamBlock[] getInputBlocks() {
        return RTRV_OSPF_ROUTER.cmdInput.getBlocks();
    }
    
    public String[] getParmNames() {
        return RTRV_OSPF_ROUTER.cmdInput.getParmNames();
    }
    
    public CommandResponse getCommandResponse() {
        return RTRV_OSPF_ROUTER.cmdResp;
    }
    
    public CommandInput getCommandInput() {
        return RTRV_OSPF_ROUTER.cmdInput;
    }
    
    
    /**
     * Subtracting getParmIndexOffset turns a send index into a slot in cmdInput.parms;
     * getInAttrIndex adds the offset back.
     */
    private static Param tl1SendIndexToParam(final int parmTL1SendIndex) {
        return RTRV_OSPF_ROUTER.cmdInput.parms[parmTL1SendIndex - RTRV_OSPF_ROUTER.cmdInput.getParmIndexOffset()];
    }
    
    /**
     * The response side has no offset. For example, ASBR_resp_index 2 selects cmdResp.parms[2].
     */
    private static Param tl1RespIndexToParam(final int parmTL1RespIndex) {
        return RTRV_OSPF_ROUTER.cmdResp.parms[parmTL1RespIndex];
    }
    
    
    public static String getRespHmiName(final int parmTL1RespIndex) {
        return tl1RespIndexToParam(parmTL1RespIndex).readableName;
    }
    
    public static String getInputHmiName(final int parmTL1SendIndex) {
        return tl1SendIndexToParam(parmTL1SendIndex).readableName;
    }
    
    public static String getRespAttrName(final int parmTL1RespIndex) {
        return tl1RespIndexToParam(parmTL1RespIndex).name;
    }
    
    public static String getInputAttrName(final int parmTL1SendIndex) {
        return tl1SendIndexToParam(parmTL1SendIndex).name;
    }
    
    /**
     * The result is a send index, ready for the methods that resolve params through
     * tl1SendIndexToParam.
     */
    public static int getInAttrIndex(final String attributeName) {
        return RTRV_OSPF_ROUTER.cmdInput.getIndexFor(attributeName) + RTRV_OSPF_ROUTER.cmdInput.getParmIndexOffset();
    }

    public static int getRespAttrIndex(final String attributeName) {
        return RTRV_OSPF_ROUTER.cmdResp.getIndexFor(attributeName);
    }
    
    
    /**
     * Among this command's columns, ROUTERID (IPADDR) and aid (IDENT) are the only ones not
     * declared as enums.
     */
    public static boolean isEnumeratedAttr(final int parmTL1RespIndex) {
        return tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam || tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam;
    }
    
    /**
     * Null marks a param with no value list, such as the router ID address param.
     */
    private static TL1enum getTL1enum(final Param parm) {
        TL1enum e = null;
        if (parm instanceof EnumParam) {
            e = ((EnumParam)parm).enumerate;
        }
        else if (parm instanceof BooleanParam) {
            e = ((BooleanParam)parm).enumerate;
        }
        return e;
    }
    
    
    /**
     * Null values skip translation. An ASBR code such as ON is looked up in its ON/OFF enum to
     * give the paired display text.
     */
    public String getHmiAttrValue(final int lineIndex, final int parmTL1RespIndex) {
        String hmiVal = this.getTL1AttrValue(lineIndex, parmTL1RespIndex);
        if (hmiVal != null && isEnumeratedAttr(parmTL1RespIndex)) {
            final TL1enum e = getTL1enum(RTRV_OSPF_ROUTER.cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }
    
    /**
     * Throws an IllegalArgumentException holding the index for ROUTERID or aid, which carry no
     * value list.
     */
    public static String[] getAllHmiValues(final int parmTL1RespIndex) {
        if (isEnumeratedAttr(parmTL1RespIndex)) {
            final TL1enum e = getTL1enum(RTRV_OSPF_ROUTER.cmdResp.parms[parmTL1RespIndex]);
            return e.getAllHmiValues();
        }
        throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
    }
    
    /**
     * Tests the TL1enum for null, because the send-side param is resolved through the offset
     * rather than through isEnumeratedAttr.
     */
    public static String[] getAllInHmiValues(final int parmTL1SendIndex) {
        final TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
        if (e != null) {
            return e.getAllHmiValues();
        }
        throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
    }
    
    
    /**
     * For an enumerated column, the TL1 code is swapped for its display text; ROUTERID values come
     * back unchanged.
     */
    public static String tl1ValToHmi(final int parmTL1RespIndex, final String tl1Value) {
        String hmiVal = tl1Value;
        if (isEnumeratedAttr(parmTL1RespIndex)) {
            final TL1enum e = getTL1enum(RTRV_OSPF_ROUTER.cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }
    
    
    /**
     * Works in the inverse direction: for an enumerated column, display text such as Off is looked
     * up to find its paired TL1 code.
     */
    public static String respHmiValToTL1(final int parmTL1RespIndex, final String hmiValue) {
        String tl1Val = hmiValue;
        if (isEnumeratedAttr(parmTL1RespIndex)) {
            final TL1enum e = getTL1enum(RTRV_OSPF_ROUTER.cmdResp.parms[parmTL1RespIndex]);
            tl1Val = e.getTL1Value(tl1Val);
        }
        return tl1Val;
    }
    
    
    /**
     * The input-side conversion shared by validateHmiVal, isValidHmiVal and setSendHmiAttrValue.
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
    
    
    
    /**
     * A rejected value surfaces as a TL1ParmValidationException thrown by the param.
     */
    public void validateTL1Val(final int parmTL1SendIndex, final String attrValue) throws TL1ParmValidationException {
        final Param p = tl1SendIndexToParam(parmTL1SendIndex);
        p.validateTL1Val(parmTL1SendIndex, attrValue);
    }
    
    /**
     * Validation runs on the TL1 form, so display text and a TL1 code are judged alike.
     */
    public void validateHmiVal(final int parmTL1SendIndex, final String attrValue) throws TL1ParmValidationException {
        final Param p = tl1SendIndexToParam(parmTL1SendIndex);
        p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }
    
    
    /**
     * Returns the param's verdict as a string rather than throwing.
     */
    public String isValidTL1Val(final int parmTL1SendIndex, final String attrValue) {
        final Param p = tl1SendIndexToParam(parmTL1SendIndex);
        return p.isValidTL1Val(attrValue);
    }
    
    
    public String isValidHmiVal(final int parmTL1SendIndex, final String attrValue) {
        final Param p = tl1SendIndexToParam(parmTL1SendIndex);
        return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }
    
    
    /**
     * Translates before storing, so the send array holds TL1 codes.
     */
    public void setSendHmiAttrValue(final int parmTL1SendIndex, final String hmiValue) {
        this.setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
    }
    
    /**
     * These column numbers match the param positions in cmdResp, including aid at 3 between ASBR
     * and OPAQUEFILTER.
     */
    public static final int ROUTERID_resp_index = 0;
    public static final int ROUTESUMMARISATION_resp_index = 1;
    public static final int ASBR_resp_index = 2;
    public static final int aid_resp_index = 3;
    public static final int OPAQUEFILTER_resp_index = 4;
    public static final int SHELFRD_resp_index = 5;
    public static final int RFC1583_resp_index = 6;
    public static final int ABR_resp_index = 7;
    /**
     * Equals the 8 passed to the superclass by both constructors and the value returned by
     * getColumnCount.
     */
    public static final int resp_parm_count = 8;
    /**
     * Slot 0 of the selected row holds the router ID as received, returned as an untyped Object.
     */
    public Object get_routerid(final int rowIndex) {
        return this.payloadLines.get(rowIndex)[0];
    }
    
    /**
     * Null passes through as null; any other value is checked in its string form against the
     * ROUTERID param.
     */
    public static String validateOutput_routerid(final Object value) {
        return (value == null) ? null : RTRV_OSPF_ROUTER.cmdResp.parms[0].isValidTL1Val(value.toString());
    }
    
    public Object get_routesummarisation(final int rowIndex) {
        return this.payloadLines.get(rowIndex)[1];
    }
    
    public static String validateOutput_routesummarisation(final Object value) {
        return (value == null) ? null : RTRV_OSPF_ROUTER.cmdResp.parms[1].isValidTL1Val(value.toString());
    }
    
    public Object get_asbr(final int rowIndex) {
        return this.payloadLines.get(rowIndex)[2];
    }
    
    public static String validateOutput_asbr(final Object value) {
        return (value == null) ? null : RTRV_OSPF_ROUTER.cmdResp.parms[2].isValidTL1Val(value.toString());
    }
    
    /**
     * Column 3 holds the echoed shelf identifier, not a router setting.
     */
    public Object get_aid(final int rowIndex) {
        return this.payloadLines.get(rowIndex)[3];
    }
    
    public static String validateOutput_aid(final Object value) {
        return (value == null) ? null : RTRV_OSPF_ROUTER.cmdResp.parms[3].isValidTL1Val(value.toString());
    }
    
    public Object get_opaquefilter(final int rowIndex) {
        return this.payloadLines.get(rowIndex)[4];
    }
    
    public static String validateOutput_opaquefilter(final Object value) {
        return (value == null) ? null : RTRV_OSPF_ROUTER.cmdResp.parms[4].isValidTL1Val(value.toString());
    }
    
    
    public Object get_shelfrd(final int rowIndex) {
        return this.payloadLines.get(rowIndex)[5];
    }
    
    public static String validateOutput_shelfrd(final Object value) {
        return (value == null) ? null : RTRV_OSPF_ROUTER.cmdResp.parms[5].isValidTL1Val(value.toString());
    }

        
  
    /**
     * Reads slot 6 like the other getters; the param's enum allows only ON or OFF.
     */
    public Object get_rfc1583_capable(final int rowIndex) {
        return this.payloadLines.get(rowIndex)[6];
    }
    
    public static String validateOutput_rfc1583_capable(final Object value) {
        return (value == null) ? null : RTRV_OSPF_ROUTER.cmdResp.parms[6].isValidTL1Val(value.toString());
    }
    
    public Object get_abr(final int rowIndex) {
        return this.payloadLines.get(rowIndex)[7];
    }
    
    public static String validateOutput_abr(final Object value) {
        return (value == null) ? null : RTRV_OSPF_ROUTER.cmdResp.parms[7].isValidTL1Val(value.toString());
    }
    
    /**
     * Slot 1 of the two-slot input array holds SHELF.
     */
    public static final int SHELF_send_index = 1;
    public static final int send_parm_count = 2;
    public static TL1_Message_Def emptyInstance=null;
    static {
        emptyInstance=new RTRV_OSPF_ROUTER();
	}
    /**
     * sendParms holds raw input values by send index, and 8 matches resp_parm_count.
     */
    public RTRV_OSPF_ROUTER(final String[] sendParms) {
        super(sendParms, 8, 100);
    }
    
    /**
     * Starts with two null input slots, matching send_parm_count.
     */
    public RTRV_OSPF_ROUTER() {
        super(new String[2], 8, 100);
    }
    
    
    public String getCommandName() {
        return "RTRV-OSPF-ROUTER";
    }
    
    public int getColumnCount() {
        return 8;
    }
    
    public PayloadLineInterface createPayloadLineContainer() {
        return new GenericPayloadLine(this);
    }
}
