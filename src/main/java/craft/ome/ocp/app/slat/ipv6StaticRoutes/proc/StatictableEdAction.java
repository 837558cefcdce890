/*
 * Edits an existing static route with a TL1 edit command that carries only the fields the dialog
 * reports as changed. start resets state, reads the AID and writes an "Editing" line. It then
 * prepares and sends the command, and returns false on a null reply or a DENY status. If no field
 * changed, nothing is sent and start still returns true, so end reports success. end and errorEnd
 * post the result and call the dialog's done or failed hook on the Swing event thread.
 */
package craft.ome.ocp.app.slat.ipv6StaticRoutes.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.ED_STATICROUTE;
import craft.ome.ocp.app.slat.ipv6StaticRoutes.draw.StatictableEdDialog;

import javax.swing.SwingUtilities;

public class StatictableEdAction extends SlatAction
{
    protected StatictableEdDialog _dialog;

	protected String aidString=null;

	public StatictableEdAction(StatictableEdDialog dialog, Processor processor)
    {
        super(processor);

		this._dialog=dialog;
     }

	
	/**
	 * Reset to true at each start, so prep always builds a new command. It is cleared by a failed
	 * or denied send and returned by start.
	 */
	boolean doRefresh = true;
	/**
	 * Becomes true when any get_changed_ value is non-null. While it is false, send is skipped.
	 */
	boolean isParmChanged = false;
	
    /**
     * Set only from a DENY reply, so it stays null when the send returned null.
     */
    String tl1FailureMessage =null;
	
	ED_STATICROUTE cmd_ED_STATICROUTE = null;

	
    protected void prep_ED_STATICROUTE() {
        if (doRefresh) {
	          // The command is stored as the last message as well as in its own field.
	          _lastMessage = cmd_ED_STATICROUTE = new ED_STATICROUTE();

// A null from a get_changed_ method means the field was left unchanged. An empty string is not
// null, so it is still set. For example, when only cost changed, only set_cost runs and
// isParmChanged becomes true.
String changedIpaddr= _dialog.get_changed_ipaddr();
if (changedIpaddr != null)
{isParmChanged=true;
	cmd_ED_STATICROUTE.set_ipaddr(changedIpaddr);
}

String changedPrefix= _dialog.get_changed_prefix();
if (changedPrefix != null){
	isParmChanged=true;
	cmd_ED_STATICROUTE.set_prefix(changedPrefix);
}


String changedNexthop= _dialog.get_changed_nexthop();
if (changedNexthop != null){
	isParmChanged=true;
	cmd_ED_STATICROUTE.set_nexthop(changedNexthop);
}

String changedCost= _dialog.get_changed_cost();
if (changedCost != null){
	isParmChanged=true;
	cmd_ED_STATICROUTE.set_cost(changedCost);
}

String changedRedistribut= _dialog.get_changed_redistribut();
if (changedRedistribut != null){
	isParmChanged=true;
	cmd_ED_STATICROUTE.set_redistribut(changedRedistribut);
}

String changedRdtype= _dialog.get_changed_rdtype();
if (changedRdtype != null){
	isParmChanged=true;
	cmd_ED_STATICROUTE.set_rdtype(changedRdtype);
}

String changedDescription= _dialog.get_changed_description();
if (changedDescription != null){
	isParmChanged=true;
	cmd_ED_STATICROUTE.set_description(changedDescription);
}

	    }
    }

   protected void send_ED_STATICROUTE()
	{
        // When no field changed, the send is skipped and doRefresh stays true, so start returns
        // true with nothing sent.
        if (doRefresh && isParmChanged) {
            if (_tl1Session.sendTL1Command(cmd_ED_STATICROUTE) == null) {
               
				System.out.println("error sending ED_STATICROUTE");
                doRefresh = false;
            } else if (cmd_ED_STATICROUTE.getLastStatus().equalsIgnoreCase("DENY")) {
                doRefresh = false;
				// This comment is shown after "Failed editing" in the info area by
				// postMessageToInfoAreaFailure.
				tl1FailureMessage=cmd_ED_STATICROUTE.getLastComment();
            }
        }
    }


	 public void end() {

        postMessageToInfoAreaSuccess();

        SwingUtilities.invokeLater(new Runnable() {

            public void run() {

                _dialog.okButtonClicked_done();
            }
        });
    }


	public void errorEnd() {

      
        postMessageToInfoAreaFailure(tl1FailureMessage);

        SwingUtilities.invokeLater(new Runnable() {

            public void run() {

                _dialog.okButtonClicked_failed();
            }
        });
    }


	protected void preMessageToInfoArea() {
         _dialog.getSlatContainer().newLineComment("Editing " + aidString + " ...",null);
    }

	protected void postMessageToInfoAreaSuccess() {

       
        _dialog.getSlatContainer().newLineComment("Succeeded editing " + aidString,"Static Routes Provisioning: Succeeded editing " + aidString );
    }

	protected void postMessageToInfoAreaFailure(String tl1FailureString) {

       
        // The step index passed here lets the container mark this dialog's step as failed.
        _dialog.getSlatContainer().stepFailure("Failed editing " + aidString + " - " + tl1FailureString,"Static Routes Provisioning: Failed editing " + aidString, _dialog.getStepIndex());
    }


	protected void getAidString(){
		aidString = _dialog.get_aid_String();
    }

public boolean start() {
        
		doRefresh = true;
		isParmChanged = false;
        tl1FailureMessage = null;

		// Must come before preMessageToInfoArea, which prints aidString.
		getAidString();
		
		preMessageToInfoArea();

        isParmChanged = false;
        // prep sees doRefresh as true because the first line of start has just reset it.
        prep_ED_STATICROUTE();

	    send_ED_STATICROUTE();

	return doRefresh;
}


}
