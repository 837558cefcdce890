/*
 * Defines the TL1 retrieve command RTRV-OSPF-RDENTRY. One SHELF access identifier goes in, and
 * each response row holds six columns: address, mask, metric, metric type, leak list and the
 * echoed AID. Two static definitions, cmdInput and cmdResp, are built once at class load and drive
 * every lookup. Instance methods read row data from the inherited payloadLines, while static
 * helpers map between column indexes, attribute names and display text. Send indexes are shifted
 * by the input's parameter offset before indexing cmdInput.parms, response indexes are used
 * unshifted, and only enumerated values are translated through a TL1enum.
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

public class RTRV_OSPF_RDENTRY extends TL1_Message_Def {
    
/**
 * cmdInput and cmdResp are shared by all instances and by the static helpers. Static
 * initialization follows textual order, so these null initializers run before the static block
 * below, and the block's assignments stick.
 */
public static CommandInput cmdInput=null;
    public static CommandResponse cmdResp=null;
    static {
        // The input carries only the staging AID block for SHELF and no ordinary param blocks.
        cmdInput = new CommandInput(new StagingBlock(new AidDef[] { new AidDef("SHELF", new AidGroup[] { new AidGroup(true, "SHELF", "SHELF", new Aid[] { AidDefinitions.get_SHELF_Aid() }) }) }), new ParamBlock[0], 0);
        // The first block holds the IDENT param at position 5, array slot 1 is null, and the data
        // block holds positions 0 to 4. The trailing 5 equals the IDENT position. METRIC is
        // bounded by the limits of a Java long, and each enum pairs a TL1 code such as INTERNAL
        // with display text such as Internal.
        cmdResp = new CommandResponse(new ParamBlock[] { new ParamBlock(new Param[] { new IdentParam("IDENT", "Access Identifier (AID)", "ipcommsaid.SHELF", "null", true, true, false, false, false, 5, null) }), null, new ParamBlock(new Param[] { new IpaddrParam("IPADDR", "IP Address", "ipaddr", "IPADDR", false, true, false, false, false, 0, null), new IpaddrParam("IPADDR", "Subnet Mask", "netmask", "NETMASK", false, true, false, false, false, 1, null), new IntParam("INT", "Metric", "metric", "METRIC", false, true, false, false, false, 2, null, "-9223372036854775808", "9223372036854775807"), new EnumParam("ENUM", "Metric Type", "metrictype", "METRICTYPE", false, true, false, false, false, 3, null, new TL1enum(new TL1enumItem[] { new TL1enumItem("INTERNAL", "Internal"), new TL1enumItem("EXTERNAL", "External") })), new EnumParam("ENUM", "Leak List ID", "leaklistid", "LEAKLISTID", false, true, false, false, false, 4, null, new TL1enum(new TL1enumItem[] { new TL1enumItem("ISISRDLIST", "IISIS Redistribution List"), new TL1enumItem("STATICRDLIST", "Static Redistribution List") })) }) }, 5);
    }
    
    
    /**
     * Returns the shared blank instance built at class load, not a new object.
     */
    public TL1_Message_Def getEmptyMessage() {
        return RTRV_OSPF_RDENTRY.emptyInstance;
    }
    
    
    public int getRequiredSecurityLevel() {
        return 1;
    }
    
    public ParamBlock[] getResponseBlocks() {
        return RTRV_OSPF_RDENTRY.cmdResp.getBlocks();
    }
    
    public ParamBlock[] getInputBlocks() {
        return RTRV_OSPF_RDENTRY.cmdInput.getBlocks();
    }
    
    public String[] getParmNames() {
        return RTRV_OSPF_RDENTRY.cmdInput.getParmNames();
    }
    
    public CommandResponse getCommandResponse() {
        return RTRV_OSPF_RDENTRY.cmdResp;
    }
    
    public CommandInput getCommandInput() {
        return RTRV_OSPF_RDENTRY.cmdInput;
    }
    
    
    /**
     * Subtracts the input's parameter offset to turn a send index into a slot in cmdInput.parms.
     * getInAttrIndex applies the inverse by adding the offset, so the two round-trip. An index
     * below the offset gives a negative slot and an ArrayIndexOutOfBoundsException.
     */
    private static Param tl1SendIndexToParam(final int parmTL1SendIndex) {
        return RTRV_OSPF_RDENTRY.cmdInput.parms[parmTL1SendIndex - RTRV_OSPF_RDENTRY.cmdInput.getParmIndexOffset()];
    }
    
    /**
     * Response indexes need no shift: the *_resp_index constants are used directly as slots in
     * cmdResp.parms.
     */
    private static Param tl1RespIndexToParam(final int parmTL1RespIndex) {
        return RTRV_OSPF_RDENTRY.cmdResp.parms[parmTL1RespIndex];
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
     * Adds the offset back, so the result can be passed to the send-index methods such as
     * getInputAttrName.
     */
    public static int getInAttrIndex(final String attributeName) {
        return RTRV_OSPF_RDENTRY.cmdInput.getIndexFor(attributeName) + RTRV_OSPF_RDENTRY.cmdInput.getParmIndexOffset();
    }

    public static int getRespAttrIndex(final String attributeName) {
        return RTRV_OSPF_RDENTRY.cmdResp.getIndexFor(attributeName);
    }
    
    
    /**
     * A BooleanParam also counts as enumerated, because it carries a TL1enum too.
     */
    public static boolean isEnumeratedAttr(final int parmTL1RespIndex) {
        return tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam || tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam;
    }
    
    /**
     * Returns null for any other param type. Callers either test for null or call isEnumeratedAttr
     * first.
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
     * A null value is returned as is, without a lookup. Enumerated values become display text, and
     * all others pass through unchanged.
     */
    public String getHmiAttrValue(final int lineIndex, final int parmTL1RespIndex) {
        String hmiVal = this.getTL1AttrValue(lineIndex, parmTL1RespIndex);
        if (hmiVal != null && isEnumeratedAttr(parmTL1RespIndex)) {
            final TL1enum e = getTL1enum(RTRV_OSPF_RDENTRY.cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }
    
    /**
     * Non-enumerated response columns such as IPADDR have no value list, so this throws an
     * IllegalArgumentException carrying the index.
     */
    public static String[] getAllHmiValues(final int parmTL1RespIndex) {
        if (isEnumeratedAttr(parmTL1RespIndex)) {
            final TL1enum e = getTL1enum(RTRV_OSPF_RDENTRY.cmdResp.parms[parmTL1RespIndex]);
            return e.getAllHmiValues();
        }
        throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
    }
    
    /**
     * Decides by a null TL1enum rather than isEnumeratedAttr, because isEnumeratedAttr works on
     * response indexes and this method receives a send index.
     */
    public static String[] getAllInHmiValues(final int parmTL1SendIndex) {
        final TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
        if (e != null) {
            return e.getAllHmiValues();
        }
        throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
    }
    
    
    /**
     * Non-enumerated columns return tl1Value unchanged. Enumerated ones, such as METRICTYPE, are
     * looked up in the param's INTERNAL/EXTERNAL enum.
     */
    public static String tl1ValToHmi(final int parmTL1RespIndex, final String tl1Value) {
        String hmiVal = tl1Value;
        if (isEnumeratedAttr(parmTL1RespIndex)) {
            final TL1enum e = getTL1enum(RTRV_OSPF_RDENTRY.cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }
    
    
    /**
     * Works in the reverse direction of tl1ValToHmi: for enumerated response columns, display text
     * is looked up to find its TL1 code.
     */
    public static String respHmiValToTL1(final int parmTL1RespIndex, final String hmiValue) {
        String tl1Val = hmiValue;
        if (isEnumeratedAttr(parmTL1RespIndex)) {
            final TL1enum e = getTL1enum(RTRV_OSPF_RDENTRY.cmdResp.parms[parmTL1RespIndex]);
            tl1Val = e.getTL1Value(tl1Val);
        }
        return tl1Val;
    }
    
    
    /**
     * Performs the same translation for input params, located through the offset-adjusted send
     * index.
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
     * Delegates to the param, which throws TL1ParmValidationException when it rejects the value.
     */
    public void validateTL1Val(final int parmTL1SendIndex, final String attrValue) throws TL1ParmValidationException {
        final Param p = tl1SendIndexToParam(parmTL1SendIndex);
        p.validateTL1Val(parmTL1SendIndex, attrValue);
    }
    
    /**
     * Converts display text to its TL1 form first, so an enum display name is checked as its TL1
     * code.
     */
    public void validateHmiVal(final int parmTL1SendIndex, final String attrValue) throws TL1ParmValidationException {
        final Param p = tl1SendIndexToParam(parmTL1SendIndex);
        p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }
    
    
    /**
     * Reports through the returned string instead of throwing; Param.isValidTL1Val decides what
     * that string holds.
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
     * Stores the TL1 form, so the send array never holds display text for enumerated inputs.
     */
    public void setSendHmiAttrValue(final int parmTL1SendIndex, final String hmiValue) {
        this.setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
    }
    
    /**
     * Column numbers within each payload row. They equal the param positions in cmdResp, and the
     * get_* accessors use the same numbers.
     */
    public static final int IPADDR_resp_index = 0;
    public static final int NETMASK_resp_index = 1;
    public static final int METRIC_resp_index = 2;
    public static final int METRICTYPE_resp_index = 3;
    public static final int LEAKLISTID_resp_index = 4;
    public static final int ipcommsaid_SHELF_resp_index = 5;
    /**
     * Matches the 6 columns passed to the superclass constructor and returned by getColumnCount.
     */
    public static final int resp_parm_count = 6;
    /**
     * rowIndex selects the row in payloadLines. Each row is an array indexed by the *_resp_index
     * columns, and the value comes back as an untyped Object.
     */
    public Object get_ipaddr(final int rowIndex) {
        return this.payloadLines.get(rowIndex)[0];
    }
    
    /**
     * A null value yields null without consulting the param; any other value is checked in its
     * toString form.
     */
    public static String validateOutput_ipaddr(final Object value) {
        return (value == null) ? null : RTRV_OSPF_RDENTRY.cmdResp.parms[0].isValidTL1Val(value.toString());
    }
    
    public Object get_netmask(final int rowIndex) {
        return this.payloadLines.get(rowIndex)[1];
    }
    
    public static String validateOutput_netmask(final Object value) {
        return (value == null) ? null : RTRV_OSPF_RDENTRY.cmdResp.parms[1].isValidTL1Val(value.toString());
    }
    
    public Object get_metric(final int rowIndex) {
        return this.payloadLines.get(rowIndex)[2];
    }
    
    public static String validateOutput_metric(final Object value) {
        return (value == null) ? null : RTRV_OSPF_RDENTRY.cmdResp.parms[2].isValidTL1Val(value.toString());
    }
    
    public Object get_metrictype(final int rowIndex) {
        return this.payloadLines.get(rowIndex)[3];
    }
    
    public static String validateOutput_metrictype(final Object value) {
        return (value == null) ? null : RTRV_OSPF_RDENTRY.cmdResp.parms[3].isValidTL1Val(value.toString());
    }
    
    public Object get_leaklistid(final int rowIndex) {
        return this.payloadLines.get(rowIndex)[4];
    }
    
    public static String validateOutput_leaklistid(final Object value) {
        return (value == null) ? null : RTRV_OSPF_RDENTRY.cmdResp.parms[4].isValidTL1Val(value.toString());
    }
    
    public Object get_ipcommsaid_SHELF(final int rowIndex) {
        return this.payloadLines.get(rowIndex)[5];
    }
    
    public static String validateOutput_ipcommsaid_SHELF(final Object value) {
        return (value == null) ? null : RTRV_OSPF_RDENTRY.cmdResp.parms[5].isValidTL1Val(value.toString());
    }
    
    /**
     * The input array has two slots, and SHELF sits at slot 1. The default constructor's String[2]
     * matches this count.
     */
    public static final int SHELF_send_index = 1;
    public static final int send_parm_count = 2;
    public static TL1_Message_Def emptyInstance=null;
    static {
        emptyInstance=new RTRV_OSPF_RDENTRY();
	}
    /**
     * sendParms holds the raw input values by send index, and 6 matches resp_parm_count.
     */
    public RTRV_OSPF_RDENTRY(final String[] sendParms) {
        super(sendParms, 6, 100);
    }
    
    public RTRV_OSPF_RDENTRY() {
        super(new String[2], 6, 100);
    }
    
    
    public String getCommandName() {
        return "RTRV-OSPF-RDENTRY";
    }
    
    public int getColumnCount() {
        return 6;
    }
    
    public PayloadLineInterface createPayloadLineContainer() {
        return new GenericPayloadLine(this);
    }
}
