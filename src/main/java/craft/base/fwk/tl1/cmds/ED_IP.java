/*
 * Defines the input of the TL1 command ED-IP, an edit of IP settings for an interface chosen
 * through the LANPORTS access identifier. A static initializer builds one shared CommandInput,
 * holding the AID choices, a block with the IP address and a block with netmask, TTL, mode
 * switches and carrier, and an empty CommandResponse; every instance and every static helper reads
 * these shared objects. Callers fill the per-instance sendData array in one of two ways: through
 * the set_* methods, which store raw values, or through setSendHmiAttrValue, which first maps
 * display text to TL1 text for enumerated parameters. Validation runs against the same Param
 * objects, either by send index or through the static validateInput_* methods, which index
 * cmdInput.parms directly.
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

public class ED_IP extends TL1_Message_Def
{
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
  
    /**
     * Send indices count positions in sendData, where the AID has its own earlier slot, while
     * cmdInput.parms holds only the block parameters; subtracting the offset bridges the two
     * numberings. In this class set_ipaddr writes slot 2 while validateInput_ipaddr checks
     * parms[0]. An index below the offset or past the last Param therefore ends in an array index
     * exception.
     */
    private static Param tl1SendIndexToParam(int parmTL1SendIndex){
      return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
    }

    /**
     * Response indices map straight onto cmdResp.parms with no offset; this command declares no
     * response parameters (resp_parm_count is 0).
     */
    private static Param tl1RespIndexToParam(int parmTL1RespIndex){
      return cmdResp.parms[parmTL1RespIndex];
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
     * Inverse of the send mapping: adds the offset back, so the result can be handed to the
     * send-index methods and to setSendTL1AttrValue.
     */
    public static int getInAttrIndex(String attributeName) 
    {
      return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
    }

    public static int getRespAttrIndex(String attributeName) 
    {
      return cmdResp.getIndexFor(attributeName);
    }

    /**
     * Only the response-side Param is inspected, so the answer says nothing about input
     * parameters; BooleanParam counts as enumerated because it also carries a TL1enum.
     */
    public static boolean isEnumeratedAttr(int parmTL1RespIndex) 
    {
      return 
        (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam) ||
        (tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam);
    }
    
    /**
     * Returns the enumeration of an EnumParam or BooleanParam and null for any other Param type;
     * the send-side callers use that null to decide that no mapping is needed.
     */
    private static TL1enum getTL1enum(Param parm)
    {
      TL1enum e = null;
      if (parm instanceof EnumParam)
      {
        e = ((EnumParam)parm).enumerate;
      }
      else if (parm instanceof BooleanParam)
      {
        e = ((BooleanParam)parm).enumerate;
      }
      return e;
    }

    /**
     * Reads the raw TL1 value for the line and converts it to display text only when it is
     * non-null and the response parameter is enumerated; a null value comes back as null without
     * touching the enum.
     */
    public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex) 
    {
      String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
      if ((hmiVal != null) && (isEnumeratedAttr(parmTL1RespIndex))){
        TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
        hmiVal = e.getHmiValue(hmiVal);
      }
      return hmiVal;
    }
    
    /**
     * When the response parameter is not enumerated this throws IllegalArgumentException with the
     * index as its message, rather than returning an empty list.
     */
    public static String[] getAllHmiValues(int parmTL1RespIndex)
    {
      if (isEnumeratedAttr(parmTL1RespIndex)){
        TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
        return e.getAllHmiValues();
      }
      throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
    }

    /**
     * Input-side counterpart that decides by whether getTL1enum found an enumeration; it succeeds
     * only for EnumParam or BooleanParam inputs, here the three OFF/ON switches and the carrier
     * list, and throws with the index as message for the rest.
     */
    public static String[] getAllInHmiValues(int parmTL1SendIndex)
    {
      TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
      if (e != null)
      {
        return e.getAllHmiValues();
      }
      else
      {
        throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
      }
    }

    /**
     * Non-enumerated response values pass through unchanged; enumerated ones go through the
     * parameter's TL1enum.
     */
    public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value)
    {
      String hmiVal = tl1Value;
      if (isEnumeratedAttr(parmTL1RespIndex)){
        TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
        hmiVal = e.getHmiValue(hmiVal);
      }
      return hmiVal;
    }
    
    /**
     * Reverse of tl1ValToHmi for response parameters; unlike getHmiAttrValue it does not skip a
     * null value before calling the enum.
     */
    public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue)
    {
      String tl1Val = hmiValue;
      if (isEnumeratedAttr(parmTL1RespIndex)){
        TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
        tl1Val = e.getTL1Value(tl1Val);
      }
      return tl1Val;
    }
    /**
     * Shared by setSendHmiAttrValue, validateHmiVal and isValidHmiVal, so display text is
     * converted before it is stored or checked. For carrier, display "LINE" becomes TL1 "LINE"
     * because both texts of every item here are identical, while a netmask string is returned as
     * given.
     */
    public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue)
    {
      String tl1Value = hmiValue;
      Param p=tl1SendIndexToParam(parmTL1SendIndex);
      TL1enum e = getTL1enum(p);
      if (e != null)
      {
        tl1Value = e.getTL1Value(hmiValue);
      }
      return tl1Value;
    }
    
    /**
     * Passes the send index to the Param along with the value, so any TL1ParmValidationException
     * comes from the Param's own check.
     */
    public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException 
    {
      Param p=tl1SendIndexToParam(parmTL1SendIndex);
      p.validateTL1Val(parmTL1SendIndex, attrValue);
    }
    /**
     * Converts display text to TL1 text first, so the Param checks the value in the form that
     * would actually be sent.
     */
    public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException 
    {
      Param p=tl1SendIndexToParam(parmTL1SendIndex);
      p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }
    
    /**
     * Returns the Param's own result instead of throwing, unlike validateTL1Val.
     */
    public String isValidTL1Val(int parmTL1SendIndex, String attrValue)
    {
      Param p=tl1SendIndexToParam(parmTL1SendIndex);
      return p.isValidTL1Val(attrValue);
    }

    public String isValidHmiVal(int parmTL1SendIndex, String attrValue)
    {
      Param p=tl1SendIndexToParam(parmTL1SendIndex);
      return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }

    /**
     * Stores enumerated input values in TL1 form and everything else as given.
     */
    public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue)
    {
      setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
    }
    
    /**
     * Positions in sendData: slot 1 holds the LANPORTS AID and the parameters follow in the order
     * they are declared in cmdInput. send_parm_count of 9 sizes the array for slots 0 to 8, and
     * slot 0 has no constant here.
     */
    public static final int LANPORTS_send_index = 1;
    public static final int ipaddr_send_index = 2;
    public static final int NETMASK_send_index = 3;
    public static final int DEFTTL_send_index = 4;
    public static final int HOSTONLY_send_index = 5;
    public static final int NONROUTING_send_index = 6;
    public static final int PROXYARP_send_index = 7;
    public static final int CARRIER_send_index = 8;
    public static final int send_parm_count = 9;
    
    
    public static final int resp_parm_count = 0;
    /**
     * Built once in the static block below during class initialization; the field is public and
     * non-final, so reassigning it changes the definition seen by every instance and every static
     * helper.
     */
    public static CommandInput cmdInput = null;
    /**
     * The input pairs one AidDef that accepts many facility groups with two parameter blocks: the
     * IP address alone, then netmask, default TTL bounded by "1" and "255", three OFF/ON switches
     * and the carrier choice. That declaration order fixes parms indices 0 to 6, and the trailing
     * 7 equals the number of Params.
     */
    public static CommandResponse cmdResp = null;
    static {
    //--------------------------------------------------------------------------
    //----------------------- Input Definition ---------------------------------
    //--------------------------------------------------------------------------
    cmdInput = new CommandInput(
                     new StagingBlock(
      new AidDef[] {
        new AidDef(
          "LANPORTS",
          new AidGroup[] {
            // Connections to different Aid Groups
            AidDefinitions.get_LANPORTS_AidGroup(), 
            AidDefinitions.get_ip_LAN_AidGroup(), 
            new AidGroup(true, "GRE", "GRE Tunnel",
              new Aid[] {AidDefinitions.get_GRE_Aid()}),
            AidDefinitions.get_OCn_AidGroup(),
            new AidGroup(true,"OC192","OC192 Facility (6500 2-Slot)",new Aid[] {AidDefinitions.get_OC192_2_Aid()}),
            new AidGroup(true,"OC192","OC192 Facility (6500 7-Slot)",new Aid[] {AidDefinitions.get_OC192_7_Aid()}),
            new AidGroup(true,"SMUXOC3.2","SMUX OC3 Facility (6500 2-Slot)",new Aid[] {AidDefinitions.get_SMUXOC3_2_Aid()}),
            new AidGroup(true,"SMUXOC3.7","SMUX OC3 Facility (6500 7-Slot)",new Aid[] {AidDefinitions.get_SMUXOC3_7_Aid()}),
            new AidGroup(true,"SMUXOC12.2","SMUX OC12 Facility (6500 2-Slot)",new Aid[] {AidDefinitions.get_SMUXOC12_2_Aid()}),
            new AidGroup(true,"SMUXOC12.7","SMUX OC12 Facility (6500 7-Slot)",new Aid[] {AidDefinitions.get_SMUXOC12_7_Aid()}),
            new AidGroup(true,"SMUXOC48.2","SMUX OC48 Facility (6500 2-Slot)",new Aid[] {AidDefinitions.get_SMUXOC48_2_Aid()}),
            new AidGroup(true,"SMUXOC48.7","SMUX OC48 Facility (6500 7-Slot)",new Aid[] {AidDefinitions.get_SMUXOC48_7_Aid()}),
            new AidGroup(true,"SMUXOC192.2","SMUX OC192 Facility (6500 2-Slot)",new Aid[] {AidDefinitions.get_SMUXOC192_2_Aid()}),
            new AidGroup(true,"SMUXOC192.7","SMUX OC192 Facility (6500 7-Slot)",new Aid[] {AidDefinitions.get_SMUXOC192_7_Aid()}),
            AidDefinitions.get_OTM1_OTNFMOTR_AidGroup(), 
            AidDefinitions.get_OTM2Aid_AidGroup(), 
            AidDefinitions.get_OTM3Aid_AidGroup(), 
            AidDefinitions.get_OTM4Aid_AidGroup(), 
            new AidGroup(true, "SHELF", "SHELF",
              new Aid[] {AidDefinitions.get_SHELF_Aid()}),
            AidDefinitions.get_MROOTM2_AidGroup(),
            new AidGroup(true,"ip.cpCONTROL","Control Plane Group",new Aid[]{AidDefinitions.get_ip_cpCONTROL_Aid()}),
            AidDefinitions.get_CommsOTUTTP_AidGroup(),
            AidDefinitions.get_CommsODUTTP_AidGroup(),
            AidDefinitions.get_CommsODUCTP_AidGroup()})
        }), new ParamBlock[]  {
          //Aid block
          new ParamBlock(
              new Param[] {new IpaddrParam("IPADDR","IP Address","ipaddr","null",true,false,false,false,false,0,null)}
          ),
          new ParamBlock(
              new Param[] {
                  new IpaddrParam("IPADDR","Subnet Mask","netmask","NETMASK",false,false,false,false,false,1,null),
                  new IntParam("INT","Default Time to Live","defttl","DEFTTL",false,false,false,false,false,2,null,"1","255"),
                  new EnumParam("ENUM","Host Only Mode","hostonly","HOSTONLY",false,false,false,false,false,3,
                      null,
                      new TL1enum(
                          new TL1enumItem[] {
                          new TL1enumItem("OFF","OFF"),
                          new TL1enumItem("ON","ON"),}  
                      )
                 ),
                  new EnumParam("ENUM","Non-Routing Mode","nonrouting","NONROUTING",false,false,false,false,false,4,
                      null,
                      new TL1enum(
                          new TL1enumItem[] {
                          new TL1enumItem("OFF","OFF"),
                          new TL1enumItem("ON","ON"),}  
                      )),
                  new EnumParam("ENUM","Proxy ARP","proxyarp","PROXYARP",false,false,false,false,false,5,
                      null,
                      new TL1enum(
                          new TL1enumItem[] {
                          new TL1enumItem("OFF","OFF"),
                          new TL1enumItem("ON","ON"),}  
                      )),
                  new EnumParam("ENUM","carrier","carrier","CARRIER",false,false,false,false,false,6,
                      null,
                      new TL1enum(
                          new TL1enumItem[] {
                          new TL1enumItem("SECTION","SECTION"),
                          new TL1enumItem("LINE","LINE"),
                          new TL1enumItem("GCC0","GCC0"),
                          new TL1enumItem("GCC1","GCC1"),
                          new TL1enumItem("GCC2","GCC2"),
                          new TL1enumItem("EXT","EXT"),
                      })),
              }
          )
        }, 7);
       //--------------------------------------------------------------------------
       //----------------------- Response Definition ------------------------------
       //--------------------------------------------------------------------------
       cmdResp = new CommandResponse(
       new ParamBlock[] {
       }, 0);
    }
   
    
    /**
     * Declared after the static block, so textual initialization order guarantees cmdInput and
     * cmdResp already exist when this instance is constructed.
     */
    public static TL1_Message_Def emptyInstance = new ED_IP();
    
    /**
     * Each setter stores value.toString() in its slot, or clears the slot for null, with no
     * validation or enum mapping, so the stored text is exactly what the caller passed.
     */
    public void set_ipaddr(Object value) 
    {
    	sendData[ipaddr_send_index] = (value==null)?null:value.toString();
    }
    /**
     * A null value yields null without consulting the Param; otherwise the result is whatever
     * parms[0], the IP address, reports. Each validateInput_* uses the parms index from
     * declaration order in the static block.
     */
    public static String validateInput_ipaddr(Object value) 
    {
    	return (value==null)?null:cmdInput.parms[0].isValidTL1Val(value.toString());
    }
    public void set_netmask(Object value) 
    {
    	sendData[NETMASK_send_index] = (value==null)?null:value.toString();
    }
    public static String validateInput_netmask(Object value) 
    {
    	return (value==null)?null:cmdInput.parms[1].isValidTL1Val(value.toString());
    }
    public void set_defttl(Object value) 
    {
    	sendData[DEFTTL_send_index] = (value==null)?null:value.toString();
    }
    public static String validateInput_defttl(Object value) 
    {
    	return (value==null)?null:cmdInput.parms[2].isValidTL1Val(value.toString());
    }
    public void set_hostonly(Object value) 
    {
    	sendData[HOSTONLY_send_index] = (value==null)?null:value.toString();
    }
    public static String validateInput_hostonly(Object value) 
    {
    	return (value==null)?null:cmdInput.parms[3].isValidTL1Val(value.toString());
    }
    public void set_nonrouting(Object value) 
    {
    	sendData[NONROUTING_send_index] = (value==null)?null:value.toString();
    }
    public static String validateInput_nonrouting(Object value) 
    {
    	return (value==null)?null:cmdInput.parms[4].isValidTL1Val(value.toString());
    }
    public void set_proxyarp(Object value) 
    {
    	sendData[PROXYARP_send_index] = (value==null)?null:value.toString();
    }
    public static String validateInput_proxyarp(Object value) 
    {
    	return (value==null)?null:cmdInput.parms[5].isValidTL1Val(value.toString());
    }
    public void set_carrier(Object value) 
    {
    	sendData[CARRIER_send_index] = (value==null)?null:value.toString();
    }
    public static String validateInput_carrier(Object value) 
    {
    	return (value==null)?null:cmdInput.parms[6].isValidTL1Val(value.toString());
    }
    /**
     * Uses the given send array as is; its length is not checked against send_parm_count here.
     */
    public ED_IP(String[] sendParms) 
    {
      super(sendParms, resp_parm_count, 100);
    }
    
    /**
     * Allocates send_parm_count empty slots, the layout the set_* methods and index constants
     * assume.
     */
    public ED_IP() 
    {
      super(new String[send_parm_count], resp_parm_count, 100);
    }
    public String getCommandName(){return "ED-IP";}
    
    public int getColumnCount()
    {
    return 0;
    }
    /**
     * Each payload line container is bound to this message instance.
     */
    public PayloadLineInterface createPayloadLineContainer()
    {
      return new GenericPayloadLine(this);
    }
    }
