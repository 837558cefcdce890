package craft.base.fwk.tl1.cmds;

/**
    Autonomous REPT ALM message, reporting an alarm on a facility or equipment.
    Notification codes denote the severity of the alarm indication:<br>

    <pre>
    Code      Description
    CR        critical
    MJ        major
    MN        minor
    CL        cleared
    </pre>
*/
public abstract class REPT_ALM extends craft.base.fwk.tl1.AoMessage {
/** the descriptor for commands sent to the NE*/
    public static craft.base.fwk.tl1.CommandInput cmdInput = null;

/** descriptor for the NE to respond */
    public static craft.base.fwk.tl1.CommandResponse cmdResp = null;

/**
    _send_index is the index offset for input parameters which can be received by the NE as input.
*/
    public static final int _send_index = 1;

    /**
     * Each *_resp_index is the position of that field in cmdResp.parms and in each payload line
     * array. It must equal the index argument given to the matching Param in the static block: aid
     * is 0 there and here.
     */
    public static final int aid_resp_index = 0;

    /**
     * ntfcnde is the first field of the second block. Indices keep counting across blocks rather
     * than restarting at zero, so this is 1, not 0.
     */
    public static final int ntfcnde_resp_index = 1;

    public static final int condtype_resp_index = 2;

    public static final int srveff_resp_index = 3;

    /**
     * ocrdat and ocrtm are held as unconstrained strings. No date or time format is checked by the
     * response descriptor.
     */
    public static final int ocrdat_resp_index = 4;

    public static final int ocrtm_resp_index = 5;

    public static final int locn_resp_index = 6;

    public static final int dirn_resp_index = 7;

    public static final int conddescr_resp_index = 8;

    public static final int aiddet_resp_index = 9;

    public static final int dgntype_resp_index = 10;

    /**
     * YEAR through NAME form the last block. Their Params carry a keyword ("YEAR", "MODE" and so
     * on) where the earlier fields carry "null", and all of them are built as non-required.
     */
    public static final int YEAR_resp_index = 11;

    public static final int MODE_resp_index = 12;

    public static final int FIC_resp_index = 13;

    public static final int WAVELENGTH_resp_index = 14;

    public static final int BAYNUM_resp_index = 15;

    public static final int PHYSSHELF_resp_index = 16;

    public static final int SUBNETNAME_resp_index = 17;

    public static final int ADDITIONALINFO_resp_index = 18;

    public static final int CLFI_resp_index = 19;

    public static final int CARDTYPE_resp_index = 20;

    public static final int SIGLAYER_resp_index = 21;

    public static final int LABEL_resp_index = 22;

    public static final int NAME_resp_index = 23;

    /**
     * This must equal the highest resp index plus one. The same value 24 is passed to the
     * CommandResponse, to both super calls and to getColumnCount, so adding a field means updating
     * all of them together.
     */
    public static final int resp_parm_count = 24;


    static {

        // INPUT (commands sent to the NE)
        cmdInput = null;

        // Subclasses read cmdResp in their own static fields (emptyInstance). This works because
        // Java finishes this class's static initialisation before a subclass's. Keep cmdResp
        // assigned here and not lazily.
        cmdResp =  new craft.base.fwk.tl1.CommandResponse(
new craft.base.fwk.tl1.ParamBlock[] {
new craft.base.fwk.tl1.ParamBlock(
new craft.base.fwk.tl1.Param[] {
    new craft.base.fwk.tl1.IdentParam("IDENT", "Access Identifier (AID)", "aid", "null", true, true, false, false, false, 0,null )}),
new craft.base.fwk.tl1.ParamBlock(
new craft.base.fwk.tl1.Param[] {
    new craft.base.fwk.tl1.EnumParam("ENUM", "ntfcnde", "ntfcnde", "null", true, true, false, false, false, 1,null ,
        new craft.base.fwk.tl1.TL1enum(new craft.base.fwk.tl1.TL1enumItem[]
        {
        new craft.base.fwk.tl1.TL1enumItem("CL", "CL"),
        new craft.base.fwk.tl1.TL1enumItem("CR", "CR"),
        new craft.base.fwk.tl1.TL1enumItem("MJ", "MJ"),
        new craft.base.fwk.tl1.TL1enumItem("MN", "MN")
        } )),
    new craft.base.fwk.tl1.StringParam("STRING", "condtype", "condtype", "null", true, true, false, false, false, 2,null ,"-2147483648", "2147483647", ".*+"),
    new craft.base.fwk.tl1.EnumParam("ENUM", "srveff", "srveff", "null", true, false, false, false, false, 3,null ,
        new craft.base.fwk.tl1.TL1enum(new craft.base.fwk.tl1.TL1enumItem[]
        {
        new craft.base.fwk.tl1.TL1enumItem("SA", "SA"),
        new craft.base.fwk.tl1.TL1enumItem("NSA", "NSA")
        } )),
    new craft.base.fwk.tl1.StringParam("STRING", "ocrdat", "ocrdat", "null", true, true, false, false, false, 4,null ,"-2147483648", "2147483647", ".*+"),
    new craft.base.fwk.tl1.StringParam("STRING", "ocrtm", "ocrtm", "null", true, true, false, false, false, 5,null ,"-2147483648", "2147483647", ".*+"),
    new craft.base.fwk.tl1.EnumParam("ENUM", "locn", "locn", "null", true, false, false, false, false, 6,null ,
        new craft.base.fwk.tl1.TL1enum(new craft.base.fwk.tl1.TL1enumItem[]
        {
        new craft.base.fwk.tl1.TL1enumItem("NEND", "NEND"),
        new craft.base.fwk.tl1.TL1enumItem("FEND", "FEND")
        } )),
    new craft.base.fwk.tl1.EnumParam("ENUM", "dirn", "dirn", "null", true, false, false, false, false, 7,null ,
        new craft.base.fwk.tl1.TL1enum(new craft.base.fwk.tl1.TL1enumItem[]
        {
        new craft.base.fwk.tl1.TL1enumItem("RCV", "RCV"),
        new craft.base.fwk.tl1.TL1enumItem("TRMT", "TRMT"),
        new craft.base.fwk.tl1.TL1enumItem("NA", "NA")
        } )) }),
new craft.base.fwk.tl1.ParamBlock(
new craft.base.fwk.tl1.Param[] {
    new craft.base.fwk.tl1.StringParam("STRING", "conddescr", "conddescr", "null", true, true, false, false, false, 8,null ,"-2147483648", "2147483647", ".*+"),
    new craft.base.fwk.tl1.EnumParam("ENUM", "aiddet", "aiddet", "null", true, true, false, false, false, 9,null ,
        new craft.base.fwk.tl1.TL1enum(new craft.base.fwk.tl1.TL1enumItem[]
        {
        new craft.base.fwk.tl1.TL1enumItem("SONET", "SONET"),
        new craft.base.fwk.tl1.TL1enumItem("SDH", "SDH"),
        new craft.base.fwk.tl1.TL1enumItem("NONE", "NONE"),
        new craft.base.fwk.tl1.TL1enumItem("SDHJ", "SDHJ")
        } )) }),
new craft.base.fwk.tl1.ParamBlock(
new craft.base.fwk.tl1.Param[] {
    new craft.base.fwk.tl1.StringParam("STRING", "dgntype", "dgntype", "null", true, true, false, false, false, 10,null ,"-2147483648", "2147483647", ".*+") }),
new craft.base.fwk.tl1.ParamBlock(
new craft.base.fwk.tl1.Param[] {
    new craft.base.fwk.tl1.IntParam("INT", "year", "year", "YEAR", false, true, false, false, false, 11,null ,"0", "9999"),
    new craft.base.fwk.tl1.EnumParam("ENUM", "mode", "mode", "MODE", false, true, false, false, false, 12,null ,
        new craft.base.fwk.tl1.TL1enum(new craft.base.fwk.tl1.TL1enumItem[]
        {
        new craft.base.fwk.tl1.TL1enumItem("SONET", "SONET"),
        new craft.base.fwk.tl1.TL1enumItem("SDH", "SDH"),
        new craft.base.fwk.tl1.TL1enumItem("NONE", "NONE"),
        new craft.base.fwk.tl1.TL1enumItem("SDHJ", "SDHJ")
        } )),
    new craft.base.fwk.tl1.StringParam("STRING", "Frame Identification Code", "fic", "FIC", false, false, false, false, false, 13,null ,"-2147483648", "2147483647", ".*+"),
    new craft.base.fwk.tl1.StringParam("STRING", "Wavelength", "Wavelength", "WAVELENGTH", false, false, false, false, false, 14,null ,"-2147483648", "2147483647", ".*+"),
    new craft.base.fwk.tl1.IntParam("INT", "Bay Number", "baynum", "BAYNUM", false, false, false, false, false, 15,null ,"0", "255"),
    new craft.base.fwk.tl1.IntParam("INT", "Physical Shelf Number", "physshelf", "PHYSSHELF", false, false, false, false, false, 16,null ,"0", "9"),
    new craft.base.fwk.tl1.StringParam("STRING", "Subnet Name", "subnetname", "SUBNETNAME", false, false, false, false, false, 17,null ,"-2147483648", "2147483647", ".*+"),
    new craft.base.fwk.tl1.StringParam("STRING", "additionalinfo", "additionalinfo", "ADDITIONALINFO", false, false, false, false, false, 18,null ,"-2147483648", "2147483647", ".*+"),
    new craft.base.fwk.tl1.StringParam("STRING", "Common Language Facility Identifier", "clfi", "CLFI", false, false, false, false, false, 19,null ,"-2147483648", "2147483647", ".*+"),
    new craft.base.fwk.tl1.StringParam("STRING", "cardtype", "cardtype", "CARDTYPE", false, false, false, false, false, 20,null ,"-2147483648", "2147483647", ".*+"),
    new craft.base.fwk.tl1.StringParam("STRING", "siglayer", "siglayer", "SIGLAYER", false, false, false, false, false, 21,null ,"-2147483648", "2147483647", ".*+"),
    new craft.base.fwk.tl1.StringParam("STRING", "label", "label", "LABEL", false, false, false, false, false, 22,null ,"-2147483648", "2147483647", ".*+"),
    new craft.base.fwk.tl1.StringParam("STRING", "name", "name", "NAME", false, false, false, false, false, 23,null ,"-2147483648", "2147483647", ".*+") }) }, 24 );

    }


/**
  responsible for getting the command response data uses to 
describe the response message.
 */
    @Override
    public craft.base.fwk.tl1.ParamBlock[]  getResponseBlocks() {return cmdResp.getBlocks();}

/**
  responsible for getting the command input data uses to 
describe the input message.
 */
    @Override
    public craft.base.fwk.tl1.ParamBlock[]  getInputBlocks() {return cmdInput.getBlocks();}


    /**
     * Delegates to cmdInput, which the static block sets to null for this autonomous message.
     */
    @Override
    public String[] getParmNames(){ return cmdInput.getParmNames();}

    @Override
    public craft.base.fwk.tl1.CommandResponse getCommandResponse() { return cmdResp; }

    @Override
    public craft.base.fwk.tl1.CommandInput getCommandInput() { return cmdInput; }

    /**
     * Send indices are offset by the input descriptor's parameter index offset. With an offset of
     * 1, send index 1 maps to parms[0]. Callers must pass send indices and never response indices.
     */
    private static craft.base.fwk.tl1.Param tl1SendIndexToParam(int parmTL1SendIndex) {
        return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
    }

    /**
     * Response indices need no offset: resp index n is parms[n] directly, for 0 <= n <
     * resp_parm_count. Anything outside that range throws ArrayIndexOutOfBoundsException.
     */
    private static craft.base.fwk.tl1.Param tl1RespIndexToParam(int parmTL1RespIndex) {
        return cmdResp.parms[parmTL1RespIndex];
    }

/**
    getRespHmiName returns a string equivalent to the parmTLRespIndex passed in.
    @param parmTL1RespIndex
*/
    public static String getRespHmiName(int parmTL1RespIndex){
        // readableName is the display label, such as "Bay Number" for BAYNUM_resp_index, where
        // getRespAttrName would give "baynum".
        return tl1RespIndexToParam(parmTL1RespIndex).readableName;
    }

/**
    getInputHmiName returns a string equivalent to the parmTL1SendIndex passed in.
    @param parmTL1SendIndex
*/
    public static String getInputHmiName(int parmTL1SendIndex){
        // The index goes through the send offset, so the same integer passed here and to
        // getRespHmiName can name different parameters.
        return tl1SendIndexToParam(parmTL1SendIndex).readableName;
    }

/**
    getRespAttrName returns a string equivalent to the parmTL1RespIndex passed in.
    @param parmTL1RespIndex
*/
    public static String getRespAttrName(int parmTL1RespIndex){
        // name is the attribute name used by getRespAttrIndex. Round trip:
        // getRespAttrIndex(getRespAttrName(i)) == i for a valid i.
        return tl1RespIndexToParam(parmTL1RespIndex).name;
    }

/**
    getInputAttrName returns a string equivalent to the parmTL1SendIndex passed in.
    @param parmTL1SendIndex
*/
    public static String getInputAttrName(int parmTL1SendIndex){
        // Returns the attribute name of the input parameter selected after removing the send
        // offset.
        return tl1SendIndexToParam(parmTL1SendIndex).name;
    }

/**
    getInAttrIndex returns an index equivalent to the attributeName passed in.
    @param attributeName
*/
    public static int getInAttrIndex(String attributeName){
        // This adds the offset back so the result is a send index, the inverse of
        // tl1SendIndexToParam.
        return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
    }

/**
    getRespAttrIndex returns an index equivalent to the attributeName passed in.
    @param attributeName
*/
    public static int getRespAttrIndex(String attributeName){
        // Response lookup applies no offset. The result can be used directly with payload lines
        // and the get_* methods.
        return cmdResp.getIndexFor(attributeName);
    }

/**
    isEnumeratedAttr returns true if the parmTL1RespIndex passed in is of 
    type craft.base.fwk.tl1.EnumParam or craft.base.fwk.tl1.BooleanParam.
    False is returned otherwise.
    @param parmTL1RespIndex
*/
    public static boolean isEnumeratedAttr(int parmTL1RespIndex) {
        // Only EnumParam and BooleanParam count as enumerated. In this descriptor that means
        // ntfcnde, srveff, locn, dirn, aiddet and mode. Strings and ints such as year or baynum
        // are not.
        return (tl1RespIndexToParam(parmTL1RespIndex) instanceof craft.base.fwk.tl1.EnumParam
                || tl1RespIndexToParam(parmTL1RespIndex) instanceof craft.base.fwk.tl1.BooleanParam);
    }

    /**
     * Returns null for any Param that is neither EnumParam nor BooleanParam. Callers either test
     * for null or first check isEnumeratedAttr.
     */
    private static craft.base.fwk.tl1.TL1enum getTL1enum(craft.base.fwk.tl1.Param p) {
        // Left null so that non-enumerated params fall through both branches.
        craft.base.fwk.tl1.TL1enum e = null;
        if (p instanceof craft.base.fwk.tl1.EnumParam) {
            craft.base.fwk.tl1.EnumParam ep = (craft.base.fwk.tl1.EnumParam) p;
            e = ep.enumerate;
        }
        else if (p instanceof craft.base.fwk.tl1.BooleanParam) {
            craft.base.fwk.tl1.BooleanParam ep = (craft.base.fwk.tl1.BooleanParam) p;
            e = ep.enumerate;
        }
        return e;
    }

/**
   getHmiAttrValue returns a HMI equiv string representation of the 
    parameter value in the given payload line if a craft.base.fwk.tl1.EnumParam.
    Otherwise a string representation of the parmater is returned.
    @param lineIndex
    @param parmTL1RespIndex
    @return the HMI value of the parameter
*/
    @Override
    public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex) {
        // The raw TL1 text is read first. A null value (field absent on that line) is returned as
        // null without going through the enumeration.
        String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);

        if (hmiVal != null) {
            // Non-enumerated values are returned exactly as received. Only enumerated fields are
            // translated to their HMI form.
            if (isEnumeratedAttr(parmTL1RespIndex)) {
                // Safe to dereference here because isEnumeratedAttr guarantees getTL1enum returns
                // an enumeration.
                craft.base.fwk.tl1.TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
                hmiVal = e.getHmiValue(hmiVal);
            }
        }
        return hmiVal;
    }

/**
    getAllHmiValues returns an array of all HMI values of the response
    parameter if a craft.base.fwk.tl1.EnumParam 
    or craft.base.fwk.tl1.BooleanParam. 
    Otherwise an IllegalArgumentException is thrown. 
    
    @param parmTL1RespIndex
*/
    public static String[] getAllHmiValues(int parmTL1RespIndex) {
        String[] ret = null;
        // The enumerated check decides between returning values and throwing. A string or int
        // field gets no empty array.
        if (isEnumeratedAttr(parmTL1RespIndex)) {
            craft.base.fwk.tl1.TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            ret = e.getAllHmiValues();
        }
        else {
            // The exception message is only the index number, for example "11" for
            // YEAR_resp_index.
            throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
        }
        return ret;
    }

/**
    getAllInHmiValues returns an array of all HMI values of the input
    parameter if a craft.base.fwk.tl1.EnumParam 
    or craft.base.fwk.tl1.BooleanParam. 
    Otherwise an IllegalArgumentException is thrown. 
    
    @param parmTL1SendIndex
*/
    public static String[] getAllInHmiValues(int parmTL1SendIndex){
        String[] ret = null;
        // The input variant tests the enumeration for null instead of calling isEnumeratedAttr,
        // but the effect is the same: only Enum or Boolean params pass.
        craft.base.fwk.tl1.TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
        if (e != null) {
            ret = e.getAllHmiValues();
        }
        else {
            // The message carries the send index as given, not the offset array position.
            throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
        }
        return ret;
    }

/**
    tl1ValToHmi converts a TL1 String value to HMI equivalent.
    @param parmTL1RespIndex
    @param tl1Value
*/
    public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value) {
        // Non-enumerated values pass through unchanged, including null.
        String hmiVal = tl1Value;

        if (isEnumeratedAttr(parmTL1RespIndex)) {
            craft.base.fwk.tl1.TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            // For an enumerated field the value is mapped even when tl1Value is null. What happens
            // then depends on TL1enum.getHmiValue.
            hmiVal = e.getHmiValue(tl1Value);
        }

        return hmiVal;
    }

/**
    respHmiValToTL1 returns the TL1 equivalent of an HMI value of a response
    parameter if it is a craft.base.fwk.tl1.EnumParam 
    or craft.base.fwk.tl1.BooleanParam. If the param is not enumerated 
    the value is returned unchanged.
    @param parmTL1RespIndex
    @param hmiValue
*/
    public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue) {
        // This is the inverse of tl1ValToHmi for enumerated response fields. Other fields pass
        // through unchanged.
        String tl1Val = hmiValue;

        if (isEnumeratedAttr(parmTL1RespIndex)) {
            craft.base.fwk.tl1.TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            tl1Val = e.getTL1Value(tl1Val);
        }

        return tl1Val;
    }

/**
     sendHmiValToTL1 returns the TL1 equivalent of an HMI value of an input
     parameter of the command sent to the NE. This method does not validate
     the value: if the parameter is enumerated it is mapped through the
     enumeration, otherwise it is returned unchanged.
     Use isValidHmiVal or validateHmiVal to see if it is valid.
    @param parmTL1SendIndex which input to the cmd to send to the NE
    @param hmiValue HMI value of the input
*/
    public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue) {
        String tl1Value = hmiValue;
        // Index conversion happens once here. Later steps take the resolved Param, not the raw
        // send index.
        craft.base.fwk.tl1.Param p = tl1SendIndexToParam(parmTL1SendIndex);
        craft.base.fwk.tl1.TL1enum e = getTL1enum(p);
        if (e != null) {
            // Only enumerated inputs are mapped. Strings and ints keep the HMI text as the TL1
            // value.
            tl1Value = e.getTL1Value(hmiValue);
        }

        return tl1Value;
    }

/**
    Validates the TL1 input value to be sent to the NE against the parameter
    given by tl1SendIndexToParam(parmTL1SendIndex). 
    
    @param parmTL1SendIndex which input to the cmd to send to the NE.
    This value specifies which input is to be validated.
    @param attrValue, value of the input to be checked 
    @exception craft.base.fwk.tl1.TL1ParmValidationException if the value is not valid
*/
    @Override
    public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws craft.base.fwk.tl1.TL1ParmValidationException{
        // The Param is chosen with the offset applied, but the unadjusted send index is still
        // passed on for use by the Param.
        craft.base.fwk.tl1.Param p = tl1SendIndexToParam(parmTL1SendIndex);
        p.validateTL1Val(parmTL1SendIndex, attrValue);
    }

/**
    Validates the HMI input value to be sent to the NE against the parameter
    given by tl1SendIndexToParam(parmTL1SendIndex), after converting it to TL1. 
    
    @param parmTL1SendIndex which input to the cmd to send to the NE.
    This value specifies which input is to be validated.
    @param attrValue, HMI value of the input to be checked 
    @exception craft.base.fwk.tl1.TL1ParmValidationException if the value is not valid
*/
    @Override
    public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws craft.base.fwk.tl1.TL1ParmValidationException {
        craft.base.fwk.tl1.Param p = tl1SendIndexToParam(parmTL1SendIndex);
        // The HMI text is mapped to TL1 before checking, so enumerations are validated against
        // their TL1 values.
        p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }

/**
    Checks the TL1 input value to be sent to the NE against the parameter
    for the given input.
    
    @param parmTL1SendIndex which input to the cmd to send to the NE.
    This value specifies which input is to be validated.
    @param attrValue TL1 value of the input to be checked 
    @return the validation result of the parameter.
*/
    @Override
    public String isValidTL1Val(int parmTL1SendIndex, String attrValue) {
        craft.base.fwk.tl1.Param p = tl1SendIndexToParam(parmTL1SendIndex);
        // Returns the Param's result string instead of throwing. The validate* methods are the
        // throwing form.
        return p.isValidTL1Val(attrValue);
    }

/**
    Checks the HMI input value to be sent to the NE against the parameter
    for the given input, after converting it to TL1.
    
    @param parmTL1SendIndex which input to the cmd to send to the NE.
    This value specifies which input is to be validated.
    @param attrValue HMI value of the input to be checked 
    @return the validation result of the parameter.
*/
    @Override
    public String isValidHmiVal(int parmTL1SendIndex, String attrValue) {
        craft.base.fwk.tl1.Param p = tl1SendIndexToParam(parmTL1SendIndex);
        // Same conversion order as validateHmiVal: map to TL1 first, then check.
        return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }

/**
    setSendHmiAttrValue converts the HMI value to TL1 and sets it as the
    input value at parmTL1SendIndex.
    @param parmTL1SendIndex input parameter index for the command.  
    This value does NOT match a command response index.
    @param hmiValue HMI value of the input to be set.
*/
    @Override
    public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue) {
        // Stored values are always TL1 text. HMI values are converted before reaching
        // setSendTL1AttrValue.
        setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
    }

   /**
     * get AID parameter value of the response
     */
    public Object get_aid(int rowIndex) {
        // rowIndex selects a payload line and must lie within payloadLines, otherwise List.get
        // throws. The column is fixed by aid_resp_index.
        return payloadLines.get(rowIndex)[aid_resp_index];
    }

    /**
     * A null value returns null, meaning there is nothing to check. Otherwise the value's toString
     * is checked against the aid Param.
     */
    public static String validateOutput_aid(Object value) {
        return value == null ? null :
        cmdResp.parms[aid_resp_index].isValidTL1Val(value.toString());
    }    


   /**
     * get ntfcnde parameter value of the response
     */
    public Object get_ntfcnde(int rowIndex) {
        // ntfcnde holds the TL1 code such as CR, MJ, MN or CL, not a translated label.
        return payloadLines.get(rowIndex)[ntfcnde_resp_index];
    }

    /**
     * Null is treated as nothing to check, as in every validateOutput_* method.
     */
    public static String validateOutput_ntfcnde(Object value) {
        // The check runs against the four-item ntfcnde enumeration.
        return value == null ? null :
        cmdResp.parms[ntfcnde_resp_index].isValidTL1Val(value.toString());
    }    


   /**
     * get condtype parameter value of the response
     */
    public Object get_condtype(int rowIndex) {
        // Returns the stored object for that line, or null if the field was not present.
        return payloadLines.get(rowIndex)[condtype_resp_index];
    }

    public static String validateOutput_condtype(Object value) {
        return value == null ? null :
        cmdResp.parms[condtype_resp_index].isValidTL1Val(value.toString());
    }    


   /**
     * get srveff parameter value of the response
     */
    public Object get_srveff(int rowIndex) {
        // srveff takes SA or NSA. The field is built non-required, so it may be null on a line.
        return payloadLines.get(rowIndex)[srveff_resp_index];
    }

    public static String validateOutput_srveff(Object value) {
        return value == null ? null :
        cmdResp.parms[srveff_resp_index].isValidTL1Val(value.toString());
    }    


   /**
     * get ocrdat parameter value of the response
     */
    public Object get_ocrdat(int rowIndex) {
        // The date is returned as raw text. No parsing happens here.
        return payloadLines.get(rowIndex)[ocrdat_resp_index];
    }

    public static String validateOutput_ocrdat(Object value) {
        return value == null ? null :
        cmdResp.parms[ocrdat_resp_index].isValidTL1Val(value.toString());
    }    


   /**
     * get ocrtm parameter value of the response
     */
    public Object get_ocrtm(int rowIndex) {
        return payloadLines.get(rowIndex)[ocrtm_resp_index];
    }

    public static String validateOutput_ocrtm(Object value) {
        return value == null ? null :
        cmdResp.parms[ocrtm_resp_index].isValidTL1Val(value.toString());
    }    


   /**
     * get locn parameter value of the response
     */
    public Object get_locn(int rowIndex) {
        // locn is NEND or FEND when present.
        return payloadLines.get(rowIndex)[locn_resp_index];
    }

    public static String validateOutput_locn(Object value) {
        return value == null ? null :
        cmdResp.parms[locn_resp_index].isValidTL1Val(value.toString());
    }    


   /**
     * get dirn parameter value of the response
     */
    public Object get_dirn(int rowIndex) {
        // dirn is RCV, TRMT or NA when present.
        return payloadLines.get(rowIndex)[dirn_resp_index];
    }

    public static String validateOutput_dirn(Object value) {
        return value == null ? null :
        cmdResp.parms[dirn_resp_index].isValidTL1Val(value.toString());
    }    


   /**
     * get conddescr parameter value of the response
     */
    public Object get_conddescr(int rowIndex) {
        return payloadLines.get(rowIndex)[conddescr_resp_index];
    }

    public static String validateOutput_conddescr(Object value) {
        return value == null ? null :
        cmdResp.parms[conddescr_resp_index].isValidTL1Val(value.toString());
    }    


   /**
     * get aiddet parameter value of the response
     */
    public Object get_aiddet(int rowIndex) {
        // aiddet shares its four values with mode.
        return payloadLines.get(rowIndex)[aiddet_resp_index];
    }

    public static String validateOutput_aiddet(Object value) {
        return value == null ? null :
        cmdResp.parms[aiddet_resp_index].isValidTL1Val(value.toString());
    }    


   /**
     * get dgntype parameter value of the response
     */
    public Object get_dgntype(int rowIndex) {
        return payloadLines.get(rowIndex)[dgntype_resp_index];
    }

    public static String validateOutput_dgntype(Object value) {
        return value == null ? null :
        cmdResp.parms[dgntype_resp_index].isValidTL1Val(value.toString());
    }    


   /**
     * get YEAR parameter value of the response
     */
    public Object get_year(int rowIndex) {
        // The raw value is returned. Range checking (0 to 9999) happens only through
        // validateOutput_year.
        return payloadLines.get(rowIndex)[YEAR_resp_index];
    }

    public static String validateOutput_year(Object value) {
        // The integer range is checked on toString text, so an Integer or a String holding "2024"
        // are handled alike.
        return value == null ? null :
        cmdResp.parms[YEAR_resp_index].isValidTL1Val(value.toString());
    }    


   /**
     * get MODE parameter value of the response
     */
    public Object get_mode(int rowIndex) {
        return payloadLines.get(rowIndex)[MODE_resp_index];
    }

    public static String validateOutput_mode(Object value) {
        return value == null ? null :
        cmdResp.parms[MODE_resp_index].isValidTL1Val(value.toString());
    }    


   /**
     * get Frame Identification Code parameter value of the response
     */
    public Object get_fic(int rowIndex) {
        return payloadLines.get(rowIndex)[FIC_resp_index];
    }

    public static String validateOutput_fic(Object value) {
        return value == null ? null :
        cmdResp.parms[FIC_resp_index].isValidTL1Val(value.toString());
    }    


   /**
     * get Wavelength parameter value of the response
     */
    public Object get_Wavelength(int rowIndex) {
        return payloadLines.get(rowIndex)[WAVELENGTH_resp_index];
    }

    public static String validateOutput_Wavelength(Object value) {
        return value == null ? null :
        cmdResp.parms[WAVELENGTH_resp_index].isValidTL1Val(value.toString());
    }    


   /**
     * get Bay Number parameter value of the response
     */
    public Object get_baynum(int rowIndex) {
        // Valid bay numbers are 0 to 255 per the IntParam limits.
        return payloadLines.get(rowIndex)[BAYNUM_resp_index];
    }

    public static String validateOutput_baynum(Object value) {
        // Values outside 0 to 255 are reported in the returned string, not thrown.
        return value == null ? null :
        cmdResp.parms[BAYNUM_resp_index].isValidTL1Val(value.toString());
    }    


   /**
     * get Physical Shelf Number parameter value of the response
     */
    public Object get_physshelf(int rowIndex) {
        // Valid shelf numbers are 0 to 9.
        return payloadLines.get(rowIndex)[PHYSSHELF_resp_index];
    }

    public static String validateOutput_physshelf(Object value) {
        // A single digit passes. "10" is out of range.
        return value == null ? null :
        cmdResp.parms[PHYSSHELF_resp_index].isValidTL1Val(value.toString());
    }    


   /**
     * get Subnet Name parameter value of the response
     */
    public Object get_subnetname(int rowIndex) {
        return payloadLines.get(rowIndex)[SUBNETNAME_resp_index];
    }

    public static String validateOutput_subnetname(Object value) {
        return value == null ? null :
        cmdResp.parms[SUBNETNAME_resp_index].isValidTL1Val(value.toString());
    }    


   /**
     * get additionalinfo parameter value of the response
     */
    public Object get_additionalinfo(int rowIndex) {
        return payloadLines.get(rowIndex)[ADDITIONALINFO_resp_index];
    }

    public static String validateOutput_additionalinfo(Object value) {
        return value == null ? null :
        cmdResp.parms[ADDITIONALINFO_resp_index].isValidTL1Val(value.toString());
    }    


   /**
     * get Common Language Facility Identifier parameter value of the response
     */
    public Object get_clfi(int rowIndex) {
        return payloadLines.get(rowIndex)[CLFI_resp_index];
    }

    public static String validateOutput_clfi(Object value) {
        return value == null ? null :
        cmdResp.parms[CLFI_resp_index].isValidTL1Val(value.toString());
    }    


   /**
     * get cardtype parameter value of the response
     */
    public Object get_cardtype(int rowIndex) {
        return payloadLines.get(rowIndex)[CARDTYPE_resp_index];
    }

    public static String validateOutput_cardtype(Object value) {
        return value == null ? null :
        cmdResp.parms[CARDTYPE_resp_index].isValidTL1Val(value.toString());
    }    


   /**
     * get siglayer parameter value of the response
     */
    public Object get_siglayer(int rowIndex) {
        return payloadLines.get(rowIndex)[SIGLAYER_resp_index];
    }

    public static String validateOutput_siglayer(Object value) {
        return value == null ? null :
        cmdResp.parms[SIGLAYER_resp_index].isValidTL1Val(value.toString());
    }    


   /**
     * get label parameter value of the response
     */
    public Object get_label(int rowIndex) {
        return payloadLines.get(rowIndex)[LABEL_resp_index];
    }

    public static String validateOutput_label(Object value) {
        return value == null ? null :
        cmdResp.parms[LABEL_resp_index].isValidTL1Val(value.toString());
    }    


   /**
     * get name parameter value of the response
     */
    public Object get_name(int rowIndex) {
        return payloadLines.get(rowIndex)[NAME_resp_index];
    }

    public static String validateOutput_name(Object value) {
        return value == null ? null :
        cmdResp.parms[NAME_resp_index].isValidTL1Val(value.toString());
    }    


    public REPT_ALM(String[] sendParms){
        // The 24 is the column count and must match resp_parm_count.
        super(sendParms, 24, 100);
    }

    public REPT_ALM(){
        // Autonomous instances start with no send parameters. The subclasses use this constructor.
        super( null, 24, 100);
    }
    
    @Override
    public String getCommandName() {
        // Subclasses override this with their own names, so this text only applies if a subclass
        // keeps it.
        return "REPT ALM";
    }

    
    @Override
    public int getColumnCount() {
        // The literal must stay in step with resp_parm_count and the 24 passed to the
        // CommandResponse.
        return 24;
    }
     @Override
     public craft.base.fwk.tl1.PayloadLineInterface createPayloadLineContainer() {
       // Each payload line is a generic container bound to this message. Fields are addressed by
       // the resp indices above.
       return new craft.base.fwk.tl1.GenericPayloadLine(this);
     }

}
