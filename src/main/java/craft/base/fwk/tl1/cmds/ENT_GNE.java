/*
 * Defines the ENT-GNE TL1 command: its SHELF access identifier, six input parameters, an empty
 * response and one shared empty instance. A static block builds cmdInput and cmdResp once, and
 * then builds the empty instance. Every instance method and static helper reads those shared
 * definitions. Callers fill the inherited sendData array in one of two ways: through the set_
 * methods, or through setSendHmiAttrValue, which first maps an HMI value to its TL1 value. They
 * check values through the validate and isValid methods. Send index 1 is the AID, so the input
 * parameters take send indexes 2 to 7.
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
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.StringParam;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

public class ENT_GNE extends TL1_Message_Def
{

    /**
     * Input definition shared by all ENT_GNE instances. The send-index helpers find a Param by
     * subtracting cmdInput's parameter index offset from a send index.
     */
    public static CommandInput cmdInput;
    /**
     * Response definition, built with no blocks and a count of zero, so this command declares no
     * response attributes.
     */
    public static CommandResponse cmdResp;

    /**
     * Every call to getEmptyMessage returns this object. It is assigned at the end of the static
     * block.
     */
    public static TL1_Message_Def emptyInstance;



	//Input  parm indexes
	public final static int SHELF_send_index                              = 1;
	/**
	 * Send indexes address slots of sendData. set_configuration writes slot 2 while
	 * validateInput_configuration checks parms[0], so send index 2 and parms position 0 must name
	 * the same parameter.
	 */
	public final static int configuration_send_index                      = 2;
	public final static int access_send_index                             = 3;
	public final static int GNEGROUP_send_index                           = 4;
	public final static int PRIMARY_send_index                            = 5;
	public final static int SUBNETNAME_send_index                         = 6;
	public final static int USERFTPPORT_send_index                        = 7;
	/**
	 * The no-argument constructor uses this to size sendData: six input parameters plus two gives
	 * 8 slots, indexes 0 to 7. The highest slot in use is USERFTPPORT at 7.
	 */
	public final static int send_parm_count                              = 8;  //this is input count plus 2

	// Response parm indexes
	public final static int resp_parm_count                               = 0 + 0 ;

    // static initialization of send paramters
    static
    {
    	// The first argument defines the SHELF access identifier. The second holds two parameter
    	// blocks: configuration and access, then gnegroup, primary, subnetname and user_ftpport.
    	// The trailing 6 equals the number of Params listed. Each Param's integer argument, 0 to
    	// 5, is the parms position its validateInput_ method reads. Bounds are passed as strings,
    	// such as 1 to 255 for gnegroup and 1 to 65535 for user_ftpport. The subnetname bounds
    	// span the full int range.
    	cmdInput = new CommandInput(
    		    new StagingBlock(
    		        new AidDef[] {
    		                    new AidDef("SHELF",
    		                        new AidGroup[] {
    		                            new AidGroup(
    		                                true,
    		                                "SHELF",
                                            "SHELF",
    		                                new Aid[] {
    		                                     AidDefinitions.get_SHELF_Aid()
    		                                    }
    		                                )
    		                            }
    		                        )
    		            }
    		    ),
    		    new ParamBlock[] {
    		    	new ParamBlock(
		    		new Param[] {
		    		      	new EnumParam(
		    		            "ENUM",
		    		            "GNE Configuration",
		    		            "configuration",
		    		            "null",
		    		            true,
		    		            true,
		    		            false,
		    		            false,
		    		            false,
		    		            0,
		    		            null,
		    		            new TL1enum(
		    		                new TL1enumItem[] {
		    		                            new TL1enumItem("REDUNDANT", "REDUNDANT"),
		    		                            new TL1enumItem("STANDALONE", "STANDALONE")
		    		                            }
		    		            )
		    		        ),
		    		      	new EnumParam(
		    		            "ENUM",
		    		            "DCN access mechanism",
		    		            "access",
		    		            "null",
		    		            true,
		    		            true,
		    		            false,
		    		            false,
		    		            false,
		    		            1,
		    		            null,
		    		            new TL1enum(
		    		                new TL1enumItem[] {
		    		                            new TL1enumItem("ARP", "ARP"),
		    		                            new TL1enumItem("NAT", "NAT"),
		    		                            new TL1enumItem("OSPF", "OSPF"),
		    		                            new TL1enumItem("STATIC", "STATIC"),
		    		                            new TL1enumItem("PRIVATEIP", "PRIVATEIP")
		    		                            }
		    		            )
		    		        )
		    		    }
		    		),
		    		new ParamBlock(
		    		        new Param[] {
		    		            	new IntParam(
		    		                    "INT",
		    		                    "GNE Group",
		    		                    "gnegroup",
		    		                    "GNEGROUP",
		    		                    false,
		    		                    false,
		    		                    false,
		    		                    false,
		    		                    false,
		    		                    2,
		    		                    null,
		    		                    "1","255"
		    		                ),
		    		            	new EnumParam(
		    		                    "ENUM",
		    		                    "Primary",
		    		                    "primary",
		    		                    "PRIMARY",
		    		                    false,
		    		                    false,
		    		                    false,
		    		                    false,
		    		                    false,
		    		                    3,
		    		                    null,
		    		                    new TL1enum(
		    		                        new TL1enumItem[] {
		    		                                    new TL1enumItem("YES", "YES"),
		    		                                    new TL1enumItem("NO", "NO")
		    		                                    }
		    		                    )
		    		                ),
		    		            	new StringParam(
		    		                    "STRING",
		    		                    "Subnet Name",
		    		                    "subnetname",
		    		                    "SUBNETNAME",
		    		                    false,
		    		                    false,
		    		                    false,
		    		                    false,
		    		                    false,
		    		                    4,
		    		                    null,
		    		                    "-2147483648",
		    		                    "2147483647",
		    		                    ".*+"
		    		                ),
		    		            	new IntParam(
		    		                    "INT",
		    		                    "USER FTP Port",
		    		                    "user_ftpport",
		    		                    "USERFTPPORT",
		    		                    false,
		    		                    false,
		    		                    false,
		    		                    false,
		    		                    false,
		    		                    5,
		    		                    null,
		    		                    "1","65535"
		    		                )
		    		        }
		    		    )
		    		}, 6
    	   );

        cmdResp = new CommandResponse(new ParamBlock[] {}, resp_parm_count);


            // Built only after cmdInput and cmdResp are assigned, so both statics are already set
            // when this constructor runs.
            emptyInstance = new ENT_GNE();

    }

    public TL1_Message_Def getEmptyMessage()
    {
        // Returns the one static instance from the static block, never a new object.
        return ENT_GNE.emptyInstance;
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
		    // Converts a send index to a parms position by subtracting the offset. An index below
		    // the offset, or one past the last Param, throws ArrayIndexOutOfBoundsException.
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
            // Inverse of tl1SendIndexToParam: adds the offset back, so the result can be passed to
            // the send-index methods.
            return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
        }

        public static int getRespAttrIndex(String attributeName)
        {
            return cmdResp.getIndexFor(attributeName);
        }

        public static boolean isEnumeratedAttr(int parmTL1RespIndex)
        {
            // True only for EnumParam or BooleanParam response parameters, the types that carry a
            // TL1enum to translate through.
            return ((tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam)
                || (tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam));
        }

        private static TL1enum getTL1enum(Param parm)
        {
            // Stays null for any other Param type. Callers either test for null or check
            // isEnumeratedAttr first.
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
            // Reads the raw TL1 value held for the given payload line and response index.
            String hmiVal = this.getTL1AttrValue(lineIndex, parmTL1RespIndex);

            // The null test keeps a missing value away from the enum lookup. Values that are not
            // enumerated are returned unchanged.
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

            // Reached when the response parameter has no enumeration. The exception message is the
            // index itself.
            throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
        }

        public static String[] getAllInHmiValues(int parmTL1SendIndex)
        {
            // For send parameters the test is on the TL1enum itself rather than on
            // isEnumeratedAttr. For example, send index 2 resolves to configuration and yields the
            // HMI values of its REDUNDANT and STANDALONE items.
            TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
            if (e != null)
               return e.getAllHmiValues();

            // Any send parameter without a TL1enum ends here, with the send index as the message.
            throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
        }

        public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value)
        {
            // The value passes through unchanged, null included, unless the response parameter is
            // enumerated.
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
                // Reverse of tl1ValToHmi: the same TL1enum maps an HMI value back to its TL1 form.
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

            // Only parameters with a TL1enum are mapped. In this command each item's two strings
            // are identical, so "NAT" maps to "NAT". Every other value is returned as given.
            if (e != null)
                tl1Value = e.getTL1Value(hmiValue);

            return tl1Value;
        }

        public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException
        {
            Param p = tl1SendIndexToParam(parmTL1SendIndex);
            // The send index is passed along with the value. Failures surface as
            // TL1ParmValidationException, the only checked exception declared.
            p.validateTL1Val(parmTL1SendIndex, attrValue);
        }

		public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException
        {
            Param p = tl1SendIndexToParam(parmTL1SendIndex);
            // Maps the HMI value to its TL1 form first, so both forms of an enumerated value meet
            // the same checks.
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

        public void set_configuration(Object value) {
		    // Stores the value's string form at send index 2 without any validation. A null value
		    // is stored as null.
		    sendData[configuration_send_index] = (value == null ? null : value.toString());
        }

        public static String validateInput_configuration(Object value) {
		    // A null value returns null without consulting the Param. Otherwise parms[0], the
		    // configuration Param, checks the string form.
		    return (value == null ? null : cmdInput.parms[0].isValidTL1Val(value.toString()));
        }

        public void set_access(Object value) {
		    sendData[access_send_index] = (value == null ? null : value.toString());
        }

        public static String validateInput_access(Object value) {
		    // parms[1] is the access Param, with the items ARP, NAT, OSPF, STATIC and PRIVATEIP.
		    return (value == null ? null : cmdInput.parms[1].isValidTL1Val(value.toString()));
        }

        public void set_gnegroup(Object value) {
		    sendData[GNEGROUP_send_index] = (value == null ? null : value.toString());
        }

        public static String validateInput_gnegroup(Object value) {
		    // parms[2] is the gnegroup IntParam, built with bounds 1 and 255.
		    return (value == null ? null : cmdInput.parms[2].isValidTL1Val(value.toString()));
        }

        public void set_primary(Object value) {
		    sendData[PRIMARY_send_index] = (value == null ? null : value.toString());
        }

        public static String validateInput_primary(Object value) {
		    // parms[3] is the primary Param, with the items YES and NO.
		    return (value == null ? null : cmdInput.parms[3].isValidTL1Val(value.toString()));
        }

        public void set_subnetname(Object value) {
		    sendData[SUBNETNAME_send_index] = (value == null ? null : value.toString());
        }

        public static String validateInput_subnetname(Object value) {
		    // parms[4] is the subnetname StringParam.
		    return (value == null ? null : cmdInput.parms[4].isValidTL1Val(value.toString()));
        }

        public void set_user_ftpport(Object value) {
		    sendData[USERFTPPORT_send_index] = (value == null ? null : value.toString());
        }

        public static String validateInput_user_ftpport(Object value) {
		    // parms[5] is the user_ftpport IntParam, built with bounds 1 and 65535.
		    return (value == null ? null : cmdInput.parms[5].isValidTL1Val(value.toString()));
        }


        public ENT_GNE(String[] sendParms)
        {
            // Hands the caller's array to the superclass. The setters write fixed slots up to 7,
            // and the no-argument form below sizes its array from send_parm_count.
            super(sendParms, ENT_GNE.resp_parm_count, 100);
        }

        // basic constructor
        public ENT_GNE()
        {
            // A new array of send_parm_count slots, all null, so no input starts with a value.
            super(new String[ENT_GNE.send_parm_count], ENT_GNE.resp_parm_count, 100);
        }

	    public String getCommandName()
	    {
	        return("ENT-GNE");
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
