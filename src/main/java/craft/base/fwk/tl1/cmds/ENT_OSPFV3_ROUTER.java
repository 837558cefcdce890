/*
 * Defines the ENT-OSPFV3-ROUTER TL1 command: one shelf AID, a required router ID IP address and an
 * abr enumeration offering RFC3509 or RFC2328, with no response values. A static initializer
 * builds the shared CommandInput and CommandResponse descriptors once per class load, and every
 * instance and static helper reads them. The methods map send and response indexes to Param
 * descriptors, translate values between TL1 and HMI form through each parameter's TL1enum,
 * validate inputs, and write values into the inherited sendData array at fixed slots. The shared
 * emptyInstance, made by the no-argument constructor, serves as the blank template.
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
import craft.base.fwk.tl1.IpaddrParam;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

public class ENT_OSPFV3_ROUTER extends craft.base.fwk.tl1.TL1_Message_Def {

   /**
    * Built once in the static initializer and shared by all instances; every send-index helper
    * resolves parameters through it.
    */
   static public CommandInput cmdInput = null;
   static public CommandResponse cmdResp = null;

   static {
      // The staging block accepts one shelf AID group with allowAll set, and the parameter blocks
      // leave index 0 as a null reserved slot, so the two property parameters sit in block 1,
      // matching the input count of 2.
      cmdInput = new CommandInput(new StagingBlock(
				  new AidDef [] {
				     new AidDef(/*block name*/"CommsSHELF", 	       
							new AidGroup [] {
							   new AidGroup(/*allowAll*/true, /*aidlabel*/"CommsSHELF", /*itemsLabel*/"SHELF",
									new Aid [] {
									   AidDefinitions.get_CommsSHELF_Aid(),
									}),

							}),
				  }),
				
				new ParamBlock [] {
				   // ======================= RESERVED block: block_index 0; ======================= 
				   null, 
				   // ======================= PROPERTY block: block_index 1; ======================= 
				   new ParamBlock(new Param [] {
						   new IpaddrParam(
								   /*type*/"IPADDR", 
								   /*name*/"OSPFv3 router ID", 
								   /*readableName*/"routerID", 
								   /*abbrev*/"ROUTERID",
								   /*isOptional*/false, 
								   /*isSingleton*/true, 
								   /*defaultValueWhenNotProvidedBySender*/false, 
								   /*validationRequired*/false,
								   /*isCalculated*/false,
								   /*openEnded_ipVersion: 0=any version is ok*/0,
								   /*defaultValue*/null
								   ),
						   new EnumParam(
								   /*type*/"ENUM", 
								   /*name*/"abr", 
								   /*readableName*/"abr", 
								   /*abbrev*/"ABR",
								   /*isOptional*/false, 
								   /*isSingleton*/false, 
								   /*defaultValueWhenNotProvidedBySender*/false, 
								   /*validationRequired*/false,
								   /*isCalculated*/false,
								   /*inputValuesCount*/1,
								   /*defaultValue*/null,
								   new TL1enum(new TL1enumItem [] {
									  new TL1enumItem(/*key*/"RFC3509", /*value*/"RFC3509"),
									  new TL1enumItem(/*key*/"RFC2328", /*value*/"RFC2328"),
								   })
								   ),
				   }),

				},  /*inputValuesCount*/2
	       );

      // No response blocks and a count of 0, so this command returns no attribute values;
      // getColumnCount reports 0 for the same reason.
      cmdResp = new CommandResponse(
				    new ParamBlock [] { },
				    
	                            /*responseValuesCount*/0
	                           );
   }

   /**
    * Declared after the static block, so Java's textual initialization order has already filled
    * cmdInput and cmdResp when this template is constructed.
    */
   public static TL1_Message_Def emptyInstance = new ENT_OSPFV3_ROUTER();

   // **************** START OF REFLECTION METHODS *********************
   // The following is provided only for refecting u on this class.
   public TL1_Message_Def getEmptyMessage() {
      return emptyInstance;
   }
   public int getRequiredSecurityLevel() { /* Priviliged */ return 3; }
      
   public ParamBlock[] getResponseBlocks() { return cmdResp.getBlocks(); }
   public ParamBlock[] getInputBlocks() { return cmdInput.getBlocks(); }

   
   public String[] getParmNames() {
      return cmdInput.getParmNames();
   }
   public CommandResponse getCommandResponse() { return cmdResp; }
   public CommandInput getCommandInput() { return cmdInput; }

   /**
    * Send indexes are shifted down by the input offset before indexing parms; the fixed setters
    * and validators below pair send index 2 with parms[0] and send index 3 with parms[1].
    */
   private static Param tl1SendIndexToParam(int parmTL1SendIndex) {
      return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset() ];
   }
   /**
    * Response indexes go straight into cmdResp.parms with no offset; this command declares zero
    * response values.
    */
   private static Param tl1RespIndexToParam(int parmTL1RespIndex) {
      return cmdResp.parms[parmTL1RespIndex];
   }

   public static String getRespHmiName(int parmTL1RespIndex) { return tl1RespIndexToParam(parmTL1RespIndex).readableName; }
   public static String getInputHmiName(int parmTL1SendIndex) { return tl1SendIndexToParam(parmTL1SendIndex).readableName; }
   public static String getRespAttrName(int parmTL1RespIndex) { return tl1RespIndexToParam(parmTL1RespIndex).name; }
   public static String getInputAttrName(int parmTL1SendIndex) { return tl1SendIndexToParam(parmTL1SendIndex).name; }
   /**
    * Adds the offset back so the result is a send index that the methods above accept, the inverse
    * of the shift in tl1SendIndexToParam.
    */
   public static int getInAttrIndex(String attributeName) { return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset(); }
   public static int getRespAttrIndex(String attributeName) { return cmdResp.getIndexFor(attributeName); }

   /**
    * Boolean parameters count as enumerated because they also carry a TL1enum.
    */
   public static boolean isEnumeratedAttr(int parmTL1RespIndex) {
      return (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam || tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam);
   }
   /**
    * Returns null for any other parameter type, such as the IpaddrParam routerID; callers use that
    * null to decide whether translation applies.
    */
   private static TL1enum getTL1enum(Param parm) {
      TL1enum e = null;
      if (parm instanceof EnumParam)
	 e = ((EnumParam)parm).enumerate;
      else if (parm instanceof BooleanParam)
	 e = ((BooleanParam)parm).enumerate;
      return e;
   }

   public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex)  { 
      // A null TL1 value is returned as-is without an enum lookup, and only enumerated attributes
      // are translated to HMI form.
      String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
      if (hmiVal != null && isEnumeratedAttr(parmTL1RespIndex)) {
	 TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
	 hmiVal = e.getHmiValue(hmiVal);
      }
      return hmiVal;
   }

   public static String[] getAllHmiValues(int parmTL1RespIndex)  { 
      if (isEnumeratedAttr(parmTL1RespIndex)) {
	 TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
	 return e.getAllHmiValues();
      }
      // A response parameter that is not enumerated has no value list, so the index itself becomes
      // the exception message.
      throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
   }
   public static String[] getAllInHmiValues(int parmTL1SendIndex)  { 
      // For example, ABR_send_index 3 yields the HMI values of the two-item abr enumeration, while
      // ROUTERID_send_index 2 resolves to an IP address parameter, gets null and throws.
      TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
      if (e != null) return e.getAllHmiValues();
      throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
   }
   public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value)  { 
      // Values that are not enumerated pass through unchanged.
      String hmiVal = tl1Value;
      if (isEnumeratedAttr(parmTL1RespIndex)) {
	 TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
	 hmiVal = e.getHmiValue(hmiVal);
      }
      return hmiVal;
   }
   /**
    * Reverses tl1ValToHmi for response parameters, using the enum's TL1 lookup.
    */
   public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue)  { 
      String tl1Val = hmiValue;
      if (isEnumeratedAttr(parmTL1RespIndex)) {
	 TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
	 tl1Val = e.getTL1Value(tl1Val);
      }
      return tl1Val;
   }
   /**
    * Tests the enum for null directly instead of calling isEnumeratedAttr, because send indexes
    * need the offset mapping; a router ID string passes through untouched.
    */
   public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue)  { 
      String tl1Value = hmiValue;
      Param parm = tl1SendIndexToParam(parmTL1SendIndex);
      TL1enum e = getTL1enum(parm);
      if (e != null) {
	 tl1Value = e.getTL1Value(hmiValue);
      }
      return tl1Value;
   }

   // You can invoke either of these methods to validate certain attribute.
   public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException   {
      Param parm = tl1SendIndexToParam(parmTL1SendIndex);
      // The Param receives the original send index as well as the value.
      parm.validateTL1Val(parmTL1SendIndex, attrValue);
   }
   // This is same as above except that the input is in HMI format.
   public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException   {
      Param parm = tl1SendIndexToParam(parmTL1SendIndex);
      // HMI input is converted to TL1 form first, so the Param always validates TL1 text.
      parm.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
   }

   // You can invoke either of these methods to check for validity of TL1 values.
   public String isValidTL1Val(int parmTL1SendIndex, String attrValue) {
      Param parm = tl1SendIndexToParam(parmTL1SendIndex);
      // Returns the Param's result string instead of throwing.
      return parm.isValidTL1Val(attrValue);
   }
   // This is same as above except that the input is in HMI format.
   public String isValidHmiVal(int parmTL1SendIndex, String attrValue) {
      Param parm = tl1SendIndexToParam(parmTL1SendIndex);
      return parm.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
   }

   public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue) {
      // Stores the TL1 form through the inherited setter, so an enumerated value is sent as its
      // TL1 key.
      setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
   }

   // **************** END OF REFLECTION STUFF *********************

   // routerID: (parm #2)
   // the return value is null or error message
   public void set_routerID(Object value) { sendData[2] = (value == null) ? null : value.toString(); }
   /**
    * A null value returns null without consulting the parameter, so no error message is produced
    * for it.
    */
   public static String validateInput_routerID(Object value) {

      return (value == null) ? null :
      cmdInput.parms[0].isValidTL1Val(value.toString());
   }

   // abr: (parm #3)
   // the return value is null or error message
   public void set_abr(Object value) { sendData[3] = (value == null) ? null : value.toString(); }
   public static String validateInput_abr(Object value) {

      // parms[1] is the abr EnumParam defined in the static block.
      return (value == null) ? null :
      cmdInput.parms[1].isValidTL1Val(value.toString());
   }

   /**
    * Send slots run from 1 to 3, and send_parm_count of 4 sizes the sendData array to cover them;
    * slot 0 is not named by these constants.
    */
   static public final int CommsSHELF_send_index = 1;
   static public final int ROUTERID_send_index = 2;
   static public final int ABR_send_index = 3;
   static public final int send_parm_count = 4;
   /**
    * Matches the empty CommandResponse and is passed to the superclass by both constructors.
    */
   static public final int resp_parm_count = 0;

   // **********************************************************************
   // **********************************************************************

   // This is for creating new objects of this class
   public ENT_OSPFV3_ROUTER(String [] sendParms)     { super(sendParms, resp_parm_count, 100); }
   // This is for creating empty messages to represent no data sent or received. 
   // sendData is initialized to null.
   public ENT_OSPFV3_ROUTER()     { super(new String[send_parm_count], resp_parm_count, 100); }

   // **********************************************************************
   // **********************************************************************


   // *************      START OF PARSING SPECIFIC STUFF *********************
   
   public String getCommandName() {
      // The TL1 verb uses hyphens where the class name uses underscores.
      return "ENT-OSPFV3-ROUTER";
   }

   public int getColumnCount() {
      // Zero columns, matching the absence of response parameters.
      return 0;
   }

   public PayloadLineInterface createPayloadLineContainer() {
      // Each call makes a new payload line bound to this message.
      return new GenericPayloadLine(this);
   }


   // *************      END OF PARSING SPECIFIC STUFF *********************

}
