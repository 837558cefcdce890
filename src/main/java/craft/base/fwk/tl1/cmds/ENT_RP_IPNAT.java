/*
 * Defines the ENT-RP-IPNAT TL1 command: an input addressed by a shelf AID with four parameters
 * (protocol TCP or UDP, DCN port, RNE IP address, RNE port) and an empty response. The static
 * block builds cmdInput and cmdResp once and then creates emptyInstance, and the accessors and
 * conversion helpers all read those shared definitions. Callers address parameters by TL1 send
 * index (the AID at 1, PROTO through RNEPORT at 2 to 5). The helpers turn a send index into a
 * position in cmdInput.parms by subtracting the input's index offset. HMI values pass through each
 * parameter's enum table before they are validated or stored in sendData.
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
import craft.base.fwk.tl1.IpaddrParam;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

public class ENT_RP_IPNAT extends TL1_Message_Def
{
    /**
     * Shared by every instance and assigned once in the static block below; these null
     * initializers run first because static initializers execute in textual order.
     */
    public static CommandInput cmdInput = null;
    public static CommandResponse cmdResp = null;
    public static TL1_Message_Def emptyInstance = null;
     
    public TL1_Message_Def getEmptyMessage()
    {
          return emptyInstance;
    }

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

    static
    {
          // The staging block accepts only the shelf AID. The parameter block array leaves its
          // first slot null and puts the four send parameters in the second, in the same order the
          // validateInput_ methods use to index cmdInput.parms.
          cmdInput = new CommandInput(new StagingBlock(
              
new AidDef[]
{
   new AidDef("ipcommsaid.SHELF",
      new AidGroup[]
      {
        new AidGroup(true, "ipcommsaid.SHELF", "SHELF", 
        new Aid[]{AidDefinitions.get_ipcommsaid_SHELF_Aid()})
      })

}),
              
new ParamBlock[]
{
   null,
   new ParamBlock(
		   new Param[]{
			   new EnumParam( "ENUM", "Protocol", "proto", "PROTO", false, true, false, false, false, 0, null,
			    new TL1enum( new TL1enumItem[]{
			                                   new TL1enumItem( "TCP", "TCP" ),
			                                   new TL1enumItem( "UDP", "UDP" )
			    }
			                )),


			   	   	   new IntParam( "INT", "DCN Port", "dcnport", "DCNPORT", false, true, false, false, false, 1, null, "1", "65535" ),


           	   	   new IpaddrParam( "IPADDR", "RNE IP Address", "rneip", "RNEIP", false, true, false, false, false, 2, null),


			   	   	   new IntParam( "INT", "RNE Port", "rneport", "RNEPORT", false, true, false, false, false, 3, null, "1", "65535" )


                })
}

, 4);
          // The command has no response parameters, so cmdResp has no blocks and a count of 0,
          // matching resp_parm_count.
          cmdResp = new CommandResponse(new ParamBlock[]{}, 0);

          // Created last, so the instance exists only after both definitions are assigned.
          emptyInstance = new ENT_RP_IPNAT();
    }

    /**
     * TL1 send positions of the AID and the four parameters; none of the setters here writes slot
     * 0 of sendData.
     */
    public static final int ipcommsaid_SHELF_send_index = 1;
    public static final int PROTO_send_index = 2;
    public static final int DCNPORT_send_index = 3;
    public static final int RNEIP_send_index = 4;
    public static final int RNEPORT_send_index = 5;

    /**
     * Six slots cover send indices 0 to 5 and size the array built by the no-argument constructor.
     */
    public static final int send_parm_count = 6;
    public static final int resp_parm_count = 0;

    private static Param tl1SendIndexToParam(int parmTL1SendIndex)
    {
        // Subtracts the input's index offset so a send index maps to its position in parms;
        // getInAttrIndex adds the same offset to go the other way.
        return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
    }
  /**
   * Convert a response TL1 index to its corresponding Param.
   */
    private static Param tl1RespIndexToParam(int parmTL1RespIndex)
    {
        // Response indices are used directly, with no offset.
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
    public static int getInAttrIndex(String attributeName)
    {
    	// Returns a TL1 send index, so the result can be passed straight back to getInputAttrName
    	// or the validators.
    	return cmdInput.getIndexFor(attributeName)+cmdInput.getParmIndexOffset();
    }
 
    public static int getRespAttrIndex(String attributeName)
    {
    	return cmdResp.getIndexFor(attributeName);
    }

    public static boolean isEnumeratedAttr(int parmTL1RespIndex)
    {
        // BooleanParam counts as enumerated because, like EnumParam, it carries an enumerate table
        // that getTL1enum reads.
        return tl1RespIndexToParam(parmTL1RespIndex)
                instanceof EnumParam
                || tl1RespIndexToParam(parmTL1RespIndex)
                instanceof BooleanParam;
    }
  
    private static TL1enum getTL1enum(Param parm)
    {
        // Stays null for any other parameter type, such as IntParam or IpaddrParam, and callers
        // treat null as not enumerated.
        TL1enum e = null;
        if(parm instanceof  EnumParam){
            e = ((EnumParam)parm).enumerate;
        }else if(parm instanceof BooleanParam){
            e= ((BooleanParam)parm).enumerate;
        }
    
        return e;
    }

    public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex)
    {
        // A null value skips the enum lookup and is returned as null.
        String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
    
        if((hmiVal != null) && isEnumeratedAttr(parmTL1RespIndex)){
             TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
             hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }
  
    public static String[] getAllHmiValues(int parmTL1RespIndex)
    {
       if(isEnumeratedAttr(parmTL1RespIndex)){
           TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
           return e.getAllHmiValues();
       }else{
           // The exception message is the rejected index.
           throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
       }
    }
  
    public static String[] getAllInHmiValues(int parmTL1SendIndex)
    {
        TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
        // Only PROTO has a table in this command, so asking for DCNPORT, RNEIP or RNEPORT throws.
        if(e != null){
           return e.getAllHmiValues();
        }else{
            throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
        }
    }
  
    public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value)
    {
        String hmiVal = tl1Value;
    
        if(isEnumeratedAttr(parmTL1RespIndex)){
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
         }
        return hmiVal;
    }
  
    public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue)
    {
        String tl1Val = hmiValue;
    
        if(isEnumeratedAttr(parmTL1RespIndex)){
              TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
              tl1Val = e.getTL1Value(tl1Val);
        }
        return tl1Val;
    }

    public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue)
    {
        String tl1Value = hmiValue;
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
    
        TL1enum e = getTL1enum(p);
    
        // Non-enumerated parameters pass through unchanged. For PROTO the HMI and TL1 names are
        // both TCP or UDP, so TCP maps to TCP.
        if(e != null){
            tl1Value = e.getTL1Value(hmiValue);
        }
    
        return tl1Value;
    }
    public void validateTL1Val(int parmTL1SendIndex, String attrValue)
			throws TL1ParmValidationException 
	{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		p.validateTL1Val(parmTL1SendIndex, attrValue);
	}

    public void validateHmiVal(int parmTL1SendIndex, String attrValue)
			throws TL1ParmValidationException 
	{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		// The HMI value is converted first so the parameter validates it in its TL1 form.
		p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex,attrValue));
	}

    public String isValidTL1Val(int parmTL1SendIndex,String attrValue)
	{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		// Returns whatever Param.isValidTL1Val reports, without throwing.
		return p.isValidTL1Val(attrValue);
	}

	public String isValidHmiVal(int parmTL1SendIndex,String attrValue)
	{
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}

	public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue)
	{
	   // Stores the TL1 form, so setting PROTO to UDP stores UDP.
	   setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
    }

    public void set_proto(Object value)
    {
            // Writes the PROTO_send_index slot directly, and a null value clears it.
            sendData[2] = value == null ? null : value.toString();
    }

    public static String validateInput_proto(Object value)
    {
            // Indexes parms by declaration position 0 rather than by send index; a null value
            // yields null without validation.
            return value == null ? null : cmdInput.parms[0].isValidTL1Val(value.toString());
    }
        
    public void set_dcnport(Object value)
    {
            sendData[3] = value == null ? null : value.toString();
    }

    public static String validateInput_dcnport(Object value)
    {
            return value == null ? null : cmdInput.parms[1].isValidTL1Val(value.toString());
    }
        
    public void set_rneip(Object value)
    {
            sendData[4] = value == null ? null : value.toString();
    }

    public static String validateInput_rneip(Object value)
    {
            return value == null ? null : cmdInput.parms[2].isValidTL1Val(value.toString());
    }
        
    public void set_rneport(Object value)
    {
            sendData[5] = value == null ? null : value.toString();
    }

    public static String validateInput_rneport(Object value)
    {
            return value == null ? null : cmdInput.parms[3].isValidTL1Val(value.toString());
    }
        

public ENT_RP_IPNAT(String[] sendParms)
{
    super(sendParms, 0, 100);
}

public ENT_RP_IPNAT()
{
    // An array of length 6 matches send_parm_count, covering send indices 0 to 5.
    super(new String[6], 0, 100);
}

public String getCommandName()
{
    return "ENT-RP-IPNAT";
}

public int getColumnCount()
{
    return 0;
}

public PayloadLineInterface createPayloadLineContainer()
{
    // Each payload line is a GenericPayloadLine bound to this message.
    return new GenericPayloadLine(this);
}

}
