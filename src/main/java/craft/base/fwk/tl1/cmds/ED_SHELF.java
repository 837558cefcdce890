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
import craft.base.fwk.tl1.IpaddrParam;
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
 * This class corresponds to the TL1 command ED-SHELF, which modifies the
 * SHELF resource identified by the AID. The attribute data of the identified
 * SHELF is configured based on the input parameters.
 */
public class ED_SHELF extends TL1_Message_Def {

    /**
     * These definitions are static and shared by every ED_SHELF instance. Only sendData is per
     * instance.
     */
    public static CommandInput cmdInput = null;
    public static CommandResponse cmdResp = null;

    public static TL1_Message_Def emptyInstance; // used for getEmptyMessage


    //data fields
    public static final int 
            localSHELF_send_index = 1,
            SITEID_send_index = 2,
            SITENAME_send_index = 3,
            FIC_send_index = 4,
            BAYNUM_send_index = 5,
            PHYSSHELF_send_index = 6,
            LOCATION_send_index = 7,
            SUBNETNAME_send_index = 8,
            OM5000_NE_ID_send_index = 9,
            OM5000_PRIMARY_IP_send_index = 10,
            PRIMARY_send_index = 11,
            TIDC_send_index = 12,
            CLUSTERING_send_index = 13,
            EXTENDEDSHELF_send_index = 14,
            ACTFLTRTIMER_send_index = 15,
            FLTRTIMER_send_index = 16,
            AID_send_index = 17,
            SITEGROUP_send_index = 18,
            send_parm_count = 19;
    
    /**
     * This command returns no response parameters, so cmdResp has no params. Every resp-index
     * method below therefore has no valid index to accept, and any call reaches cmdResp.parms out
     * of range.
     */
    public static final int
            resp_parm_count = 0;
            
    static {
        // The first StagingBlock entry describes the AID template. The null ParamBlock that
        // follows keeps the block array aligned with the send indices, so it must stay in place
        // even though it holds no params.
        cmdInput = new CommandInput( new StagingBlock(new AidDef[] {
            new AidDef("localSHELF", 
                new AidGroup[] {
                    new AidGroup(true, "localSHELF", 
                    "SHELF", new Aid[] {
                        AidDefinitions.get_localSHELF_Aid(),
                    })
                }
            )
             
        }), new ParamBlock[] {
                 null

,

                new ParamBlock(new Param [] {

                    new IntParam("INT", "Site ID", "siteid", "SITEID",  false, false, false, false, false, 0, null, "0",  "65535"),
                    new StringParam("STRING", "Site Name", "sitename", "SITENAME",  false, false, false, false, false, 1, null, "-2147483648",  "2147483647", ".*+"),
                    new StringParam("STRING", "Frame Identification Code", "fic", "FIC",  false, false, false, false, false, 2, null, "-2147483648",  "2147483647", ".*+"),
                    new IntParam("INT", "Bay Number", "baynum", "BAYNUM",  false, false, false, false, false, 3, null, "0",  "99"),
                    new IntParam("INT", "Physical Shelf Number", "physshelf", "PHYSSHELF",  false, false, false, false, false, 4, null, "0",  "9"),
                    new StringParam("STRING", "Location", "location", "LOCATION",  false, false, false, false, false, 5, null, "-2147483648",  "2147483647", ".*+"),
                    new StringParam("STRING", "Subnet Name", "subnetname", "SUBNETNAME",  false, false, false, false, false, 6, null, "-2147483648",  "2147483647", ".*+"),
                    new IntParam("INT", "OM5000 NE ID", "om5000_neId", "OM5000_NE_ID",  false, false, false, false, false, 7, null, "0",  "64"),
                    new IpaddrParam("IPADDR", "OM5000 Primary IP Address", "om5000_primary_IP", "OM5000_PRIMARY_IP",  false, false, false, false, false, 8, null),
                    new EnumParam("ENUM", "TID Consolidation Primary", "primary", "PRIMARY",  false, false, false, false, false, 9, null, new TL1enum(new TL1enumItem[] {
                                new TL1enumItem("ENABLE", "ENABLE"), 
                                new TL1enumItem("DISABLE", "DISABLE")})),
                    new EnumParam("ENUM", "TID Consolidation", "tidc", "TIDC",  false, false, false, false, false, 10, null, new TL1enum(new TL1enumItem[] {
                                new TL1enumItem("ENABLE", "ENABLE"), 
                                new TL1enumItem("DISABLE", "DISABLE")})),
                    new EnumParam("ENUM", "TID interfaces", "clustering", "CLUSTERING",  false, false, false, false, false, 11, null, new TL1enum(new TL1enumItem[] {
                                new TL1enumItem("ENABLE", "ENABLE"), 
                                new TL1enumItem("DISABLE", "DISABLE")})),
                    new EnumParam("ENUM", "Extended shelf feature", "extendedshelf", "EXTENDEDSHELF",  false, false, false, false, false, 12, null, new TL1enum(new TL1enumItem[] {
                                new TL1enumItem("ENABLE", "ENABLE"), 
                                new TL1enumItem("DISABLE", "DISABLE")})),
                    new EnumParam("ENUM", "Activate Filter Timer", "actfltrtimer", "ACTFLTRTIMER",  false, false, false, false, false, 13, null, new TL1enum(new TL1enumItem[] {
                                new TL1enumItem("ENABLE", "ENABLE"), 
                                new TL1enumItem("DISABLE", "DISABLE")})),
                    new IntParam("INT", "Filter Timer", "fltrtimer", "FLTRTIMER",  false, false, false, false, false, 14, null, "0",  "1826"),
                    new IdentParam("IDENT", "Access Identifier (AID)", "shelfid", "AID",  false, false, false, false, false, 15, null),
                    new IntParam("INT", "sitegroup", "sitegroup", "SITEGROUP",  false, false, true, false, false, 16, null, "1",  "65535"),
                })
            },
            17 //number of client specified params
        );


        cmdResp = new CommandResponse(
            new ParamBlock[] { 
            }, 
            resp_parm_count //number of response parameters
        );





        // This must be created last in the static block. The constructor sizes sendData from
        // send_parm_count, and getEmptyMessage hands out this single shared instance to every
        // caller.
        emptyInstance = new ED_SHELF(); // used for getEmptyMessage
    }

    /** 
     * Returns an empty instance of this command 
     */
    @Override
    public TL1_Message_Def getEmptyMessage() {
        // The same shared instance is returned on every call.
        return emptyInstance;
    }

    /**
     * Returns the specifed required minimum security level for issuing 
     * this Command.
     *
     * @return the specified minimum security level associated with this command.
     */
    @Override
    public int getRequiredSecurityLevel(){
        // Security level 3 is the minimum required to issue this command.
        return 3;
    }

    /**
    * Returns the responce parameter definitons for this command.
     * @return  a reference to an array holding Paramblocks for this command's
     *             response.
     */
    @Override
    public ParamBlock[] getResponseBlocks() {
        return cmdResp.getBlocks();
    }


    /**
    * Returns the input parameter blocks defining this command's input groups.
    * Included here is a union of all parameters specified by the command.
    * 
    * The aids are included here as their own groups. Note that
    * is combines the different templates possible for the aids into
    * one group. This means that an emulator would have to keep 
    * track of which template is in use and verify the aids based on it.
    * 
    * @return StagingBlock array reference containing 
    * all the relevant info about this Command.
    */
    @Override
    public ParamBlock[] getInputBlocks() {
        return cmdInput.getBlocks();
    }

    
    /**
    *
    * @return the list of parameter names defined for this command
    */
    @Override
    public String[] getParmNames(){
        return cmdInput.getParmNames();
    }

    /**
     * Simple accessor for command response
     * @return reference to response object
     */
    @Override
    public CommandResponse getCommandResponse() {
        return cmdResp;
    }
    
    /**
     * Simple accessor for command input parms
     * @return reference to command input block
     */
    @Override
    public CommandInput getCommandInput(){
        return cmdInput;
    }

// utility functions to translate between 1-relative TL1Send parms and 0-relative Commandinputs.parms
    private static Param tl1SendIndexToParam(int parmTL1SendIndex){
        // Send indices are 1-relative: index 0 of sendData has no input param, and the AID block's
        // null ParamBlock occupies that slot. Subtracting the offset maps SITEID (send index 2)
        // onto parms[0], assuming getParmIndexOffset returns 2; that matches the hard-coded
        // parms[0] used by validateInput_siteid.
        return cmdInput.parms[parmTL1SendIndex -  cmdInput.getParmIndexOffset()];
    }
    private static Param tl1RespIndexToParam(int parmTL1RespIndex){
        return cmdResp.parms[parmTL1RespIndex];
    }

    /**
     * Returns the HMI name associated with the specified parmTL1RespIndex
     * @param parmTL1RespIndex index of response param whose HMI name is requested
     * @return String containing HMI name
     */
    public static String getRespHmiName(int parmTL1RespIndex){
        return  tl1RespIndexToParam(parmTL1RespIndex).readableName;
    }

    /**
     * Returns the HMI name associated with the specified parmTL1SendIndex
     * @param parmTL1SendIndex index of command input param whose HMI name is requested
     * @return String containing HMI name
     */
    public static String getInputHmiName(int parmTL1SendIndex){
        return  tl1SendIndexToParam(parmTL1SendIndex).readableName;
    }
    
    /**
     * Returns the attribute name associated with the specified parmTL1RespIndex
     * @param parmTL1RespIndex index of response param whose Attr name is requested
     * @return String containing Attr name
     */
    public static String getRespAttrName(int parmTL1RespIndex){
        return  tl1RespIndexToParam(parmTL1RespIndex).name;
    }

    /**
     * Returns the Attr name associated with the specified parmTL1SendIndex
     * @param parmTL1SendIndex index of command input param whose HMI name is requested
     * @return String containing Attr name
     */
    public static String getInputAttrName(int parmTL1SendIndex){
        return  tl1SendIndexToParam(parmTL1SendIndex).name;
    }
    
    /** 
     * Returns the TL1SendIndex that corresponds to the specified TL1_Message_Def 
     * INPUT attr. NOT for response.
     */
    public static int getInAttrIndex(String attributeName) {
            // This is the inverse of tl1SendIndexToParam, so a parameter found at parms[k] yields
            // k plus the offset. If the name is unknown, whatever getIndexFor returns also gets
            // the offset added, so check the name before trusting the result.
            return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
    }

    /**
    * Returns the TL1RespIndex that corresponds to the specified TL1_Message_Def 
    * response attr. NOT for command
    */
    public static int getRespAttrIndex(String attributeName){
        return cmdResp.getIndexFor(attributeName);
    }

    /**
     * Determines if specified response attribute is enumerated.
     * @param  parmTL1RespIndex the TL1RespIndex referring to a specific response attribute
     * @return true if associated attribute is enumerated
     */
    public static boolean isEnumeratedAttr(int parmTL1RespIndex){
        // BooleanParam counts as enumerated because it carries its own TL1enum.
        return (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam || 
                    tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam);
    }
    
    /**
     * Returner specified Param's TL1enum
     * @param parm The Param whose TL1enum is requested
     * @return reference to TL1enum for param, or null if not enumerated
     */
    private static TL1enum getTL1enum(Param parm){
        // This returns null for any Param that is neither an EnumParam nor a BooleanParam. Callers
        // rely on that null to tell enumerated params from the rest.
        TL1enum e = null;
        if (parm instanceof EnumParam){
            e = ((EnumParam) parm).enumerate; 
        }else if (parm instanceof BooleanParam){
            e = ((BooleanParam) parm).enumerate; 
        }
        return e;
    }
    /**
     * Returns the HMI value for the specified attribute in this response message.
     * This will include any enum resolution, so client should use this when access
     * attribute values instead of directly issuing getTL1AttrValue.
     *
     * @param lineIndex  the 0 based line index indicating which response line holds the target parameter's value
     * @param parmTL1RespIndex  the TL1 parm number that refers to the target parameter
     * @return HMI version of the value of the target parameter. May return null if the value for the target
     * parameter is unset.
     */
    
    @Override
    public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex){
        // A null value means the attribute is unset, and it is returned as-is without enum lookup.
        String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
        if (hmiVal != null){
            if (isEnumeratedAttr(parmTL1RespIndex)){
                // The enum is looked up by the raw resp index with no offset, which differs from
                // the send side.
                TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
                hmiVal = e.getHmiValue(hmiVal);
            }
        }
        return hmiVal;
    }

    /**
     * Returns an array of all allowable values for the specified parm (in HMI form). These
     * are determined by meta specs. Only applicable for enumerated attribute.
     * @param parmTL1RespIndex specifies attribute whose values about returned
     * @return array of HMI values
     * @throws IllegalArgumentException if attribute is not enumerated.
     */
    public static String[] getAllHmiValues(int parmTL1RespIndex){
        // Only enumerated attributes have a fixed set of HMI values, so any other index is
        // rejected with the index as the message.
        if (isEnumeratedAttr(parmTL1RespIndex)){
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            return e.getAllHmiValues();
        }else{
            throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
        }
    }

    /**
     * Returns an array of all allowable values for the specified input parameter (in HMI form). These
     * are determined by meta specs. Only applicable for enumerated input parameters.
     * @param parmTL1SendIndex specifies the index of the input parm whose values about returned
     * @return array of HMI values
     * @throws IllegalArgumentException if parm is not enumerated.
     */
    public static String[] getAllInHmiValues(int parmTL1SendIndex){
        // On the input side, an enum and a boolean are detected by getTL1enum returning non-null
        // rather than by an instanceof check. For example, PRIMARY yields ENABLE and DISABLE,
        // while SITEID throws.
        TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
        if (e!=null){
            return e.getAllHmiValues();
        }else{
            throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
        }
    }
    
    /**
     * Converts TL1 version of the value for specified response attribute
     * into HMI version
     * @param parmTL1RespIndex specifies index of affected attribute
     */
    public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value){
        String hmiVal = tl1Value;
        // Values of non-enumerated attributes pass through unchanged.
        if (isEnumeratedAttr(parmTL1RespIndex)){
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }  
        return hmiVal;
    }
    
    /**
     * Converts HMI version of the value for specified response attribute
     * into TL1 version
     * @param parmTL1RespIndex specifies index of affected attribute
     */
     public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue){
        String tl1Val = hmiValue;
        if (isEnumeratedAttr(parmTL1RespIndex)){
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            tl1Val = e.getTL1Value(tl1Val);
        } 
        return tl1Val;
    }

     /**
     * Converts HMI version of the value for specified command attribute
     * into TL1 version
     * @param parmTL1SendIndex specifies index of affected attribute (1 relative)
      * @return String containing TL1 version of hmiValue
     */
     public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue){
        String tl1Value = hmiValue;
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        TL1enum e = getTL1enum(p);
        // Non-enum input values, such as integers, strings and IP addresses, are sent exactly as
        // given.
        if (e!=null){
            tl1Value = e.getTL1Value(hmiValue);
        }
        return tl1Value;
    }
    
    
    /**
     * Method for validating specified TL1 parameter value in terms of the TL1 
     * command parameter. Forwards calls onto appropriate param.
     * @param parmTL1SendIndex index of the parameter
     * @param attrValue new value of the parameter. Note that the attribute value must be
     * TL1 value, and NOT HMI
     * @throws TL1ParmValidationException is validation error is detected
     */
    @Override
    public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        // The send index itself is forwarded, so the Param can report which field failed.
        p.validateTL1Val(parmTL1SendIndex, attrValue);
    }

    /**
     * Method for validating specified Hmi value
     * @param parmTL1SendIndex the areaIndex of the param to validate
     * @param attrValue new value. Note that this is HMI value, NOT TL1 value.
     */
    @Override
    public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
       Param p = tl1SendIndexToParam(parmTL1SendIndex);
       // The HMI value is converted to its TL1 form first, so the range and enum checks always run
       // on TL1 values.
       p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }

    /**
     * queries to see if the specified value would be valid for the parm.
     * @param parmTL1SendIndex the areaIndex of the param to validate
     * @param attrValue new value. Note that this must be TL1 value form, NOT HMI
     * @return an error message describing why value is not valid if invalid, and null if value is ok.
     **/
    @Override
    public String isValidTL1Val(int parmTL1SendIndex, String attrValue){
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        return p.isValidTL1Val(attrValue);
    }

    /**
     * queries to see if the specified value would be valid for the parm.
     * @param parmTL1SendIndex the areaIndex of the param to validate
     * @param attrValue new value. Note that this must be HMI value form, NOT Tl1
     * @return an error message describing why value is not valid if invalid, and null if value is ok.
     **/
    @Override
    public String isValidHmiVal(int parmTL1SendIndex, String attrValue){
         Param p = tl1SendIndexToParam(parmTL1SendIndex);
        // Like validateHmiVal, this converts first, but it reports problems as a message instead
        // of throwing. It returns null when the value is acceptable.
        return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }

    /** Sets specified HMI value in sendData attribute. This value will 
     * be included in this objects TL1 command message.
     * Resolves any enums
     * @param parmTL1SendIndex 1-relative tl1 index of attribute being set
     * @param hmiValue The value to set. Note that this must be in HMI form, NOT TL1.
     */
    @Override
    public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue){
        // Enum values are translated before storing, so sendData always holds TL1 form.
        setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
    }

    /**
     * Setter fns for the command input param attributes defined for this class.
     * Note that when the attribute is optional, the user must explicitly set it if it is to be included in the
     * TL1 command.
     * @param value the value to set for attribute; may be null.
     */
    public void set_siteid(Object value) { sendData[SITEID_send_index] = (value == null) ? null : (String)(value.toString()); }

    /**
     * Method for validating specified parameter
     * @param value Value of the parameter to be validated; null yields null.
     **/
    public static String validateInput_siteid(Object value) { return (value == null) ? null : cmdInput.parms[0].isValidTL1Val((String)(value.toString())); }


    /**
     * Setter fns for the command input param attributes defined for this class.
     * Note that when the attribute is optional, the user must explicitly set it if it is to be included in the
     * TL1 command.
     * @param value the value to set for attribute; may be null.
     */
    public void set_sitename(Object value) { sendData[SITENAME_send_index] = (value == null) ? null : (String)(value.toString()); }

    /**
     * Method for validating specified parameter
     * @param value Value of the parameter to be validated; null yields null.
     **/
    public static String validateInput_sitename(Object value) { return (value == null) ? null : cmdInput.parms[1].isValidTL1Val((String)(value.toString())); }


    /**
     * Setter fns for the command input param attributes defined for this class.
     * Note that when the attribute is optional, the user must explicitly set it if it is to be included in the
     * TL1 command.
     * @param value the value to set for attribute; may be null.
     */
    public void set_fic(Object value) { sendData[FIC_send_index] = (value == null) ? null : (String)(value.toString()); }

    /**
     * Method for validating specified parameter
     * @param value Value of the parameter to be validated; null yields null.
     **/
    public static String validateInput_fic(Object value) { return (value == null) ? null : cmdInput.parms[2].isValidTL1Val((String)(value.toString())); }


    /**
     * Setter fns for the command input param attributes defined for this class.
     * Note that when the attribute is optional, the user must explicitly set it if it is to be included in the
     * TL1 command.
     * @param value the value to set for attribute; may be null.
     */
    public void set_baynum(Object value) { sendData[BAYNUM_send_index] = (value == null) ? null : (String)(value.toString()); }

    /**
     * Method for validating specified parameter
     * @param value Value of the parameter to be validated; null yields null.
     **/
    public static String validateInput_baynum(Object value) { return (value == null) ? null : cmdInput.parms[3].isValidTL1Val((String)(value.toString())); }


    /**
     * Setter fns for the command input param attributes defined for this class.
     * Note that when the attribute is optional, the user must explicitly set it if it is to be included in the
     * TL1 command.
     * @param value the value to set for attribute; may be null.
     */
    public void set_physshelf(Object value) { sendData[PHYSSHELF_send_index] = (value == null) ? null : (String)(value.toString()); }

    /**
     * Method for validating specified parameter
     * @param value Value of the parameter to be validated; null yields null.
     **/
    public static String validateInput_physshelf(Object value) { return (value == null) ? null : cmdInput.parms[4].isValidTL1Val((String)(value.toString())); }


    /**
     * Setter fns for the command input param attributes defined for this class.
     * Note that when the attribute is optional, the user must explicitly set it if it is to be included in the
     * TL1 command.
     * @param value the value to set for attribute; may be null.
     */
    public void set_location(Object value) { sendData[LOCATION_send_index] = (value == null) ? null : (String)(value.toString()); }

    /**
     * Method for validating specified parameter
     * @param value Value of the parameter to be validated; null yields null.
     **/
    public static String validateInput_location(Object value) { return (value == null) ? null : cmdInput.parms[5].isValidTL1Val((String)(value.toString())); }


    /**
     * Setter fns for the command input param attributes defined for this class.
     * Note that when the attribute is optional, the user must explicitly set it if it is to be included in the
     * TL1 command.
     * @param value the value to set for attribute; may be null.
     */
    public void set_subnetname(Object value) { sendData[SUBNETNAME_send_index] = (value == null) ? null : (String)(value.toString()); }

    /**
     * Method for validating specified parameter
     * @param value Value of the parameter to be validated; null yields null.
     **/
    public static String validateInput_subnetname(Object value) { return (value == null) ? null : cmdInput.parms[6].isValidTL1Val((String)(value.toString())); }


    /**
     * Setter fns for the command input param attributes defined for this class.
     * Note that when the attribute is optional, the user must explicitly set it if it is to be included in the
     * TL1 command.
     * @param value the value to set for attribute; may be null.
     */
    public void set_om5000_neId(Object value) { sendData[OM5000_NE_ID_send_index] = (value == null) ? null : (String)(value.toString()); }

    /**
     * Method for validating specified parameter
     * @param value Value of the parameter to be validated; null yields null.
     **/
    public static String validateInput_om5000_neId(Object value) { return (value == null) ? null : cmdInput.parms[7].isValidTL1Val((String)(value.toString())); }


    /**
     * Setter fns for the command input param attributes defined for this class.
     * Note that when the attribute is optional, the user must explicitly set it if it is to be included in the
     * TL1 command.
     * @param value the value to set for attribute; may be null.
     */
    public void set_om5000_primary_IP(Object value) { sendData[OM5000_PRIMARY_IP_send_index] = (value == null) ? null : (String)(value.toString()); }

    /**
     * Method for validating specified parameter
     * @param value Value of the parameter to be validated; null yields null.
     **/
    public static String validateInput_om5000_primary_IP(Object value) { return (value == null) ? null : cmdInput.parms[8].isValidTL1Val((String)(value.toString())); }


    /**
     * Setter fns for the command input param attributes defined for this class.
     * Note that when the attribute is optional, the user must explicitly set it if it is to be included in the
     * TL1 command.
     * @param value the value to set for attribute; may be null.
     */
    public void set_primary(Object value) { sendData[PRIMARY_send_index] = (value == null) ? null : (String)(value.toString()); }

    /**
     * Method for validating specified parameter
     * @param value Value of the parameter to be validated; null yields null.
     **/
    public static String validateInput_primary(Object value) { return (value == null) ? null : cmdInput.parms[9].isValidTL1Val((String)(value.toString())); }


    /**
     * Setter fns for the command input param attributes defined for this class.
     * Note that when the attribute is optional, the user must explicitly set it if it is to be included in the
     * TL1 command.
     * @param value the value to set for attribute; may be null.
     */
    public void set_tidc(Object value) { sendData[TIDC_send_index] = (value == null) ? null : (String)(value.toString()); }

    /**
     * Method for validating specified parameter
     * @param value Value of the parameter to be validated; null yields null.
     **/
    public static String validateInput_tidc(Object value) { return (value == null) ? null : cmdInput.parms[10].isValidTL1Val((String)(value.toString())); }


    /**
     * Setter fns for the command input param attributes defined for this class.
     * Note that when the attribute is optional, the user must explicitly set it if it is to be included in the
     * TL1 command.
     * @param value the value to set for attribute; may be null.
     */
    public void set_clustering(Object value) { sendData[CLUSTERING_send_index] = (value == null) ? null : (String)(value.toString()); }

    /**
     * Method for validating specified parameter
     * @param value Value of the parameter to be validated; null yields null.
     **/
    public static String validateInput_clustering(Object value) { return (value == null) ? null : cmdInput.parms[11].isValidTL1Val((String)(value.toString())); }


    /**
     * Setter fns for the command input param attributes defined for this class.
     * Note that when the attribute is optional, the user must explicitly set it if it is to be included in the
     * TL1 command.
     * @param value the value to set for attribute; may be null.
     */
    public void set_extendedshelf(Object value) { sendData[EXTENDEDSHELF_send_index] = (value == null) ? null : (String)(value.toString()); }

    /**
     * Method for validating specified parameter
     * @param value Value of the parameter to be validated; null yields null.
     **/
    public static String validateInput_extendedshelf(Object value) { return (value == null) ? null : cmdInput.parms[12].isValidTL1Val((String)(value.toString())); }


    /**
     * Setter fns for the command input param attributes defined for this class.
     * Note that when the attribute is optional, the user must explicitly set it if it is to be included in the
     * TL1 command.
     * @param value the value to set for attribute; may be null.
     */
    public void set_actfltrtimer(Object value) { sendData[ACTFLTRTIMER_send_index] = (value == null) ? null : (String)(value.toString()); }

    /**
     * Method for validating specified parameter
     * @param value Value of the parameter to be validated; null yields null.
     **/
    public static String validateInput_actfltrtimer(Object value) { return (value == null) ? null : cmdInput.parms[13].isValidTL1Val((String)(value.toString())); }


    /**
     * Setter fns for the command input param attributes defined for this class.
     * Note that when the attribute is optional, the user must explicitly set it if it is to be included in the
     * TL1 command.
     * @param value the value to set for attribute; may be null.
     */
    public void set_fltrtimer(Object value) { sendData[FLTRTIMER_send_index] = (value == null) ? null : (String)(value.toString()); }

    /**
     * Method for validating specified parameter
     * @param value Value of the parameter to be validated; null yields null.
     **/
    public static String validateInput_fltrtimer(Object value) { return (value == null) ? null : cmdInput.parms[14].isValidTL1Val((String)(value.toString())); }


    /**
     * Setter fns for the command input param attributes defined for this class.
     * Note that when the attribute is optional, the user must explicitly set it if it is to be included in the
     * TL1 command.
     * @param value the value to set for attribute; may be null.
     */
    public void set_shelfid(Object value) { sendData[AID_send_index] = (value == null) ? null : (String)(value.toString()); }

    /**
     * Method for validating specified parameter
     * @param value Value of the parameter to be validated; null yields null.
     **/
    public static String validateInput_shelfid(Object value) { return (value == null) ? null : cmdInput.parms[15].isValidTL1Val((String)(value.toString())); }


    /**
     * Setter fns for the command input param attributes defined for this class.
     * Note that when the attribute is optional, the user must explicitly set it if it is to be included in the
     * TL1 command.
     * @param value the value to set for attribute; may be null.
     */
    public void set_sitegroup(Object value) { sendData[SITEGROUP_send_index] = (value == null) ? null : (String)(value.toString()); }

    /**
     * Method for validating specified parameter
     * @param value Value of the parameter to be validated; null yields null.
     **/
    public static String validateInput_sitegroup(Object value) { return (value == null) ? null : cmdInput.parms[16].isValidTL1Val((String)(value.toString())); }


    /**
     * The supplied array is expected to be send_parm_count long, that is 19, because the setters
     * write up to index 18.
     */
    public ED_SHELF (String[] sendData) {
        super (sendData, resp_parm_count, 100);
    }

    public ED_SHELF () {
        // A fresh array leaves every attribute null, meaning unset, until a setter fills it.
        super (new String [send_parm_count], resp_parm_count, 100);
    }

  /** Returns the highest level TL1 command to which this command belongs */
  @Override
  public String getCommandName(){
    // This is the TL1 verb sent on the wire. Its hyphen differs from the underscore in the class
    // name.
    return "ED-SHELF";
  }
  @Override
  public int getColumnCount() {
    // This is zero because the command produces no response columns.
    return 0;
  }

  @Override
  public PayloadLineInterface createPayloadLineContainer() {
    // A generic line container is used because there is no command-specific response layout.
    return new GenericPayloadLine(this);
  }    
}
