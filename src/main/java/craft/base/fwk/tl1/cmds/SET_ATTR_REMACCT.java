/*
 * Defines the TL1 command SET-ATTR-REMACCT: a static schema with one shelf AID, eight input-side
 * parameters and an empty response. Static helpers map TL1 send and response indexes to the Param
 * objects in that schema, translate enumerated values between their human-readable (HMI) and TL1
 * forms, and run each Param's own validation. Instances carry the values to send in the inherited
 * sendData array, written by the set_* methods at the *_send_index slots. The validateInput_*
 * helpers instead reach cmdInput.parms by zero-based position. The static block must finish before
 * any lookup, because every helper reads cmdInput or cmdResp.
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
 * Requires security level 4, and its command name uses hyphens where the class name uses
 * underscores.
 */
public class SET_ATTR_REMACCT extends TL1_Message_Def
{
    /**
     * This structure needs to be filled in with the full syntax.
	 * Remote Access Object Encrypted Attributes
	 */
	public static CommandInput cmdInput = null;
    public static CommandResponse cmdResp = null;
    /**
     * Built at the end of the static block, after both schemas exist, and shared by every caller
     * of getEmptyMessage.
     */
    public static TL1_Message_Def emptyInstance = null;
    /**
     * The input has one required AID group and eight parameters with tl1ParmIndex 0 to 7, matching
     * the trailing count of 8. The first block holds true inputs: a required PRIMARY/SECONDARY
     * selector, and an optional shared secret and confirmation of 1 to 128 characters. Those
     * characters must match non-whitespace-or-space. The second block is flagged non-input: state,
     * IP address, port 1 to 65535, timeout 1 to 30, and an encrypted secret of 6 to 128
     * characters.
     */
    static
    {
        //input prams
        cmdInput = new CommandInput(
                new StagingBlock(new AidDef[]
				{
                   new AidDef("ipcommsaid.SHELF", new AidGroup[]{
                   new AidGroup(true, "ipcommsaid.SHELF", "SHELF", new Aid[]{AidDefinitions.get_ipcommsaid_SHELF_Aid()})})
                }),new ParamBlock[]{
                    new ParamBlock(new Param[]{
                        new EnumParam("ENUM", "server" /* readableName */, "server" /* tl1Name */,"null" /* internalName */, true /* isInput */, true /* isRequired */, false /* isAutoGen */, false /* isVariableRep */, false /* isOptional */, 0 /* tl1ParmIndex */, null, new TL1enum(new TL1enumItem[]{new TL1enumItem("PRIMARY","PRIMARY"), new TL1enumItem("SECONDARY","SECONDARY")})),
                        new StringParam("STRING", "Shared Secret" /* readableName */, "pid" /* tl1Name */,"null" /* internalName */, true /* isInput */, false /* isRequired */, false /* isAutoGen */, false /* isVariableRep */, true /* isTextField */, 1 /* tl1ParmIndex */, null, "1" /* minLength */, "128" /* maxLength */, "[\\S ]+" /* legalRegex */),
						new StringParam("STRING", "Confirm Shared Secret" /* readableName */, "pid_confirmed" /* tl1Name */,"null" /* internalName */, true /* isInput */, false /* isRequired */, false /* isAutoGen */, false /* isVariableRep */, true /* isTextField */, 2 /* tl1ParmIndex */, null, "1" /* minLength */, "128" /* maxLength */, "[\\S ]+" /* legalRegex */)
                    }),
					new ParamBlock(new Param[]{
                        new EnumParam("ENUM", "Server State" /* readableName */, "state" /* tl1Name */,"STATE" /* internalName */, false /* isInput */, false /* isRequired */, false /* isAutoGen */, false /* isVariableRep */, false /* isOptional */, 3 /* tl1ParmIndex */, null, new TL1enum(new TL1enumItem[]{new TL1enumItem("ENABLE","ENABLE"), new TL1enumItem("DISABLE","DISABLE")})),
                        new IpaddrParam("IPADDR", "IP Address" /* readableName */, "radius" /* tl1Name */,"RADIUS" /* internalName */, false /* isInput */, false /* isRequired */, false /* isAutoGen */, false /* isVariableRep */, false /* isOptional */, 4 /* tl1ParmIndex */, null),
						new IntParam("INT", "Port Number" /* readableName */, "port" /* tl1Name */,"PORT" /* internalName */, false /* isInput */, false /* isRequired */, false /* isAutoGen */, false /* isVariableRep */, false /* isOptional */, 5 /* tl1ParmIndex */, null, "1" /* min */, "65535" /* max */),
						new IntParam("INT", "Timeout (s)" /* readableName */, "to" /* tl1Name */,"TO" /* internalName */, false /* isInput */, false /* isRequired */, false /* isAutoGen */, false /* isVariableRep */, false /* isOptional */, 6 /* tl1ParmIndex */, null, "1" /* min */, "30" /* max */),
						new StringParam("STRING", "Encrypted Shared Secret" /* readableName */, "ekey" /* tl1Name */,"EKEY" /* internalName */, false /* isInput */, false /* isRequired */, false /* isAutoGen */, false /* isVariableRep */, false /* isTextField */, 7 /* tl1ParmIndex */, null, "6" /* minLength */, "128" /* maxLength */, "[\\S ]+" /* legalRegex */)
                    })},8);
        // The response declares no parameter blocks and a count of 0, in line with resp_parm_count
        // and getColumnCount.
        cmdResp = new CommandResponse(new ParamBlock[0],0);

        //empty instance
        emptyInstance = new SET_ATTR_REMACCT();
    }
    
    /**
     * Returns the one static instance rather than a fresh object, so any state set on it is seen
     * by every caller.
     */
    public TL1_Message_Def getEmptyMessage()
    {
        return emptyInstance;
    }
    
    public int getRequiredSecurityLevel()
    {
        return 4;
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
    
    /**
     * Converts a send index into a position in cmdInput.parms by subtracting the input's index
     * offset. The validateInput_* helpers use parms[0] for server, whose send index is 2, so both
     * paths agree only when that offset is 2.
     */
    private static Param tl1SendIndexToParam(int parmTL1SendIndex)
    {
        return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
    }

    /**
     * Response indexes are used directly as array positions, with no offset, unlike the send side.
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
     * Inverse of tl1SendIndexToParam: the offset is added back, so the result is a send index and
     * not a parms position.
     */
    public static int getInAttrIndex(String attributeName)
    {
        return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
    }    
    public static int getRespAttrIndex(String attributeName)
    {
        return cmdResp.getIndexFor(attributeName);
    }
    
    //enum stuff
    
    public static boolean isEnumeratedAttr(int parmTL1RespIndex)
    {
        // Only EnumParam and BooleanParam count as enumerated; every other type keeps its raw TL1
        // text.
        return tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam || tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam;
    }
    
    /**
     * Yields null for any parameter that is neither enum nor boolean, and callers test for that
     * null or for isEnumeratedAttr first.
     */
    private static TL1enum getTL1enum(Param parm)
    {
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
	 * The raw value comes from the inherited getTL1AttrValue. A null value skips the enum mapping
	 * and is returned as null.
	 */
	public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex)
    {
        String hmiVal = getTL1AttrValue(lineIndex,parmTL1RespIndex);
        if (hmiVal != null && isEnumeratedAttr(parmTL1RespIndex))
        {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }

	/**
	 * For a non-enumerated response index, this throws with the index itself as the exception
	 * message.
	 */
	public static String[] getAllHmiValues(int parmTL1RespIndex)
    {
        if (isEnumeratedAttr(parmTL1RespIndex))
        {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            return e.getAllHmiValues();
        }
        throw new IllegalArgumentException(""+parmTL1RespIndex);
    }
    
    /**
     * Decides by whether an enum table exists, not by isEnumeratedAttr, so the send-side check
     * works on cmdInput rather than cmdResp.
     */
    public static String[] getAllInHmiValues(int parmTL1SendIndex)
    {
        TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
        if (e != null)
        {
            return e.getAllHmiValues();
        }
        throw new IllegalArgumentException(""+parmTL1SendIndex);
    }
    
    /**
     * Non-enumerated values pass through unchanged. For example, a port string "49" stays "49".
     */
    public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value)
    {
        String hmiVal = tl1Value;
        if (isEnumeratedAttr(parmTL1RespIndex))
        {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }
    
    /**
     * Reverse of tl1ValToHmi on the response side; non-enumerated values are returned as given.
     */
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

    /**
     * For the server parameter, an HMI value is looked up in the PRIMARY/SECONDARY table. For a
     * string such as the shared secret there is no table, so the text is returned untouched.
     */
    public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue)
    {
        String tl1Value = hmiValue;
        
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        TL1enum e = getTL1enum(p);
        
        if (e != null)
        {
            tl1Value = e.getTL1Value(hmiValue);
        }
        return tl1Value;
    }

    //validate stuff
    
    //if find this bad value throws exception
    public void validateTL1Val(int parmTL1SendIndex, String attrValue)
                throws TL1ParmValidationException
    {
        // The send index is passed on to the Param along with the value; a bad value surfaces as
        // TL1ParmValidationException.
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        p.validateTL1Val(parmTL1SendIndex, attrValue);
    }

    public void validateHmiVal(int parmTL1SendIndex, String attrValue) 
                            throws TL1ParmValidationException
    {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        // The HMI value is converted to TL1 first, so enum choices are validated against the
        // table's TL1 names.
        p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }

    public String isValidTL1Val(int parmTL1SendIndex, String attrValue)
    {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        // Returns whatever String the Param's check produces, without throwing.
        return p.isValidTL1Val(attrValue);
    }
    
    public String isValidHmiVal(int parmTL1SendIndex, String attrValue)
    {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }

    public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue)
    {
        // Converts to TL1 form before storing through the inherited setSendTL1AttrValue, so the
        // stored value is always in TL1 form. No validation happens here.
        setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
    }

    /*attributes start here*/
    
    public static final int ipcommsaid_SHELF_send_index=1;
    /**
     * Slot 1 holds the shelf AID and the eight parameters take slots 2 to 9. That needs the
     * 10-slot array sized by send_parm_count.
     */
    public static final int server_send_index=2;
    public static final int pid_send_index=3;
    public static final int pid_confirmed_send_index=4;
    public static final int STATE_send_index=5;
    public static final int RADIUS_send_index=6;
    public static final int PORT_send_index=7;
    public static final int TO_send_index=8;
    public static final int EKEY_send_index=9;
    
    public static final int send_parm_count=10;
    /**
     * Zero response parameters, passed to the superclass by both constructors.
     */
    public static final int resp_parm_count=0;

    //server
    public void set_server(Object value)
    {
        // Stores the value's toString form; a null argument clears the slot. The value is not
        // checked against the PRIMARY/SECONDARY enum here.
        sendData[server_send_index] = (value == null ? null : value.toString());
    }
    
    //validated
    //type = enum
    //server
    public static String validateInput_server(Object value)
    {
        // A null value returns null without consulting the parameter; otherwise the first schema
        // parameter judges the text.
        return (value == null ? null : cmdInput.parms[0].isValidTL1Val(value.toString()));
    }
    //pid
    public void set_pid(Object value)
    {
        // The shared secret is stored as given; its 1 to 128 length limit applies only through
        // validateInput_pid.
        sendData[pid_send_index] = (value == null ? null : value.toString());
    }    //validated
    //type = string
    //pid
    public static String validateInput_pid(Object value)
    {
        return (value == null ? null : cmdInput.parms[1].isValidTL1Val(value.toString()));
    }
    //confirmed shared secret
    public void set_pid_confirmed(Object value)
    {
        // Stored independently of pid; nothing here compares the two values.
        sendData[pid_confirmed_send_index] = (value == null ? null : value.toString());
    }    //validated
    //type = string
    //pid_confirmed
    public static String validateInput_pid_confirmed(Object value)
    {
        return (value == null ? null : cmdInput.parms[2].isValidTL1Val(value.toString()));
    }
  
   //server state, state
    public void set_state(Object value)
    {
        // Writes slot 5, although this parameter is flagged non-input in the schema.
        sendData[STATE_send_index] = (value == null ? null : value.toString());
    }    //validated
    //type = enum
    //state
    public static String validateInput_state(Object value)
    {
        return (value == null ? null : cmdInput.parms[3].isValidTL1Val(value.toString()));
    }
    //radius -- IP Address of the server
    public void set_radius(Object value)
    {
        // Any object is accepted, and only its toString text is kept, for example an address
        // object rendered as dotted text.
        sendData[RADIUS_send_index] = (value == null ? null : value.toString());
    }    //validated
    //type = ipaddr
    //radius
    public static String validateInput_radius(Object value)
    {
		return (value == null ? null : cmdInput.parms[4].isValidTL1Val(value.toString()));
	}
    //port -- Port Number for the server
    public void set_port(Object value)
    {
        // An Integer 8080 is stored as "8080"; the 1 to 65535 range is enforced only by
        // validateInput_port.
        sendData[PORT_send_index] = (value == null ? null : value.toString());
    }    //validated
    //type = int
    //port
    public static String validateInput_port(Object value)
    {
		return (value == null ? null : cmdInput.parms[5].isValidTL1Val(value.toString()));
	}
    //to -- Timeout in seconds
    public void set_to(Object value)
    {
        // Timeout in seconds; validateInput_to accepts 1 to 30, so "45" would be rejected there
        // but stored here.
        sendData[TO_send_index] = (value == null ? null : value.toString());
    }    //validated
    //type = int
    //to
    public static String validateInput_to(Object value)
    {
		return (value == null ? null : cmdInput.parms[6].isValidTL1Val(value.toString()));
	}
 
   //encrypted shared secret information ekey
    public void set_ekey(Object value)
    {
        // Encrypted secret text; its validator requires at least 6 characters, unlike the
        // 1-character minimum of pid.
        sendData[EKEY_send_index] = (value == null ? null : value.toString());
    }    //validated
    //type = string
    //ekey
    public static String validateInput_ekey(Object value)
    {
        return (value == null ? null : cmdInput.parms[7].isValidTL1Val(value.toString()));
    }

    /*attributes end here*/
	
	
    
    /** Creates a new instance of SET_ATTR_REMACCT */
    public SET_ATTR_REMACCT()
    {
        // Allocates an empty 10-entry send array. The 100 passed as customData goes to the
        // superclass unchanged.
        super(new String[send_parm_count],resp_parm_count,100/*customData*/);
    }

    public SET_ATTR_REMACCT(String[] sendParms)
    {
        // Hands the caller's array to the superclass as is. The setters write up to index 9, so a
        // shorter array would make them throw ArrayIndexOutOfBoundsException.
        super(sendParms,resp_parm_count,100/*customData*/);
    }
    
    /** Return the command name */
    public String getCommandName()
    {
		return "SET-ATTR-REMACCT";
	}
    
    /**
     * No columns, matching the empty response schema.
     */
    public int getColumnCount(){ return 0;}
    
    public PayloadLineInterface createPayloadLineContainer()
    {
        // Creates a new GenericPayloadLine on each call, bound to this message instance.
        return new GenericPayloadLine(this);
    }
}
