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

/** TL1 Command RTRV-TL1GW */
public class RTRV_TL1GW extends TL1_Message_Def {

    /**Parameter Block definitions.   */
	public static CommandInput cmdInput = null;
	/**
	 * As in the other command, both blocks remain null until the static initializer below runs.
	 */
	public static CommandResponse cmdResp = null;

    static {
	// The SEND side has only the SHELF AID staging block and no parameter blocks, so the final
	// zero matches no positional SEND parameters.
	cmdInput = new CommandInput(
            new StagingBlock(new AidDef[]{
		new AidDef("SHELF",	new AidGroup[]{
			new AidGroup(true, "SHELF", "SHELF", new Aid[]{
				AidDefinitions.get_SHELF_Aid()}
			)}
		)}),
            new ParamBlock[]{},
            0);

	// Layout: the identifier block, a null separator, then the GNE and RNE enum block. The
	// trailing 3 must equal resp_parm_count, and the declared positions 0 to 2 must match the
	// *_resp_index constants.
	cmdResp = new CommandResponse(
            new ParamBlock[] {
            // Starts with a block containing the identifier
                new ParamBlock(new Param[] {
                    new IdentParam  ("IDENT",  "Shelf AID", "aid",      "null", true, true,  false, false, false,0, null)}),
                    
                    null,

                new ParamBlock(new Param[] {
                    new EnumParam     ("ENUM",  "Gne", "gne",      "GNE", false, true,  false, false, false,1, null, new TL1enum(new TL1enumItem[]{
                    	new TL1enumItem("ENABLED","ENABLED"),
                    	new TL1enumItem("DISABLED","DISABLED")

                    })),
                    new EnumParam     ("ENUM",  "Rne", "rne",      "RNE", false, true,  false, false, false,2, null, new TL1enum(new TL1enumItem[]{
                    	new TL1enumItem("ENABLED","ENABLED"),
                    	new TL1enumItem("DISABLED","DISABLED")

                    }))})

                },
            3
        );
    }

    public static final int SHELF_send_index   = 1;    /* SEND   stage block aid index: SHELF */
    public static final int send_parm_count = 2;                /* SEND   stage block parm count */

    /**
     * Response indices are raw positions in cmdResp.parms and in each payload line. Reordering the
     * Params would break the getters below.
     */
    public static final int aid_resp_index = 0;                 /* RESP   Ident block index: access identifier */
    public static final int GNE_resp_index = 1;        /* RESP   Param block index: GNE */
    public static final int RNE_resp_index = 2;        /* RESP   Param block index: RNE */

    /**
     * Must equal the number of response Params, three here. It sizes the payload lines and is also
     * the column count.
     */
    public static final int resp_parm_count = 3;                /* RESP   number of parmeters in resp */

    /**
     *   Returns the shared empty message instance of this command.
     */
    public TL1_Message_Def getEmptyMessage() {
        return emptyInstance;
    }

    /**
     *   Returns the security level of this command.
     */
    public int getRequiredSecurityLevel() {
        return 1;
    }
    
    /**
     *   Returns a ParamBlock array containing the parameter definitions used to describe
     *   the structure of the RESPonse portion of a message.
     */
    public ParamBlock[] getResponseBlocks() {
        return cmdResp.getBlocks();
    }

    /**
     *   Returns a ParamBlock array containing the parameter definitions used to describe
     *   the structure of the SEND portion of a message.
     */
    public ParamBlock[] getInputBlocks() {
        return cmdInput.getBlocks();
    }
    
    /**
     *
     *   Returns an array containing the names of the parameters of the
     *   SEND portion of a message.
     *
     */
    public String[] getParmNames() {
        return cmdInput.getParmNames();
    }

    /**
     *
     *   Returns an object that allows for parsing, validating, and referencing the 
     *   response block.
     *
     */
    public CommandResponse getCommandResponse() {
        return cmdResp;
    }

    /**
     *
     *   Returns an object that allows for parsing, validating, and referencing the 
     *   SEND block.
     *
     */
    public CommandInput getCommandInput() {
        return cmdInput;
    }


    /* Private helper method for retrieving the Param for a given send index. */
    private static Param tl1SendIndexToParam(int parmTL1SendIndex) {
        // The parameter offset is subtracted here and added back in getInAttrIndex, which keeps
        // the two mappings symmetric.
        return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
    }


    /*
        -- Private helper method for retrieving the Param for a given 
        -- response index. */
    private static Param tl1RespIndexToParam(int parmTL1RespIndex) {
        return cmdResp.parms[parmTL1RespIndex];
        
    }

    /*
        -- Static helper method for determining the HMI Name for a given
        -- response parameter. @param parmTL1RespIndex Parameter index
        -- @return HMI Name
    */
    public static String getRespHmiName(int parmTL1RespIndex) {
        return tl1RespIndexToParam(parmTL1RespIndex).readableName;

    }
	/* Helper method for determining input HMI Name for a given
        -- send parameter. @param parmTL1SendIndex Parameter index
        -- @return HMI Name
    */
    public static String getInputHmiName(int parmTL1SendIndex) {
        return tl1SendIndexToParam(parmTL1SendIndex).readableName;

    }
	/*
        -- Helper method for determining the attribute name for a given
        -- response value. @param parmTL1RespIndex Parameter index
        -- @return Attr Name
    */
    public static String getRespAttrName(int parmTL1RespIndex) {
        return tl1RespIndexToParam(parmTL1RespIndex).name;

    }
	/*  Helper method for determining the attribute name for a given
        -- send value. @param parmTL1SendIndex Parameter index
        -- @return Attr Name
	*/
    public static String getInputAttrName(int parmTL1SendIndex) {
        return tl1SendIndexToParam(parmTL1SendIndex).name;
    }

    /**
        -- Get the send index of the attribute with the given name.
        -- @param attributeName The name of the attribute
        -- @return The index of the attribute with the given name
    */
    public static int getInAttrIndex(String attributeName) {
        return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
    }

    /**
        -- Get response the attribute index of the Attribute with the given name.
        -- @param attributeName The name of the attribute
        -- @return The index of the attribute with the given name
    */
    public static int getRespAttrIndex(String attributeName) {
        return cmdResp.getIndexFor(attributeName);
    }
     
     /** Public helper method to determine if the attribute is an enumerated type. */
    public static boolean isEnumeratedAttr(int parmTL1RespIndex) {
        // Both response values, GNE and RNE, are EnumParams, so only index 0 (aid) is not
        // enumerated.
        return (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam) ||
               (tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam);
    }

    /** Private helper method for retrieving the TL1enum for a given parm. */
    private static TL1enum getTL1enum(Param parm) {
        TL1enum e = null;
        if (parm instanceof EnumParam) {
            e = ((EnumParam)parm).enumerate;
        } else if (parm instanceof BooleanParam) {
            e = ((BooleanParam)parm).enumerate;
        }
        return e;
    }

    /**
        -- Retrieves the specified response attribute in terms of the HMI
        -- value.  If the attributes value is enumerated then this method
        -- returns the HMI value.  If the attribute is not enumerated then
        -- this method returns the same as the getTL1AttrValue() method.
        -- @param parmTL1RespIndex Parameter index
        -- @return String value in HMI terms.
    */
    public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex) {
        String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
        // A null value skips the enum lookup and is returned unchanged.
        if (hmiVal != null) {
            if (isEnumeratedAttr(parmTL1RespIndex)) {
                TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
                hmiVal = e.getHmiValue(hmiVal);
            }
        }
        return hmiVal;
    }

    public static String[] getAllHmiValues(int parmTL1RespIndex) {
        if (isEnumeratedAttr(parmTL1RespIndex)) {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            return e.getAllHmiValues();
        }
        // For this command the only response index that reaches this throw is 0, the AID.
        throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));

    }

	public static String[] getAllInHmiValues(int parmTL1SendIndex) {
        TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
        if (e != null) {
            return e.getAllHmiValues();
        }
        throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));

    }
    
    public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value) {
        String hmiVal = tl1Value;
        if (isEnumeratedAttr(parmTL1RespIndex)) {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }
    
    public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue) {
    	String tl1Val = hmiValue;
        if (isEnumeratedAttr(parmTL1RespIndex)) {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            tl1Val = e.getTL1Value(tl1Val);
        }
    	return tl1Val;
    }

	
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
     * Validate send parmeter value in TL1 terms.@throws TL1ParmValidationException If the value is not valid.
     */
    public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        p.validateTL1Val(parmTL1SendIndex, attrValue);
    }
    
    /**
     * Validate send parmeter value in HMI terms.@throws TL1ParmValidationException If the value is not valid.
     */
    public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        // The HMI value is converted to TL1 before validation, because Param validation works on
        // the TL1 form.
        p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }    

    /** Validates send parmeter value in TL1 terms.
        returns null if valid otherwies an error message.
    */
    public String isValidTL1Val(int parmTL1SendIndex, String attrValue) {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        return p.isValidTL1Val(attrValue);
    }
    
    /** Validates send parmeter value in HMI terms.
        returns null if valid otherwies an error message.
    */
    public String isValidHmiVal(int parmTL1SendIndex, String attrValue) {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }

    public void setSendHmiAttrValue( int parmTL1SendIndex, String hmiValue) {
        setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
    }
    
    /**
     * This is declared after the static block, so the empty instance sees fully built definitions.
     */
    public static TL1_Message_Def emptyInstance = new RTRV_TL1GW();
    /************************************************************************************************
    *                 RESPONSE parameter methods                                                    *
    */
    public Object get_aid(int rowIndex) {
        return super.payloadLines.get(rowIndex)[aid_resp_index];
    }

    public static String validateOutput_aid(Object value) {
        return (value == null ? null : cmdResp.parms[aid_resp_index].isValidTL1Val(value.toString()) );
    }
    public Object get_gne(int rowIndex) {
        // Index 1 matches GNE_resp_index, and index 2 below matches RNE_resp_index. Keep them in
        // step with cmdResp.
        return super.payloadLines.get(rowIndex)[1];
    }

    public static String validateOutput_gne(Object value) {
        // Null counts as valid. Any other value must be one of the declared enum TL1 values.
        return (value == null ? null : cmdResp.parms[1].isValidTL1Val(value.toString()) );
    }
    
    public Object get_rne(int rowIndex) {
        return super.payloadLines.get(rowIndex)[2];
    }

    public static String validateOutput_rne(Object value) {
        return (value == null ? null : cmdResp.parms[2].isValidTL1Val(value.toString()) );
    }
    
    
		
    /**
     *
     *   Constructor for building an instance of this class.
     *
     */
    public RTRV_TL1GW(String[] sendParms) {
        super(sendParms, resp_parm_count, 100);
    }
    
    /**
     *   Constructor for building an empty instance of this class.
     */
    public RTRV_TL1GW() {
        // An empty instance uses a send array of nulls sized send_parm_count, which is 2.
        super(new String[send_parm_count], resp_parm_count, 100);
    }
    
    /**
     *   Returns the command name.
     */
    public String getCommandName() {
        return "RTRV-TL1GW";
    }

    public int getColumnCount() {
	return resp_parm_count;
    }

    public PayloadLineInterface createPayloadLineContainer() {
	return new GenericPayloadLine(this);
    }

}
