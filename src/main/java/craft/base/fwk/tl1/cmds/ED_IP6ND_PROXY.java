/*
 * Defines the input of the TL1 command ED-IP6ND-PROXY. A static initializer builds a shared
 * CommandInput whose AID must come from the single commsNDPROXY group and whose one parameter
 * block holds an IP address string and a circuit identifier, plus an empty CommandResponse.
 * Instances keep values in sendData at slots 2 and 3, filled by set_ipaddr and set_circuit or by
 * setSendHmiAttrValue. The static helpers translate send and response indices into the shared
 * Param objects for naming, enum mapping and validation.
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
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.StringParam;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;

public class ED_IP6ND_PROXY extends TL1_Message_Def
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
     * Subtracts the input offset because sendData reserves slot 1 for the AID while cmdInput.parms
     * holds only block parameters; set_ipaddr writes slot 2 yet validateInput_ipaddr checks
     * parms[0]. Out-of-range indices end in an array index exception.
     */
    private static Param tl1SendIndexToParam(int parmTL1SendIndex){
      return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
    }

    /**
     * No response parameters are declared here (resp_parm_count is 0), so the response-side
     * helpers have no Params to map to.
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
     * Adds the offset back so the result matches the send-index numbering used by the other input
     * helpers.
     */
    public static int getInAttrIndex(String attributeName) 
    {
      return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
    }

    public static int getRespAttrIndex(String attributeName) 
    {
      return cmdResp.getIndexFor(attributeName);
    }

    public static boolean isEnumeratedAttr(int parmTL1RespIndex) 
    {
      return 
        (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam) ||
        (tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam);
    }
    
    /**
     * Yields null for any Param that is neither EnumParam nor BooleanParam, which the send-side
     * methods treat as no mapping.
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
     * Null raw values are returned untouched; only non-null values of enumerated response
     * parameters are mapped to display text.
     */
    public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex) 
    {
      String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
      if ((hmiVal != null) && (isEnumeratedAttr(parmTL1RespIndex))) {
        TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
        hmiVal = e.getHmiValue(hmiVal);
      }
      return hmiVal;
    }
    
    public static String[] getAllHmiValues(int parmTL1RespIndex)
    {
      if (isEnumeratedAttr(parmTL1RespIndex)){
        TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
        return e.getAllHmiValues();
      }
      throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
    }

    /**
     * Throws IllegalArgumentException carrying the send index when the input parameter has no
     * enumeration.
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

    public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value)
    {
      String hmiVal = tl1Value;
      if (isEnumeratedAttr(parmTL1RespIndex)){
        TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
        hmiVal = e.getHmiValue(hmiVal);
      }
      return hmiVal;
    }
    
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
     * Returns the value unchanged when the parameter carries no TL1enum, and otherwise maps
     * display text to TL1 text.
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
    
    public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException 
    {
      Param p=tl1SendIndexToParam(parmTL1SendIndex);
      p.validateTL1Val(parmTL1SendIndex, attrValue);
    }
    /**
     * Converts before checking, so the Param validates the value exactly as it would be sent.
     */
    public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException 
    {
      Param p=tl1SendIndexToParam(parmTL1SendIndex);
      p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }
    
    /**
     * Reports the Param's result without throwing, unlike validateTL1Val.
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

    public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue)
    {
      setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
    }
    
    /**
     * Slot 1 is the commsNDPROXY AID, followed by the address and circuit in declaration order;
     * send_parm_count of 4 sizes sendData for slots 0 to 3.
     */
    public static final int commsNDPROXY_send_index = 1;
    public static final int IPADDR_send_index = 2;
    public static final int CIRCUIT_send_index = 3;
    public static final int send_parm_count = 4;
    
    
    public static final int resp_parm_count = 0;
    public static CommandInput cmdInput = null;
    /**
     * The block array keeps a null in the AID position, so the address is a StringParam in the
     * second block, with its "0", "46" and ".*+" arguments passed as given. The trailing 2 equals
     * the two Params, which take parms indices 0 and 1.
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
          "commsNDPROXY",
          new AidGroup[] {
            // Connections to different Aid Groups
            new AidGroup(true, "commsNDPROXY", "Comms NDPROXY IPv6 ADDRESS entry",
              new Aid[] {AidDefinitions.get_commsNDPROXY_Aid()}),}
                    
        )
    }), new ParamBlock[]  {
          //Aid block
          null,
          new ParamBlock(
              new Param[] {
                  new StringParam("STRING","IP Address","ipaddr","IPADDR",false,false,false,false,false,0,null,"0","46",".*+"),
                  new IdentParam("IDENT"," Circuit ","circuit","CIRCUIT",false,false,false,false,false,1,null),
              }
          )
        }, 2);
       //--------------------------------------------------------------------------
       //----------------------- Response Definition ------------------------------
       //--------------------------------------------------------------------------
       cmdResp = new CommandResponse(
       new ParamBlock[] {
       }, 0);
    }
   
    
    /**
     * Placed after the static block, so the shared definitions exist before this instance is
     * built.
     */
    public static TL1_Message_Def emptyInstance = new ED_IP6ND_PROXY();
    
    /**
     * Stores the text form of the value, or null, with no validation or enum mapping.
     */
    public void set_ipaddr(Object value) 
    {
    	sendData[IPADDR_send_index] = (value==null)?null:value.toString();
    }
    /**
     * Returns null for a null value without checking; otherwise it returns what the address Param
     * at parms[0] reports.
     */
    public static String validateInput_ipaddr(Object value) 
    {
    	return (value==null)?null:cmdInput.parms[0].isValidTL1Val(value.toString());
    }
    public void set_circuit(Object value) 
    {
    	sendData[CIRCUIT_send_index] = (value==null)?null:value.toString();
    }
    public static String validateInput_circuit(Object value) 
    {
    	return (value==null)?null:cmdInput.parms[1].isValidTL1Val(value.toString());
    }
    /**
     * Uses the given array as is, without checking its length against send_parm_count.
     */
    public ED_IP6ND_PROXY(String[] sendParms) 
    {
      super(sendParms, resp_parm_count, 100);
    }
    
    /**
     * Allocates send_parm_count empty slots, matching the index constants above.
     */
    public ED_IP6ND_PROXY() 
    {
      super(new String[send_parm_count], resp_parm_count, 100);
    }
    public String getCommandName(){return "ED-IP6ND-PROXY";}
    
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
