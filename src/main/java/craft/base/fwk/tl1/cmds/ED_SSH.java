/*
 * Defines the TL1 "ED-SSH" command: a static schema for its input, which is a SHELF access
 * identifier plus eleven SSH parameters with numeric ranges, Y/N or ENABLED/DISABLED enumerations
 * and string patterns, and an empty response schema. The static initializer must finish building
 * cmdInput and cmdResp before any lookup helper or instance method runs, since they all read those
 * shared fields. Callers refer to parameters by TL1 send index, which tl1SendIndexToParam converts
 * to a position in cmdInput.parms by subtracting the input's index offset. HMI values pass through
 * the parameter's enumeration, if it has one, before they are validated or stored in the inherited
 * sendData array.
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
 * Message definition for ED-SSH; all schema state is static and shared, while each instance holds
 * only its own send values.
 */
public class ED_SSH extends TL1_Message_Def {

	/**
	 * Built once in the static block and read by every instance and static helper; it is null
	 * until that block has run.
	 */
	public static CommandInput cmdInput = null;
	public static CommandResponse cmdResp = null;

	/**
	 * Created at the end of the static block so that getEmptyMessage can hand out a schema-only
	 * instance without building a new one.
	 */
	public static TL1_Message_Def emptyInstance;
	
    
    public TL1_Message_Def getEmptyMessage() {return emptyInstance;};
    /**
     * The command requires security level 3.
     */
    public int getRequiredSecurityLevel() {return 3;}
	/**
	 * Delegates to the shared response schema, which is built with no blocks, so this returns an
	 * empty array.
	 */
	public ParamBlock[] getResponseBlocks() {return cmdResp.getBlocks();}
	
	public ParamBlock[] getInputBlocks() {return cmdInput.getBlocks();}
	
	public String[] getParmNames() {return cmdInput.getParmNames();}

	public CommandResponse getCommandResponse() {return cmdResp;}
	
	public CommandInput getCommandInput() {return cmdInput;}
	
	/**
	 * TL1 send positions: SHELF is the access identifier at position 1, and the parameters run
	 * from 2 to 12 in the order of the parameter block.
	 */
	public static final int SHELF_send_index = 1;
	public static final int MAXSESSIONS_send_index = 2;
	public static final int IDLETIMEOUT_send_index = 3;
	public static final int SERVER_send_index = 4;
	public static final int HMAC_send_index = 5;
	public static final int CIPHER_send_index = 6;
	public static final int KEYEXCMETHOD_send_index = 7;
	public static final int HOSTKEYALG_send_index = 8;
	public static final int KEYREX_send_index = 9;
	public static final int HOSTVLD_send_index = 10;
	public static final int SRVRAUTH_send_index = 11;
	public static final int LOGLEVEL_send_index = 12;
	/**
	 * Sizes the sendData array in the no-argument constructor, so it must stay one greater than
	 * the highest send index.
	 */
	public static final int send_parm_count = 13;
	/**
	 * Matches the empty response schema built in the static block.
	 */
	public static final int resp_parm_count = 0;
	


	static { 
		//  build up static structure for the send side first
		cmdInput = new CommandInput(new StagingBlock (new AidDef [] {
		new AidDef ( "SHELF",
			 new AidGroup [] {
				 new AidGroup ( true,
						"SHELF", "SHELF", 
						 new Aid [] {
						 	AidDefinitions.get_SHELF_Aid()
						 }
				 )
				
			}
		)
		 }),
			new ParamBlock[] { 
		 	null, 
		

			// param Block here
			new ParamBlock ( new Param[] { 


					new IntParam ("INT", "Maximum SSH active sessions", "maxsessions", "MAXSESSIONS", 
						false, false, false, false, false, 
						0,
						null,
						"1" , "18"), 

					new IntParam ("INT", "SSH session idle timeout", "idletimeout", "IDLETIMEOUT", 
						false, false, false, false, false, 
						1,
						null,
						"0" , "99"), 

					new EnumParam ("ENUM", "SSH server state", "server", "SERVER", 
						false, false, false, false, false, 
						2,
						null,
						
						new TL1enum ( new TL1enumItem[] {
							new TL1enumItem ( "ENABLED", "ENABLED" ), 
							new TL1enumItem ( "DISABLED", "DISABLED" )
                    }) ), 

					new StringParam ("STRING", "SSH HMACs", "hmac", "HMAC", 
						false, false, 
						true,
						false, false, 
						3,
						null,
						"0",  // TODO -- should be of numeric ptype
						"256",   
						".*+"), 

					new StringParam ("STRING", "SSH ciphers", "cipher", "CIPHER", 
						false, false, 
						true,
						false, false, 
						4,
						null,
						"0",  // TODO -- should be of numeric ptype
						"256",   
						".*+"), 

					new StringParam ("STRING", "SSH keyexchangemethods", "keyexcmethod", "KEYEXCMETHOD", 
						false, false, 
						true,
						false, false, 
						5,
						null,
						"0",  // TODO -- should be of numeric ptype
						"256",   
						".*+"), 

					new StringParam ("STRING", "SSH HOSTKEYALG", "hostkeyalg", "HOSTKEYALG", 
						false, false, 
						true,
						false, false, 
						6,
						null,
						"0",  // TODO -- should be of numeric ptype
						"256",   
						".*+"), 

					new EnumParam ("ENUM", "Key Re-exchange State", "keyrex", "KEYREX", 
						false, false, false, false, false, 
						7,
						null,
						
						new TL1enum ( new TL1enumItem[] {
							new TL1enumItem ( "Y", "Y" ), 
							new TL1enumItem ( "N", "N" )
                    }) ), 

					new EnumParam ("ENUM", "Host Key Validation State", "hostvld", "HOSTVLD", 
						false, false, false, false, false, 
						8,
						null,
						
						new TL1enum ( new TL1enumItem[] {
							new TL1enumItem ( "Y", "Y" ), 
							new TL1enumItem ( "N", "N" )
                    }) ), 

					new StringParam ("STRING", "SSH SRVRAUTH", "srvrauth", "SRVRAUTH", 
						false, false, 
						true,
						false, false, 
						9,
						null,
						"0",  // TODO -- should be of numeric ptype
						"256",   
						".*+"), 

					new IntParam ("INT", "SSH LOGLEVEL", "loglevel", "LOGLEVEL", 
						false, false, false, false, false, 
						10,
						null,
						"1" , "2"), 
					}	),

			// end of the param block
			 	}, 
			 	11
			);
			

			// The response schema has no blocks and a parameter count of 0; the empty instance is
			// created after it, so both shared fields are already set when it exists.
			cmdResp = new CommandResponse (
									new ParamBlock[] {},
									0);
	
			// build the empty message so we can access its methods
			emptyInstance = new ED_SSH();
	}

	// ----------------------------------------------------------
	private static Param tl1SendIndexToParam ( int parmTL1SendIndex) {
		// Converts a 1-based TL1 send index to an array slot by subtracting the input's offset;
		// for example, MAXSESSIONS_send_index 2 reads parms[2 - offset].
		return cmdInput.parms[parmTL1SendIndex-cmdInput.getParmIndexOffset()];
	}
	private static Param tl1RespIndexToParam ( int parmTL1RespIndex) {
		// Response indexes are used as array slots directly, with no offset applied.
		return cmdResp.parms[parmTL1RespIndex];
	}
	public static String getRespHmiName ( int parmTL1RespIndex) {return tl1RespIndexToParam(parmTL1RespIndex).readableName;}  
	public static String getInputHmiName ( int parmTL1SendIndex) {return tl1SendIndexToParam(parmTL1SendIndex).readableName;}  

	public static String getRespAttrName ( int parmTL1RespIndex) {return tl1RespIndexToParam(parmTL1RespIndex).name;}  
	public static String getInputAttrName ( int parmTL1SendIndex) {return tl1SendIndexToParam(parmTL1SendIndex).name;}  

	/**
	 * Inverse of tl1SendIndexToParam: the zero-based position found by name gets the offset added
	 * back to form a send index.
	 */
	public static int getInAttrIndex ( String attributeName) {
		return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
	}
	public static int getRespAttrIndex ( String attributeName) {
		return cmdResp.getIndexFor(attributeName);
	}

	/**
	 * Only EnumParam and BooleanParam carry an enumeration, so only they count as enumerated;
	 * every other Param type gives false.
	 */
	public static boolean isEnumeratedAttr ( int parmTL1RespIndex) {
		return (  (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam)) 
				|| 
				(tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam);
	}
	/**
	 * Returns null for any Param that is not an EnumParam or a BooleanParam, and callers either
	 * test for null or check isEnumeratedAttr first.
	 */
	private static TL1enum getTL1enum ( Param p) {
		TL1enum e = null;
		if ( p instanceof EnumParam)
			e = ((EnumParam)p).enumerate;
		else if ( p instanceof BooleanParam)
			e = ((BooleanParam)p).enumerate;
		return e;
	}
	
	/**
	 * Reads the raw TL1 value for this line through the inherited getter; a null value is returned
	 * unchanged, and an enumerated value is mapped to its HMI form.
	 */
	public String getHmiAttrValue ( int lineIndex, int parmTL1RespIndex ){
		String hmiVal = getTL1AttrValue ( lineIndex, parmTL1RespIndex );
		if ( hmiVal != null && isEnumeratedAttr(parmTL1RespIndex) ) {
			TL1enum e = getTL1enum ( cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}
	
	/**
	 * Only enumerated response parameters have a fixed value list; for any other parameter this
	 * throws, with the index as the message.
	 */
	public static String[] getAllHmiValues ( int parmTL1RespIndex ){
		if ( isEnumeratedAttr(parmTL1RespIndex) ) {
			TL1enum e = getTL1enum ( cmdResp.parms[parmTL1RespIndex]);
			return e.getAllHmiValues();
		} else {
			throw new IllegalArgumentException ( Integer.toString(parmTL1RespIndex));
		}
	}
	
	/**
	 * Tests for a missing enumeration directly rather than calling isEnumeratedAttr, so an
	 * IntParam or StringParam send parameter throws here.
	 */
	public static String[] getAllInHmiValues ( int parmTL1SendIndex ){
		TL1enum e = getTL1enum ( tl1SendIndexToParam(parmTL1SendIndex) );
		if ( e != null ) {
			return e.getAllHmiValues();
		} else {
			throw new IllegalArgumentException ( Integer.toString(parmTL1SendIndex));
		}
	}
	
	/**
	 * Non-enumerated values pass through as given; enumerated ones are looked up in the
	 * parameter's TL1enum.
	 */
	public static String tl1ValToHmi ( int parmTL1RespIndex, String tl1Value ){
		String hmiVal = tl1Value;
		if ( isEnumeratedAttr(parmTL1RespIndex) ) {
			TL1enum e = getTL1enum ( cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}
	/**
	 * Reverse of tl1ValToHmi: HMI labels of enumerated parameters become TL1 values, and any other
	 * value is returned unchanged.
	 */
	public static String respHmiValToTL1 ( int parmTL1RespIndex, String hmiValue ) {
		String tl1Val = hmiValue;	
		if ( isEnumeratedAttr(parmTL1RespIndex) ) {
			TL1enum e = getTL1enum ( cmdResp.parms[parmTL1RespIndex]);
			tl1Val = e.getTL1Value ( tl1Val);
		}
		return tl1Val;
	}

	/**
	 * Convert an HMI value to its TL1 value for the given send parameter.
	 * Values of non-enumerated parameters are returned unchanged.
	 * @param parmTL1SendIndex
	 * @param hmiValue
	 */
	public static String sendHmiValToTL1 ( int parmTL1SendIndex, String hmiValue ) {
		// Starts from the HMI value so that integer and string parameters, which have no
		// enumeration, return it unchanged.
		String tl1Value = hmiValue;
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		TL1enum e = getTL1enum(p);
		if ( e != null )
			tl1Value = e.getTL1Value(hmiValue);
		return tl1Value;
	}
	
	/**
	 * Validate the given TL1 value.  Call validateHmiVal() if accepting from HMI
	 * @param parmTL1SendIndex
	 * @param attrValue
	 * @throws TL1ParmValidationException
	 */
	public void validateTL1Val ( int parmTL1SendIndex, String attrValue ) throws TL1ParmValidationException  {
		// Checks the value exactly as given, with no HMI-to-TL1 conversion; any failure comes from
		// the Param as a TL1ParmValidationException.
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		p.validateTL1Val ( parmTL1SendIndex, attrValue );
	}

	/**
	 * Validate the given HMI value after converting it to its TL1 value
	 * @param parmTL1SendIndex
	 * @param hmiValue
	 * @throws TL1ParmValidationException
	 */
	public void validateHmiVal ( int parmTL1SendIndex, String hmiValue ) throws TL1ParmValidationException  {
		// The HMI value is converted first so that an enumerated parameter is checked against its
		// TL1 value rather than its display label.
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		String tl1Value = sendHmiValToTL1 ( parmTL1SendIndex, hmiValue );
		p.validateTL1Val ( parmTL1SendIndex, tl1Value );
	}

	/**
	 * Reports the result as a returned String instead of throwing, with the meaning of that String
	 * decided by the Param's isValidTL1Val.
	 */
	public String isValidTL1Val ( int parmTL1SendIndex, String attrValue )  {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		return p.isValidTL1Val ( attrValue );
	}

	/**
	 * Same conversion as validateHmiVal, but the result is returned rather than thrown.
	 */
	public String isValidHmiVal ( int parmTL1SendIndex, String hmiValue )  {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		String tl1Value = sendHmiValToTL1 ( parmTL1SendIndex, hmiValue );
		return p.isValidTL1Val ( tl1Value );
	}
	
	/**
	 * Set the value for an individual send parameter based on the HMI value.
	 * @param parmTL1SendIndex
	 * @param hmiValue
	 */
	public void setSendHmiAttrValue ( int parmTL1SendIndex, String hmiValue ) {
		// Converts through the parameter's enumeration, if any, and then stores the value through
		// the inherited TL1 setter.
		setSendTL1AttrValue ( parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue) );
	}
	
	/**
	 * Each typed setter writes straight into sendData at its send index, here
	 * MAXSESSIONS_send_index 2; null clears the slot, and any other object is stored as its
	 * toString, so Integer 5 becomes "5".
	 */
	public void set_maxsessions ( Object value ) {
		this.sendData[2]  = value == null ? null : value.toString();
	}
	/**
	 * Validators index cmdInput.parms from 0, so parms[0] pairs with sendData[2]; a null value
	 * skips validation and returns null.
	 */
	public static String validateInput_maxsessions ( Object value ) {
		return value == null ? null : cmdInput.parms[0].isValidTL1Val(value.toString());
	}	
	public void set_idletimeout ( Object value ) {
		this.sendData[3]  = value == null ? null : value.toString();
	}
	public static String validateInput_idletimeout ( Object value ) {
		// parms[1] is the idle timeout, declared with the strings "0" and "99".
		return value == null ? null : cmdInput.parms[1].isValidTL1Val(value.toString());
	}	
	public void set_server ( Object value ) {
		this.sendData[4]  = value == null ? null : value.toString();
	}
	public static String validateInput_server ( Object value ) {
		// parms[2] accepts only the two items ENABLED and DISABLED.
		return value == null ? null : cmdInput.parms[2].isValidTL1Val(value.toString());
	}	
	public void set_hmac ( Object value ) {
		this.sendData[5]  = value == null ? null : value.toString();
	}
	public static String validateInput_hmac ( Object value ) {
		// parms[3] is a StringParam declared with "0", "256" and the pattern ".*+", and the
		// cipher, key exchange, host key and server authentication strings are declared the same
		// way.
		return value == null ? null : cmdInput.parms[3].isValidTL1Val(value.toString());
	}	
	public void set_cipher ( Object value ) {
		this.sendData[6]  = value == null ? null : value.toString();
	}
	public static String validateInput_cipher ( Object value ) {
		return value == null ? null : cmdInput.parms[4].isValidTL1Val(value.toString());
	}	
	public void set_keyexcmethod ( Object value ) {
		this.sendData[7]  = value == null ? null : value.toString();
	}
	public static String validateInput_keyexcmethod ( Object value ) {
		return value == null ? null : cmdInput.parms[5].isValidTL1Val(value.toString());
	}	
	public void set_hostkeyalg ( Object value ) {
		this.sendData[8]  = value == null ? null : value.toString();
	}
	public static String validateInput_hostkeyalg ( Object value ) {
		return value == null ? null : cmdInput.parms[6].isValidTL1Val(value.toString());
	}	
	public void set_keyrex ( Object value ) {
		this.sendData[9]  = value == null ? null : value.toString();
	}
	public static String validateInput_keyrex ( Object value ) {
		// parms[7] and parms[8] each accept only Y or N.
		return value == null ? null : cmdInput.parms[7].isValidTL1Val(value.toString());
	}	
	public void set_hostvld ( Object value ) {
		this.sendData[10]  = value == null ? null : value.toString();
	}
	public static String validateInput_hostvld ( Object value ) {
		return value == null ? null : cmdInput.parms[8].isValidTL1Val(value.toString());
	}	
	public void set_srvrauth ( Object value ) {
		this.sendData[11]  = value == null ? null : value.toString();
	}
	public static String validateInput_srvrauth ( Object value ) {
		return value == null ? null : cmdInput.parms[9].isValidTL1Val(value.toString());
	}	
	public void set_loglevel ( Object value ) {
		this.sendData[12]  = value == null ? null : value.toString();
	}
	public static String validateInput_loglevel ( Object value ) {
		// parms[10] is the last parameter, declared with "1" and "2", and pairs with sendData[12],
		// the highest slot that send_parm_count allows.
		return value == null ? null : cmdInput.parms[10].isValidTL1Val(value.toString());
	}	
	// constructor with the given send parameters
	public ED_SSH ( String[] sendParms) {
		// Wraps values the caller has already filled in, rather than allocating a fresh array.
		super(sendParms, 
		  0,  // from cmd def
		  100);  // from cmd def
	}
	// constructor on the client mode.  Caller will set params for the message.
	public ED_SSH () {
		
		// Allocates send_parm_count null slots, which the set_ methods then fill by send index.
		super( new String[send_parm_count], 
		  0,  // from cmd def
		  100);  // from cmd def
	}
	
	public String getCommandName() {
		return "ED-SSH";
	}
	public int getColumnCount() {
		// Zero columns, consistent with a response that has no parameters.
		return 0;
	}
	public PayloadLineInterface createPayloadLineContainer() {
		// Each call builds a new GenericPayloadLine bound to this message.
		return new GenericPayloadLine(this);
	}
}
