/*
 * Defines the TL1 command RTRV-OSPFV3-ROUTER, a retrieve addressed to a shelf whose response rows
 * carry an AID, an OSPFv3 router ID and an ABR setting. A static block builds the input and
 * response definitions once, and all static and instance methods read these shared definitions, so
 * the layout belongs to the class rather than to each message. Response columns are addressed by
 * resp index 0 to 2, and input parameters by a send index shifted by the input's parameter offset.
 * Enum helpers translate between TL1 wire values and readable HMI values before validation or
 * storage, and per-row getters read payload lines held by the base class.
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
import craft.base.fwk.tl1.TL1enumItem;

public class RTRV_OSPFV3_ROUTER extends TL1_Message_Def  {

			public static CommandInput  cmdInput=null;
			public static CommandResponse cmdResp = null;
		public static TL1_Message_Def		emptyInstance;
		static {
			// The input names a single CommsSHELF AID group and both input parameter blocks are
			// null, so the only input described here is the shelf AID.
			cmdInput =
			new CommandInput(new StagingBlock(new AidDef[] {  new AidDef( "CommsSHELF", new AidGroup[] { new AidGroup(true, "CommsSHELF", "SHELF", new Aid[] { AidDefinitions.get_CommsSHELF_Aid()})})}),
							new ParamBlock[] { null,  null}, 0);
			// Block 0 holds the AID, block 1 is empty and block 2 holds routerID and abr; the
			// numbers 0, 1 and 2 passed to the parameters line up with the *_resp_index constants
			// below, and the final 3 equals resp_parm_count.
			cmdResp = new CommandResponse(	new ParamBlock[] { new ParamBlock(new Param[] { new IdentParam("IDENT", "Access Identifier (AID)", "aid", "null", true,  true, false, false, false, 0, null)}),
					null,
					new ParamBlock(new Param[] { new IpaddrParam("IPADDR", "OSPFv3 router ID", "routerID", "ROUTERID", false,  true, false, false, false, 1, null), 
												 new EnumParam("ENUM", "abr", "abr", "ABR",  false,  false, false, false, false, 2, null, new TL1enum(new TL1enumItem[] { new TL1enumItem("RFC3509", "RFC3509"), new TL1enumItem("RFC2328", "RFC2328")}))	})		},
										 3);

			// Created last, so its constructor runs after cmdInput and cmdResp are set;
			// getEmptyMessage returns this one shared instance.
			emptyInstance = new RTRV_OSPFV3_ROUTER();
		}// static


		public TL1_Message_Def getEmptyMessage()
		{
			                return emptyInstance;
		}
		public int getRequiredSecurityLevel() { return 1;}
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

		public CommandResponse getCommandResponse() {		            return cmdResp;		}

		public CommandInput getCommandInput()       {   	 return cmdInput;		}

		/**
		 * Send index of the shelf AID, for use with the send-index helpers below.
		 */
		public static final int CommsSHELF_send_index = 1;

		/**
		 * Send indexes become array positions by subtracting the input's parameter offset, and
		 * getInAttrIndex adds the same offset back, so the two convert in opposite directions;
		 * response indexes are used directly.
		 */
		private static Param tl1SendIndexToParam( int parmTL1SendIndex ) {  return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()]; }
		private static Param tl1RespIndexToParam( int parmTL1RespIndex ) {  return cmdResp.parms[parmTL1RespIndex];   }

		public static String  getRespHmiName( int parmTL1RespIndex )   { return  tl1RespIndexToParam( parmTL1RespIndex ).readableName;   }

		public static String  getInputHmiName( int parmTL1SendIndex )   { return  tl1SendIndexToParam(parmTL1SendIndex ).readableName; }

		public static String  getRespAttrName( int parmTL1RespIndex )    {    return  tl1RespIndexToParam( parmTL1RespIndex ).name;      }

		public static String  getInputAttrName( int parmTL1SendIndex )   {    return  tl1SendIndexToParam( parmTL1SendIndex).name;     }

		public static int getInAttrIndex( String attributeName ) {    return cmdInput.getIndexFor( attributeName ) + cmdInput.getParmIndexOffset();       }

		public static int getRespAttrIndex( String attributeName ) {    return cmdResp.getIndexFor( attributeName );       }

		/**
		 * Boolean params count as enumerated too, since both kinds carry a TL1enum used for value
		 * translation; in this response only column 2 (abr) is an EnumParam.
		 */
		public static boolean isEnumeratedAttr( int parmTL1RespIndex ) {
			return ( tl1RespIndexToParam( parmTL1RespIndex ) instanceof EnumParam || tl1RespIndexToParam( parmTL1RespIndex ) instanceof BooleanParam );
		}

		/**
		 * Returns null for a param that is neither EnumParam nor BooleanParam; the send-side
		 * callers test for that null, while the response-side callers check isEnumeratedAttr
		 * first.
		 */
		private static TL1enum getTL1enum( Param parm )
		{
				 TL1enum e = null;
				 if ( parm instanceof EnumParam )
						e = ((EnumParam)parm).enumerate;
				 else{ if ( parm instanceof BooleanParam )
						e = ((BooleanParam)parm).enumerate;
				 }
				 return e;
		}
		//Output attributes
		public  String getHmiAttrValue( int lineIndex, int parmTL1RespIndex ) {
			 // A null TL1 value is returned unchanged, and only enumerated columns are mapped:
			 // column 2 goes through the RFC3509/RFC2328 enum, while column 1 returns the router
			 // ID as it is.
			 String hmiVal = getTL1AttrValue( lineIndex, parmTL1RespIndex );
			 if ( hmiVal != null && isEnumeratedAttr( parmTL1RespIndex ) )
			 {  TL1enum e = getTL1enum(   cmdResp.parms[parmTL1RespIndex] );
					hmiVal = e.getHmiValue( hmiVal );
			 }
			 return  hmiVal;
		}

		/**
		 * Only enumerated response columns have a fixed value list; any other index, such as 1 for
		 * routerID, raises IllegalArgumentException with the index as its message.
		 */
		public static String[] getAllHmiValues( int parmTL1RespIndex ) {
			if ( isEnumeratedAttr( parmTL1RespIndex ) )
			{	TL1enum e = getTL1enum(   cmdResp.parms[parmTL1RespIndex] );
				return e.getAllHmiValues();
			}else
				throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
		}
		//Input Attributes
		public static String[] getAllInHmiValues( int parmTL1SendIndex ) {
						// An input param without an enum also raises IllegalArgumentException
						// carrying the send index.
						TL1enum e = getTL1enum( tl1SendIndexToParam( parmTL1SendIndex ) );
					if ( e != null )
						return e.getAllHmiValues();
				else
					throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
		}
		/**
		 * Unlike getHmiAttrValue there is no null check here; a non-enumerated column returns
		 * tl1Value unchanged.
		 */
		public static String tl1ValToHmi( int parmTL1RespIndex, String tl1Value )
		{
			 String hmiVal = tl1Value;
			 if ( isEnumeratedAttr( parmTL1RespIndex ) )
			 {
				 TL1enum e  =  getTL1enum(   cmdResp.parms[parmTL1RespIndex] );
				 hmiVal = e.getHmiValue( hmiVal );
			 }
			 return  hmiVal;
		}
		/**
		 * Inverse of tl1ValToHmi: maps an HMI value back to its TL1 enum value for enumerated
		 * response columns and leaves other columns as given.
		 */
		public static String respHmiValToTL1( int parmTL1RespIndex, String hmiValue )
		{
			 String tl1Val = hmiValue;
			 if ( isEnumeratedAttr( parmTL1RespIndex ) )
			 {
				TL1enum e = getTL1enum(  cmdResp.parms[parmTL1RespIndex] );
				tl1Val = e.getTL1Value( tl1Val );
			 }
			 return tl1Val;
		}

		/**
		 * Falls back to the HMI value unchanged when the input param has no enum, so free-text
		 * inputs pass straight through.
		 */
		public static String sendHmiValToTL1( int parmTL1SendIndex, String hmiValue )
		{
			 String tl1Value = hmiValue;
			 Param p = tl1SendIndexToParam( parmTL1SendIndex );
			TL1enum e = getTL1enum(  p );
				if ( e != null )
					tl1Value = e.getTL1Value( hmiValue );
			return  tl1Value;
		}
		public void validateTL1Val( int parmTL1SendIndex, String attrValue ) throws TL1ParmValidationException
		{
			 Param p = tl1SendIndexToParam( parmTL1SendIndex );
			 p.validateTL1Val(  parmTL1SendIndex, attrValue );
		}
		/**
		 * The HMI value is converted to its TL1 form first, so the param checks the same string
		 * that would be sent.
		 */
		public void validateHmiVal( int parmTL1SendIndex, String attrValue ) throws TL1ParmValidationException
		{
			 Param p = tl1SendIndexToParam( parmTL1SendIndex );
			 p.validateTL1Val(  parmTL1SendIndex, sendHmiValToTL1( parmTL1SendIndex, attrValue) );
		}
		/**
		 * Returns whatever the param's isValidTL1Val gives instead of throwing, unlike
		 * validateTL1Val.
		 */
		public String isValidTL1Val( int parmTL1SendIndex, String attrValue )
		{
			 Param p = tl1SendIndexToParam( parmTL1SendIndex );
			 return  p.isValidTL1Val( attrValue );
		}

		public String isValidHmiVal( int parmTL1SendIndex, String attrValue )
		{
			 Param p = tl1SendIndexToParam( parmTL1SendIndex );
			 return  p.isValidTL1Val( sendHmiValToTL1( parmTL1SendIndex, attrValue) );
		}

		/**
		 * Converts through sendHmiValToTL1 before storing, so values set this way are held in TL1
		 * form.
		 */
		public void setSendHmiAttrValue( int  parmTL1SendIndex, String hmiValue ){ setSendTL1AttrValue( parmTL1SendIndex, sendHmiValToTL1( parmTL1SendIndex, hmiValue ) ); }
  // aid
		   static public final int aid_resp_index = 0;
		/**
		 * Reads column 0 of the given payload row; rowIndex must fall within the rows already held
		 * in payloadLines.
		 */
		public  Object  get_aid(int rowIndex) {   return payloadLines.get(rowIndex)[aid_resp_index];}
		/**
		 * A null value gives null; any other value is validated through its string form against
		 * the AID param.
		 */
		public static String validateOutput_aid(Object value) {
							 return  ( value == null ? null :  cmdResp.parms[aid_resp_index].isValidTL1Val( value.toString() ));
		}
  // routerID
		   static public final int ROUTERID_resp_index = 1;
		public  Object  get_routerID(int rowIndex) {   return payloadLines.get(rowIndex)[ROUTERID_resp_index];}
		public static String validateOutput_routerID(Object value) {
							 return  ( value == null ? null :  cmdResp.parms[ROUTERID_resp_index].isValidTL1Val( value.toString() ));
		}
  // abr
		   static public final int ABR_resp_index = 2;
		public  Object  get_abr(int rowIndex) {   return payloadLines.get(rowIndex)[ABR_resp_index];}
		public static String validateOutput_abr(Object value) {
							 return  ( value == null ? null :  cmdResp.parms[ABR_resp_index].isValidTL1Val( value.toString() ));
		}

   public RTRV_OSPFV3_ROUTER(String[] sendParms)
		{
			 // Passes the caller's send values, with the fixed column count of 3, to the base
			 // class.
			 super(sendParms, resp_parm_count, 100);
		}
		public RTRV_OSPFV3_ROUTER() {
			// Starts with send_parm_count (2) null send slots; emptyInstance is built this way.
			super(new String[send_parm_count], resp_parm_count, 100);
		}

		public String getCommandName() { return "RTRV-OSPFV3-ROUTER";	}
		public int getColumnCount() { return resp_parm_count; }
		public PayloadLineInterface createPayloadLineContainer()  { return new GenericPayloadLine(this);}

		 static public final int send_parm_count = 2;

		 static public final int resp_parm_count = 3;

}// class ends
