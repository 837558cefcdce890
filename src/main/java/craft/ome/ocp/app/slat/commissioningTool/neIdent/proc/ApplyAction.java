/*
 * Sends edited NE Identification values to the network element as three TL1 commands in a fixed
 * order: SET_SID, then SET_CLLI, then SET_EXTSID. Each value is read from the OverGenDraw drawer.
 * start resets the shared flags, runs each prep/send pair and writes a success or failure step
 * message. Once one command fails or is denied, doRefresh stays false and no later command is
 * built or sent. end and errorEnd hand the outcome back to the drawer on the Swing event thread.
 */
package craft.ome.ocp.app.slat.commissioningTool.neIdent.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.SET_CLLI;
import craft.base.fwk.tl1.cmds.SET_EXTSID;
import craft.base.fwk.tl1.cmds.SET_SID;
import craft.ome.ocp.app.slat.commissioningTool.neIdent.draw.OverGenDraw;

import javax.swing.SwingUtilities;

public class ApplyAction extends SlatAction {	
    protected OverGenDraw    _drawer;
    /**
     * These flags are shared by the three prep/send pairs. doRefresh turns false on the first
     * failure. isParmChanged says whether the current pair has a value to send. tl1FailureMessage
     * holds the comment from a DENY reply.
     */
    boolean doRefresh = true;
    boolean isParmChanged= false;
    String tl1FailureMessage = null;
    public ApplyAction(OverGenDraw drawer, Processor processor) {
        super(processor);
        _drawer = drawer;
    }
   
    //  SET-SID
    SET_SID cmd_SET_SID = null;
    /**
     * The command is built only while no earlier step has failed. A null from get_edt_changed_sid
     * leaves isParmChanged false, so send_SET_SID sends nothing.
     */
    protected void prep_SET_SID() {
        if(doRefresh) {
            cmd_SET_SID = new SET_SID();
            _lastMessage = cmd_SET_SID;
            String changedParm = _drawer.get_edt_changed_sid();
            if(changedParm != null) {
                isParmChanged = true;
                cmd_SET_SID.set_sid(changedParm);
            }
        }
    }
    protected void send_SET_SID() {
        if(isParmChanged) {
            // A null reply counts as a failure. A DENY status also fails the step and keeps the
            // NE's comment for errorEndMessage.
            if(_tl1Session.sendTL1Command(cmd_SET_SID) == null) {
                System.out.println("error sending SET_SID");
                doRefresh = false;
            }else if(cmd_SET_SID.getLastStatus().equalsIgnoreCase("DENY")){
            	doRefresh = false;
            	tl1FailureMessage = cmd_SET_SID.getLastComment();
            }
        }
    }
    
    
    //  SET-CLLI
    SET_CLLI cmd_SET_CLLI = null;
    /**
     * Same pattern as prep_SET_SID, for the CLLI value.
     */
    protected void prep_SET_CLLI() {
        if(doRefresh) {
            cmd_SET_CLLI = new SET_CLLI();
            _lastMessage = cmd_SET_CLLI;
            String changedParm = _drawer.get_edt_changed_clli();
            if(changedParm != null) {
                isParmChanged = true;
                cmd_SET_CLLI.set_clli(changedParm);
            }
        }
    }
    protected void send_SET_CLLI() {
        if(isParmChanged) {
            if(_tl1Session.sendTL1Command(cmd_SET_CLLI) == null) {
                System.out.println("error sending SET_CLLI");
                doRefresh = false;
            }else if(cmd_SET_CLLI.getLastStatus().equalsIgnoreCase("DENY")){
            	doRefresh = false;
            	tl1FailureMessage = cmd_SET_CLLI.getLastComment();
            }
        }
    }
    
    // SET_EXTSID
    SET_EXTSID cmd_SET_EXTSID = null;
    protected void prep_SET_EXTSID() {
        if(doRefresh) {
            cmd_SET_EXTSID = new SET_EXTSID();
            _lastMessage = cmd_SET_EXTSID;
            String changedParm = _drawer.get_edt_changed_extsid();
            if(changedParm != null) {
                isParmChanged = true;
                cmd_SET_EXTSID.set_extsid(changedParm);
            }
        }
    }
    /**
     * Same failure handling as send_SET_SID: a null reply or a DENY status stops the sequence.
     */
    protected void send_SET_EXTSID() {
        if(isParmChanged) {
            if(_tl1Session.sendTL1Command(cmd_SET_EXTSID) == null) {
                System.out.println("error sending SET_EXTSID");
                doRefresh = false;
            }else if(cmd_SET_EXTSID.getLastStatus().equalsIgnoreCase("DENY")){
        		doRefresh = false; 
        		tl1FailureMessage  = cmd_SET_EXTSID.getLastComment();
        	}
        }
    }
    
    protected void endMessage(){
    	String editMessage = "\nSucceeded editing 'NE Identification' attributes";
    	((OverGenDraw)_drawer)._slatContainer.newCommentWithNewline(editMessage,editMessage);
    	((OverGenDraw)_drawer)._slatContainer.stepSuccessWithNewline(_drawer.getStepIndex());
    }
    /**
     * tl1FailureMessage is set only by a DENY reply, so any text after the colon comes from that
     * comment.
     */
    protected void errorEndMessage(){
    	String editMessage = "\nFailed editing 'NE Identification' attributes: " +tl1FailureMessage+"\n";
    	((OverGenDraw)_drawer)._slatContainer.stepFailureWithNewline(editMessage,editMessage,_drawer.getStepIndex());
    }

    /**
     * applyButtonClicked_done is queued on the Swing event thread with invokeLater rather than
     * called directly.
     */
    public void end() {
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
                _drawer.applyButtonClicked_done();
            }
        });
    }
    public void errorEnd() {
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
                _drawer.applyButtonClicked_failed(null);
            }
        });
    }
   
    /**
     * isParmChanged is cleared before each pair so that an earlier change cannot make a later,
     * unchanged command be sent. Example: unchanged SID, changed CLLI that the NE accepts, and
     * unchanged EXTSID send only SET_CLLI and return true. If SET_SID is denied instead, neither
     * later command is built and the method returns false.
     */
    public boolean start() {
        doRefresh = true;
        isParmChanged = false;
        tl1FailureMessage = null;
        
        isParmChanged = false;
        prep_SET_SID();
        send_SET_SID();
        
        isParmChanged = false;
        prep_SET_CLLI();
        send_SET_CLLI();
        
        isParmChanged = false;
        prep_SET_EXTSID();
        send_SET_EXTSID();
        
        if(doRefresh){
        	endMessage();
        }
        else{
        	errorEndMessage();
        }
        return doRefresh;
    }
}
