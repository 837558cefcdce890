/*
 * Describes the 26-column response layout of a REPT EVT autonomous report and reads, converts and
 * validates its values by column index. A static initializer builds one shared CommandResponse
 * from five ParamBlocks. Every response-side helper and instance accessor resolves a column
 * through cmdResp.parms, while send-side helpers resolve through cmdInput and its parm index
 * offset. Enumerated columns are translated between TL1 and HMI text through the TL1enum held by
 * their EnumParam or BooleanParam. Concrete subclasses reuse this schema and add only a command
 * name, a factory and an empty instance.
 */
package craft.base.fwk.tl1.cmds;

import craft.base.fwk.tl1.AoMessage;
import craft.base.fwk.tl1.BooleanParam;
import craft.base.fwk.tl1.CommandInput;
import craft.base.fwk.tl1.CommandResponse;
import craft.base.fwk.tl1.DateParam;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.GenericPayloadLine;
import craft.base.fwk.tl1.IdentParam;
import craft.base.fwk.tl1.IntParam;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StringParam;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;
import craft.base.fwk.tl1.TimeParam;

/**
 * Abstract so that each event subtype supplies its own name, factory and empty message. The static
 * schema fields belong to this class alone, so all subtypes share one response layout.
 */
public abstract class REPT_EVT extends AoMessage {
    /**
     * Send-side schema. The static initializer sets it to null and this class never assigns it
     * again, yet getInputBlocks, getParmNames and every send-index helper read it.
     */
    public static CommandInput cmdInput;
    /**
     * Response schema shared by every instance and subclass; it is built once in the static
     * initializer and only read afterwards.
     */
    public static CommandResponse cmdResp;
    public static final int _send_index = 1;

    /**
     * Column numbers in the order the params appear across the blocks. Each constant is passed to
     * its Param and used directly as the index into cmdResp.parms and into a payload line array,
     * so inserting a column means renumbering every later constant and resp_parm_count.
     */
    public static final int aid_resp_index = 0; // Access Identifier (AID)
    public static final int condtype_resp_index = 1; // condtype
    public static final int condeff_resp_index = 2; // condeff
    public static final int ocrdat_resp_index = 3; // ocrdat
    public static final int ocrtm_resp_index = 4; // ocrtm
    public static final int locn_resp_index = 5; // locn
    public static final int dirn_resp_index = 6; // dirn
    public static final int monval_resp_index = 7; // monval
    public static final int thlev_resp_index = 8; // thlev
    public static final int tmper_resp_index = 9; // tmper
    public static final int conddescr_resp_index = 10; // conddescr
    public static final int aiddet_resp_index = 11; // aiddet
    public static final int dgntype_resp_index = 12; // dgntype
    public static final int YEAR_resp_index = 13; // year
    public static final int MODE_resp_index = 14; // mode
    public static final int FIC_resp_index = 15; // Frame Identification Code
    public static final int WAVELENGTH_resp_index = 16; // Wavelength
    public static final int BAYNUM_resp_index = 17; // Bay Number
    public static final int PHYSSHELF_resp_index = 18; // Physical Shelf Number
    public static final int SUBNETNAME_resp_index = 19; // Subnet Name
    public static final int ADDITIONALINFO_resp_index = 20; // additionalinfo
    public static final int CLFI_resp_index = 21; // Common Language Facility Identifier
    public static final int CARDTYPE_resp_index = 22; // cardtype
    public static final int SIGLAYER_resp_index = 23; // siglayer
    public static final int LABEL_resp_index = 24; // label
    public static final int NAME_resp_index = 25; // name
    /**
     * Total columns, 1 + 9 + 2 + 1 + 13 = 26 over the five blocks. It sizes the CommandResponse,
     * the rows created through the superclass constructor and getColumnCount.
     */
    public static final int resp_parm_count = 26;
    static {
        cmdInput = null;
        cmdResp = null;

        cmdInput = null;
        // Block order follows the index constants: the AID alone, the nine condition fields from
        // condtype to tmper, conddescr with aiddet, dgntype alone, then the thirteen attributes
        // from year to name. Every StringParam passes the full int range as its bounds and the
        // pattern .*+, which matches any text. Params in the last block pass an upper-case keyword
        // where the earlier ones pass the string "null", and false in their first flag.
        cmdResp = new CommandResponse(new ParamBlock[]{
            new ParamBlock(new Param[]{
                new IdentParam("IDENT", "Access Identifier (AID)", "aid", "null", true, true, false, false, false, aid_resp_index, null)
            }),
            new ParamBlock(new Param[]{
                new StringParam("STRING", "condtype", "condtype", "null", true, true, false, false, false, condtype_resp_index, null, "-2147483648", "2147483647", ".*+"),
                new StringParam("STRING", "condeff", "condeff", "null", true, true, false, false, false, condeff_resp_index, null, "-2147483648", "2147483647", ".*+"),
                new DateParam("DATE", "ocrdat", "ocrdat", "null", true, true, false, false, false, ocrdat_resp_index, null),
                new TimeParam("TIME", "ocrtm", "ocrtm", "null", true, true, false, false, false, ocrtm_resp_index, null),
                new EnumParam("ENUM", "locn", "locn", "null", true, true, false, false, false, locn_resp_index, null,
                        new TL1enum(new TL1enumItem[]{new TL1enumItem("NEND", "NEND"), new TL1enumItem("FEND", "FEND")})
                ),
                
                new EnumParam("ENUM", "dirn", "dirn", "null", true, true, false, false, false, dirn_resp_index, null,
                        new TL1enum(new TL1enumItem[]{})
                ),
                
                new StringParam("STRING", "monval", "monval", "null", true, false, false, false, false, monval_resp_index, null, "-2147483648", "2147483647", ".*+"),
                new StringParam("STRING", "thlev", "thlev", "null", true, false, false, false, false, thlev_resp_index, null, "-2147483648", "2147483647", ".*+"),
                new EnumParam("ENUM", "tmper", "tmper", "null", true, false, false, false, false, tmper_resp_index, null,
                        new TL1enum(new TL1enumItem[]{new TL1enumItem("15-MIN", "15-MIN"), new TL1enumItem("1-DAY", "1-DAY"), new TL1enumItem("1-UNT", "1-UNT")})
                )
            }),
            
            new ParamBlock(new Param[]{
                new StringParam("STRING", "conddescr", "conddescr", "null", true, true, false, false, false, conddescr_resp_index, null, "-2147483648", "2147483647", ".*+"),
                
                new EnumParam("ENUM", "aiddet", "aiddet", "null", true, true, false, false, false, aiddet_resp_index, null,
                        new TL1enum(new TL1enumItem[]{new TL1enumItem("SONET", "SONET"), new TL1enumItem("SDH", "SDH"), new TL1enumItem("NONE", "NONE"), new TL1enumItem("SDHJ", "SDHJ")})
                )
            }),
            
            new ParamBlock(new Param[]{
                new StringParam("STRING", "dgntype", "dgntype", "null", true, true, false, false, false, dgntype_resp_index, null, "-2147483648", "2147483647", ".*+")
            }),
            
            new ParamBlock(new Param[]{
                new IntParam("INT", "year", "year", "YEAR", false, true, false, false, false, YEAR_resp_index, null, "0", "9999"),
                
                new EnumParam("ENUM", "mode", "mode", "MODE", false, true, false, false, false, MODE_resp_index, null,
                        new TL1enum(new TL1enumItem[]{new TL1enumItem("SONET", "SONET"), new TL1enumItem("SDH", "SDH"), new TL1enumItem("NONE", "NONE"), new TL1enumItem("SDHJ", "SDHJ")})
                ),
                
                new StringParam("STRING", "Frame Identification Code", "fic", "FIC", false, false, false, false, false, FIC_resp_index, null, "-2147483648", "2147483647", ".*+"),
                new StringParam("STRING", "Wavelength", "Wavelength", "WAVELENGTH", false, false, false, false, false, WAVELENGTH_resp_index, null, "-2147483648", "2147483647", ".*+"),
                new IntParam("INT", "Bay Number", "baynum", "BAYNUM", false, false, false, false, false, BAYNUM_resp_index, null, "0", "255"),
                new IntParam("INT", "Physical Shelf Number", "physshelf", "PHYSSHELF", false, false, false, false, false, PHYSSHELF_resp_index, null, "0", "9"),
                new StringParam("STRING", "Subnet Name", "subnetname", "SUBNETNAME", false, false, false, false, false, SUBNETNAME_resp_index, null, "-2147483648", "2147483647", ".*+"),
                new StringParam("STRING", "additionalinfo", "additionalinfo", "ADDITIONALINFO", false, false, false, false, false, ADDITIONALINFO_resp_index, null, "-2147483648", "2147483647", ".*+"),
                new StringParam("STRING", "Common Language Facility Identifier", "clfi", "CLFI", false, false, false, false, false, CLFI_resp_index, null, "-2147483648", "2147483647", ".*+"),
                new StringParam("STRING", "cardtype", "cardtype", "CARDTYPE", false, false, false, false, false, CARDTYPE_resp_index, null, "-2147483648", "2147483647", ".*+"),
                new StringParam("STRING", "siglayer", "siglayer", "SIGLAYER", false, false, false, false, false, SIGLAYER_resp_index, null, "-2147483648", "2147483647", ".*+"),
                
                new StringParam("STRING", "label", "label", "LABEL", false, false, false, false, false, LABEL_resp_index, null, "-2147483648", "2147483647", ".*+"),
                new StringParam("STRING", "name", "name", "NAME", false, false, false, false, false, NAME_resp_index, null, "-2147483648", "2147483647", ".*+")
            })
        }, resp_parm_count);
    }

    /**
     * Returns the blocks of the shared response schema built in the static initializer, whichever
     * instance is asked.
     */
    @Override
    public ParamBlock[] getResponseBlocks() {
        return cmdResp.getBlocks();
    }

    /**
     * Input blocks, parm names and the input schema all come from cmdInput, the send-side
     * counterpart of cmdResp.
     */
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
     * Send indexes start at the input schema's parm index offset, so subtracting the offset gives
     * the array position. getInAttrIndex adds the offset back, which makes the two conversions
     * inverses.
     */
    private static Param tl1SendIndexToParam(int parmTL1SendIndex) {
        return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
    }

    /**
     * Response indexes need no offset: the constant is the array position, e.g. tmper_resp_index 9
     * selects the tenth param.
     */
    private static Param tl1RespIndexToParam(int parmTL1RespIndex) {
        return cmdResp.parms[parmTL1RespIndex];
    }

    /**
     * Both response name getters go through the same array lookup, so an index below 0 or above 25
     * fails with ArrayIndexOutOfBoundsException.
     */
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
     * Converts a zero-based schema position into a send index by adding the offset, the reverse of
     * tl1SendIndexToParam.
     */
    public static int getInAttrIndex(String attributeName) {
        return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
    }

    /**
     * Response lookups use the schema position unchanged, so the result lines up with the
     * *_resp_index constants.
     */
    public static int getRespAttrIndex(String attributeName) {
        return cmdResp.getIndexFor(attributeName);
    }

    /**
     * A column counts as enumerated when its param is an EnumParam or a BooleanParam. In this
     * response schema that covers locn, dirn, tmper, aiddet and mode.
     */
    public static boolean isEnumeratedAttr(int parmTL1RespIndex) {
        return (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam) || (tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam);
    }

    /**
     * Returns the value table of an EnumParam or a BooleanParam and null for any other param.
     * Callers either check isEnumeratedAttr first or test the result for null.
     */
    private static TL1enum getTL1enum(Param parm) {
        TL1enum e = null;
        if (parm instanceof EnumParam) {
            e = ((EnumParam) parm).enumerate;
        } else if (parm instanceof BooleanParam) {
            e = ((BooleanParam) parm).enumerate;
        }
        return e;
    }

    /**
     * Reads the raw TL1 text of one column in one payload line through the inherited
     * getTL1AttrValue. A null value comes back as null, and only enumerated columns are mapped to
     * HMI text; all other columns pass through unchanged.
     */
    @Override
    public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex) {
        String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
        if (hmiVal != null && isEnumeratedAttr(parmTL1RespIndex)) {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }

    /**
     * Lists every HMI choice of an enumerated response column, for example the three period
     * choices of tmper. Any other column raises IllegalArgumentException, with the index as its
     * message.
     */
    public static String[] getAllHmiValues(int parmTL1RespIndex) {
        if (isEnumeratedAttr(parmTL1RespIndex)) {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            return e.getAllHmiValues();
        }
        throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
    }

    /**
     * On the send side, the choice between listing values and throwing depends on whether
     * getTL1enum found a table, not on isEnumeratedAttr.
     */
    public static String[] getAllInHmiValues(int parmTL1SendIndex) {
        TL1enum e =  getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
        if (e != null) {
            return e.getAllHmiValues();
        }
        throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
    }

    /**
     * Maps TL1 text to HMI text for enumerated columns and returns it unchanged otherwise. The
     * value goes to the table as given, with no null test such as getHmiAttrValue makes.
     */
    public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value) {
        String hmiVal = tl1Value;
        if (isEnumeratedAttr(parmTL1RespIndex)) {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }

    /**
     * Reverses tl1ValToHmi on the response side. For locn, an HMI choice is mapped back through
     * the table that holds NEND and FEND.
     */
    public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue) {
        String tl1Val = hmiValue;
        if (isEnumeratedAttr(parmTL1RespIndex)) {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            tl1Val = e.getTL1Value(tl1Val);
        }
        return tl1Val;
    }

    /**
     * Shared HMI-to-TL1 step for validateHmiVal, isValidHmiVal and setSendHmiAttrValue, so all
     * three work on the same translated text. Non-enumerated params return the input unchanged.
     */
    public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue) {
        String tl1Value = hmiValue;
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        TL1enum e = getTL1enum(p);
        if (e != null) {
            tl1Value = e.getTL1Value(hmiValue);
        }
        return tl1Value;
    }

    /**
     * Hands the value and the send index on to the param found at that index, so any failure
     * surfaces as the param's TL1ParmValidationException.
     */
    @Override
    public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        p.validateTL1Val(parmTL1SendIndex, attrValue);
    }

    /**
     * Validates the TL1 form of an HMI value. Translating first means that enumerated inputs are
     * checked against TL1 values, not against display text.
     */
    @Override
    public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }

    /**
     * Reports the param's verdict through the String result, where validateTL1Val uses the
     * exception instead.
     */
    @Override
    public String isValidTL1Val(int parmTL1SendIndex, String attrValue) {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        return p.isValidTL1Val(attrValue);
    }

    /**
     * Same translation as validateHmiVal, then the param's isValidTL1Val report is returned.
     */
    @Override
    public String isValidHmiVal(int parmTL1SendIndex, String attrValue) {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }

    /**
     * Stores the TL1 form through the inherited setSendTL1AttrValue, so values set this way are
     * held as TL1 text.
     */
    @Override
    public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue) {
        setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
    }

    /**
     * Each get_ accessor reads one column of the payload line at rowIndex. The line is an array
     * indexed by the *_resp_index constant, so its values sit in schema order.
     */
    public Object get_aid(int rowIndex) {
        return payloadLines.get(rowIndex)[aid_resp_index];
    }

    /**
     * Each validateOutput_ check returns null for a null value without consulting the schema.
     * Otherwise it passes the value's toString text to that column's param and returns the param's
     * report.
     */
    public static String validateOutput_aid(Object value) {
        return (value == null) ? null : cmdResp.parms[aid_resp_index].isValidTL1Val(value.toString());
    }

    public Object get_condtype(int rowIndex) {
        return payloadLines.get(rowIndex)[condtype_resp_index];
    }

    public static String validateOutput_condtype(Object value) {
        return (value == null) ? null : cmdResp.parms[condtype_resp_index].isValidTL1Val(value.toString());
    }

    public Object get_condeff(int rowIndex) {
        return payloadLines.get(rowIndex)[condeff_resp_index];
    }

    public static String validateOutput_condeff(Object value) {
        return (value == null) ? null : cmdResp.parms[condeff_resp_index].isValidTL1Val(value.toString());
    }

    public Object get_ocrdat(int rowIndex) {
        return payloadLines.get(rowIndex)[ocrdat_resp_index];
    }

    public static String validateOutput_ocrdat(Object value) {
        return (value == null) ? null : cmdResp.parms[ocrdat_resp_index].isValidTL1Val(value.toString());
    }

    public Object get_ocrtm(int rowIndex) {
        return payloadLines.get(rowIndex)[ocrtm_resp_index];
    }

    public static String validateOutput_ocrtm(Object value) {
        return (value == null) ? null : cmdResp.parms[ocrtm_resp_index].isValidTL1Val(value.toString());
    }

    /**
     * locn is enumerated, yet this returns the stored object without the HMI mapping that
     * getHmiAttrValue applies.
     */
    public Object get_locn(int rowIndex) {
        return payloadLines.get(rowIndex)[locn_resp_index];
    }

    public static String validateOutput_locn(Object value) {
        return (value == null) ? null : cmdResp.parms[locn_resp_index].isValidTL1Val(value.toString());
    }

    public Object get_dirn(int rowIndex) {
        return payloadLines.get(rowIndex)[dirn_resp_index];
    }

    public static String validateOutput_dirn(Object value) {
        return (value == null) ? null : cmdResp.parms[dirn_resp_index].isValidTL1Val(value.toString());
    }

    public Object get_monval(int rowIndex) {
        return payloadLines.get(rowIndex)[monval_resp_index];
    }

    public static String validateOutput_monval(Object value) {
        return (value == null) ? null : cmdResp.parms[monval_resp_index].isValidTL1Val(value.toString());
    }

    public Object get_thlev(int rowIndex) {
        return payloadLines.get(rowIndex)[thlev_resp_index];
    }

    public static String validateOutput_thlev(Object value) {
        return (value == null) ? null : cmdResp.parms[thlev_resp_index].isValidTL1Val(value.toString());
    }

    public Object get_tmper(int rowIndex) {
        return payloadLines.get(rowIndex)[tmper_resp_index];
    }

    /**
     * The param that checks tmper is the EnumParam whose table lists 15-MIN, 1-DAY and 1-UNT.
     */
    public static String validateOutput_tmper(Object value) {
        return (value == null) ? null : cmdResp.parms[tmper_resp_index].isValidTL1Val(value.toString());
    }

    public Object get_conddescr(int rowIndex) {
        return payloadLines.get(rowIndex)[conddescr_resp_index];
    }

    public static String validateOutput_conddescr(Object value) {
        return (value == null) ? null : cmdResp.parms[conddescr_resp_index].isValidTL1Val(value.toString());
    }

    /**
     * aiddet and mode use tables with the same four items: SONET, SDH, NONE and SDHJ.
     */
    public Object get_aiddet(int rowIndex) {
        return payloadLines.get(rowIndex)[aiddet_resp_index];
    }

    public static String validateOutput_aiddet(Object value) {
        return (value == null) ? null : cmdResp.parms[aiddet_resp_index].isValidTL1Val(value.toString());
    }

    public Object get_dgntype(int rowIndex) {
        return payloadLines.get(rowIndex)[dgntype_resp_index];
    }

    public static String validateOutput_dgntype(Object value) {
        return (value == null) ? null : cmdResp.parms[dgntype_resp_index].isValidTL1Val(value.toString());
    }

    public Object get_year(int rowIndex) {
        return payloadLines.get(rowIndex)[YEAR_resp_index];
    }

    /**
     * year is an IntParam bounded by 0 and 9999. An Integer 123, for example, is checked as the
     * text "123".
     */
    public static String validateOutput_year(Object value) {
        return (value == null) ? null : cmdResp.parms[YEAR_resp_index].isValidTL1Val(value.toString());
    }

    public Object get_mode(int rowIndex) {
        return payloadLines.get(rowIndex)[MODE_resp_index];
    }

    public static String validateOutput_mode(Object value) {
        return (value == null) ? null : cmdResp.parms[MODE_resp_index].isValidTL1Val(value.toString());
    }

    public Object get_fic(int rowIndex) {
        return payloadLines.get(rowIndex)[FIC_resp_index];
    }

    public static String validateOutput_fic(Object value) {
        return (value == null) ? null : cmdResp.parms[FIC_resp_index].isValidTL1Val(value.toString());
    }

    public Object get_Wavelength(int rowIndex) {
        return payloadLines.get(rowIndex)[WAVELENGTH_resp_index];
    }

    public static String validateOutput_Wavelength(Object value) {
        return (value == null) ? null : cmdResp.parms[WAVELENGTH_resp_index].isValidTL1Val(value.toString());
    }

    public Object get_baynum(int rowIndex) {
        return payloadLines.get(rowIndex)[BAYNUM_resp_index];
    }

    /**
     * baynum's IntParam bounds are 0 and 255, and physshelf's are 0 and 9. Values arrive as
     * Objects and are checked through their toString text.
     */
    public static String validateOutput_baynum(Object value) {
        return (value == null) ? null : cmdResp.parms[BAYNUM_resp_index].isValidTL1Val(value.toString());
    }

    public Object get_physshelf(int rowIndex) {
        return payloadLines.get(rowIndex)[PHYSSHELF_resp_index];
    }

    public static String validateOutput_physshelf(Object value) {
        return (value == null) ? null : cmdResp.parms[PHYSSHELF_resp_index].isValidTL1Val(value.toString());
    }

    public Object get_subnetname(int rowIndex) {
        return payloadLines.get(rowIndex)[SUBNETNAME_resp_index];
    }

    public static String validateOutput_subnetname(Object value) {
        return (value == null) ? null : cmdResp.parms[SUBNETNAME_resp_index].isValidTL1Val(value.toString());
    }

    public Object get_additionalinfo(int rowIndex) {
        return payloadLines.get(rowIndex)[ADDITIONALINFO_resp_index];
    }

    public static String validateOutput_additionalinfo(Object value) {
        return (value == null) ? null : cmdResp.parms[ADDITIONALINFO_resp_index].isValidTL1Val(value.toString());
    }

    public Object get_clfi(int rowIndex) {
        return payloadLines.get(rowIndex)[CLFI_resp_index];
    }

    public static String validateOutput_clfi(Object value) {
        return (value == null) ? null : cmdResp.parms[CLFI_resp_index].isValidTL1Val(value.toString());
    }

    public Object get_cardtype(int rowIndex) {
        return payloadLines.get(rowIndex)[CARDTYPE_resp_index];
    }

    public static String validateOutput_cardtype(Object value) {
        return (value == null) ? null : cmdResp.parms[CARDTYPE_resp_index].isValidTL1Val(value.toString());
    }

    public Object get_siglayer(int rowIndex) {
        return payloadLines.get(rowIndex)[SIGLAYER_resp_index];
    }

    public static String validateOutput_siglayer(Object value) {
        return (value == null) ? null : cmdResp.parms[SIGLAYER_resp_index].isValidTL1Val(value.toString());
    }

    public Object get_label(int rowIndex) {
        return payloadLines.get(rowIndex)[LABEL_resp_index];
    }

    public static String validateOutput_label(Object value) {
        return (value == null) ? null : cmdResp.parms[LABEL_resp_index].isValidTL1Val(value.toString());
    }

    public Object get_name(int rowIndex) {
        return payloadLines.get(rowIndex)[NAME_resp_index];
    }

    public static String validateOutput_name(Object value) {
        return (value == null) ? null : cmdResp.parms[NAME_resp_index].isValidTL1Val(value.toString());
    }

    /**
     * Passes the send parameters, and resp_parm_count as the row width, to AoMessage.
     */
    public REPT_EVT(String[] sendParms) {
        super(sendParms, resp_parm_count, 100);
    }

    /**
     * Reached by the subclasses through their implicit super() call, with null for the send
     * parameters.
     */
    public REPT_EVT() {
        super(null, resp_parm_count, 100);
    }

    /**
     * Each subclass shown overrides this with its own event name.
     */
    @Override
    public String getCommandName() {
        return "REPT EVT";
    }

    /**
     * Matches the 26 entries of each payload line array.
     */
    @Override
    public int getColumnCount() {
        return resp_parm_count;
    }

    /**
     * Each new payload line is a GenericPayloadLine bound to this message instance.
     */
    @Override
    public PayloadLineInterface createPayloadLineContainer() {
        return new GenericPayloadLine(this);
    }
}
