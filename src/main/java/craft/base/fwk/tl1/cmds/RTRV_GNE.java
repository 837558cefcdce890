/*
 * Describes the RTRV-GNE command to the TL1 framework. A static block builds the input descriptor,
 * which holds only a SHELF AID, and the response descriptor, which holds an identifier plus
 * config, access, GNE group, primary and subnet name columns, and then creates a shared empty
 * instance. Every index-based helper resolves its parameter through these two shared descriptors,
 * so they all rely on the static block having run. Values are converted between HMI and TL1 form
 * through a parameter's TL1enum only when it is an EnumParam or BooleanParam; other values pass
 * through unchanged.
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

public class RTRV_GNE extends TL1_Message_Def
{
    /**
     * Shared by every instance and assigned once, in the static block below.
     */
    static public CommandInput cmdInput = null;
    static  public CommandResponse cmdResp = null;

    static
     {
   // There are no input parameter blocks, only a staging block with one SHELF AID group. The
   // offset of 0 means a send index is used unchanged as a position in cmdInput.parms.
   cmdInput = new CommandInput(
	 new StagingBlock(
	      new AidDef[] { 
		 new AidDef("SHELF", 
		    new AidGroup[]
		    { new AidGroup(true, "SHELF", "SHELF", 
		          new Aid[] { 
		        	  AidDefinitions.get_SHELF_Aid()
		          })
		     }
		  )
	       })
	    ,new ParamBlock[] { 
	    },  0 /* TL1 input parmIndexOffset*/
    );

// The outTL1ParmIndex values 0 to 5 must match the *_resp_index constants, the get_ column readers
// and getColumnCount. The total of 6 states the same count. gnegroup is limited to 1..255, and the
// subnet name bounds equal Integer.MIN_VALUE and Integer.MAX_VALUE.
cmdResp = new CommandResponse(
		new ParamBlock[] {
		          new ParamBlock( new Param[] {
		                     new IdentParam("IDENT", "Access Identifier(AID)","GNEAid", "null", true,
		                     true, false, false, false , 0 /*outTL1ParmIndex*/, null /*AttrReadFmt*/),
		                    }
		           ), //ParamBlock[0] 
		          null
		           ,new ParamBlock( new Param[] {
		                     new EnumParam("ENUM", "GNE Configuration","config", "CONFIG", false,
		                     true, false, false, false , 1 /*outTL1ParmIndex*/, null /*AttrReadFmt*/, 
		                        new TL1enum(new TL1enumItem[] { 
		                           new TL1enumItem("REDUNDANT","REDUNDANT"), 
			                    new TL1enumItem("STANDALONE","STANDALONE"), 
		                        })
		                    ),
							new EnumParam("ENUM", "DCN access mechanism","access", "ACCESS", false,
		                     true, false, false, false , 2 /*outTL1ParmIndex*/, null /*AttrReadFmt*/, 
		                        new TL1enum(new TL1enumItem[] { 
		                           new TL1enumItem("ARP","ARP"), 
			                    new TL1enumItem("NAT","NAT"), 
			                    new TL1enumItem("OSPF","OSPF"), 
			                    new TL1enumItem("STATIC","STATIC"), 
			                    new TL1enumItem("PRIVATEIP","PRIVATEIP"), 
		                        })
		                    ),
		                    new IntParam("INT", "GNE Group","gnegroup", "GNEGROUP", false,
		                     false, false, false, false , 3 /*outTL1ParmIndex*/, null /*AttrReadFmt*/,
		                    "1", "255"),
							new EnumParam("ENUM", "Primary","primary", "PRIMARY", false,
		                     false, false, false, false , 4 /*outTL1ParmIndex*/, null /*AttrReadFmt*/, 
		                        new TL1enum(new TL1enumItem[] { 
		                           new TL1enumItem("YES","YES"), 
			                    new TL1enumItem("NO","NO"), 
		                        })
		                    ),
		                    new StringParam("STRING", "Subnet Name","subnetname", "SUBNETNAME", false,
		                     false, false, false, false , 5 /*outTL1ParmIndex*/, null /*AttrReadFmt*/,
		                    "-2147483648", "2147483647", ".*+"),
		                    }
		           ) //ParamBlock[1] 
		         }, 6 /*totalOutParmIndexCount*/);
          
       	// Created last, so that cmdInput and cmdResp are already assigned when the instance is
       	// built.
       	emptyInstance = new RTRV_GNE()       ;
        
     }
    
    // no initializer here: it would run after the static block and clear the instance
    static public TL1_Message_Def emptyInstance;
    /**
     * Returns the one instance made in the static block, not a fresh object.
     */
    public TL1_Message_Def getEmptyMessage()
      {
       return emptyInstance;
      } 

public int getRequiredSecurityLevel()
  {return 1;}
    
    
    
    
public ParamBlock[] getResponseBlocks()
  {return cmdResp.getBlocks();}
    
 public ParamBlock[] getInputBlocks()
  {return cmdInput.getBlocks();}
    

/**
 * Names come from the input descriptor only, not the response.
 */
public String[] getParmNames() { return cmdInput.getParmNames();}


public CommandResponse getCommandResponse() {
        return cmdResp;
    }

    public CommandInput getCommandInput() {
        return cmdInput;
    }

/**
 * Slot 1 of the 2-slot send array that the no-argument constructor allocates from send_parm_count.
 */
public static final int SHELF_send_index = 1;


public static final int send_parm_count = 2;  /* TOTAL # TL1 fields in TL1 Parameter Block */    

/**
 * Each index must stay equal to the outTL1ParmIndex of the matching response parameter and to the
 * column read by its get_ method.
 */
public static final int GNEAid_resp_index = 0;
public static final int CONFIG_resp_index = 1;
public static final int ACCESS_resp_index = 2;
public static final int GNEGROUP_resp_index = 3;
public static final int PRIMARY_resp_index = 4;
public static final int SUBNETNAME_resp_index = 5;
public static final int resp_parm_count = 6;
           
/* The following are indexes based on the TOTAL # TL1 fields in TL1 Parameter Block */    
private static Param tl1SendIndexToParam(int parmTL1SendIndex)
  {return cmdInput.parms[ (parmTL1SendIndex - cmdInput.getParmIndexOffset()) ];}

/**
 * The response side applies no offset, unlike tl1SendIndexToParam.
 */
private static Param tl1RespIndexToParam(int parmTL1RespIndex)
  {return cmdResp.parms[parmTL1RespIndex];}    

    
public static String getRespHmiName(int parmTL1RespIndex)
  {return tl1RespIndexToParam(parmTL1RespIndex).readableName;}

public static String getInputHmiName(int parmTL1SendIndex)
  {return tl1SendIndexToParam(parmTL1SendIndex).readableName;}

    
public static String getRespAttrName(int parmTL1RespIndex)
  {return tl1RespIndexToParam(parmTL1RespIndex).name;}

public static String getInputAttrName(int parmTL1SendIndex)
  {return tl1SendIndexToParam(parmTL1SendIndex).name;}

/**
 * Inverse of tl1SendIndexToParam: the offset is added back, so the result is a send index rather
 * than an array position.
 */
public static int getInAttrIndex(String attributeName)
	  { return (cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset()); }

public static int getRespAttrIndex(String attributeName)
  {return cmdResp.getIndexFor(attributeName);}

    
    
/**
 * For example, CONFIG_resp_index (1) gives true because it is an EnumParam, and
 * GNEGROUP_resp_index (3) gives false because it is an IntParam.
 */
public static boolean isEnumeratedAttr(int parmTL1RespIndex)
	{return ( (tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam) ||
	          (tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam) );}

/**
 * Returns null for any other parameter type. Callers either test for null or call this only after
 * isEnumeratedAttr has returned true.
 */
private static TL1enum getTL1enum(Param parm)
  {TL1enum e = null;
  if (parm instanceof EnumParam)
      {e = ((EnumParam)parm).enumerate;}
  else if (parm instanceof BooleanParam) 
      {e = ((BooleanParam)parm).enumerate;}
  return e;
  }

/**
 * A null value read from the payload is returned as null without any enum lookup. Only enumerated
 * columns are mapped to HMI text.
 */
public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex)
	{String hmiVal =  getTL1AttrValue(lineIndex, parmTL1RespIndex);    
	     if ((hmiVal != null) && isEnumeratedAttr(parmTL1RespIndex))
	       {
	        TL1enum e = getTL1enum( cmdResp.parms[parmTL1RespIndex] );
	        hmiVal =  e.getHmiValue(hmiVal);
	       }
	
	return hmiVal;
	}


	 /** @return all HMI values of an enumerated response attribute */
public static String[] getAllHmiValues(int parmTL1RespIndex)
{
	 // Throws for non-enumerated indexes, for example GNEAid_resp_index (0), an IdentParam, or
	 // GNEGROUP_resp_index (3).
	 if (isEnumeratedAttr(parmTL1RespIndex))
	 	 {TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
	 	  String[] hmi_values = e.getAllHmiValues();
	      return hmi_values;
	     }
	    else throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex)); 
	}
     
 /**
  * @return all HMI values of an enumerated input attribute
  */
public static String[] getAllInHmiValues(int parmTL1SendIndex)
    {String[] sArray = null;
     // Decides by whether an enum exists rather than by isEnumeratedAttr, and reads the input
     // descriptor, not the response one.
     TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
     if (e != null)
        {sArray = e.getAllHmiValues();}
     else {throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));}
    return sArray;
    }
    

/**
 * Unlike getHmiAttrValue there is no null check. Non-enumerated columns come back as given:
 * GNEGROUP_resp_index with "12" returns "12".
 */
public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value)
	{String hmiVal =  tl1Value;
	
	     if (isEnumeratedAttr(parmTL1RespIndex))
	       {
	        TL1enum e = getTL1enum( cmdResp.parms[parmTL1RespIndex] );
	        hmiVal =  e.getHmiValue(hmiVal);
	       }
	
	return hmiVal;
	}



/**
 * Reverse of tl1ValToHmi, using the response parameter's enum. Non-enumerated values are returned
 * unchanged.
 */
public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue)
	{String tl1Val =  hmiValue;
	
	     if (isEnumeratedAttr(parmTL1RespIndex))
	       {
	        TL1enum e = getTL1enum( cmdResp.parms[parmTL1RespIndex] );
	        tl1Val =  e.getTL1Value(tl1Val);
	       }
	
	return tl1Val;
	}


/**
 * Used by every HMI-based input method below. A value for a parameter without an enum passes
 * through as is.
 */
public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue)
	{ String tl1Value =  hmiValue;

	  Param p = tl1SendIndexToParam(parmTL1SendIndex);

	  TL1enum e = getTL1enum(p);
	  if (e != null)
	     {tl1Value =  e.getTL1Value(hmiValue);}

	return tl1Value;
	}


	/**
	  * Check the validity of a TL1 (NOT HMI) attribute value for this Parameter.
	  * @throws <i>TL1ParmValidationException</i> if the TL1 attribute is invalid.
	  */
public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException
	{
   Param p = tl1SendIndexToParam(parmTL1SendIndex);
   p.validateTL1Val(parmTL1SendIndex, attrValue);
	}

	/**
	  * Check the validity of an HMI  attribute value for this Parameter.
	  * @throws <i>TL1ParmValidationException</i> if the HMI attribute is invalid.
	  */
public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException
    {
     Param p = tl1SendIndexToParam(parmTL1SendIndex);
     // The HMI text is first mapped to TL1 form, so the parameter's TL1 check sees the same text
     // that would be sent.
     p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }



	/**
	  * Invoke the parameter's TL1 validation method.
	  * @return error message if invalid, NULL if valid
	  */
public String isValidTL1Val(int parmTL1SendIndex, String attrValue)
	{
   Param p = tl1SendIndexToParam(parmTL1SendIndex);
   return p.isValidTL1Val(attrValue);
	}


public String isValidHmiVal(int parmTL1SendIndex, String attrValue)
	{
   Param p = tl1SendIndexToParam(parmTL1SendIndex);
   // Same conversion as validateHmiVal, but the error is returned as a string instead of thrown.
   return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
	}

public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue)
	{
     // Stores the converted TL1 value, so the send array never holds HMI text for enumerated
     // parameters.
     setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
    }


    /**
     * Column 0 matches GNEAid_resp_index. The row must exist in payloadLines.
     */
    public Object get_GNEAid(int rowIndex) {return payloadLines.get(rowIndex)[0];}

    /**
     * A null value returns null, which by the isValidTL1Val convention counts as valid. Otherwise
     * the value's toString is checked against response parameter 0. The other validateOutput_
     * methods follow the same pattern with their own column.
     */
    static public String validateOutput_GNEAid(Object value)
      { return (value == null) ? null : cmdResp.parms[0].isValidTL1Val(value.toString());}
        
    public Object get_config(int rowIndex) {return payloadLines.get(rowIndex)[1];}

    static public String validateOutput_config(Object value)
      { return (value == null) ? null : cmdResp.parms[1].isValidTL1Val(value.toString());}
        
    public Object get_access(int rowIndex) {return payloadLines.get(rowIndex)[2];}

    static public String validateOutput_access(Object value)
      { return (value == null) ? null : cmdResp.parms[2].isValidTL1Val(value.toString());}
        
    public Object get_gnegroup(int rowIndex) {return payloadLines.get(rowIndex)[3];}

    static public String validateOutput_gnegroup(Object value)
      { return (value == null) ? null : cmdResp.parms[3].isValidTL1Val(value.toString());}
        
    public Object get_primary(int rowIndex) {return payloadLines.get(rowIndex)[4];}

    static public String validateOutput_primary(Object value)
      { return (value == null) ? null : cmdResp.parms[4].isValidTL1Val(value.toString());}
        
    public Object get_subnetname(int rowIndex) {return payloadLines.get(rowIndex)[5];}

    static public String validateOutput_subnetname(Object value)
      { return (value == null) ? null : cmdResp.parms[5].isValidTL1Val(value.toString());}
        
        
 /**
  * The 6 matches resp_parm_count and getColumnCount.
  */
 public RTRV_GNE(String[] sendParms)
        {super(sendParms, 6, 100);
    	}        
    

 /**
  * Starts with an empty send array of send_parm_count slots, the form kept as emptyInstance.
  */
 public RTRV_GNE() { super(new String[send_parm_count], 6, 100);}

     public String getCommandName() { return "RTRV-GNE";}



    /**
     * Must agree with the six response parameters defined in the static block.
     */
    @Override
    public int getColumnCount()
       {return 6;}

     /**
      * Each payload line is a GenericPayloadLine bound to this message.
      */
     public PayloadLineInterface createPayloadLineContainer()
      { return new GenericPayloadLine(this);}

    
    
}
