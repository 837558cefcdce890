/*
 * Defines the TL1 RTRV-SHELF command. A static block builds one shared input definition, whose
 * single staging entry accepts either a FacALL or a localSHELF identifier. It also builds one
 * shared response definition with nineteen columns, from the shelf identifier to the site group.
 * The index constants name those columns, and each is used both as a position in the response
 * parameter array and as a position in every payload row. Static helpers turn an index into its
 * Param, then use that Param or its enumeration to give names, convert values between TL1 and HMI
 * form, and validate them. Instances hold retrieved rows, which the get_ accessors read by row
 * number and column constant.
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

/**
 * Each instance carries its own payload rows, but every instance reads the same static input and
 * response definitions, so a change to those definitions affects every RTRV_SHELF at once.
 */
public class RTRV_SHELF extends TL1_Message_Def {
  /**
   * Set once in the static initializer. Every send-side helper resolves its Param through this
   * object, so it must not be reassigned to a definition with a different parameter layout.
   */
  public static CommandInput cmdInput=null;
  /**
   * Set once in the static initializer. Response helpers index its parms array directly with the
   * *_resp_index constants, so its parameter order must match those constants.
   */
  public static CommandResponse cmdResp=null;
  /**
   * Shared template returned by getEmptyMessage. It is created at the very end of the static
   * block.
   */
  public static TL1_Message_Def emptyInstance;
  ////////////////  Input parm indeces ////////////////////
  public static final int FacALL_send_index = 1;
  /**
   * Length of the all-null sendParms array that the no-argument constructor passes to the
   * superclass.
   */
  public static final int send_parm_count = 2;
  ////////////////  Response parm indeces ////////////////////
  public static final int SHELF_resp_index = 0;
  /**
   * Each *_resp_index constant matches the trailing position argument of the corresponding Param
   * in cmdResp. For example, SITEID_resp_index 1 is the IntParam declared with position 1, and it
   * is read from both cmdResp.parms[1] and row[1].
   */
  public static final int SITEID_resp_index = 1;
  public static final int SITENAME_resp_index = 2;
  public static final int FIC_resp_index = 3;
  public static final int BAYNUM_resp_index = 4;
  public static final int PHYSSHELF_resp_index = 5;
  public static final int LOCATION_resp_index = 6;
  public static final int SUBNETNAME_resp_index = 7;
  public static final int OM5000_NE_ID_resp_index = 8;
  public static final int OM5000_PRIMARY_IP_resp_index = 9;
  public static final int PRIMARY_resp_index = 10;
  public static final int TIDC_resp_index = 11;
  public static final int CLUSTERING_resp_index = 12;
  public static final int EXTENDEDSHELF_resp_index = 13;
  public static final int ACTFLTRTIMER_resp_index = 14;
  public static final int FLTRTIMER_resp_index = 15;
  public static final int DBSYNCSTATE_resp_index = 16;
  public static final int SHELFSYNC_resp_index = 17;
  public static final int SITEGROUP_resp_index = 18;
  /**
   * Equals the highest response index (18) plus one. It is used both as the superclass column
   * count and as the value returned by getColumnCount, so adding a column means raising this value
   * too.
   */
  public static final int resp_parm_count = 19;

  static {
    // The input staging block has one AidDef with two AidGroups, FacALL and localSHELF, each
    // holding a single Aid taken from AidDefinitions. The command adds no parameter blocks of its
    // own, hence the empty ParamBlock array.
    cmdInput =
    	    new CommandInput(
    	        new StagingBlock(
    	            new AidDef[] {
    	                new AidDef(
    	                    "FacALL",
    	                    new AidGroup[] {
    	                        new AidGroup(
    	                            true,
    	                            "FacALL",
    	                            "ALL objects",
    	                            new Aid[] {AidDefinitions.get_FacALL_Aid(),}),
    	                        new AidGroup(
    	                            true,
    	                            "localSHELF",
    	                            "SHELF",
    	                            new Aid[] {AidDefinitions.get_localSHELF_Aid(),})
    	                                    })
    	                                        }),
    	        new ParamBlock[] {},
    	        0);
    	// The response has a leading block holding the IDENT parameter at position 0, then a null
    	// entry, then one block holding positions 1 through 18. The numeric bounds are: siteid
    	// 0–65535, baynum 0–99, physshelf 0–9, om5000_neId 0–64, fltrtimer 0–1826, and sitegroup
    	// 1–65535. The string parameters use the full int range as bounds and the pattern ".*+",
    	// which matches any run of characters other than line terminators. Every enum item pairs
    	// two identical strings, for example ENABLE with ENABLE, INSYNC with INSYNC, and TRUE with
    	// TRUE.
    	cmdResp =
    	    new CommandResponse(
    	        new ParamBlock[] {
    	            new ParamBlock(
    	                new Param[] {
    	                    new IdentParam(
    	                        "IDENT",
    	                        "Access Identifier (AID)",
    	                        "SHELF",
    	                        "null",
    	                        true,
    	                        true,
    	                        false,
    	                        false,
    	                        false,
    	                        0,
    	                        null)}),
    	            null,
    	                new ParamBlock(
    	                    new Param[] {
    	                        new IntParam(
    	                            "INT",
    	                            "Site Identifier",
    	                            "siteid",
    	                            "SITEID",
    	                            false,
    	                            true,
    	                            false,
    	                            false,
    	                            false,
    	                            1,
    	                            null,
    	                            "0",
    	                            "65535"),	
    	                        new StringParam(
    	                            "STRING",
    	                            "Site Name",
    	                            "sitename",
    	                            "SITENAME",
    	                            false,
    	                            true,
    	                            false,
    	                            false,
    	                            false,
    	                            2,
    	                            null,
    	                            "-2147483648",
    	                            "2147483647",
    	                            ".*+"),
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
    	                            3,
    	                            null,
    	                            "-2147483648",
    	                            "2147483647",
    	                            ".*+"),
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
    		                        4,
    		                        null,
    		                        "0",
    		                        "99"),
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
    		                        5,
    		                        null,
    		                        "0",
    		                        "9"),
    	                        new StringParam(
    	                            "STRING",
    	                            "Location",
    	                            "location",
    	                            "LOCATION",
    	                            false,
    	                            false,
    	                            false,
    	                            false,
    	                            false,
    	                            6,
    	                            null,
    	                            "-2147483648",
    	                            "2147483647",
    	                            ".*+"),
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
    	                            7,
    	                            null,
    	                            "-2147483648",
    	                            "2147483647",
    	                            ".*+"),	

    	                        new IntParam(
    	                            "INT",
    	                            "OM5000 NE ID",
    	                            "om5000_neId",
    	                            "OM5000_NE_ID",
    	                            false,
    	                            false,
    	                            false,
    	                            false,
    	                            false,
    	                            8,
    	                            null,
    	                            "0",
    	                            "64"),
    	                        new IpaddrParam(
                                    "IPADDR",
                                    "OM5000 Primary IP address",
                                    "om5000_primary_IP",
                                    "OM5000_PRIMARY_IP",
                                    false,
                                    false,
                                    false,
                                    false,
                                    false,
                                    9,
                                    null),
    	                        new EnumParam(
    	                            "ENUM",
    	                            "TID Consolidation Primary",
    	                            "primary",
    	                            "PRIMARY",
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
    	                                          "ENABLE",
    	                                          "ENABLE"),
    	                                  new TL1enumItem(
    	                                      "DISABLE",
    	                                      "DISABLE")})),
    	                        new EnumParam(
    		                        "ENUM",
    		                        "TID Consolidation",
    		                        "tidc",
    		                        "TIDC",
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
    		                                      "ENABLE",
    		                                      "ENABLE"),
    		                              new TL1enumItem(
    		                                  "DISABLE",
    		                                  "DISABLE")})),
    	                        new EnumParam(
    		                        "ENUM",
    		                        "TIDC Interfaces",
    		                        "clustering",
    		                        "CLUSTERING",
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
    		                                      "ENABLE",
    		                                      "ENABLE"),
    		                              new TL1enumItem(
    		                                  "DISABLE",
    		                                  "DISABLE")})),
    	                        new EnumParam(
    		                        "ENUM",
    		                        "Extended shelf feature",
    		                        "extendedshelf",
    		                        "EXTENDEDSHELF",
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
    		                                      "ENABLE",
    		                                      "ENABLE"),
    		                              new TL1enumItem(
    		                                  "DISABLE",
    		                                  "DISABLE")})),
    	                        new EnumParam(
        		                "ENUM",
        		                "Activate Filter Timer",
            		            "actfltrtimer",
            		            "ACTFLTRTIMER",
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
        		                              "ENABLE",
    		                                  "ENABLE"),
    		                          new TL1enumItem(
    		                              "DISABLE",
    		                              "DISABLE")})),
		                    new IntParam(
	                           "INT",
	                           "Filter Timer",
	                           "fltrtimer",
	                           "FLTRTIMER",
	                           false,
	                           false,
	                           false,
	                           false,
	                           false,
	                           15,
	                           null,
	                           "0",
		                       "1826"),            
    	                    new EnumParam(
    		                    "ENUM",
    		                    "Database Sync State",
    		                    "dbsyncstate",
    		                    "DBSYNCSTATE",
    		                     false,
    		                     false,
    		                     false,
    		                     false,
    		                     false,
    		                     16,
    		                     null,
    		                       new TL1enum(
    		                           new TL1enumItem[] {
    		                               new TL1enumItem(
    		                                   "INSYNC",
    		                                   "INSYNC"),
    		                           new TL1enumItem(
    		                               "OOSYNC",
    		                               "OOSYNC")})),
    	                    new EnumParam(
    	                        "ENUM",
    	                        "Shelf Sync State",
    	                        "shelfsyncstate",
    	                        "SHELFSYNC",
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
    	                                      "TRUE",
    	                                      "TRUE"),
    	                                  new TL1enumItem(
    	                                      "FALSE",
    	                                      "FALSE")})),
                            new IntParam(
		                        "INT",
		                        "sitegroup",
		                        "sitegroup",
		                        "SITEGROUP",
		                        false,
		                        false,
		                        true,
		                        false,
		                        false,
		                        18,
		                        null,
		                        "1",
		                        "65535")
                                        }) },
    	        3);

    // Constructed only after cmdInput and cmdResp are assigned above, so both definitions are
    // already set while this instance is built.
    emptyInstance = new RTRV_SHELF();
  }

  /**
   * Returns the same shared object on every call rather than a fresh instance, so callers should
   * not store rows in it.
   */
  public TL1_Message_Def getEmptyMessage() {
    return emptyInstance;
  }
  
  /**
   * The security level this command requires is fixed at 1.
   */
  public int getRequiredSecurityLevel() {
    return 1;
  }

  /**
   * Delegates to the shared response definition, so every instance returns blocks from the same
   * cmdResp.
   */
  public ParamBlock[] getResponseBlocks() {
    return cmdResp.getBlocks();
  }
  
  /**
   * Delegates to the shared input definition built in the static block.
   */
  public ParamBlock[] getInputBlocks() {
    return cmdInput.getBlocks();
  }
  
  /**
   * Names come from cmdInput, not from any values an instance has been given.
   */
  public String[] getParmNames() {
    return cmdInput.getParmNames();
  }
  
  public CommandResponse getCommandResponse() {
    return cmdResp;
  }
  
  public CommandInput getCommandInput() {
    return cmdInput;
  }
  
  /**
   * Send indices are shifted down by cmdInput's parameter index offset before indexing parms.
   * getInAttrIndex adds the same offset back, so a send index obtained from it resolves here to
   * the same entry.
   */
  private static Param tl1SendIndexToParam(int parmTL1SendIndex) {
    return (Param) (cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()]);
  }
  
  /**
   * Unlike the send side, no offset is applied here: a response index is used as a direct position
   * in cmdResp.parms.
   */
  private static Param tl1RespIndexToParam(int parmTL1RespIndex) {
    return (Param) (cmdResp.parms[parmTL1RespIndex]);
  }
  
    /**
     * Reads the readableName field of the Param at that response position. An out-of-range index
     * fails in the array access.
     */
    public static String getRespHmiName(int parmTL1RespIndex) {
        return tl1RespIndexToParam(parmTL1RespIndex).readableName;
    }

    /**
     * Same as getRespHmiName but on the input side, so the given index goes through the offset
     * subtraction in tl1SendIndexToParam.
     */
    public static String getInputHmiName(int parmTL1SendIndex) {
        return tl1SendIndexToParam(parmTL1SendIndex).readableName;
    }

    /**
     * Returns the name field of the response Param, the counterpart of readableName in
     * getRespHmiName.
     */
    public static String getRespAttrName(int parmTL1RespIndex) {
        return tl1RespIndexToParam(parmTL1RespIndex).name;
    }

    /**
     * Offset-adjusted lookup of the input Param's name field.
     */
    public static String getInputAttrName(int parmTL1SendIndex) {
        return tl1SendIndexToParam(parmTL1SendIndex).name;
    }

    /**
     * Converts cmdInput's own position for the attribute back into a send index by adding the
     * offset, which is the inverse of tl1SendIndexToParam.
     */
    public static int getInAttrIndex(String attributeName) {
        return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
    }    
    
    /**
     * No offset is added, which matches tl1RespIndexToParam, so the result can be passed straight
     * to the other response helpers.
     */
    public static int getRespAttrIndex(String attributeName) {
    	return cmdResp.getIndexFor(attributeName);
    }
    
    /**
     * True for both EnumParam and BooleanParam, since both carry a TL1enum. Every enum-conversion
     * helper in this class checks this before it touches the enumeration.
     */
    public static boolean isEnumeratedAttr(int parmTL1RespIndex) {
        return (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam) || (tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam);
    }

    /**
     * Returns null for any Param that is neither an EnumParam nor a BooleanParam. The send-side
     * callers use that null to decide whether to convert.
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
    
    /**
     * Reads the raw TL1 value through the inherited getTL1AttrValue. Only non-null values of
     * enumerated columns are mapped to HMI form, so a missing value stays null and every other
     * column is returned as read.
     */
    public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex) {
       String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
       if ((hmiVal != null) && isEnumeratedAttr(parmTL1RespIndex)) {
           TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
           hmiVal = e.getHmiValue(hmiVal);
       }
       return hmiVal;
    }    

    /**
     * Lists the HMI forms of an enumerated response column. For a plain column, such as
     * SITEID_resp_index, it throws IllegalArgumentException carrying the index as its message.
     */
    public static String[] getAllHmiValues(int parmTL1RespIndex) {
        if (isEnumeratedAttr(parmTL1RespIndex)) {
        	TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            return e.getAllHmiValues();
        } else {
            throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
        }
    }

    /**
     * Decides by whether getTL1enum returns an enumeration rather than by isEnumeratedAttr, but
     * throws the same IllegalArgumentException with the index when there is none.
     */
    public static String[] getAllInHmiValues(int parmTL1SendIndex) {
       	TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
        if (e != null) {
            return e.getAllHmiValues();
        } else {
            throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
        }
    }

    /**
     * Non-enumerated columns pass through unchanged. Enumerated ones are mapped through the
     * column's TL1enum. Unlike getHmiAttrValue, there is no null check before the mapping.
     */
    public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value) {
        String hmiVal = tl1Value;
        if (isEnumeratedAttr(parmTL1RespIndex)) {
        	TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }

    /**
     * Reverse of tl1ValToHmi for response columns: only enumerated columns are converted, and all
     * others keep the given text.
     */
    public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue) {
        String tl1Val = hmiValue;
        if (isEnumeratedAttr(parmTL1RespIndex)) {
        	TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            tl1Val = e.getTL1Value(tl1Val);
        }
        return tl1Val;
    }
    
    /**
     * Input-side conversion. The Param is found with the offset-adjusted send index, and the value
     * is converted only when that Param has an enumeration.
     */
    public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue) {
        String tl1Value = hmiValue;
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        TL1enum e = getTL1enum(p);
        if (e != null) {
            tl1Value = e.getTL1Value(hmiValue);
        }
        return tl1Value;
    }
    
    /**
     * Delegates to the input Param's own validateTL1Val, passing the send index along, so any
     * TL1ParmValidationException comes from that Param.
     */
    public void validateTL1Val(int parmTL1SendIndex, String attrValue)
      throws TL1ParmValidationException {
      
      Param p = tl1SendIndexToParam(parmTL1SendIndex);
      p.validateTL1Val(parmTL1SendIndex, attrValue);
    }     
    
    /**
     * Converts the HMI value to TL1 form first, so an enumerated input is checked against its TL1
     * spelling rather than its display text.
     */
    public void validateHmiVal(int parmTL1SendIndex, String attrValue)
      throws TL1ParmValidationException {
      
      Param p = tl1SendIndexToParam(parmTL1SendIndex);
      p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }     
    
    /**
     * Returns whatever String the input Param's isValidTL1Val produces for the raw value. No
     * exception is thrown.
     */
    public String isValidTL1Val(int parmTL1SendIndex, String attrValue) {
      
      Param p = tl1SendIndexToParam(parmTL1SendIndex);
      return p.isValidTL1Val(attrValue);
    }     
    
    /**
     * Same check as isValidTL1Val, but applied after sendHmiValToTL1 has converted the value.
     */
    public String isValidHmiVal(int parmTL1SendIndex, String attrValue) {
      
      Param p = tl1SendIndexToParam(parmTL1SendIndex);
      return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }     
    
    
    /**
     * Stores the TL1 form of the value through the inherited setSendTL1AttrValue, so enumerated
     * inputs are saved in TL1 spelling.
     */
    public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue)
    {
        setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
    }

    /**
     * Each payload row is an array indexed by the *_resp_index constants. This accessor reads
     * column 0 of the chosen row, and an out-of-range row number fails in payloadLines.get.
     */
    public Object get_SHELF(int rowIndex) {
      return payloadLines.get(rowIndex)[SHELF_resp_index];
    }
    
    /**
     * Every validateOutput_ method follows this pattern: null yields null without any check, and
     * any other object is checked as its toString text against the Param at the column's position.
     */
    public static String validateOutput_SHELF(Object value) {
      return (value == null) ? null : cmdResp.parms[SHELF_resp_index].isValidTL1Val(value.toString());
    }
    /**
     * Reads column SITEID_resp_index (1) of the chosen row, the value bounded 0–65535 in the
     * response definition.
     */
    public Object get_siteid(int rowIndex) {
      return payloadLines.get(rowIndex)[SITEID_resp_index];
    }
    
    /**
     * A non-null value is turned into text before the range check, so an Integer 70000 is checked
     * as "70000" against the 0–65535 bounds.
     */
    public static String validateOutput_siteid(Object value) {
      return (value == null) ? null : cmdResp.parms[SITEID_resp_index].isValidTL1Val(value.toString());
    }
    public Object get_sitename(int rowIndex) {
      return payloadLines.get(rowIndex)[SITENAME_resp_index];
    }
    
    public static String validateOutput_sitename(Object value) {
      return (value == null) ? null : cmdResp.parms[SITENAME_resp_index].isValidTL1Val(value.toString());
    }
    public Object get_fic(int rowIndex) {
      return payloadLines.get(rowIndex)[FIC_resp_index];
    }
    
    public static String validateOutput_fic(Object value) {
      return (value == null) ? null : cmdResp.parms[FIC_resp_index].isValidTL1Val(value.toString());
    }
    /**
     * Column BAYNUM_resp_index (4), declared with bounds 0 to 99.
     */
    public Object get_baynum(int rowIndex) {
      return payloadLines.get(rowIndex)[BAYNUM_resp_index];
    }
    
    public static String validateOutput_baynum(Object value) {
      return (value == null) ? null : cmdResp.parms[BAYNUM_resp_index].isValidTL1Val(value.toString());
    }
    /**
     * Column PHYSSHELF_resp_index (5), declared with bounds 0 to 9.
     */
    public Object get_physshelf(int rowIndex) {
      return payloadLines.get(rowIndex)[PHYSSHELF_resp_index];
    }
    
    public static String validateOutput_physshelf(Object value) {
      return (value == null) ? null : cmdResp.parms[PHYSSHELF_resp_index].isValidTL1Val(value.toString());
    }
    public Object get_location(int rowIndex) {
      return payloadLines.get(rowIndex)[LOCATION_resp_index];
    }
    
    public static String validateOutput_location(Object value) {
      return (value == null) ? null : cmdResp.parms[LOCATION_resp_index].isValidTL1Val(value.toString());
    }
    public Object get_subnetname(int rowIndex) {
      return payloadLines.get(rowIndex)[SUBNETNAME_resp_index];
    }
    
    public static String validateOutput_subnetname(Object value) {
      return (value == null) ? null : cmdResp.parms[SUBNETNAME_resp_index].isValidTL1Val(value.toString());
    }
    /**
     * Column OM5000_NE_ID_resp_index (8), declared with bounds 0 to 64.
     */
    public Object get_om5000_neId(int rowIndex) {
      return payloadLines.get(rowIndex)[OM5000_NE_ID_resp_index];
    }
    
    public static String validateOutput_om5000_neId(Object value) {
      return (value == null) ? null : cmdResp.parms[OM5000_NE_ID_resp_index].isValidTL1Val(value.toString());
    }
    
    /**
     * Column 9, the only IpaddrParam in the response definition.
     */
    public Object get_om5000_primary_IP(int rowIndex) {
      return payloadLines.get(rowIndex)[OM5000_PRIMARY_IP_resp_index];
    }
    
    public static String validateOutput_om5000_primary_IP(Object value) {
      return (value == null) ? null : cmdResp.parms[OM5000_PRIMARY_IP_resp_index].isValidTL1Val(value.toString());
    }
    
    /**
     * Column 10, an enumerated column with ENABLE and DISABLE items. The raw row value is returned
     * without HMI conversion.
     */
    public Object get_primary(int rowIndex) {
      return payloadLines.get(rowIndex)[PRIMARY_resp_index];
    }
    
    public static String validateOutput_primary(Object value) {
      return (value == null) ? null : cmdResp.parms[PRIMARY_resp_index].isValidTL1Val(value.toString());
    }
    public Object get_tidc(int rowIndex) {
      return payloadLines.get(rowIndex)[TIDC_resp_index];
    }
    
    public static String validateOutput_tidc(Object value) {
      return (value == null) ? null : cmdResp.parms[TIDC_resp_index].isValidTL1Val(value.toString());
    }
    public Object get_clustering(int rowIndex) {
      return payloadLines.get(rowIndex)[CLUSTERING_resp_index];
    }
    
    public static String validateOutput_clustering(Object value) {
      return (value == null) ? null : cmdResp.parms[CLUSTERING_resp_index].isValidTL1Val(value.toString());
    }
    public Object get_extendedshelf(int rowIndex) {
      return payloadLines.get(rowIndex)[EXTENDEDSHELF_resp_index];
    }
    
    public static String validateOutput_extendedshelf(Object value) {
      return (value == null) ? null : cmdResp.parms[EXTENDEDSHELF_resp_index].isValidTL1Val(value.toString());
    }
    
    public Object get_actfltrtimer(int rowIndex) {
        return payloadLines.get(rowIndex)[ACTFLTRTIMER_resp_index];
      }
      
      public static String validateOutput_actfltrtimer(Object value) {
        return (value == null) ? null : cmdResp.parms[ACTFLTRTIMER_resp_index].isValidTL1Val(value.toString());
      }
      
      /**
       * Column FLTRTIMER_resp_index (15), declared with bounds 0 to 1826.
       */
      public Object get_fltrtimer(int rowIndex) {
          return payloadLines.get(rowIndex)[FLTRTIMER_resp_index];
        }
        
        public static String validateOutput_fltrtimer(Object value) {
          return (value == null) ? null : cmdResp.parms[FLTRTIMER_resp_index].isValidTL1Val(value.toString());
        }
    
    /**
     * Column 16, enumerated with INSYNC and OOSYNC items.
     */
    public Object get_dbsyncstate(int rowIndex) {
        return payloadLines.get(rowIndex)[DBSYNCSTATE_resp_index];
      }
      
      public static String validateOutput_dbsyncstate(Object value) {
        return (value == null) ? null : cmdResp.parms[DBSYNCSTATE_resp_index].isValidTL1Val(value.toString());
      }
      
      /**
       * Reads column SHELFSYNC_resp_index (17), the Param declared with the name string
       * "shelfsyncstate" and the enumeration items TRUE and FALSE.
       */
      public Object get_shelfsyncstate(int rowIndex) {
          return payloadLines.get(rowIndex)[SHELFSYNC_resp_index];
        }
        
        public static String validateOutput_shelfsyncstate(Object value) {
          return (value == null) ? null : cmdResp.parms[SHELFSYNC_resp_index].isValidTL1Val(value.toString());
        }      
   
        /**
         * Column SITEGROUP_resp_index (18), the last column, declared with bounds 1 to 65535, so
         * zero falls outside its range.
         */
        public Object get_sitegroup(int rowIndex) {
            return payloadLines.get(rowIndex)[SITEGROUP_resp_index];
          }
          
          public static String validateOutput_sitegroup(Object value) {
            return (value == null) ? null : cmdResp.parms[SITEGROUP_resp_index].isValidTL1Val(value.toString());
          }
          
  /**
   * Takes caller-supplied send values. The superclass is given the response column count and the
   * number 100 as well.
   */
  public RTRV_SHELF(String[] sendParms) {
    super(sendParms, resp_parm_count, 100);
  }
  
  /**
   * Starts with an array of send_parm_count (2) null entries, the same form used to build
   * emptyInstance.
   */
  public RTRV_SHELF() {
    super(new String[send_parm_count], resp_parm_count, 100);
  }
  
  /**
   * The command keyword uses a hyphen, whereas the class name uses an underscore.
   */
  public String getCommandName() {
    return "RTRV-SHELF";
  }
  
  /**
   * Matches resp_parm_count, so it always equals the number of response index constants (19).
   */
  public int getColumnCount() {
    return resp_parm_count;
  }

  /**
   * Each call returns a new GenericPayloadLine bound to this message instance.
   */
  public PayloadLineInterface createPayloadLineContainer() {
    return new GenericPayloadLine(this);
  }
  
}
