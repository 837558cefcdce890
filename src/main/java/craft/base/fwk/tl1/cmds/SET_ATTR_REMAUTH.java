/*
 * Defines the SET-ATTR-REMAUTH TL1 command: static descriptors for its input (one SHELF AID and
 * ten parameters in two blocks) and an empty response, plus per-instance send data. Callers fill
 * send slots through the set_* methods or setSendHmiAttrValue, and check values with the
 * validateInput_*, validate* and isValid* methods, which hand the work to the matching Param
 * descriptor. Send indices count from the AID slot and are turned into parms[] positions by
 * subtracting the input's parameter offset. Enumerated parameters translate between HMI and TL1
 * wording through their TL1enum. The descriptors are static, so every instance shares them.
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
import craft.base.fwk.tl1.StringParam;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

/**
 * This is 'SET-ATTR-REMAUTH' command definition and request/response data structures.
 */
public class SET_ATTR_REMAUTH extends TL1_Message_Def
{
    /**
     * Input descriptor shared by every instance: a staging block holding the single SHELF AID,
     * then a block with server, pid and pid_confirmed, then a block with the seven keyword-named
     * parameters, ten Params in all. The integer after each group of names (0 to 9) follows the
     * same order as the parms[] positions the validateInput_* methods read, and the final 10
     * matches that count. Limits sit in the trailing strings. For example, Shared Secret accepts 1
     * to 128 characters matching [\S ]+, so a tab or newline fails while spaces pass.
     */
    public static CommandInput cmdInput = new CommandInput(
// staging block
 new StagingBlock(new AidDef[]
            {
            new AidDef("ipcommsaid.SHELF", new AidGroup[] { new AidGroup(true, "ipcommsaid.SHELF", "SHELF", new Aid[] {AidDefinitions.get_ipcommsaid_SHELF_Aid()})} ),            }
        ),
// blocks
            new ParamBlock[] {
// param block
                new ParamBlock(        
                    new Param[] {
                        new EnumParam("ENUM", "server", "server", "null", true, true, false, false, false, 0, null, 
                        new TL1enum(new TL1enumItem[] {
                        new TL1enumItem("PRIMARY", "PRIMARY"),
                        new TL1enumItem("SECONDARY", "SECONDARY"),
                        })),
                        new StringParam("STRING", "Shared Secret", "pid", "null", true, false, false, false, true, 1, null, "1", "128", "[\\S ]+"),
                        new StringParam("STRING", "Confirm Shared Secret", "pid_confirmed", "null", true, false, false, false, true, 2, null, "1", "128", "[\\S ]+"),

                       }
                   ),
// param block
                new ParamBlock(        
                    new Param[] {
                        new EnumParam("ENUM", "Server State", "state", "STATE", false, false, false, false, false, 3, null, 
                        new TL1enum(new TL1enumItem[] {
                        new TL1enumItem("ENABLE", "ENABLE"),
                        new TL1enumItem("DISABLE", "DISABLE"),
                        })),
                        new IpaddrParam("IPADDR", "IP Address", "radius", "RADIUS", false, false, false, false, false, 4, null),
                        new IntParam("INT", "Port Number", "port", "PORT", false, false, false, false, false, 5, null, "1", "65535"),
                        new IntParam("INT", "Timeout (s)", "to", "TO", false, false, false, false, false, 6, null, "1", "30"),
                        new EnumParam("ENUM", "Autogenerate shared secret", "gensecret", "GENSECRET", false, false, false, false, false, 7, null, 
                        new TL1enum(new TL1enumItem[] {
                        new TL1enumItem("Y", "Y"),
                        new TL1enumItem("N", "N"),
                        })),
                        new EnumParam("ENUM", "RADIUS password change", "passwdchg", "PASSWDCHG", false, false, false, false, false, 8, null, 
                        new TL1enum(new TL1enumItem[] {
                        new TL1enumItem("ENABLE", "ENABLE"),
                        new TL1enumItem("DISABLE", "DISABLE"),
                        })),
                        new StringParam("STRING", "Encrypted Shared Secret", "ekey", "EKEY", false, false, false, false, false, 9, null, "6", "175", "[\\S ]+"),

                       }
                   ),
             },
             10); // end of CommandInput

    /**
     * The response has no parameter blocks, which matches resp_parm_count of 0 and getColumnCount
     * returning 0.
     */
    public static CommandResponse cmdResp = new CommandResponse(
            new ParamBlock[0],
             0); // end of CommandResponse

    /**
     * Built once when the class loads, using the no-argument constructor; getEmptyMessage returns
     * this same object on each call rather than a new one.
     */
    public static TL1_Message_Def emptyInstance = new SET_ATTR_REMAUTH(); 

    /**
     * Send indices start at 1 with the AID, then follow the parameter order of cmdInput. Each
     * setter below writes to sendData at the matching index; for example, server_send_index 2 is
     * the slot set_server fills.
     */
    public static final int ipcommsaid_SHELF_send_index = 1;
    public static final int server_send_index = 2;
    public static final int pid_send_index = 3;
    public static final int pid_confirmed_send_index = 4;
    public static final int STATE_send_index = 5;
    public static final int RADIUS_send_index = 6;
    public static final int PORT_send_index = 7;
    public static final int TO_send_index = 8;
    public static final int GENSECRET_send_index = 9;
    public static final int PASSWDCHG_send_index = 10;
    public static final int EKEY_send_index = 11;

    /**
     * Twelve slots: indices 1 to 11 above plus slot 0, which no constant or setter here uses. This
     * is the size of the array the no-argument constructor allocates.
     */
    public static final int send_parm_count = 12;

    public static final int resp_parm_count = 0;


    public TL1_Message_Def getEmptyMessage()
    {
        return emptyInstance;
    }

    public int getRequiredSecurityLevel()
    {
        return 4;
    }

    public String getCommandName()
    {
        return "SET-ATTR-REMAUTH";
    }

    public int getColumnCount()
    {
        return 0;
    }

    /**
     * Each call builds a new GenericPayloadLine bound to this message.
     */
    public PayloadLineInterface createPayloadLineContainer()
    {
        return new GenericPayloadLine(this);
    }

    // Convert TL1 send index to actual index/element of base command parameter list 
    private static Param tl1SendIndexToParam(int parmTL1SendIndex)
    {
        // Subtracting the input's parameter offset turns a send index, which counts the AID slot,
        // into a parms[] position. The setters store server at send index 2 while its validator
        // reads parms[0], which this mapping reaches when the offset is 2.
        return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
    }

    // Convert TL1 response index to actual index/element of base command response parameter list 
    private static Param tl1RespIndexToParam(int parmTL1RespIndex)
    {
        // Response indices are used directly, with no offset; this command's response declares no
        // parameters to index.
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
        // Inverse of tl1SendIndexToParam: it adds the offset back to the position found by name,
        // so the result can be used with getInputAttrName and the sendData slots.
        return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
    }

    public static int getRespAttrIndex(String attributeName)
    {
        return cmdResp.getIndexFor(attributeName);
    }

    public static boolean isEnumeratedAttr(int parmTL1RespIndex)
    {
        // True for EnumParam and BooleanParam, the two kinds that getTL1enum can draw a TL1enum
        // mapping from.
        return (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam || tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam); 
    }

    private static TL1enum getTL1enum(Param parm)
    {
        // Stays null for any other Param kind, such as the StringParam, IntParam and IpaddrParam
        // entries of this command. Callers therefore test for null or check isEnumeratedAttr
        // first.
        TL1enum e = null;

        if (parm instanceof EnumParam)
        {
            e = ((EnumParam)parm).enumerate;
        }
        else if  (parm instanceof BooleanParam)
        {
            e = ((BooleanParam)parm).enumerate;
        }

        return e;
    }

    public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex)
    {
        // Reads the raw TL1 value held for this line from the base message. A null value is
        // returned as is, and only enumerated attributes are translated to HMI wording.
        String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);

        if(hmiVal != null && isEnumeratedAttr(parmTL1RespIndex))
        {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }

        return hmiVal;
    }

    /*
     * Returns all HMI values of an enumerated response attribute;
     * throws IllegalArgumentException for a non-enumerated attribute.
     */
    public static String[] getAllHmiValues(int parmTL1RespIndex)
    {
        // Unlike getAllInHmiValues, this checks the Param kind up front instead of testing the
        // enum for null.
        if(isEnumeratedAttr(parmTL1RespIndex))
        {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            return e.getAllHmiValues();
        }
        else
        {
            throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
        }
    }

    /*
     * Returns all HMI values accepted by an enumerated input attribute;
     * throws IllegalArgumentException for a non-enumerated attribute.
     */
    public static String[] getAllInHmiValues(int parmTL1SendIndex)
    {
        // For this command's input, the send indices of server, state, gensecret and passwdchg
        // yield a list. Those of pid, pid_confirmed, radius, port, to and ekey have no enum and
        // throw, with the index as the message.
        TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
        if(e != null)
            return e.getAllHmiValues();
        else
            throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
    }

    public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value)
    {
        // Non-enumerated values pass through unchanged; enumerated ones go through the TL1enum
        // lookup.
        String hmiVal = tl1Value;

        if(isEnumeratedAttr(parmTL1RespIndex))
        {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }

        return hmiVal;
    }

    public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue)
    {
        String tl1Val = hmiValue;
        
        if(isEnumeratedAttr(parmTL1RespIndex))
        {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            tl1Val = e.getTL1Value(tl1Val);
        }

        return tl1Val;
    }

    public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue)
    {
        String tl1Value = hmiValue;

        // Send index 9 (gensecret) is an EnumParam whose items map Y to Y and N to N, so "Y" comes
        // back as "Y". Send index 7 (port) has no enum, so "1812" is returned unchanged.
        Param p = tl1SendIndexToParam(parmTL1SendIndex);

        TL1enum e = getTL1enum(p);
        
        if(e != null)
        {
            tl1Value = e.getTL1Value(hmiValue);
        }

        return tl1Value;
    }

    public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue)
    {
        // The HMI wording is converted to its TL1 value first, then stored through the base class
        // at the same send index.
        setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
    }

    public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException
    {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);

        // Hands the value to the Param's own checks, passing the send index along; a failing value
        // raises TL1ParmValidationException.
        p.validateTL1Val(parmTL1SendIndex, attrValue);
    }

    public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException
    {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);

        // The value is checked in its TL1 form, so an HMI string meets the same limits as a raw
        // TL1 value once the enum has translated it.
        p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }

    public String isValidTL1Val(int parmTL1SendIndex, String attrValue)
    {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);

        // Returns whatever the Param reports as a String and, unlike validateTL1Val, declares no
        // exception.
        return p.isValidTL1Val(attrValue);
    }

    public String isValidHmiVal(int parmTL1SendIndex, String attrValue)
    {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);

        return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }

    public void set_server(Object value)
    {
        // Stores the value's toString, or null when the value is null; for example, Integer 1812
        // becomes "1812". No check is made here; validateInput_server does that.
        sendData[2] = (value == null) ? null : value.toString();
    }

    public static String validateInput_server(Object value)
    {
        // A null value yields null without consulting the Param; otherwise parms[0], the server
        // enum, checks the string form. Throughout these pairs, the setter's sendData slot n goes
        // with the validator's parms[n - 2].
        return (value == null) ? null : cmdInput.parms[0].isValidTL1Val(value.toString());
    }
    public void set_pid(Object value)
    {
        sendData[3] = (value == null) ? null : value.toString();
    }

    public static String validateInput_pid(Object value)
    {
        return (value == null) ? null : cmdInput.parms[1].isValidTL1Val(value.toString());
    }
    public void set_pid_confirmed(Object value)
    {
        sendData[4] = (value == null) ? null : value.toString();
    }

    public static String validateInput_pid_confirmed(Object value)
    {
        return (value == null) ? null : cmdInput.parms[2].isValidTL1Val(value.toString());
    }
    public void set_state(Object value)
    {
        sendData[5] = (value == null) ? null : value.toString();
    }

    public static String validateInput_state(Object value)
    {
        return (value == null) ? null : cmdInput.parms[3].isValidTL1Val(value.toString());
    }
    public void set_radius(Object value)
    {
        sendData[6] = (value == null) ? null : value.toString();
    }

    public static String validateInput_radius(Object value)
    {
        return (value == null) ? null : cmdInput.parms[4].isValidTL1Val(value.toString());
    }
    public void set_port(Object value)
    {
        sendData[7] = (value == null) ? null : value.toString();
    }

    public static String validateInput_port(Object value)
    {
        // parms[5] holds the port IntParam, declared with the range 1 to 65535.
        return (value == null) ? null : cmdInput.parms[5].isValidTL1Val(value.toString());
    }
    public void set_to(Object value)
    {
        sendData[8] = (value == null) ? null : value.toString();
    }

    public static String validateInput_to(Object value)
    {
        // parms[6] holds the timeout IntParam, declared with the range 1 to 30.
        return (value == null) ? null : cmdInput.parms[6].isValidTL1Val(value.toString());
    }
    public void set_gensecret(Object value)
    {
        sendData[9] = (value == null) ? null : value.toString();
    }

    public static String validateInput_gensecret(Object value)
    {
        return (value == null) ? null : cmdInput.parms[7].isValidTL1Val(value.toString());
    }
    public void set_passwdchg(Object value)
    {
        sendData[10] = (value == null) ? null : value.toString();
    }

    public static String validateInput_passwdchg(Object value)
    {
        return (value == null) ? null : cmdInput.parms[8].isValidTL1Val(value.toString());
    }
    public void set_ekey(Object value)
    {
        sendData[11] = (value == null) ? null : value.toString();
    }

    public static String validateInput_ekey(Object value)
    {
        // parms[9] holds the encrypted secret, limited to 6 to 175 characters matching [\S ]+.
        return (value == null) ? null : cmdInput.parms[9].isValidTL1Val(value.toString());
    }


    public SET_ATTR_REMAUTH(String[] sendParms)
    {
        // Passes the caller's array to the base class with the same response count and 100 as the
        // no-argument constructor. The set_* methods address slots up to 11, in line with
        // send_parm_count.
        super(sendParms, resp_parm_count, 100);
    }

    public SET_ATTR_REMAUTH()
    {
        // Allocates a new array of send_parm_count slots, all null until a setter fills them.
        super(new String[send_parm_count], resp_parm_count, 100);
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
}
