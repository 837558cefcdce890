/*
 * Defines the TL1 command RTRV-TRAP-DEST as static tables: an input whose only element is an AID,
 * given either as SNMPDest or SHELFALL, and a seven-column response made of DEST, IP address, UDP
 * port, version, UID, UAP and trap config. Static helpers turn a send or response index into its
 * Param and convert values between HMI and TL1 form through that Param's TL1enum. Instance methods
 * read rows from the inherited payloadLines and validate or set send values. Every helper reads
 * cmdInput and cmdResp, so the static block must run before any of them.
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

public class RTRV_TRAP_DEST extends TL1_Message_Def {
	
	public static CommandInput cmdInput;
	public static CommandResponse cmdResp;
	public static TL1_Message_Def emptyInstance;
	
	static {
		// The staging block holds one AidDef with two alternative groups, and the param block
		// array is empty, so the AID is the only input.
		cmdInput = new CommandInput(
			new StagingBlock(
				new AidDef[] {
					new AidDef("SNMPDest", new AidGroup[] {
					new AidGroup(true, "SNMPDest", "SNMP TRAP Destination", new Aid[] {
						AidDefinitions.get_SNMPDest_Aid() }),
					new AidGroup(true, "SHELFALL", "All components on a shelf", new Aid[] {
						AidDefinitions.get_SHELFALL_Aid() }) }),
				}),
			new ParamBlock[] {}, 0
		);
		
		// Three blocks, the middle one null: DEST alone, then the six remaining fields. The number
		// after the four flags in each Param is its response position (0 to 6) and matches the
		// *_resp_index constants below.
		cmdResp = new CommandResponse(
			new ParamBlock[] {
				new ParamBlock(
					new Param[] {
						new IdentParam("IDENT", "DEST", "DEST", "null", true, true, false, false, false, 0, null) }),
				null,
				new ParamBlock(
					new Param[] {
						new StringParam("STRING", "IP Address", "ipaddr", "IPADDR", false, false, false, false, false, 1, null, "0", "48", ".*+"), 
						new IntParam("INT", "UDP Port", "udpport", "UDPPORT", false, false, false, false, false, 2, null, "1", "65535"), 
						new EnumParam("ENUM", "Version", "version", "VERSION", false, false, false, false, false, 3, null,
							new TL1enum(new TL1enumItem[] {
								new TL1enumItem("V1", "V1"), 
								new TL1enumItem("V2C", "V2C"), 
								new TL1enumItem("V3", "V3") } ) ), 
						new StringParam("STRING", "UID", "uid", "UID", false, false, false, false, false, 4, null, "-2147483648", "2147483647", ".*+"), 
						new EnumParam("ENUM", "UAP", "uap", "UAP", false, false, false, false, false, 5, null,
							new TL1enum(new TL1enumItem[] {
								new TL1enumItem("PUBLIC", "PUBLIC"), 
								new TL1enumItem("SYSADMIN", "SYSADMIN"), 
								new TL1enumItem("OBSERVER", "OBSERVER"), 
								new TL1enumItem("CUSTOMER1", "CUSTOMER1"), 
								new TL1enumItem("CUSTOMER2", "CUSTOMER2"), 
								new TL1enumItem("OPERATOR", "OPERATOR") } ) ), 
						new EnumParam("ENUM", "TrapConfig", "trapConfig", "TRAPCONFIG", false, false, false, false, false, 6, null,
							new TL1enum(new TL1enumItem[] {
								new TL1enumItem("DISABLE", "DISABLE"), 
								new TL1enumItem("TL1_TRAPS_ONLY", "TL1_TRAPS_ONLY"), 
								new TL1enumItem("SAOS_TRAPS_ONLY", "SAOS_TRAPS_ONLY"), 
								new TL1enumItem("ENABLE_ALL", "ENABLE_ALL") } ) ), }), }, 7
		);
		// Created after both tables, so this shared template, returned by getEmptyMessage, is
		// built with them in place.
		emptyInstance = new RTRV_TRAP_DEST();
	}

	@Override
	public TL1_Message_Def getEmptyMessage() {
		return emptyInstance;
	}

	@Override
	public int getRequiredSecurityLevel() {
		return 1;
	}
	
	@Override
	public ParamBlock[] getResponseBlocks() {
		return cmdResp.getBlocks();
	}
	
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
	 * Send indexes carry an offset, so it is subtracted before indexing parms; getInAttrIndex adds
	 * the same offset back, making the two conversions inverse.
	 */
	private static Param tl1SendIndexToParam(int parmTL1SendIndex) {
		return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
	}
	
	/**
	 * Response indexes map straight onto cmdResp.parms with no offset.
	 */
	private static Param tl1RespIndexToParam(int parmTL1RespIndex) {
		return cmdResp.parms[parmTL1RespIndex];
	}
	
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

	public static int getInAttrIndex(String attributeName) {
		return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
	}

	public static int getRespAttrIndex(String attributeName) {
		return cmdResp.getIndexFor(attributeName);
	}

	/**
	 * BooleanParam counts as enumerated too, since it also carries a TL1enum for its values.
	 */
	public static boolean isEnumeratedAttr(int parmTL1RespIndex) {
		return	( tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam )
			|| 	( tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam );
	}
	
	/**
	 * Returns null for any other Param type; callers either test for null or check
	 * isEnumeratedAttr first.
	 */
	private static TL1enum getTL1enum(Param parm) {
		TL1enum e = null;
		if ( parm instanceof EnumParam ) {
			e = ((EnumParam) parm).enumerate;
		} else if ( parm instanceof BooleanParam ) {
			e = ((BooleanParam) parm).enumerate;
		}
		return e;
	}
	
	
	/**
	 * A null TL1 value passes through unchanged; otherwise only enum and boolean columns are
	 * mapped. In this response that means VERSION, UAP and TRAPCONFIG at indexes 3, 5 and 6.
	 */
	public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex) {
		String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
		if ( hmiVal != null ) {
			if ( isEnumeratedAttr(parmTL1RespIndex) ) {
				TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
				hmiVal = e.getHmiValue(hmiVal);
			}
		}
		return hmiVal;
	}

	/**
	 * For a plain column such as UDPPORT (index 2), this throws IllegalArgumentException with
	 * message "2" rather than returning an empty list.
	 */
	public static String[] getAllHmiValues(int parmTL1RespIndex) {
		if ( isEnumeratedAttr(parmTL1RespIndex) ) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			return e.getAllHmiValues();
		} else {
			throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
		}
	}

	/**
	 * Tests the TL1enum for null instead of calling isEnumeratedAttr, because that check reads
	 * response params, not send params.
	 */
	public static String[] getAllInHmiValues(int parmTL1SendIndex) {
		TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
		if ( e != null ) { 
			return e.getAllHmiValues();
		} else {
			throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
		}
	}

	/**
	 * Non-enumerated values are returned as given, so an IPADDR string comes back unchanged.
	 */
	public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value) {
		String hmiVal = tl1Value;
		if ( isEnumeratedAttr(parmTL1RespIndex) ) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}

	public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue) {
		String tl1Val = hmiValue;
		if ( isEnumeratedAttr(parmTL1RespIndex) ) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			tl1Val = e.getTL1Value(tl1Val);
		}
		return tl1Val;
	}
	
	/**
	 * The send index goes through tl1SendIndexToParam, so the parameter index offset applies here
	 * too.
	 */
	public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue) {
		String tl1Value = hmiValue;
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		TL1enum e = getTL1enum(p);
		if ( e != null ) { 
			tl1Value = e.getTL1Value(hmiValue);
		}
		return tl1Value;
	}
	
	/**
	 * The send index itself, not the array position, is passed on to the Param.
	 */
	public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		p.validateTL1Val(parmTL1SendIndex, attrValue);
	}

	/**
	 * The HMI value is first converted to TL1 form, so it is checked against the same rules as a
	 * raw TL1 value.
	 */
	public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}
	
	public String isValidTL1Val(int parmTL1SendIndex, String attrValue) {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		return p.isValidTL1Val(attrValue);
	}
	
	/**
	 * Same conversion as validateHmiVal, but the outcome comes back as the String from
	 * Param.isValidTL1Val instead of an exception.
	 */
	public String isValidHmiVal(int parmTL1SendIndex, String attrValue) {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}
	
	/**
	 * The value is stored in TL1 form through the inherited setSendTL1AttrValue.
	 */
	public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue) {
		setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
	}
	
	
	/**
	 * The send array built by the no-argument constructor has send_parm_count slots, and the AID
	 * sits at index 1.
	 */
	public static final int SNMPDest_send_index = 1;

	public static final int send_parm_count = 2;

	/**
	 * Each response constant is the position of that field in a payload line and in cmdResp.parms.
	 */
	public static final int DEST_resp_index = 0;
	
	public static final int IPADDR_resp_index = 1;
	
	public static final int UDPPORT_resp_index = 2;
	
	public static final int VERSION_resp_index = 3;
	
	public static final int UID_resp_index = 4;
	
	public static final int UAP_resp_index = 5;
	
	public static final int TRAPCONFIG_resp_index = 6;
	
	public static final int resp_parm_count = 7;

	/**
	 * Reads column 0 of the given row; an out-of-range rowIndex fails in the list lookup.
	 */
	public Object get_DEST(int rowIndex) {
		return payloadLines.get(rowIndex)[0];
	}
	
	/**
	 * A null value returns null without being checked; anything else is validated by its toString
	 * form against the DEST param.
	 */
	public static String validateOutput_DEST(Object value) {
		return ( value == null ) ? null : cmdResp.parms[0].isValidTL1Val(value.toString());
	}

	public Object get_ipaddr(int rowIndex) {
		return payloadLines.get(rowIndex)[1];
	}
	
	public static String validateOutput_ipaddr(Object value) {
		return ( value == null ) ? null : cmdResp.parms[1].isValidTL1Val(value.toString());
	}

	public Object get_udpport(int rowIndex) {
		return payloadLines.get(rowIndex)[2];
	}
	
	public static String validateOutput_udpport(Object value) {
		return ( value == null ) ? null : cmdResp.parms[2].isValidTL1Val(value.toString());
	}

	public Object get_version(int rowIndex) {
		return payloadLines.get(rowIndex)[3];
	}
	
	public static String validateOutput_version(Object value) {
		return ( value == null ) ? null : cmdResp.parms[3].isValidTL1Val(value.toString());
	}

	public Object get_uid(int rowIndex) {
		return payloadLines.get(rowIndex)[4];
	}
	
	public static String validateOutput_uid(Object value) {
		return ( value == null ) ? null : cmdResp.parms[4].isValidTL1Val(value.toString());
	}

	public Object get_uap(int rowIndex) {
		return payloadLines.get(rowIndex)[5];
	}
	
	public static String validateOutput_uap(Object value) {
		return ( value == null ) ? null : cmdResp.parms[5].isValidTL1Val(value.toString());
	}

	public Object get_trapConfig(int rowIndex) {
		return payloadLines.get(rowIndex)[6];
	}
	
	public static String validateOutput_trapConfig(Object value) {
		return ( value == null ) ? null : cmdResp.parms[6].isValidTL1Val(value.toString());
	}


	/**
	 * Passes resp_parm_count as the number of response columns.
	 */
	public RTRV_TRAP_DEST(String[] sendParms) {
		super(sendParms, resp_parm_count, 100);
	}


	/**
	 * Starts with an empty send array of send_parm_count entries, which is the form the static
	 * template uses.
	 */
	public RTRV_TRAP_DEST() {
		super(new String[send_parm_count], resp_parm_count, 100);
	}
	
	public String getCommandName() {
		return "RTRV-TRAP-DEST";
	}
	
	/**
	 * The literal 7 equals resp_parm_count and must change with it.
	 */
	public int getColumnCount(){
		return 7;
	}
	
	/**
	 * Each payload line is a GenericPayloadLine bound to this message instance.
	 */
	public PayloadLineInterface createPayloadLineContainer() {
		return new GenericPayloadLine(this);
	}
	
}
