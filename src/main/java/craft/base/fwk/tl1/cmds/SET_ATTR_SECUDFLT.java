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
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

public class SET_ATTR_SECUDFLT extends TL1_Message_Def {

   
  public static CommandInput cmdInput = null;
  public static CommandResponse cmdResp = null;

  // shared empty instance of this command, returned by getEmptyMessage()
  public static TL1_Message_Def emptyInstance;

  static {
    
    // Built once when the class loads. The ParamBlock list has a null slot for the SHELF staging
    // block, then one input block of 14 parameters; the trailing 14 matches that count. Each
    // parameter's index argument (0 to 13) is its position in cmdInput.parms, and the
    // validateInput_ methods below rely on that order.
    cmdInput = 
         new CommandInput(
    new StagingBlock(new AidDef[] {
      new AidDef("SHELF", new AidGroup[] {
        new AidGroup(
          true, "SHELF", "SHELF", new Aid[] {AidDefinitions.get_SHELF_Aid()})
      })
    }),
    new ParamBlock[] {

      // Staging block aid definitions for SHELF
      null,

  

      // Input Parameter Block
      new ParamBlock(
        new Param[] {
          
          new EnumParam(
          "ENUM",
          "Password Expiry Status",
          "pagestat",
          "PAGESTAT",
          false, // no range
          false, // not required
          false, // output only
          false, // not obfuscated - visible to user
          false, // not a password
          0, // parameter index
          null,       // no regexpr
          new TL1enum(new TL1enumItem[] {
            new TL1enumItem("ON","ON"), 
            new TL1enumItem("OFF","OFF"), 
          }
          )),  

       
          
          new IntParam(
          "INT",
          "Password Expiry Period",
          "page",
          "PAGE",
          false, // no range
          false, // not required
          false, // output only
          false, // not obfuscated - visible to user
          false, // not a password
          1, // parameter index
          null,       // no regexpr
          "0",
          "999"),   


              new EnumParam(
              "ENUM",
              "Password Accreditation Status",
              "accrstat",
              "ACCRSTAT",
              false, // no range
              false, // not required
              false, // output only
              false, // not obfuscated - visible to user
              false, // not a password
              2, // parameter index
              null,       // no regexpr
              new TL1enum(new TL1enumItem[] {
                new TL1enumItem("ON","ON"), 
                new TL1enumItem("OFF","OFF"), 
              }
              )),  


           new IntParam(
                "INT",
                "Accreditation Period",
                "accr",
                "ACCR",
                false, // no range
                false, // not required
                false, // output only
                false, // not obfuscated - visible to user
                false, // not a password
                3, // parameter index
                null,       // no regexpr
                "0",
                "30"),   

               
           new IntParam(
            "INT",
            "Password Warning Period",
            "pcnd",
            "PCND",
            false, // no range
            false, // not required
            false, // output only
            false, // not obfuscated - visible to user
            false, // not a password
            4, // parameter index
            null,       // no regexpr
            "0",
            "14"),   

         new IntParam(
          "INT",
          "Password Change Period",
          "minw",
          "MINW",
          false, // no range
          false, // not required
          false, // output only
          false, // not obfuscated - visible to user
          false, // not a password
          5, // parameter index
          null,       // no regexpr
          "0",
          "999"),   
    
            new IntParam(
                "INT",
                "Maximum Invalid Login Attempts",
                "mxinv",
                "MXINV",
                false, // no range
                false, // not required
                false, // output only
                false, // not obfuscated - visible to user
                false, // not a password
                6, // parameter index
                null,       // no regexpr 
                "2",
                "20"),

            new IntParam(
                "INT",
                "Lockout Duration",
                "dural",
                "DURAL",
                false, // no range
                false, // not required    
                false, // output only
                false, // not obfuscated - visible to user
                false, // not a password                     
                7, // parameter index
                null,       // no regexpr
                "0",
                "7200"),
  

                new EnumParam(
                  "ENUM",
                  "Intrusion Detection State",
                  "idstate",
                  "IDSTATE",
                  false, // no range
                  false, // not required
                  false, // output only
                  false, // not obfuscated - visible to user
                  false, // not a password
                  8, // parameter index
                  null,       // no regexpr
                  new TL1enum(new TL1enumItem[] {
                    new TL1enumItem("ON","ON"), 
                    new TL1enumItem("UBIDON","UBIDON"), 
                    new TL1enumItem("OFF","IDOFF"), 
                    
                  }
                  )),  


                  new EnumParam(
                    "ENUM",
                    "Password Rules",
                    "pwdrls",
                    "PWDRLS",
                    false, // no range
                    false, // not required
                    false, // output only
                    false, // not obfuscated - visible to user
                    false, // not a password
                    9, // parameter index
                    null,       // no regexpr
                    new TL1enum(new TL1enumItem[] {
                      new TL1enumItem("STD","Standard"), 
                      new TL1enumItem("CMPLX","Complex"), 
                      new TL1enumItem("CUSTOM","Custom"), 
                      
                    }
                    )),  
  


                    new IntParam(
                  "INT",
                  "Simultaneous login limit",
                  "mxlogin",
                  "MXLOGIN",
                  false, // no range
                  false, // not required
                  false, // output only
                  false, // not obfuscated - visible to user
                  false, // not a password
                  10, // parameter index
                  null,       // no regexpr
                  "0",
                  "99"),   


            new EnumParam(
              "ENUM",
              "Account Dormancy State",
              "dstate",
              "DSTATE",
              false, // no range
              false, // not required
              false, // output only
              false, // not obfuscated - visible to user
              false, // not a password
              11, // parameter index
              null,       // no regexpr
              new TL1enum(new TL1enumItem[] {
                new TL1enumItem("ENABLED","ENABLED"), 
                new TL1enumItem("DISABLED","DISABLED"),                             
              }
              )),  



              new IntParam(
                "INT",
                "User aging interval",
                "uout",
                "UOUT",
                false, // no range
                false, // not required
                false, // output only
                false, // not obfuscated - visible to user
                false, // not a password
                12, // parameter index
                null,       // no regexpr
                "1",
                "999"),   
              

            new EnumParam(
              "ENUM",
              "Lockout mode",
              "usrlckoutmde",
              "USRLCKOUTMDE",
              false, // no range
              false, // not required
              false, // output only
              false, // not obfuscated - visible to user
              false, // not a password
              13, // parameter index
              null,       // no regexpr
              new TL1enum(new TL1enumItem[] {
                new TL1enumItem("ALLREMUSRS","Allremuser"), 
                new TL1enumItem("NONADMIN","NonAdmin"),                             
              }
              )),   

          }

      )
    }, 14);



    // There are no response blocks because this command returns no parameters. resp_parm_count is
    // a compile-time constant, so it can be used here even though it is declared further down the
    // class.
    cmdResp = 
        new CommandResponse(
    new ParamBlock[] {},
    SET_ATTR_SECUDFLT.resp_parm_count);

    // Created last, after cmdInput and cmdResp are assigned, so that the shared instance sees both
    // static definitions.
    emptyInstance = new SET_ATTR_SECUDFLT();
  }


  public TL1_Message_Def getEmptyMessage()
  {
    // Every call returns the same shared instance rather than a new one, so callers must not fill
    // in send values on it.
    return emptyInstance;
  }

  public int getRequiredSecurityLevel()
  {
    // Fixed security level that callers check before they allow this command.
    return 4;
  }



  public ParamBlock[] getResponseBlocks() {
    return cmdResp.getBlocks();
  }
  public ParamBlock[] getInputBlocks() {
    return cmdInput.getBlocks();
  }
  
  public String[] getParmNames() {
    return cmdInput.getParmNames();
  }

  public CommandResponse getCommandResponse() {
    return cmdResp;
  }
  public CommandInput getCommandInput() {
    return cmdInput;
  }

  // private functions to access static command-specific data
  private static Param tl1SendIndexToParam(int parmTL1SendIndex) {
    // translate TL1 "send" index into "Parm" array entry in the cmdInput
    return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
  }

  /**
   * Response indexes are used directly as positions in cmdResp.parms, with no offset as on the
   * send side. This command defines no response parameters.
   */
  private static Param tl1RespIndexToParam(int parmTL1RespIndex) {
    // translate TL1 "resp" index into "Parm" array entry in the cmdResp
    return cmdResp.parms[parmTL1RespIndex];
  }



  
  // static access functions to access static command-specific data at class level.

  public static String getRespHmiName(int parmTL1RespIndex) {
    return tl1RespIndexToParam(parmTL1RespIndex).readableName;
  }
  public static String getInputHmiName(int parmTL1SendIndex) {
    return tl1SendIndexToParam(parmTL1SendIndex).readableName;
  }

  public static String getRespAttrName(int parmTL1RespIndex) {
    return tl1RespIndexToParam(parmTL1RespIndex).name;
  }
  public static String getInputAttrName(int parmTL1SendIndex) {
    return tl1SendIndexToParam(parmTL1SendIndex).name;
  }
  
  
  // translation functions
  public static int getInAttrIndex(String attributeName) {
    // Reverses tl1SendIndexToParam: a position in cmdInput.parms plus the offset gives a send
    // index. For example, PAGESTAT at parms[0] corresponds to PAGESTAT_send_index 2.
    return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
  }
 
  public static int getRespAttrIndex(String attributeName) {
    return cmdResp.getIndexFor(attributeName);
  }




  // check for enumerated attributes - to translate from TL1 value to HMI text
  public static boolean isEnumeratedAttr(int parmTL1RespIndex) {
    // Both enum and boolean parameters carry a TL1enum, so both count as enumerated for HMI
    // translation.
    return (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam) ||
        (tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam);
  }
  
  /**
   * Returns null for any other parameter type. Callers either check for null or test
   * isEnumeratedAttr first.
   */
  private static TL1enum getTL1enum(Param parm) {
    TL1enum e = null;
    if (parm instanceof EnumParam) {
      e = (((EnumParam)parm).enumerate);
    } else if (parm instanceof BooleanParam) {
      e = ((BooleanParam)parm).enumerate;
    }
    return e;
  }


  // some functions to manage enumerated attribute enumeration to HMI conversion + parameter validation.

  public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex) {
     
    // A null TL1 value is returned as null without translation. Only enumerated attributes are
    // mapped to HMI text; all other values pass through unchanged.
    String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
    if (hmiVal != null) {
      if (isEnumeratedAttr(parmTL1RespIndex)) {
        TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
        hmiVal = e.getHmiValue(hmiVal);
      }
    }
    return hmiVal;
  }
  
  public static String[] getAllHmiValues(int parmTL1RespIndex) {
    if (isEnumeratedAttr(parmTL1RespIndex)) {
      TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
      return e.getAllHmiValues();
    } else {    
      // Only enumerated attributes have a fixed list of values. For any other attribute the
      // offending index is reported in the exception.
      throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
    }
  }
   
  public static String[] getAllInHmiValues(int parmTL1SendIndex) {
    // Unlike the response-side version, this tests for a TL1enum directly instead of calling
    // isEnumeratedAttr. Both lead to the same result.
    TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
    if (e != null) {
      return e.getAllHmiValues();
    } else {    
      throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
    }
  }
  
  
  public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value) {
    // translates from resp TL1 value to HMI value
    String hmiVal = tl1Value;
    if (isEnumeratedAttr(parmTL1RespIndex)) {
      TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
      // For non-enumerated attributes the TL1 text is returned as given.
      hmiVal = e.getHmiValue(hmiVal);
    }
    return hmiVal;
    
  }
  
  public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue) {
    // translates from resp HMI value to TL1
    String tl1Val = hmiValue;
    if (isEnumeratedAttr(parmTL1RespIndex)) {
      TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
      tl1Val = e.getTL1Value(tl1Val);
    }
    return tl1Val;
  }
  
  public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue) {
    // translates from send HMI value to TL1
    String tl1Value = hmiValue;
    // Only enum and boolean parameters are translated. Integer values such as PAGE are sent as
    // typed.
    Param p = tl1SendIndexToParam(parmTL1SendIndex);
    TL1enum e = getTL1enum(p);
    if (e != null) {
      tl1Value = e.getTL1Value(hmiValue); 
    }
    return tl1Value;
  }
  
  public void validateTL1Val(int parmTL1SendIndex, String attrValue) 
      throws TL1ParmValidationException  {

    Param p = tl1SendIndexToParam(parmTL1SendIndex);
    // Passes the send index through to the parameter so that it can identify which attribute
    // failed.
    p.validateTL1Val(parmTL1SendIndex, attrValue);
  }

  public void validateHmiVal(int parmTL1SendIndex, String attrValue) 
      throws TL1ParmValidationException  {
    
    Param p = tl1SendIndexToParam(parmTL1SendIndex);
    // The HMI value is first converted to its TL1 form, so enum choices are checked against their
    // TL1 values.
    p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));   
  }

  public String isValidTL1Val(int parmTL1SendIndex, String attrValue)   {

    Param p = tl1SendIndexToParam(parmTL1SendIndex);
    // Returns the parameter's validation result as a String, without throwing.
    return p.isValidTL1Val(attrValue);   
  }

  public String isValidHmiVal(int parmTL1SendIndex, String attrValue)   {

    Param p = tl1SendIndexToParam(parmTL1SendIndex);
    // Same check as isValidTL1Val, applied after the HMI-to-TL1 conversion.
    return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));   
  }

  public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue)   {

    // sendData always holds TL1 values. HMI text is converted before it is stored.
    setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));   
  }
 


// Set and validate functions


// The number of command parameters are:     16

// Send index of the SHELF aid
  public static final int SHELF_send_index = 1;

// Start Definition of parameter at cmdInput.parms[0] : PAGESTAT
public static final int PAGESTAT_send_index = 2;



/**
 * A null value clears the slot. Any other object is stored as its toString() text, without
 * validation. The same rule applies to every set_ method below.
 */
public void set_pagestat(Object value)  {
  sendData[PAGESTAT_send_index] = (value == null) ? null : value.toString();
}

/**
 * A null value returns null without consulting the parameter. Otherwise this delegates to
 * parms[0], the PAGESTAT enum with choices ON and OFF. The send index is 2 while the parms
 * position is 0.
 */
public static String validateInput_pagestat(Object value)  {
  return (value == null) ? null : cmdInput.parms[0].isValidTL1Val(value.toString());
}
//End Definition of parameter at cmdInput.parms[0] : PAGESTAT


// Start Definition of parameter at cmdInput.parms[1] : PAGE
public static final int PAGE_send_index = PAGESTAT_send_index + 1;



public void set_page(Object value)  {
  sendData[PAGE_send_index] = (value == null) ? null : value.toString();
}

public static String validateInput_page(Object value)  {
  // PAGE is checked by the integer parameter with bounds "0" and "999".
  return (value == null) ? null : cmdInput.parms[1].isValidTL1Val(value.toString());
}
//End Definition of parameter at cmdInput.parms[1] : PAGE


// Start Definition of parameter at cmdInput.parms[2] : ACCRSTAT
public static final int ACCRSTAT_send_index = PAGE_send_index + 1;



public void set_accrstat(Object value)  {
  sendData[ACCRSTAT_send_index] = (value == null) ? null : value.toString();
}

public static String validateInput_accrstat(Object value)  {
  return (value == null) ? null : cmdInput.parms[2].isValidTL1Val(value.toString());
}
//End Definition of parameter at cmdInput.parms[2] : ACCRSTAT


// Start Definition of parameter at cmdInput.parms[3] : ACCR
public static final int ACCR_send_index = ACCRSTAT_send_index + 1;



public void set_accr(Object value)  {
  sendData[ACCR_send_index] = (value == null) ? null : value.toString();
}

public static String validateInput_accr(Object value)  {
  // ACCR has bounds "0" to "30".
  return (value == null) ? null : cmdInput.parms[3].isValidTL1Val(value.toString());
}
//End Definition of parameter at cmdInput.parms[3] : ACCR


// Start Definition of parameter at cmdInput.parms[4] : PCND
public static final int PCND_send_index = ACCR_send_index + 1;

public void set_pcnd(Object value)  {
  sendData[PCND_send_index] = (value == null) ? null : value.toString();
}

public static String validateInput_pcnd(Object value)  {
  // PCND has bounds "0" to "14".
  return (value == null) ? null : cmdInput.parms[4].isValidTL1Val(value.toString());
}
//End Definition of parameter at cmdInput.parms[4] : PCND


// Start Definition of parameter at cmdInput.parms[5] : MINW
public static final int MINW_send_index = PCND_send_index + 1;



public void set_minw(Object value)  {
  sendData[MINW_send_index] = (value == null) ? null : value.toString();
}

public static String validateInput_minw(Object value)  {
  return (value == null) ? null : cmdInput.parms[5].isValidTL1Val(value.toString());
}
//End Definition of parameter at cmdInput.parms[5] : MINW


// Start Definition of parameter at cmdInput.parms[6] : MXINV
public static final int MXINV_send_index = MINW_send_index + 1;



public void set_mxinv(Object value)  {
  sendData[MXINV_send_index] = (value == null) ? null : value.toString();
}

public static String validateInput_mxinv(Object value)  {
  // MXINV is the only integer here with a lower bound of 2, so 0 and 1 are rejected.
  return (value == null) ? null : cmdInput.parms[6].isValidTL1Val(value.toString());
}
//End Definition of parameter at cmdInput.parms[6] : MXINV


// Start Definition of parameter at cmdInput.parms[7] : DURAL
public static final int DURAL_send_index = MXINV_send_index + 1;



public void set_dural(Object value)  {
  sendData[DURAL_send_index] = (value == null) ? null : value.toString();
}

public static String validateInput_dural(Object value)  {
  // DURAL has the widest bounds of this command: "0" to "7200".
  return (value == null) ? null : cmdInput.parms[7].isValidTL1Val(value.toString());
}
//End Definition of parameter at cmdInput.parms[7] : DURAL


// Start Definition of parameter at cmdInput.parms[8] : IDSTATE
public static final int IDSTATE_send_index = DURAL_send_index + 1;



public void set_idstate(Object value)  {
  sendData[IDSTATE_send_index] = (value == null) ? null : value.toString();
}

public static String validateInput_idstate(Object value)  {
  return (value == null) ? null : cmdInput.parms[8].isValidTL1Val(value.toString());
}
//End Definition of parameter at cmdInput.parms[8] : IDSTATE


// Start Definition of parameter at cmdInput.parms[9] : PWDRLS
public static final int PWDRLS_send_index = IDSTATE_send_index + 1;



public void set_pwdrls(Object value)  {
  sendData[PWDRLS_send_index] = (value == null) ? null : value.toString();
}

public static String validateInput_pwdrls(Object value)  {
  return (value == null) ? null : cmdInput.parms[9].isValidTL1Val(value.toString());
}
//End Definition of parameter at cmdInput.parms[9] : PWDRLS


// Start Definition of parameter at cmdInput.parms[10] : MXLOGIN
public static final int MXLOGIN_send_index = PWDRLS_send_index + 1;



public void set_mxlogin(Object value)  {
  sendData[MXLOGIN_send_index] = (value == null) ? null : value.toString();
}

public static String validateInput_mxlogin(Object value)  {
  // MXLOGIN has bounds "0" to "99".
  return (value == null) ? null : cmdInput.parms[10].isValidTL1Val(value.toString());
}
//End Definition of parameter at cmdInput.parms[10] : MXLOGIN


// Start Definition of parameter at cmdInput.parms[11] : DSTATE
public static final int DSTATE_send_index = MXLOGIN_send_index + 1;



public void set_dstate(Object value)  {
  sendData[DSTATE_send_index] = (value == null) ? null : value.toString();
}

public static String validateInput_dstate(Object value)  {
  return (value == null) ? null : cmdInput.parms[11].isValidTL1Val(value.toString());
}
//End Definition of parameter at cmdInput.parms[11] : DSTATE


// Start Definition of parameter at cmdInput.parms[12] : UOUT
public static final int UOUT_send_index = DSTATE_send_index + 1;



public void set_uout(Object value)  {
  sendData[UOUT_send_index] = (value == null) ? null : value.toString();
}

public static String validateInput_uout(Object value)  {
  // UOUT has a lower bound of 1, so 0 is rejected even though most other periods accept 0.
  return (value == null) ? null : cmdInput.parms[12].isValidTL1Val(value.toString());
}
//End Definition of parameter at cmdInput.parms[12] : UOUT


// Start Definition of parameter at cmdInput.parms[13] : USRLCKOUTMDE
public static final int USRLCKOUTMDE_send_index = UOUT_send_index + 1;



public void set_usrlckoutmde(Object value)  {
  // USRLCKOUTMDE is the last send slot: 2 + 13 = 15. That is why the send array needs 16 entries.
  sendData[USRLCKOUTMDE_send_index] = (value == null) ? null : value.toString();
}

public static String validateInput_usrlckoutmde(Object value)  {
  return (value == null) ? null : cmdInput.parms[13].isValidTL1Val(value.toString());
}
//End Definition of parameter at cmdInput.parms[13] : USRLCKOUTMDE




  public static final int send_parm_count = 16;



  // The number of response parameters are:     0

  public static final int resp_parm_count = 0;

public PayloadLineInterface createPayloadLineContainer() {
  // Response lines are held in a generic container, because this command defines no response
  // parameters of its own.
  return new GenericPayloadLine(this);
}

public SET_ATTR_SECUDFLT(String[] sendParms) {
  // sendParms is used as the send data array. It should provide send_parm_count slots, or the set_
  // methods above run past its end.
  super(sendParms, resp_parm_count, 100);
}

public SET_ATTR_SECUDFLT() {
  // Starts with 16 empty slots, which covers SHELF at index 1 and the parameters at indexes 2
  // through 15.
  super(new String[send_parm_count], resp_parm_count, 100);
}



  public int getColumnCount() {
    // Zero columns, matching resp_parm_count of 0.
    return 0;
  }
  

  public String getCommandName() {
    // The TL1 command verb uses hyphens, whereas the class name uses underscores.
    return "SET-ATTR-SECUDFLT";
  }
}
