/*
 * Deletes one static route chosen in a dialog, using a TL1 delete command whose AID comes from the
 * dialog. start resets the flags, reads the AID and writes a "Deleting" line to the container's
 * info area. It then prepares and sends the command, and returns false on a null reply or a DENY
 * status. end or errorEnd posts the success or failure line, then calls the dialog's done or
 * failed hook on the Swing event thread.
 */
package craft.ome.ocp.app.slat.ipv6StaticRoutes.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.DLT_STATICROUTE;
import craft.ome.ocp.app.slat.ipv6StaticRoutes.draw.StatictableDltDialog;

import javax.swing.SwingUtilities;

public class StatictableDltAction extends SlatAction
{
    protected StatictableDltDialog _dialog;

	protected String aidString=null;

	public StatictableDltAction(StatictableDltDialog dialog, Processor processor)
    {
        super(processor);

  
		this._dialog=dialog;
     }

	
	/**
	 * Reset to true at each start and cleared by a failed or denied send. This is the value start
	 * returns.
	 */
	boolean doRefresh = true;
	/**
	 * Set by prep once the command is built; send does nothing unless it is true.
	 */
	boolean isParmChanged = false;
	
    /**
     * Holds the element's comment from a DENY reply. It stays null when the send itself returned
     * null.
     */
    String tl1FailureMessage =null;
	
	DLT_STATICROUTE cmd_DLT_STATICROUTE = null;

	
    protected void prep_DLT_STATICROUTE() {
        if (doRefresh) {
	          // The command is also stored as the last message so the framework can refer to it.
	          _lastMessage = cmd_DLT_STATICROUTE = new DLT_STATICROUTE();
				// Set without any check, since a delete needs only the AID written just below.
				isParmChanged=true;
				
				cmd_DLT_STATICROUTE.sendData[1] = _dialog.get_aid_String(); 

	    }
    }

   protected void send_DLT_STATICROUTE()
	{
        if (doRefresh && isParmChanged) {
            if (_tl1Session.sendTL1Command(cmd_DLT_STATICROUTE) == null) {
               
				System.out.println("error sending DLT_STATICROUTE");
                doRefresh = false;
            } else if (cmd_DLT_STATICROUTE.getLastStatus().equalsIgnoreCase("DENY")) {
                doRefresh = false;
				tl1FailureMessage=cmd_DLT_STATICROUTE.getLastComment();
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
        // Prints aidString, so getAidString must run first, as it does in start.
        _dialog.getSlatContainer().newLineComment("Deleting " + aidString + " ...",null);

	}

	protected void postMessageToInfoAreaSuccess() {

        
        _dialog.getSlatContainer().newLineComment("Succeeded deleting " + aidString,"Static Routes Provisioning: Succeeded deleting " + aidString );
    
	}

	protected void postMessageToInfoAreaFailure(String tl1FailureString) {

        
        // The failure text carries the DENY comment, and the step index lets the container mark
        // this dialog's step as failed.
        _dialog.getSlatContainer().stepFailure("Failed deleting " + aidString + " - " + tl1FailureString,"Static Routes Provisioning: Failed deleting " + aidString, _dialog.getStepIndex());
    

	}


	protected void getAidString(){
		aidString = _dialog.get_aid_String();

	}


	
	 public boolean start() {
        
		doRefresh = true;
		isParmChanged = false;
        tl1FailureMessage = null;
		// Must come before preMessageToInfoArea and the result messages, which all print
		// aidString.
		getAidString();
		
		
		preMessageToInfoArea();

        isParmChanged = false;
        prep_DLT_STATICROUTE();

	    send_DLT_STATICROUTE();

	return doRefresh;
}


}
