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

public class RTRV_SNMP extends TL1_Message_Def
{   
    /**
     * Level 1 is the security level a user must have to run this retrieve.
     */
    @Override
    public int getRequiredSecurityLevel()
    {
        return 1;
    }
    
    @Override
    public ParamBlock[] getResponseBlocks()
    {
        return cmdResp.getBlocks();
    }
    
    @Override
    public ParamBlock[] getInputBlocks()
    {
        return cmdInput.getBlocks();
    }
    
    @Override
    public String[] getParmNames() {
    	return cmdInput.getParmNames();
    }
    
	@Override
	public TL1_Message_Def getEmptyMessage() {
		return emptyInstance;
	}

	@Override
	public CommandResponse getCommandResponse() {
		return cmdResp;
	}
	
	@Override
	public CommandInput getCommandInput() {
		return cmdInput;
	}

	/**
	 * Send indexes are shifted by the input's parameter offset before indexing cmdInput.parms, so
	 * a send index below that offset gives a negative array index.
	 */
	private static Param tl1SendIndexToParam(int parmTL1SendIndex) {
		return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
	}

	/**
	 * Response indexes map directly onto cmdResp.parms with no offset; an index outside
	 * 0..resp_parm_count-1 throws ArrayIndexOutOfBoundsException.
	 */
	private static Param tl1RespIndexToParam(int parmTL1RespIndex) {
		return cmdResp.parms[parmTL1RespIndex];
	}

	static public String getRespHmiName(int parmTL1RespIndex) {
		return tl1RespIndexToParam(parmTL1RespIndex).readableName;
	}
    
	static public String getInputHmiName(int parmTL1SendIndex) {
		return tl1SendIndexToParam(parmTL1SendIndex).readableName;
	}

	static public String getRespAttrName(int parmTL1RespIndex) {
		return tl1RespIndexToParam(parmTL1RespIndex).name;
	}
    
	static public String getInputAttrName(int parmTL1SendIndex) {
		return tl1SendIndexToParam(parmTL1SendIndex).name;
	}

	/**
	 * Inverse of tl1SendIndexToParam: adds the offset back so the result can be passed to the
	 * send-index methods.
	 */
	static public int getInAttrIndex(String attributeName) {
		return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
	}

	static public int getRespAttrIndex(String attributeName) {
		return cmdResp.getIndexFor(attributeName);
	}

	/**
	 * Booleans count as enumerated because both kinds carry a TL1enum; every caller that checks
	 * this may then call getTL1enum and use its result without a null check.
	 */
	static public boolean isEnumeratedAttr(int parmTL1RespIndex) {
		return (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam) ||
			(tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam);
	}

	/**
	 * Returns null for any param that is neither EnumParam nor BooleanParam, such as the aid or
	 * the integer timeout.
	 */
	private static TL1enum getTL1enum(Param parm) {
		TL1enum e = null; 
		if(parm instanceof EnumParam) {
			e = ((EnumParam)parm).enumerate;
		} else if(parm instanceof BooleanParam) {
			e = ((BooleanParam)parm).enumerate;
		}
		
		return e;
	}

	/**
	 * A null raw value is returned as null without a lookup; non-enumerated values pass through
	 * unchanged.
	 */
	@Override
	public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex) {
		String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
		
		if(hmiVal != null) {
			if(isEnumeratedAttr(parmTL1RespIndex)) {
				TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
				hmiVal = e.getHmiValue(hmiVal);
			}
		}
		
		return hmiVal;
	}

	/**
	 * Only enumerated response params have a value list; for the aid (0) or the timeout (5) this
	 * throws with the index as the message.
	 */
	static public String[] getAllHmiValues(int parmTL1RespIndex) {
		if(isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			return e.getAllHmiValues();
		}

		throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
	}

	/**
	 * Same rule for input params, but tested through the enum itself rather than isEnumeratedAttr.
	 */
	static public String[] getAllInHmiValues(int parmTL1SendIndex) {
		TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
		if(e != null) {
			return e.getAllHmiValues();
		}

		throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
	}

	/**
	 * Free-text and integer values are returned as given; only enumerated values go through the
	 * enum lookup.
	 */
	static public String tl1ValToHmi(int parmTL1RespIndex, String tl1Value) {
		String hmiVal = tl1Value;

		if(isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			hmiVal = e.getHmiValue(hmiVal);
		}
		
		return hmiVal;
	}
	
	static public String respHmiValToTL1(int parmTL1RespIndex, String hmiValue) {
		String tl1Val = hmiValue;

		if(isEnumeratedAttr(parmTL1RespIndex)) {
			TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
			tl1Val = e.getTL1Value(tl1Val);
		}
		
		return tl1Val;
	}
	
	/**
	 * Converts an HMI value into the TL1 form before it is sent; params without an enum keep the
	 * value unchanged.
	 */
	static public String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue) {
		String tl1Value = hmiValue;
		
		Param p = tl1SendIndexToParam(parmTL1SendIndex); 
		TL1enum e = getTL1enum(p);
		
		if(e != null) {
			tl1Value = e.getTL1Value(hmiValue);
		}
		
		return tl1Value;
	}

	@Override
	public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		p.validateTL1Val(parmTL1SendIndex, attrValue);
	}

	/**
	 * HMI input is converted to TL1 first, so the param only ever validates TL1 text.
	 */
	@Override
	public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}

	@Override
	public String isValidTL1Val(int parmTL1SendIndex, String attrValue) {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		return p.isValidTL1Val(attrValue);
	}

	/**
	 * Returns the param's result for the converted value rather than throwing, unlike
	 * validateHmiVal.
	 */
	@Override
	public String isValidHmiVal(int parmTL1SendIndex, String attrValue) {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}

	/**
	 * Stores the TL1 form, so the staged send value never holds the HMI spelling.
	 */
	@Override
	public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue) {
		setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
	}
	
	/** Can be used to get the value of the parameter at this index. */
	public static final int SHELF_send_index = 1;
	
    /**
     * Sizes the empty send array used by the no-argument constructor; SHELF_send_index is 1 within
     * that array.
     */
    public static final int send_parm_count = 2;
    
    /** Can be used to get the value of the parameter at this index. */
    public Object get_aid(int rowIndex) {
        return payloadLines.get(rowIndex)[aid_resp_index];
    }
	/**
	 * A null value is reported as null without validation; otherwise the value's toString is
	 * checked against the aid param. The other validateOutput_ methods follow the same rule for
	 * their own columns.
	 */
	public static String validateOutput_aid(Object value) {
		return (value != null) ? (cmdResp.parms[aid_resp_index].isValidTL1Val(value.toString())) : null;
	}
    /** Can be used to get the value of the parameter at this index. */
    public Object get_snmpagent(int rowIndex) {
        return payloadLines.get(rowIndex)[SNMPAGENT_resp_index];
    }
	public static String validateOutput_snmpagent(Object value) {
		return (value != null) ? (cmdResp.parms[SNMPAGENT_resp_index].isValidTL1Val(value.toString())) : null;
	}
    /** Can be used to get the value of the parameter at this index. */
    public Object get_version(int rowIndex) {
        return payloadLines.get(rowIndex)[VERSION_resp_index];
    }
	public static String validateOutput_version(Object value) {
		return (value != null) ? (cmdResp.parms[VERSION_resp_index].isValidTL1Val(value.toString())) : null;
	}
    /** Can be used to get the value of the parameter at this index. */
    public Object get_almmasking(int rowIndex) {
        return payloadLines.get(rowIndex)[ALMMASKING_resp_index];
    }
	public static String validateOutput_almmasking(Object value) {
		return (value != null) ? (cmdResp.parms[ALMMASKING_resp_index].isValidTL1Val(value.toString())) : null;
	}
    /** Can be used to get the value of the parameter at this index. */
    public Object get_proxyConfig(int rowIndex) {
        return payloadLines.get(rowIndex)[PROXY_resp_index];
    }
	public static String validateOutput_proxyConfig(Object value) {
		return (value != null) ? (cmdResp.parms[PROXY_resp_index].isValidTL1Val(value.toString())) : null;
	}
    /** Can be used to get the value of the parameter at this index. */
    public Object get_proxyreqtimeout(int rowIndex) {
        return payloadLines.get(rowIndex)[PROXYREQTIMEOUT_resp_index];
    }
	public static String validateOutput_proxyreqtimeout(Object value) {
		return (value != null) ? (cmdResp.parms[PROXYREQTIMEOUT_resp_index].isValidTL1Val(value.toString())) : null;
	}
    /** Can be used to get the value of the parameter at this index. */
    public Object get_enhancedproxyConfig(int rowIndex) {
        return payloadLines.get(rowIndex)[ENHANCEDPROXY_resp_index];
    }
	public static String validateOutput_enhancedproxyConfig(Object value) {
		return (value != null) ? (cmdResp.parms[ENHANCEDPROXY_resp_index].isValidTL1Val(value.toString())) : null;
	}
    /** Can be used to get the value of the parameter at this index. */
    public Object get_tcaReporting(int rowIndex) {
        return payloadLines.get(rowIndex)[TCAREPORTING_resp_index];
    }
	public static String validateOutput_tcaReporting(Object value) {
		return (value != null) ? (cmdResp.parms[TCAREPORTING_resp_index].isValidTL1Val(value.toString())) : null;
	}
    /** Can be used to get the value of the parameter at this index. */
    public Object get_trapIF(int rowIndex) {
        return payloadLines.get(rowIndex)[TRAPIF_resp_index];
    }
	public static String validateOutput_trapIF(Object value) {
		return (value != null) ? (cmdResp.parms[TRAPIF_resp_index].isValidTL1Val(value.toString())) : null;
	}
    /** Can be used to get the value of the parameter at this index. */
    public Object get_trapMIB(int rowIndex) {
        return payloadLines.get(rowIndex)[TRAPMIB_resp_index];
    }
	public static String validateOutput_trapMIB(Object value) {
		return (value != null) ? (cmdResp.parms[TRAPMIB_resp_index].isValidTL1Val(value.toString())) : null;
	}
    /**
     * Every instance uses resp_parm_count columns; the 100 passed to the superclass is kept the
     * same in both constructors.
     */
    public RTRV_SNMP(String[] sendParms)
    {
        super(sendParms, resp_parm_count, 100);
    }

    public RTRV_SNMP()
    {
        super(new String[send_parm_count], resp_parm_count, 100);
    }

    @Override
    public String getCommandName()
    {
    	return "RTRV-SNMP";
    }
    
    
    @Override
    public int getColumnCount() {
        return resp_parm_count;
    }
    
    @Override
    public PayloadLineInterface createPayloadLineContainer() {
        return new GenericPayloadLine(this);
    }
    
    /** The index of the parameter that represents the 'aid' field of the message. */
	public static final int aid_resp_index = 0;
	/** The index of the parameter that represents the 'snmpagent' field of the message. */
	public static final int SNMPAGENT_resp_index = 1;
	/** The index of the parameter that represents the 'version' field of the message. */
	public static final int VERSION_resp_index = 2;
	/** The index of the parameter that represents the 'almmasking' field of the message. */
	public static final int ALMMASKING_resp_index = 3;
	/** The index of the parameter that represents the 'proxyConfig' field of the message. */
	public static final int PROXY_resp_index = 4;
	/** The index of the parameter that represents the 'proxyreqtimeout' field of the message. */
	public static final int PROXYREQTIMEOUT_resp_index = 5;
	/** The index of the parameter that represents the 'enhancedproxyConfig' field of the message. */
	public static final int ENHANCEDPROXY_resp_index = 6;
	/** The index of the parameter that represents the 'tcaReporting' field of the message. */
	public static final int TCAREPORTING_resp_index = 7;
	/** The index of the parameter that represents the 'trapIF' field of the message. */
	public static final int TRAPIF_resp_index = 8;
	/** The index of the parameter that represents the 'trapMIB' field of the message. */
	public static final int TRAPMIB_resp_index = 9;
	/**
	 * Must equal the number of response params (one aid plus nine in the last block); it sizes
	 * every payload line and the column count.
	 */
	public static final int resp_parm_count = 10;
	public static CommandInput cmdInput = null;
	public static CommandResponse cmdResp = null;

	static {
		cmdInput = new CommandInput(new StagingBlock(new AidDef[]{
		new AidDef("SHELF", new AidGroup[]{
			new AidGroup(true, "SHELF", "SHELF", new Aid[]{
				AidDefinitions.get_SHELF_Aid()
			})
		})
		}), new ParamBlock[] {
		}, 0);
		// Response params are addressed by flat index 0..9 across blocks, matching the
		// *_resp_index constants and the index argument each param is given. The null entry keeps
		// a block position with no params; adding, removing or reordering a param means updating
		// the constants and resp_parm_count together.
		cmdResp = new CommandResponse(new ParamBlock[] {
			new ParamBlock(new Param[] {
				new IdentParam("IDENT", "Access Identifier (AID)", "aid", "null", true, true, false, false, false, 0, null),
			}),
			null,
			new ParamBlock(new Param[] {
				new EnumParam("ENUM", "SNMP Agent", "snmpagent", "SNMPAGENT", false, true, false, false, false, 1, null, new TL1enum(new TL1enumItem[] { new TL1enumItem("ENABLED", "ENABLED"), new TL1enumItem("DISABLED", "DISABLED") })),
				new EnumParam("ENUM", "Version", "version", "VERSION", false, true, false, false, false, 2, null, new TL1enum(new TL1enumItem[] { new TL1enumItem("V1V2C", "V1V2C"), new TL1enumItem("V3", "V3"), new TL1enumItem("V1V2CV3", "V1V2CV3") })),
				new EnumParam("ENUM", "AlmMasking", "almmasking", "ALMMASKING", false, true, false, false, false, 3, null, new TL1enum(new TL1enumItem[] { new TL1enumItem("ON", "ON"), new TL1enumItem("OFF", "OFF") })),
				new EnumParam("ENUM", "Proxy", "proxyConfig", "PROXY", false, true, false, false, false, 4, null, new TL1enum(new TL1enumItem[] { new TL1enumItem("ON", "ON"), new TL1enumItem("OFF", "OFF") })),
				new IntParam("INT", "ProxyReqTimeout", "proxyreqtimeout", "PROXYREQTIMEOUT", false, true, false, true, false, 5, null, "5", "250"),
				new EnumParam("ENUM", "enhancedProxy", "enhancedproxyConfig", "ENHANCEDPROXY", false, true, false, false, false, 6, null, new TL1enum(new TL1enumItem[] { new TL1enumItem("ON", "ON"), new TL1enumItem("OFF", "OFF") })),
				new EnumParam("ENUM", "tcaReporting", "tcaReporting", "TCAREPORTING", false, true, false, false, false, 7, null, new TL1enum(new TL1enumItem[] { new TL1enumItem("ON", "ON"), new TL1enumItem("OFF", "OFF") })),
				new EnumParam("ENUM", "trapIF", "trapIF", "TRAPIF", false, true, false, false, false, 8, null, new TL1enum(new TL1enumItem[] { new TL1enumItem("AUTO", "AUTO"), new TL1enumItem("COLAN-A", "COLAN-A"), new TL1enumItem("COLAN-X", "COLAN-X"), new TL1enumItem("SHELF-IP", "SHELF-IP") })),
				new EnumParam("ENUM", "trapMIB", "trapMIB", "TRAPMIB", false, false, false, false, false, 9, null, new TL1enum(new TL1enumItem[] { new TL1enumItem("JALNOVEL", "JALNOVEL"), new TL1enumItem("NORTELCIENA", "NORTELCIENA"), new TL1enumItem("CIENA", "CIENA") })),
			}),
		}, resp_parm_count);
	}
	
    /**
     * Declared after the static block on purpose: static initializers run in textual order, so
     * cmdInput and cmdResp are already built when this constructor runs; moving this line above
     * the block would build the empty instance while both are still null.
     */
    public static TL1_Message_Def emptyInstance = new RTRV_SNMP();
}
