/*
 * Defines the RTRV-COND-ALL command as a fixed input layout and a 25-column response layout. The
 * input layout is an ALL or SHELFALL target plus the alrmstat and alrmsever enumerations. Both
 * layouts are built once in a static block and shared by every instance. Each instance keeps its
 * outgoing values in the inherited sendData slots and reads parsed response rows from
 * payloadLines. The static helpers translate two numberings: send indexes, which are offset from
 * positions in cmdInput.parms, and response indexes, which equal positions in cmdResp.parms.
 * Enumerated values are converted between HMI and TL1 text through each Param's TL1enum, and
 * validation is delegated to the Param at the given index.
 */
package craft.base.fwk.tl1.cmds;

import craft.base.fwk.tl1.CommandInput;
import craft.base.fwk.tl1.CommandResponse;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1enum;

/**
 * All instances share the static layouts below; only the inherited sendData and payloadLines
 * differ per instance.
 */
public class RTRV_COND_ALL extends craft.base.fwk.tl1.TL1_Message_Def
{
  /**
   * Filled by the static block below before any static helper can run, because class
   * initialization runs the static blocks first; every send-side lookup reads its parms and
   * offset.
   */
  public static CommandInput cmdInput = null;
  public static CommandResponse cmdResp = null;

  static {
    // The AID part has two groups: ALL, built from AidDefinitions.get_ALL_Aid(), and SHELFALL. The
    // first slot of the parameter block array is null, so the only input Params are the two
    // enumerations in the second block, numbered 0 and 1. The trailing 2 equals that count.
    cmdInput = new CommandInput(new craft.base.fwk.tl1.StagingBlock(new craft.base.fwk.tl1.AidDef[]{
      new craft.base.fwk.tl1.AidDef("ALL", new craft.base.fwk.tl1.AidGroup[]{
        new craft.base.fwk.tl1.AidGroup(true, "ALL", "ALL objects", new craft.base.fwk.tl1.Aid[]{
          AidDefinitions.get_ALL_Aid(),
          AidDefinitions.get_ALL_Aid()
        }),
        new craft.base.fwk.tl1.AidGroup(true, "SHELFALL", "All components on a shelf", new craft.base.fwk.tl1.Aid[]{
          AidDefinitions.get_SHELFALL_Aid()
        })
      })
    }),
    new craft.base.fwk.tl1.ParamBlock[]{
      null,
      new craft.base.fwk.tl1.ParamBlock(new craft.base.fwk.tl1.Param[]{
        new craft.base.fwk.tl1.EnumParam("ENUM", "alrmstat", "alrmstat", "ALRMSTAT", false, false, false, false, false, 0, null,
        new craft.base.fwk.tl1.TL1enum(new craft.base.fwk.tl1.TL1enumItem[]{
          new craft.base.fwk.tl1.TL1enumItem("ENABLED", "ENABLED"),
          new craft.base.fwk.tl1.TL1enumItem("DISABLED", "DISABLED"),
          new craft.base.fwk.tl1.TL1enumItem("BOTH", "BOTH")
        })),
        new craft.base.fwk.tl1.EnumParam("ENUM", "alrmsever", "alrmsever", "ALRMSEVER", false, false, false, false, false, 1, null,
        new craft.base.fwk.tl1.TL1enum(new craft.base.fwk.tl1.TL1enumItem[]{
          new craft.base.fwk.tl1.TL1enumItem("CR", "CR"),
          new craft.base.fwk.tl1.TL1enumItem("MJ", "MJ"),
          new craft.base.fwk.tl1.TL1enumItem("MN", "MN"),
          new craft.base.fwk.tl1.TL1enumItem("ALL", "ALL")
        }))
      })
    }, 2);

    // Response columns come in three blocks: aid and aidtype; the condition fields numbered 2 to
    // 10; then fields 11 to 24, whose Params carry upper-case keywords such as YEAR. Each Param's
    // integer argument equals its column and its _resp_index constant, and the closing 25 equals
    // resp_parm_count. String params take Integer.MIN_VALUE and Integer.MAX_VALUE as text for
    // their limits, with the pattern .*+. The int params bound year to 0–9999, baynum to 0–255 and
    // physshelf to 0–9.
    cmdResp = new CommandResponse(new craft.base.fwk.tl1.ParamBlock[]{
      new craft.base.fwk.tl1.ParamBlock(new craft.base.fwk.tl1.Param[]{
        new craft.base.fwk.tl1.IdentParam("IDENT", "Access Identifier (AID)", "aid", "null", true, false, false, false, false, 0, null),
        new craft.base.fwk.tl1.EnumParam("ENUM", "aidtype", "aidtype", "null", true, false, false, false, false, 1, null,
        new craft.base.fwk.tl1.TL1enum(new craft.base.fwk.tl1.TL1enumItem[]{
          new craft.base.fwk.tl1.TL1enumItem("OPTMON", "OPTMON"),
          new craft.base.fwk.tl1.TL1enumItem("VOA", "VOA"),
          new craft.base.fwk.tl1.TL1enumItem("AMP", "AMP"),
          new craft.base.fwk.tl1.TL1enumItem("DOC", "DOC"),
          new craft.base.fwk.tl1.TL1enumItem("RAMAN", "RAMAN"),
          new craft.base.fwk.tl1.TL1enumItem("ADJ", "ADJ"),
          new craft.base.fwk.tl1.TL1enumItem("OSC", "OSC"),
          new craft.base.fwk.tl1.TL1enumItem("SECU", "SECU"),
          new craft.base.fwk.tl1.TL1enumItem("EQPT", "EQPT"),
          new craft.base.fwk.tl1.TL1enumItem("COM", "COM"),
          new craft.base.fwk.tl1.TL1enumItem("OC3", "OC3"),
          new craft.base.fwk.tl1.TL1enumItem("OC12", "OC12"),
          new craft.base.fwk.tl1.TL1enumItem("OC48", "OC48"),
          new craft.base.fwk.tl1.TL1enumItem("OC192", "OC192"),
          new craft.base.fwk.tl1.TL1enumItem("OC768", "OC768"),
          new craft.base.fwk.tl1.TL1enumItem("STS1", "STS1"),
          new craft.base.fwk.tl1.TL1enumItem("STS3C", "STS3C"),
          new craft.base.fwk.tl1.TL1enumItem("STS12C", "STS12C"),
          new craft.base.fwk.tl1.TL1enumItem("STS24C", "STS24C"),
          new craft.base.fwk.tl1.TL1enumItem("STS48C", "STS48C"),
          new craft.base.fwk.tl1.TL1enumItem("STS192C", "STS192C"),
          new craft.base.fwk.tl1.TL1enumItem("VT1", "VT1"),
          new craft.base.fwk.tl1.TL1enumItem("VT2", "VT2"),
          new craft.base.fwk.tl1.TL1enumItem("ETH", "ETH"),
          new craft.base.fwk.tl1.TL1enumItem("WAN", "WAN"),
          new craft.base.fwk.tl1.TL1enumItem("E1", "E1"),
          new craft.base.fwk.tl1.TL1enumItem("T1", "T1"),
          new craft.base.fwk.tl1.TL1enumItem("STM1E", "STM1E"),
          new craft.base.fwk.tl1.TL1enumItem("DSM", "DSM"),
          new craft.base.fwk.tl1.TL1enumItem("OTM", "OTM"),
          new craft.base.fwk.tl1.TL1enumItem("OTM2", "OTM2"),
          new craft.base.fwk.tl1.TL1enumItem("OTM3", "OTM3"),
          new craft.base.fwk.tl1.TL1enumItem("LAG", "LAG"),
          new craft.base.fwk.tl1.TL1enumItem("E3", "E3"),
          new craft.base.fwk.tl1.TL1enumItem("RPR", "RPR"),
          new craft.base.fwk.tl1.TL1enumItem("ETH10G", "ETH10G"),
          new craft.base.fwk.tl1.TL1enumItem("ETH100", "ETH100"),
          new craft.base.fwk.tl1.TL1enumItem("ETHN", "ETHN"),
          new craft.base.fwk.tl1.TL1enumItem("FC", "FC"),
          new craft.base.fwk.tl1.TL1enumItem("PTP", "PTP"),
          new craft.base.fwk.tl1.TL1enumItem("OTUTTP", "OTUTTP"),
          new craft.base.fwk.tl1.TL1enumItem("ETTP", "ETTP"),
          new craft.base.fwk.tl1.TL1enumItem("STTP", "STTP"),
          new craft.base.fwk.tl1.TL1enumItem("ODUTTP", "ODUTTP"),
          new craft.base.fwk.tl1.TL1enumItem("ODUCTP", "ODUCTP"),
          new craft.base.fwk.tl1.TL1enumItem("TCM", "TCM"),
          new craft.base.fwk.tl1.TL1enumItem("SNC", "SNC"),
          new craft.base.fwk.tl1.TL1enumItem("OSRPNODE", "OSRPNODE"),
          new craft.base.fwk.tl1.TL1enumItem("OSRPLINK", "OSRPLINK"),
          new craft.base.fwk.tl1.TL1enumItem("OSRPLINE", "OSRPLINE"),
          new craft.base.fwk.tl1.TL1enumItem("RLS", "RLS"),
          new craft.base.fwk.tl1.TL1enumItem("MA", "MA"),
          new craft.base.fwk.tl1.TL1enumItem("IDLER", "IDLER"),
          new craft.base.fwk.tl1.TL1enumItem("TELEMETRY", "TELEMETRY"),
          new craft.base.fwk.tl1.TL1enumItem("CRSNC", "CRSNC"),
          new craft.base.fwk.tl1.TL1enumItem("SLOTSEQ", "SLOTSEQ"),
          new craft.base.fwk.tl1.TL1enumItem("TIDSLOTSEQ", "TIDSLOTSEQ"),
          new craft.base.fwk.tl1.TL1enumItem("AMPMON", "AMPMON"),
          new craft.base.fwk.tl1.TL1enumItem("VT6", "VT6"),
          new craft.base.fwk.tl1.TL1enumItem("OTS", "OTS"),
          new craft.base.fwk.tl1.TL1enumItem("FLEX", "FLEX"),
          new craft.base.fwk.tl1.TL1enumItem("OTC", "OTC"),
          new craft.base.fwk.tl1.TL1enumItem("PROTGRP", "PROTGRP"),
          new craft.base.fwk.tl1.TL1enumItem("OC1", "OC1"),
          new craft.base.fwk.tl1.TL1enumItem("ODU", "ODU"),
          new craft.base.fwk.tl1.TL1enumItem("CHC", "CHC"),
          new craft.base.fwk.tl1.TL1enumItem("NMCC", "NMCC"),
          new craft.base.fwk.tl1.TL1enumItem("OTDRCFG", "OTDRCFG"),
          new craft.base.fwk.tl1.TL1enumItem("SNCG", "SNCG"),
          new craft.base.fwk.tl1.TL1enumItem("CBRTTP", "CBRTTP"),
          new craft.base.fwk.tl1.TL1enumItem("ADJPEER", "ADJPEER"),
          new craft.base.fwk.tl1.TL1enumItem("PDH", "PDH"),
          new craft.base.fwk.tl1.TL1enumItem("PATH", "PATH"),
          new craft.base.fwk.tl1.TL1enumItem("PKTIWF", "PKTIWF"),
          new craft.base.fwk.tl1.TL1enumItem("FACGRP", "FACGRP"),
          new craft.base.fwk.tl1.TL1enumItem("ALL", "ALL"),
          new craft.base.fwk.tl1.TL1enumItem("T3", "T3"),
          new craft.base.fwk.tl1.TL1enumItem("EC1", "EC1")
        }))
      }),
      new craft.base.fwk.tl1.ParamBlock(new craft.base.fwk.tl1.Param[]{
        new craft.base.fwk.tl1.EnumParam("ENUM", "ntfcncde", "ntfcncde", "null", true, true, false, false, false, 2, null,
        new craft.base.fwk.tl1.TL1enum(new craft.base.fwk.tl1.TL1enumItem[]{
          new craft.base.fwk.tl1.TL1enumItem("CR", "CR"),
          new craft.base.fwk.tl1.TL1enumItem("MJ", "MJ"),
          new craft.base.fwk.tl1.TL1enumItem("MN", "MN"),
          new craft.base.fwk.tl1.TL1enumItem("NA", "NA")
        })),
        new craft.base.fwk.tl1.StringParam("STRING", "condtype", "condtype", "null", true, true, false, false, false, 3, null, "-2147483648", "2147483647", ".*+"),
        new craft.base.fwk.tl1.EnumParam("ENUM", "srveff", "srveff", "null", true, false, false, false, false, 4, null,
        new craft.base.fwk.tl1.TL1enum(new craft.base.fwk.tl1.TL1enumItem[]{
          new craft.base.fwk.tl1.TL1enumItem("SA", "SA"),
          new craft.base.fwk.tl1.TL1enumItem("NSA", "NSA")
        })),
        new craft.base.fwk.tl1.DateParam("DATE", "ocrdat", "ocrdat", "null", true, true, false, false, false, 5, null),
        new craft.base.fwk.tl1.TimeParam("TIME", "ocrtm", "ocrtm", "null", true, true, false, false, false, 6, null),
        new craft.base.fwk.tl1.EnumParam("ENUM", "locn", "locn", "null", true, false, false, false, false, 7, null,
        new craft.base.fwk.tl1.TL1enum(new craft.base.fwk.tl1.TL1enumItem[]{
          new craft.base.fwk.tl1.TL1enumItem("NEND", "NEND"),
          new craft.base.fwk.tl1.TL1enumItem("FEND", "FEND")
        })),
        new craft.base.fwk.tl1.EnumParam("ENUM", "dirn", "dirn", "null", true, false, false, false, false, 8, null,
        new craft.base.fwk.tl1.TL1enum(new craft.base.fwk.tl1.TL1enumItem[]{
          new craft.base.fwk.tl1.TL1enumItem("RCV", "RCV"),
          new craft.base.fwk.tl1.TL1enumItem("TRMT", "TRMT"),
          new craft.base.fwk.tl1.TL1enumItem("NA", "NA")
        })),
        new craft.base.fwk.tl1.StringParam("STRING", "tmper", "tmper", "null", true, false, false, false, false, 9, null, "-2147483648", "2147483647", ".*+"),
        new craft.base.fwk.tl1.StringParam("STRING", "conddescr", "conddescr", "null", true, true, false, false, false, 10, null, "-2147483648", "2147483647", ".*+")
      }),
      new craft.base.fwk.tl1.ParamBlock(new craft.base.fwk.tl1.Param[]{
        new craft.base.fwk.tl1.IntParam("INT", "year", "year", "YEAR", false, true, false, false, false, 11, null, "0", "9999"),
        new craft.base.fwk.tl1.StringParam("STRING", "dgntype", "dgntype", "DGNTYPE", false, true, false, false, false, 12, null, "-2147483648", "2147483647", ".*+"),
        new craft.base.fwk.tl1.EnumParam("ENUM", "mode", "mode", "MODE", false, true, false, false, false, 13, null,
        new craft.base.fwk.tl1.TL1enum(new craft.base.fwk.tl1.TL1enumItem[]{
          new craft.base.fwk.tl1.TL1enumItem("SONET", "SONET"),
          new craft.base.fwk.tl1.TL1enumItem("SDH", "SDH"),
          new craft.base.fwk.tl1.TL1enumItem("NONE", "NONE"),
          new craft.base.fwk.tl1.TL1enumItem("SDHJ", "SDHJ")
        })),
        new craft.base.fwk.tl1.StringParam("STRING", "Frame Identification Code", "fic", "FIC", false, false, false, false, false, 14, null, "-2147483648", "2147483647", ".*+"),
        new craft.base.fwk.tl1.StringParam("STRING", "Wavelength", "Wavelength", "WAVELENGTH", false, false, false, false, false, 15, null, "-2147483648", "2147483647", ".*+"),
        new craft.base.fwk.tl1.IntParam("INT", "Bay Number", "baynum", "BAYNUM", false, false, false, false, false, 16, null, "0", "255"),
        new craft.base.fwk.tl1.IntParam("INT", "Physical Shelf Number", "physshelf", "PHYSSHELF", false, false, false, false, false, 17, null, "0", "9"),
        new craft.base.fwk.tl1.StringParam("STRING", "Subnet Name", "subnetname", "SUBNETNAME", false, false, false, false, false, 18, null, "-2147483648", "2147483647", ".*+"),
        new craft.base.fwk.tl1.StringParam("STRING", "additionalinfo", "additionalinfo", "ADDITIONALINFO", false, false, false, false, false, 19, null, "-2147483648", "2147483647", ".*+"),
        new craft.base.fwk.tl1.StringParam("STRING", "Common Language Facility Identifier", "clfi", "CLFI", false, false, false, false, false, 20, null, "-2147483648", "2147483647", ".*+"),
        new craft.base.fwk.tl1.StringParam("STRING", "cardtype", "cardtype", "CARDTYPE", false, false, false, false, false, 21, null, "-2147483648", "2147483647", ".*+"),
        new craft.base.fwk.tl1.StringParam("STRING", "siglayer", "siglayer", "SIGLAYER", false, false, false, false, false, 22, null, "-2147483648", "2147483647", ".*+"),
        new craft.base.fwk.tl1.StringParam("STRING", "label", "label", "LABEL", false, false, false, false, false, 23, null, "-2147483648", "2147483647", ".*+"),
        new craft.base.fwk.tl1.StringParam("STRING", "name", "name", "NAME", false, false, false, false, false, 24, null, "-2147483648", "2147483647", ".*+")
      })
    }, 25);  }

  /**
   * Send indexes number slots of sendData. set_alrmstat and set_alrmsever write slots 2 and 3,
   * matching the next two constants. No constant names slot 0.
   */
  public static final int ALL_send_index = 1;

  public static final int ALRMSTAT_send_index = 2;

  public static final int ALRMSEVER_send_index = 3;

  /**
   * Length of the array made by the no-argument constructor, so the highest send index, 3, fits
   * inside it.
   */
  public static final int send_parm_count = 4;

  /**
   * Response indexes equal positions in cmdResp.parms and columns in each payload row. For
   * example, get_aid reads column 0 and validateOutput_aid checks against parms[0].
   */
  public static final int aid_resp_index = 0;

  public static final int aidtype_resp_index = 1;

  public static final int ntfcncde_resp_index = 2;

  public static final int condtype_resp_index = 3;

  public static final int srveff_resp_index = 4;

  public static final int ocrdat_resp_index = 5;

  public static final int ocrtm_resp_index = 6;

  public static final int locn_resp_index = 7;

  public static final int dirn_resp_index = 8;

  public static final int tmper_resp_index = 9;

  public static final int conddescr_resp_index = 10;

  /**
   * Indexes 11 through 24 are the Params of the third response block.
   */
  public static final int YEAR_resp_index = 11;

  public static final int DGNTYPE_resp_index = 12;

  public static final int MODE_resp_index = 13;

  public static final int FIC_resp_index = 14;

  public static final int WAVELENGTH_resp_index = 15;

  public static final int BAYNUM_resp_index = 16;

  public static final int PHYSSHELF_resp_index = 17;

  public static final int SUBNETNAME_resp_index = 18;

  public static final int ADDITIONALINFO_resp_index = 19;

  public static final int CLFI_resp_index = 20;

  public static final int CARDTYPE_resp_index = 21;

  public static final int SIGLAYER_resp_index = 22;

  public static final int LABEL_resp_index = 23;

  public static final int NAME_resp_index = 24;

  /**
   * Must equal the 25 passed to CommandResponse, to both super calls and to getColumnCount.
   */
  public static final int resp_parm_count = 25;

  /**
   * Shared instance returned by getEmptyMessage.
   */
  public static craft.base.fwk.tl1.TL1_Message_Def emptyInstance = null;

  static {
    // Kept in a second static block so the constructor runs after cmdInput and cmdResp are set,
    // since static initializers run in source order.
    emptyInstance = new RTRV_COND_ALL();  }

/**
 * Returns the same object on every call rather than a new message, so any value set on it is seen
 * by every caller.
 */
public craft.base.fwk.tl1.TL1_Message_Def getEmptyMessage()
 {
   return emptyInstance;
 }

  /**
   * A constant for this command; it does not depend on the instance or its send values.
   */
  public int getRequiredSecurityLevel() {
    return 1;
  }

  /**
   * Comes from the static layout, so the result is identical for every instance.
   */
  public craft.base.fwk.tl1.ParamBlock[] getResponseBlocks() {
    return cmdResp.getBlocks();
  }

  /**
   * Same for the input side: the blocks belong to the shared cmdInput.
   */
  public craft.base.fwk.tl1.ParamBlock[] getInputBlocks() {
    return cmdInput.getBlocks();
  }

  public String[] getParmNames() {
    return cmdInput.getParmNames();
  }

  public craft.base.fwk.tl1.CommandResponse getCommandResponse() {
    return cmdResp;
  }

  public craft.base.fwk.tl1.CommandInput getCommandInput() {
    return cmdInput;
  }

  // Send indexes are shifted by the input's parameter offset (the AID slot comes first)
  private static craft.base.fwk.tl1.Param tl1SendIndexToParam(int parmTL1SendIndex) {
    // For example, set_alrmstat pairs send slot 2 with parms[0], so ALRMSTAT_send_index (2)
    // reaches that Param only when the offset is 2. A send index below the offset gives a negative
    // array index and throws ArrayIndexOutOfBoundsException.
    return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
  }

  private static craft.base.fwk.tl1.Param tl1RespIndexToParam(int parmTL1RespIndex) {
    // No offset is applied on the response side. An index outside 0 to 24 throws
    // ArrayIndexOutOfBoundsException.
    return cmdResp.parms[parmTL1RespIndex];
  }

  public static String getRespHmiName(int parmTL1RespIndex) {
    // Reads the Param's readableName field, while getRespAttrName reads its name field from the
    // same Param.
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

  public static int getInAttrIndex(String attributeName) {
    // Adds the offset back so the result is in send-index numbering and can be fed to
    // tl1SendIndexToParam. Whatever getIndexFor returns, including for a name it does not find, is
    // shifted by the offset as well.
    return cmdInput.getIndexFor(attributeName)+cmdInput.getParmIndexOffset();
  }

  public static int getRespAttrIndex(String attributeName) {
    // Unshifted, so the result can be used directly as a response index or column number.
    return cmdResp.getIndexFor(attributeName);
  }

  public static boolean isEnumeratedAttr(int parmTL1RespIndex) {
    // True only for EnumParam and BooleanParam. Among the columns declared here, aidtype (1),
    // ntfcncde (2), srveff (4), locn (7), dirn (8) and mode (13) are EnumParams, and no
    // BooleanParam is declared.
    return(tl1RespIndexToParam(parmTL1RespIndex) instanceof craft.base.fwk.tl1.EnumParam)
     || (tl1RespIndexToParam(parmTL1RespIndex) instanceof craft.base.fwk.tl1.BooleanParam);
  }

  private static craft.base.fwk.tl1.TL1enum getTL1enum(craft.base.fwk.tl1.Param parm) {
    // Stays null for any other Param type. The send-side callers test for that null, while the
    // response-side callers check isEnumeratedAttr first instead.
    craft.base.fwk.tl1.TL1enum e = null;
    if (parm instanceof craft.base.fwk.tl1.EnumParam) {
      e = ((craft.base.fwk.tl1.EnumParam)parm).enumerate;
    } else {
      if (parm instanceof craft.base.fwk.tl1.BooleanParam) {
        e = ((craft.base.fwk.tl1.BooleanParam)parm).enumerate;
      }
    }
    return e;
  }

  public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex) {
    // Reads the raw TL1 text for one row and column from the base class, then maps enumerated
    // columns to HMI text. A null value skips the mapping and is returned as null.
    String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);

    if ((hmiVal != null) && isEnumeratedAttr(parmTL1RespIndex)) {
      TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
      hmiVal = e.getHmiValue(hmiVal);
    }
    return hmiVal;
  }

  public static String[] getAllHmiValues(int parmTL1RespIndex) {
    // Only enumerated response columns have a value list. Any other column throws
    // IllegalArgumentException whose message is the index; for example, condtype (3) throws with
    // message "3".
    if (isEnumeratedAttr(parmTL1RespIndex)) {
      TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
      return e.getAllHmiValues();
    }
    throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
  }

  public static String[] getAllInHmiValues(int parmTL1SendIndex) {
    // Tests the TL1enum for null rather than calling isEnumeratedAttr, because that method looks
    // at response Params, not input ones. alrmstat's enumeration has three items. A send index
    // whose Param has no enumeration throws with the index as message.
    TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
    if (e != null) {
      return e.getAllHmiValues();
    }
    throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
  }

  public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value) {
    // Non-enumerated columns pass through unchanged. Unlike getHmiAttrValue there is no null check
    // here, so a null value for an enumerated column still goes to getHmiValue.
    String hmiVal = tl1Value;

    if (isEnumeratedAttr(parmTL1RespIndex)) 
    {
      TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
      hmiVal = e.getHmiValue(hmiVal);
    }
    return hmiVal;
  }

  public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue) {
    // The response-side inverse of tl1ValToHmi: enumerated columns go through getTL1Value, and
    // every other column returns its input unchanged.
    String tl1Val = hmiValue;

    if (isEnumeratedAttr(parmTL1RespIndex)) 
    {
      TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
      tl1Val = e.getTL1Value(tl1Val);
    }
    return tl1Val;
  }

  public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue) {
    // Shared by setSendHmiAttrValue, validateHmiVal and isValidHmiVal so each converts HMI text
    // before TL1 rules apply. Every enumeration item in this file is built with the same string
    // twice, for example ("MJ", "MJ").
    String tl1Value = hmiValue;

    Param p = tl1SendIndexToParam(parmTL1SendIndex);
    TL1enum e = getTL1enum(p);
    if (e != null) {
      tl1Value = e.getTL1Value(hmiValue);
    }
    return tl1Value;
  }

  public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException
  {
    Param p=tl1SendIndexToParam(parmTL1SendIndex);
    // Hands both the send index and the value to the Param's own check. Any failure propagates as
    // TL1ParmValidationException.
    p.validateTL1Val(parmTL1SendIndex,attrValue);
  }

  public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException
  {
    Param p=tl1SendIndexToParam(parmTL1SendIndex);
    // Converts first, so HMI text is held to the same rules as TL1 text.
    p.validateTL1Val(parmTL1SendIndex,sendHmiValToTL1(parmTL1SendIndex,attrValue));
  }

  public String isValidTL1Val(int parmTL1SendIndex, String attrValue)
  {
    Param p=tl1SendIndexToParam(parmTL1SendIndex);
    // Returns whatever String the Param's check yields and declares no exception, unlike
    // validateTL1Val. The send index is not passed on here.
    return p.isValidTL1Val(attrValue);
  }

  public String isValidHmiVal(int parmTL1SendIndex, String attrValue)
  {
    Param p=tl1SendIndexToParam(parmTL1SendIndex);
    // Same check after converting HMI text to TL1 text through sendHmiValToTL1.
    return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex,attrValue));
  }

  public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue) {
   // Stores the converted TL1 text through the base-class setter. This path does no validation.
   setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex,hmiValue));
  }

  /**
   * Writes sendData slot 2, the ALRMSTAT_send_index slot, directly. Any object is stored as its
   * toString text, and null clears the slot. No check happens here, so pair it with
   * validateInput_alrmstat.
   */
  public void set_alrmstat( Object value ) { sendData[2] = value == null ? null : value.toString(); }
  /**
   * Checks against cmdInput.parms[0] by direct position rather than by send index. A null value
   * returns null without consulting the Param.
   */
  public static String validateInput_alrmstat( Object value ) {return ( value == null ? null : cmdInput.parms[0].isValidTL1Val( value.toString() ) ); }
  /**
   * Same pattern for slot 3, with its check against parms[1].
   */
  public void set_alrmsever( Object value ) { sendData[3] = value == null ? null : value.toString(); }
  public static String validateInput_alrmsever( Object value ) {return ( value == null ? null : cmdInput.parms[1].isValidTL1Val( value.toString() ) ); }
  /**
   * Returns column 0 of the parsed response row at rowIndex. Each getter below reads the column
   * equal to its _resp_index constant.
   */
  public Object get_aid(int rowIndex) {
    return payloadLines.get(rowIndex)[0];
  }

/**
 * Each validateOutput_ method checks a value against the response Param at the same column and
 * returns null for a null value without calling the Param.
 */
public static String validateOutput_aid( Object value ) {return ( value == null ? null : cmdResp.parms[0].isValidTL1Val( value.toString() ) ); }
  public Object get_aidtype(int rowIndex) {
    return payloadLines.get(rowIndex)[1];
  }

public static String validateOutput_aidtype( Object value ) {return ( value == null ? null : cmdResp.parms[1].isValidTL1Val( value.toString() ) ); }
  public Object get_ntfcncde(int rowIndex) {
    return payloadLines.get(rowIndex)[2];
  }

public static String validateOutput_ntfcncde( Object value ) {return ( value == null ? null : cmdResp.parms[2].isValidTL1Val( value.toString() ) ); }
  public Object get_condtype(int rowIndex) {
    return payloadLines.get(rowIndex)[3];
  }

public static String validateOutput_condtype( Object value ) {return ( value == null ? null : cmdResp.parms[3].isValidTL1Val( value.toString() ) ); }
  public Object get_srveff(int rowIndex) {
    return payloadLines.get(rowIndex)[4];
  }

public static String validateOutput_srveff( Object value ) {return ( value == null ? null : cmdResp.parms[4].isValidTL1Val( value.toString() ) ); }
  public Object get_ocrdat(int rowIndex) {
    return payloadLines.get(rowIndex)[5];
  }

public static String validateOutput_ocrdat( Object value ) {return ( value == null ? null : cmdResp.parms[5].isValidTL1Val( value.toString() ) ); }
  public Object get_ocrtm(int rowIndex) {
    return payloadLines.get(rowIndex)[6];
  }

public static String validateOutput_ocrtm( Object value ) {return ( value == null ? null : cmdResp.parms[6].isValidTL1Val( value.toString() ) ); }
  public Object get_locn(int rowIndex) {
    return payloadLines.get(rowIndex)[7];
  }

public static String validateOutput_locn( Object value ) {return ( value == null ? null : cmdResp.parms[7].isValidTL1Val( value.toString() ) ); }
  public Object get_dirn(int rowIndex) {
    return payloadLines.get(rowIndex)[8];
  }

public static String validateOutput_dirn( Object value ) {return ( value == null ? null : cmdResp.parms[8].isValidTL1Val( value.toString() ) ); }
  public Object get_tmper(int rowIndex) {
    return payloadLines.get(rowIndex)[9];
  }

public static String validateOutput_tmper( Object value ) {return ( value == null ? null : cmdResp.parms[9].isValidTL1Val( value.toString() ) ); }
  public Object get_conddescr(int rowIndex) {
    return payloadLines.get(rowIndex)[10];
  }

public static String validateOutput_conddescr( Object value ) {return ( value == null ? null : cmdResp.parms[10].isValidTL1Val( value.toString() ) ); }
  /**
   * Column 11 is an IntParam built with the limits 0 and 9999.
   */
  public Object get_year(int rowIndex) {
    return payloadLines.get(rowIndex)[11];
  }

public static String validateOutput_year( Object value ) {return ( value == null ? null : cmdResp.parms[11].isValidTL1Val( value.toString() ) ); }
  public Object get_dgntype(int rowIndex) {
    return payloadLines.get(rowIndex)[12];
  }

public static String validateOutput_dgntype( Object value ) {return ( value == null ? null : cmdResp.parms[12].isValidTL1Val( value.toString() ) ); }
  public Object get_mode(int rowIndex) {
    return payloadLines.get(rowIndex)[13];
  }

public static String validateOutput_mode( Object value ) {return ( value == null ? null : cmdResp.parms[13].isValidTL1Val( value.toString() ) ); }
  public Object get_fic(int rowIndex) {
    return payloadLines.get(rowIndex)[14];
  }

public static String validateOutput_fic( Object value ) {return ( value == null ? null : cmdResp.parms[14].isValidTL1Val( value.toString() ) ); }
  public Object get_Wavelength(int rowIndex) {
    return payloadLines.get(rowIndex)[15];
  }

public static String validateOutput_Wavelength( Object value ) {return ( value == null ? null : cmdResp.parms[15].isValidTL1Val( value.toString() ) ); }
  /**
   * Column 16 is an IntParam built with the limits 0 and 255.
   */
  public Object get_baynum(int rowIndex) {
    return payloadLines.get(rowIndex)[16];
  }

public static String validateOutput_baynum( Object value ) {return ( value == null ? null : cmdResp.parms[16].isValidTL1Val( value.toString() ) ); }
  /**
   * Column 17 is an IntParam built with the limits 0 and 9.
   */
  public Object get_physshelf(int rowIndex) {
    return payloadLines.get(rowIndex)[17];
  }

public static String validateOutput_physshelf( Object value ) {return ( value == null ? null : cmdResp.parms[17].isValidTL1Val( value.toString() ) ); }
  public Object get_subnetname(int rowIndex) {
    return payloadLines.get(rowIndex)[18];
  }

public static String validateOutput_subnetname( Object value ) {return ( value == null ? null : cmdResp.parms[18].isValidTL1Val( value.toString() ) ); }
  public Object get_additionalinfo(int rowIndex) {
    return payloadLines.get(rowIndex)[19];
  }

public static String validateOutput_additionalinfo( Object value ) {return ( value == null ? null : cmdResp.parms[19].isValidTL1Val( value.toString() ) ); }
  public Object get_clfi(int rowIndex) {
    return payloadLines.get(rowIndex)[20];
  }

public static String validateOutput_clfi( Object value ) {return ( value == null ? null : cmdResp.parms[20].isValidTL1Val( value.toString() ) ); }
  public Object get_cardtype(int rowIndex) {
    return payloadLines.get(rowIndex)[21];
  }

public static String validateOutput_cardtype( Object value ) {return ( value == null ? null : cmdResp.parms[21].isValidTL1Val( value.toString() ) ); }
  public Object get_siglayer(int rowIndex) {
    return payloadLines.get(rowIndex)[22];
  }

public static String validateOutput_siglayer( Object value ) {return ( value == null ? null : cmdResp.parms[22].isValidTL1Val( value.toString() ) ); }
  public Object get_label(int rowIndex) {
    return payloadLines.get(rowIndex)[23];
  }

public static String validateOutput_label( Object value ) {return ( value == null ? null : cmdResp.parms[23].isValidTL1Val( value.toString() ) ); }
  public Object get_name(int rowIndex) {
    return payloadLines.get(rowIndex)[24];
  }

public static String validateOutput_name( Object value ) {return ( value == null ? null : cmdResp.parms[24].isValidTL1Val( value.toString() ) ); }
  /**
   * Passes the caller's send array to the base class, along with 25, the response column count,
   * and 100.
   */
  public RTRV_COND_ALL(String[] sendParms){
    super(sendParms, 25, 100);
  }

  public RTRV_COND_ALL(){
    // A fresh array of send_parm_count (4) null slots, so send indexes 1 to 3 are all in range.
    super(new String[send_parm_count], 25, 100);
  }

  /**
   * The command text uses hyphens where the class name uses underscores.
   */
  public String getCommandName(){
    return "RTRV-COND-ALL";
  }

  /**
   * Written as a literal, so it must change together with resp_parm_count and the super calls
   * whenever a column is added.
   */
  public int getColumnCount(){
    return 25;
  }

  @Override
  public craft.base.fwk.tl1.PayloadLineInterface createPayloadLineContainer() {
    // Each call makes a new GenericPayloadLine bound to this message.
    return new craft.base.fwk.tl1.GenericPayloadLine(this);
  }
}
