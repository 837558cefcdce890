/*
 * Defines the schema and accessors for the RTRV-SYS-SERVICES TL1 retrieve. A static initializer
 * builds one shared CommandInput, one CommandResponse and an empty instance, and every lookup
 * method resolves an index to a Param in those shared objects. Send-side indexes are shifted by
 * the input's parameter offset before use. Response indexes address cmdResp.parms directly and
 * also serve as column numbers in each payload row. Value conversion between HMI and TL1 forms
 * changes only enumerated attributes, and the per-column get_ and validateOutput_ methods read or
 * check one row cell by its fixed position.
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

/**
 * Describes the RTRV-SYS-SERVICES command: its input accepts a SHELF or FacALL AID, and its
 * response rows have 8 columns, an AID followed by the 7 service attributes that
 * ED-SYS-SERVICES sets. All schema objects are static and built once when the class is
 * initialized, so every instance shares them.
 */
public class RTRV_SYS_SERVICES extends TL1_Message_Def {

        /**
         * These = null initializers run in textual order before the static block below, so the
         * declarations must stay above it or they would overwrite the schema it builds.
         */
        public static CommandInput cmdInput = null;
        public static CommandResponse cmdResp = null;
        public static TL1_Message_Def emptyInstance = null;
        static{
                // The input holds only an AID staging block offering the SHELF group and the
                // FacALL group, with an empty array of parameter blocks.
                cmdInput = new CommandInput(new StagingBlock(
                        new AidDef[] { 
                                new AidDef("SHELF",
                                    new AidGroup[] { 
                                        new AidGroup(true, "SHELF", "SHELF", new Aid[] { AidDefinitions.get_SHELF_Aid()}),
new AidGroup(true, "FacALL", "ALL objects", new Aid[] { AidDefinitions.get_FacALL_Aid()})
                                    }
                                )
                        }
                ), new ParamBlock[] { 
                }, 0);
                // Response definition: an AID block, a null entry, and then the attribute block.
                // The order of the Params in the attribute block must match the *_resp_index
                // constants declared below, because accessors index cmdResp.parms directly by
                // those numbers. The trailing 8 equals resp_parm_count and getColumnCount().
                cmdResp = new CommandResponse(new ParamBlock[] { 
                new ParamBlock(
                new Param[] { 
                    new IdentParam("IDENT", "aid", "aid", "null", true, true, false, false, false, 0, null)
                }), 
                null , 
                new ParamBlock(
                    new Param[] { 
                        new EnumParam("ENUM", "autoprovfac", "autoprovfac", "AUTOPROVFAC", false, false, false, false, false, 1, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("ON", "ON"),
new TL1enumItem("OFF", "OFF")
                                }
                            )
                        )
,
new EnumParam("ENUM", "eth10Gmapping", "eth10Gmapping", "ETH10GMAPPING", false, false, false, false, false, 2, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("GFP", "GFP"),
new TL1enumItem("CBR", "CBR")
                                }
                            )
                        )
,
new IntParam("INT", "lfacleartime", "lfacleartime", "LFACLEARTIME", false, false, false, false, false, 3, null, "1", "100")
,
new EnumParam("ENUM", "lfaenable", "lfaenable", "LFAENABLE", false, false, false, false, false, 4, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("ON", "ON"),
new TL1enumItem("OFF", "OFF")
                                }
                            )
                        )
,
new IntParam("INT", "lfaraisetime", "lfaraisetime", "LFARAISETIME", false, false, false, false, false, 5, null, "1", "100")
,
new IntParam("INT", "lfathreshold", "lfathreshold", "LFATHRESHOLD", false, false, false, false, false, 6, null, "1", "100")
,
new IntParam("INT", "otnpathwtr", "otnpathwtr", "OTNPATHWTR", false, false, false, false, false, 7, null, "0", "720")
                    }
                )}, 8);
                // Built last, so cmdInput and cmdResp are already assigned when the shared
                // instance is constructed and when getEmptyMessage later hands it out.
                emptyInstance = new RTRV_SYS_SERVICES();
        }

        /**
         * Returns the one instance made in the static block rather than a new object, so every
         * caller gets the same message.
         */
        public TL1_Message_Def getEmptyMessage(){
            return RTRV_SYS_SERVICES.emptyInstance;
        }

        /**
         * Level 1, lower than the 3 that SET-CLLI requires.
         */
        public int getRequiredSecurityLevel(){
            return 1;
        }

        public ParamBlock[] getResponseBlocks(){
            return RTRV_SYS_SERVICES.cmdResp.getBlocks();
        }
        public ParamBlock[] getInputBlocks(){
            return RTRV_SYS_SERVICES.cmdInput.getBlocks();
        }

        /**
         * Names come from the input schema, not from the response columns.
         */
        public String[] getParmNames(){
            return cmdInput.getParmNames();
        }

        public CommandResponse getCommandResponse(){
                return RTRV_SYS_SERVICES.cmdResp;
        }
        public CommandInput getCommandInput(){
                return RTRV_SYS_SERVICES.cmdInput;
        }
        /**
         * Turns a send index into a position in cmdInput.parms by subtracting the input's offset,
         * and getInAttrIndex adds the same offset back, so the two are inverses. With an offset of
         * k, send index k maps to parms[0].
         */
        private static Param tl1SendIndexToParam(int parmTL1SendIndex){
                return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
        }
        /**
         * Response indexes are used directly with no offset. Index 0 is the AID, and an index of
         * 8 or higher throws ArrayIndexOutOfBoundsException.
         */
        private static Param tl1RespIndexToParam(int parmTL1RespIndex){
                return cmdResp.parms[parmTL1RespIndex];
        }
        public static String getRespHmiName(int parmTL1RespIndex){
                return RTRV_SYS_SERVICES.tl1RespIndexToParam(parmTL1RespIndex).readableName;
        }
        public static String getInputHmiName(int parmTL1SendIndex){
                return RTRV_SYS_SERVICES.tl1SendIndexToParam(parmTL1SendIndex).readableName;
        }
        public static String getRespAttrName(int parmTL1RespIndex){
                return RTRV_SYS_SERVICES.tl1RespIndexToParam(parmTL1RespIndex).name;
        }
        public static String getInputAttrName(int parmTL1SendIndex){
                return RTRV_SYS_SERVICES.tl1SendIndexToParam(parmTL1SendIndex).name;
        }
        /**
         * Converts the position reported by cmdInput.getIndexFor into a send index by adding the
         * offset, the reverse of tl1SendIndexToParam.
         */
        public static int getInAttrIndex(String attributeName)
        {
                return RTRV_SYS_SERVICES.cmdInput.getIndexFor(attributeName) + RTRV_SYS_SERVICES.cmdInput.getParmIndexOffset();
        }

        /**
         * No offset is applied, so the result can be used directly as a response column or passed
         * to the resp-index methods.
         */
        public static int getRespAttrIndex(String attributeName)
        {
                return RTRV_SYS_SERVICES.cmdResp.getIndexFor(attributeName);
        }

        /**
         * The AID value occupies slot 1 of the send array, and send_parm_count of 2 sizes the
         * array that the no-argument constructor allocates.
         */
        public static final int SHELF_send_index = 1;

        public static final int send_parm_count = 2;

        /**
         * Response column indexes. Each one must equal the position of its Param in cmdResp and
         * the last argument passed to that Param's constructor. Adding or reordering a column
         * means updating these constants, resp_parm_count, the value 8 used in the constructors
         * and getColumnCount, and the get_/validateOutput_ accessors together.
         */
        public static final int aid_resp_index = 0;
        public static final int AUTOPROVFAC_resp_index = 1;
        public static final int ETH10GMAPPING_resp_index = 2;
        public static final int LFACLEARTIME_resp_index = 3;
        public static final int LFAENABLE_resp_index = 4;
        public static final int LFARAISETIME_resp_index = 5;
        public static final int LFATHRESHOLD_resp_index = 6;
        public static final int OTNPATHWTR_resp_index = 7;
        public static final int resp_parm_count = 8;

        /**
         * True for EnumParam or BooleanParam columns. Here columns 1, 2 and 4 are EnumParam, so
         * isEnumeratedAttr(4) is true, while isEnumeratedAttr(3) for the IntParam LFACLEARTIME is
         * false.
         */
        public static boolean isEnumeratedAttr(int parmTL1RespIndex){
            return (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam)
                   || (tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam);
        }

        /**
         * Returns null for any Param that is neither EnumParam nor BooleanParam. The response-side
         * callers call it only after isEnumeratedAttr, and the send-side callers test the result
         * for null.
         */
        private static TL1enum getTL1enum(Param parm){
            TL1enum e = null;
            if( parm instanceof EnumParam ){
                e = ((EnumParam)parm).enumerate;
            }else if(parm instanceof BooleanParam){
                e = ((BooleanParam)parm).enumerate;
            }
            return e;
        }
        /**
         * Reads the raw cell through the inherited getTL1AttrValue and maps it to its HMI form
         * only for enumerated columns. A null cell is returned as null without reaching the enum.
         * Every enum item here pairs identical strings, such as GFP with GFP, so the mapping
         * leaves this command's values as they are.
         */
        public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex){
            String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
            if( hmiVal != null && isEnumeratedAttr(parmTL1RespIndex) ){
                TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
                hmiVal = e.getHmiValue(hmiVal);
            }
            return hmiVal;
        }

        /**
         * Lists choices only for enumerated columns. Any other index throws
         * IllegalArgumentException whose message is the index, so getAllHmiValues(3) fails with
         * "3".
         */
        public static String[] getAllHmiValues(int parmTL1RespIndex){
            if( isEnumeratedAttr(parmTL1RespIndex) ){
                TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
                return e.getAllHmiValues();
            }
            throw new IllegalArgumentException((new Integer(parmTL1RespIndex)).toString());
        }

        /**
         * Decides by the input Param's enum rather than by isEnumeratedAttr, which looks only at
         * response columns.
         */
        public static String[] getAllInHmiValues(int parmTL1SendIndex){
            TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
            if( e != null ){
                return e.getAllHmiValues();
            }
            throw new IllegalArgumentException((new Integer(parmTL1SendIndex)).toString());
        }

        /**
         * Row-free form of getHmiAttrValue: a non-enumerated value such as "50" for LFARAISETIME
         * comes back unchanged.
         */
        public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value){
            String hmiVal = tl1Value;
            if( isEnumeratedAttr(parmTL1RespIndex) ){
                TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
                hmiVal = e.getHmiValue(hmiVal);
            }
            return hmiVal;
        }

        /**
         * Reverse of tl1ValToHmi for response columns, mapping an HMI label back to its TL1 value
         * only when the column is enumerated.
         */
        public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue){
            String tl1Val = hmiValue;
            if( isEnumeratedAttr(parmTL1RespIndex) ){
                TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
                tl1Val = e.getTL1Value(tl1Val);
            }
            return tl1Val;
        }
        /**
         * Looks up the input Param, not a response column, and returns the value as given when
         * that Param has no enum.
         */
        public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue){
            String tl1Value = hmiValue;
            Param p = tl1SendIndexToParam(parmTL1SendIndex);
            TL1enum e = getTL1enum(p);

            if( e != null ){
                tl1Value = e.getTL1Value(hmiValue);
            }
            return tl1Value;
        }

        /**
         * Throws TL1ParmValidationException from the Param instead of returning a result, and
         * expects the value already in TL1 form.
         */
        public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException{
                Param p = tl1SendIndexToParam(parmTL1SendIndex);
                p.validateTL1Val(parmTL1SendIndex, attrValue);
        }
        /**
         * Converts the HMI value to TL1 first, so an enumerated input is checked in the form that
         * is actually sent.
         */
        public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException{
                Param p = tl1SendIndexToParam(parmTL1SendIndex);
                p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
        }

        /**
         * Non-throwing counterpart of validateTL1Val: returns whatever Param.isValidTL1Val reports
         * for the value.
         */
        public String isValidTL1Val(int parmTL1SendIndex, String attrValue){
                Param p = tl1SendIndexToParam(parmTL1SendIndex);
                return p.isValidTL1Val(attrValue);
        }
        public String isValidHmiVal(int parmTL1SendIndex, String attrValue){
                Param p = tl1SendIndexToParam(parmTL1SendIndex);
                return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
        }

        /**
         * Stores the TL1 form through the inherited setSendTL1AttrValue, so send data never holds
         * the HMI labels of enumerated inputs.
         */
        public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue){
                setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
        }
        /**
         * Each payload row is an array indexed by response column, so cell 0 is the AID and each
         * getter's array index equals its *_resp_index constant.
         */
        public Object get_aid( int rowIndex){
            return payloadLines.get(rowIndex)[0];
        }
        /**
         * A null value yields null without any check. Any other value is checked as its toString
         * form against the response Param at the same column.
         */
        public static String validateOutput_aid(Object value){
            return (value == null ? null : cmdResp.parms[0].isValidTL1Val( value.toString() ) );
        }

        public Object get_autoprovfac( int rowIndex){
            return payloadLines.get(rowIndex)[1];
        }
        public static String validateOutput_autoprovfac(Object value){
            return (value == null ? null : cmdResp.parms[1].isValidTL1Val( value.toString() ) );
        }

        public Object get_eth10Gmapping( int rowIndex){
            return payloadLines.get(rowIndex)[2];
        }
        public static String validateOutput_eth10Gmapping(Object value){
            return (value == null ? null : cmdResp.parms[2].isValidTL1Val( value.toString() ) );
        }

        /**
         * Column 3 is an IntParam bounded by "1" and "100".
         */
        public Object get_lfacleartime( int rowIndex){
            return payloadLines.get(rowIndex)[3];
        }
        public static String validateOutput_lfacleartime(Object value){
            return (value == null ? null : cmdResp.parms[3].isValidTL1Val( value.toString() ) );
        }

        public Object get_lfaenable( int rowIndex){
            return payloadLines.get(rowIndex)[4];
        }
        public static String validateOutput_lfaenable(Object value){
            return (value == null ? null : cmdResp.parms[4].isValidTL1Val( value.toString() ) );
        }

        public Object get_lfaraisetime( int rowIndex){
            return payloadLines.get(rowIndex)[5];
        }
        public static String validateOutput_lfaraisetime(Object value){
            return (value == null ? null : cmdResp.parms[5].isValidTL1Val( value.toString() ) );
        }

        public Object get_lfathreshold( int rowIndex){
            return payloadLines.get(rowIndex)[6];
        }
        public static String validateOutput_lfathreshold(Object value){
            return (value == null ? null : cmdResp.parms[6].isValidTL1Val( value.toString() ) );
        }

        /**
         * OTNPATHWTR is the only integer column whose lower bound is "0", with "720" as its upper
         * bound; the other three run from "1" to "100".
         */
        public Object get_otnpathwtr( int rowIndex){
            return payloadLines.get(rowIndex)[7];
        }
        /**
         * Static, so a value can be checked against column 7 before any message instance exists.
         */
        public static String validateOutput_otnpathwtr(Object value){
            return (value == null ? null : cmdResp.parms[7].isValidTL1Val( value.toString() ) );
        }

        /**
         * The 8 is the response column count and must match resp_parm_count. The meaning of the
         * 100 is defined by the superclass.
         */
        public RTRV_SYS_SERVICES(String[] sendParms){
                super(sendParms, 8, 100);
        }
        /**
         * Allocates an empty send array of send_parm_count slots, the form used for emptyInstance.
         */
        public RTRV_SYS_SERVICES(){
                super(new String[send_parm_count], 8, 100);
        }
	/**
	 * Returns the hyphenated TL1 command name; the class name uses underscores because hyphens are
	 * not legal in Java identifiers.
	 */
	public String getCommandName(){
	    return "RTRV-SYS-SERVICES";
	}

	public int getColumnCount(){
	    return 8;
	}

        /**
         * Each call returns a new GenericPayloadLine bound to this message.
         */
        public PayloadLineInterface createPayloadLineContainer(){
            return new GenericPayloadLine(this);
        }

}
