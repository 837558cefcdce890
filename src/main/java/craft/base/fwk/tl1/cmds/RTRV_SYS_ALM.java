/*
 * Describes the TL1 retrieve command RTRV-SYS-ALM to the framework: which AID it takes as input,
 * which fifteen columns each response row carries, and how each column's value is checked and
 * converted between TL1 text and the text shown to the user. A static initializer builds the
 * shared input and response definitions once. The static helpers below read those two objects, so
 * the objects must exist before any helper or instance is used. Send indexes are shifted by the
 * input's parm index offset before they reach the input parms, while response indexes go straight
 * into the response parms. Instances hold their own send values and the response rows kept in the
 * inherited payloadLines, which the get_ column accessors read back.
 */
package craft.base.fwk.tl1.cmds;

import craft.base.fwk.tl1.Aid;
import craft.base.fwk.tl1.AidDef;
import craft.base.fwk.tl1.AidGroup;
import craft.base.fwk.tl1.BooleanParam;
import craft.base.fwk.tl1.CommandInput;
import craft.base.fwk.tl1.CommandResponse;
import craft.base.fwk.tl1.DecimalParam;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.GenericPayloadLine;
import craft.base.fwk.tl1.IdentParam;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;
import craft.base.fwk.tl1.TimeParam;

/**
 * Each instance is one use of the command; the definitions it reads are static and shared by all
 * instances.
 */
public class RTRV_SYS_ALM
extends TL1_Message_Def
{

  /**
   * Stays null until the static block runs; after that, send-index lookups go through its parms
   * and its parm index offset.
   */
  public static CommandInput cmdInput = null;
  /**
   * Its parms array is indexed directly by the *_resp_index constants below, with no offset.
   */
  public static CommandResponse cmdResp = null;
  /**
   * getEmptyMessage returns this same object on every call, so values set on it are seen by every
   * caller.
   */
  public static TL1_Message_Def emptyInstance;

  /**
   * tl1SendIndexToParam subtracts cmdInput.getParmIndexOffset() from this index before it reads
   * the input parms.
   */
  public static final int SHELF_send_index = 0 + 1;
  /**
   * Gives the length of the blank send array made by the no-argument constructor.
   */
  public static final int send_parm_count = 2;

  /**
   * RESP indexes
   */
  public static final int aid_resp_index = 0;
  /**
   * The column indexes follow the aid at 0 in the same order as the response Params, whose own
   * index arguments run from 1 to 14 to match.
   */
  public static final int AINSEQPTALMMODE_resp_index = 0 + 1;
  public static final int AINSEQPTDFLT_resp_index = 0 + 2;
  public static final int AINSEQPTSUPPRSLOTALM_resp_index = 0 + 3;
  public static final int AINSEQPTTIMEOUT_resp_index = 0 + 4;
  public static final int AINSPM_resp_index = 0 + 5;
  public static final int AINSTIMEOUT_resp_index = 0 + 6;
  public static final int ALARMINFO_resp_index = 0 + 7;
  public static final int ALMCORR_resp_index = 0 + 8;
  public static final int ALMHO_resp_index = 0 + 9;
  public static final int BAYFICINAO_resp_index = 0 + 10;
  public static final int CONDOVERRIDE_resp_index = 0 + 11;
  public static final int TCASUPPRESSION_resp_index = 0 + 12;
  public static final int AISREPTDFLT_resp_index = 0 + 13;
  public static final int RFIRAIREPTDFLT_resp_index = 0 + 14;
  /**
   * Derived from the last index, so 14 + 1 = 15 columns; a new column needs its constant, its
   * Param and this base moved to the new last index.
   */
  public static final int resp_parm_count = RFIRAIREPTDFLT_resp_index + 1;

  /**
   * Runs once when the class loads; emptyInstance is built last, after cmdInput and cmdResp are
   * set, so instance methods called on it find both definitions in place.
   */
  static
  {
    // The single input AID offers two displayable groups, a shelf or all objects, and each wraps
    // one Aid from AidDefinitions; the empty ParamBlock array means the command takes no further
    // input parameters.
    cmdInput = new CommandInput
    (
      new StagingBlock
      (
        new AidDef [] // input aids
        {
           new AidDef("SHELF",
                 new AidGroup[] { // AidGroups, the outer Aid permutations.
                   new AidGroup (true, // AIDGroup displayable yes/no
                                                "SHELF",
                                                "SHELF", // HELP for this permutation
                                                new Aid[] { AidDefinitions.get_SHELF_Aid() } // Aids permuted here
                                                ),
                   new AidGroup (true, // AIDGroup displayable yes/no
                                                "FacALL",
                                                "ALL objects", // HELP for this permutation
                                                new Aid[] { AidDefinitions.get_FacALL_Aid() } // Aids permuted here
                                                )
                 })
        }
      ), // END InputBlock
      new ParamBlock[]
      { // no parm blocks
      },
      0
    ); // END CommandInput

    // The response blocks are, in order: the identity block with the aid at index 0, a null entry,
    // and the block of fourteen settings at indexes 1 to 14. Every enum item is built with the
    // same string for both of its arguments. AINSEQPTTIMEOUT and AINSTIMEOUT are TimeParams, and
    // ALMHO is a DecimalParam.
    cmdResp = new CommandResponse( new ParamBlock[]
      {
        new ParamBlock
        (
          new Param[] {
            new IdentParam("IDENT", "aid", "aid", "null", true, true, false, false, false, 0, null )
          }
        ),
        null,
        new ParamBlock
        (
          new Param[] {
            new EnumParam("ENUM", "ainseqptalmmode", "ainseqptalmmode", "AINSEQPTALMMODE", false, true, false, false, false, 1, null,
                new TL1enum (new TL1enumItem[]
                {new TL1enumItem("TRAFFICIMP", "TRAFFICIMP"), new TL1enumItem("ALL", "ALL")})),
            new EnumParam("ENUM", "ainseqptdflt", "ainseqptdflt", "AINSEQPTDFLT", false, true, false, false, false, 2, null,
                new TL1enum (new TL1enumItem[]
                {new TL1enumItem("ON", "ON"), new TL1enumItem("OFF", "OFF")})),
            new EnumParam("ENUM", "ainseqptsupprslotalm", "ainseqptsupprslotalm", "AINSEQPTSUPPRSLOTALM", false, false, false, false, false, 3, null,
                new TL1enum (new TL1enumItem[]
                {new TL1enumItem("ON", "ON"), new TL1enumItem("OFF", "OFF")})),
            new TimeParam("TIME", "ainseqpttimeout", "ainseqpttimeout", "AINSEQPTTIMEOUT", false, true, false, false, false, 4, null),
            new EnumParam("ENUM", "ainspm", "ainspm", "AINSPM", false, true, false, false, false, 5, null,
                new TL1enum (new TL1enumItem[]
                {new TL1enumItem("ON", "ON"), new TL1enumItem("OFF", "OFF")})),
            new TimeParam("TIME", "ainstimeout", "ainstimeout", "AINSTIMEOUT", false, true, false, false, false, 6, null),
            new EnumParam("ENUM", "alarminfo", "alarminfo", "ALARMINFO", false, true, true, false, false, 7, null,
                new TL1enum (new TL1enumItem[]
                {new TL1enumItem("DSBL", "DSBL"), new TL1enumItem("CRDTYP", "CRDTYP"),
                 new TL1enumItem("WVLNGTH", "WVLNGTH"), new TL1enumItem("FIC", "FIC"),
                 new TL1enumItem("SBNTNM", "SBNTNM"), new TL1enumItem("PHYSSHLF", "PHYSSHLF"),
                 new TL1enumItem("BYNMBR", "BYNMBR"), new TL1enumItem("LABEL", "LABEL"),
                 new TL1enumItem("CLFI", "CLFI"), new TL1enumItem("NM", "NM")})),
            new EnumParam("ENUM", "ALMCORR", "ALMCORR", "ALMCORR", false, true, false, false, false, 8, null,
                new TL1enum (new TL1enumItem[]
                {new TL1enumItem("OFF", "OFF"), new TL1enumItem("ON", "ON"), new TL1enumItem("CUSTOM", "CUSTOM")})),
            new DecimalParam("DECIMAL", "almho", "almho", "ALMHO", false, true, false, false, false, 9, null, "0.0", "2.5", null),
            new EnumParam("ENUM", "bayficinao", "bayficinao", "BAYFICINAO", false, true, false, false, false, 10, null,
                new TL1enum (new TL1enumItem[]
                {new TL1enumItem("TRUE", "TRUE"), new TL1enumItem("FALSE", "FALSE")})),
            new EnumParam("ENUM", "condoverride", "condoverride", "CONDOVERRIDE", false, false, false, false, false, 11, null,
                new TL1enum (new TL1enumItem[]
                {new TL1enumItem("OFF", "OFF"), new TL1enumItem("SC", "SC"), new TL1enumItem("PROFILE", "PROFILE")})),
            new EnumParam("ENUM", "tcaSup", "tcaSup", "TCASUPPRESSION", false, false, false, false, false, 12, null,
                new TL1enum (new TL1enumItem[]
                {new TL1enumItem("YES", "YES"), new TL1enumItem("NO", "NO")})),
            new EnumParam("ENUM", "aisreptdflt", "aisreptdflt", "AISREPTDFLT", false, false, false, false, false, 13, null,
                new TL1enum (new TL1enumItem[]
                {new TL1enumItem("ON", "ON"), new TL1enumItem("OFF", "OFF")})),
            new EnumParam("ENUM", "rfiraireptdflt", "rfiraireptdflt", "RFIRAIREPTDFLT", false, false, false, false, false, 14, null,
                new TL1enum (new TL1enumItem[]
                {new TL1enumItem("ON", "ON"), new TL1enumItem("OFF", "OFF")}))
          }
        )
      }, resp_parm_count
    );

    // Created after both definitions, so its constructor and any later call on it see non-null
    // cmdInput and cmdResp.
    emptyInstance = new RTRV_SYS_ALM();
  } // END STATIC INITS

  /**
   * Returns the shared empty instance of this message
   */
  public TL1_Message_Def getEmptyMessage() {
      return emptyInstance;
  }

  public int getRequiredSecurityLevel()
  {
    // A fixed level of 1 for this command, whichever AID is chosen.
    return 1;
  }

  public craft.base.fwk.tl1.ParamBlock[] getResponseBlocks()
  {
    // Delegates to the shared response definition, so every instance returns the same blocks.
    return cmdResp.getBlocks();
  }

  public craft.base.fwk.tl1.ParamBlock[] getInputBlocks()
  {
    return cmdInput.getBlocks();
  }

  public String [] getParmNames()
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
   * With an offset of 1, SHELF_send_index 1 would read parms[0]. An index below the offset gives a
   * negative position, which throws ArrayIndexOutOfBoundsException.
   */
  private static Param tl1SendIndexToParam(int parmTL1SendIndex)
  {
    // send indexes are shifted by the input's parm index offset
    return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
  }

  /**
   * Response indexes need no shift: index 8 (ALMCORR) reads cmdResp.parms[8] directly.
   */
  private static Param tl1RespIndexToParam(int parmTL1RespIndex)
  {
    return cmdResp.parms[parmTL1RespIndex];
  }

  /**
   * Gets the HMI name given the RESP TL1 field index
   */
  public static String getRespHmiName(int parmTL1RespIndex)
  {
    // Both response name lookups share tl1RespIndexToParam, so an index outside 0 to 14 fails
    // there with an array exception.
    return tl1RespIndexToParam(parmTL1RespIndex).readableName;
  }

  /**
   * Gets the HMI name given the INPUT TL1 field index
   */
  public static String getInputHmiName(int parmTL1SendIndex)
  {
    return tl1SendIndexToParam(parmTL1SendIndex).readableName;
  }

  /**
   * Gets the TL1 attr name given the TL1 index
   */
  public static String getRespAttrName(int parmTL1RespIndex)
  {
    return tl1RespIndexToParam(parmTL1RespIndex).name;
  }

  /**
   * Gets the TL1 attr name given the TL1 index
   */
  public static String getInputAttrName(int parmTL1SendIndex)
  {
    return tl1SendIndexToParam(parmTL1SendIndex).name;
  }

  /**
   * Returns the send index for the given input attribute name
   */
  public static int getInAttrIndex(String attributeName)
  {
    // Inverse of tl1SendIndexToParam: the offset is added back, so the result can go straight to
    // getInputHmiName or setSendHmiAttrValue.
    return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
  }

  public static int getRespAttrIndex(String attributeName)
  {
    // The position is returned as is, which matches the *_resp_index constants.
    return cmdResp.getIndexFor(attributeName);
  }


  public static boolean isEnumeratedAttr(int parmTL1RespIndex)
  {
    // Enum and boolean params both carry a TL1enum, and the value conversions below rely on that.
    // Given the index arguments in the response block, indexes 1 to 3, 5, 7, 8 and 10 to 14 are
    // enumerated, while 0, 4, 6 and 9 are not.
    return tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam ||
            tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam;
  }

  private static TL1enum getTL1enum(Param parm)
  {
    // Stays null for any other Param type, and getAllInHmiValues and sendHmiValToTL1 treat that
    // null as meaning "not enumerated".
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
   * Returns null if getTL1AttrValue returns null
   */
  public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex)
  {
     // getTL1AttrValue is inherited, and lineIndex picks the response row. A null value is
     // returned untouched, so no enum lookup is tried on a missing value.
     String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
     if (hmiVal != null)
     {
       // Only enumerated columns are translated; for example, the ainseqpttimeout column at index
       // 4 comes back as its TL1 text.
       if (isEnumeratedAttr(parmTL1RespIndex))
       {
         TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
         hmiVal = e.getHmiValue(hmiVal);
       }
     }
     return hmiVal;
  }


  public static String [] getAllHmiValues(int parmTL1RespIndex)
  {
    // Non-enumerated columns have no value list, so index 9 (ALMHO) or index 0 (aid) throws with
    // the index as the message, for example "9".
    if (isEnumeratedAttr(parmTL1RespIndex))
    {
     TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
      return e.getAllHmiValues();
    }
    throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
  }

  /**
   * Gets all VALID HMI values (for modify or input dialogs)
   */
  public static String [] getAllInHmiValues(int parmTL1SendIndex)
  {
    // Tests the enum itself rather than the Param type. The result is the same, because getTL1enum
    // yields null for every type other than EnumParam and BooleanParam.
    TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
    if (e != null)
      return e.getAllHmiValues();
    throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
  }


  public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value)
  {
    String hmiVal = tl1Value;
    // Non-enumerated values pass through as given, so time and decimal text is not reformatted
    // here.
    if (isEnumeratedAttr(parmTL1RespIndex))
    {
      TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
      hmiVal = e.getHmiValue(hmiVal);
    }
    return hmiVal;
  }

  public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue)
  {
    String tl1Val = hmiValue;
    // Works in the reverse direction of tl1ValToHmi and uses the same enumerated test to choose
    // whether to convert.
    if (isEnumeratedAttr(parmTL1RespIndex))
    {
      TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
      tl1Val = e.getTL1Value(tl1Val);
    }
    return tl1Val;
  }

  public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue)
  {
    // Starts as the HMI text, so non-enumerated input params are sent exactly as given.
    String tl1Value = hmiValue;
    Param p = tl1SendIndexToParam(parmTL1SendIndex);
    TL1enum e = getTL1enum(p);
    if (e != null)
      tl1Value = e.getTL1Value(hmiValue);

    return tl1Value;
  }

  public void validateTL1Val(int parmTL1SendIndex, String attrValue)
    throws TL1ParmValidationException
  {
    Param p = tl1SendIndexToParam(parmTL1SendIndex);
    // The Param receives the send index, not the shifted array position.
    p.validateTL1Val(parmTL1SendIndex, attrValue);
  }

  public void validateHmiVal(int parmTL1SendIndex, String attrValue)
            throws TL1ParmValidationException
  {
    Param p = tl1SendIndexToParam(parmTL1SendIndex);
    // Converts first, so the Param always validates TL1 text whichever form the caller holds.
    p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
  }

  public String isValidTL1Val(int parmTL1SendIndex, String attrValue)
  {
    Param p = tl1SendIndexToParam(parmTL1SendIndex);
    // Returns the Param's String result without interpreting it.
    return p.isValidTL1Val(attrValue);
  }

  public String isValidHmiVal(int parmTL1SendIndex, String attrValue)
  {
    Param p = tl1SendIndexToParam(parmTL1SendIndex);
    // Uses the same conversion as validateHmiVal, but reports through the return value instead of
    // throwing.
    return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
  }

  /**
   * Translates the HMI value to TL1 and sets it as the send parameter value
   */
  public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue)
  {
    // setSendTL1AttrValue is inherited, and the value reaches it already in TL1 form.
    setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
  }

    /**
     * Each column getter indexes the row array with its resp constant, and rowIndex must name a
     * row that exists in payloadLines.
     */
    public Object get_aid(int rowIndex) {
          return payloadLines.get(rowIndex)[aid_resp_index];
     }

    public static String validateOutput_aid (Object value)
          {
             // A null value short-circuits to null before the Param is consulted; any other value
             // is validated through its toString text.
             return (value == null) ? null : cmdResp.parms[aid_resp_index].isValidTL1Val(value.toString());
          }

    public Object get_ainseqptalmmode(int rowIndex) {
          return payloadLines.get(rowIndex)[AINSEQPTALMMODE_resp_index];
     }

    public static String validateOutput_ainseqptalmmode (Object value)
          {
             return (value == null) ? null : cmdResp.parms[AINSEQPTALMMODE_resp_index].isValidTL1Val(value.toString());
          }

    public Object get_ainseqptdflt(int rowIndex) {
          return payloadLines.get(rowIndex)[AINSEQPTDFLT_resp_index];
     }

    public static String validateOutput_ainseqptdflt (Object value)
          {
             return (value == null) ? null : cmdResp.parms[AINSEQPTDFLT_resp_index].isValidTL1Val(value.toString());
          }

    public Object get_ainseqptsupprslotalm(int rowIndex) {
          return payloadLines.get(rowIndex)[AINSEQPTSUPPRSLOTALM_resp_index];
     }

    public static String validateOutput_ainseqptsupprslotalm (Object value)
          {
             return (value == null) ? null : cmdResp.parms[AINSEQPTSUPPRSLOTALM_resp_index].isValidTL1Val(value.toString());
          }

    public Object get_ainseqpttimeout(int rowIndex) {
          return payloadLines.get(rowIndex)[AINSEQPTTIMEOUT_resp_index];
     }

    public static String validateOutput_ainseqpttimeout (Object value)
          {
             return (value == null) ? null : cmdResp.parms[AINSEQPTTIMEOUT_resp_index].isValidTL1Val(value.toString());
          }

    public Object get_ainspm(int rowIndex) {
          return payloadLines.get(rowIndex)[AINSPM_resp_index];
     }

    public static String validateOutput_ainspm (Object value)
          {
             return (value == null) ? null : cmdResp.parms[AINSPM_resp_index].isValidTL1Val(value.toString());
          }

    public Object get_ainstimeout(int rowIndex) {
          return payloadLines.get(rowIndex)[AINSTIMEOUT_resp_index];
     }

    public static String validateOutput_ainstimeout (Object value)
          {
             return (value == null) ? null : cmdResp.parms[AINSTIMEOUT_resp_index].isValidTL1Val(value.toString());
          }

    public Object get_alarminfo(int rowIndex) {
          return payloadLines.get(rowIndex)[ALARMINFO_resp_index];
     }

    public static String validateOutput_alarminfo (Object value)
          {
             return (value == null) ? null : cmdResp.parms[ALARMINFO_resp_index].isValidTL1Val(value.toString());
          }

    public Object get_ALMCORR(int rowIndex) {
          return payloadLines.get(rowIndex)[ALMCORR_resp_index];
     }

    public static String validateOutput_ALMCORR (Object value)
          {
             return (value == null) ? null : cmdResp.parms[ALMCORR_resp_index].isValidTL1Val(value.toString());
          }

    public Object get_almho(int rowIndex) {
          return payloadLines.get(rowIndex)[ALMHO_resp_index];
     }

    public static String validateOutput_almho (Object value)
          {
             return (value == null) ? null : cmdResp.parms[ALMHO_resp_index].isValidTL1Val(value.toString());
          }

    public Object get_bayficinao(int rowIndex) {
          return payloadLines.get(rowIndex)[BAYFICINAO_resp_index];
     }

    public static String validateOutput_bayficinao (Object value)
          {
             return (value == null) ? null : cmdResp.parms[BAYFICINAO_resp_index].isValidTL1Val(value.toString());
          }

    public Object get_condoverride(int rowIndex) {
          return payloadLines.get(rowIndex)[CONDOVERRIDE_resp_index];
     }

    public static String validateOutput_condoverride (Object value)
          {
             return (value == null) ? null : cmdResp.parms[CONDOVERRIDE_resp_index].isValidTL1Val(value.toString());
          }

    public Object get_tcaSup(int rowIndex) {
          // The accessor named tcaSup reads the TCASUPPRESSION column at index 12.
          return payloadLines.get(rowIndex)[TCASUPPRESSION_resp_index];
     }

    public static String validateOutput_tcaSup (Object value)
          {
             return (value == null) ? null : cmdResp.parms[TCASUPPRESSION_resp_index].isValidTL1Val(value.toString());
          }

    public Object get_aisreptdflt(int rowIndex) {
          return payloadLines.get(rowIndex)[AISREPTDFLT_resp_index];
     }

    public static String validateOutput_aisreptdflt (Object value)
          {
             return (value == null) ? null : cmdResp.parms[AISREPTDFLT_resp_index].isValidTL1Val(value.toString());
          }

    public Object get_rfiraireptdflt(int rowIndex) {
          // This is the last column, and its index 14 is resp_parm_count - 1.
          return payloadLines.get(rowIndex)[RFIRAIREPTDFLT_resp_index];
     }

    public static String validateOutput_rfiraireptdflt (Object value)
          {
             return (value == null) ? null : cmdResp.parms[RFIRAIREPTDFLT_resp_index].isValidTL1Val(value.toString());
          }

    public RTRV_SYS_ALM(String [] sendParms)
    {
      // Passes the column count of 15 on to the superclass; the third argument is passed on as
      // given.
      super(sendParms, resp_parm_count, 100);
    }

    /**
     * Empty Constructor for outside empty instance creation
     */
    public RTRV_SYS_ALM()
    {
      // Builds an array of two null slots, one per send_parm_count, so the empty instance carries
      // no send values.
      super(new String[send_parm_count], resp_parm_count, 100);
    }

    public String getCommandName()
    {
      // The TL1 verb is written with hyphens, while the class name uses underscores.
      return "RTRV-SYS-ALM";
    }

    /**
     * Gets the number of columns (Response Parm count)
     */
    public int getColumnCount()
    {
      // Equal to resp_parm_count, 15, which includes the aid column.
      return resp_parm_count;
    }

    public PayloadLineInterface createPayloadLineContainer()
    {
      // Each call makes a new line bound to this message; nothing is cached.
      PayloadLineInterface pli = new GenericPayloadLine(this);

      return pli;
    }
}
