/*
 * Removes a shelf's provisioned data by sending four TL1 commands in a fixed order through the
 * inherited session: RMV_EQPT on the SP or CTM card, two ED_SHELF edits that each set one
 * attribute to DISABLE, then DLT_SHELF. Each prep method builds a command into a field and points
 * _lastMessage at it. The matching send method transmits the command and clears doRefresh on a
 * send failure or a DENY reply, keeping the reply comment. start() runs the pairs, writes the
 * outcome to the step container and returns doRefresh. end() and errorEnd() then pass the outcome
 * to the drawer on the Swing thread.
 */
package craft.ome.ocp.app.slat.neIdent.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.DLT_SHELF;
import craft.base.fwk.tl1.cmds.ED_SHELF;
import craft.base.fwk.tl1.cmds.RMV_EQPT;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;
import craft.ome.ocp.app.slat.neIdent.draw.OverGenDraw;

import javax.swing.SwingUtilities;

public class DeleteAction extends SlatAction {
	
	protected OverGenDraw _drawer;

	/**
	 * Stays true until any send fails or is denied; start() sets it back to true and returns its
	 * final value.
	 */
	boolean doRefresh = true;
    boolean isParmChanged = false;
    /**
     * Reply comment of the last denied command, shown by errorEndMessage(). A null send result
     * sets no comment.
     */
    String tl1FailureMessage = null;
    DLT_SHELF cmd_DLT_SHELF = null;
    RMV_EQPT cmd_RMV_EQPT = null;
    ED_SHELF cmd_ED_SHELF = null;
    /**
     * Set by prep_RMV_EQPT(). prep_ED_SHELF(), prep_ED_SHELF2() and prep_DLT_SHELF() read the
     * shelf number from it, so they rely on that call coming first.
     */
    private StepCommonOmeOcp _slatComms = null;
    public DeleteAction(OverGenDraw drawer, Processor processor) {
		super(processor);
		_drawer = drawer;
	}
    protected void endMessage() {
        String editMessage = "\nSuccessfully Deleted provisioned data on the shelf";
        ((OverGenDraw)_drawer)._slatContainer.newCommentWithNewline(editMessage, editMessage);
        ((OverGenDraw)_drawer)._slatContainer.stepSuccessWithNewline(_drawer.getStepIndex());
    }

    protected void errorEndMessage() {
        String editMessage = "\nFailed Deleting " + "provisioned data on the shelf"+": "+tl1FailureMessage+"\n";
        ((OverGenDraw)_drawer)._slatContainer.stepFailureWithNewline(editMessage, editMessage, _drawer.getStepIndex());
   
    }
    @Override
    public void end() {
         // invokeLater queues the drawer callback on the Swing event thread instead of running it
         // on the calling thread.
         SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                _drawer.deleteButtonClicked_done();
            }
        });
    }
    @Override
    public void errorEnd() {
        SwingUtilities.invokeLater(new Runnable() {
           public void run() {
               _drawer.deleteButtonClicked_failed("Provisioned data on the shelf");
           }
       });
   
    }
    protected void prep_DLT_SHELF() {
        cmd_DLT_SHELF = new DLT_SHELF();
        _lastMessage = cmd_DLT_SHELF;

       // The AID is the shelf prefix followed by the shelf number from _slatComms; index 1 of
       // sendData carries it.
       String aidString = StepCommonOmeOcp.SHELF_HYPHEN + _slatComms.getShelfNum();
        cmd_DLT_SHELF.sendData[1] = aidString;
        
    }
    protected void send_DLT_SHELF() {
        // A null result from sendTL1Command counts as a send failure. A reply with status DENY, in
        // any letter case, also fails the step and keeps its comment.
        if (_tl1Session.sendTL1Command(cmd_DLT_SHELF) == null) {
            System.out.println("error sending DLT_SHELF");
            doRefresh = false;
        } else {
            if (cmd_DLT_SHELF.getLastStatus().equalsIgnoreCase("DENY")) {
                doRefresh = false;
                tl1FailureMessage = cmd_DLT_SHELF.getLastComment();
            }
        }

    }
    protected void prep_RMV_EQPT() 
    {
        // Skipped when doRefresh is false, but start() resets it just before calling this, so in
        // that flow the method runs and sets _slatComms.
        if (doRefresh) {
        	cmd_RMV_EQPT = new RMV_EQPT();
            _lastMessage = cmd_RMV_EQPT;
            String aidString = null;
            _slatComms = ((StepCommonOmeOcp) ((OverGenDraw)_drawer)._slatContainer.getStepCommon());
            String neType = _slatComms.getNEType(_drawer._craftContainer.getTL1Session());
            // The AID depends on the NE type. 14-SLOT, 6500-7, 2-SLOT and 7-SLOT use the SP prefix
            // with the HYPHEN_SLOT15 suffix. 32-SLOT uses SP with HYPHEN_SLOT41, and 6500-T12 and
            // 6500-T24 use CTM with HYPHEN_SLOT41. For shelf 2 on a 32-SLOT NE, the AID is
            // SP_HYPHEN + "2" + HYPHEN_SLOT41. Any other type leaves the AID null.
            if (neType.equals("14-SLOT") || neType.equals("6500-7") || neType.equals("2-SLOT") || neType.equals("7-SLOT")) {
                aidString = StepCommonOmeOcp.SP_HYPHEN +
                        _slatComms.getShelfNum() + StepCommonOmeOcp.HYPHEN_SLOT15;
            } else if (neType.equals("32-SLOT") ) {
                aidString = StepCommonOmeOcp.SP_HYPHEN +
                        _slatComms.getShelfNum() + StepCommonOmeOcp.HYPHEN_SLOT41;
            } else if (neType.equals("6500-T12") || neType.equals("6500-T24")) {
                aidString = StepCommonOmeOcp.CTM_HYPHEN +
                        _slatComms.getShelfNum() + StepCommonOmeOcp.HYPHEN_SLOT41;
            } 
            
            cmd_RMV_EQPT.sendData[1] = aidString;
            
        }
        
    }
    protected void send_RMV_EQPT() {
        if (_tl1Session.sendTL1Command(cmd_RMV_EQPT) == null) {
            System.out.println("error sending cmd_RMV_EQPT");
            doRefresh = false;
        } else {
            if (cmd_RMV_EQPT.getLastStatus().equalsIgnoreCase("DENY")) {
                doRefresh = false;
                tl1FailureMessage = cmd_RMV_EQPT.getLastComment();
            }
        }

    }
    protected void prep_ED_SHELF() {
    	cmd_ED_SHELF = new ED_SHELF();
        _lastMessage = cmd_ED_SHELF;

       String aidString = StepCommonOmeOcp.SHELF_HYPHEN + _slatComms.getShelfNum();
        cmd_ED_SHELF.sendData[1] = aidString;
        cmd_ED_SHELF.set_primary("DISABLE");       
    }
    /**
     * Uses the same AID as prep_ED_SHELF() but disables tidc instead of primary. It replaces
     * cmd_ED_SHELF, so send_ED_SHELF() sends whichever command was built last.
     */
    protected void prep_ED_SHELF2() {
    	cmd_ED_SHELF = new ED_SHELF();
        _lastMessage = cmd_ED_SHELF;

       String aidString = StepCommonOmeOcp.SHELF_HYPHEN + _slatComms.getShelfNum();
        cmd_ED_SHELF.sendData[1] = aidString;
        cmd_ED_SHELF.set_tidc("DISABLE");
    }
    protected void send_ED_SHELF() {
        if (_tl1Session.sendTL1Command(cmd_ED_SHELF) == null) {
            System.out.println("error sending cmd_ED_SHELF");
            doRefresh = false;
        } else {
            if (cmd_ED_SHELF.getLastStatus().equalsIgnoreCase("DENY")) {
                doRefresh = false;
                tl1FailureMessage = cmd_ED_SHELF.getLastComment();
            }
        }

    }
    @Override
    public boolean start() {
        doRefresh = true;
        isParmChanged = false;
        tl1FailureMessage = null;
        
        // RMV_EQPT comes first because its prep sets _slatComms. Each later command is still built
        // and sent after an earlier failure; only doRefresh and tl1FailureMessage record the
        // failure, so the failure text shows the last denial.
        prep_RMV_EQPT();
        send_RMV_EQPT();
        prep_ED_SHELF();
        send_ED_SHELF();
        prep_ED_SHELF2();
        send_ED_SHELF();
        prep_DLT_SHELF();
        send_DLT_SHELF();
        
        
        if (doRefresh) {
            endMessage();
        } else {
            errorEndMessage();
        }
        
        // false means the delete was not successful
        return doRefresh;
    }

}
