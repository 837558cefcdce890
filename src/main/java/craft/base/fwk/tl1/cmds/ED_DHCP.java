/*
 * Describes the ED-DHCP command as static input and response layouts. The input has a staging
 * block that takes one aid from the ip.LAN group and one parameter block. Callers address input
 * values by send index: index 1 is the aid, and indexes 2 and 3 are IPV4SERVER and IPV6SERVER.
 * tl1SendIndexToParam subtracts the input's offset from a send index to reach the parameter array.
 * Display values pass through sendHmiValToTL1 before they are validated or stored, while the set_
 * methods write straight into the inherited sendData slots.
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
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

/**
 * Definition of the ED-DHCP command: one LAN port AID and the IPv4 and IPv6 DHCP server states
 * (ON/OFF, as RTRV-DHCP reports them) as input, and no response parameters.
 */
public class ED_DHCP extends TL1_Message_Def
{
   /**
    * Shared by every instance and built once in the static block below. All the static helpers
    * read it.
    */
   public static CommandInput cmdInput = null;
   public static CommandResponse cmdResp = null;
   /**
    * Static initializers run in textual order, so this block finishes before emptyInstance is
    * constructed and the empty instance sees both definitions in place.
    */
   static
   {
      // Create CommandInput object only once - static.
      // ////////////////////////////////////////////////////
      // NOTE: Params below are hard-coded
      // ////////////////////////////////////////////////////
      cmdInput = new CommandInput(new StagingBlock(new AidDef [] {new AidDef("ip.LAN",
            new AidGroup[] { AidDefinitions.get_ip_LAN_AidGroup()})}), // staging block
      new ParamBlock[] { null, // no payloads
            // param block
            new ParamBlock (
                  new Param[] {
                        new EnumParam("ENUM","IPV4Server State","ipv4server","IPV4SERVER",false,false,false,false,false,0,null,new TL1enum(new TL1enumItem[] {
                                          new TL1enumItem("ON","ON"),
                                          new TL1enumItem("OFF","OFF")})),
                        new EnumParam("ENUM","IPV6Server State","ipv6server","IPV6SERVER",false,false,false,false,false,1,null,new TL1enum(new TL1enumItem[] {
                                          new TL1enumItem("ON","ON"),
                                          new TL1enumItem("OFF","OFF")}))
                        })
         } // param blocks
      ,2 // input parm count
      ); // CommandInput

      // An empty block array and a count of 0, matching resp_parm_count.
      cmdResp = new CommandResponse(new ParamBlock[] {
      } // param blocks
      ,0
      ); // CommandResponse
   } // static

   /**
    * getEmptyMessage returns this one object on every call.
    */
   public static TL1_Message_Def emptyInstance = new ED_DHCP();

   public TL1_Message_Def getEmptyMessage()
   {
      return emptyInstance;
   }

   public int getRequiredSecurityLevel()
   {
      return 0x03;
   }

   public ParamBlock[] getResponseBlocks()
   {
      return cmdResp.getBlocks();
   }

   public ParamBlock[] getInputBlocks()
   {
      return cmdInput.getBlocks();
   }

   public String[] getParmNames()
   {
      return cmdInput.getParmNames();
   } // getParmNames

   public CommandResponse getCommandResponse()
   {
      return cmdResp;
   }

   public CommandInput getCommandInput()
   {
      return cmdInput;
   }

   private static Param tl1SendIndexToParam(int parmTL1SendIndex)
   {
      // Send indexes are offset from array positions by getParmIndexOffset(); with the constants
      // below, index 2 (IPV4SERVER) maps to parms[0] when that offset is 2.
      return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
   }

   private static Param tl1RespIndexToParam(int parmTL1RespIndex)
   {
      return cmdResp.parms[parmTL1RespIndex];
   }

   public static String getRespHmiName(int parmTL1RespIndex)
   {
      return tl1RespIndexToParam(parmTL1RespIndex).readableName;
   }

   public static String getInputHmiName(int parmTL1SendIndex)
   {
      return tl1SendIndexToParam(parmTL1SendIndex).readableName;
   }

   public static String getRespAttrName(int parmTL1RespIndex)
   {
      return tl1RespIndexToParam(parmTL1RespIndex).name;
   }

   public static String getInputAttrName(int parmTL1SendIndex)
   {
      return tl1SendIndexToParam(parmTL1SendIndex).name;
   }

   public static int getInAttrIndex(String attributeName)
   {
      // Reverses tl1SendIndexToParam by adding the offset to the array position. With an offset of
      // 2, IPV6SERVER at position 1 gives send index 3.
      return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
   }

   public static int getRespAttrIndex(String attributeName)
   {
      return cmdResp.getIndexFor(attributeName);
   }

   public static boolean isEnumeratedAttr(int parmTL1RespIndex)
   {
      // Only enum and boolean params carry a value table, so only they are mapped between TL1 and
      // display text.
      return tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam || tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam;
   }

   private static TL1enum getTL1enum(Param parm)
   {
      // Stays null for any other param type. Callers either test for null or check
      // isEnumeratedAttr first.
      TL1enum e = null;

      if( parm instanceof EnumParam )
      {
         e = ((EnumParam)(parm)).enumerate;
      }
      else if (parm instanceof BooleanParam)
      {
         e = ((BooleanParam)(parm)).enumerate;
      }

      return e;
   }

   public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex)
   {
      String hmiVal = getTL1AttrValue( lineIndex, parmTL1RespIndex);
      // A null value, such as when no response has arrived, is returned without mapping.
      if( hmiVal != null && isEnumeratedAttr(parmTL1RespIndex))
      {
         TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
         hmiVal = e.getHmiValue( hmiVal);
      }
      return hmiVal;
   }

   public static String[] getAllHmiValues(int parmTL1RespIndex)
   {
      if( isEnumeratedAttr(parmTL1RespIndex))
      {
         TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
         return e.getAllHmiValues();
      }
      else
      {
         throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
      }
   }

   public static String[] getAllInHmiValues(int parmTL1SendIndex)
   {
      // Reads the input param, whose values can differ from those of a response param. A param
      // without a value table ends in an IllegalArgumentException that names the index.
      TL1enum e = getTL1enum( tl1SendIndexToParam(parmTL1SendIndex));
      if( e != null )
      {
         return e.getAllHmiValues();
      }
      else
      {
         throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
      }
   }

   public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value)
   {
      String hmiVal = tl1Value;
      if( isEnumeratedAttr(parmTL1RespIndex))
      {
         TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
         hmiVal = e.getHmiValue(hmiVal);
      }
      return hmiVal;
   }

   public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue)
   {
      String tl1Val = hmiValue;
      if( isEnumeratedAttr(parmTL1RespIndex))
      {
         TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
         tl1Val = e.getTL1Value(tl1Val);
      }
      return tl1Val;
   }

   /**
    * Both params here are enums, so their values are mapped from display text to TL1 text; a
    * non-enum param would pass through unchanged.
    */
   public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue)
   {
      String tl1Value = hmiValue;
      Param p = tl1SendIndexToParam(parmTL1SendIndex);
      TL1enum e = getTL1enum(p);
      if( e != null)
      {
         tl1Value = e.getTL1Value(hmiValue);
      }
      return tl1Value;
   }

   public void validateTL1Val(int parmTL1SendIndex, String attrValue)throws TL1ParmValidationException
   {
      Param p = tl1SendIndexToParam(parmTL1SendIndex);
      // Passes the raw TL1 text and the send index on. Unlike validateHmiVal, this method applies
      // no display-to-TL1 mapping.
      p.validateTL1Val(parmTL1SendIndex,attrValue);
   }

   public void validateHmiVal(int parmTL1SendIndex, String attrValue)throws TL1ParmValidationException
   {
      Param p = tl1SendIndexToParam(parmTL1SendIndex);
      // Maps the display text to TL1 text first, so the check always sees the form that would be
      // sent.
      p.validateTL1Val(parmTL1SendIndex,sendHmiValToTL1( parmTL1SendIndex, attrValue));
   }

   public String isValidTL1Val(int parmTL1SendIndex, String attrValue)
   {
      Param p = tl1SendIndexToParam(parmTL1SendIndex);
      // Returns what the param reports for the text, without mapping. The validateInput_ methods
      // below run the same check.
      return p.isValidTL1Val(attrValue);
   }

   public String isValidHmiVal(int parmTL1SendIndex, String attrValue)
   {
      Param p = tl1SendIndexToParam(parmTL1SendIndex);
      return p.isValidTL1Val( sendHmiValToTL1( parmTL1SendIndex, attrValue));
   }

   public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue)
   {
      // Stores the mapped TL1 text, not the display text, in the slot for the send index.
      setSendTL1AttrValue(parmTL1SendIndex,sendHmiValToTL1(parmTL1SendIndex, hmiValue));
   }

   /**
    * Send indexes are 1 for the LAN aid, then the two params in block order. send_parm_count
    * covers slots 0 to 3.
    */
   public static final int ip_LAN_send_index = 1;
   public static final int IPV4SERVER_send_index = 2;
   public static final int IPV6SERVER_send_index = 3;
   public static final int send_parm_count = 4;
   public static final int resp_parm_count = 0;

   public void set_ipv4server( Object value)
   {
      // Same slot as IPV4SERVER_send_index; null clears the value rather than storing the text
      // "null".
      sendData[2] = value == null ? null : value.toString();
   }

   public static String validateInput_ipv4server( Object value)
   {
      // Null passes without a check. Any other value is checked as text by parms[0], the
      // IPV4SERVER enum.
      return value == null ? null : cmdInput.parms[0].isValidTL1Val(value.toString());
   }

   public void set_ipv6server( Object value)
   {
      // Writes slot 3, the IPV6SERVER send index.
      sendData[3] = value == null ? null : value.toString();
   }

   public static String validateInput_ipv6server( Object value)
   {
      // parms[1] is IPV6SERVER, the second param in the block.
      return value == null ? null : cmdInput.parms[1].isValidTL1Val(value.toString());
   }


   public ED_DHCP(String[] sendParms)
   {
      // Hands the caller's array to the superclass with 0 response params and the same 100 as the
      // no-argument constructor.
      super(sendParms,0,100);
   }

   public ED_DHCP()
   {
      // Four null slots, one for each send index from 0 to 3.
      super(new String[4],0,100);
   }


   public String getCommandName()
   {
      return "ED-DHCP";
   } // end getCommandName method

   public int getColumnCount()
   {
      // No columns, in line with the empty response.
      return 0;
   } // end getColumnCount method

   public PayloadLineInterface createPayloadLineContainer()
   {
      return new GenericPayloadLine(this);
   }
}
