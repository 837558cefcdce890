package craft.base.fwk.tl1.cmds;

import craft.base.fwk.tl1.BooleanParam;
import craft.base.fwk.tl1.CommandInput;
import craft.base.fwk.tl1.CommandResponse;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.IdentParam;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.StringParam;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;

public class RTRV_TOD_SER extends TL1_Message_Def {
	/**
	 * The TL1 command input definition. 
	*/
	public static CommandInput cmdInput = null;
	
	/**
	 * The TL1 command response. 
	*/
	public static CommandResponse cmdResp = null;
	
	/*
	 * Initialize the TL1 command parameters and responses.
	*/
	static {
		// No input blocks are defined, so this command is built without parameters.
		cmdInput = new CommandInput(null,
				new craft.base.fwk.tl1.ParamBlock[] {
				},
				  0);
		// Slot order defines the ten response columns: the aid block, an empty null slot, then
		// tod, seraddress1 to seraddress5, lastsync, nextsync and detectedoffset. The null slot
		// takes no column, so the tl1 indexes run 0 to 9 without a gap. For example,
		// detectedoffset has tl1 index 9, is read from row position 9 by get_detectedoffset, is
		// validated by parms[9], and has DETECTEDOFFSET_resp_index 9. Every string column is built
		// with the same "0", "100" and ".*+" arguments, so all nine are checked alike. This aid
		// differs from the one in RTRV_TOD_MODE only in the sixth constructor argument, which is
		// false here and true there.
		cmdResp = new CommandResponse(new craft.base.fwk.tl1.ParamBlock[]  { 
			new craft.base.fwk.tl1.ParamBlock(new craft.base.fwk.tl1.Param[] { 
			
				new IdentParam("IDENT",
				                "Shelf",
				                "aid",
				                "null",
				                true,
				                false,
				                false,
				                false,
				                false,
				                0, //tl1 index
				                null
				            ),
			}),
			null,
			new craft.base.fwk.tl1.ParamBlock(new craft.base.fwk.tl1.Param[] { 
			
				new StringParam("STRING",
				                "tod",
				                "tod",
				                "TOD",
				                false,
				                false,
				                false,
				                false,
				                false,
				                1, // tl1 index
				                null,
				                "0",
				                "100",
				                ".*+"),
			
				new StringParam("STRING",
				                "seraddress1",
				                "seraddress1",
				                "SERADDRESS1",
				                false,
				                false,
				                false,
				                false,
				                false,
				                2, // tl1 index
				                null,
				                "0",
				                "100",
				                ".*+"),
			
				new StringParam("STRING",
				                "seraddress2",
				                "seraddress2",
				                "SERADDRESS2",
				                false,
				                false,
				                false,
				                false,
				                false,
				                3, // tl1 index
				                null,
				                "0",
				                "100",
				                ".*+"),
			
				new StringParam("STRING",
				                "seraddress3",
				                "seraddress3",
				                "SERADDRESS3",
				                false,
				                false,
				                false,
				                false,
				                false,
				                4, // tl1 index
				                null,
				                "0",
				                "100",
				                ".*+"),
			
				new StringParam("STRING",
				                "seraddress4",
				                "seraddress4",
				                "SERADDRESS4",
				                false,
				                false,
				                false,
				                false,
				                false,
				                5, // tl1 index
				                null,
				                "0",
				                "100",
				                ".*+"),
			
				new StringParam("STRING",
				                "seraddress5",
				                "seraddress5",
				                "SERADDRESS5",
				                false,
				                false,
				                false,
				                false,
				                false,
				                6, // tl1 index
				                null,
				                "0",
				                "100",
				                ".*+"),
			
				new StringParam("STRING",
				                "lastsync",
				                "lastsync",
				                "LASTSYNC",
				                false,
				                false,
				                false,
				                false,
				                false,
				                7, // tl1 index
				                null,
				                "0",
				                "100",
				                ".*+"),
			
				new StringParam("STRING",
				                "nextsync",
				                "nextsync",
				                "NEXTSYNC",
				                false,
				                false,
				                false,
				                false,
				                false,
				                8, // tl1 index
				                null,
				                "0",
				                "100",
				                ".*+"),
			
				new StringParam("STRING",
				                "detectedoffset",
				                "detectedoffset",
				                "DETECTEDOFFSET",
				                false,
				                false,
				                false,
				                false,
				                false,
				                9, // tl1 index
				                null,
				                "0",
				                "100",
				                ".*+")}) 
		
		}, 10); // column count
	}
	
	/**
	 * Constructor.
	 * 
	 * @param sendParms the list of parameter values.
	 */
	public RTRV_TOD_SER(String[] sendParms) {
		// The 10 is the response column count and must stay in step with resp_parm_count and the
		// static block.
		super(sendParms, 10, 100);
	}
	
	/**
	 * Default constructor for a command with no parameters.
	 */
	public RTRV_TOD_SER() {
		// The array has send_parm_count entries, all null, although cmdInput declares no parameter
		// blocks.
		super(new String[send_parm_count], 10, 100);
	}
	
	/**
	 * Gets the TL1 command name.
	 * 
	 * @return String the actual TL1 command string
	 */
	public String getCommandName() {
		// This is the class name with underscores turned into hyphens.
		return "RTRV-TOD-SER";
	}
	
	/**
	 * Gets the required user security level.
	 * 
	 * @return int the user security level
	 */
	public int getRequiredSecurityLevel() {
		return 1;
	}
	
	/**
	 * Gets the response block definitions.
	 * 
	 * @return craft.base.fwk.tl1.ParamBlock[] the response blocks of this command
	 */
	public ParamBlock[] getResponseBlocks() {
	    return cmdResp.getBlocks();
	}
	
	/**
	 * Gets the input block definitions.
	 * 
	 * @return craft.base.fwk.tl1.ParamBlock[] the input blocks of this command
	 */
	public ParamBlock[] getInputBlocks() {
		return cmdInput.getBlocks();
	}
	
	/**
	 * Gets the input parameter names.
	 * 
	 * @return String[] the array of parameter names for this command
	 */
	public String[] getParmNames() {
		return cmdInput.getParmNames();
	}

	/**
	 * Provides access to the command response definition.
	 * 
	 * @return craft.base.fwk.tl1.CommandResponse the CommandResponse definition for this TL1 command
	 */
	public CommandResponse getCommandResponse() {
		return cmdResp;
	}

	/**
	 * Provides access to the command input definition.
	 * 
	 * @return craft.base.fwk.tl1.CommandInput the CommandInput definition for this TL1 command
	 */
	public CommandInput getCommandInput() {
		return cmdInput;
	}

	/**
	 * A convenience method for converting an input index to a Param instance.
	 * 
	 * @param parmTL1SendIndex an index value for an input param
	 * 
	 * @return craft.base.fwk.tl1.Param the Param instance corresponding to the input index
	 */
	private static Param tl1SendIndexToParam(int parmTL1SendIndex) {
		// This is the inverse of getInAttrIndex. The input's parameter offset is removed to turn a
		// send index into an array position.
		return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset() ];
	}

	/**
	 * A convenience method for converting a response index to a Param instance.
	 * 
	 * @param parmTL1RespIndex an index value for a response param
	 * 
	 * @return craft.base.fwk.tl1.Param the Param instance corresponding to the response index
	 */
	private static Param tl1RespIndexToParam(int parmTL1RespIndex) {
		return cmdResp.parms[parmTL1RespIndex];
	}

	/**
	 * Gets the response block user-friendly parameter name.
	 * 
	 * @param parmTL1RespIndex an index value for a response param
	 * 
	 * @return String the user-friendly parameter name to be displayed to the user
	 */
	public static String getRespHmiName(int parmTL1RespIndex) {
		return tl1RespIndexToParam(parmTL1RespIndex).readableName;
	}
	
	/**
	 * Gets the input block user-friendly parameter name.
	 * 
	 * @param parmTL1SendIndex an index value for a command parameter
	 * 
	 * @return String the user-friendly parameter name to be displayed to the user
	 */
	public static String getInputHmiName(int parmTL1SendIndex) {
		return tl1SendIndexToParam(parmTL1SendIndex).readableName;
	}

	/**
	 * Gets the response block parameter name.
	 * 
	 * @param parmTL1RespIndex an index value for a response param
	 * 
	 * @return String the parameter name of a response parameter
	 */
	public static String getRespAttrName(int parmTL1RespIndex) {
		return tl1RespIndexToParam(parmTL1RespIndex).name;
	}
	
	/**
	 * Gets an input parameter's name.
	 * 
	 * @param parmTL1SendIndex an index value for a command parameter
	 * 
	 * @return String the parameter name of a command parameter
	 */
	public static String getInputAttrName(int parmTL1SendIndex) {
		return tl1SendIndexToParam(parmTL1SendIndex).name;
	}
	
	/**
	 * Returns the index for a given command input parameter name.
	 * 
	 * @param attributeName a command parameter name
	 * 
	 * @return int the index value associated with the given command parameter name
	 */
	public static int getInAttrIndex(String attributeName) {
		// The offset is added so the returned value can be fed back into the send-index methods.
		return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
	}
	
	/**
	 * Returns the index for a given command response parameter name.
	 * 
	 * @param attributeName a command response parameter name
	 * 
	 * @return int the index value associated with the given command response parameter name
	 */
	public static int getRespAttrIndex(String attributeName) {
		return cmdResp.getIndexFor(attributeName);
	}
	
	/**
	 * Indicates whether a given response attribute is enumerated (or boolean).
	 * 
	 * @param parmTL1RespIndex an index value for a response param
	 * 
	 * @return boolean true if the attribute maps to a TL1 enum or false otherwise
	 */
	public static boolean isEnumeratedAttr(int parmTL1RespIndex) {
		// BooleanParam counts as enumerated too. A true result means getTL1enum will find an enum.
		// No response column of this command is either type, so the enum branches are never taken
		// for it.
		return ((tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam) ||
				(tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam));
	}
	
	/**
	 * Get the enum value for a given Param.  First checks to see if the Param's type is EnumParam or BooleanParam.
	 * 
	 * @param parm a command response Param
	 * 
	 * @return craft.base.fwk.tl1.TL1enum the command response Param's TL1enum value
	 */
	private static TL1enum getTL1enum(Param parm) {
		TL1enum e = null;
		// Other Param types, including every StringParam here, give null. Callers that do not
		// check isEnumeratedAttr first must handle that.
		if (parm instanceof EnumParam) {
			e = ((EnumParam)parm).enumerate;
		} else if (parm instanceof BooleanParam) {
			e = ((BooleanParam)parm).enumerate;
		}
		return e;
	}
	
	/**
	 * Gets a response parameter's value for a designated row index.
	 * 
	 * @param lineIndex a row index
	 * @param parmTL1RespIndex an index value for a response param
	 * 
	 * @return String the HMI value of the parameter at the designated line and column indexes
	 */
	public String getHmiAttrValue( int lineIndex, int parmTL1RespIndex ) {
		String hmiVal = getTL1AttrValue( lineIndex, parmTL1RespIndex );
		// The null check keeps a missing value from reaching the enum lookup, so it comes back as
		// null.
		if ((hmiVal != null) && isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}

	/**
	 * Gets an array of the valid HMI values for a given response parameter.
	 * 
	 * @param parmTL1RespIndex an index value for a response param
	 * 
	 * @return String[] an array of the valid HMI values for the given response parameter
	 */
	public static String[] getAllHmiValues( int parmTL1RespIndex) {
		String[] result = null;
		
		if (isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			result = e.getAllHmiValues();
		} else {
			// Every response column of this command is a string or ident, so each index ends up
			// here. The message is only the index.
			throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
		}
		return result;
	}
	
	/**
	 * Gets an array of the valid HMI values for a given command parameter.
	 * 
	 * @param parmTL1SendIndex an index value for a command parameter
	 * 
	 * @return String[] an array of the valid HMI values for the given command parameter
	 */
	public static String[] getAllInHmiValues( int parmTL1SendIndex) {
		String[] result = null;
		TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
		if (e != null) {
			result = e.getAllHmiValues();
		} else {
			// This throws whenever the send parameter has no enum. Only the index is reported.
			throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
		}
		return result;
	}
	
	/**
	 * Converts a response TL1 value to an HMI value.
	 * 
	 * @param parmTL1RespIndex an index value for a response param
	 * @param tl1Value the TL1 value of the given response param
	 * 
	 * @return String the HMI equivalent of the given response param TL1 value
	 */
	public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value) {
		String hmiVal = tl1Value;
		// Unlike getHmiAttrValue, this does not check tl1Value for null before the enum lookup.
		if( isEnumeratedAttr(parmTL1RespIndex) ) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}
	
	/**
	 * Converts a response HMI value to a TL1 value.
	 * 
	 * @param parmTL1RespIndex an index value for a response param
	 * @param hmiValue the HMI value of the given response param
	 * 
	 * @return String the TL1 equivalent of the given response param HMI value
	 */
	public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue) {
		String tl1Val = hmiValue;
		if( isEnumeratedAttr(parmTL1RespIndex) ) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			tl1Val = e.getTL1Value(tl1Val);
		}
		return tl1Val;
	}
	
	/**
	 * Converts a command parameter HMI value to a TL1 value.
	 * 
	 * @param parmTL1SendIndex an index value for a command parameter
	 * @param hmiValue the HMI value of the given command param
	 * 
	 * @return String the TL1 equivalent of the given command parameter HMI value
	 */
	public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue) {
		String tl1Value = hmiValue;
		
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		TL1enum e = getTL1enum(p);
		// A value with no enum mapping is returned exactly as given.
		if(e != null) {
			tl1Value = e.getTL1Value( hmiValue );
		}
		return tl1Value;
	}
	
	/**
	 * Validates a given TL1 value against a command parameter.
	 * 
	 * @param attrValue the TL1 value that will be validated
	 * @param parmTL1SendIndex an index value for a command parameter
	 * 
	 * @throws craft.base.fwk.tl1.TL1ParmValidationException if the given value does not pass validation for the given command param
	 */
	public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		// The Param is given the send index, not the array position.
		p.validateTL1Val(parmTL1SendIndex, attrValue);
	}
	
	/**
	 * Validates a given HMI value against a command parameter.
	 * 
	 * @param attrValue the HMI value that will be validated
	 * @param parmTL1SendIndex an index value for a command parameter
	 * 
	 * @throws craft.base.fwk.tl1.TL1ParmValidationException if the given value does not pass validation for the given command param
	 */
	public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		// The HMI value is converted to TL1 form first, because the Param validates TL1 values.
		p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}
	
	/**
	 * Checks to see if a given TL1 value is valid for a particular command parameter.
	 * 
	 * @param parmTL1SendIndex an index value for a command parameter
	 * @param attrValue the TL1 value to be evaluated
	 * 
	 * @return String null if valid or the validation error message if invalid
	 */
	public String isValidTL1Val(int parmTL1SendIndex, String attrValue) {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		return p.isValidTL1Val(attrValue);
	}
	
	/**
	 * Checks to see if a given HMI value is valid for a particular command parameter.
	 * 
	 * @param parmTL1SendIndex an index value for a command parameter
	 * @param attrValue the HMI value to be evaluated
	 * 
	 * @return String null if valid or the validation error message if invalid
	 */
	public String isValidHmiVal(int parmTL1SendIndex, String attrValue) {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}
	
	/**
	 * Sets a command parameter value (as HMI value).
	 * 
	 * @param parmTL1SendIndex an index value for a command parameter
	 * @param hmiValue an HMI value to be set for the given command parameter
	 */
	public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue) {
		setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
	}

	
  // default parms and output for shelf Ident
											public Object get_aid(int rowIndex) {
	  								  		// Column 0 of each payload row. It must stay aligned
	  								  		// with aid_resp_index and the tl1 index 0 in the
	  								  		// static block.
	  								  		return payloadLines.get(rowIndex)[0]; 
	  									}		
									  		/**
	 * Validates a value of the response parameter of this column.
	 * @param value the value to be evaluated
	 * 
	 * @return null if the value is null or valid, otherwise a message describing the syntax violation
	 */ 
											public static String validateOutput_aid(Object value) { 
												// Null is reported as valid. Other values are
												// validated through their toString form.
												return (value == null) ? null : cmdResp.parms[0].isValidTL1Val(value.toString());
	 								  		}		
										public Object get_tod(int rowIndex) {
	  								  		return payloadLines.get(rowIndex)[1]; 
	  									}		
									  		/**
	 * Validates a value of the response parameter of this column.
	 * @param value the value to be evaluated
	 * 
	 * @return null if the value is null or valid, otherwise a message describing the syntax violation
	 */ 
											public static String validateOutput_tod(Object value) { 
												return (value == null) ? null : cmdResp.parms[1].isValidTL1Val(value.toString());
	 								  		}		
										public Object get_seraddress1(int rowIndex) {
	  								  		return payloadLines.get(rowIndex)[2]; 
	  									}		
									  		/**
	 * Validates a value of the response parameter of this column.
	 * @param value the value to be evaluated
	 * 
	 * @return null if the value is null or valid, otherwise a message describing the syntax violation
	 */ 
											public static String validateOutput_seraddress1(Object value) { 
												return (value == null) ? null : cmdResp.parms[2].isValidTL1Val(value.toString());
	 								  		}		
										public Object get_seraddress2(int rowIndex) {
	  								  		return payloadLines.get(rowIndex)[3]; 
	  									}		
									  		/**
	 * Validates a value of the response parameter of this column.
	 * @param value the value to be evaluated
	 * 
	 * @return null if the value is null or valid, otherwise a message describing the syntax violation
	 */ 
											public static String validateOutput_seraddress2(Object value) { 
												return (value == null) ? null : cmdResp.parms[3].isValidTL1Val(value.toString());
	 								  		}		
										public Object get_seraddress3(int rowIndex) {
	  								  		return payloadLines.get(rowIndex)[4]; 
	  									}		
									  		/**
	 * Validates a value of the response parameter of this column.
	 * @param value the value to be evaluated
	 * 
	 * @return null if the value is null or valid, otherwise a message describing the syntax violation
	 */ 
											public static String validateOutput_seraddress3(Object value) { 
												return (value == null) ? null : cmdResp.parms[4].isValidTL1Val(value.toString());
	 								  		}		
										public Object get_seraddress4(int rowIndex) {
	  								  		return payloadLines.get(rowIndex)[5]; 
	  									}		
									  		/**
	 * Validates a value of the response parameter of this column.
	 * @param value the value to be evaluated
	 * 
	 * @return null if the value is null or valid, otherwise a message describing the syntax violation
	 */ 
											public static String validateOutput_seraddress4(Object value) { 
												return (value == null) ? null : cmdResp.parms[5].isValidTL1Val(value.toString());
	 								  		}		
										public Object get_seraddress5(int rowIndex) {
	  								  		return payloadLines.get(rowIndex)[6]; 
	  									}		
									  		/**
	 * Validates a value of the response parameter of this column.
	 * @param value the value to be evaluated
	 * 
	 * @return null if the value is null or valid, otherwise a message describing the syntax violation
	 */ 
											public static String validateOutput_seraddress5(Object value) { 
												return (value == null) ? null : cmdResp.parms[6].isValidTL1Val(value.toString());
	 								  		}		
										public Object get_lastsync(int rowIndex) {
	  								  		return payloadLines.get(rowIndex)[7]; 
	  									}		
									  		/**
	 * Validates a value of the response parameter of this column.
	 * @param value the value to be evaluated
	 * 
	 * @return null if the value is null or valid, otherwise a message describing the syntax violation
	 */ 
											public static String validateOutput_lastsync(Object value) { 
												return (value == null) ? null : cmdResp.parms[7].isValidTL1Val(value.toString());
	 								  		}		
										public Object get_nextsync(int rowIndex) {
	  								  		return payloadLines.get(rowIndex)[8]; 
	  									}		
									  		/**
	 * Validates a value of the response parameter of this column.
	 * @param value the value to be evaluated
	 * 
	 * @return null if the value is null or valid, otherwise a message describing the syntax violation
	 */ 
											public static String validateOutput_nextsync(Object value) { 
												return (value == null) ? null : cmdResp.parms[8].isValidTL1Val(value.toString());
	 								  		}		
										public Object get_detectedoffset(int rowIndex) {
	  								  		// Column 9 is the last response column, one below
	  								  		// resp_parm_count.
	  								  		return payloadLines.get(rowIndex)[9]; 
	  									}		
									  		/**
	 * Validates a value of the response parameter of this column.
	 * @param value the value to be evaluated
	 * 
	 * @return null if the value is null or valid, otherwise a message describing the syntax violation
	 */ 
											public static String validateOutput_detectedoffset(Object value) { 
												return (value == null) ? null : cmdResp.parms[9].isValidTL1Val(value.toString());
	 								  		}		
	  			  		
	  			 

	  		
	  		 public static final int null_send_index = 1;
  			
	  		 public static final int send_parm_count = 2;
  			
	  		/**
	  		 * Java runs static initializers in textual order, so cmdInput and cmdResp are already
	  		 * set when this instance is built. Moving this field above the static block would
	  		 * construct it while both are still null.
	  		 */
	  		public static  TL1_Message_Def emptyInstance = new RTRV_TOD_SER();
			  		
	  		/**
	  		 * All callers share this single instance, so send values set on it are visible to
	  		 * every other caller.
	  		 */
	  		public TL1_Message_Def getEmptyMessage() {
				return emptyInstance;
				
			}
		 
	  		
	 
			/**
			 * Create the respective PayloadLineInterface
			 */
			
			@Override
			public craft.base.fwk.tl1.PayloadLineInterface createPayloadLineContainer() {
				
				// A fresh container bound to this message is created on every call.
				return new craft.base.fwk.tl1.GenericPayloadLine(this);
			}
			
			 
		  	

									
		  
	  	
			/**
			 * This is the highest response index plus one: 9 + 1 = 10. It must match the 10 given
			 * to cmdResp and passed by both constructors.
			 */
			public static final int resp_parm_count = 10;
	  		
			@Override
			public int getColumnCount() {
				return resp_parm_count;
			}
	  		
			/**
		    * Response block indexes.
		    */
	  		public static final int aid_resp_index = 0; 
									/**
									 * Each constant equals the tl1 index of the same-named
									 * parameter and the row position used by its get_* method.
									 * Inserting a column shifts every later constant, getter and
									 * parms index together.
									 */
									public static final int TOD_resp_index = 1; 
									public static final int SERADDRESS1_resp_index = 2; 
									public static final int SERADDRESS2_resp_index = 3; 
									public static final int SERADDRESS3_resp_index = 4; 
									public static final int SERADDRESS4_resp_index = 5; 
									public static final int SERADDRESS5_resp_index = 6; 
									public static final int LASTSYNC_resp_index = 7; 
									public static final int NEXTSYNC_resp_index = 8; 
									public static final int DETECTEDOFFSET_resp_index = 9; 
			
	 
	
	
	 
}
