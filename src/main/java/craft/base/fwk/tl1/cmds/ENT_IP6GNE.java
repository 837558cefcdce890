/*
 * Defines the TL1 ENT-IP6GNE command. It takes a local shelf AID and two enumerated inputs: a GNE
 * configuration of REDUNDANT or STANDALONE, and a DCN access mechanism of NDPROXY, OSPFV3 or
 * STATIC. Its static CommandInput places a null entry first in the block list, then one block
 * holding both parameters; the CommandResponse is empty. Send indices 1 to 3 address sendData, and
 * tl1SendIndexToParam subtracts the input's offset to reach cmdInput.parms. Both inputs have a
 * TL1enum, so HMI values are always mapped to TL1 text on the conversion paths, though not in the
 * typed set_ helpers.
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

/**
 * Structure is held in shared static fields; each instance only owns its sendData values.
 */
public class ENT_IP6GNE extends TL1_Message_Def {
    /**
     * Built once in the static block. The first element of its block list is null and the second
     * holds config and access.
     */
    public static CommandInput cmdInput = null;
    public static CommandResponse cmdResp = null;
    public static TL1_Message_Def emptyInstance = null;
    /**
     * The shelf AID sits at sendData 1; config and access follow at 2 and 3, in the same order as
     * their definitions numbered 0 and 1.
     */
    public static final int localSHELF_send_index = 1 ;
    public static final int CONFIG_send_index = 2 ;
    public static final int ACCESS_send_index = 3 ;
    /**
     * Four slots, the length the no-argument constructor allocates; slot 0 has no named constant.
     */
    public static final int send_parm_count = 4 ;
    public static final int resp_parm_count = 0 ;

    static {
        // Begin Input Block initialization
        cmdInput = new CommandInput(
            new StagingBlock(
                new AidDef[] {
                    new AidDef(
                        "localSHELF",
                        new AidGroup[] {
                                    new AidGroup(true, "localSHELF", "SHELF", new Aid[] { AidDefinitions.get_localSHELF_Aid() })
                        })
                }
            ),
            new ParamBlock[] {
                null,
                           new ParamBlock(
                               new Param[] {
                                   new EnumParam(
                                   "ENUM",
                                   "GNE Configuration",
                                   "config",
                                   "CONFIG",
                                   false,
                                   true,
                                   false,
                                   false,
                                   false,
                                   0,
                                   null,
                                   new TL1enum(
                                               new TL1enumItem[] {
                                               new TL1enumItem( "REDUNDANT", "REDUNDANT" ),
                                               new TL1enumItem( "STANDALONE", "STANDALONE" ) } ) ),
                                   new EnumParam(
                                   "ENUM",
                                   "DCN access mechanism",
                                   "access",
                                   "ACCESS",
                                   false,
                                   true,
                                   false,
                                   false,
                                   false,
                                   1,
                                   null,
                                   new TL1enum(
                                               new TL1enumItem[] {
                                               new TL1enumItem( "NDPROXY", "NDPROXY" ),
                                               new TL1enumItem( "OSPFV3", "OSPFV3" ),
                                               new TL1enumItem( "STATIC", "STATIC" ) } ) )
                               }
                           )
            },
            2);

        // Begin Response Block initialization
        cmdResp = new CommandResponse(
            new ParamBlock[0],
            0);

            // Created after cmdInput and cmdResp are assigned. The 2 passed as the input's last
            // argument equals the number of parameters defined.
            emptyInstance = new ENT_IP6GNE();
    }

    public TL1_Message_Def getEmptyMessage(){ return emptyInstance;}
    public int getRequiredSecurityLevel(){ return 3;}
    public ParamBlock[] getResponseBlocks(){
        return cmdResp.getBlocks();
    }
    public ParamBlock[] getInputBlocks(){
        return cmdInput.getBlocks();
    }

    public String[] getParmNames(){
        return cmdInput.getParmNames();
    }

    public CommandResponse getCommandResponse(){
        return cmdResp;
    }

    public CommandInput getCommandInput(){
        return cmdInput;
    }

    /**
     * Turns a send index into a parms slot by subtracting the offset; indices outside the array
     * throw ArrayIndexOutOfBoundsException.
     */
    private static Param tl1SendIndexToParam(int parmTL1SendIndex){
        return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
    }
    private static Param tl1RespIndexToParam(int parmTL1RespIndex){
        return cmdResp.parms[parmTL1RespIndex];
    }

    public static String getRespHmiName(int parmTL1RespIndex){
        return tl1RespIndexToParam(parmTL1RespIndex).readableName;
    }
    public static String getInputHmiName(int parmTL1SendIndex){
        return tl1SendIndexToParam(parmTL1SendIndex).readableName;
    }

    public static String getRespAttrName(int parmTL1RespIndex){
        return tl1RespIndexToParam(parmTL1RespIndex).name;
    }

    public static String getInputAttrName(int parmTL1SendIndex){
        return tl1SendIndexToParam(parmTL1SendIndex).name;
    }

    /**
     * Adds the offset back to the position getIndexFor returns, giving a send index usable with
     * the methods here.
     */
    public static int getInAttrIndex(String attributeName){
        return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
    }

    public static int getRespAttrIndex(String attributeName){
        return cmdResp.getIndexFor(attributeName);
    }

    /**
     * True only for EnumParam or BooleanParam. The response defines no parameters, so this is
     * reached only with whatever cmdResp.parms holds.
     */
    public static boolean isEnumeratedAttr(int parmTL1RespIndex){
        return (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam) ||
              (tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam);
    }

    /**
     * Returns null for Param types other than EnumParam and BooleanParam; both inputs here are
     * EnumParam, so send-side lookups get a table.
     */
    private static TL1enum getTL1enum(Param parm){
        TL1enum e = null;
        if( parm instanceof EnumParam ){
            e = ((EnumParam) parm).enumerate;
        }else{
            if( parm instanceof BooleanParam ){
                e = ((BooleanParam) parm).enumerate;
            }
        }
        return e;
    }


    /**
     * Null TL1 values are returned untouched. Enumerated attributes are mapped to HMI text through
     * their TL1enum.
     */
    public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex){
        String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);;
        // set the Hmi value, if attribute is enumerated
        if(hmiVal != null)
        if (isEnumeratedAttr(parmTL1RespIndex)){
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }

    public static String[]  getAllHmiValues(int parmTL1RespIndex){
        if (isEnumeratedAttr(parmTL1RespIndex)){
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            return e.getAllHmiValues();
        }
        throw new IllegalArgumentException( Integer.toString(parmTL1RespIndex) );
    }

    /**
     * Because both inputs are enumerated, CONFIG yields REDUNDANT and STANDALONE, and ACCESS
     * yields its three mechanisms. Any other Param type throws IllegalArgumentException carrying
     * the index.
     */
    public static String[]  getAllInHmiValues(int parmTL1SendIndex){
        TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
        if( e != null){
        return e.getAllHmiValues();
    }
        throw new IllegalArgumentException( Integer.toString(parmTL1SendIndex) );
    }

    public static String tl1ValToHmi (int parmTL1RespIndex, String tl1Value){
        String hmiVal = tl1Value;
        if (isEnumeratedAttr(parmTL1RespIndex)){
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }

    public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue){
        String tl1Val = hmiValue;
        if (isEnumeratedAttr(parmTL1RespIndex)){
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            tl1Val = e.getTL1Value(tl1Val);
        }
        return tl1Val;
    }

    /**
     * For either input the HMI text goes through getTL1Value. Each item pairs identical strings,
     * so for example STATIC stays STATIC.
     */
    public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue){
        String tl1Value = hmiValue;

        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        TL1enum e = getTL1enum(p);
        if(e != null){
            tl1Value = e.getTL1Value(hmiValue);
        }
        return tl1Value;
    }

    public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        p.validateTL1Val(parmTL1SendIndex,attrValue);
    }

    /**
     * Validates the converted TL1 text, reporting failure through TL1ParmValidationException.
     */
    public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        p.validateTL1Val(parmTL1SendIndex,sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }

    public String isValidTL1Val(int parmTL1SendIndex, String attrValue) {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        return p.isValidTL1Val(attrValue);
    }

    /**
     * Non-throwing check on the converted text; it returns the Param's result String as is.
     */
    public String isValidHmiVal(int parmTL1SendIndex, String attrValue){
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }

    public void setSendHmiAttrValue (int parmTL1SendIndex, String hmiValue){
        setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
    }

    /**
     * Stores toString of the value in sendData slot 2, the CONFIG send index, without enum
     * mapping; null clears it.
     */
    public void set_config (Object value) {
        sendData[2] = (value == null) ? null : value.toString();
    }
    /**
     * Uses parms[0], the GNE configuration definition; null input returns null without checking.
     */
    public static String validateInput_config (Object value) {
        return (value == null) ? null : cmdInput.parms[0].isValidTL1Val(value.toString());
    }
    /**
     * Access uses sendData slot 3 and parms[1], keeping the same two-apart pairing as config.
     */
    public void set_access (Object value) {
        sendData[3] = (value == null) ? null : value.toString();
    }
    public static String validateInput_access (Object value) {
        return (value == null) ? null : cmdInput.parms[1].isValidTL1Val(value.toString());
    }
    /**
     * Wraps a caller-supplied array that the send indices then address by position.
     */
    public ENT_IP6GNE(String[] sendParms){
        super(sendParms, 0, 100);
    }

    /**
     * Four null slots: no shelf AID, configuration or access mechanism is set yet.
     */
    public ENT_IP6GNE(){
        super(new String[4], 0, 100);
    }

    public String getCommandName(){
        return "ENT-IP6GNE";
    }

    /**
     * Zero columns, matching the empty response definition.
     */
    public int getColumnCount(){
        return 0 ;
    }

    public PayloadLineInterface createPayloadLineContainer(){
        return new GenericPayloadLine(this);
    }
}
