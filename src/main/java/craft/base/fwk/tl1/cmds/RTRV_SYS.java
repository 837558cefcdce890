/*
 * Defines a TL1 retrieval command: what its input accepts, what its response rows hold, and the
 * static and instance helpers that read, convert and check values by column. The static block
 * builds the shared input definition and response definition, then a template instance. Every
 * helper below reads those objects: send indexes pass through the input's parameter offset, while
 * response indexes are used as array positions directly. Three things share one column numbering
 * and must stay aligned: the order of Params in the response block, the *_resp_index constants,
 * and the literal indexes in the get_ and validateOutput_ pairs. Enum columns are converted
 * between TL1 and HMI text through their TL1enum, and other columns pass through unchanged.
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
import craft.base.fwk.tl1.TimeParam;

/**
 * Describes the RTRV-SYS command: its input accepts a SHELF or FacALL AID, and its response rows
 * have 71 columns, an AID followed by 70 attributes of the shelf and its system settings. They
 * are the attributes that RTRV-SHELF, RTRV-SYS-SYSTEM, RTRV-COMMS-SETTING, RTRV-TL1GW,
 * RTRV-SYS-ALM, RTRV-SYS-SERVICES and RTRV-SYS-L0 report separately, with the same labels and
 * enumerations. All schema objects are static and built once when the class is initialized, so
 * every instance shares them.
 */
public class RTRV_SYS extends TL1_Message_Def {

        /**
         * The three fields start as null and are assigned in the static block below. Java runs
         * static initializers in textual order, so these declarations must stay above that block;
         * placed after it, their "= null" would run last and wipe out the built definitions.
         */
        public static CommandInput cmdInput = null;
        /**
         * The attribute block holds 48 EnumParam columns, 11 IntParam, 5 StringParam, 3 TimeParam,
         * 2 DecimalParam and 1 IpaddrParam, after the IdentParam AID at column 0. Every
         * TL1enumItem in it passes the same text twice, so each listed enum value has the same
         * text in TL1 and HMI form.
         */
        public static CommandResponse cmdResp = null;
        /**
         * One shared object, handed out by getEmptyMessage to every caller. Values set on it
         * through setters such as setSendHmiAttrValue are therefore visible to every later caller
         * that gets it.
         */
        public static TL1_Message_Def emptyInstance = null;
        static{
                // The input consists of the AID alone, since the ParamBlock array passed here is
                // empty. The single AidDef named SHELF accepts either of two AidGroups: one built
                // from get_SHELF_Aid and one built from get_FacALL_Aid.
                cmdInput = new CommandInput(new StagingBlock(
                        new AidDef[] { 
                                new AidDef("SHELF",
                                    new AidGroup[] { 
                                        new AidGroup(true, "SHELF", "SHELF", new Aid[] { AidDefinitions.get_SHELF_Aid()}),
new AidGroup(true, "FacALL", "ALL objects", new Aid[] { AidDefinitions.get_FacALL_Aid()})
                                    }
                                )
                        }
                ), new ParamBlock[] { 
                }, 0);
                // Response definition: an AID block, a null entry, and then the attribute block.
                // The order of the Params in the attribute block must match the *_resp_index
                // constants declared below, because accessors index cmdResp.parms directly by
                // those numbers. The trailing 71 equals resp_parm_count and getColumnCount().
                // The screens read some columns by number: 1 (nemode), 21 (eqptcurrent), 22
                // (provcurrentinfo), 33 (gcc0mode) and 70 (docautodellos) must stay enums there.
                cmdResp = new CommandResponse(new ParamBlock[] { 
                new ParamBlock(
                new Param[] { 
                    new IdentParam("IDENT", "aid", "aid", "null", true, true, false, false, false, 0, null)
                }), 
                null , 
                new ParamBlock(
                    new Param[] { 
                        new EnumParam("ENUM", "NE Mode", "nemode", "NEMODE", false, true, false, false, false, 1, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("SONET", "SONET"),
new TL1enumItem("SDH", "SDH"),
new TL1enumItem("SDHJ", "SDHJ"),
new TL1enumItem("UNKNOWN", "UNKNOWN"),
new TL1enumItem("NONE", "NONE")
                                }
                            )
                        )
,
new IntParam("INT", "Site Identifier", "siteid", "SITEID", false, true, false, false, false, 2, null, "0", "65535")
,
new StringParam("STRING", "Site Name", "sitename", "SITENAME", false, true, false, false, false, 3, null, "-2147483648", "2147483647", ".*+")
,
new StringParam("STRING", "Frame Identification Code", "fic", "FIC", false, false, false, false, false, 4, null, "-2147483648", "2147483647", ".*+")
,
new IntParam("INT", "Bay Number", "baynum", "BAYNUM", false, false, false, false, false, 5, null, "0", "99")
,
new IntParam("INT", "Physical Shelf Number", "physshelf", "PHYSSHELF", false, false, false, false, false, 6, null, "0", "9")
,
new StringParam("STRING", "Location", "location", "LOCATION", false, false, false, false, false, 7, null, "-2147483648", "2147483647", ".*+")
,
new StringParam("STRING", "Subnet Name", "subnetname", "SUBNETNAME", false, false, false, false, false, 8, null, "-2147483648", "2147483647", ".*+")
,
new EnumParam("ENUM", "TID Consolidation Primary", "primary", "PRIMARY", false, false, false, false, false, 9, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("ENABLE", "ENABLE"),
new TL1enumItem("DISABLE", "DISABLE")
                                }
                            )
                        )
,
new EnumParam("ENUM", "TID Consolidation", "tidc", "TIDC", false, false, false, false, false, 10, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("ENABLE", "ENABLE"),
new TL1enumItem("DISABLE", "DISABLE")
                                }
                            )
                        )
,
new EnumParam("ENUM", "Extended shelf feature", "extendedshelf", "EXTENDEDSHELF", false, false, false, false, false, 11, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("ENABLE", "ENABLE"),
new TL1enumItem("DISABLE", "DISABLE")
                                }
                            )
                        )
,
new EnumParam("ENUM", "Activate Filter Timer", "actfltrtimer", "ACTFLTRTIMER", false, false, false, false, false, 12, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("ENABLE", "ENABLE"),
new TL1enumItem("DISABLE", "DISABLE")
                                }
                            )
                        )
,
new IntParam("INT", "Filter Timer", "fltrtimer", "FLTRTIMER", false, false, false, false, false, 13, null, "0", "1826")
,
new EnumParam("ENUM", "Database Sync State", "dbsyncstate", "DBSYNCSTATE", false, false, false, false, false, 14, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("INSYNC", "INSYNC"),
new TL1enumItem("OOSYNC", "OOSYNC")
                                }
                            )
                        )
,
new IntParam("INT", "sitegroup", "sitegroup", "SITEGROUP", false, false, true, false, false, 15, null, "1", "65535")
,
new EnumParam("ENUM", "actualcooling", "actualcooling", "ACTUALCOOLING", false, true, false, false, false, 16, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("LOWFLOW", "LOWFLOW"),
new TL1enumItem("HIGHFLOW", "HIGHFLOW")
                                }
                            )
                        )
,
new EnumParam("ENUM", "mincooling", "mincooling", "MINCOOLING", false, true, false, false, false, 17, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("LOWFLOW", "LOWFLOW"),
new TL1enumItem("HIGHFLOW", "HIGHFLOW")
                                }
                            )
                        )
,
new EnumParam("ENUM", "PWRLIMIT", "PWRLIMIT", "PWRLIMIT", false, false, false, false, false, 18, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("ON", "ON"),
new TL1enumItem("OFF", "OFF")
                                }
                            )
                        )
,
new EnumParam("ENUM", "EQPTAUTORCVY", "EQPTAUTORCVY", "EQPTAUTORCVY", false, false, false, false, false, 19, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("NONE", "NONE"),
new TL1enumItem("MODE1", "MODE1")
                                }
                            )
                        )
,
new EnumParam("ENUM", "advEqptMgmt", "advEqptMgmt", "ENHEQPTMGMT", false, true, false, false, false, 20, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("ENABLED", "ENABLED"),
new TL1enumItem("DISABLED", "DISABLED")
                                }
                            )
                        )
,
new EnumParam("ENUM", "eqptcurrent", "eqptcurrent", "EQPTCURRENT", false, true, false, false, false, 21, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("40", "40"),
new TL1enumItem("60", "60"),
new TL1enumItem("180", "180"),
new TL1enumItem("10", "10"),
new TL1enumItem("4", "4"),
new TL1enumItem("5", "5"),
new TL1enumItem("18", "18"),
new TL1enumItem("100", "100"),
new TL1enumItem("240", "240"),
new TL1enumItem("20", "20"),
new TL1enumItem("50", "50"),
new TL1enumItem("15", "15"),
new TL1enumItem("360", "360"),
new TL1enumItem("300", "300"),
new TL1enumItem("480", "480"),
new TL1enumItem("600", "600"),
new TL1enumItem("660", "660"),
new TL1enumItem("720", "720"),
new TL1enumItem("780", "780"),
new TL1enumItem("840", "840"),
new TL1enumItem("960", "960"),
new TL1enumItem("120", "120"),
new TL1enumItem("25", "25"),
new TL1enumItem("35", "35"),
new TL1enumItem("220V_11A", "220V_11A")
                                }
                            )
                        )
,
new EnumParam("ENUM", "provcurrentinfo", "provcurrentinfo", "PROVCURRENT", false, true, false, false, false, 22, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("4", "4"),
new TL1enumItem("5", "5"),
new TL1enumItem("7", "7"),
new TL1enumItem("10", "10"),
new TL1enumItem("15", "15"),
new TL1enumItem("18", "18"),
new TL1enumItem("20", "20"),
new TL1enumItem("30", "30"),
new TL1enumItem("40", "40"),
new TL1enumItem("50", "50"),
new TL1enumItem("60", "60"),
new TL1enumItem("80", "80"),
new TL1enumItem("100", "100"),
new TL1enumItem("120", "120"),
new TL1enumItem("150", "150"),
new TL1enumItem("180", "180"),
new TL1enumItem("3X40", "3X40"),
new TL1enumItem("3X50", "3X50"),
new TL1enumItem("3X60", "3X60"),
new TL1enumItem("2X40", "2X40"),
new TL1enumItem("2X50", "2X50"),
new TL1enumItem("2X60", "2X60"),
new TL1enumItem("2X80", "2X80"),
new TL1enumItem("2X100", "2X100"),
new TL1enumItem("4X40", "4X40"),
new TL1enumItem("4X50", "4X50"),
new TL1enumItem("4X60", "4X60"),
new TL1enumItem("1X5_1X5", "1X5_1X5"),
new TL1enumItem("1X5_2X5", "1X5_2X5"),
new TL1enumItem("1X5_3X5", "1X5_3X5"),
new TL1enumItem("2X5_2X5", "2X5_2X5"),
new TL1enumItem("2X120", "2X120"),
new TL1enumItem("3X80", "3X80"),
new TL1enumItem("3X100", "3X100"),
new TL1enumItem("3X120", "3X120"),
new TL1enumItem("6X40", "6X40"),
new TL1enumItem("6X50", "6X50"),
new TL1enumItem("6X60", "6X60"),
new TL1enumItem("3X125", "3X125"),
new TL1enumItem("3X150", "3X150"),
new TL1enumItem("3X160", "3X160"),
new TL1enumItem("6X70", "6X70"),
new TL1enumItem("6X80", "6X80"),
new TL1enumItem("25", "25"),
new TL1enumItem("35", "35"),
new TL1enumItem("220V_11A", "220V_11A"),
new TL1enumItem("220V_9A", "220V_9A"),
new TL1enumItem("110V_14A_220V_7A", "110V_14A_220V_7A")
                                }
                            )
                        )
,
new EnumParam("ENUM", "autortrvlogcol", "autortrvlogcol", "AUTORTRVLOGCOL", false, true, false, false, false, 23, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("TRUE", "TRUE"),
new TL1enumItem("FALSE", "FALSE")
                                }
                            )
                        )
,
new TimeParam("TIME", "autosavesched", "autosavesched", "AUTOSAVESCHED", false, false, false, false, false, 24, null)
,
new EnumParam("ENUM", "autosaveskipday", "autosaveskipday", "AUTOSAVESKIPDAY", false, true, false, false, false, 25, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("TRUE", "TRUE"),
new TL1enumItem("FALSE", "FALSE")
                                }
                            )
                        )
,
new EnumParam("ENUM", "bitsmode", "bitsmode", "BITSMODE", false, true, false, false, false, 26, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("SONET", "SONET"),
new TL1enumItem("SDH", "SDH"),
new TL1enumItem("SDHJ", "SDHJ"),
new TL1enumItem("UNKNOWN", "UNKNOWN")
                                }
                            )
                        )
,
new StringParam("STRING", "csfmcastmac", "csfmcastmac", "CSFMCASTMAC", false, true, false, false, false, 27, null, "-2147483648", "2147483647", ".*+")
,
new EnumParam("ENUM", "fillermgmt", "fillermgmt", "FILLERMGMT", false, true, false, false, false, 28, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("ENABLED", "ENABLED"),
new TL1enumItem("DISABLED", "DISABLED")
                                }
                            )
                        )
,
new EnumParam("ENUM", "LICENSINGPOLICY", "LICENSINGPOLICY", "LICENSINGPOLICY", false, false, false, false, false, 29, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("DEFAULT", "DEFAULT"),
new TL1enumItem("PREAUTH", "PREAUTH"),
new TL1enumItem("STRICT", "STRICT")
                                }
                            )
                        )
,
new EnumParam("ENUM", "shelfsynch", "shelfsynch", "SHELFSYNCH", false, false, false, false, false, 30, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("YES", "YES"),
new TL1enumItem("NO", "NO")
                                }
                            )
                        )
,
new EnumParam("ENUM", "System State", "state", "STATE", false, false, false, false, false, 31, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("NORMAL", "NORMAL"),
new TL1enumItem("MRO_RECONFIG", "MRO_RECONFIG"),
new TL1enumItem("MANUAL_RECONFIG", "MANUAL_RECONFIG"),
new TL1enumItem("TIDCPRI_RECONFIG", "TIDCPRI_RECONFIG"),
new TL1enumItem("DOSC2_RECONFIG", "DOSC2_RECONFIG"),
new TL1enumItem("SHELFID_RECONFIG", "SHELFID_RECONFIG"),
new TL1enumItem("OTS_RECONFIG", "OTS_RECONFIG"),
new TL1enumItem("FLEX_RECONFIG", "FLEX_RECONFIG")
                                }
                            )
                        )
,
new DecimalParam("DECIMAL", "pmtimeoffset", "pmtimeoffset", "PMTIMEOFFSET", false, false, false, false, false, 32, null, "-12.0", "12.0", null)
,
new EnumParam("ENUM", "Auto GCC0 Provisioning", "gcc0mode", "GCC0MODE", false, true, false, false, false, 33, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("DISABLED", "DISABLED"),
new TL1enumItem("OSPF", "OSPF"),
new TL1enumItem("IISIS", "IISIS")
                                }
                            )
                        )
,
new EnumParam("ENUM", "Auto GCC1 Provisioning", "gcc1mode", "GCC1MODE", false, true, false, false, false, 34, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("DISABLED", "DISABLED"),
new TL1enumItem("OSPF", "OSPF"),
new TL1enumItem("IISIS", "IISIS")
                                }
                            )
                        )
,
new EnumParam("ENUM", "Auto NDP Provisioning", "ndpmode", "NDPMODE", false, true, false, false, false, 35, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("OFF", "OFF"),
new TL1enumItem("ON", "ON")
                                }
                            )
                        )
,
new EnumParam("ENUM", "IPv4 functionality", "IPV4", "IPV4", false, true, false, false, false, 36, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("ON", "ON"),
new TL1enumItem("OFF", "OFF")
                                }
                            )
                        )
,
new EnumParam("ENUM", "IPv6 functionality", "IPV6", "IPV6", false, true, false, false, false, 37, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("ON", "ON"),
new TL1enumItem("OFF", "OFF")
                                }
                            )
                        )
,
new EnumParam("ENUM", "IPv6 capability", "IPV6CAPABLE", "IPV6CAPABLE", false, true, false, false, false, 38, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("YES", "YES"),
new TL1enumItem("NO", "NO")
                                }
                            )
                        )
,
new IntParam("INT", "HOPLIMIT", "IPV6HOPLIMIT", "IPV6HOPLIMIT", false, true, false, false, false, 39, null, "1", "255")
,
new EnumParam("ENUM", "Gne", "gne", "GNE", false, true, false, false, false, 40, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("ENABLED", "ENABLED"),
new TL1enumItem("DISABLED", "DISABLED")
                                }
                            )
                        )
,
new EnumParam("ENUM", "Rne", "rne", "RNE", false, true, false, false, false, 41, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("ENABLED", "ENABLED"),
new TL1enumItem("DISABLED", "DISABLED")
                                }
                            )
                        )
,
new IntParam("INT", "OM5000 NE ID", "om5000_neId", "OM5000_NE_ID", false, false, false, false, false, 42, null, "0", "64")
,
new IpaddrParam("IPADDR", "OM5000 Primary IP address", "om5000_primary_IP", "OM5000_PRIMARY_IP", false, false, false, false, false, 43, null)
,
new EnumParam("ENUM", "ainseqptalmmode", "ainseqptalmmode", "AINSEQPTALMMODE", false, true, false, false, false, 44, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("TRAFFICIMP", "TRAFFICIMP"),
new TL1enumItem("ALL", "ALL")
                                }
                            )
                        )
,
new EnumParam("ENUM", "ainseqptdflt", "ainseqptdflt", "AINSEQPTDFLT", false, true, false, false, false, 45, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("ON", "ON"),
new TL1enumItem("OFF", "OFF")
                                }
                            )
                        )
,
new EnumParam("ENUM", "ainseqptsupprslotalm", "ainseqptsupprslotalm", "AINSEQPTSUPPRSLOTALM", false, false, false, false, false, 46, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("ON", "ON"),
new TL1enumItem("OFF", "OFF")
                                }
                            )
                        )
,
new TimeParam("TIME", "ainseqpttimeout", "ainseqpttimeout", "AINSEQPTTIMEOUT", false, true, false, false, false, 47, null)
,
new EnumParam("ENUM", "ainspm", "ainspm", "AINSPM", false, true, false, false, false, 48, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("ON", "ON"),
new TL1enumItem("OFF", "OFF")
                                }
                            )
                        )
,
new TimeParam("TIME", "ainstimeout", "ainstimeout", "AINSTIMEOUT", false, true, false, false, false, 49, null)
,
new EnumParam("ENUM", "alarminfo", "alarminfo", "ALARMINFO", false, true, true, false, false, 50, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("DSBL", "DSBL"),
new TL1enumItem("CRDTYP", "CRDTYP"),
new TL1enumItem("WVLNGTH", "WVLNGTH"),
new TL1enumItem("FIC", "FIC"),
new TL1enumItem("SBNTNM", "SBNTNM"),
new TL1enumItem("PHYSSHLF", "PHYSSHLF"),
new TL1enumItem("BYNMBR", "BYNMBR"),
new TL1enumItem("LABEL", "LABEL"),
new TL1enumItem("CLFI", "CLFI"),
new TL1enumItem("NM", "NM")
                                }
                            )
                        )
,
new EnumParam("ENUM", "ALMCORR", "ALMCORR", "ALMCORR", false, true, false, false, false, 51, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("OFF", "OFF"),
new TL1enumItem("ON", "ON"),
new TL1enumItem("CUSTOM", "CUSTOM")
                                }
                            )
                        )
,
new DecimalParam("DECIMAL", "almho", "almho", "ALMHO", false, true, false, false, false, 52, null, "0.0", "2.5", null)
,
new EnumParam("ENUM", "bayficinao", "bayficinao", "BAYFICINAO", false, true, false, false, false, 53, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("TRUE", "TRUE"),
new TL1enumItem("FALSE", "FALSE")
                                }
                            )
                        )
,
new EnumParam("ENUM", "condoverride", "condoverride", "CONDOVERRIDE", false, false, false, false, false, 54, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("OFF", "OFF"),
new TL1enumItem("SC", "SC"),
new TL1enumItem("PROFILE", "PROFILE")
                                }
                            )
                        )
,
new EnumParam("ENUM", "tcaSup", "tcaSup", "TCASUPPRESSION", false, false, false, false, false, 55, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("YES", "YES"),
new TL1enumItem("NO", "NO")
                                }
                            )
                        )
,
new EnumParam("ENUM", "aisreptdflt", "aisreptdflt", "AISREPTDFLT", false, false, false, false, false, 56, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("ON", "ON"),
new TL1enumItem("OFF", "OFF")
                                }
                            )
                        )
,
new EnumParam("ENUM", "rfiraireptdflt", "rfiraireptdflt", "RFIRAIREPTDFLT", false, false, false, false, false, 57, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("ON", "ON"),
new TL1enumItem("OFF", "OFF")
                                }
                            )
                        )
,
new EnumParam("ENUM", "autoprovfac", "autoprovfac", "AUTOPROVFAC", false, false, false, false, false, 58, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("ON", "ON"),
new TL1enumItem("OFF", "OFF")
                                }
                            )
                        )
,
new EnumParam("ENUM", "eth10Gmapping", "eth10Gmapping", "ETH10GMAPPING", false, false, false, false, false, 59, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("GFP", "GFP"),
new TL1enumItem("CBR", "CBR")
                                }
                            )
                        )
,
new IntParam("INT", "lfacleartime", "lfacleartime", "LFACLEARTIME", false, false, false, false, false, 60, null, "1", "100")
,
new EnumParam("ENUM", "lfaenable", "lfaenable", "LFAENABLE", false, false, false, false, false, 61, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("ON", "ON"),
new TL1enumItem("OFF", "OFF")
                                }
                            )
                        )
,
new IntParam("INT", "lfaraisetime", "lfaraisetime", "LFARAISETIME", false, false, false, false, false, 62, null, "1", "100")
,
new IntParam("INT", "lfathreshold", "lfathreshold", "LFATHRESHOLD", false, false, false, false, false, 63, null, "1", "100")
,
new IntParam("INT", "otnpathwtr", "otnpathwtr", "OTNPATHWTR", false, false, false, false, false, 64, null, "0", "720")
,
new EnumParam("ENUM", "CSCTRL", "CSCTRL", "CSCTRL", false, false, false, false, false, 65, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("ON", "ON"),
new TL1enumItem("OFF", "OFF")
                                }
                            )
                        )
,
new EnumParam("ENUM", "ctrlmodedflt", "ctrlmodedflt", "CTRLMODEDFLT", false, false, false, false, false, 66, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("AUTO", "AUTO"),
new TL1enumItem("MANUAL", "MANUAL")
                                }
                            )
                        )
,
new EnumParam("ENUM", "dbdflt", "dbdflt", "DBDFLT", false, false, false, false, false, 67, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("ENABLE", "ENABLE"),
new TL1enumItem("DISABLE", "DISABLE")
                                }
                            )
                        )
,
new EnumParam("ENUM", "oscmode", "oscmode", "OSCMODE", false, false, false, false, false, 68, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("AUTO", "AUTO"),
new TL1enumItem("MANUAL", "MANUAL")
                                }
                            )
                        )
,
new EnumParam("ENUM", "autoroutedef", "autoroutedef", "AUTOROUTEDEF", false, false, false, false, false, 69, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("ENABLE", "ENABLE"),
new TL1enumItem("DISABLE", "DISABLE")
                                }
                            )
                        )
,
new EnumParam("ENUM", "docautodellos", "docautodellos", "DOCAUTODELLOS", false, false, false, false, false, 70, null, 
                            new TL1enum(
                                new TL1enumItem[] { 
                                    new TL1enumItem("YES", "YES"),
new TL1enumItem("NO", "NO")
                                }
                            )
                        )
                    }
                )}, 71);
                // Built last, after cmdInput and cmdResp are assigned, so the instance's getters
                // return the finished definitions. Its constructor reads send_parm_count. That
                // field is declared further down, but as a compile-time constant its value is
                // already usable here.
                emptyInstance = new RTRV_SYS();
        }

        /**
         * Returns the shared template from the static block instead of building a new object, so
         * every call on any instance yields the same reference.
         */
        public TL1_Message_Def getEmptyMessage(){
            return RTRV_SYS.emptyInstance;
        }

        /**
         * A constant for this command; it does not vary with the AID, the row or any send value.
         */
        public int getRequiredSecurityLevel(){
            return 1;
        }

        /**
         * Hands out the blocks of the shared response definition. That definition was built from
         * three entries with a null in the middle, so code that walks these blocks must allow for
         * a null element if getBlocks returns them as passed.
         */
        public ParamBlock[] getResponseBlocks(){
            return RTRV_SYS.cmdResp.getBlocks();
        }
        /**
         * Unlike the response side, the input side carries no attribute blocks, only the staging
         * block for the AID.
         */
        public ParamBlock[] getInputBlocks(){
            return RTRV_SYS.cmdInput.getBlocks();
        }

        /**
         * Reads the static field without the class prefix; it is the same shared cmdInput that the
         * qualified getters use.
         */
        public String[] getParmNames(){
            return cmdInput.getParmNames();
        }

        /**
         * Together with getCommandInput, gives framework code access to the shared definitions
         * through an instance, while the static helpers below reach the same objects through the
         * class.
         */
        public CommandResponse getCommandResponse(){
                return RTRV_SYS.cmdResp;
        }
        public CommandInput getCommandInput(){
                return RTRV_SYS.cmdInput;
        }
        /**
         * Subtracts the input's parameter index offset before indexing parms. This is the inverse
         * of getInAttrIndex, which adds the same offset back. With SHELF_send_index equal to 1,
         * the element read is parms[1 - offset]. An index that falls outside parms after the
         * subtraction throws ArrayIndexOutOfBoundsException.
         */
        private static Param tl1SendIndexToParam(int parmTL1SendIndex){
                return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
        }
        /**
         * Response indexes are used directly with no offset. Index 0 is the AID, and an index of
         * 71 or higher throws ArrayIndexOutOfBoundsException.
         */
        private static Param tl1RespIndexToParam(int parmTL1RespIndex){
                return cmdResp.parms[parmTL1RespIndex];
        }
        /**
         * Reads the readableName field of the response Param at that column. Index 1, for example,
         * gives the readable name of the nemode column, because column numbers and Params come
         * from the same array.
         */
        public static String getRespHmiName(int parmTL1RespIndex){
                return RTRV_SYS.tl1RespIndexToParam(parmTL1RespIndex).readableName;
        }
        /**
         * Input-side counterpart: the send index first goes through the offset subtraction in
         * tl1SendIndexToParam, then the Param's readableName is returned.
         */
        public static String getInputHmiName(int parmTL1SendIndex){
                return RTRV_SYS.tl1SendIndexToParam(parmTL1SendIndex).readableName;
        }
        /**
         * Same lookup as getRespHmiName, but returns the Param's name field instead of
         * readableName.
         */
        public static String getRespAttrName(int parmTL1RespIndex){
                return RTRV_SYS.tl1RespIndexToParam(parmTL1RespIndex).name;
        }
        /**
         * Returns the name field of the input Param that the offset-adjusted send index selects.
         */
        public static String getInputAttrName(int parmTL1SendIndex){
                return RTRV_SYS.tl1SendIndexToParam(parmTL1SendIndex).name;
        }
        /**
         * Adds the input offset to the position that getIndexFor reports, producing a send index
         * that tl1SendIndexToParam accepts. The offset is added to whatever getIndexFor returns,
         * with no separate test for a name it does not know.
         */
        public static int getInAttrIndex(String attributeName)
        {
                return RTRV_SYS.cmdInput.getIndexFor(attributeName) + RTRV_SYS.cmdInput.getParmIndexOffset();
        }

        /**
         * Applies no offset, matching tl1RespIndexToParam, so the result can be compared with the
         * *_resp_index constants and passed to the column helpers as it is.
         */
        public static int getRespAttrIndex(String attributeName)
        {
                return RTRV_SYS.cmdResp.getIndexFor(attributeName);
        }

        /**
         * Send index of the AID parameter; tl1SendIndexToParam maps it to a position in
         * cmdInput.parms by subtracting the input offset.
         */
        public static final int SHELF_send_index = 1;

        /**
         * Length of the sendParms array that the no-argument constructor allocates. As a
         * compile-time constant it is usable from the static block, even though it is declared
         * after that block.
         */
        public static final int send_parm_count = 2;

        /**
         * Response column indexes. Each one must equal the position of its Param in cmdResp and
         * the last argument passed to that Param's constructor. Adding or reordering a column
         * means updating these constants, resp_parm_count, the value 71 used in the constructors
         * and getColumnCount, and the get_/validateOutput_ accessors together.
         */
        public static final int aid_resp_index = 0;
        /**
         * Column 1 is an EnumParam, so isEnumeratedAttr returns true for it. Its five values are
         * SONET, SDH, SDHJ, UNKNOWN and NONE; bitsmode at column 26 has the same list without
         * NONE.
         */
        public static final int NEMODE_resp_index = 1;
        /**
         * Column 2 is an IntParam bounded by "0" and "65535"; it is the first column for which
         * isEnumeratedAttr returns false.
         */
        public static final int SITEID_resp_index = 2;
        /**
         * StringParam columns 3, 4, 7, 8 and 27 all pass bounds of "-2147483648" and "2147483647",
         * the full int range, together with the pattern ".*+".
         */
        public static final int SITENAME_resp_index = 3;
        public static final int FIC_resp_index = 4;
        /**
         * IntParam bounded by "0" and "99"; column 6, the next one, is bounded more tightly, by
         * "0" and "9".
         */
        public static final int BAYNUM_resp_index = 5;
        public static final int PHYSSHELF_resp_index = 6;
        public static final int LOCATION_resp_index = 7;
        public static final int SUBNETNAME_resp_index = 8;
        /**
         * Columns 9 through 12 each use an ENABLE/DISABLE enumeration, and column 14 uses
         * INSYNC/OOSYNC. Their HMI lists therefore have two entries each.
         */
        public static final int PRIMARY_resp_index = 9;
        public static final int TIDC_resp_index = 10;
        public static final int EXTENDEDSHELF_resp_index = 11;
        public static final int ACTFLTRTIMER_resp_index = 12;
        /**
         * IntParam bounded by "0" and "1826". It sits right after the ENABLE/DISABLE column 12,
         * but nothing in this class links the two values.
         */
        public static final int FLTRTIMER_resp_index = 13;
        public static final int DBSYNCSTATE_resp_index = 14;
        /**
         * IntParam bounded by "1" and "65535", so unlike siteid it has a lower bound of 1. It and
         * alarminfo (column 50) are the only Params here whose third boolean argument is true.
         */
        public static final int SITEGROUP_resp_index = 15;
        public static final int ACTUALCOOLING_resp_index = 16;
        public static final int MINCOOLING_resp_index = 17;
        public static final int PWRLIMIT_resp_index = 18;
        public static final int EQPTAUTORCVY_resp_index = 19;
        /**
         * The getter and validator for this column are get_advEqptMgmt and
         * validateOutput_advEqptMgmt. Accessor names follow each Param's third constructor
         * argument, while these constants follow its fourth. The two differ here, and likewise for
         * provcurrentinfo/PROVCURRENT and tcaSup/TCASUPPRESSION.
         */
        public static final int ENHEQPTMGMT_resp_index = 20;
        /**
         * An enumeration of 25 values. They are listed out of numeric order (40, 60, 180, 10, and
         * so on) and end with "220V_11A", so the order in the list says nothing about magnitude.
         */
        public static final int EQPTCURRENT_resp_index = 21;
        /**
         * The largest enumeration in this response, with 48 values. It mixes plain counts such as
         * "30" with forms such as "3X40", "1X5_2X5" and "110V_14A_220V_7A"; all of them are
         * matched as text.
         */
        public static final int PROVCURRENT_resp_index = 22;
        public static final int AUTORTRVLOGCOL_resp_index = 23;
        /**
         * One of three TimeParam columns, along with 47 and 49. None of them passes bounds to its
         * constructor.
         */
        public static final int AUTOSAVESCHED_resp_index = 24;
        public static final int AUTOSAVESKIPDAY_resp_index = 25;
        public static final int BITSMODE_resp_index = 26;
        /**
         * A StringParam that passes the same full-int bounds and pattern as the other string
         * columns.
         */
        public static final int CSFMCASTMAC_resp_index = 27;
        public static final int FILLERMGMT_resp_index = 28;
        /**
         * A three-value enumeration: DEFAULT, PREAUTH and STRICT.
         */
        public static final int LICENSINGPOLICY_resp_index = 29;
        public static final int SHELFSYNCH_resp_index = 30;
        /**
         * An enumeration of eight values: NORMAL and seven states ending in _RECONFIG.
         */
        public static final int STATE_resp_index = 31;
        /**
         * DecimalParam bounded by "-12.0" and "12.0"; it passes null for its last argument.
         */
        public static final int PMTIMEOFFSET_resp_index = 32;
        /**
         * Columns 33 and 34 use the same three values, DISABLED, OSPF and IISIS, but each Param
         * builds its own TL1enum object.
         */
        public static final int GCC0MODE_resp_index = 33;
        public static final int GCC1MODE_resp_index = 34;
        public static final int NDPMODE_resp_index = 35;
        public static final int IPV4_resp_index = 36;
        public static final int IPV6_resp_index = 37;
        public static final int IPV6CAPABLE_resp_index = 38;
        /**
         * IntParam bounded by "1" and "255". Its accessor is get_IPV6HOPLIMIT, while the Param's
         * readable name is HOPLIMIT.
         */
        public static final int IPV6HOPLIMIT_resp_index = 39;
        public static final int GNE_resp_index = 40;
        public static final int RNE_resp_index = 41;
        /**
         * IntParam bounded by "0" and "64".
         */
        public static final int OM5000_NE_ID_resp_index = 42;
        /**
         * The only IpaddrParam in the response. Like the TimeParams, it passes no bounds.
         */
        public static final int OM5000_PRIMARY_IP_resp_index = 43;
        public static final int AINSEQPTALMMODE_resp_index = 44;
        public static final int AINSEQPTDFLT_resp_index = 45;
        public static final int AINSEQPTSUPPRSLOTALM_resp_index = 46;
        public static final int AINSEQPTTIMEOUT_resp_index = 47;
        public static final int AINSPM_resp_index = 48;
        public static final int AINSTIMEOUT_resp_index = 49;
        /**
         * An enumeration of ten values, from DSBL to NM. It is also one of the two Params whose
         * third boolean argument is true.
         */
        public static final int ALARMINFO_resp_index = 50;
        public static final int ALMCORR_resp_index = 51;
        /**
         * DecimalParam bounded by "0.0" and "2.5".
         */
        public static final int ALMHO_resp_index = 52;
        public static final int BAYFICINAO_resp_index = 53;
        /**
         * A three-value enumeration: OFF, SC and PROFILE.
         */
        public static final int CONDOVERRIDE_resp_index = 54;
        public static final int TCASUPPRESSION_resp_index = 55;
        public static final int AISREPTDFLT_resp_index = 56;
        public static final int RFIRAIREPTDFLT_resp_index = 57;
        public static final int AUTOPROVFAC_resp_index = 58;
        public static final int ETH10GMAPPING_resp_index = 59;
        /**
         * Columns 60, 62 and 63 are IntParams that share the bounds "1" and "100"; column 61,
         * between them, is an ON/OFF enum.
         */
        public static final int LFACLEARTIME_resp_index = 60;
        public static final int LFAENABLE_resp_index = 61;
        public static final int LFARAISETIME_resp_index = 62;
        public static final int LFATHRESHOLD_resp_index = 63;
        /**
         * IntParam bounded by "0" and "720".
         */
        public static final int OTNPATHWTR_resp_index = 64;
        public static final int CSCTRL_resp_index = 65;
        public static final int CTRLMODEDFLT_resp_index = 66;
        public static final int DBDFLT_resp_index = 67;
        public static final int OSCMODE_resp_index = 68;
        public static final int AUTOROUTEDEF_resp_index = 69;
        /**
         * The last column, a YES/NO enumeration; every get_ and validateOutput_ accessor uses an
         * index no higher than this.
         */
        public static final int DOCAUTODELLOS_resp_index = 70;
        /**
         * One more than the highest column index, 70, because column 0 holds the AID. It equals
         * the literal 71 returned by getColumnCount.
         */
        public static final int resp_parm_count = 71;

        /**
         * Returns true for 48 of the 71 columns, namely every EnumParam column. No BooleanParam
         * appears in this response, so the second test never matches here. Column 0 and the Int,
         * String, Time, Decimal and Ipaddr columns return false. For example, index 1 (nemode)
         * gives true and index 2 (siteid) gives false. Out-of-range indexes throw from
         * tl1RespIndexToParam before either test runs.
         */
        public static boolean isEnumeratedAttr(int parmTL1RespIndex){
            return (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam)
                   || (tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam);
        }

        /**
         * Returns null for any Param that is neither EnumParam nor BooleanParam. Callers therefore
         * either check isEnumeratedAttr first or test the result for null before calling methods
         * on it.
         */
        private static TL1enum getTL1enum(Param parm){
            TL1enum e = null;
            if( parm instanceof EnumParam ){
                e = ((EnumParam)parm).enumerate;
            }else if(parm instanceof BooleanParam){
                e = ((BooleanParam)parm).enumerate;
            }
            return e;
        }
        /**
         * Reads the raw TL1 text for the row and column from the superclass's getTL1AttrValue,
         * then maps enum columns through their TL1enum. A null raw value comes back as null
         * without touching the enumeration. Non-enum columns come back unchanged; column 2
         * (siteid), for example, returns the TL1 string as read.
         */
        public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex){
            String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
            if( hmiVal != null && isEnumeratedAttr(parmTL1RespIndex) ){
                // getTL1enum takes one of its two enum branches here, because isEnumeratedAttr has
                // already confirmed that the Param is an EnumParam or BooleanParam.
                TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
                hmiVal = e.getHmiValue(hmiVal);
            }
            return hmiVal;
        }

        /**
         * Lists every HMI value of an enum response column. Any other column throws
         * IllegalArgumentException whose message is only the index: for column 2 (siteid), the
         * message is "2".
         */
        public static String[] getAllHmiValues(int parmTL1RespIndex){
            if( isEnumeratedAttr(parmTL1RespIndex) ){
                TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
                return e.getAllHmiValues();
            }
            throw new IllegalArgumentException((new Integer(parmTL1RespIndex)).toString());
        }

        /**
         * Decides by getTL1enum's null result rather than by isEnumeratedAttr, which splits Params
         * the same way. The exception message carries the send index as passed in, not the
         * offset-adjusted position.
         */
        public static String[] getAllInHmiValues(int parmTL1SendIndex){
            TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
            if( e != null ){
                return e.getAllHmiValues();
            }
            throw new IllegalArgumentException((new Integer(parmTL1SendIndex)).toString());
        }

        /**
         * A static TL1-to-HMI mapping for a response column, with no row lookup. Unlike
         * getHmiAttrValue, it passes tl1Value to the enumeration without testing it for null
         * first.
         */
        public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value){
            String hmiVal = tl1Value;
            if( isEnumeratedAttr(parmTL1RespIndex) ){
                TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
                hmiVal = e.getHmiValue(hmiVal);
            }
            return hmiVal;
        }

        /**
         * The reverse of tl1ValToHmi: for an enum column the HMI text goes through getTL1Value,
         * and any other column returns the input unchanged. Because every enum item here pairs
         * identical texts, each listed value reads the same in both forms.
         */
        public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue){
            String tl1Val = hmiValue;
            if( isEnumeratedAttr(parmTL1RespIndex) ){
                TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
                tl1Val = e.getTL1Value(tl1Val);
            }
            return tl1Val;
        }
        /**
         * Input-side conversion. The send index goes through the offset, and mapping is skipped
         * when the selected Param has no enumeration, returning hmiValue as it is.
         */
        public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue){
            String tl1Value = hmiValue;
            Param p = tl1SendIndexToParam(parmTL1SendIndex);
            TL1enum e = getTL1enum(p);

            if( e != null ){
                tl1Value = e.getTL1Value(hmiValue);
            }
            return tl1Value;
        }

        /**
         * Locates the Param by the offset-adjusted index, but passes it the send index as given. A
         * value that fails raises TL1ParmValidationException instead of returning.
         */
        public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException{
                Param p = tl1SendIndexToParam(parmTL1SendIndex);
                p.validateTL1Val(parmTL1SendIndex, attrValue);
        }
        /**
         * Converts the HMI text to its TL1 form first, so the Param only ever checks TL1 values;
         * otherwise it behaves the same as validateTL1Val.
         */
        public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException{
                Param p = tl1SendIndexToParam(parmTL1SendIndex);
                p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
        }

        /**
         * The non-throwing form of validateTL1Val: it returns the String that the Param's
         * isValidTL1Val produces instead of raising TL1ParmValidationException.
         */
        public String isValidTL1Val(int parmTL1SendIndex, String attrValue){
                Param p = tl1SendIndexToParam(parmTL1SendIndex);
                return p.isValidTL1Val(attrValue);
        }
        /**
         * Same as isValidTL1Val, after the conversion that sendHmiValToTL1 performs.
         */
        public String isValidHmiVal(int parmTL1SendIndex, String attrValue){
                Param p = tl1SendIndexToParam(parmTL1SendIndex);
                return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
        }

        /**
         * Stores the TL1 form through the superclass setter, so the send values hold TL1 text
         * whichever form the caller supplied.
         */
        public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue){
                setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
        }
        /**
         * Each get_ accessor reads one column of a stored row. payloadLines.get(rowIndex) yields
         * the row array, and the literal index picks the column, equal to the *_resp_index
         * constant for the same attribute. The value comes back as a raw Object with no HMI
         * mapping; getHmiAttrValue performs the mapping.
         */
        public Object get_aid( int rowIndex){
            return payloadLines.get(rowIndex)[0];
        }
        /**
         * Each validateOutput_ accessor checks a candidate value against the Param at its column.
         * A null value returns null without calling the Param; any other value is checked through
         * its toString() form.
         */
        public static String validateOutput_aid(Object value){
            return (value == null ? null : cmdResp.parms[0].isValidTL1Val( value.toString() ) );
        }

        /**
         * Column 1 of the row, returned as stored, with no conversion to HMI text.
         */
        public Object get_nemode( int rowIndex){
            return payloadLines.get(rowIndex)[1];
        }
        /**
         * Checked against the five-value nemode enumeration. A non-String value is first turned
         * into text; an Integer 5, for example, is checked as "5".
         */
        public static String validateOutput_nemode(Object value){
            return (value == null ? null : cmdResp.parms[1].isValidTL1Val( value.toString() ) );
        }

        /**
         * Returned as whatever object the row holds, not parsed into a number, even though the
         * column's Param is an IntParam.
         */
        public Object get_siteid( int rowIndex){
            return payloadLines.get(rowIndex)[2];
        }
        /**
         * An Integer 70000 reaches the IntParam as "70000", which lies outside its "0" to "65535"
         * bounds.
         */
        public static String validateOutput_siteid(Object value){
            return (value == null ? null : cmdResp.parms[2].isValidTL1Val( value.toString() ) );
        }

        public Object get_sitename( int rowIndex){
            return payloadLines.get(rowIndex)[3];
        }
        public static String validateOutput_sitename(Object value){
            return (value == null ? null : cmdResp.parms[3].isValidTL1Val( value.toString() ) );
        }

        public Object get_fic( int rowIndex){
            return payloadLines.get(rowIndex)[4];
        }
        public static String validateOutput_fic(Object value){
            return (value == null ? null : cmdResp.parms[4].isValidTL1Val( value.toString() ) );
        }

        public Object get_baynum( int rowIndex){
            return payloadLines.get(rowIndex)[5];
        }
        /**
         * Checked against bounds "0" and "99"; for example, 100 arrives as "100", just outside
         * them.
         */
        public static String validateOutput_baynum(Object value){
            return (value == null ? null : cmdResp.parms[5].isValidTL1Val( value.toString() ) );
        }

        public Object get_physshelf( int rowIndex){
            return payloadLines.get(rowIndex)[6];
        }
        public static String validateOutput_physshelf(Object value){
            return (value == null ? null : cmdResp.parms[6].isValidTL1Val( value.toString() ) );
        }

        public Object get_location( int rowIndex){
            return payloadLines.get(rowIndex)[7];
        }
        public static String validateOutput_location(Object value){
            return (value == null ? null : cmdResp.parms[7].isValidTL1Val( value.toString() ) );
        }

        public Object get_subnetname( int rowIndex){
            return payloadLines.get(rowIndex)[8];
        }
        public static String validateOutput_subnetname(Object value){
            return (value == null ? null : cmdResp.parms[8].isValidTL1Val( value.toString() ) );
        }

        public Object get_primary( int rowIndex){
            return payloadLines.get(rowIndex)[9];
        }
        public static String validateOutput_primary(Object value){
            return (value == null ? null : cmdResp.parms[9].isValidTL1Val( value.toString() ) );
        }

        public Object get_tidc( int rowIndex){
            return payloadLines.get(rowIndex)[10];
        }
        public static String validateOutput_tidc(Object value){
            return (value == null ? null : cmdResp.parms[10].isValidTL1Val( value.toString() ) );
        }

        public Object get_extendedshelf( int rowIndex){
            return payloadLines.get(rowIndex)[11];
        }
        public static String validateOutput_extendedshelf(Object value){
            return (value == null ? null : cmdResp.parms[11].isValidTL1Val( value.toString() ) );
        }

        public Object get_actfltrtimer( int rowIndex){
            return payloadLines.get(rowIndex)[12];
        }
        public static String validateOutput_actfltrtimer(Object value){
            return (value == null ? null : cmdResp.parms[12].isValidTL1Val( value.toString() ) );
        }

        public Object get_fltrtimer( int rowIndex){
            return payloadLines.get(rowIndex)[13];
        }
        public static String validateOutput_fltrtimer(Object value){
            // Checked against bounds "0" and "1826"; the text form of the value is all the Param
            // sees.
            return (value == null ? null : cmdResp.parms[13].isValidTL1Val( value.toString() ) );
        }

        public Object get_dbsyncstate( int rowIndex){
            return payloadLines.get(rowIndex)[14];
        }
        public static String validateOutput_dbsyncstate(Object value){
            return (value == null ? null : cmdResp.parms[14].isValidTL1Val( value.toString() ) );
        }

        public Object get_sitegroup( int rowIndex){
            return payloadLines.get(rowIndex)[15];
        }
        public static String validateOutput_sitegroup(Object value){
            return (value == null ? null : cmdResp.parms[15].isValidTL1Val( value.toString() ) );
        }

        public Object get_actualcooling( int rowIndex){
            return payloadLines.get(rowIndex)[16];
        }
        public static String validateOutput_actualcooling(Object value){
            return (value == null ? null : cmdResp.parms[16].isValidTL1Val( value.toString() ) );
        }

        public Object get_mincooling( int rowIndex){
            return payloadLines.get(rowIndex)[17];
        }
        public static String validateOutput_mincooling(Object value){
            return (value == null ? null : cmdResp.parms[17].isValidTL1Val( value.toString() ) );
        }

        public Object get_PWRLIMIT( int rowIndex){
            return payloadLines.get(rowIndex)[18];
        }
        public static String validateOutput_PWRLIMIT(Object value){
            return (value == null ? null : cmdResp.parms[18].isValidTL1Val( value.toString() ) );
        }

        public Object get_EQPTAUTORCVY( int rowIndex){
            return payloadLines.get(rowIndex)[19];
        }
        public static String validateOutput_EQPTAUTORCVY(Object value){
            return (value == null ? null : cmdResp.parms[19].isValidTL1Val( value.toString() ) );
        }

        public Object get_advEqptMgmt( int rowIndex){
            return payloadLines.get(rowIndex)[20];
        }
        public static String validateOutput_advEqptMgmt(Object value){
            return (value == null ? null : cmdResp.parms[20].isValidTL1Val( value.toString() ) );
        }

        public Object get_eqptcurrent( int rowIndex){
            return payloadLines.get(rowIndex)[21];
        }
        public static String validateOutput_eqptcurrent(Object value){
            // Matched against the 25 listed values. "220V_11A" is one of them, but "30" is not,
            // even though provcurrentinfo at column 22 does list "30".
            return (value == null ? null : cmdResp.parms[21].isValidTL1Val( value.toString() ) );
        }

        public Object get_provcurrentinfo( int rowIndex){
            return payloadLines.get(rowIndex)[22];
        }
        public static String validateOutput_provcurrentinfo(Object value){
            // Matched against the 48 listed values, so a form such as "3X40" counts as a value in
            // its own right.
            return (value == null ? null : cmdResp.parms[22].isValidTL1Val( value.toString() ) );
        }

        public Object get_autortrvlogcol( int rowIndex){
            return payloadLines.get(rowIndex)[23];
        }
        public static String validateOutput_autortrvlogcol(Object value){
            return (value == null ? null : cmdResp.parms[23].isValidTL1Val( value.toString() ) );
        }

        public Object get_autosavesched( int rowIndex){
            return payloadLines.get(rowIndex)[24];
        }
        public static String validateOutput_autosavesched(Object value){
            return (value == null ? null : cmdResp.parms[24].isValidTL1Val( value.toString() ) );
        }

        public Object get_autosaveskipday( int rowIndex){
            return payloadLines.get(rowIndex)[25];
        }
        public static String validateOutput_autosaveskipday(Object value){
            return (value == null ? null : cmdResp.parms[25].isValidTL1Val( value.toString() ) );
        }

        public Object get_bitsmode( int rowIndex){
            return payloadLines.get(rowIndex)[26];
        }
        public static String validateOutput_bitsmode(Object value){
            return (value == null ? null : cmdResp.parms[26].isValidTL1Val( value.toString() ) );
        }

        public Object get_csfmcastmac( int rowIndex){
            return payloadLines.get(rowIndex)[27];
        }
        public static String validateOutput_csfmcastmac(Object value){
            return (value == null ? null : cmdResp.parms[27].isValidTL1Val( value.toString() ) );
        }

        public Object get_fillermgmt( int rowIndex){
            return payloadLines.get(rowIndex)[28];
        }
        public static String validateOutput_fillermgmt(Object value){
            return (value == null ? null : cmdResp.parms[28].isValidTL1Val( value.toString() ) );
        }

        public Object get_LICENSINGPOLICY( int rowIndex){
            return payloadLines.get(rowIndex)[29];
        }
        public static String validateOutput_LICENSINGPOLICY(Object value){
            return (value == null ? null : cmdResp.parms[29].isValidTL1Val( value.toString() ) );
        }

        public Object get_shelfsynch( int rowIndex){
            return payloadLines.get(rowIndex)[30];
        }
        public static String validateOutput_shelfsynch(Object value){
            return (value == null ? null : cmdResp.parms[30].isValidTL1Val( value.toString() ) );
        }

        public Object get_state( int rowIndex){
            return payloadLines.get(rowIndex)[31];
        }
        public static String validateOutput_state(Object value){
            return (value == null ? null : cmdResp.parms[31].isValidTL1Val( value.toString() ) );
        }

        public Object get_pmtimeoffset( int rowIndex){
            return payloadLines.get(rowIndex)[32];
        }
        public static String validateOutput_pmtimeoffset(Object value){
            // A Double -5.5 reaches the DecimalParam as "-5.5", within its "-12.0" to "12.0"
            // bounds.
            return (value == null ? null : cmdResp.parms[32].isValidTL1Val( value.toString() ) );
        }

        public Object get_gcc0mode( int rowIndex){
            return payloadLines.get(rowIndex)[33];
        }
        public static String validateOutput_gcc0mode(Object value){
            return (value == null ? null : cmdResp.parms[33].isValidTL1Val( value.toString() ) );
        }

        public Object get_gcc1mode( int rowIndex){
            return payloadLines.get(rowIndex)[34];
        }
        public static String validateOutput_gcc1mode(Object value){
            return (value == null ? null : cmdResp.parms[34].isValidTL1Val( value.toString() ) );
        }

        public Object get_ndpmode( int rowIndex){
            return payloadLines.get(rowIndex)[35];
        }
        public static String validateOutput_ndpmode(Object value){
            return (value == null ? null : cmdResp.parms[35].isValidTL1Val( value.toString() ) );
        }

        public Object get_IPV4( int rowIndex){
            return payloadLines.get(rowIndex)[36];
        }
        public static String validateOutput_IPV4(Object value){
            return (value == null ? null : cmdResp.parms[36].isValidTL1Val( value.toString() ) );
        }

        public Object get_IPV6( int rowIndex){
            return payloadLines.get(rowIndex)[37];
        }
        public static String validateOutput_IPV6(Object value){
            return (value == null ? null : cmdResp.parms[37].isValidTL1Val( value.toString() ) );
        }

        public Object get_IPV6CAPABLE( int rowIndex){
            return payloadLines.get(rowIndex)[38];
        }
        public static String validateOutput_IPV6CAPABLE(Object value){
            return (value == null ? null : cmdResp.parms[38].isValidTL1Val( value.toString() ) );
        }

        public Object get_IPV6HOPLIMIT( int rowIndex){
            return payloadLines.get(rowIndex)[39];
        }
        public static String validateOutput_IPV6HOPLIMIT(Object value){
            return (value == null ? null : cmdResp.parms[39].isValidTL1Val( value.toString() ) );
        }

        public Object get_gne( int rowIndex){
            return payloadLines.get(rowIndex)[40];
        }
        public static String validateOutput_gne(Object value){
            return (value == null ? null : cmdResp.parms[40].isValidTL1Val( value.toString() ) );
        }

        public Object get_rne( int rowIndex){
            return payloadLines.get(rowIndex)[41];
        }
        public static String validateOutput_rne(Object value){
            return (value == null ? null : cmdResp.parms[41].isValidTL1Val( value.toString() ) );
        }

        public Object get_om5000_neId( int rowIndex){
            return payloadLines.get(rowIndex)[42];
        }
        public static String validateOutput_om5000_neId(Object value){
            return (value == null ? null : cmdResp.parms[42].isValidTL1Val( value.toString() ) );
        }

        public Object get_om5000_primary_IP( int rowIndex){
            return payloadLines.get(rowIndex)[43];
        }
        public static String validateOutput_om5000_primary_IP(Object value){
            // Only value.toString() is checked, so the value should be the address text itself; an
            // InetAddress object's toString() adds a host-name part with a slash.
            return (value == null ? null : cmdResp.parms[43].isValidTL1Val( value.toString() ) );
        }

        public Object get_ainseqptalmmode( int rowIndex){
            return payloadLines.get(rowIndex)[44];
        }
        public static String validateOutput_ainseqptalmmode(Object value){
            return (value == null ? null : cmdResp.parms[44].isValidTL1Val( value.toString() ) );
        }

        public Object get_ainseqptdflt( int rowIndex){
            return payloadLines.get(rowIndex)[45];
        }
        public static String validateOutput_ainseqptdflt(Object value){
            return (value == null ? null : cmdResp.parms[45].isValidTL1Val( value.toString() ) );
        }

        public Object get_ainseqptsupprslotalm( int rowIndex){
            return payloadLines.get(rowIndex)[46];
        }
        public static String validateOutput_ainseqptsupprslotalm(Object value){
            return (value == null ? null : cmdResp.parms[46].isValidTL1Val( value.toString() ) );
        }

        public Object get_ainseqpttimeout( int rowIndex){
            return payloadLines.get(rowIndex)[47];
        }
        public static String validateOutput_ainseqpttimeout(Object value){
            return (value == null ? null : cmdResp.parms[47].isValidTL1Val( value.toString() ) );
        }

        public Object get_ainspm( int rowIndex){
            return payloadLines.get(rowIndex)[48];
        }
        public static String validateOutput_ainspm(Object value){
            return (value == null ? null : cmdResp.parms[48].isValidTL1Val( value.toString() ) );
        }

        public Object get_ainstimeout( int rowIndex){
            return payloadLines.get(rowIndex)[49];
        }
        public static String validateOutput_ainstimeout(Object value){
            return (value == null ? null : cmdResp.parms[49].isValidTL1Val( value.toString() ) );
        }

        public Object get_alarminfo( int rowIndex){
            return payloadLines.get(rowIndex)[50];
        }
        public static String validateOutput_alarminfo(Object value){
            // Matched against the ten alarminfo values, such as "DSBL" or "CLFI".
            return (value == null ? null : cmdResp.parms[50].isValidTL1Val( value.toString() ) );
        }

        public Object get_ALMCORR( int rowIndex){
            return payloadLines.get(rowIndex)[51];
        }
        public static String validateOutput_ALMCORR(Object value){
            return (value == null ? null : cmdResp.parms[51].isValidTL1Val( value.toString() ) );
        }

        public Object get_almho( int rowIndex){
            return payloadLines.get(rowIndex)[52];
        }
        public static String validateOutput_almho(Object value){
            // A Double 2.5 reaches the DecimalParam as "2.5", equal to its upper bound.
            return (value == null ? null : cmdResp.parms[52].isValidTL1Val( value.toString() ) );
        }

        public Object get_bayficinao( int rowIndex){
            return payloadLines.get(rowIndex)[53];
        }
        public static String validateOutput_bayficinao(Object value){
            return (value == null ? null : cmdResp.parms[53].isValidTL1Val( value.toString() ) );
        }

        public Object get_condoverride( int rowIndex){
            return payloadLines.get(rowIndex)[54];
        }
        public static String validateOutput_condoverride(Object value){
            return (value == null ? null : cmdResp.parms[54].isValidTL1Val( value.toString() ) );
        }

        public Object get_tcaSup( int rowIndex){
            return payloadLines.get(rowIndex)[55];
        }
        public static String validateOutput_tcaSup(Object value){
            return (value == null ? null : cmdResp.parms[55].isValidTL1Val( value.toString() ) );
        }

        public Object get_aisreptdflt( int rowIndex){
            return payloadLines.get(rowIndex)[56];
        }
        public static String validateOutput_aisreptdflt(Object value){
            return (value == null ? null : cmdResp.parms[56].isValidTL1Val( value.toString() ) );
        }

        public Object get_rfiraireptdflt( int rowIndex){
            return payloadLines.get(rowIndex)[57];
        }
        public static String validateOutput_rfiraireptdflt(Object value){
            return (value == null ? null : cmdResp.parms[57].isValidTL1Val( value.toString() ) );
        }

        public Object get_autoprovfac( int rowIndex){
            return payloadLines.get(rowIndex)[58];
        }
        public static String validateOutput_autoprovfac(Object value){
            return (value == null ? null : cmdResp.parms[58].isValidTL1Val( value.toString() ) );
        }

        public Object get_eth10Gmapping( int rowIndex){
            return payloadLines.get(rowIndex)[59];
        }
        public static String validateOutput_eth10Gmapping(Object value){
            return (value == null ? null : cmdResp.parms[59].isValidTL1Val( value.toString() ) );
        }

        public Object get_lfacleartime( int rowIndex){
            return payloadLines.get(rowIndex)[60];
        }
        public static String validateOutput_lfacleartime(Object value){
            return (value == null ? null : cmdResp.parms[60].isValidTL1Val( value.toString() ) );
        }

        public Object get_lfaenable( int rowIndex){
            return payloadLines.get(rowIndex)[61];
        }
        public static String validateOutput_lfaenable(Object value){
            return (value == null ? null : cmdResp.parms[61].isValidTL1Val( value.toString() ) );
        }

        public Object get_lfaraisetime( int rowIndex){
            return payloadLines.get(rowIndex)[62];
        }
        public static String validateOutput_lfaraisetime(Object value){
            return (value == null ? null : cmdResp.parms[62].isValidTL1Val( value.toString() ) );
        }

        public Object get_lfathreshold( int rowIndex){
            return payloadLines.get(rowIndex)[63];
        }
        public static String validateOutput_lfathreshold(Object value){
            return (value == null ? null : cmdResp.parms[63].isValidTL1Val( value.toString() ) );
        }

        public Object get_otnpathwtr( int rowIndex){
            return payloadLines.get(rowIndex)[64];
        }
        public static String validateOutput_otnpathwtr(Object value){
            return (value == null ? null : cmdResp.parms[64].isValidTL1Val( value.toString() ) );
        }

        public Object get_CSCTRL( int rowIndex){
            return payloadLines.get(rowIndex)[65];
        }
        public static String validateOutput_CSCTRL(Object value){
            return (value == null ? null : cmdResp.parms[65].isValidTL1Val( value.toString() ) );
        }

        public Object get_ctrlmodedflt( int rowIndex){
            return payloadLines.get(rowIndex)[66];
        }
        public static String validateOutput_ctrlmodedflt(Object value){
            return (value == null ? null : cmdResp.parms[66].isValidTL1Val( value.toString() ) );
        }

        public Object get_dbdflt( int rowIndex){
            return payloadLines.get(rowIndex)[67];
        }
        public static String validateOutput_dbdflt(Object value){
            return (value == null ? null : cmdResp.parms[67].isValidTL1Val( value.toString() ) );
        }

        public Object get_oscmode( int rowIndex){
            return payloadLines.get(rowIndex)[68];
        }
        public static String validateOutput_oscmode(Object value){
            return (value == null ? null : cmdResp.parms[68].isValidTL1Val( value.toString() ) );
        }

        public Object get_autoroutedef( int rowIndex){
            return payloadLines.get(rowIndex)[69];
        }
        public static String validateOutput_autoroutedef(Object value){
            return (value == null ? null : cmdResp.parms[69].isValidTL1Val( value.toString() ) );
        }

        public Object get_docautodellos( int rowIndex){
            // The highest column any accessor reads. A row array with fewer than 71 elements
            // throws ArrayIndexOutOfBoundsException here.
            return payloadLines.get(rowIndex)[70];
        }
        public static String validateOutput_docautodellos(Object value){
            // Checked against the YES/NO enumeration; a Boolean true would arrive as "true", which
            // does not match either listed value.
            return (value == null ? null : cmdResp.parms[70].isValidTL1Val( value.toString() ) );
        }

        /**
         * The 71 is the response column count and must match resp_parm_count. The meaning of the
         * 100 is defined by the superclass.
         */
        public RTRV_SYS(String[] sendParms){
                // Passes the caller's sendParms array to the superclass as given.
                super(sendParms, 71, 100);
        }
        /**
         * Starts from a new array of send_parm_count (2) nulls, so no send value is set until
         * setSendHmiAttrValue or the superclass setter fills one in.
         */
        public RTRV_SYS(){
                super(new String[send_parm_count], 71, 100);
        }
	/**
	 * Returns the hyphenated TL1 command text, while the class name uses underscores because a
	 * Java identifier cannot contain a hyphen.
	 */
	public String getCommandName(){
	    return "RTRV-SYS";
	}

	/**
	 * A literal copy of resp_parm_count. The constructors pass the same value to the superclass.
	 */
	public int getColumnCount(){
	    return 71;
	}

        /**
         * Builds a new GenericPayloadLine bound to this instance on every call; no container is
         * cached or reused.
         */
        public PayloadLineInterface createPayloadLineContainer(){
            return new GenericPayloadLine(this);
        }

}
