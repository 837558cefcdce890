/*
 * Defines the RTRV-IPADDRESS TL1 command. A static block builds one input definition and one
 * five-column response layout (aid, ipaddr, prefix, circuit, carrier), which every instance
 * shares. The input definition targets commsIPADDR, either as a single entry or as all entries.
 * Static helpers map send or response indexes to Param objects and, for enum or boolean params,
 * convert values between HMI and TL1 text. Instance methods validate and store input values, and
 * read response rows from the inherited payloadLines.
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

public class RTRV_IPADDRESS extends TL1_Message_Def 
{
	public static CommandInput cmdInput = null;
	public static CommandResponse cmdResp = null;
	public static TL1_Message_Def emptyInstance;
	static
	{
		// Both AID groups sit under the one commsIPADDR definition, and the input has no parameter
		// blocks beyond the staging block.
		cmdInput = new CommandInput(
				 new StagingBlock(
				 new AidDef[]
				 {
				 new AidDef(
				 "commsIPADDR", 
				 new AidGroup[]
				 {
				 new AidGroup(true, 
				 "commsIPADDR", 
				 "Comms IPADDRESS entry", 
				 new Aid[]
				 {
				AidDefinitions.get_commsIPADDR_Aid(),
				 }),
				 new AidGroup(true, 
				 "commsIPADDRALL", 
				 "ALL  IPADDRESSes", 
				 new Aid[]
				 {
				AidDefinitions.get_commsIPADDRALL_Aid(),
				 }),
				 }
				 ),
				 }
			 ),
				new ParamBlock[] {}, 0);
			 
			// The null slot between the aid block and the field block means positions in this
			// array are not param indexes. Each Param's own int argument (0 to 4) is its index,
			// and it matches the *_resp_index constants and the column its get_ accessor reads.
			// Carrier is the only enumerated column, and its HMI and TL1 texts are the same six
			// strings.
			cmdResp = new CommandResponse(
				new ParamBlock[]
				{
				//Payload Index 0 of 5

				new ParamBlock(
				new Param[] 
				{
				new IdentParam(
				"IDENT",
				"Access Identifier (AID)", 
				"aid", 
				"null", 
				true, 
				true, 
				false, 
				false, 
				false, 
				0,
				null),

				}),

				//Payload Index 0 of 5 and 1 of 5

				null, 



				//Payload Index 1 of 5 and 2 of 5

				new ParamBlock(
				new Param[] 
				{
				new StringParam(
				"STRING",
				"IP Address", 
				"ipaddr", 
				"IPADDR", 
				false, 
				true, 
				false, 
				false, 
				false, 
				1,
				null,"0","46",".*+"),

				//Payload Index 2 of 5


				new IntParam(
				"INT",
				"IP Network Prefix", 
				"prefix", 
				"PREFIX", 
				false, 
				true, 
				false, 
				false, 
				false, 
				2,
				null,"0","128"),

				//Payload Index 3 of 5


				new IdentParam(
				"IDENT",
				" Circuit ", 
				"circuit", 
				"CIRCUIT", 
				false, 
				true, 
				false, 
				false, 
				false, 
				3,
				null),

				//Payload Index 4 of 5


				new EnumParam(
				"ENUM",
				"carrier", 
				"carrier", 
				"CARRIER", 
				false, 
				false, 
				false, 
				false, 
				false, 
				4,
				null, 
				new TL1enum(
				new TL1enumItem[]
				{
				new TL1enumItem(
				"SECTION", 
				"SECTION"),
				new TL1enumItem(
				"LINE", 
				"LINE"),
				new TL1enumItem(
				"GCC0", 
				"GCC0"),
				new TL1enumItem(
				"GCC1", 
				"GCC1"),
				new TL1enumItem(
				"GCC2", 
				"GCC2"),
				new TL1enumItem(
				"EXT", 
				"EXT"),
				}
				)
				),
				}),
				},
	5
	); //new CommandResponse()

// Created once cmdInput and cmdResp are set. getEmptyMessage returns this single shared instance
// on every call.
emptyInstance = new RTRV_IPADDRESS();
} //static init

public TL1_Message_Def getEmptyMessage(){
return emptyInstance;
} //getEmptyMessage

public int getRequiredSecurityLevel(){
return 1;
} //getRequiredSecurityLevel

public ParamBlock[] getResponseBlocks(){
return cmdResp.getBlocks();
} //getResponseBlocks

public ParamBlock[] getInputBlocks(){
return cmdInput.getBlocks();
}

public String[] getParmNames()
{
		return cmdInput.getParmNames();
}

public CommandResponse getCommandResponse(){
return cmdResp;
}

public CommandInput getCommandInput(){
return cmdInput;
}

/**
 * Subtracts the input's param index offset to turn a send index into a position in cmdInput.parms.
 * getInAttrIndex adds the same offset back. An out-of-range index throws
 * ArrayIndexOutOfBoundsException.
 */
private static Param tl1SendIndexToParam(int parmTL1SendIndex)
{
return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
}

/**
 * Response indexes are used as-is, 0 to 4.
 */
private static Param tl1RespIndexToParam(int parmTL1RespIndex)
{
return cmdResp.parms[parmTL1RespIndex];
}

public static String getRespHmiName(int parmTL1RespIndex){
return tl1RespIndexToParam(parmTL1RespIndex).readableName;
}

public static String getInputHmiName(int parmTL1SendIndex){
return tl1SendIndexToParam(parmTL1SendIndex).readableName;
}

public static String getRespAttrName(int parmTL1RespIndex){
return tl1RespIndexToParam(parmTL1RespIndex).name;
}

public static String getInputAttrName(int parmTL1SendIndex){
return tl1SendIndexToParam(parmTL1SendIndex).name;
}

public static int getInAttrIndex(String attributeName) {
return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
}

public static int getRespAttrIndex(String attributeName) {
return cmdResp.getIndexFor(attributeName);
}

/**
 * Only enum and boolean params carry a TL1enum. Here only CARRIER_resp_index (4) returns true;
 * ipaddr at index 1 returns false.
 */
public static boolean isEnumeratedAttr( int parmTL1RespIndex ) {
return ( tl1RespIndexToParam( parmTL1RespIndex ) instanceof EnumParam ||
tl1RespIndexToParam( parmTL1RespIndex ) instanceof BooleanParam );
}


/**
 * Any other Param type gives null, so callers check isEnumeratedAttr first or test for null.
 */
private static TL1enum getTL1enum(Param parm)
{
TL1enum e = null;
if (parm instanceof EnumParam)
{
e = ((EnumParam)parm).enumerate;
} else if (parm instanceof BooleanParam)
{
e = ((BooleanParam)parm).enumerate;
}
return e;
}


/**
 * Reads the raw TL1 text from the row, then maps it through the enum only if the text is non-null
 * and the column is enumerated.
 */
public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex){
String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
if ( hmiVal != null && isEnumeratedAttr( parmTL1RespIndex ) ) {
TL1enum e = getTL1enum( cmdResp.parms[parmTL1RespIndex] );
hmiVal = e.getHmiValue( hmiVal );
}
return hmiVal;
}

/**
 * For index 4 this returns the six carrier choices; a non-enumerated index throws
 * IllegalArgumentException carrying the index.
 */
public static String[] getAllHmiValues( int parmTL1RespIndex ) {
if ( isEnumeratedAttr( parmTL1RespIndex ) ) {
TL1enum e = getTL1enum( cmdResp.parms[parmTL1RespIndex] );
return e.getAllHmiValues();
}
else {
throw new IllegalArgumentException( Integer.toString( parmTL1RespIndex ) );
}
}

/**
 * Takes a send index, so the offset is applied; an input param without an enum throws
 * IllegalArgumentException.
 */
public static String[] getAllInHmiValues( int parmTL1SendIndex){
TL1enum e = getTL1enum( tl1SendIndexToParam( parmTL1SendIndex ) );
if (e != null) {
return e.getAllHmiValues();
}
else {
throw new IllegalArgumentException( Integer.toString( parmTL1SendIndex ) );
}
}

/**
 * Unlike getHmiAttrValue, no null check comes before the enum lookup. A non-enum column such as
 * ipaddr returns the value unchanged.
 */
public static String tl1ValToHmi( int parmTL1RespIndex, String tl1Value ) {
String hmiVal = tl1Value;
if ( isEnumeratedAttr( parmTL1RespIndex ) ) {
TL1enum e = getTL1enum( cmdResp.parms[parmTL1RespIndex] );
hmiVal = e.getHmiValue( hmiVal );
}
return hmiVal;
}

public static String respHmiValToTL1( int parmTL1RespIndex, String hmiValue ) {
String tl1Val = hmiValue;
if ( isEnumeratedAttr( parmTL1RespIndex ) ) {
TL1enum e = getTL1enum( cmdResp.parms[parmTL1RespIndex] );
tl1Val = e.getTL1Value( tl1Val );
}
return tl1Val;
}

public static String sendHmiValToTL1( int parmTL1SendIndex, String hmiValue ) {
String tl1Value = hmiValue;	// default to returning unmodifed value
Param p = tl1SendIndexToParam( parmTL1SendIndex );
TL1enum e = getTL1enum(p);

if (e != null) {
tl1Value = e.getTL1Value(hmiValue);
}
return tl1Value;
}

public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException{
Param p = tl1SendIndexToParam(parmTL1SendIndex);
p.validateTL1Val(parmTL1SendIndex, attrValue);
}

/**
 * Converts the HMI text to TL1 first, so an enum input is checked in its TL1 form.
 */
public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException
{
Param p = tl1SendIndexToParam(parmTL1SendIndex);
p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1( parmTL1SendIndex, attrValue) );
}

public String isValidTL1Val(int parmTL1SendIndex, String attrValue){
Param p = tl1SendIndexToParam(parmTL1SendIndex);
return p.isValidTL1Val(attrValue);
}

/**
 * Same conversion as validateHmiVal, but returns isValidTL1Val's String result instead of
 * throwing.
 */
public String isValidHmiVal(int parmTL1SendIndex, String attrValue){
Param p = tl1SendIndexToParam(parmTL1SendIndex);
return p.isValidTL1Val(sendHmiValToTL1( parmTL1SendIndex , attrValue) );
}

/**
 * The inherited setter always receives the converted TL1 form.
 */
public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue) 
{
setSendTL1AttrValue( parmTL1SendIndex, sendHmiValToTL1( parmTL1SendIndex, hmiValue ) );
}

public Object get_aid(int rowIndex)
{
return payloadLines.get(rowIndex)[0];
}

/**
 * A null value returns null without any check; otherwise its toString text is checked against
 * response param 0. Each validateOutput_ method follows this rule for its own index.
 */
public static String validateOutput_aid(Object value) 
{
return value == null ? null : cmdResp.parms[0].isValidTL1Val(value.toString());
}

public Object get_ipaddr(int rowIndex)
{
return payloadLines.get(rowIndex)[1];
}

public static String validateOutput_ipaddr(Object value) 
{
return value == null ? null : cmdResp.parms[1].isValidTL1Val(value.toString());
}

public Object get_prefix(int rowIndex)
{
return payloadLines.get(rowIndex)[2];
}

public static String validateOutput_prefix(Object value) 
{
return value == null ? null : cmdResp.parms[2].isValidTL1Val(value.toString());
}

public Object get_circuit(int rowIndex)
{
return payloadLines.get(rowIndex)[3];
}

public static String validateOutput_circuit(Object value) 
{
return value == null ? null : cmdResp.parms[3].isValidTL1Val(value.toString());
}

public Object get_carrier(int rowIndex)
{
return payloadLines.get(rowIndex)[4];
}

public static String validateOutput_carrier(Object value) 
{
return value == null ? null : cmdResp.parms[4].isValidTL1Val(value.toString());
}

/**
 * send_parm_count 2 matches the String[2] the no-arg constructor allocates, and 5 matches
 * resp_parm_count and getColumnCount.
 */
public static final int commsIPADDR_send_index = 1;
public static final int send_parm_count = 2;	//1 input AIDs, + 1 commsIPADDR
public static final int aid_resp_index = 0;
public static final int IPADDR_resp_index = 1;
public static final int PREFIX_resp_index = 2;
public static final int CIRCUIT_resp_index = 3;
public static final int CARRIER_resp_index = 4;
public static final int resp_parm_count = 5;

public RTRV_IPADDRESS(String[] sendParms)
{
super(sendParms, 5,100);
} //ctor(String[])

public RTRV_IPADDRESS()
{
// Both send slots start as null.
super(new String[2], 5,100);
} //ctor()

public String getCommandName()
{
return "RTRV-IPADDRESS";
} //getCommandName


public int getColumnCount()
{
return 5;
}


public PayloadLineInterface createPayloadLineContainer()
{
return new GenericPayloadLine( this ); 
}
} //RTRV_IPADDRESS
