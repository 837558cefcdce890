/*
 * Defines the ED-SYS-SERVICES TL1 command on a SHELF aid. The static block builds one shared
 * CommandInput, holding the aid staging and seven optional parameters (three ON/OFF or GFP/CBR
 * enums and four bounded integers), and an empty CommandResponse. Only after both are set does it
 * create the shared empty instance. Helpers map a send index to its Param, then hand name lookup,
 * validation and HMI/TL1 conversion to that Param or its TL1enum. Response-side helpers index
 * cmdResp.parms with no offset, and the set_ methods write strings straight into the inherited
 * sendData slots.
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
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

/**
 * Definition of the ED-SYS-SERVICES command: one SHELF AID, seven optional service parameters and
 * an empty response.
 */
public class ED_SYS_SERVICES extends TL1_Message_Def {

	/**
	 * Static and shared by every instance; assigned once in the static initializer and read by all
	 * the lookup and validation helpers below.
	 */
	public static CommandInput cmdInput = null;
	public static CommandResponse cmdResp = null;
	public static TL1_Message_Def emptyInstance;
	/**
	 * Send indices double as sendData slots. Slot 1 is the SHELF aid and slots 2 to 8 are the
	 * seven parameters in the order of the input ParamBlock. Slot 0 is written by none of the
	 * setters here.
	 */
	public final static int SHELF_send_index=1;
	public final static int AUTOPROVFAC_send_index=2;
	public final static int ETH10GMAPPING_send_index=3;
	public final static int LFACLEARTIME_send_index=4;
	public final static int LFAENABLE_send_index=5;
	public final static int LFARAISETIME_send_index=6;
	public final static int LFATHRESHOLD_send_index=7;
	public final static int OTNPATHWTR_send_index=8;
	/**
	 * This matches the String[9] built by the no-argument constructor. Adding a parameter means
	 * raising both, along with the trailing 7 in the static block.
	 */
	public final static int send_parm_count=9;
	/**
	 * Zero matches the empty ParamBlock array given to cmdResp and the zero returned by
	 * getColumnCount.
	 */
	public final static int resp_parm_count=0;

	static {
		// The first ParamBlock entry is null and the parameters sit in the second. Each
		// parameter's last int argument (0 to 6) is its position in cmdInput.parms, which is two
		// less than its send index.
		cmdInput = new CommandInput(new StagingBlock(new AidDef[] { 
			new AidDef("SHELF", new AidGroup[] { 
				new AidGroup(true, "SHELF", "SHELF", new Aid[] { 
					AidDefinitions.get_SHELF_Aid() 
				}) 
			}) 
		}), new ParamBlock[] { null, new ParamBlock(new Param[] { 
			new EnumParam("ENUM", "autoprovfac", "autoprovfac", "AUTOPROVFAC", false, false, false, false, false, 0, null, new TL1enum(new TL1enumItem[] { new TL1enumItem("ON", "ON"), new TL1enumItem("OFF", "OFF") }) ), 
			new EnumParam("ENUM", "eth10Gmapping", "eth10Gmapping", "ETH10GMAPPING", false, false, false, false, false, 1, null, new TL1enum(new TL1enumItem[] { new TL1enumItem("GFP", "GFP"), new TL1enumItem("CBR", "CBR") }) ), 
			new IntParam("INT", "lfacleartime", "lfacleartime", "LFACLEARTIME", false, false, false, false, false, 2, null, "1", "100"), 
			new EnumParam("ENUM", "lfaenable", "lfaenable", "LFAENABLE", false, false, false, false, false, 3, null, new TL1enum(new TL1enumItem[] { new TL1enumItem("ON", "ON"), new TL1enumItem("OFF", "OFF") }) ), 
			new IntParam("INT", "lfaraisetime", "lfaraisetime", "LFARAISETIME", false, false, false, false, false, 4, null, "1", "100"), 
			new IntParam("INT", "lfathreshold", "lfathreshold", "LFATHRESHOLD", false, false, false, false, false, 5, null, "1", "100"), 
			new IntParam("INT", "otnpathwtr", "otnpathwtr", "OTNPATHWTR", false, false, false, false, false, 6, null, "0", "720") }) }, 7);

		cmdResp = new CommandResponse(new ParamBlock[0], 0);
		// Created last, so the instance returned by getEmptyMessage only exists once cmdInput and
		// cmdResp are both set.
		emptyInstance = new ED_SYS_SERVICES();
	}

	public TL1_Message_Def getEmptyMessage()
	{
		return emptyInstance;
	}

	/**
	 * ED-SYS-SERVICES requires security level 3.
	 */
	public int getRequiredSecurityLevel()
	{
		return 3;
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

	public CommandResponse getCommandResponse()
	{
		return cmdResp;
	}

	public CommandInput getCommandInput()
	{
		return cmdInput;
	}

	/**
	 * Send indices start past the aid slot, so the offset is removed before indexing parms. For
	 * example, send index 2 should land on parms[0], as the set_autoprovfac and
	 * validateInput_autoprovfac pair shows.
	 */
	private static Param tl1SendIndexToParam( int parmTL1SendIndex )
	{
		return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
	}
	private static Param tl1RespIndexToParam( int parmTL1RespIndex )
	{
		return cmdResp.parms[parmTL1RespIndex];
	}

	public static String getRespHmiName( int parmTL1RespIndex )
	{
		return ED_SYS_SERVICES.tl1RespIndexToParam(parmTL1RespIndex).readableName;
	}

	public static String getInputHmiName( int parmTL1SendIndex )
	{
		return ED_SYS_SERVICES.tl1SendIndexToParam(parmTL1SendIndex).readableName;
	}

	public static String getRespAttrName( int parmTL1RespIndex )
	{
		return ED_SYS_SERVICES.tl1RespIndexToParam(parmTL1RespIndex).name;
	}

	public static String getInputAttrName( int parmTL1SendIndex )
	{
		return ED_SYS_SERVICES.tl1SendIndexToParam(parmTL1SendIndex).name;
	}

	public static int getInAttrIndex( String attributeName )
	{
		// Inverse of tl1SendIndexToParam: the position found in parms has the offset added back to
		// give a send index.
		return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
	}

	public static int getRespAttrIndex( String attributeName )
	{
		// Response indices carry no offset, unlike the input side.
		return cmdResp.getIndexFor(attributeName);
	}

	public static boolean isEnumeratedAttr( int parmTL1RespIndex )
	{
		// A BooleanParam counts as enumerated too, since it also carries a TL1enum that getTL1enum
		// can return.
		return ED_SYS_SERVICES.tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam || ED_SYS_SERVICES.tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam;
	}

	private static TL1enum getTL1enum( Param parm )
	{
		// Stays null for any other Param type, such as the IntParams here. Callers treat null
		// differently: getAllInHmiValues throws, while sendHmiValToTL1 passes the value through.
		TL1enum e = null;
		if(parm instanceof EnumParam) {
			e = ((EnumParam)parm).enumerate;
		}
		else if(parm instanceof BooleanParam) {
			e = ((BooleanParam)parm).enumerate;
		}
		return e;
	}

	public String getHmiAttrValue( int lineIndex, int parmTL1RespIndex )
	{
		String hmiVal = getTL1AttrValue(lineIndex,parmTL1RespIndex);
		// A null TL1 value skips translation and is returned as null; a non-enumerated value is
		// returned as the raw TL1 text.
		if(hmiVal != null && ED_SYS_SERVICES.isEnumeratedAttr(parmTL1RespIndex)) {
			// Reads cmdResp.parms directly, the same slot tl1RespIndexToParam returns.
			TL1enum e = ED_SYS_SERVICES.getTL1enum(ED_SYS_SERVICES.cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}

	public static String[] getAllHmiValues( int parmTL1RespIndex )
	{
		if(ED_SYS_SERVICES.isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = ED_SYS_SERVICES.getTL1enum(ED_SYS_SERVICES.cmdResp.parms[parmTL1RespIndex]);
			return e.getAllHmiValues();
		}
		// Non-enumerated response parameters have no value list, so the bad index itself becomes
		// the exception message.
		throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
	}

	/**
	 * This throws IllegalArgumentException for lfacleartime, lfaraisetime, lfathreshold and otnpathwtr, since they have no enumeration.
	 * The message is the index itself.
	 */
	public static String[] getAllInHmiValues( int parmTL1SendIndex )
	{
		TL1enum e = ED_SYS_SERVICES.getTL1enum(ED_SYS_SERVICES.tl1SendIndexToParam( parmTL1SendIndex ));
		if(e != null)
			return e.getAllHmiValues();
		throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
	}

	public static String tl1ValToHmi( int parmTL1RespIndex, String tl1Value )
	{
		String hmiVal = tl1Value;
		if( ED_SYS_SERVICES.isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = ED_SYS_SERVICES.getTL1enum(ED_SYS_SERVICES.cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}

	public static String respHmiValToTL1( int parmTL1RespIndex, String hmiValue )
	{
		String tl1Val = hmiValue;
		if( ED_SYS_SERVICES.isEnumeratedAttr(parmTL1RespIndex) ) {
			TL1enum e = ED_SYS_SERVICES.getTL1enum(ED_SYS_SERVICES.cmdResp.parms[parmTL1RespIndex]);
			tl1Val = e.getTL1Value(tl1Val);
		}
		return tl1Val;
	}

	/**
	 * Only enum-backed parameters are translated. For lfathreshold, an IntParam, "50" comes back
	 * as "50". For autoprovfac every item's HMI and TL1 text are the same ("ON" to "ON"), so
	 * mapping leaves the text alike.
	 */
	public static String sendHmiValToTL1( int parmTL1SendIndex, String hmiValue )
	{
		String tl1Value = hmiValue;
		Param p = ED_SYS_SERVICES.tl1SendIndexToParam( parmTL1SendIndex );
		TL1enum e = ED_SYS_SERVICES.getTL1enum(p);
		if(e != null)
		{
			tl1Value = e.getTL1Value(hmiValue);
		}
		return tl1Value;
	}
	public void validateTL1Val( int parmTL1SendIndex, String attrValue ) throws TL1ParmValidationException
	{
		Param p = ED_SYS_SERVICES.tl1SendIndexToParam( parmTL1SendIndex );
		p.validateTL1Val(parmTL1SendIndex,attrValue);
	}

	public void validateHmiVal( int parmTL1SendIndex, String attrValue ) throws TL1ParmValidationException
	{
		Param p = ED_SYS_SERVICES.tl1SendIndexToParam( parmTL1SendIndex );
		// The HMI text is turned into TL1 form first and then checked by the same Param rule as
		// validateTL1Val, with the send index passed along for reporting.
		p.validateTL1Val(parmTL1SendIndex,ED_SYS_SERVICES.sendHmiValToTL1(parmTL1SendIndex,attrValue));
	}

	public String isValidTL1Val( int parmTL1SendIndex, String attrValue )
	{
		Param p = ED_SYS_SERVICES.tl1SendIndexToParam( parmTL1SendIndex );
		return p.isValidTL1Val(attrValue);
	}

	public String isValidHmiVal( int parmTL1SendIndex, String attrValue )
	{
		Param p = ED_SYS_SERVICES.tl1SendIndexToParam( parmTL1SendIndex );
		// Same conversion as validateHmiVal, but the Param's String result is returned instead of
		// a TL1ParmValidationException being thrown.
		return p.isValidTL1Val(ED_SYS_SERVICES.sendHmiValToTL1(parmTL1SendIndex,attrValue));
	}

	public void setSendHmiAttrValue( int parmTL1SendIndex, String hmiValue )
	{
		// Converts to TL1 form before storing; the inherited setter is given the send index, not
		// the parms position.
		setSendTL1AttrValue( parmTL1SendIndex,ED_SYS_SERVICES.sendHmiValToTL1( parmTL1SendIndex, hmiValue ) );
	}

	public void set_autoprovfac(Object value) {
		// Stores without any validation, so call validateInput_autoprovfac first. A null value
		// clears the slot, and any other object is stored through toString, so Integer 50 becomes
		// "50".
		sendData[2] = (( value == null ) ? null : value.toString());
	}
	public static String validateInput_autoprovfac(Object value)
	{
		// A null value returns null at once and is never checked against the ON/OFF enum.
		return (( value == null ) ? null :  cmdInput.parms[0].isValidTL1Val( value.toString() ));
	}

	public void set_eth10Gmapping(Object value) {
		sendData[3] = (( value == null ) ? null : value.toString());
	}
	public static String validateInput_eth10Gmapping(Object value)
	{
		return (( value == null ) ? null :  cmdInput.parms[1].isValidTL1Val( value.toString() ));
	}

	public void set_lfacleartime(Object value) {
		sendData[4] = (( value == null ) ? null : value.toString());
	}
	public static String validateInput_lfacleartime(Object value)
	{
		// lfacleartime is bounded by the strings "1" and "100", so 0 or 101 fall outside the
		// IntParam range being checked.
		return (( value == null ) ? null :  cmdInput.parms[2].isValidTL1Val( value.toString() ));
	}

	public void set_lfaenable(Object value) {
		sendData[5] = (( value == null ) ? null : value.toString());
	}
	public static String validateInput_lfaenable(Object value)
	{
		return (( value == null ) ? null :  cmdInput.parms[3].isValidTL1Val( value.toString() ));
	}

	public void set_lfaraisetime(Object value) {
		sendData[6] = (( value == null ) ? null : value.toString());
	}
	public static String validateInput_lfaraisetime(Object value)
	{
		// lfaraisetime uses the same 1 to 100 bounds as lfacleartime.
		return (( value == null ) ? null :  cmdInput.parms[4].isValidTL1Val( value.toString() ));
	}

	public void set_lfathreshold(Object value) {
		sendData[7] = (( value == null ) ? null : value.toString());
	}
	public static String validateInput_lfathreshold(Object value)
	{
		// lfathreshold is also bounded 1 to 100.
		return (( value == null ) ? null :  cmdInput.parms[5].isValidTL1Val( value.toString() ));
	}

	public void set_otnpathwtr(Object value) {
		sendData[8] = (( value == null ) ? null : value.toString());
	}
	public static String validateInput_otnpathwtr(Object value)
	{
		// otnpathwtr is the only parameter whose range starts at 0; its upper bound is 720.
		return (( value == null ) ? null :  cmdInput.parms[6].isValidTL1Val( value.toString() ));
	}

	/**
	 * The array is passed on as is. The setters write slots 2 to 8, so it needs at least 9
	 * entries.
	 */
	public ED_SYS_SERVICES(String[] sendParms) {
		super(sendParms, 0, 100);
	}

	public ED_SYS_SERVICES() {
		// Each instance gets its own fresh slot array, all entries null until a setter fills them.
		super(new String[9], 0, 100); 
	}
	public String getCommandName()
	{
		// TL1 spelling with hyphens, unlike the underscored class name.
		return "ED-SYS-SERVICES";
	}

	public int getColumnCount()
	{
		// No response columns, in line with the empty response definition.
		return 0;
	}

	public PayloadLineInterface createPayloadLineContainer()
	{
		// The payload container is bound to this command instance.
		return new GenericPayloadLine(this);
	}

}
