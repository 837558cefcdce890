/*
 * Reads NE identification and shelf equipment state from the network element and turns it into the
 * values and public flags that OverGenDraw shows after a refresh. start resets the equipment
 * flags, then sends six retrieve commands in order and parses each reply only when its send
 * succeeds. Inventory parsing decides whether the SP is the only card on the selected shelf. Alarm
 * parsing sets the MIC-missing flag or clears the fan, access panel and power flags.
 */
package craft.ome.ocp.app.slat.commissioningTool.neIdent.proc;

import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;
import craft.ome.ocp.app.slat.commissioningTool.neIdent.draw.OverGenDraw;

import java.util.ArrayList;

public class OverRefreshAction extends RefreshAction{
	 private OverGenDraw  _drawer;
	 /**
	  * start resets these flags to "equipment present, SP not alone". Alarm parsing only moves the
	  * equipment flags toward missing.
	  */
	 public int _selectedShelfNumber = 0;
	 protected String eqpt_AID = null;
	 public boolean sp_IsTheOnlyCard;
	 public boolean micCardMissing ;
	 public boolean fanExists ;
	 public boolean pwrCardExists ;
	 public boolean apExists;
	 public static String CIRCUIT_PACK_MISSING = "EQPT_MISSING";
	 public static String FAN_MISSING = "EQPT_MISSING_FAN";
	 public static String FAN_FAILED = "EQPT_FAIL_FAN";
	 private StepCommonOmeOcp _slatComms = null;
	public OverRefreshAction(OverGenDraw  drawer, Processor processor){
		super(drawer,processor);
		_drawer = drawer;
		_slatComms = (StepCommonOmeOcp)_drawer._slatContainer.getStepCommon();
	}
	/**
	 * Each alarm row that has both an AID and a condition type is checked against the branches in
	 * order by AID prefix, and only the first match applies. Example: an AID starting with
	 * StepCommonOmeOcp.FAN and a condition containing EQPT_FAIL_FAN sets fanExists to false. Rows
	 * that match no branch change nothing.
	 */
	protected void parse_RTRV_ALM_ALL(){
		ArrayList<Object[]> payloadLines = cmd_RTRV_ALM_ALL.payloadLines;
		int payloadLineCount = payloadLines.size();
		for (int i = 0; i < payloadLineCount; i++) {
	        Object aid_obj = cmd_RTRV_ALM_ALL.get_aid(i);
			Object ctype_obj = cmd_RTRV_ALM_ALL.get_condtype(i);
			if(aid_obj != null && ctype_obj != null){
				if(aid_obj.toString().startsWith(StepCommonOmeOcp.MIC) && ctype_obj.toString().contains(CIRCUIT_PACK_MISSING)) {
					micCardMissing = true;

				} else if((aid_obj.toString().startsWith(StepCommonOmeOcp.FAN) ) && (ctype_obj.toString().contains(FAN_MISSING) || ctype_obj.toString().contains(FAN_FAILED))) {
					fanExists = false;  
		
				} else if((aid_obj.toString().startsWith(StepCommonOmeOcp.AP)) && ctype_obj.toString().contains(CIRCUIT_PACK_MISSING)) {
					apExists = false;

				} else if((aid_obj.toString().startsWith(StepCommonOmeOcp.PWR)) && ctype_obj.toString().contains(CIRCUIT_PACK_MISSING)) {
					pwrCardExists = false;
				} 
			}
		}
	}

	/**
	 * Inventory AIDs are scanned in order. The first AID that starts with none of the listed
	 * prefixes sets sp_IsTheOnlyCard to false and ends the scan. An AID equal to SP_HYPHEN + shelf
	 * number + HYPHEN_SLOT15 or HYPHEN_SLOT41 sets it to true. The result is therefore true only
	 * when that SP row appears and no other kind of card does.
	 */
	protected void parse_RTRV_INVENTORY(){
		ArrayList<Object[]> payloadLines = cmd_RTRV_INVENTORY.payloadLines;
    	int payloadLineCount = payloadLines.size();
    	for (int i = 0; i < payloadLineCount; i++) {
    		Object aid_obj = cmd_RTRV_INVENTORY.get_aid(i);
    		if(aid_obj != null){
    			// any card besides the SP and the common shelf equipment means the SP is not alone
    			if((!aid_obj.toString().startsWith(StepCommonOmeOcp.EMPTY))  &&  
    					(!aid_obj.toString().startsWith(StepCommonOmeOcp.SP)) && 
    					(!aid_obj.toString().startsWith(StepCommonOmeOcp.FILLER)) && 
    					(!aid_obj.toString().startsWith(StepCommonOmeOcp.AP)) && 
    					(!aid_obj.toString().startsWith(StepCommonOmeOcp.PWR)) && 
    					(!aid_obj.toString().startsWith(StepCommonOmeOcp.MIC)) &&
    					(!aid_obj.toString().startsWith(StepCommonOmeOcp.FAN))
    				){
		    		sp_IsTheOnlyCard = false;
		    		break;
		    	} else {
		    		eqpt_AID=aid_obj.toString();
		    		if((StepCommonOmeOcp.SP_HYPHEN + _selectedShelfNumber + StepCommonOmeOcp.HYPHEN_SLOT15).equals(eqpt_AID)  ||
		    				(StepCommonOmeOcp.SP_HYPHEN + _selectedShelfNumber +StepCommonOmeOcp.HYPHEN_SLOT41).equals(eqpt_AID)) {
		    			sp_IsTheOnlyCard = true;
		    		}
		    	}
    		}
    	}
	}
	/**
	 * For every row, the NE type is taken from row 0, column 1 and passed through setNEType and
	 * getNEType with the TL1 session. The software issue comes from row i, so with several rows
	 * the last row's issue is kept. An empty reply leaves neType and swIssue unchanged.
	 */
	protected void parse_RTRV_NETYPE() {
	        // get each entry's info
	        ArrayList<Object[]> payloadLines = cmd_RTRV_NETYPE.payloadLines;
	        int payloadLineCount = payloadLines.size();
	        if (payloadLineCount >= 1) {
	            for (int i = 0; i < payloadLineCount; i++) {
	            		Object[] payloadLine = payloadLines.get(i);
	                    Object aidObj = payloadLine[0];
	                    String aidString =  (aidObj == null) ? null : aidObj.toString();
	                    Object o = cmd_RTRV_NETYPE.getDataAt(0,1);
	                    if(o == null){
	                    	neType = null;
	                    } else {
	                    	_slatComms.setNEType(o.toString());
	                        neType = _slatComms.getNEType(_drawer._craftContainer.getTL1Session());
	                    }
	                    o = cmd_RTRV_NETYPE.get_swIssue(i);
	                    if(o == null){
	                    	swIssue = null;
	                    } else{
	                    	swIssue = o.toString();
	                    }
	            }
	       }
	   }
	/**
	 * The shelf number is read first because parse_RTRV_INVENTORY builds the SP AIDs from it. The
	 * return value is refreshPassed, which starts as true here.
	 */
	public boolean start() {
		 _selectedShelfNumber= _drawer._craftContainer.craft.getSelectedShelfNumber();
		 sp_IsTheOnlyCard=false;
		 fanExists = true;
		 apExists = true;
		 micCardMissing= false ;
		 pwrCardExists = true;
	        refreshPassed = true;
	        if(send_RTRV_NETYPE()) parse_RTRV_NETYPE();
	        if(send_RTRV_HDR())    parse_RTRV_HDR();
	        if(send_RTRV_INVENTORY()) parse_RTRV_INVENTORY();
	        if(send_RTRV_CLLI())   parse_RTRV_CLLI();
	        if(send_RTRV_EXTSID())   parse_RTRV_EXTSID();
	        if(send_RTRV_ALM_ALL()) parse_RTRV_ALM_ALL();
	        return refreshPassed;
	}
}
