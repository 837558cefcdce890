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
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

/**
 * Message definition for DLT-RP-IPNAT. The shared definition lives in static fields, and each
 * instance only holds its own sendData array. The AID is sendData[1], PROTO is sendData[2] and
 * DCNPORT is sendData[3], so the array needs send_parm_count = 4 slots.
 */
public class DLT_RP_IPNAT extends TL1_Message_Def {
    /* subclass and TL1_Message_Defs maintained persistent static data */
    public static CommandInput cmdInput = null;   
    /**
     * Set once by the static block below and read by every static helper. Since the helpers are
     * static, they never depend on a particular instance.
     */
    public static CommandResponse cmdResp = null;
    /**
     * The template is built last in the static block. Building it any earlier would hand out an
     * instance while cmdInput or cmdResp is still null.
     */
    public static TL1_Message_Def emptyInstance=null;    

    //programmer defined constants for accessing elements in the sendData array
    public static final int ipcommsaid_SHELF_send_index=1;
    /**
     * Send indexes count from 1 because slot 1 holds the AID. PROTO is cmdInput.parms[0] and
     * DCNPORT is parms[1]. The offset between the two is passed as the trailing 2 to CommandInput,
     * and tl1SendIndexToParam depends on that offset.
     */
    public static final int PROTO_send_index=2;
    public static final int DCNPORT_send_index=3;

    //index constants
    public static final int send_parm_count = 4;
    /**
     * The response has no blocks. Any helper that takes a response index therefore has no valid
     * index to work with, and cmdResp.parms is indexed directly with no offset.
     */
    public static final int resp_parm_count = 0;

    //defining the static TL1_Message_Def classes and fields
    static {
        //making the static command input object
        cmdInput = new CommandInput( 
            new StagingBlock( /* AIDDefs for this message */
                new AidDef[]{
                    new AidDef( /* ipcommsaid.SHELF */
                        "ipcommsaid.SHELF",   /* base block name */
                        new AidGroup[]{   /* AID groups in this block */
                            new AidGroup(
                                true,
                                "ipcommsaid.SHELF",   /* parm name */
                                "SHELF",   /* human-redable name */
                                new Aid[]{  /* array of sub-Aids */
                                    AidDefinitions.get_ipcommsaid_SHELF_Aid()
                                }   /* array of sub-aids */
                            )   /* AID groups in this block */
                        }
                    )
                }   /* aids defs in this message */
            ),    /* StagingBlock of aid defs */
            new ParamBlock[]{
                null,   /* placeholder for first block of this command */
                new ParamBlock(
                    new Param[] {
                        new EnumParam(
                            "ENUM",   /* tl1 data type */
                            "Protocol",   /* readable name */
                            "proto",   /* parm name */
                            "PROTO",   /* tl1 parm name */
                            false,
                            true,
                            false,
                            false,
                            false,
                            0,
                            null,
                            new TL1enum( /* allowable values listed below */
                                new TL1enumItem[]{
                                    new TL1enumItem(
                                        "TCP", /*  tl1, readable */
                                        "TCP"
                                    ),
                                    new TL1enumItem(
                                        "UDP", /*  tl1, readable */
                                        "UDP"
                                    )
                                }  /* allowable values listed below */
                            ) /* TL1enum */
                        ),   /* EnumParam 'proto' */
                        new IntParam(
                            "INT",   /* tl1 data type */
                            "DCN Port",   /* readable name */
                            "dcnport",   /* parm name */
                            "DCNPORT",   /* tl1 parm name */
                            false,
                            true,
                            false,
                            false,
                            false,
                            1,
                            null,
                            "1",   /* miminum allowed value */
                            "65535"   /* maximum allowed value */
                        )   /* IntParam 'dcnport' */,
                    }  /* parms in this block */
                )
            },  /* Parm Blocks for command input */
            2
        );    /* CommandInput */

        //making the static command response object
        cmdResp = new CommandResponse(
            new ParamBlock[]{
               /* no blocks in response of this command */
            },   /*blocks of this command */                          
            0
        );    /* CommandResponse */

        //making the static template message instance
        emptyInstance = new DLT_RP_IPNAT();  
        
    } // end static block
    
    

/**
 * Returns the shared static template rather than a new instance, so callers should not write into
 * its sendData.
 */
public TL1_Message_Def getEmptyMessage()     { return emptyInstance; }

//---------------------------------------------
// command hierarchy information
//---------------------------------------------

    public int getRequiredSecurityLevel()     { return 3; }
    /**
     * Name used to identify the command. It must match the TL1 verb exactly, with hyphens rather
     * than the underscores in the class name.
     */
    public String        getCommandName()        { return "DLT-RP-IPNAT";}
    /**
     * No response columns, which matches the empty response blocks.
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
        // Maps a send index to a position in the param array by subtracting the input offset. If
        // the offset is 2, send index 2 (PROTO) becomes parms[0] and index 3 (DCNPORT) becomes
        // parms[1].
        return cmdInput.parms[parmTL1SendIndex-cmdInput.getParmIndexOffset()];
    }

    private static Param tl1RespIndexToParam(int parmTL1RespIndex)  {
        // Response indexes use no offset and are used as given.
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
       // Inverse of tl1SendIndexToParam. It adds the offset back so the result can index sendData,
       // so "proto" gives 0 + offset.
       return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
    }

    public static int getRespAttrIndex(String attributeName)  {
       return cmdResp.getIndexFor(attributeName);
    }

    public static boolean isEnumeratedAttr(int parmTL1RespIndex)  {
       // Booleans count as enumerated here because they also carry a TL1enum that maps their
       // values.
       return ( (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam) ||
             (tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam) );
    }

    /**
     * Returns null for any param that is neither an EnumParam nor a BooleanParam. Callers that go
     * through isEnumeratedAttr never see that null.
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
      // A null TL1 value is returned unchanged and no enum lookup is made for it.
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
          // The message carries only the rejected index.
          throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
       }
     }

     //in is for parmInputIndex
     public static String[] getAllInHmiValues(int parmTL1SendIndex)  {
       // This works directly from the param, so plain IntParams such as DCNPORT reach the throw
       // below.
       TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
       if (e != null)   {
          return e.getAllHmiValues();
       } else  {
          throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
       }
     }

     public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value)  {
        String hmiVal = tl1Value;
        // Non-enumerated values pass through unchanged. Unlike getHmiAttrValue, this method does
        // not skip null values.
        if (isEnumeratedAttr(parmTL1RespIndex))   {
          TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
          hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
     }

     public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue)  {
        String tl1Val = hmiValue;
        if (isEnumeratedAttr(parmTL1RespIndex))   {
          TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
          tl1Val = e.getTL1Value(tl1Val);
        }
        return tl1Val;
     }

     // respHmiValToTL1         send equiv
     public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue)  {
         String tl1Value = hmiValue;
         Param p = tl1SendIndexToParam(parmTL1SendIndex);

         TL1enum e;
         // Only enum and boolean params are translated. For DCNPORT, an HMI value such as "8080"
         // is passed through as the TL1 value unchanged.
         if ((e=getTL1enum(p)) != null)  {
            tl1Value = e.getTL1Value(hmiValue);
         }
         return tl1Value;
     }

    public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException  {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        p.validateTL1Val(parmTL1SendIndex, attrValue);      
    }

    public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException  {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        // The HMI value is converted to its TL1 form before validation, so the check runs against
        // what will actually be sent. For PROTO, "TCP" maps to "TCP".
        p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));      
    }

    public String isValidTL1Val(int parmTL1SendIndex, String attrValue) {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        return p.isValidTL1Val(attrValue);      
    }

    public String isValidHmiVal(int parmTL1SendIndex, String attrValue) {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        // Same conversion as validateHmiVal, but the result is returned instead of an exception
        // being thrown.
        return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));      
    }

    public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue)  {
       setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
    }

//Parm name: PROTO 
//Readable Name: Protocol

public void set_proto(Object value)  {
    // Stores the string form of the value. Passing null clears the slot. No validation happens
    // here, so call validateInput_proto first if the value must be checked.
    sendData[ PROTO_send_index ] = (value==null) ? null:value.toString();
}

public static String validateInput_proto(Object value)  {
    // The fixed position parms[0] must stay in step with PROTO_send_index minus the input offset.
    // A null value returns null without being checked.
    return (value==null) ? null : cmdInput.parms[ 0 ].isValidTL1Val(value.toString()) ;
}

//Parm name: DCNPORT 
//Readable Name: DCN Port

public void set_dcnport(Object value)  {
    sendData[ DCNPORT_send_index ] = (value==null) ? null:value.toString();
}

public static String validateInput_dcnport(Object value)  {
    // parms[1] is DCNPORT, and the IntParam limits it to the range 1 to 65535.
    return (value==null) ? null : cmdInput.parms[ 1 ].isValidTL1Val(value.toString()) ;
}



    /**
    creates a new message instance using the provided send parms array.
    the array should contain values for some or all of the
    defined parms for this message.
    @param sendParms array of send parms
    */
    public DLT_RP_IPNAT(String[] sendParms)
    {
        // The caller owns the array passed in. It should be at least send_parm_count long so that
        // indexes 1 to 3 can be stored.
        super( sendParms, 0, 100 );
    }
    public DLT_RP_IPNAT()
    {
        // The array size equals send_parm_count. Adding a parameter means changing both values.
        super( new String[4], 0, 100 );
    }

    public PayloadLineInterface createPayloadLineContainer() { return new GenericPayloadLine(this); }

}
