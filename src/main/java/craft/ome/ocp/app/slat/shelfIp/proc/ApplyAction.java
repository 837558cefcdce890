/*
 * Runs the apply step for shelf IP editing: start resets its per-run flags, prep_ED_IP builds an
 * ED_IP command holding only the address and netmask the drawer reports as changed, and send_ED_IP
 * sends it when anything changed. The outcome in doRefresh picks the success or failure text
 * posted to the slat container and is returned from start. end and errorEnd then hand control back
 * to the drawer on the Swing event thread.
 */
package craft.ome.ocp.app.slat.shelfIp.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.ED_IP;
import craft.ome.ocp.app.slat.shelfIp.draw.OverGenDraw;

import javax.swing.SwingUtilities;

public class ApplyAction extends SlatAction {

    /**
     * Drawer that supplies the edited values and whose slat container and step index receive the
     * result messages.
     */
    protected OverGenDraw _drawer;
    
    public ApplyAction(OverGenDraw drawer, Processor processor) { 
        super(processor);
        _drawer = drawer;
    }

    boolean           doRefresh       = true;
    boolean           isParmChanged   = false;
    String            tl1FailureMessage = null;
    
    @Override
    public boolean start() {
        // Resetting all three here means the outcome reflects only this run, whatever an earlier
        // start left behind.
        doRefresh = true;
        isParmChanged = false;
        tl1FailureMessage = null;

        isParmChanged = false;
        prep_ED_IP();
        send_ED_IP();

        if ( doRefresh ) {
            endMessage();
        } else { 
            errorEndMessage();
        }
        return doRefresh;

    }

    ED_IP cmd_ED_IP = null;
    /**
     * A null from a drawer getter means that field was not changed, so it is left off the command;
     * isParmChanged becomes true if either field is set. The new command is also stored in the
     * inherited _lastMessage.
     */
    protected void prep_ED_IP() { 

        if ( doRefresh ) {
            cmd_ED_IP = new ED_IP();
            _lastMessage = cmd_ED_IP;
            
            String changedParm = _drawer.get_edt_changed_ipaddr();
            if (changedParm != null) { 
                isParmChanged = true;
                cmd_ED_IP.set_ipaddr(changedParm);
            }

            changedParm = _drawer.get_edt_changed_netmask();
            if (changedParm != null) { 
                isParmChanged = true;
                cmd_ED_IP.set_netmask(changedParm);
            }   
        }
        
    }

    protected void send_ED_IP() { 

        // With nothing changed no command is sent and doRefresh stays true, so start still reports
        // success.
        if (isParmChanged) {
            if (_tl1Session.sendTL1Command(cmd_ED_IP) == null) {
                System.out.println("error sending ED_IP");
                doRefresh = false;
            } else if ( cmd_ED_IP.getLastStatus().equalsIgnoreCase("DENY") ) { 
                doRefresh = false;
                tl1FailureMessage = cmd_ED_IP.getLastComment();
            }
        }
    }

    protected void endMessage() {
        
    	String msgStr = "\nSucceeded editing 'Shelf IP Provisioning' attributes"; 
    	
        ((OverGenDraw) _drawer)._slatContainer.newCommentWithNewline(msgStr, msgStr);
        ((OverGenDraw) _drawer)._slatContainer.stepSuccessWithNewline(_drawer.getStepIndex());

    }

    protected void errorEndMessage() {
        
    	String msgStr = "\nFailed editing 'Shelf IP Provisioning' attributes: " + tl1FailureMessage + "\n"; 

        ((OverGenDraw) _drawer)._slatContainer.stepFailureWithNewline(msgStr, msgStr, _drawer.getStepIndex());
        
    }

    
    @Override
    public void end() {

        // invokeLater queues the drawer callback to run later on the Swing event dispatch thread
        // rather than on the calling thread.
        Runnable endRunner = new Runnable() { 
            @Override
            public void run() { 
                _drawer.applyButtonClicked_done();
            }
        };
        SwingUtilities.invokeLater(endRunner);
        
    }

    @Override
    public void errorEnd() {
        Runnable endRunner = new Runnable() { 
            @Override
            public void run() { 
                _drawer.applyButtonClicked_failed(null);
            }
        };
        SwingUtilities.invokeLater(endRunner);
        
    }


}
