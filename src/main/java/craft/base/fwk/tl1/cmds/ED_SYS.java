/*
 * Defines the ED-SYS TL1 command, which edits system settings on a SHELF aid and gets back an
 * empty response. A static block builds the input definition once into cmdInput, holding the SHELF
 * aid and four enumerated parameters, and sets cmdResp to no parameters at all. Callers fill the
 * inherited sendData in one of two ways: the per-parameter setters write fixed slots directly,
 * while setSendHmiAttrValue first turns a display value into its TL1 value through the parameter's
 * TL1enum. Static helpers turn a send index into a Param by removing the input's parm index
 * offset. Validation is passed on to that Param, and HMI values are converted before they are
 * checked.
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
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

/**
 * Definition of the ED-SYS command: one SHELF AID, four optional input parameters (the NE mode,
 * the provisioned shelf current, the GCC0 mode and auto delete on LOS, labelled and enumerated as
 * RTRV-SYS reports them) and an empty response.
 */
public class ED_SYS extends TL1_Message_Def {

	/**
	 * Built once by the static block and shared by every instance. The send-index helpers, the
	 * validators and the HMI-to-TL1 conversion all read their Param entries from it.
	 */
	public static CommandInput cmdInput = null;
	/**
	 * Defined with no parameter blocks, so ED-SYS has no response parameter for the response-index
	 * helpers to reach. resp_parm_count and getColumnCount are both 0 to match.
	 */
	public static CommandResponse cmdResp = null;
	/**
	 * The one shared instance that getEmptyMessage returns, assigned as the last step of the
	 * static block.
	 */
	public static TL1_Message_Def emptyInstance;
	/**
	 * Send indices double as sendData slots. Slot 1 is the SHELF aid and slots 2 to 5 are the
	 * four parameters in the order of the input ParamBlock. Slot 0 is written by none of the
	 * setters here.
	 */
	public final static int SHELF_send_index=1;
	public final static int NEMODE_send_index=2;
	public final static int PROVCURRENT_send_index=3;
	public final static int GCC0MODE_send_index=4;
	public final static int DOCAUTODELLOS_send_index=5;
	/**
	 * This matches the String[6] built by the no-argument constructor. Adding a parameter means
	 * raising both, along with the trailing 4 in the static block.
	 */
	public final static int send_parm_count=6;
	public final static int resp_parm_count=0;

	static {
		// The first ParamBlock entry is null and the parameters sit in the second. Each
		// parameter's last int argument (0 to 3) is its position in cmdInput.parms, which is two
		// less than its send index.
		cmdInput = new CommandInput(new StagingBlock(new AidDef[] { 
			new AidDef("SHELF", new AidGroup[] { 
				new AidGroup(true, "SHELF", "SHELF", new Aid[] { 
					AidDefinitions.get_SHELF_Aid() 
				}) 
			}) 
		}), new ParamBlock[] { null, new ParamBlock(new Param[] { 
			new EnumParam("ENUM", "NE Mode", "nemode", "NEMODE", false, false, false, false, false, 0, null, new TL1enum(new TL1enumItem[] { new TL1enumItem("SONET", "SONET"), new TL1enumItem("SDH", "SDH"), new TL1enumItem("SDHJ", "SDHJ"), new TL1enumItem("UNKNOWN", "UNKNOWN"), new TL1enumItem("NONE", "NONE") }) ), 
			new EnumParam("ENUM", "provcurrentinfo", "provcurrentinfo", "PROVCURRENT", false, false, false, false, false, 1, null, new TL1enum(new TL1enumItem[] { new TL1enumItem("4", "4"), new TL1enumItem("5", "5"), new TL1enumItem("7", "7"), new TL1enumItem("10", "10"), new TL1enumItem("15", "15"), new TL1enumItem("18", "18"), new TL1enumItem("20", "20"), new TL1enumItem("30", "30"), new TL1enumItem("40", "40"), new TL1enumItem("50", "50"), new TL1enumItem("60", "60"), new TL1enumItem("80", "80"), new TL1enumItem("100", "100"), new TL1enumItem("120", "120"), new TL1enumItem("150", "150"), new TL1enumItem("180", "180"), new TL1enumItem("3X40", "3X40"), new TL1enumItem("3X50", "3X50"), new TL1enumItem("3X60", "3X60"), new TL1enumItem("2X40", "2X40"), new TL1enumItem("2X50", "2X50"), new TL1enumItem("2X60", "2X60"), new TL1enumItem("2X80", "2X80"), new TL1enumItem("2X100", "2X100"), new TL1enumItem("4X40", "4X40"), new TL1enumItem("4X50", "4X50"), new TL1enumItem("4X60", "4X60"), new TL1enumItem("1X5_1X5", "1X5_1X5"), new TL1enumItem("1X5_2X5", "1X5_2X5"), new TL1enumItem("1X5_3X5", "1X5_3X5"), new TL1enumItem("2X5_2X5", "2X5_2X5"), new TL1enumItem("2X120", "2X120"), new TL1enumItem("3X80", "3X80"), new TL1enumItem("3X100", "3X100"), new TL1enumItem("3X120", "3X120"), new TL1enumItem("6X40", "6X40"), new TL1enumItem("6X50", "6X50"), new TL1enumItem("6X60", "6X60"), new TL1enumItem("3X125", "3X125"), new TL1enumItem("3X150", "3X150"), new TL1enumItem("3X160", "3X160"), new TL1enumItem("6X70", "6X70"), new TL1enumItem("6X80", "6X80"), new TL1enumItem("25", "25"), new TL1enumItem("35", "35"), new TL1enumItem("220V_11A", "220V_11A"), new TL1enumItem("220V_9A", "220V_9A"), new TL1enumItem("110V_14A_220V_7A", "110V_14A_220V_7A") }) ), 
			new EnumParam("ENUM", "Auto GCC0 Provisioning", "gcc0mode", "GCC0MODE", false, false, false, false, false, 2, null, new TL1enum(new TL1enumItem[] { new TL1enumItem("DISABLED", "DISABLED"), new TL1enumItem("OSPF", "OSPF"), new TL1enumItem("IISIS", "IISIS") }) ), 
			new EnumParam("ENUM", "docautodellos", "docautodellos", "DOCAUTODELLOS", false, false, false, false, false, 3, null, new TL1enum(new TL1enumItem[] { new TL1enumItem("YES", "YES"), new TL1enumItem("NO", "NO") }) ) }) }, 4);

		// An empty ParamBlock array and a count of 0, so ED-SYS returns no payload fields.
		cmdResp = new CommandResponse(new ParamBlock[0], 0);
		// Created last, after cmdInput and cmdResp are assigned, so this instance is built with
		// both definitions already in place.
		emptyInstance = new ED_SYS();
	}

	/**
	 * Returns the same shared object on every call. Writing into it through the setters would
	 * change what every other caller of getEmptyMessage sees.
	 */
	public TL1_Message_Def getEmptyMessage()
	{
		return emptyInstance;
	}

	/**
	 * ED-SYS requires security level 3.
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
	/**
	 * Names come from the input definition only, since the response defines none.
	 */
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
	 * example, send index 2 should land on parms[0], as the set_nemode and
	 * validateInput_nemode pair shows.
	 */
	private static Param tl1SendIndexToParam( int parmTL1SendIndex )
	{
		return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
	}
	/**
	 * Response indices are used as they are, with no offset, unlike send indices.
	 */
	private static Param tl1RespIndexToParam( int parmTL1RespIndex )
	{
		return cmdResp.parms[parmTL1RespIndex];
	}

	public static String getRespHmiName( int parmTL1RespIndex )
	{
		return ED_SYS.tl1RespIndexToParam(parmTL1RespIndex).readableName;
	}

	/**
	 * Both this and getInputAttrName read from the Param that the send index resolves to. This one
	 * returns readableName and the other returns name.
	 */
	public static String getInputHmiName( int parmTL1SendIndex )
	{
		return ED_SYS.tl1SendIndexToParam(parmTL1SendIndex).readableName;
	}

	public static String getRespAttrName( int parmTL1RespIndex )
	{
		return ED_SYS.tl1RespIndexToParam(parmTL1RespIndex).name;
	}

	public static String getInputAttrName( int parmTL1SendIndex )
	{
		return ED_SYS.tl1SendIndexToParam(parmTL1SendIndex).name;
	}

	/**
	 * Inverse of tl1SendIndexToParam: the position found in cmdInput is shifted up by the offset.
	 * If getIndexFor reports 0 for the first parameter and the offset is 2, the result is 2, which
	 * is NEMODE_send_index.
	 */
	public static int getInAttrIndex( String attributeName )
	{
		return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
	}

	/**
	 * Response positions carry no offset, so the index comes back just as getIndexFor reports it.
	 */
	public static int getRespAttrIndex( String attributeName )
	{
		return cmdResp.getIndexFor(attributeName);
	}

	/**
	 * True for EnumParam and BooleanParam, the only two kinds getTL1enum can take a TL1enum from.
	 * The Param is looked up once for each instanceof test.
	 */
	public static boolean isEnumeratedAttr( int parmTL1RespIndex )
	{
		return ED_SYS.tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam || ED_SYS.tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam;
	}

	/**
	 * Returns null for any other kind of Param. Callers depend on that: sendHmiValToTL1 then
	 * passes the value through unchanged, and getAllInHmiValues throws.
	 */
	private static TL1enum getTL1enum( Param parm )
	{
		TL1enum e = null;
		if(parm instanceof EnumParam) {
			e = ((EnumParam)parm).enumerate;
		}
		else if(parm instanceof BooleanParam) {
			e = ((BooleanParam)parm).enumerate;
		}
		return e;
	}

	/**
	 * Reads the raw TL1 value through the inherited getTL1AttrValue. It is mapped to its display
	 * form only when the value is present and the parameter is enumerated, so a null value comes
	 * back as null without the enum being touched.
	 */
	public String getHmiAttrValue( int lineIndex, int parmTL1RespIndex )
	{
		String hmiVal = getTL1AttrValue(lineIndex,parmTL1RespIndex);
		if(hmiVal != null && ED_SYS.isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = ED_SYS.getTL1enum(ED_SYS.cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}

	/**
	 * Checks the parameter kind first. A response parameter that is not enumerated gets an
	 * IllegalArgumentException whose message is the index.
	 */
	public static String[] getAllHmiValues( int parmTL1RespIndex )
	{
		if(ED_SYS.isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = ED_SYS.getTL1enum(ED_SYS.cmdResp.parms[parmTL1RespIndex]);
			return e.getAllHmiValues();
		}
		throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
	}

	/**
	 * Every parameter here is enumerated, so this throws IllegalArgumentException only for an
	 * index that is not a parameter. The message is the index itself.
	 */
	public static String[] getAllInHmiValues( int parmTL1SendIndex )
	{
		TL1enum e = ED_SYS.getTL1enum(ED_SYS.tl1SendIndexToParam( parmTL1SendIndex ));
		if(e != null)
			return e.getAllHmiValues();
		throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
	}

	/**
	 * Values of parameters that are not enumerated come back unchanged. Enumerated ones go through
	 * TL1enum.getHmiValue.
	 */
	public static String tl1ValToHmi( int parmTL1RespIndex, String tl1Value )
	{
		String hmiVal = tl1Value;
		if( ED_SYS.isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = ED_SYS.getTL1enum(ED_SYS.cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}

	/**
	 * The reverse of tl1ValToHmi for response values, using TL1enum.getTL1Value instead.
	 */
	public static String respHmiValToTL1( int parmTL1RespIndex, String hmiValue )
	{
		String tl1Val = hmiValue;
		if( ED_SYS.isEnumeratedAttr(parmTL1RespIndex) ) {
			TL1enum e = ED_SYS.getTL1enum(ED_SYS.cmdResp.parms[parmTL1RespIndex]);
			tl1Val = e.getTL1Value(tl1Val);
		}
		return tl1Val;
	}

	/**
	 * Every ED-SYS parameter is an EnumParam, so each value here goes through getTL1Value. Each
	 * item pairs two equal strings, such as ("SDH", "SDH") or ("3X40", "3X40").
	 */
	public static String sendHmiValToTL1( int parmTL1SendIndex, String hmiValue )
	{
		String tl1Value = hmiValue;
		Param p = ED_SYS.tl1SendIndexToParam( parmTL1SendIndex );
		TL1enum e = ED_SYS.getTL1enum(p);
		if(e != null)
		{
			tl1Value = e.getTL1Value(hmiValue);
		}
		return tl1Value;
	}
	/**
	 * The send index itself, not the parms position, is passed on to Param.validateTL1Val together
	 * with the unchanged value.
	 */
	public void validateTL1Val( int parmTL1SendIndex, String attrValue ) throws TL1ParmValidationException
	{
		Param p = ED_SYS.tl1SendIndexToParam( parmTL1SendIndex );
		p.validateTL1Val(parmTL1SendIndex,attrValue);
	}

	/**
	 * Converts the HMI value to its TL1 form first, so the Param always checks TL1 text, just as
	 * validateTL1Val does.
	 */
	public void validateHmiVal( int parmTL1SendIndex, String attrValue ) throws TL1ParmValidationException
	{
		Param p = ED_SYS.tl1SendIndexToParam( parmTL1SendIndex );
		p.validateTL1Val(parmTL1SendIndex,ED_SYS.sendHmiValToTL1(parmTL1SendIndex,attrValue));
	}

	/**
	 * Returns whatever Param.isValidTL1Val reports instead of throwing. isValidHmiVal below does
	 * the same after converting the value.
	 */
	public String isValidTL1Val( int parmTL1SendIndex, String attrValue )
	{
		Param p = ED_SYS.tl1SendIndexToParam( parmTL1SendIndex );
		return p.isValidTL1Val(attrValue);
	}

	public String isValidHmiVal( int parmTL1SendIndex, String attrValue )
	{
		Param p = ED_SYS.tl1SendIndexToParam( parmTL1SendIndex );
		return p.isValidTL1Val(ED_SYS.sendHmiValToTL1(parmTL1SendIndex,attrValue));
	}

	/**
	 * Stores the TL1 form through the inherited setSendTL1AttrValue, so sendData holds the enum's
	 * TL1 value rather than the display text.
	 */
	public void setSendHmiAttrValue( int parmTL1SendIndex, String hmiValue )
	{
		setSendTL1AttrValue( parmTL1SendIndex,ED_SYS.sendHmiValToTL1( parmTL1SendIndex, hmiValue ) );
	}

	/**
	 * Writes slot 2, which is NEMODE_send_index, directly. Any object is stored through toString,
	 * null clears the slot, and nothing is validated here.
	 */
	public void set_nemode(Object value) {
		sendData[2] = (( value == null ) ? null : value.toString());
	}
	/**
	 * A null value yields null without consulting parms[0], which is the same Param that send
	 * index 2 resolves to.
	 */
	public static String validateInput_nemode(Object value)
	{
		return (( value == null ) ? null :  cmdInput.parms[0].isValidTL1Val( value.toString() ));
	}

	/**
	 * Slot 3 is PROVCURRENT_send_index. A value such as "2X40" is checked against the
	 * provcurrentinfo items only by validateInput_provcurrentinfo.
	 */
	public void set_provcurrentinfo(Object value) {
		sendData[3] = (( value == null ) ? null : value.toString());
	}
	public static String validateInput_provcurrentinfo(Object value)
	{
		return (( value == null ) ? null :  cmdInput.parms[1].isValidTL1Val( value.toString() ));
	}

	/**
	 * Slot 4 matches GCC0MODE_send_index and the parms[2] that validateInput_gcc0mode checks
	 * against.
	 */
	public void set_gcc0mode(Object value) {
		sendData[4] = (( value == null ) ? null : value.toString());
	}
	public static String validateInput_gcc0mode(Object value)
	{
		return (( value == null ) ? null :  cmdInput.parms[2].isValidTL1Val( value.toString() ));
	}

	/**
	 * Slot 5 is the last one in the String[6] built by the no-argument constructor.
	 */
	public void set_docautodellos(Object value) {
		sendData[5] = (( value == null ) ? null : value.toString());
	}
	public static String validateInput_docautodellos(Object value)
	{
		return (( value == null ) ? null :  cmdInput.parms[3].isValidTL1Val( value.toString() ));
	}

	/**
	 * The array is passed on as is. The setters write slots 2 to 5, so it needs at least 6
	 * entries.
	 */
	public ED_SYS(String[] sendParms) {
		super(sendParms, 0, 100);
	}

	/**
	 * Starts with six null slots, so no field, including the SHELF aid in slot 1, has a value
	 * until something writes it.
	 */
	public ED_SYS() {
		super(new String[6], 0, 100); 
	}
	/**
	 * The hyphenated TL1 command name, while the class name uses underscores.
	 */
	public String getCommandName()
	{
		return "ED-SYS";
	}

	/**
	 * Zero columns, matching a response that defines no parameters.
	 */
	public int getColumnCount()
	{
		return 0;
	}

	/**
	 * Each call creates a new GenericPayloadLine bound to this message.
	 */
	public PayloadLineInterface createPayloadLineContainer()
	{
		return new GenericPayloadLine(this);
	}

}
