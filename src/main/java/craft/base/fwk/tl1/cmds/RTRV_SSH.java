/*
 * Describes the TL1 RTRV-SSH command: an input schema that takes a single SHELF AID and no
 * parameter blocks, and a response schema of twelve columns (the aid plus SSH server settings)
 * with integer ranges, enumerations and string patterns. Static helpers map TL1 send and response
 * indexes to Param objects and translate enumerated values between TL1 and HMI spellings.
 * Validation and setter methods convert HMI input to TL1 before checking or storing it. Per-column
 * getters read rows from the inherited payloadLines, and the validateOutput_ methods check a value
 * against the response Param at the same position. The static block must finish before most
 * members are usable, because they read cmdInput or cmdResp.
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
import craft.base.fwk.tl1.StringParam;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

/**
  * RTRV-SSH: Retrieve SSH Server information
  */
public class RTRV_SSH extends TL1_Message_Def
{
  /**
   * Shared by every instance and built once in the static block; all send-index helpers read it.
   */
  public static CommandInput cmdInput = null;
  /**
   * Shared response schema; its parms array is indexed directly by the *_resp_index constants.
   */
  public static CommandResponse cmdResp = null;
  /**
   * Template returned by getEmptyMessage; it is built last so that both schemas already exist when
   * it is constructed.
   */
  public static TL1_Message_Def emptyInstance = null;
  static
  {
  cmdInput = new CommandInput(new StagingBlock(new AidDef[] { new AidDef("SHELF", new AidGroup[] { new AidGroup(true, "SHELF", "SHELF", new Aid[] { AidDefinitions.get_SHELF_Aid() }) }) }), new ParamBlock[0], 0);
  // The response uses three blocks: the first holds the aid identity, the second is null, and the
  // third holds the eleven SSH settings. The integer passed last to each Param matches its
  // *_resp_index constant, from aid at 0 to loglevel at 11, and the closing 12 equals
  // resp_parm_count.
  cmdResp = new CommandResponse(new ParamBlock[] 
	{
		new ParamBlock(new Param[] {new IdentParam("IDENT","Shelf","aid","null",true,true,false,false,false,0,null)}),
		null,
		new ParamBlock(new Param[] {new IntParam("INT","Maximum SSH active sessions","maxsessions","MAXSESSIONS",false,true,false,false,false,1,null,"1","18"),new IntParam("INT","SSH server idle timeout","idletimeout","IDLETIMEOUT",false,true,false,false,false,2,null,"0","99"),new EnumParam("ENUM","SSH server active state","server","SERVER",false,true,false,false,false,3,null,new TL1enum(new TL1enumItem[]{ new TL1enumItem ("ENABLED","ENABLED"), new TL1enumItem ("DISABLED","DISABLED"),})),new StringParam("STRING","SSH HMACs","hmac","HMAC",false,true,true,false,false,4,null,"0","256",".*+"),new StringParam("STRING","SSH ciphers","cipher","CIPHER",false,true,true,false,false,5,null,"0","256",".*+"),new StringParam("STRING","SSH KEYEXCMETHODs","keyexcmethod","KEYEXCMETHOD",false,true,true,false,false,6,null,"0","256",".*+"),new StringParam("STRING","SSH HOSTKEYALG","hostkeyalg","HOSTKEYALG",false,true,true,false,false,7,null,"0","256",".*+"),new EnumParam("ENUM","Key Re-exchange State","keyrex","KEYREX",false,true,false,false,false,8,null,new TL1enum(new TL1enumItem[]{ new TL1enumItem ("Y","Y"), new TL1enumItem ("N","N"),})),new EnumParam("ENUM","Host Key Validation State","hostvld","HOSTVLD",false,true,false,false,false,9,null,new TL1enum(new TL1enumItem[]{ new TL1enumItem ("Y","Y"), new TL1enumItem ("N","N"),})),new StringParam("STRING","SSH SRVRAUTH","srvrauth","SRVRAUTH",false,true,true,false,false,10,null,"0","256",".*+"),new IntParam("INT","SSH LOGLEVEL","loglevel","LOGLEVEL",false,true,false,false,false,11,null,"1","2"),})}, 12);
  emptyInstance = new RTRV_SSH();
  }

  public TL1_Message_Def getEmptyMessage() { return emptyInstance; }
	public int getRequiredSecurityLevel() { return 1; }
  public ParamBlock[] getResponseBlocks() { return cmdResp.getBlocks(); }
  public ParamBlock[] getInputBlocks()    { return cmdInput.getBlocks(); }
  public String[]     getParmNames() 		  { return cmdInput.getParmNames(); }
  public CommandResponse getCommandResponse() { return cmdResp; }
  public CommandInput getCommandInput() { return cmdInput; }

  /**
   * Subtracts getParmIndexOffset from the send index before indexing parms; getInAttrIndex adds
   * the same offset, so the two conversions undo each other.
   */
  private static Param tl1SendIndexToParam(int parmTL1SendIndex)
  {
    return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
  }

  /**
   * Response indexes need no offset; they address parms directly.
   */
  private static Param tl1RespIndexToParam(int parmTL1RespIndex)
  {
    return cmdResp.parms[parmTL1RespIndex];
  }

  public static String getRespHmiName (int parmTL1RespIndex)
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
   * Adds the offset back, so the result can be passed to any method that takes a send index.
   */
  public static int getInAttrIndex(String attributeName)
  {
    return cmdInput.getIndexFor(attributeName)+cmdInput.getParmIndexOffset();
  }

  public static int getRespAttrIndex(String attributeName)
  {
    return cmdResp.getIndexFor(attributeName);
  }

  /**
   * Only EnumParam and BooleanParam count as enumerated; an index outside 0..11 fails on the array
   * access.
   */
  public static boolean isEnumeratedAttr(int parmTL1RespIndex)
  {
    return (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam ||
            tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam);
  }

  /**
   * Returns null for any other Param type; callers either check for null or test isEnumeratedAttr
   * first.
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
   * Reads the stored TL1 value through the inherited getTL1AttrValue. A null value and any
   * non-enumerated column are returned unchanged. For SERVER_resp_index 3, a stored "ENABLED" goes
   * through the enum that pairs ENABLED with ENABLED, so it comes back as "ENABLED".
   */
  public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex)
  {
    String hmiVal = getTL1AttrValue(lineIndex, parmTL1RespIndex);
    if ((hmiVal != null) && isEnumeratedAttr(parmTL1RespIndex))
    {
      TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
      hmiVal = e.getHmiValue(hmiVal);
    }
    return hmiVal;
  }

  /**
   * Works only for enumerated response columns. For example, getAllHmiValues(4), the HMAC string
   * column, throws IllegalArgumentException with message "4".
   */
  public static String[] getAllHmiValues(int parmTL1RespIndex)
  {
    if (isEnumeratedAttr(parmTL1RespIndex))
    {
      TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
      return e.getAllHmiValues();
    }

    throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
  }
  /**
   * Decides by whether the send Param carries an enumeration, rather than by isEnumeratedAttr,
   * which looks only at response columns.
   */
  public static String[] getAllInHmiValues (int parmTL1SendIndex)
  {
    TL1enum e = getTL1enum (tl1SendIndexToParam (parmTL1SendIndex));
    if (e != null)
    {
      return e.getAllHmiValues();
    }
    throw new IllegalArgumentException (Integer.toString(parmTL1SendIndex));
  }

  /**
   * Translates a value passed in rather than a stored row, so it can convert values that come from
   * elsewhere.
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
   * Reverse of tl1ValToHmi: enumerated columns map an HMI label back to its TL1 token, and all
   * other columns pass the value through unchanged.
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
   * Looks up the enumeration on the send Param; plain parameters keep the HMI text as the TL1
   * value.
   */
  public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue)
  {
    String tl1Value = hmiValue;
    Param p = tl1SendIndexToParam (parmTL1SendIndex);
    TL1enum e = getTL1enum (p);
    if (e != null)
    {
      tl1Value = e.getTL1Value (hmiValue);
    }
    return tl1Value;
  }

  /**
   * The send index itself, not the array position, is passed to Param.validateTL1Val.
   */
  public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException
  {
    Param p = tl1SendIndexToParam (parmTL1SendIndex);
    p.validateTL1Val(parmTL1SendIndex, attrValue);
  }

  /**
   * Converts the value to TL1 first, so that enumeration checks compare TL1 tokens rather than HMI
   * labels.
   */
  public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException
  {
    Param p = tl1SendIndexToParam (parmTL1SendIndex);
    p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
  }

  /**
   * Returns the Param's own String verdict instead of throwing, unlike validateTL1Val.
   */
  public String isValidTL1Val(int parmTL1SendIndex, String attrValue)
  {
    Param p = tl1SendIndexToParam (parmTL1SendIndex);
    return p.isValidTL1Val(attrValue);
  }

  public String isValidHmiVal(int parmTL1SendIndex, String attrValue)
  {
    Param p = tl1SendIndexToParam (parmTL1SendIndex);
    return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
  }

  /**
   * Stores the converted TL1 value through the inherited setSendTL1AttrValue, so HMI labels never
   * reach the send buffer.
   */
  public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue)
  {
    setSendTL1AttrValue(parmTL1SendIndex,
		sendHmiValToTL1(parmTL1SendIndex, hmiValue));
  }

		/**
		 * Each payload line is an array whose positions follow the *_resp_index constants;
		 * position 0 is the aid.
		 */
		public Object get_aid(int rowIndex) { return payloadLines.get(rowIndex)[0]; }
		/**
		 * A null value short-circuits to null without consulting the Param; any other value is
		 * converted with toString and checked against the response Param at the same position.
		 */
		public static String validateOutput_aid (Object value)
		{
			return (( value == null ) ? null : cmdResp.parms[0].isValidTL1Val(value.toString()));
		}
		public Object get_maxsessions(int rowIndex) { return payloadLines.get(rowIndex)[1]; }
		public static String validateOutput_maxsessions (Object value)
		{
			return (( value == null ) ? null : cmdResp.parms[1].isValidTL1Val(value.toString()));
		}
		public Object get_idletimeout(int rowIndex) { return payloadLines.get(rowIndex)[2]; }
		public static String validateOutput_idletimeout (Object value)
		{
			return (( value == null ) ? null : cmdResp.parms[2].isValidTL1Val(value.toString()));
		}
		public Object get_server(int rowIndex) { return payloadLines.get(rowIndex)[3]; }
		public static String validateOutput_server (Object value)
		{
			return (( value == null ) ? null : cmdResp.parms[3].isValidTL1Val(value.toString()));
		}
		/**
		 * HMAC and the later string columns are checked against the StringParam given "0", "256"
		 * and the pattern ".*+" in the response schema.
		 */
		public Object get_hmac(int rowIndex) { return payloadLines.get(rowIndex)[4]; }
		public static String validateOutput_hmac (Object value)
		{
			return (( value == null ) ? null : cmdResp.parms[4].isValidTL1Val(value.toString()));
		}
		public Object get_cipher(int rowIndex) { return payloadLines.get(rowIndex)[5]; }
		public static String validateOutput_cipher (Object value)
		{
			return (( value == null ) ? null : cmdResp.parms[5].isValidTL1Val(value.toString()));
		}
		public Object get_keyexcmethod(int rowIndex) { return payloadLines.get(rowIndex)[6]; }
		public static String validateOutput_keyexcmethod (Object value)
		{
			return (( value == null ) ? null : cmdResp.parms[6].isValidTL1Val(value.toString()));
		}
		public Object get_hostkeyalg(int rowIndex) { return payloadLines.get(rowIndex)[7]; }
		public static String validateOutput_hostkeyalg (Object value)
		{
			return (( value == null ) ? null : cmdResp.parms[7].isValidTL1Val(value.toString()));
		}
		public Object get_keyrex(int rowIndex) { return payloadLines.get(rowIndex)[8]; }
		public static String validateOutput_keyrex (Object value)
		{
			return (( value == null ) ? null : cmdResp.parms[8].isValidTL1Val(value.toString()));
		}
		public Object get_hostvld(int rowIndex) { return payloadLines.get(rowIndex)[9]; }
		public static String validateOutput_hostvld (Object value)
		{
			return (( value == null ) ? null : cmdResp.parms[9].isValidTL1Val(value.toString()));
		}
		public Object get_srvrauth(int rowIndex) { return payloadLines.get(rowIndex)[10]; }
		public static String validateOutput_srvrauth (Object value)
		{
			return (( value == null ) ? null : cmdResp.parms[10].isValidTL1Val(value.toString()));
		}
		/**
		 * LOGLEVEL is the last column, at position 11; its IntParam is built with "1" and "2".
		 */
		public Object get_loglevel(int rowIndex) { return payloadLines.get(rowIndex)[11]; }
		public static String validateOutput_loglevel (Object value)
		{
			return (( value == null ) ? null : cmdResp.parms[11].isValidTL1Val(value.toString()));
		}
		
  /**
   * The send array has two slots, matching send_parm_count and the String[2] in the no-argument
   * constructor.
   */
  public static final int SHELF_send_index = 1;

  public static final int send_parm_count = 2;

  public static final int aid_resp_index = 0;

  public static final int MAXSESSIONS_resp_index = 1;

  public static final int IDLETIMEOUT_resp_index = 2;

  public static final int SERVER_resp_index = 3;

  public static final int HMAC_resp_index = 4;

  public static final int CIPHER_resp_index = 5;

  public static final int KEYEXCMETHOD_resp_index = 6;

  public static final int HOSTKEYALG_resp_index = 7;

  public static final int KEYREX_resp_index = 8;

  public static final int HOSTVLD_resp_index = 9;

  public static final int SRVRAUTH_resp_index = 10;

  public static final int LOGLEVEL_resp_index = 11;

  /**
   * Must equal the column count passed to the constructors and returned by getColumnCount.
   */
  public static final int resp_parm_count = 12;

		/**
		  * Construct an instance of the RTRV-SSH command
		  * @param sendParms[] is the command input parameter values
		  */
		public RTRV_SSH (String[] sendParms)
		{
			// Passes 12 as the column count, which must agree with resp_parm_count.
			super(sendParms, 12, 100);
		}

		/**
		  * Construct an instance of the RTRV-SSH command with no parameters
		  */
		public RTRV_SSH ()
		{
			// Supplies two null send values, one slot per send_parm_count.
			super(new String[2], 12, 100);
		}

		@Override
		public String getCommandName() { return "RTRV-SSH"; }
		/**
		 * Hard-coded; it has to stay in step with resp_parm_count and the twelve getters above.
		 */
		@Override
		public int getColumnCount() { return 12; }
		@Override
		public PayloadLineInterface createPayloadLineContainer() 
		{ 
			// Each container is bound to this message, whose column getters read the rows stored
			// in payloadLines.
			return new GenericPayloadLine(this); 
		}
}
