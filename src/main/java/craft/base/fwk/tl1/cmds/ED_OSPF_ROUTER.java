/*
 * Defines the ED-OSPF-ROUTER TL1 edit command. The command is addressed by a SHELF AID and carries
 * seven settable values: a router ID checked as an IP address, plus six enumerated settings for
 * route summarisation, ASBR, opaque filtering, shelfrd, rfc1583_capable and ABR mode. It returns
 * no response parameters. A static initializer builds the shared CommandInput and an empty
 * CommandResponse before creating the empty template instance, and every lookup, conversion and
 * validation reads those statics. Values reach an instance's sendData either raw through the typed
 * set_ methods or as display strings through setSendHmiAttrValue, which maps them to TL1 form
 * through the parameter's enumeration.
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

public class ED_OSPF_ROUTER extends TL1_Message_Def {

    /**
     * Template handed out by getEmptyMessage; it is set at the end of the static initializer.
     */
    public static TL1_Message_Def emptyInstance;

    /**
     * Both definitions are static and shared by all instances; they remain null until the static
     * initializer assigns them.
     */
    public static CommandInput cmdInput = null;
    public static CommandResponse cmdResp = null;
    /**
     * Slot numbers in sendData for each field run from 1 to 8, and send_parm_count of 9 sizes the
     * default array so that slot 8 fits.
     */
    public static final int SHELF_send_index = 1;
    public static final int ROUTERID_send_index = 2;
    public static final int ROUTESUMMARISATION_send_index = 3;
    public static final int ASBR_send_index = 4;
    public static final int OPAQUEFILTER_send_index = 5;
    public static final int SHELFRD_send_index = 6;
    public static final int RFC1583_send_index = 7;
    public static final int ABR_send_index = 8;
    public static final int send_parm_count = 9;
    public static final int resp_parm_count = 0;

    @Override
public TL1_Message_Def getEmptyMessage() {
        return emptyInstance;
    }

    @Override
    public int getRequiredSecurityLevel() {
        // Callers need security level 3 to run this command.
        return 3;
    }

    @Override
    public ParamBlock[] getResponseBlocks() {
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
     * Subtracts the input's offset from a send index before indexing parms. With an offset of 2
     * the numbering lines up with the validateInput_ methods; for example, SHELFRD at send index 6
     * reaches parms[4] and ABR at 8 reaches parms[6].
     */
    private static Param tl1SendIndexToParam(int parmTL1SendIndex) {
    	return cmdInput.parms[parmTL1SendIndex-cmdInput.getParmIndexOffset()];
    }

    private static Param tl1RespIndexToParam(int parmTL1RespIndex) {
    	// Response lookups use the index unchanged, with no offset.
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
     * Turns a position from getIndexFor into send-index numbering by adding the offset back; at an
     * offset of 2, parms position 1 becomes 3, which is ROUTESUMMARISATION_send_index.
     */
    public static int getInAttrIndex(String attributeName) {
        return cmdInput.getIndexFor(attributeName)+cmdInput.getParmIndexOffset();
    }
    public static int getRespAttrIndex(String attributeName) {
        return cmdResp.getIndexFor(attributeName);
    }

    /**
     * Looks only at response parameters; the input-side conversions test the send parameter
     * through getTL1enum instead.
     */
    public static boolean isEnumeratedAttr(int parmTL1RespIndex) {
        return tl1RespIndexToParam(parmTL1RespIndex) instanceof  EnumParam || tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam;
    }

    /**
     * EnumParam and BooleanParam each keep their own enumerate field, so both are checked; any
     * other kind yields null.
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
        // Conversion runs only for a present, enumerated value; otherwise the TL1 text, or null,
        // is returned as read.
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
        // Non-enumerated response indices are rejected, with the index as the message.
        throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
    }

    /**
     * Works from the send parameter: OPAQUEFILTER returns its three values and each ON/OFF setting
     * returns two, while ROUTERID throws because an IpaddrParam has no enumeration.
     */
    public static String[] getAllInHmiValues(int parmTL1SendIndex) {
        TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));

        if (e != null) {
            return e.getAllHmiValues();
        }
        throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
    }

    /**
     * Maps a response value through the response parameter's enumeration; non-enumerated values
     * come back unchanged.
     */
    public static String tl1ValToHmi(int parmTL1RespIndex,String tl1Value) {
        String hmiVal = tl1Value;
        if (isEnumeratedAttr(parmTL1RespIndex)) {
        	TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }

    /**
     * Reverse direction of tl1ValToHmi for response parameters, using getTL1Value on the same
     * enumeration.
     */
    public static String respHmiValToTL1(int parmTL1RespIndex,String hmiValue) {
        String tl1Val = hmiValue;
        if (isEnumeratedAttr(parmTL1RespIndex)) {
        	TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            tl1Val = e.getTL1Value(tl1Val);
        }
        return tl1Val;
    }
    /**
     * Send-side mapping keyed on the parameter found by send index; for OPAQUEFILTER the
     * enumeration translates between its paired strings, such as LAN and Lan, while the router ID
     * passes through as given.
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
        // The send index is passed along, and the value is checked exactly as given, with no
        // display mapping.
        p.validateTL1Val(parmTL1SendIndex, attrValue);
    }

    @Override
    public void validateHmiVal(int parmTL1SendIndex,String attrValue) throws TL1ParmValidationException {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        // Display text is mapped to TL1 form before the parameter checks it, so one set of
        // parameter checks serves both entry paths.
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
        // Uses the same mapping as validateHmiVal, but returns the parameter's isValidTL1Val
        // result instead of going through the throwing validateTL1Val.
        return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex,attrValue));
    }

    @Override
    public void setSendHmiAttrValue(int parmTL1SendIndex,String value) {
        // Display values go through sendHmiValToTL1 before setSendTL1AttrValue receives them.
        setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex,value));
    }

    public void set_routerid(Object value){
    	// Null clears the ROUTERID slot; any other object is stored by its toString text, with
    	// checking left to validateInput_routerid.
    	this.sendData[ROUTERID_send_index] = value == null ? null : value.toString();
    }

    public static String validateInput_routerid(Object value) {
    	// parms[0] is read directly, not through tl1SendIndexToParam; a null value returns null
    	// and skips the check.
    	return value == null ? null : cmdInput.parms[0].isValidTL1Val(value.toString());
    }

    public void set_routesummarisation(Object value){
    	this.sendData[ROUTESUMMARISATION_send_index] = value == null ? null : value.toString();
    }

    public static String validateInput_routesummarisation(Object value) {
    	return value == null ? null : cmdInput.parms[1].isValidTL1Val(value.toString());
    }

    public void set_asbr(Object value){
    	this.sendData[ASBR_send_index] = value == null ? null : value.toString();
    }

    public static String validateInput_asbr(Object value) {
    	return value == null ? null : cmdInput.parms[2].isValidTL1Val(value.toString());
    }

    public void set_opaquefilter(Object value){
    	this.sendData[OPAQUEFILTER_send_index] = value == null ? null : value.toString();
    }

    /**
     * Each validateInput_ method uses the trailing index given to its parameter in the static
     * initializer, here 3 for opaquefilter.
     */
    public static String validateInput_opaquefilter(Object value) {
    	return value == null ? null : cmdInput.parms[3].isValidTL1Val(value.toString());
    }

    public void set_shelfrd(Object value){
    	this.sendData[SHELFRD_send_index] = value == null ? null : value.toString();
    }

    public static String validateInput_shelfrd(Object value) {
    	return value == null ? null : cmdInput.parms[4].isValidTL1Val(value.toString());
    }

    /**
     * The setter is named rfc1583_capable while the slot constant is RFC1583_send_index; both
     * refer to slot 7.
     */
    public void set_rfc1583_capable(Object value){
    	this.sendData[RFC1583_send_index] = value == null ? null : value.toString();
    }

    public static String validateInput_rfc1583_capable(Object value) {
    	return value == null ? null : cmdInput.parms[5].isValidTL1Val(value.toString());
    }

    public void set_abr(Object value){
    	this.sendData[ABR_send_index] = value == null ? null : value.toString();
    }

    public static String validateInput_abr(Object value) {
    	// ABR is the last parameter, parms[6], matching the trailing 6 in its definition.
    	return value == null ? null : cmdInput.parms[6].isValidTL1Val(value.toString());
    }


    public ED_OSPF_ROUTER(String[] sendParms) {
        super(sendParms,resp_parm_count,100);
    }

    public ED_OSPF_ROUTER() {
        // Default construction starts with nine null slots for the set_ methods to fill.
        super(new String[send_parm_count],resp_parm_count,100);
    }


    @Override
    public String getCommandName() {
        return "ED-OSPF-ROUTER";
    }

    @Override
    public int getColumnCount() {
        // Zero columns, consistent with the command's zero response parameters.
        return 0;
    }

    @Override
    public PayloadLineInterface createPayloadLineContainer() {
		return new GenericPayloadLine(this);
    }

    static {
        // The staging block names the single SHELF AID group; the parameter blocks leave slot 0
        // null and put all seven params in slot 1, numbered 0 to 6 in their trailing argument.
        cmdInput = new CommandInput (
        	new StagingBlock (
        		new AidDef[] {
        			new AidDef(
        				"SHELF", new AidGroup[] {
        					new AidGroup(
        						true, "SHELF", "SHELF", new Aid[] {AidDefinitions.get_SHELF_Aid()}
        					)
        				}
        			)
        		}
        	), new ParamBlock[] {
                null,
                new ParamBlock(
                    new Param[] {
                        new IpaddrParam("IPADDR","Router ID", "routerid", "ROUTERID",false,false,false,false,false, 0, null),
                        new EnumParam("ENUM","routesummarisation", "routesummarisation", "ROUTESUMMARISATION",false,false,false,false,false, 1, null, new TL1enum(
                          new TL1enumItem[] {
                                    new TL1enumItem("ON","On"),
                                    new TL1enumItem("OFF","Off"),
                            })),
                        new EnumParam("ENUM","asbr", "asbr", "ASBR",false,false,false,false,false, 2, null, new TL1enum(
                          new TL1enumItem[] {
                                    new TL1enumItem("ON","On"),
                                    new TL1enumItem("OFF","Off"),
                            })),
                        new EnumParam("ENUM","opaquefilter", "opaquefilter", "OPAQUEFILTER",false,false,false,false,false, 3, null, new TL1enum(
                          new TL1enumItem[] {
                                    new TL1enumItem("ALL","All"),
                                    new TL1enumItem("LAN","Lan"),
                                    new TL1enumItem("OFF","Off"),
                            })),
                        new EnumParam("ENUM","shelfrd", "shelfrd", "SHELFRD",false,false,false,false,false, 4, null, new TL1enum(
                          new TL1enumItem[] {
                                    new TL1enumItem("ON","On"),
                                    new TL1enumItem("OFF","Off"),
                            })),
                        new EnumParam("ENUM","rfc1583_capable", "rfc1583_capable", "RFC1583",false,false,false,false,false, 5, null, new TL1enum(
                          new TL1enumItem[] {
                                    new TL1enumItem("ON","On"),
                                    new TL1enumItem("OFF","Off"),
                            })),
                        new EnumParam("ENUM","abr", "abr", "ABR",false,false,false,false,false, 6, null, new TL1enum(
                          new TL1enumItem[] {
                                    new TL1enumItem("RFC3509","RFC3509"),
                                    new TL1enumItem("RFC2328COMPATIBLE","RFC2328Compatible"),
                            }))
                    }
                )
            }, 7
        );
        // The response definition gets no blocks and a count of 0.
        cmdResp = new CommandResponse(new ParamBlock[0], 0);
        // Created last so that the shared definitions its getters return are no longer null.
        emptyInstance = new ED_OSPF_ROUTER();
    }

}
