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

/** TL1 Command RTRV-HTTP: the HTTP and HTTPS server states and the idle timeout of a shelf. */
public class RTRV_HTTP extends TL1_Message_Def {

    /**Parameter Block definitions.   */
	public static CommandInput cmdInput = null;
	/**
	 * Both blocks start as null and are filled once by the static initializer below, so every
	 * static helper here relies on the class already being loaded.
	 */
	public static CommandResponse cmdResp = null;

    static {
	// The SEND side holds only the staging block with the single SHELF AID and an empty parameter
	// block array, so the last argument, zero, matches no positional SEND parameters.
	cmdInput = new CommandInput(
            new StagingBlock(new AidDef[]{
		new AidDef("SHELF",	new AidGroup[]{
			new AidGroup(true, "SHELF", "SHELF", new Aid[]{
				AidDefinitions.get_SHELF_Aid()}
			)}
		)}),
            new ParamBlock[]{},
            0);

	// Response layout, in order: the identifier block, a null separator, then the value block. The
	// trailing 4 equals resp_parm_count, and the positions declared inside the Params (0 to 3)
	// must match the *_resp_index constants.
	cmdResp = new CommandResponse(
            new ParamBlock[] {
            // Starts with a block containing the identifier
                new ParamBlock(new Param[] {
                    new IdentParam  ("IDENT",  "Access Identifier (AID)", "aid",      "null", true, true,  false, false, false,0, null)}),
                    
                    null,

                new ParamBlock(new Param[] {
                    new EnumParam    ("ENUM",  "HTTP Server Active State", "http",      "HTTP", false, true,  false, false, false,1, null, new TL1enum(new TL1enumItem[]{
                    	new TL1enumItem("ENABLED","ENABLED"),
                    	new TL1enumItem("DISABLED","DISABLED")

                    })),
                    new EnumParam    ("ENUM",  "HTTPS Server Active State", "https",      "HTTPS", false, true,  false, false, false,2, null, new TL1enum(new TL1enumItem[]{
                    	new TL1enumItem("ENABLED","ENABLED"),
                    	new TL1enumItem("DISABLED","DISABLED")

                    })),
                    new IntParam    ("INT",  "Idle Timeout", "idletimeout",      "IDLETIMEOUT", false, true,  false, false, false,3, null, "0", "99")})

                },
            4
        );
    }

    /**
     * SEND indices are offset by cmdInput.getParmIndexOffset() when they are mapped back into
     * cmdInput.parms, so this value is not a raw array position.
     */
    public static final int SHELF_send_index   = 1;    /* SEND   stage block aid index: SHELF */
    /**
     * Length of the empty send array built by the no-argument constructor, matching the SEND index
     * scheme that places SHELF at position 1.
     */
    public static final int send_parm_count = 2;                /* SEND   stage block parm count */

    /**
     * Response indices are raw positions in cmdResp.parms and in each payload line, with no offset
     * applied. Reordering the Params in cmdResp would break every getter below.
     */
    public static final int aid_resp_index = 0;                 /* RESP   Ident block index: access identifier */
    /**
     * The getters below index columns 1 to 3 directly instead of through these constants, so
     * changing a value here does not move them.
     */
    public static final int HTTP_resp_index = 1;        /* RESP   Param block index: HTTP server state */
    public static final int HTTPS_resp_index = 2;        /* RESP   Param block index: HTTPS server state */
    public static final int IDLETIMEOUT_resp_index = 3;        /* RESP   Param block index: idle timeout */

    /**
     * Must equal the number of response Params, four here. It sizes every payload line and is also
     * the column count.
     */
    public static final int resp_parm_count = 4;                /* RESP   number of parmeters in resp */

    /**
     *   Returns the shared empty message instance of this command.
     */
    public TL1_Message_Def getEmptyMessage() {
        // This field is assigned by a static initializer further down in the class, after the
        // cmdInput and cmdResp block has already run.
        return emptyInstance;
    }

    /**
     *   Returns the security level of this command.
     */
    public int getRequiredSecurityLevel() {
        // The same level is returned for every instance, whatever send parameters it holds.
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
        // A send index is converted to an array position by subtracting the offset. getInAttrIndex
        // adds the same offset back, so the two helpers stay inverse.
        return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
    }


    /*
        -- Private helper method for retrieving the Param for a given 
        -- response index. */
    private static Param tl1RespIndexToParam(int parmTL1RespIndex) {
        // No offset is applied on the response side, so index 0 is the AID and index 3 is the idle
        // timeout.
        return cmdResp.parms[parmTL1RespIndex];
        
    }

    /*
        -- Static helper method for determining the HMI Name for a given
        -- response parameter. @param parmTL1RespIndex Parameter index
        -- @return HMI Name
    */
    public static String getRespHmiName(int parmTL1RespIndex) {
        // An index outside 0 to 3 throws ArrayIndexOutOfBoundsException from the array access in
        // tl1RespIndexToParam.
        return tl1RespIndexToParam(parmTL1RespIndex).readableName;

    }
	/* Helper method for determining input HMI Name for a given
        -- send parameter. @param parmTL1SendIndex Parameter index
        -- @return HMI Name
    */
    public static String getInputHmiName(int parmTL1SendIndex) {
        // The index goes through tl1SendIndexToParam, so callers must pass the offset form that
        // getInAttrIndex returns, not a raw array position.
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
        // The offset is added here so the result can go straight back into the send-index helpers,
        // which subtract it again.
        return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
    }

    /**
        -- Get response the attribute index of the Attribute with the given name.
        -- @param attributeName The name of the attribute
        -- @return The index of the attribute with the given name
    */
    public static int getRespAttrIndex(String attributeName) {
        // No offset is added, which matches the raw positions used by tl1RespIndexToParam.
        return cmdResp.getIndexFor(attributeName);
    }
     
     /** Public helper method to determine if the attribute is an enumerated type. */
    public static boolean isEnumeratedAttr(int parmTL1RespIndex) {
        // Boolean parameters count as enumerated as well, because they also carry a TL1enum that
        // maps between TL1 and HMI text.
        return (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam) ||
               (tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam);
    }

    /** Private helper method for retrieving the TL1enum for a given parm. */
    private static TL1enum getTL1enum(Param parm) {
        // Starts as null, so IdentParam and IntParam give null. Callers either check
        // isEnumeratedAttr first or test the result for null.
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
        // A null raw value is returned as null before any enum lookup is attempted. The check on
        // the TL1 value is only skipped for non-enumerated parameters.
        String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
        if (hmiVal != null) {
            if (isEnumeratedAttr(parmTL1RespIndex)) {
                TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
                // e is non-null here only if the enumerate field is set, since isEnumeratedAttr
                // lets through only the two types getTL1enum reads from.
                hmiVal = e.getHmiValue(hmiVal);
            }
        }
        return hmiVal;
    }

    /**
     * Only enumerated response parameters have a fixed list of HMI values. Any other index, such
     * as the integer field, is rejected with the index as the message.
     */
    public static String[] getAllHmiValues(int parmTL1RespIndex) {
        // The HMI value list exists only for the two enum columns, http at 1 and https at 2.
        if (isEnumeratedAttr(parmTL1RespIndex)) {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            return e.getAllHmiValues();
        }
        // For example, index 3 (idletimeout) is an IntParam, so this throws with the message "3".
        throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));

    }

	/**
	 * The check is on whether an enum exists rather than on the parameter type, but the effect is
	 * the same: non-enum send parameters throw.
	 */
	public static String[] getAllInHmiValues(int parmTL1SendIndex) {
        TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
        if (e != null) {
            return e.getAllHmiValues();
        }
        throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));

    }
    
    /**
     * Non-enumerated values pass through unchanged, so the integer field comes back as its raw TL1
     * text.
     */
    public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value) {
        // There is no null check here, unlike getHmiAttrValue, so a null tl1Value for an enum
        // column is passed to getHmiValue.
        String hmiVal = tl1Value;
        if (isEnumeratedAttr(parmTL1RespIndex)) {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }
    
    public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue) {
    	// This is the reverse of tl1ValToHmi for response columns. For http, HMI "ENABLED" maps to
    	// TL1 "ENABLED", because each item uses the same text on both sides.
    	String tl1Val = hmiValue;
        if (isEnumeratedAttr(parmTL1RespIndex)) {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            tl1Val = e.getTL1Value(tl1Val);
        }
    	return tl1Val;
    }

	
	/**
	 * This tests for a TL1enum rather than the parameter type, so any send Param that carries one
	 * is mapped. Every other value is returned as given.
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
     * Validate send parmeter value in TL1 terms.@throws TL1ParmValidationException If the value is not valid.
     */
    public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        // Both the send index and the value are passed on, so the Param can refer to the index
        // when it reports a failure.
        p.validateTL1Val(parmTL1SendIndex, attrValue);
    }
    
    /**
     * Validate send parmeter value in HMI terms.@throws TL1ParmValidationException If the value is not valid.
     */
    public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        // The HMI value is converted to TL1 first, and Param validation always works on the TL1
        // form.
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
        // Returns null when the value is valid, otherwise the error text. The HMI value is
        // converted to TL1 before the check, as in validateHmiVal.
        return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }

    public void setSendHmiAttrValue( int parmTL1SendIndex, String hmiValue) {
        // The value is mapped to TL1 before it is stored, so this path puts TL1 text into the send
        // slot.
        setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
    }
    
    /**
     * This is declared after the static block, so the shared empty instance is built only once
     * cmdInput and cmdResp are in place.
     */
    public static TL1_Message_Def emptyInstance = new RTRV_HTTP();
    /************************************************************************************************
    *                 RESPONSE parameter methods                                                    *
    */
    public Object get_aid(int rowIndex) {
        // Each payload line is an array of resp_parm_count cells, and column 0 holds the AID.
        return super.payloadLines.get(rowIndex)[aid_resp_index];
    }

    public static String validateOutput_aid(Object value) {
        // A null value needs no check and comes back as valid. Otherwise the toString text is
        // checked by the IdentParam.
        return (value == null ? null : cmdResp.parms[aid_resp_index].isValidTL1Val(value.toString()) );
    }
    public Object get_http(int rowIndex) {
        // Index 1 here and in the validator below is HTTP_resp_index. Keep the two in step if the
        // response layout changes.
        return super.payloadLines.get(rowIndex)[1];
    }

    public static String validateOutput_http(Object value) {
        // Null is treated as valid. A non-null value must be ENABLED or DISABLED.
        return (value == null ? null : cmdResp.parms[1].isValidTL1Val(value.toString()) );
    }
    
    public Object get_https(int rowIndex) {
        // Column 2 is HTTPS_resp_index, and its validator below must use the same position.
        return super.payloadLines.get(rowIndex)[2];
    }

    public static String validateOutput_https(Object value) {
        return (value == null ? null : cmdResp.parms[2].isValidTL1Val(value.toString()) );
    }
    
    public Object get_idletimeout(int rowIndex) {
        // Column 3 is IDLETIMEOUT_resp_index. The cell is returned as stored and is not converted
        // to an int here.
        return super.payloadLines.get(rowIndex)[3];
    }

    public static String validateOutput_idletimeout(Object value) {
        // The range here is 0 to 99, so zero is allowed for idle timeout.
        return (value == null ? null : cmdResp.parms[3].isValidTL1Val(value.toString()) );
    }
    
    
		
    /**
     *
     *   Constructor for building an instance of this class.
     *
     */
    public RTRV_HTTP(String[] sendParms) {
        // The payload holds resp_parm_count columns per line. The 100 is passed straight through
        // to the superclass constructor.
        super(sendParms, resp_parm_count, 100);
    }
    
    /**
     *   Constructor for building an empty instance of this class.
     */
    public RTRV_HTTP() {
        // An empty instance uses a send array of nulls sized send_parm_count.
        super(new String[send_parm_count], resp_parm_count, 100);
    }
    
    /**
     *   Returns the command name.
     */
    public String getCommandName() {
        return "RTRV-HTTP";
    }

    public int getColumnCount() {
	// Four columns per line, in order: aid, http, https and idletimeout.
	return resp_parm_count;
    }

    public PayloadLineInterface createPayloadLineContainer() {
	return new GenericPayloadLine(this);
    }

}
