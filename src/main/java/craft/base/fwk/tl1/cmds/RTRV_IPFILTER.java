/*
 * Defines the RTRV-IPFILTER TL1 command. A static block builds one shared input definition, whose
 * AID is a LAN port, a LAN address group, a whole shelf or an IBC group. It also builds a
 * six-column response layout: aid, location, action, proto, deststartport and destendport. Static
 * helpers map send or response indexes to Param objects and translate enum values between HMI and
 * TL1 text. Instance methods validate or set input values through those helpers, and read each
 * response row's columns from the inherited payloadLines.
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
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

public class RTRV_IPFILTER extends TL1_Message_Def 
{
	public static CommandInput cmdInput = null;
	public static CommandResponse cmdResp = null;
	public static TL1_Message_Def emptyInstance;
	static
	{
		// The four AID groups all sit under the single LANPORTS definition, so any one of them can
		// be the command target. Three groups come from AidDefinitions and SHELFALL is built
		// inline. No parameter blocks follow the staging block.
		cmdInput = new CommandInput(
				 new StagingBlock(
				 new AidDef[]
				 {
				 new AidDef(
				 "LANPORTS", 
				 new AidGroup[]
				 {
				AidDefinitions.get_LANPORTS_AidGroup(),
				AidDefinitions.get_ip_LAN_AidGroup(),
				 new AidGroup(true, 
				 "SHELFALL", 
				 "All components on a shelf", 
				 new Aid[]
				 {
				AidDefinitions.get_SHELFALL_Aid(),
				 }),
				AidDefinitions.get_IBC_AidGroup(),
				 }
				 ),
				 }
			 ),
				new ParamBlock[] {}, 0);
			 
			// The null entry after the aid block means array positions differ from param indexes.
			// Each Param's int argument (0 to 5) is its index, matching the *_resp_index constants
			// and the get_ column numbers. Location, action and proto are enumerated, and each
			// uses the same text for HMI and TL1. The two port columns are IntParams given the
			// bounds "1" and "65535".
			cmdResp = new CommandResponse(
				new ParamBlock[]
				{
				//Payload Index 0 of 6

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

				//Payload Index 0 of 6 and 1 of 6

				null, 



				//Payload Index 1 of 6 and 2 of 6

				new ParamBlock(
				new Param[] 
				{
				new EnumParam(
				"ENUM",
				"Location", 
				"location", 
				"LOCATION", 
				false, 
				true, 
				false, 
				false, 
				false, 
				1,
				null, 
				new TL1enum(
				new TL1enumItem[]
				{
				new TL1enumItem(
				"INGRESS", 
				"INGRESS"),
				}
				)
				),

				//Payload Index 2 of 6


				new EnumParam(
				"ENUM",
				"Action", 
				"action", 
				"ACTION", 
				false, 
				true, 
				false, 
				false, 
				false, 
				2,
				null, 
				new TL1enum(
				new TL1enumItem[]
				{
				new TL1enumItem(
				"PERMIT", 
				"PERMIT"),
				new TL1enumItem(
				"BLOCK", 
				"BLOCK"),
				}
				)
				),

				//Payload Index 3 of 6


				new EnumParam(
				"ENUM",
				"Protocol", 
				"proto", 
				"PROTO", 
				false, 
				true, 
				false, 
				false, 
				false, 
				3,
				null, 
				new TL1enum(
				new TL1enumItem[]
				{
				new TL1enumItem(
				"TCP", 
				"TCP"),
				new TL1enumItem(
				"UDP", 
				"UDP"),
				}
				)
				),

				//Payload Index 4 of 6


				new IntParam(
				"INT",
				"Dest Start Port", 
				"deststartport", 
				"DESTSTARTPORT", 
				false, 
				true, 
				false, 
				false, 
				false, 
				4,
				null,"1","65535"),

				//Payload Index 5 of 6


				new IntParam(
				"INT",
				"Dest End Port", 
				"destendport", 
				"DESTENDPORT", 
				false, 
				true, 
				false, 
				false, 
				false, 
				5,
				null,"1","65535"),
				}),
				},
	6
	); //new CommandResponse()

// Assigned after both shared definitions exist; getEmptyMessage always returns this one object.
emptyInstance = new RTRV_IPFILTER();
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
 * A send index minus cmdInput's param index offset gives the position in cmdInput.parms.
 * getInAttrIndex adds the offset back, making it the inverse of this lookup.
 */
private static Param tl1SendIndexToParam(int parmTL1SendIndex)
{
return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
}

/**
 * Response indexes need no offset; 0 to 5 index cmdResp.parms directly.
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
 * Holds for enum or boolean params, here indexes 1, 2 and 3. For example, ACTION_resp_index (2)
 * gives true and DESTSTARTPORT_resp_index (4) gives false.
 */
public static boolean isEnumeratedAttr( int parmTL1RespIndex ) {
return ( tl1RespIndexToParam( parmTL1RespIndex ) instanceof EnumParam ||
tl1RespIndexToParam( parmTL1RespIndex ) instanceof BooleanParam );
}


/**
 * Returns null for params that are neither enum nor boolean, such as the IntParam port columns.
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
 * A null cell is returned as null with no enum lookup. For an enumerated column the TL1 text is
 * mapped to its HMI form; other columns pass through unchanged.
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
 * For example, index 2 yields the HMI forms of PERMIT and BLOCK. Index 4 is not enumerated, so it
 * throws IllegalArgumentException with message "4".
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
 * Decides by whether the input param has an enum, after applying the send index offset.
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
 * No null check before the lookup, unlike getHmiAttrValue; a port value at index 5 comes back
 * unchanged.
 */
public static String tl1ValToHmi( int parmTL1RespIndex, String tl1Value ) {
String hmiVal = tl1Value;
if ( isEnumeratedAttr( parmTL1RespIndex ) ) {
TL1enum e = getTL1enum( cmdResp.parms[parmTL1RespIndex] );
hmiVal = e.getHmiValue( hmiVal );
}
return hmiVal;
}

/**
 * Inverse of tl1ValToHmi for response columns: HMI text becomes TL1 text only for enumerated
 * indexes.
 */
public static String respHmiValToTL1( int parmTL1RespIndex, String hmiValue ) {
String tl1Val = hmiValue;
if ( isEnumeratedAttr( parmTL1RespIndex ) ) {
TL1enum e = getTL1enum( cmdResp.parms[parmTL1RespIndex] );
tl1Val = e.getTL1Value( tl1Val );
}
return tl1Val;
}

/**
 * Input params without an enum return the HMI text as the TL1 value.
 */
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
 * The value is translated to TL1 before the Param check, so HMI text for an enum input is
 * validated as its TL1 counterpart.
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
 * Applies the same translation, but reports the result as a String instead of throwing
 * TL1ParmValidationException.
 */
public String isValidHmiVal(int parmTL1SendIndex, String attrValue){
Param p = tl1SendIndexToParam(parmTL1SendIndex);
return p.isValidTL1Val(sendHmiValToTL1( parmTL1SendIndex , attrValue) );
}

/**
 * The stored send value is always the TL1 form.
 */
public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue) 
{
setSendTL1AttrValue( parmTL1SendIndex, sendHmiValToTL1( parmTL1SendIndex, hmiValue ) );
}

/**
 * A row is an array ordered by response param index; column 0 is the aid.
 */
public Object get_aid(int rowIndex)
{
return payloadLines.get(rowIndex)[0];
}

/**
 * Null values skip validation and give null; anything else is checked as text against response
 * param 0. The later validateOutput_ methods do the same with their own index.
 */
public static String validateOutput_aid(Object value) 
{
return value == null ? null : cmdResp.parms[0].isValidTL1Val(value.toString());
}

public Object get_location(int rowIndex)
{
return payloadLines.get(rowIndex)[1];
}

public static String validateOutput_location(Object value) 
{
return value == null ? null : cmdResp.parms[1].isValidTL1Val(value.toString());
}

public Object get_action(int rowIndex)
{
return payloadLines.get(rowIndex)[2];
}

public static String validateOutput_action(Object value) 
{
return value == null ? null : cmdResp.parms[2].isValidTL1Val(value.toString());
}

public Object get_proto(int rowIndex)
{
return payloadLines.get(rowIndex)[3];
}

public static String validateOutput_proto(Object value) 
{
return value == null ? null : cmdResp.parms[3].isValidTL1Val(value.toString());
}

public Object get_deststartport(int rowIndex)
{
return payloadLines.get(rowIndex)[4];
}

public static String validateOutput_deststartport(Object value) 
{
return value == null ? null : cmdResp.parms[4].isValidTL1Val(value.toString());
}

public Object get_destendport(int rowIndex)
{
return payloadLines.get(rowIndex)[5];
}

public static String validateOutput_destendport(Object value) 
{
return value == null ? null : cmdResp.parms[5].isValidTL1Val(value.toString());
}

/**
 * send_parm_count 2 sizes the String[2] of the no-arg constructor, and resp_parm_count 6 matches
 * getColumnCount and the 6 passed to super.
 */
public static final int LANPORTS_send_index = 1;
public static final int send_parm_count = 2;	//1 input AIDs, + 1 LANPORTS
public static final int aid_resp_index = 0;
public static final int LOCATION_resp_index = 1;
public static final int ACTION_resp_index = 2;
public static final int PROTO_resp_index = 3;
public static final int DESTSTARTPORT_resp_index = 4;
public static final int DESTENDPORT_resp_index = 5;
public static final int resp_parm_count = 6;

public RTRV_IPFILTER(String[] sendParms)
{
super(sendParms, 6,100);
} //ctor(String[])

public RTRV_IPFILTER()
{
// Leaves both send values null until they are set.
super(new String[2], 6,100);
} //ctor()

public String getCommandName()
{
return "RTRV-IPFILTER";
} //getCommandName


public int getColumnCount()
{
return 6;
}


/**
 * Response lines are held in GenericPayloadLine objects tied to this message.
 */
public PayloadLineInterface createPayloadLineContainer()
{
return new GenericPayloadLine( this ); 
}
} //RTRV_IPFILTER
