/*
 * Defines the ENT-LAN TL1 command: a LANPORTS AID drawn from two AID groups, three enumerated
 * inputs (configured mode, anctrl, netdomain) and no response parameters. Shared CommandInput and
 * CommandResponse objects are built once in the static initializer. The instance and static
 * helpers resolve send indexes to cmdInput.parms, translate between HMI and TL1 enum text, and
 * validate input. Input reaches sendData either through setSendHmiAttrValue, which converts and
 * validates nothing itself, or through the set_ methods, which write fixed slots.
 */
package craft.base.fwk.tl1.cmds;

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

public class ENT_LAN extends TL1_Message_Def
{
    public static CommandInput         cmdInput    = null;
    public static CommandResponse      cmdResp     = null;
    public static TL1_Message_Def      emptyInstance;

    /**
     * LANPORTS is the AID slot. CONFIG at 2 through NETDOMAIN at 4 are the sendData slots written
     * by the set_ methods.
     */
    public static final int LANPORTS_send_index = 1;
    public static final int CONFIG_send_index = 2;
    public static final int ANCTRL_send_index = 3;
    public static final int NETDOMAIN_send_index = 4;

    /**
     * Length of the array the no-argument constructor allocates, slots 0 to 4.
     */
    public static final int send_parm_count = 5;

    public static final int resp_parm_count = 0;

    /**
     * The AID definition accepts either group supplied by AidDefinitions. The three enum params
     * carry positions 0 to 2, matching parms[0..2] in the validateInput_ methods. emptyInstance is
     * built only after cmdInput and cmdResp are set.
     */
    static
    {

        // Instantiate the AID Definition
        cmdInput = new CommandInput(new StagingBlock(new AidDef[] {new AidDef("LANPORTS", new AidGroup[]{AidDefinitions.get_LANPORTS_AidGroup()
                                                                                                        , AidDefinitions.get_ip_LAN_AidGroup() })})
                                        ,

            new ParamBlock[]  {null

                ,new ParamBlock(new Param[] {
                   new EnumParam("ENUM","Configured Mode","config","CONFIG",false,false,false,false, false, 0,null, new TL1enum(new TL1enumItem[]{new TL1enumItem("HD10BT","HD10BT"),new TL1enumItem("HD100BT","HD100BT"),new TL1enumItem("FD10BT","FD10BT"),new TL1enumItem("FD100BT","FD100BT"),new TL1enumItem("FD1000BT","FD1000BT"),new TL1enumItem("AUTO","AUTO")}))
                  ,new EnumParam("ENUM","anctrl","anctrl","ANCTRL",false,false,false,false, false, 1,null, new TL1enum(new TL1enumItem[]{new TL1enumItem("AUTO","AUTO"),new TL1enumItem("MASTER","MASTER"),new TL1enumItem("SLAVE","SLAVE")}))
                  ,new EnumParam("ENUM","netdomain","netdomain","NETDOMAIN",false,false,false,false, false, 2,null, new TL1enum(new TL1enumItem[]{new TL1enumItem("MCN","MCN"),new TL1enumItem("PKTN","PKTN")}))
                            })
                }
                ,3
        );
        // No response blocks, in line with resp_parm_count 0 and getColumnCount 0.
        cmdResp = new CommandResponse(new ParamBlock[0], 0);
        emptyInstance = new ENT_LAN();
    }

    public TL1_Message_Def getEmptyMessage(){ return emptyInstance; }

    public int getRequiredSecurityLevel(){return 3;}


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
   * set_config pairs send slot 2 with parms[0], the result this subtraction gives when the offset
   * is 2; response lookups below skip any offset.
   */
  private static Param tl1SendIndexToParam(int parmTL1SendIndex)
  {
    return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
  }

  private static Param tl1RespIndexToParam(int parmTL1RespIndex)
  {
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
   * Adds the offset back so a parms position becomes a send index again.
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
   * Looks up the same response param twice; the answer depends only on its type.
   */
  public static boolean isEnumeratedAttr(int parmTL1RespIndex)  
  {
    return (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam)
        || (tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam);
  }

    private static TL1enum  getTL1enum(Param parm)
    {
        TL1enum e = null;
        if(parm instanceof EnumParam)
            e = ((EnumParam) parm).enumerate;
        else if(parm instanceof BooleanParam)
            e = ((BooleanParam) parm).enumerate;
        return e;
    }

  /**
   * Null values skip conversion, and non-enum response params are returned as raw TL1 text.
   */
  public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex)
  {
      String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
      if(hmiVal != null   &&   isEnumeratedAttr(parmTL1RespIndex))
      {
        TL1enum e =  getTL1enum(cmdResp.parms[parmTL1RespIndex]);       
        hmiVal = e.getHmiValue(hmiVal);
      }
      return hmiVal;
  }

  
  /**
   * Throws IllegalArgumentException carrying only the index when the response param is not
   * enumerated.
   */
  public static String[] getAllHmiValues(int parmTL1RespIndex)
  {
    if(isEnumeratedAttr(parmTL1RespIndex))  
    {
      TL1enum e =  getTL1enum(cmdResp.parms[parmTL1RespIndex]);
      return e.getAllHmiValues();
    }
    else throw new java.lang.IllegalArgumentException( Integer.toString(parmTL1RespIndex) );
  }
  
  /**
   * Every ENT-LAN input is an EnumParam, so CONFIG, ANCTRL and NETDOMAIN each list their choices;
   * NETDOMAIN, for example, yields the HMI texts for MCN and PKTN.
   */
  public static String[] getAllInHmiValues(int parmTL1SendIndex)
  {
    TL1enum e =  getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
    if(e != null)  
    {
      return e.getAllHmiValues();
    }
    else throw new java.lang.IllegalArgumentException( Integer.toString(parmTL1SendIndex) );
  }
  
  /**
   * This does not check for null before converting, unlike getHmiAttrValue.
   */
  public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value)
  {
      String hmiVal = tl1Value;
      if(isEnumeratedAttr(parmTL1RespIndex))  
      {
        TL1enum e =  getTL1enum(cmdResp.parms[parmTL1RespIndex]);
        hmiVal = e.getHmiValue(hmiVal);
      }
      return hmiVal;
  }
  
  public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue)
  {
      String tl1Val = hmiValue;
      if(isEnumeratedAttr(parmTL1RespIndex))  
      {
        TL1enum e =  getTL1enum(cmdResp.parms[parmTL1RespIndex]);
        tl1Val = e.getTL1Value(tl1Val);
      }
      return tl1Val;
  }
  
  /**
   * Each item in all three enums pairs identical strings, such as AUTO with AUTO, so listed values
   * convert to themselves.
   */
  public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue)
  {
      String tl1Value = hmiValue;
      Param p = tl1SendIndexToParam(parmTL1SendIndex);
      TL1enum e = getTL1enum(p);
      if(e != null)  
      {        
        tl1Value = e.getTL1Value(hmiValue);
      }
      return tl1Value;    
  }

  public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException
  {
     Param p = tl1SendIndexToParam(parmTL1SendIndex);
     p.validateTL1Val(parmTL1SendIndex, attrValue);
  }

  
  /**
   * Converts HMI text to TL1 before the Param checks it, and reports failure as
   * TL1ParmValidationException.
   */
  public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException
  {
     Param p = tl1SendIndexToParam(parmTL1SendIndex);
     p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
  }

  
  public String isValidTL1Val(int parmTL1SendIndex, String attrValue) 
  {
     Param p = tl1SendIndexToParam(parmTL1SendIndex);
     return p.isValidTL1Val(attrValue);
  }

  
  /**
   * Returns the Param's own result for the converted value instead of throwing.
   */
  public String isValidHmiVal(int parmTL1SendIndex, String attrValue) 
  {
     Param p = tl1SendIndexToParam(parmTL1SendIndex);
     return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
  }

  /**
   * Converts first, then stores the TL1 text through the inherited setSendTL1AttrValue under the
   * same send index.
   */
  public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue)
  {
    setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
  }


    /**
     * Each setter stores toString of its value in sendData at a fixed slot, with null kept as null
     * and no check. Each validateInput_ reads parms at that slot minus 2 and returns null for null
     * input.
     */
    public void set_config(Object value) {sendData[2] = value==null? null : value.toString();}
    public static String validateInput_config(Object value) {return  value==null? null : cmdInput.parms[0].isValidTL1Val(value.toString());}
    public void set_anctrl(Object value) {sendData[3] = value==null? null : value.toString();}
    public static String validateInput_anctrl(Object value) {return  value==null? null : cmdInput.parms[1].isValidTL1Val(value.toString());}
    public void set_netdomain(Object value) {sendData[4] = value==null? null : value.toString();}
    public static String validateInput_netdomain(Object value) {return  value==null? null : cmdInput.parms[2].isValidTL1Val(value.toString());}


    // Constructor for immediate use
    public ENT_LAN(String [] sendParms)
    {
        super(sendParms, 0, 100);
    }


    public ENT_LAN()
    {
        // Five slots, matching send_parm_count.
        super(new String[5], 0, 100);
    }


    public String getCommandName(){return "ENT-LAN";}

    
    public int getColumnCount(){return 0;}

    /**
     * Each call returns a new GenericPayloadLine that wraps this message.
     */
    public PayloadLineInterface createPayloadLineContainer()
    {
        return new GenericPayloadLine(this);
    }


    }
