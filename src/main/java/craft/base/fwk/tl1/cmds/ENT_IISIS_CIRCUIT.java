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

// START OF CLASS DECLARATION ENT_IISIS_CIRCUIT

/**
 * Definition of the ENT-IISIS-CIRCUIT command: the circuit AID groups of DLT-IISIS-CIRCUIT, the
 * circuit metric, three ON/OFF options and the carrier as input, and no response columns.
 */
public class ENT_IISIS_CIRCUIT extends TL1_Message_Def
{

	/**
	 * Shared by every instance, and filled once by the static initializer below. The accessors
	 * read it, so it must be assigned before any lookup runs.
	 */
	public static CommandInput cmdInput = null;
	/**
	 * These are public and not final. Reassigning one after the static block changes lookups for
	 * every instance, emptyInstance included.
	 */
	public static CommandResponse cmdResp = null;
	/**
	 * It stays null until the static block finishes, and it is the last assignment made there.
	 */
	public static TL1_Message_Def emptyInstance = null;

	/**
	 * These are TL1 send positions and are used as sendData indexes. set_cktdefmetric writes
	 * sendData[2], which matches CKTDEFMETRIC_send_index.
	 */
	public static final int OCn_send_index = 1;
	/**
	 * Each send index is two above its parms slot. For example, CKTDEFMETRIC at 2 is checked with
	 * parms[0], and CARRIER at 6 with parms[4].
	 */
	public static final int CKTDEFMETRIC_send_index = 2;
	public static final int L2ONLY_send_index = 3;
	public static final int THREEWAYHS_send_index = 4;
	public static final int NPSOVERRIDE_send_index = 5;
	public static final int CARRIER_send_index = 6;
	/**
	 * This is the length of the send array, so it must match the new String[7] in the no-argument
	 * constructor.
	 */
	public static final int send_parm_count = 7;
	public static final int resp_parm_count = 0;

	
	/**
	 * The order matters here: cmdInput and cmdResp must exist before the empty instance is built.
	 * Any instance method reads these statics, so emptyInstance is created last.
	 */
	static
	{		
		// The two groups named "OC192" share that name and are told apart only by their display
		// text, one for the 2-Slot shelf and one for the 7-Slot shelf.
		cmdInput = new CommandInput
		(
			// StagingBlock: 
			new StagingBlock(
								new AidDef[]	
									{
									new AidDef
											(
												"OCn",	
												new AidGroup[] {
	 																AidDefinitions.get_OCn_AidGroup(),
	 																new AidGroup(true, "OC192", "OC192 Facility (6500 2-Slot)", new Aid[]{ AidDefinitions.get_OC192_2_Aid()}),
	 																new AidGroup(true, "OC192", "OC192 Facility (6500 7-Slot)", new Aid[]{ AidDefinitions.get_OC192_7_Aid()}),
	 																new AidGroup(true, "SMUXOC3.2", "SMUX OC3 Facility (6500 2-Slot)", new Aid[]{ AidDefinitions.get_SMUXOC3_2_Aid()}),
	 																new AidGroup(true, "SMUXOC3.7", "SMUX OC3 Facility (6500 7-Slot)", new Aid[]{ AidDefinitions.get_SMUXOC3_7_Aid()}),
	 																new AidGroup(true, "SMUXOC12.2", "SMUX OC12 Facility (6500 2-Slot)", new Aid[]{ AidDefinitions.get_SMUXOC12_2_Aid()}),
	 																new AidGroup(true, "SMUXOC12.7", "SMUX OC12 Facility (6500 7-Slot)", new Aid[]{ AidDefinitions.get_SMUXOC12_7_Aid()}),
	 																new AidGroup(true, "SMUXOC48.2", "SMUX OC48 Facility (6500 2-Slot)", new Aid[]{ AidDefinitions.get_SMUXOC48_2_Aid()}),
	 																new AidGroup(true, "SMUXOC48.7", "SMUX OC48 Facility (6500 7-Slot)", new Aid[]{ AidDefinitions.get_SMUXOC48_7_Aid()}),
	 																new AidGroup(true, "SMUXOC192.2", "SMUX OC192 Facility (6500 2-Slot)", new Aid[]{ AidDefinitions.get_SMUXOC192_2_Aid()}),
	 																new AidGroup(true, "SMUXOC192.7", "SMUX OC192 Facility (6500 7-Slot)", new Aid[]{ AidDefinitions.get_SMUXOC192_7_Aid()}),

																	AidDefinitions.get_LANPORTS_AidGroup(),
																	AidDefinitions.get_ip_LAN_AidGroup(),
																	new AidGroup(true, "GRE_1", "GRE Tunnel", new Aid[] {AidDefinitions.get_GRE_1_Aid()}),
	 																AidDefinitions.get_OTM1_OTNFMOTR_AidGroup(), AidDefinitions.get_OTM2Aid_AidGroup(), AidDefinitions.get_OTM3Aid_AidGroup(), AidDefinitions.get_OTM4Aid_AidGroup(),
	 																new AidGroup(true, "SHELF", "SHELF", new Aid[] {AidDefinitions.get_SHELF_Aid()}),
	 																AidDefinitions.get_MROOTM2_AidGroup(),
	 																AidDefinitions.get_OCN_OTNFMOTR_AidGroup(),
	                                                                AidDefinitions.get_CommsOTUTTP_AidGroup(), AidDefinitions.get_CommsODUTTP_AidGroup(), AidDefinitions.get_CommsODUCTP_AidGroup()
												}
											)
								}
							),
			// Service Affecting and Verify Blocks:
			new ParamBlock[]
			{		
				//
				// This command has no Service Affecting Block data parms:
				//
				null,
				// 1:
				new ParamBlock
				(
					new Param[]
					{
						new IntParam(
							"INT",
							"Circuit Metric", // readable name
							"cktdefmetric", // name
							"CKTDEFMETRIC", // displayName
							false, 	 // isWritable
							false, 	 // isRequired
							false, 	 // isSortable
							false, 	 // isIdx
							false,   // isDefaultIdx
							0,  	 // response payload index
							null,  // getter name
							"1",
							"63"
						),
						new EnumParam(
							"ENUM",
							"l2only", // readable name
							"l2only", // name
							"L2ONLY", // displayName
							false, 	 // isWritable
							false, 	 // isRequired
							false, 	 // isSortable
							false, 	 // isIdx
							false,   // isDefaultIdx
							1,  	 // response payload index
							null,  // getter name
							new TL1enum (
								new TL1enumItem[]
								{
									new TL1enumItem("ON", "ON"),
									new TL1enumItem("OFF", "OFF")
								}
							)
						),
						new EnumParam(
							"ENUM",
							"threewayhs", // readable name
							"threewayhs", // name
							"THREEWAYHS", // displayName
							false, 	 // isWritable
							false, 	 // isRequired
							false, 	 // isSortable
							false, 	 // isIdx
							false,   // isDefaultIdx
							2,  	 // response payload index
							null,  // getter name
							new TL1enum (
								new TL1enumItem[]
								{
									new TL1enumItem("ON", "ON"),
									new TL1enumItem("OFF", "OFF")
								}
							)
						),
						new EnumParam(
							"ENUM",
							"npsoverride", // readable name
							"npsoverride", // name
							"NPSOVERRIDE", // displayName
							false, 	 // isWritable
							false, 	 // isRequired
							false, 	 // isSortable
							false, 	 // isIdx
							false,   // isDefaultIdx
							3,  	 // response payload index
							null,  // getter name
							new TL1enum (
								new TL1enumItem[]
								{
									new TL1enumItem("ON", "ON"),
									new TL1enumItem("OFF", "OFF")
								}
							)
						),
						new EnumParam(
							"ENUM",
							"carrier", // readable name
							"carrier", // name
							"CARRIER", // displayName
							false, 	 // isWritable
							false, 	 // isRequired
							false, 	 // isSortable
							false, 	 // isIdx
							false,   // isDefaultIdx
							4,  	 // response payload index
							null,  // getter name
							new TL1enum (
								new TL1enumItem[]
								{
									new TL1enumItem("SECTION", "SECTION"),
									new TL1enumItem("LINE", "LINE"),
									new TL1enumItem("GCC0", "GCC0"),
									new TL1enumItem("GCC1", "GCC1"),
									new TL1enumItem("GCC2", "GCC2"),
									new TL1enumItem("EXT", "EXT")
								}
							)
						)

					}
				)
			},
			5 //okParmIndexOffset
		); // END OF EXPR. FOR cmdInput

		// The response declares no parameter blocks, because this command returns no payload or
		// tabular data.
		cmdResp = new CommandResponse
				(
					// ParamBlocks:
					new ParamBlock[]
					{
						// There is no block 0 beause there is no payload/tabular data in this response:
					},
					0// okRespDataOffsetModifier
				);
				
		// instantiate the empty instance:
		emptyInstance = new ENT_IISIS_CIRCUIT();
	} // end of static initializer.
 		
	
	@Override
	public TL1_Message_Def getEmptyMessage() 
	{
		// Every caller gets the same shared instance made in the static block, not a new copy.
		return emptyInstance;
	}
	
	@Override
	public int getRequiredSecurityLevel() 
	{
		// This command needs at least this access level to be allowed.
		return 3;
	}
	
	@Override
	public ParamBlock[] getResponseBlocks() 
	{
		// cmdResp was built from an empty block array, in line with resp_parm_count being 0.
		return cmdResp.getBlocks();
	}
	
	@Override
	public ParamBlock[] getInputBlocks() 
	{
		return cmdInput.getBlocks();
	}
	
	@Override
	public String[] getParmNames()
	{
		return cmdInput.getParmNames();
	}


	@Override
	public CommandResponse getCommandResponse()
	{
		return cmdResp;
	}

	@Override
	public CommandInput getCommandInput()
	{
		return cmdInput;
	}
	
	/**
	 * This converts a TL1 send index into a slot in cmdInput.parms by subtracting the input's
	 * parameter index offset. Callers must pass send indexes, not array slots.
	 */
	private static Param tl1SendIndexToParam(int parmTL1SendIndex)
	{
		// Each send index from 2 to 6 has to resolve to the slot its validateInput_ method reads,
		// from 2 to parms[0] up to 6 to parms[4]. This subtraction and the offset given to
		// CommandInput therefore have to agree.
		return ((Param)cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()]);
	}
	
	/**
	 * Response indexes are used directly as slots in cmdResp.parms, with no offset.
	 */
	private static Param tl1RespIndexToParam(int parmTL1RespIndex)
	{
		// No response parameters are declared, so no response index has a Param to return. Every
		// response-index method here, including isEnumeratedAttr, goes through this lookup.
		return ((Param)cmdResp.parms[parmTL1RespIndex]);
	}

	public static String getRespHmiName(int parmTL1RespIndex)
	{
		return tl1RespIndexToParam(parmTL1RespIndex).readableName;
	}
	
	public static String getInputHmiName(int parmTL1SendIndex)
	{
		return tl1SendIndexToParam(parmTL1SendIndex).readableName;
	}

	public static String getRespAttrName(int parmTL1RespIndex)
	{
		return tl1RespIndexToParam(parmTL1RespIndex).name;
	}

	public static String getInputAttrName(int parmTL1SendIndex)
	{
		return tl1SendIndexToParam(parmTL1SendIndex).name; 
	}
	
	/**
	 * This method returns the TL1 Send parameter index of the attribute name given.
	 * 
	 */
	public static int getInAttrIndex(String attributeName)
	{
		// This is the inverse of tl1SendIndexToParam: the array slot plus the offset gives the TL1
		// send index.
		return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
	}
	
	/**
	 * This method returns the TL1 Response parameter index of the attribute name given.
	 * 
	 */
	public static int getRespAttrIndex(String attributeName)
	{
		return cmdResp.getIndexFor(attributeName);
	}
	
	/**
	 * 
	 * @param parmTL1RespIndex
	 * @return true if the HMI attribute represents an enumerated list where the HMI 
	 * scheme doesn't match the Tl1 scheme.
	 */
	public static boolean isEnumeratedAttr(int parmTL1RespIndex)
	{
		// Boolean parameters count as enumerated too, since they carry a TL1enum that maps values
		// to display text.
		return (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam ||
				tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam);
		
	}
	/**
	 * This returns null for any parameter that is neither an EnumParam nor a BooleanParam. Callers
	 * that skip the isEnumeratedAttr check must test the result for null.
	 */
	private static TL1enum getTL1enum(Param parm) {
		TL1enum e = null;
		if (parm instanceof EnumParam) {
			EnumParam e_param = ((EnumParam)(parm));
			e = e_param.enumerate;
		} else if (parm instanceof BooleanParam) {
			BooleanParam b_param = ((BooleanParam)(parm));
			e = b_param.enumerate;
		}
		return e;
	}
	/**
	 * This returns the HMI value for the HMI attribute parmIndex. 
	 * If the attribute is enumerated the TL1 enumerated value is expanded 
	 * to its HMI equivalent.
	 * 
	 * @param lineIndex 
	 * @param parmTL1RespIndex which is the TL1 Response param index.
	 * @return The String value expanded if the parmIndex attribute is an enumerated type.
	 */
	@Override
	public String getHmiAttrValue (int lineIndex, int parmTL1RespIndex)
	{
		String hmiVal = getTL1AttrValue	(lineIndex, parmTL1RespIndex);

		// A null value is returned unchanged, without passing through the enum mapping.
		if ( hmiVal != null && isEnumeratedAttr(parmTL1RespIndex) )
		{
			TL1enum e = getTL1enum((Param)cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}

	/**
	 * This returns all the HMI values if the parmIndex attribute is enumerated,
	 * else it throws an IllegalArgumentException.
	 * 
	 * @param parmTL1RespIndex which is the TL1 Response param index.
	 * @return The String values for this parmIndex attribute.
	 */
	public static String[] getAllHmiValues(int parmTL1RespIndex)
	{
		if (isEnumeratedAttr(parmTL1RespIndex))
		{
			TL1enum e = getTL1enum((Param)cmdResp.parms[parmTL1RespIndex]);
			return e.getAllHmiValues();
		} 
		else
		{
			// The message carries only the index that was rejected.
			throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
		}
	}
	
	/**
	 * This returns all the HMI values if the parmIndex attribute is enumerated,
	 * else it throws an IllegalArgumentException.
	 * 
	 * @param parmTL1SendIndex which is the TL1 Send param index.
	 * @return The String values for this parmIndex attribute.
	 */
	public static String[] getAllInHmiValues(int parmTL1SendIndex)
	{
		// Send-side parameters are checked by the presence of an enum rather than by
		// isEnumeratedAttr, because isEnumeratedAttr works on response indexes.
		TL1enum e = getTL1enum((Param)tl1SendIndexToParam(parmTL1SendIndex));
		if (e != null)	{
			return e.getAllHmiValues();
		} else {
			throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
		}
	}
	
	
	/**
	 * This method is used to translate an TL1 enumerated value to an HMI enumerated value,
	 * if the enumerated value doesn't match the response payload unchanged TL1 value
	 * will be returned.
	 * 
	 * @param parmTL1RespIndex which is the TL1 Response param index.
	 * @param tl1Value is the TL1 raw enumerated value.
	 * 
	 * @return hmiVal is the HMI string mapping of the TL1 enumerated value.
	 */
	public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value)
	{
		// Values for non-enumerated parameters pass through unchanged.
		String hmiVal = tl1Value;
		if (isEnumeratedAttr(parmTL1RespIndex))
		{
			TL1enum e = getTL1enum((Param)cmdResp.parms[parmTL1RespIndex]);
			// Unlike getHmiAttrValue, this has no null check, so a null tl1Value for an enumerated
			// attribute reaches getHmiValue.
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
		
	}
	
	public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue)
	{
		String tl1Val = hmiValue;
		
		if (isEnumeratedAttr(parmTL1RespIndex))
		{
			TL1enum e = getTL1enum((Param)cmdResp.parms[parmTL1RespIndex]);
			// This is the reverse of tl1ValToHmi for the same response parameter. A value of a
			// non-enumerated parameter is returned exactly as given.
			tl1Val = e.getTL1Value(tl1Val);
		}
		return tl1Val;
	}
	
	/**
	 * This maps a display value to its TL1 form only when the send parameter has an enum. Any
	 * other parameter gets the value back as given.
	 */
	public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue) {
		String tl1Value = hmiValue;
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		TL1enum e = getTL1enum(p);
		if (e != null)	{
			tl1Value = e.getTL1Value(hmiValue);
		} 
		return tl1Value;
		
	}
	
	
	@Override
	public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		// The send index is passed along so that validation errors can name the parameter.
		p.validateTL1Val(parmTL1SendIndex, attrValue);
	}

	
	@Override
	public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException
	{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		// The display value is converted to TL1 first, so validation always runs against the TL1
		// form.
		p.validateTL1Val(parmTL1SendIndex, 
				sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}

	
	@Override
	public String isValidTL1Val(int parmTL1SendIndex, String attrValue)
	{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		
		// No display-to-TL1 mapping is applied here. isValidHmiVal is the variant that converts a
		// display value first.
		return p.isValidTL1Val(attrValue);
	}
	
	@Override
	public String isValidHmiVal(int parmTL1SendIndex, String attrValue) {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		// The value is converted to TL1 first, and then the TL1 validity check is reused on it.
		return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}
	
	@Override
	public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue) {
		// The value is stored in its TL1 form, never as display text.
		setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
	}

	// Boilerplate cmd specific setter and validate methods go here

	public void set_cktdefmetric(Object value) { sendData[2] = (value==null) ? null : value.toString(); }

	/**
	 * Slot 0 of cmdInput.parms is the circuit metric, an integer from 1 to 63. A null value returns
	 * null without being validated.
	 */
	public static String validateInput_cktdefmetric(Object value) { return (value==null) ? null : cmdInput.parms[0].isValidTL1Val(value.toString()); }

	/**
	 * The value is stored as value.toString() with no check that it is ON or OFF.
	 * validateInput_l2only performs that check separately.
	 */
	public void set_l2only(Object value) { sendData[3] = (value==null) ? null : value.toString(); }

	/**
	 * parms[1] is the l2only enum. The value is checked as TL1 text with no display mapping.
	 */
	public static String validateInput_l2only(Object value) { return (value==null) ? null : cmdInput.parms[1].isValidTL1Val(value.toString()); }

	public void set_threewayhs(Object value) { sendData[4] = (value==null) ? null : value.toString(); }

	/**
	 * parms[2] is the threewayhs enum with items ON and OFF. A null value returns null without
	 * being checked.
	 */
	public static String validateInput_threewayhs(Object value) { return (value==null) ? null : cmdInput.parms[2].isValidTL1Val(value.toString()); }

	public void set_npsoverride(Object value) { sendData[5] = (value==null) ? null : value.toString(); }

	/**
	 * parms[3] is the npsoverride enum with items ON and OFF. A null value returns null without
	 * being checked.
	 */
	public static String validateInput_npsoverride(Object value) { return (value==null) ? null : cmdInput.parms[3].isValidTL1Val(value.toString()); }

	/**
	 * The carrier enum has six items, SECTION, LINE, GCC0, GCC1, GCC2 and EXT, and each uses the
	 * same text for its TL1 and display forms.
	 */
	public void set_carrier(Object value) { sendData[6] = (value==null) ? null : value.toString(); }

	/**
	 * parms[4] is the carrier enum, and the value is checked as given with no display mapping.
	 */
	public static String validateInput_carrier(Object value) { return (value==null) ? null : cmdInput.parms[4].isValidTL1Val(value.toString()); }

	/**
	 * The setters write slots 2 to 6, so an array passed here needs at least seven entries. The 0
	 * and 100 match the no-argument constructor.
	 */
	public ENT_IISIS_CIRCUIT(String[] sendParms) {	super(sendParms, 0, 100); }
	/**
	 * The array size 7 equals send_parm_count.
	 */
	public ENT_IISIS_CIRCUIT() { super(new String[7], 0, 100);	}

	@Override
	public String getCommandName() { return "ENT-IISIS-CIRCUIT"; }

	/**
	 * Zero columns agrees with resp_parm_count and with the empty response block array.
	 */
	@Override
	public int getColumnCount() { return 0; }

	@Override
	public PayloadLineInterface createPayloadLineContainer() { return new GenericPayloadLine(this); }
}
// END OF CLASS DECLARATION ENT_IISIS_CIRCUIT
