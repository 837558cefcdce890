/*
 * Describes the ED-SYS-SYSTEM TL1 command: one SHELF AID definition, nineteen input parameters and
 * a response with no parameters. The static initializer builds the shared cmdInput and cmdResp
 * descriptions once per class load and only then creates emptyInstance. Every static lookup below
 * reads those shared descriptions. Callers address input parameters by send index, which
 * tl1SendIndexToParam turns into a parms position by subtracting the input's offset, while the
 * per-attribute setters write straight into the inherited sendData array at fixed indices. HMI/TL1
 * conversion and validation go through the Param and TL1enum objects: enum and boolean parameters
 * are mapped, and all other types pass through unchanged.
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
 * Extends TL1_Message_Def, which supplies sendData, getTL1AttrValue and setSendTL1AttrValue as
 * used below. This class adds only the command-specific descriptions and the accessors that index
 * into them.
 */
public class ED_SYS_SYSTEM extends TL1_Message_Def {

    /**
     * Shared by every instance and by all static helpers, and assigned in this class only by the
     * static initializer. It is not final, so reassigning it elsewhere would change the
     * description that every ED_SYS_SYSTEM instance and every static method reads at once.
     */
    public static CommandInput cmdInput = null;
    /**
     * Response description for this command, built from an empty ParamBlock array with a count of
     * 0. All response-side helpers (tl1RespIndexToParam, getRespAttrIndex, isEnumeratedAttr and
     * the converters that use them) read their parameters from this object.
     */
    public static CommandResponse cmdResp = null;
    /**
     * Template instance returned by getEmptyMessage. There is one per class, and it is created as
     * the last step of the static initializer.
     */
    public static TL1_Message_Def emptyInstance;

    // static initializer block

static {
    // The ParamBlock array starts with a null slot, and the real parameter block comes second.
    // Each Param's trailing integer (0 to 18) is its position in cmdInput.parms. The closing 19,
    // CommandInput's third argument, is the visible parameter count, so adding or removing a
    // Param means renumbering the positions after it and updating that count.
    cmdInput = new CommandInput(new StagingBlock(
    	    new AidDef[] {
                        	    		                        	    		new AidDef(
            			"SHELF",
            			new AidGroup[] {
                        	    		        	    		new AidGroup(
    		    		    		 		true,
                        	    		    		"SHELF",
                        	    		    		"SHELF",
                        	    		    		new Aid[] {
		                    			                	    			AidDefinitions.get_SHELF_Aid()
                            		    		}
     		    		)
    		    		}
		    )
    	    }), 
    	    new ParamBlock[] {
            null, 
    						new ParamBlock(
    		    		new Param[] {
                	    			new EnumParam(
    		    		    		"ENUM",
    		    		    		"autortrvlogcol", 
    		    		    		"autortrvlogcol",
    		    		    		"AUTORTRVLOGCOL",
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
    		    		    		    "TRUE",
    		    		    		    "TRUE"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "FALSE",
    		    		    		    "FALSE"
    		    		                        			
        		    		    		)
        		    		    		                        		
    		    								}
    												)), 
                	    			new TimeParam(
    		    		    		"TIME",
    		    		    		"autosavesched", 
    		    		    		"autosavesched",
    		    		    		"AUTOSAVESCHED",
    		    		    		false, 
    		    		    		false,
    									    									    									    		false,
    									    									    									    		false,
    									    									    									    		false,
    									    									    									    		 1,
    									    									    									    		null),
                	    			new EnumParam(
    		    		    		"ENUM",
    		    		    		"autosaveskipday", 
    		    		    		"autosaveskipday",
    		    		    		"AUTOSAVESKIPDAY",
    		    		    		false, 
    		    		    		false,
    									    									    									    		false,
    									    									    									    		false,
    									    									    									    		false,
    									    									    									    		 2,
    									    									    									    		null,
    									    									    									    		new TL1enum( 
    		    									new TL1enumItem[] {
                                        	        	    		    		new TL1enumItem( 
    		    		    		    "TRUE",
    		    		    		    "TRUE"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "FALSE",
    		    		    		    "FALSE"
    		    		                        			
        		    		    		)
        		    		    		                        		
    		    								}
    												)), 
                	    			new EnumParam(
    		    		    		"ENUM",
    		    		    		"bitsmode", 
    		    		    		"bitsmode",
    		    		    		"BITSMODE",
    		    		    		false, 
    		    		    		false,
    									    									    									    		false,
    									    									    									    		false,
    									    									    									    		false,
    									    									    									    		 3,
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
    		    		    		    "SDHJ",
    		    		    		    "SDHJ"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "UNKNOWN",
    		    		    		    "UNKNOWN"
    		    		                        			
        		    		    		)
        		    		    		                        		
    		    								}
    												)), 
                	    			new StringParam(
    		    		    		"STRING",
    		    		    		"csfmcastmac", 
    		    		    		"csfmcastmac",
    		    		    		"CSFMCASTMAC",
    		    		    		false, 
    		    		    		false,
    									    									    									    		false,
    									    									    									    		false,
    									    									    									    		false,
    									    									    									    		 4,
    									    									    									    		null,
    									    			"-2147483648",
                                    			"2147483647",
                        									    						    									    		".*+"
    		    		    		),
                	    			new EnumParam(
    		    		    		"ENUM",
    		    		    		"advEqptMgmt", 
    		    		    		"advEqptMgmt",
    		    		    		"ENHEQPTMGMT",
    		    		    		false, 
    		    		    		false,
    									    									    									    		false,
    									    									    									    		false,
    									    									    									    		false,
    									    									    									    		 5,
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
    		    		                        			
        		    		    		)
        		    		    		                        		
    		    								}
    												)), 
                	    			new EnumParam(
    		    		    		"ENUM",
    		    		    		"fillermgmt", 
    		    		    		"fillermgmt",
    		    		    		"FILLERMGMT",
    		    		    		false, 
    		    		    		false,
    									    									    									    		false,
    									    									    									    		false,
    									    									    									    		false,
    									    									    									    		 6,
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
    		    		                        			
        		    		    		)
        		    		    		                        		
    		    								}
    												)), 
                	    			new EnumParam(
    		    		    		"ENUM",
    		    		    		"Auto GCC0 Provisioning", 
    		    		    		"gcc0mode",
    		    		    		"GCC0MODE",
    		    		    		false, 
    		    		    		false,
    									    									    									    		false,
    									    									    									    		false,
    									    									    									    		false,
    									    									    									    		 7,
    									    									    									    		null,
    									    									    									    		new TL1enum( 
    		    									new TL1enumItem[] {
                                        	        	    		    		new TL1enumItem( 
    		    		    		    "DISABLED",
    		    		    		    "DISABLED"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "OSPF",
    		    		    		    "OSPF"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "IISIS",
    		    		    		    "IISIS"
    		    		                        			
        		    		    		)
        		    		    		                        		
    		    								}
    												)), 
                	    			new EnumParam(
    		    		    		"ENUM",
    		    		    		"Auto GCC1 Provisioning", 
    		    		    		"gcc1mode",
    		    		    		"GCC1MODE",
    		    		    		false, 
    		    		    		false,
    									    									    									    		false,
    									    									    									    		false,
    									    									    									    		false,
    									    									    									    		 8,
    									    									    									    		null,
    									    									    									    		new TL1enum( 
    		    									new TL1enumItem[] {
                                        	        	    		    		new TL1enumItem( 
    		    		    		    "DISABLED",
    		    		    		    "DISABLED"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "OSPF",
    		    		    		    "OSPF"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "IISIS",
    		    		    		    "IISIS"
    		    		                        			
        		    		    		)
        		    		    		                        		
    		    								}
    												)), 
                	    			new EnumParam(
    		    		    		"ENUM",
    		    		    		"LICENSINGPOLICY", 
    		    		    		"LICENSINGPOLICY",
    		    		    		"LICENSINGPOLICY",
    		    		    		false, 
    		    		    		false,
    									    									    									    		false,
    									    									    									    		false,
    									    									    									    		false,
    									    									    									    		 9,
    									    									    									    		null,
    									    									    									    		new TL1enum( 
    		    									new TL1enumItem[] {
                                        	        	    		    		new TL1enumItem( 
    		    		    		    "DEFAULT",
    		    		    		    "DEFAULT"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "PREAUTH",
    		    		    		    "PREAUTH"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "STRICT",
    		    		    		    "STRICT"
    		    		                        			
        		    		    		)
        		    		    		                        		
    		    								}
    												)), 
                	    			new EnumParam(
    		    		    		"ENUM",
    		    		    		"mincooling", 
    		    		    		"mincooling",
    		    		    		"MINCOOLING",
    		    		    		false, 
    		    		    		false,
    									    									    									    		false,
    									    									    									    		false,
    									    									    									    		false,
    									    									    									    		 10,
    									    									    									    		null,
    									    									    									    		new TL1enum( 
    		    									new TL1enumItem[] {
                                        	        	    		    		new TL1enumItem( 
    		    		    		    "LOWFLOW",
    		    		    		    "LOWFLOW"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "HIGHFLOW",
    		    		    		    "HIGHFLOW"
    		    		                        			
        		    		    		)
        		    		    		                        		
    		    								}
    												)), 
                	    			new EnumParam(
    		    		    		"ENUM",
    		    		    		"Auto NDP Provisioning", 
    		    		    		"ndpmode",
    		    		    		"NDPMODE",
    		    		    		false, 
    		    		    		false,
    									    									    									    		false,
    									    									    									    		false,
    									    									    									    		false,
    									    									    									    		 11,
    									    									    									    		null,
    									    									    									    		new TL1enum( 
    		    									new TL1enumItem[] {
                                        	        	    		    		new TL1enumItem( 
    		    		    		    "OFF",
    		    		    		    "OFF"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "ON",
    		    		    		    "ON"
    		    		                        			
        		    		    		)
        		    		    		                        		
    		    								}
    												)), 
                	    			new EnumParam(
    		    		    		"ENUM",
    		    		    		"nemode", 
    		    		    		"nemode",
    		    		    		"NEMODE",
    		    		    		false, 
    		    		    		false,
    									    									    									    		false,
    									    									    									    		false,
    									    									    									    		false,
    									    									    									    		 12,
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
    		    		    		    "SDHJ",
    		    		    		    "SDHJ"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "UNKNOWN",
    		    		    		    "UNKNOWN"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "NONE",
    		    		    		    "NONE"
    		    		                        			
        		    		    		)
        		    		    		                        		
    		    								}
    												)), 
                	    			new EnumParam(
    		    		    		"ENUM",
    		    		    		"provcurrentinfo", 
    		    		    		"provcurrentinfo",
    		    		    		"PROVCURRENT",
    		    		    		false, 
    		    		    		false,
    									    									    									    		false,
    									    									    									    		false,
    									    									    									    		false,
    									    									    									    		 13,
    									    									    									    		null,
    									    									    									    		new TL1enum( 
    		    									new TL1enumItem[] {
                                        	        	    		    		new TL1enumItem( 
    		    		    		    "4",
    		    		    		    "4"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "5",
    		    		    		    "5"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "7",
    		    		    		    "7"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "10",
    		    		    		    "10"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "15",
    		    		    		    "15"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "18",
    		    		    		    "18"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "20",
    		    		    		    "20"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "30",
    		    		    		    "30"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "40",
    		    		    		    "40"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "50",
    		    		    		    "50"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "60",
    		    		    		    "60"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "80",
    		    		    		    "80"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "100",
    		    		    		    "100"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "120",
    		    		    		    "120"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "150",
    		    		    		    "150"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "180",
    		    		    		    "180"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "3X40",
    		    		    		    "3X40"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "3X50",
    		    		    		    "3X50"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "3X60",
    		    		    		    "3X60"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "2X40",
    		    		    		    "2X40"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "2X50",
    		    		    		    "2X50"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "2X60",
    		    		    		    "2X60"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "2X80",
    		    		    		    "2X80"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "2X100",
    		    		    		    "2X100"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "4X40",
    		    		    		    "4X40"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "4X50",
    		    		    		    "4X50"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "4X60",
    		    		    		    "4X60"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "1X5_1X5",
    		    		    		    "1X5_1X5"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "1X5_2X5",
    		    		    		    "1X5_2X5"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "1X5_3X5",
    		    		    		    "1X5_3X5"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "2X5_2X5",
    		    		    		    "2X5_2X5"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "2X120",
    		    		    		    "2X120"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "3X80",
    		    		    		    "3X80"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "3X100",
    		    		    		    "3X100"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "3X120",
    		    		    		    "3X120"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "6X40",
    		    		    		    "6X40"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "6X50",
    		    		    		    "6X50"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "6X60",
    		    		    		    "6X60"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "3X125",
    		    		    		    "3X125"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "3X150",
    		    		    		    "3X150"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "3X160",
    		    		    		    "3X160"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "6X70",
    		    		    		    "6X70"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "6X80",
    		    		    		    "6X80"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "25",
    		    		    		    "25"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "35",
    		    		    		    "35"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "220V_11A",
    		    		    		    "220V_11A"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "220V_9A",
    		    		    		    "220V_9A"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "110V_14A_220V_7A",
    		    		    		    "110V_14A_220V_7A"
    		    		                        			
        		    		    		)
        		    		    		                        		
    		    								}
    												)), 
                	    			new EnumParam(
    		    		    		"ENUM",
    		    		    		"shelfsynch", 
    		    		    		"shelfsynch",
    		    		    		"SHELFSYNCH",
    		    		    		false, 
    		    		    		false,
    									    									    									    		false,
    									    									    									    		false,
    									    									    									    		false,
    									    									    									    		 14,
    									    									    									    		null,
    									    									    									    		new TL1enum( 
    		    									new TL1enumItem[] {
                                        	        	    		    		new TL1enumItem( 
    		    		    		    "YES",
    		    		    		    "YES"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "NO",
    		    		    		    "NO"
    		    		                        			
        		    		    		)
        		    		    		                        		
    		    								}
    												)), 
                	    			new EnumParam(
    		    		    		"ENUM",
    		    		    		"System State", 
    		    		    		"state",
    		    		    		"STATE",
    		    		    		false, 
    		    		    		false,
    									    									    									    		false,
    									    									    									    		false,
    									    									    									    		false,
    									    									    									    		 15,
    									    									    									    		null,
    									    									    									    		new TL1enum( 
    		    									new TL1enumItem[] {
                                        	        	    		    		new TL1enumItem( 
    		    		    		    "NORMAL",
    		    		    		    "NORMAL"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "MRO_RECONFIG",
    		    		    		    "MRO_RECONFIG"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "MANUAL_RECONFIG",
    		    		    		    "MANUAL_RECONFIG"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "TIDCPRI_RECONFIG",
    		    		    		    "TIDCPRI_RECONFIG"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "DOSC2_RECONFIG",
    		    		    		    "DOSC2_RECONFIG"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "SHELFID_RECONFIG",
    		    		    		    "SHELFID_RECONFIG"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "OTS_RECONFIG",
    		    		    		    "OTS_RECONFIG"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "FLEX_RECONFIG",
    		    		    		    "FLEX_RECONFIG"
    		    		                        			
        		    		    		)
        		    		    		                        		
    		    								}
    												)), 
                	    			new DecimalParam(
    		    		    		"DECIMAL",
    		    		    		"pmtimeoffset", 
    		    		    		"pmtimeoffset",
    		    		    		"PMTIMEOFFSET",
    		    		    		false, 
    		    		    		false,
    									    									    									    		false,
    									    									    									    		false,
    									    									    									    		false,
    									    									    									    		 16,
    									    									    									    		null,
    									    			"-12.0",
                                    			"12.0",
                        									    						    									    		null
    		    		    		),
                	    			new EnumParam(
    		    		    		"ENUM",
    		    		    		"PWRLIMIT", 
    		    		    		"PWRLIMIT",
    		    		    		"PWRLIMIT",
    		    		    		false, 
    		    		    		false,
    									    									    									    		false,
    									    									    									    		false,
    									    									    									    		false,
    									    									    									    		 17,
    									    									    									    		null,
    									    									    									    		new TL1enum( 
    		    									new TL1enumItem[] {
                                        	        	    		    		new TL1enumItem( 
    		    		    		    "ON",
    		    		    		    "ON"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "OFF",
    		    		    		    "OFF"
    		    		                        			
        		    		    		)
        		    		    		                        		
    		    								}
    												)), 
                	    			new EnumParam(
    		    		    		"ENUM",
    		    		    		"EQPTAUTORCVY", 
    		    		    		"EQPTAUTORCVY",
    		    		    		"EQPTAUTORCVY",
    		    		    		false, 
    		    		    		false,
    									    									    									    		false,
    									    									    									    		false,
    									    									    									    		false,
    									    									    									    		 18,
    									    									    									    		null,
    									    									    									    		new TL1enum( 
    		    									new TL1enumItem[] {
                                        	        	    		    		new TL1enumItem( 
    		    		    		    "NONE",
    		    		    		    "NONE"
    		    		                        			
        		    		    		),
    	                                        	        	    		    		new TL1enumItem( 
    		    		    		    "MODE1",
    		    		    		    "MODE1"
    		    		                        			
        		    		    		)
        		    		    		                        		
    		    								}
    												))
    		    		}
    		    	)
    		}, 19
    );

    // The response carries no parameter blocks; the trailing 0 agrees with resp_parm_count and
    // with getColumnCount, which both report zero as well.
    cmdResp = new CommandResponse(
    	    new ParamBlock[] {
    	    }, 
    	    0);

        // Constructed after cmdInput and cmdResp are assigned, so the template's getCommandInput
        // and getCommandResponse already return non-null descriptions when getEmptyMessage first
        // hands it out.
        emptyInstance = new ED_SYS_SYSTEM();
    }


    /**
     * Returns the one shared template rather than a new object. Any sendData written into it
     * through a setter is therefore visible to every other caller of this method.
     */
    public TL1_Message_Def getEmptyMessage() {
        return emptyInstance;
    }

    /**
     * Fixed level for this command; how it is compared with a user's level is decided by whoever
     * calls this.
     */
    public int getRequiredSecurityLevel() {
        return 3;
    }

    /**
     * Reads the shared cmdResp, so every instance reports the same blocks.
     */
    @Override
    public ParamBlock[] getResponseBlocks() {
        return cmdResp.getBlocks();
    }
    /**
     * Reads the shared cmdInput, so the result is identical for every instance, including
     * emptyInstance.
     */
    @Override
    public ParamBlock[] getInputBlocks() {
        return cmdInput.getBlocks();
    }
    /**
     * Names come from cmdInput in the order CommandInput keeps them. The send index constants
     * further down are a separate numbering that puts the SHELF AID at 1 and the nineteen params
     * at 2 through 20.
     */
    @Override
    public String[] getParmNames() {
        return cmdInput.getParmNames();
    }

    /**
     * Same shared object for every instance; callers that change it change it for all.
     */
    @Override
    public CommandResponse getCommandResponse() {
        return cmdResp;
    }
    /**
     * Same shared object for every instance, including the template.
     */
    @Override
    public CommandInput getCommandInput() {
        return cmdInput;
    }

    /**
     * Converts a send index into a parms position by subtracting the input's offset. The setters
     * and validateInput_ methods below pair send index n with parms[n - 2] (for example
     * AUTORTRVLOGCOL_send_index 2 with parms[0] and EQPTAUTORCVY_send_index 20 with parms[18]).
     * This lookup agrees with them when getParmIndexOffset() returns 2. With that offset, a send
     * index below 2, such as SHELF_send_index 1, gives a negative position and an
     * ArrayIndexOutOfBoundsException.
     */
    private static Param tl1SendIndexToParam(int parmTL1SendIndex){
        return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
    }
    /**
     * Response indices are used directly as parms positions, with no offset subtracted, unlike on
     * the send side.
     */
    private static Param tl1RespIndexToParam(int parmTL1RespIndex){
        return cmdResp.parms[parmTL1RespIndex];
    }
    /**
     * Reads readableName from the response param found at that position.
     */
    public static String getRespHmiName(int parmTL1RespIndex){
        return tl1RespIndexToParam(parmTL1RespIndex).readableName;
    }
    /**
     * Same send-index lookup as getInputAttrName, but it returns readableName instead of name.
     */
    public static String getInputHmiName(int parmTL1SendIndex){
        return tl1SendIndexToParam(parmTL1SendIndex).readableName;
    }
    /**
     * Returns the name field rather than readableName; uses the same response lookup as
     * getRespHmiName.
     */
    public static String getRespAttrName(int parmTL1RespIndex){
        return tl1RespIndexToParam(parmTL1RespIndex).name;
    }
    /**
     * Resolves through tl1SendIndexToParam, so it accepts send indices, not parms positions.
     */
    public static String getInputAttrName(int parmTL1SendIndex){
        return tl1SendIndexToParam(parmTL1SendIndex).name;
    }
    /**
     * Inverse of tl1SendIndexToParam: a name's parms position plus the offset gives back the send
     * index, so getInputAttrName(getInAttrIndex(x)) returns x for any name that getIndexFor finds.
     * The offset is added whatever getIndexFor returns, including for a name it does not find.
     */
    public static int getInAttrIndex(String attributeName){
        return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
    }
    /**
     * No offset is added on the response side, matching tl1RespIndexToParam.
     */
    public static int getRespAttrIndex(String attributeName){
        return cmdResp.getIndexFor(attributeName);
    }
    /**
     * Looks the param up twice and is true only for EnumParam and BooleanParam, the two types
     * getTL1enum can read a value list from. Every response-side conversion below is gated on this
     * test.
     */
    public static boolean isEnumeratedAttr( int parmTL1RespIndex ){
        return tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam ||
               tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam;
    }
    /**
     * Returns null for any other Param type, such as the TimeParam at parms[1], the StringParam at
     * parms[4] and the DecimalParam at parms[16]. Callers on the send side treat that null as
     * meaning no mapping applies.
     */
    private static TL1enum getTL1enum(Param parm){
        TL1enum e = null;
        // The EnumParam branch is tested first, and the two branches read the same-named enumerate
        // field from different classes, so each needs its own cast.
        if( parm instanceof EnumParam ){
            e = ((EnumParam)parm).enumerate;
        }else if( parm instanceof BooleanParam ){
            e = ((BooleanParam)parm).enumerate;
        }
        return e;
    }
    /**
     * Reads the stored TL1 text for one payload line and parameter through the inherited
     * getTL1AttrValue, then maps it through the parameter's enum when it has one.
     */
    @Override
    public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex) {
        String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
        // The null test comes first, so a missing value comes back as null without reaching
        // getHmiValue. Non-enumerated params return the TL1 text unchanged.
        if(hmiVal != null && isEnumeratedAttr(parmTL1RespIndex)){
            // isEnumeratedAttr has just confirmed an EnumParam or BooleanParam here, so getTL1enum
            // takes one of its two branches rather than the null fallthrough.
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }
    /**
     * Response-side counterpart of getAllInHmiValues. It decides by parameter type through
     * isEnumeratedAttr rather than by testing the returned enum for null.
     */
    public static String[] getAllHmiValues(int parmTL1RespIndex){
        if(isEnumeratedAttr(parmTL1RespIndex)){
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            return e.getAllHmiValues();
        }
        // Non-enumerated params are rejected with only the numeric index as the exception message,
        // for example "4" rather than a parameter name.
        throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
    }
    /**
     * Unlike the response version, this tests the returned enum itself for null instead of
     * checking the param type first.
     */
    public static String[] getAllInHmiValues(int parmTL1SendIndex){
        TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
        // Null here means the send index resolved to a param with no value list.
        if(e != null){
            return e.getAllHmiValues();
        }
        // Reached for the TimeParam, StringParam and DecimalParam positions. For a send index that
        // resolves to the TimeParam at parms[1], the message is that send index written as text.
        throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
    }
    /**
     * Passes the value through unchanged for non-enumerated params. For enumerated ones a null
     * tl1Value is handed to getHmiValue, unlike getHmiAttrValue, which filters out null first.
     */
    public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value)    {
        String hmiVal = tl1Value;
        if(isEnumeratedAttr(parmTL1RespIndex)){
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }
    /**
     * Reverse of tl1ValToHmi on the response side, also gated by isEnumeratedAttr, so
     * non-enumerated text comes back as given.
     */
    public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue){
        String tl1Val = hmiValue;
        if(isEnumeratedAttr(parmTL1RespIndex)){
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            tl1Val = e.getTL1Value(tl1Val);
        }
        return tl1Val;
    }
    /**
     * Input-side conversion used by validateHmiVal, isValidHmiVal and setSendHmiAttrValue.
     * Non-enum params keep the text as given, so a pmtimeoffset of "5.5" is returned as "5.5".
     * Every TL1enumItem in this command is built with the same string twice, such as ("OSPF",
     * "OSPF").
     */
    public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue){
        String tl1Value = hmiValue;
        // The param is resolved through the send-index offset, so the caller must pass a send
        // index, not a parms position.
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        TL1enum e = getTL1enum(p);
        // Only EnumParam and BooleanParam yield a non-null enum here, so only they are converted.
        if( e != null ){
            tl1Value = e.getTL1Value(hmiValue);
        }
        return tl1Value;
    }
    
    /**
     * Reports failure by throwing TL1ParmValidationException rather than returning a message.
     */
    public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException{
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        // The send index itself, not the parms position, is passed to the param as its first
        // argument.
        p.validateTL1Val(parmTL1SendIndex, attrValue);    
    }
    /**
     * Converts HMI text to TL1 before checking, so an enum value is tested in its TL1 form. For
     * non-enum params this performs the same check as validateTL1Val.
     */
    public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException{
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        // Conversion happens before validation, so text that getTL1Value does not recognise is
        // validated in whatever form getTL1Value returns for it.
        p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex,attrValue));    
    }
    /**
     * Non-throwing form: returns whatever the param's isValidTL1Val reports as a String instead of
     * raising an exception.
     */
    public String isValidTL1Val(int parmTL1SendIndex, String attrValue) {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        return p.isValidTL1Val(attrValue);    
    }
    /**
     * Non-throwing counterpart of validateHmiVal, with the same HMI-to-TL1 conversion applied
     * before the check.
     */
    public String isValidHmiVal(int parmTL1SendIndex, String attrValue) {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));    
    }
    /**
     * Converts the value, then stores it through the inherited setSendTL1AttrValue using a send
     * index. No validation happens on this path, so callers wanting a check call isValidHmiVal or
     * validateHmiVal first.
     */
    public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue) {
        setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
    }

    
    
        /**
         * Send index of the SHELF AID. No Param in cmdInput and no setter in this class
         * corresponds to it; the nineteen Params begin at send index 2.
         */
        public static final int SHELF_send_index = 1;
    
    
                    
    
        /**
         * Send indices of the nineteen input params run from 2 through 20, in the same order as
         * positions 0 through 18 in the initializer. Each constant is named after the param's
         * fourth constructor string, for example ENHEQPTMGMT for the param whose setter is
         * set_advEqptMgmt.
         */
        public static final int AUTORTRVLOGCOL_send_index = 2;
    
    
    /**
     * Writes straight into the inherited sendData at send index 2, bypassing setSendTL1AttrValue
     * and any HMI conversion. The argument's toString() is stored, so Boolean.TRUE is stored as
     * "true", whose case differs from the enum item "TRUE". A null argument clears the slot.
     */
    public void set_autortrvlogcol(Object value ){
        sendData[2]  = (value == null ? null : value.toString());
    }
    
    
    /**
     * Checks against parms[0] directly, two below the send index the setter uses. A null argument
     * returns null at once without consulting the param.
     */
    public static String validateInput_autortrvlogcol(Object value ){
            return (value == null ? null : 
    cmdInput.parms[0].isValidTL1Val(value.toString()));
    }                
    
    
        public static final int AUTOSAVESCHED_send_index = 3;
    
    
    /**
     * sendData[3] pairs with parms[1], the TimeParam; there is no value list, so the argument's
     * toString() text is stored exactly as produced.
     */
    public void set_autosavesched(Object value ){
        sendData[3]  = (value == null ? null : value.toString());
    }
    
    
    /**
     * The TimeParam was built without a value list, so acceptance rests entirely on TimeParam's
     * own isValidTL1Val.
     */
    public static String validateInput_autosavesched(Object value ){
            return (value == null ? null : 
    cmdInput.parms[1].isValidTL1Val(value.toString()));
    }                
    
    
        public static final int AUTOSAVESKIPDAY_send_index = 4;
    
    
    /**
     * sendData[4] pairs with parms[2], which takes the same TRUE/FALSE list as autortrvlogcol.
     */
    public void set_autosaveskipday(Object value ){
        sendData[4]  = (value == null ? null : value.toString());
    }
    
    
    public static String validateInput_autosaveskipday(Object value ){
            return (value == null ? null : 
    cmdInput.parms[2].isValidTL1Val(value.toString()));
    }                
    
    
        public static final int BITSMODE_send_index = 5;
    
    
    /**
     * sendData[5] pairs with parms[3], whose list is SONET, SDH, SDHJ and UNKNOWN: one value fewer
     * than nemode, which adds NONE.
     */
    public void set_bitsmode(Object value ){
        sendData[5]  = (value == null ? null : value.toString());
    }
    
    
    public static String validateInput_bitsmode(Object value ){
            return (value == null ? null : 
    cmdInput.parms[3].isValidTL1Val(value.toString()));
    }                
    
    
        public static final int CSFMCASTMAC_send_index = 6;
    
    
    /**
     * sendData[6] pairs with parms[4], the only StringParam in this command.
     */
    public void set_csfmcastmac(Object value ){
        sendData[6]  = (value == null ? null : value.toString());
    }
    
    
    /**
     * The StringParam was built with bound strings "-2147483648" and "2147483647", the int
     * extremes, plus a pattern string. What those values limit is decided inside StringParam.
     */
    public static String validateInput_csfmcastmac(Object value ){
            return (value == null ? null : 
    cmdInput.parms[4].isValidTL1Val(value.toString()));
    }                
    
    
        public static final int ENHEQPTMGMT_send_index = 7;
    
    
    /**
     * The setter is named after the third constructor string, advEqptMgmt, while the send index
     * constant uses the fourth, ENHEQPTMGMT. Renaming one does not rename the other.
     */
    public void set_advEqptMgmt(Object value ){
        sendData[7]  = (value == null ? null : value.toString());
    }
    
    
    /**
     * Checked against parms[5], whose list is ENABLED and DISABLED.
     */
    public static String validateInput_advEqptMgmt(Object value ){
            return (value == null ? null : 
    cmdInput.parms[5].isValidTL1Val(value.toString()));
    }                
    
    
        public static final int FILLERMGMT_send_index = 8;
    
    
    /**
     * sendData[8] pairs with parms[6], which takes ENABLED or DISABLED, like advEqptMgmt.
     */
    public void set_fillermgmt(Object value ){
        sendData[8]  = (value == null ? null : value.toString());
    }
    
    
    public static String validateInput_fillermgmt(Object value ){
            return (value == null ? null : 
    cmdInput.parms[6].isValidTL1Val(value.toString()));
    }                
    
    
        public static final int GCC0MODE_send_index = 9;
    
    
    /**
     * gcc0mode and gcc1mode take the same three values, DISABLED, OSPF and IISIS, but are separate
     * Params at positions 7 and 8 with separate value lists.
     */
    public void set_gcc0mode(Object value ){
        sendData[9]  = (value == null ? null : value.toString());
    }
    
    
    public static String validateInput_gcc0mode(Object value ){
            return (value == null ? null : 
    cmdInput.parms[7].isValidTL1Val(value.toString()));
    }                
    
    
        public static final int GCC1MODE_send_index = 10;
    
    
    /**
     * sendData[10] pairs with parms[8]; this setter writes only the GCC1 slot, never the GCC0 slot
     * at 9.
     */
    public void set_gcc1mode(Object value ){
        sendData[10]  = (value == null ? null : value.toString());
    }
    
    
    public static String validateInput_gcc1mode(Object value ){
            return (value == null ? null : 
    cmdInput.parms[8].isValidTL1Val(value.toString()));
    }                
    
    
        public static final int LICENSINGPOLICY_send_index = 11;
    
    
    /**
     * sendData[11] pairs with parms[9], whose three values are DEFAULT, PREAUTH and STRICT.
     */
    public void set_LICENSINGPOLICY(Object value ){
        sendData[11]  = (value == null ? null : value.toString());
    }
    
    
    public static String validateInput_LICENSINGPOLICY(Object value ){
            return (value == null ? null : 
    cmdInput.parms[9].isValidTL1Val(value.toString()));
    }                
    
    
        public static final int MINCOOLING_send_index = 12;
    
    
    /**
     * sendData[12] pairs with parms[10], which takes LOWFLOW or HIGHFLOW.
     */
    public void set_mincooling(Object value ){
        sendData[12]  = (value == null ? null : value.toString());
    }
    
    
    public static String validateInput_mincooling(Object value ){
            return (value == null ? null : 
    cmdInput.parms[10].isValidTL1Val(value.toString()));
    }                
    
    
        public static final int NDPMODE_send_index = 13;
    
    
    /**
     * sendData[13] pairs with parms[11], which takes OFF or ON.
     */
    public void set_ndpmode(Object value ){
        sendData[13]  = (value == null ? null : value.toString());
    }
    
    
    public static String validateInput_ndpmode(Object value ){
            return (value == null ? null : 
    cmdInput.parms[11].isValidTL1Val(value.toString()));
    }                
    
    
        public static final int NEMODE_send_index = 14;
    
    
    public void set_nemode(Object value ){
        sendData[14]  = (value == null ? null : value.toString());
    }
    
    
    /**
     * Checked against parms[12], which has five values; NONE is accepted here but is not in the
     * bitsmode list.
     */
    public static String validateInput_nemode(Object value ){
            return (value == null ? null : 
    cmdInput.parms[12].isValidTL1Val(value.toString()));
    }                
    
    
        public static final int PROVCURRENT_send_index = 15;
    
    
    /**
     * The setter is named provcurrentinfo and the constant PROVCURRENT. sendData[15] pairs with
     * parms[13], which has the longest value list in this command, with entries such as 4, 3X40,
     * 1X5_2X5 and 220V_11A.
     */
    public void set_provcurrentinfo(Object value ){
        sendData[15]  = (value == null ? null : value.toString());
    }
    
    
    public static String validateInput_provcurrentinfo(Object value ){
            return (value == null ? null : 
    cmdInput.parms[13].isValidTL1Val(value.toString()));
    }                
    
    
        public static final int SHELFSYNCH_send_index = 16;
    
    
    /**
     * sendData[16] pairs with parms[14], which takes YES or NO.
     */
    public void set_shelfsynch(Object value ){
        sendData[16]  = (value == null ? null : value.toString());
    }
    
    
    public static String validateInput_shelfsynch(Object value ){
            return (value == null ? null : 
    cmdInput.parms[14].isValidTL1Val(value.toString()));
    }                
    
    
        public static final int STATE_send_index = 17;
    
    
    public void set_state(Object value ){
        sendData[17]  = (value == null ? null : value.toString());
    }
    
    
    /**
     * Checked against parms[15], whose eight values are NORMAL plus seven forms ending in
     * _RECONFIG.
     */
    public static String validateInput_state(Object value ){
            return (value == null ? null : 
    cmdInput.parms[15].isValidTL1Val(value.toString()));
    }                
    
    
        public static final int PMTIMEOFFSET_send_index = 18;
    
    
    /**
     * sendData[18] pairs with parms[16], the DecimalParam built with bound strings "-12.0" and
     * "12.0".
     */
    public void set_pmtimeoffset(Object value ){
        sendData[18]  = (value == null ? null : value.toString());
    }
    
    
    /**
     * A Double 12.5 reaches DecimalParam as the text "12.5", which lies beyond the "12.0" bound.
     * Whether the end values themselves pass is decided inside DecimalParam.
     */
    public static String validateInput_pmtimeoffset(Object value ){
            return (value == null ? null : 
    cmdInput.parms[16].isValidTL1Val(value.toString()));
    }                
    
    
        public static final int PWRLIMIT_send_index = 19;
    
    
    /**
     * sendData[19] pairs with parms[17], which takes ON or OFF, listed with ON first.
     */
    public void set_PWRLIMIT(Object value ){
        sendData[19]  = (value == null ? null : value.toString());
    }
    
    
    public static String validateInput_PWRLIMIT(Object value ){
            return (value == null ? null : 
    cmdInput.parms[17].isValidTL1Val(value.toString()));
    }                
    
    
        public static final int EQPTAUTORCVY_send_index = 20;
    
    
    /**
     * Highest slot written by any setter: sendData[20] pairs with parms[18], so sendData needs at
     * least 21 entries.
     */
    public void set_EQPTAUTORCVY(Object value ){
        sendData[20]  = (value == null ? null : value.toString());
    }
    
    
    /**
     * Checked against parms[18], the last Param, which takes NONE or MODE1.
     */
    public static String validateInput_EQPTAUTORCVY(Object value ){
            return (value == null ? null : 
    cmdInput.parms[18].isValidTL1Val(value.toString()));
    }                
    


      
    /**
     * Size of the default sendData array, covering send indices 0 through 20, one more than the
     * highest constant. Adding a param at send index 21 means raising this to 22, as well as
     * updating the initializer's positions and count.
     */
    public static final int send_parm_count = 21;
    /**
     * Passed to the parent constructor; matches the empty cmdResp and getColumnCount.
     */
    public static final int resp_parm_count = 0;
    
    /**
     * Passes the caller's sendParms, the response count 0 and a fixed 100 to TL1_Message_Def; what
     * the 100 controls is decided there.
     */
    public ED_SYS_SYSTEM(String[] sendParms){
        // call parent class
        super(sendParms,  resp_parm_count, 100);
    }

    /**
     * Starts with send_parm_count (21) null entries, so every parameter begins unset until a
     * setter writes it.
     */
    public ED_SYS_SYSTEM(){
        this(new String[send_parm_count]);
    }            
    
     
    
     
    /**
     * Command verb for this definition; it uses hyphens where the class name uses underscores.
     */
    @Override
    public String getCommandName() {
        return "ED-SYS-SYSTEM";
    }

    /**
     * Zero columns, consistent with resp_parm_count and the empty cmdResp.
     */
    public int getColumnCount() {
        return 0;
    }

    /**
     * Creates a new GenericPayloadLine bound to this instance on every call; nothing is cached
     * between calls.
     */
    public PayloadLineInterface createPayloadLineContainer() {
        return new GenericPayloadLine(this);
    }



}
