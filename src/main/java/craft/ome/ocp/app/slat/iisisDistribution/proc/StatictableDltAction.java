/*
 * Deletes one IISIS route-distribution entry by building a DLT_IISIS_RDENTRY TL1 command from the
 * dialog's changed address, netmask and leak-list values and sending it on the inherited TL1
 * session. start() resets the per-run flags, reads the aid, posts a "Deleting" line, then runs
 * prep and send in that order, because send relies on the command and the isParmChanged flag that
 * prep leaves behind. Its return value reports success. end() or errorEnd() post the matching
 * result line and notify the dialog on the Swing event thread.
 */
package craft.ome.ocp.app.slat.iisisDistribution.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.DLT_IISIS_RDENTRY;
import craft.ome.ocp.app.slat.iisisDistribution.draw.OverStatictableDltDialog;

import javax.swing.SwingUtilities;

public class StatictableDltAction extends SlatAction {
	
    protected OverStatictableDltDialog _dialog;
    
    public StatictableDltAction(OverStatictableDltDialog dialog, Processor processor) {
        super(processor);
        _dialog = dialog;
    }
    protected String aidString = null;
    /**
     * Stays true unless the send gets no response or a DENY. It gates both prep and send and is
     * the value start() returns.
     */
    boolean doRefresh = true;
    /**
     * Set by prep as soon as any dialog getter returns a value. If none does, send skips the
     * command and start() still returns true.
     */
    boolean isParmChanged = false;
    /**
     * Holds the response comment from a DENY. It stays null when the send got no response at all.
     */
    String tl1FailureMessage = null;

    DLT_IISIS_RDENTRY cmd_DLT_IISIS_RDENTRY = null;

    protected void prep_DLT_IISIS_RDENTRY() {
        String str;
        if (doRefresh) {
            // A new command on each run, so parameters set in an earlier run never carry over.
            _lastMessage = cmd_DLT_IISIS_RDENTRY = new DLT_IISIS_RDENTRY();
            // A null from a dialog getter leaves that parameter unset on the command.
            if ((str = _dialog.get_changed_ipaddr()) != null) {
                isParmChanged = true;
                cmd_DLT_IISIS_RDENTRY.set_ipaddr(str);
            }
            if ((str = _dialog.get_changed_netmask()) != null) {
                isParmChanged = true;
                cmd_DLT_IISIS_RDENTRY.set_netmask(str);
            }
            if ((str = _dialog.get_changed_leaklistid()) != null) {
                isParmChanged = true;
                cmd_DLT_IISIS_RDENTRY.set_leaklistid(str);
            }
        }
    }
    protected void send_DLT_IISIS_RDENTRY() {
        if (doRefresh && isParmChanged ) {
            // A null response from the session is treated as a send failure, with no failure
            // message recorded.
            if ( _tl1Session.sendTL1Command(cmd_DLT_IISIS_RDENTRY) == null) {
                System.out.println("error sending DLT_IISIS_RDENTRY");
                doRefresh = false;
                return;
            }
            // The status is compared case-insensitively, so "deny" and "DENY" both count as a
            // rejection.
            if (cmd_DLT_IISIS_RDENTRY.getLastStatus().equalsIgnoreCase("DENY")) {
                doRefresh = false;
                tl1FailureMessage = cmd_DLT_IISIS_RDENTRY.getLastComment();
                return;
            }
        }
    }

    protected void preMessageToInfoArea() {
         _dialog.getSlatContainer().newLineComment("Deleting " + aidString + " ...",null);
    }

    protected void postMessageToInfoAreaSuccess() {
        _dialog.getSlatContainer().newLineComment("Succeeded deleting " + aidString,
        "IISIS - Routes Distribution : Succeeded deleting " + aidString);
    }
	protected void postMessageToInfoAreaFailure(String tl1FailureString) {
		_dialog.getSlatContainer().stepFailure("Failed deleting " + aidString + 
		" - " + tl1FailureString, "IISIS - Routes Distribution : Failed deleting " +
                aidString, _dialog.getStepIndex());
	}
    protected void getAidString() {
        aidString = _dialog.get_aid_String();
    }

    public boolean start() {
        doRefresh = true;
        isParmChanged = false;
        tl1FailureMessage = null;

        // The aid must be read before the info-area message, which embeds it.
        getAidString(); 

        preMessageToInfoArea();

        isParmChanged = false;
        prep_DLT_IISIS_RDENTRY();
        send_DLT_IISIS_RDENTRY();

        return doRefresh;
    }

    public void end() {
        postMessageToInfoAreaSuccess();
        // The dialog callback is queued on the Swing event thread and runs after end() returns.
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

}
