/*
 * Defines the ENT-GRE TL1 command: its GRE access identifier, three address input parameters, an
 * empty response and one shared empty instance. The static block builds cmdInput and cmdResp
 * before the empty instance, and every helper reads those shared statics. Values enter the
 * inherited sendData array through the set_ methods or through setSendHmiAttrValue. They are
 * checked through the validate and isValid methods. The three inputs are built as IdentParam and
 * IpaddrParam, not as EnumParam or BooleanParam.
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

public class ENT_GRE extends TL1_Message_Def
{

    /**
     * Shared input definition. Its parms positions 0 to 2 are destaddr, ipdestaddr and ipsrcaddr,
     * the positions the validateInput_ methods read.
     */
    public static CommandInput cmdInput;
    /**
     * Built with no blocks and a zero count, so this command declares no response attributes.
     */
    public static CommandResponse cmdResp;

    public static TL1_Message_Def emptyInstance;



	//Input  parm indexes
	public final static int GRE_send_index                                = 1;
	/**
	 * Send index 1 is the GRE AID, and the three addresses follow at 2, 3 and 4. Each setter
	 * writes its own slot, while the matching validator reads parms at that index minus 2.
	 */
	public final static int DESTADDR_send_index                           = 2;
	public final static int IPDESTADDR_send_index                         = 3;
	public final static int IPSRCADDR_send_index                          = 4;
	/**
	 * Three inputs plus two gives 5 slots in sendData, indexes 0 to 4.
	 */
	public final static int send_parm_count                               = 5;  //this is input count plus 2

	// Response parm indexes
	public final static int resp_parm_count                               = 0 + 0 ;

    // static initialization of send paramters
    static
    {
    	// The block array starts with a null placeholder, so the three address parameters sit in
    	// the second block. The trailing 3 equals the number of Params listed. Each Param's
    	// integer argument, 0 to 2, is its parms position.
    	cmdInput = new CommandInput(
    		    new StagingBlock(
    		        new AidDef[] {
    		                    new AidDef("GRE",
    		                        new AidGroup[] {
    		                            new AidGroup(
    		                                true,
    		                                "GRE",
                                            "GRE Tunnel",
    		                                new Aid[] {
    		                                     AidDefinitions.get_GRE_Aid()
    		                                    }
    		                                )
    		                            }
    		                        )
    		            }
    		    ),
    		    new ParamBlock[] {
    		    	null, // empty first parameter block
    		    	new ParamBlock(
		    		new Param[] {
		    		      	new IdentParam(
		    		            "IDENT",
		    		            "Destination Address",
		    		            "destaddr",
		    		            "DESTADDR",
		    		            false,
		    		            false,
		    		            false,
		    		            false,
		    		            false,
		    		            0,
		    		            null
		    		        ),
		    		    new IpaddrParam(
		    		            "IPADDR",
		    		            "IP Destination Address",
		    		            "ipdestaddr",
		    		            "IPDESTADDR",
		    		            false,
		    		            false,
		    		            false,
		    		            false,
		    		            false,
		    		            1,
		    		            null
		    		        ),
		    		    new IpaddrParam(
		    		            "IPADDR",
		    		            "IP Source Address",
		    		            "ipsrcaddr",
		    		            "IPSRCADDR",
		    		            false,
		    		            false,
		    		            false,
		    		            false,
		    		            false,
		    		            2,
		    		            null
		    		        )
		    		}
		    		)
		    		}, 3
    	   );

        cmdResp = new CommandResponse(new ParamBlock[] {}, resp_parm_count);


            // Built only after cmdInput and cmdResp are assigned, so both are set when this
            // constructor runs.
            emptyInstance = new ENT_GRE();

    }

    public TL1_Message_Def getEmptyMessage()
    {
        // Returns the one static instance, never a new object.
        return ENT_GRE.emptyInstance;
    }

    // security for command
        public int getRequiredSecurityLevel()
        {
            return(3);
        }

		// get method to access struture info on parameters

		public ParamBlock[] getResponseBlocks()
		{
			return(cmdResp.getBlocks());
		}

		public ParamBlock[] getInputBlocks()
		{
		    return(cmdInput.getBlocks());
		}

		public String[] getParmNames()
		{
		 	return(cmdInput.getParmNames());
		}

        public CommandResponse getCommandResponse()
		{
			return cmdResp;
		}

        public CommandInput getCommandInput()
        {
            return cmdInput;
        }

        //////////////////////////////////////////////////////////
        //////////////////////////////////////////////////////////

		private static Param tl1SendIndexToParam(int parmTL1SendIndex)
		{
		    // Subtracts the offset to turn a send index into a parms position. An index outside
		    // the three Params throws ArrayIndexOutOfBoundsException.
		    return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
		}

		private static Param tl1RespIndexToParam(int parmTL1RespIndex)
		{
		    // Response indexes are used directly as parms positions, with no offset.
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
            // Adds the offset back, so the result fits the send-index methods.
            return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
        }

        public static int getRespAttrIndex(String attributeName)
        {
            return cmdResp.getIndexFor(attributeName);
        }

        public static boolean isEnumeratedAttr(int parmTL1RespIndex)
        {
            // True only for EnumParam or BooleanParam response parameters.
            return ((tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam)
                || (tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam));
        }

        private static TL1enum getTL1enum(Param parm)
        {
            // Stays null for other Param types. Callers test for null or check isEnumeratedAttr
            // first.
            TL1enum e = null;
            if (parm instanceof EnumParam)
            {
                e = ((EnumParam) parm).enumerate;
            }
            else if (parm instanceof BooleanParam)
            {
                e = ((BooleanParam) parm).enumerate;
            }
            
            return e;
        }


        public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex)
        {
            String hmiVal = this.getTL1AttrValue(lineIndex, parmTL1RespIndex);

            // The null test keeps a missing value away from the enum lookup.
            if ((hmiVal != null) && this.isEnumeratedAttr(parmTL1RespIndex))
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

            // Thrown with the index as the message when the response parameter has no enumeration.
            throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
        }

        public static String[] getAllInHmiValues(int parmTL1SendIndex)
        {
            TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
            if (e != null)
               return e.getAllHmiValues();

            // Thrown with the send index as the message whenever the Param carries no TL1enum.
            throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
        }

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

        public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue)
        {
            //if an enum value, return the TL1 value otherwise return hmi value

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
            //if an enum value, return the TL1 value otherwise return hmi value

            String tl1Value = hmiValue;
            
            Param p = tl1SendIndexToParam(parmTL1SendIndex);
            TL1enum e = getTL1enum(p);

            // Maps only when the Param has a TL1enum. Otherwise hmiValue is returned unchanged,
            // null included.
            if (e != null)
                tl1Value = e.getTL1Value(hmiValue);

            return tl1Value;
        }

        public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException
        {
            Param p = tl1SendIndexToParam(parmTL1SendIndex);
            // Passes the send index along with the value. Failures surface as
            // TL1ParmValidationException.
            p.validateTL1Val(parmTL1SendIndex, attrValue);
        }

		public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException
        {
            Param p = tl1SendIndexToParam(parmTL1SendIndex);
            // Maps the HMI value to its TL1 form first, then applies the same checks as
            // validateTL1Val.
            p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
        }

        public String isValidTL1Val(int parmTL1SendIndex, String attrValue)
        {
            Param p = tl1SendIndexToParam(parmTL1SendIndex);
            // Returns whatever the Param reports instead of throwing.
            return p.isValidTL1Val(attrValue);
        }

        public String isValidHmiVal(int parmTL1SendIndex, String attrValue)
        {
            Param p = tl1SendIndexToParam(parmTL1SendIndex);
            return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
        }

        public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue)
        {
           // Maps the HMI value, then stores it through the inherited setSendTL1AttrValue.
           setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
        }

        public void set_destaddr(Object value) {
		    // Stores the string form at send index 2 without validation. A null value is stored as
		    // null.
		    sendData[DESTADDR_send_index] = (value == null ? null : value.toString());
        }

        public static String validateInput_destaddr(Object value) {
		    // A null value returns null without consulting parms[0], the destaddr Param.
		    return (value == null ? null : cmdInput.parms[0].isValidTL1Val(value.toString()));
        }

        public void set_ipdestaddr(Object value) {
		    sendData[IPDESTADDR_send_index] = (value == null ? null : value.toString());
        }

        public static String validateInput_ipdestaddr(Object value) {
		    // parms[1] is the ipdestaddr Param.
		    return (value == null ? null : cmdInput.parms[1].isValidTL1Val(value.toString()));
        }

        public void set_ipsrcaddr(Object value) {
		    sendData[IPSRCADDR_send_index] = (value == null ? null : value.toString());
        }

        public static String validateInput_ipsrcaddr(Object value) {
		    // parms[2] is the ipsrcaddr Param.
		    return (value == null ? null : cmdInput.parms[2].isValidTL1Val(value.toString()));
        }


        public ENT_GRE(String[] sendParms)
        {
            // Hands the caller's array to the superclass. The setters write fixed slots up to 4.
            super(sendParms, ENT_GRE.resp_parm_count, 100);
        }

        // basic constructor
        public ENT_GRE()
        {
            // A new array of send_parm_count slots, all null.
            super(new String[ENT_GRE.send_parm_count], ENT_GRE.resp_parm_count, 100);
        }

	    public String getCommandName()
	    {
	        return("ENT-GRE");
	    }


	    public int getColumnCount()
        {
            // Zero columns, in line with the empty response definition.
            return(0);
        }


        public PayloadLineInterface createPayloadLineContainer()
        {
            // Each payload line container is a GenericPayloadLine bound to this message.
            return(new GenericPayloadLine(this));
        }


}
