/*
 * Defines the ED-AUTOEQUIP command the same way as the other command classes: a static input
 * schema, an empty response schema, index-to-Param helpers, display-to-TL1 translation, and
 * setters that write into the inherited sendData. The input has one AID slot named SLOT and a
 * single mode enumeration with ENABLED and DISABLED. Send index 1 is the AID and 2 is MODE; the
 * setter and validateInput_mode must stay aligned with the parms position of that field.
 */
package craft.base.fwk.tl1.cmds;

import craft.base.fwk.tl1.TL1_Message_Def;

/**
 * This class represents the ED-AUTOEQUIP TL1 command
 */
public class ED_AUTOEQUIP extends craft.base.fwk.tl1.TL1_Message_Def
{
  /**
   * Shared by every instance and assigned in the static block; it stays null until the class is
   * initialized.
   */
  public static craft.base.fwk.tl1.CommandInput  cmdInput            = null;
  public static craft.base.fwk.tl1.CommandResponse cmdResp              = null;

  static {
    // The SLOT AID accepts three predefined groups plus two built inline, ALL and SHELFALL. Block
    // 0 is null and block 1 holds only the mode Param, hence the trailing count of 1.
    cmdInput 
      = new craft.base.fwk.tl1.CommandInput(new craft.base.fwk.tl1.StagingBlock
                                            (
                                             /*
                                             * 0 - aidBlock
                                             */
                                             new craft.base.fwk.tl1.AidDef[]{new craft.base.fwk.tl1.AidDef
                                                                             ("SLOT",
                                                                              new craft.base.fwk.tl1.AidGroup []
                                                                              {
                                                                                AidDefinitions.get_SLOT_AidGroup(),
                                                                                AidDefinitions.get_SLOTWithSMs_AidGroup(),
                                                                                AidDefinitions.get_PASSIVEI2CSLOT_AidGroup()
                                                                                ,new craft.base.fwk.tl1.AidGroup (true, "ALL", "ALL objects",
                                                                                                                  new craft.base.fwk.tl1.Aid [] {AidDefinitions.get_ALL_Aid(),AidDefinitions.get_ALL_Aid()})
                                                                                ,new craft.base.fwk.tl1.AidGroup (true,"SHELFALL","All components on a shelf",
                                                                                                                  new craft.base.fwk.tl1.Aid [] {AidDefinitions.get_SHELFALL_Aid()}
                                                                                                                  )
                                                                              }
                                                                              )
                                             }
                                             ),
                                            new craft.base.fwk.tl1.ParamBlock [] {
                                              /*
                                              * 0 - generalBlock0
                                              */
                                              null
                                              /*
                                              * 1 - generalBlock1
                                              */
                                              ,new craft.base.fwk.tl1.ParamBlock
                                              (new craft.base.fwk.tl1.Param [] {
                                                /*
                                                * 0 - mode
                                                */
                                                new craft.base.fwk.tl1.EnumParam
                                                ("ENUM",
                                                 "mode",
                                                 "mode",
                                                 "MODE",
                                                 false,
                                                 true,
                                                 false,
                                                 false,
                                                 false,
                                                 0, null,
                                                 new craft.base.fwk.tl1.TL1enum(new craft.base.fwk.tl1.TL1enumItem [] {
                                                   new craft.base.fwk.tl1.TL1enumItem("ENABLED","ENABLED")
                                                   ,new craft.base.fwk.tl1.TL1enumItem("DISABLED","DISABLED")
                                                 })
                                                )
                                              }
                                                                                                                         )
                                            }
                                            , 1
                                            );

    // No response blocks and a count of 0, matching resp_parm_count.
    cmdResp = new craft.base.fwk.tl1.CommandResponse(
                                                     new craft.base.fwk.tl1.ParamBlock[0]
                                                     ,0
                                                     );
  }
  /**
   * Returns emptyInstance, which is initialized after the static block has built both definitions.
   */
  public TL1_Message_Def getEmptyMessage() {return emptyInstance;}
  public int getRequiredSecurityLevel() {return 3;}
  public craft.base.fwk.tl1.ParamBlock [] getResponseBlocks()
  {
    return cmdResp.getBlocks();
  }

  public craft.base.fwk.tl1.ParamBlock [] getInputBlocks()
  {
    return cmdInput.getBlocks();
  }

  public String[] getParmNames()
  {
    return cmdInput.getParmNames();
  }


  public craft.base.fwk.tl1.CommandResponse getCommandResponse()
  {
    return cmdResp;
  }

  public craft.base.fwk.tl1.CommandInput getCommandInput()
  {
    return cmdInput;
  }
  /**
   * Subtracts the input offset so that a send-index constant such as MODE_send_index selects its
   * entry in cmdInput.parms.
   */
  private static craft.base.fwk.tl1.Param tl1SendIndexToParam(final int parmTL1SendIndex)
  {
    return cmdInput.parms[parmTL1SendIndex-cmdInput.getParmIndexOffset()];
  }
  /**
   * Response indices address cmdResp.parms directly.
   */
  private static craft.base.fwk.tl1.Param tl1RespIndexToParam(final int parmTL1RespIndex)
  {
    return cmdResp.parms[parmTL1RespIndex];
  }
  public static String getRespHmiName(final int parmTL1RespIndex)
  {
    return tl1RespIndexToParam(parmTL1RespIndex).readableName;
  }
  public static String getInputHmiName(final int parmTL1SendIndex)
  {
    return tl1SendIndexToParam(parmTL1SendIndex).readableName;
  }
  public static String getRespAttrName(final int parmTL1RespIndex)
  {
    return tl1RespIndexToParam(parmTL1RespIndex).name;
  }
  public static String getInputAttrName(final int parmTL1SendIndex)
  {
    return tl1SendIndexToParam(parmTL1SendIndex).name;
  }
  /**
   * Inverse of tl1SendIndexToParam: finds the attribute's position and adds the offset back to
   * yield a send index.
   */
  public static int getInAttrIndex(String attributeName)
  {
    return cmdInput.getIndexFor(attributeName)+cmdInput.getParmIndexOffset();
  }
  public static int getRespAttrIndex(String attributeName)
  {
    return cmdResp.getIndexFor(attributeName);
  }
  /**
   * True only for EnumParam or BooleanParam response entries, the kinds that carry an enumeration.
   */
  public static boolean isEnumeratedAttr(final int parmTL1RespIndex)
  {
    return (tl1RespIndexToParam(parmTL1RespIndex) instanceof craft.base.fwk.tl1.EnumParam ||
            tl1RespIndexToParam(parmTL1RespIndex) instanceof craft.base.fwk.tl1.BooleanParam);
  }
  /**
   * Yields null for any Param without an enumeration; callers check that or call isEnumeratedAttr
   * first.
   */
  private static craft.base.fwk.tl1.TL1enum getTL1enum(final craft.base.fwk.tl1.Param parm)
  {
    craft.base.fwk.tl1.TL1enum e = null;
    if (parm instanceof craft.base.fwk.tl1.EnumParam)
      {
        e = ((craft.base.fwk.tl1.EnumParam)parm).enumerate;
      }
    else if (parm instanceof craft.base.fwk.tl1.BooleanParam)
      {
        e = ((craft.base.fwk.tl1.BooleanParam)parm).enumerate;
      }
    return e;
  }
  /**
   * Converts the stored TL1 value of one payload line to display text when enumerated; a null
   * value is returned without a lookup.
   */
  public String getHmiAttrValue(final int lineIndex, final int parmTL1RespIndex)
  {
    String hmiVal = getTL1AttrValue(lineIndex,parmTL1RespIndex);
    if (hmiVal!=null && isEnumeratedAttr(parmTL1RespIndex))
      {
        craft.base.fwk.tl1.TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
        hmiVal = e.getHmiValue(hmiVal);
      }
    return hmiVal;
  }
  /**
   * Decides by Param class, so a non-enumerated response index throws.
   */
  public static String[] getAllHmiValues(final int parmTL1RespIndex)
  {
    if (isEnumeratedAttr(parmTL1RespIndex))
      {
        craft.base.fwk.tl1.TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
        return e.getAllHmiValues();
      }
    else throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex)); //Method caller erred.
  }
  /**
   * For this command, MODE_send_index is the send index whose Param is an EnumParam, so it returns
   * the display values of ENABLED and DISABLED.
   */
  public static String[] getAllInHmiValues(final int parmTL1SendIndex)
  {
    craft.base.fwk.tl1.TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
    if (e!=null)
      {
        return e.getAllHmiValues();
      }
    else throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex)); //Method caller erred.
  }
  /**
   * Passes non-enumerated values through unchanged.
   */
  public static String tl1ValToHmi(final int parmTL1RespIndex, final String tl1Value)
  {
    String hmiVal = tl1Value;
    if (isEnumeratedAttr(parmTL1RespIndex))
      {
        craft.base.fwk.tl1.TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
        hmiVal = e.getHmiValue(hmiVal);
      }
    return hmiVal;
  }
  public static String respHmiValToTL1(final int parmTL1RespIndex, final String hmiValue)
  {
    String tl1Val = hmiValue;
    if (isEnumeratedAttr(parmTL1RespIndex))
      {
        craft.base.fwk.tl1.TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
        tl1Val = e.getTL1Value(tl1Val);
      }
    return tl1Val;
  }
  /**
   * For MODE, the display text goes through the mode enumeration, whose display and TL1 strings
   * are identical, so "ENABLED" maps to "ENABLED".
   */
  public static String sendHmiValToTL1(final int parmTL1SendIndex, final String hmiValue)
  {
    String tl1Value = hmiValue;
    final craft.base.fwk.tl1.Param p = tl1SendIndexToParam(parmTL1SendIndex);
    final craft.base.fwk.tl1.TL1enum e = getTL1enum(p);
    if (e!=null)
      {
        tl1Value = e.getTL1Value(hmiValue);
      }
    return tl1Value;
  }
  /**
   * Checks a value already in TL1 form against the Param, passing along the send index.
   */
  public void validateTL1Val(final int parmTL1SendIndex, final String attrValue)
    throws craft.base.fwk.tl1.TL1ParmValidationException
  {
    final craft.base.fwk.tl1.Param p = tl1SendIndexToParam(parmTL1SendIndex);
    p.validateTL1Val(parmTL1SendIndex,attrValue);
  }
  /**
   * Translates display text to TL1 before delegating to the same Param check as validateTL1Val.
   */
  public void validateHmiVal(final int parmTL1SendIndex, final String attrValue)
    throws craft.base.fwk.tl1.TL1ParmValidationException
  {
    final craft.base.fwk.tl1.Param p = tl1SendIndexToParam(parmTL1SendIndex);
    p.validateTL1Val(parmTL1SendIndex,sendHmiValToTL1(parmTL1SendIndex,attrValue));
  }
  /**
   * Returns the Param's isValidTL1Val result instead of throwing.
   */
  public String isValidTL1Val(final int parmTL1SendIndex, final String attrValue)
  {
    final craft.base.fwk.tl1.Param p = tl1SendIndexToParam(parmTL1SendIndex);
    return p.isValidTL1Val(attrValue);
  }
  public String isValidHmiVal(final int parmTL1SendIndex, final String attrValue)
  {
    final craft.base.fwk.tl1.Param p = tl1SendIndexToParam(parmTL1SendIndex);
    return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex,attrValue));
  }
  /**
   * Values stored through this path are converted to TL1 form before reaching the inherited
   * setter.
   */
  public void setSendHmiAttrValue(final int parmTL1SendIndex, String hmiValue)
  {
    setSendTL1AttrValue(parmTL1SendIndex,sendHmiValToTL1(parmTL1SendIndex,hmiValue));
  }

  /**
   * send_parm_count 3 sizes sendData for indices 0 to 2 in the no-argument constructor.
   */
  public static final int SLOT_send_index = 1;
  public static final int MODE_send_index = 2;
  public static final int send_parm_count = 3;
  public static final int resp_parm_count = 0;
  /**
   * Null clears the MODE slot; other values are stored by toString() without validation.
   */
  public void set_mode(Object value)
  {
    sendData[MODE_send_index] = (value==null ? null : value.toString());
  }

  /**
   * Reads parms[0], the only Param in block 1, bypassing the offset mapping; a null value returns
   * null.
   */
  public static String validateInput_mode(Object value)
  {
    return (value==null ? null : cmdInput.parms[0].isValidTL1Val(value.toString()));
  }
  /**
   * Hands the caller's array to the base class unchanged, unlike the no-argument constructor,
   * which sizes a new one from send_parm_count.
   */
  public ED_AUTOEQUIP(String[] sendParms)
  {
    super(sendParms,0,100);
  }
  public String getCommandName() {return "ED-AUTOEQUIP";}
  /**
   * Zero, since the response schema declares no parameters.
   */
  public int getColumnCount () {return resp_parm_count;}
  public craft.base.fwk.tl1.PayloadLineInterface createPayloadLineContainer() {return new craft.base.fwk.tl1.GenericPayloadLine(this);}
  public ED_AUTOEQUIP()
  {
    super(new String[send_parm_count],0,100);
  }
  /**
   * Declared after the static block, so that block runs first and the definitions exist when this
   * instance is constructed.
   */
  public static craft.base.fwk.tl1.TL1_Message_Def emptyInstance = new ED_AUTOEQUIP();
}
