/*
 * Applies the edits from a basic NE configuration screen by sending a fixed series of TL1 commands
 * through the inherited session. Each command has a prep method and a send method. The prep method
 * builds the command from the values the drawer reports as changed, and the send method transmits
 * it only when prep found a change. The shared fields doRefresh, isParmChanged and
 * tl1FailureMessage carry state between these pairs, so start resets them before a run and clears
 * isParmChanged before each prep. A failure stops the rest of the chain and selects the closing
 * message and the return value.
 */
package craft.ome.ocp.app.slat.basicSlat.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.ED_IP;
import craft.base.fwk.tl1.cmds.ED_SHELF;
import craft.base.fwk.tl1.cmds.ED_SYS;
import craft.base.fwk.tl1.cmds.ENT_SHELF;
import craft.base.fwk.tl1.cmds.SET_SID;
import craft.ome.ocp.app.slat.basicSlat.draw.OverGenDraw;

import javax.swing.SwingUtilities;

public class ApplyAction extends SlatAction {
    protected OverGenDraw _drawer;
    /**
     * Stays true until a command gets a null response or a DENY status. Once it is false, every
     * later prep builds nothing and every later send is skipped, and start returns it as the
     * overall result.
     */
    boolean doRefresh=true;
    /**
     * A prep sets this when the drawer reports at least one changed value, and the matching send
     * transmits only while it is true, so an unchanged group causes no TL1 traffic.
     */
    boolean isParmChanged=false;
    /**
     * Holds the comment of the denied command; a null response leaves it unchanged.
     */
    String tl1FailureMessage=null;

    public ApplyAction(OverGenDraw drawer,Processor processor) { 
        super(processor); 
        this._drawer=drawer;
    }

    ENT_SHELF cmd_ENT_SHELF=null;

    /**
     * Only the site ID and primary values that the drawer marks as changed are set; a null getter
     * result leaves that field unset on the command.
     */
    protected void prep_ENT_SHELF() {
        if(doRefresh) {
            cmd_ENT_SHELF=new  ENT_SHELF();
            _lastMessage=cmd_ENT_SHELF;
            String value;
            value=_drawer.get_edt_changed_siteid();
            if(value!=null) {
                isParmChanged=true;
                cmd_ENT_SHELF.set_siteid(value);
            }
            value=_drawer.get_edt_changed_primary();
            if(value!=null) {
                isParmChanged=true;
                cmd_ENT_SHELF.set_primary(value);
            }
        }
    }


    /**
     * Sends the command built by the preceding prep. A null response counts as a failure with no
     * comment. A DENY status, compared ignoring case, also keeps the command's last comment for
     * the failure text.
     */
    protected void send_ENT_SHELF() {
        if(isParmChanged ){
            Object response=_tl1Session.sendTL1Command(cmd_ENT_SHELF);
            if(response==null){
                System.out.println("error sending ENT_SHELF");
                doRefresh=false;
            } else if(cmd_ENT_SHELF.getLastStatus().equalsIgnoreCase("DENY")) {
                doRefresh=false;
                tl1FailureMessage=cmd_ENT_SHELF.getLastComment();
            }
        }
    }

    ED_SHELF cmd_ED_SHELF=null;

    /**
     * Edit-mode counterpart of prep_ENT_SHELF, copying the same two changed values into ED_SHELF.
     */
    protected void prep_ED_SHELF() {
        if(doRefresh) {
            cmd_ED_SHELF=new  ED_SHELF();
            _lastMessage=cmd_ED_SHELF;
            String value;
            value=_drawer.get_edt_changed_siteid();
            if(value!=null) {
                isParmChanged=true;
                cmd_ED_SHELF.set_siteid(value);
            }
            value=_drawer.get_edt_changed_primary();
            if(value!=null) {
                isParmChanged=true;
                cmd_ED_SHELF.set_primary(value);
            }
        }
    }

    protected void send_ED_SHELF() {
        if(isParmChanged) {
            Object response=_tl1Session.sendTL1Command(cmd_ED_SHELF);
            if(response==null){
                System.out.println("error sending ED_SHELF");
                doRefresh=false;
            } else if(cmd_ED_SHELF.getLastStatus().equalsIgnoreCase("DENY")) {
                doRefresh=false;
                tl1FailureMessage=cmd_ED_SHELF.getLastComment();
            }
        }
    }

    SET_SID cmd_SET_SID=null;

    protected void prep_SET_SID() {
        if(doRefresh) {
            cmd_SET_SID=new   SET_SID();
            _lastMessage=cmd_SET_SID;
            // The target comes from the drawer's shelf value, so shelf 1 gives SHELF-1 in
            // sendData[1]; this is filled in even when the SID is unchanged and nothing is sent.
            String tid=_drawer.get_edt_SHELF().toString();
            tid="SHELF-"+tid;
            cmd_SET_SID.sendData[1]=tid;
            String value;
            value=_drawer.get_edt_changed_sid();
            if(value!=null) {
                isParmChanged=true;
                cmd_SET_SID.set_sid(value);
            }
        }
    }

    protected void send_SET_SID() {
        if(isParmChanged) {
            Object response=_tl1Session.sendTL1Command(cmd_SET_SID);
            if(response==null){
                System.out.println("error sending SET_SID");
                doRefresh=false;
            } else if(cmd_SET_SID.getLastStatus().equalsIgnoreCase("DENY")) {
                doRefresh=false;
                tl1FailureMessage=cmd_SET_SID.getLastComment();
            }
        }
    }

    ED_SYS cmd_ED_SYS=null;

    /**
     * Up to four system settings go into one ED_SYS, and any single changed value is enough to
     * send the command with every field that was set.
     */
    protected void prep_ED_SYS() {
        if(doRefresh) {
            cmd_ED_SYS=new  ED_SYS();
            _lastMessage=cmd_ED_SYS;
            String tid=_drawer.get_edt_SHELF().toString();
            tid="SHELF-"+tid;
            cmd_ED_SYS.sendData[1]=tid;
            String value;
            value=_drawer.get_edt_changed_nemode();
            if(value!=null) {
                isParmChanged=true;
                cmd_ED_SYS.set_nemode(value);
            }
            value=_drawer.get_edt_changed_provcurrentinfo();
            if(value!=null) {
                isParmChanged=true;
                cmd_ED_SYS.set_provcurrentinfo(value);
            }
            value=_drawer.get_edt_changed_gcc0mode();
            if(value!=null) {
                isParmChanged=true;
                cmd_ED_SYS.set_gcc0mode(value);
            }
            value=_drawer.get_edt_changed_docautodellos();
            if(value!=null) {
                isParmChanged=true;
                cmd_ED_SYS.set_docautodellos(value);
            }
        }
    }

    protected void send_ED_SYS() {
        if(isParmChanged) {
            Object response=_tl1Session.sendTL1Command(cmd_ED_SYS);
            if(response==null){
                System.out.println("error sending ED_SYS");
                doRefresh=false;
            } else if(cmd_ED_SYS.getLastStatus().equalsIgnoreCase("DENY")) {
                doRefresh=false;
                tl1FailureMessage=cmd_ED_SYS.getLastComment();
            }
        }
    }

    ED_IP cmd_ED_IP=null;

    /**
     * Only address and netmask are set here; unlike SET_SID and ED_SYS, no shelf identifier is
     * placed in sendData.
     */
    protected void prep_ED_IP() {
        if(doRefresh) {
            cmd_ED_IP=new   ED_IP();
            _lastMessage=cmd_ED_IP;
            String value;
            value=_drawer.get_edt_changed_ipaddr();
            if(value!=null) {
                isParmChanged=true;
                cmd_ED_IP.set_ipaddr(value);
            }
            value=_drawer.get_edt_changed_netmask();
            if(value!=null) {
                isParmChanged=true;
                cmd_ED_IP.set_netmask(value);
            }
        }
    }

    protected void send_ED_IP() {
        if(isParmChanged) {
            Object response=_tl1Session.sendTL1Command(cmd_ED_IP);
            if(response==null){
                System.out.println("error sending ED_IP");
                doRefresh=false;
            } else if(cmd_ED_IP.getLastStatus().equalsIgnoreCase("DENY")) {
                doRefresh=false;
                tl1FailureMessage=cmd_ED_IP.getLastComment();
            }
        }
    }

    /**
     * Writes the success text and marks the drawer's current step as succeeded; start calls this
     * directly, not through invokeLater.
     */
    protected void endMessage() {
        String editMessage = "\nSucceeded editing 'Basic NE Configuration' attributes";
        ((OverGenDraw)_drawer)._slatContainer.newCommentWithNewline(editMessage,editMessage);
        ((OverGenDraw)_drawer)._slatContainer.stepSuccessWithNewline(_drawer.getStepIndex());
    }

    /**
     * Marks the drawer's current step as failed, appending tl1FailureMessage, which holds the
     * denial comment when a command was denied.
     */
    protected void errorEndMessage() {
        String editMessage = "\nFailed editing 'Basic NE Configuration' attributes: " + tl1FailureMessage + "\n";
        ((OverGenDraw)_drawer)._slatContainer.stepFailureWithNewline(editMessage,editMessage,_drawer.getStepIndex());
    }

    @Override
    public  void end() {
        // Hands the drawer's completion callback to the Swing event dispatch thread, so the
        // drawer's UI state is updated there whichever thread calls end.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run(){
                _drawer.applyButtonClicked_done();
             }
        });
    }

    @Override
    public  void errorEnd() {
        // Same hand-off for the failure path, passing null to applyButtonClicked_failed.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run(){
                _drawer.applyButtonClicked_failed(null);
             }
        });
    }

    @Override
    public boolean start() {
        // Resetting all three fields lets the same instance run again after an earlier failed run.
        doRefresh=true;
        isParmChanged=false;
        tl1FailureMessage=null;
        // In create mode isParmChanged is forced true before prep, so ENT_SHELF is sent even when
        // no field changed; otherwise ED_SHELF is sent only for changed values.
        if(_drawer._isCreateMode) { 
            if(true){
                isParmChanged=true;
                prep_ENT_SHELF();
                send_ENT_SHELF();
                // The creation result is posted to the event dispatch thread, so it can appear
                // after the text that endMessage or errorEndMessage writes directly below.
                if(doRefresh) {
                    SwingUtilities.invokeLater(new Runnable(){
                        @Override
                        public void run() {  
                            String createMessage = "Succeeded creating a 'Shelf' entity";
                            ((OverGenDraw)_drawer)._slatContainer.newCommentWithNewline(createMessage,createMessage);
                        }
                    });
                } else {
                    SwingUtilities.invokeLater(new Runnable(){
                        @Override
                        public void run() {  
                            String createMessage = "Failed creating a 'Shelf' entity";
                            ((OverGenDraw)_drawer)._slatContainer.stepFailureWithNewline(createMessage,createMessage,_drawer.getStepIndex());
                        }
                    });
                }
            }
        } else if(true){
            isParmChanged=false;
            prep_ED_SHELF();
            send_ED_SHELF();
        }
        // Each later group clears isParmChanged first so it is sent only for its own changes;
        // after an earlier failure its prep builds nothing and its send is skipped.
        if(true){
            isParmChanged=false;
            prep_SET_SID();
            send_SET_SID();
        }
        if(true){
            isParmChanged=false;
            prep_ED_SYS();
            send_ED_SYS();
        }
        if(true){
            isParmChanged=false;
            prep_ED_IP();
            send_ED_IP();
        }
        // doRefresh now reflects the whole chain: a DENY on ED_SYS, for example, skips ED_IP and
        // produces the failure text with ED_SYS's comment.
        if(doRefresh) {
            endMessage();
        } else {
            errorEndMessage();
        }

        return doRefresh;
    }
}
