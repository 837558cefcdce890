package craft.base.fwk.tl1.cmds;

import craft.base.fwk.tl1.BooleanParam;
import craft.base.fwk.tl1.CommandInput;
import craft.base.fwk.tl1.CommandResponse;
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

/**
 * Definition of the ENT-CHALLENGE-RESPONSE command: no staging block and a single free-form
 * "response" string parm, with no response columns.
 */
public class ENT_CHALLENGE_RESPONSE
extends TL1_Message_Def
{
    public static CommandInput cmdInput = null;
    public static CommandResponse cmdResp = null;
    public static TL1_Message_Def emptyInstance;
    
    
    /**
     * cmdInput and cmdResp are assigned before emptyInstance is created, so the instance getters
     * never see them unset.
     */
    static
    {
        // Command Input Block Definitions

        StagingBlock stagingBlock = null;  

        // The only block holds the string parm. There is no leading null slot here because no
        // staging block exists.
        ParamBlock[] parmBlocks = new ParamBlock[]
           {
         	   new ParamBlock(new Param[]
          		{
                    // Fixed Parm 0
        		   new StringParam
        		   ("STRING", // Class (XML attribute)
        		     "response", // Readable name (HMI label)
        			 "response", // Attribute name (TL1 parm)
        			 "null", // Input Parm label
        			 true,
        			 true,
        			 false, // Hidden
        			 false, // Reserved
        			 false, // InferredAllowed (??)
        			 0, // Virtual AID Index (0-based)
        			 null, // Virtual AID Facility
        			 Long.toString(Integer.MIN_VALUE), // minimum numeric (??)
        			 Long.toString(Integer.MAX_VALUE), // maximum numeric (??)
        			 ".*+"   // regular expression accepting any string value
        			)
          		})
           }; // end ParamBlock[] - all parm block definitions
           
        // The last argument is passed to CommandInput unchanged. It sets how send indices relate
        // to positions in the parms array.
        cmdInput = new CommandInput(stagingBlock,  parmBlocks, 1); 
        
        // Command Response Data Field Definitions
        ParamBlock[] respParmBlocks = new ParamBlock[]
        	   {
        	   };
           
        // An empty response definition, matching resp_parm_count of 0.
        cmdResp = new CommandResponse(respParmBlocks, 0); 

        // So we can be referenced in the outside world by our abstract base class.
        emptyInstance = new ENT_CHALLENGE_RESPONSE();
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
  // Lowest fixed level returned by these commands.
  return 1; 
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
  
  // Send index of the (absent) staging block
  public static final int null_send_index = 1;
  
  // Here's the magic Response parm, which is going to be the magic User-Entered value
  public static final int response_send_index = 2;
  
  /**
   * Sizes the default send array as slots 0 to 2, so response_send_index 2 is the last usable
   * slot.
   */
  public static final int send_parm_count = 3;
 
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
  // The send index minus the offset gives the parms-array position. There is no bounds check, so
  // an out-of-range index throws.
  return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
  }

  /**
   * Convert from RespDataLine 0-based index to 1-based TL1 Parm index.  This
   * does no error-checking for out-of-index error.
   */
  private static Param tl1RespIndexToParam(int parmTL1RespIndex)
  {
  // Response indices are used directly. With no response parms defined, there is no valid index
  // here.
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
      // Adds the offset back so the returned value can be used as a send index.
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
  // Enum and boolean parms both count, since each carries a TL1enum for translation.
  return (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam) ||
  	  (tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam);
  }

  /**
   * Return the TL1enum for a Param, even if its an abstract
   * RespParm.
   */
  private static TL1enum getTL1enum(Param parm)
  {
  // Stays null for StringParam, so the response parm is never translated.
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
  // A null value skips the enum lookup and is returned as null.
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
      // For the string parm this is null, so the call always ends in the exception below.
      TL1enum e = (TL1enum)getTL1enum( tl1SendIndexToParam(parmTL1SendIndex) );
      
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
  TL1enum e = (TL1enum)getTL1enum(p);

  // Not taken for the string parm, so the user's text is sent unchanged.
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
  // Translation runs before validation, so enum HMI labels would be checked as TL1 values.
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
		// Stores the translated value, which keeps stored data consistent with what validateHmiVal
		// accepted.
		setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
	}

    // Setter and validator for the user-entered response parm
    public void set_response(Object value)
    {
        // A null value clears the slot. Anything else is stored as its toString form.
        this.sendData[response_send_index] = (value == null) ? null : value.toString();
	}
	public static String validateInput_response(Object value)
	{
	    // Null returns null without validation. parms[0] is the only input parm, the response
	    // string.
	    return (value == null) ? null : cmdInput.parms[0].isValidTL1Val(value.toString());
	}
	  
	
  public ENT_CHALLENGE_RESPONSE(String[] sendParms)
  {
	  // The given array becomes the send data and needs at least send_parm_count slots.
	  super(sendParms, 0, 100);
  }

  public ENT_CHALLENGE_RESPONSE()
  {
	  // A fresh, all-null send array sized by send_parm_count.
	  super(new String[ENT_CHALLENGE_RESPONSE.send_parm_count],0, 100);
  }

  /**
   * Command name, for help.
   */
  public String getCommandName()
  {
      return "ENT-CHALLENGE-RESPONSE";
  }

    public int getColumnCount()
    {
  	return ENT_CHALLENGE_RESPONSE.resp_parm_count;
    }
    

  public PayloadLineInterface createPayloadLineContainer()
  {
  return new GenericPayloadLine(this);
  }

}
