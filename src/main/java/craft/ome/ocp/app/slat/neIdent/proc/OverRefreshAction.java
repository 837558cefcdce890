/*
 * Refreshes the NE identification step for the selected shelf by sending TL1 retrievals through
 * the parent RefreshAction and parsing some of the replies here. It records the NE type and
 * software issue. It also records whether the shelf holds only listed common equipment with an SP
 * or CTM card, and whether one of three alarms is raised. start() clears the public flags,
 * re-reads the selected shelf, runs the queries in order and returns refreshPassed. The NE type
 * parsed here is stored in the shared StepCommonOmeOcp, where DeleteAction later reads it to
 * choose its RMV_EQPT AID.
 */
package craft.ome.ocp.app.slat.neIdent.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.fwk.tl1.cmds.RMV_EQPT;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;
import craft.ome.ocp.app.slat.neIdent.draw.OverGenDraw;

import java.util.ArrayList;

public class OverRefreshAction<_navTreeNode> extends RefreshAction{
	private OverGenDraw _drawer;
	
	/**
	 * The shelf whose AIDs parse_RTRV_INVENTORY() matches; read in the constructor and again on
	 * each start().
	 */
	private int _selectedShelfNumber = 0;
	protected String eqpt_AID = null;
	
	public boolean sp_IsTheOnlyCard;
	public boolean ctm_IsTheOnlyCard;
	public boolean shelfDataMissingAlarmExists;
	public boolean tdrfAlarmExists;
	public boolean lociAlarmExists;
	protected RMV_EQPT cmd_RMV_EQPT = null;
	private StepCommonOmeOcp _slatComms = null;
    /**
     * Condition-type substrings and a description text compared with alarm rows in
     * parse_RTRV_ALM_ALL().
     */
    private String SHELF_DATA_MISSING = "PROV_MISSING";
    private String LOSS_OF_CONTROL_EQUIPMENT = "CTRL_EQPT_UNAVAIL";
    private String TDRF= "RSTF";
    private String COM="COM";
    private String TDRF_DESC = "Transport Data Recovery Failed";
	public OverRefreshAction(OverGenDraw drawer, Processor processor) {
		super(drawer, processor);
		_drawer = drawer;
		
        _selectedShelfNumber = _drawer._craftContainer.craft.getSelectedShelfNumber();
        _slatComms = ((StepCommonOmeOcp) ((OverGenDraw)_drawer)._slatContainer.getStepCommon());
	}
	
    @Override
    protected void parse_RTRV_ALM_ALL() {
        ArrayList<Object[]> payloadLines = cmd_RTRV_ALM_ALL.payloadLines;
        int payloadLineCount = payloadLines.size();

        // The scan stops at the first row that passes any of the three alarm tests, so at most one
        // alarm flag is set per refresh. Rows without an AID or condition type are skipped. A COM
        // row counts as TDRF if its condition type contains TDRF or its description equals
        // TDRF_DESC ignoring case; a null description does not match.
        for (int i = 0; i < payloadLineCount; i++) {
            Object aid_obj = cmd_RTRV_ALM_ALL.get_aidtype(i);
            Object ctype_obj = cmd_RTRV_ALM_ALL.get_condtype(i);
            String desc_obj = (String)cmd_RTRV_ALM_ALL.get_conddescr(i);
            if ((aid_obj == null) || (ctype_obj == null)) {
                continue;
            }
            if (aid_obj.toString().equals(StepCommonOmeOcp.EQPT) && ctype_obj.toString().contains(SHELF_DATA_MISSING)) {
                shelfDataMissingAlarmExists = true;
                break;
            } else if (aid_obj.toString().equals(COM) && ctype_obj.toString().contains(LOSS_OF_CONTROL_EQUIPMENT)) {
                lociAlarmExists = true;
                break;
            } else if (aid_obj.toString().equals(COM) && (ctype_obj.toString().contains(TDRF) || TDRF_DESC.equalsIgnoreCase(desc_obj))) {
                tdrfAlarmExists = true;
                break;
            }
        }
    }
    @Override
    protected void parse_RTRV_INVENTORY() {
            ArrayList<Object[]> payloadLines = cmd_RTRV_INVENTORY.payloadLines;
            int payloadLineCount = payloadLines.size();

            for (int i = 0; i < payloadLineCount; i++) {
                Object aid_obj = cmd_RTRV_INVENTORY.get_aid(i);
                /*Get cards from the current shelf*/
                if ((aid_obj != null) && aid_obj.toString().indexOf("-"+_selectedShelfNumber+"-") != -1) {
                    // Cards with these prefixes are allowed on the shelf. Any other card on the
                    // shelf clears both only-card flags and ends the scan, so a single such card
                    // decides the result.
                    if (aid_obj.toString().startsWith(StepCommonOmeOcp.EMPTY) || aid_obj.toString().startsWith(StepCommonOmeOcp.SP)
                        		|| aid_obj.toString().startsWith(StepCommonOmeOcp.FILLER) || aid_obj.toString().startsWith(StepCommonOmeOcp.AP)
                    			|| aid_obj.toString().startsWith(StepCommonOmeOcp.PWR) || aid_obj.toString().startsWith(StepCommonOmeOcp.MIC)
    							|| aid_obj.toString().startsWith(StepCommonOmeOcp.FAN) || aid_obj.toString().startsWith(StepCommonOmeOcp.CTM)) {
                    	eqpt_AID = aid_obj.toString();
               		
                		// An SP with the HYPHEN_SLOT15 or HYPHEN_SLOT41 suffix sets
                		// sp_IsTheOnlyCard. A CTM with a suffix from HYPHEN_SLOT41 to
                		// HYPHEN_SLOT44 sets ctm_IsTheOnlyCard. Both flags stay set while later
                		// rows have allowed prefixes, and eqpt_AID keeps the last allowed AID.
                		if ((StepCommonOmeOcp.SP_HYPHEN+_selectedShelfNumber+ StepCommonOmeOcp.HYPHEN_SLOT15).equals(eqpt_AID)
										|| (StepCommonOmeOcp.SP_HYPHEN+_selectedShelfNumber+ StepCommonOmeOcp.HYPHEN_SLOT41).equals(eqpt_AID)) {
   						sp_IsTheOnlyCard = true;
                            
                        } else {
                            if ((StepCommonOmeOcp.CTM_HYPHEN+_selectedShelfNumber+ StepCommonOmeOcp.HYPHEN_SLOT41).equals(eqpt_AID)
            						|| (StepCommonOmeOcp.CTM_HYPHEN+_selectedShelfNumber+ StepCommonOmeOcp.HYPHEN_SLOT42).equals(eqpt_AID)
            						|| (StepCommonOmeOcp.CTM_HYPHEN+_selectedShelfNumber+ StepCommonOmeOcp.HYPHEN_SLOT43).equals(eqpt_AID)
        							|| (StepCommonOmeOcp.CTM_HYPHEN+_selectedShelfNumber+ StepCommonOmeOcp.HYPHEN_SLOT44).equals(eqpt_AID)) {
                        	ctm_IsTheOnlyCard = true;
                        }
                        }
                        
                       
                    } else {
                    	sp_IsTheOnlyCard = false;
                        ctm_IsTheOnlyCard = false;
                        break;
                    }
                }
            }
    }
    
    
    @Override
    protected void parse_RTRV_NETYPE() {
        ArrayList<Object[]> payloadLines = cmd_RTRV_NETYPE.payloadLines;
        int payloadLineCount = payloadLines.size();

        if (payloadLineCount >= 1) {
            for (int i = 0; i < payloadLineCount; i++) {
                Object[] payloadLine = payloadLines.get(i);
                Object aidObj = payloadLine[0];
                String aidString = aidObj == null ? null : aidObj.toString();

                // The NE type is always taken from row 0, column 1, whatever i is. It is saved
                // into _slatComms and read back through getNEType() with the current TL1 session.
                // A null value sets neType to null and leaves _slatComms unchanged.
                Object dataObj = cmd_RTRV_NETYPE.getDataAt(0, 1);
                if (dataObj == null) {
                    neType = null;
                } else {
                    
                	_slatComms.setNEType(dataObj.toString());
                    
                                     
                    neType = _slatComms.getNEType(_drawer._craftContainer.getTL1Session());
                }
               
                

                // The software issue comes from row i, so when there are several rows the last one
                // wins.
                Object swIssueObj = cmd_RTRV_NETYPE.get_swIssue(i);
                if (swIssueObj == null) {
                    swIssue = null;
                } else {
                    swIssue = swIssueObj.toString();
                }
            }
        }
    }
	@Override
    public boolean start() {
		// The alarm and only-card flags are reset here, so no value carries over from an
		// earlier refresh.
		shelfDataMissingAlarmExists = false;
		tdrfAlarmExists = false;
		lociAlarmExists = false;
		sp_IsTheOnlyCard = false;
		ctm_IsTheOnlyCard = false;
        
        
		// Re-read so that a change in the selected shelf since construction is picked up.
		_selectedShelfNumber = _drawer._craftContainer.craft.getSelectedShelfNumber();
        // Reset refreshPassed.
        refreshPassed = true;

        // The NE type is retrieved first. Each later query is still sent even if an earlier one
        // did not succeed.
        if (send_RTRV_NETYPE()) {
            parse_RTRV_NETYPE();
        }

            if (send_RTRV_HDR()) {
                parse_RTRV_HDR();
            }

       
            if (send_RTRV_CLLI()) {
                parse_RTRV_CLLI();
            }
            if (send_RTRV_EXTSID()) {
                parse_RTRV_EXTSID();
            }
            
         // Because of the &&, inventory is only retrieved and parsed when RTRV_SHELF succeeds.
         if (send_RTRV_SHELF() && send_RTRV_INVENTORY()) {
    		 parse_RTRV_INVENTORY();
    	 }
         
   
    	
        if (send_RTRV_ALM_ALL()) {
            parse_RTRV_ALM_ALL();
        }

        // Nothing in this class sets refreshPassed to false after the reset above.
        return refreshPassed;
    }

}
