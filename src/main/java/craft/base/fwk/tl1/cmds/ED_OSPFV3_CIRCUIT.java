/*
 * Defines the ED-OSPFV3-CIRCUIT TL1 command, which edits an OSPFv3 circuit entry addressed by the
 * commsOSPFV3 AID. It carries nine input parameters: a network area address, seven integer
 * settings and a passive ON/OFF enum. The static CommandInput and the empty CommandResponse are
 * built once and shared by every instance. Index helpers map send indices to Param entries,
 * TL1enum lookups turn HMI text into TL1 text, and validators check values before the set_*
 * methods place them in the inherited sendData array at their send index.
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

public class ED_OSPFV3_CIRCUIT extends TL1_Message_Def
{
   /**
    * Static, so every instance and static helper shares this single definition; class
    * initialization replaces the null through the block below.
    */
   public static CommandInput cmdInput = null;
   public static CommandResponse cmdResp = null;
   /**
    * Runs before emptyInstance is initialized, because static initializers execute in textual
    * order. After the AID and a null entry for the absent payload block come nine Params. Their
    * array positions 0 to 8 are repeated as the numeric argument after the five boolean flags, and
    * validateInput_* read the same positions: cost sits at 2, and validateInput_cost reads
    * parms[2]. Passive is the only EnumParam. The trailing comma after it is legal in a Java array
    * initializer and adds no element, so the count of 9 matches the entries.
    */
   static
   {
      // Create CommandInput object only once - static.
      // ////////////////////////////////////////////////////
      // NOTE: Params below are hard-coded
      // ////////////////////////////////////////////////////
      cmdInput = new CommandInput(new StagingBlock(new AidDef [] {new AidDef("commsOSPFV3",
            new AidGroup[] { new AidGroup( true, "commsOSPFV3", "OSPFV3 Circuit entry",
                                           new Aid [] {AidDefinitions.get_commsOSPFV3_Aid()})})}), // staging block
      new ParamBlock[] { null, // no payloads
            // param block
            new ParamBlock (
                  new Param[] {
                        new IpaddrParam("IPADDR","OSPFv3 network area","netarea","NETAREA",false,false,false,false,false,0,null),
                        new IntParam("INT","Instance ID","instanceID","INSTANCEID",false,false,false,false,false,1,null,"0","255"),
                        new IntParam("INT","Cost of the OSPF circuit","cost","COST",false,false,false,false,false,2,null,"0","65535"),
                        new IntParam("INT","Dead interval","deadinvl","DEADINVL",false,false,false,false,false,3,null,"1","65535"),
                        new IntParam("INT","Hello interval","helloinvl","HELLOINVL",false,false,false,false,false,4,null,"1","65535"),
                        new IntParam("INT","Retransmit interval","retransinvl","RETRANSINVL",false,false,false,false,false,5,null,"1","1800"),
                        new IntParam("INT","Transmit delay","transdelay","TRANSDELAY",false,false,false,false,false,6,null,"1","1800"),
                        new IntParam("INT","Priority","priority","PRIORITY",false,false,false,false,false,7,null,"0","255"),
                        new EnumParam("ENUM","Passive ON/OFF","passive","PASSIVE",false,false,false,false,false,8,null,new TL1enum(new TL1enumItem[] {
                                          new TL1enumItem("ON","ON"),
                                          new TL1enumItem("OFF","OFF")})),
                        })
         } // param blocks
      ,9 // input parm count
      ); // CommandInput

      // Empty blocks and a count of 0 match resp_parm_count and the zero from getColumnCount.
      cmdResp = new CommandResponse(new ParamBlock[] {
      } // param blocks
      ,0
      ); // CommandResponse
   } // static

   /**
    * Single shared instance handed out by getEmptyMessage on every call.
    */
   public static TL1_Message_Def emptyInstance = new ED_OSPFV3_CIRCUIT();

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

   /**
    * Send indices and array positions differ by the CommandInput offset. Traced through the
    * constants: set_priority writes sendData[9], matching PRIORITY_send_index, while
    * validateInput_priority reads parms[7], two positions lower.
    */
   private static Param tl1SendIndexToParam(int parmTL1SendIndex)
   {
      return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
   }

   /**
    * Response indices need no offset and address cmdResp.parms directly.
    */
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

   /**
    * Inverse of tl1SendIndexToParam: the offset is added back so the result is a send index usable
    * with sendData and the *_send_index constants.
    */
   public static int getInAttrIndex(String attributeName)
   {
      return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
   }

   public static int getRespAttrIndex(String attributeName)
   {
      return cmdResp.getIndexFor(attributeName);
   }

   /**
    * Treats BooleanParam like EnumParam, since both carry a TL1enum; only the response side is
    * consulted.
    */
   public static boolean isEnumeratedAttr(int parmTL1RespIndex)
   {
      return tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam || tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam;
   }

   /**
    * Any type other than EnumParam or BooleanParam yields null, which callers use as "no
    * translation".
    */
   private static TL1enum getTL1enum(Param parm)
   {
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

   /**
    * A null raw value short-circuits before the enum lookup and is returned as null.
    */
   public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex)
   {
      String hmiVal = getTL1AttrValue( lineIndex, parmTL1RespIndex);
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

   /**
    * Throws IllegalArgumentException, with the index as its message, for any input whose Param has
    * no TL1enum.
    */
   public static String[] getAllInHmiValues(int parmTL1SendIndex)
   {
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

   /**
    * Unlike getHmiAttrValue, a null tl1Value is not screened out before the enum lookup.
    */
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
    * For passive, HMI text OFF passes through its OFF/OFF item and stays OFF; for cost, text such
    * as 100 has no TL1enum and is returned unchanged.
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
      p.validateTL1Val(parmTL1SendIndex,attrValue);
   }

   /**
    * Validates the translated TL1 value, not the raw HMI text, and passes the send index on to the
    * Param.
    */
   public void validateHmiVal(int parmTL1SendIndex, String attrValue)throws TL1ParmValidationException
   {
      Param p = tl1SendIndexToParam(parmTL1SendIndex);
      p.validateTL1Val(parmTL1SendIndex,sendHmiValToTL1( parmTL1SendIndex, attrValue));
   }

   public String isValidTL1Val(int parmTL1SendIndex, String attrValue)
   {
      Param p = tl1SendIndexToParam(parmTL1SendIndex);
      return p.isValidTL1Val(attrValue);
   }

   /**
    * Same translation as validateHmiVal, but returns the Param's result instead of throwing.
    */
   public String isValidHmiVal(int parmTL1SendIndex, String attrValue)
   {
      Param p = tl1SendIndexToParam(parmTL1SendIndex);
      return p.isValidTL1Val( sendHmiValToTL1( parmTL1SendIndex, attrValue));
   }

   /**
    * Stores the translated value through the inherited setSendTL1AttrValue under the same send
    * index.
    */
   public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue)
   {
      setSendTL1AttrValue(parmTL1SendIndex,sendHmiValToTL1(parmTL1SendIndex, hmiValue));
   }

   /**
    * Slot 1 is the AID, slots 2 to 10 are the nine parameters in declaration order, and
    * send_parm_count is one past the highest slot.
    */
   public static final int commsOSPFV3_send_index = 1;
   public static final int NETAREA_send_index = 2;
   public static final int INSTANCEID_send_index = 3;
   public static final int COST_send_index = 4;
   public static final int DEADINVL_send_index = 5;
   public static final int HELLOINVL_send_index = 6;
   public static final int RETRANSINVL_send_index = 7;
   public static final int TRANSDELAY_send_index = 8;
   public static final int PRIORITY_send_index = 9;
   public static final int PASSIVE_send_index = 10;
   public static final int send_parm_count = 11;
   public static final int resp_parm_count = 0;

   public void set_netarea( Object value)
   {
      // Writes slot 2, NETAREA_send_index, with no validation; validateInput_netarea checks the
      // value separately.
      sendData[2] = value == null ? null : value.toString();
   }

   public static String validateInput_netarea( Object value)
   {
      return value == null ? null : cmdInput.parms[0].isValidTL1Val(value.toString());
   }

   public void set_instanceID( Object value)
   {
      sendData[3] = value == null ? null : value.toString();
   }

   public static String validateInput_instanceID( Object value)
   {
      return value == null ? null : cmdInput.parms[1].isValidTL1Val(value.toString());
   }

   /**
    * Writes slot 4, COST_send_index, as text: an Integer 100 is stored as "100", and null clears
    * the slot.
    */
   public void set_cost( Object value)
   {
      sendData[4] = value == null ? null : value.toString();
   }

   /**
    * Checks against parms[2], the cost Param; a null value returns null without any check.
    */
   public static String validateInput_cost( Object value)
   {
      return value == null ? null : cmdInput.parms[2].isValidTL1Val(value.toString());
   }

   public void set_deadinvl( Object value)
   {
      sendData[5] = value == null ? null : value.toString();
   }

   public static String validateInput_deadinvl( Object value)
   {
      return value == null ? null : cmdInput.parms[3].isValidTL1Val(value.toString());
   }

   public void set_helloinvl( Object value)
   {
      sendData[6] = value == null ? null : value.toString();
   }

   public static String validateInput_helloinvl( Object value)
   {
      return value == null ? null : cmdInput.parms[4].isValidTL1Val(value.toString());
   }

   public void set_retransinvl( Object value)
   {
      sendData[7] = value == null ? null : value.toString();
   }

   public static String validateInput_retransinvl( Object value)
   {
      return value == null ? null : cmdInput.parms[5].isValidTL1Val(value.toString());
   }

   public void set_transdelay( Object value)
   {
      sendData[8] = value == null ? null : value.toString();
   }

   public static String validateInput_transdelay( Object value)
   {
      return value == null ? null : cmdInput.parms[6].isValidTL1Val(value.toString());
   }

   public void set_priority( Object value)
   {
      sendData[9] = value == null ? null : value.toString();
   }

   public static String validateInput_priority( Object value)
   {
      return value == null ? null : cmdInput.parms[7].isValidTL1Val(value.toString());
   }

   /**
    * Slot 10 is the highest index; it fits only because the arrays here hold send_parm_count, 11,
    * entries.
    */
   public void set_passive( Object value)
   {
      sendData[10] = value == null ? null : value.toString();
   }

   public static String validateInput_passive( Object value)
   {
      return value == null ? null : cmdInput.parms[8].isValidTL1Val(value.toString());
   }


   /**
    * The caller's array goes to the superclass unchanged, with the same 0 and 100 the no-argument
    * constructor passes.
    */
   public ED_OSPFV3_CIRCUIT(String[] sendParms)
   {
      super(sendParms,0,100);
   }

   public ED_OSPFV3_CIRCUIT()
   {
      // Eleven empty slots, indices 0 to 10, covering every *_send_index constant.
      super(new String[11],0,100);
   }


   public String getCommandName()
   {
      // Hyphenated form of the class name.
      return "ED-OSPFV3-CIRCUIT";
   } // end getCommandName method

   public int getColumnCount()
   {
      // Zero, consistent with the empty CommandResponse.
      return 0;
   } // end getColumnCount method

   public PayloadLineInterface createPayloadLineContainer()
   {
      // Returns a new GenericPayloadLine bound to this message on each call.
      return new GenericPayloadLine(this);
   }
}
