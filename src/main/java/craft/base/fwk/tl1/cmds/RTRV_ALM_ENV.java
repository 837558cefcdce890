/*
 * Defines the RTRV-ALM-ENV TL1 command as static metadata and gives typed access to its send slots
 * and response rows. A static initializer builds one shared input definition (an ENV access
 * identifier plus notification-code and alarm-type enumerations) and one response definition of
 * nine parameters, then creates an empty instance. Every static helper reads these shared
 * definitions, so the class must be initialized before any lookup. Send-side helpers translate
 * send indices to input parameters through the input's index offset, while response helpers index
 * the response parameters directly. Display values are mapped to and from TL1 values only for
 * enumerated or boolean parameters; all others pass through unchanged, and validation always runs
 * on the TL1 form.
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

/*
 * ==========================================================
 * Implementation of the RTRV-ALM-ENV command.
 * ==========================================================
 */
public class RTRV_ALM_ENV extends TL1_Message_Def
{


    /**
     * Shared input definition built once in the static block; every send-index lookup and input
     * validator reads it, so it is non-null once the class is initialized.
     */
    public static CommandInput cmdInput = null;
    /**
     * Shared response definition with nine parameters; response index n reads parms[n] of this
     * object with no offset, unlike the send side.
     */
    public static CommandResponse cmdResp = null;
    /**
     * Returned by getEmptyMessage to every caller, so all callers get the same object; it is
     * assigned last in the static block.
     */
    public static TL1_Message_Def emptyInstance = null;

    //{@return TL1_Message_Def} always returns a shared, unpopulated message instance
    public TL1_Message_Def getEmptyMessage() {
        return emptyInstance;
    }

    /**
     * Builds the input definition first, then the response definition, then the empty instance, so
     * both definitions already exist when that instance is constructed.
     */
    static
    {
        // The AID may come from the ENV or DSM ENV groups, the shelf-wide SHELFALL group or the
        // ALL group. The single parameter block then holds ntfcncde at position 0 and almtype at
        // position 1, each limited to the listed enumeration items, and the two strings given to
        // each item are the same.
        cmdInput = new CommandInput ( new StagingBlock (
                                       new AidDef [] {
                                   
                                   new AidDef ( "ENV", new AidGroup [] {
                                            AidDefinitions.get_ENV_AidGroup(),
                                            AidDefinitions.get_DSM_ENV_AidGroup(),

                                            new AidGroup(true, "SHELFALL", "All components on a shelf", new Aid [] { AidDefinitions.get_SHELFALL_Aid(), }),
                                
                                            new AidGroup(true, "ALL", "ALL objects", new Aid [] {
                                                  AidDefinitions.get_ALL_Aid(),
                                                  AidDefinitions.get_ALL_Aid(),
                                             }),
                                 })
                                 }),
                                      
                                      new ParamBlock [] { 
                        new ParamBlock( new Param [] {
                            new EnumParam ("ENUM", "ntfcncde", "ntfcncde", "null", true, false, true , false, false, 0, null,
                                            new TL1enum( new TL1enumItem [] {new TL1enumItem( "CR", "CR" ),
                                      new TL1enumItem( "MJ", "MJ" ),
                                      new TL1enumItem( "MN", "MN" ),
}
                                                       )
                                      ),
                                      new EnumParam ("ENUM", "almtype", "almtype", "null", true, false, true , false, false, 1, null,
                                            new TL1enum( new TL1enumItem [] {new TL1enumItem( "AIRCOMPR", "AIRCOMPR" ),
                                      new TL1enumItem( "AIRCOND", "AIRCOND" ),
                                      new TL1enumItem( "AIRDRYR", "AIRDRYR" ),
                                      new TL1enumItem( "BATDSCHRG", "BATDSCHRG" ),
                                      new TL1enumItem( "BATTERY", "BATTERY" ),
                                      new TL1enumItem( "CLFAN", "CLFAN" ),
                                      new TL1enumItem( "ENGINE", "ENGINE" ),
                                      new TL1enumItem( "ENGOPRG", "ENGOPRG" ),
                                      new TL1enumItem( "EXPLGS", "EXPLGS" ),
                                      new TL1enumItem( "FIRDETR", "FIRDETR" ),
                                      new TL1enumItem( "FIRE", "FIRE" ),
                                      new TL1enumItem( "FLOOD", "FLOOD" ),
                                      new TL1enumItem( "FUSE", "FUSE" ),
                                      new TL1enumItem( "GEN", "GEN" ),
                                      new TL1enumItem( "HIAIR", "HIAIR" ),
                                      new TL1enumItem( "HIHUM", "HIHUM" ),
                                      new TL1enumItem( "HITEMP", "HITEMP" ),
                                      new TL1enumItem( "HIWTR", "HIWTR" ),
                                      new TL1enumItem( "INTRUDER", "INTRUDER" ),
                                      new TL1enumItem( "LWBATVG", "LWBATVG" ),
                                      new TL1enumItem( "LWFUEL", "LWFUEL" ),
                                      new TL1enumItem( "LWHUM", "LWHUM" ),
                                      new TL1enumItem( "LWPRES", "LWPRES" ),
                                      new TL1enumItem( "LWTEMP", "LWTEMP" ),
                                      new TL1enumItem( "LWWTR", "LWWTR" ),
                                      new TL1enumItem( "MISC", "MISC" ),
                                      new TL1enumItem( "OPENDR", "OPENDR" ),
                                      new TL1enumItem( "PUMP", "PUMP" ),
                                      new TL1enumItem( "POWER", "POWER" ),
                                      new TL1enumItem( "PWR-48", "PWR-48" ),
                                      new TL1enumItem( "RECT", "RECT" ),
                                      new TL1enumItem( "RECTHI", "RECTHI" ),
                                      new TL1enumItem( "RECTLO", "RECTLO" ),
                                      new TL1enumItem( "SMOKE", "SMOKE" ),
                                      new TL1enumItem( "TOXICGAS", "TOXICGAS" ),
                                      new TL1enumItem( "VENTN", "VENTN" ),
}
                                                       )
                                      )
                        }
                    
                    )
                                      }, 2
            );

        // Three response blocks: the AID alone; then notification code, alarm type, occurrence
        // date, occurrence time and message text; then year, DGNTYPE and MODE. The position number
        // given to each parameter, 0 through 8, matches the resp_index constants below and the
        // column used by each get_ method. almmsg is checked against the pattern .*+ with the full
        // int range passed as its bounds, and year is given the bounds 0 and 9999.
        cmdResp = new CommandResponse ( new ParamBlock [] {new ParamBlock( new Param [] {
                        new IdentParam ("IDENT", "Access Identifier (AID)", "aid", "null", true, true, false, false, false, 0, null)
                    }
                    ),
                        new ParamBlock( new Param [] {
                            new EnumParam ("ENUM", "ntfcncde", "ntfcncde", "null", true, true, false, false, false, 1, null,
                                            new TL1enum( new TL1enumItem [] {new TL1enumItem( "CR", "CR" ),
                                      new TL1enumItem( "MJ", "MJ" ),
                                      new TL1enumItem( "MN", "MN" ),
}
                                                       )
                                      ),
                                      new EnumParam ("ENUM", "almtype", "almtype", "null", true, true, true, false, false, 2, null,
                                            new TL1enum( new TL1enumItem [] {new TL1enumItem( "AIRCOMPR", "AIRCOMPR" ),
                                      new TL1enumItem( "AIRCOND", "AIRCOND" ),
                                      new TL1enumItem( "AIRDRYR", "AIRDRYR" ),
                                      new TL1enumItem( "BATDSCHRG", "BATDSCHRG" ),
                                      new TL1enumItem( "BATTERY", "BATTERY" ),
                                      new TL1enumItem( "CLFAN", "CLFAN" ),
                                      new TL1enumItem( "ENGINE", "ENGINE" ),
                                      new TL1enumItem( "ENGOPRG", "ENGOPRG" ),
                                      new TL1enumItem( "EXPLGS", "EXPLGS" ),
                                      new TL1enumItem( "FIRDETR", "FIRDETR" ),
                                      new TL1enumItem( "FIRE", "FIRE" ),
                                      new TL1enumItem( "FLOOD", "FLOOD" ),
                                      new TL1enumItem( "FUSE", "FUSE" ),
                                      new TL1enumItem( "GEN", "GEN" ),
                                      new TL1enumItem( "HIAIR", "HIAIR" ),
                                      new TL1enumItem( "HIHUM", "HIHUM" ),
                                      new TL1enumItem( "HITEMP", "HITEMP" ),
                                      new TL1enumItem( "HIWTR", "HIWTR" ),
                                      new TL1enumItem( "INTRUDER", "INTRUDER" ),
                                      new TL1enumItem( "LWBATVG", "LWBATVG" ),
                                      new TL1enumItem( "LWFUEL", "LWFUEL" ),
                                      new TL1enumItem( "LWHUM", "LWHUM" ),
                                      new TL1enumItem( "LWPRES", "LWPRES" ),
                                      new TL1enumItem( "LWTEMP", "LWTEMP" ),
                                      new TL1enumItem( "LWWTR", "LWWTR" ),
                                      new TL1enumItem( "MISC", "MISC" ),
                                      new TL1enumItem( "OPENDR", "OPENDR" ),
                                      new TL1enumItem( "PUMP", "PUMP" ),
                                      new TL1enumItem( "POWER", "POWER" ),
                                      new TL1enumItem( "PWR-48", "PWR-48" ),
                                      new TL1enumItem( "RECT", "RECT" ),
                                      new TL1enumItem( "RECTHI", "RECTHI" ),
                                      new TL1enumItem( "RECTLO", "RECTLO" ),
                                      new TL1enumItem( "SMOKE", "SMOKE" ),
                                      new TL1enumItem( "TOXICGAS", "TOXICGAS" ),
                                      new TL1enumItem( "VENTN", "VENTN" ),
}
                                                       )
                                      ),
                                      new DateParam ("DATE", "ocrdat", "ocrdat", "null", true, true, false, false, false, 3 , null),
                                      new TimeParam ("TIME", "ocrtm", "ocrtm", "null", true, true, false, false, false, 4 , null),
                                      new StringParam ("STRING", "almmsg", "almmsg", "null", true, true, false, false, false,  5, null, Integer.toString(Integer.MIN_VALUE), Integer.toString(Integer.MAX_VALUE), ".*+")
                        }
                    
                    ),
                            new ParamBlock(
                                new Param [] {
                                    new IntParam("INT", "year", "year", "YEAR", false, true , false, false, false,  6, null ,"0", "9999") ,
                                    new StringParam ("STRING", "dgntype", "dgntype", "DGNTYPE", false, true, false, false, false, 7, null , Integer.toString(Integer.MIN_VALUE), Integer.toString(Integer.MAX_VALUE), ".*+") ,
                                    new EnumParam ("ENUM", "mode", "mode", "MODE", false, true, false, false, false, 8, null,
                                        new TL1enum( new TL1enumItem [] {
                                            new TL1enumItem( "SONET", "SONET" ),
                                            new TL1enumItem( "SDH", "SDH" ),
                                            new TL1enumItem( "NONE", "NONE" ),
                                            new TL1enumItem( "SDHJ", "SDHJ" ),
                                        }))
                    }
                    
                )
                }, 9 
        );

		// Created only after cmdInput and cmdResp are set; the no-argument constructor gives it a
		// send array of four empty slots.
		emptyInstance = new RTRV_ALM_ENV();
	}

  
    /**
     *From {@link TL1_Message_Def#getRequiredSecurityLevel}: 
     * 
     * The minimal TL1 security level required to execute this command.
     *
     * @return See {@link TL1_Message_Def#getRequiredSecurityLevel}.
     */ 
    public int getRequiredSecurityLevel() {
        return 1;
    }

    /**
     *From {@link TL1_Message_Def#getResponseBlocks}: The blocks which can appear in a
     * command response.
     *
     * @return See {@link TL1_Message_Def#getResponseBlocks}.
     */ 
    public ParamBlock[] getResponseBlocks() {
        // Hands out the blocks of the static response definition, which every instance of this
        // class shares.
        return cmdResp.getBlocks();
    }


    /**
     *From {@link TL1_Message_Def#getInputBlocks}: Sent parameters. 
     *
     * @return See {@link TL1_Message_Def#getInputBlocks}.
     */ 
    public ParamBlock[] getInputBlocks() {
        // Hands out the blocks of the static input definition shared by every instance.
        return cmdInput.getBlocks();
    }

    
    public String[] getParmNames() {
 		// Names come from the shared input definition, not from this instance's send data.
 		return cmdInput.getParmNames(); 		
    }
    

  /**
   * Both accessors return the static definitions shared by all instances of this command.
   */
  public CommandResponse getCommandResponse()
  {
    return(cmdResp);
  }
  
  
  public CommandInput getCommandInput()
  {
    return(cmdInput);
  }

    
	/**
	 * Converts an external send index to a position in the input parameter array by subtracting
	 * the input's index offset; getInAttrIndex adds the same offset back, so the two mappings are
	 * inverses. An index below the offset, or one past the last parameter, raises
	 * ArrayIndexOutOfBoundsException here.
	 */
	private static Param tl1SendIndexToParam (final int parmTL1SendIndex)
	{
		return cmdInput.parms [parmTL1SendIndex - cmdInput.getParmIndexOffset()];
	}
	/**
	 * Response indices need no shift: index n is parms[n], so out-of-range indices fail the same
	 * way as on the send side.
	 */
	private static Param tl1RespIndexToParam (final int parmTL1RespIndex)
	{
		return cmdResp.parms [parmTL1RespIndex];
	}

    /**
     * The four name getters resolve the parameter through the index helpers above and read its
     * readableName or name field, so send getters take send indices and response getters take
     * response indices.
     */
    public static String getRespHmiName(int parmTL1RespIndex)
    {
	    	return tl1RespIndexToParam (parmTL1RespIndex).readableName;
    }
    public static String getInputHmiName(int parmTL1SendIndex)
    {
           return tl1SendIndexToParam (parmTL1SendIndex).readableName;
    }
    
    public static String getRespAttrName(int parmTL1RespIndex)
    {
        return tl1RespIndexToParam (parmTL1RespIndex).name;
    }                

    public static String getInputAttrName(int parmTL1SendIndex)
    {
      return tl1SendIndexToParam (parmTL1SendIndex).name;
    }
    
    
    /**
     * Adds the input offset to the definition's position so the result is a send index that the
     * send helpers and the send_index constants use.
     */
    public static int getInAttrIndex(String attributeName)
    {
	    	return cmdInput.getIndexFor(attributeName)+cmdInput.getParmIndexOffset(); 
    }

    /**
     * Returns the response position unshifted, in the same numbering as the resp_index constants.
     */
    public static int getRespAttrIndex(String attributeName)
    {
	    	return cmdResp.getIndexFor(attributeName);
    }                
    
    public static boolean isEnumeratedAttr(int parmTL1RespIndex)
    {
        // True only for EnumParam or BooleanParam, the two kinds that carry a TL1enum, so callers
        // test this before asking getTL1enum for a mapping; date, time, string, integer and
        // identifier parameters yield false.
        return  ((tl1RespIndexToParam (parmTL1RespIndex) instanceof EnumParam) ||
        		(tl1RespIndexToParam (parmTL1RespIndex) instanceof BooleanParam));
    }

    /**
     * Returns the enumeration of an EnumParam or BooleanParam and null for any other kind; the
     * send-side helpers test this null directly instead of calling isEnumeratedAttr.
     */
    private static TL1enum getTL1enum(Param parm) {
        TL1enum e = null;
        if (parm instanceof EnumParam) {
            e = ((EnumParam)parm).enumerate;
        }
        else if (parm instanceof BooleanParam) {
            e = ((BooleanParam)parm).enumerate;
        }
        return e;
    }
    
    
    /**
     * Reads the raw TL1 value of one row and column through the inherited getTL1AttrValue, then
     * maps it to its display form only when the column is enumerated; a null value is returned as
     * null without touching the enumeration.
     */
    public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex)
    {
        String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
        if  ((hmiVal != null) && isEnumeratedAttr(parmTL1RespIndex))
        {
             TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
             hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }


    /**
     * Lists every display choice of an enumerated response column; any other column raises
     * IllegalArgumentException whose message is the index as a decimal string.
     */
    public static String[] getAllHmiValues(int parmTL1RespIndex)
    {
        if (isEnumeratedAttr(parmTL1RespIndex))
        {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            return e.getAllHmiValues();
        }
        throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
    }
  
    
    /**
     * Send-side counterpart that tests the enumeration for null instead of the parameter type; the
     * exception message is the send index as given, not the shifted array position.
     */
    public static String[] getAllInHmiValues(int parmTL1SendIndex)
    {
        final TL1enum e = getTL1enum(tl1SendIndexToParam (parmTL1SendIndex));
        if (e != null)
        {
            return e.getAllHmiValues();
        }
        throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
    }
  
    
    /**
     * Maps a response value to display form for enumerated columns and returns any other column's
     * value unchanged.
     */
    public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value)
    {
        String hmiVal = tl1Value;
        if  (isEnumeratedAttr(parmTL1RespIndex))
        {
             TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
             hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }
    
    /**
     * Inverse of tl1ValToHmi for response columns: display values of enumerated columns are mapped
     * back to their TL1 values.
     */
    public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue)
    {
        String tl1Val = hmiValue;
       if  (isEnumeratedAttr(parmTL1RespIndex))
       {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            tl1Val = e.getTL1Value(tl1Val);
       }
       return tl1Val;
    }
    
    /**
     * Converts a display value to TL1 for a send parameter that has an enumeration, otherwise
     * returns the input unchanged; validateHmiVal, isValidHmiVal and setSendHmiAttrValue all route
     * through here, so their checks and stored values use the TL1 form.
     */
    public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue)
    {
       String tl1Value = hmiValue;	
       Param p = tl1SendIndexToParam (parmTL1SendIndex);
       final TL1enum e = getTL1enum(p);
       if (e != null)
       {
	        tl1Value = e.getTL1Value(hmiValue);
       }
       return tl1Value;
    }
    
    /**
     * Passes the original send index, not the shifted array position, to the parameter's
     * validator, which reports an invalid value by throwing TL1ParmValidationException.
     */
    public void validateTL1Val (final int parmTL1SendIndex, final String attrValue) throws TL1ParmValidationException
    {
        Param p = tl1SendIndexToParam (parmTL1SendIndex);
        p.validateTL1Val(parmTL1SendIndex, attrValue);
    }
    
    /**
     * Converts to TL1 form first, so a display value is checked by the same rules as a raw TL1
     * value.
     */
    public void validateHmiVal (final int parmTL1SendIndex, final String attrValue) throws TL1ParmValidationException
    {
        Param p = tl1SendIndexToParam (parmTL1SendIndex);
        p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }
    
    /**
     * Non-throwing variant that returns the parameter's verdict string, which the validateOutput
     * javadoc below describes as null for a valid value and an error message otherwise.
     */
    public String isValidTL1Val (final int parmTL1SendIndex, final String attrValue)
    {
        Param p = tl1SendIndexToParam (parmTL1SendIndex);
        return p.isValidTL1Val(attrValue);
    }
 
    /**
     * Same check as isValidTL1Val, applied after mapping the display value to TL1.
     */
    public String isValidHmiVal (final int parmTL1SendIndex, final String attrValue)
    {
        Param p = tl1SendIndexToParam (parmTL1SendIndex);
        return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }
 
    /**
     * Stores through the inherited setSendTL1AttrValue, so this path keeps the TL1 form in the
     * send data rather than the display value.
     */
    public void setSendHmiAttrValue (final int parmTL1SendIndex, final String hmiValue)
    {
	 	  setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
    }
    

/*
 * ======= Define user-friendly accessors =======
 */

    
	        public static final int ENV_send_index = 1;
        
	        /**
	         * Send indices count the AID as slot 1; the two input parameters follow at 2 and 3.
	         */
	        public static final int ntfcncde_send_index = 2;
        
	        public static final int almtype_send_index = 3;
        
	        

	        /**
	         * Matches the four-element send array allocated by the no-argument constructor,
	         * covering indices 0 through 3.
	         */
	        public static final int send_parm_count = 4;
        

    

	        /**
	         * Response indices equal the position numbers given to the response parameters and the
	         * array positions read by the get_ methods.
	         */
	        public static final int aid_resp_index = 0;
        
	        public static final int ntfcncde_resp_index = 1;
        
	        public static final int almtype_resp_index = 2;
        
	        public static final int ocrdat_resp_index = 3;
        
	        public static final int ocrtm_resp_index = 4;
        
	        public static final int almmsg_resp_index = 5;
        
	        /**
	         * YEAR, DGNTYPE and MODE follow the uppercase fourth argument of their parameters,
	         * where the other response parameters pass the string "null".
	         */
	        public static final int YEAR_resp_index = 6;
        
	        public static final int DGNTYPE_resp_index = 7;
        
	        public static final int MODE_resp_index = 8;
        
	        

	        /**
	         * Returned by getColumnCount and equal to the 9 passed to the superclass constructor,
	         * one column per response parameter.
	         */
	        public static final int resp_parm_count = 9;
        

    

	        /**
	         * Stores the value's string form at send slot 2 without validation, and a null value
	         * clears the slot; validateInput_ntfcncde performs the check separately.
	         */
	        public void set_ntfcncde(Object value) {
                sendData[ntfcncde_send_index]=(value==null)?null:value.toString(); 
            }
            static public String validateInput_ntfcncde(Object value) {
                // Checks against input parameter 0 directly, without the send-index offset; a null
                // value counts as valid and returns null.
                return (value==null) ? null : cmdInput.parms[0].isValidTL1Val(value.toString()); 
            }
        
	        /**
	         * Same as set_ntfcncde, writing send slot 3.
	         */
	        public void set_almtype(Object value) {
                sendData[almtype_send_index]=(value==null)?null:value.toString(); 
            }
            static public String validateInput_almtype(Object value) {
                // Uses input parameter 1, the alarm type enumeration.
                return (value==null) ? null : cmdInput.parms[1].isValidTL1Val(value.toString()); 
            }
        
    
    
	    /** Returns the value of the {@link #aid_resp_index} element */
	    public Object get_aid(int rowIndex ) {
			// Each payload line is an array indexed by response position; rowIndex selects the
			// line, so an index past the last row fails inside the list's get.
			return payloadLines.get(rowIndex)[0]; 
        }
        /**
         *
         * @param value The value to be tested, like returned by a get_... method.
         * @return null if the value is valid, otherwise a user-readable error message explaining why is invalid.
         */
        static public String validateOutput_aid(Object value) {
            // As with the input validators, null passes as valid and returns null; any other value
            // is checked in string form against response parameter 0.
            return (value==null) ? null : cmdResp.parms[0].isValidTL1Val(value.toString()); 
        }
        
	    /** Returns the value of the {@link #ntfcncde_resp_index} element */
	    public Object get_ntfcncde(int rowIndex ) {
			return payloadLines.get(rowIndex)[1]; 
        }
        /**
         *
         * @param value The value to be tested, like returned by a get_... method.
         * @return null if the value is valid, otherwise a user-readable error message explaining why is invalid.
         */
        static public String validateOutput_ntfcncde(Object value) {
            return (value==null) ? null : cmdResp.parms[1].isValidTL1Val(value.toString()); 
        }
        
	    /** Returns the value of the {@link #almtype_resp_index} element */
	    public Object get_almtype(int rowIndex ) {
			return payloadLines.get(rowIndex)[2]; 
        }
        /**
         *
         * @param value The value to be tested, like returned by a get_... method.
         * @return null if the value is valid, otherwise a user-readable error message explaining why is invalid.
         */
        static public String validateOutput_almtype(Object value) {
            return (value==null) ? null : cmdResp.parms[2].isValidTL1Val(value.toString()); 
        }
        
	    /** Returns the value of the {@link #ocrdat_resp_index} element */
	    public Object get_ocrdat(int rowIndex ) {
			return payloadLines.get(rowIndex)[3]; 
        }
        /**
         *
         * @param value The value to be tested, like returned by a get_... method.
         * @return null if the value is valid, otherwise a user-readable error message explaining why is invalid.
         */
        static public String validateOutput_ocrdat(Object value) {
            return (value==null) ? null : cmdResp.parms[3].isValidTL1Val(value.toString()); 
        }
        
	    /** Returns the value of the {@link #ocrtm_resp_index} element */
	    public Object get_ocrtm(int rowIndex ) {
			return payloadLines.get(rowIndex)[4]; 
        }
        /**
         *
         * @param value The value to be tested, like returned by a get_... method.
         * @return null if the value is valid, otherwise a user-readable error message explaining why is invalid.
         */
        static public String validateOutput_ocrtm(Object value) {
            return (value==null) ? null : cmdResp.parms[4].isValidTL1Val(value.toString()); 
        }
        
	    /** Returns the value of the {@link #almmsg_resp_index} element */
	    public Object get_almmsg(int rowIndex ) {
			return payloadLines.get(rowIndex)[5]; 
        }
        /**
         *
         * @param value The value to be tested, like returned by a get_... method.
         * @return null if the value is valid, otherwise a user-readable error message explaining why is invalid.
         */
        static public String validateOutput_almmsg(Object value) {
            return (value==null) ? null : cmdResp.parms[5].isValidTL1Val(value.toString()); 
        }
        
	    /** Returns the value of the {@link #YEAR_resp_index} element */
	    public Object get_year(int rowIndex ) {
			// Column 6 holds the year, whose parameter was given the bounds 0 and 9999 that
			// validateOutput_year applies.
			return payloadLines.get(rowIndex)[6]; 
        }
        /**
         *
         * @param value The value to be tested, like returned by a get_... method.
         * @return null if the value is valid, otherwise a user-readable error message explaining why is invalid.
         */
        static public String validateOutput_year(Object value) {
            return (value==null) ? null : cmdResp.parms[6].isValidTL1Val(value.toString()); 
        }
        
	    /** Returns the value of the {@link #DGNTYPE_resp_index} element */
	    public Object get_dgntype(int rowIndex ) {
			return payloadLines.get(rowIndex)[7]; 
        }
        /**
         *
         * @param value The value to be tested, like returned by a get_... method.
         * @return null if the value is valid, otherwise a user-readable error message explaining why is invalid.
         */
        static public String validateOutput_dgntype(Object value) {
            return (value==null) ? null : cmdResp.parms[7].isValidTL1Val(value.toString()); 
        }
        
	    /** Returns the value of the {@link #MODE_resp_index} element */
	    public Object get_mode(int rowIndex ) {
			// Column 8 holds the mode, limited to SONET, SDH, NONE and SDHJ by the response
			// enumeration.
			return payloadLines.get(rowIndex)[8]; 
        }
        /**
         *
         * @param value The value to be tested, like returned by a get_... method.
         * @return null if the value is valid, otherwise a user-readable error message explaining why is invalid.
         */
        static public String validateOutput_mode(Object value) {
            return (value==null) ? null : cmdResp.parms[8].isValidTL1Val(value.toString()); 
        }
        
    
    
    /*
     * Constructors
     */
    public RTRV_ALM_ENV(String[] sendParms) {
        // Wraps caller-supplied send values; the 9 equals resp_parm_count.
        super(sendParms, 9, 100);
    }
    public RTRV_ALM_ENV() {
        // Starts with four empty send slots, one per send index 0 through 3, so the set_ methods
        // can write slots 2 and 3.
        super( new String[ 4 ],  9, 100);
    }

    /**
     * @return The TL1 command name ("RTRV-ALM-ENV") represented by this Java interface. 
     */
    @Override 
    public String getCommandName(){
        // Uses hyphens, while the class name uses underscores.
        return "RTRV-ALM-ENV";
    }

    @Override
    public int getColumnCount() {
        // Fixed at nine, the number of response parameters, regardless of how many rows were
        // received.
        return resp_parm_count;
    }

	@Override
	public PayloadLineInterface createPayloadLineContainer() {
	// Creates a new GenericPayloadLine tied to this message on each call.
	return new GenericPayloadLine(this);
	}

}
