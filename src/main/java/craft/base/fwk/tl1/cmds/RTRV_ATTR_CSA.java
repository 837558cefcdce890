/*
 * Describes the TL1 command RTRV-ATTR-CSA: one optional EXINFO input (Y/N) addressed by a shelf
 * AID, and a response row with 14 columns covering shelf identity, three read-only ENABLE/DISABLE
 * or query-mode settings, and ten 64-bit counters. A static initializer builds the shared input
 * and response definitions once; every instance and static helper then reads those same objects.
 * Callers address parameters by send index or response index constants. The helpers turn an index
 * into a Param, then map values between TL1 and HMI text through the param's TL1enum, or validate
 * them against the Param.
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
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

/**
 * Holds no per-command definitions of its own: each instance reads the static cmdInput and
 * cmdResp, so all instances share one parameter layout.
 */
public class RTRV_ATTR_CSA extends TL1_Message_Def
{

    /**
     * Assigned once in the static initializer and read by nearly every method; it stays null until
     * the class has been initialized.
     */
    public static CommandInput cmdInput = null;
    public static CommandResponse cmdResp = null;

    /**
     * Created last in the static initializer, so both cmdInput and cmdResp are set before this
     * instance exists; getEmptyMessage hands it out instead of building a new one.
     */
    public static TL1_Message_Def emptyInstance = null;

    public TL1_Message_Def getEmptyMessage()
    {
        return emptyInstance;
    }

    /**
     * Fixed at 4 for this command, whatever the instance or its data.
     */
    public int getRequiredSecurityLevel()
    {
        return 4;
    }

    /**
     * Returns the response block array built in the static block: identity block, a null slot,
     * then the counters and settings block.
     */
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

    /**
     * Send indexes are shifted by the input offset before indexing parms. getInAttrIndex adds the
     * same offset back, so the two are inverses for any name cmdInput knows.
     */
    private static Param tl1SendIndexToParam(int parmTL1SendIndex)
    {
        return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
    }

    /**
     * Response indexes need no offset: they match the dataIndex of each response param, 0 to 13,
     * as the *_resp_index constants below.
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
     * Adds the input offset so the result is a send index usable with tl1SendIndexToParam and the
     * other send-index helpers.
     */
    public static int getInAttrIndex(String attributeName)
    {
        return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
    }

    /**
     * Returns the index from cmdResp unchanged, in the same numbering as the *_resp_index
     * constants.
     */
    public static int getRespAttrIndex(String attributeName)
    {
        return cmdResp.getIndexFor(attributeName);
    }

    /**
     * Both EnumParam and BooleanParam carry a TL1enum, so either counts as enumerated. For this
     * command the enumerated response columns are AUTHSTATE, QUERYMODE and PASSWDCHG (1 to 3);
     * SHELF and the counters (4 to 13) are not.
     */
    public static boolean isEnumeratedAttr(int parmTL1RespIndex)
    {
        return (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam) ||
                (tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam);
    }

    /**
     * Returns null for any param that is neither EnumParam nor BooleanParam, such as IntParam or
     * IdentParam; callers use that null, or isEnumeratedAttr, to skip mapping.
     */
    private static TL1enum getTL1enum(Param parm)
    {
        TL1enum e = null;
        if(parm instanceof EnumParam)
        {
            e = ((EnumParam)parm).enumerate;
        }
        else if(parm instanceof BooleanParam)
        {
            e = ((BooleanParam)parm).enumerate;
        }
        return e;
    }

    /**
     * Reads the raw TL1 text for a cell through the inherited getTL1AttrValue, then translates it
     * to HMI text only for enumerated columns.
     */
    public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex)
    {
        String hmiVal;
        hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
        // The null check keeps an absent cell from being passed to the enum lookup; a null value
        // comes back as null.
        if((hmiVal != null) && isEnumeratedAttr(parmTL1RespIndex))
        {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }

    /**
     * Only valid for enumerated response columns; e.g. AUTHSTATE_resp_index yields the HMI strings
     * of ENABLE and DISABLE, while TX_resp_index (4) throws IllegalArgumentException with message
     * "4".
     */
    public static String[] getAllHmiValues(int parmTL1RespIndex)
    {
        if(isEnumeratedAttr(parmTL1RespIndex))
        {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            return e.getAllHmiValues();
        }
        else throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
    }

    /**
     * Tests the TL1enum directly instead of isEnumeratedAttr, since that helper works on response
     * indexes. For EXINFO_send_index the result is the HMI list of Y and N; any non-enum input
     * throws with the index as message.
     */
    public static String[] getAllInHmiValues(int parmTL1SendIndex)
    {
        TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
        if(e != null)
        {
            return e.getAllHmiValues();
        }
        else throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
    }

    /**
     * Non-enumerated columns pass the text through unchanged. For enumerated ones the TL1enum maps
     * it; here every item has equal TL1 and HMI text, so e.g. "PRIMARY_FIRST" on
     * QUERYMODE_resp_index comes back as "PRIMARY_FIRST".
     */
    public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value)
    {
        String hmiVal;
        hmiVal = tl1Value;
        if(isEnumeratedAttr(parmTL1RespIndex))
        {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }

    /**
     * Reverse of tl1ValToHmi on response columns: HMI text goes to TL1 text through the same
     * TL1enum, and non-enumerated columns are returned as given.
     */
    public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue)
    {
        String tl1Val;
        tl1Val = hmiValue;
        if(isEnumeratedAttr(parmTL1RespIndex))
        {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            tl1Val = e.getTL1Value(tl1Val);
        }
        return tl1Val;
    }

    /**
     * Same conversion for input parameters, keyed by send index; a param without a TL1enum, such
     * as a non-enum input, keeps the HMI text as the TL1 value.
     */
    public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue)
    {
        String tl1Value;
        tl1Value = hmiValue;
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        TL1enum e = getTL1enum(p);
        if(e != null)
        {
            tl1Value = e.getTL1Value(hmiValue);
        }
        return tl1Value;
    }

    /**
     * Throws TL1ParmValidationException when the Param rejects the value; the send index is passed
     * along with the value.
     */
    public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException
    {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        p.validateTL1Val(parmTL1SendIndex, attrValue);
    }

    /**
     * Converts HMI text to TL1 first, so enum inputs are checked in their TL1 form; for EXINFO,
     * "Y" maps to "Y" and is then validated.
     */
    public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException
    {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        p.validateTL1Val(parmTL1SendIndex,  sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }

    /**
     * Returns the Param's String verdict instead of throwing, for callers that want a result
     * without handling an exception.
     */
    public String isValidTL1Val(int parmTL1SendIndex, String attrValue)
    {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        return p.isValidTL1Val(attrValue);
    }

    /**
     * HMI counterpart of isValidTL1Val: the value is mapped to TL1 text before the Param checks
     * it.
     */
    public String isValidHmiVal(int parmTL1SendIndex, String attrValue)
    {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }

    /**
     * Stores the TL1 form, not the HMI text, through the inherited setSendTL1AttrValue, so send
     * data always holds values in TL1 form.
     */
    public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue)
    {
        setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
    }

// *** MESSAGE INPUT PARAMETERS ***

    static
    {
    // Input layout: a staging block naming the single shelf AID group, then a block array whose
    // first slot is null for the AIDs and whose second holds the EXINFO enum with values Y and N;
    // the trailing 1 is handed to CommandInput unchanged.
    cmdInput = new CommandInput(
    new StagingBlock(
    new AidDef[]
    {
    new AidDef("ipcommsaid.SHELF"
    , new AidGroup[]
    {
    new AidGroup(true, "ipcommsaid.SHELF"
    , "SHELF"
    , new Aid[]
    {
    AidDefinitions.get_ipcommsaid_SHELF_Aid()
    }
    )
    }
    )
    }
    )

    ,
    new ParamBlock[]
    {
    null // Input parameter - AIDs
    ,
    new ParamBlock // Input parameters block 
    (
    new Param[]  // All parameters in this block
    {
    new EnumParam
     (
    "ENUM"                      // tl1ParmType
    ,"Extinfo"                 // readableName
    ,"exinfo"                    //name
    ,"EXINFO"                   // tl1ParmName,
    ,false                    // configurable
    ,false                     // readOnly
    ,false                 // provisionedInDb
    ,false                             // partOfParmBlock
    ,false                    // computedParm
    ,0                        // dataIndex
    ,null                           // unitName,
    ,new TL1enum             // enumerate
     (
    new TL1enumItem[]        // items
    {
    new TL1enumItem
     (
    "Y"             // tl1ParmValue,
    ,"Y"               // hmiValue
    )
    ,
    new TL1enumItem
     (
    "N"             // tl1ParmValue,
    ,"N"               // hmiValue
    )
    }                        //items
    )                           //enumerate
    )
    }
    )  // -end- PB
    }
    ,1
    )
    ;

    // Response layout: block 0 holds the SHELF identity, block 1 is null for AIDs and related
    // fields, block 2 holds the params with dataIndex 1 to 13. The trailing 14 matches
    // resp_parm_count and getColumnCount.
    cmdResp = new CommandResponse
    (
    new ParamBlock[]
    {
    new ParamBlock // Output parameters block 
    (
    new Param[]  // All parameters in this block
    {
    new IdentParam
     (
    "IDENT"                     // tl1ParmType
    ,"Shelf"                 // readableName
    ,"SHELF"            //name

    ,"null"                       // associatedAid
    ,true                     // bIpDbKey
    ,true                      // bMasterIpDbKey
    ,false                  // varies
    ,false                            // optional
    ,false                     // computed
    ,0                        // dataIndex
    ,null                           // unitName,
    )
    }
    )  // -end- PB
    ,null // Output parameters - AIDs/Act/Faults/S/A
    ,new ParamBlock // Output parameters block 
    (
    new Param[]  // All parameters in this block
    {
    new EnumParam
     (
    "ENUM"                      // tl1ParmType
    ,"authstate"                 // readableName
    ,"authstate"                    //name
    ,"AUTHSTATE"                   // tl1ParmName,
    ,false                    // configurable
    ,true                     // readOnly
    ,false                 // provisionedInDb
    ,false                             // partOfParmBlock
    ,false                    // computedParm
    ,1                        // dataIndex
    ,null                           // unitName,
    ,new TL1enum             // enumerate
     (
    new TL1enumItem[]        // items
    {
    new TL1enumItem
     (
    "ENABLE"             // tl1ParmValue,
    ,"ENABLE"               // hmiValue
    )
    ,
    new TL1enumItem
     (
    "DISABLE"             // tl1ParmValue,
    ,"DISABLE"               // hmiValue
    )
    }                        //items
    )                           //enumerate
    )
    ,
    new EnumParam
     (
    "ENUM"                      // tl1ParmType
    ,"CSA RADIUS server query mode"                 // readableName
    ,"querymode"                    //name
    ,"QUERYMODE"                   // tl1ParmName,
    ,false                    // configurable
    ,true                     // readOnly
    ,false                 // provisionedInDb
    ,false                             // partOfParmBlock
    ,false                    // computedParm
    ,2                        // dataIndex
    ,null                           // unitName,
    ,new TL1enum             // enumerate
     (
    new TL1enumItem[]        // items
    {
    new TL1enumItem
     (
    "ROUND_ROBIN"             // tl1ParmValue,
    ,"ROUND_ROBIN"               // hmiValue
    )
    ,
    new TL1enumItem
     (
    "PRIMARY_FIRST"             // tl1ParmValue,
    ,"PRIMARY_FIRST"               // hmiValue
    )
    }                        //items
    )                           //enumerate
    )
    ,
    new EnumParam
     (
    "ENUM"                      // tl1ParmType
    ,"RADIUS password change"                 // readableName
    ,"passwdchg"                    //name
    ,"PASSWDCHG"                   // tl1ParmName,
    ,false                    // configurable
    ,true                     // readOnly
    ,false                 // provisionedInDb
    ,false                             // partOfParmBlock
    ,false                    // computedParm
    ,3                        // dataIndex
    ,null                           // unitName,
    ,new TL1enum             // enumerate
     (
    new TL1enumItem[]        // items
    {
    new TL1enumItem
     (
    "ENABLE"             // tl1ParmValue,
    ,"ENABLE"               // hmiValue
    )
    ,
    new TL1enumItem
     (
    "DISABLE"             // tl1ParmValue,
    ,"DISABLE"               // hmiValue
    )
    }                        //items
    )                           //enumerate
    )
    ,
    new IntParam
     (
    "INT"                      // tl1ParmType
    ,"tx"                 // readableName
    ,"tx"                    //name
    ,"TX"                   // tl1ParmName,
    ,false                    // configurable
    ,false                     // readOnly
    ,false                 // provisionedInDb
    ,false                             // partOfParmBlock
    ,false                    // computedParm
    ,4                        // dataIndex
    ,null                           // unitName,
    ,"-9223372036854775808"         // min
    ,"9223372036854775807"         // max
    )
    ,
    new IntParam
     (
    "INT"                      // tl1ParmType
    ,"dup"                 // readableName
    ,"dup"                    //name
    ,"DUP"                   // tl1ParmName,
    ,false                    // configurable
    ,false                     // readOnly
    ,false                 // provisionedInDb
    ,false                             // partOfParmBlock
    ,false                    // computedParm
    ,5                        // dataIndex
    ,null                           // unitName,
    ,"-9223372036854775808"         // min
    ,"9223372036854775807"         // max
    )
    ,
    new IntParam
     (
    "INT"                      // tl1ParmType
    ,"rx"                 // readableName
    ,"rx"                    //name
    ,"RX"                   // tl1ParmName,
    ,false                    // configurable
    ,false                     // readOnly
    ,false                 // provisionedInDb
    ,false                             // partOfParmBlock
    ,false                    // computedParm
    ,6                        // dataIndex
    ,null                           // unitName,
    ,"-9223372036854775808"         // min
    ,"9223372036854775807"         // max
    )
    ,
    new IntParam
     (
    "INT"                      // tl1ParmType
    ,"tmout"                 // readableName
    ,"tmout"                    //name
    ,"TMOUT"                   // tl1ParmName,
    ,false                    // configurable
    ,false                     // readOnly
    ,false                 // provisionedInDb
    ,false                             // partOfParmBlock
    ,false                    // computedParm
    ,7                        // dataIndex
    ,null                           // unitName,
    ,"-9223372036854775808"         // min
    ,"9223372036854775807"         // max
    )
    ,
    new IntParam
     (
    "INT"                      // tl1ParmType
    ,"late"                 // readableName
    ,"late"                    //name
    ,"LATE"                   // tl1ParmName,
    ,false                    // configurable
    ,false                     // readOnly
    ,false                 // provisionedInDb
    ,false                             // partOfParmBlock
    ,false                    // computedParm
    ,8                        // dataIndex
    ,null                           // unitName,
    ,"-9223372036854775808"         // min
    ,"9223372036854775807"         // max
    )
    ,
    new IntParam
     (
    "INT"                      // tl1ParmType
    ,"txerr"                 // readableName
    ,"txerr"                    //name
    ,"TXERR"                   // tl1ParmName,
    ,false                    // configurable
    ,false                     // readOnly
    ,false                 // provisionedInDb
    ,false                             // partOfParmBlock
    ,false                    // computedParm
    ,9                        // dataIndex
    ,null                           // unitName,
    ,"-9223372036854775808"         // min
    ,"9223372036854775807"         // max
    )
    ,
    new IntParam
     (
    "INT"                      // tl1ParmType
    ,"badauth"                 // readableName
    ,"badauth"                    //name
    ,"BADAUTH"                   // tl1ParmName,
    ,false                    // configurable
    ,false                     // readOnly
    ,false                 // provisionedInDb
    ,false                             // partOfParmBlock
    ,false                    // computedParm
    ,10                        // dataIndex
    ,null                           // unitName,
    ,"-9223372036854775808"         // min
    ,"9223372036854775807"         // max
    )
    ,
    new IntParam
     (
    "INT"                      // tl1ParmType
    ,"badport"                 // readableName
    ,"badport"                    //name
    ,"BADPORT"                   // tl1ParmName,
    ,false                    // configurable
    ,false                     // readOnly
    ,false                 // provisionedInDb
    ,false                             // partOfParmBlock
    ,false                    // computedParm
    ,11                        // dataIndex
    ,null                           // unitName,
    ,"-9223372036854775808"         // min
    ,"9223372036854775807"         // max
    )
    ,
    new IntParam
     (
    "INT"                      // tl1ParmType
    ,"badsrv"                 // readableName
    ,"badsrv"                    //name
    ,"BADSRV"                   // tl1ParmName,
    ,false                    // configurable
    ,false                     // readOnly
    ,false                 // provisionedInDb
    ,false                             // partOfParmBlock
    ,false                    // computedParm
    ,12                        // dataIndex
    ,null                           // unitName,
    ,"-9223372036854775808"         // min
    ,"9223372036854775807"         // max
    )
    ,
    new IntParam
     (
    "INT"                      // tl1ParmType
    ,"badtype"                 // readableName
    ,"badtype"                    //name
    ,"BADTYPE"                   // tl1ParmName,
    ,false                    // configurable
    ,false                     // readOnly
    ,false                 // provisionedInDb
    ,false                             // partOfParmBlock
    ,false                    // computedParm
    ,13                        // dataIndex
    ,null                           // unitName,
    ,"-9223372036854775808"         // min
    ,"9223372036854775807"         // max
    )
    }
    )  // -end- PB
    }
    ,14
    )
    ;

    // Must stay after both definitions above so that the shared empty instance sees them already
    // set.
    emptyInstance = new RTRV_ATTR_CSA();

    }
// Now are the parameter definitions for input
    public static final int ipcommsaid_SHELF_send_index = 1;

    /**
     * EXINFO sits at send slot 2, after the shelf AID at slot 1; set_exinfo writes to the same
     * slot.
     */
    public static final int EXINFO_send_index = 2;

    /**
     * Matches the length of the String array the no-argument constructor allocates for send data.
     */
    public static final int send_parm_count = 3;

// Now are the parameter definitions for output
    public static final int SHELF_resp_index = 0;

    /**
     * Response constants follow each param's dataIndex; changing the order of params in the static
     * block requires changing these numbers and the get_ accessors together.
     */
    public static final int AUTHSTATE_resp_index = 1;

    public static final int QUERYMODE_resp_index = 2;

    public static final int PASSWDCHG_resp_index = 3;

    /**
     * TX through BADTYPE (4 to 13) are IntParams bounded by the full signed 64-bit range, from
     * Long.MIN_VALUE to Long.MAX_VALUE.
     */
    public static final int TX_resp_index = 4;

    public static final int DUP_resp_index = 5;

    public static final int RX_resp_index = 6;

    public static final int TMOUT_resp_index = 7;

    public static final int LATE_resp_index = 8;

    public static final int TXERR_resp_index = 9;

    public static final int BADAUTH_resp_index = 10;

    public static final int BADPORT_resp_index = 11;

    public static final int BADSRV_resp_index = 12;

    public static final int BADTYPE_resp_index = 13;

    /**
     * Same value as the column count passed to the superclass constructors and returned by
     * getColumnCount.
     */
    public static final int resp_parm_count = 14;

// *** Input parameter accessors ***


    //Extinfo
    public void set_exinfo(Object value)
    {
        // Stores the value's toString text, or null for null, straight into the send slot without
        // conversion or validation; call validateInput_exinfo first when the value must be
        // checked.
        sendData[2] = (value == null ? null : value.toString());
    }
    public static String validateInput_exinfo(Object value)
    {
        // A null value returns null without reaching the Param. The check goes straight to
        // parms[0] rather than through tl1SendIndexToParam, so it names the EXINFO param by array
        // position, not by send index.
        return value == null? null : cmdInput.parms[0].isValidTL1Val(value.toString());
    }

// *** Response parameter accessors ***


    //SHELF
    public Object get_SHELF(int rowIndex)
    {
        // Reads column 0 of the requested row from the inherited payloadLines; the row index must
        // be one the current response actually holds.
        return payloadLines.get(rowIndex)[0];
    }
    public static String validateOutput_SHELF(Object value)
    {
        // Like every validateOutput_ method here, null short-circuits to null and any other value
        // is checked as its toString text against the response param at the same index.
        return value == null? null : cmdResp.parms[0].isValidTL1Val(value.toString());
    }

    //authstate
    public Object get_authstate(int rowIndex)
    {
        return payloadLines.get(rowIndex)[1];
    }
    public static String validateOutput_authstate(Object value)
    {
        return value == null? null : cmdResp.parms[1].isValidTL1Val(value.toString());
    }

    //querymode
    public Object get_querymode(int rowIndex)
    {
        return payloadLines.get(rowIndex)[2];
    }
    public static String validateOutput_querymode(Object value)
    {
        return value == null? null : cmdResp.parms[2].isValidTL1Val(value.toString());
    }

    //passwdchg
    public Object get_passwdchg(int rowIndex)
    {
        return payloadLines.get(rowIndex)[3];
    }
    public static String validateOutput_passwdchg(Object value)
    {
        return value == null? null : cmdResp.parms[3].isValidTL1Val(value.toString());
    }

    //tx
    public Object get_tx(int rowIndex)
    {
        return payloadLines.get(rowIndex)[4];
    }
    public static String validateOutput_tx(Object value)
    {
        return value == null? null : cmdResp.parms[4].isValidTL1Val(value.toString());
    }

    //dup
    public Object get_dup(int rowIndex)
    {
        return payloadLines.get(rowIndex)[5];
    }
    public static String validateOutput_dup(Object value)
    {
        return value == null? null : cmdResp.parms[5].isValidTL1Val(value.toString());
    }

    //rx
    public Object get_rx(int rowIndex)
    {
        return payloadLines.get(rowIndex)[6];
    }
    public static String validateOutput_rx(Object value)
    {
        return value == null? null : cmdResp.parms[6].isValidTL1Val(value.toString());
    }

    //tmout
    public Object get_tmout(int rowIndex)
    {
        return payloadLines.get(rowIndex)[7];
    }
    public static String validateOutput_tmout(Object value)
    {
        return value == null? null : cmdResp.parms[7].isValidTL1Val(value.toString());
    }

    //late
    public Object get_late(int rowIndex)
    {
        return payloadLines.get(rowIndex)[8];
    }
    public static String validateOutput_late(Object value)
    {
        return value == null? null : cmdResp.parms[8].isValidTL1Val(value.toString());
    }

    //txerr
    public Object get_txerr(int rowIndex)
    {
        return payloadLines.get(rowIndex)[9];
    }
    public static String validateOutput_txerr(Object value)
    {
        return value == null? null : cmdResp.parms[9].isValidTL1Val(value.toString());
    }

    //badauth
    public Object get_badauth(int rowIndex)
    {
        return payloadLines.get(rowIndex)[10];
    }
    public static String validateOutput_badauth(Object value)
    {
        return value == null? null : cmdResp.parms[10].isValidTL1Val(value.toString());
    }

    //badport
    public Object get_badport(int rowIndex)
    {
        return payloadLines.get(rowIndex)[11];
    }
    public static String validateOutput_badport(Object value)
    {
        return value == null? null : cmdResp.parms[11].isValidTL1Val(value.toString());
    }

    //badsrv
    public Object get_badsrv(int rowIndex)
    {
        return payloadLines.get(rowIndex)[12];
    }
    public static String validateOutput_badsrv(Object value)
    {
        return value == null? null : cmdResp.parms[12].isValidTL1Val(value.toString());
    }

    //badtype
    public Object get_badtype(int rowIndex)
    {
        return payloadLines.get(rowIndex)[13];
    }
    public static String validateOutput_badtype(Object value)
    {
        return value == null? null : cmdResp.parms[13].isValidTL1Val(value.toString());
    }


    public RTRV_ATTR_CSA(String[] sendParms)
    {
        // Passes the caller's send array through; it should have send_parm_count slots so the AID
        // and EXINFO indexes fit. 14 is the response column count.
        super(sendParms, 14, 100);
    }

    public String getCommandName()
    {
        // The TL1 verb uses hyphens where the class name uses underscores.
        return "RTRV-ATTR-CSA";
    }

    public RTRV_ATTR_CSA()
    {
        // Allocates an empty send array sized by send_parm_count (3), so the AID and EXINFO slots
        // exist but hold null until set.
        super(new String[3], 14, 100);
    }

    public int getColumnCount()
    {
        return 14;
    }

    public PayloadLineInterface createPayloadLineContainer()
    {
        // Each payload row container is a GenericPayloadLine bound to this message, so rows are
        // laid out by this command's response definition.
        return new GenericPayloadLine(this);
    }

}
