/*
 * Defines the RTRV-COMMS-SETTING command. Its input is addressed through a staging block naming a
 * single local-shelf AID, and its response rows carry five columns: the AID, IPv4 and IPv6 on/off
 * switches, an IPv6 capability flag and an IPv6 hop limit. A static block builds the input and
 * response definitions once, and all instances and static helpers share them. The static helpers
 * map TL1 indexes to Param objects and translate values through each EnumParam's TL1enum, leaving
 * the AID and hop limit untouched. Instances read response cells by column through the get_
 * accessors and convert HMI input to TL1 form before validating or storing it.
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

public class RTRV_COMMS_SETTING extends TL1_Message_Def {
	/**
	 * These definitions are static and assigned once in the static block, so every instance and
	 * helper reads the same objects.
	 */
	public static CommandInput cmdInput=null;
	public static CommandResponse cmdResp=null;
	public static TL1_Message_Def emptyInstance=null;

	/**
	 * send_parm_count matches the two-element send array that the no-arg constructor allocates.
	 */
	public static final int localSHELF_send_index = 1;
	public static final int send_parm_count = 2;
	/**
	 * Response indexes equal both the positions in cmdResp.parms and the row columns read by the
	 * get_ accessors. For example, IPV6HOPLIMIT_resp_index 4 reads column 4.
	 */
	public static final int aid_resp_index = 0;
	public static final int IPV4_resp_index = 1;
	public static final int IPV6_resp_index = 2;
	public static final int IPV6CAPABLE_resp_index = 3;
	public static final int IPV6HOPLIMIT_resp_index = 4;
	public static final int resp_parm_count = 5;

	static{
		// The staging block holds one AidDef with one AidGroup, and that group's only Aid comes
		// from AidDefinitions.get_localSHELF_Aid(). The parameter block list is empty and its
		// count is 0.
		cmdInput=new CommandInput(
			new StagingBlock(
				new AidDef[]{
					new AidDef("localSHELF",
						new AidGroup[]{
							new AidGroup(
								true,
								"localSHELF",
								"SHELF",
								new Aid[]{
									AidDefinitions.get_localSHELF_Aid()
								}
							)
						}
					)
				}
			),
			new ParamBlock[]{
			},
			0
		);
		// Five response parameters: the IDENT aid in its own block, then the three enums and the
		// integer hop limit, whose trailing integers 1 to 4 match the resp_index constants. Each
		// enum item pairs identical TL1 and HMI text, so translating "ON" or "YES" in either
		// direction returns the same string.
		cmdResp=new CommandResponse(
			new ParamBlock[]{
				new ParamBlock(
					new Param[]{
						new IdentParam("IDENT","Access Identifier (AID)","aid","null",true,true,false,false,false,0,null)
					}
				),
				null,
				new ParamBlock(
					new Param[]{
						new EnumParam(
							"ENUM",
							"IPv4 functionality",
							"IPV4",
							"IPV4",
							false,
							true,
							false,
							false,
							false,
							1,
							null,
							new TL1enum(
								new TL1enumItem[]{new TL1enumItem("ON","ON"),new TL1enumItem("OFF","OFF")}
							)
						),
						new EnumParam(
							"ENUM",
							"IPv6 functionality",
							"IPV6",
							"IPV6",
							false,
							true,
							false,
							false,
							false,
							2,
							null,
							new TL1enum(
								new TL1enumItem[]{new TL1enumItem("ON","ON"),new TL1enumItem("OFF","OFF")}
							)
						),
						new EnumParam(
							"ENUM",
							"IPv6 capability",
							"IPV6CAPABLE",
							"IPV6CAPABLE",
							false,
							true,
							false,
							false,
							false,
							3,
							null,
							new TL1enum(
								new TL1enumItem[]{new TL1enumItem("YES","YES"),new TL1enumItem("NO","NO")}
							)
						),
						new IntParam("INT","HOPLIMIT","IPV6HOPLIMIT","IPV6HOPLIMIT",false,true,false,false,false,4,null,"1","255")
					}
				)
				},
				5
			);

		// The empty message is built last, after cmdInput and cmdResp are assigned.
		// getEmptyMessage returns this shared object.
		emptyInstance=new RTRV_COMMS_SETTING();
	}

	@Override
	public TL1_Message_Def getEmptyMessage(){
		return emptyInstance;
	}

	@Override
	public int getRequiredSecurityLevel(){
		return 1;
	}

	@Override
	public ParamBlock[] getResponseBlocks(){
		return cmdResp.getBlocks();
	}

	@Override
	public ParamBlock[] getInputBlocks(){
		return cmdInput.getBlocks();
	}

	@Override
	public String[] getParmNames(){
		return cmdInput.getParmNames();
	}

	@Override
	public CommandResponse getCommandResponse(){
		return cmdResp;
	}

	@Override
	public CommandInput getCommandInput(){
		return cmdInput;
	}

	private static Param tl1SendIndexToParam(
			int parmTL1SendIndex){
		// Subtracting getParmIndexOffset turns a TL1 send index into a position in cmdInput.parms.
		// getInAttrIndex adds the offset back.
		return cmdInput.parms[ parmTL1SendIndex - cmdInput.getParmIndexOffset()];
	}

	private static Param tl1RespIndexToParam(
			int parmTL1RespIndex){
		// Response indexes map straight to cmdResp.parms with no offset.
		return cmdResp.parms[ parmTL1RespIndex];
	}

	public static String getRespHmiName(
			int parmTL1RespIndex){
		return tl1RespIndexToParam(parmTL1RespIndex).readableName;
	}

	public static String getInputHmiName(
			int parmTL1SendIndex){
		return tl1SendIndexToParam(parmTL1SendIndex).readableName;
	}

	public static String getRespAttrName(
			int parmTL1RespIndex){
		return tl1RespIndexToParam(parmTL1RespIndex).name;
	}

	public static String getInputAttrName(
			int parmTL1SendIndex){
		return tl1SendIndexToParam(parmTL1SendIndex).name;
	}

	public static int getInAttrIndex(
			String attributeName){
		return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
	}

	public static int getRespAttrIndex(
			String attributeName){
		return cmdResp.getIndexFor(attributeName);
	}

	public static boolean isEnumeratedAttr(
			int parmTL1RespIndex){
		// This is true for indexes 1, 2 and 3, the EnumParams, and false for 0 (IdentParam) and 4
		// (IntParam).
		return tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam ||
			tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam;
	}

	private static TL1enum getTL1enum(
			Param parm){
		// This stays null for any Param other than EnumParam or BooleanParam, so the aid and hop
		// limit yield null.
		TL1enum e=null;
		if (parm instanceof EnumParam){
			e=((EnumParam)parm).enumerate;
		} else if (parm instanceof BooleanParam){
			e=((BooleanParam)parm).enumerate;
		}
		return e;
	}

	@Override
	public String getHmiAttrValue(int lineIndex,
			int parmTL1RespIndex){
		String hmiVal=getTL1AttrValue(lineIndex,parmTL1RespIndex);
		// A missing TL1 value is returned as null without consulting the enum.
		if (hmiVal!=null && isEnumeratedAttr(parmTL1RespIndex)){
			TL1enum e=getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal=e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}

	public static String[] getAllHmiValues(int parmTL1RespIndex){
		if (isEnumeratedAttr(parmTL1RespIndex)){
			TL1enum e =getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			return e.getAllHmiValues();
		} else {
			// getAllHmiValues(4) reaches this branch and throws with message "4", because the hop
			// limit is an IntParam. getAllHmiValues(1) instead returns the IPv4 labels ON and OFF.
			throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
		}
	}

	public static String[] getAllInHmiValues(int parmTL1SendIndex){
		TL1enum e =getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
		if (e!=null){
			return e.getAllHmiValues();
		} else {
			// The input side tests the enum for null itself, since isEnumeratedAttr only inspects
			// response parameters.
			throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
		}
	}

	public static String tl1ValToHmi(int parmTL1RespIndex,
			String tl1Value){
		String hmiVal=tl1Value;
		// A non-enumerated column returns its text unchanged. For example, the aid at index 0 or a
		// hop limit of "64" at index 4 comes back as passed.
		if (isEnumeratedAttr(parmTL1RespIndex)){
			TL1enum e=getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal=e.getHmiValue(hmiVal);
		}
		return hmiVal;
	}

	public static String respHmiValToTL1(int parmTL1RespIndex,
			String hmiValue){
		String tl1Val=hmiValue;
		if (isEnumeratedAttr(parmTL1RespIndex)){
			TL1enum e=getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			tl1Val=e.getTL1Value(tl1Val);
		}
		return tl1Val;
	}

	public static String sendHmiValToTL1(int parmTL1SendIndex,
			String hmiValue){
		String tl1Value=hmiValue;
		Param p=tl1SendIndexToParam(parmTL1SendIndex);
		TL1enum e=getTL1enum(p);
		// An input parameter without a TL1enum keeps the HMI text as its TL1 value.
		if (e!=null){
			tl1Value=e.getTL1Value(hmiValue);
		}
		return tl1Value;
	}

	@Override
	public void validateTL1Val(
			int parmTL1SendIndex,
			String attrValue) throws TL1ParmValidationException{
		Param p=tl1SendIndexToParam(parmTL1SendIndex);
		p.validateTL1Val(parmTL1SendIndex, attrValue);
	}

	@Override
	public void validateHmiVal(
			int parmTL1SendIndex,
			String attrValue) throws TL1ParmValidationException{
		Param p=tl1SendIndexToParam(parmTL1SendIndex);
		// The HMI text is converted to TL1 form before validation, so the Param always checks TL1
		// text.
		p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}

	@Override
	public String isValidTL1Val(
			int parmTL1SendIndex,
			String attrValue){
		Param p=tl1SendIndexToParam(parmTL1SendIndex);
		return p.isValidTL1Val(attrValue);
	}

	@Override
	public String isValidHmiVal(
			int parmTL1SendIndex,
			String attrValue){
		Param p=tl1SendIndexToParam(parmTL1SendIndex);
		return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}

	@Override
	public void setSendHmiAttrValue(
			int parmTL1SendIndex,
			String hmiValue){
		// The stored send value is always the TL1 form produced by sendHmiValToTL1.
		setSendTL1AttrValue(parmTL1SendIndex,sendHmiValToTL1(parmTL1SendIndex, hmiValue));
	}


	public Object get_aid(final int rowIndex){
		// Returns column 0 of the given row exactly as stored, with no HMI conversion. rowIndex
		// must lie within payloadLines.
		return payloadLines.get(rowIndex)[0];
	}
	public static String validateOutput_aid(Object value){
		// A null value yields null without any check. Anything else is validated through its
		// toString() against the aid parameter.
		return value==null ? null : cmdResp.parms[0].isValidTL1Val(value.toString());
	}

	public Object get_IPV4(final int rowIndex){
		return payloadLines.get(rowIndex)[1];
	}
	public static String validateOutput_IPV4(Object value){
		return value==null ? null : cmdResp.parms[1].isValidTL1Val(value.toString());
	}

	public Object get_IPV6(final int rowIndex){
		return payloadLines.get(rowIndex)[2];
	}
	public static String validateOutput_IPV6(Object value){
		return value==null ? null : cmdResp.parms[2].isValidTL1Val(value.toString());
	}

	public Object get_IPV6CAPABLE(final int rowIndex){
		return payloadLines.get(rowIndex)[3];
	}
	public static String validateOutput_IPV6CAPABLE(Object value){
		return value==null ? null : cmdResp.parms[3].isValidTL1Val(value.toString());
	}

	public Object get_IPV6HOPLIMIT(final int rowIndex){
		return payloadLines.get(rowIndex)[4];
	}
	public static String validateOutput_IPV6HOPLIMIT(Object value){
		// Calling toString() means an Integer or a String cell is checked the same way against the
		// hop-limit IntParam.
		return value==null ? null : cmdResp.parms[4].isValidTL1Val(value.toString());
	}

	public RTRV_COMMS_SETTING(
		String[] sendParms){
		super(
			sendParms,
			5,
			100);
	}

	public RTRV_COMMS_SETTING(){
		// Allocates send_parm_count (2) empty send slots. The 5 passed alongside matches
		// getColumnCount.
		super(
			new String[2],
			5,
			100);
	}

	public String getCommandName(){
		return "RTRV-COMMS-SETTING";
	}

	public int getColumnCount(){
		return 5;
	}


	public PayloadLineInterface createPayloadLineContainer(){
		return new GenericPayloadLine(this);
	}
}
