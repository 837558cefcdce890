/*
 * Describes the TL1 command RTRV-ATTR-REMAUTH. It has a static input schema and a static
 * seven-column response schema. The input holds a SHELF access identifier and a PRIMARY/SECONDARY
 * server enum; the response columns are SHELF, state, radius, port, to, gensecret and passwdchg.
 * The static initializer creates both schemas and then the shared empty instance, and all
 * instances read these same objects. Send indices reach input Params after the input's parameter
 * index offset is subtracted, while response indices address cmdResp.parms unchanged; naming,
 * conversion and validation all route through those two lookups. Enum and boolean Params translate
 * values through their TL1enum and all others pass through as is; typed accessors write sendData
 * slot 2 and read row columns from the inherited payloadLines.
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
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

/**
 * Every instance shares the static schemas; per-instance state is the inherited sendData and
 * payloadLines.
 */
public class RTRV_ATTR_REMAUTH extends TL1_Message_Def
{
   //------------------------------------------------------------------------
   //                           Static Fields
   //------------------------------------------------------------------------

   public static CommandInput          cmdInput              = null;
   /**
    * Both schema fields get their values in the static block below; their null initializers run
    * first because they come earlier in the source, so reordering the block above them would leave
    * both schemas null.
    */
   public static CommandResponse       cmdResp               = null;
   /**
    * Assigned only after both schemas are built and returned by getEmptyMessage from every
    * instance.
    */
   public static TL1_Message_Def       emptyInstance;


   /**
    * Send-side positions; set_server hard-codes sendData[2], so server_send_index has to remain 2.
    */
   public static final int ipcommsaid_SHELF_send_index  = 1;
   public static final int server_send_index  = 2;
   /**
    * Length of the array created by the no-argument constructor, giving send slots 0 to 2.
    */
   public static final int send_parm_count    = 3;

   /**
    * Response column positions, each matching the position number given to its Param in cmdResp
    * and the literal index used by its getter.
    */
   public static final int SHELF_resp_index    = 0;
   public static final int STATE_resp_index    = 1;
   public static final int RADIUS_resp_index    = 2;
   public static final int PORT_resp_index    = 3;
   public static final int TO_resp_index    = 4;
   /**
    * gensecret and passwdchg extend the response to columns 5 and 6.
    */
   public static final int GENSECRET_resp_index    = 5;
   public static final int PASSWDCHG_resp_index    = 6;
   /**
    * Handed to the base constructor and returned by getColumnCount; it must agree with the 7 given
    * to CommandResponse.
    */
   public static final int resp_parm_count    = 7;


   //------------------------------------------------------------------------
   //                             Class Initializer
   //------------------------------------------------------------------------

   static
   {
      // Input schema: the SHELF access identifier definition goes in the staging block, and the
      // only parameter block holds the server enum with identical HMI and TL1 spellings, so
      // SECONDARY maps to SECONDARY both ways.
      cmdInput = new CommandInput
      (
         new StagingBlock
         (
            new AidDef[]
            {
               new AidDef
               (
                  "ipcommsaid.SHELF",
                  new AidGroup[]
                  {
                     new AidGroup
                     (
                        true,
                        "ipcommsaid.SHELF",
                        "SHELF",
                        new Aid[]{AidDefinitions.get_ipcommsaid_SHELF_Aid ()}
                     )
                  }
               )
            }
         ),
         new ParamBlock[]
         {
            new ParamBlock
            (
               new Param []
               {
                  new EnumParam
                  (
                     "ENUM",
                     "server",
                     "server",
                     "null",
                     true,
                     true,
                     false,
                     false,
                     false,
                     0,
                     null,
                     new TL1enum
                     (
                        new TL1enumItem[] {
                           new TL1enumItem("PRIMARY","PRIMARY"),
                           new TL1enumItem("SECONDARY","SECONDARY")
                        }
                     )
                  )
             }
             )
         },
         1
         );

      // Response schema: SHELF in the first block, a null second entry, and a third block with
      // state, radius, port, to, gensecret and passwdchg at positions 1 to 6; gensecret takes Y or
      // N, passwdchg ENABLE or DISABLE.
      cmdResp = new CommandResponse
      (
         new ParamBlock [] //Top level array for the response
         {
            new ParamBlock
            (
               new Param []
               {
                  new IdentParam
                  (
                     "IDENT",
                     "Shelf",
                     "SHELF",
                     "null",
                     true,
                     true,
                     false,
                     false,
                     false,
                     0,
                     null
                  )
               }
            ),
            null,
            new ParamBlock
            (
               new Param []
               {
                  new EnumParam
                  (
                     "ENUM",
                     "state",
                     "state",
                     "STATE",
                     false,
                     true,
                     false,
                     false,
                     false,
                     1,
                     null,
                     new TL1enum
                     (
                        new TL1enumItem[] {
                           new TL1enumItem("ENABLE","ENABLE"),
                           new TL1enumItem("DISABLE","DISABLE")

                        }
                     )
                  ),
                  new IpaddrParam
                  (
                     "IPADDR",
                     "radius",
                     "radius",
                     "RADIUS",
                     false,
                     true,
                     false,
                     false,
                     false,
                     2,
                     null
                  ),
                  new IntParam
                  (
                     "INT",
                     "port",
                     "port",
                     "PORT",
                     false,
                     true,
                     false,
                     false,
                     false,
                     3,
                     null,
                     "1",
                     "65535"
                  ),
                  new IntParam
                  (
                     "INT",
                     "to",
                     "to",
                     "TO",
                     false,
                     true,
                     false,
                     false,
                     false,
                     4,
                     null,
                     "1",
                     "30"
                  ),
                  new EnumParam
                  (
                     "ENUM",
                     "Autogenerate shared secret",
                     "gensecret",
                     "GENSECRET",
                     false,
                     true,
                     false,
                     false,
                     false,
                     5,
                     null,
                     new TL1enum
                     (
                        new TL1enumItem[] {
                           new TL1enumItem("Y","Y"),
                           new TL1enumItem("N","N")

                        }
                     )
                  ),
                  new EnumParam
                  (
                     "ENUM",
                     "RADIUS password change",
                     "passwdchg",
                     "PASSWDCHG",
                     false,
                     true,
                     false,
                     false,
                     false,
                     6,
                     null,
                     new TL1enum
                     (
                        new TL1enumItem[] {
                           new TL1enumItem("ENABLE","ENABLE"),
                           new TL1enumItem("DISABLE","DISABLE")

                        }
                     )
                  )

               }
            )
         },
         7
         );


      // Constructed last so the shared empty message appears only after cmdInput and cmdResp are
      // in place.
      emptyInstance = new RTRV_ATTR_REMAUTH();
   }

   //------------------------------------------------------------------------
   //                          Public Abstract Method Implementations
   //------------------------------------------------------------------------
   @Override
   public        TL1_Message_Def      getEmptyMessage () { return emptyInstance; }
   /**
    * Always demands level 4 for this command.
    */
   @Override
   public        int                  getRequiredSecurityLevel ()     { return( 4 ); }

   /**
    * These views read the shared static schemas, so all instances report identical blocks and
    * names.
    */
   @Override
   public        ParamBlock []        getResponseBlocks()    { return( cmdResp.getBlocks()        ); }
   @Override
   public        ParamBlock []        getInputBlocks()       { return( cmdInput.getBlocks()       ); }
   @Override
   public        String []            getParmNames()         { return( cmdInput.getParmNames()    ); }

   @Override
   public CommandResponse getCommandResponse()
   {
      return( cmdResp );
   }

   @Override
   public CommandInput getCommandInput()
   {
      return( cmdInput );
   }

   /**
    * Subtracts the input's parameter index offset to reach a cmdInput.parms position; a send index
    * smaller than the offset gives a negative position and an ArrayIndexOutOfBoundsException.
    */
   private static Param tl1SendIndexToParam(int parmTL1SendIndex)
   {
      return( cmdInput.parms[ parmTL1SendIndex - cmdInput.getParmIndexOffset()] );
   }

   /**
    * No offset on the response side; the index is the cmdResp.parms position, as in the
    * validateOutput methods.
    */
   private static Param tl1RespIndexToParam(int parmTL1RespIndex)
   {
      return( cmdResp.parms[ parmTL1RespIndex] );
   }

   /**
    * Name lookups reuse the two index helpers and so accept the same index forms as the value
    * methods.
    */
   public static String getRespHmiName(int parmTL1RespIndex)
   {
      return( tl1RespIndexToParam(parmTL1RespIndex).readableName );
   }

   public static String getInputHmiName(int parmTL1SendIndex)
   {
      return( tl1SendIndexToParam(parmTL1SendIndex).readableName );
   }

   public static String getRespAttrName(int parmTL1RespIndex)
   {
      return( tl1RespIndexToParam(parmTL1RespIndex).name );
   }

   public static String getInputAttrName(int parmTL1SendIndex)
   {
      return( tl1SendIndexToParam(parmTL1SendIndex).name );
   }

   /**
    * Adds the offset back, undoing tl1SendIndexToParam, so the result fits the send-index methods.
    */
   public static int getInAttrIndex(String attributeName)
   {
      return( cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset());
   }

   /**
    * cmdResp's position is already a response index.
    */
   public static int getRespAttrIndex(String attributeName)
   {
      return( cmdResp.getIndexFor(attributeName) );
   }

   /**
    * state, gensecret and passwdchg are EnumParams, so this is true for 1, 5 and 6 and false for
    * 0, 2, 3 and 4; the Param is fetched once per instanceof test.
    */
   public static boolean isEnumeratedAttr(int parmTL1RespIndex)
   {
      return
      (
         tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam ||
         tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam
      );
   }

   /**
    * For other Param types the result stays null, which the send-side methods read as not
    * enumerated.
    */
   private static TL1enum getTL1enum(Param parm)
   {
      TL1enum e = null;  //stays null unless Enum or Boolean

      if(parm instanceof EnumParam)
         e = ((EnumParam)parm).enumerate;
      else if(parm instanceof BooleanParam)
         e = ((BooleanParam)parm).enumerate;

      return( e );
   }

   /**
    * Fetches the raw value with the inherited getTL1AttrValue; null is returned untouched, and
    * enumerated columns are mapped, e.g. gensecret Y maps to Y since both spellings match.
    */
   @Override
   public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex)
   {
      String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);

      if (hmiVal != null)
      {
         if(isEnumeratedAttr(parmTL1RespIndex))
         {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
         }
      }

      return( hmiVal );
   }


   /**
    * Returns the choices of an enumerated response column: index 5 gives Y and N, while index 2
    * (radius) throws IllegalArgumentException with message 2.
    */
   public static String[] getAllHmiValues(int parmTL1RespIndex)
   {
      String[] hmiVal;
      if(isEnumeratedAttr(parmTL1RespIndex))
      {
         TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
         hmiVal = e.getAllHmiValues();
      }
      else
         throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));

      return( hmiVal );
   }

   /**
    * Send-side variant keyed on whether the Param has a TL1enum, since isEnumeratedAttr only reads
    * response indices; a send index without one throws with the index as message.
    */
   public static String[] getAllInHmiValues(int parmTL1SendIndex)
   {
      String[]  hmiVal;
      TL1enum   e;

      e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
      if (e != null)
         hmiVal = e.getAllHmiValues();
      else
         throw new IllegalArgumentException( Integer.toString( parmTL1SendIndex ) );

      return( hmiVal );
   }

   /**
    * Columns that are not enumerated return the given value unchanged, null included.
    */
   public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value)
   {
      String hmiVal = tl1Value;

      if(isEnumeratedAttr(parmTL1RespIndex))
      {
         TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
         hmiVal = e.getHmiValue(hmiVal);
      }

      return( hmiVal );
   }



   /**
    * Reverse of tl1ValToHmi for response columns; enum columns map an HMI spelling to TL1, others
    * return the input unchanged.
    */
   public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue)
   {
      String tl1Val = hmiValue;

      if(isEnumeratedAttr(parmTL1RespIndex))
      {
         TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
         tl1Val = e.getTL1Value(tl1Val);
      }

      return( tl1Val );
   }


   public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue)
   {
      //For IN Parms that are not an EnumParam/BooleanParam the value is returned as-is.
      String       tl1Value   = hmiValue;
      Param        p          = tl1SendIndexToParam(parmTL1SendIndex);
      TL1enum      e          = getTL1enum(p);

      if (e != null)
         tl1Value = e.getTL1Value(hmiValue);

      return( tl1Value );
   }

//Validate Methods
   @Override
   public void validateTL1Val(int parmTL1SendIndex, String attrValue)
   throws TL1ParmValidationException
   {
      // Delegates to the Param with both the send index and the value; a failure is thrown as
      // TL1ParmValidationException.
      Param p = tl1SendIndexToParam( parmTL1SendIndex );
      p.validateTL1Val(parmTL1SendIndex,attrValue);
   }

   @Override
   public void validateHmiVal(int parmTL1SendIndex, String attrValue )
   throws TL1ParmValidationException
   {
      // Translates the HMI value to TL1 spelling first so the Param always checks wire-form text.
      Param p = tl1SendIndexToParam( parmTL1SendIndex );
      p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex,attrValue));
   }


   @Override
   public String isValidTL1Val(int parmTL1SendIndex, String attrValue)
   {
      // Non-throwing form of validateTL1Val; the Param's String result is passed back unchanged.
      Param p = tl1SendIndexToParam( parmTL1SendIndex );
      return( p.isValidTL1Val(attrValue) );
   }

   @Override
   public String isValidHmiVal(int parmTL1SendIndex, String attrValue)
   {
      // Identical to isValidTL1Val once sendHmiValToTL1 has translated the value.
      Param p = tl1SendIndexToParam( parmTL1SendIndex );
      return( p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue)) );
   }



   @Override
   public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue)
   {
      // Stores TL1 spelling: the value is translated before the inherited setSendTL1AttrValue sees
      // it.
      setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex,hmiValue));
   }

   //------------------------------------------------------------------------
   //                           Set Accessors for Send-Params
   //------------------------------------------------------------------------

   public void set_server( Object value )
   {
      // Writes slot 2 directly, skipping validation and HMI translation; null clears it and other
      // objects are stored as toString text.
      sendData[2] = (value == null) ? null : value.toString();
   }

   public static String validateInput_server( Object value )
   {
      // Returns null for a null value without asking the Param; otherwise checks the toString text
      // against parms[0], the server enum.
      return (value == null) ? null : cmdInput.parms[0].isValidTL1Val(value.toString());
   }

   //------------------------------------------------------------------------
   //                           Get Accessors for Response-Parms
   //------------------------------------------------------------------------

   public Object get_SHELF(int rowIndex)
   {
      // Column 0 of the payloadLines row at rowIndex.
      return( payloadLines.get(rowIndex)[0] );
   }

   /**
    * Every validateOutput method returns null for null input and otherwise checks toString text
    * against the response Param at its getter's position.
    */
   public static String validateOutput_SHELF( Object value )
   {
      return (value == null) ? null : cmdResp.parms[0].isValidTL1Val(value.toString());
   }

   public Object get_state(int rowIndex)
   {
      // Column 1; values come back without enum translation, unlike getHmiAttrValue.
      return( payloadLines.get(rowIndex)[1] );
   }

   public static String validateOutput_state( Object value )
   {
      return (value == null) ? null : cmdResp.parms[1].isValidTL1Val(value.toString());
   }

   public Object get_radius(int rowIndex)
   {
      // Column 2, validated against the IpaddrParam.
      return( payloadLines.get(rowIndex)[2] );
   }

   public static String validateOutput_radius( Object value )
   {
      return (value == null) ? null : cmdResp.parms[2].isValidTL1Val(value.toString());
   }

   public Object get_port(int rowIndex)
   {
      // Column 3 of the row.
      return( payloadLines.get(rowIndex)[3] );
   }

   public static String validateOutput_port( Object value )
   {
      // Checked against the IntParam declared with the strings 1 and 65535.
      return (value == null) ? null : cmdResp.parms[3].isValidTL1Val(value.toString());
   }

   public Object get_to(int rowIndex)
   {
      // Column 4 of the row.
      return( payloadLines.get(rowIndex)[4] );
   }

   public static String validateOutput_to( Object value )
   {
      // Checked against the IntParam declared with the strings 1 and 30.
      return (value == null) ? null : cmdResp.parms[4].isValidTL1Val(value.toString());
   }

   public Object get_gensecret(int rowIndex)
   {
      // Column 5; its Param accepts the enum items Y and N.
      return( payloadLines.get(rowIndex)[5] );
   }

   public static String validateOutput_gensecret( Object value )
   {
      // Checked against the gensecret EnumParam at position 5.
      return (value == null) ? null : cmdResp.parms[5].isValidTL1Val(value.toString());
   }

   public Object get_passwdchg(int rowIndex)
   {
      // Column 6, the last of the seven response columns.
      return( payloadLines.get(rowIndex)[6] );
   }

   public static String validateOutput_passwdchg( Object value )
   {
      // Checked against the passwdchg EnumParam, whose items are ENABLE and DISABLE.
      return (value == null) ? null : cmdResp.parms[6].isValidTL1Val(value.toString());
   }

   //------------------------------------------------------------------------
   //                        Default Constructors
   //------------------------------------------------------------------------

   public  RTRV_ATTR_REMAUTH( String[] sendParms ){ super( sendParms, resp_parm_count, 100); }
   /**
    * All three send slots start null; both constructors pass seven response columns and the same
    * 100 to the base class.
    */
   public  RTRV_ATTR_REMAUTH(                     ){ super( new String[send_parm_count], resp_parm_count, 100); }

   //------------------------------------------------------------------------
   //                             Public Overrides
   //------------------------------------------------------------------------

   @Override
   public String getCommandName() { return( "RTRV-ATTR-REMAUTH" ); }
   /**
    * Reports seven, the same as resp_parm_count and the number of column getters.
    */
   @Override
   public int getColumnCount() { return( resp_parm_count ); }

   @Override
   public PayloadLineInterface createPayloadLineContainer()
   {
      // A fresh GenericPayloadLine bound to this message is made on each call.
      return( new GenericPayloadLine( this ) );
   }

}
