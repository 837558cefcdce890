/*
 * Describes the TL1 command RTRV-ADJ-LINE with static tables: which AID the request takes, and
 * which fifteen columns each response line carries. The methods use those tables to translate
 * between numeric indices, attribute names, raw TL1 values and readable values. The static block
 * fills cmdInput and cmdResp when the class is initialized, and every lookup, converter and
 * validator below reads them. Response rows live in the inherited payloadLines, one Object array
 * per line, and each get_ accessor reads a fixed column from it. Send values are held in the
 * inherited sendData array.
 */
package craft.base.fwk.tl1.cmds;

import craft.base.fwk.tl1.Aid;
import craft.base.fwk.tl1.AidDef;
import craft.base.fwk.tl1.AidGroup;
import craft.base.fwk.tl1.BooleanParam;
import craft.base.fwk.tl1.CommandInput;
import craft.base.fwk.tl1.CommandResponse;
import craft.base.fwk.tl1.DecimalParam;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.GenericPayloadLine;
import craft.base.fwk.tl1.IdentParam;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.StringParam;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

/**
 * TL1 Message Implementation Class
 */
public class RTRV_ADJ_LINE extends TL1_Message_Def
{
    /**
     * Request layout shared by every instance; a send index becomes a position in its parms array
     * by subtracting getParmIndexOffset().
     */
    public static  CommandInput cmdInput = null;
    /**
     * Response layout shared by every instance; a response index is used as a position in its
     * parms array with no offset.
     */
    public static  CommandResponse cmdResp = null;

    static
    {
        // The only AID definition, adjln, accepts four AID groups: the two supplied by
        // AidDefinitions plus two built inline, one holding the FacALL aid and one holding the
        // shelfAllAid aid. The empty ParamBlock array means the request has no parameter blocks
        // besides this AID.
        cmdInput = new CommandInput(new StagingBlock(
            new AidDef[]{ new AidDef("adjln", new AidGroup[]{AidDefinitions.get_adjln_AidGroup(),AidDefinitions.get_adjlnall_AidGroup(),new AidGroup(true,"FacALL","ALL objects",new Aid[]{AidDefinitions.get_FacALL_Aid()}),new AidGroup(true,"shelfAllAid","All components on a shelf",new Aid[]{AidDefinitions.get_shelfAllAid_Aid()})})
        }),new ParamBlock[]{ 
        }, 0);
        // Three entries: a block with the identifying aid at position 0, a null entry, then one
        // block with the other fourteen attributes. The integer in each Param constructor (0 to
        // 14) matches the *_resp_index constant below, and the trailing 15 matches
        // resp_parm_count. Adding or reordering a param means updating the constants, the get_
        // accessors and getColumnCount together.
        cmdResp = new CommandResponse(new ParamBlock[]{
            new ParamBlock( new Param[]{
                new IdentParam("IDENT", "Adjacency AID", "aid", "null", true, true, false, false, false, 0, null)
            }),
            null,
            new ParamBlock( new Param[]{
                new EnumParam("ENUM", "Fiber Type", "fibertype", "FIBERTYPE", false, false, false, false, false, 1, null, new TL1enum( new TL1enumItem[]{
                            new TL1enumItem("UNKNOWN","UNKNOWN"),
                    new TL1enumItem("NDSF","Non-Dispersion Shifted Fiber"),
                    new TL1enumItem("TWC","TrueWave Classic"),
                    new TL1enumItem("LS","Lambda Shifted Single Mode Fiber"),
                    new TL1enumItem("DSF","Dispersion Shifted Single Mode Fiber"),
                    new TL1enumItem("TWRS","TrueWave Reduced Slope"),
                    new TL1enumItem("TWP","TrueWave Plus"),
                    new TL1enumItem("LEAF","Large Effective Area Fiber"),
                    new TL1enumItem("ELEAF","Enhanced Effective Area Fiber"),
                    new TL1enumItem("FL","Freelight"),
                    new TL1enumItem("AW","Allwave"),
                    new TL1enumItem("TWREACH","Truewave Reach"),
                    new TL1enumItem("TERALIGHT","Teralight"),
                    new TL1enumItem("PSC","Pure Silica Core"),
                    new TL1enumItem("OTHER","OTHER"),
                    new TL1enumItem("NDSFLWP","Non-Dispersion Shifted Fiber Low Water Peak"),
                    new TL1enumItem("TEWAVULL","TeraWave ULL"),
                    new TL1enumItem("EX2000","EX2000")
                })),
                new EnumParam("ENUM", "Span Loss Source", "spanlosssource", "SPANLOSSSOURCE", false, false, false, false, false, 2, null, new TL1enum( new TL1enumItem[]{
                            new TL1enumItem("UNKNOWN","UNKNOWN"),
                    new TL1enumItem("OSC","OSC source"),
                    new TL1enumItem("TG","TG source"),
                    new TL1enumItem("POW","Total Power source")
                })),
                new DecimalParam("DECIMAL", "Span Loss", "oscspanloss", "OSCSPANLOSS", false, true, false, false, false, 3, null, "-Infinity", "Infinity", null),
                new DecimalParam("DECIMAL", "Target Span Loss", "targspanloss", "TARGSPANLOSS", false, false, false, false, false, 4, null, "-Infinity", "Infinity", null),
                new DecimalParam("DECIMAL", "Minimum Span Loss", "minspanloss", "MINSPANLOSS", false, false, false, false, false, 5, null, "-Infinity", "Infinity", null),
                new DecimalParam("DECIMAL", "Span Loss Margin", "spanlossmargin", "SPANLOSSMARGIN", false, false, false, false, false, 6, null, "-Infinity", "Infinity", null),
                new DecimalParam("DECIMAL", "Fiber Span Loss", "fiberspanloss", "FIBERSPANLOSS", false, true, false, false, false, 7, null, "-Infinity", "Infinity", null),
                new EnumParam("ENUM", "Fiber Span Loss Source", "fiberspanlosssource", "FIBERSPANLOSSSOURCE", false, false, false, false, false, 8, null, new TL1enum( new TL1enumItem[]{
                            new TL1enumItem("UNKNOWN","UNKNOWN"),
                    new TL1enumItem("OSC","OSC source"),
                    new TL1enumItem("TG","TG source"),
                    new TL1enumItem("POW","Total Power source")
                })),
                new StringParam("STRING", "Bundle ID", "bundleid", "BUNDLEID", false, false, false, false, false, 9, null, "-2147483648", "2147483647", ".*+"),
                new StringParam("STRING", "Incoming Line Boundary Port", "linein", "LINEIN", false, false, false, false, false, 10, null, "-2147483648", "2147483647", ".*+"),
                new StringParam("STRING", "Outgoing Line Boundary Port", "lineout", "LINEOUT", false, false, false, false, false, 11, null, "-2147483648", "2147483647", ".*+"),
                new StringParam("STRING", "Optical Cross Connect Incoming Port", "crsin", "CRSIN", false, false, false, false, false, 12, null, "-2147483648", "2147483647", ".*+"),
                new StringParam("STRING", "Optical Cross Connect Outgoing Port", "crsout", "CRSOUT", false, false, false, false, false, 13, null, "-2147483648", "2147483647", ".*+"),
                new EnumParam("ENUM", "CSIND", "mxind", "CSIND", false, false, false, false, false, 14, null, new TL1enum( new TL1enumItem[]{
                            new TL1enumItem("N","N"),
                    new TL1enumItem("Y","Y")
                }))
            })

        }, 15);
    }

    /**
     * Position of the AID in the send array; the no-argument constructor stores "ALL" at this same
     * position.
     */
    public static final int adjln_send_index = 1;

    /**
     * Length of the send array, which is why the no-argument constructor allocates new String[2].
     */
    public static final int send_parm_count = 2;

    /**
     * Each response column index equals the position given to its Param in cmdResp and the array
     * index read by the matching get_ accessor, so the aid is column 0 and CSIND (read by
     * get_mxind) is column 14.
     */
    public static final int aid_resp_index = 0;

    public static final int FIBERTYPE_resp_index = 1;

    public static final int SPANLOSSSOURCE_resp_index = 2;

    public static final int OSCSPANLOSS_resp_index = 3;

    public static final int TARGSPANLOSS_resp_index = 4;

    public static final int MINSPANLOSS_resp_index = 5;

    public static final int SPANLOSSMARGIN_resp_index = 6;

    public static final int FIBERSPANLOSS_resp_index = 7;

    public static final int FIBERSPANLOSSSOURCE_resp_index = 8;

    public static final int BUNDLEID_resp_index = 9;

    public static final int LINEIN_resp_index = 10;

    public static final int LINEOUT_resp_index = 11;

    public static final int CRSIN_resp_index = 12;

    public static final int CRSOUT_resp_index = 13;

    public static final int CSIND_resp_index = 14;

    /**
     * Equals the 15 passed to CommandResponse, the 15 passed by both constructors and the value
     * returned by getColumnCount.
     */
    public static final int resp_parm_count = 15;

    public static TL1_Message_Def emptyInstance = null;

    static 
    {
        // Static initializers run in textual order, so this instance is created only after
        // cmdInput and cmdResp have been assigned.
        emptyInstance = new RTRV_ADJ_LINE();
    }

    /**
     * Returns the same shared instance on every call rather than a new object, so a change made to
     * it is seen by every caller.
     */
    public TL1_Message_Def getEmptyMessage()
    {
        return emptyInstance;
    }

    @Override
    public int getRequiredSecurityLevel()
    {
        return 1;
    }

    public ParamBlock[] getResponseBlocks()
    {
        return cmdResp.getBlocks();
    }

    public ParamBlock[] getInputBlocks()
    {
        return cmdInput.getBlocks();
    }

    public String[] getParmNames()
    {
        return cmdInput.getParmNames();
    }

    /**
     * Returns the shared static object itself, so every instance sees the same response layout.
     */
    public CommandResponse getCommandResponse()
    {
        return cmdResp;
    }

    public CommandInput getCommandInput()
    {
        return cmdInput;
    }

    /**
     * Converts an external send index to an array position by subtracting the input's offset;
     * getInAttrIndex adds the same offset back, so the two mappings are inverses.
     */
    private static Param tl1SendIndexToParam(int parmTL1SendIndex)
    {
        return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
    }

    /**
     * Response indices are used directly, unlike the send side, matching the 0 to 14 *_resp_index
     * constants.
     */
    private static Param tl1RespIndexToParam(int parmTL1RespIndex)
    {
        return cmdResp.parms[parmTL1RespIndex];
    }

    /**
     * Returns the param's readableName field; getRespAttrName below returns its name field
     * instead.
     */
    public static String getRespHmiName(int parmTL1RespIndex)
    {
        return tl1RespIndexToParam(parmTL1RespIndex).readableName;
    }

    public static String getInputHmiName(int parmTL1SendIndex)
    {
        return tl1SendIndexToParam(parmTL1SendIndex).readableName;
    }

    public static String getRespAttrName(int parmTL1RespIndex)
    {
        return tl1RespIndexToParam(parmTL1RespIndex).name;
    }

    public static String getInputAttrName(int parmTL1SendIndex)
    {
        return tl1SendIndexToParam(parmTL1SendIndex).name;
    }

    /**
     * Inverse of tl1SendIndexToParam: the position found by name is shifted by the offset back
     * into send-index space.
     */
    public static int getInAttrIndex(String attributeName)
    {
        return cmdInput.getIndexFor(attributeName)+cmdInput.getParmIndexOffset();
    }

    /**
     * No offset is applied, so the result can be compared directly with the *_resp_index
     * constants.
     */
    public static int getRespAttrIndex(String attributeName)
    {
        return cmdResp.getIndexFor(attributeName);
    }

    /**
     * True for EnumParam or BooleanParam; in this response that covers fibertype (1),
     * spanlosssource (2), fiberspanlosssource (8) and mxind (14). The param is looked up once for
     * each instanceof test.
     */
    public static boolean isEnumeratedAttr(int parmTL1RespIndex)
    {
        return (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam) || (tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam);
    }

    /**
     * Returns null for any param that is neither EnumParam nor BooleanParam; the send-side methods
     * use that null as their not-enumerated test.
     */
    private static TL1enum getTL1enum(Param parm) 
    {
        TL1enum e = null;
        if ( parm instanceof EnumParam)
            e = ((EnumParam) parm).enumerate;
        else if ( parm instanceof BooleanParam)
            e = ((BooleanParam) parm).enumerate;
        return e;
    }

    /**
     * Reads the stored raw value for the row and column through the inherited getTL1AttrValue. It
     * maps the value through the column's enumeration only when the value is non-null and the
     * column is enumerated. For a decimal column such as index 3 (oscspanloss), the raw value is
     * returned unchanged.
     */
    public String getHmiAttrValue(int rowIndex, int parmTL1RespIndex) 
    {
        String hmiVal = getTL1AttrValue(rowIndex, parmTL1RespIndex);
        if ( hmiVal != null && isEnumeratedAttr(parmTL1RespIndex))
        {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]); 
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }

    /**
     * Response-side list of every readable choice for an enumerated column. Asking for a
     * non-enumerated column such as 9 (bundleid) throws IllegalArgumentException whose message is
     * the index.
     */
    public static String[] getAllHmiValues(int parmTL1RespIndex)
    {
        if ( isEnumeratedAttr(parmTL1RespIndex))
        {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            return e.getAllHmiValues();
        }
        else
            throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
    }

    /**
     * Send-side counterpart that tests for a null enumeration instead of calling isEnumeratedAttr.
     * It throws IllegalArgumentException carrying the index when the param has no enumeration.
     */
    public static String[] getAllInHmiValues(int parmTL1SendIndex)
    {
        TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
        if (e != null)
            return e.getAllHmiValues();
        else
            throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
    }

    /**
     * Passes the value to the enumeration without the null test that getHmiAttrValue makes.
     * Non-enumerated columns return the value unchanged.
     */
    public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value)
    {
        String hmiVal = tl1Value;
        if ( isEnumeratedAttr(parmTL1RespIndex))
        {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }

    /**
     * Reverse direction of tl1ValToHmi for response columns: readable text is turned back into the
     * TL1 value for enumerated columns and left as is otherwise.
     */
    public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue)
    {
        String tl1Val = hmiValue;
        if ( isEnumeratedAttr(parmTL1RespIndex))
        {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            tl1Val = e.getTL1Value(tl1Val);
        }
        return tl1Val;
    }

    /**
     * Used by validateHmiVal, isValidHmiVal and setSendHmiAttrValue so that readable input is
     * converted to TL1 before it is checked or stored. Values for params without an enumeration
     * pass through unchanged.
     */
    public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue)
    {
        String tl1Value = hmiValue;
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        TL1enum e = getTL1enum(p);
        if ( e != null)
            tl1Value = e.getTL1Value(hmiValue);
        return tl1Value;
    }

    /**
     * Delegates to the param, passing the send index along, and lets its
     * TL1ParmValidationException propagate to the caller.
     */
    public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException
    {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        p.validateTL1Val(parmTL1SendIndex, attrValue);
    }

    /**
     * Converts first, so validation sees the TL1 form, the same form that setSendHmiAttrValue
     * stores.
     */
    public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException
    {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }

    /**
     * Variant that returns the param's String result instead of declaring
     * TL1ParmValidationException; unlike validateTL1Val, the send index is not passed to the
     * param.
     */
    public String isValidTL1Val(int parmTL1SendIndex, String attrValue)
    {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        return p.isValidTL1Val(attrValue);
    }

    /**
     * Same check as isValidTL1Val, applied after converting readable text to TL1.
     */
    public String isValidHmiVal(int parmTL1SendIndex, String attrValue)
    {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }

    /**
     * Converts readable text to TL1, then stores it through the inherited setSendTL1AttrValue at
     * the given send index.
     */
    public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue)
    {
        setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
    }

    /**
     * Each get_ accessor returns column N of the row's Object array from the inherited
     * payloadLines, where N is the matching *_resp_index.
     */
    public Object get_aid(int rowIndex)
    {
        return payloadLines.get(rowIndex)[0];
    }

    /**
     * Each validateOutput_ method returns null for a null value without consulting the param.
     * Otherwise it checks value.toString() against response param N, so any object type is
     * accepted.
     */
    public static String validateOutput_aid(Object value)
    {
        return value == null ? null : cmdResp.parms[0].isValidTL1Val(value.toString());
    }

    public Object get_fibertype(int rowIndex)
    {
        return payloadLines.get(rowIndex)[1];
    }

    public static String validateOutput_fibertype(Object value)
    {
        return value == null ? null : cmdResp.parms[1].isValidTL1Val(value.toString());
    }

    public Object get_spanlosssource(int rowIndex)
    {
        return payloadLines.get(rowIndex)[2];
    }

    public static String validateOutput_spanlosssource(Object value)
    {
        return value == null ? null : cmdResp.parms[2].isValidTL1Val(value.toString());
    }

    public Object get_oscspanloss(int rowIndex)
    {
        return payloadLines.get(rowIndex)[3];
    }

    public static String validateOutput_oscspanloss(Object value)
    {
        return value == null ? null : cmdResp.parms[3].isValidTL1Val(value.toString());
    }

    public Object get_targspanloss(int rowIndex)
    {
        return payloadLines.get(rowIndex)[4];
    }

    public static String validateOutput_targspanloss(Object value)
    {
        return value == null ? null : cmdResp.parms[4].isValidTL1Val(value.toString());
    }

    public Object get_minspanloss(int rowIndex)
    {
        return payloadLines.get(rowIndex)[5];
    }

    public static String validateOutput_minspanloss(Object value)
    {
        return value == null ? null : cmdResp.parms[5].isValidTL1Val(value.toString());
    }

    public Object get_spanlossmargin(int rowIndex)
    {
        return payloadLines.get(rowIndex)[6];
    }

    public static String validateOutput_spanlossmargin(Object value)
    {
        return value == null ? null : cmdResp.parms[6].isValidTL1Val(value.toString());
    }

    public Object get_fiberspanloss(int rowIndex)
    {
        return payloadLines.get(rowIndex)[7];
    }

    public static String validateOutput_fiberspanloss(Object value)
    {
        return value == null ? null : cmdResp.parms[7].isValidTL1Val(value.toString());
    }

    public Object get_fiberspanlosssource(int rowIndex)
    {
        return payloadLines.get(rowIndex)[8];
    }

    public static String validateOutput_fiberspanlosssource(Object value)
    {
        return value == null ? null : cmdResp.parms[8].isValidTL1Val(value.toString());
    }

    public Object get_bundleid(int rowIndex)
    {
        return payloadLines.get(rowIndex)[9];
    }

    public static String validateOutput_bundleid(Object value)
    {
        return value == null ? null : cmdResp.parms[9].isValidTL1Val(value.toString());
    }

    public Object get_linein(int rowIndex)
    {
        return payloadLines.get(rowIndex)[10];
    }

    public static String validateOutput_linein(Object value)
    {
        return value == null ? null : cmdResp.parms[10].isValidTL1Val(value.toString());
    }

    public Object get_lineout(int rowIndex)
    {
        return payloadLines.get(rowIndex)[11];
    }

    public static String validateOutput_lineout(Object value)
    {
        return value == null ? null : cmdResp.parms[11].isValidTL1Val(value.toString());
    }

    public Object get_crsin(int rowIndex)
    {
        return payloadLines.get(rowIndex)[12];
    }

    public static String validateOutput_crsin(Object value)
    {
        return value == null ? null : cmdResp.parms[12].isValidTL1Val(value.toString());
    }

    public Object get_crsout(int rowIndex)
    {
        return payloadLines.get(rowIndex)[13];
    }

    public static String validateOutput_crsout(Object value)
    {
        return value == null ? null : cmdResp.parms[13].isValidTL1Val(value.toString());
    }

    /**
     * Column 14 is labelled CSIND in cmdResp and in CSIND_resp_index, but this accessor is named
     * after its "mxind" attribute string. Its enumeration allows only N and Y.
     */
    public Object get_mxind(int rowIndex)
    {
        return payloadLines.get(rowIndex)[14];
    }

    public static String validateOutput_mxind(Object value)
    {
        return value == null ? null : cmdResp.parms[14].isValidTL1Val(value.toString());
    }

    /* Constructors ----------------------------------------------------------------------------*/

    public RTRV_ADJ_LINE(String[] sendParms)
    {
        // The caller supplies the send array, which needs send_parm_count slots for
        // adjln_send_index to be valid. The 15 is the response column count, and the 100 is passed
        // to TL1_Message_Def unchanged.
        super(sendParms, 15, 100);
    }

    public RTRV_ADJ_LINE()
    {
        super(new String[2], 15, 100);
        // Defaults slot adjln_send_index (1) to "ALL"; slot 0 stays null.
        super.sendData[1] = "ALL";
    }

    /* Methods ---------------------------------------------------------------------------------*/

    public String getCommandName()
    {
        // The TL1 command string for this message; it differs from the class name only in using
        // hyphens instead of underscores.
        return "RTRV-ADJ-LINE";
    }

    /* Inherited Methods -----------------------------------------------------------------------*/

    @Override
    public int getColumnCount()
    {
        // Hard-coded to match resp_parm_count and the 15 given to the superclass by both
        // constructors.
        return 15;
    }

    /**
     * Create a new response line to hold data from a response block 
     * (line) in this TL1 message response.
     */
    public PayloadLineInterface createPayloadLineContainer() 
    {
        // Each call returns a new GenericPayloadLine built with this message, so each response
        // line is tied to the message instance that created it.
        return new GenericPayloadLine(this);
    }

}
