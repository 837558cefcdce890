/*
 * Defines the RTRV-SECU-DFLT command for the TL1 framework. A static block builds one shared input
 * definition, keyed by a single SHELF access identifier, and one response definition with fifteen
 * parameters. Static helpers translate between integer parameter positions, attribute names and
 * display names, and convert enumerated values between their TL1 and HMI forms. Instance methods
 * use those helpers to validate or store send values and to read rows of returned data from the
 * inherited payloadLines. The static definitions must exist before any instance is used, and
 * placing the static block ahead of emptyInstance ensures this.
 */
package craft.base.fwk.tl1.cmds;

import craft.base.fwk.tl1.TL1_Message_Def;

public class RTRV_SECU_DFLT  //NO request params
    extends TL1_Message_Def
{
   /**
    * Shared by every instance and by all static helpers. Both are assigned once in the static
    * block below, so they are null only while class initialization is still running.
    */
   static public craft.base.fwk.tl1.CommandInput cmdInput = null;
   static public craft.base.fwk.tl1.CommandResponse cmdResp = null;

   static
   {
      // Input side: one staging block with a single AID definition named SHELF, whose one group
      // holds the SHELF aid. The empty ParamBlock array means no positional parameters follow the
      // AID. tl1SendIndexToParam and getInAttrIndex both rely on the offset that this object
      // reports through getParmIndexOffset.
      cmdInput = new craft.base.fwk.tl1.CommandInput( new craft.base.fwk.tl1.StagingBlock(new craft.base.fwk.tl1.AidDef[] 
                                                                                          {new craft.base.fwk.tl1.AidDef("SHELF",
                                                                                                                         new craft.base.fwk.tl1.AidGroup[] 
                                                                                                                         {
                                                                                                                            new craft.base.fwk.tl1.AidGroup(true, 
                                                                                                                                                            "SHELF",
                                                                                                                                                            "SHELF",
                                                                                                                                                            new craft.base.fwk.tl1.Aid[] 
                                                                                                                                                            {AidDefinitions.get_SHELF_Aid()})
                                                                                                                         })
                                                                                          }),
                                                      new craft.base.fwk.tl1.ParamBlock[0],
                                                      0);





      // Response side: the array holds an IDENT block for SHELF, a null entry, and one block with
      // the fourteen remaining attributes. The integer placed before each null argument (0 through
      // 14) equals the matching *_resp_index constant below, and the final 15 equals
      // resp_parm_count. Adding or reordering a parameter means updating those constants,
      // getColumnCount and the get_/validateOutput_ accessors together. Where an enum item's two
      // strings differ, such as OFF/IDOFF for IDSTATE or STD/Standard for PWDRLS, the TL1 and HMI
      // conversions below change the text.
      cmdResp = new craft.base.fwk.tl1.CommandResponse( new craft.base.fwk.tl1.ParamBlock[]{
                                                          new craft.base.fwk.tl1.ParamBlock( new craft.base.fwk.tl1.Param[]{new craft.base.fwk.tl1.IdentParam("IDENT", "Shelf", "SHELF", "null", true, true, false, false, false, 0, null)}),
                                                          null,
                                                          new craft.base.fwk.tl1.ParamBlock( new craft.base.fwk.tl1.Param[]{
                                                                                             new craft.base.fwk.tl1.EnumParam("ENUM", "Password Expiry Status", "pagestat", "PAGESTAT", false, true, false, false, false, 1, null, new craft.base.fwk.tl1.TL1enum(new craft.base.fwk.tl1.TL1enumItem[]{new craft.base.fwk.tl1.TL1enumItem("ON","ON"), new craft.base.fwk.tl1.TL1enumItem("OFF","OFF")})),
                                                                                             new craft.base.fwk.tl1.IntParam("INT", "Password Expiry Period", "page", "PAGE", false, true, false, false, false, 2, null, "0", "999"),
                                                                                             new craft.base.fwk.tl1.EnumParam("ENUM", "Password Accreditation Status", "accrstat", "ACCRSTAT", false, true, false, false, false, 3, null, new craft.base.fwk.tl1.TL1enum(new craft.base.fwk.tl1.TL1enumItem[]{new craft.base.fwk.tl1.TL1enumItem("ON","ON"), new craft.base.fwk.tl1.TL1enumItem("OFF","OFF")})),
                                                                                             new craft.base.fwk.tl1.IntParam("INT", "Accreditation Period", "accr", "ACCR", false, true, false, false, false, 4, null, "0", "30"),
                                                                                             new craft.base.fwk.tl1.IntParam("INT", "Password Warning Period", "pcnd", "PCND", false, true, false, false, false, 5, null, "0", "14"),
                                                                                             new craft.base.fwk.tl1.IntParam("INT", "Password Change Period", "minw", "MINW", false, true, false, false, false, 6, null, "0", "999"),
                                                                                             new craft.base.fwk.tl1.IntParam("INT", "Maximum Invalid Login Attempts", "mxinv", "MXINV", false, true, false, false, false, 7, null, "2", "20"),
                                                                                             new craft.base.fwk.tl1.IntParam("INT", "Lockout Duration", "dural", "DURAL", false, true, false, false, false, 8, null, "0", "7200"),
                                                                                             new craft.base.fwk.tl1.EnumParam("ENUM", "Intrusion Detection State", "idstate", "IDSTATE", false, false, false, false, false, 9, null, new craft.base.fwk.tl1.TL1enum(new craft.base.fwk.tl1.TL1enumItem[]{new craft.base.fwk.tl1.TL1enumItem("ON","ON"), new craft.base.fwk.tl1.TL1enumItem("UBIDON","UBIDON"), new craft.base.fwk.tl1.TL1enumItem("OFF","IDOFF")})),
                                                                                             new craft.base.fwk.tl1.EnumParam("ENUM", "Password Rules State", "pwdrls", "PWDRLS", false, false, false, false, false, 10, null, new craft.base.fwk.tl1.TL1enum(new craft.base.fwk.tl1.TL1enumItem[]{new craft.base.fwk.tl1.TL1enumItem("STD","Standard"), new craft.base.fwk.tl1.TL1enumItem("CMPLX","Complex"), new craft.base.fwk.tl1.TL1enumItem("CUSTOM","Custom")})),
                                                                                             new craft.base.fwk.tl1.IntParam("INT", "Simultaneous login limit", "mxlogin", "MXLOGIN", false, false, false, false, false, 11, null, "0", "99"),
                                                                                             new craft.base.fwk.tl1.EnumParam("ENUM", "Account Dormancy State", "dstate", "DSTATE", false, false, false, false, false, 12, null, new craft.base.fwk.tl1.TL1enum(new craft.base.fwk.tl1.TL1enumItem[]{new craft.base.fwk.tl1.TL1enumItem("ENABLED","ENABLED"), new craft.base.fwk.tl1.TL1enumItem("DISABLED","DISABLED")})),
                                                                                             new craft.base.fwk.tl1.IntParam("INT", "User aging interval", "uout", "UOUT", false, false, false, false, false, 13, null, "1", "999"),
                                                                                             new craft.base.fwk.tl1.EnumParam("ENUM", "User Lockout Mode", "usrlckoutmde", "USRLCKOUTMDE", false, false, false, false, false, 14, null, new craft.base.fwk.tl1.TL1enum(new craft.base.fwk.tl1.TL1enumItem[]{new craft.base.fwk.tl1.TL1enumItem("ALLREMUSRS","Allremuser"), new craft.base.fwk.tl1.TL1enumItem("NONADMIN","NonAdmin")}))}
                                                                                      )}, 15);

   }

   /**
    * Static initializers run in textual order, so this line runs after the static block. Moving it
    * above the block would construct the instance before cmdInput and cmdResp are built.
    */
   static public TL1_Message_Def emptyInstance = new RTRV_SECU_DFLT();

   /**
    * Returns the shared static instance rather than a new one, so every caller gets the same
    * object.
    */
   public TL1_Message_Def getEmptyMessage() { return emptyInstance; }

   public int getRequiredSecurityLevel()
   {
      // Constant for every instance; it does not depend on the AID value being sent.
      return 4;
   }

   public craft.base.fwk.tl1.ParamBlock[] getResponseBlocks()
   {
      return cmdResp.getBlocks();
   }

   public craft.base.fwk.tl1.ParamBlock[] getInputBlocks()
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
    * Maps a send index to a position in cmdInput.parms by subtracting the input offset.
    * getInAttrIndex adds the same offset back, so the two are inverses. An index outside the array
    * raises ArrayIndexOutOfBoundsException.
    */
   static private craft.base.fwk.tl1.Param tl1SendIndexToParam( int parmTL1SendIndex )
   {
      return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
   }

   /**
    * Response indices need no offset: they are used directly as positions in cmdResp.parms,
    * matching the *_resp_index constants.
    */
   static private craft.base.fwk.tl1.Param tl1RespIndexToParam( int parmTL1RespIndex )
   {
      return cmdResp.parms[parmTL1RespIndex];
   }

   static public String getRespHmiName( int parmTL1RespIndex )
   {
      return tl1RespIndexToParam( parmTL1RespIndex ) .readableName;
   }

   static public String getInputHmiName( int parmTL1SendIndex )
   {
      return tl1SendIndexToParam( parmTL1SendIndex ) .readableName;
   }

   static public String getRespAttrName( int parmTL1RespIndex )
   {
      return tl1RespIndexToParam( parmTL1RespIndex ) .name;
   }

   static public String getInputAttrName( int parmTL1SendIndex )
   {
      return tl1SendIndexToParam( parmTL1SendIndex ) .name;
   }

   /**
    * Inverse of tl1SendIndexToParam: the name's position within cmdInput plus the offset gives the
    * send index that the other input helpers expect.
    */
   static public int getInAttrIndex( String attributeName )
   {
      return cmdInput.getIndexFor( attributeName ) + cmdInput.getParmIndexOffset();
   }

   static public int getRespAttrIndex( String attributeName )
   {
      return cmdResp.getIndexFor( attributeName );
   }

   /**
    * True when the parameter at this position is an EnumParam or a BooleanParam. In this response,
    * the EnumParam entries sit at indices 1, 3, 9, 10, 12 and 14.
    */
   static public boolean isEnumeratedAttr( int parmTL1RespIndex )
   {
      return ((tl1RespIndexToParam( parmTL1RespIndex ) instanceof craft.base.fwk.tl1.EnumParam) || (tl1RespIndexToParam( parmTL1RespIndex ) instanceof craft.base.fwk.tl1.BooleanParam) );
   }

   /**
    * Returns the enumeration for either enumerated kind, or null for any other parameter type.
    * Callers either check isEnumeratedAttr first or test the result for null.
    */
   static private craft.base.fwk.tl1.TL1enum getTL1enum( craft.base.fwk.tl1.Param parm )
   {
      craft.base.fwk.tl1.TL1enum e = null;
      if ( parm instanceof craft.base.fwk.tl1.EnumParam )
      {
         e = ((craft.base.fwk.tl1.EnumParam)parm).enumerate;
      }
      else if ( parm instanceof craft.base.fwk.tl1.BooleanParam )
      {
         e = ((craft.base.fwk.tl1.BooleanParam)parm).enumerate;
      }
      return e;
   }

   public String getHmiAttrValue( int lineIndex, int parmTL1RespIndex )
   {
      // Reads the raw TL1 text through the inherited getTL1AttrValue, then converts enumerated
      // values to HMI text. A null value skips the conversion, so getHmiValue is never called with
      // null here.
      String hmiVal = getTL1AttrValue( lineIndex, parmTL1RespIndex );
      if ( hmiVal != null && isEnumeratedAttr( parmTL1RespIndex ) )
      {
         craft.base.fwk.tl1.TL1enum e = getTL1enum( cmdResp.parms[parmTL1RespIndex] );
         hmiVal = e.getHmiValue( hmiVal );
      }
      return hmiVal;
   }

   static public String[] getAllHmiValues( int parmTL1RespIndex )
   {
      // Only enumerated response attributes have a value list. Any other index, for example 2 for
      // PAGE, throws IllegalArgumentException whose message is just the index, "2".
      if( isEnumeratedAttr( parmTL1RespIndex ) )
      {
         craft.base.fwk.tl1.TL1enum e = getTL1enum( cmdResp.parms[parmTL1RespIndex] );
         return e.getAllHmiValues();
      }
      else
      {
         throw new IllegalArgumentException( Integer.toString( parmTL1RespIndex ));
      }
   }

   static public String[] getAllInHmiValues( int parmTL1SendIndex )
   {
      // Unlike the response variant, the test here is whether an enumeration was found, because
      // input params are reached through the offset mapping rather than through cmdResp.
      craft.base.fwk.tl1.TL1enum e = getTL1enum( tl1SendIndexToParam( parmTL1SendIndex ) );
      if ( e != null )
      {
         return e.getAllHmiValues();
      }
      else
      {
         throw new IllegalArgumentException( Integer.toString( parmTL1SendIndex ));
      }
   }

   static public String tl1ValToHmi( int parmTL1RespIndex, String tl1Value )
   {
      // Non-enumerated values pass through unchanged; for example, a PAGE value of "90" returns
      // "90".
      String hmiVal = tl1Value;
      if ( isEnumeratedAttr( parmTL1RespIndex ) )
      {
         craft.base.fwk.tl1.TL1enum e = getTL1enum( cmdResp.parms[parmTL1RespIndex] );
         hmiVal = e.getHmiValue( hmiVal );
      }
      return hmiVal;
   }

   static public String respHmiValToTL1( int parmTL1RespIndex, String hmiValue )
   {
      // Works in the opposite direction to tl1ValToHmi for the same response positions.
      // Non-enumerated values are returned as given.
      String tl1Val = hmiValue;
      if ( isEnumeratedAttr( parmTL1RespIndex ) )
      {
         craft.base.fwk.tl1.TL1enum e = getTL1enum( cmdResp.parms[parmTL1RespIndex] );
         tl1Val = e.getTL1Value( tl1Val );
      }
      return tl1Val;
   }

   static public String sendHmiValToTL1( int parmTL1SendIndex, String hmiValue )
   {
      // Input counterpart of respHmiValToTL1: the enumeration lookup decides whether to translate,
      // so a non-enumerated input value is returned unchanged.
      String tl1Value = hmiValue;
      craft.base.fwk.tl1.Param p = tl1SendIndexToParam( parmTL1SendIndex );
      craft.base.fwk.tl1.TL1enum e = getTL1enum(p);
      if ( e != null )
      {
         tl1Value = e.getTL1Value( hmiValue );
      }
      return tl1Value;
   }

   public void validateTL1Val( int parmTL1SendIndex, String attrValue )
      throws craft.base.fwk.tl1.TL1ParmValidationException
   {
      craft.base.fwk.tl1.Param p = tl1SendIndexToParam( parmTL1SendIndex );
      // Delegates to the parameter's own rules, which throw TL1ParmValidationException on a bad
      // value. The send index is passed along with the value.
      p.validateTL1Val( parmTL1SendIndex, attrValue );
   }

   public void validateHmiVal( int parmTL1SendIndex, String attrValue )
      throws craft.base.fwk.tl1.TL1ParmValidationException
   {
      craft.base.fwk.tl1.Param p = tl1SendIndexToParam( parmTL1SendIndex );
      // HMI text is first translated to its TL1 form, so the parameter's checks always see the
      // wire value, never the display value.
      p.validateTL1Val( parmTL1SendIndex, sendHmiValToTL1( parmTL1SendIndex, attrValue ) );
   }

   public String isValidTL1Val( int parmTL1SendIndex, String attrValue )
   {
      craft.base.fwk.tl1.Param p = tl1SendIndexToParam( parmTL1SendIndex );
      // Non-throwing variant: returns the String from the parameter's isValidTL1Val instead of
      // raising an exception.
      return p.isValidTL1Val( attrValue );
   }

   public String isValidHmiVal( int parmTL1SendIndex, String attrValue )
   {
      craft.base.fwk.tl1.Param p = tl1SendIndexToParam( parmTL1SendIndex );
      // Same translation as validateHmiVal, then the non-throwing check, so both HMI paths judge
      // identical TL1 text.
      return p.isValidTL1Val( sendHmiValToTL1( parmTL1SendIndex, attrValue ) );
   }

   public void setSendHmiAttrValue( int parmTL1SendIndex, String hmiValue )
   {
      // Stores the TL1 form, so send data holds wire values even when the caller supplies display
      // text.
      setSendTL1AttrValue( parmTL1SendIndex, sendHmiValToTL1( parmTL1SendIndex, hmiValue ) );
   }

   /**
    * Send slot 1 holds the SHELF AID. The send array has two slots, and this class never sets slot
    * 0.
    */
   static public final int SHELF_send_index = 1;
   static public final int send_parm_count = 2;

   /**
    * Positions in each returned row and in cmdResp.parms. They must match the integers given to
    * the response params in the static block.
    */
   static public final int SHELF_resp_index = 0;
   static public final int PAGESTAT_resp_index = 1;
   static public final int PAGE_resp_index = 2;
   static public final int ACCRSTAT_resp_index = 3;
   static public final int ACCR_resp_index = 4;
   static public final int PCND_resp_index = 5;
   static public final int MINW_resp_index = 6;
   static public final int MXINV_resp_index = 7;
   static public final int DURAL_resp_index = 8;
   static public final int IDSTATE_resp_index = 9;
   static public final int PWDRLS_resp_index = 10;
   static public final int MXLOGIN_resp_index = 11;
   static public final int DSTATE_resp_index = 12;
   static public final int UOUT_resp_index = 13;
   static public final int USRLCKOUTMDE_resp_index = 14;
   static public final int resp_parm_count = 15;

   public Object get_SHELF( int rowIndex ) 
   { 
      // Returns the raw stored object for that row and column. rowIndex selects one returned line,
      // and an index beyond the stored lines fails inside payloadLines.get.
      return payloadLines.get(rowIndex)[SHELF_resp_index]; 
   }


   static public String validateOutput_SHELF( Object value ) 
   { 
      // A null value yields null without consulting the parameter; otherwise its toString() text
      // is checked against the SHELF param's TL1 rules. The accessor pairs below follow the same
      // pattern, each for its own index.
      return value == null ? null : cmdResp.parms[SHELF_resp_index].isValidTL1Val( value.toString() );
   } 


   public Object get_pagestat( int rowIndex ) 
   { 
      return payloadLines.get(rowIndex)[PAGESTAT_resp_index]; 
   }


   static public String validateOutput_pagestat( Object value ) 
   { 
      // PAGESTAT is an EnumParam, so the check runs against that param's own TL1 rules rather than
      // the shelf identifier's.
      return value == null ? null : cmdResp.parms[PAGESTAT_resp_index].isValidTL1Val( value.toString() );
   } 


   public Object get_page( int rowIndex ) 
   { 
      return payloadLines.get(rowIndex)[PAGE_resp_index]; 
   }


   static public String validateOutput_page( Object value ) 
   { 
      return value == null ? null : cmdResp.parms[PAGE_resp_index].isValidTL1Val( value.toString() );
   } 


   public Object get_accrstat( int rowIndex ) 
   { 
      return payloadLines.get(rowIndex)[ACCRSTAT_resp_index]; 
   }


   static public String validateOutput_accrstat( Object value ) 
   { 
      return value == null ? null : cmdResp.parms[ACCRSTAT_resp_index].isValidTL1Val( value.toString() );
   } 


   public Object get_accr( int rowIndex ) 
   { 
      return payloadLines.get(rowIndex)[ACCR_resp_index]; 
   }


   static public String validateOutput_accr( Object value ) 
   { 
      return value == null ? null : cmdResp.parms[ACCR_resp_index].isValidTL1Val( value.toString() );
   } 


   public Object get_pcnd( int rowIndex ) 
   { 
      return payloadLines.get(rowIndex)[PCND_resp_index]; 
   }


   static public String validateOutput_pcnd( Object value ) 
   { 
      return value == null ? null : cmdResp.parms[PCND_resp_index].isValidTL1Val( value.toString() );
   } 


   public Object get_minw( int rowIndex ) 
   { 
      return payloadLines.get(rowIndex)[MINW_resp_index]; 
   }


   static public String validateOutput_minw( Object value ) 
   { 
      return value == null ? null : cmdResp.parms[MINW_resp_index].isValidTL1Val( value.toString() );
   } 


   public Object get_mxinv( int rowIndex ) 
   { 
      return payloadLines.get(rowIndex)[MXINV_resp_index]; 
   }


   static public String validateOutput_mxinv( Object value ) 
   { 
      // Looks up MXINV at index 7, the parameter declared with the strings "2" and "20".
      return value == null ? null : cmdResp.parms[MXINV_resp_index].isValidTL1Val( value.toString() );
   } 


   public Object get_dural( int rowIndex ) 
   { 
      return payloadLines.get(rowIndex)[DURAL_resp_index]; 
   }


   static public String validateOutput_dural( Object value ) 
   { 
      return value == null ? null : cmdResp.parms[DURAL_resp_index].isValidTL1Val( value.toString() );
   } 


   public Object get_idstate( int rowIndex ) 
   { 
      return payloadLines.get(rowIndex)[IDSTATE_resp_index]; 
   }


   static public String validateOutput_idstate( Object value ) 
   { 
      // IDSTATE is one of the parameters whose enum strings differ (OFF/IDOFF), so callers must
      // pass the TL1 form here and not the display text.
      return value == null ? null : cmdResp.parms[IDSTATE_resp_index].isValidTL1Val( value.toString() );
   } 


   public Object get_pwdrls( int rowIndex ) 
   { 
      return payloadLines.get(rowIndex)[PWDRLS_resp_index]; 
   }


   static public String validateOutput_pwdrls( Object value ) 
   { 
      return value == null ? null : cmdResp.parms[PWDRLS_resp_index].isValidTL1Val( value.toString() );
   } 


   public Object get_mxlogin( int rowIndex ) 
   { 
      return payloadLines.get(rowIndex)[MXLOGIN_resp_index]; 
   }


   static public String validateOutput_mxlogin( Object value ) 
   { 
      return value == null ? null : cmdResp.parms[MXLOGIN_resp_index].isValidTL1Val( value.toString() );
   } 


   public Object get_dstate( int rowIndex ) 
   { 
      return payloadLines.get(rowIndex)[DSTATE_resp_index]; 
   }


   static public String validateOutput_dstate( Object value ) 
   { 
      return value == null ? null : cmdResp.parms[DSTATE_resp_index].isValidTL1Val( value.toString() );
   } 


   public Object get_uout( int rowIndex ) 
   { 
      return payloadLines.get(rowIndex)[UOUT_resp_index]; 
   }


   static public String validateOutput_uout( Object value ) 
   { 
      return value == null ? null : cmdResp.parms[UOUT_resp_index].isValidTL1Val( value.toString() );
   } 


   public Object get_usrlckoutmde( int rowIndex ) 
   { 
      // Index 14 is the last of the fifteen response positions.
      return payloadLines.get(rowIndex)[USRLCKOUTMDE_resp_index]; 
   }


   static public String validateOutput_usrlckoutmde( Object value ) 
   { 
      return value == null ? null : cmdResp.parms[USRLCKOUTMDE_resp_index].isValidTL1Val( value.toString() );
   } 


   /**
    * Used when the caller already has the send values. The array is handed to the base class as
    * is, together with resp_parm_count and the value 100.
    */
   public RTRV_SECU_DFLT( String[] sendParms )
   {
      super(sendParms, resp_parm_count, 100);
   }

   public RTRV_SECU_DFLT()
   {
      // Builds a send array of send_parm_count slots and fills only the SHELF slot with "ALL". An
      // instance made this way, including emptyInstance, therefore carries ALL as its SHELF value.
      super(new String[send_parm_count], resp_parm_count, 100);
      sendData[SHELF_send_index] = "ALL";
   }

   public String getCommandName()
   {
      // Command verb as sent, with hyphens, while the class name uses underscores.
      return "RTRV-SECU-DFLT";
   }

   public int getColumnCount()
   {
      // The literal 15 must stay equal to resp_parm_count and to the number of response params
      // defined in the static block.
      return 15;
   }

   public craft.base.fwk.tl1.PayloadLineInterface createPayloadLineContainer()
   {
      // Each payload line container is a GenericPayloadLine built around this message instance.
      return new craft.base.fwk.tl1.GenericPayloadLine( this );
   }

}
