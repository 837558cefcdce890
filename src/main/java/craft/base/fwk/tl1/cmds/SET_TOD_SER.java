package craft.base.fwk.tl1.cmds;

import craft.base.fwk.tl1.BooleanParam;
import craft.base.fwk.tl1.CommandInput;
import craft.base.fwk.tl1.CommandResponse;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.GenericPayloadLine;
import craft.base.fwk.tl1.IpaddrParam;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;

/**
 * Command SET_TOD_SER:Sets the servers IP adresses
 *
 */
public class SET_TOD_SER extends TL1_Message_Def
{


  // An integer that identifies the Input security permission level required to execute this TL1 message
  @Override
  public int getRequiredSecurityLevel() { return 3;}



  // Command definitions
  public static CommandInput cmdInput = null;
  /**
   * This stays null until the static block runs. Every static helper dereferences it without a
   * null check.
   */
  public static CommandResponse cmdResp = null;



  /**
   * Static initializers run in textual order, so this block builds cmdInput and cmdResp before
   * emptyInstance is constructed near the end of the class. Keep emptyInstance declared below this
   * block, or its constructor runs against null definitions.
   */
  static
  {

    // The input has no staging block, so this command carries no AID. The first parameter block
    // slot is null, and the second holds the five server addresses at positions 0 to 4. These
    // positions are the parms indexes that validateInput_seraddress1 to 5 read directly.
    SET_TOD_SER.cmdInput=new CommandInput(null,
        new ParamBlock[]{
                null,
                new ParamBlock(new Param[] {

                    // Adds servers IP adresses...

                    new IpaddrParam("IPADDR","seraddress1","seraddress1","SERADDRESS1",false,false,false,false,false,0 ,null),
                    new IpaddrParam("IPADDR","seraddress2","seraddress2","SERADDRESS2",false,false,false,false,false,1 ,null),
                    new IpaddrParam("IPADDR","seraddress3","seraddress3","SERADDRESS3",false,false,false,false,false,2 ,null),
                    new IpaddrParam("IPADDR","seraddress4","seraddress4","SERADDRESS4",false,false,false,false,false,3 ,null),
                    new IpaddrParam("IPADDR","seraddress5","seraddress5","SERADDRESS5",false,false,false,false,false,4 ,null)


        })
      }, 5);

    //------------------------------------------------------------
    // The SET-TOD-SER command does not contain response parameters

    SET_TOD_SER.cmdResp=new CommandResponse(new ParamBlock[0], 0);

  }

  /**
   * This returns one shared instance for every caller, so callers should not store parameter
   * values in it.
   */
  @Override
  public TL1_Message_Def getEmptyMessage(){
    return emptyInstance;
  }

  @Override
  public ParamBlock[] getResponseBlocks() {
    // This is always empty for SET-TOD-SER, because the response is built from a zero-length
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
    // Send indexes include leading positions ahead of the address parameters, and the offset
    // removes them before parms is indexed. A send index below the offset gives a negative array
    // index and throws ArrayIndexOutOfBoundsException.
    return cmdInput.parms[parmTL1SendIndex-cmdInput.getParmIndexOffset()];
  }

  // Helper method that gets a given Param instance (as returned by getCommandResponse()) given its index in the TL1 response definitions
  // input: parmTL1RespIndex		Index of the Param element to retrieve
  // output: The Param instance
  private static Param tl1RespIndexToParam(int parmTL1RespIndex)
  {
    // Response indexes map straight onto parms, without the offset used on the send side.
    return cmdResp.parms[parmTL1RespIndex];
  }

  // Purpose: Returns the HMI short name (readableName) of a parameter used in a response message to a SET_TOD_SER command
  // input: parmTL1RespIndex		Index of the parameter
  public static String getRespHmiName(int parmTL1RespIndex)
  {
    return tl1RespIndexToParam(parmTL1RespIndex).readableName;

  }

  // Purpose: Returns the HMI short name (readableName) of a parameter received in a SET_TOD_SER command
  // input: parmTL1SendIndex		Index of the parameter
  public static String getInputHmiName(int parmTL1SendIndex)
  {

    return tl1SendIndexToParam(parmTL1SendIndex).readableName;
  }


  // Purpose: Returns the TL1 attribute name of a parameter used in a response message to a SET_TOD_SER command
  // input: parmTL1RespIndex		Index of the parameter
  public static String getRespAttrName(int parmTL1RespIndex)
  {
    return tl1RespIndexToParam(parmTL1RespIndex).name;
  }

  // Purpose: Returns the TL1 attribute name of a parameter received in a SET_TOD_SER command
  // input: parmTL1SendIndex		Index of the parameter
  public static String getInputAttrName(int parmTL1SendIndex)
  {

    return tl1SendIndexToParam(parmTL1SendIndex).name;
  }

  // Purpose: Returns the Index of an input parameter of a SET_TOD_SER command knowing its TL1 name
  // input: attributeName		The TL1 name of the parameter
  public static int getInAttrIndex(String attributeName)
  {
    // Get the index of the parameter in the input records and add the offset
    return cmdInput.getIndexFor(attributeName)+cmdInput.getParmIndexOffset();
  }

  // Purpose: Returns the Index of an output parameter of a SET_TOD_SER command knowing its TL1 name
  // input: attributeName		The TL1 name of the parameter
  public static int getRespAttrIndex(String attributeName)
  {

    return cmdResp.getIndexFor(attributeName);
  }

  // Purpose: Helper method.returns true if the specified Response parameter is enumerated
  // input: parmTL1RespIndex		Index of the response parameter
  public static boolean isEnumeratedAttr(int parmTL1RespIndex)
  {

    // BooleanParam is treated as enumerated alongside EnumParam, so both convert values through a
    // TL1enum.
    return ((tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam)||(tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam));

  }

  // Purpose: Helper method.Returns the TL1enum of an enumerated parameter, or null if the parameter is not enumerated
  // input: parm		The Param instance
  private static TL1enum getTL1enum(Param parm)
  {
    TL1enum e=null;

    // This returns null for IpaddrParam and every other non-enum type. Every address parameter
    // here therefore yields null, and callers must handle that case.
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
    // A null TL1 value skips the enum lookup and is returned as null.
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
      // Only the numeric index goes into the exception message.
      throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
    }

  }

  // Purpose: Helper method that returns all the hmi values of a (enumerated) input attribute. An IllegalArgumentException is raised if the parameter is not enumerated
  public static String[] getAllInHmiValues(int parmTL1SendIndex)
  {

    TL1enum e;
    // The input-side check tests the TL1enum directly, because isEnumeratedAttr only inspects
    // response parameters. For the address parameters this always finds no enum, so the exception
    // is thrown.
    e=getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
    if (e!=null)
    {
      return e.getAllHmiValues();
    } else
    {
      throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
    }
  }

  // Purpose: Returns the HMI value of a parameter of a SET_TOD_SER command given its TL1 value
  public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value)
  {

    // Values that are not enumerated pass through unchanged.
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
    // The parameter is resolved with the send offset. For the IP address parameters there is no
    // enum, so the HMI string is returned unchanged as the TL1 value.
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
    // The value must already be in TL1 form. For HMI input, use validateHmiVal, which converts
    // first.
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
    // The HMI value is converted before checking, so validation sees exactly the string
    // setSendHmiAttrValue would store. For addresses the two forms are identical.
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

  
  @Override
  public PayloadLineInterface createPayloadLineContainer()
  {
    // Response lines use the generic container, and the column count comes from getColumnCount,
    // which is zero here.
    return new GenericPayloadLine(this);
  }

  

  // Specific methods that are used to set the value of the parameters sent to the TL1 agent by the command
  // Purpose: Set the value of the parameter seraddress1
  public void set_seraddress1(Object value)
  {
    // This method DOES NOT assume anything concerning the type of the parameter as it copies it "as-is" into the sendData structure
    sendData[SERADDRESS1_send_index]=(value==null)?null:value.toString();

  }

  /**
   * Position 1 in sendData belongs to the null first parameter block, so the five addresses occupy
   * positions 2 through 6. Renumbering these requires matching changes to the setters and to the
   * offset used by tl1SendIndexToParam.
   */
  public static final int null_send_index=1;
  public static final int SERADDRESS1_send_index=2;
  public static final int SERADDRESS2_send_index=3;
  public static final int SERADDRESS3_send_index=4;
  public static final int SERADDRESS4_send_index=5;
  public static final int SERADDRESS5_send_index=6;

  /**
   * This sizes sendData for the no-argument constructor and must exceed the highest index, 6. If
   * it is lowered, set_seraddress5 writes out of bounds.
   */
  public static final int send_parm_count=7;
  public static final int resp_parm_count=0;

  
  // Purpose: Validates the value for parameter seraddress1
  public static String validateInput_seraddress1(Object value)
  {

    // This method DOES NOT assume anything concerning the type of the parameter
    return (value==null)?null: cmdInput.parms[0].isValidTL1Val(value.toString());

  }

  // Purpose: Set the value of the parameter seraddress2
  public void set_seraddress2(Object value)
  {
    // This method DOES NOT assume anything concerning the type of the parameter as it copies it "as-is" into the sendData structure
    sendData[SERADDRESS2_send_index]=(value==null)?null:value.toString();

  }

  
  // Purpose: Validates the value for parameter seraddress2
  public static String validateInput_seraddress2(Object value)
  {

    // This method DOES NOT assume anything concerning the type of the parameter
    return (value==null)?null: cmdInput.parms[1].isValidTL1Val(value.toString());

  }

  // Purpose: Set the value of the parameter seraddress3
  public void set_seraddress3(Object value)
  {
    // This method DOES NOT assume anything concerning the type of the parameter as it copies it "as-is" into the sendData structure
    sendData[SERADDRESS3_send_index]=(value==null)?null:value.toString();

  }

  
  // Purpose: Validates the value for parameter seraddress3
  public static String validateInput_seraddress3(Object value)
  {

    // This method DOES NOT assume anything concerning the type of the parameter
    return (value==null)?null: cmdInput.parms[2].isValidTL1Val(value.toString());

  }

  // Purpose: Set the value of the parameter seraddress4
  public void set_seraddress4(Object value)
  {
    // This method DOES NOT assume anything concerning the type of the parameter as it copies it "as-is" into the sendData structure
    sendData[SERADDRESS4_send_index]=(value==null)?null:value.toString();

  }

  
  // Purpose: Validates the value for parameter seraddress4
  public static String validateInput_seraddress4(Object value)
  {

    // This method DOES NOT assume anything concerning the type of the parameter
    return (value==null)?null: cmdInput.parms[3].isValidTL1Val(value.toString());

  }

  // Purpose: Set the value of the parameter seraddress5
  public void set_seraddress5(Object value)
  {
    // This method DOES NOT assume anything concerning the type of the parameter as it copies it "as-is" into the sendData structure
    sendData[SERADDRESS5_send_index]=(value==null)?null:value.toString();

  }

    // Purpose: Validates the value for parameter seraddress5
  public static String validateInput_seraddress5(Object value)
  {

    // This method DOES NOT assume anything concerning the type of the parameter
    return (value==null)?null: cmdInput.parms[4].isValidTL1Val(value.toString());

  }

  // Empty instance of the command
  public static TL1_Message_Def emptyInstance=new SET_TOD_SER();


  // Constructor with a set of parameters for an input to the command
  public SET_TOD_SER(String[] sendParms)
  {

    // The caller's array is passed on as given. It needs at least send_parm_count entries, or the
    // later setters throw ArrayIndexOutOfBoundsException.
    super(sendParms,0,100);
  }


  // Constructor with a set of empty parameters for an input to the command
  public SET_TOD_SER()
  {
    // All seven entries start as null, so each address stays unset until its setter or
    // setSendHmiAttrValue fills it.
    super(new String[send_parm_count],0,100);

  }

  /**
   * The TL1 verb uses hyphens, unlike the class name.
   */
  @Override
  public String getCommandName() { return "SET-TOD-SER";}
}
