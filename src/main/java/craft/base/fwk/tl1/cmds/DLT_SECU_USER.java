/*
 * Defines the TL1 command DLT-SECU-USER, whose input is a single user-identification AID with no
 * parameter blocks and whose response carries no parameters. The static initializer builds the
 * shared CommandInput and CommandResponse once, when the class loads, and then the template
 * instance that getEmptyMessage returns. The static helpers read those shared objects to map send
 * indexes, which are offset from positions in cmdInput.parms, and response indexes onto Param
 * entries. For enum or boolean parameters they translate between TL1 and human-readable values
 * before validating, or before storing into the send array.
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

public class DLT_SECU_USER extends TL1_Message_Def {
    /* subclass and TL1_Message_Defs maintained persistent static data */
    public static CommandInput cmdInput = null;   
    public static CommandResponse cmdResp = null;
    /**
     * Assigned last in the static block, after cmdInput and cmdResp, so those two are already set
     * when this template exists; getEmptyMessage returns this one shared object, not a fresh
     * instance.
     */
    public static TL1_Message_Def emptyInstance=null;    

    //programmer defined constants for accessing elements in the sendData array
    public static final int uid_send_index=1;

    //index constants
    public static final int send_parm_count = 2;
    /**
     * Zero matches the empty ParamBlock array given to the CommandResponse below.
     */
    public static final int resp_parm_count = 0;

    //defining the static TL1_Message_Def classes and fields
    static {
        //making the static command input object
        cmdInput = new CommandInput( 
            new StagingBlock( /* AIDDefs for this message */
                new AidDef[]{
                    new AidDef( /* uid */
                        "uid",   /* base block name */
                        new AidGroup[]{   /* AID groups in this block */
                            new AidGroup(
                                true,
                                "uid",   /* parm name */
                                "User Identification",   /* human-redable name */
                                new Aid[]{  /* array of sub-Aids */
                                    AidDefinitions.get_uid_Aid()
                                }   /* array of sub-aids */
                            )   /* AID groups in this block */
                        }
                    )
                }   /* aids defs in this message */
            ),    /* StagingBlock of aid defs */
            new ParamBlock[]{
                //no parm blocks in this command 
            },   /*blocks of this command */
            0
        );    /* CommandInput */

        //making the static command response object
        cmdResp = new CommandResponse(
            new ParamBlock[]{
               /* no blocks in response of this command */
            },   /*blocks of this command */                          
            0
        );    /* CommandResponse */

        //making the static template message instance
        emptyInstance = new DLT_SECU_USER();  
        
    } // end static block
    
    
/**
 * Every caller gets the same static template, so state set on it is seen by all of them.
 */
public TL1_Message_Def getEmptyMessage()     { return emptyInstance; }

//---------------------------------------------
// command hierarchy information
//---------------------------------------------

    public int getRequiredSecurityLevel()     { return 4; }
    /**
     * The hyphenated TL1 verb-modifier form, unlike the underscored class name.
     */
    public String        getCommandName()        { return "DLT-SECU-USER";}
    /**
     * Zero columns, consistent with a response that has no parameters.
     */
    public int           getColumnCount()        { return 0; }

    public ParamBlock[]  getResponseBlocks()     { return cmdResp.getBlocks();}
    public ParamBlock[]  getInputBlocks()        { return cmdInput.getBlocks(); }
    public String[]      getParmNames()          { return cmdInput.getParmNames(); }

    public CommandResponse getCommandResponse()  { return cmdResp; }
    public CommandInput    getCommandInput()     { return cmdInput; }

//---------------------------------------------
// input index to attribute information
//---------------------------------------------

    private static Param tl1SendIndexToParam(int parmTL1SendIndex)  {
        // Send indexes are shifted down by the input's parm index offset to reach a position in
        // cmdInput.parms; getInAttrIndex adds the same offset back, so the two mappings invert
        // each other.
        return cmdInput.parms[parmTL1SendIndex-cmdInput.getParmIndexOffset()];
    }

    private static Param tl1RespIndexToParam(int parmTL1RespIndex)  {
        // Response indexes are used directly with no offset, unlike the send side.
        return cmdResp.parms[parmTL1RespIndex];
    }

    public static String getRespHmiName(int parmTL1RespIndex)  {
      return tl1RespIndexToParam(parmTL1RespIndex).readableName;
    }

    public static String getInputHmiName(int parmTL1SendIndex)  {
      return tl1SendIndexToParam(parmTL1SendIndex).readableName;
    }

    public static String getRespAttrName(int parmTL1RespIndex)   {
      return tl1RespIndexToParam(parmTL1RespIndex).name;
    }

    public static String getInputAttrName(int parmTL1SendIndex)   {
      return tl1SendIndexToParam(parmTL1SendIndex).name;
    }

    public static int getInAttrIndex(String attributeName)  {
       // Converts a name to a send index by adding the offset that tl1SendIndexToParam subtracts.
       return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
    }

    public static int getRespAttrIndex(String attributeName)  {
       return cmdResp.getIndexFor(attributeName);
    }

    public static boolean isEnumeratedAttr(int parmTL1RespIndex)  {
       // Looks only at the response parameter; enum and boolean params both carry a TL1enum, so
       // either counts as enumerated.
       return ( (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam) ||
             (tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam) );
    }

    /**
     * Returns null for any other Param type; callers either check for null or first guard with
     * isEnumeratedAttr.
     */
    private static TL1enum getTL1enum(Param parm)  {
       TL1enum e = null;

       if (parm instanceof EnumParam)   {
         e = ((EnumParam) parm).enumerate;
       } else if (parm instanceof BooleanParam)  {
         e = ((BooleanParam) parm).enumerate;
       }
       return e;
    }
  
    public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex)  {
      String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
      // A null value is returned as is, without an enum lookup; only enumerated attributes are
      // translated to their readable form.
      if ((hmiVal != null) && isEnumeratedAttr(parmTL1RespIndex))  {
        TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
        hmiVal = e.getHmiValue(hmiVal);
      }
      return hmiVal;
    }
   
    public static String[] getAllHmiValues(int parmTL1RespIndex)  {
       if (isEnumeratedAttr(parmTL1RespIndex))   {
          TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
          return e.getAllHmiValues();
       } else  {
          // The message of the exception is just the offending index.
          throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
       }
     }

     //in is for parmInputIndex
     public static String[] getAllInHmiValues(int parmTL1SendIndex)  {
       // Tests the input parameter's enum directly, because isEnumeratedAttr inspects response
       // parameters and would check the wrong list.
       TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
       if (e != null)   {
          return e.getAllHmiValues();
       } else  {
          throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
       }
     }

     public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value)  {
        // Non-enumerated values pass through unchanged, so the method is safe to call on any
        // response index.
        String hmiVal = tl1Value;
        if (isEnumeratedAttr(parmTL1RespIndex))   {
          TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
          hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
     }

     public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue)  {
        // Reverse of tl1ValToHmi: a readable value becomes its TL1 form only for enumerated
        // attributes.
        String tl1Val = hmiValue;
        if (isEnumeratedAttr(parmTL1RespIndex))   {
          TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
          tl1Val = e.getTL1Value(tl1Val);
        }
        return tl1Val;
     }

     // respHmiValToTL1         send equiv
     public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue)  {
         // Starts from the caller's value so that a non-enumerated parameter is sent exactly as
         // given, for example a plain string stays the same.
         String tl1Value = hmiValue;
         Param p = tl1SendIndexToParam(parmTL1SendIndex);

         TL1enum e;
         if ((e=getTL1enum(p)) != null)  {
            tl1Value = e.getTL1Value(hmiValue);
         }
         return tl1Value;
     }

    /**
     * Validates the value as raw TL1 text; the send index is passed on to the Param along with it.
     */
    public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException  {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        p.validateTL1Val(parmTL1SendIndex, attrValue);      
    }

    public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException  {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        // The readable value is converted to TL1 first, so both forms are checked against the same
        // TL1 rules.
        p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));      
    }

    /**
     * Reports the result as a String from the Param instead of throwing, unlike validateTL1Val.
     */
    public String isValidTL1Val(int parmTL1SendIndex, String attrValue) {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        return p.isValidTL1Val(attrValue);      
    }

    public String isValidHmiVal(int parmTL1SendIndex, String attrValue) {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));      
    }

    public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue)  {
       // Converts the readable value to TL1 before storing, so the send array always holds TL1
       // form for enumerated parameters.
       setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
    }

    //no input Parms

    /**
    creates a new message instance using the provided send parms array.
    the array should contain values for some or all of the
    defined parms for this message.
    @param sendParms array of send parms
    */
    public DLT_SECU_USER(String[] sendParms)
    {
        // The caller's array is handed to the superclass as given, together with the fixed
        // arguments 0 and 100.
        super( sendParms, 0, 100 );
    }
    public DLT_SECU_USER()
    {
        // Two slots, matching send_parm_count, with uid_send_index addressing the second.
        super( new String[2], 0, 100 );
    }

    /**
     * Each call builds a new GenericPayloadLine bound to this message.
     */
    public PayloadLineInterface createPayloadLineContainer() { return new GenericPayloadLine(this); }

}
