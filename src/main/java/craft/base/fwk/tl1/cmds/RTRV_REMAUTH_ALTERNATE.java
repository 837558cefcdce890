/*
 * Defines the TL1 command RTRV-REMAUTH-ALTERNATE. Its input carries only the SHELF AID with no
 * parameter blocks, and each response row has two columns: the shelf identifier and the alternate
 * setting, CHALLENGE or LOCAL. Static blocks build the shared cmdInput and cmdResp once. The index
 * helpers then convert send indices by the input's offset and use response indices directly. HMI
 * conversion goes through getTL1enum, which only unwraps EnumParam and BooleanParam.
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
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

public class RTRV_REMAUTH_ALTERNATE extends TL1_Message_Def {
    public static CommandInput  cmdInput=null;
    public static CommandResponse cmdResp=null;
    public static TL1_Message_Def emptyInstance;

    static {
        // The staging block holds the one SHELF AID group. The array of parameter blocks is empty
        // and the count given is 0.
        cmdInput= new CommandInput( new StagingBlock( new AidDef[] {

            new AidDef("ipcommsaid.SHELF", new AidGroup[] {
                new AidGroup(true,"ipcommsaid.SHELF","SHELF", new Aid[] {
                    AidDefinitions.get_ipcommsaid_SHELF_Aid()
                }),
            }),
        }),
        new ParamBlock[] {
        },0);
    }

    @Override
    public TL1_Message_Def getEmptyMessage() {  return emptyInstance;  }

    @Override
    public int getRequiredSecurityLevel(){ return 4; }

    /**
     * Only slot 1, the AID, has a named send index. send_parm_count 2 sizes the array the
     * no-argument constructor allocates, covering slots 0 and 1.
     */
    public static final int    ipcommsaid_SHELF_send_index = 1;

    public static final int                     send_parm_count = 2;

    /**
     * Response indices are both positions in cmdResp.parms and columns in each payload row: 0 is
     * SHELF, 1 is alternate.
     */
    public static final int                           SHELF_resp_index = 0;

    public static final int                           alternate_resp_index = 1;

    public static final int                     resp_parm_count = 2;

    static{
        // Each block holds one param. The trailing position arguments 0 and 1 match the response
        // index constants.
        cmdResp= new CommandResponse(new ParamBlock[] {
            new ParamBlock( new Param[] {

                new IdentParam("IDENT","Shelf","SHELF", "null",true, true, false, false,false,0,null) ,
            }),
            new ParamBlock( new Param[] {
                new EnumParam("ENUM","alternate","alternate", "null",true, true, false, false,false,1,null,new TL1enum(new TL1enumItem[] {
                        new TL1enumItem("CHALLENGE", "CHALLENGE"),
                        new TL1enumItem("LOCAL", "LOCAL")})),

            }),
        },2);
        // Created after cmdResp is assigned, so both shared definitions exist before the empty
        // instance does.
        emptyInstance = new RTRV_REMAUTH_ALTERNATE();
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

    private static Param tl1SendIndexToParam( int parmTL1SendIndex ){
        // Subtracts the input's offset to turn a send index into a position in cmdInput.parms.
        return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
    }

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

    public static int getInAttrIndex(String attributeName){
        // Adds the offset back, so the result is a send index again.
        return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
    }

    public static int getRespAttrIndex(String attributeName){
        return cmdResp.getIndexFor( attributeName );
    }

    /**
     * True only for EnumParam or BooleanParam response params; of the two columns only alternate
     * is declared as an EnumParam.
     */
    public static boolean isEnumeratedAttr(final int parmTL1RespIndex) {
        return ((tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam) || (tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam));
    }

    /**
     * Returns null for any other param type; the send-side callers test for that null.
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
        String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
        // Null values and non-enumerated columns are returned as stored; only enumerated columns
        // go through getHmiValue.
        if( hmiVal!=null )  if( isEnumeratedAttr(parmTL1RespIndex) ) {

            final TL1enum e = getTL1enum( cmdResp.parms[ parmTL1RespIndex] );
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }

    /**
     * For an index that is not enumerated it throws IllegalArgumentException carrying the index as
     * text.
     */
    public static String[] getAllHmiValues(final int parmTL1RespIndex) {
        if( isEnumeratedAttr(parmTL1RespIndex) ) {
            final TL1enum e = getTL1enum( cmdResp.parms[ parmTL1RespIndex ] );
            return e.getAllHmiValues();
        }
        throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
    }

    /**
     * Uses a null check on the enum because isEnumeratedAttr works on response indices.
     */
    public static String[] getAllInHmiValues(final int parmTL1SendIndex) {
        TL1enum e = getTL1enum( tl1SendIndexToParam(parmTL1SendIndex) );
        if( e!=null ) {
            return e.getAllHmiValues();
        }
        throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
    }

    /**
     * Values of non-enumerated columns pass through unchanged; the alternate items pair identical
     * TL1 and HMI strings.
     */
    public static String tl1ValToHmi(final int parmTL1RespIndex, final String tl1Value) {
        String hmiVal = tl1Value;
        if( isEnumeratedAttr(parmTL1RespIndex) ) {
            TL1enum e = getTL1enum( cmdResp.parms[ parmTL1RespIndex] );
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }

    public static String respHmiValToTL1(final int parmTL1RespIndex, final String hmiValue) {
        String tl1Val = hmiValue;
        if( isEnumeratedAttr(parmTL1RespIndex) ) {
            TL1enum e = getTL1enum( cmdResp.parms[ parmTL1RespIndex] );
            tl1Val = e.getTL1Value(tl1Val);
        }
        return tl1Val;
    }

    /**
     * The send-side HMI-to-TL1 mapping shared by validateHmiVal, isValidHmiVal and
     * setSendHmiAttrValue.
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
        p.validateTL1Val( parmTL1SendIndex, attrValue );
    }

    @Override
    public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {

        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        // Converts to TL1 before validating, since the param checks TL1 text.
        p.validateTL1Val( parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex,attrValue) );
    }

    @Override
    public String isValidTL1Val(int parmTL1SendIndex, String attrValue) {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        return p.isValidTL1Val(attrValue);
    }

    @Override
    public String isValidHmiVal(int parmTL1SendIndex, String attrValue) {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        return p.isValidTL1Val( sendHmiValToTL1(parmTL1SendIndex,attrValue) );
    }

    @Override
    public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue) {
        // Stores the converted TL1 text through the inherited setter at the same send index.
        setSendTL1AttrValue( parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex,hmiValue) );
    }

    /**
     * The raw stored element at column 0 of the row, with no HMI mapping.
     */
    public Object get_SHELF( int rowIndex ){
                                              return  payloadLines.get(rowIndex)[0];
    }
    public static String validateOutput_SHELF( Object value ){
                                                          return (value==null)?null:
                                                          cmdResp.parms[0].isValidTL1Val(value.toString());
    }

    public Object get_alternate( int rowIndex ){
                                              return  payloadLines.get(rowIndex)[1];
    }
    /**
     * A null value returns null unchecked; otherwise it checks the text against response param 1,
     * the alternate enum.
     */
    public static String validateOutput_alternate( Object value ){
                                                          return (value==null)?null:
                                                          cmdResp.parms[1].isValidTL1Val(value.toString());
    }

    public RTRV_REMAUTH_ALTERNATE( String[] sendParms ) {
        super( sendParms,resp_parm_count, 100);
    }
    public RTRV_REMAUTH_ALTERNATE() {
        // Starts with two null send slots; the response width is 2.
        super( new String[send_parm_count], resp_parm_count, 100);
    }

    @Override
    public String getCommandName() {  return "RTRV-REMAUTH-ALTERNATE";  }


    @Override
    public int getColumnCount() {
        return resp_parm_count;
    }

    @Override
    public PayloadLineInterface createPayloadLineContainer() {
        // Builds a new container on each call, bound to this message.
        return new GenericPayloadLine(this);
    }
}
