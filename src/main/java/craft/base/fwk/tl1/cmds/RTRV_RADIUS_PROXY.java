/*
 * Defines the TL1 command RTRV-RADIUS-PROXY: which AID and parameters it sends, which columns each
 * response row carries, and how values convert between TL1 text and the HMI text shown to users.
 * Two static blocks build one shared cmdInput and cmdResp, and every instance reads them.
 * Send-side helpers take a send index, subtract the input's parameter offset and reach
 * cmdInput.parms. Response-side helpers use the response index directly on cmdResp.parms and on
 * each payload row. The HMI conversions and validators all route through getTL1enum, so only
 * EnumParam and BooleanParam values are ever remapped.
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
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

public class RTRV_RADIUS_PROXY extends TL1_Message_Def {

    /**
     * Static and shared by every instance; it is assigned once in the static block below, and
     * every send-index helper reads its parms and offset.
     */
    public static CommandInput  cmdInput=null;
    public static CommandResponse cmdResp=null;
    /**
     * Created at the end of the second static block and returned by getEmptyMessage for every
     * instance.
     */
    public static TL1_Message_Def emptyInstance;

    static {
        // One AID group for the SHELF AID, then two single-param blocks: server, whose first two
        // boolean flags are true, and EXINFO, whose flags are all false. The validateInput_
        // helpers below reach these two params as parms[0] and parms[1].
        cmdInput= new CommandInput( new StagingBlock( new AidDef[] {

            new AidDef("ipcommsaid.SHELF", new AidGroup[] {
                new AidGroup(true,"ipcommsaid.SHELF","SHELF", new Aid[] {
                    AidDefinitions.get_ipcommsaid_SHELF_Aid()
                }),
            }),
        }),
        new ParamBlock[] {
            new ParamBlock( new Param[] {
                new EnumParam("ENUM","server","server", "null",true, true,false, false,false,0,null,new TL1enum(new TL1enumItem[] {
                        new TL1enumItem("AUTHENTICATION", "AUTHENTICATION"),
                        new TL1enumItem("ACCOUNTING", "ACCOUNTING")})),
            }),
            new ParamBlock( new Param[] {
                new EnumParam("ENUM","Extinfo","exinfo", "EXINFO",false, false,false, false,false,1,null,new TL1enum(new TL1enumItem[] {
                        new TL1enumItem("Y", "Y"),
                        new TL1enumItem("N", "N")})),
            }),
        },2);
    }

    @Override
    public TL1_Message_Def getEmptyMessage() {  return emptyInstance;  }

    /**
     * A fixed level of 4 for every instance of this command.
     */
    @Override
    public int getRequiredSecurityLevel(){ return 4; }

    /**
     * Send indices are slots in the send array: 1 holds the AID, 2 server, 3 EXINFO. No constant
     * names slot 0. set_server and set_exinfo write slots 2 and 3 directly.
     */
    public static final int    ipcommsaid_SHELF_send_index = 1;

    public static final int                        server_send_index = 2;

    public static final int                        EXINFO_send_index = 3;

    /**
     * Sizes the send array that the no-argument constructor allocates, covering slots 0 to 3.
     */
    public static final int                     send_parm_count = 4;

    /**
     * Response indices are used both as positions in cmdResp.parms and as columns in each payload
     * row. Each one equals the trailing position argument given to the matching response Param,
     * from 0 for SHELF to 8 for INVALID.
     */
    public static final int                           SHELF_resp_index = 0;

    public static final int                             server_resp_index = 1;

    public static final int                               STATE_resp_index = 2;

    public static final int                          GENSECRET_resp_index = 3;

    public static final int                            RECEIVED_resp_index = 4;

    public static final int                                SENT_resp_index = 5;

    public static final int                           DUPLICATE_resp_index = 6;

    public static final int                             BADSIZE_resp_index = 7;

    public static final int                             INVALID_resp_index = 8;

    public static final int                     resp_parm_count = 9;

    static{
        // Block 0 holds the SHELF identifier, block 1 is null, and block 2 holds the seven
        // remaining columns. The five counters take the full signed 64-bit range, written as
        // string bounds.
        cmdResp= new CommandResponse(new ParamBlock[] {
            new ParamBlock( new Param[] {

                new IdentParam("IDENT","Shelf","SHELF", "null",true, true, false, false,false,0,null) ,
            }),
            null,
            new ParamBlock( new Param[] {
                new EnumParam("ENUM","server","server", "null",true, true, false, false,false,1,null,new TL1enum(new TL1enumItem[] {
                        new TL1enumItem("AUTHENTICATION", "AUTHENTICATION"),
                        new TL1enumItem("ACCOUNTING", "ACCOUNTING")})),

                new EnumParam("ENUM","State","state", "STATE", false, true, false, false,false,2,null,new TL1enum(new TL1enumItem[] {
                        new TL1enumItem("ENABLE", "ENABLE"),
                        new TL1enumItem("DISABLE", "DISABLE")})),

                new EnumParam("ENUM","Auto generate the shared secret","gensecret", "GENSECRET", false, true, false, false,false,3,null,new TL1enum(new TL1enumItem[] {
                        new TL1enumItem("Y", "Y"),
                        new TL1enumItem("N", "N")})),
                new IntParam("INT","Received","received", "RECEIVED", false, false, false, false,false,4,null,"-9223372036854775808","9223372036854775807"),
                new IntParam("INT","Sent","sent", "SENT", false, false, false, false,false,5,null,"-9223372036854775808","9223372036854775807"),
                new IntParam("INT","Duplicate","duplicate", "DUPLICATE", false, false, false, false,false,6,null,"-9223372036854775808","9223372036854775807"),
                new IntParam("INT","Badsize","badsize", "BADSIZE", false, false, false, false,false,7,null,"-9223372036854775808","9223372036854775807"),
                new IntParam("INT","Invalid","invalid", "INVALID", false, false, false, false,false,8,null,"-9223372036854775808","9223372036854775807"),

            }),
        },9);
        // Created last, so that both cmdInput and cmdResp are already assigned by the time the
        // empty instance exists.
        emptyInstance = new RTRV_RADIUS_PROXY();
    }

    @Override
    public ParamBlock[] getResponseBlocks() {return cmdResp.getBlocks();}

    @Override
    public ParamBlock[] getInputBlocks() { return cmdInput.getBlocks(); }

    @Override
    public String[] getParmNames() { return cmdInput.getParmNames(); }

    @Override
    public CommandResponse getCommandResponse() {  return cmdResp;  }

    @Override
    public CommandInput getCommandInput() {  return cmdInput;  }

    /**
     * Converts a send index to a position in cmdInput.parms by subtracting the input's offset. For
     * example, with an offset of 2, server_send_index 2 lands on parms[0], the position
     * validateInput_server uses directly.
     */
    private static Param tl1SendIndexToParam( int parmTL1SendIndex ){
        return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
    }

    /**
     * Response indices need no offset; index 2 is parms[2], the state column.
     */
    private static Param tl1RespIndexToParam( int parmTL1RespIndex ){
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

    /**
     * The reverse of tl1SendIndexToParam: it adds the offset back, so the result can be passed to
     * the send-index helpers.
     */
    public static int getInAttrIndex(String attributeName){
        return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
    }

    public static int getRespAttrIndex(String attributeName){
        return cmdResp.getIndexFor( attributeName );
    }

    /**
     * Answers only for response indices. It is true when the param is an EnumParam or a
     * BooleanParam, the same two types getTL1enum can unwrap.
     */
    public static boolean isEnumeratedAttr(final int parmTL1RespIndex) {
        return ((tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam) || (tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam));
    }

    /**
     * Returns null for any other param type. Callers either test for null or check
     * isEnumeratedAttr first.
     */
    private static TL1enum getTL1enum( Param parm ){
        TL1enum e = null;
        if( parm instanceof EnumParam ) {
            e = ((EnumParam)parm).enumerate;
        } else {
            if( parm instanceof BooleanParam ) {
                e = ((BooleanParam)parm).enumerate;
            }
        }
        return e;
    }

    @Override
    public String getHmiAttrValue(final int lineIndex, final int parmTL1RespIndex) {
        // Takes the stored TL1 text from the inherited getTL1AttrValue. A null value skips the
        // mapping and is returned as null, and non-enumerated columns are returned as stored.
        String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
        if( hmiVal!=null )  if( isEnumeratedAttr(parmTL1RespIndex) ) {

            final TL1enum e = getTL1enum( cmdResp.parms[ parmTL1RespIndex] );
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }

    /**
     * For a column that is not enumerated it throws IllegalArgumentException whose message is the
     * index, e.g. "4" if index 4 is not an enum.
     */
    public static String[] getAllHmiValues(final int parmTL1RespIndex) {
        if( isEnumeratedAttr(parmTL1RespIndex) ) {
            final TL1enum e = getTL1enum( cmdResp.parms[ parmTL1RespIndex ] );
            return e.getAllHmiValues();
        }
        throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
    }

    /**
     * Tests getTL1enum for null instead of calling isEnumeratedAttr, because isEnumeratedAttr
     * looks indices up on the response side.
     */
    public static String[] getAllInHmiValues(final int parmTL1SendIndex) {
        TL1enum e = getTL1enum( tl1SendIndexToParam(parmTL1SendIndex) );
        if( e!=null ) {
            return e.getAllHmiValues();
        }
        throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
    }

    /**
     * Values of non-enumerated columns are returned unchanged. Each TL1enumItem in this file pairs
     * identical TL1 and HMI strings.
     */
    public static String tl1ValToHmi(final int parmTL1RespIndex, final String tl1Value) {
        String hmiVal = tl1Value;
        if( isEnumeratedAttr(parmTL1RespIndex) ) {
            TL1enum e = getTL1enum( cmdResp.parms[ parmTL1RespIndex] );
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }

    /**
     * The reverse of tl1ValToHmi for response columns, mapping through getTL1Value.
     */
    public static String respHmiValToTL1(final int parmTL1RespIndex, final String hmiValue) {
        String tl1Val = hmiValue;
        if( isEnumeratedAttr(parmTL1RespIndex) ) {
            TL1enum e = getTL1enum( cmdResp.parms[ parmTL1RespIndex] );
            tl1Val = e.getTL1Value(tl1Val);
        }
        return tl1Val;
    }

    /**
     * The send-side HMI-to-TL1 mapping. validateHmiVal, isValidHmiVal and setSendHmiAttrValue all
     * pass values through it, so params only ever see TL1 text.
     */
    public static String sendHmiValToTL1(final int parmTL1SendIndex, final String hmiValue) {
        String tl1Value = hmiValue;
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        TL1enum e = getTL1enum( p );
        if( e!=null )  tl1Value = e.getTL1Value(hmiValue);
        return tl1Value;
    }


    @Override
    public void validateTL1Val( final int parmTL1SendIndex, final String attrValue) throws TL1ParmValidationException {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        // The param also receives the send index along with the value.
        p.validateTL1Val( parmTL1SendIndex, attrValue );
    }

    @Override
    public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {

        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        // Converts to TL1 first, because the param validates only TL1 text.
        p.validateTL1Val( parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex,attrValue) );
    }

    @Override
    public String isValidTL1Val(int parmTL1SendIndex, String attrValue) {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        // Returns the param's String result unchanged.
        return p.isValidTL1Val(attrValue);
    }

    @Override
    public String isValidHmiVal(int parmTL1SendIndex, String attrValue) {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        return p.isValidTL1Val( sendHmiValToTL1(parmTL1SendIndex,attrValue) );
    }

    @Override
    public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue) {
        // Stores the converted TL1 text through the inherited setSendTL1AttrValue at the same send
        // index.
        setSendTL1AttrValue( parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex,hmiValue) );
    }

    /**
     * Writes slot 2, the value of server_send_index. A null value clears the slot and any other
     * object is stored as its toString(). Nothing is validated here; validateInput_server does
     * that separately.
     */
    public void set_server( Object value ){  sendData[2]= value==null? null : value.toString();  }
    /**
     * A null value returns null without consulting the param. Otherwise it checks the text against
     * cmdInput.parms[0] by position, not by send index.
     */
    public static String validateInput_server( Object value ){
                                                          return (value==null)?null:
                                                          cmdInput.parms[0].isValidTL1Val(value.toString());
    }

    /**
     * Same pattern for exinfo: slot 3 in the send data, parms[1] for validation.
     */
    public void set_exinfo( Object value ){  sendData[3]= value==null? null : value.toString();  }
    public static String validateInput_exinfo( Object value ){
                                                          return (value==null)?null:
                                                          cmdInput.parms[1].isValidTL1Val(value.toString());
    }

    /**
     * Returns the raw stored element at column 0 of the given row, with no HMI mapping;
     * getHmiAttrValue applies that mapping.
     */
    public Object get_SHELF( int rowIndex ){
                                              return  payloadLines.get(rowIndex)[0];
    }
    /**
     * The same null short-cut as the input validators, checked against the response param at the
     * column's index.
     */
    public static String validateOutput_SHELF( Object value ){
                                                          return (value==null)?null:
                                                          cmdResp.parms[0].isValidTL1Val(value.toString());
    }

    public Object get_server( int rowIndex ){
                                              return  payloadLines.get(rowIndex)[1];
    }
    public static String validateOutput_server( Object value ){
                                                          return (value==null)?null:
                                                          cmdResp.parms[1].isValidTL1Val(value.toString());
    }

    /**
     * Returns state as stored; getHmiAttrValue is needed for its mapped ENABLE/DISABLE text.
     */
    public Object get_state( int rowIndex ){
                                              return  payloadLines.get(rowIndex)[2];
    }
    public static String validateOutput_state( Object value ){
                                                          return (value==null)?null:
                                                          cmdResp.parms[2].isValidTL1Val(value.toString());
    }

    public Object get_gensecret( int rowIndex ){
                                              return  payloadLines.get(rowIndex)[3];
    }
    public static String validateOutput_gensecret( Object value ){
                                                          return (value==null)?null:
                                                          cmdResp.parms[3].isValidTL1Val(value.toString());
    }

    /**
     * Columns 4 to 8 are counters; their validators check against the IntParam bounds given in the
     * response block.
     */
    public Object get_received( int rowIndex ){
                                              return  payloadLines.get(rowIndex)[4];
    }
    public static String validateOutput_received( Object value ){
                                                          return (value==null)?null:
                                                          cmdResp.parms[4].isValidTL1Val(value.toString());
    }

    public Object get_sent( int rowIndex ){
                                              return  payloadLines.get(rowIndex)[5];
    }
    public static String validateOutput_sent( Object value ){
                                                          return (value==null)?null:
                                                          cmdResp.parms[5].isValidTL1Val(value.toString());
    }

    public Object get_duplicate( int rowIndex ){
                                              return  payloadLines.get(rowIndex)[6];
    }
    public static String validateOutput_duplicate( Object value ){
                                                          return (value==null)?null:
                                                          cmdResp.parms[6].isValidTL1Val(value.toString());
    }

    public Object get_badsize( int rowIndex ){
                                              return  payloadLines.get(rowIndex)[7];
    }
    public static String validateOutput_badsize( Object value ){
                                                          return (value==null)?null:
                                                          cmdResp.parms[7].isValidTL1Val(value.toString());
    }

    public Object get_invalid( int rowIndex ){
                                              return  payloadLines.get(rowIndex)[8];
    }
    public static String validateOutput_invalid( Object value ){
                                                          return (value==null)?null:
                                                          cmdResp.parms[8].isValidTL1Val(value.toString());
    }

    /**
     * The send array is supplied by the caller, while the response width is always
     * resp_parm_count, 9.
     */
    public RTRV_RADIUS_PROXY( String[] sendParms ) {
        super( sendParms,resp_parm_count, 100);
    }
    public RTRV_RADIUS_PROXY() {
        // Starts with four null send slots.
        super( new String[send_parm_count], resp_parm_count, 100);
    }

    @Override
    public String getCommandName() {  return "RTRV-RADIUS-PROXY";  }


    @Override
    public int getColumnCount() {
        // One column per response index, 0 to 8.
        return resp_parm_count;
    }

    @Override
    public PayloadLineInterface createPayloadLineContainer() {
        // Builds a new container on each call, bound to this message.
        return new GenericPayloadLine(this);
    }
}
