package craft.base.fwk.tl1.cmds;

import craft.base.fwk.tl1.Aid;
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
import craft.base.fwk.tl1.StringParam;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;

/**
 * Command SET-SID:Sets the system id (SID) of a node
 */
public class SET_SID extends TL1_Message_Def
{


  // An integer that identifies the Input security permission level required to execute this TL1 message
  @Override
  public int getRequiredSecurityLevel() { return 3;}



  // Command definitions
  public static CommandInput cmdInput = null;
  /**
   * This stays null until the static block below runs. Every static helper dereferences it without
   * a null check.
   */
  public static CommandResponse cmdResp = null;



  /**
   * Static initializers run in textual order, so this block fills cmdInput and cmdResp before
   * emptyInstance is constructed further down. Moving emptyInstance above this block would run the
   * constructor while both definitions are still null.
   */
  static
  {

    // The input has one AID, SHELF, which accepts either the SHELF group or the ALL group, and one
    // parameter block holding only sid. All index helpers below depend on this layout.
    SET_SID.cmdInput=new CommandInput(
        new StagingBlock(
            new AidDef[]{
                
                new craft.base.fwk.tl1.AidDef("SHELF",new AidGroup[]{
                        
                        new craft.base.fwk.tl1.AidGroup(true,"SHELF","SHELF",new Aid[]{ craft.base.fwk.tl1.cmds.AidDefinitions.get_SHELF_Aid()
                            
            })
,
                        
                        new craft.base.fwk.tl1.AidGroup(true,"ALL","ALL objects",new Aid[]{ craft.base.fwk.tl1.cmds.AidDefinitions.get_ALL_Aid()
                          ,craft.base.fwk.tl1.cmds.AidDefinitions.get_ALL_Aid()
            })
            
            })
                
            ,
                
        }),
        new ParamBlock[]{
                new ParamBlock(new Param[] {

                    // Adds the sid parameter
                    new StringParam("STRING","sid","sid","null",true,true,false,false,false,0 ,null,"1","20",".*+")


        })
      }, 1);

    //------------------------------------------------------------
    // The SET-SID command does not contain response parameters

    SET_SID.cmdResp=new CommandResponse(new ParamBlock[0], 0);

  }

  /**
   * This returns one shared instance for every caller, so callers should treat it as a template
   * and not fill it with values.
   */
  @Override
  public TL1_Message_Def getEmptyMessage(){
    return emptyInstance;
  }

  @Override
  public ParamBlock[] getResponseBlocks() {
    // This is always empty for SET-SID, because the response is built from a zero-length
    // ParamBlock array.
    return cmdResp.getBlocks();
  }

  @Override
  public ParamBlock[] getInputBlocks() {
    return cmdInput.getBlocks();
  }

  @Override
  public String[] getParmNames() {
    return cmdInput.getParmNames();

  }

  //Returns the command response description as a CommandResponse object
  //This description is used by the base TL1 facilities that parse the response as well as handle the HMI and TL1 representations of the response parameters
  @Override
  public CommandResponse getCommandResponse() { return cmdResp;}

  //Returns the command input description (ie command parameters sent to the agent by the manager) as a CommandInput object
  //This description is used by the base TL1 facilities that build the TL1 string that is sent to the agent
  @Override
  public CommandInput getCommandInput() { return cmdInput;}


  // Purpose: Helper method that gets a given Param instance (as returned by getCommandInput()) given its index in the TL1 input definitions
  // input: parmTL1SendIndex		Index of the Param element to retrieve
  // output: The Param instance
  private static Param tl1SendIndexToParam(int parmTL1SendIndex)
  {
    // Send indexes count positions ahead of the parameters, so the offset is subtracted to reach
    // parms. An index below the offset gives a negative array index and an
    // ArrayIndexOutOfBoundsException.
    return cmdInput.parms[parmTL1SendIndex-cmdInput.getParmIndexOffset()];
  }

  // Helper method that gets a given Param instance (as returned by getCommandResponse()) given its index in the TL1 response definitions
  // input: parmTL1RespIndex		Index of the Param element to retrieve
  // output: The Param instance
  private static Param tl1RespIndexToParam(int parmTL1RespIndex)
  {
    // Response indexes map straight onto parms, with no offset, unlike the send side.
    return cmdResp.parms[parmTL1RespIndex];
  }

  // Purpose: Returns the HMI short name (readableName) of a parameter used in a response message to a SET-SID command
  // input: parmTL1RespIndex		Index of the parameter
  public static String getRespHmiName(int parmTL1RespIndex)
  {
    return tl1RespIndexToParam(parmTL1RespIndex).readableName;

  }

  // Purpose: Returns the HMI short name (readableName) of a parameter received in a SET-SID command
  // input: parmTL1SendIndex		Index of the parameter
  public static String getInputHmiName(int parmTL1SendIndex)
  {

    return tl1SendIndexToParam(parmTL1SendIndex).readableName;
  }


  // Purpose: Returns the TL1 attribute name of a parameter used in a response message to a SET-SID command
  // input: parmTL1RespIndex		Index of the parameter
  public static String getRespAttrName(int parmTL1RespIndex)
  {
    return tl1RespIndexToParam(parmTL1RespIndex).name;
  }

  // Purpose: Returns the TL1 attribute name of a parameter received in a SET-SID command
  // input: parmTL1SendIndex		Index of the parameter
  public static String getInputAttrName(int parmTL1SendIndex)
  {

    return tl1SendIndexToParam(parmTL1SendIndex).name;
  }

  // Purpose: Returns the Index of an input parameter of a SET-SID command knowing its TL1 name
  // input: attributeName		The TL1 name of the parameter
  public static int getInAttrIndex(String attributeName)
  {
    // Get the index of the parameter in the input records and add the offset
    return cmdInput.getIndexFor(attributeName)+cmdInput.getParmIndexOffset();
  }

  // Purpose: Returns the Index of an output parameter of a SET-SID command knowing its TL1 name
  // input: attributeName		The TL1 name of the parameter
  public static int getRespAttrIndex(String attributeName)
  {

    return cmdResp.getIndexFor(attributeName);
  }

  // Purpose: Helper method.returns true if the specified Response parameter is enumerated
  // input: parmTL1RespIndex		Index of the response parameter
  public static boolean isEnumeratedAttr(int parmTL1RespIndex)
  {

    // A BooleanParam counts as enumerated too, so boolean values go through the same TL1enum
    // mapping as enum values.
    return ((tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam)||(tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam));

  }

  // Purpose: Helper method.Returns the TL1enum of an enumerated parameter, or null if the parameter is not enumerated
  // input: parm		The Param instance
  private static TL1enum getTL1enum(Param parm)
  {
    TL1enum e=null;

    // This returns null for any other Param type. Callers must either check for null or first
    // confirm the type through isEnumeratedAttr.
    if (parm instanceof EnumParam)
    {
      e=((EnumParam)parm).enumerate;

    } else if (parm instanceof BooleanParam)
    {
      e=((BooleanParam)parm).enumerate;

    }
    return e;

  }

  // Purpose: Retrieves the HMI value of an response attribute contained in a payload line
  @Override
  public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex)
  {
    TL1enum e;
    String hmiVal=getTL1AttrValue(lineIndex,parmTL1RespIndex);
    // A null TL1 value is returned as null without an enum lookup, so an absent attribute never
    // reaches getHmiValue.
    if (hmiVal!=null && isEnumeratedAttr( parmTL1RespIndex)==true)
    {
      e=getTL1enum(cmdResp.parms[parmTL1RespIndex]);
        hmiVal=e.getHmiValue(hmiVal);
    }
    return hmiVal;
  }

  // Purpose: Helper method that returns all the hmi values of a (enumerated) response attribute. An IllegalArgumentException is raised if the parameter is not enumerated
  public static String[] getAllHmiValues(int parmTL1RespIndex)
  {
    TL1enum e;

    if (isEnumeratedAttr( parmTL1RespIndex)==true)
    {
      e=getTL1enum(cmdResp.parms[parmTL1RespIndex]);
      return e.getAllHmiValues();
    } else
    {
      // The exception message carries only the index, not the parameter name.
      throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
    }

  }

  // Purpose: Helper method that returns all the hmi values of a (enumerated) input attribute. An IllegalArgumentException is raised if the parameter is not enumerated
  public static String[] getAllInHmiValues(int parmTL1SendIndex)
  {

    TL1enum e;
    // The input side tests for the enum directly, because isEnumeratedAttr only looks at response
    // parameters.
    e=getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
    if (e!=null)
    {
      return e.getAllHmiValues();
    } else
    {
      throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
    }
  }

  // Purpose: Returns the HMI value of a parameter of a SET-SID command given its TL1 value
  public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value)
  {

    // A value that is not enumerated passes through unchanged, so the HMI and TL1 forms are
    // identical for it.
    String hmiVal=tl1Value;

    if (isEnumeratedAttr( parmTL1RespIndex)==true)
    {
      TL1enum e=getTL1enum(cmdResp.parms[parmTL1RespIndex]);
      hmiVal=e.getHmiValue(hmiVal);
    }

    return hmiVal;

  }

  // Purpose: Returns the TL1 value of an attribute from its hmi value
  public static String respHmiValToTL1(int parmTL1RespIndex,String hmiValue)
  {

    String tl1Val=hmiValue;

    if (isEnumeratedAttr( parmTL1RespIndex)==true)
    {
      TL1enum e=getTL1enum(cmdResp.parms[parmTL1RespIndex]);
      tl1Val=e.getTL1Value(tl1Val);
    }

    return tl1Val;

  }

  // Purpose: Returns the TL1 value of an input parameter from its hmi value
  public static String sendHmiValToTL1(int parmTL1SendIndex,String hmiValue)
  {

    String tl1Value=hmiValue;
    // The lookup uses the send-index offset, so pass the same index used by the setters and
    // validators.
    Param p=tl1SendIndexToParam(parmTL1SendIndex);
    TL1enum e=getTL1enum(p);
    if (e!=null)
    {
      tl1Value=e.getTL1Value(hmiValue);
    }
    return tl1Value;

  }

  // Purpose: Validates the the TL1 value of an attribute
  @Override
  public void validateTL1Val(int parmTL1SendIndex,String attrValue) throws TL1ParmValidationException
  {
    Param p=tl1SendIndexToParam(parmTL1SendIndex);
    // Validation runs against the TL1 form. Callers holding an HMI value should use validateHmiVal
    // instead.
    p.validateTL1Val(parmTL1SendIndex,attrValue);

  }

  // Purpose: Validate the HMI value before using it to set a TL1 input parameter
  @Override
  public void validateHmiVal(int parmTL1SendIndex,String attrValue) throws TL1ParmValidationException
  {
    // Retrieves the Param instance for the parameter given its TL1 index
    Param p=tl1SendIndexToParam(parmTL1SendIndex);
    // Converts the hmi value of parameter to TL1 before validation
    p.validateTL1Val(parmTL1SendIndex,sendHmiValToTL1(parmTL1SendIndex,attrValue));

  }


  @Override
  public String isValidTL1Val(int parmTL1SendIndex,String attrValue)
  {
    String s=null;
    Param p=tl1SendIndexToParam(parmTL1SendIndex);
    s=p.isValidTL1Val(attrValue);
    return s;
  }

  @Override
  public String isValidHmiVal(int parmTL1SendIndex,String attrValue)
  {
    String s=null;
    Param p=tl1SendIndexToParam(parmTL1SendIndex);
    // The HMI value is converted to TL1 first, so the Param checks the same form that
    // setSendHmiAttrValue stores.
    s=p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex,attrValue));
    return s;
  }

  @Override
  public void setSendHmiAttrValue(int parmTL1SendIndex,String hmiValue)
  {
    // Converts the hmi value of parameter to TL1 before setting it
    setSendTL1AttrValue(parmTL1SendIndex,sendHmiValToTL1(parmTL1SendIndex,hmiValue));
  }

  // Purpose: Helper method that returns the number of columns defined for the command in the CommandResponse instance
  @Override
  public int getColumnCount() { return resp_parm_count; }

  
  /**
   * Response lines are held in the generic container, and the column count comes from
   * getColumnCount.
   */
  @Override
  public PayloadLineInterface createPayloadLineContainer()
  {
    return new GenericPayloadLine(this);
  }

  

  // Specific methods that are used to set the value of the parameters sent to the TL1 agent by the command
  // Purpose: Set the value of the parameter sid
  public void set_sid(Object value)
  {
    // This method DOES NOT assume anything concerning the type of the parameter as it copies it "as-is" into the sendData structure
    sendData[sid_send_index]=(value==null)?null:value.toString();

  }

  /**
   * These are positions in sendData: the SHELF AID at 1 and sid at 2. They must stay in step with
   * the offset used by tl1SendIndexToParam.
   */
  public static final int SHELF_send_index=1;
  public static final int sid_send_index=2;

  /**
   * This sizes sendData in the no-argument constructor and must stay above the highest send index,
   * 2. Otherwise set_sid goes out of bounds.
   */
  public static final int send_parm_count=3;
  public static final int resp_parm_count=0;

  
  // Purpose: Validates the value for parameter sid
  public static String validateInput_sid(Object value)
  {

    // This method DOES NOT assume anything concerning the type of the parameter
    return (value==null)?null: cmdInput.parms[0].isValidTL1Val(value.toString());

  }

  // Empty instance of the command
  public static TL1_Message_Def emptyInstance=new SET_SID();


  // Constructor with a set of parameters for an input to the command
  public SET_SID(String[] sendParms)
  {

    // The caller's array is passed straight to the superclass. It needs at least send_parm_count
    // entries, or set_sid fails on index 2.
    super(sendParms,0,100);
  }


  // Constructor with a set of empty parameters for an input to the command
  public SET_SID()
  {
    // All entries start as null, so every parameter is unset until a setter fills it.
    super(new String[send_parm_count],0,100);

  }

  /**
   * The TL1 verb uses a hyphen, while the class name uses an underscore.
   */
  @Override
  public String getCommandName() { return "SET-SID";}
}
