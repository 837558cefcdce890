/*
 * Describes one TL1 command that takes a shelf AID and sixteen optional parameters and returns no
 * response parameters, and turns values between the display (HMI) form and the TL1 wire form. A
 * static block builds shared input and response descriptors once, and every instance reads them.
 * Send indices count the AID and one leading slot, so lookups subtract the input descriptor's
 * parameter offset before indexing the flat parameter array. Setters write strings into the
 * inherited sendData array at those send indices, and validation and enum mapping always resolve
 * the same index to the same Param first.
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
import craft.base.fwk.tl1.StringParam;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

/**
 * Instances hold only per-command send data; all parameter metadata lives in the static
 * descriptors, so every instance shares one definition.
 */
public class ENT_SHELF extends TL1_Message_Def {
  public static CommandInput cmdInput = null;
  public static CommandResponse cmdResp = null;
  public static TL1_Message_Def emptyInstance;

  static {
    // Parameter positions 0 to 15 in the second block must stay in step with the hard-coded parms
    // indices in the validateInput methods and with the send index constants, which sit two higher
    // (siteid is parms[0] and SITEID_send_index is 2).
    cmdInput = new CommandInput(new StagingBlock(
            new AidDef[]{
                    new AidDef("localSHELF",
                            new AidGroup[]{new AidGroup(true, "localSHELF", "SHELF",
                                    new Aid[]{AidDefinitions.get_localSHELF_Aid()})})
            }), new ParamBlock[]{
            null,
            new ParamBlock(new Param[]{
                    new IntParam("INT", "siteid", "siteid", "SITEID", false, false, false, false, false, 0, null, "0", "65535"),
                    new StringParam("STRING", "Site Name", "sitename", "SITENAME", false, false, false, false, false, 1, null, "-2147483648", "2147483647", ".*+"),
                    new StringParam("STRING", "Frame Identification Code", "fic", "FIC", false, false, false, false, false, 2, null, "-2147483648", "2147483647", ".*+"),
                    new IntParam("INT", "Bay Number", "baynum", "BAYNUM", false, false, false, false, false, 3, null, "0", "99"),
                    new IntParam("INT", "Physical Shelf Number", "physshelf", "PHYSSHELF", false, false, false, false, false, 4, null, "0", "9"),
                    new StringParam("STRING", "Location", "location", "LOCATION", false, false, false, false, false, 5, null, "-2147483648", "2147483647", ".*+"),
                    new StringParam("STRING", "Subnet Name", "subnetname", "SUBNETNAME", false, false, false, false, false, 6, null, "-2147483648", "2147483647", ".*+"),
                    new IntParam("INT", "OM5000 NE ID", "om5000_neId", "OM5000_NE_ID", false, false, false, false, false, 7, null, "0", "64"),
                    new IpaddrParam("IPADDR", "OM5000 Primary IP Address", "om5000_primary_IP", "OM5000_PRIMARY_IP", false, false, false, false, false, 8, null),
                    new EnumParam("ENUM", "TID Consolidation Primary", "primary", "PRIMARY", false, false, false, false, false, 9, null,
                            new TL1enum(new TL1enumItem[]{
                                    new TL1enumItem("ENABLE", "ENABLE"),
                                    new TL1enumItem("DISABLE", "DISABLE")
                            })),
                    new EnumParam("ENUM", "TID Consolidation", "tidc", "TIDC", false, false, false, false, false, 10, null,
                            new TL1enum(new TL1enumItem[]{
                                    new TL1enumItem("ENABLE", "ENABLE"),
                                    new TL1enumItem("DISABLE", "DISABLE")
                            })),
                    new EnumParam("ENUM", "TID interfaces", "clustering", "CLUSTERING", false, false, false, false, false, 11, null,
                            new TL1enum(new TL1enumItem[]{
                                    new TL1enumItem("ENABLE", "ENABLE"),
                                    new TL1enumItem("DISABLE", "DISABLE")
                            })),
                    new EnumParam("ENUM", "Extended shelf feature", "extendedshelf", "EXTENDEDSHELF", false, false, false, false, false, 12, null,
                            new TL1enum(new TL1enumItem[]{
                                    new TL1enumItem("ENABLE", "ENABLE"),
                                    new TL1enumItem("DISABLE", "DISABLE")
                            })),
                    new EnumParam("ENUM", "Activate Filter Timer", "actfltrtimer", "ACTFLTRTIMER", false, false, false, false, false, 13, null,
                            new TL1enum(new TL1enumItem[]{
                                    new TL1enumItem("ENABLE", "ENABLE"),
                                    new TL1enumItem("DISABLE", "DISABLE")
                            })),
                    new IntParam("INT", "Filter Timer", "fltrtimer", "FLTRTIMER", false, false, false, false, false, 14, null, "0", "1826"),
                    new IntParam("INT", "sitegroup", "sitegroup", "SITEGROUP", false, false, true, false, false, 15, null, "1", "65535")
            })
    }, 16);
    // Both the response block array and the count are empty, which matches resp_parm_count and
    // getColumnCount being 0.
    cmdResp = new CommandResponse(new ParamBlock[]{
    }, 0);
    // Created last, after both descriptors are assigned, so calls made through this shared
    // instance find cmdInput and cmdResp already set.
    emptyInstance = new ENT_SHELF();
  }

  public TL1_Message_Def getEmptyMessage() {
    // Returns the single shared instance, not a new object, so callers must not store per-command
    // values in it.
    return emptyInstance;
  }

  public int getRequiredSecurityLevel() {
    return 0x3;
  }

  public ParamBlock[] getResponseBlocks() {
    // Always yields the empty block array built in the static block.
    return cmdResp.getBlocks();
  }

  public ParamBlock[] getInputBlocks() {
    return cmdInput.getBlocks();
  }

  public String[] getParmNames() {
    // Delegates to the input descriptor, so the names follow the order of the parameters declared
    // in the static block.
    return cmdInput.getParmNames();
  }

  public CommandResponse getCommandResponse() {
    return cmdResp;
  }

  public CommandInput getCommandInput() {
    return cmdInput;
  }

  /**
   * Maps a send index to its parameter in the param block.
   * The index takes into account the AID entry,
   * and the lookup is calculated based on that.
   */
  private static Param tl1SendIndexToParam(int parmTL1SendIndex) {
    // Subtracting the offset turns a send index into a position in the flat parms array; with
    // SITEID_send_index 2 and siteid at parms[0], the two agree only when the offset is 2.
    return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
  }

  private static Param tl1RespIndexToParam(int parmTL1RespIndex) {
    // Response indices need no offset and go straight into the response parms array.
    return cmdResp.parms[parmTL1RespIndex];
  }

  public static String getRespHmiName(int parmTL1RespIndex)    // ------------- start Enum support.

  {
    // Returns the human-readable label given as the second constructor argument, for example "Site
    // Name" for sitename.
    return tl1RespIndexToParam(parmTL1RespIndex).readableName;
  }

  public static String getInputHmiName(int parmTL1SendIndex) {
    // For PHYSSHELF_send_index 6 this resolves, through the offset, to the Param labelled
    // "Physical Shelf Number".
    return tl1SendIndexToParam(parmTL1SendIndex).readableName;
  }

  public static String getRespAttrName(int parmTL1RespIndex) {
    return tl1RespIndexToParam(parmTL1RespIndex).name;
  }

  public static String getInputAttrName(int parmTL1SendIndex) {
    return tl1SendIndexToParam(parmTL1SendIndex).name;
  }

  public static int getInAttrIndex(String attributeName) {
    // Inverse of tl1SendIndexToParam: the array position for an attribute name plus the offset
    // gives back its send index, so the two must use the same offset.
    return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
  }

  public static int getRespAttrIndex(String attributeName) {
    // No offset is added here, matching the direct indexing in tl1RespIndexToParam.
    return cmdResp.getIndexFor(attributeName);
  }

  public static boolean isEnumeratedAttr(int parmTL1RespIndex) {
    // Boolean parameters count as enumerated because they also carry a TL1enum used for value
    // mapping.
    return (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam) || (tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam);
  }

  /**
   * Returns null for any Param that is neither enum nor boolean; callers on the send side test for
   * that null instead of calling isEnumeratedAttr.
   */
  private static TL1enum getTL1enum(Param parm) {
    TL1enum e = null;
    if (parm instanceof EnumParam) {
      e = ((EnumParam) parm).enumerate;
    } else if (parm instanceof BooleanParam) {
      e = ((BooleanParam) parm).enumerate;
    }


    return e;
  }

  public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex) {
    // The TL1 string for the given line and response column comes from the inherited store, and a
    // null there is returned unchanged without any enum lookup.
    String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
    if (hmiVal != null) {
      if (isEnumeratedAttr(parmTL1RespIndex)) {
        TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
        // Only enumerated columns are translated; every other value is returned in its TL1 form as
        // read.
        hmiVal = e.getHmiValue(hmiVal);
      }
    }
    return hmiVal;
  }

  public static String[] getAllHmiValues(int parmTL1RespIndex) {
    // Only enum or boolean response parameters have a fixed set of display values to list.
    if (isEnumeratedAttr(parmTL1RespIndex)) {
      TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
      return e.getAllHmiValues();
    }
    // The exception message is just the index that was passed in, as a decimal string.
    throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
  }

  public static String[] getAllInHmiValues(int parmTL1SendIndex) {
    // Uses the send-index lookup, so for PRIMARY_send_index 11 it reads parms[9] and lists the
    // display values of its ENABLE/DISABLE enumeration.
    TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
    if (e != null) {
      return e.getAllHmiValues();
    }
    // Reached for integer, string and IP parameters, which have no enumeration.
    throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
  }

  public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value) {
    // Non-enumerated values pass through as given.
    String hmiVal = tl1Value;
    if (isEnumeratedAttr(parmTL1RespIndex)) {
      TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
      hmiVal = e.getHmiValue(hmiVal);
    }
    return hmiVal;
  }

  public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue) {
    // Mirrors tl1ValToHmi in the other direction, using the same response-index test for
    // enumerated parameters.
    String tl1Val = hmiValue;
    if (isEnumeratedAttr(parmTL1RespIndex)) {
      TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
      tl1Val = e.getTL1Value(tl1Val);
    }
    return tl1Val;
  }

  public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue) {
    String tl1Value = hmiValue;
    // Unlike the response-side helpers, this works on send indices and decides by whether an
    // enumeration exists.
    Param p = tl1SendIndexToParam(parmTL1SendIndex);
    TL1enum e = getTL1enum(p);
    if (e != null) {
      // For TIDC the display and TL1 strings are both "ENABLE" or "DISABLE", so the value passes
      // through this mapping unchanged.
      tl1Value = e.getTL1Value(hmiValue);
    }
    return tl1Value;
  }                                            // ------------ end of Enum support

  public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
    Param p = tl1SendIndexToParam(parmTL1SendIndex);
    // The send index itself, not the array position, is passed on to the Param's validator, which
    // throws TL1ParmValidationException when the value fails.
    p.validateTL1Val(parmTL1SendIndex, attrValue);
  }

  public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
    Param p = tl1SendIndexToParam(parmTL1SendIndex);
    // The display value is first mapped to TL1 form so the Param always checks the wire value.
    p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
  }

  public String isValidTL1Val(int parmTL1SendIndex, String attrValue) {
    Param p = tl1SendIndexToParam(parmTL1SendIndex);
    // Returns whatever the Param's non-throwing check reports, without raising an exception.
    return p.isValidTL1Val(attrValue);
  }

  public String isValidHmiVal(int parmTL1SendIndex, String attrValue) {
    Param p = tl1SendIndexToParam(parmTL1SendIndex);
    // Same conversion as validateHmiVal, but through the non-throwing check.
    return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
  }

  public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue) {
    // Converts with the same send-index mapping used by validation, then stores through the
    // inherited TL1 setter.
    setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
  }

  public void set_siteid(Object value) {
    // Any object is stored through toString, so an Integer 42 becomes "42"; null clears the slot
    // and no range check happens here.
    sendData[SITEID_send_index] = value == null ? null : value.toString();
  }

  public static String validateInput_siteid(Object value) {
    // A null value returns null without calling the Param; otherwise the check uses the 0 to 65535
    // bounds declared for siteid.
    return value == null ? null : cmdInput.parms[0].isValidTL1Val(value.toString());
  }

  public void set_sitename(Object value) {
    sendData[SITENAME_send_index] = value == null ? null : value.toString();
  }

  public static String validateInput_sitename(Object value) {
    return value == null ? null : cmdInput.parms[1].isValidTL1Val(value.toString());
  }

  public void set_fic(Object value) {
    sendData[FIC_send_index] = value == null ? null : value.toString();
  }

  public static String validateInput_fic(Object value) {
    return value == null ? null : cmdInput.parms[2].isValidTL1Val(value.toString());
  }

  public void set_baynum(Object value) {
    sendData[BAYNUM_send_index] = value == null ? null : value.toString();
  }

  public static String validateInput_baynum(Object value) {
    return value == null ? null : cmdInput.parms[3].isValidTL1Val(value.toString());
  }

  public void set_physshelf(Object value) {
    sendData[PHYSSHELF_send_index] = value == null ? null : value.toString();
  }

  public static String validateInput_physshelf(Object value) {
    // parms[4] is the physical shelf number, declared with bounds 0 to 9.
    return value == null ? null : cmdInput.parms[4].isValidTL1Val(value.toString());
  }

  public void set_location(Object value) {
    sendData[LOCATION_send_index] = value == null ? null : value.toString();
  }

  public static String validateInput_location(Object value) {
    return value == null ? null : cmdInput.parms[5].isValidTL1Val(value.toString());
  }

  public void set_subnetname(Object value) {
    sendData[SUBNETNAME_send_index] = value == null ? null : value.toString();
  }

  public static String validateInput_subnetname(Object value) {
    return value == null ? null : cmdInput.parms[6].isValidTL1Val(value.toString());
  }

  public void set_om5000_neId(Object value) {
    sendData[OM5000_NE_ID_send_index] = value == null ? null : value.toString();
  }

  public static String validateInput_om5000_neId(Object value) {
    return value == null ? null : cmdInput.parms[7].isValidTL1Val(value.toString());
  }

  public void set_om5000_primary_IP(Object value) {
    // The value is stored as given and is not parsed as an address here; only
    // validateInput_om5000_primary_IP checks it.
    sendData[OM5000_PRIMARY_IP_send_index] = value == null ? null : value.toString();
  }

  public static String validateInput_om5000_primary_IP(Object value) {
    return value == null ? null : cmdInput.parms[8].isValidTL1Val(value.toString());
  }

  public void set_primary(Object value) {
    sendData[PRIMARY_send_index] = value == null ? null : value.toString();
  }

  public static String validateInput_primary(Object value) {
    return value == null ? null : cmdInput.parms[9].isValidTL1Val(value.toString());
  }

  public void set_tidc(Object value) {
    sendData[TIDC_send_index] = value == null ? null : value.toString();
  }

  public static String validateInput_tidc(Object value) {
    return value == null ? null : cmdInput.parms[10].isValidTL1Val(value.toString());
  }

  public void set_clustering(Object value) {
    sendData[CLUSTERING_send_index] = value == null ? null : value.toString();
  }

  public static String validateInput_clustering(Object value) {
    return value == null ? null : cmdInput.parms[11].isValidTL1Val(value.toString());
  }

  public void set_extendedshelf(Object value) {
    sendData[EXTENDEDSHELF_send_index] = value == null ? null : value.toString();
  }

  public static String validateInput_extendedshelf(Object value) {
    return value == null ? null : cmdInput.parms[12].isValidTL1Val(value.toString());
  }

  public void set_actfltrtimer(Object value) {
    sendData[ACTFLTRTIMER_send_index] = value == null ? null : value.toString();
  }

  public static String validateInput_actfltrtimer(Object value) {
    return value == null ? null : cmdInput.parms[13].isValidTL1Val(value.toString());
  }

  public void set_fltrtimer(Object value) {
    sendData[FLTRTIMER_send_index] = value == null ? null : value.toString();
  }

  public static String validateInput_fltrtimer(Object value) {
    // parms[14] is the filter timer, declared with bounds 0 to 1826.
    return value == null ? null : cmdInput.parms[14].isValidTL1Val(value.toString());
  }

  public void set_sitegroup(Object value) {
    sendData[SITEGROUP_send_index] = value == null ? null : value.toString();
  }

  public static String validateInput_sitegroup(Object value) {
    // parms[15] is sitegroup, whose lower bound is 1 rather than the 0 used by the other integer
    // parameters.
    return value == null ? null : cmdInput.parms[15].isValidTL1Val(value.toString());
  }

  /**
   * Parm index for pos: 1, send parm name : localSHELF
   */
  public static final int localSHELF_send_index = 1;
  /**
   * Parm index for pos: 2, send parm name : SITEID
   */
  public static final int SITEID_send_index = 2;
  /**
   * Parm index for pos: 3, send parm name : SITENAME
   */
  public static final int SITENAME_send_index = 3;
  /**
   * Parm index for pos: 4, send parm name : FIC
   */
  public static final int FIC_send_index = 4;
  /**
   * Parm index for pos: 5, send parm name : BAYNUM
   */
  public static final int BAYNUM_send_index = 5;
  /**
   * Parm index for pos: 6, send parm name : PHYSSHELF
   */
  public static final int PHYSSHELF_send_index = 6;
  /**
   * Parm index for pos: 7, send parm name : LOCATION
   */
  public static final int LOCATION_send_index = 7;
  /**
   * Parm index for pos: 8, send parm name : SUBNETNAME
   */
  public static final int SUBNETNAME_send_index = 8;
  /**
   * Parm index for pos: 9, send parm name : OM5000_NE_ID
   */
  public static final int OM5000_NE_ID_send_index = 9;
  /**
   * Parm index for pos: 10, send parm name : OM5000_PRIMARY_IP
   */
  public static final int OM5000_PRIMARY_IP_send_index = 10;
  /**
   * Parm index for pos: 11, send parm name : PRIMARY
   */
  public static final int PRIMARY_send_index = 11;
  /**
   * Parm index for pos: 12, send parm name : TIDC
   */
  public static final int TIDC_send_index = 12;
  /**
   * Parm index for pos: 13, send parm name : CLUSTERING
   */
  public static final int CLUSTERING_send_index = 13;
  /**
   * Parm index for pos: 14, send parm name : EXTENDEDSHELF
   */
  public static final int EXTENDEDSHELF_send_index = 14;
  /**
   * Parm index for pos: 15, send parm name : ACTFLTRTIMER
   */
  public static final int ACTFLTRTIMER_send_index = 15;
  /**
   * Parm index for pos: 16, send parm name : FLTRTIMER
   */
  public static final int FLTRTIMER_send_index = 16;
  /**
   * Parm index for pos: 17, send parm name : SITEGROUP
   */
  public static final int SITEGROUP_send_index = 17;
  /**
   * The send parm count is used for sizing the send array.
   */
  public static final int send_parm_count = 18;
  /**
   * Number of response parameters.
   */
  public static final int resp_parm_count = 0;

  /**
   * Takes a caller-built send array as it is; its length should be at least send_parm_count so
   * every send index constant is in range.
   */
  public ENT_SHELF(String[] sendParms) {
    super(sendParms, resp_parm_count, 100);
  }

  public ENT_SHELF() {
    // A fresh array of 18 null slots covers send indices 0 to 17, where 1 is the AID and 2 to 17
    // are the parameters.
    super(new String[send_parm_count], resp_parm_count, 100);
  }

  public String getCommandName() {
    // The wire command name uses a hyphen where the class name uses an underscore.
    return "ENT-SHELF";
  }

  public int getColumnCount() {
    // Zero columns, because the command declares no response parameters.
    return 0;
  }

  public PayloadLineInterface createPayloadLineContainer() {
    // Each call builds a new line container bound to this instance.
    return new GenericPayloadLine(this);
  }
}
