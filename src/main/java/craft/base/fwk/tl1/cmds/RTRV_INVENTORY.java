/*
 * Defines the RTRV-INVENTORY command for a TL1 framework. A static initializer builds one shared
 * input definition and one response definition. The input is a single SLOTALL AID drawn from slot,
 * DSM, subslot, shelf-wide or all-object groups. The response has an aid column plus eighteen
 * inventory columns. Helpers map integer indices to Param objects: send indices are shifted by the
 * input's offset, and response indices are used directly. Values are translated between TL1 and
 * HMI text through a TL1enum only for enum or boolean parameters; all other text passes through
 * unchanged, and HMI input is converted to TL1 before it is validated.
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
import craft.base.fwk.tl1.StringParam;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

/**
 * Instances hold one command's send values and response rows, while all definition data lives in
 * static fields shared by every instance.
 */
public class RTRV_INVENTORY extends TL1_Message_Def {

    /**
     * shared command definitions
     */
    public static CommandInput cmdInput = null;
    /**
     * Assigned once in the static initializer; every index and conversion helper below reads
     * cmdInput or cmdResp, and class initialization ensures both are set before any static or
     * instance method runs.
     */
    public static CommandResponse cmdResp = null;
    /**
     * Built at the end of the static initializer, after cmdInput and cmdResp are assigned, using
     * the no-argument constructor and its fresh two-slot send array.
     */
    public static TL1_Message_Def emptyInstance;
    
    /**
     * send parm index constants
     */
    public static final int SLOTALL_send_index = 1;
    /**
     * Length of the send array made by the no-argument constructor; SLOTALL_send_index is 1, so
     * the array needs two slots for that index to fit.
     */
    public static final int send_parm_count = 2;

    /**
     * response parm index constants
     */
    public static final int aid_resp_index = 0;
    /**
     * Each response constant equals the trailing integer passed to the matching parameter in the
     * response definition, and is used directly as a column position in payload rows and in
     * cmdResp.parms.
     */
    public static final int CTYPE_resp_index = 1;
    public static final int PEC_resp_index = 2;
    public static final int REL_resp_index = 3;
    public static final int CLEI_resp_index = 4;
    public static final int SNMPINDEX_resp_index = 5;
    public static final int SER_resp_index = 6;
    public static final int MDAT_resp_index = 7;
    public static final int WIDTH_resp_index = 8;
    public static final int AGE_resp_index = 9;
    public static final int ONSC_resp_index = 10;
    public static final int TCUR_resp_index = 11;
    public static final int TAVG_resp_index = 12;
    public static final int STYPE_resp_index = 13;
    public static final int DSMMATE_resp_index = 14;
    public static final int DSMCONN_resp_index = 15;
    public static final int CARDPWR_resp_index = 16;
    public static final int POWER_resp_index = 17;
    public static final int SPEED_resp_index = 18;
    /**
     * One more than the highest column index, 18; passed to the superclass constructor and
     * returned by getColumnCount.
     */
    public static final int resp_parm_count = 19;


    static {
        /**
         * command input definitions
         */
        cmdInput = new CommandInput(
            new StagingBlock(
                new AidDef[]{
                    new AidDef("SLOTALL", 
                        new AidGroup[]{
                            AidDefinitions.get_SLOTALL_AidGroup(),
                            AidDefinitions.get_SLOT_DSM_AidGroup(),
                            AidDefinitions.get_SUBSLOT_sSs_AidGroup(),
                            new AidGroup(true, "SHELFALL", "All components on a shelf", new Aid[]{
                                    AidDefinitions.get_SHELFALL_Aid()
                                }),
                            new AidGroup(true, "ALL", "ALL objects", new Aid[]{
                                AidDefinitions.get_ALL_Aid(), AidDefinitions.get_ALL_Aid()
                            }),
                        }
                    )
                }
            ), new ParamBlock[0], 0
        );

        /**
         * command response definitions
         */
        cmdResp = new CommandResponse(
            new ParamBlock[]{
                new ParamBlock(
                    new Param[]{new IdentParam("IDENT", "Equipment Name", "aid", "null", true, true, false, false, false, 0, null)}), null,
                    new ParamBlock(
                        new Param[]{
                            new StringParam("STRING", "Card Type", "ctype", "CTYPE", false, false, false, false, false, 1, null, "-2147483648", "2147483647", ".*+"),
                            new IntParam("INT", "SNMP Index", "snmpindex", "SNMPINDEX", false, false, false, false, false, 5, null, "0", "4294967295"),
                            new IdentParam("IDENT", "Product Equipment Code", "pec", "PEC", false, false, false, false, false, 2, null),
                            new StringParam("STRING", "Release", "rel", "REL", false, false, false, false, false, 3, null, "-2147483648", "2147483647", ".*+"),
                            new IdentParam("IDENT", "Common Identifier", "clei", "CLEI", false, false, false, false, false, 4, null),
                            new IdentParam("IDENT", "Serial number", "ser", "SER", false, false, false, false, false, 6, null),
                            new IdentParam("IDENT", "Manufacturing Date", "mdat", "MDAT", false, false, false, false, false, 7, null),
                            new IdentParam("IDENT", "Width", "width", "WIDTH", false, false, false, false, false, 8, null),
                            new IdentParam("IDENT", "AGE (YY-DDD-HH-MM)", "age", "AGE", false, false, false, false, false, 9, null),
                            new IdentParam("IDENT", "On Since (YY-DDD-HH-MM)", "onsc", "ONSC", false, false, false, false, false, 10, null),
                            new IdentParam("IDENT", "Current Temperature", "tcur", "TCUR", false, false, false, false, false, 11, null),
                            new IdentParam("IDENT", "Average Temperature", "tavg", "TAVG", false, false, false, false, false, 12, null),
                            new StringParam("STRING", "Slot Type", "stype", "STYPE", false, false, false, false, false, 13, null, "-2147483648", "2147483647", ".*+"),
                            new IdentParam("IDENT", "dsmmate", "dsmmate", "DSMMATE", false, false, false, false, false, 14, null),
                            new EnumParam("ENUM", "dsmconn", "dsmconn", "DSMCONN", false, false, false, false, false, 15, null, 
                                new TL1enum(
                                    new TL1enumItem[]{
                                        new TL1enumItem("D", "D"), 
                                        new TL1enumItem("I", "I")
                                    }
                                )
                            ),
                            new EnumParam("ENUM", "Cad Power", "cardpwr", "CARDPWR", false, false, false, false, false, 16, null,
                                new TL1enum(
                                    new TL1enumItem[]{
                                        new TL1enumItem("OFF", "OFF"), 
                                        new TL1enumItem("FULL", "FULL"), 
                                        new TL1enumItem("UNKNOWN", "UNKNOWN")
                                    }
                                )
                            ),
                            new IdentParam("IDENT", "Power", "power", "POWER", false, false, false, false, false, 17, null),
                            new IdentParam("IDENT", "Speed", "speed", "SPEED", false, false, false, false, false, 18, null),
                        }
                    )}, 5
        );

        // The empty instance
        emptyInstance = new RTRV_INVENTORY();
    }


    // Special get message to return my empty object
    public TL1_Message_Def getEmptyMessage(){
        // Returns the shared static instance rather than building a new one, so every caller
        // receives the same object.
        return RTRV_INVENTORY.emptyInstance;
    }

    // Return the required security level
    public int getRequiredSecurityLevel(){
        // Fixed at 1 for this command, whatever the send values are.
        return 1;
    }

    // return the Command Response blocks
    public ParamBlock[] getResponseBlocks(){
        return cmdResp.getBlocks();
    }

    // Return the send parm input blocks
    public ParamBlock[] getInputBlocks(){
        return cmdInput.getBlocks();
    }

    // return the send parm names
    public String[] getParmNames(){
        return cmdInput.getParmNames();
    }

    // Return the command response object
    public CommandResponse getCommandResponse(){
        return RTRV_INVENTORY.cmdResp;
    }

    // Return the command input object
    public CommandInput getCommandInput(){
        return RTRV_INVENTORY.cmdInput;
    }

    // Convert the TL1 Index in the send parms to the Parm
    private static Param tl1SendIndexToParam(int parmTL1SendIndex){
        // TL1 send indices differ from array positions by getParmIndexOffset, and subtracting it
        // gives the slot in cmdInput.parms. For example, with an offset of 1, SLOTALL_send_index 1
        // resolves to parms[0]. An index below the offset yields a negative position and an
        // ArrayIndexOutOfBoundsException.
        Param p = RTRV_INVENTORY.cmdInput.parms[parmTL1SendIndex -RTRV_INVENTORY.cmdInput.getParmIndexOffset()];
        return p;
    }

    // Convert the TL1 Index in the response parms to the Parm
    private static Param tl1RespIndexToParam(int parmTL1RespIndex){
        // Response indices need no offset, so CTYPE_resp_index 1 reads parms[1] directly; an index
        // outside the array throws ArrayIndexOutOfBoundsException.
        Param p = RTRV_INVENTORY.cmdResp.parms[parmTL1RespIndex];
        return p;
    }

    // return the HMI Name for the response parm
    public static String getRespHmiName(int parmTL1RespIndex){
        // readableName is the display text of the parameter, as opposed to name, the attribute
        // name returned by getRespAttrName.
        return tl1RespIndexToParam(parmTL1RespIndex).readableName;
    }
    
    // return the HMI Name for the request parm
    public static String getInputHmiName(int parmTL1SendIndex){
        // Goes through the offset subtraction, so callers pass TL1 send indices, not array
        // positions.
        return tl1SendIndexToParam(parmTL1SendIndex).readableName;
    }
    
    // return the Attribute Name for the response parm
    public static String getRespAttrName(int parmTL1RespIndex){
        return tl1RespIndexToParam(parmTL1RespIndex).name;
    }
    
    // return the Attribute Name for the request parm
    public static String getInputAttrName(int parmTL1SendIndex){
        return tl1SendIndexToParam(parmTL1SendIndex).name;
    }
    
    // return the TL1 in Attribute Index for the attribute name
    public static int getInAttrIndex(String attributeName){
        // Inverse of tl1SendIndexToParam: adds the offset back to the array position found by
        // name. With an offset of 1, a parameter at position 0 reports TL1 index 1.
        return RTRV_INVENTORY.cmdInput.getIndexFor(attributeName) + RTRV_INVENTORY.cmdInput.getParmIndexOffset();
    }
    
    // return the TL1 response Attribute Index for the attribute name
    public static int getRespAttrIndex(String attributeName){
        // Response positions and TL1 indices coincide here, so the position is returned unchanged.
        return RTRV_INVENTORY.cmdResp.getIndexFor(attributeName);
    }
    
    // Return if the attribute is enumerated
    public static boolean isEnumeratedAttr(int parmTL1RespIndex){
        // Boolean parameters count as enumerated too, since both parameter kinds carry a TL1enum.
        // Every response-side conversion below decides on this test before it touches the enum.
        return tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam || tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam;
    }

    // return the enumerate for the Parm
    private static TL1enum getTL1enum(Param parm){

        // Stays null for any other parameter type; callers either test isEnumeratedAttr first or
        // check the result for null.
        TL1enum e = null;
        
        if (parm instanceof EnumParam){
            e = ((EnumParam)parm).enumerate;
        } else if (parm instanceof BooleanParam){
            e = ((BooleanParam)parm).enumerate;
        }
        
        return e;
    }

    // Return the HMI Attr Value for the Index and Attribute
    public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex){
        
        // getTL1AttrValue is inherited; when it returns null, that null is passed straight back
        // with no enum lookup.
        String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
        
        if (hmiVal != null){
            
            if (isEnumeratedAttr(parmTL1RespIndex)){

                TL1enum e = getTL1enum(RTRV_INVENTORY.cmdResp.parms[parmTL1RespIndex]);
                // Enumerated columns are translated from TL1 text to display text through the
                // parameter's enum, while other columns are returned as stored.
                hmiVal = e.getHmiValue(hmiVal);
                
            }
        }
        
        return hmiVal;
    }
    
    // Return all of the Attribute Values for the Parm
    public static String[] getAllHmiValues(int parmTL1RespIndex){
        
        String[] hmiValList = null;
        
        // Only enumerated columns have a fixed list of allowed display values.
        if (isEnumeratedAttr(parmTL1RespIndex)){

            TL1enum e = getTL1enum(RTRV_INVENTORY.cmdResp.parms[parmTL1RespIndex]);
            hmiValList = e.getAllHmiValues();
            
        } else {
            // A column without an enum has no value list, so the request fails with the index as
            // the exception message.
            throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
        }
        
        return hmiValList;
    }

    // Return the All Attribute Values for the Parm
    public static String[] getAllInHmiValues(int parmTL1SendIndex){
        
        // Unlike the response version, this decides by whether an enum was found rather than by
        // parameter type; a missing enum still ends in IllegalArgumentException carrying the send
        // index.
        TL1enum e = RTRV_INVENTORY.getTL1enum(RTRV_INVENTORY.tl1SendIndexToParam(parmTL1SendIndex));
        
        if (e != null){
            return e.getAllHmiValues();
        } else {
            throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
        }
    }

    // Convert the TL1 Value to the HMI Value
    public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value){
        
        // Starts from the input text, so a non-enumerated column returns it unchanged.
        String hmiVal = tl1Value;
        
        if (isEnumeratedAttr(parmTL1RespIndex)){
            
            TL1enum e = getTL1enum(RTRV_INVENTORY.cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }

    // Convert the HMI Value to the TL1 Value
    public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue){
        
        String tl1Val = hmiValue;
        
        if (isEnumeratedAttr(parmTL1RespIndex)){
            
            TL1enum e = getTL1enum(RTRV_INVENTORY.cmdResp.parms[parmTL1RespIndex]);
            // Reverse of tl1ValToHmi, using the same enum of the same response parameter.
            tl1Val = e.getTL1Value(tl1Val);
        }
        return tl1Val;
    }

    // Convert the Send Parm HMI Value to the TL1 Value
    public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue){
        
        // Pass-through default for parameters that are neither enum nor boolean.
        String tl1Value = hmiValue;
        Param p = RTRV_INVENTORY.tl1SendIndexToParam(parmTL1SendIndex);
        
        // If the parameter is enumerated
        TL1enum e = getTL1enum(p);
        // A null enum means the HMI text already is the TL1 text.
        if (e != null){
            tl1Value = e.getTL1Value(hmiValue);
        }

        // Return the value
        return tl1Value;
    }

    // Validate the TL1 Value
    @Override
    public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException{
        
        Param p = RTRV_INVENTORY.tl1SendIndexToParam(parmTL1SendIndex);
        // Delegates to the parameter, which receives both the send index and the value and reports
        // a failure by throwing TL1ParmValidationException.
        p.validateTL1Val(parmTL1SendIndex, attrValue);
    }

    // Validate the HMI Value
    @Override
    public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException{
        
        Param p = RTRV_INVENTORY.tl1SendIndexToParam(parmTL1SendIndex);
        // HMI text is first converted to TL1 text, so the parameter only ever checks TL1 values.
        p.validateTL1Val(parmTL1SendIndex, RTRV_INVENTORY.sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }
    
    // Return the validity of a TL1 value
    @Override
    public String isValidTL1Val(int parmTL1SendIndex, String attrValue){
        
        Param p = RTRV_INVENTORY.tl1SendIndexToParam(parmTL1SendIndex);
        // Non-throwing counterpart of validateTL1Val: the parameter's result string is returned
        // exactly as given.
        return p.isValidTL1Val(attrValue);
    }

    // Return the validity of a HMI Value
    @Override
    public String isValidHmiVal(int parmTL1SendIndex, String attrValue){
        
        Param p = RTRV_INVENTORY.tl1SendIndexToParam(parmTL1SendIndex);
        // Applies the same HMI-to-TL1 conversion as validateHmiVal before checking the value.
        return p.isValidTL1Val(RTRV_INVENTORY.sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }
    
    // Store the HMI Attribute Value into the Send Parms
    @Override
    public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue){
        // Stores the converted text through the inherited setSendTL1AttrValue, so values set
        // through this method are held as TL1 text.
        setSendTL1AttrValue(parmTL1SendIndex, RTRV_INVENTORY.sendHmiValToTL1(parmTL1SendIndex, hmiValue));
    }

    /**
     * accessor method for aid payload column
     */
    public Object get_aid(int rowIndex) {
        // Each row of the inherited payloadLines is an array indexed by the response constants,
        // with aid in column 0.
        return payloadLines.get(rowIndex)[aid_resp_index];
    }

    public static String validateOutput_aid(Object value) {

      String result = null;
      if (value != null) {
        // Checks the value's toString text against the parameter at the aid position. A null value
        // skips the check and returns null. Every validateOutput_ method below follows this same
        // pattern with its own column constant.
        result = cmdResp.parms[aid_resp_index].isValidTL1Val(value.toString());
      }
      return result;
    }

    /**
     * accessor method for ctype payload column
     */
    public Object get_ctype(int rowIndex) {
        return payloadLines.get(rowIndex)[CTYPE_resp_index];
    }

    public static String validateOutput_ctype(Object value) {

      String result = null;
      if (value != null) {
        // The response definition declares CTYPE as a StringParam with bounds of -2147483648 and
        // 2147483647 plus a pattern; the check uses whatever parameter cmdResp.parms holds at
        // position 1.
        result = cmdResp.parms[CTYPE_resp_index].isValidTL1Val(value.toString());
      }
      return result;
    }

    /**
     * accessor method for pec payload column
     */
    public Object get_pec(int rowIndex) {
        return payloadLines.get(rowIndex)[PEC_resp_index];
    }

    public static String validateOutput_pec(Object value) {

      String result = null;
      if (value != null) {
        result = cmdResp.parms[PEC_resp_index].isValidTL1Val(value.toString());
      }
      return result;
    }

    /**
     * accessor method for rel payload column
     */
    public Object get_rel(int rowIndex) {
        return payloadLines.get(rowIndex)[REL_resp_index];
    }

    public static String validateOutput_rel(Object value) {

      String result = null;
      if (value != null) {
        result = cmdResp.parms[REL_resp_index].isValidTL1Val(value.toString());
      }
      return result;
    }

    /**
     * accessor method for clei payload column
     */
    public Object get_clei(int rowIndex) {
        return payloadLines.get(rowIndex)[CLEI_resp_index];
    }

    public static String validateOutput_clei(Object value) {

      String result = null;
      if (value != null) {
        result = cmdResp.parms[CLEI_resp_index].isValidTL1Val(value.toString());
      }
      return result;
    }

    /**
     * accessor method for snmpindex payload column
     */
    public Object get_snmpindex(int rowIndex) {
        return payloadLines.get(rowIndex)[SNMPINDEX_resp_index];
    }

    public static String validateOutput_snmpindex(Object value) {

      String result = null;
      if (value != null) {
        // The response definition declares SNMPINDEX as an IntParam bounded by the strings "0" and
        // "4294967295"; validation reads cmdResp.parms at position 5.
        result = cmdResp.parms[SNMPINDEX_resp_index].isValidTL1Val(value.toString());
      }
      return result;
    }

    /**
     * accessor method for ser payload column
     */
    public Object get_ser(int rowIndex) {
        return payloadLines.get(rowIndex)[SER_resp_index];
    }

    public static String validateOutput_ser(Object value) {

      String result = null;
      if (value != null) {
        result = cmdResp.parms[SER_resp_index].isValidTL1Val(value.toString());
      }
      return result;
    }

    /**
     * accessor method for mdat payload column
     */
    public Object get_mdat(int rowIndex) {
        return payloadLines.get(rowIndex)[MDAT_resp_index];
    }

    public static String validateOutput_mdat(Object value) {

      String result = null;
      if (value != null) {
        result = cmdResp.parms[MDAT_resp_index].isValidTL1Val(value.toString());
      }
      return result;
    }

    /**
     * accessor method for width payload column
     */
    public Object get_width(int rowIndex) {
        return payloadLines.get(rowIndex)[WIDTH_resp_index];
    }

    public static String validateOutput_width(Object value) {

      String result = null;
      if (value != null) {
        result = cmdResp.parms[WIDTH_resp_index].isValidTL1Val(value.toString());
      }
      return result;
    }

    /**
     * accessor method for age payload column
     */
    public Object get_age(int rowIndex) {
        return payloadLines.get(rowIndex)[AGE_resp_index];
    }

    public static String validateOutput_age(Object value) {

      String result = null;
      if (value != null) {
        result = cmdResp.parms[AGE_resp_index].isValidTL1Val(value.toString());
      }
      return result;
    }

    /**
     * accessor method for onsc payload column
     */
    public Object get_onsc(int rowIndex) {
        return payloadLines.get(rowIndex)[ONSC_resp_index];
    }

    public static String validateOutput_onsc(Object value) {

      String result = null;
      if (value != null) {
        result = cmdResp.parms[ONSC_resp_index].isValidTL1Val(value.toString());
      }
      return result;
    }

    /**
     * accessor method for tcur payload column
     */
    public Object get_tcur(int rowIndex) {
        return payloadLines.get(rowIndex)[TCUR_resp_index];
    }

    public static String validateOutput_tcur(Object value) {

      String result = null;
      if (value != null) {
        result = cmdResp.parms[TCUR_resp_index].isValidTL1Val(value.toString());
      }
      return result;
    }

    /**
     * accessor method for tavg payload column
     */
    public Object get_tavg(int rowIndex) {
        return payloadLines.get(rowIndex)[TAVG_resp_index];
    }

    public static String validateOutput_tavg(Object value) {

      String result = null;
      if (value != null) {
        result = cmdResp.parms[TAVG_resp_index].isValidTL1Val(value.toString());
      }
      return result;
    }

    /**
     * accessor method for stype payload column
     */
    public Object get_stype(int rowIndex) {
        return payloadLines.get(rowIndex)[STYPE_resp_index];
    }

    public static String validateOutput_stype(Object value) {

      String result = null;
      if (value != null) {
        result = cmdResp.parms[STYPE_resp_index].isValidTL1Val(value.toString());
      }
      return result;
    }

    /**
     * accessor method for dsmmate payload column
     */
    public Object get_dsmmate(int rowIndex) {
        // Reads column 14 of the row; out-of-range row indices fail in payloadLines.get.
        return payloadLines.get(rowIndex)[DSMMATE_resp_index];
    }

    public static String validateOutput_dsmmate(Object value) {

        String result = null;
        if (value != null) {
          result = cmdResp.parms[DSMMATE_resp_index].isValidTL1Val(value.toString());
        }
        return result;
    }

    /**
     * accessor method for dsmconn payload column
     */
    public Object get_dsmconn(int rowIndex) {
        return payloadLines.get(rowIndex)[DSMCONN_resp_index];
    }

    public static String validateOutput_dsmconn(Object value) {

        String result = null;
        if (value != null) {
          // The response definition declares DSMCONN as an enum with items D and I; validation
          // reads cmdResp.parms at position 15.
          result = cmdResp.parms[DSMCONN_resp_index].isValidTL1Val(value.toString());
        }
        return result;
    }

    /**
     * accessor method for cardpwr payload column
     */
    public Object get_cardpwr(int rowIndex) {
        return payloadLines.get(rowIndex)[CARDPWR_resp_index];
    }

    public static String validateOutput_cardpwr(Object value) {

        String result = null;
        if (value != null) {
          // The response definition declares CARDPWR as an enum with items OFF, FULL and UNKNOWN;
          // validation reads cmdResp.parms at position 16.
          result = cmdResp.parms[CARDPWR_resp_index].isValidTL1Val(value.toString());
        }
        return result;
    }

    /**
     * accessor method for power payload column
     */
    public Object get_power(int rowIndex) {
        return payloadLines.get(rowIndex)[POWER_resp_index];
    }

    public static String validateOutput_power(Object value) {

        String result = null;
        if (value != null) {
          result = cmdResp.parms[POWER_resp_index].isValidTL1Val(value.toString());
        }
        return result;
    }

    /**
     * accessor method for speed payload column
     */
    public Object get_speed(int rowIndex) {
        return payloadLines.get(rowIndex)[SPEED_resp_index];
    }

    public static String validateOutput_speed(Object value) {

        String result = null;
        if (value != null) {
          result = cmdResp.parms[SPEED_resp_index].isValidTL1Val(value.toString());
        }
        return result;
    }

    /**
     * constructor
     */
    public RTRV_INVENTORY(final String[] sendParms) {
        // Hands the caller's send array to the superclass as given, together with the response
        // column count of 19.
        super(sendParms, resp_parm_count, 100);
    }

    public RTRV_INVENTORY() {
        // Allocates send_parm_count (2) null slots, enough for the SLOTALL value at index 1.
        super(new String[send_parm_count], resp_parm_count, 100);
    }

    /** 
     * getCommandName
     */
    public String getCommandName() {
        // The TL1 command text uses a hyphen where the class name uses an underscore.
        return "RTRV-INVENTORY";
    }
    public int getColumnCount() {
        // Returns 19: the aid column plus eighteen inventory columns.
        return resp_parm_count;
    }

    /**
     * Create payload line container.
     */
    public PayloadLineInterface createPayloadLineContainer() {
        // Each new payload line is created with a reference to this message instance.
        return new GenericPayloadLine(this);
    }

}
