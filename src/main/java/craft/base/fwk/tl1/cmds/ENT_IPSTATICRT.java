/*
 * Defines the ENT-IPSTATICRT TL1 command: a shelf AID, seven input parameters (IP address, subnet
 * mask, circuit, carrier, next hop, cost, description) and no response parameters. The static
 * initializer builds one shared CommandInput and CommandResponse for the class, and every instance
 * reads them. Helper methods map send indexes, which are sendData slots, to positions in
 * cmdInput.parms. They convert enumerated values between HMI text and TL1 text and validate values
 * through the matching Param. Values reach sendData either by send index through
 * setSendHmiAttrValue or through the per-field set_ methods, which write fixed slots directly.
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
import craft.base.fwk.tl1.IpaddrParam;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.StringParam;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

public class ENT_IPSTATICRT extends TL1_Message_Def
{
    /**
     * Static, so one object is shared by every instance; getCommandInput returns this same
     * reference.
     */
    public static CommandInput         cmdInput    = null;
    public static CommandResponse      cmdResp     = null;
    public static TL1_Message_Def      emptyInstance;

    /**
     * Each constant equals the sendData slot its setter writes, from set_ipaddr at sendData[2] to
     * set_description at sendData[8]; localSHELF has no setter.
     */
    public static final int localSHELF_send_index = 1;
    public static final int IPADDR_send_index = 2;
    public static final int NETMASK_send_index = 3;
    public static final int CIRCUIT_send_index = 4;
    public static final int CARRIER_send_index = 5;
    public static final int NEXTHOP_send_index = 6;
    public static final int COST_send_index = 7;
    public static final int DESCRIPTION_send_index = 8;

    /**
     * Matches the nine-element array the no-argument constructor allocates, covering slots 0 to 8.
     */
    public static final int send_parm_count = 9;

    public static final int resp_parm_count = 0;

    /**
     * emptyInstance is created last, so cmdInput and cmdResp are already assigned when it is
     * built. The seven params carry positions 0 to 6, matching the parms indexes used by the
     * validateInput_ methods.
     */
    static
    {

        // Instantiate the AID Definition
        cmdInput = new CommandInput(new StagingBlock(new AidDef[] {new AidDef("localSHELF", new AidGroup[]{new AidGroup(true, "localSHELF", "SHELF", new Aid[]{AidDefinitions.get_localSHELF_Aid()})})})
                                        ,

            new ParamBlock[]  {null

                ,new ParamBlock(new Param[] {
                   new IpaddrParam("IPADDR","IP Address","ipaddr","IPADDR",false,true,false,false, false, 0,null)
                  ,new IpaddrParam("IPADDR","Subnet Mask","netmask","NETMASK",false,true,false,false, false, 1,null)
                  ,new IdentParam("IDENT"," Circuit ","circuit","CIRCUIT",false,false,false,false, false, 2,null)
                  ,new EnumParam("ENUM","carrier","carrier","CARRIER",false,false,false,false, false, 3,null, new TL1enum(new TL1enumItem[]{new TL1enumItem("SECTION","SECTION"),new TL1enumItem("LINE","LINE"),new TL1enumItem("GCC0","GCC0"),new TL1enumItem("GCC1","GCC1"),new TL1enumItem("GCC2","GCC2"),new TL1enumItem("EXT","EXT")}))
                  ,new IpaddrParam("IPADDR","Next Hop","nexthop","NEXTHOP",false,false,false,false, false, 4,null)
                  ,new IntParam("INT","Cost","cost","COST",false,true,false,false, false, 5,null,"1","65535")
                  ,new StringParam("STRING","description","description","DESCRIPTION",false,false,false,false, false, 6,null,"-2147483648","2147483647",".*+")
                            })
                }
                ,7
        );
        // Built from zero blocks, in line with resp_parm_count 0 and getColumnCount 0.
        cmdResp = new CommandResponse(new ParamBlock[0], 0);
        emptyInstance = new ENT_IPSTATICRT();
    }

    /**
     * Every call returns the single instance made in the static block, not a new message.
     */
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
   * The send index is shifted down by the input offset before indexing parms. The set_ and
   * validateInput_ pairs below match sendData[2] with parms[0], which is the pairing this
   * subtraction gives when the offset is 2.
   */
  private static Param tl1SendIndexToParam(int parmTL1SendIndex)
  {
    return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
  }

  /**
   * Response indexes go into cmdResp.parms as they are, with no offset.
   */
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
   * Reverses tl1SendIndexToParam by adding the offset back, so the result is a send index rather
   * than a parms position.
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
   * Inspects only the response-side param. Input-side callers use the null result of getTL1enum
   * instead.
   */
  public static boolean isEnumeratedAttr(int parmTL1RespIndex)  
  {
    return (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam)
        || (tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam);
  }

    /**
     * Returns null for any param that is neither EnumParam nor BooleanParam; callers treat that
     * null as the sign that a param is not enumerated.
     */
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
   * Maps the raw TL1 value to HMI text only when it is non-null and the response param is
   * enumerated; any other value passes through unchanged.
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
   * For a response param that is not enumerated, this throws IllegalArgumentException with only
   * the index as its message.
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
   * Tests the enum object rather than the param type. Among this command's inputs only CARRIER is
   * an EnumParam, so any other send index throws.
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
   * Unlike getHmiAttrValue, this has no null check before the conversion.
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
   * Every CARRIER item pairs identical text, such as GCC0 with GCC0, so listed values map to
   * themselves; non-enumerated params return the input as given.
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

  /**
   * Failure surfaces as a TL1ParmValidationException from the Param, whereas isValidTL1Val returns
   * the Param's result instead.
   */
  public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException
  {
     Param p = tl1SendIndexToParam(parmTL1SendIndex);
     p.validateTL1Val(parmTL1SendIndex, attrValue);
  }

  
  /**
   * Converts HMI text to TL1 first, so the check runs on the form that would be stored and sent.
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

  
  public String isValidHmiVal(int parmTL1SendIndex, String attrValue) 
  {
     Param p = tl1SendIndexToParam(parmTL1SendIndex);
     return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
  }

  /**
   * Converts first, then stores through the inherited setSendTL1AttrValue under the same send
   * index.
   */
  public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue)
  {
    setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
  }


    /**
     * Each setter stores the toString of its value in a fixed sendData slot (null stays null) and
     * does no validation. Each validateInput_ checks cmdInput.parms at that slot minus 2, and
     * returns null for null input without calling the param.
     */
    public void set_ipaddr(Object value) {sendData[2] = value==null? null : value.toString();}
    public static String validateInput_ipaddr(Object value) {return  value==null? null : cmdInput.parms[0].isValidTL1Val(value.toString());}
    public void set_netmask(Object value) {sendData[3] = value==null? null : value.toString();}
    public static String validateInput_netmask(Object value) {return  value==null? null : cmdInput.parms[1].isValidTL1Val(value.toString());}
    public void set_circuit(Object value) {sendData[4] = value==null? null : value.toString();}
    public static String validateInput_circuit(Object value) {return  value==null? null : cmdInput.parms[2].isValidTL1Val(value.toString());}
    public void set_carrier(Object value) {sendData[5] = value==null? null : value.toString();}
    public static String validateInput_carrier(Object value) {return  value==null? null : cmdInput.parms[3].isValidTL1Val(value.toString());}
    public void set_nexthop(Object value) {sendData[6] = value==null? null : value.toString();}
    public static String validateInput_nexthop(Object value) {return  value==null? null : cmdInput.parms[4].isValidTL1Val(value.toString());}
    public void set_cost(Object value) {sendData[7] = value==null? null : value.toString();}
    public static String validateInput_cost(Object value) {return  value==null? null : cmdInput.parms[5].isValidTL1Val(value.toString());}
    public void set_description(Object value) {sendData[8] = value==null? null : value.toString();}
    public static String validateInput_description(Object value) {return  value==null? null : cmdInput.parms[6].isValidTL1Val(value.toString());}


    // Constructor for immediate use
    public ENT_IPSTATICRT(String [] sendParms)
    {
        super(sendParms, 0, 100);
    }


    public ENT_IPSTATICRT()
    {
        // Allocates nine slots to match send_parm_count.
        super(new String[9], 0, 100);
    }


    public String getCommandName(){return "ENT-IPSTATICRT";}

    
    /**
     * Zero columns, consistent with the empty response definition.
     */
    public int getColumnCount(){return 0;}

    public PayloadLineInterface createPayloadLineContainer()
    {
        // Each call wraps this message in a new GenericPayloadLine.
        return new GenericPayloadLine(this);
    }


    }
