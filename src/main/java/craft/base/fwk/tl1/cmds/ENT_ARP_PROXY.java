package craft.base.fwk.tl1.cmds;

import craft.base.fwk.tl1.Aid;
import craft.base.fwk.tl1.AidDef;
import craft.base.fwk.tl1.AidGroup;
import craft.base.fwk.tl1.BooleanParam;
import craft.base.fwk.tl1.CommandInput;
import craft.base.fwk.tl1.CommandResponse;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.GenericPayloadLine;
import craft.base.fwk.tl1.IpaddrParam;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;

/**
 * Definition of the ENT-ARP-PROXY command: a SHELF staging AID plus a start and an end IP address,
 * with no response columns. All definitions are static and shared by every instance.
 */
public class ENT_ARP_PROXY
extends TL1_Message_Def
{
    public static CommandInput cmdInput = null;
    public static CommandResponse cmdResp = null;
    public static TL1_Message_Def emptyInstance;

    /**
     * Order matters here: cmdInput and cmdResp must be assigned before emptyInstance is built,
     * because the instance getters hand back these statics.
     */
    static
    {
        // Command Input Block Definitions
        Aid[] aidGroup_0 = {AidDefinitions.get_ipcommsaid_SHELF_Aid()};

        // The single AID group is built from the SHELF AID, so this command is staged against the
        // shelf.
        StagingBlock stagingBlock = new StagingBlock(new AidDef[]{
    	   new AidDef("ipcommsaid.SHELF", new AidGroup[]{
                new AidGroup(true, "ipcommsaid.SHELF",  "SHELF", aidGroup_0),
        })});

        // Slot 0 stays null because the staging block is passed to CommandInput on its own. Only
        // the parm block after it holds real parms.
        ParamBlock[] parmBlocks = new ParamBlock[]
        {
        		// Block 0 - Staging block
        		null,

            // Misc Parms input block   
        		new ParamBlock(new Param[]
        		{
                new IpaddrParam
                ("IPADDR", // Class (XML attribute)
                 "Start IP Address", // Readable name (HMI label)
                 "ipaddr", // Attribute name (TL1 parm)
                 "START", // Input Parm label (??)
            		false,
            		true,
            		false,  // Hidden
            		false,  // Reserved
            		false,  // InferrredAllowed
            		0, // Virtual AID (??)
            		null //Facility (??)   
            	),
                // Optional Parm 0
                new IpaddrParam
                ("IPADDR", // Class (XML attribute)
                 "End IP Address", // Readable name (HMI label)
                 "end_ipaddr", // Attribute name (TL1 parm)
                 "END", // Input Parm label (??)
            		false,
            		false,
            		false,  // Hidden
            		false,  // Reserved
            		false,  // InferrredAllowed
            		1, // Virtual AID (??)
            		null //Facility (??)   
            	)
        		}) // end ParamBlock[] - non-staging parm block definitions
        }; // end ParamBlock[] - all parm block definitions
        // The last argument is handed to CommandInput as given. If the parm index offset equals
        // it, send index 2 (START) maps to parms[0] and 3 (END) to parms[1].
        cmdInput = new CommandInput(stagingBlock,  parmBlocks, 2); 

        
        // Command Response Block Definitions
        ParamBlock[] respParmBlocks = new ParamBlock[]
        {
        };
    // No response blocks are defined, so the response-index helpers below have nothing to look up.
    cmdResp = new CommandResponse(respParmBlocks, 0); 

        // So we can be referenced in the outside world by our abstract base class.
      emptyInstance = new ENT_ARP_PROXY();
    }

  /**
   * All static information from the TL1_msg_def needs to have some way
   * of accessing it from outside.  Note that this public information
   * is directly accessible through this emptyInstance.
   */
  public TL1_Message_Def getEmptyMessage()
  {
  return emptyInstance;
  }

  public int getRequiredSecurityLevel()
  {
  // Fixed security level this command requires. It is higher than the level ENT-CHALLENGE-RESPONSE
  // returns.
  return 3; 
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
  }

  public CommandResponse getCommandResponse()
  {
  return cmdResp;
  }

  public CommandInput getCommandInput()
  {
  return cmdInput;
  }


  // Parameter-specific values

  // Input parm index values
  
  // For TL1 commands where User is required to supply a staging block value
  public static final int ipcommsaid_SHELF_send_index = 1;
  /**
   * Send indices must stay in step with the order of parms in the input block and with the offset.
   * The setters write sendData at these positions.
   */
  public static final int START_send_index = 2;
  public static final int END_send_index = 3;
  
  /**
   * Sizes the sendData array built by the no-argument constructor: slots 0 to 3, so index 3 (END)
   * is the last usable slot.
   */
  public static final int send_parm_count = 4;
  
 

  // No response indices defined

  // Response parm indexes.  (There is none.)
  public static final int resp_parm_count = 0;
  
  
  

  /**
   * Convert from SendDataLine 0-based index to 1-based TL1 Parm index.  This
   * does no error-checking for out-of-index error.
   * <p>Remember, the 1st SendData index (0) is staging block, so it ain't in
   * the parms list for purposes of this conversion.
   */
  private static Param tl1SendIndexToParam(int parmTL1SendIndex)
  {
  // The caller's send index is shifted down by the offset to reach the parms array. An index below
  // the offset, or past the last parm, throws an array index exception.
  return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
  }

  /**
   * Convert from RespDataLine 0-based index to 1-based TL1 Parm index.  This
   * does no error-checking for out-of-index error.
   */
  private static Param tl1RespIndexToParam(int parmTL1RespIndex)
  {
  // Response indices are used unshifted, because response data has no staging slot.
  return cmdResp.parms[parmTL1RespIndex];
  }

  /**
   * Get human-readable name for a parm.
   * <p>Ah, this doesn't even check for out of range;
   * <p>if it gets called with a puke index it'll bomb with
   * an out-of-index exception.
   * <p>Remember, the 1st SendData index (0) is staging block, so it ain't in
   * the parms list for purposes of this conversion.
   * @param parmTL1RespIndex a 0-based index for the parm in TL1 msg
   */
  public static String getRespHmiName(int parmTL1RespIndex)
  {
  return tl1RespIndexToParam(parmTL1RespIndex).readableName;
  }

  public static String getInputHmiName(int parmTL1SendIndex)
  {
      return tl1SendIndexToParam(parmTL1SendIndex).readableName;
  }

  /**
   * Get the actual TL1 parameter name for a response parm, NOT
   * the HMI label (that you'd see on a screen) but the name of
   * the parm as it comes from TL1 ("ALMCDE").
   * <p>Remember, the 1st SendData index (0) is staging block, so it ain't in
   * the parms list for purposes of this conversion.
   * @param the TL1 parm index for the desired parm.
   */
  public static String getRespAttrName(int parmTL1RespIndex)
  {
  return tl1RespIndexToParam(parmTL1RespIndex).name;
  }

  /**
   * Get the actual TL1 parameter name for an INPUT parm, NOT
   * the HMI label (that you'd see on a screen) but the name of
   * the parm as it comes from TL1 ("ALMCDE").
   * <p>Remember, the 1st SendData index (0) is staging block, so it ain't in
   * the parms list for purposes of this conversion.
   * @param the TL1 parm index for the desired parm.
   */
  public static String getInputAttrName(int parmTL1SendIndex)
  {
      return tl1SendIndexToParam(parmTL1SendIndex).name;
  }

  /**
   * Returns an index used to retrieve the data associate with
   * an actual TL1 input parm by the parm's actual TL1 name,
   * NOT the HMI label.
   * @param attributeName the actual TL1 name for a column/attribute
   * @return the TL1 send index for that parm.
   */
  public static int getInAttrIndex(String attributeName)
  {
      // The inverse of tl1SendIndexToParam: a parms-array position plus the offset gives the send
      // index. The result is only valid when the name is found.
      return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
  }
  
  /**
   * Returns the index of a response parm by the parm's
   * actual TL1 name, NOT the HMI label.
   * @param attributeName the actual TL1 name for a column/attribute
   */
  public static int getRespAttrIndex(String attributeName)
  {
  return cmdResp.getIndexFor(attributeName);
  }
  
  // Enum conversion logic.

  /**
   * Return a flag stating whether a parm is an enumeration,
   * and thus (1) its HMI representation will be different from
   * its TL1 representation, and (2) will be used to map the
   * string values in TL1 to human-readable strings in HMI.
   */
  public static boolean isEnumeratedAttr(int parmTL1RespIndex)
  {
  // Both enum and boolean parms carry a TL1enum, so both count as enumerated for value
  // translation.
  return (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam) ||
      (tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam);
  }

  /**
   * Return the TL1enum for a Param, even if its an abstract
   * RespParm.
   */
  private static TL1enum getTL1enum(Param parm)
  {
  // This stays null for any other parm type, including IpaddrParam, and callers use that null to
  // mean "no translation".
  TL1enum e = null;

  if (parm instanceof EnumParam)
      {
          e = ((EnumParam)parm).enumerate;
      }
  else if (parm instanceof BooleanParam)
      {
          e = ((BooleanParam)parm).enumerate;
      }
  
  return e;
  }

  /**
   * Get the HMI representation of the response data, when it
   * might be different from the TL1 representation (enums).
   * <p>Remember, the 1st SendData index (0) is staging block, so it ain't in
   * the parms list for purposes of this conversion.
   * @param parmTL1RespIndex the TL1 0-based parm index for the desired column.
   * @return HMI value if different for TL1 value, null if line or parm past
   * end of parms, original response TL1 value if not enum, etc.
   */
  public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex)
  {
  String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
  // The null check keeps a missing value from reaching the enum lookup, so absent data comes back
  // as null rather than failing.
  if ( (hmiVal != null) && isEnumeratedAttr( parmTL1RespIndex ))
      {
          TL1enum e = (TL1enum)getTL1enum( cmdResp.parms[parmTL1RespIndex] );
          hmiVal = e.getHmiValue(hmiVal);
      }
  return hmiVal;
  }

  /**
   * Returns all the possible HMI values for a parm/attribute.
   * @param parmTL1RespIndex index of/for the desired HMI attribute.
   * @throws IllegalArgumentException when parm at index
   * is not enumerated.
   */
  public static String[] getAllHmiValues(int parmTL1RespIndex)
  {
  String[] ret = null;
  // Non-enumerated parms are rejected. Their value set is open, so no list of values can be
  // returned.
  if (isEnumeratedAttr(parmTL1RespIndex))
      {
          TL1enum e = (TL1enum)getTL1enum( cmdResp.parms[parmTL1RespIndex] );
          ret = e.getAllHmiValues();
      }
  else
      {
          throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
      }

  return ret;
  }

  /**
   * Returns all the possible HMI values for an INPUT parm/attribute.
   * @param parmTL1SendIndex index of/for the desired HMI attribute.
   * @throws IllegalArgumentException when parm at index
   * is not enumerated.
   */
  public static String[] getAllInHmiValues(int parmTL1SendIndex)
  {
      String[] ret = null;
      TL1enum e = (TL1enum)getTL1enum( tl1SendIndexToParam(parmTL1SendIndex) );
      
      // A null enum means the input parm is not enumerated, and the index is reported through the
      // exception message.
      if (e != null)
      {
          ret = e.getAllHmiValues();
      }
      else
      {
          throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
      }

      return ret;
  }

  /**
   * Convert a parms TL1enum value to an HMI value (mostly this
   * is a no-op if the parm is not an enumeration).
   */
  public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value)
  {
  String hmiVal = tl1Value;
  // Values of non-enum parms pass through unchanged.
  if ( isEnumeratedAttr( parmTL1RespIndex ))
      {

          TL1enum e = (TL1enum)getTL1enum( cmdResp.parms[parmTL1RespIndex] );
          hmiVal = e.getHmiValue(hmiVal);

      }
  return hmiVal;
  }

  /**
   * Convert HMI value back to a TL1 value for a PARM
   * VALUE (NOT a parm/attribute name) contained in
   * a response block.
   */
  public static String respHmiValToTL1( int parmTL1RespIndex, String hmiValue)
  {
  String tl1Val = hmiValue;
  if ( isEnumeratedAttr( parmTL1RespIndex ))
      {
          TL1enum e = (TL1enum)getTL1enum( cmdResp.parms[parmTL1RespIndex] );
          tl1Val = e.getTL1Value( tl1Val );
      }
  return tl1Val;
  }

  /**
   * Convert HMI value back to a TL1 value for a PARM
   * VALUE (NOT a parm/attribute name) that's going to
   * be SENT.
   */
  public static String sendHmiValToTL1( int parmTL1SendIndex, String hmiValue)
  {
  String tl1Value = hmiValue;
  
  Param p = tl1SendIndexToParam(parmTL1SendIndex);
  // For the IP address parms this is always null, so their HMI text is sent as-is.
  TL1enum e = (TL1enum)getTL1enum(p);

  if (e != null)
      {
          tl1Value = e.getTL1Value(hmiValue);
      }
  
  return tl1Value;
  }

  /**
   * Is the a valid value for the specified parm?
   */
  public void validateTL1Val(int parmTL1SendIndex, String attrValue)
      throws TL1ParmValidationException
  {
  Param p = tl1SendIndexToParam(parmTL1SendIndex);
  // The send index, not the array position, is passed on to the parm's validator.
  p.validateTL1Val(parmTL1SendIndex, attrValue);
  }

  
  /**
   * Is the a valid value for the specified parm?
   *  <p>HMI values of enum/Boolean types are converted to TL1
   * equivalents, which are then validated.
   */
  public void validateHmiVal(int parmTL1SendIndex, String attrValue)
      throws TL1ParmValidationException
  {
  Param p = tl1SendIndexToParam(parmTL1SendIndex);
  // The HMI value is translated first, so enum labels are checked in their TL1 form.
  p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1( parmTL1SendIndex, attrValue));
  }

  /**
   * Check for validity of a TL1 parm value.
   * @return if previous valid and shouldn't be now, null
   * if no change from prev validity, message if now valid
   * and wasn't before.
   * @param parmTL1SendIndex integer id/index of the Param whose validity
   * is being tested.
   * @param attrValue the actual value being tested for validity.
   */
  public String isValidTL1Val(int parmTL1SendIndex, String attrValue)
  {
  Param p = tl1SendIndexToParam(parmTL1SendIndex);
  return p.isValidTL1Val(attrValue);
  }

  /**
   * Check for validity of a HMI parm value.
   * @return if previous valid and shouldn't be now, null
   * if no change from prev validity, message if now valid
   * and wasn't before.
   * @param parmTL1SendIndex integer id/index of the Param whose validity
   * is being tested.
   * @param attrValue the actual value being tested for validity.
   */
  public String isValidHmiVal(int parmTL1SendIndex, String attrValue)
  {
  Param p = tl1SendIndexToParam(parmTL1SendIndex);
  return p.isValidTL1Val(sendHmiValToTL1( parmTL1SendIndex, attrValue));
  }

  /**
   * Set the value of a send parm by TL1 index from its HMI value.
   */
  public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue)
      {
          // Same HMI-to-TL1 translation as validation uses, so a value that validated is the value
          // stored.
          setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
      }

  // Setters and validators for the individual input parms.
    public void set_ipaddr(Object value)
    {
        // Remember, parm index is 1-based, not 0-based.
        this.sendData[START_send_index] = (value == null) ? null : value.toString();
    }
    /**
     * A null value yields null without consulting the parm. parms[0] is the start address parm,
     * listed first in the block.
     */
    public static String validateInput_ipaddr(Object value)
    {
        return (value == null) ? null : cmdInput.parms[0].isValidTL1Val(value.toString());
    }
    public void set_end_ipaddr(Object value)
    {
        // Remember, parm index is 1-based, not 0-based.
        this.sendData[END_send_index] = (value == null) ? null : value.toString();
    }
    /**
     * parms[1] is the end address parm, the second in the block. It must match END_send_index
     * after the offset.
     */
    public static String validateInput_end_ipaddr(Object value)
    {
        return (value == null) ? null : cmdInput.parms[1].isValidTL1Val(value.toString());
    }
    

  public ENT_ARP_PROXY(String[] sendParms)
  {
  // The caller's array is used as the send data, so it needs at least send_parm_count slots for
  // the setters to write into.
  super(sendParms, 0, 100);
  }
    
  public ENT_ARP_PROXY()
  {
  // A fresh, all-null send array sized for the staging slot plus both addresses.
  super(new String[ENT_ARP_PROXY.send_parm_count],0, 100);
  }

  /**
   * Command name, for help.
   */
  public String getCommandName()
  {
      return "ENT-ARP-PROXY";
  }

  public int getColumnCount()
  {
  // Always 0, because the command defines no response parms.
  return ENT_ARP_PROXY.resp_parm_count;
  }


  public PayloadLineInterface createPayloadLineContainer()
  {
  return new GenericPayloadLine(this);
  }

}
