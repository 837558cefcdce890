/*
 * Describes the TL1 RTRV-ARP-PROXY retrieve command for the framework's TL1_Message_Def base
 * class. A static block builds one shared input description and one shared response description,
 * then a shared empty instance; the instance overrides hand these static descriptors to the
 * framework. Static helpers map send and response indexes to Param objects. They translate between
 * TL1 and HMI values when a param is an EnumParam or BooleanParam and pass other values through
 * unchanged. Send indexes are shifted by the input's parm index offset, while response indexes
 * address cmdResp.parms directly; per-row getters read retrieved values from payloadLines by
 * column.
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
import craft.base.fwk.tl1.IpaddrParam;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;

public class RTRV_ARP_PROXY extends TL1_Message_Def
{
    
    /**
     * Shared by every instance; assigned once in the static block, and all send-index lookups and
     * HMI/TL1 conversions on the input side go through it.
     */
    public static CommandInput cmdInput       = null;  
    /**
     * Shared response description; response-index lookups, enum translation and the validateOutput
     * helpers read its parms array.
     */
    public static CommandResponse cmdResp     = null;  
    public static TL1_Message_Def emptyInstance;
    
    /**
     * The order matters: cmdInput and cmdResp are assigned before emptyInstance is constructed, so
     * both are already non-null once that instance exists.
     */
    static
    {
        // Static Init for command input

        cmdInput    = new CommandInput
            (
                // Staging block(s)
                new StagingBlock
                (
                    // staging block AID definition(s)
                    new AidDef[]
                    {
                        // ipcommsaid.

                        new AidDef
                        (
                            "ipcommsaid.SHELF", // keyword/name
                            // AID groups
                            new AidGroup[]
                            {
                                // Aid group
                                new AidGroup
                                (
                                    true, // is multiple selection
                                    "ipcommsaid.SHELF" , // keyword/name
                                    "SHELF" , // Help description
                                    // AID attributes
                                    new Aid[]
                                    {
                                        // ipcommsaid.SHELF.
    
                                        AidDefinitions.get_ipcommsaid_SHELF_Aid(),
                                     
                                    }
                                ), 
                            }
                        ), 
                    }
                ),
                new ParamBlock[]
                {
                },
                0
            );

        // Static Init for command response: ipcommsaid.SHELF block, empty block, ipaddr block
        cmdResp     = new CommandResponse
            (
                new ParamBlock[]
                {
                    new ParamBlock
                    (
                        new Param[]
                        {
                            new IdentParam(
                            "IDENT",                   // p.name,
                            "Access Identifier (AID)",                   // p.readableName,
                            "ipcommsaid.SHELF",                   // p.helpText,
                            "null",                   // p.maxLenTL1,
                            true, true, false, false, false,    // p.defaultIsNone, p.performGen, p.performGen4Sim, p.performVal, p.isIndex,
                            1,                    // p.parmIndexStart,
                            null /*responseNodeProcessor*/)
                        }
                    ),
                    null,
                    new ParamBlock
                    (
                        new Param[]
                        {
                            new IpaddrParam(
                            "IPADDR",                   // p.name,
                            "IP Address",                   // p.readableName,
                            "ipaddr",                   // p.helpText,
                            "IPADDR",                   // p.maxLenTL1,
                            false, true, false, false, false,    // p.defaultIsNone, p.performGen, p.performGen4Sim, p.performVal, p.isIndex,
                            0,                    // p.parmIndexStart,
                            null /*responseNodeProcessor*/)
                        }
                    )
                },
                1
            );

        // Built with the no-argument constructor, so it carries a send array of two null values;
        // getEmptyMessage hands out this same object every time.
        emptyInstance = new RTRV_ARP_PROXY();
    }
    
    @Override
    public TL1_Message_Def getEmptyMessage()
    {
        return emptyInstance;
    }
    @Override
    public int getRequiredSecurityLevel()
    {
        return 1;
    }
    
    /**
     * Returns the response parameter blocks array object
     */
    @Override
    public ParamBlock[] getResponseBlocks()
    {
        return cmdResp.getBlocks();
    }

    /**
     * Returns the input parameter blocks array object
     */
    @Override
    public ParamBlock[] getInputBlocks()
    {
        return cmdInput.getBlocks();
    }
    
    /**
     * Obtain the ordered array of input parameter names.
     * @return array of parameter names.
     */
    @Override
    public String[] getParmNames()
    {
        return cmdInput.getParmNames();
    } 
    
    @Override
    public CommandResponse getCommandResponse()
    {
        return cmdResp;
    }
    
    @Override
    public CommandInput getCommandInput()
    {
        return cmdInput;
    }

    /**
     * Subtracts the input's parm index offset, so a send index is position in parms plus that
     * offset. For example, with an offset of 1, ipcommsaid_SHELF_send_index 1 would select
     * parms[0]; getInAttrIndex applies the inverse.
     */
    private static Param tl1SendIndexToParam(int parmTL1SendIndex)
    {
        return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
    }

    /**
     * Unlike the send side, no offset is applied: a response index is used directly as the
     * position in cmdResp.parms.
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
     Get index into parms[] or payload values of tl1SendVals!
    */
    public static int getInAttrIndex(String attributeName)
    {
        // Adds the offset back onto the position returned by getIndexFor, giving a send index that
        // tl1SendIndexToParam accepts and maps to the same param.
        return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
    }

    public static int getRespAttrIndex(String attributeName)
    {
        return cmdResp.getIndexFor(attributeName);
    }
    
    public static boolean isEnumeratedAttr(int parmTL1RespIndex)
    {
        // True only for EnumParam or BooleanParam. These are the two kinds for which getTL1enum
        // returns a non-null TL1enum, so callers that check this first can dereference the enum.
        return tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam
               ||
               tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam;
    }

    private static TL1enum getTL1enum(Param parm)
    {
        // Stays null for any other Param subtype; callers either test for null or guard with
        // isEnumeratedAttr.
        TL1enum e = null;
        if (parm instanceof EnumParam)
        {
            e = ((EnumParam)parm).enumerate;
        }
        else  if (parm instanceof BooleanParam)
        {
            e = ((BooleanParam)parm).enumerate;
        }
        return e;
    }
    
    @Override
    public String getHmiAttrValue(int i, int parmTL1RespIndex)
    {
        String hmiVal = getTL1AttrValue(i, parmTL1RespIndex);
        // A null raw value is returned as null without translation, and non-enumerated attributes
        // keep their TL1 text as the HMI text.
        if (hmiVal != null && isEnumeratedAttr(parmTL1RespIndex))
        {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }
    
    public static String[] getAllHmiValues(int parmTL1RespIndex)
    {
        if (isEnumeratedAttr(parmTL1RespIndex))
        {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            return e.getAllHmiValues();
        }
        // Non-enumerated response params have no value list, so the index itself becomes the
        // exception message.
        throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
    }

    public static String[] getAllInHmiValues(int parmTL1SendIndex)
    {
        // Tests the enum for null directly rather than calling isEnumeratedAttr, which only
        // inspects response params.
        TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
        if (e != null)
        {
            return e.getAllHmiValues();
        }
        throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
    }

    public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value)
    {
        // Unlike getHmiAttrValue, a null tl1Value is not filtered here before being passed to the
        // enum.
        String hmiVal = tl1Value;
        if (isEnumeratedAttr(parmTL1RespIndex))
        {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }

    public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue)
    {
        String tl1Val = hmiValue;
        if (isEnumeratedAttr(parmTL1RespIndex))
        {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            tl1Val = e.getTL1Value(tl1Val);
        }
        return tl1Val;
    }

    public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue)
    {
        // Default is the HMI text itself, so non-enumerated send params are stored exactly as
        // entered.
        String tl1Value = hmiValue;
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        TL1enum e = getTL1enum(p);
        if (e != null)
        {
            tl1Value = e.getTL1Value(hmiValue);
        }
        return tl1Value;
    }
    
    @Override
    public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException
    {
       Param p = tl1SendIndexToParam(parmTL1SendIndex);
       // Delegates to the param, which receives the send index as well as the value.
       p.validateTL1Val(parmTL1SendIndex,  attrValue);
    }

    @Override
    public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException

    {
       Param p = tl1SendIndexToParam(parmTL1SendIndex);
       // Converts the HMI text to its TL1 form first, so validation always runs against the wire
       // value the param understands.
       p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }
    
    @Override
    public String isValidTL1Val(int parmTL1SendIndex, String attrValue)
    {
       Param p = tl1SendIndexToParam(parmTL1SendIndex);
       // Returns the param's verdict as a String instead of throwing, in contrast to
       // validateTL1Val.
       return p.isValidTL1Val(attrValue);
    }

    @Override
    public String isValidHmiVal(int parmTL1SendIndex, String attrValue)
    {
       Param p = tl1SendIndexToParam(parmTL1SendIndex);
       return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }


    @Override
    public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue)
    {
        // Stores the converted TL1 value through the base setter, so enumerated inputs are saved
        // in their TL1 spelling.
        setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
    }
    public Object get_ipaddr(int rowIndex)
    {
        // Column 0 of the row, matching IPADDR_resp_index; rowIndex selects a retrieved line in
        // payloadLines.
        return payloadLines.get(rowIndex)[0];
    }
    public static String validateOutput_ipaddr(Object value)
    {
        // Null skips validation and yields null; otherwise the value's toString text is checked
        // against response param 0.
        return value==null? null : cmdResp.parms[0].isValidTL1Val(value.toString());
    }
    public Object get_ipcommsaid_SHELF(int rowIndex)
    {
        // Column 1 of the row, matching ipcommsaid_SHELF_resp_index.
        return payloadLines.get(rowIndex)[1];
    }
    public static String validateOutput_ipcommsaid_SHELF(Object value)
    {
        // Same pattern as validateOutput_ipaddr, checked against response param 1.
        return value==null? null : cmdResp.parms[1].isValidTL1Val(value.toString());
    }
    public RTRV_ARP_PROXY(String[] sendParms)
    {
        // The 2 agrees with send_parm_count; sendParms is passed on to the base class as given.
        super(sendParms, 2, 100);
    }

    public RTRV_ARP_PROXY()
    {
        // Gives an all-null two-slot send array, so an instance can be built before any input
        // values are known.
        this(new String[2]);  
    }

    @Override
    public int getColumnCount() 
    {
        // Agrees with resp_parm_count and with the two payload columns read by the row getters.
        return 2;
    }

    @Override
    public String getCommandName()
    {
        // The TL1 command name uses hyphens where the class name uses underscores.
        return "RTRV-ARP-PROXY";
    } 
    
    @Override
    public PayloadLineInterface createPayloadLineContainer()
    {
        // Each payload line container is bound to this message instance.
        return new GenericPayloadLine(this);
    }

    /**
     * Send indexes include the input parm index offset, so this is the value passed to the
     * send-side helpers, not a raw parms position.
     */
    public static final int ipcommsaid_SHELF_send_index = 1;
    public static final int send_parm_count = 2;
    /**
     * Response indexes are direct positions in cmdResp.parms and payload columns, as used by
     * get_ipaddr and validateOutput_ipaddr.
     */
    public static final int IPADDR_resp_index = 0;
    public static final int ipcommsaid_SHELF_resp_index = 1;
    public static final int resp_parm_count = 2;
}
