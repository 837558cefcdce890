/*
 * Creates a static route from dialog values by building a TL1 enter command and sending it. start
 * resets the flags, reads the AID, writes a "Creating" line, prepares the command and sends it,
 * and returns false on a null reply or a DENY status. IP address, prefix and cost are set whenever
 * they are non-null. Next hop, circuit, carrier, redistribute, metric type and description are
 * skipped when null or empty. end and errorEnd post the result and call the dialog's done or
 * failed hook on the Swing event thread.
 */
package craft.ome.ocp.app.slat.ipv6StaticRoutes.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.ENT_STATICROUTE;
import craft.ome.ocp.app.slat.ipv6StaticRoutes.draw.OverStatictableEntDialog;

import javax.swing.SwingUtilities;

public class StatictableEntAction extends SlatAction
{
    /**
     * Typed as the create dialog, whose getters supply both the field values and the AID used in
     * the messages.
     */
    protected OverStatictableEntDialog _dialog;

	protected String aidString=null;

	public StatictableEntAction(OverStatictableEntDialog dialog, Processor processor)
    {
        super(processor);
		
		this._dialog=dialog;
     }

	
	/**
	 * Reset at each start and cleared by a failed or denied send. This is the value start returns.
	 */
	boolean doRefresh = true;
	/**
	 * Set by any field that is put into the command. If every value is skipped, send does nothing.
	 */
	boolean isParmChanged = false;
	
    String tl1FailureMessage =null;
	ENT_STATICROUTE cmd_ENT_STATICROUTE = null;

	
    protected void prep_ENT_STATICROUTE() {
        if (doRefresh) {
	          // Stored as the last message too. The AID is not written here;
	          // OverStatictableEntAction writes it into the send data after this method.
	          _lastMessage = cmd_ENT_STATICROUTE = new ENT_STATICROUTE();

// IP address, prefix and cost are set when non-null, even when empty.
String changedIpaddr= _dialog.get_ipaddr();
if (changedIpaddr != null)
{
	isParmChanged=true;
	cmd_ENT_STATICROUTE.set_ipaddr(changedIpaddr);
}

String changedPrefix= _dialog.get_prefix();
if (changedPrefix != null){
	isParmChanged=true;
	cmd_ENT_STATICROUTE.set_prefix(changedPrefix);
}


String changedNexthop= _dialog.get_nexthop();
// Next hop, and the fields after it apart from cost, also require a length above zero. For
// example, "" for next hop is skipped, while "" for cost is still set.
if (changedNexthop != null && changedNexthop.length() > 0){
	isParmChanged=true;
	cmd_ENT_STATICROUTE.set_nexthop(changedNexthop);
}

String changedCircuit= _dialog.get_circuit();
if (changedCircuit != null && changedCircuit.length() > 0){
	isParmChanged=true;
	cmd_ENT_STATICROUTE.set_circuit(changedCircuit);
}

String changedCost= _dialog.get_cost();
if (changedCost != null){
	isParmChanged=true;
	cmd_ENT_STATICROUTE.set_cost(changedCost);
}

String changedCarrier= _dialog.get_carrier();
if (changedCarrier != null && changedCarrier.length() > 0){
	isParmChanged=true;
	cmd_ENT_STATICROUTE.set_carrier(changedCarrier);
}

String changedRedistribut= _dialog.get_redistribut();
if (changedRedistribut != null && changedRedistribut.length() > 0){
	isParmChanged=true;
	cmd_ENT_STATICROUTE.set_redistribut(changedRedistribut);
}

String changedRdtype= _dialog.get_rdtype();
if (changedRdtype != null && changedRdtype.length() > 0){
	isParmChanged=true;
	cmd_ENT_STATICROUTE.set_rdtype(changedRdtype);
}

String changedDescription= _dialog.get_description();
if (changedDescription != null && changedDescription.length() > 0){
	isParmChanged=true;
	cmd_ENT_STATICROUTE.set_description(changedDescription);
}

	    }
    }

   protected void send_ENT_STATICROUTE()
	{
        // When every dialog value is null or skipped, nothing is sent and start still returns
        // true, so end reports success.
        if (doRefresh && isParmChanged) {
            if (_tl1Session.sendTL1Command(cmd_ENT_STATICROUTE) == null) {
               
				System.out.println("error sending ENT_STATICROUTE");
                doRefresh = false;
            } else if (cmd_ENT_STATICROUTE.getLastStatus().equalsIgnoreCase("DENY")) {
                doRefresh = false;
				// This comment is shown after "Failed creating" by postMessageToInfoAreaFailure.
				// It stays null when the send returned null.
				tl1FailureMessage=cmd_ENT_STATICROUTE.getLastComment();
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
        // Prints aidString, which getAidString must have filled first, as it does in start.
        _dialog.getSlatContainer().newLineComment("Creating " + aidString + " ...",null);

	}

	protected void postMessageToInfoAreaSuccess() {

      _dialog.getSlatContainer().newLineComment("Succeeded creating " + aidString,"Static Routes Provisioning: Succeeded creating " + aidString );
    
	}

	protected void postMessageToInfoAreaFailure(String tl1FailureString) {

      
        _dialog.getSlatContainer().stepFailure("Failed creating " + aidString + " - " + tl1FailureString,"Static Routes Provisioning: Failed creating " + aidString, _dialog.getStepIndex());
    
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
        // prep sees doRefresh as true because start has just reset it, so a new command is always
        // built here.
        prep_ENT_STATICROUTE();

	    send_ENT_STATICROUTE();

	return doRefresh;
}


}
