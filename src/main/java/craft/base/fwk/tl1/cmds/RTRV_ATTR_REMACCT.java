/*
 * Describes the TL1 command RTRV-ATTR-REMACCT. It has a static input schema and a static
 * five-column response schema. The input holds a SHELF access identifier and a server enum with
 * PRIMARY and SECONDARY; the response columns are SHELF, state, radius, port and to. The static
 * initializer builds both schemas once and then the shared empty instance, and every instance
 * reads those same objects. Send indices become input Params by subtracting the input's parameter
 * index offset, while response indices address cmdResp.parms unchanged; the name, conversion and
 * validation methods all go through these two lookups. Only EnumParam and BooleanParam values are
 * translated between HMI and TL1 spellings; typed accessors write sendData slot 2 and read columns
 * of rows in the inherited payloadLines.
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
 * Instances share the static schemas; each instance keeps its own send values in the inherited
 * sendData and its response rows in payloadLines.
 */
public class RTRV_ATTR_REMACCT extends TL1_Message_Def
{
   //------------------------------------------------------------------------
   //                           Static Fields
   //------------------------------------------------------------------------

   public static CommandInput          cmdInput              = null;
   /**
    * Both schema fields are assigned in the static block below; because these null initializers
    * sit textually before that block, Java runs them first, so moving the block above them would
    * reset both schemas to null.
    */
   public static CommandResponse       cmdResp               = null;
   /**
    * Created at the end of the static block, after both schemas exist, and handed out by
    * getEmptyMessage from every instance.
    */
   public static TL1_Message_Def       emptyInstance;


   /**
    * Send-side positions; set_server writes sendData[2] directly, so server_send_index and that
    * literal must stay equal.
    */
   public static final int ipcommsaid_SHELF_send_index  = 1;
   public static final int server_send_index  = 2;
   /**
    * Sizes the array made by the no-argument constructor, so send slots 0 to 2 exist.
    */
   public static final int send_parm_count    = 3;

   /**
    * Response column positions; each equals the position number given to its Param in cmdResp, and
    * get_SHELF through get_to hard-code the same numbers.
    */
   public static final int SHELF_resp_index    = 0;
   public static final int STATE_resp_index    = 1;
   public static final int RADIUS_resp_index    = 2;
   public static final int PORT_resp_index    = 3;
   public static final int TO_resp_index    = 4;
   /**
    * Passed to the base constructor and returned by getColumnCount; it must agree with the 5 given
    * to CommandResponse below.
    */
   public static final int resp_parm_count    = 5;


   //------------------------------------------------------------------------
   //                             Class Initializer
   //------------------------------------------------------------------------

   static
   {
      // Input schema: the staging block carries the single SHELF access identifier definition, and
      // one parameter block holds the server enum, whose HMI and TL1 spellings are identical, so
      // PRIMARY maps to PRIMARY in either direction.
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

      // Response schema: the first block holds the SHELF identifier, the second entry is null, and
      // the third holds state, radius, port and to with positions 1 to 4 in column order.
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
                  )

               }
            )
         },
         5
         );


      // Built last so the shared empty message is only created once cmdInput and cmdResp are set.
      emptyInstance = new RTRV_ATTR_REMACCT();
   }

   //------------------------------------------------------------------------
   //                          Public Abstract Method Implementations
   //------------------------------------------------------------------------
   @Override
   public        TL1_Message_Def      getEmptyMessage () { return emptyInstance; }
   /**
    * A constant 4 is demanded for this command whatever values are sent.
    */
   @Override
   public        int                  getRequiredSecurityLevel ()     { return( 4 ); }

   /**
    * Schema views delegate to the shared static objects, so every instance reports the same blocks
    * and parameter names.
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
    * Converts a send index to a cmdInput.parms position by subtracting the input's parameter index
    * offset; an index below that offset yields a negative position and an
    * ArrayIndexOutOfBoundsException.
    */
   private static Param tl1SendIndexToParam(int parmTL1SendIndex)
   {
      return( cmdInput.parms[ parmTL1SendIndex - cmdInput.getParmIndexOffset()] );
   }

   /**
    * Response indices are used as cmdResp.parms positions unchanged, the same positions the
    * validateOutput methods address.
    */
   private static Param tl1RespIndexToParam(int parmTL1RespIndex)
   {
      return( cmdResp.parms[ parmTL1RespIndex] );
   }

   /**
    * The name lookups use the same two index helpers, so they follow the same send and response
    * index conventions as the value methods.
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
    * Inverse of tl1SendIndexToParam: the offset is added back so the result can be fed to the
    * send-index methods.
    */
   public static int getInAttrIndex(String attributeName)
   {
      return( cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset());
   }

   /**
    * The position reported by cmdResp is already in response-index form, so no offset applies.
    */
   public static int getRespAttrIndex(String attributeName)
   {
      return( cmdResp.getIndexFor(attributeName) );
   }

   /**
    * Only the state column holds an EnumParam here, so this is true for index 1 and false for 0,
    * 2, 3 and 4; the Param is looked up once per instanceof test.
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
    * Any other Param type leaves the result null, which the send-side callers treat as not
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
    * Reads the raw value through the inherited getTL1AttrValue; a null passes through
    * untranslated, and only enumerated columns are mapped, e.g. state ENABLE maps to ENABLE since
    * both spellings match.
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
    * Lists the choices of an enumerated response column; index 1 gives the state choices, while
    * index 3 (port) throws IllegalArgumentException with message 3.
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
    * Send-side counterpart that decides by whether the Param carries a TL1enum rather than by
    * isEnumeratedAttr, which only reads response indices; a non-enumerated send index throws with
    * the index as message.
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
    * Non-enumerated columns return the given value unchanged, null included.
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
    * Reverse of tl1ValToHmi: the enum maps an HMI spelling to its TL1 spelling, and other columns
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
      // Delegates to the Param, passing the send index along with the value; failures surface as
      // TL1ParmValidationException.
      Param p = tl1SendIndexToParam( parmTL1SendIndex );
      p.validateTL1Val(parmTL1SendIndex,attrValue);
   }

   @Override
   public void validateHmiVal(int parmTL1SendIndex, String attrValue )
   throws TL1ParmValidationException
   {
      // The HMI value is first translated to TL1 spelling so the Param always checks wire-form
      // text.
      Param p = tl1SendIndexToParam( parmTL1SendIndex );
      p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex,attrValue));
   }


   @Override
   public String isValidTL1Val(int parmTL1SendIndex, String attrValue)
   {
      // Non-throwing counterpart of validateTL1Val: the Param's String result is returned as is.
      Param p = tl1SendIndexToParam( parmTL1SendIndex );
      return( p.isValidTL1Val(attrValue) );
   }

   @Override
   public String isValidHmiVal(int parmTL1SendIndex, String attrValue)
   {
      // Same check as isValidTL1Val after translating the HMI value with sendHmiValToTL1.
      Param p = tl1SendIndexToParam( parmTL1SendIndex );
      return( p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue)) );
   }



   @Override
   public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue)
   {
      // Translates before storing, so the inherited setSendTL1AttrValue receives TL1 spelling.
      setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex,hmiValue));
   }

   //------------------------------------------------------------------------
   //                           Set Accessors for Send-Params
   //------------------------------------------------------------------------

   public void set_server( Object value )
   {
      // Writes slot 2 directly, with no validation or HMI translation; null clears the slot and
      // any other object is stored as its toString text.
      sendData[2] = (value == null) ? null : value.toString();
   }

   public static String validateInput_server( Object value )
   {
      // A null value returns null without consulting the Param; otherwise the toString text is
      // checked against parms[0], the server enum.
      return (value == null) ? null : cmdInput.parms[0].isValidTL1Val(value.toString());
   }

   //------------------------------------------------------------------------
   //                           Get Accessors for Response-Parms
   //------------------------------------------------------------------------

   public Object get_SHELF(int rowIndex)
   {
      // Column 0 of the row stored at rowIndex in payloadLines.
      return( payloadLines.get(rowIndex)[0] );
   }

   /**
    * Each validateOutput method returns null for null input and otherwise checks the toString text
    * against the response Param at the position its getter reads.
    */
   public static String validateOutput_SHELF( Object value )
   {
      return (value == null) ? null : cmdResp.parms[0].isValidTL1Val(value.toString());
   }

   public Object get_state(int rowIndex)
   {
      // Column 1; no enum translation is applied here, unlike getHmiAttrValue.
      return( payloadLines.get(rowIndex)[1] );
   }

   public static String validateOutput_state( Object value )
   {
      return (value == null) ? null : cmdResp.parms[1].isValidTL1Val(value.toString());
   }

   public Object get_radius(int rowIndex)
   {
      // Column 2, checked by validateOutput_radius against the IpaddrParam.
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
      // Column 4, the last of the five response columns.
      return( payloadLines.get(rowIndex)[4] );
   }

   public static String validateOutput_to( Object value )
   {
      // Checked against the IntParam declared with the strings 1 and 30.
      return (value == null) ? null : cmdResp.parms[4].isValidTL1Val(value.toString());
   }

   //------------------------------------------------------------------------
   //                        Default Constructors
   //------------------------------------------------------------------------

   public  RTRV_ATTR_REMACCT( String[] sendParms ){ super( sendParms, resp_parm_count, 100); }
   /**
    * Leaves all three send slots null; both constructors pass five response columns and the same
    * 100 to the base class.
    */
   public  RTRV_ATTR_REMACCT(                     ){ super( new String[send_parm_count], resp_parm_count, 100); }

   //------------------------------------------------------------------------
   //                             Public Overrides
   //------------------------------------------------------------------------

   @Override
   public String getCommandName() { return( "RTRV-ATTR-REMACCT" ); }
   /**
    * Reports five, matching resp_parm_count and the column getters.
    */
   @Override
   public int getColumnCount() { return( resp_parm_count ); }

   @Override
   public PayloadLineInterface createPayloadLineContainer()
   {
      // Each call makes a new GenericPayloadLine tied to this message.
      return( new GenericPayloadLine( this ) );
   }

}
