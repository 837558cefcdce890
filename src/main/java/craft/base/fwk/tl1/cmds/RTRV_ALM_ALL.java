/*
 * Describes the TL1 command RTRV-ALM-ALL to a generic TL1 framework. A static initializer builds
 * one shared input definition: the AID choices plus the alrmstat and alrmsever enumerations. It
 * then builds one shared response definition of 25 parameters in five blocks, and finally a shared
 * empty instance. Static helpers map numeric send and response indexes to those Param objects, and
 * they validate or translate values between HMI text and TL1 text through a parameter's TL1enum
 * when it has one. Instance methods fill send slots, read columns from parsed payload rows held by
 * TL1_Message_Def, and report the command name and column count.
 */
package craft.base.fwk.tl1.cmds;

import craft.base.fwk.tl1.Aid;
import craft.base.fwk.tl1.AidDef;
import craft.base.fwk.tl1.AidGroup;
import craft.base.fwk.tl1.BooleanParam;
import craft.base.fwk.tl1.CommandInput;
import craft.base.fwk.tl1.CommandResponse;
import craft.base.fwk.tl1.DateParam;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.GenericPayloadLine;
import craft.base.fwk.tl1.IdentParam;
import craft.base.fwk.tl1.IntParam;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.StringParam;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;
import craft.base.fwk.tl1.TimeParam;

/**
 * One instance holds the send values and parsed response rows for a single exchange. The
 * definitions it checks against are class-wide statics shared by every instance.
 */
public class RTRV_ALM_ALL extends TL1_Message_Def {
  /**
   * This is the input definition shared by all instances. It is public and not final, so replacing
   * it changes the mapping and validation done by every send-side static helper below.
   */
  static public CommandInput cmdInput = null;
  /**
   * This is the response definition shared by all instances, read directly by every response-side
   * helper and returned unchanged by getCommandResponse.
   */
  static public CommandResponse cmdResp = null;
  /**
   * getEmptyMessage hands this same object to every caller. Any send value stored on it through
   * set_alrmstat or set_alrmsever is therefore seen by all of them.
   */
  static public TL1_Message_Def emptyInstance = null;

  static {
    // The staging block holds one AID definition, ALL, with two groups: one offering ALL aids and
    // one offering a SHELFALL aid for all components on a shelf. The ParamBlock array starts with
    // a null slot. It is followed by one block holding alrmstat (ENABLED, DISABLED, BOTH) at
    // position 0 and alrmsever (CR, MJ, MN, ALL) at position 1. Each enum item gives the same text
    // in both of its positions. The trailing 2 is handed to CommandInput with the blocks.
    cmdInput = new CommandInput(new StagingBlock(new AidDef[] {
        new AidDef(
        	"ALL", new AidGroup[] {
            new AidGroup(
            	true,
                "ALL",
                "ALL objects",
                new Aid[] {
                    AidDefinitions.get_ALL_Aid(),
                    AidDefinitions.get_ALL_Aid()
                }
            ),
            
            new AidGroup(
            	true,
                "SHELFALL",
                "All components on a shelf",
                new Aid[] {
                    AidDefinitions
                        .get_SHELFALL_Aid()
                }
            )
        }
    )}), new ParamBlock[] {
        null,
        
        new ParamBlock(new Param[] {
            new EnumParam(
            	"ENUM",
                "alrmstat",
                "alrmstat",
                "ALRMSTAT",
                false,
                false,
                false,
                false,
                false,
                0,
                null,
                new TL1enum(
            	    new TL1enumItem[] {
                        new TL1enumItem(
                        	"ENABLED",
                            "ENABLED"
                        ),
                        
                        new TL1enumItem(
                        	"DISABLED",
                            "DISABLED"
                        ),
                        
                        new TL1enumItem(
                        	"BOTH",
                            "BOTH"
                        )
                    }
                )
            ),
            
            new EnumParam(
            	"ENUM",
                "alrmsever",
                "alrmsever",
                "ALRMSEVER",
                false,
                false,
                false,
                false,
                false,
                1,
                null,
                new TL1enum(
            	    new TL1enumItem[] {
                        new TL1enumItem(
                        	"CR",
                            "CR"
                        ),
                        
                        new TL1enumItem(
                        	"MJ",
                            "MJ"
                        ),
                        
                        new TL1enumItem(
                        	"MN",
                            "MN"
                        ),
                        
                        new TL1enumItem(
                        	"ALL",
                            "ALL"
                        )
                    }
                )
            )
        })
    }, 2
  );
  
  // Five blocks lay out the response in order: aid and aidtype (positions 0-1); ntfcncde through
  // dirn (2-8); conddescr and aiddet (9-10); dgntype (11); and year through name (12-24). Each
  // Param's position argument equals its *_resp_index constant and the column read by its get_
  // method. The trailing 25 equals resp_parm_count. String params take the whole int range as text
  // bounds and the pattern .*+, which matches any run of characters without a line break.
  cmdResp = new CommandResponse(
      new ParamBlock[] {
      
      // Param block for the response data, params 0 - 1
      new ParamBlock(
          new Param[] {
              new IdentParam(
              	  "IDENT",
              	  "Access Identifier (AID)",
                  "aid",
                  "null",
                  true,
                  false,
                  false,
                  false,
                  false,
                  0,
                  null
              ),
              
              new EnumParam(
            	  "ENUM",
                  "aidtype",
                  "aidtype",
                  "null",
                  true,
                  false,
                  false,
                  false,
                  false,
                  1,
                  null,
                  new TL1enum(
              	      new TL1enumItem[] {
                          new TL1enumItem(
                          	"OPTMON",
                              "OPTMON"
                          ),
                          
                          new TL1enumItem(
                          	"VOA",
                              "VOA"
                          ),
                          
                          new TL1enumItem(
                          	"AMP",
                              "AMP"
                          ),
                          
                          new TL1enumItem(
                          	"DOC",
                              "DOC"
                          ),
                          
                          new TL1enumItem(
                          	"RAMAN",
                              "RAMAN"
                          ),
                          
                          new TL1enumItem(
                          	"ADJ",
                              "ADJ"
                          ),
                          
                          new TL1enumItem(
                          	"OSC",
                              "OSC"
                          ),
                          
                          new TL1enumItem(
                          	"SECU",
                              "SECU"
                          ),
                          
                          new TL1enumItem(
                          	"EQPT",
                              "EQPT"
                          ),
                          
                          new TL1enumItem(
                          	"COM",
                              "COM"
                          ),
                          
                          new TL1enumItem(
                          	"OC3",
                              "OC3"
                          ),
                          
                          new TL1enumItem(
                          	"OC12",
                              "OC12"
                          ),
                          
                          new TL1enumItem(
                          	"OC48",
                              "OC48"
                          ),
                          
                          new TL1enumItem(
                          	"OC192",
                              "OC192"
                          ),
                          
                          new TL1enumItem(
                          	"OC768",
                              "OC768"
                          ),
                          
                          new TL1enumItem(
                          	"STS1",
                              "STS1"
                          ),
                          
                          new TL1enumItem(
                          	"STS3C",
                              "STS3C"
                          ),
                          
                          new TL1enumItem(
                          	"STS12C",
                              "STS12C"
                          ),
                          
                          new TL1enumItem(
                          	"STS24C",
                              "STS24C"
                          ),
                          
                          new TL1enumItem(
                          	"STS48C",
                              "STS48C"
                          ),
                          
                          new TL1enumItem(
                          	"STS192C",
                              "STS192C"
                          ),
                          
                          new TL1enumItem(
                          	"VT1",
                              "VT1"
                          ),
                          
                          new TL1enumItem(
                          	"VT2",
                              "VT2"
                          ),
                          
                          new TL1enumItem(
                          	"ETH",
                              "ETH"
                          ),
                          
                          new TL1enumItem(
                          	"WAN",
                              "WAN"
                          ),
                          
                          new TL1enumItem(
                          	"E1",
                              "E1"
                          ),
                          
                          new TL1enumItem(
                          	"T1",
                              "T1"
                          ),
                          
                          new TL1enumItem(
                          	"STM1E",
                              "STM1E"
                          ),
                          
                          new TL1enumItem(
                          	"DSM",
                              "DSM"
                          ),
                          
                          new TL1enumItem(
                          	"OTM",
                              "OTM"
                          ),
                          
                          new TL1enumItem(
                          	"OTM2",
                              "OTM2"
                          ),
                          
                          new TL1enumItem(
                          	"OTM3",
                              "OTM3"
                          ),
                          
                          new TL1enumItem(
                          	"LAG",
                              "LAG"
                          ),
                          
                          new TL1enumItem(
                          	"E3",
                              "E3"
                          ),
                          
                          new TL1enumItem(
                          	"RPR",
                              "RPR"
                          ),
                          
                          new TL1enumItem(
                          	"ETH10G",
                              "ETH10G"
                          ),
                          
                          new TL1enumItem(
                          	"ETH100",
                              "ETH100"
                          ),
                          
                          new TL1enumItem(
                          	"ETHN",
                              "ETHN"
                          ),
                          
                          new TL1enumItem(
                          	"FC",
                              "FC"
                          ),
                          
                          new TL1enumItem(
                          	"PTP",
                              "PTP"
                          ),
                          
                          new TL1enumItem(
                          	"OTUTTP",
                              "OTUTTP"
                          ),
                          
                          new TL1enumItem(
                          	"ETTP",
                              "ETTP"
                          ),
                          
                          new TL1enumItem(
                          	"STTP",
                              "STTP"
                          ),
                          
                          new TL1enumItem(
                          	"ODUTTP",
                              "ODUTTP"
                          ),
                          
                          new TL1enumItem(
                          	"ODUCTP",
                              "ODUCTP"
                          ),
                          
                          new TL1enumItem(
                          	"TCM",
                              "TCM"
                          ),
                          
                          new TL1enumItem(
                          	"SNC",
                              "SNC"
                          ),
                          
                          new TL1enumItem(
                          	"OSRPNODE",
                              "OSRPNODE"
                          ),
                          
                          new TL1enumItem(
                          	"OSRPLINK",
                              "OSRPLINK"
                          ),
                          
                          new TL1enumItem(
                          	"OSRPLINE",
                              "OSRPLINE"
                          ),
                          
                          new TL1enumItem(
                          	"RLS",
                              "RLS"
                          ),
                          
                          new TL1enumItem(
                          	"MA",
                              "MA"
                          ),
                          
                          new TL1enumItem(
                          	"IDLER",
                              "IDLER"
                          ),
                          
                          new TL1enumItem(
                          	"TELEMETRY",
                              "TELEMETRY"
                          ),
                          
                          new TL1enumItem(
                          	"CRSNC",
                              "CRSNC"
                          ),
                          
                          new TL1enumItem(
                          	"SLOTSEQ",
                              "SLOTSEQ"
                          ),
                          
                          new TL1enumItem(
                          	"TIDSLOTSEQ",
                              "TIDSLOTSEQ"
                          ),
                          
                          new TL1enumItem(
                          	"AMPMON",
                              "AMPMON"
                          ),
                          
                          new TL1enumItem(
                          	"VT6",
                              "VT6"
                          ),
                          
                          new TL1enumItem(
                          	"OTS",
                              "OTS"
                          ),
                          
                          new TL1enumItem(
                          	"FLEX",
                              "FLEX"
                          ),
                          
                          new TL1enumItem(
                          	"OTC",
                              "OTC"
                          ),
                          
                          new TL1enumItem(
                          	"PROTGRP",
                              "PROTGRP"
                          ),
                          
                          new TL1enumItem(
                          	"OC1",
                              "OC1"
                          ),
                          
                          new TL1enumItem(
                          	"ODU",
                              "ODU"
                          ),
                          
                          new TL1enumItem(
                          	"CHC",
                              "CHC"
                          ),
                          
                          new TL1enumItem(
                          	"NMCC",
                              "NMCC"
                          ),
                          
                          new TL1enumItem(
                          	"OTDRCFG",
                              "OTDRCFG"
                          ),
                          
                          new TL1enumItem(
                          	"SNCG",
                              "SNCG"
                          ),
                          
                          new TL1enumItem(
                          	"CBRTTP",
                              "CBRTTP"
                          ),
                          
                          new TL1enumItem(
                          	"ADJPEER",
                              "ADJPEER"
                          ),
                          
                          new TL1enumItem(
                          	"PDH",
                              "PDH"
                          ),
                          
                          new TL1enumItem(
                          	"PATH",
                              "PATH"
                          ),
                          
                          new TL1enumItem(
                          	"PKTIWF",
                              "PKTIWF"
                          ),
                          
                          new TL1enumItem(
                          	"FACGRP",
                              "FACGRP"
                          ),
                          
                          new TL1enumItem(
                          	"ALL",
                              "ALL"
                          ),
                          
                          new TL1enumItem(
                          	"T3",
                              "T3"
                          ),
                          
                          new TL1enumItem(
                          	"EC1",
                              "EC1"
                          )
                      }
                  )
              )
          }
      ),
      
      new ParamBlock(
          new Param[] {
              new EnumParam(
              	  "ENUM",
                  "ntfcncde",
                  "ntfcncde",
                  "null",
                  true,
                  true,
                  false,
                  false,
                  false,
                  2,
                  null,
                  new TL1enum(
              	      new TL1enumItem[] {
                          new TL1enumItem(
                          	"CR",
                              "CR"
                          ),
                          
                          new TL1enumItem(
                          	"MJ",
                              "MJ"
                          ),
                          
                          new TL1enumItem(
                          	"MN",
                              "MN"
                          )
                      }
                  )
              ),
              
              new StringParam(
            	  "STRING",
                  "condtype",
                  "condtype",
                  "null",
                  true,
                  true,
                  false,
                  false,
                  false,
                  3,
                  null,
                  "-2147483648",
                  "2147483647",
                  ".*+"
              ),
              
              new EnumParam(
            	  "ENUM",
                  "srveff",
                  "srveff",
                  "null",
                  true,
                  true,
                  false,
                  false,
                  false,
                  4,
                  null,
                  new TL1enum(
              	      new TL1enumItem[] {
                          new TL1enumItem(
                          	"SA",
                              "SA"
                          ),
                          
                          new TL1enumItem(
                          	"NSA",
                              "NSA"
                          )
                      }
                  )
              ),
              
              new DateParam(
            	  "DATE",
                  "ocrdat",
                  "ocrdat",
                  "null",
                  true,
                  true,
                  false,
                  false,
                  false,
                  5,
                  null
              ),
              
              new TimeParam(
            	  "TIME",
                  "ocrtm",
                  "ocrtm",
                  "null",
                  true,
                  true,
                  false,
                  false,
                  false,
                  6,
                  null
              ),
              
              new EnumParam(
            	  "ENUM",
                  "locn",
                  "locn",
                  "null",
                  true,
                  false,
                  false,
                  false,
                  false,
                  7,
                  null,
                  new TL1enum(
              	      new TL1enumItem[] {
                          new TL1enumItem(
                          	"NEND",
                              "NEND"
                          ),
                          
                          new TL1enumItem(
                          	"FEND",
                              "FEND"
                          )
                      }
                  )
              ),
              
              new EnumParam(
            	  "ENUM",
                  "dirn",
                  "dirn",
                  "null",
                  true,
                  false,
                  false,
                  false,
                  false,
                  8,
                  null,
                  new TL1enum(
              	      new TL1enumItem[] {
                          new TL1enumItem(
                          	"RCV",
                              "RCV"
                          ),
                          
                          new TL1enumItem(
                          	"TRMT",
                              "TRMT"
                          ),
                          
                          new TL1enumItem(
                          	"NA",
                              "NA"
                          )
                      }
                  )
              )
          }
      ),
      
      new ParamBlock(
          new Param[] {
              new StringParam(
            	  "STRING",
                  "conddescr",
                  "conddescr",
                  "null",
                  true,
                  true,
                  false,
                  false,
                  false,
                  9,
                  null,
                  "-2147483648",
                  "2147483647",
                  ".*+"
              ),
              
              new EnumParam(
            	  "ENUM",
                  "aiddet",
                  "aiddet",
                  "null",
                  true,
                  true,
                  false,
                  false,
                  false,
                  10,
                  null,
                  new TL1enum(
              	      new TL1enumItem[] {
                          new TL1enumItem(
                          	"SONET",
                              "SONET"
                          ),
                          
                          new TL1enumItem(
                          	"SDH",
                              "SDH"
                          ),
                          
                          new TL1enumItem(
                          	"NONE",
                              "NONE"
                          ),
                          
                          new TL1enumItem(
                          	"SDHJ",
                              "SDHJ"
                          )
                      }
                  )
              )
          }
      ),
      
      new ParamBlock(
          new Param[] {
              new StringParam(
            	  "STRING",
                  "dgntype",
                  "dgntype",
                  "null",
                  true,
                  true,
                  false,
                  false,
                  false,
                  11,
                  null,
                  "-2147483648",
                  "2147483647",
                  ".*+"
              )
          }
      ),
      
      new ParamBlock(
          new Param[] {
              new IntParam(
            	  "INT",
                  "year",
                  "year",
                  "YEAR",
                  false,
                  true,
                  false,
                  false,
                  false,
                  12,
                  null,
                  "0",
                  "9999"
              ),
              
              new EnumParam(
            	  "ENUM",
                  "mode",
                  "mode",
                  "MODE",
                  false,
                  true,
                  false,
                  false,
                  false,
                  13,
                  null,
                  new TL1enum(
              	      new TL1enumItem[] {
                          new TL1enumItem(
                          	"SONET",
                              "SONET"
                          ),
                          
                          new TL1enumItem(
                          	"SDH",
                              "SDH"
                          ),
                          
                          new TL1enumItem(
                          	"NONE",
                              "NONE"
                          ),
                          
                          new TL1enumItem(
                          	"SDHJ",
                              "SDHJ"
                          )
                      }
                  )
              ),
              
              new StringParam(
            	  "STRING",
                  "Frame Identification Code",
                  "fic",
                  "FIC",
                  false,
                  false,
                  false,
                  false,
                  false,
                  14,
                  null,
                  "-2147483648",
                  "2147483647",
                  ".*+"
              ),
              
              new StringParam(
            	  "STRING",
                  "Wavelength",
                  "Wavelength",
                  "WAVELENGTH",
                  false,
                  false,
                  false,
                  false,
                  false,
                  15,
                  null,
                  "-2147483648",
                  "2147483647",
                  ".*+"
              ),
              
              new IntParam(
            	  "INT",
                  "Bay Number",
                  "baynum",
                  "BAYNUM",
                  false,
                  false,
                  false,
                  false,
                  false,
                  16,
                  null,
                  "0",
                  "255"
              ),
              
              new IntParam(
            	  "INT",
                  "Physical Shelf Number",
                  "physshelf",
                  "PHYSSHELF",
                  false,
                  false,
                  false,
                  false,
                  false,
                  17,
                  null,
                  "0",
                  "9"
              ),
              
              new StringParam(
            	  "STRING",
                  "Subnet Name",
                  "subnetname",
                  "SUBNETNAME",
                  false,
                  false,
                  false,
                  false,
                  false,
                  18,
                  null,
                  "-2147483648",
                  "2147483647",
                  ".*+"
              ),
              
              new StringParam(
            	  "STRING",
                  "additionalinfo",
                  "additionalinfo",
                  "ADDITIONALINFO",
                  false,
                  false,
                  false,
                  false,
                  false,
                  19,
                  null,
                  "-2147483648",
                  "2147483647",
                  ".*+"
              ),
              
              new StringParam(
            	  "STRING",
                  "Common Language Facility Identifier",
                  "clfi",
                  "CLFI",
                  false,
                  false,
                  false,
                  false,
                  false,
                  20,
                  null,
                  "-2147483648",
                  "2147483647",
                  ".*+"
              ),
              
              new StringParam(
            	  "STRING",
                  "cardtype",
                  "cardtype",
                  "CARDTYPE",
                  false,
                  false,
                  false,
                  false,
                  false,
                  21,
                  null,
                  "-2147483648",
                  "2147483647",
                  ".*+"
              ),
              
              new StringParam(
            	  "STRING",
                  "siglayer",
                  "siglayer",
                  "SIGLAYER",
                  false,
                  false,
                  false,
                  false,
                  false,
                  22,
                  null,
                  "-2147483648",
                  "2147483647",
                  ".*+"
              ),
              
              new StringParam(
            	  "STRING",
                  "label",
                  "label",
                  "LABEL",
                  false,
                  false,
                  false,
                  false,
                  false,
                  23,
                  null,
                  "-2147483648",
                  "2147483647",
                  ".*+"
              ),
              
              new StringParam(
            	  "STRING",
                  "name",
                  "name",
                  "NAME",
                  false,
                  false,
                  false,
                  false,
                  false,
                  24,
                  null,
                  "-2147483648",
                  "2147483647",
                  ".*+"
              )
          }
      )
  }, 25
  );
  // This is assigned only after cmdInput and cmdResp are set, so anything the constructor reaches
  // through those statics finds them already built.
  emptyInstance = new RTRV_ALM_ALL();
  }

  // Individual identifiers for all of the send and response params
  public static final int ALL_send_index = 
      1;
  /**
   * Send indexes number the AID as 1 and the two enums as 2 and 3. The send-side helpers take
   * these numbers, and they are not positions in cmdInput.parms, where alrmstat sits at parms[0].
   */
  public static final int ALRMSTAT_send_index = 
      2;
  public static final int ALRMSEVER_send_index = 
      3;
  /**
   * There are four send slots, indexes 0 through 3. The no-argument constructor sizes its String
   * array to this count.
   */
  public static final int send_parm_count = 4;


  /**
   * Response indexes run 0 through 24 with no gap and match each Param's position argument in
   * cmdResp. They therefore serve both as the parms position and as the column within a payload
   * row.
   */
  public static final int aid_resp_index = 
      0;
  public static final int aidtype_resp_index = 
      1;
  public static final int ntfcncde_resp_index = 
      2;
  public static final int condtype_resp_index = 
      3;
  public static final int srveff_resp_index = 
      4;
  public static final int ocrdat_resp_index = 
      5;
  public static final int ocrtm_resp_index = 
      6;
  public static final int locn_resp_index = 
      7;
  public static final int dirn_resp_index = 
      8;
  public static final int conddescr_resp_index = 
      9;
  public static final int aiddet_resp_index = 
      10;
  public static final int dgntype_resp_index = 
      11;
  /**
   * YEAR through NAME come from the fifth response block. They are named after the upper-case
   * keyword those params carry, where the earlier blocks carry the text "null" in that slot.
   */
  public static final int YEAR_resp_index = 
      12;
  public static final int MODE_resp_index = 
      13;
  public static final int FIC_resp_index = 
      14;
  public static final int WAVELENGTH_resp_index = 
      15;
  public static final int BAYNUM_resp_index = 
      16;
  public static final int PHYSSHELF_resp_index = 
      17;
  public static final int SUBNETNAME_resp_index = 
      18;
  public static final int ADDITIONALINFO_resp_index = 
      19;
  public static final int CLFI_resp_index = 
      20;
  public static final int CARDTYPE_resp_index = 
      21;
  public static final int SIGLAYER_resp_index = 
      22;
  public static final int LABEL_resp_index = 
      23;
  public static final int NAME_resp_index = 
      24;
  /**
   * This equals the 25 passed to CommandResponse and to the superclass constructor, and
   * getColumnCount reports it.
   */
  public static final int resp_parm_count = 25;
  // End of the response param indexes
  
  // Shared empty instance of this command
  public TL1_Message_Def getEmptyMessage() {
	  // Returns the shared static instance rather than a new one, so every caller receives the
	  // same object and any state set on it.
	  return emptyInstance;
  }
  
  // The security level for this TL1 command
  public int getRequiredSecurityLevel() {  return 1; }

  /**
   * Returns the response blocks held by the shared definition, in the five-block order built in
   * the static initializer.
   */
  public ParamBlock[] getResponseBlocks() {
	return cmdResp.getBlocks();
  }
  
  // The input blocks defined for this TL1 command
  public ParamBlock[] getInputBlocks() {
    // Returns the block list held by the shared CommandInput. That list was built from an array
    // whose first slot is null and whose second slot holds the alrmstat/alrmsever block.
    return cmdInput.getBlocks();
  }
  
  // An array of all the parm names for this command 
  public String[] getParmNames() {
    // Names come from the input definition only; response parameter names are reached one at a
    // time through getRespAttrName.
    return cmdInput.getParmNames();
  }

  /**
   * Every instance returns the same shared object, which the static response helpers also read
   * directly as cmdResp.
   */
  public CommandResponse getCommandResponse() {
	  return cmdResp;
  }

  public CommandInput getCommandInput() {
	  return cmdInput; 
  }
  
  private static Param tl1SendIndexToParam(int parmTL1SendIndex) {
      // Converts a send index to a cmdInput.parms position by subtracting the input offset. With
      // an offset of 2, ALRMSTAT_send_index 2 lands on parms[0] and ALRMSEVER_send_index 3 lands
      // on parms[1]. An index smaller than the offset gives a negative position, and the array
      // access then throws.
      return cmdInput.parms[(parmTL1SendIndex - cmdInput.getParmIndexOffset())];
  }

  private static Param tl1RespIndexToParam(int parmTL1RespIndex) {
      // Response indexes need no offset: index n is cmdResp.parms[n] directly. An index past the
      // defined params throws on the array access.
      return cmdResp.parms[parmTL1RespIndex];
  }

  
  // Person readable parameter name 
  public static String getRespHmiName(int parmTL1RespIndex) {  return tl1RespIndexToParam(parmTL1RespIndex).readableName; }
  /**
   * The send-side variant goes through the offset mapping, so it takes send index numbers such as
   * 2 or 3, not parms positions.
   */
  public static String getInputHmiName(int parmTL1SendIndex) {  return tl1SendIndexToParam(parmTL1SendIndex).readableName; }
  
  
  // TL1 Name for this parameter 
  public static String getRespAttrName(int parmTL1RespIndex) {  return tl1RespIndexToParam(parmTL1RespIndex).name; }
  /**
   * Like getInputHmiName, this takes a send index and relies on tl1SendIndexToParam to remove the
   * offset before reading the Param.
   */
  public static String getInputAttrName(int parmTL1SendIndex) {  return tl1SendIndexToParam(parmTL1SendIndex).name; }
  
  // Return the tl1 param index for an attribute name
  public static int getInAttrIndex(String attributeName)
  {
    // Adds the offset back, which makes this the inverse of tl1SendIndexToParam. A name found at
    // parms position 1 is reported as 1 plus the offset, which is 3 when the offset is 2.
    return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
  }
  public static int getRespAttrIndex(String attributeName)
  {
    // No offset is applied here, because response positions and response indexes are the same
    // numbers.
    return cmdResp.getIndexFor(attributeName);
  }
 
  // is this an enumerated attribute 
  public static boolean isEnumeratedAttr(int parmTL1RespIndex) { 
	  // An attribute counts as enumerated when its Param is an EnumParam or a BooleanParam. This
	  // response defines no BooleanParam, so aidtype (1) is enumerated and condtype (3), a
	  // StringParam, is not.
	  return ((tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam) || (tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam)); 
  }

  // util function
  private static TL1enum getTL1enum(Param parm) {
	  // Returns the enumerate table of an EnumParam or BooleanParam and null for every other Param
	  // type. Callers must either check the result for null or guard the call with
	  // isEnumeratedAttr.
	  TL1enum e = null;
	  if (parm instanceof EnumParam) 
		  e = ((EnumParam)parm).enumerate;
	  else if (parm instanceof BooleanParam)
		  e = ((BooleanParam)parm).enumerate;

	  return e;
  }
  
  // implemented abstract method from parent
  // hand in lineIndex as the number of the item, and parmTL1RespIndex as the TL1 response item number to get
  public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex) {
	  // Reads the raw text for row lineIndex and column parmTL1RespIndex through the parent's
	  // getTL1AttrValue. Only non-null enumerated values are then translated. A missing value
	  // comes back as null, and string, date, time and int columns come back unchanged.
	  String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);

	  // Do any translation to User perceived syntax
	  if (hmiVal != null && isEnumeratedAttr(parmTL1RespIndex))
	  {
		  // The isEnumeratedAttr guard above makes sure the Param is an enum type, so a table is
		  // looked up here rather than null.
		  TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
		  hmiVal = e.getHmiValue(hmiVal);
	  }
	  return hmiVal;
  }

  public static String[] getAllHmiValues(int parmTL1RespIndex) {
	  // Only enumerated response columns have a fixed value list. Asking for any other column
	  // throws IllegalArgumentException carrying the index; for example, condtype at index 3
	  // throws with the message "3".
	  if (isEnumeratedAttr(parmTL1RespIndex))
	  {
		  TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
		  return e.getAllHmiValues();
	  } else
		  throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
  }

  public static String[] getAllInHmiValues(int parmTL1SendIndex) {
	  // Unlike the response version, this tests the enum table itself for null. Send index 2
	  // yields the alrmstat table's values and 3 yields the alrmsever table's values.
	  TL1enum e= getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
	  // Any send index that resolves to a non-enum Param throws IllegalArgumentException with the
	  // index as its message.
	  if (e != null)
		  return e.getAllHmiValues();
      else
          throw new IllegalArgumentException(Integer
                  .toString(parmTL1SendIndex));	  
  }

  // Methods for the other Direction of translation
  // turns TL1 for hmi
  public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value) {
	  // Starts from the input text so that non-enumerated columns pass through unchanged; only
	  // enum columns are looked up in their table.
	  String hmiVal = tl1Value;
	  
	  if (isEnumeratedAttr(parmTL1RespIndex))
	  {
		  TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
		  hmiVal = e.getHmiValue(hmiVal);
	  }


	  return hmiVal;
  }

  public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue) {
	  // This is the reverse of tl1ValToHmi for response columns. Enumerated columns map HMI text
	  // back through getTL1Value, and all other columns return the text as given.
	  String tl1Val = hmiValue;
	  
	  if (isEnumeratedAttr(parmTL1RespIndex))
	  {
		  TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
	      tl1Val = e.getTL1Value(tl1Val);
	  }
     	  
	  
	  return tl1Val;
  }

  public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue)
  {
      // Non-enum send params keep the HMI text as the TL1 text; for alrmstat and alrmsever the
      // enum table converts it.
      String tl1Value = hmiValue;

      Param p = tl1SendIndexToParam(parmTL1SendIndex);
      TL1enum e = getTL1enum(p);
      if (e != null)
          tl1Value = e.getTL1Value(hmiValue);

      return tl1Value;
  }

  //implement abstract method from parent
  public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
     // Validation is delegated to the Param found through the send-index mapping. The Param still
     // receives the original send index, not the parms position.
     Param p = tl1SendIndexToParam(parmTL1SendIndex);
     p.validateTL1Val(parmTL1SendIndex, attrValue);
  }

  //implement abstract method from parent
  public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
      Param p = tl1SendIndexToParam(parmTL1SendIndex);
      // Converts HMI text to TL1 first, so this and validateTL1Val both check values in TL1 form
      // against the same Param.
      p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));  
  }

  //implement abstract method from parent
  public String isValidTL1Val(int parmTL1SendIndex, String attrValue) {
	  // Reports whatever the Param's isValidTL1Val returns, instead of signalling through
	  // TL1ParmValidationException as validateTL1Val can.
	  Param p = tl1SendIndexToParam(parmTL1SendIndex);
	  return p.isValidTL1Val(attrValue);
  }
  
  //implement abstract method from parent
  public String isValidHmiVal(int parmTL1SendIndex, String attrValue) {
	  // Applies the same HMI-to-TL1 conversion as validateHmiVal, then the result-returning check.
	  Param p = tl1SendIndexToParam(parmTL1SendIndex);
	  return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));  
  }  

  // implement abstract method from parent
  public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue) {
	  // Stores the converted text through the parent's setSendTL1AttrValue, so values set this way
	  // are held in TL1 spelling.
	  setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
  }
  
  /**
   * Writes straight into sendData slot 2 (ALRMSTAT_send_index) without translation or validation.
   * Any object is stored as its toString text, and null clears the slot.
   */
  public void set_alrmstat(Object value) {
  	sendData[2] = value == null? null: value.toString();
  }
  
  public static String validateInput_alrmstat(Object value) {
  	// Reads parms[0] directly, the same Param that tl1SendIndexToParam reaches for send index 2
  	// when the offset is 2. A null value returns null without consulting the Param.
  	return value == null? null: ((Param)cmdInput.parms[0]).isValidTL1Val(value.toString());
  }
  /**
   * Follows the same pattern as set_alrmstat, but for slot 3 (ALRMSEVER_send_index); it also
   * applies no translation or validation.
   */
  public void set_alrmsever(Object value) {
  	sendData[3] = value == null? null: value.toString();
  }
  
  public static String validateInput_alrmsever(Object value) {
  	// Checks against parms[1], the alrmsever enumeration of CR, MJ, MN and ALL.
  	return value == null? null: ((Param)cmdInput.parms[1]).isValidTL1Val(value.toString());
  }
  public Object get_aid(int rowIndex) {
  	// Each payload row is an array indexed by response index, so column 0 holds the AID. rowIndex
  	// must name a row that payloadLines holds.
  	return this.payloadLines.get(rowIndex)[0];
  }
  
  /**
   * Output validators mirror the input ones: null yields null, and any other value is checked by
   * the response Param at the same index as its getter, here cmdResp.parms[0].
   */
  public static String validateOutput_aid(Object value) {
  	return value == null? null: ((Param)cmdResp.parms[0]).isValidTL1Val(value.toString());
  }

  public Object get_aidtype(int rowIndex) {
  	// Returns the stored object for the aidtype column as is. Enum text converted for display
  	// comes from getHmiAttrValue instead.
  	return this.payloadLines.get(rowIndex)[1];
  }
  
  public static String validateOutput_aidtype(Object value) {
  	return value == null? null: ((Param)cmdResp.parms[1]).isValidTL1Val(value.toString());
  }

  public Object get_ntfcncde(int rowIndex) {
  	return this.payloadLines.get(rowIndex)[2];
  }
  
  public static String validateOutput_ntfcncde(Object value) {
  	return value == null? null: ((Param)cmdResp.parms[2]).isValidTL1Val(value.toString());
  }

  public Object get_condtype(int rowIndex) {
  	return this.payloadLines.get(rowIndex)[3];
  }
  
  public static String validateOutput_condtype(Object value) {
  	return value == null? null: ((Param)cmdResp.parms[3]).isValidTL1Val(value.toString());
  }

  public Object get_srveff(int rowIndex) {
  	return this.payloadLines.get(rowIndex)[4];
  }
  
  public static String validateOutput_srveff(Object value) {
  	return value == null? null: ((Param)cmdResp.parms[4]).isValidTL1Val(value.toString());
  }

  public Object get_ocrdat(int rowIndex) {
  	return this.payloadLines.get(rowIndex)[5];
  }
  
  public static String validateOutput_ocrdat(Object value) {
  	return value == null? null: ((Param)cmdResp.parms[5]).isValidTL1Val(value.toString());
  }

  public Object get_ocrtm(int rowIndex) {
  	return this.payloadLines.get(rowIndex)[6];
  }
  
  public static String validateOutput_ocrtm(Object value) {
  	return value == null? null: ((Param)cmdResp.parms[6]).isValidTL1Val(value.toString());
  }

  public Object get_locn(int rowIndex) {
  	return this.payloadLines.get(rowIndex)[7];
  }
  
  public static String validateOutput_locn(Object value) {
  	return value == null? null: ((Param)cmdResp.parms[7]).isValidTL1Val(value.toString());
  }

  public Object get_dirn(int rowIndex) {
  	return this.payloadLines.get(rowIndex)[8];
  }
  
  public static String validateOutput_dirn(Object value) {
  	return value == null? null: ((Param)cmdResp.parms[8]).isValidTL1Val(value.toString());
  }

  public Object get_conddescr(int rowIndex) {
  	return this.payloadLines.get(rowIndex)[9];
  }
  
  public static String validateOutput_conddescr(Object value) {
  	return value == null? null: ((Param)cmdResp.parms[9]).isValidTL1Val(value.toString());
  }

  public Object get_aiddet(int rowIndex) {
  	return this.payloadLines.get(rowIndex)[10];
  }
  
  public static String validateOutput_aiddet(Object value) {
  	return value == null? null: ((Param)cmdResp.parms[10]).isValidTL1Val(value.toString());
  }

  public Object get_dgntype(int rowIndex) {
  	return this.payloadLines.get(rowIndex)[11];
  }
  
  public static String validateOutput_dgntype(Object value) {
  	return value == null? null: ((Param)cmdResp.parms[11]).isValidTL1Val(value.toString());
  }

  public Object get_year(int rowIndex) {
  	// Column 12 is year, the first param of the fifth block; its IntParam has the bounds 0 and
  	// 9999.
  	return this.payloadLines.get(rowIndex)[12];
  }
  
  public static String validateOutput_year(Object value) {
  	return value == null? null: ((Param)cmdResp.parms[12]).isValidTL1Val(value.toString());
  }

  public Object get_mode(int rowIndex) {
  	return this.payloadLines.get(rowIndex)[13];
  }
  
  public static String validateOutput_mode(Object value) {
  	return value == null? null: ((Param)cmdResp.parms[13]).isValidTL1Val(value.toString());
  }

  public Object get_fic(int rowIndex) {
  	return this.payloadLines.get(rowIndex)[14];
  }
  
  public static String validateOutput_fic(Object value) {
  	return value == null? null: ((Param)cmdResp.parms[14]).isValidTL1Val(value.toString());
  }

  public Object get_Wavelength(int rowIndex) {
  	return this.payloadLines.get(rowIndex)[15];
  }
  
  public static String validateOutput_Wavelength(Object value) {
  	return value == null? null: ((Param)cmdResp.parms[15]).isValidTL1Val(value.toString());
  }

  public Object get_baynum(int rowIndex) {
  	// Column 16 is baynum, whose IntParam has the bounds 0 and 255.
  	return this.payloadLines.get(rowIndex)[16];
  }
  
  public static String validateOutput_baynum(Object value) {
  	return value == null? null: ((Param)cmdResp.parms[16]).isValidTL1Val(value.toString());
  }

  public Object get_physshelf(int rowIndex) {
  	// Column 17 is physshelf, whose IntParam has the bounds 0 and 9.
  	return this.payloadLines.get(rowIndex)[17];
  }
  
  public static String validateOutput_physshelf(Object value) {
  	return value == null? null: ((Param)cmdResp.parms[17]).isValidTL1Val(value.toString());
  }

  public Object get_subnetname(int rowIndex) {
  	return this.payloadLines.get(rowIndex)[18];
  }
  
  public static String validateOutput_subnetname(Object value) {
  	return value == null? null: ((Param)cmdResp.parms[18]).isValidTL1Val(value.toString());
  }

  public Object get_additionalinfo(int rowIndex) {
  	return this.payloadLines.get(rowIndex)[19];
  }
  
  public static String validateOutput_additionalinfo(Object value) {
  	return value == null? null: ((Param)cmdResp.parms[19]).isValidTL1Val(value.toString());
  }

  public Object get_clfi(int rowIndex) {
  	return this.payloadLines.get(rowIndex)[20];
  }
  
  public static String validateOutput_clfi(Object value) {
  	return value == null? null: ((Param)cmdResp.parms[20]).isValidTL1Val(value.toString());
  }

  public Object get_cardtype(int rowIndex) {
  	return this.payloadLines.get(rowIndex)[21];
  }
  
  public static String validateOutput_cardtype(Object value) {
  	return value == null? null: ((Param)cmdResp.parms[21]).isValidTL1Val(value.toString());
  }

  public Object get_siglayer(int rowIndex) {
  	return this.payloadLines.get(rowIndex)[22];
  }
  
  public static String validateOutput_siglayer(Object value) {
  	return value == null? null: ((Param)cmdResp.parms[22]).isValidTL1Val(value.toString());
  }

  public Object get_label(int rowIndex) {
  	return this.payloadLines.get(rowIndex)[23];
  }
  
  public static String validateOutput_label(Object value) {
  	return value == null? null: ((Param)cmdResp.parms[23]).isValidTL1Val(value.toString());
  }

  public Object get_name(int rowIndex) {
  	// Column 24 is name, the last response column. It matches NAME_resp_index and is one less than
  	// resp_parm_count.
  	return this.payloadLines.get(rowIndex)[24];
  }
  
  public static String validateOutput_name(Object value) {
  	// This is the last output validator. Each validator's parms index must stay aligned with its
  	// getter and its resp index constant if params are added or reordered.
  	return value == null? null: ((Param)cmdResp.parms[24]).isValidTL1Val(value.toString());
  }

  
  // Constructor to use to send commands
   public RTRV_ALM_ALL(String[] sendParms) {
      // The 25 matches resp_parm_count. set_alrmstat and set_alrmsever write sendData positions 2
      // and 3, so the send values passed here need room for four slots.
      super(sendParms, 25, 100);
   }
   
   // Empty Constructor to use to create instances for invoking methods.
   public RTRV_ALM_ALL() {
      // Provides four empty slots, matching send_parm_count; the static initializer builds
      // emptyInstance through this constructor.
      super(new String[4], 25, 100);
   }
   
   public String getCommandName() {
      // Java identifiers cannot contain hyphens, so this string, not the class name, carries the
      // command text.
      return "RTRV-ALM-ALL";
   }
   
   public int getColumnCount() {
      // Returns one column per response parameter, 25 in all.
      return resp_parm_count;
   }
   
   public PayloadLineInterface createPayloadLineContainer() {
      // Each call returns a new GenericPayloadLine tied to this instance.
      return new GenericPayloadLine(this);
   }
}
