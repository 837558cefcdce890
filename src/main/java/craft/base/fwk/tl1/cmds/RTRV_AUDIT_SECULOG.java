package craft.base.fwk.tl1.cmds;

import craft.base.fwk.tl1.Aid;
import craft.base.fwk.tl1.AidDef;
import craft.base.fwk.tl1.AidGroup;
import craft.base.fwk.tl1.BooleanParam;
import craft.base.fwk.tl1.CommandInput;
import craft.base.fwk.tl1.CommandResponse;
import craft.base.fwk.tl1.DateParam;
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
import craft.base.fwk.tl1.TimeParam;

/**
 * TL1 command definition for RTRV-AUDIT-SECULOG. It holds the input and response parameter layouts
 * in static fields that all instances share, and it maps response values between their TL1 and HMI
 * forms.
 */
public class RTRV_AUDIT_SECULOG extends TL1_Message_Def {

	public static CommandInput cmdInput = null;
	public static CommandResponse cmdResp = null;
	/**
	 * This is built last in the static block, after cmdInput and cmdResp exist, because the
	 * no-argument constructor sizes itself from send_parm_count and resp_parm_count.
	 */
	public static TL1_Message_Def emptyInstance;

	/********************************************* CreateInputDef Static code *********************************************/
	static {

		// The input layout is a SHELF staging block followed by one block holding numlogs.
		// SHELF_send_index is passed so the input definition knows where the staging AID sits
		// among the send slots.
		cmdInput = new CommandInput(
			// Staging Block:
			new StagingBlock(
									new AidDef[] {
										new AidDef( "SHELF", 
												new AidGroup[] {
													new AidGroup( 
														true, "SHELF", "SHELF",
														new Aid[] {
															AidDefinitions.get_SHELF_Aid( ) }) } ) } ),

			new ParamBlock[] {
				new ParamBlock ( new Param[] {
					// MANDATORY INT (ID = 2) Number of Log Messages to be Retrieved
					// {NULL, 1-1000}
					new IntParam( 
							"INT", "numlogs", "numlogs", "null", true,
							false, false, false, false, 0, null,
							"1", "1000" )
		        	} ) 
		        }
				, RTRV_AUDIT_SECULOG.SHELF_send_index );

		/********************************************* CreateOutputDef Static code   *********************************************/
		cmdResp = new CommandResponse(
			// ParamBlock definitions:
			new ParamBlock[] {
				new ParamBlock ( new Param[] {
					// MANDATORY IDENT Shelf AID
					new IdentParam( 
							"IDENT", "Shelf", "aid", "null", true,
							true, false, false, false, 0,
							null )
				}),
				new ParamBlock ( new Param[] {
					// MANDATORY DATE of the log entry
					new DateParam( 
							"DATE", "Date", "date", "null", true,
							true, false, false, false, 1,
							null ),

					// MANDATORY TIME of the log entry
					new TimeParam( 
							"TIME", "Time", "time", "null", true,
							true, false, false, false, 2,
							null )
				}),
				new ParamBlock ( new Param[] {
						new EnumParam("ENUM", "Log Name", "logname",
								"LOGNAME", false, true, false, false, false, 3,
								null,
								new TL1enum(new TL1enumItem[] {
										new TL1enumItem("SECU400", "SECU400"),
										new TL1enumItem("SECU401", "SECU401"),
										new TL1enumItem("SECU406", "SECU406"),
										new TL1enumItem("SECU407", "SECU407"),
										new TL1enumItem("SECU408", "SECU408"),
										new TL1enumItem("SECU410", "SECU410"),
										new TL1enumItem("SECU412", "SECU412"),
										new TL1enumItem("SECU414", "SECU414"),
										new TL1enumItem("SECU415", "SECU415"),
										new TL1enumItem("SECU416", "SECU416"),
										new TL1enumItem("SECU417", "SECU417"),
										new TL1enumItem("SECU420", "SECU420")
									})
								),
						new IdentParam("IDENT", "Log Event", "logevent",
								"LOGEVENT", false, true, false, false, false, 4,
								null),
						new IdentParam("IDENT", "User Identifier", "uid",
								"UID", false, true, false, false, false, 5,
								null),
						new EnumParam("ENUM", "upc", "upc",
								"UPC", false, true, false, false, false, 6,
								null,
								new TL1enum(new TL1enumItem[] {
										new TL1enumItem("1", "1"),
										new TL1enumItem("2", "2"),
										new TL1enumItem("3", "3"),
										new TL1enumItem("4", "4"),
										new TL1enumItem("5", "5")
									})
								),
						new EnumParam("ENUM", "Port Type", "porttype",
								"PORTTYPE", false, true, false, false, false, 7,
								null,
								new TL1enum(new TL1enumItem[] {
										new TL1enumItem("TELNET", "TELNET"),
										new TL1enumItem("FTP", "FTP"),
										new TL1enumItem("SHELF", "SHELF"),
										new TL1enumItem("FPLT", "FPLT"),
										new TL1enumItem("RLOGIN", "RLOGIN"),
										new TL1enumItem("TCP", "TCP"),
										new TL1enumItem("SSH", "SSH"),
										new TL1enumItem("SFTP", "SFTP"),
										new TL1enumItem("SNMP", "SNMP"),
										new TL1enumItem("GRPC", "GRPC"),
										new TL1enumItem("ALL", "ALL")
									})
								),
						new IdentParam("IDENT", "Port Address", "portaddr",
								"PORTADDR", false, true, false, false, false, 8,
								null),
						new EnumParam("ENUM", "Status", "status",
								"STATUS", false, true, false, false, false, 9,
								null,
								new TL1enum(new TL1enumItem[] {
										new TL1enumItem("COMPLD", "COMPLD"),
										new TL1enumItem("PRTL", "PRTL"),
										new TL1enumItem("DENY", "DENY"),
										new TL1enumItem("IBEX", "IBEX"),
										new TL1enumItem("IBMS", "IBMS"),
										new TL1enumItem("ICNV", "ICNV"),
										new TL1enumItem("IDNV", "IDNV"),
										new TL1enumItem("IDNC", "IDNC"),
										new TL1enumItem("IDRG", "IDRG"),
										new TL1enumItem("IEAE", "IEAE"),
										new TL1enumItem("IENE", "IENE"),
										new TL1enumItem("IIAC", "IIAC"),
										new TL1enumItem("IICT", "IICT"),
										new TL1enumItem("IITA", "IITA"),
										new TL1enumItem("IPMS", "IPMS"),
										new TL1enumItem("IPNV", "IPNV"),
										new TL1enumItem("PIUC", "PIUC"),
										new TL1enumItem("PIUI", "PIUI"),
										new TL1enumItem("SAAS", "SAAS"),
										new TL1enumItem("SARB", "SARB"),
										new TL1enumItem("SDNC", "SDNC"),
										new TL1enumItem("SLEM", "SLEM"),
										new TL1enumItem("SNVS", "SNVS"),
										new TL1enumItem("SRCI", "SRCI"),
										new TL1enumItem("SROF", "SROF"),
										new TL1enumItem("SSRE", "SSRE"),
										new TL1enumItem("SSTP", "SSTP"),
										new TL1enumItem("SUCCESS", "SUCCESS"),
										new TL1enumItem("ERROR", "ERROR")
									})
								),
						new StringParam("STRING", "Event Description", "evtdescr",
								"EVTDESCR", false, false, false, false, false, 10,
								null,
								"-2147483648", "2147483647", ".*+"),
						new StringParam("STRING", "Resource", "resource",
								"RESOURCE", false, false, false, false, false, 11,
								null,
								"0", "130", ".*+")
				} )

		}, RTRV_AUDIT_SECULOG.resp_parm_count );
		// This must stay after both definitions are assigned. getEmptyMessage returns this single
		// shared object instead of building a new one.
		emptyInstance = new RTRV_AUDIT_SECULOG();
	}

	@Override
	public TL1_Message_Def getEmptyMessage( ) {
		return emptyInstance;
	}

	@Override
	public int getRequiredSecurityLevel(){
		// The caller needs security level 4 or higher to run this retrieval.
		return 4;
	}

	@Override
	public ParamBlock[] getResponseBlocks( ) {
		return cmdResp.getBlocks( );
	}

	@Override
	public ParamBlock[] getInputBlocks( ) {
		return cmdInput.getBlocks( );
	}

	@Override
	public String[] getParmNames( ) {
		return cmdInput.getParmNames( );
	}

	@Override
	public CommandResponse getCommandResponse( ) {
		return cmdResp;
	}

	@Override
	public CommandInput getCommandInput( ) {
		return cmdInput;
	}

	/**
	 * Send indexes count the staging AID slot, but cmdInput.parms holds only the block parameters.
	 * Subtracting the offset lines them up, so numlogs_send_index 2 resolves to parms[0] if the
	 * offset is 2.
	 */
	private static Param tl1SendIndexToParam( int parmTL1SendIndex ) {
		return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset( )];
	}

	/**
	 * Response indexes map straight onto cmdResp.parms with no offset. Index 0 is the aid and
	 * index 11 is the resource.
	 */
	private static Param tl1RespIndexToParam( int parmTL1RespIndex ) {
		return cmdResp.parms[parmTL1RespIndex];
	}

	// GUI Methods
	public static String getRespHmiName( int parmTL1RespIndex ) {
		return tl1RespIndexToParam( parmTL1RespIndex ).readableName;
	}

	public static String getInputHmiName( int parmTL1SendIndex ) {
		return tl1SendIndexToParam( parmTL1SendIndex ).readableName;
	}

	public static String getRespAttrName( int parmTL1RespIndex ) {
		return tl1RespIndexToParam( parmTL1RespIndex ).name;
	}

	public static String getInputAttrName( int parmTL1SendIndex ) {
		return tl1SendIndexToParam( parmTL1SendIndex ).name;
	}

	/**
	 * This is the inverse of tl1SendIndexToParam. The offset is added back, so the result can be
	 * used as a send index.
	 */
	public static int getInAttrIndex(String attributeName) {
		return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset( ) ;
	}
	
	public static int getRespAttrIndex(String attributeName) {
		return cmdResp.getIndexFor(attributeName);
	}

	/**
	 * Both enum and boolean parameters carry a TL1enum, so both count as enumerated for value
	 * mapping.
	 */
	public static boolean isEnumeratedAttr( int parmTL1RespIndex ) {
		return tl1RespIndexToParam( parmTL1RespIndex ) instanceof EnumParam
				|| tl1RespIndexToParam( parmTL1RespIndex ) instanceof BooleanParam;
	}

	/**
	 * Returns null for any parameter that is neither an EnumParam nor a BooleanParam. Callers
	 * either check for null or first check isEnumeratedAttr.
	 */
	private static TL1enum getTL1enum( Param parm ) {
		TL1enum e = null;
		if( parm instanceof EnumParam ) {
			e = ((EnumParam) parm).enumerate;
		}
		else if( parm instanceof BooleanParam ) {
			e = ((BooleanParam) parm).enumerate;
		}
		return e;
	}

	@Override
	public String getHmiAttrValue( int lineIndex, int parmTL1RespIndex ) {
		String hmiVal = getTL1AttrValue( lineIndex, parmTL1RespIndex );
		// A null TL1 value is passed through unchanged, so an absent column stays null instead of
		// reaching the enum lookup.
		if( hmiVal != null && isEnumeratedAttr( parmTL1RespIndex ) ) {
			TL1enum e = getTL1enum( cmdResp.parms[parmTL1RespIndex] );
			hmiVal = e.getHmiValue( hmiVal );
		}
		return hmiVal;
	}

	/**
	 * Throws IllegalArgumentException, carrying the index as its message, for a response column
	 * that has no fixed value set, such as date or evtdescr.
	 */
	public static String[] getAllHmiValues( int parmTL1RespIndex ) {
		// only enumerated attributes have a fixed set of HMI values
		if( isEnumeratedAttr( parmTL1RespIndex ) ) {
			TL1enum e = getTL1enum( cmdResp.parms[parmTL1RespIndex] );
			return e.getAllHmiValues( );
		}
		else {
			throw new IllegalArgumentException( Integer
					.toString( parmTL1RespIndex ) );
		}
	}

	/**
	 * This decides by whether a TL1enum exists rather than by isEnumeratedAttr, because that
	 * method only inspects response parameters. numlogs has no enum, so it throws here.
	 */
	public static String[] getAllInHmiValues( int parmTL1SendIndex ) {
		TL1enum e = getTL1enum( tl1SendIndexToParam( parmTL1SendIndex ) );
		if( e != null ) {
			return e.getAllHmiValues( );
		}
		else {
			throw new IllegalArgumentException( Integer
					.toString( parmTL1SendIndex ) );
		}
	}

	/**
	 * Values of non-enumerated columns are returned as given.
	 */
	public static String tl1ValToHmi( int parmTL1RespIndex, String tl1Value ) {
		String hmiVal = tl1Value;
		if( isEnumeratedAttr( parmTL1RespIndex ) ) {
			TL1enum e = getTL1enum( cmdResp.parms[parmTL1RespIndex] );
			hmiVal = e.getHmiValue( hmiVal );
		}
		return hmiVal;
	}

	public static String respHmiValToTL1( int parmTL1RespIndex, String hmiValue ) {
		String tl1Val = hmiValue;
		if( isEnumeratedAttr( parmTL1RespIndex ) ) {
			TL1enum e = getTL1enum( cmdResp.parms[parmTL1RespIndex] );
			tl1Val = e.getTL1Value( tl1Val );
		}
		return tl1Val;
	}

	/**
	 * Input values that are not enumerated, such as numlogs, pass through unchanged.
	 */
	public static String sendHmiValToTL1( int parmTL1SendIndex, String hmiValue ) {
		String tl1Value = hmiValue;
		Param p = tl1SendIndexToParam( parmTL1SendIndex );
		TL1enum e = getTL1enum( p );
		if( e != null ) {
			tl1Value = e.getTL1Value( hmiValue );
		}
		return tl1Value;
	}

	/**
	 * Validates the specified TL1 attribute value for the given index.
	 * This method throws an exception if the value is NOT valid. To be used
	 * by clients that just want an exception thrown if an error occurs.
	 *
	 * @param parmTL1SendIndex
	 * @param attrValue
	 * @throws TL1ParmValidationException if the value is not valid
	 */
	@Override
	public void validateTL1Val( int parmTL1SendIndex, String attrValue )
			throws TL1ParmValidationException {
		Param p = tl1SendIndexToParam(parmTL1SendIndex);
		// The raw send index is passed on, not the offset-adjusted one.
		p.validateTL1Val( parmTL1SendIndex, attrValue );
	}

	/**
	 * Validates the specified HMI attribute value for the given index.
	 * This method throws an exception if the value is NOT valid. To be used
	 * by clients that just want an exception thrown if an error occurs.
	 *
	 * @param parmTL1SendIndex
	 * @param attrValue
	 * @throws TL1ParmValidationException if the value is not valid
	 */
	@Override
	public void validateHmiVal( int parmTL1SendIndex, String attrValue )
			throws TL1ParmValidationException {
		Param p = tl1SendIndexToParam( parmTL1SendIndex );
		// The HMI value is first converted to its TL1 form, so the check runs against what would
		// actually be sent.
		p.validateTL1Val( parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue) );
	}

	/**
	 * Checks whether the specified TL1 attribute value is valid for the given
	 * index. This method doesn't throw any exception but instead returns null
	 * if the value is valid and the error message if the value is not valid.
	 * To be used to populate editors where the value may be set multiple times.
	 *
	 * @param parmTL1SendIndex
	 * @param attrValue
	 */
	@Override
	public String isValidTL1Val( int parmTL1SendIndex, String attrValue ) {
		Param p = tl1SendIndexToParam( parmTL1SendIndex );
		return p.isValidTL1Val( attrValue );
	}

	/**
	 * Checks whether the specified HMI attribute value is valid for the given
	 * index. This method doesn't throw any exception but instead returns null
	 * if the value is valid and the error message if the value is not valid.
	 * To be used to populate editors where the value may be set multiple times.
	 *
	 * @param parmTL1SendIndex
	 * @param attrValue
	 */
	@Override
	public String isValidHmiVal( int parmTL1SendIndex, String attrValue ) {
		Param p = tl1SendIndexToParam( parmTL1SendIndex );
		return p.isValidTL1Val( sendHmiValToTL1(parmTL1SendIndex, attrValue) );
	}

	/**
	 * set the HMI attr value.
	 *
	 * @param parmTL1SendIndex the index of the desired parameter
	 * @param hmiValue the new value of the parameter (as an HMI value)
	 */
	@Override
	public void setSendHmiAttrValue( int parmTL1SendIndex, String hmiValue ) {
		setSendTL1AttrValue( parmTL1SendIndex, 
				sendHmiValToTL1( parmTL1SendIndex, hmiValue ) );
	}


	// Available setter/getter methods for each attribute
	// INPUT ATTRIBUTES
	// MANDATORY INT (ID = 2) Number of Log Messages to be Retrieved
	// {NULL, 1-1000}
	public void set_numlogs( Object value ) {
	    // Slot 2 is numlogs_send_index. Any object is stored as its toString form, and null clears
	    // the slot. The 1-1000 range is not checked here, so use validateInput_numlogs first.
	    sendData[2] = (value == null ? null : value.toString());
	}

	public static String validateInput_numlogs( Object value ) {
		// parms[0] is numlogs because of the send-index offset. A null value yields null, meaning
		// valid, since no check runs.
		return (value == null ? null : cmdInput.parms[0].isValidTL1Val( value.toString() ));
	}

	// MANDATORY IDENT Shelf AID
	public Object get_aid( int rowIndex ) {
		// Each payload line is an array indexed by the _resp_index constants. A rowIndex outside
		// the retrieved lines fails in the list lookup.
		return payloadLines.get( rowIndex )[0];
	}

	public static String validateOutput_aid( Object value ) {
		// As with every validateOutput method, this returns null for a null value or a valid
		// value, and otherwise returns the error text from the parameter.
		return (value == null ? null : cmdResp.parms[0].isValidTL1Val( value.toString() ));
	}

	// MANDATORY DATE of the log entry
	public Object get_date( int rowIndex ) {
		return payloadLines.get( rowIndex )[1];
	}

	public static String validateOutput_date( Object value ) {
		return (value == null ? null : cmdResp.parms[1].isValidTL1Val( value.toString() ));
	}

	// MANDATORY TIME of the log entry
	public Object get_time( int rowIndex ) {
		return payloadLines.get( rowIndex )[2];
	}

	public static String validateOutput_time( Object value ) {
		return (value == null ? null : cmdResp.parms[2].isValidTL1Val( value.toString() ));
	}

	// { SECU400, SECU401, SECU406, SECU407, SECU408, SECU410, SECU412, SECU414, 
	// SECU415, SECU416, SECU417, SECU420 }
	public Object get_logname( int rowIndex ) {
		return payloadLines.get( rowIndex )[3];
	}

	public static String validateOutput_logname( Object value ) {
		return (value == null ? null : cmdResp.parms[3].isValidTL1Val( value.toString() ));
	}

	public Object get_logevent( int rowIndex ) {
		return payloadLines.get( rowIndex )[4];
	}

	public static String validateOutput_logevent( Object value ) {
		return (value == null ? null : cmdResp.parms[4].isValidTL1Val( value.toString() ));
	}

	public Object get_uid( int rowIndex ) {
		return payloadLines.get( rowIndex )[5];
	}

	public static String validateOutput_uid( Object value ) {
		return (value == null ? null : cmdResp.parms[5].isValidTL1Val( value.toString() ));
	}

	// { 1, 2, 3, 4, 5 }
	public Object get_upc( int rowIndex ) {
		return payloadLines.get( rowIndex )[6];
	}

	public static String validateOutput_upc( Object value ) {
		return (value == null ? null : cmdResp.parms[6].isValidTL1Val( value.toString() ));
	}

	// { TELNET, FTP, SHELF, FPLT, RLOGIN, TCP, SSH, SFTP, SNMP, GRPC, ALL }
	public Object get_porttype( int rowIndex ) {
		return payloadLines.get( rowIndex )[7];
	}

	public static String validateOutput_porttype( Object value ) {
		return (value == null ? null : cmdResp.parms[7].isValidTL1Val( value.toString() ));
	}

	public Object get_portaddr( int rowIndex ) {
		return payloadLines.get( rowIndex )[8];
	}

	public static String validateOutput_portaddr( Object value ) {
		return (value == null ? null : cmdResp.parms[8].isValidTL1Val( value.toString() ));
	}

	// { COMPLD, PRTL, DENY, IBEX, IBMS, ICNV, IDNV, IDNC, IDRG, IEAE, IENE, 
	// IIAC, IICT, IITA, IPMS, IPNV, PIUC, PIUI, SAAS, SARB, SDNC, SLEM, SNVS, 
	// SRCI, SROF, SSRE, SSTP, SUCCESS, ERROR }
	public Object get_status( int rowIndex ) {
		return payloadLines.get( rowIndex )[9];
	}

	public static String validateOutput_status( Object value ) {
		return (value == null ? null : cmdResp.parms[9].isValidTL1Val( value.toString() ));
	}

	public Object get_evtdescr( int rowIndex ) {
		return payloadLines.get( rowIndex )[10];
	}

	public static String validateOutput_evtdescr( Object value ) {
		return (value == null ? null : cmdResp.parms[10].isValidTL1Val( value.toString() ));
	}

	public Object get_resource( int rowIndex ) {
		return payloadLines.get( rowIndex )[11];
	}

	public static String validateOutput_resource( Object value ) {
		return (value == null ? null : cmdResp.parms[11].isValidTL1Val( value.toString() ));
	}

	/**
	 * Send slot 0 is left unused by these constants. The staging AID goes in slot 1 and numlogs in
	 * slot 2, which is why send_parm_count is 3.
	 */
	public static final int SHELF_send_index = 1;

	// MANDATORY INT (ID = 2) Number of Log Messages to be Retrieved
	// {NULL, 1-1000}
	public static final int numlogs_send_index = 2;

	public static final int send_parm_count = 3;

	// Output parameter indexes
	// MANDATORY IDENT Shelf AID
	public static final int aid_resp_index = 0;

	// MANDATORY DATE of the log entry
	public static final int date_resp_index = 1;

	// MANDATORY TIME of the log entry
	public static final int time_resp_index = 2;

	// { SECU400, SECU401, SECU406, SECU407, SECU408, SECU410, SECU412, SECU414, 
	// SECU415, SECU416, SECU417, SECU420 }
	public static final int LOGNAME_resp_index = 3;

	public static final int LOGEVENT_resp_index = 4;

	public static final int UID_resp_index = 5;

	// { 1, 2, 3, 4, 5 }
	public static final int UPC_resp_index = 6;

	// { TELNET, FTP, SHELF, FPLT, RLOGIN, TCP, SSH, SFTP, SNMP, GRPC, ALL }
	public static final int PORTTYPE_resp_index = 7;

	public static final int PORTADDR_resp_index = 8;

	// { COMPLD, PRTL, DENY, IBEX, IBMS, ICNV, IDNV, IDNC, IDRG, IEAE, IENE, 
	// IIAC, IICT, IITA, IPMS, IPNV, PIUC, PIUI, SAAS, SARB, SDNC, SLEM, SNVS, 
	// SRCI, SROF, SSRE, SSTP, SUCCESS, ERROR }
	public static final int STATUS_resp_index = 9;

	public static final int EVTDESCR_resp_index = 10;

	public static final int RESOURCE_resp_index = 11;

	/**
	 * This must equal the number of response parameters defined in cmdResp, and it is also the
	 * column count shown by the GUI.
	 */
	public static final int resp_parm_count = 12;

	public RTRV_AUDIT_SECULOG( String[] sendParms ) {
		// The final argument 100 is passed to the superclass as given.
		super( sendParms, resp_parm_count, 100 );
	}

	// Empty message with the shelf AID defaulting to "ALL"
	public RTRV_AUDIT_SECULOG( ) {
		super( new String[send_parm_count], resp_parm_count, 100 );
		// Slot 1 is the SHELF AID. Slot 2, numlogs, is left null until set_numlogs is called.
		sendData[SHELF_send_index] = "ALL";
	}

	@Override
	public String getCommandName( ) {
		return "RTRV-AUDIT-SECULOG";
	}

	@Override
	public int getColumnCount( ) {
		return resp_parm_count;
	}

	@Override
	public PayloadLineInterface createPayloadLineContainer( ) {
		// Each response row is held in a GenericPayloadLine bound to this message, sized by
		// resp_parm_count.
		return new GenericPayloadLine( this );
	}
}
