package craft.base.fwk.tl1.cmds;

import craft.base.fwk.tl1.Aid;
import craft.base.fwk.tl1.AidDef;
import craft.base.fwk.tl1.AidGroup;
import craft.base.fwk.tl1.BooleanParam;
import craft.base.fwk.tl1.CommandInput;
import craft.base.fwk.tl1.CommandResponse;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.GenericPayloadLine;
import craft.base.fwk.tl1.IpaddrParam;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;

/**
 * TL1_Message_Def Class for TL1 message DLT-ARP-PROXY
 * 
 * <br>Input: SHELF aid, START (start IP address), END (end IP address).
 * 
 **/
public class DLT_ARP_PROXY extends TL1_Message_Def
{
	// SHARED INSTANCE RESOURCES
	public static CommandInput cmdInput = null;
	/**
	 * Assigned once in the static block and shared by all instances.
	 */
	public static CommandResponse cmdResp = null;
	public static TL1_Message_Def emptyInstance;

	/**
	 * The TL1 send positions: the aid is at 1, START at 2 and END at 3. Position 0 is not named.
	 */
	public static final int ipcommsaid_SHELF_send_index = 1;
	public static final int START_send_index = 2;
	public static final int END_send_index = 3;

	/**
	 * One more than the highest send index, so END_send_index (3) fits in the default array.
	 */
	public static final int send_parm_count = 4;
	public static final int resp_parm_count = 0;

		// CONSTRUCT METHOD INPUT PARAMETER / ATTRIBUTE DATA:
		static 
		{
	
				// The order of the IpaddrParam entries matters. validateInput_ipaddr reads
				// parms[0] for START and validateInput_end_ipaddr reads parms[1] for END.
				cmdInput = new CommandInput (
					// staging block

					new StagingBlock(
						new AidDef[] {
							new AidDef(
								"ipcommsaid.SHELF",
									new AidGroup[]
									{
										new AidGroup(
											true,
											"ipcommsaid.SHELF",
											"SHELF",
											new Aid[] {
												AidDefinitions.get_ipcommsaid_SHELF_Aid()
											}
										)
									}
							)
						}
					),
	
					// parm blocks following staging
					new ParamBlock[]
					{
						null,
	
						// parm block
						new ParamBlock
						(
							new Param[]
							{
								// StartIP address parm
								new IpaddrParam(
									"IPADDR",
									"Start IP Address",
									"ipaddr", // StartIP address attribute index 2
									"START",
									false, true,
									false, false,false,
									0,
									null
								),
								// EndIP address parm
								new IpaddrParam(
									"IPADDR",
									"End IP Address",
									"end_ipaddr", // EndIP address attribute index 3
									"END",
									false, false, false, false, false,
									1,
									null
								)
							}
						)
					}
	
					// staging/param block indexing
						, 2 ); // end CommandInput constructor

			// No response blocks are declared; this command returns no data rows.
			cmdResp = new CommandResponse(
				// parm blocks following staging
				new ParamBlock[]
				{
				}
					// staging/param block indexing
					, 0); // end CommandResponse
			// Created after cmdInput and cmdResp are set, so the getters on this shared instance
			// find them filled in.
			emptyInstance = new DLT_ARP_PROXY();
	}
	// ************************* BEGIN BOILERPLATE ************************************************



	@Override
	public TL1_Message_Def getEmptyMessage()
	{
		return emptyInstance;
	}

	@Override
	public int getRequiredSecurityLevel()
	{
		// Level 3 is required, one below CLR-ALM-SECU.
		return 3;
	}

	
	@Override
	public ParamBlock[] getResponseBlocks()
	{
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
	public  CommandInput getCommandInput()
	{
		return cmdInput;
	}

	// map tl1 input index to parameter for metadata lookup
	private static  Param tl1SendIndexToParam(final int parmTL1SendIndex)
	{
		// Subtracts the input offset so that a TL1 send index becomes a position in
		// cmdInput.parms.
		return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
	}

	private static  Param tl1RespIndexToParam(final int parmTL1RespIndex)
	{
		return cmdResp.parms[parmTL1RespIndex];
	}

	public static String getRespHmiName(final int parmTL1RespIndex)
	{
		return tl1RespIndexToParam(parmTL1RespIndex).readableName;
	}

	public static String getInputHmiName(final int parmTL1SendIndex)
	{
		return tl1SendIndexToParam(parmTL1SendIndex).readableName;
	}

	public static String getRespAttrName(final int parmTL1RespIndex) {
		return tl1RespIndexToParam(parmTL1RespIndex).name;
	}

	public static String getInputAttrName(final int parmTL1SendIndex) {
		return tl1SendIndexToParam(parmTL1SendIndex).name;
	}

	public static int getInAttrIndex(final String attributeName) {
		// The inverse of tl1SendIndexToParam: the position in the array plus the offset.
		return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
	}

	public static int getRespAttrIndex(final String attributeName) {
		return cmdResp.getIndexFor(attributeName);
	}

	public static boolean isEnumeratedAttr(final int parmTL1RespIndex) {
		// Boolean parameters also carry a TL1enum, so they count as enumerated.
		return tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam || tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam;
	}

	/**
	 * Returns null for other parameter types, such as the IP address parameters of this command.
	 */
	private static TL1enum getTL1enum(Param parm) {
		TL1enum e = null;
		if (parm instanceof EnumParam) {
			e= ((EnumParam) parm).enumerate;
		} else if (parm instanceof BooleanParam) {
			e= ((BooleanParam) parm).enumerate;
		}
		return e;
	}
	/**
	 * Get the Enumerated HmiVal corresponding to the tl1Val in the tl1 message payload.
	 * @param lineIndex The index corresponding to the response payload line.
	 * @param parmTL1RespIndex The attribute/parameter index corresponding to the response.
	 * @return The hmi visible value most closely corresponding to the tl1 val
	 */
	@Override
	public String getHmiAttrValue(final int lineIndex, final int parmTL1RespIndex) {
		String hmiVal = this.getTL1AttrValue(lineIndex, parmTL1RespIndex);
		// A null payload value is returned as is, without enum mapping.
		if (hmiVal != null && isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}

	public static String[] getAllHmiValues(final int parmTL1RespIndex) {
		if (isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			return e.getAllHmiValues();
		} else {
			// Only enumerated attributes have a fixed value list. For others the index is reported
			// in the exception.
			throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
		}
	}

	public static String[] getAllInHmiValues(final int parmTL1SendIndex) {
		// The START and END IpaddrParams have no enum, so asking with their send indexes throws.
		final TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
		if (e != null) {
			return e.getAllHmiValues();
		}
		throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
	}
	
	/**
	 * Used for converting an Enumerated TL1 Value to the hmi visible value corresponding to the tl1Val.
	 * @param parmTL1RespIndex The attribute index for the attribute.
	 * @param tl1Value The enumerated tl1 value to convert to it's hmi visible value.
	 * @return The hmi visible value most closely corresponding to the tl1 val (passthrough if not Enumerated)
	 */
	public static String tl1ValToHmi(final int parmTL1RespIndex, final String tl1Value) {
		String hmiVal = tl1Value;
		if (isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}

		return hmiVal;

	}

	/**
	 * Get the tl1 value corresponding to the hmiVal
	 * @param parmTL1RespIndex The attribute/parameter index corresponding to the response.
	 * @param hmiValue The hmi visible value to get the TL1Value corresponding to.
	 * @return The tl1 value corresponding to the hmi value (passthrough if not Enumerated)
	 */
	public static String respHmiValToTL1(final int parmTL1RespIndex, final String hmiValue) {

		String tl1Val = hmiValue;
		if (isEnumeratedAttr(parmTL1RespIndex)) {
			final TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			tl1Val = e.getTL1Value(tl1Val);
		}
		return tl1Val;
	}

	/**
	 * Get the tl1 value corresponding to the hmiVal
	 * @param parmTL1SendIndex The attribute/parameter index corresponding to the input.
	 * @param hmiValue The hmi visible value to get the TL1Value corresponding to.
	 * @return The tl1 value corresponding to the hmi value (passthrough if not Enumerated)
	 */
	public static String sendHmiValToTL1(final int parmTL1SendIndex, final String hmiValue) {
		String tl1Value = hmiValue;
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		final TL1enum e = getTL1enum(p);
		if (e != null) {
			// Only enum or boolean parameters are mapped. IP address values pass through
			// unchanged.
			tl1Value = e.getTL1Value(hmiValue);
		}
		return tl1Value;
	}
	
	@Override
	public void validateTL1Val(final int parmTL1SendIndex, final String attrValue) throws TL1ParmValidationException {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		p.validateTL1Val(parmTL1SendIndex, attrValue);
	}

	@Override
	public void validateHmiVal(final int parmTL1SendIndex, final String attrValue) throws TL1ParmValidationException {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		// The value is mapped to TL1 form before it is validated, because validation works on TL1
		// values.
		p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}

	/** Basically an overloaded validateTL1Val() that takes parm/item index as input.  
	 *  If the tl1 value of the field is NOT valid, this method will return a TL1-friendly
	 *  violation message indicating the nature of the violation.
	 * @param parmTL1SendIndex The attribute index for the attribute.
	 * @return a violation message, or null if valid
	 */
	@Override
	public String isValidTL1Val(final int parmTL1SendIndex, final String attrValue) {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		// Returns the violation message, or null when the value is valid, instead of throwing.
		return p.isValidTL1Val(attrValue);
	}
	
	@Override
	public String isValidHmiVal(final int parmTL1SendIndex, final String attrValue) {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}
	/**
	 * Used for setting values into the sendData for execution
	 * @param parmTL1SendIndex The attribute index for the attribute.
	 * @param hmiValue The enumerated hmi value to set into the tl1 value (no change if not enumerated)
	 */
	@Override
	public void setSendHmiAttrValue(final int parmTL1SendIndex, final String hmiValue) {
		// The value is stored in TL1 form. For the IP address parameters it is stored unchanged.
		setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
	}

	// ************************* BEGIN BOILERPLATE ************************************************

 
	/**
	 * StartIP address parameter metadata: ipaddr 
	 * See documentation: START
	 */ 
	public void set_ipaddr (Object value)
	{
		// Writes into the START slot (2) of sendData. A null value clears the slot instead of
		// storing the text "null".
		sendData[DLT_ARP_PROXY.START_send_index] = (null == value ? null : value.toString());
	}

	public static String validateInput_ipaddr (Object value)
	{
		// A null value gives no violation message. Non-null values are checked as text against the
		// START parameter.
		return (null == value ? null : 
			cmdInput.parms[0].isValidTL1Val(value.toString()));
	}

	/**
	 * EndIP address parameter metadata: end_ipaddr 
	 * See documentation: END
	 */ 
	public void set_end_ipaddr (Object value)
	{
		// Writes into the END slot (3). A null value clears the slot.
		sendData[DLT_ARP_PROXY.END_send_index] = (null == value ? null : value.toString());
	}

	public static String validateInput_end_ipaddr (Object value)
	{
		// Checks against the END parameter at parms[1]. A null value gives no violation message.
		return (null == value ? null :
			cmdInput.parms[1].isValidTL1Val(value.toString()));
	}

	@Override
	public int getColumnCount() { return 0; } 

	public DLT_ARP_PROXY(final String[] sendParms)
	{
		// The caller's array is used as the send data. It needs at least 4 slots so that
		// END_send_index is in range.
		super(sendParms, resp_parm_count, 100);
	}

	public DLT_ARP_PROXY()
	{
		// Four empty slots, covering send indexes 0 to 3.
		super(new String[send_parm_count], resp_parm_count, 100);
	}

	@Override
	public String getCommandName() {
    	return "DLT-ARP-PROXY";
    }
	// ************************* END BOILERPLATE ************************************************
			

   @Override
   public PayloadLineInterface createPayloadLineContainer()
   {
      // Uses the generic container, since getColumnCount reports no columns.
      return new GenericPayloadLine(this);            
   }
}
