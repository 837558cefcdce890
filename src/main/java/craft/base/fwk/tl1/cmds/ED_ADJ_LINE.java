/*
 * Defines the ED-ADJ-LINE command as a parameter schema shared by all instances, plus per-instance
 * send data. A static initializer builds cmdInput, with one AID slot named adjln and five fields:
 * a fiber-type enumeration, three decimal span-loss values and a bundle ID string. It also builds
 * cmdResp, which declares no response parameters. Static helpers map send or response indices to
 * Param entries, translate display text to TL1 codes through a parameter's enumeration, and
 * validate values. Instance setters write string forms into the inherited sendData array at fixed
 * send indices: 1 is the AID and 2 to 6 are the fields in schema order, so these constants, the
 * setter targets and the parms positions read by the validateInput methods must move together.
 */
package craft.base.fwk.tl1.cmds;

import craft.base.fwk.tl1.TL1_Message_Def;

/**
 * This class represents the ED-ADJ-LINE TL1 command
 */
public class ED_ADJ_LINE extends craft.base.fwk.tl1.TL1_Message_Def
{
  /**
   * Shared by every instance and assigned once in the static block below; it stays null until the
   * class is initialized.
   */
  public static craft.base.fwk.tl1.CommandInput  cmdInput            = null;
  /**
   * Shared like cmdInput; the static block gives it no parameter blocks, so this command has no
   * response columns.
   */
  public static craft.base.fwk.tl1.CommandResponse cmdResp              = null;

  static {
    // Position 0 of the ParamBlock array is left null and all five fields sit in block 1; the
    // trailing 5 equals the number of Params listed there. The decimal fields take the strings
    // "-Infinity" and "Infinity" as bounds, so they declare no finite limit. The bundle ID takes
    // Integer.MIN_VALUE and Integer.MAX_VALUE as bounds and the pattern ".*+".
    cmdInput
      = new craft.base.fwk.tl1.CommandInput(new craft.base.fwk.tl1.StagingBlock
                                            (
                                             /*
                                             * 0 - aidBlock
                                             */
                                             new craft.base.fwk.tl1.AidDef[]{new craft.base.fwk.tl1.AidDef
                                                                             ("adjln",
                                                                              new craft.base.fwk.tl1.AidGroup []
                                                                              {
                                                                                AidDefinitions.get_adjln_AidGroup(),
                                                                                AidDefinitions.get_opsadjln_AidGroup()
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
                                                * 0 - fibertype
                                                */
                                                new craft.base.fwk.tl1.EnumParam
                                                ("ENUM",
                                                 "Fiber Type",
                                                 "fibertype",
                                                 "FIBERTYPE",
                                                 false,
                                                 false,
                                                 false,
                                                 false,
                                                 false,
                                                 0,
                                                 null,
                                                 new craft.base.fwk.tl1.TL1enum(new craft.base.fwk.tl1.TL1enumItem [] {
                                                   new craft.base.fwk.tl1.TL1enumItem("UNKNOWN","UNKNOWN")
                                                   ,new craft.base.fwk.tl1.TL1enumItem("NDSF","Non-Dispersion Shifted Fiber")
                                                   ,new craft.base.fwk.tl1.TL1enumItem("TWC","TrueWave Classic")
                                                   ,new craft.base.fwk.tl1.TL1enumItem("LS","Lambda Shifted Single Mode Fiber")
                                                   ,new craft.base.fwk.tl1.TL1enumItem("DSF","Dispersion Shifted Single Mode Fiber")
                                                   ,new craft.base.fwk.tl1.TL1enumItem("TWRS","TrueWave Reduced Slope")
                                                   ,new craft.base.fwk.tl1.TL1enumItem("TWP","TrueWave Plus")
                                                   ,new craft.base.fwk.tl1.TL1enumItem("LEAF","Large Effective Area Fiber")
                                                   ,new craft.base.fwk.tl1.TL1enumItem("ELEAF","Enhanced Effective Area Fiber")
                                                   ,new craft.base.fwk.tl1.TL1enumItem("FL","Freelight")
                                                   ,new craft.base.fwk.tl1.TL1enumItem("AW","Allwave")
                                                   ,new craft.base.fwk.tl1.TL1enumItem("TWREACH","Truewave Reach")
                                                   ,new craft.base.fwk.tl1.TL1enumItem("TERALIGHT","Teralight")
                                                   ,new craft.base.fwk.tl1.TL1enumItem("PSC","Pure Silica Core")
                                                   ,new craft.base.fwk.tl1.TL1enumItem("OTHER","OTHER")
                                                   ,new craft.base.fwk.tl1.TL1enumItem("NDSFLWP","Non-Dispersion Shifted Fiber Low Water Peak")
                                                   ,new craft.base.fwk.tl1.TL1enumItem("TEWAVULL","TeraWave ULL")
                                                   ,new craft.base.fwk.tl1.TL1enumItem("EX2000","EX2000")
                                                 })
                                                )
                                                /*
                                                * 1 - targspanloss
                                                */
                                                ,new craft.base.fwk.tl1.DecimalParam
                                                ("DECIMAL",
                                                 "Target Span Loss",
                                                 "targspanloss",
                                                 "TARGSPANLOSS",
                                                 false,
                                                 false,
                                                 false,
                                                 false,
                                                 false,
                                                 1, null,
                                                 "-Infinity",
                                                 "Infinity",
                                                 null)
                                                /*
                                                * 2 - minspanloss
                                                */
                                                ,new craft.base.fwk.tl1.DecimalParam
                                                ("DECIMAL",
                                                 "Minimum Span Loss",
                                                 "minspanloss",
                                                 "MINSPANLOSS",
                                                 false,
                                                 false,
                                                 false,
                                                 false,
                                                 false,
                                                 2, null,
                                                 "-Infinity",
                                                 "Infinity",
                                                 null)
                                                /*
                                                * 3 - spanlossmargin
                                                */
                                                ,new craft.base.fwk.tl1.DecimalParam
                                                ("DECIMAL",
                                                 "Span Loss Margin",
                                                 "spanlossmargin",
                                                 "SPANLOSSMARGIN",
                                                 false,
                                                 false,
                                                 false,
                                                 false,
                                                 false,
                                                 3, null,
                                                 "-Infinity",
                                                 "Infinity",
                                                 null)
                                                /*
                                                * 4 - bundleid
                                                */
                                                ,new craft.base.fwk.tl1.StringParam
                                                ("STRING",
                                                 "Bundle ID",
                                                 "bundleid",
                                                 "BUNDLEID",
                                                 false,
                                                 false,
                                                 false,
                                                 false,
                                                 false,
                                                 4, null,
                                                 Integer.toString(Integer.MIN_VALUE),
                                                 Integer.toString(Integer.MAX_VALUE),
                                                 ".*+")
                                              }
                                                                                                                         )
                                            }
                                            , 5
                                            );

    // Zero blocks and a count of 0, consistent with resp_parm_count and getColumnCount.
    cmdResp = new craft.base.fwk.tl1.CommandResponse(
                                                     new craft.base.fwk.tl1.ParamBlock[0]
                                                     ,0
                                                     );
  }
  /**
   * Returns the shared emptyInstance, which is created after the static block, so cmdInput and
   * cmdResp already exist when it is built.
   */
  public TL1_Message_Def getEmptyMessage() {return emptyInstance;}
  public int getRequiredSecurityLevel() {return 3;}
  /**
   * Both block getters read the static definitions, so every instance answers from the same
   * cmdInput and cmdResp.
   */
  public craft.base.fwk.tl1.ParamBlock [] getResponseBlocks()
  {
    return cmdResp.getBlocks();
  }

  public craft.base.fwk.tl1.ParamBlock [] getInputBlocks()
  {
    return cmdInput.getBlocks();
  }

  /**
   * Names come from the input definition only, because the response side declares none.
   */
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
   * Converts a send index, in the numbering of the *_send_index constants, to a position in
   * cmdInput.parms by subtracting the input's index offset; getInAttrIndex applies the reverse
   * shift.
   */
  private static craft.base.fwk.tl1.Param tl1SendIndexToParam(final int parmTL1SendIndex)
  {
    return cmdInput.parms[parmTL1SendIndex-cmdInput.getParmIndexOffset()];
  }
  /**
   * Response indices address cmdResp.parms directly, with no offset.
   */
  private static craft.base.fwk.tl1.Param tl1RespIndexToParam(final int parmTL1RespIndex)
  {
    return cmdResp.parms[parmTL1RespIndex];
  }
  /**
   * The HMI-name getters return readableName and the attribute-name getters return name, each
   * through the matching send- or response-index mapping.
   */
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
   * Finds the attribute's position among the input Params and adds the offset, so the result is a
   * send index that the other send-index methods accept.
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
   * Counts as enumerated only when the response Param is an EnumParam or a BooleanParam, the two
   * kinds getTL1enum can extract an enumeration from.
   */
  public static boolean isEnumeratedAttr(final int parmTL1RespIndex)
  {
    return (tl1RespIndexToParam(parmTL1RespIndex) instanceof craft.base.fwk.tl1.EnumParam ||
            tl1RespIndexToParam(parmTL1RespIndex) instanceof craft.base.fwk.tl1.BooleanParam);
  }
  /**
   * Returns null for every other Param kind, such as the DecimalParam and StringParam fields here;
   * callers either test for null or check isEnumeratedAttr first.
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
   * Reads the raw TL1 value for one payload line from inherited storage and, for enumerated
   * attributes, replaces it with its display text; a null value is returned without a lookup.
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
   * Decides by Param class, so a non-enumerated response index ends in the exception rather than
   * returning an empty list.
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
   * Tests the extracted enumeration for null instead of the Param class. Among the five fields,
   * only FIBERTYPE_send_index maps to an EnumParam, so it is the only field index that returns
   * values here.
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
   * Static counterpart of getHmiAttrValue for a value the caller already holds; non-enumerated
   * attributes come back unchanged.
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
  /**
   * Reverse of tl1ValToHmi: turns display text into the TL1 code for enumerated response
   * attributes and passes other values through.
   */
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
   * For fibertype, text such as "Large Effective Area Fiber" is looked up in the enumeration that
   * pairs it with LEAF. The decimal and string fields have no enumeration, so a value such as
   * "18.5" for TARGSPANLOSS is returned as given.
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
   * Expects a value already in TL1 form and passes both the send index and the value to the
   * Param's own check.
   */
  public void validateTL1Val(final int parmTL1SendIndex, final String attrValue)
    throws craft.base.fwk.tl1.TL1ParmValidationException
  {
    final craft.base.fwk.tl1.Param p = tl1SendIndexToParam(parmTL1SendIndex);
    p.validateTL1Val(parmTL1SendIndex,attrValue);
  }
  /**
   * Converts display text to TL1 before checking, so fibertype is validated against codes like
   * NDSF rather than the text the user saw.
   */
  public void validateHmiVal(final int parmTL1SendIndex, final String attrValue)
    throws craft.base.fwk.tl1.TL1ParmValidationException
  {
    final craft.base.fwk.tl1.Param p = tl1SendIndexToParam(parmTL1SendIndex);
    p.validateTL1Val(parmTL1SendIndex,sendHmiValToTL1(parmTL1SendIndex,attrValue));
  }
  /**
   * Non-throwing form: returns whatever the Param's isValidTL1Val reports instead of raising
   * TL1ParmValidationException.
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
   * Values stored through this path reach the inherited setSendTL1AttrValue already converted to
   * TL1 form.
   */
  public void setSendHmiAttrValue(final int parmTL1SendIndex, String hmiValue)
  {
    setSendTL1AttrValue(parmTL1SendIndex,sendHmiValToTL1(parmTL1SendIndex,hmiValue));
  }

  /**
   * Send positions: 1 is the AID slot and 2 to 6 follow the field order of block 1.
   * send_parm_count sizes the array made by the no-argument constructor, covering indices 0 to 6.
   */
  public static final int adjln_send_index = 1;
  public static final int FIBERTYPE_send_index = 2;
  public static final int TARGSPANLOSS_send_index = 3;
  public static final int MINSPANLOSS_send_index = 4;
  public static final int SPANLOSSMARGIN_send_index = 5;
  public static final int BUNDLEID_send_index = 6;
  public static final int send_parm_count = 7;
  public static final int resp_parm_count = 0;
  /**
   * A null value clears the slot; any other object is stored as its toString() without validation,
   * which validateInput_fibertype does separately.
   */
  public void set_fibertype(Object value)
  {
    sendData[FIBERTYPE_send_index] = (value==null ? null : value.toString());
  }

  /**
   * Reads parms[0], the fibertype EnumParam, directly rather than through the send-index mapping;
   * a null value yields null without any check.
   */
  public static String validateInput_fibertype(Object value)
  {
    return (value==null ? null : cmdInput.parms[0].isValidTL1Val(value.toString()));
  }
  /**
   * Stores the toString() form, so a Double 18.5 lands in sendData[3] as "18.5".
   */
  public void set_targspanloss(Object value)
  {
    sendData[TARGSPANLOSS_send_index] = (value==null ? null : value.toString());
  }

  /**
   * parms[1] is the targspanloss DecimalParam, whose declared bounds are the strings "-Infinity"
   * and "Infinity".
   */
  public static String validateInput_targspanloss(Object value)
  {
    return (value==null ? null : cmdInput.parms[1].isValidTL1Val(value.toString()));
  }
  public void set_minspanloss(Object value)
  {
    sendData[MINSPANLOSS_send_index] = (value==null ? null : value.toString());
  }

  /**
   * parms[2] is the minspanloss field, the third Param in block 1.
   */
  public static String validateInput_minspanloss(Object value)
  {
    return (value==null ? null : cmdInput.parms[2].isValidTL1Val(value.toString()));
  }
  public void set_spanlossmargin(Object value)
  {
    sendData[SPANLOSSMARGIN_send_index] = (value==null ? null : value.toString());
  }

  /**
   * parms[3] is the spanlossmargin field; a null value skips validation and yields null.
   */
  public static String validateInput_spanlossmargin(Object value)
  {
    return (value==null ? null : cmdInput.parms[3].isValidTL1Val(value.toString()));
  }
  public void set_bundleid(Object value)
  {
    sendData[BUNDLEID_send_index] = (value==null ? null : value.toString());
  }

  /**
   * parms[4] is the bundleid StringParam, declared with the pattern ".*+".
   */
  public static String validateInput_bundleid(Object value)
  {
    return (value==null ? null : cmdInput.parms[4].isValidTL1Val(value.toString()));
  }
  /**
   * Hands the caller's array to the base class unchanged, whereas the no-argument constructor
   * below sizes a new one from send_parm_count.
   */
  public ED_ADJ_LINE(String[] sendParms)
  {
    super(sendParms,0,100);
  }
  public String getCommandName() {return "ED-ADJ-LINE";}
  /**
   * Zero, because the response definition has no parameters.
   */
  public int getColumnCount () {return resp_parm_count;}
  /**
   * Each payload line is a GenericPayloadLine bound to this message.
   */
  public craft.base.fwk.tl1.PayloadLineInterface createPayloadLineContainer() {return new craft.base.fwk.tl1.GenericPayloadLine(this);}
  public ED_ADJ_LINE()
  {
    super(new String[send_parm_count],0,100);
  }
  /**
   * Declared after the static block, so Java runs that block first and the definitions exist when
   * this instance is constructed.
   */
  public static craft.base.fwk.tl1.TL1_Message_Def emptyInstance = new ED_ADJ_LINE();
}
