/*
 * Defines the ED-OSPFV3-ROUTER TL1 edit command. The command is addressed by a CommsSHELF AID and
 * carries two settable values, an OSPFv3 router ID checked as an IP address and an ABR mode picked
 * from two enumerated values, and it has no response parameters. The static initializer builds one
 * CommandInput and an empty CommandResponse that all instances share, and every index lookup,
 * conversion and validation goes through them. Callers fill an instance's sendData either with the
 * typed set_ methods, which store raw text, or with setSendHmiAttrValue, which first maps a
 * display value to its TL1 form through the parameter's enumeration.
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
import craft.base.fwk.tl1.IpaddrParam;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

public class ED_OSPFV3_ROUTER extends TL1_Message_Def {

    /**
     * Shared template returned by getEmptyMessage; it is assigned last in the static initializer,
     * after both definitions exist.
     */
    public static TL1_Message_Def emptyInstance;

    /**
     * Input definition shared by all instances; it stays null until the static initializer runs,
     * and every send-index lookup and validateInput_ method reads it.
     */
    public static CommandInput cmdInput = null;
    public static CommandResponse cmdResp = null;
    /**
     * Send indices are slots in sendData; send_parm_count of 4 sizes the default array so that the
     * highest slot, ABR at 3, fits.
     */
    public static final int CommsSHELF_send_index = 1;
    public static final int ROUTERID_send_index = 2;
    public static final int ABR_send_index = 3;
    public static final int send_parm_count = 4;
    public static final int resp_parm_count = 0;

    @Override
public TL1_Message_Def getEmptyMessage() {
        return emptyInstance;
    }

    @Override
    public int getRequiredSecurityLevel() {
        return 3;
    }

    @Override
    public ParamBlock[] getResponseBlocks() {
        // Returns whatever blocks cmdResp holds, and the static initializer builds cmdResp from an
        // empty block array.
        return cmdResp.getBlocks();
    }

    @Override
    public ParamBlock[] getInputBlocks() {
        return cmdInput.getBlocks();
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
     * Send indices are shifted by the input's parameter offset before indexing parms; with an
     * offset of 2, ROUTERID at send index 2 reaches parms[0], the router-ID parameter that
     * validateInput_routerID checks directly.
     */
    private static Param tl1SendIndexToParam(int parmTL1SendIndex) {
    	return cmdInput.parms[parmTL1SendIndex-cmdInput.getParmIndexOffset()];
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

    /**
     * Adds the offset back so that a position from getIndexFor comes out in send-index numbering,
     * the inverse of tl1SendIndexToParam.
     */
    public static int getInAttrIndex(String attributeName) {
        return cmdInput.getIndexFor(attributeName)+cmdInput.getParmIndexOffset();
    }
    public static int getRespAttrIndex(String attributeName) {
        return cmdResp.getIndexFor(attributeName);
    }

    /**
     * Boolean parameters count as enumerated too, since both kinds carry a TL1enum that getTL1enum
     * extracts.
     */
    public static boolean isEnumeratedAttr(int parmTL1RespIndex) {
        return tl1RespIndexToParam(parmTL1RespIndex) instanceof  EnumParam || tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam;
    }

    /**
     * Returns null for any other parameter kind, such as the IpaddrParam router ID; callers read
     * null as meaning no value mapping.
     */
    private static TL1enum getTL1enum(Param parm) {
    	TL1enum e = null;
    	if (parm instanceof  EnumParam) {
    		e = ((EnumParam)parm).enumerate;
    	} else if (parm instanceof BooleanParam) {
    		e = ((BooleanParam)parm).enumerate;
    	}
    	return e;
    }

    @Override
    public String getHmiAttrValue(int lineIndex,int parmTL1RespIndex) {
        String hmiVal = getTL1AttrValue(lineIndex,parmTL1RespIndex);
        // Absent values stay null and non-enumerated values pass through as raw TL1 text; only
        // enumerated values are mapped to display form.
        if (hmiVal !=null && isEnumeratedAttr(parmTL1RespIndex)) {
        	TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;

    }

    public static String[] getAllHmiValues(int parmTL1RespIndex) {
        if (isEnumeratedAttr(parmTL1RespIndex)) {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);

            return e.getAllHmiValues();
        }
        // Reached for any non-enumerated response index; the exception message is just the index.
        throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
    }

    public static String[] getAllInHmiValues(int parmTL1SendIndex) {
        TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));

        if (e != null) {
            return e.getAllHmiValues();
        }
        // For this command the ROUTERID send index ends here because its IpaddrParam has no
        // enumeration, while ABR returns its two values.
        throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
    }

    public static String tl1ValToHmi(int parmTL1RespIndex,String tl1Value) {
        String hmiVal = tl1Value;
        if (isEnumeratedAttr(parmTL1RespIndex)) {
        	TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }

    public static String respHmiValToTL1(int parmTL1RespIndex,String hmiValue) {
        String tl1Val = hmiValue;
        if (isEnumeratedAttr(parmTL1RespIndex)) {
        	TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            tl1Val = e.getTL1Value(tl1Val);
        }
        return tl1Val;
    }
    /**
     * Conversion depends on the send parameter itself, not on isEnumeratedAttr, which inspects
     * only response parameters; router-ID text comes back unchanged.
     */
    public static String sendHmiValToTL1(int parmTL1SendIndex,String hmiValue) {
        String tl1Value = hmiValue;
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        TL1enum e = getTL1enum(p);
        if (e !=null) {
        	tl1Value = e.getTL1Value(hmiValue);
        }
        return tl1Value;
    }
    @Override
    public void validateTL1Val(int parmTL1SendIndex,String attrValue)throws TL1ParmValidationException {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        p.validateTL1Val(parmTL1SendIndex, attrValue);
    }

    @Override
    public void validateHmiVal(int parmTL1SendIndex,String attrValue) throws TL1ParmValidationException {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        // The display value is mapped to TL1 form first, so an ABR display string is checked as
        // the TL1 value it maps to.
        p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex,attrValue));

    }

    @Override
    public String isValidTL1Val(int parmTL1SendIndex,String attrValue) {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        return p.isValidTL1Val(attrValue);
    }
    @Override
    public String isValidHmiVal(int parmTL1SendIndex,String attrValue) {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex,attrValue));
    }

    @Override
    public void setSendHmiAttrValue(int parmTL1SendIndex,String value) {
        // Passes the converted TL1 text on to setSendTL1AttrValue, so callers can supply display
        // values.
        setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex,value));
    }

    public void set_routerID(Object value){
    	// A null value clears the slot; otherwise the object's toString text is stored as is, with
    	// checking left to validateInput_routerID.
    	this.sendData[ROUTERID_send_index] = value == null ? null : value.toString();
    }

    public static String validateInput_routerID(Object value) {
    	// Null input returns null without consulting the parameter; parms[0] is indexed directly
    	// rather than through the send-index offset.
    	return value == null ? null : cmdInput.parms[0].isValidTL1Val(value.toString());
    }

    public void set_abr(Object value){
    	this.sendData[ABR_send_index] = value == null ? null : value.toString();
    }

    public static String validateInput_abr(Object value) {
    	return value == null ? null : cmdInput.parms[1].isValidTL1Val(value.toString());
    }


    public ED_OSPFV3_ROUTER(String[] sendParms) {
        super(sendParms,resp_parm_count,100);
    }

    public ED_OSPFV3_ROUTER() {
        // Starts with an all-null array of send_parm_count slots, which the set_ methods fill
        // later.
        super(new String[send_parm_count],resp_parm_count,100);
    }


    @Override
    public String getCommandName() {
        return "ED-OSPFV3-ROUTER";
    }

    @Override
    public int getColumnCount() {
        return 0;
    }

    @Override
    public PayloadLineInterface createPayloadLineContainer() {
		return new GenericPayloadLine(this);
    }

    static {
        // The input definition pairs a staging block naming the CommsSHELF AID with parameter
        // blocks whose first slot is null; the trailing numbers 0 and 1 on the two params match
        // the parms positions that the validateInput_ methods use.
        cmdInput = new CommandInput (
        	new StagingBlock (
        		new AidDef[] {
        			new AidDef(
        				"CommsSHELF", new AidGroup[] {
        					new AidGroup(
        						true, "CommsSHELF", "SHELF", new Aid[] {AidDefinitions.get_CommsSHELF_Aid()}
        					)
        				}
        			)
        		}
        	), new ParamBlock[] {
                null,
                new ParamBlock(
                    new Param[] {
                        new IpaddrParam("IPADDR","OSPFv3 router ID", "routerID", "ROUTERID",false,false,false,false,false, 0, null),
                        new EnumParam("ENUM","abr", "abr", "ABR",false,false,false,false,false, 1, null, new TL1enum(
                          new TL1enumItem[] {
                                    new TL1enumItem("RFC3509","RFC3509"),
                                    new TL1enumItem("RFC2328","RFC2328"),
                            }))
                    }
                )
            }, 2
        );
        cmdResp = new CommandResponse(new ParamBlock[0], 0);
        // Built after cmdInput and cmdResp are assigned, so the shared getters it exposes return
        // those definitions rather than null.
        emptyInstance = new ED_OSPFV3_ROUTER();
    }

}
